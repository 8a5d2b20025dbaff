/*
 * Lists accelerators and checks whether acceleration or one accelerator exists, using SQL text
 * that subclasses supply through three abstract getters. getAcceleratorsFromSqlQuery turns each
 * result row into a name-and-virtual-flag item and wraps any SQL failure in a CoreException whose
 * message names the operation. isAccelerationEnabled and isAcceleratorExisting answer true when
 * their query returns a row. isAcceleratorExisting retries with a second query when the first
 * fails with the code held in SQL0204N. Statements and result sets are released through _close or
 * ConnectionManager.close.
 */
package com.ibm.datatools.aqt.utilities;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.osgi.util.NLS;

public abstract class AbstractListAcceleratorUtility implements ListAcceleratorUtility {

	/**
	 * Value pair of accelerator name and virtual flag; equality needs both to match, so the same
	 * name as virtual and as non-virtual gives two distinct items, and a null name fails in
	 * hashCode and equals.
	 */
	public static class ListAcceleratorItem {
		private String mName;
		private boolean mIsVirtual;

		public ListAcceleratorItem(String name, boolean isVirtual) {
			mIsVirtual = isVirtual;
			mName = name;
		}

		public String getName() {
			return mName;
		}

		public boolean isVirtual() {
			return mIsVirtual;
		}

		@Override
		public int hashCode() {
			// Adds 1 for virtual items, so equal items always share a hash because they share both
			// fields.
			return mName.hashCode() + (mIsVirtual ? 1 : 0);
		}

		@Override
		public boolean equals(Object obj) {
			boolean result = false;
			if (obj instanceof ListAcceleratorItem) {
				ListAcceleratorItem other = (ListAcceleratorItem) obj;
				result = other.mIsVirtual == mIsVirtual && other.mName.equals(mName);
			}
			return result;
		}
	}

	/**
	 * Compared with SQLException.getErrorCode in isAcceleratorExisting; as a protected instance
	 * field, a subclass may set another code.
	 */
	protected int SQL0204N = -204;

	private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Example Corp\n" //$NON-NLS-1$
			+ "5697-DA6\n" //$NON-NLS-1$
			+ "(C) Copyright Example Corp. 2010, 2016.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
			+ "Contract with Example Corporation\n" //$NON-NLS-1$
			+ "*************************************************************"; //$NON-NLS-1$

	@Override
	public abstract ArrayList<ListAcceleratorItem> getAccelerators(Connection dbConnection, String name);

	/**
	 * Column 1 is read as the name and column 2 as the virtual flag, one item per row; no rows
	 * gives an empty list. Failures while running or reading the query report AQT00007E, while
	 * failures creating or closing the statement report AQT00005E, both bound with operation.
	 */
	protected ArrayList<ListAcceleratorItem> getAcceleratorsFromSqlQuery(Connection dbConnection,
			String operation, String query) throws CoreException {
		ArrayList<ListAcceleratorItem> accelerators = new ArrayList<ListAcceleratorItem>();

		Statement stmt = null;
		try {
			stmt = dbConnection.createStatement();
			try {
				ResultSet rs = stmt.executeQuery(query);
				while (rs.next()) {
					/*
					 * The statement may return multiple accelerator names. Each
					 * of these has to be stored.
					 */
					accelerators.add(new ListAcceleratorItem(rs.getString(1), rs.getBoolean(2)));
				}
			} catch (SQLException e2) {
				e2.getLocalizedMessage();
				String error = NLS.bind(AqtErrorMessages.AQT00007E, operation);
				throw new CoreException(ErrorHandler.createStatus(error, e2));
			} finally {
				// Runs on success and on inner failure; if close itself throws, the outer catch
				// reports it as AQT00005E.
				stmt.close();
			}
		} catch (SQLException e) {
			e.getLocalizedMessage();
			String error = NLS.bind(AqtErrorMessages.AQT00005E, operation);
			throw new CoreException(ErrorHandler.createStatus(error, e));
		}
		return accelerators;
	}

	protected abstract String getSELECT_ONE_ACCEL();

	protected abstract String getSELECT_ONE_ACCEL_NAME();

	protected abstract String getSELECT_ACCEL_TABLE();

	@Override
	public boolean isAccelerationEnabled(Connection dbConnection) throws SQLException {
		Statement stmt = dbConnection.createStatement();
		ResultSet rs = null;
		boolean result;
		try {
			rs = stmt.executeQuery(getSELECT_ACCEL_TABLE());
			/*
			 * Acceleration counts as enabled when the accelerator table query
			 * returns a row.
			 */
			result = rs.next();
		} finally {
			_close(rs, stmt, null);
		}

		return result;
	}

	/**
	 * Returns true if there's one accelerator with the given accelerator name,
	 * false otherwise. If the name query fails with error code -204, the
	 * check is repeated with the alternative query.
	 */
	@Override
	public boolean isAcceleratorExisting(String accelerator, Connection dbConnection)
			throws SQLException {
		boolean result = false;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			stmt = dbConnection.createStatement();
			// NLS.bind puts the accelerator name into the {0} placeholder of the subclass's query
			// template.
			rs = stmt.executeQuery(NLS.bind(getSELECT_ONE_ACCEL_NAME(), accelerator));
			result = rs.next();
		} catch (SQLException e) {
			// Any other error code is rethrown; if createStatement failed, stmt is null, the retry
			// is skipped and false is returned.
			if (e.getErrorCode() == SQL0204N) {

				// rs is non-null here only when the query ran and rs.next() then failed.
				if (rs != null) {
					ConnectionManager.close(rs, null, null);
				}
				if (stmt != null) {
					// A failure of this retry reaches the caller, after the finally block closes
					// its result set and statement.
					rs = stmt.executeQuery(NLS.bind(getSELECT_ONE_ACCEL(), accelerator));
					result = rs.next();
				}
			} else {
				throw e;
			}
		} finally {
			ConnectionManager.close(rs, stmt, null);
		}
		return result;
	}

	/**
	 * Closes result set, statement, then connection, skipping nulls and ignoring close errors so
	 * one failure does not stop the later closes.
	 */
	protected void _close(ResultSet rs, Statement stmt, Connection dbConnection) {
		if (rs != null) {
			try {
				rs.close();
			} catch (SQLException e) {
				// ignore
			}
		}

		if (stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e) {
				// ignore
			}
		}

		if (dbConnection != null) {
			try {
				dbConnection.close();
			} catch (SQLException e) {
				// ignore
			}
		}
	}
}
