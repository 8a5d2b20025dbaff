/*
 * Compares two versions of a database partition group and emits drop, create, alter and comment
 * commands in that order. A rename forces drop-and-create, while a different set of partition
 * numbers is handled by an in-place alter. The create and alter commands receive the whole change,
 * so they can read both groups.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterPartitionGroupCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreatePartitionGroupCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropPartitionGroupCommand;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The change of a database partition group: its partitions are added and dropped in place; a new
 * name means dropping and creating it.
 */
public class LUWPartitionGroupChange extends LUWChange {
	private final LUWPartitionGroup beforeGroup;
	private final LUWPartitionGroup afterGroup;

	public LUWPartitionGroupChange(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
		beforeGroup = (LUWPartitionGroup) getBeforeObject();
		afterGroup = (LUWPartitionGroup) getAfterObject();
	}

	@Override
	protected boolean mustDropCreate() {
		// Only a rename forces re-creation; partition differences go through mustAlter().
		return isRename();
	}

	@Override
	protected boolean mustAlter() {
		// Both sides must exist. Comparing sets means order and duplicates of partitions do not
		// matter: partitions 1,3,2 and 3,2,1 both give {1,2,3}, so no alter is made.
		return beforeGroup != null && afterGroup != null
				&& !numbers(beforeGroup).equals(numbers(afterGroup));
	}

	private static java.util.Set<Integer> numbers(LUWPartitionGroup group) {
		// A TreeSet keeps the numbers sorted and free of duplicates; Set.equals compares contents
		// only.
		java.util.Set<Integer> set = new java.util.TreeSet<Integer>();
		for (Object o : group.getPartitions()) {
			set.add(Integer.valueOf(((com.ibm.db.models.db2.luw.LUWDatabasePartition) o).getNumber()));
		}
		return set;
	}

	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		if (needsDropStatement()) {
			// The drop command needs only the old group, whereas create and alter take the change
			// itself.
			commands.add(new LuwDropPartitionGroupCommand(beforeGroup));
		}
		if (needsCreateStatement()) {
			commands.add(new LuwCreatePartitionGroupCommand(this));
		}
		if (needsAlterStatement()) {
			commands.add(new LuwAlterPartitionGroupCommand(this));
		}
		if (needsCommentStatement()) {
			commands.add(new LuwCommentCommand(afterGroup));
		}
		return commands;
	}
}
