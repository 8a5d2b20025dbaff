package com.ibm.datatools.core.internal.ui.wizards;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.wizard.WizardPage;

/**
 * Abstract class for providing an interface for object selection.
 */
public abstract class AbstractSelectWizardPage extends WizardPage {

    /**
     * Page name is passed unchanged to the JFace wizard page.
     */
    protected AbstractSelectWizardPage(String pageName) {
        super(pageName);
    }  
    
    /**
     * Initialize the page with the specified connection. 
     * 
     * @param connectionInfo a <code>ConnectionInfo</code> instance
     * containing the connection info
     */
    abstract public void initialize(ConnectionInfo connectionInfo);
    
    /**
     * @return array of SQLObjects that represent the selection
     */
    abstract public SQLObject[] getSelectedObjects();

    /**
     * Default of zero; subclasses override this to report enable options, and this base returns
     * none.
     */
    public int getEnableOptions(){
    	return 0;
    };
    
    /**
     * Default of zero; subclasses override this to report selection options, and this base returns
     * none.
     */
    public int getSelectionOptions(){
    	return 0;
    };
}
