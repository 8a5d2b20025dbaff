// Stand-in for the data access runtime's repository utility com.ibm.pdq.tools.ManageRepository (the database maker's,
// not to be used): the command line its callers pass (the repository's -repositoryURL, -repositoryDriverClass,
// -repositoryUsername and -repositoryPassword, then the user's options, each an option and its value, as 612_ibm's
// PossibleArgs names them) run over plain JDBC on the runtime groups of the repository (METADATAGROUP_T of the schema
// IBMPDQ): -list runtimeGroupVersions, -activate, -deactivate and -delete runtimeGroup (-runtimeGroupId,
// -runtimeGroupVersion); the utility's other actions are reported as not available here.
package com.ibm.pdq.tools;

import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

/** The repository utility, run on a command line by a program. */
public class ManageRepository {

	private static final String SCHEMA = "IBMPDQ"; //$NON-NLS-1$
	private static final String RUNTIME = "R"; //$NON-NLS-1$

	/** @param calledByProgram the utility runs inside a program (the stand-in never ends the VM either way) */
	public ManageRepository(boolean calledByProgram) {
	}

	/** Runs the command line args on the repository they name, writing its results and errors to out. */
	public void useManageRepository(String[] args, PrintWriter out) {
		Map<String, String> options = new HashMap<String, String>();
		for (int i = 0; i < args.length; i++) {
			if (!args[i].startsWith("-") || i + 1 == args.length) { //$NON-NLS-1$
				out.println("Each option takes a value: " + args[i]); //$NON-NLS-1$
				out.flush();
				return;
			}
			options.put(args[i].substring(1), args[++i]);
		}
		try {
			String driver = options.get("repositoryDriverClass"); //$NON-NLS-1$
			if (driver != null) {
				try {
					Class.forName(driver);
				} catch (ClassNotFoundException e) {
					// the driver may be registered with DriverManager already
				}
			}
			try (Connection con = DriverManager.getConnection(options.get("repositoryURL"), //$NON-NLS-1$
					options.get("repositoryUsername"), options.get("repositoryPassword"))) { //$NON-NLS-1$ //$NON-NLS-2$
				con.setAutoCommit(false);
				run(con, options, out);
				con.commit();
			}
		} catch (SQLException e) {
			out.println(e.getMessage());
		}
		out.flush();
	}

	private void run(Connection con, Map<String, String> options, PrintWriter out) throws SQLException {
		String group = options.get("runtimeGroupId"); //$NON-NLS-1$
		String version = options.get("runtimeGroupVersion"); //$NON-NLS-1$
		if ("runtimeGroupVersions".equals(options.get("list"))) { //$NON-NLS-1$ //$NON-NLS-2$
			try (PreparedStatement ps = con.prepareStatement("select NAME, VERSION, ACTIVE from " + SCHEMA //$NON-NLS-1$
					+ ".METADATAGROUP_T where TYPE_ = ?" + (group == null ? "" : " and NAME = ?") + " order by NAME, VERSION")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				ps.setString(1, RUNTIME);
				if (group != null) {
					ps.setString(2, group);
				}
				try (ResultSet rs = ps.executeQuery()) {
					while (rs.next()) {
						out.println(rs.getString(1) + " " + rs.getString(2) + ("Y".equals(rs.getString(3)) ? " (active)" : "")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
					}
				}
			}
			return;
		}
		String action = options.containsKey("activate") ? "activate" : options.containsKey("deactivate") ? "deactivate" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				: options.containsKey("delete") ? "delete" : null; //$NON-NLS-1$ //$NON-NLS-2$
		if (action == null || !"runtimeGroup".equals(options.get(action))) { //$NON-NLS-1$
			out.println("Not available here: " + options.keySet() //$NON-NLS-1$
					+ "; run -list runtimeGroupVersions, or -activate, -deactivate or -delete runtimeGroup with -runtimeGroupId and -runtimeGroupVersion"); //$NON-NLS-1$
			return;
		}
		if (group == null || (version == null && !action.equals("deactivate"))) { //$NON-NLS-1$
			out.println("-" + action + " runtimeGroup needs -runtimeGroupId and -runtimeGroupVersion"); //$NON-NLS-1$ //$NON-NLS-2$
			return;
		}
		String where = " where TYPE_ = ? and NAME = ?"; //$NON-NLS-1$
		if (!action.equals("delete")) { //$NON-NLS-1$
			// a runtime group has one active version at most
			update(con, "update " + SCHEMA + ".METADATAGROUP_T set ACTIVE = 'N'" + where, RUNTIME, group); //$NON-NLS-1$ //$NON-NLS-2$
		}
		int count = version == null ? 1 : action.equals("delete") //$NON-NLS-1$
				? update(con, "delete from " + SCHEMA + ".METADATAGROUP_T" + where + " and VERSION = ?", RUNTIME, group, version) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				: update(con, "update " + SCHEMA + ".METADATAGROUP_T set ACTIVE = ?" + where + " and VERSION = ?", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						action.equals("activate") ? "Y" : "N", RUNTIME, group, version); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		if (count == 0) {
			con.rollback();
			out.println("No version " + version + " of the runtime group " + group); //$NON-NLS-1$ //$NON-NLS-2$
		} else {
			out.println(action + " runtimeGroup " + group + (version == null ? "" : " " + version) + ": done"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
		}
	}

	private static int update(Connection con, String sql, String... values) throws SQLException {
		try (PreparedStatement ps = con.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				ps.setString(i + 1, values[i]);
			}
			return ps.executeUpdate();
		}
	}
}
