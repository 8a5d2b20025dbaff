/*
 * Stores the host name and RACF group ID for one Oracle plug-in context and tracks whether a
 * change to either value needs a restart. The setters raise the restart flag only when the value
 * really changes, and clearRestartRequiredFlag lowers it. serialize writes "host;port;group", and
 * deserialize reads back the first and third fields. The port is not stored.
 */
package com.ibm.datatools.perf.repository.api.config.impl.plugins.oracle;

import com.ibm.datatools.perf.repository.api.config.impl.SqlCommons;
import com.ibm.datatools.perf.repository.api.config.impl.plugins.AbstractPluginContext;
import com.ibm.datatools.perf.repository.api.config.plugins.oracle.IOraclePluginContext;

import java.io.Serializable;

public class OraclePluginContext extends AbstractPluginContext implements IOraclePluginContext, Serializable {

	private static final long serialVersionUID = 6280404464357324027L;
	/**
	 * Both fields may be null; serialize writes a null as the text "null" and deserialize turns
	 * that text back into null.
	 */
	String ompeHostName;
	String racfGroupID;
	/**
	 * Only the two setters raise this flag. deserialize never changes it, so loading a stored
	 * context does not by itself mark a restart.
	 */
	private boolean isRestartRequired = false;
	
	////////////////////////
	// Interface methods
	////////////////////////
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.oracle.IOraclePluginContext#clearRestartRequiredFlag()
	 */
	@Override
	public void clearRestartRequiredFlag() {
		isRestartRequired = false;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.oracle.IOraclePluginContext#isRestartRequired()
	 */
	@Override
	public boolean isRestartRequired() {
		return isRestartRequired;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.oracle.IOraclePluginContext#getOMPEHostName()
	 */
	@Override
	public String getOMPEHostName() {
		return ompeHostName;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.oracle.IOraclePluginContext#setOMPEHostName(java.lang.String)
	 */
	@Override
	public void setOMPEHostName(String ompeHostName) {
		// A call that passes the current value leaves the flag as it was; the field is assigned in
		// either case.
		if( !SqlCommons.nullAwareEquals(this.ompeHostName, ompeHostName) ) {
			isRestartRequired = true;
		}
		this.ompeHostName = ompeHostName;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.oracle.IOraclePluginContext#getOMPEPort()
	 */
	@Override
	public Integer getOMPEPort() {
		// No port is kept, so the middle field of every serialized string is "null".
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.oracle.IOraclePluginContext#setOMPEPort(java.lang.Integer)
	 */
	@Override
	public void setOMPEPort(Integer port) {
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.oracle.IOraclePluginContext#getRACFGroupID()
	 */
	@Override
	public String getRACFGroupID() {
		return racfGroupID;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.perf.repository.api.config.plugins.oracle.IOraclePluginContext#setRACFGroupID(java.lang.String)
	 */
	@Override
	public void setRACFGroupID(String racfGroupID) {
		if( !SqlCommons.nullAwareEquals(this.racfGroupID, racfGroupID) ) {
			isRestartRequired = true;
		}
		this.racfGroupID = racfGroupID;
	}

	
	////////// Serializer interface methods ///////////
	@Override
	public String serialize() {
		// Example: host "h1" and a null group give "h1;null;null".
		return this.ompeHostName + ";" + getOMPEPort() + ";" + this.racfGroupID;
	}

	@Override
	public void deserialize(String pluginContextAsSring) {
		// expected layout: host name;port;RACF group ID
		final String[] properties = pluginContextAsSring.split(";");
		// Input must have at least three ';'-separated fields. split drops trailing empty strings,
		// so input such as "h1;null;" yields two elements and properties[2] throws
		// ArrayIndexOutOfBoundsException. The port field at index 1 is ignored.
		this.ompeHostName = properties[0].equals("null") ? null : properties[0]; 
		this.racfGroupID = properties[2].equals("null") ? null : properties[2]; 
	}


}
