/*
 * Models a server that owns two containment lists, logical groups (feature 3) and DBDs (feature
 * 4), and a boolean source flag that defaults to true. Both lists are created lazily as inverse
 * containment lists, so adding an element sets that element's back reference and moves it out of
 * any previous owner. The back reference is feature 4 on a logical group and feature 10 on a DBD.
 * When the element side changes its owner, eInverseAdd and eInverseRemove update the lists without
 * calling back. The reflective methods switch on IDs 2 to 4 and defer any other ID to the
 * superclass.
 */
package com.ibm.datatools.cac.models.ims.classicIMS.impl;

import com.ibm.datatools.cac.models.ims.classicIMS.ClassicIMSPackage;
import com.ibm.datatools.cac.models.ims.classicIMS.DBD;
import com.ibm.datatools.cac.models.ims.classicIMS.LogicalGroup;
import com.ibm.datatools.cac.models.ims.classicIMS.Server;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Server</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.cac.models.ims.classicIMS.impl.ServerImpl#isSource <em>Source</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.ims.classicIMS.impl.ServerImpl#getLogicalGroup <em>Logical Group</em>}</li>
 *   <li>{@link com.ibm.datatools.cac.models.ims.classicIMS.impl.ServerImpl#getDBDs <em>DBDs</em>}</li>
 * </ul>
 * </p>
 */
public class ServerImpl extends ENamedElementImpl implements Server {
	/**
	 * The default value of the '{@link #isSource() <em>Source</em>}' attribute.
	 * @see #isSource()
	 */
	protected static final boolean SOURCE_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isSource() <em>Source</em>}' attribute.
	 * @see #isSource()
	 */
	protected boolean source = SOURCE_EDEFAULT;

	/**
	 * The cached value of the '{@link #getLogicalGroup() <em>Logical Group</em>}' containment reference list.
	 * @see #getLogicalGroup()
	 */
	protected EList logicalGroup;

	/**
	 * The cached value of the '{@link #getDBDs() <em>DB Ds</em>}' containment reference list.
	 * @see #getDBDs()
	 */
	protected EList dbDs;

	protected ServerImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return ClassicIMSPackage.Literals.SERVER;
	}

	public boolean isSource() {
		return source;
	}

	/**
	 * The notification is built only when listeners are attached, and carries the old and new flag
	 * values under feature ID 2.
	 */
	public void setSource(boolean newSource) {
		boolean oldSource = source;
		source = newSource;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 2, oldSource, source));
	}

	/**
	 * Created on first use; each logical group's feature 4 points back to this server.
	 */
	public EList getLogicalGroup() {
		if (logicalGroup == null) {
			logicalGroup = new EObjectContainmentWithInverseEList(LogicalGroup.class, this, 3, 4);
		}
		return logicalGroup;
	}

	/**
	 * Created on first use; each DBD's feature 10 points back to this server.
	 */
	public EList getDBDs() {
		if (dbDs == null) {
			dbDs = new EObjectContainmentWithInverseEList(DBD.class, this, 4, 10);
		}
		return dbDs;
	}

	/**
	 * Called when an element names this server as its owner; basicAdd inserts it without updating
	 * the element again.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return ((InternalEList)getLogicalGroup()).basicAdd(otherEnd, msgs);
			case 4:
				return ((InternalEList)getDBDs()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	/**
	 * Called when an element leaves this server; basicRemove drops it without calling back.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				return ((InternalEList)getLogicalGroup()).basicRemove(otherEnd, msgs);
			case 4:
				return ((InternalEList)getDBDs()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 2:
				// The flag is returned as one of the shared Boolean constants.
				return isSource() ? Boolean.TRUE : Boolean.FALSE;
			case 3:
				return getLogicalGroup();
			case 4:
				return getDBDs();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 2:
				setSource(((Boolean)newValue).booleanValue());
				return;
			case 3:
				// Clearing detaches the current groups first; addAll then moves each new group
				// into this server.
				getLogicalGroup().clear();
				getLogicalGroup().addAll((Collection)newValue);
				return;
			case 4:
				getDBDs().clear();
				getDBDs().addAll((Collection)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 2:
				setSource(SOURCE_EDEFAULT);
				return;
			case 3:
				getLogicalGroup().clear();
				return;
			case 4:
				getDBDs().clear();
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 2:
				// Because the default is true, the flag reports as set only when source is false.
				return source != SOURCE_EDEFAULT;
			case 3:
				// Reads the fields directly so that querying does not create a list; empty and
				// missing lists both count as unset.
				return logicalGroup != null && !logicalGroup.isEmpty();
			case 4:
				return dbDs != null && !dbDs.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		// A proxy prints only the inherited description; otherwise " (source: true)" is appended
		// for a default server.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (source: ");
		result.append(source);
		result.append(')');
		return result.toString();
	}

} //ServerImpl
