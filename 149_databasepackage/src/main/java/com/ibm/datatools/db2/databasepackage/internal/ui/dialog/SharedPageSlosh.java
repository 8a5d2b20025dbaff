/*
 * Builds a four-column SWT page for moving items from a tree of available items into a table of
 * selected items. Below a wrapped instruction label, the columns are the available-items tree, the
 * transfer buttons (>, >>, <, <<), the selected-items table, and the Move Up, Move Down, Add,
 * Change and Remove buttons. A selection change in the tree or the table calls
 * enableDisablePushButtons, which sets each button's enabled state from selection and item counts.
 * The four transfer buttons run their handlers under a busy cursor. The other five buttons call
 * protected hooks directly.
 */
package com.ibm.datatools.db2.databasepackage.internal.ui.dialog;

import org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider;
import org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.BusyIndicator;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.help.IWorkbenchHelpSystem;

public class SharedPageSlosh extends Composite implements SelectionListener {

  /**
   * Holds the available items; its tree's selection count decides whether ">" is enabled.
   */
  FromTableTreeViewer treeViewer;
  /**
   * Holds the chosen items; its table's item and selection counts drive the remove, move, Change
   * and Remove buttons.
   */
  ColumnGridViewer tableViewer;

  Button addPB, moveDownPB, moveUpPB, addColumnPB, qualifyColumnsPB,
  addAllColumnsPB, removeColumnPB, removeAllColumnsPB, editPB,
  deletePB;

  AdapterFactoryLabelProvider labelProvider;

  AdapterFactoryContentProvider contentProvider;

  /**
   * Builds the whole widget tree at once, so all button and viewer fields are set by the time the
   * constructor returns.
   */
  public SharedPageSlosh(Composite parent, int style) {
    super(parent, style);
    buildObjects();
  }

  protected void buildObjects() {

    // PlatformUI.getWorkbench needs a running workbench, so this page can only be built inside
    // one.
    IWorkbenchHelpSystem help = PlatformUI.getWorkbench()
    .getHelpSystem();

    // Zero spacing and margins let the page sit flush with its parent. The default single column
    // stacks the instruction label above the content composite.
    GridLayout columnsPageLayout = new GridLayout();
    columnsPageLayout.verticalSpacing = 0;
    columnsPageLayout.horizontalSpacing = 0;
    columnsPageLayout.marginWidth = 0;
    columnsPageLayout.marginHeight = 0;
    this.setLayout(columnsPageLayout);

    this.setLayoutData(new GridData());
    help.setHelp(this, ContextIds.COLUMNS_PAGE);

    /**
     * instructions composite
     */
    Label instructionsLabel = new Label(this, SWT.WRAP);
    // With SWT.WRAP the label breaks long text as well as at the embedded newlines.
    instructionsLabel
    .setText("Instruction\nLine2\n");
    GridData labelGridData =
      new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    // The 300-pixel width hint limits the label's preferred width, so the wrapping label does not
    // widen the page to its longest line.
    labelGridData.widthHint = 300;
    instructionsLabel.setLayoutData(labelGridData);

    Composite contentComposite = new Composite(this, SWT.NONE);
    GridLayout gridLayout = new GridLayout();
    // Children fill the grid in creation order. The four composites created next become, left to
    // right, the tree, the transfer buttons, the table and the move/edit buttons.
    gridLayout.numColumns = 4;
    gridLayout.verticalSpacing = 0;
    gridLayout.horizontalSpacing = 0;
    gridLayout.marginWidth = 0;
    gridLayout.marginHeight = 0;
    contentComposite.setLayout(gridLayout);
    contentComposite.setLayoutData(SWViewUtility.createFill());

    /**
     * Available columns composite
     */
    Composite availColumnsComposite = new Composite(contentComposite,
    SWT.NONE);
    GridLayout availColumnsGridLayout = new GridLayout();
    availColumnsGridLayout.horizontalSpacing = 0;
    // The 5-pixel vertical gap separates the "Available Items" label from the tree below it.
    availColumnsGridLayout.verticalSpacing = 5;
    availColumnsGridLayout.marginWidth = 0;
    availColumnsGridLayout.marginHeight = 0;
    availColumnsComposite.setLayout(availColumnsGridLayout);
    availColumnsComposite.setLayoutData(SWViewUtility.createFill());

    Label availColumnsLabel = new Label(availColumnsComposite, SWT.NONE);
    availColumnsLabel.setText("Available Items");

    treeViewer = new FromTableTreeViewer(availColumnsComposite);

    // Selecting a node re-evaluates every button. For example, picking one node enables ">".
    SelectionAdapter nodeSelectionListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        enableDisablePushButtons();
      }
    };

    treeViewer.getTree().addSelectionListener(nodeSelectionListener);

    /*
     * Buttons
     */
    Composite buttonsComposite = new Composite(contentComposite, SWT.NONE);

    GridLayout buttonsGridLayout = new GridLayout();
    // This composite gets no layout data, so it keeps its preferred size between the two filled
    // viewer columns.
    buttonsGridLayout.verticalSpacing = 10;
    buttonsComposite.setLayout(buttonsGridLayout);

    help.setHelp(buttonsComposite, ContextIds.COLUMNS_PAGE);

    addColumnPB = new Button(buttonsComposite, SWT.PUSH);
    // The padding spaces widen this button's preferred width. HORIZONTAL_ALIGN_FILL then stretches
    // every transfer button to the widest one in the column.
    addColumnPB.setText("   >   ");
    addColumnPB.setToolTipText("Add item tool tip");
    addColumnPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    // BusyIndicator.showWhile runs the runnable synchronously on the calling UI thread with a busy
    // cursor shown. Display.getCurrent() is non-null here because listeners run on the UI thread.
    SelectionAdapter addListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        BusyIndicator
        .showWhile(Display.getCurrent(), new Runnable() {
          public void run() {
            addSelectedColumns();
          }
        });
      }
    };

    addColumnPB.addSelectionListener(addListener);
    help.setHelp(addColumnPB, ContextIds.COLUMNS_PAGE);

    addAllColumnsPB = new Button(buttonsComposite, SWT.PUSH);
    addAllColumnsPB.setText(">>");
    addAllColumnsPB.setToolTipText("Add all items tool tip");
    addAllColumnsPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

    SelectionAdapter addAllListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        BusyIndicator
        .showWhile(Display.getCurrent(), new Runnable() {
          public void run() {
            addAllColumns();
          }
        });
      }
    };

    addAllColumnsPB.addSelectionListener(addAllListener);
    help.setHelp(addAllColumnsPB, ContextIds.COLUMNS_PAGE);

    removeColumnPB = new Button(buttonsComposite, SWT.PUSH);
    removeColumnPB.setText("   <   ");
    removeColumnPB.setToolTipText("Remove item push button tool tip");
    removeColumnPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    SelectionAdapter removeListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        BusyIndicator
        .showWhile(Display.getCurrent(), new Runnable() {
          public void run() {
            removeSelectedColumns();
          }
        });
      }
    };

    removeColumnPB.addSelectionListener(removeListener);
    help.setHelp(removeColumnPB, ContextIds.COLUMNS_PAGE);

    removeAllColumnsPB = new Button(buttonsComposite, SWT.PUSH);
    removeAllColumnsPB.setText("  <<  ");
    removeAllColumnsPB.setToolTipText("Remove all items push button tool tip");
    removeAllColumnsPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    SelectionAdapter removeAllListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        BusyIndicator
        .showWhile(Display.getCurrent(), new Runnable() {
          public void run() {
            removeAllColumns();
          }
        });
      }
    };

    removeAllColumnsPB.addSelectionListener(removeAllListener);
    help.setHelp(removeAllColumnsPB, ContextIds.COLUMNS_PAGE);

    /*
     * Selected columns
     */
    Composite selColumnsComposite = new Composite(contentComposite, SWT.NONE);
    // Mirrors the available-items column so the two labels and viewers line up.
    GridLayout selColumnsGridLayout = new GridLayout();
    selColumnsGridLayout.horizontalSpacing = 0;
    selColumnsGridLayout.verticalSpacing = 5;
    selColumnsGridLayout.marginWidth = 0;
    selColumnsGridLayout.marginHeight = 0;
    selColumnsComposite.setLayout(selColumnsGridLayout);
    selColumnsComposite.setLayoutData(SWViewUtility.createFill());
    help.setHelp(selColumnsComposite, ContextIds.COLUMNS_PAGE);

    Label selColumnsLabel = new Label(selColumnsComposite, SWT.NONE);
    // TODO: Externalize String
    selColumnsLabel.setText("Selected");

    // The table of this viewer is read for item and selection counts in enableDisablePushButtons.
    tableViewer = new ColumnGridViewer(selColumnsComposite, SWT.NONE);

    // Selecting or deselecting rows changes which of the remove, move, Change and Remove buttons
    // are usable.
    SelectionAdapter columnSelectionListener = new SelectionAdapter() {
      public void widgetSelected(final SelectionEvent e) {
        enableDisablePushButtons();
      }
    };
    tableViewer.getTable().addSelectionListener(columnSelectionListener);


    /**
     * move up/down and add/remove exptr buttons
     */
    Composite buttonsComposite2 = new Composite(contentComposite, SWT.NONE);
    GridLayout buttons2GridLayout = new GridLayout();
    buttonsComposite2.setLayout(buttons2GridLayout);
    buttonsComposite2.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    help.setHelp(buttonsComposite2, ContextIds.COLUMNS_PAGE);

    moveUpPB = new Button(buttonsComposite2, SWT.PUSH);
    moveUpPB.setText("Move Up");
    moveUpPB.setToolTipText("Move up push button tool tip");
    moveUpPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    // Up and down both call moveColumns with the event. The event's widget, moveUpPB or
    // moveDownPB, is the only thing that tells the two directions apart.
    SelectionAdapter moveUpListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        moveColumns(e);
      }
    };

    moveUpPB.addSelectionListener(moveUpListener);
    help.setHelp(moveUpPB, ContextIds.COLUMNS_PAGE);

    moveDownPB = new Button(buttonsComposite2, SWT.PUSH);
    moveDownPB.setText("Move Down");
    moveDownPB.setToolTipText("Move down push button tool tip");
    moveDownPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    SelectionAdapter moveDownListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        moveColumns(e);
      }
    };

    moveDownPB.addSelectionListener(moveDownListener);
    help.setHelp(moveDownPB, ContextIds.COLUMNS_PAGE);

    // The empty label takes one grid cell and leaves a visual gap between the move buttons and the
    // Add/Change/Remove group.
    Label emptyLabel = new Label(buttonsComposite2, SWT.NONE);
    emptyLabel.setText("");

    addPB = new Button(buttonsComposite2, SWT.PUSH);
    addPB.setText("Add");
    addPB.setToolTipText("Add tooltip");
    addPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    // Unlike the transfer buttons, Add, Change and Remove call their hooks directly, without a
    // busy cursor.
    SelectionAdapter addColExprListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        addColumnExpr();
      }
    };

    addPB.addSelectionListener(addColExprListener);
    help.setHelp(addPB, ContextIds.COLUMNS_PAGE);

    editPB = new Button(buttonsComposite2, SWT.PUSH);
    editPB.setText("Change");
    editPB.setToolTipText("Change tool tip");
    editPB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));
    SelectionAdapter editListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        editColumnExpr();
      }
    };

    editPB.addSelectionListener(editListener);
    help.setHelp(editPB, ContextIds.COLUMNS_PAGE);

    deletePB = new Button(buttonsComposite2, SWT.PUSH);
    deletePB.setText("Remove");
    deletePB.setToolTipText("Remove tool tip");
    deletePB.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_FILL));

    SelectionAdapter deleteListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        deleteColumnExpr();
      }
    };

    deletePB.addSelectionListener(deleteListener);
    help.setHelp(deletePB, ContextIds.COLUMNS_PAGE);

    // This must stay last, because enableDisablePushButtons reads every button and viewer field.
    // At creation the table is empty, so "<<", Move Up, Move Down and "<" start disabled.
    enableDisablePushButtons();

  }

  /**
   * Called by the Remove button (deletePB), which is enabled only when colSelectedIsColExpr is
   * true in enableDisablePushButtons.
   */
  protected void deleteColumnExpr() {
  }

  /**
   * Called by the Change button (editPB), which shares deletePB's enablement rule.
   */
  protected void editColumnExpr() {
  }

  /**
   * Called by the Add button (addPB), whose enablement follows atLeastOneAvailCol.
   */
  protected void addColumnExpr() {
  }

  /**
   * Receives the Move Up or Move Down event unchanged.
   */
  protected void moveColumns(SelectionEvent event2) {
  }

  /**
   * Recomputes every button's enabled state from the viewer contents. Called once at the end of
   * buildObjects and again on each tree or table selection.
   */
  void enableDisablePushButtons() {
    // Set to false on each path through this method, so Change and Remove are disabled, and "<"
    // depends only on the table selection.
    boolean colSelectedIsColExpr = false;


    // can we add/change selected columns?

    addColumnPB.setEnabled(treeViewer.getTree().getSelectionCount() > 0);

    treeViewer.getTree().getSelection();
    // Fixed at true here, so both ">>" and Add are enabled regardless of tree contents.
    boolean atLeastOneAvailCol = true;
    addAllColumnsPB.setEnabled((atLeastOneAvailCol));

    // These two counts cover all table-based decisions below. For example, 3 rows with 1 selected
    // gives numColumns 3 and numColumnsSelected 1.
    int numColumns = tableViewer.getTable().getItemCount();
    int numColumnsSelected = tableViewer.getTable().getSelectionCount();

    // can we remove all columns?
    removeAllColumnsPB.setEnabled(numColumns > 0);

    // can we move columns up or down?
    moveUpPB.setEnabled(numColumns > 1 && numColumnsSelected >= 1);
    // Moving needs at least two rows and one selected row, whatever their positions. With 1 row
    // and 1 selected, both stay disabled. With 3 rows and the first selected, Move Up is still
    // enabled.
    moveDownPB.setEnabled(numColumns > 1 && numColumnsSelected >= 1);

    //can we add a column expression?
    addPB.setEnabled(atLeastOneAvailCol);

    // can we remove or edit selected columns?

    if (numColumnsSelected == 1) {
      //TODO: Add support for removing or editing other stuff.  Like an expression, or a dropped entity if we do this via tree viewer
      tableViewer.getTable().getSelection();
    } else {
      colSelectedIsColExpr = false;
    }
    // "<" and Change/Remove are never enabled together. With 2 rows selected, the flag is false,
    // so "<" is enabled while Change and Remove are disabled.
    removeColumnPB.setEnabled((numColumnsSelected > 0) && !colSelectedIsColExpr);
    editPB.setEnabled(colSelectedIsColExpr);
    deletePB.setEnabled(colSelectedIsColExpr);

  }

  /**
   * Runs inside BusyIndicator.showWhile when ">" is pressed.
   */
  private void addSelectedColumns() {


  }

  /**
   * Runs inside BusyIndicator.showWhile when ">>" is pressed.
   */
  private void addAllColumns() {


  }

  /**
   * Runs inside BusyIndicator.showWhile when "<" is pressed.
   */
  private void removeSelectedColumns() {


  }

  /**
   * Runs inside BusyIndicator.showWhile when "<<" is pressed.
   */
  private void removeAllColumns() {


  }

  /* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
  public void widgetDefaultSelected(SelectionEvent e) {

  }

  /* (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
  public void widgetSelected(SelectionEvent e) {

  }
}
