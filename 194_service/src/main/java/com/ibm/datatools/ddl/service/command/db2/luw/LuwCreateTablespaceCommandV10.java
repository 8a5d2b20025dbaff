package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;

/**
 * CREATE TABLESPACE of DB2 10 and later: an automatic storage table space names its storage
 * group; overhead and transfer rate may be inherited from it; a data tag follows.
 */
public class LuwCreateTablespaceCommandV10 extends LuwCreateTablespaceCommand {

	public LuwCreateTablespaceCommandV10(Change tablespaceChange) {
		super(tablespaceChange);
	}

	@Override
	protected void getDDL_internal() {
		super.getDDL_internal();
		String tag = tablespace.getDataTag();
		if (tag != null && tag.trim().length() > 0) {
			appendWithSpace("DATA TAG", tag.trim()); //$NON-NLS-1$
		}
	}

	@Override
	protected void appendManagementType() {
		super.appendManagementType();
		if (com.ibm.datatools.ddl.service.command.db2.luw.util.LUWTablespaceUtil.isManagedByAutomaticStorage(tablespace)
				&& tablespace.getStorageGroup() != null) {
			appendWithSpace("USING STOGROUP", makeDelimitedID(tablespace.getStorageGroup().getName())); //$NON-NLS-1$
		}
	}

	@Override
	protected void appendOverheadClause() {
		if (tablespace.isInheritOverhead()) {
			appendWithSpace("OVERHEAD INHERIT"); //$NON-NLS-1$
		} else {
			super.appendOverheadClause();
		}
	}

	@Override
	protected void appendTransferRateClause() {
		if (tablespace.isInheritTransferate()) {
			appendWithSpace("TRANSFERRATE INHERIT"); //$NON-NLS-1$
		} else {
			super.appendTransferRateClause();
		}
	}
}
