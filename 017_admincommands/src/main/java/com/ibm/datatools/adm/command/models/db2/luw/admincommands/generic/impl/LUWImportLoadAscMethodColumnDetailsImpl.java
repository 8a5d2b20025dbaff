package com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadAscMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWImportLoadMethodLColumnNumbers;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>LUWImportLoadAscMethodColumnDetails</b></em>'.
 * @generated
 */
public class LUWImportLoadAscMethodColumnDetailsImpl extends LUWImportLoadMethodColumnDetailsImpl implements LUWImportLoadAscMethodColumnDetails {
	protected EList<LUWImportLoadMethodLColumnNumbers> columnNumbers;

	protected static final boolean NULL_INDICATORS_SPECIFIED_EDEFAULT = false;

	protected boolean nullIndicatorsSpecified = NULL_INDICATORS_SPECIFIED_EDEFAULT;

	/**
	 * @generated
	 */
	public LUWImportLoadAscMethodColumnDetailsImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return LUWGenericCommandPackage.Literals.LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS;
	}

	public EList<LUWImportLoadMethodLColumnNumbers> getColumnNumbers() {
		if (columnNumbers == null) {
			columnNumbers = new EObjectContainmentEList<LUWImportLoadMethodLColumnNumbers>(LUWImportLoadMethodLColumnNumbers.class, this, LUWGenericCommandPackage.LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS__COLUMN_NUMBERS);
		}
		return columnNumbers;
	}

	public boolean isNullIndicatorsSpecified() {
		return nullIndicatorsSpecified;
	}

	public void setNullIndicatorsSpecified(boolean newNullIndicatorsSpecified) {
		boolean oldNullIndicatorsSpecified = nullIndicatorsSpecified;
		nullIndicatorsSpecified = newNullIndicatorsSpecified;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LUWGenericCommandPackage.LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS__NULL_INDICATORS_SPECIFIED, oldNullIndicatorsSpecified, nullIndicatorsSpecified));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS__COLUMN_NUMBERS:
				return ((InternalEList<?>)getColumnNumbers()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS__COLUMN_NUMBERS:
				return getColumnNumbers();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS__NULL_INDICATORS_SPECIFIED:
				return isNullIndicatorsSpecified();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS__COLUMN_NUMBERS:
				getColumnNumbers().clear();
				getColumnNumbers().addAll((Collection<? extends LUWImportLoadMethodLColumnNumbers>)newValue);
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS__NULL_INDICATORS_SPECIFIED:
				setNullIndicatorsSpecified((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS__COLUMN_NUMBERS:
				getColumnNumbers().clear();
				return;
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS__NULL_INDICATORS_SPECIFIED:
				setNullIndicatorsSpecified(NULL_INDICATORS_SPECIFIED_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS__COLUMN_NUMBERS:
				return columnNumbers != null && !columnNumbers.isEmpty();
			case LUWGenericCommandPackage.LUW_IMPORT_LOAD_ASC_METHOD_COLUMN_DETAILS__NULL_INDICATORS_SPECIFIED:
				return nullIndicatorsSpecified != NULL_INDICATORS_SPECIFIED_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (nullIndicatorsSpecified: ");
		result.append(nullIndicatorsSpecified);
		result.append(')');
		return result.toString();
	}

} //LUWImportLoadAscMethodColumnDetailsImpl
