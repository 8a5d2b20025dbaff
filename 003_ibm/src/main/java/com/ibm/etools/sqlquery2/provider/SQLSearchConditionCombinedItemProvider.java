package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLSearchConditionCombined;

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

/**
 * This is the item provider adapter for a {@link com.ibm.etools.sqlquery2.SQLSearchConditionCombined} object.
 * <!-- begin-user-doc -->
 * <!-- end-user-doc -->
 * @generated
 */
public class SQLSearchConditionCombinedItemProvider
	extends SQLSearchConditionItemProvider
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
	 * @generated
	 */
	public SQLSearchConditionCombinedItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addCombinedOperatorPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Combined Operator feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected void addCombinedOperatorPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory)
					.getRootAdapterFactory(),
				getString("_UI_SQLSearchConditionCombined_combinedOperator_feature"), //$NON-NLS-1$ 
				getString(
					"_UI_PropertyDescriptor_description", "_UI_SQLSearchConditionCombined_combinedOperator_feature", "_UI_SQLSearchConditionCombined_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ 
				SQLQuery2Package.eINSTANCE
					.getSQLSearchConditionCombined_CombinedOperator(), true,
				ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Collection getChildrenReferences(Object object) {
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences
				.add(SQLQuery2Package.eINSTANCE
					.getSQLSearchConditionCombined_LeftCondition());
			childrenReferences
				.add(SQLQuery2Package.eINSTANCE
					.getSQLSearchConditionCombined_RightCondition());
		}
		return childrenReferences;
	}

	/**
	 * This returns the reference that holds the given child, as determined by the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EReference getChildReference(Object object, Object child) {
		return super.getChildReference(object, child);
	}

	/**
	 * This returns SQLSearchConditionCombined.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage(
			"full/obj16/SQLSearchConditionCombined"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getText(Object object) {
		SQLSearchConditionCombined sqlSearchConditionCombined = (SQLSearchConditionCombined) object;
		return getString("_UI_SQLSearchConditionCombined_type") //$NON-NLS-1$ 
			+ " "	 //$NON-NLS-1$ 
			+ sqlSearchConditionCombined.isParen();
	}

	/**
	 * This handles model notifications by passing changes of the own features to
	 * {@link #fireNotifyChanged} and all others to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void notifyChanged(Notification notification) {
		switch (notification.getFeatureID(SQLSearchConditionCombined.class)) {
			case 10 :
			case 11 :
			case 12 :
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
	 * @generated
	 */
	protected void collectNewChildDescriptors(
		Collection newChildDescriptors,
		Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_LeftCondition(),
					SQLQuery2Factory.eINSTANCE
						.createSQLSearchConditionCombined()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_LeftCondition(),
					SQLQuery2Factory.eINSTANCE.createSQLPredicateBasic()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_LeftCondition(),
					SQLQuery2Factory.eINSTANCE.createSQLPredicateBetween()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_LeftCondition(),
					SQLQuery2Factory.eINSTANCE.createSQLPredicateExists()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_LeftCondition(),
					SQLQuery2Factory.eINSTANCE.createSQLPredicateLike()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_LeftCondition(),
					SQLQuery2Factory.eINSTANCE.createSQLPredicateNull()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_LeftCondition(),
					SQLQuery2Factory.eINSTANCE
						.createSQLPredicateQuantifiedValueSelect()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_LeftCondition(),
					SQLQuery2Factory.eINSTANCE
						.createSQLPredicateQuantifiedRowSelect()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_LeftCondition(),
					SQLQuery2Factory.eINSTANCE
						.createSQLPredicateInValueSelect()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_LeftCondition(),
					SQLQuery2Factory.eINSTANCE.createSQLPredicateInValueList()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_LeftCondition(),
					SQLQuery2Factory.eINSTANCE
						.createSQLPredicateInValueRowSelect()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_RightCondition(),
					SQLQuery2Factory.eINSTANCE
						.createSQLSearchConditionCombined()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_RightCondition(),
					SQLQuery2Factory.eINSTANCE.createSQLPredicateBasic()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_RightCondition(),
					SQLQuery2Factory.eINSTANCE.createSQLPredicateBetween()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_RightCondition(),
					SQLQuery2Factory.eINSTANCE.createSQLPredicateExists()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_RightCondition(),
					SQLQuery2Factory.eINSTANCE.createSQLPredicateLike()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_RightCondition(),
					SQLQuery2Factory.eINSTANCE.createSQLPredicateNull()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_RightCondition(),
					SQLQuery2Factory.eINSTANCE
						.createSQLPredicateQuantifiedValueSelect()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_RightCondition(),
					SQLQuery2Factory.eINSTANCE
						.createSQLPredicateQuantifiedRowSelect()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_RightCondition(),
					SQLQuery2Factory.eINSTANCE
						.createSQLPredicateInValueSelect()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_RightCondition(),
					SQLQuery2Factory.eINSTANCE.createSQLPredicateInValueList()));

		newChildDescriptors
			.add(
				createChildParameter(
					SQLQuery2Package.eINSTANCE
						.getSQLSearchConditionCombined_RightCondition(),
					SQLQuery2Factory.eINSTANCE
						.createSQLPredicateInValueRowSelect()));
	}

	/**
	 * This returns the text for a create-child action; the left and right conditions
	 * get the qualified form, since both take the same child types.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCreateChildText(
		Object owner,
		Object feature,
		Object child,
		Collection selection) {
		Object childFeature = feature;
		Object childObject = child;

		boolean qualify =
			childFeature == SQLQuery2Package.eINSTANCE
				.getSQLSearchConditionCombined_LeftCondition()
				|| childFeature == SQLQuery2Package.eINSTANCE
					.getSQLSearchConditionCombined_RightCondition();

		return getString(
			qualify ? "_UI_CreateChild_text2" : "_UI_CreateChild_text", //$NON-NLS-1$ //$NON-NLS-2$
			new Object[]{
				getTypeText(childObject),
				getFeatureText(childFeature),
				getTypeText(owner)});
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
