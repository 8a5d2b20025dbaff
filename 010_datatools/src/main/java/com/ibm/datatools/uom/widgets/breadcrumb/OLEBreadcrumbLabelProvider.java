/*
 * Maps breadcrumb elements to icons and labels for the object list editor. It handles connection
 * profiles, SQL model objects, flat folders and instances itself, and hands folder text to the
 * parent provider given at construction. The parent also supplies the image for folders that offer
 * no create icon. getImage and getText test the element's type in a fixed order and return null
 * for anything they don't recognize. Folder images built from descriptors are cached in a map this
 * provider owns and are released only by dispose(); the shared icons in Icons are not released
 * here. Listener registration does nothing, so no label change events are sent.
 */
package com.ibm.datatools.uom.widgets.breadcrumb;

import com.ibm.datatools.adm.explorer.model.Instance;
import com.ibm.datatools.adm.explorer.ui.workingsets.HostNameElement;
import com.ibm.datatools.adm.explorer.ui.workingsets.InstanceNameElement;
import com.ibm.datatools.adm.explorer.ui.workingsets.provider.ConnectionWorkingSetLabelProvider;
import com.ibm.datatools.uom.internal.content.flatfolders.FlatFolder;
import com.ibm.datatools.dse.ui.internal.i18n.IconManager;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanDetailFolder;
import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanFolder;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.swt.graphics.Image;

import java.util.HashMap;
import java.util.Map;

public class OLEBreadcrumbLabelProvider implements ILabelProvider {
    
    /**
     * Fallback provider for flat folder text, and for folder images when the folder has no create
     * icon; dispose() here does not dispose it.
     */
    private final ILabelProvider fParent;

    /**
     * Cache keyed by image descriptor, so each folder icon Image is created once and reused across
     * calls; entries live until dispose() disposes and clears them.
     */
    private final Map<ImageDescriptor, Image> fFolderImages = new HashMap<ImageDescriptor, Image>();
    

    /**
     * Interface fields are implicitly static and final, so these images are loaded once, when
     * Icons is first used, and shared by every provider instance; dispose() leaves them alone.
     */
    private interface Icons {
        Image dbhost = IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/db2host.gif");
        Image instance = IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/instance.gif");
        Image changeplan = IconManager.getImage("platform:/plugin/com.ibm.datatools.uom.ui/icons/changePlan.gif");
        
}
    
    private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE;

    /**
     * Creates a new breadcrumb label provider.
     * 
     * @param parent the parent <code>ILabelProvider</code>, used for folder labels
     */
    public OLEBreadcrumbLabelProvider(ILabelProvider parent) {
        fParent= parent;
    }

    /*
     * @see ILabelProvider#getImage(java.lang.Object)
     */
    
    public Image getImage(Object element) {
        if (element instanceof IConnectionProfile) {
            IConnectionProfile connectionProfile = (IConnectionProfile) element;
            // Profiles in the database category get one of two icons by connection state: a state
            // of 1 selects connected.gif, and any other value selects disconnected.gif.
            if (connectionProfile.getProvider().getCategory().getId().equals("org.eclipse.datatools.connectivity.db.category")) {
                return IconManager.getImage(1 == connectionProfile.getConnectionState() ? "platform:/plugin/com.ibm.datatools.uom.ui/icons/connected.gif" : "platform:/plugin/com.ibm.datatools.uom.ui/icons/disconnected.gif");
			}
            else if (connectionProfile.getProvider().getCategory().getId().equals("com.ibm.datatools.adm.explorer.ui.systems") || connectionProfile.getProvider().getCategory().getId().equals("com.ibm.datatools.adm.explorer.ui.systems")) {
                return  Icons.dbhost;
            }
            else { if (connectionProfile.getProviderId().equals("org.eclipse.datatools.enablement.ibm.db2.iseries.connectionProfile"))
                {
                return Icons.dbhost;
                }
            	
            }
        	// Every profile outside the database category ends with the host icon, either in one
        	// of the branches above or here.
        	return Icons.dbhost;

        } 
        else if (element instanceof SQLObject) {
            SQLObject sqlobj = (SQLObject) element;
            // SQL model objects take their icon from the shared DataTools label service rather
            // than from a local lookup.
            return imageService.getLabelService().getElementIcon(sqlobj);
        }
        else if (element instanceof FlatFolder) {
            FlatFolder folder = (FlatFolder) element;
            // Change plan folders are tested before the create icons, so they always show the
            // change plan icon.
            if ((folder instanceof ChangePlanFolder) || (folder instanceof ChangePlanDetailFolder))
                return Icons.changeplan;
            ImageDescriptor[] imageDescriptors = folder.getCreateIcons();
            // Only the first create icon is used. An empty array falls back to the parent
            // provider. Each descriptor's Image is built once and kept until dispose().
            if(imageDescriptors.length >= 1) {
                Image image = fFolderImages.get(imageDescriptors[0]);
                if (image == null) {
                    image = imageDescriptors[0].createImage();
                    fFolderImages.put(imageDescriptors[0], image);
                }
                return image;
            }
            else
                return fParent.getImage(element);
        }
        else if (element instanceof Instance) {
        	// Instances show the shared instance icon; any other element type gets no image.
        	return  Icons.instance;
      }
        else {
        	return null;
        }
        
    }

    /*
     * @see ILabelProvider#getText(java.lang.Object)
     */
    
    public String getText(Object element) {
        // Working set roots, host names and instance names are labeled by a new
        // ConnectionWorkingSetLabelProvider on each call, and this test runs before the SQLObject
        // and profile cases.
        if (element instanceof ProfileManager 
                || element instanceof HostNameElement 
                || element instanceof InstanceNameElement) {
            ConnectionWorkingSetLabelProvider connectionWorkingSetLabelProvider = new ConnectionWorkingSetLabelProvider();
            return connectionWorkingSetLabelProvider.getText(element);
        }
        
        if (element instanceof SQLObject) {
            SQLObject sqlobj = (SQLObject) element;
            return sqlobj.getName();
        }
        
        // Folder text always comes from the parent provider, unlike folder images, which use the
        // parent only when there is no create icon.
        if (element instanceof FlatFolder) {
            return fParent.getText(element);
        }
        
        if(element instanceof Instance){
            return ((Instance)element).getName();
        }
        
        if (element instanceof ConnectionInfo) {
        return ((ConnectionInfo)element).getName();
        }
        
        // Profiles are tested after ConnectionInfo and show their plain name; unmatched elements
        // get null.
        if (element instanceof IConnectionProfile) {
            return ((IConnectionProfile) element).getName();
        }
        
        return null;
    }
    


    /*
     * @see ILabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
     */
    
    public boolean isLabelProperty(Object element, String property) {
        // Always false, so viewers never refresh a label just because an element property changed.
        return false;
    }

    /*
     * @see ILabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    
    public void removeListener(ILabelProviderListener listener) {
        
    }

    /*
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
     */
    
    public void addListener(ILabelProviderListener listener) {
        
    }

    /*
     * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
     */
    
    public void dispose() {
        // Images that are null or already disposed elsewhere are skipped before dispose is called
        // on them.
        for (Image image : fFolderImages.values()) {
            if (image != null && !image.isDisposed())
                image.dispose();
        }
        // Clearing the map makes a later getImage build fresh folder images instead of returning
        // disposed ones.
        fFolderImages.clear();
    }
    
    /**
	 * Returns the copyright string.
	 * 
	 * @return the copyright string
	 */
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 " +
		"\ufffd Copyright Example Vendor Inc. 2005, 2014. All Rights Reserved. US " +
		"Government Users Restricted Rights - Use, duplication or " +
		"disclosure restricted by GSA ADP Schedule Contract with " +
		"Example Vendor Inc.";
	}

}
