package com.ibm.datatools.adm.command.models.db2.luw.admincommands.newdatabase;

import org.eclipse.emf.common.util.EList;

public interface LUWNewDatabaseSMSTableSpace extends LUWNewDatabaseTableSpace {

	/**
	 * Returns the value of the '<em><b>Containers</b></em>' attribute list.
	 * The list contents are of type {@link java.lang.String}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the value of the '<em>Containers</em>' attribute list.
	 * @generated
	 */
	EList<String> getContainers();
} // LUWNewDatabaseSMSTableSpace
