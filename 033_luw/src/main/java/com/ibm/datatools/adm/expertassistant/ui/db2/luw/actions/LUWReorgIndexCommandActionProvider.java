/*
 * Decides when a reorganize-indexes action may run and places it in the manage submenu. isEnabled
 * starts from the inherited check and then scans the selection. It refuses a mix of tables and
 * indexes, tables without indexes, indexes on nicknames, and single indexes unless they are
 * non-partitioned indexes on range-partitioned tables. getActionText switches to a plural label
 * for multi-selections. fillContextMenu refreshes the inherited action with that text and
 * enablement before inserting it before slot2.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.actions;

import com.ibm.datatools.adm.expertassistant.ui.actions.generic.AbstractGenericCommandsUtilitiesActionProvider;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IconManager;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.db.models.db2.luw.DataPartitionMethod;
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.action.IMenuManager;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.IStructuredSelection;

public class LUWReorgIndexCommandActionProvider
    extends AbstractGenericCommandsUtilitiesActionProvider {

    public boolean isEnabled() {

        IStructuredSelection sel;

        // These two flags record which kind of object appeared first. A later object of the other
        // kind disables the action; for example, a table followed by an index fails when the index
        // is reached.
        boolean isEnabledForReorgIndexesForTable = false;
        boolean isEnabledForReorgIndex = false;

        boolean isEnabled = super.isEnabled();

        // Uses the context's selection when a context exists, and otherwise falls back to the
        // stored selection field.
        if (this.getContext() != null)
            sel = (IStructuredSelection) getContext().getSelection();
        else
            sel = selection;

        Iterator it = sel.iterator();
        
        // The loop stops as soon as isEnabled turns false, so once an element disqualifies the
        // selection, no further elements are examined.
        while (it.hasNext() && isEnabled) {

            // Every selected element must be an SQLObject, because this cast throws for any other
            // type.
            SQLObject obj = (SQLObject) it.next();

            if (obj instanceof LUWTable) {
                if (isEnabledForReorgIndex)
                    isEnabled = false;
                else
                    isEnabledForReorgIndexesForTable = true;

                // A table qualifies only if it owns at least one index; a null list or an empty
                // list disables the action.
                List theIndexes = ((LUWTable) obj).getIndex();

                if (theIndexes == null) {
                    isEnabled = false;
                    // continue skips the size check below, which could not run on a null list.
                    continue;
                }

                if (theIndexes.size() == 0)
                    isEnabled = false;
            } else if (obj instanceof LUWIndex) {
                if (isEnabledForReorgIndexesForTable)
                    isEnabled = false;
                else
                    isEnabledForReorgIndex = true;

                LUWIndex theIndex = (LUWIndex) obj;

                LUWTable theTable = (LUWTable) theIndex.getTable();

                // nickname cannot be reorged
                if (theTable instanceof LUWNickname) {
                    isEnabled = false;
                }

                boolean bIsPartitioned = false;
                // A null partition key, or any method other than RANGE, leaves bIsPartitioned
                // false, which later disables a single-index reorg.
                LUWDataPartitionKey partitionKey = theTable.getDataPartitionKey();
                
                if (partitionKey != null
                    && partitionKey.getPartitionMethod() == DataPartitionMethod.RANGE_LITERAL)
                    bIsPartitioned = true;

                boolean bIsPartitionedIndex = false;
                // The database definition is looked up through the table's schema and database. If
                // that definition does not support partitioned indexes, every index is treated as
                // non-partitioned.
                DatabaseDefinition dbdefn = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(theTable.getSchema().getDatabase());
                
                if (ModelHelper.isSupportPartitionedIndex(dbdefn)) {
                    bIsPartitionedIndex = ! (theIndex).isNotPartitioned();
                }
                
                // a single index is only enabled when it is nonpartitioned on a range-partitioned table
                if (bIsPartitionedIndex || ! bIsPartitioned) {
                    // Example: a partitioned index on a range-partitioned table gives
                    // bIsPartitionedIndex true and is disabled. A non-partitioned index on a table
                    // without a partition key fails because bIsPartitioned is false.
                    isEnabled = false;
                }

            }
        }

        return isEnabled;
    }

    protected String getActionText() {
        // The inherited isMultiSelection result chooses between the plural and singular labels.
        if (this.isMultiSelection()) {
            return IAManager.REORGINDEXES_ACTION;
        } else
            return IAManager.REORGINDEX_ACTION;
    }

    protected ImageDescriptor getActionImage() {
        return IconManager.getImageDescriptor("platform:/plugin/"
            + "com.ibm.datatools.adm.expertassistant.ui.db2.luw" + "/icons/reorg_index.gif");
    }

    protected String getCommandID() {
        return "com.ibm.datatools.adm.expertassistant.db2.luw.ReorgIndex";
    }

    public void fillContextMenu(IMenuManager menu) {
        selection = (IStructuredSelection) getContext().getSelection();
        action.selectionChanged(selection);

        String actionText = getActionText();
        action.setText(actionText);
        action.setToolTipText(actionText);
        action.setEnabled(isEnabled());

        IMenuManager submenu =
            menu
                .findMenuUsingPath("com.ibm.datatools.adm.db2.luw.ui.managemenu");
        // If the manage submenu is missing, the action is not added anywhere.
        if (submenu == null)
            return;
        String mySlot = "slot2";
        submenu.insertBefore(mySlot, action);
    }

}
