package com.ibm.datatools.metadata.mapping.export.ui;

import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.ui.plugin.AbstractUIPlugin;

/**
 * This is the plug-in class for the mapping export UI.
 */
public class MappingExportUIPlugin extends AbstractUIPlugin {
    
    /** The ID for this plug-in     */
    public static final String PLUGIN_ID = "com.ibm.datatools.metadata.mapping.export.ui";
    
    private static final String RESOURCE_PATH = "com/ibm/datatools/metadata/mapping/export/ui/l10n/"; //$NON-NLS-1$
    
    private static final String UI_RESOURCES = "MappingExportUIResources"; //$NON-NLS-1$
    
    private static MappingExportUIPlugin plugin;

    private ResourceBundle bundle;

    /**
     * Creates an instance of this plug-in.
     */
    public MappingExportUIPlugin() {
        super();
        // The constructor stores the single instance statically; getString and getPlugin give null
        // or fail with a NullPointerException until the workbench has created this plug-in.
        plugin = this;
        ResourceBundle tempBundle = null;
        try {
            tempBundle = ResourceBundle.getBundle(RESOURCE_PATH + UI_RESOURCES);
        } catch (MissingResourceException e) {
            // A missing bundle is tolerated, and getString then falls back to returning keys
            // unchanged.
            tempBundle = null;
        }
        bundle = tempBundle;
    }

    /**
     *  Get the active plugin.
     */
    public static MappingExportUIPlugin getPlugin() {
        return plugin;
    }

    public static String getString(String key) {
        ResourceBundle bundle = getPlugin().getResourceBundle();
        try {
            // When there is no bundle, a null key or an unknown key, the key itself is returned,
            // so the UI shows the key instead of failing.
            return (bundle != null && key != null) ? bundle.getString(key) : key;
        } catch (MissingResourceException e) {
            return key;
        }
    }

    public static String getString(String key, Object[] objs) {
        String pattern = getString(key);
        // The pattern is a MessageFormat pattern, so single quotes in a localized message act as
        // quote characters and must be doubled to appear literally.
        return MessageFormat.format(pattern, objs);
    }

    public ResourceBundle getResourceBundle() {
        return this.bundle;
    }
    
	/**
	 * Answer an image descriptor when provided with a relative path
	 * 
	 * @param path
	 *            path within this plug-in to find the image descriptor for
	 * 
	 * @return the image descriptor found at the specified path
	 */
    @SuppressWarnings("synthetic-access")
	public static ImageDescriptor getImageDescriptor(String path) {
		return AbstractUIPlugin.imageDescriptorFromPlugin(PLUGIN_ID, path);
	}
}
