/*
 * Checked exception holding only a message, so callers must catch or declare it.
 */
package ar.com.beldano.crypto.exceptions;

public class CryptoAlgorithmModeNotDefinedException extends Exception {

  private static final long serialVersionUID = 1L;

  public CryptoAlgorithmModeNotDefinedException(String message) {
    super(message);
  }

}
