package com.ibm.datatools.db2.cac.containment;

import com.ibm.db.models.db2.cac.CACPrivilege;

import org.eclipse.datatools.connectivity.sqm.internal.core.containment.PrivilegeContainmentProvider;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
  * This class provides containment related support specific to CAC databases. Defines the "containers" for CAC privileges.
 */
public class ClassicPrivilegeContainmentProvider extends PrivilegeContainmentProvider
{
  /**
   * This method returns the object that should contain the privilege. 
   * 
   * @param eObj refers to the privilege
   * 
   * @return <code>EObject</code> refers to the container that must existent for the given privilege
   */
  public EObject getContainer(EObject eObj)
  {
    ((CACPrivilege)eObj).getObject();
    // The privilege is placed under the object it grants on; if that object is null, the privilege
    // has no container.
    return ((CACPrivilege)eObj).getObject();
  }

  /**
   * This methods returns the containmentFeature for the given EObject. In the this case we return
   * the SQL object privileges because is possible to add a privilege to any type of object.
   *
   * @param obj the object to containe the privilege
   * @return <code>EStructuralFeature</code> the containment feature of objects
   */
  public EStructuralFeature getContainmentFeature(EObject obj)
  {
    // Every privilege uses the generic SQL object privileges feature, whatever type the granted
    // object is.
    return SQLSchemaPackage.eINSTANCE.getSQLObject_Privileges();
  }
}
