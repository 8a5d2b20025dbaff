package com.ibm.datatools.core.connection.polling.ui.util;

import com.ibm.datatools.core.connection.polling.UnrecoverableSQLException;
import com.ibm.datatools.core.connection.polling.ui.Activator;
import com.ibm.datatools.core.connection.polling.ui.i18n.Messages;
import com.ibm.datatools.core.status.ui.statushandler.ConnectionException;
import com.ibm.datatools.core.status.ui.statushandler.ConnectionStatus;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.exceptions.DBNotStartException;
import org.eclipse.datatools.connectivity.status.StatusHandlerService;

/**
 * MessageGenerator centralize the logic to generate the message that can be reused 
 * in various places. 
 * 
 * If a message is not available, it returns a word-wrapped version of the original 
 * message. If a message is available it returns the content together with the 
 * SQL code and SQL state.
 */
public class MessageGenerator 
{
	// connection profile object
	private IConnectionProfile profile;
	// exception to show in message
	private Exception exception;
	// raw message of the exception
	private String rawMessage;
	// fields contained in the message
	private String sqlCode;
	private String sqlState;
	private String content;
	
	// constants
	private static String ERRORCODE = "ERRORCODE";      //$NON-NLS-1$
	private static String SQLCODE = "SQLCODE=";         //$NON-NLS-1$
	private static String SQLSTATE = "SQLSTATE=";       //$NON-NLS-1$
	private static int LINE_LENGTH = 120;
	private static String SPACE = " ";                  //$NON-NLS-1$
	
	/**
	 * Constructor
	 * 
	 * @param profile
	 * @param exception
	 */
	public MessageGenerator(IConnectionProfile profile, Exception exception)
	{
		this.profile = profile;
		// convert exception if necessary
		this.exception = wrapIntoConnectionException(exception);
		// The message is taken from the exception as passed in, not the wrapped one, so rawMessage
		// keeps the original text, or the exception's own description when it has no message.
		this.rawMessage = exception.getMessage() != null ? exception.getMessage() : exception.toString();
		
		// parse out error code and sql state
		parseMessage();
	}
	
	/**
	 * wrap exception into connection exception, only wrap when applicable
	 * @param e
	 * @return the wrapped exception, or the given one if not applicable
	 */
	private Exception wrapIntoConnectionException(Exception e)
	{
		if (StatusHandlerService.doesDataToolsHandlerExist(profile))
		{
			// Only when the profile has this managed connection and a live connection can the
			// exception be converted; otherwise it is returned unchanged and content stays null.
			IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");    //$NON-NLS-1$
			if (managedConnection != null && managedConnection.getConnection() != null)
			{
				// convert exception to DTP
				IConnection connection = managedConnection.getConnection();
				// check if the cause is a DBNotStartException
				Throwable cause = e.getCause();
				// A DBNotStartException cause replaces the outer exception, so the status is built
				// from the more specific error.
				if (cause != null && cause instanceof DBNotStartException)
				{
					// use the wrapped DBNotStartException only
					e = (Exception)cause;
				}
				ConnectionStatus connStatus = new ConnectionStatus(
						IStatus.ERROR, 
						Activator.getDefault().getBundle().getSymbolicName(), 
						e, 
						profile, 
						connection);

				e = (Exception)connStatus.getException();
				// Sets content as a side effect; this runs from the constructor before
				// parseMessage reads it.
				content = ((ConnectionException)connStatus.getException()).getShortMessage();
			}
		}
		
		return e;
	}
	
	/**
	 * Parse out fields from the exception if it's available
	 */
	private void parseMessage()
	{
		if (exception instanceof ConnectionException)
		{
			ConnectionException connException = (ConnectionException)exception;
			// Concatenation turns the numeric code into a string so later startsWith and length
			// checks work.
			sqlCode = connException.getSqlCode() + "";         //$NON-NLS-1$
			sqlState = connException.getSqlState();
		}
		// special handling when the required classes could not be loaded
		else if (exception instanceof UnrecoverableSQLException)
		{
			// content and sqlCode stay null on this path, so toString falls back to the wrapped
			// rawMessage.
			rawMessage = Messages.bind(Messages.PollingUI_CLASSES_NOT_LOADED, exception.getMessage());
		}
		else
		{
			// If there is no space, indexOf gives -1 and content becomes the whole message. A null
			// rawMessage would throw here.
			int firstSpace = rawMessage.indexOf(" ");             //$NON-NLS-1$
			content = rawMessage.substring(firstSpace + 1);
			int errorCodeLocation = content.indexOf(ERRORCODE); 
			// Zero is excluded because it would make the end index -1; the -1 also drops the
			// character before ERRORCODE. For "DB2 failure, ERRORCODE=-4499" content becomes
			// "failure,".
			if (errorCodeLocation > 0)
			{
				content = content.substring(0, errorCodeLocation-1);
			}
			
			// get the error code and sql state from the message
			String[] pieces = rawMessage.trim().split("\\s");    //$NON-NLS-1$
			for (String piece : pieces)
			{
				if (piece.trim().startsWith(ERRORCODE))
				{
					// For "ERRORCODE=-4499," this yields "-4499" after the trailing comma is
					// removed.
					String[] errorPieces = piece.split("=");             //$NON-NLS-1$
					if (errorPieces.length > 1)
					{
						sqlCode = errorPieces[1].trim();
						if (sqlCode.endsWith(","))                     //$NON-NLS-1$
						{
							sqlCode = sqlCode.substring(0, sqlCode.length() - 1);
						}
					}
				}
				// The whole token, such as "SQLSTATE=08001", is kept, so toString must not add the
				// prefix a second time.
				if (piece.startsWith("SQLSTATE"))                  //$NON-NLS-1$
				{
					sqlState = piece.trim();
				}
			}
		}
	}
	
	/**
	 * Get message
	 */
	public String toString()
	{
		// All three fields must be non-empty, otherwise only the wrapped raw text is shown.
		if (!isMessageAvailable())
		{
			return wrapNewLines(rawMessage);
		}
		
		// if neither DTP nor client down error -4*, return the raw message
		if (StatusHandlerService.doesDataToolsHandlerExist(profile) || sqlCode.startsWith("-4"))    //$NON-NLS-1$
		{
			StringBuffer message = new StringBuffer(); 
			
			// append remaining part as the message
			message.append(content);
			
			// add new line
			message.append(addNewLines(2));
			
			// add code
			message.append(SQLCODE);
			message.append(sqlCode);
			
			// add new line
			message.append(addNewLine());
			
			// add state
			if (!sqlState.startsWith("SQLSTATE"))           //$NON-NLS-1$
			{
				message.append(SQLSTATE);
			}
			message.append(sqlState);
			return message.toString();
		}
		
		return rawMessage;
	}
	
	/**
	 * Check if a message is available.
	 * 
	 * @return true if content, sql code and sql state are all defined
	 */
	private boolean isMessageAvailable()
	{
		if (!isStringDefined(content))
		{
			return false;
		}
		
		if (!isStringDefined(sqlCode))
		{
			return false;
		}
		
		if (!isStringDefined(sqlState))
		{
			return false;
		}
		
		return true;
	}

	/**
	 * Signal whether a string is defined or not.
	 * 
	 * @param variable
	 * @return true if the string is neither null nor empty
	 */
	private boolean isStringDefined(String variable)
	{
		if (variable == null || variable.length() == 0)
		{
			return false;
		}
		
		return true;
	}
	
	/**
	 * Add a single new line.
	 * 
	 * @return the line separator
	 */
	public static String addNewLine()
	{
		return addNewLines(1);
	}
	
	/**
	 * Add a specified number of new lines.
	 * 
	 * @param amount
	 * @return the line separators
	 */
	public static String addNewLines(int amount)
	{
		StringBuffer newLines = new StringBuffer();
		for (int i = 0; i< amount; i++)
		{
			newLines.append(System.getProperty("line.separator"));
		}
		
		return newLines.toString();
	}
	
	/**
	 * Wrap the raw message that is longer than the approved length, e.g.,
	 * 120, with new lines.
	 * 
	 * @param rawMessage
	 * @return the wrapped message
	 */
	private String wrapNewLines(String rawMessage)
	{
		String processedString = "";                    //$NON-NLS-1$
		// convert long string into multiple lines based on length 
		if (rawMessage.length() >= LINE_LENGTH)
		{
			// Whitespace runs produce empty pieces, each followed by a space. A line breaks after
			// the piece that makes the count reach 120 characters; spaces are not counted, so
			// lines can be longer than 120.
			String[] pieces = rawMessage.split("\\s");  //$NON-NLS-1$
			StringBuffer buffer = new StringBuffer();
			int currentLength = 0;
			for (String piece: pieces)
			{
				buffer.append(piece);
				currentLength += piece.length();
				
				if (currentLength >= LINE_LENGTH)
				{
					buffer.append(addNewLine());
					currentLength = 0;
				}
				else
				{
					buffer.append(SPACE);
				}
					
			}
			
			processedString = buffer.toString();
		}
		else
		{
			processedString = rawMessage;
		}
		
		return processedString;
	}

}
