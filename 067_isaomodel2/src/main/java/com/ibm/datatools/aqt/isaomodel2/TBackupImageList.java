/*
 * Model object whose only content is a list of backup image strings.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface TBackupImageList extends EObject
{
  EList<String> getBackupImage();
}
