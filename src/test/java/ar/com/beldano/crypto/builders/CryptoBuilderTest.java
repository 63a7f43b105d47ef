/*
 * Checks the two builders. CryptoBuilder must refuse bad algorithm names, missing properties and
 * an unimplemented type, each with its own exception, and CryptoCipherBuilder must refuse an
 * unsupported cipher mode. The PDF type must hand back its input, and each FILE code must build a
 * Cipher with the same transformation as the code its name maps to.
 */
package ar.com.beldano.crypto.builders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import ar.com.beldano.crypto.Constants;
import ar.com.beldano.crypto.Crypto;
import ar.com.beldano.crypto.exceptions.ApplicationErrorException;
import ar.com.beldano.crypto.exceptions.CryptoAlgorithmNotDefinedException;
import ar.com.beldano.crypto.exceptions.CryptoNotImplementedException;
import ar.com.beldano.crypto.exceptions.NoPropertiesDefinedException;
import ar.com.beldano.crypto.impl.RawCryptoTest;

import java.util.Properties;

import javax.crypto.Cipher;

import org.junit.Test;

public class CryptoBuilderTest {

    /**
     * The 16-character private key is the length of an AES-128 key.
     */
    private static Properties props() {
	return RawCryptoTest.props("0123456789abcdef", "nonce-publica-1");
    }

    @Test
    public void refusals() {
	// An unknown name and a key size missing from the table both count as an undefined algorithm.
	assertThrows(CryptoAlgorithmNotDefinedException.class,
		() -> CryptoBuilder.getInstance(Constants.RAW, "AES_999/XYZ", Constants.ENCRYPT_MODE, props()));
	assertThrows(CryptoAlgorithmNotDefinedException.class,
		() -> CryptoBuilder.getInstance(Constants.RAW, "AES_512/CBC/PKCS5Padding", Constants.ENCRYPT_MODE, props()));
	// Null properties and empty properties are refused alike.
	assertThrows(NoPropertiesDefinedException.class,
		() -> CryptoBuilder.getInstance(Constants.RAW, "AES_128/GCM/NoPadding", Constants.ENCRYPT_MODE, null));
	assertThrows(NoPropertiesDefinedException.class,
		() -> CryptoBuilder.getInstance(Constants.RAW, "AES_128/GCM/NoPadding", Constants.ENCRYPT_MODE, new Properties()));
	// The ZIP type has no implementation behind it.
	assertThrows(CryptoNotImplementedException.class,
		() -> CryptoBuilder.getInstance(Constants.ZIP, "AES_128/GCM/NoPadding", Constants.ENCRYPT_MODE, props()));
	// The cipher builder throws ApplicationErrorException for Cipher.WRAP_MODE, a mode other than
	// encrypt or decrypt.
	assertThrows(ApplicationErrorException.class,
		() -> CryptoCipherBuilder.getInstance(Constants.AES_128_CBC_PKCS5Padding, props(), Cipher.WRAP_MODE));
    }

    @Test
    public void pdfCryptoHandsTheBytesBack() throws Exception {
	byte[] pdf = "%PDF-1.4 contenido".getBytes();
	Crypto<?> enc = CryptoBuilder.getInstance(Constants.PDF, "PDF_256_NOPADDING", Constants.ENCRYPT_MODE, props());
	Crypto<?> dec = CryptoBuilder.getInstance(Constants.PDF, "PDF_256_NOPADDING", Constants.DECRYPT_MODE, props());
	// assertSame requires the very array passed in, not an equal copy, in both directions.
	assertSame(pdf, enc.encrypt(pdf, "sal"));
	assertSame(pdf, dec.decrypt(pdf, "sal"));
    }

    @Test
    public void fileCodesNameTheCipherTheyBuild() throws Exception {
	for (int code : new int[] {Constants.FILE_128_GCMNOPADDING_NOCLIENTPASSWORD, Constants.FILE_256_CBCPADDING_NOCLIENTPASSWORD}) {
	    // Goes from code to name and back to whatever code ALGORITHMS holds for that name, then
	    // compares the transformation strings of the two ciphers.
	    int named = Constants.ALGORITHMS.get(Constants.NAMES_ALGORITHMS.get(code));
	    assertEquals(((Cipher) CryptoCipherBuilder.getInstance(code, props(), Constants.ENCRYPT_MODE)).getAlgorithm(),
		    ((Cipher) CryptoCipherBuilder.getInstance(named, props(), Constants.ENCRYPT_MODE)).getAlgorithm());
	}
    }

}
