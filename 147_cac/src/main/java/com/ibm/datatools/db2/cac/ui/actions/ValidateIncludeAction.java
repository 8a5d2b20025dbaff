/*
 * Validates the selected include files by importing each one as PL/I through the shared
 * PL1ImportHelper and reporting the result in a dialog for each file. selectionChanged must run
 * before run, because run rebuilds its iterator from the stored structured selection. For each
 * element, run unwraps an IncludeFile to its resource, imports it, checks that the result has
 * contents and that the helper found top elements, then shows a success dialog and refreshes the
 * parent folder. The first failed file or exception shows an error dialog and skips the rest of
 * the selection. On non-Windows platforms no file is processed.
 */
package com.ibm.datatools.db2.cac.ui.actions;

import com.ibm.ccl.pli.importer.PliException;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.pl1.parser.PL1ImportHelper;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.internal.ui.util.ClassicConstants;
import com.ibm.datatools.db2.cac.ui.nature.IncludeFile;

import java.io.IOException;
import java.util.Iterator;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.PlatformUI;

public class ValidateIncludeAction implements IActionDelegate {

    /**
     * The current file, its name and its location are kept in fields so the catch block can name
     * the file that failed.
     */
    IFile fieldSelectedFile = null;
    Shell shell = null; 
    /**
     * Set by selectionChanged and restarted from the stored selection at the start of each run.
     */
    Iterator iter;
    private IStructuredSelection structuredSelection;
    String resourceFileString;
    private String fileName;
    
    public ValidateIncludeAction(){
        // The active window's shell is taken once, at construction, and is the parent of every
        // dialog this action opens.
        shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
    }
    
    public void run(IAction action) {
 
        // The platform is checked before the selection is read, so off Windows only the error
        // dialog appears.
        if (!ClassicConstants.isWindowsPlatform()){
            
            String[] tab = { IDialogConstants.OK_LABEL };           
                MessageDialog dialog = new MessageDialog( shell, Messages.DoFtp_11, null, Messages.ValidateIncludeAction_0, MessageDialog.ERROR, tab, 0 );
                dialog.open();
                return;
        }
        
    	try {
    		final PL1ImportHelper importer = PL1ImportHelper.getInstance();
    		// A new iterator is taken from the stored selection, so a second run on the same
    		// selection starts again from its first element.
    		iter = structuredSelection.iterator();
            while (iter.hasNext()){
                			
        		Object object = iter.next();
                // An IncludeFile stands in for its workspace resource; after unwrapping, any
                // element that is not an IFile fails the cast below and ends in the generic error
                // dialog.
                if (object instanceof IncludeFile){
                	object = ((IncludeFile) object).getResource();                	
                }

                fieldSelectedFile = (IFile)object;
                  
                // Only the last path segment is shown in messages, for example "CUST.pli" for
                // /proj/inc/CUST.pli.
                fileName = fieldSelectedFile.getFullPath().lastSegment();

                
                resourceFileString = fieldSelectedFile.getLocation().toString();
    
                final Resource importerResource = importer.importPL1(fieldSelectedFile);
                // A null or empty import result is an error for this file, and the return also
                // skips any files still left in the selection.
                if (importerResource == null || importerResource.getContents().isEmpty()){       
                    String[] tab = { IDialogConstants.OK_LABEL };
                    MessageDialog dialog = new MessageDialog( shell, Messages.DoFtp_11, null, NLS.bind(Messages.ValidateIncludeAction_1,fileName), MessageDialog.ERROR, tab, 0 );
                    dialog.open();
                    return;
                }
                
                // Top elements are read from the helper after the import, so this check relies on
                // the state left by the importPL1 call just above.
                if (importer.getPL1TopElements().isEmpty()) {
                        String[] tab = { IDialogConstants.OK_LABEL };
                        MessageDialog dialog = new MessageDialog( shell, Messages.DoFtp_11, null,  NLS.bind(Messages.ValidateIncludeAction_5,fileName), MessageDialog.ERROR, tab, 0);
                        dialog.open();
                        return;
                }
                //Message dialog to inform the end of validation
                String[] tab = { IDialogConstants.OK_LABEL };
		        MessageDialog dialog = new MessageDialog( shell, Messages.ValidateIncludeAction_4, null, NLS.bind(Messages.ValidateIncludeAction_2,fileName), MessageDialog.INFORMATION, tab, 0 );
		        dialog.open();
		        
		        //refresh
                fieldSelectedFile.getParent().refreshLocal(2, null);
                
            }
    	}
        catch (Exception ex) {
        	// For a wrapped I/O error, the underlying cause is printed and the exception is
        	// written to the trace log before the dialog appears.
        	if (ex instanceof Resource.IOWrappedException){
        		System.out.println(((Resource.IOWrappedException)ex).getCause());
        		LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
        	}
        	
        	String[] tab = { IDialogConstants.OK_LABEL };
        	
        	// A parser exception's own message, or "null" through String.valueOf, comes first, on
        	// its own line above the failed-file message.
        	if (ex instanceof PliException) {
        		MessageDialog dialog = new MessageDialog( shell, Messages.DoFtp_11, null, new StringBuilder(String.valueOf(((PliException) ex).getMessage())).append("\n").append(NLS.bind(Messages.ValidateIncludeAction_1,fileName)).toString(), MessageDialog.ERROR, tab, 0 ); //$NON-NLS-1$
        		dialog.open();        	
        	}
        	else {
	            MessageDialog dialog = new MessageDialog( shell, Messages.DoFtp_11, null, NLS.bind(Messages.ValidateIncludeAction_3,fileName), MessageDialog.ERROR, tab, 0 );
	            dialog.open();        	
        	}
                    
            return;
        }

        
    }

	/**
	 * The resource is given a file URI for outputFileString and UTF-8 encoding, then saved there
	 * with default options; the cast requires an XMLResource.
	 */
	private void saveXMI(Resource importerResource, String outputFileString) throws IOException {

        importerResource.setURI(URI.createFileURI(outputFileString));		
        ((XMLResource)importerResource).setEncoding("UTF-8");	 //$NON-NLS-1$
        importerResource.save(null);
	}
	
	
    /**
     * The cast requires a structured selection; the selection is stored for run, which builds its
     * own iterator from it.
     */
    public void selectionChanged(IAction action, ISelection selection) {
        // Find the selected files
        IStructuredSelection ss = (IStructuredSelection) selection;  
        structuredSelection = ss;
        iter = ss.iterator();    
    }
}
