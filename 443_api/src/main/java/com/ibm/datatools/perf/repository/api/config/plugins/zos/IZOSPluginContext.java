package com.ibm.datatools.perf.repository.api.config.plugins.zos;

import com.ibm.datatools.perf.repository.api.config.plugins.IPluginContext;

/**
 * Represents the plug-in context for zOS.
 * 
 */
public interface IZOSPluginContext extends IPluginContext {
	/**
	 * Returns the hostname of the OMPE server
	 * 
	 * @return hostname of the OMPE server.
	 */
	public String getOMPEHostName();

	/**
	 * Sets the hostname of the OMPE server
	 * 
	 * @param ompeHostname hostname of the OMPE server.
	 */
	public void setOMPEHostName(final String ompeHostname);

	/**
	 * Returns the port number of the OMPE server
	 * 
	 * @return port of the OMPE server.
	 */
	public Integer getOMPEPort();

	/**
	 * Sets the port number of the OMPE server
	 * 
	 * @param ompePort port of the OMPE server.
	 */
	public void setOMPEPort(final Integer ompePort);	
	
	/**
	 * Returns the RACF group ID for zOSDB2
	 * 
	 * @return RACF group ID for zOSDB2
	 */
	public String getRACFGroupID();

	/**
	 * Sets the RACF group ID for zOSDB2
	 * 
	 * @param groupID RACF group ID for zOSDB2
	 */
	public void setRACFGroupID(final String groupID);
}
