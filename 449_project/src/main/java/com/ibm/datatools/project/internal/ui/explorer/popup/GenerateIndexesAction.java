/*
 * Opens the index-generation wizard for either a set of base tables or a set of schemas, never a
 * mix of both. selectionChanged rebuilds selectionList on each selection event and decides whether
 * the action is enabled. run later hands that same list to the wizard, so the list is state shared
 * between the two calls. Tables picked directly are passed as they are, while for schemas all
 * their tables are collected. The action is turned off when any involved schema belongs to a
 * database whose definition reports no index support.
 */
package com.ibm.datatools.project.internal.ui.explorer.popup;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.modelexplorer.actions.popup.AbstractAction;
import com.ibm.datatools.core.internal.ui.util.exceptions.NullSelectionException;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.project.internal.ui.util.ResourceLoader;
import com.ibm.datatools.project.internal.ui.wizard.GenerateIndexes.GenerateIndexesWizard;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.widgets.Display;

/**
 * AbstractAction extension that will open the wizard which allows the user to <br>
 * generate indexes for the selected tables or schemas.
 *
 */
public class GenerateIndexesAction extends AbstractAction {
    private static final String TEXT = ResourceLoader.DATATOOLS_PROJECT_UI_GENERATE_INDEXES_MENU_TEXT;
    /**
     * Tables the wizard will work on; cleared and refilled by every selectionChanged call and read
     * by run.
     */
    private List<Table> selectionList = new ArrayList<Table>();

    @Override
    protected void initialize() {
        initializeAction(null, null, TEXT, TEXT);    
    }

    @Override
    public void run() {
        GenerateIndexesWizard wizard = new GenerateIndexesWizard(selectionList);
        // The dialog is parented on the current display's active shell, so run must execute on the
        // UI thread.
        WizardDialog dialog = new WizardDialog(Display.getCurrent().getActiveShell(), wizard);
        dialog.create();
        dialog.open();
    }

    @Override
    public void selectionChanged(SelectionChangedEvent event) {
        // Cleared first so that a selection which enables nothing carries no tables over from the
        // previous selection.
        selectionList.clear();
        super.selectionChanged(event);
        // Starts disabled, and only the two branches below turn it on, so a mixed selection of
        // tables and schemas, or one with neither, stays disabled.
        setEnabled(false);
        List<Table> selectionListTables = new ArrayList<Table>();
        List<Schema> selectionListSchemas = new ArrayList<Schema>(); 
        List<Schema> schemasList = new ArrayList<Schema>();
        try {		
            selectionListTables.addAll(getMultipleSelection(BaseTable.class));
            selectionListSchemas.addAll(getMultipleSelection(Schema.class));
            if (selectionListSchemas.isEmpty() && !selectionListTables.isEmpty()) {
                    setEnabled(true);
                    selectionList.addAll(selectionListTables); 	
                    schemasList.addAll(getSchemasList(selectionListTables));
            } else if (selectionListTables.isEmpty() && !selectionListSchemas.isEmpty()) {
                    setEnabled(true);
                    selectionList.addAll(getTablesList(selectionListSchemas));
                    schemasList.addAll(selectionListSchemas);
            }
        } catch (NullSelectionException e) {
            // An exception from either lookup is only printed; if it comes before a branch runs,
            // the action stays disabled with an empty list.
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // During the selection of database schemas in a single DB folder, it is
        // possible that some schemas support Index and some don't
        // We should disable menu item in such cases
        if (!selectionList.isEmpty()) {
            // When the selected schemas hold no tables, selectionList is empty, so this loop is
            // skipped and the action stays enabled from the branch above.
            for (final Schema schema : schemasList) {
                if (!isIndexSupported(schema)) {
                    setEnabled(false);
                    return;
                }
            }
        }
    }

    private List<Table> getTablesList(List<Schema> selectionListSchemas) {

        List<Table> tablesList = new ArrayList<Table>();

        for (final Schema schema : selectionListSchemas) {
            // Every table the schema returns is added, with no narrowing to BaseTable as the
            // direct selection uses.
            tablesList.addAll(schema.getTables());
        }
        return tablesList;
    }

    private List<Schema> getSchemasList(List<Table> selectionListTables) {
        List<Schema> schemasList = new ArrayList<Schema>();

        for (final Table table : selectionListTables) {
            // Keeps each schema once, compared with equals, so three tables from one schema give a
            // one-element list and that schema's index support is checked only once.
            if (!schemasList.contains(table.getSchema())) {
                schemasList.add(table.getSchema());
            }
        }
        return schemasList;
    }

    private boolean isIndexSupported(final Schema schema) {
        // Looks up the registered definition for the schema's database, and supportsIndex on that
        // definition decides the answer.
        final DatabaseDefinition def = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(ModelHelper.getDatabase(schema));
        return ModelHelper.supportsIndex(def);
    }
}
