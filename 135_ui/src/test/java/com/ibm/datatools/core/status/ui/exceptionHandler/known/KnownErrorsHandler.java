package com.ibm.datatools.core.status.ui.exceptionHandler.known;

import com.ibm.datatools.core.status.ui.exceptionHandler.ZSeriesConnectionExceptionHandler;

/** The z/OS handler reading the known errors of this test's messages file. */
public class KnownErrorsHandler extends ZSeriesConnectionExceptionHandler {
	public KnownErrorsHandler() {
		setMessagesFileName("known_messages");
	}
}
