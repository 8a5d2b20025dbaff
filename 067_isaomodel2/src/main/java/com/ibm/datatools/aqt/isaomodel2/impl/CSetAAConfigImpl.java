package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.CAdvancedAnalyticsConfigurations;
import com.ibm.datatools.aqt.isaomodel2.CSetAAConfig;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>CSet AA Config</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.ibm.datatools.aqt.isaomodel2.impl.CSetAAConfigImpl#getAdvancedAnalyticsConfiguration <em>Advanced Analytics Configuration</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CSetAAConfigImpl extends EObjectImpl implements CSetAAConfig
{
  /**
   * The cached value of the '{@link #getAdvancedAnalyticsConfiguration() <em>Advanced Analytics Configuration</em>}' containment reference.
   * <!-- begin-user-doc -->
   * <!-- end-user-doc -->
   * @see #getAdvancedAnalyticsConfiguration()
   * @generated
   * @ordered
   */
  protected CAdvancedAnalyticsConfigurations advancedAnalyticsConfiguration;

  protected CSetAAConfigImpl()
  {
    super();
  }

  @Override
  protected EClass eStaticClass()
  {
    return IsaoModelPackage.Literals.CSET_AA_CONFIG;
  }

  public CAdvancedAnalyticsConfigurations getAdvancedAnalyticsConfiguration()
  {
    return advancedAnalyticsConfiguration;
  }

  public NotificationChain basicSetAdvancedAnalyticsConfiguration(CAdvancedAnalyticsConfigurations newAdvancedAnalyticsConfiguration, NotificationChain msgs)
  {
    CAdvancedAnalyticsConfigurations oldAdvancedAnalyticsConfiguration = advancedAnalyticsConfiguration;
    advancedAnalyticsConfiguration = newAdvancedAnalyticsConfiguration;
    if (eNotificationRequired())
    {
      ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CSET_AA_CONFIG__ADVANCED_ANALYTICS_CONFIGURATION, oldAdvancedAnalyticsConfiguration, newAdvancedAnalyticsConfiguration);
      if (msgs == null) msgs = notification; else msgs.add(notification);
    }
    return msgs;
  }

  public void setAdvancedAnalyticsConfiguration(CAdvancedAnalyticsConfigurations newAdvancedAnalyticsConfiguration)
  {
    if (newAdvancedAnalyticsConfiguration != advancedAnalyticsConfiguration)
    {
      NotificationChain msgs = null;
      if (advancedAnalyticsConfiguration != null)
        msgs = ((InternalEObject)advancedAnalyticsConfiguration).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CSET_AA_CONFIG__ADVANCED_ANALYTICS_CONFIGURATION, null, msgs);
      if (newAdvancedAnalyticsConfiguration != null)
        msgs = ((InternalEObject)newAdvancedAnalyticsConfiguration).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - IsaoModelPackage.CSET_AA_CONFIG__ADVANCED_ANALYTICS_CONFIGURATION, null, msgs);
      msgs = basicSetAdvancedAnalyticsConfiguration(newAdvancedAnalyticsConfiguration, msgs);
      if (msgs != null) msgs.dispatch();
    }
    else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, IsaoModelPackage.CSET_AA_CONFIG__ADVANCED_ANALYTICS_CONFIGURATION, newAdvancedAnalyticsConfiguration, newAdvancedAnalyticsConfiguration));
  }

  @Override
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs)
  {
    switch (featureID)
    {
      case IsaoModelPackage.CSET_AA_CONFIG__ADVANCED_ANALYTICS_CONFIGURATION:
        return basicSetAdvancedAnalyticsConfiguration(null, msgs);
    }
    return super.eInverseRemove(otherEnd, featureID, msgs);
  }

  @Override
  public Object eGet(int featureID, boolean resolve, boolean coreType)
  {
    switch (featureID)
    {
      case IsaoModelPackage.CSET_AA_CONFIG__ADVANCED_ANALYTICS_CONFIGURATION:
        return getAdvancedAnalyticsConfiguration();
    }
    return super.eGet(featureID, resolve, coreType);
  }

  @Override
  public void eSet(int featureID, Object newValue)
  {
    switch (featureID)
    {
      case IsaoModelPackage.CSET_AA_CONFIG__ADVANCED_ANALYTICS_CONFIGURATION:
        setAdvancedAnalyticsConfiguration((CAdvancedAnalyticsConfigurations)newValue);
        return;
    }
    super.eSet(featureID, newValue);
  }

  @Override
  public void eUnset(int featureID)
  {
    switch (featureID)
    {
      case IsaoModelPackage.CSET_AA_CONFIG__ADVANCED_ANALYTICS_CONFIGURATION:
        setAdvancedAnalyticsConfiguration((CAdvancedAnalyticsConfigurations)null);
        return;
    }
    super.eUnset(featureID);
  }

  @Override
  public boolean eIsSet(int featureID)
  {
    switch (featureID)
    {
      case IsaoModelPackage.CSET_AA_CONFIG__ADVANCED_ANALYTICS_CONFIGURATION:
        return advancedAnalyticsConfiguration != null;
    }
    return super.eIsSet(featureID);
  }

} //CSetAAConfigImpl
