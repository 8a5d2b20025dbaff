// Stand-in for org.eclipse.emf.mapping.provider.MappingItemProvider of the EMF mapping framework (not served): the
// item provider of a mapping, whose children are its helper and nested mappings.
package org.eclipse.emf.mapping.provider;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;
import org.eclipse.emf.edit.provider.ViewerNotification;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingPackage;
import org.eclipse.emf.mapping.MappingPlugin;

public class MappingItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
		IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

	public MappingItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null)
			super.getPropertyDescriptors(object);
		return itemPropertyDescriptors;
	}

	public Collection getChildrenFeatures(Object object) {
		if (childrenFeatures == null) {
			super.getChildrenFeatures(object);
			childrenFeatures.add(MappingPackage.eINSTANCE.getMapping_Helper());
			childrenFeatures.add(MappingPackage.eINSTANCE.getMapping_Nested());
		}
		return childrenFeatures;
	}

	public String getText(Object object) {
		Mapping mapping = (Mapping) object;
		return "Mapping " + mapping.getInputs().size() + " -> " + mapping.getOutputs().size(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public void notifyChanged(Notification notification) {
		updateChildren(notification);
		switch (notification.getFeatureID(Mapping.class)) {
			case MappingPackage.MAPPING__HELPER:
			case MappingPackage.MAPPING__NESTED:
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
				return;
		}
		super.notifyChanged(notification);
	}

	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	public ResourceLocator getResourceLocator() {
		return MappingPlugin.INSTANCE;
	}
}
