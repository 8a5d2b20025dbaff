/*
 * Holds a setup command made of one contained primary database, an owned list of standby databases
 * and two flags, both defaulting to true, on top of the inherited generic command. Typed getters
 * and setters change the fields and, when listeners are attached, emit EMF notifications. The
 * reflective eGet, eSet, eUnset and eIsSet switch on feature IDs from the package, route to those
 * accessors and hand unknown IDs to the superclass. Setting the primary database runs through
 * eInverseRemove, eInverseAdd and basicSetPrimaryDatabase, so the container links of the old and
 * new child stay consistent and all resulting notifications go out as one chain.
 */
package com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.impl.LUWGenericCommandImpl;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommand;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRCommandPackage;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRPrimaryDatabase;
import com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.LUWSetupMultipleHADRStandbyDatabase;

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
 * An implementation of the model object '<em><b>LUW Setup Multiple HADR Command</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRCommandImpl#getPrimaryDatabase <em>Primary Database</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRCommandImpl#getStandbyDatabases <em>Standby Databases</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRCommandImpl#isStartHADR <em>Start HADR</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.db2.luw.admincommands.setupmultiplehadr.impl.LUWSetupMultipleHADRCommandImpl#isOverwriteCopyObject <em>Overwrite Copy Object</em>}</li>
 * </ul>
 */
public class LUWSetupMultipleHADRCommandImpl extends
		LUWGenericCommandImpl implements LUWSetupMultipleHADRCommand {
	/**
	 * The cached value of the '{@link #getPrimaryDatabase() <em>Primary Database</em>}' containment reference.
	 * @see #getPrimaryDatabase()
	 */
	protected LUWSetupMultipleHADRPrimaryDatabase primaryDatabase;

	/**
	 * The cached value of the '{@link #getStandbyDatabases() <em>Standby Databases</em>}' containment reference list.
	 * @see #getStandbyDatabases()
	 */
	protected EList<LUWSetupMultipleHADRStandbyDatabase> standbyDatabases;

	/**
	 * The default value of the '{@link #isStartHADR() <em>Start HADR</em>}' attribute.
	 * @see #isStartHADR()
	 */
	protected static final boolean START_HADR_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isStartHADR() <em>Start HADR</em>}' attribute.
	 * @see #isStartHADR()
	 */
	protected boolean startHADR = START_HADR_EDEFAULT;

	/**
	 * The default value of the '{@link #isOverwriteCopyObject() <em>Overwrite Copy Object</em>}' attribute.
	 * @see #isOverwriteCopyObject()
	 */
	protected static final boolean OVERWRITE_COPY_OBJECT_EDEFAULT = true;

	/**
	 * The cached value of the '{@link #isOverwriteCopyObject() <em>Overwrite Copy Object</em>}' attribute.
	 * @see #isOverwriteCopyObject()
	 */
	protected boolean overwriteCopyObject = OVERWRITE_COPY_OBJECT_EDEFAULT;

	/**
	 * Protected, so only this package and subclasses can create instances directly. Fields start
	 * at their declared values: no primary database, no standby list yet and both flags true.
	 */
	protected LUWSetupMultipleHADRCommandImpl() {
		super();
	}

	/**
	 * Gives the EClass that EMF reflection uses for this object, so the feature IDs in the
	 * switches below line up with that class's features.
	 */
	@Override
	protected EClass eStaticClass() {
		return LUWSetupMultipleHADRCommandPackage.Literals.LUW_SETUP_MULTIPLE_HADR_COMMAND;
	}

	public LUWSetupMultipleHADRPrimaryDatabase getPrimaryDatabase() {
		return primaryDatabase;
	}

	/**
	 * Stores the new child without touching any container links and appends a SET notification to
	 * the chain instead of sending it. Callers must already have detached and attached the
	 * children, and they must dispatch the returned chain. eInverseRemove also uses this method to
	 * clear the field when the child leaves this command.
	 */
	public NotificationChain basicSetPrimaryDatabase(
			LUWSetupMultipleHADRPrimaryDatabase newPrimaryDatabase,
			NotificationChain msgs) {
		LUWSetupMultipleHADRPrimaryDatabase oldPrimaryDatabase = primaryDatabase;
		primaryDatabase = newPrimaryDatabase;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this,
					Notification.SET,
					LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__PRIMARY_DATABASE,
					oldPrimaryDatabase, newPrimaryDatabase);
			// A null chain means no notification is pending yet, so this one becomes the head;
			// otherwise it is added to the existing chain.
			if (msgs == null)
				msgs = notification;
			else
				msgs.add(notification);
		}
		return msgs;
	}

	/**
	 * Replaces the contained primary database while keeping container links correct, then
	 * dispatches every collected notification at once.
	 */
	public void setPrimaryDatabase(
			LUWSetupMultipleHADRPrimaryDatabase newPrimaryDatabase) {
		// Identity comparison. Passing the current object again skips all relinking and, if anyone
		// listens, only sends a SET whose old and new values are the same object.
		if (newPrimaryDatabase != primaryDatabase) {
			NotificationChain msgs = null;
			// Detaches the old child and clears its container. The negative offset from
			// EOPPOSITE_FEATURE_BASE tells EMF that this containment has no named opposite feature
			// on the child.
			if (primaryDatabase != null)
				msgs = ((InternalEObject) primaryDatabase).eInverseRemove(
						this,
						EOPPOSITE_FEATURE_BASE
								- LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__PRIMARY_DATABASE,
						null, msgs);
			// Makes this command the container of the new child. If the child sits in another
			// container, EMF takes it out of there first, which can add that container's
			// notifications to the chain.
			if (newPrimaryDatabase != null)
				msgs = ((InternalEObject) newPrimaryDatabase).eInverseAdd(
						this,
						EOPPOSITE_FEATURE_BASE
								- LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__PRIMARY_DATABASE,
						null, msgs);
			// The field is written after both inverse calls, so the chain holds their
			// notifications ahead of this SET.
			msgs = basicSetPrimaryDatabase(newPrimaryDatabase, msgs);
			// A null chain here means nobody listened and neither inverse call produced a
			// notification.
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__PRIMARY_DATABASE,
					newPrimaryDatabase, newPrimaryDatabase));
	}

	/**
	 * Creates the list on first access. It is a containment list: adding a standby database makes
	 * this command its container, and removing one clears that link. eIsSet reads the field
	 * directly, so asking whether it is set does not create it.
	 */
	public EList<LUWSetupMultipleHADRStandbyDatabase> getStandbyDatabases() {
		if (standbyDatabases == null) {
			standbyDatabases = new EObjectContainmentEList<LUWSetupMultipleHADRStandbyDatabase>(
					LUWSetupMultipleHADRStandbyDatabase.class,
					this,
					LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__STANDBY_DATABASES);
		}
		return standbyDatabases;
	}

	public boolean isStartHADR() {
		return startHADR;
	}

	/**
	 * Writes without comparing old and new values. A SET carrying both values is sent whenever
	 * listeners are attached, even if the flag did not change.
	 */
	public void setStartHADR(boolean newStartHADR) {
		boolean oldStartHADR = startHADR;
		startHADR = newStartHADR;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__START_HADR,
					oldStartHADR, startHADR));
	}

	public boolean isOverwriteCopyObject() {
		return overwriteCopyObject;
	}

	/**
	 * There is no link work here, unlike setPrimaryDatabase. The flag is written and the old and
	 * new values are reported to any attached listeners.
	 */
	public void setOverwriteCopyObject(boolean newOverwriteCopyObject) {
		boolean oldOverwriteCopyObject = overwriteCopyObject;
		overwriteCopyObject = newOverwriteCopyObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(
					this,
					Notification.SET,
					LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__OVERWRITE_COPY_OBJECT,
					oldOverwriteCopyObject, overwriteCopyObject));
	}

	/**
	 * EMF calls this when a contained child leaves this command, for example when the child is
	 * added to another container. The field or list entry is cleared through
	 * basicSetPrimaryDatabase or basicRemove, which do not call back into the child. IDs not
	 * handled here go to the superclass.
	 */
	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__PRIMARY_DATABASE:
			return basicSetPrimaryDatabase(null, msgs);
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__STANDBY_DATABASES:
			return ((InternalEList<?>) getStandbyDatabases()).basicRemove(
					otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	/**
	 * Reflective read. The two flags come back boxed as Boolean. The resolve and coreType
	 * arguments are unused for these four features.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__PRIMARY_DATABASE:
			return getPrimaryDatabase();
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__STANDBY_DATABASES:
			return getStandbyDatabases();
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__START_HADR:
			return isStartHADR();
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__OVERWRITE_COPY_OBJECT:
			return isOverwriteCopyObject();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	/**
	 * Reflective write. newValue must match the feature's type, or the cast throws
	 * ClassCastException. A null for either flag throws NullPointerException when it is unboxed.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__PRIMARY_DATABASE:
			setPrimaryDatabase((LUWSetupMultipleHADRPrimaryDatabase) newValue);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__STANDBY_DATABASES:
			// Replaces the list contents rather than the list object, so the containment list and
			// its owner stay the same. clear detaches every current standby database before the
			// new ones are attached.
			getStandbyDatabases().clear();
			getStandbyDatabases()
					.addAll(
							(Collection<? extends LUWSetupMultipleHADRStandbyDatabase>) newValue);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__START_HADR:
			setStartHADR((Boolean) newValue);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__OVERWRITE_COPY_OBJECT:
			setOverwriteCopyObject((Boolean) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	/**
	 * Restores each feature to its default: no primary database, an empty standby list and true
	 * for both flags.
	 */
	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__PRIMARY_DATABASE:
			setPrimaryDatabase((LUWSetupMultipleHADRPrimaryDatabase) null);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__STANDBY_DATABASES:
			getStandbyDatabases().clear();
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__START_HADR:
			setStartHADR(START_HADR_EDEFAULT);
			return;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__OVERWRITE_COPY_OBJECT:
			setOverwriteCopyObject(OVERWRITE_COPY_OBJECT_EDEFAULT);
			return;
		}
		super.eUnset(featureID);
	}

	/**
	 * Reports whether a feature differs from its default, which EMF uses when saving. A flag
	 * counts as set only when it is false; for example, startHADR false returns true here. The
	 * list counts as set only when it exists and has at least one element.
	 */
	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__PRIMARY_DATABASE:
			return primaryDatabase != null;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__STANDBY_DATABASES:
			return standbyDatabases != null && !standbyDatabases.isEmpty();
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__START_HADR:
			return startHADR != START_HADR_EDEFAULT;
		case LUWSetupMultipleHADRCommandPackage.LUW_SETUP_MULTIPLE_HADR_COMMAND__OVERWRITE_COPY_OBJECT:
			return overwriteCopyObject != OVERWRITE_COPY_OBJECT_EDEFAULT;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * A proxy prints only the superclass text. Otherwise the two flags follow the inherited text,
	 * for example " (startHADR: true, overwriteCopyObject: false)". References are not printed.
	 */
	@Override
	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (startHADR: "); //$NON-NLS-1$
		result.append(startHADR);
		result.append(", overwriteCopyObject: "); //$NON-NLS-1$
		result.append(overwriteCopyObject);
		result.append(')');
		return result.toString();
	}

} // LUWSetupMultipleHADRCommandImpl
