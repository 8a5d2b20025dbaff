package com.ibm.datatools.javatool.plus.ui.profile;

import org.eclipse.core.runtime.ListenerList;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;

/**
 * The selection provider of the SQL outline's site: it hands on the selection of the viewer of the
 * tab shown (set by setSelectionProvider), so the site's listeners hear that viewer's changes and
 * keep listening when the tab changes.
 */
public class SelectionProviderWrapper implements ISelectionProvider {

	private final ListenerList<ISelectionChangedListener> listeners = new ListenerList<ISelectionChangedListener>();
	private ISelectionProvider provider;
	private final ISelectionChangedListener forwarder = new ISelectionChangedListener() {
		public void selectionChanged(SelectionChangedEvent event) {
			fire(event.getSelection());
		}
	};

	/** Hands on the given provider's selection from now on, telling the listeners of its selection. */
	public void setSelectionProvider(ISelectionProvider provider) {
		if (this.provider == provider)
			return;
		if (this.provider != null)
			this.provider.removeSelectionChangedListener(forwarder);
		this.provider = provider;
		if (provider != null) {
			provider.addSelectionChangedListener(forwarder);
			fire(provider.getSelection());
		}
	}

	private void fire(ISelection selection) {
		SelectionChangedEvent event = new SelectionChangedEvent(this, selection);
		for (ISelectionChangedListener listener : listeners)
			listener.selectionChanged(event);
	}

	public void addSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.add(listener);
	}

	public void removeSelectionChangedListener(ISelectionChangedListener listener) {
		listeners.remove(listener);
	}

	public ISelection getSelection() {
		return provider != null ? provider.getSelection() : StructuredSelection.EMPTY;
	}

	public void setSelection(ISelection selection) {
		if (provider != null)
			provider.setSelection(selection);
	}
}
