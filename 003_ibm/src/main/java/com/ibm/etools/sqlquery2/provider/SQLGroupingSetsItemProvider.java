package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLGroupingSets;
import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;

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

/**
 * Item provider for SQLGroupingSets; it adds the SetsElements reference to what the group-by
 * specification provider already supplies.
 */
public class SQLGroupingSetsItemProvider extends SQLGroupBySpecificationItemProvider implements IEditingDomainItemProvider,
	IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

/**
 * This constructs an instance from a factory.
 */
public SQLGroupingSetsItemProvider(AdapterFactory adapterFactory) {
	super(adapterFactory);
}

/**
 * This returns the property descriptors for the adapted class.
 */
public List getPropertyDescriptors(Object object) {
	if (itemPropertyDescriptors == null) {
		super.getPropertyDescriptors(object);

	}
	return itemPropertyDescriptors;
}

/**
 * This returns the collection of references that may be set as children of the object.
 */
public Collection getChildrenReferences(Object object) {
	// The superclass call must run before the add, because it creates the list; the null check
	// keeps the reference from being added twice.
	if (childrenReferences == null) {
		super.getChildrenReferences(object);
		childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLGroupingSets_SetsElements());
	}
	return childrenReferences;
}

/**
 * This returns the SQLGroupingSets image.
 */
public Object getImage(Object object) {
	return getResourceLocator().getImage("full/obj16/SQLGroupingSets"); //$NON-NLS-1$
}

/**
 * This returns the label text for the adapted class.
 */
public String getText(Object object) {
	return getString("_UI_SQLGroupingSets_type"); //$NON-NLS-1$
}

/**
 * This passes notifications of this class's own features to fireNotifyChanged and all others to the superclass.
 */
public void notifyChanged(Notification notification) {
	// Only feature ID 1 fires a change notification directly here; every other ID falls through to
	// the superclass.
	switch (notification.getFeatureID(SQLGroupingSets.class)) {
		case 1:
			fireNotifyChanged(notification);
			break;
		default :
			super.notifyChanged(notification);
			break;
	}
}

/**
 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s describing all of the
 * children that can be created under this object.
 */
protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
	super.collectNewChildDescriptors(newChildDescriptors, object);

	// A SetsElements entry can be created either as a sublist or as a single expression, and the
	// two are offered in this order.
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLGroupingSets_SetsElements(), SQLQuery2Factory.eINSTANCE.createSQLGroupingSetsElementSublist()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLGroupingSets_SetsElements(), SQLQuery2Factory.eINSTANCE.createSQLGroupingSetsElementExpression()));
}

/**
 * Return the resource locator for this item provider's resources.
 */
public ResourceLocator getResourceLocator() {
	return SQLModelEditPlugin.INSTANCE;
}

}
