/*
 * Builds two groups of controls in a parent and relays them to the editor. The check boxes go
 * through fire as boolean property changes. The vendor radio buttons either switch syntax
 * validation off or record a parser name in the shared SQLXEditor2UIinfo. The terminator field
 * runs the editor's terminator action. The initial states are read from the editor once, when
 * createControl runs, and the button getters return null until then.
 */
package com.ibm.datatools.core.sqlxeditor.extensions.ui;

import com.ibm.datatools.core.sqlxeditor.extensions.IAManager;
import com.ibm.datatools.core.sqlxeditor.extensions.SQLXEditor2;

import org.eclipse.jface.action.IAction;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

/**
 * The editor's validation tab: statement syntax validation against a database vendor's parser
 * (or none), table reference validation and the statement terminator. The switches go to the
 * editor as the property changes it handles; the terminator field is set on the editor's
 * statement terminator action by Enter or on leaving the field.
 */
public class ValidationTab {

	private final SQLXEditor2 editor;
	private final SQLXEditor2UIinfo uiInfo;
	private Button validateSyntax;
	private Button validateTableRefs;
	private Text terminator;

	/**
	 * Neither argument is checked; createControl and the listeners dereference both.
	 */
	public ValidationTab(SQLXEditor2 editor, SQLXEditor2UIinfo uiInfo) {
		this.editor = editor;
		this.uiInfo = uiInfo;
	}

	public void createControl(Composite parent) {
		Group syntaxGroup = new Group(parent, SWT.NONE);
		syntaxGroup.setText(IAManager.Validate_statement_group);
		syntaxGroup.setLayout(new GridLayout());
		syntaxGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		validateSyntax = new Button(syntaxGroup, SWT.CHECK);
		validateSyntax.setText(IAManager.Validate_statement_syntax);
		// Read once here; later changes on the editor's side are not reflected in the box.
		validateSyntax.setSelection(editor.getValidateStatementSyntax());
		validateSyntax.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				fire("ValidateStatementSyntax", validateSyntax.getSelection()); //$NON-NLS-1$
			}
		});
		String[] vendors = { IAManager.Database_Vendor_LUW, IAManager.Database_Vendor_zOS,
				IAManager.Database_Vendor_iSeries, IAManager.Database_Vendor_Informix, IAManager.No_Validation };
		for (int i = 0; i < vendors.length; i++) {
			final String vendor = vendors[i];
			// Only the last entry, No_Validation (index 4 of 5), counts as none.
			final boolean none = i == vendors.length - 1;
			final Button radio = new Button(syntaxGroup, SWT.RADIO);
			radio.setText(vendor);
			// The none button starts selected and the four vendors unselected, whatever the
			// editor's settings.
			radio.setSelection(none);
			radio.addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// SWT sends a selection event to the radio button being turned off as well as
					// to the one turned on; this return skips the former.
					if (!radio.getSelection()) {
						return;
					}
					// A vendor chosen here is the parser used while no connection names one.
					if (none) {
						// setSelection raises no event, so the change is passed to the editor
						// explicitly, as old true and new false.
						validateSyntax.setSelection(false);
						fire("ValidateStatementSyntax", false); //$NON-NLS-1$
					} else if (!uiInfo.isPrimaryParser()) {
						uiInfo.setPrimaryParserName(vendor);
					}
				}
			});
		}

		Group otherGroup = new Group(parent, SWT.NONE);
		otherGroup.setText(IAManager.Other_options);
		GridLayout otherLayout = new GridLayout();
		otherLayout.numColumns = 2;
		otherGroup.setLayout(otherLayout);
		otherGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		validateTableRefs = new Button(otherGroup, SWT.CHECK);
		validateTableRefs.setText(IAManager.Vlaidate_table_references);
		// Spans both columns so that the label and the terminator field share the row below.
		validateTableRefs.setLayoutData(new GridData(SWT.FILL, SWT.NONE, true, false, 2, 1));
		validateTableRefs.setSelection(editor.getValidateTableReferences());
		validateTableRefs.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				fire("ValidateTableReferences", validateTableRefs.getSelection()); //$NON-NLS-1$
			}
		});

		Label terminatorLabel = new Label(otherGroup, SWT.LEFT);
		terminatorLabel.setText(IAManager.Statement_terminator);
		terminator = new Text(otherGroup, SWT.BORDER);
		GridData terminatorData = new GridData(SWT.NONE, SWT.NONE, false, false);
		terminatorData.widthHint = 40;
		terminator.setLayoutData(terminatorData);
		// Without statement support the field starts empty.
		if (editor.getSQLStatementSupport() != null) {
			terminator.setText(editor.getSQLStatementSupport().getStatementTerminator());
		}
		// Stores the widget itself, so readers of uiInfo see what is typed later.
		uiInfo.setStatementTerminatorText(terminator);
		// DefaultSelection is Enter in a single-line Text; leaving the field runs the same check.
		terminator.addListener(SWT.DefaultSelection, e -> setTerminator(e));
		terminator.addListener(SWT.FocusOut, e -> setTerminator(e));
	}

	private void setTerminator(Event e) {
		// Trimmed first: for a field holding " ; " while the terminator is ";", the texts match
		// and nothing runs; a blank field is ignored too.
		String text = terminator.getText().trim();
		if (text.length() == 0 || editor.getSQLStatementSupport() == null
				|| text.equals(editor.getSQLStatementSupport().getStatementTerminator())) {
			return;
		}
		// Looked up by id on each call and skipped if the editor has no action under that id; the
		// typed text is not passed to it.
		IAction action = editor.getAction("SQLEditor.setStatementTerminatorAction2"); //$NON-NLS-1$
		if (action != null) {
			action.run();
		}
	}

	private void fire(String property, boolean value) {
		// The old value is the negation of the new: fire("ValidateTableReferences", true) sends
		// old FALSE and new TRUE, with this tab as the source.
		editor.propertyChange(new PropertyChangeEvent(this, property, Boolean.valueOf(!value), Boolean.valueOf(value)));
	}

	/**
	 * Null until createControl has run.
	 */
	public Button getValidateSyntaxButton() {
		return validateSyntax;
	}

	public Button getValidateTableReferencesButton() {
		return validateTableRefs;
	}
}
