/*
 * Generates ALTER TABLESPACE for one table space and writes only the clauses whose bits are set in
 * the flags it is given. Each value is read from the after table space. getDDL_internal writes the
 * header and lets appendAlterClauses add the clauses, which subclasses extend. It then discards
 * the whole statement if no clause was added. The increase-size and maximum-size clauses also
 * require auto-resize to be on.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.command.db2.luw.util.LUWTablespaceUtil;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.datatools.ddl.service.util.Flags;
import com.ibm.db.models.db2.UnitType;
import com.ibm.db.models.db2.luw.FileSystemCachingType;
import com.ibm.db.models.db2.luw.LUWTableSpace;

/**
 * ALTER TABLESPACE of the attributes its change flagged: auto-resize, increase and maximum size,
 * prefetch size, overhead, transfer rate, dropped table recovery, buffer pool, file system caching.
 */
public class LuwAlterTablespaceCommand extends LUWSQLAlterCommand {
	/**
	 * Each constant is a distinct single bit, from two to the thirtieth down to two to the
	 * twenty-second. This lets one Flags value combine several of them and still test each one
	 * separately.
	 */
	protected static final int AUTORESIZE = 1073741824;
	protected static final int BUFFERPOOL = 536870912;
	protected static final int INCREASESIZE = 268435456;
	protected static final int MAXSIZE = 134217728;
	protected static final int PREFETCHSIZE = 67108864;
	protected static final int OVERHEAD = 33554432;
	protected static final int RECOVER_DROPPED_TABLE = 16777216;
	protected static final int TRANSFERRATE = 8388608;
	protected static final int FILESYSTEM_CACHING = 4194304;

	/**
	 * This is the after table space, so every clause states the target value.
	 */
	protected final LUWTableSpace tablespace;

	public LuwAlterTablespaceCommand(LUWTableSpace beforeTablespace, LUWTableSpace afterTablespace, Flags flags) {
		super(beforeTablespace, afterTablespace, flags);
		tablespace = afterTablespace;
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace("ALTER TABLESPACE", makeDelimitedID(tablespace.getName())); //$NON-NLS-1$
		// Records the length after the header so the code can tell whether any clause followed it.
		int length = commandString.length();
		appendAlterClauses();
		// If nothing was appended, the header is cleared, so the command yields an empty string
		// instead of a bare ALTER TABLESPACE name.
		if (commandString.length() == length) {
			commandString.setLength(0);
		}
	}

	protected void appendAlterClauses() {
		if (flags.isAnySet(PREFETCHSIZE)) {
			// A negative prefetch size means automatic: -1 gives PREFETCHSIZE AUTOMATIC, while 32
			// gives PREFETCHSIZE 32.
			appendWithSpace("PREFETCHSIZE", tablespace.getPreFetchSize() < 0 ? "AUTOMATIC" : Integer.toString(tablespace.getPreFetchSize())); //$NON-NLS-1$ //$NON-NLS-2$
		}
		if (flags.isAnySet(BUFFERPOOL) && tablespace.getBufferPool() != null) {
			appendWithSpace("BUFFERPOOL", makeDelimitedID(tablespace.getBufferPool().getName())); //$NON-NLS-1$
		}
		if (flags.isAnySet(OVERHEAD)) {
			appendWithSpace("OVERHEAD", Double.toString(tablespace.getOverhead())); //$NON-NLS-1$
		}
		if (flags.isAnySet(TRANSFERRATE)) {
			appendWithSpace("TRANSFERRATE", Double.toString(tablespace.getTransferRate())); //$NON-NLS-1$
		}
		if (flags.isAnySet(FILESYSTEM_CACHING)) {
			FileSystemCachingType caching = tablespace.getFileSystemCaching();
			// A caching value other than these two literals writes no clause, even when flagged.
			if (caching == FileSystemCachingType.FILE_CACHING_LITERAL) {
				appendWithSpace("FILE SYSTEM CACHING"); //$NON-NLS-1$
			} else if (caching == FileSystemCachingType.NO_FILE_CACHING_LITERAL) {
				appendWithSpace("NO FILE SYSTEM CACHING"); //$NON-NLS-1$
			}
		}
		if (flags.isAnySet(RECOVER_DROPPED_TABLE)) {
			appendWithSpace("DROPPED TABLE RECOVERY", tablespace.isRecoverDroppedTableOn() ? "ON" : "OFF"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		}
		if (LUWTablespaceUtil.isValidateAutoResize(tablespace)) {
			if (flags.isAnySet(AUTORESIZE)) {
				appendWithSpace("AUTORESIZE", tablespace.isAutoResize() ? "YES" : "NO"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			}
			// Increase and maximum size are written only while auto-resize is on in the after
			// state, whether or not the AUTORESIZE bit itself is set.
			if (tablespace.isAutoResize()) {
				if (flags.isAnySet(INCREASESIZE)) {
					// A percent takes precedence over an absolute size. Percent 10 gives
					// INCREASESIZE 10 PERCENT. Percent 0 with size 512 and no unit gives
					// INCREASESIZE 512 K. If both are zero, no clause is written.
					if (tablespace.getIncreasePercent() > 0) {
						appendWithSpace("INCREASESIZE", Integer.toString(tablespace.getIncreasePercent()), "PERCENT"); //$NON-NLS-1$ //$NON-NLS-2$
					} else if (tablespace.getIncreaseSize() > 0) {
						appendWithSpace("INCREASESIZE", Long.toString(tablespace.getIncreaseSize()), unit(tablespace.getIncreaseSizeUnit())); //$NON-NLS-1$
					}
				}
				if (flags.isAnySet(MAXSIZE)) {
					// A maximum of zero or less is written as MAXSIZE NONE.
					if (tablespace.getMaximumSize() > 0) {
						appendWithSpace("MAXSIZE", Long.toString(tablespace.getMaximumSize()), unit(tablespace.getMaximumSizeUnit())); //$NON-NLS-1$
					} else {
						appendWithSpace("MAXSIZE NONE"); //$NON-NLS-1$
					}
				}
			}
		}
	}

	/**
	 * A missing unit defaults to K.
	 */
	private static String unit(UnitType unit) {
		return unit == null ? "K" : unit.getName(); //$NON-NLS-1$
	}
}
