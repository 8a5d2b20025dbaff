package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Attribute;
import com.ibm.datamodels.multidimensional.DataItem;
import com.ibm.datamodels.multidimensional.DataType;
import com.ibm.datamodels.multidimensional.DisplayType;
import com.ibm.datamodels.multidimensional.Entity;
import com.ibm.datamodels.multidimensional.Expression;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.PromptInfo;
import com.ibm.datamodels.multidimensional.RegularAggregateType;
import com.ibm.datamodels.multidimensional.ReportItem;
import com.ibm.datamodels.multidimensional.Role;
import com.ibm.datamodels.multidimensional.UsageType;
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

	protected static final RegularAggregateType AGGREGATION_RULE_EDEFAULT = RegularAggregateType.UNSUPPORTED;

	protected RegularAggregateType aggregationRule = AGGREGATION_RULE_EDEFAULT;

	protected static final boolean NULLABLE_EDEFAULT = false;

	protected boolean nullable = NULLABLE_EDEFAULT;

	protected static final RegularAggregateType REGULAR_AGGREGATE_EDEFAULT = RegularAggregateType.UNSUPPORTED;

	protected RegularAggregateType regularAggregate = REGULAR_AGGREGATE_EDEFAULT;

	protected EList<Role> role;

	protected static final String CONFORMANCE_REF_EDEFAULT = null;

	protected String conformanceRef = CONFORMANCE_REF_EDEFAULT;

	protected static final String CURRENCY_EDEFAULT = null;

	protected String currency = CURRENCY_EDEFAULT;

	protected static final DisplayType DISPLAY_TYPE_EDEFAULT = DisplayType.VALUE;

	protected DisplayType displayType = DISPLAY_TYPE_EDEFAULT;

	protected static final String FORMAT_EDEFAULT = null;

	protected String format = FORMAT_EDEFAULT;

	protected static final String M_IME_TYPE_EDEFAULT = null;

	protected String mIMEType = M_IME_TYPE_EDEFAULT;

	protected static final RegularAggregateType SEMI_AGGREGATE_EDEFAULT = RegularAggregateType.UNSUPPORTED;

	protected RegularAggregateType semiAggregate = SEMI_AGGREGATE_EDEFAULT;

	protected static final String SORT_ON_REF_EDEFAULT = null;

	protected String sortOnRef = SORT_ON_REF_EDEFAULT;

	protected static final boolean UN_SORTABLE_EDEFAULT = false;

	protected boolean unSortable = UN_SORTABLE_EDEFAULT;

	protected static final UsageType USAGE_EDEFAULT = UsageType.UNKNOWN;

	protected UsageType usage = USAGE_EDEFAULT;

	protected PromptInfo promptInfo;

	protected static final String EXTERNAL_NAME_EDEFAULT = null;

	protected String externalName = EXTERNAL_NAME_EDEFAULT;

	protected static final String EXTERNAL_TABLE_EDEFAULT = null;

	protected String externalTable = EXTERNAL_TABLE_EDEFAULT;

	protected Expression expression;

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

	public RegularAggregateType getAggregationRule() {
		return aggregationRule;
	}

	public void setAggregationRule(RegularAggregateType newAggregationRule) {
		RegularAggregateType oldAggregationRule = aggregationRule;
		aggregationRule = newAggregationRule == null ? AGGREGATION_RULE_EDEFAULT : newAggregationRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__AGGREGATION_RULE, oldAggregationRule, aggregationRule));
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean newNullable) {
		boolean oldNullable = nullable;
		nullable = newNullable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__NULLABLE, oldNullable, nullable));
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

	public EList<Role> getRole() {
		if (role == null) {
			role = new EObjectContainmentEList<Role>(Role.class, this, MultidimensionalModelPackage.ATTRIBUTE__ROLE);
		}
		return role;
	}

	public String getConformanceRef() {
		return conformanceRef;
	}

	public void setConformanceRef(String newConformanceRef) {
		String oldConformanceRef = conformanceRef;
		conformanceRef = newConformanceRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__CONFORMANCE_REF, oldConformanceRef, conformanceRef));
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String newCurrency) {
		String oldCurrency = currency;
		currency = newCurrency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__CURRENCY, oldCurrency, currency));
	}

	public DisplayType getDisplayType() {
		return displayType;
	}

	public void setDisplayType(DisplayType newDisplayType) {
		DisplayType oldDisplayType = displayType;
		displayType = newDisplayType == null ? DISPLAY_TYPE_EDEFAULT : newDisplayType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__DISPLAY_TYPE, oldDisplayType, displayType));
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String newFormat) {
		String oldFormat = format;
		format = newFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__FORMAT, oldFormat, format));
	}

	public String getMIMEType() {
		return mIMEType;
	}

	public void setMIMEType(String newMIMEType) {
		String oldMIMEType = mIMEType;
		mIMEType = newMIMEType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__M_IME_TYPE, oldMIMEType, mIMEType));
	}

	public RegularAggregateType getSemiAggregate() {
		return semiAggregate;
	}

	public void setSemiAggregate(RegularAggregateType newSemiAggregate) {
		RegularAggregateType oldSemiAggregate = semiAggregate;
		semiAggregate = newSemiAggregate == null ? SEMI_AGGREGATE_EDEFAULT : newSemiAggregate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__SEMI_AGGREGATE, oldSemiAggregate, semiAggregate));
	}

	public String getSortOnRef() {
		return sortOnRef;
	}

	public void setSortOnRef(String newSortOnRef) {
		String oldSortOnRef = sortOnRef;
		sortOnRef = newSortOnRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__SORT_ON_REF, oldSortOnRef, sortOnRef));
	}

	public boolean isUnSortable() {
		return unSortable;
	}

	public void setUnSortable(boolean newUnSortable) {
		boolean oldUnSortable = unSortable;
		unSortable = newUnSortable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__UN_SORTABLE, oldUnSortable, unSortable));
	}

	public UsageType getUsage() {
		return usage;
	}

	public void setUsage(UsageType newUsage) {
		UsageType oldUsage = usage;
		usage = newUsage == null ? USAGE_EDEFAULT : newUsage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__USAGE, oldUsage, usage));
	}

	public PromptInfo getPromptInfo() {
		return promptInfo;
	}

	public NotificationChain basicSetPromptInfo(PromptInfo newPromptInfo, NotificationChain msgs) {
		PromptInfo oldPromptInfo = promptInfo;
		promptInfo = newPromptInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__PROMPT_INFO, oldPromptInfo, newPromptInfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPromptInfo(PromptInfo newPromptInfo) {
		if (newPromptInfo != promptInfo) {
			NotificationChain msgs = null;
			if (promptInfo != null)
				msgs = ((InternalEObject)promptInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.ATTRIBUTE__PROMPT_INFO, null, msgs);
			if (newPromptInfo != null)
				msgs = ((InternalEObject)newPromptInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.ATTRIBUTE__PROMPT_INFO, null, msgs);
			msgs = basicSetPromptInfo(newPromptInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__PROMPT_INFO, newPromptInfo, newPromptInfo));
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

	public Expression getExpression() {
		return expression;
	}

	public NotificationChain basicSetExpression(Expression newExpression, NotificationChain msgs) {
		Expression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__EXPRESSION, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setExpression(Expression newExpression) {
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.ATTRIBUTE__EXPRESSION, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.ATTRIBUTE__EXPRESSION, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.ATTRIBUTE__EXPRESSION, newExpression, newExpression));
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
			case MultidimensionalModelPackage.ATTRIBUTE__ROLE:
				return ((InternalEList<?>)getRole()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.ATTRIBUTE__PROMPT_INFO:
				return basicSetPromptInfo(null, msgs);
			case MultidimensionalModelPackage.ATTRIBUTE__ENTITY:
				return basicSetEntity(null, msgs);
			case MultidimensionalModelPackage.ATTRIBUTE__EXPRESSION:
				return basicSetExpression(null, msgs);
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
			case MultidimensionalModelPackage.ATTRIBUTE__AGGREGATION_RULE:
				return getAggregationRule();
			case MultidimensionalModelPackage.ATTRIBUTE__NULLABLE:
				return isNullable();
			case MultidimensionalModelPackage.ATTRIBUTE__REGULAR_AGGREGATE:
				return getRegularAggregate();
			case MultidimensionalModelPackage.ATTRIBUTE__ROLE:
				return getRole();
			case MultidimensionalModelPackage.ATTRIBUTE__CONFORMANCE_REF:
				return getConformanceRef();
			case MultidimensionalModelPackage.ATTRIBUTE__CURRENCY:
				return getCurrency();
			case MultidimensionalModelPackage.ATTRIBUTE__DISPLAY_TYPE:
				return getDisplayType();
			case MultidimensionalModelPackage.ATTRIBUTE__FORMAT:
				return getFormat();
			case MultidimensionalModelPackage.ATTRIBUTE__M_IME_TYPE:
				return getMIMEType();
			case MultidimensionalModelPackage.ATTRIBUTE__SEMI_AGGREGATE:
				return getSemiAggregate();
			case MultidimensionalModelPackage.ATTRIBUTE__SORT_ON_REF:
				return getSortOnRef();
			case MultidimensionalModelPackage.ATTRIBUTE__UN_SORTABLE:
				return isUnSortable();
			case MultidimensionalModelPackage.ATTRIBUTE__USAGE:
				return getUsage();
			case MultidimensionalModelPackage.ATTRIBUTE__PROMPT_INFO:
				return getPromptInfo();
			case MultidimensionalModelPackage.ATTRIBUTE__ENTITY:
				return getEntity();
			case MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_NAME:
				return getExternalName();
			case MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_TABLE:
				return getExternalTable();
			case MultidimensionalModelPackage.ATTRIBUTE__EXPRESSION:
				return getExpression();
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
			case MultidimensionalModelPackage.ATTRIBUTE__AGGREGATION_RULE:
				setAggregationRule((RegularAggregateType)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__NULLABLE:
				setNullable((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__REGULAR_AGGREGATE:
				setRegularAggregate((RegularAggregateType)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__ROLE:
				getRole().clear();
				getRole().addAll((Collection<? extends Role>)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__CONFORMANCE_REF:
				setConformanceRef((String)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__CURRENCY:
				setCurrency((String)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__DISPLAY_TYPE:
				setDisplayType((DisplayType)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__FORMAT:
				setFormat((String)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__M_IME_TYPE:
				setMIMEType((String)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__SEMI_AGGREGATE:
				setSemiAggregate((RegularAggregateType)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__SORT_ON_REF:
				setSortOnRef((String)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__UN_SORTABLE:
				setUnSortable((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__USAGE:
				setUsage((UsageType)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__PROMPT_INFO:
				setPromptInfo((PromptInfo)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__ENTITY:
				setEntity((Entity)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_NAME:
				setExternalName((String)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_TABLE:
				setExternalTable((String)newValue);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__EXPRESSION:
				setExpression((Expression)newValue);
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
			case MultidimensionalModelPackage.ATTRIBUTE__AGGREGATION_RULE:
				setAggregationRule(AGGREGATION_RULE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__NULLABLE:
				setNullable(NULLABLE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__REGULAR_AGGREGATE:
				setRegularAggregate(REGULAR_AGGREGATE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__ROLE:
				getRole().clear();
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__CONFORMANCE_REF:
				setConformanceRef(CONFORMANCE_REF_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__CURRENCY:
				setCurrency(CURRENCY_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__DISPLAY_TYPE:
				setDisplayType(DISPLAY_TYPE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__FORMAT:
				setFormat(FORMAT_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__M_IME_TYPE:
				setMIMEType(M_IME_TYPE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__SEMI_AGGREGATE:
				setSemiAggregate(SEMI_AGGREGATE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__SORT_ON_REF:
				setSortOnRef(SORT_ON_REF_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__UN_SORTABLE:
				setUnSortable(UN_SORTABLE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__USAGE:
				setUsage(USAGE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__PROMPT_INFO:
				setPromptInfo((PromptInfo)null);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__ENTITY:
				setEntity((Entity)null);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_NAME:
				setExternalName(EXTERNAL_NAME_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_TABLE:
				setExternalTable(EXTERNAL_TABLE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.ATTRIBUTE__EXPRESSION:
				setExpression((Expression)null);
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
			case MultidimensionalModelPackage.ATTRIBUTE__AGGREGATION_RULE:
				return aggregationRule != AGGREGATION_RULE_EDEFAULT;
			case MultidimensionalModelPackage.ATTRIBUTE__NULLABLE:
				return nullable != NULLABLE_EDEFAULT;
			case MultidimensionalModelPackage.ATTRIBUTE__REGULAR_AGGREGATE:
				return regularAggregate != REGULAR_AGGREGATE_EDEFAULT;
			case MultidimensionalModelPackage.ATTRIBUTE__ROLE:
				return role != null && !role.isEmpty();
			case MultidimensionalModelPackage.ATTRIBUTE__CONFORMANCE_REF:
				return CONFORMANCE_REF_EDEFAULT == null ? conformanceRef != null : !CONFORMANCE_REF_EDEFAULT.equals(conformanceRef);
			case MultidimensionalModelPackage.ATTRIBUTE__CURRENCY:
				return CURRENCY_EDEFAULT == null ? currency != null : !CURRENCY_EDEFAULT.equals(currency);
			case MultidimensionalModelPackage.ATTRIBUTE__DISPLAY_TYPE:
				return displayType != DISPLAY_TYPE_EDEFAULT;
			case MultidimensionalModelPackage.ATTRIBUTE__FORMAT:
				return FORMAT_EDEFAULT == null ? format != null : !FORMAT_EDEFAULT.equals(format);
			case MultidimensionalModelPackage.ATTRIBUTE__M_IME_TYPE:
				return M_IME_TYPE_EDEFAULT == null ? mIMEType != null : !M_IME_TYPE_EDEFAULT.equals(mIMEType);
			case MultidimensionalModelPackage.ATTRIBUTE__SEMI_AGGREGATE:
				return semiAggregate != SEMI_AGGREGATE_EDEFAULT;
			case MultidimensionalModelPackage.ATTRIBUTE__SORT_ON_REF:
				return SORT_ON_REF_EDEFAULT == null ? sortOnRef != null : !SORT_ON_REF_EDEFAULT.equals(sortOnRef);
			case MultidimensionalModelPackage.ATTRIBUTE__UN_SORTABLE:
				return unSortable != UN_SORTABLE_EDEFAULT;
			case MultidimensionalModelPackage.ATTRIBUTE__USAGE:
				return usage != USAGE_EDEFAULT;
			case MultidimensionalModelPackage.ATTRIBUTE__PROMPT_INFO:
				return promptInfo != null;
			case MultidimensionalModelPackage.ATTRIBUTE__ENTITY:
				return getEntity() != null;
			case MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_NAME:
				return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
			case MultidimensionalModelPackage.ATTRIBUTE__EXTERNAL_TABLE:
				return EXTERNAL_TABLE_EDEFAULT == null ? externalTable != null : !EXTERNAL_TABLE_EDEFAULT.equals(externalTable);
			case MultidimensionalModelPackage.ATTRIBUTE__EXPRESSION:
				return expression != null;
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
				case MultidimensionalModelPackage.ATTRIBUTE__AGGREGATION_RULE: return MultidimensionalModelPackage.DATA_ITEM__AGGREGATION_RULE;
				case MultidimensionalModelPackage.ATTRIBUTE__NULLABLE: return MultidimensionalModelPackage.DATA_ITEM__NULLABLE;
				default: return -1;
			}
		}
		if (baseClass == ReportItem.class) {
			switch (derivedFeatureID) {
				case MultidimensionalModelPackage.ATTRIBUTE__REGULAR_AGGREGATE: return MultidimensionalModelPackage.REPORT_ITEM__REGULAR_AGGREGATE;
				case MultidimensionalModelPackage.ATTRIBUTE__ROLE: return MultidimensionalModelPackage.REPORT_ITEM__ROLE;
				case MultidimensionalModelPackage.ATTRIBUTE__CONFORMANCE_REF: return MultidimensionalModelPackage.REPORT_ITEM__CONFORMANCE_REF;
				case MultidimensionalModelPackage.ATTRIBUTE__CURRENCY: return MultidimensionalModelPackage.REPORT_ITEM__CURRENCY;
				case MultidimensionalModelPackage.ATTRIBUTE__DISPLAY_TYPE: return MultidimensionalModelPackage.REPORT_ITEM__DISPLAY_TYPE;
				case MultidimensionalModelPackage.ATTRIBUTE__FORMAT: return MultidimensionalModelPackage.REPORT_ITEM__FORMAT;
				case MultidimensionalModelPackage.ATTRIBUTE__M_IME_TYPE: return MultidimensionalModelPackage.REPORT_ITEM__M_IME_TYPE;
				case MultidimensionalModelPackage.ATTRIBUTE__SEMI_AGGREGATE: return MultidimensionalModelPackage.REPORT_ITEM__SEMI_AGGREGATE;
				case MultidimensionalModelPackage.ATTRIBUTE__SORT_ON_REF: return MultidimensionalModelPackage.REPORT_ITEM__SORT_ON_REF;
				case MultidimensionalModelPackage.ATTRIBUTE__UN_SORTABLE: return MultidimensionalModelPackage.REPORT_ITEM__UN_SORTABLE;
				case MultidimensionalModelPackage.ATTRIBUTE__USAGE: return MultidimensionalModelPackage.REPORT_ITEM__USAGE;
				case MultidimensionalModelPackage.ATTRIBUTE__PROMPT_INFO: return MultidimensionalModelPackage.REPORT_ITEM__PROMPT_INFO;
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
				case MultidimensionalModelPackage.DATA_ITEM__AGGREGATION_RULE: return MultidimensionalModelPackage.ATTRIBUTE__AGGREGATION_RULE;
				case MultidimensionalModelPackage.DATA_ITEM__NULLABLE: return MultidimensionalModelPackage.ATTRIBUTE__NULLABLE;
				default: return -1;
			}
		}
		if (baseClass == ReportItem.class) {
			switch (baseFeatureID) {
				case MultidimensionalModelPackage.REPORT_ITEM__REGULAR_AGGREGATE: return MultidimensionalModelPackage.ATTRIBUTE__REGULAR_AGGREGATE;
				case MultidimensionalModelPackage.REPORT_ITEM__ROLE: return MultidimensionalModelPackage.ATTRIBUTE__ROLE;
				case MultidimensionalModelPackage.REPORT_ITEM__CONFORMANCE_REF: return MultidimensionalModelPackage.ATTRIBUTE__CONFORMANCE_REF;
				case MultidimensionalModelPackage.REPORT_ITEM__CURRENCY: return MultidimensionalModelPackage.ATTRIBUTE__CURRENCY;
				case MultidimensionalModelPackage.REPORT_ITEM__DISPLAY_TYPE: return MultidimensionalModelPackage.ATTRIBUTE__DISPLAY_TYPE;
				case MultidimensionalModelPackage.REPORT_ITEM__FORMAT: return MultidimensionalModelPackage.ATTRIBUTE__FORMAT;
				case MultidimensionalModelPackage.REPORT_ITEM__M_IME_TYPE: return MultidimensionalModelPackage.ATTRIBUTE__M_IME_TYPE;
				case MultidimensionalModelPackage.REPORT_ITEM__SEMI_AGGREGATE: return MultidimensionalModelPackage.ATTRIBUTE__SEMI_AGGREGATE;
				case MultidimensionalModelPackage.REPORT_ITEM__SORT_ON_REF: return MultidimensionalModelPackage.ATTRIBUTE__SORT_ON_REF;
				case MultidimensionalModelPackage.REPORT_ITEM__UN_SORTABLE: return MultidimensionalModelPackage.ATTRIBUTE__UN_SORTABLE;
				case MultidimensionalModelPackage.REPORT_ITEM__USAGE: return MultidimensionalModelPackage.ATTRIBUTE__USAGE;
				case MultidimensionalModelPackage.REPORT_ITEM__PROMPT_INFO: return MultidimensionalModelPackage.ATTRIBUTE__PROMPT_INFO;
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
		result.append(", aggregationRule: ");
		result.append(aggregationRule);
		result.append(", nullable: ");
		result.append(nullable);
		result.append(", regularAggregate: ");
		result.append(regularAggregate);
		result.append(", conformanceRef: ");
		result.append(conformanceRef);
		result.append(", currency: ");
		result.append(currency);
		result.append(", displayType: ");
		result.append(displayType);
		result.append(", format: ");
		result.append(format);
		result.append(", mIMEType: ");
		result.append(mIMEType);
		result.append(", semiAggregate: ");
		result.append(semiAggregate);
		result.append(", sortOnRef: ");
		result.append(sortOnRef);
		result.append(", unSortable: ");
		result.append(unSortable);
		result.append(", usage: ");
		result.append(usage);
		result.append(", externalName: ");
		result.append(externalName);
		result.append(", externalTable: ");
		result.append(externalTable);
		result.append(')');
		return result.toString();
	}

} //AttributeImpl
