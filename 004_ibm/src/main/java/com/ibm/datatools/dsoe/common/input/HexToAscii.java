/*
 * Turns hexadecimal text into readable characters by splitting it into two-digit pairs and looking
 * each pair up in one shared static table, which is built once when the class loads. convert does
 * the pair-by-pair lookup. convertBlob and convertByteArray first render raw bytes as an uppercase
 * hex string with two digits per byte and then pass it to convert, so both give the same text for
 * the same bytes. convertChar looks up a single pair with no fallback.
 */
package com.ibm.datatools.dsoe.common.input;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Blob;
import java.sql.SQLException;
import java.util.Hashtable;

public class HexToAscii {
	
	/**
	 * Keys are uppercase two-character hex strings and values are one-character strings. Pairs
	 * with no entry, such as 80 to 83, 98 to 9A and everything from A0 up, become a space in
	 * convert and null in convertChar.
	 */
	private static Hashtable lookupTable = new Hashtable();
	
	/*
		Initialize the Hashtable with all the known conversions
		Certain characters are not printable (e.g. control characters) and will be replaced
			with a whitespace
	 */
	static{
		lookupTable.put("00", " ");
		lookupTable.put("01", " ");
		lookupTable.put("02", " ");
		lookupTable.put("03", " ");
		lookupTable.put("04", " ");
		lookupTable.put("05", " ");
		lookupTable.put("06", " ");
		lookupTable.put("07", " ");
		lookupTable.put("08", " ");
		lookupTable.put("09", " ");
		// Only 0A and 0D keep a control meaning, as a line feed and a carriage return. Line breaks
		// in the input therefore survive, while the other low pairs become spaces.
		lookupTable.put("0A", "\n");
		lookupTable.put("0B", " ");
		lookupTable.put("0C", " ");
		lookupTable.put("0D", "\r");
		lookupTable.put("0E", " ");
		lookupTable.put("0F", " ");
		
		lookupTable.put("10", " ");
		lookupTable.put("11", " ");
		lookupTable.put("12", " ");
		lookupTable.put("13", " ");
		lookupTable.put("14", " ");
		lookupTable.put("15", " ");
		lookupTable.put("16", " ");
		lookupTable.put("17", " ");
		lookupTable.put("18", " ");
		lookupTable.put("17", " ");
		lookupTable.put("18", " ");
		lookupTable.put("19", " ");
		lookupTable.put("1A", " ");
		lookupTable.put("1B", " ");
		lookupTable.put("1C", " ");
		lookupTable.put("1D", " ");
		lookupTable.put("1E", " ");
		lookupTable.put("1F", " ");
		
		lookupTable.put("20", " ");
		lookupTable.put("21", "!");
		lookupTable.put("22", "\"");
		lookupTable.put("23", "#");
		lookupTable.put("24", "$");
		lookupTable.put("25", "%");
		lookupTable.put("26", "&");
		lookupTable.put("27", "'");
		lookupTable.put("28", "(");
		lookupTable.put("29", ")");
		lookupTable.put("2A", "*");
		lookupTable.put("2B", "+");
		lookupTable.put("2C", ",");
		lookupTable.put("2D", "-");
		lookupTable.put("2E", ".");
		lookupTable.put("2F", "/");
		
		lookupTable.put("30", "0");
		lookupTable.put("31", "1");
		lookupTable.put("32", "2");
		lookupTable.put("33", "3");
		lookupTable.put("34", "4");
		lookupTable.put("35", "5");
		lookupTable.put("36", "6");
		lookupTable.put("37", "7");
		lookupTable.put("38", "8");
		lookupTable.put("39", "9");
		lookupTable.put("3A", ":");
		lookupTable.put("3B", ";");
		lookupTable.put("3C", "<");
		lookupTable.put("3D", "=");
		lookupTable.put("3E", ">");
		lookupTable.put("3F", "?");
		
		lookupTable.put("40", "@");
		lookupTable.put("41", "A");
		lookupTable.put("42", "B");
		lookupTable.put("43", "C");
		lookupTable.put("44", "D");
		lookupTable.put("45", "E");
		lookupTable.put("46", "F");
		lookupTable.put("47", "G");
		lookupTable.put("48", "H");
		lookupTable.put("49", "I");
		lookupTable.put("4A", "J");
		lookupTable.put("4B", "K");
		lookupTable.put("4C", "L");
		lookupTable.put("4D", "M");
		lookupTable.put("4E", "N");
		lookupTable.put("4F", "O");
		
		lookupTable.put("50", "P");
		lookupTable.put("51", "Q");
		lookupTable.put("52", "R");
		lookupTable.put("53", "S");
		lookupTable.put("54", "T");
		lookupTable.put("55", "U");
		lookupTable.put("56", "V");
		lookupTable.put("57", "W");
		lookupTable.put("58", "X");
		lookupTable.put("59", "Y");
		lookupTable.put("5A", "Z");
		lookupTable.put("5B", "[");
		lookupTable.put("5C", "\\");
		lookupTable.put("5D", "]");
		lookupTable.put("5E", "^");
		lookupTable.put("5F", "_");
		
		lookupTable.put("60", "`");
		lookupTable.put("61", "a");
		lookupTable.put("62", "b");
		lookupTable.put("63", "c");
		lookupTable.put("64", "d");
		lookupTable.put("65", "e");
		lookupTable.put("66", "f");
		lookupTable.put("67", "g");
		lookupTable.put("68", "h");
		lookupTable.put("69", "i");
		lookupTable.put("6A", "j");
		lookupTable.put("6B", "k");
		lookupTable.put("6C", "l");
		lookupTable.put("6D", "m");
		lookupTable.put("6E", "n");
		lookupTable.put("6F", "o");
		
		lookupTable.put("70", "p");
		lookupTable.put("71", "q");
		lookupTable.put("72", "r");
		lookupTable.put("73", "s");
		lookupTable.put("74", "t");
		lookupTable.put("75", "u");
		lookupTable.put("76", "v");
		lookupTable.put("77", "w");
		lookupTable.put("78", "x");
		lookupTable.put("79", "y");
		lookupTable.put("7A", "z");
		lookupTable.put("7B", "{");
		lookupTable.put("7C", "|");
		lookupTable.put("7D", "}");
		lookupTable.put("7E", "~");
		lookupTable.put("7F", " ");

		lookupTable.put("84", " ");
		lookupTable.put("85", " ");
		lookupTable.put("86", " ");
		lookupTable.put("87", " ");
		lookupTable.put("88", " ");
		lookupTable.put("89", " ");
		lookupTable.put("8A", " ");
		lookupTable.put("8B", " ");
		lookupTable.put("8C", " ");
		lookupTable.put("8D", " ");
		lookupTable.put("8E", " ");
		lookupTable.put("8F", " ");
		
		lookupTable.put("90", " ");
		lookupTable.put("91", " ");
		lookupTable.put("92", " ");
		lookupTable.put("93", " ");
		lookupTable.put("94", " ");
		lookupTable.put("95", " ");
		lookupTable.put("96", " ");
		lookupTable.put("97", " ");

		lookupTable.put("9B", " ");
		lookupTable.put("9C", " ");
		lookupTable.put("9D", " ");
		lookupTable.put("9E", " ");
		lookupTable.put("9F", " "); 
	}
	
	/**
	 * Reads the input two characters at a time, so its length must be even; with an odd length,
	 * substring(0,2) throws on the last character. An empty string returns an empty string. For
	 * example, 48690A yields H, i and a line feed. Lowercase pairs such as 4a are not keys, so
	 * they come out as spaces.
	 */
	public static String convert(String hexStr){
		
		String outputStr="";
		   while (hexStr.length()>0) {
		        String hexToken= hexStr.substring(0,2 );
		        hexStr=hexStr.substring(2);
		        String convertedToken = (String)lookupTable.get(hexToken);
		        // Unknown pairs fall back to a single space, so the output has exactly one
		        // character per input pair.
		        if (convertedToken == null){
		        	convertedToken = " ";
		        }
		        outputStr+=convertedToken;
		   }
		
		return outputStr;
	}
	
	
	/**
	 * Looks up exactly one pair and, unlike convert, returns null when the pair is not in the
	 * table.
	 */
	public static String convertChar(String hexString){
		String outputStr=(String)lookupTable.get(hexString);
		return outputStr;
	}	
	
	/**
	 * Returns null when the blob is null or when reading throws an SQLException or IOException,
	 * because ret is assigned only after the whole stream has been read. The error is printed, not
	 * rethrown.
	 */
	public static String convertBlob(Blob blob)
	{
		String ret = null;
		InputStream is = null;
		try {
			if (blob != null) {
				is = blob.getBinaryStream();
				int content = -1;
				StringBuffer all= new StringBuffer();
				// InputStream.read yields 0 to 255 per byte, so no sign masking is needed here,
				// unlike in convertByteArray.
				while((content = is.read())!=-1)
				{ 
					// each byte must take exactly two hex digits
					String hex = Integer.toHexString(content);
					// Integer.toHexString gives one digit for values below 16, for example 10
					// becomes a, so a leading zero keeps the pairs aligned as 0a.
					if (hex.length() < 2) {
						all.append('0');
					}
					all.append(hex);
				}
				// toHexString produces lowercase digits while the table keys are uppercase, so the
				// text is uppercased before lookup. Without this, 0a would become a space instead
				// of a line feed.
				ret = convert(all.toString().toUpperCase());
				}
		}
		catch (SQLException e) {
			e.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}
		finally {
			// The stream is closed whether or not reading succeeded, and a failure to close is
			// only printed.
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return ret;
	}

	
	public static String convertByteArray(byte[] byteArray)
	{
		StringBuffer ret = new StringBuffer();
		// Java bytes are signed, so masking with 0xFF turns -1 into 255, which prints as FF rather
		// than a run of eight F digits.
		for (byte byt : byteArray)
		{
			// each byte must take exactly two hex digits
			String hex = Integer.toHexString(byt & 0xFF).toUpperCase();
			if (hex.length() < 2) {
				ret.append('0');
			}
			ret.append(hex);
		}
		// For bytes 0x48 and 0x0A the string built is 480A, which converts to H followed by a line
		// feed. An empty array gives an empty string.
		return convert(ret.toString());
	}
}
