/*
 * Adapts the SQL Builder editor so that, when its input is a
 * SQLEditorStorageEditorInputForDesignProject, lifecycle and save events go to that input instead
 * of to the base editor's own handling. init registers the editor with such an input, and dispose
 * unregisters it before the superclass disposes. For a SQLEditorFileEditorInput, init instead
 * gives the domain model the project that owns the file. doSave and updateDirtyStatus hand the
 * current SQL text to the design-project input through handleSQLStatementUpdate, and
 * refreshConnectionStatus does nothing for it. All other inputs fall through to the SQLBuilder
 * behaviour.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.editor;

import com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.actions.SQLEditorStorageEditorInputForDesignProject;
import com.ibm.datatools.sqlbuilder.SQLBuilder;
import com.ibm.datatools.sqlbuilder.model.SQLDomainModel;
import com.ibm.datatools.sqlbuilder.views.source.SQLSourceViewer;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.wst.rdb.sqleditor.internal.SQLEditorFileEditorInput;

/**
 * SQLBuilder hack to make SQL Builder operate upon a SQIStatement that is resident in 
 * a data model file. 
 * 
 *
 */
public class SQLBuilderForDesignProject extends SQLBuilder {


	/* (non-Javadoc)
	 * @see com.ibm.datatools.sqlbuilder.SQLBuilder#dispose()
	 */
	public void dispose() {
		
	    IEditorInput editorInput = getEditorInput();

		// Only the design-project input keeps a reference to its editor, so only that input needs
		// to be told the editor is closing.
		if (editorInput instanceof SQLEditorStorageEditorInputForDesignProject) {
			SQLEditorStorageEditorInputForDesignProject dsgnProjInput = (SQLEditorStorageEditorInputForDesignProject)editorInput;
			// let your input know that you are being closed.
			dsgnProjInput.unregisterEditor();		    
		    }		
		
		super.dispose();
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.sqlbuilder.SQLBuilder#doSave(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void doSave(IProgressMonitor progressMonitor) {
		
	    IEditorInput editorInput = getEditorInput();

	    // If we are operating against a SQML SQIStatement, we must propogate the
	    // text of our SQL statement to this input.
	    
		if (editorInput instanceof SQLEditorStorageEditorInputForDesignProject) {
			// In this branch the statement text goes to the input, and neither the progress
			// monitor nor super.doSave is used.
			QueryStatement stmt = sqlDomainModel.getSQLStatement();
			String sql = stmt.getSQL();
			SQLEditorStorageEditorInputForDesignProject dsgnProjInput = (SQLEditorStorageEditorInputForDesignProject)editorInput;
			dsgnProjInput.handleSQLStatementUpdate(sql);
		    }
		else {
		    super.doSave(progressMonitor);
		}		
	}


	/* (non-Javadoc)
	 * @see com.ibm.datatools.sqlbuilder.SQLBuilder#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	public void init(IEditorSite site, IEditorInput editorInput)
			throws PartInitException {

	    // The superclass sets up the editor with this input before the input-specific registration
	    // or project assignment below.
	    super.init(site, editorInput);

	    if (editorInput instanceof SQLEditorStorageEditorInputForDesignProject) {
			SQLEditorStorageEditorInputForDesignProject dsgnProjInput = (SQLEditorStorageEditorInputForDesignProject)editorInput;
			// tell your input that you are present.
			dsgnProjInput.registerEditor(this);
		    }
	    else if (editorInput instanceof SQLEditorFileEditorInput) {
	    		// For a SQL file input, the domain model gets the project that contains the edited
	    		// file.
	    		SQLEditorFileEditorInput fileEditorInput = (SQLEditorFileEditorInput)editorInput;
	    		IFile fileResource = fileEditorInput.getFile();
	    		IProject project = fileResource.getProject();
	    		SQLDomainModel domainModel = getDomainModel();
	    		domainModel.setProject(project);
	    		
	    }
	    	    
	    return;
	}


	/* (non-Javadoc)
	 * @see com.ibm.datatools.sqlbuilder.SQLBuilder#refreshConnectionStatus()
	 */
	public void refreshConnectionStatus() {
	    IEditorInput editorInput = getEditorInput();

		// No connection status refresh is done for a design-project input; the method returns
		// without calling the superclass.
		if (editorInput instanceof SQLEditorStorageEditorInputForDesignProject) {
		    return;
		    }
		else {
		    super.refreshConnectionStatus();
		}	    
	}

	/* (non-Javadoc)
	 * @see com.ibm.datatools.sqlbuilder.SQLBuilder#updateDirtyStatus()
	 */
	public void updateDirtyStatus() {
	    IEditorInput editorInput = getEditorInput();

	    // For a design-project input, dirtiness is not reported through PROP_DIRTY. The current
	    // SQL is pushed to the input, the input is told it is dirty, and the model's dirty flag is
	    // then cleared.
	    if (editorInput instanceof SQLEditorStorageEditorInputForDesignProject) {
			if (isDirty()) {
			    SQLSourceViewer sqlSourceViewer = getSourceViewer();
			    if (sqlSourceViewer != null) {
				String sql = null;
				// When the viewer shows the root statement, its text is used as typed; otherwise
				// the SQL is generated from the domain model's whole statement.
				if (sqlSourceViewer.isRootStatement()) {
				    sql = sqlSourceViewer.getText();
				}
				else {
				    sql = getDomainModel().getSQLStatement().getSQL();
				}
				SQLEditorStorageEditorInputForDesignProject dsgnProjInput = (SQLEditorStorageEditorInputForDesignProject)editorInput; 
				dsgnProjInput.handleSQLStatementUpdate(sql);
				dsgnProjInput.handleDirtyEvent();
			    }
			    
			    // The model is marked clean even when the source viewer is null, in which case no
			    // text reaches the input.
			    SQLDomainModel domainModel = getDomainModel();
			    domainModel.setDirty(false);
			    }
		}
		else {
		    // Other inputs only fire the standard dirty property change, so the workbench reads
		    // isDirty again.
		    firePropertyChange(IEditorPart.PROP_DIRTY);
		}	    
	}
}
