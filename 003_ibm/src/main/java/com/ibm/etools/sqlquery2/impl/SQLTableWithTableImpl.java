/*
 * An EMF model object for an SQL table that adds a single-valued "with source" reference to an
 * SQLQuery (feature 12) and a query-extended container (feature 11) to the table features it
 * inherits. The eGet, eSet, eUnset and eIsSet methods route each numeric feature ID to the
 * matching accessor, and the eInverseAdd, eInverseRemove and eBasicRemoveFromContainer methods
 * keep both ends of bidirectional links in step. Setters detach the old opposite end, attach the
 * new one and only then update local state. They gather notifications in one NotificationChain and
 * dispatch it once at the end. The object has at most one container at a time, and
 * eContainerFeatureID records which feature holds it.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLInsertStatement;
import com.ibm.etools.sqlquery2.SQLQuery;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQueryExtended;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLTableWithTable;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

public class SQLTableWithTableImpl extends SQLTableImpl implements SQLTableWithTable{
	/**
	 * The cached value of the '{@link #getWithSource() <em>With Source</em>}' reference.
	 * @see #getWithSource()
	 */
	protected SQLQuery withSource = null;

	/**
	 * Protected, so instances can only be created from subclasses or code in this package.
	 */
	protected SQLTableWithTableImpl() {
		super();
	}

	/**
	 * Returns the metaclass held by the package singleton, which reflective feature lookups on
	 * this object resolve against.
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLTableWithTable();
	}

	/**
	 * Checks the feature as well as the container. When the object sits in another container
	 * feature, such as a joined table or a select, this returns null even though eContainer is
	 * non-null.
	 */
	public SQLQueryExtended getQueryExtended() {
		// 11 is the query extended container feature
		if (eContainerFeatureID != 11)
			return null;
		return (SQLQueryExtended) eContainer;
	}

	/**
	 * The update runs when the new value is a different object, or when it is the same non-null
	 * object but now reached through another feature. Otherwise, when the container is already set
	 * through 11 or both values are null, only a SET notification with equal old and new values is
	 * sent.
	 */
	public void setQueryExtended(SQLQueryExtended newQueryExtended) {
		if (newQueryExtended != eContainer ||
				(eContainerFeatureID != 11 && newQueryExtended != null)) {
			// Rejects a container that this object already holds directly or indirectly, because
			// accepting it would form a containment cycle.
			if (EcoreUtil.isAncestor(this, newQueryExtended))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// The current container is detached first so that it no longer lists this object, and
			// its notification goes into the chain.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// The new container adds this object to its own opposite feature 2, the ID numbered in
			// SQLQueryExtended, which is the same pairing eBasicRemoveFromContainer uses for case
			// 11.
			if (newQueryExtended != null)
				msgs = ((InternalEObject) newQueryExtended)
						.eInverseAdd(
								this,
								2,
								SQLQueryExtended.class,
								msgs);
			// Records the new container under feature 11. A null argument clears the container
			// while keeping the feature ID.
			msgs = eBasicSetContainer(
					(InternalEObject) newQueryExtended,
					11,
					msgs);
			// Every change is delivered together only after both ends agree, so listeners never
			// see a half-updated link.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					11,
					newQueryExtended,
					newQueryExtended));
	}

	public SQLQuery getWithSource() {
		return withSource;
	}

	/**
	 * Assigns the field without touching the opposite end, so callers must handle the inverse
	 * themselves. It appends a SET notification for feature 12 to the chain, or starts a chain
	 * with it, and returns null when no notification is required and none was passed in.
	 */
	public NotificationChain basicSetWithSource(SQLQuery newWithSource, NotificationChain msgs) {
		SQLQuery oldWithSource = withSource;
		withSource = newWithSource;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(
					this,
					Notification.SET,
					12,
					oldWithSource,
					newWithSource);
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	public void setWithSource(SQLQuery newWithSource) {
		// Identity comparison. Passing the current source again only sends a touch notification.
		if (newWithSource != withSource) {
			NotificationChain msgs = null;
			// The previous source is told to drop its back-link to this object, with 12
			// interpreted as a feature ID of SQLQuery.
			if (withSource != null)
				msgs = ((InternalEObject) withSource).eInverseRemove(
						this,
						12,
						SQLQuery.class,
						msgs);
			if (newWithSource != null)
				msgs = ((InternalEObject) newWithSource)
						.eInverseAdd(
								this,
								12,
								SQLQuery.class,
								msgs);
			// The local field changes only after both opposite ends have been updated.
			msgs = basicSetWithSource(newWithSource, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					12,
					newWithSource,
					newWithSource));
	}

	/**
	 * Called by the other end when it links to this object. For each container feature, this
	 * object leaves its current container before recording the new one, so a move never leaves it
	 * in two containers. The list features add otherEnd without calling back, which stops an
	 * endless inverse loop.
	 */
	public NotificationChain eInverseAdd(
			InternalEObject otherEnd,
			int featureID,
			Class baseClass,
			NotificationChain msgs) {
		if (featureID >= 0)
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 11:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 11, msgs);
				case 2:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 2, msgs);
				case 1:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 1, msgs);
				case 3:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 3, msgs);
				case 6:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 6, msgs);
				case 7:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 7, msgs);
				case 8:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 8, msgs);
				case 9:
					return ((InternalEList) getColumns()).basicAdd(otherEnd, msgs);
				case 10:
					return ((InternalEList) getColumnExpressions()).basicAdd(otherEnd, msgs);
				case 4:
					return ((InternalEList) getResultAllColumns()).basicAdd(otherEnd, msgs);
				case 12:
					// withSource is single-valued, so the previous source must release this object
					// before it is replaced.
					if (withSource != null)
						msgs = ((InternalEObject) withSource).eInverseRemove(
								this,
								12,
								SQLQuery.class,
								msgs);
					return basicSetWithSource((SQLQuery) otherEnd, msgs);
				default:
					// IDs that are not static features of this class are handled by the dynamic
					// feature support.
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		// A negative ID is passed straight to eBasicSetContainer, making otherEnd the container
		// under that encoded ID.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * Mirrors eInverseAdd. The other end has already dropped its side of the link, so container
	 * cases only clear eContainer, list cases use basicRemove and case 12 clears the field with
	 * basicSetWithSource.
	 */
	public NotificationChain eInverseRemove(
			InternalEObject otherEnd,
			int featureID,
			Class baseClass,
			NotificationChain msgs) {
		if (featureID >= 0)
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 11:
					return eBasicSetContainer(null, 11, msgs);
				case 2:
					return eBasicSetContainer(null, 2, msgs);
				case 1:
					return eBasicSetContainer(null, 1, msgs);
				case 3:
					return eBasicSetContainer(null, 3, msgs);
				case 6:
					return eBasicSetContainer(null, 6, msgs);
				case 7:
					return eBasicSetContainer(null, 7, msgs);
				case 8:
					return eBasicSetContainer(null, 8, msgs);
				case 9:
					return ((InternalEList) getColumns()).basicRemove(otherEnd, msgs);
				case 10:
					return ((InternalEList) getColumnExpressions()).basicRemove(otherEnd, msgs);
				case 4:
					return ((InternalEList) getResultAllColumns()).basicRemove(otherEnd, msgs);
				case 12:
					return basicSetWithSource(null, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Translates the local container feature into the opposite feature ID of the container's
	 * class. For example, an object held through 3 asks its SQLQuerySelect to remove it from
	 * feature 23. Cases 6 and 8 both pass 5, so the class argument is what tells those two
	 * features apart.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		// The second argument is the feature ID of the opposite reference in the container
		if (eContainerFeatureID >= 0)
			switch (eContainerFeatureID) {
				case 11:
					return eContainer
							.eInverseRemove(
									this,
									2,
									SQLQueryExtended.class,
									msgs);
				case 2:
					return eContainer
							.eInverseRemove(
									this,
									15,
									SQLTableJoined.class,
									msgs);
				case 1:
					return eContainer
							.eInverseRemove(
									this,
									14,
									SQLTableJoined.class,
									msgs);
				case 3:
					return eContainer
							.eInverseRemove(
									this,
									23,
									SQLQuerySelect.class,
									msgs);
				case 6:
					return eContainer
							.eInverseRemove(
									this,
									5,
									SQLUpdateStatement.class,
									msgs);
				case 7:
					return eContainer
							.eInverseRemove(
									this,
									4,
									SQLDeleteStatement.class,
									msgs);
				case 8:
					return eContainer
							.eInverseRemove(
									this,
									5,
									SQLInsertStatement.class,
									msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		// A negative eContainerFeatureID encodes the container's own feature, so subtracting it
		// from EOPPOSITE_FEATURE_BASE recovers that ID, and no class is passed.
		return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
	}

	/**
	 * The resolve flag is used only for dynamic features. Case 12 returns the stored reference as
	 * it is.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getName();
			case 5:
				return getCorrelationName();
			case 9:
				return getColumns();
			case 10:
				return getColumnExpressions();
			case 11:
				return getQueryExtended();
			case 2:
				return getJoinedLeft();
			case 1:
				return getJoinedRight();
			case 3:
				return getQuerySelect();
			case 6:
				return getUpdateStatement();
			case 7:
				return getDeleteStatement();
			case 8:
				return getInsertStatement();
			case 4:
				return getResultAllColumns();
			case 12:
				return getWithSource();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * List features are replaced by clearing them and then adding every element, so newValue must
	 * be a Collection. Container features go through their setters, which keep both ends in step.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setName((String) newValue);
				return;
			case 5:
				setCorrelationName((String) newValue);
				return;
			case 9:
				getColumns().clear();
				getColumns().addAll((Collection) newValue);
				return;
			case 10:
				getColumnExpressions().clear();
				getColumnExpressions().addAll((Collection) newValue);
				return;
			case 11:
				setQueryExtended((SQLQueryExtended) newValue);
				return;
			case 2:
				setJoinedLeft((SQLTableJoined) newValue);
				return;
			case 1:
				setJoinedRight((SQLTableJoined) newValue);
				return;
			case 3:
				setQuerySelect((SQLQuerySelect) newValue);
				return;
			case 6:
				setUpdateStatement((SQLUpdateStatement) newValue);
				return;
			case 7:
				setDeleteStatement((SQLDeleteStatement) newValue);
				return;
			case 8:
				setInsertStatement((SQLInsertStatement) newValue);
				return;
			case 4:
				getResultAllColumns().clear();
				getResultAllColumns().addAll((Collection) newValue);
				return;
			case 12:
				setWithSource((SQLQuery) newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Name is reset to its default. Correlation name uses its unset method instead of a setter,
	 * and references are set to null, which also detaches container links.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setName(NAME_EDEFAULT);
				return;
			case 5:
				unsetCorrelationName();
				return;
			case 9:
				getColumns().clear();
				return;
			case 10:
				getColumnExpressions().clear();
				return;
			case 11:
				setQueryExtended((SQLQueryExtended) null);
				return;
			case 2:
				setJoinedLeft((SQLTableJoined) null);
				return;
			case 1:
				setJoinedRight((SQLTableJoined) null);
				return;
			case 3:
				setQuerySelect((SQLQuerySelect) null);
				return;
			case 6:
				setUpdateStatement((SQLUpdateStatement) null);
				return;
			case 7:
				setDeleteStatement((SQLDeleteStatement) null);
				return;
			case 8:
				setInsertStatement((SQLInsertStatement) null);
				return;
			case 4:
				getResultAllColumns().clear();
				return;
			case 12:
				setWithSource((SQLQuery) null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * List fields are read directly rather than through the getters, so a null or empty list
	 * counts as unset.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Null-safe default comparison. With a null default, name "T" gives true and a
				// null name gives false.
				return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
			case 5:
				return isSetCorrelationName();
			case 9:
				return columns != null && !columns.isEmpty();
			case 10:
				return columnExpressions != null && !columnExpressions.isEmpty();
			case 11:
				return getQueryExtended() != null;
			case 2:
				return getJoinedLeft() != null;
			case 1:
				return getJoinedRight() != null;
			case 3:
				return getQuerySelect() != null;
			case 6:
				return getUpdateStatement() != null;
			case 7:
				return getDeleteStatement() != null;
			case 8:
				return getInsertStatement() != null;
			case 4:
				return resultAllColumns != null && !resultAllColumns.isEmpty();
			case 12:
				return withSource != null;
		}
		return eDynamicIsSet(eFeature);
	}

}
