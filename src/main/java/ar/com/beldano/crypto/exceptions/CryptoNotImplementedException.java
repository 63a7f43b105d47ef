/*
 * Checked exception carrying just a message, which callers must catch or declare.
 */
package ar.com.beldano.crypto.exceptions;

public class CryptoNotImplementedException extends Exception {

  private static final long serialVersionUID = 1L;

  public CryptoNotImplementedException(String message) {
    super(message);
  }

}
