/*
 * Contract for a configurable cipher: the setters store keys, setAlgorithm builds a Cipher for a
 * named algorithm and mode, and encrypt and decrypt return results of type T.
 */
package ar.com.beldano.crypto;

import ar.com.beldano.crypto.exceptions.CryptoAlgorithmNotDefinedException;
import ar.com.beldano.crypto.exceptions.NoPropertiesDefinedException;

import java.util.Properties;

import javax.crypto.Cipher;

public interface Crypto<T> {

    public void setAlgorithm(String name, int mode, Properties props)
	    throws CryptoAlgorithmNotDefinedException, NoPropertiesDefinedException;

    public void setPrivateKey(String key);

    public void setPublicKey(String key);

    public Cipher getCipher();

    public T encrypt(Object plainData, String srcSalt);

    public T decrypt(Object cipherData, String srcSalt);

}
