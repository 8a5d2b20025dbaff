/*
 * Converts replication model objects (subscriptions, source and target replication mappings, and
 * events) into the display strings for table columns, with one getLabel overload per object type
 * selected by a column index. The index constants below define the columns. The three tables reuse
 * the values 0 to 5, so an index means something only together with the overload it is passed to.
 * Each overload builds its text from the object's fields, its linked objects and localized strings
 * from Messages, and replaces a null result with an empty string. Searchable model classes reuse
 * these overloads as their search text.
 */
package com.ibm.datatools.cac.server.repl.impl;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.EventType;
import com.ibm.datatools.cac.models.server.cacserver.SRM;
import com.ibm.datatools.cac.models.server.cacserver.SRO;
import com.ibm.datatools.cac.models.server.cacserver.SSub;
import com.ibm.datatools.cac.models.server.cacserver.SubStatusType;
import com.ibm.datatools.cac.models.server.cacserver.TRM;
import com.ibm.datatools.cac.models.server.cacserver.TSubMetrics;
import com.ibm.datatools.cac.server.oper.impl.OperServer;

import java.text.MessageFormat;

import org.eclipse.emf.common.util.EList;

public class LabelUtilities
{
	// SubscriptionAction table columns
	public static final int RM_SOURCE_COLUMN = 0;

	public static final int RM_TARGET_COLUMN = 1;

	public static final int RM_REPLICATION_METHOD_COLUMN = 2;

	public static final int RM_REPLICATION_STATE_COLUMN = 3;

	public static final int RM_APPLY_COLUMN = 4;

	public static final int RM_CAPTURE_COLUMN = 5;

	/**
	 * Subscription table columns; getLabel(Subscription, int) also answers the unnamed index 6.
	 */
	public static final int SUB_NAME_COLUMN = 0;

	public static final int SUB_STATE_COLUMN = 1;

	public static final int SUB_LATENCY_COLUMN = 2;

	public static final int SUB_SCHEDEND_COLUMN = 3;

	public static final int SUB_SOURCE_COLUMN = 4;

	public static final int SUB_TARGET_COLUMN = 5;

	// ReplEvent table column properties
	public static final int EVENT_TYPE_COLUMN = 0;

	public static final int EVENT_SUBSCRIPTION_COLUMN = 1;

	public static final int EVENT_MSG_COLUMN = 2;

	public static final int EVENT_EVENTID_COLUMN = 3;

	public static final int EVENT_SERVER_COLUMN = 4;

	public static final int EVENT_TIME_COLUMN = 5;

	/**
	 * public Strings
	 */
	public static String errorString = Messages.ERROR;

	/**
	 * These strings are public and not final, so other code can reassign them; getLabel(ReplEvent,
	 * int) reads their current values on each call.
	 */
	public static String warningString = Messages.WARNING;

	public static String infoString = Messages.INFO;

	/**
	 * Returns the text for the given subscription objects
	 * 
	 * @param sub
	 * @param index
	 * @return
	 */
	public static String getLabel(Subscription sub, int index)
	{
		String result = null;
		switch (index)
		{
			case SUB_NAME_COLUMN:
				result = getSubName(sub);
				break;
			case SUB_STATE_COLUMN:
				// The state comes from the source-side subscription only; getSubStateToString
				// turns a missing source side into the unknown text.
				result = getSubStateToString(sub.getSourceSub());
				break;
			case SUB_LATENCY_COLUMN:
				result = getLatencyStateToString(sub);
				break;
			case SUB_SCHEDEND_COLUMN:
				result = getSchedEndDate(sub);
				break;
			case SUB_SOURCE_COLUMN:
				result = getSourceDataStoreToString(sub);
				break;
			case SUB_TARGET_COLUMN:
				result = getTargetDataStoreToString(sub);
				break;
			// Index 6 has no named constant; it shows the target URL held by the source-side
			// subscription and stays empty when there is no source side.
			case 6:
				if (sub.getSourceSub() != null)
					result = sub.getSourceSub().getTargetURL();
		}
		// Any index outside 0 to 6, or a null from a helper, yields an empty cell.
		if (result == null) result = ""; //$NON-NLS-1$

		return result;
	}

	/*
	 * Returns the subscription name (if available).
	 */
	public static String getSubName(Subscription sub)
	{
		// Prefers the source-side name. With only a target side it falls back to that side's
		// source system ID, and with neither side it returns the unknown text.
		if (sub.getSourceSub() != null)
			return sub.getSourceSub().getName();
		else if (sub.getTargetSub() != null)
			return sub.getTargetSub().getSrcSysID();
		else				
			return Messages.UNKNOWN;
	}

	/*
	 * Scheduled end
	 */
	public static String getSchedEndDate(Subscription sub)
	{
		// Only the source side carries a scheduled end; a null passed through here becomes an
		// empty string in getLabel.
		if (sub.getSourceSub() != null)
			return sub.getSourceSub().getSchedEndDateTime();
		return ""; //$NON-NLS-1$
	}

	public static String getSubStateToString(SSub sub)
	{
		String result = null;
		if (sub != null)
		{
			// An error status takes precedence over the state: the label is the error message with
			// the subscription's error code filled in, whatever the state value is.
			if (sub.getStatus() == SubStatusType.ERROR_LITERAL)
			{
				result = MessageFormat.format(Messages.SUB_ERROR, sub
						.getErrorCode());
			}
			else
			{
				// State 0, and any value above 10, sets no text and falls through to the unknown
				// label below; 3 and 4 share one label.
				switch (sub.getState().getValue())
				{
					case 0 : // None
						break;
					case 1 : // InActive
						result = Messages.SUB_INACTIVE;
						break;
					case 2 : // Started
						result = Messages.SUB_STARTED;
						break;
					case 3 : // EndingCntl
					case 4 : // EndedCntl
						result = Messages.SUB_ENDING_CNTL;
						break;
					case 5 : // EndingImmed
						result = Messages.SUB_ENDING_IMMED;
						break;
					case 6 : // ReplContinue
						result = Messages.SUB_REPL_CONT;
						break;
					case 7 : // ReplNetChg
						result = Messages.SUB_REPL_NETC;
						break;
					case 8 : // Describe
						result = Messages.SUB_DESCRIBE;
						break;
					case 9 : // Refresh
						result = Messages.SUB_REFRESH;
						break;
					case 10 : // RefreshB4Repl
						result = Messages.SUB_REFRESH_B4_REPL;
						break;
				}
			}
		}
		if (result == null) result = Messages.UNKNOWN;
		return result;
	}

	public static String getLatencyStateToString(Subscription sub)
	{
		String result = null;

		EList tSubMetricsList = sub.getTSubMetrics();
		// A latency label is produced only when there is at least one metrics sample, the
		// subscription is replicating and a target side exists; otherwise the cell is empty.
		if (tSubMetricsList.size() > 0 && sub.isSubReplicating()
				&& sub.getTargetSub() != null)
		{
			int warningLimit = sub.getTargetSub().getLatencyWarning();
			int problemLimit = sub.getTargetSub().getLatencyProblem();
			// The last entry in the metrics list is treated as the current sample.
			TSubMetrics tSubMetric = (TSubMetrics) tSubMetricsList
					.get(tSubMetricsList.size() - 1);
			long latency = tSubMetric.getEnd2endLatencyMS();
			// A limit of 0 disables that check, and the problem limit is tested first. Example:
			// with warning 500 and problem 2000, a latency of 1200 gives the warning text and 2500
			// gives the problem text; with problem set to 0, 2500 gives the warning text.
			if (problemLimit != 0 && latency >= problemLimit)
			{
				result = Messages.PROBLEM;
			}
			else if (warningLimit != 0 && latency >= warningLimit)
			{
				result = Messages.WARNING;
			}
			else
			{
				result = Messages.NORMAL;
			}
		}
		if (result == null) result = ""; //$NON-NLS-1$

		return result;
	}

	public static String getSourceDataStoreToString(Subscription sub)
	{
		// Stays the unknown text when there is no source side or it has no server.
		String result = Messages.UNKNOWN;
		if (sub.getSourceSub() != null)
		{
			OperServer operServer = (OperServer) ((SSub) sub.getSourceSub()).getServer();
			if (operServer != null)
			{
				result = operServer.getName();
			}
		}
		return result;
	}

	public static String getTargetDataStoreToString(Subscription sub)
	{
		// Unlike the source column, the default when there is no target side or server is the
		// ReplUtilities_0 message rather than the unknown text.
		String result = Messages.ReplUtilities_0;
		if (sub.getTargetSub() != null)
		{
			OperServer operServer = (OperServer) sub.getTargetSub().getServer();
			if (operServer != null)
			{
				result = operServer.getName();
			}
		}
		return result;
	}

	/**
	 * getLabel, converts an object of type SRM to it's String representation.
	 * 
	 * @param sRM
	 *            the object to convert
	 * @param index
	 *            the column index
	 * @return a String containing the label for the object. This label will be
	 *         displayed in the Subscription Action table.
	 */
	public static String getLabel(SRM sRM, int index)
	{
		// The target mapping is read once up front; only the apply column uses it, and there it
		// may be null.
		TRM tRM = sRM.getTRM();
		String result = null;
		switch (index)
		{
			case RM_SOURCE_COLUMN :
			{
				SRO ro = sRM.getSRO();
				result = sRM.getSRO().getDbdName();
				if (ro.getSLogicalGroup() != null)
				{
					// When the source object belongs to a logical group, the group ID is appended
					// in brackets, so a DBD name X in group 3 shows as X [3].
					result += " [" + ro.getSLogicalGroup().getID() + "]";
				}
				break;
			}
			case RM_TARGET_COLUMN :
				// The target column also shows the source object's DBD name, so both columns hold
				// the same base text, without the group suffix.
				result = sRM.getSRO().getDbdName();
				break;

			case RM_REPLICATION_METHOD_COLUMN :
				// Any update method other than the two handled characters shows as unknown.
				switch (sRM.getUpdMethod())
				{
					case 'J' : // replicate
						result = Messages.REPLICATE;
						break;
					case 'P' : // perform refresh
						result = Messages.SUB_REFRESH;
						break;
					default :
						result = Messages.UNKNOWN;
						break;
				}
				break;
			case RM_REPLICATION_STATE_COLUMN :
				// State 0 maps to parked, 1 to 7 each have their own label, and any other value is
				// unknown.
				switch (sRM.getState().getValue())
				{
					case 1 :
						result = Messages.ACTIVE;
						break;
					case 2 :
						result = Messages.SUB_REFRESH;
						break;
					case 3 :
						result = Messages.SPILL_DRAIN;
						break;
					case 4 :
						result = Messages.SPILL_DISCARD;
						break;
					case 5 :
						result = Messages.SPILL_ONLY;
						break;
					case 6 :
						result = Messages.SPILL_APPLY_SPILL;
						break;
					case 7 :
						result = Messages.SPILL_FAILED;
						break;
					case 0 :
						result = Messages.PARKED;
						break;
					default :
						result = Messages.UNKNOWN;
						break;
				}
				break;

			case RM_APPLY_COLUMN :
				// Without a target mapping the apply mode is unknown; with one, every apply type
				// other than standard is shown as adaptive.
				if (tRM != null)
				{
					if (tRM.getApply() == ApplyType.STANDARD_APPLY_LITERAL)
						result = Messages.STANDARD;
					else
						result = Messages.ADAPTIVE;
				}
				else
				{
					result = Messages.UNKNOWN;
				}
				break;
			case RM_CAPTURE_COLUMN :
				// The capture point is shown as stored; a null becomes an empty cell below.
				result = sRM.getCapturePoint();
				break;
		}

		if (result == null) result = ""; //$NON-NLS-1$

		return result;
	}

	/**
	 * getLabel, converts an object of type TRM to it's String representation.
	 * 
	 * @param tRM
	 *            the object to convert
	 * @param index
	 *            the column index
	 * @return a String containing the label for the object. This label will be
	 *         displayed in the Subscription Action table.
	 */
	public static String getLabel(TRM tRM, int index)
	{
		String result = null;
		switch (index)
		{
			// A target mapping carries no replication method, state or capture point, so those
			// columns show the unknown text, while source and target both show the target object's
			// DBD name.
			case RM_SOURCE_COLUMN :
				result = tRM.getTRO().getDbdName();
				break;
			case RM_TARGET_COLUMN :
				result = tRM.getTRO().getDbdName();
				break;
			case RM_REPLICATION_METHOD_COLUMN :
				result = Messages.UNKNOWN;

				break;
			case RM_REPLICATION_STATE_COLUMN :
				result = Messages.UNKNOWN;

				break;
			case RM_APPLY_COLUMN :
				// As with SRM, any apply type other than standard is labelled adaptive.
				if (tRM.getApply() == ApplyType.STANDARD_APPLY_LITERAL)
					result = Messages.STANDARD;
				else
					result = Messages.ADAPTIVE;
				break;
			case RM_CAPTURE_COLUMN :
				result = Messages.UNKNOWN;
				break;
		}

		if (result == null) result = ""; //$NON-NLS-1$

		return result;
	}

	/**
	 * getLabel, converts an object of type ReplEvent to it's String
	 * representation.
	 * 
	 * @param event
	 *            the object to convert
	 * @param columnIndex
	 *            the column index
	 * @return a String containing the label for the object. This label will be
	 *         displayed in the Replication States table.
	 */
	public static String getLabel(ReplEvent event, int columnIndex)
	{
		String result = null;
		switch (columnIndex)
		{
			case EVENT_SUBSCRIPTION_COLUMN :
				// An event not tied to a subscription shows a bracketed placeholder message.
				if (event.getSubscription() == null)
				{
					result = "[" + Messages.EventLogDetailsDialog_22 + "]";
				}
				else
				{
					// Shows a source system ID, taken from the source side when present and
					// otherwise from the target side.
					if (event.getSubscription().getSourceSub() != null)
						result = (event.getSubscription().getSourceSub()).getSrcSysID();
					else if (event.getSubscription().getTargetSub() != null)
						result = (event.getSubscription().getTargetSub()).getSrcSysID();
					else
						result = ""; //$NON-NLS-1$
				}
				break;
			case EVENT_MSG_COLUMN :
				result = event.getEventMsg();
				break;
			case EVENT_EVENTID_COLUMN :
				result = event.getEventID();
				break;
			case EVENT_SERVER_COLUMN :
				// This column requires the event to have a server, because getName is called on it
				// directly.
				result = event.getServer().getName();
				break;
			case EVENT_TIME_COLUMN :
				// The date and time strings are joined before formatting, so their combined length
				// must be at least 14 characters for formatDate.
				result = formatDate(event.getDate() + event.getTime());
				break;

			case EVENT_TYPE_COLUMN :
				// Only error and warning types get their own text; every other type is shown as
				// info.
				if (event.getType().equals(EventType.ERROR_LITERAL))
				{
					result = errorString;
				}
				else if (event.getType().equals(EventType.WARNING_LITERAL))
				{
					result = warningString;
				}
				else
				{
					result = infoString;
				}
				break;
		}
		if (result == null) result = ""; //$NON-NLS-1$
		return result;
	}

	static public String formatDate(String dateTime)
	{
		// Splits a compact timestamp by position into four, two and two characters joined by
		// dashes, then a space and three two-character groups, with the rest of the string after a
		// final dot. Example: abcdefghijklmnop becomes abcd-ef-gh ij.kl.mn.op. Input shorter than
		// 14 characters makes substring throw StringIndexOutOfBoundsException, and exactly 14
		// characters leaves a trailing dot.
		String formattedDateTime = dateTime.substring(0, 4) + "-" //$NON-NLS-1$
				+ dateTime.substring(4, 6) + "-" + dateTime.substring(6, 8) + " " //$NON-NLS-1$ //$NON-NLS-2$
				+ dateTime.substring(8, 10) + "."
				+ dateTime.substring(10, 12) + "."
				+ dateTime.substring(12, 14) + "."
				+ dateTime.substring(14, dateTime.length());
		return formattedDateTime;

	}

}
