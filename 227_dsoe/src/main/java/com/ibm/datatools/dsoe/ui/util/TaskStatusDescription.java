/*
 * Turns an event status whose abbreviation is numeric into a localized message, passing that
 * number as the message argument; for example, abbreviation "5" becomes a message filled with "5".
 * A non-numeric abbreviation, or a failed resource lookup, returns the status's `toString`
 * instead; the lookup failure is also logged when logging or tracing is on.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReader;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.wcc.EventStatusType;

public class TaskStatusDescription {
	private static final String ID = "99010308";

	public static String getDescription(EventStatusType taskStatus) {

		try {
			int numberOfStmt = Integer.parseInt(taskStatus.toAbbreviation());
			OSCMessage description = new OSCMessage(ID, new String[] { String.valueOf(numberOfStmt) });

			String msg = "";
			try {
				msg = ResourceReader.getResource(description);
			} catch (ResourceReaderException ex) {
				if (GUIUtil.isLogEnabled() || GUIUtil.isTraceEnabled()) {
					GUIUtil.exceptionLogTrace(ex, TaskStatusDescription.class.getName(), "getDescription", "Failed to load message for " + ID);
				}
				return taskStatus.toString();
			}
			return msg;
		} catch (NumberFormatException e) {
			return taskStatus.toString();
		}

	}
}
