/*
 * Implements the backup image list model object with one string-list feature, numbered 0, whose
 * list is built on first access. The typed getter and the reflective eGet, eSet, eUnset and eIsSet
 * calls all route feature 0 through that same getter or field.
 */
package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.BackupImageList;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

public class BackupImageListImpl extends EObjectImpl implements BackupImageList {
	
	/**
	 * Protected, so only this package and subclasses can construct it.
	 */
	protected BackupImageListImpl() {
		super();
	}
	
	protected EClass eStaticClass() {
		// the older name of the model's TBackupImageList, of the same one feature
		return IsaoModelPackage.Literals.TBACKUP_IMAGE_LIST;
	}
	
	/**
	 * Stays null until the getter first runs; eIsSet and toString read it directly, so they never
	 * create it.
	 */
	protected EList<String> backupImage;	

	@Override
	public EList<String> getBackupImage() {
		if (this.backupImage == null) {
			// Feature ID 0 binds the list to this owner's feature, matching the case 0 branches
			// below.
			this.backupImage = new EDataTypeEList<String>(String.class, this, 0);
		}
		return this.backupImage;
	}
	
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 0:
			return getBackupImage();
		default:
			return super.eGet(featureID, resolve, coreType);
		}
	}
	
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 0:
			// Replaces the contents, not the list object, so callers holding an earlier getter
			// result see the new values; newValue must be a Collection or the cast fails.
			getBackupImage().clear();
			getBackupImage().addAll((Collection<? extends String>)newValue);
			return;
		default:
			super.eSet(featureID, newValue);	
		}	
	}
	
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 0:
			// Clears but keeps the list, so eIsSet then reports false just as before first access.
			getBackupImage().clear();
			return;
		default:
			super.eUnset(featureID);
		}
	}
	
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 0:
			// An empty list counts as unset, for example after eSet with an empty collection.
			return this.backupImage != null && !this.backupImage.isEmpty();
		default:
			return super.eIsSet(featureID);
		}		
	}
	
	@Override
	public String toString() {
		if (eIsProxy()) {
			return super.toString();
		}

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (backupImage: "); //$NON-NLS-1$
		// Appends null if the list was never created, otherwise its elements, such as [a, b].
		result.append(this.backupImage);
		result.append(')');
		return result.toString();		
	}
	

}
