package com.ibm.datatools.routines.actions;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.newlauncher.wizards.NewLauncherWizard;
import com.ibm.datatools.project.dev.node.IVirtual;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.core.ui.actions.Actions;
import com.ibm.datatools.routines.ui.wizard.NewUDFLauncherWizard;
import com.ibm.datatools.routines.ui.wizard.pages.UdfCreatePageStart;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;

/**
 * The Action for creating a new user defined function
 */
public class NewUserDefinedFunctionAction extends Actions{
	protected Shell shell;	
	public static final String ID="com.ibm.datatools.routines.actions.NewUserDefinedFunctionAction";	 //$NON-NLS-1$
	/**
	 * Passed unchanged to the first wizard page as its mode value.
	 */
	protected int modes = 6;
	
	/**
	 * Default constructor
	 */
	public NewUserDefinedFunctionAction(){
		// This needs an active workbench window, so it cannot be used before the workbench is up.
		this(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell());
	}
	/***
	 * Constructor accepting workbench window
	 */
	public NewUserDefinedFunctionAction(IWorkbenchWindow window) {
		this(window.getShell());
	}
	/**
	 * void constructor accepting shell
	 */
	public NewUserDefinedFunctionAction(Shell shell) {
		super("new-user-defined-function"); //$NON-NLS-1$
		this.shell = shell;
		// This uses the stored procedure wizard tooltip text; only the window title is specific to
		// functions.
		setToolTipText(RoutinesMessages.NewSPFromProjectCreationWizard_tooltip);
		setId(ID);
	}

	/**
	 * Creates a new user defined function
	 */
	public void run() {
		IStructuredSelection ss=getSelection();
		
		if(ss == null){
			  return;
		}
		// The action does nothing without a connection, a project node as first element, and a
		// project for that node.
		ConnectionInfo con = DatabaseResolver.determineConnectionInfo(ss);
		if(con==null && ss.getFirstElement() instanceof IVirtual){
			// a disconnected project's profile is connected first (asking for the user ID and password where it keeps none)
			if(ConnectionProfileUIUtility.reestablishConnection(ProjectHelper.getConnectionProfile(ProjectHelper.getProject((IVirtual)ss.getFirstElement())), true, false))
				con = DatabaseResolver.determineConnectionInfo(ss);
		}
		if(con==null){
			return;
		}
		String projName=null;
		Object obj=ss.getFirstElement();
		if(obj instanceof IVirtual){
			IVirtual node=(IVirtual)obj;
			IProject proj=ProjectHelper.getProject(node);
			if(proj!=null){
				projName=proj.getName();
			}
		
		}
		if(projName==null){
			return;
		}
		boolean checkContent = true;
		if(!checkContent){
			return;	
		}
	
		// BEGIN User Defined Function Wizard
		shell.setCursor(shell.getDisplay().getSystemCursor(SWT.CURSOR_WAIT));
		try {
		
		NewLauncherWizard fWizard =  new NewUDFLauncherWizard("new-user-defined-function",projName, con); //$NON-NLS-1$

		fWizard.setWindowTitle(RoutinesMessages.NewUDFFromProjectCreationWizard_title);
		//this is for setting multiple ib pager pages:
		fWizard.setPage(new  UdfCreatePageStart("NameForPager",modes)); //$NON-NLS-1$
		WizardDialog dialog = new WizardDialog(shell, fWizard);
		dialog.create();		
		// The wait cursor set above is cleared once the modal dialog returns or fails.
		dialog.open();
		} finally {
		shell.setCursor(null);
		}
	}

	/**
	 * Gets the ID for this contribution item.
	 */
	public String getID() {
		return ID;
	}

	/**
	 * Disposes of this action.
	 */
	public void dispose() {
		shell = null;
	}

	/**
	 * Initializes this action.
	 */
	public void init(IWorkbenchWindow window) {
		shell = window.getShell();
	}

	/**
	 * Runs this action.
	 */
	public void run(IAction action) {
		this.run();
	}
}
