/*
 * Presents an Eclipse MultiStatus as a timestamped datatools status by holding it and forwarding
 * the status queries to it. The getters read the held MultiStatus on each call. So children added
 * to it later, and any severity change they bring, show through this wrapper instead of the values
 * copied into the superclass at construction.
 */
package com.ibm.datatools.aqt.dbsupport.utilities.sp;

import com.ibm.datatools.aqt.utilities.IStatusWithTimestamp;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.datatools.connectivity.ui.status.DatatoolsStatus;

public class MultiErrorStatus extends DatatoolsStatus implements IStatusWithTimestamp {

	private static final String COPYRIGHT = 
		"*************************************************************\n" +  //$NON-NLS-1$
		"Licensed Materials - Property of Acme Software\n" + //$NON-NLS-1$
		"5697-DAB\n" + //$NON-NLS-1$
		"(C) Copyright Acme Software 2010, 2014.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
		"Contract with Acme Software\n" + //$NON-NLS-1$
		"*************************************************************"; //$NON-NLS-1$

	private final MultiStatus multistatus;
	private final long mTimestamp;

	public MultiErrorStatus(MultiStatus status) {
		// status must not be null, because its severity, plugin and exception are read here for
		// the superclass.
		super(status.getSeverity(), status.getPlugin(), status.getException(), null, null);
		this.multistatus = status;
		// This reuses the name ErrorStatus sets, so both kinds of status carry the same name.
		setName("com.ibm.datatools.aqt.dbsupport.utilities.sp.ErrorStatus"); //$NON-NLS-1$
		// The time is recorded when the wrapper is built, not when the MultiStatus was.
		mTimestamp = System.currentTimeMillis();
	}

	public long getTimestamp() {
		return mTimestamp;
	}

	public IStatus[] getChildren() {
		return multistatus.getChildren();
	}

	public int getCode() {
		return multistatus.getCode();
	}

	public Throwable getException() {
		return multistatus.getException();
	}

	public String getMessage() {
		return multistatus.getMessage();
	}

	public String getPlugin() {
		return multistatus.getPlugin();
	}

	public int getSeverity() {
		return multistatus.getSeverity();
	}

	public boolean isMultiStatus() {
		// This returns true even when the held MultiStatus has no children.
		return true;
	}

	public boolean isOK() {
		return multistatus.isOK();
	}

	public boolean matches(int severityMask) {
		return multistatus.matches(severityMask);
	}
}
