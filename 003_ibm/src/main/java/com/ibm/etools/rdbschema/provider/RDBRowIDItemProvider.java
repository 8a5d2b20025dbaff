package com.ibm.etools.rdbschema.provider;

import com.ibm.etools.rdbschema.RDBRowID;
import com.ibm.etools.sqlquery2.provider.SQLModelEditPlugin;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;

/**
 * Item provider for RDBRowID objects; it adds only its own image and label to the
 * SQLBitStringItemProvider behaviour.
 */
public class RDBRowIDItemProvider extends SQLBitStringItemProvider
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
	public RDBRowIDItemProvider(AdapterFactory adapterFactory)
	{
		super(adapterFactory);
	}

	/**
	 * This returns the property descriptors for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public List getPropertyDescriptors(Object object)
	{
		// Only the inherited descriptors are used; the null check keeps them cached after the
		// first call.
		if (itemPropertyDescriptors == null)
		{
			super.getPropertyDescriptors(object);

		}
		return itemPropertyDescriptors;
	}

	/**
	 * This returns RDBRowID.gif.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public Object getImage(Object object)
	{
		return getResourceLocator().getImage("full/obj16/RDBRowID");
	}

	/**
	 * This returns the label text for the adapted class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public String getText(Object object)
	{
	    // A null or empty name gives just the type label; otherwise the type and the name are
	    // joined by one space.
	    String name = ((RDBRowID)object).getName();
	    return name == null || name.length() == 0 ?
		getString("_UI_RDBRowID_type") :
		new StringBuffer().append(getString("_UI_RDBRowID_type")).append(" ").append(name).toString();
	}

	/**
	 * This handles model notifications by passing them to the superclass.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	public void notifyChanged(Notification notification)
	{
		super.notifyChanged(notification);
	}

	/**
	 * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}s
	 * describing all of the children that can be created under this object.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object)
	{
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	/**
	 * Return the resource locator for this item provider's resources.
	 * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
	 */
	public ResourceLocator getResourceLocator()
	{
		// Images and label strings such as full/obj16/RDBRowID are resolved through this plugin.
		return SQLModelEditPlugin.INSTANCE;
	}

}
