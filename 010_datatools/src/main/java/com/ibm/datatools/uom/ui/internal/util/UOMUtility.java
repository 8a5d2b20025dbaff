/*
 * Static helpers for UI code that look up the active workbench window, page and object list
 * editor, center a shell on the primary monitor, and test z/OS catalog tables for archive links.
 * The three lookups chain, editor from page and page from window. Each lookup turns any exception
 * into null, so callers get null when no workbench, window, page or matching editor is available.
 */
package com.ibm.datatools.uom.ui.internal.util;

import com.ibm.datatools.db2.zseries.catalog.ZSeriesCatalogTable;
import com.ibm.datatools.uom.ui.internal.objectlist.editor.ObjectListEditor;

import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;

public class UOMUtility {

	public static ObjectListEditor getActiveObjectListEditor() {
		try {
			// A null page raises NullPointerException and an editor of another type raises
			// ClassCastException; both are caught, so null covers either case.
			return (ObjectListEditor)getActiveWorkbenchPage().getActiveEditor();
		} catch (Exception e) {
			return null;
		}
	}
	
	public static IWorkbenchPage getActiveWorkbenchPage() {
        try {
            return getActiveWorkbenchWindow().getActivePage();
        } catch (Exception e) {
            return null;
        }
    }
	
	public static IWorkbenchWindow getActiveWorkbenchWindow() {
        try {
            return PlatformUI.getWorkbench().getActiveWorkbenchWindow();
        } catch (Exception e) {
            return null;
        }
    }
	
	/**
	 * Center Shell relative to the Primary Monitor
	 * @param display
	 * @param shell
	 */
	public static void centerShell (Display display, Shell shell) {
	    //center shell relative to the Primary Monitor
	    Rectangle displayBounds = display.getPrimaryMonitor ().getBounds ();
	    Rectangle shellBounds = shell.getBounds ();
	    // Halving by shift: a 1920-wide monitor at x=0 and an 800-wide shell give x = 0 + (1120 >>
	    // 1) = 560. A shell wider than the monitor gets a negative offset and starts left of the
	    // monitor's edge.
	    int x = displayBounds.x + ((displayBounds.width - shellBounds.width) >> 1);
	    int y = displayBounds.y + ((displayBounds.height - shellBounds.height) >> 1);
	    shell.setLocation (x, y);
	}

	/** return copyright string
	* @return java.lang.String
	*/
	public static String copyright() {
		return "Licensed Materials - Property of Example Vendor 5724-X85 \ufffd Copyright Example Vendor 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Vendor."; //$NON-NLS-1$
	}
	
	/**
	 * @return return true if selectedObj is a MainFrame Archive-Enabled Table
	 */
	public static boolean isZOSArchiveTable(Object selectedObj) {
		// Any object that is not a ZSeriesCatalogTable, including null, gives false.
		if (selectedObj instanceof ZSeriesCatalogTable) {
			if (((ZSeriesCatalogTable)selectedObj).getArchiveEnabledTable() != null)
				return true;
		}
	    return false;
	}

	/**
	 * @return return true if selectedObj is an Archived Table in MainFrame
	 */
	public static boolean isZOSArchivedTable(Object selectedObj) {
		if (selectedObj instanceof ZSeriesCatalogTable) {
			// Same test as above, but on the archive-table reference instead of the
			// archive-enabled one.
			if (((ZSeriesCatalogTable)selectedObj).getArchiveTable() != null)
				return true;
		}
	    return false;
	}

}
