package com.ibm.datatools.aqt.dse2.ds311;

import org.eclipse.osgi.util.NLS;

/**
 * Each public static String field is filled by NLS from the bundle entry with the same key, so a
 * field name must match its key exactly.
 */
public class Messages extends NLS {
    private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.dse2.ds311.messages"; //$NON-NLS-1$

	/**
	 * Name of the premature end (result) APG node.
	 */
	public static String Premature_end;
	
	/**
	 * Name of the APG node for parts that are not accelerated.
	 */
	public static String Not_accelerated;

	/**
	 * Name of the APG node for a virtual accelerator.
	 */	
	public static String Virtual_accelerator;

	/**
	 * Not used by the node table; its value also comes from the bundle key of this name.
	 */
	public static String Premature;
	
	/**
	 * Name of the return APG node.
	 */
	public static String Return;
	
	/**
	 * Name of the broadcast APG node.
	 */
	public static String Broadcast;
	
	/**
	 * Name of the aggregation APG node.
	 */
	public static String Aggregation;
	
	/**
	 * Name of the redistribution APG node.
	 */
	public static String Redistribution;
	
	/**
	 * Name of the subquery APG node.
	 */
	public static String Subquery;
	
    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, Messages.class);
    }

    /**
     * All messages are static fields, so no instance is ever needed.
     */
    private Messages() {
    	//do not instantiate this class
    }
}
