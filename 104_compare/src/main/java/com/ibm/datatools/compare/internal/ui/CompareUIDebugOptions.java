package com.ibm.datatools.compare.internal.ui;

/**
 * The debug options of the compare UI plug-in (.options entries under its id).
 */
public class CompareUIDebugOptions {

	/** traces the compare viewers' label and content work */
	public static final String TRACE = "com.ibm.datatools.compare.ui/debug/trace"; //$NON-NLS-1$

	private CompareUIDebugOptions() {
	}
}
