/*
 * Runs the DB2 LUW plan-hint work for one SQL statement. Depending on YES/NO flags, it builds
 * graph presentations, deploys a hint, or validates a hint. initialize must succeed first: it
 * checks the flag values and their combinations, then stores a copy of the properties in a static
 * field whose non-null value marks the service as ready. process does the work on the calling
 * thread and attaches one LUWVPHInfoImpl to the SQL at the end. asyncProcess attaches the info at
 * once and hands it to a ProcessorThread, which reports CANCELLED, FAILED or COMPLETED to the
 * caller through a Notification.
 */
package com.ibm.datatools.dsoe.vph.luw;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.input.HealthStatus;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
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

public class VPHLUWService implements Processor
{
	
	/**
	 * Passed as the class-name argument of the service's own trace calls; ProcessorThread passes
	 * its own className_ instead.
	 */
	private static String className = VPHLUWService.class.getName();
	/**
	 * Static, so one successful initialize on any instance makes every instance usable. The three
	 * work methods only test it for null; they read their flags from their own parameters
	 * argument, not from this copy.
	 */
	private static Properties initialProperties = null;
	
	/**
	 * Every key is reported as invalid when initialize gets null properties. GENERATE_GRAPH,
	 * GENERATE_HINT and VALIDATE_HINT in this list also have their values checked.
	 */
	private final static String[] allParameterKeys_luw = {"GENERATE_GRAPH","VALIDATE_HINT","GENERATE_HINT","SCHEMA","PROFILENAME","CUSTOMIZATION_XML"};
	/**
	 * Asynchronously process using this <code>Processor</code>.
	 *
	 * @param connection
	 *            The Connection to a database.
	 * @param sql
	 *            The SQL to process.
	 * @param parameters
	 *            Parameters that can control the running.
	 * @param caller
	 *            which caller object will be notified when the processing is done.
	 * @exception DSOEException
	 *                For any processing failure.
	 */
	public void asyncProcess(Connection connection, SQL sql, Properties parameters, Notifiable caller) throws DSOEException
	{
	    String methodName = "public void asyncProcess(...)";
	    // A missing initialize fails before any info object is created or attached. It throws an
	    // unchecked RuntimeException, not a DSOEException.
	    if (initialProperties==null)
	    {
	    		if (VPHLogTracer.isTraceEnabled())
		    	{
		    		VPHLogTracer.errorLogTrace(className,methodName,"The PlanHintService isn't be initialized.");
		    	}
	    		throw new RuntimeException("The PlanHintService isn't be initialized.");
	    }
	    // Only status and begin time are set here; the worker thread fills in platform, version
	    // and results later.
	    LUWVPHInfoImpl hintInfo = new LUWVPHInfoImpl();
	    hintInfo.setStatus(SQLInfoStatus.STARTED);
	    hintInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));
	    
	    if(VPHLogTracer.isTraceEnabled())
	    	VPHLogTracer.infoLogTrace(className, methodName, "Add access plan hint SQLInfo into the SQL object.");
	    
	    // The info is attached before the worker starts. A false return aborts with a
	    // RuntimeException, and no thread is started.
	    if (!sql.addInfo(hintInfo)){
		    if(VPHLogTracer.isTraceEnabled())
		    	VPHLogTracer.errorLogTrace(className, methodName, "Failed to add PlanHintInfo into the SQL object.");
		    throw new RuntimeException("Failed to add PlanHintInfo into the SQL object.");
	    }
	    if(VPHLogTracer.isTraceEnabled())
	    	VPHLogTracer.infoLogTrace(className, methodName, "Runs the processor thread.");
	    // Returns as soon as the thread starts, so results reach the caller only through the
	    // Notification. The worker keeps using the connection and the parameters after this method
	    // returns, so closing or changing them before the notification arrives affects its adaptor
	    // calls.
	    new ProcessorThread(connection,sql,parameters,caller,hintInfo).start();
	    if(VPHLogTracer.isTraceEnabled())
	    	VPHLogTracer.exitLogTrace(className, methodName, "The processor thread is started.");
	}

	/**
	 * Prepare the processor for processing. The processor uses this method to perform
	 * validation of the settings.
	 *
	 * @param properties
	 *            User defined properties that should be used to initialize the processor.
	 *
	 * @return true, if the initialization is successful. In case of any errors, throw an exception.
	 * @exception InvalidConfigurationException
	 *                If a parameter is invalid or parameters conflict.
	 * @exception DSOEException
	 *                For any initialization failure.
	 */
	public boolean initialize(Properties properties) throws DSOEException
	{
		String methodName = "public boolean initialize(Properties properties)";
		
		if(VPHLogTracer.isTraceEnabled())
	    	VPHLogTracer.entryLogTrace(className, methodName, "Began to initializes the PlanHintService.");
		
		boolean toGenerateGraph = false;
		boolean toGenerateHint =false;
		boolean toValidateHint =false;
		String propValue = null;
		// For null properties the helper lists all six keys, so the exception below is thrown
		// before any getProperty call on the null object.
		List<String> invalidParameters = checkInvalidParameters_luw(properties);
		//check invalid parameters
		if (invalidParameters.size()>0)
		{ //throw exception
			// Joins the invalid keys with commas, with no leading comma. For example,
			// GENERATE_HINT=maybe and VALIDATE_HINT=1 give "GENERATE_HINT,VALIDATE_HINT". Every
			// rejection in this method uses the same message code with this joined list as its
			// only token.
			StringBuffer invalidPropString = new StringBuffer();
	    		int invalidParameterCount = invalidParameters.size();
	    		for(int i=0;i<invalidParameterCount;i++)
	    		{
	    			String item = invalidParameters.get(i);
	    			if(i==0)
	    				invalidPropString.append(item);
	    			else
	    				invalidPropString.append(new StringBuilder(",").append(item).toString());
	    		}
	    		String[] token = new String[1];
	    		token[0]=invalidPropString.toString();
	    		OSCMessage message = new OSCMessage("12000001", token);
	    	    if (VPHLogTracer.isTraceEnabled())
	    	    {
	    	    		VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder().append("Invalid parameters:").append(invalidPropString.toString()).toString());
	    	    }
	    	    	throw new InvalidConfigurationException(null,message);
		}
		
		// Only YES, in any case, sets a flag. A missing key or NO leaves it false, and any other
		// value was already rejected above.
		propValue =properties.getProperty("GENERATE_GRAPH");
		if(propValue!=null&&propValue.equalsIgnoreCase("YES"))
		{
			toGenerateGraph = true;
		}
		else
		{
			toGenerateGraph= false;
		}
		
		propValue =properties.getProperty("GENERATE_HINT");
		if(propValue!=null&&propValue.equalsIgnoreCase("YES"))
		{
			toGenerateHint = true;
		}
		else 
		{
			toGenerateHint = false;
		}
		
		propValue =properties.getProperty("VALIDATE_HINT");
		if(propValue!=null&&propValue.equalsIgnoreCase("YES"))
		{
			toValidateHint = true;
		}
		else 
		{
			toValidateHint = false;
		}
		
		// Graph generation may not be combined with hint generation or hint validation.
		// GENERATE_HINT and VALIDATE_HINT may both be YES together.
		if (toGenerateGraph && toGenerateHint)
		{
			
			StringBuffer invalidPropString = new StringBuffer("GENERATE_GRAPH,GENERATE_HINT");
    		String[] token = new String[1];
    		token[0]=invalidPropString.toString();
    		OSCMessage message = new OSCMessage("12000001", token);
    	    if (VPHLogTracer.isTraceEnabled())
    	    {
    	    		VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder().append("Invalid parameters:").append(invalidPropString.toString()).toString());
    	    }
    	    throw new InvalidConfigurationException(null, message);
		}
		
		if (toGenerateGraph && toValidateHint)
		{
			
			StringBuffer invalidPropString = new StringBuffer("GENERATE_GRAPH,VALIDATE_HINT");
    		String[] token = new String[1];
    		token[0]=invalidPropString.toString();
    		OSCMessage message = new OSCMessage("12000001", token);
    	    if (VPHLogTracer.isTraceEnabled())
    	    {
    	    		VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder().append("Invalid parameters:").append(invalidPropString.toString()).toString());
    	    }
    	    throw new InvalidConfigurationException(null, message);
		}
		
		// Read once here and shared by the three dependency checks below.
		String schema = properties.getProperty("SCHEMA");
		String profile_name = properties.getProperty("PROFILENAME");
		String customization_xml = properties.getProperty("CUSTOMIZATION_XML");
		
		if(toGenerateGraph){
			// Both absent is accepted. When only one is given, the other is reported. Only null is
			// tested on this path, so an empty or blank value counts as given.
			if(schema != null|| profile_name != null){
        		invalidParameters = new ArrayList<String>();
 	    		// SCHEMA and PROFILENAME must be given together
        		if(schema == null){
        			invalidParameters.add("SCHEMA");
        		}
        		if(profile_name == null){
        			invalidParameters.add("PROFILENAME");
        		}
        		if (invalidParameters.size()>0)
        		{ //throw exception
        			StringBuffer invalidPropString = new StringBuffer();
        	    		int invalidParameterCount = invalidParameters.size();
        	    		for(int i=0;i<invalidParameterCount;i++)
        	    		{
        	    			String item = invalidParameters.get(i);
        	    			if(i==0)
        	    				invalidPropString.append(item);
        	    			else
        	    				invalidPropString.append(new StringBuilder(",").append(item).toString());
        	    		}
        	    		String[] token = new String[1];
        	    		token[0]=invalidPropString.toString();
        	    		OSCMessage message = new OSCMessage("12000001", token);
        	    	    if (VPHLogTracer.isTraceEnabled())
        	    	    {
        	    	    		VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder().append("Invalid parameters:").append(invalidPropString.toString()).toString());
        	    	    }
        	    	    	throw new InvalidConfigurationException(null,message);
        		}
        	}
		}
		// All three values must be non-blank after trimming, and every missing one is reported at
		// once. With only SCHEMA set, the token is "PROFILENAME,CUSTOMIZATION_XML".
		if(toGenerateHint)
        {
        		invalidParameters = new ArrayList<String>();
        		if(schema == null|| schema.trim().length()==0){
        			invalidParameters.add("SCHEMA");
        		}
        		if(profile_name == null|| profile_name.trim().length()==0){
        			invalidParameters.add("PROFILENAME");
        		}
        		if(customization_xml == null|| customization_xml.trim().length()==0){
        			invalidParameters.add("CUSTOMIZATION_XML");
        		}
        		if (invalidParameters.size()>0)
        		{ //throw exception
        			StringBuffer invalidPropString = new StringBuffer();
        	    		int invalidParameterCount = invalidParameters.size();
        	    		for(int i=0;i<invalidParameterCount;i++)
        	    		{
        	    			String item = invalidParameters.get(i);
        	    			if(i==0)
        	    				invalidPropString.append(item);
        	    			else
        	    				invalidPropString.append(new StringBuilder(",").append(item).toString());
        	    		}
        	    		String[] token = new String[1];
        	    		token[0]=invalidPropString.toString();
        	    		OSCMessage message = new OSCMessage("12000001", token);
        	    	    if (VPHLogTracer.isTraceEnabled())
        	    	    {
        	    	    		VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder().append("Invalid parameters:").append(invalidPropString.toString()).toString());
        	    	    }
        	    	    	throw new InvalidConfigurationException(null,message);
        		}
        }
		// Validation needs only the customization XML; SCHEMA and PROFILENAME stay optional here.
		if(toValidateHint)
        {
        		invalidParameters = new ArrayList<String>();
        		if(customization_xml == null|| customization_xml.trim().length()==0){
        			invalidParameters.add("CUSTOMIZATION_XML");
        		}     		
        		if (invalidParameters.size()>0)
        		{ //throw exception
        			StringBuffer invalidPropString = new StringBuffer();
        	    		int invalidParameterCount = invalidParameters.size();
        	    		for(int i=0;i<invalidParameterCount;i++)
        	    		{
        	    			String item = invalidParameters.get(i);
        	    			if(i==0)
        	    				invalidPropString.append(item);
        	    			else
        	    				invalidPropString.append(new StringBuilder(",").append(item).toString());
        	    		}
        	    		String[] token = new String[1];
        	    		token[0]=invalidPropString.toString();
        	    		OSCMessage message = new OSCMessage("12000001", token);
        	    	    if (VPHLogTracer.isTraceEnabled())
        	    	    {
        	    	    		VPHLogTracer.errorLogTrace(className, methodName, new StringBuilder().append("Invalid parameters:").append(invalidPropString.toString()).toString());
        	    	    }
        	    	    	throw new InvalidConfigurationException(null,message);
        		}
        }
		// Copies the entries into a fresh Properties object. keys() lists only the object's own
		// entries, not a defaults table behind it, so values that getProperty found in defaults
		// during the checks above are not copied. A non-String key or value fails its cast with a
		// ClassCastException.
		Enumeration keys = properties.keys();
		// Assigned only after every check has passed. A later failing call therefore leaves the
		// earlier copy, or null, in place.
		initialProperties = new Properties();
		while(keys.hasMoreElements())
		{
			String key = (String)keys.nextElement();
			String value = (String)(properties.get(key));
			initialProperties.put(key,new String(value));
		}
		
		if(VPHLogTracer.isTraceEnabled())
	    	VPHLogTracer.exitLogTrace(className, methodName, "Initialized the PlanHintService successfully.");
		
	    // Never returns false; every rejection is an InvalidConfigurationException.
	    return true;
	}

	/**
	 * Synchronously process using this <code>Processor</code>.
	 * 
	 * @param connection
	 *            The Connection to a database.
	 * @param sql
	 *            The SQL to process.
	 * @param parameters
	 *            Parameters that can control the running.
	 * 
	 * @exception DSOEException
	 *                For any processing failure.
	 */
	public void process(Connection connection, SQL sql, Properties parameters) throws DSOEException {
		String methodName = "public void process(Connection connection, SQL sql, Properties parameters)";
		boolean toGenerateGraph = false;
		boolean toGenerateHint = false;
		boolean toValidateHint = false;

		// Without an earlier successful initialize, the method throws before touching the SQL or
		// the connection.
		if (initialProperties == null) {
			RuntimeException er = new RuntimeException(
					"The PlanHintService isn't be initialized.");
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(er, methodName, methodName,
						er.getMessage());
			}
			throw er;
		}
		// The flags come from the per-call parameters, and nothing here validates them again. For
		// example, GENERATE_GRAPH=YES with GENERATE_HINT=YES, which initialize rejects, runs both
		// steps here. A null parameters argument throws a NullPointerException on this line.
		String propValue = parameters.getProperty("GENERATE_GRAPH");
		if (propValue != null && propValue.equalsIgnoreCase("YES")) {
			toGenerateGraph = true;

		} else {
			toGenerateGraph = false;
		}

		propValue = parameters.getProperty("GENERATE_HINT");
		if (propValue != null && propValue.equalsIgnoreCase("YES")) {
			toGenerateHint = true;
		} else {
			toGenerateHint = false;
		}

		propValue = parameters.getProperty("VALIDATE_HINT");
		if (propValue != null && propValue.equalsIgnoreCase("YES")) {
			toValidateHint = true;
		} else {
			toValidateHint = false;
		}

		// Built locally and attached only at the end. If any adaptor call throws, the exception
		// propagates and nothing is attached to the SQL.
		LUWVPHInfoImpl hintInfo = new LUWVPHInfoImpl();
		hintInfo.setStatus(SQLInfoStatus.STARTED);
		hintInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));
		hintInfo.setDBPlatform(DBPlatform.LUW);
		hintInfo.setDBVersion(Utility.getDB2ZOSVersion(connection));
		hintInfo.setSqlText(sql.getText());
		// Looked up on every call; a null adaptor stops the method before any step runs.
		IVPHAdaptor adaptor = VPHAdaptorSelector.getInstance().getAdaptor(
				DBPlatform.LUW);
		if (adaptor == null) {
			RuntimeException er = new RuntimeException(
					"Failed to locate VPH adaptor for luw.");
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.exceptionLogTrace(er, methodName, methodName,
						er.getMessage());
			}
			throw er;
		}

		// The steps run in a fixed order: graph, then hint, then validation. With both hint flags
		// set, validation runs last, so its deployment result, model and explain timestamp
		// overwrite those from the hint step.
		if (toGenerateGraph) {
			Map<GraphPresentationType, IVPHGraph> graphs = adaptor
					.generateGraphPresentation(sql, connection, new Properties());
			// assemble VPH info object with graphs
			hintInfo.setGeneratedGraphModel(graphs);
			ExplainInfo explainInfo = (ExplainInfo) sql
					.getInfo(ExplainInfo.class.getName());
			// The graph path allows a missing ExplainInfo, as do the hint and validation paths
			// below.
			if (explainInfo != null) {
				hintInfo.setExplainTimestamp(explainInfo.getBeginTime());
			}
		}

		if (toGenerateHint) {
			String customization_xml = parameters
					.getProperty("CUSTOMIZATION_XML");
			IHintCustomizationModel model = HintCustomizationModelFactory
					.newHintCustomizationModelInstance(customization_xml);
			model.setPlatform(DBPlatform.LUW);
			model.setVersion(hintInfo.getVersion());
			String schema = parameters.getProperty("SCHEMA");
			String profile_name = parameters.getProperty("PROFILENAME");
			IPropertyContainer deploymentParams = HintCustomizationModelFactory
					.newPropertyContainerInstance();
			// The values are added as read. A key missing from the parameters is passed on as
			// null, because only initialize checked these values for blanks.
			deploymentParams.addProperty("OPTHINT", profile_name);
			deploymentParams.addProperty("SCHEMA", schema);
			deploymentParams.addProperty("MODE", "CREATE");
			model.setDeploymentParameters(deploymentParams);
			IHintDeploymentResult result = adaptor.deployHint(model, sql,
					connection, new Properties(), null);

			hintInfo.setHintCustomizationModel(model);
			hintInfo.setHintDeploymentResult(result);
			ExplainInfo expInfo = (ExplainInfo) sql
					.getInfo(ExplainInfo.class.getName());
			if (expInfo != null) {
				hintInfo.setExplainTimestamp(expInfo.getBeginTime());
			}
		}

		if (toValidateHint) {
			String customization_xml = parameters
					.getProperty("CUSTOMIZATION_XML");
			String schema = parameters.getProperty("SCHEMA");
			String profile_name = parameters.getProperty("PROFILENAME");
			IPropertyContainer deploymentParams = HintCustomizationModelFactory
					.newPropertyContainerInstance();
			// Unlike the hint step, this step adds SCHEMA and OPTHINT only when they are
			// non-blank, so the adaptor gets just MODE when they are absent.
			if (schema != null && schema.trim().length() != 0) {
				deploymentParams.addProperty("SCHEMA", schema);
			}
			if (profile_name != null && profile_name.trim().length() != 0) {
				deploymentParams.addProperty("OPTHINT", profile_name);
			}
			deploymentParams.addProperty("MODE", "CREATE");

			IHintCustomizationModel model = HintCustomizationModelFactory
					.newHintCustomizationModelInstance(customization_xml);
			model.setPlatform(DBPlatform.LUW);
			model.setVersion(hintInfo.getVersion());
			model.setDeploymentParameters(deploymentParams);
			// One adaptor call returns both outcomes. The wrapper is split so the info holds the
			// validation result and the deployment result separately.
			HintValidationInfoWrapper result = adaptor.validateHint(model, sql,
					connection, new Properties(), null);

			hintInfo.setHintValidationResult(result.getValidationResult());
			hintInfo.setHintDeploymentResult(result.getDepoymentResult());
			hintInfo.setHintCustomizationModel(model);
			ExplainInfo expInfo = (ExplainInfo) sql
					.getInfo(ExplainInfo.class.getName());
			if (expInfo != null) {
				hintInfo.setExplainTimestamp(expInfo.getBeginTime());
			}
		}

		// assemble VPH info
		hintInfo.setStatus(SQLInfoStatus.COMPLETED);
		// Reached only when every requested step returned without throwing. COMPLETED and GOOD are
		// set even when no flag was YES and no step ran.
		hintInfo.setHealthStatus(HealthStatus.GOOD);
		hintInfo.setEndTime(new Timestamp(System.currentTimeMillis()));

		// Attaching is the last step, so a false return discards all the computed results and
		// surfaces as a RuntimeException.
		if (!sql.addInfo(hintInfo)) {
			if (VPHLogTracer.isTraceEnabled()) {
				VPHLogTracer.errorLogTrace(className, methodName,
						"Failed to add PlanHintInfo into the SQL object.");
			}
			throw new RuntimeException(
					"Failed to add PlanHintInfo into the SQL object.");
		}
	}

	///////////////////////////////////////////////////////////////////////////////
	//private helper method
	private List<String> checkInvalidParameters_luw(Properties properties)
	{
		// Returns keys whose values are not YES or NO, compared without case. An empty list means
		// nothing was found invalid. GENERATE_GRAPH is checked here like the other flags.
		List<String> invalidParameters = new ArrayList<String>();
		// Null input marks every known key invalid, including the three value keys that are never
		// checked for content otherwise.
		if(properties == null)
		{
			int propCount = allParameterKeys_luw.length;
			for(int i=0;i<propCount;i++)
			{
				invalidParameters.add(allParameterKeys_luw[i]);
			}
			return invalidParameters;
		}

		String propValue = null;		
		// The outer null test makes the repeated null test on the inner condition always true; the
		// result is the same as for the two flags below.
		propValue = properties.getProperty("GENERATE_GRAPH");
		if(propValue!=null)
		{
			if(propValue!=null&&!propValue.equalsIgnoreCase("YES")&&!propValue.equalsIgnoreCase("NO"))
			{
				invalidParameters.add("GENERATE_GRAPH");
			}
		}
		
		propValue = properties.getProperty("GENERATE_HINT");
		if(propValue!=null&&!propValue.equalsIgnoreCase("YES")&&!propValue.equalsIgnoreCase("NO"))
		{
			invalidParameters.add("GENERATE_HINT");
		}
		
		propValue = properties.getProperty("VALIDATE_HINT");
		if(propValue!=null&&!propValue.equalsIgnoreCase("YES")&&!propValue.equalsIgnoreCase("NO"))
		{
			invalidParameters.add("VALIDATE_HINT");
		}
		
		// The keys appear in a fixed order (GENERATE_GRAPH, GENERATE_HINT, VALIDATE_HINT), and
		// initialize's message token follows that order.
		return invalidParameters;
	}
	//////////////////////////////////////////////////////////////////////////////
	class ProcessorThread extends Thread
	{
		/**
		 * Used as the class-name argument of this thread's trace calls.
		 */
		private final String className_ = ProcessorThread.class.getName();
		Connection connection;
		SQL sql;
		Notifiable caller;
		Properties parameters;
		LUWVPHInfoImpl hintInfo;
		
		/**
		 * Keeps the references as given, with no copying. As an inner class, the thread reaches
		 * the service through VPHLUWService.this, which it uses as every Notification's sender.
		 */
		public ProcessorThread(Connection connection, SQL sql, Properties parameters, Notifiable caller,LUWVPHInfoImpl hintInfo)
		{
			this.connection = connection;
			this.sql = sql;
			this.parameters = parameters;
			this.caller = caller;
			this.hintInfo = hintInfo;
		}
		
		/**
		 * Checks the shared info object for a cancel request. When one is set, it marks the info
		 * CANCELLED, sends a CANCELLED notification with no data, and returns true so run stops.
		 * Health status and end time are left as they were.
		 */
		private boolean handleCancelingAction()
		{
			String methodName = "private boolean handleCancelingAction()";
			if(hintInfo.isCanceling())
	    	{
	    		hintInfo.setStatus(SQLInfoStatus.CANCELLED);
				Notification notification = new Notification();
				notification.message = SQLInfoStatus.CANCELLED;
				notification.sender = VPHLUWService.this;
				// A null caller is allowed on every path; the work still runs, but nobody is told
				// the outcome.
				if(caller!=null)
					caller.notify(notification);
				if (VPHLogTracer.isTraceEnabled())
				{
			    			VPHLogTracer.infoLogTrace(className_, methodName, "The process was canceled.");
				}
				return true;
	    	}
			return false;
		}
		/**
		 * Each exit sends exactly one notification when a caller is present: CANCELLED, FAILED
		 * (with the exception as data) or COMPLETED. The catch turns any throw from the steps into
		 * a FAILED notification instead of letting it end the thread.
		 */
		public void run()
		{
			String methodName = "public void process(Connection connection, SQL sql, Properties parameters)";
			try
			{
				boolean toGenerateGraph = false;
				boolean toGenerateHint =false;
				boolean toValidateHint =false;
				// Cancellation is polled only between steps, six times in all, and never inside an
				// adaptor call. A cancel during graph generation therefore takes effect only once
				// that call returns.
				if(handleCancelingAction()) 
						return;//if cancel, just return.
				// The thread cannot throw back to the asyncProcess caller, so a missing
				// initialization is reported as a FAILED notification, with the info marked BAD.
				if (initialProperties==null)
			    {
			    		RuntimeException er = new RuntimeException("The PlanHintService isn't be initialized.");
			    		if (VPHLogTracer.isTraceEnabled())
			    		{
			    			VPHLogTracer.exceptionLogTrace(er, className_, methodName, er.getMessage());
			    		}
			    		hintInfo.setStatus(SQLInfoStatus.FAILED);
					hintInfo.setHealthStatus(HealthStatus.BAD);
					Notification notification = new Notification();
					notification.message = SQLInfoStatus.FAILED;
					notification.sender = VPHLUWService.this;
					notification.data=er;
					if(caller!=null)
						caller.notify(notification);
					return;
			    }
				String propValue =parameters.getProperty("GENERATE_GRAPH");
				if(propValue!=null&&propValue.equalsIgnoreCase("YES"))
				{
					toGenerateGraph = true;

					
				}
				else
				{
					toGenerateGraph=false;
				}
				if(handleCancelingAction()) 
						return;//if cancel, just return.
				propValue =parameters.getProperty("GENERATE_HINT");
				if(propValue!=null&&propValue.equalsIgnoreCase("YES"))
				{
					toGenerateHint = true;
				}
				else 
				{
					toGenerateHint = false;
				}
				
				propValue =parameters.getProperty("VALIDATE_HINT");
				if(propValue!=null&&propValue.equalsIgnoreCase("YES"))
				{
					toValidateHint = true;
				}
				else 
				{
					toValidateHint = false;
				}
				
				// Overwrites the begin time set in asyncProcess, so the recorded start is when
				// this thread begins real work.
				hintInfo.setStatus(SQLInfoStatus.STARTED);
				hintInfo.setBeginTime(new Timestamp(System.currentTimeMillis()));
				hintInfo.setDBPlatform(DBPlatform.LUW);
				hintInfo.setDBVersion(Utility.getDB2ZOSVersion(connection));
				// A missing adaptor ends the thread through a FAILED notification rather than an
				// exception, and no step runs.
				IVPHAdaptor adaptor = VPHAdaptorSelector.getInstance().getAdaptor(DBPlatform.LUW);
				if(adaptor == null)
				{
					RuntimeException er = new RuntimeException("Failed to locate VPH adaptor for LUW.");
		    		if (VPHLogTracer.isTraceEnabled())
		    		{
		    			VPHLogTracer.exceptionLogTrace(er, className_, methodName, er.getMessage());
		    		}
		    		hintInfo.setStatus(SQLInfoStatus.FAILED);
					hintInfo.setHealthStatus(HealthStatus.BAD);
					Notification notification = new Notification();
					notification.message = SQLInfoStatus.FAILED;
					notification.sender = VPHLUWService.this;
					notification.data=er;
					if(caller!=null)
						caller.notify(notification);
					return;
				}
				if(handleCancelingAction()) 
					return;//if cancel, just return.
				// The steps match those in process, in the same order and with the same
				// overwriting, with a cancel check between each pair.
				if(toGenerateGraph)
				{
					Map<GraphPresentationType,IVPHGraph> graphs = adaptor.generateGraphPresentation(sql, connection, new Properties());
					//assemble VPH info object with graphs
					hintInfo.setGeneratedGraphModel(graphs);
					ExplainInfo explainInfo = (ExplainInfo)sql.getInfo(ExplainInfo.class.getName());
					if (explainInfo!=null)
						hintInfo.setExplainTimestamp(explainInfo.getBeginTime());
				}
				if(handleCancelingAction()) 
					return;//if cancel, just return.
				if(toGenerateHint)
				{
					String customization_xml = parameters.getProperty("CUSTOMIZATION_XML");
					IHintCustomizationModel model = HintCustomizationModelFactory.newHintCustomizationModelInstance(customization_xml);
					model.setPlatform(DBPlatform.LUW);
					model.setVersion(hintInfo.getVersion());
					String schema = parameters.getProperty("SCHEMA");
					String profile_name = parameters.getProperty("PROFILENAME");
					IPropertyContainer deploymentParams = HintCustomizationModelFactory.newPropertyContainerInstance();
					deploymentParams.addProperty("OPTHINT", profile_name);
					deploymentParams.addProperty("SCHEMA", schema);
					deploymentParams.addProperty("MODE", "CREATE");
					model.setDeploymentParameters(deploymentParams);					
					IHintDeploymentResult result = adaptor.deployHint(model, sql, connection, new Properties(), null);
					
					hintInfo.setHintCustomizationModel(model);
					hintInfo.setHintDeploymentResult(result);
					ExplainInfo expInfo = (ExplainInfo)sql.getInfo(ExplainInfo.class.getName());
					// The SQL may carry no ExplainInfo; then no explain timestamp is set.
					if (expInfo!=null)
						hintInfo.setExplainTimestamp(expInfo.getBeginTime());
				}
				if(handleCancelingAction()) 
						return;//if cancel, just return.
				if(toValidateHint)
				{
					String customization_xml = parameters.getProperty("CUSTOMIZATION_XML");
					String schema = parameters.getProperty("SCHEMA");
					String profile_name = parameters.getProperty("PROFILENAME");
					IPropertyContainer deploymentParams = HintCustomizationModelFactory.newPropertyContainerInstance();
					if(schema != null&& schema.trim().length()!=0){
						deploymentParams.addProperty("SCHEMA", schema);
					}
					if(profile_name != null&& profile_name.trim().length()!=0){
						deploymentParams.addProperty("OPTHINT", profile_name);
					}
					deploymentParams.addProperty("MODE", "CREATE");
					
					IHintCustomizationModel model = HintCustomizationModelFactory.newHintCustomizationModelInstance(customization_xml);					
					model.setPlatform(DBPlatform.LUW);
					model.setVersion(hintInfo.getVersion());					
					model.setDeploymentParameters(deploymentParams);					
					HintValidationInfoWrapper result = adaptor.validateHint(model, sql, connection, new Properties(), null);
					
					hintInfo.setHintValidationResult(result.getValidationResult());
					hintInfo.setHintDeploymentResult(result.getDepoymentResult());
					hintInfo.setHintCustomizationModel(model);
					ExplainInfo expInfo = (ExplainInfo)sql.getInfo(ExplainInfo.class.getName());
					if (expInfo!=null)
						hintInfo.setExplainTimestamp(expInfo.getBeginTime());
				}
				if(handleCancelingAction()) 
					return;//if cancel, just return.
				
				
				// The info was already attached in asyncProcess. A false return here is still
				// treated as failure, so the info is marked FAILED and BAD even though all the
				// steps ran.
				if (!sql.addInfo(hintInfo))
				{
				    if(VPHLogTracer.isTraceEnabled())
				    	VPHLogTracer.errorLogTrace(className_, methodName, "Failed to add PlanHintInfo into the SQL object.");
				    
				    RuntimeException er = new RuntimeException("Failed to add PlanHintInfo into the SQL object.");
				    hintInfo.setStatus(SQLInfoStatus.FAILED);
				    hintInfo.setHealthStatus(HealthStatus.BAD);
				    Notification notification = new Notification();
				    notification.message = SQLInfoStatus.FAILED;
				    notification.sender = VPHLUWService.this;
				    notification.data = er;
				    if(caller!=null)
				    	caller.notify(notification);
						
				    return;
				}
				//assemble VPH info
				hintInfo.setStatus(SQLInfoStatus.COMPLETED);
				// These updates go to the same object already attached to the SQL, so a reader of
				// that info sees COMPLETED only from this point on.
				hintInfo.setHealthStatus(HealthStatus.GOOD);
				hintInfo.setEndTime(new Timestamp(System.currentTimeMillis()));
				// Set last, after the status change; the synchronous path sets the SQL text before
				// running any step.
				hintInfo.setSqlText(sql.getText());
				//notify
				Notification notification = new Notification();
				// The COMPLETED notification carries no data; the results are read from the info
				// attached to the SQL.
				notification.message = SQLInfoStatus.COMPLETED;
				notification.sender = VPHLUWService.this;
				if(caller!=null)
					caller.notify(notification);
				
				return;
			}
			catch(Throwable e)
			{
				if (VPHLogTracer.isTraceEnabled())
				{
					VPHLogTracer.exceptionLogTrace(e, className_, methodName, e.getMessage());
				}
				// Catching Throwable also covers Errors thrown by the adaptors. Each is wrapped in
				// a DSOEException and passed as the notification's data.
				DSOEException er = new DSOEException(e);
				hintInfo.setStatus(SQLInfoStatus.FAILED);
				hintInfo.setHealthStatus(HealthStatus.BAD);
				Notification notification = new Notification();
				notification.message = SQLInfoStatus.FAILED;
				notification.sender = VPHLUWService.this;
				notification.data = er;
				if (caller!= null)
				{
					caller.notify(notification);
				}
				return;
			}
		}
	}
}
