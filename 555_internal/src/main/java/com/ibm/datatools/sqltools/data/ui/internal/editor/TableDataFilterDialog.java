/*
 * Builds and runs a modal dialog that edits the SELECT statement behind a table data editor: which
 * columns are returned and in what order, per-column sort settings, row conditions joined by AND
 * or OR, and a row limit. Column choices are applied at once to the editor's SQL domain model
 * through the SQL builder helpers, and both column viewers are re-read from that model after each
 * change. `availableColumnsList` holds the columns not yet in the select clause and is updated in
 * step with it. Row conditions are edited by a separate grid viewer. When OK is pressed, the
 * statement's SQL is parsed first, and the AND/OR mode and row limit are written back to the
 * editor only if the parse succeeds.
 */
package com.ibm.datatools.sqltools.data.ui.internal.editor;

import com.ibm.datatools.sqltools.data.internal.TableDataImpl;
import com.ibm.datatools.sqltools.data.ui.internal.filter.AvailableColumnsContentProvider;
import com.ibm.datatools.sqltools.data.ui.internal.filter.AvailableColumnsLabelProvider;
import com.ibm.datatools.sqltools.data.ui.internal.filter.ColumnPatternFilter;
import com.ibm.datatools.sqltools.data.ui.internal.filter.FilterCriteriaGridViewer;
import com.ibm.datatools.sqltools.data.ui.internal.filter.SelectedColumnsContentProvider;
import com.ibm.datatools.sqltools.data.ui.internal.filter.SelectedColumnsEditingSupport;
import com.ibm.datatools.sqltools.data.ui.internal.filter.SelectedColumnsLabelProvider;
import com.ibm.datatools.sqltools.data.ui.internal.filter.SelectedColumnsViewerElement;
import com.ibm.datatools.sqltools.data.ui.internal.i18n.IAManager;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.SQLQueryObject;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.helper.StatementHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.sqltools.data.internal.ui.editor.Messages;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SQLDomainModel;
import org.eclipse.datatools.sqltools.sqlbuilder.model.SelectHelper;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.events.FocusListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Registers itself as the selection listener for every push and radio button, so all button
 * handling goes through widgetSelected, which tells buttons apart by their parent group and then
 * by identity.
 */
public class TableDataFilterDialog extends Dialog implements SelectionListener {

	/**
	 * Owning editor: supplies the domain model used for column selection, the table whose columns
	 * are offered, the first-invocation flag, and the stored AND/OR and row-limit settings that
	 * the dialog reads and writes back.
	 */
	private TableDataEditor editor;

	private Group columnSelectionGroup;
	private Group rowSelectionGroup;

	private Button addButton;
	private Button addAllButton;
	private Button removeButton;
	private Button removeAllButton;
	private Button moveUpButton;
	private Button moveDownButton;

	private Button rowSelectionAddButton;
	private Button rowSelectionRemoveButton;
	private Button rowSelectionRemoveAllButton;
	private Button matchAllButton;
	private Button matchAnyButton;

	private Text columnSearchText;
	private Text rowsToReturnText;

	private TableViewer availableColumnsTableViewer;
	private TableViewer selectedColumnsTableViewer;
	private FilterCriteriaGridViewer rowSelectionTableViewer;

	/**
	 * Viewer filter on the available-columns table, fed by the search box. It only hides rows in
	 * the viewer; availableColumnsList itself stays complete.
	 */
	private ColumnPatternFilter filter;

	// A flag to clear the default text in the Search text box
	private boolean searchFlag = true;

	// A flag to indicate whether the AND or OR radio button is selected
	private boolean fMatchAllCondition = true;

	/**
	 * Model passed to the constructor: the row-condition grid and the OK-time parse use it, while
	 * the column-selection code goes through editor.getSQLDomainModel().
	 */
	private SQLDomainModel sqlDomainModel;

	/**
	 * Columns of the table that are not yet result columns. Add/Remove keep it in step with the
	 * select clause, and it is reassigned to a new list when populated from an existing statement.
	 */
	List<Column> availableColumnsList = new ArrayList<Column>();

	/**
	 * Constructor
	 * 
	 * @param p_sqlDomainModel
	 * @param parentShell
	 * @param editor
	 */
	protected TableDataFilterDialog(SQLDomainModel p_sqlDomainModel, Shell parentShell, TableDataEditor editor) {

		// Adds the resize flag to the inherited shell style so the form layouts below can stretch
		// with the window.
		super(parentShell);

		this.setShellStyle(this.getShellStyle() | SWT.RESIZE); // to enable the resize of the dialog
		this.sqlDomainModel = p_sqlDomainModel;
		this.editor = editor;
	}

	/**
	 * Configuring the Shell and setting the Title
	 * 
	 * @param shell
	 */
	protected void configureShell(Shell shell) {
		super.configureShell(shell);
		// Sets the title after the superclass has configured the shell, so the localized title is
		// the one shown.
		shell.setText(IAManager.TABLEDATAFILTERDIALOG_TABLE_DATA_FILTER_TITLE);
	}

	@Override
	protected Control createDialogArea(Composite parent) {

		// Standard space
		int spacing = 5;

		// Reuses the standard dialog area composite and replaces its layout with a FormLayout, so
		// every child below is placed by FormData attachments given as percentages of the parent
		// plus pixel offsets.
		Composite composite = (Composite) super.createDialogArea(parent);

		// Outer layout: 10-pixel margins and 10-pixel spacing, on top of the 5-pixel offsets used
		// by the individual attachments.
		FormLayout flayout = new FormLayout();
		flayout.marginHeight = 10;
		flayout.marginWidth = 10;
		flayout.spacing = 10;
		composite.setLayout(flayout);

		// Clicking blank space in the dialog moves focus from the search box to the Add button,
		// which fires the search box's focusLost and can restore its placeholder text.
		composite.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {

				// Code to set the focus on the 1st button if focus is couped on the "Search"
				// textbox
				if (columnSearchText.isFocusControl()) {
					addButton.setFocus();
				}

			}
		});

		// The column group fills the top half of the dialog: its bottom edge is attached at 50 %
		// of the height, and the row group below starts under it.
		columnSelectionGroup = new Group(composite, SWT.NONE);
		columnSelectionGroup.setText(IAManager.TABLEDATAFILTERDIALOG_COLUMNSELECTION);

		FormData columnSelectionGroupFormData = new FormData();
		columnSelectionGroupFormData.top = new FormAttachment(0, spacing);
		columnSelectionGroupFormData.left = new FormAttachment(0, spacing);
		columnSelectionGroupFormData.right = new FormAttachment(100, -spacing);
		columnSelectionGroupFormData.bottom = new FormAttachment(50, -spacing);

		FormLayout cgLayout = new FormLayout();
		cgLayout.marginHeight = 10;
		cgLayout.marginWidth = 10;

		columnSelectionGroup.setLayout(cgLayout);
		columnSelectionGroup.setLayoutData(columnSelectionGroupFormData);

		// Sending focus to the 1st button in the Column selection group
		columnSelectionGroup.addMouseListener(new MouseAdapter() {
			public void mouseDown(MouseEvent e) {

				if (columnSearchText.isFocusControl()) {
					addButton.setFocus();
				}

			}
		});

		// Creating and customizing the columnSearchText box
		columnSearchText = new Text(columnSelectionGroup, SWT.SINGLE | SWT.H_SCROLL | SWT.BORDER | SWT.SEARCH);
		// The box starts with the localized search prompt as placeholder text; searchFlag is true
		// at this point, so the first focus gain clears it.
		columnSearchText.setText(IAManager.SEARCH);

		// Setting the background to System WHITE
		columnSearchText.setBackground(parent.getDisplay().getSystemColor(SWT.COLOR_WHITE));
		// The search box spans from the left edge to 40 % of the group's width, the same range the
		// available-columns table uses below it. The viewers must be created after this box,
		// because that table attaches under it, and before the Add button, which aligns to that
		// table's top.
		FormData columnSearchTextFormData = new FormData();
		columnSearchTextFormData.top = new FormAttachment(columnSelectionGroup, spacing);
		columnSearchTextFormData.left = new FormAttachment(0, spacing);
		columnSearchTextFormData.right = new FormAttachment(40, -spacing);

		columnSearchText.setLayoutData(columnSearchTextFormData);

		// Creating the 2 viewers to depict the Available Columns and Selected Columns
		createColumnListingViewers();

		// Setting the font color to dark grey
		columnSearchText.setForeground(parent.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));

		// Listener to check Focus In/Gained
		columnSearchText.addFocusListener(new FocusListener() {

			// Focus In
			public void focusGained(FocusEvent e) {

				// Clears the box only while it still shows the placeholder (searchFlag true).
				// Focusing a box that holds a real search string leaves that string in place.
				if (searchFlag == true) {
					// Clearing the Search text value
					columnSearchText.setText("");
					// Setting the font color to Black
					columnSearchText.setForeground(columnSelectionGroup.getDisplay().getSystemColor(SWT.COLOR_BLACK));
				}

			}

			// Focus Out
			public void focusLost(FocusEvent e) {

				// Check if the Search text box is empty
				if ((columnSearchText.getText().trim().isEmpty())) {
					// Setting the font color to dark grey
					columnSearchText.setForeground(columnSelectionGroup.getDisplay().getSystemColor(SWT.COLOR_DARK_GRAY));
					// Putting back the default Search present in the box
					columnSearchText.setText(IAManager.SEARCH);
					// Marks the box as showing the placeholder again, so the next focus gain
					// clears it rather than keeping the prompt as a search pattern.
					searchFlag = true;
				}

			}

		});

		// Listener for filtering the entries in the Available Columns list as per the
		// Search string
		columnSearchText.addKeyListener(new KeyAdapter() {
			// Runs on every key release: the current text becomes the filter pattern and the
			// available-columns viewer is refreshed, so the visible list narrows as the user
			// types.
			public void keyReleased(KeyEvent keyEvent) {

				String searchString = columnSearchText.getText();

				filter.setPattern(searchString);

				// Refreshing re-applies the viewer filter. The underlying availableColumnsList is
				// not changed.
				availableColumnsTableViewer.refresh();

				if (!(searchString.isEmpty())) {
					// Once real text has been typed, the flag is cleared so a later focus gain
					// does not wipe the search string. The flag is set back to true only in
					// focusLost, when the box is empty.
					searchFlag = false;
				}

			}
		});

		addButton = new Button(columnSelectionGroup, SWT.PUSH);
		addButton.setText(IAManager.TABLEDATAFILTERDIALOG_COLUMNSELECTION_ADD);

		FormData addButtonFormData = new FormData();
		// The column buttons form a vertical stack in the 40–60 % band between the two tables. The
		// first button's top is level with the available table, and each following button attaches
		// below the one before it.
		addButtonFormData.top = new FormAttachment(availableColumnsTableViewer.getTable(), 0, SWT.TOP);
		addButtonFormData.left = new FormAttachment(40, spacing);
		addButtonFormData.right = new FormAttachment(60, -spacing);

		addButton.setLayoutData(addButtonFormData);
		addButton.addSelectionListener(this);
		// Initial focus goes to Add rather than the search box, so the placeholder is not cleared
		// as soon as the dialog opens.
		addButton.setFocus(); // Setting default focus on the 1st button in the Column Selection Zone

		addAllButton = new Button(columnSelectionGroup, SWT.PUSH);
		addAllButton.setText(IAManager.TABLEDATAFILTERDIALOG_COLUMNSELECTION_ADDALL);

		FormData addAllButtonFormData = new FormData();
		addAllButtonFormData.top = new FormAttachment(addButton, spacing, SWT.BOTTOM);
		addAllButtonFormData.left = new FormAttachment(addButton, 0, SWT.LEFT);
		addAllButtonFormData.right = new FormAttachment(60, -spacing);

		addAllButton.setLayoutData(addAllButtonFormData);
		addAllButton.addSelectionListener(this);
		addAllButton.addSelectionListener(this);

		removeButton = new Button(columnSelectionGroup, SWT.PUSH);
		removeButton.setText(IAManager.TABLEDATAFILTERDIALOG_COLUMNSELECTION_REMOVE);

		FormData removeButtonFormData = new FormData();
		removeButtonFormData.top = new FormAttachment(addAllButton, spacing, SWT.BOTTOM);
		removeButtonFormData.left = new FormAttachment(addButton, 0, SWT.LEFT);
		removeButtonFormData.right = new FormAttachment(60, -spacing);

		removeButton.setLayoutData(removeButtonFormData);
		removeButton.addSelectionListener(this);

		removeAllButton = new Button(columnSelectionGroup, SWT.PUSH);
		removeAllButton.setText(IAManager.TABLEDATAFILTERDIALOG_COLUMNSELECTION_REMOVEALL);

		FormData removeAllButtonFormData = new FormData();
		removeAllButtonFormData.top = new FormAttachment(removeButton, spacing, SWT.BOTTOM);
		removeAllButtonFormData.left = new FormAttachment(addButton, 0, SWT.LEFT);
		removeAllButtonFormData.right = new FormAttachment(60, -spacing);

		removeAllButton.setLayoutData(removeAllButtonFormData);
		removeAllButton.addSelectionListener(this);

		moveUpButton = new Button(columnSelectionGroup, SWT.PUSH);
		moveUpButton.setText(IAManager.TABLEDATAFILTERDIALOG_COLUMNSELECTION_MOVEUP);

		FormData moveUpButtonFormData = new FormData();
		moveUpButtonFormData.top = new FormAttachment(removeAllButton, spacing, SWT.BOTTOM);
		moveUpButtonFormData.left = new FormAttachment(addButton, 0, SWT.LEFT);
		moveUpButtonFormData.right = new FormAttachment(60, -spacing);

		moveUpButton.setLayoutData(moveUpButtonFormData);
		moveUpButton.addSelectionListener(this);

		moveDownButton = new Button(columnSelectionGroup, SWT.PUSH);
		moveDownButton.setText(IAManager.TABLEDATAFILTERDIALOG_COLUMNSELECTION_MOVEDOWN);

		FormData moveDownButtonFormData = new FormData();
		moveDownButtonFormData.top = new FormAttachment(moveUpButton, spacing, SWT.BOTTOM);
		moveDownButtonFormData.left = new FormAttachment(addButton, 0, SWT.LEFT);
		moveDownButtonFormData.right = new FormAttachment(60, -spacing);

		moveDownButton.setLayoutData(moveDownButtonFormData);
		moveDownButton.addSelectionListener(this);

		// Creating the 2nd Group which is the Row Selection Group
		rowSelectionGroup = new Group(composite, SWT.NONE);
		// The row group sits under the column group and extends to the bottom margin, taking the
		// lower half of the dialog.
		rowSelectionGroup.setText(IAManager.TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_TITLE);

		FormData rowSelectionGroupFormData = new FormData();
		// Attached to the column group's bottom, so the two groups share the height at the 50 %
		// line.
		rowSelectionGroupFormData.top = new FormAttachment(columnSelectionGroup, spacing, SWT.BOTTOM);
		rowSelectionGroupFormData.left = new FormAttachment(0, spacing);
		rowSelectionGroupFormData.right = new FormAttachment(100, -spacing);
		rowSelectionGroupFormData.bottom = new FormAttachment(100, -spacing);

		rowSelectionGroup.setLayout(new FormLayout());

		rowSelectionGroup.setLayoutData(rowSelectionGroupFormData);

		// Grid for the row conditions, built on the model passed to the constructor. Its table is
		// given a FormLayout position in the 0–80 % width band and down to 90 % of the group's
		// height.
		rowSelectionTableViewer = new FilterCriteriaGridViewer(SWT.FULL_SELECTION | SWT.MULTI,
				this.sqlDomainModel, rowSelectionGroup, false);

		FormData rowSelectionTableViewerFormData = new FormData();
		rowSelectionTableViewerFormData.top = new FormAttachment(rowSelectionGroup, spacing);
		rowSelectionTableViewerFormData.left = new FormAttachment(0, spacing);
		rowSelectionTableViewerFormData.right = new FormAttachment(80, -spacing);
		rowSelectionTableViewerFormData.bottom = new FormAttachment(90, -spacing);

		// Adding the columns with their weights.

		TableLayout layout = new TableLayout();

		// Adding the 1st column
		layout.addColumnData(new ColumnWeightData(40));

		// Adding the 2nd column
		layout.addColumnData(new ColumnWeightData(20));

		// Adding the 3rd column
		layout.addColumnData(new ColumnWeightData(40));

		// Column weights 40/20/40 give the grid's three columns a 2:1:2 share of the width, for
		// example 200, 100 and 200 pixels in a 500-pixel table.
		rowSelectionTableViewer.getTable().setLayout(layout);

		rowSelectionTableViewer.getTable().setLayoutData(rowSelectionTableViewerFormData);

		// The grid is given the statement as input only if the statement already has a search
		// condition. Otherwise its input is null.
		QueryStatement statement = this.sqlDomainModel.getSQLStatement();

		QuerySearchCondition searchCon = StatementHelper.getSearchCondition(statement);

		if (searchCon == null) {
			// No condition exists
			rowSelectionTableViewer.setInput(null);

		} else {
			// When there exists an initial condition, then display it.
			rowSelectionTableViewer.setInput(this.sqlDomainModel.getSQLStatement());
		}

		rowSelectionAddButton = new Button(rowSelectionGroup, SWT.PUSH);
		rowSelectionAddButton.setText(IAManager.TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_ADD);

		FormData rowSelectionAddButtonFormData = new FormData();
		// The row-condition buttons stack to the right of the grid, from the grid's right edge
		// plus 5 pixels to the group's right edge, with the first button level with the grid's
		// top.
		rowSelectionAddButtonFormData.top = new FormAttachment(rowSelectionTableViewer.getTable(), 0, SWT.TOP);
		rowSelectionAddButtonFormData.left = new FormAttachment(rowSelectionTableViewer.getTable(), spacing, SWT.RIGHT);
		rowSelectionAddButtonFormData.right = new FormAttachment(100, -spacing);

		rowSelectionAddButton.setLayoutData(rowSelectionAddButtonFormData);
		rowSelectionAddButton.addSelectionListener(this);

		rowSelectionRemoveButton = new Button(rowSelectionGroup, SWT.PUSH);
		rowSelectionRemoveButton.setText(IAManager.TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_REMOVE);

		FormData rowSelectionRemoveButtonFormData = new FormData();
		rowSelectionRemoveButtonFormData.top = new FormAttachment(rowSelectionAddButton, spacing, SWT.BOTTOM);
		rowSelectionRemoveButtonFormData.left = new FormAttachment(rowSelectionAddButton, 0, SWT.LEFT);
		rowSelectionRemoveButtonFormData.right = new FormAttachment(100, -spacing);

		rowSelectionRemoveButton.setLayoutData(rowSelectionRemoveButtonFormData);
		rowSelectionRemoveButton.addSelectionListener(this);

		rowSelectionRemoveAllButton = new Button(rowSelectionGroup, SWT.PUSH);
		rowSelectionRemoveAllButton.setText(IAManager.TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_REMOVEALL);

		FormData rowSelectionRemoveAllButtonFormData = new FormData();
		rowSelectionRemoveAllButtonFormData.top = new FormAttachment(rowSelectionRemoveButton, spacing, SWT.BOTTOM);
		rowSelectionRemoveAllButtonFormData.left = new FormAttachment(rowSelectionAddButton, 0, SWT.LEFT);
		rowSelectionRemoveAllButtonFormData.right = new FormAttachment(100, -spacing);

		rowSelectionRemoveAllButton.setLayoutData(rowSelectionRemoveAllButtonFormData);
		rowSelectionRemoveAllButton.addSelectionListener(this);

		// Creating the Match All Radio Button
		matchAllButton = new Button(rowSelectionGroup, SWT.RADIO);
		matchAllButton.setText(IAManager.TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_MATCHALL);

		FormData matchAllButtonFormData = new FormData();
		matchAllButtonFormData.top = new FormAttachment(rowSelectionTableViewer.getTable(), spacing, SWT.BOTTOM);
		matchAllButtonFormData.left = new FormAttachment(rowSelectionTableViewer.getTable(), spacing, SWT.LEFT);
		matchAllButtonFormData.bottom = new FormAttachment(100, -spacing);

		matchAllButton.setLayoutData(matchAllButtonFormData);

		// Restores the mode last stored in the editor. Only the exact string "AND" selects Match
		// All; any other value selects Match Any.
		fMatchAllCondition = this.editor.getAndOrSetting().equals("AND");

		// The two radio buttons are set as opposites of the same flag, so exactly one of them
		// starts selected.
		matchAllButton.setSelection(fMatchAllCondition);

		matchAllButton.addSelectionListener(this);

		// Creating the Match Any Radio Button
		matchAnyButton = new Button(rowSelectionGroup, SWT.RADIO);
		matchAnyButton.setText(IAManager.TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_MATCHANY);

		FormData matchAnyButtonFormData = new FormData();
		matchAnyButtonFormData.top = new FormAttachment(matchAllButton, 0, SWT.TOP);
		matchAnyButtonFormData.left = new FormAttachment(matchAllButton, (3 * spacing), SWT.RIGHT);
		matchAnyButtonFormData.bottom = new FormAttachment(matchAllButton, 0, SWT.BOTTOM);

		matchAnyButton.setLayoutData(matchAnyButtonFormData);

		matchAnyButton.setSelection(!fMatchAllCondition);
		matchAnyButton.addSelectionListener(this);

		// Creating the Rows to return
		String rowsToReturnTextString = "";
		// The row-limit box is left empty when the editor's empty-limit flag is set. Otherwise it
		// shows the stored limit as a decimal number, for example 500 shows as "500".
		if (!(this.editor.getEmptyMaxRowCountFlag())) {
			rowsToReturnTextString = Integer.toString(this.editor.getMaxRowCount());
		}

		rowsToReturnText = new Text(rowSelectionGroup, SWT.BORDER);
		rowsToReturnText.setText(rowsToReturnTextString);

		FormData rowsToReturnTextFormData = new FormData();
		rowsToReturnTextFormData.left = new FormAttachment(90, 0);
		rowsToReturnTextFormData.right = new FormAttachment(100, -spacing);
		rowsToReturnTextFormData.bottom = new FormAttachment(matchAllButton, 0, 1024);

		rowsToReturnText.setLayoutData(rowsToReturnTextFormData);

		// Listening for inputs only as really constraint digits
		rowsToReturnText.addListener(SWT.Verify, new Listener() {
			// Vetoes any edit whose inserted text has a non-digit. Typing "7" passes; pasting
			// "12a" is rejected as a whole, because the first bad character cancels the event;
			// deletions carry empty text and always pass. A minus sign can never be entered.
			public void handleEvent(Event event) {

				String textString = event.text;

				for (int i = 0; i < textString.length(); i++) {

					char ch = textString.charAt(i);

					if (!('0' <= ch && ch <= '9')) {
						// Setting doit to false drops the whole insertion, not just the bad
						// character.
						event.doit = false;
						return;
					}

				}

			}

		});

		// The label is right-aligned against the row-limit box, 5 pixels to its left, and aligned
		// vertically with the Match All button.
		Label rowsToReturnLabel = new Label(rowSelectionGroup, SWT.NONE);
		rowsToReturnLabel.setText(IAManager.TABLEDATAFILTERDIALOG_ROW_SELECTION_CONDITIONS_ROWS_TO_RETURN);

		FormData rowsToReturnLabelFormData = new FormData();
		rowsToReturnLabelFormData.right = new FormAttachment(rowsToReturnText, -spacing, SWT.LEFT);
		rowsToReturnLabelFormData.bottom = new FormAttachment(matchAllButton, -3, 1024);

		rowsToReturnLabel.setLayoutData(rowsToReturnLabelFormData);

		return composite;
	}
	
	@Override
	protected void createButtonsForButtonBar(Composite parent) {
		// The OK button exists only after the superclass has created the button bar, so its state
		// can be set only after this call.
		super.createButtonsForButtonBar(parent);

		// With no selected columns at open time, this leaves OK disabled from the start.
		updateOKButtonState();
	}	

	/**
	 * Callback that is invoked when an OK button has been pressed.
	 * 
	 */
	protected void okPressed() {

		// Parses the statement's SQL with the table data's parser before anything is saved. Any
		// exception is shown, and the method returns without closing the dialog or storing the
		// AND/OR mode or row limit.
		Exception parserException = null;
		try {
			((TableDataImpl) this.editor.getDataPage().getTableData()).getParserManager()
					.parseScript(this.sqlDomainModel.getSQLStatement().getSQL());

		} catch (Exception e) {
			parserException = e;
		}

		if (parserException != null) {
			displayException(parserException);
			return;
		}

		// Stored as the literal "AND" or "OR"; on the next open, createDialogArea compares against
		// "AND" to restore the radio buttons.
		this.editor.setAndOrSetting(fMatchAllCondition ? "AND" : "OR"); //$NON-NLS-1$

		// A non-empty box clears the empty-limit flag. The count is stored only if it parses as an
		// int: for "250" the limit becomes 250, while a value too large for an int throws
		// NumberFormatException, so the flag is cleared but the previous limit is kept.
		if (!(rowsToReturnText.getText().isEmpty())) {
			this.editor.setEmptyMaxRowCountFlag(false);

			try {
				int intValue = Integer.parseInt(rowsToReturnText.getText());
				// Input is digits only because of the verify listener, so a successful parse is
				// never negative. The check keeps the stored limit non-negative regardless.
				if (intValue >= 0) {
					this.editor.setMaxRowCount(intValue);
				}
			} catch (NumberFormatException ex) {
				// Do nothing. Intentionally empty.
			}
		} else {
			// An empty box means no limit: the flag is set and the stored count is reset to 0.
			this.editor.setEmptyMaxRowCountFlag(true);
			this.editor.setMaxRowCount(0);
		}

		// Closes the dialog with the OK return code, only after all settings above have been
		// written.
		super.okPressed();
	}

	private void displayException(Exception exception) {
		// Wraps the parse exception as the cause of an ERROR status with plugin id
		// "com.ibm.datatools.sqltools.data.ui" and code 1, then shows it in a modal error dialog
		// that displays error, warning and info severities.
		IStatus status = new Status(IStatus.ERROR, "com.ibm.datatools.sqltools.data.ui", 1, //$NON-NLS-1$
				com.ibm.datatools.sqltools.data.internal.i18n.IAManager.TABLEDATAIMPL_QUERYPARSEERROR, exception);
		final ErrorDialog errorDialog = new ErrorDialog(this.getShell(),
				Messages.getString("TableDataEditor.ErrorInitializingEditor"), null, status, IStatus.ERROR //$NON-NLS-1$
						| IStatus.WARNING | IStatus.INFO);
		errorDialog.open();
	}

	/**
	 * Creates the following: 1. 2 Table Viewers 2. 2 columns : Available Columns on
	 * the left and Selected Columns on the right 3. The viewers are resizable 4.
	 * The column resize is enabled
	 */
	private void createColumnListingViewers() {

		// Standard space
		int spacing = 5;

		// Available-columns table: multi-selection, so Add can move several columns at once. It
		// spans 0–40 % of the group's width and runs from under the search box to the bottom.
		availableColumnsTableViewer = new TableViewer(columnSelectionGroup,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);

		FormData availableColumnsTableViewerFormData = new FormData();
		availableColumnsTableViewerFormData.top = new FormAttachment(columnSearchText, spacing);
		availableColumnsTableViewerFormData.left = new FormAttachment(0, spacing);
		availableColumnsTableViewerFormData.right = new FormAttachment(40, -spacing);
		availableColumnsTableViewerFormData.bottom = new FormAttachment(100, -spacing);

		// A TableLayout with a single weighted column lets the column stretch when the dialog is
		// resized.
		availableColumnsTableViewer.getTable().setLayoutData(availableColumnsTableViewerFormData);

		TableLayout tabLayout1 = new TableLayout();
		availableColumnsTableViewer.getTable().setLayout(tabLayout1);

		// Creating the table Column
		tabLayout1.addColumnData(new ColumnWeightData(30, true));

		TableViewerColumn availableColumnName = new TableViewerColumn(availableColumnsTableViewer, SWT.CENTER);
		availableColumnName.getColumn().setText(IAManager.TABLEDATAFILTERDIALOG_AVAILABLE_COLUMNS_TITLE);

		availableColumnName.getColumn().setWidth(150);

		// The filter must be installed before input is set, so the first display already honors
		// any pattern.
		filter = new ColumnPatternFilter();
		availableColumnsTableViewer.addFilter(filter);

		availableColumnsTableViewer.setContentProvider(new AvailableColumnsContentProvider());
		availableColumnsTableViewer.setLabelProvider(new AvailableColumnsLabelProvider());
		// On the first invocation no input is set here;
		// removeAllColumnsFromSelectedColumnsTableViewer, called further down, fills this viewer
		// with all the table's columns. On later invocations the list is rebuilt from the
		// statement's current select clause.
		if (!this.editor.isFirstTimeFilterDialogInvocation()) {
			availableColumnsTableViewer.setInput(populateAvailableColumnsList());
		}

		availableColumnsTableViewer.getTable().setHeaderVisible(true);

		selectedColumnsTableViewer = new TableViewer(columnSelectionGroup,
				SWT.MULTI | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		// Attaches the editor's domain model to the viewer under the key "SQLDomainModel", so code
		// holding only the viewer can retrieve it with the same key.
		selectedColumnsTableViewer.setData("SQLDomainModel", this.editor.getSQLDomainModel()); //$NON-NLS-1$

		FormData selectedColumnsTableViewerFormData = new FormData();
		selectedColumnsTableViewerFormData.top = new FormAttachment(columnSearchText, 0, SWT.TOP);
		selectedColumnsTableViewerFormData.left = new FormAttachment(60, spacing);
		selectedColumnsTableViewerFormData.right = new FormAttachment(100, -spacing);
		selectedColumnsTableViewerFormData.bottom = new FormAttachment(100, -spacing);

		selectedColumnsTableViewer.getTable().setLayoutData(selectedColumnsTableViewerFormData);

		TableLayout tabLayout = new TableLayout();
		selectedColumnsTableViewer.getTable().setLayout(tabLayout);

		// Selected Columns
		tabLayout.addColumnData(new ColumnWeightData(52, true));

		// The selected-columns table has three columns, weighted 52/25/23: the column name, sort
		// type and sort order. Each is editable through SelectedColumnsEditingSupport, with the
		// index 0, 1 or 2 selecting which value that support edits.
		TableViewerColumn selectedColumnName = new TableViewerColumn(selectedColumnsTableViewer, SWT.CENTER);
		selectedColumnName.getColumn().setText(IAManager.TABLEDATAFILTERDIALOG_SELECTED_COLUMNS_TITLE);

		selectedColumnName.getColumn().setWidth(150);

		selectedColumnName.setEditingSupport(new SelectedColumnsEditingSupport(selectedColumnsTableViewer, 0));

		// Sort Type

		tabLayout.addColumnData(new ColumnWeightData(25, true));

		// The initial widths of 30 are replaced by pack(), which sizes the column to its header
		// text before the weights apply.
		TableViewerColumn selectedColumnSortType = new TableViewerColumn(selectedColumnsTableViewer, SWT.CENTER);
		selectedColumnSortType.getColumn().setText(IAManager.TABLEDATAFILTERDIALOG_SORT_TYPE_TITLE);

		selectedColumnSortType.getColumn().setWidth(30);
		selectedColumnSortType.getColumn().pack();

		selectedColumnSortType.setEditingSupport(new SelectedColumnsEditingSupport(selectedColumnsTableViewer, 1));

		// Sort Order

		tabLayout.addColumnData(new ColumnWeightData(23, true));

		TableViewerColumn selectedColumnSortPosition = new TableViewerColumn(selectedColumnsTableViewer, SWT.CENTER);
		selectedColumnSortPosition.getColumn().setText(IAManager.TABLEDATAFILTERDIALOG_SORT_ORDER_TITLE);

		selectedColumnSortPosition.getColumn().setWidth(30);
		selectedColumnSortPosition.getColumn().pack();

		selectedColumnSortPosition.setEditingSupport(new SelectedColumnsEditingSupport(selectedColumnsTableViewer, 2));

		// On a first invocation the select clause is emptied so the user starts with no selected
		// columns and every table column available. Otherwise the viewer shows the statement's
		// current result columns.
		selectedColumnsTableViewer.setContentProvider(new SelectedColumnsContentProvider());
		selectedColumnsTableViewer.setLabelProvider(new SelectedColumnsLabelProvider());
		if (!this.editor.isFirstTimeFilterDialogInvocation()) {
			selectedColumnsTableViewer.setInput(this.editor.getSQLDomainModel().getSQLStatement());
		} else {

			// Removing all the columns from Selected Columns list to start fresh.
			removeAllColumnsFromSelectedColumnsTableViewer();

		}
		selectedColumnsTableViewer.getTable().setHeaderVisible(true);
	}

	/**
	 * Default selection, such as Enter on a focused button, triggers nothing; all actions run
	 * through widgetSelected.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Dispatches by the widget's parent: buttons inside the column group edit the select clause,
	 * and buttons inside the row group edit the condition grid or AND/OR mode. Widgets whose
	 * parent is not a Group are ignored.
	 */
	public void widgetSelected(SelectionEvent selectionEvent) {

		Control selectedControl = (Control) selectionEvent.widget;
		Composite parentComposite = selectedControl.getParent();

		Group selectedGroup = null;

		if (parentComposite instanceof Group) {
			selectedGroup = (Group) parentComposite;
		}

		if (selectedGroup != null) {
			if (selectedGroup == columnSelectionGroup) {
				// Every control registered with this listener inside the column group is a Button,
				// so the cast holds.
				Button selectedButton = (Button) selectedControl;

				if (selectedButton == addButton) {

					// Getting the list of selected items

					StructuredSelection structSel = (StructuredSelection) availableColumnsTableViewer.getSelection();

					// Items of the available viewer are Column objects, because its input is a
					// List of Column.
					List<Column> selectedColumnsList = structSel.toList();

					if (selectedColumnsList.size() != 0) {

						for (Column column : selectedColumnsList) {

							// Remove the column from the list of avilable columns
							availableColumnsList.remove(column);

							// Add this column to the selected column table
							QueryStatement queryStatement = this.editor.getSQLDomainModel().getSQLStatement();

							// Columns are appended only when the statement is a SELECT. For each
							// one, the table expression matching the editor's table name is looked
							// up, a column expression is built from it, and that expression is
							// appended to the select clause with an empty alias. The statement is
							// then refreshed.
							if (queryStatement instanceof QuerySelectStatement) {
								QuerySelectStatement selectStatement = (QuerySelectStatement) queryStatement;

								// Get the table expressions for this Query Statement
								List tableExpressionList = StatementHelper.getTablesForStatement(selectStatement);

								// Obtain the appropriate table expression
								TableExpression tableExpression = TableHelper.getTableExpressionFromTableExprList(
										this.editor.getSqlTable().getName(), tableExpressionList);

								// Create a column expression
								ValueExpressionColumn valueExpressionColumn = ExpressionHelper
										.createColumnExpression(tableExpression, column);

								// Adding this column to the statement expression
								SelectHelper.appendResultColumn(selectStatement, valueExpressionColumn, "");

								// Refresh the statement to reflect correct syntax.
								SelectHelper.refresh((SQLQueryObject) this.editor.getSQLDomainModel().getSQLStatement());
							}

						}

						// Resetting the available columns table
						availableColumnsTableViewer.setInput(availableColumnsList);
						// Both viewers are re-read after the loop. The available list already has
						// the added columns removed, and the selected viewer reflects the updated
						// select clause.
						availableColumnsTableViewer.refresh();

						// Resetting the selected columns table
						selectedColumnsTableViewer.setInput(this.editor.getSQLDomainModel().getSQLStatement());
						selectedColumnsTableViewer.refresh();

						// Adding columns can change the selected count from 0 to more, so OK is
						// re-evaluated.
						updateOKButtonState();
					}

				}
				// Iterates over the whole availableColumnsList, not just the rows visible in the
				// viewer, so columns hidden by the search filter are added too.
				if (selectedButton == addAllButton) {
					for (Column column : availableColumnsList) {

						// Add this column to the selected column table
						QueryStatement queryStatement = this.editor.getSQLDomainModel().getSQLStatement();

						if (queryStatement instanceof QuerySelectStatement) {
							QuerySelectStatement selectStatement = (QuerySelectStatement) queryStatement;

							// Get the table expressions for this Query Statement
							List tableExpressionList = StatementHelper.getTablesForStatement(selectStatement);

							// Obtain the appropriate table expression
							TableExpression tableExpression = TableHelper.getTableExpressionFromTableExprList(
									this.editor.getSqlTable().getName(), tableExpressionList);

							// Create a column expression
							ValueExpressionColumn valueExpressionColumn = ExpressionHelper
									.createColumnExpression(tableExpression, column);

							// Adding this column to the statement expression
							SelectHelper.appendResultColumn(selectStatement, valueExpressionColumn, "");

							// Refresh the statement to reflect correct syntax.
							SelectHelper.refresh((SQLQueryObject) this.editor.getSQLDomainModel().getSQLStatement());
						}

					}

					// Cleared after the loop rather than inside it, because removing from the list
					// while the for-each runs over it would throw ConcurrentModificationException.
					availableColumnsList.clear();

					// Resetting the available columns table
					availableColumnsTableViewer.setInput(availableColumnsList);
					availableColumnsTableViewer.refresh();

					// Resetting the selected columns table
					selectedColumnsTableViewer.setInput(this.editor.getSQLDomainModel().getSQLStatement());
					selectedColumnsTableViewer.refresh();

					updateOKButtonState();
				}
				// For each selected row, its table column is returned to the available list and
				// its value expression is taken out of the statement's result columns. The
				// statement is refreshed after each removal.
				if (selectedButton == removeButton) {

					List<SelectedColumnsViewerElement> selectedColumnsList;

					StructuredSelection structSel = (StructuredSelection) selectedColumnsTableViewer.getSelection();

					// Items of the selected viewer are SelectedColumnsViewerElement objects, each
					// pairing a table column with its result column.
					selectedColumnsList = structSel.toList();

					if (selectedColumnsList.size() != 0) {

						for (SelectedColumnsViewerElement tableElement : selectedColumnsList) {

							// Add the column back to the list of available columns
							availableColumnsList.add(tableElement.getTableColumn());

							// Removal goes by the result column's value expression, not by
							// position, so the order of selection does not matter.
							SelectHelper.removeColumnFromResultColumns(this.editor.getSQLDomainModel().getSQLStatement(),
									tableElement.getResultColumn().getValueExpr());

							// Refresh the statement to reflect correct syntax.
							SelectHelper.refresh((SQLQueryObject) this.editor.getSQLDomainModel().getSQLStatement());
						}
					}

					// Resetting the available columns table
					availableColumnsTableViewer.setInput(availableColumnsList);
					availableColumnsTableViewer.refresh();

					// Resetting the selected columns table
					selectedColumnsTableViewer.setInput(this.editor.getSQLDomainModel().getSQLStatement());
					selectedColumnsTableViewer.refresh();

					updateOKButtonState();
				}
				// Empties the select clause, refills the available list with every column of the
				// table, and then re-checks OK, which becomes disabled because no columns remain.
				if (selectedButton == removeAllButton) {
					removeAllColumnsFromSelectedColumnsTableViewer();
					updateOKButtonState();
				}

				if (selectedButton == moveUpButton) {

					// Move Up acts only if some row is selected and none of the selected rows is
					// the top row. For example, a selection of [0, 3] does nothing at all.
					int[] indices = selectedColumnsTableViewer.getTable().getSelectionIndices();

					// Check if one of the elements selected is at a position 0 (1st item)
					boolean isFirstSelected = false;

					if (indices.length > 0) {
						for (int i = 0; i < indices.length; i++) {
							if (indices[i] == 0) {
								isFirstSelected = true;
								break;
							}
						}

						// If the row selected is not the 1st item
						if (isFirstSelected != true) {
							// The move is done on the statement model, not the viewer. Each
							// selected result column is moved one place up, the statement is
							// refreshed and stored back, and the viewer is re-read.
							QueryStatement queryStatement = this.editor.getSQLDomainModel().getSQLStatement();

							if (queryStatement instanceof QuerySelectStatement) {

								QuerySelectStatement selectStatement = (QuerySelectStatement) queryStatement;
								if (selectStatement != null && selectStatement.getQueryExpr() != null) {

									QuerySelect queryExpressionBody = (QuerySelect) selectStatement.getQueryExpr()
											.getQuery();

									if (queryExpressionBody instanceof QuerySelect) {
										List selectClause = queryExpressionBody.getSelectClause();

										// Going in ascending index order matters for adjacent
										// selections. With [2, 3], index 2 moves to 1 first,
										// leaving index 3 in place to move to 2.
										for (int i = 0; i < indices.length; i++) {
											SelectHelper.moveColumnInStatement(selectStatement,
													(ResultColumn) selectClause.get(indices[i]), -1);
										}

										// Refresh the statement to reflect correct syntax.
										SelectHelper.refresh(selectStatement);

										// Setting the new statement with the columns moved to the domain model
										this.editor.getSQLDomainModel().setSQLStatement(selectStatement);

										// Refreshing the table
										selectedColumnsTableViewer.setInput(this.editor.getSQLDomainModel().getSQLStatement());
										selectedColumnsTableViewer.refresh();

										// Decrementing the index to point at the correct elements
										for (int ii = 0; ii < indices.length; ii++) {
											// Keeps the same columns highlighted after the move.
											// For example, a selection of [2, 4] becomes [1, 3].
											indices[ii]--;
										}

										// Resetting the selections
										selectedColumnsTableViewer.getTable().setSelection(indices);
									}
								}
							}
						}
					}
				}

				// Move Down is the mirror of Move Up: it does nothing if any selected row is the
				// last one, where the last index is the item count minus 1.
				if (selectedButton == moveDownButton) {

					int[] indices = selectedColumnsTableViewer.getTable().getSelectionIndices();

					// Check if one of the elements selected is at a last position
					boolean isLastSelected = false;

					if (indices.length > 0) {
						for (int i = 0; i < indices.length; i++) {
							if (indices[i] == (selectedColumnsTableViewer.getTable().getItemCount() - 1)) {
								isLastSelected = true;
								break;
							}
						}

						// If the row selected is not the last item
						if (isLastSelected == true) {
							// Returns when a selected row is already at the bottom, so no column
							// moves and the selection is unchanged.
							return;
						} else {
							QueryStatement queryStatement = this.editor.getSQLDomainModel().getSQLStatement();

							if (queryStatement instanceof QuerySelectStatement) {

								QuerySelectStatement selectStatement = (QuerySelectStatement) queryStatement;

								if (selectStatement == null || selectStatement.getQueryExpr() == null) {
									return;
								}

								QuerySelect queryExpressionBody = (QuerySelect) selectStatement.getQueryExpr().getQuery();

								if (queryExpressionBody instanceof QuerySelect) {
									List selectClause = queryExpressionBody.getSelectClause();

									// Goes from the highest index down, so a lower selected column
									// moves out of the way before the one above it takes its slot.
									// For example, with [1, 2], index 2 moves to 3, then index 1
									// moves to 2.
									for (int i = indices.length; --i >= 0;) {
										SelectHelper.moveColumnInStatement(selectStatement,
												(ResultColumn) selectClause.get(indices[i]), 1);
									}

									// Refresh the statement to reflect correct syntax.
									SelectHelper.refresh(selectStatement);

									// Setting the new statement with the columns moved to the domain model
									this.editor.getSQLDomainModel().setSQLStatement(selectStatement);

									// Refreshing the table
									selectedColumnsTableViewer.setInput(this.editor.getSQLDomainModel().getSQLStatement());
									selectedColumnsTableViewer.refresh();

									// Incrementing the index to point at the correct elements
									for (int ii = 0; ii < indices.length; ii++) {
										// Shifts the selection down with the moved columns. For
										// example, [1, 2] becomes [2, 3].
										indices[ii]++;
									}

									// Resetting the selections
									selectedColumnsTableViewer.getTable().setSelection(indices);
								}
							}
						} // end if
					}
				} // end if move down
			} else if (selectedGroup == rowSelectionGroup) {

				Button selectedButton = (Button) selectedControl;

				// A new condition row is started with the current mode's connector, "AND" under
				// Match All and "OR" under Match Any.
				if (selectedButton == rowSelectionAddButton) {

					rowSelectionTableViewer.addNewRow(fMatchAllCondition ? "AND" : "OR"); //$NON-NLS-1$ //$NON-NLS-2$
				}
				if (selectedButton == rowSelectionRemoveButton) {

					// Row removal and clearing are done entirely by the grid viewer; these buttons
					// do not re-check the OK button, because OK depends only on selected columns.
					rowSelectionTableViewer.removeRow();
				}

				if (selectedButton == rowSelectionRemoveAllButton) {
					rowSelectionTableViewer.removeAllRows();
				}

				// Radio buttons fire selection events on repeat clicks too. The flag check ignores
				// events that do not change the mode, so setAndOr runs only on a real switch.
				if (selectedButton == matchAllButton) {

					// If the MatchAll radio button is already selected, then return and do not
					// consider the selection
					if (fMatchAllCondition == true) {
						return;
					} else {
						// Setting the local boolean corresponding to the UI action
						fMatchAllCondition = true;

						// Setting the underlying SQL statement
						rowSelectionTableViewer.setAndOr("AND"); //$NON-NLS-1$
					}

				}
				// Switching to Match Any updates the flag that okPressed later saves and passes
				// "OR" to the grid.
				if (selectedButton == matchAnyButton) {

					// If the Match Any radio button is already selected, then return and do not
					// consider the selection
					if (fMatchAllCondition == false) {
						return;
					} else {
						// Setting the local boolean corresponding to the UI action
						fMatchAllCondition = false;

						// Setting the underlying SQL statement
						rowSelectionTableViewer.setAndOr("OR"); //$NON-NLS-1$
					}

				}
			}
			// The return makes it explicit that handling ends here for grouped buttons; controls
			// outside a Group fall through without any action.
			return;
		}
	}

	// ---------------- Private Methods ------------------//

	private List<Column> populateAvailableColumnsList() {
		// Replaces the field with a new list rather than clearing it. Later Add/Remove calls
		// change this new list, which is also the viewer's input.
		availableColumnsList = new ArrayList<Column>();

		List<ResultColumn> selectedResultColumnsList = null;

		// Get the list of selected columns
		QueryStatement queryStatement = this.editor.getSQLDomainModel().getSQLStatement();

		if (queryStatement instanceof QuerySelectStatement) {

			QuerySelectStatement selectStatement = (QuerySelectStatement) queryStatement;

			// Starts from every column of the first database table found in the FROM clause, then
			// removes each column already used by a column expression in the select clause. This
			// relies on the FROM clause giving at least one database table, and only the first one
			// is used.
			if (selectStatement != null && selectStatement.getQueryExpr() != null) {

				QuerySelect queryExpressionBody = (QuerySelect) selectStatement.getQueryExpr().getQuery();

				List<TableReference> tableReferenceList = queryExpressionBody.getFromClause();

				List<TableInDatabase> TableInDatabaseList = TableHelper
						.getTableInDatabaseInTableReferenceList(tableReferenceList);

				// Adding the columns of the first table in the FROM clause

				availableColumnsList.addAll(TableInDatabaseList.get(0).getDatabaseTable().getColumns());

				// Result columns are compared through their resolved table columns. For example,
				// with table columns A, B and C and a select clause of C, A, the list returned is
				// [B].
				selectedResultColumnsList = TableHelper.getResultColumnsOfQueryExpression(queryExpressionBody);

				for (ResultColumn resultColumn : selectedResultColumnsList) {

					QueryValueExpression queryValueExpression = resultColumn.getValueExpr();

					if (queryValueExpression instanceof ValueExpressionColumn) {

						// Only plain column references are resolved and removed. Other expressions
						// in the select clause leave the available list unchanged.
						TableExpression tableExpr = ExpressionHelper.getTableExprForValueExpressionColumn(
								(ValueExpressionColumn) queryValueExpression);
						Column tableColumn = TableHelper.getColumnForColumnExpression(tableExpr,
								(ValueExpressionColumn) queryValueExpression);

						availableColumnsList.remove(tableColumn);

					}
				}
			}
		}
		// The returned list is the same object now held in availableColumnsList, so the viewer and
		// the button handlers share it.
		return availableColumnsList;
	}

	/**
	 * Empties the select clause of the editor's statement, then resets the available list to every
	 * column of the editor's table. Both viewers are re-read, so the dialog shows nothing selected
	 * and everything available.
	 */
	private void removeAllColumnsFromSelectedColumnsTableViewer() {
		List<ResultColumn> selectedColumnsList = null;

		// Get the list of selected columns
		QueryStatement queryStatement = this.editor.getSQLDomainModel().getSQLStatement();

		// Result columns are gathered only for a SELECT statement that has a query expression. The
		// loop below depends on that list.
		if (queryStatement instanceof QuerySelectStatement) {

			QuerySelectStatement selectStatement = (QuerySelectStatement) queryStatement;

			if (selectStatement != null && selectStatement.getQueryExpr() != null) {

				QuerySelect queryExpressionBody = (QuerySelect) selectStatement.getQueryExpr().getQuery();
				selectedColumnsList = TableHelper.getResultColumnsOfQueryExpression(queryExpressionBody);
			}
		}

		// Delete all columns and refresh the Selected Columns Table
		for (ResultColumn resultColumn : selectedColumnsList) {
			// Removes each result column by its value expression and refreshes the statement after
			// every removal.
			SelectHelper.removeAllColumnFromResultColumns(queryStatement, resultColumn.getValueExpr());
			SelectHelper.refresh((SQLQueryObject) this.editor.getSQLDomainModel().getSQLStatement());
		}

		availableColumnsList.clear();

		// Filled from the editor's table, not from the FROM clause the way
		// populateAvailableColumnsList does it.
		availableColumnsList.addAll(this.editor.getSqlTable().getColumns());

		// Resetting the available columns table
		availableColumnsTableViewer.setInput(availableColumnsList);
		availableColumnsTableViewer.refresh();

		// Resetting the selected columns table
		selectedColumnsTableViewer.setInput(this.editor.getSQLDomainModel().getSQLStatement());
		selectedColumnsTableViewer.refresh();
	}
	
	/**
	 * Enables/disables the OK button.
	 */
	private void updateOKButtonState() {

		// Must run after the button bar exists; before that, getButton returns no OK button to
		// enable or disable.
		getButton(Dialog.OK).setEnabled(canEnableOKButton());

	}
	
	/**
	 * Key condition for enabling the OK button: At least 1 column should be present
	 * in the Selected Columns list.
	 * 
	 * @return
	 */
	private boolean canEnableOKButton() {
	
		// OK is enabled only while the selected-columns table shows at least one row, so an empty
		// select clause cannot be confirmed.
		if (selectedColumnsTableViewer.getTable().getItemCount() > 0) {
			return true;
		} else {
			return false;
		}
	
	}
	
}
