/*
 * Model object for the method details of a load command, adding one contained
 * cursor-column-details child to what it inherits from the shared import/load base class. Feature
 * ID 3 is the only local feature: every reflective switch (get, set, unset, is-set, inverse
 * remove) handles 3 and hands any other ID to the superclass. Replacing the child runs a
 * detach/attach handshake with both old and new children, then updates the field. All resulting
 * change notifications gather in one chain that is sent once at the end.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWImportLoadMethodDetailsImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadCursorMethodColumnDetails;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.LUWLoadMethodDetails;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Method Details</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.load.impl.LUWLoadMethodDetailsImpl#getCursorColumnDetails <em>Cursor Column Details</em>}</li>
 * </ul>
 * </p>
 */
public class LUWLoadMethodDetailsImpl extends LUWImportLoadMethodDetailsImpl implements LUWLoadMethodDetails {
	/**
	 * The cached value of the '{@link #getCursorColumnDetails() <em>Cursor Column Details</em>}' containment reference.
	 * @see #getCursorColumnDetails()
	 */
	protected LUWLoadCursorMethodColumnDetails cursorColumnDetails;

	protected LUWLoadMethodDetailsImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return LUWLoadCommandPackage.Literals.LUW_LOAD_METHOD_DETAILS;
	}

	public LUWLoadCursorMethodColumnDetails getCursorColumnDetails() {
		return cursorColumnDetails;
	}

	/**
	 * Swaps the field only, without telling either child; it adds a SET notification to the given
	 * chain, or starts one when msgs is null, and returns the chain for the caller to dispatch.
	 */
	public NotificationChain basicSetCursorColumnDetails(LUWLoadCursorMethodColumnDetails newCursorColumnDetails, NotificationChain msgs) {
		LUWLoadCursorMethodColumnDetails oldCursorColumnDetails = cursorColumnDetails;
		cursorColumnDetails = newCursorColumnDetails;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldCursorColumnDetails, newCursorColumnDetails);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setCursorColumnDetails(LUWLoadCursorMethodColumnDetails newCursorColumnDetails) {
		// Reassigning the same object skips the handshake, but still sends a SET notification
		// whose old and new values are equal.
		if (newCursorColumnDetails != cursorColumnDetails) {
			NotificationChain msgs = null;
			// The old child is detached before the new one is attached, and both fold their
			// notifications into msgs.
			if (cursorColumnDetails != null)
				msgs = ((InternalEObject)cursorColumnDetails).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newCursorColumnDetails != null)
				msgs = ((InternalEObject)newCursorColumnDetails).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			msgs = basicSetCursorColumnDetails(newCursorColumnDetails, msgs);
			// Dispatching once, after the field holds the new value, means listeners see a
			// consistent state.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newCursorColumnDetails, newCursorColumnDetails));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 3:
				// Reached when the child is taken from this container, so only the field is
				// cleared here; calling the child back would repeat the removal.
				return basicSetCursorColumnDetails(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 3:
				return getCursorColumnDetails();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 3:
				setCursorColumnDetails((LUWLoadCursorMethodColumnDetails)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 3:
				// Unsetting means null, so eIsSet reports false afterwards.
				setCursorColumnDetails((LUWLoadCursorMethodColumnDetails)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 3:
				return cursorColumnDetails != null;
		}
		return super.eIsSet(featureID);
	}

} //LUWLoadMethodDetailsImpl
