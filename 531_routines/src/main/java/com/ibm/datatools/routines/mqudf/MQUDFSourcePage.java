/*
 * Lets the user keep the default message source or name a specific service point and an optional
 * policy. Choosing a radio button enables or disables the two name fields, and each edit copies
 * the field's text into a backing string. After every change, validatePage decides whether the
 * page is complete. The wizard later reads the chosen mode and names through isDefault, the
 * getters and getSummaryData.
 */
package com.ibm.datatools.routines.mqudf;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.mqudf.table.SummaryTableElement;

import java.util.Vector;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class MQUDFSourcePage extends WizardPage implements Listener, ModifyListener {

	private Button defaultRB;
	private Button specifyRB;
	private Text servicePointNameText;
	private Text policyNameText;
	
	/**
	 * Backing strings for the two text fields, written only by modifyText. They start empty, and
	 * nothing clears them when the default option is chosen again, so earlier input is kept.
	 */
	private String servicePointName = new String("");
	private String policyName = new String("");
	
	private Label policyNameLabel;
	private Label servicePointNameLabel;
	
	/**
	 * True while the default radio button is chosen. It starts true to match the initial selection
	 * made in createControl, and it is what isDefault reports.
	 */
	private boolean def = true;
	
	
	
	public MQUDFSourcePage(String name) {
		super(name);
		
		setTitle(RoutinesMessages.MQ_SOURCE_PAGE_TITLE);
		setDescription(RoutinesMessages.MQ_SOURCE_PAGE_DESC);
	}

	
	/**
	 * Creates the controls of this page
	 */
	public void createControl(Composite parent) {
		
		// Create composite for the page
		Composite page = new Composite(parent, SWT.NONE);

		// set the infopop
		PlatformUI.getWorkbench().getHelpSystem().setHelp(page, "com.ibm.datatools.routines.infopop.mqcreatewiz_location"); //$NON-NLS-1$

		
		// Set the layout for this composite
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		page.setLayout(gl);
		page.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Label instrLabel = new Label(page, SWT.WRAP | SWT.LEFT);
		instrLabel.setText(RoutinesMessages.MQ_SOURCE_PAGE_INSTR);
		
		GridData instrData = new GridData();
		instrData.heightHint = 150;
		instrData.widthHint = 450;
		instrLabel.setLayoutData(instrData);
		
		defaultRB = new Button(page, SWT.RADIO);
		defaultRB.setText(RoutinesMessages.MQ_SOURCE_PAGE_USE_DEFAULT);
		defaultRB.setSelection(true);
		defaultRB.addListener(SWT.Selection, this);
		
		specifyRB = new Button(page, SWT.RADIO);
		specifyRB.setText(RoutinesMessages.MQ_SOURCE_PAGE_SPECIFY_SERVICE_PT);
		specifyRB.addListener(SWT.Selection, this);
		
		// Indented two-column grid of label and field pairs. Every control in it starts disabled
		// because the default option is preselected.
		Composite text = new Composite(page, SWT.NONE);
		gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginHeight = 0;
		gl.marginWidth = 20;
		text.setLayout(gl);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		
		servicePointNameLabel = new Label(text, SWT.NONE);
		servicePointNameLabel.setText(RoutinesMessages.MQ_SOURCE_PAGE_SERVICE_PT_NAME);
		servicePointNameLabel.setEnabled(false);
	
		servicePointNameText = new Text(text, SWT.SINGLE | SWT.BORDER);
		servicePointNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		servicePointNameText.setEnabled(false);
		servicePointNameText.addModifyListener(this);
		
		policyNameLabel = new Label(text, SWT.NONE);
		policyNameLabel.setText(RoutinesMessages.MQ_SOURCE_PAGE_POLICY_NAME);
		policyNameLabel.setEnabled(false);
		
		policyNameText = new Text(text, SWT.SINGLE | SWT.BORDER);
		policyNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		policyNameText.setEnabled(false);
		policyNameText.addModifyListener(this);
					
		// The page is complete from the start because the default option needs no input.
		setPageComplete(true);
		setErrorMessage(null);
		setControl(page);
	}
	
	
	
	
	
	/**
	 * Each edit in either field copies that field's whole text into its backing string and then
	 * revalidates, so page completion follows the service point name as it is typed.
	 */
	public void modifyText(ModifyEvent e) {
		
		if(e.widget == servicePointNameText)
			setServicePointName(servicePointNameText.getText());

		if(e.widget == policyNameText)
			setPolicyName(policyNameText.getText());
		
		setPageComplete(validatePage());
	}
	
	
	
	/**
	 * Branches only on which radio button raised the event. The default button disables all four
	 * name controls and the specify button enables them; both paths then revalidate.
	 */
	public void handleEvent(Event source) {
		
		if(source.widget == defaultRB) {
			def=true;
			servicePointNameLabel.setEnabled(false);
			policyNameLabel.setEnabled(false);
			servicePointNameText.setEnabled(false);
			policyNameText.setEnabled(false);
		}
		
		if(source.widget == specifyRB){
			def = false;
			servicePointNameLabel.setEnabled(true);
			policyNameLabel.setEnabled(true);
			servicePointNameText.setEnabled(true);
			policyNameText.setEnabled(true);
		}

		setPageComplete(validatePage());
	}	
	
	/**
	 * Complete when the default button is selected or a service point name is present; the policy
	 * name is optional. For example, specify mode with an empty service point gives false, and
	 * with "SP1" gives true.
	 */
	private boolean validatePage() {
		
		if (defaultRB.getSelection() || !(getServicePointName().equals("")))
			return true; 
		
		return false;
	}
	
	

	protected String getServicePointName() {
		
		return servicePointName;
	}
	
	private void setServicePointName(String servicePointName) {
		
		this.servicePointName = servicePointName;		
	}
	
	
	protected String getPolicyName() {
		
		return policyName;
	}
	
	private void setPolicyName(String policyName) {
		
		this.policyName = policyName;
	}
	
	
	protected boolean isDefault() {
		
		return def;
	}	
	
	/**
	 * Builds one row for the chosen mode, plus the service point name in specify mode. The policy
	 * row depends only on a non-empty stored policy name, so text entered earlier still appears
	 * after switching back to default.
	 */
	protected Vector getSummaryData() {
		
		Vector data = new Vector();		
		if (isDefault())
			data.add(new SummaryTableElement(RoutinesMessages.MQ_SOURCE_PAGE_USE_DEFAULT, RoutinesMessages.MQ_UDF_SELECTED));
		else {
			data.add(new SummaryTableElement(RoutinesMessages.MQ_SOURCE_PAGE_SPECIFY_SERVICE_PT, RoutinesMessages.MQ_UDF_SELECTED));
			data.add(new SummaryTableElement(RoutinesMessages.MQ_SOURCE_PAGE_SERVICE_PT_NAME, getServicePointName()));
		}	
		if (!getPolicyName().equals(""))
			data.add(new SummaryTableElement(RoutinesMessages.MQ_SOURCE_PAGE_POLICY_NAME, getPolicyName()));
		return data;
	}	
	
}
