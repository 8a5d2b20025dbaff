package com.ibm.datatools.sqlwizard.views;

import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.views.GridContentProvider;
import org.eclipse.datatools.modelbase.sql.query.QueryInsertStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryUpdateStatement;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;

import java.util.Iterator;
import java.util.Vector;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * This is the content provider for the values grid of an insert or update
 * statement. Each row corresponds to a column of the statement's target table.
 */
public class ValuesContentProvider extends GridContentProvider {
	protected SQLDomainModel domainModel;

	/**
	 * Creates the content provider for the given model
	 */
	public ValuesContentProvider(SQLDomainModel model) {
		super(model.getAdapterFactory());
		domainModel = model;
	}
	
	static Class contentProviderClass;

	/**
	 * Collect the top level elements (Columns) within this grid. These elements
	 * correspond to the rows of the grid.
	 */
	public Object[] getElements(Object parent) {
		// The class is looked up once and cached in a static field shared by all instances.
		if (contentProviderClass == null) {
			try {
				contentProviderClass = Class.forName("org.eclipse.emf.edit.provider.IStructuredItemContentProvider");
			} catch (ClassNotFoundException e) {
				// A missing class is rethrown as an error rather than handled, since the grid
				// cannot work without it.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		adapterFactory.adapt(parent, contentProviderClass);
		// Insert and update statements build one row per column of the target table, in the
		// table's column order.
		if (parent instanceof QueryInsertStatement) {
			tableElements = new Vector<ValuesTableElement>();
			QueryInsertStatement queryInsert = (QueryInsertStatement) parent;
			
			Table table = TableHelper.getTableForTableExpression(queryInsert.getTargetTable());
			
			// If the target table cannot be resolved, an empty array is returned rather than null.
			if (table != null) {
				Iterator tableIter = table.getColumns().iterator();
				while (tableIter.hasNext()) {
					Column column = (Column) tableIter.next();
					tableElements.add(new ValuesTableElement(domainModel, column, (QueryInsertStatement) parent));
				}
			}
			return tableElements.toArray();
		} else if (parent instanceof QueryUpdateStatement) {
			tableElements = new Vector<ValuesTableElement>();
			QueryUpdateStatement queryUpdate = (QueryUpdateStatement) parent;
			
			Table table = TableHelper.getTableForTableExpression(queryUpdate.getTargetTable());
			
			if (table != null) {
				Iterator tableIter = table.getColumns().iterator();
				while (tableIter.hasNext()) {
					Column column = (Column) tableIter.next();
					tableElements.add(new ValuesTableElement(domainModel, column, (QueryUpdateStatement) parent));
				}
			}
			return tableElements.toArray();
		}
		else {
			// Any other input yields null, not an empty array.
			return null;
		}
	}
}
