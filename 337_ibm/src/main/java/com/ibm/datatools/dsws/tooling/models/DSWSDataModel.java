/*
 * Key-value store backed by a Hashtable, with string keys declared as the constants below. Callers
 * put and get plain Objects and must cast them on read; the constants only fix how each key is
 * spelled. setModel swaps the backing table, so a table obtained earlier from getModel no longer
 * sees later puts.
 */
package com.ibm.datatools.dsws.tooling.models;

import java.util.Hashtable;

public class DSWSDataModel 
{
	/**
	 * The stored key is the string value, not the constant's name: OLD_WEB_PROJECT_NAME maps to
	 * "oldProjectName", WEB_CONTENT_PATH to "webModulePath" and SOAP_ENGINE_DIRECTOYRY to
	 * "soapEngineDirectory".
	 */
	public static final String CONNECTION_INFO = "connectionInfo";
	public static final String LAST_JOB_ID = "lastJobId";
	public static final String LAST_JOB_STATUS = "lastJobStatus";
	public static final String DATA_PROJECT = "dataProject";
	public static final String EAR_PROJECT = "earProject";
	public static final String EAR_PROJECT_NAME = "earProjectName";
	public static final String OLD_EAR_PROJECT_NAME = "oldEarProjectName";
	public static final String OLD_WEB_PROJECT_NAME = "oldProjectName";
	public static final String ENVIRONMENT = "environment";
	public static final String TOOLING_SERVICE_METADATA = "toolingServiceMetadata";
	public static final String OLD_TOOLING_SERVICE_METADATA = "oldToolingServiceMetadata";
	public static final String NEW_TOOLING_SERVICE_METADATA = "newToolingServiceMetadata";
	public static final String DATA_PROJECT_NAME = "dataProjectName";
	public static final String NEW_WEB_SERVICE_NAME = "newWebServiceName";
	public static final String OLD_WEB_SERVICE_NAME = "oldWebServiceName";
	public static final String WEB_PROJECT = "webProject";
	public static final String WEB_PROJECT_NAME = "webProjectName";
	public static final String WEB_SERVER_NAME = "webServerName";
	public static final String WEB_SERVICE_NAME = "webServiceName";
	public static final String WEB_SERVICE_FOLDER = "webServiceFolder";
	public static final String WEB_CONTENT_PATH = "webModulePath";
	public static final String EAR_CONTENT_PATH = "earModulePath";
	public static final String WAR_FILE_PATH = "warFilePath";
	public static final String SOAP_ENGINE_DIRECTOYRY = "soapEngineDirectory";

	/**
	 * Hashtable rejects null keys and values, so put with a null key or value throws
	 * NullPointerException, and so does get(null).
	 */
	protected Hashtable<String, Object> model = new Hashtable<String, Object>();
	
	/**
	 * Returns null for a key that was never stored.
	 */
	public Object get(String key) {
		return model.get(key);
	}
	
	public void put(String key, Object datavalue) {
		model.put(key, datavalue);
	}

	/**
	 * Replaces the table the field initializer already made, so a new model always starts empty.
	 */
	public DSWSDataModel() {
		model = new Hashtable<String, Object>();
	}


	/**
	 * The raw return type exposes the live backing table, so changes made through it show up in
	 * get.
	 */
	public Hashtable getModel() {
		return model;
	}
    /**
     * Sets the model.
     * @param model The model to set*/
     
	public void setModel(Hashtable<String, Object> model) {
		// Keeps the given table itself rather than a copy; after setModel(null), get and put throw
		// NullPointerException.
		this.model = model;
	}
}
