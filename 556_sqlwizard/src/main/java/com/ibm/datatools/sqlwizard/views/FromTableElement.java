package com.ibm.datatools.sqlwizard.views;

import com.ibm.datatools.sqlwizard.SQLWizardNBTables;
import com.ibm.datatools.sqlwizard.SQLWizardPagesAssist;

import org.eclipse.datatools.modelbase.sql.query.SQLQueryModelFactory;
import org.eclipse.datatools.modelbase.sql.query.TableCorrelation;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * Grid element for a row of the selected tables grid: a table reference of the select's FROM, shown as its
 * table (schema.table) and alias; the alias is edited in place.
 */
public class FromTableElement {

	TableExpression tableExpression;

	SQLWizardNBTables tablesPage;

	public FromTableElement(TableExpression tableExpression, SQLWizardNBTables tablesPage) {
		this.tableExpression = tableExpression;
		this.tablesPage = tablesPage;
	}

	/** The table reference of the row. */
	public TableExpression getSQLCorrelation() {
		return tableExpression;
	}

	/** The alias of the table ("" when it has none). */
	public String getAlias() {
		TableCorrelation correlation = tableExpression.getTableCorrelation();
		return correlation == null || correlation.getName() == null ? "" : correlation.getName(); //$NON-NLS-1$
	}

	/** The table of the database the reference names (null for other references). */
	public Table getTable() {
		return tableExpression instanceof TableInDatabase ? ((TableInDatabase) tableExpression).getDatabaseTable() : null;
	}

	/** Column 0 shows the table (schema.table), column 1 the alias. */
	public String getColumnText(int index) {
		if (index == 0) {
			Table table = getTable();
			if (table == null) {
				return tableExpression.getName();
			}
			return table.getSchema() == null ? table.getName() : table.getSchema().getName() + "." + table.getName(); //$NON-NLS-1$
		}
		return index == 1 ? getAlias() : ""; //$NON-NLS-1$
	}

	/**
	 * Sets the alias (an empty one removes it); the trees of the wizard show the table by its new name and
	 * the page checks its tables again.
	 */
	public void modify(Object property, Object newValue) {
		if (!"Prop Alias".equals(property) || !(newValue instanceof String)) { //$NON-NLS-1$
			return;
		}
		String alias = ((String) newValue).trim();
		if (alias.length() == 0) {
			tableExpression.setTableCorrelation(null);
		} else {
			TableCorrelation correlation = tableExpression.getTableCorrelation();
			if (correlation == null) {
				correlation = SQLQueryModelFactory.eINSTANCE.createTableCorrelation();
				tableExpression.setTableCorrelation(correlation);
			}
			correlation.setName(alias);
		}
		SQLWizardPagesAssist.getInstance().modifyProviderLabel(tableExpression, alias);
		if (tablesPage != null) {
			tablesPage.isComplete();
		}
	}
}
