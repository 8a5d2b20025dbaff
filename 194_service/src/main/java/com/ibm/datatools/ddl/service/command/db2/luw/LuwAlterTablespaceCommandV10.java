/*
 * Adds the storage group and data tag clauses after the inherited ones. Each is written only when
 * its after value differs from the one in the original object.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.luw.LUWTableSpace;

/**
 * ALTER TABLESPACE of DB2 10 and later: the clauses of the earlier versions, then the storage group
 * and data tag.
 */
public class LuwAlterTablespaceCommandV10 extends LuwAlterTablespaceCommand {

	public LuwAlterTablespaceCommandV10(LUWTableSpace beforeTablespace, LUWTableSpace afterTablespace, Flags flags) {
		super(beforeTablespace, afterTablespace, flags);
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void appendAlterClauses() {
		super.appendAlterClauses();
		LUWTableSpace before = (LUWTableSpace) getOriginalObject();
		// With no original object there is nothing to compare against, so only the inherited
		// clauses remain.
		if (before == null) {
			return;
		}
		// Written when the after storage group exists and the before one is missing or has a
		// different name. An after group of null writes nothing.
		if (tablespace.getStorageGroup() != null && (before.getStorageGroup() == null
				|| !tablespace.getStorageGroup().getName().equals(before.getStorageGroup().getName()))) {
			appendWithSpace("USING STOGROUP", makeDelimitedID(tablespace.getStorageGroup().getName())); //$NON-NLS-1$
		}
		String tag = tablespace.getDataTag();
		// Written when the after tag is non-null and differs from the before tag.
		if (tag != null && !tag.equals(before.getDataTag())) {
			appendWithSpace("DATA TAG", tag); //$NON-NLS-1$
		}
	}
}
