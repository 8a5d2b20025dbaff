/*
 * Provides one shared java.util.logging Logger, named after this class's fully qualified name, for
 * other code to use through a static field.
 */
package com.ibm.datatools.aqt.utilities;

import java.util.logging.Logger;

public class Log {
	private static final String COPYRIGHT =
			"*************************************************************\n" +
					"Licensed Materials - Property of Example Vendor\n" +
					"5697-DAA\n" +
					"(C) Copyright Example Vendor 2010, 2013.\n" +
					"US Government Users Restricted Rights -\n" +
					"Use, duplication or disclosure restricted by GSA ADP Schedule\n" +
					"Contract with Example Vendor\n" +
					"*************************************************************";

	/**
	 * Logger.getLogger returns the same instance for the same name, so all callers share one
	 * logger's level and handlers.
	 */
	public final static Logger ger = Logger.getLogger( Log.class.getName() );
}
