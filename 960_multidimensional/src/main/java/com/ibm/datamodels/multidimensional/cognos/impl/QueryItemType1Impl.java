package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DatatypeType;
import com.ibm.datamodels.multidimensional.cognos.DisplayTypeType;
import com.ibm.datamodels.multidimensional.cognos.ExpressionType;
import com.ibm.datamodels.multidimensional.cognos.PromptInfoType;
import com.ibm.datamodels.multidimensional.cognos.QueryItemType1;
import com.ibm.datamodels.multidimensional.cognos.RegularAggregateType;
import com.ibm.datamodels.multidimensional.cognos.RolesType;
import com.ibm.datamodels.multidimensional.cognos.UsageType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>QueryItemType1</b></em>'.
 * @generated
 */
public class QueryItemType1Impl extends ReportObjectTypeImpl implements QueryItemType1 {
	protected static final RegularAggregateType AGGREGATION_RULE_EDEFAULT = RegularAggregateType.UNSUPPORTED;

	protected RegularAggregateType aggregationRule = AGGREGATION_RULE_EDEFAULT;

	protected static final boolean NULLABLE_EDEFAULT = false;

	protected boolean nullable = NULLABLE_EDEFAULT;

	protected static final java.math.BigInteger PRECISION_EDEFAULT = null;

	protected java.math.BigInteger precision = PRECISION_EDEFAULT;

	protected static final java.math.BigInteger SCALE_EDEFAULT = null;

	protected java.math.BigInteger scale = SCALE_EDEFAULT;

	protected static final Long SIZE_EDEFAULT = null;

	protected Long size = SIZE_EDEFAULT;

	protected static final DatatypeType DATATYPE_EDEFAULT = DatatypeType.UNKNOWN;

	protected DatatypeType datatype = DATATYPE_EDEFAULT;

	protected static final String CONFORMANCE_REF_EDEFAULT = null;

	protected String conformanceRef = CONFORMANCE_REF_EDEFAULT;

	protected static final String CURRENCY_EDEFAULT = null;

	protected String currency = CURRENCY_EDEFAULT;

	protected static final DisplayTypeType DISPLAY_TYPE_EDEFAULT = DisplayTypeType.VALUE;

	protected DisplayTypeType displayType = DISPLAY_TYPE_EDEFAULT;

	protected static final String FORMAT_EDEFAULT = null;

	protected String format = FORMAT_EDEFAULT;

	protected static final String M_IME_TYPE_EDEFAULT = null;

	protected String mIMEType = M_IME_TYPE_EDEFAULT;

	protected static final RegularAggregateType REGULAR_AGGREGATE_EDEFAULT = RegularAggregateType.UNSUPPORTED;

	protected RegularAggregateType regularAggregate = REGULAR_AGGREGATE_EDEFAULT;

	protected static final RegularAggregateType SEMI_AGGREGATE_EDEFAULT = RegularAggregateType.UNSUPPORTED;

	protected RegularAggregateType semiAggregate = SEMI_AGGREGATE_EDEFAULT;

	protected static final String SORT_ON_REF_EDEFAULT = null;

	protected String sortOnRef = SORT_ON_REF_EDEFAULT;

	protected static final boolean UN_SORTABLE_EDEFAULT = false;

	protected boolean unSortable = UN_SORTABLE_EDEFAULT;

	protected static final UsageType USAGE_EDEFAULT = UsageType.UNKNOWN;

	protected UsageType usage = USAGE_EDEFAULT;

	protected PromptInfoType promptInfo;

	protected RolesType roles;

	protected ExpressionType expression;

	protected static final String EXTERNAL_NAME_EDEFAULT = null;

	protected String externalName = EXTERNAL_NAME_EDEFAULT;

	/**
	 * @generated
	 */
	public QueryItemType1Impl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.QUERY_ITEM_TYPE1;
	}

	public RegularAggregateType getAggregationRule() {
		return aggregationRule;
	}

	public void setAggregationRule(RegularAggregateType newAggregationRule) {
		RegularAggregateType oldAggregationRule = aggregationRule;
		aggregationRule = newAggregationRule == null ? AGGREGATION_RULE_EDEFAULT : newAggregationRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__AGGREGATION_RULE, oldAggregationRule, aggregationRule));
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean newNullable) {
		boolean oldNullable = nullable;
		nullable = newNullable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__NULLABLE, oldNullable, nullable));
	}

	public java.math.BigInteger getPrecision() {
		return precision;
	}

	public void setPrecision(java.math.BigInteger newPrecision) {
		java.math.BigInteger oldPrecision = precision;
		precision = newPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__PRECISION, oldPrecision, precision));
	}

	public java.math.BigInteger getScale() {
		return scale;
	}

	public void setScale(java.math.BigInteger newScale) {
		java.math.BigInteger oldScale = scale;
		scale = newScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__SCALE, oldScale, scale));
	}

	public Long getSize() {
		return size;
	}

	public void setSize(Long newSize) {
		Long oldSize = size;
		size = newSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__SIZE, oldSize, size));
	}

	public DatatypeType getDatatype() {
		return datatype;
	}

	public void setDatatype(DatatypeType newDatatype) {
		DatatypeType oldDatatype = datatype;
		datatype = newDatatype == null ? DATATYPE_EDEFAULT : newDatatype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__DATATYPE, oldDatatype, datatype));
	}

	public String getConformanceRef() {
		return conformanceRef;
	}

	public void setConformanceRef(String newConformanceRef) {
		String oldConformanceRef = conformanceRef;
		conformanceRef = newConformanceRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__CONFORMANCE_REF, oldConformanceRef, conformanceRef));
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String newCurrency) {
		String oldCurrency = currency;
		currency = newCurrency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__CURRENCY, oldCurrency, currency));
	}

	public DisplayTypeType getDisplayType() {
		return displayType;
	}

	public void setDisplayType(DisplayTypeType newDisplayType) {
		DisplayTypeType oldDisplayType = displayType;
		displayType = newDisplayType == null ? DISPLAY_TYPE_EDEFAULT : newDisplayType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__DISPLAY_TYPE, oldDisplayType, displayType));
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String newFormat) {
		String oldFormat = format;
		format = newFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__FORMAT, oldFormat, format));
	}

	public String getMIMEType() {
		return mIMEType;
	}

	public void setMIMEType(String newMIMEType) {
		String oldMIMEType = mIMEType;
		mIMEType = newMIMEType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__M_IME_TYPE, oldMIMEType, mIMEType));
	}

	public RegularAggregateType getRegularAggregate() {
		return regularAggregate;
	}

	public void setRegularAggregate(RegularAggregateType newRegularAggregate) {
		RegularAggregateType oldRegularAggregate = regularAggregate;
		regularAggregate = newRegularAggregate == null ? REGULAR_AGGREGATE_EDEFAULT : newRegularAggregate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__REGULAR_AGGREGATE, oldRegularAggregate, regularAggregate));
	}

	public RegularAggregateType getSemiAggregate() {
		return semiAggregate;
	}

	public void setSemiAggregate(RegularAggregateType newSemiAggregate) {
		RegularAggregateType oldSemiAggregate = semiAggregate;
		semiAggregate = newSemiAggregate == null ? SEMI_AGGREGATE_EDEFAULT : newSemiAggregate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__SEMI_AGGREGATE, oldSemiAggregate, semiAggregate));
	}

	public String getSortOnRef() {
		return sortOnRef;
	}

	public void setSortOnRef(String newSortOnRef) {
		String oldSortOnRef = sortOnRef;
		sortOnRef = newSortOnRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__SORT_ON_REF, oldSortOnRef, sortOnRef));
	}

	public boolean isUnSortable() {
		return unSortable;
	}

	public void setUnSortable(boolean newUnSortable) {
		boolean oldUnSortable = unSortable;
		unSortable = newUnSortable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__UN_SORTABLE, oldUnSortable, unSortable));
	}

	public UsageType getUsage() {
		return usage;
	}

	public void setUsage(UsageType newUsage) {
		UsageType oldUsage = usage;
		usage = newUsage == null ? USAGE_EDEFAULT : newUsage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__USAGE, oldUsage, usage));
	}

	public PromptInfoType getPromptInfo() {
		return promptInfo;
	}

	public NotificationChain basicSetPromptInfo(PromptInfoType newPromptInfo, NotificationChain msgs) {
		PromptInfoType oldPromptInfo = promptInfo;
		promptInfo = newPromptInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__PROMPT_INFO, oldPromptInfo, newPromptInfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPromptInfo(PromptInfoType newPromptInfo) {
		if (newPromptInfo != promptInfo) {
			NotificationChain msgs = null;
			if (promptInfo != null)
				msgs = ((InternalEObject)promptInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_ITEM_TYPE1__PROMPT_INFO, null, msgs);
			if (newPromptInfo != null)
				msgs = ((InternalEObject)newPromptInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_ITEM_TYPE1__PROMPT_INFO, null, msgs);
			msgs = basicSetPromptInfo(newPromptInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__PROMPT_INFO, newPromptInfo, newPromptInfo));
	}

	public RolesType getRoles() {
		return roles;
	}

	public NotificationChain basicSetRoles(RolesType newRoles, NotificationChain msgs) {
		RolesType oldRoles = roles;
		roles = newRoles;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__ROLES, oldRoles, newRoles);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRoles(RolesType newRoles) {
		if (newRoles != roles) {
			NotificationChain msgs = null;
			if (roles != null)
				msgs = ((InternalEObject)roles).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_ITEM_TYPE1__ROLES, null, msgs);
			if (newRoles != null)
				msgs = ((InternalEObject)newRoles).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_ITEM_TYPE1__ROLES, null, msgs);
			msgs = basicSetRoles(newRoles, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__ROLES, newRoles, newRoles));
	}

	public ExpressionType getExpression() {
		return expression;
	}

	public NotificationChain basicSetExpression(ExpressionType newExpression, NotificationChain msgs) {
		ExpressionType oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__EXPRESSION, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setExpression(ExpressionType newExpression) {
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_ITEM_TYPE1__EXPRESSION, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.QUERY_ITEM_TYPE1__EXPRESSION, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__EXPRESSION, newExpression, newExpression));
	}

	public String getExternalName() {
		return externalName;
	}

	public void setExternalName(String newExternalName) {
		String oldExternalName = externalName;
		externalName = newExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.QUERY_ITEM_TYPE1__EXTERNAL_NAME, oldExternalName, externalName));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.QUERY_ITEM_TYPE1__PROMPT_INFO:
				return basicSetPromptInfo(null, msgs);
			case CognosModelPackage.QUERY_ITEM_TYPE1__ROLES:
				return basicSetRoles(null, msgs);
			case CognosModelPackage.QUERY_ITEM_TYPE1__EXPRESSION:
				return basicSetExpression(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.QUERY_ITEM_TYPE1__AGGREGATION_RULE:
				return getAggregationRule();
			case CognosModelPackage.QUERY_ITEM_TYPE1__NULLABLE:
				return isNullable();
			case CognosModelPackage.QUERY_ITEM_TYPE1__PRECISION:
				return getPrecision();
			case CognosModelPackage.QUERY_ITEM_TYPE1__SCALE:
				return getScale();
			case CognosModelPackage.QUERY_ITEM_TYPE1__SIZE:
				return getSize();
			case CognosModelPackage.QUERY_ITEM_TYPE1__DATATYPE:
				return getDatatype();
			case CognosModelPackage.QUERY_ITEM_TYPE1__CONFORMANCE_REF:
				return getConformanceRef();
			case CognosModelPackage.QUERY_ITEM_TYPE1__CURRENCY:
				return getCurrency();
			case CognosModelPackage.QUERY_ITEM_TYPE1__DISPLAY_TYPE:
				return getDisplayType();
			case CognosModelPackage.QUERY_ITEM_TYPE1__FORMAT:
				return getFormat();
			case CognosModelPackage.QUERY_ITEM_TYPE1__M_IME_TYPE:
				return getMIMEType();
			case CognosModelPackage.QUERY_ITEM_TYPE1__REGULAR_AGGREGATE:
				return getRegularAggregate();
			case CognosModelPackage.QUERY_ITEM_TYPE1__SEMI_AGGREGATE:
				return getSemiAggregate();
			case CognosModelPackage.QUERY_ITEM_TYPE1__SORT_ON_REF:
				return getSortOnRef();
			case CognosModelPackage.QUERY_ITEM_TYPE1__UN_SORTABLE:
				return isUnSortable();
			case CognosModelPackage.QUERY_ITEM_TYPE1__USAGE:
				return getUsage();
			case CognosModelPackage.QUERY_ITEM_TYPE1__PROMPT_INFO:
				return getPromptInfo();
			case CognosModelPackage.QUERY_ITEM_TYPE1__ROLES:
				return getRoles();
			case CognosModelPackage.QUERY_ITEM_TYPE1__EXPRESSION:
				return getExpression();
			case CognosModelPackage.QUERY_ITEM_TYPE1__EXTERNAL_NAME:
				return getExternalName();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.QUERY_ITEM_TYPE1__AGGREGATION_RULE:
				setAggregationRule((RegularAggregateType)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__NULLABLE:
				setNullable((Boolean)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__PRECISION:
				setPrecision((java.math.BigInteger)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__SCALE:
				setScale((java.math.BigInteger)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__SIZE:
				setSize((Long)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__DATATYPE:
				setDatatype((DatatypeType)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__CONFORMANCE_REF:
				setConformanceRef((String)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__CURRENCY:
				setCurrency((String)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__DISPLAY_TYPE:
				setDisplayType((DisplayTypeType)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__FORMAT:
				setFormat((String)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__M_IME_TYPE:
				setMIMEType((String)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__REGULAR_AGGREGATE:
				setRegularAggregate((RegularAggregateType)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__SEMI_AGGREGATE:
				setSemiAggregate((RegularAggregateType)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__SORT_ON_REF:
				setSortOnRef((String)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__UN_SORTABLE:
				setUnSortable((Boolean)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__USAGE:
				setUsage((UsageType)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__PROMPT_INFO:
				setPromptInfo((PromptInfoType)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__ROLES:
				setRoles((RolesType)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__EXPRESSION:
				setExpression((ExpressionType)newValue);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__EXTERNAL_NAME:
				setExternalName((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.QUERY_ITEM_TYPE1__AGGREGATION_RULE:
				setAggregationRule(AGGREGATION_RULE_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__NULLABLE:
				setNullable(NULLABLE_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__PRECISION:
				setPrecision(PRECISION_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__SCALE:
				setScale(SCALE_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__SIZE:
				setSize(SIZE_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__DATATYPE:
				setDatatype(DATATYPE_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__CONFORMANCE_REF:
				setConformanceRef(CONFORMANCE_REF_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__CURRENCY:
				setCurrency(CURRENCY_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__DISPLAY_TYPE:
				setDisplayType(DISPLAY_TYPE_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__FORMAT:
				setFormat(FORMAT_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__M_IME_TYPE:
				setMIMEType(M_IME_TYPE_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__REGULAR_AGGREGATE:
				setRegularAggregate(REGULAR_AGGREGATE_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__SEMI_AGGREGATE:
				setSemiAggregate(SEMI_AGGREGATE_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__SORT_ON_REF:
				setSortOnRef(SORT_ON_REF_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__UN_SORTABLE:
				setUnSortable(UN_SORTABLE_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__USAGE:
				setUsage(USAGE_EDEFAULT);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__PROMPT_INFO:
				setPromptInfo((PromptInfoType)null);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__ROLES:
				setRoles((RolesType)null);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__EXPRESSION:
				setExpression((ExpressionType)null);
				return;
			case CognosModelPackage.QUERY_ITEM_TYPE1__EXTERNAL_NAME:
				setExternalName(EXTERNAL_NAME_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.QUERY_ITEM_TYPE1__AGGREGATION_RULE:
				return aggregationRule != AGGREGATION_RULE_EDEFAULT;
			case CognosModelPackage.QUERY_ITEM_TYPE1__NULLABLE:
				return nullable != NULLABLE_EDEFAULT;
			case CognosModelPackage.QUERY_ITEM_TYPE1__PRECISION:
				return PRECISION_EDEFAULT == null ? precision != null : !PRECISION_EDEFAULT.equals(precision);
			case CognosModelPackage.QUERY_ITEM_TYPE1__SCALE:
				return SCALE_EDEFAULT == null ? scale != null : !SCALE_EDEFAULT.equals(scale);
			case CognosModelPackage.QUERY_ITEM_TYPE1__SIZE:
				return SIZE_EDEFAULT == null ? size != null : !SIZE_EDEFAULT.equals(size);
			case CognosModelPackage.QUERY_ITEM_TYPE1__DATATYPE:
				return datatype != DATATYPE_EDEFAULT;
			case CognosModelPackage.QUERY_ITEM_TYPE1__CONFORMANCE_REF:
				return CONFORMANCE_REF_EDEFAULT == null ? conformanceRef != null : !CONFORMANCE_REF_EDEFAULT.equals(conformanceRef);
			case CognosModelPackage.QUERY_ITEM_TYPE1__CURRENCY:
				return CURRENCY_EDEFAULT == null ? currency != null : !CURRENCY_EDEFAULT.equals(currency);
			case CognosModelPackage.QUERY_ITEM_TYPE1__DISPLAY_TYPE:
				return displayType != DISPLAY_TYPE_EDEFAULT;
			case CognosModelPackage.QUERY_ITEM_TYPE1__FORMAT:
				return FORMAT_EDEFAULT == null ? format != null : !FORMAT_EDEFAULT.equals(format);
			case CognosModelPackage.QUERY_ITEM_TYPE1__M_IME_TYPE:
				return M_IME_TYPE_EDEFAULT == null ? mIMEType != null : !M_IME_TYPE_EDEFAULT.equals(mIMEType);
			case CognosModelPackage.QUERY_ITEM_TYPE1__REGULAR_AGGREGATE:
				return regularAggregate != REGULAR_AGGREGATE_EDEFAULT;
			case CognosModelPackage.QUERY_ITEM_TYPE1__SEMI_AGGREGATE:
				return semiAggregate != SEMI_AGGREGATE_EDEFAULT;
			case CognosModelPackage.QUERY_ITEM_TYPE1__SORT_ON_REF:
				return SORT_ON_REF_EDEFAULT == null ? sortOnRef != null : !SORT_ON_REF_EDEFAULT.equals(sortOnRef);
			case CognosModelPackage.QUERY_ITEM_TYPE1__UN_SORTABLE:
				return unSortable != UN_SORTABLE_EDEFAULT;
			case CognosModelPackage.QUERY_ITEM_TYPE1__USAGE:
				return usage != USAGE_EDEFAULT;
			case CognosModelPackage.QUERY_ITEM_TYPE1__PROMPT_INFO:
				return promptInfo != null;
			case CognosModelPackage.QUERY_ITEM_TYPE1__ROLES:
				return roles != null;
			case CognosModelPackage.QUERY_ITEM_TYPE1__EXPRESSION:
				return expression != null;
			case CognosModelPackage.QUERY_ITEM_TYPE1__EXTERNAL_NAME:
				return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (aggregationRule: ");
		result.append(aggregationRule);
		result.append(", nullable: ");
		result.append(nullable);
		result.append(", precision: ");
		result.append(precision);
		result.append(", scale: ");
		result.append(scale);
		result.append(", size: ");
		result.append(size);
		result.append(", datatype: ");
		result.append(datatype);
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
		result.append(", regularAggregate: ");
		result.append(regularAggregate);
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
		result.append(')');
		return result.toString();
	}

} //QueryItemType1Impl
