// Stand-in for org.eclipse.emf.edit.ui.provider.AdapterFactoryContentProvider of EMF's edit UI (not
// served): a viewer's tree, the children of the objects' tree item providers from the adapter factory;
// the property sources of the objects' item property sources.
package org.eclipse.emf.edit.ui.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.ui.views.properties.IPropertySource;
import org.eclipse.ui.views.properties.IPropertySourceProvider;

public class AdapterFactoryContentProvider implements ITreeContentProvider, IPropertySourceProvider {

	protected AdapterFactory adapterFactory;

	/**
	 * Unlike EMF's content provider, this one never listens to the adapter factory for change
	 * notifications, so a viewer using it is not refreshed when the model changes.
	 */
	public AdapterFactoryContentProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
	}

	public AdapterFactory getAdapterFactory() {
		return adapterFactory;
	}

	private ITreeItemContentProvider provider(Object object) {
		Object p = adapterFactory.adapt(object, ITreeItemContentProvider.class);
		return p instanceof ITreeItemContentProvider ? (ITreeItemContentProvider) p : null;
	}

	public Object[] getElements(Object object) {
		ITreeItemContentProvider p = provider(object);
		return p == null ? new Object[0] : p.getElements(object).toArray();
	}

	public Object[] getChildren(Object object) {
		ITreeItemContentProvider p = provider(object);
		return p == null ? new Object[0] : p.getChildren(object).toArray();
	}

	public Object getParent(Object object) {
		ITreeItemContentProvider p = provider(object);
		return p == null ? null : p.getParent(object);
	}

	public boolean hasChildren(Object object) {
		ITreeItemContentProvider p = provider(object);
		return p != null && p.hasChildren(object);
	}

	public IPropertySource getPropertySource(Object object) {
		if (object instanceof IPropertySource) {
			return (IPropertySource) object;
		}
		Object source = adapterFactory.adapt(object, IItemPropertySource.class);
		return source instanceof IItemPropertySource ? new PropertySource(object, (IItemPropertySource) source) : null;
	}
}
