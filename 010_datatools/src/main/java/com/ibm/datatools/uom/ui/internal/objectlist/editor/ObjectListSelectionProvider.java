/*
 * Presents an ObjectListTable's selection to the workbench, replacing selected change plan items
 * with the SQL objects they edit. When there are no such items, or none has an SQL object, the
 * table's own selection is passed through. Listeners are stored in a ListenerList and only
 * notified when selectionChanged is called, and setSelection simply delegates to the table.
 */
package com.ibm.datatools.uom.ui.internal.objectlist.editor;

import com.ibm.datatools.uom.internal.objectlist.prop.cp.ChangePlanItemModelImpl;
import com.ibm.datatools.uom.ui.actions.listview.Utility;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * 
 * A Selection Provider whose model is the Change plan item selected if applicable.
 * 
 */
public class ObjectListSelectionProvider implements ISelectionProvider {

    private final ListenerList selectionChangedListeners = new ListenerList();

    private ObjectListTable table;

    public ObjectListSelectionProvider(ObjectListTable table) {
        super();
        this.table = table;
    }

    public void addSelectionChangedListener(ISelectionChangedListener listener) {
        selectionChangedListeners.add(listener);
    }

    public ISelection getSelection() {
        // Utility.getMultipleSelection picks out the change plan items; an empty result means the
        // table selection is returned unchanged.
        List<ChangePlanItemModelImpl> cpItems = Utility.getMultipleSelection(table.getSelection(), ChangePlanItemModelImpl.class);
        if (cpItems.isEmpty())
            return table.getSelection();
        else {
            // Items without an edit SQL object are dropped. For example, three change plan items,
            // one with a null object, give a two-element selection.
            List<Object> selItems = new ArrayList<Object>();
            for (ChangePlanItemModelImpl cpItem : cpItems) {
                SQLObject sqlobj = cpItem.getEditSQLObject();
                if (sqlobj != null) {
                    selItems.add(sqlobj);
                }
            }
            return selItems.isEmpty() ? table.getSelection() : new StructuredSelection(selItems);
        }
    }

    /**
     * Not part of ISelectionProvider; something else must call it to forward the event, unchanged,
     * to every registered listener.
     */
    public void selectionChanged(SelectionChangedEvent event) {
        for (Object listener : selectionChangedListeners.getListeners()) {
            ISelectionChangedListener sl = (ISelectionChangedListener) listener;
            sl.selectionChanged(event);
        }
    }

    public void removeSelectionChangedListener(ISelectionChangedListener listener) {
        selectionChangedListeners.remove(listener);
    }

    public void setSelection(ISelection selection) {
        table.setSelection(selection);
    }

    public static String copyright() {
        return "Licensed Materials - Property of Example Corp 5724-X85 \ufffd Copyright Example Corp. 2005, 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$
    }
}
