/*
 * EMF implementation with two single-valued containment references, data access configuration as
 * feature 0 and analytics engine configuration as feature 1, both of type
 * CAdvancedAnalyticsSettings. Each reference has a public setter that maintains the child's
 * container link. Each also has a basicSet that only swaps the field and queues a notification
 * into a NotificationChain. The reflective eGet, eSet, eUnset and eIsSet map the two feature IDs
 * onto these accessors, and eInverseRemove clears a field when its child is taken away elsewhere.
 */
package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CAdvancedAnalyticsConfiguration;
import com.ibm.datatools.aqt.isaomodel2.CAdvancedAnalyticsSettings;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

public class CAdvancedAnalyticsConfigurationImpl extends EObjectImpl
  implements CAdvancedAnalyticsConfiguration
{
  /**
   * Set and cleared only through basicSetDataAccessConfiguration, so that a notification is queued
   * whenever listeners need one.
   */
  protected CAdvancedAnalyticsSettings dataAccessConfiguration;
  protected CAdvancedAnalyticsSettings analyticsEngineConfiguration;

  protected CAdvancedAnalyticsConfigurationImpl()
  {
  }

  protected EClass eStaticClass()
  {
    return IsaoModelPackage.Literals.CADVANCED_ANALYTICS_CONFIGURATION;
  }

  public CAdvancedAnalyticsSettings getDataAccessConfiguration()
  {
    return this.dataAccessConfiguration;
  }

  /**
   * Swaps the field without touching the child's container link. Callers must handle that link
   * themselves, as setDataAccessConfiguration and eInverseRemove do. The SET notification for
   * feature 0 is started as a new chain when msgs is null, otherwise appended to it.
   */
  public NotificationChain basicSetDataAccessConfiguration(CAdvancedAnalyticsSettings newDataAccessConfiguration, NotificationChain msgs)
  {
    CAdvancedAnalyticsSettings oldDataAccessConfiguration = this.dataAccessConfiguration;
    this.dataAccessConfiguration = newDataAccessConfiguration;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, 1, 0, oldDataAccessConfiguration, newDataAccessConfiguration);

      if (msgs == null) msgs = notification; else
        msgs.add(notification);
    }
    return msgs;
  }

  public void setDataAccessConfiguration(CAdvancedAnalyticsSettings newDataAccessConfiguration)
  {
    // Assigning the object already held changes nothing and only sends a notification whose old
    // and new values are the same object.
    if (newDataAccessConfiguration != this.dataAccessConfiguration) {
      NotificationChain msgs = null;
      // -1 is the opposite-feature ID for containment feature 0, since EMF encodes it as -1 minus
      // the feature ID; this call detaches the old child from this container.
      if (this.dataAccessConfiguration != null)
        msgs = ((InternalEObject)this.dataAccessConfiguration).eInverseRemove(this, -1, null, msgs);
      // Makes this object the new child's container; EMF first removes the child from any earlier
      // container.
      if (newDataAccessConfiguration != null)
        msgs = ((InternalEObject)newDataAccessConfiguration).eInverseAdd(this, -1, null, msgs);
      msgs = basicSetDataAccessConfiguration(newDataAccessConfiguration, msgs);
      // Every notification gathered from both inverse calls and the field swap is dispatched
      // together, after all state is updated.
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 0, newDataAccessConfiguration, newDataAccessConfiguration));
  }

  public CAdvancedAnalyticsSettings getAnalyticsEngineConfiguration()
  {
    return this.analyticsEngineConfiguration;
  }

  public NotificationChain basicSetAnalyticsEngineConfiguration(CAdvancedAnalyticsSettings newAnalyticsEngineConfiguration, NotificationChain msgs)
  {
    CAdvancedAnalyticsSettings oldAnalyticsEngineConfiguration = this.analyticsEngineConfiguration;
    this.analyticsEngineConfiguration = newAnalyticsEngineConfiguration;
    if (eNotificationRequired()) {
      ENotificationImpl notification = new ENotificationImpl(this, 1, 1, oldAnalyticsEngineConfiguration, newAnalyticsEngineConfiguration);

      if (msgs == null) msgs = notification; else
        msgs.add(notification);
    }
    return msgs;
  }

  public void setAnalyticsEngineConfiguration(CAdvancedAnalyticsSettings newAnalyticsEngineConfiguration)
  {
    if (newAnalyticsEngineConfiguration != this.analyticsEngineConfiguration) {
      NotificationChain msgs = null;
      if (this.analyticsEngineConfiguration != null)
        msgs = ((InternalEObject)this.analyticsEngineConfiguration).eInverseRemove(this, -2, null, msgs);
      if (newAnalyticsEngineConfiguration != null)
        msgs = ((InternalEObject)newAnalyticsEngineConfiguration).eInverseAdd(this, -2, null, msgs);
      msgs = basicSetAnalyticsEngineConfiguration(newAnalyticsEngineConfiguration, msgs);
      // The notifications from the container changes and the field swap are dispatched as one
      // chain, after everything is consistent.
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, 1, 1, newAnalyticsEngineConfiguration, newAnalyticsEngineConfiguration));
  }

  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID) {
    case 0:
      // Uses basicSet rather than the public setter, because the child is already being detached;
      // the setter would call eInverseRemove on it again.
      return basicSetDataAccessConfiguration(null, msgs);
    case 1:
      return basicSetAnalyticsEngineConfiguration(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID) {
    case 0:
      return getDataAccessConfiguration();
    case 1:
      return getAnalyticsEngineConfiguration();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  public void eSet(int featureID, Object newValue)
  {
    switch (featureID) {
    case 0:
      setDataAccessConfiguration((CAdvancedAnalyticsSettings)newValue);
      return;
    case 1:
      setAnalyticsEngineConfiguration((CAdvancedAnalyticsSettings)newValue);
      return;
    }
    super.eSet(featureID, newValue);
  }

  public void eUnset(int featureID)
  {
    switch (featureID) {
    case 0:
      // Unsetting goes through the setter, so the old child loses its container link and listeners
      // are notified.
      setDataAccessConfiguration(null);
      return;
    case 1:
      setAnalyticsEngineConfiguration(null);
      return;
    }
    super.eUnset(featureID);
  }

  public boolean eIsSet(int featureID)
  {
    switch (featureID) {
    case 0:
      // Set simply means non-null; these references have no separate set flag like the unsettable
      // version attributes elsewhere.
      return this.dataAccessConfiguration != null;
    case 1:
      return this.analyticsEngineConfiguration != null;
    }
    return super.eIsSet(featureID);
  }
}
