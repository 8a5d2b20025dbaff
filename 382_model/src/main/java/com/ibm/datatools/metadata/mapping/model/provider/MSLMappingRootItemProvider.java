/*
 * Supplies the editor's view of an MSLMappingRoot on top of EMF's generic mapping item provider.
 * It keeps the inherited property descriptors and children, and replaces only the label, the icon
 * and the resource locator so that these come from this plug-in.
 */
package com.ibm.datatools.metadata.mapping.model.provider;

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
import org.eclipse.emf.mapping.provider.MappingItemProvider;

/**
 * This is the item provider adapter for a {@link com.ibm.datatools.metadata.mapping.model.MSLMappingRoot} object:
 * the top mapping of the mapping level, whose children are its helper and nested mappings.
 */
public class MSLMappingRootItemProvider
  extends MappingItemProvider
  implements
    IEditingDomainItemProvider,
    IStructuredItemContentProvider,
    ITreeItemContentProvider,
    IItemLabelProvider,
    IItemPropertySource {
  public final static String copyright = "Copyright (c)2004 by Example Vendor Ltd.  All rights reserved.";

  public MSLMappingRootItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
   * Adds no descriptors of its own; the guard only lets the superclass fill the list on the first
   * call, and later calls return that list.
   */
  public List getPropertyDescriptors(Object object) {
    if (itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);
    }
    return itemPropertyDescriptors;
  }

  public Object getImage(Object object) {
    return getResourceLocator().getImage("full/obj16/MSLMappingRoot");
  }

  public String getText(Object object) {
    // Every root shows the same type name, with no part that depends on the object.
    return getString("_UI_MSLMappingRoot_type");
  }

  public void notifyChanged(Notification notification) {
    // updateChildren runs before the superclass handles the change.
    updateChildren(notification);
    super.notifyChanged(notification);
  }

  public ResourceLocator getResourceLocator() {
    return MappingModelPlugin.INSTANCE;
  }
}
