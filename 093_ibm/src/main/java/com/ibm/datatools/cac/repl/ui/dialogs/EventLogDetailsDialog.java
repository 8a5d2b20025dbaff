/*
 * Shows the details of one replication event chosen in a caller's event tree, and lets the user
 * step to earlier or later rows, optionally only rows of one severity. The dialog shares the
 * caller's Tree and TreeViewer, so the tree's selection acts as the cursor: Previous and Next move
 * that selection, then read the chosen ReplEvent back from the viewer. setDefaults runs at the end
 * of createDialogArea and records each top-level row's severity, taken from its first-column text,
 * in eventTypeArray. updateButtons and the two seek methods index that array by tree position.
 * populateFields copies the current event into the labels and then refreshes the buttons.
 */
package com.ibm.datatools.cac.repl.ui.dialogs;

import com.ibm.datatools.cac.repl.ui.util.Messages;
import com.ibm.datatools.cac.models.server.cacserver.EventType;
import com.ibm.datatools.cac.models.server.cacserver.Events;
import com.ibm.datatools.cac.server.repl.impl.ReplEvent;
import com.ibm.datatools.cac.utils.LayoutUtilities;
import com.ibm.datatools.cac.utils.ResourceLoader;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

public class EventLogDetailsDialog extends Dialog {
	private String title = null;
	private Events event = null;
	private Tree tree;
	private TreeViewer treeViewer;

	private Label eventID;
	private Label subscription;
	private Label time;
	private Label server;
	private CLabel severity;
	private Text message;
	private Label noMatchingLabel;
	private Button previousButton;
	private Button nextButton;
	private Combo eventTypeCombo;

	/**
	 * Maps a combo index to a severity filter: 1 is info, 2 warning and 3 error, following the
	 * order the combo items are added. Index 0 means all and has no entry. setDefaults fills the
	 * map, not the constructors.
	 */
	private Map<Integer, EventType> eventTypeMap;
	/**
	 * True while the active filter matches no row and the fields are blanked; the combo listener
	 * uses it to refill the display once the filter is widened or matches again.
	 */
	private Boolean noMatchingEvents = false;
	/**
	 * Holds the severity of each top-level tree row by position. Rows whose first-column text
	 * matches none of the three strings hold null, so they never match a filter.
	 */
	private EventType[] eventTypeArray;
	private boolean showSpecificType = false;
	/**
	 * The combo index selected after the first fill; it is used only when showSpecificType is set.
	 */
	private int startingEventIndex = 0;

	/**
	 * These strings are both the severity text shown and the keys matched against each row's first
	 * column in setDefaults, so they must equal the text the tree displays.
	 */
	private static String errorString = Messages.EventLogDetailsDialog_0;
	private static String warningString = Messages.EventLogDetailsDialog_1;
	private static String infoString = Messages.EventLogDetailsDialog_2;

	public EventLogDetailsDialog(Shell parentShell, Tree tree,
			TreeViewer treeViewer) {
		super(parentShell);
		title = Messages.EventLogDetailsDialog_3;
		this.tree = tree;
		this.treeViewer = treeViewer;

		eventTypeMap = new HashMap<Integer, EventType>();
	}

	public EventLogDetailsDialog(Shell parentShell, Tree tree,
			TreeViewer treeViewer, EventType eType) {
		super(parentShell);
		title = Messages.EventLogDetailsDialog_3;
		this.tree = tree;
		this.treeViewer = treeViewer;

		eventTypeMap = new HashMap<Integer, EventType>();

		// eType must be non-null. An error type starts the filter at combo index 3 and a warning
		// at 2; any other type leaves the combo on All.
		if (eType.equals(EventType.ERROR_LITERAL)) {
			showSpecificType = true;
			startingEventIndex = 3;
		} else if (eType.equals(EventType.WARNING_LITERAL)) {
			showSpecificType = true;
			startingEventIndex = 2;
		}
	}

	protected Control createDialogArea(Composite parent) {
		getShell().setText(title);
		Composite parentComposite = (Composite) super.createDialogArea(parent);
		GridLayout gridLayout = LayoutUtilities.getDefaultContentGridLayout();
		parentComposite.setLayout(gridLayout);
		// Five columns: each caption takes one column and its value spans the other four, while
		// the message caption and text span all five.
		gridLayout.numColumns = 5;
		gridLayout.verticalSpacing=9;
		GridData data = new GridData(GridData.FILL_BOTH);
		parentComposite.setLayoutData(data);

		// Severity
		Label severityLabel = new Label(parentComposite, SWT.NULL);
		severityLabel.setText(Messages.EventLogDetailsDialog_5);
		severityLabel.setLayoutData(new GridData());
		severity = new CLabel(parentComposite, SWT.NULL);
		GridData severityGD = new GridData(GridData.FILL_HORIZONTAL);
		severityGD.horizontalSpan = 4;
		severityGD.grabExcessHorizontalSpace = true;
		severity.setLayoutData(severityGD);
		// Subscription
		Label subscriptionLabel = new Label(parentComposite, SWT.NULL);
		subscriptionLabel.setText(Messages.EventLogDetailsDialog_6);
		subscriptionLabel.setLayoutData(new GridData());
		subscription = new Label(parentComposite, SWT.NULL);
		GridData subGD = new GridData(GridData.FILL_HORIZONTAL);
		subGD.horizontalSpan = 4;
		subGD.grabExcessHorizontalSpace = true;
		subscription.setLayoutData(subGD); 
		// Event ID
		Label eventIDLabel = new Label(parentComposite, SWT.NULL);
		eventIDLabel.setText(Messages.EventLogDetailsDialog_7);
		eventIDLabel.setLayoutData(new GridData());
		eventID = new Label(parentComposite, SWT.NULL);
		GridData eventIDGD = new GridData(GridData.FILL_HORIZONTAL);
		eventIDGD.horizontalSpan = 4;
		eventIDGD.grabExcessHorizontalSpace = true;
		eventID.setLayoutData(eventIDGD);
		// Server
		Label serverLabel = new Label(parentComposite, SWT.NULL);
		serverLabel.setText(Messages.EventLogDetailsDialog_8);
		serverLabel.setLayoutData(new GridData());
		server = new Label(parentComposite, SWT.NULL);
		GridData serverGD = new GridData(GridData.FILL_HORIZONTAL);
		serverGD.horizontalSpan = 4;
		serverGD.grabExcessHorizontalSpace = true;
		server.setLayoutData(serverGD);
		// Time
		Label timeLabel = new Label(parentComposite, SWT.NULL);
		timeLabel.setText(Messages.EventLogDetailsDialog_9);
		timeLabel.setLayoutData(new GridData());
		time = new Label(parentComposite, SWT.NULL);
		GridData timeGD = new GridData(GridData.FILL_HORIZONTAL);
		timeGD.horizontalSpan = 4;
		timeGD.grabExcessHorizontalSpace = true;
		time.setLayoutData(timeGD);
		// Message
		Label messageLabel = new Label(parentComposite, SWT.NULL);
		messageLabel.setText(Messages.EventLogDetailsDialog_10);
		GridData messageLabelGD = new GridData();
		messageLabelGD.horizontalSpan = 5;
		messageLabel.setLayoutData(messageLabelGD);
		message = new Text(parentComposite, 2632);
		GridData messageGD = new GridData(GridData.FILL_BOTH);
		messageGD.horizontalSpan = 5;
		messageGD.verticalSpan = 10;
		message.setLayoutData(messageGD);
		// Event Type and Prev/Next Buttons

		Label eventTypeLabel = new Label(parentComposite, SWT.NONE);
		eventTypeLabel.setText(Messages.EventLogDetailsDialog_EventType);

		eventTypeCombo = new Combo(parentComposite, SWT.READ_ONLY);
		// The order of these items fixes the indices that eventTypeMap and startingEventIndex rely
		// on: 0 all, 1 info, 2 warning, 3 error.
		eventTypeCombo.add(Messages.EventLogDetailsDialog_11);
		eventTypeCombo.add(Messages.EventLogDetailsDialog_2);
		eventTypeCombo.add(Messages.EventLogDetailsDialog_1);
		eventTypeCombo.add(Messages.EventLogDetailsDialog_0);
		eventTypeCombo.select(0);
		eventTypeCombo.setLayoutData(new GridData());
		eventTypeCombo.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				// The shown event stays when All is picked or when it already has the chosen type.
				// A blanked display is refilled; otherwise only the button states change.
				if (eventTypeCombo.getSelectionIndex() == 0
						|| (event != null && event.getType().equals(
								eventTypeMap.get(eventTypeCombo
										.getSelectionIndex())))) { // Display all
																	// or
																	// current
																	// is type
																	// of
																	// selection
					if (noMatchingEvents) {
						populateFields();
						noMatchingLabel.setText(""); //$NON-NLS-1$
						noMatchingEvents = false;
					} else
						updateButtons();
				} else { // Display only one type
					// Looks for an earlier matching row first and only then a later one. Whichever
					// call finds a match moves the tree selection to it.
					Events ev = getPreviousEvent();
					if ( ev == null ) { // If no previous event matches, get the next
						ev = getNextEvent();
					}
					if (ev == null) {
						// When nothing matches, the display is cleared but event keeps the old
						// value, so widening the filter later refills the fields from it.
						noMatchingEvents = true;
						blankOutDisplay();
					}
					else {
						noMatchingEvents = false;
						noMatchingLabel.setText(""); //$NON-NLS-1$
						event = ev;
						populateFields();
					}
				}
			}
		});

		noMatchingLabel = new Label(parentComposite, SWT.NONE);
		GridData noMatchingLabelGD = new GridData(GridData.FILL_HORIZONTAL);
		noMatchingLabelGD.horizontalSpan = 1;
		noMatchingLabelGD.grabExcessHorizontalSpace = true;
		noMatchingLabel.setLayoutData(noMatchingLabelGD);

		previousButton = new Button(parentComposite, SWT.PUSH);
		GridData previousButtonGD = new GridData();
		previousButtonGD.horizontalSpan = 1;
		previousButtonGD.horizontalAlignment = SWT.END;
		previousButton.setText(Messages.EventLogDetailsDialog_16);
		previousButton.setLayoutData(previousButtonGD);
		previousButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				// Moves the tree selection as a side effect. At the first row, or when no earlier
				// row matches, it returns null and the display is left as it was.
				ReplEvent re = getPreviousEvent();
				if (re != null) {
					event = re;
					populateFields();
				}
			}
		});

		nextButton = new Button(parentComposite, SWT.PUSH);
		nextButton.setText(Messages.EventLogDetailsDialog_17);
		nextButton.setLayoutData(new GridData());
		nextButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				ReplEvent re = getNextEvent();
				if (re != null) {
					event = re;
					populateFields();
				}
			}
		});

		// This runs last because it fills and reads widgets that must already exist.
		setDefaults();
		return parentComposite;
	}

	protected void okPressed() {
		super.okPressed();
	}

	/**
	 * Seeds the filter map, takes the viewer's first selected element as the starting event,
	 * classifies every top-level row and then fills the fields. That element must be a ReplEvent;
	 * an empty selection leaves event null and the labels empty.
	 */
	void setDefaults() {
		eventTypeMap.put(1, EventType.INFO_LITERAL);
		eventTypeMap.put(2, EventType.WARNING_LITERAL);
		eventTypeMap.put(3, EventType.ERROR_LITERAL);

		ISelection sel = treeViewer.getSelection();
		event = (ReplEvent) ((IStructuredSelection) sel).getFirstElement();

		TreeItem[] items = tree.getItems();
		// Each top-level item is classified by its column 0 text, in tree order, so index i
		// matches tree.indexOf for row i.
		eventTypeArray = new EventType[items.length];
		for (int i = 0; i < items.length; i++) {
			if (items[i].getText(0).equals(errorString))
				eventTypeArray[i] = EventType.ERROR_LITERAL;
			else if (items[i].getText(0).equals(warningString))
				eventTypeArray[i] = EventType.WARNING_LITERAL;
			else if (items[i].getText(0).equals(infoString))
				eventTypeArray[i] = EventType.INFO_LITERAL;
			else
				eventTypeArray[i] = null;
		}

		populateFields();

		if (showSpecificType)
			eventTypeCombo.select(startingEventIndex);
	}

	/**
	 * Fills every label from event. A missing subscription shows a bracketed placeholder, and a
	 * type other than the three severities clears the severity text and icon. If event is null
	 * nothing is written, but the buttons are still refreshed.
	 */
	private void populateFields() {
		if (event != null) {
			// Subscription
			if (event.getSubscription() != null)
				subscription.setText(event.getSubscription().getName());
			else
				subscription.setText("[" + Messages.EventLogDetailsDialog_22 + "]"); //$NON-NLS-1$ //$NON-NLS-2$
			// Event ID
			eventID.setText(event.getEventID());
			// Server
			server.setText(event.getServer().getName());
			// Time
			time.setText(formatDate(event.getDate() + event.getTime()));
			// Event Type and the icon
			if (event.getType().equals(EventType.ERROR_LITERAL)) {
				severity.setText(errorString);
				severity.setImage(ResourceLoader.INSTANCE
						.queryImage("event_type_error.gif")); //$NON-NLS-1$
			} else if (event.getType().equals(EventType.WARNING_LITERAL)) {
				severity.setText(warningString);
				severity.setImage(ResourceLoader.INSTANCE
						.queryImage("event_type_warning.gif")); //$NON-NLS-1$
			} else if (event.getType().equals(EventType.INFO_LITERAL)) {
				severity.setText(infoString);
				severity.setImage(ResourceLoader.INSTANCE
						.queryImage("event_type_information.gif")); //$NON-NLS-1$
			} else {
				severity.setText(""); //$NON-NLS-1$
				severity.setImage(null);
			}
			// Message
			message.setText(event.getEventMsg());
		}
		updateButtons();
	}

	/**
	 * Enables Previous and Next according to whether a step would succeed. With All selected, that
	 * is whether a neighbouring row exists; with a type filter, it scans eventTypeArray outward
	 * from the selected row. Unless exactly one row is selected, the method does nothing and the
	 * buttons keep their states.
	 */
	private void updateButtons() {
		TreeItem[] selection = tree.getSelection();
		Boolean canGetNext = false;
		Boolean canGetPrevious = false;
		if (selection.length == 1) {
			int index = tree.indexOf(selection[0]);
			int nextIndex = index + 1;
			int previousIndex = index - 1;
			if (eventTypeCombo.getSelectionIndex() == 0) { // canGet should be true
												// unless it's at the first or
												// last item
				if (nextIndex < tree.getItemCount())
					canGetNext = true;
				if (previousIndex >= 0)
					canGetPrevious = true;
			} else { // See if there are other entries with the desired
								// type
				EventType eventType = eventTypeMap.get(eventTypeCombo.getSelectionIndex());
				// Example: with types [ERROR, INFO, ERROR], row 0 selected and the Error filter
				// (index 3), nextIndex 1 is INFO and 2 is ERROR, so Next is enabled. previousIndex
				// starts at -1, so Previous stays disabled.
				while (!canGetNext && nextIndex < eventTypeArray.length) {
					if (eventType.equals(eventTypeArray[nextIndex++]))
						canGetNext = true;
				}
				while (!canGetPrevious && previousIndex >= 0) {
					if (eventType.equals(eventTypeArray[previousIndex--]))
						canGetPrevious = true;
				}
			}
			nextButton.setEnabled(canGetNext);
			previousButton.setEnabled(canGetPrevious);
		}
	}

	/**
	 * Returns the row after the selected one, skipping rows of other types while a filter is
	 * active. It selects that row in the tree so that the viewer's selection, which is built from
	 * the widget's selected items, yields its ReplEvent. If there is no single selection or no
	 * later match, it returns null and the selection is untouched.
	 */
	private ReplEvent getNextEvent() {
		TreeItem[] selection = tree.getSelection();
		if (selection.length == 1) {
			int index = tree.indexOf(selection[0]);
			index++;			
			if (eventTypeCombo.getSelectionIndex() != 0) { // Don't display all
															// -- need to seek
															// next eventtype
															// match
				while (index < tree.getItemCount()
						&& !eventTypeMap.get(eventTypeCombo.getSelectionIndex()).equals(eventTypeArray[index])) {
					index++;
				}
			}
			if (index < tree.getItemCount()) {
				tree.setSelection(tree.getItem(index));
				ISelection sel = treeViewer.getSelection();
				return (ReplEvent) ((IStructuredSelection) sel).getFirstElement();
			}
		}
		return null;
	}

	/**
	 * Works like getNextEvent, but scans toward row 0.
	 */
	private ReplEvent getPreviousEvent() {
		TreeItem[] selection = tree.getSelection();
		if (selection.length == 1) {
			int index = tree.indexOf(selection[0]);
			index--;
			if (eventTypeCombo.getSelectionIndex() != 0) { // Don't display all
															// -- need to seek
															// previous eventtype
															// match
				while (index >= 0
						&& !eventTypeMap.get(eventTypeCombo.getSelectionIndex()).equals(eventTypeArray[index]))
					index--;
			}
			if (index >= 0) {
				tree.setSelection(tree.getItem(index));
				ISelection sel = treeViewer.getSelection();
				return (ReplEvent) ((IStructuredSelection) sel).getFirstElement();
			}
		}
		return null;
	}

	/**
	 * Clears every field, disables both buttons and shows the no-match notice, which the combo
	 * listener clears once a match is found again.
	 */
	private void blankOutDisplay() {
		eventID.setText(""); //$NON-NLS-1$
		subscription.setText(""); //$NON-NLS-1$
		time.setText(""); //$NON-NLS-1$
		server.setText(""); //$NON-NLS-1$
		severity.setText(""); //$NON-NLS-1$
		severity.setImage(null);
		message.setText(""); //$NON-NLS-1$
		nextButton.setEnabled(false);
		previousButton.setEnabled(false);
		noMatchingLabel.setText(Messages.EventLogDetailsDialog_31);
	}

	/**
	 * Splits the first 14 characters into groups of 4, 2, 2, 2, 2 and 2 and appends the rest; for
	 * example, ABCDEFGHIJKLMNxy becomes ABCD-EF-GH IJ.KL.MN.xy. Exactly 14 characters leave a
	 * trailing dot, and fewer throw StringIndexOutOfBoundsException.
	 */
	private String formatDate(String dateTime) {
		String formattedDateTime = dateTime.substring(0, 4) + "-" + dateTime.substring(4, 6) + "-" + dateTime.substring(6, 8) + " " + //$NON-NLS-1$   //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
				dateTime.substring(8, 10) + "." + dateTime.substring(10, 12) + "."  //$NON-NLS-1$  //$NON-NLS-2$ //$NON-NLS-3$
				+ dateTime.substring(12, 14) + "."  //$NON-NLS-1$ //$NON-NLS-2$
						+ dateTime.substring(14, dateTime.length());
		return formattedDateTime;
	}

	/**
	 * OK is the only button; its label comes from the message bundle and it is made the default.
	 */
	protected void createButtonsForButtonBar(Composite container) {
		createButton(container, IDialogConstants.OK_ID,
				Messages.EventLogDetailsDialog_38, true);
	}
}
