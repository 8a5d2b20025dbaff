/*
 * Builds the options page of a table-import task assistant and keeps the shared ImportTableTAInput
 * in step with what the user picks. The constructor lays out a form holding one group of controls:
 * an automatic-commit checkbox, five numeric spinners and four checkboxes. Every control registers
 * this object as its selection listener. widgetSelected then turns each change into a call on the
 * input object. Most values go in as spinner text or as named modifier entries, and a zero spinner
 * value is stored as an empty string.
 */
package com.ibm.datatools.adm.db2.luw.ui.internal.importTable.pages;

import com.ibm.datatools.adm.db2.luw.ui.internal.i18n.IAManager;
import com.ibm.datatools.adm.db2.luw.ui.internal.importTable.ImportTableTAInput;
import com.ibm.datatools.adm.ui.internal.editor.TaskAssistantInput;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Spinner;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class ImportTableOptionsPage extends AbstractGUIElement implements SelectionListener, ModifyListener {

	/**
	 * Base pixel gap used for all offsets on the page; many attachments use multiples such as
	 * spacing * 2 = 10 or spacing * 5 = 25.
	 */
	private final int spacing = 5;

	/**
	 * Fixed width in pixels of the import-options group; the percentage-based spinner positions
	 * are measured against it.
	 */
	private final int groupWidth = 800;

	/**
	 * Commit-count spinner; the automatic-commit checkbox enables and disables it, and it is read
	 * whenever that checkbox is cleared.
	 */
	private final Spinner commitFrequencySpinner;

	private final Spinner startRecNumSpinner;

	private final Spinner compoundSQLSzSpinner;

	private final Spinner maxRowsSpinner;

	private final Spinner maxWarningsSpinner;

	/**
	 * Used as the width in pixels of every spinner, not as a gap.
	 */
	private final int delimiterspacing = 60;

	/**
	 * Used as the numerator of a percentage FormAttachment, so spinners start at 80% of the group
	 * width plus spacing; with the 800-pixel group that is 0.8 * 800 + 5 = 645 pixels from the
	 * left.
	 */
	private final int thenumerator = 80;

	private final Button noRowWarningsButton;

	private final Button allowWriteAccessButton;

	private final Button noTimeOutButton;

	private final Button noDefaultsButton;

	public static String copyright() {
		return "Licensed Materials - Property of Examplesoft 5724-X85 \u00a9 Copyright Examplesoft Inc. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc."; //$NON-NLS-1$
	}

	/**
	 * Import task input that every handler writes into; the constructor casts the generic input to
	 * this type, so any other TaskAssistantInput subtype fails with ClassCastException.
	 */
	private final ImportTableTAInput m_input;

	public ImportTableOptionsPage(Composite p_composite, TabbedPropertySheetWidgetFactory p_factory,
			Control p_attachedControl, SQLObject p_sel, TaskAssistantInput input) {

		// Cast first so the field is set before any listener can fire.
		m_input = (ImportTableTAInput) input;

		// The toolkit creates and styles the form widgets and holds resources such as colors, so
		// it is kept alive until the form itself goes away.
		final FormToolkit toolkit = new FormToolkit(p_composite.getDisplay());
		Form l_Form = toolkit.createForm(p_composite);
		// Disposing the toolkit with the form frees its resources once, at the moment none of its
		// widgets are left in use.
		l_Form.addDisposeListener(new DisposeListener() {
			public void widgetDisposed(DisposeEvent e) {
				toolkit.dispose();
			}
		});

		// FormLayout lets each child attach to the parent edges or to a sibling, which is how the
		// rows below stack on one another.
		FormLayout layout = new FormLayout();
		l_Form.getBody().setLayout(layout);
		l_Form.setText(IAManager.Import_Table_Options_Title);
		toolkit.decorateFormHeading(l_Form);

		// Just some space between form header and start of next region
		toolkit.createLabel(l_Form.getBody(), ""); //$NON-NLS-1$

		// Add description to the page top
		Composite body = l_Form.getBody();
		// SWT.WRAP lets a long translated description fold across lines instead of widening the
		// page.
		Label detail1 = toolkit.createLabel(body, IAManager.Import_Table_Options_Description, SWT.WRAP);

		FormData detail1Data = new FormData();
		detail1Data.top = new FormAttachment(0, spacing);
		detail1Data.left = new FormAttachment(0, spacing);
		detail1.setLayoutData(detail1Data);

		// ========================================
		// Import options group
		// ========================================

		Group l_ImportOptions = new Group(l_Form.getBody(), SWT.WRAP);
		FormLayout l_ImportOptionsLayout = new FormLayout();
		l_ImportOptions.setLayout(l_ImportOptionsLayout);
		l_ImportOptions.setText(IAManager.Import_Table_Options_Import_Title);
		FormData importOptionsData = new FormData();

		// Puts the group 10 pixels below the description label's bottom edge, so a longer
		// description pushes the whole group down.
		importOptionsData.top = new FormAttachment(detail1, spacing * 2, SWT.BOTTOM);

		importOptionsData.left = new FormAttachment(0, spacing);
		// A fixed width keeps the 80% spinner column at the same x position whatever the window
		// size.
		importOptionsData.width = groupWidth;

		l_ImportOptions.setLayoutData(importOptionsData);

		// ========================================
		// Commit Frequency
		// ========================================

		commitFrequencyAuto = toolkit.createButton(l_ImportOptions, "", SWT.CHECK);
		// The checkbox sits at the top-left of the group; it carries no text because its caption
		// is the wrapping label beside it.
		FormData commitFreqAutoData = new FormData();
		commitFreqAutoData.top = new FormAttachment(0, spacing);
		commitFreqAutoData.left = new FormAttachment(0, spacing);
		commitFrequencyAuto.setLayoutData(commitFreqAutoData);
		commitFrequencyAuto.addSelectionListener(this);
		Label commitFrequencyAutoLabel = toolkit.createLabel(l_ImportOptions,
				IAManager.Import_Table_Options_Import_CommitAuto, SWT.WRAP);
		FormData commitFreqAutoLabelData = new FormData();
		commitFreqAutoLabelData.top = new FormAttachment(0, spacing);
		commitFreqAutoLabelData.left = new FormAttachment(commitFrequencyAuto, spacing, SWT.RIGHT);
		// Stretching the caption to the group's right edge gives it a width to wrap within.
		commitFreqAutoLabelData.right = new FormAttachment(100, 0);
		commitFrequencyAutoLabel.setLayoutData(commitFreqAutoLabelData);

		Label commitFrequencyLabel = toolkit.createLabel(l_ImportOptions,
				IAManager.Import_Table_Options_Import_CommitFrequency);
		FormData commitFrequencyLData = new FormData();

		commitFrequencyLData.top = new FormAttachment(commitFrequencyAutoLabel, spacing * 2, SWT.BOTTOM);

		// Indents this label by 25 pixels, more than the other rows, so it reads as subordinate to
		// the automatic-commit checkbox above it.
		commitFrequencyLData.left = new FormAttachment(0, spacing * 5);
		commitFrequencyLabel.setLayoutData(commitFrequencyLData);

		commitFrequencySpinner = new Spinner(l_ImportOptions, SWT.BORDER | SWT.WRAP);
		// Each value from 0 to 32767 is accepted; with SWT.WRAP, stepping past either end wraps to
		// the other.
		commitFrequencySpinner.setMaximum(32767);
		// The minimum of 0 keeps the commit count non-negative. Only 0 is treated as unset.
		commitFrequencySpinner.setMinimum(0);
		commitFrequencySpinner.setSelection(0);
		commitFrequencySpinner.setIncrement(1);
		FormData commitFrequencySData = new FormData();

		// Top-aligns the spinner with its label so each label and value share a row.
		commitFrequencySData.top = new FormAttachment(commitFrequencyLabel, 0, SWT.TOP);

		commitFrequencySData.left = new FormAttachment(thenumerator, spacing);
		commitFrequencySData.width = delimiterspacing;

		commitFrequencySpinner.setLayoutData(commitFrequencySData);
		commitFrequencySpinner.addSelectionListener(this);

		// ========================================
		// Start Record Number
		// ========================================

		Label startRecNumLabel = toolkit.createLabel(l_ImportOptions, IAManager.Import_Table_Options_Import_StartRecNum);
		FormData startRecNumLData = new FormData();

		// Each row hangs 10 pixels below the previous row's label rather than its spinner, so
		// label heights set the row spacing.
		startRecNumLData.top = new FormAttachment(commitFrequencyLabel, spacing * 2, SWT.BOTTOM);

		startRecNumLData.left = new FormAttachment(0, spacing);
		startRecNumLabel.setLayoutData(startRecNumLData);

		startRecNumSpinner = new Spinner(l_ImportOptions, SWT.BORDER | SWT.WRAP);
		startRecNumSpinner.setMaximum(32767);
		startRecNumSpinner.setMinimum(0);
		startRecNumSpinner.setSelection(0);
		startRecNumSpinner.setIncrement(1);
		FormData startRecNumSData = new FormData();

		startRecNumSData.top = new FormAttachment(startRecNumLabel, 0, SWT.TOP);

		startRecNumSData.left = new FormAttachment(thenumerator, spacing);
		startRecNumSData.width = delimiterspacing;

		startRecNumSpinner.setLayoutData(startRecNumSData);
		startRecNumSpinner.addSelectionListener(this);

		// ========================================
		// Compound SQL Size
		// ========================================

		Label compoundSQLSzLabel = toolkit.createLabel(l_ImportOptions,
				IAManager.Import_Table_Options_Import_CompoundSQLSz);
		FormData compoundSQLSzLData = new FormData();

		compoundSQLSzLData.top = new FormAttachment(startRecNumLabel, spacing * 2, SWT.BOTTOM);

		compoundSQLSzLData.left = new FormAttachment(0, spacing);
		compoundSQLSzLabel.setLayoutData(compoundSQLSzLData);

		compoundSQLSzSpinner = new Spinner(l_ImportOptions, SWT.BORDER | SWT.WRAP);
		// Compound size is limited to 0 to 7; 0 means no COMPOUND modifier is written.
		compoundSQLSzSpinner.setMaximum(7);
		compoundSQLSzSpinner.setMinimum(0);
		compoundSQLSzSpinner.setSelection(0);
		compoundSQLSzSpinner.setIncrement(1);
		FormData compoundSQLSzSData = new FormData();

		compoundSQLSzSData.top = new FormAttachment(compoundSQLSzLabel, 0, SWT.TOP);

		compoundSQLSzSData.left = new FormAttachment(thenumerator, spacing);
		compoundSQLSzSData.width = delimiterspacing;

		compoundSQLSzSpinner.setLayoutData(compoundSQLSzSData);
		compoundSQLSzSpinner.addSelectionListener(this);

		// ========================================
		// Maximum Rows
		// ========================================

		Label maxRowsLabel = toolkit.createLabel(l_ImportOptions, IAManager.Import_Table_Options_Import_MaximumRows);
		FormData maxRowsLData = new FormData();

		maxRowsLData.top = new FormAttachment(compoundSQLSzLabel, spacing * 2, SWT.BOTTOM);

		maxRowsLData.left = new FormAttachment(0, spacing);
		maxRowsLabel.setLayoutData(maxRowsLData);

		maxRowsSpinner = new Spinner(l_ImportOptions, SWT.BORDER | SWT.WRAP);
		maxRowsSpinner.setMaximum(32767);
		maxRowsSpinner.setMinimum(0);
		maxRowsSpinner.setSelection(0);
		maxRowsSpinner.setIncrement(1);
		FormData maxRowsSData = new FormData();

		maxRowsSData.top = new FormAttachment(maxRowsLabel, 0, SWT.TOP);

		maxRowsSData.left = new FormAttachment(thenumerator, spacing);

		maxRowsSData.width = delimiterspacing;

		maxRowsSpinner.setLayoutData(maxRowsSData);
		maxRowsSpinner.addSelectionListener(this);

		// ========================================
		// Maximum Warnings
		// ========================================

		Label maxWarningsLabel = toolkit
				.createLabel(l_ImportOptions, IAManager.Import_Table_Options_Import_MaximumWarnings);
		FormData maxWarningsLData = new FormData();

		maxWarningsLData.top = new FormAttachment(maxRowsLabel, spacing * 2, SWT.BOTTOM);

		maxWarningsLData.left = new FormAttachment(0, spacing);
		maxWarningsLabel.setLayoutData(maxWarningsLData);

		maxWarningsSpinner = new Spinner(l_ImportOptions, SWT.BORDER | SWT.WRAP);
		maxWarningsSpinner.setMaximum(32767);
		maxWarningsSpinner.setMinimum(0);
		maxWarningsSpinner.setSelection(0);
		maxWarningsSpinner.setIncrement(1);
		FormData maxWarningsSData = new FormData();

		maxWarningsSData.top = new FormAttachment(maxWarningsLabel, 0, SWT.TOP);

		maxWarningsSData.left = new FormAttachment(thenumerator, spacing);
		maxWarningsSData.width = delimiterspacing;

		maxWarningsSpinner.setLayoutData(maxWarningsSData);
		maxWarningsSpinner.addSelectionListener(this);

		// ========================================
		// Don't display Row Warnings
		// ========================================

		noRowWarningsButton = toolkit.createButton(l_ImportOptions, "", SWT.CHECK);
		FormData noRowWarningsData = new FormData();
		// The first checkbox's left edge lines up with the maximum-warnings label and it is placed
		// from that label with a 15-pixel offset, separating the checkboxes from the spinner rows.
		noRowWarningsData.top = new FormAttachment(maxWarningsLabel, spacing * 3, SWT.LEFT);
		noRowWarningsData.left = new FormAttachment(maxWarningsLabel, 0, SWT.LEFT);
		noRowWarningsButton.setLayoutData(noRowWarningsData);
		noRowWarningsButton.addSelectionListener(this);
		Label noRowWarningsButtonLabel = toolkit.createLabel(l_ImportOptions,
				IAManager.Import_Table_Options_Import_NoRowWarnings, SWT.WRAP);
		FormData noRowWarningsButtonLabelData = new FormData();
		noRowWarningsButtonLabelData.top = new FormAttachment(noRowWarningsButton, 0, SWT.TOP);
		noRowWarningsButtonLabelData.left = new FormAttachment(noRowWarningsButton, spacing, SWT.RIGHT);
		noRowWarningsButtonLabelData.right = new FormAttachment(100, 0);
		noRowWarningsButtonLabel.setLayoutData(noRowWarningsButtonLabelData);

		// ========================================
		// Allow Write Access
		// ========================================

		allowWriteAccessButton = toolkit.createButton(l_ImportOptions, "", SWT.CHECK);
		FormData allowWriteAccessData = new FormData();
		// Each following checkbox attaches to the caption label above it and takes its left edge
		// from the previous checkbox, so the four checkboxes form one aligned column.
		allowWriteAccessData.top = new FormAttachment(noRowWarningsButtonLabel, spacing * 2, SWT.LEFT);
		allowWriteAccessData.left = new FormAttachment(noRowWarningsButton, 0, SWT.LEFT);
		allowWriteAccessButton.setLayoutData(allowWriteAccessData);
		allowWriteAccessButton.addSelectionListener(this);
		Label allowWriteAccessButtonLabel = toolkit.createLabel(l_ImportOptions,
				IAManager.Import_Table_Options_Import_AllowWriteAccess, SWT.WRAP);
		FormData allowWriteAccessButtonLabelData = new FormData();
		allowWriteAccessButtonLabelData.top = new FormAttachment(allowWriteAccessButton, 0, SWT.TOP);
		allowWriteAccessButtonLabelData.left = new FormAttachment(allowWriteAccessButton, spacing, SWT.RIGHT);
		allowWriteAccessButtonLabelData.right = new FormAttachment(100, 0);
		allowWriteAccessButtonLabel.setLayoutData(allowWriteAccessButtonLabelData);

		// ========================================
		// Don't Time Out
		// ========================================

		noTimeOutButton = toolkit.createButton(l_ImportOptions, "", SWT.CHECK);
		FormData notimeOutData = new FormData();
		notimeOutData.top = new FormAttachment(allowWriteAccessButtonLabel, spacing * 2, SWT.LEFT);
		notimeOutData.left = new FormAttachment(allowWriteAccessButton, 0, SWT.LEFT);
		noTimeOutButton.setLayoutData(notimeOutData);
		noTimeOutButton.addSelectionListener(this);
		Label noTimeOutButtonLabel = toolkit.createLabel(l_ImportOptions,
				IAManager.Import_Table_Options_Import_NoTimeOut, SWT.WRAP);
		FormData noTimeOutButtonLabelData = new FormData();
		noTimeOutButtonLabelData.top = new FormAttachment(noTimeOutButton, 0, SWT.TOP);
		noTimeOutButtonLabelData.left = new FormAttachment(noTimeOutButton, spacing, SWT.RIGHT);
		noTimeOutButtonLabelData.right = new FormAttachment(100, 0);
		noTimeOutButtonLabel.setLayoutData(noTimeOutButtonLabelData);

		// ========================================
		// No Defaults
		// ========================================

		noDefaultsButton = toolkit.createButton(l_ImportOptions, "", SWT.CHECK);
		FormData noDefaultsButtonData = new FormData();
		noDefaultsButtonData.top = new FormAttachment(noTimeOutButtonLabel, spacing * 2, SWT.LEFT);
		noDefaultsButtonData.left = new FormAttachment(noTimeOutButton, 0, SWT.LEFT);
		noDefaultsButton.setLayoutData(noDefaultsButtonData);
		noDefaultsButton.addSelectionListener(this);
		Label noDefaultsButtonLabel = toolkit.createLabel(l_ImportOptions,
				IAManager.Import_Table_Options_Import_NoDefaults, SWT.WRAP);
		FormData noDefaultsButtonLabelData = new FormData();
		noDefaultsButtonLabelData.top = new FormAttachment(noDefaultsButton, 0, SWT.TOP);
		noDefaultsButtonLabelData.left = new FormAttachment(noDefaultsButton, spacing, SWT.RIGHT);
		noDefaultsButtonLabelData.right = new FormAttachment(100, 0);
		noDefaultsButtonLabel.setLayoutData(noDefaultsButtonLabelData);

		// ========================================

		toolkit.adapt(l_ImportOptions);
		l_ImportOptions.setVisible(true);

	}

	/**
	 * Required by ModifyListener; no text modification is acted on here.
	 */
	public void modifyText(ModifyEvent e) {

	}

	/**
	 * Default selection, such as pressing Enter in a spinner, changes nothing; values are pushed
	 * only through widgetSelected.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
		return;

	}

	/**
	 * Sends one control's new state to the input object. The file format is read on every call
	 * because the modifier methods take it as an argument. The event source is sorted into a
	 * button or a spinner, and then compared with each field to find which option changed.
	 */
	public void widgetSelected(SelectionEvent e) {
		final String i_format = m_input.getFormat();

		// Only Buttons and Spinners register this listener, so the source can always be cast to
		// Control.
		Control c = (Control) e.widget;
		Button b = null;
		Spinner S = null;

		if (c instanceof Button) {
			b = (Button) c;
		} else if (c instanceof Spinner) {
			S = (Spinner) c;
		}

		if (b != null) {

			/* The "No Row Warnings" button was clicked */
			if (b.equals(noRowWarningsButton)) {
				if (noRowWarningsButton.getSelection()) {
					m_input.setModifyBy("NOROWWARNINGS", i_format); //$NON-NLS-1$
				}
				// On clearing, the modifier is deleted only if the current modifier string still
				// contains it, which avoids deleting an entry that was never added.
				if (noRowWarningsButton.getSelection() == false
						&& m_input.getModifyBy().contains("NOROWWARNINGS")) { //$NON-NLS-1$
					m_input.delModifyBy("NOROWWARNINGS", i_format); //$NON-NLS-1$
				}
			}
			/* The "Allow Write Access" button was clicked */
			if (b.equals(allowWriteAccessButton)) {
				if (allowWriteAccessButton.getSelection()) {
					m_input.setAllowWriteAccess();
				}
				// Reset happens only when the stored value still holds the keyword, mirroring the
				// modifier checkboxes above.
				if (allowWriteAccessButton.getSelection() == false
						&& m_input.getAllowWriteAccess().contains("ALLOW WRITE ACCESS")) { //$NON-NLS-1$
					m_input.resetAllowWriteAccess();
				}
			}

			/* The "No Time Out" button was clicked */
			if (b.equals(noTimeOutButton)) {
				if (noTimeOutButton.getSelection()) {
					m_input.setNoTimeOut();
				}
				// Same guarded reset: clearing the box removes NOTIMEOUT only if it is present.
				if (noTimeOutButton.getSelection() == false && m_input.getNoTimeOut().contains("NOTIMEOUT")) { //$NON-NLS-1$
					m_input.resetNoTimeOut();
				}
			}
			/* The "No Defaults" button was clicked */
			if (b.equals(noDefaultsButton)) {
				if (noDefaultsButton.getSelection()) {
					m_input.setModifyBy("NODEFAULTS", i_format); //$NON-NLS-1$
				}
				// Substring match on the whole modifier string; deletion runs only when NODEFAULTS
				// appears there.
				if (noDefaultsButton.getSelection() == false && m_input.getModifyBy().contains("NODEFAULTS")) { //$NON-NLS-1$
					m_input.delModifyBy("NODEFAULTS", i_format); //$NON-NLS-1$
				}
			}
			/* The "Automatic Commit" button was clicked */
			if (b.equals(commitFrequencyAuto)) {
				// While automatic commit is checked the spinner is disabled, so the stored
				// AUTOMATIC value cannot be overwritten by spinner events.
				commitFrequencySpinner.setEnabled( !commitFrequencyAuto.getSelection());
				if (commitFrequencyAuto.getSelection()) {
					m_input.setCommitCount("AUTOMATIC");
				} else {
					// When the box is cleared the spinner's value is restored: for example, a
					// spinner at 500 stores "500", while 0 stores an empty commit count.
					if (commitFrequencySpinner.getSelection() != 0) {
						m_input.setCommitCount(commitFrequencySpinner.getText());
					} else {
						m_input.setCommitCount("");
					}
				}
			}
		}
		if (S != null) { 
			if (S.equals(commitFrequencySpinner)) {
				// Zero maps to an empty string so the option is left unset; any other value is
				// stored as the spinner's displayed text.
				if (commitFrequencySpinner.getSelection() != 0) {
					m_input.setCommitCount(commitFrequencySpinner.getText());
				} else {
					m_input.setCommitCount(""); //$NON-NLS-1$
				}
			}

			/* The start record number spinner changed */
			if (S.equals(startRecNumSpinner)) {
				// Start record number is stored as the skip count, again with 0 meaning unset.
				if (startRecNumSpinner.getSelection() != 0) {
					m_input.setSkipCount(startRecNumSpinner.getText());
				} else {
					m_input.setSkipCount(""); //$NON-NLS-1$
				}
			}
			/* The compound SQL size spinner changed; replace any previous COMPOUND entry */
			if (S.equals(compoundSQLSzSpinner)) {
				if (compoundSQLSzSpinner.getSelection() != 0) {
					// contains is a substring test on the whole modifier string, so the loop keeps
					// removing entries until no COMPOUND text is left. For example, moving the
					// spinner from 3 to 5 first removes COMPOUND=3, then appends COMPOUND=5. This
					// keeps at most one COMPOUND entry after each change.
					while (m_input.getModifyBy().contains("COMPOUND")) { 
						m_input.removeCombo("COMPOUND", i_format); //$NON-NLS-1$
					}
					// The value is taken from getSelection, not getText, so the modifier is built
					// from the integer, for example COMPOUND=4.
					m_input.setModifyBy("COMPOUND=" + compoundSQLSzSpinner.getSelection(), i_format); //$NON-NLS-1$
				} else { 
					// A value of 0 only strips existing COMPOUND entries and adds nothing.
					while (m_input.getModifyBy().contains("COMPOUND")) { //$NON-NLS-1$
						m_input.removeCombo("COMPOUND", i_format); //$NON-NLS-1$
					}
				}
			}
			/* The maximum rows spinner changed */
			if (S.equals(maxRowsSpinner)) {
				// Row limit follows the same rule: nonzero text is stored, 0 becomes an empty
				// string.
				if (maxRowsSpinner.getSelection() != 0) {
					m_input.setRowCount(maxRowsSpinner.getText());
				} else {
					m_input.setRowCount(""); //$NON-NLS-1$
				}
			}
			/* The maximum warnings spinner changed */
			if (S.equals(maxWarningsSpinner)) {
				// Warning limit is stored the same way, with 0 meaning no limit is written.
				if (maxWarningsSpinner.getSelection() != 0) {
					m_input.setWarningCount(maxWarningsSpinner.getText());
				} else {
					m_input.setWarningCount(""); //$NON-NLS-1$
				}
			}
		}
	}

	/**
	 * Automatic-commit checkbox; unlike the other controls it is not final, and the constructor
	 * assigns it before registering this listener on it.
	 */
	private Button commitFrequencyAuto;

}
