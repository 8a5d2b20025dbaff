/*
 * Callback run with no arguments when a model has changed.
 */
package com.ibm.datatools.dsoe.vph.common.ui;

public interface IModelModifyListener {
	
	public void onModelChanged();

}
