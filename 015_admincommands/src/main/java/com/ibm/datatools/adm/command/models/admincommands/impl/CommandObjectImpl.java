/*
 * Runtime object for a command object. It holds a non-containment reference to an SQL object and
 * sits in an AdminCommand's commandObjects list, with its container link serving as the
 * adminCommand feature. The typed setter and the eInverseAdd/eInverseRemove pair keep both ends of
 * that bidirectional link consistent. The reflective eGet, eSet, eUnset and eIsSet methods
 * dispatch on feature IDs to the typed accessors. Changes fire EMF notifications only when
 * eNotificationRequired() reports a listener.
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

public class CommandObjectImpl extends EObjectImpl implements CommandObject
{
  protected CommandObjectImpl()
  {
    super();
  }

  /**
   * Binds instances to the COMMAND_OBJECT classifier, so reflective access uses that class's
   * feature IDs.
   */
  protected EClass eStaticClass()
  {
    return AdminCommandsPackage.Literals.COMMAND_OBJECT;
  }

  protected SQLObject sqlObject;

  /**
   * A stored proxy is resolved when read, and the resolved object replaces it in the field. A
   * RESOLVE notification fires only when resolution yields a different object.
   */
  public SQLObject getSqlObject()
  {
    if (sqlObject != null && sqlObject.eIsProxy())
    {
      InternalEObject oldSqlObject = (InternalEObject) sqlObject;
      sqlObject = (SQLObject) eResolveProxy(oldSqlObject);
      if (sqlObject != oldSqlObject)
      {
        if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.RESOLVE, AdminCommandsPackage.COMMAND_OBJECT__SQL_OBJECT,
              oldSqlObject, sqlObject));
      }
    }
    return sqlObject;
  }

  /**
   * Returns the stored value without resolving, which may be a proxy; eGet uses it when resolve is
   * false.
   */
  public SQLObject basicGetSqlObject()
  {
    return sqlObject;
  }

  /**
   * Always assigns and notifies SET with the old and new values, even when they are the same
   * object.
   */
  public void setSqlObject(SQLObject newSqlObject)
  {
    SQLObject oldSqlObject = sqlObject;
    sqlObject = newSqlObject;
    if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, AdminCommandsPackage.COMMAND_OBJECT__SQL_OBJECT,
          oldSqlObject, sqlObject));
  }

  public AdminCommand getAdminCommand()
  {
    // The container counts as the owning command only when this object is held through
    // COMMAND_OBJECT__ADMIN_COMMAND; any other container gives null.
    if (eContainerFeatureID() != AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND)
      return null;
    return (AdminCommand) eContainer();
  }

  /**
   * Changes only this side's container pointer and queues notifications in msgs. The caller must
   * update the list end and dispatch the chain.
   */
  public NotificationChain basicSetAdminCommand(AdminCommand newAdminCommand, NotificationChain msgs)
  {
    msgs = eBasicSetContainer((InternalEObject) newAdminCommand, AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND,
        msgs);
    return msgs;
  }

  public void setAdminCommand(AdminCommand newAdminCommand)
  {
    // A full move is needed when the container differs, or when the container is the same but held
    // through another feature. Otherwise only a SET notification with identical old and new values
    // is sent.
    if (newAdminCommand != eInternalContainer() || (eContainerFeatureID() != AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND && newAdminCommand != null))
    {
      // Refuses to be placed inside one of its own descendants, since that would form a
      // containment cycle.
      if (EcoreUtil.isAncestor(this, newAdminCommand))
        throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
      NotificationChain msgs = null;
      // Order: detach from the old container, inverse-add into the new command's list, set this
      // side's pointer, then dispatch every queued notification at once.
      if (eInternalContainer() != null)
        msgs = eBasicRemoveFromContainer(msgs);
      if (newAdminCommand != null)
        msgs = ((InternalEObject) newAdminCommand).eInverseAdd(this, AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS,
            AdminCommand.class, msgs);
      msgs = basicSetAdminCommand(newAdminCommand, msgs);
      if (msgs != null)
        msgs.dispatch();
    }
    else
    {
      if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND,
            newAdminCommand, newAdminCommand));
    }
  }

  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
    // Reached when the command's list adds this object from its side. The object leaves any
    // previous container first, so it is never held by two containers.
    case AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND:
      if (eInternalContainer() != null)
        msgs = eBasicRemoveFromContainer(msgs);
      return basicSetAdminCommand((AdminCommand) otherEnd, msgs);
    }
    return super.eInverseAdd(otherEnd, featureID, msgs);
  }

  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
    case AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND:
      // Clears only the container pointer, because the list end is already removing this object.
      return basicSetAdminCommand(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs)
  {
    switch (eContainerFeatureID())
    {
    // On detaching, asks the current command to drop this object from its commandObjects list
    // through the inverse-remove path.
    case AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND:
      return eInternalContainer().eInverseRemove(this, AdminCommandsPackage.ADMIN_COMMAND__COMMAND_OBJECTS,
          AdminCommand.class, msgs);
    }
    return super.eBasicRemoveFromContainerFeature(msgs);
  }

  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
    case AdminCommandsPackage.COMMAND_OBJECT__SQL_OBJECT:
      // The resolve flag chooses between resolving a proxy and returning the raw stored value.
      if (resolve)
        return getSqlObject();
      return basicGetSqlObject();
    case AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND:
      return getAdminCommand();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
    case AdminCommandsPackage.COMMAND_OBJECT__SQL_OBJECT:
      setSqlObject((SQLObject) newValue);
      return;
    case AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND:
      setAdminCommand((AdminCommand) newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  public void eUnset(int featureID)
  {
    switch (featureID)
    {
    case AdminCommandsPackage.COMMAND_OBJECT__SQL_OBJECT:
      // Unsetting stores null. Neither feature is unsettable, so eIsSet only tests for null.
      setSqlObject((SQLObject) null);
      return;
    case AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND:
      setAdminCommand((AdminCommand) null);
      return;
    }
    super.eUnset(featureID);
  }

  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
    case AdminCommandsPackage.COMMAND_OBJECT__SQL_OBJECT:
      return sqlObject != null;
    case AdminCommandsPackage.COMMAND_OBJECT__ADMIN_COMMAND:
      // The command link lives in the container, so the check goes through getAdminCommand()
      // instead of a field.
      return getAdminCommand() != null;
    }
    return super.eIsSet(featureID);
  }

} // CommandObjectImpl
