/*
 * Places the shared ConfigureAction into the setup/configure submenu of the navigator context
 * menu. This happens when the first selected element's profile satisfies isDB2UDB and
 * versionGreaterThan("V8.2"). init captures the selection provider and viewer. fillContextMenu
 * checks the profile and finds the submenu; only then does it give the action the viewer and
 * current selection and insert it. If the profile or the submenu is missing, nothing is added.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.actions;

import com.ibm.datatools.adm.db2.luw.ui.internal.util.model.ModelHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.action.ActionContributionItem;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.ui.navigator.CommonActionProvider;
import org.eclipse.ui.navigator.CommonViewer;
import org.eclipse.ui.navigator.ICommonActionExtensionSite;

public class ConfigureActionProvider extends CommonActionProvider 
{
	public static String copyright() { return "Licensed Materials - Property of Examplesoft 5724-X85 © Copyright Examplesoft 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft."; }  //$NON-NLS-1$

	/**
	 * Static, so every provider of this class shares one action, re-primed with viewer and
	 * selection on each menu fill.
	 */
	private final static ConfigureAction action = new ConfigureAction();
	protected ISelectionProvider selectionProvider;
	protected CommonViewer viewer;
	protected ActionContributionItem ITEM;

    @Override
    public void init(ICommonActionExtensionSite aSite) 
    {
        super.init(aSite);
        selectionProvider = aSite.getViewSite().getSelectionProvider();
        viewer = (CommonViewer) aSite.getStructuredViewer();
        
        initActionContributionItem();
    }
    
    @Override
    public void fillContextMenu (IMenuManager menu) 
    {
    	Object o = ((IStructuredSelection)getContext().getSelection()).getFirstElement();
		IConnectionProfile cp = ModelHelper.getConnectionProfile(o);
		if (cp == null)
			return;
    	
		ModelHelper mh = new ModelHelper(cp);
		// Same test as ConfigureAction.shouldBeEnabled, so the menu only offers the action where
		// that method would allow it.
		if (mh.isDB2UDB() && mh.versionGreaterThan("V8.2")) //$NON-NLS-1$
        {
			// Items are added only to this submenu; if it has not been contributed to the menu
			// being filled, the method returns without adding anything.
			IMenuManager submenu = menu.findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.setupconfiguremenu"); //$NON-NLS-1$
			if (submenu == null)
				return;
				
	    	action.setCommonViewer(viewer);
	    	action.selectionChanged((new SelectionChangedEvent(selectionProvider, getContext().getSelection())));
	    	
	    	// JFace's insertBefore throws IllegalArgumentException when the submenu has no slot1
	    	// item, so that marker must exist for the insert to succeed.
	    	submenu.insertBefore("slot1", action); //$NON-NLS-1$
	        	
        }
    }
    
    protected void initActionContributionItem() 
    {
        ITEM = new ActionContributionItem(action);
    }
    
    
}
