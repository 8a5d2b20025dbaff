/*
 * Adds the folder filter action to a flat folder's context menu only when the folder belongs to a
 * DB2 connection of at least a minimum version. fillContextMenu climbs from the selected folder to
 * its owning SQLObject and asks ConnectionUtil for its connection. It then checks the product name
 * and version from the connection's database definition. When they pass, it refreshes the action's
 * selection and appends the shared ITEM to the additions group.
 */
package com.ibm.datatools.filter.ui.actions;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;

import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreeSelection;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;
import org.eclipse.ui.navigator.ICommonMenuConstants;

/**
 * Action provider that adds the SQL object folder filter action
 * to the context menu of flat folders on supported DB2 versions.
 */
public class SQLObjectFolderFilterActionProvider extends AbstractActionProvider {

	/**
	 * Minimum versions for each product name; versions are compared after getVersionAsFloat drops
	 * their first character.
	 */
	private static final float DB2LUW_V97 = 9.7F;
	private static final String DB2LUW_VENDOR= "DB2 UDB";
	private static final float DB2Z_V9 = 9.0F;
	private static final String DB2Z_VENDOR= "DB2 UDB zSeries";
    private  SQLObjectFolderFilterAction filterDBAction;

    public SQLObjectFolderFilterActionProvider() {
        super();
    }

    /**
	 * {@inheritDoc}
	 */
	public void init(ICommonActionExtensionSite aSite) {
		// initActionContributionItem wraps filterDBAction, so the action is created here before
		// super.init runs.
		filterDBAction = new  SQLObjectFolderFilterAction(aSite.getViewSite().getShell());
		super.init(aSite);
	}
	
    /**
     * {@inheritDoc}
     */
    public void fillContextMenu(IMenuManager aMenu) {
        ISelection sel = selectionProvider.getSelection();
        boolean addContributionItem = false;
        if (sel instanceof TreeSelection) {
            TreeSelection treeSel = (TreeSelection) sel;
            Object firsSelectedObj = treeSel.iterator().next();
            if(firsSelectedObj instanceof FlatFolder ){	                
        		Object sqlObjectObj = firsSelectedObj;
        		while(sqlObjectObj instanceof FlatFolder){
        			sqlObjectObj = ((FlatFolder)sqlObjectObj).getParent();
        		}
        		// A parent that is not an SQLObject leaves conInfo null, which keeps the item off
        		// the menu.
        		ConnectionInfo conInfo  = null;
        		if(sqlObjectObj instanceof SQLObject){
              			 conInfo  = (ConnectionInfo) ConnectionUtil.
              			 getConnectionForEObject((SQLObject)sqlObjectObj);
        		}
	    		String product = conInfo != null ? conInfo.getDatabaseDefinition().getProduct() : null;
	    		String version = conInfo != null ? conInfo.getDatabaseDefinition().getVersion() : null;
				if(product!= null && version != null) {													
					// The LUW check parses the whole version string, while the zSeries check
					// parses only its first three characters; for 'V91' that gives "91", or 91.0,
					// which passes the 9.0 minimum.
					if((product.equals(DB2LUW_VENDOR)  && getVersionAsFloat(version) >= DB2LUW_V97) 
					 || (product.equals(DB2Z_VENDOR)  && getVersionAsFloat(version.substring(0,3)) >= DB2Z_V9 	)//Version is 'V91'
					  ){
						addContributionItem = true;
					}
				}
				
            }
        } 
                
        if (addContributionItem) {
        	// The action is handed the context's current selection before its item is shown.
        	filterDBAction.selectionChanged(new SelectionChangedEvent(selectionProvider, getContext().getSelection()));
		    aMenu.appendToGroup(ICommonMenuConstants.GROUP_ADDITIONS, ITEM);
        }
    }

	/**
	 * {@inheritDoc}
	 */
	protected void initActionContributionItem() {
        ITEM = new ActionContributionItem(filterDBAction);
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}
	
	/**
	 * {@inheritDoc}
	 */
	protected AbstractAction getAction() {
		return filterDBAction;
	}
	
	/**
	 * Converts a version string to a float, skipping its first character.
	 * @param aString to convert to a float
	 * @return converted float or default
	 */
	private static float getVersionAsFloat(String aString) {
		// Parsing starts after the first character, so "V9.7" gives 9.7; text that does not parse
		// gives 8.0, which is below both minimums and so keeps the menu item off.
		float value = 8.0F; //default when the version cannot be parsed
		try {
			value = Float.parseFloat(aString.substring(1));
		} catch (NumberFormatException nfe) {
			// return default
		}
		return value;		
	}  	




}
