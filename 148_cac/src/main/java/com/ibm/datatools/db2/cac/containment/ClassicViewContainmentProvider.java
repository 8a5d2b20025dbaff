package com.ibm.datatools.db2.cac.containment;

import com.ibm.db.models.db2.cac.CACView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.internal.core.containment.ViewContainmentProvider;
import org.eclipse.emf.ecore.EObject;

/**
 * This class provides containment related support specific to CAC databases. Adds the classic privileges
 * as contained objects of a classic view.
 */
public class ClassicViewContainmentProvider extends ViewContainmentProvider
{

  /**
   * This returns a collection of contained elements for the given view. The classes returned here will
   * be contained by the view in the Data Source Explorer. Also the collection returned should not be modifiable.
   * 
   * @param eObj the view
   * 
   * @return <code>Collection</code> the collection of contained elements for the view
   */
  public Collection getContainedElements(EObject eObj)
  {
    // Copying into a new list keeps the view's own contents untouched when privileges are
    // appended.
    List children = new ArrayList(eObj.eContents());
    CACView table = (CACView)eObj;
    children.addAll(table.getPrivileges());
    return children;
  }

}
