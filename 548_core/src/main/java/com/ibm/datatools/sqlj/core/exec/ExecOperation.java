package com.ibm.datatools.sqlj.core.exec;

import com.ibm.datatools.sqlj.core.ResourceHandler;
import com.ibm.datatools.sqlj.core.SQLJCorePlugin;

import java.io.File;

import org.eclipse.osgi.util.NLS;

/**
 * Root class for all the Exec* operation classes. Encapsulates helpers
 * that are used by all the Exec* operation classes.
 */

public abstract 
class ExecOperation {

	public static final String copyright = "(c) Copyright IBM Corporation 2003.";

	/**
	 * @return a boiler plate message appropriate for all operations related to a
	 *          child process failure.
	 */
	protected static String 
	getOperationFailureMsg( int rc ) {
		return NLS.bind(ResourceHandler.SQLJ_OPERATION_FAILED, new Object[]{String.valueOf( rc )});
	}

	/**
	 * @return a boiler plate message appropriate for all operations related to an
	 *          unexpected exception.
	 */
	protected static String 
	getUnexpectedExceptionMsg( Throwable t ) {
		return NLS.bind(ResourceHandler.SQLJ_UNEXPECTED_EXCEPTION, new Object[] {t.toString()});
	}

	/**
	 * Executes the command 'cmd' with environment 'env' from working directory 'dir'.
	 * @see Runtime#exec(String, String[], File)
	 */
	public static int 
	executeCmd( String cmd, String[] env, File dir, ITextPrinter textPrinter ) {
		return doExecute( null, cmd, env, dir, textPrinter);
	}
	
	/**
	 * Executes the command 'cmd' with environment 'env' from working directory 'dir'.
	 * @see Runtime#exec(String[], String[], File)
	 */
	public static int 
	executeCmd( String[] cmd, String[] env, File dir, ITextPrinter textPrinter ) {
		return doExecute( cmd, null, env, dir, textPrinter);
	}
	
	/**
	 * Executes the command with environment 'env' from working directory 'dir'.
	 * @see Runtime#exec(String[], String[], File)
	 * @see Runtime#exec(String, String[], File)
	 */
	private static int 
	doExecute( String[] arrayCmd, String strCmd, String[] env, File dir, ITextPrinter textPrinter ) {

		// Stays -1 when exec or waitFor throws.
		int rc = -1;
		Process p = null;
		ProcessReader stderr = null;
		ProcessReader stdout = null;

		try {
			if (arrayCmd != null)
				p = Runtime.getRuntime().exec(arrayCmd, env, dir);
			else
				p = Runtime.getRuntime().exec(strCmd, env, dir);

			// Both readers start before waitFor, so the child cannot stall on a full stdout or
			// stderr pipe.
			stderr = new ProcessReader( p.getErrorStream(), textPrinter);
			stdout = new ProcessReader( p.getInputStream(), textPrinter);
			rc = p.waitFor();

			// signal unexpected error if the return code is unexpected but no error
			// message found in std err or std out to indicate the error to user.
			if ( rc != 0 ) {
				// The generic failure message is printed only when the process failed and neither
				// reader has printed anything.
				if ( (stderr == null || stdout == null) 
					 || (!stderr.anyOutput() && !stdout.anyOutput()) ) {
					textPrinter.print(getOperationFailureMsg(rc));
				}
			}
		}
		// catch any unexpected exceptions and report them
		catch(Exception ex) {
			SQLJCorePlugin.getDefault().writeLog(4,
									       0, 
									       "###Error..com.ibm.datatools.sqlj.exec.ExecOperation:doExecute",
									       ex);
			// Exceptions are logged and also shown to the user; the method never throws.
			textPrinter.print(getUnexpectedExceptionMsg(ex));
		}
		finally {
			// insure we cleanup the child
			if (p != null) 
				p.destroy();
		}

		return rc;
	}
}
