package com.ibm.datatools.core.status.ui.exceptionHandler.debugger;

import com.ibm.datatools.core.status.ui.i18n.Messages;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * INTERNAL USE ONLY. Returns the selected debugger error message based on a known list of SQL errors
 */
public abstract class DB2DebuggerExceptionHandler extends DebuggerExceptionHandler {
	
	/**
	 * The expected driver that we should have been placed in the IConnectionProfile, and consequently
	 * the driver we attempt to get the version from using the code in {@link DB2DebuggerExceptionHandler#EXPECTED_DRIVER_VERSION}.
	 */
	protected static final String EXPECTED_DRIVER_NAME = "com.ibm.db2.jcc.DB2Driver"; //$NON-NLS-1$
	
	/**
	 * The expected driver version class that you need to successfully load in order to get the
	 * version identifying string.
	 */
	protected static final String EXPECTED_DRIVER_VERSION = "com.ibm.db2.jcc.DB2Version"; //$NON-NLS-1$
	
	/**
	 * The method whose reflected implementation returns the version string for the DB2 JCC driver in {@link DB2DebuggerExceptionHandler#EXPECTED_DRIVER_VERSION}
	 */
	protected static final String GET_VERSION_METHOD = "getVersion"; //$NON-NLS-1$
	
	/**
	 * The value used to represent an unknown SQL error that pretty much everything
	 * in the messages file should be associated with.
	 */
	protected static final String GENERIC = "-99999"; //$NON-NLS-1$
	
	/**
	 * A cache of errors known by this error handler, keyed by SQL code. The entries are built from
	 * the messages file configured for the handler, so this class holds no direct copies of anything
	 * in that file.
	 */
	protected Map<String, DebuggerException> knownErrors;

	/**
	 * Returns the map of known errors from the messages file. If the map
	 * does not exist, it will be created by {@link DB2DebuggerExceptionHandler#populateKnownErrors()}.
	 * 
	 * @return
	 * 		The map containing the known exceptions
	 */
	protected Map<String, DebuggerException> getKnownErrors() {
		// The map is built lazily on first access, so callers never see null here unless
		// population itself fails part way.
		if (knownErrors==null){
			populateKnownErrors();
		}
		
		return knownErrors;
	}
	
	/**
	 * Populates the map containing the known errors based on the messages file. This method checks
	 * to ensure the map has not already been populated and if the map has already been populated
	 * this method returns without doing anything.
	 */
	protected void populateKnownErrors() {
		// The null check makes repeated calls cheap; subclasses call this before every request and
		// rely on it being a no-op after the first build.
		if (knownErrors==null) {
			// The map is assigned before it is filled, so if parsing a code throws, later calls
			// see a non-null but partial map and do not retry.
			knownErrors = new HashMap<String, DebuggerException>();
			
			List<String> errors = getKnownErrorsHandled();
			
			for (String error : errors) {
				DebuggerException exception = new DebuggerException();
				
				// Each key must be a numeric string; a non-numeric entry throws
				// NumberFormatException and stops the build at that entry.
				exception.setSqlCode(Integer.parseInt(error.trim()));
				exception.setCategory(getKnownCategory(error));
				exception.setSummary(getKnownSummary(error));
				exception.setShortMessage(getKnownShortMessage(error));
				exception.setExplanation(getKnownExplanation(error));
				exception.setUserAction(getKnownUserAction(error));
				exception.setTips(getKnownTips(error));
						
				// The untrimmed string is the key, while lookups use String.valueOf of an int, so
				// a key with surrounding spaces is stored but never matched.
				knownErrors.put(error, exception);
			}
		}
	}
	
	/**
	 * Process the given throwable and do the following:
	 * <br>If the throwable is of type {@link SessionManagerException}
	 *    <li> Gets the SQL error code. If it can be matched to the known error list it will be returned based
	 *         on the details associated with it from the messages file.
	 *    <li> If it cannot be matched, then the generic message will be used
	 * <br>If the throwable is of any other type, the generic message will be returned
	 * and displayed.
	 * 
	 * @return
	 * 		The appropriately constructed {@link DebuggerException} object 
	 */
	protected DebuggerException processThrowable(Throwable throwable, IConnectionProfile profile){
		SessionManagerException smgrException = null;
		DebuggerException message = null;
		
		if (throwable instanceof SessionManagerException){
			smgrException = (SessionManagerException)throwable;
		}

		// Zero stays as the SQL code when the throwable is not a SessionManagerException, so the
		// generic message carries code 0 in that case.
		int sqlCode=0;
		if (smgrException!=null){
			sqlCode = smgrException.getErrorCode();
			
			// The int code is turned back into a string to match the map keys, for example -204
			// becomes "-204".
			final DebuggerException knownException = getKnownErrors().get(String.valueOf(sqlCode));

			if (knownException != null) {
				message = populateFromKnownException(sqlCode, knownException);
			}
		}
			
		if (message==null) {
			// The generic entry keyed by GENERIC must exist in the messages file, or
			// generateGenericMessage fails with a NullPointerException.
			message = generateGenericMessage(smgrException, sqlCode);
		}
		
		// Connection properties and the triggering exception are recorded only for
		// SessionManagerException input; other throwables get just the generic text and
		// environment.
		if (smgrException!=null){
			message.setTriggeringException(smgrException);
			setBaseProperties(message, profile);
		}
		
		addDevWorksOptimLinks(message);
		
		populateEnvironment(message, profile);
		
		return message;
	}
	
	/**
	 * Populates the environment data on the {@link DebuggerException} object. Since it is based
	 * on reflection against the driver jars configured in the profile, it generically should
	 * be shared across tools.
	 * 
	 * @param message
	 * 			The message object on which the environment data is populated
	 * @param profile
	 * 			The IConnectionProfile associated w/ this operation
	 */
	protected void populateEnvironment(final DebuggerException message, IConnectionProfile profile) {
			
	       Properties baseProperties = profile.getBaseProperties();
	       String jarList = baseProperties.getProperty("jarList"); //$NON-NLS-1$
	       
	       // With no jar list there is nothing to load the driver from, so the driver name and
	       // version are also left out.
	       if (jarList==null || jarList.length()==0)
	    	   return;
	       
	       message.addEnvironmentProperty(Messages.statusEnvironmentDriverJarFiles, jarList);
	       
	       // Each piece of the list is treated as a file path for the class loader below.
	       String[] jarNames = jarList.split(JAR_LIST_DELIMITER);
	       
			String driverClass = baseProperties.getProperty("org.eclipse.datatools.connectivity.db.driverClass"); //$NON-NLS-1$
			message.addEnvironmentProperty(Messages.statusEnvironmentDriver, driverClass);

			URL[] jars = new URL[jarNames.length];
			URLClassLoader classLoader = null;
			
			try {
				
				for (int i=0; i<jarNames.length; i++){
					jars[i] = new File(jarNames[i]).toURI().toURL();
				}
				
				// A fresh loader over the profile's jars lets the driver's version class be found
				// even though it is not on this plug-in's class path.
				classLoader = URLClassLoader.newInstance(jars);
				
				// The version is looked up only for the expected JCC driver; any other driver
				// class gets no version entry and no error tip. A null driver class property
				// throws here and is handled by the catch below.
				if (driverClass.equals(EXPECTED_DRIVER_NAME)){
				
					Class<?> driverVersion = classLoader.loadClass (EXPECTED_DRIVER_VERSION);
					Method method = driverVersion.getMethod(GET_VERSION_METHOD);
					// getVersion is static, so no receiver instance is passed
					String versionValue = (String) method.invoke(null, null);

					message.addEnvironmentProperty(Messages.statusEnvironmentDriverVersion, versionValue);
				}
								
			}	catch (Exception e) {
				// Any failure while resolving jars, loading the class or invoking the method
				// replaces the short message and records an empty version.
				message.setShortMessage(Messages.statusClassNotFound);
				// This list is modified in place, so it must be a mutable list; the lists built by
				// copyTips are ArrayLists.
				List<String> tips = message.getTips();
				// This puts the tip at the start of the list
				tips.add(0, Messages.statusClassNotFoundTip);
				message.addEnvironmentProperty(Messages.statusEnvironmentDriverVersion, ""); //$NON-NLS-1$
			} finally {
				if (classLoader != null) {
					try {
						classLoader.close();
					} catch (IOException e) {
						// the environment data is already recorded
					}
				}
			}
			
			addEnvironmentDetails(message);
	}	

	/**
	 * Given the details in the specific message, return the reason from the message just before the
	 * <code>ERRORCODE</code> string.
	 *  
	 * @param specificMessage
	 * 			The {@link SessionManagerException} description from the throwable
	 * 
	 * @return
	 * 			The reason string, or the original specific message if it could not be extracted
	 */
	protected String extractReasonFromMessage(String specificMessage) {
		String reasonMessage = ""; //$NON-NLS-1$
		
		// The text between "Reason:" and "ERRORCODE" is taken. For example, "x Reason: bad login
		// ERRORCODE=-4214" gives "bad login".
		String[] pieces = specificMessage.split("Reason:"); //$NON-NLS-1$
		
		String[] reasonString = null;
		if (pieces.length>1){
			reasonString = pieces[1].split("ERRORCODE"); //$NON-NLS-1$
			if (reasonString[0]!=null && !reasonString[0].isEmpty()){
				reasonMessage = reasonString[0].trim();
			}
		}
		else {
			// Without a "Reason:" marker, everything before "ERRORCODE" is used, or the whole text
			// when the marker is absent.
			reasonString = specificMessage.split("ERRORCODE"); //$NON-NLS-1$
			reasonMessage=reasonString[0].trim();
		}
		
		// An empty extraction falls back to the full message, so the result is never empty unless
		// the input is empty.
		if (reasonMessage==null || reasonMessage.isEmpty()){
			reasonMessage = specificMessage;
		}
		
		return reasonMessage;
	}
	
	private DebuggerException populateFromKnownException(int sqlCode, DebuggerException knownException) {
		
		// A new object is built for each request so that the cached entry in knownErrors is never
		// changed by later edits such as the tip inserted in populateEnvironment.
		DebuggerException message = new DebuggerException();
		message.setSqlCode(sqlCode);
		message.setCategory(knownException.getCategory());
		message.setSummary(knownException.getSummary());
		message.setShortMessage(knownException.getShortMessage());
		message.setExplanation(knownException.getExplanation());
		message.setUserAction(knownException.getUserAction());
		
		List<String> updatedTips = copyTips(knownException);
		
		message.setTips(updatedTips);
		return message;
	}
	
	private DebuggerException generateGenericMessage(SessionManagerException smgrException, int sqlCode) {
		
		final DebuggerException genericMessage = getKnownErrors().get(GENERIC);

		DebuggerException message = new DebuggerException();
		message.setSqlCode(sqlCode);
		message.setCategory(genericMessage.getCategory());
		message.setSummary(genericMessage.getSummary());
		
		String originalShortMessage = genericMessage.getShortMessage();
		message.setShortMessage(originalShortMessage);
		
		String explanation = genericMessage.getExplanation();
		message.setExplanation(explanation);
		
		message.setUserAction(genericMessage.getUserAction());
		
		List<String> updatedTips = copyTips(genericMessage);
		
		message.setTips(updatedTips);
		return message;
	}
	
	/**
	 * This returns an independent list so that adding tips to one message does not change the
	 * cached template's tips.
	 */
	private List<String> copyTips(DebuggerException knownException) {
		List<String> updatedTips = new ArrayList<String>();
		
		List<String> originalTips = knownException.getTips();
		for (String tip:originalTips){
			
			updatedTips.add(tip);
		}
		return updatedTips;
	}
	private void setBaseProperties(DebuggerException message, IConnectionProfile profile) {
		
		Properties baseProperties = profile.getBaseProperties();
		
		String database = baseProperties.getProperty("org.eclipse.datatools.connectivity.db.databaseName");  //$NON-NLS-1$
		String url = baseProperties.getProperty("org.eclipse.datatools.connectivity.db.URL");  //$NON-NLS-1$
		String username = baseProperties.getProperty("org.eclipse.datatools.connectivity.db.username");  //$NON-NLS-1$
		
		// Missing profile properties are stored as empty strings, so readers of these properties
		// never get null.
		database = database==null ? "" : database; //$NON-NLS-1$
		url =url==null ? "" : url;  //$NON-NLS-1$
		username = username==null ? "" : username;  //$NON-NLS-1$
		
		message.setProperty("status.database", database); //$NON-NLS-1$
		message.setProperty("status.url", url);  //$NON-NLS-1$
		message.setProperty("status.username", username);  //$NON-NLS-1$
	}
}
