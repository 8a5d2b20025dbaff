/*
 * Editor class for a DB2 XML schema document whose only working check is in init: it accepts
 * file-based editor input and otherwise fails with a localized open error, while the page, load
 * and save methods do nothing or report false.
 */
package com.ibm.datatools.xml.schema.ui.editor;

import com.ibm.datatools.xml.schema.ui.nls.XMLSchemaUIMessages;
import com.ibm.db.models.db2.DB2XMLSchemaDocument;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.osgi.util.NLS;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.PartInitException;

/**
 * The editor that shows the details of the DB2XMLSchemaDocument model object
 *  
 */
public class DB2XMLSchemaDocumentEditor 
{

	//---------- local vars
	protected DB2XMLSchemaDocument xsdDoc;
	protected IFile xsd;
	
	public DB2XMLSchemaDocumentEditor() {
		super();
	}

	public void init(IEditorSite site, IEditorInput input)
		throws PartInitException {

		if (!(input instanceof IFileEditorInput)) {
			// The message gets the input's name as its first argument and an empty string as its
			// second.
			String error =
				NLS.bind(
					XMLSchemaUIMessages.EDITOR_OPEN_ERROR,
					new String[] { input.getName(), ""});
			throw new PartInitException(error);

		}
	}

	protected void createPages() {
	}

	/**
	 * Always reports false, as isSaveAsAllowed does.
	 */
	protected boolean loadFile() {
		return false;
	}

	public void doSave(IProgressMonitor monitor) {
	}

	public void doSaveAs() {
	}

	public boolean isSaveAsAllowed() {
		return false;
	}
}
