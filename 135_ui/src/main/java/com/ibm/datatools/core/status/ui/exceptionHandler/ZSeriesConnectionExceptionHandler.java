/*
 * Builds the connection error for a zSeries profile, passing zseries_messages to
 * setMessagesFileName. It processes the throwable through the inherited path and appends the
 * driver's reason for driver-range codes, then attaches support, documentation and search links.
 */
package com.ibm.datatools.core.status.ui.exceptionHandler;

import com.ibm.datatools.core.status.ui.statushandler.ConnectionException;

import java.sql.SQLException;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class ZSeriesConnectionExceptionHandler extends DB2ConnectionExceptionHandler {

	private ZSeriesUrlHelper urlHelper;
	
	private static final String KNOWN_MESSAGES = "zseries_messages";
	
	public ZSeriesConnectionExceptionHandler() {
		setMessagesFileName(KNOWN_MESSAGES);
	}

	@Override
	public SQLException generateConnectionException(Throwable throwable,
			IConnectionProfile profile) {

		// Must come before processThrowable's lookups; repeated calls do nothing.
		populateKnownErrors();
		ConnectionException message = processThrowable(throwable, profile);

		// A new helper is made for each call from the resolved code, which is 0 when no
		// SQLException was found.
		urlHelper = new ZSeriesUrlHelper(message.getSqlCode());
		
		// determine if the error is from the JCC driver
		if(urlHelper.isJccError()) {
			handleJCCMessage(message);
		}

		// add supportLink
		message.addLink(UrlHelper.SUPPORT_LINK,UrlHelper.SUPPORT_URL);

		// add Link for data server information center.
		String infoCenterLink = urlHelper.composeDataServerDocumentationUrl(profile);
		message.addLink(UrlHelper.INFO_CENTER_LINK,infoCenterLink);

		// add Link for Additional Resources search
		String searchLink = urlHelper.composeAdditionalResourceSearchUrl();
		message.addLink(UrlHelper.DEVWORKS_DATA_SERVER_SEARCH_LINK,searchLink);

		return message;
	}
}
