/*
 * Adapts the inherited DDL generation page for the paste wizard. selectionInfo installs the
 * OMController singleton as controller factory and takes the options info and its OMOptions from
 * the superclass, so getOmOptionsInfo must return non-null by then. The row count label is
 * suppressed, and the generated DDL statements and target SQL objects are exposed.
 */
package com.ibm.datatools.om.ui.tabs;

import com.ibm.datatools.om.controller.api.OMController;
import com.ibm.dbtools.om.common.ui.dialog.PasteWizard;
import com.ibm.dbtools.om.common.ui.lib.IPasteWizardPage;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;

public class OptimDDLGenWizardPage extends DDLGenerateWizardPage implements
		IPasteWizardPage {

	public static final String PAGE_ID = "com.ibm.datatools.om.ui.tabs.OptimDDLGenWizardPage"; ////$NON-NLS-1$
	
	public OptimDDLGenWizardPage() {
		super(PAGE_ID);
	}
	
	@Override
	public void createControl(Composite parent) {
    	super.createControl(parent);
    }

    public void selectionInfo(PasteWizard parent, IStructuredSelection selection) {
    	setOmControllerFactory(OMController.getInstance());
    	setOmOptInfo(getOmOptionsInfo());
    	setOmOpt(getOmOptionsInfo().getOmOptions());

    }

	@Override
	protected void addRowCountLbl(Composite parent) {
		// 	do nothing
	}

	public List<String[]> getDdlStmts() {
		return ddlStmts;
	}

	public SQLObject[] getTargetSQLObjects() {
		return targetSQLObjects;
	}

}
