package com.ibm.datatools.dsoe.sa.zos.util;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.sql.Date;
import java.sql.Time;
import java.sql.Timestamp;

/**
 * Decoding of the catalog's internal value format (the COLVALUE, HIGH2KEY and histogram bounds of
 * the catalog statistics) and the hexadecimal form values are kept in. Numbers are stored so that
 * their bytes compare in value order: integers with the sign bit inverted, floating point numbers
 * (hexadecimal floating point) with the sign bit inverted when positive and all bits inverted when
 * negative. Decimals are packed (two digits a byte, the sign in the last half byte: D negative),
 * dates, times and timestamps are packed digits (yyyymmdd, hhmmss, yyyymmddhhmmssnnnnnn).
 */
public class DataTypeCoding {

	private static final char[] HEX = "0123456789ABCDEF".toCharArray();

	/** a SMALLINT or INTEGER value */
	public static int decodeInt(byte[] value) {
		byte[] b = value.clone();
		b[0] ^= (byte) 0x80;
		int result = b[0]; // sign-extended
		for (int i = 1; i < b.length; i++)
			result = (result << 8) | (b[i] & 0xFF);
		return result;
	}

	/** a FLOAT (REAL or DOUBLE) value in hexadecimal floating point */
	public static double bytesToFloat(byte[] value) {
		byte[] b = value.clone();
		if ((b[0] & 0x80) != 0) {
			b[0] ^= (byte) 0x80; // positive
		} else {
			for (int i = 0; i < b.length; i++)
				b[i] = (byte) ~b[i]; // negative
		}
		boolean negative = (b[0] & 0x80) != 0;
		int exponent = (b[0] & 0x7F) - 64;
		double fraction = 0;
		double scale = 1.0 / 256;
		for (int i = 1; i < b.length; i++, scale /= 256)
			fraction += (b[i] & 0xFF) * scale;
		double result = fraction * Math.pow(16, exponent);
		return negative ? -result : result;
	}

	/** a packed DECIMAL value of the given scale */
	public static BigDecimal decodeDecimal(byte[] value, int scale) {
		StringBuilder digits = new StringBuilder();
		for (int i = 0; i < value.length; i++) {
			digits.append((value[i] >> 4) & 0x0F);
			if (i < value.length - 1)
				digits.append(value[i] & 0x0F);
		}
		BigInteger unscaled = new BigInteger(digits.toString());
		if ((value[value.length - 1] & 0x0F) == 0x0D || (value[value.length - 1] & 0x0F) == 0x0B)
			unscaled = unscaled.negate();
		return new BigDecimal(unscaled, scale);
	}

	public static Date decodeDate(byte[] value) {
		String d = packedDigits(value);
		return Date.valueOf(d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8));
	}

	public static Time decodeTime(byte[] value) {
		String t = packedDigits(value);
		return Time.valueOf(t.substring(0, 2) + ":" + t.substring(2, 4) + ":" + t.substring(4, 6));
	}

	public static Timestamp decodeTimestamp(byte[] value) {
		String t = packedDigits(value);
		StringBuilder s = new StringBuilder().append(t, 0, 4).append('-').append(t, 4, 6).append('-').append(t, 6, 8)
				.append(' ').append(t, 8, 10).append(':').append(t, 10, 12).append(':').append(t, 12, 14);
		if (t.length() > 14)
			s.append('.').append(t.substring(14));
		return Timestamp.valueOf(s.toString());
	}

	private static String packedDigits(byte[] value) {
		StringBuilder digits = new StringBuilder();
		for (byte b : value)
			digits.append((b >> 4) & 0x0F).append(b & 0x0F);
		return digits.toString();
	}

	/** the bytes as hexadecimal digits, e.g. C1C2 */
	public static String bytesToString(byte[] value) {
		return bytesToHex(value);
	}

	public static String bytesToHex(byte[] value) {
		if (value == null)
			return null;
		char[] chars = new char[value.length * 2];
		for (int i = 0; i < value.length; i++) {
			chars[2 * i] = HEX[(value[i] >> 4) & 0x0F];
			chars[2 * i + 1] = HEX[value[i] & 0x0F];
		}
		return new String(chars);
	}

	/** the bytes of hexadecimal digits (an odd last digit is dropped); null for null */
	public static byte[] hexToBytes(String hex) {
		if (hex == null)
			return null;
		byte[] bytes = new byte[hex.length() / 2];
		for (int i = 0; i < bytes.length; i++)
			bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
		return bytes;
	}
}
