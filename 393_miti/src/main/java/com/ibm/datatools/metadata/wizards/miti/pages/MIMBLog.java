package com.ibm.datatools.metadata.wizards.miti.pages;

import MITI.util.AbstractLog;
import MITI.util.Message;

/**
 * Class to create a log object for use by MITI tool
 * 
 */
class MIMBLog extends AbstractLog
{
	private String logText; // Error message text

	/*
	 * Constructor
	 */
	public MIMBLog()
	{
		// No parent log is passed to the base class; all text builds up in logText.
		super(null);
	}

	/**
	 * Add a text message to the log.
	 * 
	 * @param message
	 *            message
	 */
	public void addMessage(Message message)
	{
		String msg = decodeMessage(null, message);
		// Each message is appended after the earlier ones and ends with a newline, so the text
		// reads one entry per line.
		logText = getLogText() + msg;
		logText = logText + "\n";
	}

	/**
	 * Add an exception to the log.
	 * 
	 * @param t
	 *            throwable
	 * @param message
	 *            message
	 */
	public void addException(Throwable t, Message message)
	{
		String msg = decodeMessage(t, message);
		logText = getLogText() + msg;
		logText = logText + "\n";
	}

	/**
	 * Returns the log messages text
	 * 
	 * @return the log messages text
	 */
	public String getLogText()
	{
		// Until the first message arrives this returns "" rather than null, which also lets the
		// append methods start from an empty log.
		if (logText == null)
			return "";
		return logText;
	}
}
