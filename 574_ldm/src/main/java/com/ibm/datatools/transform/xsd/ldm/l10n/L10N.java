/*
 * Builds user-facing message strings from the localized patterns in XsdToLdmTransformMessages,
 * filling {0}-style placeholders through MessageFormat; the nested SaveOutputRule groups the texts
 * for the file-exists and file-name prompts.
 */
package com.ibm.datatools.transform.xsd.ldm.l10n;

import java.text.MessageFormat;

public class L10N // NO_UCD
{
  
	private static final String localize(String unlocalizedText, Object [] args) // NO_UCD
    {
		// For example, a pattern "{0} exists" with args {"a.ldm"} gives "a.ldm exists".
		return new MessageFormat(unlocalizedText).format(args);
    }
	
	public static class SaveOutputRule // NO_UCD
	{
	    public static final String fileExistsMsg(String fileName) // NO_UCD
	    {
	        Object[] args = {fileName};
	        return L10N.localize(XsdToLdmTransformMessages.SaveOutput_fileExistsMsg, args);
	    }
	    
	    public static final String fileExistsTitle() // NO_UCD
	    {
	        return XsdToLdmTransformMessages.SaveOutput_fileExistsTitle;
	    }
	    
	    public static final String fileNameMsg(String fileName) // NO_UCD
	    {
	        Object[] args = {fileName};
	        return L10N.localize(XsdToLdmTransformMessages.SaveOutput_fileNameMsg, args);
	    }		
	}
}
