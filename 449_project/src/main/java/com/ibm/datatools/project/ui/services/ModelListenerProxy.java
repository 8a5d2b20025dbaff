package com.ibm.datatools.project.ui.services;

import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Defers loading the contributed listener until the first event arrives, then forwards every call
 * to it.
 */
public class ModelListenerProxy implements IModelListenerService {

	/**
	 * Attribute of the configuration element that names the listener class.
	 */
	public static final String ATTRIBUTE = "listener";
	
	private IConfigurationElement extensionPointElement;
	private IModelListenerService modelListener;

	public ModelListenerProxy(IConfigurationElement element) {
		extensionPointElement = element;
	}
	
	/**
	 * Creates the listener on first use. If creation fails, this prints the error once and returns
	 * null from then on.
	 */
	private IModelListenerService getModelListener() {
		if (modelListener == null && extensionPointElement != null) {
			try {
				modelListener = (IModelListenerService) extensionPointElement.createExecutableExtension(ATTRIBUTE);
				// Releases the element after success. From here on modelListener is non-null, so
				// creation is never attempted again.
				extensionPointElement = null; // No longer needed we now have the listener
			} catch (CoreException e) {
				e.printStackTrace();
				extensionPointElement = null;
				return null;
			}		
		}
		return modelListener;
	}
	
	/**
	 * Handle creating a default diagram taking into account preferences
	 */
	public void createOverviewDiagramEvent(SQLObject root, boolean inferRelationship) {
		IModelListenerService listener = getModelListener();
		// Events are silently dropped while the listener cannot be created.
		if (listener == null)
			return;
		listener.createOverviewDiagramEvent(root, inferRelationship);
	}

	/**
	 * Handle when a new model is created
	 */
	public void newModelEvent(IModel model) {
		IModelListenerService listener = getModelListener();
		if (listener == null)
			return;
		listener.newModelEvent(model);
	}

	/**
	 * Handle the new model root added event
	 */
	public void newRootEvent(SQLObject root) {
		IModelListenerService listener = getModelListener();
		if (listener == null)
			return;
		listener.newRootEvent(root);
		
	}

	/**
	 * Handle the model open event
	 */
	public void modelOpenedEvent(IModel model) {
		IModelListenerService listener = getModelListener();
		if (listener == null)
			return;
		listener.modelOpenedEvent(model);
	}
	
	/**
	 * Handle the model close event
	 */
	public void modelClosedEvent(IModel model, SQLObject[] root) {
		IModelListenerService listener = getModelListener();
		if (listener == null)
			return;
		listener.modelClosedEvent(model, root);
	}
	
	
	/**
	 * Handle the model pre save event
	 */
	public void modelPreSavedEvent(IModel model) {
		IModelListenerService listener = getModelListener();
		if (listener == null)
			return;
		listener.modelPreSavedEvent(model);
	}
	
	/**
	 * Open an editor for a modeler object
	 */
	public boolean openEditor(Object object) {
		IModelListenerService listener = getModelListener();
		// When the listener cannot be created, this reports that no editor was opened.
		if (listener != null)
			return listener.openEditor(object);
		return false;
	}

}
