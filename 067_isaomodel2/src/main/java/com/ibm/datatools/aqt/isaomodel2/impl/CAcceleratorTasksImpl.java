/*
 * EMF implementation holding one containment list of CTask children as feature 0. The list is
 * created on first access. The reflective eGet, eSet, eUnset and eIsSet dispatch feature 0 to it,
 * and eInverseRemove drops a child that leaves this container.
 */
package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CAcceleratorTasks;
import com.ibm.datatools.aqt.isaomodel2.CTask;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class CAcceleratorTasksImpl extends EObjectImpl
  implements CAcceleratorTasks
{
  protected EList<CTask> task;

  protected CAcceleratorTasksImpl()
  {
  }

  protected EClass eStaticClass()
  {
    return IsaoModelPackage.Literals.CACCELERATOR_TASKS;
  }

  public EList<CTask> getTask()
  {
    if (this.task == null)
    {
      // Lazy creation; the feature ID 0 passed here must match the case labels in the switches
      // below.
      this.task = new EObjectContainmentEList(CTask.class, this, 0);
    }

    return this.task;
  }

  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID) {
    case 0:
      // Takes the child out without calling back into it, because the removal started on the
      // child's side.
      return ((InternalEList)getTask()).basicRemove(otherEnd, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID) {
    case 0:
      return getTask();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  public void eSet(int featureID, Object newValue)
  {
    switch (featureID) {
    case 0:
      getTask().clear();
      // newValue must be a Collection of tasks; the existing tasks are cleared first.
      getTask().addAll((Collection)newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  public void eUnset(int featureID)
  {
    switch (featureID) {
    case 0:
      getTask().clear();
      return;
    }
    super.eUnset(featureID);
  }

  public boolean eIsSet(int featureID)
  {
    switch (featureID) {
    case 0:
      // Uses the field so that no list is created; null and empty both count as unset.
      return (this.task != null) && (!this.task.isEmpty());
    }
    return super.eIsSet(featureID);
  }
}
