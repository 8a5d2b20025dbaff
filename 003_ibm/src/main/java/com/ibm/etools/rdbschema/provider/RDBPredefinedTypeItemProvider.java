package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBPredefinedType;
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
 * This is the item provider adapter for a {@link com.ibm.etools.rdbschema.RDBPredefinedType} object.
 */
public class RDBPredefinedTypeItemProvider
	extends RDBMemberTypeItemProvider
	implements
		IEditingDomainItemProvider,
		IStructuredItemContentProvider,
		ITreeItemContentProvider,
		IItemLabelProvider,
		IItemPropertySource {
	/**
	 * This constructs an instance from a factory.
	 */
	public RDBPredefinedTypeItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 */
	public List getPropertyDescriptors(Object object) {
		// The list is filled once and cached; the inherited descriptors come first, then the seven
		// added below, in this order.
		if (itemPropertyDescriptors == null) {
			// The superclass adds its own descriptors and creates the list, so it has to run
			// before these additions.
			super.getPropertyDescriptors(object);

			addDomainTypePropertyDescriptor(object);
			addRequiredUniqueInstancePropertyDescriptor(object);
			addRenderedStringPropertyDescriptor(object);
			addTypeEnumPropertyDescriptor(object);
			addFormatterClassNamePropertyDescriptor(object);
			addKeyablePropertyDescriptor(object);
			addWhereablePropertyDescriptor(object);
		}
		return itemPropertyDescriptors;
	}

	/**
	 * This adds a property descriptor for the Domain Type feature.
	 */
	protected void addDomainTypePropertyDescriptor(Object object) {
		// The cast requires the constructor's factory to be a ComposeableAdapterFactory.
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBPredefinedType_domainType_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBPredefinedType_domainType_feature", "_UI_RDBPredefinedType_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBPredefinedType_DomainType(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Required Unique Instance feature.
	 */
	protected void addRequiredUniqueInstancePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBPredefinedType_requiredUniqueInstance_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBPredefinedType_requiredUniqueInstance_feature", "_UI_RDBPredefinedType_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBPredefinedType_RequiredUniqueInstance(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Rendered String feature.
	 */
	protected void addRenderedStringPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBPredefinedType_renderedString_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBPredefinedType_renderedString_feature", "_UI_RDBPredefinedType_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBPredefinedType_RenderedString(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Type Enum feature.
	 */
	protected void addTypeEnumPropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBPredefinedType_typeEnum_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBPredefinedType_typeEnum_feature", "_UI_RDBPredefinedType_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBPredefinedType_TypeEnum(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Formatter Class Name feature.
	 */
	protected void addFormatterClassNamePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBPredefinedType_formatterClassName_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBPredefinedType_formatterClassName_feature", "_UI_RDBPredefinedType_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBPredefinedType_FormatterClassName(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Keyable feature.
	 */
	protected void addKeyablePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBPredefinedType_keyable_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBPredefinedType_keyable_feature", "_UI_RDBPredefinedType_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBPredefinedType_Keyable(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds a property descriptor for the Whereable feature.
	 */
	protected void addWhereablePropertyDescriptor(Object object) {
		itemPropertyDescriptors.add
			(new ItemPropertyDescriptor
				(((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
				 getString("_UI_RDBPredefinedType_whereable_feature"),
				 getString("_UI_PropertyDescriptor_description", "_UI_RDBPredefinedType_whereable_feature", "_UI_RDBPredefinedType_type"),
				 RDBSchemaPackage.eINSTANCE.getRDBPredefinedType_Whereable(),
				 true,
				 ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
	}

	/**
	 * This adds {@link org.eclipse.emf.edit.command.CommandParameter}s describing the children
	 * that can be created under this object.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * This returns the RDBPredefinedType icon.
	 */
	public Object getImage(Object object) {
		return getResourceLocator().getImage("full/obj16/RDBPredefinedType");
	}

	/**
	 * This returns the label text for the adapted class.
	 */
	public String getText(Object object) {
		// The label uses getName as inherited by this type; a null or empty name gives only the
		// type label.
		String label = ((RDBPredefinedType)object).getName();
		return label == null || label.length() == 0 ?
			getString("_UI_RDBPredefinedType_type") :
			new StringBuffer(String.valueOf(getString("_UI_RDBPredefinedType_type"))).append(" ").append(label).toString();
	}

	/**
	 * This handles model notifications by passing changes of this class's own
	 * attributes to {@link #fireNotifyChanged}; all others go to the superclass.
	 */
	public void notifyChanged(Notification notification) {
		// IDs 10 through 16 are handled here, seven in all, one per add method above; IDs below 10
		// fall to the superclass, so new features must extend this range to be forwarded directly.
		switch (notification.getFeatureID(RDBPredefinedType.class)) {
			case 10:
			case 11:
			case 12:
			case 13:
			case 14:
			case 15:
			case 16:
				fireNotifyChanged(notification);
				break;
			default:
				super.notifyChanged(notification);
				// Return avoids handling the notification twice.
				return;
		}
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 */
	public ResourceLocator getResourceLocator() {
		return SQLModelEditPlugin.INSTANCE;
	}

}
