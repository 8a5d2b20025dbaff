/*
 * A modal JFace dialog in which the user picks one of two candidate table types with radio buttons
 * and can tick a checkbox to apply the choice to all. The selection listeners write each click
 * straight into fields, and the getters read those fields after the dialog closes. Cancel does not
 * reset them. A caller can preselect a type by calling setCandidateTableType before the dialog
 * area is built, because createDialogArea reads the field once to set the initial radio.
 */
package com.ibm.datatools.dsoe.ui.wf.invoke;

import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class ChangeCandidateTableTypeDialog extends Dialog {
	/**
	 * These are the only values the radio listeners store in candidateTableType, so callers
	 * compare getCandidateTableType() against them.
	 */
	public static String CONVERT_TABLE_ORGANIZATION="CONVERT_TABLE_ORGANIZATION";
	public static String ADD_SHADOW_TABLE="ADD_SHADOW_TABLE";
	
	private Button convertTableOrganizationBtn = null;    
	private Button addShadowTableBtn = null;
	private Button applyAllBtn = null;
	/**
	 * Null until a radio is clicked or the setter is called, and it stays null if the user
	 * confirms without choosing.
	 */
	private String candidateTableType;
	/**
	 * Starts false, and the checkbox is never preselected, so it only becomes true after a click.
	 */
	private boolean isApplyAll;
	
	protected ChangeCandidateTableTypeDialog(Shell parent) {
		super(parent);
	}
	protected void configureShell(Shell newShell) {
		super.configureShell(newShell);
		newShell.setText(OSCUIMessages.WTSA_DIALOG_TITLE_CHANGE_TYPE);
		newShell.setMinimumSize(410, 230);
		WidgetHelper.setShellCenter(newShell, 400, 200);
	}
	protected Control createDialogArea(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout containerLayout = new GridLayout();
		containerLayout.marginLeft = 15;
		containerLayout.numColumns = 1;
		container.setLayout(containerLayout);
		container.setLayoutData(GUIUtil.createGrabBoth());
		
		GUIUtil.createSpacer(container);   
		convertTableOrganizationBtn = new Button(container, SWT.RADIO);
		convertTableOrganizationBtn.setText(OSCUIMessages.WTSA_RADIO_BUTTON_TEXT_CONVERT);
		convertTableOrganizationBtn.setToolTipText(OSCUIMessages.WTSA_RADIO_BUTTON_TOOLTIP_CONVERT);
		convertTableOrganizationBtn.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {			
			}
			public void widgetSelected(SelectionEvent e) {
				candidateTableType=CONVERT_TABLE_ORGANIZATION;
			}
		});
		addShadowTableBtn = new Button(container, SWT.RADIO);
		addShadowTableBtn.setText(OSCUIMessages.WTSA_RADIO_BUTTON_TEXT_SHADOW);
		addShadowTableBtn.setToolTipText(OSCUIMessages.WTSA_RADIO_BUTTON_TOOLTIP_SHADOW);
		addShadowTableBtn.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {			
			}
			public void widgetSelected(SelectionEvent e) {
				candidateTableType=ADD_SHADOW_TABLE;
			}
		});
		GUIUtil.createSpacer(container);
		GUIUtil.createSpacer(container);
		applyAllBtn = new Button(container, SWT.CHECK);
		applyAllBtn.setText(OSCUIMessages.WTSA_CHECKBOX_BUTTON_TEXT_ALL);
		applyAllBtn.addSelectionListener(new SelectionListener(){
			public void widgetDefaultSelected(SelectionEvent e) {			
			}
			public void widgetSelected(SelectionEvent e) {
				isApplyAll=applyAllBtn.getSelection();
			}
		});
		// Any non-null value other than CONVERT_TABLE_ORGANIZATION selects the shadow radio. For
		// example, "X" checks that radio, but the field keeps "X" until a radio is clicked.
		if(candidateTableType!=null){
			if(candidateTableType.equals(CONVERT_TABLE_ORGANIZATION)){
				convertTableOrganizationBtn.setSelection(true);
			}else{
				addShadowTableBtn.setSelection(true);
			}
		}
		return container;
	}
	protected void createButtonsForButtonBar(Composite parent) {
		// OK is the default button, so pressing Enter closes the dialog with OK_ID.
		this.createButton(parent, IDialogConstants.OK_ID, IDialogConstants.OK_LABEL, true  );

		this.createButton(parent, IDialogConstants.CANCEL_ID, IDialogConstants.CANCEL_LABEL, false );
	}
	public String getCandidateTableType() {
		return candidateTableType;
	}
	public void setCandidateTableType(String candidateTableType) {
		this.candidateTableType = candidateTableType;
	}
	public boolean getApplyAll() {
		return isApplyAll;
	}
}
