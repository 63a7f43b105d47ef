import ar.com.beldano.crypto.Constants;
import ar.com.beldano.crypto.Crypto;
import ar.com.beldano.crypto.builders.CryptoBuilder;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Properties;

/**
 * Ejemplo de un llamador de la libreria: cifra cada texto y lo descifra de nuevo.
 * Uso: java -cp target/classes example/CryptoExample.java RAW|FILE ALGORITMO CLAVE_PRIVADA CLAVE_PUBLICA SAL TEXTO...
 */
public class CryptoExample {

    public static void main(String[] args) {
	if (args.length < 6 || !(args[0].equals("RAW") || args[0].equals("FILE"))) {
	    System.err.println("Uso: RAW|FILE ALGORITMO CLAVE_PRIVADA CLAVE_PUBLICA SAL TEXTO...");
	    System.exit(2);
	}
	int type = args[0].equals("RAW") ? Constants.RAW : Constants.FILE;
	Properties props = new Properties();
	props.put(Constants.PRIVATE_KEY_NAME, args[2]);
	props.put(Constants.PUBLIC_KEY_NAME, args[3]);
	String salt = args[4];

	try {
	    for (int i = 5; i < args.length; i++) {
		// un cifrador nuevo por texto: GCM no admite dos cifrados con el mismo nonce
		Crypto<?> enc = CryptoBuilder.getInstance(type, args[1], Constants.ENCRYPT_MODE, props);
		byte[] cifrado = (byte[]) enc.encrypt(args[i], salt);
		// RAW devuelve el Base64; FILE los bytes crudos, que se muestran en Base64
		String base64 = type == Constants.RAW ? new String(cifrado, StandardCharsets.UTF_8)
			: Base64.getEncoder().encodeToString(cifrado);
		System.out.println("cifrado:    " + base64);

		Crypto<?> dec = CryptoBuilder.getInstance(type, args[1], Constants.DECRYPT_MODE, props);
		byte[] plano = (byte[]) dec.decrypt(type == Constants.RAW ? base64 : cifrado, salt);
		System.out.println("descifrado: " + new String(plano, StandardCharsets.UTF_8));
	    }
	} catch (Exception e) {
	    System.err.println("Error: " + e.getMessage());
	    System.exit(1);
	}
    }

}
