/*
 * Callback interface whose one method, UpdateModel, receives a model object; routine deploy
 * wizards take it through addDeploySucceedListener.
 */
package com.ibm.datatools.db2.routines.deploy.ui.wizard;

public interface IDeploySucceedListener {
	public void UpdateModel(Object model);
}
