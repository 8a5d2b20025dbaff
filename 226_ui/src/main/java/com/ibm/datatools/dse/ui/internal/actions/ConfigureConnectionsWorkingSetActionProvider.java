package com.ibm.datatools.dse.ui.internal.actions;

import com.ibm.datatools.uom.ui.internal.actions.ConfigureConnectionsWorkingSetAction;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

/**
 * Adds the {@link ConfigureConnectionsWorkingSetAction} to the context menu.
 * 
 * 
 */
public class ConfigureConnectionsWorkingSetActionProvider extends CommonActionProvider {
     
	/**
	 * It is the action that allows the user to configure a connections working
	 * set
	 * 
	 */
	private static final ConfigureConnectionsWorkingSetAction action = new ConfigureConnectionsWorkingSetAction();
		
	/**
	 * Menu slot in view of connections folder
	 */
	private static final String MENU_SLOT = "slot2";

    /**
     * Constructor method
     */
	public ConfigureConnectionsWorkingSetActionProvider(){
		super();
	}

	/**
	 * Initializes the extension site
	 * 
	 * @param aSite
	 */
    @Override
    public void init(ICommonActionExtensionSite aSite) {
        // Only base initialization is needed, because the action keeps no site state.
        super.init(aSite);
    }

    /**
     * Override method
     * 
     * @param menu
     */
    public void fillContextMenu(IMenuManager menu) {
    	// One static action instance goes into every menu this provider fills. All providers share
    	// it, along with any state it carries.
    	menu.insertAfter(MENU_SLOT, action);
    	
    }

	/**
	 * Returns the Copyright.
	 * 
	 * @return String the <code>Copyright</code>
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}


}
