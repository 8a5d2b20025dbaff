package com.ibm.datatools.project.ui.internal.extensions.util;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

/**
 * Whether the explorers may test their nodes for the data diagram core's node types. Where the diagram core's start
 * is refused (its licence check), the platform leaves it resolved and loads none of its classes from then on, its
 * explorer node types neither: no diagram node or diagram folder can then be shown, and a type check of one would
 * fail on any node. As a property tester it keeps the explorers' diagram contents from being made then.
 */
public class DiagramCore extends PropertyTester {

	private static final String PLUGIN_ID = "com.ibm.datatools.diagram.core"; //$NON-NLS-1$

	public static boolean isUsable() {
		if (!Platform.isRunning()) {
			return true;
		}
		Bundle bundle = Platform.getBundle(PLUGIN_ID);
		try {
			// asked through the core's bundle: its start (at its licence check) is tried where it has not been yet
			return bundle == null || bundle.loadClass("com.ibm.datatools.diagram.core.UiPlugin") != null; //$NON-NLS-1$
		} catch (ClassNotFoundException e) {
			return false;
		}
	}

	public boolean test(Object receiver, String property, Object[] args, Object expectedValue) {
		return isUsable();
	}
}
