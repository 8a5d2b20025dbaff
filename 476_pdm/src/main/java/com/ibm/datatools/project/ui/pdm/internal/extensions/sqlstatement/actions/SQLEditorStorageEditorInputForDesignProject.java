/*
 * Editor input that links a SQL editor to a statement kept in an EMF annotation on a model object.
 * Text updates are written back into the annotation's details map through the shared command
 * manager. Dirty events mark the container's resource as dirty. Registering records the editor
 * with the registration manager and the statement, and unregistering reverses both using the
 * editor saved at registration.
 */
package com.ibm.datatools.project.ui.pdm.internal.extensions.sqlstatement.actions;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.commands.DataToolsCommandManager;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.diagram.core.services.IRegistrationManager;
import com.ibm.datatools.project.ui.pdm.extensions.node.ISQLStatement;

import org.eclipse.core.resources.IStorage;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.ui.IEditorPart;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.wst.rdb.sqleditor.internal.SQLEditorStorageEditorInput;

/**
 * Customization of the SQL Editor to adapt it to be used in Data Tools Platform
 * Falcon.
 */
public class SQLEditorStorageEditorInputForDesignProject extends
		SQLEditorStorageEditorInput {

	/**
	 * Command manager shared by every instance, fetched from the plugin when the class loads.
	 */
	private static final DataToolsCommandManager manager = DataToolsPlugin
			.getDefault().getCommandManager();
	private SQLObject fContainer;
	/**
	 * Annotation whose details map holds the statement text under the key used below.
	 */
	private EAnnotation fAnnotation;
	private IEditorPart fEditor;
	private ISQLStatement fStatement;

	public SQLEditorStorageEditorInputForDesignProject(IStorage storage,
			SQLObject container, EAnnotation annotation, ISQLStatement statement) {
		super(storage);
		fContainer = container;
		fAnnotation = annotation;
		fStatement = statement;
	}

	public void handleDirtyEvent() {
		IDataToolsUIServiceManager.INSTANCE.getEditorService().setAsDirty(
				fContainer.eResource());
	}

	public void handleSQLStatementUpdate(final String sqlStatement) {
		manager.runCommand(new Runnable() {
			public void run() {
				EMap detailsMap = fAnnotation.getDetails();
				// Finds the statement's entry by key and sets its value in place, inside the
				// command so the change goes through the command manager.
				int stmtIndex = detailsMap
						.indexOfKey("SQL_Statement_KEY");
				EStringToStringMapEntryImpl mapEntry = (EStringToStringMapEntryImpl) detailsMap
						.get(stmtIndex);
				mapEntry.setTypedValue(sqlStatement);
			}
		});
	}

	public void registerEditor(IEditorPart editor) {
		IRegistrationManager.INSTANCE.registerSQLStatementOpenedEditor(
				fContainer, editor);
		// Saved so unregisterEditor can name the same editor later.
		fEditor = editor;
		fStatement.setEditor(fEditor);
	}

	public void unregisterEditor() {
		IRegistrationManager.INSTANCE.unregisterSQLStatementEditor(fEditor);
		fStatement.setEditor(null);
	}
}
