package com.ibm.datatools.dsoe.qa.zos.impl.util;

/**
 * Each SPECIAL_CHAR_ constant pairs with the XML_REPLACE_ constant of the same suffix for escaping
 * text into XML.
 */
public class QRConst {

	public static final String SPECIAL_CHAR_LESS_THAN = "<"; //$NON-NLS-1$
	public static final String SPECIAL_CHAR_GREATER_THAN = ">"; //$NON-NLS-1$
	public static final String SPECIAL_CHAR_SINGLE_QUOTES = "'"; //$NON-NLS-1$
	public static final String SPECIAL_CHAR_DOUBLE_QUOTES = "\""; //$NON-NLS-1$
	public static final String SPECIAL_CHAR_SINGLE_AND = "&"; //$NON-NLS-1$

	public static final String XML_REPLACE_LESS_THAN = "&lt;"; //$NON-NLS-1$
	public static final String XML_REPLACE_GREATER_THAN = "&gt;"; //$NON-NLS-1$
	public static final String XML_REPLACE_SINGLE_QUOTES = "&apos;"; //$NON-NLS-1$
	public static final String XML_REPLACE_DOUBLE_QUOTES = "&quot;"; //$NON-NLS-1$
	/**
	 * When escaping, replace "&" before the other characters, or "<" would become "&amp;lt;".
	 */
	public static final String XML_REPLACE_SINGLE_AND = "&amp;"; //$NON-NLS-1$

}
