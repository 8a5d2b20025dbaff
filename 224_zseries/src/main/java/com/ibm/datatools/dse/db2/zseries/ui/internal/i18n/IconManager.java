/*
 * Gives icon URL keys as constants and turns them into SWT images or descriptors cached in the
 * plugin's ImageRegistry. getImage and getImageDescriptor look a key up first and, on a miss,
 * parse the key itself as a platform URL, register a descriptor under it and return the result.
 * getIconKeys lists the values of every field declared here by reflection. This includes the
 * folder prefix fields as well as the icon paths.
 */
package com.ibm.datatools.dse.db2.zseries.ui.internal.i18n;

import com.ibm.datatools.dse.db2.zseries.ui.Activator;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;

import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.resource.ImageRegistry;
import org.eclipse.swt.graphics.Image;

public class IconManager {

  public static final String WTP_CORE_UI_ICONS_FOLDER_URL = "platform:/plugin/org.eclipse.wst.rdb.core.ui/icons/"; //$NON-NLS-1$
  /**
   * This field is not final, but ALIAS and MQT take their value once at class load. Changing it
   * later does not change them, though getIconKeys reports the new value.
   */
  public static String CORE_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.core.ui/icons/"; //$NON-NLS-1$
  public static final String DSE_UI_ICONS_FOLDER_URL = "platform:/plugin/com.ibm.datatools.uom.ui/icons/"; //$NON-NLS-1$
  
  public static final String TOOLBAR_FILTER = WTP_CORE_UI_ICONS_FOLDER_URL + "filter.gif"; //$NON-NLS-1$
  public static final String NEW_DATABASE = DSE_UI_ICONS_FOLDER_URL + "new_repository_action.gif"; //$NON-NLS-1$
  
  public static final String ALIAS = CORE_ICONS_FOLDER_URL + "alias.gif"; //$NON-NLS-1$
  public static final String MQT = CORE_ICONS_FOLDER_URL + "mqt.gif"; //$NON-NLS-1$
  public static final String PACKAGE = DSE_UI_ICONS_FOLDER_URL + "package.gif";
  public static final String XMLSCHEMA = DSE_UI_ICONS_FOLDER_URL + "xmlschema.gif";

  /**
   * Reads each declared field statically and keeps the non-null values in declaration order. All
   * fields here are static Strings, so the cast holds. The empty catch blocks mean a field that
   * cannot be read is skipped rather than failing the whole list.
   */
  public static String[] getIconKeys()
  {
    ArrayList<String> iconKeys = new ArrayList<String>();
    try {
    	
      Class cls = Class.forName(IconManager.class.getName());
      Field[] fds = cls.getDeclaredFields();
  
      for (Field element : fds) {
    	
    	  String val = null;
  	  
		try {
			
			val = (String)element.get(null);
			
		} catch (IllegalArgumentException e) {
		} catch (IllegalAccessException e) {
		}
  	  
		if (val != null)
			iconKeys.add(val);
    	  
      }
    
    }
    catch (ClassNotFoundException e) { }

    return iconKeys.toArray(new String[iconKeys.size()]);
  }
  

  /**
   * The image belongs to the registry, which disposes it, so callers must not dispose it. If the
   * key is not a valid URL, MalformedURLException is caught as an IOException, a message is
   * printed and null is returned.
   */
  public static Image getImage(String p_key) {

    ImageRegistry registry = Activator.getDefault().getImageRegistry();
    Image image = registry.get(p_key);
    if (image == null) {
      try {
        URL url = new URL(p_key);
        ImageDescriptor descr = ImageDescriptor.createFromURL(url);
        registry.put(p_key, descr);
        image = registry.get(p_key);
      } catch (IOException e) {
        System.err.println("Unable to resolve url"+p_key); //$NON-NLS-1$
        e.printStackTrace();
      }      
    }  
    return image;
  }  

  /**
   * Returns the registered descriptor when one exists. Otherwise it builds one from the key as a
   * URL, and returns null if the key cannot be parsed.
   */
  public static ImageDescriptor getImageDescriptor(String p_key) {

    ImageRegistry registry = Activator.getDefault().getImageRegistry();
    ImageDescriptor descr = registry.getDescriptor(p_key);
	
    if (descr == null)
    {
      try {
        URL url = new URL(p_key);
        descr = ImageDescriptor.createFromURL(url);

        // Builds a throwaway image from the new descriptor and disposes it at once, so only the
        // descriptor is kept and no image resource is left allocated.
        Image created = descr.createImage();
        if (created != null) created.dispose();
          
        registry.put(p_key, descr);
      } 
      catch (IOException e) {
        System.err.println("Unable to resolve url"+p_key); //$NON-NLS-1$
          e.printStackTrace();
      }  
    }
    
    return descr;
  }  
  
  /**
   * Returns a fixed notice string. It is not a field, so getIconKeys does not include it.
   */
  public static String copyright() {

	  return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2005, 2012. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }	
}
