/*
 * Places a word under its glossary, in the glossary's words feature, with a fixed group id.
 */
package com.ibm.datatools.naming.containment;

import com.ibm.db.models.naming.NamingModelPackage;
import com.ibm.db.models.naming.Word;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.datatools.connectivity.sqm.core.containment.AbstractContainmentProvider;

public class WordContainmentProvider extends AbstractContainmentProvider {


  public EObject getContainer(EObject o) {
    // Any object that is not a Word fails this cast with a ClassCastException.
    return ((Word) o).getGlossary();
  }


  public EStructuralFeature getContainmentFeature(EObject o) {
    return NamingModelPackage.eINSTANCE.getGlossary_Words();
  }

  public String getGroupId(EObject o) {
    return "core.NamingModel.Word";
  }

}
