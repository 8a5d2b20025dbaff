package com.ibm.datatools.core.status.ui.exceptionHandler;

import java.util.Locale;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Links for an error of DB2 for Linux, UNIX and Windows: the message's page in the documentation
 * of the server's version, and a search for the message.
 */
public class LUWUrlHelper extends DB2UrlHelper {

	private static final String DOCUMENTATION_URL = "http://docs.example/db2/luw/"; //$NON-NLS-1$
	private static final String SEARCH_URL = "http://search.example/db2/luw?query="; //$NON-NLS-1$

	public LUWUrlHelper(int sqlCode) {
		super(sqlCode);
	}

	public String composeDataServerDocumentationUrl(IConnectionProfile profile) {
		String version = getDataServerVersion(profile);
		return DOCUMENTATION_URL + (version == null ? "" : version + "/") + getMessageId(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String composeAdditionalResourceSearchUrl() {
		return SEARCH_URL + getMessageId();
	}

	/**
	 * The message identifier of the code, e.g. SQL30082N for -30082, SQL4499N for a driver error.
	 */
	private String getMessageId() {
		return String.format(Locale.ROOT, "SQL%04d%s", Math.abs(rawCode), rawCode > 0 ? "W" : "N"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	}
}
