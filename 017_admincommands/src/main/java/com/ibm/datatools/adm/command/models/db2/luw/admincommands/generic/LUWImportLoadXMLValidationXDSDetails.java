package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * LUW Import/Load XML Validation XDS Details
 *
 */
public interface LUWImportLoadXMLValidationXDSDetails extends EObject {
	
	/**
	 * 
	 * @return The DefaultSchema
	 */
	String getDefaultSchema();

	/**
	 * 
	 * @param value Default Schema
	 */
	void setDefaultSchema(String value);
	
	/**
	 * 
	 * @return The IgnoreSchemas
	 */
	EList<String> getIgnoreSchemas();
	
	/**
	 * 
	 * @return The MapSchemas
	 */
	EMap<String, String> getMapSchemas();
	
}
