/*
 * Opens the relational mapping-model wizard in a dialog and seeds it with a project. The project
 * comes from the selection or, failing that, from the file of the active editor. selectionChanged
 * stores the selection and init(IWorkbenchWindow) stores the window, and run reads both; so the
 * editor fallback works only when the action was set up as a window delegate. Just before the
 * dialog is created, run calls prefillValues, an empty hook that a subclass overrides to pass more
 * data to the wizard.
 */
package com.ibm.datatools.project.integration.ui.actions;

import com.ibm.datatools.metadata.mapping.scenario.rdb.wizard.RDBMappingNewModelWizard;
import com.ibm.datatools.metadata.mapping.ui.wizards.MSLNewEditorWizard;
import com.ibm.datatools.project.integration.ui.node.IRelationshipsFolder;
import com.ibm.datatools.project.ui.node.IDatabaseDesignProject;

import java.util.Iterator;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonActionProvider;

/**
 * Opens up the Mapping Wizard for user to generate a new Mapping Model.
 *
 */
public class NewMappingWizardAction extends CommonActionProvider implements IViewActionDelegate, IWorkbenchWindowActionDelegate {
   
    private ISelection selection;
    /**
     * Null until init(IWorkbenchWindow) is called; a null window skips the editor fallback in run.
     */
    private IWorkbenchWindow window;

    protected void setSelection(ISelection selection) {
        this.selection = selection;
    }
    
    protected ISelection getSelection() {
        return selection;
    }
   
   
    public void selectionChanged(IAction action, ISelection newSelection) 
    {
    	selection = newSelection;
    }        
    
    public void init(IViewPart view) {
    }

    public void run(IAction action) {
	    IProject project = null;
	    // use the project of the first selected object that resolves to a resource
        Iterator iterator = ((IStructuredSelection) getSelection()).iterator();

        // The first element that resolves to a project wins; the remaining elements are ignored.
        while (iterator.hasNext()) {
        	Object selectedObject = iterator.next();
        	if(selectedObject instanceof IRelationshipsFolder)
        	{
        		// A relationships folder has no resource of its own, so the project is taken from
        		// its parent design project through its IResource adapter.
        		IDatabaseDesignProject dbProject = (IDatabaseDesignProject)((IRelationshipsFolder)selectedObject).getParent();
        		IResource res = ((IResource)dbProject.getAdapter(IResource.class));
        		project = res.getProject();
        		break;
        	}
        	else if(selectedObject instanceof IResource)
		    {
		    	project = ((IResource)selectedObject).getProject();
		    	break;
		    }
		    else if(selectedObject instanceof IAdaptable)
		    {
		    	IResource resource = null;
		    	resource = (IResource) ((IAdaptable) selectedObject).getAdapter(IResource.class);
		    	if(resource != null)
		    	{
		    		project = resource.getProject();
		    		break;
		    	}
		    }
        }

        // With no usable selection, the project falls back to the active editor's input.
        if(project == null && window != null)
        {
        	IEditorPart activeEditor = window.getActivePage().getActiveEditor();
        	if(activeEditor != null)
			{
				IEditorInput input = activeEditor.getEditorInput();
				// Only file-based editor inputs can supply a project.
				if(input != null && input instanceof IFileEditorInput)
				{
					project = ((IFileEditorInput)input).getFile().getProject();
				}
			}
        }
        
        MSLNewEditorWizard mslWizard = new RDBMappingNewModelWizard();
        // With a project, the wizard's initial selection is just that project; otherwise it gets
        // the raw selection.
        if(project != null)
        {
        	mslWizard.init(PlatformUI.getWorkbench(), new StructuredSelection(project));
        }
        else
        {
        	mslWizard.init(PlatformUI.getWorkbench(), (IStructuredSelection) getSelection());
        }
        
        // Called after the wizard is initialized and before the dialog is created.
        prefillValues(mslWizard);
        WizardDialog mapWizardDialog = new WizardDialog(Display.getCurrent().getActiveShell(), mslWizard);
        mapWizardDialog.create();
        mapWizardDialog.open();
        
    }
    
    /**
     * Intentionally empty here; NewMappingWizardFromAction fills in source files.
     */
    public void prefillValues(MSLNewEditorWizard wizard)
    {}
    
    public void init(IAction action) {
        // do nothing
    }

    /**
     * @see IWorkbenchWindowActionDelegate#dispose()
     */
    public void dispose() {
        // do nothing
    }

    /**
     * The event is ignored; this behaves the same as run.
     */
    public void runWithEvent(IAction action, Event event) {
        run(action);
    }
    
    /*
     * @see IWorkbenchWindowActionDelegate#init(IWorkbenchWindow)
     */
    public void init(IWorkbenchWindow newWindow) {
    	this.window = newWindow;
    }

  
}
