/*
 * Builds and runs an Informix UPDATE STATISTICS statement for the catalog object selected in the
 * explorer tree, once the user confirms it. The constructor fixes the mode word, label and icon.
 * selectionChanged stores the first selected catalog object, so it must run before run(). runStats
 * fills the SQL template for a database, table or column, asks for confirmation, and prepares the
 * call on that object's connection. runIDSUtility then executes it and reports progress in the
 * results view, and runStats finally refreshes the object.
 */
package com.ibm.datatools.database.statistics.informix.ui.actions;

import com.ibm.datatools.core.dependency.IDatabaseObject;
import com.ibm.datatools.core.informix.load.catalog.InformixCatalogColumn;
import com.ibm.datatools.core.informix.load.catalog.InformixCatalogDatabase;
import com.ibm.datatools.core.informix.load.catalog.InformixCatalogTable;
import com.ibm.datatools.database.statistics.informix.ui.util.resources.IconManager;
import com.ibm.datatools.database.statistics.informix.ui.util.resources.ResourceLoader;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.regex.Matcher;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.popup.AbstractAction;
import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.ResultsViewAPI;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.swt.widgets.Display;

public class InformixRunStatisticsAction extends AbstractAction {

	/**
	 * Template whose %MODE placeholder is rewritten twice: first into a FOR TABLE target clause
	 * that still contains %MODE, then into the mode word.
	 */
	private static final String updateStatsSQL = "UPDATE STATISTICS %MODE";

	private static final String HIGH = "HIGH";
	private static final String MEDIUM = "MEDIUM";
	private static final String LOW = "LOW";
	/**
	 * The leading space matters because this is appended directly after "%MODE".
	 */
	private static final String DISTRIBUTIONS_ONLY = " DISTRIBUTIONS ONLY";

	private static final String NEWLINE = "\n";
	private static final String QUOTE = "\"";

	/**
	 * Mode word put into the SQL; it stays empty when the constructor receives a value that no
	 * branch matches, such as null.
	 */
	private String m_mode = "";

	/**
	 * Set only by selectionChanged; it is null when the first selected element is not a catalog
	 * object.
	 */
	private ICatalogObject m_catalogObject = null;

	private ConnectionInfo m_connectionInfo;

	/**
	 * Creates the action for the given statistics mode.
	 * 
	 * @param mode
	 */
	public InformixRunStatisticsAction(InformixStatisticsActionType mode) {
		if (mode == InformixStatisticsActionType.HIGH) {
			m_mode = HIGH;
			setText(ResourceLoader.DATATOOLS_IDS_ACTION_RUN_STATISTICS_HIGH);
			setToolTipText(ResourceLoader.DATATOOLS_IDS_ACTION_RUN_STATISTICS_HIGH);
			setImageDescriptor(IconManager
					.getImageDescriptor("platform:/plugin/com.ibm.datatools.database.statistics.informix.ui/icons/update_high.gif"));

		} else if (mode == InformixStatisticsActionType.MEDIUM) {
			m_mode = MEDIUM;
			setText(ResourceLoader.DATATOOLS_IDS_ACTION_RUN_STATISTICS_MEDIUM);
			setToolTipText(ResourceLoader.DATATOOLS_IDS_ACTION_RUN_STATISTICS_MEDIUM);
			setImageDescriptor(IconManager
					.getImageDescriptor("platform:/plugin/com.ibm.datatools.database.statistics.informix.ui/icons/update_medium.gif"));

		} else if (mode == InformixStatisticsActionType.LOW) {
			m_mode = LOW;
			setText(ResourceLoader.DATATOOLS_IDS_ACTION_RUN_STATISTICS_LOW);
			setToolTipText(ResourceLoader.DATATOOLS_IDS_ACTION_RUN_STATISTICS_LOW);
			setImageDescriptor(IconManager
					.getImageDescriptor("platform:/plugin/com.ibm.datatools.database.statistics.informix.ui/icons/update_low.gif"));
		}
	}

	/**
	 * Name of the connection profile bound to the database, shown as the owner of the results-view
	 * entry.
	 */
	private String getConnectionProfileName(Database database) {
		return DatabaseConnectionRegistry.getConnectionForDatabase(database)
				.getName();
	}

	private OperationCommand getOutputItem(String sqlString,
			ICatalogObject catalogObj) {
		Database db = catalogObj.getCatalogDatabase();

		// The entry carries the final SQL text, the update id, the profile name and the database
		// name, so the run is listed under its connection.
		return new OperationCommand(13,
				sqlString, ResourceLoader.UPDATE_ID,
				getConnectionProfileName(db), db.getName());
	}

	protected void initialize() {
	}

	/**
	 * Executes the action
	 */
	public void run() {
		try {
			// Any exception from building, confirming or executing is printed here and not
			// rethrown to the menu framework.
			runStats(m_catalogObject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// Run Statistics for the given catalog object (Database, Table, Column)
	// after confirmation and refresh the catalog object afterwards so that
	// it reflects the updated statistics.
	private void runStats(ICatalogObject obj) {
		Database myDatabase = obj.getCatalogDatabase();
		ConnectionInfo info = DatabaseConnectionRegistry
				.getConnectionForDatabase(myDatabase);
		setConnectionInfo(info);
		Connection conn = obj.getConnection();

		String sqlString = updateStatsSQL;

		try {

			// for High and Medium - we need to collect distributions
			if ((m_mode.equals(HIGH)) || (m_mode.equals(MEDIUM))) {
				// Example: HIGH gives "UPDATE STATISTICS %MODE DISTRIBUTIONS ONLY", while LOW
				// leaves the template unchanged.
				sqlString += DISTRIBUTIONS_ONLY; // add distribution_only to the
													// sql
			}

			// A database takes no target clause, so LOW yields just "UPDATE STATISTICS LOW".
			if (obj instanceof InformixCatalogDatabase) {
				// statistics for the whole database need no target clause
			} else if (obj instanceof InformixCatalogTable) {
				// Example: table T in schema S with MEDIUM becomes "UPDATE STATISTICS MEDIUM FOR
				// TABLE S.T DISTRIBUTIONS ONLY". quoteReplacement keeps any $ or \ in the names
				// literal.
				sqlString = sqlString.replaceAll("\\%MODE",
						"%MODE FOR TABLE %SCHEMA.%TABLE");
				sqlString = sqlString.replaceAll("\\%SCHEMA",
						Matcher.quoteReplacement(((Table) obj).getSchema().getName()));
				sqlString = sqlString.replaceAll("\\%TABLE",
						Matcher.quoteReplacement(((Table) obj).getName()));

			} else if (obj instanceof InformixCatalogColumn) {

				// Example: column C of S.T with HIGH becomes "UPDATE STATISTICS HIGH FOR TABLE S.T
				// (C) DISTRIBUTIONS ONLY".
				sqlString = sqlString
						.replaceAll("\\%MODE",
								"%MODE FOR TABLE %SCHEMA.%TABLE (%COLUMN)");
				sqlString = sqlString.replaceAll("\\%SCHEMA",
						Matcher.quoteReplacement(((Column) obj).getTable().getSchema().getName()));
				sqlString = sqlString.replaceAll("\\%TABLE",
						Matcher.quoteReplacement(((Column) obj).getTable().getName()));
				sqlString = sqlString.replaceAll("\\%COLUMN",
						Matcher.quoteReplacement(((Column) obj).getName()));
			}

			// This must come after the target expansion, because that expansion reintroduces
			// %MODE.
			sqlString = sqlString.replaceAll("\\%MODE", m_mode);

			// The dialog shows the exact SQL in quotes, and Cancel returns before anything is sent
			// to the database.
			if (!MessageDialog.openConfirm(Display.getCurrent()
					.getActiveShell(), ResourceLoader.RUNSTATS_CONFIRM_ACTION,
					ResourceLoader.RUNSTATS_CONFIRM_QUESTION + NEWLINE + NEWLINE
							+ QUOTE + sqlString + QUOTE)) {

				return;
			}

			// The statement runs on the catalog object's own connection, not on a new one.
			CallableStatement callStmt = conn.prepareCall(sqlString);
			obj.getCatalogDatabase();
			runIDSUtility(callStmt, obj, sqlString);

			// refresh the catalog object so that it picks up the new
			// statistics

			if (obj instanceof InformixCatalogDatabase) {
				((InformixCatalogDatabase) obj).refresh();
			} else {
				((IDatabaseObject) obj).refresh(1);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	// Execute the statement and report its progress in the results view
	private boolean runIDSUtility(CallableStatement callStmt,
			ICatalogObject obj, String sql) {

		// A fresh results-view entry is created per run; the start message and then the SQL text
		// are appended before execution.
		OperationCommand oCmd = getOutputItem(sql, obj);
		ResultsViewAPI rv = getResultsViewAPI(oCmd);
		rv.appendStatusMessage(oCmd, ResourceLoader.RUNSTATS_START);
		boolean rst = false;

		rv.appendStatusMessage(oCmd, sql);

		try {
			rst = callStmt.execute();
			ResultSet rs = callStmt.getResultSet();
			if (rs != null) {
				String output = "";
				// The header line joins the column labels with " , ". Each row then reads column 1
				// as a long and column 2 as a string.
				ResultSetMetaData stmtInfo = rs.getMetaData();
				if (stmtInfo != null) {
					int numOfColumns = stmtInfo.getColumnCount();
					for (int i = 1; i <= numOfColumns; i++) {
						output += stmtInfo.getColumnLabel(i);
						if (i != numOfColumns) {
							output += " , ";
						}
					}
				}
				output += "\n";

				while (rs.next()) {
					output += rs.getLong(1) + " , " + rs.getString(2) + "\n";
				}
				output += "\n";
				if (rs != null) {
					rs.close();
				}
			}
			if (callStmt != null) {
				callStmt.close();
			}
			rv.appendStatusMessage(oCmd, ResourceLoader.RUNSTATS_SUCCESSFUL
					+ "\n\n");
			// On success a status code and the success message are recorded; the catch records a
			// different code and the exception's message instead.
			rv.updateStatus(oCmd, 3);

		} catch (Exception e) {
			String errorMsg = e.getMessage();
			rv.updateStatus(oCmd, 6);
			rv.appendStatusMessage(oCmd, errorMsg);
		} finally {
			// The statement is closed here whether execution succeeded or failed.
			try {
				if (callStmt != null) {
					callStmt.close();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// This is execute()'s value: true only when the first result is a result set, and false
		// when execution threw.
		return rst;
	}

	private ResultsViewAPI getResultsViewAPI(OperationCommand cmd) {
		// Registers a new entry for cmd in the shared singleton, which is then returned for
		// appending messages.
		ResultsViewAPI.getInstance().createNewInstance(cmd, null);

		return ResultsViewAPI.getInstance();
	}

	/**
	 * Perform actions when selection change have occurred.
	 * 
	 * @param event
	 */
	public void selectionChanged(SelectionChangedEvent event) {

		this.event = event;
		// Cleared first so that a selection with no catalog object does not leave an earlier
		// object in place.
		m_catalogObject = null;

		IStructuredSelection selection = (IStructuredSelection) event
				.getSelection();

		if (selection instanceof IStructuredSelection) {
			// Only the first selected element is used; any others are ignored.
			if (selection.getFirstElement() instanceof ICatalogObject) {
				m_catalogObject = (ICatalogObject) selection.getFirstElement();
			}
		}

	}

	/**
	 * Records the connection found by runStats for the database being updated.
	 */
	protected void setConnectionInfo(ConnectionInfo connectionInfo) {
		m_connectionInfo = connectionInfo;
	}
}
