/*
 * Command handler that finds the administration explorer view in the active workbench page and
 * refreshes its entire tree.
 */
package com.ibm.datatools.adm.explorer.ui.action;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.navigator.CommonNavigator;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * Refresh the administration explorer tree.
 * 
 *
 */
public class RefreshHandler extends AbstractHandler{

    public static String copyright() {
        return "Licensed Materials - Property of IBM 5724-X85 \u00A9 Copyright IBM Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
	public Object execute(ExecutionEvent event) throws ExecutionException {
        // The view must be open in the active page, because findView returns null when it is not.
        // The cast also requires the view to be a CommonNavigator.
        CommonNavigator navigator=(CommonNavigator)PlatformUI
        .getWorkbench().getActiveWorkbenchWindow().getActivePage().findView("com.ibm.datatools.admin.explorer"); //$NON-NLS-1$ 
        CommonViewer adminExplorerView=navigator.getCommonViewer(); 
        // refresh with no argument refreshes from the root, so the whole tree's content is read
        // again.
        adminExplorerView.refresh(); 
	    return null;
	}
}
