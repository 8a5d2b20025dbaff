/*
 * Models a Teradata trigger whose action statements, WHEN condition, REFERENCING names and UPDATE
 * OF columns are filled from its DBC.Triggers request text only when first asked for. The three
 * getters and eIsSet all lead to one synchronized loadBody guarded by bodyLoaded. loadBody reads
 * the text with notification delivery off, has ParsedTrigger split it, and setBody copies the
 * pieces into the inherited features. refresh clears the flag so the next access reads the text
 * again.
 */
package com.ibm.datatools.teradata.catalog;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.teradata.ddl.ParsedTrigger;
import com.ibm.datatools.teradata.ddl.TeradataDdlParseException;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.core.rte.RefreshManager;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SearchCondition;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatement;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.impl.TriggerImpl;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * A trigger read from the Teradata catalog (DBC.Triggers). Its body (action statements, WHEN
 * condition, REFERENCING names and the columns of an UPDATE OF trigger) is read from the
 * trigger's request text when first asked for, and again after refresh.
 */
public class TeradataCatalogTrigger extends TriggerImpl implements ICatalogObject {

	public void refresh() {
		bodyLoaded = false;
		RefreshManager.getInstance().referesh(this);
	}

	public boolean isSystemObject() {
		return false;
	}

	/**
	 * Gives null instead of casting when the database is not a catalog database, which makes
	 * loadBody stop before querying.
	 */
	public Connection getConnection() {
		Database database = getCatalogDatabase();
		return (database instanceof TeradataCatalogDatabase) ? ((TeradataCatalogDatabase) database).getConnection() : null;
	}

	/**
	 * The database is reached through the schema, or through the subject table when the trigger
	 * has no schema.
	 */
	public Database getCatalogDatabase() {
		return ModelHelper.getDatabase(getSchema() != null ? (org.eclipse.emf.ecore.EObject) getSchema() : getSubjectTable());
	}

	public EList getActionStatement() {
		if (!bodyLoaded) {
			loadBody();
		}
		return super.getActionStatement();
	}

	public SearchCondition getWhen() {
		if (!bodyLoaded) {
			loadBody();
		}
		return super.getWhen();
	}

	public EList getTriggerColumn() {
		if (!bodyLoaded) {
			loadBody();
		}
		return super.getTriggerColumn();
	}

	/**
	 * Any of the three features loads the whole body, because one load fills all three.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		SQLTablesPackage p = SQLTablesPackage.eINSTANCE;
		if (eFeature == p.getTrigger_ActionStatement() || eFeature == p.getTrigger_When()
				|| eFeature == p.getTrigger_TriggerColumn()) {
			getActionStatement();
		}
		return super.eIsSet(eFeature);
	}

	private synchronized void loadBody() {
		if (bodyLoaded) {
			return;
		}
		// The flag is set first, so a missing connection or schema, an SQLException or a
		// TeradataDdlParseException leaves the body as it was until refresh.
		bodyLoaded = true;
		Connection connection = getConnection();
		if (connection == null || getSchema() == null) {
			return;
		}
		boolean deliver = eDeliver();
		eSetDeliver(false);
		try {
			// The request text may span several rows, appended in order. The nested finally blocks
			// close the result set and statement even when reading fails.
			PreparedStatement s = connection.prepareStatement(
					"SELECT RequestText FROM DBC.Triggers WHERE DataBaseName=? AND TriggerName=?"); //$NON-NLS-1$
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
			// With no matching row the text is empty and the body is not touched; only non-empty
			// text is parsed.
			if (text.length() > 0) {
				DatabaseDefinition dbDef = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(getCatalogDatabase());
				setBody(new ParsedTrigger(dbDef, text.toString()));
			}
		} catch (SQLException e) {
		} catch (TeradataDdlParseException e) {
		}
		eSetDeliver(deliver);
	}

	private void setBody(ParsedTrigger parsed) {
		// The statement list is cleared first so a reload replaces it. Each parsed statement
		// string becomes a default SQLStatement holding that SQL.
		EList statements = super.getActionStatement();
		statements.clear();
		for (Iterator it = parsed.getActionStatements().iterator(); it.hasNext();) {
			SQLStatement statement = (SQLStatement) create(SQLStatementsPackage.eINSTANCE.getSQLStatementDefault());
			statement.setSQL((String) it.next());
			statements.add(statement);
		}
		if (parsed.getSearchCondition() != null) {
			SearchCondition when = (SearchCondition) create(SQLExpressionsPackage.eINSTANCE.getSearchConditionDefault());
			when.setSQL(parsed.getSearchCondition());
			setWhen(when);
		} else {
			// The WHEN is set to null explicitly so a condition from an earlier load does not
			// survive a reload.
			setWhen(null);
		}
		setNewRow(parsed.getNewRow());
		setNewTable(parsed.getNewTable());
		setOldRow(parsed.getOldRow());
		setOldTable(parsed.getOldTable());
		// Update column names are matched to the subject table's columns by exact name, in the
		// parsed order. A name with no matching column is skipped. With no subject table the list
		// stays empty.
		EList triggerColumns = super.getTriggerColumn();
		triggerColumns.clear();
		if (getSubjectTable() != null) {
			for (Iterator it = parsed.getUpdateColumnNames().iterator(); it.hasNext();) {
				String name = (String) it.next();
				for (Iterator c = getSubjectTable().getColumns().iterator(); c.hasNext();) {
					Column column = (Column) c.next();
					if (column.getName().equals(name)) {
						triggerColumns.add(column);
						break;
					}
				}
			}
		}
	}

	/**
	 * Elements are made by the metaclass's own package factory, not by a database definition's
	 * factory.
	 */
	private static Object create(EClass metaclass) {
		return metaclass.getEPackage().getEFactoryInstance().create(metaclass);
	}

	private boolean bodyLoaded = false;
}
