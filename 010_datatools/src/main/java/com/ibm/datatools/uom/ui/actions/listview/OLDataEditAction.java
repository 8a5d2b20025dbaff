/*
 * Opens the inherited table data editor from the object list view with a bundled browse icon.
 * Before each run, it reloads the selection from ObjectListUtility and points the action at the
 * admin explorer viewer.
 */
package com.ibm.datatools.uom.ui.actions.listview;

import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.internal.util.ObjectListUtility;

import org.eclipse.datatools.sqltools.data.internal.ui.editor.EditTableDataAction;
import org.eclipse.jface.resource.ImageDescriptor;

public class OLDataEditAction extends EditTableDataAction
{
	
	/**
	 * return the icon for the Action.
	 * @see
	 * org.eclipse.datatools.sqltools.data.internal.ui.editor.EditTableDataAction#getImageDescriptor()
	 */
	public ImageDescriptor getImageDescriptor() {
		
		// The descriptor is looked up by its platform plugin URL on every call; it is not cached.
		return IconManager.getImageDescriptor("platform:/plugin/com.ibm.datatools.uom.ui/icons/browse_data.png");
	}

	/**
	 * Run the action
	 * @see
	 * org.eclipse.datatools.sqltools.data.internal.ui.editor.EditTableDataAction
	 * #run()
	 */
	public void run()
	{
        // The selection and viewer have to be set before super.run, because the base run acts on
        // them.
        selectionChanged(ObjectListUtility.makeSelectionChangedEvent());
	   setCommonViewer(ObjectListUtility.getAdminExplorerViewer());
	   super.run();
	}

    /**
     * @return A copyright notice 
     */	
    public static String copyright()
    {
      return "Licensed Materials - Property of IBM 5724-X85 " //$NON-NLS-1$
		+ "\ufffd Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    }
}
