package com.ibm.db.parsers.sql.db2.common;

import java.util.ArrayList;

import lpg.runtime.IMessageHandler;

/**
 * Keeps the messages a DB2 lexer or parser reports, each as its text with its place
 * ("line L, column C: message: token").
 */
public class ErrorMessageHandler implements IMessageHandler {

	private ArrayList<String> errorList = new ArrayList<String>();

	/** Forgets the messages kept so far. */
	public void initErrorList() {
		errorList = new ArrayList<String>();
	}

	public ArrayList<String> getErrorList() {
		return errorList;
	}

	public void handleMessage(int errorCode, int[] msgLocation, int[] errorLocation, String filename, String[] errorInfo) {
		StringBuilder text = new StringBuilder();
		text.append("line ").append(msgLocation[START_LINE_INDEX]).append(", column ") //$NON-NLS-1$ //$NON-NLS-2$
				.append(msgLocation[START_COLUMN_INDEX]).append(':');
		if (errorInfo != null) {
			for (String info : errorInfo) {
				text.append(' ').append(info);
			}
		}
		errorList.add(text.toString());
	}

	/** The message of a kept item: its text after the place ("line L, column C:"). */
	public static String getErrorMsgFromListItem(String item) {
		int colon = item.startsWith("line ") ? item.indexOf(':') : -1; //$NON-NLS-1$
		return colon < 0 ? item : item.substring(colon + 1).trim();
	}

	/** The line of a kept item ("line L, column C: ..."); 0 when the item names none. */
	public static int getLineNumberFromListItem(String item) {
		int comma = item.indexOf(',');
		if (!item.startsWith("line ") || comma < 0) //$NON-NLS-1$
			return 0;
		try {
			return Integer.parseInt(item.substring(5, comma).trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
