package com.ibm.datatools.dsoe.workflow.ui.util;

import com.ibm.datatools.dsoe.workflow.ui.Messages;

import org.eclipse.jface.action.Action;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.widgets.Section;

/**
 * The help button of a tuning view: shows the help topic of the view or section (its context help
 * ID) in the workbench help.
 */
public class HelpAction extends Action
{
	private final String helpID;

	public HelpAction(String helpID)
	{
		super(Messages.HELP_TOOLTIP);
		this.helpID = helpID;
		setToolTipText(Messages.HELP_TOOLTIP);
		setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor(
				ISharedImages.IMG_LCL_LINKTO_HELP));
	}

	public void run()
	{
		PlatformUI.getWorkbench().getHelpSystem().displayHelp(helpID);
	}

	/**
	 * Puts a help button showing the given help topic in the title of the section.
	 */
	public static void addHelpIcon(Section section, String helpID)
	{
		ToolBarManager manager = new ToolBarManager(SWT.FLAT);
		manager.add(new HelpAction(helpID));
		ToolBar toolBar = manager.createControl(section);
		section.setTextClient(toolBar);
	}
}
