/*
 * Represents a mart as an EMF model object: a name plus five lists, each created on first access,
 * of queries, tables, joins, blocks and mnJoins. None of these lists updates an opposite end, so
 * adding a table here leaves the table unchanged. Four of them are plain EObjectEList, which
 * return elements as stored without resolving proxies; mnJoins resolves proxies when read. The
 * reflective eGet, eSet, eUnset and eIsSet switch on ModelPackage feature IDs to the typed
 * accessors and pass unknown IDs to the superclass.
 */
package com.ibm.datatools.aqt.advisor.model.impl;

import com.ibm.datatools.aqt.advisor.model.Block;
import com.ibm.datatools.aqt.advisor.model.Join;
import com.ibm.datatools.aqt.advisor.model.Mart;
import com.ibm.datatools.aqt.advisor.model.ModelPackage;
import com.ibm.datatools.aqt.advisor.model.Query;
import com.ibm.datatools.aqt.advisor.model.Table;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectEList;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

/**
 * An implementation of the model object '<em><b>Mart</b></em>'.
 */
public class MartImpl extends EObjectImpl implements Mart {
	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * 
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getQueries() <em>Queries</em>}' reference list.
	 * 
	 * @see #getQueries()
	 */
	protected EList<Query> queries;

	/**
	 * The cached value of the '{@link #getTables() <em>Tables</em>}' reference list.
	 * 
	 * @see #getTables()
	 */
	protected EList<Table> tables;

	/**
	 * The cached value of the '{@link #getJoins() <em>Joins</em>}' reference list.
	 * 
	 * @see #getJoins()
	 */
	protected EList<Join> joins;

	/**
	 * The cached value of the '{@link #getBlocks() <em>Blocks</em>}' reference list.
	 * 
	 * @see #getBlocks()
	 */
	protected EList<Block> blocks;

	/**
	 * The cached value of the '{@link #getMnJoins() <em>Mn Joins</em>}' reference list.
	 * 
	 * @see #getMnJoins()
	 */
	protected EList<Join> mnJoins;

	/**
	 * Starts with a null name and all five lists null, to be created lazily by their getters.
	 */
	protected MartImpl() {
		super();
	}

	/**
	 * Binds this object to the MART class of the model package for reflective feature lookup.
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.MART;
	}

	public String getName() {
		return name;
	}

	/**
	 * No equality check is made, so a SET notification goes out even when the same name is set
	 * again.
	 */
	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.MART__NAME, oldName, name));
	}

	/**
	 * A non-resolving list: proxies stay proxies when read back, and the added queries are not
	 * told about the mart.
	 */
	public EList<Query> getQueries() {
		if (queries == null) {
			queries = new EObjectEList<Query>(Query.class, this, ModelPackage.MART__QUERIES);
		}
		return queries;
	}

	public EList<Table> getTables() {
		if (tables == null) {
			tables = new EObjectEList<Table>(Table.class, this, ModelPackage.MART__TABLES);
		}
		return tables;
	}

	/**
	 * joins and mnJoins are separate lists; nothing here keeps them disjoint or consistent with
	 * each other.
	 */
	public EList<Join> getJoins() {
		if (joins == null) {
			joins = new EObjectEList<Join>(Join.class, this, ModelPackage.MART__JOINS);
		}
		return joins;
	}

	public EList<Block> getBlocks() {
		if (blocks == null) {
			blocks = new EObjectEList<Block>(Block.class, this, ModelPackage.MART__BLOCKS);
		}
		return blocks;
	}

	/**
	 * The one resolving list in this class: reading an element that is a proxy loads it and stores
	 * the result in place.
	 */
	public EList<Join> getMnJoins() {
		if (mnJoins == null) {
			mnJoins = new EObjectResolvingEList<Join>(Join.class, this, ModelPackage.MART__MN_JOINS);
		}
		return mnJoins;
	}

	/**
	 * The resolve flag makes no difference for these features, because every list is returned live
	 * whatever its value.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case ModelPackage.MART__NAME:
			return getName();
		case ModelPackage.MART__QUERIES:
			return getQueries();
		case ModelPackage.MART__TABLES:
			return getTables();
		case ModelPackage.MART__JOINS:
			return getJoins();
		case ModelPackage.MART__BLOCKS:
			return getBlocks();
		case ModelPackage.MART__MN_JOINS:
			return getMnJoins();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Lists are replaced by clearing and re-adding, which fires per-element notifications.
	 * newValue must be a Collection of the matching element type; null or any other type throws.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case ModelPackage.MART__NAME:
			setName((String) newValue);
			return;
		case ModelPackage.MART__QUERIES:
			getQueries().clear();
			getQueries().addAll((Collection<? extends Query>) newValue);
			return;
		case ModelPackage.MART__TABLES:
			getTables().clear();
			getTables().addAll((Collection<? extends Table>) newValue);
			return;
		case ModelPackage.MART__JOINS:
			getJoins().clear();
			getJoins().addAll((Collection<? extends Join>) newValue);
			return;
		case ModelPackage.MART__BLOCKS:
			getBlocks().clear();
			getBlocks().addAll((Collection<? extends Block>) newValue);
			return;
		case ModelPackage.MART__MN_JOINS:
			getMnJoins().clear();
			getMnJoins().addAll((Collection<? extends Join>) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Sets the name back to null and empties a list; the lists themselves stay allocated.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case ModelPackage.MART__NAME:
			setName(NAME_EDEFAULT);
			return;
		case ModelPackage.MART__QUERIES:
			getQueries().clear();
			return;
		case ModelPackage.MART__TABLES:
			getTables().clear();
			return;
		case ModelPackage.MART__JOINS:
			getJoins().clear();
			return;
		case ModelPackage.MART__BLOCKS:
			getBlocks().clear();
			return;
		case ModelPackage.MART__MN_JOINS:
			getMnJoins().clear();
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * A list that was never created and one that is empty both count as unset. The name counts as
	 * set exactly when it is non-null, because its default is null.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case ModelPackage.MART__NAME:
			return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
		case ModelPackage.MART__QUERIES:
			return queries != null && !queries.isEmpty();
		case ModelPackage.MART__TABLES:
			return tables != null && !tables.isEmpty();
		case ModelPackage.MART__JOINS:
			return joins != null && !joins.isEmpty();
		case ModelPackage.MART__BLOCKS:
			return blocks != null && !blocks.isEmpty();
		case ModelPackage.MART__MN_JOINS:
			return mnJoins != null && !mnJoins.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the inherited form; otherwise the name alone is appended, for example "
	 * (name: null)" before a name is set.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (name: ");
		result.append(name);
		result.append(')');
		return result.toString();
	}

} //MartImpl
