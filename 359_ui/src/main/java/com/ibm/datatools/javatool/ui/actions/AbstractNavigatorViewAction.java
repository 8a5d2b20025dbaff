/*
 * Base for navigator-view actions. The constructor calls the subclass's initialize hook to set the
 * image, label and tooltip, and subclasses update enablement and their shared state in
 * selectionChanged. run wraps the subclass's generate step in a workspace modify operation, and
 * any exception from it is logged and shown as an internal-error dialog instead of being
 * propagated.
 */
package com.ibm.datatools.javatool.ui.actions;

import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;
import com.ibm.datatools.javatool.ui.util.Utils;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public abstract class AbstractNavigatorViewAction extends Action { 

	/**
	 * Connection profile chosen from the current selection; in the shown subclass it is set in
	 * selectionChanged and used by generate.
	 */
	protected IConnectionProfile conProfile;
    
	public AbstractNavigatorViewAction() {
        super();
        // initialize runs inside this constructor, before any subclass field initializers or
        // constructor body execute, so implementations must not rely on the subclass's own fields.
        initialize();
    }
	
    protected abstract void initialize();

    /**
     * Null images are skipped so the current descriptors stay; text and tooltip are always set,
     * even when null.
     */
    protected void initializeAction(ImageDescriptor image,ImageDescriptor disabledImage, String text,String toopTip) {
        if (image != null)
            setImageDescriptor(image);      
        if (disabledImage != null)
            setDisabledImageDescriptor(disabledImage);
        setText(text);
        setToolTipText(toopTip);
    }

	/**
	 * The method determines whether the action should be enabled/disabled 
	 * based on the current seleciton
	 * 
	 * @param currentSelection
	 */
    abstract public void selectionChanged(ISelection currentSelection);  
	
	
	/**
	 * common function to retrieve a selected strcutured object.
	 * 
	 * @param selection
	 * @return selected object.
	 */
	protected Object getSelection(ISelection selection)
    {
        if( selection == null )
        {
             return null;
        }
        
		Object result = null;
		if (selection instanceof IStructuredSelection) {
		    IStructuredSelection strucSelection = (IStructuredSelection) selection;
		    // Only a single-element structured selection yields an object; empty, multi-element
		    // and non-structured selections give null.
		    if (strucSelection.size() == 1) {
				result = ((IStructuredSelection) selection).getFirstElement();
		    }
		}
		return result;
    }
	
	public void run()
	{
		WorkspaceModifyOperation op = new WorkspaceModifyOperation() 
		{
			protected void execute(IProgressMonitor pm) throws CoreException 
			{
				generate();
			}
		};
	
		try 
		{
			// NullProgressMonitor means no progress is reported while generate runs as one
			// workspace operation.
			op.run(new NullProgressMonitor());
		} 
		catch (Exception ex) 
		{
			// A CoreException from generate arrives here wrapped by the operation; it is logged at
			// error level, and its text is bound into the localized message shown in the dialog.
			DataUIPlugin.writeLog(IStatus.ERROR,0,"###Error..AbstractViewAction:run()..Exception..",ex);
			String err = NLS.bind(ResourceLoader.AbstractNavigatorViewAction_InternalError, new String[]{ex.toString()});
            Utils.displayErrorMsg(Display.getCurrent().getActiveShell(), err);			
		}
	}
	
	/**
	 * Performs the action's work inside a workspace modify operation.
	 * 
	 */
	abstract protected void generate() throws CoreException;

}
