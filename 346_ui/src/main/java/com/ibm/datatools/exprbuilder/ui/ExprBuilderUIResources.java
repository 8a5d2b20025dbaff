/*
 * Holds the localized labels for the expression viewer's undo, redo, select-all, cut, copy and
 * paste operations. The static block has NLS fill each public static field from the message bundle
 * named after this class when the class loads.
 */
package com.ibm.datatools.exprbuilder.ui;

import org.eclipse.osgi.util.NLS;

public final class ExprBuilderUIResources extends NLS {

	static {
		NLS.initializeMessages(ExprBuilderUIResources.class.getName(),
				ExprBuilderUIResources.class);
	}

	private ExprBuilderUIResources() {
	}

	public static String expressiontextviewer_operation_undo;

	public static String expressiontextviewer_operation_redo;

	public static String expressiontextviewer_operation_selectall;

	public static String expressiontextviewer_operation_cut;

	public static String expressiontextviewer_operation_copy;

	public static String expressiontextviewer_operation_paste;
}
