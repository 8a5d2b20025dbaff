/*
 * Turns database exceptions into new exceptions whose message combines a caller-chosen user action
 * with a description and a user response picked by SQL code. Callers build a Properties of tokens,
 * usually starting from addUserActionMessage, then call a mapException overload. The DSOEException
 * and TableManagerException overloads find an OSCSQLException or ConnectionFailException
 * underneath, pass it to the overload for that type, and wrap a mapped result back into their own
 * type. Two static tables, filled once at class load and only read afterwards, map SQL code
 * strings to message IDs. When a needed piece is absent or a message cannot be read, the input
 * exception is returned unchanged.
 */
package com.ibm.datatools.dsoe.common.admin.exception;

import com.ibm.datatools.dsoe.common.admin.TableManagerException;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.common.trace.Tracer;

import java.util.HashMap;
import java.util.Properties;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

public class DBCFGExceptionMapper {
	/**
	 * Fully qualified class name, passed to every Tracer call as the class label.
	 */
	private static final String className = DBCFGExceptionMapper.class.getName();

	/* mapping from sqlcode to message id for description */
	/*
	 * -104, 17020148
	 * -107, 17020148
	 * -113, 17020148
	 * -204, 17020178
	 * -302, 17020148
	 * -539, 17020183
	 * -551, 17020140
	 * -552, 17020140
	 * -553, 17020140
	 * -554, 17020145
	 * -555, 17020146
	 * -556, 17020140
	 * -567, 17020140
	 * -601, 17020155
	 * -618, 17020157
	 * -646, 17020142
	 * -763, 17020162
	 * -805, 17020159
	 * -913, 17020171
	 * -4470, 17020168
	 * -4499, 17020168
	 */
	private static HashMap<String, String> DESCRIPTION_MAPPING = new HashMap<String, String>();

	/* mapping from sqlcode to message id for user response */
	/* -104, 17020149
	 * -107, 17020149
	 * -113, 17020149
	 * -204, 17020179
	 * -302, 17020149
	 * -539, 17020184
	 * -551, 17020141
	 * -552, 17020141
	 * -553, 17020141
	 * -554, 17020141
	 * -555, 17020141
	 * -556, 17020141
	 * -567, 17020141
	 * -601, 17020144
	 * -618, 17020141
	 * -646, 17020143
	 * -763, 17020149
	 * -805, 17020160
	 * -911, 17020173
	 * -913, 17020172
	 * -4470, 17020169
	 * -4499, 17020169
	 */
	private static HashMap<String, String> RESPONSE_MAPPING = new HashMap<String, String>();

	static {

		// Keys must equal the text returned by getSqlCode() exactly, e.g. "-104". A code present
		// in only one table fails the both-IDs check in mapException(OSCSQLException) and is left
		// unmapped. "-911", for example, appears only in RESPONSE_MAPPING, so it is never mapped.
		DESCRIPTION_MAPPING.put("-104", "17020148");
		DESCRIPTION_MAPPING.put("-107", "17020148");
		DESCRIPTION_MAPPING.put("-113", "17020148");
		DESCRIPTION_MAPPING.put("-204", "17020178");
		DESCRIPTION_MAPPING.put("-302", "17020148");
		DESCRIPTION_MAPPING.put("-539", "17020183");
		DESCRIPTION_MAPPING.put("-551", "17020140");
		DESCRIPTION_MAPPING.put("-552", "17020140");
		DESCRIPTION_MAPPING.put("-553", "17020140");
		DESCRIPTION_MAPPING.put("-554", "17020145");
		DESCRIPTION_MAPPING.put("-555", "17020146");
		DESCRIPTION_MAPPING.put("-556", "17020140");
		DESCRIPTION_MAPPING.put("-567", "17020140");
		DESCRIPTION_MAPPING.put("-601", "17020155");
		DESCRIPTION_MAPPING.put("-618", "17020157");
		DESCRIPTION_MAPPING.put("-646", "17020142");
		DESCRIPTION_MAPPING.put("-763", "17020162");
		DESCRIPTION_MAPPING.put("-805", "17020159");
		DESCRIPTION_MAPPING.put("-913", "17020171");
		DESCRIPTION_MAPPING.put("-4470", "17020168");
		DESCRIPTION_MAPPING.put("-4499", "17020168");
		// Several SQL codes share one response ID, e.g. "-551" through "-567" and "-618" all give
		// "17020141".
		RESPONSE_MAPPING.put("-104", "17020149");
		RESPONSE_MAPPING.put("-107", "17020149");
		RESPONSE_MAPPING.put("-113", "17020149");
		RESPONSE_MAPPING.put("-204", "17020179");
		RESPONSE_MAPPING.put("-302", "17020149");
		RESPONSE_MAPPING.put("-539", "17020184");
		RESPONSE_MAPPING.put("-551", "17020141");
		RESPONSE_MAPPING.put("-552", "17020141");
		RESPONSE_MAPPING.put("-553", "17020141");
		RESPONSE_MAPPING.put("-554", "17020141");
		RESPONSE_MAPPING.put("-555", "17020141");
		RESPONSE_MAPPING.put("-556", "17020141");
		RESPONSE_MAPPING.put("-567", "17020141");
		RESPONSE_MAPPING.put("-601", "17020144");
		RESPONSE_MAPPING.put("-618", "17020141");
		RESPONSE_MAPPING.put("-646", "17020143");
		RESPONSE_MAPPING.put("-763", "17020149");
		RESPONSE_MAPPING.put("-805", "17020160");
		RESPONSE_MAPPING.put("-911", "17020173");
		RESPONSE_MAPPING.put("-913", "17020172");
		RESPONSE_MAPPING.put("-4470", "17020169");
		RESPONSE_MAPPING.put("-4499", "17020169");
	}

	/**
	 * Returns the cause of e when it is an OSCSQLException or ConnectionFailException. Any other
	 * cause, including null, is also returned as is, so callers must test its type before using
	 * it.
	 */
	private static Throwable findCauseForTableManagerException(TableManagerException e)
	{
		if (Tracer.isEnabled())
			Tracer.entry(21, className,
					"findCauseForTableManagerException(TableManagerException", "enter");
		Throwable cause = null;
		if (e instanceof TableManagerException) {
			cause = e.getCause();
			if (cause != null)
				if (cause instanceof OSCSQLException) {
					if (Tracer.isEnabled())
						Tracer.trace(0, className,
								"findCauseForTableManagerException(TableManagerException",
								"The cause of TableManagerException is OSCSQLException.");
					cause = (OSCSQLException) cause;
					return cause;
				}
				else if (cause instanceof ConnectionFailException) {
					if (Tracer.isEnabled())
						Tracer.trace(0,
								className,
								"findCauseForTableManagerException(TableManagerException",
								"The cause of TableManagerException is ConnectionFailException.");
					cause = (ConnectionFailException) cause;
					return cause;
				}
		}
		if (Tracer.isEnabled())
			Tracer.exit(0, className,
					"findCauseForTableManagerException(TableManagerException", "exit");
		return cause;
	}

	/**
	 * An OSCSQLException input is returned as its own cause. A TableManagerException goes through
	 * findCauseForTableManagerException. Any other input gives null.
	 */
	private static Throwable findCauseForDSOEException(DSOEException e)
	{
		if (Tracer.isEnabled())
			Tracer.entry(0, className, "findCauseForDSOEException(DSOEException",
					"enter");
		Throwable cause = null;
		if (e instanceof OSCSQLException) {
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "findCauseForDSOEException(DSOEException",
						"input DSOEException is OSCSQLException.");
			cause = (OSCSQLException) e;
			return cause;
		}
		else if (e instanceof TableManagerException)
		{
			cause = findCauseForTableManagerException((TableManagerException) e);
			return cause;
		}
		if (Tracer.isEnabled())
			Tracer.exit(0, className, "findCauseForDSOEException(DSOEException",
					"exit");
		return cause;
	}

	/**
	 * Dispatches on the runtime type of e. Each branch returns the new exception only when the
	 * type-specific overload produced a different, non-null object; otherwise the original e comes
	 * back. A null e falls to the last branch and is returned as null.
	 */
	public static DSOEException mapException(DSOEException e, Properties newMsgTokens) {

		if (Tracer.isEnabled()) {
			Tracer.entry(0, className, "mapException(DSOEException e", "enter");
		}

		if (e instanceof OSCSQLException) {
			OSCSQLException oe = mapException((OSCSQLException) e, newMsgTokens);
			// Getting the same instance back is how the overloads signal that no mapping happened,
			// so identity, not equality, is compared.
			if (oe != e && oe != null) {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, "mapException(DSOEException e",
							"input OSCSQLException got mapped.");
				return oe;
			}
			else {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, "mapException(DSOEException e",
							"input OSCSQLException did not get mapped.");
				return e;
			}
		}
		else if (e instanceof TableManagerException) {
			TableManagerException tme = mapException((TableManagerException) e, newMsgTokens);
			if (tme != e && tme != null) {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, "mapException(DSOEException e",
							"input TableManagerException got mapped.");
				return tme;
			}
			else {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, "mapException(DSOEException e",
							"input TableManagerException did not get mapped.");
				return e;
			}
		}
		else if (e instanceof ConnectionFailException) {
			ConnectionFailException ce = mapException((ConnectionFailException) e, newMsgTokens);
			if (ce != e && ce != null) {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, "mapException(DSOEException e",
							"input ConnectionFailException got mapped.");
				return ce;
			}
			else {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, "mapException(DSOEException e",
							"input ConnectionFailException did not get mapped.");
				return e;
			}
		}
		else {
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "mapException(DSOEException e",
						"input exception is DSOEException.");
			// For a plain DSOEException, a mapped cause is rewrapped in a new DSOEException that
			// takes the mapped message. With no usable cause, e is returned.
			Throwable cause = findCauseForDSOEException(e);
			if (cause == null) {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, "mapException(DSOEException e",
							"cause for DSOEException is null. input exception did not get mapped.");
				return e;
			}
			else
			{
				if (cause instanceof OSCSQLException) {
					OSCSQLException oe = mapException((OSCSQLException) cause, newMsgTokens);
					if (oe != cause && oe != null)
						return new DSOEException(oe, oe.getOSCMessage());
					else
					{
						if (Tracer.isEnabled())
						Tracer.trace(0, className, "mapException(DSOEException e",
								"cause for DSOEException is null. input exception did not get mapped.");
						return e;
					}
				}
				else if (cause instanceof ConnectionFailException) {
					ConnectionFailException ce = mapException((ConnectionFailException) cause, newMsgTokens);
					if (ce != cause && ce != null)
						return new DSOEException(ce, ce.getOSCMessage());
					else {
						if (Tracer.isEnabled())
							Tracer.trace(0, className, "mapException(DSOEException e",
									"cause for DSOEException is null. input exception did not get mapped.");
						return e;
					}
				}
				// A cause of any other type leaves e unmapped.
				if (Tracer.isEnabled())
					Tracer.exit(0, className, "mapException(DSOEException e", "exit");
				return e;
			}
		}
	}

	/**
	 * Maps the cause of e, not e itself, and wraps a successful result in a new
	 * TableManagerException. A missing cause, an unmappable cause or a cause of another type
	 * returns e.
	 */
	public static TableManagerException mapException(TableManagerException e,
			Properties newMsgTokens) {

		if (Tracer.isEnabled()) {
			Tracer.entry(0, className, "mapException(TableManagerException", "enter");
		}

		Throwable cause = findCauseForTableManagerException(e);
		if (cause == null) {
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "mapException(TableManagerException",
						"cause for TableManagerException is null. input exception did not get mapped.");
			return e;
		}
		else
		{
			if (cause instanceof OSCSQLException) {
				OSCSQLException oe = mapException((OSCSQLException) cause, newMsgTokens);
				if (oe != cause && oe != null)
					return new TableManagerException(oe, oe.getOSCMessage());
				else
				{
					if (Tracer.isEnabled())
						Tracer.trace(0, className, "mapException(TableManagerException",
								"cause for TableManagerException is null. input exception did not get mapped.");
					return e;
				}
			}
			else if (cause instanceof ConnectionFailException) {
				ConnectionFailException ce = mapException((ConnectionFailException) cause, newMsgTokens);
				if (ce != cause && ce != null)
					return new TableManagerException(ce, ce.getOSCMessage());
				else {
					if (Tracer.isEnabled())
						Tracer.trace(0, className, "mapException(TableManagerException",
								"cause for TableManagerException is null. input exception did not get mapped.");
					return e;
				}
			}
			if (Tracer.isEnabled())
				Tracer.exit(0, className, "mapException(TableManagerException", "exit");
			return e;
		}
	}

	/**
	 * Needs both an SQL code and a cause on e. The code selects the description and response
	 * message IDs, and the cause supplies the original error text. The three message parts are
	 * resolved to strings and merged into one message with ID "17020139", carried by a new
	 * OSCSQLException.
	 */
	public static OSCSQLException mapException(OSCSQLException e, Properties newMsgTokens) {
		if (Tracer.isEnabled()) {
			Tracer.entry(0, className, "mapException(OSCSQLException", "enter");
		}

		// A null input is returned at once, before any field is read.
		if (e == null) {
			return e;
		}

		// find out sqlcode and cause
		String sqlCode = e.getSqlCode();
		Throwable sqlCause = e.getCause();
		if (sqlCode != null && sqlCause != null) {
			if (Tracer.isEnabled()) {
				Tracer.trace(21, className, "mapException(OSCSQLException", "SQLCODE: "
						+ sqlCode);
			}

			if (Tracer.isEnabled()) {
				Tracer.exception(21, className, "mapException(OSCSQLException",
						sqlCause);
			}

			// get default message for the sqlcode
			String descriptionMsgID = DESCRIPTION_MAPPING.get(sqlCode);
			String responseMsgID = RESPONSE_MAPPING.get(sqlCode);
			// Both tables must give a non-empty ID for the code; otherwise no merged message is
			// built.
			if (descriptionMsgID != null && !"".equals(descriptionMsgID) && responseMsgID != null
					&& !"".equals(responseMsgID)) {
				if (Tracer.isEnabled()) {
					Tracer.trace(21, className, "mapException(OSCSQLException",
							"Description msg ID: " + descriptionMsgID + " Response msg ID: "
									+ responseMsgID);
				}

				// get user actions from the new message
				String userActionMsgID = (String) newMsgTokens.get("ACTION_MESSAGE");
				String[] actionTokens = getActionTokens(newMsgTokens);
				String[] descriptionTokens = getDescriptionTokens(newMsgTokens);
				String[] userResponseTokens = getResponseTokens(newMsgTokens);

				// merge specific parts
				if(descriptionMsgID == "17020148" && (descriptionTokens == null || descriptionTokens.length == 0))
				{
					// Codes whose description ID is "17020148" ("-104", "-107", "-113", "-302")
					// switch to "17020161" when the caller supplied no description tokens. With at
					// least one description token, the ID stays "17020148".
					descriptionMsgID = "17020161";
					
					if (Tracer.isEnabled()) {
						Tracer.trace(21, className, "mapException(OSCSQLException",
								"descriptionMsgID = 17020161");
					}
					
				}
				else if(descriptionMsgID == "17020178")
				{
					// Only for code "-204": when the action ID is "17020176" or "17020175", both
					// description and response IDs are replaced. For example, "-204" with
					// ACTION_MESSAGE "17020175" yields "17020180" and "17020181" instead of
					// "17020178" and "17020179". Other action IDs keep the table values.
					if(userActionMsgID == "17020176" || userActionMsgID == "17020175" )
					{
						descriptionMsgID = "17020180";
						responseMsgID = "17020181";

						if (Tracer.isEnabled()) {
							Tracer.trace(21, className, "mapException(OSCSQLException",
									"descriptionMsgID = 17020180; responseMsgID = 17020181");
						}
					}

				}
				
				// The check comes after the ID adjustments, but a missing action ID still discards
				// them and returns e, because the merged message always starts with an action
				// part.
				if (userActionMsgID == null) {
					if (Tracer.isEnabled()) {
						Tracer.trace(0, className,
								"mapException(OSCSQLException",
								"userActionMsgID is null. input exception did not get mapped.");
					}
					return e;
				}
				
				if (Tracer.isEnabled()) {
					Tracer.trace(21, className, "mapException(OSCSQLException",
							"User action msg ID: " + userActionMsgID);
				}

				OSCMessage descriptionMsg = null;
				OSCMessage userActionMsg = null;
				OSCMessage userResponseMsg = null;

				// When no action tokens were collected, the action message is built without
				// tokens.
				if (actionTokens != null) {
					if (Tracer.isEnabled()) {
						Tracer.trace(21, className, "mapException(OSCSQLException",
								"User action msg ID: " + userActionMsgID);
					}


					userActionMsg = new OSCMessage(userActionMsgID, actionTokens);
				}
				else
					userActionMsg = new OSCMessage(userActionMsgID);

				// Description and response messages take tokens in the same way. A null array
				// selects the constructor without tokens.
				if (descriptionTokens != null)
					descriptionMsg = new OSCMessage(descriptionMsgID, descriptionTokens);
				else
					descriptionMsg = new OSCMessage(descriptionMsgID);

				if (userResponseTokens != null)
					userResponseMsg = new OSCMessage(responseMsgID, userResponseTokens);
				else
					userResponseMsg = new OSCMessage(responseMsgID);

				// merge all three messages
				// get the specific strings to form the entire message
				String descriptionString = "";
				String userActionString = "";
				String userResponseString = "";
				// The three strings are read in order: action, description, response. A
				// ResourceReaderException from any of them returns the original e, so a partly
				// built message is never used.
				try {
					userActionString = userActionMsg.getString();
					descriptionString = descriptionMsg.getString();
					userResponseString = userResponseMsg.getString();
				} catch (ResourceReaderException rre) {
					if (Tracer.isEnabled()) {
						Tracer.exception(21, className, "mapException(OSCSQLException",
								rre);
					}
					return e;
				}

				// The merged message receives five tokens in this order: action text, description
				// text, response text, the cause's message and the SQL code.
				String[] entireMsgTokens = { userActionString, descriptionString, userResponseString, sqlCause.getMessage(), sqlCode };

				OSCMessage entireMsg = new OSCMessage("17020139", entireMsgTokens);
				
				if (Tracer.isEnabled()) {
					Tracer.trace(21, className, "mapException(OSCSQLException", entireMsg.toString());
				}
				
				if (Tracer.isEnabled()) {
					Tracer.exit(21, className, "mapException(OSCSQLException", "exit");
				}		
				
				// The new exception keeps the original SQL cause, so its chain still reaches the
				// underlying error.
				return new OSCSQLException(sqlCause, entireMsg);
			}
			else {
				if (Tracer.isEnabled())
					Tracer.trace(0, className, "mapException(OSCSQLException",
							"descriptionMsgID or responseMsgID is null. input exception did not get mapped.");
				return e;
			}
		}
		else
		{
			if (Tracer.isEnabled())
				Tracer.trace(0, className, "mapException(OSCSQLException",
						"sql code or sql cause for OSCSQLException is null. input exception did not get mapped.");
			return e;
		}
	}

	/**
	 * Starts a token set holding only the action message ID. Callers may add ACTION_TOKEN,
	 * DESCRIPTION_TOKEN or RESPONSE_TOKEN entries. A null ID gives an empty set, which makes every
	 * mapException overload return its input unmapped.
	 */
	public static Properties addUserActionMessage(String userActionMsgID) {
		Properties props = new Properties();
		if (userActionMsgID != null) {
			props.put("ACTION_MESSAGE", userActionMsgID);
		}
		return props;
	}

	/**
	 * Collects the values of all keys containing "ACTION_TOKEN" into a TreeMap, so the array
	 * follows the string order of the keys, not numeric order. For example, keys "ACTION_TOKEN1",
	 * "ACTION_TOKEN10" and "ACTION_TOKEN2" give the values in the order 1, 10, 2. Returns null
	 * when props is null or has no matching key.
	 */
	private static String[] getActionTokens(Properties props) {
		String[] userTokens = (String[]) null;
		if (props == null)
			return userTokens;

		SortedMap<String, String> sortedMap = null;
		Set<Object> keys = props.keySet();
		if (keys.size() != 0) {
			sortedMap = new TreeMap<String, String>();
			for (Object key : keys) {
				// Every key is cast to String, so props must hold only String keys. Matching uses
				// contains, so a key such as "X_ACTION_TOKEN" is collected as well.
				if (((String) key).contains("ACTION_TOKEN"))
					sortedMap.put((String) key, props.getProperty((String) key));
			}
		}
		if (sortedMap != null && sortedMap.size() != 0) {
			userTokens = new String[sortedMap.keySet().size()];
			int i = 0;
			for (String key : sortedMap.keySet()) {
				userTokens[i] = sortedMap.get(key);
				i++;
			}
		}
		return userTokens;
	}
	
	/**
	 * Same procedure as getActionTokens, but for keys containing "DESCRIPTION_TOKEN". A null
	 * result tells mapException(OSCSQLException) that no description tokens were given.
	 */
	private static String[] getDescriptionTokens(Properties props) {
		String[] userTokens = (String[]) null;
		if (props == null)
			return userTokens;

		SortedMap<String, String> sortedMap = null;
		Set<Object> keys = props.keySet();
		if (keys.size() != 0) {
			sortedMap = new TreeMap<String, String>();
			for (Object key : keys) {
				if (((String) key).contains("DESCRIPTION_TOKEN"))
					sortedMap.put((String) key, props.getProperty((String) key));
			}
		}
		if (sortedMap != null && sortedMap.size() != 0) {
			userTokens = new String[sortedMap.keySet().size()];
			int i = 0;
			for (String key : sortedMap.keySet()) {
				userTokens[i] = sortedMap.get(key);
				i++;
			}
		}
		return userTokens;
	}
	
	/**
	 * Same procedure again, for keys containing "RESPONSE_TOKEN". Its result is used only by the
	 * OSCSQLException overload.
	 */
	private static String[] getResponseTokens(Properties props) {
		String[] userTokens = (String[]) null;
		if (props == null)
			return userTokens;

		SortedMap<String, String> sortedMap = null;
		Set<Object> keys = props.keySet();
		if (keys.size() != 0) {
			sortedMap = new TreeMap<String, String>();
			for (Object key : keys) {
				if (((String) key).contains("RESPONSE_TOKEN"))
					sortedMap.put((String) key, props.getProperty((String) key));
			}
		}
		if (sortedMap != null && sortedMap.size() != 0) {
			userTokens = new String[sortedMap.keySet().size()];
			int i = 0;
			for (String key : sortedMap.keySet()) {
				userTokens[i] = sortedMap.get(key);
				i++;
			}
		}
		return userTokens;
	}

	
/**
 * Needs no SQL code. It builds a three-part message from the caller's action message and fixed
 * description and response IDs, merges it under ID "17020167", and returns a new
 * ConnectionFailException carrying it.
 */
public static ConnectionFailException mapException(ConnectionFailException e,
			Properties newMsgTokens) {

		if (Tracer.isEnabled()) {
			Tracer.entry(0, className, "mapException(mapException",
					"enter");
		}

		// A null input is returned before newMsgTokens is touched. After that, newMsgTokens must
		// not be null.
		if (e == null)
			return e;

		// merge it with new message
		String userActionMsgID = (String) newMsgTokens.get("ACTION_MESSAGE");
		String[] actionTokens = getActionTokens(newMsgTokens);

		if (userActionMsgID == null) {
			return e;
		}
		
		// These fixed IDs are the same pair the tables give for "-4470" and "-4499".
		String descriptionMsgID = "17020168";
		String responseMsgID = "17020169";

		OSCMessage descriptionMsg = null;
		OSCMessage userActionMsg = null;
		OSCMessage userResponseMsg = null;
		
		if (actionTokens != null) {
			userActionMsg = new OSCMessage(userActionMsgID, actionTokens);
		}
		else
			userActionMsg = new OSCMessage(userActionMsgID);

		// Only the action message takes tokens here. Any DESCRIPTION_TOKEN or RESPONSE_TOKEN
		// entries in newMsgTokens are ignored.
		descriptionMsg = new OSCMessage(descriptionMsgID);
		userResponseMsg = new OSCMessage(responseMsgID);

		String descriptionString = "";
		String userActionString = "";
		String userResponseString = "";
		
		// As in the OSCSQLException overload, any unreadable message returns the input unchanged.
		try {
			userActionString = userActionMsg.getString();
			descriptionString = descriptionMsg.getString();
			userResponseString = userResponseMsg.getString();
		} catch (ResourceReaderException e1) {
			return e;
		}

		// Three tokens only, with no SQL code or cause text, since this path has neither.
		String[] entireMsgTokens = { userActionString, descriptionString,
				userResponseString };

		OSCMessage entireMsg = new OSCMessage("17020167", entireMsgTokens);
		
		if (Tracer.isEnabled()) {
			Tracer.trace(21, className, "mapException(mapException", entireMsg.toString());
		}
		
		if (Tracer.isEnabled()) {
			Tracer.exit(21, className, "mapException(mapException", "exit");
		}		
			
		// The new exception is created with a null cause, so only the merged message carries
		// information from e's context.
		return new ConnectionFailException(null, entireMsg);
	}

}
