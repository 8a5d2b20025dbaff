/*
 * Builds the DDL that creates a database partition group from a change's after object;
 * getDDL_internal writes the delimited group name and then either the all-partitions clause or the
 * number list that partitionNumbers joins.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;

/**
 * CREATE DATABASE PARTITION GROUP on its partitions (all of them when it names none).
 */
public class LuwCreatePartitionGroupCommand extends LUWSQLCreateCommand {
	private final LUWPartitionGroup group;

	public LuwCreatePartitionGroupCommand(Change change) {
		super(change);
		// The change's after object must be an LUWPartitionGroup, or this cast throws
		// ClassCastException.
		group = (LUWPartitionGroup) change.getAfterObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace("CREATE DATABASE PARTITION GROUP", makeDelimitedID(group.getName())); //$NON-NLS-1$
		if (group.getPartitions().isEmpty()) {
			appendWithSpace("ON ALL DBPARTITIONNUMS"); //$NON-NLS-1$
			// Returns early so that the numbered list is not written as well.
			return;
		}
		appendWithSpace("ON DBPARTITIONNUMS (" + partitionNumbers(group.getPartitions()) + ")"); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * Joins partition numbers with ", ", so partitions 0, 1 and 3 give "0, 1, 3"; every entry must
	 * be an LUWDatabasePartition.
	 */
	static String partitionNumbers(java.util.List<?> partitions) {
		StringBuilder sb = new StringBuilder();
		for (Object o : partitions) {
			if (sb.length() > 0) {
				sb.append(", "); //$NON-NLS-1$
			}
			sb.append(((LUWDatabasePartition) o).getNumber());
		}
		return sb.toString();
	}
}
