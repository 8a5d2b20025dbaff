package com.ibm.datatools.server.internal.diagram.util;

import org.eclipse.core.runtime.Platform;

public class DiagramUtil
{
	/**
	 * Identifier of the transitory SQL model diagram editor.
	 */
	public static final String SQL_MODEL_EDITOR_ID = "SQLModelDiagramTransitoryEditor";
	
	/**
	 * Whether the data diagram core may be used. Its plug-in class is asked for through the core's bundle, which starts
	 * the core (at its licence check) where it has not been started yet; where that start is refused, the platform
	 * loads none of its classes.
	 */
	public static boolean isDiagramCoreUsable() {
		if (!Platform.isRunning()) {
			return true;
		}
		try {
			Platform.getBundle("com.ibm.datatools.diagram.core").loadClass("com.ibm.datatools.diagram.core.UiPlugin"); //$NON-NLS-1$ //$NON-NLS-2$
			return true;
		} catch (ClassNotFoundException e) {
			return false;
		}
	}
}
