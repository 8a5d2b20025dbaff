package com.ibm.datatools.project.ui.services;

import com.ibm.datatools.project.ui.node.IModel;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Model wide events notification service
 */
public interface IModelEvent {

	/**
	 * Handle the model close event
	 */
	public void sendModelCloseEvent(IModel model, SQLObject[] roots);
	
	/**
	 * Handle the model open event
	 */
	public void sendOpenModelEvent(IModel model);
	
	/**
	 * Handle the new model root added event
	 */
	public void sendNewRootEvent(SQLObject root);

	/**
	 * Handle when a new model is created
	 */
	public void sendNewModelEvent(IModel model);

	/**
	 * Handle creating a default diagram taking into account preferences
	 */
	public void sendCreateOverviewDiagramEvent(SQLObject root, boolean inferRelationship);

}
