package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBAbstractTable;
import com.ibm.etools.rdbschema.RDBSchemaFactory;
import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.sqlquery.SQLQueryFactory;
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

public class RDBAbstractTableItemProvider
	extends RDBDocumentRootItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public RDBAbstractTableItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is filled only while it is still null, so these additions happen once per
		// provider instance. The order of the calls below is the order in which the entries are
		// appended, after the superclass entries.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addCommentsPropertyDescriptor(object);
			addTableTypePropertyDescriptor(object);
			addRDBViewPropertyDescriptor(object);
			addDefinerPropertyDescriptor(object);
			addIsAPropertyDescriptor(object);
			addDatabasePropertyDescriptor(object);
			addSchemaPropertyDescriptor(object);
			addParentPropertyDescriptor(object);
			addRDBStructuredTypePropertyDescriptor(object);
			addTypeStructurePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// The root adapter factory is used so that values are adapted across the composed factory.
		// The adapter factory must be a ComposeableAdapterFactory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBAbstractTable_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBAbstractTable_name_feature", "_UI_RDBAbstractTable_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBAbstractTable_Name(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Comments feature.
	 */
	protected void addCommentsPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBAbstractTable_comments_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBAbstractTable_comments_feature", "_UI_RDBAbstractTable_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBAbstractTable_Comments(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Table Type feature.
	 */
	protected void addTableTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBAbstractTable_tableType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBAbstractTable_tableType_feature", "_UI_RDBAbstractTable_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBAbstractTable_TableType(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the RDB View feature.
	 */
	protected void addRDBViewPropertyDescriptor(Object object) {
		// From here on the descriptors take no image argument, unlike Name, Comments and Table
		// Type, which pass GENERIC_VALUE_IMAGE.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBAbstractTable_RDBView_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBAbstractTable_RDBView_feature", "_UI_RDBAbstractTable_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBAbstractTable_RDBView(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Definer feature.
	 */
	protected void addDefinerPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBAbstractTable_definer_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBAbstractTable_definer_feature", "_UI_RDBAbstractTable_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBAbstractTable_Definer(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Is A feature.
	 */
	protected void addIsAPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBAbstractTable_isA_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBAbstractTable_isA_feature", "_UI_RDBAbstractTable_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBAbstractTable_IsA(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Database feature.
	 */
	protected void addDatabasePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBAbstractTable_database_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBAbstractTable_database_feature", "_UI_RDBAbstractTable_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBAbstractTable_Database(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Schema feature.
	 */
	protected void addSchemaPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBAbstractTable_schema_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBAbstractTable_schema_feature", "_UI_RDBAbstractTable_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBAbstractTable_Schema(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Parent feature.
	 */
	protected void addParentPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBAbstractTable_parent_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBAbstractTable_parent_feature", "_UI_RDBAbstractTable_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBAbstractTable_Parent(),
				 true));
	}

	/**
	 * This adds a property descriptor for the RDB Structured Type feature.
	 */
	protected void addRDBStructuredTypePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBAbstractTable_RDBStructuredType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBAbstractTable_RDBStructuredType_feature", "_UI_RDBAbstractTable_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBAbstractTable_RDBStructuredType(),
				 true));
	}

	/**
	 * This adds a property descriptor for the Type Structure feature.
	 */
	protected void addTypeStructurePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBAbstractTable_typeStructure_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBAbstractTable_typeStructure_feature", "_UI_RDBAbstractTable_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBAbstractTable_TypeStructure(),
				 true));
	}

	/**
	 * This specifies how to implement {@link #getChildren} and is used to deduce an appropriate feature for an
	 * {@link org.eclipse.emf.edit.command.AddCommand}, {@link org.eclipse.emf.edit.command.RemoveCommand} or
	 * {@link org.eclipse.emf.edit.command.MoveCommand} in {@link #createCommand}.
	 */
	public Collection getChildrenReferences(Object object) {
		// This is computed once and cached, like the descriptors. Columns is added after the
		// inherited references, so getChildren and the Add, Remove and Move commands treat the
		// Columns list as a child feature.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);

			childrenReferences.add(RDBSchemaPackage.eINSTANCE.getRDBAbstractTable_Columns());
		}
		return childrenReferences;
	}

	/**
	 * This returns the RDBAbstractTable icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RDBAbstractTable");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String name = ((RDBAbstractTable)object).getName();
		// A null or empty name shows only the type label. Otherwise it shows "<type> <name>", e.g.
		// "T" and "EMP" give "T EMP".
		return name == null || name.length() == 0 ?
			getString("_UI_RDBAbstractTable_type") :
			new StringBuffer().append(getString("_UI_RDBAbstractTable_type")).append(" ").append(name).toString();
	}

	/**
	 * This handles model notifications by passing the ones for some of this class's own
	 * features to {@link #fireNotifyChanged} and the rest to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// IDs 2, 3, 4 and 11 are feature IDs taken relative to RDBAbstractTable and are refreshed
		// here. They must match the package's feature numbering. Any other ID goes to the
		// superclass.
		switch (notification.getFeatureID(RDBAbstractTable.class)) {
			case 2:
			case 3:
			case 4:
			case 11:
				fireNotifyChanged(notification);
				return;
			default:
				super.notifyChanged(notification);
				return;
		}
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// The inherited child options come first. Then five column kinds are offered, all going
		// into the same Columns feature, so each new child lands in the Columns list whichever
		// kind is chosen.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors.add
			(createChildParameter
				(RDBSchemaPackage.eINSTANCE.getRDBAbstractTable_Columns(),
				 RDBSchemaFactory.eINSTANCE.createRDBAbstractColumn()));

		newChildDescriptors.add
			(createChildParameter
				(RDBSchemaPackage.eINSTANCE.getRDBAbstractTable_Columns(),
				 RDBSchemaFactory.eINSTANCE.createRDBColumn()));

		newChildDescriptors.add
			(createChildParameter
				(RDBSchemaPackage.eINSTANCE.getRDBAbstractTable_Columns(),
				 RDBSchemaFactory.eINSTANCE.createRDBIdentity()));

		newChildDescriptors.add
			(createChildParameter
				(RDBSchemaPackage.eINSTANCE.getRDBAbstractTable_Columns(),
				 RDBSchemaFactory.eINSTANCE.createRDBReferenceColumn()));

		// This column kind comes from the SQL query factory, not the schema factory, yet it is
		// still added under Columns.
		newChildDescriptors.add
			(createChildParameter
				(RDBSchemaPackage.eINSTANCE.getRDBAbstractTable_Columns(),
				 SQLQueryFactory.eINSTANCE.createSQLTransientColumn()));
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator()
	{
		// All icon paths and "_UI_" strings here resolve through this plug-in.
		return SQLModelEditPlugin.INSTANCE;
	}
}
