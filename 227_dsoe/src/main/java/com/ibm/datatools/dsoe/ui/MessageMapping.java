package com.ibm.datatools.dsoe.ui;

import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.StringTokenizer;

public class MessageMapping
{
	/**
	 * Maps internal message ids to GUI message ids; several internal ids share 99020108.
	 */
	public static HashMap MESSAGEMEPPTING = new HashMap();

	static
	{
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
	}

	// map the sqlcode
	public static HashMap SQLCODEMAPPING = new HashMap();

	static
	{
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

	/**
	 * It maps DSOEimpl exception message to GUI message. Now just mapped
	 * message id.
	 * @param e
	 * @return
	 * @throws ResourceReaderException
	 */
	public static String messageMapping(DSOEException e)
			throws ResourceReaderException
	{
		// Null exception or missing message gives an empty string, not null.
		if (e == null || e.getOSCMessage() == null)
			return "";
		OSCMessage message = e.getOSCMessage();
		String newID = (String) MESSAGEMEPPTING.get(message.getResourceID());
		if (newID == null || newID.equals(""))
		{
			return e.getMessages();
		}
		else
		{
			OSCMessage newMessage = new OSCMessage(newID, message.getToken(),
					message.getResourceBundle());
			// Appends the mapped message and keeps the original one.
			e.appendMessage(newMessage);
			return e.getMessages();
		}
	}

	/**
	 * It maps DSOEImpl exception message to GUI message. Difference with the
	 * messageMapping, here we add SQLCODE mapping.
	 * @param e
	 * @return
	 * @throws ResourceReaderException
	 */
	public static String mapping(DSOEException e)
			throws ResourceReaderException
	{
		// Only SQL exceptions nested one or two levels under the cause are mapped by SQL code;
		// other shapes use message id mapping.
		if (e instanceof OSCSQLException && e.getCause() instanceof SQLException)
			return mappingSQLException(e);
		else if (e instanceof TableManagerException)
		{
			if (e.getCause() instanceof SQLException)
				return mappingSQLException(e);
			else if (e.getCause() instanceof OSCSQLException)
			{
				if (e.getCause().getCause() instanceof SQLException)
					return mappingSQLException(e);
			}
		}

		return messageMapping(e);
	}

	/**
	 * Maps the SQLCODE of the underlying SQLException to a GUI message,
	 * using the SQLERRMC tokens from its stack trace.
	 * @param e
	 * @return
	 * @throws ResourceReaderException
	 */
	private static String mappingSQLException(DSOEException e)
			throws ResourceReaderException
	{
		SQLException cause = null;
		Throwable thrown = e.getCause();
		if (thrown instanceof SQLException)
			cause = (SQLException) thrown;
		else
			cause = (SQLException) thrown.getCause();
		String newID = (String) SQLCODEMAPPING.get(String.valueOf(cause
				.getErrorCode()));

		if (newID == null || newID.equals(""))
		{
			return messageMapping(e);
		}
		else
		{
			StringWriter sw = new StringWriter();
			cause.printStackTrace(new PrintWriter(sw));
			// Tokens are read from the printed stack trace, so they depend on how the driver
			// formats its text.
			String text = sw.toString();
			// the SQLERRMC tokens are separated by ';'
			int pos = text.indexOf("SQLERRMC:");
			if (pos == -1)
			{
				return messageMapping(e);
			}
			// Searches for the first stack frame line ("\tat ") after the label.
			int pos2 = text.indexOf("\tat ", pos);
			if (pos2 == -1)
				return messageMapping(e);

			try
			{
				// 9 is the length of "SQLERRMC:"; e.g. "SQLERRMC: A;B\n\tat ..." gives tokens A and
				// B.
				String errmc = text.substring(pos + 9, pos2).trim();
				StringTokenizer st = new StringTokenizer(errmc, ";");
				String[] tokens = new String[st.countTokens()];
				int i = 0;
				while (st.hasMoreTokens())
					tokens[i++] = st.nextToken();
				OSCMessage newMessage = new OSCMessage(newID, tokens, e
						.getOSCMessage().getResourceBundle());
				e.appendMessage(newMessage);
				return e.getMessages();
			}
			catch (StringIndexOutOfBoundsException ex)
			{
				return messageMapping(e);
			}
		}
	}
}
