package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * LUW Import/Load Generic Method L Column Details
 *
 */
public interface LUWImportLoadMethodLColumnDetails extends EObject {
	
	/**
	 * 
	 * @return The ColumnNumbers
	 */
	EList<LUWImportLoadMethodLColumnNumbers> getColumnNumbers();
	
	/**
	 * 
	 * @return Whether Null Indicators Specified
	 */
	boolean isNullIndicatorsSpecified();

	/**
	 * 
	 * @param value Boolean for Null Indicators Specified
	 */
	void setNullIndicatorsSpecified(boolean value);
	
}
