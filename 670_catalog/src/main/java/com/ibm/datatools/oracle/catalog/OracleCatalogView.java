/*
 * Presents an Oracle view as a catalog model object holding its query text and a lazily read
 * column list. Columns load as for OracleCatalogTable, through its static loadColumns keyed by the
 * view's name. The same flag, muted notifications and retry after a SQLException apply, and
 * refresh clears the columns for a reread.
 */
package com.ibm.datatools.oracle.catalog;

import java.sql.Connection;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.impl.ViewTableImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * An Oracle view with its query text; its columns are read from the data dictionary on first
 * access, once until refresh().
 */
public class OracleCatalogView extends ViewTableImpl implements ICatalogObject {

	private boolean columnsLoaded = false;

	public synchronized void refresh() {
		if (columnsLoaded) {
			columnsLoaded = false;
			super.getColumns().clear();
		}
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	public Connection getConnection() {
		return ((OracleCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	public EList getColumns() {
		if (!columnsLoaded)
			loadColumns();
		return columns;
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLTablesPackage.eINSTANCE.getTable_Columns())
			getColumns();
		return super.eIsSet(eFeature);
	}

	/**
	 * Ignores a null text. Otherwise it stores the text trimmed as a default query expression, so
	 * a text ending in a blank keeps no trailing blank.
	 */
	void setViewText(String text) {
		if (text == null)
			return;
		QueryExpression expression = SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
		expression.setSQL(text.trim());
		setQueryExpression(expression);
	}

	private synchronized void loadColumns() {
		if (columnsLoaded)
			return;
		// Set before the read so that a call back into getColumns during it returns at once;
		// cleared again when the read fails, so the next access retries.
		columnsLoaded = true;
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			OracleCatalogTable.loadColumns(getConnection(), super.getColumns(), this);
		} catch (SQLException e) {
			super.getColumns().clear();
			columnsLoaded = false;
		}
		eSetDeliver(deliver);
	}
}
