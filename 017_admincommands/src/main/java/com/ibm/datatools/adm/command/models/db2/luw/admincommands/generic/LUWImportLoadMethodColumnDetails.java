package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic;

import com.ibm.db.models.db2.luw.LUWColumn;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * 
 * LUW Import/Load Generic Method Column Details
 *
 */
public interface LUWImportLoadMethodColumnDetails extends EObject {
	
	/**
	 * 
	 * @return The MappedInsertColumns
	 */
	EList<LUWColumn> getMappedInsertColumns();
	
	
}
