/*
 * Holds six optional string settings for an external tool callback as an EMF model object: a
 * caller id, a library, and the names of its init, load, terminate and version functions. Each
 * typed setter stores the new value. When listeners are attached, the setter also sends a SET
 * notification with the old and new values under a fixed feature number from 0 to 5. The
 * reflective eGet, eSet, eUnset and eIsSet methods route those same numbers to the typed
 * accessors, so the number in each setter and in each switch must stay in step. Numbers outside 0
 * to 5 are passed up to EObjectImpl.
 */
package com.ibm.datatools.aqt.isaomodel2.impl;

import com.ibm.datatools.aqt.isaomodel2.ExternalToolCallbackType;
import com.ibm.datatools.aqt.isaomodel2.IsaoModelPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * All six fields start as null, which is also each default, so a fresh instance reports every
 * feature as unset.
 */
public class ExternalToolCallbackTypeImpl extends EObjectImpl implements ExternalToolCallbackType {
    /**
    * The default value of the '{@link #getCallerid() <em>Callerid</em>}' attribute
    * @see #getCallerid()
    */
   protected static final String CALLERID_EDEFAULT = null;
   /**
    * The cached value of the '{@link #getCallerid() <em>Callerid</em>}' attribute
    * @see #getCallerid()
    */
   protected String callerid = CALLERID_EDEFAULT;

   /**
    * The default value of the '{@link #getInitFunction() <em>Init Function</em>}' attribute
    * @see #getInitFunction()
    */
   protected static final String INIT_FUNCTION_EDEFAULT = null;
   /**
    * The cached value of the '{@link #getInitFunction() <em>Init Function</em>}' attribute
    * @see #getInitFunction()
    */
   protected String initFunction = INIT_FUNCTION_EDEFAULT;

   /**
    * The default value of the '{@link #getLibrary() <em>Library</em>}' attribute
    * @see #getLibrary()
    */
   protected static final String LIBRARY_EDEFAULT = null;
   /**
    * The cached value of the '{@link #getLibrary() <em>Library</em>}' attribute
    * @see #getLibrary()
    */
   protected String library = LIBRARY_EDEFAULT;

   /**
    * The default value of the '{@link #getLoadFunction() <em>Load Function</em>}' attribute
    * @see #getLoadFunction()
    */
   protected static final String LOAD_FUNCTION_EDEFAULT = null;
   /**
    * The cached value of the '{@link #getLoadFunction() <em>Load Function</em>}' attribute
    * @see #getLoadFunction()
    */
   protected String loadFunction = LOAD_FUNCTION_EDEFAULT;

   /**
    * The default value of the '{@link #getTerminateFunction() <em>Terminate Function</em>}' attribute
    * @see #getTerminateFunction()
    */
   protected static final String TERMINATE_FUNCTION_EDEFAULT = null;
   /**
    * The cached value of the '{@link #getTerminateFunction() <em>Terminate Function</em>}' attribute
    * @see #getTerminateFunction()
    */
   protected String terminateFunction = TERMINATE_FUNCTION_EDEFAULT;

   /**
    * The default value of the '{@link #getVersionFunction() <em>Version Function</em>}' attribute
    * @see #getVersionFunction()
    */
   protected static final String VERSION_FUNCTION_EDEFAULT = null;
   /**
    * The cached value of the '{@link #getVersionFunction() <em>Version Function</em>}' attribute
    * @see #getVersionFunction()
    */
   protected String versionFunction = VERSION_FUNCTION_EDEFAULT;

   /**
    * Protected, so code outside this package and its subclasses cannot call it directly.
    */
   protected ExternalToolCallbackTypeImpl()
   {
      super();
   }

   @Override
protected EClass eStaticClass()
   {
      // Names the EClass this object reports, which EMF uses when it looks up features
      // reflectively by the numbers used below.
      return IsaoModelPackage.Literals.EXTERNAL_TOOL_CALLBACK_TYPE;
   }

   @Override
public String getCallerid()
   {
      return callerid;
   }

   @Override
public void setCallerid(String newCallerid)
   {
      // The old value is captured before the field changes so the notification can report both;
      // for example setCallerid("A") on a fresh object sends SET at feature 0 with old null and
      // new "A".
      String oldCallerid = callerid;
      callerid = newCallerid;
      // eNotificationRequired is false when no adapters are attached, so no notification object is
      // built in that case, though the field is still updated.
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 0, oldCallerid, callerid));
   }

   @Override
public String getInitFunction()
   {
      return initFunction;
   }

   @Override
public void setInitFunction(String newInitFunction)
   {
      // Same pattern as setCallerid, reported under feature 1.
      String oldInitFunction = initFunction;
      initFunction = newInitFunction;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 1, oldInitFunction, initFunction));
   }

   @Override
public String getLibrary()
   {
      return library;
   }

   @Override
public void setLibrary(String newLibrary)
   {
      // Feature 2; setting the same value again still sends a SET notification, because the setter
      // makes no equality check.
      String oldLibrary = library;
      library = newLibrary;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 2, oldLibrary, library));
   }

   @Override
public String getLoadFunction()
   {
      return loadFunction;
   }

   @Override
public void setLoadFunction(String newLoadFunction)
   {
      String oldLoadFunction = loadFunction;
      loadFunction = newLoadFunction;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 3, oldLoadFunction, loadFunction));
   }

   @Override
public String getTerminateFunction()
   {
      return terminateFunction;
   }

   @Override
public void setTerminateFunction(String newTerminateFunction)
   {
      String oldTerminateFunction = terminateFunction;
      terminateFunction = newTerminateFunction;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 4, oldTerminateFunction, terminateFunction));
   }

   @Override
public String getVersionFunction()
   {
      return versionFunction;
   }

   @Override
public void setVersionFunction(String newVersionFunction)
   {
      String oldVersionFunction = versionFunction;
      versionFunction = newVersionFunction;
      if (eNotificationRequired())
         eNotify(new ENotificationImpl(this, Notification.SET, 5, oldVersionFunction, versionFunction));
   }

   @Override
public Object eGet(int featureID, boolean resolve, boolean coreType)
   {
      // Maps reflective reads to the getters; resolve and coreType do not affect these plain
      // string attributes and are only passed on to the superclass.
      switch (featureID)
      {
         case 0:
            return getCallerid();
         case 1:
            return getInitFunction();
         case 2:
            return getLibrary();
         case 3:
            return getLoadFunction();
         case 4:
            return getTerminateFunction();
         case 5:
            return getVersionFunction();
      }
      // Any other feature number falls through to EObjectImpl.
      return super.eGet(featureID, resolve, coreType);
   }

   @Override
public void eSet(int featureID, Object newValue)
   {
      // newValue is cast to String, so any other type throws ClassCastException; null is accepted
      // and clears the attribute.
      switch (featureID)
      {
         case 0:
            setCallerid((String)newValue);
            return;
         case 1:
            setInitFunction((String)newValue);
            return;
         case 2:
            setLibrary((String)newValue);
            return;
         case 3:
            setLoadFunction((String)newValue);
            return;
         case 4:
            setTerminateFunction((String)newValue);
            return;
         case 5:
            setVersionFunction((String)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
public void eUnset(int featureID)
   {
      // Unsetting goes through the setters rather than assigning fields, so listeners receive a
      // SET notification with the value returning to null.
      switch (featureID)
      {
         case 0:
            setCallerid(CALLERID_EDEFAULT);
            return;
         case 1:
            setInitFunction(INIT_FUNCTION_EDEFAULT);
            return;
         case 2:
            setLibrary(LIBRARY_EDEFAULT);
            return;
         case 3:
            setLoadFunction(LOAD_FUNCTION_EDEFAULT);
            return;
         case 4:
            setTerminateFunction(TERMINATE_FUNCTION_EDEFAULT);
            return;
         case 5:
            setVersionFunction(VERSION_FUNCTION_EDEFAULT);
            return;
      }
      super.eUnset(featureID);
   }

   @Override
public boolean eIsSet(int featureID)
   {
      // With every default null, each case reduces to a non-null test, so library "lib" counts as
      // set and null as unset; the equals branch would only run if a default were non-null.
      switch (featureID)
      {
         case 0:
            return CALLERID_EDEFAULT == null ? callerid != null : !CALLERID_EDEFAULT.equals(callerid);
         case 1:
            return INIT_FUNCTION_EDEFAULT == null ? initFunction != null : !INIT_FUNCTION_EDEFAULT.equals(initFunction);
         case 2:
            return LIBRARY_EDEFAULT == null ? library != null : !LIBRARY_EDEFAULT.equals(library);
         case 3:
            return LOAD_FUNCTION_EDEFAULT == null ? loadFunction != null : !LOAD_FUNCTION_EDEFAULT.equals(loadFunction);
         case 4:
            return TERMINATE_FUNCTION_EDEFAULT == null ? terminateFunction != null : !TERMINATE_FUNCTION_EDEFAULT.equals(terminateFunction);
         case 5:
            return VERSION_FUNCTION_EDEFAULT == null ? versionFunction != null : !VERSION_FUNCTION_EDEFAULT.equals(versionFunction);
      }
      return super.eIsSet(featureID);
   }

   @Override
public String toString()
   {
      // A proxy returns only the superclass text, without the attribute values.
      if (eIsProxy()) return super.toString();

      // Appends each field in declaration order, and null values print as the word null, giving
      // text such as " (callerid: null, initFunction: null, ...)".
      StringBuffer result = new StringBuffer(super.toString());
      result.append(" (callerid: ");
      result.append(callerid);
      result.append(", initFunction: ");
      result.append(initFunction);
      result.append(", library: ");
      result.append(library);
      result.append(", loadFunction: ");
      result.append(loadFunction);
      result.append(", terminateFunction: ");
      result.append(terminateFunction);
      result.append(", versionFunction: ");
      result.append(versionFunction);
      result.append(')');
      return result.toString();
   }

} //ExternalToolCallbackTypeImpl
