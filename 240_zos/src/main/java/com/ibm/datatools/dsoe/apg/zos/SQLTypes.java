/*
 * Turns hex-digit strings holding encoded values into readable text: integers whose high bit is
 * set when positive, base-16 floats with an exponent biased by 64, decimals led by a sign digit,
 * date and time digits, and EBCDIC (Cp500) characters. The get* and getKey* methods first drop a
 * leading "00" byte, directly or through getHex, and getHex and getChar also map a leading "FF"
 * byte to "null". The getPtask* methods skip that step; the numeric ones instead map an all-'0'
 * input to "0" and return an all-'F' input unchanged. The decoders share helpers that pad,
 * complement and bit-flip hex or binary digit strings. CharToFloat leaves a textual fallback for
 * out-of-range powers in a static field that getFloat and getPtaskFloat read straight after it
 * returns, so those two steps must not interleave across threads.
 */
package com.ibm.datatools.dsoe.apg.zos;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

/**
 * This class is not thread-safe because it uses global variable
 * "bigFloat" and "smallFloat". 
 *
 */
public class SQLTypes {
	/**
	 * Class name passed to every InputConst log and trace call below.
	 */
	private static String className = SQLTypes.class.getName();
	/**
	 * Product-of-powers text for the last float whose power of 16 became infinite as a float;
	 * getFloat returns it only when the current result is infinite, which happens only when
	 * CharToFloat has just rewritten it.
	 */
	private static String bigFloat = new String();
	/**
	 * Counterpart of bigFloat for powers below Float.MIN_VALUE, read by getFloat and
	 * getPtaskFloat.
	 */
	private static String smallFloat = new String();
	
	/**
	 * Complements a string of binary digits: each '0' becomes '1' and any other character becomes
	 * '0', so the length is kept.
	 */
	private final static String flipBits(String bits) {
		char[] bitChars = bits.toCharArray();
		
		for (int i = 0; i < bitChars.length; i++) {
			if (bitChars[i] == '0')
				bitChars[i] = '1';
			else
				bitChars[i] = '0';
		}
		
		return new String(bitChars);
	}
	
	/**
	 * Returns true for an empty string too; the getPtask* methods use it to map an all-zero value
	 * to "0".
	 */
	public static final boolean isAllZero (String hex) {
		char[] ch = hex.toCharArray();
		
		for (int i=0; i<ch.length; i++) {
			if (ch[i] != '0')
				return false;
		}
		return true;
	}
	
	/**
	 * Matches only uppercase 'F', so "ff" does not count as all ones; an empty string gives true.
	 */
	public static final boolean isAllOne (String hex) {
		char[] ch = hex.toCharArray();
		
		for (int i=0; i<ch.length; i++) {
			if (ch[i] != 'F')
				return false;
		}
		return true;
	}
	
	/**
	 * Left-pads with '0' up to length; a string already that long or longer comes back unchanged,
	 * and callers use this for both bit strings and decimal digit strings.
	 */
	private final static String insert_bits(int length, String bstring) {
		StringBuffer newB = new StringBuffer(bstring);
		
		for (int i = bstring.length(); i < length; i++) {
			newB.insert(0, "0");
		}
		
		return newB.toString();
	}
	
	/**
	 * Complements one hex digit (15 minus its value) by padding its binary form to four bits
	 * before flipping, e.g. "3" -> 0011 -> 1100 -> "c"; the result is lowercase.
	 */
	private final static String flipAHex(String hex) {
		int val = Integer.parseInt(hex, 16);
		String bin = Integer.toBinaryString(val);
		bin = flipBits(insert_bits(4, bin));
		val = Integer.parseInt(bin, 2);
		
		return Integer.toHexString(val);
	}
	
	/**
	 * Complements every hex digit in turn, so "0FFEDC" becomes "f00123"; a non-hex character
	 * throws NumberFormatException from Integer.parseInt.
	 */
	private final static String flipHex(String hex) {
		StringBuffer sb = new StringBuffer();
		String s;
		
		for (int i = 0; i < hex.length(); i++) {
			s = hex.substring(i, i+1);
			sb.append(flipAHex(s));
		}
		
		return sb.toString();
	}
	
	/**
	 * Toggles only the top bit of the first hex digit and returns the new digit in lowercase, e.g.
	 * 'C' (1100) gives '4' and '3' (0011) gives 'b'.
	 */
	private final static char flipHighHex(String hx) {
		int highVal = Integer.parseInt(hx.substring(0, 1), 16);
		String hxB = Integer.toBinaryString(highVal);
		hxB = insert_bits(4, hxB);
		
		if (hxB.charAt(0) == '0') {
			hxB = "1" + hxB.substring(1);
		}
		else
			hxB = "0" + hxB.substring(1);
		
		highVal = Integer.parseInt(hxB, 2);
		return Integer.toHexString(highVal).charAt(0);
	}

	/**
	 * Right-pads s with copies of h until it reaches length; with a one-character h the result is
	 * exactly length characters, and a longer s is left as is.
	 */
	private final static String appendHex (String s, String h, int length) {
		StringBuffer sb = new StringBuffer(s);
		int num = length-s.length();
		
		for (int i=0; i<num; i++) {
			sb.append(h);
		}
		
		return sb.toString();
	}

	/**
	 * Decodes a base-16 float as 16^(exponent-64) * fraction. Example: "C1100000" is positive;
	 * flipping the high bit gives "41100000", exponent bits 1000001 = 65, fraction 1/16, so 16 *
	 * 0.0625 = 1.0. "3EEFFFFF" complements to "c1100000" and yields -1.0.
	 */
	private final static float CharToFloat(String s) {
		// Counts hex digits, not bytes: 8 digits for a 4-byte value, 16 for an 8-byte one.
		int byteSize = 16;
		
		// up to 8 hex digits is a 4-byte value, otherwise 8 bytes
		if (s.length() < 9)
			byteSize = 8;
		
		long n1, n2, n3, n4, n5, n6;
		int the_exp;
		float preA;
		boolean neg = false;
		
		float num;
		String bstring;
		float rhs = 0;
		
		if ((s.compareTo("8000000000000000") == 0) || (s.compareTo("80000000") == 0)) { //negative 0
			return 0;
		}
		
		// A clear high bit marks a negative value: padding with 'F' and complementing every digit
		// turns it into the matching positive encoding, so one decoding path serves both and only
		// the sign is restored at the end; positive values are padded with '0', which adds zero
		// fraction digits.
		if (Integer.parseInt(s.substring(0, 1), 16) < 8) {
			neg = true;
			s = appendHex (s, "F", byteSize);
			s = SQLTypes.flipHex(s);
		} else {
			s = appendHex (s, "0", byteSize);
		}
		
		//flip the high bit
		char hx = flipHighHex(s);
		// After this the first byte holds a clear top bit followed by the seven exponent bits.
		s = hx + s.substring(1);
		
		//assign the exponent
		bstring = new String();
		StringBuffer sb = new StringBuffer();
		for(int idx = 0; idx < 2; idx++){
			int t = Integer.parseInt(s.substring(idx, idx+1), 16);
			bstring = Integer.toBinaryString(t);
			sb.append(insert_bits(4,bstring));
		}
		bstring = sb.toString();
		// Skips the top bit and reads bits 1 to 7 as the biased exponent, range 0 to 127.
		String exp = bstring.substring(1,8);
		the_exp = Integer.parseInt(exp, 2);

		//assign base-16 long numbers
		n1 = Integer.parseInt(s.substring (2, 3), 16);
		n2 = Integer.parseInt(s.substring (3, 4), 16);
		n3 = Integer.parseInt(s.substring (4, 5), 16);
		n4 = Integer.parseInt(s.substring (5, 6), 16);
		n5 = Integer.parseInt(s.substring (6, 7), 16);
		n6 = Integer.parseInt(s.substring (7, 8), 16);
		
		if (byteSize == 16) {
			float n7, n8, n9, n10, n11, n12, n13, n14;
			n7 = Integer.parseInt(s.substring (8, 9), 16);
			n8 = Integer.parseInt(s.substring (9, 10), 16);
			n9 = Integer.parseInt(s.substring (10, 11), 16);
			n10 = Integer.parseInt(s.substring (11, 12), 16);
			n11 = Integer.parseInt(s.substring (12, 13), 16);
			n12 = Integer.parseInt(s.substring (13, 14), 16);
			n13 = Integer.parseInt(s.substring (14, 15), 16);
			n14 = Integer.parseInt(s.substring (15, 16), 16);			
			// Each fraction digit k, counting from 1, is weighted by 16^-k.
			rhs = n1/16.0f + n2/256.0f + n3/4096.0f + n4/65536.0f + n5/1048576.0f + n6/16777216.0f +
				n7/268435456.0f + n8/4294967296.0f + n9/68719476736.0f + n10/1099511627776.0f + n11/17592186044416.0f
				+ n12/281474976710656.0f + n13/4503599627370496.0f + n14/72057594037927936.0f;
		} else {
			rhs = n1/16.0f + n2/256.0f + n3/4096.0f + n4/65536.0f + n5/1048576.0f + n6/16777216.0f;
		}
		
		//base-16 formula
		preA = (float) Math.pow (16.0, the_exp-64);
		num = preA * rhs;					

		//if greater than max float or smaller than min float, build a textual form
		if(preA > Float.MAX_VALUE){
			preA = (float)Math.pow(16.0, (the_exp-64));
			double the_expL = -1;
			double split = 3;
			
			while(preA > Float.MAX_VALUE){
				split++;
				// The int exponent divided by the double split gives a fractional exponent.
				the_expL = (the_exp-64) / split;
				preA = (float)Math.pow(16.0, the_expL);
			}
			
			StringBuffer bigResult = new StringBuffer();
			if(neg)
				bigResult.append("-");
			bigResult.append(rhs+ " * (");
			for(int i = 0; i < split-1; i++){
				bigResult.append("16^" + the_expL + "*");
			}
			bigResult.append("16^" + the_expL + ")");
			bigFloat = bigResult.toString();
		} else if (preA != 0 && preA < Float.MIN_VALUE) {
			preA = (float)Math.pow(16.0, (the_exp-64));
			double the_expL = -1;
			double split = 3;
			
			while(preA < Float.MIN_VALUE){
				split++;
				the_expL = (the_exp-64) / split;
				preA = (float) Math.pow(16.0, the_expL);
			}
			
			StringBuffer smallResult = new StringBuffer();
			if(neg)
				smallResult.append("-");
			smallResult.append(rhs + " * (");
			for(int i = 0; i < split-1; i++){
				smallResult.append("16^" + the_expL + "*");
			}
			smallResult.append("16^" + the_expL + ")");
			smallFloat = smallResult.toString();
		}
				
		// The sign is applied only here, after decoding the complemented form; the textual
		// fallbacks carry their own leading minus.
		if (neg){
			return -num;
		}
		else
			return num;
	}
	
	/**
	 * Returns '0' or '1', the top bit of the first hex digit; for integers '1' means positive.
	 */
	private final static char getHighBit(String hx) {
		int highVal = Integer.parseInt(hx.substring(0, 1), 16);
		String hxB = Integer.toBinaryString(highVal);
		hxB = insert_bits(4, hxB);
		
		return hxB.charAt(0);
	}
	
	/**
	 * A leading "FF" byte yields the string "null", a leading "00" byte is dropped, and every
	 * byte-aligned "40" (the EBCDIC space) is removed from the rest, e.g. "00F00123" becomes
	 * "F00123". The input needs at least two digits and an even count, or substring throws.
	 */
	public final static String getHex(String hx) {
		StringBuffer sb = new StringBuffer();
		String hex;
		
		//FF is null
		if (hx.substring(0,2).compareTo("FF") == 0) {
			return new String("null");
		}
		//for nullable values starting with 00
		if (hx.substring(0,2).compareTo("00") == 0) {
			hx = hx.substring(2);
		}
		
		for (int pos = 0; pos < hx.length(); pos += 2) { //remove 40s in between
			hex = hx.substring(pos, pos+2);
			if (hex.compareTo("40") != 0) {
				sb.append(hex);
			}
		}
		
		return sb.toString();
	}
	
	/**
	 * Returns the index of the last non-'0' character, or 0 if none is found after the first; the
	 * two's-complement step keeps everything from that index on and flips what precedes it.
	 */
	private final static int flipRHS(String s) {
		//find position of the last 1 on the right
		int pos = s.length()-1;
		
		while (pos > 0) {
			if (s.charAt(pos) != '0')
				break;
			pos--;
		}
		return pos;
	}
	
	/**
	 * High bit set means positive: the bit is cleared and the rest read as hex, so "80000005"
	 * gives 5. Otherwise the digits are a two's complement with the sign bit cleared; padded to
	 * length*8-1 bits, everything before the lowest 1 is flipped to negate, so "7FFFFFFB" ->
	 * ...11011 -> ...00101 = 5, returned as -5.
	 */
	public final static String getKeyInt(String s, int length){
		s = getHex(s);
		if (s.equals("null")) {
			return s;
		}
		
		int value = -1;
		
		if (getHighBit(s) == '1') { //positive number
			char ihC = flipHighHex(s);
			s = ihC + s.substring(1);
			value = Integer.parseInt(s, 16);

		} else {//negative number
		
			//pad with leading zeroes
			value = Integer.parseInt(s, 16);
			s = Integer.toBinaryString(value);
			// Leading zeros are real bits that turn into ones when negated: with length 4 a stored
			// 1 pads to 31 bits, flips to 31 ones and gives -(2^31-1) rather than -1.
			s = insert_bits(length*8-1, s);
			
			//flip the bits before the last '1' found
			int trailPos = flipRHS(s);
			s = flipBits(s.substring(0, trailPos))+ s.substring(trailPos);
			
			//convert to decimal
			value = -Integer.parseInt(s, 2);
		}

		return String.valueOf(value);
	}
	


	/**
	 * The positive path uses the getHex result as getKeyInt does; the negative path reads bs
	 * instead, subtracts 1 and flips every bit, so "007FFFFFFB" -> 0x7FFFFFFA -> flipped 31 bits =
	 * 101 = 5, returned as -5.
	 */
	public final static String getInt(String s) {
		int value = -1;
		// Taken before getHex, so it keeps any "40" bytes and always drops two leading characters
		// whether or not they were "00".
		String bs = s.substring(2);
		
		s = getHex(s);
		
		if (s.equals("null")) {
			return s; //FF is null
		}
		
		if (getHighBit(s) == '1') { //positive number
			char ihC = flipHighHex(s);
			s = ihC + s.substring(1);
			value = Integer.parseInt(s, 16);

		} else {//negative number
		
			//two's complement: subtract one and flip all bits
			s = bs;
			value = Integer.parseInt(s, 16);
			s = Integer.toBinaryString(value -1);
			
			//convert to decimal
			value = -Integer.parseInt(flipBits(s), 2);
		}

		return String.valueOf(value);
	} 
	
	
	/**
	 * Same decoding as getKeyInt for values with no null or "00" prefix byte; all-'0' input gives
	 * "0" and all-'F' input is returned as the raw hex string.
	 */
	public final static String getPtaskInt(String s, int length){
		if (isAllZero(s)) {
			return "0";
		} else if (isAllOne(s)) {
			return s;
		}
		
		int value = -1;
		
		if (getHighBit(s) == '1') { //positive number
			char ihC = flipHighHex(s);
			s = ihC + s.substring(1);
			value = Integer.parseInt(s, 16);

		} else {//negative number
		
			//pad with leading zeroes
			value = Integer.parseInt(s, 16);
			s = Integer.toBinaryString(value);
			s = insert_bits(length*8-1, s);
			
			//flip the bits before the last '1' found
			int trailPos = flipRHS(s);
			s = flipBits(s.substring(0, trailPos))+ s.substring(trailPos);
			
			//convert to decimal
			value = -Integer.parseInt(s, 2);
		}

		return String.valueOf(value);
	}
	
	/**
	 * The format is chosen from the length after one "00" byte is stripped: up to 8 hex digits
	 * gets 6 significant digits, otherwise 15, in scientific notation, so 1.0 prints as
	 * "1.00000E0".
	 */
	public final static String getFloat(String s) {
		if(s.startsWith("00"))
			s = s.substring(2);
		DecimalFormat df = new DecimalFormat("0.00000000000000E0");
		
		if (s.length() < 9) {
			df = new DecimalFormat("0.00000E0");
		}
		
		// A second "00" is stripped here, after the format was already chosen.
		if(s.startsWith("00"))
			s = s.substring(2);
		float sValue = CharToFloat(s);
		
		
		// Infinite results come back as the product text CharToFloat just stored; finite ones are
		// formatted.
		if (Math.abs(sValue) > Float.MAX_VALUE)
			return bigFloat;
		else if (Math.abs(sValue) != 0 && Math.abs(sValue) < Float.MIN_VALUE)
			return smallFloat;
		else {  
			return df.format(sValue);
		}
	}
	
	/**
	 * Ptask counterpart of getFloat: no prefix stripping, with the same all-'0' and all-'F'
	 * sentinels as getPtaskInt.
	 */
	public final static String getPtaskFloat(String s) {
		if (isAllZero(s)) {
			return "0";
		} else if (isAllOne(s)) {
			return s;
		}
		
		DecimalFormat df = new DecimalFormat("0.00000000000000E0");
		
		if (s.length() < 9) {
			df = new DecimalFormat("0.00000E0");
		}
		
		float sValue = CharToFloat(s);
		
		if (Math.abs(sValue) > Float.MAX_VALUE)
			return bigFloat;
		else if (Math.abs(sValue) != 0 && Math.abs(sValue) < Float.MIN_VALUE)
			return smallFloat;
		else
			return df.format(sValue);
	}
	
	/**
	 * Skips every leading '-' as well as '0', so callers add the sign back afterwards; an empty or
	 * all-zero string gives "0".
	 */
	private final static String delPreZero(String s) {
		int i = 0;
		
		while (i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '0')) {
			i++;
		}
		
		if (i == s.length()) {
			return "0"; 
		}

		return s.substring(i);
	}
	
	/**
	 * Inserts the decimal point scale digits from the right. When length equals scale every digit
	 * is fractional and any sign comes before the point, as in "-.5"; with scale 0 only the
	 * integer part is returned.
	 */
	private final static String formatDec(String s, int length, int scale) {
		if (length == scale) {
			if (s.charAt(0) == '-')
				return s.charAt(0) + "." + s.substring(1);
			
			return "." + s;
		}
		
		boolean neg = s.charAt(0) == '-';
		if (neg) //take off minus sign
			s = s.substring(1);
		
		// Pads on the left with zeros to length+1 digits before splitting off scale digits. For
		// example, "123" with length 5 and scale 2 becomes "000123", which yields "1.23".
		if (s.length() < length) {
			s = insert_bits(length+1, s);
		}
		
		// delPreZero collapses an all-zero integer part to "0", so "5" with length 5 and scale 2
		// pads to "000005" and gives "0.05".
		String pre = s.substring(0, s.length()-scale);
		pre = delPreZero(pre);
		String post = s.substring(s.length()-scale);
		
		if (scale != 0)
			return (neg ? "-" : "") + pre + "." + post;
		else
			return (neg ? "-" : "") + pre;
	}
	
	/**
	 * After getHex, a first digit of 'F' means positive and anything else means the whole value
	 * was stored complemented. Example: "000FFEDC" -> "0FFEDC" -> complemented "f00123" -> sign
	 * digit dropped, zeros stripped -> "-123", which with length 5 and scale 2 gives "-1.23".
	 */
	public final static String getDecimal(String s, int length, int scale) {
		s = getHex(s);
		if (s.equals("null")){
			return s; //FF is null;
		}
		
		boolean neg = false;
		
		//negative number
		if (s.charAt(0) != 'F') {
			neg = true;
			s = SQLTypes.flipHex(s);
		}
		
		// Drops the sign digit, which for negatives is the complemented 'f'.
		s = s.substring(1);
		s = delPreZero(s);
		if (neg)
			s = "-" + s;
		return formatDec(s, length, scale);
	}

	/**
	 * Same steps as getDecimal.
	 */
	public final static String getKeyDecimal(String s, int length, int scale) { 
		s = getHex(s);
		if (s.equals("null")){
			return s; //FF is null;
		}
		
		boolean neg = false;
		
		//negative number
		if (s.charAt(0) != 'F') {
			neg = true;
			s = SQLTypes.flipHex(s);
		}
		
		s = s.substring(1);
		s = delPreZero(s);
		if (neg)
			s = "-" + s;
		return formatDec(s, length, scale);
	}

	/**
	 * Same as getDecimal for input with no null or prefix byte, using the all-'0' and all-'F'
	 * sentinels instead of getHex.
	 */
	public final static String getPtaskDecimal(String s, int length, int scale) {
		if (isAllZero(s)) {
			return "0";
		} else if (isAllOne(s)) {
			return s;
		}
		
		boolean neg = false;
		
		//negative number
		if (s.charAt(0) != 'F') {
			neg = true;
			s = SQLTypes.flipHex(s);
		}
		
		s = s.substring(1);
		s = delPreZero(s);
		if (neg)
			s = "-" + s;
		return formatDec(s, length, scale);
	}

	/**
	 * Reads characters 0-3, 4-5 and 6-7 as year, month and day joined with '-'; needs at least 8
	 * characters after the optional "00" byte and ignores any beyond.
	 */
	public final static String getDate(String s) {
		if(s.startsWith("00"))
			s = s.substring(2);
		return s.substring(0, 4) + "-" + s.substring(4,6) + "-" + s.substring(6,8);
	}

	/**
	 * As getDate without stripping a "00" byte.
	 */
	public final static String getPtaskDate(String s) {
		return s.substring(0, 4) + "-" + s.substring(4,6) + "-" + s.substring(6,8);
	}

	/**
	 * Splits the first six characters into hour, minute and second joined with ':'.
	 */
	public final static String getTime(String s) {
		if(s.startsWith("00"))
			s = s.substring(2);
		return s.substring(0, 2) + ":" + s.substring(2,4) + ":" + s.substring(4,6);
	}

	public final static String getPtaskTime(String s) {
		return s.substring(0, 2) + ":" + s.substring(2,4) + ":" + s.substring(4,6);
	}

	/**
	 * Joins the getDate and getTime layouts from the first 14 characters; anything after them is
	 * dropped.
	 */
	public final static String getTimestamp(String s) {
		if(s.startsWith("00"))
			s = s.substring(2);
		return s.substring(0, 4) + "-" + s.substring(4,6) + "-" + s.substring(6,8) + " " +
			s.substring(8, 10) + ":" + s.substring(10,12) + ":" + s.substring(12,14);
	}

	public final static String getPtaskTimestamp(String s) {
		return s.substring(0, 4) + "-" + s.substring(4,6) + "-" + s.substring(6,8) + " " +
				s.substring(8, 10) + ":" + s.substring(10,12) + ":" + s.substring(12,14);
	}
	
	/**
	 * Only IOException is caught, and it turns into "" after logging; a NumberFormatException from
	 * a non-hex digit propagates to the caller.
	 */
	public final static String getChar(String s) {
		final String methodName = "public static final String getChar(String s)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(SQLTypes.className, methodName, "Given a EBCDIC string, returns the ASCII value.");
		}
		try {
			if(s.startsWith("FF")) //null value
				return new String("null");
			
			if(s.startsWith("00"))
				s = s.substring(2);
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.entryLogTrace(SQLTypes.className, methodName, "Given a EBCDIC string, returns the ASCII value successfully.");
			}
			return Ebc2ascii(s);
		} catch (IOException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exitLogTrace(SQLTypes.className, methodName, "DVNDASQLTypes::getChar Error");
			}
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, SQLTypes.className, methodName, ex.getMessage());
			}
		}
		
		return new String("");
	}
	
	/**
	 * As getChar, but the whole input is translated with no null or prefix check.
	 */
	public final static String getPtaskChar(String s) {
		final String methodName = "public static final String getPtaskChar(String s)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
			InputConst.entryLogTrace(SQLTypes.className, methodName, "Given a EBCDIC string, returns the ASCII value for the values.");
		}
		try {	
			return Ebc2ascii(s);
		} catch (IOException ex) {
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exitLogTrace(SQLTypes.className, methodName, "DVNDASQLTypes::getPtaskChar Error");
			}
			if (InputConst.isLogEnabled() || InputConst.isTraceEnabled()) {
				InputConst.exceptionLogTrace(ex, SQLTypes.className, methodName, ex.getMessage());
			}
		}
		
		return new String("");
	}
    
	/**
	 * Translates a hex-encoded EBCDIC (Cp500) string to text.
	 * Bytes that do not decode to a letter, digit, whitespace or underscore
	 * are kept as their input hex digits.
	 */
	private final static String Ebc2ascii(String hex) throws IOException{    
		int bufsize = hex.length()/2;
		StringBuffer result = new StringBuffer(bufsize);
		// An odd trailing digit is ignored because each step needs two digits.
		for (int pos=0;pos<hex.length()-1;pos+=2)
		{
			//get the next byte
			String tmp = hex.substring(pos,pos+2);
			
			//EBCDIC
			ByteArrayOutputStream out = new ByteArrayOutputStream(1);
			out.write(Integer.parseInt(tmp,16));
			
			//convert the EBCDIC byte using OutputStream.toString(charSetName)
			try {
				// A fresh one-byte stream per byte lets toString decode exactly that byte with the
				// Cp500 charset.
				String s = out.toString("Cp500");
			    char c = s.charAt(0);
			    // Letters, digits, whitespace and '_' become text and anything else stays as its
			    // two hex digits, e.g. "C1" gives "A" and "40" a space, so the output can mix text
			    // and hex.
			    if (Character.isLetterOrDigit(c) ||
			            Character.isWhitespace(c) || (c == '_'))
			    {
			        result.append(s);
			    }
		        else
		        {
		            result.append(tmp);
		        }
			} catch (UnsupportedEncodingException e) {
				// If the JVM lacks Cp500, each byte becomes "?".
				result.append("?");
			}
			
			//close the output stream.
			out.close();
		}

		return result.toString();
	}
	
    
    /**
     * Parses a Double, accepting a comma as the decimal separator.
     * 
     * @param s the text to parse
     * @return the parsed value, or null if it cannot be parsed
     */
    
    public static Double createDouble(String s){
    	final String methodName = "public static Double createDouble(String s)";
		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
			InputConst.entryLogTrace(className, methodName, "creates double");
		
    	try{
    		// Every comma becomes a period, so "1,5" parses as 1.5 but "1,000.5" turns into
    		// "1.000.5" and yields null; a null s fails inside the try and also yields null.
    		s = s.replace(',', '.');
    		return new Double(s);
    	}
    	catch(Exception e) {
    		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
    			InputConst.exitLogTrace(className, methodName, "fail to createDouble for " + s);
    		if (InputConst.isLogEnabled() || InputConst.isTraceEnabled())
    			InputConst.exceptionLogTrace(e, className, methodName, e.getMessage());
    		return null;
    	}
    }
}
