/*
 * Fills three features of a view from the catalog on first request: its columns, its query text
 * and the tables it depends on. Each feature has its own flag, which is set before the load runs,
 * so a failed load or a missing connection is not retried until refresh clears the flags. Every
 * load runs with EMF notification delivery switched off, and the earlier delivery state is put
 * back afterwards. The static getTable resolves the BSCHEMA and BNAME of each dependency row to a
 * model table, and getTableConstraint builds on it.
 */
package com.ibm.datatools.core.db2.luw.load.catalog;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.constraints.TableConstraint;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.modelbase.sql.expressions.QueryExpressionDefault;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EStructuralFeature;

import com.ibm.datatools.core.db2.luw.load.util.LUWUtil;
import com.ibm.datatools.internal.core.util.CatalogLoadUtil;
import com.ibm.db.models.db2.luw.impl.LUWViewImpl;

/**
 * A view (TYPE V of SYSCAT.TABLES): its columns, its text (SYSCAT.VIEWS) and the tables it depends on
 * (SYSCAT.TABDEP) are read when first asked for. Its static finders give the tables and constraints of the catalog by name.
 */
public class LUWCatalogView extends LUWViewImpl implements ICatalogObject {

	/**
	 * Flags start false, so each feature is loaded on its first get or on its first eIsSet check.
	 */
	private boolean columnsLoaded = false;
	private boolean queryLoaded = false;
	private boolean dependenciesLoaded = false;

	/**
	 * Only the flags are reset here. The dependency list is emptied at its next load, but a query
	 * expression already set stays when the next read finds no row.
	 */
	public synchronized void refresh() {
		columnsLoaded = false;
		queryLoaded = false;
		dependenciesLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	/**
	 * Without an ICatalogObject database this returns null, and the getters below then mark their
	 * feature loaded without reading anything.
	 */
	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return database instanceof ICatalogObject ? ((ICatalogObject) database).getConnection() : null;
	}

	public Database getCatalogDatabase() {
		return getSchema() == null ? null : getSchema().getDatabase();
	}

	public synchronized EList getColumns() {
		if (!columnsLoaded) {
			columnsLoaded = true;
			Connection connection = getConnection();
			if (connection != null) {
				// Listeners are not told of each column as it is added; the saved state is
				// restored rather than forced on.
				boolean deliver = eDeliver();
				eSetDeliver(false);
				try {
					LUWCatalogTable.loadColumns(connection, super.getColumns(), this);
				} catch (SQLException e) {
					// the columns read so far stay
				}
				eSetDeliver(deliver);
			}
		}
		return super.getColumns();
	}

	public synchronized QueryExpression getQueryExpression() {
		if (!queryLoaded) {
			queryLoaded = true;
			Connection connection = getConnection();
			if (connection != null) {
				PreparedStatement s = null;
				ResultSet r = null;
				try {
					// A non-null connection means getCatalogDatabase found a schema, so
					// getSchema() cannot be null here.
					s = connection.prepareStatement("SELECT TEXT FROM SYSCAT.VIEWS WHERE VIEWSCHEMA = ? AND VIEWNAME = ?"); //$NON-NLS-1$
					s.setString(1, LUWUtil.getIdentifier(getSchema().getName()));
					s.setString(2, LUWUtil.getIdentifier(getName()));
					r = s.executeQuery();
					// Only the first row is used; with no row the expression stays as it was, null
					// for a view never loaded.
					if (r.next()) {
						QueryExpressionDefault expression = SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
						expression.setSQL(r.getString("TEXT")); //$NON-NLS-1$
						boolean deliver = eDeliver();
						eSetDeliver(false);
						super.setQueryExpression(expression);
						eSetDeliver(deliver);
					}
				} catch (SQLException e) {
					// no text
				} finally {
					CatalogLoadUtil.safeClose(s, r);
				}
			}
		}
		return super.getQueryExpression();
	}

	public synchronized EList getDependencies() {
		if (!dependenciesLoaded) {
			dependenciesLoaded = true;
			Connection connection = getConnection();
			if (connection != null) {
				PreparedStatement s = null;
				ResultSet r = null;
				boolean deliver = eDeliver();
				eSetDeliver(false);
				try {
					// Emptied before the query so that a reload after refresh does not add a
					// second copy of each dependency.
					super.getDependencies().clear();
					// DTYPE 'V' keeps the rows whose dependent object is a view; BSCHEMA and BNAME
					// name the object it depends on.
					s = connection.prepareStatement("SELECT BSCHEMA, BNAME FROM SYSCAT.TABDEP WHERE TABSCHEMA = ? AND TABNAME = ? AND DTYPE = 'V'"); //$NON-NLS-1$
					s.setString(1, LUWUtil.getIdentifier(getSchema().getName()));
					s.setString(2, LUWUtil.getIdentifier(getName()));
					r = s.executeQuery();
					while (r.next()) {
						// Names are trimmed because getTable compares with equals. A row whose
						// table is not found in the model gives no Dependency.
						Table table = getTable(this, r.getString("BSCHEMA").trim(), r.getString("BNAME").trim()); //$NON-NLS-1$ //$NON-NLS-2$
						if (table != null) {
							Dependency dependency = SQLSchemaFactory.eINSTANCE.createDependency();
							dependency.setTargetEnd(table);
							super.getDependencies().add(dependency);
						}
					}
				} catch (SQLException e) {
					// the dependencies read so far stay
				} finally {
					CatalogLoadUtil.safeClose(s, r);
				}
				// Restored after the finally block, so after a SQLException the partial list stays
				// and delivery is still put back.
				eSetDeliver(deliver);
			}
		}
		return super.getDependencies();
	}

	/**
	 * Asking whether a lazy feature is set first loads it, so code that walks the model by eIsSet
	 * sees the catalog contents rather than an unloaded empty list.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		if (eFeature == SQLTablesPackage.eINSTANCE.getTable_Columns())
			getColumns();
		else if (eFeature == SQLTablesPackage.eINSTANCE.getDerivedTable_QueryExpression())
			getQueryExpression();
		else if (eFeature == SQLSchemaPackage.eINSTANCE.getSQLObject_Dependencies())
			getDependencies();
		return super.eIsSet(eFeature);
	}

	/**
	 * The table of that schema and name in the database of the table given; null when there is
	 * none.
	 */
	public static Table getTable(Table table, String schemaName, String tableName) {
		// A table without a schema has no database to search in, so the result is null.
		if (table.getSchema() == null)
			return null;
		Database database = table.getSchema().getDatabase();
		Schema schema = null;
		// An LUWCatalogDatabase looks the schema up itself; any other database is scanned in order
		// until the first schema whose name equals schemaName exactly.
		if (database instanceof LUWCatalogDatabase)
			schema = ((LUWCatalogDatabase) database).getSchema(schemaName);
		else if (database != null) {
			for (Iterator it = database.getSchemas().iterator(); it.hasNext() && schema == null;) {
				Schema s = (Schema) it.next();
				if (s.getName().equals(schemaName))
					schema = s;
			}
		}
		// The same two-way choice holds for the table: an LUWCatalogSchema gets both names, any
		// other schema gives its first table of equal name.
		if (schema instanceof LUWCatalogSchema)
			return ((LUWCatalogSchema) schema).getTable(schemaName, tableName);
		if (schema != null) {
			for (Iterator it = schema.getTables().iterator(); it.hasNext();) {
				Table t = (Table) it.next();
				if (t.getName().equals(tableName))
					return t;
			}
		}
		return null;
	}

	/**
	 * The constraint of that name on the table of that schema and name in the database of the
	 * table given; null when there is none.
	 */
	public static TableConstraint getTableConstraint(Table table, String schemaName, String tableName, String constraintName) {
		// Only a BaseTable is searched, so a view or a missing table gives null, and so does a
		// found object that is not a TableConstraint.
		Table t = getTable(table, schemaName, tableName);
		if (!(t instanceof BaseTable))
			return null;
		Object constraint = LUWCatalogTable.findConstraint((BaseTable) t, constraintName);
		return constraint instanceof TableConstraint ? (TableConstraint) constraint : null;
	}
}
