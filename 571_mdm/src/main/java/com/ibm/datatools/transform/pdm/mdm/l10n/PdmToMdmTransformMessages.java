/*
 * Holds the localized strings for the transformation, which NLS fills from the named resource
 * bundle.
 */
package com.ibm.datatools.transform.pdm.mdm.l10n;

import org.eclipse.osgi.util.NLS;

/**
 * Provides resources for the Transformation
 */
public final class PdmToMdmTransformMessages extends NLS {

	/**
	 * The static block runs before any field is read, and each public field is assigned from the
	 * bundle key with the same name.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.transform.pdm.mdm.l10n.PdmToMdmTransformMessages";//$NON-NLS-1$

	static {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, PdmToMdmTransformMessages.class);
	}

	public static String PdmToMdmTransform_InvalidContextMessage;
	public static String PdmToMdmTransform_ValidContextMessage;
	public static String PdmToMdmTransform_InvalidTargetMessage;
	public static String PdmToMdmTransform_InvalidSourceMessage;

	public static String SaveOutput_fileExistsMsg;
	public static String SaveOutput_fileExistsTitle;
	public static String SaveOutput_fileNameMsg;
	
	/**
	 * The private constructor keeps the class from being instantiated, since it only serves static
	 * fields.
	 */
	private PdmToMdmTransformMessages() {

	}


}
