/*
 * Declares building a palette viewer control in a parent and returning the palette view.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

public interface IPaletteViewProvider
{
	Control createPaletteViewer(Composite parent);
	Control getPaletteView();
}
