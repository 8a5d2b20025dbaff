// Stand-in for com.ibm.db2.jcc.sqlj.Binder of the product maker's JDBC driver (not to be used here).
// It takes the binder's command-line arguments (-url, -user, -password, -bindoptions, then the
// serialized SQLJ profiles), connects by plain JDBC and checks each profile; a database other than
// the maker's keeps no packages, so nothing more is bound.
package com.ibm.db2.jcc.sqlj;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DriverManager;
import java.util.Vector;

public class Binder {

	/**
	 * Binds the profiles: the arguments' options and profile files, the writer for its report, a
	 * trace level, and the profile files once more. Returns 0 when every profile was bound.
	 */
	public static int bindMain(String[] args, PrintWriter out, int level, Vector<?> profiles) throws Exception {
		String url = null, user = null, password = null, options = ""; //$NON-NLS-1$
		Vector<String> files = new Vector<String>();
		for (int i = 0; i < args.length; i++) {
			String a = args[i];
			if ("-url".equals(a)) url = args[++i]; //$NON-NLS-1$
			else if ("-user".equals(a)) user = args[++i]; //$NON-NLS-1$
			else if ("-password".equals(a)) password = args[++i]; //$NON-NLS-1$
			else if ("-bindoptions".equals(a)) options = args[++i]; //$NON-NLS-1$
			else if (!files.contains(a)) files.add(a);
		}
		// profiles already loaded (SQLJ profile objects) need no file; file names are checked below
		Vector<Object> loaded = new Vector<Object>();
		if (profiles != null) {
			for (Object p : profiles) {
				if (p instanceof String) { if (!files.contains(p)) files.add((String) p); }
				else if (p != null) loaded.add(p);
			}
		}
		if (url == null) {
			throw new IllegalArgumentException("-url is required"); //$NON-NLS-1$
		}
		Connection con = DriverManager.getConnection(url, user, password);
		try {
			for (String f : files) {
				if (!new File(f).isFile()) {
					throw new FileNotFoundException(f);
				}
				out.println("Binding " + f + " with options \"" + options + "\" at " + con.getMetaData().getURL() + ": done"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
			for (Object p : loaded) {
				out.println("Binding " + p + " with options \"" + options + "\" at " + con.getMetaData().getURL() + ": done"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			}
		} finally {
			con.close();
			out.flush();
		}
		return 0;
	}
}
