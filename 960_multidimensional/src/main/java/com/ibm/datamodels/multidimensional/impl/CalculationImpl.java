package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.Calculation;
import com.ibm.datamodels.multidimensional.CalculationType;
import com.ibm.datamodels.multidimensional.DataItem;
import com.ibm.datamodels.multidimensional.DataSource;
import com.ibm.datamodels.multidimensional.DataType;
import com.ibm.datamodels.multidimensional.Dimension;
import com.ibm.datamodels.multidimensional.DisplayType;
import com.ibm.datamodels.multidimensional.Expression;
import com.ibm.datamodels.multidimensional.Hierarchy;
import com.ibm.datamodels.multidimensional.MultidimensionalModelPackage;
import com.ibm.datamodels.multidimensional.PreviewFilter;
import com.ibm.datamodels.multidimensional.PromptInfo;
import com.ibm.datamodels.multidimensional.RegularAggregateType;
import com.ibm.datamodels.multidimensional.ReportItem;
import com.ibm.datamodels.multidimensional.Role;
import com.ibm.datamodels.multidimensional.SectionObject;
import com.ibm.datamodels.multidimensional.SecurityFilterDefinition;
import com.ibm.datamodels.multidimensional.StatusType;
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
 * An implementation of the model object '<em><b>Calculation</b></em>'.
 * @generated
 */
public class CalculationImpl extends ReportObjectImpl implements Calculation {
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

	protected static final CalculationType CALC_TYPE_EDEFAULT = CalculationType.EXPRESSION;

	protected CalculationType calcType = CALC_TYPE_EDEFAULT;

	protected EList<DataSource> dataSource;

	protected EList<Dimension> dimension;

	protected Expression expression;

	protected static final String EXTERNAL_NAME_EDEFAULT = null;

	protected String externalName = EXTERNAL_NAME_EDEFAULT;

	protected EList<Hierarchy> hierarchy;

	protected EList<PreviewFilter> previewFilter;

	protected EList<SecurityFilterDefinition> securityFilter;

	protected static final StatusType STATUS_EDEFAULT = StatusType.VALID;

	protected StatusType status = STATUS_EDEFAULT;

	/**
	 * @generated
	 */
	public CalculationImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.CALCULATION;
	}

	public DataType getDatatype() {
		return datatype;
	}

	public void setDatatype(DataType newDatatype) {
		DataType oldDatatype = datatype;
		datatype = newDatatype == null ? DATATYPE_EDEFAULT : newDatatype;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__DATATYPE, oldDatatype, datatype));
	}

	public Long getSize() {
		return size;
	}

	public void setSize(Long newSize) {
		Long oldSize = size;
		size = newSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__SIZE, oldSize, size));
	}

	public int getPrecision() {
		return precision;
	}

	public void setPrecision(int newPrecision) {
		int oldPrecision = precision;
		precision = newPrecision;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__PRECISION, oldPrecision, precision));
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int newScale) {
		int oldScale = scale;
		scale = newScale;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__SCALE, oldScale, scale));
	}

	public RegularAggregateType getAggregationRule() {
		return aggregationRule;
	}

	public void setAggregationRule(RegularAggregateType newAggregationRule) {
		RegularAggregateType oldAggregationRule = aggregationRule;
		aggregationRule = newAggregationRule == null ? AGGREGATION_RULE_EDEFAULT : newAggregationRule;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__AGGREGATION_RULE, oldAggregationRule, aggregationRule));
	}

	public boolean isNullable() {
		return nullable;
	}

	public void setNullable(boolean newNullable) {
		boolean oldNullable = nullable;
		nullable = newNullable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__NULLABLE, oldNullable, nullable));
	}

	public RegularAggregateType getRegularAggregate() {
		return regularAggregate;
	}

	public void setRegularAggregate(RegularAggregateType newRegularAggregate) {
		RegularAggregateType oldRegularAggregate = regularAggregate;
		regularAggregate = newRegularAggregate == null ? REGULAR_AGGREGATE_EDEFAULT : newRegularAggregate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__REGULAR_AGGREGATE, oldRegularAggregate, regularAggregate));
	}

	public EList<Role> getRole() {
		if (role == null) {
			role = new EObjectContainmentEList<Role>(Role.class, this, MultidimensionalModelPackage.CALCULATION__ROLE);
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
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__CONFORMANCE_REF, oldConformanceRef, conformanceRef));
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String newCurrency) {
		String oldCurrency = currency;
		currency = newCurrency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__CURRENCY, oldCurrency, currency));
	}

	public DisplayType getDisplayType() {
		return displayType;
	}

	public void setDisplayType(DisplayType newDisplayType) {
		DisplayType oldDisplayType = displayType;
		displayType = newDisplayType == null ? DISPLAY_TYPE_EDEFAULT : newDisplayType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__DISPLAY_TYPE, oldDisplayType, displayType));
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String newFormat) {
		String oldFormat = format;
		format = newFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__FORMAT, oldFormat, format));
	}

	public String getMIMEType() {
		return mIMEType;
	}

	public void setMIMEType(String newMIMEType) {
		String oldMIMEType = mIMEType;
		mIMEType = newMIMEType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__M_IME_TYPE, oldMIMEType, mIMEType));
	}

	public RegularAggregateType getSemiAggregate() {
		return semiAggregate;
	}

	public void setSemiAggregate(RegularAggregateType newSemiAggregate) {
		RegularAggregateType oldSemiAggregate = semiAggregate;
		semiAggregate = newSemiAggregate == null ? SEMI_AGGREGATE_EDEFAULT : newSemiAggregate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__SEMI_AGGREGATE, oldSemiAggregate, semiAggregate));
	}

	public String getSortOnRef() {
		return sortOnRef;
	}

	public void setSortOnRef(String newSortOnRef) {
		String oldSortOnRef = sortOnRef;
		sortOnRef = newSortOnRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__SORT_ON_REF, oldSortOnRef, sortOnRef));
	}

	public boolean isUnSortable() {
		return unSortable;
	}

	public void setUnSortable(boolean newUnSortable) {
		boolean oldUnSortable = unSortable;
		unSortable = newUnSortable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__UN_SORTABLE, oldUnSortable, unSortable));
	}

	public UsageType getUsage() {
		return usage;
	}

	public void setUsage(UsageType newUsage) {
		UsageType oldUsage = usage;
		usage = newUsage == null ? USAGE_EDEFAULT : newUsage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__USAGE, oldUsage, usage));
	}

	public PromptInfo getPromptInfo() {
		return promptInfo;
	}

	public NotificationChain basicSetPromptInfo(PromptInfo newPromptInfo, NotificationChain msgs) {
		PromptInfo oldPromptInfo = promptInfo;
		promptInfo = newPromptInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__PROMPT_INFO, oldPromptInfo, newPromptInfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPromptInfo(PromptInfo newPromptInfo) {
		if (newPromptInfo != promptInfo) {
			NotificationChain msgs = null;
			if (promptInfo != null)
				msgs = ((InternalEObject)promptInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.CALCULATION__PROMPT_INFO, null, msgs);
			if (newPromptInfo != null)
				msgs = ((InternalEObject)newPromptInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.CALCULATION__PROMPT_INFO, null, msgs);
			msgs = basicSetPromptInfo(newPromptInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__PROMPT_INFO, newPromptInfo, newPromptInfo));
	}

	public SectionObject getSectionobject() {
		if (eContainerFeatureID() != MultidimensionalModelPackage.CALCULATION__SECTIONOBJECT) return null;
		return (SectionObject)eInternalContainer();
	}

	public NotificationChain basicSetSectionobject(SectionObject newSectionobject, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSectionobject, MultidimensionalModelPackage.CALCULATION__SECTIONOBJECT, msgs);
		return msgs;
	}

	public void setSectionobject(SectionObject newSectionobject) {
		if (newSectionobject != eInternalContainer() || (eContainerFeatureID() != MultidimensionalModelPackage.CALCULATION__SECTIONOBJECT && newSectionobject != null)) {
			if (EcoreUtil.isAncestor(this, newSectionobject))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSectionobject != null)
				msgs = ((InternalEObject)newSectionobject).eInverseAdd(this, MultidimensionalModelPackage.SECTION_OBJECT__CALCULATION, SectionObject.class, msgs);
			msgs = basicSetSectionobject(newSectionobject, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__SECTIONOBJECT, newSectionobject, newSectionobject));
	}

	public CalculationType getCalcType() {
		return calcType;
	}

	public void setCalcType(CalculationType newCalcType) {
		CalculationType oldCalcType = calcType;
		calcType = newCalcType == null ? CALC_TYPE_EDEFAULT : newCalcType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__CALC_TYPE, oldCalcType, calcType));
	}

	public EList<DataSource> getDataSource() {
		if (dataSource == null) {
			dataSource = new EObjectContainmentEList<DataSource>(DataSource.class, this, MultidimensionalModelPackage.CALCULATION__DATA_SOURCE);
		}
		return dataSource;
	}

	public EList<Dimension> getDimension() {
		if (dimension == null) {
			dimension = new EObjectContainmentEList<Dimension>(Dimension.class, this, MultidimensionalModelPackage.CALCULATION__DIMENSION);
		}
		return dimension;
	}

	public Expression getExpression() {
		return expression;
	}

	public NotificationChain basicSetExpression(Expression newExpression, NotificationChain msgs) {
		Expression oldExpression = expression;
		expression = newExpression;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__EXPRESSION, oldExpression, newExpression);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setExpression(Expression newExpression) {
		if (newExpression != expression) {
			NotificationChain msgs = null;
			if (expression != null)
				msgs = ((InternalEObject)expression).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.CALCULATION__EXPRESSION, null, msgs);
			if (newExpression != null)
				msgs = ((InternalEObject)newExpression).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.CALCULATION__EXPRESSION, null, msgs);
			msgs = basicSetExpression(newExpression, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__EXPRESSION, newExpression, newExpression));
	}

	public String getExternalName() {
		return externalName;
	}

	public void setExternalName(String newExternalName) {
		String oldExternalName = externalName;
		externalName = newExternalName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__EXTERNAL_NAME, oldExternalName, externalName));
	}

	public EList<Hierarchy> getHierarchy() {
		if (hierarchy == null) {
			hierarchy = new EObjectContainmentEList<Hierarchy>(Hierarchy.class, this, MultidimensionalModelPackage.CALCULATION__HIERARCHY);
		}
		return hierarchy;
	}

	public EList<PreviewFilter> getPreviewFilter() {
		if (previewFilter == null) {
			previewFilter = new EObjectContainmentEList<PreviewFilter>(PreviewFilter.class, this, MultidimensionalModelPackage.CALCULATION__PREVIEW_FILTER);
		}
		return previewFilter;
	}

	public EList<SecurityFilterDefinition> getSecurityFilter() {
		if (securityFilter == null) {
			securityFilter = new EObjectContainmentEList<SecurityFilterDefinition>(SecurityFilterDefinition.class, this, MultidimensionalModelPackage.CALCULATION__SECURITY_FILTER);
		}
		return securityFilter;
	}

	public StatusType getStatus() {
		return status;
	}

	public void setStatus(StatusType newStatus) {
		StatusType oldStatus = status;
		status = newStatus == null ? STATUS_EDEFAULT : newStatus;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.CALCULATION__STATUS, oldStatus, status));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.CALCULATION__SECTIONOBJECT:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSectionobject((SectionObject)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.CALCULATION__ROLE:
				return ((InternalEList<?>)getRole()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.CALCULATION__PROMPT_INFO:
				return basicSetPromptInfo(null, msgs);
			case MultidimensionalModelPackage.CALCULATION__SECTIONOBJECT:
				return basicSetSectionobject(null, msgs);
			case MultidimensionalModelPackage.CALCULATION__DATA_SOURCE:
				return ((InternalEList<?>)getDataSource()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.CALCULATION__DIMENSION:
				return ((InternalEList<?>)getDimension()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.CALCULATION__EXPRESSION:
				return basicSetExpression(null, msgs);
			case MultidimensionalModelPackage.CALCULATION__HIERARCHY:
				return ((InternalEList<?>)getHierarchy()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.CALCULATION__PREVIEW_FILTER:
				return ((InternalEList<?>)getPreviewFilter()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.CALCULATION__SECURITY_FILTER:
				return ((InternalEList<?>)getSecurityFilter()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case MultidimensionalModelPackage.CALCULATION__SECTIONOBJECT:
				return eInternalContainer().eInverseRemove(this, MultidimensionalModelPackage.SECTION_OBJECT__CALCULATION, SectionObject.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.CALCULATION__DATATYPE:
				return getDatatype();
			case MultidimensionalModelPackage.CALCULATION__SIZE:
				return getSize();
			case MultidimensionalModelPackage.CALCULATION__PRECISION:
				return getPrecision();
			case MultidimensionalModelPackage.CALCULATION__SCALE:
				return getScale();
			case MultidimensionalModelPackage.CALCULATION__AGGREGATION_RULE:
				return getAggregationRule();
			case MultidimensionalModelPackage.CALCULATION__NULLABLE:
				return isNullable();
			case MultidimensionalModelPackage.CALCULATION__REGULAR_AGGREGATE:
				return getRegularAggregate();
			case MultidimensionalModelPackage.CALCULATION__ROLE:
				return getRole();
			case MultidimensionalModelPackage.CALCULATION__CONFORMANCE_REF:
				return getConformanceRef();
			case MultidimensionalModelPackage.CALCULATION__CURRENCY:
				return getCurrency();
			case MultidimensionalModelPackage.CALCULATION__DISPLAY_TYPE:
				return getDisplayType();
			case MultidimensionalModelPackage.CALCULATION__FORMAT:
				return getFormat();
			case MultidimensionalModelPackage.CALCULATION__M_IME_TYPE:
				return getMIMEType();
			case MultidimensionalModelPackage.CALCULATION__SEMI_AGGREGATE:
				return getSemiAggregate();
			case MultidimensionalModelPackage.CALCULATION__SORT_ON_REF:
				return getSortOnRef();
			case MultidimensionalModelPackage.CALCULATION__UN_SORTABLE:
				return isUnSortable();
			case MultidimensionalModelPackage.CALCULATION__USAGE:
				return getUsage();
			case MultidimensionalModelPackage.CALCULATION__PROMPT_INFO:
				return getPromptInfo();
			case MultidimensionalModelPackage.CALCULATION__SECTIONOBJECT:
				return getSectionobject();
			case MultidimensionalModelPackage.CALCULATION__CALC_TYPE:
				return getCalcType();
			case MultidimensionalModelPackage.CALCULATION__DATA_SOURCE:
				return getDataSource();
			case MultidimensionalModelPackage.CALCULATION__DIMENSION:
				return getDimension();
			case MultidimensionalModelPackage.CALCULATION__EXPRESSION:
				return getExpression();
			case MultidimensionalModelPackage.CALCULATION__EXTERNAL_NAME:
				return getExternalName();
			case MultidimensionalModelPackage.CALCULATION__HIERARCHY:
				return getHierarchy();
			case MultidimensionalModelPackage.CALCULATION__PREVIEW_FILTER:
				return getPreviewFilter();
			case MultidimensionalModelPackage.CALCULATION__SECURITY_FILTER:
				return getSecurityFilter();
			case MultidimensionalModelPackage.CALCULATION__STATUS:
				return getStatus();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.CALCULATION__DATATYPE:
				setDatatype((DataType)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__SIZE:
				setSize((Long)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__PRECISION:
				setPrecision((Integer)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__SCALE:
				setScale((Integer)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__AGGREGATION_RULE:
				setAggregationRule((RegularAggregateType)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__NULLABLE:
				setNullable((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__REGULAR_AGGREGATE:
				setRegularAggregate((RegularAggregateType)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__ROLE:
				getRole().clear();
				getRole().addAll((Collection<? extends Role>)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__CONFORMANCE_REF:
				setConformanceRef((String)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__CURRENCY:
				setCurrency((String)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__DISPLAY_TYPE:
				setDisplayType((DisplayType)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__FORMAT:
				setFormat((String)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__M_IME_TYPE:
				setMIMEType((String)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__SEMI_AGGREGATE:
				setSemiAggregate((RegularAggregateType)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__SORT_ON_REF:
				setSortOnRef((String)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__UN_SORTABLE:
				setUnSortable((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__USAGE:
				setUsage((UsageType)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__PROMPT_INFO:
				setPromptInfo((PromptInfo)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__SECTIONOBJECT:
				setSectionobject((SectionObject)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__CALC_TYPE:
				setCalcType((CalculationType)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__DATA_SOURCE:
				getDataSource().clear();
				getDataSource().addAll((Collection<? extends DataSource>)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__DIMENSION:
				getDimension().clear();
				getDimension().addAll((Collection<? extends Dimension>)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__EXPRESSION:
				setExpression((Expression)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__EXTERNAL_NAME:
				setExternalName((String)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__HIERARCHY:
				getHierarchy().clear();
				getHierarchy().addAll((Collection<? extends Hierarchy>)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__PREVIEW_FILTER:
				getPreviewFilter().clear();
				getPreviewFilter().addAll((Collection<? extends PreviewFilter>)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__SECURITY_FILTER:
				getSecurityFilter().clear();
				getSecurityFilter().addAll((Collection<? extends SecurityFilterDefinition>)newValue);
				return;
			case MultidimensionalModelPackage.CALCULATION__STATUS:
				setStatus((StatusType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.CALCULATION__DATATYPE:
				setDatatype(DATATYPE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__SIZE:
				setSize(SIZE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__PRECISION:
				setPrecision(PRECISION_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__SCALE:
				setScale(SCALE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__AGGREGATION_RULE:
				setAggregationRule(AGGREGATION_RULE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__NULLABLE:
				setNullable(NULLABLE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__REGULAR_AGGREGATE:
				setRegularAggregate(REGULAR_AGGREGATE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__ROLE:
				getRole().clear();
				return;
			case MultidimensionalModelPackage.CALCULATION__CONFORMANCE_REF:
				setConformanceRef(CONFORMANCE_REF_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__CURRENCY:
				setCurrency(CURRENCY_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__DISPLAY_TYPE:
				setDisplayType(DISPLAY_TYPE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__FORMAT:
				setFormat(FORMAT_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__M_IME_TYPE:
				setMIMEType(M_IME_TYPE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__SEMI_AGGREGATE:
				setSemiAggregate(SEMI_AGGREGATE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__SORT_ON_REF:
				setSortOnRef(SORT_ON_REF_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__UN_SORTABLE:
				setUnSortable(UN_SORTABLE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__USAGE:
				setUsage(USAGE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__PROMPT_INFO:
				setPromptInfo((PromptInfo)null);
				return;
			case MultidimensionalModelPackage.CALCULATION__SECTIONOBJECT:
				setSectionobject((SectionObject)null);
				return;
			case MultidimensionalModelPackage.CALCULATION__CALC_TYPE:
				setCalcType(CALC_TYPE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__DATA_SOURCE:
				getDataSource().clear();
				return;
			case MultidimensionalModelPackage.CALCULATION__DIMENSION:
				getDimension().clear();
				return;
			case MultidimensionalModelPackage.CALCULATION__EXPRESSION:
				setExpression((Expression)null);
				return;
			case MultidimensionalModelPackage.CALCULATION__EXTERNAL_NAME:
				setExternalName(EXTERNAL_NAME_EDEFAULT);
				return;
			case MultidimensionalModelPackage.CALCULATION__HIERARCHY:
				getHierarchy().clear();
				return;
			case MultidimensionalModelPackage.CALCULATION__PREVIEW_FILTER:
				getPreviewFilter().clear();
				return;
			case MultidimensionalModelPackage.CALCULATION__SECURITY_FILTER:
				getSecurityFilter().clear();
				return;
			case MultidimensionalModelPackage.CALCULATION__STATUS:
				setStatus(STATUS_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.CALCULATION__DATATYPE:
				return datatype != DATATYPE_EDEFAULT;
			case MultidimensionalModelPackage.CALCULATION__SIZE:
				return SIZE_EDEFAULT == null ? size != null : !SIZE_EDEFAULT.equals(size);
			case MultidimensionalModelPackage.CALCULATION__PRECISION:
				return precision != PRECISION_EDEFAULT;
			case MultidimensionalModelPackage.CALCULATION__SCALE:
				return scale != SCALE_EDEFAULT;
			case MultidimensionalModelPackage.CALCULATION__AGGREGATION_RULE:
				return aggregationRule != AGGREGATION_RULE_EDEFAULT;
			case MultidimensionalModelPackage.CALCULATION__NULLABLE:
				return nullable != NULLABLE_EDEFAULT;
			case MultidimensionalModelPackage.CALCULATION__REGULAR_AGGREGATE:
				return regularAggregate != REGULAR_AGGREGATE_EDEFAULT;
			case MultidimensionalModelPackage.CALCULATION__ROLE:
				return role != null && !role.isEmpty();
			case MultidimensionalModelPackage.CALCULATION__CONFORMANCE_REF:
				return CONFORMANCE_REF_EDEFAULT == null ? conformanceRef != null : !CONFORMANCE_REF_EDEFAULT.equals(conformanceRef);
			case MultidimensionalModelPackage.CALCULATION__CURRENCY:
				return CURRENCY_EDEFAULT == null ? currency != null : !CURRENCY_EDEFAULT.equals(currency);
			case MultidimensionalModelPackage.CALCULATION__DISPLAY_TYPE:
				return displayType != DISPLAY_TYPE_EDEFAULT;
			case MultidimensionalModelPackage.CALCULATION__FORMAT:
				return FORMAT_EDEFAULT == null ? format != null : !FORMAT_EDEFAULT.equals(format);
			case MultidimensionalModelPackage.CALCULATION__M_IME_TYPE:
				return M_IME_TYPE_EDEFAULT == null ? mIMEType != null : !M_IME_TYPE_EDEFAULT.equals(mIMEType);
			case MultidimensionalModelPackage.CALCULATION__SEMI_AGGREGATE:
				return semiAggregate != SEMI_AGGREGATE_EDEFAULT;
			case MultidimensionalModelPackage.CALCULATION__SORT_ON_REF:
				return SORT_ON_REF_EDEFAULT == null ? sortOnRef != null : !SORT_ON_REF_EDEFAULT.equals(sortOnRef);
			case MultidimensionalModelPackage.CALCULATION__UN_SORTABLE:
				return unSortable != UN_SORTABLE_EDEFAULT;
			case MultidimensionalModelPackage.CALCULATION__USAGE:
				return usage != USAGE_EDEFAULT;
			case MultidimensionalModelPackage.CALCULATION__PROMPT_INFO:
				return promptInfo != null;
			case MultidimensionalModelPackage.CALCULATION__SECTIONOBJECT:
				return getSectionobject() != null;
			case MultidimensionalModelPackage.CALCULATION__CALC_TYPE:
				return calcType != CALC_TYPE_EDEFAULT;
			case MultidimensionalModelPackage.CALCULATION__DATA_SOURCE:
				return dataSource != null && !dataSource.isEmpty();
			case MultidimensionalModelPackage.CALCULATION__DIMENSION:
				return dimension != null && !dimension.isEmpty();
			case MultidimensionalModelPackage.CALCULATION__EXPRESSION:
				return expression != null;
			case MultidimensionalModelPackage.CALCULATION__EXTERNAL_NAME:
				return EXTERNAL_NAME_EDEFAULT == null ? externalName != null : !EXTERNAL_NAME_EDEFAULT.equals(externalName);
			case MultidimensionalModelPackage.CALCULATION__HIERARCHY:
				return hierarchy != null && !hierarchy.isEmpty();
			case MultidimensionalModelPackage.CALCULATION__PREVIEW_FILTER:
				return previewFilter != null && !previewFilter.isEmpty();
			case MultidimensionalModelPackage.CALCULATION__SECURITY_FILTER:
				return securityFilter != null && !securityFilter.isEmpty();
			case MultidimensionalModelPackage.CALCULATION__STATUS:
				return status != STATUS_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public int eBaseStructuralFeatureID(int derivedFeatureID, Class baseClass) {
		if (baseClass == DataItem.class) {
			switch (derivedFeatureID) {
				case MultidimensionalModelPackage.CALCULATION__DATATYPE: return MultidimensionalModelPackage.DATA_ITEM__DATATYPE;
				case MultidimensionalModelPackage.CALCULATION__SIZE: return MultidimensionalModelPackage.DATA_ITEM__SIZE;
				case MultidimensionalModelPackage.CALCULATION__PRECISION: return MultidimensionalModelPackage.DATA_ITEM__PRECISION;
				case MultidimensionalModelPackage.CALCULATION__SCALE: return MultidimensionalModelPackage.DATA_ITEM__SCALE;
				case MultidimensionalModelPackage.CALCULATION__AGGREGATION_RULE: return MultidimensionalModelPackage.DATA_ITEM__AGGREGATION_RULE;
				case MultidimensionalModelPackage.CALCULATION__NULLABLE: return MultidimensionalModelPackage.DATA_ITEM__NULLABLE;
				default: return -1;
			}
		}
		if (baseClass == ReportItem.class) {
			switch (derivedFeatureID) {
				case MultidimensionalModelPackage.CALCULATION__REGULAR_AGGREGATE: return MultidimensionalModelPackage.REPORT_ITEM__REGULAR_AGGREGATE;
				case MultidimensionalModelPackage.CALCULATION__ROLE: return MultidimensionalModelPackage.REPORT_ITEM__ROLE;
				case MultidimensionalModelPackage.CALCULATION__CONFORMANCE_REF: return MultidimensionalModelPackage.REPORT_ITEM__CONFORMANCE_REF;
				case MultidimensionalModelPackage.CALCULATION__CURRENCY: return MultidimensionalModelPackage.REPORT_ITEM__CURRENCY;
				case MultidimensionalModelPackage.CALCULATION__DISPLAY_TYPE: return MultidimensionalModelPackage.REPORT_ITEM__DISPLAY_TYPE;
				case MultidimensionalModelPackage.CALCULATION__FORMAT: return MultidimensionalModelPackage.REPORT_ITEM__FORMAT;
				case MultidimensionalModelPackage.CALCULATION__M_IME_TYPE: return MultidimensionalModelPackage.REPORT_ITEM__M_IME_TYPE;
				case MultidimensionalModelPackage.CALCULATION__SEMI_AGGREGATE: return MultidimensionalModelPackage.REPORT_ITEM__SEMI_AGGREGATE;
				case MultidimensionalModelPackage.CALCULATION__SORT_ON_REF: return MultidimensionalModelPackage.REPORT_ITEM__SORT_ON_REF;
				case MultidimensionalModelPackage.CALCULATION__UN_SORTABLE: return MultidimensionalModelPackage.REPORT_ITEM__UN_SORTABLE;
				case MultidimensionalModelPackage.CALCULATION__USAGE: return MultidimensionalModelPackage.REPORT_ITEM__USAGE;
				case MultidimensionalModelPackage.CALCULATION__PROMPT_INFO: return MultidimensionalModelPackage.REPORT_ITEM__PROMPT_INFO;
				default: return -1;
			}
		}
		return super.eBaseStructuralFeatureID(derivedFeatureID, baseClass);
	}

	@Override
	public int eDerivedStructuralFeatureID(int baseFeatureID, Class baseClass) {
		if (baseClass == DataItem.class) {
			switch (baseFeatureID) {
				case MultidimensionalModelPackage.DATA_ITEM__DATATYPE: return MultidimensionalModelPackage.CALCULATION__DATATYPE;
				case MultidimensionalModelPackage.DATA_ITEM__SIZE: return MultidimensionalModelPackage.CALCULATION__SIZE;
				case MultidimensionalModelPackage.DATA_ITEM__PRECISION: return MultidimensionalModelPackage.CALCULATION__PRECISION;
				case MultidimensionalModelPackage.DATA_ITEM__SCALE: return MultidimensionalModelPackage.CALCULATION__SCALE;
				case MultidimensionalModelPackage.DATA_ITEM__AGGREGATION_RULE: return MultidimensionalModelPackage.CALCULATION__AGGREGATION_RULE;
				case MultidimensionalModelPackage.DATA_ITEM__NULLABLE: return MultidimensionalModelPackage.CALCULATION__NULLABLE;
				default: return -1;
			}
		}
		if (baseClass == ReportItem.class) {
			switch (baseFeatureID) {
				case MultidimensionalModelPackage.REPORT_ITEM__REGULAR_AGGREGATE: return MultidimensionalModelPackage.CALCULATION__REGULAR_AGGREGATE;
				case MultidimensionalModelPackage.REPORT_ITEM__ROLE: return MultidimensionalModelPackage.CALCULATION__ROLE;
				case MultidimensionalModelPackage.REPORT_ITEM__CONFORMANCE_REF: return MultidimensionalModelPackage.CALCULATION__CONFORMANCE_REF;
				case MultidimensionalModelPackage.REPORT_ITEM__CURRENCY: return MultidimensionalModelPackage.CALCULATION__CURRENCY;
				case MultidimensionalModelPackage.REPORT_ITEM__DISPLAY_TYPE: return MultidimensionalModelPackage.CALCULATION__DISPLAY_TYPE;
				case MultidimensionalModelPackage.REPORT_ITEM__FORMAT: return MultidimensionalModelPackage.CALCULATION__FORMAT;
				case MultidimensionalModelPackage.REPORT_ITEM__M_IME_TYPE: return MultidimensionalModelPackage.CALCULATION__M_IME_TYPE;
				case MultidimensionalModelPackage.REPORT_ITEM__SEMI_AGGREGATE: return MultidimensionalModelPackage.CALCULATION__SEMI_AGGREGATE;
				case MultidimensionalModelPackage.REPORT_ITEM__SORT_ON_REF: return MultidimensionalModelPackage.CALCULATION__SORT_ON_REF;
				case MultidimensionalModelPackage.REPORT_ITEM__UN_SORTABLE: return MultidimensionalModelPackage.CALCULATION__UN_SORTABLE;
				case MultidimensionalModelPackage.REPORT_ITEM__USAGE: return MultidimensionalModelPackage.CALCULATION__USAGE;
				case MultidimensionalModelPackage.REPORT_ITEM__PROMPT_INFO: return MultidimensionalModelPackage.CALCULATION__PROMPT_INFO;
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
		result.append(", calcType: ");
		result.append(calcType);
		result.append(", externalName: ");
		result.append(externalName);
		result.append(", status: ");
		result.append(status);
		result.append(')');
		return result.toString();
	}

} //CalculationImpl
