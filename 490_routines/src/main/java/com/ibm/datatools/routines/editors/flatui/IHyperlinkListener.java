package com.ibm.datatools.routines.editors.flatui;

import org.eclipse.swt.widgets.Control;

/**
 * Each callback receives the link control that raised the event.
 */
public interface IHyperlinkListener {
	public void linkActivated(Control link);

	public void linkEntered(Control link);

	public void linkExited(Control link);

	/*
	 * Reselects the last selected sub page as the editor page.
	 */
	public void reselect();
}
