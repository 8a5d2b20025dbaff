/*
 * Supplies the editor's view of an ORDER BY expression: a boolean Descending property, a label
 * that shows that flag, an icon, and one child reference that holds the sorted expression. It also
 * offers thirteen expression types that can be created under that reference. As in the other
 * providers, the property and child reference lists are filled on first request and then reused.
 * Notifications for two feature IDs refresh the viewer here, and the rest go to the base adapter.
 */
package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLOrderByExpression;
import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLOrderByExpression} object.
 */
public class SQLOrderByExpressionItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider,
	IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {

/**
 * This constructs an instance from a factory.
 */
public SQLOrderByExpressionItemProvider(AdapterFactory adapterFactory) {
	super(adapterFactory);
}

/**
 * This returns the property descriptors for the adapted class.
 */
public List getPropertyDescriptors(Object object) {
	if (itemPropertyDescriptors == null) {
		// This call creates the cached list first. The Descending descriptor is then appended only
		// once, because later calls see a non-null list and skip this block.
		super.getPropertyDescriptors(object);

		addDescendingPropertyDescriptor(object);
	}
	return itemPropertyDescriptors;
}

/**
 * This adds a property descriptor for the Descending feature.
 */
protected void addDescendingPropertyDescriptor(Object object) {
	// The adapter factory must be a ComposeableAdapterFactory, or the cast throws
	// ClassCastException. The descriptor uses the root factory, is marked settable by the true
	// flag, and shows the boolean value image. Its display name and description come from the
	// plugin's string keys.
	itemPropertyDescriptors.add(
		new ItemPropertyDescriptor(
			((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
			getString("_UI_SQLOrderByExpression_descending_feature"),
			getString("_UI_PropertyDescriptor_description", "_UI_SQLOrderByExpression_descending_feature", "_UI_SQLOrderByExpression_type"),
			SQLQuery2Package.eINSTANCE.getSQLOrderByExpression_Descending(), true, ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
}

/**
 * This returns the collection of references that may be set as children of the object.
 */
public Collection getChildrenReferences(Object object) {
	if (childrenReferences == null) {
		// This call creates the list if it is null, so it must come before the single expression
		// reference is added.
		super.getChildrenReferences(object);
		childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLOrderByExpression_Expression());
	}
	return childrenReferences;
}

/**
 * This returns the SQLOrderByExpression image.
 */
public Object getImage(Object object) {
	return getResourceLocator().getImage("full/obj16/SQLOrderByExpression"); //$NON-NLS-1$
}

/**
 * This returns the label text for the adapted class.
 */
public String getText(Object object) {
	SQLOrderByExpression orderByExpression = (SQLOrderByExpression)object;
	// There is no empty case here because the flag always prints. An ascending entry reads as the
	// type label followed by " false", and a descending one as the label followed by " true".
	return new StringBuffer(String.valueOf(getString("_UI_SQLOrderByExpression_type"))).append(" ").append(orderByExpression.isDescending()).toString(); //$NON-NLS-1$ //$NON-NLS-2$
}

/**
 * This passes notifications of this class's own features to fireNotifyChanged and all others to the superclass.
 */
public void notifyChanged(Notification notification) {
	// IDs 0 and 2 are refreshed at this level. Any other ID goes to the base adapter's handling.
	switch (notification.getFeatureID(SQLOrderByExpression.class)) {
		case 0:
		case 2:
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

	// Thirteen descriptors follow, all for the same expression reference, one for each value
	// expression kind the factory creates here. They are appended in this order after the
	// superclass's entries, so the choices keep this sequence.
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLOrderByExpression_Expression(), SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLOrderByExpression_Expression(), SQLQuery2Factory.eINSTANCE.createSQLValueExpressionColumn()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLOrderByExpression_Expression(), SQLQuery2Factory.eINSTANCE.createSQLValueExpressionVariable()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLOrderByExpression_Expression(), SQLQuery2Factory.eINSTANCE.createSQLValueExpressionScalarSelect()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLOrderByExpression_Expression(), SQLQuery2Factory.eINSTANCE.createSQLValueExpressionLabeledDuration()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLOrderByExpression_Expression(), SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCast()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLOrderByExpression_Expression(), SQLQuery2Factory.eINSTANCE.createSQLValueExpressionNull()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLOrderByExpression_Expression(), SQLQuery2Factory.eINSTANCE.createSQLValueExpressionDefault()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLOrderByExpression_Expression(), SQLQuery2Factory.eINSTANCE.createSQLValueExpressionFunction()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLOrderByExpression_Expression(), SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCombined()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLOrderByExpression_Expression(), SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearch()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLOrderByExpression_Expression(), SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSimple()));
	newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLOrderByExpression_Expression(), SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearchContent()));
}

/**
 * Return the resource locator for this item provider's resources.
 */
public ResourceLocator getResourceLocator() {
	// Returns the same plugin singleton used by the other providers in this package. The images
	// and strings above are looked up through it.
	return SQLModelEditPlugin.INSTANCE;
}

}
