/**
 */
package com.ibm.db.models.logical.impl;

import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.InversionEntry;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.Value;
import org.eclipse.emf.common.util.BasicEList;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.AttributeReference;
import com.ibm.db.models.logical.DataTypeIndex;
import com.ibm.db.models.logical.DataTypeSchemaIdentifier;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.TemporalPeriod;

import java.util.Collection;

import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;

import org.eclipse.emf.common.util.EList;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;

import org.eclipse.emf.ecore.impl.ENotificationImpl;

import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Attribute</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#getEntity <em>Entity</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#getAssociatedKeys <em>Associated Keys</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#getDataType <em>Data Type</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#getDefaultValue <em>Default Value</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#getDerivationExpression <em>Derivation Expression</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#isDerived <em>Derived</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#isPersistent <em>Persistent</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#isRequired <em>Required</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#isSurrogateKey <em>Surrogate Key</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#getAbbreviation <em>Abbreviation</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#getDataTypeQualifier <em>Data Type Qualifier</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#isInstanceBegin <em>Instance Begin</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#isInstanceEnd <em>Instance End</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#getBeginPeriod <em>Begin Period</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#getEndPeriod <em>End Period</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#getAttributeReference <em>Attribute Reference</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#getDataTypeIndexes <em>Data Type Indexes</em>}</li>
 *   <li>{@link com.ibm.db.models.logical.impl.AttributeImpl#getDataTypeSchemaIdentifiers <em>Data Type Schema Identifiers</em>}</li>
 * </ul>
 *
 * @generated
 */
public class AttributeImpl extends SQLObjectImpl implements Attribute {
	/**
	 * The cached value of the '{@link #getAssociatedKeys() <em>Associated Keys</em>}' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAssociatedKeys()
	 * @generated
	 * @ordered
	 */
	protected EList associatedKeys;

	/**
	 * The default value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataType()
	 * @generated
	 * @ordered
	 */
	protected static final String DATA_TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDataType() <em>Data Type</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataType()
	 * @generated
	 * @ordered
	 */
	protected String dataType = DATA_TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultValue()
	 * @generated
	 * @ordered
	 */
	protected static final String DEFAULT_VALUE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDefaultValue() <em>Default Value</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDefaultValue()
	 * @generated
	 * @ordered
	 */
	protected String defaultValue = DEFAULT_VALUE_EDEFAULT;

	/**
	 * The default value of the '{@link #getDerivationExpression() <em>Derivation Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDerivationExpression()
	 * @generated
	 * @ordered
	 */
	protected static final String DERIVATION_EXPRESSION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDerivationExpression() <em>Derivation Expression</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDerivationExpression()
	 * @generated
	 * @ordered
	 */
	protected String derivationExpression = DERIVATION_EXPRESSION_EDEFAULT;

	/**
	 * The default value of the '{@link #isDerived() <em>Derived</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDerived()
	 * @generated
	 * @ordered
	 */
	protected static final boolean DERIVED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDerived() <em>Derived</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isDerived()
	 * @generated
	 * @ordered
	 */
	protected boolean derived = DERIVED_EDEFAULT;

	/**
	 * The default value of the '{@link #isPersistent() <em>Persistent</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPersistent()
	 * @generated
	 * @ordered
	 */
	protected static final boolean PERSISTENT_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isPersistent() <em>Persistent</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isPersistent()
	 * @generated
	 * @ordered
	 */
	protected boolean persistent = PERSISTENT_EDEFAULT;

	/**
	 * The default value of the '{@link #isRequired() <em>Required</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRequired()
	 * @generated
	 * @ordered
	 */
	protected static final boolean REQUIRED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRequired() <em>Required</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isRequired()
	 * @generated
	 * @ordered
	 */
	protected boolean required = REQUIRED_EDEFAULT;

	/**
	 * The default value of the '{@link #isSurrogateKey() <em>Surrogate Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSurrogateKey()
	 * @generated
	 * @ordered
	 */
	protected static final boolean SURROGATE_KEY_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isSurrogateKey() <em>Surrogate Key</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isSurrogateKey()
	 * @generated
	 * @ordered
	 */
	protected boolean surrogateKey = SURROGATE_KEY_EDEFAULT;

	/**
	 * The default value of the '{@link #getAbbreviation() <em>Abbreviation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAbbreviation()
	 * @generated
	 * @ordered
	 */
	protected static final String ABBREVIATION_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getAbbreviation() <em>Abbreviation</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAbbreviation()
	 * @generated
	 * @ordered
	 */
	protected String abbreviation = ABBREVIATION_EDEFAULT;

	/**
	 * The default value of the '{@link #getDataTypeQualifier() <em>Data Type Qualifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataTypeQualifier()
	 * @generated
	 * @ordered
	 */
	protected static final String DATA_TYPE_QUALIFIER_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getDataTypeQualifier() <em>Data Type Qualifier</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataTypeQualifier()
	 * @generated
	 * @ordered
	 */
	protected String dataTypeQualifier = DATA_TYPE_QUALIFIER_EDEFAULT;

	/**
	 * The default value of the '{@link #isInstanceBegin() <em>Instance Begin</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInstanceBegin()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INSTANCE_BEGIN_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInstanceBegin() <em>Instance Begin</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInstanceBegin()
	 * @generated
	 * @ordered
	 */
	protected boolean instanceBegin = INSTANCE_BEGIN_EDEFAULT;

	/**
	 * The default value of the '{@link #isInstanceEnd() <em>Instance End</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInstanceEnd()
	 * @generated
	 * @ordered
	 */
	protected static final boolean INSTANCE_END_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isInstanceEnd() <em>Instance End</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #isInstanceEnd()
	 * @generated
	 * @ordered
	 */
	protected boolean instanceEnd = INSTANCE_END_EDEFAULT;

	/**
	 * The cached value of the '{@link #getBeginPeriod() <em>Begin Period</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getBeginPeriod()
	 * @generated
	 * @ordered
	 */
	protected TemporalPeriod beginPeriod;

	/**
	 * The cached value of the '{@link #getEndPeriod() <em>End Period</em>}' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getEndPeriod()
	 * @generated
	 * @ordered
	 */
	protected TemporalPeriod endPeriod;

	/**
	 * The cached value of the '{@link #getAttributeReference() <em>Attribute Reference</em>}' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getAttributeReference()
	 * @generated
	 * @ordered
	 */
	protected AttributeReference attributeReference;

	/**
	 * The cached value of the '{@link #getDataTypeIndexes() <em>Data Type Indexes</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataTypeIndexes()
	 * @generated
	 * @ordered
	 */
	protected EList dataTypeIndexes;

	/**
	 * The cached value of the '{@link #getDataTypeSchemaIdentifiers() <em>Data Type Schema Identifiers</em>}' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getDataTypeSchemaIdentifiers()
	 * @generated
	 * @ordered
	 */
	protected EList dataTypeSchemaIdentifiers;

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected AttributeImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EClass eStaticClass() {
		return LogicalDataModelPackage.Literals.ATTRIBUTE;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Entity getEntity() {
		if (eContainerFeatureID() != LogicalDataModelPackage.ATTRIBUTE__ENTITY) return null;
		return (Entity)eInternalContainer();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetEntity(Entity newEntity, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newEntity, LogicalDataModelPackage.ATTRIBUTE__ENTITY, msgs);
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setEntity(Entity newEntity) {
		if (newEntity != eInternalContainer() || (eContainerFeatureID() != LogicalDataModelPackage.ATTRIBUTE__ENTITY && newEntity != null)) {
			if (EcoreUtil.isAncestor(this, newEntity))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newEntity != null)
				msgs = ((InternalEObject)newEntity).eInverseAdd(this, LogicalDataModelPackage.ENTITY__ATTRIBUTES, Entity.class, msgs);
			msgs = basicSetEntity(newEntity, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__ENTITY, newEntity, newEntity));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getAssociatedKeys() {
		if (associatedKeys == null) {
			associatedKeys = new EObjectWithInverseResolvingEList.ManyInverse(Key.class, this, LogicalDataModelPackage.ATTRIBUTE__ASSOCIATED_KEYS, LogicalDataModelPackage.KEY__ATTRIBUTES);
		}
		return associatedKeys;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDataType() {
		return dataType;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDataType(String newDataType) {
		String oldDataType = dataType;
		dataType = newDataType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE, oldDataType, dataType));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDefaultValue() {
		return defaultValue;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDefaultValue(String newDefaultValue) {
		String oldDefaultValue = defaultValue;
		defaultValue = newDefaultValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__DEFAULT_VALUE, oldDefaultValue, defaultValue));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDerivationExpression() {
		return derivationExpression;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDerivationExpression(String newDerivationExpression) {
		String oldDerivationExpression = derivationExpression;
		derivationExpression = newDerivationExpression;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__DERIVATION_EXPRESSION, oldDerivationExpression, derivationExpression));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isDerived() {
		return derived;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDerived(boolean newDerived) {
		boolean oldDerived = derived;
		derived = newDerived;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__DERIVED, oldDerived, derived));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isPersistent() {
		return persistent;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setPersistent(boolean newPersistent) {
		boolean oldPersistent = persistent;
		persistent = newPersistent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__PERSISTENT, oldPersistent, persistent));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isRequired() {
		return required;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setRequired(boolean newRequired) {
		boolean oldRequired = required;
		required = newRequired;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__REQUIRED, oldRequired, required));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isSurrogateKey() {
		return surrogateKey;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setSurrogateKey(boolean newSurrogateKey) {
		boolean oldSurrogateKey = surrogateKey;
		surrogateKey = newSurrogateKey;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__SURROGATE_KEY, oldSurrogateKey, surrogateKey));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getAbbreviation() {
		return abbreviation;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAbbreviation(String newAbbreviation) {
		String oldAbbreviation = abbreviation;
		abbreviation = newAbbreviation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__ABBREVIATION, oldAbbreviation, abbreviation));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String getDataTypeQualifier() {
		return dataTypeQualifier;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setDataTypeQualifier(String newDataTypeQualifier) {
		String oldDataTypeQualifier = dataTypeQualifier;
		dataTypeQualifier = newDataTypeQualifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE_QUALIFIER, oldDataTypeQualifier, dataTypeQualifier));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isInstanceBegin() {
		return instanceBegin;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInstanceBegin(boolean newInstanceBegin) {
		boolean oldInstanceBegin = instanceBegin;
		instanceBegin = newInstanceBegin;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__INSTANCE_BEGIN, oldInstanceBegin, instanceBegin));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isInstanceEnd() {
		return instanceEnd;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setInstanceEnd(boolean newInstanceEnd) {
		boolean oldInstanceEnd = instanceEnd;
		instanceEnd = newInstanceEnd;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__INSTANCE_END, oldInstanceEnd, instanceEnd));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TemporalPeriod getBeginPeriod() {
		if (beginPeriod != null && beginPeriod.eIsProxy()) {
			InternalEObject oldBeginPeriod = (InternalEObject)beginPeriod;
			beginPeriod = (TemporalPeriod)eResolveProxy(oldBeginPeriod);
			if (beginPeriod != oldBeginPeriod) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LogicalDataModelPackage.ATTRIBUTE__BEGIN_PERIOD, oldBeginPeriod, beginPeriod));
			}
		}
		return beginPeriod;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TemporalPeriod basicGetBeginPeriod() {
		return beginPeriod;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetBeginPeriod(TemporalPeriod newBeginPeriod, NotificationChain msgs) {
		TemporalPeriod oldBeginPeriod = beginPeriod;
		beginPeriod = newBeginPeriod;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__BEGIN_PERIOD, oldBeginPeriod, newBeginPeriod);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setBeginPeriod(TemporalPeriod newBeginPeriod) {
		if (newBeginPeriod != beginPeriod) {
			NotificationChain msgs = null;
			if (beginPeriod != null)
				msgs = ((InternalEObject)beginPeriod).eInverseRemove(this, LogicalDataModelPackage.TEMPORAL_PERIOD__BEGIN_ATTRIBUTE, TemporalPeriod.class, msgs);
			if (newBeginPeriod != null)
				msgs = ((InternalEObject)newBeginPeriod).eInverseAdd(this, LogicalDataModelPackage.TEMPORAL_PERIOD__BEGIN_ATTRIBUTE, TemporalPeriod.class, msgs);
			msgs = basicSetBeginPeriod(newBeginPeriod, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__BEGIN_PERIOD, newBeginPeriod, newBeginPeriod));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TemporalPeriod getEndPeriod() {
		if (endPeriod != null && endPeriod.eIsProxy()) {
			InternalEObject oldEndPeriod = (InternalEObject)endPeriod;
			endPeriod = (TemporalPeriod)eResolveProxy(oldEndPeriod);
			if (endPeriod != oldEndPeriod) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, LogicalDataModelPackage.ATTRIBUTE__END_PERIOD, oldEndPeriod, endPeriod));
			}
		}
		return endPeriod;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public TemporalPeriod basicGetEndPeriod() {
		return endPeriod;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetEndPeriod(TemporalPeriod newEndPeriod, NotificationChain msgs) {
		TemporalPeriod oldEndPeriod = endPeriod;
		endPeriod = newEndPeriod;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__END_PERIOD, oldEndPeriod, newEndPeriod);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setEndPeriod(TemporalPeriod newEndPeriod) {
		if (newEndPeriod != endPeriod) {
			NotificationChain msgs = null;
			if (endPeriod != null)
				msgs = ((InternalEObject)endPeriod).eInverseRemove(this, LogicalDataModelPackage.TEMPORAL_PERIOD__END_ATTRIBUTE, TemporalPeriod.class, msgs);
			if (newEndPeriod != null)
				msgs = ((InternalEObject)newEndPeriod).eInverseAdd(this, LogicalDataModelPackage.TEMPORAL_PERIOD__END_ATTRIBUTE, TemporalPeriod.class, msgs);
			msgs = basicSetEndPeriod(newEndPeriod, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__END_PERIOD, newEndPeriod, newEndPeriod));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public AttributeReference getAttributeReference() {
		return attributeReference;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain basicSetAttributeReference(AttributeReference newAttributeReference, NotificationChain msgs) {
		AttributeReference oldAttributeReference = attributeReference;
		attributeReference = newAttributeReference;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__ATTRIBUTE_REFERENCE, oldAttributeReference, newAttributeReference);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void setAttributeReference(AttributeReference newAttributeReference) {
		if (newAttributeReference != attributeReference) {
			NotificationChain msgs = null;
			if (attributeReference != null)
				msgs = ((InternalEObject)attributeReference).eInverseRemove(this, LogicalDataModelPackage.ATTRIBUTE_REFERENCE__ATTRIBUTE, AttributeReference.class, msgs);
			if (newAttributeReference != null)
				msgs = ((InternalEObject)newAttributeReference).eInverseAdd(this, LogicalDataModelPackage.ATTRIBUTE_REFERENCE__ATTRIBUTE, AttributeReference.class, msgs);
			msgs = basicSetAttributeReference(newAttributeReference, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, LogicalDataModelPackage.ATTRIBUTE__ATTRIBUTE_REFERENCE, newAttributeReference, newAttributeReference));
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getDataTypeIndexes() {
		if (dataTypeIndexes == null) {
			dataTypeIndexes = new EObjectContainmentEList(DataTypeIndex.class, this, LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE_INDEXES);
		}
		return dataTypeIndexes;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getDataTypeSchemaIdentifiers() {
		if (dataTypeSchemaIdentifiers == null) {
			dataTypeSchemaIdentifiers = new EObjectContainmentEList(DataTypeSchemaIdentifier.class, this, LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE_SCHEMA_IDENTIFIERS);
		}
		return dataTypeSchemaIdentifiers;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public EList getAssociatedForeignKeys() {
		EList result = new BasicEList();
				for (java.util.Iterator it = getAssociatedKeys().iterator(); it.hasNext();) {
					Object key = it.next();
					if (key instanceof ForeignKey) result.add(key);
				}
				return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isPartOfPrimaryKey() {
		for (java.util.Iterator it = getAssociatedKeys().iterator(); it.hasNext();) {
					if (it.next() instanceof PrimaryKey) return true;
				}
				return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isPartOfAlternateKey() {
		for (java.util.Iterator it = getAssociatedKeys().iterator(); it.hasNext();) {
					Object key = it.next();
					if (key instanceof AlternateKey && !(key instanceof PrimaryKey)) return true;
				}
				return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isPartOfForeignKey() {
		return !getAssociatedForeignKeys().isEmpty();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean isPartOfInversionEntry() {
		if (getEntity() == null) return false;
				for (java.util.Iterator it = getEntity().getInversionEntries().iterator(); it.hasNext();) {
					InversionEntry entry = (InversionEntry) it.next();
					if (entry.getAttributes().contains(this)) return true;
				}
				return false;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LogicalDataModelPackage.ATTRIBUTE__ENTITY:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetEntity((Entity)otherEnd, msgs);
			case LogicalDataModelPackage.ATTRIBUTE__ASSOCIATED_KEYS:
				return ((InternalEList)getAssociatedKeys()).basicAdd(otherEnd, msgs);
			case LogicalDataModelPackage.ATTRIBUTE__BEGIN_PERIOD:
				if (beginPeriod != null)
					msgs = ((InternalEObject)beginPeriod).eInverseRemove(this, LogicalDataModelPackage.TEMPORAL_PERIOD__BEGIN_ATTRIBUTE, TemporalPeriod.class, msgs);
				return basicSetBeginPeriod((TemporalPeriod)otherEnd, msgs);
			case LogicalDataModelPackage.ATTRIBUTE__END_PERIOD:
				if (endPeriod != null)
					msgs = ((InternalEObject)endPeriod).eInverseRemove(this, LogicalDataModelPackage.TEMPORAL_PERIOD__END_ATTRIBUTE, TemporalPeriod.class, msgs);
				return basicSetEndPeriod((TemporalPeriod)otherEnd, msgs);
			case LogicalDataModelPackage.ATTRIBUTE__ATTRIBUTE_REFERENCE:
				if (attributeReference != null)
					msgs = ((InternalEObject)attributeReference).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - LogicalDataModelPackage.ATTRIBUTE__ATTRIBUTE_REFERENCE, null, msgs);
				return basicSetAttributeReference((AttributeReference)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case LogicalDataModelPackage.ATTRIBUTE__ENTITY:
				return basicSetEntity(null, msgs);
			case LogicalDataModelPackage.ATTRIBUTE__ASSOCIATED_KEYS:
				return ((InternalEList)getAssociatedKeys()).basicRemove(otherEnd, msgs);
			case LogicalDataModelPackage.ATTRIBUTE__BEGIN_PERIOD:
				return basicSetBeginPeriod(null, msgs);
			case LogicalDataModelPackage.ATTRIBUTE__END_PERIOD:
				return basicSetEndPeriod(null, msgs);
			case LogicalDataModelPackage.ATTRIBUTE__ATTRIBUTE_REFERENCE:
				return basicSetAttributeReference(null, msgs);
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE_INDEXES:
				return ((InternalEList)getDataTypeIndexes()).basicRemove(otherEnd, msgs);
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE_SCHEMA_IDENTIFIERS:
				return ((InternalEList)getDataTypeSchemaIdentifiers()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case LogicalDataModelPackage.ATTRIBUTE__ENTITY:
				return eInternalContainer().eInverseRemove(this, LogicalDataModelPackage.ENTITY__ATTRIBUTES, Entity.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case LogicalDataModelPackage.ATTRIBUTE__ENTITY:
				return getEntity();
			case LogicalDataModelPackage.ATTRIBUTE__ASSOCIATED_KEYS:
				return getAssociatedKeys();
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE:
				return getDataType();
			case LogicalDataModelPackage.ATTRIBUTE__DEFAULT_VALUE:
				return getDefaultValue();
			case LogicalDataModelPackage.ATTRIBUTE__DERIVATION_EXPRESSION:
				return getDerivationExpression();
			case LogicalDataModelPackage.ATTRIBUTE__DERIVED:
				return isDerived() ? Boolean.TRUE : Boolean.FALSE;
			case LogicalDataModelPackage.ATTRIBUTE__PERSISTENT:
				return isPersistent() ? Boolean.TRUE : Boolean.FALSE;
			case LogicalDataModelPackage.ATTRIBUTE__REQUIRED:
				return isRequired() ? Boolean.TRUE : Boolean.FALSE;
			case LogicalDataModelPackage.ATTRIBUTE__SURROGATE_KEY:
				return isSurrogateKey() ? Boolean.TRUE : Boolean.FALSE;
			case LogicalDataModelPackage.ATTRIBUTE__ABBREVIATION:
				return getAbbreviation();
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE_QUALIFIER:
				return getDataTypeQualifier();
			case LogicalDataModelPackage.ATTRIBUTE__INSTANCE_BEGIN:
				return isInstanceBegin() ? Boolean.TRUE : Boolean.FALSE;
			case LogicalDataModelPackage.ATTRIBUTE__INSTANCE_END:
				return isInstanceEnd() ? Boolean.TRUE : Boolean.FALSE;
			case LogicalDataModelPackage.ATTRIBUTE__BEGIN_PERIOD:
				if (resolve) return getBeginPeriod();
				return basicGetBeginPeriod();
			case LogicalDataModelPackage.ATTRIBUTE__END_PERIOD:
				if (resolve) return getEndPeriod();
				return basicGetEndPeriod();
			case LogicalDataModelPackage.ATTRIBUTE__ATTRIBUTE_REFERENCE:
				return getAttributeReference();
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE_INDEXES:
				return getDataTypeIndexes();
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE_SCHEMA_IDENTIFIERS:
				return getDataTypeSchemaIdentifiers();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case LogicalDataModelPackage.ATTRIBUTE__ENTITY:
				setEntity((Entity)newValue);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__ASSOCIATED_KEYS:
				getAssociatedKeys().clear();
				getAssociatedKeys().addAll((Collection)newValue);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE:
				setDataType((String)newValue);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__DEFAULT_VALUE:
				setDefaultValue((String)newValue);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__DERIVATION_EXPRESSION:
				setDerivationExpression((String)newValue);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__DERIVED:
				setDerived(((Boolean)newValue).booleanValue());
				return;
			case LogicalDataModelPackage.ATTRIBUTE__PERSISTENT:
				setPersistent(((Boolean)newValue).booleanValue());
				return;
			case LogicalDataModelPackage.ATTRIBUTE__REQUIRED:
				setRequired(((Boolean)newValue).booleanValue());
				return;
			case LogicalDataModelPackage.ATTRIBUTE__SURROGATE_KEY:
				setSurrogateKey(((Boolean)newValue).booleanValue());
				return;
			case LogicalDataModelPackage.ATTRIBUTE__ABBREVIATION:
				setAbbreviation((String)newValue);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE_QUALIFIER:
				setDataTypeQualifier((String)newValue);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__INSTANCE_BEGIN:
				setInstanceBegin(((Boolean)newValue).booleanValue());
				return;
			case LogicalDataModelPackage.ATTRIBUTE__INSTANCE_END:
				setInstanceEnd(((Boolean)newValue).booleanValue());
				return;
			case LogicalDataModelPackage.ATTRIBUTE__BEGIN_PERIOD:
				setBeginPeriod((TemporalPeriod)newValue);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__END_PERIOD:
				setEndPeriod((TemporalPeriod)newValue);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__ATTRIBUTE_REFERENCE:
				setAttributeReference((AttributeReference)newValue);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE_INDEXES:
				getDataTypeIndexes().clear();
				getDataTypeIndexes().addAll((Collection)newValue);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE_SCHEMA_IDENTIFIERS:
				getDataTypeSchemaIdentifiers().clear();
				getDataTypeSchemaIdentifiers().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public void eUnset(int featureID) {
		switch (featureID) {
			case LogicalDataModelPackage.ATTRIBUTE__ENTITY:
				setEntity((Entity)null);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__ASSOCIATED_KEYS:
				getAssociatedKeys().clear();
				return;
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE:
				setDataType(DATA_TYPE_EDEFAULT);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__DEFAULT_VALUE:
				setDefaultValue(DEFAULT_VALUE_EDEFAULT);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__DERIVATION_EXPRESSION:
				setDerivationExpression(DERIVATION_EXPRESSION_EDEFAULT);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__DERIVED:
				setDerived(DERIVED_EDEFAULT);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__PERSISTENT:
				setPersistent(PERSISTENT_EDEFAULT);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__REQUIRED:
				setRequired(REQUIRED_EDEFAULT);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__SURROGATE_KEY:
				setSurrogateKey(SURROGATE_KEY_EDEFAULT);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__ABBREVIATION:
				setAbbreviation(ABBREVIATION_EDEFAULT);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE_QUALIFIER:
				setDataTypeQualifier(DATA_TYPE_QUALIFIER_EDEFAULT);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__INSTANCE_BEGIN:
				setInstanceBegin(INSTANCE_BEGIN_EDEFAULT);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__INSTANCE_END:
				setInstanceEnd(INSTANCE_END_EDEFAULT);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__BEGIN_PERIOD:
				setBeginPeriod((TemporalPeriod)null);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__END_PERIOD:
				setEndPeriod((TemporalPeriod)null);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__ATTRIBUTE_REFERENCE:
				setAttributeReference((AttributeReference)null);
				return;
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE_INDEXES:
				getDataTypeIndexes().clear();
				return;
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE_SCHEMA_IDENTIFIERS:
				getDataTypeSchemaIdentifiers().clear();
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case LogicalDataModelPackage.ATTRIBUTE__ENTITY:
				return getEntity() != null;
			case LogicalDataModelPackage.ATTRIBUTE__ASSOCIATED_KEYS:
				return associatedKeys != null && !associatedKeys.isEmpty();
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE:
				return DATA_TYPE_EDEFAULT == null ? dataType != null : !DATA_TYPE_EDEFAULT.equals(dataType);
			case LogicalDataModelPackage.ATTRIBUTE__DEFAULT_VALUE:
				return DEFAULT_VALUE_EDEFAULT == null ? defaultValue != null : !DEFAULT_VALUE_EDEFAULT.equals(defaultValue);
			case LogicalDataModelPackage.ATTRIBUTE__DERIVATION_EXPRESSION:
				return DERIVATION_EXPRESSION_EDEFAULT == null ? derivationExpression != null : !DERIVATION_EXPRESSION_EDEFAULT.equals(derivationExpression);
			case LogicalDataModelPackage.ATTRIBUTE__DERIVED:
				return derived != DERIVED_EDEFAULT;
			case LogicalDataModelPackage.ATTRIBUTE__PERSISTENT:
				return persistent != PERSISTENT_EDEFAULT;
			case LogicalDataModelPackage.ATTRIBUTE__REQUIRED:
				return required != REQUIRED_EDEFAULT;
			case LogicalDataModelPackage.ATTRIBUTE__SURROGATE_KEY:
				return surrogateKey != SURROGATE_KEY_EDEFAULT;
			case LogicalDataModelPackage.ATTRIBUTE__ABBREVIATION:
				return ABBREVIATION_EDEFAULT == null ? abbreviation != null : !ABBREVIATION_EDEFAULT.equals(abbreviation);
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE_QUALIFIER:
				return DATA_TYPE_QUALIFIER_EDEFAULT == null ? dataTypeQualifier != null : !DATA_TYPE_QUALIFIER_EDEFAULT.equals(dataTypeQualifier);
			case LogicalDataModelPackage.ATTRIBUTE__INSTANCE_BEGIN:
				return instanceBegin != INSTANCE_BEGIN_EDEFAULT;
			case LogicalDataModelPackage.ATTRIBUTE__INSTANCE_END:
				return instanceEnd != INSTANCE_END_EDEFAULT;
			case LogicalDataModelPackage.ATTRIBUTE__BEGIN_PERIOD:
				return beginPeriod != null;
			case LogicalDataModelPackage.ATTRIBUTE__END_PERIOD:
				return endPeriod != null;
			case LogicalDataModelPackage.ATTRIBUTE__ATTRIBUTE_REFERENCE:
				return attributeReference != null;
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE_INDEXES:
				return dataTypeIndexes != null && !dataTypeIndexes.isEmpty();
			case LogicalDataModelPackage.ATTRIBUTE__DATA_TYPE_SCHEMA_IDENTIFIERS:
				return dataTypeSchemaIdentifiers != null && !dataTypeSchemaIdentifiers.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (dataType: ");
		result.append(dataType);
		result.append(", defaultValue: ");
		result.append(defaultValue);
		result.append(", derivationExpression: ");
		result.append(derivationExpression);
		result.append(", derived: ");
		result.append(derived);
		result.append(", persistent: ");
		result.append(persistent);
		result.append(", required: ");
		result.append(required);
		result.append(", surrogateKey: ");
		result.append(surrogateKey);
		result.append(", abbreviation: ");
		result.append(abbreviation);
		result.append(", dataTypeQualifier: ");
		result.append(dataTypeQualifier);
		result.append(", instanceBegin: ");
		result.append(instanceBegin);
		result.append(", instanceEnd: ");
		result.append(instanceEnd);
		result.append(')');
		return result.toString();
	}

} //AttributeImpl
