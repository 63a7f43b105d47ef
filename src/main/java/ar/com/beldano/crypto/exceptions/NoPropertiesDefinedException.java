/*
 * Checked exception holding a message only; callers must catch or declare it.
 */
package ar.com.beldano.crypto.exceptions;

public class NoPropertiesDefinedException extends Exception {

  private static final long serialVersionUID = 1L;

  public NoPropertiesDefinedException(String message) {
    super(message);
  }

}
