/*
 * Opens table data editing from the object list with its own icon. run takes the current workbench
 * selection and the admin explorer viewer before delegating to the inherited editor action.
 */
package com.ibm.datatools.dse.ui.actions.listview;

import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.sqltools.data.internal.ui.editor.EditTableDataAction;
import org.eclipse.jface.resource.ImageDescriptor;

public class OLDataEditAction extends EditTableDataAction {

    /**
     * Overriding the getter makes every caller see this icon, whatever descriptor the superclass
     * stored.
     */
    public ImageDescriptor getImageDescriptor() {
        // Replace the default icon.
        return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.dse.ui/icons/browse_data.png");
    }
    
    public void run() {
    	// The selection must be set before the viewer and before super.run, which acts on both.
    	selectionChanged( ObjectListUtility.makeSelectionChangedEvent() );
        setCommonViewer(ObjectListUtility.getAdminExplorerViewer());
        super.run();
    }
    
    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }

}
