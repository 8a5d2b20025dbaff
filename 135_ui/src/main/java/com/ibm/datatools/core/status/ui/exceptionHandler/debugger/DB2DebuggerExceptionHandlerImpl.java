package com.ibm.datatools.core.status.ui.exceptionHandler.debugger;

import com.ibm.datatools.core.status.ui.exceptionHandler.LUWUrlHelper;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * INTERNAL USE ONLY. Returns the selected debugger error message based on a known list of SQL errors
 */
public class DB2DebuggerExceptionHandlerImpl extends DB2DebuggerExceptionHandler{
	
	/**
	 * Handle to the {@link LUWUrlHelper} object that will be used to compose the documentation
	 * and search links for the SQL code of the message.
	 */
	private LUWUrlHelper urlHelper;

	/**
	 * The name of the messages file that holds the "known" errors in LUW, which are those errors that the handler
	 * can handle in a customized way to the LUW database.
	 */
	private static final String KNOWN_MESSAGES="debugger_messages"; //$NON-NLS-1$
	
	/**
	 * The support url added as a link to every message.
	 */
	private static final String SUPPORT_URL = "http://support.example/entry/portal/Overview/Software/Information_Management/Integrated_Data_Management"; //$NON-NLS-1$
	
	public DB2DebuggerExceptionHandlerImpl() {
		super();
		
		setMessagesFileName(KNOWN_MESSAGES);
	}
	
	/**
	 * Resolve and populate the {@link DebuggerException} object for LUW from the given throwable and
	 * {@link org.eclipse.datatools.connectivity.IConnectionProfile}, and add the support, documentation
	 * and search links.
	 * 
	 * @param throwable
	 * 		The incoming error, ideally a {@link SessionManagerException} carrying the SQL code
	 * @param profile
	 * 		The {@link org.eclipse.datatools.connectivity.IConnectionProfile} associated w/ this operation
	 * 
	 * @see DebuggerException
	 */
	@Override
	public DebuggerException generateConnectionException(Throwable throwable, IConnectionProfile profile) {
		
		// This makes sure the cache is built from the messages file set in the constructor before
		// any lookup.
		populateKnownErrors();
		
		DebuggerException message = processThrowable(throwable, profile);
		
		// The helper is rebuilt on each call because the links depend on the SQL code of this
		// message, which is 0 for throwables that are not session manager errors.
		urlHelper = new LUWUrlHelper(message.getSqlCode());
		
		message.addLink("com.ibm.datatools.core.status.supportLink", SUPPORT_URL); //$NON-NLS-1$
		message.addLink("com.ibm.datatools.core.status.infoCenterLink", urlHelper.composeDataServerDocumentationUrl(profile)); //$NON-NLS-1$
		message.addLink("com.ibm.datatools.core.status.dataServerSearchLink", urlHelper.composeAdditionalResourceSearchUrl()); //$NON-NLS-1$
	
		return message;
	}

}
