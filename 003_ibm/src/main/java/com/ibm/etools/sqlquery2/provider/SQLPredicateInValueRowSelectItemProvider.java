package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect;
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
 * Item provider for IN predicates whose left side is a row of expressions and whose right side is
 * a query.
 */
public class SQLPredicateInValueRowSelectItemProvider extends SQLPredicateInItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public SQLPredicateInValueRowSelectItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		// No properties beyond the inherited Not In descriptor; the cached list comes from the
		// superclass.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Collection getChildrenReferences(Object object) {
		// Left expressions are added before the right query, which sets the tree order. Both are
		// added only on the first build, after the superclass has created the list.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences.add(SQLQuery2Package.eINSTANCE
				.getSQLPredicateInValueRowSelect_LeftExpressions());

			childrenReferences.add(SQLQuery2Package.eINSTANCE
				.getSQLPredicateInValueRowSelect_RightQuery());

		}
		return childrenReferences;
	}

	/**
	 * This returns the feature used for adding the given child; it defers to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected EReference getChildReference(Object object, Object child) {
		// Overrides without changing behaviour; the superclass picks the reference from
		// childrenReferences.
		return super.getChildReference(object, child);
	}

	/**
	 * This returns SQLPredicateInValueRowSelect.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLPredicateInValueRowSelect");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		SQLPredicateInValueRowSelect sqlPredicateInValueRowSelect = (SQLPredicateInValueRowSelect) object;
		return getString("_UI_SQLPredicateInValueRowSelect_type") + " "
			+ sqlPredicateInValueRowSelect.isParen();
	}

	/**
	 * This handles model notifications by creating a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification) {
		switch (notification.getFeatureID(SQLPredicateInValueRowSelect.class)) {
			// IDs 14 and 15 are refreshed here as content changes; other IDs pass to the
			// superclass.
			case 14 :
			case 15 :
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Thirteen value-expression kinds are offered for the left expressions, the same set the
		// value-list provider offers.
		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueRowSelect_LeftExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionSimple()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueRowSelect_LeftExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionColumn()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueRowSelect_LeftExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionVariable()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueRowSelect_LeftExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionScalarSelect()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueRowSelect_LeftExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueRowSelect_LeftExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionCast()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueRowSelect_LeftExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionNull()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueRowSelect_LeftExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionDefault()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueRowSelect_LeftExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionFunction()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueRowSelect_LeftExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionCombined()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueRowSelect_LeftExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionCaseSearch()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueRowSelect_LeftExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionCaseSimple()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueRowSelect_LeftExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionCaseSearchContent()));

		// Only a combined query is offered for the right query here, unlike EXISTS, which also
		// offers VALUES and SELECT.
		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueRowSelect_RightQuery(), SQLQuery2Factory.eINSTANCE
			.createSQLQueryCombined()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
