/*
 * Shows a guide dialog with a bold title and three numbered steps, laid out as label and text
 * pairs in two columns, then a "don't prompt again" check box and a single Close button.
 * createDialogArea builds all the widgets. The Close button carries OK_ID, so pressing it runs
 * okPressed, which copies the check box state into a field before the dialog closes. Callers read
 * that field through isNotPromptNextTime after open() returns. Closing the window any other way
 * leaves the field false.
 */
package com.ibm.datatools.dsoe.ui;

import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.FontData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.TableWrapData;
import org.eclipse.ui.forms.widgets.TableWrapLayout;

public class GuideMessageDialog extends Dialog {
	/**
	 * The check box widget is only valid while the dialog is open, so its state is copied into
	 * notPromptNextTime before closing.
	 */
	private Button chkNotPromptNextTime;
	/**
	 * Stays false unless the dialog was closed with the Close button while the box was ticked.
	 */
	private boolean notPromptNextTime=false;
	public GuideMessageDialog() {
		// The parent shell comes from GUIUtil rather than from a caller argument.
		super(GUIUtil.getShell());
	}
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		shell.setText(OSCUIMessages.GUIDE_MESSAGE_DIALOG_TITLE);

	}
	protected Control createDialogArea(Composite parent) {
		Composite top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());

		// The toolkit is created here and disposed together with the top composite.
		final FormToolkit tk = new FormToolkit(parent.getDisplay());
		Composite panel = tk.createComposite(top);
		GridData gdata = new GridData();
		// A 600-pixel width hint lets the FormText widgets wrap their text instead of growing the
		// dialog to the length of the longest message.
		gdata.widthHint = 600;
		panel.setLayoutData(gdata);
		TableWrapLayout layout = new TableWrapLayout();
		// Two columns, one for each step label and one for its text; columns are not forced to
		// equal width, so the label column stays narrow.
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = false;
		panel.setLayout(layout);

		FormText title = tk.createFormText(panel, false);
		// Tags in the message are parsed and URLs are not expanded, so the message text can be
		// markup that refers to the "big_font" key registered below.
		title.setText(OSCUIMessages.GUIDE_MESSAGE_DIALOG_TOP_MESSAGE, true, false);
		FontData fontData = new FontData("Arial", 12, SWT.BOLD);//$NON-NLS-1$
		// A new Font is built on every call to createDialogArea and is disposed together with the
		// top composite.
		final Font bigFont = new org.eclipse.swt.graphics.Font(Display.getDefault(), fontData);
		top.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				tk.dispose();
				bigFont.dispose();
			}
		});
		// The key "big_font" must match the font name used in the message markup, or the text
		// shows in the default font.
		title.setFont("big_font", bigFont); //$NON-NLS-1$
		TableWrapData td = new TableWrapData();
		// The title spans both columns, so the step rows below start on a new row.
		td.colspan = 2;
		title.setLayoutData(td);

		// An empty label spanning both columns serves as a blank spacer row.
		Label space = tk.createLabel(panel, ""); //$NON-NLS-1$
		td = new TableWrapData();
		td.colspan = 2;
		space.setLayoutData(td);
		
		// Widgets fill the two columns in creation order, so each label must be created directly
		// before its text to land in the same row.
		FormText step1Label = tk.createFormText(panel, false);
		step1Label.setText(OSCUIMessages.GUIDE_MESSAGE_DIALOG_STEP1_LABEL, true, false);
		step1Label.setFont("big_font", bigFont); //$NON-NLS-1$
		
		FormText step1text = tk.createFormText(panel, false);
		step1text.setText(OSCUIMessages.GUIDE_MESSAGE_DIALOG_STEP1_MSG, true, false);
		// The image is registered under the key "image", which the step 1 message markup can
		// reference.
		step1text.setImage("image", ImageEntry.createImage("connection1_newwiz.gif")); //$NON-NLS-1$ //$NON-NLS-2$
		step1text.setFont("big_font", bigFont); //$NON-NLS-1$
		
		FormText step2Label = tk.createFormText(panel, false);
		step2Label.setText(OSCUIMessages.GUIDE_MESSAGE_DIALOG_STEP2_LABEL, true, false);
		step2Label.setFont("big_font", bigFont); //$NON-NLS-1$
		FormText step2text = tk.createFormText(panel, false);
		step2text.setText(OSCUIMessages.GUIDE_MESSAGE_DIALOG_STEP2_MSG, true, false);
		step2text.setFont("big_font", bigFont); //$NON-NLS-1$
		
		FormText step3Label = tk.createFormText(panel, false);
		step3Label.setText(OSCUIMessages.GUIDE_MESSAGE_DIALOG_STEP3_LABEL, true, false);
		step3Label.setFont("big_font", bigFont); //$NON-NLS-1$
		FormText step3text = tk.createFormText(panel, false);
		step3text.setText(OSCUIMessages.GUIDE_MESSAGE_DIALOG_STEP3_MSG, true, false);
		step3text.setFont("big_font", bigFont); //$NON-NLS-1$

		
		// horizontal separator above the check box
		Label label = new Label(top, SWT.SEPARATOR | SWT.HORIZONTAL);
		label.setLayoutData(GUIUtil.createGrabHorizon());
		
		chkNotPromptNextTime = new Button(top, SWT.CHECK);
		chkNotPromptNextTime.setText(OSCUIMessages.GUIDE_MESSAGE_DIALOG_PROMPT_MSG);
		
		return top;
	}
	
	protected void createButtonsForButtonBar(Composite parent) {
		// Close is the only button, with the OK id, so it is also the default button and routes
		// through okPressed.
		createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.CLOSE_LABEL, true);

	}
	
	/**
	 * Only meaningful after the dialog has been closed.
	 */
	public boolean isNotPromptNextTime(){
		return notPromptNextTime;
	}
	
	protected void okPressed(){
		// Read before super.okPressed, which closes the dialog and disposes the check box.
		notPromptNextTime=chkNotPromptNextTime.getSelection();
		super.okPressed();
	}
	

}
