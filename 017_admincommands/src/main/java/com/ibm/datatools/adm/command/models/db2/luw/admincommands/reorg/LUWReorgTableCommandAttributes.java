package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg;

import com.ibm.db.models.db2.luw.LUWTableSpace;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWReorgTableCommandAttributes</b></em>'.
 * @model
 * @generated
 */
public interface LUWReorgTableCommandAttributes extends LUWReorgCommandAttributes {
	/**
	 * Returns the value of the '<em><b>SystemTempTableSpaces</b></em>' reference list.
	 * @generated
	 */
	EList<LUWTableSpace> getSystemTempTableSpaces();

	/**
	 * Returns the value of the '<em><b>LargeTableSpaces</b></em>' reference list.
	 * @generated
	 */
	EList<LUWTableSpace> getLargeTableSpaces();
} // LUWReorgTableCommandAttributes
