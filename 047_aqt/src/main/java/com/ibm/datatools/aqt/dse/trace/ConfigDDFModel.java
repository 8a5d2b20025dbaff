/*
 * Mutable holder for the DDF data-access and analytics engine port settings, shared by the
 * configuration job and its wizard. setAaconfigs flattens a stored configuration into separate
 * fields; the job later reads those fields through the getters to build the configuration it
 * writes back. Several accessors reach the same field under different names, for example
 * getDDFPort and getDdfPort, or getDDFPortOpen and isIsddfportExternal. The didModelChange flag
 * decides whether the job writes anything; this class never sets it itself.
 */
package com.ibm.datatools.aqt.dse.trace;

import com.ibm.datatools.aqt.isaomodel2.CAdvancedAnalyticsConfigurations;

import java.math.BigInteger;

public class ConfigDDFModel {
	/**
	 * ConfigDDFModel 
	 * Holds the DDF and analytics engine port configuration.
	 */
	
	private CAdvancedAnalyticsConfigurations aaconfigs;
	
	public CAdvancedAnalyticsConfigurations getAaconfigs() {
		return aaconfigs;
	}
	/**
	 * If the configuration is null or a section is missing, the matching fields keep their
	 * previous values. When a section is present, its Port and SecurePort are read without a null
	 * check, so both must exist. The data-access section fills the DDF and secure DDF fields; in
	 * the engine section the plain port maps to Livy and the secure port to the Spark UI.
	 */
	public void setAaconfigs(CAdvancedAnalyticsConfigurations aaconfigs) {	
		this.aaconfigs = aaconfigs;
		if(this.aaconfigs !=null && aaconfigs.getDataAccessConfiguration() !=null){
			this.setEnableSubsystemForDDF(aaconfigs.getDataAccessConfiguration().isEnabled());	
			this.setDDFPort(aaconfigs.getDataAccessConfiguration().getPort().getValue());
			this.setSecureddfPort(aaconfigs.getDataAccessConfiguration().getSecurePort().getValue());
	
			this.setIsddfportEnabled(aaconfigs.getDataAccessConfiguration().getPort().isEnabled());
			this.setIsddfportExternal(aaconfigs.getDataAccessConfiguration().getPort().isExternal());
	
			this.setSecddfportEnabled(aaconfigs.getDataAccessConfiguration().getSecurePort().isEnabled());
			this.setSecddfportExternal(aaconfigs.getDataAccessConfiguration().getSecurePort().isExternal());
		}
		if(this.aaconfigs !=null && aaconfigs.getAnalyticsEngineConfiguration() !=null){
			this.setSparkEnabled(aaconfigs.getAnalyticsEngineConfiguration().isEnabled());
			this.setLivyEnabled(aaconfigs.getAnalyticsEngineConfiguration().getPort().isEnabled());
			this.setLivyPort(aaconfigs.getAnalyticsEngineConfiguration().getPort().getValue());
			this.setLivyPortExternal(aaconfigs.getAnalyticsEngineConfiguration().getPort().isExternal());
			
			this.setSparkUIEnabled(aaconfigs.getAnalyticsEngineConfiguration().getSecurePort().isEnabled());
			this.setSparkUIPort(aaconfigs.getAnalyticsEngineConfiguration().getSecurePort().getValue());
			this.setSparkUIPortExternal(aaconfigs.getAnalyticsEngineConfiguration().getSecurePort().isExternal());				
		}		
	}

	/**
	 * Returns the same field as getDdfPort, and setDDFPort writes the same field as setDdfPort.
	 */
	public BigInteger getDDFPort() {
		return ddfPort;
	}
	public void setDDFPort(BigInteger port) {
		this.ddfPort = port;
	}
	public BigInteger getSecureDDFPort() {
		return secureddfPort;
	}
	
	/**
	 * The "Open" getters report the external flag, which the job copies into the port's external
	 * setting.
	 */
	public boolean getDDFPortOpen() {
		return isddfportExternal;
	}
	public boolean getSecDDFPortOpen() {
		return isSecddfportExternal;
	}	
	/**
	 * The "Enabled" getters return the same fields as isIsddfportEnabled and isSecddfportEnabled.
	 */
	public boolean getDDFPortEnabled() {
		return isddfportEnabled;
	}
	public boolean getSecDDFPortEnabled() {
		return isSecddfportEnabled;
	}
	
	public void setSecureddfPort(BigInteger secureddfPort) {
		this.secureddfPort = secureddfPort;
	}
	
	public void setIsddfportExternal(boolean isddfportExternal) {
		this.isddfportExternal =isddfportExternal;
	}
	
	public void setSecddfportExternal(boolean isSecddfportExternal) {
		this.isSecddfportExternal =isSecddfportExternal;
	}
	
	public void setIsddfportEnabled(boolean isddfportEnabled) {
		this.isddfportEnabled = isddfportEnabled;
	}
	
	public void setSecddfportEnabled(boolean isSecddfportEnabled) {
		this.isSecddfportEnabled = isSecddfportEnabled;
	}
	
	/**
	 * Port values start as null and the flags as false until setAaconfigs or a setter assigns
	 * them.
	 */
	private BigInteger ddfPort = null;
	private BigInteger secureddfPort = null;
	private boolean isddfportExternal = false;
	private boolean isSecddfportExternal = false;
	private boolean isddfportEnabled = false;
	private boolean isSecddfportEnabled = false;
	/**
	 * The job writes back only when this is true; it is changed only through setDidModelChange,
	 * which callers must invoke.
	 */
	public boolean isDidModelChange() {
		return didModelChange;
	}
	public void setDidModelChange(boolean didModelChange) {
		this.didModelChange = didModelChange;
	}
	/**
	 * Copied into the enabled flag of the data-access section when the job writes back.
	 */
	public boolean isEnableSubsystemForDDF() {
		return enableSubsystemForDDF;
	}
	public void setEnableSubsystemForDDF(boolean isDDFEnabled) {				
		this.enableSubsystemForDDF = isDDFEnabled;
	}
	public BigInteger getDdfPort() {
		return ddfPort;
	}

	public void setDdfPort(BigInteger ddfPort) {
		this.ddfPort = ddfPort;
	}
	
	/**
	 * When true, the job includes the analytics engine section together with the Livy and Spark UI
	 * ports.
	 */
	public boolean isSparkEnabled() {
		return isSparkEnabled;
	}
	public void setSparkEnabled(boolean isSparkEnabled) {
		this.isSparkEnabled = isSparkEnabled;
	}
	public boolean isLivyEnabled() {
		return isLivyEnabled;
	}
	public void setLivyEnabled(boolean isLivyEnabled) {
		this.isLivyEnabled = isLivyEnabled;
	}
	/**
	 * Livy port value, null by default; the job needs it set whenever Spark is enabled.
	 */
	public BigInteger getLivyPort() {
		return livyPort;
	}
	public void setLivyPort(BigInteger livyPort) {
		this.livyPort = livyPort;
	}
	public boolean isLivyPortExternal() {
		return isLivyPortExternal;
	}
	public void setLivyPortExternal(boolean isLivyPortExternal) {
		this.isLivyPortExternal = isLivyPortExternal;
	}
	public boolean isSparkUIEnabled() {
		return isSparkUIEnabled;
	}
	public void setSparkUIEnabled(boolean isSparkUIEnabled) {
		this.isSparkUIEnabled = isSparkUIEnabled;
	}
	/**
	 * Spark UI port value, stored in the engine section's secure-port slot.
	 */
	public BigInteger getSparkUIPort() {
		return sparkUIPort;
	}
	public void setSparkUIPort(BigInteger sparkUIPort) {
		this.sparkUIPort = sparkUIPort;
	}
	public boolean isSparkUIPortExternal() {
		return isSparkUIPortExternal;
	}
	public void setSparkUIPortExternal(boolean isSparkUIPortExternal) {
		this.isSparkUIPortExternal = isSparkUIPortExternal;
	}
	private boolean enableSubsystemForDDF =false;
	private boolean isSparkEnabled = false;
	private boolean isLivyEnabled = false;
	private BigInteger livyPort = null;
	private boolean isLivyPortExternal = false;
	private boolean isSparkUIEnabled = false;
	private BigInteger sparkUIPort = null;
	private boolean isSparkUIPortExternal = false;
	/**
	 * Defaults to false, so a fresh model causes no write-back unless a caller marks it changed.
	 */
	private boolean didModelChange=false;
	
	private static final String COPYRIGHT = "*************************************************************\nLicensed Materials - Property of Sample Vendor\n5697-DA7\n(C) Copyright Sample Vendor 2010, 2017.\nUS Government Users Restricted Rights -\nUse, duplication or disclosure restricted by GSA ADP Schedule\nContract with Sample Vendor\n*************************************************************";
	   public static String getCopyright() {
		      return COPYRIGHT; 
	   }
	/**
	 * Same field as getSecureDDFPort; the getters below likewise mirror the "Open" and "Enabled"
	 * getters above.
	 */
	public BigInteger getSecureddfPort() {
		return secureddfPort;
	}
	public boolean isIsddfportExternal() {
		return isddfportExternal;
	}
	public boolean isSecddfportExternal() {
		return isSecddfportExternal;
	}
	public boolean isIsddfportEnabled() {
		return isddfportEnabled;
	}
	public boolean isSecddfportEnabled() {
		return isSecddfportEnabled;
	}

}
