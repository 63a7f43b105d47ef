package ar.com.beldano.crypto.builders;

import static org.junit.Assert.assertThrows;

import ar.com.beldano.crypto.Constants;
import ar.com.beldano.crypto.exceptions.ApplicationErrorException;
import ar.com.beldano.crypto.exceptions.CryptoAlgorithmNotDefinedException;
import ar.com.beldano.crypto.exceptions.CryptoNotImplementedException;
import ar.com.beldano.crypto.exceptions.NoPropertiesDefinedException;

import java.util.Properties;

import javax.crypto.Cipher;

import org.junit.Test;

public class CryptoBuilderTest {

    private static Properties props() {
	Properties props = new Properties();
	props.put(Constants.PRIVATE_KEY_NAME, "0123456789abcdef");
	props.put(Constants.PUBLIC_KEY_NAME, "nonce-publica-1");
	return props;
    }

    @Test
    public void refusals() {
	assertThrows(CryptoAlgorithmNotDefinedException.class,
		() -> CryptoBuilder.getInstance(Constants.RAW, "AES_999/XYZ", Constants.ENCRYPT_MODE, props()));
	assertThrows(CryptoAlgorithmNotDefinedException.class,
		() -> CryptoBuilder.getInstance(Constants.RAW, "AES_512/CBC/PKCS5Padding", Constants.ENCRYPT_MODE, props()));
	assertThrows(NoPropertiesDefinedException.class,
		() -> CryptoBuilder.getInstance(Constants.RAW, "AES_128/GCM/NoPadding", Constants.ENCRYPT_MODE, null));
	assertThrows(NoPropertiesDefinedException.class,
		() -> CryptoBuilder.getInstance(Constants.RAW, "AES_128/GCM/NoPadding", Constants.ENCRYPT_MODE, new Properties()));
	assertThrows(CryptoNotImplementedException.class,
		() -> CryptoBuilder.getInstance(Constants.ZIP, "AES_128/GCM/NoPadding", Constants.ENCRYPT_MODE, props()));
	assertThrows(ApplicationErrorException.class,
		() -> CryptoCipherBuilder.getInstance(Constants.AES_128_CBC_PKCS5Padding, props(), Cipher.WRAP_MODE));
    }

}
