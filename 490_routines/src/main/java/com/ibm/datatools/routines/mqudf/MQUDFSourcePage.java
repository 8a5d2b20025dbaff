/*
 * Builds a wizard page where the user either keeps the default option or names a service point
 * with an optional policy. The radio buttons go through handleEvent, which records the choice in
 * def and enables the name fields only for the specify option. Text edits go through modifyText
 * into string fields. Both handlers recompute completion with validatePage, and getSummaryData
 * turns the final state into label/value rows.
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
	/**
	 * Both radio buttons share the same parent, so SWT keeps only one of them selected at a time.
	 */
	private Button defaultRB;
	private Button specifyRB;
	private Text servicePointNameText;
	private Text policyNameText;
	private String servicePointName = new String(""); //$NON-NLS-1$
	private String policyName = new String(""); //$NON-NLS-1$
	private Label policyNameLabel;
	private Label servicePointNameLabel;
	/**
	 * True while the default option is chosen, matching defaultRB's initial selection.
	 * getSummaryData reads it through isDefault.
	 */
	private boolean def = true;
	
	public MQUDFSourcePage(String name) {
		super(name);
		setTitle(RoutinesMessages.MQ_SOURCE_PAGE_TITLE);
		setDescription(RoutinesMessages.MQ_SOURCE_PAGE_DESC);

	}

	public void createControl(Composite parent) {	
		Composite page = new Composite(parent, SWT.NULL);

		// HELP
		PlatformUI.getWorkbench().getHelpSystem().setHelp(page,
				"com.ibm.datatools.routines.infopop.mqcreatewiz_location"); //$NON-NLS-1$
		GridLayout gl = new GridLayout();
		gl.numColumns = 1;
		page.setLayout(gl);
		page.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Label instrLabel = new Label(page, SWT.LEFT | SWT.WRAP);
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
		
		Composite text = new Composite(page, SWT.NULL);
		gl = new GridLayout();
		gl.numColumns = 2;
		gl.marginHeight = 0;
		gl.marginWidth = 20;
		text.setLayout(gl);
		text.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		servicePointNameLabel = new Label(text, SWT.NULL);
		servicePointNameLabel.setText(RoutinesMessages.MQ_SOURCE_PAGE_SERVICE_PT_NAME);
		// The service point and policy widgets start disabled because the default option starts
		// selected.
		servicePointNameLabel.setEnabled(false);
		servicePointNameText = new Text(text, SWT.SINGLE | SWT.BORDER);
		servicePointNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		servicePointNameText.setEnabled(false);
		servicePointNameText.addModifyListener(this);
		policyNameLabel = new Label(text, SWT.NULL);
		policyNameLabel.setText(RoutinesMessages.MQ_SOURCE_PAGE_POLICY_NAME);
		policyNameLabel.setEnabled(false);
		policyNameText = new Text(text, SWT.SINGLE | SWT.BORDER);
		policyNameText.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		policyNameText.setEnabled(false);
		policyNameText.addModifyListener(this);
		
		// The page is complete from the start because the default option needs no typed input.
		setPageComplete(true);
		setErrorMessage(null);
		setControl(page);
	}

	/**
	 * Copies the edited field's text into its string, then recomputes completion, since the
	 * service point name can decide it.
	 */
	public void modifyText(ModifyEvent e) {
		if (e.widget == servicePointNameText) {
			setServicePointName(servicePointNameText.getText());
		}
		if (e.widget == policyNameText) {
			setPolicyName(policyNameText.getText());
		}
		setPageComplete(validatePage());
	}
	
	@Override
	public void handleEvent(Event source) {
		// Each branch sets def and the enabled state of all four name widgets to match the radio
		// that sent the event.
		if (source.widget == defaultRB) {
			def = true;
			servicePointNameLabel.setEnabled(false);
			policyNameLabel.setEnabled(false);
			servicePointNameText.setEnabled(false);
			policyNameText.setEnabled(false);
		}
		if (source.widget == specifyRB) {
			def = false;
			servicePointNameLabel.setEnabled(true);
			policyNameLabel.setEnabled(true);
			servicePointNameText.setEnabled(true);
			policyNameText.setEnabled(true);
		}
		setPageComplete(validatePage());
	}

	/**
	 * The page is incomplete only when the default radio is not selected and no service point name
	 * is entered. The policy is optional, so a service point "SP1" with an empty policy still
	 * completes.
	 */
	private boolean validatePage() {
		if (!defaultRB.getSelection() && getServicePointName().equals("")) { //$NON-NLS-1$
			return false;
		}
		return true;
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
	 * Starts with one row for the chosen option, and a specified service point adds its name as a
	 * second row.
	 */
	protected Vector getSummaryData(){
		Vector data = new Vector();
	
		if (isDefault()) {
			data.add(new SummaryTableElement(RoutinesMessages.MQ_SOURCE_PAGE_USE_DEFAULT, RoutinesMessages.MQ_UDF_SELECTED));
		} else {
			data.add(new SummaryTableElement(RoutinesMessages.MQ_SOURCE_PAGE_SPECIFY_SERVICE_PT, RoutinesMessages.MQ_UDF_SELECTED));
			data.add(new SummaryTableElement(RoutinesMessages.MQ_SOURCE_PAGE_SERVICE_PT_NAME, getServicePointName()));
		}
		// The policy name is listed only when it is non-empty and a service point is specified. Text
		// typed before switching back to default is kept but not shown.
		if (!isDefault() && !getPolicyName().equals("")) //$NON-NLS-1$
			data.add(new SummaryTableElement(RoutinesMessages.MQ_SOURCE_PAGE_POLICY_NAME, getPolicyName()));
		
		return data;
	}
}
