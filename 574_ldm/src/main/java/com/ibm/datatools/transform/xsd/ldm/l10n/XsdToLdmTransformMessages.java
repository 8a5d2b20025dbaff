/*
 * Holds the transform's localized message strings; the static initializer has Eclipse NLS load the
 * bundle named by BUNDLE_NAME and set each public static String field from the key matching its
 * field name.
 */
package com.ibm.datatools.transform.xsd.ldm.l10n;

import org.eclipse.osgi.util.NLS;

public final class XsdToLdmTransformMessages extends NLS
{
	private static final String BUNDLE_NAME = "com.ibm.datatools.transform.xsd.ldm.l10n.XsdToLdmTransformMessages"; //$NON-NLS-1$
	    
	public static String XsdToLdmTransform_InvalidSourceMessage;
	
	public static String XsdToLdmTransform_InvalidTargetMessage;
	
	public static String XsdToLdmTransform_InvalidContextMessage;
	
	public static String XsdToLdmTransform_ValidContextMessage;
	
	public static String SaveOutput_fileExistsMsg;
    
	public static String SaveOutput_fileExistsTitle;
	    
    public static String SaveOutput_fileNameMsg;
	
	static 
    {
		// initialize resource bundle
		NLS.initializeMessages(BUNDLE_NAME, XsdToLdmTransformMessages.class);
	}	
	
    /**
     * Private so the class is only a holder of static fields.
     */
    private XsdToLdmTransformMessages()
    {
        // this constructor is empty
    }
}
