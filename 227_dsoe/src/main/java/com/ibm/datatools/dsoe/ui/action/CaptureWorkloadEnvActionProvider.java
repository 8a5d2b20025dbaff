/*
 * Adds the capture-environment action to a model explorer context menu, but only when the first
 * selected element resolves to a connection of type DatabaseType.DB2ZOS. One static action is
 * shared by every provider. fillContextMenu passes that action the viewer and current selection,
 * then places it in a capture-environment submenu under the qtGroupMenu submenu, creating that
 * submenu if needed. Without qtGroupMenu it goes into the "additions" group.
 */
package com.ibm.datatools.dsoe.ui.action;

import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.ui.DBConstants;
import com.ibm.datatools.dsoe.ui.util.DatabaseUtil;

import org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogObject;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.DatabaseConnectionRegistry;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;

public class CaptureWorkloadEnvActionProvider extends AbstractActionProvider {
	/**
	 * Static, so every provider and menu contribution reuses one action object with its instance
	 * fields.
	 */
	private static final CaptureWorkloadEnvAction action = new CaptureWorkloadEnvAction();
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getAction()
	 */
	protected AbstractAction getAction() {
		return action;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getActionContributionItem()
	 */
	protected ActionContributionItem getActionContributionItem() {
		return ITEM;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#initActionContributionItem()
	 */
	protected void initActionContributionItem() {
		// ITEM is inherited; it wraps the shared action.
		ITEM = new ActionContributionItem(action);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#getGroupID()
	 */
	protected String getGroupID() {
		return "additions";
	}
/**
 * Only the first element is inspected; a null selection, or a first element that is not an
 * ICatalogObject, gives null.
 */
public ConnectionInfo getConnectionInfo(IStructuredSelection selection) {	 
	    if(selection == null){
	    	return null;
	    }

	 	ICatalogObject source = null;
	 	
		if (ICatalogObject.class.isAssignableFrom(selection.getFirstElement().getClass())) {
			source = (ICatalogObject) selection.getFirstElement();
		}
		
		if (source != null) {
		 	Database db = source.getCatalogDatabase();
			ConnectionInfo coninfo = DatabaseConnectionRegistry.getInstance().getConnectionForDatabase(db);
			return coninfo;
		}
				
		return null;
}
	
	/* (non-Javadoc)
	 * @see com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.providers.AbstractActionProvider#fillContextMenu(org.eclipse.jface.action.IMenuManager)
	 */
	public void fillContextMenu(IMenuManager menu) {
		// A missing or empty selection adds nothing to the menu.
		if(getContext() != null && getContext().getSelection() != null && !getContext().getSelection().isEmpty()){
        		
	        // When the derived database type differs from DatabaseType.DB2ZOS, the menu is left
	        // unchanged.
	        if(!DatabaseType.DB2ZOS.equals(DatabaseUtil.genDatabaseType(this.getConnectionInfo(( (IStructuredSelection) getContext().getSelection()) ) ) ) ){
	        	return;
	        }
			SelectionChangedEvent event = 
				new SelectionChangedEvent(selectionProvider, getContext().getSelection());
			
	    		// viewer and selectionProvider are inherited; firing the event gives the shared
	    		// action the current selection before it is placed.
	    		getAction().setCommonViewer(viewer);
		    	getAction().selectionChanged(event);
	    		
	    		IMenuManager submenu = (IMenuManager)menu.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtGroupMenu");
	    		IMenuManager submenu2 = null;
	    			    		
				if(submenu != null){
					// The first lookup uses the group label as the id, while a newly created
					// submenu is registered under the qtCaptureEnvGroupMenu id and found again by
					// that id.
					submenu2 = (IMenuManager)submenu.find(DBConstants.QT_MENU_CAP_ENV_GROUP_LABEL);			
					
					if(submenu2 == null){
						submenu.add(new MenuManager(DBConstants.QT_MENU_CAP_ENV_GROUP_LABEL,"com.ibm.datatools.dsoe.dbconfig.ui.actions.qtCaptureEnvGroupMenu"));
						submenu.add(new Separator());
						submenu2 = (IMenuManager)submenu.find("com.ibm.datatools.dsoe.dbconfig.ui.actions.qtCaptureEnvGroupMenu");
					}				
				}
				
				// Placement falls back in order: the capture-environment submenu, then a separator
				// in group "slot3" of qtGroupMenu, then the top-level "additions" group.
				if(submenu2 != null){
					//workflow sub menu is available
					submenu2.add(action);
				}
				else if(submenu != null){
					submenu.appendToGroup("slot3", new Separator("capEnvGroupSeparator"));//Action item goes to append of "Query Tuning" menu			
					submenu.appendToGroup("capEnvGroupSeparator", action);
				}	
				else{
					menu.appendToGroup("additions", action);
				}
	    	}
	    	
		}
	
}
