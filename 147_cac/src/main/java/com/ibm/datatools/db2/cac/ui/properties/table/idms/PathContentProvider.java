package com.ibm.datatools.db2.cac.ui.properties.table.idms;

import com.ibm.db.models.db2.cac.CACIDMSPath;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the IDMS path table: the table's first path record and each record its next path
 * leads to, in order.
 */
public class PathContentProvider implements IStructuredContentProvider {

	public Object[] getElements(Object inputElement) {
		List<CACIDMSPath> paths = new ArrayList<CACIDMSPath>();
		for (CACIDMSPath path = inputElement instanceof CACIDMSPath ? (CACIDMSPath) inputElement : null; path != null
				&& !paths.contains(path); path = path.getNextPath()) {
			paths.add(path);
		}
		return paths.toArray();
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}
}
