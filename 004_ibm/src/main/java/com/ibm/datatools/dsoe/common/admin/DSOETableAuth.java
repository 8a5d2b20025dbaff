/*
 * Records the privileges that other users hold on one table (creator.name) and later reissues them
 * as GRANT statements, possibly on a table with another name under the same creator. Call preserve
 * first: it reads one row per grantee through static statement 18 into the auths list. For any row
 * whose update or reference column marker is "*", it then fetches the single columns through
 * statement 19. restore turns each entry into one GRANT and runs it, and isAuthorized checks the
 * same list. SQL and DSOE errors in every method are traced and swallowed, so a failed preserve
 * leaves auths partial or empty.
 */
package com.ibm.datatools.dsoe.common.admin;

import com.ibm.datatools.dsoe.common.da.DAConst;
import com.ibm.datatools.dsoe.common.da.DynamicSQLExecutor;
import com.ibm.datatools.dsoe.common.da.ParaType;
import com.ibm.datatools.dsoe.common.da.SQLExecutorFactory;
import com.ibm.datatools.dsoe.common.da.StaticSQLExecutor;
import com.ibm.datatools.dsoe.common.da.TableManagerStaticSQLExecutorImpl;
import com.ibm.datatools.dsoe.common.exception.DSOEException;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Provides algorithms to extract privileges on a table and re-grant the privileges on the table.
 * 
 *
 */
public class DSOETableAuth {
	private static final String CLASS_NAME = DSOETableAuth.class.getName();
	private String creator = null;
	private String name = null;
	/**
	 * Filled by preserve and read by restore and isAuthorized; preserve appends without clearing,
	 * so calling it twice doubles the entries and the GRANTs.
	 */
	private ArrayList<TableAuth> auths = new ArrayList<TableAuth>();

	/**
	 * Creates an instance of DSOETableAuth
	 * 
	 * @param creator
	 * @param name
	 */
	public DSOETableAuth(String creator, String name) {
		this.creator = creator;
		this.name = name;
	}

	public void preserve(Connection conn) {
		StaticSQLExecutor sqlExecutor = null;
		ResultSet rs = null;

		try {

			if (DAConst.isTraceEnabled())
				DAConst.entryTraceOnly(CLASS_NAME, "preserve(conn)", "Extracting privileges for "
						+ creator + "." + name);

			ParaType[] pType = { ParaType.VARCHAR, ParaType.VARCHAR };
			String[] hostVars = { creator, name };

			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
					TableManagerStaticSQLExecutorImpl.class.getName());

			// static statement 18: table privileges
			rs = sqlExecutor.executeQuery(18, pType, hostVars);

			// The column markers stay outside TableAuth in these maps, keyed by the entry object
			// itself, so the second pass can find them after the result set has been read.
			HashMap taUpdatecolsMap = new HashMap();
			HashMap taRefcolsMap = new HashMap();
			while (rs.next()) {
				// Trimmed before the case-insensitive owner check and before it is written into
				// the GRANT text; rows for the owner are never stored.
				String grantee = rs.getString(1).trim();
				// ignore records where grantees are the table owner
				if (creator.equalsIgnoreCase(grantee))
					continue;
				TableAuth ta = new TableAuth();

				String updatecols = rs.getString(2);
				String alterauth = rs.getString(3);
				String deleteauth = rs.getString(4);
				String indexauth = rs.getString(5);
				String insertauth = rs.getString(6);
				String selectauth = rs.getString(7);
				String updateauth = rs.getString(8);
				String refauth = rs.getString(9);
				String refcols = rs.getString(10);
				String triggerauth = rs.getString(11);

				ta.grantee = grantee;
				ta.alterauth = alterauth;
				ta.deleteauth = deleteauth;
				ta.indexauth = indexauth;
				ta.insertauth = insertauth;
				ta.selectauth = selectauth;
				ta.updateauth = updateauth;
				ta.refauth = refauth;
				ta.triggerauth = triggerauth;

				taUpdatecolsMap.put(ta, updatecols);
				taRefcolsMap.put(ta, refcols);

				auths.add(ta);
			}

			// Column lists are fetched only after the first cursor has been fully read, with one
			// statement 19 query per "*" marker.
			for (TableAuth ta : auths) {
				String updatecols = (String) taUpdatecolsMap.get(ta);

				// Type "" asks for UPDATE columns and "R" asks for REFERENCES columns; any other
				// marker leaves the list null, so restore grants on the whole table.
				if ("*".equalsIgnoreCase(updatecols))
					ta.updatelist = getColAuth(conn, ta.grantee, "");

				String refcols = (String) taRefcolsMap.get(ta);

				if ("*".equalsIgnoreCase(refcols))
					ta.reflist = getColAuth(conn, ta.grantee, "R");
			}

			if (DAConst.isTraceEnabled())
				DAConst.exitTraceOnly(CLASS_NAME, "preserve(conn)",
						"Succeeded to extract table privileges.");
		} catch (SQLException ex) {
			// The caller gets no exception; auths keeps whatever rows were added before the
			// failure.
			System.out.println(creator + "." + name + ": " + ex.getMessage());

			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(ex, CLASS_NAME, "preserve(conn)", "");
		} catch (DSOEException dsoee) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(dsoee, CLASS_NAME, "preserve(conn)", "");
		} finally {
			if (rs != null) {
				try {
					rs.close();
				} catch (SQLException e) {
					e.printStackTrace();
				}
			}
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
	}

	/**
	 * Gets the authorization on single columns on a table
	 * 
	 * @param conn
	 *            Java SQL Connection
	 * @param grantee
	 * @param type
	 *            Valid value can be one of the following:
	 *            <ul>
	 *            <li>'' - privilege of UPDATE on single column
	 *            <li>'R' - privilege of REFERENCES on single column
	 *            </ul>
	 * @return a list of string containing the column names
	 */
	private ArrayList<String> getColAuth(Connection conn, String grantee, String type) {
		StaticSQLExecutor sqlExecutor = null;
		ArrayList<String> cols = new ArrayList<String>();

		try {
			ParaType[] pType = { ParaType.VARCHAR, ParaType.VARCHAR, ParaType.VARCHAR,
					ParaType.VARCHAR };
			// The order must match statement 19's parameter markers: table creator, table name,
			// grantee, privilege type.
			String[] hostVars = { creator, name, grantee, type };

			sqlExecutor = SQLExecutorFactory.newStaticSQLExecutor(conn,
					TableManagerStaticSQLExecutorImpl.class.getName());

			// static statement 19: column privileges
			ResultSet rs = sqlExecutor.executeQuery(19, pType, hostVars);

			while (rs.next()) {
				cols.add(rs.getString(1).trim());
			}

			// A failed query falls through to the final return with the columns gathered so far,
			// possibly none; restore then omits the column list for an empty result.
			return cols;
		} catch (SQLException ex) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(ex, CLASS_NAME, "getColAuth", "");
		} catch (DSOEException dsoee) {
			if (DAConst.isTraceEnabled())
				DAConst.exceptionTraceOnly(dsoee, CLASS_NAME, "getColAuth", "");
		} finally {
			if (sqlExecutor != null)
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
		}
		return cols;
	}

	/**
	 * Builds privileges in the fixed order ALTER, DELETE, INDEX, INSERT, REFERENCES, SELECT,
	 * TRIGGER, UPDATE, with a comma before every item except the first.
	 */
	public void restore(Connection conn, String newName) {
		if (DAConst.isTraceEnabled())
			DAConst.entryTraceOnly(CLASS_NAME, "restore(conn, newName)",
					"Restoring privileges on " + creator + "." + newName);

		for (int i = 0; i < auths.size(); i++) {
			TableAuth ta = (TableAuth) auths.get(i);

			StringBuffer privs = new StringBuffer();

			// "Y" means granted and "G" means granted with grant option; null or any other value
			// leaves the privilege out, because equalsIgnoreCase returns false for null.
			if ("Y".equalsIgnoreCase(ta.alterauth) || "G".equalsIgnoreCase(ta.alterauth)) {
				if (privs.length() > 0)
					privs.append(",ALTER");
				else
					privs.append("ALTER");
			}

			if ("Y".equalsIgnoreCase(ta.deleteauth) || "G".equalsIgnoreCase(ta.deleteauth)) {
				if (privs.length() > 0)
					privs.append(",DELETE");
				else
					privs.append("DELETE");
			}

			if ("Y".equalsIgnoreCase(ta.indexauth) || "G".equalsIgnoreCase(ta.indexauth)) {
				if (privs.length() > 0)
					privs.append(",INDEX");
				else
					privs.append("INDEX");
			}

			if ("Y".equalsIgnoreCase(ta.insertauth) || "G".equalsIgnoreCase(ta.insertauth)) {
				if (privs.length() > 0)
					privs.append(",INSERT");
				else
					privs.append("INSERT");
			}

			if ("Y".equalsIgnoreCase(ta.refauth) || "G".equalsIgnoreCase(ta.refauth)) {
				if (privs.length() > 0)
					privs.append(",REFERENCES");
				else
					privs.append("REFERENCES");

				// Example: refauth "Y" with reflist [C1, C2] appends "REFERENCES(C1,C2)"; a null
				// or empty list appends a bare REFERENCES.
				if (ta.reflist != null && ta.reflist.size() > 0) {
					privs.append("(");
					for (int k = 0; k < ta.reflist.size(); k++) {
						if (k > 0)
							privs.append(",");

						privs.append(ta.reflist.get(k));
					}
					privs.append(")");
				}
			}

			if ("Y".equalsIgnoreCase(ta.selectauth) || "G".equalsIgnoreCase(ta.selectauth)) {
				if (privs.length() > 0)
					privs.append(",SELECT");
				else
					privs.append("SELECT");
			}

			if ("Y".equalsIgnoreCase(ta.triggerauth) || "G".equalsIgnoreCase(ta.triggerauth)) {
				if (privs.length() > 0)
					privs.append(",TRIGGER");
				else
					privs.append("TRIGGER");
			}

			if ("Y".equalsIgnoreCase(ta.updateauth) || "G".equalsIgnoreCase(ta.updateauth)) {
				if (privs.length() > 0)
					privs.append(",UPDATE");
				else
					privs.append("UPDATE");

				if (ta.updatelist != null && ta.updatelist.size() > 0) {
					privs.append("(");
					for (int k = 0; k < ta.updatelist.size(); k++) {
						if (k > 0)
							privs.append(",");

						privs.append(ta.updatelist.get(k));
					}
					privs.append(")");
				}
			}

			// ignore empty privs
			if (privs.length() == 0)
				continue;

			StringBuffer sb = new StringBuffer();

			sb.append("GRANT ");
			sb.append(privs);
			sb.append(" ON ");
			sb.append(creator);
			sb.append(".");
			sb.append(newName);
			sb.append(" TO ");
			// Example: grantee U1 with insertauth "Y" and selectauth "G" gives "GRANT
			// INSERT,SELECT ON CR.NEWT TO U1 WITH GRANT OPTION". The option covers the whole
			// statement as soon as any single flag is "G".
			if ("PUBLIC*".equalsIgnoreCase(ta.grantee))
				sb.append("PUBLIC AT ALL LOCATIONS");
			else
				sb.append(ta.grantee);
			// check for at least one WITH GRANT OPTION
			if ("G".equalsIgnoreCase(ta.alterauth) || "G".equalsIgnoreCase(ta.deleteauth)
					|| "G".equalsIgnoreCase(ta.indexauth) || "G".equalsIgnoreCase(ta.insertauth)
					|| "G".equalsIgnoreCase(ta.refauth) || "G".equalsIgnoreCase(ta.selectauth)
					|| "G".equalsIgnoreCase(ta.triggerauth)
					|| "G".equalsIgnoreCase(ta.updateauth))
				sb.append(" WITH GRANT OPTION");

			// Each GRANT gets its own executor and its own commit when autocommit is off, so one
			// failed GRANT is traced and the remaining entries are still tried.
			DynamicSQLExecutor sqlExecutor = SQLExecutorFactory.newDynamicSQLExecutor(conn);
			try {
				sqlExecutor.setSQLStatement(sb.toString());
				sqlExecutor.executeUpdate();
				if (!conn.getAutoCommit())
					conn.commit();

				// Logged once for each successful GRANT, so it can appear many times during one
				// restore call.
				if (DAConst.isTraceEnabled())
					DAConst.exitTraceOnly(CLASS_NAME, "restore(conn, newName)",
							"Succeeded to restore table privileges.");

			} catch (SQLException sqlEx) {
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(sqlEx, CLASS_NAME, "restore(conn, newName)", "");
			} catch (DSOEException oscSqlEx) {
				if (DAConst.isTraceEnabled())
					DAConst.exceptionTraceOnly(oscSqlEx, CLASS_NAME, "restore(conn, newName)", "");
			} finally {
				SQLExecutorFactory.releaseSQLExecutor(sqlExecutor);
			}
		}
	}

	/**
	 * Reissues the grants on the table's original name.
	 */
	public void restore(Connection conn) {
		restore(conn, name);
	}

	/**
	 * The comparison is exact and case-sensitive, and only "Y" counts, so a "G" flag fails. The
	 * owner's rows were skipped in preserve, so the owner always gets false.
	 */
	public boolean isAuthorized(String authID) {
		for (TableAuth auth : auths) {
			if (authID.equals(auth.grantee) && auth.deleteauth.equals("Y")
					&& auth.selectauth.equals("Y") && auth.insertauth.equals("Y")
					&& auth.updateauth.equals("Y"))
				return true;
		}

		return false;
	}
}
