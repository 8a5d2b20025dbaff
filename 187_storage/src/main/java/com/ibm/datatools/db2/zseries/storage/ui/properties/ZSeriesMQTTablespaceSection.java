/*
 * Shows a combo for choosing a materialized query table's table space, filled with the table
 * spaces of every database instance in the table's database. The combo's new action asks the user
 * to pick a database instance from a dialog sorted by name. It then runs an add-table-space
 * command for that instance, followed by a set command that makes the new table space the table's
 * value. Both commands go through the shared command manager, and the order matters because the
 * set command needs the object that the add command creates.
 */
package com.ibm.datatools.db2.zseries.storage.ui.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.properties.PropertyComposite;
import com.ibm.datatools.core.ui.properties.PropertyListCombo;
import com.ibm.datatools.core.ui.properties.PropertyListSelector;
import com.ibm.datatools.core.ui.properties.PropertySection;
import com.ibm.datatools.core.ui.properties.PropertyWidgetToolkit;
import com.ibm.datatools.db2.zseries.storage.internal.ui.util.ResourceLoader;
import com.ibm.datatools.db2.zseries.ui.command.ZSeriesCommandFactory;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesMaterializedQueryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

public class ZSeriesMQTTablespaceSection extends PropertySection {
  /**
   * Set in createControls and read again by newTableSpace for the element, the attribute and the
   * shell, so it must not be used before controls exist.
   */
  protected PropertyListCombo combo;

  protected void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit) {
    this.combo = toolkit.createPropertyListCombo(parent, 
        ZSeriesPackage.eINSTANCE.getZSeriesMaterializedQueryTable_TableSpace(), 
        ResourceLoader.INSTANCE.queryString("properties.table.tablespace.label"), 
        new PropertyListSelector() {
          // Walks from the table to its schema and database, then appends each instance's table
          // spaces in instance order; nothing is sorted or de-duplicated, and the casts assume a
          // ZSeries table in a ZSeries database.
          public List getPropertyListValues(Object inputValue) {
            List allTablespaces = new ArrayList();
            Iterator databaseInstanceIterator = ((ZSeriesDatabase)((ZSeriesMaterializedQueryTable)inputValue).getSchema().getDatabase()).getDatabaseInstances().iterator();
            while (databaseInstanceIterator.hasNext())
              allTablespaces.addAll(((ZSeriesDatabaseInstance)databaseInstanceIterator.next()).getTablespaces());
            return allTablespaces;
          }
        }, new LabelProvider() {
            public String getText(Object element) {
              return ((ZSeriesTableSpace)element).getName();
            }
        });

    // The action reads the combo's element when it is clicked, so it works on whichever table the
    // section shows at that time.
    Runnable r = new Runnable() {
      public void run() {
        ZSeriesMQTTablespaceSection.this.newTableSpace();
      }
    };

    this.combo.getShowPropertiesButton()
      .setNewAction(r, 
                    ResourceLoader.INSTANCE.queryString("properties.newTableSpace"), 
                    ResourceLoader.INSTANCE.queryImageFromRegistry("newts.gif"));
  }

  /**
   * Does nothing if the dialog is cancelled or returns something other than a database instance.
   */
  protected void newTableSpace() {
    ZSeriesMaterializedQueryTable inputValue = (ZSeriesMaterializedQueryTable)this.combo.getElement();
    ZSeriesDatabaseInstance db = promptDatabaseInstance(inputValue);
    if (db == null) {
      return;
    }
    String COMMAND = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.COMMAND.ADD_TABLESPACE");
    IDataToolsCommand addCmd = ZSeriesCommandFactory.INSTANCE.createAddTableSpaceCommand(COMMAND, db);
    // The add command must run before its affected objects are read; the first affected object is
    // taken to be the new table space.
    DataToolsPlugin.getDefault().getCommandManager().execute(addCmd);

    ZSeriesTableSpace ts = (ZSeriesTableSpace)addCmd.getAffectedObjects().iterator().next();

    EObject element = this.combo.getElement();
    // The format's first placeholder receives the attribute name, so a format of the form "Set
    // {0}" with an attribute named tableSpace gives "Set tableSpace".
    String label = 
      MessageFormat.format(
        ResourceLoader.INSTANCE.queryString("properties.PropertySetAttributeListener.defaultSetCommandLabelFormat"),
        new Object[] {this.combo.getAttribute().getName()});
    ICommand setCmd = 
      CommandFactory.INSTANCE.createSetCommand(
        label,
        element,
        this.combo.getAttribute(),
        ts);
    DataToolsPlugin.getDefault().getCommandManager().execute(setCmd);
  }

  /**
   * Offers the instances of the table's database in a single-selection dialog and returns the
   * chosen one, or null.
   */
  private ZSeriesDatabaseInstance promptDatabaseInstance(ZSeriesMaterializedQueryTable table)
  {
    ElementListSelectionDialog dlg = 
      new ElementListSelectionDialog(
        this.combo.getShell(), new ObjectLabelProvider());
    dlg.setMessage(
      ResourceLoader.INSTANCE.queryString(
        "properties.promptTableSpaceDatabase"));
    dlg.setTitle(
      ResourceLoader.INSTANCE.queryString(
        "properties.newTableSpace"));
    dlg.setMultipleSelection(false);
    ZSeriesDatabase db = (ZSeriesDatabase)table.getSchema().getDatabase();
    Object[] dbInstances = db.getDatabaseInstances().toArray();
    // Sorts by String.compareTo on names, so the order is case-sensitive: "B" comes before "a".
    Arrays.sort(dbInstances, new Comparator() {
      public int compare(Object o1, Object o2) {
        return ((SQLObject)o1).getName().compareTo(((SQLObject)o2).getName());
      }
    });
    dlg.setElements(dbInstances);
    dlg.open();

    // Return code 0 is the dialog's OK code; with single selection the first result is the user's
    // choice.
    if (dlg.getReturnCode() == 0)
    {
      Object[] results = dlg.getResult();
      if ((results[0] instanceof ZSeriesDatabaseInstance))
        return (ZSeriesDatabaseInstance)results[0];
    }
    return null;
  }
}
