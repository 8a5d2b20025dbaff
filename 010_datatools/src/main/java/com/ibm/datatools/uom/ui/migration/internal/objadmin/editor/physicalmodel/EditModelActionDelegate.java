/*
 * Action that opens the first selected element in the physical model editor. selectionChanged
 * keeps the latest structured selection. run turns that selection's first element into an editor
 * input and checks that the input maps to an existing workspace file. It then hands the open to
 * the UI thread, or shows an error dialog naming the input. Failures while opening are logged, not
 * shown.
 */
package com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.physicalmodel;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;
import com.ibm.datatools.uom.ui.AdministratorUIPlugin;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IViewActionDelegate;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.IWorkbenchWindowActionDelegate;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.actions.ActionDelegate;
import org.eclipse.ui.part.FileEditorInput;

/**
 * Opens the selected model file in the physical model editor.
 */
public class EditModelActionDelegate extends ActionDelegate implements IWorkbenchWindowActionDelegate, IViewActionDelegate {

    /**
     * Title of the error dialog shown by reportError.
     */
    public static final String OpenAction_Title     = IAManager.EditModelActionDelegate_Open_Title;
    
    /** Bound with the file name, or '?' when no input is available */
    public static final String OpenAction_Message = IAManager.EditModelActionDelegate_OpenMessage;
    
	
	/**
	 * Latest structured selection; it is replaced on each structured selectionChanged and read by
	 * run.
	 */
	IStructuredSelection m_selection;
	
	/**
	 * Default Constructor
	 */
	public EditModelActionDelegate() {
		super();
	}
	
	/*
	 * @see IViewActionDelegate#init(IViewPart)
	 */
	public void init(IViewPart viewPart) {
	}

    /*
     * @see IWorkbenchWindowActionDelegate#init(IWorkbenchWindow)
     */
    public void init(IWorkbenchWindow window) {
    }
	
	/**
	 * @see IActionDelegate#run(IAction)
	 */
    public void run(IAction action)
    {
        IEditorInput input = null;
        // m_selection stays null until selectionChanged delivers a structured selection; input then
        // stays null and the error dialog is shown.
        if(m_selection != null && !m_selection.isEmpty())
        {
            // Only the first element is used. It is tried as an editor input, then as a file
            // wrapped in a FileEditorInput, then as an adaptable asked for an IEditorInput. The
            // file test comes before the adaptable test so that a file is wrapped directly rather
            // than asked for an input.
            Object obj = m_selection.getFirstElement();
            if(obj instanceof IEditorInput)
                input = (IEditorInput)obj;
            else
            if(obj instanceof IFile)
                input = new FileEditorInput((IFile)obj);
            else
            if(obj instanceof IAdaptable)
            {
                IAdaptable adapter = (IAdaptable)obj;
                // An adaptable that offers no IEditorInput leaves input null, which leads to the
                // error dialog with "?".
                input = (IEditorInput)adapter.getAdapter(org.eclipse.ui.IEditorInput.class);
            }
        }
        if(inputExists(input))
        {
        	// A final copy lets the anonymous runnable capture the input.
        	final IEditorInput inputForThreadAccess = input;
        	// The open runs inside a runnable given to ObjectListUtility; a PartInitException
        	// there is only logged, and no dialog appears.
        	ObjectListUtility.runSyncTaskInUIThread(new Runnable()
        	{
        		public void run()
        		{
					try
					{
						ObjectListUtility.getActiveWorkbenchPage().openEditor(inputForThreadAccess, "com.ibm.datatools.uom.ui.migration.internal.objadmin.editor.physicalmodel.CMPhysicalModelEditor");
					}
					catch(PartInitException e)
					{
						AdministratorUIPlugin.log(e);
					}        			
        		}
        	});
        } 
        else
        {        	
        	// For example, a FileEditorInput on a deleted file "a.dbm" reports "a.dbm", while no
        	// input at all reports "?".
        	String filename = "?";
        	if(input != null)
        		filename = input.getName();
        	
	        reportError(filename);
        }
    }


    private static void reportError(String p_filename)
    {
    	String msg = NLS.bind(OpenAction_Message, new Object[] { p_filename });
        MessageDialog.openError(AdministratorUIPlugin.getDefault().getWorkbench().getDisplay().getActiveShell(), OpenAction_Title, msg);
    }

    private static boolean inputExists(IEditorInput input)
    {
        if(input == null)
            return false;
        // Existence is judged through the IFile the input adapts to; an input that does not adapt
        // to IFile, or whose file is gone from disk, counts as missing.
        IFile file = (IFile)input.getAdapter(org.eclipse.core.resources.IFile.class);
        if(file != null && file.exists())
            return true;
        else
            return false;
    }

	/**
	 * @see IActionDelegate#selectionChanged(IAction, ISelection)
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		// Other kinds of selection are ignored, and the previous structured selection is kept.
		if (selection instanceof IStructuredSelection) {
			m_selection = (IStructuredSelection)selection;
		}
	}
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Company 5724-X85 \ufffd Copyright Example Company 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Company.";
    }
}
