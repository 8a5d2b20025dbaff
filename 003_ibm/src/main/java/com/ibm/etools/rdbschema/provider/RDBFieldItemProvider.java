package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBField;
import com.ibm.etools.rdbschema.RDBSchemaFactory;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.sqlquery2.provider.SQLModelEditPlugin;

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
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/** 
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.RDBField}
 * object. <!-- begin-user-doc --> <!-- end-user-doc --> 
 * @generated
 */
public class RDBFieldItemProvider
	extends ItemProviderAdapter
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {

	/** This constructs an instance from a factory. <!-- begin-user-doc
	 * --> <!-- end-user-doc --> 
	 * @generated
	 */
	public RDBFieldItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/** This returns the property descriptors for the adapted class. <!-- begin-user-doc
	 * --> <!-- end-user-doc --> 
	 * @generated
	 */
	public List getPropertyDescriptors(Object object) {
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);
			addNamePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/** This adds a property descriptor for the Name feature. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	protected void addNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBField_name_feature"), //$NON-NLS-1$
					getString(
						"_UI_PropertyDescriptor_description", "_UI_RDBField_name_feature", "_UI_RDBField_type"), //$NON-NLS-1$ //$NON-NLS-2$
					RDBSchemaPackage.eINSTANCE.getRDBField_Name(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/** This returns the features whose values are shown as children: the
	 * Type feature. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Collection getChildrenReferences(Object object) {
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences.add(RDBSchemaPackage.eINSTANCE.getRDBField_Type());
		}
		return childrenReferences;
	}

	/** This returns the RDBField icon. <!-- begin-user-doc --> <!-- end-user-doc -->
	 * @generated
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RDBField"); //$NON-NLS-1$
	}

	/** This returns the label text for the adapted class. <!-- begin-user-doc
	 * --> <!-- end-user-doc --> 
	 * @generated
	 */
	public String getText(Object object) {
		String label = ((RDBField) object).getName();
		return label == null || label.length() == 0
			? getString("_UI_RDBField_type") //$NON-NLS-1$
			: getString("_UI_RDBField_type") + " " + label; //$NON-NLS-1$ //$NON-NLS-2$
	}

	/** This handles model notifications by passing changes of the Name and
	 * Type features to fireNotifyChanged and all others to the superclass.
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public void notifyChanged(Notification notification) {
		switch (notification.getFeatureID(RDBField.class)) {
			case 0 :
			case 1 :
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/** This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}
	 * s describing all of the children that can be created under this object. <!--
	 * begin-user-doc --> <!-- end-user-doc --> 
	 * @generated
	 */
	protected void collectNewChildDescriptors(
		Collection newChildDescriptors,
		Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createRDBMemberType()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createRDBPredefinedType()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createSQLCharacterStringType()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createSQLNationalCharacterStringType()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createSQLBinaryLargeObject()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createSQLBitString()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createSQLNumericTypes()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createSQLTemporalType()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createSQLDate()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createSQLTime()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createSQLTimestamp()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createSQLExactNumeric()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createSQLApproximateNumeric()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createSQLNumeric()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createSQLFloat()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createSQLCollectionType()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createSQLArray()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createRDBUserDefinedType()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createRDBDistinctType()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createRDBStructuredType()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createSQLBoolean()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createRDBRowType()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createSQLDatalink()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createSQLReferenceType()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createSQLCharacterLargeObject()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createSQLNationalCharacterLargeObject()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createSQLInterval()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createDB2AS400CharacterStringType()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createDB2OS390CharacterStringType()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createDB2AS400CharacterLargeObject()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createDB2OS390CharacterLargeObject()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createDB2AS400Datalink()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createInformixCharacterVaryingStringType()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createInformixNationalCharacterVaryingStringType()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createInformixSimpleLargeObject()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createInformixSimpleCharacterLargeObject()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createInformixSerialExactNumeric()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createInformixInterval()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createInformixDateTimeInterval()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createMySQLApproximateNumeric()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createMySQLExactNumeric()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createRDBFloat()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createMySQLFloat()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createMySQLNumeric()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createMySQLTimestamp()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createInstantDBCurrency()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createInstantDBDate()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createDB2AS400NationalCharacterStringType()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createDB2AS400NationalCharacterLargeObject()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createCloudscapeJavaObject()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createOracleCharacterStringType()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createOracleTimestamp()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory.eINSTANCE.createRDBRowID()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createDB2OS390NationalCharacterLargeObject()));

		newChildDescriptors.add(
			createChildParameter(
				RDBSchemaPackage.eINSTANCE.getRDBField_Type(),
				RDBSchemaFactory
					.eINSTANCE
					.createDB2OS390NationalCharacterStringType()));
	}

	/** Return the resource locator for this item provider's resources. <!--
	 * begin-user-doc --> <!-- end-user-doc --> 
	 * @generated
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
