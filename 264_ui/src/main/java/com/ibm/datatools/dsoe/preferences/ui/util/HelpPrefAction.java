/*
 * Adds a Help button to a forms Section's header; clicking it opens the workbench help for a
 * stored help context ID. addHelpIcon builds a flat toolbar inside the section, gives it a hand
 * cursor that is disposed along with the toolbar, and adds a HelpPrefAction. The action's run
 * method passes its ID to the workbench help system.
 */
package com.ibm.datatools.dsoe.preferences.ui.util;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Cursor;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Section;

public class HelpPrefAction extends Action
{
	private String helpID;

	public HelpPrefAction(String helpID)
	{
		super("Help"); //$NON-NLS-1$
		this.setImageDescriptor(ImageEntry.createImageDescriptor("help.gif")); //$NON-NLS-1$
		this.helpID = helpID;
	}

	public void run()
	{
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(helpID);
	}

	public static void addHelpIcon(Section section, String helpID)
	{
		ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
		// The toolbar is created with the section as its parent, so it is disposed along with the
		// section.
		ToolBar toolbar = toolBarManager.createControl(section);
		// Display.getCurrent is only non-null on the UI thread, so addHelpIcon must be called
		// there.
		final Cursor handCursor = new Cursor(Display.getCurrent(),
				SWT.CURSOR_HAND);
		toolbar.setCursor(handCursor);
		// Cursor needs to be explicitly disposed
		toolbar.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				if ((handCursor != null)
						&& (handCursor.isDisposed() == false)) {
					handCursor.dispose();
				}
			}
		});
		toolBarManager.add(new HelpPrefAction(helpID));
		// update(true) turns the added action into a real tool item before the toolbar is shown in
		// the header.
		toolBarManager.update(true);
		section.setTextClient(toolbar);
	}
}
