package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.common.util.DB2Version;

import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.wizard.IWizard;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.TreeItem;

/**
 * In charge of new connection page creation while using the Add DPW wizard.
 * getNextPage creates the new connection and records its user id.
 * 
 */

public class DataNewCWJDBCPage extends WizardPage {

    /**
     * These predicates follow a schema name in a filter. Each excludes system schemas by prefix.
     */
    public static final String DEFAULT_SCHEMA_FILTER_UDB = "NOT LIKE 'SYS%'"; //$NON-NLS-1$

    public static final String DEFAULT_SCHEMA_FILTER_390 = "NOT LIKE 'SYSIBM%'"; //$NON-NLS-1$

    public static final String DEFAULT_SCHEMA_FILTER_400 = "NOT LIKE 'QSYS%'"; //$NON-NLS-1$

    public static final String DEFAULT_SCHEMA_FILTER_DERBY = "NOT LIKE 'SYS%'"; //$NON-NLS-1$

    public static final String DEFAULT_SCHEMA_FILTER_CLOUDSCAPE = "NOT LIKE 'SYS%'"; //$NON-NLS-1$

    private String userid = ""; //$NON-NLS-1$

    /**
     * Create a new page with the given name.
     *  
     * @param name - new name of page
     */
    public DataNewCWJDBCPage(String name) {
        super(name);
    }

    /**
     * Create a new page with the given name. The list of connection names is not used.
     *  
     *  @param name - new name of Page
     *  @param existingConnectionNamesList List of Connection Names
     */
    public DataNewCWJDBCPage(String name, List existingConnectionNamesList) {
        super(name);
    }

    /**
     * Creates a new page with the given name. The content options and list of connection names are not used.
     * @param name - new name of the page
     * @param contentOptions - flag indicating which kinds of content to display for the page
     * @param existingConnectionNamesList List of Connection Names
     */
    public DataNewCWJDBCPage(String name, int contentOptions, List existingConnectionNamesList) {
        super(name);
    }

    public void createControl(Composite c) {

    }
    
    /**
     * This returns the schema filter page once the connection is created, otherwise null. Each call while the page is
     * complete creates a connection as a side effect.
     */
    public IWizardPage getNextPage() {

        IWizardPage page = null;
        if (isPageComplete() && getWizard() instanceof INewConnectionWizard) {
            INewConnectionWizard addDataSupportWiz = (INewConnectionWizard) getWizard();
            DataSchemaFilterWizardPage page1 = (DataSchemaFilterWizardPage)addDataSupportWiz.getPage("AddDataSchemaFilterWizardPage"); //$NON-NLS-1$
            // create the new connection
            boolean isOk = addDataSupportWiz.createConnection();
            if (isOk) {
                page = page1;

                // remember the user id of the new connection
                IConnectionProfile conProfile = addDataSupportWiz.getConnectionProfile();
                // The user id changes only when creation succeeds and yields a profile. Otherwise
                // the earlier value is kept.
                if(conProfile != null)
                    setUserid(ConnectionProfileUtility.getUID(conProfile));

            }
        }

        return page;
    }

    /**
     * Generate the default predicated based on database type and userid 
     * given a connection info
     * 
     * @param conInfo the connection info
     * @return The default predicate for the database.
     */
    protected String generateDefaultPredicate(ConnectionInfo conInfo) {
        //generate the default schema filter predicate
        String predicate = null;
        // if UDB
        DB2Version ver = new DB2Version(conInfo);
        // The first matching platform check wins, so the order of these branches matters.
        if (ver.isUNO()) {
            predicate = DEFAULT_SCHEMA_FILTER_UDB;
        } else if (ver.isDB390()) {
            // if z/OS
            predicate = DEFAULT_SCHEMA_FILTER_390;
        } else if (ver.isDB400()) {
            // if i5/OS
            predicate = DEFAULT_SCHEMA_FILTER_400;
        } else if (ver.isDerby()) {
            predicate = DEFAULT_SCHEMA_FILTER_DERBY;
        } else if (ver.isIBMCloudscape()) {
            predicate = DEFAULT_SCHEMA_FILTER_CLOUDSCAPE;
        } else {
            //user name based predicate - this should be the default for all other platforms
            String userName = (conInfo==null)? "" : conInfo.getUserName(); //$NON-NLS-1$
            predicate = "LIKE " + "'" + userName.toUpperCase() + "%'";
        }

        return predicate;
    }

    /**
     * @return true if this page is complete and can flip to the next page,
     * otherwise returns false.
     */
    public boolean canFlipToNextPage() {
        // This is overridden so that button updates do not go through the default WizardPage
        // check, which calls getNextPage. That call would create a connection on each update.
        return isPageComplete();
    }

    public void setVisible(boolean visible) {
        if (visible) {
            IWizard wiz = getWizard();
            // Showing this page drops any connection created earlier, so moving back and forward
            // creates a fresh one.
            if (wiz instanceof INewConnectionWizard) {
                ((INewConnectionWizard) getWizard()).removeConnection();
            }
            
            IWizardPage filterPage = getWizard().getPage("AddDataSchemaFilterWizardPage"); //$NON-NLS-1$
            if (filterPage != null) {
                // The filter page is flagged to be skipped. DataSchemaFilterWizardPage clears this
                // flag when it is shown.
                filterPage.getControl().setData("skip", Boolean.TRUE); //$NON-NLS-1$
            }
        }
        
        super.setVisible(visible);
    }

    protected boolean validateDbms() {
        // This always reports the DBMS as not valid.
        return false;
        
    }
    
    /**
     * Returns the database definition for the given version item,
     * or null if the item has no parent item
     */
    protected DatabaseDefinition getSelectedDefinition(TreeItem item) {
            DatabaseDefinition dbDef = null;
            // Top-level product items have no parent and give null. For a version item, its data
            // is the version and its parent's data is the product.
            if (item.getParentItem() != null) {
                String product = (String) item.getParentItem().getData();
                String version = (String) item.getData();
                dbDef = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(product, version);
            }
            return dbDef;
         
           
        }

    /**
     * @return the userid
     */
    public String getUserid() {
        return userid;
    }

    /**
     * @param userid the userid to set
     */
    public void setUserid(String userid) {
        this.userid = userid;
    }
}
