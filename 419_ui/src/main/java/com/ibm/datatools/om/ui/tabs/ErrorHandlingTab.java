/*
 * Builds the Error Handling tab and keeps its choices in the shared OMOptions. A Reporting level
 * group holds two radios, errors and warnings or errors only. An Error response group holds an
 * abort-on-first-error checkbox and a rollback-on-error checkbox that depends on it. createTab
 * must create the widgets before setDefault runs, since setDefault attaches the abort listener.
 * Every listener-driven change ends in addGUIOptionsInfo, which copies all four states into
 * OMOptions, and the rollback box can be ticked only while abort is ticked and the target is not
 * Oracle.
 */
package com.ibm.datatools.om.ui.tabs;

import com.ibm.datatools.om.common.OMOptions;
import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.ui.Activator;
import com.ibm.datatools.om.ui.IAManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;

public class ErrorHandlingTab implements ITabFactory{
	private Button abortWithFirstButton;
	private Button errorAndWarning;
	private Button errorOnly;
	private TabFolder tabFolder;
	private Button rollbackOnErrorButton;
	/**
	 * Shared by both reporting radios and the rollback checkbox; each selection just records the
	 * current states.
	 */
	private SelectionListener selectListener;
	/**
	 * The abort handler currently attached; null until the first setDefault call.
	 */
	private SelectionListener abortListener;
	private OMOptions omOptions;
	private OMOptionsInfo omOptionsInfo;
	

	  public ErrorHandlingTab(TabFolder tabFolder ,OMOptions omOptions, OMOptionsInfo omOptionsInfo)
	  {	
		  this.tabFolder = tabFolder;
		  this.omOptions = omOptions;
		  this.omOptionsInfo = omOptionsInfo;
	  }
	
	@Override
	public TabItem createTab() {
		TabItem errorHandlingTabItem = new TabItem(tabFolder, SWT.NONE);
		errorHandlingTabItem.setImage(Activator.getImage("icons/Resource.gif")); 
		errorHandlingTabItem.setText(IAManager.Error_Handling);
		
		Composite composite_5 = new Composite(tabFolder, SWT.NONE);
		GridLayout gridLayout_4 = new GridLayout();
		gridLayout_4.marginHeight = 7;
		gridLayout_4.marginWidth = 5;
		gridLayout_4.horizontalSpacing = 1;
		gridLayout_4.verticalSpacing = 7;
		composite_5.setLayout(gridLayout_4);
		errorHandlingTabItem.setControl(composite_5);
		
		Group errorAndWarningGroup = new Group(composite_5, SWT.NONE);
		errorAndWarningGroup.setText(IAManager.Reporting_level);
		GridData gd_group_3 = new GridData(GridData.FILL, GridData.FILL, true, true);
		errorAndWarningGroup.setLayoutData(gd_group_3);
		errorAndWarningGroup.setLayout(new GridLayout());
		
		selectListener = new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e) {
				addGUIOptionsInfo();
			}
			
		};
		
		errorAndWarning = new Button(errorAndWarningGroup, SWT.RADIO);
		errorAndWarning.setText(IAManager.Report_Errors_Warnings);
		errorAndWarning.setToolTipText(IAManager.Report_Errors_Warnings_Tooltip);
		errorAndWarning.setLayoutData(new GridData());
		errorAndWarning.addSelectionListener(selectListener);
		
			
		errorOnly = new Button(errorAndWarningGroup, SWT.RADIO);
		errorOnly.setText(IAManager.Report_Errors_Only);
		errorOnly.setLayoutData(new GridData());
		errorOnly.setToolTipText(IAManager.Report_Errors_Only_Tooltip);
		errorOnly.addSelectionListener(selectListener);
		
		
		Group group_5 = new Group(composite_5, SWT.NONE);
		group_5.setText(IAManager.Error_Response);
		GridData gd_group_5 = new GridData(GridData.FILL, GridData.FILL, true, true);
		group_5.setLayoutData(gd_group_5);
		group_5.setLayout(new GridLayout());
		
		Composite composite_4 = new Composite(group_5, SWT.NONE);
		composite_4.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, false, false));
		GridLayout gridLayout_7 = new GridLayout();
		gridLayout_7.numColumns = 1;
		composite_4.setLayout(gridLayout_7);
		
		// No listener is attached here; the abort handler comes from setDefault, which runs at the
		// end of createTab.
		abortWithFirstButton = new Button(composite_4, SWT.CHECK);
		abortWithFirstButton.setText(IAManager.Abort_With_First_Error);
		abortWithFirstButton.setToolTipText(IAManager.Abort_With_First_Error_Tooltip);
		
		rollbackOnErrorButton = new Button(composite_4, SWT.CHECK);
		rollbackOnErrorButton.setText(IAManager.Rollback_On_Error);
		rollbackOnErrorButton.setToolTipText(IAManager.Rollback_On_Error_Tooltip);
		GridData gridData1 = new GridData();
		gridData1.horizontalIndent = 7;
		gridData1.horizontalAlignment = SWT.BEGINNING;
		rollbackOnErrorButton.setLayoutData(gridData1);
		rollbackOnErrorButton.addSelectionListener(selectListener);
		
		// An empty three-column composite placed below the two groups.
		Composite composite_6 = new Composite(composite_5, SWT.NONE);
		composite_6.setLayoutData(new GridData(GridData.FILL, SWT.CENTER, true, false));
		GridLayout gridLayout_8 = new GridLayout();
		gridLayout_8.numColumns = 3;
		composite_6.setLayout(gridLayout_8);
		
		// Order matters: setDefault selects the defaults and wires the abort handler, then
		// addGUIOptionsInfo stores those defaults in omOptions (errors and warnings true, the rest
		// false).
		setDefault();
		addGUIOptionsInfo();
		disableUnsupportedControls();

        return errorHandlingTabItem;
    }
	

	private void disableUnsupportedControls() {
	}

	/**
	 * Restores errors and warnings reporting with both checkboxes cleared and rollback disabled.
	 * It leaves omOptions unchanged, so callers such as Restore Defaults call addGUIOptionsInfo
	 * afterwards.
	 */
	public void setDefault() {
		errorAndWarning.setSelection(true);
		errorOnly.setSelection(false);
		abortWithFirstButton.setSelection(false);
		rollbackOnErrorButton.setSelection(false);
		rollbackOnErrorButton.setEnabled(false);
		
		// The listener added by an earlier call is removed first, so calling setDefault again
		// from Restore Defaults still leaves a single handler on the abort checkbox.
		if (abortListener != null) {
			abortWithFirstButton.removeSelectionListener(abortListener);
		}
		// Ticking abort clears rollback and enables it unless omOptionsInfo reports an Oracle
		// target; unticking abort clears and disables rollback. For example, on a non-Oracle
		// target a tick leaves rollback unticked but clickable, and omOptions then gets
		// stoponFirstError true and rollBackonError false.
		abortListener = new SelectionAdapter() {

			public void widgetSelected(SelectionEvent e) {
				boolean btnValue = getAbortWithFirstButtonValue();
				if (btnValue) {
					setRollbackOnErrorBtnValue(false);
					if (omOptionsInfo.isOracleTarget()) {
						setRollbackOnErrorBtnEnabled(false);
					} else {
						setRollbackOnErrorBtnEnabled(true);
					}
				} else {
					setRollbackOnErrorBtnValue(false);
					setRollbackOnErrorBtnEnabled(false);
				}
				addGUIOptionsInfo();
			}

		};
		abortWithFirstButton.addSelectionListener(abortListener);
	}
	
	
	/**
	 * Copies all four widget states into omOptions; this is the only place in this class that
	 * writes them.
	 */
	public void addGUIOptionsInfo() {
		omOptions.setErorrsandWarning(errorAndWarning.getSelection());
		omOptions.setErorrsOnly(errorOnly.getSelection());
		omOptions.setStoponFirstError(abortWithFirstButton.getSelection());
		omOptions.setRollBackonError(rollbackOnErrorButton.getSelection());
	}
	
	 
    /**
     * Disables the Abort with first error and Rollback on error buttons.
     */
    public void setErrorResponse() {
        // Selections and omOptions are left unchanged, and setDefault does not re-enable the abort
        // checkbox.
        abortWithFirstButton.setEnabled(false);
        rollbackOnErrorButton.setEnabled(false);
    }
    
    private boolean getAbortWithFirstButtonValue() {
        return abortWithFirstButton.getSelection();
    }
    
    private void setRollbackOnErrorBtnValue(boolean selected) {
        rollbackOnErrorButton.setSelection(selected);
    }
    
    private void setRollbackOnErrorBtnEnabled(boolean enabled) {
        rollbackOnErrorButton.setEnabled(enabled);
    }

}
