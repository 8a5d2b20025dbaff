package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CReplicationEvent;
import com.ibm.datatools.aqt.isaomodel2.CReplicationStatusMessages;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CReplication Status Messages</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CReplicationStatusMessagesImpl#getEvent <em>Event</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CReplicationStatusMessagesImpl extends EObjectImpl implements
  CReplicationStatusMessages
{
  /**
   * The cached value of the '{@link #getEvent() <em>Event</em>}' containment reference list.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getEvent()
   * @generated
   * @ordered
   */
  protected EList<CReplicationEvent> event;

  protected CReplicationStatusMessagesImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return IsaoModelPackage.Literals.CREPLICATION_STATUS_MESSAGES;
  }

  public EList<CReplicationEvent> getEvent()
  {
    if (event == null)
    {
      event = new EObjectContainmentEList<CReplicationEvent>(CReplicationEvent.class, this, IsaoModelPackage.CREPLICATION_STATUS_MESSAGES__EVENT);
    }
    return event;
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case IsaoModelPackage.CREPLICATION_STATUS_MESSAGES__EVENT:
        return ((InternalEList<?>)getEvent()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case IsaoModelPackage.CREPLICATION_STATUS_MESSAGES__EVENT:
        return getEvent();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @SuppressWarnings("unchecked")
  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case IsaoModelPackage.CREPLICATION_STATUS_MESSAGES__EVENT:
        getEvent().clear();
        getEvent().addAll((Collection<? extends CReplicationEvent>)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case IsaoModelPackage.CREPLICATION_STATUS_MESSAGES__EVENT:
        getEvent().clear();
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case IsaoModelPackage.CREPLICATION_STATUS_MESSAGES__EVENT:
        return event != null && !event.isEmpty();
    }
    return super.eIsSet(featureID);
  }

} //CReplicationStatusMessagesImpl
