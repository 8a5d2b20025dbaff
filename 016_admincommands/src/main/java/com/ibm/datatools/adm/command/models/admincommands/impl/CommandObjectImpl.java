/*
 * Holds one command object: a non-contained reference to an SQL object, plus membership in an
 * owning admin command. That membership is stored as this object's container, not in a field.
 * setAdminCommand and the inverse-add and inverse-remove hooks work with AdminCommand's
 * commandObjects list to keep both ends in step. They collect the change notifications into one
 * chain that is dispatched at the end. The reflective eGet, eSet, eUnset and eIsSet switches route
 * feature IDs to the typed accessors and pass unknown IDs to the superclass.
 */
package com.ibm.datatools.adm.command.models.admincommands.impl;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.AdminCommandsPackage;
import com.ibm.datatools.adm.command.models.admincommands.CommandObject;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object
 * '<em><b>Command Object</b></em>'.
 * <p>The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.datatools.adm.command.models.admincommands.impl.CommandObjectImpl#getSqlObject <em>Sql Object</em>}</li>
 *   <li>{@link com.ibm.datatools.adm.command.models.admincommands.impl.CommandObjectImpl#getAdminCommand <em>Admin Command</em>}</li>
 * </ul>
 * </p>
 */
public class CommandObjectImpl extends EObjectImpl implements CommandObject {
	/**
	 * The cached value of the '{@link #getSqlObject() <em>Sql Object</em>}' reference.
	 * @see #getSqlObject()
	 */
	protected SQLObject sqlObject;

	/**
	 * Protected, so code in other packages cannot create instances with new unless it subclasses.
	 */
	protected CommandObjectImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return AdminCommandsPackage.Literals.COMMAND_OBJECT;
	}

	public SQLObject getSqlObject() {
		// A stored proxy is resolved and the result cached. A RESOLVE notification is sent only
		// when resolution produced a different object and a listener needs it.
		if (sqlObject != null && sqlObject.eIsProxy()) {
			InternalEObject oldSqlObject = (InternalEObject)sqlObject;
			sqlObject = (SQLObject)eResolveProxy(oldSqlObject);
			if (sqlObject != oldSqlObject) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, AdminCommandsPackage.COMMAND_OBJECT__SQL_OBJECT, oldSqlObject, sqlObject));
			}
		}
		return sqlObject;
	}

	 /**
	  * Returns the stored value without resolving a proxy; eGet uses it when resolve is false.
	  */
	 public SQLObject basicGetSqlObject() {
		return sqlObject;
	}

	/**
	 * A plain reference with no inverse to update, so only a SET notification carrying the old and
	 * new values is sent.
	 */
	public void setSqlObject(SQLObject newSqlObject) {
		SQLObject oldSqlObject = sqlObject;
		sqlObject = newSqlObject;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, AdminCommandsPackage.COMMAND_OBJECT__SQL_OBJECT, oldSqlObject, sqlObject));
	}

	public AdminCommand getAdminCommand() {
		// Only a container held through this feature counts; an object contained some other way
		// reports null.
		if (eContainerFeatureID != AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND) return null;
		return (AdminCommand)eContainer();
	}

	public NotificationChain basicSetAdminCommand(
			AdminCommand newAdminCommand, NotificationChain msgs) {
		// Only records the container and queues its notification; it leaves the command's list
		// unchanged.
		msgs = eBasicSetContainer((InternalEObject) newAdminCommand,
				AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND, msgs);
		return msgs;
	}

	public void setAdminCommand(AdminCommand newAdminCommand) {
		// Work is done only when the target differs from the current container, or when the
		// current container holds this object through another feature. Otherwise a SET
		// notification with equal old and new values is sent.
		if (newAdminCommand != eInternalContainer()
				|| (eContainerFeatureID != AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND && newAdminCommand != null)) {
			// Refuses a new command that is this object or one of its descendants, which would
			// make a containment cycle.
			if (EcoreUtil.isAncestor(this, newAdminCommand))
				throw new IllegalArgumentException(
						"Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaches from the old container first, then has the new command add this object to
			// its commandObjects list, then records the new container. All notifications go into
			// one chain.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newAdminCommand != null)
				msgs = ((InternalEObject) newAdminCommand).eInverseAdd(this,
						AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS,
						AdminCommand.class, msgs);
			msgs = basicSetAdminCommand(newAdminCommand, msgs);
			if (msgs != null)
				msgs.dispatch();
		} else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET,
					AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND,
					newAdminCommand, newAdminCommand));
	}

	public NotificationChain eInverseAdd(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		// Called when the command's list adds this object; any existing container is dropped
		// before the new one is recorded.
		case AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND:
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return basicSetAdminCommand((AdminCommand) otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, NotificationChain msgs) {
		switch (featureID) {
		case AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND:
			// The command's list has already dropped this object, so only the container link is
			// cleared.
			return basicSetAdminCommand(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	public NotificationChain eBasicRemoveFromContainerFeature(
			NotificationChain msgs) {
		switch (eContainerFeatureID) {
		case AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND:
			// When leaving a command, asks it to remove this object from its commandObjects list.
			return eInternalContainer().eInverseRemove(this,
					AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS,
					AdminCommand.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
		case AdminCommandsPackage.COMMAND_OBJECT__SQL_OBJECT:
			// The resolve flag chooses between proxy-resolving access and raw access.
			if (resolve)
				return getSqlObject();
			return basicGetSqlObject();
		case AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND:
			return getAdminCommand();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
		case AdminCommandsPackage.COMMAND_OBJECT__SQL_OBJECT:
			setSqlObject((SQLObject) newValue);
			return;
		case AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND:
			setAdminCommand((AdminCommand) newValue);
			return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
		case AdminCommandsPackage.COMMAND_OBJECT__SQL_OBJECT:
			// Unsetting either feature sets it to null; for adminCommand this detaches the object
			// from its owning command.
			setSqlObject((SQLObject) null);
			return;
		case AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND:
			setAdminCommand((AdminCommand) null);
			return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
		case AdminCommandsPackage.COMMAND_OBJECT__SQL_OBJECT:
			// Set means non-null. adminCommand is checked through the container, so containment by
			// a different feature counts as unset.
			return sqlObject != null;
		case AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND:
			return getAdminCommand() != null;
		}
		return super.eIsSet(featureID);
	}

}
