/*
 * Tree content for table references whose column nodes are built on demand. getChildren returns a
 * provider's existing child items and, the first time a table reference has none, asks
 * SQLWizardPagesAssist to build child providers from the table's column list.
 */
package com.ibm.datatools.sqlwizard.views;

import com.ibm.datatools.sqlwizard.SQLWizardPagesAssist;
import com.ibm.datatools.sqlwizard.utils.SWItemProvider;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableReference;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;

/**
 * This class provides the relevant content for the tree control in the
 * Advanced page of query wizard.
 *
 */
public class ResultColumnsTreeContentProvider extends AdapterFactoryContentProvider {
	protected AdapterFactoryContentProvider adapterContentProvider;
	QuerySelectStatement selectStatement;

	public ResultColumnsTreeContentProvider(AdapterFactoryContentProvider e) {
		super(e.getAdapterFactory());
		adapterContentProvider = e;
	}

	public Object[] getChildren(Object element) {
		Object[] c = (Object[]) null;

		if (element instanceof SWItemProvider) {
			SWItemProvider p = (SWItemProvider) element;
			c = p.getElements().toArray();
		}

		// No child providers yet: create them from the table's columns
		if (c == null || c.length == 0) {
			// Example: a table reference with no child items yet gets child providers built from
			// its column list, is read again for its now-filled elements, then passed to
			// setEmptyColumns.
			Object part = null;
			Object obj = ((SWItemProvider) element).getMyObject();

			if (obj instanceof TableReference) {
				EList columnList = ((TableExpression) obj).getColumnList();
				SQLWizardPagesAssist.getInstance().createChildProvider((SWItemProvider) element, columnList);
				c = ((SWItemProvider) element).getElements().toArray();
				SQLWizardPagesAssist.getInstance().setEmptyColumns((TableReference) obj);
			}
		}

		return c;
	}

	public boolean hasChildren(Object element) {
		if (element instanceof SWItemProvider) {
			// A table reference counts as having children before its column nodes exist, so
			// expanding it reaches getChildren, which builds them.
			if (((SWItemProvider) element).getMyObject() instanceof TableReference) {
				return true;
			}
			else {
				return false;
			}
		}

		return false;
	}

	/**
	 * Set by FromTableTreeViewer with the domain model's statement when only selected columns are
	 * shown.
	 */
	public void setSelectStatement(QuerySelectStatement stmt) {
		selectStatement = stmt;
	}
}
