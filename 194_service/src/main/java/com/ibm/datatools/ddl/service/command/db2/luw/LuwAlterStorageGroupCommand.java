/*
 * Compares a storage group before and after its change and writes one ALTER STOGROUP statement. It
 * adds a clause for each difference: storage paths added and dropped, overhead, device read rate,
 * data tag, and becoming the default. When no clause is written the header is removed again, so an
 * unchanged group yields an empty command.
 */
package com.ibm.datatools.ddl.service.command.db2.luw;

import com.ibm.datatools.ddl.service.change.Change;
import com.ibm.datatools.ddl.service.command.order.db2.luw.LuwChangeCommandVisitor;
import com.ibm.db.models.db2.luw.LUWStorageGroup;
import java.util.ArrayList;
import java.util.List;

/**
 * ALTER STOGROUP: storage paths added and dropped, overhead, device read rate, data tag, SET AS
 * DEFAULT.
 */
public class LuwAlterStorageGroupCommand extends LUWSQLAlterCommand {
	private final LUWStorageGroup before;
	private final LUWStorageGroup after;

	public LuwAlterStorageGroupCommand(Change change) {
		super(change);
		before = (LUWStorageGroup) change.getBeforeObject();
		after = (LUWStorageGroup) change.getAfterObject();
	}

	@Override
	public void accept(LuwChangeCommandVisitor visitor) {
		visitor.visit(this);
	}

	@Override
	protected void getDDL_internal() {
		appendWithSpace("ALTER STOGROUP", makeDelimitedID(after.getName())); //$NON-NLS-1$
		int length = commandString.length();
		List<String> added = difference(after.getStoragePaths(), before.getStoragePaths());
		List<String> dropped = difference(before.getStoragePaths(), after.getStoragePaths());
		if (!added.isEmpty()) {
			appendWithSpace("ADD", quoted(added)); //$NON-NLS-1$
		}
		if (!dropped.isEmpty()) {
			appendWithSpace("DROP", quoted(dropped)); //$NON-NLS-1$
		}
		if (before.getOverhead() != after.getOverhead()) {
			appendWithSpace("OVERHEAD", Double.toString(after.getOverhead())); //$NON-NLS-1$
		}
		if (before.getDeviceReadRate() != after.getDeviceReadRate()) {
			appendWithSpace("DEVICE READ RATE", Double.toString(after.getDeviceReadRate())); //$NON-NLS-1$
		}
		String tag = after.getDataTag();
		// Compares the data tags with nulls taken into account. A tag removed in the after state
		// writes DATA TAG NONE.
		if (tag == null ? before.getDataTag() != null : !tag.equals(before.getDataTag())) {
			appendWithSpace("DATA TAG", tag != null ? tag : "NONE"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		// Only a group that becomes the default writes a clause; a group that stops being the
		// default writes nothing here.
		if (!before.isDefault() && after.isDefault()) {
			appendWithSpace("SET AS DEFAULT"); //$NON-NLS-1$
		}
		if (commandString.length() == length) {
			commandString.setLength(0);
		}
	}

	/**
	 * Joins the paths as character constants separated by a comma and a space. Two paths give the
	 * first constant, ", ", then the second.
	 */
	private String quoted(List<String> paths) {
		StringBuilder sb = new StringBuilder();
		for (String p : paths) {
			if (sb.length() > 0) {
				sb.append(", "); //$NON-NLS-1$
			}
			sb.append(makeCharacterConstant(p));
		}
		return sb.toString();
	}

	/**
	 * Keeps, in from's order, each element of from that without does not contain by equals, as its
	 * String.valueOf text.
	 */
	private static List<String> difference(List<?> from, List<?> without) {
		List<String> result = new ArrayList<String>();
		for (Object o : from) {
			if (!without.contains(o)) {
				result.add(String.valueOf(o));
			}
		}
		return result;
	}
}
