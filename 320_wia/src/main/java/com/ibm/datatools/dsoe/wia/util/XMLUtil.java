package com.ibm.datatools.dsoe.wia.util;

/**
 * Escapes text for use in XML element content and attribute values.
 */
public class XMLUtil {
	/**
	 * Written in place of a null value; a real string "NULL" cannot be told apart from null after
	 * writing.
	 */
	public static final String NULL_IN_XML = "NULL";

	// Below are the 5 special characters need to be replaced in XML
	public static final String SPECIAL_CHAR_LESS_THAN = "<";
	public static final String SPECIAL_CHAR_GREATER_THAN = ">";
	public static final String SPECIAL_CHAR_SINGLE_QUOTES = "'";
	public static final String SPECIAL_CHAR_DOUBLE_QUOTES = "\"";
	public static final String SPECIAL_CHAR_SINGLE_AND = "&";

	public static final String XML_REPLACE_LESS_THAN = "&lt;";
	public static final String XML_REPLACE_GREATER_THAN = "&gt;";
	public static final String XML_REPLACE_SINGLE_QUOTES = "&apos;";
	public static final String XML_REPLACE_DOUBLE_QUOTES = "&quot;";
	public static final String XML_REPLACE_SINGLE_AND = "&amp;";

	/**
	 * need to replace the 5 XML special characters as listed above.
	 * @param originalText the text to escape, may be null
	 * @return the escaped text, or NULL_IN_XML if the text is null
	 */
	public static String ReplaceSpecialCharacters(String originalText) {
		// Null gives the marker string instead of throwing, so callers always get a non-null
		// result.
		if(originalText == null)
			return NULL_IN_XML;
		
		String rewriteText = originalText;
		
		// The ampersand must be replaced first; if it ran later, the "&" in "&lt;" and the other
		// entities just added would be escaped again into "&amp;lt;".
		rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_SINGLE_AND, XML_REPLACE_SINGLE_AND);
		// replaceAll takes a regular expression, but these characters are not regex metacharacters
		// and "&" is not special in the replacement string, so they match literally.
		rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_LESS_THAN, XML_REPLACE_LESS_THAN);
		rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_GREATER_THAN, XML_REPLACE_GREATER_THAN);
		rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_SINGLE_QUOTES, XML_REPLACE_SINGLE_QUOTES);
		rewriteText = rewriteText.replaceAll(SPECIAL_CHAR_DOUBLE_QUOTES, XML_REPLACE_DOUBLE_QUOTES);
		
		return rewriteText;
	}

}
