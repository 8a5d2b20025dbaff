/*
 * Writes a separate ALTER TABLE ... ADD PARTITION statement for each data partition of the after
 * table beyond the count the before table had, using the table alter base's header. Each statement
 * gives the partition name when present, and the starting and ending bounds with their
 * inclusiveness. It also names the table spaces for data, indexes and long data when they are set.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWPartitionElement;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import java.util.List;

/**
 * ALTER TABLE ... ADD PARTITION for each data partition added after the table's existing ones.
 */
public class LuwAlterTableAddPartitionCommand extends LuwAlterTableCommand {

	public LuwAlterTableAddPartitionCommand(Change tableChange) {
		super(tableChange);
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		List<?> before = beforeTable.getDataPartitions();
		List<?> after = afterTable.getDataPartitions();
		// Partitions are matched by position. With 3 before and 5 after, indexes 3 and 4 are
		// added, each preceded by startNewCommand and its own header.
		for (int i = before.size(); i < after.size(); i++) {
			startNewCommand();
			appendAlterStatementHeader();
			appendPartition((LUWDataPartition) after.get(i));
		}
	}

	private void appendPartition(LUWDataPartition partition) {
		appendWithSpace("ADD PARTITION"); //$NON-NLS-1$
		if (partition.getName() != null && partition.getName().length() > 0) {
			appendWithSpace(makeDelimitedID(partition.getName()));
		}
		// Bounds are listed per element. Elements with starting values 1 and 10 and ending values
		// 9 and 99 write STARTING (1, 10) and ENDING (9, 99).
		StringBuilder starting = new StringBuilder();
		StringBuilder ending = new StringBuilder();
		for (Object o : partition.getPartitionElements()) {
			LUWPartitionElement element = (LUWPartitionElement) o;
			if (starting.length() > 0) {
				starting.append(", "); //$NON-NLS-1$
				ending.append(", "); //$NON-NLS-1$
			}
			starting.append(element.getStarting());
			ending.append(element.getEnding());
		}
		appendWithSpace("STARTING (" + starting + ")", partition.isLowInclusive() ? "INCLUSIVE" : "EXCLUSIVE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		appendWithSpace("ENDING (" + ending + ")", partition.isHighInclusive() ? "INCLUSIVE" : "EXCLUSIVE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		appendTableSpace("IN", partition.getRegularDataTableSpace()); //$NON-NLS-1$
		appendTableSpace("INDEX IN", partition.getIndexDataTableSpace()); //$NON-NLS-1$
		appendTableSpace("LONG IN", partition.getLOBDataTableSpace()); //$NON-NLS-1$
	}

	private void appendTableSpace(String keyword, LUWTableSpace tableSpace) {
		if (tableSpace != null) {
			appendWithSpace(keyword, makeDelimitedID(tableSpace.getName()));
		}
	}
}
