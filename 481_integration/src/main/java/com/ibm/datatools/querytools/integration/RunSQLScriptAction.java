package com.ibm.datatools.querytools.integration;

import com.ibm.datatools.sqlxeditor.extensions.SQLScriptUtils;
import com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJob;
import com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJobFactory;
import com.ibm.datatools.sqlxeditor.execute.SQLExecuteScriptJobService;
import com.ibm.datatools.sqlxeditor.extensions.util.IRunnerExtension;
import com.ibm.datatools.sqlxeditor.extensions.util.RunnerExtensionService;
import com.ibm.datatools.sqlxeditor.util.SQLXEditorPluginActivator;
import com.ibm.datatools.sqlxeditor.util.SQLXFilePersistentPropertySupportUtility;
import com.ibm.datatools.sqlxeditor.util.SQLXVariable;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;

/**
 * RunSQLScriptAction is an action that is associated with the
 * "Run SQL Script" action available on the popup context menu
 * when one of the files corresponding to an SQL script is selected.
 *
 */
public class RunSQLScriptAction implements IViewActionDelegate {

	private Object fSelectedObject;

	private SQLScriptUtils fScriptUtils;
	
	private static String STATEMENT_TERMINATOR_PROPERTY = "statement_terminator";//$NON-NLS-1$
	
	/**
	 * Constructs a RunSQLScriptAction object
	 */
	public RunSQLScriptAction() {
		super();
		setScriptUtils(SQLScriptUtils.getInstance());
	}
	
	/**
	 * Initializes this action delegate with the view part
	 * 
	 * @param view the view part
	 */
	public void init(IViewPart view) {
		// do nothing
	}

	/**
	 * Performs this action:
	 * - Obtains the selected SQL script
	 * - Parses the script text for SQL statements
	 * - Obtains the connection profile for the selected script
	 * - Executes the SQL statements within the script through the
	 *   runner extension, if one is available, or else in a new
	 *   script execution job
	 * 
	 * @param action the action proxy that handles the presentation
	 *   portion of the action
	 */
	public void run(IAction action) {

		SQLScriptUtils scriptUtils = getScriptUtils();
		Object selectedObject = getSelectedObject();
		IFile fileResource = scriptUtils.getFileResource(selectedObject);
		if (fileResource != null) {
	
		    String contentStr = scriptUtils.getFileContent(fileResource);			
			
			ParserManager parserMgr =
				ParserManagerFactory.getInstance().getParserManager();
			try {
				// The file's own persistent property wins; the plugin-wide preference is read only
				// when the file has none.
				String stmtTerm = SQLXFilePersistentPropertySupportUtility.getStatementTerminatorProperty(fileResource);
				if(stmtTerm == null){
					SQLXEditorPluginActivator sqlxPlugin = SQLXEditorPluginActivator.getDefault();
					stmtTerm = sqlxPlugin.getPluginPreferences().getString(STATEMENT_TERMINATOR_PROPERTY);
				}
				// When neither source gives a terminator, the parser keeps whatever terminator it
				// already had.
				if(stmtTerm != null){
					parserMgr.setStatementTerminator(stmtTerm);
				}
			}catch(CoreException fceExc){
				SQLXFilePersistentPropertySupportUtility.logError(IStatus.ERROR, 
						0,
						fceExc.getMessage(), fceExc, this, "run"); //$NON-NLS-1$
			}
			// The terminator must be set before the source so the statement list is split with it.
			parserMgr.setSource(contentStr);
			
			// This list holds each SQL statement as produced by the parser, in script order.
			List<String>stmtList = parserMgr.getStatementList();
			// No Host variable preview support for the script editor
			List<SQLXVariable> hostVars = new ArrayList<SQLXVariable>();;

			ConnectionInfo connInfo = null;
		    IConnectionProfile connProfile =
		    	scriptUtils.getConnectionProfile(fileResource);
			// A profile stored with the file is used first; the user is asked only when the file
			// has none.
			if (connProfile == null) {
				// If unable to obtain connection for the
				// selected file, then obtain it from the user
				connProfile =
					scriptUtils.requestConnectionProfileFromUser();
			}
			if (connProfile != null) {
				connInfo =
					scriptUtils.getConnectionInfo(connProfile);
			}
			
			// Nothing runs for an empty script or when no profile was chosen; the action then ends
			// silently.
			if ((stmtList.size() > 0) && (connInfo != null)) {
				boolean connected =
					scriptUtils.connect(connInfo);
				if (connected) {
					
					Connection conn = connInfo.getSharedConnection();
					if (conn != null) {
						Iterator<String> stmtListIter = stmtList.iterator();
						// This is a one-for-one copy of the statement list, since host variables
						// are not substituted here.
						List<String> stmtWithHost = new ArrayList<String>();
						while (stmtListIter.hasNext()) {
							String sql = stmtListIter.next();
							stmtWithHost.add(sql);
						}

						String displayName = fileResource.getName();
						
						// Retrieve the RunnerExtension object
						IRunnerExtension runnerExtension = 
							RunnerExtensionService.getRunnerExtension();
						// A registered runner extension takes over execution completely, and the
						// script job below is never created.
						if(runnerExtension != null){
							runnerExtension.execute(connProfile, stmtList, displayName);
							return;
						}
											
						// Every statement is attempted even if an earlier one fails.
						boolean stopOnException =
							false;
						SQLExecuteScriptJobFactory factory =
							SQLExecuteScriptJobService.getFactory(connInfo.getDatabaseDefinition().getProduct(), connInfo.getDatabaseDefinition().getVersion());
						SQLExecuteScriptJob scriptRunner =
							factory.createSQLExecuteScriptJob(displayName, connProfile, null, displayName,
								stmtList, stmtWithHost, conn, stopOnException);
						scriptRunner.setVariableList(hostVars);
						// The job runs on its own thread so the UI thread is not blocked while the
						// script executes.
						Thread th = new Thread(scriptRunner);
						th.start();
					}
				}
			}
		}
	}

	/**
	 * Handles selection changes within the resource navigator view
	 * and remembers the first element of a structured selection
	 * as the selected object.
	 * 
	 * @param action the action
	 * @param selection the selected object
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		
		IStructuredSelection structuredSelection = null;
		
		// Non-structured selections leave the previously remembered object unchanged.
		if (selection instanceof IStructuredSelection) {
			structuredSelection = (IStructuredSelection) selection;
			this.fSelectedObject = structuredSelection.getFirstElement();
		}
	}

	/**
	 * Obtains the SQLScriptUtils object 
	 * 
	 * @return the SQLScriptUtils object
	 */
	protected SQLScriptUtils getScriptUtils() {
		return fScriptUtils;
	}
	
	/**
	 * Obtains the selected SQL script object
	 * 
	 * @return the selected SQL script object
	 */
	protected Object getSelectedObject() {
		return fSelectedObject;
	}
	
	/**
	 * Assigns the SQLScriptUtils object 
	 * 
	 * @param scriptUtils the SQLScriptUtils object
	 */
	protected void setScriptUtils(SQLScriptUtils scriptUtils) {
		fScriptUtils = scriptUtils;
	}
}
