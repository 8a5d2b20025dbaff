/*
 * Base tuning view that hands its whole lifecycle to an IFunctionViewAdapter built from the
 * external component whose id the subclass returns. The adapter is fixed once in the constructor,
 * and createControl, initialize, update and destroy each pass straight through to it.
 */
package com.ibm.datatools.dsoe.ui.workload.compare;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IFunctionViewAdapter;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public abstract class AbstractView extends AbstractTuningFunctionView {

	private IFunctionViewAdapter adapter;

	public AbstractView() {
		super();

		ExternalComponentManager externalComponentManager = ExternalComponentManager
				.getInstance();

		// getViewPartID is called during this constructor, before subclass field initializers run,
		// so it must return a value that needs no instance state.
		@SuppressWarnings("restriction")
		Object component = externalComponentManager.createComponent(getViewPartID());
		
		adapter = (IFunctionViewAdapter) component;
	}

	@SuppressWarnings("restriction")
	public Control createControl(Composite parent, int style) {

		// The database type is read from the runtime context's project model each time a control
		// is created, and is passed to the adapter with the parent and style.
		DatabaseType dbType = getRuntimeContext().getProjectModel().getDBType();
		return adapter.createControl(parent, style, dbType);
	}
	
	@SuppressWarnings("restriction")
	public void destroy() {

		adapter.destroy();
	}

	@SuppressWarnings("restriction")
	public void initialize(IContext context) {
		
		adapter.initialize(context);
	}
	
	public void update(IContext context) {
		
		adapter.update(context);
	}

	protected abstract String getViewPartID();
}
