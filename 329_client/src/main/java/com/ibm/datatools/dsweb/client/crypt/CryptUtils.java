/*
 * Encrypts and decrypts password strings, using the "wtiv2_" prefix to tell text handled by
 * WTIV2CryptHelper from other text. encryptString returns prefixed text unchanged and encrypts the
 * rest. decryptString sends prefixed text to WTIV2CryptHelper and decodes anything else as hex
 * through InternalCryptHelper. main is a command-line tool that prints the result. It offers
 * decryption only when DSWEB_CRYPT_DEBUG is set as a system property or an environment variable.
 */
package com.ibm.datatools.dsweb.client.crypt;

import com.ibm.datatools.dsweb.client.HTTPClientUtils;

import java.io.IOException;

public class CryptUtils {

	/**
	 * Read once when the class loads, so setting the variable later has no effect.
	 */
	public static boolean isDebug = System.getProperty("DSWEB_CRYPT_DEBUG") != null || System.getenv("DSWEB_CRYPT_DEBUG")!= null;
	
	public final static String txtPrompt = "Enter string to encrypt";
	public final static String reEnterPrompt = "Re-enter string";
	
	public final static String promptForDec = "Enter string to decrypt";
	
	public static String encryptString(String text){
		WTIV2CryptHelper helper = new WTIV2CryptHelper();
		String encryptedPswd = null;
		// Null input gives null.
		if (text != null){
			try {
				if (!text.startsWith("wtiv2_")){
					encryptedPswd = helper.encrypt(text);
				}
				else{
					encryptedPswd = text;
				}
			} catch (Exception e) {
				// On failure the original text is returned unchanged.
				encryptedPswd = text;
				e.printStackTrace();
			}
		}
		return encryptedPswd;
	}
	
	public static String decryptString(String text) throws IOException{
		String decryptedPswd = null;
		if ((text != null) && text.startsWith("wtiv2_")) {
			WTIV2CryptHelper helper = new WTIV2CryptHelper();
			try {
				decryptedPswd = helper.decrypt(text);
			} catch (Exception e) {
				// A helper failure surfaces as an IOException with the original exception as its
				// cause.
				throw new IOException(e);
			}
		} else {
            // Values without the wtiv2_ prefix are hex encoded.
            InternalCryptHelper resHelper = new InternalCryptHelper();
            if (text != null) {
                decryptedPswd = resHelper.getPasswordFromHexEncoding(text);
            }
        }
		return decryptedPswd;
	}
	
	public static void main(String[] args) throws Exception{
		String clearText = null;
		if (!isDebug){
			// not debug mode.
			if (args.length == 0){
				clearText = HTTPClientUtils.promptWithNoEchoAndConfirm(txtPrompt, reEnterPrompt);
			}
			else{
				clearText = args[0];
			}
		}
		else{
			if ("-d".equals(args[0])){
				// handle the decryption.
				if (args.length == 1){
					clearText = HTTPClientUtils.promptWithNoEchoAndConfirm(promptForDec, null);
				}
				else{
					clearText = args[1];
				}
				String dec = decryptString(clearText);
				System.out.println(dec);
				return;
			}
			// In debug mode without -d, the text to encrypt is the second argument and the first
			// argument is not used.
			clearText = args[1];
		}
		
		System.out.println(encryptString(clearText));
	}
}
