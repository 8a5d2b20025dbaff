package com.ibm.datatools.sqltools.data.ui;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.TableDataEditorActionBarContributor;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.osgi.framework.BundleContext;

/**
 * The plug-in of the table data editor and its filter: its log, images and the action contributor its editors
 * share.
 */
public class DataUIPlugin extends AbstractUIPlugin {
	public static final String PLUGIN_ID = "com.ibm.datatools.sqltools.data.ui"; //$NON-NLS-1$

	private static DataUIPlugin plugin;

	private TableDataEditorActionBarContributor tableDataEditorContributor;

	public DataUIPlugin() {
		plugin = this;
	}

	public void stop(BundleContext context) throws Exception {
		plugin = null;
		super.stop(context);
	}

	public static DataUIPlugin getDefault() {
		if (plugin == null) {
			plugin = new DataUIPlugin();
		}
		return plugin;
	}

	/** The contributor of the table data editors' actions, made on first use. */
	public TableDataEditorActionBarContributor getTableDataEditorContributor() {
		if (tableDataEditorContributor == null) {
			tableDataEditorContributor = new TableDataEditorActionBarContributor();
		}
		return tableDataEditorContributor;
	}

	public void writeLog(int severity, int code, String message, Throwable exception) {
		IStatus status = new Status(severity, PLUGIN_ID, code, message != null ? message : "", exception); //$NON-NLS-1$
		if (getBundle() != null) {
			getLog().log(status);
		} else if (exception != null) {
			exception.printStackTrace();
		}
	}
}
