package com.ibm.datatools.dsoe.common;

import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Resource access for preference messages, using a ResourceBundle.
 */
public class DSOEPrefResource {
  
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.common.prefmsgs"; //$NON-NLS-1$
	private static final String ICONS_DIRECTORY ="icons/";
	private static ResourceBundle msgs ;
    /**
     * Captured once when the class loads, so a later Locale.setDefault does not change which
     * bundle is used.
     */
    private static Locale defaultloc = Locale.getDefault();
	/**
	 * Eagerly created singleton. The constructor is private, so getResource is the only way to
	 * obtain it.
	 */
	private final static DSOEPrefResource instance = new DSOEPrefResource();
    private String iconLocation;


	private DSOEPrefResource() {
		super();
	}
	
	/**
	 * Method returns the current the resourcebundle file by locale.
	 * @return
	 */
	  public static  ResourceBundle getResourceBundle()
		  {
		    // Loaded on first use and then reused for every later lookup.
		    if (msgs == null){
		    	 msgs = ResourceBundle.getBundle(BUNDLE_NAME,
			      defaultloc);
		     }
		    return msgs;
		  }
		  
		  /**
		   * Method returns the text of the message text Key based on default local.
		   * @param textkey: 
		   * @return
		   */
		  public static String getText(String textkey)
		  {
		    return getMessage(textkey, null);
		  }
		  
		  /**
		   * Method returns the message of the message key based on default local.
		   * @param msgkey
		   * @param args
		   * @return
		   */
		  public static String getMessage(String msgkey, String[] args)
		  {
		    return getMessage(msgkey, args, BUNDLE_NAME);
		  }
		  
		  /**
		   * Method returns the message of the message key and resource bundle name based on default local.
		   * @param msgkey
		   * @param args
		   * @param bundlename
		   * @return
		   */
		  public static String getMessage(String msgkey, String[] args, String bundlename)
		  {
		    return getMessage(msgkey, args, bundlename, defaultloc);
		  }
		  
		  public static String getMessage(String msgkey, String[] args, String bundlename, Locale loc)
		  {
		    // A null or empty key, or the word "null" in any case, returns a fixed text without
		    // touching the bundle.
		    if ((msgkey == null) || (msgkey.equalsIgnoreCase("null")) || (msgkey.length() == 0)) {
		      return "no messagekey";
		    }
		    String message = null;
		    
		    try
		    {
		      ResourceBundle bundle = (BUNDLE_NAME.equals(bundlename) && defaultloc.equals(loc))
		          ? getResourceBundle() : ResourceBundle.getBundle(bundlename, loc);
		      if (bundle == null) {
		        return msgkey + ": " + "com.ibm.datatools.dsoe.capturesql.ui.catpureSqlMsgs not found";
		      }
		      message = bundle.getString(msgkey);
		      // Formatting happens only when args are given, so without args quotes and braces in
		      // the message stay literal. With args, MessageFormat treats single quotes as
		      // escapes.
		      if ((args != null) && (args.length != 0))
		      {
		        // A malformed pattern throws IllegalArgumentException, which is caught below;
		        // message then still holds the raw, unformatted text.
		        MessageFormat tmp = new MessageFormat(message);
		        
		        message = tmp.format(args);
		      }
		    }
		    catch (MissingResourceException e)
		    {
		      // A missing key returns the key with a suffix instead of throwing.
		      message = msgkey + ": " + "no message found for the key";
		    }
		    catch (IllegalArgumentException ie) {}catch (Exception e)
		    {
		      message = msgkey + ": " + "failure for resource bundle logmsg";
		    }
		    return message;
		  }
		  
		  public static DSOEPrefResource getResource() {
			return instance;
		}
}
