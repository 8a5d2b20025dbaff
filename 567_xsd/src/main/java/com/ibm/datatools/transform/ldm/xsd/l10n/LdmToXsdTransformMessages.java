/*
 * Holds the transform's localized strings as public static fields that NLS fills from the
 * properties bundle named by BUNDLE_NAME when the class is first loaded.
 */
package com.ibm.datatools.transform.ldm.xsd.l10n;

import org.eclipse.osgi.util.NLS;

public final class LdmToXsdTransformMessages extends NLS
{
	private static final String BUNDLE_NAME = "com.ibm.datatools.transform.ldm.xsd.l10n.LdmToXsdTransformMessages"; //$NON-NLS-1$
	public static String LdmToXsdTransform_InvalidSourceMessage;
	public static String LdmToXsdTransform_InvalidTargetMessage;
	public static String LdmToXsdTransform_InvalidContextMessage;
	public static String LdmToXsdTransform_ValidContextMessage;
	public static String SaveOutput_fileExistsMsg;
	public static String SaveOutput_fileExistsTitle;
	
	private LdmToXsdTransformMessages()
	{
		
	}

	static {
		// Field names must match bundle keys; a field whose key is absent is filled with an NLS
		// warning text rather than left null.
		NLS.initializeMessages(BUNDLE_NAME, LdmToXsdTransformMessages.class);
	}
}
