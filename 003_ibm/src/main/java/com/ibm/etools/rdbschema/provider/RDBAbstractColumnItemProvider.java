package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBAbstractColumn;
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

public class RDBAbstractColumnItemProvider
	extends RDBMemberItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public RDBAbstractColumnItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The descriptors are built lazily and cached, so the Comments entry is added exactly
		// once. It is appended after those the superclass contributes.
		if (itemPropertyDescriptors == null) {
			super.getPropertyDescriptors(object);

			addCommentsPropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Comments feature.
	 */
	protected void addCommentsPropertyDescriptor(Object object) {
		// The root adapter factory lets the property sheet adapt values through the composed
		// factory. The cast fails if a non-composeable factory was supplied.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBAbstractColumn_comments_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBAbstractColumn_comments_feature", "_UI_RDBAbstractColumn_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBAbstractColumn_Comments(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This returns the RDBAbstractColumn icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RDBAbstractColumn");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		String name = ((RDBAbstractColumn)object).getName();
		// When the name is null or has length 0, only the type label is shown. Otherwise it is
		// "<type> <name>", e.g. "T" and "ID" give "T ID".
		return name == null || name.length() == 0 ?
			getString("_UI_RDBAbstractColumn_type") :
			new StringBuffer().append(getString("_UI_RDBAbstractColumn_type")).append(" ").append(name).toString();
	}

	/**
	 * This handles model notifications by passing the ones for this class's own
	 * feature to {@link #fireNotifyChanged} and the rest to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// Feature ID 10 is read relative to RDBAbstractColumn and must track that feature's ID.
		// All other notifications go up the hierarchy so that inherited features still refresh.
		switch (notification.getFeatureID(RDBAbstractColumn.class)) {
			case 10:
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
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator()
	{
		// The icons and strings for this provider come from this plug-in.
		return SQLModelEditPlugin.INSTANCE;
	}
}
