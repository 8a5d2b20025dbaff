/*
 * Extends SInformationImpl with one extra containment list of localized descriptions under feature
 * number 4, and leaves every other feature number to the superclass. The list is created only on
 * first access. The reflective methods read, replace and clear it through that same lazy getter.
 */
package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.InformationInternalType;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.LocalizedDescriptionType;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class InformationInternalTypeImpl extends SInformationImpl implements InformationInternalType {
    /**
    * The cached value of the '{@link #getLocalizedDescription() <em>Localized Description</em>}' containment reference list.
    * @see #getLocalizedDescription()
    */
   protected EList<LocalizedDescriptionType> localizedDescription;

   protected InformationInternalTypeImpl()
   {
      super();
   }

   @Override
protected EClass eStaticClass()
   {
      return IsaoModelPackage.Literals.INFORMATION_INTERNAL_TYPE;
   }

   @Override
public EList<LocalizedDescriptionType> getLocalizedDescription()
   {
      // Lazy creation: the list is owned by this object under feature 4, so any description added
      // to it gets this object as its container.
      if (localizedDescription == null)
      {
         localizedDescription = new EObjectContainmentEList<LocalizedDescriptionType>(LocalizedDescriptionType.class, this, 4);
      }
      return localizedDescription;
   }

   @Override
public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
   {
      switch (featureID)
      {
         case 4:
            // Runs when a contained description is detached or moved to another container;
            // basicRemove drops it from the list without sending another inverse call back.
            return ((InternalEList<?>)getLocalizedDescription()).basicRemove(otherEnd, msgs);
      }
      return super.eInverseRemove(otherEnd, featureID, msgs);
   }

   @Override
public Object eGet(int featureID, boolean resolve, boolean coreType)
   {
      switch (featureID)
      {
         case 4:
            return getLocalizedDescription();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   @SuppressWarnings("unchecked")
@Override
public void eSet(int featureID, Object newValue)
   {
      switch (featureID)
      {
         case 4:
            // Replacing is a clear followed by addAll, so listeners see a removal and then an
            // addition rather than one change.
            getLocalizedDescription().clear();
            getLocalizedDescription().addAll((Collection<? extends LocalizedDescriptionType>)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
public void eUnset(int featureID)
   {
      switch (featureID)
      {
         case 4:
            getLocalizedDescription().clear();
            return;
      }
      super.eUnset(featureID);
   }

   @Override
public boolean eIsSet(int featureID)
   {
      switch (featureID)
      {
         case 4:
            // Reads the field directly so that the check does not create the list; a null list and
            // an empty list both count as unset.
            return localizedDescription != null && !localizedDescription.isEmpty();
      }
      return super.eIsSet(featureID);
   }

} //InformationInternalTypeImpl
