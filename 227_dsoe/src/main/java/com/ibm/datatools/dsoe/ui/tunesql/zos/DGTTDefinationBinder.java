package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.common.trace.IQTConsole;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Declares the declared global temporary tables a statement uses on a connection before it is
 * explained or advised (their DDLs as the project or the statement keeps them), and drops them
 * from the connection after; each DDL run and each failure is written to the console.
 */
public class DGTTDefinationBinder {

	private static final String CLASS_NAME = DGTTDefinationBinder.class.getName();

	private static final Pattern DGTT_NAME = Pattern.compile(
			"DECLARE\\s+GLOBAL\\s+TEMPORARY\\s+TABLE\\s+((?:\"[^\"]+\"|[^\\s(.]+)(?:\\.(?:\"[^\"]+\"|[^\\s(]+))?)", //$NON-NLS-1$
			Pattern.CASE_INSENSITIVE);

	private final List<String> ddls;

	private final IQTConsole console;

	private final List<String> declared = new ArrayList<String>();

	public DGTTDefinationBinder(List<String> ddls, IQTConsole console) {
		this.ddls = ddls;
		this.console = console;
	}

	/**
	 * Runs the DDLs on the connection; the tables declared are remembered for free.
	 */
	public void bind(Connection conn) {
		if (ddls == null || conn == null)
			return;
		for (String ddl : ddls) {
			Statement stmt = null;
			try {
				stmt = conn.createStatement();
				stmt.execute(ddl);
				console.println(ddl);
				String name = tableName(ddl);
				if (name != null)
					declared.add(name);
			} catch (SQLException e) {
				console.println(e.getMessage());
				if (GUIUtil.isTraceEnabled())
					GUIUtil.exceptionTraceOnly(e, CLASS_NAME, "bind", ddl); //$NON-NLS-1$
			} finally {
				close(stmt);
			}
		}
	}

	/**
	 * Drops the tables bind declared from the connection.
	 */
	public void free(Connection conn) {
		if (conn == null)
			return;
		for (String name : declared) {
			Statement stmt = null;
			try {
				stmt = conn.createStatement();
				stmt.execute("DROP TABLE " + name); //$NON-NLS-1$
			} catch (SQLException e) {
				console.println(e.getMessage());
			} finally {
				close(stmt);
			}
		}
		declared.clear();
	}

	/**
	 * The table a DDL declares, qualified by SESSION when it names no schema; null for another
	 * statement.
	 */
	static String tableName(String ddl) {
		Matcher m = DGTT_NAME.matcher(ddl);
		if (!m.find())
			return null;
		String name = m.group(1);
		return name.indexOf('.') < 0 || name.startsWith("\"") && name.indexOf("\".") < 0 ? "SESSION." + name : name; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}

	private static void close(Statement stmt) {
		if (stmt != null) {
			try {
				stmt.close();
			} catch (SQLException e) {
				// closed already
			}
		}
	}
}
