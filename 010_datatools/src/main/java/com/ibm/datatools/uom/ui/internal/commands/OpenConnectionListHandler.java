/*
 * Handles the open-connection-list command by passing the active workbench page to
 * ConnectionListHelper.openConnectionList. That helper returns without effect on a null page and
 * logs editor-open failures, so execute itself never throws and always returns null.
 */
package com.ibm.datatools.uom.ui.internal.commands;

import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;

public class OpenConnectionListHandler extends AbstractHandler {
    public OpenConnectionListHandler() {
    }

     public Object execute(ExecutionEvent event) throws ExecutionException {
    	ConnectionListHelper.openConnectionList(ObjectListUtility.getActiveWorkbenchPage());
      return null;
    }
    
    /**
     * The handler holds no resources, so disposal has nothing to release.
     */
    public void dispose() {}

    public static String copyright() {
        return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
    }
}
