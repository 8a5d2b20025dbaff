package com.ibm.db.models.db2.zSeries.impl;

import com.ibm.db.models.db2.impl.DB2PackageImpl;
import com.ibm.db.models.db2.zSeries.DynamicRuleType;
import com.ibm.db.models.db2.zSeries.PackageType;
import com.ibm.db.models.db2.zSeries.ValidateType;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabasePackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>ZSeriesDatabasePackage</b></em>'.
 * @generated
 */
public class ZSeriesDatabasePackageImpl extends DB2PackageImpl implements ZSeriesDatabasePackage {
	protected static final boolean OPERATIVE_EDEFAULT = false;

	protected boolean operative = OPERATIVE_EDEFAULT;

	protected Schema collection;

	protected static final PackageType TYPE_EDEFAULT = PackageType.CREATED_BY_BIND_PACKAGE_LITERAL;

	protected PackageType type = TYPE_EDEFAULT;

	protected static final ValidateType VALIDATE_EDEFAULT = ValidateType.RUN_TIME_LITERAL;

	protected ValidateType validate = VALIDATE_EDEFAULT;

	protected static final String CREATE_TIME_EDEFAULT = null;

	protected String createTime = CREATE_TIME_EDEFAULT;

	protected static final DynamicRuleType DYNAMIC_RULE_EDEFAULT = DynamicRuleType.NOT_SPECIFIED_LITERAL;

	protected DynamicRuleType dynamicRule = DYNAMIC_RULE_EDEFAULT;

	protected static final String GROUP_MEMBER_EDEFAULT = null;

	protected String groupMember = GROUP_MEMBER_EDEFAULT;

	protected static final String ISOLATION_EDEFAULT = null;

	protected String isolation = ISOLATION_EDEFAULT;

	protected static final String LAST_BIND_TS_EDEFAULT = null;

	protected String lastBindTS = LAST_BIND_TS_EDEFAULT;

	protected static final String UNIQUE_ID_EDEFAULT = null;

	protected String uniqueID = UNIQUE_ID_EDEFAULT;

	protected static final boolean EXPLAIN_EDEFAULT = false;

	protected boolean explain = EXPLAIN_EDEFAULT;

	/**
	 * @generated
	 */
	public ZSeriesDatabasePackageImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ZSeriesPackage.Literals.Z_SERIES_DATABASE_PACKAGE;
	}

	public boolean isOperative() {
		return operative;
	}

	public void setOperative(boolean newOperative) {
		boolean oldOperative = operative;
		operative = newOperative;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__OPERATIVE, oldOperative, operative));
	}

	public Schema getCollection() {
		if (collection != null && collection.eIsProxy()) {
			InternalEObject oldCollection = (InternalEObject)collection;
			collection = (Schema)eResolveProxy(oldCollection);
			if (collection != oldCollection) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__COLLECTION, oldCollection, collection));
			}
		}
		return collection;
	}

	public Schema basicGetCollection() {
		return collection;
	}

	public void setCollection(Schema newCollection) {
		Schema oldCollection = collection;
		collection = newCollection;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__COLLECTION, oldCollection, collection));
	}

	public PackageType getType() {
		return type;
	}

	public void setType(PackageType newType) {
		PackageType oldType = type;
		type = newType == null ? TYPE_EDEFAULT : newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__TYPE, oldType, type));
	}

	public ValidateType getValidate() {
		return validate;
	}

	public void setValidate(ValidateType newValidate) {
		ValidateType oldValidate = validate;
		validate = newValidate == null ? VALIDATE_EDEFAULT : newValidate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__VALIDATE, oldValidate, validate));
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String newCreateTime) {
		String oldCreateTime = createTime;
		createTime = newCreateTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__CREATE_TIME, oldCreateTime, createTime));
	}

	public DynamicRuleType getDynamicRule() {
		return dynamicRule;
	}

	public void setDynamicRule(DynamicRuleType newDynamicRule) {
		DynamicRuleType oldDynamicRule = dynamicRule;
		dynamicRule = newDynamicRule == null ? DYNAMIC_RULE_EDEFAULT : newDynamicRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__DYNAMIC_RULE, oldDynamicRule, dynamicRule));
	}

	public String getGroupMember() {
		return groupMember;
	}

	public void setGroupMember(String newGroupMember) {
		String oldGroupMember = groupMember;
		groupMember = newGroupMember;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__GROUP_MEMBER, oldGroupMember, groupMember));
	}

	public String getIsolation() {
		return isolation;
	}

	public void setIsolation(String newIsolation) {
		String oldIsolation = isolation;
		isolation = newIsolation;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__ISOLATION, oldIsolation, isolation));
	}

	public String getLastBindTS() {
		return lastBindTS;
	}

	public void setLastBindTS(String newLastBindTS) {
		String oldLastBindTS = lastBindTS;
		lastBindTS = newLastBindTS;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__LAST_BIND_TS, oldLastBindTS, lastBindTS));
	}

	public String getUniqueID() {
		return uniqueID;
	}

	public void setUniqueID(String newUniqueID) {
		String oldUniqueID = uniqueID;
		uniqueID = newUniqueID;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__UNIQUE_ID, oldUniqueID, uniqueID));
	}

	public boolean isExplain() {
		return explain;
	}

	public void setExplain(boolean newExplain) {
		boolean oldExplain = explain;
		explain = newExplain;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__EXPLAIN, oldExplain, explain));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__OPERATIVE:
				return isOperative();
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__COLLECTION:
				if (resolve) return getCollection();
				return basicGetCollection();
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__TYPE:
				return getType();
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__VALIDATE:
				return getValidate();
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__CREATE_TIME:
				return getCreateTime();
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__DYNAMIC_RULE:
				return getDynamicRule();
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__GROUP_MEMBER:
				return getGroupMember();
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__ISOLATION:
				return getIsolation();
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__LAST_BIND_TS:
				return getLastBindTS();
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__UNIQUE_ID:
				return getUniqueID();
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__EXPLAIN:
				return isExplain();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__OPERATIVE:
				setOperative((Boolean)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__COLLECTION:
				setCollection((Schema)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__TYPE:
				setType((PackageType)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__VALIDATE:
				setValidate((ValidateType)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__CREATE_TIME:
				setCreateTime((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__DYNAMIC_RULE:
				setDynamicRule((DynamicRuleType)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__GROUP_MEMBER:
				setGroupMember((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__ISOLATION:
				setIsolation((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__LAST_BIND_TS:
				setLastBindTS((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__UNIQUE_ID:
				setUniqueID((String)newValue);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__EXPLAIN:
				setExplain((Boolean)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__OPERATIVE:
				setOperative(OPERATIVE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__COLLECTION:
				setCollection((Schema)null);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__VALIDATE:
				setValidate(VALIDATE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__CREATE_TIME:
				setCreateTime(CREATE_TIME_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__DYNAMIC_RULE:
				setDynamicRule(DYNAMIC_RULE_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__GROUP_MEMBER:
				setGroupMember(GROUP_MEMBER_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__ISOLATION:
				setIsolation(ISOLATION_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__LAST_BIND_TS:
				setLastBindTS(LAST_BIND_TS_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__UNIQUE_ID:
				setUniqueID(UNIQUE_ID_EDEFAULT);
				return;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__EXPLAIN:
				setExplain(EXPLAIN_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__OPERATIVE:
				return operative != OPERATIVE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__COLLECTION:
				return collection != null;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__TYPE:
				return type != TYPE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__VALIDATE:
				return validate != VALIDATE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__CREATE_TIME:
				return CREATE_TIME_EDEFAULT == null ? createTime != null : !CREATE_TIME_EDEFAULT.equals(createTime);
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__DYNAMIC_RULE:
				return dynamicRule != DYNAMIC_RULE_EDEFAULT;
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__GROUP_MEMBER:
				return GROUP_MEMBER_EDEFAULT == null ? groupMember != null : !GROUP_MEMBER_EDEFAULT.equals(groupMember);
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__ISOLATION:
				return ISOLATION_EDEFAULT == null ? isolation != null : !ISOLATION_EDEFAULT.equals(isolation);
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__LAST_BIND_TS:
				return LAST_BIND_TS_EDEFAULT == null ? lastBindTS != null : !LAST_BIND_TS_EDEFAULT.equals(lastBindTS);
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__UNIQUE_ID:
				return UNIQUE_ID_EDEFAULT == null ? uniqueID != null : !UNIQUE_ID_EDEFAULT.equals(uniqueID);
			case ZSeriesPackage.Z_SERIES_DATABASE_PACKAGE__EXPLAIN:
				return explain != EXPLAIN_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (operative: ");
		result.append(operative);
		result.append(", type: ");
		result.append(type);
		result.append(", validate: ");
		result.append(validate);
		result.append(", createTime: ");
		result.append(createTime);
		result.append(", dynamicRule: ");
		result.append(dynamicRule);
		result.append(", groupMember: ");
		result.append(groupMember);
		result.append(", isolation: ");
		result.append(isolation);
		result.append(", lastBindTS: ");
		result.append(lastBindTS);
		result.append(", uniqueID: ");
		result.append(uniqueID);
		result.append(", explain: ");
		result.append(explain);
		result.append(')');
		return result.toString();
	}

} //ZSeriesDatabasePackageImpl
