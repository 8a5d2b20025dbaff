package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * LUW Import/Load XML Validation Details
 *
 */
public interface LUWImportLoadXMLValidationDetails extends EObject {
	
	/**
	 * 
	 * @return The Type
	 */
	LUWImportLoadXMLValidateEnum getType();

	/**
	 * 
	 * @param value Type
	 */
	void setType(LUWImportLoadXMLValidateEnum value);
	
	/**
	 * 
	 * @return The XdsDetails
	 */
	LUWImportLoadXMLValidationXDSDetails getXdsDetails();

	/**
	 * 
	 * @param value Xds Details
	 */
	void setXdsDetails(LUWImportLoadXMLValidationXDSDetails value);
	
	/**
	 * 
	 * @return The Schema
	 */
	String getSchema();

	/**
	 * 
	 * @param value Schema
	 */
	void setSchema(String value);
	
}
