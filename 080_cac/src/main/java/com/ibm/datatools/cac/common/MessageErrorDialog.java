/*
 * Shows an error, warning or information dialog. The first string is the headline, and any
 * remaining strings fill a scrolling, read-only text box below it. All constructors funnel into
 * the six-argument one, which hands the first string to MessageDialog and keeps the whole array.
 * When the dialog contents are built, createDialogArea calls createMessageArea, which reads that
 * array through getFormattedMessageText. The static open helpers build a dialog with one OK button
 * and open it.
 */
package com.ibm.datatools.cac.common;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class MessageErrorDialog extends MessageDialog {
	/** The message types of the open helpers: MessageDialog's. */
	public static final int MESSAGE_ERROR = MessageDialog.ERROR;
	public static final int MESSAGE_WARNING = MessageDialog.WARNING;
	public static final int MESSAGE_INFORMATION = MessageDialog.INFORMATION;

    /**
     * Full message array. Index 0 repeats the headline held in MessageDialog's message field, and
     * only indexes 1 onward go into infoText.
     */
    private String[] messages = null;
	private Text infoText;
	/**
	 * Extra SWT style bits ORed into the detail text box's style; SWT.NONE adds nothing.
	 */
	private int textBoxOptions = SWT.NONE;

	/**
	 * Uses a single OK button with default index 0, then records the text box options. It ORs
	 * shellStyleOptions onto the style MessageDialog already chose, so a caller can add bits but
	 * never remove existing ones.
	 */
	public MessageErrorDialog(Shell parentShell, String dialogTitle, String[] messages, int messageType, int textBoxOptions, int shellStyleOptions) {
		this(parentShell, dialogTitle, messages, messageType, new String[]{Messages.MESSAGE_ERROR_DIALOG_OK}, 0);
		this.textBoxOptions = textBoxOptions;
		int flags = getShellStyle();
		flags |= shellStyleOptions;
		setShellStyle(flags);
	}
	
	public MessageErrorDialog(Shell parentShell, String dialogTitle, String[] messages, int messageType) {
	      this(parentShell, dialogTitle, messages, messageType, new String[]{Messages.MESSAGE_ERROR_DIALOG_OK}, 0);
		// Sets the shell style to its current value, leaving it unchanged.
		setShellStyle(getShellStyle());
	}
	
	
    public MessageErrorDialog(Shell parentShell, String dialogTitle, String[] messages, int messageType, String[] buttonLabels, int defaultIndex) {
    	// MessageDialog receives only messages[0] as its message, and the emptiness check below
    	// runs after this call.
    	super(parentShell, dialogTitle, null, messages[0], messageType, buttonLabels, defaultIndex);
        // Ensure that we always have atleast 1 message line so we don't have to care from here on
        if(messages == null || messages.length == 0 || (messages.length == 1 && (messages[0]==null || messages[0].length() == 0))) {
        	// Fallback for a missing or blank single message: the array becomes one
        	// MESSAGE_ERROR_UNKNOWN entry, and message is overwritten so the headline shows it as
        	// well.
        	messages = new String[1];
        	messages[0] = Messages.MESSAGE_ERROR_UNKNOWN;
        	message = messages[0];
        }
        this.messages = messages;
    }    
    
	protected Control createDialogArea(Composite parent) {
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);
		Composite composite = new Composite(parent, SWT.NONE);
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_FILL | GridData.GRAB_HORIZONTAL
				| GridData.GRAB_VERTICAL);
		// Widens the area 75 pixels beyond the JFace minimum message width, which is converted
		// from dialog units.
		gridData.widthHint = convertHorizontalDLUsToPixels(IDialogConstants.MINIMUM_MESSAGE_AREA_WIDTH) + 75;
		composite.setLayoutData(gridData);
		createMessageArea(composite);
		return composite;
	}
	
	/**
	 * Runs after super has created the buttons, so button 0 (the first label passed in, which is
	 * OK for the convenience constructors) takes keyboard focus.
	 */
	@Override
	protected void createDialogAndButtonArea(Composite parent) {
		super.createDialogAndButtonArea(parent);
		getButton(0).setFocus();
	}

	protected Control createMessageArea(Composite parent) {
		FormLayout layout = new FormLayout();
		// Leaves 30 pixels of empty margin under the last control.
		layout.marginBottom = 30;
		parent.setLayout(layout);
		Text messageDLGText = null;
		Image image = getImage();
		if (image != null) {
			imageLabel = new Label(parent, SWT.NONE);
			image.setBackground(imageLabel.getBackground());
			imageLabel.setImage(image);
			FormData formData = new FormData();
			// The image is pinned 10 pixels from the top-left corner.
			formData.top = new FormAttachment(0,
					100, 10);
			formData.left = new FormAttachment(0,
					100, 10);
			imageLabel.setLayoutData(formData);
		}
		if (message != null) {
			messageDLGText = new Text(parent, SWT.MULTI | SWT.WRAP | SWT.READ_ONLY);
			messageDLGText.setBackground(parent.getBackground());
			messageDLGText.setText(message);
			FormData formData = new FormData();
			formData.top = new FormAttachment(0,
					100, 10);
			formData.right = new FormAttachment(100,
					100, -10);
			// Without an image the text starts 10 pixels from the left edge; with one, it starts
			// 10 pixels right of the image label.
			if (image == null) {
				formData.left = new FormAttachment(0,
					100, 10);
			} else {
				formData.left = new FormAttachment(imageLabel,
					10, SWT.RIGHT);
			}
			messageDLGText.setLayoutData(formData);
		}
		// The detail box appears only with two or more strings, so a one-element array shows just
		// the headline. The box sits 10 pixels below the headline text, aligns with its left and
		// right edges, stretches to 10 pixels above the bottom, and has a 100-pixel height hint.
		if (messages != null && messages.length > 1 ) {
			infoText = new Text(parent, SWT.BORDER | SWT.MULTI | SWT.V_SCROLL | SWT.WRAP | SWT.READ_ONLY | textBoxOptions);
			FormData formData = new FormData();
			formData.top = new FormAttachment(messageDLGText,
					10, SWT.BOTTOM);
			formData.left = new FormAttachment(messageDLGText,
					0, SWT.LEFT);
			formData.right = new FormAttachment(messageDLGText,
					0, SWT.RIGHT);
			formData.bottom = new FormAttachment(100,
					100, -10);
			formData.height = 100;
			infoText.setLayoutData(formData);
			infoText.setText(getFormattedMessageText());
		}
	
		return parent;
	}

	/**
	 * Joins messages[1] onward with the platform line separator, skipping index 0, which is
	 * already shown above. For example, {"Failed", "a", "b"} gives "a", separator, "b"; {"Failed",
	 * "a"} returns "a" unchanged; a single element yields the empty string.
	 */
	private String getFormattedMessageText() {
		StringBuffer buffer = null;
		String text = "";
		if (messages != null) {
			if (messages.length == 2) {
				text = messages[1];
			} else if (messages.length > 2) {
				String separator = System.getProperty("line.separator");
				buffer = new StringBuffer();
				for (int i = 1; i < messages.length; i++) {
					if (i > 1) {
						buffer.append(separator);
					}
					buffer.append(messages[i]);
				}
				text = buffer.toString();
			}
		}
		return text;
	}

	/**
	 * Common entry-point to display a simple error message.
	 * 
	 * @param title Title of the dialog.
	 * @param msg Message of error.
	 */
	public static void openError(Shell shell, String title, String msg) {
		// Wraps the string in a one-element array, so no detail box is shown. The dialog's return
		// code is discarded.
		MessageErrorDialog dialog = new MessageErrorDialog(
				shell, title, new String[]{msg}, MESSAGE_ERROR);
		dialog.open();
	}
	
	/**
	 * Passes the array as is: element 0 becomes the headline and the remaining elements go to the
	 * detail box.
	 */
	public static void openError(Shell shell, String title, String[] msg) {
		MessageErrorDialog dialog = new MessageErrorDialog(
				shell, title, msg, MESSAGE_ERROR);
		dialog.open();
	}

	/**
	 * Common entry-point to display a simple warning message.
	 * 
	 * @param title Title of the dialog.
	 * @param msg Message of warning.
	 */
	public static void openWarning(Shell shell, String title, String msg) {
		MessageErrorDialog dialog = new MessageErrorDialog(
				shell, title, new String[]{msg}, MESSAGE_WARNING);
		dialog.open();
	}
	
	/**
	 * Common entry-point to display a simple information message.
	 * 
	 * @param title Title of the dialog.
	 * @param msg Message of information.
	 */
	public static void openInformation(Shell shell, String title, String msg) {
		MessageErrorDialog dialog = new MessageErrorDialog(
				shell, title, new String[]{msg}, MESSAGE_INFORMATION);
		dialog.open();
	}
	
}
