/*
 * Turns a host-variable value, given as hex text in a Properties bag, into a display string by
 * dispatching on the numeric SQL type in HOSTV_TYPE. Character and datetime codes go to DBEncoding
 * with the CCSID. FLOAT codes lose their sign bit and go through FloatParser. DECIMAL bytes are
 * unpacked by convertDecimalToString2 using lengths split from HOSTV_SQLLEN, integer codes narrow
 * a BigInteger, and DECFLOAT goes through DecimalDecoder. The result starts as the raw hex text,
 * so an unhandled code or any Throwable caught in decodeHostv returns that text unchanged.
 */
package com.ibm.datatools.dsoe.common;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.common.util.DBEncoding;
import com.ibm.eou.decimal.BitString;
import com.ibm.eou.decimal.DecimalDecoder;
import com.ibm.eou.decimal.ModelNumber;

import java.math.BigInteger;
import java.text.DecimalFormatSymbols;
import java.util.HashMap;
import java.util.Properties;

public class QueryMonitorHelper {

	public static final String className = QueryMonitorHelper.class.getName();

	public static final String HOSTV_TEXT_HEX = "HOSTV_TEXT_HEX";
	public static final String HOSTV_TYPE = "HOSTV_TYPE";
	public static final String HOSTV_CCSID = "HOSTV_CCSID";
	public static final String HOSTV_SQLLEN = "HOSTV_SQLLEN";
	public static final String HOSTV_IEEE_FLOAT = "HOSTV_IEEE_FLOAT";
	public static final String HOSTV_ACTUAL_LEN = "HOSTV_ACTUAL_LEN";

	public static String CQM_MHSTV_TEXT = "";

	/**
	 * When true, convertDecimalToString2 prints each byte and digit it reads to System.out.
	 */
	public static boolean debug = false;
	/**
	 * Sign nibbles for packed decimal; they are tested as bit masks against the whole last byte,
	 * not compared for equality.
	 */
	private static final byte DECIMAL_MINUS = (byte) 0xD;
	private 	static final byte ALTERNATE_DECIMAL_MINUS = (byte)0xB;
	/**
	 * Parser states for convertDecimalToString2: IN_DIGITS before the decimal separator is
	 * written, IN_PRECISION after it.
	 */
	private static final int IN_DIGITS = 0;
	private static final int IN_PRECISION = 1;
	/**
	 * Taken from the default locale, so a decimal may print as 123,45 where the comma is the
	 * separator.
	 */
	private static final char DECIMAL_SEPARATOR = new DecimalFormatSymbols()
			.getDecimalSeparator();
	/**
	 * Maps SQL type codes to type names. Most names cover an even code and the next odd one, while
	 * 492 and 497 both map to BIGINT and 496 maps to INTEGER.
	 */
	public static HashMap<Integer, String> dataTypes4QMHostv = new HashMap<Integer, String>();

	static {

		dataTypes4QMHostv.put(384, "DATE");
		dataTypes4QMHostv.put(385, "DATE");
		dataTypes4QMHostv.put(388, "TIME");
		dataTypes4QMHostv.put(389, "TIME");
		dataTypes4QMHostv.put(392, "TIMESTAMP");
		dataTypes4QMHostv.put(393, "TIMESTAMP");
		dataTypes4QMHostv.put(448, "VARCHAR");
		dataTypes4QMHostv.put(449, "VARCHAR");
		dataTypes4QMHostv.put(452, "CHAR");
		dataTypes4QMHostv.put(453, "CHAR");
		dataTypes4QMHostv.put(480, "FLOAT");
		dataTypes4QMHostv.put(481, "FLOAT");
		dataTypes4QMHostv.put(484, "DECIMAL");
		dataTypes4QMHostv.put(485, "DECIMAL");
		dataTypes4QMHostv.put(492, "BIGINT");
		dataTypes4QMHostv.put(496, "INTEGER");
		dataTypes4QMHostv.put(497, "BIGINT");
		dataTypes4QMHostv.put(500, "SMALLINT");
		dataTypes4QMHostv.put(501, "SMALLINT");
		dataTypes4QMHostv.put(996, "DECFLOAT");
	}

	/**
	 * Returns null for a code not in the map; Integer.valueOf throws NumberFormatException for
	 * text that is not a decimal number.
	 */
	public static String getHostvType(String typeNumber) {
		return dataTypes4QMHostv.get(Integer.valueOf(typeNumber));
	}

	public static String decodeHostv(Properties prop) {

		if (Tracer.isEnabled()) {
			Tracer.trace(17, className,
					"decodeHostv()",
					new StringBuilder("prop is ").append(prop.toString())
							.toString());
		}
		String text = prop.getProperty(HOSTV_TEXT_HEX);
		String afterDecode = text;
		String len = prop.getProperty(HOSTV_ACTUAL_LEN);
		// a zero-length value arrives as a single blank (0x40)
		if (text != null && len != null && text.equals("40") && len.equals("0")) {
			afterDecode = "";
		} else {
			try {
				// A missing or non-numeric HOSTV_TYPE throws here, and the catch below then leaves
				// the raw hex text as the result.
				int hostv_type = Integer.valueOf(prop.getProperty(HOSTV_TYPE));
				String hostv_hex_value = prop.getProperty(HOSTV_TEXT_HEX);
				String serverEncoding = null;
				// For character and datetime codes these defaults reach DBEncoding.convertHexValue
				// unchanged: no length, no scale, not bit data.
				int len_param = 0;
				int scale = 0;
				int ccsid = 0;
				boolean bitData = false;
				boolean charEBCDICCaseEnabled = false;
				short sqllen = -1;
				boolean isNegative = false;

				switch (hostv_type) {

				// DATE
				case 384:
				case 385:
				// TIME
				case 388:
				case 389:
				// TIMESTAMP
				case 392:
				case 393:
					// VARCHAR
				case 448:
				case 449:
					// CHAR
				case 452:
				case 453:
					// Every character and datetime code is decoded as text: getHostvType("448")
					// yields "VARCHAR", which is passed as the encoding together with the CCSID.
					serverEncoding = getHostvType("448");
					ccsid = Integer.valueOf(prop.getProperty(HOSTV_CCSID));
					afterDecode = DBEncoding.convertHexValue(hostv_hex_value,
							serverEncoding, ccsid, len_param, scale, bitData,
							charEBCDICCaseEnabled);
					break;
				// FLOAT
				case 480:
				case 481: {
					// The sign bit is cleared before parsing so the hex stays in the positive
					// range of Integer.parseInt and Long.parseLong, and a minus is added
					// afterwards. Example: "C1100000" with SQLLEN 4 and non-IEEE becomes
					// "41100000", which FloatParser reads as 1.0, giving "-1.0".
					isNegative = isNegative(hostv_hex_value);
					if (isNegative) {
						hostv_hex_value = getPositiveHex(hostv_hex_value);
					}
					sqllen = Short.valueOf(prop.getProperty(HOSTV_SQLLEN));
					boolean isIEEEFloat = prop.getProperty(HOSTV_IEEE_FLOAT)
							.equalsIgnoreCase("Y");
					afterDecode = String.valueOf(FloatParser.toFloat(sqllen,
							hostv_hex_value, isIEEEFloat));
					if (isNegative) {
						afterDecode = new StringBuilder("-").append(
								afterDecode).toString();
					}
					break;
				}
				// DECIMAL
				case 484:
				case 485:
					sqllen = Short.valueOf(prop.getProperty(HOSTV_SQLLEN));
					// The SQLLEN packs two lengths. Its high byte goes into digits and its low
					// byte into precision, which the decoder uses as the count of fraction digits;
					// 0x0502 gives 5 digits with 2 after the separator.
					DecimalLengths deciLength = getDecimalLengths(sqllen);
					afterDecode = convertDecimalToString2(
							DBEncoding.convertHexToByteArray(hostv_hex_value),
							deciLength.digits, deciLength.precision, true);
					break;
				// BIGINT
				case 492:
					// BigInteger reads the hex as unsigned, and longValue keeps the low 64 bits,
					// so "FFFFFFFFFFFFFFFF" becomes -1. The int and short cases below narrow the
					// same way, with "FFFE" giving -2 as a SMALLINT.
					afterDecode = String.valueOf(new BigInteger(
							hostv_hex_value, 16).longValue());
					break;
				// INTEGER
				case 496:
				case 497:
					afterDecode = String.valueOf(new BigInteger(
							hostv_hex_value, 16).intValue());
					break;
				// SMALLINT
				case 500:
				case 501:
					afterDecode = String.valueOf(new BigInteger(
							hostv_hex_value, 16).shortValue());
					break;
				// DECFLOAT
				case 996:
					afterDecode = decodingDecfloat(hostv_hex_value);
					// decodingDecfloat returns its input on failure, so equality with the hex text
					// marks a failed parse.
					if (afterDecode.equals(hostv_hex_value)) {
						Tracer.trace(17,
								className, "decodeHostv()",
								new StringBuilder("can not parse :").append(
										hostv_hex_value).toString());
					}
					break;
				default:
					break;
				}
			} catch (Throwable e) {
				if (Tracer.isEnabled()) {
					Tracer.exception(
							17,
							new StringBuilder(String.valueOf(className)).append(
									"decodeHostv()").toString(),
							new StringBuilder("prop is ").append(
									prop.toString()).toString(), e);
				}
			}
		}

		if (Tracer.isEnabled()) {
			Tracer.trace(17, className,
					"decodeHostv()",
					new StringBuilder("after decode is :").append(afterDecode)
							.toString());
		}

		return afterDecode;
	}

	/**
	 * Decodes the hex as a decimal floating-point bit string and prints it through doubleValue, so
	 * digits beyond double precision are lost. On any Throwable the hex text is returned
	 * unchanged.
	 */
	private static String decodingDecfloat(String hostv_hex_value) {
		String methodName = "decodingDecfloat(String hex)";
		String afterDecode = hostv_hex_value;
		try {
			ModelNumber c = DecimalDecoder.decodeDecimal(BitString
					.createFromHexadecimal(hostv_hex_value));
			afterDecode = String.valueOf(c.doubleValue());
		} catch (Throwable e) {
			Tracer.exception(17, className,
					methodName, e);
		}
		return afterDecode;
	}

	// the high bit of the first hex digit is the sign bit
	private static boolean isNegative(String str) {
		boolean isNegative = false;
		// Only the first character is read, so first digits 8 through F mean negative. An empty
		// string throws, which decodeHostv catches.
		int base10int = Integer.valueOf(String.valueOf(str.charAt(0)), 16);
		int base10int_withoutsign = base10int & 0x7;
		if (base10int != base10int_withoutsign) {
			isNegative = true;
		}
		return isNegative;
	}

	private static String getPositiveHex(String str) {
		int base10int = Integer.valueOf(String.valueOf(str.charAt(0)), 16);
		int base10int_withoutsign = base10int & 0x7;
		// The masked digit is at most 7, so its decimal string is also its hex digit; C becomes 4.
		str = new StringBuilder(String.valueOf(base10int_withoutsign))
				.append(str.substring(1)).toString();
		return str;
	}

	public static class DecimalLengths {
		public short digits;
		public short precision;

		DecimalLengths(short dig, short prec) {
			digits = dig;
			precision = prec;
		}
	}

	public static DecimalLengths getDecimalLengths(short db2Length) {
		DecimalLengths lengths = new DecimalLengths(
				MathUtils.signedByteToPositiveShort((byte) (db2Length >> 8)),
				MathUtils.signedByteToPositiveShort((byte) (db2Length & 0xff)));
		return lengths;
	}

	static class MathUtils {
		/**
		 * This is a plain widening with sign extension, so byte 0x85 gives -123. Callers that mask
		 * a nibble first always get 0 to 15.
		 */
		public static short signedByteToPositiveShort(byte signedByte) {
			return Short.valueOf(signedByte);
		}

	}

	/**
	 * Reads packed decimal, two BCD digits per byte, with the sign in the low nibble of the last
	 * byte when packed. Integer digits are written until digits minus precision are used, then the
	 * separator, then the fraction, and leading zeros are dropped until the first non-zero digit.
	 * Example: bytes 12 34 5C with digits 5 and precision 2 give 1, 2, 3, separator, 4, 5, so
	 * "123.45"; a last byte of 5D would give "-123.45".
	 */
	public static String convertDecimalToString2(byte bytes[], short digits,
			short precision, boolean packed) {
		if (bytes == null || bytes.length == 0) {
			return "0";
		}
		int state = IN_DIGITS;
		int precision2go = digits - precision;
		StringBuffer buf = new StringBuffer();
		boolean printZeros = false;
		if (packed) {
			byte signIndicator = (byte) (bytes[bytes.length - 1] & ~0);
			boolean isMinus = ((signIndicator & DECIMAL_MINUS) == DECIMAL_MINUS)
					|| ((signIndicator & ALTERNATE_DECIMAL_MINUS) == ALTERNATE_DECIMAL_MINUS);
			if (isMinus) {
				buf.append('-');
			}
		}

		// With no integer digits the output opens with "0" and the separator. printZeros is set so
		// that fraction zeros, such as the first 0 in 0.05, are kept.
		if (precision2go == 0) {
			buf.append('0');
			if (precision > 0) {
				buf.append(DECIMAL_SEPARATOR);
				printZeros = true;
			}
			state = IN_PRECISION;
		}
		boolean oddlength = ((digits % 2) != 0);
		// the first nibble is padding when the digit count does not fill the bytes
		boolean hasPadNibble = (packed ? !oddlength : oddlength);
		boolean firstNibbleSkip = false;
		if (hasPadNibble) {
			firstNibbleSkip = true;
			// The pad nibble counts as one more integer position, so the separator still falls
			// after digits minus precision real digits. Example: digits 4 and precision 1 with
			// bytes 01 23 4C give "123.4".
			precision2go++;
		}

		// Every byte but the last holds two digit nibbles. The last byte is handled after the loop
		// because its low nibble may be the sign.
		for (int i = 0; i < bytes.length - 1; i++) {

			byte currentByte = bytes[i];
			if (debug) {
				System.out.println((new StringBuilder("currentByte="))
						.append(Integer
								.toHexString(MathUtils
										.signedByteToPositiveShort(currentByte)))
						.toString());
			}
			short currentDigit = MathUtils
					.signedByteToPositiveShort((byte) (0xF & (currentByte >> 4)));
			if (!firstNibbleSkip) {
				if (currentDigit != 0 || printZeros) {
					if (debug) {
						System.out
								.println((new StringBuilder("currentDigit="))
										.append(currentDigit).toString());
					}
					buf.append(currentDigit);
					printZeros = true;
				}
			}
			firstNibbleSkip = false;
			if (state == IN_DIGITS) {
				precision2go--;
				// When the last integer position is used, the separator is written. If every
				// integer digit was zero, a "0" goes first, so the result reads 0.45 rather than
				// .45.
				if (precision2go == 0 && precision > 0) {
					if (!printZeros) {
						buf.append("0");
					}
					buf.append(DECIMAL_SEPARATOR);
					printZeros = true;
					state = IN_PRECISION;
				}
			}
			currentDigit = MathUtils.signedByteToPositiveShort((byte) (currentByte & 0xF));
			if (currentDigit != 0 || printZeros) {
				if (debug) {
					System.out.println((new StringBuilder("currentDigit=")).append(currentDigit).toString());
				}
				buf.append(currentDigit);
				printZeros = true;
			}
			if (state == IN_DIGITS) {
				precision2go--;
				if (precision2go == 0 && precision > 0) {
					if (!printZeros) {
						buf.append("0");
					}
					buf.append(DECIMAL_SEPARATOR);
					printZeros = true;
					state = IN_PRECISION;
				}
			}
		}

		// the low nibble of the last byte holds the sign when packed
		byte currentByte = bytes[bytes.length - 1];
		short currentDigit = MathUtils
				.signedByteToPositiveShort((byte) (0xF & (currentByte >> 4)));
		if (debug) {
			System.out.println((new StringBuilder("currentByte="))
					.append(Integer
							.toHexString(MathUtils
									.signedByteToPositiveShort(currentByte)))
					.toString());
			System.out
					.println((new StringBuilder("currentDigit="))
							.append(currentDigit).toString());
		}
		// The skip flag is still set here only when the array has one byte, whose high nibble is
		// then the pad.
		if (!firstNibbleSkip) {
			if (currentDigit != 0 || printZeros) {
				if (debug) {
					System.out.println((new StringBuilder("currentDigit="))
							.append(currentDigit).toString());
				}
				buf.append(currentDigit);
				printZeros = true;
			}
		}
		// Without packing, the low nibble of the last byte is read as one more digit, written even
		// when zero, and no sign is read. decodeHostv always passes packed as true.
		if (!packed) {
			if (state == IN_DIGITS) {
				precision2go--;
				if (precision2go == 0 && precision > 0) {
					if (!printZeros) {
						buf.append("0");
					}
					buf.append(DECIMAL_SEPARATOR);
					state = IN_PRECISION;
				}
			}
			currentDigit = MathUtils
					.signedByteToPositiveShort((byte) (currentByte & 0xF));
			buf.append(currentDigit);
		}
		
		return buf.toString();
	}

	/**
	 * Converts the hex of a 4-byte or 8-byte float, in either IEEE or hexadecimal floating-point
	 * form, to a double.
	 */
	static class FloatParser {

		private static final long HEX_NORMALIZATION_THRESHOLD = 0x10000000000000L;
		private static final long SIGN_BIT64 = 0x8000000000000000L;
		private static final int IEEE_64BIT_BIAS = 1023;
		private static final long IEEE_64BIT_MANTISSA_MASK = 0x000fffffffffffffL;
		private static final long IEEE_NORMALIZATION_THRESHOLD = 0x20000000000000L;

		public static double toFloat(int bitLength, String hexValue,
				boolean isIEEEfloat) {

			double value = 0;
			// bitLength is the byte length taken from SQLLEN. A 4-byte hexadecimal float is
			// shifted into the high 32 bits so that the 64-bit conversion handles both sizes.
			if (bitLength == 4) {
				if (isIEEEfloat) {
					/* for IEEE float number handling */
					value = Float.intBitsToFloat(getInt(hexValue));
				} else {
					value = convertFromHexadecimalFloat(((long) getInt(hexValue)) << 32);
				}
			} else if (bitLength == 8) {
				if (isIEEEfloat) {
					/* for IEEE double number handling */
					value = Double.longBitsToDouble(getLong(hexValue));
				} else {
					value = convertFromHexadecimalFloat(getLong(hexValue));
				}
			} else {
				// Any other length parses the whole text as one signed hex byte. Values above 7F
				// throw NumberFormatException, which decodeHostv catches.
				value = getBytes(hexValue, bitLength);
			}
			return value;
		}

		// converts an IBM hexadecimal floating point value to an IEEE double
		private static final double convertFromHexadecimalFloat(long bits) {
			if (bits != 0) {
				long sign = bits & SIGN_BIT64;

				// Bits 56 to 62 hold a base-16 exponent stored excess 64, and the low 56 bits hold
				// the fraction.
				long hexExponentBits = (bits >>> 56) & 0x7fl;
				long hexExponentValue = hexExponentBits - 64;

				long hexMantissaBits = (bits & 0x00ffffffffffffffL);
				long ieeeMantissaBits = hexMantissaBits;
				int shift = 4;
				// When the top hex digit is non-zero, the fraction is shifted right until it is
				// below 2^53, so its leading 1 lands on the hidden bit 52; each shift takes one
				// from the 4 binary places a hex digit is worth. Example: 0x4264000000000000
				// shifts twice, giving exponent 4*2-2+1023 and 64 times 1.5625, so 100.0.
				if (hexMantissaBits >= HEX_NORMALIZATION_THRESHOLD) {
					while (ieeeMantissaBits >= IEEE_NORMALIZATION_THRESHOLD) {
						ieeeMantissaBits = ieeeMantissaBits >>> 1;
						shift--;
					}
				} else {
					ieeeMantissaBits = ieeeMantissaBits >>> 4;
					shift = 0;
				}
				// The mask drops that leading 1, which IEEE keeps implicit.
				ieeeMantissaBits = ieeeMantissaBits & IEEE_64BIT_MANTISSA_MASK;
				long ieeeExponentBits = 4 * hexExponentValue - shift
						+ IEEE_64BIT_BIAS;
				long ieeeFloatBits = sign | (ieeeExponentBits << 52)
						| (ieeeMantissaBits);

				return Double.longBitsToDouble(ieeeFloatBits);
			}

			return 0d;
		}

		private static long getLong(String l) {
			return Long.parseLong(l, 16);
		}

		private static int getInt(String i) {
			return Integer.parseInt(i, 16);
		}

		private static double getBytes(String b, int n) {
			return Byte.parseByte(b, 16);
		}
	}
}
