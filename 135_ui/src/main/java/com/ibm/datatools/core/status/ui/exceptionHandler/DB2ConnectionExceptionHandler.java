/*
 * Turns a connection failure into a ConnectionException carrying text, tips, links and environment
 * details. Message templates are built lazily, from the inherited getKnownErrorsHandled and
 * getKnown* lookups, into a map keyed by the SQL code as a string. processThrowable finds an
 * SQLException and copies the matching template, or the GENERIC one when none matches. It then
 * records the exception and profile properties, adds the inherited links, and reports the driver
 * jars and driver version. Subclasses call populateKnownErrors or getKnownErrors before any
 * lookup, and may append the driver's reason text through handleJCCMessage.
 */
package com.ibm.datatools.core.status.ui.exceptionHandler;

import com.ibm.datatools.core.status.ui.i18n.Messages;
import com.ibm.datatools.core.status.ui.statushandler.ConnectionException;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.exceptions.DBNotStartException;

public abstract class DB2ConnectionExceptionHandler extends
		ConnectionExceptionHandler {

	/**
	 * This driver class is the only one that gets a version lookup: the class named by
	 * EXPECTED_DRIVER_VERSION is loaded from the profile's jars and its GET_VERSION_METHOD is
	 * called.
	 */
	protected static final String EXPECTED_DRIVER_NAME = "com.ibm.db2.jcc.DB2Driver";

	protected static final String EXPECTED_DRIVER_VERSION = "com.ibm.db2.jcc.DB2Version";

	protected static final String GET_VERSION_METHOD = "getVersion";

	/**
	 * Key of the template used for any code that has no template of its own;
	 * generateGenericMessage reads it from the map.
	 */
	protected static final String GENERIC = "-99999";
	
	
	/**
	 * Cached templates keyed by the code string, null until populateKnownErrors runs. They are
	 * shared by every message this handler builds, so callers get copies, never the templates
	 * themselves.
	 */
	protected Map<String, ConnectionException> knownErrors;

    protected Map<String, ConnectionException> getKnownErrors() {
		// The templates are built on first access.
		if(knownErrors == null) {
			populateKnownErrors();
		}
		return knownErrors;
	}
    
	protected void populateKnownErrors() {
		// Because of the null check, only the first call builds the map; later calls, such as one
		// per generateConnectionException, do nothing.
		if (knownErrors == null) {
			knownErrors = new HashMap<String, ConnectionException>();
			List<String> errors = getKnownErrorsHandled();		
			
			for(String error : errors) {
				ConnectionException exception = new ConnectionException();
				// Each entry must be a decimal integer, optionally padded, or parseInt throws. The
				// map key stays the untrimmed string, so lookups by String.valueOf(code) match
				// only entries written without padding.
				exception.setSqlCode(Integer.parseInt(error.trim()));
				exception.setCategory(getKnownCategory(error));
				exception.setSummary(getKnownSummary(error));
				exception.setShortMessage(getKnownShortMessage(error));
				exception.setExplanation(getKnownExplanation(error));
				exception.setUserAction(getKnownUserAction(error));
				exception.setSqlState(getKnownSqlState(error));
				exception.setTips(getKnownTips(error));
				knownErrors.put(error, exception);
			}
		}
		
	}
	
	
	/**
	 * Process the throwable.  If it is a known error, populates to the ConnectionException.  
	 * If it's not known, set to generic message.
	 * @param throwable
	 * @param profile
	 * @return
	 */
	protected ConnectionException processThrowable(Throwable throwable, IConnectionProfile profile) {
		SQLException sqlException = null;
		ConnectionException message = null;
		
		// The SQLException is either the throwable itself or the cause wrapped in a
		// DBNotStartException; any other throwable leaves sqlException null.
		if(throwable instanceof SQLException) {
			sqlException = (SQLException) throwable;
		} else if(throwable instanceof DBNotStartException) {
			DBNotStartException dbException = (DBNotStartException) throwable;
			if(dbException.getCause() instanceof SQLException) {
				sqlException = (SQLException) dbException.getCause();
			}
		}
		
		// Stays 0 when no SQLException was found, so the generic path then reports code 0, giving
		// the short message "SQL0N ...".
		int sqlCode = 0;
		
		if(sqlException != null) {	
			sqlCode = sqlException.getErrorCode();
			ConnectionException knownException = getKnownErrors().get(String.valueOf(sqlCode));
			if(knownException != null) {
				message = populateFromKnownException(sqlCode, knownException);
			}
		}
		
		// Also reached when a code was found but has no template of its own.
		if(message == null) {
			message = generateGenericMessage(sqlException, sqlCode);
		}
		
		// Without an SQL exception, no triggering exception is set and no database, URL or user
		// name properties are recorded.
		if (sqlException != null){
			message.setTriggeringException(sqlException);
			setBaseProperties(message, profile);
		}

		addDevWorksOptimLinks(message);
		
		// Runs last, so a failed driver lookup replaces whichever short message was set above.
		populateEnvironment(message, profile);
		return message;
	}
	
	
	protected void populateEnvironment(ConnectionException message, IConnectionProfile profile) {

		Properties baseProperties = profile.getBaseProperties();

		String jarList = baseProperties.getProperty("jarList");
		
		// With no jar list the method returns early, before the driver class, the version or the
		// inherited environment details are added.
		if(jarList == null || jarList.length() == 0) {  // TODO: what if the jar property changes?  Should be a const
			return;
		}
		
		message.addEnvironmentProperty(Messages.statusEnvironmentDriverJarFiles, jarList);
		
		String[] jarNames = jarList.split(JAR_LIST_DELIMITER);
		
		String driverClass = baseProperties.getProperty("org.eclipse.datatools.connectivity.db.driverClass"); // TODO: what if the jar property changes?  Should be a const
		message.addEnvironmentProperty(Messages.statusEnvironmentDriver, driverClass);
		
		// Each jar name is treated as a file path and becomes a file URL for a class loader built
		// for this call only, so the version class comes from exactly the profile's jars.
		URL[] jars = new URL[jarNames.length];
		URLClassLoader classLoader = null;
		
		try {
		
			for(int i = 0; i < jarNames.length; i++) {
				jars[i] = new File(jarNames[i]).toURI().toURL();
			}
			
			classLoader = URLClassLoader.newInstance(jars);
			
			if(driverClass.equals(EXPECTED_DRIVER_NAME)) {
				Class<?> driverVersion = classLoader.loadClass(EXPECTED_DRIVER_VERSION);

				Method version = driverVersion.getMethod(GET_VERSION_METHOD);

				// The receiver is null because the method is invoked as a static method; its
				// result is cast to String.
				String versionValue = (String) version.invoke(null, null);
				message.addEnvironmentProperty(Messages.statusEnvironmentDriverVersion, versionValue);
			}
		
		} catch(Exception e) {
			// Any failure while building URLs, loading the class or invoking the method ends here:
			// the short message is replaced, the class-not-found tip goes first in the list, and
			// the version is recorded as empty.
			message.setShortMessage(Messages.statusClassNotFound);
			List<String> tips = message.getTips();
			tips.add(0, Messages.statusClassNotFoundTip);
			message.addEnvironmentProperty(Messages.statusEnvironmentDriverVersion, "");
		} finally {
			// Closed in finally so the loader is released on success and on failure alike.
			if(classLoader != null) {
				try {
					classLoader.close();
				} catch(IOException e) {
					// nothing more to release
				}
			}
		}
		
		addEnvironmentDetails(message);
	}
		
	
	/**
	 *  Parse the reason value from the message.  Usually a JCC error.
	 *  @param specificMessage
	 *  @return reasonMessage.  Returns full message if a reason isn't parsed.
	 */
	protected String extractReasonFromMessage(String specificMessage) {		
        String reasonMessage = "";
        
		// Example: "Connect failed. Reason: host unknown ERRORCODE=-4499" is split on "Reason:"
		// and then on "ERRORCODE", which yields "host unknown".
		String[] pieces = specificMessage.split("Reason:");
		String[] reasonString = null;

		if (pieces.length > 1) {
			reasonString = pieces[1].split("ERRORCODE");
			if (reasonString[0] != null && !reasonString[0].isEmpty()) {
				reasonMessage = reasonString[0].trim();
			}
		} else {
			// Without a "Reason:" marker the text before ERRORCODE is used; if ERRORCODE is absent
			// too, that is the whole trimmed message.
			reasonString = specificMessage.split("ERRORCODE");
			reasonMessage = reasonString[0].trim();
		}

		// An empty result, for example from "Reason: ERRORCODE=-4499", falls back to the full
		// message.
		if(reasonMessage == null || reasonMessage.isEmpty()) {
			reasonMessage = specificMessage;
		}
		return reasonMessage;
	}	
	
	
	/**
	 * Add JCC error messages/details to tips
	 * @param message
	 */
	protected void handleJCCMessage(ConnectionException message) {
		String specificMessage = "";
		// Without a triggering exception the reason is empty and no tip is added.
		if (message.getTriggeringException() != null){
			specificMessage = message.getTriggeringException().getLocalizedMessage();
		}
	
		String reason = extractReasonFromMessage(specificMessage);

		if(reason == null) {
			reason = specificMessage;
		}
		
		if(!reason.isEmpty()) {
			List<String> tips = message.getTips();
			// The tip goes after the template tips. The list is the copy made by copyTips, so the
			// cached template is left unchanged.
			tips.add(Messages.statusFullMessageText + ": " + reason);
		}
	}
	
	
	/**
	 * Builds a fresh message from the template field by field, with its own tip list, so later
	 * edits to the message leave the cache intact; no triggering exception or properties are set
	 * here.
	 */
	private ConnectionException populateFromKnownException(int sqlCode, ConnectionException knownException) {
		ConnectionException message = new ConnectionException();
		message.setSqlCode(sqlCode);
		message.setCategory(knownException.getCategory());
		message.setSummary(knownException.getSummary());
		message.setShortMessage(knownException.getShortMessage());
		message.setExplanation(knownException.getExplanation());
		message.setUserAction(knownException.getUserAction());
		message.setSqlState(knownException.getSqlState());
		
		List<String> updatedTips = copyTips(knownException);
		
		message.setTips(updatedTips);
		
		return message;
	}
	
	
	/**
	 * Builds the fallback from the GENERIC template, prefixing its short message with the code.
	 * Example: code -4499 gives "SQL4499N " followed by the template text, because Math.abs drops
	 * the sign. With a null exception the explanation has no driver text and the SQL state is
	 * empty.
	 */
	private ConnectionException generateGenericMessage(SQLException sqlException, int sqlCode) {
		
		ConnectionException genericMessage = getKnownErrors().get(GENERIC);
		
		ConnectionException message = new ConnectionException();
		message.setSqlCode(sqlCode);
		message.setCategory(genericMessage.getCategory());
		message.setSummary(genericMessage.getSummary());

		String originalShortMessage = genericMessage.getShortMessage();
		
		message.setShortMessage("SQL" + Math.abs(sqlCode) + "N " + originalShortMessage);

		String explanation = genericMessage.getExplanation();
		
		if(sqlException != null) {
			explanation += " " + sqlException.getLocalizedMessage();
		}
		
		message.setExplanation(explanation);
		message.setUserAction(genericMessage.getUserAction());
		
		String sqlState = "";
		if(sqlException != null) {
			sqlState = sqlException.getSQLState();
		}
		message.setSqlState(sqlState);
		
		List<String> updatedTips = copyTips(genericMessage);
		message.setTips(updatedTips);
		
		return message;
	}
	
	
	/**
	 * A shallow copy: a new list holding the same strings.
	 */
	private List<String> copyTips(ConnectionException knownException) {
		List<String> updatedTips = new ArrayList<String>();
		List<String> originalTips = knownException.getTips();
		for(String tip : originalTips) {
			updatedTips.add(tip);
		}
		return updatedTips;
	}
	
	
	/*
	 * Get the database properties from the profile and store them in the message
	 */
	private void setBaseProperties(ConnectionException message, IConnectionProfile profile) {
		Properties baseProperties = profile.getBaseProperties();

		String database = baseProperties.getProperty("org.eclipse.datatools.connectivity.db.databaseName"); // TODO: what if the property changes?  Should be a const
		String url = baseProperties.getProperty("org.eclipse.datatools.connectivity.db.URL");
		String username = baseProperties.getProperty("org.eclipse.datatools.connectivity.db.username"); 
		
		// Missing properties become empty strings, so every message carries all three keys.
		database = (database == null ? "" : database);
		url = (url == null ? "" : url);
		username = (username == null ? "" : username);
		
		// add these to the exception.
		message.setProperty("status.database", database);
		message.setProperty("status.url", url);
		message.setProperty("status.username", username);
	}
}
