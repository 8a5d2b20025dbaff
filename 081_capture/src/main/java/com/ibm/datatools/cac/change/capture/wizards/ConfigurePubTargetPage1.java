/*
 * Offers the first wizard page, a group of two radio buttons that choose between a file manager
 * target and an MQ target. getNextPage looks up the next page by name in the wizard according to
 * which button is selected.
 */
package com.ibm.datatools.cac.change.capture.wizards;

import com.ibm.datatools.cac.common.Messages;
import com.ibm.datatools.db2.cac.catalog.CACCatalogDatabase;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

public class ConfigurePubTargetPage1 extends WizardPage {
	
	private Button fileManagerButton = null;
	private Button mqButton = null;

	public ConfigurePubTargetPage1(String pageName) {
		super(pageName);
	}
	
	public ConfigurePubTargetPage1(String pageName, String title, ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}
	
	public ConfigurePubTargetPage1(CACCatalogDatabase database) {
		super("ConfigurePubTargetPage1");
		setTitle(Messages.ConfigurePubTargetWizard_0);
		setDescription(Messages.ConfigurePubTargetWizard_6);
	}
	
	public void createControl(Composite parent) {
		Composite container = new Composite(parent, SWT.NONE);
		GridLayout gl = new GridLayout();
		gl.numColumns = 2;
		container.setLayout(gl);
		
		/*********************************************
		 * File Manager or MQ
		 *********************************************/
		//Create group Contains:
		Group group = new Group(container, SWT.NONE);
		GridData gd = new GridData(GridData.FILL_HORIZONTAL);
	    gd.horizontalSpan = 2;
		GridLayout gl2 = new GridLayout();
		gl2.numColumns = 1;
	    group.setLayout(gl2);
	    group.setLayoutData(gd);
	    group.setText(Messages.ConfigurePubTargetWizard_7);
	    group.setFont(container.getFont());
	    
		fileManagerButton = new Button(group, SWT.RADIO | SWT.LEFT);
		gd = new GridData(GridData.FILL_HORIZONTAL);
	    fileManagerButton.setLayoutData(gd);
	    fileManagerButton.setText(Messages.ConfigurePubTargetWizard_8);
	    fileManagerButton.setFont(container.getFont());
	   
	    mqButton = new Button(group, SWT.RADIO | SWT.LEFT);
	    gd = new GridData(GridData.FILL_HORIZONTAL);
	    mqButton.setLayoutData(gd);
	    mqButton.setText(Messages.ConfigurePubTargetWizard_3);
	    mqButton.setFont(container.getFont());
	    
		setControl(container);
	}
	/**
	 * @see org.eclipse.jface.wizard.IWizardPage#getNextPage()
	 */
	public IWizardPage getNextPage() {
		
		// When neither radio button is selected, which is how they start, this goes to the file
		// manager page.
		if (mqButton.getSelection())

			return getWizard().getPage("ConfigureMQValuesPage");
		else
			return getWizard().getPage("ConfigureFileMgrPage");

	}
}
