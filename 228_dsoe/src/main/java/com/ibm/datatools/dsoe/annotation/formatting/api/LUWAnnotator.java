package com.ibm.datatools.dsoe.annotation.formatting.api;

import com.ibm.datatools.dsoe.annotation.exception.AddAnnotateInfoFailureException;
import com.ibm.datatools.dsoe.annotation.formatting.impl.DSOESQLSourceWriter;
import com.ibm.datatools.dsoe.annotation.formatting.impl.DSOESQLSourceWriterConfig;
import com.ibm.datatools.dsoe.annotation.formatting.impl.LUWAnnotateInfoImpl;
import com.ibm.datatools.dsoe.annotation.formatting.impl.SourceWriterHelper;
import com.ibm.datatools.dsoe.annotation.util.AnnoTracer;
import com.ibm.datatools.dsoe.common.da.exception.ConnectionFailException;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.parse.luw.api.ParseInfo;
import com.ibm.datatools.dsoe.parse.luw.exception.ParseInfoNotCompleteException;
import com.ibm.datatools.dsoe.parse.luw.exception.ParseInfoNotFoundException;
import com.ibm.datatools.dsoe.parse.luw.util.ParseLUWUtilPlugin;
import com.ibm.datatools.dsoe.parse.luw.util.ParseObjectFactory;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;

public class LUWAnnotator implements Processor {
	private static final String CLASS_NAME = LUWAnnotator.class.getName();

	/**
	 * All property keys for LUW source writer.
	 */
	private static final String[] allParameterKeys_luw = {"SORTFACTORS", "MERGE_VIEW_MQT_DEFINITION",
			"GENERATE_ANNOTATION"};

	private String defaultSortKeys;
	private String defaultMergeViewMQTDefn;
	private String defaultGenerateAnnotation;
	
	@Override
	public void process(Connection connection, SQL sql, Properties parameters)
			throws DSOEException {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "process(Connection)");
		}

		String sortKeys;
		boolean isMergeViewMQTDefn;
		boolean isGenerateAnnotation;
		// The shared defaults are set and read under the object lock, together with this call's initialize.
		synchronized (this) {
		
			// First step: initialize LUWAnnotator. This step is required.
			this.initialize(parameters);

			// Do sanity check on inputs.
			this.doSanityCheckOnInputsToProcess(connection, sql, parameters, "process(Connection)");
			
			// Check given parameters.
			this.checkInvalidParametersForLUW(parameters, "process(Connection)");
			
			// Get the sort keys.
			sortKeys = this.getSortKeys(parameters);
			
			// Get merge view/MQT definition option.
			isMergeViewMQTDefn = this.isMergeViewMQTDefn(parameters);
			
			// Get generate annotation flag.
			isGenerateAnnotation = this.isGenerateAnnotation(parameters);
		}
			
			// Create a new LUWAnnotateInfo.
			LUWAnnotateInfoImpl annotateInfo =
					(LUWAnnotateInfoImpl) ParseObjectFactory.generate(LUWAnnotateInfoImpl.class.getName());
			
			// Set a started status to LUWAnnotateInfo.
			annotateInfo.setStatus(SQLInfoStatus.STARTED);
			annotateInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));
			
			// Every failure below, including a missing parse info or default schema, is caught and
			// recorded in the info as FAILED instead of being thrown. Only the final addInfo step
			// can make process throw.
			try {
				// Get LUW ParseInfo. It could throw below exceptions.
				ParseInfo luwParseInfo = this.getParserInfo(sql);
				
				// Get parse result from LUW ParserInfo. Parse result may be null and null could be handled below.
				SQLQueryObject root = this.getQueryStatement(luwParseInfo);
				// A null parse result does not fail the call. The raw text is formatted without a
				// model, and the status is COMPLETED with BAD health and a warning.
				if ( root != null ) {
					// Get default schema name from LUW ParserInfo. It could throw an exception.
					String defaultSchema = this.getDefaultSchema(luwParseInfo);
					
					if (AnnoTracer.isTraceEnabled()) {
						AnnoTracer.traceInfo(CLASS_NAME, "process(Connection)", "Begins LUW Query Formatting and Annotation.");
					}
					
					DSOESQLSourceWriterConfig srcConfig = DSOESQLSourceWriterConfig.copyDefaultConfig();
					srcConfig.setSortKeys(sortKeys);
					annotateInfo.setSortKeys(sortKeys);
					srcConfig.setDefaultSchema(defaultSchema);
					// The writer is set not to refresh from the database. The connection is still
					// given to it for view and MQT lookup.
					srcConfig.setRefreshDB(false);
					srcConfig.setViewMQTConnection(connection);
					srcConfig.setMergeViewMQTDefn(isMergeViewMQTDefn);
					srcConfig.setGenerateAnnotation(isGenerateAnnotation);
					
					IDSOESQLSourceWriter dsoeWriterForLUW = new DSOESQLSourceWriter(srcConfig);
					List<AnnotateLineValue> lines = dsoeWriterForLUW.getSQL(root);
					
					if (AnnoTracer.isTraceEnabled()) {
						AnnoTracer.traceInfo(CLASS_NAME, "process(Connection)", "Finished LUW Query Formatting and Annotation.");
					}
					
					// Set formatting SQL with annotation list into LUWAnnotateInfo.
					annotateInfo.setSQLWithAnnotation(lines);
					
					// Set the completed status into LUWAnnotateInfo. This will not cause exception.
					annotateInfo.setStatus(SQLInfoStatus.COMPLETED);
					annotateInfo.setHealthStatus(HealthStatus.GOOD);
					annotateInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
				 } else {
				 	// Query model is unavailable. Begin simple text formatting. Report a warning.
					AnnoTracer.traceError(CLASS_NAME, "process(Connection)", "Query model is unavailable. Begin simple text formatting.");
					ParseLUWUtilPlugin.writeLog(2, 0, "Query Annotation is unavailable for this query.", null);
					 
					List<AnnotateLineValue> lines = SourceWriterHelper.formatWithoutModel(sql.getText());
					
					annotateInfo.setSQLWithAnnotation(lines);
					annotateInfo.addWarning(new OSCMessage("16210901"));
					
					
					// Set the completed status into LUWAnnotateInfo. This will not cause exception.
					annotateInfo.setStatus(SQLInfoStatus.COMPLETED);
					annotateInfo.setHealthStatus(HealthStatus.BAD);
					annotateInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
				 }
					
				
				
			} catch (Throwable e) {
				if (AnnoTracer.isTraceEnabled()) {
					AnnoTracer.traceException(e, CLASS_NAME, "process", e.getMessage());
				}
				
				// If an exception has been captured, report an error.
				annotateInfo.setStatus(SQLInfoStatus.FAILED);
				annotateInfo.setHealthStatus(HealthStatus.BAD);
			} 
			

			// Finally, save LUWAnnotateInfo into SQL object.
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceInfo(CLASS_NAME, "process(Connection)", "Adding LUW Query Annotation SQLInfo into the SQL object.");
			}
			// The info is added even when it is FAILED, so the caller can read the outcome from
			// the SQL object. Throwing here is the only error the caller receives.
			if ( !sql.addInfo(annotateInfo) ){
				// Something wrong here if unable to add LUWAnnotateInfo into SQL object. Report an error.
				if (AnnoTracer.isTraceEnabled()) {
					AnnoTracer.traceError(CLASS_NAME, "process(Connection)", "Failed to add LUWAnnotateInfo into SQL object.");
				}
				ParseLUWUtilPlugin.writeLog(4, 0, "Failed to add LUWAnnotateInfo into SQL object.", null);
				throw new AddAnnotateInfoFailureException(null, new OSCMessage("17010101"));
			}

			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceExit(CLASS_NAME, "process(Connection)");
			}

	}

	@Override
	public void asyncProcess(Connection connection, SQL sql,
			Properties parameters, Notifiable caller) throws DSOEException {

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "asyncProcess(Connection)");
		}

		Properties clonedInitialProperties;
		// The shared defaults are set and read under the object lock, together with this call's initialize.
		synchronized (this) {

			// First step: initialize LUWAnnotator. This step is required.
			this.initialize(parameters);

			// Do sanity check on inputs.
			this.doSanityCheckOnInputsToProcess(connection, sql, parameters, "asyncProcess(Connection)");
			
			// Check given parameters.
			this.checkInvalidParametersForLUW(parameters, "asyncProcess(Connection)");

			// Clone the parameters to running this worker thread;
			clonedInitialProperties = this.cloneInitialProperties(parameters, "asyncProcess(Connection)");
		}
			
			// Create a new LUWAnnotateInfo.
			LUWAnnotateInfoImpl annotateInfo =
					(LUWAnnotateInfoImpl) ParseObjectFactory.generate(LUWAnnotateInfoImpl.class.getName());
			
			// Set a started status to LUWAnnotateInfo.
			annotateInfo.setStatus(SQLInfoStatus.STARTED);
			annotateInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));
			
			// Add LUWAnnotateInfo into SQL object.
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceInfo(CLASS_NAME, "asyncProcess(Connection)", "Add LUW Query Annotation SQLInfo into the SQL object.");
			}
			// The info is attached before the thread starts, so the caller can see STARTED and can
			// request cancellation on the same object the thread updates. If attaching fails, no
			// thread is started.
			if ( !sql.addInfo(annotateInfo) ){
				// Something wrong here if unable to add LUWAnnotateInfo into SQL object. Report an error.
				if (AnnoTracer.isTraceEnabled()) {
					AnnoTracer.traceError(CLASS_NAME, "asyncProcess(Connection)", "Failed to add LUWAnnotateInfo into SQL object.");
				}
				ParseLUWUtilPlugin.writeLog(4, 0, "Failed to add LUWAnnotateInfo into SQL object.", null);
				throw new AddAnnotateInfoFailureException(null, new OSCMessage("17010101"));
			}
			
			// Run the formatting and annotation thread.
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceInfo(CLASS_NAME, "asyncProcess(Connection)", "Begin to run the processor thread.");
			}
			(new ProcessorThread(connection, sql, clonedInitialProperties, caller, annotateInfo)).start();

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "asyncProcess(Connection)");
		}
	}


	/**
	 * Runs one annotation job in the background and reports the outcome through the shared info
	 * and an optional Notifiable. The caller is notified in every outcome: completed, cancelled or
	 * failed.
	 */
	class ProcessorThread extends Thread {
		private final String CLASS_NAME = ProcessorThread.class.getName();
		
		// Input variables for running this formatting and annotation thread.
		Connection connection;
		SQL sql;
		Notifiable caller;
		LUWAnnotateInfoImpl annotateInfo = null;
		Properties clonedInitialProperties;


		public ProcessorThread(Connection connection, SQL sql,
				Properties clonedInitialProperties,
				Notifiable caller,
				LUWAnnotateInfoImpl annotateInfo) {
			this.connection = connection;
			this.sql = sql;
			this.clonedInitialProperties = clonedInitialProperties;
			this.caller = caller;
			this.annotateInfo = annotateInfo;

		}


		/**
		 * Returns true when cancellation was requested. Before returning, it sets the status to
		 * CANCELLED and sends one CANCELLED notification. Callers must return right away so that
		 * no later status overwrites CANCELLED.
		 */
		private boolean handleCancelingAction() {
			if (annotateInfo.isCanceling()) {
				annotateInfo.setStatus(SQLInfoStatus.CANCELLED);

				// notify the worker has cancelled
				Notification notification = new Notification();
				notification.message = SQLInfoStatus.CANCELLED;
				notification.sender = LUWAnnotator.this;

				// caller is a owner of this thread. Caller could be null.
				if (caller != null) {
					caller.notify(notification);
				}

				// Record a trace.
				if (AnnoTracer.isTraceEnabled()) {
					AnnoTracer.traceInfo(CLASS_NAME, "handleCancelingAction()", "The processor thread is started.");
				}
				return true;
			}

			return false;
		}

		@Override
		public void run() {
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceEntry(CLASS_NAME, "run()");
			}

			try {
				// Checks before any work, so a job cancelled before it was scheduled does nothing.
				if ( handleCancelingAction() ) {
					return;
				}

				// Get the sort keys.
				String sortKeys = LUWAnnotator.this.getSortKeys(clonedInitialProperties);
				
				// Get merge view/MQT definition option.
				boolean isMergeViewMQTDefn = LUWAnnotator.this.isMergeViewMQTDefn(clonedInitialProperties);

				// Get generate annotation flag.
				boolean isGenerateAnnotation = LUWAnnotator.this.isGenerateAnnotation(clonedInitialProperties);
				
				// Get LUW ParseInfo. It could throw below exceptions.
				ParseInfo luwParseInfo = LUWAnnotator.this.getParserInfo(sql);

				// Get parse result from LUW ParserInfo. Parse result may be null and null could be handled below.
				SQLQueryObject root = LUWAnnotator.this.getQueryStatement(luwParseInfo);

				if ( root != null ) {
					// Get default schema name from LUW ParserInfo. It could throw an exception.
					String defaultSchema = LUWAnnotator.this.getDefaultSchema(luwParseInfo);

					// Checks again before the writer runs, which is the costly step.
					if ( handleCancelingAction() ) {
						return;
					}
					
					DSOESQLSourceWriterConfig srcConfig = DSOESQLSourceWriterConfig.copyDefaultConfig();
					srcConfig.setSortKeys(sortKeys);
					annotateInfo.setSortKeys(sortKeys);
					srcConfig.setDefaultSchema(defaultSchema);
					srcConfig.setRefreshDB(false);
					srcConfig.setViewMQTConnection(connection);
					srcConfig.setMergeViewMQTDefn(isMergeViewMQTDefn);
					srcConfig.setGenerateAnnotation(isGenerateAnnotation);
					
					IDSOESQLSourceWriter dsoeWriterForLUW = new DSOESQLSourceWriter(srcConfig);
					List<AnnotateLineValue> lines = dsoeWriterForLUW.getSQL(root);
					
					// Checks after formatting so that a cancel requested during getSQL wins over
					// COMPLETED and the lines are discarded.
					if ( handleCancelingAction() ) {
						return;
					}
					
					// Set formatting SQL with annotation list into LUWAnnotateInfo.
					annotateInfo.setSQLWithAnnotation(lines);
					
					// Set the completed status into LUWAnnotateInfo. This will not cause exception.
					annotateInfo.setStatus(SQLInfoStatus.COMPLETED);
					annotateInfo.setHealthStatus(HealthStatus.GOOD);
					annotateInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
					
					if (AnnoTracer.isTraceEnabled()) {
						AnnoTracer.traceInfo(CLASS_NAME, "run()", "LUWAnnotateInfo has been generated.");
					}

					// notify the worker has finished
					Notification notification = new Notification();
					notification.message = SQLInfoStatus.COMPLETED;
					notification.sender = LUWAnnotator.this;

					// caller is a owner of this thread. Caller could be null.
					if (caller != null) {
						caller.notify(notification);
					}

				 } else {
					 AnnoTracer.traceError(CLASS_NAME, "run()", "Query model is unavailable. Begin simple text formatting.");
					 ParseLUWUtilPlugin.writeLog(2, 0, "Query Annotation is unavailable for this query.", null);

					 // The model-free path has the same cancellation points before and after
					 // formatting.
					 if ( handleCancelingAction() ) {
						 return;
					 }
					 
					 List<AnnotateLineValue> lines = SourceWriterHelper.formatWithoutModel(sql.getText());
					 
					 if ( handleCancelingAction() ) {
						 return;
					 }
					 annotateInfo.setSQLWithAnnotation(lines);
					 annotateInfo.addWarning(new OSCMessage("16210901"));
					 
					// Set the completed status into LUWAnnotateInfo. This will not cause exception.
					 annotateInfo.setStatus(SQLInfoStatus.COMPLETED);
					 annotateInfo.setHealthStatus(HealthStatus.BAD);
					 annotateInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
						 
					 // notify the worker has finished
					 Notification notification = new Notification();
					 notification.message = SQLInfoStatus.COMPLETED;
					 notification.sender = LUWAnnotator.this;

					 // caller is a owner of this thread. Caller could be null.
					 if (caller != null) {
						 caller.notify(notification);
					 }
				}
			} catch (Throwable e) {
				if (AnnoTracer.isTraceEnabled()) {
					AnnoTracer.traceException(e, CLASS_NAME, "run()", e.getMessage());
				}

				// If an exception has been captured, report an error.
				annotateInfo.setStatus(SQLInfoStatus.FAILED);
				annotateInfo.setHealthStatus(HealthStatus.BAD);

				// notify the worker a failed status
				Notification notification = new Notification();
				notification.message = SQLInfoStatus.FAILED;
				notification.sender = LUWAnnotator.this;
				notification.data = e;

				// caller is a owner of this thread. Caller could be null.
				if (caller != null) {
					caller.notify(notification);
				}
			}
		}
	}

	
	@Override
	public boolean initialize(Properties properties) throws DSOEException {
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceEntry(CLASS_NAME, "initialize(Properties)");
		}

		// The three defaults are instance fields shared by every later call on this object, so
		// they are written under the object lock. Each call's own properties override them, and
		// they are used only when a key is missing.
		synchronized (this) {
			// Do sanity check.
			this.checkInvalidParametersForLUW(properties, "initialize(Properties)");

			String propValue = null;
			
			// Get a default sort key.
			propValue = properties.getProperty("SORTFACTORS");
			if ( propValue != null ) {
				defaultSortKeys = propValue;
			}
			else {
				defaultSortKeys = "";
			}
			
			// Get a default option of merge view/MQT definition.
			propValue = properties.getProperty("MERGE_VIEW_MQT_DEFINITION");
			if ( propValue != null ) {
				defaultMergeViewMQTDefn = propValue;
			}
			else {
				defaultMergeViewMQTDefn = "YES";
			}
			
			// Get a default option of generate annotation.
			propValue = properties.getProperty("GENERATE_ANNOTATION");
			if ( propValue != null ) {
				defaultGenerateAnnotation = propValue;
			}
			else {
				defaultGenerateAnnotation = "YES";
			}
			
		}
		
		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "initialize(Properties)");
		}
		

		return true;
	}

	
	/**
	 * Copies the caller's properties and writes all three keys into the copy with their resolved
	 * values. The worker thread then reads only these values and does not fall back on the shared
	 * defaults, which a later initialize call may overwrite.
	 */
	private Properties cloneInitialProperties(Properties parameters, String methodName) {
		Properties clonedProperties; 		
		synchronized (parameters) {
			if (parameters == null) {
				if (AnnoTracer.isTraceEnabled()) {
					AnnoTracer.traceError(CLASS_NAME, methodName,
							"There is no parameter passed into Query Annotation.");
				}
				
				// Without parameters, use empty properties instead.
				clonedProperties = new Properties();
			} else {
				clonedProperties = (Properties) parameters.clone();
				
				// Get default properties.
				String sortKeys = this.getSortKeys(clonedProperties);
				String mergeViewMQTDefn = this.getMergeViewMQTDefn(parameters);
				String generateAnnotation = this.getGenerateAnnotation(parameters);
				
				// Set default properties into the cloned Properties.
				clonedProperties.setProperty("SORTFACTORS", sortKeys);
				clonedProperties.setProperty("MERGE_VIEW_MQT_DEFINITION", mergeViewMQTDefn);
				clonedProperties.setProperty("GENERATE_ANNOTATION", generateAnnotation);
			}
		}

		return clonedProperties;
	}

	private void doSanityCheckOnInputsToProcess(Connection connection, SQL sql, Properties parameters, String methodName)
			throws ConnectionFailException, InvalidConfigurationException {

		if (AnnoTracer.isTraceEnabled()) {
			// Print SQL text and parameters into trace.
			AnnoTracer.traceInfo(CLASS_NAME, methodName,
					new StringBuilder("Starts to analyze SQL: ").append((sql == null) ? "" : sql.getText()).toString());
			AnnoTracer.traceInfo(
					CLASS_NAME,
					methodName,
					new StringBuilder("LUWAnnotator Properties: ").append((parameters == null) ? "null" : parameters
							.toString()).toString());
		}

		// A null connection is allowed and means offline mode. It is passed to the writer config
		// unchanged.
		if (connection == null) {
			// Need not to throw an exception here.
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceInfo(CLASS_NAME, methodName, "Connection: No connection, in offline mode.");
			}
		} else {
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceInfo(CLASS_NAME, methodName, "Connection: connected");
			}
		}

		// Unlike the connection, a null SQL is fatal because the result has nowhere to be stored.
		if (sql == null) {
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceError(CLASS_NAME, methodName, "Illegal input to LUWAnnotator: sql is null");
			}
			ParseLUWUtilPlugin.writeLog(4, 0, "Illegal input to LUWAnnotator: sql is null", null);

			throw new InvalidConfigurationException(null, new OSCMessage("04010203"));
		}
		
		// These fields are null only if initialize has not completed. Both process entry points
		// call initialize first, so this check guards direct use of the other paths.
		if ( this.defaultSortKeys == null || this.defaultMergeViewMQTDefn == null || this.defaultGenerateAnnotation == null ) {
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceError(CLASS_NAME, methodName, "LUWAnnotator has not been be initialized internally.");
			}
			ParseLUWUtilPlugin.writeLog(4, 0, "LUWAnnotator has not been be initialized internally.", null);

			OSCMessage mess =
					new OSCMessage("17010801",
							new String[] {"LUWAnnotator", " SORTFACTORS, MERGE_VIEW_MQT_DEFINITION or GENERATE_ANNOTATION"});

			throw new InvalidConfigurationException(null, mess);
		}

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceExit(CLASS_NAME, "doSanityCheckOnInputsToProcess(Connection)");
		}
	}

	
	/**
	 * A null properties object marks all three keys invalid. A key that is absent is not an error,
	 * because it falls back to a default later. A present value must pass its own check: sort keys
	 * through isSortKeyValid, and the two flags must be YES or NO, ignoring case and surrounding
	 * spaces.
	 */
	private void checkInvalidParametersForLUW(Properties properties, String methodName) throws InvalidConfigurationException {

		List<String> invalidParameters = new ArrayList<String>();

		// Check all properties.
		if (properties == null) {
			int propCount = allParameterKeys_luw.length;
			for (int i = 0; i < propCount; i++) {
				invalidParameters.add(allParameterKeys_luw[i]);
			}
		}
		else {
			// Check all properties.
			String propValue = null;
			
			propValue = properties.getProperty("SORTFACTORS");
			if ( propValue != null ) {
				if ( isSortKeyValid(propValue) == false ) {
					invalidParameters.add("SORTFACTORS");
				}
			}
			
			propValue = properties.getProperty("MERGE_VIEW_MQT_DEFINITION");
			if ( propValue != null ) {
				if ( propValue.trim().equalsIgnoreCase("YES") == false &&
					 propValue.trim().equalsIgnoreCase("NO") == false ) {
					invalidParameters.add("MERGE_VIEW_MQT_DEFINITION");
				}
			}
			
			propValue = properties.getProperty("GENERATE_ANNOTATION");
			if ( propValue != null ) {
				if ( propValue.trim().equalsIgnoreCase("YES") == false &&
					 propValue.trim().equalsIgnoreCase("NO") == false ) {
					invalidParameters.add("GENERATE_ANNOTATION");
				}
			}
		}


		if (invalidParameters.size() > 0) {
			String[] token = this.getInvalidParametersToken(invalidParameters);
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceError(CLASS_NAME, methodName, new StringBuilder("Invalid parameters:").append(token[1]).toString());
			}
			ParseLUWUtilPlugin.writeLog(4, 0,
					new StringBuilder("The following internal properties to LUWAnnotator are invalid: ")
							.append(token[1]).toString(), null);
			OSCMessage message = new OSCMessage("17010801", token);

			throw new InvalidConfigurationException(null, message);
		}
	}

	/**
	 * token[0] is the processor name and token[1] is the comma-joined key list used as message
	 * arguments. For example, [SORTFACTORS, GENERATE_ANNOTATION] gives
	 * "SORTFACTORS,GENERATE_ANNOTATION". For an empty list both entries stay null, so callers use
	 * this only when the list is not empty.
	 */
	private String[] getInvalidParametersToken(List<String> invalidParameters) {
		String token[] = new String[2];
		if (invalidParameters.size() > 0) {
			StringBuffer invalidPropString = new StringBuffer();
			int invalidParameterCount = invalidParameters.size();
			for (int i = 0; i < invalidParameterCount; i++) {
				String item = invalidParameters.get(i);
				if (i == 0) {
					invalidPropString.append(item);
				} else {
					invalidPropString.append(new StringBuilder(",").append(item).toString());
				}
			}
			token[0] = "LUWAnnotator";
			token[1] = invalidPropString.toString();
			return token;
		}
		return token;
	}

	/**
	 * An empty string is valid and means no sort keys. Otherwise the value must be comma-separated
	 * integers whose absolute value is 1 or 2. "1,-2" passes and "3" fails. "1, 2" also fails,
	 * because parseInt does not trim " 2". StringTokenizer skips empty tokens, so "1,,2" passes.
	 * Callers pass only non-null values.
	 */
	protected static boolean isSortKeyValid(String keys) {
		if (keys.equals("")) {
			return true;
		}
		StringTokenizer sToken = new StringTokenizer(keys, ",", false);
		while (sToken.hasMoreTokens()) {
			String token = sToken.nextToken();
			try {
				int i = Integer.parseInt(token);
				if (Math.abs(i) == 1 || Math.abs(i) == 2) {
					continue;
				} else {
					return false;
				}
			} catch (Exception e) {
				return false;
			}
		}
		return true;
	}

	
	/**
	 * The ParseInfo must already be on the SQL object and have status COMPLETED. An incomplete one
	 * throws not-complete, and a missing one throws not-found. Inside process and the worker
	 * thread both exceptions are caught and recorded as FAILED.
	 */
	private ParseInfo getParserInfo(SQL sql) throws DSOEException {
		String sqlInfoType = ParseInfo.class.getName();
		// Only one LUWParseInfo should be added into SQL object.

		if (sql != null && sql.getInfo(sqlInfoType) != null
				&& sql.getInfo(sqlInfoType) instanceof ParseInfo) {
			ParseInfo luwParseInfo = (ParseInfo) sql.getInfo(sqlInfoType);

			if (luwParseInfo.getStatus() != SQLInfoStatus.COMPLETED) {
				if (AnnoTracer.isTraceEnabled()) {
					AnnoTracer.traceError(CLASS_NAME, "getParserInfo(SQL", "LUW ParseInfo is not complete.");
				}
				ParseLUWUtilPlugin.writeLog(4, 0, "LUW ParseInfo is not complete.", null);
				throw new ParseInfoNotCompleteException(null,
						new OSCMessage("16010302"));
			}

			return luwParseInfo;
		}

		if (AnnoTracer.isTraceEnabled()) {
			AnnoTracer.traceError(CLASS_NAME, "getParserInfo(SQL", "LUW ParseInfo is null.");
		}
		ParseLUWUtilPlugin.writeLog(4, 0, "LUW ParseInfo is null.", null);
		// If everything goes well, LUWParseInfo should never be null.
		// Let's just throw an exception when there is something wrong.
		throw new ParseInfoNotFoundException(null, new OSCMessage("16010402"));
	}

	
	private QueryStatement getQueryStatement(ParseInfo luwParseInfo) {
		QueryStatement parseResult = luwParseInfo.getParseResult();
		
		return parseResult;
	}
	

	/**
	 * A schema name that fails isContentValid is a configuration error rather than a fallback
	 * case. It is thrown here and ends up as a FAILED annotation info.
	 */
	private String getDefaultSchema(ParseInfo luwParseInfo) throws DSOEException {
		String defaultSchemaName = luwParseInfo.getDefaultSchema();
		if (!SourceWriterHelper.isContentValid(defaultSchemaName)) {
			if (AnnoTracer.isTraceEnabled()) {
				AnnoTracer.traceError(CLASS_NAME, "getDefaultSchema(ParseInfo",
						"Default schema name in LUW ParseInfo can not be found.");
			}
			ParseLUWUtilPlugin.writeLog(4, 0,
					"Default schema name in LUW ParseInfo can not be found.", null);

			OSCMessage mess =
					new OSCMessage("17010801", new String[] {
							"LUWAnnotator", " default schema name "});

			throw new InvalidConfigurationException(null, mess);
		} else {
			return defaultSchemaName;
		}
	}

	private String getMergeViewMQTDefn(Properties parameters) {
		String mergeViewMQTDefn = "YES";
		String propValue = parameters.getProperty("MERGE_VIEW_MQT_DEFINITION");
		if ( propValue != null ) {
			mergeViewMQTDefn = propValue;
		}
		else {
			mergeViewMQTDefn = defaultMergeViewMQTDefn;
		}
			
		return mergeViewMQTDefn;
	}
		
	/**
	 * Only "YES", ignoring case and surrounding spaces, gives true. Any other value gives false,
	 * and validation already limits stored values to YES or NO.
	 */
	private boolean isMergeViewMQTDefn(Properties parameters) {
		String mergeViewMQTDefn = this.getMergeViewMQTDefn(parameters);
		boolean isMergeViewMQTDefn = true;
		if ( mergeViewMQTDefn.trim().equalsIgnoreCase("YES") ) {
			isMergeViewMQTDefn = true;
		}
		else {
			isMergeViewMQTDefn = false;
		}
		
		return isMergeViewMQTDefn;
	}
	
	private String getGenerateAnnotation(Properties parameters) {
		String generateAnnotation = "YES";
		String propValue = parameters.getProperty("GENERATE_ANNOTATION");
		if ( propValue != null ) {
			generateAnnotation = propValue;
		}
		else {
			generateAnnotation = defaultGenerateAnnotation;
		}
			
		return generateAnnotation;
	}
	
	
	/**
	 * Same rule as isMergeViewMQTDefn: only a trimmed, case-insensitive "YES" enables annotation.
	 */
	private boolean isGenerateAnnotation(Properties parameters) {
		String generateAnnotation = this.getGenerateAnnotation(parameters);
		boolean isGenerateAnnotation = true;
		if ( generateAnnotation.trim().equalsIgnoreCase("YES") ) {
			isGenerateAnnotation = true;
		}
		else {
			isGenerateAnnotation = false;
		}
		
		return isGenerateAnnotation;
	}
	
	/**
	 * An empty string from the default means no sort keys, and isSortKeyValid accepts it.
	 */
	private String getSortKeys(Properties parameters) {
		String sortKeys = "";
		String propValue = parameters.getProperty("SORTFACTORS");
		if ( propValue != null ) {
			sortKeys = propValue;
		}
		else {
			sortKeys = defaultSortKeys;
		}
		
		return sortKeys;
	}
}
