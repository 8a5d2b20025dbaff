/*
 * Implements an EMF model object for an SQL table reference. It holds an optional correlation name
 * with a separate set/unset flag, a containment list of column objects and a non-containment list
 * of column expressions. At most one parent holds the object at a time. The inherited eContainer
 * field stores that parent, and eContainerFeatureID records which feature holds it: 1–3 for the
 * joined-table sides and query select, 6–8 for update, delete and insert statements. The same
 * feature numbers 0–10 drive the reflective eGet/eSet/eUnset/eIsSet switches and the
 * eInverseAdd/eInverseRemove handlers, so a renumbering must be applied to every switch together.
 * Both getSQL overloads return empty text.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlquery2.SQLDeleteStatement;
import com.ibm.etools.sqlquery2.SQLInsertStatement;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLQuerySelect;
import com.ibm.etools.sqlquery2.SQLTable;
import com.ibm.etools.sqlquery2.SQLTableJoined;
import com.ibm.etools.sqlquery2.SQLUpdateStatement;
import com.ibm.etools.sqlquery2.SQLValueExpressionColumn;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EObjectWithInverseResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Abstract, so only subclasses are created. Features 0–4 (name, joined right and left, query
 * select, result columns) are reached through inherited accessors and fields, and this class adds
 * features 5–10.
 */
public abstract class SQLTableImpl extends SQLTableReferenceImpl implements SQLTable 
{
    /**
     * The default value of the correlation name attribute
     */
    protected static final String CORRELATION_NAME_EDEFAULT = null;
    /**
     * The cached value of the correlation name attribute
     */
    protected String correlationName = CORRELATION_NAME_EDEFAULT;
    /**
     * This is true if the correlation name attribute has been set
     */
    protected boolean correlationNameESet = false;
    /**
     * The cached value of the columns relation
     */
    protected EList columns = null;
    /**
     * The cached value of the column expressions relation
     */
    protected EList columnExpressions = null;

    protected SQLTableImpl() {
	super();
    }
    
	  /**
	   * Both overloads yield empty text, and the params argument is ignored, so no SQL fragment is
	   * produced at this level.
	   */
	  public String getSQL(){
			return "";
		}			  
	  
	  public String getSQL(SQLGenParms params){
			return "";
		}		  


    /**
     * Returns the meta object for class '{@link SQLTable <em>SQL Table</em>}'
     */
    protected EClass eStaticClass() {
	return SQLQuery2Package.eINSTANCE.getSQLTable();
    }


    /**
     * Returns the value of the '<em><b>Correlation Name</b></em>' attribute
	 * @see #setCorrelationName(String)
     */
    public String getCorrelationName() {
      return correlationName;
    }


    /**
     * Sets the value of the '{@link SQLTable#getCorrelationName <em>Correlation Name</em>}' attribute
	 * @see #isSetCorrelationName()
	 * @see #unsetCorrelationName()
	 * @see #getCorrelationName()
     */
    public void setCorrelationName(String newCorrelationName) {
      // Old value and old flag are captured before overwriting so the notification can report
      // them. The last argument is true only when this call changes the attribute from unset to
      // set: a first call gives true, and a repeat call gives false.
      String oldCorrelationName = correlationName;
      correlationName = newCorrelationName;
      boolean oldCorrelationNameESet = correlationNameESet;
      correlationNameESet = true;
      if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.SET, 5, oldCorrelationName, correlationName, !oldCorrelationNameESet));
    }
    

    /**
     * Unsets the value of the '{@link SQLTable#getCorrelationName <em>Correlation Name</em>}' attribute
	 * @see #isSetCorrelationName()
	 * @see #getCorrelationName()
	 * @see #setCorrelationName(String)
     */
    public void unsetCorrelationName() {
      // The isSet-change argument passes the old flag, so unsetting an already unset attribute
      // reports no change of set state. Feature number 5 matches the eGet and eSet switches.
      String oldCorrelationName = correlationName;
      boolean oldCorrelationNameESet = correlationNameESet;
      correlationName = CORRELATION_NAME_EDEFAULT;
      correlationNameESet = false;
      if (eNotificationRequired())
        eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldCorrelationName, CORRELATION_NAME_EDEFAULT, oldCorrelationNameESet));
    }


    /**
     * Returns whether the value of the '{@link SQLTable#getCorrelationName <em>Correlation Name</em>}' attribute is set
	 * @see #unsetCorrelationName()
	 * @see #getCorrelationName()
	 * @see #setCorrelationName(String)
     */
    public boolean isSetCorrelationName() {
      return correlationNameESet;
    }


    /**
     * Returns the value of the '<em><b>Update Statement</b></em>' container reference
     */
    public SQLUpdateStatement getUpdateStatement() {
	// Returns the container only when it holds this through feature 6; if this sits in a query
	// select or joined table, the result is null.
	if (eContainerFeatureID != 6) return null;
	    return (SQLUpdateStatement)eContainer;
    }


    /**
     * Sets the value of the '{@link SQLTable#getUpdateStatement <em>Update Statement</em>}' container reference
	 * @see #getUpdateStatement()
	 */
    public void setUpdateStatement(SQLUpdateStatement newUpdateStatement) {
	// Real work happens when the new parent differs from the current container, or when it is the
	// same object but holds this through another feature. Otherwise only a SET notification with
	// equal old and new values is sent.
	if (newUpdateStatement != eContainer || (eContainerFeatureID != 6 && newUpdateStatement != null)) 
	{
	    // Rejects a new parent that is this object or one of its descendants, which would create a
	    // containment cycle.
	    if (EcoreUtil.isAncestor(this, newUpdateStatement))
		throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
	    // Notifications from detaching, attaching and setting the container collect in one chain
	    // and are dispatched together at the end, so listeners never see a half-moved object.
	    NotificationChain msgs = null;
	    if (eContainer != null)
		msgs = eBasicRemoveFromContainer(msgs);
	    if (newUpdateStatement != null)
		msgs = ((InternalEObject)newUpdateStatement).eInverseAdd(this, 5, SQLUpdateStatement.class, msgs);
	    // Passing null here clears the container, so a null argument fully detaches this object
	    // from its parent.
	    msgs = eBasicSetContainer((InternalEObject)newUpdateStatement, 6, msgs);
	    if (msgs != null) msgs.dispatch();
	}
	else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 6, newUpdateStatement, newUpdateStatement));
    }


    /**
     * Returns the value of the '<em><b>Delete Statement</b></em>' container reference
     */
    public SQLDeleteStatement getDeleteStatement() {
	if (eContainerFeatureID != 7) return null;
	    return (SQLDeleteStatement)eContainer;
    }


    /**
     * Sets the value of the '{@link SQLTable#getDeleteStatement <em>Delete Statement</em>}' container reference
	 * @see #getDeleteStatement()
	 */
    public void setDeleteStatement(SQLDeleteStatement newDeleteStatement) {
	// Same move protocol as setUpdateStatement, using container feature 7 and opposite feature 4
	// on the delete statement.
	if (newDeleteStatement != eContainer || (eContainerFeatureID != 7 && newDeleteStatement != null)) 
	{
	    if (EcoreUtil.isAncestor(this, newDeleteStatement))
		throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
	    NotificationChain msgs = null;
	    if (eContainer != null)
		msgs = eBasicRemoveFromContainer(msgs);
	    if (newDeleteStatement != null)
		msgs = ((InternalEObject)newDeleteStatement).eInverseAdd(this, 4, SQLDeleteStatement.class, msgs);
	    msgs = eBasicSetContainer((InternalEObject)newDeleteStatement, 7, msgs);
	    if (msgs != null) msgs.dispatch();
	}
	else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 7, newDeleteStatement, newDeleteStatement));
    }


    /**
     * Returns the value of the '<em><b>Insert Statement</b></em>' container reference
     */
    public SQLInsertStatement getInsertStatement() {
	if (eContainerFeatureID != 8) return null;
	    return (SQLInsertStatement)eContainer;
    }


    /**
     * Sets the value of the '{@link SQLTable#getInsertStatement <em>Insert Statement</em>}' container reference
	 * @see #getInsertStatement()
	 */
    public void setInsertStatement(SQLInsertStatement newInsertStatement) {
	// Same move protocol as setUpdateStatement, using container feature 8 and opposite feature 5
	// on the insert statement.
	if (newInsertStatement != eContainer || (eContainerFeatureID != 8 && newInsertStatement != null)) 
	{
	    if (EcoreUtil.isAncestor(this, newInsertStatement))
		throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
	    NotificationChain msgs = null;
	    if (eContainer != null)
		msgs = eBasicRemoveFromContainer(msgs);
	    if (newInsertStatement != null)
		msgs = ((InternalEObject)newInsertStatement).eInverseAdd(this, 5, SQLInsertStatement.class, msgs);
	    msgs = eBasicSetContainer((InternalEObject)newInsertStatement, 8, msgs);
	    if (msgs != null) msgs.dispatch();
	}
	else if (eNotificationRequired()) eNotify(new ENotificationImpl(this, Notification.SET, 8, newInsertStatement, newInsertStatement));
    }


    /**
     * Returns the value of the '<em><b>Columns</b></em>' containment reference list
     */
    public EList getColumns() {
	if (columns == null) {
	    // Containment list whose elements point back here: 9 is this side's feature and 36 is the
	    // column's opposite feature. In EMF, adding a column here takes it out of any previous
	    // container.
	    columns = new EObjectContainmentWithInverseEList(SQLValueExpressionColumn.class, this, 9, 36);
	}
	return columns;
    }


    /**
     * Returns the value of the '<em><b>Column Expressions</b></em>' reference list
     */
    public EList getColumnExpressions() {
	if (columnExpressions == null)
	{
	    // Non-containment list that resolves proxies and keeps the column's opposite feature 37 in
	    // step with this side's feature 10.
	    columnExpressions = new EObjectWithInverseResolvingEList(SQLValueExpressionColumn.class, this, 10, 37);
	}
	return columnExpressions;
    }


/**
     * Sets the inverse end of a bidirectional feature when the opposite object adds this object
	 */
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
    // A non-negative ID names a feature of baseClass. eDerivedStructuralFeatureID converts it into
    // this class's numbering before the switch.
    if (featureID >= 0) {
      switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
        // Container features first detach this from any current parent, because an object has only
        // one container, then record the new parent with that feature number.
        case 1:
          if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
          return eBasicSetContainer(otherEnd, 1, msgs);
        case 2:
          if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
          return eBasicSetContainer(otherEnd, 2, msgs);
        case 3:
          if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
          return eBasicSetContainer(otherEnd, 3, msgs);
        case 4:
          // List features use basicAdd, which inserts without calling back into the other end. The
          // other end has already updated itself, so a normal add would loop.
          return ((InternalEList)getResultAllColumns()).basicAdd(otherEnd, msgs);
        case 6:
          if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
          return eBasicSetContainer(otherEnd, 6, msgs);
        case 7:
          if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
          return eBasicSetContainer(otherEnd, 7, msgs);
        case 8:
          if (eContainer != null)
            msgs = eBasicRemoveFromContainer(msgs);
          return eBasicSetContainer(otherEnd, 8, msgs);
        case 9:
          return ((InternalEList)getColumns()).basicAdd(otherEnd, msgs);
        case 10:
          return ((InternalEList)getColumnExpressions()).basicAdd(otherEnd, msgs);
        default:
          // Features outside 0–10 are left to the dynamic feature support.
          return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
      }
    }
    // Negative IDs come from a parent whose containment feature has no opposite here. The raw
    // negative number is stored as the container feature ID.
    if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
    return eBasicSetContainer(otherEnd, featureID, msgs);
  }


	/**
	 * Clears the inverse end of a bidirectional feature when the opposite object removes this object
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
    // Mirrors eInverseAdd. Container features clear eContainer but keep the feature number, and
    // list features drop the element with basicRemove to avoid a call back.
    if (featureID >= 0) {
      switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
        case 1:
          return eBasicSetContainer(null, 1, msgs);
        case 2:
          return eBasicSetContainer(null, 2, msgs);
        case 3:
          return eBasicSetContainer(null, 3, msgs);
        case 4:
          return ((InternalEList)getResultAllColumns()).basicRemove(otherEnd, msgs);
        case 6:
          return eBasicSetContainer(null, 6, msgs);
        case 7:
          return eBasicSetContainer(null, 7, msgs);
        case 8:
          return eBasicSetContainer(null, 8, msgs);
        case 9:
          return ((InternalEList)getColumns()).basicRemove(otherEnd, msgs);
        case 10:
          return ((InternalEList)getColumnExpressions()).basicRemove(otherEnd, msgs);
        default:
          return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
      }
    }
    // Negative IDs clear the container the same way for parents without an opposite feature.
    return eBasicSetContainer(null, featureID, msgs);
  }


	/**
	 * Removes this object from its container through the container's opposite feature.
	 */
    public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
    // Maps this side's container feature to the matching feature on the parent, then asks the
    // parent to drop this from it. For example, feature 1 maps to feature 14 on a joined table,
    // and feature 6 maps to feature 5 on an update statement.
    if (eContainerFeatureID >= 0) {
      switch (eContainerFeatureID) {
        case 1:
          return ((InternalEObject)eContainer).eInverseRemove(this, 14, SQLTableJoined.class, msgs);
        case 2:
          return ((InternalEObject)eContainer).eInverseRemove(this, 15, SQLTableJoined.class, msgs);
        case 3:
          return ((InternalEObject)eContainer).eInverseRemove(this, 23, SQLQuerySelect.class, msgs);
        case 6:
          return ((InternalEObject)eContainer).eInverseRemove(this, 5, SQLUpdateStatement.class, msgs);
        case 7:
          return ((InternalEObject)eContainer).eInverseRemove(this, 4, SQLDeleteStatement.class, msgs);
        case 8:
          return ((InternalEObject)eContainer).eInverseRemove(this, 5, SQLInsertStatement.class, msgs);
        default:
          return eDynamicBasicRemoveFromContainer(msgs);
      }
    }
    // A negative ID encodes the parent's own feature as -1 - id; for example, -3 means parent
    // feature 2. No base class is passed.
    return ((InternalEObject)eContainer).eInverseRemove(this, -1 - eContainerFeatureID, null, msgs);
  }


	/**
	 * Get the value of the EStructuralFeature eFeature.
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
	// The resolve flag is only forwarded for dynamic features; the container getters here return
	// null unless the container feature number matches.
	switch (eDerivedStructuralFeatureID(eFeature)) {
	    case 0:
	        return getName();
	    case 1:
	        return getJoinedRight();
	    case 2:
	        return getJoinedLeft();
	    case 3:
	        return getQuerySelect();
	    case 4:
	        return getResultAllColumns();
	    case 5:
	        return getCorrelationName();
	    case 6:
	        return getUpdateStatement();
	    case 7:
	        return getDeleteStatement();
	    case 8:
	        return getInsertStatement();
	    case 9:
	        return getColumns();
	    case 10:
	        return getColumnExpressions();
	}
	return eDynamicGet(eFeature, resolve);
    }


	/**
	 * Set the value of the EStructuralFeature eFeature.
     */
    public void eSet(EStructuralFeature eFeature, Object newValue) {
	switch (eDerivedStructuralFeatureID(eFeature)) {
	    case 0:
	        setName((String)newValue);
	        return;
	    case 1:
	        setJoinedRight((SQLTableJoined)newValue);
	        return;
	    case 2:
	        setJoinedLeft((SQLTableJoined)newValue);
	        return;
	    case 3:
	        setQuerySelect((SQLQuerySelect)newValue);
	        return;
	    case 4:
	        // Replacement is clear followed by addAll, so newValue must be a Collection or a
	        // ClassCastException is thrown. An empty collection leaves the list empty.
	        getResultAllColumns().clear();
	        getResultAllColumns().addAll((Collection)newValue);
	        return;
	    case 5:
	        setCorrelationName((String)newValue);
	        return;
	    case 6:
	        setUpdateStatement((SQLUpdateStatement)newValue);
	        return;
	    case 7:
	        setDeleteStatement((SQLDeleteStatement)newValue);
	        return;
	    case 8:
	        setInsertStatement((SQLInsertStatement)newValue);
	        return;
	    case 9:
	        // Adding to the containment list moves each column out of its previous container
	        // before it lands here.
	        getColumns().clear();
	        getColumns().addAll((Collection)newValue);
	        return;
	    case 10:
	        getColumnExpressions().clear();
	        getColumnExpressions().addAll((Collection)newValue);
	        return;
	}
	eDynamicSet(eFeature, newValue);
    }


	/**
	 * Unset the value of the EStructuralFeature eFeature.
     */
    public void eUnset(EStructuralFeature eFeature) {
	// Container features are unset by passing null to the setters, which detaches this object. The
	// correlation name uses a true unset so its flag resets, while the name is only set back to
	// its default.
	switch (eDerivedStructuralFeatureID(eFeature)) {
	    case 0:
	        // setName receives the default rather than clearing a flag, so eIsSet for the name
	        // then depends only on comparing with that default.
	        setName(NAME_EDEFAULT);
	        return;
	    case 1:
	        setJoinedRight((SQLTableJoined)null);
	        return;
	    case 2:
	        setJoinedLeft((SQLTableJoined)null);
	        return;
	    case 3:
	        setQuerySelect((SQLQuerySelect)null);
	        return;
	    case 4:
	        getResultAllColumns().clear();
	        return;
	    case 5:
	        unsetCorrelationName();
	        return;
	    case 6:
	        setUpdateStatement((SQLUpdateStatement)null);
	        return;
	    case 7:
	        setDeleteStatement((SQLDeleteStatement)null);
	        return;
	    case 8:
	        setInsertStatement((SQLInsertStatement)null);
	        return;
	    case 9:
	        getColumns().clear();
	        return;
	    case 10:
	        getColumnExpressions().clear();
	        return;
	}
	eDynamicUnset(eFeature);
    }


	/**
	 * Returns true if the value of the EStructuralFeature eFeature is set.
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
	// Container features count as set only while the container holds this through that exact
	// feature number.
	switch (eDerivedStructuralFeatureID(eFeature)) {
	    case 0:
	        // Handles both a null default and a non-null default without risking a
	        // NullPointerException on equals.
	        return NAME_EDEFAULT == null ? name != null : !NAME_EDEFAULT.equals(name);
	    case 1:
	        return getJoinedRight() != null;
	    case 2:
	        return getJoinedLeft() != null;
	    case 3:
	        return getQuerySelect() != null;
	    case 4:
	        return resultAllColumns != null && !resultAllColumns.isEmpty();
	    case 5:
	        // Because this reads the flag, a correlation name explicitly set to null still reports
	        // as set.
	        return isSetCorrelationName();
	    case 6:
	        return getUpdateStatement() != null;
	    case 7:
	        return getDeleteStatement() != null;
	    case 8:
	        return getInsertStatement() != null;
	    case 9:
	        return columns != null && !columns.isEmpty();
	    case 10:
	        return columnExpressions != null && !columnExpressions.isEmpty();
	}
	return eDynamicIsSet(eFeature);
    }


    /**
     * Returns a string representation of this object
     */
    public String toString() {
      // Proxies print only the inherited text, since their attributes are not loaded.
      if (eIsProxy()) return super.toString();

	  StringBuffer result = new StringBuffer(super.toString());
	  result.append(" (correlationName: ");
	  // A never-set name prints as "<unset>", while an explicitly set null prints "null"; for
	  // example, a name of T1 gives " (correlationName: T1)" after the inherited text.
	  if (correlationNameESet) result.append(correlationName); else result.append("<unset>");
	  result.append(')');
	  return result.toString();
    }

}
