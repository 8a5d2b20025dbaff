/*
 * Formats localized save-output messages by filling a file name into message patterns from
 * LdmToDldmTransformMessages; the title is returned unformatted.
 */
package com.ibm.datatools.transform.ldm.dldm.l10n;

import java.text.MessageFormat;

public class L10N {
	
	/**
	 * The argument is already the resolved message text, used as a MessageFormat pattern, so {0}
	 * in it is replaced by arguments[0].
	 */
	private static final String localize(String key, Object[] arguments) {	    
	    MessageFormat form = new MessageFormat(key);
	    return form.format(arguments);
	}

    //look in the messages file for the keys
    public static class SaveOutputRule {
        
        public static final String fileExistsMsg(String file) {
            Object [] arguments = { file };
            return localize(LdmToDldmTransformMessages.SaveOutput_fileExistsMsg, arguments);
        }
        public static final String fileExistsTitle() {
            return LdmToDldmTransformMessages.SaveOutput_fileExistsTitle;
        }                                        
        public static final String fileNameMsg(String file) {
            Object [] arguments = { file };
            return localize(LdmToDldmTransformMessages.SaveOutput_fileNameMsg, arguments);
        }                                             
    }      
}
