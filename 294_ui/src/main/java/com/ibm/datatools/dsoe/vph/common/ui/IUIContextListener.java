/*
 * Callback that receives an advice ID when the model changes.
 */
package com.ibm.datatools.dsoe.vph.common.ui;

public interface IUIContextListener {
	
	public void modelChange ( String adviceID );

}
