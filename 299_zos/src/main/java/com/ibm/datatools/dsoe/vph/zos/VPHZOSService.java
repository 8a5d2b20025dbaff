package com.ibm.datatools.dsoe.vph.zos;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.vph.core.IVPHAdaptor;
import com.ibm.datatools.dsoe.vph.core.VPHAdaptorSelector;
import com.ibm.datatools.dsoe.vph.core.model.DBPlatform;
import com.ibm.datatools.dsoe.vph.core.model.GraphPresentationType;
import com.ibm.datatools.dsoe.vph.core.model.HintValidationInfoWrapper;
import com.ibm.datatools.dsoe.vph.core.model.IHintDeploymentResult;
import com.ibm.datatools.dsoe.vph.core.model.IPropertyContainer;
import com.ibm.datatools.dsoe.vph.core.model.IVPHGraph;
import com.ibm.datatools.dsoe.vph.core.model.customization.HintCustomizationModelFactory;
import com.ibm.datatools.dsoe.vph.core.model.customization.IHintCustomizationModel;
import com.ibm.datatools.dsoe.vph.core.util.Utility;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.Properties;

/**
 * 
 * This is the management service of DSOE Plan Hints.
 * 
 *
 */
public class VPHZOSService implements Processor {
	/**
	 * Class name used as the source in trace entries from the outer class; ProcessorThread uses
	 * its own name instead.
	 */
	private static String className = VPHZOSService.class.getName();

	/**
	 * Shared by every instance of the service. Each initialize call replaces it, and each
	 * invocation reads a private copy of it. While it is null, process and asyncProcess refuse to
	 * run.
	 */
	private static Properties initialProperties = null;

	/**
	 * The service's own parameter names. getAllExplainerParameters leaves these out, and every
	 * other key is forwarded to the explainer. When checkInvalidParameters_zos is given null
	 * properties, it reports this whole list as invalid.
	 */
	private static final String[] allParameterKeys_zos = { "GENERATE_GRAPH", "VALIDATE_HINT",
			"GENERATE_HINT", "QUERYNO", "APPLNAME", "PROGNAME",
			"COLLID", "HINTNAME", "VERSION",
			"CUSTOMIZATION_XML", "HINTTYPE", "USE_LOCAL_EXPLAIN_INFO" };

	/**
	 * Initialize the VPHService. The specified properties are kept and used for later invocations; every later invocation
	 * inherits these properties and overrides them (if any) with the parameters specified in that invocation. Here is a list
	 * of streams:
	 * 
	 * GENERATE_GRAPH: Valid Value for this stream could be YES or NO. Default to NO. If YES, the invocation is to generate
	 * the graph for a SQL statement.
	 * 
	 * GENERATE_HINT: Valid Value for this stream could be YES or NO. Default to NO. If YES, the invocation is to generate
	 * hint candidates and deploy them for a SQL statement.
	 * 
	 * QUERYNO: Valid Value for this stream could only be Integer. Default to null. If the value is not an Integer, throw
	 * exception.
	 * 
	 * APPLNAME: Valid value for this stream could be any String. Default to null.
	 * 
	 * PROGNAME: Valid value for this stream could be any String. Default to null.
	 * 
	 * COLLID: Valid value for this stream could be any String. Default to null.
	 * 
	 * VERSION: Valid value for this stream could be any String. Default to null.
	 * 
	 * HINTNAME: Valid value for this stream could be any String. Default to null.
	 * 
	 * CUSTOMIZATION_XML: The hint customization XML. The default value is null. It is required when GENERATE_HINT or
	 * VALIDATE_HINT is YES.
	 * 
	 * VALIDATE_HINT: Valid Value for this stream could be YES or NO. Default to NO. If YES, the invocation is to validate
	 * hint for a SQL statement.
	 * 
	 * USE_LOCAL_EXPLAIN_INFO: Valid Value for this stream could be YES or NO. Default to NO. If YES, explain is not run and
	 * VPH uses the existing explain information (the information in PLAN_TABLE, etc.) to generate the SQL graph. If NO,
	 * explain is executed first.
	 * 
	 * All of the specified streams are persisted for inheritance.
	 * 
	 * 
	 * @param properties
	 *            the properties describing the initialization parameters/configuration parameters
	 * @return true if the service is initialized; an exception is thrown if the parameters are invalid
	 */

	public boolean initialize(Properties properties) throws DSOEException {
		// Trace label only. It has no effect on behaviour.
		String methodName = "public boolean initialize(Properties properties)";
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.entryLogTrace(className, methodName, "Began to initializes the PlanHintService.");

		/**
		 * check if the properties contain the valid parameter
		 */

		boolean toGenerateGraph = false;

		boolean toGenerateHint = false;

		boolean toValidateHint = false;

		// check that the flag values and QUERYNO are valid
		List<String> invalidParameters = checkInvalidParameters_zos(properties);
		if (invalidParameters.size() > 0) {
			// Joins the invalid names with commas into the single message token. For example,
			// ["QUERYNO","HINTNAME"] becomes "QUERYNO,HINTNAME".
			StringBuffer invalidPropString = new StringBuffer();
			int invalidParameterCount = invalidParameters.size();
			for (int i = 0; i < invalidParameterCount; i++) {
				String item = invalidParameters.get(i);
				if (i == 0)
					invalidPropString.append(item);
				else
					invalidPropString.append(new StringBuilder(",").append(item).toString());
			}
			String[] token = new String[1];
			token[0] = invalidPropString.toString();
			OSCMessage message = new OSCMessage("12000001", token);

			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder("Invalid parameters:").append(
						invalidPropString.toString()).toString());

			// Nothing has been stored at this point, so a rejected initialize leaves the earlier
			// initial properties in effect.
			throw new InvalidConfigurationException(null, message);
		}

		// check the value of the parameter GENERATE_GRAPH
		String propValue = properties.getProperty("GENERATE_GRAPH");
		// Only YES, in any letter case, turns the flag on. A missing value or any other text
		// leaves it off.
		if (propValue != null && propValue.equalsIgnoreCase("YES")) {
			toGenerateGraph = true;
		} else {
			toGenerateGraph = false;
		}

		// check the value of the parameter GENERATE_HINT
		propValue = properties.getProperty("GENERATE_HINT");
		if (propValue != null && propValue.equalsIgnoreCase("YES")) {
			toGenerateHint = true;
		} else {
			toGenerateHint = false;
		}

		// check the value of the parameter VALIDATE_HINT
		propValue = properties.getProperty("VALIDATE_HINT");
		if (propValue != null && propValue.equalsIgnoreCase("YES")) {
			toValidateHint = true;
		} else {
			toValidateHint = false;
		}

		// Check the combination of the parameters
		if (toGenerateGraph && toGenerateHint) {
			String invalidPropString = "GENERATE_GRAPH,GENERATE_HINT";
			String[] token = new String[1];
			token[0] = invalidPropString.toString();
			OSCMessage message = new OSCMessage("12000001", token);

			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder("Invalid parameters:").append(
						invalidPropString.toString()).toString());

			throw new InvalidConfigurationException(null, message);
		}

		// Check the combination of the parameters
		if (toGenerateGraph && toValidateHint) {
			String invalidPropString = "GENERATE_GRAPH,VALIDATE_HINT";
			String[] token = new String[1];
			token[0] = invalidPropString.toString();
			OSCMessage message = new OSCMessage("12000001", token);

			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder("Invalid parameters:").append(
						invalidPropString.toString()).toString());

			throw new InvalidConfigurationException(null, message);
		}

		// These are read from the given properties only. At initialize time there is nothing to
		// inherit from.
		String queryno = properties.getProperty("QUERYNO");
		String applname = properties.getProperty("APPLNAME");
		String progname = properties.getProperty("PROGNAME");
		String collid = properties.getProperty("COLLID");
		String version = properties.getProperty("VERSION");
		String hintname = properties.getProperty("HINTNAME");
		String customization_xml = properties.getProperty("CUSTOMIZATION_XML");

		//If the property GENERATE_GRAPH is set to YES, and one of APPLNAME,PROGNAME,COLLID,VERSION or HINTNAME is set, QUERYNO and the other parameters should also be set. 
		if (toGenerateGraph && (applname != null || collid != null || version != null || hintname != null || progname!=null)) {
			invalidParameters = new ArrayList<String>();
			if(queryno == null)
				invalidParameters.add("QUERYNO");
			if(applname == null)
				invalidParameters.add("APPLNAME");
			if(progname == null)
				invalidParameters.add("PROGNAME");
			if(collid == null)
				invalidParameters.add("COLLID");
			if(version == null)
				invalidParameters.add("VERSION");
			if(hintname == null)
				invalidParameters.add("HINTNAME");
			if(invalidParameters.size() > 0) {
				StringBuffer invalidPropString = new StringBuffer();
				int invalidParameterCount = invalidParameters.size();
				for (int i = 0; i < invalidParameterCount; i++) {
					String item = invalidParameters.get(i);
					if (i == 0)
						invalidPropString.append(item);
					else
						invalidPropString.append(new StringBuilder(",").append(item).toString());
				}
				String[] token = new String[1];
				token[0] = invalidPropString.toString();
				OSCMessage message = new OSCMessage("12000001", token);

				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder("Invalid parameters:").append(
							invalidPropString.toString()).toString());

				throw new InvalidConfigurationException(null, message);				
			}
			
		}
		
		// Make sure the related parameters are set when GENERATE_HINT has been set to YES.
		if (toGenerateHint) {
			invalidParameters = new ArrayList<String>();
			if(queryno == null)
				invalidParameters.add("QUERYNO");
			if(applname == null)
				invalidParameters.add("APPLNAME");
			if(progname == null)
				invalidParameters.add("PROGNAME");
			if(collid == null)
				invalidParameters.add("COLLID");
			if(version == null)
				invalidParameters.add("VERSION");
			if(hintname == null)
				invalidParameters.add("HINTNAME");
			if (customization_xml == null || customization_xml.trim().length() == 0)
				invalidParameters.add("CUSTOMIZATION_XML");
		
			if(invalidParameters.size() > 0) {
				StringBuffer invalidPropString = new StringBuffer();
				int invalidParameterCount = invalidParameters.size();
				for (int i = 0; i < invalidParameterCount; i++) {
					String item = invalidParameters.get(i);
					if (i == 0)
						invalidPropString.append(item);
					else
						invalidPropString.append(new StringBuilder(",").append(item).toString());
				}
				String[] token = new String[1];
				token[0] = invalidPropString.toString();
				OSCMessage message = new OSCMessage("12000001", token);

				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder("Invalid parameters:").append(
							invalidPropString.toString()).toString());

				throw new InvalidConfigurationException(null, message);				
			}
		}

		// Make sure the related parameters are set if VALIDATE_HINT has been set to YES.
		if(toValidateHint) {
			invalidParameters = new ArrayList<String>();
			// Make sure the value of the parameter customization_xml exists when VALIDATE_HINT has been set to YES.
			if (customization_xml == null)
				invalidParameters.add("CUSTOMIZATION_XML");
			
			if(invalidParameters.size() > 0) {
				StringBuffer invalidPropString = new StringBuffer();
				int invalidParameterCount = invalidParameters.size();
				for (int i = 0; i < invalidParameterCount; i++) {
					String item = invalidParameters.get(i);
					if (i == 0)
						invalidPropString.append(item);
					else
						invalidPropString.append(new StringBuilder(",").append(item).toString());
				}
				String[] token = new String[1];
				token[0] = invalidPropString.toString();
				OSCMessage message = new OSCMessage("12000001", token);

				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder("Invalid parameters:").append(
							invalidPropString.toString()).toString());

				throw new InvalidConfigurationException(null, message);				
			}
		}

		// The copy is made only after every check has passed. It is stored in a new Properties
		// object, so later changes to the caller's object do not reach the stored initial values.
		// Keys and values must be Strings, because the casts and new String(value) require it.
		Enumeration keys = properties.keys();
		Properties newInitialProperties = new Properties();
		while (keys.hasMoreElements()) {
			String key = (String) keys.nextElement();
			String value = (String) properties.get(key);
			newInitialProperties.put(key, new String(value));
		}
		initialProperties = newInitialProperties;

		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.exitLogTrace(className, methodName, "Initialized the PlanHintService successfully.");
		return true;
	}

	/**
	 * Resolves one parameter. The invocation value wins, and the initial value is used when the
	 * invocation has no entry or no properties at all. For example, with initial
	 * GENERATE_GRAPH=YES and invocation GENERATE_GRAPH=NO the result is NO; if the invocation
	 * omits the key, the result is YES. A null key gives null.
	 */
	private String getPropertyValue(String key, Properties properties, Properties clonedInitialProperties) {
		if (key == null)
			return null;

		String propertyValue = null;

		// With null invocation properties, everything comes from the initial snapshot, so a call
		// may pass null and rely entirely on initialize.
		if (properties == null) {
			propertyValue = clonedInitialProperties.getProperty(key);
		} else {
			propertyValue = properties.getProperty(key);
			if (propertyValue == null) {
				propertyValue = clonedInitialProperties.getProperty(key);
			}
		}

		return propertyValue;
	}

	/**
	 * Applies the same rules as initialize, but to the merged view of invocation and initial
	 * values. It also requires at least one action to be requested. The merged view means an
	 * invocation can switch on an action whose companion values were given only at initialize
	 * time.
	 */
	private void checkInvalidParametersForProcess(Properties properties, Properties clonedInitialProperties)
			throws InvalidConfigurationException {
		String methodName = "private ArrayList checkInvalidParametersForProcess(Properties properties,Properties clonedInitialProperties)";
		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.entryLogTrace(className, methodName, "Begin to check which parameter in the properties is invalid");

		/**
		 * check if the properties contain the valid parameter
		 */

		boolean toGenerateGraph = false;

		boolean toGenerateHint = false;

		boolean toValidateHint = false;

		List<String> invalidParameters = null;

		// check that the flag values and QUERYNO are valid. Only need to check when the input parameter is not null
		if (properties != null) {
			invalidParameters = checkInvalidParameters_zos(properties);
			if (invalidParameters.size() > 0) {
				StringBuffer invalidPropString = new StringBuffer();
				int invalidParameterCount = invalidParameters.size();
				for (int i = 0; i < invalidParameterCount; i++) {
					String item = invalidParameters.get(i);
					if (i == 0)
						invalidPropString.append(item);
					else
						invalidPropString.append(new StringBuilder(",").append(item).toString());
				}
				String[] token = new String[1];
				token[0] = invalidPropString.toString();
				OSCMessage message = new OSCMessage("12000001", token);

				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder("Invalid parameters:").append(
							invalidPropString.toString()).toString());

				throw new InvalidConfigurationException(null, message);
			}
		}

		// check the value of the parameter GENERATE_GRAPH
		String propValue = getPropertyValue("GENERATE_GRAPH", properties, clonedInitialProperties);
		if (propValue != null && propValue.equalsIgnoreCase("YES")) {
			toGenerateGraph = true;
		} else {
			toGenerateGraph = false;
		}

		// check the value of the parameter GENERATE_HINT
		propValue = getPropertyValue("GENERATE_HINT", properties, clonedInitialProperties);
		if (propValue != null && propValue.equalsIgnoreCase("YES")) {
			toGenerateHint = true;
		} else {
			toGenerateHint = false;
		}

		// check the value of the parameter VALIDATE_HINT
		propValue = getPropertyValue("VALIDATE_HINT", properties, clonedInitialProperties);
		if (propValue != null && propValue.equalsIgnoreCase("YES")) {
			toValidateHint = true;
		} else {
			toValidateHint = false;
		}

		// Check the combination of the parameters
		if (toGenerateGraph && toGenerateHint) {
			String invalidPropString = "GENERATE_GRAPH,GENERATE_HINT";
			String[] token = new String[1];
			token[0] = invalidPropString.toString();
			OSCMessage message = new OSCMessage("12000001", token);

			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder("Invalid parameters:").append(
						invalidPropString.toString()).toString());

			throw new InvalidConfigurationException(null, message);
		}

		// Check the combination of the parameters
		if (toGenerateGraph && toValidateHint) {
			String invalidPropString = "GENERATE_GRAPH,VALIDATE_HINT";
			String[] token = new String[1];
			token[0] = invalidPropString.toString();
			OSCMessage message = new OSCMessage("12000001", token);

			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder("Invalid parameters:").append(
						invalidPropString.toString()).toString());

			throw new InvalidConfigurationException(null, message);
		}

		// Check the combination of the parameters
		if (!toGenerateGraph && !toGenerateHint && !toValidateHint) {
			String invalidPropString = "GENERATE_GRAPH,GENERATE_HINT,VALIDATE_HINT";
			String[] token = new String[1];
			token[0] = invalidPropString.toString();
			OSCMessage message = new OSCMessage("12000001", token);

			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder("Invalid parameters:").append(
						invalidPropString.toString()).toString());

			throw new InvalidConfigurationException(null, message);
		}

		String queryno = getPropertyValue("QUERYNO", properties, clonedInitialProperties);
		String applname = getPropertyValue("APPLNAME", properties, clonedInitialProperties);
		String progname = getPropertyValue("PROGNAME", properties, clonedInitialProperties);
		String collid = getPropertyValue("COLLID", properties, clonedInitialProperties);
		String version = getPropertyValue("VERSION", properties, clonedInitialProperties);
		String hintname = getPropertyValue("HINTNAME", properties, clonedInitialProperties);
		String customization_xml = getPropertyValue("CUSTOMIZATION_XML", properties, clonedInitialProperties);

		//If the property GENERATE_GRAPH is set to YES, and one of APPLNAME,PROGNAME,COLLID,VERSION or HINTNAME is set, QUERYNO and the other parameters should also be set. 
		if (toGenerateGraph && (applname != null || collid != null || version != null || hintname != null || progname!=null)) {
			invalidParameters = new ArrayList<String>();
			if(queryno == null)
				invalidParameters.add("QUERYNO");
			if(applname == null)
				invalidParameters.add("APPLNAME");
			if(progname == null)
				invalidParameters.add("PROGNAME");
			if(collid == null)
				invalidParameters.add("COLLID");
			if(version == null)
				invalidParameters.add("VERSION");
			if(hintname == null)
				invalidParameters.add("HINTNAME");
			if(invalidParameters.size() > 0) {
				StringBuffer invalidPropString = new StringBuffer();
				int invalidParameterCount = invalidParameters.size();
				for (int i = 0; i < invalidParameterCount; i++) {
					String item = invalidParameters.get(i);
					if (i == 0)
						invalidPropString.append(item);
					else
						invalidPropString.append(new StringBuilder(",").append(item).toString());
				}
				String[] token = new String[1];
				token[0] = invalidPropString.toString();
				OSCMessage message = new OSCMessage("12000001", token);

				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder("Invalid parameters:").append(
							invalidPropString.toString()).toString());

				throw new InvalidConfigurationException(null, message);				
			}
			
		}

		// Make sure the related parameters are set when GENERATE_HINT has been set to YES.
		if (toGenerateHint) {
			invalidParameters = new ArrayList<String>();
			
			if(queryno == null)
				invalidParameters.add("QUERYNO");
			if(applname == null)
				invalidParameters.add("APPLNAME");
			if(progname == null)
				invalidParameters.add("PROGNAME");
			if(collid == null)
				invalidParameters.add("COLLID");
			if(version == null)
				invalidParameters.add("VERSION");
			if(hintname == null)
				invalidParameters.add("HINTNAME");
			if (customization_xml == null || customization_xml.trim().length() == 0)
				invalidParameters.add("CUSTOMIZATION_XML");	
		
			if(invalidParameters.size() > 0) {
				StringBuffer invalidPropString = new StringBuffer();
				int invalidParameterCount = invalidParameters.size();
				for (int i = 0; i < invalidParameterCount; i++) {
					String item = invalidParameters.get(i);
					if (i == 0)
						invalidPropString.append(item);
					else
						invalidPropString.append(new StringBuilder(",").append(item).toString());
				}
				String[] token = new String[1];
				token[0] = invalidPropString.toString();
				OSCMessage message = new OSCMessage("12000001", token);

				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder("Invalid parameters:").append(
							invalidPropString.toString()).toString());

				throw new InvalidConfigurationException(null, message);				
			}
		}

		// Make sure the related parameters are set if VALIDATE_HINT has been set to YES.
		if(toValidateHint) {
			invalidParameters = new ArrayList<String>();
			if (customization_xml == null)
				invalidParameters.add("CUSTOMIZATION_XML");
			
			if(invalidParameters.size() > 0) {
				StringBuffer invalidPropString = new StringBuffer();
				int invalidParameterCount = invalidParameters.size();
				for (int i = 0; i < invalidParameterCount; i++) {
					String item = invalidParameters.get(i);
					if (i == 0)
						invalidPropString.append(item);
					else
						invalidPropString.append(new StringBuilder(",").append(item).toString());
				}
				String[] token = new String[1];
				token[0] = invalidPropString.toString();
				OSCMessage message = new OSCMessage("12000001", token);

				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder("Invalid parameters:").append(
							invalidPropString.toString()).toString());

				throw new InvalidConfigurationException(null, message);				
			}
		}
	}

	/**
	 * Runs the same steps as process on its own thread. It reports the outcome through a
	 * Notification to the caller instead of throwing. Between steps it checks for a cancel
	 * request, so a cancel takes effect at the next checkpoint and never in the middle of an
	 * adaptor call.
	 */
	class ProcessorThread extends Thread {

		private final String className_ = ProcessorThread.class.getName();
		Connection connection;
		SQL sql;
		Notifiable caller;
		Properties parameters;
		Properties clonedInitialProperties;
		ZOSVPHInfoImpl hintInfo;

		/**
		 * The hintInfo passed in is the object asyncProcess already added to the SQL, so status
		 * changes made here are made on that same object.
		 */
		public ProcessorThread(Connection connection, SQL sql, Properties parameters, Properties clonedInitialProperties,
				Notifiable caller, ZOSVPHInfoImpl hintInfo) {
			this.connection = connection;
			this.sql = sql;
			this.parameters = parameters;
			this.clonedInitialProperties = clonedInitialProperties;
			this.caller = caller;
			this.hintInfo = hintInfo;
		}

		/**
		 * Returns true when a cancel has been requested. Before returning it marks the info
		 * CANCELLED and sends a CANCELLED notification without data, and the caller must then
		 * return at once. A null caller only skips the notification.
		 */
		private boolean handleCancelingAction() {
			String methodName = "private boolean handleCancelingAction()";
			if (hintInfo.isCanceling()) {
				hintInfo.setStatus(SQLInfoStatus.CANCELLED);
				Notification notification = new Notification();
				notification.message = SQLInfoStatus.CANCELLED;
				notification.sender = VPHZOSService.this;
				if (caller != null)
					caller.notify(notification);
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.infoLogTrace(className_, methodName, "The process was canceled.");
				return true;
			}
			return false;
		}

		@Override
		public void run() {
			// The trace label names process because the thread performs the same work.
			String methodName = "public void process(Connection connection, SQL sql, Properties parameters)";

			try {

				/**
				 * check if the properties contain the valid parameter
				 */

				boolean toGenerateGraph = false;

				boolean toGenerateHint = false;

				boolean toValidateHint = false;

				boolean useLocalExplainInfo = false;

				// The first checkpoint, so a cancel requested before the thread starts does no
				// work at all.
				if (handleCancelingAction())
					return;

				// Fails through a notification and not by throwing, because an exception thrown on
				// this thread would never reach the asyncProcess caller.
				if (initialProperties == null) {
					RuntimeException er = new RuntimeException("The PlanHintService isn't be initialized.");
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.exceptionLogTrace(er, className_, methodName, er.getMessage());
					hintInfo.setStatus(SQLInfoStatus.FAILED);
					hintInfo.setHealthStatus(HealthStatus.BAD);
					Notification notification = new Notification();
					notification.message = SQLInfoStatus.FAILED;
					notification.sender = VPHZOSService.this;
					notification.data = er;
					if (caller != null)
						caller.notify(notification);
					return;
				}

				// This local variable hides the field of the same name. Lookups in run therefore
				// use a snapshot taken when the thread runs, not the one taken in asyncProcess.
				Properties clonedInitialProperties = cloneInitialProperties();

				// Validation is repeated against that fresh snapshot. A failure is caught below
				// and reported as FAILED.
				checkInvalidParametersForProcess(parameters, clonedInitialProperties);

				// check the value of the parameter GENERATE_GRAPH
				String propValue = getPropertyValue("GENERATE_GRAPH", parameters, clonedInitialProperties);
				if (propValue != null && propValue.equalsIgnoreCase("YES")) {
					toGenerateGraph = true;
				} else {
					toGenerateGraph = false;
				}

				if (handleCancelingAction())
					return;

				// check the value of the parameter GENERATE_HINT
				propValue = getPropertyValue("GENERATE_HINT", parameters, clonedInitialProperties);
				if (propValue != null && propValue.equalsIgnoreCase("YES")) {
					toGenerateHint = true;
				} else {
					toGenerateHint = false;
				}

				// check the value of the parameter VALIDATE_HINT
				propValue = getPropertyValue("VALIDATE_HINT", parameters, clonedInitialProperties);
				if (propValue != null && propValue.equalsIgnoreCase("YES")) {
					toValidateHint = true;
				} else {
					toValidateHint = false;
				}

				// check the value of the parameter USE_LOCAL_EXPLAIN_INFO
				propValue = getPropertyValue("USE_LOCAL_EXPLAIN_INFO", parameters, clonedInitialProperties);
				if (propValue != null && propValue.equalsIgnoreCase("YES")) {
					useLocalExplainInfo = true;
				} else {
					useLocalExplainInfo = false;
				}

				// Status and begin time are set again, so the begin time reflects when the work
				// started on this thread rather than when asyncProcess was called.
				hintInfo.setStatus(SQLInfoStatus.STARTED);
				hintInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));
				hintInfo.setDBPlatform(DBPlatform.ZOS);
				hintInfo.setDBVersion(Utility.getDB2ZOSVersion(connection));
				IVPHAdaptor adaptor = VPHAdaptorSelector.getInstance().getAdaptor(DBPlatform.ZOS);

				if (adaptor == null) {
					RuntimeException er = new RuntimeException("Failed to locate VPH adaptor for z/OS.");
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.exceptionLogTrace(er, className_, methodName, er.getMessage());
					hintInfo.setStatus(SQLInfoStatus.FAILED);
					hintInfo.setHealthStatus(HealthStatus.BAD);
					Notification notification = new Notification();
					notification.message = SQLInfoStatus.FAILED;
					notification.sender = VPHZOSService.this;
					notification.data = er;
					if (caller != null)
						caller.notify(notification);
					return;
				}

				if (handleCancelingAction())
					return;

				// Graph generation reads explain data attached to the SQL.
				if (toGenerateGraph) {
					// Unless local explain data is requested, explain runs first. Its input is the
					// identity values that are present, plus every parameter that is not a service
					// parameter.
					if (!useLocalExplainInfo) {
						Properties props = new Properties();
						String queryno = getPropertyValue("QUERYNO", parameters, clonedInitialProperties);
						String applname = getPropertyValue("APPLNAME", parameters, clonedInitialProperties);
						String progname = getPropertyValue("PROGNAME", parameters, clonedInitialProperties);
						String collid = getPropertyValue("COLLID", parameters, clonedInitialProperties);
						String version = getPropertyValue("VERSION", parameters, clonedInitialProperties);
						String hintname = getPropertyValue("HINTNAME", parameters, clonedInitialProperties);
						if (queryno != null)
							props.put("QUERYNO", queryno);
						if (applname != null)
							props.put("APPLNAME", applname);
						if (progname != null)
							props.put("PROGNAME", progname);
						if (collid != null)
							props.put("COLLID", collid);
						if (version != null)
							props.put("VERSION", version);
						if (hintname != null)
							props.put("HINTNAME", hintname);
						Properties explainerProps = getAllExplainerParameters(parameters, clonedInitialProperties);
						if (explainerProps != null) {
							Enumeration keys = explainerProps.keys();
							while (keys.hasMoreElements()) {
								String key = (String) keys.nextElement();
								props.put(key, explainerProps.get(key));
							}
						}
						ZOSExplainUtility.explainSQLWithExplainer(connection, sql, props, null);
					}
					// Any graph options come from the explain run above, because the adaptor
					// itself receives empty properties.
					Map<GraphPresentationType, IVPHGraph> graphs = adaptor.generateGraphPresentation(sql, connection,
							new Properties());
					hintInfo.setGeneratedGraphModel(graphs);
					// With USE_LOCAL_EXPLAIN_INFO=YES, the SQL may carry no ExplainInfo. In that
					// case the explain timestamp stays unset.
					ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
					if (explainInfo != null)
						hintInfo.setExplainTimestamp(explainInfo.getBeginTime());
				}

				if (handleCancelingAction())
					return;

				// The validation step guarantees that all six identity values and the XML are
				// present when this branch runs.
				if (toGenerateHint) {
					String queryno = getPropertyValue("QUERYNO", parameters, clonedInitialProperties);
					String applname = getPropertyValue("APPLNAME", parameters, clonedInitialProperties);
					String progname = getPropertyValue("PROGNAME", parameters, clonedInitialProperties);
					String collid = getPropertyValue("COLLID", parameters, clonedInitialProperties);
					String version = getPropertyValue("VERSION", parameters, clonedInitialProperties);
					String hintname = getPropertyValue("HINTNAME", parameters, clonedInitialProperties);
					String customization_xml = getPropertyValue("CUSTOMIZATION_XML", parameters,
							clonedInitialProperties);
					IHintCustomizationModel model = HintCustomizationModelFactory
							.newHintCustomizationModelInstance(customization_xml);
					model.setPlatform(DBPlatform.ZOS);
					model.setVersion(hintInfo.getVersion());
					// Deployment takes its target identity only from these six values.
					IPropertyContainer deploymentParams = HintCustomizationModelFactory.newPropertyContainerInstance();
					deploymentParams.addProperty("QUERYNO", queryno);
					deploymentParams.addProperty("APPLNAME", applname);
					deploymentParams.addProperty("PROGNAME", progname);
					deploymentParams.addProperty("COLLID", collid);
					deploymentParams.addProperty("VERSION", version);
					deploymentParams.addProperty("HINTNAME", hintname);
					model.setDeploymentParameters(deploymentParams);
					// The model is stored after deployment, so the stored model is the one the
					// adaptor worked with.
					IHintDeploymentResult result = adaptor.deployHint(model, sql, connection, new Properties(), null);
					hintInfo.setHintCustomizationModel(model);
					hintInfo.setHintDeploymentResult(result);
					ExplainInfo expInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
					if (expInfo != null)
						hintInfo.setExplainTimestamp(expInfo.getBeginTime());
				}

				if (handleCancelingAction())
					return;

				// Only SQLID, SCHEMA, DEGREE, MQT and MQT_AGE reach validation, and only when they
				// are set. Other explainer parameters are not forwarded here.
				if (toValidateHint) {
					Properties props = new Properties();
					String customization_xml = getPropertyValue("CUSTOMIZATION_XML", parameters,
							clonedInitialProperties);
					String SQLID = getPropertyValue("SQLID", parameters, clonedInitialProperties);
					if (SQLID != null)
						props.put("SQLID", SQLID);
					String SCHEMA = getPropertyValue("SCHEMA", parameters, clonedInitialProperties);
					if (SCHEMA != null)
						props.put("SCHEMA", SCHEMA);
					String DEGREE = getPropertyValue("DEGREE", parameters, clonedInitialProperties);
					if (DEGREE != null)
						props.put("DEGREE", DEGREE);
					String MQT = getPropertyValue("MQT", parameters, clonedInitialProperties);
					if (MQT != null)
						props.put("MQT", MQT);
					String MQT_AGE = getPropertyValue("MQT_AGE", parameters, clonedInitialProperties);
					if (MQT_AGE != null)
						props.put("MQT_AGE", MQT_AGE);
					IHintCustomizationModel model = HintCustomizationModelFactory
							.newHintCustomizationModelInstance(customization_xml);
					model.setPlatform(DBPlatform.ZOS);
					model.setVersion(hintInfo.getVersion());
					HintValidationInfoWrapper result = adaptor.validateHint(model, sql, connection, props, null);
					hintInfo.setHintValidationResult(result.getValidationResult());
					// Validation also yields a deployment result, which replaces any result stored
					// by the hint step when both run.
					hintInfo.setHintDeploymentResult(result.getDepoymentResult());
					hintInfo.setHintCustomizationModel(model);
					ExplainInfo expInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
					if (expInfo != null)
						hintInfo.setExplainTimestamp(expInfo.getBeginTime());
				}

				if (handleCancelingAction())
					return;

				// A rejected addInfo counts as a failure even after all the work has succeeded.
				if (!sql.addInfo(hintInfo)) {
					if (VPHLogTracer.isTraceEnabled())
						VPHLogTracer.errorLogTrace(className_, methodName, "Failed to add PlanHintInfo into the SQL object.");
					RuntimeException er = new RuntimeException("Failed to add PlanHintInfo into the SQL object.");
					hintInfo.setStatus(SQLInfoStatus.FAILED);
					hintInfo.setHealthStatus(HealthStatus.BAD);
					Notification notification = new Notification();
					notification.message = SQLInfoStatus.FAILED;
					notification.sender = VPHZOSService.this;
					notification.data = er;
					if (caller != null)
						caller.notify(notification);
					return;
				}

				// COMPLETED is set only after every requested step and addInfo have succeeded. The
				// SQL text is recorded at the end, unlike process, which records it at the start.
				hintInfo.setStatus(SQLInfoStatus.COMPLETED);
				hintInfo.setHealthStatus(HealthStatus.GOOD);
				hintInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
				hintInfo.setSqlText(sql.getText());

				Notification notification = new Notification();
				notification.message = SQLInfoStatus.COMPLETED;
				notification.sender = VPHZOSService.this;
				if (caller != null)
					caller.notify(notification);
			} catch (Throwable e) {
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.exceptionLogTrace(e, className_, methodName, e.getMessage());
				DSOEException er = new DSOEException(e);
				hintInfo.setStatus(SQLInfoStatus.FAILED);
				hintInfo.setHealthStatus(HealthStatus.BAD);
				Notification notification = new Notification();
				notification.message = SQLInfoStatus.FAILED;
				notification.sender = VPHZOSService.this;
				notification.data = er;
				if (caller != null)
					caller.notify(notification);
				return;
			}
		}
	}

	/**
	 * This asyncProcess() calls the VPH Adaptor to generate the graph, deploy hints or validate hints asynchronously in a
	 * ProcessorThread.
	 * 
	 * If succeeds: There is a Notification received by the caller with the message of COMPLETED, and the completed
	 * PlanHintInfo is set to SQL. If failed: There is a Notification received by the caller with the message of FAILED, and
	 * the corresponding exception is provided in the notification. If canceled: There is a Notification received by the
	 * caller with the message of CANCELLED and without data. The status of the PlanHintInfo is set to CANCELLED.
	 * 
	 * @param connection
	 *            is a JDBC connection to access the database. It is not closed by the service.
	 * @param sql
	 *            is the target SQL to apply to. The PlanHintInfo is added to it.
	 * @param parameters
	 *            the properties describe the invocation parameters; they override the initial properties
	 * @param caller
	 *            is the object that is notified about the result.
	 */

	public void asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller) throws DSOEException {
		String methodName = "public void asyncProcess(...)";
		// Checked here so an uninitialized service fails in the caller's thread and no worker
		// thread is started.
		if (initialProperties == null) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, "The PlanHintService isn't be initialized.");
			throw new RuntimeException("The PlanHintService isn't be initialized.");
		}

		// Snapshot of the initial properties at call time. It is used for validation and handed to
		// the thread.
		Properties clonedInitialProperties = cloneInitialProperties();

		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.infoLogTrace(className, methodName, new StringBuilder("The cloned parameters: ").append(
					clonedInitialProperties).toString());

		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.infoLogTrace(className, methodName, "Checks if the parameters are valid");

		// Validates before any state changes, so invalid parameters throw, and the SQL gets no
		// info object.
		checkInvalidParametersForProcess(parameters, clonedInitialProperties);

		ZOSVPHInfoImpl hintInfo = new ZOSVPHInfoImpl();
		hintInfo.setStatus(SQLInfoStatus.STARTED);
		hintInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));

		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.infoLogTrace(className, methodName, "Add access plan hint SQLInfo into the SQL object.");

		// The info is attached before the thread starts, so the caller can see STARTED status and
		// request a cancel through it right away.
		if (!sql.addInfo(hintInfo)) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, "Failed to add PlanHintInfo into the SQL object.");
			throw new RuntimeException("Failed to add PlanHintInfo into the SQL object.");
		}

		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.infoLogTrace(className, methodName, "Runs the processor thread.");
		// One new thread per call. The connection is then used from that thread, possibly while
		// the caller still holds it.
		new ProcessorThread(connection, sql, parameters, clonedInitialProperties, caller, hintInfo).start();

		if (VPHLogTracer.isTraceEnabled())
			VPHLogTracer.exitLogTrace(className, methodName, "The processor thread is started.");
	}

	/**
	 * This process() calls the VPH Adaptor to generate the graph, deploy hints or validate hints synchronously.
	 * 
	 * If succeeds: the SQL object gets one PlanHintInfo sqlInfo with the status COMPLETED. If failed: the exception is thrown
	 * to the caller.
	 * 
	 * @param connection
	 *            is a JDBC connection to access the database. It is not closed by the service.
	 * @param sql
	 *            is the target SQL to apply to. The PlanHintInfo is added to it.
	 * @param parameters
	 *            the properties describe the invocation parameters; they override the initial properties
	 */

	public void process(Connection connection, SQL sql, Properties parameters) throws DSOEException {
		String methodName = "public void process(Connection connection, SQL sql, Properties parameters)";

		/**
		 * check if the properties contain the valid parameter
		 */

		boolean toGenerateGraph = false;

		boolean toGenerateHint = false;

		boolean toValidateHint = false;

		boolean useLocalExplainInfo = false;

		// Unlike asyncProcess, every failure in process reaches the caller as an exception and no
		// notification is sent.
		if (initialProperties == null) {
			RuntimeException er = new RuntimeException("The PlanHintService isn't be initialized.");
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(er, methodName, methodName, er.getMessage());
			throw er;
		}

		// Private snapshot for this call, so a concurrent initialize does not change the values
		// part way through.
		Properties clonedInitialProperties = cloneInitialProperties();

		checkInvalidParametersForProcess(parameters, clonedInitialProperties);

		// check the value of the parameter GENERATE_GRAPH
		String propValue = getPropertyValue("GENERATE_GRAPH", parameters, clonedInitialProperties);
		if (propValue != null && propValue.equalsIgnoreCase("YES")) {
			toGenerateGraph = true;
		} else {
			toGenerateGraph = false;
		}

		// check the value of the parameter GENERATE_HINT
		propValue = getPropertyValue("GENERATE_HINT", parameters, clonedInitialProperties);
		if (propValue != null && propValue.equalsIgnoreCase("YES")) {
			toGenerateHint = true;
		} else {
			toGenerateHint = false;
		}

		// check the value of the parameter VALIDATE_HINT
		propValue = getPropertyValue("VALIDATE_HINT", parameters, clonedInitialProperties);
		if (propValue != null && propValue.equalsIgnoreCase("YES")) {
			toValidateHint = true;
		} else {
			toValidateHint = false;
		}

		// check the value of the parameter USE_LOCAL_EXPLAIN_INFO
		propValue = getPropertyValue("USE_LOCAL_EXPLAIN_INFO", parameters, clonedInitialProperties);
		if (propValue != null && propValue.equalsIgnoreCase("YES")) {
			useLocalExplainInfo = true;
		} else {
			useLocalExplainInfo = false;
		}

		ZOSVPHInfoImpl hintInfo = new ZOSVPHInfoImpl();
		hintInfo.setStatus(SQLInfoStatus.STARTED);
		hintInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));
		hintInfo.setDBPlatform(DBPlatform.ZOS);
		hintInfo.setDBVersion(Utility.getDB2ZOSVersion(connection));
		// The info is built locally and attached to the SQL only at the end, so a failure part way
		// through leaves the SQL without it.
		hintInfo.setSqlText(sql.getText());

		IVPHAdaptor adaptor = VPHAdaptorSelector.getInstance().getAdaptor(DBPlatform.ZOS);

		if (adaptor == null) {
			RuntimeException er = new RuntimeException("Failed to locate VPH adaptor for z/OS.");
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.exceptionLogTrace(er, methodName, methodName, er.getMessage());
			throw er;
		}

		if (toGenerateGraph) {
			// Same explain step as the thread version: the identity values that are present plus
			// every non-service parameter.
			if (!useLocalExplainInfo) {
				Properties props = new Properties();
				String queryno = getPropertyValue("QUERYNO", parameters, clonedInitialProperties);
				String applname = getPropertyValue("APPLNAME", parameters, clonedInitialProperties);
				String progname = getPropertyValue("PROGNAME", parameters, clonedInitialProperties);
				String collid = getPropertyValue("COLLID", parameters, clonedInitialProperties);
				String version = getPropertyValue("VERSION", parameters, clonedInitialProperties);
				String hintname = getPropertyValue("HINTNAME", parameters, clonedInitialProperties);
				if (queryno != null)
					props.put("QUERYNO", queryno);
				if (applname != null)
					props.put("APPLNAME", applname);
				if (progname != null)
					props.put("PROGNAME", progname);
				if (collid != null)
					props.put("COLLID", collid);
				if (version != null)
					props.put("VERSION", version);
				if (hintname != null)
					props.put("HINTNAME", hintname);
				Properties explainerProps = getAllExplainerParameters(parameters, clonedInitialProperties);
				if (explainerProps != null) {
					Enumeration keys = explainerProps.keys();
					while (keys.hasMoreElements()) {
						String key = (String) keys.nextElement();
						props.put(key, explainerProps.get(key));
					}
				}
				ZOSExplainUtility.explainSQLWithExplainer(connection, sql, props, null);
			}
			Map<GraphPresentationType, IVPHGraph> graphs = adaptor
					.generateGraphPresentation(sql, connection, new Properties());
			hintInfo.setGeneratedGraphModel(graphs);
			ExplainInfo explainInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
			// No ExplainInfo is expected with local explain data, so the timestamp is set only
			// when one is present.
			if (explainInfo != null)
				hintInfo.setExplainTimestamp(explainInfo.getBeginTime());
		}

		if (toGenerateHint) {
			String queryno = getPropertyValue("QUERYNO", parameters, clonedInitialProperties);
			String applname = getPropertyValue("APPLNAME", parameters, clonedInitialProperties);
			String progname = getPropertyValue("PROGNAME", parameters, clonedInitialProperties);
			String collid = getPropertyValue("COLLID", parameters, clonedInitialProperties);
			String version = getPropertyValue("VERSION", parameters, clonedInitialProperties);
			String hintname = getPropertyValue("HINTNAME", parameters, clonedInitialProperties);
			String customization_xml = getPropertyValue("CUSTOMIZATION_XML", parameters,
					clonedInitialProperties);
			IHintCustomizationModel model = HintCustomizationModelFactory
					.newHintCustomizationModelInstance(customization_xml);
			model.setPlatform(DBPlatform.ZOS);
			model.setVersion(hintInfo.getVersion());
			IPropertyContainer deploymentParams = HintCustomizationModelFactory.newPropertyContainerInstance();
			deploymentParams.addProperty("QUERYNO", queryno);
			deploymentParams.addProperty("APPLNAME", applname);
			deploymentParams.addProperty("PROGNAME", progname);
			deploymentParams.addProperty("COLLID", collid);
			deploymentParams.addProperty("VERSION", version);
			deploymentParams.addProperty("HINTNAME", hintname);
			model.setDeploymentParameters(deploymentParams);
			// The adaptor gets empty properties, and everything it needs travels in the model's
			// deployment parameters.
			IHintDeploymentResult result = adaptor.deployHint(model, sql, connection, new Properties(), null);
			hintInfo.setHintCustomizationModel(model);
			hintInfo.setHintDeploymentResult(result);
			ExplainInfo expInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
			if (expInfo != null)
				hintInfo.setExplainTimestamp(expInfo.getBeginTime());
		}

		if (toValidateHint) {
			Properties props = new Properties();
			String customization_xml = getPropertyValue("CUSTOMIZATION_XML", parameters,
					clonedInitialProperties);
			String SQLID = getPropertyValue("SQLID", parameters, clonedInitialProperties);
			if (SQLID != null)
				props.put("SQLID", SQLID);
			String SCHEMA = getPropertyValue("SCHEMA", parameters, clonedInitialProperties);
			if (SCHEMA != null)
				props.put("SCHEMA", SCHEMA);
			String DEGREE = getPropertyValue("DEGREE", parameters, clonedInitialProperties);
			if (DEGREE != null)
				props.put("DEGREE", DEGREE);
			String MQT = getPropertyValue("MQT", parameters, clonedInitialProperties);
			if (MQT != null)
				props.put("MQT", MQT);
			String MQT_AGE = getPropertyValue("MQT_AGE", parameters, clonedInitialProperties);
			if (MQT_AGE != null)
				props.put("MQT_AGE", MQT_AGE);
			IHintCustomizationModel model = HintCustomizationModelFactory
					.newHintCustomizationModelInstance(customization_xml);
			model.setPlatform(DBPlatform.ZOS);
			model.setVersion(hintInfo.getVersion());
			// Only the five listed optional parameters are forwarded to validation.
			HintValidationInfoWrapper result = adaptor.validateHint(model, sql, connection, props, null);
			hintInfo.setHintValidationResult(result.getValidationResult());
			hintInfo.setHintDeploymentResult(result.getDepoymentResult());
			hintInfo.setHintCustomizationModel(model);
			ExplainInfo expInfo = (ExplainInfo) sql.getInfo(ExplainInfo.class.getName());
			if (expInfo != null)
				hintInfo.setExplainTimestamp(expInfo.getBeginTime());
		}

		// Finished fields are set before attaching, so the SQL receives a COMPLETED info object.
		hintInfo.setStatus(SQLInfoStatus.COMPLETED);
		hintInfo.setHealthStatus(HealthStatus.GOOD);
		hintInfo.setEndTime(new Timestamp(System.currentTimeMillis()));

		if (!sql.addInfo(hintInfo)) {
			if (VPHLogTracer.isTraceEnabled())
				VPHLogTracer.errorLogTrace(className, methodName, "Failed to add PlanHintInfo into the SQL object.");
			throw new RuntimeException("Failed to add PlanHintInfo into the SQL object.");
		}

	}

	// Collects all parameters that are not VPH parameters (passed on to the explainer); invocation values
	// override the initial ones.
	private synchronized Properties getAllExplainerParameters(Properties props, Properties clonedInitialProperties) {
		// A key found on both sides is listed twice. The second put stores the same resolved
		// value, so the result is unchanged.
		Properties result = new Properties();
		List<String> keys = new ArrayList<String>();

		List<String> vphParameterKeys = new ArrayList<String>();

		for (int i = 0; i < allParameterKeys_zos.length; i++) {
			vphParameterKeys.add(allParameterKeys_zos[i]);
		}

		// create keys list
		if (props != null) {
			Enumeration keyset = props.keys();
			while (keyset.hasMoreElements()) {
				String key = (String) keyset.nextElement();
				// On the invocation side, keys are compared exactly as written. QUERYNO is already
				// in the service list, so the extra test changes nothing.
				if (!vphParameterKeys.contains(key) && !"QUERYNO".equals(key)) {
					keys.add(key);
				}
			}
		}

		if (clonedInitialProperties != null) {
			Enumeration keyset = clonedInitialProperties.keys();
			while (keyset.hasMoreElements()) {
				String key = (String) keyset.nextElement();
				// On the initial side, keys are trimmed and compared ignoring case for QUERYNO and
				// HINT. Any other key, apart from the exact service names, is forwarded.
				if (!vphParameterKeys.contains(key) && key != null && !key.trim().equalsIgnoreCase("QUERYNO")
						&& !key.trim().equalsIgnoreCase("HINT")) {
					keys.add(key);
				}
			}
		}

		int parameterCount = keys.size();
		for (int i = 0; i < parameterCount; i++) {
			String key = keys.get(i);
			// The merged lookup means an invocation value overrides an initial value with the same
			// key.
			result.put(key, getPropertyValue(key, props, clonedInitialProperties));
		}

		return result;
	}

	/**
	 * Returns a separate copy, so lookups for one call are not affected by a later initialize.
	 * Values must be Strings for new String(propertyValue) to work.
	 */
	private Properties cloneInitialProperties() {
		String methodName = "private Properties cloneInitialProperties()";
		Properties properties = new Properties();
		synchronized (initialProperties) {
			if (initialProperties == null) {
				if (VPHLogTracer.isTraceEnabled())
					VPHLogTracer.errorLogTrace(className, methodName, "The PlanHintService isn't be initialized.");
				throw new RuntimeException("The PlanHintService isn't be initialized.");
			}

			Enumeration keys = initialProperties.keys();
			while (keys.hasMoreElements()) {
				String key = (String) keys.nextElement();
				String propertyValue = initialProperties.getProperty(key);
				properties.put(key, new String(propertyValue));
			}
			return properties;
		}
	}

	/**
	 * Returns the names of the parameters whose values have the wrong form, in check order. An
	 * empty list means the values are acceptable. Missing keys are never reported here.
	 */
	private List<String> checkInvalidParameters_zos(Properties properties) {

		List<String> invalidParameters = new ArrayList<String>();
		// With null properties every service key is reported, so callers must only pass null when
		// they mean it to fail.
		if (properties == null) {
			int propCount = allParameterKeys_zos.length;
			for (int i = 0; i < propCount; i++) {
				invalidParameters.add(allParameterKeys_zos[i]);
			}
			return invalidParameters;
		}

		String propValue = null;

		// Flags may be YES or NO in any letter case. Any other non-null text is reported.
		propValue = properties.getProperty("GENERATE_GRAPH");
		if (propValue != null && !propValue.equalsIgnoreCase("YES")
				&& !propValue.equalsIgnoreCase("NO")) {
			invalidParameters.add("GENERATE_GRAPH");
		}

		propValue = properties.getProperty("GENERATE_HINT");
		if (propValue != null && !propValue.equalsIgnoreCase("YES") && !propValue.equalsIgnoreCase("NO")) {
			invalidParameters.add("GENERATE_HINT");
		}

		propValue = properties.getProperty("VALIDATE_HINT");
		if (propValue != null && !propValue.equalsIgnoreCase("YES") && !propValue.equalsIgnoreCase("NO")) {
			invalidParameters.add("VALIDATE_HINT");
		}

		propValue = properties.getProperty("USE_LOCAL_EXPLAIN_INFO");
		if (propValue != null && !propValue.equalsIgnoreCase("YES") && !propValue.equalsIgnoreCase("NO")) {
			invalidParameters.add("USE_LOCAL_EXPLAIN_INFO");
		}


		// QUERYNO must parse as a Java int. For example, "12" passes, while "12a", "" and
		// "3000000000" fail.
		propValue = properties.getProperty("QUERYNO");
		if (propValue != null && !isInteger(propValue)) {
			invalidParameters.add("QUERYNO");
		}

		return invalidParameters;
	}

	/**
	 * True only when Integer.parseInt accepts the whole string. Surrounding spaces make it false,
	 * because parseInt does not trim, while a leading "+" or "-" is accepted. A null value is also
	 * false, because the parse throws and is caught.
	 */
	private boolean isInteger(String value) {
		try {
			Integer.parseInt(value);
			return true;
		} catch (Throwable e) {
			return false;
		}
	}
}
