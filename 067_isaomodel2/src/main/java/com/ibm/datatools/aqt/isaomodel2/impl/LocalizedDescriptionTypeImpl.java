/*
 * Adds four optional string attributes to the description held by SDescriptionImpl: build label,
 * language, simple version and version. Their feature numbers run from 2 to 5, and the switches
 * here handle only those four, so numbers 0, 1 and any others fall through to the superclass. Each
 * setter updates its field and, when listeners are attached, sends a SET notification with the old
 * and new values. The reflective methods reuse those setters and getters.
 */
package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;
import com.ibm.datatools.aqt.isaomodel2.LocalizedDescriptionType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Every field and its default are null, so a new instance reports all four attributes as unset.
 */
public class LocalizedDescriptionTypeImpl extends SDescriptionImpl implements LocalizedDescriptionType {
    /**
      * The default value of the '{@link #getBuildLabel() <em>Build Label</em>}' attribute
     * @see #getBuildLabel()
     */
    protected static final String BUILD_LABEL_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getBuildLabel() <em>Build Label</em>}' attribute
     * @see #getBuildLabel()
     */
    protected String buildLabel = BUILD_LABEL_EDEFAULT;

    /**
      * The default value of the '{@link #getLang() <em>Lang</em>}' attribute
     * @see #getLang()
     */
    protected static final String LANG_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getLang() <em>Lang</em>}' attribute
     * @see #getLang()
     */
    protected String lang = LANG_EDEFAULT;

    /**
      * The default value of the '{@link #getSimpleVersion() <em>Simple Version</em>}' attribute
     * @see #getSimpleVersion()
     */
    protected static final String SIMPLE_VERSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getSimpleVersion() <em>Simple Version</em>}' attribute
     * @see #getSimpleVersion()
     */
    protected String simpleVersion = SIMPLE_VERSION_EDEFAULT;

    /**
      * The default value of the '{@link #getVersion() <em>Version</em>}' attribute
     * @see #getVersion()
     */
    protected static final String VERSION_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute
     * @see #getVersion()
     */
    protected String version = VERSION_EDEFAULT;

    /**
     * Protected constructor; outside this package, only subclasses can call it.
     */
    protected LocalizedDescriptionTypeImpl()
    {
       super();
    }

    @Override
   protected EClass eStaticClass()
    {
       return IsaoModelPackage.Literals.LOCALIZED_DESCRIPTION_TYPE;
    }

    @Override
   public String getBuildLabel()
    {
       return buildLabel;
    }

    @Override
   public void setBuildLabel(String newBuildLabel)
    {
       // The previous value is kept for the notification, so setBuildLabel("b1") on a fresh object
       // reports feature 2 changing from null to "b1".
       String oldBuildLabel = buildLabel;
       buildLabel = newBuildLabel;
       if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.SET, 2, oldBuildLabel, buildLabel));
    }

    @Override
   public String getLang()
    {
       return lang;
    }

    @Override
   public void setLang(String newLang)
    {
       // Feature 3. Setting the same language twice still notifies, because the setter does no
       // comparison.
       String oldLang = lang;
       lang = newLang;
       if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLang, lang));
    }

    @Override
   public String getSimpleVersion()
    {
       return simpleVersion;
    }

    @Override
   public void setSimpleVersion(String newSimpleVersion)
    {
       // Feature 4, set independently of version; nothing here relates the two values.
       String oldSimpleVersion = simpleVersion;
       simpleVersion = newSimpleVersion;
       if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.SET, 4, oldSimpleVersion, simpleVersion));
    }

    @Override
   public String getVersion()
    {
       return version;
    }

    @Override
   public void setVersion(String newVersion)
    {
       // Feature 5; a null argument clears the value, which eIsSet then reports as unset.
       String oldVersion = version;
       version = newVersion;
       if (eNotificationRequired())
          eNotify(new ENotificationImpl(this, Notification.SET, 5, oldVersion, version));
    }

    @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType)
    {
       switch (featureID)
       {
          case 2:
             return getBuildLabel();
          case 3:
             return getLang();
          case 4:
             return getSimpleVersion();
          case 5:
             return getVersion();
       }
       // Features 0 and 1, and any others, are answered by SDescriptionImpl.
       return super.eGet(featureID, resolve, coreType);
    }

    @Override
   public void eSet(int featureID, Object newValue)
    {
       // The cast makes a non-String value throw ClassCastException before any field changes.
       switch (featureID)
       {
          case 2:
             setBuildLabel((String)newValue);
             return;
          case 3:
             setLang((String)newValue);
             return;
          case 4:
             setSimpleVersion((String)newValue);
             return;
          case 5:
             setVersion((String)newValue);
             return;
       }
       super.eSet(featureID, newValue);
    }

    @Override
   public void eUnset(int featureID)
    {
       // Resets go through the setters, so listeners are told that the value returned to null.
       switch (featureID)
       {
          case 2:
             setBuildLabel(BUILD_LABEL_EDEFAULT);
             return;
          case 3:
             setLang(LANG_EDEFAULT);
             return;
          case 4:
             setSimpleVersion(SIMPLE_VERSION_EDEFAULT);
             return;
          case 5:
             setVersion(VERSION_EDEFAULT);
             return;
       }
       super.eUnset(featureID);
    }

    @Override
   public boolean eIsSet(int featureID)
    {
       // Because every default is null, only the null test is ever evaluated, so lang "en" counts
       // as set and null as unset.
       switch (featureID)
       {
          case 2:
             return BUILD_LABEL_EDEFAULT == null ? buildLabel != null : !BUILD_LABEL_EDEFAULT.equals(buildLabel);
          case 3:
             return LANG_EDEFAULT == null ? lang != null : !LANG_EDEFAULT.equals(lang);
          case 4:
             return SIMPLE_VERSION_EDEFAULT == null ? simpleVersion != null : !SIMPLE_VERSION_EDEFAULT.equals(simpleVersion);
          case 5:
             return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
       }
       return super.eIsSet(featureID);
    }

    @Override
   public String toString()
    {
       // For a proxy, only the superclass text is returned, without these attribute values.
       if (eIsProxy()) return super.toString();

       // Builds on the superclass text and appends the four values in order; a missing value
       // prints as null.
       StringBuffer result = new StringBuffer(super.toString());
       result.append(" (buildLabel: ");
       result.append(buildLabel);
       result.append(", lang: ");
       result.append(lang);
       result.append(", simpleVersion: ");
       result.append(simpleVersion);
       result.append(", version: ");
       result.append(version);
       result.append(')');
       return result.toString();
    }

} //LocalizedDescriptionTypeImpl
