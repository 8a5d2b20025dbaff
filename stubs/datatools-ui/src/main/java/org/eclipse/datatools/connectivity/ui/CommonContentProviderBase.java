// Stands in for the data tools CommonContentProviderBase (connectivity.ui): a navigator content provider
// for the connection profiles of the explorer: under a profile, its content extension's node (when
// visible) or, once its managed connection is open, the delegate's children of the raw connection;
// anything else is asked of the delegate.
package org.eclipse.datatools.connectivity.ui;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.ui.IMemento;
import org.eclipse.ui.navigator.ICommonContentExtensionSite;
import org.eclipse.ui.navigator.ICommonContentProvider;

/**
 * Keeps one content extension per profile, made on first ask and dropped, after disposal, with the
 * provider; getElements, and hasChildren for profiles and extension nodes, go through getChildren,
 * so an extension without an open raw connection has no children.
 */
public abstract class CommonContentProviderBase implements ICommonContentProvider {
	private static final Object[] NONE = new Object[0];
	private final ITreeContentProvider delegate;
	private final Map<IConnectionProfile, IContentExtension> extensions = new HashMap<IConnectionProfile, IContentExtension>();

	public CommonContentProviderBase(ITreeContentProvider delegate) {
		this.delegate = delegate;
	}

	protected abstract IContentExtension createContentExtension(IConnectionProfile profile);

	protected IContentExtension getContentExtension(IConnectionProfile profile) {
		synchronized (extensions) {
			return extensions.computeIfAbsent(profile, this::createContentExtension);
		}
	}

	public Object[] getChildren(Object parent) {
		if (parent instanceof IConnectionProfile) {
			IContentExtension ext = getContentExtension((IConnectionProfile) parent);
			if (ext.isVisible()) {
				return new Object[] { ext };
			}
			return childrenOfConnection(ext);
		}
		if (parent instanceof IContentExtension) {
			return childrenOfConnection((IContentExtension) parent);
		}
		return delegate.getChildren(parent);
	}

	private Object[] childrenOfConnection(IContentExtension ext) {
		if (ext instanceof ManagedContentExtensionBase) {
			IConnection c = ((ManagedContentExtensionBase) ext).getConnection();
			if (c != null && c.getRawConnection() != null) {
				return delegate.getChildren(c.getRawConnection());
			}
		}
		return NONE;
	}

	public Object getParent(Object element) {
		return delegate.getParent(element);
	}

	public boolean hasChildren(Object element) {
		if (element instanceof IConnectionProfile || element instanceof IContentExtension) {
			return getChildren(element).length > 0;
		}
		return delegate.hasChildren(element);
	}

	public Object[] getElements(Object input) {
		return getChildren(input);
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		delegate.inputChanged(viewer, oldInput, newInput);
	}

	public void dispose() {
		synchronized (extensions) {
			for (IContentExtension ext : extensions.values()) {
				ext.dispose();
			}
			extensions.clear();
		}
		delegate.dispose();
	}

	public void init(ICommonContentExtensionSite site) {
	}

	public void restoreState(IMemento memento) {
	}

	public void saveState(IMemento memento) {
	}
}
