package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CalcTypeType;
import com.ibm.datamodels.multidimensional.cognos.CalculationType;
import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DatasourcesType;
import com.ibm.datamodels.multidimensional.cognos.DatatypeType;
import com.ibm.datamodels.multidimensional.cognos.DimensionsType;
import com.ibm.datamodels.multidimensional.cognos.DisplayTypeType;
import com.ibm.datamodels.multidimensional.cognos.ExpressionType;
import com.ibm.datamodels.multidimensional.cognos.HierarchiesType1;
import com.ibm.datamodels.multidimensional.cognos.PreviewFiltersType;
import com.ibm.datamodels.multidimensional.cognos.PromptInfoType;
import com.ibm.datamodels.multidimensional.cognos.RegularAggregateType;
import com.ibm.datamodels.multidimensional.cognos.RolesType;
import com.ibm.datamodels.multidimensional.cognos.SecurityFiltersType;
import com.ibm.datamodels.multidimensional.cognos.StatusType;
import com.ibm.datamodels.multidimensional.cognos.UsageType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>CalculationType</b></em>'.
 * @generated
 */
public class CalculationTypeImpl extends ReportObjectTypeImpl implements CalculationType {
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

	protected static final CalcTypeType CALC_TYPE_EDEFAULT = CalcTypeType.EXPRESSION;

	protected CalcTypeType calcType = CALC_TYPE_EDEFAULT;

	protected static final String EXTERNAL_NAME_EDEFAULT = null;

	protected String externalName = EXTERNAL_NAME_EDEFAULT;

	protected static final StatusType STATUS_EDEFAULT = StatusType.VALID;

	protected StatusType status = STATUS_EDEFAULT;

	protected ExpressionType expression;

	protected DatasourcesType datasources;

	protected DimensionsType dimensions;

	protected HierarchiesType1 hierarchies;

	protected PreviewFiltersType previewFilters;

	protected SecurityFiltersType securityFilters;

	/**
	 * @generated
	 */
	public CalculationTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.CALCULATION_TYPE;
	}

	public RegularAggregateType getAggregationRule() {
		return aggregationRule;
	}

	public void setAggregationRule(RegularAggregateType newAggregationRule) {
		RegularAggregateType oldAggregationRule = aggregationRule;
		aggregationRule = newAggregationRule == null ? AGGREGATION_RULE_EDEFAULT : newAggregationRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__AGGREGATION_RULE, oldAggregationRule, aggregationRule));
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean newNullable) {
		boolean oldNullable = nullable;
		nullable = newNullable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__NULLABLE, oldNullable, nullable));
	}

	public java.math.BigInteger getPrecision() {
		return precision;
	}

	public void setPrecision(java.math.BigInteger newPrecision) {
		java.math.BigInteger oldPrecision = precision;
		precision = newPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__PRECISION, oldPrecision, precision));
	}

	public java.math.BigInteger getScale() {
		return scale;
	}

	public void setScale(java.math.BigInteger newScale) {
		java.math.BigInteger oldScale = scale;
		scale = newScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__SCALE, oldScale, scale));
	}

	public Long getSize() {
		return size;
	}

	public void setSize(Long newSize) {
		Long oldSize = size;
		size = newSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__SIZE, oldSize, size));
	}

	public DatatypeType getDatatype() {
		return datatype;
	}

	public void setDatatype(DatatypeType newDatatype) {
		DatatypeType oldDatatype = datatype;
		datatype = newDatatype == null ? DATATYPE_EDEFAULT : newDatatype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__DATATYPE, oldDatatype, datatype));
	}

	public String getConformanceRef() {
		return conformanceRef;
	}

	public void setConformanceRef(String newConformanceRef) {
		String oldConformanceRef = conformanceRef;
		conformanceRef = newConformanceRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__CONFORMANCE_REF, oldConformanceRef, conformanceRef));
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String newCurrency) {
		String oldCurrency = currency;
		currency = newCurrency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__CURRENCY, oldCurrency, currency));
	}

	public DisplayTypeType getDisplayType() {
		return displayType;
	}

	public void setDisplayType(DisplayTypeType newDisplayType) {
		DisplayTypeType oldDisplayType = displayType;
		displayType = newDisplayType == null ? DISPLAY_TYPE_EDEFAULT : newDisplayType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__DISPLAY_TYPE, oldDisplayType, displayType));
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String newFormat) {
		String oldFormat = format;
		format = newFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__FORMAT, oldFormat, format));
	}

	public String getMIMEType() {
		return mIMEType;
	}

	public void setMIMEType(String newMIMEType) {
		String oldMIMEType = mIMEType;
		mIMEType = newMIMEType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__M_IME_TYPE, oldMIMEType, mIMEType));
	}

	public RegularAggregateType getRegularAggregate() {
		return regularAggregate;
	}

	public void setRegularAggregate(RegularAggregateType newRegularAggregate) {
		RegularAggregateType oldRegularAggregate = regularAggregate;
		regularAggregate = newRegularAggregate == null ? REGULAR_AGGREGATE_EDEFAULT : newRegularAggregate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__REGULAR_AGGREGATE, oldRegularAggregate, regularAggregate));
	}

	public RegularAggregateType getSemiAggregate() {
		return semiAggregate;
	}

	public void setSemiAggregate(RegularAggregateType newSemiAggregate) {
		RegularAggregateType oldSemiAggregate = semiAggregate;
		semiAggregate = newSemiAggregate == null ? SEMI_AGGREGATE_EDEFAULT : newSemiAggregate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__SEMI_AGGREGATE, oldSemiAggregate, semiAggregate));
	}

	public String getSortOnRef() {
		return sortOnRef;
	}

	public void setSortOnRef(String newSortOnRef) {
		String oldSortOnRef = sortOnRef;
		sortOnRef = newSortOnRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__SORT_ON_REF, oldSortOnRef, sortOnRef));
	}

	public boolean isUnSortable() {
		return unSortable;
	}

	public void setUnSortable(boolean newUnSortable) {
		boolean oldUnSortable = unSortable;
		unSortable = newUnSortable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__UN_SORTABLE, oldUnSortable, unSortable));
	}

	public UsageType getUsage() {
		return usage;
	}

	public void setUsage(UsageType newUsage) {
		UsageType oldUsage = usage;
		usage = newUsage == null ? USAGE_EDEFAULT : newUsage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__USAGE, oldUsage, usage));
	}

	public PromptInfoType getPromptInfo() {
		return promptInfo;
	}

	public NotificationChain basicSetPromptInfo(PromptInfoType newPromptInfo, NotificationChain msgs) {
		PromptInfoType oldPromptInfo = promptInfo;
		promptInfo = newPromptInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__PROMPT_INFO, oldPromptInfo, newPromptInfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPromptInfo(PromptInfoType newPromptInfo) {
		if (newPromptInfo != promptInfo) {
			NotificationChain msgs = null;
			if (promptInfo != null)
				msgs = ((InternalEObject)promptInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.CALCULATION_TYPE__PROMPT_INFO, null, msgs);
			if (newPromptInfo != null)
				msgs = ((InternalEObject)newPromptInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.CALCULATION_TYPE__PROMPT_INFO, null, msgs);
			msgs = basicSetPromptInfo(newPromptInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__PROMPT_INFO, newPromptInfo, newPromptInfo));
	}

	public RolesType getRoles() {
		return roles;
	}

	public NotificationChain basicSetRoles(RolesType newRoles, NotificationChain msgs) {
		RolesType oldRoles = roles;
		roles = newRoles;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__ROLES, oldRoles, newRoles);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRoles(RolesType newRoles) {
		if (newRoles != roles) {
			NotificationChain msgs = null;
			if (roles != null)
				msgs = ((InternalEObject)roles).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.CALCULATION_TYPE__ROLES, null, msgs);
			if (newRoles != null)
				msgs = ((InternalEObject)newRoles).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.CALCULATION_TYPE__ROLES, null, msgs);
			msgs = basicSetRoles(newRoles, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__ROLES, newRoles, newRoles));
	}

	public CalcTypeType getCalcType() {
		return calcType;
	}

	public void setCalcType(CalcTypeType newCalcType) {
		CalcTypeType oldCalcType = calcType;
		calcType = newCalcType == null ? CALC_TYPE_EDEFAULT : newCalcType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__CALC_TYPE, oldCalcType, calcType));
	}

	public String getExternalName() {
		return externalName;
	}

	public void setExternalName(String newExternalName) {
		String oldExternalName = externalName;
		externalName = newExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__EXTERNAL_NAME, oldExternalName, externalName));
	}

	public StatusType getStatus() {
		return status;
	}

	public void setStatus(StatusType newStatus) {
		StatusType oldStatus = status;
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__STATUS, oldStatus, status));
	}

	public ExpressionType getExpression() {
		return expression;
	}

	public NotificationChain basicSetExpression(ExpressionType newExpression, NotificationChain msgs) {
		ExpressionType oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__EXPRESSION, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setExpression(ExpressionType newExpression) {
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.CALCULATION_TYPE__EXPRESSION, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.CALCULATION_TYPE__EXPRESSION, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__EXPRESSION, newExpression, newExpression));
	}

	public DatasourcesType getDatasources() {
		return datasources;
	}

	public NotificationChain basicSetDatasources(DatasourcesType newDatasources, NotificationChain msgs) {
		DatasourcesType oldDatasources = datasources;
		datasources = newDatasources;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__DATASOURCES, oldDatasources, newDatasources);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDatasources(DatasourcesType newDatasources) {
		if (newDatasources != datasources) {
			NotificationChain msgs = null;
			if (datasources != null)
				msgs = ((InternalEObject)datasources).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.CALCULATION_TYPE__DATASOURCES, null, msgs);
			if (newDatasources != null)
				msgs = ((InternalEObject)newDatasources).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.CALCULATION_TYPE__DATASOURCES, null, msgs);
			msgs = basicSetDatasources(newDatasources, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__DATASOURCES, newDatasources, newDatasources));
	}

	public DimensionsType getDimensions() {
		return dimensions;
	}

	public NotificationChain basicSetDimensions(DimensionsType newDimensions, NotificationChain msgs) {
		DimensionsType oldDimensions = dimensions;
		dimensions = newDimensions;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__DIMENSIONS, oldDimensions, newDimensions);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDimensions(DimensionsType newDimensions) {
		if (newDimensions != dimensions) {
			NotificationChain msgs = null;
			if (dimensions != null)
				msgs = ((InternalEObject)dimensions).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.CALCULATION_TYPE__DIMENSIONS, null, msgs);
			if (newDimensions != null)
				msgs = ((InternalEObject)newDimensions).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.CALCULATION_TYPE__DIMENSIONS, null, msgs);
			msgs = basicSetDimensions(newDimensions, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__DIMENSIONS, newDimensions, newDimensions));
	}

	public HierarchiesType1 getHierarchies() {
		return hierarchies;
	}

	public NotificationChain basicSetHierarchies(HierarchiesType1 newHierarchies, NotificationChain msgs) {
		HierarchiesType1 oldHierarchies = hierarchies;
		hierarchies = newHierarchies;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__HIERARCHIES, oldHierarchies, newHierarchies);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setHierarchies(HierarchiesType1 newHierarchies) {
		if (newHierarchies != hierarchies) {
			NotificationChain msgs = null;
			if (hierarchies != null)
				msgs = ((InternalEObject)hierarchies).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.CALCULATION_TYPE__HIERARCHIES, null, msgs);
			if (newHierarchies != null)
				msgs = ((InternalEObject)newHierarchies).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.CALCULATION_TYPE__HIERARCHIES, null, msgs);
			msgs = basicSetHierarchies(newHierarchies, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__HIERARCHIES, newHierarchies, newHierarchies));
	}

	public PreviewFiltersType getPreviewFilters() {
		return previewFilters;
	}

	public NotificationChain basicSetPreviewFilters(PreviewFiltersType newPreviewFilters, NotificationChain msgs) {
		PreviewFiltersType oldPreviewFilters = previewFilters;
		previewFilters = newPreviewFilters;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__PREVIEW_FILTERS, oldPreviewFilters, newPreviewFilters);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPreviewFilters(PreviewFiltersType newPreviewFilters) {
		if (newPreviewFilters != previewFilters) {
			NotificationChain msgs = null;
			if (previewFilters != null)
				msgs = ((InternalEObject)previewFilters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.CALCULATION_TYPE__PREVIEW_FILTERS, null, msgs);
			if (newPreviewFilters != null)
				msgs = ((InternalEObject)newPreviewFilters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.CALCULATION_TYPE__PREVIEW_FILTERS, null, msgs);
			msgs = basicSetPreviewFilters(newPreviewFilters, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__PREVIEW_FILTERS, newPreviewFilters, newPreviewFilters));
	}

	public SecurityFiltersType getSecurityFilters() {
		return securityFilters;
	}

	public NotificationChain basicSetSecurityFilters(SecurityFiltersType newSecurityFilters, NotificationChain msgs) {
		SecurityFiltersType oldSecurityFilters = securityFilters;
		securityFilters = newSecurityFilters;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__SECURITY_FILTERS, oldSecurityFilters, newSecurityFilters);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSecurityFilters(SecurityFiltersType newSecurityFilters) {
		if (newSecurityFilters != securityFilters) {
			NotificationChain msgs = null;
			if (securityFilters != null)
				msgs = ((InternalEObject)securityFilters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.CALCULATION_TYPE__SECURITY_FILTERS, null, msgs);
			if (newSecurityFilters != null)
				msgs = ((InternalEObject)newSecurityFilters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.CALCULATION_TYPE__SECURITY_FILTERS, null, msgs);
			msgs = basicSetSecurityFilters(newSecurityFilters, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.CALCULATION_TYPE__SECURITY_FILTERS, newSecurityFilters, newSecurityFilters));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.CALCULATION_TYPE__PROMPT_INFO:
				return basicSetPromptInfo(null, msgs);
			case CognosModelPackage.CALCULATION_TYPE__ROLES:
				return basicSetRoles(null, msgs);
			case CognosModelPackage.CALCULATION_TYPE__EXPRESSION:
				return basicSetExpression(null, msgs);
			case CognosModelPackage.CALCULATION_TYPE__DATASOURCES:
				return basicSetDatasources(null, msgs);
			case CognosModelPackage.CALCULATION_TYPE__DIMENSIONS:
				return basicSetDimensions(null, msgs);
			case CognosModelPackage.CALCULATION_TYPE__HIERARCHIES:
				return basicSetHierarchies(null, msgs);
			case CognosModelPackage.CALCULATION_TYPE__PREVIEW_FILTERS:
				return basicSetPreviewFilters(null, msgs);
			case CognosModelPackage.CALCULATION_TYPE__SECURITY_FILTERS:
				return basicSetSecurityFilters(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.CALCULATION_TYPE__AGGREGATION_RULE:
				return getAggregationRule();
			case CognosModelPackage.CALCULATION_TYPE__NULLABLE:
				return isNullable();
			case CognosModelPackage.CALCULATION_TYPE__PRECISION:
				return getPrecision();
			case CognosModelPackage.CALCULATION_TYPE__SCALE:
				return getScale();
			case CognosModelPackage.CALCULATION_TYPE__SIZE:
				return getSize();
			case CognosModelPackage.CALCULATION_TYPE__DATATYPE:
				return getDatatype();
			case CognosModelPackage.CALCULATION_TYPE__CONFORMANCE_REF:
				return getConformanceRef();
			case CognosModelPackage.CALCULATION_TYPE__CURRENCY:
				return getCurrency();
			case CognosModelPackage.CALCULATION_TYPE__DISPLAY_TYPE:
				return getDisplayType();
			case CognosModelPackage.CALCULATION_TYPE__FORMAT:
				return getFormat();
			case CognosModelPackage.CALCULATION_TYPE__M_IME_TYPE:
				return getMIMEType();
			case CognosModelPackage.CALCULATION_TYPE__REGULAR_AGGREGATE:
				return getRegularAggregate();
			case CognosModelPackage.CALCULATION_TYPE__SEMI_AGGREGATE:
				return getSemiAggregate();
			case CognosModelPackage.CALCULATION_TYPE__SORT_ON_REF:
				return getSortOnRef();
			case CognosModelPackage.CALCULATION_TYPE__UN_SORTABLE:
				return isUnSortable();
			case CognosModelPackage.CALCULATION_TYPE__USAGE:
				return getUsage();
			case CognosModelPackage.CALCULATION_TYPE__PROMPT_INFO:
				return getPromptInfo();
			case CognosModelPackage.CALCULATION_TYPE__ROLES:
				return getRoles();
			case CognosModelPackage.CALCULATION_TYPE__CALC_TYPE:
				return getCalcType();
			case CognosModelPackage.CALCULATION_TYPE__EXTERNAL_NAME:
				return getExternalName();
			case CognosModelPackage.CALCULATION_TYPE__STATUS:
				return getStatus();
			case CognosModelPackage.CALCULATION_TYPE__EXPRESSION:
				return getExpression();
			case CognosModelPackage.CALCULATION_TYPE__DATASOURCES:
				return getDatasources();
			case CognosModelPackage.CALCULATION_TYPE__DIMENSIONS:
				return getDimensions();
			case CognosModelPackage.CALCULATION_TYPE__HIERARCHIES:
				return getHierarchies();
			case CognosModelPackage.CALCULATION_TYPE__PREVIEW_FILTERS:
				return getPreviewFilters();
			case CognosModelPackage.CALCULATION_TYPE__SECURITY_FILTERS:
				return getSecurityFilters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.CALCULATION_TYPE__AGGREGATION_RULE:
				setAggregationRule((RegularAggregateType)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__NULLABLE:
				setNullable((Boolean)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__PRECISION:
				setPrecision((java.math.BigInteger)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__SCALE:
				setScale((java.math.BigInteger)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__SIZE:
				setSize((Long)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__DATATYPE:
				setDatatype((DatatypeType)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__CONFORMANCE_REF:
				setConformanceRef((String)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__CURRENCY:
				setCurrency((String)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__DISPLAY_TYPE:
				setDisplayType((DisplayTypeType)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__FORMAT:
				setFormat((String)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__M_IME_TYPE:
				setMIMEType((String)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__REGULAR_AGGREGATE:
				setRegularAggregate((RegularAggregateType)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__SEMI_AGGREGATE:
				setSemiAggregate((RegularAggregateType)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__SORT_ON_REF:
				setSortOnRef((String)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__UN_SORTABLE:
				setUnSortable((Boolean)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__USAGE:
				setUsage((UsageType)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__PROMPT_INFO:
				setPromptInfo((PromptInfoType)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__ROLES:
				setRoles((RolesType)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__CALC_TYPE:
				setCalcType((CalcTypeType)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__EXTERNAL_NAME:
				setExternalName((String)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__STATUS:
				setStatus((StatusType)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__EXPRESSION:
				setExpression((ExpressionType)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__DATASOURCES:
				setDatasources((DatasourcesType)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__DIMENSIONS:
				setDimensions((DimensionsType)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__HIERARCHIES:
				setHierarchies((HierarchiesType1)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__PREVIEW_FILTERS:
				setPreviewFilters((PreviewFiltersType)newValue);
				return;
			case CognosModelPackage.CALCULATION_TYPE__SECURITY_FILTERS:
				setSecurityFilters((SecurityFiltersType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.CALCULATION_TYPE__AGGREGATION_RULE:
				setAggregationRule(AGGREGATION_RULE_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__NULLABLE:
				setNullable(NULLABLE_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__PRECISION:
				setPrecision(PRECISION_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__SCALE:
				setScale(SCALE_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__SIZE:
				setSize(SIZE_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__DATATYPE:
				setDatatype(DATATYPE_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__CONFORMANCE_REF:
				setConformanceRef(CONFORMANCE_REF_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__CURRENCY:
				setCurrency(CURRENCY_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__DISPLAY_TYPE:
				setDisplayType(DISPLAY_TYPE_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__FORMAT:
				setFormat(FORMAT_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__M_IME_TYPE:
				setMIMEType(M_IME_TYPE_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__REGULAR_AGGREGATE:
				setRegularAggregate(REGULAR_AGGREGATE_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__SEMI_AGGREGATE:
				setSemiAggregate(SEMI_AGGREGATE_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__SORT_ON_REF:
				setSortOnRef(SORT_ON_REF_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__UN_SORTABLE:
				setUnSortable(UN_SORTABLE_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__USAGE:
				setUsage(USAGE_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__PROMPT_INFO:
				setPromptInfo((PromptInfoType)null);
				return;
			case CognosModelPackage.CALCULATION_TYPE__ROLES:
				setRoles((RolesType)null);
				return;
			case CognosModelPackage.CALCULATION_TYPE__CALC_TYPE:
				setCalcType(CALC_TYPE_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__EXTERNAL_NAME:
				setExternalName(EXTERNAL_NAME_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
			case CognosModelPackage.CALCULATION_TYPE__EXPRESSION:
				setExpression((ExpressionType)null);
				return;
			case CognosModelPackage.CALCULATION_TYPE__DATASOURCES:
				setDatasources((DatasourcesType)null);
				return;
			case CognosModelPackage.CALCULATION_TYPE__DIMENSIONS:
				setDimensions((DimensionsType)null);
				return;
			case CognosModelPackage.CALCULATION_TYPE__HIERARCHIES:
				setHierarchies((HierarchiesType1)null);
				return;
			case CognosModelPackage.CALCULATION_TYPE__PREVIEW_FILTERS:
				setPreviewFilters((PreviewFiltersType)null);
				return;
			case CognosModelPackage.CALCULATION_TYPE__SECURITY_FILTERS:
				setSecurityFilters((SecurityFiltersType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.CALCULATION_TYPE__AGGREGATION_RULE:
				return aggregationRule != AGGREGATION_RULE_EDEFAULT;
			case CognosModelPackage.CALCULATION_TYPE__NULLABLE:
				return nullable != NULLABLE_EDEFAULT;
			case CognosModelPackage.CALCULATION_TYPE__PRECISION:
				return PRECISION_EDEFAULT == null ? precision != null : !PRECISION_EDEFAULT.equals(precision);
			case CognosModelPackage.CALCULATION_TYPE__SCALE:
				return SCALE_EDEFAULT == null ? scale != null : !SCALE_EDEFAULT.equals(scale);
			case CognosModelPackage.CALCULATION_TYPE__SIZE:
				return SIZE_EDEFAULT == null ? size != null : !SIZE_EDEFAULT.equals(size);
			case CognosModelPackage.CALCULATION_TYPE__DATATYPE:
				return datatype != DATATYPE_EDEFAULT;
			case CognosModelPackage.CALCULATION_TYPE__CONFORMANCE_REF:
				return CONFORMANCE_REF_EDEFAULT == null ? conformanceRef != null : !CONFORMANCE_REF_EDEFAULT.equals(conformanceRef);
			case CognosModelPackage.CALCULATION_TYPE__CURRENCY:
				return CURRENCY_EDEFAULT == null ? currency != null : !CURRENCY_EDEFAULT.equals(currency);
			case CognosModelPackage.CALCULATION_TYPE__DISPLAY_TYPE:
				return displayType != DISPLAY_TYPE_EDEFAULT;
			case CognosModelPackage.CALCULATION_TYPE__FORMAT:
				return FORMAT_EDEFAULT == null ? format != null : !FORMAT_EDEFAULT.equals(format);
			case CognosModelPackage.CALCULATION_TYPE__M_IME_TYPE:
				return M_IME_TYPE_EDEFAULT == null ? mIMEType != null : !M_IME_TYPE_EDEFAULT.equals(mIMEType);
			case CognosModelPackage.CALCULATION_TYPE__REGULAR_AGGREGATE:
				return regularAggregate != REGULAR_AGGREGATE_EDEFAULT;
			case CognosModelPackage.CALCULATION_TYPE__SEMI_AGGREGATE:
				return semiAggregate != SEMI_AGGREGATE_EDEFAULT;
			case CognosModelPackage.CALCULATION_TYPE__SORT_ON_REF:
				return SORT_ON_REF_EDEFAULT == null ? sortOnRef != null : !SORT_ON_REF_EDEFAULT.equals(sortOnRef);
			case CognosModelPackage.CALCULATION_TYPE__UN_SORTABLE:
				return unSortable != UN_SORTABLE_EDEFAULT;
			case CognosModelPackage.CALCULATION_TYPE__USAGE:
				return usage != USAGE_EDEFAULT;
			case CognosModelPackage.CALCULATION_TYPE__PROMPT_INFO:
				return promptInfo != null;
			case CognosModelPackage.CALCULATION_TYPE__ROLES:
				return roles != null;
			case CognosModelPackage.CALCULATION_TYPE__CALC_TYPE:
				return calcType != CALC_TYPE_EDEFAULT;
			case CognosModelPackage.CALCULATION_TYPE__EXTERNAL_NAME:
				return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
			case CognosModelPackage.CALCULATION_TYPE__STATUS:
				return status != STATUS_EDEFAULT;
			case CognosModelPackage.CALCULATION_TYPE__EXPRESSION:
				return expression != null;
			case CognosModelPackage.CALCULATION_TYPE__DATASOURCES:
				return datasources != null;
			case CognosModelPackage.CALCULATION_TYPE__DIMENSIONS:
				return dimensions != null;
			case CognosModelPackage.CALCULATION_TYPE__HIERARCHIES:
				return hierarchies != null;
			case CognosModelPackage.CALCULATION_TYPE__PREVIEW_FILTERS:
				return previewFilters != null;
			case CognosModelPackage.CALCULATION_TYPE__SECURITY_FILTERS:
				return securityFilters != null;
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
		result.append(", calcType: ");
		result.append(calcType);
		result.append(", externalName: ");
		result.append(externalName);
		result.append(", status: ");
		result.append(status);
		result.append(')');
		return result.toString();
	}

} //CalculationTypeImpl
