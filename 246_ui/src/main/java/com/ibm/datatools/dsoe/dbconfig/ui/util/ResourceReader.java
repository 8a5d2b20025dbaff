package com.ibm.datatools.dsoe.dbconfig.ui.util;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * ResourceReader is the utility for getting a text message given a qualified message id such as
 *  001010101.  Also can put a series of tokens to a message content.
 */

public class ResourceReader {
   
   /**
    * These quote constants are not referenced in the code shown.
    */
   private static final String SINGLE_QUOTE="'";
   
   private static final String TWO_SINGLE_QUOTES="''";
   
   // the cache hash map which store the resource bundle for a resource bundle name has been loaded
   private static HashMap bundleList = new HashMap();
   
   // locale definition
   private static Locale activeLocale = Locale.getDefault();
   
   /* Define the private constructor to disable this class to be instantiated*/
   private ResourceReader(){}
   
   
   /**
    * Return the active locale 
    * @return Active locale
    */
   public synchronized static Locale getLocale(){
	  return activeLocale;
   }
   
   /**
    * Set the active locale 
    * @return false if locale is null
    */
   public synchronized static boolean setLocale(Locale locale){
	  // A null locale is rejected, and the previous locale stays active.
	  if(locale==null) return false;
	  activeLocale = locale;	  
	  return true;
   }
   
   
    /**
    * get the resource string from the resource file according to the 
    * resource bundle name, message ID and error tokens.
    * 
    * @param entry the message entry
    * @throws ResourceReaderException
    * @return resource string from the resource file
    */
    public static String getResource(DBCFGMessage entry) throws ResourceReaderException {
       // activeLocale is read here without the lock that guards setLocale.
       ResourceBundle bundle = getResourceBundle(entry, activeLocale); 
       // A missing key throws MissingResourceException, which is not wrapped here.
       String message = bundle.getString(entry.getResourceID());
       
       if ( entry.getToken() == null )
          return message;
       else 
          return  MessageFormat.format(message, entry.getToken() );
    }  
   
   
	/**
	 * get the resource string from English resource bundle according to the 
	 * resource bundle name, message ID and error tokens.
	 * 
	 * @param entry the message entry
	 * @return resource string from the resource file
	 */
	public static String getEnResource(DBCFGMessage entry) {
	    // This always loads the bundle fresh in English and skips the cache. A missing bundle
	    // propagates as MissingResourceException.
	    ResourceBundle bundle = ResourceBundle.getBundle(entry.getResourceBundle(),Locale.ENGLISH);
        String message = bundle.getString(entry.getResourceID());
        
        if ( entry.getToken() == null )
           return message;
        else 
           return  MessageFormat.format(message, entry.getToken() );
	 }  

	
	/**
	 * Get the resource bundle for the given message entry and locale
	 * @param entry the message entry
	 * @param locale the locale
	 * @return the resource bundle for the given entry and locale
	 */
	public static ResourceBundle getResourceBundle(DBCFGMessage entry, Locale locale) throws ResourceReaderException 
	{
	   ResourceBundle bundle = null;
	   synchronized (bundleList) {
	      bundle = (ResourceBundle)bundleList.get(entry.getResourceBundle()+"|"+locale.toString());
	   }
	   if ( bundle != null )
	      return bundle;
	   
	   try{	     
		   bundle = ResourceBundle.getBundle(entry.getResourceBundle(), locale);
           synchronized (bundleList) {
              bundleList.put(entry.getResourceBundle()+"|"+locale.toString(), bundle);
           }
	      return bundle;  	   
	   }catch ( MissingResourceException mre ){
	      // A bundle that fails to load is not cached, so each call retries and throws again.
	      DBCFGMessage msg = new DBCFGMessage("07010101");
	      throw new ResourceReaderException(mre, msg);
	   }	   
	}
}
