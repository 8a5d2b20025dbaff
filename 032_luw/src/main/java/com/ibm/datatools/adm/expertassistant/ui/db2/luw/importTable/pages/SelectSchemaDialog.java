/*
 * A modal SWT dialog lists XML schema entries in one or two tables and returns the user's choice
 * as a two-element array of "schema.name" strings. The constructor stores the entries and the
 * mode. open() builds the widgets, runs its own event loop until the shell is disposed, then
 * returns schemaArray. In two-table mode, a listener on the first table swaps rows in the second
 * table so the row chosen above is never offered below. widgetSelected fills the array on OK or
 * clears it on Cancel, then closes the shell.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.importTable.pages;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadXMLSchemaInformation;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import org.eclipse.emf.common.util.EList;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.TableItem;

public class SelectSchemaDialog extends Dialog
    implements SelectionListener
{
  private Display 					display = null;
  private EList<LUWImportLoadXMLSchemaInformation> schemaInformationList = null;
  private Table firstXMLSchemaSelectionTable = null;
  private Table secondXMLSchemaSelectionTable = null;
  private Button cancelButton = null;
  private Button okButton = null;
  private boolean isSingleSchemaSelection = false;
  private Shell shell = null;
  /**
   * Result buffer returned by open(): index 0 holds the first table's choice and index 1 the
   * second's. Index 1 stays null in single mode, and both stay null if the window closes without
   * OK.
   */
  private String[] schemaArray = new String[2];
  private Label instructionLabel = null;
  /**
   * The first-table row that is currently kept out of the second table, so its texts can be put
   * back there when the first table's selection moves on.
   */
  private TableItem currentSelection = null;

  public SelectSchemaDialog(Shell parent, EList<LUWImportLoadXMLSchemaInformation> schemaDataList, boolean shouldGetBackOneSchema) {
    super(parent, SWT.NONE); 

    // shouldGetBackOneSchema picks both the title and, later, whether one table or two are built.
    if (shouldGetBackOneSchema)
      setText(IAManager.IMPORT_SINGLE_SELECTION_DIALOG_TITLE);
    else {
      setText(IAManager.IMPORT_DIALOG_TITLE);
    }

    schemaInformationList = schemaDataList;
    isSingleSchemaSelection = shouldGetBackOneSchema;
  }

  /**
   * Blocks the caller until the shell is disposed, by OK, Cancel or the window close box, and only
   * then returns the array.
   */
  public String[] open()
  {
	shell = new Shell(getParent(), SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE);
    display = getParent().getDisplay();
    shell.setText(getText());

    createContents();

    shell.pack();
    shell.open();
    // The loop keeps dispatching UI events and sleeps when none are pending, so widgetSelected and
    // the table listener run inside this call.
    while (!shell.isDisposed()) {
      if (!display.readAndDispatch()) display.sleep();
    }
    return schemaArray;
  }

  private void createContents() {
	  shell.setLayout(new GridLayout());

      createSchemaSelectionContents();

      Composite buttonContainer = new Composite(shell, SWT.RESIZE);
      GridData buttonContainerData = new GridData();
      buttonContainerData.horizontalAlignment = SWT.RIGHT;
      buttonContainerData.grabExcessHorizontalSpace = true;
      buttonContainer.setLayoutData(buttonContainerData);

      GridLayout buttonContainerGridLayout = new GridLayout();
      // Eight equal-width columns, with the filler label spanning six, push the OK and Cancel
      // buttons into the two right-most columns.
      buttonContainerGridLayout.numColumns = 8;
      buttonContainerGridLayout.makeColumnsEqualWidth = true;
      buttonContainer.setLayout(buttonContainerGridLayout);

      Label fillerLabel = new Label(buttonContainer, SWT.NONE);
      GridData fillerLabelData = new GridData();
      fillerLabelData.horizontalSpan = 6;
      fillerLabel.setLayoutData(fillerLabelData);

      okButton = new Button(buttonContainer, SWT.PUSH);
      GridData okButtonData = new GridData();
      okButtonData.horizontalAlignment = SWT.FILL;
      okButton.setLayoutData(okButtonData);
      okButton.setText(IAManager.IMPORT_OK_BUTTON_LABEL);
      okButton.addSelectionListener(this);
      okButton.setData("org.eclipse.swtbot.widget.key", "SelectSchemaDialog.okButton");
      // Pressing Enter in the dialog triggers OK.
      shell.setDefaultButton(okButton);

      cancelButton = new Button(buttonContainer, SWT.PUSH);
      GridData buttonData = new GridData();
      buttonData.horizontalAlignment = SWT.FILL;
      cancelButton.setLayoutData(buttonData);
      cancelButton.setText(IAManager.IMPORT_CANCEL_BUTTON_LABEL);
      cancelButton.addSelectionListener(this);
      cancelButton.setData("org.eclipse.swtbot.widget.key", "SelectSchemaDialog.cancelButton");

      buttonContainer.pack(true);
      shell.pack(true);
  }

  /**
   * The argument's value is not used; a new table is always created on the shell, and callers must
   * store the returned table.
   */
  private Table createTableContents(Table tableToCreate)
  {
    tableToCreate = new Table(shell, SWT.VIRTUAL | SWT.SINGLE | SWT.BORDER | SWT.FULL_SELECTION | SWT.V_SCROLL | SWT.H_SCROLL);
    tableToCreate.setLinesVisible(true);
    tableToCreate.setHeaderVisible(true);

    GridData XMLSchemaSelectionTableData = new GridData(SWT.FILL, SWT.FILL, true, true);

    // Columns are created in the same order as the five texts in fillTableData, so text index 0 is
    // the schema and index 1 is the name; getXMLSchemaFullName and the swap listener rely on this.
    TableColumn schemaTableColumn = new TableColumn(tableToCreate, SWT.CENTER);
    schemaTableColumn.setText(IAManager.IMPORT_DB2_SCHEMA_COLUMN_HEADER);
    schemaTableColumn.setWidth(90);
    schemaTableColumn.setResizable(true);
    TableColumn nameTableColumn = new TableColumn(tableToCreate, SWT.CENTER);
    nameTableColumn.setText(IAManager.IMPORT_XML_SCHEMA_COLUMN_HEADER);
    nameTableColumn.setWidth(90);
    nameTableColumn.setResizable(true);
    TableColumn namespaceTableColumn = new TableColumn(tableToCreate, SWT.CENTER);
    namespaceTableColumn.setText(IAManager.IMPORT_NAMESPACE_COLUMN_HEADER);
    namespaceTableColumn.setWidth(90);
    namespaceTableColumn.setResizable(true);
    TableColumn locationTableColumn = new TableColumn(tableToCreate, SWT.CENTER);
    locationTableColumn.setText(IAManager.IMPORT_LOCATION_COLUMN_HEADER);
    locationTableColumn.setWidth(90);
    locationTableColumn.setResizable(true);
    TableColumn commentTableColumn = new TableColumn(tableToCreate, SWT.CENTER);
    commentTableColumn.setText(IAManager.IMPORT_COMMENT_COLUMN_HEADER);
    commentTableColumn.setWidth(90);
    commentTableColumn.setResizable(true);

    tableToCreate.setLayoutData(XMLSchemaSelectionTableData);

    fillTableData(tableToCreate);
    // Preselects the first row so OK works without a click; with an empty list there is no row to
    // select.
    tableToCreate.setSelection(0);

    return tableToCreate;
  }

  private void fillTableData(Table tableToFill) {
    LUWImportLoadXMLSchemaInformation schemaInformation = null;
    // Rows keep the list's order, so row i matches schemaInformationList.get(i) until the swap
    // listener reorders the second table.
    for (int i = 0; i < schemaInformationList.size(); i++) {
      schemaInformation = (LUWImportLoadXMLSchemaInformation)schemaInformationList.get(i);
      new TableItem(tableToFill, SWT.NONE).setText(new String[] { 
        schemaInformation.getSchema(), 
        schemaInformation.getName(), 
        schemaInformation.getNamespace(), 
        schemaInformation.getLocation(), 
        schemaInformation.getComments() });
    }
  }

  /**
   * Joins the schema and name columns with a dot. For example, schema "DB2ADMIN" and name "PO"
   * give "DB2ADMIN.PO".
   */
  private String getXMLSchemaFullName(TableItem item)
  {
    return new StringBuilder(String.valueOf(item.getText(0))).append(".").append(item.getText(1)).toString();
  }

  private void createSchemaSelectionContents() {
    instructionLabel = new Label(shell, SWT.WRAP);
    GridData instructionLabelData = new GridData();
    // The width hint makes the wrapping label break its text at about 450 pixels instead of
    // widening the shell.
    instructionLabelData.widthHint = 450;
    instructionLabel.setLayoutData(instructionLabelData);
    if (isSingleSchemaSelection)
      createSingleTableContents();
    else
      createTwoTableContents();
  }

  private void createSingleTableContents()
  {
    instructionLabel.setText(IAManager.IMPORT_SELECTION_INSTRUCTION_LABEL);

    firstXMLSchemaSelectionTable = createTableContents(firstXMLSchemaSelectionTable);
    firstXMLSchemaSelectionTable.setData("org.eclipse.swtbot.widget.key", "SelectSchemaDialog.firstXMLSchemaSelectionTable");
  }

  private void createTwoTableContents()
  {
    instructionLabel.setText(IAManager.IMPORT_SELECT_TWO_SCHEMA_INSTRUCTION_LABEL);
    // Empty labels act as vertical spacers between the instruction text and each table label.
    new Label(shell, SWT.NONE);

    Label originalSchemaLabel = new Label(shell, SWT.WRAP);
    originalSchemaLabel.setText(IAManager.IMPORT_ORIGINAL_SCHEMA_TABLE_LABEL);
    firstXMLSchemaSelectionTable = createTableContents(firstXMLSchemaSelectionTable);
    firstXMLSchemaSelectionTable.setData("org.eclipse.swtbot.widget.key", "SelectSchemaDialog.firstXMLSchemaSelectionTable");
    // Keep the schema selected in the first table out of the second table
    firstXMLSchemaSelectionTable.addListener(13, new Listener() {
      @Override
	public void handleEvent(Event event) {
        if (SelectSchemaDialog.this.firstXMLSchemaSelectionTable.getSelection().length > 0) {
          TableItem selectedItem = SelectSchemaDialog.this.firstXMLSchemaSelectionTable.getSelection()[0];
          TableItem[] itemList = SelectSchemaDialog.this.secondXMLSchemaSelectionTable.getItems();
          for (int i = 0; i < itemList.length; i++) {
            // A second-table row matches when its schema and name texts, joined with no separator,
            // equal those of the newly selected first-table row.
            if (new StringBuilder(String.valueOf(itemList[i].getText(0))).append(itemList[i].getText(1)).toString().equals(new StringBuilder(String.valueOf(selectedItem.getText(0))).append(selectedItem.getText(1)).toString())) {
              // The matching row is removed, and the previously chosen first-table row
              // (currentSelection) is appended at the end. For example, with entries A, B, C,
              // choosing B above turns the second table from B, C into C, A.
              SelectSchemaDialog.this.secondXMLSchemaSelectionTable.remove(i);
              TableItem newItem = new TableItem(SelectSchemaDialog.this.secondXMLSchemaSelectionTable, SWT.NONE);
              newItem.setText(new String[] { SelectSchemaDialog.this.currentSelection
                .getText(0), SelectSchemaDialog.this.currentSelection
                .getText(1), SelectSchemaDialog.this.currentSelection
                .getText(2), SelectSchemaDialog.this.currentSelection
                .getText(3), SelectSchemaDialog.this.currentSelection
                .getText(4) });
            }
          }
          SelectSchemaDialog.this.currentSelection = selectedItem;
          // Resets the second table to its first row, because the row it had selected may have
          // been the one just removed.
          SelectSchemaDialog.this.secondXMLSchemaSelectionTable.select(0);
        }
      }
    });
    new Label(shell, SWT.NONE);

    Label substituteSchemaLabel = new Label(shell, SWT.WRAP);
    substituteSchemaLabel.setText(IAManager.IMPORT_SUBSTITUTE_TABLE_LABEL);
    secondXMLSchemaSelectionTable = createTableContents(secondXMLSchemaSelectionTable);
    secondXMLSchemaSelectionTable.setData("org.eclipse.swtbot.widget.key", "SelectSchemaDialog.secondXMLSchemaSelectionTable");

    // The first table opens with row 0 selected, so that row starts as the one kept out of the
    // second table.
    currentSelection = firstXMLSchemaSelectionTable.getItem(0);

    // Selecting index 1 and then removing index 0 leaves the old second row selected, now at index
    // 0. With a single entry, the second table ends up empty, and OK will then not close the
    // dialog.
    secondXMLSchemaSelectionTable.select(1);
    secondXMLSchemaSelectionTable.remove(0);
  }

  @Override
public void widgetDefaultSelected(SelectionEvent e)
  {
  }

  @Override
public void widgetSelected(SelectionEvent e)
  {
    // Both buttons share this listener; the widget is compared to the stored buttons to tell OK
    // from Cancel.
    Control widget = (Control) e.widget;
    Button button = null;

    if ((widget instanceof Button)) {
      button = (Button)widget;
    }

    if (button != null)
      if (button.equals(okButton))
      {
        // Reads the selected rows before the shell closes and disposes the tables.
        // Without a selected row in each shown table, OK does nothing and the dialog stays open.
        if (firstXMLSchemaSelectionTable.getSelectionIndex() < 0
            || (!isSingleSchemaSelection && secondXMLSchemaSelectionTable.getSelectionIndex() < 0)) {
          return;
        }
        // Only the selection index is read, so the returned name comes from whatever row sits at
        // that index after any swaps.
        schemaArray[0] = getXMLSchemaFullName(firstXMLSchemaSelectionTable.getItem(firstXMLSchemaSelectionTable.getSelectionIndex()));

        if (!isSingleSchemaSelection) {
          schemaArray[1] = getXMLSchemaFullName(secondXMLSchemaSelectionTable.getItem(secondXMLSchemaSelectionTable.getSelectionIndex()));
        }

        shell.close();
      }
      else if (button.equals(cancelButton)) {
        // Cancel clears both slots, so a caller sees null even if an earlier OK in the same dialog
        // instance had filled them.
        schemaArray[0] = null;
        schemaArray[1] = null;
        shell.close();
      }
  }

  /**
   * Returns the fixed license notice text; nothing else in the dialog calls it.
   */
  public static String copyright()
  {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
  }
}
