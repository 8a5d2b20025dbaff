/*
 * Labels working-set folders in the navigator with a fixed working-set icon and the folder's
 * display name, and passes every other element to the inherited connection profile label provider.
 */
package com.ibm.datatools.adm.explorer.ui.workingsets.provider;

import com.ibm.datatools.adm.explorer.ui.IconManager;
import com.ibm.datatools.adm.explorer.ui.workingsets.WorkingSetVirtualFolder;

import org.eclipse.datatools.connectivity.ui.navigator.ConnectionProfileLabelProvider;
import org.eclipse.swt.graphics.Image;

/*
 * Label provider that returns the name and icon of working set folders
 */
public class WorkingSetLabelProvider extends ConnectionProfileLabelProvider {

    public WorkingSetLabelProvider() {
        super();
    }
    
    public Image getImage( Object element ) {
        if (element instanceof WorkingSetVirtualFolder) {
            // The icon is the same for every folder, whichever working set it stands for.
            return IconManager.getImage( "platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/workingset.gif" ); //$NON-NLS-1$
        }
        else {
        	return super.getImage(element);
        }
    }
    
    public String getText( Object element ) {
        if (element instanceof WorkingSetVirtualFolder) {
            // The display name is the working set's name, as set when WorkingSetContentProvider
            // creates the folder.
            return ((WorkingSetVirtualFolder)element).getDisplayName();
        }
        else {
        	return super.getText(element);
        }
    }
	
	public static String copyright() {
        return "Licensed Materials - Property of Example Corp. 5724-X85 \u00a9 Copyright Example Corp. 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
    }
}
