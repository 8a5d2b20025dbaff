package com.ibm.datatools.dsoe.capturesql.ui;

import java.io.IOException;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.FileLocator;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.osgi.framework.Bundle;

/**
 * 
 * This calss is to get resource from a property
 * 
 * 
 */
public class CSResource {
	
	 private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.capturesql.ui.captureSqlMsgs"; 
	
	 private static final String ICONS_DIRECTORY= "icons/";
	 
	 private static ResourceBundle msgs;

	 private static Locale defaultloc = Locale.getDefault();
	
	 /**
	  * To get the resource bundle
	  * 
	  * @return ResourceBundle
	  */
	 public static ResourceBundle getResourceBundle() {
		 // The bundle is loaded once and cached; the locale is the default captured when the class
		 // loaded.
		 if (msgs == null)
		 {
			 msgs = ResourceBundle.getBundle(BUNDLE_NAME, defaultloc);
		 }
	   return msgs;
	 }
	  
	  /**
	   * Get text by key from the resource bundle.
	   * 
	   * @param textkey
	   * @return text
	   */
	  public static String getText(String textkey)
	  {
	    return getMessage(textkey, null);
	  }

	  /**
	   * Get message by msg key from msg bundle file. If the msg key is not found in
	   * the bundle file,then return 'key: no message found for the key'
	   * 
	   * @param msgkey
	   * @param args
	   * @return
	   */
	  public static String getMessage(String msgkey, String[] args)
	  {
	    return getMessage(msgkey, args, BUNDLE_NAME);
	  }
	  
	  public static String getMessage(String msgkey, String[] args, String bundlename)
	  {
	    return getMessage(msgkey, args, bundlename, defaultloc);
	  }

	  /**
	   * Get the message by bundle name, key, args and specified locale.
	   * 
	   * @param msgkey
	   * @param args
	   * @param bundlename
	   * @param loc
	   * @return
	   */
	  public static String getMessage(String msgkey, String[] args, String bundlename, Locale loc)
	  {
	    String message = null;
	    // A null key, an empty key or the literal text "null" in any case gets this fixed reply
	    // instead of a bundle lookup.
	    if ((msgkey == null) || (msgkey.equalsIgnoreCase("null")) || (msgkey.length() == 0))
	    {
	      return "no messagekey";
	    }
	    try
	    {
	      ResourceBundle bundle = (BUNDLE_NAME.equals(bundlename) && defaultloc.equals(loc))
	          ? getResourceBundle() : ResourceBundle.getBundle(bundlename, loc);
	      if (bundle == null)
	      {
	        return msgkey + ": " + "com.ibm.datatools.dsoe.capturesql.ui.catpureSqlMsgs" + " not found";
	      }
	      message = bundle.getString(msgkey);
	      if ((args == null) || (args.length == 0))
	      {
	        return message;
	      }
	      else
	      {
	        // With no args the raw pattern is returned unformatted, so quotes and braces in it
	        // stay as written.
	        return MessageFormat.format(message, (Object[])args);
	      }

	    }
	    catch (MissingResourceException e)
	    {
	      return msgkey + ": " + "no message found for the key";
	    }
	    catch (IllegalArgumentException e) //problem with message format
	    {
	      // If the pattern cannot be formatted, the unformatted text is returned rather than the
	      // key.
	      return message;
	    }
	    catch (Exception e) //as a last resort
	    {
	      // Any other failure is reported as text, so callers never get an exception from a
	      // message lookup.
	      return msgkey + ": " + "failure for resource bundle logmsg";
	    }
	  }

	  private static final CSResource instance = new CSResource();

	  public static CSResource getResource() {
		return instance;
	  }


	  
	  /**
	   * the location of the icon directory 
	   */
	  private String iconLocation = null;
	  
	  
	  private CSResource()
	  {
		
	        try {
	        	
	        Bundle bundle = CaptureSqlUIPlugin.getDefault().getBundle();
			// On an IOException iconLocation stays null, and later image paths then begin with
			// "null".
			iconLocation = FileLocator.resolve(bundle.getEntry("/")).getPath() + ICONS_DIRECTORY;
			}
			catch (IOException e) {
					e.printStackTrace();
			}
	    
	  }
	  
	  public Image queryImageFromRegistry(String imagePath) {
		  Image image = null;
		  // imagePath is taken relative to the plugin's icons directory.
		  imagePath = iconLocation + imagePath;
		   
		  image = queryImage(imagePath);
		  
		  return image;
	  }
	  
	 
	 private Image queryImage(String imagePath) {
		   Image image = null;
		   
		   // Images are cached in the plugin registry by full path, so each file is loaded once
		   // and shared; callers must not dispose them.
		   if ((image = CaptureSqlUIPlugin.getDefault().getImageRegistry().get(imagePath)) == null) {
		    image = new Image(Display.getDefault(), imagePath);
		    CaptureSqlUIPlugin.getDefault().getImageRegistry().put(imagePath, image);
		   }
		   
		   return image;
		  }
}
