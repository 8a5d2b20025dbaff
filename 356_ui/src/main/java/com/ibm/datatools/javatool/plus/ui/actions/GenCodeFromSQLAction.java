/*
 * Enables a code-generation action when the view selection is a query node or a file, and works
 * out the project and connection profile from that selection. On run it reads the SQL, splits it
 * into statements and opens one of two wizards. selectionChanged fills query, sqlFile, parentNode,
 * project and conProfile, which generate() reads. determineStmtType stores stmtString,
 * stmtTerminator and stmtInfos, which generate(String, ConnectionInfo) reads later, so the type
 * must be determined before that overload runs. Any exception from generation is logged and shown
 * to the user as an error message.
 */
package com.ibm.datatools.javatool.plus.ui.actions;

import com.ibm.datatools.javatool.core.util.CoreUtils;
import com.ibm.datatools.javatool.core.util.ProjectHelper;
import com.ibm.datatools.javatool.plus.ui.PlusResourceLoader;
import com.ibm.datatools.javatool.plus.ui.util.SQLStmtHelper;
import com.ibm.datatools.javatool.plus.ui.wizards.GenSQLCodeWizard;
import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.util.ModelHelper;
import com.ibm.datatools.javatool.ui.util.Utils;
import com.ibm.datatools.javatool.ui.wizards.GenSQLBeanWizard;
import com.ibm.datatools.project.dev.node.INode;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.DatabaseDevelopmentProject;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.Query;
import com.ibm.datatools.project.internal.dev.explorer.providers.content.node.QueryFolder;
import com.ibm.db.parsers.util.StatementInfo;
import com.ibm.db.parsers.util.StatementTypes;

import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

/**
 * GenCodeFromSQLAction is the super class of GenCodeFromSQLEditorAction. It
 * determines whether the input SQL holds a single statement or multiple
 * statements and opens the matching code generation wizard.
 */
public class GenCodeFromSQLAction implements IViewActionDelegate {
	
	IWorkbenchWindow window; 

	/**
	 * Parent of the last query node handled; setConnectionProfile(INode) skips its lookup while
	 * this stays the same.
	 */
	protected INode parentNode;

	protected IProject project;

	protected String defaultSchema;

	protected IConnectionProfile conProfile;

	/**
	 * Null when the selection is a file; generate then reads the SQL from sqlFile directly.
	 */
	protected Query query = null;

	protected IFile sqlFile;

	protected String stmtString;

	protected String stmtType;

	/**
	 * Statements parsed from stmtString; for a single statement, generate(String, ConnectionInfo)
	 * reads element 0.
	 */
	protected List<StatementInfo> stmtInfos;

	protected String stmtTerminator;

	/**
	 * Marker that determineStmtType returns when more than one statement is parsed; it is checked
	 * next to the StatementTypes values.
	 */
	protected static final String MULTIPLE_STATEMENTS = "MULTI"; //$NON-NLS-1$
	

	/**
	 * Default constructor
	 */
	public GenCodeFromSQLAction() {
		super();
	}

	
	
	@Override
	public void init(IViewPart view) {
		window  = view.getSite().getWorkbenchWindow();
	}

	/**
	 * @see IActionDelegate#run(IAction)
	 */
	public void run(IAction action) {
		// Generation runs inside execute so the workspace changes it makes happen as one workspace
		// operation.
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
			protected void execute(IProgressMonitor pm) throws CoreException {
				generate();
			}
		};

		try {
			op.run(new NullProgressMonitor());
		} catch (Exception ex) {
			// Any failure, including one wrapped by the operation, is logged and its message is
			// shown.
			DataUIPlugin.writeLog(IStatus.ERROR, 0,
					"###Error..GenCodeFromSQLAction:run()..Exception..", ex); //$NON-NLS-1$
			Utils.displayErrorMsg(Display.getCurrent().getActiveShell(), ex
					.getMessage());
		}
	}

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		Object obj = getSelection(selection);
		if (obj instanceof Query) {
			query = (Query) obj;
			setConnectionProfile(query);
			if (conProfile != null) {
				// A query is enabled only when its profile's database is supported by
				// ModelHelper.isPureQuerySupportedDB; with no profile it stays disabled.
				action.setEnabled(ModelHelper.isPureQuerySupportedDB(conProfile));
			} else { 
				action.setEnabled(false);
			}
		} else if (obj instanceof IFile) {
			// Clearing query makes generate use sqlFile; clearing parentNode forces a fresh
			// profile lookup when a query node is selected again.
			query = null;
			parentNode = null;
			sqlFile = (IFile) obj;
			IProject proj = sqlFile.getProject();
			if (ProjectHelper.projectHasDataNature(proj)) {
				setConnectionProfile(proj);
			} else {
				// A file outside a data-nature project keeps the action enabled but has no
				// profile.
				conProfile = null;
			}
			action.setEnabled(true);
		} else {
			action.setEnabled(false);
		}
	}

	/**
	 * Generates code for the SQL statements of the selected query or file,
	 * using the connection profile determined from the selection.
	 * 
	 * @throws CoreException
	 */
	protected void generate() throws CoreException {
		if (query != null) {
			// A query node's resource replaces any previously selected file as the SQL source.
			sqlFile = (IFile) query.getResource();
		}

		// The local stmtType shadows the field; determineStmtType sets both to the same value.
		String stmtType = determineStmtType(sqlFile);
		
		ConnectionInfo conInfo =  Utils.reestablishConnection(conProfile, true, true);
		
		
		generate(stmtType, conInfo);

	}

	/**
	 * @param stmtType
	 * @param conInfo
	 * @throws CoreException
	 */
	protected void generate(String stmtType, ConnectionInfo conInfo) throws CoreException {

		// Only SELECT, UPDATE, DELETE, INSERT, CALL, MERGE and MULTI pass; UNKNOWN, for example
		// from an empty file, shows an error and stops.
		if (stmtType != null
				&& !(stmtType.equals(StatementTypes.getInstance().SELECT)
						|| stmtType.equals(StatementTypes.getInstance().UPDATE)
						|| stmtType.equals(StatementTypes.getInstance().DELETE)
						|| stmtType.equals(StatementTypes.getInstance().INSERT)
						|| stmtType.equals(StatementTypes.getInstance().CALL)
						|| stmtType.equals(StatementTypes.getInstance().MERGE) || stmtType
						.equals(MULTIPLE_STATEMENTS))) {
			Utils.displayErrorMsg(Display.getCurrent().getActiveShell(),
					PlusResourceLoader.GenCodeFromSQLAction_invalidStmtType);
			return;
		}

		// With no connection nothing opens and no message is shown.
		if (conInfo != null) {
			WizardDialog dialog = null;
			
			// For several statements the wizard gets the whole text and terminator, plus only the
			// profile taken from the connection.
			if (stmtType.equals(MULTIPLE_STATEMENTS)) {
				// multiple statements
				GenSQLCodeWizard wizard = new GenSQLCodeWizard(
						stmtString,
						stmtTerminator,
						conInfo.getConnectionProfile(),
						project);
				dialog = new WizardDialog(Display
						.getCurrent().getActiveShell(), wizard);
				dialog.create();
				dialog.open();
			} else {
				// stmtString is replaced by the text of the one parsed statement, so the bean
				// wizard gets that statement rather than the whole file content.
				stmtString = stmtInfos.get(0).getText();
				GenSQLBeanWizard wizard = new GenSQLBeanWizard(stmtString,
						stmtType, conInfo, project);
				dialog = new WizardDialog(Display
						.getCurrent().getActiveShell(), wizard);
				dialog.create();
				dialog.open();
			}
				
		}
	}

	/**
	 * Returns the current selected object
	 * 
	 * @param selection
	 *            the selection
	 * @return the object associated with the first node in the selection, or
	 *         null if the selection is empty
	 */
	public static Object getSelection(ISelection selection) {
		// Only an IStructuredSelection yields a value, and only its first element; any other
		// selection gives null.
		if (selection == null)
			return null;
		Object result = null;
		if (selection instanceof IStructuredSelection) {
			IStructuredSelection es = (IStructuredSelection) selection;
			Iterator<?> i = es.iterator();
			if (i.hasNext())
				result = i.next();
		}
		return result;
	}

	/**
	 * Sets project and profile only when the node's parent is a QueryFolder directly under a
	 * DatabaseDevelopmentProject; otherwise both end up null. If the parent is unchanged, the
	 * earlier values are kept.
	 */
	protected void setConnectionProfile(INode node) {
		if (node.getParent() == parentNode)
			return;

		// clean the old stuff first
		parentNode = node.getParent();
		project = null;
		conProfile = null;
		if (parentNode instanceof QueryFolder) {
			INode parentParentNode = parentNode.getParent();
			if (parentParentNode instanceof DatabaseDevelopmentProject) {
				DatabaseDevelopmentProject dbDevProj = (DatabaseDevelopmentProject) parentParentNode;
				String projName = dbDevProj.getName();
				project = com.ibm.datatools.project.dev.util.ProjectHelper
						.findProject(projName);
				conProfile = com.ibm.datatools.project.dev.util.ProjectHelper
						.getConnectionProfile(project);
			}
		}
	}

	/**
	 * Both fields are set from the given project, so generate later uses this project and its
	 * profile.
	 */
	protected void setConnectionProfile(IProject project) {
		conProfile = ProjectHelper.getConnectionProfile(project);
		this.project = project;
	}

	protected String determineStmtType(IResource resource) throws CoreException {
		// The file is looked up again through the workspace root by its full path; its contents
		// and terminator are then read, and its project becomes the target project.
		IFile iFile = resource.getWorkspace().getRoot().getFile(
				resource.getFullPath());
		project = iFile.getProject();
		stmtString = CoreUtils.getFileContents(iFile);
		stmtTerminator = SQLStmtHelper.getTerminator(iFile, stmtString);

		return determineStmtType(stmtString, stmtTerminator);
	}

	/**
	 * Example: zero parsed statements give UNKNOWN, two give MULTI, and one gives that statement's
	 * own type; a null list also gives UNKNOWN.
	 */
	protected String determineStmtType(String stmtString, String stmtTerminator) {
		
		this.stmtString = stmtString;
		stmtInfos = ModelHelper.obtainStmtInfo(stmtString, stmtTerminator);
		if (stmtInfos != null) {
			if (stmtInfos.size() < 1) {
				stmtType = StatementTypes.getInstance().UNKNOWN;
			} else if (stmtInfos.size() > 1) {
				stmtType = MULTIPLE_STATEMENTS;
			} else {
				stmtType = stmtInfos.get(0).getType();
			}
		} else {
			stmtType = StatementTypes.getInstance().UNKNOWN;
		}
		return stmtType;
	}
}
