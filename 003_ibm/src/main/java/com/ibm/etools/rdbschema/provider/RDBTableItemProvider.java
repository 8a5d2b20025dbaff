package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaFactory;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.RDBTable;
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
 * Item provider for RDBTable: the inherited descriptors and children come first, then the table's
 * own, and the label is built from the table name.
 */
public class RDBTableItemProvider
	extends RDBAbstractTableItemProvider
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
	public RDBTableItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once and cached; the object passed in on the first call
		// decides the list for every later call.
		if (itemPropertyDescriptors == null) {
			// The superclass call creates the list and fills in the inherited descriptors, so the
			// additions below append after them and itemPropertyDescriptors is not null by this
			// point.
			super.getPropertyDescriptors(object);

			addRDBAliasPropertyDescriptor(object);
			addIdentifiesPropertyDescriptor(object);
			addSelfReferenceColumnPropertyDescriptor(object);
			// Call order sets the order of entries in the property sheet; reordering these calls
			// reorders the displayed properties.
			addPrimaryKeyPropertyDescriptor(object);
			addTriggersPropertyDescriptor(object);
			addIndexPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the RDB Alias feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addRDBAliasPropertyDescriptor(Object object) {
		// The root adapter factory is used so that the referenced objects get labels from the
		// whole composed factory; the cast means adapterFactory must be a
		// ComposeableAdapterFactory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBTable_RDBAlias_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBTable_RDBAlias_feature", "_UI_RDBTable_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBTable_RDBAlias(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Identifies feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addIdentifiesPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBTable_identifies_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBTable_identifies_feature", "_UI_RDBTable_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBTable_Identifies(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Self Reference Column feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addSelfReferenceColumnPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBTable_selfReferenceColumn_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBTable_selfReferenceColumn_feature", "_UI_RDBTable_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBTable_SelfReferenceColumn(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Primary Key feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addPrimaryKeyPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBTable_primaryKey_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBTable_primaryKey_feature", "_UI_RDBTable_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBTable_PrimaryKey(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Triggers feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addTriggersPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBTable_triggers_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBTable_triggers_feature", "_UI_RDBTable_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBTable_Triggers(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Index feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addIndexPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBTable_index_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBTable_index_feature", "_UI_RDBTable_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBTable_Index(),
				 true));
	}

	/**
	 * This returns the RDBTable image.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		// The image path is resolved against the plugin returned by getResourceLocator.
		return getResourceLocator().getImage("full/obj16/RDBTable");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		// A null or empty name gives just the type label; otherwise the type label and the name
		// are joined by one space.
		String label = ((RDBTable)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_RDBTable_type") :  
			getString("_UI_RDBTable_type") + " " + label;
	}

	/**
	 * This handles model notifications by passing changes of the named group and
	 * constraints features to fireNotifyChanged and all others to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification) {
		// Feature IDs 17 and 20 are passed straight to fireNotifyChanged; they are numbered within
		// RDBTable, so they must be renumbered if the model's feature order changes. Every other
		// feature goes to the superclass.
		switch (notification.getFeatureID(RDBTable.class)) {
			case 17:
			case 20:
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Inherited child choices come first, and this table's options are appended after them.
		super.collectNewChildDescriptors(newChildDescriptors, object);
		// Named group accepts four concrete types, so each gets its own descriptor: named group,
		// SQL reference, reference by key and index.
		newChildDescriptors.add
			(createChildParameter
				(RDBSchemaPackage.eINSTANCE.getRDBTable_NamedGroup(),
				 RDBSchemaFactory.eINSTANCE.createRDBNamedGroup()));
		newChildDescriptors.add
			(createChildParameter
				(RDBSchemaPackage.eINSTANCE.getRDBTable_NamedGroup(),
				 RDBSchemaFactory.eINSTANCE.createSQLReference()));
		newChildDescriptors.add
			(createChildParameter
				(RDBSchemaPackage.eINSTANCE.getRDBTable_NamedGroup(),
				 RDBSchemaFactory.eINSTANCE.createRDBReferenceByKey()));
		newChildDescriptors.add
			(createChildParameter
				(RDBSchemaPackage.eINSTANCE.getRDBTable_NamedGroup(),
				 RDBSchemaFactory.eINSTANCE.createRDBIndex()));
		// Constraints offer only one child type, SQLConstraint.
		newChildDescriptors.add
			(createChildParameter
				(RDBSchemaPackage.eINSTANCE.getRDBTable_Constraints(),
				 RDBSchemaFactory.eINSTANCE.createSQLConstraint()));
	}

	/**
	 * This adds the named group and constraints references to the inherited children references.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Collection getChildrenReferences(Object object) {
		// Cached like the descriptors: the superclass call creates the collection, and the two
		// table containments are added once after the inherited ones.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences.add(RDBSchemaPackage.eINSTANCE.getRDBTable_NamedGroup());
			childrenReferences.add(RDBSchemaPackage.eINSTANCE.getRDBTable_Constraints());
		}
		return childrenReferences;
	}

	/**
	 * <!-- begin-user-doc -->
	 * This can be overridden to suppress a model element that should not be
	 * treated as a child, or if the child reference cannot be maintained.
	 * <!-- end-user-doc -->
	 */
	protected EReference getChildReference(Object child, Object object) {
		// Only defers to the superclass; it is kept as the place to hide a child or refuse to keep
		// up its reference.
		return super.getChildReference(child, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator() {
		// Labels and images come from SQLModelEditPlugin, so the string keys used above must exist
		// in its resources.
		return SQLModelEditPlugin.INSTANCE;
	}

}
