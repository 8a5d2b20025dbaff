/*
 * Holds one HADR management command as an EMF model object: a contained primary database, a
 * contained list of standby databases, and an int selected index whose default is -1. Setters send
 * SET notifications only when eNotificationRequired reports that someone is listening.
 * setPrimaryDatabase detaches the old primary and attaches the new one through inverse calls
 * before it changes the field, gathers every resulting notification into one chain, and dispatches
 * that chain once. The reflective eGet, eSet, eUnset and eIsSet send feature IDs 4 to 6 to these
 * accessors, and pass every other ID to the generic command superclass.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.LUWManageMultipleHADRStandbyDatabase;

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
 * An implementation of the model object '<em><b>LUW Manage Multiple HADR Command</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandImpl#getPrimaryDatabase <em>Primary Database</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandImpl#getStandbyDatabases <em>Standby Databases</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.managemultiplehadr.impl.LUWManageMultipleHADRCommandImpl#getSelectedIndex <em>Selected Index</em>}</li>
 * </ul>
 * Feature IDs: 4 primary database, 5 standby databases, 6 selected index.
 */
public class LUWManageMultipleHADRCommandImpl extends LUWGenericCommandImpl implements LUWManageMultipleHADRCommand {
	/**
	 * The cached value of the '{@link #getPrimaryDatabase() <em>Primary Database</em>}' containment reference.
	 * @see #getPrimaryDatabase()
	 */
	protected LUWManageMultipleHADRPrimaryDatabase primaryDatabase;

	/**
	 * The cached value of the '{@link #getStandbyDatabases() <em>Standby Databases</em>}' containment reference list.
	 * @see #getStandbyDatabases()
	 */
	protected EList<LUWManageMultipleHADRStandbyDatabase> standbyDatabases;

	/**
	 * The default value of the '{@link #getSelectedIndex() <em>Selected Index</em>}' attribute.
	 * @see #getSelectedIndex()
	 */
	protected static final int SELECTED_INDEX_EDEFAULT = -1;

	/**
	 * The cached value of the '{@link #getSelectedIndex() <em>Selected Index</em>}' attribute.
	 * @see #getSelectedIndex()
	 */
	protected int selectedIndex = SELECTED_INDEX_EDEFAULT;

	/**
	 * Protected, so new instances come from the factory's createLUWManageMultipleHADRCommand.
	 */
	protected LUWManageMultipleHADRCommandImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		// Reflection resolves the feature IDs used in this class against this EClass.
		return LUWManageMultipleHADRCommandPackage.Literals.LUW_MANAGE_MULTIPLE_HADR_COMMAND;
	}

	public LUWManageMultipleHADRPrimaryDatabase getPrimaryDatabase() {
		return primaryDatabase;
	}

	/**
	 * Only swaps the field and queues a notification; it leaves the container links of the old and
	 * new children unchanged, and setPrimaryDatabase updates those.
	 */
	public NotificationChain basicSetPrimaryDatabase(LUWManageMultipleHADRPrimaryDatabase newPrimaryDatabase, NotificationChain msgs) {
		LUWManageMultipleHADRPrimaryDatabase oldPrimaryDatabase = primaryDatabase;
		primaryDatabase = newPrimaryDatabase;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldPrimaryDatabase, newPrimaryDatabase);
			// With a null msgs this notification becomes the head of the chain; otherwise it is
			// added so the caller dispatches everything together.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setPrimaryDatabase(LUWManageMultipleHADRPrimaryDatabase newPrimaryDatabase) {
		// Uses an identity test; assigning the same object skips the container updates, and the
		// else branch still sends a SET with equal old and new values when someone is listening.
		if (newPrimaryDatabase != primaryDatabase) {
			// The old child is detached before the new one is attached, so each inverse call can
			// add its own notification to this chain.
			NotificationChain msgs = null;
			// -5: opposite feature base minus the primary database feature ID
			if (primaryDatabase != null)
				msgs = ((InternalEObject)primaryDatabase).eInverseRemove(this, -5, null, msgs);
			if (newPrimaryDatabase != null)
				msgs = ((InternalEObject)newPrimaryDatabase).eInverseAdd(this, -5, null, msgs);
			// The field changes after the inverse calls, so its notification comes last in the
			// chain.
			msgs = basicSetPrimaryDatabase(newPrimaryDatabase, msgs);
			// msgs is still null when no child changed container and nobody is listening, so
			// nothing is dispatched.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newPrimaryDatabase, newPrimaryDatabase));
	}

	/**
	 * Created lazily; as a containment list with feature ID 5, adding a standby makes this command
	 * its container and removing it clears that link.
	 */
	public EList<LUWManageMultipleHADRStandbyDatabase> getStandbyDatabases() {
		if (standbyDatabases == null) {
			standbyDatabases = new EObjectContainmentEList<LUWManageMultipleHADRStandbyDatabase>(LUWManageMultipleHADRStandbyDatabase.class, this, 5);
		}
		return standbyDatabases;
	}

	public int getSelectedIndex() {
		return selectedIndex;
	}

	/**
	 * There is no equality check, so setting the current value still notifies with equal old and
	 * new values.
	 */
	public void setSelectedIndex(int newSelectedIndex) {
		int oldSelectedIndex = selectedIndex;
		selectedIndex = newSelectedIndex;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldSelectedIndex, selectedIndex));
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case 4:
				return basicSetPrimaryDatabase(null, msgs);
			case 5:
				return ((InternalEList<?>)getStandbyDatabases()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 4:
				return getPrimaryDatabase();
			case 5:
				return getStandbyDatabases();
			case 6:
				// The int is boxed to an Integer for the reflective caller.
				return getSelectedIndex();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 4:
				setPrimaryDatabase((LUWManageMultipleHADRPrimaryDatabase)newValue);
				return;
			case 5:
				// Replaces the whole list: clearing it first detaches the existing standbys, then
				// each element of the collection is added and attached.
				getStandbyDatabases().clear();
				getStandbyDatabases().addAll((Collection<? extends LUWManageMultipleHADRStandbyDatabase>)newValue);
				return;
			case 6:
				// newValue must be an Integer; a null value throws NullPointerException when it is
				// unboxed.
				setSelectedIndex((Integer)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 4:
				setPrimaryDatabase((LUWManageMultipleHADRPrimaryDatabase)null);
				return;
			case 5:
				getStandbyDatabases().clear();
				return;
			case 6:
				// Returns the index to -1, which eIsSet then reports as unset.
				setSelectedIndex(SELECTED_INDEX_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 4:
				return primaryDatabase != null;
			case 5:
				// Reads the field directly so this check never creates the list; a list that was
				// never created or is empty both count as unset.
				return standbyDatabases != null && !standbyDatabases.isEmpty();
			case 6:
				// Works by comparing values, so setSelectedIndex(-1) reads as unset even though it
				// was set explicitly.
				return selectedIndex != SELECTED_INDEX_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// For an unresolved proxy only the superclass text is returned, without any feature
		// values.
		if (eIsProxy()) return super.toString();

		// Adds the index to the superclass text; with index 2 the result ends in " (selectedIndex:
		// 2)".
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (selectedIndex: ");
		result.append(selectedIndex);
		result.append(')');
		return result.toString();
	}

} //LUWManageMultipleHADRCommandImpl
