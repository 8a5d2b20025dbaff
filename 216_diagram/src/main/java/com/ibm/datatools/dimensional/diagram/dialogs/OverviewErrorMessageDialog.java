/*
 * An error dialog with a single OK button that shows its message in an SWT Link, so anchor tags in
 * the text become clickable. Link clicks go to the one listener registered through
 * addSelectionListener. That listener is attached only while the message area is being built, so
 * it must be registered before the dialog opens. The image label also gets an accessible name
 * matching its image kind.
 */
package com.ibm.datatools.dimensional.diagram.dialogs;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.layout.GridDataFactory;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Link;
import org.eclipse.swt.widgets.Shell;

public class OverviewErrorMessageDialog extends MessageDialog {

	private Link messageLink = null;
	private SelectionListener messageLinklisteners = null;

	
	public void addSelectionListener(SelectionListener listener)
	{
		// Only one listener is kept: a later call replaces the earlier one, and null leaves the
		// current one in place.
		if (listener != null)
		{
			this.messageLinklisteners = listener ;
		}
		
	}

	public OverviewErrorMessageDialog(Shell parentShell, String dialogTitle,
			String dialogMessage) {
		super(parentShell, dialogTitle, null, dialogMessage, ERROR,
				new String[] { IDialogConstants.OK_LABEL }, 0);
	}
	
	/**
	 * Maps the standard dialog images to their localized JFace names for screen readers.
	 */
	private String getAccessibleMessageFor(Image image) {
		if (image.equals(getErrorImage())) {
            return JFaceResources.getString("error");//$NON-NLS-1$
		} 
        if (image.equals(getWarningImage())) {
            return JFaceResources.getString("warning");//$NON-NLS-1$
		} 
        if (image.equals(getInfoImage())) {
            return JFaceResources.getString("info");//$NON-NLS-1$
		} 
        if (image.equals(getQuestionImage())) {
            return JFaceResources.getString("question");//$NON-NLS-1$
        }
		
		// For any other image the accessible name is left unset, since the listener below returns
		// without writing event.result.
		return null;
	}
	
	private void addAccessibleListeners(Label label, final Image image) {
		label.getAccessible().addAccessibleListener(
				new AccessibleAdapter() {
					public void getName(AccessibleEvent event) {
						String accessibleMessage = getAccessibleMessageFor(image);
						if (accessibleMessage == null) {
							return;
						}
						event.result = accessibleMessage;
					}
				});
	}
	
	// Overrides createMessageArea to show the message in a Link
	protected Control createMessageArea(Composite composite) {
		
		// image
		Image image = getImage();
		if (image != null) {
			imageLabel = new Label(composite, SWT.NULL);
			// Setting the image background to the label's background makes it blend with the
			// dialog area.
			image.setBackground(imageLabel.getBackground());
			imageLabel.setImage(image);
			addAccessibleListeners(imageLabel, image);
			GridDataFactory.fillDefaults().align(SWT.CENTER, SWT.BEGINNING)
					.applyTo(imageLabel);
		}
		// message
		if (message != null) {
				// getMessageLabelStyle keeps the wrapping style the base dialog uses for its plain
				// message label.
				messageLink = new Link(composite, getMessageLabelStyle());
				if (messageLinklisteners != null) {
					messageLink.addSelectionListener(messageLinklisteners);
				}
				messageLink.setText(message);

			GridDataFactory.fillDefaults()
					.align(SWT.FILL, SWT.BEGINNING).grab(true, false)
					.hint(convertHorizontalDLUsToPixels(IDialogConstants.MINIMUM_MESSAGE_AREA_WIDTH),
							-1)
					.applyTo(messageLink);
		}
		// Returns the composite that was passed in, not the link, because the image and message
		// were added directly to it.
		return composite;
	}	
	


}
