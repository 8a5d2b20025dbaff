/*
 * Builds the tree of tables for the apply-tablespace wizard and sets up the update-tablespace
 * option. Both start from the first element of the selection, taken as a ZSeriesTableSpace, and
 * reach its database through the database instance. The tree has one database item, then schemas
 * that have tables, then base tables and materialized query tables, each labelled with its current
 * tablespace. The update option is enabled only when a volumetrics contribution supports the
 * database, and that contribution then supplies tsUtil. The page creates four images of its own
 * and releases them in dispose.
 */
package com.ibm.datatools.db2.zseries.storage.ui.wizards.applytablespace;

import com.ibm.datatools.db2.zseries.storage.ui.icons.ImageDescription;
import com.ibm.datatools.internal.core.util.ISupportVolumetrics;
import com.ibm.datatools.storage.ui.wizards.applytablespace.SelectTablesAndOptionsWizardPage;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.util.Iterator;

import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtension;
import org.eclipse.core.runtime.IExtensionPoint;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.swt.widgets.TreeItem;

/**
 * ZSeriesSelectTablesAndOptionsWizardPage
 * 
 *
 */
public class ZSeriesSelectTablesAndOptionsWizardPage extends SelectTablesAndOptionsWizardPage {

  /**
   * Each page instance builds its own images from the descriptors on the current display, so they
   * are not shared and dispose can free them.
   */
  private Image DATABASE_IMAGE = new Image(Display.getCurrent(), ImageDescription
      .getDatabaseDescriptor().getImageData());
  private Image SCHEMA_IMAGE = new Image(Display.getCurrent(), ImageDescription
      .getSchemaDescriptor().getImageData());
  private Image TABLE_IMAGE = new Image(Display.getCurrent(), ImageDescription
      .getTableDescriptor().getImageData());
  private Image MQT_IMAGE = new Image(Display.getCurrent(), ImageDescription
      .getMQTDescriptor().getImageData());

  /**
   * @param pageName -
   *          The name of the page
   * @param currentSelection
   */
  public ZSeriesSelectTablesAndOptionsWizardPage(String pageName, IStructuredSelection currentSelection) {
    super(pageName, currentSelection);
  }

  @Override
  protected void initializeUpdateTableSpaceOption() {
    // This assumes the selection holds a ZSeriesTableSpace with a database instance; any other
    // element throws before the try block.
    ZSeriesTableSpace selectedTablespace = (ZSeriesTableSpace) selection.getFirstElement();
    ZSeriesDatabase db = selectedTablespace.getDatabaseInstance().getDatabase();
    if (db == null) {
      return;
    }
    
    // Any failure while loading or calling a contribution is swallowed, and the checkbox keeps
    // whatever state it already had.
    try {
      IExtensionRegistry pluginRegistry = Platform.getExtensionRegistry();
      IExtensionPoint extensionPoint =
          pluginRegistry.getExtensionPoint("com.ibm.datatools.core", "volumetricsSupport"); //$NON-NLS-1$ //$NON-NLS-2$
      if (extensionPoint != null) {
        IExtension[] extensions = extensionPoint.getExtensions();
        for (int i = 0; i < extensions.length; i++) {
          IConfigurationElement[] configElements = extensions[i].getConfigurationElements();
          for (int j = 0; j < configElements.length; j++) {
            // Every matching element is instantiated in turn. The last one processed sets whether
            // the checkbox is enabled, while tsUtil keeps the utility from the last one that
            // supported the database.
            if (configElements[j].getName().equals("volumetricsSupport")) {
              ISupportVolumetrics sv =
                  (ISupportVolumetrics) configElements[j].createExecutableExtension("class");
              boolean isSupported = sv.supportVolumetrics(db);
              updateTablespaceCheckBox.setEnabled(isSupported);
              if (isSupported) {
                tsUtil = sv.getTablespaceUtility();
              }
            }
          }
        }
      }
    } catch (Exception ex) {
      // Failures while loading volumetrics support are ignored.
    }
  }

  @Override
  protected void populateTree(Tree tree) {
    // With no selection, the tree stays empty.
    if (selection != null) {
      ZSeriesTableSpace selectedTablespace = (ZSeriesTableSpace) selection.getFirstElement();
      ZSeriesDatabase db =
          selectedTablespace.getDatabaseInstance().getDatabase();

      TreeItem dbItem = new TreeItem(tree, SWT.NONE);
      dbItem.setText(db.getName());
      dbItem.setImage(DATABASE_IMAGE);
      dbItem.setData(db);
      for (Iterator schemas = db.getSchemas().iterator(); schemas.hasNext();) {
        Schema schema = (Schema) schemas.next();
        // Schemas with no tables get no tree item.
        if (schema.getTables().size() > 0) {
          TreeItem schemaItem = new TreeItem(dbItem, SWT.NONE);
          schemaItem.setText(schema.getName());
          schemaItem.setImage(SCHEMA_IMAGE);
          schemaItem.setData(schema);
          for (Iterator tables = schema.getTables().iterator(); tables.hasNext();) {
            Object table = tables.next();
            // Base tables are cast to ZSeriesTable to read their tablespace. For a table EMP in
            // tablespace TS1, the text is EMP, then the open delimiter, then TS1, then the close
            // delimiter.
            if (table instanceof BaseTable) {
              TreeItem tableItem = new TreeItem(schemaItem, SWT.NONE);
              // Append Tablespace name if present
              String tableNameText = ((Table) table).getName();
              if (((ZSeriesTable) table).getTableSpace() != null) {
                tableNameText =
                    tableNameText + TABLE_SELECTION_OPEN_PAREN
                        + ((ZSeriesTable) table).getTableSpace().getName() + TABLE_SELECTION_CLOSE_PAREN;
              }
              tableItem.setText(tableNameText);
              tableItem.setImage(TABLE_IMAGE);
              // Storing the model object on the item lets a checked item be mapped back to its
              // table.
              tableItem.setData(table);
            } else if (table instanceof ZSeriesMaterializedQueryTable) {
              TreeItem tableItem = new TreeItem(schemaItem, SWT.NONE);
              // Append Tablespace name if present
              String tableNameText = ((Table) table).getName();
              if (((ZSeriesMaterializedQueryTable) table).getTableSpace() != null ){
                  tableNameText =
                      tableNameText + TABLE_SELECTION_OPEN_PAREN + ((ZSeriesMaterializedQueryTable) table).getTableSpace().getName()
                          + TABLE_SELECTION_CLOSE_PAREN;
              }               
              tableItem.setText(tableNameText);
              tableItem.setImage(MQT_IMAGE);
              tableItem.setData(table);
            }
          }
        }
      }
      // Only the database item is expanded, so schema items open collapsed.
      dbItem.setExpanded(true);
    }
  }

  @Override
  public void dispose() {
    // These are the four images created by this page, so releasing them here does not affect other
    // viewers.
    if (DATABASE_IMAGE != null) {
      DATABASE_IMAGE.dispose();
    }
    if (SCHEMA_IMAGE != null) {
      SCHEMA_IMAGE.dispose();
    }
    if (TABLE_IMAGE != null) {
      TABLE_IMAGE.dispose();
    }
    if (MQT_IMAGE != null) {
      MQT_IMAGE.dispose();
    }
  }

  @Override
  protected boolean isTableAssigned(Object table) {
    // Everything counts as assigned unless it is a ZSeries table or a materialized query table
    // with no tablespace.
    boolean isAssigned = true;
    if (table instanceof ZSeriesTable && ((ZSeriesTable) table).getTableSpace() == null
        || table instanceof ZSeriesMaterializedQueryTable && ((ZSeriesMaterializedQueryTable) table).getTableSpace() == null) {
      isAssigned = false;
    }
    return isAssigned;
  }
  
}
