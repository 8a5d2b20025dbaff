package com.ibm.datatools.cac.utils;

import com.ibm.datatools.cac.CDAPlugin;

import java.io.FileOutputStream;
import java.io.PrintStream;
import java.util.Date;

import org.eclipse.core.runtime.Platform;
import org.eclipse.jface.preference.IPreferenceStore;

public class Tracing {

	/**
	 * A lazily created singleton without synchronization. The constructor assigns itself to this
	 * field.
	 */
	private static Tracing tracing = null;

	private boolean traceMaa;
	private boolean tracePaa;
	private String instancePath = null;

	private Tracing() {
		tracing = this;
		
		// Get the trace options
		IPreferenceStore prefStore = CDAPlugin.getDefault().getPreferenceStore();				
		tracePaa = prefStore.getBoolean("Trace.paaMessages"); //$NON-NLS-1$
		traceMaa = prefStore.getBoolean("Trace.maaMessages"); //$NON-NLS-1$
		
		instancePath = Platform.getInstanceLocation().getURL().getPath();
	}

	public static Tracing getInstance() {
		if (tracing == null) {
			new Tracing();
		}
		return tracing;
	}
	
	/* 
	 * Reset to the tracing instance to null. Forces the new trace preferences to be set
	 * based on the next call.
	 */
	public static void resetTracing() {
		tracing = null;
	}

	public void traceMaa(String command, String output) {
		if (!traceMaa) {
			return;
		}

		// The file name is computed per call, so the command and its output may land in different
		// files if the timestamped name changes between them.
		writeTrace(command, LogUtils.getTimestampErrorFilename(instancePath, "maa_", "log")); //$NON-NLS-1$
		writeTrace(output, LogUtils.getTimestampErrorFilename(instancePath, "maa_", "log")); //$NON-NLS-1$
	}

	public void tracePaa(String output) {
		if (!tracePaa) {
			return;
		}

		writeTrace(output, LogUtils.getTimestampErrorFilename(instancePath, "paa_", "log")); //$NON-NLS-1$
	}

	/**
	 * Appends a date banner and the text, and swallows all errors so tracing never disturbs the
	 * caller.
	 */
	private void writeTrace(String output, String outputFileName) {
		PrintStream traceStream = null;
		try {
			traceStream = new PrintStream(new FileOutputStream(outputFileName,
					true));
			traceStream.println("*********" + new Date() + "**********"); //$NON-NLS-1$ //$NON-NLS-2$
			traceStream.println(output);
		} catch (Exception e) {
			// Error occured trying to trace.
		} finally {
			try {
				if (traceStream != null)
					traceStream.close();
			} catch (Exception e) {
				// Ignore error in this case
			}
		}
	}
}
