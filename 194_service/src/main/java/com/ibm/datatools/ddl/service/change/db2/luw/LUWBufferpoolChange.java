/*
 * Decides how a before/after pair of buffer pools turns into DDL. mustDropCreate covers a rename,
 * a page-size change or different partition groups. mustAlter covers changes to size, automatic
 * sizing, block pages and block size. getChangeCommands then adds drop, create, alter and comment
 * commands in that order, each only when the inherited needs check for it holds.
 */
package com.ibm.datatools.ddl.service.change.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.change.ChangeMap;
import com.ibm.datatools.ddl.service.command.ChangeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterBufferpoolBlockCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterBufferpoolCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwAlterBufferpoolSizeCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCommentCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwCreateBufferpoolCommand;
import com.ibm.datatools.ddl.service.command.db2.luw.LuwDropBufferpoolCommand;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import java.util.ArrayList;
import java.util.List;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * The change of a buffer pool. Its size, automatic sizing and block area are altered in place; a
 * new name, page size or partition groups mean dropping and creating it (and with it, the table
 * spaces that use it, see the table space change).
 */
public class LUWBufferpoolChange extends LUWChange {
	/**
	 * Null on the before side when the pool is only created, and on the after side when it is only
	 * dropped.
	 */
	private final LUWBufferPool beforeBufferpool;
	private final LUWBufferPool afterBufferpool;

	public LUWBufferpoolChange(SQLObject beforeObject, SQLObject afterObject) {
		super(beforeObject, afterObject);
		beforeBufferpool = (LUWBufferPool) getBeforeObject();
		afterBufferpool = (LUWBufferPool) getAfterObject();
	}

	@Override
	protected boolean mustDropCreate() {
		// Any one of these forces a drop and create instead of an alter.
		return isRename() || hasPageSizeChanged() || doPartitionGroupChangesRequireDropCreate();
	}

	@Override
	protected boolean mustAlter() {
		return hasSizeChanged() || hasNumBlockPagesChanged() || hasBlockSizeChanged();
	}

	public boolean hasPageSizeChanged() {
		// Both sides are required: a pool that exists on one side only never counts as a page-size
		// change.
		return beforeBufferpool != null && afterBufferpool != null
				&& beforeBufferpool.getPageSize() != afterBufferpool.getPageSize();
	}

	/** The partition groups of a buffer pool can only be given when it is created. */
	public boolean doPartitionGroupChangesRequireDropCreate() {
		// A pool that is only created or only dropped has nothing to compare.
		if (beforeBufferpool == null || afterBufferpool == null) {
			return false;
		}
		List<?> before = beforeBufferpool.getPartitionGroup();
		List<?> after = afterBufferpool.getPartitionGroup();
		// A different count decides at once: [G1] before and [G1, G2] after returns true.
		if (before.size() != after.size()) {
			return true;
		}
		// With equal counts, each name after must appear among the names before; order is ignored.
		// [A, B] against [B, A] gives false, and [A, B] against [A, C] gives true.
		for (Object o : after) {
			String name = ((LUWPartitionGroup) o).getName();
			boolean found = false;
			for (Object b : before) {
				if (((LUWPartitionGroup) b).getName().equals(name)) {
					found = true;
					break;
				}
			}
			if (!found) {
				return true;
			}
		}
		return false;
	}

	private boolean hasSizeChanged() {
		// mayBeAlter is checked first, before the fields of both pools are read. Switching
		// automatic sizing on or off counts as a size change even when the size is equal.
		return mayBeAlter() && (beforeBufferpool.getSize() != afterBufferpool.getSize()
				|| beforeBufferpool.isAutomatic() != afterBufferpool.isAutomatic());
	}

	private boolean hasNumBlockPagesChanged() {
		return mayBeAlter() && beforeBufferpool.getNumBlockPages() != afterBufferpool.getNumBlockPages();
	}

	private boolean hasBlockSizeChanged() {
		return mayBeAlter() && beforeBufferpool.getBlockSize() != afterBufferpool.getBlockSize();
	}

	@Override
	public List<ChangeCommand> getChangeCommands(ChangeMap changeMap) {
		List<ChangeCommand> commands = new ArrayList<ChangeCommand>();
		if (needsDropStatement()) {
			commands.add(new LuwDropBufferpoolCommand(beforeBufferpool));
		}
		if (needsCreateStatement()) {
			commands.add(new LuwCreateBufferpoolCommand(afterBufferpool));
		}
		// Size changes get their own command, while block-page and block-size changes share one
		// command carrying both flags.
		if (needsAlterStatement()) {
			if (hasSizeChanged()) {
				commands.add(new LuwAlterBufferpoolSizeCommand(afterBufferpool, new Flags(LuwAlterBufferpoolCommand.SIZE_CHANGED)));
			}
			// The flags are ORed: if both change, one block command carries both bits; if neither
			// changes, the result is 0 and no command is added.
			int blockFlags = (hasNumBlockPagesChanged() ? LuwAlterBufferpoolCommand.NUMBLOCKPAGES_CHANGED : 0)
					| (hasBlockSizeChanged() ? LuwAlterBufferpoolCommand.BLOCKSIZE_CHANGED : 0);
			if (blockFlags != 0) {
				commands.add(new LuwAlterBufferpoolBlockCommand(afterBufferpool, new Flags(blockFlags)));
			}
		}
		// The comment is added last, after any create or alter, and is written against the after
		// pool.
		if (needsCommentStatement()) {
			commands.add(new LuwCommentCommand(afterBufferpool));
		}
		return commands;
	}
}
