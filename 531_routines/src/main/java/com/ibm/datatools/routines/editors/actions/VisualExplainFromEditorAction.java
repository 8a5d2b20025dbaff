package com.ibm.datatools.routines.editors.actions;

import com.ibm.datatools.externalservices.ClientUtil;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.RoutinesCorePlugin;
import com.ibm.datatools.routines.core.model.ModelUtil;
import com.ibm.datatools.routines.core.util.Utility;
import com.ibm.datatools.routines.dbservices.util.ConService;
import com.ibm.datatools.routines.editors.RoutineEditor;
import com.ibm.datatools.visualexplain.luw.VELUWLaunch;
import com.ibm.datatools.visualexplain.v9.luw.VELUWLaunchV9;
import com.ibm.datatools.visualexplain.v95.luw.VELUWLaunchV95;
import com.ibm.datatools.visualexplain.zos.VEzOSLaunch;
import com.ibm.db.models.db2.DB2Routine;
import com.ibm.db.parsers.util.ParserManager;

import java.sql.Connection;
import java.util.List;
import java.util.logging.Level;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.TextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.texteditor.IUpdate;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * Allows users to launch the Visual Explain plug-in from the Editor
 * <p>
 * This object determines the following:
 * <ul>
 * <li>If the user is on a Windows operating system.
 * <li>If the user is connected to any of these platforms: Linux, UNIX, Windows.
 * <li>If the user's database platform is a DB2 zOS Version 7 or 8, or a DB2 UDB Version 8 or
 * higher.
 * </ul>
 * <p>
 * To use the Visual Explain plug-in, an SQL statement should be selected or the cursor should be
 * located on an SQL statement.
 */
public class VisualExplainFromEditorAction extends Action implements IUpdate, Runnable {

	private Connection con = null;

	private String sql_stmt = ""; //$NON-NLS-1$

	private String db_schema = ""; //$NON-NLS-1$

	private boolean isWindows = false;

	private RoutineEditor editor;

	private DB2Routine routine;

	private ConnectionInfo conInfo;

	private boolean isDBZOSV7OrV8 = false;

	private boolean isUNO = false;

	/**
	 * Constructor
	 * 
	 * @param editor
	 */
	public VisualExplainFromEditorAction(RoutineEditor editor) {
		super(RoutinesMessages.EDITOR_VISUAL_EXPLAIN_ACTION);
		this.editor = editor;
		this.routine = editor.getRoutine();
		this.conInfo = DatabaseResolver.determineConnectionInfo(routine);
		// The platform flags are computed once, from the connection info resolved at construction.
		this.isDBZOSV7OrV8 = Utility.isDBZOSV7OrV8(conInfo);
		this.isUNO = Utility.isUNOV8AndAbove(conInfo);
		
		String osName = System.getProperty("os.name"); //$NON-NLS-1$
		// Windows os.name values begin with "Windows".
		isWindows = osName.startsWith("Windows"); //$NON-NLS-1$
	}

	/**
	 * Launch the Visual Explain for zOS
	 * 
	 * @param sqlStmt
	 *            SQL Statement Text
	 */
	protected void launchZOSVE(String sqlStmt) {

		// Releases the connection of the existing z/OS Visual Explain session and closes it before
		// launching again.
		if (VEzOSLaunch.getInstance() != null) {
			ConService.releaseConnection(conInfo, con);
			VEzOSLaunch.getInstance().closeVE();
		}

		IProject proj = ProjectHelper.getProject(routine);
		String sName = ProjectHelper.getCurrentSchema(proj);

		if (Utility.reestablishConnection(conInfo, false, true)) {

			// Falls back to the connection's default schema when the project has no current
			// schema.
			if (sName == null || sName.length() == 0)
				sName = ModelUtil.getDefaultSchema(conInfo);

			db_schema = sName;
			try {
				con = conInfo.getSharedConnection();
			} catch (Exception e) {
				con = null;
				RoutinesPlugin.getDefault().writeLog(IStatus.ERROR, 0,
						e.getMessage(), e);
				MessageDialog.openError(new Shell(),
						RoutinesMessages.MSG_ERROR, e.getMessage());
			}

			// con stays null only if getSharedConnection failed; in that case the error was
			// already shown.
			if (con != null) {
				// Uses the sql_stmt field, which run() has set to the same text as sqlStmt.
				VEzOSLaunch.getInstance().launchVE(sql_stmt, con, db_schema, 1);

				if (RoutinesPlugin.getTraceManager().isTraceable("actions", Level.FINEST)) { //$NON-NLS-1$
					RoutinesPlugin.getTraceManager().logp(Level.FINEST,
							this.getClass().getName(), "run()", //$NON-NLS-1$
							"Launch Visual Explain"); //$NON-NLS-1$
				}

			}
		}
	}
	
	/**
	 * Launch the Visual Explain for LUW
	 * 
	 * @param sqlStmt
	 *            SQL Statement Text
	 */
	protected void launchLUWVE(String sqlStmt){
		
		if (Utility.isUNOV8AndAbove(conInfo) && Utility.reestablishConnection(conInfo, false, true)) {
			// Client 9 release 5 or later uses the V95 launcher and earlier 9.x uses V9. Client 8
			// uses VELUWLaunch, and any other client version launches nothing.
			if (ClientUtil.getDB2ClientVersion() == 9) {
				if (ClientUtil.getDB2ClientRelease() >= 5)
				{
					VELUWLaunchV95.launch(sqlStmt, conInfo);
				}
				else
				{
			        VELUWLaunchV9.launch( sqlStmt, conInfo );
				}
			} else if (ClientUtil.getDB2ClientVersion() == 8) {
	            new VELUWLaunch( conInfo, sqlStmt );
			}
		}
        // This is traced whether or not a launch happened.
        if ( RoutinesPlugin.getTraceManager().isTraceable( "actions", Level.FINEST ) ) { //$NON-NLS-1$
            RoutinesPlugin.getTraceManager().logp( Level.FINEST, this.getClass().getName(), "run()", //$NON-NLS-1$
                    "Launch Visual Explain" ); //$NON-NLS-1$
        }
	}

	/**
	 * Runs this action
	 */
	public void run() {

		// Without connection info, neither a platform nor a connection can be resolved, so the
		// action does nothing.
		if ( conInfo == null ) return;

		ISelection selection = editor.getSelectionProvider().getSelection();
		if (!selection.isEmpty()) {
			sql_stmt = ((TextSelection) selection).getText();
			// An empty selection with the cursor placed in the text falls back to the first
			// DELETE, UPDATE, INSERT or SELECT the parser found. Statement types and statements
			// are matched by index.
			if (sql_stmt.equals("")) { //$NON-NLS-1$
				ParserManager pm = editor.getParserManager();
				int i = 0;
				boolean foundSQL = false;
				List<String> stmtTypes = pm.getStatementTypeList();
				if (stmtTypes.size() > 0) {
					while (i < stmtTypes.size() && !foundSQL) {
						if (stmtTypes.get(i).equals("DELETE") //$NON-NLS-1$
								|| stmtTypes.get(i).equals("UPDATE")  //$NON-NLS-1$
								|| stmtTypes.get(i).equals("INSERT")  //$NON-NLS-1$
								|| stmtTypes.get(i).equals("SELECT")){ //$NON-NLS-1$
							foundSQL = true;
							sql_stmt = (String) pm.getStatementList().get(i);
						}
						else i++;
					}
				}
			}
			// Whitespace-only text is treated as no statement. When the database is neither z/OS
			// V7/V8 nor UNO V8+, nothing is launched.
			if ( sql_stmt.trim().length() > 0 ){
				if ( isDBZOSV7OrV8 )
					launchZOSVE( sql_stmt );
				else if (isUNO)
					launchLUWVE(sql_stmt);
			}
			else {
				MessageDialog.openError(Display.getCurrent().getActiveShell(),
						RoutinesMessages.EDITOR_VISUAL_EXPLAIN_MSG_ERROR,
						RoutinesMessages.EXPLAINACTION_SPECIFY_STATEMENT);
			}
		} else {
			MessageDialog.openError(Display.getCurrent().getActiveShell(),
					RoutinesMessages.EDITOR_VISUAL_EXPLAIN_MSG_ERROR,
					RoutinesMessages.EXPLAINACTION_SPECIFY_STATEMENT);
		}

	}

	/**
	 * @see org.eclipse.ui.texteditor.IUpdate#update()
	 */
	public void update() {
		// Enabled only when online and either on z/OS V7/V8, or with the application driver
		// installed plus client 9 on UNO V8+ or client 8 on UNO V8 under Windows.
		if ( Utility.isWorkingOffline(conInfo) ){
			setEnabled( false );
		}
		else if ( !Utility.isDBZOSV7OrV8(conInfo) && 
				(!RoutinesCorePlugin.isDB2AppDrInstalled(false) ||
						(ClientUtil.getDB2ClientVersion() != 9 || !Utility.isUNOV8AndAbove(conInfo)) &&
						(ClientUtil.getDB2ClientVersion() != 8 || !Utility.isUNOV8(conInfo) ||!Utility.isWindows()) )){
			setEnabled( false );
		} else {
			setEnabled( true );
		}
	}
}
