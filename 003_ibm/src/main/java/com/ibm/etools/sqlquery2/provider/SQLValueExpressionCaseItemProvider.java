package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLValueExpressionCase;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;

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
 * Item provider for CASE value expressions, building on the generic value expression provider and
 * adding an optional ELSE child.
 */
public class SQLValueExpressionCaseItemProvider
	extends SQLValueExpressionItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
/**
 * This constructs an instance from a factory.
 */
public SQLValueExpressionCaseItemProvider(AdapterFactory adapterFactory) {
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
 * This specifies the features that hold the children of this object.
 */
public Collection getChildrenReferences(Object object) {
	// The inherited value expression children come first, then the ELSE reference is appended once
	// and cached.
	if (childrenReferences == null) {
		super.getChildrenReferences(object);
		childrenReferences.add(
			SQLQuery2Package.eINSTANCE.getSQLValueExpressionCase_ExpressionCaseElse());
	}
	return childrenReferences;
}
/**
 * This returns the SQLValueExpressionCase image.
 */
public Object getImage(Object object) {
	return getResourceLocator().getImage(
		"full/obj16/SQLValueExpressionCase");
}
/**
 * This returns the label text for the adapted class.
 */
public String getText(Object object) {
	// The unary operator, when present, is shown after the type name through its toString form; a
	// null operator or empty text leaves only the type name.
	SQLValueExpressionUnaryOperator labelValue =
		((SQLValueExpressionCase) object).getUnaryOperator();
	String label = labelValue == null ? null : labelValue.toString();
	return label == null || label.length() == 0
		? getString("_UI_SQLValueExpressionCase_type")
		: getString("_UI_SQLValueExpressionCase_type") + " " + label;
}
/**
 * This handles model notifications by creating a viewer notification
 * for changes of the child features, which it passes to fireNotifyChanged.
 */
public void notifyChanged(Notification notification) {
	// Feature ID 33 must equal the position of ExpressionCaseElse after all the features inherited
	// by SQLValueExpressionCase; adding an inherited feature would shift it.
	switch (notification.getFeatureID(SQLValueExpressionCase.class)) {
		// expression case else
		case 33 :
			fireNotifyChanged(notification);
			return;
	}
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
	// Inherited child choices come first, then SQLValueExpressionCaseElse is offered as the only
	// new type for the ELSE reference.
	super.collectNewChildDescriptors(newChildDescriptors, object);
	newChildDescriptors.add(
		createChildParameter(
			SQLQuery2Package.eINSTANCE.getSQLValueExpressionCase_ExpressionCaseElse(),
			SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseElse()));
}
/**
 * Return the resource locator for this item provider's resources.
 */
public ResourceLocator getResourceLocator() {
	return SQLModelEditPlugin.INSTANCE;
}
}
