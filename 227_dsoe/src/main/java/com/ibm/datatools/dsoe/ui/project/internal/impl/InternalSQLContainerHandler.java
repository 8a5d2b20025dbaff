/*
 * Base handler for project nodes that hold one SQL statement in their folder, found through
 * getCurrentPath. Loading goes through SQLManager, and any load failure is traced and replaced by
 * an empty SQL object, so callers never get null. Loading extra info or saving reports failures in
 * an error dialog instead of throwing. The tag and template are null here, and subclasses supply
 * their own.
 */
package com.ibm.datatools.dsoe.ui.project.internal.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.common.input.WithSQLInfo;
import com.ibm.datatools.dsoe.common.input.exception.OSCIOException;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.ui.project.INodeHandler;
import com.ibm.datatools.dsoe.ui.project.ISQLContainerHandler;
import com.ibm.datatools.dsoe.ui.project.ProjectMessages;
import com.ibm.datatools.dsoe.ui.project.util.TraceUtil;

import java.util.HashMap;

import org.eclipse.jface.dialogs.MessageDialog;

/**
 * SQL container handler for internal project
 * 
 */
public class InternalSQLContainerHandler extends InternalCommonHandler implements INodeHandler,
		ISQLContainerHandler {

	/**
	 * CLASS_NAME
	 */
	private static final String CLASS_NAME = InternalSQLContainerHandler.class.getName();

	@Override
	protected String getTag() {
		return null;
	}

	@Override
	protected String getTemplate() {
		return null;
	}

	public SQL loadSQL() {
		String path = getCurrentPath();
		SQL sql = null;
		try {
			// Passing false makes this the same as loadSQL(false).
			sql = SQLManager.loadSQL(path, false);
		} catch (DSOEException e) {

			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "loadSQL",
						"Failed to load the SQL object, create an empty SQL object.");

			// The fallback has empty text and an empty attribute map, so callers can use the
			// result without a null check.
			sql = SQLManager.create("", new HashMap<String, Object>());
		}

		return sql;
	}

	/**
	 * The SQL object saved in the node's folder, with its SQL infos when loadInfo is true; an
	 * empty SQL object when it cannot be loaded.
	 */
	public SQL loadSQL(boolean loadInfo) {
		try {
			return SQLManager.loadSQL(getCurrentPath(), loadInfo);
		} catch (DSOEException e) {
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "loadSQL",
						"Failed to load the SQL object, create an empty SQL object.");
			return SQLManager.create("", new HashMap<String, Object>());
		}
	}

	public void loadSQLInfo(SQL sql) {

		String path = getCurrentPath();
		// Asks for the SQL info along with the statement.
		WithSQLInfo type = WithSQLInfo.INTEGRATE;
		try {
			// Fills the given SQL object in place instead of creating a new one.
			sql.loadSQL(path, type);
		} catch (DSOEException e) {

			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "loadSQLInfo",
						"Failed to load the SQL info.");

			// With a null parent shell the dialog opens on its own, and it blocks until the user
			// closes it.
			MessageDialog.openError(null, ProjectMessages.DIALOG_TITLE_ERROR, e.toString());
		}
	}

	public void saveSQL(SQL sql) {
		String path = getCurrentPath();
		try {
			// Save failures are traced and shown to the user in an error dialog.
			SQLManager.saveSQL(sql, path, 1);
		} catch (OSCIOException e) {

			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "saveSQL",
						"Failed to save the SQL object.");
			MessageDialog.openError(null, ProjectMessages.DIALOG_TITLE_ERROR, e.toString());
		} catch (Exception e) {

			// Any other exception is handled in the same way, so no exception leaves saveSQL.
			if (Tracer.isEnabled())
				TraceUtil.exceptionTraceOnly(e, CLASS_NAME, "saveSQL",
						"Failed to save the SQL object.");
			MessageDialog.openError(null, ProjectMessages.DIALOG_TITLE_ERROR, e.toString());
		}
	}

	/*
	 * @see com.ibm.datatools.dsoe.ui.project.INodeHandler#getFilePath(java.lang.String)
	 */
	public String getFilePath(String filename) {
		// No file path is given for SQL container nodes.
		return null;
	}

}
