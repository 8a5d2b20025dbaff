/*
 * Adapts a SQLPredicateInValueSelect model object for EMF editors: it supplies its icon, label,
 * tree children, property sheet entries and the new-child options offered in the UI. Most
 * behaviour is inherited from SQLPredicateInItemProvider, and each override calls the superclass
 * first and then appends this type's own entries. The cached lists are created on first use and
 * reused afterwards. Strings and images are looked up through the plugin instance returned by
 * getResourceLocator.
 */
package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLPredicateInValueSelect;
import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;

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
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLPredicateInValueSelect} object.
 */
public class SQLPredicateInValueSelectItemProvider extends SQLPredicateInItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLPredicateInValueSelectItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built only once; the superclass call creates and fills the
		// inherited field, and this type adds no property of its own.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns the references whose values are shown as children.
	 */
	public Collection getChildrenReferences(Object object) {
		// The inherited references must be added first, because the superclass call creates the
		// cached list. The right query and then the left expression are appended after them, and
		// later calls return the same cached list.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences
				.add(SQLQuery2Package.eINSTANCE
					.getSQLPredicateInValueSelect_RightQuery());
			childrenReferences
				.add(SQLQuery2Package.eINSTANCE
					.getSQLPredicateInValueSelect_LeftExpression());
		}
		return childrenReferences;
	}

	/**
	 * Delegates unchanged, so child-to-reference matching follows the superclass.
	 */
	protected EReference getChildReference(Object object, Object child) {
		return super.getChildReference(object, child);
	}

	/**
	 * This returns the SQLPredicateInValueSelect icon.
	 */
	public Object getImage(Object object) {
		// The path is resolved by the plugin's resource locator, not by the file system.
		return getResourceLocator().getImage("full/obj16/SQLPredicateInValueSelect");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {

		// The cast throws ClassCastException for any other type. The label is the localized type
		// name, a space, then the paren flag as "true" or "false".
		SQLPredicateInValueSelect sqlPredicateInValueSelect = (SQLPredicateInValueSelect) object;
		return new StringBuffer().append(getString(
			"_UI_SQLPredicateInValueSelect_type")).append(" ").append(sqlPredicateInValueSelect.isParen()).toString();

	}

	/**
	 * This passes notifications for this class's features to fireNotifyChanged
	 * and hands all others to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// The feature ID is taken relative to SQLPredicateInValueSelect. IDs 14 and 15 refresh
		// viewers directly, and every other ID goes to the superclass switch.
		switch (notification.getFeatureID(SQLPredicateInValueSelect.class)) {
			case 14 :
			case 15 :
				fireNotifyChanged(notification);
				break;
			default :
				super.notifyChanged(notification);
				break;
		}
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors,
			Object object) {
		// Inherited child options come first. Every call then builds fresh prototype objects
		// through the factory for this type's options.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// The right query accepts only one option, a combined query.
		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLPredicateInValueSelect_RightQuery(),
				SQLQuery2Factory.eINSTANCE.createSQLQueryCombined()));

		// The left expression is offered thirteen value-expression kinds, from this one through
		// the case-search-content option at the end.
		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLPredicateInValueSelect_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionSimple()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLPredicateInValueSelect_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionColumn()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLPredicateInValueSelect_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionVariable()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLPredicateInValueSelect_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionScalarSelect()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLPredicateInValueSelect_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLPredicateInValueSelect_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCast()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLPredicateInValueSelect_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionNull()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLPredicateInValueSelect_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionDefault()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLPredicateInValueSelect_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionFunction()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLPredicateInValueSelect_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCombined()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLPredicateInValueSelect_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSearch()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLPredicateInValueSelect_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSimple()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE
					.getSQLPredicateInValueSelect_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSearchContent()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// All getString and getImage lookups in this class go through this shared plugin instance.
		return SQLModelEditPlugin.INSTANCE;
	}

}
