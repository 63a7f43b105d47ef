/*
 * Lookup tables and fixed sizes for the crypto package. The static block fills ALGORITHMS, which
 * maps the names accepted by setAlgorithm to integer codes, and NAMES_ALGORITHMS, which maps codes
 * back to names; both are filled when the class loads. File-type codes select a Crypto
 * implementation, and the key-name strings are the Properties keys shared by the setters and the
 * cipher builders.
 */
package ar.com.beldano.crypto;

import java.util.HashMap;

import javax.crypto.Cipher;

public class Constants {

    
    /*
     * Tipos de algoritmos disponibles
     */
    public static final int AES_128_GCM_NOPADDING = 0;
    public static final int AES_192_GCM_NOPADDING = 1;
    public static final int AES_256_GCM_NOPADDING = 2;

    public static final int AES_128_CBC_NOPADDING = 3;
    public static final int AES_128_CBC_PKCS5Padding = 4;
    public static final int AES_256_CBC_PKCS5Padding = 5;
    public static final int AES_512_CBC_PKCS5Padding = 6;
    
    /**
     * These codes have their own names in ALGORITHMS, but NAMES_ALGORITHMS maps them to the plain
     * AES names, so code 8 turns back into AES_128/GCM/NoPadding.
     */
    public static final int FILE_128_GCMNOPADDING_NOCLIENTPASSWORD = 8;
    public static final int FILE_256_CBCPADDING_NOCLIENTPASSWORD = 9;   

    public static final int PDF_256_NOPADDING = 7;
    /**
     * CryptoCipherBuilder has no case for this code, so it returns a null cipher for it.
     */
    public static final int PDF_256_NOPADDING_NOCLIENTPASSWORD = 99;
    
    public static HashMap<String, Integer> ALGORITHMS;
    public static HashMap<Integer, String> NAMES_ALGORITHMS;

    /*
     * Tipos de archivos
     */
    public static final int RAW = 0;
    /**
     * Like RAW, these are file-type codes read by CryptoBuilder; ZIP is rejected there.
     */
    public static final int PDF = 1;
    public static final int ZIP = 2;
    public static final int FILE = 3;

    /**
     * The setters store keys under these names and the builders read them from there; the private
     * key is the password or raw key, and the public key supplies the salt, IV or nonce.
     */
    public static String PRIVATE_KEY_NAME = "private-key-SMG";
    public static String PUBLIC_KEY_NAME = "public-key-SMG";
    
    /*
     * Ctes para PDF
     */
    public static final int ENCRYPT_MODE = Cipher.ENCRYPT_MODE;
    /**
     * These equal the Cipher constants, so mode switches can compare against either.
     */
    public static final int DECRYPT_MODE = Cipher.DECRYPT_MODE;
    
    /*
     * Ctes AES+GCM
     */
    public static final int AES_KEY_SIZE = 128; // in bits
    public static final int GCM_NONCE_LENGTH = 12; // in bytes
    /**
     * GCMParameterSpec takes the tag length in bits, so CryptoCipherBuilder multiplies this by 8:
     * 16 × 8 = 128.
     */
    public static final int GCM_TAG_LENGTH = 16; // in bytes
    
    /*
     * Ctes AES+CBC+PKCS5Padding
     */
    public static final int IV_LENGTH = 16;
    
    public static final int PDF_KEY_LENGTH = 256;
    
    static {
	ALGORITHMS = new HashMap<String, Integer>();
	ALGORITHMS.put("AES_128/GCM/NoPadding", AES_128_GCM_NOPADDING);
	ALGORITHMS.put("AES_192/GCM/NoPadding", AES_192_GCM_NOPADDING);
	ALGORITHMS.put("AES_256/GCM/NoPadding", AES_256_GCM_NOPADDING);
	ALGORITHMS.put("AES_128/CBC/PKCS5Padding", AES_128_CBC_PKCS5Padding);
	ALGORITHMS.put("AES_256/CBC/PKCS5Padding", AES_256_CBC_PKCS5Padding);
	ALGORITHMS.put("AES_512/CBC/PKCS5Padding", AES_512_CBC_PKCS5Padding);
	ALGORITHMS.put("PDF_256_NOPADDING", PDF_256_NOPADDING);
	ALGORITHMS.put("FILE_128_GCMNOPADDING_NOCLIENTPASSWORD", FILE_128_GCMNOPADDING_NOCLIENTPASSWORD);
	ALGORITHMS.put("FILE_256_CBCPADDING_NOCLIENTPASSWORD", FILE_256_CBCPADDING_NOCLIENTPASSWORD);
	ALGORITHMS.put("PDF_256_NOPADDING_NOCLIENTPASSWORD", PDF_256_NOPADDING_NOCLIENTPASSWORD);
	
	NAMES_ALGORITHMS = new HashMap<Integer, String>();
    NAMES_ALGORITHMS.put(AES_128_GCM_NOPADDING, "AES_128/GCM/NoPadding");
    NAMES_ALGORITHMS.put(AES_192_GCM_NOPADDING, "AES_192/GCM/NoPadding");
    NAMES_ALGORITHMS.put(AES_256_GCM_NOPADDING, "AES_256/GCM/NoPadding");
    NAMES_ALGORITHMS.put(AES_128_CBC_PKCS5Padding, "AES_128/CBC/PKCS5Padding");
    NAMES_ALGORITHMS.put(AES_256_CBC_PKCS5Padding, "AES_256/CBC/PKCS5Padding");
    NAMES_ALGORITHMS.put(AES_512_CBC_PKCS5Padding, "AES_512/CBC/PKCS5Padding");
    NAMES_ALGORITHMS.put(FILE_128_GCMNOPADDING_NOCLIENTPASSWORD, "AES_128/GCM/NoPadding");
    NAMES_ALGORITHMS.put(FILE_256_CBCPADDING_NOCLIENTPASSWORD, "AES_256/CBC/PKCS5Padding");
    NAMES_ALGORITHMS.put(PDF_256_NOPADDING, "PDF_256_NOPADDING");
    NAMES_ALGORITHMS.put(PDF_256_NOPADDING_NOCLIENTPASSWORD, "PDF_256_NOPADDING_NOCLIENTPASSWORD");
    }

}
