package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBColumn;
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

/**
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.RDBColumn} object.
 */
public class RDBColumnItemProvider
	extends RDBAbstractColumnItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory and a notifier.
	 */
	public RDBColumnItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is built on the first call only; the inherited column descriptors are added
		// first and the three column-specific ones follow.
		if (itemPropertyDescriptors == null) {
			// This call creates the list and fills it with the inherited descriptors, so it must
			// stay ahead of the add methods.
			super.getPropertyDescriptors(object);

			addSelfReferenceTablePropertyDescriptor(object);
			addConstraintsPropertyDescriptor(object);
			addTriggersPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Self Reference Table feature.
	 */
	protected void addSelfReferenceTablePropertyDescriptor(Object object) {
		// The root adapter factory of the composed factory is used, so property values are
		// labelled by whatever provider the whole composition assigns.
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBColumn_selfReferenceTable_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBColumn_selfReferenceTable_feature",
						"_UI_RDBColumn_type"),
					RDBSchemaPackage.eINSTANCE.getRDBColumn_SelfReferenceTable(),
					true));
	}

	/**
	 * This adds a property descriptor for the Constraints feature.
	 */
	protected void addConstraintsPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBColumn_constraints_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBColumn_constraints_feature",
						"_UI_RDBColumn_type"),
					RDBSchemaPackage.eINSTANCE.getRDBColumn_Constraints(),
					true));
	}

	/**
	 * This adds a property descriptor for the Triggers feature.
	 */
	protected void addTriggersPropertyDescriptor(Object object) {
		itemPropertyDescriptors
			.add(
				new ItemPropertyDescriptor(
					((ComposeableAdapterFactory) adapterFactory)
						.getRootAdapterFactory(),
					getString("_UI_RDBColumn_triggers_feature"),
					getString(
						"_UI_PropertyDescriptor_description",
						"_UI_RDBColumn_triggers_feature",
						"_UI_RDBColumn_type"),
					RDBSchemaPackage.eINSTANCE.getRDBColumn_Triggers(),
					true));
	}

	/**
	 * This returns the RDBColumn image.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RDBColumn");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// With a null or empty name the label is just the type string, so unnamed columns still
		// show a readable label.
		String label = ((RDBColumn) object).getName();
		return label == null || label.length() == 0 ? getString("_UI_RDBColumn_type")
			: new StringBuffer(String.valueOf(getString("_UI_RDBColumn_type"))).append(" ").append(label).toString();
	}

	/**
	 * This passes model notifications on to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// RDBColumn adds no features that need their own refresh, so every notification is handled
		// by the superclass.
		super.notifyChanged(notification);
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		// Columns offer no extra child types beyond those of the superclass.
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		// Strings and images come from the SQL model edit plugin, which must hold the
		// _UI_RDBColumn keys used above.
		return SQLModelEditPlugin.INSTANCE;
	}
}
