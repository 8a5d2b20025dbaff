package com.ibm.datatools.dsws.shared;

import java.lang.reflect.Field;
import java.util.ResourceBundle;

/**
 * Type:         DSWSSharedMessages<br>
 * <br>
 * The DSWSSharedMessages object is responsible for loading and providing access to the
 * translatable and displayable messages available within the Data Server Web Services
 * product.  When the class is loaded each public message field is set to its own name,
 * which serves as the message key, and the resource bundle holding the messages is loaded.
 */
public final class DSWSSharedMessages 
{
    static {
		// getFields returns public fields only, so private fields such as BUNDLE_NAME are never
		// among them.
		Field[] fields = DSWSSharedMessages.class.getFields();
		try {
	    	for(int i=0;i<fields.length;i++) {
				Field f = fields[i];
	            // Each public String field is set to its own name, e.g. DSWS_SHARED_MSG001 holds
	            // "DSWS_SHARED_MSG001", which is used as the bundle key. resourceBundle is skipped
	            // because it is not a String.
	            if (f.getType().equals(String.class) && !f.getName().equals("BUNDLE_NAME")) {
	                f.set(null, f.getName());
	            }
			}
		}catch(Exception e) {
			// A reflection failure is printed and class loading continues, leaving any unset
			// fields null.
			System.err.println(e.toString());
		}
    }
	//the resource bundle name
    private static final String BUNDLE_NAME = "com.ibm.datatools.dsws.shared.DSWSSharedMessages"; 

    //the shared messages
    public static String DSWS_SHARED_MSG001;
    public static String DSWS_SHARED_MSG002;
    public static String DSWS_SHARED_MSG003;
    public static String DSWS_SHARED_MSG004;
    public static String DSWS_SHARED_MSG006;
    public static String DSWS_SHARED_MSG007;
    public static String DSWS_SHARED_MSG008;
    public static String DSWS_SHARED_MSG009;
    public static String DSWS_SHARED_MSG010;
    public static String DSWS_SHARED_MSG011;
    public static String DSWS_SHARED_MSG012;
    public static String DSWS_SHARED_MSG013;
    public static String DSWS_SHARED_MSG014;
    public static String DSWS_SHARED_MSG015;
    public static String DSWS_SHARED_MSG016;
    public static String DSWS_SHARED_MSG017;
    public static String DSWS_SHARED_MSG018;
    public static String DSWS_SHARED_MSG019;
    public static String DSWS_SHARED_MSG020;
    public static String DSWS_SHARED_MSG021;
    public static String DSWS_SHARED_MSG022;
    public static String DSWS_SHARED_MSG023;
    public static String DSWS_SHARED_MSG024;
    public static String DSWS_SHARED_MSG025;
    public static String DSWS_SHARED_MSG026;
    public static String DSWS_SHARED_MSG027;
    public static String DSWS_SHARED_MSG030;
    public static String DSWS_SHARED_MSG031;
    public static String DSWS_SHARED_MSG032;
    public static String DSWS_SHARED_MSG033;
    public static ResourceBundle resourceBundle = null;

    /**
     * Runs after the block above, in textual order. If the bundle cannot be found, getBundle
     * throws MissingResourceException, and the class fails to initialise.
     */
    static
    {
        resourceBundle = ResourceBundle.getBundle(BUNDLE_NAME);
    }

    public static ResourceBundle getResourceBundle()
    {
        return resourceBundle;
    }
}
