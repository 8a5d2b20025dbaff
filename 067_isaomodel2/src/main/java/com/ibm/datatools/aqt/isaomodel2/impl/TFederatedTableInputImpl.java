package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.TFederatedTableInput;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>TFederated Table Input</b></em>'.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public class TFederatedTableInputImpl extends EObjectImpl implements TFederatedTableInput {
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
   * The default value of the '{@link #getUserSpecifiedDatabase() <em>User Specified Database</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getUserSpecifiedDatabase()
   * @generated
   * @ordered
   */
  protected static final String USER_SPECIFIED_DATABASE_EDEFAULT = null;

  /**
   * The cached value of the '{@link #getUserSpecifiedDatabase() <em>User Specified Database</em>}' attribute.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getUserSpecifiedDatabase()
   * @generated
   * @ordered
   */
  protected String userSpecifiedDatabase = USER_SPECIFIED_DATABASE_EDEFAULT;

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
  protected TFederatedTableInputImpl() {
    super();
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  protected EClass eStaticClass() {
    return IsaoModelPackage.Literals.TFEDERATED_TABLE_INPUT;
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
      eNotify(new ENotificationImpl(this, Notification.SET, 0, oldName, name));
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
      eNotify(new ENotificationImpl(this, Notification.SET, 1, oldReferenceSynonym, referenceSynonym));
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
      eNotify(new ENotificationImpl(this, Notification.SET, 2, oldReturnCode, returnCode));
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
      eNotify(new ENotificationImpl(this, Notification.SET, 3, oldSchema, schema));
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
      eNotify(new ENotificationImpl(this, Notification.SET, 4, oldUserSpecifiedAotName, userSpecifiedAotName));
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
      eNotify(new ENotificationImpl(this, Notification.SET, 5, oldUserSpecifiedAotSchema, userSpecifiedAotSchema));
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public String getUserSpecifiedDatabase() {
    return userSpecifiedDatabase;
  }

  /**
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @generated
   */
  @Override
  public void setUserSpecifiedDatabase(String newUserSpecifiedDatabase) {
    String oldUserSpecifiedDatabase = userSpecifiedDatabase;
    userSpecifiedDatabase = newUserSpecifiedDatabase;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 6, oldUserSpecifiedDatabase, userSpecifiedDatabase));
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
        return getName();
      case 1:
        return getReferenceSynonym();
      case 2:
        return getReturnCode();
      case 3:
        return getSchema();
      case 4:
        return getUserSpecifiedAotName();
      case 5:
        return getUserSpecifiedAotSchema();
      case 6:
        return getUserSpecifiedDatabase();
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
        setName((String)newValue);
        return;
      case 1:
        setReferenceSynonym((String)newValue);
        return;
      case 2:
        setReturnCode((String)newValue);
        return;
      case 3:
        setSchema((String)newValue);
        return;
      case 4:
        setUserSpecifiedAotName((String)newValue);
        return;
      case 5:
        setUserSpecifiedAotSchema((String)newValue);
        return;
      case 6:
        setUserSpecifiedDatabase((String)newValue);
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
        setName(NAME_EDEFAULT);
        return;
      case 1:
        setReferenceSynonym(REFERENCE_SYNONYM_EDEFAULT);
        return;
      case 2:
        setReturnCode(RETURN_CODE_EDEFAULT);
        return;
      case 3:
        setSchema(SCHEMA_EDEFAULT);
        return;
      case 4:
        setUserSpecifiedAotName(USER_SPECIFIED_AOT_NAME_EDEFAULT);
        return;
      case 5:
        setUserSpecifiedAotSchema(USER_SPECIFIED_AOT_SCHEMA_EDEFAULT);
        return;
      case 6:
        setUserSpecifiedDatabase(USER_SPECIFIED_DATABASE_EDEFAULT);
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
        return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
      case 1:
        return REFERENCE_SYNONYM_EDEFAULT == null ? referenceSynonym != null : !REFERENCE_SYNONYM_EDEFAULT.equals(referenceSynonym);
      case 2:
        return RETURN_CODE_EDEFAULT == null ? returnCode != null : !RETURN_CODE_EDEFAULT.equals(returnCode);
      case 3:
        return SCHEMA_EDEFAULT == null ? schema != null : !SCHEMA_EDEFAULT.equals(schema);
      case 4:
        return USER_SPECIFIED_AOT_NAME_EDEFAULT == null ? userSpecifiedAotName != null : !USER_SPECIFIED_AOT_NAME_EDEFAULT.equals(userSpecifiedAotName);
      case 5:
        return USER_SPECIFIED_AOT_SCHEMA_EDEFAULT == null ? userSpecifiedAotSchema != null : !USER_SPECIFIED_AOT_SCHEMA_EDEFAULT.equals(userSpecifiedAotSchema);
      case 6:
        return USER_SPECIFIED_DATABASE_EDEFAULT == null ? userSpecifiedDatabase != null : !USER_SPECIFIED_DATABASE_EDEFAULT.equals(userSpecifiedDatabase);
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
    result.append(" (name: ");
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
    result.append(", userSpecifiedDatabase: ");
    result.append(userSpecifiedDatabase);
    result.append(", valid: ");
    if (validESet) result.append(valid); else result.append("<unset>");
    result.append(')');
    return result.toString();
  }

} // TFederatedTableInputImpl
