package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBSchemaPackage;
import com.ibm.etools.rdbschema.SQLSpecificRoutine;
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
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.SQLSpecificRoutine} object.
 */

public class SQLSpecificRoutineItemProvider extends ItemProviderAdapter implements IEditingDomainItemProvider, IStructuredItemContentProvider, ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLSpecificRoutineItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptor list is built once, on the first call, and cached in the inherited field;
		// later calls return the same list, so the object passed then is ignored.
		if (itemPropertyDescriptors == null) {
			// The superclass call must come first because it creates the list that the add methods
			// below append to; calling them before it would add to a null list.
			super.getPropertyDescriptors(object);

			addTypePropertyDescriptor(object);
			addSqlCastPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Type feature.
	 */
	protected void addTypePropertyDescriptor(Object object) {
		// The adapter factory is cast to ComposeableAdapterFactory, so this provider must be
		// created by a composeable factory or a ClassCastException is thrown here.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLSpecificRoutine_type_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLSpecificRoutine_type_feature", "_UI_SQLSpecificRoutine_type"),
				 RDBSchemaPackage.eINSTANCE.getSQLSpecificRoutine_Type(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Sql Cast feature.
	 */
	protected void addSqlCastPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLSpecificRoutine_sqlCast_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLSpecificRoutine_sqlCast_feature", "_UI_SQLSpecificRoutine_type"),
				 RDBSchemaPackage.eINSTANCE.getSQLSpecificRoutine_SqlCast(),
				 true));
	}

	/**
	 * This returns the SQLSpecificRoutine icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLSpecificRoutine");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String label = ((SQLSpecificRoutine)object).getType();
		// A null or empty type gives the bare class label; otherwise the type follows after one
		// space, for example a type of "CAST" gives the class label, a space, then "CAST".
		return label == null || label.length() == 0 ?
			getString("_UI_SQLSpecificRoutine_type") :
			getString("_UI_SQLSpecificRoutine_type") + " " + label;
	}

	/**
	 * This passes notifications of feature 0 straight to fireNotifyChanged;
	 * all others are handled by the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// Feature 0 is the only one refreshed here without going through the superclass; its id is
		// taken relative to SQLSpecificRoutine, so it changes if that class's features are
		// reordered.
		switch (notification.getFeatureID(SQLSpecificRoutine.class)) {
			case 0:
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection a set of {@link org.eclipse.emf.edit.command.CommandParameter}
	 * objects that describe all of the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// All item providers in this package share the one plugin instance for strings and images.
		return SQLModelEditPlugin.INSTANCE;
	}

}
