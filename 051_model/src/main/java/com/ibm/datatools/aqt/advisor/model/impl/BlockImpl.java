package com.ibm.datatools.aqt.advisor.model.impl;

import com.ibm.datatools.aqt.advisor.model.Block;
import com.ibm.datatools.aqt.advisor.model.Join;
import com.ibm.datatools.aqt.advisor.model.ModelPackage;
import com.ibm.datatools.aqt.advisor.model.Predicate;
import com.ibm.datatools.aqt.advisor.model.Query;
import com.ibm.datatools.aqt.advisor.model.Table;
import java.util.Collection;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Block</b></em>'.
 * @generated
 */
public class BlockImpl extends EObjectImpl implements Block {
	protected EList<Table> tables;

	protected EList<Join> joins;

	protected EList<Predicate> predicates;

	protected Query query;

	protected static final String NUMBER_EDEFAULT = null;

	protected String number = NUMBER_EDEFAULT;

	protected static final double DELTA_SIZE_EDEFAULT = 0.0;

	protected double deltaSize = DELTA_SIZE_EDEFAULT;

	/**
	 * @generated
	 */
	public BlockImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.BLOCK;
	}

	public EList<Table> getTables() {
		if (tables == null) {
			tables = new EObjectWithInverseResolvingEList.ManyInverse<Table>(Table.class, this, ModelPackage.BLOCK__TABLES, ModelPackage.TABLE__BLOCKS);
		}
		return tables;
	}

	public EList<Join> getJoins() {
		if (joins == null) {
			joins = new EObjectWithInverseResolvingEList.ManyInverse<Join>(Join.class, this, ModelPackage.BLOCK__JOINS, ModelPackage.JOIN__BLOCKS);
		}
		return joins;
	}

	public EList<Predicate> getPredicates() {
		if (predicates == null) {
			predicates = new EObjectResolvingEList<Predicate>(Predicate.class, this, ModelPackage.BLOCK__PREDICATES);
		}
		return predicates;
	}

	public Query getQuery() {
		if (query != null && query.eIsProxy()) {
			InternalEObject oldQuery = (InternalEObject)query;
			query = (Query)eResolveProxy(oldQuery);
			if (query != oldQuery) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.BLOCK__QUERY, oldQuery, query));
			}
		}
		return query;
	}

	public Query basicGetQuery() {
		return query;
	}

	public void setQuery(Query newQuery) {
		Query oldQuery = query;
		query = newQuery;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.BLOCK__QUERY, oldQuery, query));
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String newNumber) {
		String oldNumber = number;
		number = newNumber;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.BLOCK__NUMBER, oldNumber, number));
	}

	public double getDeltaSize() {
		return deltaSize;
	}

	public void setDeltaSize(double newDeltaSize) {
		double oldDeltaSize = deltaSize;
		deltaSize = newDeltaSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.BLOCK__DELTA_SIZE, oldDeltaSize, deltaSize));
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.BLOCK__TABLES:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getTables()).basicAdd(otherEnd, msgs);
			case ModelPackage.BLOCK__JOINS:
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getJoins()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.BLOCK__TABLES:
				return ((InternalEList<?>)getTables()).basicRemove(otherEnd, msgs);
			case ModelPackage.BLOCK__JOINS:
				return ((InternalEList<?>)getJoins()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.BLOCK__TABLES:
				return getTables();
			case ModelPackage.BLOCK__JOINS:
				return getJoins();
			case ModelPackage.BLOCK__PREDICATES:
				return getPredicates();
			case ModelPackage.BLOCK__QUERY:
				if (resolve) return getQuery();
				return basicGetQuery();
			case ModelPackage.BLOCK__NUMBER:
				return getNumber();
			case ModelPackage.BLOCK__DELTA_SIZE:
				return getDeltaSize();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.BLOCK__TABLES:
				getTables().clear();
				getTables().addAll((Collection<? extends Table>)newValue);
				return;
			case ModelPackage.BLOCK__JOINS:
				getJoins().clear();
				getJoins().addAll((Collection<? extends Join>)newValue);
				return;
			case ModelPackage.BLOCK__PREDICATES:
				getPredicates().clear();
				getPredicates().addAll((Collection<? extends Predicate>)newValue);
				return;
			case ModelPackage.BLOCK__QUERY:
				setQuery((Query)newValue);
				return;
			case ModelPackage.BLOCK__NUMBER:
				setNumber((String)newValue);
				return;
			case ModelPackage.BLOCK__DELTA_SIZE:
				setDeltaSize((Double)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.BLOCK__TABLES:
				getTables().clear();
				return;
			case ModelPackage.BLOCK__JOINS:
				getJoins().clear();
				return;
			case ModelPackage.BLOCK__PREDICATES:
				getPredicates().clear();
				return;
			case ModelPackage.BLOCK__QUERY:
				setQuery((Query)null);
				return;
			case ModelPackage.BLOCK__NUMBER:
				setNumber(NUMBER_EDEFAULT);
				return;
			case ModelPackage.BLOCK__DELTA_SIZE:
				setDeltaSize(DELTA_SIZE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.BLOCK__TABLES:
				return tables != null && !tables.isEmpty();
			case ModelPackage.BLOCK__JOINS:
				return joins != null && !joins.isEmpty();
			case ModelPackage.BLOCK__PREDICATES:
				return predicates != null && !predicates.isEmpty();
			case ModelPackage.BLOCK__QUERY:
				return query != null;
			case ModelPackage.BLOCK__NUMBER:
				return NUMBER_EDEFAULT == null ? number != null : !NUMBER_EDEFAULT.equals(number);
			case ModelPackage.BLOCK__DELTA_SIZE:
				return deltaSize != DELTA_SIZE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (number: ");
		result.append(number);
		result.append(", deltaSize: ");
		result.append(deltaSize);
		result.append(')');
		return result.toString();
	}

} //BlockImpl
