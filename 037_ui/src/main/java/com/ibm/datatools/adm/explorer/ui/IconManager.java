/*
 * Maps icon keys to images cached in the plug-in's shared image registry. Each key constant is a
 * full platform:/plugin URL, and the same string serves as both the load location and the registry
 * key. getImage and getImageDescriptor look the key up first and, on a miss, call
 * addToImageRegistry to build a descriptor from the URL and register it, then look it up again.
 * getIconKeys uses reflection on this class to list every key constant, so any new String constant
 * declared here is reported automatically.
 */
package com.ibm.datatools.adm.explorer.ui;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

public class IconManager {

    /**
     * Prefix shared by every icon key; getIconKeys skips it because it names the folder, not an
     * icon.
     */
    public static final String ADMIN_UI_ICON_FOLDER = "platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/";
	// node icons	
    public static final String DB2HOST = ADMIN_UI_ICON_FOLDER + "db2host.gif";
    public static final String DB2INSTANCE = ADMIN_UI_ICON_FOLDER + "db2instance.gif";
    public static final String PROFILE = ADMIN_UI_ICON_FOLDER + "profile.gif";
    public static final String WORKING_SET = ADMIN_UI_ICON_FOLDER + "workingset.gif";
    public static final String SYSTEM_ICON = ADMIN_UI_ICON_FOLDER + "system.gif";
	// action icons
    public static final String CONNECT =  ADMIN_UI_ICON_FOLDER + "connect.png";
    public static final String DISCONNECT =  ADMIN_UI_ICON_FOLDER + "disconnect.png";
    public static final String PING =  ADMIN_UI_ICON_FOLDER + "ping.png";
    public static final String DUPLICATE =  ADMIN_UI_ICON_FOLDER + "duplicate.png";
    public static final String RENAME =  ADMIN_UI_ICON_FOLDER + "rename.png";
    public static final String PROPERTIES =  ADMIN_UI_ICON_FOLDER + "properties.png";
    
    public static final String DB2INSTANCE_RUNNING = ADMIN_UI_ICON_FOLDER + "DB2_instance_running.gif";
    // tool bar icons
    public static final String NEW_REPOSITORY_ACTION = ADMIN_UI_ICON_FOLDER + "new_repository_action.gif";
    public static final String REFRESH = ADMIN_UI_ICON_FOLDER + "refresh.gif";
    public static final String NEW_CONNECCTION_WIZARD = ADMIN_UI_ICON_FOLDER + "connection1_newwiz.gif";
    public static final String SQLEDITOR = ADMIN_UI_ICON_FOLDER + "sql_editor.gif";
    

    public static String copyright() {
        return com.ibm.datatools.adm.explorer.ui.IAdminExplorerUIConstants.IBM_COPYRIGHT;
    }

    /**
     * Collects the value of every declared field except the folder prefix. For example, DB2HOST
     * contributes "platform:/plugin/com.ibm.datatools.adm.explorer.ui/icons/db2host.gif".
     * Reflection failures are swallowed, so the result can be empty but is never null.
     */
    public static String[] getIconKeys() {
        ArrayList<String> iconKeys = new ArrayList<String>();
        try {
            Class<?> clazz = Class.forName("com.ibm.datatools.adm.explorer.ui.IconManager");
            Field[] fields = clazz.getDeclaredFields();
            for (int i = 0; i < fields.length; i++) {
                String val = null;
                try {
                    // All fields here are static, so the argument to get is ignored; val is still
                    // null at this point.
                    val = (String) fields[i].get(val);
                } catch (IllegalArgumentException e) {
                } catch (IllegalAccessException e) {
                }
                if (val != null && !ADMIN_UI_ICON_FOLDER.equals(val)) {
                    iconKeys.add(val);
                }
            }
        } catch (ClassNotFoundException e) {
        }
        return iconKeys.toArray(new String[iconKeys.size()]);
    }

    /**
     * Parsing the key as a URL can throw MalformedURLException, which is an IOException, so a bad
     * key is logged and nothing is registered.
     */
    protected static void addToImageRegistry(String imageName) {
        try {
            URL url = new URL(imageName);
            ImageDescriptor descr = ImageDescriptor.createFromURL(url);
            descr.createImage().dispose();
            
            ImageRegistry registry = Activator.getDefault()
                    .getImageRegistry();
            
            // ImageRegistry.put rejects a key that is already present, so this is reached only
            // after a lookup miss.
            registry.put(imageName, descr);
        } catch (IOException e) {
            Activator.log(e);
        }
    }

    /**
     * The registry owns the returned image, so callers must not dispose it. The result is null
     * when the key could not be turned into a URL and registered.
     */
    public static Image getImage(String p_key) {
        ImageRegistry registry = Activator.getDefault()
                .getImageRegistry();
        Image image = registry.get(p_key);
        if (image == null) {
            addToImageRegistry(p_key);
            image = registry.get(p_key);
        }
        return image;
    }

    /**
     * Works like getImage but returns the descriptor, leaving creation and disposal of any image
     * to the caller.
     */
    public static ImageDescriptor getImageDescriptor(String p_key) {
        ImageRegistry registry = Activator.getDefault()
                .getImageRegistry();
        ImageDescriptor descr = registry.getDescriptor(p_key);
        if (descr == null) {
            addToImageRegistry(p_key);
            descr = registry.getDescriptor(p_key);
        }
        return descr;
    }
}
