/*
 * Shows an SQL statement, trimmed, in a read-only, wrapping, scrollable text area, with a button
 * that copies that statement to the system clipboard and a Close button. The window is sized to
 * 600 by 500 pixels and centred.
 */
package com.ibm.datatools.dsoe.ui.eo;

import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ShowCountingSQLDialog extends Dialog {
	private String sqlText;
	/**
	 * @param parentShell
	 * @param sqlText
	 */
	public ShowCountingSQLDialog(Shell parentShell, String sqlText) {
		// sqlText must not be null, since trim is called on it. setDefaultImage is static in
		// JFace, so the image also becomes the default for dialogs created later.
		super(parentShell);
		Dialog.setDefaultImage(ImageEntry.createImage("viewQueries.gif"));//$NON-NLS-1$	
		this.setShellStyle(68850);

		this.sqlText = sqlText.trim();
	}

	/**
	 * FillLayout makes the single child composite take the whole dialog area.
	 */
	protected Control createDialogArea(Composite parent) {
		Composite compTop = (Composite) super.createDialogArea(parent);
		compTop.setLayout(new FillLayout());
		this.createComposite(compTop);

		return compTop;
	}

	// Creates the copy button and the read-only SQL text.
	private void createComposite(Composite parent) {

		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		top.setLayout(layout);
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);

		// toolbar		
		Composite toolbarComp = new Composite(top, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		toolbarComp.setLayout(layout);

		final Button copyBtn = new Button(toolbarComp, SWT.PUSH);
		copyBtn.setText(OSCUIMessages.WSVA_SAVEPROFILE_8);
		// Copies the trimmed text through the AWT system clipboard, with the selection passed as
		// its own clipboard owner.
		copyBtn.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				String text = sqlText;
				StringSelection stringSelected = new StringSelection(text);
				Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard();
				clipboard.setContents(stringSelected, stringSelected);
			}

		});

		Text text = new Text(top, SWT.H_SCROLL | SWT.V_SCROLL | SWT.MULTI | SWT.BORDER | SWT.READ_ONLY | SWT.WRAP);
		data = new GridData(GridData.FILL_BOTH);
		text.setLayoutData(data);
		text.setText(sqlText);

		text.setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
		text.setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent); //$NON-NLS-1$
		FontPropertyChangeListener.regist("org.eclipse.jface.textfont", text); //$NON-NLS-1$

	}

	protected void createButtonsForButtonBar(Composite parent) {
		// JFace's default buttonPressed only acts on OK and Cancel, so the Close id needs this
		// listener to actually close the dialog.
		Button button = createButton(parent, IDialogConstants.CLOSE_ID, IDialogConstants.CLOSE_LABEL, true);
		button.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				close();
			}
		});
	}


	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.CAPTURE_SQL_SHOW_FORMATTED_SQL_DIALOG_TITLE);
		shell.setSize(600, 500);

		// The same 600 by 500 size is passed here so the centring matches the size just set.
		WidgetHelper.setShellCenter(shell, 600, 500);
	}
}
