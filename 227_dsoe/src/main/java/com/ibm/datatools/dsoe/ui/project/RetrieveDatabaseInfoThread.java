package com.ibm.datatools.dsoe.ui.project;

import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCUserThread;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;

import java.sql.Connection;

import org.eclipse.swt.widgets.Display;

/**
 * Retrieve current schema and data sharing group member info from the current
 * connection and show them on the page.
 * 
 * @see ProjectConnectionInfoPage
 *
 */
class RetrieveDatabaseInfoThread extends OSCUserThread {
	private ProjectConnectionInfoPage page;

	private Connection conn;

	public RetrieveDatabaseInfoThread(ProjectConnectionInfoPage page,
			Connection conn) {
		this.page = page;
		this.conn = conn;
	}

	/**
	 * Runs off the UI thread; the widgets are updated only through the asyncExec call below.
	 */
	public void run() {

		String member = "";
		String schema = "";

		// If the member lookup fails, the schema lookup is skipped and both keep their empty
		// defaults.
		try {
			member = WCCConst.getCurrentMember(conn);
			schema = WCCConst.getCurrentSchema(conn);

		} catch (DataAccessException ex) {
			// Values not retrieved stay empty and are shown as defaults below.
			if (GUIUtil.isTraceEnabled()) {
			GUIUtil.exceptionTraceOnly(ex,RetrieveDatabaseInfoThread.class.getName(),"run()",
						"Failed to retrieve database info.");
			}
		}

		final String member_text;
		final String schema_text;

		// Null or empty values are shown as NON_DS for the member and "UNKNOWN" for the schema.
		member_text = (member == null || "".equals(member)) ? ProjectConnectionInfoPage.NON_DS
				: member;

		schema_text = (schema == null || "".equals(schema)) ? "UNKNOWN" : schema;

		Display.getDefault().asyncExec(new Runnable() {

			public void run() {
				page.schemaText.setText(schema_text);
				page.memberText.setText(member_text);

				// Re-layout so the updated texts are shown
				page.composite.layout();
			}
		});

		// The caller is notified right after queuing the UI update, possibly before the texts are
		// set.
		getCaller().notify(new Notification());
	}

}
