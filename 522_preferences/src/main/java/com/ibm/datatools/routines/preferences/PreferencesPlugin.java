/*
 * Acts as the Eclipse UI plugin and keeps its last constructed instance, the DB2 install path and
 * the located sqlj.zip path in static fields shared by every caller. isDB2Installed checks DB2
 * presence through that sqlj.zip file, which is located via getDB2Path, and can show an error
 * dialog. The class also gives the local IP address, passes default preference setup to
 * RoutinePreferences, and writes status entries to the bundle log.
 */
package com.ibm.datatools.routines.preferences;

import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.routines.preferences.nls.Messages;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;

import org.eclipse.core.runtime.Status;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.plugin.AbstractUIPlugin;

public class PreferencesPlugin extends AbstractUIPlugin
{
	private static PreferencesPlugin plugin;

	private static String db2Path = null;

	private static String db2SqljPath = null;

	public PreferencesPlugin()
	{
		// The runtime builds the plugin, so getDefault returns null until then and afterwards the
		// last instance built.
		plugin = this;
	}

	public static PreferencesPlugin getDefault()
	{
		return plugin;
	}

	public static boolean isDB2Installed(boolean showMessage)
	{
		boolean result = true;
		// Only a null cache triggers a lookup, and a failed lookup stores null again, so a missing
		// install is searched for again on every call.
		if (db2SqljPath == null)
		{
			db2SqljPath = getDb2SqljPath();
		}

		if (db2SqljPath==null || db2SqljPath.equals("")) {
			if ( showMessage )
			{

				MessageBox mb = new MessageBox (PlatformUI.getWorkbench()
		                .getActiveWorkbenchWindow().getShell(), SWT.ICON_ERROR | SWT.OK);
				mb.setText (Messages.PreferencesPlugin_2);
				mb.setMessage ( Messages.PreferencesPlugin_3);
				mb.open();
			}
			result = false;

		}
		return result;
	}

	private static String getDb2SqljPath()
	{
		String path = null;
		try {
			StringBuffer sb = new StringBuffer();
			// For a DB2 path of "C:\SQLLIB" on Windows this gives "C:\SQLLIB\java\sqlj.zip"; an
			// empty DB2 path gives "\java\sqlj.zip" there or "/java/sqlj.zip" on Unix.
			sb.append(getDB2Path()).append(File.separator).append("java").append(File.separator).append("sqlj.zip");
			path = sb.toString();
			File f = new File(path);
			if (!f.exists())
			{
				path = null;
			}
		}
		catch(Throwable e)
		{
			// Any throwable, including one from the DB2 path lookup, is reported as a missing
			// install.
			path = null;
		}

		return path;
	}

	public static String getDB2Path() {
		// A blank cached value is treated as unset, so the empty string stored after a failed
		// lookup leads to a new ClientUtil query on the next call.
		if (db2Path == null || db2Path.trim().length() == 0) {
			db2Path = ClientUtil.getDB2Path();
			if (db2Path == null) {
				db2Path = ""; //$NON-NLS-1$
			}
		}
		return db2Path;
	}

	public static String getIPAddress ()
	{
		try
		{
			return InetAddress.getLocalHost().getHostAddress();
		} catch (UnknownHostException e)
		{
			return (""); //$NON-NLS-1$
		}
	}

	protected void initializeDefaultPreferences(IPreferenceStore store)
	{
		RoutinePreferences.initializeDefaultPreferences(store);
	}

	public void writeLog(int severity, int code, String message, Throwable exception)
	{
		if (message == null) {
			// A null message is replaced with an empty string before the Status is built.
			message = ""; //$NON-NLS-1$
		}
		Status status = new Status(severity, getBundle().getSymbolicName(), code, message, exception);
		getLog().log(status);
	}
}
