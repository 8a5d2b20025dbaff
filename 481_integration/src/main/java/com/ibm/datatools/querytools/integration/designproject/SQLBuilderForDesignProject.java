package com.ibm.datatools.querytools.integration.designproject;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilder;
import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderEditor;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.views.source.SQLSourceViewer;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;

/**
 * SQL builder editor that writes its statement back to the design project
 * when opened on a {@link SQLBuilderStorageEditorInputForDesignProject}.
 * Implements an editor (see {@link org.eclipse.ui.part.EditorPart}).
 *
 */
public class SQLBuilderForDesignProject extends SQLBuilderEditor {

    /**
     * Dispose of this workbench part.
     * @see org.eclipse.ui.IWorkbenchPart#dispose()
     */
    public void dispose() {
        IEditorInput editorInput = getEditorInput();
        // Unregister before super.dispose() so the input and registration manager stop pointing at
        // this editor while it is still intact; other inputs have nothing to unregister.
        if (editorInput instanceof SQLBuilderStorageEditorInputForDesignProject) {
            SQLBuilderStorageEditorInputForDesignProject dsgnProjInput = (SQLBuilderStorageEditorInputForDesignProject)editorInput;
            dsgnProjInput.unregisterEditor();
        }
        super.dispose();
    }
    
	/**
	 * Save the contents. For design project inputs the current SQL statement
	 * is written back to the input instead of the default save.
	 * @param progressMonitor
	 * @see org.eclipse.ui.ISaveablePart#doSave(org.eclipse.core.runtime.IProgressMonitor)
	 */
	public void doSave(IProgressMonitor progressMonitor) {
        IEditorInput editorInput = getEditorInput();
        // Design project inputs are saved by writing the SQL into the model annotation, not by the
        // default storage save, so the save path never reaches super.doSave for them.
        if (editorInput instanceof SQLBuilderStorageEditorInputForDesignProject) {
            SQLBuilderStorageEditorInputForDesignProject dsgnProjInput = (SQLBuilderStorageEditorInputForDesignProject)editorInput;
            SQLBuilder builder = getSQLBuilder();
            if (builder != null) {
                SQLDomainModel domainModel = builder.getDomainModel(); 
                if (domainModel != null) {
                    QueryStatement stmt = domainModel.getSQLStatement();
                    // With no builder, domain model or statement, doSave does nothing and the
                    // annotation keeps its previous SQL.
                    if (stmt != null) {
                        String sql = stmt.getSQL();
                        dsgnProjInput.handleSQLStatementUpdate(sql);
                    }
                }
            }
        } else {
            super.doSave(progressMonitor);
        }        
    }

	/**
	 * @see org.eclipse.ui.IEditorPart#init(org.eclipse.ui.IEditorSite, org.eclipse.ui.IEditorInput)
	 */
	public void init(IEditorSite site, IEditorInput editorInput) throws PartInitException {
		// Run super.init first so the site and input are set up before this editor is handed to
		// the registration manager.
		super.init(site, editorInput);
        if (editorInput instanceof SQLBuilderStorageEditorInputForDesignProject) {
            SQLBuilderStorageEditorInputForDesignProject dsgnProjInput = (SQLBuilderStorageEditorInputForDesignProject)editorInput;
            dsgnProjInput.registerEditor(this);
        }       
	}

	/**
	 * Design project inputs have no connection status to refresh.
	 * @see org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderEditor#refreshConnectionStatus()
	 */
	public void refreshConnectionStatus() {
		IEditorInput editorInput = getEditorInput();
		// Only non-design-project inputs have a connection status to refresh.
		if (!(editorInput instanceof SQLBuilderStorageEditorInputForDesignProject)) {
			super.refreshConnectionStatus();
		}
	}

	/**
	 * For design project inputs, pushes the edited SQL into the input and marks
	 * the model dirty; otherwise fires a PROP_DIRTY event.
	 */
	public void updateDirtyStatus() {
		IEditorInput editorInput = getEditorInput();
        if (editorInput instanceof SQLBuilderStorageEditorInputForDesignProject) {
            SQLBuilderStorageEditorInputForDesignProject dsgnProjInput = (SQLBuilderStorageEditorInputForDesignProject)editorInput;
            // Only a dirty editor pushes its SQL, so clean updates never mark the container's
            // resource dirty.
            if (isDirty()) {
                SQLBuilder builder = getSQLBuilder();
                if (builder != null) {
                    SQLSourceViewer sqlSourceViewer = builder.getSourceViewer();
                    SQLDomainModel domainModel = builder.getDomainModel(); 
                    if (sqlSourceViewer != null && domainModel != null) {
                        String sql = null;
                        // A root statement is taken from the raw source text, which may differ
                        // from what the domain model would regenerate; otherwise the model's
                        // statement is used.
                        if (sqlSourceViewer.isRootStatement()) {
                            sql = sqlSourceViewer.getText();
                        } else {
                            QueryStatement stmt = domainModel.getSQLStatement();
                            if (stmt != null) {
                                sql = stmt.getSQL();
                            }
                        }
                        // sql may still be null here when the model has no statement; it is
                        // written to the annotation as is.
                        dsgnProjInput.handleSQLStatementUpdate(sql);
                        dsgnProjInput.handleDirtyEvent();
                        // Clear the model's dirty flag once the change has moved into the
                        // container resource, which now carries the dirty state instead.
                        domainModel.setDirty(false);
                    }
                }
            }
        } else {
        	// Non-design-project inputs keep the standard behaviour of telling the workbench the
        	// dirty state changed.
        	firePropertyChange(IEditorPart.PROP_DIRTY);
        }
	}
}
