package com.ibm.datatools.cac.common;

import com.ibm.datatools.cac.CDAPlugin;
import com.ibm.datatools.cac.utils.CDAResources;
import com.ibm.datatools.cac.utils.LayoutUtilities;

import java.text.NumberFormat;
import java.util.ArrayList;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.dialogs.ProgressMonitorDialog;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyleRange;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.ProgressBar;
import org.eclipse.swt.widgets.Shell;

/**
 * Provides a dialog for displaying on-going progress on a modal dialog.
 * 
 * Message types: 0 plain, 1 warning, 2 and 4 error, 3 heading.
 */
public abstract class ProgressDialog extends ProgressMonitorDialog {
	public final String EMPTY_STRING = "";
	protected NumberFormat percentFormat;
	/**
	 * A negative value means no step count was set; the bar is then disposed when progress stops
	 * instead of being filled to the maximum.
	 */
	protected int maximumSteps = -1;
	protected String title;
	protected ArrayList warnings, errors;
	protected boolean isDetailButtonAllowed = false;
	protected boolean isCancelButtonAllowed = false;
	protected ProgressStyledText progressText;
	private Label detailsLabel;
	protected Button showDetailsButton;
	protected IProgressDetailMonitor monitor = null;
	protected boolean hasError = false;
	protected boolean autoCloseOnSuccess = true;
	protected boolean manualStopProgressAllowed = true;
	protected SelectionListener cancelListener = null;
	private boolean statusOnButtonBar = false;
	private Label statusLabel;
	private int statusIconKey = 0;
	private boolean taskStarted = false;
	private boolean displayHeaderOnWarning = true;
	private boolean displayHeaderOnError = true;
	private boolean closeButtonIsDefault = false;

	/**
	 * This is the delimiter in a text that Rational Functional Tester can
	 * recognize for new line.
	 */
	private static final String RATIONAL_FUNCTIONAL_TESTER_DELIMITER = "\n"; //$NON-NLS-1$

	/**
	 * Singleton visible only to other ProgressDialogs.  This is used by the
	 * static abort method.
	 */
	private static ProgressDialog instance; 

	/**
	 * Initialize the progress display
	 * 
	 * @param parentShell
	 * @param title
	 */
	public ProgressDialog(Shell parentShell, String title) {
		super(parentShell);
		this.title = title;

		warnings = new ArrayList();
		errors = new ArrayList();

		percentFormat = NumberFormat.getPercentInstance();
		// Percentages are shown as whole numbers, for example 0.456 formats as 46%.
		percentFormat.setMaximumFractionDigits(0);
		
		// The latest dialog replaces any earlier one as the target of the static abort method.
		ProgressDialog.instance = this;

	}

	/**
	 * This method defines the layout for the part of the dialog that displays
	 * progress information.
	 * 
	 * @param parent
	 */
	protected abstract void createProgressDisplayArea(Composite parent);

	/**
	 * Should the status messages be on the button bar or inside a details
	 * section.
	 * 
	 * @param putStatusOnBar
	 */
	public void setStatusOnButtonBar(boolean putStatusOnBar) {
		this.statusOnButtonBar = putStatusOnBar;
	}

	/**
	 * Create progress display area. The progress display drawing is handled by
	 * sub-classes
	 * 
	 */
	protected Control createDialogArea(Composite parent) {
		CompositeForRationalFunctionalTester composite = new CompositeForRationalFunctionalTester(
				parent, SWT.NONE);

		GridLayout layout = LayoutUtilities.getDefaultContentGridLayout();
		layout.numColumns = 2;
		composite.setLayout(layout);
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));

		applyDialogFont(composite);

		// Call the overridden that sub-classes for their progress handling
		createProgressDisplayArea(composite);

		// Detail display; initially hidden
		createDetailsArea(composite);

		composite.pack();
		return composite;
	}

	/**
	 * Should the details button be shown on the dialog?
	 * 
	 * @param allowed
	 */
	public void setDetailButtonAllowed(boolean allowed) {
		this.isDetailButtonAllowed = allowed;
	}

	/**
	 * Call some clean-up code before closing.
	 * @param completeProcess true if the required status is complete
	 */
	protected void beforeClose(boolean completeProcess) {
		setReturnCode(IDialogConstants.CLOSE_ID);
		if (completeProcess && monitor != null) {
			monitor.processCompleted();
		}
	}
	
	/**
	 * Create the show details button and hook a listener that will adjust the
	 * visibility of the details section
	 * 
	 * @param parent
	 */
	private void createDetailsButton(Composite parent) {
		showDetailsButton = createButton(parent, IDialogConstants.CLIENT_ID + 1,
				Messages.CONFIGURABLE_PROGRESS_DIALOG_SHOW_DETAILS, false);
		showDetailsButton
				.addSelectionListener(new ShowDetailsButtonSelectionListener());

		// Ctrl+Shift+Alt and right click enables the close button
		showDetailsButton.addMouseListener(new MouseAdapter() {
	        public void mouseDown(MouseEvent e) {
	        	// Only this exact modifier combination with the right button enables Close; any
	        	// extra modifier key fails the equality check.
	        	if (e.stateMask == (SWT.CTRL | SWT.SHIFT | SWT.ALT) 
	        			&& e.button == 3) {
	    	    	Button button = getButton(IDialogConstants.CLOSE_ID);
	    	    	if (button != null) {
	    	    		button.setEnabled(true);
	    	    	}
	        	}
	        }
        });

		
		// We want to display the button with the maximum width, so we find out
		// which one will be the widest and include that in the width hint.
		int buttonWidth = 0;
		// Both captions are measured so the wider one is known; the button then returns to the
		// Show Details caption it starts with.
		showDetailsButton.setText(Messages.CONFIGURABLE_PROGRESS_DIALOG_HIDE_DETAILS);
		buttonWidth = LayoutUtilities.getPreferredButtonWidth(showDetailsButton);
		showDetailsButton.setText(Messages.CONFIGURABLE_PROGRESS_DIALOG_SHOW_DETAILS);
		buttonWidth = Math.max(buttonWidth,
				LayoutUtilities.getPreferredButtonWidth(showDetailsButton));
		Object buttonLayoutData = showDetailsButton.getLayoutData();
		if (buttonLayoutData instanceof GridData) {
			((GridData) buttonLayoutData).widthHint = Math.max(
					((GridData) buttonLayoutData).widthHint, buttonWidth);
		}
		showDetailsButton.setEnabled(true);
	}

	/**
	 * Update the text of the status line
	 * 
	 * @param text
	 */
	public void setStatusLineText(String text) {
		// The status label exists only when the button bar was built with statusOnButtonBar set
		// before the dialog opened.
		assert statusLabel != null : "The status label cannot be null.  Set statusOnButtonBar."; 
		statusLabel.setText(text);
		statusLabel.getParent().layout();
	}

	/**
	 * Create the separator and relevant buttons for this progress dialog
	 */
	protected Control createButtonBar(Composite parent) {
		Control control = null;
		// This setting must be made before the dialog opens; afterwards the button bar has already
		// been built.
		if (statusOnButtonBar) {

			Composite composite = new Composite(parent, SWT.NONE);

			GridLayout layout = new GridLayout();
			layout.numColumns = 2;
			layout.marginTop = 10;
			layout.marginLeft = 10;
			layout.marginBottom = 10;
			layout.marginRight = 5;
			layout.marginWidth = 0;
			layout.marginHeight = 0;
			layout.horizontalSpacing = 0;
			layout.verticalSpacing = 0;
			composite.setLayout(layout);
			GridData compositeData = new GridData (SWT.FILL, GridData.VERTICAL_ALIGN_BEGINNING, true, false);
			composite.setLayoutData(compositeData);
			
			statusLabel = new Label(composite, SWT.NONE);
			GridData statusData = new GridData (SWT.BEGINNING, SWT.CENTER, true, false);
			statusLabel.setLayoutData(statusData);
			
			Composite buttonBar = new Composite(composite, SWT.NONE);
			GridLayout buttonBarGridLayout = new GridLayout();
			buttonBarGridLayout.marginTop = 0;
			buttonBarGridLayout.marginLeft = 0;
			buttonBarGridLayout.marginBottom = 0;
			buttonBarGridLayout.marginRight = 0;
			buttonBarGridLayout.marginWidth = 0;
			buttonBarGridLayout.marginHeight = 0;
			buttonBarGridLayout.verticalSpacing = 0;
			buttonBar.setLayout(buttonBarGridLayout);

			GridData barData = new GridData (SWT.BEGINNING, SWT.CENTER, false, false);
			buttonBar.setLayoutData(barData);
			
			// Returning the inner bar rather than the outer composite hands the buttons' container
			// back to the caller.
			createButtonsForButtonBar(buttonBar);
			control = buttonBar;
		} else { 
			control = super.createButtonBar(parent);
		}
		return control;
	}

	/**
	 * Create the detail area which would be hidden initially.
	 * 
	 * @param parent
	 */
	protected void createDetailsArea(Composite parent) {
		// The dialog area has two columns; each zero-height hidden placeholder fills the first
		// cell so the next control can span a full row below it.
		if (isDetailButtonAllowed) {
			Label detailsPlaceholderLabel = new Label(parent,
					SWT.NONE);
			GridData detailsPlaceholderGridData = new GridData(
					SWT.BEGINNING, SWT.BEGINNING, false, false);
			detailsPlaceholderGridData.heightHint = 0;
			detailsPlaceholderLabel.setLayoutData(detailsPlaceholderGridData);
			detailsPlaceholderLabel.setVisible(false);

			detailsLabel = new Label(parent, SWT.NONE);
			detailsLabel.setText(Messages.PROGRESS_DIALOG_DETAILS);
			GridData detailsGridData = new GridData(
					SWT.FILL, GridData.VERTICAL_ALIGN_BEGINNING, true, false, 2, 1);
			detailsGridData.heightHint = 0;
			detailsLabel.setLayoutData(detailsGridData);
			detailsLabel.setVisible(false);
			
			Label progressPlaceholderLabel = new Label(parent,
					SWT.NONE);
			GridData progressPlaceholderGridData = new GridData(
					SWT.BEGINNING, SWT.BEGINNING, false, false);
			progressPlaceholderGridData.heightHint = 0;
			progressPlaceholderLabel.setLayoutData(progressPlaceholderGridData);
			progressPlaceholderLabel.setVisible(false);

			progressText = new ProgressStyledText(parent);
			GridData textGridData = new GridData(SWT.FILL,
					SWT.FILL, true, true, 2, 1);
			textGridData.heightHint = 0;
			textGridData.widthHint = 400;
			progressText.setLayoutData(textGridData);
			progressText.setVisible(false);
			
		}
	}

	public void setCloseButtonDefault(boolean isDefault) {
		closeButtonIsDefault = isDefault;
	}
	
	/**
	 * Fulfill the DialogBar contract, e.g., creating buttons.
	 * 
	 * @see org.eclipse.jface.dialogs.Dialog#createButtonsForButtonBar(Composite)
	 */
	protected void createButtonsForButtonBar(Composite parent) {
		// These flags must be set before the dialog opens, since the buttons are created only
		// once.
		if (isDetailButtonAllowed) {
			createDetailsButton(parent);
		}
		Button closeButton = createButton(parent, IDialogConstants.CLOSE_ID,
				Messages.CLOSE, false);
		closeButton.addSelectionListener(new CloseButtonSelectionListener());
		// Close starts disabled and is enabled only when the task ends, an error stops it, or the
		// maximum is reached.
		closeButton.setEnabled(false);
		if (closeButtonIsDefault) {
			this.getShell().setDefaultButton(closeButton);
		}

		if (isCancelButtonAllowed) {
			Button cancelButton = createButton(parent, IDialogConstants.CANCEL_ID,
					Messages.CANCEL, false);
			cancelButton.setEnabled(true);
		}
	}

	/**
	 * This method gets the Progress Bar object in sub-class
	 * 
	 * @return
	 */
	protected abstract ProgressBar getProgressBar();

	/**
	 * Update the control to display the progress visually
	 * 
	 * @param progress
	 */
	protected abstract void setNumericalProgress(Object progress);

	/**
	 * Get the image icon element which would display some visual feedback to
	 * users about the progress
	 * 
	 * @param status
	 * @return
	 */
	protected Image getStatusImage(int status) {
		Image image = null;
		switch (status) {
		case -2:
			image = CDAResources.getImage("icons/message_status_busy.gif"); //$NON-NLS-1$
			break;
		case 0:
			image = CDAResources.getImage("icons/message_status_complete.gif"); //$NON-NLS-1$
			break;
		case 1:
			image = CDAResources.getImage("icons/message_status_warning.png"); //$NON-NLS-1$
			break;
		case 2:
			image = CDAResources.getImage("icons/message_status_error.png"); //$NON-NLS-1$
			break;
		default:
			break;
		}
		if (image == null) {
			// image has not been set yet, set it to a blank for now
			image = CDAResources.getImage("icons/blank_32x32.gif"); //$NON-NLS-1$
		}

		return image;
	}

	/**
	 * This stops any progress indicator, shuts things down but does not close
	 * the window, so any results, logs, information can be examined by the
	 * user.
	 * 
	 */
	public void stopProgressIndicator() {
		// This flag is cleared once the dialog has auto-closed, so later stop calls do nothing to
		// the widgets of a closed dialog.
		if (manualStopProgressAllowed) {
			// Disable the indicator and progress
			ProgressBar progressBar = getProgressBar();
			if (progressBar != null && !progressBar.isDisposed()) {
				// With no maximum the bar cannot be filled, so it is removed. Otherwise it is set
				// to the maximum so the numeric display reads complete.
				if (maximumSteps < 0) {
					progressBar.dispose();
				} else {
					progressBar.setSelection(maximumSteps);
					setNumericalProgress(progressBar);
				}
			}
			// Enabling Close also disables Cancel, refreshes the icon and may auto-close the
			// dialog.
			setCloseButtonEnabled(true);
		}

	}

	/**
	 * Enable or disable the Close button; the Cancel button, if allowed, gets
	 * the opposite state.
	 * 
	 * @param enabled
	 */
	public void setCloseButtonEnabled(boolean enabled) {
		Button closeButton = getButton(IDialogConstants.CLOSE_ID);
		Button cancelButton = getButton(IDialogConstants.CANCEL_ID);
		if (closeButton != null) {
			closeButton.setEnabled(enabled);
		}

		if (isCancelButtonAllowed && cancelButton != null) {
			cancelButton.setEnabled(!enabled);

		}

		// Update the status icon
		adjustResultIcon();

		// If autoClose is enabled and the task is completed without problems,
		// close on completion
		if (enabled && autoCloseOnSuccess) {
			closeOnSuccess(false);
		}
	}

	public void closeOnSuccess(boolean forced) {
		// hasError is also set by warnings, so a run with only warnings never auto-closes.
		if (!hasError) {
			IPreferenceStore store = CDAPlugin.getDefault()
			.getPreferenceStore();
			if (forced || store.getBoolean("prompts.dismissProgressOnSuccess")) { //$NON-NLS-1$
				// This is cleared first so that the stop request following the close does not
				// touch the disposed progress bar.
				manualStopProgressAllowed = false;
				beforeClose(false);
				close();
				// The monitor is told of completion here even though beforeClose was called with
				// false, so it is notified exactly once on this path.
				if (monitor != null) {
					monitor.processCompleted();
				}
			}
			
		}
		
	}

	public IProgressDetailMonitor getMonitor() {
		return monitor;
	}

	/**
	 * Add the string to the progress information box. This method keeps track
	 * of warnings and errors reported through this method so they can be
	 * presented back to the users.
	 * 
	 * @param type
	 * @param text
	 */
	public void addMessage(int type, String text) {
		// Only a plain type 2 error enables the Close button on its own; type 4 errors are
		// recorded and shown but leave it disabled.
		if (type == 2) {
			addMessage(type, text, true);
		} else {
			addMessage(type, text, false);
		}
	}
	public void addHeading(String text) {
		// A blank line separates a heading from earlier text, but none is added when the box is
		// empty. This needs the details area; progressText is null otherwise.
		if (progressText.getCharCount() > 0) {
			addMessage(0, EMPTY_STRING, false);		
		}
		addMessage(3, text, false);		
		addMessage(0, EMPTY_STRING, false);		
	}
	
	/**
	 * Add the string to the progress information box. This method keeps track
	 * of warnings and errors reported through this method so they can be
	 * presented back to the users.
	 * 
	 * @param type
	 * @param text
	 * @param stopProgessOnError enable the close button on an error
	 */
	public void addMessage(int type, String text, boolean stopProgessOnError) {
		if (dialogArea != null && !dialogArea.isDisposed()) {
			if (isDetailButtonAllowed) {
				// remove the control character before adding them to the text
				// widget
				text = unformatText(text);
				// A section header is printed only on the first of a run of consecutive warnings
				// or errors; any message of another type re-arms the header, so alternating types
				// each get a header.
				if (type == 1) {
					if (displayHeaderOnWarning) {
						text = '\n' + Messages.PROGRESS_HEADER_WARNING + '\n' + text + '\n';
						displayHeaderOnWarning = false;
					}
					displayHeaderOnError = true;
				} else if (type == 2 || type == 4) {
					if (displayHeaderOnError) {
						text = '\n' + Messages.PROGRESS_HEADER_ERROR + '\n' + text + '\n';
						displayHeaderOnError = false;
					}
					displayHeaderOnWarning = true;
				} else {
					displayHeaderOnWarning = true;
					displayHeaderOnError = true;
				}

				// The character count is taken before appending so the style range starts exactly
				// at the new text, header included, and leaves the trailing newline unstyled.
				int currentLength = progressText.getCharCount();
				
				int lastLine = progressText.getLineCount();
				progressText.append(text);
				progressText.append("\n"); //$NON-NLS-1$
				// Scroll to the bottom as much as possible
				progressText.setTopIndex(lastLine + 1);

				// Set text style to help the user to identify what he/she should
				// pay most attention to.
				Color color = null;
				if (type == 1) {
					warnings.add(text);
					color = CDAResources.getColor("warningStyleColor"); //$NON-NLS-1$
					hasError = true;
				} else if (type == 2 || type == 4) {
					errors.add(text);
					color = CDAResources.getColor("errorStyleColor"); //$NON-NLS-1$
					hasError = true;
				} 

				// Headings (type 3) get a bold style with no colour; plain messages get no style
				// range at all.
				if (color != null || type == 3) {
					StyleRange style = new StyleRange(currentLength,
							text.length(), color, null);
					if (type == 3) {
						style.fontStyle = SWT.BOLD;
					}
					progressText.setStyleRange(style);
				}

				// Once any warning or error has been seen, every later message also forces the
				// details area open.
				if (hasError) {
					showProgressDetails(true);
					// If error should close, then do it right away
					if (type == 2 && stopProgessOnError) {
						setCloseButtonEnabled(true);
					}
				}
			}
		}
	}

	/**
	 * Add the text as the error context; this will help users to understand
	 * what has happened.
	 * 
	 * @param errorContext
	 */
	public void setErrorContext(String errorContext) {
		addMessage(2, errorContext, true);
	}

	/**
	 * Add the strings to the progress information with the same type; an error
	 * enables the close button.
	 * 
	 * @param type
	 * @param text
	 */
	public void addMessage(int type, String[] text) {
		if (dialogArea != null && !dialogArea.isDisposed()) {
			if (isDetailButtonAllowed) {
				// A null or empty array appends nothing, yet the details still open if an earlier
				// problem set hasError.
				if (text != null && text.length > 0) {
					// add the messages to the text
					boolean isWarning = false;
					Color color = null;
					if (type == 1) {
						isWarning = true;
						color = CDAResources.getColor("warningStyleColor"); //$NON-NLS-1$
						hasError = true;
					} else if (type == 2 || type == 4) {
						color = CDAResources.getColor("errorStyleColor"); //$NON-NLS-1$
						hasError = true;
					} 
					int lastLine = progressText.getLineCount();
					for (int i = 0; i < text.length; i++) {
						int currentLength = progressText.getCharCount();
						String idText = unformatText(text[i]);
						if (type == 1) {
							if (displayHeaderOnWarning) {
								idText = '\n' + Messages.PROGRESS_HEADER_WARNING + '\n' + idText + '\n';
								displayHeaderOnWarning = false;
							}
							displayHeaderOnError = true;
							
						} else if (type == 2) {
							if (displayHeaderOnError) {
								idText = '\n' + Messages.PROGRESS_HEADER_ERROR + '\n' + idText + '\n';
								displayHeaderOnError = false;
							}
							
							displayHeaderOnWarning = true;
						} else {
							displayHeaderOnWarning = true;
							displayHeaderOnError = true;
						}
						progressText.append(idText);
						progressText.append("\n"); //$NON-NLS-1$;

						if (color != null) {
							StyleRange style = new StyleRange(currentLength,
									idText.length(), color, null);
							progressText.setStyleRange(style);
						}

						// Messages of type 4, and type 2, are stored as errors; before any problem
						// occurs plain messages are not stored at all.
						if (hasError) {
							if (isWarning) {
								warnings.add(idText);
							} else {
								errors.add(idText);
							}

						}
					}
					progressText.setTopIndex(lastLine + 1);
				}
				
				if (hasError) {
					showProgressDetails(true);
					// If error should close, then do it right away
					if (type == 2) {
						setCloseButtonEnabled(true);
					}
				}
			}
		}
	}

	/**
	 * Show the details of an error reported
	 * 
	 * @param message
	 */
	public void reportError(String message) {
		// addMessage already enables Close and updates the icon; the extra calls make sure the
		// details, button and error icon are shown even when the details area is not allowed.
		addMessage(2, message);
		showProgressDetails(true);
		setCloseButtonEnabled(true);
		statusIconKey = 2;
		adjustResultIcon();
	}

	/**
	 * Add the warning message in the details area
	 * 
	 * @param message
	 */
	public void reportWarning(String message) {
		addMessage(1, message);
		showProgressDetails(true);
		statusIconKey = 1;
		adjustResultIcon();
	}

	/**
	 * Add a message to the progress area
	 * 
	 * @param message
	 */
	public void reportProgress(String message) {
		updateProgress(message);
	}

	/**
	 * Update with a message without moving the progress indicator
	 * 
	 * @param message
	 */
	public void addMessage(String message) {
		// This updates only the text, with zero steps, so the bar does not move.
		updateProgress(message, 0);
	}

	/**
	 * The dialog will open and the task has started.
	 */
	public void taskStart() {
		open();
		taskStarted = true;
	}

	/**
	 * The task is over so the dialog can be closed.
	 */
	public void taskEnd() {
		stopProgressIndicator();
		taskStarted = false;	
	}
	
	public boolean isTaskStarted() {
		return taskStarted;
	}

	/**
	 * Get the label showing the progress message
	 * 
	 * @return
	 */
	protected abstract Label getProgressLabel();

	/**
	 * Get the Icon label
	 * 
	 * @return
	 */
	protected abstract Label getIconLabel();

	/**
	 * Adjust the result icon, update the resources if needed
	 */
	protected void adjustResultIcon() {
		Label iconLabel = getIconLabel();
		if (iconLabel != null && !iconLabel.isDisposed()) {
			// update the icon for the status
			if (errors.size() > 0) {
				statusIconKey = 2;

				Label progressLabel = getProgressLabel();
				if (progressLabel != null && !progressLabel.isDisposed()) {
					progressLabel
							.setText(Messages.PROGRESS_ENDED_WITH_ERROR);
				}
			} else if (warnings.size() > 0) {
				statusIconKey = 1;
			}

			// Always call setImage, even if the status was not changed.
			iconLabel.setImage(getStatusImage(statusIconKey));
		}

	}

	/**
	 * Add a message to the progress dialog with the indicator incremented by
	 * steps provided
	 * 
	 * @param progressText
	 *            the message to display
	 * @param steps
	 *            the number of steps to progress
	 */
	public void updateProgress(String progressText, int steps) {
		if (progressText != null) {
			Label label = getProgressLabel();
			if (label != null && !label.isDisposed()) {
				label.setText(progressText);
			}

			if (this.progressText != null && !this.progressText.isDisposed()) {			
				int lastLine = this.progressText.getLineCount();
				this.progressText.append(unformatText(progressText));
				this.progressText.append("\n"); //$NON-NLS-1$;
				this.progressText.setTopIndex(lastLine + 1);
			}
		}

		// Make the progress
		if (maximumSteps >= 0 && steps > 0) {
			ProgressBar progressBar = getProgressBar();
			if (progressBar != null && !progressBar.isDisposed()) {
				int selection = progressBar.getSelection() + steps;
				progressBar.setSelection(selection);
				setNumericalProgress(progressBar);
				// Reaching or passing the maximum counts as completion and may auto-close the
				// dialog through setCloseButtonEnabled.
				if (selection >= maximumSteps) {
					setCloseButtonEnabled(true);
				}
			}
		}
	}

	/**
	 * Update the message as the progress is moving ahead; this will update the
	 * indicator by 1 step.
	 * 
	 * @param progressText
	 */
	public void updateProgress(String progressText) {
		updateProgress(progressText, 1);
	}

	/**
	 * Update without a message, e.g., only incrementing the progress indicator
	 * 
	 * @param steps
	 *            the number of steps to move ahead
	 */
	public void updateProgress(int steps) {
		updateProgress(null, steps);
	}

	/**
	 * Update without a message, e.g., only incrementing the progress indicator
	 */
	public void updateProgress() {
		updateProgress(1);
	}

	private String unformatText(String text) {
		return text;
	}

	/**
	 * Use this method to indicate if the details area should be displayed or
	 * hidden.
	 * 
	 * @param visible
	 */
	public void showProgressDetails(boolean visible) {
		if (dialogArea != null && !dialogArea.isDisposed()) {
			if (isDetailButtonAllowed) {
				GridData detailsGridData = new GridData(
						SWT.FILL, SWT.FILL, true, true, 2, 1);
				GridData textGridData = new GridData(
						SWT.FILL, SWT.FILL, true, true, 2, 1);
				if (visible) {
					// The label is sized to its natural height when shown and collapsed to zero
					// when hidden, so hidden details take no space; the shell is then repacked to
					// match.
					detailsGridData.heightHint = detailsLabel.computeSize(
							SWT.DEFAULT, SWT.DEFAULT).y;
					detailsLabel.setLayoutData(detailsGridData);
					detailsLabel.setVisible(true);
					textGridData.heightHint = 200;
					textGridData.widthHint = 400;
					progressText.setLayoutData(textGridData);
					progressText.setVisible(true);
					showDetailsButton
							.setText(Messages.CONFIGURABLE_PROGRESS_DIALOG_HIDE_DETAILS);
				} else {
					detailsGridData.heightHint = 0;
					detailsLabel.setLayoutData(detailsGridData);
					detailsLabel.setVisible(false);

					textGridData.heightHint = 0;
					textGridData.widthHint = 400;
					progressText.setLayoutData(textGridData);
					progressText.setVisible(false);
					showDetailsButton
							.setText(Messages.CONFIGURABLE_PROGRESS_DIALOG_SHOW_DETAILS);
				}
				getShell().pack(true);
			}
		}
	}
	
	/**
	 * Reset the progress bar to its original state.  This is the position
	 * before any of the tasks was run.  
	 * 
	 * This is used when the user wants to run the tasks over again and on the 
	 * second (or later) run the dialog should look like it did on the first
	 * run.
	 */
	public void resetProgressBar () {
		ProgressBar progress = getProgressBar();
    	if (progress != null) {
    		progress.setSelection(0);
    	}
	}
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.jface.window.Window#configureShell(org.eclipse.swt.widgets.Shell)
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		setShellStyle(getDefaultOrientation() | SWT.BORDER | SWT.TITLE
				| SWT.APPLICATION_MODAL);

		// The dialog does not block on open, so taskStart returns and the caller keeps driving
		// progress while it is shown.
		setBlockOnOpen(false);

		shell.setText(title);
	}

	/**
	 * Include the cancel button
	 * 
	 * @param includeCancel
	 */
	public void setCancelButtonAllowed(boolean includeCancel) {
		this.isCancelButtonAllowed = includeCancel;
	}

	/**
	 * Set the listener that will be called when user hit the Cancel button
	 * 
	 * @param listener
	 */
	public void setCancelListener(SelectionListener listener) {
		this.cancelListener = listener;
	}

	/**
	 * Set the number of steps to completion
	 * 
	 * @param steps
	 */
	public void setMaximum(int steps) {
		maximumSteps = steps;
	}

	/**
	 * Get the maximum steps specified
	 * 
	 * @return
	 */
	public int getMaximum() {
		return maximumSteps;
	}

	/**
	 * Set if the progress dialog should auto-close if finished successfully
	 * 
	 * @param autoClose
	 */
	public void setAutoCloseOnSuccess(boolean autoClose) {
		this.autoCloseOnSuccess = autoClose;
	}

	/**
	 * Returns true if the dialog has any errors to report back, false
	 * otherwise.
	 * 
	 * @return boolean
	 */

	public boolean hasErrors() {
		return hasError;
	}

	/**
	 * Causes the dialog to be closed and the monitor to be notified that the
	 * processes have completed.
	 */
	public static void abort() {
		// Only the most recently constructed dialog is reachable here, because each constructor
		// overwrites the static instance.
		if (instance != null) {
			instance.forceClose();	
			instance = null;
		}
	}
	
	/**
	 * Force a close of the dialog shell.
	 */
	private void forceClose() {
		// The instance field is cleared before closing, so abort and later dialogs no longer reach
		// this one. super.close is called directly to skip the confirmation and button checks in
		// close.
		instance = null;
		beforeClose(true);
		super.close();
	}

	/**
	 * Override close method to prevent closing the progress dialog until the
	 * operation has either completed or been canceled.
	 * 
	 * return <code>true</code> if the window is (or was already) closed, and
	 * <code>false</code> if it is still open
	 */
	public boolean close() {
		boolean allowClose = false;
		Button cancelButton = getButton(IDialogConstants.CANCEL_ID);
		Button closeButton = getButton(IDialogConstants.CLOSE_ID);
		
		int returnCode = getReturnCode();
		
		// Only a CANCEL return code goes through the guarded path below; any other code, including
		// CLOSE_ID set by beforeClose, closes the shell straight away.
		if (returnCode == IDialogConstants.CANCEL_ID) {
			// If the cancel button is active use it.
			if (cancelButton != null && cancelButton.getEnabled()) {
				if (monitor != null) {
					monitor.processCanceled();
				}
				allowClose = super.close();
			} else {
				// If the cancel button is not active use the close button
				if (closeButton.isEnabled()) {
					beforeClose(true);
					allowClose = super.close();
				} else if (cancelButton != null && !closeButton.isEnabled()) {
					// Processing is still running, so ask the user to confirm
					boolean result = MessageDialog.openConfirm(getShell(),
							Messages.CONFIGURABLE_PROGRESS_DIALOG_CANCEL_TITLE,
							Messages.CONFIGURABLE_PROGRESS_DIALOG_CANCEL_ABORT_CHANGES);
					// Closing is confirmed only when the user accepts; the monitor is told of the
					// cancel before the shell closes, and then every other shell is closed too.
					if (result) {
						if (monitor != null) {
							monitor.processCanceled();
						}
						allowClose = super.close();
						// Now that the progress dialog has closed, we need to close
						// all other shells.
						DialogUtilities.closeAllShells();
					} else {
						//Don't allow the close since the user has selected no
						setReturnCode(SWT.NONE);
					}
				} else if (cancelButton == null && closeButton != null && !closeButton.isEnabled()){
					// This dialog has no cancel button, so close it along
					// with all other shells.
					allowClose = super.close();
					DialogUtilities.closeAllShells();
				}
			}
		} else {
			allowClose = super.close();
		}
		// The cancel listener is dropped only once the shell has really closed, so a refused close
		// leaves it in place.
		if (allowClose) {
			this.cancelListener = null;
		}
		return allowClose;
	}

	/**
	 * The monitor is optional: every caller checks it for null, so a dialog with no monitor still
	 * opens, reports and closes, and only the processCompleted and processCanceled notifications
	 * are skipped.
	 */
	public void setMonitor(IProgressDetailMonitor monitor) {
		this.monitor = monitor;
	}

	private class ShowDetailsButtonSelectionListener extends
			SelectionAdapter {
		public void widgetSelected(SelectionEvent e) {
			boolean showDetails = false;
			// The current caption decides the toggle direction, so the caption must always match
			// the state of the details area.
			if (showDetailsButton.getText().equals(
							Messages.CONFIGURABLE_PROGRESS_DIALOG_SHOW_DETAILS)) {
				showDetails = true;
				showDetailsButton
						.setText(Messages.CONFIGURABLE_PROGRESS_DIALOG_HIDE_DETAILS);
			} else {
				showDetailsButton
						.setText(Messages.CONFIGURABLE_PROGRESS_DIALOG_SHOW_DETAILS);
			}
			showProgressDetails(showDetails);
		}
	}

	/**
	 * The inner class for closing the progress bar monitor.
	 */
	private class CloseButtonSelectionListener extends SelectionAdapter {
		public void widgetSelected(SelectionEvent event) {
			// Setting CLOSE_ID first makes close skip the cancel confirmation.
			beforeClose(true);
			close();
		}
	}
	
	/**
	 * Inner class for exposing the contents of this text area for RFT.
	 */
	public class CompositeForRationalFunctionalTester extends Composite {

		public CompositeForRationalFunctionalTester(Composite parent, int style) {
			super(parent, style);
		}

		public String getWarnings() {
			return constructStringForRationalFunctionalTester(warnings);
		}
		
		public String getErrors() {
			return constructStringForRationalFunctionalTester(errors);
		}

		private String constructStringForRationalFunctionalTester(ArrayList array) {
			int numElements = array.size();
			// Returns null, not an empty string, when nothing has been recorded; entries are
			// joined with a newline.
			String string = null;
			if (numElements > 0) {				
				StringBuffer buffer = new StringBuffer();
				for (int i = 0; i < numElements; i++) {
					if (i > 0) {
						buffer.append(RATIONAL_FUNCTIONAL_TESTER_DELIMITER);						
					}
					buffer.append(array.get(i));
				}
				string = buffer.toString();				
			}
			return string;
		}
	}
}
