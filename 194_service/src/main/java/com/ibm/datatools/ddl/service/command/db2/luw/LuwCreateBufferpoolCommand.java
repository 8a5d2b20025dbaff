/*
 * Builds CREATE BUFFERPOOL from a buffer pool that is either taken from a change's after object or
 * passed in directly. Each optional clause appears only when the model holds a value for it, in
 * this fixed order: create type, partition groups, size, page size, block pages.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWBufferPool;
import com.ibm.db.models.db2.luw.LUWPartitionGroup;
import com.ibm.db.models.db2.luw.PageSizeType;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

/**
 * CREATE BUFFERPOOL: when it is made, its size (or AUTOMATIC), partition groups, page size and
 * block area.
 */
public class LuwCreateBufferpoolCommand extends LUWSQLCreateCommand {
	private final LUWBufferPool bufferpool;

	public LuwCreateBufferpoolCommand(Change change) {
		super(change);
		bufferpool = (LUWBufferPool) change.getAfterObject();
	}

	public LuwCreateBufferpoolCommand(LUWBufferPool bufferpool) {
		super(bufferpool);
		this.bufferpool = bufferpool;
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace("CREATE BUFFERPOOL", ModelPrimitives.delimitedIdentifier(bufferpool.getName())); //$NON-NLS-1$
		// When the create type is set, its literal name is written as it is.
		if (bufferpool.getCreateType() != null) {
			appendWithSpace(bufferpool.getCreateType().getName());
		}
		// Partition groups are delimited and separated by commas. With no group, the clause is
		// omitted.
		if (!bufferpool.getPartitionGroup().isEmpty()) {
			appendWithSpace("DATABASE PARTITION GROUP"); //$NON-NLS-1$
			boolean first = true;
			for (Object o : bufferpool.getPartitionGroup()) {
				if (!first) {
					append(","); //$NON-NLS-1$
				}
				first = false;
				appendWithSpace(makeDelimitedID(((LUWPartitionGroup) o).getName()));
			}
		}
		// Automatic with a size of 1000 gives SIZE 1000 AUTOMATIC. Automatic with size 0 gives
		// SIZE AUTOMATIC. Not automatic with size 0 or less writes no size clause.
		if (bufferpool.isAutomatic()) {
			if (bufferpool.getSize() > 0) {
				appendWithSpace("SIZE", Integer.toString(bufferpool.getSize()), "AUTOMATIC"); //$NON-NLS-1$ //$NON-NLS-2$
			} else {
				appendWithSpace("SIZE AUTOMATIC"); //$NON-NLS-1$
			}
		} else if (bufferpool.getSize() > 0) {
			appendWithSpace("SIZE", Integer.toString(bufferpool.getSize())); //$NON-NLS-1$
		}
		PageSizeType pageSize = bufferpool.getPageSize();
		if (pageSize != null) {
			int value = pageSize.getValue();
			appendWithSpace("PAGESIZE", Integer.toString(value)); //$NON-NLS-1$
			// Values under 1024 get a K suffix, so a value of 4 gives PAGESIZE 4 K while 4096
			// gives PAGESIZE 4096.
			if (value < 1024) {
				appendWithSpace("K"); //$NON-NLS-1$
			}
		}
		if (bufferpool.getNumBlockPages() > 0) {
			appendWithSpace("NUMBLOCKPAGES", Integer.toString(bufferpool.getNumBlockPages())); //$NON-NLS-1$
			// BLOCKSIZE appears only together with a positive NUMBLOCKPAGES.
			if (bufferpool.getBlockSize() > 0) {
				appendWithSpace("BLOCKSIZE", Integer.toString(bufferpool.getBlockSize())); //$NON-NLS-1$
			}
		}
	}
}
