package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * LUW Import/Load XMLSchema Information
 *
 */
public interface LUWImportLoadXMLSchemaInformation extends EObject {
	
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
	
	/**
	 * 
	 * @return The Name
	 */
	String getName();

	/**
	 * 
	 * @param value Name
	 */
	void setName(String value);
	
	/**
	 * 
	 * @return The Namespace
	 */
	String getNamespace();

	/**
	 * 
	 * @param value Namespace
	 */
	void setNamespace(String value);
	
	/**
	 * 
	 * @return The Location
	 */
	String getLocation();

	/**
	 * 
	 * @param value Location
	 */
	void setLocation(String value);
	
	/**
	 * 
	 * @return The Comments
	 */
	String getComments();

	/**
	 * 
	 * @param value Comments
	 */
	void setComments(String value);
	
}
