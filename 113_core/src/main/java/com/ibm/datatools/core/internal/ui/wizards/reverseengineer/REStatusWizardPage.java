/*
 * Wizard page that runs the wizard's reverse engineering each time it is shown and reports the
 * outcome in a read-only text area. The page starts incomplete and becomes complete after the
 * first attempt, so the wizard cannot advance past it before reverse engineering has run.
 */
package com.ibm.datatools.core.internal.ui.wizards.reverseengineer;

import com.ibm.datatools.core.internal.ui.util.resources.ResourceLoader;

import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Text;

public class REStatusWizardPage extends WizardPage {

	/**
	 * Created in createControl, so setText must not be called before the page control exists.
	 */
	private Text outputText;

	public REStatusWizardPage (String pageName) {
		super(pageName);
		setTitle(ResourceLoader.NewPhysicalModelWizard_ReviewStatusPage_title);
		setDescription(ResourceLoader.NewPhysicalModelWizard_ReviewStatusPage_description);
	}

	@Override
	public void createControl(Composite parent) {
		Composite composite = new Composite(parent,SWT.NONE);
		GridLayout layout = new GridLayout();
		composite.setLayout(layout);
		// GridLayout reads numColumns when it lays out, so setting it after setLayout still takes
		// effect.
		layout.numColumns = 1;
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Group outputGroup = new Group(composite, SWT.NONE);
		outputGroup.setLayout(new GridLayout());
		outputGroup.setText(ResourceLoader.NewPhysicalModelWizard_ReviewStatusPage_messagesGroup);
		GridData nameGridData = new GridData(GridData.FILL_BOTH);
		outputGroup.setLayoutData(nameGridData);
		// A bordered, wrapping, read-only text area with a vertical scrollbar, so long status
		// messages stay readable without being editable.
		outputText = new Text(outputGroup, SWT.BORDER | SWT.V_SCROLL | SWT.READ_ONLY | SWT.WRAP);
		GridData outputTextGridData = new GridData(GridData.FILL_BOTH);
		outputText.setLayoutData(outputTextGridData);
		
		// Set the top-level control for this page
		setControl(composite);
		
		// Should not be able to go onto the next page until the source model 
		// has been successfully reverse engineered.
		setPageComplete(false);
	}
	
	/**
	 * Lets the wizard replace the status text directly; createControl must already have run.
	 */
	public void setText(String text) {
		outputText.setText(text);
	}
	
	@Override
	public void setVisible(boolean visible) {
		super.setVisible(visible);
		
		// Runs only when the page becomes visible, so showing the page again after going back
		// repeats the reverse engineering.
		if (visible) {
			// Stays empty if reverse engineering throws, because the catch below swallows every
			// exception, and the text area is then cleared.
			String msg = "";
			try {
				// Reverse engineer the database into the model
				boolean isModified = ((REWizard)getWizard()).reverseEngineerDB();
	                if ( isModified) {
	                	msg = ResourceLoader.NewPhysicalModelWizard_REStatusPage_Model_UpdateMessage;
	                } else {
	                	msg = ResourceLoader.NewPhysicalModelWizard_REStatusPage_Model_No_Change_Message ;
				}
			} catch (Exception e) {
			}
			
			outputText.setText(msg);
			// Marked complete whatever the outcome, including after an exception.
			setPageComplete(true);
		}
	}

}
