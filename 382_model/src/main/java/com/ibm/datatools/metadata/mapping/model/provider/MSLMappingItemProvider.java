package com.ibm.datatools.metadata.mapping.model.provider;

import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;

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
import org.eclipse.emf.mapping.MappingPackage;
import org.eclipse.emf.mapping.provider.MappingItemProvider;

/**
 * This is the item provider adapter for a {@link com.ibm.datatools.metadata.mapping.model.MSLMapping} object.
 * @generated
 */
public class MSLMappingItemProvider
  extends MappingItemProvider
  implements
    IEditingDomainItemProvider,    
    IStructuredItemContentProvider,
    ITreeItemContentProvider,
    IItemLabelProvider,
    IItemPropertySource {
	  public final static String copyright = "Copyright (c)2004 by Example Vendor Ltd.  All rights reserved.";

  /**
   * This constructs an instance from a factory and a notifier.
   * @generated
   */
  public MSLMappingItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
   * This returns the property descriptors for the adapted class.
   * @generated NOT
   */
  public List getPropertyDescriptors(Object object) {
    if (itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);

      addSpecificationPropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

  /**
   * This adds a property descriptor for the Specification feature.
   * @generated NOT
   */
  protected void addSpecificationPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (new ItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_MSLMapping_specification_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_MSLMapping_specification_feature", "_UI_MSLMapping_type"),
         MSLPackage.eINSTANCE.getMSLMapping_Specification(),
         true));
  }
  
  /**
   * This returns MSLMapping.gif.
   * @generated
   */
  public Object getImage(Object object) {
    return getResourceLocator().getImage("full/obj16/MSLMapping");
  }

  /**
   * This returns the label text for the adapted class.
   * @generated
   */
  public String getText(Object object) {
    return getString("_UI_MSLMapping_type");
  }

  /**
   * This handles model notifications by calling updateChildren to update any
   * cached children and by creating a viewer notification, which it passes to
   * fireNotifyChanged.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public void notifyChanged(Notification notification) {
    updateChildren(notification);

    super.notifyChanged(notification);
  }

  /**
   * This adds to the collection of {@link org.eclipse.emf.edit.command.CommandParameter}
   * describing all of the children that can be created under this object.
   * @generated NOT
   */
  protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
    super.collectNewChildDescriptors(newChildDescriptors, object);

    newChildDescriptors.add
      (createChildParameter
        (MappingPackage.eINSTANCE.getMapping_Helper(),
         MSLFactory.eINSTANCE.createMSLMappingRootHelper()));

    newChildDescriptors.add
      (createChildParameter
         (MappingPackage.eINSTANCE.getMapping_Nested(),
          MSLFactory.eINSTANCE.createMSLMappingRoot()));

    newChildDescriptors.add
        (createChildParameter
          (MappingPackage.eINSTANCE.getMapping_Nested(),
           MSLFactory.eINSTANCE.createMSLMapping()));
  }


  /**
   * Return the resource locator for this item provider's resources.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  public ResourceLocator getResourceLocator() {
    return MappingModelPlugin.INSTANCE;
  }

}
