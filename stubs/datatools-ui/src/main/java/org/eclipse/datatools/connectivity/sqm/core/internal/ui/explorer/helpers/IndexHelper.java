// Stand-in for org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.helpers.IndexHelper of the
// data tools platform's UI (not served): the decoration shown after an index's name: its key columns,
// each with its order when descending.
package org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.helpers;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;

public class IndexHelper {

	public static final IndexHelper INSTANCE = new IndexHelper();

	/** " (COL1, COL2 DESC)"; empty for an index without members. */
	public String getDecoration(Index index) {
		StringBuffer columns = new StringBuffer();
		for (Iterator i = index.getMembers().iterator(); i.hasNext();) {
			IndexMember member = (IndexMember) i.next();
			if (member.getColumn() == null) {
				continue;
			}
			if (columns.length() > 0) {
				columns.append(", "); //$NON-NLS-1$
			}
			columns.append(member.getColumn().getName());
			if (member.getIncrementType() != null && member.getIncrementType().getValue() == org.eclipse.datatools.modelbase.sql.constraints.IncrementType.DESC) {
				columns.append(" DESC"); //$NON-NLS-1$
			}
		}
		return columns.length() == 0 ? "" : " (" + columns + ")"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
