// Stand-in for org.eclipse.gmf.runtime.common.core.util.StringUtil of the graphical modelling runtime (not
// served): the string helpers its callers use.
package org.eclipse.gmf.runtime.common.core.util;

public final class StringUtil {

	private StringUtil() {
	}

	/**
	 * A URL's text with its spaces encoded; text that names no protocol (a file path) is returned as it is.
	 */
	public static String encodeURL(String url) {
		if (url == null || url.indexOf("://") < 0) { //$NON-NLS-1$
			return url;
		}
		return url.trim().replace(" ", "%20"); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
