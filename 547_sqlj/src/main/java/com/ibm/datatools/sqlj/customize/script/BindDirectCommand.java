package com.ibm.datatools.sqlj.customize.script;

import com.ibm.db2.jcc.sqlj.Binder;

import java.io.PrintWriter;

/**
 * Binds the packages of customized SQLJ profiles on their database, in this process, through the JDBC driver's
 * SQLJ binder: the arguments are the binder's (-url, -user, -password, -bindoptions, then the profiles); its report
 * goes to the standard output.
 */
public class BindDirectCommand {

	/** @throws Exception when the binder fails (no connection, a profile missing) or reports a failure */
	public void bindPackage(String[] args) throws Exception {
		PrintWriter out = new PrintWriter(System.out, true);
		int rc = Binder.bindMain(args, out, 0, null);
		if (rc != 0) {
			throw new Exception("bind ended with return code " + rc); //$NON-NLS-1$
		}
	}
}
