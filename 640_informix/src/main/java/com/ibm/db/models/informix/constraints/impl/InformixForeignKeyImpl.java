package com.ibm.db.models.informix.constraints.impl;

import com.ibm.db.models.informix.constraints.ConstraintsPackage;
import com.ibm.db.models.informix.constraints.InformixForeignKey;
import com.ibm.db.models.informix.constraints.InformixTableConstraint;
import org.eclipse.datatools.modelbase.sql.constraints.impl.ForeignKeyImpl;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>InformixForeignKey</b></em>'.
 * @generated
 */
public class InformixForeignKeyImpl extends ForeignKeyImpl implements InformixForeignKey {
	protected static final int CONSTRAINT_MODE_EDEFAULT = 0;

	protected int constraintMode = CONSTRAINT_MODE_EDEFAULT;

	/**
	 * @generated
	 */
	public InformixForeignKeyImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ConstraintsPackage.Literals.INFORMIX_FOREIGN_KEY;
	}

	public int getConstraintMode() {
		return constraintMode;
	}

	public void setConstraintMode(int newConstraintMode) {
		int oldConstraintMode = constraintMode;
		constraintMode = newConstraintMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ConstraintsPackage.INFORMIX_FOREIGN_KEY__CONSTRAINT_MODE, oldConstraintMode, constraintMode));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ConstraintsPackage.INFORMIX_FOREIGN_KEY__CONSTRAINT_MODE:
				return getConstraintMode();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ConstraintsPackage.INFORMIX_FOREIGN_KEY__CONSTRAINT_MODE:
				setConstraintMode((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ConstraintsPackage.INFORMIX_FOREIGN_KEY__CONSTRAINT_MODE:
				setConstraintMode(CONSTRAINT_MODE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ConstraintsPackage.INFORMIX_FOREIGN_KEY__CONSTRAINT_MODE:
				return constraintMode != CONSTRAINT_MODE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == InformixTableConstraint.class) {
			switch (derivedFeatureID) {
				case ConstraintsPackage.INFORMIX_FOREIGN_KEY__CONSTRAINT_MODE: return ConstraintsPackage.INFORMIX_TABLE_CONSTRAINT__CONSTRAINT_MODE;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == InformixTableConstraint.class) {
			switch (baseFeatureID) {
				case ConstraintsPackage.INFORMIX_TABLE_CONSTRAINT__CONSTRAINT_MODE: return ConstraintsPackage.INFORMIX_FOREIGN_KEY__CONSTRAINT_MODE;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (constraintMode: ");
		result.append(constraintMode);
		result.append(')');
		return result.toString();
	}

} //InformixForeignKeyImpl
