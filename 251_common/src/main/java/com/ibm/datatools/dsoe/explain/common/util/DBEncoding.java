/*
 * Turns the hex text of stored database column values back into readable strings, with
 * convertHexValue choosing a decoder by column type. Hex text becomes bytes through
 * convertHexToByteArray, and the decoders handle several formats. These are binary integers with
 * an inverted sign bit, hexadecimal floating point with a base-16 exponent biased by 64, packed
 * decimal with a sign nibble, and DECFLOAT in 16- and 34-digit forms; dates and times get
 * separators inserted, and character data is decoded with a Java charset looked up from the CCSID.
 * Most formats keep the sign in the top bit or nibble and store negatives in complemented form, so
 * decoders first invert bytes or hex digits and note the sign. invertBytes and toDecodeInt change
 * the array they are given, so the byte-array decoders may overwrite their input. The static
 * bigFloat and smallFloat strings are written by CharToFloat and read by getFloat or getPtaskFloat
 * right after that call, so the two calls must run as a pair.
 */
package com.ibm.datatools.dsoe.explain.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

/**
 * Only static members; nothing is kept per instance, and the two float strings below are shared by
 * every caller.
 */
public class DBEncoding {
	
	/**
	 * Class name passed as the source to each EPLogTracer trace call.
	 */
	private static final String className = DBEncoding.class.getName();

	// Textual forms of the last values found beyond the float range
	private static String bigFloat = new String();
	/**
	 * Counterpart of bigFloat, written by CharToFloat's branch for powers below Float.MIN_VALUE;
	 * it keeps its text until the next write.
	 */
	private static String smallFloat = new String();
    
    /**
     * Complements a bit string character by character: each '0' becomes '1' and any other
     * character becomes '0', e.g. "0110" gives "1001".
     */
    private static final String flipBits(String b)
    {
        char[] bs = b.toCharArray();
        
        for(int i=0; i<bs.length; i++)
        {
            if(bs[i]=='0')
                bs[i] = '1';
            else
                bs[i] = '0';
        }
        return new String(bs);
    }
    
    /**
     * True when every character is '0'; an empty string also passes.
     */
    private static final boolean isAllZero(String hex){
    	char[] ch = hex.toCharArray();
        for(int i=0; i<ch.length; i++){
            if(ch[i]!='0')
                return false;
        }
        return true;
    	
    }
    
    /**
     * Tests hex for all-ones bits, checking only uppercase 'F', so "ff" returns false.
     */
    private static final boolean isAllOne(String hex){
    	char[] ch = hex.toCharArray();
        for(int i=0; i<ch.length; i++){
            if(ch[i]!='F')
                return false;
        }
        return true;
    	
    }

    // Pads the bit string with 0s on its left until it reaches the given length
    private static final String insert_bits(int length, String bstring)
    {
        StringBuffer newB = new StringBuffer(bstring);
        // Inserts at index 0 once per missing position; an input already as long as length is
        // returned unchanged, never truncated. Example: length 4 and "101" give "0101".
        for(int i = bstring.length(); i<length; i++)
        { newB.insert(0, "0"); }
        return newB.toString();
    }

    /**
     * Complements one hex digit. Padding to 4 bits first makes leading zero bits flip too, e.g.
     * "3" is 0011, flips to 1100 and returns "c"; without padding "3" would flip "11" to 0. Output
     * is lowercase.
     */
    private static final String flipAHex(String hex)
    {
        int val = Integer.parseInt(hex, 16);
        String b = Integer.toBinaryString(val);
        b = flipBits(insert_bits(4,b));
        val = Integer.parseInt(b, 2);
        return Integer.toHexString(val);

    }


    /**
     * Complements every digit, e.g. "A5" gives "5a". The output is lowercase, which
     * Integer.parseInt still reads but case-sensitive checks such as isAllOne do not.
     */
    private static final String flipHex(String h)
    {
        StringBuffer sb = new StringBuffer();
        for (int i=0; i<h.length(); i++)
        {
            String s = h.substring(i, i+1);
            sb.append(flipAHex(s));
        }
        return sb.toString();

    }

    /**
     * Toggles only the top bit of the first hex digit and returns that digit in lowercase, e.g.
     * '8' gives '0' and '3' gives 'b'; callers splice it back in front of the rest of the string.
     */
    private static final char flipHighHex(String hx)
    {
        int highVal = Integer.parseInt(hx.substring(0,1), 16);
        String hxB = Integer.toBinaryString(highVal);
        hxB = insert_bits(4,hxB);
        if(hxB.charAt(0) == '0')
            hxB = "1" + hxB.substring(1);
        else
            hxB = "0" + hxB.substring(1);
        highVal = Integer.parseInt(hxB, 2);
        return Integer.toHexString(highVal).charAt(0);
    }

    /**
     * Pads s on the right with h until it is length characters long, e.g. "12", "0", 4 gives
     * "1200"; with a one-character h the length is exact, and an s already long enough is left as
     * is.
     */
    private static final String appendHex(String s, String h, int length)
    {
        StringBuffer sb = new StringBuffer(s);
        int num = length - s.length();

        for (int i = 0 ; i < num; i++)
        {
            sb.append(h);
        }
        return sb.toString();
    }

    /**
     * Decodes hex floating point: once the sign is removed, bits 1-7 of the first byte are an
     * exponent biased by 64 and the remaining digits are a base-16 fraction, so the magnitude is
     * fraction times 16^(exponent-64). Example: "C1100000" has its top bit set (positive),
     * clearing it gives "41100000", the exponent bits are 65, the fraction is 1/16, and the result
     * is 16^1 * 1/16 = 1.0. When the power of 16 overflows a float, a text form is also stored in
     * bigFloat.
     */
    private static final float CharToFloat(String s)
    {
        double the_expL = 0;
        double split = 0;
        float rhs = 0;
        float num = 0;
        int byteSize = 16; // number of hex digits: 16 for 64 bits, 8 for 32 bits
        int the_exp = 8 ;
        float preA = 8;
        boolean neg = false;
        // Up to 8 digits is taken as the short form and padded to 8; anything longer is taken as
        // the 16-digit form.
        if (s.length() < 9)
            byteSize = 8;

        // Exact matches only; these two return 0 before any digit is parsed.
        if(s.compareTo("8000000000000000") == 0 || s.compareTo("80000000") == 0)
        {

            return 0;
        }
        else
        {
            //Determine the sign value (+/-)
            if ( Integer.parseInt(s.substring(0,1), 16) < 8 ) { neg = true; s = appendHex(s, "F", byteSize); s = flipHex(s);}
            else{s = appendHex(s, "0", byteSize);}


            //Adjust 0 and 1s at MSB (only first)
            char hx = flipHighHex(s);
            // Negative input was padded with F digits and complemented, and positive input padded
            // with 0 digits. In both cases the first digit's top bit is now 1, so toggling it
            // leaves a sign-free byte (e.g. "C..." becomes "4..."), and the sign lives on only in
            // neg.
            s = hx+s.substring(1);

            //Convert the first 2 hex digits to bits
            String bstring = new String();
            // Builds the 8 bits of the first byte; each digit is padded to 4 bits so bit positions
            // line up, e.g. digits 4 and 1 give "01000001".
            StringBuffer sb = new StringBuffer();
            for(int i = 0; i<2; i++)
            {
                int t = Integer.parseInt(s.substring(i,i+1), 16);
                bstring = Integer.toBinaryString(t);
                sb.append(insert_bits(4, bstring));
            }
            bstring = sb.toString();

            //Get the sign bit
            bstring.charAt(0);

            //Get the exponent bits 1-7; the actual exponent is this value reduced by 64
            String exp = bstring.substring(1,8);

            // Seven exponent bits give 0 to 127; with the bias of 64 the powers of 16 run from -64
            // to 63.
            the_exp = Integer.parseInt(exp, 2);

            //Transform the fraction digits to the mantissa decimal format -> 1/16^1*a + 1/16^2*b + 1/16^3*c + 1/16^4*d +...
            long a = Integer.parseInt(s.substring(2,3), 16);
            long b = Integer.parseInt(s.substring(3,4), 16);
            long c = Integer.parseInt(s.substring(4,5), 16);
            long d = Integer.parseInt(s.substring(5,6), 16);
            long e = Integer.parseInt(s.substring(6,7), 16);
            long f = Integer.parseInt(s.substring(7,8), 16);

            // A 16-digit value carries 14 fraction digits, an 8-digit one only the 6 digits a to
            // f.
            if (byteSize == 16)
            {
                float g = Integer.parseInt(s.substring(8,9), 16);
                float h = Integer.parseInt(s.substring(9,10), 16);
                float i = Integer.parseInt(s.substring(10,11), 16);
                float j = Integer.parseInt(s.substring(11,12), 16);
                float k = Integer.parseInt(s.substring(12,13), 16);
                float l = Integer.parseInt(s.substring(13,14), 16);
                float m = Integer.parseInt(s.substring(14,15), 16);
                float n = Integer.parseInt(s.substring(15,16), 16);
                // Fraction digit k is weighted by 1/16^k; the sum is formed in float arithmetic,
                // so digits beyond float precision are rounded away.
                rhs = (a/(float)16 + b/(float)256 + c/(float)4096 + d/(float)65536 + e/(float)1048576 + f/(float)16777216 + g/(float)268435456 + h/(float)4294967296d + i/(float)68719476736d + j/(float)1099511627776d + k/(float)17592186044416d + l/(float)281474976710656d + m/(float)4503599627370496d + n/(float)72057594037927904d);
            }else{
                rhs = (a/(float)16 + b/(float)256 + c/(float)4096 + d/(float)65536 + e/(float)1048576 + f/(float)16777216);
            }

            //Apply the formula to obtain an approximation: mantissa*16^(exp-64)
            preA = (float)Math.pow(16,the_exp-64);

            //magnitude without the sign
            num = preA*rhs;

            // A power of 16 beyond the float range casts to infinity, which happens once
            // exponent-64 reaches 32 (16^32 = 2^128); preA is then infinite and getFloat returns
            // the text built here.
            if(preA > Float.MAX_VALUE )
            {
                // Searches for the number of equal factors, split, whose exponents each give a
                // float in range, starting at four. Example: exponent 127 gives 63/4 = 15.75 on
                // the first pass, 16^15.75 = 2^63 fits, so split stays 4.
                float preA_L1 = (float)Math.pow(16,the_exp-64);
                split= 3;
                the_expL = -1;
                while(preA_L1 > Float.MAX_VALUE){
                    split = split + 1;
                    the_expL = (the_exp - 64.0) / split;
                    preA_L1 = (float)Math.pow(16,the_expL);
                }

                //Build the resulting string
                StringBuffer bigResult = new StringBuffer();
                if (neg)
                {
                    bigResult.append("-");
                }
                bigResult.append(rhs+" * (");
                // split-1 factors with a trailing * plus one closing factor make split factors in
                // all, e.g. "0.5 * (16^15.75*16^15.75*16^15.75*16^15.75)" for split 4, with a
                // leading - for negative input.
                for(int i = 0; i < split-1;i++)
                {
                    bigResult.append("16^"+the_expL+"*");
                }
                bigResult.append("16^"+the_expL+")");
                // Stored, not returned: the float result stays infinite and callers fetch this
                // text from bigFloat.
                bigFloat = bigResult.toString();

            }
            else if (preA != 0 && preA < Float.MIN_VALUE)
            {
                float preA_L1 = (float)Math.pow(16,the_exp-64);
                split= 3;
                the_expL = -1;
                while(preA_L1 < Float.MIN_VALUE){
                    split = split + 1;
                    the_expL = (the_exp - 64.0) / split;
                    preA_L1 = (float)Math.pow(16,the_expL);
                }

                //Build the resulting string
                StringBuffer smallResult = new StringBuffer();
                if (neg)
                {
                    smallResult.append("-");
                }
                smallResult.append(rhs+" * (");
                for(int i = 0; i < split-1;i++)
                {
                    smallResult.append("16^"+the_expL+"*");
                }
                smallResult.append("16^"+the_expL+")");
                smallFloat = smallResult.toString();

            }

            // The magnitude was computed from sign-free digits, so the sign recorded at the start
            // is applied last.
            if (neg)
                return -num;
            else
                return num;
        }
    }

    /**
     * Returns '0' or '1', the top bit of the first hex digit; the 4-bit padding keeps digits below
     * 8 from losing that leading 0, e.g. "3" gives '0' and "8" gives '1'.
     */
    private static final char getHighBit(String hx) {
        int highVal = Integer.parseInt(hx.substring(0, 1), 16);
        String hxB = Integer.toBinaryString(highVal);
        hxB = insert_bits(4, hxB);
        return hxB.charAt(0);
    }

    // Returns the position of the rightmost 1 bit
    private static final int flipRHS(String s)
    {
        int pos = s.length()-1;

        // The scan stops at index 0, so a string of all zeros returns 0 instead of running off the
        // front.
        while (pos > 0 && s.charAt(pos) == '0')
            pos--;

        return pos;
    }

    /**
     * Decodes a signed binary integer whose sign bit is stored inverted: a set top bit means
     * non-negative and is cleared before parsing, e.g. SMALLINT "8005" becomes "0005" and yields
     * 5. length is the byte count and sets the bit width for the negative branch; parsing uses
     * Integer.parseInt, which bounds the input to four bytes.
     */
    private static final String getKeyInt(String s, int length)
    {
    	
        int value = -1;

        if (getHighBit(s) == '1'){
            char ihC = flipHighHex(s);
            s = ihC+s.substring(1);
            value = Integer.parseInt(s, 16);
        }
        else{
            value = Integer.parseInt(s, 16);

            //Transform back to binary and get the right bits (last bit moved to the beginning)
            s = Integer.toBinaryString((int)value);

            // Negative case: value holds the low length*8-1 bits of a two's complement number.
            // Padding to that width, keeping the bits from the rightmost 1 onward and flipping
            // those to its left negates it. Example, length 2 and "7FFB": 32763 is
            // 111111111111011, the rightmost 1 is the last bit, flipping the rest gives
            // 000000000000101 = 5, so the result is -5.
            s = insert_bits(length*8-1,s);

            //Correct the bits from right to left
            int trailPos = flipRHS(s);

            //Flip all the bits to the left until the trailPos
            value = -Integer.parseInt(flipBits(s.substring(0,trailPos))+s.substring(trailPos),2);
        }

        return String.valueOf(value);
    	
    }
    
    /**
     * Same as getKeyInt for non-negative values, but the literal "null" passes through and the
     * negative branch works only on the digits after the first byte. Negative example: "7FFB"
     * keeps "FB" = 251, subtracts 1 to get 250 = 11111010, flips it to 00000101 = 5 and returns
     * -5.
     */
    private static final String getInt(String s)
    {
    	
        int value = -1;
        
        String bs = s.substring(2);
        if (s.equals("null"))
        	return s;

        if (getHighBit(s) == '1'){
            char ihC = flipHighHex(s);
            s = ihC+s.substring(1);
            
            
            value = Integer.parseInt(s, 16);
        }
        else{
        	s = bs;
            value = Integer.parseInt(s, 16) - 1;
            s = Integer.toBinaryString(value);
            value = -Integer.parseInt(flipBits(s),2);
        }
        
        return String.valueOf(value);

    }

	/**
	 * Same decoding as getKeyInt, with two fixed cases first: all-zero hex gives "0" and all-'F'
	 * hex is returned as the hex text itself.
	 */
	private static final String getPtaskInt(String s, int length) {
		if (isAllZero(s)) {
			return "0";
		}
		if (isAllOne(s)) {
			return s;
		}
		int value = -1;
		if (getHighBit(s) == '1') {
			char ihC = flipHighHex(s);
			s = ihC + s.substring(1);
			value = Integer.parseInt(s, 16);
		} else {
			value = Integer.parseInt(s, 16);
			// Transform back to binary and get the right bits (last bit moved to
			// the beginning)
			s = Integer.toBinaryString((int) value);
			s = insert_bits(length * 8 - 1, s);
			// Correct the bits from right to left
			int trailPos = flipRHS(s);
			// Flip all the bits to the left until the trailPos
			value = -Integer.parseInt(
					flipBits(s.substring(0, trailPos)) + s.substring(trailPos),
					2);

		}
		return String.valueOf(value);

	}
    
    /**
     * Formats CharToFloat's result in scientific notation: a value longer than 8 digits keeps 14
     * fraction digits, e.g. 1.0 as "1.00000000000000E0"; a short one keeps 5, as "1.00000E0".
     */
    private static final String getFloat(String s)
    {
        //In case the front is trimmed, truncated, modified.
        if(s.startsWith("00"))
        {
            s = s.substring(2);
        }
        DecimalFormat df = new DecimalFormat("0.00000000000000E0");
        if(s.length() < 9)
        {
            df = new DecimalFormat("0.00000E0");
        }
        // A second leading "00" is removed only after the pattern was picked, so the pattern
        // follows the length after one strip.
        if(s.startsWith("00"))
        {
            s = s.substring(2);
        }
        float sValue = CharToFloat(s);
        // An infinite result means CharToFloat has just filled bigFloat, so that text is returned;
        // this relies on no other CharToFloat call running in between.
        if (Math.abs(sValue) > Float.MAX_VALUE)
            return bigFloat;
        else if (Math.abs(sValue) != 0 && Math.abs(sValue) < Float.MIN_VALUE)
            return smallFloat;
        else
        {
            return df.format(sValue);
        }
    }

	/**
	 * Same as getFloat without the "00" stripping, plus the all-zero ("0") and all-'F' (hex
	 * returned as is) shortcuts.
	 */
	private static final String getPtaskFloat(String s) {
		if (isAllZero(s)) {
			return "0";
		}
		if (isAllOne(s)) {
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
		else {
			return df.format(sValue);
		}
	}
    
    /**
     * Skips every leading '-' and '0', so a sign is removed as well: "-0012" gives "12". Input
     * made only of those characters, or of none, gives "0".
     */
    private static final String delPreZero(String s)
    {
        int i;
        for (i = 0; i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '0'); i++);
        if (i == s.length())
            return "0";
        else
            return s.substring(i);
    }
    
    /**
     * Places a decimal point scale digits from the right for a column of length digits. When
     * length equals scale every digit is fraction: "234" gives ".234" and "-234" gives "-.234".
     * Otherwise "12345" with length 5 and scale 2 splits into "123" and "45" and returns "123.45";
     * scale 0 returns the integer part only.
     */
    private static final String formatDec(String s, int length,	int scale)
    {
        String pre;
        String post;
        // s=0.234 (scale > s.length())
        if (length == scale)
        {
            if (s.charAt(0) == '-')
                return s.charAt(0)+"."+s.substring(1);
            else
                return "."+s;
        }
        else
        {
            if (s.charAt(0) == '-')
                s = s.substring(1);
            pre = s.substring(0, s.length()-scale);
            post = s.substring(s.length()-scale);
            s = pre+post;
            if (s.length() < length)
                s = appendHex(s, "0", length+1);
            pre = s.substring(0, s.length()-scale);
            // An integer part of only zeros becomes "0", so "00045" with length 5 and scale 2
            // returns "0.45".
            pre = delPreZero(pre);
            post = s.substring(s.length()-scale);
            if (scale != 0)
                return pre+"."+post;
            else
                return pre;
        }
    }

    /**
     * Decodes packed decimal hex whose first digit is the sign: uppercase 'F' means positive, and
     * any other first digit marks a negative value stored complemented, so every digit is flipped
     * first. Example: "0EDCBA" flips to "f12345", loses its sign digit and becomes "-12345" before
     * formatDec places the point. The literal "null" passes through.
     */
    private static final String getDecimal(String s, int length, int scale)
    {
        boolean neg = false;
        
        if (s.equals("null"))
        	return s;

        if (s.charAt(0) != 'F') //This is 1111 in Hex
        {
            neg = true; // negative values are stored inverted
            s = flipHex(s);
        }

        s = s.substring(1); // drop the sign nibble
        s = delPreZero(s); // strip leading zeros
        if (neg)
        {
            s = "-"+s;
        }
        return formatDec(s, length, scale);
    }
    
    
    /**
     * Same steps as getDecimal.
     */
    private static final String getKeyDecimal(String s, int length, int scale)
    {
        boolean neg = false;
        
        if (s.equals("null"))
        	return s;

        if (s.charAt(0) != 'F') //This is 1111 in Hex
        {
            neg = true; // negative values are stored inverted
            s = flipHex(s);
        }

        s = s.substring(1); // drop the sign nibble
        s = delPreZero(s); // strip leading zeros
        if (neg)
        {
            s = "-"+s;
        }
        return formatDec(s, length, scale);
    }

	/**
	 * getDecimal's steps without the "null" check, after the all-zero ("0") and all-'F' (hex
	 * returned as is) shortcuts.
	 */
	private static final String getPtaskDecimal(String s, int length, int scale) {
		if (isAllZero(s)) {
			return "0";
		}
		if (isAllOne(s)) {
			return s;
		}

		boolean neg = false;

		if (s.charAt(0) != 'F') // This is 1111 in Hex
		{
			neg = true; // negative values are stored inverted
			s = flipHex(s);
		}

		s = s.substring(1); // drop the sign nibble
		s = delPreZero(s); // strip leading zeros
		if (neg) {
			s = "-" + s;
		}
		return formatDec(s, length, scale);
	}
    
    /**
     * Expects digits in year, month, day order (4, 2 and 2 digits) and inserts dashes; characters
     * after the eighth are dropped.
     */
    private static final String getDate(String s)
    {
        return s.substring(0,4)+"-"+s.substring(4,6)+"-"+s.substring(6,8);
    }
    
    /**
     * Same layout as getDate.
     */
    private static final String getPtaskDate(String s)
    {
        return s.substring(0,4)+"-"+s.substring(4,6)+"-"+s.substring(6,8);
    }

    /**
     * Reads two digits each for hour, minute and second and joins them with colons; anything after
     * six characters is ignored.
     */
    private static final String getTime(String s)
    {
        return s.substring(0,2)+":"+s.substring(2,4)+":"+s.substring(4,6);
    }
    
    /**
     * Same layout as getTime.
     */
    private static final String getPtaskTime(String s)
    {
        return s.substring(0,2)+":"+s.substring(2,4)+":"+s.substring(4,6);
    }

    /**
     * The first 14 digits are laid out as date and time in the getDate and getTime forms; any
     * digits past 14 are kept whole as the fraction after a '.'.
     */
    private static final String getTimestamp(String s)
    {
        if (s.length() > 14)
            return s.substring(0,4)+"-"+s.substring(4,6)+"-"+s.substring(6,8)+" "
                    +s.substring(8,10)+":"+s.substring(10,12)+":"+s.substring(12,14)+"."+s.substring(14);
        else
            return s.substring(0,4)+"-"+s.substring(4,6)+"-"+s.substring(6,8)+" "
                    +s.substring(8,10)+":"+s.substring(10,12)+":"+s.substring(12,14);
    }

    /**
     * Like getTimestamp, but it always stops after 14 digits and drops any fraction.
     */
    private static final String getPtaskTimestamp(String s)
    {
        return s.substring(0,4)+"-"+s.substring(4,6)+"-"+s.substring(6,8)+" "
                    +s.substring(8,10)+":"+s.substring(10,12)+":"+s.substring(12,14);
    }

    
    /**
     * Decodes character hex with the Java charset mapped from ccsid. Text starting with "FF"
     * returns the literal "null" (lowercase, unlike the "NULL" of convertHexValue). Any exception,
     * such as a non-hex digit or a charset the runtime lacks, is traced and gives an empty string.
     */
    public static final String getChar(String s, int ccsid)
    {
    	String methodName = "getChar(String s)";
        try {
            if(s.startsWith("FF"))
                return new String("null");

            // Decodes all bytes together, so a multi-byte charset can join bytes into one
            // character here, unlike HEX2ascii.
            String rv = new String( convertHexToByteArray(s), getCanonicalName(ccsid));
            // When the decoded text contains this marker sequence, the value is decoded again one
            // byte at a time. There, control characters and characters that fail the round trip
            // are shown as 0x plus their hex pair.
            if (rv.contains("?0\ufffd7")) {
                rv = HEX2ascii(s, ccsid);
            }         

            return rv;
        } catch (Exception ex) {
            if( EPLogTracer.isTraceEnabled() )
            	EPLogTracer.exceptionTraceOnly(ex, className, methodName, "");
            
            return new String("");
        }
    }
    
    /**
     * Always decodes byte by byte; an I/O error from HEX2ascii is traced and gives an empty
     * string.
     */
    private static final String getPtaskChar(String s, int ccsid) {
    	String methodName = "getPtaskChar(String s)";
        try {
        	return HEX2ascii(s, ccsid);
        } catch (IOException ex) {
        	if( EPLogTracer.isTraceEnabled() )
            	EPLogTracer.exceptionTraceOnly(ex, className, methodName, "");
            return new String("");
        }
    }
    
    /**
     * Decodes each two-digit pair as a single byte on its own, so multi-byte characters are never
     * joined. Unknown CCSIDs fall back to ASCII; with it, "410A" gives "A0x0A" because 0A is a
     * control character. A trailing odd digit is skipped by the loop bound.
     */
    private static final String HEX2ascii(String n, int CCSID) throws IOException
    {
        int bufsize = n.length()/2;  // two characters per byte in hex string

        StringBuffer result = new StringBuffer(bufsize);
        String tmp;
        String canonicalName = getCanonicalName(CCSID);

        for (int pos = 0; pos < n.length()-1; pos += 2)
        {
            tmp = n.substring(pos, pos+2);
            // A one-byte stream lets ByteArrayOutputStream.toString decode that single byte with
            // the named charset.
            ByteArrayOutputStream b = new ByteArrayOutputStream(1);
            b.write(Integer.parseInt(tmp, 16));
            try{
                String s = b.toString(canonicalName);
                char c = s.charAt(0);
                // The pair is written as it appears in the input, so lowercase input gives
                // lowercase hex after 0x.
                if(Character.isISOControl(c))
                    result.append("0x" + tmp);
                else{
                    // The round trip encodes and decodes as UTF-8. A character that does not come
                    // back equal is shown as 0xHH.
                    String str = new String(s.getBytes("UTF-8"),"UTF-8");        		
                    if(s.equals(str))
                        result.append(s);
                    else
                        result.append("0x" + tmp);
                }
            }catch (UnsupportedEncodingException e) {
                // A charset the runtime does not support throws on every byte, so the whole value
                // comes out in 0xHH form.
                result.append("0x" + tmp);
            }
            b.close();
        }
        return result.toString();
    }
    
    /**
     * Accepts a comma as the decimal separator by turning every ',' into '.', e.g. "1,5" gives
     * 1.5; text that still fails to parse is traced and gives null.
     */
    private static Double createDouble(String s) {
    	String methodName = "createDouble(String s)";
    	try {
    		s = s.replace(',', '.');
    		return new Double(s);
    	}catch(Exception e) {
    		if( EPLogTracer.isTraceEnabled() )
            	EPLogTracer.exceptionTraceOnly(e, className, methodName, "");
    		return null;
    	}
    }
    
    /**
     * Convert the HEX(col) to a readable string based on the type of the column.
     * 
     * @param hex  HEX of the column
     * @param colType  type of the column, e.g., INTEGER, BIGINT
     * @param ccsid  CCSID of the column. 
     * @param colLen  length of the column
     * @param colScale - Scale of the column if the colType is DECIMAL; otherwise, the value is meaningless
     * @param bitData  if the column is of FOR BITDATA
     * @param nullable true if the column is nullable; otherwise, false
     * @return the converted string.
     */
    public static String convertHexValue(String hex, String colType, int ccsid, int colLen, 
    		int colScale, boolean bitData, boolean nullable)
    {
    	// Used only as the method label in trace output.
    	String methodName = "convertHexValue(String hex, String colType, int colLen, int colScale, boolean bitData)";

		try {
			// A null hex gives an empty string, and text that is blank after trimming gives that
			// empty text.
			if(hex == null)
				return "";
			hex = hex.trim();
			if (hex.equals(""))
				return hex;
			// For a nullable column the first byte is the null indicator: FF in either case means
			// SQL null, returned as "NULL". Hex shorter than two characters makes substring throw,
			// and the catch below returns it.
			if (hex.substring(0, 2).equalsIgnoreCase("FF") && nullable) { // The null symbol
				return new String("NULL");
			}

			// Otherwise the indicator byte is dropped so decoders see only the value bytes;
			// non-nullable values carry no indicator and are used whole.
			if (nullable)
				hex = hex.substring(2);	// Remove the null indicator byte
			
			if (hex.equals(""))
				return hex;

			String s = new String();
			
			// Types are matched by exact, case-sensitive name, and a type not listed leaves s
			// empty, so an empty string is returned. INTEGER and SMALLINT use the string decoder
			// getKeyInt with colLen as the byte count.
			if (colType.equals("INTEGER") || colType.equals("SMALLINT")) {
				s = getKeyInt(hex, colLen);
			} else if (colType.equals("BIGINT")) {
				s = decodeBigInt(hex, colLen);
			} else if (colType.equals("FLOAT")) {
				s = decodeFloat(hex);
			} else if (colType.equals("CHAR") || colType.equals("VARCHAR") || colType.equals("LONGVAR")) {
				
				// FOR BIT DATA values are returned as the hex itself.
				if(bitData)
					s = hex;
				else{
					s = getChar(hex, ccsid);
				}
					
			} else if (colType.equals("DECIMAL")) {
				s = decodeDecimal(hex, colLen, colScale);
			} else if (colType.equals("DECFLOAT")) {
				// colLen 8 selects the 16-digit DECFLOAT decoder; any other length selects the
				// 34-digit one.
				s = decodeDECFLOAT(hex, colLen);
			} else if (colType.equals("DATE")) {
				s = getDate(hex);
			} else if (colType.equals("TIME")) {
				s = getTime(hex);
			}  else if (colType.equals("TIMESTMP")) {
				s = getTimestamp(hex);				
			} 
			
			return s;
		} catch(Exception ex) {
			if( EPLogTracer.isTraceEnabled() )
				EPLogTracer.exceptionTraceOnly(ex, className, methodName, 
						"hex="+hex+"\ncolType="+colType+"\nccsid="+ccsid+"\ncolLen="+colLen+"\ncolScale="
						+colScale+"\nbitData="+bitData+"\nnullable="+nullable);
			// On any failure, such as too few digits for the type, the hex is returned as it
			// stood: trimmed, and without the indicator byte if that step was reached.
			return hex;
		}
    }
    
    /**
     * Convert HEX(COLGROUPCOLNO) to int[].
     * <p>
     * e.g., 0000 000A 0014 ... to { 0, 10, 20 }
     */
    public static int[] convertColGroupColNo(String colGroupColNo) throws NumberFormatException{
		String methodName = "convertColGroupColNo(String colGroupColNo)";
		if( EPLogTracer.isTraceEnabled() )
			EPLogTracer.entryTraceOnly(className, methodName, "Starts to convert HEX(COLGROUPCOLNO) to int[]. HEX(COLGROUPCOLNO): "+colGroupColNo);
		
		// One int per 4 hex digits (two bytes), each read as an unsigned 16-bit number. If the
		// length is not a multiple of four, the final substring runs past the end and throws.
		int[] retValue = new int[colGroupColNo.length()/4];
		
		int pos = 0;
		int idx = 0;
		while(pos < colGroupColNo.length()) {
			retValue[idx] = Integer.parseInt(colGroupColNo.substring(pos, pos+4), 16);
			pos += 4;
			idx++;
		}
		
		// Text for the exit trace only; each value gets a "; " prefix, e.g. "; 0; 10; 20".
		String result = "";
		for(int i = 0; i < retValue.length; ++i)
			result = result + "; " + retValue[i];
		
		if( EPLogTracer.isTraceEnabled() )
			EPLogTracer.exitTraceOnly(className, methodName, "Succeeds to convert HEX(COLGROUPCOLNO) to int[]. int[]): "+result);
		
		return retValue;
	}
    
    /**
     * Maps a CCSID to a Java charset name; some CCSIDs share a name (1252 and 5348 both give
     * Cp1252). Whether the runtime supports the name only shows when decoding.
     */
    private static String getCanonicalName(int  CCSID) {
        String name = null;

        switch (CCSID) {
            case 37:
                name = "Cp037"; // CANADA, CP285
                break;
            case 273:
                name = "Cp273"; // AUSTRIA
                break;
            case 277:
                name = "Cp277"; // DENMARK, NORWAY CP837, CP1142
                break;
            case 278:
                name = "Cp278"; // FINLAND CP1143, CP837
                break;
            case 280:
                name = "Cp280"; // ITALY
                break;
            case 284:
                name = "Cp284"; // SPAIN
                break;
            case 285:
                name = "Cp285"; // UNITED KINGDOM CP837, CP1146
                break;
            case 297:
                name = "Cp297"; // FRANCE
                break;
            case 420:
                name = "Cp420"; // UNITED ARABIC REPUBLIC 
                break;
            case 424:
                name = "Cp424"; // store 8 bits + ISO Hebrew 8859/8 character set
                break;
            case 437:
                name = "Cp437"; // store 8-bit + PC code page 437
                break;
            case 500:
                name = "Cp500"; // UNITED STATES/CANADA, CP037
                break;
            case 813:
                name = "ISO8859_7";     // graphic character set 0 & 13 for code page 28597
                break;
            case 819:
                name = "ISO8859_1";     // graphic character set cp28591
                break;
            case 850:
                name = "Cp850"; // store 8-bit + Presentation Set 850
                break;
            case 852:
                name = "Cp852";  // store 8-bit + character set, International Latin-2 multilingual, EE
                break;
            case 855:
                name = "Cp855"; // store 8-bit + IBM Cyrillic character set 855, Russian
                break;
            case 856:
                name = "Cp856"; //Coded Switched Extended SBCS Cyrillic including Euro Currency Symbol
                break;
            case 857:
                name = "Cp857"; // store 8-bit + ASCII Presentation Set 857
                break;
            case 858:
                name = "Cp858"; // store 8-bit + Presentation Set 850 with Euro 
                break;
            case 862:
                name = "Cp862";// store 8-bit + Hebrew Presentation Set 862
                break;
            case 864:
                name = "Cp864"; // ASCII 1968/1988 Standards, 8-bit Latin/Arabic/Extended
                break;
            case 865:
                name = "Cp865"; // store 8-bit + ASCII Nordic Presentation Set 865
                break;
            case 866:
                name = "Cp866"; // DOS Latin Cyrillic character set, Russian
                break;
            case 868:
                name = "Cp868";  // store 8-bit + character set, Pakistan Urdu
                break;
            case 869:
                name = "Cp869";// On PC/MS-DOS, store 8-bit + character set
                break;
            case 870:
                name = "Cp870";// store 8-bit + ISO-440 Latin-2 multilingual
                break;
            case 871:
                name = "Cp871";//store 8-bit + ISO-293 IE/ICE Gaelic
                break;
            case 875:
                // GREEK
            	name = "Cp875";
                break;
            case 912:
                name = "ISO8859_2";           // ISO 8859/2 Latin-2, eastern Europe
                break;
            case 915:
                name = "ISO8859_5";// ISO 8859/5 Cyrillic character set
                break;
            case 916:
                name = "ISO8859_8";// ISO 8859/8 Hebrew character set
                break;
            case 918:
                name = "Cp918"; //store 8-bit + character set, Urdu, APPC Open Blocked
                break;
            case 920:
                name = "ISO8859_9";           // ISO 8859/9 Ltn 5, substitutes Icelandic set for Turkish
                break;
            case 921:
                name = "Cp921"; //store 8-bit + character set, Latvia, Lithuania
                break;
            case 922:
                name = "Cp922";  //store 8-bit + character set, Estonia
                break;
            case 923:
                name = "Cp923";  // store 8-bit + character set
                break;
            case 930:
                name = "Cp930";  // JAPANESE, mixed with DBCS Extended SBCS character set CP290
                break;
            case 933:
                name = "Cp933";  // KOREA EASTERN EUROPE
                break;
            case 935:
                name = "Cp935";  // CHINESE SIMPLIFIED
                break;
            case 937:
                name = "Cp937";  // CHINESE TRADITIONAL
                break;
            case 939:
                name = "Cp939"; // JAPAN EBCDIC LATIN MIXED, JAPAN EBCDIC added Latin
                break;
            case 942:
                name = "Cp942";  // Japanese Windows (JDCP1) Codepage 932
                break;
            case 943:
                name = "Cp943"; // JAPANESE, SHIFT JIS
                break;
            case 948:
                name = "Cp948";  //  store 8 bit + Traditional Chinese double-byte character set
                break;
            case 949:
                name = "Cp949"; // KOREAN
                break;
            case 950:
                name = "Big5"; // Hong Kong, Taiwan
                break;
            case 954:
                name = "EUC_JP";
                break;
            case 964:
                name  = "Cp964";  // TAIWANESE EUC 
                break;
            case 970:
                name = "Cp970"; // KOREAN (Variant of UHC CCS ID 1363)
                break;
            case 1006:
                name = "Cp1006"; // store 8-bit + x-Arabic EBCDIC 420
                break;
            case 1025:
                name = "Cp1025"; // store 8-bit + EBCDIC-based Latin 2
                break;
            case 1026:
                name = "Cp1026";// store 8 bit + Turkey, Turkish character set, alternative Latin 5
                break;
            case 1089:
                name = "ISO8859_6";
                break;
            case 1097:
                name = "Cp1097";
                break;
            case 1098:
                name = "Cp1098";
                break;
            case 1112:
                name = "Cp1112"; //Baltic Multi-Country Set, ISO 8859/4
                break;
            case 1122:
                name = "Cp1122"; // Estonia, ISO 8859-13 character set
                break;
            case 1123:
                name = "Cp1123";// Ukraine, code page 855 with Ukrainian changes and Euro sign
                break;
            case 1124:
                name = "Cp1124";  //character set, Ukraine ISO-8
                break;
            case 1140:
                name = "Cp1140"; // US/CANADA EURO 
                break;
            case 1141:
                name = "Cp1141"; // GERMANY, AUSTRIA EURO 
                break;
            case 1142:
                name = "Cp1142"; // DENMARK, NORWAY EURO 
                break;
            case 1143:
                name = "Cp1143";// FINLAND EURO 
                break;
            case 1144:
                name = "Cp1144";// ITALY EURO 
                break;
            case 1145:
                name = "Cp1145"; // SPAIN EURO
                break;
            case 1146:
                name = "Cp1146";// UNITED KINGDOM EURO 
                break;
            case 1147:
                name = "Cp1147"; // FRANCE EURO 
                break;
            case 1148:
                name = "Cp1148";
                break;
            case 1149:
                name = "Cp1149";  // store 8 bit + Icelandic EBCDIC
                break;
            case 1208:
                name = "UTF8";
                break;
            case 1252:
                name = "Cp1252";// store 8-bit  Windows Latin
                break;
            case 1363:
                name = "MS949"; // KOREAN JOHAB
                break;
            case 1381:
                name= "Cp1381"; // CHINESE SIMPLIFIED
                break;
            case 1386:
                name = "GBK";          // Windows Simplified Chinese character set
                break;
            case 5050:
                name = "JIS0201";
                break;
            case 5346:
                name = "Cp1250";  // Windows Latin-2, Eastern European for Latin-based langs
                break;
            case 5347:
                name = "Cp1251";  // Windows Cyrillic
                break;
            case 5348:
                name = "Cp1252";// Windows Latin-1
                break;
            case 5349:
                name =  "Cp1253";  // Windows Greek
                break;
            case 5350:
                name = "Cp1254";  // Windows Latin-5, Turkish for Latin-based languages
                break;
            case 5351:
                name = "Cp1255";  // Windows  Hebrew
                break;
            case 5352:
                name = "Cp1256";  // Windows Arabic
                break;
            case 5353:
                name = "Cp1257";  // Windows Baltic
                break;
            case 5354:
                name = "Cp1258";  // Windows Vietnamese
                break;
            case 9030:
                name = "Cp838"; // THAILAND SUPPORTED SCRIPT
                break;
            case 9066:
                name = "Cp874";   // Windows Thailand
                break;
            // Any CCSID not listed falls back to ASCII, so unknown code pages decode as ASCII
            // instead of failing here.
            default:
                name = "ASCII";
        }

        return name;
    }

    /**
     * Keeps the packed bytes for a column of colLen digits and decodes them with scale colScale.
     */
    private static String decodeDecimal(String s, int colLen, int colScale) {
		byte[] bts = convertHexToByteArray(s);
		// colLen digits plus the sign nibble fit in colLen/2+1 bytes: DECIMAL(5,2) takes 3 bytes,
		// six nibbles for the sign and five digits, and an even colLen such as 6 takes 4 bytes
		// with one spare leading digit. Extra trailing bytes are dropped, and fewer bytes make
		// arraycopy throw.
		int arrayLen = colLen / 2 + 1;
		byte[] truncated = new byte[arrayLen];
		System.arraycopy(bts, 0, truncated, 0, arrayLen);
		
		BigDecimal bd = decodeDecimal(truncated, colScale);
		
		// BigDecimal.toString may use exponent notation, e.g. an unscaled 1 with scale 10 prints
		// as 1E-10.
		return bd.toString();
	}
    
    /**
     * Each two-digit pair becomes one byte, read in either case; pairs above 7F wrap to negative
     * bytes in the cast (FF gives -1). An odd trailing digit is ignored, and a non-hex digit
     * throws NumberFormatException.
     */
    public static byte[] convertHexToByteArray(String s) {
		int strLen = s.length();
		int bytesLen = strLen / 2;
		byte[] bytes = new byte[bytesLen];
		for (int i = 0; i < bytesLen; i ++) {
			String tp = s.substring(i*2, i*2 + 2);
			bytes[i] = (byte) Integer.parseInt(tp, 16);
		}
		
		return bytes;
	}

	/**
	 * The first nibble is the sign: F means positive, and any other value marks a negative number
	 * stored complemented, which is inverted in place, changing the caller's array. The remaining
	 * nibbles must all be 0-9 to parse as the unscaled value. Example: F1 23 45 with scale 2 gives
	 * 123.45, and 0E DC BA inverts to F1 23 45 and gives -123.45.
	 */
	public static BigDecimal decodeDecimal(byte[] bytes, int scale) {
		int i = 0;
		// An array of only zero bytes returns 0 with scale 0, whatever scale was passed.
		for (i = 0; i < bytes.length && bytes[i] == 0; i++)
			; // skip leading zero bytes
		if (i == bytes.length)
			return new BigDecimal("0");
		boolean positive = (bytes[0] & 0xF0) == 0xF0;
		if (!positive)
			invertBytes(bytes);

		String s = bytesToString(bytes);
		s = s.substring(1);// hex string without sign position
		if (!positive)
			s = "-" + s;
		return new BigDecimal(new BigInteger(s), scale);
	}
	
	/**
	 * XORs each byte with FF in place and returns the same array, e.g. 0E becomes F1.
	 */
	private static byte[] invertBytes(byte[] bytes) {
		for (int i = 0; i < bytes.length; i++) {
			bytes[i] = (byte) (bytes[i] ^ 0xFF);
		}
		return bytes;
	}

	/**
	 * Two uppercase hex digits per byte, high nibble first, with no separators: {-1, 10} gives
	 * "FF0A".
	 */
	public static String bytesToString(byte[] bytes) {
		char[] chars = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			char[] charsFrombyte = byteToChars(bytes[i], 16);
			chars[i * 2] = charsFrombyte[0];
			chars[i * 2 + 1] = charsFrombyte[1];
		}
		return new String(chars).toUpperCase();
	}

	/**
	 * Splits a byte into high and low nibble and writes each as a digit in radix; the mask keeps
	 * negative bytes from sign-extending. With radix 10, a nibble of 10 or more has no digit, and
	 * Character.forDigit returns the null character.
	 */
	private static char[] byteToChars(byte sourceByte, int radix){
		char[] chars = new char[] { Character.forDigit((sourceByte&0xF0)>>>4,radix),Character.forDigit(sourceByte&0x0F, radix)};
		return chars;
	}

	/**
	 * The result is a Double, so values beyond double precision or range are rounded.
	 */
	private static String decodeDECFLOAT(String hex, int length) {
		byte[] bytes = convertHexToByteArray(hex);
		
		Double value = null;
		
		if (length ==8) {
			value = decodeDECFLOAT16(bytes);
		} else {
			value = decodeDECFLOAT34(bytes);
		}
		
		return value.toString();
	}
	
	/**
	 * Reads a 16-digit decimal float: a sign bit, a zero flag, a 10-bit exponent with a bias of
	 * 398, a leading coefficient digit, five 10-bit groups of three digits each, and a digit shift
	 * in the low 6 bits of the last byte. A first byte of FF or FE (read as -1 and -2) gives NaN,
	 * and FC (-4) gives positive infinity.
	 */
	private static Double decodeDECFLOAT16(byte[] bytes)
	  {
	    byte specialValues = bytes[0];
	    if (specialValues == -1) {
			return new Double(Double.NaN);
		}
	    if (specialValues == -2) {
			return new Double(Double.NaN);
		}
	    if (specialValues == -4) {
			return new Double(Double.POSITIVE_INFINITY);
		}
	    
	    //DecFloat16
	    byte shiftbit; 
	    int coefArrayLen = 9;
	    byte signbyte = bytes[0];
	    // A set top bit means positive: the byte widens to a negative int, so >>> 7 leaves a
	    // nonzero value. Negative values are stored complemented and are inverted in place.
	    boolean bPositive = (signbyte >>> 7) != 0;
	    if (!bPositive)
	    {
	      invertBytes(bytes);
	    }
	    // Bit 0x40 clear after the sign step marks a zero value, which takes the path at the end
	    // of the method.
	    boolean zero = (bytes[0] & 0x40) == 0;
	    byte[] exponentbytes = new byte[2];
	    // The exponent is 10 bits: bits 5-0 of the first byte, then the high nibble of the second.
	    // Its top byte is at most 3, so toDecodeInt reads it as non-negative.
	    exponentbytes[0] = (byte)(bytes[0] >>> 4 & 0x3);
	    exponentbytes[1] = (byte)(bytes[0] << 4 | bytes[1] >>> 4 & 0xF);
	    int exponent = toDecodeInt(exponentbytes);
	 
	    // The low 6 bits of the last byte give shift, the number of digits dropped from the end of
	    // the 16-digit coefficient below.
	    shiftbit = (byte)(bytes[bytes.length - 1] & 0x3F);
	     
	    
	    byte[][] coefficient = new byte[6][2];
	    byte[] expb = new byte[coefArrayLen];
	    // expb[k] holds bytes[k+1], copied only as far as the array reaches; slots past its end
	    // stay 0.
	    for (int i = 1; (i < coefArrayLen) && (i < bytes.length); i++) {
			expb[(i - 1)] = bytes[i];
		}
	    // The first digit is the low nibble of the second byte. Each later group takes 10
	    // consecutive bits starting at bytes[2], split into 2 high and 8 low bits so toDecodeInt
	    // reads a number from 0 to 1023.
	    coefficient[0][0] = 0;
	    coefficient[0][1] = (byte)(bytes[1] & 0xF);

	    coefficient[1][0] = (byte)(expb[1] >>> 6 & 0x3);
	    coefficient[1][1] = (byte)(expb[1] << 2 & 0xFC | expb[2] >>> 6 & 0x3);
	    coefficient[2][0] = (byte)((expb[2] & 0x3F) >>> 4);
	    coefficient[2][1] = (byte)((expb[2] & 0xF) << 4 & 0xF0 | expb[3] >>> 4 & 0xF);
	    coefficient[3][0] = (byte)(expb[3] >>> 2 & 0x3);
	    coefficient[3][1] = (byte)(expb[3] << 6 & 0xC0 | expb[4] >>> 2 & 0x3F);
	    coefficient[4][0] = (byte)(expb[4] & 0x3);
	    coefficient[4][1] = expb[5];
	    coefficient[5][0] = (byte)(expb[6] >>> 6 & 0x3);
	    coefficient[5][1] = (byte)(expb[6] << 2 & 0xFC | expb[7] >>> 6 & 0x3);
	    
	    // byteToInt reads the nibble in radix 10, so a value above 9 has no digit and parsing
	    // fails.
	    int firstvi = byteToInt(coefficient[0][1]);
	    StringBuffer sb = new StringBuffer("");
	    sb.append(String.valueOf(firstvi));
	    // B2Dstr pads each group to three digits, giving a 16-character digit string when every
	    // group is below 1000.
	    for (int i = 1; i < 6; i++)
	    {
	      String s = B2Dstr(coefficient[i]);
	      sb.append(s);
	    }
	    if (!zero)
	    {
	      byte[] shiftbytes = new byte[2];
	      shiftbytes[0] = 0;
	      shiftbytes[1] = shiftbit;
	      int shift = toDecodeInt(shiftbytes);
	      
	      // Adjusts the stored exponent for the digits kept and the bias. Example: a stored
	      // exponent of 400 with shift 14 keeps 2 digits, say "12", and gives 400 - 2 - 398 = 0,
	      // so the value is 12 * 10^0 = 12.0.
	      exponent = exponent - (16 - shift) - 398;
	      String decdigit = sb.toString().substring(0, 16 - shift);
	      if (bPositive)
	      {
	        if (exponent >= 0) {
				return new Double(new BigDecimal(new BigInteger(decdigit.toString()), -exponent).doubleValue());
			}
					return new Double(new BigDecimal(new BigInteger(decdigit.toString()), -exponent).doubleValue());
	      }
	      if (exponent >= 0) {
				return new Double(new BigDecimal(new BigInteger(decdigit.toString()), -exponent).negate().doubleValue());
			}
			return new Double(new BigDecimal(new BigInteger(decdigit.toString()), -exponent).negate().doubleValue());
	    }
	    // A zero value keeps only a scale; the result is 0.0 for any exponent.
	    exponent -= 398;
	    return new Double(new BigDecimal(new BigInteger("0"), Math.abs(exponent)).doubleValue());
	  }
	
	 /**
	  * Same scheme for 34 digits: a 14-bit exponent with a bias of 6176 from the low 6 bits of the
	  * first byte and all of the second, a first digit in the high nibble of the third byte, and
	  * eleven 10-bit groups. The copy loop reads through bytes[16], so at least 17 bytes are
	  * needed.
	  */
	 private static Double decodeDECFLOAT34(byte[] bytes)
	  {
	    byte specialItem = bytes[0];
	    if (specialItem == -1) {
			return new Double(Double.NaN);
		}
	    if (specialItem == -2) {
			return new Double(Double.NaN);
		}
	    if (specialItem == -4) {
			return new Double(Double.POSITIVE_INFINITY);
		}
	    
	    byte signbyte = bytes[0];
	    boolean bPositive = (signbyte >>> 7) != 0;
	    if (!bPositive)
	    {
	      invertBytes(bytes);
	    }
	    boolean zero = (bytes[0] & 0x40) == 0;
	    byte[] exponentbytes = new byte[2];
	    // The first byte is at most 3F here, so toDecodeInt reads the exponent as non-negative.
	    exponentbytes[0] = (byte)(bytes[0] & 0x3F);
	    exponentbytes[1] = bytes[1];
	    int exponent = toDecodeInt(exponentbytes);
	    
	    // As in the 16-digit form, shift counts the digits dropped from the end of the
	    // coefficient.
	    byte shiftbit = (byte)(bytes[bytes.length - 1] & 0x3F);
	    
	    byte[][] coefficient = new byte[12][2];
	    byte[] expb = new byte[16];
	    // Offsets by one so expb[k] is bytes[k+1], as in the 16-digit decoder; expb[0] stays 0.
	    for (int i = 2; i < 17; i++) {
	      expb[(i - 1)] = bytes[i];
	    }
	    coefficient[0][0] = 0;
	    coefficient[0][1] = (byte)(bytes[2] >>> 4 & 0xF);

	    // Group 1 is the low 4 bits of bytes[2] after the first digit plus the top 6 bits of
	    // bytes[3]; the later groups continue bit by bit with the same 2+8 split.
	    coefficient[1][0] = (byte)(expb[1] >>> 2 & 0x3);
	    coefficient[1][1] = (byte)(expb[1] << 6 & 0xC0 | expb[2] >> 2 & 0x3F);
	    coefficient[2][0] = (byte)(expb[2] & 0x3);
	    coefficient[2][1] = expb[3];
	    coefficient[3][0] = (byte)(expb[4] >>> 6 & 0x3);
	    coefficient[3][1] = (byte)(expb[4] << 2 & 0xFC | expb[5] >>> 6 & 0x3);
	    coefficient[4][0] = (byte)(expb[5] >>> 4 & 0x3);
	    coefficient[4][1] = (byte)(expb[5] << 4 & 0xF0 | expb[6] >>> 4 & 0xF);
	    coefficient[5][0] = (byte)(expb[6] >>> 2 & 0x3);
	    coefficient[5][1] = (byte)(expb[6] << 6 & 0xFC | expb[7] >>> 2 & 0x3F);
	    coefficient[6][0] = (byte)(expb[7] & 0x3);
	    coefficient[6][1] = expb[8];
	    coefficient[7][0] = (byte)(expb[9] >>> 6 & 0x3);
	    coefficient[7][1] = (byte)(expb[9] << 2 & 0xFC | expb[10] >>> 6 & 0x3);
	    coefficient[8][0] = (byte)(expb[10] >>> 4 & 0x3);
	    coefficient[8][1] = (byte)(expb[10] << 4 & 0xF0 | expb[11] >>> 4 & 0xF);
	    coefficient[9][0] = (byte)(expb[11] >>> 2 & 0x3);
	    coefficient[9][1] = (byte)(expb[11] << 6 & 0xFC | expb[12] >>> 2 & 0x3F);
	    coefficient[10][0] = (byte)(expb[12] & 0x3);
	    coefficient[10][1] = expb[13];
	    coefficient[11][0] = (byte)(expb[14] >>> 6 & 0x3);
	    coefficient[11][1] = (byte)(expb[14] << 2 & 0xFC | expb[15] >>> 6 & 0x3);
	    
	    // Same digit assembly as the 16-digit form, giving 1 + 11*3 = 34 digits when every group
	    // is below 1000.
	    int firstvi = byteToInt(coefficient[0][1]);
	    StringBuffer sb = new StringBuffer("");
	    sb.append(String.valueOf(firstvi));
	    for (int i = 1; i < 12; i++)
	    {
	      String s = B2Dstr(coefficient[i]);
	      sb.append(s);
	    }
	    if (!zero)
	    {
	      byte[] shiftbytes = new byte[2];
	      shiftbytes[0] = 0;
	      shiftbytes[1] = shiftbit;
	      int shift = toDecodeInt(shiftbytes);
	      
	      // Same adjustment with 34 digits and a bias of 6176: a stored exponent of 6176 with
	      // shift 32 keeps 2 digits and gives 6176 - 2 - 6176 = -2, so "12" becomes 0.12.
	      exponent = exponent - (34 - shift) - 6176;
	      String decdigit = sb.toString().substring(0, 34 - shift);
	      if (bPositive)
	      {
	        if (exponent >= 0) {
				return new Double(new BigDecimal(new BigInteger(decdigit.toString()), -exponent).doubleValue());
			}
					return new Double(new BigDecimal(new BigInteger(decdigit.toString()), -exponent).doubleValue());
	      }
	      if (exponent >= 0) {
				return new Double(new BigDecimal(new BigInteger(decdigit.toString()), -exponent).negate().doubleValue());
			}
			return new Double(new BigDecimal(new BigInteger(decdigit.toString()), -exponent).negate().doubleValue());
	    }
	    // Zero path, as in the 16-digit form.
	    exponent -= 6176;
	    return  new Double(new BigDecimal(new BigInteger("0"), Math.abs(exponent)).doubleValue());
	  }

	  /**
	   * The byte array is created here, so the in-place changes made by decodeBigInt touch no
	   * caller data.
	   */
	  private static String decodeBigInt(String hex, int length) {
		  byte[] bytes = convertHexToByteArray(hex);
		  Long bigIntValue = decodeBigInt(bytes);
		  
		  return bigIntValue.toString();
	  }
	  
	  /**
	   * Reads a big-endian integer whose sign bit is stored inverted. Example: 80 00 00 00 00 00
	   * 00 05 gets first byte 00 and gives 5; 7F FF FF FF FF FF FF FB gets FF, is negative,
	   * inverts to 00 .. 04 and gives -(4+1) = -5. The first byte of the array is always changed
	   * in place.
	   */
	  public static Long decodeBigInt(byte[] bytes)
	  {
	    long res = 0L;
	    bytes[0] = (byte)(bytes[0] ^ 0x80);
	    boolean bPositive = bytes[0] >>> 7 == 0;
	    if (!bPositive) {
	      invertBytes(bytes);
	    }
	    String str = bytesToString(bytes);
	    // After inversion the top bit is clear, so up to 8 bytes parse as a non-negative long;
	    // more than 16 hex digits overflow and throw.
	    res = Long.parseLong(str, 16);
	    if (!bPositive) {
	      // Two's complement negation. Stored all-zero bytes give Long.MIN_VALUE, because
	      // MAX_VALUE + 1 wraps to MIN_VALUE and negating that leaves it unchanged.
	      res = -(res + 1L);
	    }
	    return new Long(res);
	  }

	  /**
	   * A fresh byte array here as well; String.valueOf gives Java's standard double text.
	   */
	  private static String decodeFloat(String hex) {
		  byte[] bytes = convertHexToByteArray(hex);
		  
		  double value = decodeFloat(bytes);
		  
		  return String.valueOf(value);
	  }
	  
	  /**
	   * Decodes hex floating point from bytes: the first byte is the sign bit plus a 7-bit
	   * exponent with a bias of 64, and the other bytes form a base-256 fraction that
	   * Long.parseLong caps at 16 digits. Example: C1 10 00 00 gives 193 - 128 - 64 = 1 and a
	   * fraction of 0x100000 / 256^3 = 1/16, so 16^1 / 16 = 1.0.
	   */
	  public static double decodeFloat(byte[] bytes)
	  {
	    boolean neg = false;
	    // A clear top bit marks a negative value stored complemented; inverting in place restores
	    // the positive form with the top bit set, which the -128 below removes.
	    if ((bytes[0] & 0x80) != 128)
	    {
	      neg = true;
	      invertBytes(bytes);
	    }
	    String s = bytesToString(bytes);
	    
	    long rhs = Long.parseLong(s.substring(2), 16);
	    // Dividing by 256^(n-1) puts the point before the first fraction byte.
	    double fraction = rhs / Math.pow(256.0D, bytes.length - 1);
	    double preA = Math.pow(16.0D, Integer.parseInt(s.substring(0, 2), 16) - 128 - 64);
	    double num = preA * fraction;
	    
	    return neg ? -num : num;
	  }
	  
	  /**
	   * Reads up to four bytes as a big-endian two's complement int; a negative value is inverted
	   * in place and negated as -(x+1). Example: 01 2C gives 300, and FF FE inverts to 00 01 and
	   * gives -2.
	   */
	  public static int toDecodeInt(byte[] bytes)
	  {
	    int res = 0;
	    boolean bPositive = (byte)(bytes[0] & 0x80) >>> 7 == 0;
	    if (!bPositive) {
	      invertBytes(bytes);
	    }
	    String str = bytesToStr(bytes);
	    res = Integer.parseInt(str, 16);
	    if (!bPositive) {
	      res = -(res + 1);
	    }
	    return res;
	  }
	  
	  /**
	   * Reads a byte as two decimal digits, one per nibble: 05 gives 5 and 12 gives 12.
	   */
	  private static int byteToInt(byte soruceByte)
	  {
	    char[] charsFromByte = byteToChars(soruceByte, 10);
	    return Integer.parseInt(String.valueOf(charsFromByte));
	  }
	  
	  /**
	   * Left-pads the number to three digits, e.g. 7 gives "007" and 45 gives "045"; a value of
	   * 1000 or more stays four digits long and lengthens the coefficient string.
	   */
	  private static String B2Dstr(byte[] bs)
	  {
	    String result = "";
	    int decim = toDecodeInt(bs);
	    result = Integer.toString(decim);
	    if (result.length() == 2) {
			result = "0" + result;
		} else if (result.length() == 1) {
			result = "00" + result;
		}
	    return result;
	  }
	  
	  
	  /**
	   * Gives the same text as bytesToString.
	   */
	  private static String bytesToStr(byte[] bytes)
	  {
	    char[] chars = new char[bytes.length * 2];
	    for (int i = 0; i < bytes.length; i++)
	    {
	      char[] charsFrombyte = byteToChars(bytes[i], 16);
	      chars[(i * 2)] = charsFrombyte[0];
	      chars[(i * 2 + 1)] = charsFrombyte[1];
	    }
	    return new String(chars).toUpperCase();
	  }
}
