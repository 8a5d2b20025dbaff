package com.ibm.datatools.cac.console.ui.properties.listField;

import com.ibm.datatools.cac.console.ui.util.Messages;
import com.ibm.datatools.cac.console.ui.properties.AbstractGUIElement;
import com.ibm.datatools.cac.console.ui.util.resources.ResourceLoader;
import com.ibm.datatools.cac.console.ui.wizards.config.ConfigListWizard;
import com.ibm.datatools.cac.models.server.cacserver.CACObject;
import com.ibm.datatools.cac.server.oper.impl.OperListField;
import com.ibm.datatools.cac.server.oper.impl.OperServiceRecord;
import com.ibm.datatools.cac.utils.LogUtils;
import com.ibm.datatools.db2.cac.ui.providers.GenericLabelSorter;

import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Shows the list field values for a given {@link OperServiceRecord}.
 * 
 */
public class ListFieldTable extends AbstractGUIElement {

	private Table fieldTable = null;
	private TableViewer fieldTableViewer = null;
	private GenericLabelSorter sorter = null;
	private OperListField listField = null;
	private Composite composite = null;
	protected ToolItem modifyToolItem = null;
  String listFieldName = "";

	// *******************//
	// COLUMN DEFINITIONS //
	// *******************//
	private static final String[] columnNames = new String[] {
		Messages.VALUE
  };

	/**
	 * The table has one column, so the sorter and column loop only ever see the value column.
	 */
	private static final int COL_COUNT = columnNames.length;

  /**
	 * Constructor called by TabFolder that will create Table.
	 * 
  	 * @param composite the composite that should be used to create
	 * @param factory the <code>TabbedPropertySheetWidgetFactory</code> that can be used to create widgets
	 * @param attachedControl the control attached to this element
	 * @param listFieldName string containing the list field name
	 */
	public ListFieldTable(Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl, String listFieldName) {
    this.listFieldName = listFieldName;
    this.composite = composite;
		GridLayout compositeLayout = new GridLayout(1, false);
		composite.setLayout(compositeLayout);
		// Button bar
		final ToolBar toolbar = new ToolBar(composite, SWT.FLAT);
		// Gives screen readers each tool item's tooltip as its name, since the items show only
		// images.
		toolbar.getAccessible().addAccessibleListener(
			new AccessibleAdapter() {
				public void getName(AccessibleEvent e) {
					if (e.childID != ACC.CHILDID_SELF) {
						ToolItem item = toolbar.getItem(e.childID);
						if (item != null) {
							String toolTip = item.getToolTipText();
							if (toolTip != null) {
								e.result = toolTip;
							}
						}
					}
				}
			});
		toolbar.setBackground(composite.getBackground());
    
    modifyToolItem = new ToolItem(toolbar, SWT.NONE);
    modifyToolItem.setToolTipText(Messages.ConfigFieldTable_0);
    modifyToolItem.setImage(ResourceLoader.INSTANCE.queryImage("modify.gif")); //$NON-NLS-1$
    modifyToolItem.addSelectionListener(new SelectionListener() {

      public void widgetSelected(SelectionEvent event) {
        openWizardDialog();
      }

      public void widgetDefaultSelected(SelectionEvent event) {
      }
    
    });

    try {
      fieldTable = new Table(composite, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
      fieldTable.setHeaderVisible(true);
      fieldTable.setLayoutData(new GridData(GridData.FILL_BOTH));
      fieldTable.setLinesVisible(true);
  
      TableLayout tableLayout = new TableLayout();
      fieldTable.setLayout(tableLayout);
  
      fieldTableViewer = new TableViewer(fieldTable);
      // Hash lookup lets the viewer find rows by element quickly; elements must have stable equals
      // and hashCode.
      fieldTableViewer.setUseHashlookup(true);
      fieldTableViewer.setColumnProperties(columnNames);
  
      // Column properties must be set before columns are created, as label providers look up
      // properties by index.
      for (int i = 0; i < COL_COUNT; i++) {
        createColumn(i, columnNames);
      }
  
      ListFieldLabelProvider labelProvider = new ListFieldLabelProvider(fieldTableViewer);
      fieldTableViewer.setLabelProvider(labelProvider);
  
      sorter = new GenericLabelSorter(labelProvider);
      fieldTableViewer.setSorter(sorter);
  
      fieldTableViewer.setContentProvider(new ListFieldContentProvider());
    } catch (Exception ex) {
      // Any failure building the table is traced only, leaving fieldTable or fieldTableViewer
      // possibly null for later calls.
      LogUtils.getInstance().writeTrace(ex.getMessage(), ex);
    }
	}

  // Creates and setup a column for the Fields table.
  protected void createColumn(int index, String[] names) {
   // This listener will be run every time a column header is clicked.
    SelectionListener headerListener = new SelectionAdapter() {
      public void widgetSelected(SelectionEvent e) {
        /* get the column number of the column header widget that 
         * was just selected */
        int column = fieldTable.indexOf((TableColumn)e.widget);
        
        /* set the column to sort by within the label sorter, which
           will then sort the elements in that column */
        sorter.setColumnIndex(column);
        
        // refresh the table viewer to force a re-sort and re-paint
        fieldTableViewer.refresh();
      }
    };
    // Create a column in the table
    TableColumn tableColumn = new TableColumn(fieldTable, SWT.LEFT, index);
    // set the column's header text
    tableColumn.setText(names[index]);
    // set the default column width
    if (names[index].equals(Messages.VALUE)) {
      // The value column is wider since it holds free text; other columns get 60 pixels.
      tableColumn.setWidth(300);
    } else {
      tableColumn.setWidth(60);
    }  
    // add the header listener to the column
    tableColumn.addSelectionListener(headerListener);
  }
 
	/**
	 * listField is cached here so the wizard edits the same object the table shows.
	 */
	public void update(CACObject obj, boolean readOnly) {
		super.update(obj, readOnly);
    if(obj instanceof OperServiceRecord) {
      listField = ((OperServiceRecord)obj).getOperListField(listFieldName);
      // The tab may have been disposed by a rebuild; setting input on a disposed table would fail.
      if (fieldTable.isDisposed()) return;
      fieldTableViewer.setInput(listField);
    } else {
      // This only changes the local parameter and has no effect outside the method.
      readOnly = true;
    }
	}

	public void update(CACObject obj, String[] properties) {
		
	}
  
  protected void openWizardDialog() {
    WizardDialog dialog = null;
    fieldTableViewer.getInput();
    ConfigListWizard wizard = new ConfigListWizard(listField);
    dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
    dialog.create();
    dialog.open();
    // Only an OK result refreshes the table; a cancelled wizard leaves the view as is.
    int iAction = dialog.getReturnCode();

    if (iAction == WizardDialog.OK) {
      fieldTableViewer.refresh();
    }
  }

}
