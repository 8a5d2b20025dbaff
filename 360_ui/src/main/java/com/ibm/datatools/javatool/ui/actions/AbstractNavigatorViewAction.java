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

/**
 * An abstract base class for actions operating on 
 * underlying SQL Object like table.
 *
 */

public abstract class AbstractNavigatorViewAction extends Action {
    
    /**
     * Default constructor
     */
    public AbstractNavigatorViewAction() {
        // Call the derived class to do any initialization
        initialize();
    }

    /**
     * Called from the base constructor before subclass field initializers have run, so an override
     * must not rely on its own initialized fields.
     */
    protected abstract void initialize();


    
    protected void initializeAction(ImageDescriptor image,
                              ImageDescriptor disabledImage,
                              String text, 
                              String toopTip) {
        // Null images are skipped so a subclass can supply only text; text and tooltip are always
        // set, even when null.
        if (image != null)
            setImageDescriptor(image);
        if (disabledImage != null)
            setDisabledImageDescriptor(disabledImage);
        setText(text);
        setToolTipText(toopTip);
    }

    public abstract void selectionChanged(ISelection selection);

    /**
     * Utility method for subclasses to extract the single element 
     * from a structured seleciton.
     * @param selection
     * @return the selected element, or null unless exactly one element is selected
     */
    protected Object getSelection(ISelection selection) {
        // Returns null for a null selection, a non-structured selection, or any selection holding
        // zero or several elements.
        if( selection == null) 
            return null;
        Object result = null;

        if( selection instanceof IStructuredSelection ) {
            IStructuredSelection strucSelection= (IStructuredSelection)selection;
            if( strucSelection.size() == 1 ) {
                result = ((IStructuredSelection) selection).getFirstElement();
            }
        }
        return result;
    }

    /**
     * @see org.eclipse.jface.action.Action 
     */
    public void run() {
        // Generation runs inside a workspace operation so resource changes made by generate() are
        // batched into one workspace update.
        WorkspaceModifyOperation op = new WorkspaceModifyOperation() {
        	protected void execute(IProgressMonitor pm) throws CoreException {
                generate();
            }
        };
        
        try {
            op.run(new NullProgressMonitor());
        }
        catch (Exception ex) {
        	DataUIPlugin.writeLog(IStatus.ERROR, 0, "###Error..AbstractViewAction:run()..Exception..", ex); //$NON-NLS-1$
        	String err=NLS.bind(ResourceLoader.AbstractNavigatorViewAction_InternalError, new String[] {ex.toString()} );
     	    // Display.getCurrent() is only non-null on the UI thread, so run() is expected to be
     	    // called from it.
     	    Utils.displayErrorMsg(Display.getCurrent().getActiveShell(), err);
        }
    }

    /**
     * The Generate Code SQL Object Action Implementation; 
     */
    protected abstract void generate() throws CoreException;

    /** the selected Connection Profile */
    protected IConnectionProfile conProfile;
}
