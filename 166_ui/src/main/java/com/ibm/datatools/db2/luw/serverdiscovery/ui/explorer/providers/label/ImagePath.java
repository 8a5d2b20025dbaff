package com.ibm.datatools.db2.luw.serverdiscovery.ui.explorer.providers.label;

import com.ibm.datatools.db2.luw.serverdiscovery.ui.UiPlugin;

/**
 * This is a grab bag of images and directory paths used by the plug-in.
 */
public class ImagePath
{
   
   /**
    * Relative to the bundle root; getDescriptor prefixes every icon file name with this, e.g.
    * "icons/" + "filter.gif" gives "icons/filter.gif".
    */
   public static final String PLUGIN_ICON_DIRECTORY = "icons/";
   /**
    * Evaluated once when the class is first loaded, so UiPlugin must already be able to report its
    * install URL by then.
    */
   public static final String PLUGIN_DIR = UiPlugin.getInstallURL().toExternalForm();
   /**
    * A classpath-style package path, distinct from the bundle-relative PLUGIN_ICON_DIRECTORY.
    */
   public static final String IMAGE_DIRECTORY = "com/ibm/datatools/db2/luw/serverdiscovery/ui/icons/";
   
   public static final String CLOSED_FOLDER = "closedFolder.gif";      //$NON-NLS-1$
   public static final String OPEN_FOLDER = "openFolder.gif";          //$NON-NLS-1$
   public static final String DISCOVERED_SERVER = "discoveredServer.gif"; //$NON-NLS-1$
   public static final String REMOTE_SERVER = "remoteServer.gif"; //$NON-NLS-1$
   public static final String CHECKED_ICON = "checkboxselected.gif";  //$NON-NLS-1$
   public static final String UNCHECKED_ICON = "checkboxcleared.gif"; //$NON-NLS-1$  
   public static final String CHECKED_ICON_DISABLED = "checkboxselected_disabled.gif";  //$NON-NLS-1$
   public static final String FILTER = "filter.gif";                   //$NON-NLS-1$
}
