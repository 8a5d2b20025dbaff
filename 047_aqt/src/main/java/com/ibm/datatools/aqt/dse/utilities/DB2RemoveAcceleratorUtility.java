/*
 * Removes an accelerator's entries from the DB2 SYSACCEL catalog through the accelerator and
 * connection kept by the base class. doDrop first deletes the IP list rows linked to the
 * accelerator's IP name and then its SYSACCEL.SYSACCELERATORS row, logging each statement with its
 * row count and advancing the monitor as it goes.
 */
package com.ibm.datatools.aqt.dse.utilities;

import com.ibm.datatools.aqt.dse.Accelerator;
import com.ibm.datatools.aqt.dse.DSEMessages;
import com.ibm.datatools.aqt.utilities.ErrorHandler;

import java.sql.Connection;
import java.sql.PreparedStatement;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.osgi.util.NLS;

/**
 * The Class DB2RemoveAcceleratorUtility.
 */
public class DB2RemoveAcceleratorUtility extends RemoveAcceleratorUtility {

	/**
	 * Instantiates a new dB2 remove accelerator utility.
	 *
	 * @param accel
	 *            the accel
	 * @param conn
	 *            the conn
	 */
	public DB2RemoveAcceleratorUtility(Accelerator accel, Connection conn) {
		super(accel, conn);
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see
	 * com.ibm.datatools.aqt.dse.utilities.RemoveAcceleratorUtility#doDrop(org.
	 * eclipse.core.runtime.IProgressMonitor)
	 */
	@Override
	public void doDrop(IProgressMonitor monitor) throws Exception {
		monitor.setTaskName(
				NLS.bind(DSEMessages.RemoveAcceleratorJob_RemovingAccelProgress, accel.getName()));
		int rowCount = 0;
		final StringBuilder sqlquery = new StringBuilder();
		final StringBuilder sqlquery2 = new StringBuilder();
		// The IP list delete has to run first: its subquery finds the IP name through the
		// SYSACCELERATORS row, which the second statement removes.
		sqlquery.append(
				"DELETE FROM SYSACCEL.SYSACCELIPLIST WHERE ACCELIPNAME IN (SELECT ACCELERATORIPNAME FROM SYSACCEL.SYSACCELERATORS WHERE ACCELERATORNAME = ?");
		sqlquery.append(")");
		sqlquery2.append(
				"DELETE FROM SYSACCEL.SYSACCELERATORS WHERE ACCELERATORNAME = ?");
		PreparedStatement stmt = conn.prepareStatement(sqlquery.toString());
		PreparedStatement stmt2 = null;
		try {
		stmt.setString(1, accel.getName());
		stmt2 = conn.prepareStatement(sqlquery2.toString());
		stmt2.setString(1, accel.getName());
		ErrorHandler.logInfo(NLS.bind(DSEMessages.RemoveAcceleratorJob_LogInfo,accel.getName(), accel.getParent().getProfile().getName()));
		rowCount = stmt.executeUpdate();
		ErrorHandler.logInfo(sqlquery.toString() + DSEMessages.RemoveAcceleratorJob_LogInfoRowCount
				+ rowCount);
		// Together the four worked calls report 20 + 40 + 5 + 5 = 70 units of progress from this
		// method.
		monitor.worked(20);
		rowCount = stmt2.executeUpdate();
		ErrorHandler.logInfo(sqlquery2.toString() + DSEMessages.RemoveAcceleratorJob_LogInfoRowCount
				+ rowCount);
		monitor.worked(40);
		stmt.close();
		monitor.worked(5);
		stmt2.close();
		monitor.worked(5);
		} finally {
			// Runs when an update throws; stmt2 is still null if preparing it failed.
			stmt.close();
			if (stmt2 != null) {
				stmt2.close();
			}
		}
	}

}
