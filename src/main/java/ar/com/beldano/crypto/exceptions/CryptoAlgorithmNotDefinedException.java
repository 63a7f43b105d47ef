/*
 * Checked exception with only a message; callers must catch or declare it.
 */
package ar.com.beldano.crypto.exceptions;

public class CryptoAlgorithmNotDefinedException extends Exception {

  private static final long serialVersionUID = 1L;

  public CryptoAlgorithmNotDefinedException(String message) {
    super(message);
  }

}
