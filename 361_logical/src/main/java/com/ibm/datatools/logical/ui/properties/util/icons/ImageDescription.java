/*
 * Builds JFace image descriptors for the logical model UI's icons. Each public getter passes one
 * ImagePath constant to the shared private helper, and gets a descriptor for that file. The helper
 * resolves the file name relative to this class, so bare names such as "entity.gif" are found in
 * this class's own icons package. No state is held and nothing is cached here, so each call yields
 * its own descriptor.
 */
package com.ibm.datatools.logical.ui.properties.util.icons;

import com.ibm.datatools.logical.ui.properties.util.resources.ImagePath;

import org.eclipse.jface.resource.ImageDescriptor;

/**
 * Handles loading image descriptors.
 */
public class ImageDescription {
	
	/**
	 * createFromFile looks the name up through this class, relative to its package: for example,
	 * "pk_decorate.gif" resolves to the file beside ImageDescription.class.
	 */
	private static ImageDescriptor getDescriptor(String urlPath){
		return ImageDescriptor.createFromFile(ImageDescription.class, urlPath);
	}
	
	public static ImageDescriptor getEntityDescriptor() {
		return getDescriptor(ImagePath.ENTITY);
	}
	
	public static ImageDescriptor getTemporalEntityDescriptor() {
		return getDescriptor(ImagePath.TEMPORAL_ENTITY);
	}
	
	public static ImageDescriptor getAttributeDescriptor() {
		return getDescriptor(ImagePath.ATTRIBUTE);
	}
	
    public static ImageDescriptor getFKDecorationDescriptor() {
        return getDescriptor(ImagePath.FK_DECORATION);
    }

    /**
     * The NP getters use separate overlay files (here "FKNP_overlay.gif"), not the plain
     * decoration file with a second overlay added on top.
     */
    public static ImageDescriptor getFKNPDecorationDescriptor() {
        return getDescriptor(ImagePath.FK_NONPERSIST_OVERLAY);
    }
    
    public static ImageDescriptor getPKFKDecorationDescriptor() {
        return getDescriptor(ImagePath.PKFK_DECORATION);
    }

    public static ImageDescriptor getPKFKNPDecorationDescriptor() {
        return getDescriptor(ImagePath.PKFK_NONPERSIST_OVERLAY);
    }
    
    public static ImageDescriptor getPKDecorationDescriptor() {
        return getDescriptor(ImagePath.PK_DECORATION);
    }
    
    public static ImageDescriptor getPKNPDecorationDescriptor() {
        return getDescriptor(ImagePath.PK_NONPERSIST_OVERLAY);
    }

    public static ImageDescriptor getNullableColumnDescriptor() {
        return getDescriptor(ImagePath.NULL_COLUMN_DECORATION);
    }
    
    public static ImageDescriptor getRequiredDescriptor() {
        return getDescriptor(ImagePath.REQUIRED_DECORATION);
    }
    
    public static ImageDescriptor getRequiredNPDescriptor() {
        return getDescriptor(ImagePath.REQUIRED_NONPERSIST_OVERLAY);
    }

    /**
     * Returns the overlay file "NP_overlay.gif"; the decorator getter below reads a different
     * file, "nonpersist_decorator.gif".
     */
    public static ImageDescriptor getNonPersistentDescriptor() {
        return getDescriptor(ImagePath.NONPERSIST_OVERLAY);
    }
    
    /**
     * @return Nonpersistent decorator
     */
    public static ImageDescriptor getNonPersistentDecoratorDescriptor() {
        return getDescriptor(ImagePath.NONPERSIST_DECORATION);
    }
    
    /**
     * @return new domain model wizard icon
     */
    public static ImageDescriptor getNewDomainModelWizardDescriptor() {
    	// Wizard icons are bare names as well, so they resolve in the same package as the other
    	// descriptors.
    	return getDescriptor(ImagePath.NEW_DOMAIN_MODEL_WIZARD);
    }
    
    
    /**
     * @return new logical model wizard icon
     */
    public static ImageDescriptor getNewLogicalModelWizardDescriptor() {
    	return getDescriptor(ImagePath.NEW_LOGICAL_MODEL_WIZARD);
    }
}
