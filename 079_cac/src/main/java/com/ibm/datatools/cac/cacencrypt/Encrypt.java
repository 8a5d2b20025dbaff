package com.ibm.datatools.cac.cacencrypt;

/**
 * The console's password encryption: DES (the data server client's, stubs/cacencrypt) with Ks and LR
 * of this package; a configuration password is sent to the server as the hex of its encrypted
 * EBCDIC form, padded with zeros to one 8-byte block, under the console's key.
 */
public class Encrypt extends com.ibm.cac.cacencrypt.Encrypt {

	final static String szKey = "CHANGEME"; //$NON-NLS-1$

	public static byte[] encryptPassword(String svalue) {
		byte[] block = new byte[8];
		try {
			byte[] mm = svalue.getBytes("Cp037"); //$NON-NLS-1$
			System.arraycopy(mm, 0, block, 0, Math.min(8, mm.length));
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
		return new Encrypt().EncryptData(szKey, block, (short) 8);
	}

	public static String getEncryptPasswordHexValue(String string) {
		byte[] pwd = encryptPassword(string);
		StringBuffer buf = new StringBuffer(16);
		for (int i = 0; i < pwd.length; i++) {
			String hexValue = Integer.toHexString(pwd[i] & 0xFF);
			if (hexValue.length() == 1) {
				hexValue = "0" + hexValue; //$NON-NLS-1$
			}
			buf.append(hexValue);
		}
		return buf.toString();
	}
}
