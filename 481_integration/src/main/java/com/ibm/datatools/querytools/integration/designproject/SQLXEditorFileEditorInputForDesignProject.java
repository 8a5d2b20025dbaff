package com.ibm.datatools.querytools.integration.designproject;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;
import com.ibm.datatools.sqlxeditor.SQLXEditorFileEditorInput;

import org.eclipse.core.resources.IFile;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.ui.IEditorPart;

/**
 * SQL Editor file input for a SQL statement stored in an annotation of a
 * design project model object.
 *
 */
public class SQLXEditorFileEditorInputForDesignProject extends SQLXEditorFileEditorInput {
	
    /**
     * One command manager shared by all instances, fetched when the class is first loaded.
     */
    private static final DataToolsCommandManager manager = DataToolsPlugin.getDefault().getCommandManager();
    
    //~ Instance fields ------------------------------------------------------------------------------------------------

    private SQLObject fContainer;
    private EAnnotation fAnnotation;
    private IEditorPart fEditor;
    private ISQLStatement fStatement;
    
    //~ Constructors ---------------------------------------------------------------------------------------------------

    /**
     * Constructor.
     * @param file The wrapped file.
     * @param container The container
     * @param annotation The EAnnotation where the information on container is located.
     * @param statement The sql statement this input is related to
     */
    public SQLXEditorFileEditorInputForDesignProject(IFile file, SQLObject container, EAnnotation annotation, ISQLStatement statement) {
		super(file);
        fContainer = container;
        fAnnotation = annotation;
        fStatement = statement;
    }

    

    /**
     * Marks the container's resource as dirty so that it
     * can be saved.
     */
    public void handleDirtyEvent() {
		// The dirty flag goes on the container's EMF resource, so the model object's own editor is
		// the one that saves it.
		IDataToolsUIServiceManager.INSTANCE.getEditorService().setAsDirty(fContainer.eResource());
    }
    

    /**
     * Writes the updated SQL statement into the annotation.
     * @param sqlStatement The updated SQL statement
     */
    public void handleSQLStatementUpdate(final String sqlStatement) {
        // The write runs through the command manager rather than directly, so the annotation is
        // changed within a managed command.
        manager.runCommand(new Runnable() {
            public void run() {            
                EMap<String, String> detailsMap = fAnnotation.getDetails();
                // The annotation is expected to already hold this key; if it is absent, indexOfKey
                // returns -1 and get(-1) throws.
                int stmtIndex = detailsMap.indexOfKey("SQL_Statement_KEY");//$NON-NLS-1$
                // The entry itself is updated in place so the key keeps its position in the
                // details map.
                EStringToStringMapEntryImpl mapEntry = (EStringToStringMapEntryImpl)detailsMap.get(stmtIndex);
                mapEntry.setTypedValue(sqlStatement);
            }
        });    
    }
    
    //~ Methods --------------------------------------------------------------------------------------------------------
    
    /**
     * Registers the editor with registration manager
     * @param editor The new opened editor
     */
    public void registerEditor(IEditorPart editor) {
        IRegistrationManager.INSTANCE.registerSQLStatementOpenedEditor(fContainer, editor);
        // Keep the editor so unregisterEditor can release the same instance later.
        fEditor = editor;
		fStatement.setEditor(fEditor);
    }    
    
    /**
     * Unregisters the editor with registration manager
     */
    public void unregisterEditor() {
        // fEditor is null if registerEditor was never called on this input.
        IRegistrationManager.INSTANCE.unregisterSQLStatementEditor(fEditor);
		fStatement.setEditor(null);
    }
}
