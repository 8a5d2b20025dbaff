package com.ibm.datatools.javatool.repmgmt.transferMetadata;

import java.util.Properties;

/**
 * <p>
 * Properties describing a runtime group version for the transfer utility.
 * <p>
 *
 */
public class MetadataProperties extends Properties {
	
	/**  Serial ID    */
	private static final long serialVersionUID = 1L;
	
	/**
	 * Names of the metadata properties
	 */
	public static final String runtimeGroupPropertyName 				= "RuntimeGroupName";
	/**
	 * Keys used in the transfer properties; the values are the literal property names.
	 */
	public static final String runtimeGroupVersionPropertyName 			= "RuntimeGroupVersion";
	public static final String runtimeGroupVersionExistsProperty		= "RuntimeGroupVersionExists";
	public static final String runtimeGroupVersionIsActiveProperty		= "RuntimeGroupVersionIsActive";	

}
