package ar.com.beldano.crypto.impl;

import ar.com.beldano.crypto.AbstractCrypto;
import ar.com.beldano.crypto.Constants;
import ar.com.beldano.crypto.exceptions.ApplicationErrorException;

import java.io.UnsupportedEncodingException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;

/**
 * Utilizado para persistencia de archivo sin password explicito.
 * (se agrega encoded iv en cada archivo)
 */
public class FileCryptoNoClientPassw<T> extends AbstractCrypto<T> {

  /**
   * Output layout is the first 12 IV bytes, then the salt bytes, then the ciphertext, returned raw
   * without encoding. With salt "abc" and 16 ciphertext bytes the array is 12+3+16 = 31 bytes.
   */
  @Override
  public T encrypt(Object data, String srcSalt) {
    try {

      byte[] iv = cipher.getIV();
      
      // 12 bytes del iv mas los bytes del salt
      int leftBytes = Constants.GCM_NONCE_LENGTH + (null != srcSalt ? srcSalt.getBytes().length : 0);
      
      byte[] cipherText = cipher.doFinal(((String) data).getBytes("UTF-8"));

      byte[] encryptedBytes = new byte[leftBytes + cipherText.length];
      
      System.arraycopy(iv, 0, encryptedBytes, 0, Constants.GCM_NONCE_LENGTH);
      if(null != srcSalt) {
        System.arraycopy(srcSalt.getBytes(), 0, encryptedBytes, Constants.GCM_NONCE_LENGTH, srcSalt.getBytes().length);
      } 
      System.arraycopy(cipherText, 0, encryptedBytes, leftBytes, cipherText.length);

      return (T) encryptedBytes;
    } catch (IllegalBlockSizeException e) {
      throw new ApplicationErrorException(e);
    } catch (BadPaddingException e) {
      throw new ApplicationErrorException(e);
    } catch (UnsupportedEncodingException e) {
      throw new ApplicationErrorException(e);
    }
  }

  /**
   * Takes the byte[] that encrypt returned, as read back from the file.
   * Skips the same prefix, so srcSalt must have the same byte length as at encryption; its content
   * is never checked. Input shorter than the prefix gives doFinal a negative length.
   */
  @Override
  public T decrypt(Object data, String srcSalt) {
    try {

      // 12 bytes del iv mas los bytes del salt
      int leftBytes = Constants.GCM_NONCE_LENGTH + (null != srcSalt ? srcSalt.getBytes().length : 0);
      
      byte[] encryptedBytes = (byte[]) data;
      
      byte[] plainText = cipher.doFinal(encryptedBytes, leftBytes, encryptedBytes.length - leftBytes);

      return (T) plainText;
    } catch (IllegalBlockSizeException e) {
      throw new ApplicationErrorException(e);
    } catch (BadPaddingException e) {
      throw new ApplicationErrorException(e);
    }
  }

}
