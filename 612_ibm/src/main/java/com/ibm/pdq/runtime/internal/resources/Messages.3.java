package com.ibm.pdq.runtime.internal.resources;

import com.ibm.pdq.runtime.internal.xml.XmlTags;

import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.SortedSet;
import java.util.TreeSet;

/**
 * <p>
 * Message key constants, the text lookup and line-wrapping helpers, and a main
 * routine that prints every message for manual checking.
 * </p>
 */
public class Messages
{
	// "static" initialization
	static final ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.pdq.runtime.internal.resources.messages");
	/**
	 * Both bundles are loaded once, when the class is initialised. If the base name cannot be
	 * found, getBundle throws MissingResourceException and the class fails to initialise, so every
	 * use of Messages fails. defaultBundle is only the second source consulted by getText.
	 */
	static final ResourceBundle defaultBundle = ResourceBundle.getBundle("com.ibm.pdq.runtime.internal.resources.messages",Locale.US);	
		
	/**
	 * Each constant's value equals its name and is the bundle key itself, so a changed value must
	 * match an entry in the properties files. Otherwise getText just returns the key.
	 */
	public static final String MSG_MANAGE_REPOSITORY_REPORT_HELP= "MSG_MANAGE_REPOSITORY_REPORT_HELP";
	public static final String MSG_INCREMENTAL_CONNECTION_NOT_SUPPORTED= "MSG_INCREMENTAL_CONNECTION_NOT_SUPPORTED";
	public static final String MSG_GENERATESCRIPT_OPTION_NOT_SUPPORTED= "MSG_GENERATESCRIPT_OPTION_NOT_SUPPORTED";
	public static final String MSG_MANAGEREPOSITORY_SUCCESS_GRANT_SCRIPT= "MSG_MANAGEREPOSITORY_SUCCESS_GRANT_SCRIPT";
	public static final String MSG_MANAGEREPOSITORY_SUCCESS_REVOKE_NO_ACCESSLEVEL_SCRIPT= "MSG_MANAGEREPOSITORY_SUCCESS_REVOKE_NO_ACCESSLEVEL_SCRIPT";
	public static final String MSG_MANAGEREPOSITORY_FAILURE_GRANT_SCRIPT= "MSG_MANAGEREPOSITORY_FAILURE_GRANT_SCRIPT";
	public static final String MSG_MANAGEREPOSITORY_FAILURE_REVOKE_SCRIPT= "MSG_MANAGEREPOSITORY_FAILURE_REVOKE_SCRIPT";
	public static final String MSG_MANAGEREPOSITORY_SUCCESS_REVOKE_NO_ACCESSLEVEL= "MSG_MANAGEREPOSITORY_SUCCESS_REVOKE_NO_ACCESSLEVEL";
	public static final String MSG_OPTION_NOT_SUPPORTED_FOR_OPM_REPOSITORY = "MSG_OPTION_NOT_SUPPORTED_FOR_OPM_REPOSITORY";
	public static final String MSG_EXTRACTED_FILE_LIST = "MSG_EXTRACTED_FILE_LIST";
	public static final String MSG_DELETE_INCREMENTAL_FILE_SUCCEED = "MSG_DELETE_INCREMENTAL_FILE_SUCCEED";
	public static final String MSG_MANAGEREPOSITORY_SUCCESS_VERIFY_REPOSITORY_OBJECTS= "MSG_MANAGEREPOSITORY_SUCCESS_VERIFY_REPOSITORY_OBJECTS";
	public static final String MSG_MANAGEREPOSITORY_SUCCESS_VERIFY_REPOSITORY_OBJECTS_SCRIPT= "MSG_MANAGEREPOSITORY_SUCCESS_VERIFY_REPOSITORY_OBJECTS_SCRIPT";
	public static final String MSG_MANAGEREPOSITORY_FAILURE_VERIFY_REPOSITORY_MISSING_OBJECTS = "MSG_MANAGEREPOSITORY_FAILURE_VERIFY_REPOSITORY_MISSING_OBJECTS";
	public static final String ERR_INVALID_CONSISTENCY_TOKEN = "ERR_INVALID_CONSISTENCY_TOKEN";
	public static final String MSG_DIFFERENCE_REPORT_SUMMARY = "MSG_DIFFERENCE_REPORT_SUMMARY";
	public static final String MSG_DIFFERENCE_REPORT_STATUS = "MSG_DIFFERENCE_REPORT_STATUS";
	public static final String MSG_DIFFERENCE_REPORT_BIND = "MSG_DIFFERENCE_REPORT_BIND";
	public static final String MSG_DIFFERENCE_REPORT_ADDED = "MSG_DIFFERENCE_REPORT_ADDED";
	public static final String MSG_DIFFERENCE_REPORT_CHANGED = "MSG_DIFFERENCE_REPORT_CHANGED";
	public static final String MSG_DIFFERENCE_REPORT_DELETED = "MSG_DIFFERENCE_REPORT_DELETED";
	public static final String MSG_DIFFERENCE_REPORT_UNCHANGED = "MSG_DIFFERENCE_REPORT_UNCHANGED";
	public static final String MSG_DIFFERENCE_REPORT_SQL = "MSG_DIFFERENCE_REPORT_SQL";
	public static final String MSG_DIFFERENCE_REPORT_LAST_USED = "MSG_DIFFERENCE_REPORT_LAST_USED";
	public static final String MSG_DIFFERENCE_REPORT_EXECUTION_COUNT = "MSG_DIFFERENCE_REPORT_EXECUTION_COUNT";
	public static final String MSG_DIFFERENCE_REPORT_YES = "MSG_DIFFERENCE_REPORT_YES";
	public static final String MSG_DIFFERENCE_REPORT_NO = "MSG_DIFFERENCE_REPORT_NO";
	public static final String MSG_DIFFERENCE_REPORT_COLLECTION = "MSG_DIFFERENCE_REPORT_COLLECTION";
	public static final String MSG_DIFFERENCE_REPORT_VERSION = "MSG_DIFFERENCE_REPORT_VERSION";
	public static final String MSG_DIFFERENCE_REPORT_SQL_ADDED = "MSG_DIFFERENCE_REPORT_SQL_ADDED";
	public static final String MSG_DIFFERENCE_REPORT_REMOVED = "MSG_DIFFERENCE_REPORT_REMOVED";
	public static final String MSG_DIFFERENCE_REPORT_PACKAGE = "MSG_DIFFERENCE_REPORT_PACKAGE";
	public static final String MSG_DIFFERENCE_REPORT_SQL_CHANGED = "MSG_DIFFERENCE_REPORT_SQL_CHANGED";
	public static final String MSG_DIFFERENCE_REPORT_SQL_REMOVED= "MSG_DIFFERENCE_REPORT_SQL_REMOVED";
	public static final String MSG_DIFFERENCE_REPORT_CHANGES = "MSG_DIFFERENCE_REPORT_CHANGES";
	public static final String MSG_DIFFERENCE_REPORT_PKG_CHNG_DETAILS = "MSG_DIFFERENCE_REPORT_PKG_CHNG_DETAILS";	public static final String MSG_MANAGEREPOSITORY_FAILURE_EXTRACT_NO_FILE_EXTRACTED = "MSG_MANAGEREPOSITORY_FAILURE_EXTRACT_NO_FILE_EXTRACTED";
	public static final String MSG_MANAGEREPOSITORY_FAILURE_EXTRACT_NO_OPTIONS_FILE_SPECIFIED = "MSG_MANAGEREPOSITORY_FAILURE_EXTRACT_NO_OPTIONS_FILE_SPECIFIED";
	public static final String WARNING_STMT_CAPTURE_BLOCKED_BY_DOM_WRITE = "WARNING_STMT_CAPTURE_BLOCKED_BY_DOM_WRITE";
	public static final String MSG_MANAGEREPOSITORY_FAILURE_NO_ACTION_SPECIFIED = "MSG_MANAGEREPOSITORY_FAILURE_NO_ACTION_SPECIFIED";
	public static final String ERR_ATOMIC_BATCH_NOT_ALLOWED = "ERR_ATOMIC_BATCH_NOT_ALLOWED";
	public static final String ERR_NONATOMIC_BATCH_NOT_ALLOWED = "ERR_NONATOMIC_BATCH_NOT_ALLOWED";
	public static final String MSG_DIFFERENCE_REPORT_REPOSITORY_CONNECTION_NAME = "MSG_DIFFERENCE_REPORT_REPOSITORY_CONNECTION_NAME";
	public static final String MSG_DIFFERENCE_REPORT_RUNTIMEGROUP = "MSG_DIFFERENCE_REPORT_RUNTIMEGROUP";
	public static final String MSG_FAILED_TO_ASSOCIATE_SCHEMA = "MSG_FAILED_TO_ASSOCIATE_SCHEMA";
	public static final String MSG_DIFFERENCE_REPORT_TITLE2 = "MSG_DIFFERENCE_REPORT_TITLE2";
	public static final String MSG_DIFFERENCE_REPORT_BACKTOTOP = "MSG_DIFFERENCE_REPORT_BACKTOTOP";
	public static final String MSG_DIFFERENCE_REPORT_BIND_REQUIRED = "MSG_DIFFERENCE_REPORT_BIND_REQUIRED";
	public static final String MSG_DIFFERENCE_REPORT_RUNTIMEGROUP_VERSION = "MSG_DIFFERENCE_REPORT_RUNTIMEGROUP_VERSION";
	public static final String MSG_DIFFERENCE_REPORT_SQL_SECTION_NUMBER = "MSG_DIFFERENCE_REPORT_SQL_SECTION_NUMBER";
	public static final String MSG_DIFFERENCE_REPORT_UNCHANGED_SQL = "MSG_DIFFERENCE_REPORT_UNCHANGED_SQL";
	public static final String MSG_DIFFERENCE_REPORT_ADDED_SQL = "MSG_DIFFERENCE_REPORT_ADDED_SQL";
	public static final String MSG_DIFFERENCE_REPORT_CHANGED_SQL = "MSG_DIFFERENCE_REPORT_CHANGED_SQL";
	public static final String MSG_DIFFERENCE_REPORT_DELETED_SQL = "MSG_DIFFERENCE_REPORT_DELETED_SQL";
	public static final String MSG_DIFFERENCE_REPORT_BIND_EXPLAIN = "MSG_DIFFERENCE_REPORT_BIND_EXPLAIN";
	public static final String MSG_DIFFERENCE_REPORT_CONFIGURE = "MSG_DIFFERENCE_REPORT_CONFIGURE";
	public static final String MSG_DIFFERENCE_REPORT_CONTOKEN = "MSG_DIFFERENCE_REPORT_CONTOKEN";
	public static final String MSG_DIFFERENCE_REPORT_N_A = "MSG_DIFFERENCE_REPORT_N_A";
	public static final String ERR_REPOSITORY_REQUIRED_BUT_UNAVAILABLE = "ERR_REPOSITORY_REQUIRED_BUT_UNAVAILABLE";                                
	public static final String ERR_CANNOT_LOAD_PROPERTIES_FILE_AS_RESOURCE = "ERR_CANNOT_LOAD_PROPERTIES_FILE_AS_RESOURCE";
	public static final String ERR_CANNOT_LOAD_PROPERTIES_FILE = "ERR_CANNOT_LOAD_PROPERTIES_FILE";
	public static final String ERR_ILLEGAL_PROPERTY_VALUE_2 = "ERR_ILLEGAL_PROPERTY_VALUE_2";
	public static final String ERR_EXCEPTION_WHILE_LOADING_PROPERTIES = "ERR_EXCEPTION_WHILE_LOADING_PROPERTIES";
	public static final String MSG_LIST_PREFIX_FOR_PROPERTY_SOURCES = "MSG_LIST_PREFIX_FOR_PROPERTY_SOURCES";
	public static final String MSG_LIST_PROPERTY_SOURCE_DATAFACTORY_GETDATA = "MSG_LIST_PROPERTY_SOURCE_DATAFACTORY_GETDATA";
	public static final String MSG_LIST_PROPERTY_SOURCE_REPOSITORY = "MSG_LIST_PROPERTY_SOURCE_REPOSITORY";                                                             
	public static final String MSG_LIST_PROPERTY_SOURCE_FILE = "MSG_LIST_PROPERTY_SOURCE_FILE";
	public static final String MSG_LIST_PROPERTY_SOURCE_SYSTEM_PROPERTIES = "MSG_LIST_PROPERTY_SOURCE_SYSTEM_PROPERTIES";
	public static final String MSG_LIST_PROPERTY_SOURCE_DATASOURCE_PDQPROPERTIES = "MSG_LIST_PROPERTY_SOURCE_DATASOURCE_PDQPROPERTIES";
	public static final String MSG_LIST_PROPERTY_SOURCE_JCC_GLOBAL_PDQPROPERTIES = "MSG_LIST_PROPERTY_SOURCE_JCC_GLOBAL_PDQPROPERTIES";
	public static final String MSG_DEFAULT_PROPERTIES_BECAUSE_NONE_FOUND = "MSG_DEFAULT_PROPERTIES_BECAUSE_NONE_FOUND";
	public static final String ERR_CONSTRUCTOR_ARGUMENT_INVALID_TYPE = "ERR_CONSTRUCTOR_ARGUMENT_INVALID_TYPE";
	public static final String ERR_PUREQUERY_PROPERTIES_DETECTED = "ERR_PUREQUERY_PROPERTIES_DETECTED";
	public static final String ERR_VALIDATOR_XMLFILE_REQ = "ERR_VALIDATOR_XMLFILE_REQ";
	public static final String MSG_REPORT_RUNTIME_GROUP_VERSION = "MSG_REPORT_RUNTIME_GROUP_VERSION";
	public static final String MSG_REPORT_RUNTIME_GROUP = "MSG_REPORT_RUNTIME_GROUP";
	public static final String MSG_REPORT_COUNT_RG_VERSION = "MSG_REPORT_COUNT_RG_VERSION";
    public static final String MSG_REPORT_COUNT_INACTIVE_RG_VERSION = "MSG_REPORT_COUNT_INACTIVE_RG_VERSION";
	public static final String MSG_REPORT_COUNT_ACTIVE_RG_VERSION = "MSG_REPORT_COUNT_ACTIVE_RG_VERSION";
	public static final String MSG_REPORT_VERSION = "MSG_REPORT_VERSION";
	public static final String MSG_REPORT_VALUE = "MSG_REPORT_VALUE";
	public static final String MSG_REPORT_VERSION_STATUS = "MSG_REPORT_VERSION_STATUS";
	public static final String MSG_REPORT_SQL_COUNT = "MSG_REPORT_SQL_COUNT";
	public static final String MSG_REPORT_SQL_TABLE_HEADER = "MSG_REPORT_SQL_TABLE_HEADER";
	public static final String MSG_REPORT_TOTAL_SQL = "MSG_REPORT_TOTAL_SQL";
	public static final String MSG_REPORT_TOTAL_PACKAGES = "MSG_REPORT_TOTAL_PACKAGES";
	public static final String MSG_REPORT_OLD_CAPTURE_FILE = "MSG_REPORT_OLD_CAPTURE_FILE";
	public static final String MSG_REPORT_NEW_CAPTURE_FILE = "MSG_REPORT_NEW_CAPTURE_FILE";
	public static final String ERR_MANAGEREPOSITORY_INFORMIX_URL_MISSING_DELIMIDENT = "ERR_MANAGEREPOSITORY_INFORMIX_URL_MISSING_DELIMIDENT";
	public static final String ERR_MANAGEREPOSITORY_BAD_USERID_FOR_CREATE_REPOSITORY = "ERR_MANAGEREPOSITORY_BAD_USERID_FOR_CREATE_REPOSITORY";
	public static final String ERR_ALLOWSTATICROWSETCURSOR_NOT_ALLOWED_STMT_TEXT = "ERR_ALLOWSTATICROWSETCURSOR_NOT_ALLOWED_STMT_TEXT";
	public static final String MSG_STMT_NOT_STATIC_BECAUSE_AGK_UDM_WITH_OLD_JCC = "MSG_STMT_NOT_STATIC_BECAUSE_AGK_UDM_WITH_OLD_JCC";
	public static final String MSG_STMT_NOT_STATIC_BECAUSE_ISBINDABLE_FALSE = "MSG_STMT_NOT_STATIC_BECAUSE_ISBINDABLE_FALSE";
	public static final String MSG_REPORT_NO_PUREQUERY_XML_DATA_AVAILABLE = "MSG_REPORT_NO_PUREQUERY_XML_DATA_AVAILABLE";
	public static final String RUNTIME_GROUP_VERSION_ACTIVATED = "RUNTIME_GROUP_VERSION_ACTIVATED";
	public static final String RUNTIME_GROUP_NOT_ACTIVATED = "RUNTIME_GROUP_NOT_ACTIVATED";
	public static final String MSG_DATA_MANAGEMENT_INFO_CENTER_HELP= "MSG_DATA_MANAGEMENT_INFO_CENTER_HELP";
	public static final String MSG_STMT_NOT_STATIC_BECAUSE_OLD_DB2 = "MSG_STMT_NOT_STATIC_BECAUSE_OLD_DB2";
	public static final String MSG_STMT_NOT_STATIC_BECAUSE_WRONG_DB2 = "MSG_STMT_NOT_STATIC_BECAUSE_WRONG_DB2";
	public static final String MSG_INTERNAL_ERROR_STATEMENT_KEY_NOT_FOUND = "MSG_INTERNAL_ERROR_STATEMENT_KEY_NOT_FOUND";
	public static final String WARN_ISBINDABLE_TRUE_NOT_BOUND = "WARN_ISBINDABLE_TRUE_NOT_BOUND";
	public static final String WARN_ISBINDABLE_TRUE_NOT_BOUND_LIST_SQL = "WARN_ISBINDABLE_TRUE_NOT_BOUND_LIST_SQL";
	public static final String MSG_BIND_TRUE_STMTS_NOT_BOUND = "MSG_BIND_TRUE_STMTS_NOT_BOUND";
	public static final String ERR_REPEATED_BIND_OPTION = "ERR_REPEATED_BIND_OPTION";
	public static final String ERR_ORA_SET_SCHEMA_IBMPDQ = "ERR_ORA_SET_SCHEMA_IBMPDQ";
	public static final String ERR_OPTION_NOT_ALLOWED_FOR_UTILITY = "ERR_OPTION_NOT_ALLOWED_FOR_UTILITY";
	public static final String ERR_ELEMENT_VALUE_MUST_BE_INTEGER_NO_ID = "ERR_ELEMENT_VALUE_MUST_BE_INTEGER_NO_ID";
	public static final String ERR_ELEMENT_VALUE_MUST_BE_INTEGER_ID = "ERR_ELEMENT_VALUE_MUST_BE_INTEGER_ID";
	public static final String MSG_SHOW_DETAILS_PACKAGE_INPUT1= "MSG_SHOW_DETAILS_PACKAGE_INPUT1";
	public static final String MSG_OPTION_SPECIFIES_JCC = "MSG_OPTION_SPECIFIES_JCC";
	public static final String MSG_DRIVER_NOT_PRESENT = "MSG_DRIVER_NOT_PRESENT";
	public static final String ERR_JCC_PREREQUISITE_NOT_MET_3 = "ERR_JCC_PREREQUISITE_NOT_MET_3";
	public static final String ERR_JCC_PREREQUISITE_ROWSETS_3 = "ERR_JCC_PREREQUISITE_ROWSETS_3";
	public static final String ERR_WRAPPED_CONN = "ERR_WRAPPED_CONN";
	public static final String ERR_WRAPPED_CONN_REASON_PROXY_WRONG = "ERR_WRAPPED_CONN_REASON_PROXY_WRONG";
	public static final String ERR_WRAPPED_CONN_REASON_NOPOXY = "ERR_WRAPPED_CONN_REASON_NOPOXY";
	public static final String ERR_WRAPPED_CONN_REASON_CANT_UNWRAP = "ERR_WRAPPED_CONN_REASON_CANT_UNWRAP";
	public static final String ERR_ST_ERR_PROCESSING_REPOSITORY = "ERR_ST_ERR_PROCESSING_REPOSITORY";

	/**
	 * Get a message from the message bundle
	 * @param key the key for an associated messagetext
	 * @param params the parameter objects required by MessageFormat.format.
	 * @return the formatted message, or the key itself if neither bundle holds it
	 */
	static public String getText(String key, Object ... params) {
		/*
		 * Look the key up in the bundle for the default locale first, then in the
		 * US English bundle. If neither holds the key, the key itself is returned
		 * instead of throwing an exception.
		 */	
		try {
			// forms the message to display utilizing the resource that match the Locale of the user target terminal.
			return MessageFormat.format(bundle.getString(key), params);
		}
		catch (MissingResourceException e1) {			
			// Reached only when the default-locale bundle lacks the key. MessageFormat treats a
			// single quote as a quoting character, so apostrophes in message text must be doubled.
			// A malformed pattern throws IllegalArgumentException, which is not caught here.
			try {
				return MessageFormat.format(defaultBundle.getString(key), params);
			}
			// catch error that could happen during resource bundle look up.
			catch(MissingResourceException e2){
	   			// The params are dropped and the bare key is shown, so a missing entry never
	   			// throws.
	   			return key;
			}   		
		}		
	}		

	/**
	 * Wraps a string into lines of about lineLength characters, breaking at spaces
	 * or '|' characters. Every line starts with spacePrefix.
	 * @param str the text to wrap
	 * @param lineLength the wanted line length
	 * @param spacePrefix the text put at the start of every line; null means none
	 * @return the wrapped text, or null if str is null
	 */
	public static final String getMultiLine(String str, int lineLength, String spacePrefix)
	{
		if (str == null) {
			return null;
		}
		if (spacePrefix == null) {
			spacePrefix = "";
		}
		// Every line break writes CRLF and then the prefix. lineLength counts only the text after
		// the prefix.
		String prefix = XmlTags.CRLF + spacePrefix;
		StringBuilder sb = new StringBuilder(spacePrefix);
		// lineIndex is the number of characters already on the current line. lastIndex is the
		// start of the text not yet written.
		int lineIndex = 0;
		int lastIndex = 0;
		// The loop ends because each pass either advances lastIndex or resets lineIndex to 0. With
		// lineIndex at 0 the "does not fit" test reduces to the long-word test, so the next pass
		// always advances.
		while (true) {
			int spaceIndex = str.indexOf(' ', lastIndex);
			int barIndex = str.indexOf('|', lastIndex);
			int index;
			// next break position: the nearer of the next space and the next bar
			if (-1 == spaceIndex && -1 == barIndex) {
				index = -1;
			}
			else if (-1 < spaceIndex && -1 < barIndex) {
				index = Math.min(spaceIndex, barIndex);
			}
			else if (-1 == spaceIndex) {
				index = barIndex;
			}
			else {
				index = spaceIndex;
			}
			if (index == -1) {
				// no break left: the remainder goes on this line or on a new one
				if (str.length() - lastIndex > lineLength - lineIndex) {
					// The remainder is measured before trimming. Even at lineIndex 0 a remainder
					// that is too long starts a new line, so a line can hold only the prefix. For
					// example, "abcdefghij" with lineLength 5 gives the prefix, CRLF, the prefix,
					// then "abcdefghij".
					sb.append(prefix).append(trimLeft(str.substring(lastIndex)));
				}
				else {
					sb.append(trimLeft(str.substring(lastIndex)));
				}
			}
			else {
				// The fit tests use index - lastIndex, which leaves out the break character that
				// is appended with the word. A line can therefore reach lineLength + 1 characters.
				if (lineIndex == 0 && index - lastIndex > lineLength) {
					// a word longer than a whole line gets a line of its own
					index++;
					// The break character stays at the end of the line. If it is the last
					// character of str, the result ends with CRLF and the prefix.
					sb.append(trimLeft(str.substring(lastIndex, index)));
					lastIndex = index;
					sb.append(prefix);
					lineIndex = 0;
				}
				else if (lineIndex + (index - lastIndex) > lineLength) {
					// the word does not fit: start a new line and try again
					sb.append(prefix);
					// index is left unchanged, so the next pass retries the same word on the fresh
					// line.
					lineIndex = 0;
				}
				else {
					// Worked example: "aaa bbb ccc" with lineLength 7 and prefix "  ". "aaa "
					// makes lineIndex 4. "bbb " passes since 4 + 3 = 7 and makes lineIndex 8.
					// "ccc" then goes on a new line, giving "  aaa bbb " CRLF "  ccc".
					index++;
					// The untrimmed chunk length is counted. A space right after another break is
					// a one-character chunk that is trimmed to nothing but still adds 1. In "a|
					// b", the " " after "a|" uses width without being written.
					lineIndex += index - lastIndex;
					sb.append(trimLeft(str.substring(lastIndex, index)));
					lastIndex = index;
				}
				// index equals str.length() only when the break character just consumed was the
				// last one, and then nothing is left to write. After a new line is started, index
				// is always within the string, so the loop continues.
				if (index < str.length()) {
					continue;
				}
			}
			return sb.toString();
		}
	}

	// removes leading spaces
	private static String trimLeft(String s)
	{
		// getMultiLine never passes null here, since it always passes a substring.
		if (s == null) {
			return null;
		}
		// Only the space character is stripped, not tabs. A string made only of spaces gives "".
		if (s.startsWith(" ")) {
			int i;
			for (i = 0; i < s.length() && s.charAt(i) == ' '; i++) {
			}
			return s.substring(i);
		}
		return s;
	}
	
	// prints every message of the bundle, sorted by key, for manual checking
	public static void main(String args[])
	{
			System.out.println("TVT Test output is starting. Please read and verify messages below.");
			System.out.println("----------------------------------------");
			try
			{
					
				String key;
				
				// The TreeSet sorts the keys for a stable order and drops duplicates. getKeys also
				// returns the keys of parent bundles.
				SortedSet<String> sorted = new TreeSet<String>();
				  Enumeration<String> keys = bundle.getKeys();
				  while (keys.hasMoreElements()) {
				    sorted.add(keys.nextElement());
				  }
			    for(Iterator<String> t=sorted.iterator();t.hasNext();){
			        key = t.next();
					try
					{
						// No params are passed, so placeholders such as {0} are printed as they
						// stand. The catch for each key lets one bad pattern be reported without
						// stopping the rest.
						System.out.println(key + ": " + getText(key));
						System.out.println();
					}
					catch (Exception e)
					{
						System.out.println("Error with key: " + key);
						e.printStackTrace();
					}
				}
				System.out.println("----------------------------------------");
				System.out.println("TVT Test output is complete. Please read and verify above messages.");
				// Blocks until a byte can be read from standard input before main returns.
				System.in.read();
			}
			catch (Throwable tr)
			{
				tr.printStackTrace();
			}
	}
	
}
