/*
 * Represents one join between two tables as an EMF model object. It caches references to the left
 * and right tables and their unique indexes, lists of dependent joins, predicates, blocks and
 * queries, and plain attributes for type, name, runtime, dependentJoinsCalculated and deltaSize.
 * Single references resolve proxies lazily on read and fire a RESOLVE notification when a
 * different object comes back. The two table references and the blocks and queries lists are
 * bidirectional: the setters, eInverseAdd and eInverseRemove keep the opposite end on Table, Block
 * or Query in step, gathering the notifications into one chain that is dispatched once. The
 * reflective eGet, eSet, eUnset and eIsSet switch on ModelPackage feature IDs, delegate to the
 * typed accessors and pass unknown IDs to the superclass.
 */
package com.ibm.datatools.aqt.advisor.model.impl;

import com.ibm.datatools.aqt.advisor.model.Block;
import com.ibm.datatools.aqt.advisor.model.Join;
import com.ibm.datatools.aqt.advisor.model.ModelPackage;
import com.ibm.datatools.aqt.advisor.model.Predicate;
import com.ibm.datatools.aqt.advisor.model.Query;
import com.ibm.datatools.aqt.advisor.model.Table;
import com.ibm.datatools.aqt.advisor.model.UniqueIndex;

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
 * An implementation of the model object '<em><b>Join</b></em>'.
 */
public class JoinImpl extends EObjectImpl implements Join {
	/**
	 * The cached value of the '{@link #getLeftTable() <em>Left Table</em>}' reference.
	 * @see #getLeftTable()
	 */
	protected Table leftTable;

	/**
	 * The cached value of the '{@link #getDependentJoins() <em>Dependent Joins</em>}' reference list.
	 * @see #getDependentJoins()
	 */
	protected EList<Join> dependentJoins;

	/**
	 * The cached value of the '{@link #getRightTable() <em>Right Table</em>}' reference.
	 * @see #getRightTable()
	 */
	protected Table rightTable;

	/**
	 * The cached value of the '{@link #getLeftTableIndex() <em>Left Table Index</em>}' reference.
	 * @see #getLeftTableIndex()
	 */
	protected UniqueIndex leftTableIndex;

	/**
	 * The cached value of the '{@link #getRightTableIndex() <em>Right Table Index</em>}' reference.
	 * @see #getRightTableIndex()
	 */
	protected UniqueIndex rightTableIndex;

	/**
	 * The cached value of the '{@link #getPredicates() <em>Predicates</em>}' reference list.
	 * @see #getPredicates()
	 */
	protected EList<Predicate> predicates;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final String TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected String type = TYPE_EDEFAULT;

	/**
	 * The default value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected static final String NAME_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @see #getName()
	 */
	protected String name = NAME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getBlocks() <em>Blocks</em>}' reference list.
	 * @see #getBlocks()
	 */
	protected EList<Block> blocks;

	/**
	 * The default value of the '{@link #isRuntime() <em>Runtime</em>}' attribute.
	 * @see #isRuntime()
	 */
	protected static final boolean RUNTIME_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isRuntime() <em>Runtime</em>}' attribute.
	 * @see #isRuntime()
	 */
	protected boolean runtime = RUNTIME_EDEFAULT;

	/**
	 * The cached value of the '{@link #getQueries() <em>Queries</em>}' reference list.
	 * @see #getQueries()
	 */
	protected EList<Query> queries;

	/**
	 * The default value of the '{@link #isDependentJoinsCalculated() <em>Dependent Joins Calculated</em>}' attribute.
	 * @see #isDependentJoinsCalculated()
	 */
	protected static final boolean DEPENDENT_JOINS_CALCULATED_EDEFAULT = false;

	/**
	 * The cached value of the '{@link #isDependentJoinsCalculated() <em>Dependent Joins Calculated</em>}' attribute.
	 * @see #isDependentJoinsCalculated()
	 */
	protected boolean dependentJoinsCalculated = DEPENDENT_JOINS_CALCULATED_EDEFAULT;

	/**
	 * The default value of the '{@link #getDeltaSize() <em>Delta Size</em>}' attribute.
	 * @see #getDeltaSize()
	 */
	protected static final double DELTA_SIZE_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getDeltaSize() <em>Delta Size</em>}' attribute.
	 * @see #getDeltaSize()
	 */
	protected double deltaSize = DELTA_SIZE_EDEFAULT;

	/**
	 * Every feature starts at its default: null references, null lists that are created on first
	 * access, null strings, false flags and a delta size of 0.0.
	 */
	protected JoinImpl() {
		super();
	}

	/**
	 * Binds this object to the JOIN class of the model package, which the reflective feature
	 * lookup relies on.
	 */
	@Override
	protected EClass eStaticClass() {
		return ModelPackage.Literals.JOIN;
	}

	/**
	 * eResolveProxy returns either the loaded object or the same proxy when it cannot be loaded.
	 * So the field is replaced, and a RESOLVE notification sent, only when a different object
	 * comes back. Later calls then skip the resolution.
	 */
	public Table getLeftTable() {
		if (leftTable != null && leftTable.eIsProxy()) {
			InternalEObject oldLeftTable = (InternalEObject) leftTable;
			leftTable = (Table) eResolveProxy(oldLeftTable);
			if (leftTable != oldLeftTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.JOIN__LEFT_TABLE, oldLeftTable, leftTable));
			}
		}
		return leftTable;
	}

	/**
	 * Returns the field as stored, which may still be an unresolved proxy. eGet uses this when
	 * resolve is false.
	 */
	public Table basicGetLeftTable() {
		return leftTable;
	}

	/**
	 * Only assigns the field and queues a SET notification; it never touches the opposite end, so
	 * callers must do the inverse bookkeeping first, as setLeftTable and eInverseAdd do. With a
	 * null chain the new notification becomes the chain itself.
	 */
	public NotificationChain basicSetLeftTable(Table newLeftTable, NotificationChain msgs) {
		Table oldLeftTable = leftTable;
		leftTable = newLeftTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.JOIN__LEFT_TABLE, oldLeftTable, newLeftTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Order matters: the old table drops this join, the new table records it, then the field is
	 * assigned, and the whole chain is dispatched once so listeners see a consistent state.
	 * Passing the current instance skips all of that and only sends a SET with equal old and new
	 * values.
	 */
	public void setLeftTable(Table newLeftTable) {
		if (newLeftTable != leftTable) {
			NotificationChain msgs = null;
			// 2 is the feature ID of the opposite reference on Table
			if (leftTable != null)
				msgs = ((InternalEObject)leftTable).eInverseRemove(this, 2, Table.class, msgs);
			if (newLeftTable != null)
				msgs = ((InternalEObject)newLeftTable).eInverseAdd(this, 2, Table.class, msgs);
			msgs = basicSetLeftTable(newLeftTable, msgs);
			// msgs stays null when no side had listeners, so there is nothing to dispatch.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.JOIN__LEFT_TABLE, newLeftTable, newLeftTable));
	}

	/**
	 * Created on first access; eIsSet treats a never-created list like an empty one. This
	 * resolving list is one-way, so adding a join here leaves that join unchanged.
	 */
	public EList<Join> getDependentJoins() {
		if (dependentJoins == null) {
			dependentJoins = new EObjectResolvingEList<Join>(Join.class, this, ModelPackage.JOIN__DEPENDENT_JOINS);
		}
		return dependentJoins;
	}

	/**
	 * Same lazy proxy resolution as getLeftTable, for the right table.
	 */
	public Table getRightTable() {
		if (rightTable != null && rightTable.eIsProxy()) {
			InternalEObject oldRightTable = (InternalEObject) rightTable;
			rightTable = (Table) eResolveProxy(oldRightTable);
			if (rightTable != oldRightTable) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.JOIN__RIGHT_TABLE, oldRightTable, rightTable));
			}
		}
		return rightTable;
	}

	public Table basicGetRightTable() {
		return rightTable;
	}

	/**
	 * Counterpart of basicSetLeftTable: it assigns and queues the notification without any inverse
	 * update.
	 */
	public NotificationChain basicSetRightTable(Table newRightTable, NotificationChain msgs) {
		Table oldRightTable = rightTable;
		rightTable = newRightTable;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, ModelPackage.JOIN__RIGHT_TABLE, oldRightTable, newRightTable);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Mirrors setLeftTable against a different opposite feature on Table. For example, if table T
	 * is set as both left and right table, T records the join under two separate features, and
	 * setting one side does not undo the other.
	 */
	public void setRightTable(Table newRightTable) {
		if (newRightTable != rightTable) {
			NotificationChain msgs = null;
			// 3 is the feature ID of the opposite reference on Table
			if (rightTable != null)
				msgs = ((InternalEObject)rightTable).eInverseRemove(this, 3, Table.class, msgs);
			if (newRightTable != null)
				msgs = ((InternalEObject)newRightTable).eInverseAdd(this, 3, Table.class, msgs);
			msgs = basicSetRightTable(newRightTable, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.JOIN__RIGHT_TABLE, newRightTable, newRightTable));
	}

	/**
	 * Resolves a proxy index on read, as the table getters do, but the index reference has no
	 * opposite end.
	 */
	public UniqueIndex getLeftTableIndex() {
		if (leftTableIndex != null && leftTableIndex.eIsProxy()) {
			InternalEObject oldLeftTableIndex = (InternalEObject) leftTableIndex;
			leftTableIndex = (UniqueIndex) eResolveProxy(oldLeftTableIndex);
			if (leftTableIndex != oldLeftTableIndex) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.JOIN__LEFT_TABLE_INDEX, oldLeftTableIndex, leftTableIndex));
			}
		}
		return leftTableIndex;
	}

	public UniqueIndex basicGetLeftTableIndex() {
		return leftTableIndex;
	}

	/**
	 * A one-way reference: there is no inverse update and no equality check, so a SET notification
	 * goes out even when the same index is passed again.
	 */
	public void setLeftTableIndex(UniqueIndex newLeftTableIndex) {
		UniqueIndex oldLeftTableIndex = leftTableIndex;
		leftTableIndex = newLeftTableIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.JOIN__LEFT_TABLE_INDEX, oldLeftTableIndex, leftTableIndex));
	}

	/**
	 * Same lazy proxy resolution as getLeftTableIndex, for the right side.
	 */
	public UniqueIndex getRightTableIndex() {
		if (rightTableIndex != null && rightTableIndex.eIsProxy()) {
			InternalEObject oldRightTableIndex = (InternalEObject) rightTableIndex;
			rightTableIndex = (UniqueIndex) eResolveProxy(oldRightTableIndex);
			if (rightTableIndex != oldRightTableIndex) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, ModelPackage.JOIN__RIGHT_TABLE_INDEX, oldRightTableIndex, rightTableIndex));
			}
		}
		return rightTableIndex;
	}

	public UniqueIndex basicGetRightTableIndex() {
		return rightTableIndex;
	}

	/**
	 * Like setLeftTableIndex, this is one-way and notifies even when the value is unchanged.
	 */
	public void setRightTableIndex(UniqueIndex newRightTableIndex) {
		UniqueIndex oldRightTableIndex = rightTableIndex;
		rightTableIndex = newRightTableIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.JOIN__RIGHT_TABLE_INDEX, oldRightTableIndex, rightTableIndex));
	}

	/**
	 * Created lazily as a one-way resolving list; adding a predicate does not update the
	 * predicate.
	 */
	public EList<Predicate> getPredicates() {
		if (predicates == null) {
			predicates = new EObjectResolvingEList<Predicate>(Predicate.class, this, ModelPackage.JOIN__PREDICATES);
		}
		return predicates;
	}

	public String getType() {
		return type;
	}

	/**
	 * The SET notification carries the old and new type, either of which may be null, so listeners
	 * can tell what changed.
	 */
	public void setType(String newType) {
		String oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.JOIN__TYPE, oldType, type));
	}

	public String getName() {
		return name;
	}

	public void setName(String newName) {
		String oldName = name;
		name = newName;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.JOIN__NAME, oldName, name));
	}

	/**
	 * A ManyInverse list: adding a Block here also adds this join to that Block's opposite
	 * many-valued list, and removing does the reverse, so both sides always hold each other.
	 */
	public EList<Block> getBlocks() {
		if (blocks == null) {
			// 1 is the feature ID of the opposite reference on Block
			blocks = new EObjectWithInverseResolvingEList.ManyInverse<Block>(Block.class, this, ModelPackage.JOIN__BLOCKS, 1);
		}
		return blocks;
	}

	public boolean isRuntime() {
		return runtime;
	}

	/**
	 * Boxed into Boolean values inside the notification; notifies even when the value does not
	 * change.
	 */
	public void setRuntime(boolean newRuntime) {
		boolean oldRuntime = runtime;
		runtime = newRuntime;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.JOIN__RUNTIME, oldRuntime, runtime));
	}

	/**
	 * Bidirectional like getBlocks: each add or remove is mirrored in the opposite list on the
	 * Query.
	 */
	public EList<Query> getQueries() {
		if (queries == null) {
			// 15 is the feature ID of the opposite reference on Query
			queries = new EObjectWithInverseResolvingEList.ManyInverse<Query>(Query.class, this, ModelPackage.JOIN__QUERIES, 15);
		}
		return queries;
	}

	public boolean isDependentJoinsCalculated() {
		return dependentJoinsCalculated;
	}

	/**
	 * Plain stored flag, independent of the dependentJoins list: filling or clearing that list
	 * here leaves the flag as it was.
	 */
	public void setDependentJoinsCalculated(boolean newDependentJoinsCalculated) {
		boolean oldDependentJoinsCalculated = dependentJoinsCalculated;
		dependentJoinsCalculated = newDependentJoinsCalculated;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.JOIN__DEPENDENT_JOINS_CALCULATED, oldDependentJoinsCalculated, dependentJoinsCalculated));
	}

	public double getDeltaSize() {
		return deltaSize;
	}

	/**
	 * There is no range check, so any double, including negative values or NaN, is stored as
	 * given.
	 */
	public void setDeltaSize(double newDeltaSize) {
		double oldDeltaSize = deltaSize;
		deltaSize = newDeltaSize;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, ModelPackage.JOIN__DELTA_SIZE, oldDeltaSize, deltaSize));
	}

	/**
	 * Called from the opposite end when a Table, Block or Query links itself to this join. For a
	 * single table reference the join first detaches from its current table, because it can point
	 * at only one, then stores otherEnd with basicSet. basicSet does not call back, which would
	 * otherwise loop.
	 */
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.JOIN__LEFT_TABLE:
				if (leftTable != null)
					msgs = ((InternalEObject)leftTable).eInverseRemove(this, 2, Table.class, msgs);
				return basicSetLeftTable((Table)otherEnd, msgs);
			case ModelPackage.JOIN__RIGHT_TABLE:
				if (rightTable != null)
					msgs = ((InternalEObject)rightTable).eInverseRemove(this, 3, Table.class, msgs);
				return basicSetRightTable((Table)otherEnd, msgs);
			case ModelPackage.JOIN__BLOCKS:
				// basicAdd skips the inverse update because the Block has already recorded its
				// side of the link.
				return ((InternalEList)getBlocks()).basicAdd(otherEnd, msgs);
			case ModelPackage.JOIN__QUERIES:
				return ((InternalEList)getQueries()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called when the opposite end drops its link. Only this side is cleared here, since the other
	 * end is already removing its own.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case ModelPackage.JOIN__LEFT_TABLE:
				// Clears the field without comparing it to otherEnd; it relies on the caller being
				// the current left table.
				return basicSetLeftTable(null, msgs);
			case ModelPackage.JOIN__RIGHT_TABLE:
				return basicSetRightTable(null, msgs);
			case ModelPackage.JOIN__BLOCKS:
				return ((InternalEList)getBlocks()).basicRemove(otherEnd, msgs);
			case ModelPackage.JOIN__QUERIES:
				return ((InternalEList)getQueries()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * resolve chooses between the proxy-resolving getter and the raw field for single references.
	 * Lists are returned live, so changes through them alter the model directly.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case ModelPackage.JOIN__LEFT_TABLE:
				if (resolve) return getLeftTable();
				return basicGetLeftTable();
			case ModelPackage.JOIN__DEPENDENT_JOINS:
				return getDependentJoins();
			case ModelPackage.JOIN__RIGHT_TABLE:
				if (resolve) return getRightTable();
				return basicGetRightTable();
			case ModelPackage.JOIN__LEFT_TABLE_INDEX:
				if (resolve) return getLeftTableIndex();
				return basicGetLeftTableIndex();
			case ModelPackage.JOIN__RIGHT_TABLE_INDEX:
				if (resolve) return getRightTableIndex();
				return basicGetRightTableIndex();
			case ModelPackage.JOIN__PREDICATES:
				return getPredicates();
			case ModelPackage.JOIN__TYPE:
				return getType();
			case ModelPackage.JOIN__NAME:
				return getName();
			case ModelPackage.JOIN__BLOCKS:
				return getBlocks();
			case ModelPackage.JOIN__RUNTIME:
				// Boolean.TRUE and FALSE are shared constants, so no object is allocated here.
				return isRuntime() ? Boolean.TRUE : Boolean.FALSE;
			case ModelPackage.JOIN__QUERIES:
				return getQueries();
			case ModelPackage.JOIN__DEPENDENT_JOINS_CALCULATED:
				return isDependentJoinsCalculated() ? Boolean.TRUE : Boolean.FALSE;
			case ModelPackage.JOIN__DELTA_SIZE:
				// A new Double is created on every reflective read of the delta size.
				return new Double(getDeltaSize());
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Many-valued features are replaced by clearing and then re-adding, so each element goes
	 * through the list's own inverse and notification handling. newValue must be a Collection of
	 * the right element type or the cast fails. The primitive features need a non-null Boolean or
	 * Double, because unboxing null throws NullPointerException.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case ModelPackage.JOIN__LEFT_TABLE:
				setLeftTable((Table)newValue);
				return;
			case ModelPackage.JOIN__DEPENDENT_JOINS:
				getDependentJoins().clear();
				// For dependentJoins this is a one-way list, so the added joins are not told about
				// the change.
				getDependentJoins().addAll((Collection<? extends Join>)newValue);
				return;
			case ModelPackage.JOIN__RIGHT_TABLE:
				setRightTable((Table)newValue);
				return;
			case ModelPackage.JOIN__LEFT_TABLE_INDEX:
				setLeftTableIndex((UniqueIndex)newValue);
				return;
			case ModelPackage.JOIN__RIGHT_TABLE_INDEX:
				setRightTableIndex((UniqueIndex)newValue);
				return;
			case ModelPackage.JOIN__PREDICATES:
				getPredicates().clear();
				getPredicates().addAll((Collection<? extends Predicate>)newValue);
				return;
			case ModelPackage.JOIN__TYPE:
				setType((String)newValue);
				return;
			case ModelPackage.JOIN__NAME:
				setName((String)newValue);
				return;
			case ModelPackage.JOIN__BLOCKS:
				getBlocks().clear();
				getBlocks().addAll((Collection<? extends Block>)newValue);
				return;
			case ModelPackage.JOIN__RUNTIME:
				setRuntime(((Boolean)newValue).booleanValue());
				return;
			case ModelPackage.JOIN__QUERIES:
				getQueries().clear();
				getQueries().addAll((Collection<? extends Query>)newValue);
				return;
			case ModelPackage.JOIN__DEPENDENT_JOINS_CALCULATED:
				setDependentJoinsCalculated(((Boolean)newValue).booleanValue());
				return;
			case ModelPackage.JOIN__DELTA_SIZE:
				setDeltaSize(((Double)newValue).doubleValue());
				return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores defaults through the normal setters, so unsetting a table also removes this join
	 * from that table's opposite feature and sends the usual notifications.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case ModelPackage.JOIN__LEFT_TABLE:
				setLeftTable((Table)null);
				return;
			case ModelPackage.JOIN__DEPENDENT_JOINS:
				getDependentJoins().clear();
				return;
			case ModelPackage.JOIN__RIGHT_TABLE:
				setRightTable((Table)null);
				return;
			case ModelPackage.JOIN__LEFT_TABLE_INDEX:
				setLeftTableIndex((UniqueIndex)null);
				return;
			case ModelPackage.JOIN__RIGHT_TABLE_INDEX:
				setRightTableIndex((UniqueIndex)null);
				return;
			case ModelPackage.JOIN__PREDICATES:
				getPredicates().clear();
				return;
			case ModelPackage.JOIN__TYPE:
				setType(TYPE_EDEFAULT);
				return;
			case ModelPackage.JOIN__NAME:
				setName(NAME_EDEFAULT);
				return;
			case ModelPackage.JOIN__BLOCKS:
				// Clearing removes this join from every Block's opposite list, one element at a
				// time.
				getBlocks().clear();
				return;
			case ModelPackage.JOIN__RUNTIME:
				setRuntime(RUNTIME_EDEFAULT);
				return;
			case ModelPackage.JOIN__QUERIES:
				getQueries().clear();
				return;
			case ModelPackage.JOIN__DEPENDENT_JOINS_CALCULATED:
				setDependentJoinsCalculated(DEPENDENT_JOINS_CALCULATED_EDEFAULT);
				return;
			case ModelPackage.JOIN__DELTA_SIZE:
				setDeltaSize(DELTA_SIZE_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	/**
	 * List features count as set only when they were created and are non-empty; single references
	 * count as set when non-null, even when they are unresolved proxies.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case ModelPackage.JOIN__LEFT_TABLE:
				return leftTable != null;
			case ModelPackage.JOIN__DEPENDENT_JOINS:
				return dependentJoins != null && !dependentJoins.isEmpty();
			case ModelPackage.JOIN__RIGHT_TABLE:
				return rightTable != null;
			case ModelPackage.JOIN__LEFT_TABLE_INDEX:
				return leftTableIndex != null;
			case ModelPackage.JOIN__RIGHT_TABLE_INDEX:
				return rightTableIndex != null;
			case ModelPackage.JOIN__PREDICATES:
				return predicates != null && !predicates.isEmpty();
			case ModelPackage.JOIN__TYPE:
				// The default is null, so only the first branch ever runs and the type counts as
				// set exactly when it is non-null.
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
			case ModelPackage.JOIN__NAME:
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case ModelPackage.JOIN__BLOCKS:
				return blocks != null && !blocks.isEmpty();
			case ModelPackage.JOIN__RUNTIME:
				return runtime != RUNTIME_EDEFAULT;
			case ModelPackage.JOIN__QUERIES:
				return queries != null && !queries.isEmpty();
			case ModelPackage.JOIN__DEPENDENT_JOINS_CALCULATED:
				return dependentJoinsCalculated != DEPENDENT_JOINS_CALCULATED_EDEFAULT;
			// The plain != comparison means -0.0 reads as unset, because -0.0 != 0.0 is false,
			// while NaN reads as set.
			case ModelPackage.JOIN__DELTA_SIZE:
				return deltaSize != DELTA_SIZE_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the inherited form, since its own attributes are not loaded. Otherwise
	 * only attributes are appended, never references, for example " (type: null, name: J1,
	 * runtime: false, dependentJoinsCalculated: false, deltaSize: 0.0)".
	 */
	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(", name: ");
		result.append(name);
		result.append(", runtime: ");
		result.append(runtime);
		result.append(", dependentJoinsCalculated: ");
		result.append(dependentJoinsCalculated);
		result.append(", deltaSize: ");
		result.append(deltaSize);
		result.append(')');
		return result.toString();
	}

} //JoinImpl
