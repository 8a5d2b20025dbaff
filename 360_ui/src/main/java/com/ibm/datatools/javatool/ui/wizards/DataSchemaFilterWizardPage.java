/*
 * Holds the schema filter predicate for a new connection on a page that has no controls of its own
 * and wraps the predicate in a connection filter. Back from this page always leads to the new
 * connection page. Showing this page sets the control's "skip" data to FALSE, while
 * DataNewCWJDBCPage sets it to TRUE when that page is shown.
 */
package com.ibm.datatools.javatool.ui.wizards;

import com.ibm.datatools.javatool.ui.ResourceLoader;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilter;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionFilterImpl;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.widgets.Composite;

public class DataSchemaFilterWizardPage extends WizardPage {
    
    // the filter predicate is specific to database type
    protected String myDefaultPredicate;
    
    public DataSchemaFilterWizardPage(String pageName) {
        super(pageName);
        setTitle(ResourceLoader.AddDataSupport_WIZARD_SCHEMA_FILTER_TITLE);
        
    }

    public void createControl(Composite parent) {
        
    }
    
    /**
     * Starts the page with a predicate, which setDefaultPredicate can replace.
     */
    public DataSchemaFilterWizardPage(String pageName, String aDefaultPredicate) {
        this(pageName);
        myDefaultPredicate = aDefaultPredicate;
        
    }
    
    /**
     * Back always goes to the new connection page, whatever page came before.
     */
    public IWizardPage getPreviousPage(){
        IWizardPage page = getWizard().getPage("AddDataNewCWJDBCPage"); //$NON-NLS-1$
        return page;
    }
    
    public void setVisible(boolean visible) {
        
        if (visible) {
            // Clears the "skip" flag that DataNewCWJDBCPage sets when it is shown, so reaching
            // this page marks it as visited.
            getControl().setData("skip", Boolean.FALSE); //$NON-NLS-1$
        }
    
        super.setVisible(visible);
    }
    
    protected ConnectionFilter getConnectionFilter(){
        // A new filter is built on each call from the current predicate, which is null if none was
        // ever given.
        ConnectionFilter conFilter =  new ConnectionFilterImpl(myDefaultPredicate);
        return conFilter;
    }
    
    public void setDefaultPredicate(String aDefaultPredicate){
        myDefaultPredicate = aDefaultPredicate;
    }
    
    public String getDefaultPredicate(){
        return myDefaultPredicate;
    }

}
