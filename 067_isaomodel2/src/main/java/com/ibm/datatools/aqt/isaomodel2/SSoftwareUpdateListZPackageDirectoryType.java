/*
 * EMF model object with no features of its own; SSoftwareUpdate holds it through
 * getListZPackageDirectory.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.ecore.EObject;

public interface SSoftwareUpdateListZPackageDirectoryType extends EObject{

}
