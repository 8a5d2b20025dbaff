/*
 * Keeps the z/OS plug-in context settings: host name, port and RACF group ID. It also keeps a
 * restart flag that each setter raises when its value really changes, compared null-aware. The
 * flag stays raised until clearRestartRequiredFlag. serialize and deserialize turn the three
 * values into one semicolon-separated string and back, so both must keep the same field order.
 */
package com.ibm.datatools.perf.repository.api.config.impl.plugins.zos;

import com.ibm.datatools.perf.repository.api.config.impl.SqlCommons;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.AbstractPluginContext;
import com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginContext;

import java.io.Serializable;

public class ZOSPluginContext extends AbstractPluginContext implements IZOSPluginContext, Serializable {

	private static final long serialVersionUID = 1L;
	String ompeHostName;
	String racfGroupID;
	Integer ompePort;
	/**
	 * Not touched by deserialize, so loading stored values never asks for a restart; only the
	 * setters raise it.
	 */
	private boolean isRestartRequired = false;
	
	////////////////////////
	// Interface methods
	////////////////////////
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginContext#clearRestartRequiredFlag()
	 */
	@Override
	public void clearRestartRequiredFlag() {
		isRestartRequired = false;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginContext#isRestartRequired()
	 */
	@Override
	public boolean isRestartRequired() {
		return isRestartRequired;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginContext#getOMPEHostName()
	 */
	@Override
	public String getOMPEHostName() {
		return ompeHostName;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginContext#setOMPEHostName(java.lang.String)
	 */
	@Override
	public void setOMPEHostName(String ompeHostName) {
		// Setting an equal value, or null over null, leaves the flag as it is; for example "a"
		// then "a" keeps it false, while "a" then null raises it.
		if( !SqlCommons.nullAwareEquals(this.ompeHostName, ompeHostName) ) {
			isRestartRequired = true;
		}
		this.ompeHostName = ompeHostName;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginContext#getOMPEPort()
	 */
	@Override
	public Integer getOMPEPort() {
		return ompePort;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginContext#setOMPEPort(java.lang.Integer)
	 */
	@Override
	public void setOMPEPort(Integer port) {
		// Compares Integer values, not references, so setting 5 over 5 raises no restart.
		if( !SqlCommons.nullAwareEquals(this.ompePort, port) ) {
			isRestartRequired = true;
		}
		this.ompePort = port;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginContext#getRACFGroupID()
	 */
	@Override
	public String getRACFGroupID() {
		return racfGroupID;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.zos.IZOSPluginContext#setRACFGroupID(java.lang.String)
	 */
	@Override
	public void setRACFGroupID(String racfGroupID) {
		if( !SqlCommons.nullAwareEquals(this.racfGroupID, racfGroupID) ) {
			isRestartRequired = true;
		}
		this.racfGroupID = racfGroupID;
	}

	
	////////// Serializer interface methods ///////////
	/**
	 * "host name;port;RACF group ID", a missing value as "null".
	 */
	@Override
	public String serialize() {
		// A null value is written as the text "null"; for example host "h", no port and group "g"
		// give "h;null;g".
		return this.ompeHostName + ";" + this.ompePort + ";" + this.racfGroupID;
	}

	/**
	 * Splitting with limit -1 keeps trailing empty fields, so "h;1;" gives three parts and an
	 * empty group ID. Fewer than two semicolons throws ArrayIndexOutOfBoundsException, and a
	 * non-numeric port throws NumberFormatException.
	 */
	@Override
	public void deserialize(String pluginContextAsSring) {
		// expected layout: host name;port;RACF group ID
		final String[] properties = pluginContextAsSring.split(";", -1);
		this.ompeHostName = properties[0].equals("null") ? null : properties[0];
		// Only the port takes an empty field as missing; an empty host or group stays an empty
		// string.
		this.ompePort = properties[1].equals("null") || properties[1].length() == 0 ? null : Integer.valueOf(properties[1]);
		this.racfGroupID = properties[2].equals("null") ? null : properties[2];
	}
}
