package com.ibm.datatools.core.sqlxeditor.extensions.action;

import com.ibm.datatools.core.sqlxeditor.extensions.Activator;
import com.ibm.datatools.core.sqlxeditor.extensions.ui.SQLXEditor2ExportFileDialog;
import com.ibm.datatools.sqlxeditor.SQLXEditor;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ResourceBundle;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.ResourceAction;

/**
 * This class implements the export action on the SQLXEditor2 context menu.
 */
public class SQLX2ExportAction extends ResourceAction {
	
	private SQLXEditor fSQLEditor;
	private String pathName;
	
	/**
	 * The constructor, take in the bundle and prefix and
	 * call super to perform initial set up
	 * @param bundle
	 * @param prefix
	 */
	public SQLX2ExportAction (ResourceBundle bundle, String prefix){
		super(bundle, prefix);
	}
	
	
	/**
	 * This operation executes when the Export context menu
	 * is selected.  It will present the export dialog.
	 */
	public void run() {
		// Any exception from the dialog is swallowed; the export runnable reports its own
		// errors to the user.
		try {
			Shell shell = Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
			//Create the export file dialog
			SQLXEditor2ExportFileDialog exportDailog = createExportFileDialog(shell);
			//Get the path of the target file
			pathName = exportDailog.open();
			// A null path means the dialog was cancelled; nothing is written.
			if (pathName == null) 
				return;
			//wait for the export runnable to execute
			BusyIndicator.showWhile(shell.getDisplay(),createExportFileRunnable(shell, exportDailog));
		} catch (Exception e) {
		}
		
	}
	
	/**
	 * Creates the SQLXEditor2ExportFileDialog to be used and initializes some properties.
	 * @param parentShell
	 * @return SQLXEditor2ExportFileDialog - the export dialog
	 */
	protected SQLXEditor2ExportFileDialog createExportFileDialog(Shell parentShell) {
		SQLXEditor2ExportFileDialog dialog = new SQLXEditor2ExportFileDialog(parentShell, 4);
		dialog.setText("Export to Directory"); //$NON-NLS-1$	
		// Needs setSQLEditor to have been called first, since the editor input's name is the
		// default file name.
		dialog.setFileName(fSQLEditor.getEditorInput().getName());
		dialog.setFilterExtensions(new String[] { "*.sql", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
		// Overwrite is on, so picking an existing file replaces its contents.
		dialog.setOverwrite(true);
		return dialog;
	}
	
	/**
	 * This returns a Runnable that implements the business logic for this function.
	 * @param parentShell
	 * @param dlg
	 */
	protected Runnable createExportFileRunnable(final Shell parentShell, final SQLXEditor2ExportFileDialog dlg) {
		return new Runnable() {
			public void run() {
				try {
					// Reads the pathName field, which run sets before this runnable is started.
					File file = new File(pathName);
					/**
					 *  check if not exists, then create a new file
					 *  if it exists, will do nothing at this step
					 */
					if(!file.exists()){
						file.createNewFile();
					}					
				    // Opening the stream truncates an existing file before anything is known about
				    // the selection.
				    FileOutputStream outStream = new FileOutputStream(file);
				    BufferedOutputStream bStream = new BufferedOutputStream(outStream);												
				    try {
		    		//Export the selected text, or the whole document if nothing is selected.
					IDocumentProvider docProvider = fSQLEditor.getDocumentProvider();
					IEditorInput editorInput = fSQLEditor.getEditorInput();					
					if (docProvider == null||editorInput == null) {
						//ignore, if couldn't get doc section or editor input.
					} else {
						IDocument doc = docProvider.getDocument(editorInput);
						ISelectionProvider selectionProvider = fSQLEditor.getSelectionProvider();
						ISelection selection = selectionProvider.getSelection();
						//See if there is a selection in the doc.
						if (!(selection.isEmpty()) && (selection instanceof ITextSelection)) {
							ITextSelection textSelection = (ITextSelection)selection;
							String text = textSelection.getText();
							//If the length of the text is greater than 0,
							//it means selected text exist, export that only.
							if(text.length() > 0){
								// Bytes are always written as UTF-8, whatever the workspace
								// encoding is.
								bStream.write(text.getBytes("UTF-8")); //$NON-NLS-1$
								bStream.flush();
								bStream.close();
								outStream.close();
							} else {
								//Otherwise it means there is no selected text,
								//So dump entire doc into external file.
								if(doc != null){
									byte[] contentBytes = doc.get().getBytes("UTF-8"); //$NON-NLS-1$
									bStream.write(contentBytes);
									bStream.flush();
									bStream.close();
									outStream.close();
								}
							}
						}
					} 
				    } finally {
				    	bStream.close();
				    }
				} catch (Exception e){
					MessageDialog.openError(parentShell, "Export", e.getLocalizedMessage()); //$NON-NLS-1$
				}
			}
		};		
	}	
	
	/**
	 * 
	 * @return the SQLXEditor instance
	 */
	public SQLXEditor getSQLEditor() {
		return fSQLEditor;
	}
	
	/**
	 * Sets the SQLXEditor instance to be used
	 * @param fSQLEditor
	 */
	public void setSQLEditor(SQLXEditor fSQLEditor) {
		this.fSQLEditor = fSQLEditor;
	}
	

}
