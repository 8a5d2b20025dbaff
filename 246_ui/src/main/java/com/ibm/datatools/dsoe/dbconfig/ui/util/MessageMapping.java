/*
 * Converts a DSOEException's message into a replacement message and returns the exception's
 * combined message text. The replacement ID is looked up in one of two static tables: by the
 * original message's resource ID, or by the SQL error code of an underlying SQLException. mapping
 * is the entry point and takes the SQL-code path only when an SQLException sits directly under the
 * exception or one level deeper through an OSCSQLException. The SQL path reads its message tokens
 * from the SQLException's printed text. Whenever a code is unmapped or the tokens cannot be found,
 * it falls back to the resource-ID path.
 */
package com.ibm.datatools.dsoe.dbconfig.ui.util;

import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;

/**
 * Handle the error message mapping
 */
public class MessageMapping
{
	/**
	 * Keys are the resource IDs of the exception's current message, and values are the IDs of the
	 * message to append. Several keys share one value, so different source messages can end in the
	 * same text.
	 */
	public static HashMap MESSAGEMEPPTING = new HashMap();

	static {
		MESSAGEMEPPTING.put("01010301", "99020101");
		MESSAGEMEPPTING.put("01011101", "99020102");
		MESSAGEMEPPTING.put("03010401", "99020104");
		MESSAGEMEPPTING.put("03010501", "99020105");
		MESSAGEMEPPTING.put("03010503", "99020106");
		MESSAGEMEPPTING.put("03010504", "99020107");
		MESSAGEMEPPTING.put("03010505", "99020103");
		MESSAGEMEPPTING.put("03010601", "99020105");
		MESSAGEMEPPTING.put("03010603", "99020108");
		MESSAGEMEPPTING.put("03010604", "99020108");
		MESSAGEMEPPTING.put("03010605", "99020108");
		MESSAGEMEPPTING.put("03019701", "99020108");
		MESSAGEMEPPTING.put("03019901", "99020108");
		MESSAGEMEPPTING.put("07010201", "99020108");
		MESSAGEMEPPTING.put("07010301", "99020109");
		MESSAGEMEPPTING.put("04010105", "99020201");
		
		// OSC Exception
		MESSAGEMEPPTING.put("-1806690642", "17020127");
	}
	
	/**
	 * Keys are SQLException error codes written as decimal strings, matching
	 * String.valueOf(getErrorCode()). For example, code -204 becomes the key "-204".
	 */
	public static HashMap SQLCODEMAPPING = new HashMap();
	
	static {
		SQLCODEMAPPING.put("-647", "99030101");
		SQLCODEMAPPING.put("-646", "99030102");
		SQLCODEMAPPING.put("-471", "99030103");
		SQLCODEMAPPING.put("-440", "99030104");
		SQLCODEMAPPING.put("-551", "99030105");
		SQLCODEMAPPING.put("-601", "99030106");
		SQLCODEMAPPING.put("-513", "99030107");
		SQLCODEMAPPING.put("-204", "99030108");
		SQLCODEMAPPING.put("-555", "99030109");
		SQLCODEMAPPING.put("-556", "99030110");
		SQLCODEMAPPING.put("-554", "99030111");
		SQLCODEMAPPING.put("-553", "99030112");
		SQLCODEMAPPING.put("-102", "99030113");
	}

	public static String messageMapping(DSOEException ex) throws com.ibm.datatools.dsoe.common.resource.ResourceReaderException {
		// Both a null exception and one without an OSCMessage give an empty string rather than an
		// exception.
		if (ex == null || ex.getOSCMessage() == null) {
			return "";
		}
		OSCMessage message = ex.getOSCMessage();
		String newID = (String) MESSAGEMEPPTING.get(message.getResourceID());
		// With no mapping, the exception is left untouched and its existing messages are returned.
		if (newID == null || newID.equals("")) {
			return ex.getMessages();
		}

		// The original tokens and bundle are reused, so the replacement text is filled with the
		// same arguments as the message it replaces.
		OSCMessage newMessage = new OSCMessage(newID, message.getToken(), message.getResourceBundle());
		ex.appendMessage(newMessage);
		return ex.getMessages();
	}

	/**
	 * Mapping the message based on error code
	 * @param ex the exception to map
	 * @return the mapped messages
	 * @throws com.ibm.datatools.dsoe.common.resource.ResourceReaderException
	 */
	public static String mapping(DSOEException ex) throws com.ibm.datatools.dsoe.common.resource.ResourceReaderException {
		// These tests accept exactly the two cause shapes that mappingSQLException unwraps: the
		// cause itself, or the cause's cause.
		if((ex instanceof OSCSQLException) && ((OSCSQLException)ex).getCause() instanceof SQLException) {
			return mappingSQLException(ex);
		} else if(ex instanceof TableManagerException) {
			if (((TableManagerException)ex).getCause() instanceof SQLException) {
				return mappingSQLException(ex);
			} else if(((TableManagerException) ex).getCause() instanceof OSCSQLException && ((TableManagerException) ex).getCause().getCause() instanceof SQLException) {
				return mappingSQLException(ex);
			}
		}
		// Every other case lands here, including a TableManagerException whose cause chain holds
		// no SQLException.
		return messageMapping(ex);
	}
	
	/**
	 * Callers must pass an exception whose cause, or whose cause's cause, is an SQLException;
	 * mapping checks this before calling.
	 */
	private static String mappingSQLException(DSOEException ex) throws com.ibm.datatools.dsoe.common.resource.ResourceReaderException {
		SQLException cause = null;
		Throwable t = ex.getCause();
		if(t instanceof SQLException) {
			cause = (SQLException)t;
		} else {
			cause = (SQLException)t.getCause();
		}
		// For example, error code -551 gives the key "-551", which maps to "99030105".
		String newID = (String) SQLCODEMAPPING.get(String.valueOf(cause.getErrorCode()));
		if (newID == null || newID.equals("")) {
			return messageMapping(ex);
		}

		StringWriter sw = new StringWriter();
		// The printed trace starts with the exception's own text, followed by its stack frames,
		// and that text is searched for the marker.
		cause.printStackTrace(new PrintWriter(sw));

		String str = sw.toString();		
		int pos = str.indexOf("SQLERRMC:");

		// Without the marker there are no SQL tokens, so the resource-ID mapping is used instead.
		if (pos == -1) {
			return messageMapping(ex);
		}

		// The first stack frame line ("\tat ") after the marker ends the token list.
		int pos2 = str.indexOf("\tat ",pos);
		if(pos2 == -1) {
			return messageMapping(ex);
		}
		try {
			// A value of 9 skips the length of "SQLERRMC:". For "SQLERRMC: T1;T2\n\tat ...", the
			// tokens are "T1" and "T2".
			String errmc = str.substring(pos + 9, pos2).trim();
			// StringTokenizer drops empty pieces, so "A;;B" yields two tokens, not three.
			StringTokenizer st = new StringTokenizer(errmc, ";");
			String[] tokens = new String[st.countTokens()];
			int i = 0;
			while (st.hasMoreTokens()) {
				tokens[i++] = st.nextToken();
			}
			// The tokens come from the SQL error text, but the bundle still comes from the
			// exception's own message.
			OSCMessage newMessage = new OSCMessage(newID, tokens, ex.getOSCMessage().getResourceBundle());
			ex.appendMessage(newMessage);
			return ex.getMessages();
		} catch(StringIndexOutOfBoundsException e) {
			// This keeps a malformed trace from stopping message display by falling back to the
			// plain mapping.
			return messageMapping(ex);
		}
	}
}
