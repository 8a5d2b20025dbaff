package com.ibm.datatools.core.sqlxeditor.extensions.action;

import com.ibm.datatools.core.sqlxeditor.extensions.Activator;
import com.ibm.datatools.core.sqlxeditor.extensions.ui.SQLXEditor2ImportFileDialog;
import com.ibm.datatools.sqlxeditor.SQLXEditor;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ResourceBundle;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.ResourceAction;

/**
 * The implementation of the Import functionality for the SQLXEditor2.
 * This pops up a dialog for the selection of the file to import the text
 * from and provides the replacement functionality.
 */
public class SQLX2ImportAction extends ResourceAction 
{
	private SQLXEditor fSQLEditor;
	private String pathName;
	private File mFile;
	
	/**
	 * The constructor.  Take in the bundle and prefix and
	 * call super to perform initial set up
	 * @param bundle
	 * @param prefix
	 */
	public SQLX2ImportAction (ResourceBundle bundle, String prefix)
	{
		super(bundle, prefix);
	}

	
	
	/**
	 * The operation that runs when the import context menu is 
	 * selected by the user. It will pop up the import dialog.
	 */
	public void run() 
	{
		try {
			Shell shell = Activator.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell();
			//Create the import file dialog
			SQLXEditor2ImportFileDialog dialog = createImportFileDialog(shell);
			//Get the path of the file to be imported
			pathName = dialog.open();
			// A null path means the dialog was cancelled.
			if (pathName == null)
				return;
			// Needs setSQLEditor to have been called first; createImportFile dereferences the
			// editor straight away.
			createImportFile(dialog);

		} catch (Exception e) {

		}
	}
	
   /**
	* Creates the SQLXEditor2ImportFileDialog to be used and initializes some properties
	* @param parentShell
	*/
	protected SQLXEditor2ImportFileDialog createImportFileDialog(Shell parentShell)
	{
		SQLXEditor2ImportFileDialog dialog = new SQLXEditor2ImportFileDialog(parentShell, 4);
		dialog.setText("Import from Directory"); //$NON-NLS-1$	
		dialog.setFilterExtensions(new String[] { "*.sql", "*.*" }); //$NON-NLS-1$ //$NON-NLS-2$
		return dialog;
	}
	
	/**
	 * Inserts the Document from the file read into the previous position where 
	 * text was selected in the SQLXEditor2 or at the last cursor position.
	 * @param dlg
	 */
	protected void createImportFile(SQLXEditor2ImportFileDialog dlg)
	{
		StringBuilder fileContents = new StringBuilder();
		IDocumentProvider docProvider = fSQLEditor.getDocumentProvider();
		IEditorInput editorInput = fSQLEditor.getEditorInput();
		if (docProvider == null||editorInput == null) {
			
		} else {
			IDocument doc = docProvider.getDocument(editorInput);
			mFile = new File(pathName);
			DataInputStream dataInputStream = null;
			try {
				FileInputStream inputStream = new FileInputStream(mFile);
				BufferedInputStream buffinputSteam = new BufferedInputStream(inputStream);
				dataInputStream = new DataInputStream(buffinputSteam);
				BufferedReader reader = new BufferedReader(new InputStreamReader(dataInputStream));
				String line;
				//If the document is not empty append a comment
				//and the inserted text in its entirety
				if (!(doc.get().equalsIgnoreCase(""))) { //$NON-NLS-1$
					fileContents.append("--Imported SQL statements"); //$NON-NLS-1$
					fileContents.append(System.getProperty("line.separator")); //$NON-NLS-1$
					fileContents.append("--Script: " + mFile.getPath()); //$NON-NLS-1$
					fileContents.append(System.getProperty("line.separator")); //$NON-NLS-1$
					// The loop ends once the reader reports the end of the file.
					// Each line comes from BufferedReader.readLine and gets the platform line
					// separator added.
					while ((line = reader.readLine()) != null) {
						fileContents.append(line);
						fileContents.append(System.getProperty("line.separator")); //$NON-NLS-1$
					}
					fileContents.append("--End of imported SQL statements"); //$NON-NLS-1$
					fileContents.append(System.getProperty("line.separator")); //$NON-NLS-1$		
				}
				//else we simply append the text at the cursor pos
				else {
					while ((line = reader.readLine()) != null) {
						fileContents.append(line);
						fileContents.append(System.getProperty("line.separator")); //$NON-NLS-1$
					}					
				}
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return;
			} catch (IOException e) {
				e.printStackTrace();
				return;
			} finally {
				if (dataInputStream != null) {
					try {
						dataInputStream.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
			//Append the text after the previous cursor position or highlighted selection
			int offset = 0;
			ISelectionProvider selectionProvider = fSQLEditor.getSelectionProvider();
			ISelection selection = selectionProvider.getSelection();
			try {
				// The text goes in only when there is a text selection, and it replaces the
				// selected range. A zero-length selection inserts at the caret. With no text
				// selection nothing is inserted.
				if (!(selection.isEmpty())	&& (selection instanceof ITextSelection)) 
				{
					ITextSelection textSelection = (ITextSelection) selection;
					offset = textSelection.getOffset();
					int len = textSelection.getLength();
					if (doc != null) {
						doc.replace(offset, len, fileContents.toString());
					}
				}
			} catch (BadLocationException e) {				
				e.printStackTrace();
			}
		}		
	}
	
	public SQLXEditor getSQLEditor() {
		return fSQLEditor;
	}

	public void setSQLEditor(SQLXEditor fSQLEditor) {
		this.fSQLEditor = fSQLEditor;
	}
	
	
}
