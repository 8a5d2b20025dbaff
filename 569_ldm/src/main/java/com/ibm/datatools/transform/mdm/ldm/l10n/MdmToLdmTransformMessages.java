package com.ibm.datatools.transform.mdm.ldm.l10n;

import org.eclipse.osgi.util.NLS;

/**
 * The texts of the multidimensional to logical data model transformation.
 */
public final class MdmToLdmTransformMessages extends NLS
{
	private static final String BUNDLE_NAME = "com.ibm.datatools.transform.mdm.ldm.l10n.MdmToLdmTransformMessages"; //$NON-NLS-1$

	public static String MdmToLdmTransform_InvalidContextMessage;

	public static String MdmToLdmTransform_ValidContextMessage;

	static 
    {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, MdmToLdmTransformMessages.class);
	}	
	
    private MdmToLdmTransformMessages()
    {
        // this constructor is empty
    }
}
