package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Factory;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLTableJoined;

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
 * This is the item provider adapter for a
 * {@link com.ibm.etools.sqlquery2.SQLTableJoined} object. <!--
 * begin-user-doc --> <!-- end-user-doc -->
 * @generated
 */
public class SQLTableJoinedItemProvider extends SQLTableItemProvider implements
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public SQLTableJoinedItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated NOT
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addJoinOperatorPropertyDescriptor(object);
			addParenPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Join Operator feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addJoinOperatorPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getString("_UI_SQLTableJoined_joinOperator_feature"), getString("_UI_PropertyDescriptor_description",
				"_UI_SQLTableJoined_joinOperator_feature", "_UI_SQLTableJoined_type"), SQLQuery2Package.eINSTANCE.getSQLTableJoined_JoinOperator(),
				true, ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Paren feature. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void addParenPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(((ComposeableAdapterFactory) adapterFactory)
				.getRootAdapterFactory(), getString("_UI_SQLTableJoined_paren_feature"), getString("_UI_PropertyDescriptor_description",
				"_UI_SQLTableJoined_paren_feature", "_UI_SQLTableJoined_type"), SQLQuery2Package.eINSTANCE.getSQLTableJoined_Paren(), true,
				ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to
	 * deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand},
	 * {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in
	 * {@link #createCommand}. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public Collection getChildrenReferences(Object object) {
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLTableJoined_JoinCondition());
			childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLTableJoined_RightTable());
			childrenReferences.add(SQLQuery2Package.eINSTANCE.getSQLTableJoined_LeftTable());
		}
		return childrenReferences;
	}

	/**
	 * @see org.eclipse.emf.edit.provider.ItemProviderAdapter#getChildReference(Object,
	 *      Object)
	 * @generated
	 */
	protected EReference getChildReference(Object object, Object child) {
		return super.getChildReference(object, child);
	}

	/**
	 * This returns SQLTableJoined.gif. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * @generated
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLTableJoined"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public String getText(Object object) {
		String name = ((SQLTableJoined) object).getName();
		return name == null || name.length() == 0 ? getString("_UI_SQLTableJoined_type") : //$NON-NLS-1$
				new StringBuffer(String.valueOf(getString("_UI_SQLTableJoined_type"))).append(" ").append(name) //$NON-NLS-1$ //$NON-NLS-2$
						.toString();
	}

	/**
	 * This handles model notifications by passing changes of this class's own
	 * features to {@link #fireNotifyChanged} and all others to the superclass.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public void notifyChanged(Notification notification) {
		switch (notification.getFeatureID(SQLTableJoined.class)) {
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing the children that can be created under this object. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_JoinCondition(), SQLQuery2Factory.eINSTANCE
				.createSQLSearchConditionCombined()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_JoinCondition(), SQLQuery2Factory.eINSTANCE
				.createSQLPredicateBasic()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_JoinCondition(), SQLQuery2Factory.eINSTANCE
				.createSQLPredicateBetween()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_JoinCondition(), SQLQuery2Factory.eINSTANCE
				.createSQLPredicateExists()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_JoinCondition(), SQLQuery2Factory.eINSTANCE
				.createSQLPredicateLike()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_JoinCondition(), SQLQuery2Factory.eINSTANCE
				.createSQLPredicateNull()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_JoinCondition(), SQLQuery2Factory.eINSTANCE
				.createSQLPredicateQuantifiedValueSelect()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_JoinCondition(), SQLQuery2Factory.eINSTANCE
				.createSQLPredicateQuantifiedRowSelect()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_JoinCondition(), SQLQuery2Factory.eINSTANCE
				.createSQLPredicateInValueSelect()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_JoinCondition(), SQLQuery2Factory.eINSTANCE
				.createSQLPredicateInValueList()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_JoinCondition(), SQLQuery2Factory.eINSTANCE
				.createSQLPredicateInValueRowSelect()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_RightTable(), SQLQuery2Factory.eINSTANCE
				.createSQLQueryValues()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_RightTable(), SQLQuery2Factory.eINSTANCE
				.createSQLTableJoined()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_RightTable(), SQLQuery2Factory.eINSTANCE
				.createSQLTableWithTable()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_RightTable(), SQLQuery2Factory.eINSTANCE
				.createSQLQueryCombined()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_RightTable(), SQLQuery2Factory.eINSTANCE
				.createSQLQuerySelect()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_RightTable(), SQLQuery2Factory.eINSTANCE
				.createSQLTableRDBTable()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_RightTable(), SQLQuery2Factory.eINSTANCE
				.createSQLTableRLFunction()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_LeftTable(), SQLQuery2Factory.eINSTANCE
				.createSQLQueryValues()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_LeftTable(), SQLQuery2Factory.eINSTANCE
				.createSQLTableJoined()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_LeftTable(), SQLQuery2Factory.eINSTANCE
				.createSQLTableWithTable()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_LeftTable(), SQLQuery2Factory.eINSTANCE
				.createSQLQueryCombined()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_LeftTable(), SQLQuery2Factory.eINSTANCE
				.createSQLQuerySelect()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_LeftTable(), SQLQuery2Factory.eINSTANCE
				.createSQLTableRDBTable()));

		newChildDescriptors.add(createChildParameter(SQLQuery2Package.eINSTANCE.getSQLTableJoined_LeftTable(), SQLQuery2Factory.eINSTANCE
				.createSQLTableRLFunction()));
	}

	/**
	 * Return the resource locator for this item provider's resources. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

	/**
	 * @generated
	 */
	public String getCreateChildText(Object owner, Object feature, Object child, Collection selection) {
		String result = null;
		if (feature == SQLQuery2Package.eINSTANCE.getSQLTableJoined_RightTable()
				|| feature == SQLQuery2Package.eINSTANCE.getSQLTableJoined_LeftTable()) {
			result = getString("_UI_CreateChild_text2", new Object[] { getTypeText(child), getFeatureText(feature), getTypeText(owner) }); //$NON-NLS-1$
		} else {
			result = getString("_UI_CreateChild_text", new Object[] { getTypeText(child), getFeatureText(feature), getTypeText(owner) }); //$NON-NLS-1$
		}
		return result;
	}

}
