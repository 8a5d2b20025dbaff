/*
 * Runs a selected workspace file as SQL against a connection the user picks. selectionChanged
 * stores the selection. When exactly one IFile is selected, run asks for a connection through a
 * single-page wizard dialog, reads the file into a string, passes the text and the shared
 * connection to QueryOutputHelper as a scrapbook query, then shows the SQL results view. If any
 * step fails, run ends silently.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.NewModelWizard;
import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.SpecifyExistingConnectionsWizardPage;
import com.ibm.datatools.project.ui.ProjectUIPlugin;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.sql.Connection;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.sqltools.internal.tabledataeditor.query.execute.QueryOutputHelper;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;

public class RunScriptAction implements IViewActionDelegate {
	
	private ISelection fSelection = null;
	/**
	 * Set when the wizard adds its page, which happens as the dialog opens, so the page is
	 * available once open returns.
	 */
	private SpecifyExistingConnectionsWizardPage selectedConnectionPage;

	/* Ask the user for a connection and provide its ConnectionInfo */
	protected ConnectionInfo requestConnectionFromUser() {

        IWorkbenchWindow workbenchWindow = ProjectUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow();
        Shell shell = workbenchWindow.getShell();

		// The wizard only collects a connection; performFinish returns true to close the dialog,
		// and what matters is the dialog return code.
		WizardDialog dialog = new WizardDialog (shell, new Wizard() {
			public void addPages() {
				selectedConnectionPage = new SpecifyExistingConnectionsWizardPage(NewModelWizard.SPECIFY_EXISTING_CONNECTIONS_WIZARD_PAGE_NAME);
				super.addPage(selectedConnectionPage);
			}
			public boolean performFinish() {
				return true;
			}
		});
		
		// With blocking on, open does not return until the dialog closes, so the return code read
		// below is final.
		dialog.setBlockOnOpen(true);

		int returnCode;			
		dialog.open();
		returnCode = dialog.getReturnCode();
		// Zero is the dialog's OK code; Cancel or closing the dialog gives a non-zero code and a
		// null result.
		if (0 == returnCode) {
			IConnectionProfile profile = selectedConnectionPage.getSelectedConnection();
			// Asks the profile for a connection of the ConnectionInfo type, whose raw object is
			// the ConnectionInfo returned; null when the profile offers no such managed
			// connection.
			IManagedConnection managedConnection = profile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
			if (managedConnection!=null) {
				return (ConnectionInfo)managedConnection.getConnection().getRawConnection();
			}
		}
		
		return null;
	}

	/* Get the content of the file to be executed */
	protected String getFileContent(IFile iFile) {
	
		String contentStr = null;
		InputStream iStream = null;

		try {
			// Text is decoded with the platform default charset.
			iStream = iFile.getContents();
			
			BufferedReader in = new BufferedReader( new 
					InputStreamReader(iStream) ); 

			String tmpStr = ""; 
			StringBuffer queryBuffer = new StringBuffer(500); 

			// Each line is appended followed by the platform line separator, so content "a\nb"
			// becomes "a", separator, "b", separator; a trailing separator is always added and the
			// original line endings are replaced.
			while (tmpStr != null) { 
				tmpStr = in.readLine();           

				if (tmpStr != null) { 
					queryBuffer.append(tmpStr); 
					queryBuffer.append(System.getProperty("line.separator") ); 
				} /* endif */ 
			} /* endwhile */ 
			// Assigned only after the whole file is read, so any exception leaves the result null
			// and run stops.
			contentStr = queryBuffer.toString();
			
		} catch (Exception e) {	}
		finally {
			if (iStream != null) {
				// The stream is closed even on failure, and a close error is ignored.
				try { iStream.close(); } catch (IOException e) { }
			}
		}

		return contentStr;
	}

	/*
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
		ISelection selection = getSelection();
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection structuredSelection = (IStructuredSelection) selection;
			if (structuredSelection.size() == 1) {
				Object selectedObj = structuredSelection.getFirstElement();
				if (selectedObj instanceof IFile) {
					IFile fileResource = (IFile)selectedObj;
					ConnectionInfo connInfo = requestConnectionFromUser();
					if (connInfo != null) {
						// Uses the ConnectionInfo's shared connection rather than opening a new
						// one; a null connection ends run.
						Connection conn = connInfo.getSharedConnection();
						if (conn != null) {
							String contentStr = getFileContent(fileResource);
							if (contentStr == null) {
								return;
							}
							// The profile and database names are passed along with the script text
							// for the results display.
							QueryOutputHelper outputHelper = new QueryOutputHelper(contentStr, conn, connInfo.getConnectionProfile().getName(), connInfo.getSharedDatabase().getName());
							outputHelper.runSQLScrapbookQuery();	
							try {
								// A failure to show the results view is ignored; the query has
								// already been started by then.
								PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().showView("org.eclipse.datatools.sqltools.result.resultView");
							} catch (PartInitException e) { }
						} /* endif */
					} /* endif */
				} /* endif */
			} /* endif */
		} /* endif */
	} /* end run() */

	public void selectionChanged(IAction action, ISelection selection) {
		setSelection(selection);
	}
	
	public void setSelection(ISelection selection) {
		fSelection = selection;
	}
	
	public ISelection getSelection() {
		return fSelection;
	}

	public void init(IViewPart view) {
	}
	
}
