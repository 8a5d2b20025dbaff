package com.ibm.datatools.dimensional.ui.providers;

import com.ibm.datatools.dimensional.ui.Activator;
import com.ibm.db.models.dimensional.Hierarchy;
import com.ibm.db.models.dimensional.Level;

import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/**
 * Labels dimensional tree nodes: hierarchies and levels show their model name and an icon taken
 * from the plugin's image registry by path key, while other elements get null text and the default
 * LabelProvider image.
 */
public class DimensionalLabelProvider extends LabelProvider {

	/**
	 * The registry belongs to the plugin, so images fetched from it are shared and not disposed by
	 * this provider.
	 */
	private final ImageRegistry myImageRegistry = Activator.getDefault().getImageRegistry();

	public DimensionalLabelProvider() {

	}

	public String getText(Object element) {
        
		if (element instanceof Hierarchy){
            Hierarchy hierarchy = (Hierarchy) element;            
            return hierarchy.getName();
        }
        else if (element instanceof Level){
            Level level = (Level) element;            
            return level.getName();
        }
        // Null text is returned for any element that is neither a Hierarchy nor a Level.
        return null;
	}


    public Image getImage(Object element) 
    { 
            if (element instanceof Hierarchy) 
            {
                    // The icon path is used as the registry key; get returns null if no image was
                    // registered under it.
                    return myImageRegistry.get("icons/Hierarchy.gif"); //$NON-NLS-1$
            } 
            else if (element instanceof Level) 
            {
                    return myImageRegistry.get("icons/Level.gif"); //$NON-NLS-1$
            }
            else 
            {
            	return super.getImage(element);
            }
    }
}
