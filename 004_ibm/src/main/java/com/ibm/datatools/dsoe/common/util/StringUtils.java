package com.ibm.datatools.dsoe.common.util;

import com.ibm.datatools.dsoe.common.XMLUtil;

import java.security.AccessController;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;


/**
 * Static helpers; generalDecimalScale and LINE_SEPARATOR are static and not final, so a change to
 * either reaches every caller in the JVM.
 */
public class StringUtils {
	public final static String className = StringUtils.class.getName();

	/**
	 * Empty String
	 */
	public static final String EMPTY_STRING = "";

	/**
	 * '~'
	 */
	public static final String APPROXIMATION_SYMBOL = "~";

	/**
	 * '-'
	 */
	public static final String DASH = "-";

	/**
	 * <p>
	 * Checks if two Strings are equal; comparison is
	 * case-insensitive, <code>null</code> is allowed
	 * </p>
	 * 
	 * @param str1
	 *            The first string
	 * @param str2
	 *            The second string
	 * @return true if str1 is equal with str2
	 */
	public static boolean equalsIgnoreCase(String str1, String str2) {
		if (str1 == null) {
			if (str2 == null)
				return true;
			else
				return false;
		} else {
			return str1.equalsIgnoreCase(str2);
		}
	}
	

	/**
	 * 
	 * <p>
	 * Compares two Strings; comparison is case-sensitive;
	 * <code>null</code> is allowed
	 * </p>
	 * 
	 * @param str1
	 *            The first string
	 * @param str2
	 *            The second string
	 * @return int
	 */
	public static int compareTo(String str1, String str2) {
		if (str1 == null) {
			if (str2 == null){
				return 0;
			}
			else
				return -1;
		} else if (str2 == null) {
			return 1;
		} else {
			return str1.compareTo(str2);
		}
	}

	/**
	 * Format object
	 * 
	 * @param object
	 *            The string object
	 * @return The target string.
	 */
	public static String valueOf(Object object) {
		if (object == null)
			return EMPTY_STRING;
		return object.toString();
	}

	/**
	 * Get the format string of an object
	 * 
	 * @param object
	 *            The object
	 * @return The target string.
	 */
	public static String format(Object object) {
		// null and "" both display as "-", whereas valueOf gives "" for null.
		if (object == null)
			return DASH;
		if(object instanceof String){
			if (((String) object).isEmpty()){
				return DASH;
			}
			else
				return object.toString();
		}
		else if (object instanceof Double){
			return format(((Double) object).doubleValue());
		}
		else if (object instanceof Float){
			// floatValue() widens to double here, so floats use the same general scale as doubles.
			return format(((Float) object).floatValue());
		}
		else if (object instanceof Boolean){
			return format(((Boolean) object).booleanValue());
		}
		else if (object instanceof Date){
			return format((Date)object, null);
		}
		return object.toString();
	}
	
	/**
	 * Format the boolean value, return 'Y'/'N'
	 * @param value
	 * @return
	 */
	public static String format(boolean value){
		return value?"Y":"N";
	}

	/**
	 * Format the double value.
	 * 
	 * @param value
	 *            The value
	 * @param scale
	 *            The decimal scale
	 * @return The target string
	 */
	public static String format(double value, int scale) {
		try {
			// Default-locale NumberFormat, so grouping and the decimal mark follow the locale: at
			// scale 6 in an English locale 1234.5 becomes "1,234.500000".
			NumberFormat ft = NumberFormat.getInstance();
			ft.setMinimumFractionDigits(scale);
			ft.setMaximumFractionDigits(scale);
			String strValue = ft.format(value);
			// a non-zero value that rounds to zero at this scale is shown as approximately zero
			if (value !=0 && ft.parse(strValue).doubleValue() ==0){
			    // For example, 0.0000004 at scale 6 prints as all zeros, so the result is "~" and
			    // a formatted zero.
			    return APPROXIMATION_SYMBOL + ft.format(0L);
			}
			else if (value != 0){
				return strValue;
			}
			else
				return ft.format(0.0);
		} catch (Throwable e) {
			return String.valueOf(value);
		}

	}

	/**
	 * Format the java.util.Date instance, return the format string using 'yyyy-MM-dd HH:mm:ss'
	 * @param date
	 * @param pattern
	 * @return
	 */
	public static String format(Date date, String pattern) {
		if (date == null)
			return DASH;

		String formatPattern = "yyyy-MM-dd HH:mm:ss";

		if (pattern !=null)
			formatPattern = pattern;
		
		// A new SimpleDateFormat per call, because instances are not thread-safe; the default time
		// zone and locale apply.
		SimpleDateFormat ft = new SimpleDateFormat(formatPattern);
		return ft.format(date);
	}

	/**
	 * @param value
	 *            The value
	 * @return The string
	 */
	public static String format(double value) {
		return format(value, generalDecimalScale);
	}

	/**
	 * General decimal scale
	 */
	private static int generalDecimalScale = 6;

	/**
	 * Set general decimal scale, the default is 6;
	 * 
	 * @param generalDecimalScale
	 *            The general decimal scale
	 */
	public static void setGeneralDecimalScale(int generalDecimalScale) {
		StringUtils.generalDecimalScale = generalDecimalScale;
	}
	
	/**
	 * Check whether input object is empty or not
	 * <p>if it is null or empty string, return true</p>
	 * @param value
	 * @return
	 */
	public static boolean isEmpty(Object value){
		if (value == null) return true;
		// Only String is inspected; an empty collection or array counts as non-empty.
		if (value instanceof String){
			return ((String) value).isEmpty();
		}
		return false;
	}
	
	/**
	 * Two characters per byte, high nibble first, so the result is 2 * b.length long; b must not
	 * be null.
	 */
	public static String convertByteArrayToHexString(final byte[] b) {
		StringBuilder s = new StringBuilder(2 * b.length);
		byte[] HEXCHARS = { 0x30, 0x31, 0x32, 0x33, 0x34, 0x35, 0x36, 0x37,
				0x38, 0x39, 0x41, 0x42, 0x43, 0x44, 0x45, 0x46 };
		for (int i = 0; i < b.length; i++) {
			// The mask stops sign extension: byte -1 becomes 255, giving indices 15 and 15 rather
			// than a negative index.
			int v = b[i] & 0xFF;
			s.append((char) HEXCHARS[v >> 4]);
			s.append((char) HEXCHARS[v & 0xF]);
		}
		return s.toString();
	}	
	
	public static byte[] convertHexStringToByteArray(String hexString){
		return XMLUtil.hexStringToBytes(hexString);
	}	

	/**
	 * Go through a string, and wrap to the next line when running into a word that would exceed the max length
	 *
	 * @param str
	 * @param wrapLength
	 * @param breakWord
	 * @return
	 */
	public static List<String> wrapLine(String str,int wrapLength,boolean breakWord){
		// str must not be null. Space characters end a word; other CONTROL characters, including
		// tab, CR and LF, also end the line and never appear in the output.
		List<String> ret = new LinkedList<String>();
		StringBuffer lineSB = new StringBuffer(), wordSB = new StringBuffer();
		for(char c:str.toCharArray()){
			if(Character.isSpaceChar(c)){//end of word
				appendWord(lineSB, wordSB, ret, wrapLength,breakWord);
				wordSB = new StringBuffer();
			}else if(Character.getType(c) == Character.CONTROL){//next line
				// A CR LF pair breaks twice; the second break sees an empty line and word, so the
				// result gets a line holding one space.
				appendWord(lineSB, wordSB, ret, wrapLength,breakWord);
				ret.add(lineSB.toString());
				lineSB = new StringBuffer();
				wordSB = new StringBuffer();
			}else{
				wordSB.append(c);
			}
		}
		appendWord(lineSB, wordSB, ret, wrapLength,breakWord);
		if(lineSB.length()>0){
			String leftover = lineSB.toString();
			if(!leftover.isEmpty()) ret.add(leftover);
		}
		return ret;
	}
	
	public static List<String> wrapLine(String str,int wrapLength){
		return wrapLine(str,wrapLength,true);
	}
	
	private static void appendWord(StringBuffer line,StringBuffer word,List<String> ret,int wrapLength,boolean breakWord){
		int lineCnt = line.length(), wordCnt = word.length();
		String wordStr = word.toString();
		// The +1 reserves the joining space, even when the line is still empty.
		if(lineCnt+wordCnt+1>wrapLength){
			if(wordCnt>wrapLength){
				if(lineCnt==0){
					line.append(wordStr);
				}else{
					line.append(' ').append(wordStr);
				}
				String lineStr = line.toString();
				if(breakWord){ //can break up a longer word
					// The whole line is split, so words already on it share the first piece: a
					// 25-character line at wrapLength 10 gives pieces of 10, 10 and 5.
					for(int i=0;wrapLength*i<lineStr.length();i++){//the max number of pieces needed is lengthOfLine/wrapLength+1
						int end = Math.min(wrapLength*(i+1), lineStr.length());
						ret.add(lineStr.substring(wrapLength*i, end));
					}
				}else{
					// Without breakWord the long word stays whole and this line is longer than
					// wrapLength.
					ret.add(lineStr);
				}
				line.delete(0,line.length());
			}else{//just ship to the next line
				ret.add(line.toString());
				line.delete(0,line.length());
				line.append(wordStr);
			}
		}else{//Next word on the current line
			if(wordCnt==0&&lineCnt==0){//blank line
				// A single space keeps a blank line from being dropped as empty.
				line.append(' ');
			}else if(lineCnt==0){
				line.append(wordStr);
			}else{
				line.append(' ').append(wordStr);
			}
		}
	}
	
	/**
	 * Use to wrap a jcl line, this string will be used directly on jcl editor, do not append other string.
	 * 
	 * @param txt
	 * @param num
	 * @return
	 */
	public static String wrapLineForJCL(String txt, int num){
		StringBuffer sb = new StringBuffer();
		// Long words are never split, and every line, including the last, ends with
		// LINE_SEPARATOR.
		for (String str:wrapLine(txt, num, false)){
			sb.append(str).append(LINE_SEPARATOR);
		}
		return sb.toString();
	}
	
	/**
	 * Wrap tooltips so they aren't huge wide
	 * @param txt
	 * @return
	 */
	public static String wrapTooltip(String txt){
		final int width = 60;
		StringBuffer tooltip = new StringBuffer();
		
		for (String str:wrapLine(txt, width, false)){
			tooltip.append(str).append("\n");
		}
		return tooltip.toString();
	}
	
	/**
	 * Use to wrap a sql line, this string will be used directly on sql editor, do not append other string.
	 * 
	 * @param txt
	 * @param num
	 * @return
	 */
	public static String wrapLineForComments(String txt, int num){
		StringBuffer sb = new StringBuffer();
		for (String str:wrapLine(txt, num, false)){
			// Blank lines get no prefix; other lines get "--", so they can reach num + 2
			// characters.
			if (str.trim().length() > 0){
				sb.append("--");
			}
			sb.append(str).append(LINE_SEPARATOR);
		}
		return sb.toString();
	}

	/**
	 * Removes all whitespace from the string; null gives an empty string
	 *
	 * @param str
	 * @return
	 */
	public static String replaceBlank(String str) {
		String value = "";
		if (str != null) {
			// \s already covers tab, CR and LF; the empty matches that \s* also produces are
			// replaced with nothing and leave the text unchanged.
			Pattern p = Pattern.compile("\\s*|\t|\r|\n");
			Matcher m = p.matcher(str);
			value = m.replaceAll("");
		}
		return value;
	}

	/**
	 * Read under doPrivileged so a security manager that restricts callers does not block the
	 * lookup.
	 */
	public static String LINE_SEPARATOR= (String) AccessController.doPrivileged((java.security.PrivilegedAction<String>) () -> System.getProperty("line.separator"));	
	
}
