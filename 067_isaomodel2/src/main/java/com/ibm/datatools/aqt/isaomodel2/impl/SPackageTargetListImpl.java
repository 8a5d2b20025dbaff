package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.SPackageTarget;
import com.ibm.datatools.aqt.isaomodel2.SPackageTargetList;
import java.util.Collection;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EDataTypeEList;

/**
 * An implementation of the model object '<em><b>SPackageTargetList</b></em>'.
 * @generated
 */
public class SPackageTargetListImpl extends EObjectImpl implements SPackageTargetList {

	protected EList<SPackageTarget> target;

	protected SPackageTargetListImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.SPACKAGE_TARGET_LIST;
	}

	public EList<SPackageTarget> getTarget() {
		if (target == null) {
			target = new EDataTypeEList<SPackageTarget>(SPackageTarget.class, this, 0);
		}
		return target;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getTarget();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				getTarget().clear();
				getTarget().addAll((Collection<? extends SPackageTarget>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				getTarget().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return target != null && !target.isEmpty();
		}
		return super.eIsSet(featureID);
	}

} //SPackageTargetListImpl
