package com.ibm.datamodels.multidimensional.impl;

import com.ibm.datamodels.multidimensional.DisplayType;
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
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>ReportItem</b></em>'.
 * @generated
 */
public abstract class ReportItemImpl extends DataItemImpl implements ReportItem {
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

	/**
	 * @generated
	 */
	public ReportItemImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return MultidimensionalModelPackage.Literals.REPORT_ITEM;
	}

	public RegularAggregateType getRegularAggregate() {
		return regularAggregate;
	}

	public void setRegularAggregate(RegularAggregateType newRegularAggregate) {
		RegularAggregateType oldRegularAggregate = regularAggregate;
		regularAggregate = newRegularAggregate == null ? REGULAR_AGGREGATE_EDEFAULT : newRegularAggregate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.REPORT_ITEM__REGULAR_AGGREGATE, oldRegularAggregate, regularAggregate));
	}

	public EList<Role> getRole() {
		if (role == null) {
			role = new EObjectContainmentEList<Role>(Role.class, this, MultidimensionalModelPackage.REPORT_ITEM__ROLE);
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
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.REPORT_ITEM__CONFORMANCE_REF, oldConformanceRef, conformanceRef));
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String newCurrency) {
		String oldCurrency = currency;
		currency = newCurrency;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.REPORT_ITEM__CURRENCY, oldCurrency, currency));
	}

	public DisplayType getDisplayType() {
		return displayType;
	}

	public void setDisplayType(DisplayType newDisplayType) {
		DisplayType oldDisplayType = displayType;
		displayType = newDisplayType == null ? DISPLAY_TYPE_EDEFAULT : newDisplayType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.REPORT_ITEM__DISPLAY_TYPE, oldDisplayType, displayType));
	}

	public String getFormat() {
		return format;
	}

	public void setFormat(String newFormat) {
		String oldFormat = format;
		format = newFormat;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.REPORT_ITEM__FORMAT, oldFormat, format));
	}

	public String getMIMEType() {
		return mIMEType;
	}

	public void setMIMEType(String newMIMEType) {
		String oldMIMEType = mIMEType;
		mIMEType = newMIMEType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.REPORT_ITEM__M_IME_TYPE, oldMIMEType, mIMEType));
	}

	public RegularAggregateType getSemiAggregate() {
		return semiAggregate;
	}

	public void setSemiAggregate(RegularAggregateType newSemiAggregate) {
		RegularAggregateType oldSemiAggregate = semiAggregate;
		semiAggregate = newSemiAggregate == null ? SEMI_AGGREGATE_EDEFAULT : newSemiAggregate;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.REPORT_ITEM__SEMI_AGGREGATE, oldSemiAggregate, semiAggregate));
	}

	public String getSortOnRef() {
		return sortOnRef;
	}

	public void setSortOnRef(String newSortOnRef) {
		String oldSortOnRef = sortOnRef;
		sortOnRef = newSortOnRef;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.REPORT_ITEM__SORT_ON_REF, oldSortOnRef, sortOnRef));
	}

	public boolean isUnSortable() {
		return unSortable;
	}

	public void setUnSortable(boolean newUnSortable) {
		boolean oldUnSortable = unSortable;
		unSortable = newUnSortable;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.REPORT_ITEM__UN_SORTABLE, oldUnSortable, unSortable));
	}

	public UsageType getUsage() {
		return usage;
	}

	public void setUsage(UsageType newUsage) {
		UsageType oldUsage = usage;
		usage = newUsage == null ? USAGE_EDEFAULT : newUsage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.REPORT_ITEM__USAGE, oldUsage, usage));
	}

	public PromptInfo getPromptInfo() {
		return promptInfo;
	}

	public NotificationChain basicSetPromptInfo(PromptInfo newPromptInfo, NotificationChain msgs) {
		PromptInfo oldPromptInfo = promptInfo;
		promptInfo = newPromptInfo;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.REPORT_ITEM__PROMPT_INFO, oldPromptInfo, newPromptInfo);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPromptInfo(PromptInfo newPromptInfo) {
		if (newPromptInfo != promptInfo) {
			NotificationChain msgs = null;
			if (promptInfo != null)
				msgs = ((InternalEObject)promptInfo).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.REPORT_ITEM__PROMPT_INFO, null, msgs);
			if (newPromptInfo != null)
				msgs = ((InternalEObject)newPromptInfo).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - MultidimensionalModelPackage.REPORT_ITEM__PROMPT_INFO, null, msgs);
			msgs = basicSetPromptInfo(newPromptInfo, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, MultidimensionalModelPackage.REPORT_ITEM__PROMPT_INFO, newPromptInfo, newPromptInfo));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case MultidimensionalModelPackage.REPORT_ITEM__ROLE:
				return ((InternalEList<?>)getRole()).basicRemove(otherEnd, msgs);
			case MultidimensionalModelPackage.REPORT_ITEM__PROMPT_INFO:
				return basicSetPromptInfo(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case MultidimensionalModelPackage.REPORT_ITEM__REGULAR_AGGREGATE:
				return getRegularAggregate();
			case MultidimensionalModelPackage.REPORT_ITEM__ROLE:
				return getRole();
			case MultidimensionalModelPackage.REPORT_ITEM__CONFORMANCE_REF:
				return getConformanceRef();
			case MultidimensionalModelPackage.REPORT_ITEM__CURRENCY:
				return getCurrency();
			case MultidimensionalModelPackage.REPORT_ITEM__DISPLAY_TYPE:
				return getDisplayType();
			case MultidimensionalModelPackage.REPORT_ITEM__FORMAT:
				return getFormat();
			case MultidimensionalModelPackage.REPORT_ITEM__M_IME_TYPE:
				return getMIMEType();
			case MultidimensionalModelPackage.REPORT_ITEM__SEMI_AGGREGATE:
				return getSemiAggregate();
			case MultidimensionalModelPackage.REPORT_ITEM__SORT_ON_REF:
				return getSortOnRef();
			case MultidimensionalModelPackage.REPORT_ITEM__UN_SORTABLE:
				return isUnSortable();
			case MultidimensionalModelPackage.REPORT_ITEM__USAGE:
				return getUsage();
			case MultidimensionalModelPackage.REPORT_ITEM__PROMPT_INFO:
				return getPromptInfo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case MultidimensionalModelPackage.REPORT_ITEM__REGULAR_AGGREGATE:
				setRegularAggregate((RegularAggregateType)newValue);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__ROLE:
				getRole().clear();
				getRole().addAll((Collection<? extends Role>)newValue);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__CONFORMANCE_REF:
				setConformanceRef((String)newValue);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__CURRENCY:
				setCurrency((String)newValue);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__DISPLAY_TYPE:
				setDisplayType((DisplayType)newValue);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__FORMAT:
				setFormat((String)newValue);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__M_IME_TYPE:
				setMIMEType((String)newValue);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__SEMI_AGGREGATE:
				setSemiAggregate((RegularAggregateType)newValue);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__SORT_ON_REF:
				setSortOnRef((String)newValue);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__UN_SORTABLE:
				setUnSortable((Boolean)newValue);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__USAGE:
				setUsage((UsageType)newValue);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__PROMPT_INFO:
				setPromptInfo((PromptInfo)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.REPORT_ITEM__REGULAR_AGGREGATE:
				setRegularAggregate(REGULAR_AGGREGATE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__ROLE:
				getRole().clear();
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__CONFORMANCE_REF:
				setConformanceRef(CONFORMANCE_REF_EDEFAULT);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__CURRENCY:
				setCurrency(CURRENCY_EDEFAULT);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__DISPLAY_TYPE:
				setDisplayType(DISPLAY_TYPE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__FORMAT:
				setFormat(FORMAT_EDEFAULT);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__M_IME_TYPE:
				setMIMEType(M_IME_TYPE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__SEMI_AGGREGATE:
				setSemiAggregate(SEMI_AGGREGATE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__SORT_ON_REF:
				setSortOnRef(SORT_ON_REF_EDEFAULT);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__UN_SORTABLE:
				setUnSortable(UN_SORTABLE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__USAGE:
				setUsage(USAGE_EDEFAULT);
				return;
			case MultidimensionalModelPackage.REPORT_ITEM__PROMPT_INFO:
				setPromptInfo((PromptInfo)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case MultidimensionalModelPackage.REPORT_ITEM__REGULAR_AGGREGATE:
				return regularAggregate != REGULAR_AGGREGATE_EDEFAULT;
			case MultidimensionalModelPackage.REPORT_ITEM__ROLE:
				return role != null && !role.isEmpty();
			case MultidimensionalModelPackage.REPORT_ITEM__CONFORMANCE_REF:
				return CONFORMANCE_REF_EDEFAULT == null ? conformanceRef != null : !CONFORMANCE_REF_EDEFAULT.equals(conformanceRef);
			case MultidimensionalModelPackage.REPORT_ITEM__CURRENCY:
				return CURRENCY_EDEFAULT == null ? currency != null : !CURRENCY_EDEFAULT.equals(currency);
			case MultidimensionalModelPackage.REPORT_ITEM__DISPLAY_TYPE:
				return displayType != DISPLAY_TYPE_EDEFAULT;
			case MultidimensionalModelPackage.REPORT_ITEM__FORMAT:
				return FORMAT_EDEFAULT == null ? format != null : !FORMAT_EDEFAULT.equals(format);
			case MultidimensionalModelPackage.REPORT_ITEM__M_IME_TYPE:
				return M_IME_TYPE_EDEFAULT == null ? mIMEType != null : !M_IME_TYPE_EDEFAULT.equals(mIMEType);
			case MultidimensionalModelPackage.REPORT_ITEM__SEMI_AGGREGATE:
				return semiAggregate != SEMI_AGGREGATE_EDEFAULT;
			case MultidimensionalModelPackage.REPORT_ITEM__SORT_ON_REF:
				return SORT_ON_REF_EDEFAULT == null ? sortOnRef != null : !SORT_ON_REF_EDEFAULT.equals(sortOnRef);
			case MultidimensionalModelPackage.REPORT_ITEM__UN_SORTABLE:
				return unSortable != UN_SORTABLE_EDEFAULT;
			case MultidimensionalModelPackage.REPORT_ITEM__USAGE:
				return usage != USAGE_EDEFAULT;
			case MultidimensionalModelPackage.REPORT_ITEM__PROMPT_INFO:
				return promptInfo != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (regularAggregate: ");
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
		result.append(')');
		return result.toString();
	}

} //ReportItemImpl
