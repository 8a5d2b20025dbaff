package com.ibm.datatools.metadata.wizards.miti.util;

import com.ibm.datatools.metadata.wizards.miti.MitiPlugin;

import java.io.InputStream;
import java.util.ResourceBundle;

import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.ImageData;
import org.eclipse.swt.widgets.Display;

/**
 * Load all resources into this class we might want to eventually consider
 * caching these resources by using class-loader, but this might increase the
 * memory footprint of this plugin
 */
public class ResourceLoader {
  /** the resource path */
  private static final String RESOURCE_PATH = "com/ibm/datatools/metadata/wizards/miti/l10n/"; //$NON-NLS-1$
  
  /** the list of ui resources */
  private static final String UI_RESOURCES = "datatoolsIntegrationProject"; //$NON-NLS-1$

  /** the value returned when a string key cannot be found */
  private static final String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND"; //$NON-NLS-1$

  /** the bundle that contains all resource mappings */
  private ResourceBundle bundle;

  /**
   * Create an instance of this class
   */
  private ResourceLoader() {
    // Fails when the class loads if the bundle is missing, since INSTANCE is built in a static
    // field.
    bundle = ResourceBundle.getBundle(RESOURCE_PATH + UI_RESOURCES);
  }

  /**
   * Return the desired static image
   * 
   * @param imagePath the path to the image
   * @return Image instance corrsponding to the desired imagePath
   */
  private Image queryImage(String imagePath) {
	Image image = null;
    // load the image from the class path
    try (InputStream stream = getClass().getClassLoader().getResourceAsStream(
        imagePath)) {
      if (stream != null) {
    	ImageData data = new ImageData(stream);
    	ImageData mask = data.getTransparencyMask();
        // Needs the current thread's Display, so this only works on the UI thread.
        image = new Image(Display.getCurrent(), data, mask);
      }
    } catch (Exception e) {
      MitiPlugin.getDefault().log("ResourceLoader:queryImage:" + //$NON-NLS-1$
    		  e.getLocalizedMessage(), null);
	  MitiPlugin.getDefault().trace(e.getLocalizedMessage());
    }
    return image;
  }

  /**
   * Return the desired String
   * 
   * @param stringID the key for the String representation
   * @return String instance corrsponding to the desired stringID
   */
  public String queryString(String stringID) {
	try {
    String resource = null;
    resource = bundle.getString(stringID);
    return resource;
	} catch (Throwable e) {
      MitiPlugin.getDefault().log("ResourceLoader:queryString:" + //$NON-NLS-1$
    		  e.getLocalizedMessage(), null);
	  MitiPlugin.getDefault().trace(e.getLocalizedMessage());
	  return NO_RESOURCE_FOUND;
	}
  }
  
  /** the singleton instance */
  public static final ResourceLoader INSTANCE = new ResourceLoader();
}
