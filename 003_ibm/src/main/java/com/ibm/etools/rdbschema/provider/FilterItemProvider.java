package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaFactory;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.sqlquery2.provider.SQLModelEditPlugin;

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

/**
 * Item provider for Filter objects; the only child feature it exposes is Filter Element.
 */
public class FilterItemProvider 
       extends ItemProviderAdapter
       implements
		IEditingDomainItemProvider,	
		IStructuredItemContentProvider,	
		ITreeItemContentProvider,	
		IItemLabelProvider,	
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public FilterItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the descriptor list, so after the first call the cached
			// list is returned unchanged.
			super.getPropertyDescriptors(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This specifies the Filter Element feature as holding the children of this object.
	 */
	public Collection getChildrenReferences(Object object) {
		// The cached list is built once; adding after the null check keeps Filter Element from
		// being appended on every call.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			// Children are read from this feature only, so a new child feature must be added here
			// and in collectNewChildDescriptors.
			childrenReferences.add(RDBSchemaPackage.eINSTANCE.getFilter_FilterElement());
		}
		return childrenReferences;
	}

	/**
	 * This returns the Filter image.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/Filter");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		return getString("_UI_Filter_type");
	}

	/**
	 * This handles model notifications by passing those for the Filter Element
	 * feature to fireNotifyChanged.
	 */
	public void notifyChanged(Notification notification) {


		// Feature ID 0 is tied to the Filter Element position in the model; if features are
		// reordered, this case must change with them.
		switch (notification.getFeatureID(com.ibm.etools.rdbschema.Filter.class)) {
			case 0: // filterElement
				// A Filter Element change is forwarded as is, so viewers refresh the children
				// under this object.
				fireNotifyChanged(notification);
				return;
			default:
				super.notifyChanged(notification);
				return;
		}
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each call creates a fresh FilterElement, so every descriptor holds its own prototype
		// child.
		newChildDescriptors.add
			(createChildParameter
				(RDBSchemaPackage.eINSTANCE.getFilter_FilterElement(),
				 RDBSchemaFactory.eINSTANCE.createFilterElement()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
