/*
 * Adapts the SQL editor to work with design-project storage inputs as well as ordinary file
 * inputs. doSetInput wraps a plain IFileEditorInput in a SQLEditorFileEditorInput. For a
 * design-project input it instead registers the editor and installs a content-dependent
 * DataModelUpdateAction, which copies the document text into the input and marks the input dirty;
 * dispose unregisters the editor again. For design-project inputs, isDirty, isSaveAsAllowed and
 * isSaveOnCloseNeeded all return false, so edits reach the input through the update action rather
 * than through saving. Other inputs defer to SQLEditor.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.editor;

import com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.actions.SQLEditorStorageEditorInputForDesignProject;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.text.IDocument;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.IUpdate;
import org.eclipse.wst.rdb.sqleditor.internal.ISQLEditorInput;
import org.eclipse.wst.rdb.sqleditor.internal.SQLEditor;
import org.eclipse.wst.rdb.sqleditor.internal.SQLEditorFileEditorInput;

/**
 * SQL Editor hack. Allow for IEditorInput of SQIStatement.
 * 
 *
 */
public class SQLEditorForDesignProject extends SQLEditor {
	
	/**
	 * Key under which doSetInput registers the update action and marks it as content dependent.
	 */
	public static final String DATA_MODEL_UPDATE_ACTION_ID = "DataModelUpdateAction";

	/**
	 * 
	 * A utility action that passes the editor's document
	 * text to the design project input and marks it dirty.
	 *
	 */
	class DataModelUpdateAction extends Action implements IUpdate {
		
	    /**
	     * The editor whose input is read on each update.
	     */
	    private SQLEditorForDesignProject fEditor;
	    
	    public DataModelUpdateAction(SQLEditorForDesignProject editor) {
	    		fEditor = editor;
	    }

	    /**
	     * Because the action is content dependent and implements IUpdate, the text editor calls
	     * update when the document changes. The method does nothing unless the editor's input is a
	     * design-project input.
	     */
	    public void update() {
	        IEditorInput editorInput = fEditor.getEditorInput();
	        if (editorInput instanceof SQLEditorStorageEditorInputForDesignProject) {
	            
	        		SQLEditorStorageEditorInputForDesignProject dsgnProjInput = (SQLEditorStorageEditorInputForDesignProject)editorInput;
	        		
	                // getDocumentProvider resolves to the enclosing editor instance, and the
	                // document is looked up using the input as the key.
	                IDocumentProvider provider = getDocumentProvider();
	                if (provider != null) {
	                    IDocument doc = provider.getDocument(dsgnProjInput);
	                    if (doc != null) {
	                        String docText = doc.get();
	                        if (docText != null) {
	                        		// The text is sent before the dirty event, so the input
	                        		// already holds the new SQL when it is marked dirty.
	                        		dsgnProjInput.handleSQLStatementUpdate(docText);
	                        		dsgnProjInput.handleDirtyEvent();
	                    }
	        		}
	    	}
	    }

	}
	}

	
	/* (non-Javadoc)
	 * @see org.eclipse.wst.rdb.sqleditor.internal.SQLEditor#dispose()
	 */
	public void dispose() {
		
	    IEditorInput editorInput = getEditorInput();

		// As in the SQL Builder, only a design-project input tracks its editor, so only it must be
		// told before the superclass disposes.
		if (editorInput instanceof SQLEditorStorageEditorInputForDesignProject) {
			SQLEditorStorageEditorInputForDesignProject dsgnProjInput = (SQLEditorStorageEditorInputForDesignProject)editorInput;
			// let your input know that you are being closed.
			dsgnProjInput.unregisterEditor();		    
		    }		
		
		super.dispose();
		
	}

	/* (non-Javadoc)
	 * @see org.eclipse.wst.rdb.sqleditor.internal.SQLEditor#doSetInput(org.eclipse.ui.IEditorInput)
	 */
	public void doSetInput(IEditorInput input) throws CoreException {
	    // A file input that is not already an ISQLEditorInput is wrapped, so the superclass always
	    // receives an SQL editor input for files.
	    if(input instanceof IFileEditorInput)
	    {
	        //if we only got a IFileEditorInput, then create an SQLEditorFileEditorInput
	        IFileEditorInput fileEditorInput = (IFileEditorInput)input;
	        if(!(input instanceof ISQLEditorInput))
	        {
	            IFile editFile = fileEditorInput.getFile();
	            SQLEditorFileEditorInput sqlEditorInput = new SQLEditorFileEditorInput(editFile);
	            input = sqlEditorInput;
	        }
	    }
	    else if (input instanceof SQLEditorStorageEditorInputForDesignProject) {
			SQLEditorStorageEditorInputForDesignProject dsgnProjInput = (SQLEditorStorageEditorInputForDesignProject)input;
			// tell your input that you are present.
			dsgnProjInput.registerEditor(this);
			
			// The update action is installed only for design-project inputs; flagging it content
			// dependent makes the editor update it on every text change.
			DataModelUpdateAction updateAction = new DataModelUpdateAction(this);
			setAction(DATA_MODEL_UPDATE_ACTION_ID, updateAction);
			markAsContentDependentAction(DATA_MODEL_UPDATE_ACTION_ID, true);
		    }
			    
	    // The superclass receives the replacement input when wrapping took place, and the original
	    // input otherwise.
	    super.doSetInput(input);
	}
	
	
	/**
	 * @see IEditorPart#isDirty
	 */
	public boolean isDirty() {
	    
	    boolean dirty = false;
	    IEditorInput editorInput = getEditorInput();

		// A design-project input always reports clean, so the workbench offers no save; changes
		// are delivered by the update action instead.
		if (editorInput instanceof SQLEditorStorageEditorInputForDesignProject) {
			dirty =  false;
		}
		else {
		    dirty =  super.isDirty();
		}
		
		return dirty;
	}

	/**
	 * @see IEditorPart#isSaveAsAllowed
	 */
	public boolean isSaveAsAllowed() {
	    boolean saveAsAllowed = true;
	    IEditorInput editorInput = getEditorInput();

		// Save As is not offered for design-project inputs, which have no file of their own to
		// save.
		if (editorInput instanceof SQLEditorStorageEditorInputForDesignProject) {
			saveAsAllowed =  false;
		}
		else {
		    saveAsAllowed =  super.isSaveAsAllowed();
		}
		
		return saveAsAllowed;
	}
	
	/**
	 * @see ISaveablePart
	 */
	public boolean isSaveOnCloseNeeded() {
	    boolean saveOnCloseNeeded = true;
	    IEditorInput editorInput = getEditorInput();

		// No save prompt appears on close for design-project inputs, in line with isDirty
		// returning false for them.
		if (editorInput instanceof SQLEditorStorageEditorInputForDesignProject) {
			saveOnCloseNeeded =  false;
		}
		else {
		    saveOnCloseNeeded =  super.isSaveOnCloseNeeded();
		}
		
		return saveOnCloseNeeded;
	}


}
