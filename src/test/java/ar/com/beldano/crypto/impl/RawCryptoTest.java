/*
 * Tests RAW encryption, which returns Base64 text. It covers GCM at three key sizes with the byte
 * layout checked, CBC with short keys, and a RawCrypto set up through setters instead of
 * properties. The static props helper also supplies the keys for the other test classes.
 */
package ar.com.beldano.crypto.impl;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import ar.com.beldano.crypto.Constants;
import ar.com.beldano.crypto.builders.CryptoBuilder;
import ar.com.beldano.crypto.exceptions.ApplicationErrorException;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.Properties;

import org.junit.Test;

public class RawCryptoTest {

  public static Properties props(String privateKey, String publicKey) {
    Properties props = new Properties();
    props.put(Constants.PRIVATE_KEY_NAME, privateKey);
    props.put(Constants.PUBLIC_KEY_NAME, publicKey);
    return props;
  }

  /**
   * Both helpers fix the salt at "sal" and build a new Crypto on each call, so encryption and
   * decryption never share an instance.
   */
  private static String encrypt(String name, Properties props, String text) throws Exception {
    byte[] base64 = (byte[]) CryptoBuilder.getInstance(Constants.RAW, name, Constants.ENCRYPT_MODE, props).encrypt(text, "sal");
    return new String(base64, StandardCharsets.UTF_8);
  }

  private static String decrypt(String name, Properties props, String base64) throws Exception {
    byte[] text = (byte[]) CryptoBuilder.getInstance(Constants.RAW, name, Constants.DECRYPT_MODE, props).decrypt(base64, "sal");
    return new String(text, StandardCharsets.UTF_8);
  }

  @Test
  public void gcmRoundTripWritesIvSaltAndCiphertext() throws Exception {
    String[][] nameAndKey = {
        {"AES_128/GCM/NoPadding", "0123456789abcdef"},
        {"AES_192/GCM/NoPadding", "0123456789abcdef01234567"},
        {"AES_256/GCM/NoPadding", "0123456789abcdef0123456789abcdef"}};
    for (String[] nk : nameAndKey) {
      Properties props = props(nk[1], "nonce-publica-1");
      String base64 = encrypt(nk[0], props, "hola mundo");

      byte[] raw = Base64.getDecoder().decode(base64);
      // The first 12 bytes are the public key "nonce-publica-1" cut to 12 characters, and the 3
      // salt bytes follow; 12+3+10 text bytes plus the tag gives the total length.
      assertArrayEquals("nonce-public".getBytes(), Arrays.copyOf(raw, 12));
      assertEquals("sal", new String(raw, 12, 3, StandardCharsets.UTF_8));
      assertEquals(12 + 3 + 10 + Constants.GCM_TAG_LENGTH, raw.length);
      assertEquals(nk[0], "hola mundo", decrypt(nk[0], props, base64));

      // Replacing every '0' in the private key gives a different key of the same length, and
      // decryption with it must throw ApplicationErrorException instead of returning text.
      Properties wrongKey = props(nk[1].replace('0', 'x'), "nonce-publica-1");
      assertThrows(ApplicationErrorException.class, () -> decrypt(nk[0], wrongKey, base64));
    }
  }

  @Test
  public void cbcRoundTripWithPaddedPublicKey() throws Exception {
    for (String name : new String[] {"AES_128/CBC/PKCS5Padding", "AES_256/CBC/PKCS5Padding"}) {
      // The private key "secreto" (7 characters) and the public key "corta" (5) match no AES key
      // or IV length, yet the round trip must still succeed.
      String base64 = encrypt(name, props("secreto", "corta"), "hola mundo");
      assertEquals(name, "hola mundo", decrypt(name, props("secreto", "corta"), base64));
    }
  }

  @Test
  public void keysFromTheSettersReachTheCipher() throws Exception {
    RawCrypto<byte[]> crypto = new RawCrypto<byte[]>();
    crypto.setPrivateKey("0123456789abcdef");
    crypto.setPublicKey("nonce-publica-1");
    // With null properties, the keys set above are the only ones given; decrypting through the
    // builder with the same keys as properties shows that both paths agree.
    crypto.setAlgorithm("AES_128/GCM/NoPadding", Constants.ENCRYPT_MODE, null);
    String base64 = new String(crypto.encrypt("hola mundo", "sal"), StandardCharsets.UTF_8);

    Properties props = props("0123456789abcdef", "nonce-publica-1");
    assertEquals("hola mundo", decrypt("AES_128/GCM/NoPadding", props, base64));
  }

}
