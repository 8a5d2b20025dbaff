package com.ibm.datatools.dsoe.wia;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.util.LinkedList;
import java.util.Properties;

/**
 * 	This class provides public methods to set
 *  properties including:
 * <ol>
 * <li> create indexes
 * <li> use runstats for verification
 * </ol>
 */
public class WIVConfiguration extends WIAConfiguration
{
	// Indicates if workload indexes should be created in the database for index 
	// verification. 
	private boolean isToCreatIndex;

	// Indicates if runstats statements will collect statistics for virtual indexes
	private boolean isToRunstatsForVerification;

	private static final String CLASS_NAME = WIVConfiguration.class.getName();
	
	/**
	 * Copy constructor. This is to make a copy of input. 
	 * @param config workload index verification analysis configuration
	 */
	public WIVConfiguration(WIVConfiguration config)
	{
		// The base class copies the shared settings first; only the two verification flags are
		// copied here.
		super(config);
		this.isToCreatIndex = config.isToCreatIndex();
		this.isToRunstatsForVerification = config.isToRunstatsForVerification();
	}
	
	/**
	 * Default constructor
	 */
	public WIVConfiguration()
	{
		// Both verification steps are on unless turned off, by the setters or by an "N" in
		// validateConfig.
		this.isToCreatIndex = true;
		this.isToRunstatsForVerification = true;
	}
	
	/**
	 * Validate the input configuration for a certain WIV SQL analysis
	 * @param parameters The input configuration that includes a set of parameters
	 * @return an array of warning messages
	 */
	@Override
	public OSCMessage[] validateConfig(Properties parameters) throws InvalidConfigurationException
	{
		// Set up log
		final String METHOD_NAME = "validateConfig(Properties)";
		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to validate config");
		}

		String configValue = null;
		// Nothing is ever added, so the method always returns an empty array; the list is kept so
		// the result type matches the overridden method.
		LinkedList warningMsgList = new LinkedList();		
		
		// Handle config entry "CREATE_INDEX". set to true by default.
		// keep silence if it is not assigned the expected value
		configValue = (String) parameters.getProperty("CREATE_INDEX");	
		// A missing or empty entry leaves the current value unchanged, so a copy keeps the value
		// of its source.
		if(configValue != null && configValue.length() > 0){
			if (configValue.equalsIgnoreCase("Y")) {
				this.isToCreatIndex=true;				
				if(WIATraceLogger.isTraceEnabled()) {
					// The trace text says RUNSTATS although this branch sets the create-index
					// flag.
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "RUNSTATS is set to "+this.isToCreatIndex );
				}
			}
			
			// Values other than "Y" or "N" (ignoring case) are ignored silently and raise no
			// warning.
			if (configValue.equalsIgnoreCase("N")) {
				this.isToCreatIndex=false;	
				if(WIATraceLogger.isTraceEnabled()){
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "RUNSTATS is set to "+this.isToCreatIndex );
				}
			}	
		}

		// Handle config entry "RUNSTATS_FOR_VERIFICATION". set to true by default. 
		// keep silence if it is not assigned the expected value
		configValue = (String) parameters.getProperty("RUNSTATS_FOR_VERIFICATION");	
		// Same rules as for CREATE_INDEX: only "Y" or "N" (ignoring case) change the flag;
		// anything else leaves it as it was.
		if(configValue != null && configValue.length() > 0){
			if (configValue.equalsIgnoreCase("Y")) {
				this.isToRunstatsForVerification=true;					
				if(WIATraceLogger.isTraceEnabled()){
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "RUNSTATS is set to "+this.isToRunstatsForVerification );
				}
			}
			
			if (configValue.equalsIgnoreCase("N")) {
				this.isToRunstatsForVerification=false;	
				if(WIATraceLogger.isTraceEnabled()){
					WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "RUNSTATS is set to "+this.isToRunstatsForVerification );
				}
			}
		}
		
	    OSCMessage warningMsgs[] = new OSCMessage[warningMsgList.size()];
	    // toArray fills the presized array, so the result has exactly as many entries as the list.
	    warningMsgs = (OSCMessage[])warningMsgList.toArray(warningMsgs);

		if(WIATraceLogger.isTraceEnabled()){
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns "+warningMsgs.length+" warning messages after config validation");	
		}
		return warningMsgs;
	}
	
	/**
	 * @return true if physical indexes are to be created in the database for index verification.
	 *         otherwise, false.
	 */
	public boolean isToCreatIndex() {
		return this.isToCreatIndex;
	}

	/**
	 * Sets the value indicating that if the physical indexes corresponding to virtual indexes need to be 
	 * created in the database for the purpose of index verification.
	 * @param isToCreatIndex  
	 */
	public void setToCreatIndex(boolean isToCreatIndex) {
		this.isToCreatIndex = isToCreatIndex;
	}

	/**
	 * @return true is the statistics of virtual indexes need to be calculated by running RUNSTATS
	 * It returns false is the statistics of virtual indexes are to be calculated by running 
	 * EXPLAIN
	 */
	public boolean isToRunstatsForVerification()
	{
		return isToRunstatsForVerification;
	}

	/**
	 * Sets the value indicating if runstats commands are to be used for simulation of virtual indexes
	 * @param isToRunstatsForVerification 
	 */
	public void setToRunstatsForVerification(boolean isToRunstatsForVerification)
	{
		this.isToRunstatsForVerification = isToRunstatsForVerification;
	}
}
