package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CGetTraceDataContent;
import com.ibm.datatools.aqt.isaomodel2.CGetTraceDataEnum;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import java.math.BigInteger;
import javax.xml.datatype.XMLGregorianCalendar;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>CGetTraceDataContent</b></em>'.
 * @generated
 */
public class CGetTraceDataContentImpl extends EObjectImpl implements CGetTraceDataContent {

	protected static final CGetTraceDataEnum VALUE_EDEFAULT = CGetTraceDataEnum.VALUES.get(0);

	protected CGetTraceDataEnum value = VALUE_EDEFAULT;

	protected boolean valueESet;

	protected static final String COMPONENT_EDEFAULT = null;

	protected String component = COMPONENT_EDEFAULT;

	protected static final BigInteger DAYS_EDEFAULT = null;

	protected BigInteger days = DAYS_EDEFAULT;

	protected static final XMLGregorianCalendar FROM_EDEFAULT = null;

	protected XMLGregorianCalendar from = FROM_EDEFAULT;

	protected static final String SPEC_EDEFAULT = null;

	protected String spec = SPEC_EDEFAULT;

	protected static final String SYMPTOM_EDEFAULT = null;

	protected String symptom = SYMPTOM_EDEFAULT;

	protected static final XMLGregorianCalendar TO_EDEFAULT = null;

	protected XMLGregorianCalendar to = TO_EDEFAULT;

	protected CGetTraceDataContentImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return IsaoModelPackage.Literals.CGET_TRACE_DATA_CONTENT;
	}

	public CGetTraceDataEnum getValue() {
		return value;
	}

	public void setValue(CGetTraceDataEnum newValue) {
		CGetTraceDataEnum oldValue = value;
		value = newValue == null ? VALUE_EDEFAULT : newValue;
		boolean oldValueESet = valueESet;
		valueESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 0, oldValue, value, !oldValueESet));
	}

	public void unsetValue() {
		CGetTraceDataEnum oldValue = value;
		boolean oldValueESet = valueESet;
		value = VALUE_EDEFAULT;
		valueESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 0, oldValue, VALUE_EDEFAULT, oldValueESet));
	}

	public boolean isSetValue() {
		return valueESet;
	}

	public String getComponent() {
		return component;
	}

	public void setComponent(String newComponent) {
		String oldComponent = component;
		component = newComponent;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 1, oldComponent, component));
	}

	public BigInteger getDays() {
		return days;
	}

	public void setDays(BigInteger newDays) {
		BigInteger oldDays = days;
		days = newDays;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldDays, days));
	}

	public XMLGregorianCalendar getFrom() {
		return from;
	}

	public void setFrom(XMLGregorianCalendar newFrom) {
		XMLGregorianCalendar oldFrom = from;
		from = newFrom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, oldFrom, from));
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String newSpec) {
		String oldSpec = spec;
		spec = newSpec;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSpec, spec));
	}

	public String getSymptom() {
		return symptom;
	}

	public void setSymptom(String newSymptom) {
		String oldSymptom = symptom;
		symptom = newSymptom;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, oldSymptom, symptom));
	}

	public XMLGregorianCalendar getTo() {
		return to;
	}

	public void setTo(XMLGregorianCalendar newTo) {
		XMLGregorianCalendar oldTo = to;
		to = newTo;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldTo, to));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0:
				return getValue();
			case 1:
				return getComponent();
			case 2:
				return getDays();
			case 3:
				return getFrom();
			case 4:
				return getSpec();
			case 5:
				return getSymptom();
			case 6:
				return getTo();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0:
				setValue((CGetTraceDataEnum)newValue);
				return;
			case 1:
				setComponent((String)newValue);
				return;
			case 2:
				setDays((BigInteger)newValue);
				return;
			case 3:
				setFrom((XMLGregorianCalendar)newValue);
				return;
			case 4:
				setSpec((String)newValue);
				return;
			case 5:
				setSymptom((String)newValue);
				return;
			case 6:
				setTo((XMLGregorianCalendar)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 0:
				unsetValue();
				return;
			case 1:
				setComponent(COMPONENT_EDEFAULT);
				return;
			case 2:
				setDays(DAYS_EDEFAULT);
				return;
			case 3:
				setFrom(FROM_EDEFAULT);
				return;
			case 4:
				setSpec(SPEC_EDEFAULT);
				return;
			case 5:
				setSymptom(SYMPTOM_EDEFAULT);
				return;
			case 6:
				setTo(TO_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0:
				return isSetValue();
			case 1:
				return COMPONENT_EDEFAULT == null ? component != null : !COMPONENT_EDEFAULT.equals(component);
			case 2:
				return DAYS_EDEFAULT == null ? days != null : !DAYS_EDEFAULT.equals(days);
			case 3:
				return FROM_EDEFAULT == null ? from != null : !FROM_EDEFAULT.equals(from);
			case 4:
				return SPEC_EDEFAULT == null ? spec != null : !SPEC_EDEFAULT.equals(spec);
			case 5:
				return SYMPTOM_EDEFAULT == null ? symptom != null : !SYMPTOM_EDEFAULT.equals(symptom);
			case 6:
				return TO_EDEFAULT == null ? to != null : !TO_EDEFAULT.equals(to);
		}
		return super.eIsSet(featureID);
	}

} //CGetTraceDataContentImpl
