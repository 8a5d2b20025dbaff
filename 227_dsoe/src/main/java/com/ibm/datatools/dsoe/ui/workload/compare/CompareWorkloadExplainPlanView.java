/*
 * Workload explain plan comparison view that wraps the launcher view part taken from the external
 * component registry and forwards each lifecycle call to it. When the registry yields nothing, the
 * view stays inert: createControl returns the parent itself and the other calls do nothing.
 */
package com.ibm.datatools.dsoe.ui.workload.compare;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IFunctionViewAdapter;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public class CompareWorkloadExplainPlanView extends AbstractTuningFunctionView {

	private IFunctionViewAdapter viewPart;

	// view part id
	private static final String VIEW_PART_ID = "com.ibm.datatools.dsoe.wapc.ui.guide.LauncherViewPart"; //$NON-NLS-1$

	/**
	 * 
	 * Default Constructor
	 * 
	 *
	 */
	public CompareWorkloadExplainPlanView() {
		// launch the ViewPart
		ExternalComponentManager externalComponentManager = ExternalComponentManager
				.getInstance();
		// Null here when no extension carries this id or its class could not be instantiated;
		// every method below checks for that before using viewPart.
		@SuppressWarnings("restriction")
		Object component = externalComponentManager.createComponent(VIEW_PART_ID);
		viewPart = (IFunctionViewAdapter) component;		
	}

	@SuppressWarnings("restriction")
	public Control createControl(Composite parent, int style) {
		
		if(viewPart == null){
			return parent;
		}
		
		// The package comparison view loads the same component id, so the "workload" tag set on
		// the parent before the part builds its controls is what sets this view apart.
		parent.setData("workload"); //$NON-NLS-1$
		DatabaseType dbType = getRuntimeContext().getProjectModel().getDBType();
		return viewPart.createControl(parent, style, dbType);
	}

	@SuppressWarnings("restriction")
	public void destroy() {
	
		if(viewPart == null){
			return;
		}
		
		viewPart.destroy();
	}

	@SuppressWarnings("restriction")
	public void initialize(IContext context) {
		
		if(viewPart == null){
			return;
		}
		
		viewPart.initialize(context);
	}

	@SuppressWarnings("restriction")
	public void update(IContext context) {		
		if(viewPart == null){
			return;
		}

		viewPart.update(context);
	}
}
