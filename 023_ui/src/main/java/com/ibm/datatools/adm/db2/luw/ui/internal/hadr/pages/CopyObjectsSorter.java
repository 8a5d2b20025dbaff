package com.ibm.datatools.adm.db2.luw.ui.internal.hadr.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.hadr.command.CopyObjects;

import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;

/**
 * Sorts the objects to copy by a column (0 the routine, 1 the primary file, 2 the standby
 * directory), reversed on request.
 */
public class CopyObjectsSorter extends ViewerSorter {

	private final int column;
	private final boolean reverse;

	public CopyObjectsSorter(int column, boolean reverse) {
		this.column = column;
		this.reverse = reverse;
	}

	public int compare(Viewer viewer, Object e1, Object e2) {
		if (!(e1 instanceof CopyObjects && e2 instanceof CopyObjects)) {
			return 0;
		}
		int result = getComparator().compare(text((CopyObjects) e1), text((CopyObjects) e2));
		return reverse ? -result : result;
	}

	private String text(CopyObjects object) {
		String text = column == 0 ? object.getFuncName() : column == 1 ? object.getPrimaryFile() : object.getStandbyDirectory();
		return text == null ? "" : text; //$NON-NLS-1$
	}
}
