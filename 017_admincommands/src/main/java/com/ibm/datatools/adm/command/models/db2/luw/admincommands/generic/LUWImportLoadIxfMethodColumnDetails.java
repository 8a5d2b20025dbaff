package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import org.eclipse.emf.common.util.EList;

/**
 * 
 * LUW Import/Load Generic Ixf Method Column Details
 *
 */
public interface LUWImportLoadIxfMethodColumnDetails extends LUWImportLoadMethodColumnDetails {
	
	/**
	 * 
	 * @return The IxfType
	 */
	LUWImportLoadMethodTypeEnum getIxfType();

	/**
	 * 
	 * @param value IxfType
	 */
	void setIxfType(LUWImportLoadMethodTypeEnum value);
	
	/**
	 * 
	 * @return The MethodPColumnPositions
	 */
	EList<Integer> getMethodPColumnPositions();
	
	/**
	 * 
	 * @return The MethodNColumnNames
	 */
	EList<String> getMethodNColumnNames();
	
}
