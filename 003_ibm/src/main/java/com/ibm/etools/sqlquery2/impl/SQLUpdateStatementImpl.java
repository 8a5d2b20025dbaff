/*
 * Models an SQL UPDATE statement as an EMF object and renders it as SQL text. It holds a contained
 * list of assignment expressions plus three single-valued references: a cursor reference, a search
 * condition and a target table. The public setters detach the old value with eInverseRemove,
 * attach the new one with eInverseAdd, then call the matching basicSet method. Notifications from
 * all three steps are collected in one chain and dispatched once. eInverseAdd and eInverseRemove
 * are the callbacks the other ends use, and eGet, eSet, eUnset and eIsSet route reflective access
 * by feature ID: 0 name, 1 root, 2 assignments, 3 cursor, 4 where condition, 5 table.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
import com.ibm.etools.sqlquery2.SQLAssignmentExpression;
import com.ibm.etools.sqlquery2.SQLCursorReference;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLRoot;
import com.ibm.etools.sqlquery2.SQLSearchCondition;
import com.ibm.etools.sqlquery2.SQLTable;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;

import java.util.Collection;
import java.util.ListIterator;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * SQL UPDATE statement
 */
public class SQLUpdateStatementImpl extends SQLStatementImpl
    implements SQLUpdateStatement {

  /**
   * SQL SET clause:
   * List elements are assignment expressions.
   */
  protected EList assignmentClause = null;

  /**
   * SQL WHERE CURRENT OF clause. Specifies that database changes are applied
   * against the current row of the specified cursor.
   */
  protected SQLCursorReference whereCurrentOfClause = null;

  /**
   * The SQL WHERE condition.
   */
  protected SQLSearchCondition whereClause = null;

  /**
   * True if whereClause is Set.
   */
  protected boolean whereClauseESet = false;

  /**
   * The update table.
   */
  protected SQLTable updateTable = null;

  /**
   * True if updateTable is set.
   */
  protected boolean updateTableESet = false;

  /**
   * Constructor for SQLUpdateStatementImpl.
   */
  protected SQLUpdateStatementImpl() {
  }

  /**
   * Passing null makes the other overload fall back to the default generation parameters.
   */
  @Override
  public String getSQL() {
    // Call the local parms version with defaults!	  
    return getSQL(null);
  }

  @Override
  public String getSQL(SQLGenParms parms) {
    // With no parms supplied, the shared default object is used, so the statement type set just
    // below is written into that shared object.
    if (parms == null) {
      parms = SQLGenParmsDefault.getDefault();
    }
    // The type is set before any child getSQL call, and each child receives this same parms
    // object.
    parms.setStatementType("U"); //$NON-NLS-1$
    StringBuffer sqlString = new StringBuffer();
    sqlString.append("UPDATE "); //$NON-NLS-1$
    // A null table is skipped, so an empty statement renders as just "UPDATE ".
    if (getUpdateTable()!=null)	 {
      sqlString.append(getUpdateTable().getSQL(parms));
    }
    // The SET clause is emitted only when at least one assignment exists. For example, assignments
    // a and b give a new line, the indent, then "SET a, b".
    if (getAssignmentClause().size()>0)  {
	  ListIterator elements = getAssignmentClause().listIterator();
	  // The line break and indent come from parms, so the layout is controlled by the caller.
	  sqlString.append(parms.getNewLine().concat(parms.getIndent()));
	  sqlString.append("SET "); //$NON-NLS-1$
	  while(elements.hasNext()) {
	    final SQLAssignmentExpression aExpr =
	      (SQLAssignmentExpression) elements.next();
		sqlString.append(aExpr.getSQL(parms));
	    // The separator goes only between elements, so there is no trailing comma.
	    if (elements.hasNext()) {
	       sqlString.append(", "); //$NON-NLS-1$
	    } // end-if
	  } // end-while
	} // end-if
    // Only the search condition produces a WHERE here; this method does not render the cursor
    // reference.
    if (getWhereClause() != null) {
      sqlString.append(parms.getNewLine().concat(parms.getIndent()));
      sqlString.append("WHERE "); //$NON-NLS-1$
      sqlString.append(getWhereClause().getSQL(parms));
    }
    return sqlString.toString();
  }


  /**
   * Returns the eStaticClass.
   *
   * @return EClass The EClass of the EClassifier
   */
  @Override
  protected EClass eStaticClass() {
    return SQLQuery2Package.eINSTANCE.getSQLUpdateStatement();
  }

  /* (non-Javadoc)
   * @see com.ibm.etools.sqlquery2.SQLUpdateStatement#getAssignmentClause()
   */
  public EList getAssignmentClause() {
    // The list is created lazily on first access. It is a containment list owned by this object
    // under feature 2, and each added expression gets its inverse feature 0 set back to this
    // statement. The element class is looked up once and cached in a static field.
    if (assignmentClause == null) {
      assignmentClause = new EObjectContainmentWithInverseEList(assignmentExpressionClass != null ? assignmentExpressionClass 
      : (assignmentExpressionClass = classForName("com.ibm.etools.sqlquery2.SQLAssignmentExpression")), this, 2, 0);
    }
    return assignmentClause;
  }

  /* (non-Javadoc)
   * @see com.ibm.etools.sqlquery2.SQLUpdateStatement#getWhereCurrentOfClause()
   */
  public SQLCursorReference getWhereCurrentOfClause() {
    return whereCurrentOfClause;
  }

  /**
   * Only stores the value and queues a SET notification for feature 3; inverse bookkeeping is the
   * caller's job. If msgs is null, the new notification becomes the chain itself; otherwise it is
   * appended.
   */
  public NotificationChain basicSetWhereCurrentOfClause(SQLCursorReference newCursorReference, NotificationChain msgs) {
    NotificationChain msgs_ = msgs;
    SQLCursorReference oldCursorReference = whereCurrentOfClause;
    whereCurrentOfClause = newCursorReference;
    if (eNotificationRequired()) {
      ENotificationImpl notification =
        new ENotificationImpl(this, Notification.SET, 3, oldCursorReference, newCursorReference);
      if (msgs_ == null)
        msgs_ = notification;
      else
        msgs_.add(notification);
    }
    return msgs_;
  }

  /* (non-Javadoc)
   * @see com.ibm.etools.sqlquery2.SQLUpdateStatement#setWhereCurrentOfClause(com.ibm.etools.sqlquery2.SQLCursorReference)
   */
  public void setWhereCurrentOfClause(SQLCursorReference newCursorReference) {
    // Identity comparison. Setting the same object again skips the inverse calls but still fires a
    // SET notification whose old and new values are equal.
    if (newCursorReference != whereCurrentOfClause)  {
      NotificationChain msgs = null;
      // The old cursor is told to drop its feature-0 link to this statement before the new one is
      // attached.
      if (whereCurrentOfClause != null)
        msgs = ((InternalEObject)whereCurrentOfClause).eInverseRemove(this, 0, cursorReferenceClass != null ? cursorReferenceClass 
        : (cursorReferenceClass = classForName("com.ibm.etools.sqlquery2.SQLCursorReference")), msgs);
      if (newCursorReference != null)
        msgs = ((InternalEObject)newCursorReference).eInverseAdd(this, 0, cursorReferenceClass != null ? cursorReferenceClass 
        : (cursorReferenceClass = classForName("com.ibm.etools.sqlquery2.SQLCursorReference")), msgs);
      // The field is assigned only after both inverse calls, and every queued notification is
      // dispatched together afterwards.
      msgs = basicSetWhereCurrentOfClause(newCursorReference, msgs);
      if (msgs != null)
        msgs.dispatch();
    } else if (eNotificationRequired())
      eNotify(new ENotificationImpl(this, Notification.SET, 3, newCursorReference, newCursorReference));
  }

  /* (non-Javadoc)
   * @see com.ibm.etools.sqlquery2.SQLUpdateStatement#getWhereClause()
   */
  public SQLSearchCondition getWhereClause() {
    return whereClause;
  }

  /**
   * Also marks the feature as set. The notification's last argument is true only when the flag was
   * previously false, so listeners can tell a first set from a replacement.
   */
  public NotificationChain basicSetWhereClause(SQLSearchCondition newSearchCondition, NotificationChain msgs) {
    NotificationChain msgs_ = msgs;
    SQLSearchCondition oldSearchCondition = whereClause;
    whereClause = newSearchCondition;
    boolean oldWhereClauseESet = whereClauseESet;
    whereClauseESet = true;
    if (eNotificationRequired()) {
      ENotificationImpl notification =
        new ENotificationImpl(this, Notification.SET, 4, oldSearchCondition, newSearchCondition, !oldWhereClauseESet);
      if (msgs_ == null)
        msgs_ = notification;
      else
        msgs_.add(notification);
    }
    return msgs_;
  }

  /* (non-Javadoc)
   * @see com.ibm.etools.sqlquery2.SQLUpdateStatement#setWhereClause(com.ibm.etools.sqlquery2.SQLSearchCondition)
   */
  public void setWhereClause(SQLSearchCondition newSearchCondition) {
    // Identity check; a different object goes through full detach and attach on feature 2 of the
    // search condition.
    if (newSearchCondition != whereClause) {
      NotificationChain msgs = null;
      if (whereClause != null)
        msgs = ((InternalEObject)whereClause).eInverseRemove(this, 2, searchConditionClass != null ? searchConditionClass 
        : (searchConditionClass = classForName("com.ibm.etools.sqlquery2.SQLSearchCondition")), msgs);
      if (newSearchCondition != null)
        msgs = ((InternalEObject)newSearchCondition).eInverseAdd(this, 2, searchConditionClass != null ? searchConditionClass 
        : (searchConditionClass = classForName("com.ibm.etools.sqlquery2.SQLSearchCondition")), msgs);
      msgs = basicSetWhereClause(newSearchCondition, msgs);
      if (msgs != null)
        msgs.dispatch();
    } else {
        // Even when the value is unchanged, the flag becomes true. For example,
        // setWhereClause(null) on a new statement leaves whereClause null but makes
        // isSetWhereClause return true.
        boolean oldWhereClauseESet = whereClauseESet;
        whereClauseESet = true;
      if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 4, newSearchCondition, newSearchCondition, !oldWhereClauseESet));
    }
  }

   /**
    * Clears both the value and the set flag. The UNSET notification reports the old flag as its
    * isSet change.
    */
   public NotificationChain basicUnsetWhereClause(NotificationChain msgs) {
	NotificationChain msgs_ = msgs;
    SQLSearchCondition oldSearchCondition = whereClause;
    whereClause = null;
    boolean oldWhereClauseESet = whereClauseESet;
    whereClauseESet = false;
    if (eNotificationRequired()) {
      ENotificationImpl notification =
         new ENotificationImpl(this, Notification.UNSET, 4, oldSearchCondition, null, oldWhereClauseESet);
      if (msgs_ == null)
        msgs_ = notification;
      else
        msgs_.add(notification);
    }
    return msgs_;
  }

  /* (non-Javadoc)
   * @see com.ibm.etools.sqlquery2.SQLUpdateStatement#unsetWhereClause()
   */
  public void unsetWhereClause() {
    // A non-null condition is first detached through its feature 2, then cleared. Both
    // notifications travel in one chain.
    if (whereClause != null) {
       NotificationChain msgs = null;
       msgs = ((InternalEObject)whereClause).eInverseRemove(this, 2, searchConditionClass != null ? searchConditionClass 
       : (searchConditionClass = classForName("com.ibm.etools.sqlquery2.SQLSearchCondition")), msgs);
	    msgs = basicUnsetWhereClause(msgs);
	    if (msgs != null) msgs.dispatch();
	} else {
	    // With no condition present, only the flag is cleared, and the notification carries null
	    // for both values.
	    boolean oldWhereClauseESet = whereClauseESet;
	    whereClauseESet = false;
      	if (eNotificationRequired())
        	eNotify(new ENotificationImpl(this, Notification.UNSET, 4, null, null, oldWhereClauseESet));
	}
  }

  /* (non-Javadoc)
   * @see com.ibm.etools.sqlquery2.SQLUpdateStatement#isSetWhereClause()
   */
  public boolean isSetWhereClause() {
    // Reflects the flag rather than nullness, so a null condition can still count as set.
    return whereClauseESet;
  }

  /* (non-Javadoc)
   * @see com.ibm.etools.sqlquery2.SQLUpdateStatement#getUpdateTable()
   */
  public SQLTable getUpdateTable() {
    return updateTable;
  }

  /**
   * Same pattern as the where clause, for feature 5: it assigns, raises the set flag and queues a
   * SET notification marked as an isSet change only if the flag was false.
   */
  public NotificationChain basicSetUpdateTable(SQLTable newTable, NotificationChain msgs) {
    NotificationChain msgs_ = msgs;
    SQLTable oldTable = updateTable;
    updateTable = newTable;
    boolean oldUpdateTableESet = updateTableESet;
    updateTableESet = true;
    if (eNotificationRequired()) {
      ENotificationImpl notification =
        new ENotificationImpl(this, Notification.SET, 5, oldTable, newTable, !oldUpdateTableESet);
      if (msgs_ == null)
        msgs_ = notification;
      else
        msgs_.add(notification);
    }
    return msgs_;
  }

  /* (non-Javadoc)
   * @see com.ibm.etools.sqlquery2.SQLUpdateStatement#setUpdateTable(com.ibm.etools.sqlquery2.SQLTable)
   */
  public void setUpdateTable(SQLTable newTable) {
    // The old table is detached and the new one attached through the table's feature 6 before the
    // field changes.
    if (newTable != updateTable) {
      NotificationChain msgs = null;
      if (updateTable != null)
        msgs = ((InternalEObject)updateTable).eInverseRemove(this, 6, tableClass != null ? tableClass : (tableClass = classForName("com.ibm.etools.sqlquery2.SQLTable")), msgs);
      if (newTable != null)
        msgs = ((InternalEObject)newTable).eInverseAdd(this, 6, tableClass != null ? tableClass 
        : (tableClass = classForName("com.ibm.etools.sqlquery2.SQLTable")), msgs);
      msgs = basicSetUpdateTable(newTable, msgs);
      if (msgs != null)
        msgs.dispatch();
    } else {
        // Re-setting the same table, including null, still marks the feature as set.
        boolean oldUpdateTableESet = updateTableESet;
        updateTableESet = true;
      if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 5, newTable, newTable, !oldUpdateTableESet));
    }
  }


  /**
   * Clears the table and its flag; the notification records whether the flag had been true.
   */
  public NotificationChain basicUnsetUpdateTable(NotificationChain msgs) {
	NotificationChain msgs_ = msgs;
    SQLTable oldTable = updateTable;
    updateTable = null;
    boolean oldUpdateTableESet = updateTableESet;
    updateTableESet = false;
    if (eNotificationRequired()) {
      ENotificationImpl notification =
         new ENotificationImpl(this, Notification.UNSET, 5, oldTable, null, oldUpdateTableESet);
      if (msgs_ == null)
        msgs_ = notification;
      else
        msgs_.add(notification);
    }
    return msgs_;
  }

  /* (non-Javadoc)
   * @see com.ibm.etools.sqlquery2.SQLUpdateStatement#unsetUpdateTable()
   */
  public void unsetUpdateTable() {
    // Detaches the current table through feature 6 before clearing it, so the table no longer
    // refers back to this statement.
    if (updateTable != null) {
       NotificationChain msgs = null;
       msgs = ((InternalEObject)updateTable).eInverseRemove(this, 6, tableClass != null ? tableClass 
       : (tableClass = classForName("com.ibm.etools.sqlquery2.SQLTable")), msgs);
	   msgs = basicUnsetUpdateTable(msgs);
	   if (msgs != null) msgs.dispatch();
	} else {
	    // With no table present, only the flag is reset.
	    boolean oldUpdateTableESet = updateTableESet;
	    updateTableESet = false;
      	if (eNotificationRequired())
        	eNotify(new ENotificationImpl(this, Notification.UNSET, 5, null, null, oldUpdateTableESet));
	}
  }

  /* (non-Javadoc)
   * @see com.ibm.etools.sqlquery2.SQLUpdateStatement#isSetUpdateTable()
   */
  public boolean isSetUpdateTable() {
    return updateTableESet;
  }


  /**
   * Called by the other end when it links to this object. A non-negative ID is one of this class's
   * features, and the previous holder of a single-valued feature is released first. The ID passed
   * to the old value is -1 minus the feature ID, for example -4 for feature 3, which addresses the
   * old value's own link to this object.
   */
  public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
    if (featureID >= 0) {
      switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
        case 1:
          // An object has one container, so it is removed from any current one before the root is
          // recorded under feature 1.
          if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
          return eBasicSetContainer(otherEnd, 1, msgs);
        case 2:
          // Uses basicAdd so the list does not call back into the element, which already initiated
          // the link.
          return ((InternalEList)getAssignmentClause()).basicAdd(otherEnd, msgs);
        case 3:
          if (whereCurrentOfClause != null)
            msgs = ((InternalEObject)whereCurrentOfClause).eInverseRemove(this, -4, null, msgs);
          return basicSetWhereCurrentOfClause((SQLCursorReference)otherEnd, msgs);
        case 4:
          if (whereClause != null)
            msgs = ((InternalEObject)whereClause).eInverseRemove(this, -5, null, msgs);
          return basicSetWhereClause((SQLSearchCondition)otherEnd, msgs);
        case 5:
          if (updateTable != null)
            msgs = ((InternalEObject)updateTable).eInverseRemove(this, -6, null, msgs);
          return basicSetUpdateTable((SQLTable) otherEnd, msgs);
        default:
          return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
      }
    } else {
      // A negative ID means the container link comes from a feature of otherEnd; any existing
      // container is released first.
      if (eContainer != null)
        msgs = eBasicRemoveFromContainer(msgs);
      return eBasicSetContainer(otherEnd, featureID, msgs);
    }
  }

  /**
   * Mirror of eInverseAdd, but nothing is handed back to the other end. Features 4 and 5 go
   * through the unset path, so their set flags become false, while feature 3 is simply nulled.
   */
  public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
    if (featureID >= 0) {
      switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
        case 1:
          return eBasicSetContainer(null, 1, msgs);
        case 2:
          return ((InternalEList)getAssignmentClause()).basicRemove(otherEnd, msgs);
        case 3:
          return basicSetWhereCurrentOfClause(null, msgs);
        case 4:
          return basicUnsetWhereClause(msgs);
        case 5:
          return basicUnsetUpdateTable(msgs);
        default:
          return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
      }
    } else {
      return eBasicSetContainer(null, featureID, msgs);
    }
  }

  /**
   * Releases this object from its container. Feature 1 means the container is the root, reached
   * through the root's feature 0.
   */
  public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
    if (eContainerFeatureID >= 0) {
      switch (eContainerFeatureID) {
        case 1:
          return ((InternalEObject)eContainer).eInverseRemove(this, 0, rootClass != null ? rootClass : (rootClass = classForName("com.ibm.etools.sqlquery2.SQLRoot")), msgs);
        default:
          return eDynamicBasicRemoveFromContainer(msgs);
      }
    } else {
      // For a negative container feature ID, -1 minus that ID recovers the container's own feature
      // number, for example -3 becomes 2.
      return eContainer.eInverseRemove(this, -1 - eContainerFeatureID, null, msgs);
    }
  }

  /**
   * The resolve flag matters only for features not handled here, where it is passed to the dynamic
   * lookup.
   */
  public Object eGet(EStructuralFeature eFeature, boolean resolve) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        return getName();
      case 1:
        return getRoot();
      case 2:
        return getAssignmentClause();
      case 3:
        return getWhereCurrentOfClause();
      case 4:
        return getWhereClause();
      case 5:
        return getUpdateTable();
    }
    return eDynamicGet(eFeature, resolve);
  }

  /**
   * Feature 2 replaces the whole list by clearing it and adding every element of the given
   * collection. The value must therefore be a Collection.
   */
  public void eSet(EStructuralFeature eFeature, Object newValue) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        setName((String)newValue);
        return;
      case 1:
        setRoot((SQLRoot)newValue);
        return;
      case 2:
        getAssignmentClause().clear();
        getAssignmentClause().addAll((Collection)newValue);
        return;
      case 3:
        setWhereCurrentOfClause((SQLCursorReference)newValue);
        return;
      case 4:
        setWhereClause((SQLSearchCondition)newValue);
        return;
      case 5:
        setUpdateTable((SQLTable)newValue);
        return;
    }
    eDynamicSet(eFeature, newValue);
  }

  /**
   * Where condition and table go through their unset methods, so their flags are cleared. The
   * other features are reset to their defaults through the normal setters.
   */
  public void eUnset(EStructuralFeature eFeature) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        setName(NAME_EDEFAULT);
        return;
      case 1:
        setRoot((SQLRoot)null);
        return;
      case 2:
        getAssignmentClause().clear();
        return;
      case 3:
        setWhereCurrentOfClause((SQLCursorReference)null);
        return;
      case 4:
        unsetWhereClause();
        return;
      case 5:
        unsetUpdateTable();
        return;
    }
    eDynamicUnset(eFeature);
  }

  /**
   * Feature 2 reports false both when the list was never created and when it is empty, without
   * forcing lazy creation. Features 4 and 5 report their flags rather than nullness.
   */
  public boolean eIsSet(EStructuralFeature eFeature) {
    switch (eDerivedStructuralFeatureID(eFeature)) {
      case 0:
        return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
      case 1:
        return getRoot() != null;
      case 2:
        return assignmentClause != null && !assignmentClause.isEmpty();
      case 3:
        return whereCurrentOfClause != null;
      case 4:
        return isSetWhereClause();
      case 5:
        return isSetUpdateTable();
    }
    return eDynamicIsSet(eFeature);
  }

  /**
   * Loads the named class, reporting a missing class as NoClassDefFoundError.
   */
  static Class classForName(String className) {
    // The checked exception is rethrown as an Error, so callers in getters and setters need no
    // throws clause.
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException e) {
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  /**
   * Class caches shared by all instances and filled on first use by the ternaries above. With no
   * synchronization, concurrent first uses may each perform the lookup and assign the field.
   */
  static Class assignmentExpressionClass;
  static Class cursorReferenceClass;
  static Class searchConditionClass;
  static Class tableClass;
  static Class rootClass;
}
