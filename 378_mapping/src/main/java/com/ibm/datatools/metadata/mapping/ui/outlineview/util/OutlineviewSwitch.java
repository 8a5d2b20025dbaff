/*
 * Routes an EObject to a case method chosen by its EClass. If the EClass belongs to the
 * outline-view package, its classifier ID picks the case. Otherwise the first supertype is
 * followed upward until a class in the package is found or a class with no supertypes ends the
 * search in defaultCase. Within one ID the more specific case is tried first, then broader ones,
 * then defaultCase, and the first non-null result wins. Every case here returns null, so all real
 * results come from overriding methods.
 */
package com.ibm.datatools.metadata.mapping.ui.outlineview.util;

import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.ui.outlineview.MappingContentProvider;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeModel;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineViewTreeNode;
import com.ibm.datatools.metadata.mapping.ui.outlineview.OutlineviewPackage;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ITreeContentProvider;

public class OutlineviewSwitch {
  /**
   * Static and lazily filled from eINSTANCE by the first constructor call, then shared by all
   * switch instances.
   */
  protected static OutlineviewPackage modelPackage;

  public OutlineviewSwitch() {
    if (modelPackage == null) {
      modelPackage = OutlineviewPackage.eINSTANCE;
    }
  }

  public Object doSwitch(EObject theEObject) {
    return doSwitch(theEObject.eClass(), theEObject);
  }

  protected Object doSwitch(EClass theEClass, EObject theEObject) {
    // An EClass is contained by its EPackage, so this tests whether the class belongs to the
    // outline-view package.
    if (theEClass.eContainer() == modelPackage) {
      return doSwitch(theEClass.getClassifierID(), theEObject);
    }
    else {
      // Only the first supertype is followed, so for a class whose supertypes are A then B, just
      // A's chain is searched.
      List eSuperTypes = theEClass.getESuperTypes();
      return
        eSuperTypes.isEmpty() ?
          defaultCase(theEObject) :
          doSwitch((EClass)eSuperTypes.get(0), theEObject);
    }
  }

  protected Object doSwitch(int classifierID, EObject theEObject) {
    // Only IDs 1, 2 and 3 have cases, and any other ID in the package goes straight to
    // defaultCase.
    switch (classifierID) {
      // mapping content provider
      case 1: {
        MappingContentProvider mappingContentProvider = (MappingContentProvider)theEObject;
        Object result = caseMappingContentProvider(mappingContentProvider);
        // A mapping content provider that its own case did not handle is next offered to the
        // tree-content-provider case.
        if (result == null) result = caseITreeContentProvider(mappingContentProvider);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // outline view tree model
      case 2: {
        OutlineViewTreeModel outlineViewTreeModel = (OutlineViewTreeModel)theEObject;
        Object result = caseOutlineViewTreeModel(outlineViewTreeModel);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      // outline view tree node
      case 3: {
        OutlineViewTreeNode outlineViewTreeNode = (OutlineViewTreeNode)theEObject;
        Object result = caseOutlineViewTreeNode(outlineViewTreeNode);
        if (result == null) result = defaultCase(theEObject);
        return result;
      }
      default: return defaultCase(theEObject);
    }
  }

  public Object caseITreeContentProvider(ITreeContentProvider object) {
    return null;
  }

  public Object caseMappingContentProvider(MappingContentProvider object) {
    return null;
  }

  public Object caseOutlineViewTreeModel(OutlineViewTreeModel object) {
    return null;
  }

  public Object caseOutlineViewTreeNode(OutlineViewTreeNode object) {
    return null;
  }

  public Object caseMSLMappingSpecification(MSLMappingSpecification object) {
    return null;
  }

  public Object caseMSLMappingRootSpecification(MSLMappingRootSpecification object) {
    return null;
  }

  /**
   * The last fallback; if this returns null, doSwitch returns null.
   */
  public Object defaultCase(EObject object) {
    return null;
  }

}
