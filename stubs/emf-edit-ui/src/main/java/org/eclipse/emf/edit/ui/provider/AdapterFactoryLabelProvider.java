// Stand-in for org.eclipse.emf.edit.ui.provider.AdapterFactoryLabelProvider of EMF's edit UI (not served):
// a viewer's labels, the texts of the objects' item label providers from the adapter factory.
package org.eclipse.emf.edit.ui.provider;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;

public class AdapterFactoryLabelProvider extends LabelProvider {

	protected AdapterFactory adapterFactory;

	public AdapterFactoryLabelProvider(AdapterFactory adapterFactory) {
		this.adapterFactory = adapterFactory;
	}

	public String getText(Object object) {
		Object provider = adapterFactory.adapt(object, IItemLabelProvider.class);
		return provider instanceof IItemLabelProvider ? ((IItemLabelProvider) provider).getText(object) : super.getText(object);
	}
}
