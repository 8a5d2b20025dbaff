package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.util.ArrayList;

import org.eclipse.jface.wizard.IWizard;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;

/**
 * Abstract class for catalog filter pages
 */
public abstract class AbstractCatalogFilterPage extends FilterPage{

	public AbstractCatalogFilterPage(View view, boolean withNameLimit) {
		super(view, withNameLimit);
	}
	
	  
    /**
     * Implemented to update explain filter pages(cost object and access path pages)
     */
    public ModifyListener getTableCellModifylistener(){    	
        ModifyListener listener = new ModifyListener() {
            public void modifyText(ModifyEvent e) {
            	// This fires on every text change, so the explain pages are added or removed as
            	// the user types.
            	updateExplainFilterPages();
            };
        };                
        return listener;
    }
  
    /**
     * Implemented to update explain filter pages(cost object and access path pages)
     */
  
    public FocusListener getTableCellFocusListener(){    	
    	FocusListener listener = new FocusAdapter() {
            public void focusLost(FocusEvent e) {            	           		 
            	updateExplainFilterPages();
            }
        };
        return listener;
    }
	
	
	/**
	 * Add or remove explain filter pages(cost object and access path pages)
	 */
	protected void updateExplainFilterPages(){
		//If plan or package filter is enabled, show cost object and access path wizard pages
		// otherwise remove cost object and access path wizard pages
		IWizard wzd = this.getWizard();
		if(wzd instanceof DynamicWizard){
			DynamicWizard wizard = (DynamicWizard)wzd;			
            boolean hideExplainFilterinPlanPage=wizard.planPage.hideExplainFilterPage();            
            // indexOf returns -1 when absent, and a page at index 0 also counts as not shown,
            // because only positions greater than 0 pass.
            boolean showPlanPage = wizard.visiblePages.indexOf(wizard.planPage)>0;
            
            
            boolean hideExplainFilterinPackagePage=wizard.packagePage.hideExplainFilterPage();            
            boolean showPackagePage = wizard.visiblePages.indexOf(wizard.packagePage)>0;
            
			
            if((showPlanPage && !hideExplainFilterinPlanPage) || (showPackagePage && !hideExplainFilterinPackagePage) ){
            	ArrayList steps = wizard.steps;
    			ArrayList visiblePages = wizard.visiblePages;
    			// The insert point follows the plan page, or the package page when both are shown,
    			// since the package check overwrites it.
    			int planPageindex=-1;
    			if(showPlanPage)
    				planPageindex=visiblePages.indexOf(wizard.planPage);
    			if (showPackagePage)
    				planPageindex=visiblePages.indexOf(wizard.packagePage);
        		// Only insert when the cost object page is absent. This method runs on every edit,
        		// focus loss and visibility change, so without the guard the pages would be added
        		// again each time.
        		int index = visiblePages.indexOf(wizard.costObjectPage);
        		//Then insert CostObjectFilterPage and AccessPathFilterPage 
        		if (index<0){
        			// steps and visiblePages stay parallel. With the anchor at index 3, cost
        			// object goes to 4 and access path to 5 in both lists.
        			planPageindex++;
        			steps.add(planPageindex,OSCUIMessages.CATALOG_FILTER_PAGE_STEP_COST_OBJECT);
        			visiblePages.add(planPageindex, wizard.costObjectPage);
        			
        			planPageindex++;
        			steps.add(planPageindex,OSCUIMessages.CATALOG_FILTER_PAGE_STEP_ACCESS_PATH);
        			visiblePages.add(planPageindex, wizard.accessPathPage);
        		}	
            }
            else{
            	//Delete CostObjectFilterPage and AccessPathFilterPage
    			ArrayList steps = wizard.steps;
    			ArrayList visiblePages = wizard.visiblePages;
        		int index = visiblePages.indexOf(wizard.costObjectPage);
        		// The same index is removed from both lists. The access path index is looked up
        		// again afterwards, because removing the cost object page shifts it down by one.
        		if(index>0){        			
        			steps.remove(index);
        			visiblePages.remove(index);
        		}
        		index = visiblePages.indexOf(wizard.accessPathPage);
        		if(index>0){
        			steps.remove(index);
        			visiblePages.remove(index);
        		}                   			
            }			
		}
	}
	    
	/**
	 * Only visible for dynamic wizard
	 */
	public boolean isPageVisible(){
		//Dynamically return whether the current page is in the visible list
		IWizard wzd = this.getWizard();		
		if(wzd instanceof DynamicWizard){
			DynamicWizard wizard = (DynamicWizard)wzd;			
			// Uses the same rule as above: index 0 or absent means not visible.
			if(wizard.visiblePages.indexOf(this)>0)
				return true;
			else
				return false;
		}else 
			return false;
	}
	
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.dialogs.DialogPage#setVisible(boolean)
	 * 
	 */ 
	public void setVisible(boolean visible){
		super.setVisible(visible);
		// Refreshes the explain pages whenever this page is shown or hidden.
		updateExplainFilterPages();
	}
	

}
