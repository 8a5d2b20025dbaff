/*
 * Holds the tooltip and print job texts of the join sequence panel, which NLS fills from the
 * messages bundle when the class loads.
 */
package com.ibm.datatools.dsoe.vph.joinsequence.ui;

import org.eclipse.osgi.util.NLS;

/** The texts of the join sequence panel (messages.properties). */
public class Messages extends NLS {
	private static final String BUNDLE_NAME = "com.ibm.datatools.dsoe.vph.joinsequence.ui.messages"; //$NON-NLS-1$

	/**
	 * Each field name must match a key in the bundle, because NLS fills the fields by name.
	 */
	public static String JoinSequenceGraphPanel_ZoomOut_Tooltip;
	public static String JoinSequenceGraphPanel_Zoomin_Tooltip;
	public static String JoinSequenceGraphPanel_Print_Tooltip;
	public static String JoinSequenceGraphPanel_Print_Job_Name;

	static {
		NLS.initializeMessages(BUNDLE_NAME, Messages.class);
	}

	private Messages() {
	}
}
