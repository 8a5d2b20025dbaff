package com.ibm.datamodels.multidimensional.cubing.impl;

import com.ibm.datamodels.multidimensional.cubing.CubingModelPackage;
import com.ibm.datamodels.multidimensional.cubing.ObjectType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>ObjectType</b></em>'.
 * @generated
 */
public abstract class ObjectTypeImpl extends EObjectImpl implements ObjectType {
	protected static final String NAME_EDEFAULT = null;

	protected String name = NAME_EDEFAULT;

	protected static final String SCHEMA_EDEFAULT = null;

	protected String schema = SCHEMA_EDEFAULT;

	protected static final String BUSINESS_NAME_EDEFAULT = null;

	protected String businessName = BUSINESS_NAME_EDEFAULT;

	protected static final String COMMENTS_EDEFAULT = null;

	protected String comments = COMMENTS_EDEFAULT;

	protected static final String CREATE_TIME_EDEFAULT = null;

	protected String createTime = CREATE_TIME_EDEFAULT;

	protected static final String CREATOR_EDEFAULT = null;

	protected String creator = CREATOR_EDEFAULT;

	protected static final String MODIFY_TIME_EDEFAULT = null;

	protected String modifyTime = MODIFY_TIME_EDEFAULT;

	protected static final String MODIFIER_EDEFAULT = null;

	protected String modifier = MODIFIER_EDEFAULT;

	/**
	 * @generated
	 */
	public ObjectTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CubingModelPackage.Literals.OBJECT_TYPE;
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.OBJECT_TYPE__NAME, oldName, name));
	}

	public String getSchema() {
		return schema;
	}

	public void setSchema(String newSchema) {
		String oldSchema = schema;
		schema = newSchema;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.OBJECT_TYPE__SCHEMA, oldSchema, schema));
	}

	public String getBusinessName() {
		return businessName;
	}

	public void setBusinessName(String newBusinessName) {
		String oldBusinessName = businessName;
		businessName = newBusinessName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.OBJECT_TYPE__BUSINESS_NAME, oldBusinessName, businessName));
	}

	public String getComments() {
		return comments;
	}

	public void setComments(String newComments) {
		String oldComments = comments;
		comments = newComments;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.OBJECT_TYPE__COMMENTS, oldComments, comments));
	}

	public String getCreateTime() {
		return createTime;
	}

	public void setCreateTime(String newCreateTime) {
		String oldCreateTime = createTime;
		createTime = newCreateTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.OBJECT_TYPE__CREATE_TIME, oldCreateTime, createTime));
	}

	public String getCreator() {
		return creator;
	}

	public void setCreator(String newCreator) {
		String oldCreator = creator;
		creator = newCreator;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.OBJECT_TYPE__CREATOR, oldCreator, creator));
	}

	public String getModifyTime() {
		return modifyTime;
	}

	public void setModifyTime(String newModifyTime) {
		String oldModifyTime = modifyTime;
		modifyTime = newModifyTime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.OBJECT_TYPE__MODIFY_TIME, oldModifyTime, modifyTime));
	}

	public String getModifier() {
		return modifier;
	}

	public void setModifier(String newModifier) {
		String oldModifier = modifier;
		modifier = newModifier;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CubingModelPackage.OBJECT_TYPE__MODIFIER, oldModifier, modifier));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CubingModelPackage.OBJECT_TYPE__NAME:
				return getName();
			case CubingModelPackage.OBJECT_TYPE__SCHEMA:
				return getSchema();
			case CubingModelPackage.OBJECT_TYPE__BUSINESS_NAME:
				return getBusinessName();
			case CubingModelPackage.OBJECT_TYPE__COMMENTS:
				return getComments();
			case CubingModelPackage.OBJECT_TYPE__CREATE_TIME:
				return getCreateTime();
			case CubingModelPackage.OBJECT_TYPE__CREATOR:
				return getCreator();
			case CubingModelPackage.OBJECT_TYPE__MODIFY_TIME:
				return getModifyTime();
			case CubingModelPackage.OBJECT_TYPE__MODIFIER:
				return getModifier();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CubingModelPackage.OBJECT_TYPE__NAME:
				setName((String)newValue);
				return;
			case CubingModelPackage.OBJECT_TYPE__SCHEMA:
				setSchema((String)newValue);
				return;
			case CubingModelPackage.OBJECT_TYPE__BUSINESS_NAME:
				setBusinessName((String)newValue);
				return;
			case CubingModelPackage.OBJECT_TYPE__COMMENTS:
				setComments((String)newValue);
				return;
			case CubingModelPackage.OBJECT_TYPE__CREATE_TIME:
				setCreateTime((String)newValue);
				return;
			case CubingModelPackage.OBJECT_TYPE__CREATOR:
				setCreator((String)newValue);
				return;
			case CubingModelPackage.OBJECT_TYPE__MODIFY_TIME:
				setModifyTime((String)newValue);
				return;
			case CubingModelPackage.OBJECT_TYPE__MODIFIER:
				setModifier((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CubingModelPackage.OBJECT_TYPE__NAME:
				setName(NAME_EDEFAULT);
				return;
			case CubingModelPackage.OBJECT_TYPE__SCHEMA:
				setSchema(SCHEMA_EDEFAULT);
				return;
			case CubingModelPackage.OBJECT_TYPE__BUSINESS_NAME:
				setBusinessName(BUSINESS_NAME_EDEFAULT);
				return;
			case CubingModelPackage.OBJECT_TYPE__COMMENTS:
				setComments(COMMENTS_EDEFAULT);
				return;
			case CubingModelPackage.OBJECT_TYPE__CREATE_TIME:
				setCreateTime(CREATE_TIME_EDEFAULT);
				return;
			case CubingModelPackage.OBJECT_TYPE__CREATOR:
				setCreator(CREATOR_EDEFAULT);
				return;
			case CubingModelPackage.OBJECT_TYPE__MODIFY_TIME:
				setModifyTime(MODIFY_TIME_EDEFAULT);
				return;
			case CubingModelPackage.OBJECT_TYPE__MODIFIER:
				setModifier(MODIFIER_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CubingModelPackage.OBJECT_TYPE__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case CubingModelPackage.OBJECT_TYPE__SCHEMA:
				return SCHEMA_EDEFAULT == null ? schema != null : !SCHEMA_EDEFAULT.equals(schema);
			case CubingModelPackage.OBJECT_TYPE__BUSINESS_NAME:
				return BUSINESS_NAME_EDEFAULT == null ? businessName != null : !BUSINESS_NAME_EDEFAULT.equals(businessName);
			case CubingModelPackage.OBJECT_TYPE__COMMENTS:
				return COMMENTS_EDEFAULT == null ? comments != null : !COMMENTS_EDEFAULT.equals(comments);
			case CubingModelPackage.OBJECT_TYPE__CREATE_TIME:
				return CREATE_TIME_EDEFAULT == null ? createTime != null : !CREATE_TIME_EDEFAULT.equals(createTime);
			case CubingModelPackage.OBJECT_TYPE__CREATOR:
				return CREATOR_EDEFAULT == null ? creator != null : !CREATOR_EDEFAULT.equals(creator);
			case CubingModelPackage.OBJECT_TYPE__MODIFY_TIME:
				return MODIFY_TIME_EDEFAULT == null ? modifyTime != null : !MODIFY_TIME_EDEFAULT.equals(modifyTime);
			case CubingModelPackage.OBJECT_TYPE__MODIFIER:
				return MODIFIER_EDEFAULT == null ? modifier != null : !MODIFIER_EDEFAULT.equals(modifier);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(", schema: ");
		result.append(schema);
		result.append(", businessName: ");
		result.append(businessName);
		result.append(", comments: ");
		result.append(comments);
		result.append(", createTime: ");
		result.append(createTime);
		result.append(", creator: ");
		result.append(creator);
		result.append(", modifyTime: ");
		result.append(modifyTime);
		result.append(", modifier: ");
		result.append(modifier);
		result.append(')');
		return result.toString();
	}

} //ObjectTypeImpl
