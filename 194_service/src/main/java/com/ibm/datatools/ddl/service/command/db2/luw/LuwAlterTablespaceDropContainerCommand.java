/*
 * Writes one ALTER TABLESPACE ... DROP ( ... ) statement listing the containers that the table
 * space change reports as dropped. Each container is written as its container type name followed
 * by its name as a character constant. The table space name is taken from the after object.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.db2.luw.LUWTablespaceChange;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWDatabaseContainer;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import java.util.List;

/**
 * ALTER TABLESPACE ... DROP of the containers a database managed table space no longer has.
 */
public class LuwAlterTablespaceDropContainerCommand extends LUWSQLAlterCommand {
	private final LUWTableSpace tablespace;
	private final List<LUWDatabaseContainer> dropContainers;

	public LuwAlterTablespaceDropContainerCommand(LUWTablespaceChange tbsChange) {
		super(tbsChange);
		tablespace = (LUWTableSpace) tbsChange.getAfterObject();
		dropContainers = tbsChange.getDroppedContainers();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		// A null or empty list leaves the command with no DDL.
		if (dropContainers == null || dropContainers.isEmpty()) {
			return;
		}
		appendWithSpace("ALTER TABLESPACE", makeDelimitedID(tablespace.getName()), "DROP", "("); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		boolean first = true;
		for (LUWDatabaseContainer container : dropContainers) {
			// A comma precedes every container but the first, so two containers come out as type
			// 'a', type 'b' inside the parentheses.
			if (!first) {
				append(","); //$NON-NLS-1$
			}
			first = false;
			appendWithSpace(container.getContainerType().getName(), makeCharacterConstant(container.getName()));
		}
		appendWithSpace(")"); //$NON-NLS-1$
	}
}
