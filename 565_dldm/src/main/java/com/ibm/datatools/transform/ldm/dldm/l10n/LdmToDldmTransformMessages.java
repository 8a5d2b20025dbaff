package com.ibm.datatools.transform.ldm.dldm.l10n;

import org.eclipse.osgi.util.NLS;

/**
 * Localized messages for the LDM to DLDM transformation.
 */
public final class LdmToDldmTransformMessages extends NLS {
	/**
	 * Must name the properties bundle whose keys match the public static field names below.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.transform.ldm.dldm.l10n.LdmToDldmTransformMessages";
	public static String LdmToDldmTransform_InvalidSourceMessage;
	public static String LdmToDldmTransform_InvalidTargetMessage; 	
	public static String LdmToDldmTransform_InvalidContextMessage;
	public static String LdmToDldmTransform_ValidContextMessage;
	
	//look in the messages file for the keys
	public static String SaveOutput_fileExistsMsg;
	public static String SaveOutput_fileExistsTitle;
	public static String SaveOutput_fileNameMsg;	
		
	static {
		// NLS fills every public static String field from the bundle by field name when the class
		// loads.
		NLS.initializeMessages(BUNDLE_NAME, LdmToDldmTransformMessages.class);
	}
	
	/**
	 * Only static fields are used, so instances are never needed.
	 */
	private LdmToDldmTransformMessages() {
		// Prevents direct instantiation.
	}
		
}
