/*
 * A JFace action, labelled and iconed for help, that opens the workbench help topic for the ID
 * given at construction when run. The static helper puts one such action in a flat toolbar, shows
 * a hand cursor over it, and sets that toolbar as a form section's text client.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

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

public class HelpAction extends Action
{
	private String	helpID;

	public HelpAction(String helpID)
	{
		super(OSCUIMessages.CAPTURE_SQL_ACTIONS_HELP);

		setImageDescriptor(ImageEntry.createImageDescriptor("help.gif")); //$NON-NLS-1$

		this.helpID = helpID;
	}

	public void run()
	{
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(helpID);
	}
	
	public static void addHelpIcon(Section section, String helpID) {
		
		ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT);
		final ToolBar toolbar = toolBarManager.createControl(section);
		// Each toolbar gets its own cursor here rather than a shared one, so the dispose listener
		// below can free it along with the toolbar.
		final Cursor handCursor = new Cursor(Display.getCurrent(),
				SWT.CURSOR_HAND);
		toolbar.setCursor(handCursor);
		// Cursor needs to be explicitly disposed
		toolbar.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				if ((handCursor != null)
						&& ((handCursor.isDisposed() == false))) {
					handCursor.dispose();
				}
			}
		});

		toolBarManager.add(new HelpAction(helpID));
		// Passing true forces the toolbar items to be built before the toolbar is handed to the
		// section.
		toolBarManager.update(true);
		
		section.setTextClient(toolbar);
	}
}
