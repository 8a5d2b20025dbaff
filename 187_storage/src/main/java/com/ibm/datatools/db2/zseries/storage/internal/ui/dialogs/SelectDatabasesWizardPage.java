/*
 * Defines the wizard page that lists the database instances of the connected zSeries database for
 * the user to choose from, taking its title, description and prompt texts from the resource
 * loader. It relies on connectionInfo, inherited from ObjectSelectionWizardPage, which both
 * listObjects and isEnabled read. Without a connection, listObjects returns null and isEnabled
 * returns false, so the page stays hidden.
 */
package com.ibm.datatools.db2.zseries.storage.internal.ui.dialogs;

import com.ibm.datatools.core.internal.ui.wizards.ObjectSelectionWizardPage;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;

import org.eclipse.emf.common.util.EList;

/**
 * Implementation of the select databases wizard page 
 */
public class SelectDatabasesWizardPage extends ObjectSelectionWizardPage
{
    public SelectDatabasesWizardPage()
    {
        super("DatabasesSelectionWizardPage"); //$NON-NLS-1$
        setTitle(ResourceLoader.INSTANCE.queryString("ReverseEngineerWizard.SelectDatabasePage.title")); //$NON-NLS-1$
        setDescription(ResourceLoader.INSTANCE.queryString("ReverseEngineerWizard.SelectDatabasePage.description")); //$NON-NLS-1$    
    }   

    protected String getSelectionRequiredMessage() 
    {
        return ResourceLoader.INSTANCE.queryString("ReverseEngineerWizard.SelectDatabasePage.specifySchemaMessage"); //$NON-NLS-1$
    }

    protected String getNoObjectMessage() 
    {	
        return null ;
    }
    
    protected EList listObjects() 
    {
        try
        {
            EList databases = null;
            if (connectionInfo != null)
            {
                // If the shared database is not a ZSeriesDatabase, the cast throws and the catch
                // below returns null.
                databases = ((ZSeriesDatabase) connectionInfo.getSharedDatabase()).getDatabaseInstances();
            }
            return databases;
        }
        catch (Exception e)
        {    
           // Any failure, including a failed cast, ends with the same null result as having no
           // connection.
           return null;
        }
    }

    /**
     * Provides the link between the wizard and the page for deciding
     * whether to make visible
     * @return true if should be visible
     */
    public boolean isEnabled() 
    {  
        // The product must match this exact, case-sensitive string for the page to be shown.
        if (connectionInfo != null && connectionInfo.getDatabaseDefinition().getProduct().equals("DB2 UDB zSeries")) //$NON-NLS-1$
        { 
            return true; 
        }
        else
        { 
            return false; 
        }
    }

}
