/*
 * Escapes XML special characters in text by swapping each for its predefined entity reference.
 */
package com.ibm.datatools.dsoe.ia.luw.util;

public class XMLUtil {
	
	public static final String SPECIAL_CHAR_LESS_THAN = "<";
	public static final String SPECIAL_CHAR_GREATER_THAN = ">";
	public static final String SPECIAL_CHAR_SINGLE_QUOTES = "\'";
	public static final String SPECIAL_CHAR_DOUBLE_QUOTES = "\"";
	public static final String SPECIAL_CHAR_SINGLE_AND = "&";
	
	public static final String XML_REPLACE_LESS_THAN = "&lt;";
	public static final String XML_REPLACE_GREATER_THAN = "&gt;";
	public static final String XML_REPLACE_SINGLE_QUOTES = "&apos;";
	public static final String XML_REPLACE_DOUBLE_QUOTES = "&quot;";
	public static final String XML_REPLACE_SINGLE_AND = "&amp;";
	
	/**
	 * Returns a new escaped string, e.g. a<b & 'c' becomes a&lt;b &amp; &apos;c&apos;; a null text
	 * throws NullPointerException.
	 */
	public static String replaceSpecialCharacters(String originalText) {
		// '&' is replaced first so the entities added afterwards are not escaped again
		String rewriteText = originalText;
		// replaceAll reads its pattern as a regex and its replacement as a template, but none of
		// these patterns is a metacharacter and no replacement holds $ or \, so each acts
		// literally.
		rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_SINGLE_AND, XML_REPLACE_SINGLE_AND);
		rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_LESS_THAN, XML_REPLACE_LESS_THAN);
		rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_GREATER_THAN, XML_REPLACE_GREATER_THAN);
		rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_SINGLE_QUOTES, XML_REPLACE_SINGLE_QUOTES);
		rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_DOUBLE_QUOTES, XML_REPLACE_DOUBLE_QUOTES);
		return rewriteText;
	}
}
