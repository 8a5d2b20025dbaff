/*
 * Models a Teradata view whose columns and query expression are each loaded on first access behind
 * their own flag and synchronized loader. Columns are filled by TeradataCatalogTable.loadColumns.
 * The query comes from the view's RequestText in DBC.Tables, from which
 * TeradataDdlParser.parseView keeps the SELECT after AS. Both loaders switch notification delivery
 * off while filling. An SQLException clears the matching flag so the next access retries, and
 * refresh clears both.
 */
package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.teradata.ddl.TeradataDdlParser;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.impl.ViewTableImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A view read from the Teradata catalog (DBC.Tables, kind V) whose columns (DBC.Columns) and
 * query (its request text) are loaded when first asked for and again after refresh.
 */
public class TeradataCatalogView extends ViewTableImpl implements ICatalogObject {

	public void refresh() {
		columnsLoaded = false;
		queryLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	/**
	 * The cast requires the containing database to be a TeradataCatalogDatabase.
	 */
	public Connection getConnection() {
		return ((TeradataCatalogDatabase) getCatalogDatabase()).getConnection();
	}

	public Database getCatalogDatabase() {
		return getSchema().getDatabase();
	}

	public EList getColumns() {
		if (!columnsLoaded) {
			loadColumns();
		}
		return columns;
	}

	public QueryExpression getQueryExpression() {
		if (!queryLoaded) {
			loadQueryExpression();
		}
		return queryExpression;
	}

	/**
	 * Reflective checks of columns or query load them first, so they don't see the empty fields.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == columnsFeature()) {
			getColumns();
		} else if (eFeature == queryFeature()) {
			getQueryExpression();
		}
		return super.eIsSet(eFeature);
	}

	private static EStructuralFeature columnsFeature() {
		return org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage.eINSTANCE.getTable_Columns();
	}

	private static EStructuralFeature queryFeature() {
		return org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage.eINSTANCE.getDerivedTable_QueryExpression();
	}

	private synchronized void loadColumns() {
		if (columnsLoaded) {
			return;
		}
		// Set before loading; a null connection leaves it set, so columns are not retried until
		// refresh.
		columnsLoaded = true;
		Connection connection = getConnection();
		if (connection == null) {
			return;
		}
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			// The inherited list is the target so the lazy check is not entered again. On failure
			// it is emptied and the flag cleared, so the next getColumns retries.
			TeradataCatalogTable.loadColumns(connection, super.getColumns(), this);
		} catch (SQLException e) {
			e.printStackTrace();
			super.getColumns().clear();
			columnsLoaded = false;
		}
		eSetDeliver(deliver);
	}

	private synchronized void loadQueryExpression() {
		if (queryLoaded) {
			return;
		}
		queryLoaded = true;
		Connection connection = getConnection();
		if (connection == null) {
			return;
		}
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			PreparedStatement s = connection.prepareStatement(
					"SELECT RequestText FROM DBC.Tables WHERE DatabaseName=? AND TableName=?"); //$NON-NLS-1$
			// the request text may come back in several rows
			StringBuilder text = new StringBuilder();
			try {
				s.setString(1, getSchema().getName());
				s.setString(2, getName());
				ResultSet r = s.executeQuery();
				try {
					while (r.next()) {
						text.append(r.getString(1));
					}
				} finally {
					r.close();
				}
			} finally {
				s.close();
			}
			// parseView sets nothing when the text has no AS followed by a SELECT, as with empty
			// text. For "REPLACE VIEW SALES.BIG_ORDERS AS SELECT ID, QTY FROM SALES.ORDERS WHERE
			// QTY > 100;" the query runs from SELECT to the semicolon and becomes "SELECT ID, QTY
			// FROM SALES.ORDERS WHERE QTY > 100".
			DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getCatalogDatabase());
			new TeradataDdlParser(dbDef).parseView(this, text.toString());
		} catch (SQLException e) {
			e.printStackTrace();
			// Clearing the flag lets the next getQueryExpression query again.
			queryLoaded = false;
		}
		eSetDeliver(deliver);
	}

	private boolean columnsLoaded = false;
	private boolean queryLoaded = false;
}
