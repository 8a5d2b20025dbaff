/*
 * Binds a property-sheet page to one export command: a multi-line text edits the command's SELECT
 * statement, and a one-column table lists the METHOD N column names from the command's method
 * details. Every change is written into the model through
 * AbstractCommandModelHelper.setModelSingleFeatureValue. The table is then rebuilt from the model
 * by fillColumnNames, so the model, not the table, holds the names. Moves and in-place renames
 * take a copy of the name list, change the copy, store it whole and refill the table. validate
 * then shows or hides the two error decorations.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.exportTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.exporttable.LUWExportMethodDetails;
import com.ibm.datatools.adm.expertassistant.model.util.AbstractCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.fieldassist.ControlDecoration;
import org.eclipse.jface.fieldassist.FieldDecorationRegistry;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.TableEditor;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The source of an export: the SELECT statement whose rows are exported (the model helper
 * starts it as SELECT * FROM the table), and the names the columns get in the exported file
 * (METHOD N, for the formats other than delimited), in their order; a name is changed in place
 * and moved up or down with the buttons.
 * <p>
 * An empty statement or an empty column name is marked as an error.
 */
public class LUWExportTableSourcePage extends AbstractGUIElement {

	/**
	 * Set as widget data under WIDGET_KEY so a UI test can find the statement text and the column
	 * table by these ids.
	 */
	public static final String SELECT_STATEMENT_TEXT_ID = "LUWExportTableSourcePage.selectStatementText"; //$NON-NLS-1$
	public static final String COLUMN_NAMES_TABLE_ID = "LUWExportTableSourcePage.columnNamesTable"; //$NON-NLS-1$
	private static final String WIDGET_KEY = "org.eclipse.swtbot.widget.key"; //$NON-NLS-1$

	/**
	 * Every read and write of the statement and the column names goes to this command; the widgets
	 * only mirror it.
	 */
	private final LUWExportCommand exportCommand;
	private Text selectStatementText;
	private ControlDecoration selectStatementError;
	private Table columnNamesTable;
	/**
	 * Shown while any stored column name is null or blank; validate decides.
	 */
	private ControlDecoration columnNamesError;
	private Button moveUpButton;
	private Button moveDownButton;

	/**
	 * The command is assigned before fillBody because fillBody reads the statement and the column
	 * names from it while building the widgets.
	 */
	public LUWExportTableSourcePage(Composite parent, TabbedPropertySheetWidgetFactory factory, LUWExportCommand exportCommand) {
		this.exportCommand = exportCommand;
		fillBody(parent, factory);
	}

	private void fillBody(Composite parent, TabbedPropertySheetWidgetFactory factory) {
		Form form = factory.createForm(parent);
		form.setText(IAManager.EXPORT_TABLE_SOURCE_TITLE);
		factory.decorateFormHeading(form);
		Composite body = form.getBody();
		body.setLayout(new GridLayout(1, false));

		GridData detailsData = new GridData(SWT.FILL, SWT.TOP, true, false);
		detailsData.widthHint = 500;
		factory.createLabel(body, IAManager.EXPORT_TABLE_SOURCE_DETAILS, SWT.WRAP).setLayoutData(detailsData);

		Group statementGroup = factory.createGroup(body, IAManager.EXPORT_TABLE_SOURCE_SELECT_STATEMENT_GROUP);
		statementGroup.setLayout(new GridLayout(1, false));
		statementGroup.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		// A null statement is shown as an empty text, so validate at the end of fillBody marks it
		// as an error.
		selectStatementText = factory.createText(statementGroup, text(exportCommand.getSelectStatement()),
				SWT.MULTI | SWT.WRAP | SWT.V_SCROLL | SWT.BORDER);
		GridData statementData = new GridData(SWT.FILL, SWT.TOP, true, false);
		statementData.heightHint = 80;
		statementData.widthHint = 480;
		statementData.horizontalIndent = 8;
		selectStatementText.setLayoutData(statementData);
		selectStatementText.setData(WIDGET_KEY, SELECT_STATEMENT_TEXT_ID);
		selectStatementError = errorDecoration(selectStatementText, IAManager.EXPORT_TABLE_SOURCE_SELECT_STATEMENT_ERROR);
		selectStatementText.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e) {
				String statement = selectStatementText.getText();
				// Only a real change is written: if the text equals the stored statement (a null
				// one counting as empty), no model set is issued. validate runs either way.
				if (!statement.equals(text(exportCommand.getSelectStatement()))) {
					AbstractCommandModelHelper.setModelSingleFeatureValue(exportCommand,
							LUWExportCommandPackage.eINSTANCE.getLUWExportCommand_SelectStatement(), statement);
				}
				validate();
			}
		});

		Group columnsGroup = factory.createGroup(body, IAManager.EXPORT_TABLE_SOURCE_COLUMNNAMES_TITLE);
		// Two columns: the name table on the left, the column of move buttons on the right.
		columnsGroup.setLayout(new GridLayout(2, false));
		columnsGroup.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		columnNamesTable = factory.createTable(columnsGroup, SWT.SINGLE | SWT.FULL_SELECTION | SWT.BORDER | SWT.V_SCROLL);
		columnNamesTable.setData(WIDGET_KEY, COLUMN_NAMES_TABLE_ID);
		columnNamesTable.setLinesVisible(true);
		// The single column holds the names; items set their text at index 0 and the in-place
		// editor also works on column 0.
		new TableColumn(columnNamesTable, SWT.LEFT).setWidth(300);
		GridData tableData = new GridData(SWT.FILL, SWT.FILL, true, true);
		tableData.heightHint = 150;
		tableData.horizontalIndent = 8;
		columnNamesTable.setLayoutData(tableData);
		columnNamesError = errorDecoration(columnNamesTable, IAManager.EXPORT_TABLE_SOURCE_COLUMNMAPPING_ERROR);

		Composite buttons = factory.createComposite(columnsGroup);
		buttons.setLayout(new GridLayout(1, true));
		buttons.setLayoutData(new GridData(SWT.FILL, SWT.TOP, false, false));
		moveUpButton = factory.createButton(buttons, IAManager.EXPORT_TABLE_SOURCE_COLUMNNAMES_MOVEUP_BUTTON, SWT.PUSH);
		moveUpButton.setToolTipText(IAManager.EXPORT_TABLE_SOURCE_COLUMNNAMES_MOVEUP_BUTTON_TOOLTIP);
		moveUpButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		moveDownButton = factory.createButton(buttons, IAManager.EXPORT_TABLE_SOURCE_COLUMNNAMES_MOVEDOWN_BUTTON, SWT.PUSH);
		moveDownButton.setToolTipText(IAManager.EXPORT_TABLE_SOURCE_COLUMNNAMES_MOVEDOWN_BUTTON_TOOLTIP);
		moveDownButton.setLayoutData(new GridData(SWT.FILL, SWT.TOP, true, false));
		// -1 moves the selected name one place towards the top; the button listener below passes
		// +1 for the other direction.
		moveUpButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				move(-1);
			}
		});
		moveDownButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				move(1);
			}
		});
		// Selecting a row re-enables the buttons for it; move and rename get the same effect
		// through fillColumnNames.
		columnNamesTable.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				updateButtons();
			}
		});
		addNameEditor();

		// -1 selects no row, so updateButtons leaves both move buttons disabled until the user
		// picks a name.
		fillColumnNames(-1);
		validate();
	}

	/** the column names are edited in place: a text over the cell, ended by Enter, focus out or Escape */
	private void addNameEditor() {
		// One editor serves every double-click; each double-click creates a new Text over the
		// selected item's first column.
		final TableEditor editor = new TableEditor(columnNamesTable);
		editor.horizontalAlignment = SWT.LEFT;
		editor.grabHorizontal = true;
		columnNamesTable.addListener(SWT.MouseDoubleClick, new Listener() {
			public void handleEvent(Event event) {
				// The row index is captured at the double-click, and the edit is committed to that
				// index later. With no row selected, nothing opens.
				final int index = columnNamesTable.getSelectionIndex();
				if (index < 0) {
					return;
				}
				final TableItem item = columnNamesTable.getItem(index);
				final Text editText = new Text(columnNamesTable, SWT.NONE);
				editText.setText(item.getText());
				editText.selectAll();
				editText.setFocus();
				editor.setEditor(editText, item, 0);
				Listener end = new Listener() {
					public void handleEvent(Event e) {
						// Disposing the text can send another FocusOut to this listener; returning
						// here keeps the name from being applied twice.
						if (editText.isDisposed()) {
							return;
						}
						// Enter and focus loss both apply the edit, and Escape cancels it; any
						// other traversal is ignored here.
						boolean apply = e.type == SWT.FocusOut || (e.type == SWT.Traverse && e.detail == SWT.TRAVERSE_RETURN);
						boolean cancel = e.type == SWT.Traverse && e.detail == SWT.TRAVERSE_ESCAPE;
						if (apply) {
							String name = editText.getText().trim();
							// The text is disposed before renameColumn, because renameColumn
							// clears and refills the table under the editor.
							editText.dispose();
							renameColumn(index, name);
						} else if (cancel) {
							editText.dispose();
							// Setting doit to false stops the Escape traversal from going further
							// once the edit has been cancelled.
							e.doit = false;
						}
					}
				};
				editText.addListener(SWT.FocusOut, end);
				editText.addListener(SWT.Traverse, end);
			}
		});
	}

	/**
	 * The decoration sits at the control's top-left corner, uses the standard error image, and
	 * carries the message as its hover text. It starts hidden until validate shows it.
	 */
	private static ControlDecoration errorDecoration(org.eclipse.swt.widgets.Control control, String text) {
		ControlDecoration decoration = new ControlDecoration(control, SWT.LEFT | SWT.TOP);
		decoration.setImage(FieldDecorationRegistry.getDefault().getFieldDecoration(FieldDecorationRegistry.DEC_ERROR).getImage());
		decoration.setDescriptionText(text);
		decoration.hide();
		return decoration;
	}

	private static String text(String s) {
		return s == null ? "" : s; //$NON-NLS-1$
	}

	/**
	 * Returns a copy, so callers can reorder or rename freely until storeColumnNames writes the
	 * list back. Without method details the list is empty, so the table is empty and move and
	 * rename return early.
	 */
	private List<String> columnNames() {
		LUWExportMethodDetails details = exportCommand.getMethodNDetails();
		return details == null ? new ArrayList<String>() : new ArrayList<String>(details.getMethodNColumnNames());
	}

	private void fillColumnNames(int selection) {
		columnNamesTable.removeAll();
		for (String name : columnNames()) {
			new TableItem(columnNamesTable, SWT.NONE).setText(0, text(name));
		}
		// An out-of-range selection, such as -1 or an index past a shortened list, leaves no row
		// selected.
		if (selection >= 0 && selection < columnNamesTable.getItemCount()) {
			columnNamesTable.setSelection(selection);
		}
		updateButtons();
	}

	/**
	 * For example, with 3 rows and row 2 selected, up is enabled and down is not (2 < 2 is false);
	 * with no selection, both are off.
	 */
	private void updateButtons() {
		int index = columnNamesTable.getSelectionIndex();
		moveUpButton.setEnabled(index > 0);
		moveDownButton.setEnabled(index >= 0 && index < columnNamesTable.getItemCount() - 1);
	}

	/** Moves the chosen column name up (-1) or down (+1). */
	void move(int by) {
		// For example, names [A, B, C] with C (index 2) selected and by = -1: to = 1, C is removed
		// and reinserted at 1, giving [A, C, B], and row 1 (C) stays selected.
		int index = columnNamesTable.getSelectionIndex();
		List<String> names = columnNames();
		int to = index + by;
		// No selection, or a move past either end, changes nothing.
		if (index < 0 || to < 0 || to >= names.size()) {
			return;
		}
		names.add(to, names.remove(index));
		storeColumnNames(names);
		fillColumnNames(to);
	}

	/**
	 * Stores a new name for one row and refreshes the table and error marks. An out-of-range index
	 * or an unchanged name does nothing. name must not be null; an empty name is stored and then
	 * flagged by validate.
	 */
	void renameColumn(int index, String name) {
		List<String> names = columnNames();
		if (index < 0 || index >= names.size() || name.equals(names.get(index))) {
			return;
		}
		names.set(index, name);
		storeColumnNames(names);
		fillColumnNames(index);
		validate();
	}

	private void storeColumnNames(List<String> names) {
		LUWExportMethodDetails details = exportCommand.getMethodNDetails();
		// Without method details there is nowhere to store the list, and the refill that follows
		// shows the same empty table.
		if (details != null) {
			AbstractCommandModelHelper.setModelSingleFeatureValue(details,
					LUWExportCommandPackage.eINSTANCE.getLUWExportMethodDetails_MethodNColumnNames(), names);
		}
	}

	/**
	 * Shows the statement error when the text is empty after trimming, and the names error when
	 * any stored name is null or blank. For example, ["A", " "] flags the table.
	 */
	private void validate() {
		if (selectStatementText.getText().trim().length() == 0) {
			selectStatementError.show();
		} else {
			selectStatementError.hide();
		}
		boolean blankName = false;
		for (String name : columnNames()) {
			// |= keeps the flag true once any blank name is seen; the loop checks every name
			// without stopping early.
			blankName |= name == null || name.trim().length() == 0;
		}
		if (blankName) {
			columnNamesError.show();
		} else {
			columnNamesError.hide();
		}
	}
}
