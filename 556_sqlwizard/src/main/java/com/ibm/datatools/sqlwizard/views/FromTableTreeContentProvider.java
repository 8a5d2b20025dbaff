package com.ibm.datatools.sqlwizard.views;

import com.ibm.datatools.sqlwizard.utils.SWItemProvider;
import org.eclipse.datatools.modelbase.sql.query.TableReference;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * This class provides the relevant content for the tree control in the
 * Advanced page of query wizard.
 *
 */
public class FromTableTreeContentProvider extends AdapterFactoryContentProvider {
	protected AdapterFactoryContentProvider adapterContentProvider;

	/**
	 * Only the adapter factory of the given provider is used for content; the provider itself is
	 * just kept in a field.
	 */
	public FromTableTreeContentProvider(AdapterFactoryContentProvider e) {
		super(e.getAdapterFactory());
		adapterContentProvider = e;
	}

	/**
	 * Get the collection of Columns associated with a SelectColumn
	 * to fill the columns nodes for the tree.
	 */
	public Object[] getChildren(Object element) {
		// Anything that is not an SWItemProvider gets null, not an empty array.
		Object objArray[] = (Object[]) null;

		if (element instanceof SWItemProvider) {
			objArray = ((SWItemProvider) element).getElements().toArray();
		}

		return objArray;
	}

	/**
	 * Determine whether a given node has any columns associated with it.
	 */
	public boolean hasChildren(Object element) {
		// Only nodes wrapping a table reference can be expanded; every other node, including
		// non-SWItemProvider elements, is a leaf.
		if (element instanceof SWItemProvider) {
			if (((SWItemProvider) element).getMyObject() instanceof TableReference) {
				return true;
			}
			else {
				return false;
			}
		}

		return false;
	}
}
