/*
 * Wraps a bordered, scrollable, multi-select SWT tree in a viewer that labels nodes through
 * SWItemProvider and takes its content from one of two providers sharing one item-provider adapter
 * factory. setAllColumns swaps between them: the table-tree provider when every column is shown,
 * or the result-columns provider bound to the domain model's select statement.
 */
package com.ibm.datatools.sqlwizard.views;

import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import com.ibm.db.models.sql.query.provider.SQLQueryItemProviderAdapterFactory;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * <code>TreeViewer</code> implementation of <code>Viewer</code>.
 * A tree-based viewer showing tables and their columns in the query wizard.
 *
 */
public class FromTableTreeViewer extends TreeViewer {
	Tree tree;
	boolean allColumns = true;
	SQLDomainModel domainModel;
	SQLQueryItemProviderAdapterFactory af;

	/**
	 * Viewer constructor.
	 */
	public FromTableTreeViewer(SQLDomainModel s, Composite parent, boolean showAll) {
		super(new Tree(parent, (SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER)));
		domainModel = s;
		allColumns = showAll;
		tree = getTree();

		GridData data1 = new GridData(GridData.HORIZONTAL_ALIGN_FILL |
				GridData.VERTICAL_ALIGN_FILL |
				GridData.GRAB_HORIZONTAL |
				GridData.GRAB_VERTICAL);
		data1.widthHint = 140;
		data1.heightHint = 50;
		tree.setLayoutData(data1);

		setLabelProvider(new FromTableTreeLabelProvider());
		// The factory is created once here and reused by every content provider that setAllColumns
		// builds.
		af = new SQLQueryItemProviderAdapterFactory();
		// Runs after af is created because the content provider it builds needs that factory.
		setAllColumns(true);
	}

	/**
	 * Information pertaining to All columns or Selected columns is set
	 */
	public void setAllColumns(boolean flag) {
		allColumns = flag;
		if (allColumns == true) {
			setContentProvider(new FromTableTreeContentProvider(
					new AdapterFactoryContentProvider(af)));
		}
		else {
			ResultColumnsTreeContentProvider contentProvider = new ResultColumnsTreeContentProvider(
					new AdapterFactoryContentProvider(af));
			// Precondition: the domain model's statement must be a QuerySelectStatement, or this
			// cast throws.
			contentProvider.setSelectStatement((QuerySelectStatement) domainModel.getSQLStatement());
			setContentProvider(contentProvider);
		}
	}

	public void add(Object parent, Object element) {
		if (element instanceof Table) {
			// Wrapping the element in an array makes the call resolve to the array overload
			// instead of back into this method; elements that are not Table are never added.
			Object obj[] = new Object[] { element };
			add(parent, obj);
		}
	}

}
