/*
 * Lets a table choose its table space from a combo bound to the table's TableSpace feature. The
 * combo offers every table space of every database instance of the table's database. A New action
 * on the combo's properties button asks for a database instance, runs an add-table-space command
 * there, then runs a set command that assigns the new table space to the table. Both commands go
 * through the shared command manager, one after the other. setInput removes the action when the
 * section is shown in one specific workbench part.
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
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesTable;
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
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.ui.IWorkbenchPart;
import org.eclipse.ui.dialogs.ElementListSelectionDialog;

/**
 * Properties section for z/OS tables.
 */
public class ZSeriesTableTableSpaceSection extends PropertySection {
    /**
     * Created in createControls and used later by setInput and newTableSpace, so those must run
     * after controls exist.
     */
    protected PropertyListCombo combo;
    
    @Override
    protected void createControls(PropertyComposite parent, PropertyWidgetToolkit toolkit) {
        combo = toolkit.createPropertyListCombo(
            parent,
            ZSeriesPackage.eINSTANCE.getZSeriesTable_TableSpace(),
            ResourceLoader.INSTANCE.queryString("properties.table.tablespace.label"),
            new PropertyListSelector() {
                @Override
                public List getPropertyListValues(Object inputValue) {
                    List allTablespaces = new ArrayList();
                    
                    // filter orphan table
                    if (inputValue == null || ((ZSeriesTable)inputValue).getSchema() == null ||
                        ((ZSeriesTable)inputValue).getSchema().getDatabase() == null ||
                        ((ZSeriesDatabase)((ZSeriesTable)inputValue).getSchema().getDatabase()).getDatabaseInstances() == null)
                        return allTablespaces;
                    
                    // Table spaces are collected instance by instance in the order the database
                    // returns them; no sorting or duplicate removal is done.
                    Iterator databaseInstanceIterator = ((ZSeriesDatabase) ((ZSeriesTable) inputValue).getSchema().getDatabase()).getDatabaseInstances().iterator();
                    while (databaseInstanceIterator.hasNext()) {
                        allTablespaces.addAll(((ZSeriesDatabaseInstance) databaseInstanceIterator.next()).getTablespaces());
                    }
                    
                    return allTablespaces;
                }
            },        
            new LabelProvider() {
                public String getText(Object element) {
                    return ((ZSeriesTableSpace) element).getName();
                }
            });

        // Wraps newTableSpace so it can be passed as the button's New action.
        Runnable r = new Runnable() {
            @Override
            public void run() {
                newTableSpace();
            }
        };
        
        combo.getShowPropertiesButton().setNewAction(
            r, 
            ResourceLoader.INSTANCE.queryString("properties.newTableSpace"),
            ResourceLoader.INSTANCE.queryImageFromRegistry("newts.gif"));
    }
    
    @Override
    public void setInput(IWorkbenchPart part, ISelection selection) {
        String partID = part.getSite().getId();
        // Matches the part's site id against one fixed id; every other part keeps the New action
        // set in createControls.
        boolean isForDataObjectEditor = "com.ibm.datatools.schema.manager.server.extensions.null".equals(partID);
        
        // add New button for properties view only and do not show it for table page in data object editor
        if (isForDataObjectEditor)
        {
            // A null action takes the New action off the button while keeping the same label and
            // image.
            combo.getShowPropertiesButton().setNewAction(null, 
                ResourceLoader.INSTANCE.queryString("properties.newTableSpace"),
                ResourceLoader.INSTANCE.queryImageFromRegistry("newts.gif"));
        }
        
        // The action is changed before the base input is set, so the button is updated before the
        // section shows the new element.
        super.setInput(part, selection);
    }
    
    protected void newTableSpace() {
        // The table whose properties are shown.
        ZSeriesTable inputValue = (ZSeriesTable) combo.getElement();
        
        ZSeriesDatabaseInstance db = promptDatabaseInstance(inputValue);
        
        // A cancelled or empty choice stops here, so nothing is created or changed.
        if (db == null) {
            return;
        }
        
        String COMMAND = ResourceLoader.INSTANCE.queryString("DATATOOLS.DB2.ZSERIES.STORAGE.UI.COMMAND.ADD_TABLESPACE"); //$NON-NLS-1$
    
        IDataToolsCommand addCmd = ZSeriesCommandFactory.INSTANCE.createAddTableSpaceCommand(COMMAND, db);
        DataToolsPlugin.getDefault().getCommandManager().execute(addCmd);
        // Takes the first affected object of the add command as the new table space; the cast
        // fails if it is anything else.
        ZSeriesTableSpace ts = (ZSeriesTableSpace) addCmd.getAffectedObjects().iterator().next();

        // set the new tablespace as the tablespace for this table
        EObject element = combo.getElement();
        // The command label is built from the attribute's name.
        String label = MessageFormat.format(ResourceLoader.INSTANCE.queryString("properties.PropertySetAttributeListener.defaultSetCommandLabelFormat"), 
                                            combo.getAttribute().getName());
        // A second, separate command assigns the new table space to the table's TableSpace
        // feature.
        ICommand setCmd = CommandFactory.INSTANCE.createSetCommand(label, element, combo.getAttribute(), ts);
        DataToolsPlugin.getDefault().getCommandManager().execute(setCmd);
    }

    private ZSeriesDatabaseInstance promptDatabaseInstance(ZSeriesTable table) {
        // Single-choice list dialog whose labels come from ObjectLabelProvider.
        ElementListSelectionDialog dlg = new ElementListSelectionDialog(combo.getShell(), new ObjectLabelProvider());

        dlg.setMessage(ResourceLoader.INSTANCE.queryString("properties.promptTableSpaceDatabase")); // this is actually a database instance ..//$NON-NLS-1$
        dlg.setTitle(ResourceLoader.INSTANCE.queryString("properties.newTableSpace"));
        dlg.setMultipleSelection(false);

        // Unlike the combo's selector, this assumes the table has a schema and that the schema has
        // a database.
        ZSeriesDatabase db = (ZSeriesDatabase) table.getSchema().getDatabase();

        Object[] dbInstances = db.getDatabaseInstances().toArray();
        // Instances are sorted by name with case-sensitive String.compareTo, so "B" comes before
        // "a".
        Arrays.sort(dbInstances, new Comparator() {
            @Override
            public int compare(Object o1, Object o2) {
                return ((SQLObject) o1).getName().compareTo(((SQLObject) o2).getName());
            }
        });
        dlg.setElements(dbInstances);
        
        dlg.open();

        // The dialog returns OK only with a choice made; the first result is returned when it is a
        // database instance.
        if (dlg.getReturnCode() == Window.OK) {
            Object[] results = dlg.getResult();
            if (results[0] instanceof ZSeriesDatabaseInstance) {
                return (ZSeriesDatabaseInstance) results[0];
            }
        }
        
        // Null means cancel, so newTableSpace changes nothing.
        return null;
    }
}
