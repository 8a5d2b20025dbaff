/*
 * Describes a view component that builds an SWT Control under a parent Composite for a given style
 * and DatabaseType. It takes an IContext through initialize and through update, and has a destroy
 * method.
 */
package com.ibm.datatools.dsoe.ui.workload.compare.adapter;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public interface IFunctionViewAdapter {
	
	public Control createControl(Composite parent, int style, DatabaseType dbtypes);
	
	public void initialize(IContext externalContext);
	
	public void update(IContext externalContext);
	
	public void destroy();

}
