/*
 * Supplies the editor's view of an MSLMappingRootHelper: a fixed type label and icon, and one
 * editable property, its specification. EMF's edit framework asks this adapter for property
 * descriptors, text and image, and passes model changes to notifyChanged. Every string and image
 * comes from the plug-in's resource locator.
 */
package com.ibm.datatools.metadata.mapping.model.provider;

import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;

import java.util.List;

import org.eclipse.emf.common.notify.AdapterFactory;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.ResourceLocator;
import org.eclipse.emf.edit.provider.IEditingDomainItemProvider;
import org.eclipse.emf.edit.provider.IItemLabelProvider;
import org.eclipse.emf.edit.provider.IItemPropertySource;
import org.eclipse.emf.edit.provider.IStructuredItemContentProvider;
import org.eclipse.emf.edit.provider.ITreeItemContentProvider;
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ItemProviderAdapter;

/**
 * This is the item provider adapter for a {@link com.ibm.datatools.metadata.mapping.model.MSLMappingRootHelper} object:
 * the helper that joins the mapping root to its MSLMappingRootSpecification.
 */
public class MSLMappingRootHelperItemProvider
  extends ItemProviderAdapter
  implements
    IEditingDomainItemProvider,
    IStructuredItemContentProvider,
    ITreeItemContentProvider,
    IItemLabelProvider,
    IItemPropertySource {
  public final static String copyright = "Copyright (c)2004 by Example Vendor Ltd.  All rights reserved.";

  public MSLMappingRootHelperItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
   * Builds the descriptor list once, on the first call. The superclass call creates the list,
   * which must exist before the specification descriptor is added to it; later calls return that
   * same list.
   */
  public List getPropertyDescriptors(Object object) {
    if (itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);
      addSpecificationPropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

  protected void addSpecificationPropertyDescriptor(Object object) {
    // The descriptor edits the specification feature through the root adapter factory, so the
    // value's label comes from whichever composed factory handles its type. Its description fills
    // the generic template with the feature's and the type's labels, and true makes the property
    // settable.
    itemPropertyDescriptors.add
      (new ItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_MSLMappingRootHelper_specification_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_MSLMappingRootHelper_specification_feature", "_UI_MSLMappingRootHelper_type"),
         MSLPackage.eINSTANCE.getMSLMappingRootHelper_Specification(),
         true));
  }

  public Object getImage(Object object) {
    return getResourceLocator().getImage("full/obj16/MSLMappingRootHelper");
  }

  /**
   * Every helper shows the same type name, with no part that depends on the object.
   */
  public String getText(Object object) {
    return getString("_UI_MSLMappingRootHelper_type");
  }

  /**
   * Every change goes to updateChildren first and is then handled as the superclass handles it; no
   * feature gets its own viewer refresh here.
   */
  public void notifyChanged(Notification notification) {
    updateChildren(notification);
    super.notifyChanged(notification);
  }

  public ResourceLocator getResourceLocator() {
    return MappingModelPlugin.INSTANCE;
  }
}
