package com.ibm.datatools.naming.containment;

import com.ibm.db.models.naming.NamingStandard;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;

public class NamingStandardContainmentProvider extends AbstractContainmentProvider {

  /**
   * Children are the inherited elements, then all glossaries, including glossaries that are nested
   * as sub glossaries (the naming model holds no rules of a standard).
   */
  public Collection getContainedElements(EObject o) {
    Collection children = super.getContainedElements(o);
    NamingStandard namingStandard = (NamingStandard) o;
    //the naming standard contains its glossaries
    EList glossaries = namingStandard.getGlossaries();
    children.addAll(glossaries);
    return children;
  }


  public EStructuralFeature getContainmentFeature(EObject o){
    // A standard with no container has no containment feature, so null is returned.
    EObject container = getContainer(o);
    if (container == null){
      return null;
    }

    // Looked up by the name "children" on the container's class; null if that class has no such
    // feature.
    return container.eClass().getEStructuralFeature("children");
  }

  public String getGroupId(EObject o){
    return "core.NamingModel.NamingStandard";
  }
}
