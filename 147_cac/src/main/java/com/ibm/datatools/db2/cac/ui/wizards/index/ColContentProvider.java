package com.ibm.datatools.db2.cac.ui.wizards.index;

import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

/**
 * The rows of the index column table of the key column page: the members of its index.
 */
public class ColContentProvider implements IStructuredContentProvider {

	private final IndexKeyColumnPage page;

	public ColContentProvider(IndexKeyColumnPage page) {
		this.page = page;
	}

	public Object[] getElements(Object inputElement) {
		if (inputElement instanceof Index) {
			return ((Index) inputElement).getMembers().toArray();
		}
		return new Object[0];
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public void dispose() {
	}

	/** The page whose index is shown. */
	public IndexKeyColumnPage getPage() {
		return page;
	}
}
