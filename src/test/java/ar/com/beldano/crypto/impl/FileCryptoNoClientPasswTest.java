/*
 * Round-trips the same ten-byte text through FILE encryption with one GCM and one CBC algorithm.
 * It checks that the stored result is the raw byte layout rather than Base64, and that decrypting
 * those bytes returns the text.
 */
package ar.com.beldano.crypto.impl;

import static org.junit.Assert.assertEquals;

import ar.com.beldano.crypto.Constants;
import ar.com.beldano.crypto.builders.CryptoBuilder;

import java.nio.charset.StandardCharsets;
import java.util.Properties;

import org.junit.Test;

public class FileCryptoNoClientPasswTest {

  @Test
  public void fileRoundTripFromTheRawBytes() throws Exception {
    String[] names = {"FILE_128_GCMNOPADDING_NOCLIENTPASSWORD", "FILE_256_CBCPADDING_NOCLIENTPASSWORD"};
    // GCM: los 10 bytes del texto mas el tag; CBC: un bloque con padding
    int[] cipherLengths = {10 + Constants.GCM_TAG_LENGTH, 16};
    for (int i = 0; i < names.length; i++) {
      Properties props = RawCryptoTest.props("0123456789abcdef", "nonce-publica-1");
      byte[] stored = (byte[]) CryptoBuilder.getInstance(Constants.FILE, names[i], Constants.ENCRYPT_MODE, props)
          .encrypt("hola mundo", "sal");
      // The expected layout is 12 prefix bytes, then the 3 bytes of "sal", then the ciphertext:
      // GCM gives 12+3+10+tag and CBC gives 12+3+16.
      assertEquals(names[i], 12 + 3 + cipherLengths[i], stored.length);

      byte[] text = (byte[]) CryptoBuilder.getInstance(Constants.FILE, names[i], Constants.DECRYPT_MODE, props)
          .decrypt(stored, "sal");
      assertEquals(names[i], "hola mundo", new String(text, StandardCharsets.UTF_8));
    }
  }

}
