/*
 * Holds the settings of one feature: whether the UCR exception is accepted, a modification
 * timestamp, and a controller port from which the monitor port is derived. The constructor binds
 * the object to the shared FEATURE constant of OPMServerFeatureConfigurationFactory.
 * getSerializedString turns the whole object into text through Serializer, and the factory's
 * deserializeFeatureConfiguration turns that text back, so every field has to stay serializable.
 */
package com.ibm.datatools.perf.repository.api.config.impl.opmserver;

import com.ibm.datatools.perf.repository.api.config.impl.Serializer;
import com.ibm.datatools.perf.repository.api.config.opmserver.IOPMServerFeatureConfiguration;
import com.ibm.datatools.perf.repository.api.exceptions.RSApiException;
import com.ibm.datatools.perf.repository.api.profile.Feature;
import com.ibm.datatools.perf.repository.api.profile.IBasicProfileService;
import com.ibm.datatools.perf.repository.api.profile.IManagedDatabase;

import java.io.Serializable;
import java.sql.Timestamp;

public class OPMServerFeatureConfiguration implements IOPMServerFeatureConfiguration, Serializable {
	
	/**
	 * A fixed serialVersionUID keeps previously serialized strings readable after compatible
	 * changes to the class.
	 */
	private static final long serialVersionUID = -2428418996125721317L;
	
	private Feature feature = null;
	
	private boolean isUCRExceptionAccepted = false;
	
	/**
	 * Starts at time zero until a caller sets it; it is protected, so subclasses can assign it
	 * directly.
	 */
	protected Timestamp modificationTimestamp = new Timestamp(0);
	
	/**
	 * Stays 0 until setCMXControllerPort is called, and getCMXMonitorPort derives from it.
	 */
	private int cmxControllerPort = 0;
	
	public OPMServerFeatureConfiguration() {
		this.feature = OPMServerFeatureConfigurationFactory.FEATURE;
	}
	
	public String getSerializedString() {
		return Serializer.getInstance().objectToString(this);
	}
	
	public Feature getFeature() {
		return feature;
	}
	
	public void acceptUCRException(boolean isAccepted) {
		this.isUCRExceptionAccepted = isAccepted;
	}
	
	public boolean isUCRExceptionAccepted() {
		return isUCRExceptionAccepted;
	}
	
	public Timestamp getModificationTimestamp() {
		return modificationTimestamp;
	}

	public void setModificationTimestamp(Timestamp _modificationTimestamp) {
		this.modificationTimestamp = _modificationTimestamp;
	}
	
	/**
	 * No check is made, so this method accepts any database and user and never throws.
	 */
	public void assertValidity(IBasicProfileService profileService, IManagedDatabase managedDatabase, String userName) throws RSApiException {
		// atm, there are no checks to be made ...
	}

	public void setCMXControllerPort(int _cmxControllerPort) {
		cmxControllerPort = _cmxControllerPort;
	}

	public int getCMXControllerPort() {
		return cmxControllerPort;
	}
	
	/**
	 * The monitor port is computed, not stored, so it follows every controller port change; for
	 * example, a controller port of 5000 gives 5001, and the unset value 0 gives 1.
	 */
	public int getCMXMonitorPort() {
		return getCMXControllerPort() + 1;
	}

}
