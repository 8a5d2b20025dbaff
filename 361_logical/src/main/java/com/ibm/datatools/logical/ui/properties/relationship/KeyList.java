/*
 * Abstract base for a relationship key list. It builds a single-selection table with two columns,
 * attribute name and data type, each with a read-only text cell editor. The table is laid out
 * below the previous GUI element, fills the rest of the parent, and forwards row selections to
 * onKeyListSelectionChanged. Its hooks for updating, changing, adding and removing key attributes
 * do nothing here, and the default content provider is ConstraintColumnContentProvider.
 */
package com.ibm.datatools.logical.ui.properties.relationship;

import com.ibm.datatools.logical.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.constraint.ConstraintColumnContentProvider;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Relationship;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * base class for attributes contained in keys(both primary & foreign)
 */
public abstract class KeyList extends AbstractGUIElement {

  protected Table keyAttributesTable;
  protected TableViewer keyAttributesTableViewer;
  protected Label keyColumnsLabel;

  // buttons to add remove one key to the primary key list
  protected Button addButton; // "Add"
  protected Button removeButton; // remove

  // buttons to add attributes to the primary and unique key columns at the same time
  protected Button addAllButton;
  protected Button removeAllButton;

  protected int selectedAttribute = 0;
  
  /**
   * These strings serve both as header texts and as the viewer's column property names, so a cell
   * modifier receives them as property ids.
   */
  public static String [] COLUMN_LABELS =  {ResourceLoader.getResourceLoader().queryString("ATTRIBUTE_COLUMN_NAME"),
	      ResourceLoader.getResourceLoader().queryString("DATA_TYPE_COLUMN_NAME")};

   // Create Column Mapping.
   public final int KEY_COLUMN_INDEX = 0;
   public final int DATATYPE_COLUMN_INDEX = 1;
   /**
    * addColumns fills one editor per column index, and the array goes to the viewer at the end of
    * the constructor. Handing it over any earlier would pass null entries.
    */
   private CellEditor[] m_editors = new CellEditor[2];
   protected Relationship relationship;

  public KeyList(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory,
      Control previousGUIElement) {
    selectedAttribute = 0;
    // SINGLE allows only one selected row, and FULL_SELECTION highlights the whole row.
    keyAttributesTable = new Table(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.FULL_SELECTION);
    keyAttributesTable.setHeaderVisible(true);
    keyAttributesTableViewer = new TableViewer(keyAttributesTable);
    // Hash lookup speeds up mapping model elements to table items, so the elements need consistent
    // equals and hashCode.
    keyAttributesTableViewer.setUseHashlookup(true);
    keyAttributesTableViewer.setColumnProperties(COLUMN_LABELS);
   
    keyAttributesTable.addSelectionListener(new SelectionListener() {
      public void widgetSelected(SelectionEvent event) {
        onKeyListSelectionChanged(event);
      }

      public void widgetDefaultSelected(SelectionEvent event) {
      }
    });

    addColumns(keyAttributesTable);

    // create layout data
    FormData formData = new FormData();
    formData.left = new FormAttachment(0, 0);
    formData.top = new FormAttachment(previousGUIElement, 10);
    // Attaching the bottom and right at 100% stretches the table to fill the parent, starting 10
    // pixels below the previous element.
    formData.bottom = new FormAttachment(100, 0);
    formData.right = new FormAttachment(100, 0);
    keyAttributesTable.setLayoutData(formData);
    
    keyAttributesTableViewer.setCellEditors(m_editors);

  }

  private void addColumns(Table table) {

      // Column KeyColumn
      
      TableColumn tc = new TableColumn(table, SWT.LEFT, KEY_COLUMN_INDEX);
      // The column indices also index COLUMN_LABELS and m_editors; both columns are 120 pixels
      // wide.
      tc.setText(COLUMN_LABELS[KEY_COLUMN_INDEX]);
      tc.setWidth(120);
      
      //KeyColumn table column has a cell editor
      m_editors[KEY_COLUMN_INDEX] = new TextCellEditor(table, SWT.READ_ONLY);
      
      // Column Datatype
            
      tc = new TableColumn(table, SWT.LEFT, DATATYPE_COLUMN_INDEX);
      tc.setText(COLUMN_LABELS[DATATYPE_COLUMN_INDEX]);
      tc.setWidth(120);
      
      m_editors[DATATYPE_COLUMN_INDEX] = new TextCellEditor(table, SWT.READ_ONLY);
      
      
}

public void dispose() {}

  public void update(SQLObject sqlObject, boolean structureChange) {}

  /**
   * Called on every row selection; it does nothing here.
   */
  protected void onKeyListSelectionChanged(SelectionEvent event) {}

  /**
   * By default the key list reports that it cannot be changed.
   */
  public boolean queryIsKeyListChangeable(SQLObject sqlObject) {
    return false;
  }

  /**
   * Default provider for the column list, which a subclass can replace by overriding this method.
   */
  public IStructuredContentProvider getColumnContentProvider() {
    return new ConstraintColumnContentProvider();
  }

  public void addToKeyList(Attribute taKeyColumn) {

  };

  void removeFromKeyList(Attribute taKeyColumn) {

  };

}
