/*
 * Shows a TAP panel for a TAPInfo in a resizable dialog with a single Close button, an initial
 * size of 550 by 700 and the title given at construction. The panel is built in createDialogArea
 * from the TAPInfo passed to the constructor. Later calls to update swap its model in place.
 */
package com.ibm.datatools.dsoe.ui.eo;

import com.ibm.datatools.dsoe.tap.core.model.TAPInfo;
import com.ibm.datatools.dsoe.tap.ui.TAPPanel;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;

public class APEDialog extends Dialog
{

	private TAPPanel panel;

	private String title;
	
	private TAPInfo info;
	
	protected APEDialog(Shell parent)
	{
		super(GUIUtil.getShell());
		this.setShellStyle(SWT.SHELL_TRIM | SWT.BORDER | SWT.MULTI);
	}

	APEDialog(String title)
	{
		super(GUIUtil.getShell());
		this.setShellStyle(SWT.SHELL_TRIM | SWT.BORDER | SWT.MULTI);
		this.title = title;
	}
	
	public APEDialog(Shell shell, String title, TAPInfo tapInfo)
	{
		this(title);
		this.info = tapInfo;		
	}
	
	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);
		container.setLayout(new FillLayout());
		// The panel exists only once the dialog area is built, so an update call before then does
		// nothing.
		panel = new TAPPanel(container, SWT.FLAT);
		if(info != null)
		panel.setModel(info.getTapModel());

		// The font listener is registered on the parent, then the dialog font is applied to the
		// panel.
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, parent);
		this.applyDialogFont(panel);

		return panel;
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);

		shell.setText(title);
		shell.setSize(550, 700);
	}

	protected Point getInitialSize()
	{
		return new Point(550, 700);
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		// The Close button reuses OK_ID, so pressing it closes the dialog the same way OK would.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, false);
	}

	/**
	 * With a null info the panel is only cleared. Otherwise it is cleared before the new model is
	 * set, so no content from the old model remains.
	 */
	public void update(TAPInfo info)
	{		
		if (panel == null)
		{
			return;
		}
		if (info == null)
		{
			panel.clean();
			return;
		}
		else
		{
				panel.clean();
				panel.setModel(info.getTapModel());
		}
	}

}
