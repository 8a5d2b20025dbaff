package com.ibm.datatools.javatool.plus.ui.util;

import com.ibm.datatools.javatool.ui.util.PureQueryToken;

/**
 * Class to handle tokens in DB2 JCC Properties File.
 */
public class JccPdqPropertiesToken extends PureQueryToken {
	
	// The types are strings, but can have imbedded special characters
	public static final String UNRECOGNIZED_KEY = "pureQuery.jccPropFile.unrecognizedLine";  //$NON-NLS-1$
	
	/**
	 * Token types are message-key strings, not enum values; the tokenizer and its callers compare
	 * them as plain strings.
	 */
	public static final String SCOPE_ID = "pureQuery.jccPropFile.scopeId";                      //$NON-NLS-1$
	/**
	 * Not produced by the tokenizer, which makes no whitespace tokens.
	 */
	public static final String WS = "pureQuery.jccPropFile.whitespace";                         //$NON-NLS-1$
	public static final String ASSIGNMENT_OP = "pureQuery.jccPropFile.assignmentOperator";      //$NON-NLS-1$
	public static final String QUOTE = "pureQuery.jccPropFile.quote";                           //$NON-NLS-1$
	public static final String CONTROL_NAME = "pureQuery.jccPropFile.control.name";             //$NON-NLS-1$
	public static final String CONTROL_VALUE = "pureQuery.jccPropFile.control.value";           //$NON-NLS-1$
	public static final String CONTROLS_DELIM = "pureQuery.jccPropFile.controls.delimiter";	  //$NON-NLS-1$
	public static final String CONTROL_VALUE_START_DELIM = "pureQuery.jccPropFile.option.valueStartDelim";  //$NON-NLS-1$
	public static final String CONTROL_VALUE_END_DELIM   = "pureQuery.jccPropFile.option.valueEndDelim";    //$NON-NLS-1$

	/**
	 * Text that fits none of the expected kinds, at the point where tokenizing stopped.
	 */
	public static final String UNEXPECTED_TOKEN = "pureQuery.jccPropFile.option.unexpectedToken"; //$NON-NLS-1$

	/**
	 * Constructor specifying the token type and value
	 * @param type
	 * @param value
	 */
	public JccPdqPropertiesToken(int startIndex, String type, String value) {
		super(startIndex, type, value);
	}
	
	/**
	 * Constructor for specifying the valid tokens for next
	 * @param type
	 * @param value
	 * @param validTokenPrefixes
	 */
	public JccPdqPropertiesToken(int startIndex, String type, String value, String[] validTokenPrefixes) {
		super(startIndex, type, value, validTokenPrefixes);
	}
	
	/**
	 * The fourth array lists what this token may be; the fifth lists what may follow it, and null
	 * means nothing may follow.
	 */
	public JccPdqPropertiesToken(int startIndex, String type, String value, String[] validTokenPrefixes, String[] validTokenSuffixes) {
		super(startIndex, type, value, validTokenPrefixes, validTokenSuffixes);
	}
	

}
