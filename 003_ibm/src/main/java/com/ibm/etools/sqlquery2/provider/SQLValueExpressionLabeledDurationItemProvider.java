/*
 * Supplies the editor's tree label, icon, editable properties and child-creation menu for a
 * labeled-duration value expression, building on the shared value-expression provider. Property
 * descriptors and child references are built lazily on first request and cached in inherited
 * fields, with the superclass's entries added first so they come before the ones added here. Model
 * changes with feature IDs 33 or 34 are fired as viewer notifications here, and all other IDs go
 * to the superclass handler. Labels, icons and descriptor strings are all resolved through the
 * edit plugin returned by getResourceLocator.
 */
package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;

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

public class SQLValueExpressionLabeledDurationItemProvider 
	extends SQLValueExpressionItemProvider
	implements IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLValueExpressionLabeledDurationItemProvider(AdapterFactory adapterFactory)
	{
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The null check makes the list be built only once; later calls return the cached list
		// unchanged.
		if (itemPropertyDescriptors == null) {
			// This must run first: the base adapter creates the list, and the superclass adds the
			// unary operator and paren descriptors, so the order ends up as unary operator, paren,
			// type.
			super.getPropertyDescriptors(object);

			addTypePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Type feature.
	 */
	protected void addTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLValueExpressionLabeledDuration_type_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLValueExpressionLabeledDuration_type_feature", "_UI_SQLValueExpressionLabeledDuration_type"),
				 SQLQuery2Package.eINSTANCE.getSQLValueExpressionLabeledDuration_Type(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the children references for the adapted class.
	 */
	public Collection getChildrenReferences(Object object) {
		// Same lazy pattern as the descriptors: the inherited call creates the list once, and this
		// override appends to it.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);

			// Listing the Expression reference makes its value appear as a tree child of this node
			// and lets it be the target of create-child commands.
			childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLValueExpressionLabeledDuration_Expression());
		}
		return childrenReferences;
	}

	/**
	 * This returns the SQLValueExpressionLabeledDuration icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLValueExpressionLabeledDuration"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		SQLValueExpressionLabeledDuration expr = (SQLValueExpressionLabeledDuration)object;

		SQLValueExpressionUnaryOperator op = expr.getUnaryOperator();
		// A missing operator is treated the same as one whose text is empty, so the label falls
		// back to the type name alone.
		String operator = (op == null) ? null : op.toString();

		if (operator != null && operator.length() != 0) {
			// For example, a type name "L" and operator text "op" give the label "L op", with a
			// single space between them.
			return new StringBuffer(String.valueOf(
						getString("_UI_SQLValueExpressionLabeledDuration_type" //$NON-NLS-1$
						))).append(" ").append(operator).toString();
		}

		return getString("_UI_SQLValueExpressionLabeledDuration_type"); //$NON-NLS-1$
	}

	/**
	 * This handles model notifications by creating a viewer notification,
	 * which it passes to fireNotifyChanged.
	 */
	static Class sqlValueExpressionLabeledDurationClass;
	public void notifyChanged(Notification notification) {
		// The Class object is looked up by name once and kept in a static field, so every instance
		// of this provider shares it.
		if (sqlValueExpressionLabeledDurationClass == null) {
			try {
				sqlValueExpressionLabeledDurationClass =  Class.forName( "com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration"); //$NON-NLS-1$
			} catch (ClassNotFoundException e) {
				// A failed lookup is rethrown as an Error, so it is not a checked exception and is
				// not handled as a normal notification.
				throw new NoClassDefFoundError(e.getMessage());
			}
		}
		
		// Feature IDs are resolved against this class, so IDs 33 and 34 refer to features counted
		// from the labeled-duration type.
		switch (notification.getFeatureID(sqlValueExpressionLabeledDurationClass)) {
			case 33:
			case 34:
				fireNotifyChanged(notification);
				break;
			default:
				// The superclass then handles IDs 0 and 1 against the base value-expression class
				// and passes anything else on to the base adapter.
				super.notifyChanged(notification);
				break;
		}
	}

	/**
	 * This adds to the collection a description
	 * of the feature.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Inherited descriptors are collected first, and the thirteen Expression options below are
		// appended after them.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each descriptor pairs the Expression reference with a freshly created prototype, so that
		// each choice in the create-child menu builds a new child of that kind.
		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionLabeledDuration_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionLabeledDuration_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionColumn()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionLabeledDuration_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionVariable()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionLabeledDuration_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionScalarSelect()));

		// A labeled duration can itself be offered as its own child expression, so these
		// expressions can be nested.
		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionLabeledDuration_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionLabeledDuration_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCast()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionLabeledDuration_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionNull()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionLabeledDuration_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionDefault()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionLabeledDuration_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionFunction()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionLabeledDuration_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCombined()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionLabeledDuration_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearch()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionLabeledDuration_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSimple()));

		newChildDescriptors.add
			(createChildParameter
				(SQLQuery2Package.eINSTANCE.getSQLValueExpressionLabeledDuration_Expression(),
				 SQLQuery2Factory.eINSTANCE.createSQLValueExpressionCaseSearchContent()));
	}
	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// getString and getImage in this class look up their keys and image paths through this
		// plugin instance.
		return SQLModelEditPlugin.INSTANCE;
	}
}
