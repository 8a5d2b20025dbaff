/*
 * Declares a model object holding an ordered list of backup image strings.
 */
package com.ibm.datatools.aqt.isaomodel2;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface BackupImageList extends EObject {

	EList<String> getBackupImage();
}
