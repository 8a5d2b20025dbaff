/*
 * Shows a modal message dialog with an error or information icon, an OK button and a button that
 * shows or hides a read-only details box. The details box is created on demand in showDetailsArea
 * and disposed when hidden. The window is resized to fit each time, and the last size is kept for
 * the next toggle. The owning shell comes from GUIUtil.getShell.
 */
package com.ibm.datatools.dsoe.ui.util;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * This class is used to show a message dialog with details. The detail can be expended/shrunk with a button on last.
 * 
 */

public class MessageDetailsDialog extends Dialog
{

	private final String title;
	private final String message;
	private final String details;
	private final boolean showError;
	/**
	 * Static, so the icon last chosen by any instance is shared; it is reset in each
	 * createDialogArea.
	 */
	private static Image image;
	private Button detailsButton;
	private Control detailsArea;
	private Point cachedWindowSize;

	public MessageDetailsDialog(boolean showError, String title, String message,
			String details)
	{
		super(GUIUtil.getShell());
		this.title = title;
		this.message = message;
		this.details = details;
		this.showError = showError;
		this.setShellStyle(SWT.DIALOG_TRIM | SWT.RESIZE | SWT.APPLICATION_MODAL);
	}

	protected void buttonPressed(int id)
	{
		// 13 is the id createButtonsForButtonBar gives the details button, so that button toggles
		// the details instead of closing the dialog.
		if (id == 13)
		{
			showDetailsArea();
		}
		else
		{
			super.buttonPressed(id);
		}
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		if (this.title != null)
		{
			shell.setText(this.title);
		}
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		createButton(parent, 0, IDialogConstants.OK_LABEL, true);
		detailsButton = createButton(parent, 13,
				IDialogConstants.SHOW_DETAILS_LABEL, false);
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite composite = (Composite) super.createDialogArea(parent);
		composite.setLayoutData(new GridData(768));

		if (showError)
			image = Display.getCurrent().getSystemImage(SWT.ICON_ERROR);
		else
			image = Display.getCurrent().getSystemImage(SWT.ICON_INFORMATION);

		((GridLayout) composite.getLayout()).numColumns = 2;

		Label label = new Label(composite, 0);
		image.setBackground(label.getBackground());
		label.setImage(image);
		label.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_CENTER | GridData.VERTICAL_ALIGN_BEGINNING));

		label = new Label(composite, SWT.WRAP);
		if (this.message != null)
		{
			setMessage(label, this.message);
		}
		GridData data = new GridData(772);
		data.widthHint = convertHorizontalDLUsToPixels(300);
		label.setLayoutData(data);

		label.setFont(parent.getFont());

		applyDialogFont(parent);

		return composite;
	}

	private void setMessage(Label label, String message)
	{
		// SWT labels treat a single & as a mnemonic marker, so each is doubled to show it
		// literally: "A & B" becomes "A && B".
		label.setText(message.replaceAll("&", "&&"));
	}

	/**
	 * The window sizes are swapped on each toggle. On the first show cachedWindowSize is null, so
	 * the new size is the old one plus the growth of the contents. For example, 400x200 with
	 * contents 150 taller becomes 400x350, and 400x200 is cached. Hiding then restores 400x200 and
	 * caches 400x350 for the next show.
	 */
	protected void showDetailsArea()
	{
		Point oldWindowSize = getShell().getSize();
		Point newWindowSize = cachedWindowSize;
		cachedWindowSize = oldWindowSize;

		if (detailsArea == null)
		{
			detailsArea = createDetailsArea((Composite) getContents());
			detailsButton.setText(IDialogConstants.HIDE_DETAILS_LABEL);
		}
		else
		{
			detailsArea.dispose();
			detailsArea = null;
			detailsButton.setText(IDialogConstants.SHOW_DETAILS_LABEL);
		}

		Point oldSize = getContents().getSize();
		Point newSize = null;
		if (detailsArea != null && (!detailsArea.isDisposed()))
		{
			newSize = getContents().computeSize(-1, -1);

			// With details shown, the computed contents height is capped at 600 pixels before it
			// is used for the size change.
			if (newSize.y > 600)
				newSize.y = 600;
		}
		else
			newSize = getContents().computeSize(-1, -1);

		if (newWindowSize == null)
		{
			newWindowSize = new Point(oldWindowSize.x, oldWindowSize.y + (newSize.y - oldSize.y));
		}

		getShell().setSize(newWindowSize);

		((Composite) getContents()).layout();
	}

	private Control createDetailsArea(Composite parent)
	{
		Composite panel = new Composite(parent, SWT.NONE);
		panel.setLayoutData(new GridData(GridData.FILL_BOTH));
		GridLayout layout = new GridLayout();
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		panel.setLayout(layout);

		createDetailsViewer(panel);
		applyDialogFont(parent);
		return panel;
	}

	private Control createDetailsViewer(Composite parent)
	{
		Text text = new Text(parent, SWT.MULTI | SWT.READ_ONLY | SWT.BORDER | SWT.WRAP
				| SWT.H_SCROLL | SWT.V_SCROLL);
		GridData gdata = GUIUtil.createGrabBoth();
		gdata.minimumHeight = 100;
		text.setLayoutData(gdata);
		// A trailing newline follows the details, and the box is at least 100 pixels high.
		text.setText(this.details + "\n");
		return text;
	}
}
