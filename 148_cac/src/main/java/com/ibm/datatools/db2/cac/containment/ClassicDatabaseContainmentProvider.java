package com.ibm.datatools.db2.cac.containment;

import com.ibm.db.models.db2.cac.CACDatabase;

import java.util.Collection;

import org.eclipse.datatools.connectivity.sqm.internal.core.containment.DatabaseContainmentProvider;
import org.eclipse.emf.ecore.EObject;

/**
 * This class provides containment related support specific to CAC databases. 
 * Contributes contained classes for CAC objects.
 */
public class ClassicDatabaseContainmentProvider extends DatabaseContainmentProvider
{
  /**
   * This returns a collection of contained elements for the given database. The classes returned here will
   * be contained by the database in the Data Source Explorer. Also the collection returned should not be modifiable.
   * 
   * @param eObj the database
   * 
   * @return <code>Collection</code> the collection of contained elements for the database
   */
	public Collection getContainedElements(EObject eObj)
  {
    // The cast fails with ClassCastException for anything but a CACDatabase, so this provider must
    // only be registered for CAC databases.
    CACDatabase database = (CACDatabase)eObj;
    // The four CAC collections are appended in this order after the inherited children, so they
    // list last and in this sequence.
    Collection children = super.getContainedElements(eObj);
    children.addAll(database.getPubQs());
    children.addAll(database.getSubQs());
    children.addAll(database.getPublications());
    children.addAll(database.getSubscriptions());
    return children;
  }

}
