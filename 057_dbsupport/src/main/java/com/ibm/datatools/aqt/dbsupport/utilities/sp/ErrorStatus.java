/*
 * Carries an error or warning from a stored procedure call as an Eclipse status. It also keeps the
 * call's message result, its error and warning counts, and the time the status was made. Its
 * children are rebuilt from the message result on each getChildren call, so a status dialog can
 * show the procedure's messages as details. The counts and result are kept for callers to read
 * back.
 */
package com.ibm.datatools.aqt.dbsupport.utilities.sp;

import com.ibm.datatools.aqt.utilities.IStatusWithTimestamp;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.connectivity.ui.status.DatatoolsStatus;

public class ErrorStatus extends DatatoolsStatus implements IStatusWithTimestamp {

	private static final String COPYRIGHT = 
		"*************************************************************\n" +  //$NON-NLS-1$
		"Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
		"5697-DAB\n" + //$NON-NLS-1$
		"(C) Copyright Acme Software 2010, 2014.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
		"Contract with Acme Software\n" + //$NON-NLS-1$
		"*************************************************************"; //$NON-NLS-1$

	private StoredProcUtilities.MessageResult mMsgResult;
	private int mSeverity;
	private int mErrors;
	private int mWarnings;
	private final long mTimestamp;
	
	public ErrorStatus(int severity, String pluginId, String message, StoredProcUtilities.MessageResult msgResult, final int errors, final int warnings) {
		// No exception is passed here; the second constructor differs only by handing its
		// Throwable to the superclass.
		super(severity, pluginId, null, null, null);
		setMessage(message);
		mMsgResult = msgResult;
		mSeverity = severity;
		mErrors = errors;
		mWarnings = warnings;
		// MultiErrorStatus sets this same fixed name, so both kinds of status carry one name.
		setName("com.ibm.datatools.aqt.dbsupport.utilities.sp.ErrorStatus"); //$NON-NLS-1$
		// This is taken once at construction, so getTimestamp reports when the status was created,
		// not when it is shown.
		mTimestamp = System.currentTimeMillis();
	}

	public ErrorStatus(int severity, String pluginId, String message, final Throwable t, StoredProcUtilities.MessageResult msgResult, final int errors, final int warnings) {
		super(severity, pluginId, t, null, null);
		setMessage(message);
		mMsgResult = msgResult;
		mSeverity = severity;
		mErrors = errors;
		mWarnings = warnings;
		setName("com.ibm.datatools.aqt.dbsupport.utilities.sp.ErrorStatus"); //$NON-NLS-1$
		mTimestamp = System.currentTimeMillis();
	}

	
	public StoredProcUtilities.MessageResult getMessageResult() {
		return mMsgResult;
	}
	/**
	 * The messages of the procedure's output, a status each, so that a status dialog shows them under the caller's
	 * title in its details.
	 */
	@Override
	public IStatus[] getChildren() {
		IStatus messages = mMsgResult == null ? null : StoredProcUtilities.createStatus2(mMsgResult.getMsgOut(), getPlugin());
		// With no message result, or no status from the conversion, the superclass children are
		// returned. A multi-status from the conversion is flattened to its children, and any other
		// single status is wrapped in a one-element array.
		return messages == null ? super.getChildren() : messages.isMultiStatus() ? messages.getChildren() : new IStatus[] { messages };
	}
	public int getErrors() {
		return mErrors;
	}
	public int getWarnings() {
		return mWarnings;
	}

	private boolean multiple;
	
	public long getTimestamp() {
		return mTimestamp;
	}
}
