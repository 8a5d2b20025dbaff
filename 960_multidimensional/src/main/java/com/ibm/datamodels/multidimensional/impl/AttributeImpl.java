package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.DataItem;
import com.ibm.datamodels.multidimensional.DataType;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.RegularAggregateType;
import com.ibm.datamodels.multidimensional.ReportItem;
import com.ibm.datamodels.multidimensional.Role;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Attribute</b></em>'.
 * @generated
 */
public class AttributeImpl extends ReportObjectImpl implements Attribute {
	protected static final DataType DATATYPE_EDEFAULT = DataType.UNKNOWN;

	protected DataType datatype = DATATYPE_EDEFAULT;

	protected static final Long SIZE_EDEFAULT = null;

	protected Long size = SIZE_EDEFAULT;

	protected static final int PRECISION_EDEFAULT = 0;

	protected int precision = PRECISION_EDEFAULT;

	protected static final int SCALE_EDEFAULT = 0;

	protected int scale = SCALE_EDEFAULT;

	protected static final RegularAggregateType REGULAR_AGGREGATE_EDEFAULT = RegularAggregateType.UNSUPPORTED;

	protected RegularAggregateType regularAggregate = REGULAR_AGGREGATE_EDEFAULT;

	protected EList<Role> role;

	protected static final String EXTERNAL_NAME_EDEFAULT = null;

	protected String externalName = EXTERNAL_NAME_EDEFAULT;

	protected static final String EXTERNAL_TABLE_EDEFAULT = null;

	protected String externalTable = EXTERNAL_TABLE_EDEFAULT;

	/**
	 * @generated
	 */
	public AttributeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.ATTRIBUTE;
	}

	public DataType getDatatype() {
		return datatype;
	}

	public void setDatatype(DataType newDatatype) {
		DataType oldDatatype = datatype;
		datatype = newDatatype == null ? DATATYPE_EDEFAULT : newDatatype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__DATATYPE, oldDatatype, datatype));
	}

	public Long getSize() {
		return size;
	}

	public void setSize(Long newSize) {
		Long oldSize = size;
		size = newSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__SIZE, oldSize, size));
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int newPrecision) {
		int oldPrecision = precision;
		precision = newPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__PRECISION, oldPrecision, precision));
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int newScale) {
		int oldScale = scale;
		scale = newScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__SCALE, oldScale, scale));
	}

	public RegularAggregateType getRegularAggregate() {
		return regularAggregate;
	}

	public void setRegularAggregate(RegularAggregateType newRegularAggregate) {
		RegularAggregateType oldRegularAggregate = regularAggregate;
		regularAggregate = newRegularAggregate == null ? REGULAR_AGGREGATE_EDEFAULT : newRegularAggregate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__REGULAR_AGGREGATE, oldRegularAggregate, regularAggregate));
	}

	public Entity getEntity() {
		if (eContainerFeatureID() != MultidimensionalModelPackage.ATTRIBUTE__ENTITY) return null;
		return (Entity)eInternalContainer();
	}

	public NotificationChain basicSetEntity(Entity newEntity, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newEntity, MultidimensionalModelPackage.ATTRIBUTE__ENTITY, msgs);
		return msgs;
	}

	public void setEntity(Entity newEntity) {
		if (newEntity != eInternalContainer() || (eContainerFeatureID() != MultidimensionalModelPackage.ATTRIBUTE__ENTITY && newEntity != null)) {
			if (EcoreUtil.isAncestor(this, newEntity))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newEntity != null)
				msgs = ((InternalEObject)newEntity).eInverseAdd(this, MultidimensionalModelPackage.ENTITY__ATTRIBUTE, Entity.class, msgs);
			msgs = basicSetEntity(newEntity, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__ENTITY, newEntity, newEntity));
	}

	public EList<Role> getRole() {
		if (role == null) {
			role = new EObjectContainmentEList<Role>(Role.class, this, MultidimensionalModelPackage.ATTRIBUTE__ROLE);
		}
		return role;
	}

	public String getExternalName() {
		return externalName;
	}

	public void setExternalName(String newExternalName) {
		String oldExternalName = externalName;
		externalName = newExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_NAME, oldExternalName, externalName));
	}

	public String getExternalTable() {
		return externalTable;
	}

	public void setExternalTable(String newExternalTable) {
		String oldExternalTable = externalTable;
		externalTable = newExternalTable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_TABLE, oldExternalTable, externalTable));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.ATTRIBUTE__ENTITY:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetEntity((Entity)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.ATTRIBUTE__ENTITY:
				return basicSetEntity(null, msgs);
			case MultidimensionalModelPackage.ATTRIBUTE__ROLE:
				return ((InternalEList<?>)getRole()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MultidimensionalModelPackage.ATTRIBUTE__ENTITY:
				return eInternalContainer().eInverseRemove(this, MultidimensionalModelPackage.ENTITY__ATTRIBUTE, Entity.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.ATTRIBUTE__DATATYPE:
				return getDatatype();
			case MultidimensionalModelPackage.ATTRIBUTE__SIZE:
				return getSize();
			case MultidimensionalModelPackage.ATTRIBUTE__PRECISION:
				return getPrecision();
			case MultidimensionalModelPackage.ATTRIBUTE__SCALE:
				return getScale();
			case MultidimensionalModelPackage.ATTRIBUTE__REGULAR_AGGREGATE:
				return getRegularAggregate();
			case MultidimensionalModelPackage.ATTRIBUTE__ENTITY:
				return getEntity();
			case MultidimensionalModelPackage.ATTRIBUTE__ROLE:
				return getRole();
			case MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_NAME:
				return getExternalName();
			case MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_TABLE:
				return getExternalTable();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.ATTRIBUTE__DATATYPE:
				setDatatype((DataType)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__SIZE:
				setSize((Long)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__PRECISION:
				setPrecision((Integer)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__SCALE:
				setScale((Integer)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__REGULAR_AGGREGATE:
				setRegularAggregate((RegularAggregateType)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__ENTITY:
				setEntity((Entity)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__ROLE:
				getRole().clear();
				getRole().addAll((Collection<? extends Role>)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_NAME:
				setExternalName((String)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_TABLE:
				setExternalTable((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.ATTRIBUTE__DATATYPE:
				setDatatype(DATATYPE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__SIZE:
				setSize(SIZE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__PRECISION:
				setPrecision(PRECISION_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__SCALE:
				setScale(SCALE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__REGULAR_AGGREGATE:
				setRegularAggregate(REGULAR_AGGREGATE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__ENTITY:
				setEntity((Entity)null);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__ROLE:
				getRole().clear();
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_NAME:
				setExternalName(EXTERNAL_NAME_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_TABLE:
				setExternalTable(EXTERNAL_TABLE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.ATTRIBUTE__DATATYPE:
				return datatype != DATATYPE_EDEFAULT;
			case MultidimensionalModelPackage.ATTRIBUTE__SIZE:
				return SIZE_EDEFAULT == null ? size != null : !SIZE_EDEFAULT.equals(size);
			case MultidimensionalModelPackage.ATTRIBUTE__PRECISION:
				return precision != PRECISION_EDEFAULT;
			case MultidimensionalModelPackage.ATTRIBUTE__SCALE:
				return scale != SCALE_EDEFAULT;
			case MultidimensionalModelPackage.ATTRIBUTE__REGULAR_AGGREGATE:
				return regularAggregate != REGULAR_AGGREGATE_EDEFAULT;
			case MultidimensionalModelPackage.ATTRIBUTE__ENTITY:
				return getEntity() != null;
			case MultidimensionalModelPackage.ATTRIBUTE__ROLE:
				return role != null && !role.isEmpty();
			case MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_NAME:
				return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
			case MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_TABLE:
				return EXTERNAL_TABLE_EDEFAULT == null ? externalTable != null : !EXTERNAL_TABLE_EDEFAULT.equals(externalTable);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == DataItem.class) {
			switch (derivedFeatureID) {
				case MultidimensionalModelPackage.ATTRIBUTE__DATATYPE: return MultidimensionalModelPackage.DATA_ITEM__DATATYPE;
				case MultidimensionalModelPackage.ATTRIBUTE__SIZE: return MultidimensionalModelPackage.DATA_ITEM__SIZE;
				case MultidimensionalModelPackage.ATTRIBUTE__PRECISION: return MultidimensionalModelPackage.DATA_ITEM__PRECISION;
				case MultidimensionalModelPackage.ATTRIBUTE__SCALE: return MultidimensionalModelPackage.DATA_ITEM__SCALE;
				default: return -1;
			}
		}
		if (baseClass == ReportItem.class) {
			switch (derivedFeatureID) {
				case MultidimensionalModelPackage.ATTRIBUTE__REGULAR_AGGREGATE: return MultidimensionalModelPackage.REPORT_ITEM__REGULAR_AGGREGATE;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == DataItem.class) {
			switch (baseFeatureID) {
				case MultidimensionalModelPackage.DATA_ITEM__DATATYPE: return MultidimensionalModelPackage.ATTRIBUTE__DATATYPE;
				case MultidimensionalModelPackage.DATA_ITEM__SIZE: return MultidimensionalModelPackage.ATTRIBUTE__SIZE;
				case MultidimensionalModelPackage.DATA_ITEM__PRECISION: return MultidimensionalModelPackage.ATTRIBUTE__PRECISION;
				case MultidimensionalModelPackage.DATA_ITEM__SCALE: return MultidimensionalModelPackage.ATTRIBUTE__SCALE;
				default: return -1;
			}
		}
		if (baseClass == ReportItem.class) {
			switch (baseFeatureID) {
				case MultidimensionalModelPackage.REPORT_ITEM__REGULAR_AGGREGATE: return MultidimensionalModelPackage.ATTRIBUTE__REGULAR_AGGREGATE;
				default: return -1;
			}
		}
		return super.eDerivedStructuralFeatureID(baseFeatureID, baseClass);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (datatype: ");
		result.append(datatype);
		result.append(", size: ");
		result.append(size);
		result.append(", precision: ");
		result.append(precision);
		result.append(", scale: ");
		result.append(scale);
		result.append(", regularAggregate: ");
		result.append(regularAggregate);
		result.append(", externalName: ");
		result.append(externalName);
		result.append(", externalTable: ");
		result.append(externalTable);
		result.append(')');
		return result.toString();
	}

} //AttributeImpl
