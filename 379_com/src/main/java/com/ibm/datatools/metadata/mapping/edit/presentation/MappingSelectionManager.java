package com.ibm.datatools.metadata.mapping.edit.presentation;

import java.util.List;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * The mappings selected in a mapping editor, shared by its viewers and outline: a change is told to every
 * listener, with the part that made it as the event's source (so that part can tell its own change apart).
 */
public class MappingSelectionManager implements ISelectionProvider {

	protected ISelection selection = StructuredSelection.EMPTY;

	protected ListenerList listeners = new ListenerList();

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.add(listener);
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.remove(listener);
	}

	public ISelection getSelection() {
		return selection;
	}

	public void setSelection(ISelection selection) {
		setSelection(selection, this);
	}

	/**
	 * Sets the selected mappings and tells the listeners, naming source as the part that set them; the selection
	 * already held is no change (a listener that passes on what it hears, as the editor does, hears it once).
	 */
	public void setSelection(ISelection selection, ISelectionProvider source) {
		if (this.selection.equals(selection)) {
			return;
		}
		this.selection = selection == null ? StructuredSelection.EMPTY : selection;
		SelectionChangedEvent event = new SelectionChangedEvent(source, this.selection);
		Object[] all = listeners.getListeners();
		for (int i = 0; i < all.length; i++) {
			((ISelectionChangedListener) all[i]).selectionChanged(event);
		}
	}

	/** Whether the object (a mapping) is among the selected ones. */
	public boolean isSelected(Object object) {
		if (selection instanceof IStructuredSelection) {
			List list = ((IStructuredSelection) selection).toList();
			return list.contains(object);
		}
		return false;
	}
}
