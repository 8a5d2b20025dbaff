/*
 * Turns the hexadecimal text of stored column values into display text. convertHexValue is the
 * entry point: it trims the text, handles a leading null-indicator byte for nullable columns, then
 * picks a decoder by column type name. The decoders cover key-encoded integers and BIGINT, hex
 * floating point, character data in a given CCSID, packed decimal, DECFLOAT, and date and time
 * text. Some decoders flip hex digits and bits as characters on the string itself; others work on
 * bytes from convertHexToByteArray and invert them in place, so a caller's array comes back
 * changed. The static fields bigFloat and smallFloat carry overflow text from CharToFloat to
 * getFloat and getPtaskFloat, which read them right after their own CharToFloat call.
 */
package com.ibm.datatools.dsoe.explain.zos.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.BigInteger;
import java.text.DecimalFormat;

public class DBEncoding {
    /**
     * Class name passed to EPLogTracer so trace entries show where an exception or message came
     * from.
     */
    private static final String className = DBEncoding.class.getName();

    /**
     * Text form of the last value whose scale 16^(exp-64) overflowed a float in CharToFloat;
     * getFloat and getPtaskFloat return it in place of a number. It keeps its value between calls
     * until the next overflow overwrites it, and smallFloat does the same for the tiny-scale
     * branch.
     */
    private static String bigFloat = new String();
    private static String smallFloat = new String();

    /**
     * Complements a string of binary digits: each '0' becomes '1' and any other character becomes
     * '0', so "0101" gives "1010". The integer decoders use it for one's-complement arithmetic on
     * text.
     */
    private static final String flipBits(String bx) {
        char[] bxA = bx.toCharArray();

        for (int i = 0; i < bxA.length; i++) {
            if (bxA[i] == '0')
                bxA[i] = '1';
            else
                bxA[i] = '0';
        }
        return new String(bxA);
    }

    /**
     * Returns true for an empty string too, since the loop then never runs.
     */
    private static final boolean isAllZero(String hex) {
        char[] ch = hex.toCharArray();

        for (int i = 0; i < ch.length; i++) {
            if (ch[i] != '0')
                return false;
        }
        return true;
    }

    /**
     * Checks for uppercase 'F' only, so "ffff" returns false; an empty string returns true.
     */
    private static final boolean isAllOne(String hex) {
        char[] ch = hex.toCharArray();

        for (int i = 0; i < ch.length; i++) {
            if (ch[i] != 'F')
                return false;
        }
        return true;
    }

    /**
     * Left-pads with '0' up to length characters; for example (4, "101") gives "0101". A string
     * already that long or longer comes back unchanged.
     */
    private static final String insert_bits(int length, String bstring) {

        StringBuffer newB = new StringBuffer(bstring);

        for (int i = bstring.length(); i < length; i++)
            newB.insert(0, "0");
        return newB.toString();
    }

    /**
     * Complements one hex digit through its 4-bit binary form: "3" is 3, binary "11", padded
     * "0011", flipped "1100", which is 12 and returns "c". The padding makes the high zero bits
     * flip too, and the output is lowercase.
     */
    private static final String flipAHex(String h) {

        int val = Integer.parseInt(h, 16);
        String b = Integer.toBinaryString(val);

        b = flipBits(insert_bits(4, b));
        val = Integer.parseInt(b, 2);

        return Integer.toHexString(val);
    }

    /**
     * Applies flipAHex digit by digit, so "3A" gives "c5"; the result is lowercase and as long as
     * the input.
     */
    private static final String flipHex(String h) {
        StringBuffer sb = new StringBuffer();

        for (int i = 0; i < h.length(); i++) {
            String s = h.substring(i, i + 1);
            sb.append(flipAHex(s));
        }
        return sb.toString();
    }

    /**
     * Toggles only the top bit of the first hex digit and returns that digit as one lowercase
     * char: 'C' (1100) gives '4' and '4' gives 'c'. Callers splice it back in front of the
     * remaining digits to set or clear the sign bit.
     */
    private static final char flipHighHex(String hx) {
        int highVal = Integer.parseInt(hx.substring(0, 1), 16);
        String hxB = Integer.toBinaryString(highVal);

        hxB = insert_bits(4, hxB);

        if (hxB.charAt(0) == '0') {
            hxB = "1" + hxB.substring(1);
        } else
            hxB = "0" + hxB.substring(1);

        highVal = Integer.parseInt(hxB, 2);

        return Integer.toHexString(highVal).charAt(0);
    }

    /**
     * Right-pads s with copies of h until it reaches length characters, so ("41", "F", 8) gives
     * "41FFFFFF". With a one-character h the result is exactly length long, and a longer s is
     * unchanged.
     */
    private static final String appendHex(String s, String h, int length) {
        StringBuffer sb = new StringBuffer(s);

        int num = length - s.length();

        for (int i = 0; i < num; i++)
            sb.append(h);

        return sb.toString();
    }

    /**
     * Decodes a hex float of 8 or 16 digits into a float. A first digit below 8 marks a negative
     * value, which is padded with F and complemented. The top bit of the first digit is then
     * flipped, so the first byte holds a sign and a 7-bit exponent in excess 64, and the remaining
     * digits are base-16 fraction digits. Example: "C1100000" becomes "41100000", exponent 65,
     * fraction 1/16, so 16^1 * 0.0625 = 1.0; "3EEFFFFF" complements to "c1100000" and gives -1.0.
     */
    private static final float CharToFloat(String s) {
        long a = 0L;
        long b = 0L;
        long c = 0L;
        long d = 0L;
        long e = 0L;
        long f = 0L;
        float g = 0.0F;
        float h = 0.0F;
        float i = 0.0F;
        float j = 0.0F;
        float k = 0.0F;
        float l = 0.0F;
        float m = 0.0F;
        float n = 0.0F;

        int byteSize = 16;

        // Nine or more digits select the 16-digit long form; anything shorter is treated as the
        // short form and padded to 8 digits.
        if (s.length() < 9)
            byteSize = 8;

        boolean neg = false;

        // These exact inputs return 0 directly; the comparison is case-sensitive and made on the
        // unpadded input.
        if (s.compareTo("8000000000000000") == 0 || s.compareTo("80000000") == 0) {
            return 0.0F;
        }

        // Padding comes before complementing, so the pad F digits turn into 0 digits, matching the
        // positive case that pads with 0.
        if (Integer.parseInt(s.substring(0, 1), 16) < 8) {
            neg = true;
            s = appendHex(s, "F", byteSize);
            s = flipHex(s);
        } else {
            s = appendHex(s, "0", byteSize);
        }

        // After this the top bit of the first digit is the sign bit; it is not read again, because
        // the sign is already held in neg.
        char hx = flipHighHex(s);
        s = hx + s.substring(1);

        String bstring = new String();
        StringBuffer sb = new StringBuffer();

        // Builds the 8-bit string of the first byte from its two hex digits, each padded to four
        // bits.
        for (int a1 = 0; a1 < 2; a1++) {
            int t = Integer.parseInt(s.substring(a1, a1 + 1), 16);
            bstring = Integer.toBinaryString(t);
            sb.append(insert_bits(4, bstring));
        }

        bstring = sb.toString();

        // Skips the sign bit at index 0 and reads the 7 exponent bits, a value from 0 to 127.
        String exp = bstring.substring(1, 8);
        int the_exp = Integer.parseInt(exp, 2);

        // Each remaining hex digit is one base-16 fraction digit, weighted 16^-1, 16^-2 and so on.
        a = Integer.parseInt(s.substring(2, 3), 16);
        b = Integer.parseInt(s.substring(3, 4), 16);
        c = Integer.parseInt(s.substring(4, 5), 16);
        d = Integer.parseInt(s.substring(5, 6), 16);
        e = Integer.parseInt(s.substring(6, 7), 16);
        f = Integer.parseInt(s.substring(7, 8), 16);

        float rhs = 0.0F;

        if (byteSize == 16) {
            g = Integer.parseInt(s.substring(8, 9), 16);
            h = Integer.parseInt(s.substring(9, 10), 16);
            i = Integer.parseInt(s.substring(10, 11), 16);
            j = Integer.parseInt(s.substring(11, 12), 16);
            k = Integer.parseInt(s.substring(12, 13), 16);
            l = Integer.parseInt(s.substring(13, 14), 16);
            m = Integer.parseInt(s.substring(14, 15), 16);
            n = Integer.parseInt(s.substring(15, 16), 16);
            // The divisors are successive powers of 16 (16^5 is 1.048576E6), so the sum is
            // 0.abcdef... read in base 16; the long form continues up to the fourteenth fraction
            // digit.
            rhs = a / 16.0F + b / 256.0F + c / 4096.0F + d / 65536.0F + e / 1.048576E06F
                    + f / 1.6777216E07F + g / 2.6843546E08F + h / 4.2949673E09F + i
                    / 6.871948E10F + j / 1.0995116E12F + k / 1.7592186E13F + l / 2.8147498E14F
                    + m / 4.5035996E15F + n / 7.2057594E16F;
        } else {
            rhs = a / 16.0F + b / 256.0F + c / 4096.0F + d / 65536.0F + e / 1.048576E06F
                    + f / 1.6777216E07F;
        }
        // Computed in double and narrowed to float, so a scale too large for a float becomes
        // Infinity and num follows it; the branches below only fill bigFloat or smallFloat and do
        // not change num.
        float preA = (float) Math.pow(16.0, the_exp - 64);
        float num = preA * rhs;
        if (preA > Float.MAX_VALUE) { //if the number is too big.
            preA = (float) Math.pow(16.0, the_exp - 64);
            // Splits the exponent into split equal parts, starting with four, until 16^part fits a
            // float. Example: exponent 127 gives 16^63, which overflows; split 4 gives 16^15.75,
            // which fits, so the text holds four factors of 16^15.75.
            double split = 3.0;
            double the_expL = -1.0;
            //give out the number in a big number format.
            for (; preA > Float.MAX_VALUE;) {
                split += 1.0;
                the_expL = (the_exp - 64.0) / split;
                preA = (float) Math.pow(16.0, the_expL);
            }

            StringBuffer bigResult = new StringBuffer();
            if (neg) {
                bigResult.append("-");
            }
            bigResult.append(rhs + " * (");
            // Appends split - 1 factors and then one closing factor, so the product text has split
            // factors in all.
            for (int a1 = 0; a1 < split - 1.0; a1++) {
                bigResult.append("16^" + the_expL + "*");
            }
            bigResult.append("16^" + the_expL + ")");

            bigFloat = bigResult.toString();

        } else if (preA != 0 && preA < Float.MIN_VALUE) { //if too small
            // Mirrors the overflow branch for a tiny non-zero scale, with a negative part
            // exponent, and stores the text in smallFloat.
            preA = (float) Math.pow(16.0, the_exp - 64);
            double split = 3.0;
            double the_expL = -1.0;
            // give out the number in a small number format.
            for (; preA < Float.MIN_VALUE;) {
                split += 1.0;
                the_expL = (the_exp - 64.0) / split;
                preA = (float) Math.pow(16.0, the_expL);
            }
            StringBuffer smallResult = new StringBuffer();
            if (neg) {
                smallResult.append("-");
            }
            smallResult.append(rhs + " * (");
            for (int a1 = 0; a1 < split - 1.0; a1++) {

                smallResult.append("16^" + the_expL + "*");
            }

            smallResult.append("16^" + the_expL + ")");
            smallFloat = smallResult.toString();
        }
        // num is never negative here because rhs and preA are both non-negative, so the sign is
        // applied only at the end.
        if (neg) {
            return -num;
        } else {
            return num;
        }
    }

    /**
     * Returns '0' or '1', the top bit of the first hex digit; getKeyInt, getInt and getPtaskInt
     * treat '1' as the non-negative case.
     */
    private static final char getHighBit(String hx) {
        int highVal = Integer.parseInt(hx.substring(0, 1), 16);
        String hxB = Integer.toBinaryString(highVal);

        hxB = insert_bits(4, hxB);
        return hxB.charAt(0);
    }

    /**
     * Returns the index of the last character that is not '0', scanning back from the end, so
     * "0110100" gives 4. The scan stops at index 0, so an all-zero string also gives 0.
     */
    private static final int flipRHS(String s) {

        int pos;

        for (pos = s.length() - 1; pos > 0; pos--) {
            if (s.charAt(pos) != '0') {
                break;
            }
        }

        return pos;
    }

    /**
     * Decodes a key-encoded signed integer of length bytes. With the top bit set, clearing it
     * leaves the value, so "8005" gives 5. Otherwise the magnitude comes from keeping the lowest
     * '1' and the zeros after it and flipping every bit before it. Example: "7FFB" with length 2
     * is 32763, fifteen bits 111111111111011; the last '1' is at index 14, flipping the first
     * fourteen gives 000000000000101, so the result is "-5".
     */
    private static final String getKeyInt(String s, int length) {
        int value = -1;
        char ihC;

        if (getHighBit(s) == '1') {
            ihC = flipHighHex(s);
            s = ihC + s.substring(1);
            value = Integer.parseInt(s, 16);
        } else {
            value = Integer.parseInt(s, 16);

            s = Integer.toBinaryString(value);
            // Padding to length*8-1 bits restores the leading zeros that toBinaryString drops, so
            // the flip covers the whole width below the sign bit; for an INTEGER that is 31 bits.
            s = insert_bits(length * 8 - 1, s);

            //get right flip pos
            int trailPos = flipRHS(s);
            //flip zeros before that position and calculate integer value.
            value = -Integer.parseInt(flipBits(s.substring(0, trailPos)) + s.substring(trailPos), 2);
        }

        return String.valueOf(value);
    }

    /**
     * Follows the same rule as getKeyInt, except that "null" is passed through and the negative
     * path works on the text after the first two digits. Example: "7FFB" keeps "FB" = 251,
     * subtracts 1 to get 250 = 11111010, flips that to 00000101 and returns "-5".
     */
    private static final String getInt(String s) {
        int value = -1;
        String bs = s.substring(2);

        if (s.equals("null")) {
            return s;
        }
        if (getHighBit(s) == '1') {
            char ihC = flipHighHex(s);
            s = ihC + s.substring(1);
            value = Integer.parseInt(s, 16);
        } else {
            s = bs;
            value = Integer.parseInt(s, 16);
            value = value - 1;
            s = Integer.toBinaryString(value);
            value = -Integer.parseInt(flipBits(s), 2);
        }

        return String.valueOf(value);
    }

    /**
     * Behaves as getKeyInt with two shortcuts: all '0' digits return "0", and all 'F' digits
     * return the input text unchanged.
     */
    private static final String getPtaskInt(String s, int length) {
        int value = -1;
        char ihC;

        if (isAllZero(s)) {
            return "0";
        }
        if (isAllOne(s)) {
            return s;
        }

        if (getHighBit(s) == '1') {
            ihC = flipHighHex(s);
            s = ihC + s.substring(1);
            value = Integer.parseInt(s, 16);
        } else {
            value = Integer.parseInt(s, 16);

            s = Integer.toBinaryString(value);
            s = insert_bits(length * 8 - 1, s);

            //get right flip pos
            int trailPos = flipRHS(s);
            //flip zeros before that position and calculate integer value.
            value = -Integer.parseInt(flipBits(s.substring(0, trailPos)) + s.substring(trailPos), 2);
        }

        return String.valueOf(value);
    }

    /**
     * Formats a hex float for display. Up to two leading "00" pairs are dropped, one before the
     * format is chosen and one after, so the length test sees the text with at most one removed.
     * Short forms get six significant digits and long forms fifteen, so 1.0 prints as "1.00000E0".
     * Values whose scale left the float range return the text that CharToFloat left in bigFloat or
     * smallFloat.
     */
    private static final String getFloat(String s) {

        //Discard the prefix 00, if any.
        if (s.startsWith("00"))
            s = s.substring(2);

        DecimalFormat df = new DecimalFormat("0.00000000000000E0");

        if (s.length() < 9)
            df = new DecimalFormat("0.00000E0");

        if (s.startsWith("00"))
            s = s.substring(2);

        float sValue = CharToFloat(s);
        // Infinity passes this test, which is how an overflowed scale from CharToFloat is caught.
        if (Math.abs(sValue) > Float.MAX_VALUE) {
            return bigFloat;
        } else if (Math.abs(sValue) != 0 && Math.abs(sValue) < Float.MIN_VALUE) {
            return smallFloat;
        } else {
            return df.format(sValue);
        }
    }

    /**
     * Works like getFloat without the "00" stripping, plus the all-zero and all-F shortcuts that
     * the other ptask decoders share.
     */
    private static final String getPtaskFloat(String s) {

        if (isAllZero(s)) {
            return "0";
        }
        if (isAllOne(s)) {
            return s;
        }

        DecimalFormat df = new DecimalFormat("0.00000000000000E0");

        if (s.length() < 9)
            df = new DecimalFormat("0.00000E0");

        float sValue = CharToFloat(s);
        if (Math.abs(sValue) > Float.MAX_VALUE) {
            return bigFloat;
        } else if (Math.abs(sValue) != 0 && Math.abs(sValue) < Float.MIN_VALUE) {
            return smallFloat;
        } else {
            return df.format(sValue);
        }
    }

    /**
     * Skips any mix of leading '-' and '0' characters, so a minus sign is dropped as well: "-0012"
     * gives "12" and "000" gives "0".
     */
    private static final String delPreZero(String s) {

        int i;

        for (i = 0; i < s.length(); i++) {
            if (s.charAt(i) == '-' || s.charAt(i) == '0')
                continue;

            break;
        }

        if (i == s.length()) {
            return "0";
        }
        return s.substring(i);
    }

    /**
     * Places the decimal point scale digits from the right of the digit text s. When length equals
     * scale the whole number is fraction, so "-123" gives "-.123" and "123" gives ".123"; when
     * scale is 0 only the integer part is returned.
     */
    private static final String formatDec(String s, int length, int scale) {

        String pre, post;

        if (length == scale) {
            if (s.charAt(0) == '-')
                return s.charAt(0) + "." + s.substring(1);
            else
                return "." + s;
        }

        if (s.charAt(0) == '-')
            s = s.substring(1);

        pre = s.substring(0, s.length() - scale);
        post = s.substring(s.length() - scale);

        s = pre + post;

        if (s.length() < length) {
            s = appendHex(s, "0", length + 1);
        }

        pre = s.substring(0, s.length() - scale);
        pre = delPreZero(pre);
        post = s.substring(s.length() - scale);

        if (scale != 0)
            return pre + "." + post;
        else
            return pre;
    }

    /**
     * Decodes packed-decimal hex as text. A first digit 'F' marks a positive value; any other
     * first digit marks a negative one, which is complemented first. The first digit is then
     * dropped along with leading zeros before formatDec places the point: "F00123" gives "123",
     * and "0FFEDC" complements to "f00123" and gives "-123".
     */
    private static final String getDecimal(String s, int length, int scale) {

        if (s.equals("null")) {
            return s;
        }

        boolean neg = false;

        if (s.charAt(0) != 'F') {
            neg = true;
            s = flipHex(s);
        }

        s = s.substring(1);
        s = delPreZero(s);

        if (neg)
            s = "-" + s;

        return formatDec(s, length, scale);
    }

    /**
     * Takes exactly the same steps as getDecimal.
     */
    private static final String getKeyDecimal(String s, int length, int scale) {

        if (s.equals("null")) {
            return s;
        }

        boolean neg = false;

        if (s.charAt(0) != 'F') {
            neg = true;
            s = flipHex(s);
        }

        s = s.substring(1);
        s = delPreZero(s);

        if (neg)
            s = "-" + s;

        return formatDec(s, length, scale);
    }

    /**
     * Works like getDecimal with the shared ptask shortcuts: all '0' digits give "0" and all 'F'
     * digits return the input.
     */
    private static final String getPtaskDecimal(String s, int length, int scale) {

        if (isAllZero(s)) {
            return "0";
        }
        if (isAllOne(s)) {
            return s;
        }

        boolean neg = false;

        if (s.charAt(0) != 'F') {
            neg = true;
            s = flipHex(s);
        }

        s = s.substring(1);
        s = delPreZero(s);

        if (neg)
            s = "-" + s;

        return formatDec(s, length, scale);
    }

    /**
     * Slices the hex text itself as digits, with no byte conversion, so "12345678" becomes
     * "1234-56-78"; with fewer than eight characters substring throws.
     */
    private static final String getDate(String s) {

        return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8);
    }

    //for ptask
    private static final String getPtaskDate(String s) {

        return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8);
    }

    /**
     * Slices the first six characters of the hex text into two-digit groups: "123456" gives
     * "12:34:56".
     */
    private static final String getTime(String s) {

        return s.substring(0, 2) + ":" + s.substring(2, 4) + ":" + s.substring(4, 6);
    }

    //for ptask
    private static final String getPtaskTime(String s) {

        return s.substring(0, 2) + ":" + s.substring(2, 4) + ":" + s.substring(4, 6);
    }

    /**
     * Formats the first fourteen characters as date and time; any characters past the fourteenth
     * become a fractional-seconds part after a '.', taken as they are.
     */
    private static final String getTimestamp(String s) {

        if (s.length() > 14)
            return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8) + " "
                    + s.substring(8, 10) + ":" + s.substring(10, 12) + ":"
                    + s.substring(12, 14) + "." + s.substring(14);
        else
            return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8) + " "
                    + s.substring(8, 10) + ":" + s.substring(10, 12) + ":"
                    + s.substring(12, 14);
    }

    //for ptask
    private static final String getPtaskTimestamp(String s) {

        // Unlike getTimestamp, drops any characters past the fourteenth.
        return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8) + " "
                + s.substring(8, 10) + ":" + s.substring(10, 12) + ":" + s.substring(12, 14);
    }

    /**
     * Decodes character data in the charset named for ccsid. Text starting with uppercase "FF"
     * yields the lowercase string "null". Any exception, such as a charset name this JVM lacks or
     * a pair that is not hex, is traced and gives an empty string.
     */
    public static final String getChar(String s, int ccsid) {
        String methodName = "getChar(String s)";
        try {
            if (s.startsWith("FF"))
                return (new String("null"));
            // Decodes the whole byte run at once, which multi-byte charsets need; an odd trailing
            // hex digit is dropped by convertHexToByteArray.
            String rv = new String(convertHexToByteArray(s), DBEncoding.getCanonicalName(ccsid));

            // fall back to per-byte decoding when the converted text contains this marker
            if (rv.contains("\uFFFD0\u201a7"))
                rv = HEX2ascii(s, ccsid);
            return rv;
        } catch (Exception ex) {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exceptionTraceOnly(ex, className, methodName, "");
            }
            return new String("");
        }
    }

    /**
     * Always uses the per-byte decoder; an IOException from it is traced and gives an empty
     * string.
     */
    private static final String getPtaskChar(String s, int ccsid) {
        String methodName = "getPtaskChar(String s)";
        try {
            return HEX2ascii(s, ccsid);
        } catch (IOException ex) {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exceptionTraceOnly(ex, className, methodName, "");
            }
            return new String("");
        }
    }

    // decode byte by byte; control or unmappable characters are shown as 0xHH
    private final static String HEX2ascii(String n, int CCSID) throws IOException {
        // Decodes each two-digit pair as its own one-byte input in the CCSID's charset and appends
        // either its decoded text or 0xHH. An odd trailing digit is skipped by the loop bound.
        int bufsize = n.length() / 2;
        StringBuffer result = new StringBuffer(bufsize);
        String tmp = "";
        String canonicalName = getCanonicalName(CCSID);

        for (int pos = 0; pos < n.length() - 1; pos += 2) {
            tmp = n.substring(pos, pos + 2);
            ByteArrayOutputStream b = new ByteArrayOutputStream(1);
            b.write(Integer.parseInt(tmp, 16));
            String s;
            try {
                s = b.toString(canonicalName);
                char c = s.charAt(0);
                // Control characters are written as 0x followed by the pair exactly as it appears
                // in the input, keeping its letter case.
                if (Character.isISOControl(c)) {
                    result.append("0x" + tmp);
                } else {
                    // The round trip encodes and decodes as UTF-8. A character that does not come
                    // back equal is shown as 0xHH.
                    String str = new String(s.getBytes("UTF-8"), "UTF-8");
                    if (s.equals(str)) {
                        result.append(s);
                    } else {
                        result.append("0x" + tmp);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                // If this JVM does not support the charset name, every byte comes out as 0xHH
                // rather than the call failing.
                result.append("0x" + tmp);
            }
            // ByteArrayOutputStream.close has no effect, but it declares IOException, which is why
            // this method throws IOException.
            b.close();
        }
        return result.toString();
    }

    /**
     * Parses a number that may use a comma as the decimal separator, so "1,5" gives 1.5. Every
     * comma is replaced, so "1,000.5" becomes "1.000.5", which fails to parse and returns null
     * after tracing.
     */
    private static Double createDouble(String s) {
        String methodName = "createDouble(String s)";
        Double d = null;
        try {
            /**
             * Treat a comma as the decimal separator.
             */
            s = s.replace(',', '.');

            return new Double(s);
        } catch (Exception e) {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exceptionTraceOnly(e, className, methodName, "");
            }

        }
        return d;
    }

    /**
     * Turns the hex of one column value into display text. colLen is the byte length for integer
     * and DECFLOAT columns and the digit precision for DECIMAL; colScale is used only for DECIMAL,
     * and ccsid only for character columns. Null input gives "", and on any exception the hex text
     * is returned as it stands at that point, trimmed and possibly without its indicator byte.
     */
    public static String convertHexValue(String hex, String colType, int ccsid, int colLen,
            int colScale, boolean bitData, boolean nullable) {
        String methodName = "convertHexValue(String hex, String colType, int colLen, int colScale, boolean bitData)";
        try {
            if (hex == null)
                return "";

            hex = hex.trim();

            if (hex.equals(""))
                return hex;

            // The indicator check ignores letter case, and for non-nullable columns a leading FF
            // is left for the type decoder. Text shorter than two characters makes substring
            // throw, and the catch then returns it.
            if (hex.substring(0, 2).equalsIgnoreCase("FF") && nullable)
                return new String("NULL");

            // a nullable column carries a leading null-indicator byte
            if (nullable)
                hex = hex.substring(2);

            // A nullable value that held only its indicator byte is empty at this point and is
            // returned as "".
            if (hex.equals(""))
                return hex;

            String s = new String();
            // Type names are matched exactly and case-sensitively; any other name returns the hex
            // unchanged.
            if (colType.equals("INTEGER") || colType.equals("SMALLINT")) {
                s = DBEncoding.getKeyInt(hex, colLen);
            } else if (colType.equals("BIGINT")) {
                s = DBEncoding.decodeBigInt(hex, colLen);
            } else if (colType.equals("FLOAT")) {
                s = DBEncoding.decodeFloat(hex);
            } else if (colType.equals("CHAR") || colType.equals("VARCHAR")
                    || colType.equals("LONGVAR")) {
                // For bit data the hex text itself is the result, and no charset decoding is done.
                if (bitData) {
                    s = hex;
                } else {
                    s = DBEncoding.getChar(hex, ccsid);
                }
            } else if (colType.equals("DECIMAL")) {
                s = DBEncoding.decodeDecimal(hex, colLen, colScale);
            } else if (colType.equals("DECFLOAT")) {
                s = DBEncoding.decodeDECFLOAT(hex, colLen);
            } else if (colType.equals("DATE")) {
                s = DBEncoding.getDate(hex);
            } else if (colType.equals("TIME")) {
                s = DBEncoding.getTime(hex);
            } else if (colType.equals("TIMESTMP") || colType.equals("TIMESTZ")) {
                s = DBEncoding.getTimestamp(hex);
            } else {
                if (EPLogTracer.isTraceEnabled()) {
                    EPLogTracer.traceOnly(className, methodName, "Unknown data type " + colType);
                }
                return hex;
            }
            return s;
        } catch (Exception ex) {
            if (EPLogTracer.isTraceEnabled()) {
                EPLogTracer.exceptionTraceOnly(ex, className, methodName, "hex=" + hex
                        + "\ncolType=" + colType + "\nccsid=" + ccsid + "\ncolLen=" + colLen
                        + "\ncolScale=" + colScale + "\nbitData=" + bitData + "\nnullable="
                        + nullable);
            }
            return hex;
        }
    }

    /**
     * Splits hex text into four-digit groups, each read as one unsigned 16-bit column number:
     * "00030007" gives {3, 7}. The length must be a multiple of four, or the last substring runs
     * past the end and throws; a group that is not hex throws NumberFormatException.
     */
    public static int[] convertColGroupColNo(String colGroupColNo) throws NumberFormatException {
        String methodName = "convertColGroupColNo(String colGroupColNo)";
        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.entryTraceOnly(
                    className,
                    methodName,
                    "Starts to convert HEX(COLGROUPCOLNO) to int[]. HEX(COLGROUPCOLNO): "
                            + colGroupColNo);
        }
        int[] retValue = new int[colGroupColNo.length() / 4];

        int pos = 0;
        int idx = 0;
        while (pos < colGroupColNo.length()) {
            retValue[idx] = Integer.parseInt(colGroupColNo.substring(pos, pos + 4), 16);
            pos += 4;
            idx++;
        }

        // The trace text starts with "; " because every value, the first one included, is appended
        // after a separator.
        String result = "";
        for (int i = 0; i < retValue.length; i++) {
            result = result + "; " + retValue[i];
        }

        if (EPLogTracer.isTraceEnabled()) {
            EPLogTracer.exitTraceOnly(className, methodName,
                    "Succeeds to convert HEX(COLGROUPCOLNO) to int[]. int[]): " + result);
        }
        return retValue;
    }

    /**
     * Get canonical name of CCSID
     * @param CCSID ccsid
     * @return the Java charset name, "ASCII" for unknown CCSIDs
     */
    private static String getCanonicalName(final int CCSID) {

        // The name is only checked later, by the String and ByteArrayOutputStream decoders that
        // use it; a name this JVM lacks shows up there as UnsupportedEncodingException.
        String name = null;

        // Several CCSIDs share a name: 1252 and 5348 both give "Cp1252".
        switch (CCSID)
        {
            case 37:
                name = "Cp037";
                break;

            case 273:
                name = "Cp273";
                break;

            case 277:
                name = "Cp277";
                break;

            case 278:
                name = "Cp278";
                break;

            case 280:
                name = "Cp280";
                break;

            case 284:
                name = "Cp284";
                break;

            case 285:
                name = "Cp285";
                break;

            case 297:
                name = "Cp297";
                break;

            case 420:
                name = "Cp420";
                break;

            case 424:
                name = "Cp424";
                break;

            case 437:
                name = "Cp437";
                break;

            case 500:
                name = "Cp500";
                break;

            case 813:
                name = "ISO8859_7";
                break;

            case 819:
                name = "ISO8859_1";
                break;

            case 850:
                name = "Cp850";
                break;

            case 852:
                name = "Cp852";
                break;

            case 855:
                name = "Cp855";
                break;

            case 856:
                name = "Cp856";
                break;

            case 857:
                name = "Cp857";
                break;

            case 858:
                name = "Cp858";
                break;

            case 862:
                name = "Cp862";
                break;

            case 864:
                name = "Cp864";
                break;

            case 865:
                name = "Cp865";
                break;

            case 866:
                name = "Cp866";
                break;

            case 868:
                name = "Cp868";
                break;

            case 869:
                name = "Cp869";
                break;

            case 870:
                name = "Cp870";
                break;

            case 871:
                name = "Cp871";
                break;

            case 875:
                name = "Cp875";
                break;

            case 912:
                name = "ISO8859_2";
                break;

            case 915:
                name = "ISO8859_5";
                break;

            case 916:
                name = "ISO8859_8";
                break;

            case 918:
                name = "Cp918";
                break;

            case 920:
                name = "ISO8859_9";
                break;

            case 921:
                name = "Cp921";
                break;

            case 922:
                name = "Cp922";
                break;

            case 923:
                name = "Cp923";
                break;

            case 930:
                name = "Cp930";
                break;

            case 933:
                name = "Cp933";
                break;

            case 935:
                name = "Cp935";
                break;

            case 937:
                name = "Cp937";
                break;

            case 939:
                name = "Cp939";
                break;

            case 942:
                name = "Cp942";
                break;

            case 943:
                name = "Cp943";
                break;

            case 948:
                name = "Cp948";
                break;

            case 949:
                name = "Cp949";
                break;

            case 950:
                name = "Big5";
                break;

            case 954:
                name = "EUC_JP";
                break;

            case 964:
                name = "Cp964";
                break;

            case 970:
                name = "Cp970";
                break;

            case 1006:
                name = "Cp1006";
                break;

            case 1025:
                name = "Cp1025";
                break;

            case 1026:
                name = "Cp1026";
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
                name = "Cp1112";
                break;

            case 1122:
                name = "Cp1122";
                break;

            case 1123:
                name = "Cp1123";
                break;

            case 1124:
                name = "Cp1124";
                break;

            case 1140:
                name = "Cp1140";
                break;

            case 1141:
                name = "Cp1141";
                break;

            case 1142:
                name = "Cp1142";
                break;

            case 1143:
                name = "Cp1143";
                break;

            case 1144:
                name = "Cp1144";
                break;

            case 1145:
                name = "Cp1145";
                break;

            case 1146:
                name = "Cp1146";
                break;

            case 1147:
                name = "Cp1147";
                break;

            case 1148:
                name = "Cp1148";
                break;

            case 1149:
                name = "Cp1149";
                break;

            case 1208:
                name = "UTF8";
                break;

            case 1252:
                name = "Cp1252";
                break;

            case 1363:
                name = "MS949";
                break;

            case 1381:
                name = "Cp1381";
                break;

            case 1386:
                name = "GBK";
                break;

            case 5050:
                name = "JIS0201";
                break;

            // CCSIDs 5346 to 5354 map in order onto Cp1250 to Cp1258.
            case 5346:
                name = "Cp1250";
                break;

            case 5347:
                name = "Cp1251";
                break;

            case 5348:
                name = "Cp1252";
                break;

            case 5349:
                name = "Cp1253";
                break;

            case 5350:
                name = "Cp1254";
                break;

            case 5351:
                name = "Cp1255";
                break;

            case 5352:
                name = "Cp1256";
                break;

            case 5353:
                name = "Cp1257";
                break;

            case 5354:
                name = "Cp1258";
                break;

            case 9030:
                name = "Cp838";
                break;

            case 9066:
                name = "Cp874";
                break;

            default:
                name = "ASCII";
                break;
        } //end switch

        return name;
    }

    /**
     * Decodes packed decimal from hex. colLen digits fill colLen / 2 + 1 bytes, so 5 digits give 3
     * bytes; any bytes past that are ignored. Too few bytes make arraycopy throw, and
     * convertHexValue then returns the hex.
     */
    private static String decodeDecimal(String s, int colLen, int colScale) {

        byte bts[] = convertHexToByteArray(s);

        int arrayLen = colLen / 2 + 1;
        byte truncated[] = new byte[arrayLen];
        System.arraycopy(bts, 0, truncated, 0, arrayLen);

        BigDecimal bd = decodeDecimal(truncated, colScale);
        return bd.toString();

    }

    /**
     * Each pair of hex digits, in either letter case, becomes one byte, and values from 128 to 255
     * wrap to negative bytes. An odd last digit is dropped because the byte count rounds down.
     */
    private static byte[] convertHexToByteArray(String s) {

        int strLen = s.length();
        int bytesLen = strLen / 2;
        byte[] bytes = new byte[bytesLen];

        for (int i = 0; i < bytesLen; i++) {
            String tp = s.substring(i * 2, i * 2 + 2);

            bytes[i] = (byte) Integer.parseInt(tp, 16);
        }
        return bytes;
    }

    /**
     * Decodes key-form packed-decimal bytes. All-zero bytes give 0 with scale 0. A high nibble of
     * F in the first byte marks a positive value; otherwise every byte is inverted in place, which
     * changes the caller's array. The first nibble is then dropped and the rest read as decimal
     * digits: F0 12 34 with scale 2 gives 12.34, and 0F ED CB inverts to F0 12 34 and gives
     * -12.34. A nibble above 9 makes BigInteger throw NumberFormatException.
     */
    public static BigDecimal decodeDecimal(byte[] bytes, int scale) {
        int i = 0;
        for (i = 0; (i < bytes.length) && (bytes[i] == 0); i++)
            ;
        if (i == bytes.length)
            return new BigDecimal("0");
        boolean positive = (bytes[0] & 0xF0) == 240;
        if (!positive)
            invertBytes(bytes);
        String s = bytesToString(bytes).substring(1);
        if (!positive)
            s = "-" + s;
        return new BigDecimal(new BigInteger(s), scale);

    }

    /**
     * XOR with 0xFFFFFFFF after int promotion flips all eight bits once the result is cast back,
     * so 0x0F becomes 0xF0. The array is changed in place and the same array is returned.
     */
    private static byte[] invertBytes(byte bytes[]) {
        for (int i = 0; i < bytes.length; i++)
            bytes[i] = (byte) (bytes[i] ^ 0xFFFFFFFF);

        return bytes;
    }

    /**
     * Writes two uppercase hex digits per byte, high nibble first, so {0x0A, (byte) 0xF3} gives
     * "0AF3".
     */
    public static String bytesToString(byte bytes[]) {
        char chars[] = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            char charsFrombyte[] = byteToChars(bytes[i], 16);
            chars[i * 2] = charsFrombyte[0];
            chars[i * 2 + 1] = charsFrombyte[1];
        }

        return (new String(chars)).toUpperCase();
    }

    /**
     * Masking after int promotion removes sign extension, so a negative byte still yields two
     * nibbles from 0 to 15. With radix 10, a nibble above 9 has no digit and Character.forDigit
     * returns the null character.
     */
    private static char[] byteToChars(byte sourceByte, int radix) {
        return (new char[] { Character.forDigit((sourceByte & 0xF0) >>> 4, radix),
                Character.forDigit(sourceByte & 0xF, radix) });
    }

    /**
     * A length of 8 bytes selects the 16-digit decoder, and any other length selects the 34-digit
     * one; both may invert the byte array in place.
     */
    private static String decodeDECFLOAT(String hex, int length) {

        byte[] bytes = convertHexToByteArray(hex);
        Double value = null;

        if (length == 8)
            value = decodeDECFLOAT16(bytes);
        else
            value = decodeDECFLOAT34(bytes);

        return value.toString();
    }

    /**
     * Decodes an 8-byte key-form DECFLOAT(16) into a Double. The first byte is checked for three
     * special values and then for the sign: a set top bit means positive, and negative values are
     * inverted in place. The exponent, a leading digit and five 10-bit groups are then pulled out
     * bit by bit into a digit string, which BigDecimal scales by the computed power of ten.
     */
    private static Double decodeDECFLOAT16(byte bytes[]) {
        byte specialValues = bytes[0];

        if ((specialValues & 0xFF) == 255) //Specail value NAN - quiet NAN
            return (new Double(Double.NaN));
        if ((specialValues & 0xFF) == 254) //Specail value NAN - signaling NAN
            return (new Double(Double.NaN));
        if ((specialValues & 0xFF) == 252)
            return (new Double(Double.POSITIVE_INFINITY));

        int coefArrayLen = 9;

        byte signbyte = bytes[0];
        // signbyte is sign-extended before the shift, so the result is non-zero exactly when the
        // top bit is set, which is the positive case here.
        boolean bPositive = (signbyte >>> 7) != 0;

        if (!bPositive)
            invertBytes(bytes);
        /* Now up to 8 bytes,contain */
        //1 bit of sign , 8 bits of exponent, 13 bits of coefficient 
        /* Prepare exponent(8 bits) */

        boolean zero = (bytes[0] & 0x40) == 0x00 ? true : false;
        // Before this, bit 0x40 of the first byte, after any inversion, decides the zero case. The
        // raw exponent has ten bits: the low six bits of the first byte followed by the high
        // nibble of the second. Its upper byte is at most 3, so toDecodeInt reads it as
        // non-negative.
        byte[] exponentbytes = new byte[2];
        exponentbytes[0] = (byte) ((bytes[0] >>> 4) & 0x03);
        exponentbytes[1] = (byte) ((bytes[0] << 4) | ((bytes[1] >>> 4) & 0x0F));
        int exponent = toDecodeInt(exponentbytes); //unsigned int

        /*
         * Prepare shift bits(4 bits) it valid when the bit G0&G1 is '11'
         */

        byte shiftbit = (byte) (bytes[bytes.length - 1] & 0x3F);

        /* Prepare coefficient(16 digits) */

        byte[][] coefficient = new byte[6][2];
        // expb holds bytes[1] onward, shifted down one index; slots past the end of the input stay
        // 0, so an 8-byte input leaves expb[7] at zero.
        byte[] expb = new byte[coefArrayLen];

        for (int i = 1; (i < coefArrayLen) && (i < bytes.length); i++) {
            expb[i - 1] = bytes[i];
        }

        // The leading digit is the low nibble of the second byte. The five coefficient pairs below
        // are successive 10-bit slices starting at the top of the third byte, each split into a
        // 2-bit high part and an 8-bit low part.
        coefficient[0][0] = 0;
        coefficient[0][1] = (byte) (bytes[1] & 0x0F);
        coefficient[1][0] = (byte) ((expb[1] >>> 6) & 0x03);
        coefficient[1][1] = (byte) (((expb[1] << 2) & 0xFC) | ((expb[2] >>> 6) & 0x03));
        coefficient[2][0] = (byte) ((expb[2] & 0x3F) >>> 4);
        coefficient[2][1] = (byte) ((((expb[2] & 0x0F) << 4) & 0xF0) | ((expb[3] >>> 4) & 0x0F));

        coefficient[3][0] = (byte) ((expb[3] >>> 2) & 0x03);
        coefficient[3][1] = (byte) (((expb[3] & 0x03) << 6) | ((expb[4] >>> 2) & 0x3F));

        coefficient[4][0] = (byte) (expb[4] & 0x03);
        coefficient[4][1] = expb[5];
        coefficient[5][0] = (byte) ((expb[6] >>> 6) & 0x03);
        coefficient[5][1] = (byte) (((expb[6] << 2) & 0xFC) | ((expb[7] >>> 6) & 0x03));

        /* Decode coefficient value */

        int firstvi = byteToInt(coefficient[0][1]);
        // byteToInt reads the leading nibble as a decimal digit, and B2Dstr turns each 10-bit pair
        // into its binary value printed with at least three digits, giving 1 + 5 * 3 = 16
        // characters when every group is at most 999.
        StringBuffer sb = new StringBuffer("");
        sb.append(String.valueOf(firstvi)); //first one is int format

        for (int i = 1; i < 6; i++) {
            String s = B2Dstr(coefficient[i]);
            sb.append(s);
        }
        // result

        if (!zero) { //not zero

            // shift is the low six bits of the last byte. It goes through a two-byte array with a
            // zero high byte, so toDecodeInt returns a value from 0 to 63.
            byte[] shiftbytes = new byte[2];
            shiftbytes[0] = 0;
            shiftbytes[1] = shiftbit;

            int shift = toDecodeInt(shiftbytes); //unsigned int
            // Only the first 16 - shift digits are kept, and the exponent is lowered by that count
            // plus 398. Example: a raw exponent of 400 with shift 15 keeps one digit and gives 400
            // - 1 - 398 = 1, so a leading digit 5 yields 5E1 = 50.0.
            exponent = exponent - (16 - shift) - 398;

            String decdigit = sb.toString().substring(0, 16 - shift);
            // new BigDecimal(digits, -exponent) equals digits * 10^exponent; negative values come
            // from negate() rather than from a minus sign in the digit text.
            if (bPositive) {
                if (exponent >= 0) {
                    return new Double(new BigDecimal(new BigInteger(decdigit.toString()), -exponent)
                            .doubleValue());
                } else {
                    return new Double(new BigDecimal(new BigInteger(decdigit.toString()), -exponent)
                            .doubleValue());
                }
            } else {
                if (exponent >= 0) {
                    return new Double(new BigDecimal(new BigInteger(decdigit.toString()), -exponent)
                            .negate().doubleValue());
                } else {
                    return new Double(new BigDecimal(new BigInteger(decdigit.toString()), -exponent)
                            .negate().doubleValue());
                }
            }

        } else {
            // A zero with any scale still converts to 0.0, so the exponent does not change the
            // result.
            exponent = exponent - 398;
            return new Double(new BigDecimal(new BigInteger("0"), Math.abs(exponent)).doubleValue());
        }
    }

    /**
     * Uses the same scheme as decodeDECFLOAT16 for DECFLOAT(34): a wider exponent field, a leading
     * digit, eleven 10-bit groups, and an exponent lowered by 34 - shift plus 6176.
     */
    private static Double decodeDECFLOAT34(byte bytes[]) {
        byte specialItem = bytes[0];

        if ((specialItem & 0xFF) == 255) //Specail value NAN - quiet NAN
            return (new Double(Double.NaN));
        if ((specialItem & 0xFF) == 254) //Specail value NAN - signaling NAN
            return (new Double(Double.NaN));
        if ((specialItem & 0xFF) == 252)
            return (new Double(Double.POSITIVE_INFINITY));

        byte signbyte = bytes[0];
        boolean bPositive = (signbyte >>> 7) != 0;
        if (!bPositive)
            invertBytes(bytes);

        /* Now up to 16 bytes,contain */
        //1 bit of sign , 12 bits of exponent, 35 bits of coefficient 
        /* Prepare exponent(12 bits) */
        boolean zero = (bytes[0] & 0x40) == 0x00 ? true : false;
        // The raw exponent is the low six bits of the first byte followed by all of the second, at
        // most 16383. The mask keeps the high byte non-negative for toDecodeInt.
        byte[] exponentbytes = new byte[2];
        exponentbytes[0] = (byte) ((bytes[0]) & 0x3F);
        exponentbytes[1] = bytes[1];
        int exponent = toDecodeInt(exponentbytes); //unsigned int

        /*
         * Prepare shift bits(4 bits) it valid when the bit G0&G1 is '11'
         */
        byte shiftbit = (byte) (bytes[bytes.length - 1] & 0x3F);

        /* Prepare coefficient(34 digits) */

        byte[][] coefficient = new byte[12][2];
        // expb[k] holds bytes[k + 1] for k from 1 to 15; index 0 is never written or read.
        byte expb[] = new byte[16];
        for (int i = 2; i < 17; i++) {
            expb[i - 1] = bytes[i];
        }

        // The leading digit is the high nibble of the third byte, and the eleven pairs below are
        // successive 10-bit slices that follow right after it.
        coefficient[0][0] = 0x00;
        coefficient[0][1] = (byte) ((bytes[2] >>> 4) & 0x0F);
        coefficient[1][0] = (byte) ((expb[1] >>> 2) & 0x03);
        coefficient[1][1] = (byte) ((expb[1] << 6) & 0xC0 | (expb[2] >> 2) & 0x3F);
        coefficient[2][0] = (byte) (expb[2] & 0x03);
        coefficient[2][1] = expb[3];
        coefficient[3][0] = (byte) ((expb[4] >>> 6) & 0x03);
        coefficient[3][1] = (byte) ((expb[4] << 2) & 0xFC | (expb[5] >>> 6) & 0x03);
        coefficient[4][0] = (byte) ((expb[5] >>> 4) & 0x03);
        coefficient[4][1] = (byte) ((expb[5] << 4) & 0xF0 | (expb[6] >>> 4) & 0x0F);
        coefficient[5][0] = (byte) ((expb[6] >>> 2) & 0x03);
        coefficient[5][1] = (byte) ((expb[6] << 6) & 0xFC | (expb[7] >>> 2) & 0x3F);
        coefficient[6][0] = (byte) (expb[7] & 0x03);
        coefficient[6][1] = expb[8];
        coefficient[7][0] = (byte) ((expb[9] >>> 6) & 0x03);
        coefficient[7][1] = (byte) ((expb[9] << 2) & 0xFC | (expb[10] >>> 6) & 0x03);
        coefficient[8][0] = (byte) ((expb[10] >>> 4) & 0x03);
        coefficient[8][1] = (byte) ((expb[10] << 4) & 0xF0 | (expb[11] >>> 4) & 0x0F);
        coefficient[9][0] = (byte) ((expb[11] >>> 2) & 0x03);
        coefficient[9][1] = (byte) ((expb[11] << 6) & 0xFC | (expb[12] >>> 2) & 0x3F);
        coefficient[10][0] = (byte) (expb[12] & 0x03);
        coefficient[10][1] = expb[13];
        coefficient[11][0] = (byte) ((expb[14] >>> 6) & 0x03);
        coefficient[11][1] = (byte) ((expb[14] << 2) & 0xFC | (expb[15] >>> 6) & 0x03);

        /* Decode coefficient value */
        int firstvi = byteToInt(coefficient[0][1]);
        StringBuffer sb = new StringBuffer("");
        sb.append(String.valueOf(firstvi)); //first one is int format

        // Builds 1 + 11 * 3 = 34 digit characters when every group is at most 999.
        for (int i = 1; i < 12; i++) {
            String s = B2Dstr(coefficient[i]);
            sb.append(s);
        }

        // result
        if (!zero) { //not zero    

            byte[] shiftbytes = new byte[2];
            shiftbytes[0] = 0;
            shiftbytes[1] = shiftbit;
            int shift = toDecodeInt(shiftbytes); //unsigned int
            // Example: a raw exponent of 6180 with shift 30 keeps four digits and gives 6180 - 4 -
            // 6176 = 0, so those digits are returned as a whole number.
            exponent = exponent - (34 - shift) - 6176;

            String decdigit = sb.toString().substring(0, 34 - shift);
            if (bPositive) {
                if (exponent >= 0) {
                    return new Double(new BigDecimal(new BigInteger(decdigit.toString()), -exponent)
                            .doubleValue());
                } else {
                    return new Double(new BigDecimal(new BigInteger(decdigit.toString()), -exponent)
                            .doubleValue());
                }
            } else {
                if (exponent >= 0) {
                    return new Double(new BigDecimal(new BigInteger(decdigit.toString()), -exponent)
                            .negate().doubleValue());
                } else {
                    return new Double(new BigDecimal(new BigInteger(decdigit.toString()), -exponent)
                            .negate().doubleValue());
                }
            }
        } else {
            exponent -= 6176;
            return new Double(new BigDecimal(new BigInteger("0"), Math.abs(exponent)).doubleValue());
        }

    }

    /**
     * Decodes the hex text of a key-form BIGINT through the byte-array decoder and returns the
     * result as decimal text.
     */
    private static String decodeBigInt(String hex, int length) {

        byte[] bytes = convertHexToByteArray(hex);
        Long bigIntValue = decodeBigInt(bytes);
        return bigIntValue.toString();
    }

    /**
     * Decodes a key-form BIGINT. Flipping the top bit turns the key form into plain two's
     * complement; negatives are then inverted in place, parsed as a magnitude and mapped by -(res
     * + 1). Example: 7FFFFFFFFFFFFFFB flips to FFFFFFFFFFFFFFFB, inverts to 4 and gives -5, while
     * 8000000000000005 flips to plain 5.
     */
    public static Long decodeBigInt(byte bytes[]) {
        long res = 0;

        //1st byte: 1 bit sign + 7 bits
        bytes[0] ^= 0x80; //flip the sign bit of the key encoding

        // A negative byte is sign-extended to a negative int, so >>> 7 leaves a non-zero value;
        // only bytes from 0 to 127 count as positive.
        boolean bPositive = (bytes[0] >>> 7) == 0;

        if (!bPositive)
            invertBytes(bytes);

        String str = bytesToString(bytes);

        // After any inversion the top bit is clear, so for eight bytes the sixteen hex digits fit
        // a signed long.
        res = Long.parseLong(str, 16);
        if (!bPositive) {
            res = -(res + 1);
        }

        return new Long(res); //long

    }

    /**
     * Decodes the hex text of a FLOAT through the byte-array decoder; String.valueOf gives Java
     * double text such as "1.0".
     */
    private static String decodeFloat(String hex) {

        byte bytes[] = convertHexToByteArray(hex);

        double value = decodeFloat(bytes);

        return String.valueOf(value);
    }

    /**
     * Decodes a hex floating-point value of n bytes into a double. Negatives are inverted in place
     * first, so the first byte then has its top bit set; that byte minus 128 is a 7-bit exponent
     * in excess 64, and the remaining bytes form a fraction over 256^(n-1). Example: C1 10 00 00
     * 00 00 00 00 gives exponent 193 - 192 = 1 and fraction 2^52 / 256^7 = 1/16, so 16 * 1/16 =
     * 1.0.
     */
    public static double decodeFloat(byte bytes[]) {

        boolean neg = false;

        //Bit 7 of the 1st byte is for the sign, where Bit 7 = 1 is positive sign; and Bit 7 = 0, negative.
        if ((bytes[0] & 0x80) != 0x80) {
            neg = true;
            invertBytes(bytes);
        }
        String s = bytesToString(bytes);
        // Everything after the first byte is read as one unsigned integer; with eight bytes that
        // is 56 bits, well inside a long.
        long rhs = Long.parseLong(s.substring(2), 16);
        double fraction = rhs / Math.pow(256D, bytes.length - 1);

        double preA = Math.pow(16D, Integer.parseInt(s.substring(0, 2), 16) - 128 - 64);
        double num = preA * fraction;

        if (neg)
            return -num;
        else
            return num;
    }

    /**
     * Reads big-endian bytes as a signed two's-complement int: {0x01, 0x2C} gives 300, while
     * {0xFF, 0xFE} is inverted in place to {0x00, 0x01}, read as 1 and returned as -2. The
     * DECFLOAT callers pass two-byte arrays whose high byte has its top bit clear, so they get
     * non-negative values.
     */
    public static int toDecodeInt(byte bytes[]) {
        int res = 0;
        // The cast keeps only bit 7, which becomes -128 as a byte; after int promotion, >>> 7
        // leaves a non-zero value, so a set top bit means negative.
        boolean bPositive = (byte) (bytes[0] & 0x80) >>> 7 == 0 ? true : false;
        if (!bPositive) {
            invertBytes(bytes);
        }
        String str = bytesToStr(bytes);
        res = Integer.parseInt(str, 16);
        if (!bPositive) {
            res = -(res + 1);
        }

        return res; //int

    }

    /**
     * Reads the byte's two nibbles as decimal digits, so 0x05 gives 5 and 0x12 gives 12; the
     * DECFLOAT decoders pass only a single masked nibble.
     */
    private static int byteToInt(byte soruceByte) {
        char charsFromByte[] = byteToChars(soruceByte, 10);
        return (Integer.parseInt(String.valueOf(charsFromByte)));
    }

    /**
     * Turns a two-byte group into its integer value printed with at least three digits: {0x00,
     * 0x05} gives "005" and {0x00, 0x7B} gives "123"; values of 1000 or more keep four digits.
     */
    private static String B2Dstr(byte bs[]) {
        int decim = toDecodeInt(bs); // unsigned int
        String result = Integer.toString(decim);
        if (result.length() == 2) {
            result = "0" + result;
        } else if (result.length() == 1) {
            result = "00" + result;
        }
        return result;

    }

    /**
     * Gives the same output as bytesToString: two uppercase hex digits per byte, high nibble
     * first.
     */
    private static String bytesToStr(byte bytes[]) {
        char chars[] = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            char charsFrombyte[] = byteToChars(bytes[i], 16);
            chars[i * 2] = charsFrombyte[0];
            chars[i * 2 + 1] = charsFrombyte[1];
        }
        return (new String(chars)).toUpperCase();
    }

}
