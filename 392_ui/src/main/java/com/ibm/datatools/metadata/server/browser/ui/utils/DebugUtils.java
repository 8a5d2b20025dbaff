package com.ibm.datatools.metadata.server.browser.ui.utils;

import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.ui.editparts.DiagramNodeEditPart;

import org.eclipse.draw2d.Label;
import org.eclipse.gef.EditPart;

public class DebugUtils {

	/**
	 * When true, all print methods stay silent, whatever bShowMsg says.
	 */
	static boolean _suppressDebugMessage = false;

	/**
	 * 
	 * Display message for debug purpose
	 * 
	 * @param bShowMsg
	 * @param sMsg
	 */
	public static void println(boolean bShowMsg, String sMsg) {
		println(bShowMsg, ">>> ", sMsg); //$NON-NLS-1$
	}

	public static void println(boolean bShowMsg, String sPrefix, String sMsg) {
		if (!_suppressDebugMessage && bShowMsg) {
			// A single space always separates prefix and message, e.g. ">>> " plus "x" prints ">>>
			// x".
			System.out.println(sPrefix + " " + sMsg); //$NON-NLS-1$
		}
	}

	/**
	 * 
	 * Display message for debug purpose
	 * 
	 * @param bShowMsg
	 * @param sMsg
	 */
	public static void print(boolean bShowMsg, String sMsg) {
		if (!_suppressDebugMessage && bShowMsg) {
			// No prefix and no newline, so successive calls run together on one line.
			System.out.print(sMsg);
		}
	}

	public static void print(boolean bShowMsg, String sPrefix, String sMsg) {
		if (!_suppressDebugMessage && bShowMsg) {
			System.out.print(sPrefix + " " + sMsg); //$NON-NLS-1$
		}
	}

	/**
	 * Log the exception
	 * 
	 * @param strSrc
	 * @param e
	 */
	public static void logException(String strSrc, Exception e) {
		// A null or empty source prints the short form; either form prints only the exception
		// message, with no stack trace.
		if (strSrc == null || "".equals(strSrc))
			System.out.println("** Exception: " + e.getMessage()); //$NON-NLS-1$

		else
			System.out.println("** Exception source: " + strSrc + "\n** " + e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$

	}

	/**
	 * Set tooltip message for the node's figure
	 * 
	 * @param editPart
	 */
	public static void setNodeToolTipMessage(EditPart editPart) {
		if (editPart instanceof DiagramNodeEditPart) {
			Node node = ((DiagramNodeEditPart) editPart)
					.getDiagramNode();
			// The tooltip is the label, a newline, then the collapse state, e.g.
			// "Orders\nCOLLAPSED".
			String label = node.getLabel() + "\n" + (node.isCollapsed() ? "COLLAPSED" : "EXPANDED"); //$NON-NLS-1$ //$NON-NLS-2$
			((DiagramNodeEditPart) editPart).getFigure().setToolTip(
					new Label(label));
		}
	}
}
