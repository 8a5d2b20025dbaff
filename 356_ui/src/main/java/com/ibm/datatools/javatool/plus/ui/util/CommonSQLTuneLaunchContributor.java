/*
 * Sends one SQL statement to the tuner through DataBridge.tune, as a property set whose SQL starts
 * with a comment line naming its source. An error dialog is shown if tuning fails.
 */
package com.ibm.datatools.javatool.plus.ui.util;

import com.ibm.datatools.common.ui.profile.support.ICommonSQLTuneLauncher;
import com.ibm.datatools.dsoe.bridge.DataBridge;
import com.ibm.datatools.javatool.ui.ResourceLoader;

import java.util.Arrays;
import java.util.Properties;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.swt.widgets.Display;

/**
 * Sends an SQL statement to the SQL tuner
 * 
 */
public class CommonSQLTuneLaunchContributor implements ICommonSQLTuneLauncher {

	public void launchSQLTuner(String sql, String projectName, String defaultSchema, String source, String lineNumber) {
		String commentedSql = "--"; //$NON-NLS-1$
		if (source != null) commentedSql += source;
		if (lineNumber != null) commentedSql += ":" + lineNumber; //$NON-NLS-1$
		commentedSql += System.getProperty("line.separator");   //$NON-NLS-1$
		commentedSql += sql;
		
		Properties props = new Properties();
		// projectName and defaultSchema must not be null, since Properties rejects null values.
		props.setProperty("PROJECT_NAME", projectName);	//$NON-NLS-1$
		props.setProperty("SQL", commentedSql);			//$NON-NLS-1$
		props.setProperty("SCHEMA", defaultSchema);		//$NON-NLS-1$

		if (lineNumber != null) props.setProperty("LINE_NUMBER", lineNumber);	//$NON-NLS-1$
		if (source != null)     props.setProperty("SOURCE_FILE", source);	//$NON-NLS-1$
		
		try {
			DataBridge.tune(Arrays.asList(props));
		} catch (Exception e) {
			Status status = new Status(IStatus.ERROR, "com.ibm.datatools.javatool.ui", 0, e.getLocalizedMessage(), null); //$NON-NLS-1$
			// Display.getCurrent is null off the UI thread, so this handler must run on that
			// thread.
			ErrorDialog.openError(Display.getCurrent().getActiveShell(), ResourceLoader.OE_Error_Title, ResourceLoader.OE_Error, status);
		}
		
	}

}
