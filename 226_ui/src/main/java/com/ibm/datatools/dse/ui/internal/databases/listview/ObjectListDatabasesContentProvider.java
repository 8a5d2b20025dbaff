/*
 * Supplies the root elements of a JFace structured viewer that lists database connection profiles,
 * and registers itself with ObjectListContentProvider when constructed. getElements accepts three
 * kinds of input. A ready array of profiles is returned as is, and a working-set virtual folder
 * yields its children. The database category is narrowed to the profiles in the currently selected
 * working sets when any are selected. Any other input yields null.
 */
package com.ibm.datatools.dse.ui.internal.databases.listview;

import com.ibm.datatools.adm.explorer.ui.workingsets.ConnectionWorkingSetServices;
import com.ibm.datatools.adm.explorer.ui.workingsets.WorkingSetVirtualFolder;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListContentProvider;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.datatools.connectivity.ICategory;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IWorkingSet;

public class ObjectListDatabasesContentProvider implements IStructuredContentProvider {

    private static final String DB_CATEGORY_ID = "org.eclipse.datatools.connectivity.db.category";
	
	public ObjectListDatabasesContentProvider() {
		ObjectListContentProvider.registerAdditionalContent(this);
	}

	public void dispose() {
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	public Object[] getElements(final Object inputElement) {
		// An array of profiles is already the element list, so the same array is handed back
		// without copying.
		if (inputElement instanceof IConnectionProfile[]) {
			return (IConnectionProfile[]) inputElement;
		}
		else if (inputElement instanceof WorkingSetVirtualFolder) {
            return ((WorkingSetVirtualFolder) inputElement).getChildren().toArray();
        }
		else if(inputElement instanceof ICategory && DB_CATEGORY_ID.equals(((ICategory)inputElement).getId())){
		    IWorkingSet[] wsets = ConnectionWorkingSetServices.getSelectedWorkingSets();
		    //null signals the need to return all known connections
		    if(wsets!=null&& wsets.length>0){
		        // With at least one working set selected, only the profiles adapted from those
		        // sets' elements are shown; otherwise every profile associated with the category
		        // is.
		        return getConnectionProfiles(wsets);
		    }
		    else{
		        return ((ICategory)inputElement).getAssociatedProfiles().toArray();
		    }
		}
		return null;
	}

	
    /**
     * Returns a unique list of connections that exist in the given workingsets. 
     * @param workingsets Array of workingsets.
     * @return A unique list of the connections contained in the given workingset array.
     */
    private IConnectionProfile[] getConnectionProfiles(IWorkingSet[] workingsets) {
        
        if(workingsets==null || workingsets.length==0){
            return new IConnectionProfile[0];
        }
        
        // A HashSet keeps a profile that appears in several working sets from being listed twice;
        // the resulting array follows the set's iteration order, not the order of the working
        // sets.
        Set<IConnectionProfile> profiles = new HashSet<IConnectionProfile>();
        
        for(IWorkingSet ws : workingsets){
            
            for(IAdaptable elem : ws.getElements()){
                IConnectionProfile cp = (IConnectionProfile)elem.getAdapter(IConnectionProfile.class);
                profiles.add(cp);
            }
        }
        
        return profiles.toArray(new IConnectionProfile[profiles.size()]);
    }

    public static String copyright() {
		return "Licensed Materials - Property of Example Corp 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	}
}
