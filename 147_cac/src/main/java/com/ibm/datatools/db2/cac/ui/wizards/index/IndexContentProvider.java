/*
 * Feeds a structured viewer the columns of an index's table that the database definition allows in
 * a key constraint. Two static helpers test whether a column belongs to an index and look up a
 * database's definition by vendor and version.
 */
package com.ibm.datatools.db2.cac.ui.wizards.index;

import com.ibm.datatools.core.DataToolsPlugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.Viewer;

public class IndexContentProvider implements IStructuredContentProvider {

    private DatabaseDefinition def;

    public IndexContentProvider(DatabaseDefinition dbDef) {
        def = dbDef;
    }

    public void dispose() {
    }

    public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
    }

    /**
     * The input must be an Index. Columns without a data type are dropped before the definition is
     * asked, so isKeyConstraintSupported never receives null, and table order is kept.
     */
    public Object[] getElements(Object inputElement) {
        Index index = (Index) inputElement;
        Table table = index.getTable();
        Iterator colItor = table.getColumns().iterator();
        List colList = new ArrayList();
        while (colItor.hasNext()) {
            Column col = (Column) colItor.next();
            if (col.getDataType() != null) {
                if (def.isKeyConstraintSupported(col.getDataType()))
                    colList.add(col);
            }

        }
        return colList.toArray();
    }

    /**
     * Linear scan of the index members that returns true on the first member whose column equals
     * col; col must be non-null because equals is called on it.
     */
    public static boolean IsColumnInIndex(Index key, Column col) {
        for (Iterator theMemberKeysIterator = key.getMembers().iterator(); theMemberKeysIterator
                .hasNext();) {
            IndexMember theIndexMember = (IndexMember) theMemberKeysIterator
                    .next();
            Column theColumn = theIndexMember.getColumn();
            if (col.equals(theColumn))
                return true;
        }
        return false;
    }

    /**
     * Looks the definition up in the plugin's registry using the database's vendor and version
     * strings.
     */
    public static DatabaseDefinition getDBDefinition(Database db) {
        return (DatabaseDefinition) DataToolsPlugin.getDefault()
                .getDatabaseDefinitionRegistry()
                .getDefinition(db.getVendor(), db.getVersion());
    }

}
