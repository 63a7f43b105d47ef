/*
 * Encrypts a string with the inherited cipher and returns Base64 bytes of the IV, the salt's bytes
 * and the ciphertext, in that order. Decrypt Base64-decodes a string, skips that prefix and hands
 * the rest to the same cipher.
 */
package ar.com.beldano.crypto.impl;

import ar.com.beldano.crypto.AbstractCrypto;
import ar.com.beldano.crypto.Constants;
import ar.com.beldano.crypto.exceptions.ApplicationErrorException;

import java.io.UnsupportedEncodingException;
import java.util.Base64;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * No utilizar para PDF
 */
public class RawCrypto<T> extends AbstractCrypto<T> {

  @Override
  public T encrypt(Object data, String srcSalt) {

    try {
      // Only the first GCM_NONCE_LENGTH bytes of this IV are stored; a shorter IV makes the copy
      // below throw.
      byte[] iv = cipher.getIV();

      // 12 bytes del iv mas los bytes del salt
      int leftBytes = Constants.GCM_NONCE_LENGTH + (null != srcSalt ? srcSalt.getBytes().length : 0);

      byte[] cipherText = cipher.doFinal(((String) data).getBytes("UTF-8"));

      // With salt "ab", leftBytes is GCM_NONCE_LENGTH + 2; a null salt puts the ciphertext right
      // after the IV.
      byte[] encryptedBytes = new byte[leftBytes + cipherText.length];

      System.arraycopy(iv, 0, encryptedBytes, 0, Constants.GCM_NONCE_LENGTH);

      if (null != srcSalt) {
        System.arraycopy(srcSalt.getBytes(), 0, encryptedBytes, Constants.GCM_NONCE_LENGTH, srcSalt.getBytes().length);
      }

      System.arraycopy(cipherText, 0, encryptedBytes, leftBytes, cipherText.length);

      // The result is ASCII bytes, not a String, while decrypt casts its input to String, so
      // callers convert in between.
      cipherText = Base64.getEncoder().encode(encryptedBytes);

      return (T) cipherText;

    } catch (IllegalBlockSizeException e) {
      throw new ApplicationErrorException(e);
    } catch (BadPaddingException e) {
      throw new ApplicationErrorException(e);
    } catch (UnsupportedEncodingException e) {
      throw new ApplicationErrorException(e);
    }
  }

  @Override
  public T decrypt(Object data, String srcSalt) {

    try {

      // 12 bytes del iv mas los bytes del salt
      int leftBytes = Constants.GCM_NONCE_LENGTH + (null != srcSalt ? srcSalt.getBytes().length : 0);

      byte[] encryptedBytes = Base64.getDecoder().decode(((String) data).getBytes("UTF-8"));

      // Only the salt's byte length is used here, to find where the ciphertext starts; its content
      // is skipped, never compared.
      byte[] plainText = cipher.doFinal(encryptedBytes, leftBytes, encryptedBytes.length - leftBytes);

      return (T) plainText;

    } catch (IllegalBlockSizeException e) {
      throw new ApplicationErrorException(e);
    } catch (BadPaddingException e) {
      throw new ApplicationErrorException(e);
    } catch (UnsupportedEncodingException e) {
      throw new ApplicationErrorException(e);
    }
  }

}
