/*
 * Builds a resizable dialog that hands two strings to the Eclipse compare framework. The
 * constructor stores the titles and texts. createDialogArea wraps each text in a Side and gives a
 * DiffNode of the two to a TextMergeViewer, which reads each side through getContents and marks
 * the differences. The dialog has a single Close button, and the viewer field stays null until
 * createDialogArea has run.
 */
package com.ibm.datatools.dsoe.vph.zos.ui.pages;

import com.ibm.datatools.dsoe.vph.zos.ui.Messages;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.eclipse.compare.CompareConfiguration;
import org.eclipse.compare.IStreamContentAccessor;
import org.eclipse.compare.ITypedElement;
import org.eclipse.compare.contentmergeviewer.TextMergeViewer;
import org.eclipse.compare.structuremergeviewer.DiffNode;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Shows two texts of the validation report side by side (a plan table before and after the
 * hints, or the generated hint), their differences marked, in the platform's text compare viewer;
 * neither side is edited.
 */
public class CompareDialog extends Dialog
{

	private final String leftTitle;

	private final String leftText;

	private final String rightTitle;

	private final String rightText;

	private TextMergeViewer viewer = null;

	public CompareDialog(String leftTitle, String leftText, String rightTitle, String rightText)
	{
		// The parent is whatever shell is active on the default display when the dialog is
		// constructed.
		super(Display.getDefault().getActiveShell());
		// Adds resizing and maximizing to the default style; the viewer grows with the shell
		// because its layout data fills both ways.
		setShellStyle(getShellStyle() | SWT.RESIZE | SWT.MAX);
		this.leftTitle = leftTitle;
		// A null text becomes empty so Side.getContents can call getBytes without a null check; a
		// null side shows as an empty pane.
		this.leftText = leftText == null ? "" : leftText; //$NON-NLS-1$
		this.rightTitle = rightTitle;
		this.rightText = rightText == null ? "" : rightText; //$NON-NLS-1$
	}

	protected void configureShell(Shell shell)
	{
		super.configureShell(shell);
		shell.setText(Messages.COMPARISON_DIALOG_TITLE);
		shell.setSize(900, 600);
	}

	protected Control createDialogArea(Composite parent)
	{
		Composite area = (Composite) super.createDialogArea(parent);
		CompareConfiguration config = new CompareConfiguration();
		config.setLeftLabel(leftTitle);
		config.setRightLabel(rightTitle);
		// Both sides are read-only, so the viewer only displays the texts.
		config.setLeftEditable(false);
		config.setRightEditable(false);
		viewer = new TextMergeViewer(area, SWT.BORDER, config);
		viewer.getControl().setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		// The input is set after the viewer exists. The DiffNode has no ancestor, so this is a
		// two-way comparison. The labels come from the configuration, and each Side also carries
		// its title as its name.
		viewer.setInput(new DiffNode(new Side(leftTitle, leftText), new Side(rightTitle, rightText)));
		return area;
	}

	protected void createButtonsForButtonBar(Composite parent)
	{
		// The only button is OK under the Close label, and it is the default, so pressing it ends
		// the dialog with OK.
		createButton(parent, IDialogConstants.OK_ID, IDialogConstants.CLOSE_LABEL, true);
	}

	/** The viewer showing the two texts (null before the dialog is made). */
	TextMergeViewer getViewer()
	{
		return viewer;
	}

	/** One side of the comparison: a text. */
	private static class Side implements ITypedElement, IStreamContentAccessor
	{
		private final String name;

		private final String text;

		Side(String name, String text)
		{
			this.name = name;
			this.text = text;
		}

		public String getName()
		{
			return name;
		}

		public Image getImage()
		{
			return null;
		}

		public String getType()
		{
			// TEXT_TYPE marks both sides as plain text for the text merge viewer.
			return ITypedElement.TEXT_TYPE;
		}

		public InputStream getContents()
		{
			// Each call returns a new stream, so every read starts at the beginning of the UTF-8
			// bytes.
			return new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8));
		}
	}
}
