/*
 * Unchecked exception that carries a message, a cause, or both, so checked failures can propagate
 * without throws clauses.
 */
package ar.com.beldano.crypto.exceptions;

public class ApplicationErrorException extends RuntimeException {

  private static final long serialVersionUID = 1L;

  public ApplicationErrorException(Throwable e) {
    super(e);
  }

  public ApplicationErrorException(String msg) {
    super(msg);
  }

  public ApplicationErrorException(String msg, Throwable e) {
    super(msg, e);
  }

}
