/*
 * Exposes localized UI strings as public static fields. On class load, each field is filled by
 * Eclipse NLS from the properties bundle entry whose key equals the field name. The class is never
 * instantiated.
 */
package com.ibm.datatools.aqt.dse2;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.dse2.messages"; //$NON-NLS-1$
  
	public static String ACCELERATION;
	public static String ACCELERATORS;
	public static String AcceleratorPropertyValueProvider_Filtered;
	public static String AcceleratorsFolderActionProvider_AddVirtualAccel;
	public static String ADD_3P;
	public static String ADD_ACCELERATOR_3P;
	public static String APVP_N_A;
	public static String APVP_WorkerNodes;
	public static String PING_FAILED;
	public static String PING_SUCCEEDED;
	public static String Stop_Force;
	public static String VIRTUAL;
	
	
	public static String AddAccelerator_AccessibleText;
	public static String StartAccelerator_AccessibleText;
	public static String StopAccelerator_AccessibleText;
	public static String ForceStopAccelerator_AccessibleText;
	public static String RemoveAccelerator_AccessibleText;
	public static String ManageAccelerator_AccessibleText;
	
	private Messages() {
	}

	static {
		// The bundle is loaded once, when the class is first used; any field without a matching
		// key gets a placeholder message from NLS.
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}
}
