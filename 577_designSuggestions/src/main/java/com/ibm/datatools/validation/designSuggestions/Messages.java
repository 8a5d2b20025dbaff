/*
 * Holds the plugin's localized message strings, which NLS loads into the public static fields when
 * the class is first initialized. Also offers a helper that fills replacement fields in a message
 * pattern.
 */
package com.ibm.datatools.validation.designSuggestions;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	/**
	 * Base name of the properties bundle; each key in it fills the public static field of the same
	 * name.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.validation.designSuggestions.DesignSuggestionsPluginResources"; //$NON-NLS-1$
	public static String ATTRIBUTE_MESSAGE;
	public static String CLASSWORD_ERROR_MESSAGE;
	public static String PRIMEWORD_ERROR_MESSAGE;
	public static String BUSINESSTERM_ERROR_MESSAGE;
	public static String MODIFIER_ERROR_MESSAGE;
	public static String EXTRA_STRING_ERROR_MESSAGE;
	public static String MISSING_STRING_ERROR_MESSAGE;
	public static String MISSING_PREFIX_ERROR_MESSAGE;
	public static String MISSING_SUFFIX_ERROR_MESSAGE;
	public static String INVALID_SUBTYPE_KEY_COUNT_MESSAGE;
	public static String INVALID_SUBTYPE_KEY_DATATYPE_MESSAGE;
	public static String INVALID_GENERALIZATION_MESSAGE;
	public static String UNRESOLVED_GENERALIZATION_MESSAGE;
	public static String DANGLING_RELATIONSHIP_MESSAGE;
	public static String INVALID_RELATIONSHIP_MESSAGE;
	public static String INVALID_CHILD_END_KEY_COUNT_MESSAGE;
	public static String INVALID_CHILD_END_KEY_DATATYPE_MESSAGE;
	public static String INVALID_IDENTIFYING_RELATIONSHIP_MESSAGE;
	public static String CONSTRAINT_MESSAGE;
	public static String EMPTY_ATTRIBUTE_MESSAGE;
	public static String INVALID_ATTRIBUTE_MESSAGE;
	public static String INVALID_ATTRIBUTE_REFERENCE_URI_MESSAGE;
	public static String INVALID_ATTRIBUTE_REFERENCE_GROUP_NAME_MESSAGE;
	public static String INVALID_ATTRIBUTE_REFERENCE_ATTRIBUTE_NAME_MESSAGE;
	public static String INVALID_REFERENCED_ATTRIBUTE_MESSAGE;

	static {
		// initialize resource bundles
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	/**
	 * Private so the class is used only through its static members.
	 */
	private Messages() {
	}

	/**
	 * Format a message string that contains NLS-style replacement fields
	 * ({0}, {1}, ...) using <code>NLS.bind</code>.
	 *
	 * @param messagePattern message string to format
	 * @param args replacement parameters
	 * @return the formatted message, or the pattern itself if binding fails
	 */
	public static String formatMessage(String messagePattern, Object[] args)
	{
		try {
		  // Example: the pattern Column {0} in {1} with the arguments ID and ORDERS gives Column
		  // ID in ORDERS.
		  return NLS.bind(messagePattern, args); 
		}	catch(Exception e)
		{
		  // Any exception while binding yields the raw pattern, so callers get unformatted text
		  // instead of an exception.
		  return messagePattern; // return the pattern
		}
	}
}
