/*
 * Fills the table-selection page of the Oracle apply-tablespace wizard with a tree rooted at the
 * database of the selected tablespace. Under that database are the schemas that have tables, and
 * under each schema its base tables and materialized views, each labelled with its current
 * tablespace in parentheses. Every tree item stores its model object as data. isTableAssigned
 * reports whether a table already has a tablespace. The four images are created with the page and
 * released in dispose.
 */
package com.ibm.datatools.oracle.storage.ui.wizards.applytablespace;

import com.ibm.datatools.oracle.storage.ui.icons.ImageDescription;
import com.ibm.datatools.storage.ui.wizards.applytablespace.SelectTablesAndOptionsWizardPage;
import com.ibm.db.models.oracle.MaterializedView;
import com.ibm.db.models.oracle.OracleTable;
import com.ibm.db.models.oracle.OracleTablespace;

import java.util.Iterator;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;

public class OracleSelectTablesAndOptionsWizardPage extends SelectTablesAndOptionsWizardPage {
  
  /**
   * Images are made at construction from Display.getCurrent(), so the page must be built on the UI
   * thread; dispose releases all four.
   */
  private Image DATABASE_IMAGE = new Image(Display.getCurrent(), ImageDescription.getDatabaseDescriptor().getImageData()); 
  private Image SCHEMA_IMAGE = new Image(Display.getCurrent(), ImageDescription.getSchemaDescriptor().getImageData()); 
  private Image TABLE_IMAGE  = new Image(Display.getCurrent(), ImageDescription.getTableDescriptor().getImageData()); 
  private Image MQT_IMAGE  = new Image(Display.getCurrent(), ImageDescription.getMaterializedViewDescriptor().getImageData()); 

  public OracleSelectTablesAndOptionsWizardPage(String pageName,IStructuredSelection selection) {
    super(pageName, selection);
  }
 
  protected void populateTree(Tree tree) {
    
    if(selection != null){
      // Assumes the first selected element is an OracleTablespace, otherwise the cast throws; only
      // its database is used to build the tree.
      OracleTablespace selectedTablespace = (OracleTablespace)selection.getFirstElement();
      Database db = selectedTablespace.getDatabase();
      TreeItem dbItem = new TreeItem(tree, SWT.NONE);
      dbItem.setText(db.getName());
      dbItem.setImage(DATABASE_IMAGE);
      dbItem.setData(db);

      Iterator schemas = selectedTablespace.getDatabase().getSchemas().iterator();
      while (schemas.hasNext()) {
        Schema schema = (Schema) schemas.next();
        // Schemas with no tables get no item, but a schema whose tables are neither base tables
        // nor materialized views still gets an empty item.
        if (schema.getTables().size() > 0) {
          TreeItem schemaItem = new TreeItem(dbItem, SWT.NONE);
          schemaItem.setText(schema.getName());
          schemaItem.setImage(SCHEMA_IMAGE);
          schemaItem.setData(schema);
          Iterator tables = schema.getTables().iterator();
          while (tables.hasNext()) {
         
            Object table = tables.next();
         
            // Tables that are neither BaseTable nor MaterializedView get no item.
            if (table instanceof BaseTable) {
              TreeItem tableItem = new TreeItem(schemaItem, SWT.NONE);
              String tableNameText = ((Table) table).getName();
              
              // The cast assumes every BaseTable here is an OracleTable. For example, table EMP in
              // tablespace USERS shows as EMP followed by USERS wrapped in the base page's open
              // and close strings, and with no tablespace it shows as plain EMP.
              if (((OracleTable)table).getTablespace() != null)
                 tableNameText = new StringBuffer(String.valueOf(tableNameText)).append(TABLE_SELECTION_OPEN_PAREN).append(((OracleTable)table).getTablespace().getName()).append(TABLE_SELECTION_CLOSE_PAREN).toString();
              
              tableItem.setText(tableNameText);
              tableItem.setImage(TABLE_IMAGE);
              tableItem.setData(table);

            } else if (table instanceof MaterializedView) {
              TreeItem tableItem = new TreeItem(schemaItem, SWT.NONE);
              String tableNameText = ((Table) table).getName();
              
              if (((MaterializedView) table).getTablespace() != null) {
                tableNameText = new StringBuffer(String.valueOf(tableNameText)).append(TABLE_SELECTION_OPEN_PAREN).append(((MaterializedView) table).getTablespace().getName()).append(TABLE_SELECTION_CLOSE_PAREN).toString();
              }
              
              tableItem.setText(tableNameText);
              tableItem.setImage(MQT_IMAGE);
              tableItem.setData(table);
            }
          }
        }
      }
      // Only the database item is expanded; schema items stay collapsed.
      dbItem.setExpanded(true);
    }
  }
  
  public void dispose() {
    if(DATABASE_IMAGE != null){
      DATABASE_IMAGE.dispose();
    }
    if(SCHEMA_IMAGE != null){
      SCHEMA_IMAGE.dispose();
    }
    if(TABLE_IMAGE != null){
      TABLE_IMAGE.dispose();
    }
    if(MQT_IMAGE != null){
      MQT_IMAGE.dispose();
    }
  }
  
  /**
   * Returns false only for an OracleTable or MaterializedView without a tablespace; any other
   * object, including null, counts as assigned.
   */
  protected boolean isTableAssigned(Object table) {
    boolean isAssigned = true;
    if((table instanceof OracleTable && ((OracleTable)table).getTablespace() == null) ||
    	(table instanceof MaterializedView && ((MaterializedView)table).getTablespace() == null)){
      isAssigned = false;
    }
    return isAssigned;
  }
}
