package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.TBackupImageList;
import java.util.Collection;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * An implementation of the model object '<em><b>TBackupImageList</b></em>'.
 * @generated
 */
public class TBackupImageListImpl extends EObjectImpl implements TBackupImageList {

	protected EList<String> backupImage;

	protected TBackupImageListImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.TBACKUP_IMAGE_LIST;
	}

	public EList<String> getBackupImage() {
		if (backupImage == null) {
			backupImage = new EDataTypeEList<String>(String.class, this, 0);
		}
		return backupImage;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getBackupImage();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getBackupImage().clear();
				getBackupImage().addAll((Collection<? extends String>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getBackupImage().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return backupImage != null && !backupImage.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //TBackupImageListImpl
