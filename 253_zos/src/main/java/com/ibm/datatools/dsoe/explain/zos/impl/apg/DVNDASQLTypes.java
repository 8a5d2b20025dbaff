package com.ibm.datatools.dsoe.explain.zos.impl.apg;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

/**
 * utilities for type conversion
 * 
 * 
 */
class DVNDASQLTypes {
	
    // textual forms of values outside the float range, set by CharToFloat
    private static String bigFloat = new String();
    private static String smallFloat = new String();

    /**
     * change the bits: from b to !b
     * 
     * @param bx
     * @return
     */
    private final static String flipBits(String bx) {
          char[] bxA = bx.toCharArray();
          for (int i = 0; i < bxA.length; i++) {
                if (bxA[i] == '0') bxA[i] = '1';
                else
                      bxA[i] = '0';
          }

          return new String(bxA);
    }

    /**
     * to test whether hex is all zero
     * 
     * @param hex
     * @return
     */
    final static boolean isAllZero(String hex) {
          char[] ch = hex.toCharArray();
          for (int i = 0; i < ch.length; i++)
                if (ch[i] != '0') return false;
          return true;
    }

    /**
     * to test whether hex is all one
     * 
     * @param hex
     * @return
     */

    final static boolean isAllOne(String hex) {
          char[] ch = hex.toCharArray();
          for (int i = 0; i < ch.length; i++)
                if (ch[i] != 'F') return false;
          return true;
    }

    /**
     * added needed 0's to fill bit-length.
     * 
     * @param length
     * @param bstring
     * @return
     */
    private final static String insert_bits(int length, String bstring) {
          StringBuffer newB = new StringBuffer(bstring);
          for (int i = bstring.length(); i < length; i++) {
                newB.insert(0, "0");
          }
          return newB.toString();
    }

    /**
     * flip a hex. 1 to E, etc.
     * 
     * @param h
     * @return
     */
    private final static String flipAHex(String h) {
          int val = Integer.parseInt(h, 16);
          String b = Integer.toBinaryString(val);
          b = flipBits(insert_bits(4, b));
          val = Integer.parseInt(b, 2);
          return Integer.toHexString(val);
    }

    /**
     * flip every hex digit of h. 1 to E, etc.
     * 
     * @param h
     * @return
     */
    private final static String flipHex(String h) {
          StringBuffer sb = new StringBuffer();
          for (int i = 0; i < h.length(); i++) {
                String s = h.substring(i, i + 1);
                sb.append(flipAHex(s));
          }
          return sb.toString();
    }

    /**
     * flip the high bit of the first hex digit. for float this changes the sign.
     */
    private final static char flipHighHex(String hx) {
          int highVal = Integer.parseInt(hx.substring(0, 1), 16);
          String hxB = Integer.toBinaryString(highVal);
          hxB = insert_bits(4, hxB);
          if (hxB.charAt(0) == '0') hxB = "1" + hxB.substring(1);
          else
                hxB = "0" + hxB.substring(1);
          highVal = Integer.parseInt(hxB, 2);
          return Integer.toHexString(highVal).charAt(0);
    }

    /**
     * append to a String s a hex to get length of length
     */
    private final static String appendHex(String s, String h, int length) {
          StringBuffer sb = new StringBuffer(s);
          int num = length - s.length();
          for (int i = 0; i < num; i++)
                sb.append(h);
          return sb.toString();
    }

    /**
     * return float from hexadecimal string s.
     * 
     * @param s
     * @return
     */
    private final static float CharToFloat(String s) {
          smallFloat = "";
          // 16 hex digits for an 8 byte float, 8 hex digits for a 4 byte float.
          int byteSize = 16;
          // Eight hex digits or fewer means a 4 byte float; anything longer is read as 16 digits.
          if (s.length() < 9) byteSize = 8;

          // the zero encodings give 0
          boolean neg = false;
          // Both the 8 byte and the 4 byte zero encodings return exactly 0 before any other
          // decoding.
          if (s.compareTo("8000000000000000") == 0 || s.compareTo("80000000") == 0) return 0;
          // if neg, flip all bits convert back at end, if pos, leave, but do append zero's at high end.
          if (Integer.parseInt(s.substring(0, 1), 16) < 8) {
                neg = true;
                // Short input is padded to byteSize. Negative values are padded with F so that,
                // after flipping, the padding becomes 0.
                s = appendHex(s, "F", byteSize);
                s = flipHex(s);
          }
          else
                s = appendHex(s, "0", byteSize);

          // now just flip high bit.
          char hx = flipHighHex(s);
          // Flipping the high bit turns the stored form into sign plus a 7 bit exponent. For
          // example, C1 becomes 41, which is exponent 65, meaning 16^1.
          s = hx + s.substring(1);

          // get binary string
          String bstring = "";
          StringBuffer sb = new StringBuffer();
          for (int a = 0; a < 2; a++) {
                int t = Integer.parseInt(s.substring(a, a + 1), 16);
                bstring = Integer.toBinaryString(t);
                sb.append(insert_bits(4, bstring));
          }
          bstring = sb.toString();

          // should be 16^ of the first part
          char sign = (bstring.charAt(0));
          // The exponent is excess 64, so the_exp 64 means 16^0.
          String exp = bstring.substring(1, 8);
          int the_exp = Integer.parseInt(exp, 2);

          long a = Integer.parseInt(s.substring(2, 3), 16);
          long b = Integer.parseInt(s.substring(3, 4), 16);
          long c = Integer.parseInt(s.substring(4, 5), 16);
          long d = Integer.parseInt(s.substring(5, 6), 16);
          long e = Integer.parseInt(s.substring(6, 7), 16);
          long f = Integer.parseInt(s.substring(7, 8), 16);

          float g, h, i, j, k, l, m, n;
          float rhs = (float) 0.0;
          if (byteSize == 16 /* double */) {
                g = Integer.parseInt(s.substring(8, 9), 16);
                h = Integer.parseInt(s.substring(9, 10), 16);
                i = Integer.parseInt(s.substring(10, 11), 16);
                j = Integer.parseInt(s.substring(11, 12), 16);
                k = Integer.parseInt(s.substring(12, 13), 16);
                l = Integer.parseInt(s.substring(13, 14), 16);
                m = Integer.parseInt(s.substring(14, 15), 16);
                n = Integer.parseInt(s.substring(15, 16), 16);
                // The mantissa is a base 16 fraction, one digit per power of 1/16. Example: digits
                // 1,0,0 give 1/16.
                rhs = a / (float) 16.0 + b / (float) 256.0 + c / (float) 4096.0 + d
                            / (float) 65536.0 + e / (float) 1048576.0 + f / (float) 16777216.0 + g
                            / (float) 268435456.0 + h / (float) 4294967296.0 + i / (float) 68719476736.0
                            + j / (float) 1099511627776.0 + k / (float) 17592186044416.0 + l
                            / (float) 281474976710656.0 + m / (float) 4503599627370496.0 + n
                            / (float) 72057594037927936.0;
          }
          else
                rhs = a / (float) 16.0 + b / (float) 256.0 + c / (float) 4096.0 + d / (float) 65536.0
                            + e / (float) 1048576.0 + f / (float) 16777216.0;

          // preA is the scale 16^(the_exp-64). It can overflow to infinity or underflow to 0 as a
          // float.
          float preA = (float) Math.pow(16.0, the_exp - 64);

          float num = preA * rhs;

          // now check for valid values.
          if (preA > Float.MAX_VALUE) {

                // recalc for floats
                preA = (float) Math.pow(16.0, the_exp - 64);
                double split_L1 = 3.0;
                double the_expL = -1;

                // The exponent is split into equal parts until each part fits in a float. For
                // example, the_exp 127 gives 63/4, which is 15.75. The text then shows the product
                // of those parts.
                while (preA > Float.MAX_VALUE) {
                      split_L1++;
                      the_expL = (the_exp - 64.0) / split_L1;
                      preA = (float) Math.pow(16.0, the_expL);
                }
                StringBuffer bigResult = new StringBuffer();
                if (neg) bigResult.append("-");
                bigResult.append(rhs + " * (");
                for (int cnt = 0; cnt < split_L1 - 1; cnt++)
                      bigResult.append("16^" + the_expL + "*");

                bigResult.append("16^" + the_expL + ")");
                // bigFloat and smallFloat are static, so concurrent calls share them and the last
                // call wins.
                bigFloat = bigResult.toString();
          }
          else if (preA == 0) { // too small
                // preA has underflowed to 0 here, so this test always passes.
                if (preA < Float.MIN_VALUE) {

                      preA = (float) Math.pow(16.0, the_exp - 64);
                      double split_L1 = 3.0;
                      double the_expL = -1;

                      while (preA < Float.MIN_VALUE) {
                            split_L1++;
                            the_expL = (the_exp - 64.0) / split_L1;
                            preA = (float) Math.pow(16.0, the_expL);
                      }
                      StringBuffer smallResult = new StringBuffer();
                      if (neg) smallResult.append("-");

                      smallResult.append(rhs + " * (");
                      for (int cnt = 0; cnt < split_L1 - 1; cnt++)
                            smallResult.append("16^" + the_expL + "*");

                      smallResult.append("16^" + the_expL + ")");
                      smallFloat = smallResult.toString();

                }
          }

          if (neg) return -1 * num;
          return num;
    }

    /**
     * get High Bit for hex string.
     * 
     * @param hx
     * @return
     */
    private final static char getHighBit(String hx) {
          int highVal = Integer.parseInt(hx.substring(0, 1), 16);
          String hxB = Integer.toBinaryString(highVal);
          hxB = insert_bits(4, hxB);
          return (hxB.charAt(0));
    }

    /**
     * parse blanks out of hex
     * 
     * @param hx
     * @return
     */
    final static String getHex(String hx) {
          StringBuffer sb = new StringBuffer();
          // A leading FF byte marks a null value; a leading 00 byte is dropped.
          if ((hx.substring(0, 2)).compareTo("FF") == 0) return (new String("null"));
          if ((hx.substring(0, 2)).compareTo("00") == 0) hx = hx.substring(2);
          int pos = 0;
          int end = hx.length();
          while (pos < end && hx.substring(pos, pos + 2).compareTo("40") == 0) pos += 2;
          while (end > pos && hx.substring(end - 2, end).compareTo("40") == 0) end -= 2;
          while (pos < end) {
                String hex = hx.substring(pos, pos + 2);
                // 40 bytes are removed only at either end; a 40 in the middle of a value is kept.
                sb.append(hex);
                pos += 2;
          }
          return sb.toString();
    }

    /**
     * position of the last '1' in the bit string s (0 if none before it).
     * 
     * @param s
     * @return
     */
    private final static int flipRHS(String s) {

          int pos = s.length() - 1;
          while (pos > 0 && (s.charAt(pos) == '0'))
                pos--;
          return pos;
    }

    /**
     * get Int for key col.
     * 
     * @param s
     * @param length
     * @return
     */
    final static String getKeyInt(String s, int length) {

          s = getHex(s);
          if (s.equals("null")) return s;
          int value = -1;
          // A high bit of 1 means a non-negative value: clearing that bit gives the magnitude.
          // Otherwise the value is complemented to get a negative number.
          if (getHighBit(s) == '1') {
                // high bit set: non-negative number.
                char ihC = flipHighHex(s);
                s = ihC + s.substring(1);
                value = Integer.parseInt(s, 16);
          }
          else {
                value = Integer.parseInt(s, 16);
                s = Integer.toBinaryString(value);
                // The value is padded to length*8-1 bits, because the sign bit is not part of the
                // bit string.
                s = insert_bits(length * 8 - 1, s);
                // Bits are inverted only above the last 1 bit, which negates a two's complement
                // value without needing an add.
                int trailPos = flipRHS(s);
                value = -1 * Integer.parseInt(flipBits(s.substring(0, trailPos))
                            + s.substring(trailPos), 2);

          }

          return String.valueOf(value);

    }

    /**
     * get Int for simple case.
     * 
     * @param s
     * @return
     */
    final static String getInt(String s) {

          int value = -1;
          // bs keeps the input without its first byte before getHex runs. The negative branch
          // reads it again, so spaces are not removed and the null check does not apply there.
          String bs = s.substring(2);
          s = getHex(s);
          if (s.equals("null")) return s;
          if (getHighBit(s) == '1') {
                // high bit set: non-negative number.
                char ihC = flipHighHex(s);
                s = ihC + s.substring(1);
                value = Integer.parseInt(s, 16);
          }
          else {
                s = bs;
                // Subtracting 1 and then inverting the bits gives the magnitude of the negative
                // value; the result is then negated.
                value = Integer.parseInt(s, 16) - 1;
                s = Integer.toBinaryString(value);
                s = insert_bits(bs.length() * 4 - 1, s);
                value = -1 * Integer.parseInt(flipBits(s), 2);
          }
          return String.valueOf(value);
    }

    /**
     * ptask int is different: all zero is actual ZERO, all one is returned as is. 8000 is 0.
     * 
     * @param s
     * @param length
     * @return
     */
    final static String getPtaskInt(String s, int length) {

          // For ptask values, all zero means 0 and all F is returned unchanged. Neither of these
          // goes through getHex.
          if (isAllZero(s)) return new String("0"); // handle special case
          if (isAllOne(s)) return s; // handle special case

          int value = -1;
          if (getHighBit(s) == '1') {
                // high bit set: non-negative number.
                char ihC = flipHighHex(s);
                s = ihC + s.substring(1);
                value = Integer.parseInt(s, 16);
          }
          else {
                value = Integer.parseInt(s, 16);
                s = Integer.toBinaryString(value);
                s = insert_bits(length * 8 - 1, s);
                int trailPos = flipRHS(s);
                value = -1 * Integer.parseInt(flipBits(s.substring(0, trailPos))
                            + s.substring(trailPos), 2);
          }

          return String.valueOf(value);

    }

    /**
     * get float.
     * 
     * @param s
     * @return
     */
    final static String getFloat(String s) {
          if (s.startsWith("00")) s = s.substring(2);

          DecimalFormat df = new DecimalFormat("0.00000000000000E0");
          if (s.length() < 9) df = new DecimalFormat("0.00000E0");
          // The leading 00 is removed a second time, after the format was chosen from the length.
          if (s.startsWith("00")) s = s.substring(2);
          float sValue = CharToFloat(s);
          // The float already overflowed to infinity, so the split exponent text is returned
          // instead of a number.
          if (Math.abs(sValue) > Float.MAX_VALUE) return bigFloat;
          if (sValue == 0 && smallFloat.length() > 0) return smallFloat;
          return df.format(sValue);
    }

    /**
     * get ptask float
     * 
     * @param s
     * @return
     */
    final static String getPtaskFloat(String s) {
          if (isAllZero(s)) return new String("0");
          if (isAllOne(s)) return s;

          DecimalFormat df = new DecimalFormat("0.00000000000000E0");
          if (s.length() < 9) df = new DecimalFormat("0.00000E0");
          float sValue = CharToFloat(s);
          if (Math.abs(sValue) > Float.MAX_VALUE) return bigFloat;
          if (sValue == 0 && smallFloat.length() > 0) return smallFloat;
          return df.format(sValue);
    }

    /**
     * deletes leading zeros, and possible negative sign.
     */
    private final static String delPreZero(String s) {
          int i = 0;
          // Every leading '-' and '0' is skipped. If the whole string is skipped, the result is
          // "0".
          for (i = 0; i < s.length() && (s.charAt(i) == '-' || s.charAt(i) == '0'); i++);
          if (i == s.length()) return new String("0");
          return s.substring(i);
    }

    /**
     * format decimal to printable string.
     * 
     * @param s
     * @param length
     * @param scale
     * @return
     */
    private final static String formatDec(String s, int length, int scale) {
          boolean neg = false;
          // A first nibble other than F marks a negative packed decimal: every digit is inverted
          // and the sign nibble is then dropped.
          if (s.charAt(0) != 'F') {
                neg = true;
                s = flipHex(s);
          }
          s = s.substring(1);
          if (length == scale) {
                // When length equals scale there is no integer part. Both branches keep every
                // digit.
                if (neg) return "-." + s;
                else
                      return new String("." + s);
          }
          // position the decimal
          // move scale back from high end
          String pre = s.substring(0, s.length() - scale);
          String post = s.substring(s.length() - scale);
          s = pre + post;
          // Short values are padded with zeros up to length+1 digits so that the split by scale
          // leaves an integer part.
          if (s.length() < length) s = appendHex(s, "0", length + 1);

          pre = s.substring(0, s.length() - scale);
          pre = delPreZero(pre);
          if (neg) pre = "-" + pre;
          post = s.substring(s.length() - scale);
          if (scale != 0) return new String(pre + "." + post);
          else
                return new String(pre);
    }

    /**
     * get decimal from string.
     * 
     * @param s
     * @param length
     * @param scale
     * @return
     */
    final static String getDecimal(String s, int length, int scale) {

          s = getHex(s);
          if (s.equals("null")) return s;
          return formatDec(s, length, scale);
    }

    /**
     * get key decimal from string.
     * 
     * @param s
     * @param length
     * @param scale
     * @return
     */
    final static String getKeyDecimal(String s, int length, int scale) {

          s = getHex(s);
          if (s.equals("null")) return s;
          return formatDec(s, length, scale);
    }

    /**
     * get decimal for pTask in string.
     * 
     * @param s
     * @param length
     * @param scale
     * @return
     */
    final static String getPtaskDecimal(String s, int length, int scale) {

          if (isAllZero(s)) return new String("0"); // handle special case
          if (isAllOne(s)) return s; // handle special case

          return formatDec(s, length, scale);
    }

    /**
     * get date from s
     * 
     * @param s
     * @return
     */
    final static String getDate(String s) {
          if (s.startsWith("00")) s = s.substring(2);
          // Expects yyyymmdd digits after an optional 00 prefix. Shorter input throws
          // StringIndexOutOfBoundsException.
          return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8);
    }

    /**
     * get date from pTask string
     * 
     * @param s
     * @return
     */
    final static String getPtaskDate(String s) {

          return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8);
    }

    /**
     * get time from s.
     * 
     * @param s
     * @return
     */
    final static String getTime(String s) {

          return s.substring(0, 2) + ":" + s.substring(2, 4) + ":" + s.substring(4, 6);
    }

    /**
     * get time from pTask
     * 
     * @param s
     * @return
     */
    final static String getPtaskTime(String s) {

          return s.substring(0, 2) + ":" + s.substring(2, 4) + ":" + s.substring(4, 6);
    }

    /**
     * get Timestamp from s
     * 
     * @param s
     * @return
     */
    final static String getTimestamp(String s) {
          if (s.startsWith("00")) s = s.substring(2);

          return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8) + " "
                      + s.substring(8, 10) + ":" + s.substring(10, 12) + ":" + s.substring(12, 14);

    }

    /**
     * get Timestamp from pTask
     * 
     * @param s
     * @return
     */
    final static String getPtaskTimestamp(String s) {

          return s.substring(0, 4) + "-" + s.substring(4, 6) + "-" + s.substring(6, 8) + " "
                      + s.substring(8, 10) + ":" + s.substring(10, 12) + ":" + s.substring(12, 14);

    }

    /**
     * get char from string s
     * 
     * @param s
     * @return
     */
    final static String getChar(String s) {
          try {
                if (s.startsWith("FF")) return new String("null");
                if (s.startsWith("00")) s = s.substring(2);
                return (Ebc2ascii(s));
          }catch (IOException ex) {
                DVNTrace.write("DVNDASQLTypes::getChar Error");
                DVNTrace.writeException(ex);
                return new String("");
          }
    }

    /**
     * get char from pTask string
     * 
     * @param s
     * @return
     */
    final static String getPtaskChar(String s) {

          try {
                return (Ebc2ascii(s));
          }catch (IOException ex) {
                DVNTrace.write("DVNDASQLTypes::getPtaskChar Error");
                DVNTrace.writeException(ex);
                return new String("");
          }
    }

    /**
     * decode the hex representation of an EBCDIC (Cp500) string. if a character is not a letter,
     * digit, whitespace or '_', the hex representation is returned as is.
     * 
     * @param n the hex representation of the EBCDIC encoded String
     * @return the decoded String
     * @throws IOException
     */
    private final static String Ebc2ascii(String n) throws IOException {

          int bufsize = n.length() / 2;
          StringBuffer result = new StringBuffer(bufsize);

          int pos = 0;
          // Each pair of hex digits is one Cp500 byte. An odd last digit is ignored.
          while (pos < n.length() - 1) {
                // parse 2 hex digits
                String tmp = n.substring(pos, pos + 2);
                ByteArrayOutputStream b = new ByteArrayOutputStream(1);
                b.write(Integer.parseInt(tmp, 16));

                try {
                      String s = b.toString("Cp500");
                      char c = s.charAt(0);
                      if (Character.isLetterOrDigit(c) || Character.isWhitespace(c) || c == '_')
                            result.append(s);
                      else
                            return n;

                }catch (UnsupportedEncodingException uee) {
                      // give back hex representation
                      return n;
                }
                b.close();
                pos += 2;
          }

          return result.toString();

    }

    /**
     * to create a double from s
     * 
     * @param s
     * @return
     */
    static Double createDouble(String s) {
          Double a = null;
          try {
                // A comma is accepted as the decimal separator. On a parse failure the method
                // returns null, not an exception.
                s = s.replace(',', '.');
                a = new Double(s);
          }catch (Exception e) {
                DVNTrace.write("fail to createDouble for " + s);
                return null;
          }
          return a;
    }
}
