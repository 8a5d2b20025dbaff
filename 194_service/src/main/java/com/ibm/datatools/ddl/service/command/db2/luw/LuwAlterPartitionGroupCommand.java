/*
 * Compares the partition lists of a partition group before and after its change. It writes one
 * ALTER DATABASE PARTITION GROUP statement that adds the partitions found only in the new list and
 * drops those found only in the old one.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWDatabasePartition;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import java.util.ArrayList;
import java.util.List;

/**
 * ALTER DATABASE PARTITION GROUP: ADD the partitions it gained, DROP those it lost.
 */
public class LuwAlterPartitionGroupCommand extends LUWSQLAlterCommand {
	private final LUWPartitionGroup before;
	private final LUWPartitionGroup after;

	public LuwAlterPartitionGroupCommand(Change change) {
		super(change);
		before = (LUWPartitionGroup) change.getBeforeObject();
		after = (LUWPartitionGroup) change.getAfterObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		List<LUWDatabasePartition> added = difference(after.getPartitions(), before.getPartitions());
		List<LUWDatabasePartition> dropped = difference(before.getPartitions(), after.getPartitions());
		// When the partitions do not differ, nothing is written. With before partitions 1, 2, 3
		// and after partitions 2, 3, 4, added holds 4 and dropped holds 1. That gives an ADD
		// clause, a comma, then a DROP clause.
		if (added.isEmpty() && dropped.isEmpty()) {
			return;
		}
		appendWithSpace("ALTER DATABASE PARTITION GROUP", makeDelimitedID(after.getName())); //$NON-NLS-1$
		if (!added.isEmpty()) {
			appendWithSpace("ADD DBPARTITIONNUMS (" + LuwCreatePartitionGroupCommand.partitionNumbers(added) + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (!dropped.isEmpty()) {
			if (!added.isEmpty()) {
				append(","); //$NON-NLS-1$
			}
			appendWithSpace("DROP DBPARTITIONNUMS (" + LuwCreatePartitionGroupCommand.partitionNumbers(dropped) + ")"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	/**
	 * Keeps, in from's order, the partitions of from whose number matches no partition of without.
	 * Partitions are matched by number, not by object identity, and each element of both lists is
	 * cast to LUWDatabasePartition.
	 */
	private static List<LUWDatabasePartition> difference(List<?> from, List<?> without) {
		List<LUWDatabasePartition> result = new ArrayList<LUWDatabasePartition>();
		for (Object o : from) {
			LUWDatabasePartition p = (LUWDatabasePartition) o;
			boolean found = false;
			for (Object q : without) {
				if (((LUWDatabasePartition) q).getNumber() == p.getNumber()) {
					found = true;
					break;
				}
			}
			if (!found) {
				result.add(p);
			}
		}
		return result;
	}
}
