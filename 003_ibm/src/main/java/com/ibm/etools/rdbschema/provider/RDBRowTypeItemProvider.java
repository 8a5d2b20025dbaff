package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBRowType;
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

/**
 * Item provider for RDBRowType objects; it adds the Degree property and makes the Fields list
 * appear as tree children.
 */
public class RDBRowTypeItemProvider
	extends RDBUserDefinedTypeItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource
{
	/**
	 * This constructs an instance from a factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public RDBRowTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object) {
		// The superclass must create and fill the list before Degree is appended; the list is
		// cached after the first call.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addDegreePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Degree feature.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void addDegreePropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory).getRootAdapterFactory(),
					getString("_UI_RDBRowType_degree_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBRowType_degree_feature",
						"_UI_RDBRowType_type"),
					RDBSchemaPackage.eINSTANCE.getRDBRowType_Degree(),
					true,
					ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the collection of feature ids as children references for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Collection getChildrenReferences(Object object) {
		// Fields is appended after the inherited child references, so it is checked after them;
		// the result is cached after the first call.
		if (childrenReferences == null) {
			super.getChildrenReferences(object);
			childrenReferences.add(RDBSchemaPackage.eINSTANCE.getRDBRowType_Fields());
		}
		return childrenReferences;
	}

	/**
	 * This returns RDBRowType.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RDBRowType");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object) {
		String name = ((RDBRowType) object).getName();
		return name == null || name.length() == 0
			? getString("_UI_RDBRowType_type")
			: new StringBuffer().append(getString("_UI_RDBRowType_type")).append(" ").append(name).toString();
	}

	/**
	 * This handles model notifications by passing those for this class's own features
	 * to fireNotifyChanged and the rest to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification) {
		// Feature IDs 19 and 20 are refreshed here without going to the superclass; every other ID
		// is passed up.
		switch (notification.getFeatureID(RDBRowType.class)) {
			case 19 :
			case 20 :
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
		// Every field kind below goes into the same Fields reference, one creation choice per
		// type; adding a new field type here lets users create it under a row type.
		super.collectNewChildDescriptors(newChildDescriptors, object);

		newChildDescriptors
			.add(
				createChildParameter(
					RDBSchemaPackage.eINSTANCE.getRDBRowType_Fields(),
					RDBSchemaFactory.eINSTANCE.createRDBField()));

		newChildDescriptors
			.add(
				createChildParameter(
					RDBSchemaPackage.eINSTANCE.getRDBRowType_Fields(),
					RDBSchemaFactory.eINSTANCE.createRDBMember()));

		newChildDescriptors
			.add(
				createChildParameter(
					RDBSchemaPackage.eINSTANCE.getRDBRowType_Fields(),
					RDBSchemaFactory.eINSTANCE.createRDBAbstractColumn()));

		newChildDescriptors
			.add(
				createChildParameter(
					RDBSchemaPackage.eINSTANCE.getRDBRowType_Fields(),
					RDBSchemaFactory.eINSTANCE.createRDBColumn()));

		newChildDescriptors
			.add(
				createChildParameter(
					RDBSchemaPackage.eINSTANCE.getRDBRowType_Fields(),
					RDBSchemaFactory.eINSTANCE.createRDBIdentity()));

		newChildDescriptors
			.add(
				createChildParameter(
					RDBSchemaPackage.eINSTANCE.getRDBRowType_Fields(),
					RDBSchemaFactory.eINSTANCE.createRDBReferenceColumn()));

		// This one entry comes from the SQL query factory rather than the schema factory.
		newChildDescriptors
			.add(
				createChildParameter(
					RDBSchemaPackage.eINSTANCE.getRDBRowType_Fields(),
					SQLQueryFactory.eINSTANCE.createSQLTransientColumn()));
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
