package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import org.eclipse.emf.ecore.EObject;

/**
 * 
 * LUW Import/Load Generic Method L Column Numbers
 *
 */
public interface LUWImportLoadMethodLColumnNumbers extends EObject {
	
	/**
	 * 
	 * @return The Start
	 */
	int getStart();

	/**
	 * 
	 * @param value Integer for Start
	 */
	void setStart(int value);

	/**
	 * 
	 * @return The End
	 */
	int getEnd();

	/**
	 * 
	 * @param value Integer for End
	 */
	void setEnd(int value);
	
	/**
	 * 
	 * @return The NullIndicator
	 */
	int getNullIndicator();

	/**
	 * 
	 * @param value Integer for NullIndicator
	 */
	void setNullIndicator(int value);
	
}
