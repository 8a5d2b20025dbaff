/*
 * Supplies the editor's view of an MSLSchemaMapping. It reuses the mapping specification provider
 * for properties and children, and changes only the icon, the label and the resource locator.
 */
package com.ibm.datatools.metadata.mapping.model.provider;

import com.ibm.datatools.metadata.mapping.model.MSLSchemaMapping;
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

/**
 * This is the item provider adapter for a {@link com.ibm.datatools.metadata.mapping.model.MSLSchemaMapping} object:
 * a mapping specification between schemas, handled as any mapping specification.
 */
public class MSLSchemaMappingItemProvider
  extends MSLMappingSpecificationItemProvider
  implements
    IEditingDomainItemProvider,
    IStructuredItemContentProvider,
    ITreeItemContentProvider,
    IItemLabelProvider,
    IItemPropertySource {
  public final static String copyright = "Copyright (c)2004 by Example Vendor Ltd.  All rights reserved.";

  public MSLSchemaMappingItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
   * Adds no descriptors: on the first call the superclass builds the mapping specification's list,
   * and this method returns it unchanged.
   */
  public List getPropertyDescriptors(Object object) {
    if (itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);
    }
    return itemPropertyDescriptors;
  }

  public Object getImage(Object object) {
    return getResourceLocator().getImage("full/obj16/MSLSchemaMapping");
  }

  /**
   * Shows the id after the type name, separated by a space. A null or empty id leaves the type
   * name alone, so two schema mappings without an id look the same.
   */
  public String getText(Object object) {
    String label = ((MSLSchemaMapping)object).getId();
    return label == null || label.length() == 0 ?
      getString("_UI_MSLSchemaMapping_type") :
      getString("_UI_MSLSchemaMapping_type") + " " + label;
  }

  public void notifyChanged(Notification notification) {
    // Every notification goes to updateChildren and then to the mapping specification provider; no
    // feature is handled here.
    updateChildren(notification);
    super.notifyChanged(notification);
  }

  public ResourceLocator getResourceLocator() {
    return MappingModelPlugin.INSTANCE;
  }
}
