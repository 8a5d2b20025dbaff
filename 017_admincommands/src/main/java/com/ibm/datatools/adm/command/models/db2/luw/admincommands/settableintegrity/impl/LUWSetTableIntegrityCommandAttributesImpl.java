package com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.impl;

import com.ibm.datatools.adm.command.models.admincommands.impl.AdminCommandAttributesImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandAttributes;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.LUWSetTableIntegrityCommandPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Command Attributes</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.impl.LUWSetTableIntegrityCommandAttributesImpl#getStatus <em>Status</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.impl.LUWSetTableIntegrityCommandAttributesImpl#getAccessMode <em>Access Mode</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.impl.LUWSetTableIntegrityCommandAttributesImpl#getReferentialIntegrity <em>Referential Integrity</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.impl.LUWSetTableIntegrityCommandAttributesImpl#getCheck <em>Check</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.impl.LUWSetTableIntegrityCommandAttributesImpl#getMaterializedQueryTable <em>Materialized Query Table</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.impl.LUWSetTableIntegrityCommandAttributesImpl#getGeneratedColumn <em>Generated Column</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.settableintegrity.impl.LUWSetTableIntegrityCommandAttributesImpl#getStagingTable <em>Staging Table</em>}</li>
 * </ul>
 *
 * <!-- end-user-doc -->
 * @generated
 */
public class LUWSetTableIntegrityCommandAttributesImpl extends AdminCommandAttributesImpl implements LUWSetTableIntegrityCommandAttributes {
	/**
	 * The default value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected static final String STATUS_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStatus() <em>Status</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStatus()
	 * @generated
	 * @ordered
	 */
	protected String status = STATUS_EDEFAULT;

	/**
	 * The default value of the '{@link #getAccessMode() <em>Access Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAccessMode()
	 * @generated
	 * @ordered
	 */
	protected static final String ACCESS_MODE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAccessMode() <em>Access Mode</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAccessMode()
	 * @generated
	 * @ordered
	 */
	protected String accessMode = ACCESS_MODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getReferentialIntegrity() <em>Referential Integrity</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReferentialIntegrity()
	 * @generated
	 * @ordered
	 */
	protected static final String REFERENTIAL_INTEGRITY_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReferentialIntegrity() <em>Referential Integrity</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReferentialIntegrity()
	 * @generated
	 * @ordered
	 */
	protected String referentialIntegrity = REFERENTIAL_INTEGRITY_EDEFAULT;

	/**
	 * The default value of the '{@link #getCheck() <em>Check</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCheck()
	 * @generated
	 * @ordered
	 */
	protected static final String CHECK_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCheck() <em>Check</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getCheck()
	 * @generated
	 * @ordered
	 */
	protected String check = CHECK_EDEFAULT;

	/**
	 * The default value of the '{@link #getMaterializedQueryTable() <em>Materialized Query Table</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaterializedQueryTable()
	 * @generated
	 * @ordered
	 */
	protected static final String MATERIALIZED_QUERY_TABLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getMaterializedQueryTable() <em>Materialized Query Table</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMaterializedQueryTable()
	 * @generated
	 * @ordered
	 */
	protected String materializedQueryTable = MATERIALIZED_QUERY_TABLE_EDEFAULT;

	/**
	 * The default value of the '{@link #getGeneratedColumn() <em>Generated Column</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGeneratedColumn()
	 * @generated
	 * @ordered
	 */
	protected static final String GENERATED_COLUMN_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getGeneratedColumn() <em>Generated Column</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getGeneratedColumn()
	 * @generated
	 * @ordered
	 */
	protected String generatedColumn = GENERATED_COLUMN_EDEFAULT;

	/**
	 * The default value of the '{@link #getStagingTable() <em>Staging Table</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStagingTable()
	 * @generated
	 * @ordered
	 */
	protected static final String STAGING_TABLE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getStagingTable() <em>Staging Table</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getStagingTable()
	 * @generated
	 * @ordered
	 */
	protected String stagingTable = STAGING_TABLE_EDEFAULT;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected LUWSetTableIntegrityCommandAttributesImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWSetTableIntegrityCommandPackage.Literals.LUW_SET_TABLE_INTEGRITY_COMMAND_ATTRIBUTES;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getStatus() {
		return status;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setStatus(String newStatus) {
		String oldStatus = status;
		status = newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldStatus, status));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getAccessMode() {
		return accessMode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAccessMode(String newAccessMode) {
		String oldAccessMode = accessMode;
		accessMode = newAccessMode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldAccessMode, accessMode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getReferentialIntegrity() {
		return referentialIntegrity;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setReferentialIntegrity(String newReferentialIntegrity) {
		String oldReferentialIntegrity = referentialIntegrity;
		referentialIntegrity = newReferentialIntegrity;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldReferentialIntegrity, referentialIntegrity));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getCheck() {
		return check;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setCheck(String newCheck) {
		String oldCheck = check;
		check = newCheck;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 8, oldCheck, check));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getMaterializedQueryTable() {
		return materializedQueryTable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setMaterializedQueryTable(String newMaterializedQueryTable) {
		String oldMaterializedQueryTable = materializedQueryTable;
		materializedQueryTable = newMaterializedQueryTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 9, oldMaterializedQueryTable, materializedQueryTable));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getGeneratedColumn() {
		return generatedColumn;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setGeneratedColumn(String newGeneratedColumn) {
		String oldGeneratedColumn = generatedColumn;
		generatedColumn = newGeneratedColumn;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 10, oldGeneratedColumn, generatedColumn));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getStagingTable() {
		return stagingTable;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setStagingTable(String newStagingTable) {
		String oldStagingTable = stagingTable;
		stagingTable = newStagingTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldStagingTable, stagingTable));
	}

	/**
	 * Feature IDs: 4 status, 5 access mode, 6 referential integrity, 7 check,
	 * 8 materialized query table, 9 generated column, 10 staging table.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case 5:
			return getStatus();
		case 6:
			return getAccessMode();
		case 7:
			return getReferentialIntegrity();
		case 8:
			return getCheck();
		case 9:
			return getMaterializedQueryTable();
		case 10:
			return getGeneratedColumn();
		case 11:
			return getStagingTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case 5:
			setStatus((String)newValue);
			return;
		case 6:
			setAccessMode((String)newValue);
			return;
		case 7:
			setReferentialIntegrity((String)newValue);
			return;
		case 8:
			setCheck((String)newValue);
			return;
		case 9:
			setMaterializedQueryTable((String)newValue);
			return;
		case 10:
			setGeneratedColumn((String)newValue);
			return;
		case 11:
			setStagingTable((String)newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case 5:
			setStatus(STATUS_EDEFAULT);
			return;
		case 6:
			setAccessMode(ACCESS_MODE_EDEFAULT);
			return;
		case 7:
			setReferentialIntegrity(REFERENTIAL_INTEGRITY_EDEFAULT);
			return;
		case 8:
			setCheck(CHECK_EDEFAULT);
			return;
		case 9:
			setMaterializedQueryTable(MATERIALIZED_QUERY_TABLE_EDEFAULT);
			return;
		case 10:
			setGeneratedColumn(GENERATED_COLUMN_EDEFAULT);
			return;
		case 11:
			setStagingTable(STAGING_TABLE_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case 5:
			return STATUS_EDEFAULT == null ? status != null : !STATUS_EDEFAULT.equals(status);
		case 6:
			return ACCESS_MODE_EDEFAULT == null ? accessMode != null : !ACCESS_MODE_EDEFAULT.equals(accessMode);
		case 7:
			return REFERENTIAL_INTEGRITY_EDEFAULT == null ? referentialIntegrity != null : !REFERENTIAL_INTEGRITY_EDEFAULT.equals(referentialIntegrity);
		case 8:
			return CHECK_EDEFAULT == null ? check != null : !CHECK_EDEFAULT.equals(check);
		case 9:
			return MATERIALIZED_QUERY_TABLE_EDEFAULT == null ? materializedQueryTable != null : !MATERIALIZED_QUERY_TABLE_EDEFAULT.equals(materializedQueryTable);
		case 10:
			return GENERATED_COLUMN_EDEFAULT == null ? generatedColumn != null : !GENERATED_COLUMN_EDEFAULT.equals(generatedColumn);
		case 11:
			return STAGING_TABLE_EDEFAULT == null ? stagingTable != null : !STAGING_TABLE_EDEFAULT.equals(stagingTable);
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (status: "); //$NON-NLS-1$
		result.append(status);
		result.append(", accessMode: "); //$NON-NLS-1$
		result.append(accessMode);
		result.append(", referentialIntegrity: "); //$NON-NLS-1$
		result.append(referentialIntegrity);
		result.append(", check: "); //$NON-NLS-1$
		result.append(check);
		result.append(", materializedQueryTable: "); //$NON-NLS-1$
		result.append(materializedQueryTable);
		result.append(", generatedColumn: "); //$NON-NLS-1$
		result.append(generatedColumn);
		result.append(", stagingTable: "); //$NON-NLS-1$
		result.append(stagingTable);
		result.append(')');
		return result.toString();
	}

} //LUWSetTableIntegrityCommandAttributesImpl
