/*
 * Adapts RDBStructuredType model objects for EMF.Edit viewers and editors. It supplies four
 * property descriptors, the child features a tree should show, a label and icon, refresh handling
 * for change notifications, and the list of children that may be created under a structured type.
 * The descriptor list and the child-feature list are inherited fields that are each filled once
 * and cached on this provider instance, so every later call returns the same list whatever object
 * is passed. Each list is started by the superclass, and then this class appends its own entries.
 * Strings and images are looked up through the resource locator returned at the end of the class.
 */
package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaFactory;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBStructuredType;
import com.ibm.etools.sqlquery.SQLQueryFactory;
import com.ibm.etools.sqlquery2.provider.SQLModelEditPlugin;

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
 * Extending RDBUserDefinedTypeItemProvider lets the superclass contribute its descriptors, child
 * features and new-child options before this class appends its own. The interfaces are the
 * standard EMF.Edit provider set that an adapter factory hands out to viewers, property sheets and
 * editing domains.
 */
public class RDBStructuredTypeItemProvider extends RDBUserDefinedTypeItemProvider implements
		IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider,
		IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public RDBStructuredTypeItemProvider(AdapterFactory adapterFactory) {
		// The factory is kept by the superclass as adapterFactory. Each add*PropertyDescriptor
		// method casts it to ComposeableAdapterFactory, so a factory of any other kind causes a
		// ClassCastException the first time descriptors are built.
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is built only while the cached field is null. The object argument therefore
		// matters only on the first call, and later calls return the same list for every
		// structured type.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list and adds the inherited descriptors. It must run
			// before the add calls below, because they append to the field and would fail on null.
			super.getPropertyDescriptors(object);

			// These four descriptors follow the inherited ones, in the order called here: child,
			// parent, database, type table.
			addChildPropertyDescriptor(object);
			addParentPropertyDescriptor(object);
			addDatabasePropertyDescriptor(object);
			addTypeTablePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Child feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addChildPropertyDescriptor(Object object) {
		// The root adapter factory is passed so that values referring to other model objects are
		// labelled by whichever provider the whole factory chain assigns to them. The description
		// key is a pattern that is filled in with the feature and type labels, and the final true
		// marks the property as settable in the property sheet.
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getString("_UI_RDBStructuredType_child_feature"), //$NON-NLS-1$
				getString(
						"_UI_PropertyDescriptor_description", "_UI_RDBStructuredType_child_feature", "_UI_RDBStructuredType_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				RDBSchemaPackage.eINSTANCE.getRDBStructuredType_Child(), true));
	}

	/**
	 * This adds a property descriptor for the Parent feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addParentPropertyDescriptor(Object object) {
		// This is built the same way as the child descriptor, but for the parent reference, and it
		// is also settable.
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getString("_UI_RDBStructuredType_parent_feature"), //$NON-NLS-1$
				getString(
						"_UI_PropertyDescriptor_description", "_UI_RDBStructuredType_parent_feature", "_UI_RDBStructuredType_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				RDBSchemaPackage.eINSTANCE.getRDBStructuredType_Parent(), true));
	}

	/**
	 * This adds a property descriptor for the Database feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addDatabasePropertyDescriptor(Object object) {
		// This is built the same way, for the database reference, which is settable from the
		// property sheet.
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getString("_UI_RDBStructuredType_database_feature"), //$NON-NLS-1$
				getString(
						"_UI_PropertyDescriptor_description", "_UI_RDBStructuredType_database_feature", "_UI_RDBStructuredType_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				RDBSchemaPackage.eINSTANCE.getRDBStructuredType_Database(), true));
	}

	/**
	 * This adds a property descriptor for the Type Table feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTypeTablePropertyDescriptor(Object object) {
		// This is the last descriptor appended; it exposes the type-table reference as a settable
		// property.
		itemPropertyDescriptors.add(new ItemPropertyDescriptor(
				((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
				getString("_UI_RDBStructuredType_typeTable_feature"), //$NON-NLS-1$
				getString(
						"_UI_PropertyDescriptor_description", "_UI_RDBStructuredType_typeTable_feature", "_UI_RDBStructuredType_type"), //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				RDBSchemaPackage.eINSTANCE.getRDBStructuredType_TypeTable(), true));
	}

	/**
	 * This returns the features that hold the children of the adapted object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Collection getChildrenReferences(Object object) {
		// The child-feature list is cached the same way as the descriptors. The superclass call
		// creates it and adds the inherited features, so the three additions below come after
		// those.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			// Members, structuredTypeImplementation and oidType are the features whose contents
			// appear as tree children, and they are the features that drag, drop and create-child
			// commands act on.
			childrenReferences.add(RDBSchemaPackage.eINSTANCE.getRDBStructuredType_Members());
			childrenReferences.add(RDBSchemaPackage.eINSTANCE
					.getRDBStructuredType_StructuredTypeImplementation());
			childrenReferences.add(RDBSchemaPackage.eINSTANCE.getRDBStructuredType_OidType());
		}
		return childrenReferences;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected EReference getChildReference(Object object, Object child) {
		// This only delegates, so the superclass rule for choosing which child feature receives a
		// given child applies unchanged.
		return super.getChildReference(object, child);
	}

	/**
	 * This returns RDBStructuredType.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		// The path is resolved against the plugin returned by getResourceLocator, so the icon must
		// be present in that plugin's image folder.
		return getResourceLocator().getImage("full/obj16/RDBStructuredType"); //$NON-NLS-1$
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		// The cast requires the argument to be an RDBStructuredType; any other object throws a
		// ClassCastException here.
		String label = ((RDBStructuredType) object).getName();
		// A null or empty name yields only the localized type label. A name such as ADDRESS_T
		// yields the type label, then one space, then ADDRESS_T.
		return label == null || label.length() == 0 ? getString("_UI_RDBStructuredType_type") : //$NON-NLS-1$
				new StringBuffer(String.valueOf(getString("_UI_RDBStructuredType_type"))).append(" ").append(label).toString(); //$NON-NLS-1$
	}

	/**
	 * This handles model notifications: changes to the contained features fire a viewer
	 * notification through {@link #fireNotifyChanged}, all others go to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification) {
		// feature ids of members, structuredTypeImplementation and oidType
		switch (notification.getFeatureID(RDBStructuredType.class)) {
		// The literal ids must match the feature ids in the generated package for members,
		// structuredTypeImplementation and oidType, and they need updating if the model's feature
		// order changes.
		case 21:
		case 23:
		case 24:
			// For these contained features the notification is passed straight to the listening
			// viewers, so the tree content refreshes. The return keeps the superclass from
			// handling the same notification a second time.
			fireNotifyChanged(notification);
			return;
		}
		// All other features, including label-affecting attributes and the four non-containment
		// references, fall through to the inherited handling.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// The superclass adds its options first, so the inherited choices come before these in the
		// collection. Every createChildParameter call pairs a feature with a newly made instance,
		// so fresh objects are created on each invocation of this method.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		// The members feature gets six options: RDBMember, four column variants, and a transient
		// column that comes from the SQL query factory rather than the schema factory.
		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_Members(), RDBSchemaFactory.eINSTANCE.createRDBMember()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_Members(), RDBSchemaFactory.eINSTANCE
				.createRDBAbstractColumn()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_Members(), RDBSchemaFactory.eINSTANCE.createRDBColumn()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_Members(), RDBSchemaFactory.eINSTANCE.createRDBIdentity()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_Members(), RDBSchemaFactory.eINSTANCE
				.createRDBReferenceColumn()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_Members(), SQLQueryFactory.eINSTANCE
				.createSQLTransientColumn()));

		// There is one creatable kind for structuredTypeImplementation.
		newChildDescriptors
				.add(createChildParameter(
						RDBSchemaPackage.eINSTANCE.getRDBStructuredType_StructuredTypeImplementation(),
						RDBSchemaFactory.eINSTANCE.createRDBStructuredTypeImplementation()));

		// Every option from here to the end of the method targets oidType. Each entry is a
		// distinct data-type class, and the order of these calls is the order in which the options
		// appear in the collection.
		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createRDBPredefinedType()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createSQLCharacterStringType()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createSQLNationalCharacterStringType()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createSQLBinaryLargeObject()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createSQLBitString()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createSQLNumericTypes()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createSQLTemporalType()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createSQLDate()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createSQLTime()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createSQLTimestamp()));

		// These numeric variants sit beside the general numeric type added above; each is a
		// separate model class, so each gets its own option.
		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createSQLExactNumeric()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createSQLApproximateNumeric()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createSQLNumeric()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createSQLFloat()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createSQLCollectionType()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createSQLArray()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createSQLBoolean()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createSQLDatalink()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createSQLReferenceType()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createSQLCharacterLargeObject()));

		newChildDescriptors
				.add(createChildParameter(RDBSchemaPackage.eINSTANCE
						.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
						.createSQLNationalCharacterLargeObject()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createSQLInterval()));

		// From this point, vendor-specific character, large-object and datalink types are also
		// offered as the oid type.
		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createDB2AS400CharacterStringType()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createDB2OS390CharacterStringType()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createDB2AS400CharacterLargeObject()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createDB2OS390CharacterLargeObject()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createDB2AS400Datalink()));

		newChildDescriptors
				.add(createChildParameter(
						RDBSchemaPackage.eINSTANCE.getRDBStructuredType_OidType(),
						RDBSchemaFactory.eINSTANCE.createInformixCharacterVaryingStringType()));

		newChildDescriptors
				.add(createChildParameter(
						RDBSchemaPackage.eINSTANCE.getRDBStructuredType_OidType(),
						RDBSchemaFactory.eINSTANCE.createInformixNationalCharacterVaryingStringType()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createInformixSimpleLargeObject()));

		newChildDescriptors
				.add(createChildParameter(RDBSchemaPackage.eINSTANCE.getRDBStructuredType_OidType(),
						RDBSchemaFactory.eINSTANCE.createInformixSimpleCharacterLargeObject()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createInformixSerialExactNumeric()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createInformixInterval()));

		newChildDescriptors
				.add(createChildParameter(RDBSchemaPackage.eINSTANCE.getRDBStructuredType_OidType(),
						RDBSchemaFactory.eINSTANCE.createInformixDateTimeInterval()));

		// The MySQL numeric, float and timestamp variants are listed separately from the generic
		// SQL ones.
		newChildDescriptors
				.add(createChildParameter(RDBSchemaPackage.eINSTANCE.getRDBStructuredType_OidType(),
						RDBSchemaFactory.eINSTANCE.createMySQLApproximateNumeric()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createMySQLExactNumeric()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createRDBFloat()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createMySQLFloat()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createMySQLNumeric()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createMySQLTimestamp()));

		// The currency and date types of this vendor follow, and after them further
		// national-character variants.
		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createInstantDBCurrency()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createInstantDBDate()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createDB2AS400NationalCharacterStringType()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createDB2AS400NationalCharacterLargeObject()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createCloudscapeJavaObject()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createOracleCharacterStringType()));

		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE.createOracleTimestamp()));

		// The row-id type is offered between the Oracle types and the remaining national-character
		// large-object and string variants.
		newChildDescriptors
				.add(createChildParameter(RDBSchemaPackage.eINSTANCE.getRDBStructuredType_OidType(),
						RDBSchemaFactory.eINSTANCE.createRDBRowID()));

		newChildDescriptors
				.add(createChildParameter(
						RDBSchemaPackage.eINSTANCE.getRDBStructuredType_OidType(),
						RDBSchemaFactory.eINSTANCE.createDB2OS390NationalCharacterLargeObject()));

		// This is the last option added; after it the collection holds the inherited entries, the
		// six member options, one implementation option and every oid-type option above.
		newChildDescriptors.add(createChildParameter(RDBSchemaPackage.eINSTANCE
				.getRDBStructuredType_OidType(), RDBSchemaFactory.eINSTANCE
				.createDB2OS390NationalCharacterStringType()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		// The inherited getString and getImage calls made in this class resolve through this
		// singleton plugin instance, so the label keys and icon paths above must exist in that
		// plugin.
		return SQLModelEditPlugin.INSTANCE;
	}
}
