/*
 * Tells a containment framework where a glossary sits in the naming model: its parent object, the
 * feature holding it, and its group id. getContainer and getContainmentFeature make the same super
 * glossary test, so the feature matches the container.
 */
package com.ibm.datatools.naming.containment;

import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelPackage;

import java.util.Collection;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;

public class GlossaryContainmentProvider extends AbstractContainmentProvider {
  public Collection getContainedElements(EObject o) {
    // Returns the inherited children unchanged.
    Collection children = super.getContainedElements(o);
    return children;
  }


  //override getContainer: a sub glossary belongs to its super glossary, a top glossary to its naming standard
  public EObject getContainer(EObject o){
    // Any object that is not a Glossary fails this cast with a ClassCastException.
    Glossary glossary = (Glossary)o;
    Glossary superGlossary = glossary.getSuperGlossary();
    if (superGlossary != null){
      return superGlossary;
    }
    return glossary.getNamingStandard();
  }
	
  //override getGroupId
  public String getGroupId(EObject o){
    return "core.NamingModel.Glossary";
  }

  //override getContainmentFeature
  public EStructuralFeature getContainmentFeature(EObject o){
    Glossary glossary = (Glossary)o;
    Glossary superGlossary = glossary.getSuperGlossary();
    // Must stay in step with getContainer: nested glossaries sit in the super glossary's list, top
    // ones in the naming standard's.
    if (superGlossary != null){
      return NamingModelPackage.eINSTANCE.getGlossary_SubGlossaries();
    }
    return NamingModelPackage.eINSTANCE.getNamingStandard_Glossaries();
  }

}
