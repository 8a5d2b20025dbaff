package com.ibm.datatools.optim.integration.util.resources;

import com.ibm.datatools.optim.integration.Activator;

import java.util.ResourceBundle;

/**
 * A wrapper class around the ResourceBundle to easy of use when accessing resources in the Activator's
 * 'datatoolsOptimIntegration' bundle
 * @see Activator
 */
public final class ResourceLoader {
	private static final Activator plugin = Activator.getDefault();
	
	/**
	 * The name of the resource bundle to access
	 */
	  private static final String BUNDLE_NAME = "com.ibm.datatools.optim.integration.util.l10n.datatoolsOptimIntegration";
	  
	  /** The ResourceLoader is a singleton **/
	  private final static ResourceLoader instance = new ResourceLoader();
	  
	  private ResourceBundle bundle = null;
		
	  /**
	   * Default value returned when a resource ID has no entry in the .properties file
	   */
	  public static final String NO_RESOURCE_FOUND = "NO_RESOURCE_FOUND";

	  /**
	   * Constructs an instance of this object.  Initializes the to-be-used resource bundle.
	   */
	  private ResourceLoader() {
	    // Runs once when the class is initialized, resolving the bundle for the default locale at
	    // that moment. If the bundle cannot be found, getBundle throws and class initialization
	    // fails, so every later use of ResourceLoader fails too.
	    bundle = ResourceBundle.getBundle(BUNDLE_NAME);
	  }

	  
	  /**
	   * Fetch a k-v entry value from the bundle.
	   * @param stringID the key whose corresponding value to fetch
	   * @return the key value or "NO_RESOURCE_FOUND" if the value can't be fetched for any reason
	   */
	  public String queryString(String stringID) {
	    try {
	      String resource = null;
	      
	      // getString also throws ClassCastException when the stored value is not a String, which
	      // the catch below turns into the fallback value.
	      resource = bundle.getString(stringID);
	 
	      return resource;
	      
	    } catch (Throwable e) {
	      // any failure, including a missing key or a null key, yields the fallback value
	      return NO_RESOURCE_FOUND;
	    }
	  }
	  /**
	   * Access to the single ResourceLoader instance.
	   *
	   * @return ResourceLoader - singular instance
	   */
	  public static ResourceLoader getResourceLoader () {
	    // Always returns the same instance, so the bundle and its locale never change after the
	    // first load.
	    return instance;
	  }
}
