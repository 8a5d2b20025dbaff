package com.ibm.datatools.core.internal.ui.wizards;

import com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.SchemaSelectionWizardPage;
import com.ibm.datatools.core.ui.plugin.DMPlugin;

import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.Wizard;

public class REObjectWizardPages {
    
    /**
     * Holds pages in wizard order; null until addPages runs, so the other methods need addPages
     * first.
     */
    private ObjectSelectionWizardPage[] pages;

    private static String SELECT_SCHEMA_WIZARD_PAGE_NAME = "com.ibm.datatools.core.ui.wizards.SchemaSelectionWizardPage";//$NON-NLS-1$
    
    /**
     * Added the pages to the wizard, the schema selection page first
     * @param wizard
     */
    public void addPages ( Wizard wizard, String wizardID )
    {	    
        Vector contributions = DMPlugin.getDefault().getWizardPageContributions(wizard, wizardID, null);
        // The schema page goes in at index zero so it precedes every contributed page, in both
        // wizard order and navigation.
        contributions.insertElementAt(new SchemaSelectionWizardPage(SELECT_SCHEMA_WIZARD_PAGE_NAME), 0);
        // The cast assumes every contribution is an ObjectSelectionWizardPage; any other element
        // type makes toArray throw ArrayStoreException.
        pages = (ObjectSelectionWizardPage[]) contributions.toArray ( new ObjectSelectionWizardPage[0] );

        for ( int i = 0; i < pages.length; i++ )
            wizard.addPage ( pages [ i ] );
    }

    /**
     * Get the SQL Objects represented by the enabled pages.
     */
    public SQLObject[] getObjects () {
        
        Vector sqlObjects = new Vector();
        // Disabled pages contribute nothing, even if they still hold a selection.
        for ( int i = 0; i < pages.length; i++ )
            if ( ( pages [ i ].isEnabled() ) )
                sqlObjects.addAll ( pages [ i ].getObjects() );
        return (SQLObject[]) sqlObjects.toArray( new SQLObject [ 0 ] );
        
    }

    /**
     * Does at least one enabled page have a selection?
     */
    public boolean pagesComplete ( ) {
     
        for ( int i = 0; i < pages.length; i++ ) { 
            if ( pages [ i ].isEnabled() && ! pages[ i ].selectionEmpty() )
                return true;
        }
        return false;
    }

    public boolean containsPage ( IWizardPage page ) {
        
        for ( int i = 0; i < pages.length; i++) 
            if ( pages [ i ] == page )
                return true;
        return false;
    }
    
    /**
     * Get the first enabled page of the wizard
     */
    public IWizardPage getFirstPage(){
    	
    	for( int i = 0; i< pages.length; i++){
            if ( pages[ i ].isEnabled() )
            	return pages[i];
    	}
    	return null;
    }
    /**
     * Get the last enabled page in the wizard
     */
    public IWizardPage getLastPage() {
        
       
        for ( int i = pages.length - 1; i >= 0; i-- ) {
            if ( pages[ i ].isEnabled() ) {
                return pages [i];
            }
        }
        return null;
    }
    
    /**
     * Compares by identity, not equals; returns -1 when the page is not one of ours.
     */
    protected int getPageIndex ( IWizardPage page ) {
        
        for ( int i = 0; i < pages.length; i++ ) {
            if ( pages [ i ] == page )
                return i;
        }
        return -1;
        
    }
    
    
    /**
     * Get the next enabled page after the given page.
     * 
     * @param current
     */
    public IWizardPage getNextPage ( IWizardPage current ) {
        
        // An unknown page gives -1, so the search starts at index zero and returns the first
        // enabled page.
        int cur = getPageIndex ( current );
        for ( int i = cur + 1; i < pages.length; i++ ) {
            if ( pages[ i ].isEnabled() ) {
                return pages [ i ];
            }
        }
        return null;
    }

    /**
     * Initialize the pages with the connection
     * @param connection
     */
    public void initialize ( ConnectionInfo connection ) {
        
        for ( int i = 0; i < pages.length; i++ ) { 
            pages[ i ].initialize( connection, this );
        }
    
    }
    
  
    /**
     * Return false if at least one enabled page has a selection, otherwise
     * true only for the last enabled page
     * @param page
     */
    public boolean requiresSelection(ObjectSelectionWizardPage page)
    {
        // Once any enabled page has a selection, no page is required to select anything.
        for (int i = 0; i < pages.length; i++)
        {
            if (pages[i].isEnabled() && !pages[i].selectionEmpty()) return false;
        }
        // With no selection anywhere, only the last enabled page insists on one, so earlier pages
        // can be skipped.
        if (page == getLastPage()) return true;
        return false;
    }
    
  
}
