/*
 * Supplies the EMF editing behaviour for the else branch of an SQL CASE value expression, which
 * holds a single expression child. It extends the base EMF item provider directly, so all
 * inherited lists start empty. The expression reference is used three times: it is the only child
 * reference, it is the only feature whose changes refresh viewers, and it is the slot for the
 * new-child choices. Those choices cover many kinds of value expression, including nested CASE
 * forms.
 */
package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse;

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

public class SQLValueExpressionCaseElseItemProvider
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
public SQLValueExpressionCaseElseItemProvider(AdapterFactory adapterFactory) {
	// The adapter factory that creates this provider is kept by the base class.
	super(adapterFactory);
}
/**
 * This returns the property descriptors for the adapted class.
 */
public List getPropertyDescriptors(Object object) {
	// The base class creates the descriptor list on first call and it is cached afterwards; this
	// class adds no properties, so the list stays as the base class leaves it.
	if (itemPropertyDescriptors == null) {
		super.getPropertyDescriptors(object);

	}
	return itemPropertyDescriptors;
}
/**
 * This specifies the features that hold the children of this object.
 */
public Collection getChildrenReferences(Object object) {
	// The list is created once by the base class call, and the expression reference is then added,
	// so later calls return the one cached list.
	if (childrenReferences == null) {
		super.getChildrenReferences(object);
		childrenReferences.add(
			SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseElse_Expression());
	}
	return childrenReferences;
}
/**
 * This returns the SQLValueExpressionCaseElse image.
 */
public Object getImage(Object object) {
	return getResourceLocator().getImage(
		"full/obj16/SQLValueExpressionCaseElse");
}
/**
 * This returns the label text for the adapted class.
 */
public String getText(Object object) {
	// The label is the same localized type word for every else branch and does not depend on the
	// expression it holds.
	return getString("_UI_SQLValueExpressionCaseElse_type");
}
/**
 * This handles model notifications by creating a viewer notification
 * for changes of the child features, which it passes to fireNotifyChanged.
 */
public void notifyChanged(Notification notification) {
	// The feature ID is the one the package gives the else branch's expression feature; it must
	// match the model if that feature order changes.
	switch (notification.getFeatureID(SQLValueExpressionCaseElse.class)) {
		// expression
		case 1 :
			// Viewers are told about a change to the expression, and the return keeps the
			// notification from also going to the base handler.
			fireNotifyChanged(notification);
			return;
	}
	// Notifications for other features go to the base class handling.
	super.notifyChanged(notification);
}
/**
 * This adds to the collection a description 
 * of the children that can be created under this
 * object.
 */
protected void collectNewChildDescriptors(
	Collection newChildDescriptors,
	Object object) {
	// Any inherited descriptors are added before this class's own choices.
	super.collectNewChildDescriptors(newChildDescriptors, object);
	// Every descriptor builds a new expression from the factory, so each call makes one fresh
	// instance per kind, all offered under the same expression reference.
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseElse_Expression(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseElse_Expression(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionColumn()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseElse_Expression(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionVariable()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseElse_Expression(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionScalarSelect()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseElse_Expression(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionLabeledDuration()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseElse_Expression(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCast()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseElse_Expression(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionNull()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseElse_Expression(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionDefault()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseElse_Expression(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionFunction()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseElse_Expression(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCombined()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseElse_Expression(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearch()));
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseElse_Expression(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSimple()));
	// The last choice is one of several CASE forms offered here, so an else branch can hold a
	// further nested CASE expression.
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseElse_Expression(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearchContent()));
}
/**
 * Return the resource locator for this item provider's resources.
 */
public ResourceLocator getResourceLocator() {
	// The icon key and the label string above are both looked up through this plugin instance.
	return SQLModelEditPlugin.INSTANCE;
}
}
