package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableOutput;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>TFederated Table Output</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TFederatedTableOutputImpl#getColumnList <em>Column List</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TFederatedTableOutputImpl#getName <em>Name</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TFederatedTableOutputImpl#getReferenceSynonym <em>Reference Synonym</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TFederatedTableOutputImpl#getReturnCode <em>Return Code</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TFederatedTableOutputImpl#getSchema <em>Schema</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TFederatedTableOutputImpl#getUserSpecifiedAotName <em>User Specified Aot Name</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TFederatedTableOutputImpl#getUserSpecifiedAotSchema <em>User Specified Aot Schema</em>}</li>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.TFederatedTableOutputImpl#isValid <em>Valid</em>}</li>
 * </ul>
 *
 * @generated
 */
public class TFederatedTableOutputImpl extends EObjectImpl implements TFederatedTableOutput {
	/**
	 * The default value of the '{@link #getColumnList() <em>Column List</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumnList()
	 * @generated
	 * @ordered
	 */
	protected static final String COLUMN_LIST_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getColumnList() <em>Column List</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getColumnList()
	 * @generated
	 * @ordered
	 */
	protected String columnList = COLUMN_LIST_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getName()
	 * @generated
	 * @ordered
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getReferenceSynonym() <em>Reference Synonym</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReferenceSynonym()
	 * @generated
	 * @ordered
	 */
	protected static final String REFERENCE_SYNONYM_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReferenceSynonym() <em>Reference Synonym</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReferenceSynonym()
	 * @generated
	 * @ordered
	 */
	protected String referenceSynonym = REFERENCE_SYNONYM_EDEFAULT;

	/**
	 * The default value of the '{@link #getReturnCode() <em>Return Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReturnCode()
	 * @generated
	 * @ordered
	 */
	protected static final String RETURN_CODE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getReturnCode() <em>Return Code</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getReturnCode()
	 * @generated
	 * @ordered
	 */
	protected String returnCode = RETURN_CODE_EDEFAULT;

	/**
	 * The default value of the '{@link #getSchema() <em>Schema</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSchema()
	 * @generated
	 * @ordered
	 */
	protected static final String SCHEMA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getSchema() <em>Schema</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getSchema()
	 * @generated
	 * @ordered
	 */
	protected String schema = SCHEMA_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserSpecifiedAotName() <em>User Specified Aot Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserSpecifiedAotName()
	 * @generated
	 * @ordered
	 */
	protected static final String USER_SPECIFIED_AOT_NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUserSpecifiedAotName() <em>User Specified Aot Name</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserSpecifiedAotName()
	 * @generated
	 * @ordered
	 */
	protected String userSpecifiedAotName = USER_SPECIFIED_AOT_NAME_EDEFAULT;

	/**
	 * The default value of the '{@link #getUserSpecifiedAotSchema() <em>User Specified Aot Schema</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserSpecifiedAotSchema()
	 * @generated
	 * @ordered
	 */
	protected static final String USER_SPECIFIED_AOT_SCHEMA_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUserSpecifiedAotSchema() <em>User Specified Aot Schema</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getUserSpecifiedAotSchema()
	 * @generated
	 * @ordered
	 */
	protected String userSpecifiedAotSchema = USER_SPECIFIED_AOT_SCHEMA_EDEFAULT;

	/**
	 * The default value of the '{@link #isValid() <em>Valid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isValid()
	 * @generated
	 * @ordered
	 */
	protected static final boolean VALID_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isValid() <em>Valid</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isValid()
	 * @generated
	 * @ordered
	 */
	protected boolean valid = VALID_EDEFAULT;

	/**
	 * This is true if the Valid attribute has been set.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	protected boolean validESet;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected TFederatedTableOutputImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.TFEDERATED_TABLE_OUTPUT;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getColumnList() {
		return columnList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setColumnList(String newColumnList) {
		String oldColumnList = columnList;
		columnList = newColumnList;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldColumnList, columnList));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getName() {
		return name;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldName, name));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getReferenceSynonym() {
		return referenceSynonym;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setReferenceSynonym(String newReferenceSynonym) {
		String oldReferenceSynonym = referenceSynonym;
		referenceSynonym = newReferenceSynonym;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldReferenceSynonym, referenceSynonym));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getReturnCode() {
		return returnCode;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setReturnCode(String newReturnCode) {
		String oldReturnCode = returnCode;
		returnCode = newReturnCode;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldReturnCode, returnCode));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getSchema() {
		return schema;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setSchema(String newSchema) {
		String oldSchema = schema;
		schema = newSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSchema, schema));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getUserSpecifiedAotName() {
		return userSpecifiedAotName;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUserSpecifiedAotName(String newUserSpecifiedAotName) {
		String oldUserSpecifiedAotName = userSpecifiedAotName;
		userSpecifiedAotName = newUserSpecifiedAotName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldUserSpecifiedAotName, userSpecifiedAotName));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String getUserSpecifiedAotSchema() {
		return userSpecifiedAotSchema;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setUserSpecifiedAotSchema(String newUserSpecifiedAotSchema) {
		String oldUserSpecifiedAotSchema = userSpecifiedAotSchema;
		userSpecifiedAotSchema = newUserSpecifiedAotSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldUserSpecifiedAotSchema, userSpecifiedAotSchema));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isValid() {
		return valid;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void setValid(boolean newValid) {
		boolean oldValid = valid;
		valid = newValid;
		boolean oldValidESet = validESet;
		validESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 7, oldValid, valid, !oldValidESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public void unsetValid() {
		boolean oldValid = valid;
		boolean oldValidESet = validESet;
		valid = VALID_EDEFAULT;
		validESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 7, oldValid, VALID_EDEFAULT, oldValidESet));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public boolean isSetValid() {
		return validESet;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getColumnList();
			case 1:
				return getName();
			case 2:
				return getReferenceSynonym();
			case 3:
				return getReturnCode();
			case 4:
				return getSchema();
			case 5:
				return getUserSpecifiedAotName();
			case 6:
				return getUserSpecifiedAotSchema();
			case 7:
				return isValid();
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
			case 0:
				setColumnList((String)newValue);
				return;
			case 1:
				setName((String)newValue);
				return;
			case 2:
				setReferenceSynonym((String)newValue);
				return;
			case 3:
				setReturnCode((String)newValue);
				return;
			case 4:
				setSchema((String)newValue);
				return;
			case 5:
				setUserSpecifiedAotName((String)newValue);
				return;
			case 6:
				setUserSpecifiedAotSchema((String)newValue);
				return;
			case 7:
				setValid((Boolean)newValue);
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
			case 0:
				setColumnList(COLUMN_LIST_EDEFAULT);
				return;
			case 1:
				setName(NAME_EDEFAULT);
				return;
			case 2:
				setReferenceSynonym(REFERENCE_SYNONYM_EDEFAULT);
				return;
			case 3:
				setReturnCode(RETURN_CODE_EDEFAULT);
				return;
			case 4:
				setSchema(SCHEMA_EDEFAULT);
				return;
			case 5:
				setUserSpecifiedAotName(USER_SPECIFIED_AOT_NAME_EDEFAULT);
				return;
			case 6:
				setUserSpecifiedAotSchema(USER_SPECIFIED_AOT_SCHEMA_EDEFAULT);
				return;
			case 7:
				unsetValid();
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
			case 0:
				return COLUMN_LIST_EDEFAULT == null ? columnList != null : !COLUMN_LIST_EDEFAULT.equals(columnList);
			case 1:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 2:
				return REFERENCE_SYNONYM_EDEFAULT == null ? referenceSynonym != null : !REFERENCE_SYNONYM_EDEFAULT.equals(referenceSynonym);
			case 3:
				return RETURN_CODE_EDEFAULT == null ? returnCode != null : !RETURN_CODE_EDEFAULT.equals(returnCode);
			case 4:
				return SCHEMA_EDEFAULT == null ? schema != null : !SCHEMA_EDEFAULT.equals(schema);
			case 5:
				return USER_SPECIFIED_AOT_NAME_EDEFAULT == null ? userSpecifiedAotName != null : !USER_SPECIFIED_AOT_NAME_EDEFAULT.equals(userSpecifiedAotName);
			case 6:
				return USER_SPECIFIED_AOT_SCHEMA_EDEFAULT == null ? userSpecifiedAotSchema != null : !USER_SPECIFIED_AOT_SCHEMA_EDEFAULT.equals(userSpecifiedAotSchema);
			case 7:
				return isSetValid();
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
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (columnList: ");
		result.append(columnList);
		result.append(", name: ");
		result.append(name);
		result.append(", referenceSynonym: ");
		result.append(referenceSynonym);
		result.append(", returnCode: ");
		result.append(returnCode);
		result.append(", schema: ");
		result.append(schema);
		result.append(", userSpecifiedAotName: ");
		result.append(userSpecifiedAotName);
		result.append(", userSpecifiedAotSchema: ");
		result.append(userSpecifiedAotSchema);
		result.append(", valid: ");
		if (validESet) result.append(valid); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //TFederatedTableOutputImpl
