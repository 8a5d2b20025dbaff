/*
 * Supplies the editor's view of an MSLMappingRootSpecification by extending the structure provider
 * with two properties, scenario and generate_SQL, and two child lists, inputs and outputs. The
 * label is built from the scenario. A property change therefore refreshes the label, while an
 * input or output change refreshes the children. New-child actions offer a fresh resource
 * specification for either list, and features not handled here go on to the structure provider.
 */
package com.ibm.datatools.metadata.mapping.model.provider;

import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MappingModelPlugin;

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
import org.eclipse.emf.edit.provider.ComposeableAdapterFactory;
import org.eclipse.emf.edit.provider.ItemPropertyDescriptor;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * This is the item provider adapter for a {@link com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification} object:
 * the top of a mapping model, whose children are its input and output resource specifications and
 * its mappings.
 */
public class MSLMappingRootSpecificationItemProvider
  extends MSLStructureItemProvider
  implements
    IEditingDomainItemProvider,
    IStructuredItemContentProvider,
    ITreeItemContentProvider,
    IItemLabelProvider,
    IItemPropertySource {
  public final static String copyright = "Copyright (c)2004 by Example Vendor Ltd.  All rights reserved.";

  public MSLMappingRootSpecificationItemProvider(AdapterFactory adapterFactory) {
    super(adapterFactory);
  }

  /**
   * Built on the first call only: the superclass call creates the list and adds the structure's
   * descriptors, then scenario and generate_SQL are appended in that order.
   */
  public List getPropertyDescriptors(Object object) {
    if (itemPropertyDescriptors == null) {
      super.getPropertyDescriptors(object);
      addScenarioPropertyDescriptor(object);
      addGenerate_SQLPropertyDescriptor(object);
    }
    return itemPropertyDescriptors;
  }

  /**
   * Scenario is a settable value shown with the generic value icon. Its description fills the
   * generic template with the feature's and the type's labels.
   */
  protected void addScenarioPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (new ItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_MSLMappingRootSpecification_scenario_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_MSLMappingRootSpecification_scenario_feature", "_UI_MSLMappingRootSpecification_type"),
         MSLPackage.eINSTANCE.getMSLMappingRootSpecification_Scenario(),
         true,
         ItemPropertyDescriptor.GENERIC_VALUE_IMAGE));
  }

  /**
   * Generate_SQL is settable and is shown with the boolean value icon.
   */
  protected void addGenerate_SQLPropertyDescriptor(Object object) {
    itemPropertyDescriptors.add
      (new ItemPropertyDescriptor
        (((ComposeableAdapterFactory)adapterFactory).getRootAdapterFactory(),
         getResourceLocator(),
         getString("_UI_MSLMappingRootSpecification_generate_SQL_feature"),
         getString("_UI_PropertyDescriptor_description", "_UI_MSLMappingRootSpecification_generate_SQL_feature", "_UI_MSLMappingRootSpecification_type"),
         MSLPackage.eINSTANCE.getMSLMappingRootSpecification_Generate_SQL(),
         true,
         ItemPropertyDescriptor.BOOLEAN_VALUE_IMAGE));
  }

  /**
   * Built once: the structure's children features come first, then inputs, then outputs. Children
   * are listed in that feature order, so inputs appear before outputs.
   */
  public Collection getChildrenFeatures(Object object) {
    if (childrenFeatures == null) {
      super.getChildrenFeatures(object);
      childrenFeatures.add(MSLPackage.eINSTANCE.getMSLMappingRootSpecification_Inputs());
      childrenFeatures.add(MSLPackage.eINSTANCE.getMSLMappingRootSpecification_Outputs());
    }
    return childrenFeatures;
  }

  public Object getImage(Object object) {
    return getResourceLocator().getImage("full/obj16/MSLMappingRootSpecification");
  }

  /**
   * Appends the scenario to the type name when there is one. For example, a scenario of "load"
   * gives the type name, a space and load, while a null or empty scenario gives the type name
   * alone.
   */
  public String getText(Object object) {
    String label = ((MSLMappingRootSpecification)object).getScenario();
    return label == null || label.length() == 0 ?
      getString("_UI_MSLMappingRootSpecification_type") :
      getString("_UI_MSLMappingRootSpecification_type") + " " + label;
  }

  public void notifyChanged(Notification notification) {
    // Feature IDs are resolved against MSLMappingRootSpecification, so the cases match only this
    // class's own features. Each handled case returns, so the superclass never sends a second
    // notification for the same change.
    switch (notification.getFeatureID(MSLMappingRootSpecification.class)) {
      case MSLPackage.MSL_MAPPING_ROOT_SPECIFICATION__SCENARIO:
      case MSLPackage.MSL_MAPPING_ROOT_SPECIFICATION__GENERATE_SQL:
        updateChildren(notification);
        // A property change is sent as a label update with no content refresh.
        fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), false, true));
        return;
      case MSLPackage.MSL_MAPPING_ROOT_SPECIFICATION__INPUTS:
      case MSLPackage.MSL_MAPPING_ROOT_SPECIFICATION__OUTPUTS:
        updateChildren(notification);
        // A change to inputs or outputs is sent as a content refresh without a label update, so
        // the viewer reloads the child lists.
        fireNotifyChanged(new ViewerNotification(notification, notification.getNotifier(), true, false));
        return;
    }
    super.notifyChanged(notification);
  }

  /**
   * Offers one new-child action per list, each creating a new MSLResourceSpecification. The
   * factory runs on every call, so each offer holds its own fresh object.
   */
  protected void collectNewChildDescriptors(Collection newChildDescriptors, Object object) {
    super.collectNewChildDescriptors(newChildDescriptors, object);

    newChildDescriptors.add
      (createChildParameter
        (MSLPackage.eINSTANCE.getMSLMappingRootSpecification_Inputs(),
         MSLFactory.eINSTANCE.createMSLResourceSpecification()));

    newChildDescriptors.add
      (createChildParameter
        (MSLPackage.eINSTANCE.getMSLMappingRootSpecification_Outputs(),
         MSLFactory.eINSTANCE.createMSLResourceSpecification()));
  }

  public ResourceLocator getResourceLocator() {
    return MappingModelPlugin.INSTANCE;
  }
}
