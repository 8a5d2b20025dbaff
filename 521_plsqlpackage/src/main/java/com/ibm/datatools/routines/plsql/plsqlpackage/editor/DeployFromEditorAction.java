/*
 * Editor action that deploys an Oracle package through a wizard that DeployPackageWizardRegistry
 * picks for the package's connection. run() serves the text-editor constructor and reads the
 * package from the editor, while run(boolean) serves the form-editor constructor, which is given
 * the package. Both offer to save unsaved changes, wrap the package in a one-element list, call
 * the wizard's Init through reflection, and open the wizard in a dialog only if that call
 * succeeds. run() resolves the connection from the package; run(boolean) reconnects the project's
 * profile and goes on only while it is connected.
 */
package com.ibm.datatools.routines.plsql.plsqlpackage.editor;

import com.ibm.datatools.common.ui.util.ConnectionProfileUIUtility;
import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.project.dev.routines.util.DatabaseResolver;
import com.ibm.datatools.project.dev.util.ProjectHelper;
import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.RoutinesPlugin;
import com.ibm.datatools.routines.plsql.plsqlpackage.PLSQLMessages;
import com.ibm.datatools.routines.plsql.plsqlpackage.util.DeployPackageWizardRegistry;
import com.ibm.db.models.oracle.OraclePackage;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;

public class DeployFromEditorAction extends Action{
	/**
	 * Set only by the first constructor; run() does nothing while it is null.
	 */
	private RoutineEditor editor;
	/**
	 * Package to deploy: run() replaces it with the editor's routine, while run(boolean) uses the
	 * one given to the constructor.
	 */
	private OraclePackage routine;
	/**
	 * Set only by the second constructor; run(boolean) saves through it.
	 */
	private RoutineFormEditor feditor;
	
	public DeployFromEditorAction(RoutineEditor editor) {
		super(RoutinesMessages.EDITOR_DEPLOY_ACTION);
		this.editor = editor;	
	}
	
	public DeployFromEditorAction(RoutineFormEditor feditor, OraclePackage routine) {
		super(RoutinesMessages.EDITOR_DEPLOY_ACTION);
		this.routine = routine;	
		this.feditor = feditor;
	}
	
	public void run(){
		if (editor == null) return;
		
		routine = (OraclePackage) editor.getRoutine();
		
		// Unsaved edits trigger a Yes/No/Cancel prompt, with Yes as the default button.
		if(editor.isDirty()){
			String[] buttonLabels = {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL};
		    String msg = NLS.bind(PLSQLMessages.DEPLOY_EDITOR_MSGDIALOG_PKGS_DIRTY_MSG, new Object[] { routine.getName() } );
		    MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 
		    		RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_TITLE, null, msg, 
		    		MessageDialog.QUESTION, buttonLabels, 0); 
		    int returnCode = msgDialog.open();
		    // Button 0 (Yes) saves before deploying, 1 (No) deploys without saving, and any other
		    // code (Cancel or a dismissed dialog) aborts.
		    if(returnCode ==  0)
			    editor.doSave(null);
		    else if(returnCode != 1)
		    	return;
		    
		}
		// complete the deploy
		List routines = new ArrayList();
		// Init takes a list, so the single package is wrapped in one.
		routines.add(routine);
		
		ConnectionInfo conInfo = DatabaseResolver.determineConnectionInfo(routine);
	    // Without connection info the action ends with no message.
	    if(conInfo != null){
	    	Wizard wizard = null;
	  	    wizard = DeployPackageWizardRegistry.INSTANCE.getProvider(conInfo);
	  	    // If no wizard is registered for this connection, the action ends silently.
	  	    if (wizard == null) return;
	  	    
			// Init is looked up and called reflectively on the provider's wizard
			try {
			    // getMethod finds only a public Init with exactly these parameter types. Any
			    // reflection failure is printed, and the wizard is not opened without Init
			    // having run.
			    Method init = wizard.getClass().getMethod("Init", new Class[]{java.util.List.class, IConnectionProfile.class, boolean.class, boolean.class} );
				try {
					// Passes the list, the profile from the resolved connection and the flags true
					// and false. A failure thrown inside Init itself arrives as
					// InvocationTargetException.
					init.invoke(wizard, new Object[]{routines, conInfo.getConnectionProfile(), true, false});
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					return;
				} catch (IllegalAccessException e) {
					e.printStackTrace();
					return;
				} catch (InvocationTargetException e) {
					e.printStackTrace();
					return;
				}
			} catch (SecurityException e) {
				e.printStackTrace();
				return;
			} catch (NoSuchMethodException e) {
				e.printStackTrace();
				return;
			}
			// The progress monitor is requested before the dialog is created.
			wizard.setNeedsProgressMonitor(true);
			WizardDialog dialog = new WizardDialog(PlatformUI.getWorkbench()
		          .getActiveWorkbenchWindow().getActivePage().getWorkbenchWindow().getShell(), wizard);
		    // Pages are kept at least 300 wide and 350 high.
		    dialog.setMinimumPageSize(300, 350);
		    dialog.create();
		    dialog.open();
	    }
		
	}
	
    /**
     * Form-editor entry point. The caller supplies the dirty state, and a Yes answer saves through
     * feditor.
     */
    public void run(boolean isDirty){
		if(isDirty){
			String[] buttonLabels = {IDialogConstants.YES_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.CANCEL_LABEL};
		    String msg = NLS.bind(PLSQLMessages.DEPLOY_EDITOR_MSGDIALOG_PKGS_DIRTY_MSG, new Object[] { routine.getName() } );
		    MessageDialog msgDialog = new MessageDialog(RoutinesPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), 
		    		RoutinesMessages.EDITOR_DEPLOY_MSGDIALOG_TITLE, null, msg, 
		    		MessageDialog.QUESTION, buttonLabels, 0); 
		    int returnCode = msgDialog.open();
		    if(returnCode ==  0)
			    feditor.doSave(null);
		    else if(returnCode != 1)
		    	return;
		    
		}
		// complete the deploy
		List routines = new ArrayList();
		routines.add(routine);
		
		IConnectionProfile profile = ProjectHelper.getConnectionProfile(ProjectHelper.getProject(routine));
		// Display.getCurrent() returns null off the UI thread, so this must run on the UI thread.
		Shell shell = Display.getCurrent().getActiveShell();
		
		// The result of the reconnect is ignored; isConnected below decides, so a refused
		// reconnect ends the action without a message.
		ConnectionProfileUIUtility.reestablishConnection(profile, true, false, shell);
		ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(profile);
		if(ConnectionProfileUtility.isConnected(profile)){
			
			  Wizard wizard = null;
		  	  wizard = DeployPackageWizardRegistry.INSTANCE.getProvider(conInfo);
		  	  if (wizard == null) return;
				// Init is looked up and called reflectively on the provider's wizard
				try {
				    Method init = wizard.getClass().getMethod("Init", new Class[]{java.util.List.class, IConnectionProfile.class, boolean.class, boolean.class} );
					try {
						// The profile passed to Init comes from the connection info of the
						// reconnected profile.
						init.invoke(wizard, new Object[]{routines, conInfo.getConnectionProfile(), true, false});
					} catch (IllegalArgumentException e) {
						e.printStackTrace();
						return;
					} catch (IllegalAccessException e) {
						e.printStackTrace();
						return;
					} catch (InvocationTargetException e) {
						e.printStackTrace();
						return;
					}
				} catch (SecurityException e) {
					e.printStackTrace();
					return;
				} catch (NoSuchMethodException e) {
					e.printStackTrace();
					return;
				}
			
			wizard.setNeedsProgressMonitor(true);
			// Parented to the same active shell that was used for the reconnect prompt.
			WizardDialog dialog = new WizardDialog(shell, wizard);
		    dialog.setMinimumPageSize(300, 350);
		    dialog.create();
		    dialog.open();
		}
	}
}
