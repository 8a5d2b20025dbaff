package com.ibm.datatools.adm.command.models.db2.luw.admincommands.reorg;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAttributes;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWTable;
import org.eclipse.emf.common.util.EList;

/**
 * A representation of the model object '<em><b>LUWReorgCommandAttributes</b></em>'.
 * @model
 * @generated
 */
public interface LUWReorgCommandAttributes extends AdminCommandAttributes {
	/**
	 * Returns the value of the '<em><b>MdcTables</b></em>' reference list.
	 * @generated
	 */
	EList<LUWTable> getMdcTables();

	/**
	 * Returns the value of the '<em><b>TablePartitions</b></em>' reference list.
	 * @generated
	 */
	EList<LUWDatabasePartition> getTablePartitions();
} // LUWReorgCommandAttributes
