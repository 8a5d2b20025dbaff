/*
 * Callbacks for a result history section: refresh it, terminate or remove the given result
 * instances or all of them, and react to single and double clicks.
 */
package com.ibm.datatols.sqltools2.view;

import org.eclipse.datatools.sqltools.result.model.IResultInstance;

public interface IResultHistorySectionListener {
	
	public void refresh();
	
	public void terminateInstance(IResultInstance[] instance);
	
	public void removeInstance(IResultInstance[] instance);
	
	public void removeAllInstance();
	
	public void singleClick(IResultInstance[] selection);
	
	public void doubleClick(IResultInstance selection);
}
