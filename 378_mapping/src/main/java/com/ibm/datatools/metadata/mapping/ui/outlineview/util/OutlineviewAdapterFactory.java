/*
 * Creates EMF adapters for objects of the outline-view model by sending each target through a
 * switch instance, whose case methods call the matching create...Adapter method. Each create
 * method here returns null, so no adapter exists for a type unless a subclass overrides that
 * method. isFactoryForType accepts the package object itself or any EObject whose EClass belongs
 * to that package. The package is read from OutlineviewPackage.eINSTANCE by the first constructor
 * call and kept in a static field shared by every instance.
 */
package com.ibm.datatools.metadata.mapping.ui.outlineview.util;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.ui.outlineview.MappingContentProvider;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineviewPackage;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;

public class OutlineviewAdapterFactory extends AdapterFactoryImpl {
  /**
   * Static, so it is filled once, by whichever instance is constructed first, and then shared by
   * all later instances.
   */
  protected static OutlineviewPackage modelPackage;

  public OutlineviewAdapterFactory() {
    super();
    if (modelPackage == null) {
      modelPackage = OutlineviewPackage.eINSTANCE;
    }
  }

  @Override
public boolean isFactoryForType(Object object) {
    // Identity comparison, so the package object itself counts as a supported type.
    if (object == modelPackage) {
      return true;
    }
    if (object instanceof EObject) {
      // Any non-EObject, such as a plain String, falls through to false.
      return ((EObject)object).eClass().getEPackage() == modelPackage;
    }
    return false;
  }

  /**
   * Whatever a case returns becomes the result of createAdapter, and a null return means no
   * adapter is made.
   */
  protected OutlineviewSwitch modelSwitch = new OutlineviewSwitch() {

    @Override
	public Object caseITreeContentProvider(ITreeContentProvider object) {
      return createITreeContentProviderAdapter();
    }

    @Override
	public Object caseMappingContentProvider(MappingContentProvider object) {
      return createMappingContentProviderAdapter();
    }

    @Override
	public Object caseOutlineViewTreeModel(OutlineViewTreeModel object) {
      return createOutlineViewTreeModelAdapter();
    }

    @Override
	public Object caseOutlineViewTreeNode(OutlineViewTreeNode object) {
      return createOutlineViewTreeNodeAdapter();
    }

    @Override
	public Object caseMSLMappingSpecification(MSLMappingSpecification object) {
      return createMSLMappingSpecificationAdapter();
    }

    @Override
	public Object caseMSLMappingRootSpecification(MSLMappingRootSpecification object) {
      return createMSLMappingRootSpecificationAdapter();
    }

    @Override
	public Object defaultCase(EObject object) {
      return createEObjectAdapter();
    }
  };

  @Override
public Adapter createAdapter(Notifier target) {
    // The target is cast to EObject, so passing a Notifier that is not an EObject throws
    // ClassCastException.
    return (Adapter)modelSwitch.doSwitch((EObject)target);
  }

  /**
   * Returns null, meaning no adapter for this type unless a subclass overrides this method.
   */
  public Adapter createITreeContentProviderAdapter() {
    return null;
  }

  public Adapter createMappingContentProviderAdapter() {
    return null;
  }

  public Adapter createOutlineViewTreeModelAdapter() {
    return null;
  }

  public Adapter createOutlineViewTreeNodeAdapter() {
    return null;
  }

  public Adapter createMSLMappingSpecificationAdapter() {
    return null;
  }

  public Adapter createMSLMappingRootSpecificationAdapter() {
    return null;
  }

  public Adapter createEObjectAdapter() {
    return null;
  }

}
