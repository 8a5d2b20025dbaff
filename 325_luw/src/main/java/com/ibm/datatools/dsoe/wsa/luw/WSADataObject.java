package com.ibm.datatools.dsoe.wsa.luw;

/**
 * Common accessor pair for an analyzed object identified by its schema and its name.
 */
public interface WSADataObject {

	/**
	 * 
	 * @return the object schema
	 */
	public String getObjectSchema();

	/**
	 * 
	 * @return the object name
	 */
	public String getObjectName();

}
