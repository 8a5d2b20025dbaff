/*
 * Holds an annotation's string key, a one-way reference to any model object as its value, and its
 * link to the owning command. Every setter stores the new value first and then sends a SET
 * notification, but only when listeners are attached. The command link is two-way: moving an
 * annotation removes it from its old container, adds it to the new command's annotations list and
 * then sets the container pointer, dispatching all collected notifications once at the end. The
 * eGet, eSet, eUnset and eIsSet methods map this class's feature IDs onto the accessors for
 * reflective use, and pass any other ID to EObjectImpl.
 */
package com.ibm.datatools.adm.command.models.admincommands.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandAnnotation;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An annotation of a command: a key and any model object as its value, contained by its command
 * through annotations.
 */
public class AdminCommandAnnotationImpl extends EObjectImpl implements AdminCommandAnnotation {
	/**
	 * The default is null, so eIsSet reports the key as set exactly when it is non-null.
	 */
	protected static final String KEY_EDEFAULT = null;

	protected String key = KEY_EDEFAULT;

	/**
	 * A plain reference: setValue does no inverse or containment bookkeeping, so the annotation
	 * does not own the object it points to.
	 */
	protected EObject value;

	protected AdminCommandAnnotationImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return AdminCommandsPackage.Literals.ADMIN_COMMAND_ANNOTATION;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String newKey) {
		String oldKey = key;
		key = newKey;
		// eNotificationRequired is false when no adapters are attached, so no notification object
		// is built in that case.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__KEY, oldKey, key));
	}

	/**
	 * Resolves a proxy lazily and keeps the result.
	 */
	public EObject getValue() {
		if (value != null && value.eIsProxy()) {
			InternalEObject oldValue = (InternalEObject) value;
			value = eResolveProxy(oldValue);
			// In EMF an unresolvable proxy comes back unchanged, so RESOLVE is sent only when
			// resolution actually swapped in another object.
			if (value != oldValue) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__VALUE, oldValue, value));
			}
		}
		return value;
	}

	/**
	 * Returns the stored reference without resolving it, so the result may still be a proxy; eGet
	 * uses this when resolve is false.
	 */
	public EObject basicGetValue() {
		return value;
	}

	public void setValue(EObject newValue) {
		EObject oldValue = value;
		value = newValue;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__VALUE, oldValue, value));
	}

	public AdminCommand getAdminCommand() {
		// The annotation can only be contained through this feature, but checking the feature ID
		// keeps the cast from applying to any other container.
		if (eContainerFeatureID() != AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__ADMIN_COMMAND) return null;
		return (AdminCommand) eContainer();
	}

	/**
	 * Only updates this side's container pointer and queues its notification in msgs; the caller
	 * is responsible for the command's annotations list.
	 */
	public NotificationChain basicSetAdminCommand(AdminCommand newAdminCommand, NotificationChain msgs) {
		return eBasicSetContainer((InternalEObject) newAdminCommand, AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__ADMIN_COMMAND, msgs);
	}

	/**
	 * Moves the annotation into the new command's annotations, out of its former container.
	 */
	public void setAdminCommand(AdminCommand newAdminCommand) {
		// Moves only if the target differs or the same object holds it through another feature;
		// otherwise it sends a SET whose old and new values are identical.
		if (newAdminCommand != eInternalContainer()
				|| (eContainerFeatureID() != AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__ADMIN_COMMAND && newAdminCommand != null)) {
			// Stops a cycle in which the annotation would end up containing the command that
			// contains it.
			if (EcoreUtil.isAncestor(this, newAdminCommand))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newAdminCommand != null)
				msgs = ((InternalEObject) newAdminCommand).eInverseAdd(this, AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS, AdminCommand.class, msgs);
			// The steps run in a fixed order: leave the old container, join the new list, set the
			// pointer, then dispatch. Listeners therefore see the queued notifications only after
			// both ends agree.
			msgs = basicSetAdminCommand(newAdminCommand, msgs);
			if (msgs != null) msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__ADMIN_COMMAND, newAdminCommand, newAdminCommand));
	}

	/**
	 * Called by the command's annotations list when the annotation is added from that side.
	 * Leaving any former container first keeps the annotation in at most one container.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__ADMIN_COMMAND:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetAdminCommand((AdminCommand) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
		case AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__ADMIN_COMMAND:
			// Called when the command drops the annotation from its list; this clears only the
			// back pointer.
			return basicSetAdminCommand(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
		case AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__ADMIN_COMMAND:
			// Asks the container to take the annotation out of its annotations list, which keeps
			// both ends in step.
			return eInternalContainer().eInverseRemove(this, AdminCommandsPackage.ADMIN_COMMAND__ANNOTATIONS, AdminCommand.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__KEY:
			return getKey();
		case AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__VALUE:
			if (resolve) return getValue();
			return basicGetValue();
		case AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__ADMIN_COMMAND:
			return getAdminCommand();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__KEY:
			setKey((String) newValue);
			return;
		case AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__VALUE:
			setValue((EObject) newValue);
			return;
		case AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__ADMIN_COMMAND:
			setAdminCommand((AdminCommand) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__KEY:
			setKey(KEY_EDEFAULT);
			return;
		case AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__VALUE:
			setValue((EObject) null);
			return;
		case AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__ADMIN_COMMAND:
			// Unsetting the container goes through setAdminCommand, so the annotation also leaves
			// the command's annotations list.
			setAdminCommand((AdminCommand) null);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__KEY:
			return KEY_EDEFAULT == null ? key != null : !KEY_EDEFAULT.equals(key);
		case AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__VALUE:
			return value != null;
		case AdminCommandsPackage.ADMIN_COMMAND_ANNOTATION__ADMIN_COMMAND:
			return getAdminCommand() != null;
		}
		return super.eIsSet(featureID);
	}

	/**
	 * Only the key is printed; the value is left out, and a proxy prints just its base form.
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();
		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (key: ");
		result.append(key);
		result.append(')');
		return result.toString();
	}
}
