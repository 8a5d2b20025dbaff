/*
 * Holds how a load is made recoverable: a recovery type plus a directory list, a TSM session
 * count, or a library name with its session count.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface LUWLoadRecoveryDetails extends EObject {

	LUWLoadRecoveryTypeEnum getRecoveryType();
	
	void setRecoveryType(LUWLoadRecoveryTypeEnum value);

	EList<String> getDirectories();
	
	int getOpenSessionsForTSM();
	
	void setOpenSessionsForTSM(int value);
	
	String getLibraryName();

	void setLibraryName(String value);
	
	int getOpenSessionsForLibrary();
	
	void setOpenSessionsForLibrary(int value);
}
