/*
 * Edit-side adapter for an IN predicate whose right side is a list of value expressions and whose
 * left side is one expression, giving editors its tree children, label, icon, property sheet and
 * create-child menu. It extends the IN predicate provider, so the inherited Not In property and
 * the notification fallback come from there. getChildrenReferences lists the two expression
 * references that getChildren and the add, remove and move commands rely on.
 * collectNewChildDescriptors offers the same set of expression kinds under both references, and
 * getCreateChildText adds the feature name to those menu labels so the two groups can be told
 * apart.
 */
package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLPredicateInValueList;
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

public class SQLPredicateInValueListItemProvider extends SQLPredicateInItemProvider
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
	public SQLPredicateInValueListItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once and cached in the inherited field; later calls return
		// the same list without rebuilding it.
		if (itemPropertyDescriptors == null) {
			// The superclass builds the list and adds the Not In descriptor; this class adds no
			// property of its own.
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
		if (childrenReferences == null) {
			// The superclass call must create and fill childrenReferences before the two adds
			// below, or they would fail on a null field.
			super.getChildrenReferences(object);
			// The order of these adds sets the order of the children in getChildren, with
			// right-hand expressions listed before the left-hand one.
			childrenReferences.add(SQLQuery2Package.eINSTANCE
				.getSQLPredicateInValueList_RightExpressions());

			childrenReferences.add(SQLQuery2Package.eINSTANCE
				.getSQLPredicateInValueList_LeftExpression());

		}
		return childrenReferences;
	}

	/**
	 * This returns the feature used for adding the given child; it defers to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected EReference getChildReference(Object object, Object child) {
		// Deferring to the superclass means it matches the child against the references from
		// getChildrenReferences, so their order can decide which one a dropped or pasted
		// expression goes into.
		return super.getChildReference(object, child);
	}

	/**
	 * This returns SQLPredicateInValueList.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		// The key is resolved by the plugin returned from getResourceLocator, not by a file path
		// of its own.
		return getResourceLocator().getImage("full/obj16/SQLPredicateInValueList");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		// Throws ClassCastException if the object is not this predicate type.
		SQLPredicateInValueList sqlPredicateInValueList = (SQLPredicateInValueList) object;
		// The label is the localized type name, a space, then the paren flag as true or false, so
		// a predicate with isParen() false shows as that name followed by " false".
		return getString("_UI_SQLPredicateInValueList_type") + " "
			+ sqlPredicateInValueList.isParen();
	}

	/**
	 * This handles model notifications by creating a viewer notification, which it passes to
	 * {@link #fireNotifyChanged}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification) {
		switch (notification.getFeatureID(SQLPredicateInValueList.class)) {
			// These two feature IDs are forwarded to viewers as they are, and the return keeps the
			// superclass from handling them a second time.
			case 14 :
			case 15 :
				fireNotifyChanged(notification);
				return;
		}
		// Any other feature ID, such as the inherited Not In flag, is left to the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Descriptors from the superclass chain come first; the IN provider above adds none of its
		// own.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Thirteen expression kinds follow for the right-hand list, and the same thirteen are
		// offered again for the left-hand expression, 26 descriptors in all from this method.
		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateInValueList_RightExpressions(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_RightExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionColumn()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_RightExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionVariable()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_RightExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionScalarSelect()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_RightExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_RightExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionCast()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateInValueList_RightExpressions(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionNull()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_RightExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionDefault()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_RightExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionFunction()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_RightExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionCombined()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_RightExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionCaseSearch()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_RightExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionCaseSimple()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_RightExpressions(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionCaseSearchContent()));

		// From here the same thirteen kinds are offered for the left-hand expression, in the same
		// order as the right-hand block, so a kind added above should be added here too.
		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateInValueList_LeftExpression(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_LeftExpression(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionColumn()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_LeftExpression(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionVariable()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_LeftExpression(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionScalarSelect()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_LeftExpression(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_LeftExpression(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionCast()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateInValueList_LeftExpression(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionNull()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_LeftExpression(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionDefault()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_LeftExpression(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionFunction()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_LeftExpression(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionCombined()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_LeftExpression(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionCaseSearch()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_LeftExpression(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionCaseSimple()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_LeftExpression(), SQLQuery2Factory.eINSTANCE
			.createSQLValueExpressionCaseSearchContent()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		// This plugin instance supplies every string and image that getString and getImage look up
		// in this provider.
		return SQLModelEditPlugin.INSTANCE;
	}

	/**
	 * This returns the label for a create-child action, qualified with the feature name when the
	 * child goes into one of the expression references.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		Object childFeature = feature;
		Object childObject = child;

		// The test compares by identity with the package's reference objects; only children for
		// one of the two expression references get the qualified label.
		boolean qualify = childFeature == SQLQuery2Package.eINSTANCE
			.getSQLPredicateInValueList_RightExpressions()
			|| childFeature == SQLQuery2Package.eINSTANCE
				.getSQLPredicateInValueList_LeftExpression();

		// The three arguments are the child type, the feature name and the owner type. Without the
		// feature name, the 13 kinds offered under both references would give pairs of identical
		// menu entries.
		return getString(qualify ? "_UI_CreateChild_text2" : "_UI_CreateChild_text", new Object[]{
			getTypeText(childObject), getFeatureText(childFeature), getTypeText(owner)});
	}

}
