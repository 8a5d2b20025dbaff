package com.ibm.etools.sqlquery2.provider;

import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLValueExpressionColumn;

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
 * This is the item provider adpater for a {@link com.ibm.etools.sqlquery2.SQLValueExpressionColumn} object.
 */
public class SQLValueExpressionColumnItemProvider
	extends SQLValueExpressionItemProvider
	implements	
		IEditingDomainItemProvider, IStructuredItemContentProvider,
		ITreeItemContentProvider, IItemLabelProvider, IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public SQLValueExpressionColumnItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// Name and Table are appended after the inherited descriptors, only when the cached list
		// is first built.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addNamePropertyDescriptor(object);
			addTablePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Name feature.
	 */
	protected void addNamePropertyDescriptor(Object object) {
		// Name uses the generic value icon; Table passes no image argument.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLValueExpressionColumn_name_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLValueExpressionColumn_name_feature", "_UI_SQLValueExpressionColumn_type"),
				 SQLQuery2Package.eINSTANCE.getSQLValueExpressionColumn_Name(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Table feature.
	 */
	protected void addTablePropertyDescriptor(Object object) {
		// Table has no image argument, so its icon comes from the label provider of the referenced
		// value through the root adapter factory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_SQLValueExpressionColumn_table_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_SQLValueExpressionColumn_table_feature", "_UI_SQLValueExpressionColumn_type"),
				 SQLQuery2Package.eINSTANCE.getSQLValueExpressionColumn_Table(),
				 true));
	}

	/**
	 * This returns SQLValueExpressionColumn.gif.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/SQLValueExpressionColumn");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// A null or empty name shows only the type label; otherwise the name follows the type
		// label after a space.
		String label = ((SQLValueExpressionColumn)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_SQLValueExpressionColumn_type") :
			getString("_UI_SQLValueExpressionColumn_type") + " " + label;
	}

	/**
	 * This handles model notifications by passing changes of this class's own features
	 * to {@link #fireNotifyChanged} and all others to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// Only ID 33 is handled here, so a change to Table (a feature with its own descriptor) is
		// passed to the superclass instead of being fired from this class.
		switch (notification.getFeatureID(SQLValueExpressionColumn.class)) {
			case 33:
				fireNotifyChanged(notification);
				return;
		}
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection {@link #newChildDescriptors} descriptors for all the kinds of children that can be created.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// No children of its own are added; only the inherited create-child choices are offered.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
