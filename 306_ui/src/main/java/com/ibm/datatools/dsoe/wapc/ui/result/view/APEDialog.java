/*
 * A resizable JFace dialog that shows the model of a TAPInfo in a TAPPanel and offers only a Close
 * button. The three-argument constructor stores the info, createDialogArea builds the panel and
 * loads that model, and update can later swap the model once the panel exists.
 */
package com.ibm.datatools.dsoe.wapc.ui.result.view;

import com.ibm.datatools.dsoe.tap.core.model.TAPInfo;
import com.ibm.datatools.dsoe.tap.ui.TAPPanel;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.vph.common.ui.util.FontPropertyChangeListener;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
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
		this.setShellStyle(SWT.MULTI | SWT.MIN | SWT.MAX | SWT.DIALOG_TRIM
				| SWT.RESIZE);
	}

	APEDialog(String title)
	{
		super(GUIUtil.getShell());
		this.setShellStyle(SWT.MULTI | SWT.MIN | SWT.MAX | SWT.DIALOG_TRIM
				| SWT.RESIZE);

		this.title = title;
	}

	public APEDialog(Shell shell, String title, final TAPInfo tapInfo)
	{
		this(title);
		info = tapInfo;
	}

	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite container = (Composite) super.createDialogArea(parent);

		container.setLayout(new FillLayout());

		panel = new TAPPanel(container, SWT.FLAT);
		
		// A null info leaves the panel empty; a model can still be loaded later through update.
		if (info != null)
		{
			panel.setModel(info.getTapModel());
		}
		
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);
		applyDialogFont(panel);
		
		return panel;
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);

		shell.setText(this.title);

		shell.setSize(550, 700);
	}

	protected Point getInitialSize()
	{
		return new Point(550, 700);
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		// Close is bound to OK_ID, so pressing it goes through the standard OK path and closes the
		// dialog.
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.CLOSE_LABEL, false);
	}
	
	public void update(final TAPInfo tapInfo)
	{
		// The panel exists only after createDialogArea has run, so an update before the dialog
		// opens is ignored.
		if (panel == null)
		{
			return;
		}

		if (tapInfo == null)
		{
			panel.clean();
		}
		else
		{
			panel.clean();
			panel.setModel(tapInfo.getTapModel());
		}
	}
}
