package com.ibm.datatools.metadata.mapping.ui.properties;

import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.TraverseEvent;
import org.eclipse.swt.events.TraverseListener;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
 * TextCellEditor with the ability to transfer control to the cursor it is
 * contained in. Contains a cursor provider for the traversing logic.
 */

public class TraversingTextCellEditor extends TextCellEditor
{

    protected ITraversingTableCursorProvider fCursorProvider;

    public TraversingTextCellEditor(ITraversingTableCursorProvider cursorProvider, Composite parent)
    {
        super(parent);
        fCursorProvider = cursorProvider;
    }

    protected Control createControl(Composite parent)
    {
        Control control = super.createControl(parent);

        // Tab traversal on the text control is routed to handleTraverse; other traversal keys keep
        // their default handling.
        control.addTraverseListener(new TraverseListener()
        {
            public void keyTraversed(TraverseEvent e)
            {
                handleTraverse(e);
            }
        });

        return control;
    }

    /**
     * Applies the current value, deactivates this editor, and hands control
     * over to fCursorProvider.
     */
    protected void handleTraverse(TraverseEvent e)
    {
        if (e.detail == SWT.TRAVERSE_TAB_PREVIOUS || e.detail == SWT.TRAVERSE_TAB_NEXT)
        {
            // The value is applied before deactivating so the edit is kept. The cursor then moves
            // by the same traversal and opens the editor of the cell it lands on.
            fireApplyEditorValue();
            deactivate();
            fCursorProvider.getCursor().handleTraverse(e);
            fCursorProvider.getCursor().edit();
        }
    }
}
