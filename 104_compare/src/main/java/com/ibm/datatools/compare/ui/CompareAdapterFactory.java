/*
 * Adapts any object to IUndoContext by returning the undo context of the DataTools command
 * manager. Every request goes through one shared static UndoAdapter, which ignores the object
 * being adapted.
 */
package com.ibm.datatools.compare.ui;

import com.ibm.datatools.core.DataToolsPlugin;

import org.eclipse.core.commands.operations.IUndoContext;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IAdapterFactory;

public class CompareAdapterFactory implements IAdapterFactory {

    private static UndoAdapter undoAdapter = new UndoAdapter();

    public Object getAdapter(Object adaptableObject, Class adapterType) {
        return undoAdapter.getAdapter(adapterType);
    }

    public Class[] getAdapterList() {
        return new Class[] { IUndoContext.class };
    }

    private static class UndoAdapter implements IAdaptable {
        public Object getAdapter(Class type) {
            // Only IUndoContext is answered, the one type getAdapterList declares; any other type
            // yields null.
            if (type == IUndoContext.class)
                return getUndoContext();
            return null;
        }

        private IUndoContext getUndoContext() {
            // Looked up on every request rather than cached.
            return DataToolsPlugin.getDefault().getCommandManager()
                    .getUndoContext();
        }
    }
}
