package com.ibm.datatools.db2.iseries.internal.ui.explorer.actions.popup.actions;

import java.io.IOException;
import java.sql.SQLException;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.datatools.sqltools.data.internal.core.common.Output;
import org.eclipse.datatools.sqltools.data.internal.core.editor.RowDataImpl;
import org.eclipse.datatools.sqltools.data.internal.core.editor.TableDataImpl;
import org.eclipse.datatools.sqltools.data.internal.core.editor.TableDataSaveStatus;

/**
 * Table data whose save runs all rows in one transaction and falls back to auto commit when the
 * server reports SQL7008.
 */
public class DB2ISeriesTableDataImpl extends TableDataImpl {


	public DB2ISeriesTableDataImpl(Table table) throws SQLException, IOException, Exception {
		super(table);
	}

	@Override
	public int save(Output output) throws SQLException {
		// Result codes: 3 means saved, 4 means saved with a duplicate row, 6 means failed.
		int res = -1;
		boolean setAutoCommitAllowed = true;

		// The original auto commit value is kept so that every path can restore it.
		boolean autocomit = con.getAutoCommit();
		try {
			// set auto commit to false, so the save of a number of rows can be
			// reverted
			con.setAutoCommit(false);
			// commit the set autocommit request; if this fails, auto commit
			// handling is skipped below
			con.commit();
		} catch (SQLException e) {
			// Without transaction control, no commit, rollback or restore is attempted later.
			setAutoCommitAllowed = false;
		}
		TableDataSaveStatus status = new TableDataSaveStatus();
		try {
			for (Iterator it = rows.iterator(); it.hasNext();) {
				RowDataImpl row = (RowDataImpl) it.next();
				row.save(status, output);
			}
			if (setAutoCommitAllowed) {
				// commit the work
				con.commit();
				// reset auto commit to original value
				con.setAutoCommit(autocomit);
			}
			// report whether one of the rows was a duplicate
			if(status.duplicateRow) {
				res = 4;
			}
			else {
				res = 3;
			}
		} catch (Exception ex) {
			// try to detect if the problem is due to auto commit being on
			String exStr = ex.toString();
			// SQL7008 is matched as text in the exception, and the retry happens only when
			// transaction control was set up.
			if ((exStr.indexOf("SQL7008") != -1) && setAutoCommitAllowed) { //$NON-NLS-1$
				// rollback, then set auto commit to true and try the save again
				con.rollback();
				// The retry saves each row under auto commit, so a failure on this path cannot
				// undo rows that were already saved.
				con.setAutoCommit(true);
				try {
					for (Iterator it = rows.iterator(); it.hasNext();) {
						RowDataImpl row = (RowDataImpl) it.next();
						row.save(status, output);
					}
					// make sure to reset auto commit value..
					con.setAutoCommit(autocomit);
					// report whether one of the rows was a duplicate
					if(status.duplicateRow) {
						res = 4;
					}
					else {
						res = 3;
					}
				} catch (Exception ex2) {
					output.write(ex2.toString());
					if (setAutoCommitAllowed) {
						con.rollback();
						con.setAutoCommit(autocomit);
					}
					res = 6;
					// After a failure the status is cleared so the report does not count rows from
					// the failed attempt.
					status.reset();
				}
			} else {
				output.write(exStr);
				if (setAutoCommitAllowed) {
					// undo the partial save and restore the auto commit value
					con.rollback();
					con.setAutoCommit(autocomit);
				}
				res = 6;
				status.reset();
			}
		}
		// update the original data if there were successfully updated rows in the table.
		// or a duplicate row was found and we need to put the GUI back to what is in the database.
		if ((res == 3) || (res == 4)) {
			// On success, or when a duplicate was found, the rows are reset so the grid matches
			// the database.
			resetRowsToOriginal();
		}
		writeOutput(output, res, status);
		return res;
	}
}
