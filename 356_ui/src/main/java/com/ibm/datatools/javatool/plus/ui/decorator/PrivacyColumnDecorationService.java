/*
 * Adds a privacy overlay to the top-right of navigator node icons. A column node gets the overlay
 * when its privacy info is non-null. An SQL node, other than a processed SQL node, gets it when at
 * least one of its columns has privacy info. hasPrivacy holds the single test used by both
 * branches.
 */
package com.ibm.datatools.javatool.plus.ui.decorator;

import com.ibm.datatools.javatool.plus.ui.PlusUIPlugin;
import com.ibm.datatools.javatool.plus.ui.nodes.ColumnNode;
import com.ibm.datatools.javatool.plus.ui.nodes.ProcessedSQLNode;
import com.ibm.datatools.javatool.plus.ui.nodes.SQLBaseNode;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.IColumnDecorationService;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class PrivacyColumnDecorationService extends AbstractDecorationService implements IColumnDecorationService {

    public PrivacyColumnDecorationService() {

    }

    public void decorate(Object element, IDecoration decoration) {

        if (element instanceof ColumnNode) {

            ColumnNode columnNode = (ColumnNode) element;

            if (hasPrivacy(columnNode)) {

                decoration.addOverlay(PlusUIPlugin.getImageDescriptor("icons/columnPrivacyDecorator.gif"),
                                      IDecoration.TOP_RIGHT); //$NON-NLS-1$
            }
        }
        else if (element instanceof SQLBaseNode) {

            // Processed SQL nodes that reach this branch never get the overlay.
            if (element instanceof ProcessedSQLNode)
                return;

            SQLBaseNode sqlNode = (SQLBaseNode) element;
            Collection<ColumnNode> columns = sqlNode.getColumns();

            // With a null or empty column collection the node gets no overlay.
            if (columns == null || columns.isEmpty())
                return;

            Iterator<ColumnNode> itColumns = columns.iterator();

            boolean hasPrivacyColumn = false;

            // if any of the columns have privacy info then
            // we need to decorate the icon
            while (itColumns.hasNext())
            {
                // Stops at the first matching column. For columns A (no info), B (info) and C, the
                // loop ends at B and C is never checked.
                if (hasPrivacy(itColumns.next()))
                {
                    hasPrivacyColumn = true;
                    break;
                }
            }

            if (hasPrivacyColumn) {
                decoration.addOverlay(PlusUIPlugin.getImageDescriptor("icons/columnPrivacyDecorator.gif"),
                                      IDecoration.TOP_RIGHT); //$NON-NLS-1$
            }
        }
    }

    /**
     * Returns true exactly when getPrivacyInfo is non-null. The content of that info is never
     * checked.
     */
    private boolean hasPrivacy(ColumnNode columnNode) {

        if (columnNode.getPrivacyInfo() != null)
            return true;
        else
            return false;
    }
}
