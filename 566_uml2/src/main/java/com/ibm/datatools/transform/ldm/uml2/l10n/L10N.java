/*
 * Supplies localized message strings for the output-saving step, filling argument placeholders
 * with MessageFormat.
 */
package com.ibm.datatools.transform.ldm.uml2.l10n;

import java.text.MessageFormat;

public class L10N {

	private static final String localize(final String text, final Object[] args) {
		// MessageFormat replaces {0} with args[0] and treats single quotes in the text as escape
		// characters.
		return new MessageFormat(text).format(args);
	}

	public static class SaveOutputRule {
		public static final String fileExistsTitle() {
			return LdmToUmlTransformMessages.SaveOutput_fileExistsTitle;
		}

		public static final String fileExistsMsg(final String arg0) {
			return localize(LdmToUmlTransformMessages.SaveOutput_fileExistsMsg, new Object[] {arg0});
		}
	}
}
