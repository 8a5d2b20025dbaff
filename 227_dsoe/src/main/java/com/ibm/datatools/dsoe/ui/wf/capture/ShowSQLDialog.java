/*
 * Shows SQL text in a resizable, read-only dialog, with a button that copies the text and a Close
 * button. The constructors store the trimmed SQL and an optional comment. setSource can mark the
 * text as coming from QMF, in which case it is shown without formatting. Otherwise the control
 * characters are replaced and the text is formatted when the dialog area is built.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.ui.util.SimpleSQLFormatter;

import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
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

/**
 * This class displays the formatted sql text in a dialog
 */
public class ShowSQLDialog extends Dialog {
	/**
	 * source is set only through setSource and is read once, when the dialog area is created.
	 */
	private String sqlText = null;
	private String comment = null;
	private String source = null;

	/**
	 * Constructor
	 * 
	 * @param shell
	 *            the parent shell
	 * @param sqlText
	 *            the sql text
	 */
	public ShowSQLDialog(Shell shell, String sqlText) {
		super(shell);
		// setDefaultImage is static, so it sets the icon for every JFace dialog opened after this
		// one, not only for this instance.
		Dialog.setDefaultImage(ImageEntry.createImage("viewQueries.gif"));
		// This style includes APPLICATION_MODAL, which the comment-taking constructor leaves out.
		// trim also means a null sqlText throws a NullPointerException here.
		this.setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.MIN | SWT.MAX | SWT.RESIZE
				| SWT.BORDER | SWT.MULTI | SWT.APPLICATION_MODAL);
		this.sqlText = sqlText.trim();
	}

	public ShowSQLDialog(Shell shell, String sqlText, String comment) {
		super(shell);
		Dialog.setDefaultImage(ImageEntry.createImage("viewQueries.gif"));
		this.setShellStyle(SWT.CLOSE | SWT.TITLE | SWT.MIN | SWT.MAX | SWT.RESIZE
				| SWT.BORDER | SWT.MULTI);
		this.sqlText = sqlText.trim();
		this.comment = comment;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// The FillLayout stretches the single child composite over the whole dialog area.
		Composite compTop = (Composite) super.createDialogArea(parent);
		compTop.setLayout(new FillLayout());
		createComposite(compTop);
		return compTop;
	}

	@SuppressWarnings("restriction")
	private void createComposite(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		top.setLayout(layout);
		
		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		
		Composite toolbarComp = new Composite(top, SWT.NONE);
		layout = new GridLayout();
		layout.numColumns = 1;
		toolbarComp.setLayout(layout);
		Button copyBtn = new Button(toolbarComp, SWT.PUSH);		
		
		copyBtn.setText(OSCUIMessages.WSVA_SAVEPROFILE_8);
		
		copyBtn.addSelectionListener(new SelectionAdapter(){

			public void widgetSelected(SelectionEvent e) {
				// The button copies the trimmed but unformatted sqlText to the AWT system
				// clipboard, not the formatted text shown in the box.
				String text = sqlText; 
			    StringSelection stringSelected = new StringSelection(text); 
			    Clipboard clipboard = Toolkit.getDefaultToolkit().getSystemClipboard(); 
			    clipboard.setContents(stringSelected, stringSelected);				
			}
			
		});

		Text text = new Text(top, SWT.MULTI | SWT.READ_ONLY | SWT.V_SCROLL
				| SWT.H_SCROLL | SWT.WRAP | SWT.BORDER);
		data = new GridData(GridData.FILL_BOTH);
		text.setLayoutData(data);

		// need format sql display here
		if (comment != null && comment.length() > 0) {
			// A non-empty comment takes precedence over the QMF check. For example, comment "Q1"
			// gives "Q1", then CRLF, then the formatted SQL, even when the source is QMF.
			text.setText(comment + "\r\n" + getFormattedSQLText(sqlText));
		} else if (source != null
				&& (source.equals("QMF") || source.equals("QMFHPO"))) {
			// QMF and QMFHPO text is shown exactly as stored, with no control-character
			// replacement or formatting.
			text.setText(sqlText);
		} else {
			text.setText(this.getFormattedSQLText(sqlText));
		}

		text.setBackground(PlatformUI.getWorkbench().getDisplay()
				.getSystemColor(SWT.COLOR_LIST_FOREGROUND));
		text.setBackground(PlatformUI.getWorkbench().getDisplay()
				.getSystemColor(SWT.COLOR_LIST_BACKGROUND));
		
		// These listeners register the dialog and text widgets so they follow changes to the JFace
		// dialog and text font preferences.
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT,parent);
		FontPropertyChangeListener.regist(JFaceResources.TEXT_FONT, text);
		
	}

	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The single Close button is the default button, so pressing Enter closes the dialog.
		Button button = createButton(parent, IDialogConstants.CLOSE_ID,
				IDialogConstants.CLOSE_LABEL, true);

		button.addSelectionListener(new SelectionAdapter() {
			@Override
			public void widgetSelected(SelectionEvent event) {
				close();
			}
		});
	}
	/**
	 * call utility method to format sql statement
	 */
	private String getFormattedSQLText(String sqlText) {
		// Control characters are replaced before the text is passed to SimpleSQLFormatter.
		return SimpleSQLFormatter
				.getFormattedSQL(com.ibm.datatools.dsoe.common.ui.util.SQLUtil
						.replaceControlChars(sqlText, false, false));
	}
	
	/**
	 * Call this before the dialog is opened, because the text box content is chosen while the
	 * dialog area is being built.
	 */
	public void setSource(String source) {
		this.source = source;
	}

	@Override
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.CAPTURE_SQL_SHOW_FORMATTED_SQL_DIALOG_TITLE);
		shell.setSize(600, 500);
		// The shell is given a fixed size of 600 by 500 and is then centered using those same
		// dimensions.
		WidgetHelper.setShellCenter(shell, 600, 500);
	}

}
