/*
 * Builds the messages shown for the save-output step from the transform's message bundle, filling
 * placeholders with MessageFormat.
 */
package com.ibm.datatools.transform.ldm.xsd.l10n;

import java.text.MessageFormat;

public class L10N {
	
	public static class SaveOutputRule {
		
		public static final String fileExistsMsg(String name) {
			Object[] args = new Object[]{name};

			return localize(LdmToXsdTransformMessages.SaveOutput_fileExistsMsg,args);
		}
		
		public static final String fileExistsTitle() {
			return LdmToXsdTransformMessages.SaveOutput_fileExistsTitle;
		}
	}
	
	/**
	 * A new MessageFormat parses the pattern on each call; with arguments {"a.xsd"}, a pattern
	 * such as "{0} exists" gives "a.xsd exists".
	 */
	private static final String localize( String source, Object[] arguments ) {
		
		return new MessageFormat(source).format(arguments);

	}
}
