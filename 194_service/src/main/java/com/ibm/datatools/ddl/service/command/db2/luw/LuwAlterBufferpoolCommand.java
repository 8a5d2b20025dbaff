package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import org.eclipse.emf.ecore.EObject;

/**
 * The base of the ALTER BUFFERPOOL commands: the buffer pool as it is to be and which of its
 * attributes changed (the flags of its change).
 */
public abstract class LuwAlterBufferpoolCommand extends LUWSQLAlterCommand {
	/** Flag of a changed size or automatic sizing. */
	public static final int SIZE_CHANGED = 0x00000001;
	/** Flag of a changed number of block pages. */
	public static final int NUMBLOCKPAGES_CHANGED = 0x00000002;
	/** Flag of a changed block size. */
	public static final int BLOCKSIZE_CHANGED = 0x00000004;

	protected final LUWBufferPool bufferpool;

	public LuwAlterBufferpoolCommand(EObject afterObj, Flags flags) {
		super(null, afterObj, flags);
		bufferpool = (LUWBufferPool) afterObj;
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	protected boolean hasNumBlockPagesChanged() {
		return flags.isAnySet(NUMBLOCKPAGES_CHANGED);
	}

	protected boolean hasBlockSizeChanged() {
		return flags.isAnySet(BLOCKSIZE_CHANGED);
	}
}
