package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * LUW Import/Load Generic Method Details
 *
 */
public interface LUWImportLoadMethodDetails extends EObject {
	
	/**
	 * 
	 * @return The DelColumnDetails
	 */
	LUWImportLoadDelMethodColumnDetails getDelColumnDetails();

	/**
	 * 
	 * @param value Method DEL Details
	 */
	void setDelColumnDetails(LUWImportLoadDelMethodColumnDetails value);
	
	/**
	 * 
	 * @return The AscColumnDetails
	 */
	LUWImportLoadAscMethodColumnDetails getAscColumnDetails();

	/**
	 * 
	 * @param value Method ASC Details
	 */
	void setAscColumnDetails(LUWImportLoadAscMethodColumnDetails value);
	
	/**
	 * 
	 * @return The IxfColumnDetails
	 */
	LUWImportLoadIxfMethodColumnDetails getIxfColumnDetails();

	/**
	 * 
	 * @param value Method IXF Details
	 */
	void setIxfColumnDetails(LUWImportLoadIxfMethodColumnDetails value);
	
}
