// Stand-in for com.ibm.xtools.comparemerge.diagram.notation.itemprovider.NotationAdapterFactory of the compare-merge
// framework (another product, not served): labels the diagram (notation) elements of a merge through
// DiagramItemLabelAdapter, as part of a composed adapter factory.
package com.ibm.xtools.comparemerge.diagram.notation.itemprovider;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ComposedAdapterFactory;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.gmf.runtime.notation.NotationPackage;

public class NotationAdapterFactory extends AdapterFactoryImpl implements ComposeableAdapterFactory {

	private ComposedAdapterFactory parent;

	public void setComposedAdapterFactory(ComposedAdapterFactory composedAdapterFactory) {
		parent = composedAdapterFactory;
	}

	public void setParentAdapterFactory(ComposedAdapterFactory parentAdapterFactory) {
		parent = parentAdapterFactory;
	}

	public ComposeableAdapterFactory getRootAdapterFactory() {
		return parent != null ? parent.getRootAdapterFactory() : this;
	}

	public boolean isFactoryForType(Object type) {
		return type == NotationPackage.eINSTANCE || type == IItemLabelProvider.class;
	}

	public Object adapt(Object object, Object type) {
		if (type == IItemLabelProvider.class && object instanceof EObject
				&& ((EObject) object).eClass().getEPackage() == NotationPackage.eINSTANCE) {
			return super.adapt(object, type);
		}
		return null;
	}

	public Adapter createAdapter(Notifier target) {
		return new DiagramItemLabelAdapter(getRootAdapterFactory());
	}
}
