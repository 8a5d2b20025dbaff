/*
 * Supplies the EMF edit-framework view of an MSL resource specification. It builds, once, a list
 * of property-sheet descriptors for the location, root and namespaces features, added after the
 * parent provider's descriptors, and caches that list. It also gives the tree label and icon, and
 * turns model change notifications into viewer updates. The label text joins the localized type
 * name with the object's name.
 */
package com.ibm.datatools.metadata.mapping.model.provider;

import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

public class MSLResourceSpecificationItemProvider
  extends MSLContentItemProvider
  implements
    IEditingDomainItemProvider,
    IStructuredItemContentProvider,
    ITreeItemContentProvider,
    IItemLabelProvider,
    IItemPropertySource {

  public MSLResourceSpecificationItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
   * Builds the list only while the inherited cache is null. The superclass call must come first
   * because it creates the list and adds the inherited descriptors; without it the three add
   * methods below would hit a null list. Later calls return the same cached list, whatever object
   * is passed.
   */
  public List getPropertyDescriptors(Object object) {
    if (itemPropertyDescriptors == null) {
    	super.getPropertyDescriptors(object);
      addLocationPropertyDescriptor(object);
      addRootPropertyDescriptor(object);
      addNamespacesPropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

  /**
   * Registers the location feature as settable (true), not multi-line (false) and not sorted
   * (false), with the generic value icon and no category or filter flags. The description text is
   * formatted from the feature key and the type key.
   */
  protected void addLocationPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_MSLResourceSpecification_location_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_MSLResourceSpecification_location_feature", "_UI_MSLResourceSpecification_type"),
         MSLPackage.Literals.MSL_RESOURCE_SPECIFICATION__LOCATION,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * Same settings as the location descriptor, applied to the root feature.
   */
  protected void addRootPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_MSLResourceSpecification_root_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_MSLResourceSpecification_root_feature", "_UI_MSLResourceSpecification_type"),
         MSLPackage.Literals.MSL_RESOURCE_SPECIFICATION__ROOT,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  /**
   * Same settings again, for the namespaces feature.
   */
  protected void addNamespacesPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (createItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_MSLResourceSpecification_namespaces_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_MSLResourceSpecification_namespaces_feature", "_UI_MSLResourceSpecification_type"),
         MSLPackage.Literals.MSL_RESOURCE_SPECIFICATION__NAMESPACES,
         true,
         false,
         false,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE,
         null,
         null));
  }

  
  public Object getImage(Object object) {
    // Any decoration the base provider adds is overlaid on the MSLResourceSpecification icon.
    return overlayImage(object, getResourceLocator().getImage("full/obj16/MSLResourceSpecification"));
  }

  
  public String getText(Object object) {
  	String label = ((MSLResourceSpecification)object).getName();
    // A null or empty name yields just the type label; otherwise the name follows after one space,
    // so a name "orders" gives the type label, a space, then "orders".
    return label == null || label.length() == 0 ?
      getString("_UI_MSLResourceSpecification_type") :
      getString("_UI_MSLResourceSpecification_type") + " " + label;
  }

  
  /**
   * Children are updated first. A change to one of the three listed features then fires a
   * label-only viewer update (content refresh false, label update true) and returns without
   * reaching the superclass. Every other feature goes to the superclass handler.
   */
  public void notifyChanged(Notification notification) {
		updateChildren(notification);

		// Location, root and namespaces features
		switch (notification.getFeatureID(MSLResourceSpecification.class)) {
			case 3 :
			case 4 :
			case 5 :
				fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
				return;
		}
		super.notifyChanged(notification);
  }

	/**
	 * Adds no child descriptors of its own, so the children offered are exactly those of the
	 * superclass.
	 */
	protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
		super.collectNewChildDescriptors(newChildDescriptors, object);
	}

	public static final String copyright =
			"Copyright (c)2004 by International Business Machines Corp.  All rights reserved.";
}
