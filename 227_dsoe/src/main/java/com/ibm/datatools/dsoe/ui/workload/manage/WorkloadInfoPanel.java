/*
 * Builds a collapsed form section that shows a workload's name, statement count, owner and status,
 * and lets the user edit its description. createViewFrame must run first, since update writes into
 * the labels it creates. update must run before the description can be saved, because the focus
 * listener writes to the workload that update stores. For a DB2 LUW workload, the statement count
 * is taken from the list panel's count map when the map already holds it. Otherwise the count is
 * loaded in the background and posted to the label on the UI thread.
 */
package com.ibm.datatools.dsoe.ui.workload.manage;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.exception.InSufficientPrivilegeException;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.OSCMessageDialog;
import com.ibm.datatools.dsoe.ui.wcc.IRefreshListener;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfo;
import com.ibm.datatools.dsoe.ui.wcc.lazy.LazyWorkloadInfoGetter;
import com.ibm.datatools.dsoe.ui.wcc.lazy.WorkloadInfoLazyLoader;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.exception.DataAccessException;
import com.ibm.datatools.dsoe.wcc.exception.ResourceNotAvailableException;
import com.ibm.datatools.dsoe.workflow.ui.api.IContext;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

public class WorkloadInfoPanel{

	private Text desc;
	private Label stmtNumber;
	private Label workloadName;
	/**
	 * Starts background loads of statement counts and later hands back the loaded info for a
	 * workload to the refresh callbacks below.
	 */
	private LazyWorkloadInfoGetter lazyInfoGetter =  new LazyWorkloadInfoGetter();
	private Label workloadOwner;
	private Label workloadStatus;
	private Workload workload;
	public void createViewFrame(Composite parent, FormToolkit toolkit){
		// High contrast mode gets a taller description box, 90 instead of 40 pixels.
		boolean isHighConstrast = PlatformUI.getWorkbench().getDisplay().getHighContrast();
		Section section = toolkit.createSection(parent, 262);
		section.setText(OSCUIMessages.WORKLOADTAB_INFO_SECTION_TITLE);
		
    	Composite infoComp = toolkit.createComposite(section);
		
    	GridData data = new GridData(GridData.FILL_HORIZONTAL);
		infoComp.setLayoutData(data);
		
		// Four columns hold two caption and value pairs per row.
		infoComp.setLayout(new GridLayout(4, false));
		
		//1st line
		toolkit.createLabel(infoComp, OSCUIMessages.WORKLOADTAB_NAME);

		workloadName = toolkit.createLabel(infoComp, ""); //$NON-NLS-1$
		data = new GridData(GridData.FILL_HORIZONTAL);
		workloadName.setLayoutData(data);

		toolkit.createLabel(infoComp, OSCUIMessages.WORKLOADTAB_STMT_NO);

		stmtNumber = toolkit.createLabel(infoComp, ""); //$NON-NLS-1$
		data = new GridData(GridData.FILL_HORIZONTAL);
		stmtNumber.setLayoutData(data);

		//2nd line
		toolkit.createLabel(infoComp, OSCUIMessages.WORKLOADTAB_OWNER);

		workloadOwner = toolkit.createLabel(infoComp, ""); //$NON-NLS-1$
		data = new GridData(GridData.FILL_HORIZONTAL);
		workloadOwner.setLayoutData(data);

		toolkit.createLabel(infoComp, OSCUIMessages.INVOKE_TAB_WORKLOAD_STATUS);

		workloadStatus = toolkit.createLabel(infoComp, ""); //$NON-NLS-1$
		data = new GridData(GridData.FILL_HORIZONTAL);
		workloadStatus.setLayoutData(data);
		
		//3rd line
		Label descLabel = toolkit.createLabel(infoComp, OSCUIMessages.WORKLOADTAB_DESC);
		data = new GridData();
		// Keeps the caption at the top, beside a multi-line description.
		data.verticalAlignment = SWT.BEGINNING;
		descLabel.setLayoutData(data);
		desc = toolkit.createText(infoComp, "", SWT.BORDER | SWT.WRAP | SWT.V_SCROLL); //$NON-NLS-1$
		data = new GridData(GridData.FILL_HORIZONTAL);
		// The description fills the three columns after its caption.
		data.horizontalSpan = 3;
		data.heightHint = isHighConstrast? 90 : 40;
		desc.setLayoutData(data);
		
		desc.addFocusListener(new FocusListener(){

			public void focusGained(FocusEvent fe) {}

			// Every focus loss writes the trimmed text back, even when it is unchanged; failures
			// only open an error dialog, and the text in the box is kept.
			public void focusLost(FocusEvent fe) {
				try {
					workload.setDescription(desc.getText().trim());
				} catch (InSufficientPrivilegeException e) {
					OSCMessageDialog.showErrorDialog(e);
				} catch (ResourceNotAvailableException e) {
					OSCMessageDialog.showErrorDialog(e);
				} catch (DataAccessException e) {
					OSCMessageDialog.showErrorDialog(e);
				}
			}
			
		});

    	section.setClient(infoComp);    	
    	section.setLayoutData(GUIUtil.createGrabHorizon());
    	section.setExpanded(false);
	}
	public void update(final Workload workload,IContext context){
		this.workload = workload;
		this.workloadName.setText(workload.getName());
		this.workloadStatus.setText(workload.getStatus().toString());
		this.workloadOwner.setText(workload.getOwner().getName());
		this.desc.setText(workload.getDescription());
		// On DB2 z/OS the count is always loaded lazily; for types other than z/OS and LUW, the
		// count label keeps its previous text.
		if (context.getDatabaseType().equals(DatabaseType.DB2ZOS)) {
			lazyInfoGetter.start(workload, new WorkloadInfoLazyLoader(),
					new IRefreshListener() {

						public void refresh() {

							// The callback fetches the loaded info again from the getter, and
							// nothing changes until the count is marked updated.
							final LazyWorkloadInfo lazyInfo = lazyInfoGetter
									.getLazyWorkloadInfo(workload);
							if (lazyInfo == null)
								return;
							//in async mode
							if (lazyInfo.isSTMTNoUpdated()) {
								// SWT widgets may only be changed on the UI thread, so the label
								// update is queued with asyncExec.
								Display.getDefault().asyncExec(new Runnable() {

									public void run() {

										WorkloadInfoPanel.this.stmtNumber.setText(String
												.valueOf(lazyInfo.getStmtNo())); 
									}

								});
							}


						}

					});
		} else if (context.getDatabaseType().equals(DatabaseType.DB2LUW)) { //LUW
			// The list panel, stored in the session under this key, keeps query counts per
			// workload id; reusing a count found there avoids another load.
			WorkloadListTablePanel wlp = (WorkloadListTablePanel) context.getSession().getAttribute("WORKLOAD_LIST_TABLE_PANEL");
			if (wlp != null && wlp.WorkloadIDCountRuntimeMap != null && wlp.WorkloadIDCountRuntimeMap.get(workload.getId())!=null){
				this.stmtNumber.setText(String.valueOf(wlp.WorkloadIDCountRuntimeMap.get(workload.getId()).getQueryCount()));
			}else{
				// No cached count, so this falls back to the same lazy load as z/OS.
				lazyInfoGetter.start(workload, new WorkloadInfoLazyLoader(),
						new IRefreshListener() {

							public void refresh() {

								final LazyWorkloadInfo lazyInfo = lazyInfoGetter
										.getLazyWorkloadInfo(workload);
								if (lazyInfo == null)
									return;
								//in async mode
								if (lazyInfo.isSTMTNoUpdated()) {
									Display.getDefault().asyncExec(new Runnable() {

										public void run() {

											WorkloadInfoPanel.this.stmtNumber.setText(String
													.valueOf(lazyInfo.getStmtNo())); 
										}

									});
								}


							}

				});
			}
		}


	}
}
