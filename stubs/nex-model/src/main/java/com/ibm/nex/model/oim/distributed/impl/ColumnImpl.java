// Stand-in for com.ibm.nex.model.oim.distributed.impl.ColumnImpl of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed.impl;

import com.ibm.nex.model.oim.LeftCenterRightChoice;
import com.ibm.nex.model.oim.NameLabelChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.Column;
import com.ibm.nex.model.oim.distributed.DistributedPackage;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Column</b></em>'.
 * @generated
 */
public class ColumnImpl extends EObjectImpl implements Column {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final YesNoChoice DISPLAYED_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice displayed = DISPLAYED_EDEFAULT;

	protected static final NameLabelChoice HEADING_DISPLAY_EDEFAULT = NameLabelChoice.NAME;

	protected NameLabelChoice headingDisplay = HEADING_DISPLAY_EDEFAULT;

	protected static final LeftCenterRightChoice HEADING_POSITION_EDEFAULT = LeftCenterRightChoice.LEFT;

	protected LeftCenterRightChoice headingPosition = HEADING_POSITION_EDEFAULT;

	protected static final YesNoChoice NATIVE_LOB_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice nativeLOB = NATIVE_LOB_EDEFAULT;

	protected static final YesNoChoice EXTRACT_EDEFAULT = YesNoChoice.NO;

	protected YesNoChoice extract = EXTRACT_EDEFAULT;

	/**
	 * @generated
	 */
	public ColumnImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return DistributedPackage.Literals.COLUMN;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.COLUMN__NAME, oldName, name));
	}

	public YesNoChoice getDisplayed() {
		return displayed;
	}

	public void setDisplayed(YesNoChoice newDisplayed) {
		YesNoChoice oldDisplayed = displayed;
		displayed = newDisplayed == null ? DISPLAYED_EDEFAULT : newDisplayed;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.COLUMN__DISPLAYED, oldDisplayed, displayed));
	}

	public NameLabelChoice getHeadingDisplay() {
		return headingDisplay;
	}

	public void setHeadingDisplay(NameLabelChoice newHeadingDisplay) {
		NameLabelChoice oldHeadingDisplay = headingDisplay;
		headingDisplay = newHeadingDisplay == null ? HEADING_DISPLAY_EDEFAULT : newHeadingDisplay;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.COLUMN__HEADING_DISPLAY, oldHeadingDisplay, headingDisplay));
	}

	public LeftCenterRightChoice getHeadingPosition() {
		return headingPosition;
	}

	public void setHeadingPosition(LeftCenterRightChoice newHeadingPosition) {
		LeftCenterRightChoice oldHeadingPosition = headingPosition;
		headingPosition = newHeadingPosition == null ? HEADING_POSITION_EDEFAULT : newHeadingPosition;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.COLUMN__HEADING_POSITION, oldHeadingPosition, headingPosition));
	}

	public YesNoChoice getNativeLOB() {
		return nativeLOB;
	}

	public void setNativeLOB(YesNoChoice newNativeLOB) {
		YesNoChoice oldNativeLOB = nativeLOB;
		nativeLOB = newNativeLOB == null ? NATIVE_LOB_EDEFAULT : newNativeLOB;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.COLUMN__NATIVE_LOB, oldNativeLOB, nativeLOB));
	}

	public YesNoChoice getExtract() {
		return extract;
	}

	public void setExtract(YesNoChoice newExtract) {
		YesNoChoice oldExtract = extract;
		extract = newExtract == null ? EXTRACT_EDEFAULT : newExtract;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, DistributedPackage.COLUMN__EXTRACT, oldExtract, extract));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case DistributedPackage.COLUMN__NAME:
				return getName();
			case DistributedPackage.COLUMN__DISPLAYED:
				return getDisplayed();
			case DistributedPackage.COLUMN__HEADING_DISPLAY:
				return getHeadingDisplay();
			case DistributedPackage.COLUMN__HEADING_POSITION:
				return getHeadingPosition();
			case DistributedPackage.COLUMN__NATIVE_LOB:
				return getNativeLOB();
			case DistributedPackage.COLUMN__EXTRACT:
				return getExtract();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case DistributedPackage.COLUMN__NAME:
				setName((String)newValue);
				return;
			case DistributedPackage.COLUMN__DISPLAYED:
				setDisplayed((YesNoChoice)newValue);
				return;
			case DistributedPackage.COLUMN__HEADING_DISPLAY:
				setHeadingDisplay((NameLabelChoice)newValue);
				return;
			case DistributedPackage.COLUMN__HEADING_POSITION:
				setHeadingPosition((LeftCenterRightChoice)newValue);
				return;
			case DistributedPackage.COLUMN__NATIVE_LOB:
				setNativeLOB((YesNoChoice)newValue);
				return;
			case DistributedPackage.COLUMN__EXTRACT:
				setExtract((YesNoChoice)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case DistributedPackage.COLUMN__NAME:
				setName(NAME_EDEFAULT);
				return;
			case DistributedPackage.COLUMN__DISPLAYED:
				setDisplayed(DISPLAYED_EDEFAULT);
				return;
			case DistributedPackage.COLUMN__HEADING_DISPLAY:
				setHeadingDisplay(HEADING_DISPLAY_EDEFAULT);
				return;
			case DistributedPackage.COLUMN__HEADING_POSITION:
				setHeadingPosition(HEADING_POSITION_EDEFAULT);
				return;
			case DistributedPackage.COLUMN__NATIVE_LOB:
				setNativeLOB(NATIVE_LOB_EDEFAULT);
				return;
			case DistributedPackage.COLUMN__EXTRACT:
				setExtract(EXTRACT_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case DistributedPackage.COLUMN__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case DistributedPackage.COLUMN__DISPLAYED:
				return displayed != DISPLAYED_EDEFAULT;
			case DistributedPackage.COLUMN__HEADING_DISPLAY:
				return headingDisplay != HEADING_DISPLAY_EDEFAULT;
			case DistributedPackage.COLUMN__HEADING_POSITION:
				return headingPosition != HEADING_POSITION_EDEFAULT;
			case DistributedPackage.COLUMN__NATIVE_LOB:
				return nativeLOB != NATIVE_LOB_EDEFAULT;
			case DistributedPackage.COLUMN__EXTRACT:
				return extract != EXTRACT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", displayed: ");
		result.append(displayed);
		result.append(", headingDisplay: ");
		result.append(headingDisplay);
		result.append(", headingPosition: ");
		result.append(headingPosition);
		result.append(", nativeLOB: ");
		result.append(nativeLOB);
		result.append(", extract: ");
		result.append(extract);
		result.append(')');
		return result.toString();
	}

} //ColumnImpl
