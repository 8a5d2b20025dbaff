/*
 * Validates the SQL model objects picked in the workbench, after the user confirms a validation
 * wizard. The delegate keeps the latest selection; doRun adapts each selected element to an
 * SQLObject and gathers it with its contained elements into one list. It creates a wizard tied to
 * the project of the last such object's workspace file, then opens the dialog later on the UI
 * thread. Only an OK result runs a ValidateCommand over the gathered list through the plugin's
 * command manager, and a failing status is shown in an error dialog.
 */
package com.ibm.datatools.validation.ui.command;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.validation.ui.ValidationWizard;
import com.ibm.datatools.validation.ui.problemsNavigation.ProblemsSelectionProvider;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.common.ui.action.IActionWithProgress;
import org.eclipse.gmf.runtime.emf.ui.action.AbstractModelActionDelegate;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.IObjectActionDelegate;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class ValidateActionDelegate extends AbstractModelActionDelegate implements IObjectActionDelegate,IViewActionDelegate,IWorkbenchWindowActionDelegate
{
	private ValidationWizard m_wizard=null;
	private ProblemsSelectionProvider	m_problemsSelProvider;
	private ISelection selection;

	/**
	 * Saves the selection that doRun reads, so doRun works on whatever arrived last.
	 */
	public   void selectionChanged(IAction action,ISelection selection){
	    setAction(action);
	    this.selection=selection;
	}
		
	protected void doRun(IProgressMonitor progressMonitor) {
		final IProgressMonitor theMonitor = progressMonitor;
		ISelection sel = selection;
		// This local list shadows the field, whose value was copied into sel just above; from here
		// on, selection means the gathered list that the runnable captures.
		final List selection = new ArrayList();
		// The cast needs a structured selection; any other kind throws ClassCastException here.
		IStructuredSelection ss = (IStructuredSelection)sel;
		SQLObject sqlObject =null;
		for ( Iterator i = ss.iterator(); i.hasNext(); )
		{
			Object next = i.next();
			SQLObject current = null;
			// An adaptable element is resolved only through getAdapter, so an adaptable SQLObject
			// whose adapter returns null is skipped rather than taken by the else branch.
			if ( next instanceof IAdaptable )	
			{ current =(SQLObject) ((IAdaptable) next).getAdapter(SQLObject.class); }
			else
				if ( next instanceof SQLObject )
					current = (SQLObject) next;
				// Only a non-null result updates sqlObject and is added. The list
				// therefore holds only the elements that adapted or were SQLObjects, in selection
				// order.
				// The objects it holds beside its EMF contents (a schema's tables, a package's
				// entities) are validated with it.
				if ( current != null ) {
					sqlObject = current;
					selection.add(sqlObject);
					// The list is not deduplicated: selecting a schema and one of its tables adds
					// that table twice.
					selection.addAll(RDBCorePlugin.getDefault().getContainmentService().getAllContainedElements(sqlObject));
				}
		}
		// sqlObject holds the most recently added object, so nothing runs only when no
		// element of the selection adapted.
		if(sqlObject!=null)
		{
		    Resource sqlobRes=sqlObject.eResource();
		    // proj stays null when the object has no resource or workspace file, and the wizard
		    // is then created without a project.
		    IProject proj=null;
		    if(sqlobRes!=null)
		    {
		        IFile file=EMFUtilities.getIFile(sqlobRes);
		        if(file!=null)
		            proj=file.getProject();
		    }
		    // The wizard is kept in the field because the runnable reads m_wizard when it finally
		    // runs.
		    m_wizard = new ValidationWizard(proj);
			final Display disp=Display.getDefault();
			// asyncExec queues the dialog for the UI thread, so doRun returns before the dialog
			// opens and theMonitor is used only after that.
			disp.asyncExec(new Runnable()
			{
			    
			    public void run()
			    {			        
			        Display    currentDisplay = disp.getCurrent();
			        // The dialog is parented to whichever shell is active when the runnable runs.
			        Shell activeShell= currentDisplay.getActiveShell();
			        Shell shell = activeShell;
			        WizardDialog dialog = new WizardDialog(shell, m_wizard);
			        // The page size is set before create() so the dialog is built at 550 by 450.
			        dialog.setPageSize(550, 450);	
			    	dialog.create();
	                int result = dialog.open();
                    // cancel was selected
	                if (result != Window.OK) 
	                {
	                	return;
	                }								
					
					ICommand command = new ValidateCommand(getLabel(), selection);
					// The command runs only after the user clicks OK, under the original progress
					// monitor.
					IStatus status = DataToolsPlugin.getDefault().getCommandManager().execute(command, theMonitor, null);
					if ( !status.isOK() )
					{
						openErrorDialog(status);
					}	
			    
			    }
			});
		}
	}

	protected TransactionalEditingDomain getEditingDomain() {
		return DataToolsPlugin.getDefault().getEditingDomain();
	}

	/**
	 * Asks for a progress monitor the user can cancel while doRun runs.
	 */
	public IActionWithProgress.WorkIndicatorType getWorkIndicatorType() {
		return IActionWithProgress.WorkIndicatorType.CANCELABLE_PROGRESS_MONITOR;
	}

	public void dispose()
	{
		super.dispose();
		// The provider exists only if init ran, hence the null check.
		if ( m_problemsSelProvider != null )
		{
			m_problemsSelProvider.removeListener();
		}
	}

	public void fillActionBars(IActionBars actionBars, IStructuredSelection selection) {
		
	}

	public void fillContextMenu(IMenuManager manager, IStructuredSelection selection) {
		
	}

	public Object getAdapter(Class adapter) {
		// Adapter lookup goes to the platform's adapter manager, so only adapters registered there
		// for this class are found.
		return Platform.getAdapterManager().getAdapter(this, adapter);
	}

	public void init(ICommonActionExtensionSite site) {
		m_problemsSelProvider = new ProblemsSelectionProvider();
	}
	
	
}
