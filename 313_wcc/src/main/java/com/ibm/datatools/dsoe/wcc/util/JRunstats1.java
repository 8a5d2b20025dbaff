/*
 * Runs a utility statement as a batch job through DB2 stored procedures and returns the job's
 * lines that begin with "DSNU". execute builds job-control lines from three fixed header lines
 * plus the statement cut into 72-character pieces, inserts them into DSNACC.JSRECORDS, and calls
 * SYSPROC.DSNACCJS for a job id. It then polls SYSPROC.DSNACCJQ until the job reports status 3 and
 * reads the listing through SYSPROC.DSNACCJF. Autocommit is switched off for the work and restored
 * in the finally block.
 */
package com.ibm.datatools.dsoe.wcc.util;

import com.ibm.datatools.dsoe.common.admin.DB2JCLUtilitiesException;

import java.sql.CallableStatement;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

public class JRunstats1 {

	/**
	 * Returns null when the job has no result set or no line starting with "DSNU". Otherwise each
	 * kept line is preceded by a space and a newline, so the result begins with those two
	 * characters.
	 */
	public static String execute(Connection con, String rsstmt, String userName, String password) throws Exception {

		String output = null;

		PreparedStatement ps = null;
		CallableStatement cs = null;
		ResultSet rs = null;
		boolean autoCommit = con.getAutoCommit();

		try {
			String sLine;
			String jobid = null;

			List jclstmt = new ArrayList();

			String jclhead[] = { "//RUNSTATS JOB ,CLASS=K,MSGCLASS=H,MSGLEVEL=(1,1)",
					"//UTIL EXEC DSNUPROC,SYSTEM=V81A,UID='TEMP',UTPROC='' ",
					"//DSNUPROC.RNPRIN01    DD  SYSOUT=*" };

			for (int i = 0; i < jclhead.length; i++) {
				jclstmt.add(jclhead[i]);
			}
			// split the statement into JCL lines of at most 72 characters
			while (rsstmt.length() > 72) {
				jclstmt.add(rsstmt.substring(0, 72));
				rsstmt = rsstmt.substring(72);
			}
			
			// The remainder, at most 72 characters, becomes the last line. A 150-character
			// statement yields pieces of 72, 72 and 6 characters, and an empty statement still
			// adds an empty line.
			jclstmt.add(rsstmt);
			
			for (int i=0; i<jclstmt.size(); i++)
			{
				System.out.println((String)jclstmt.get(i));
			}

			int jobstatus = 0;
			int retrycount = 0;
			int rc = 0;
			String message = null;
			boolean hasResultSet = false;

			// With autocommit off, the JSRECORDS inserts are committed together with the DSNACCJS
			// call at the first commit below.
			con.setAutoCommit(false);

			ps = con.prepareStatement("INSERT INTO DSNACC.JSRECORDS" + "(JS_SEQUENCE, JS_TEXT)" + "VALUES(?, ?)");

			for (int i = 0; i < jclstmt.size(); i++) {
				// Sequence numbers start at 1 and follow list order, so the header lines come
				// before the statement pieces.
				ps.setInt(1, i + 1);
				ps.setString(2, (String) jclstmt.get(i));
				ps.execute();
			}

			cs = con.prepareCall("CALL SYSPROC.DSNACCJS(?, ?, ?, ?, ?)");
			cs.setString(1, userName);
			cs.setString(2, password);
			cs.registerOutParameter(3, Types.VARCHAR);
			cs.registerOutParameter(4, Types.INTEGER);
			cs.registerOutParameter(5, Types.LONGVARCHAR);
			
			cs.execute();
			con.commit();
			rc = cs.getInt(4);
			// Any positive return code from this call is fatal, and the exception carries the
			// procedure's message text.
			if (rc > 0) {
				message = cs.getString(5);
				throw new DB2JCLUtilitiesException(rc, "SYSPROC.DSNACCJS", message);
			}

			jobid = cs.getString(3);
			System.out.println("Job " + jobid + " submitted successfully." );
			ps.close();
			cs.close();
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
				// Return code 4 is handled below by job status; any higher code aborts.
				if (rc > 4) {
					message = cs.getString(8);
					throw new DB2JCLUtilitiesException(rc, "SYSPROC.DSNACCJQ", message);
				}
				jobstatus = cs.getInt(7);
				if (rc == 0) {
					// Status 3 moves on to fetching output and ends the loop. Statuses 1 and 2
					// wait one second and poll again, and any other status polls again at once.
					if (jobstatus == 3) {
						//process job output
						cs.close();
						System.out.println("Job " + jobid + " has finished and has output to be fetched." );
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

						if (hasResultSet) {
							rs = cs.getResultSet();
							while (rs.next()) {
								sLine = rs.getString(2);
								
								if (sLine.startsWith("DSNU"))
									output = (output == null ? "" : output) + " \n" + sLine;
							}
							rs.close();
						} else {
							System.out.println("Job " + jobid + " has no output." );
						}
						cs.close();
						break;

					} else if (jobstatus == 1 || jobstatus == 2) {
						System.out.println(
								"Job " + jobid + " is in the " + (jobstatus == 1 ? "INPUT" : "ACTIVE")
										+ " queue. Waiting for job to finish...");
						Thread.sleep(1000);
						continue;
					} else {
						continue;
					}
				} else if (rc == 4) {
					jobstatus = cs.getInt(7);
					message = cs.getString(8);

					if (jobstatus == 5) {
						System.out.println("Job " + jobid + " is in an unknown phase. Waiting for job to finish...");
						Thread.sleep(1000);
						continue;
					} else if (jobstatus == 4) {
						// retrycount counts only not-found replies, so the exception comes on the
						// eleventh such reply, after ten one-second waits.
						if (retrycount == 10)
							throw new DB2JCLUtilitiesException(jobid, message, rc);
						else {
							System.out.println("Job " + jobid + " not found. Waiting for job...");
							Thread.sleep(1000);
							retrycount++;
							continue;
						}
					}
				}
			}
		} finally {
			// Each close runs in its own try, so a null resource or a failure in one still lets
			// the others close and autocommit be restored.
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
