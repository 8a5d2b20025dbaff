package com.ibm.datatools.changeplan.util;

import com.ibm.datatools.ddl.service.changeplan.UserChangeAction;
import com.ibm.datatools.internal.core.util.CloneUtil;
import com.ibm.dbtools.pkey.Activator;
import com.ibm.dbtools.sql.pkey.PKey;
import com.ibm.dbtools.sql.pkey.PKeyProvider;

import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import org.eclipse.datatools.connectivity.IConnection;
import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.IManagedConnection;
import org.eclipse.datatools.connectivity.ProfileManager;
import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;

public class ObjectConverterServices {

  /**
   * Get PKey object of sql object in target database
   * @param sqlobj SQL object to get PKey
   * @param targetDB Target database
   * @return PKey
   */
  public static PKey getPKey(final SQLObject sqlobj, final Database targetDB) {
    // The provider is chosen by the target database's vendor and version, not by the database the
    // object belongs to. targetDB must be non-null.
    PKeyProvider pkeyProvider = Activator.getDefault().getPKeyProvider(targetDB.getVendor(), targetDB.getVersion());
    PKey p = pkeyProvider.identify(sqlobj);
    return p;
  }

  /**
   * Get root database
   * @param obj Start object to trace
   * @return return Database
   */
  public static Database getRootDatabase(Object obj) {
    return getAncestorByType(obj, Database.class);
  }

  /**
   * Add annotation information to sql
   * @param sqlObj SQLObject
   * @param action UserChangeAction
   */
  public static void addAnnotation(SQLObject sqlObj, UserChangeAction action) {
    // The first recorded state wins. A later action never overwrites an existing "state" detail;
    // clear it first to change it.
    if (getAnnotation(sqlObj, "ObjectChange", "state") != null) {
      return;
    }
    EAnnotation annotation = sqlObj.getEAnnotation("ObjectChange");
    if (annotation == null) {
      annotation = sqlObj.addEAnnotation("ObjectChange");
    }
    sqlObj.addEAnnotationDetail(annotation, "state", action.name());
  }

  /**
   * Clear annotaion to SQL objects for drop.
   * @param objToDrop SQLObject doing drop annotation
   */
  public static void clearObjectChangeAnnotation(SQLObject objToDrop) {
    String action = getAnnotation(objToDrop, "ObjectChange", "state");
    if (action != null) {
      // Only the "state" detail is removed. The "ObjectChange" annotation itself stays on the
      // object.
      objToDrop.removeEAnnotationDetail(objToDrop.getEAnnotation("ObjectChange"), "state");
    }
  }

  /**
   * Get annotation
   * @param sqlObj SQLObject
   * @param annotation annotation
   * @param annotationDetail annotation detail name
   * @return annotaion detail value
   */
  public static String getAnnotation(SQLObject sqlObj, String annotation, String annotationDetail) {
    if (sqlObj == null) {
      return null;
    }
    EAnnotation eAnnotation = sqlObj.getEAnnotation(annotation);
    // This returns null both when the annotation is absent and when it lacks the named detail.
    return eAnnotation != null ? eAnnotation.getDetails().get(annotationDetail) : null;
  }

  /**
   * Get Database of profile instance ID.
   * @param identifier profile instance ID
   * @return Database
   */
  public static Database getDatabaseByProfileInstanceId(String identifier) {
    IConnectionProfile connectionProfile = ProfileManager.getInstance().getProfileByInstanceID(identifier);
    if (connectionProfile == null) {
      return null;
    }
    ConnectionInfo connectionInfo = getConnectionInfo(connectionProfile);
    return connectionInfo != null ? connectionInfo.getSharedDatabase() : null;
  }

  /**
   * Get ConnectionInfo of connection profile.
   * @param connectionProfile connection profile
   * @return ConnectionInfo objects
   */
  public static ConnectionInfo getConnectionInfo(org.eclipse.datatools.connectivity.IConnectionProfile connectionProfile) {

    IManagedConnection mconn = connectionProfile.getManagedConnection("org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo");
    if (mconn == null) {
      return null;
    }
    IConnection iconnection = mconn.getConnection();
    // The raw connection is cast to ConnectionInfo. Any other raw type throws ClassCastException
    // instead of returning null.
    return iconnection != null ? (ConnectionInfo) iconnection.getRawConnection() : null;
  }

  /**
   * Get profile instance ID which sql object connected to.
   * @param obj sql object
   * @return profile instance ID
   */
  public static String getRootDatabaseIdentifier(SQLObject obj) {
    ConnectionInfo connInfo = ConnectionUtil.getConnectionForEObject(obj);
    // The object's connection must carry a profile. Only a missing connection yields null.
    return connInfo != null ? connInfo.getConnectionProfile().getInstanceID() : null;
  }

  /**
   * Get the nearest ancestor object of the specified class
   * @param obj Start object to trace
   * @param clazz Target class
   * @return Ancestor object which is instance of the specified class
   */
  @SuppressWarnings("unchecked")
  private static <T> T getAncestorByType(Object obj, Class<T> clazz) {
    while (true) {
      if (obj == null) {
        return null;
      }
      // The start object is tested before any container, so a Database passed in is returned as
      // itself.
      if (clazz.isInstance(obj)) {
        T ret = (T) obj;
        return ret;
      }
      // The walk climbs through the containment service one level at a time. Only EObjects can
      // have a container, so any other object ends the search with null.
      if (obj instanceof EObject) {
        obj = RDBCorePlugin.getDefault().getContainmentService().getContainer((EObject) obj);
      } else {
        obj = null;
      }
    }
  }

  /**
   * Returns a copy of the list in which objects are moved before the objects that reference them.
   * @param origList objects to sort
   * @return sorted copy, or null if the list is null
   */
  public static EObject[] sortSQLObjectsByDependency(EObject[] origList) {

    if (origList == null) {
      return null;
    }

    // The caller's array is never reordered. An empty or one-element input still gets a new array.
    EObject[] sortedList = new EObject[origList.length];
    System.arraycopy(origList, 0, sortedList, 0, origList.length);

    if (origList.length < 2 )
      return sortedList;

    for (int i=0; i<sortedList.length; i++) {
      // The reference set is taken from the element at i, and it is taken again and the later slots
      // rescanned whenever a swap moves another object into slot i. An object that has already
      // held slot i in this pass is not moved there again, so mutual references still end.
      Collection<EObject> c = CloneUtil.findAllRequiredExternalReferencedObjects(sortedList[i], new HashMap<>());
      Collection<EObject> placed = new HashSet<>();
      placed.add(sortedList[i]);
      for (int j=i+1; j<sortedList.length; j++) {
        // A hit moves the referenced object forward into slot i and the referencing object back to
        // slot j, so the required object ends up earlier.
        if (c.contains(sortedList[j]) && !placed.contains(sortedList[j])) {
          // The object has reference to objects whose position is later
          // So swap place
          EObject tmp = sortedList[i];
          sortedList[i] = sortedList[j];
          sortedList[j] = tmp;
          c = CloneUtil.findAllRequiredExternalReferencedObjects(sortedList[i], new HashMap<>());
          placed.add(sortedList[i]);
          j = i;
        }
      }
    }
    return sortedList;
  }

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \ufffd Copyright IBM Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }
}
