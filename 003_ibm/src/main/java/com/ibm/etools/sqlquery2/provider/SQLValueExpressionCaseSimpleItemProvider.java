/*
 * Adapts a simple CASE value expression for display and editing in a tree and property view. It
 * gives the node its icon, builds its label from the unary operator, and marks its contents and
 * expression references as child references. It lists the objects that can be created under those
 * references, and it refreshes views when its own features change. The descriptor and reference
 * lists are built lazily on first request, after the superclass has added its own entries.
 */
package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * This is the item provider adpater for a {@link com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple} object.
 */
public class SQLValueExpressionCaseSimpleItemProvider
	extends SQLValueExpressionCaseItemProvider
	implements	
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLValueExpressionCaseSimpleItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// Descriptors are built once and cached in the inherited list; this class adds none of its
		// own, so the result is exactly what the superclass chain builds.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the children references for the adapted class.
	 */
	public Collection getChildrenReferences(Object object) {
		// The superclass call must leave childrenReferences non-null, because the two adds follow
		// it at once; after the first call the cached collection is returned unchanged.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			// Contents is registered before Expression, so children found through contents come
			// first when the tree collects children reference by reference.
			childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimple_Contents());
			childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimple_Expression());
		}
		return childrenReferences;
	}

	/**
	 * Only delegates to the superclass, so the choice of reference for an added or dropped child
	 * is inherited unchanged.
	 */
	protected EReference getChildReference(Object object, Object child) {
		EReference reference = super.getChildReference(object, child);
		return reference;
	}

	/**
	 * This returns SQLValueExpressionCaseSimple.gif.
	 */
	public Object getImage(Object object) {
		// The key is a path without a file extension, resolved by the plugin instance returned
		// from getResourceLocator.
		return getResourceLocator().getImage("full/obj16/SQLValueExpressionCaseSimple");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A missing unary operator gives a null label rather than failing.
		SQLValueExpressionUnaryOperator labelValue = ((SQLValueExpressionCaseSimple)object).getUnaryOperator();
		String label = labelValue == null ? null : labelValue.toString();
		// A null or empty operator text yields only the type name; otherwise the operator text is
		// appended after one space, so operator text "X" gives the type name, a space, then "X".
		return label == null || label.length() == 0 ?
			getString("_UI_SQLValueExpressionCaseSimple_type") :
			getString("_UI_SQLValueExpressionCaseSimple_type") + " " + label;
	}

	/**
	 * This handles model notifications by passing changes of this class's own features
	 * to {@link #fireNotifyChanged} and all others to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// Feature IDs 34 and 35 are passed straight to fireNotifyChanged and the method returns,
		// so the superclass never sees them; every other ID falls through to super.
		switch (notification.getFeatureID(SQLValueExpressionCaseSimple.class)) {
			case 34:
			case 35:
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection {@link #newChildDescriptors} descriptors for all the kinds of children that can be created.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// The superclass descriptors are added first, then one Contents kind and thirteen
		// Expression kinds, in the order they are offered; each call makes new prototype objects
		// through the factory.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimple_Contents(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSimpleContent()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimple_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimple_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionColumn()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimple_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionVariable()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimple_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionScalarSelect()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimple_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimple_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCast()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimple_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionNull()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimple_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionDefault()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimple_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionFunction()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimple_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCombined()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimple_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearch()));

		// A simple CASE may itself serve as the expression, so these expressions can nest.
		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimple_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSimple()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimple_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearchContent()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Both the image lookup and every getString call resolve through this one shared plugin
		// instance.
		return SQLModelEditPlugin.INSTANCE;
	}

}
