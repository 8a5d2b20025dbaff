/*
 * Lets a JFace table edit the increment type of index members and no other property. The viewer
 * asks canModify and getValue, then passes the edited integer to modify. Modify wraps the change
 * in a set command, runs it through the data tools command manager and refreshes the table. A
 * value of 0 maps to ascending and any other value to descending.
 */
package com.ibm.datatools.db2.cac.ui.wizards.index;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.modeler.properties.util.resources.ResourceLoader;

import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.TableItem;

public class ColCellModifier implements ICellModifier {

    protected static ResourceLoader resourceLoader = ResourceLoader
            .getResourceLoader();
    /**
     * Index of the structural feature in the member's EClass that modify hands to the set command
     * along with the new increment type.
     */
    private static int INCREMENT_TYPE_FEATURE_ID = 8;
    private TableViewer tableViewer = null;

    public ColCellModifier(TableViewer viewer) {
        tableViewer = viewer;
    }

    public boolean canModify(Object element, String property) {
        // only increment type is changeable.
        if (property.equals(IndexKeyColumnPage.COLUMN_LABELS[1])) {
            return true;
        }
        return false;

    }

    /**
     * Returns the increment type's integer value for the editable column, so the cell editor opens
     * on the current setting; every other column yields 0.
     */
    public Object getValue(Object elem, String property) {
        IndexMember indexMember = (IndexMember) elem;
        if (property.equals(IndexKeyColumnPage.COLUMN_LABELS[1])) {
            return new Integer(indexMember.getIncrementType().getValue());
        } else {
            return new Integer(0);
        }
    }

    /**
     * JFace passes the table item here rather than the model element, so the IndexMember is read
     * from its data. An unchanged value issues no command, and any exception is printed and
     * swallowed so an edit never throws back into the viewer.
     */
    public void modify(Object element, String property, Object value) {
        try {
            TableItem item = (TableItem) element;
            IndexMember entry = (IndexMember) item.getData();
            if (property.equals(IndexKeyColumnPage.COLUMN_LABELS[1])) {
                if (entry != null) {
                    if (((Integer) value).intValue() != entry
                            .getIncrementType().getValue()) {
                        EStructuralFeature feature = entry.eClass()
                                .getEStructuralFeature(
                                        INCREMENT_TYPE_FEATURE_ID);
                        IDataToolsCommand cmd = CommandFactory.INSTANCE
                                .createSetCommand(
                                        ResourceLoader.INCREMENTTYPE_CHANGE,
                                        entry,
                                        feature,
                                        ((Integer) value).intValue() == 0
                                                ? IncrementType.ASC_LITERAL
                                                : IncrementType.DESC_LITERAL);
                        DataToolsPlugin.getDefault().getCommandManager()
                                .execute(cmd);
                    }
                }
                // Runs even when no command was issued, so the cell is redrawn after every edit of
                // this column.
                tableViewer.refresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
