package com.ibm.datatools.uom.widgets.mapping;

import com.ibm.datatools.changeplan.model.db2.luw.LUWChangePlan;
import com.ibm.datatools.uom.ui.internal.i18n.IAManager;

import org.eclipse.jface.wizard.Wizard;

/**
 * Wizard that shows the column mapping page for a change plan.
 * 
 * 
 */
public class ColumnMappingWizard extends Wizard{

	private ColumnMappingWizardPage mappingPage;
	private LUWChangePlan changePlan;
	/**
	 * ColumnMappingWizard constructor
	 * @param changePlan LUWChangePlan
	 */
    public ColumnMappingWizard(LUWChangePlan changePlan) {
    	this.changePlan = changePlan;
    }
    
	/**
	 * The page is created here, not in the constructor, so it exists only after the wizard
	 * framework calls addPages.
	 */
	public void addPages() {
		super.addPages();
        setWindowTitle(IAManager.ColumnMappingWizard_Column_Mapping);
        mappingPage = new ColumnMappingWizardPage(IAManager.ColumnMappingWizard_Column_Mapping, changePlan);
        addPage(mappingPage);
	}

	/**
	 * Finish always succeeds and applies nothing; any edits made on the mapping page must be
	 * handled by the page itself.
	 */
	public boolean performFinish() {
        return true;// default when close this wizard is to do nothing
    }
	
	/**
	 * Copyright notice
	 * @return
	 */
    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
