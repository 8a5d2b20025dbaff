package com.ibm.datatools.project.ui.services;

import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Listener contract for model lifecycle events. ModelListenerProxy implements it by forwarding
 * each call to a lazily created contributed listener.
 */
public interface IModelListenerService {


	/**
	 * Handle creating a default diagram taking into account preferences
	 */
	public void createOverviewDiagramEvent(SQLObject root, boolean inferRelationship);

	/**
	 * Handle when a new model is created
	 */
	public void newModelEvent(IModel model);

	/**
	 * Handle the new model root added event
	 */
	public void newRootEvent(SQLObject root);

	/**
	 * Handle the model open event
	 */
	public void modelOpenedEvent(IModel model);
	
	/**
	 * Handle the model close event
	 */
	public void modelClosedEvent(IModel model, SQLObject[] root);
	
	
	/**
	 * Handle the model pre save event
	 */
	public void modelPreSavedEvent(IModel model);
	
	/**
	 * Open an editor for a modeler object
	 */
	public boolean openEditor(Object object);

}
