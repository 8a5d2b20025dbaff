/*
 * Runs the SQL statements of a selected script against a connection the user picks. run reads the
 * script file into a JFace document and prepares it with the SQL editor's setup participant. It
 * then splits the text into statements, asks for a connection and reestablishes it. Next it opens
 * the output view and hands each statement, in order, to a QueryOutputHelper on the shared
 * connection. Nothing runs unless the selection is a script with at least one statement and the
 * chosen connection is reestablished and live.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.actions;

import com.ibm.datatools.project.ui.node.IScript;
import com.ibm.datatools.sqlbuilder.model.ConnectionHelper;

import java.sql.Connection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.wst.rdb.server.internal.ui.query.execute.QueryOutputHelper;
import org.eclipse.wst.rdb.sqleditor.internal.SQLEditorDocumentSetupParticipant;
import org.eclipse.wst.rdb.sqleditor.internal.utils.SQLStatementSupport;

public class RunSQLScriptAction extends SQLStatementActionForDesignProject {

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.ui.IActionDelegate#run(org.eclipse.jface.action.IAction)
	 */
	public void run(IAction action) {

		// Make sure we have an object that doesn't point to null (NPE).
		Object selectedObject = getSelectedObject();
		if (selectedObject instanceof IScript) {
			IScript script = (IScript) selectedObject;
			IFile fileResource = getFileResource(script);
			String contentStr = getFileContent(fileResource);
			IDocument doc = new Document(contentStr);
			SQLEditorDocumentSetupParticipant setupParticipant = new SQLEditorDocumentSetupParticipant();
			// Prepares the document as the SQL editor prepares its own before statements are split
			// from it.
			setupParticipant.setup(doc);
            SQLStatementSupport stmtSupport = new SQLStatementSupport(
                    doc);
            List stmtList = stmtSupport.getSQLStatementList();
			// An empty script returns here, so the user is never asked for a connection.
			if (stmtList.size() > 0) {
				ConnectionInfo connInfo = requestConnectionFromUser();
				if (connInfo != null) {
					boolean reestablished = ConnectionHelper
							.reestablishConnection(connInfo);

					// If the connection cannot be reestablished the action quietly does nothing.
					if (reestablished) {
						Connection conn = connInfo.getSharedConnection();
						if (conn != null) {
							// Show the output view before running the statements
							try {
								// A PartInitException from opening the view is caught and ignored,
								// so the statements still run.
								PlatformUI
										.getWorkbench()
										.getActiveWorkbenchWindow()
										.getActivePage()
										.showView("org.eclipse.wst.rdb.internal.outputview.OutputView");
							} catch (PartInitException exc) {
							}
							// Statements run one at a time in script order, each through a new
							// helper but all on the same shared connection.
							Iterator stmtListIter = stmtList.iterator();
							while (stmtListIter.hasNext()) {
								String stmt = (String) stmtListIter.next();
								QueryOutputHelper outputHelper = new QueryOutputHelper(
										stmt, conn);
								outputHelper.runSQLScrapbookQuery();
							}

						}
					}
				}
			}
		}
	}
}
