/*
 * Imports COBOL copybooks chosen in a popup selection. selectionChanged stores the structured
 * selection, and run walks it. Each CopyBook is resolved to its workspace file, and the file goes
 * through CobolImportHelper with a fixed set of parser properties. A message dialog reports
 * whether the import produced top-level elements, and the parent folder is then refreshed. Any
 * exception ends the walk with an error dialog.
 */
package com.ibm.datatools.db2.cac.ui.actions;

import com.ibm.datatools.cac.cobol.parser.CobolImportHelper;
import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.ui.nature.CopyBook;
import com.ibm.etools.cobol.importer.CobolException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IActionDelegate;
import org.eclipse.ui.PlatformUI;

/**
 * <code>Cob2XmiPopup</code> provides the popup action that imports the selected COBOL copybooks.
 * 
 * The actual import is carried out by importCobol() method of <code>CobolImportHelper</code>. 
 *
 */
public class Cob2XmiPopup implements IActionDelegate {
	/**
	 * The file being processed and its path stay in these fields after run, and the error dialog
	 * reads the path.
	 */
	IFile fieldSelectedFile = null;
	Shell shell = null;
	Iterator iter;
	private IStructuredSelection structuredSelection;
	String resourceFileString;

	public Cob2XmiPopup() {
		// The shell is taken from the active window when the action is built, and it is the parent
		// of every dialog.
		shell = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getShell();
	}
	
	public void run(IAction action) { 
		try {
			CobolImportHelper importer = CobolImportHelper.getInstance();

			// The iterator is restarted from the last selectionChanged selection on each run.
			iter = structuredSelection.iterator();
			while(iter.hasNext()) {
				Object selectedItem = iter.next();
				// CopyBook nodes are replaced by their resource. Anything else is cast straight to
				// IFile, so a non-file fails the cast and gets the generic error dialog.
				if (selectedItem instanceof CopyBook)
				{
					CopyBook cp = (CopyBook) selectedItem;
					IResource res = cp.getResource();
					
					selectedItem = res;
				}
				
				fieldSelectedFile = (IFile)selectedItem;
				resourceFileString = fieldSelectedFile.getLocation().toString();
				// For "/ws/p/cust.cpy" this gives "/ws/p/cust.xmi". A name with no dot gives -1
				// here, so substring throws and the catch reports it.
				int dotIndex = resourceFileString.lastIndexOf(".");
                String outputFileString = resourceFileString.substring(0,dotIndex) + ".xmi";

                // Every file is imported with this same set of properties, rebuilt on each pass.
                HashMap props = new HashMap();
                Integer i = Integer.valueOf(0);

                props.put("com.ibm.etools.cobol.COBOL_EXTENSION_COB", "FP");
                props.put("com.ibm.etools.cobol.COBOL_EXTENSION_CBL", "FP");
                props.put("com.ibm.etools.cobol.COBOL_PLATFORM_SELECTION", Integer.valueOf(0));
                props.put("com.ibm.etools.cobol.COBOL_EXTENSION_CCP", "FP");
                props.put("com.ibm.etools.cobol.COBOL_CODEPAGE", "ISO8859_1");
                props.put("com.ibm.etools.cobol.COBOL_NUMPROC", "PFD");
                props.put("com.ibm.etools.cobol.COBOL_EXT_DECIMAL_SIGN", "ASCII");
                props.put("com.ibm.etools.cobol.COBOL_FLOATING_POINT_FORMAT", i);
                props.put("com.ibm.etools.cobol.COBOL_QUOTE", "DOUBLE");
                props.put("com.ibm.etools.cobol.COBOL_NSYMBOL", "DBCS");
                props.put("com.ibm.etools.cobol.COBOL_ENDIAN", "Little");
                props.put("com.ibm.etools.cobol.COBOL_TRUNC", "STD");
                props.put("com.ibm.etools.cobol.COBOL_REMOTE_ENDIAN", "Little");
                props.put("com.ibm.etools.cobol.COBOL_EXTENSION_CPY", "DS");

                importer.importCobol(fieldSelectedFile, props, null);

				// An empty result shows an error and returns, so files later in the selection are
				// not imported.
				List ele = importer.getCobolTopElements();
				
				if ( ele.isEmpty()){
					String[] tab = {IDialogConstants.OK_LABEL};
					MessageDialog dialog = new MessageDialog(shell, Messages.Cob2XmiPopup_0, null,
							Messages.Cob2XmiPopup_1,
							MessageDialog.ERROR, tab, MessageDialog.OK);
					dialog.open();				
					return;
				}else{
					String[] tab = {IDialogConstants.OK_LABEL};
					MessageDialog dialog = new MessageDialog(shell, Messages.Cob2XmiPopup_2, null,
							Messages.Cob2XmiPopup_3,
							MessageDialog.INFORMATION, tab, MessageDialog.OK);
					dialog.open();				
				}
				// Syncs the parent container and everything below it with the file system.
				fieldSelectedFile.getParent().refreshLocal(IResource.DEPTH_INFINITE, null);
			}
			
		} catch (Exception e) {
			// The wrapped cause is printed and traced, and then the error dialog is still shown.
			if (e instanceof Resource.IOWrappedException) {
				System.out.println(((Resource.IOWrappedException)e).getCause());
				LogUtils.getInstance().writeTrace(e.getMessage(), e);
			}
			String[] tab = {IDialogConstants.OK_LABEL};
			
			// CobolException shows its message plus its note. Other errors show the last path,
			// which may belong to an earlier file or be null.
			if (e instanceof CobolException){
				MessageDialog dialog = new MessageDialog(shell, Messages.Cob2XmiPopup_0, null,
						((CobolException)e).getMessage()+"\n"+((CobolException)e).getMessageNote(),
						MessageDialog.ERROR, tab, MessageDialog.OK);
				dialog.open();
			}else{
				MessageDialog dialog = new MessageDialog(shell, Messages.Cob2XmiPopup_0, null,
						Messages.Cob2XmiPopup_6+resourceFileString,
						MessageDialog.ERROR, tab, MessageDialog.OK);
				dialog.open();	
			}
		}
	}

	/**
	 * Points the resource at the given file path, sets UTF-8 encoding and saves it with default
	 * options.
	 */
	private void saveXMI(Resource importerResource, String outputFileString) throws IOException {
		importerResource.setURI(URI.createFileURI(outputFileString));
		((XMLResource)importerResource).setEncoding("UTF-8");
		importerResource.save(null);
	}
	
	/**
	 * A selection that is not structured fails this cast.
	 */
	public void selectionChanged(IAction action, ISelection selection) {
		structuredSelection = (IStructuredSelection)selection;
		iter = structuredSelection.iterator();
	}
}
