/*
 * Supplies the editor support for a basic SQL predicate: its property sheet entry, tree children,
 * icon, label, change notifications and create-child menu. Where a method extends inherited
 * results, it calls the superclass first and then appends this type's own entries, so inherited
 * entries come first. The property descriptor list and the children reference list are built on
 * the first call and then reused. The two expression references appear in getChildrenReferences,
 * collectNewChildDescriptors and getCreateChildText, so a reference added or removed in one of
 * these needs the same change in the other two.
 */
package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLPredicateBasic;
import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;

public class SQLPredicateBasicItemProvider extends SQLPredicateItemProvider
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
	public SQLPredicateBasicItemProvider(AdapterFactory adapterFactory) {
		// The factory is kept by the superclass and later cast to ComposeableAdapterFactory when
		// the property descriptors are built, so it must implement that interface or the first
		// getPropertyDescriptors call fails with a ClassCastException.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		// Null means the list has not been built yet. The superclass call creates it and adds the
		// inherited descriptors, and then the comparison-operator entry is appended, so later
		// calls return the same cached list without rebuilding it.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addComparisonOperatorPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Comparison Operator feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addComparisonOperatorPropertyDescriptor(Object object) {
		// The root of the composed factory is passed so that labels for the value come from the
		// whole composed factory rather than this one alone. The true argument marks the property
		// as settable, and the description key is formatted with the feature label and the type
		// label as substitutions.
		itemPropertyDescriptors
			.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
					.getRootAdapterFactory(),
				getString("_UI_SQLPredicateBasic_comparisonOperator_feature"), //$NON-NLS-1$
				getString(
					"_UI_PropertyDescriptor_description", "_UI_SQLPredicateBasic_comparisonOperator_feature", "_UI_SQLPredicateBasic_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_ComparisonOperator(),
				true,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Collection getChildrenReferences(Object object) {
		// The list is built once: the superclass creates and fills it, then both expression
		// references are appended. Right comes before left here, and that is the order in which
		// the inherited child handling visits them.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences
				.add(SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_RightExpression());
			childrenReferences
				.add(SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_LeftExpression());
		}
		return childrenReferences;
	}

	/**
	 * This is pure delegation and changes nothing, so any change to how a child's containing
	 * reference is chosen belongs here or in the superclass.
	 */
	protected EReference getChildReference(Object object, Object child) {
		return super.getChildReference(object, child);
	}

	/**
	 * This returns the SQLPredicateBasic icon.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		// The path is resolved by the plug-in returned from getResourceLocator, so the image must
		// exist among that plug-in's resources.
		return getResourceLocator().getImage("full/obj16/SQLPredicateBasic"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		// The cast throws a ClassCastException for any other type, so this provider must only be
		// asked about SQLPredicateBasic objects.
		SQLPredicateBasic sqlPredicateBasic = (SQLPredicateBasic) object;
		// The label is the localized type name, a space, and the paren flag as text. For example,
		// if the type string is T and isParen() is false, the result is "T false".
		return new StringBuffer(String.valueOf(getString("_UI_SQLPredicateBasic_type"))).append(" ").append(sqlPredicateBasic.isParen()).toString(); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * This handles model notifications: changes of the features with IDs 13 to 15
	 * are passed directly to {@link #fireNotifyChanged}, all others to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification) {
		// Feature IDs are numbered relative to SQLPredicateBasic, so reordering or adding features
		// in its model changes which numbers belong in these cases.
		switch (notification.getFeatureID(SQLPredicateBasic.class)) {
		case 13 :
		case 14 :
		case 15 :
			// These notifications go straight to the listeners, and the return keeps the
			// superclass from processing them a second time.
			fireNotifyChanged(notification);
			return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection that has been passed to {@link #collectNewChildDescriptors(Collection,Object)}
	 * new child descriptors that must be installed in the owner object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void collectNewChildDescriptors(
		Collection newChildDescriptors,
		Object object) {
		// The inherited descriptors are collected first. Then each of the thirteen
		// value-expression kinds is offered once for the right expression and once for the left,
		// which gives twenty-six entries in all.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// Each factory call creates a new, unattached object every time this method runs, and the
		// descriptor pairs that object with the reference it would be added to.
		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_RightExpression(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_RightExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionColumn()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_RightExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionVariable()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_RightExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionScalarSelect()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_RightExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_RightExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCast()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_RightExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionNull()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_RightExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionDefault()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_RightExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionFunction()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_RightExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCombined()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_RightExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSearch()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_RightExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSimple()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_RightExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSearchContent()));

		// The left-hand block repeats the same thirteen kinds in the same order as the right-hand
		// block, so both sides get matching choices.
		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_LeftExpression(),
				SQLQuery2Factory.eINSTANCE.createSQLValueExpressionSimple()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionColumn()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionVariable()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionScalarSelect()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionLabeledDuration()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCast()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionNull()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionDefault()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionFunction()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCombined()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSearch()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSimple()));

		newChildDescriptors
			.add(createChildParameter(
				SQLQuery2Package.eINSTANCE.getSQLPredicateBasic_LeftExpression(),
				SQLQuery2Factory.eINSTANCE
					.createSQLValueExpressionCaseSearchContent()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		// Both getString and getImage in this class resolve their keys and paths through this
		// locator.
		return SQLModelEditPlugin.INSTANCE;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.eclipse.emf.edit.provider.ItemProviderAdapter#getCreateChildText(java.lang.Object, java.lang.Object,
	 *      java.lang.Object, java.util.Collection)
	 */
	public String getCreateChildText(
		Object owner,
		Object feature,
		Object child,
		Collection selection) {
		String typeText = getTypeText(child);
		String fullText = getFeatureText(feature);
		String ownerText = getTypeText(owner);
		// Identity comparison works because the package singleton returns the same feature objects
		// on every call. When the feature is one of the two expression references, the alternate
		// key _UI_CreateChild_text2 is used; otherwise the plain key is used.
		boolean qualified = feature == SQLQuery2Package.eINSTANCE
			.getSQLPredicateBasic_RightExpression()
			|| feature == SQLQuery2Package.eINSTANCE
				.getSQLPredicateBasic_LeftExpression();
		// Both keys receive the same three substitutions in the same order: child type, feature
		// name, owner type. Every expression kind is offered under both references, so the feature
		// name is what lets the text2 message tell, for example, a column added on the left from
		// one added on the right.
		return getString(
			qualified ? "_UI_CreateChild_text2" : "_UI_CreateChild_text", new Object[] { //$NON-NLS-1$ //$NON-NLS-2$
				typeText, fullText, ownerText });
	}
}
