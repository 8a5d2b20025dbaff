package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.TDetectChangesEnum;
import com.ibm.datatools.aqt.isaomodel2.TTableLoadSpecification;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>TTableLoadSpecification</b></em>'.
 * @generated
 */
public class TTableLoadSpecificationImpl extends TTableReferenceImpl implements TTableLoadSpecification {

	protected static final String PARTITIONS_EDEFAULT = null;

	protected String partitions = PARTITIONS_EDEFAULT;

	protected static final TDetectChangesEnum DETECT_CHANGES_EDEFAULT = TDetectChangesEnum.VALUES.get(0);

	protected TDetectChangesEnum detectChanges = DETECT_CHANGES_EDEFAULT;

	protected boolean detectChangesESet;

	protected static final boolean FORCE_FULL_RELOAD_EDEFAULT = false;

	protected boolean forceFullReload = FORCE_FULL_RELOAD_EDEFAULT;

	protected boolean forceFullReloadESet;

	protected TTableLoadSpecificationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.TTABLE_LOAD_SPECIFICATION;
	}

	public String getPartitions() {
		return partitions;
	}

	public void setPartitions(String newPartitions) {
		String oldPartitions = partitions;
		partitions = newPartitions;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldPartitions, partitions));
	}

	public TDetectChangesEnum getDetectChanges() {
		return detectChanges;
	}

	public void setDetectChanges(TDetectChangesEnum newDetectChanges) {
		TDetectChangesEnum oldDetectChanges = detectChanges;
		detectChanges = newDetectChanges == null ? DETECT_CHANGES_EDEFAULT : newDetectChanges;
		boolean oldDetectChangesESet = detectChangesESet;
		detectChangesESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldDetectChanges, detectChanges, !oldDetectChangesESet));
	}

	public void unsetDetectChanges() {
		TDetectChangesEnum oldDetectChanges = detectChanges;
		boolean oldDetectChangesESet = detectChangesESet;
		detectChanges = DETECT_CHANGES_EDEFAULT;
		detectChangesESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 3, oldDetectChanges, DETECT_CHANGES_EDEFAULT, oldDetectChangesESet));
	}

	public boolean isSetDetectChanges() {
		return detectChangesESet;
	}

	public boolean isForceFullReload() {
		return forceFullReload;
	}

	public void setForceFullReload(boolean newForceFullReload) {
		boolean oldForceFullReload = forceFullReload;
		forceFullReload = newForceFullReload;
		boolean oldForceFullReloadESet = forceFullReloadESet;
		forceFullReloadESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldForceFullReload, forceFullReload, !oldForceFullReloadESet));
	}

	public void unsetForceFullReload() {
		boolean oldForceFullReload = forceFullReload;
		boolean oldForceFullReloadESet = forceFullReloadESet;
		forceFullReload = FORCE_FULL_RELOAD_EDEFAULT;
		forceFullReloadESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 4, oldForceFullReload, FORCE_FULL_RELOAD_EDEFAULT, oldForceFullReloadESet));
	}

	public boolean isSetForceFullReload() {
		return forceFullReloadESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				return getPartitions();
			case 3:
				return getDetectChanges();
			case 4:
				return isForceFullReload();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setPartitions((String)newValue);
				return;
			case 3:
				setDetectChanges((TDetectChangesEnum)newValue);
				return;
			case 4:
				setForceFullReload((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setPartitions(PARTITIONS_EDEFAULT);
				return;
			case 3:
				unsetDetectChanges();
				return;
			case 4:
				unsetForceFullReload();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				return PARTITIONS_EDEFAULT == null ? partitions != null : !PARTITIONS_EDEFAULT.equals(partitions);
			case 3:
				return isSetDetectChanges();
			case 4:
				return isSetForceFullReload();
		}
		return super.eIsSet(featureID);
	}

} //TTableLoadSpecificationImpl
