/*
 * Builds an Eclipse view that holds a scrolled form with one titled section, and supplies a
 * reusable keyword search block for it. createPartControl creates the toolkit, the form and a
 * four-column section body, then hands that body to the subclass through createSectionClient,
 * which may call createSearchComposite to add the keyword field, the case and regex check boxes
 * and a status label. While regex mode is on, each edit to the keyword is compiled as a pattern,
 * and the status label shows the first line of any syntax error in red. Callers read the current
 * search settings through the package-private getters.
 */
package com.ibm.datatools.dsoe.ui.detail;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.forms.widgets.Section;
import org.eclipse.ui.part.ViewPart;

abstract class ReportPanel extends ViewPart {

	/**
	 * Default status text, shown at start and restored whenever regex mode is turned off.
	 */
	private static final String STATUS_LABEL_TEXT = OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_STATUS_LABEL;

	/** SWT Toolkit used to create the form. */
	protected FormToolkit toolkit;

	/** Scrolled form for this view part. */
	private ScrolledForm form;

	/**
	 * Creates the form contents for this view.
	 */
	public void createPartControl(Composite parent) {
		// The toolkit must be assigned before createSectionClient runs, because subclasses and
		// createSearchComposite build their widgets with it.
		toolkit = new FormToolkit(parent.getDisplay());
		form = toolkit.createScrolledForm(parent);
		form.setText(getFormText());

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		form.getBody().setLayout(layout);

		Section section = toolkit.createSection(form.getBody(), Section.SHORT_TITLE_BAR);
		GridData td = new GridData();
		td.grabExcessHorizontalSpace = true;
		td.horizontalAlignment = GridData.FILL;
		section.setLayoutData(td);
		section.setText(getSectionText());

		final Composite sectionClient = toolkit.createComposite(section);
		section.setClient(sectionClient);
		GridData gd = new GridData();
		gd.horizontalSpan = 4;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		sectionClient.setLayoutData(gd);

		// The section body is a four-column grid, which createSearchComposite fills in rows of a
		// three-column control plus a one-column check box.
		GridLayout layout1 = new GridLayout();
		layout1.numColumns = 4;
		layout1.marginWidth = 1;
		layout1.horizontalSpacing = 8;
		layout1.verticalSpacing = 6;
		sectionClient.setLayout(layout1);

		// Called last, so the subclass gets a section body whose grid layout is already set.
		createSectionClient(sectionClient);

	}

	/**
	 * Keyword entry; getKeyword returns its text, and each edit is validated as a regex when regex
	 * mode is on.
	 */
	protected Text txWord;

	protected Button caseSensitiveButton;

	private CLabel statusLabel;

	private Button regExpButton;

	/**
	 * Requires createPartControl to have created the toolkit. Adds two grid rows: the keyword
	 * field with the case check box, then the status label with the regex check box.
	 */
	protected void createSearchComposite(Composite sectionClient) {
		txWord = toolkit.createText(sectionClient, "", SWT.NONE); //$NON-NLS-1$
		txWord.setToolTipText(OSCUIMessages.SADETAILTAB_KEYWORD_TOOLTIP);
		GridData gd = new GridData();
		gd.horizontalSpan = 3;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		txWord.setLayoutData(gd);
		// The listener is added after the text is created, so the empty initial text does not
		// trigger validation.
		txWord.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				validateRegex();
			}

		});

		caseSensitiveButton = toolkit
				.createButton(sectionClient, OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_CASESENSITIVE,
						SWT.CHECK);
		caseSensitiveButton
				.setToolTipText(OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_CASESENSITIVE_TOOLTIP);
		gd = new GridData();
		gd.horizontalSpan = 1;
		gd.horizontalAlignment = GridData.BEGINNING;
		caseSensitiveButton.setLayoutData(gd);

		// keeps the label from widening the layout with long messages
		statusLabel = new CLabel(sectionClient, SWT.NONE) {
			@Override
			public Point computeSize(int hint, int hint2, boolean changed) {
				// Only the preferred width is forced to 1 and the height is kept; the fill and
				// grab settings below still stretch the label across its three columns.
				Point p = super.computeSize(hint, hint2, changed);
				p.x = 1;
				return p;
			}
		};
		gd = new GridData();
		gd.horizontalSpan = 3;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		statusLabel.setLayoutData(gd);
		statusLabel.setText(STATUS_LABEL_TEXT);

		regExpButton = toolkit
				.createButton(sectionClient, OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_REGULAR,
						SWT.CHECK);
		regExpButton
				.setToolTipText(OSCUIMessages.VIEWQUERY_VIEW_SEARCHDLG_REGULAR_TOOLTIP);
		gd = new GridData();
		gd.horizontalSpan = 1;
		gd.horizontalAlignment = GridData.BEGINNING;
		regExpButton.setLayoutData(gd);

		// Turning regex mode on checks the current text at once; turning it off drops any error
		// and restores the default status text.
		regExpButton.addSelectionListener(new SelectionAdapter() {

			@Override
			public void widgetSelected(SelectionEvent e) {
				if (regExpButton.getSelection())
					validateRegex();
				else
					statusMessage(false, STATUS_LABEL_TEXT);
			}

		});

		toolkit.paintBordersFor(sectionClient);
	}

	protected abstract String getFormText();

	protected abstract String getSectionText();

	protected abstract void createSectionClient(Composite sectionClient);

	public void setFocus() {
	}

	/**
	 * Does nothing while regex mode is off. On success the label is cleared to an empty string
	 * rather than reset to the default text.
	 */
	private void validateRegex() {
		if (regExpButton.getSelection()) {
			try {
				validateRegex(txWord.getText());
			} catch (PatternSyntaxException e) {
				// The description holds only the first line of the message, as trimmed by the
				// static validateRegex.
				statusMessage(true, e.getDescription());
				return;
			}
			statusMessage(false, ""); //$NON-NLS-1$
		}
	}

	/**
	 * validate a regular expression.
	 * @param pattern
	 */
	public static void validateRegex(String pattern) {
		try {
			Pattern.compile(pattern);
		} catch (PatternSyntaxException e) {
			// Rethrows with the localized message cut at the first newline or carriage return as
			// its description, so a message "X\nY" gives "X"; with no line break, i reaches the
			// length and the whole message is kept. The full message and the original index are
			// carried along.
			String locMessage = e.getLocalizedMessage();
			int i = 0;
			for (; i < locMessage.length(); i++)
				if ("\n\r".indexOf(locMessage.charAt(i)) != -1) //$NON-NLS-1$
					break;
			throw new PatternSyntaxException(locMessage.substring(0, i),
					e.getLocalizedMessage(), e.getIndex());
		}
	}

	/**
	 * Red marks an error, and a null foreground returns the label to its default colour. The error
	 * path uses Display.getCurrent, which is null off the UI thread, so callers must run there.
	 */
	private void statusMessage(boolean error, String message) {
		statusLabel.setText(message);
		if (error)
			statusLabel.setForeground(Display.getCurrent().getSystemColor(SWT.COLOR_RED));
		else
			statusLabel.setForeground(null);
	}

	/**
	 * @return Returns the form.
	 */
	public ScrolledForm getForm() {
		return form;
	}

	/**
	 * These getters read live widget state, so they need the widgets from createSearchComposite
	 * and must be called on the UI thread.
	 */
	String getKeyword() {
		return txWord.getText();
	}

	boolean isCaseSensitive() {
		return caseSensitiveButton.getSelection();
	}

	boolean isRegexSearch() {
		return regExpButton.getSelection();
	}
}
