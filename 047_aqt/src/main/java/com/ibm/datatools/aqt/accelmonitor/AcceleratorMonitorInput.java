/*
 * Editor input for the accelerator monitor, opened either live on a connection profile and
 * accelerator (handled by the superclass) or on a trace file path. Whenever a trace file is set,
 * the tooltip, name, equality and hash code come from that path; otherwise they fall back to the
 * superclass.
 */
package com.ibm.datatools.aqt.accelmonitor;

import com.ibm.datatools.aqt.dse.AbstractAccelerator;
import com.ibm.datatools.aqt.dse.acceleditor.AcceleratorEditorInput;

import java.io.File;

import org.eclipse.datatools.connectivity.IConnectionProfile;

public class AcceleratorMonitorInput extends AcceleratorEditorInput {
	public static final String ACCEL_MONITOR_ID = "com.ibm.datatools.aqt.accelmonitor.editor.AcceleratorMonitor";

	/**
	 * Null for live inputs; otherwise the path of the trace file shown by the monitor.
	 */
	private String tracefile = null;

	public String getToolTipText() {
		if (hasTraceFile()) {
			return tracefile;
		} else {
			return super.getToolTipText();
		}
	}

	public boolean equals(Object obj) {
		// A trace-file input equals another monitor input with the same path; if the other input
		// has no trace file, getTraceFile returns null and String.equals gives false.
		if (hasTraceFile() && (obj instanceof AcceleratorMonitorInput)) {
			return tracefile.equals(((AcceleratorMonitorInput) obj)
					.getTraceFile());
		} else
			return super.equals(obj);
	}

	public int hashCode() {
		if (hasTraceFile()) {
			return tracefile.hashCode();
		} else
			return super.hashCode();
	}

	public String getName() {
		if (tracefile != null) {
			// Shows only the last path element, e.g. "/logs/run.trc" gives "run.trc".
			return new File(tracefile).getName();
		} else
			return super.getName();
	}

	public boolean hasTraceFile() {
		if (tracefile != null) {
			return true;
		} else
			return false;
	}

	public AcceleratorMonitorInput(IConnectionProfile profile,
			AbstractAccelerator accelerator) {
		super(profile, accelerator);
	}

	public AcceleratorMonitorInput(String tracefile) {
		// Trace-file inputs carry no profile or accelerator, so both are passed as null.
		super(null, null);
		this.tracefile = tracefile;
	}

	public String getTraceFile() {
		return tracefile;
	}

	private static final String COPYRIGHT = "*************************************************************\n" //$NON-NLS-1$
			+ "Licensed Materials - Property of Northwind Ltd.\n" //$NON-NLS-1$
			+ "5697-DA7\n" //$NON-NLS-1$
			+ "(C) Copyright Northwind Ltd. 2010, 2017.\n" //$NON-NLS-1$
			+ "US Government Users Restricted Rights -\n" //$NON-NLS-1$
			+ "Use, duplication or disclosure restricted by GSA ADP Schedule\n" //$NON-NLS-1$
			+ "Contract with Northwind Ltd.\n" //$NON-NLS-1$
			+ "*************************************************************"; //$NON-NLS-1$
}
