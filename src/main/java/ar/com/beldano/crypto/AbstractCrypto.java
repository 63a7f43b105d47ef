/*
 * Holds the key Properties and the Cipher shared by Crypto implementations, and leaves encrypt and
 * decrypt to subclasses. Callers store keys with setPrivateKey and setPublicKey, then call
 * setAlgorithm. setAlgorithm resolves the name through Constants.ALGORITHMS and asks
 * CryptoCipherBuilder for an initialized Cipher, which getCipher then returns.
 */
package ar.com.beldano.crypto;

import ar.com.beldano.crypto.builders.CryptoCipherBuilder;
import ar.com.beldano.crypto.exceptions.CryptoAlgorithmNotDefinedException;
import ar.com.beldano.crypto.exceptions.NoPropertiesDefinedException;

import java.util.Properties;

import javax.crypto.Cipher;

public abstract class AbstractCrypto<T> implements Crypto<T> {
    protected Cipher cipher = null;
    protected Properties props = null;

    /* (non-Javadoc)
     * @see ar.com.beldano.crypto.Crypto#setAlgorithm(java.lang.String, int, java.util.Properties)
     */
    @Override
    public void setAlgorithm(String name, int mode, Properties props) throws CryptoAlgorithmNotDefinedException, NoPropertiesDefinedException {

	// A null argument falls back to the keys stored by the setters; a non-null argument is used as
	// given, so the stored keys are ignored in that case.
	if (null == props)
	    props = this.props;
	if (null == props || props.size() == 0)
	    throw new NoPropertiesDefinedException("No se especificaron las propiedades a utlizar en el cifrador");
	Integer alg_code = Constants.ALGORITHMS.get(name);
	if (null != alg_code) {
	    // For PDF_256_NOPADDING no Cipher is built here, so any earlier cipher stays in place.
	    if (alg_code != Constants.PDF_256_NOPADDING) {
		this.cipher = (Cipher) CryptoCipherBuilder.getInstance(alg_code, props, mode);
	    }
	} else {
	    throw new CryptoAlgorithmNotDefinedException("El algoritmo especificado no esta disponible");
	}
    }

    @Override
    public void setPrivateKey(String privKey) {
	if (null == this.props)
	    this.props = new Properties();
	this.props.put(Constants.PRIVATE_KEY_NAME, privKey);
    }

    @Override
    public void setPublicKey(String pubKey) {
	if (null == this.props)
	    this.props = new Properties();
	this.props.put(Constants.PUBLIC_KEY_NAME, pubKey);
    }


    @Override
    public Cipher getCipher() {
	return this.cipher;
    }

    @Override
    public abstract T encrypt(Object plainData, String srcSalt);

    @Override
    public abstract T decrypt(Object cipherData, String srcSalt);

}
