package com.ibm.datamodels.multidimensional.cognos.impl;

import com.ibm.datamodels.multidimensional.cognos.CognosModelPackage;
import com.ibm.datamodels.multidimensional.cognos.DataSourceRefsType;
import com.ibm.datamodels.multidimensional.cognos.FiltersType;
import com.ibm.datamodels.multidimensional.cognos.MdQueryType;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>MdQueryType</b></em>'.
 * @generated
 */
public class MdQueryTypeImpl extends EObjectImpl implements MdQueryType {
	protected static final String MD_DIMENSION_EDEFAULT = null;

	protected String mdDimension = MD_DIMENSION_EDEFAULT;

	protected DataSourceRefsType sources;

	protected FiltersType filters;

	/**
	 * @generated
	 */
	public MdQueryTypeImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return CognosModelPackage.Literals.MD_QUERY_TYPE;
	}

	public String getMdDimension() {
		return mdDimension;
	}

	public void setMdDimension(String newMdDimension) {
		String oldMdDimension = mdDimension;
		mdDimension = newMdDimension;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.MD_QUERY_TYPE__MD_DIMENSION, oldMdDimension, mdDimension));
	}

	public DataSourceRefsType getSources() {
		return sources;
	}

	public NotificationChain basicSetSources(DataSourceRefsType newSources, NotificationChain msgs) {
		DataSourceRefsType oldSources = sources;
		sources = newSources;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.MD_QUERY_TYPE__SOURCES, oldSources, newSources);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setSources(DataSourceRefsType newSources) {
		if (newSources != sources) {
			NotificationChain msgs = null;
			if (sources != null)
				msgs = ((InternalEObject)sources).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.MD_QUERY_TYPE__SOURCES, null, msgs);
			if (newSources != null)
				msgs = ((InternalEObject)newSources).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.MD_QUERY_TYPE__SOURCES, null, msgs);
			msgs = basicSetSources(newSources, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.MD_QUERY_TYPE__SOURCES, newSources, newSources));
	}

	public FiltersType getFilters() {
		return filters;
	}

	public NotificationChain basicSetFilters(FiltersType newFilters, NotificationChain msgs) {
		FiltersType oldFilters = filters;
		filters = newFilters;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, CognosModelPackage.MD_QUERY_TYPE__FILTERS, oldFilters, newFilters);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setFilters(FiltersType newFilters) {
		if (newFilters != filters) {
			NotificationChain msgs = null;
			if (filters != null)
				msgs = ((InternalEObject)filters).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.MD_QUERY_TYPE__FILTERS, null, msgs);
			if (newFilters != null)
				msgs = ((InternalEObject)newFilters).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - CognosModelPackage.MD_QUERY_TYPE__FILTERS, null, msgs);
			msgs = basicSetFilters(newFilters, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, CognosModelPackage.MD_QUERY_TYPE__FILTERS, newFilters, newFilters));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case CognosModelPackage.MD_QUERY_TYPE__SOURCES:
				return basicSetSources(null, msgs);
			case CognosModelPackage.MD_QUERY_TYPE__FILTERS:
				return basicSetFilters(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case CognosModelPackage.MD_QUERY_TYPE__MD_DIMENSION:
				return getMdDimension();
			case CognosModelPackage.MD_QUERY_TYPE__SOURCES:
				return getSources();
			case CognosModelPackage.MD_QUERY_TYPE__FILTERS:
				return getFilters();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case CognosModelPackage.MD_QUERY_TYPE__MD_DIMENSION:
				setMdDimension((String)newValue);
				return;
			case CognosModelPackage.MD_QUERY_TYPE__SOURCES:
				setSources((DataSourceRefsType)newValue);
				return;
			case CognosModelPackage.MD_QUERY_TYPE__FILTERS:
				setFilters((FiltersType)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case CognosModelPackage.MD_QUERY_TYPE__MD_DIMENSION:
				setMdDimension(MD_DIMENSION_EDEFAULT);
				return;
			case CognosModelPackage.MD_QUERY_TYPE__SOURCES:
				setSources((DataSourceRefsType)null);
				return;
			case CognosModelPackage.MD_QUERY_TYPE__FILTERS:
				setFilters((FiltersType)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case CognosModelPackage.MD_QUERY_TYPE__MD_DIMENSION:
				return MD_DIMENSION_EDEFAULT == null ? mdDimension != null : !MD_DIMENSION_EDEFAULT.equals(mdDimension);
			case CognosModelPackage.MD_QUERY_TYPE__SOURCES:
				return sources != null;
			case CognosModelPackage.MD_QUERY_TYPE__FILTERS:
				return filters != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mdDimension: ");
		result.append(mdDimension);
		result.append(')');
		return result.toString();
	}

} //MdQueryTypeImpl
