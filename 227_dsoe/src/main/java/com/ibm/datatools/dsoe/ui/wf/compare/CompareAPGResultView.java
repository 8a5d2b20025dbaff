/*
 * Lays out a compare result page as two tabs in one tab folder: first an access plan comparison
 * view created by name through ExternalComponentManager, then an access path graph comparison
 * view. createControl builds both child views and must run before initialize, update or destroy.
 * Those methods forward to the child views and would fail on a still-null apcView otherwise.
 */
package com.ibm.datatools.dsoe.ui.wf.compare;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.workload.compare.ExternalComponentManager;
import com.ibm.datatools.dsoe.ui.workload.compare.adapter.IFunctionViewAdapter;
import com.ibm.datatools.dsoe.workflow.ui.api.AbstractTuningFunctionView;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * this class defines the layout of the Compare APG result page
 */
public class CompareAPGResultView extends AbstractTuningFunctionView {

	private CTabFolder tabFolder;
	
	private CTabItem apgResultTabPage;
	private CTabItem accessPlanResultTabPage;

	CompareAPGResultAPGView apgView = new CompareAPGResultAPGView();
	/**
	 * Set only in createControl, from whatever component the manager creates for APC_VIEW_PART_ID,
	 * cast to the adapter interface.
	 */
	IFunctionViewAdapter apcView;
	
	private Composite topLevelContainer;
	/**
	 * Used here only for its form colors, and disposed in destroy.
	 */
	private FormToolkit toolkit;
	
	public static final String ID = "CompareAPGResultView";
	public static final String HELP_ID ="cmp_compare_n";
	private final String className = "com.ibm.datatools.dsoe.ui.wf.compare.CompareAPGResultView";
	private static final String APC_VIEW_PART_ID ="com.ibm.datatools.dsoe.wapc.ui.result.view.SingleQueryAccessPathViewPart";
	
	public Control createControl(Composite parent, int style) {
		
		topLevelContainer = new Composite(parent, SWT.FLAT);
		topLevelContainer.setBackground(ColorConstants.listBackground);
		GridLayout layout = new GridLayout();
		// Zero margins and one column let the tab folder fill the whole container.
		layout.marginHeight = 0;
		layout.marginWidth = 0;			
		layout.numColumns = 1;								
		topLevelContainer.setLayout(layout);
		
		//create a toolkit.
		toolkit = new FormToolkit(topLevelContainer.getDisplay());
		
		tabFolder = new CTabFolder(topLevelContainer, SWT.FLAT);
		// layout the tab folder
		GridData fdGd = new GridData();
		fdGd.grabExcessHorizontalSpace = true;
		fdGd.grabExcessVerticalSpace = true;		
		fdGd.horizontalAlignment = GridData.FILL;
		fdGd.verticalAlignment = GridData.FILL;
		tabFolder.setLayoutData(fdGd);
		tabFolder.setBorderVisible(true); 
		tabFolder.setSimple(true);
		// setSingle(false) shows all tabs at once instead of only the selected one.
		tabFolder.setSingle(false);
		tabFolder.setTabPosition(SWT.TOP);
		FormColors colors = toolkit.getColors();
		tabFolder.setSelectionBackground(colors.getColor("org.eclipse.ui.forms.TB_BG"));
		
				
		// Tab Page 1: Access Plan Compare result View
		accessPlanResultTabPage = new CTabItem(tabFolder, SWT.NONE);
		accessPlanResultTabPage.setText(OSCUIMessages.COMPARE_APG_PLAN_COMP);
		accessPlanResultTabPage.setToolTipText(OSCUIMessages.COMPARE_APG_PLAN_COMP);
		
		ExternalComponentManager externalComponentManager = ExternalComponentManager.getInstance();	
		Object component = externalComponentManager.createComponent(APC_VIEW_PART_ID);
		apcView=(IFunctionViewAdapter)component;
		// The access plan tab is created first, so it is index 0, the tab selected below.
		accessPlanResultTabPage.setControl(apcView.createControl(tabFolder, style, null));
		
		// Tab Page 2: Access Path Graph Compare result View
		apgResultTabPage = new CTabItem(tabFolder, SWT.NONE);
		apgResultTabPage.setText(OSCUIMessages.COMPARE_APG_GRAPH_COMP);
		apgResultTabPage.setToolTipText(OSCUIMessages.COMPARE_APG_GRAPH_COMP);
		apgResultTabPage.setControl(apgView.createControl(tabFolder, style));
		
		//set default selection to the access plan compare page
		tabFolder.setSelection(0);
				
		return topLevelContainer;
	}	
	
	public void initialize(IContext context)
	{
		apgView.initialize(context);
		apcView.initialize(context);
	}
	
	/**
	 * Releases the toolkit created in createControl, then lets each child view clean up.
	 */
	public void destroy() {
		
		toolkit.dispose();
		apgView.destroy();
		apcView.destroy();
};

	public void update(IContext context) {
		// Only the access plan view is passed the new context. The graph view is not told of
		// updates here.
		apcView.update(context);
	};
	
}
