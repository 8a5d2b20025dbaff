package com.ibm.datatools.adm.expertassistant.db2.luw.helper.reorg;

import com.ibm.datatools.adm.expertassistant.db2.luw.helper.ILUWGenericCommandModelHelper;
import com.ibm.db.models.db2.luw.LUWTable;

/**
 * The reorg commands' model helper, as the reorg script builder adapters read it: besides the
 * database's partitioning, whether a table is multidimensionally clustered and whether the
 * database is a DB2 pureScale (shared data) one.
 */
public interface ILUWReorgCommandModelHelper extends ILUWGenericCommandModelHelper {

	Boolean isMDC(LUWTable table);

	Boolean isDB2SD();
}
