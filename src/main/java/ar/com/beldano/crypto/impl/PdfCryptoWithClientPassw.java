/*
 * Passes data through unchanged in both directions, only casting it to T; srcSalt is ignored and
 * no cipher is used.
 */
package ar.com.beldano.crypto.impl;

import ar.com.beldano.crypto.AbstractCrypto;

/**
 * utilizado para documentos pdf (sin encode: byte[])
 */
public class PdfCryptoWithClientPassw<T> extends AbstractCrypto<T> {

  @Override
  public T encrypt(Object data, String srcSalt) {
    return (T) data;
  }

  @Override
  public T decrypt(Object data, String srcSalt) {
    return (T) data;
  }

}
