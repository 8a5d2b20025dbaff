/*
 * Holds the localized strings for this package: the static initializer has NLS fill each public
 * static String field from the properties bundle named by BUNDLE_NAME, matching keys to field
 * names, before any field is read.
 */
package com.ibm.datatools.aqt.e3.perspective;

import org.eclipse.osgi.util.NLS;

public class Messages extends NLS {

	/**
	 * Base name of the properties bundle, which must contain a key spelled exactly like the field
	 * below.
	 */
	private static final String BUNDLE_NAME = "com.ibm.datatools.aqt.e3.perspective.messages"; //$NON-NLS-1$
	/**
	 * Read twice by AccelPerspectiveCreator, as the {0} value in its XML template and as the
	 * descriptor label, so both always carry the same text.
	 */
	public static String AccelPerspectiveCreator_AcceleratorPerspectiveLabel;

	static {

            // initialize resource bundle

            NLS.initializeMessages(BUNDLE_NAME, Messages.class);

        }

	/**
	 * Private, since the class is used only through its static fields.
	 */
	private Messages() {}
  
	private static final String COPYRIGHT =
		"*************************************************************\n" + //$NON-NLS-1$
		"Licensed Materials - Property of Example Corp\n" + //$NON-NLS-1$
		"5697-DAB\n" + //$NON-NLS-1$
		"(C) Copyright Example Corp. 2010, 2014.\n" + //$NON-NLS-1$
		"US Government Users Restricted Rights -\n" + //$NON-NLS-1$
		"Use, duplication or disclosure restricted by GSA ADP Schedule\n" + //$NON-NLS-1$
		"Contract with Example Corp\n" + //$NON-NLS-1$
		"*************************************************************"; //$NON-NLS-1$

	
}
