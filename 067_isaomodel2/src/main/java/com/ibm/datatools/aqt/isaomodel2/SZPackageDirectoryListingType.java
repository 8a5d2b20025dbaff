/*
 * Model object holding a settable directory name and a list of deployable package entries.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface SZPackageDirectoryListingType extends EObject
{
  EList<SDeployablePackageType> getDeployablePackage();

  String getDirectoryName();

  void setDirectoryName(String paramString);
}
