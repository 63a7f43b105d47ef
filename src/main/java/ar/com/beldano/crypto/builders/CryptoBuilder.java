/*
 * Chooses a Crypto implementation from a file-type code and configures it at once through
 * setAlgorithm, so errors for an unknown algorithm or empty properties surface here. ZIP throws
 * CryptoNotImplementedException, and an unrecognized type returns null.
 */
package ar.com.beldano.crypto.builders;

import ar.com.beldano.crypto.Constants;
import ar.com.beldano.crypto.Crypto;
import ar.com.beldano.crypto.exceptions.CryptoAlgorithmNotDefinedException;
import ar.com.beldano.crypto.exceptions.CryptoNotImplementedException;
import ar.com.beldano.crypto.exceptions.NoPropertiesDefinedException;
import ar.com.beldano.crypto.impl.FileCryptoNoClientPassw;
import ar.com.beldano.crypto.impl.PdfCryptoWithClientPassw;
import ar.com.beldano.crypto.impl.RawCrypto;

import java.util.Properties;

public class CryptoBuilder {

    public static Crypto<?> getInstance(int type, String name, int mode, Properties props) throws CryptoAlgorithmNotDefinedException, NoPropertiesDefinedException, CryptoNotImplementedException {

	Crypto<?> crypto = null;

	switch (type) {
	
	case Constants.RAW:
	    // Every implementation is created with byte[] as its result type.
	    crypto = new RawCrypto<byte[]>();
	    crypto.setAlgorithm(name, mode, props);
	    break;
	
	case Constants.FILE:
		crypto = new FileCryptoNoClientPassw<byte[]>();
		crypto.setAlgorithm(name, mode, props);
		break;
	
	case Constants.PDF:
	    crypto = new PdfCryptoWithClientPassw<byte[]>();
	    crypto.setAlgorithm(name, mode, props);
	    break;
	
	case Constants.ZIP:
	    throw new CryptoNotImplementedException("Cifrador no implementado aún.");

	default:
	    break;
	}
	
	return crypto;
    }

}
