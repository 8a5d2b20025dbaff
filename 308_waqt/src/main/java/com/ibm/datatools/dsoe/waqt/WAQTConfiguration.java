/*
 * Holds WAQT accelerator settings on top of the inherited WIA configuration, with both
 * constructors fixing the type to "WAQT" and the user scenario to house cleaning. validateConfig
 * reads the accelerator type, size and memory limit from a Properties object into the fields. It
 * derives the blade and worker counts from the size through the WAQTConst lookups. The getters and
 * setters expose those fields afterwards.
 */
package com.ibm.datatools.dsoe.waqt;

import com.ibm.datatools.dsoe.common.exception.InvalidConfigurationException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wia.WIAConfiguration;
import com.ibm.datatools.dsoe.wia.WIAUserScenario;
import com.ibm.datatools.dsoe.wia.util.WIATraceLogger;

import java.util.LinkedList;
import java.util.Properties;

/**
 * Store the configurations in WAQT.  
 */
public class WAQTConfiguration extends WIAConfiguration {
	private static final String CLASS_NAME = WAQTConfiguration.class.getName();
	
	public WAQTConfiguration() {
		super();
		super.configType = "WAQT";
		super.setUserScenario(WIAUserScenario.HOUSE_CLEANING);
	}
	
	/**
	 * Construct an instance of WAQTConfiguration from an existing instance of WAQTConfiguration.
	 * 
	 * @param originalConfig
	 */
	public WAQTConfiguration(WAQTConfiguration originalConfig) {
		// Only the five accelerator fields come from originalConfig; inherited settings start as
		// super() leaves them, with type and scenario set again as in the no-argument constructor.
		super();
		super.configType = "WAQT";
		super.setUserScenario(WIAUserScenario.HOUSE_CLEANING);
		this.acceleratorType = originalConfig.acceleratorType;
		this.acceleratorSize = originalConfig.acceleratorSize;
		this.numAccelereatorBlades = originalConfig.numAccelereatorBlades;
		this.numAccelereatorWorkers = originalConfig.numAccelereatorWorkers;
		this.acceleratorMemoryLimitInMB = originalConfig.acceleratorMemoryLimitInMB;
	}
	
	
	/**
	 * 
	 * Validate the Properties object to check whether it is valid or not.
	 * 
	 * @param parameters
	 * @return OSCMessage[] warningMsgs
	 * @throws InvalidConfigurationException
	 * 
	 */
	public OSCMessage[] validateConfig(Properties parameters) throws InvalidConfigurationException {
		String METHOD_NAME = "validateConfig(Properties)";
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Starts to validate config");
			WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, "Passed property: " + parameters);
		}

		LinkedList<OSCMessage> warningMsgList = new LinkedList<OSCMessage>();
		String configValue = "";
		
		// the accelerator type is set.
		configValue = (String)parameters.get(WAQTConst.WAQT_ACCELERATOR_TYPE);
		// A missing or empty value keeps the field as it was; the value is fetched with get rather
		// than getProperty, so it must be stored as a String or the cast throws
		// ClassCastException.
		if ((configValue != null) && (configValue.length() > 0)) {
			acceleratorType = configValue;
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, WAQTConst.WAQT_ACCELERATOR_TYPE+ " is set to " + acceleratorType);
			}
		}

		// the accelerator size is set.
		configValue = (String)parameters.get(WAQTConst.WAQT_ACC_SIZE);
		// The size string is stored as given even when unknown, while both lookups fall back to
		// the small size: "Medium" gives 14 blades and 11 workers, and "m (28 blades)" gives 28
		// and 23 because matching ignores case.
		if ((configValue != null) && (configValue.length() > 0)) {
			acceleratorSize = configValue;
			numAccelereatorBlades = WAQTConst.getNumberOfBladesInAccelerator(acceleratorSize);
			numAccelereatorWorkers = WAQTConst.getNumberOfWorkersInAccelerator(acceleratorSize);
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, WAQTConst.WAQT_ACC_SIZE+ " is set to " + acceleratorSize + " and blades=" + numAccelereatorBlades + " and workers=" + numAccelereatorWorkers );
			}
		}

		// memory limit for the accelerator is in GB.
		Double value = (Double)parameters.get(WAQTConst.WAQT_MEM_LIMIT);
		// The value must be stored as a Double object, or the cast fails; it is taken as GB and
		// multiplied by 1024, so 352.0 becomes 360448.0 MB.
		if (value != null) {
			acceleratorMemoryLimitInMB = value * 1024;
			if (WIATraceLogger.isTraceEnabled()) {
				WIATraceLogger.traceInfo(CLASS_NAME, METHOD_NAME, WAQTConst.WAQT_MEM_LIMIT+ " is set to " + acceleratorMemoryLimitInMB + " GB");
			}
		}
		
		OSCMessage[] warningMsgs = new OSCMessage[warningMsgList.size()];
		warningMsgs = warningMsgList.toArray(warningMsgs);
		if (WIATraceLogger.isTraceEnabled()) {
			WIATraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Returns " + warningMsgs.length + " warning messages after config validation");
		}
		return warningMsgs;
	}
	
	public String getAcceleratorType() {
		return acceleratorType;
	}

	public void setAcceleratorType(String acceleratorType) {
		this.acceleratorType = acceleratorType;
	}

	public double getAcceleratorMemoryLimitInMB() {
		return acceleratorMemoryLimitInMB;
	}

	public void setAcceleratorMemoryLimitInMB(double acceleratorMemoryLimitInMB) {
		this.acceleratorMemoryLimitInMB = acceleratorMemoryLimitInMB;
	}

	public String getAcceleratorSize() {
		return acceleratorSize;
	}

	/**
	 * Stores only the label; unlike validateConfig it leaves numAccelereatorBlades and
	 * numAccelereatorWorkers as they are.
	 */
	public void setAcceleratorSize(String acceleratorSize) {
		this.acceleratorSize = acceleratorSize;
	}
	public int getNumAccelereatorBlades() {
		return numAccelereatorBlades;
	}

	public void setNumAccelereatorBlades(int numAccelereatorBlades) {
		this.numAccelereatorBlades = numAccelereatorBlades;
	}

	public int getNumAccelereatorWorkers() {
		return numAccelereatorWorkers;
	}

	public void setNumAccelereatorWorkers(int numAccelereatorWorkers) {
		this.numAccelereatorWorkers = numAccelereatorWorkers;
	}


	/**
	 * Until set through validateConfig, a setter or the copy constructor, the memory limit and
	 * both counts are 0 and the two strings are null.
	 */
	private String acceleratorType;
	private double acceleratorMemoryLimitInMB;
	private String acceleratorSize;
	private int numAccelereatorBlades;
	private int numAccelereatorWorkers;
	
	
}
