/*
 * A concrete preview page for the paste wizard. selectionInfo wires in the controller singleton
 * and the options objects taken from the inherited options info, then the base page does all the
 * work. The getters expose the statements and target objects produced by the last preview
 * generation.
 */
package com.ibm.datatools.om.ui.tabs;

import com.ibm.datatools.om.controller.api.OMController;
import com.ibm.dbtools.om.common.ui.dialog.PasteWizard;
import com.ibm.dbtools.om.common.ui.lib.IPasteWizardPage;

import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.widgets.Composite;

/**
 * Handles the creation and transformation of ddl statements
 *
 */
public class DSEDDLGenWizardPage extends DDLGenerateWizardPage implements IPasteWizardPage {
    public  static final String PAGE_ID = "com.ibm.datatools.om.ui.tabs.DSEDDLGenWizardPage";
    
    public DSEDDLGenWizardPage() {
        super(PAGE_ID);
    }
    
    @Override
    public void createControl(Composite parent) {
        super.createControl(parent);
    }
    
    /**
     * The wizard and selection arguments are ignored. Calling this before createControl lets the
     * base page find omOptions set.
     */
    public void selectionInfo(final PasteWizard parent, IStructuredSelection selection) {
        setOmControllerFactory(OMController.getInstance());
        setOmOptInfo(getOmOptionsInfo());
        setOmOpt(getOmOptionsInfo().getOmOptions());
    }
    
    public List<String[]> getDdlStmts(){
        return ddlStmts;
    }
    
    public SQLObject[] getTargetSQLObjects(){
        return targetSQLObjects;
    }

}
