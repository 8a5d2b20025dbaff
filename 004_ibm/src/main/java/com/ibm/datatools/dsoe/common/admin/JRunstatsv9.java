/*
 * Runs a Db2 RUNSTATS utility statement as a batch job through stored procedures and returns the
 * DSNU lines of the job output. A fixed JCL header plus the statement, cut into 72-character
 * lines, is inserted row by row into DSNACC.JSRECORDS, and DSNACCJS then submits it and returns a
 * job id. DSNACCJQ is polled about once a second until the job reports finished with output, and
 * DSNACCJF then fetches that output. Autocommit is switched off for the sequence, each procedure
 * call is committed, and the caller's autocommit setting is restored at the end.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.exception.OSCSQLException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class JRunstatsv9 {

	/**
	 * The method that executes Runstats utility using TSO JCL.
	 * 
	 * @param con
	 * @param rsstmt
	 * @return the DSNU messages of the job output
	 * @throws DB2JCLUtilitiesException
	 * @throws OSCSQLException
	 */
	public static String execute(Connection con, String rsstmt, String userName, String password)
			throws DB2JCLUtilitiesException, OSCSQLException {
		// Stays null unless at least one DSNU line is found; it is also what gets returned when
		// the wait is interrupted.
		String output = null;
		PreparedStatement ps = null;
		CallableStatement cs = null;
		ResultSet rs = null;
		// Starts as true so that if reading the setting fails, the finally block restores
		// autocommit to true.
		boolean autoCommit = true;
		try {
			autoCommit = con.getAutoCommit();
			String jobid = null;
			List jclstmt = new ArrayList();
			String[] jclhead = new String[] { "//RUNSTATS JOB 'USER=\\USE3',SYSADM,CLASS=Z,",
					"//         MSGCLASS=H,MSGLEVEL=(1,1),REGION=4096K,NOTIFY=&SYSUID",
					"//STEP1 EXEC DSNUPROC,UID='SYSADM',", "//  UTPROC='',", "//  SYSTEM='V91A',DB2LEV=DB2A ",
					"//RNPRIN01 DD DSN=SYSADM.USERA.TEMP, ", "//         DISP=(MOD,DELETE,CATLG),",
					"//         UNIT=SYSDA,SPACE=(TRK,(2,1))", "//STPRIN01 DD DSN=SYSADM.USERA.TEMP1, ",
					"//         DISP=(MOD,DELETE,CATLG),", "//         UNIT=SYSDA,SPACE=(TRK,(2,1))", "//UTPRINT DD SYSOUT=*",
					"//SYSIN DD *" };
			for (int i = 0; i < jclhead.length; i++)
				jclstmt.add(jclhead[i]);
			// split the utility statement into lines of at most 72 characters
			while (rsstmt.length() > 72) {
				// Example: a 150-character statement becomes lines of 72, 72 and 6 characters,
				// while a statement of exactly 72 is not split and is added whole below. A null
				// statement throws NullPointerException, which is not caught here.
				jclstmt.add(rsstmt.substring(0, 72));
				rsstmt = rsstmt.substring(72);
			}
			jclstmt.add(rsstmt);
			for (int i = 0; i < jclstmt.size(); i++) {
				System.out.println((String) jclstmt.get(i));
			}

			// job status returned by SYSPROC.DSNACCJQ
			int jobstatus = 0;

			// number of retries made by SYSPROC.DSNACCJQ
			int retrycount = 0;

			// return code
			int rc = 0;

			// the message returned by the stored procedure
			String message = null;

			// indicate whether SYSPROC.DSNACCJF produced any output
			boolean hasResultSet = false;

			// process the JCL statements
			con.setAutoCommit(false);
			ps = con.prepareStatement("INSERT INTO DSNACC.JSRECORDS" + "(JS_SEQUENCE, JS_TEXT)" + "VALUES(?, ?)");
			for (int i = 0; i < jclstmt.size(); i++) {
				// The sequence numbers start at 1 and follow list order, so the header lines come
				// before the statement lines.
				ps.setInt(1, i + 1);
				ps.setString(2, (String) jclstmt.get(i));
				ps.execute();
			}

			// SYSPROC.DSNACCJS - submit JCL
			cs = con.prepareCall("CALL SYSPROC.DSNACCJS(?, ?, ?, ?, ?)");
			cs.setString(1, userName);
			cs.setString(2, password);
			cs.registerOutParameter(3, Types.VARCHAR);
			cs.registerOutParameter(4, Types.INTEGER);
			cs.registerOutParameter(5, Types.LONGVARCHAR);
			cs.execute();
			// Commits the inserted JCL rows together with the submit call.
			con.commit();
			rc = cs.getInt(4);

			// Any positive return code aborts with the procedure's own message; only 0 carries on
			// to read the job id.
			if (rc > 0) {
				message = cs.getString(5);
				throw new DB2JCLUtilitiesException(rc, "SYSPROC.DSNACCJS", message);
			}

			jobid = cs.getString(3);
			System.out.println("Job " + jobid + " submitted successfully.");

			ps.close();
			cs.close();

			// SYSPROC.DSNACCJQ - query job status
			cs = con.prepareCall("CALL SYSPROC.DSNACCJQ(?, ?, ?, ?, ?, ?, ?, ?)");
			cs.setInt(1, 1);
			cs.setString(2, userName);
			cs.setString(3, password);
			cs.setString(4, jobid);
			cs.setInt(5, 0);
			cs.registerOutParameter(6, Types.INTEGER);
			cs.registerOutParameter(7, Types.INTEGER);
			cs.registerOutParameter(8, Types.LONGVARCHAR);

			while (true) {
				cs.execute();
				con.commit();
				rc = cs.getInt(6);

				// A return code of 4 is allowed through because it reports a job that is not found
				// or in an unknown phase, which the branch below waits on.
				if (rc > 4) {
					message = cs.getString(8);
					throw new DB2JCLUtilitiesException(rc, "SYSPROC.DSNACCJQ", message);
				}

				jobstatus = cs.getInt(7);

				// With rc 0 and a job status other than 1, 2 or 3, no branch matches and the loop
				// queries again without sleeping.
				if (rc == 0) {
					// if the job completed and output is waiting then
					if (jobstatus == 3) {
						cs.close();
						System.out.println("Job " + jobid + " has finished and has output to be fetched.");
						cs = con.prepareCall("CALL SYSPROC.DSNACCJF(?, ?, ?, ?, ?)");
						cs.setString(1, userName);
						cs.setString(2, password);
						cs.setString(3, jobid);
						cs.registerOutParameter(4, Types.INTEGER);
						cs.registerOutParameter(5, Types.LONGVARCHAR);

						hasResultSet = cs.execute();
						con.commit();

						rc = cs.getInt(4);

						if (rc > 0) {
							message = cs.getString(5);
							throw new DB2JCLUtilitiesException(rc, "SYSPROC.DSNACCJF", message);
						}

						// collect the DSNU messages from the job output
						if (hasResultSet) {
							rs = cs.getResultSet();
							while (rs.next()) {
								String sLine = rs.getString(2);

								if (sLine.startsWith("DSNU")) {
									// Example: the DSNU lines "DSNU000I A" and "DSNU010I B" give "
									// \nDSNU000I A \nDSNU010I B"; every other line is skipped.
									output = (output == null ? "" : output) + " \n" + sLine;
								}
							}
							rs.close();
						} else {
							System.out.println("Job " + jobid + " has no output.");
						}

						// Utility Service was completed successfully
						cs.close();
						break;
					} else if ((jobstatus == 1) || (jobstatus == 2)) {
						System.out.println("Job " + jobid + " is in the " + ((jobstatus == 1) ? "INPUT" : "ACTIVE")
								+ " queue. Waiting for job to finish...");
						Thread.sleep(1000);
					}
				}
				else if (rc == 4) {
					// job in an unknown state
					jobstatus = cs.getInt(7);
					message = cs.getString(8);
					if (jobstatus == 5) {
						System.out.println("Job " + jobid + " is in an unknown phase. Waiting for job to finish...");
						Thread.sleep(1000);
						continue;
					}
					// job not found
					else if (jobstatus == 4) {
						// The counter goes from 0 to 9 across ten sleeps, so the eleventh
						// not-found reply throws.
						if (retrycount == 10) {
							throw new DB2JCLUtilitiesException(jobid, message, rc);
						}
						System.out.println("Job " + jobid + " not found. Waiting for job...");
						Thread.sleep(1000);
						retrycount++;
					}
				}
			}
		} catch (SQLException se) {
			throw new OSCSQLException(se, new OSCMessage("04010201"),
					se.getErrorCode(), se.getSQLState());
		} catch (InterruptedException ie) {
			// Restores the interrupt flag; the method then returns output, which is null if
			// nothing was collected yet.
			Thread.currentThread().interrupt();
		} finally {
			// Each close has its own try, so a null or already closed resource does not stop the
			// later cleanup steps.
			try {
				rs.close();
			} catch (Exception e) {
			}
			try {
				ps.close();
			} catch (Exception e) {
			}
			try {
				cs.close();
			} catch (Exception e) {
			}
			try {
				con.setAutoCommit(autoCommit);
			} catch (Exception e) {
			}
		}
		return output;
	}

}
