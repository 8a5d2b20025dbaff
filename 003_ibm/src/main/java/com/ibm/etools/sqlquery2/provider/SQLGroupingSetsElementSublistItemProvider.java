package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLGroupingSetsElementSublist;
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
 * Item provider for SQLGroupingSetsElementSublist; it inherits the parent's descriptors and
 * children and adds the SetsElementExpressions reference.
 */
public class SQLGroupingSetsElementSublistItemProvider extends SQLGroupingSetsElementItemProvider implements IEditingDomainItemProvider,
	IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

/**
 * This constructs an instance from a factory.
 */
public SQLGroupingSetsElementSublistItemProvider(AdapterFactory adapterFactory) {
	super(adapterFactory);
}

/**
 * This returns the property descriptors for the adapted class.
 */
public List getPropertyDescriptors(Object object) {
	// The descriptor list is built once and cached; the superclass call creates the list, and
	// later calls return the same instance.
	if (itemPropertyDescriptors == null) {
		super.getPropertyDescriptors(object);

	}
	return itemPropertyDescriptors;
}

/**
 * This returns the collection of references that may be set as children of the object.
 */
public Collection getChildrenReferences(Object object) {
	// The superclass call creates and fills the list first, so the add below appends after the
	// inherited references and runs only on the first call.
	if (childrenReferences == null) {
		super.getChildrenReferences(object);
		childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLGroupingSetsElementSublist_SetsElementExpressions());
	}
	return childrenReferences;
}

/**
 * This returns the SQLGroupingSetsElementSublist image.
 */
public Object getImage(Object object) {
	return getResourceLocator().getImage("full/obj16/SQLGroupingSetsElementSublist"); //$NON-NLS-1$
}

/**
 * This returns the label text for the adapted class.
 */
public String getText(Object object) {
	return getString("_UI_SQLGroupingSetsElementSublist_type"); //$NON-NLS-1$
}

/**
 * This passes notifications of this class's own features to fireNotifyChanged and all others to the superclass.
 */
public void notifyChanged(Notification notification) {
	// Feature ID 1 is taken to be this class's own SetsElementExpressions feature; any other ID
	// goes to the superclass so inherited features still refresh the viewer.
	switch (notification.getFeatureID(SQLGroupingSetsElementSublist.class)) {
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

	// Only SQLGroupingSetsElementExpression is offered as a new child of a sublist, so sublists
	// cannot be nested through this menu.
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLGroupingSetsElementSublist_SetsElementExpressions(), SQLQuery2Factory.eINSTANCE.createSQLGroupingSetsElementExpression()));
}

/**
 * Return the resource locator for this item provider's resources.
 */
public ResourceLocator getResourceLocator() {
	return SQLModelEditPlugin.INSTANCE;
}

}
