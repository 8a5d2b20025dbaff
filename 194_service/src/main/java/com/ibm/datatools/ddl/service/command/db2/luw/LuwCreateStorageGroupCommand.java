package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWStorageGroup;

/**
 * CREATE STOGROUP ON its storage paths, with its overhead, device read rate and data tag, and SET
 * AS DEFAULT when it is the default.
 */
public class LuwCreateStorageGroupCommand extends LUWSQLCreateCommand {
	private final LUWStorageGroup group;

	public LuwCreateStorageGroupCommand(Change change) {
		super(change);
		group = (LUWStorageGroup) change.getAfterObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace("CREATE STOGROUP", makeDelimitedID(group.getName())); //$NON-NLS-1$
		StringBuilder paths = new StringBuilder();
		for (Object o : group.getStoragePaths()) {
			if (paths.length() > 0) {
				paths.append(", "); //$NON-NLS-1$
			}
			paths.append(makeCharacterConstant(String.valueOf(o)));
		}
		if (paths.length() > 0) {
			appendWithSpace("ON", paths.toString()); //$NON-NLS-1$
		}
		if (group.getOverhead() > 0) {
			appendWithSpace("OVERHEAD", Double.toString(group.getOverhead())); //$NON-NLS-1$
		}
		if (group.getDeviceReadRate() > 0) {
			appendWithSpace("DEVICE READ RATE", Double.toString(group.getDeviceReadRate())); //$NON-NLS-1$
		}
		if (group.getDataTag() != null && group.getDataTag().length() > 0) {
			appendWithSpace("DATA TAG", group.getDataTag()); //$NON-NLS-1$
		}
		if (group.isDefault()) {
			appendWithSpace("SET AS DEFAULT"); //$NON-NLS-1$
		}
	}
}
