/*
 * Builds an initialized Cipher from an algorithm code, a mode and the key Properties. getInstance
 * sends each code to one of two helpers. GCM codes use the private key bytes directly as the AES
 * key and the public key bytes as the nonce. CBC codes derive the key with PBKDF2 from the private
 * key, salted with the public key, and take the IV from the public key's last bytes. Codes with no
 * case return null.
 */
package ar.com.beldano.crypto.builders;

import ar.com.beldano.crypto.Constants;
import ar.com.beldano.crypto.exceptions.ApplicationErrorException;
import ar.com.beldano.crypto.exceptions.CryptoAlgorithmModeNotDefinedException;
import ar.com.beldano.crypto.exceptions.CryptoAlgorithmNotDefinedException;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.Properties;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptoCipherBuilder {

    public static Object getInstance(int type, Properties props, int mode) throws CryptoAlgorithmNotDefinedException {

		Object cipher = null;
	
		switch (type) {
	
		case Constants.AES_128_GCM_NOPADDING:
			// The factor is 128 / 16 = 8, giving a 16 × 8 = 128-bit tag. Every GCM code passes
			// this same factor, so the AES key size depends only on the length of the private key.
			cipher = aesGcmNoPadding(props, mode, Constants.AES_KEY_SIZE
				/ 16);
			break;
	
		case Constants.AES_192_GCM_NOPADDING:
			cipher = aesGcmNoPadding(props, mode, Constants.AES_KEY_SIZE / 16);
			break;
	
		case Constants.AES_256_GCM_NOPADDING:
			cipher = aesGcmNoPadding(props, mode, Constants.AES_KEY_SIZE
				/ 16);
			break;
	
		case Constants.AES_128_CBC_PKCS5Padding:
			// The factor multiplies AES_KEY_SIZE to set the derived key length: 1 gives 128 bits
			// and 2 gives 256.
			cipher = aesCBCPkPadding(props, mode, 1);
			break;
	
		case Constants.AES_256_CBC_PKCS5Padding:
			cipher = aesCBCPkPadding(props, mode, 2);
			break;
	
		case Constants.AES_512_CBC_PKCS5Padding:
			throw new CryptoAlgorithmNotDefinedException("Algoritmo no definido.");
		case Constants.FILE_128_GCMNOPADDING_NOCLIENTPASSWORD:
			cipher = aesGcmNoPadding(props, mode, Constants.AES_KEY_SIZE
				/ 16);
			break;
	
		case Constants.FILE_256_CBCPADDING_NOCLIENTPASSWORD:
			cipher = aesCBCPkPadding(props, mode, 2);
			break;
	
		}
	
		return cipher;
    }

    private static Cipher aesCBCPkPadding(Properties props, int mode,
	    int aesKeySizeFactor) throws ApplicationErrorException {

	Cipher cipher = null;

	try {
	    byte[] ivBytes = new byte[Constants.IV_LENGTH];

	    // A public key shorter than 16 bytes gets a fixed 16-character prefix so that an IV can be
	    // cut from it. The prefixed value is written back into props, so the caller's Properties
	    // change and the salt below includes the prefix.
	    if (((String) props.get(Constants.PUBLIC_KEY_NAME)).getBytes().length < Constants.IV_LENGTH) {
		props.put(Constants.PUBLIC_KEY_NAME, "|!#$%&()~][{}-_:"
			+ props.get(Constants.PUBLIC_KEY_NAME));
	    }

	    // IV is the last 16 bytes of the public key, reversed
	    int ivlength = props.get(Constants.PUBLIC_KEY_NAME).toString()
		    .getBytes().length - 1;
	    // Example: for a 20-byte key, ivlength is 19, and ivBytes[0..15] take bytes 19 down to 4.
	    for (int i = 0; i < Constants.IV_LENGTH; i++) {
		ivBytes[i] = props.get(Constants.PUBLIC_KEY_NAME).toString()
			.getBytes()[ivlength - i];
	    }

	    byte[] saltBytes = ((String) props.get(Constants.PUBLIC_KEY_NAME))
		    .getBytes();

	    // Derive the key
	    SecretKeyFactory factory = SecretKeyFactory
		    .getInstance("PBKDF2WithHmacSHA512");
	    // Runs 65556 iterations with a key length of 128 or 256 bits; the derived bytes are then
	    // rewrapped as an AES key.
	    PBEKeySpec spec = new PBEKeySpec(
		    ((String) props.get(Constants.PRIVATE_KEY_NAME)).toCharArray(),
		    saltBytes, 65556, Constants.AES_KEY_SIZE * aesKeySizeFactor);
	    SecretKey secretKey = factory.generateSecret(spec);
	    SecretKeySpec skeySpec = new SecretKeySpec(secretKey.getEncoded(),
		    "AES");

	    cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");

	    // Any mode other than the two Cipher constants throws, and that exception is wrapped like
	    // the JCE ones below.
	    switch (mode) {
	    case Constants.ENCRYPT_MODE:
		cipher.init(Cipher.ENCRYPT_MODE, skeySpec,
			new IvParameterSpec(ivBytes));
		break;
	    case Constants.DECRYPT_MODE:
		cipher.init(Cipher.DECRYPT_MODE, skeySpec,
			new IvParameterSpec(ivBytes));
		break;
	    default:
		throw new CryptoAlgorithmModeNotDefinedException(
			"El codigo de MODO '" + mode
				+ "' de ejecucion del cifrador no existe.");
	    }

	} catch (InvalidKeyException e) {
	    // Every checked failure is rewrapped in ApplicationErrorException, the only exception this
	    // helper declares.
	    throw new ApplicationErrorException(e);

	} catch (NoSuchAlgorithmException e) {
	    throw new ApplicationErrorException(e);

	} catch (InvalidKeySpecException e) {
	    throw new ApplicationErrorException(e);

	} catch (NoSuchPaddingException e) {
	    throw new ApplicationErrorException(e);

	} catch (InvalidAlgorithmParameterException e) {
	    throw new ApplicationErrorException(e);

	} catch (CryptoAlgorithmModeNotDefinedException e) {
	    throw new ApplicationErrorException(e);

	}

	return cipher;
    }

    private static Cipher aesGcmNoPadding(Properties props, int mode,
	    int tagLengthFactor) throws ApplicationErrorException {

	Cipher cipher = null;
	
	try {
	    
	cipher = Cipher.getInstance("AES/GCM/NoPadding");

	// AES accepts only 16, 24 or 32 key bytes, measured in the platform default charset, so the
	// private key's length picks the variant. Any other length fails in init with
	// InvalidKeyException, which is then wrapped.
	SecretKeySpec skeySpec = new SecretKeySpec(
		((String) props.get(Constants.PRIVATE_KEY_NAME)).getBytes(),
		"AES");
	
	// The whole public key byte array is used as the nonce, whatever its length.
	byte[] nonce = ((String) props.get(Constants.PUBLIC_KEY_NAME)).getBytes();

	GCMParameterSpec spec = new GCMParameterSpec(
		Constants.GCM_TAG_LENGTH * tagLengthFactor, nonce);

	// Any mode other than ENCRYPT_MODE initializes the cipher for decryption.
	if (mode == Cipher.ENCRYPT_MODE)
	    cipher.init(Cipher.ENCRYPT_MODE, skeySpec, spec);
	else
	    cipher.init(Cipher.DECRYPT_MODE, skeySpec, spec);

	} catch (InvalidKeyException e) {
	    throw new ApplicationErrorException(e);

	} catch (NoSuchAlgorithmException e) {
	    throw new ApplicationErrorException(e);

	} catch (NoSuchPaddingException e) {
	    throw new ApplicationErrorException(e);

	} catch (InvalidAlgorithmParameterException e) {
	    throw new ApplicationErrorException(e);

	}

	return cipher;
    }

}
