/*
 * Implements the abstract SQL query-model object for a CASE value expression. It adds one owned
 * ELSE branch to the state it inherits and routes every feature access by numeric feature id.
 * setExpressionCaseElse changes the branch by first unhooking the old branch at its opposite end
 * and hooking the new one. It then stores the field and dispatches all collected notifications in
 * one go. The inverse-add, inverse-remove and remove-from-container methods keep both ends of each
 * owner link in step, while the reflective get, set, unset and is-set methods map the same ids
 * onto typed getters and setters. SQL text generation at this level yields an empty string.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlquery2.SQLAssignmentExpression;
import com.ibm.etools.sqlquery2.SQLCallStatement;
import com.ibm.etools.sqlquery2.SQLGroupingExpression;
import com.ibm.etools.sqlquery2.SQLOrderByExpression;
import com.ibm.etools.sqlquery2.SQLPredicateBasic;
import com.ibm.etools.sqlquery2.SQLPredicateBetween;
import com.ibm.etools.sqlquery2.SQLPredicateInValueList;
import com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateInValueSelect;
import com.ibm.etools.sqlquery2.SQLPredicateLike;
import com.ibm.etools.sqlquery2.SQLPredicateNull;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect;
import com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect;
import com.ibm.etools.sqlquery2.SQLQuery2Package;
import com.ibm.etools.sqlquery2.SQLResultColumn;
import com.ibm.etools.sqlquery2.SQLValueExpressionCase;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent;
import com.ibm.etools.sqlquery2.SQLValueExpressionCast;
import com.ibm.etools.sqlquery2.SQLValueExpressionCombined;
import com.ibm.etools.sqlquery2.SQLValueExpressionFunction;
import com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration;
import com.ibm.etools.sqlquery2.SQLValueExpressionUnaryOperator;
import com.ibm.etools.sqlquery2.SQLValuesRow;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * Declared abstract, so instances exist only as subclasses. Ids 0 and 1 read state inherited from
 * the superclass (unaryOperator, paren), ids 2 to 32 are the possible owner links, and 33 is the
 * one field declared here.
 */
public abstract class SQLValueExpressionCaseImpl extends SQLValueExpressionImpl implements SQLValueExpressionCase {
 /**
  * The cached value of the '{@link #getExpressionCaseElse() <em>Case Else</em>}' containment reference.
  * @see #getExpressionCaseElse()
  */
 
 protected SQLValueExpressionCaseElse expressionCaseElse = null;

 /**
  * Cached Class for SQLValueExpressionCaseElse, filled on first use by Class.forName.
  * setExpressionCaseElse uses it as the base class of the opposite feature 0, and
  * eBasicRemoveFromContainer uses it for container id 26.
  */
 static Class caseElseClass;

 /**
  * Each of these static caches starts null and is filled the first time its class is needed, so
  * later removals skip the reflective lookup. This one serves container id 2, whose owner feature
  * is 3.
  */
 static Class assignmentExpressionClass;

 /**
  * Serves container id 3, which maps to the owner's feature 2.
  */
 static Class callStatementClass;

 /**
  * Serves container id 4, which maps to the owner's feature 1.
  */
 static Class valuesRowClass;

 /**
  * Serves container id 5, which maps to the owner's feature 2.
  */
 static Class orderByExpressionClass;

 /**
  * Serves container id 6, which maps to the owner's feature 2.
  */
 static Class resultColumnClass;

 /**
  * Shared by container ids 7 and 8, which map to the owner's features 14 and 15 respectively.
  */
 static Class predicateBasicClass;

 /**
  * Shared by container ids 9, 10 and 31, which map to the owner's features 14, 15 and 16.
  */
 static Class predicateLikeClass;

 /**
  * Serves container id 11, which maps to the owner's feature 14.
  */
 static Class predicateNullClass;

 /**
  * Shared by container ids 12 and 13, which map to the owner's features 14 and 15.
  */
 static Class predicateInValueListClass;

 /**
  * Serves container id 14, which maps to the owner's feature 14.
  */
 static Class predicateInValueRowSelectClass;

 /**
  * Serves container id 15, which maps to the owner's feature 15.
  */
 static Class predicateInValueSelectClass;

 /**
  * Serves container id 16, which maps to the owner's feature 15.
  */
 static Class predicateQuantifiedRowSelectClass;

 /**
  * Serves container id 17, which maps to the owner's feature 16.
  */
 static Class predicateQuantifiedValueSelectClass;

 /**
  * Shared by container ids 18, 19 and 20, which map in order to the owner's features 14, 15 and
  * 16.
  */
 static Class predicateBetweenClass;

 /**
  * Serves container id 21, which maps to the owner's feature 36.
  */
 static Class valueExpressionCastClass;

 /**
  * Serves container id 22, which maps to the owner's feature 37.
  */
 static Class valueExpressionFunctionClass;

 /**
  * Shared by container ids 23 and 24, which map to the owner's features 34 and 35.
  */
 static Class valueExpressionCombinedClass;

 /**
  * Serves container id 25, which maps to the owner's feature 2.
  */
 static Class groupingExpressionClass;

 /**
  * Serves container id 27, which maps to the owner's feature 35.
  */
 static Class caseSimpleClass;

 /**
  * Shared by container ids 28 and 29, which map to the owner's features 1 and 2.
  */
 static Class caseSimpleContentClass;

 /**
  * Serves container id 30, which maps to the owner's feature 35.
  */
 static Class caseSearchContentClass;

 /**
  * Serves container id 32, which maps to the owner's feature 34.
  */
 static Class labeledDurationClass;

 /**
  * Protected, so only subclasses construct it; expressionCaseElse starts null, meaning no else
  * branch.
  */
 protected SQLValueExpressionCaseImpl() {
  super();
 }

 /**
  * Delegates with null parameters, so the output depends entirely on which getSQL(SQLGenParms) the
  * runtime class provides.
  */
 public String getSQL() {
  
  return getSQL(null);
 }

 /**
  * Ignores genParms and yields an empty string at this level. Any CASE text must come from a
  * subclass override, which getSQL() then reaches through virtual dispatch.
  */
 public String getSQL(SQLGenParms genParms) {
  
  return "";
 }

 /**
  * Only forwards to the superclass, so buffer-based rendering for this level is exactly the
  * inherited behaviour.
  */
 protected StringBuffer getSQL(StringBuffer buffer, SQLGenParms genParms) {
  return super.getSQL(buffer, genParms);
 }

 /**
  * The numeric ids tested by the switches below are feature positions resolved against the
  * metaclass returned here.
  */
 protected EClass eStaticClass() {
  return SQLQuery2Package.eINSTANCE.getSQLValueExpressionCase();
 }

 /**
  * Returns the value of the '<em><b>Case Else</b></em>' containment reference.
  * @return the value of the '<em>Case Else</em>' containment reference.
  * @see #setExpressionCaseElse(SQLValueExpressionCaseElse)
  */
 public SQLValueExpressionCaseElse getExpressionCaseElse() {
  // A plain field read with no proxy resolution; null means the CASE has no else branch.
  return expressionCaseElse;
 }

 /**
  * Stores the new branch without touching either object's opposite reference. Callers must
  * therefore handle the inverse side themselves, as setExpressionCaseElse and case 33 of the
  * inverse methods do. The returned chain still has to be dispatched by the caller.
  */
 public NotificationChain basicSetExpressionCaseElse(
   SQLValueExpressionCaseElse newExpressionCaseElse,
   NotificationChain msgs) {
  // The old value is captured before the assignment so the notification can report the change from
  // old to new.
  SQLValueExpressionCaseElse oldExpressionCaseElse = expressionCaseElse;
  expressionCaseElse = newExpressionCaseElse;
  // When no adapter listens, no notification is built and msgs is returned unchanged, possibly
  // still null.
  if (eNotificationRequired()) {
   // 1 is a SET notification, 33 the expressionCaseElse feature
   ENotificationImpl notification = new ENotificationImpl(this,
     1,
     33,
     oldExpressionCaseElse,
     newExpressionCaseElse);
   // The first notification becomes the chain itself and later ones are appended, so one dispatch
   // covers the whole operation. For example, a setExpressionCaseElse(x) call arrives here with
   // whatever chain x's eInverseAdd returned, and this SET is added behind it.
   if (msgs == null)
    msgs = notification;
   else
    msgs.add(notification);
  }
  return msgs;
 }

 /**
  * Replaces the else branch while keeping both ends of the link consistent: the old branch is
  * detached, the new branch attached, the field stored, and then everything is dispatched once.
  */
 public void setExpressionCaseElse(SQLValueExpressionCaseElse newExpressionCaseElse) {
  // Identity comparison: setting the same object again skips all inverse bookkeeping and only
  // emits the touch notification in the else path.
  if (newExpressionCaseElse != expressionCaseElse) {
   // Notifications from every step accumulate here and are dispatched together at the end.
   NotificationChain msgs = null;
   Class old$caseElseClass;
   // Tells the outgoing branch, through its own feature 0 in the SQLValueExpressionCaseElse class,
   // to drop its reference back to this object.
   if (expressionCaseElse != null) {
    InternalEObject oldCaseElse = (InternalEObject)expressionCaseElse;
    old$caseElseClass = caseElseClass;
    // Lazy lookup of the cached Class; the same pattern repeats for every cache in this file.
    if( old$caseElseClass == null) {
       try {
           old$caseElseClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse");
       } catch (ClassNotFoundException cnfe) {
           // ClassNotFoundException is checked, so it is rethrown as the unchecked
           // NoClassDefFoundError carrying the same message.
           throw new NoClassDefFoundError(cnfe.getMessage());
       }
       caseElseClass = old$caseElseClass;
    }
    msgs = oldCaseElse.eInverseRemove(this, 0, old$caseElseClass, msgs);
   }
   // A null argument means clearing the branch, so only the removal above and the field update
   // below run.
   if (newExpressionCaseElse != null) {
    InternalEObject newCaseElse = (InternalEObject)newExpressionCaseElse;
    old$caseElseClass = caseElseClass;
    if( old$caseElseClass == null) {
       try {
           old$caseElseClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse");
       } catch (ClassNotFoundException cnfe) {
           throw new NoClassDefFoundError(cnfe.getMessage());
       }
       caseElseClass = old$caseElseClass;
    }
    // The incoming branch records this object at its feature 0 before the field is assigned here.
    msgs = newCaseElse.eInverseAdd(this, 0, old$caseElseClass, msgs);
   }
   // The field is assigned last, after both opposite ends have been updated, and its SET
   // notification joins the same chain.
   msgs = basicSetExpressionCaseElse(newExpressionCaseElse, msgs);
   // The chain stays null when no step produced a notification, so there is nothing to dispatch.
   if (msgs != null) msgs.dispatch();
  }
  else if (eNotificationRequired())
   eNotify(new ENotificationImpl(this, 1, 33, newExpressionCaseElse, newExpressionCaseElse));
 }

 // Features 2..32 are container references; 33 is the expressionCaseElse containment.
 public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
  // Non-negative ids are features of baseClass with a declared opposite.
  // eDerivedStructuralFeatureID translates them into this class's numbering before the switch.
  if (featureID >= 0) {
   switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
    // Ids 2 to 32 all follow one rule: an object has at most one container. Any current owner is
    // therefore released before otherEnd is recorded as the new owner under the matching id.
    // Example: a predicate adding this object as its basic-left operand arrives as id 8, and an
    // earlier owner held under id 2 is detached first.
    case 2:
     // Detaching goes through eBasicRemoveFromContainer so the old owner's reference is cleared
     // too, with its notifications joining msgs.
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     // The returned chain holds both the removal notifications and the notification for the new
     // container.
     return eBasicSetContainer(otherEnd, 2, msgs);
    case 3:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 3, msgs);
    case 4:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 4, msgs);
    case 5:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 5, msgs);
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
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 9, msgs);
    case 10:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 10, msgs);
    case 11:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 11, msgs);
    case 12:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 12, msgs);
    case 13:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 13, msgs);
    // Same detach-then-attach step; only the id handed to eBasicSetContainer differs, and a later
    // eBasicRemoveFromContainer switches on that id.
    case 14:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 14, msgs);
    case 15:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 15, msgs);
    case 16:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 16, msgs);
    case 17:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 17, msgs);
    case 18:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 18, msgs);
    case 19:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 19, msgs);
    case 20:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 20, msgs);
    case 21:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 21, msgs);
    case 22:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 22, msgs);
    case 23:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 23, msgs);
    case 24:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 24, msgs);
    case 25:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 25, msgs);
    case 26:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 26, msgs);
    case 27:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 27, msgs);
    case 28:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 28, msgs);
    case 29:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 29, msgs);
    case 30:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 30, msgs);
    case 31:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 31, msgs);
    case 32:
     if (eContainer != null)
      msgs = eBasicRemoveFromContainer(msgs);
     return eBasicSetContainer(otherEnd, 32, msgs);
    // The else branch is owned by this object, so any existing branch is first told, through the
    // negative id EOPPOSITE_FEATURE_BASE - 33, that it no longer sits in this object's feature 33.
    case 33:
     if (expressionCaseElse != null)
      msgs = ((InternalEObject)expressionCaseElse).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 33, null, msgs);
     // otherEnd is stored through basicSetExpressionCaseElse, which makes no call back to it. The
     // cast fails with ClassCastException if otherEnd is not a SQLValueExpressionCaseElse.
     return basicSetExpressionCaseElse((SQLValueExpressionCaseElse)otherEnd, msgs);
   }
   // Ids this switch does not handle are passed on to eDynamicInverseAdd.
   return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
  }
  else {
   // A negative id names an owner feature with no opposite in this class, so the object is simply
   // moved: detached from any current owner, then attached under that id as given.
   if (eContainer != null)
    msgs = eBasicRemoveFromContainer(msgs);
   return eBasicSetContainer(otherEnd, featureID, msgs);
  }
 }

 /**
  * Undoes eInverseAdd for the same ids. Only this object's state is cleared here, and no call goes
  * back to otherEnd, so the two ends do not recurse into each other.
  */
 public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
  if (featureID >= 0) {
   switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
    // For any of ids 2 to 32, clearing the container leaves this object without an owner; otherEnd
    // is not consulted.
    case 2:
     return eBasicSetContainer(null, 2, msgs);
    case 3:
     return eBasicSetContainer(null, 3, msgs);
    case 4:
     return eBasicSetContainer(null, 4, msgs);
    case 5:
     return eBasicSetContainer(null, 5, msgs);
    case 6:
     return eBasicSetContainer(null, 6, msgs);
    case 7:
     return eBasicSetContainer(null, 7, msgs);
    case 8:
     return eBasicSetContainer(null, 8, msgs);
    case 9:
     return eBasicSetContainer(null, 9, msgs);
    case 10:
     return eBasicSetContainer(null, 10, msgs);
    case 11:
     return eBasicSetContainer(null, 11, msgs);
    case 12:
     return eBasicSetContainer(null, 12, msgs);
    case 13:
     return eBasicSetContainer(null, 13, msgs);
    case 14:
     return eBasicSetContainer(null, 14, msgs);
    case 15:
     return eBasicSetContainer(null, 15, msgs);
    case 16:
     return eBasicSetContainer(null, 16, msgs);
    case 17:
     return eBasicSetContainer(null, 17, msgs);
    case 18:
     return eBasicSetContainer(null, 18, msgs);
    case 19:
     return eBasicSetContainer(null, 19, msgs);
    case 20:
     return eBasicSetContainer(null, 20, msgs);
    case 21:
     return eBasicSetContainer(null, 21, msgs);
    case 22:
     return eBasicSetContainer(null, 22, msgs);
    case 23:
     return eBasicSetContainer(null, 23, msgs);
    case 24:
     return eBasicSetContainer(null, 24, msgs);
    case 25:
     return eBasicSetContainer(null, 25, msgs);
    case 26:
     return eBasicSetContainer(null, 26, msgs);
    case 27:
     return eBasicSetContainer(null, 27, msgs);
    case 28:
     return eBasicSetContainer(null, 28, msgs);
    case 29:
     return eBasicSetContainer(null, 29, msgs);
    case 30:
     return eBasicSetContainer(null, 30, msgs);
    case 31:
     return eBasicSetContainer(null, 31, msgs);
    case 32:
     return eBasicSetContainer(null, 32, msgs);
    // Clears the else branch field; unlike setExpressionCaseElse, this does not call back to the
    // removed branch.
    case 33:
     return basicSetExpressionCaseElse(null, msgs);
   }
   // Unknown non-negative ids go to eDynamicInverseRemove.
   return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
  }
  else {
   // Negative ids were attached without an opposite in eInverseAdd, so removal just clears the
   // container.
   return eBasicSetContainer(null, featureID, msgs);
  }
 }

 /**
  * Called from eInverseAdd before this object is reattached. It asks the current owner to release
  * this object by naming the owner's own feature that refers back here.
  */
 public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
  // A non-negative eContainerFeatureID means the link was made through one of ids 2 to 32. Each
  // case translates that id into the feature id on the owner's class.
  if (eContainerFeatureID >= 0) {
   switch (eContainerFeatureID) {
    // Id 2 maps to feature 3 of SQLAssignmentExpression; the owner performs the removal and
    // returns the chain.
    case 2: {
     InternalEObject container = eContainer;
     Class old$assignmentExpressionClass;
     old$assignmentExpressionClass = assignmentExpressionClass;
     if( old$assignmentExpressionClass == null) {
       try {
          old$assignmentExpressionClass = Class.forName("com.ibm.etools.sqlquery2.SQLAssignmentExpression");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       assignmentExpressionClass = old$assignmentExpressionClass;
     }
     return container.eInverseRemove(this, 3, old$assignmentExpressionClass, msgs);
    }
    case 3: {
     InternalEObject container = eContainer;
     Class old$callStatementClass;
     old$callStatementClass = callStatementClass;
     if( old$callStatementClass == null) {
       try {
          old$callStatementClass = Class.forName("com.ibm.etools.sqlquery2.SQLCallStatement");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       callStatementClass = old$callStatementClass;
     }
     return container.eInverseRemove(this, 2, old$callStatementClass, msgs);
    }
    case 4: {
     InternalEObject container = eContainer;
     Class old$valuesRowClass;
     old$valuesRowClass = valuesRowClass;
     if( old$valuesRowClass == null) {
       try {
          old$valuesRowClass = Class.forName("com.ibm.etools.sqlquery2.SQLValuesRow");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       valuesRowClass = old$valuesRowClass;
     }
     return container.eInverseRemove(this, 1, old$valuesRowClass, msgs);
    }
    case 5: {
     InternalEObject container = eContainer;
     Class old$orderByExpressionClass;
     old$orderByExpressionClass = orderByExpressionClass;
     if( old$orderByExpressionClass == null) {
       try {
          old$orderByExpressionClass = Class.forName("com.ibm.etools.sqlquery2.SQLOrderByExpression");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       orderByExpressionClass = old$orderByExpressionClass;
     }
     return container.eInverseRemove(this, 2, old$orderByExpressionClass, msgs);
    }
    case 6: {
     InternalEObject container = eContainer;
     Class old$resultColumnClass;
     old$resultColumnClass = resultColumnClass;
     if( old$resultColumnClass == null) {
       try {
          old$resultColumnClass = Class.forName("com.ibm.etools.sqlquery2.SQLResultColumn");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       resultColumnClass = old$resultColumnClass;
     }
     return container.eInverseRemove(this, 2, old$resultColumnClass, msgs);
    }
    case 7: {
     InternalEObject container = eContainer;
     Class old$predicateBasicClass;
     old$predicateBasicClass = predicateBasicClass;
     if( old$predicateBasicClass == null) {
       try {
          old$predicateBasicClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateBasic");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       predicateBasicClass = old$predicateBasicClass;
     }
     return container.eInverseRemove(this, 14, old$predicateBasicClass, msgs);
    }
    // Ids 7 and 8 both belong to SQLPredicateBasic but map to its features 14 and 15, so the owner
    // drops the correct one of its two operand references.
    case 8: {
     InternalEObject container = eContainer;
     Class old$predicateBasicClass;
     old$predicateBasicClass = predicateBasicClass;
     if( old$predicateBasicClass == null) {
       try {
          old$predicateBasicClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateBasic");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       predicateBasicClass = old$predicateBasicClass;
     }
     return container.eInverseRemove(this, 15, old$predicateBasicClass, msgs);
    }
    case 9: {
     InternalEObject container = eContainer;
     Class old$predicateLikeClass;
     old$predicateLikeClass = predicateLikeClass;
     if( old$predicateLikeClass == null) {
       try {
          old$predicateLikeClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateLike");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       predicateLikeClass = old$predicateLikeClass;
     }
     return container.eInverseRemove(this, 14, old$predicateLikeClass, msgs);
    }
    case 10: {
     InternalEObject container = eContainer;
     Class old$predicateLikeClass;
     old$predicateLikeClass = predicateLikeClass;
     if( old$predicateLikeClass == null) {
       try {
          old$predicateLikeClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateLike");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       predicateLikeClass = old$predicateLikeClass;
     }
     return container.eInverseRemove(this, 15, old$predicateLikeClass, msgs);
    }
    case 11: {
     InternalEObject container = eContainer;
     Class old$predicateNullClass;
     old$predicateNullClass = predicateNullClass;
     if( old$predicateNullClass == null) {
       try {
          old$predicateNullClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateNull");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       predicateNullClass = old$predicateNullClass;
     }
     return container.eInverseRemove(this, 14, old$predicateNullClass, msgs);
    }
    case 12: {
     InternalEObject container = eContainer;
     Class old$predicateInValueListClass;
     old$predicateInValueListClass = predicateInValueListClass;
     if( old$predicateInValueListClass == null) {
       try {
          old$predicateInValueListClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateInValueList");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       predicateInValueListClass = old$predicateInValueListClass;
     }
     return container.eInverseRemove(this, 14, old$predicateInValueListClass, msgs);
    }
    case 13: {
     InternalEObject container = eContainer;
     Class old$predicateInValueListClass;
     old$predicateInValueListClass = predicateInValueListClass;
     if( old$predicateInValueListClass == null) {
       try {
          old$predicateInValueListClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateInValueList");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       predicateInValueListClass = old$predicateInValueListClass;
     }
     return container.eInverseRemove(this, 15, old$predicateInValueListClass, msgs);
    }
    case 14: {
     InternalEObject container = eContainer;
     Class old$predicateInValueRowSelectClass;
     old$predicateInValueRowSelectClass = predicateInValueRowSelectClass;
     if( old$predicateInValueRowSelectClass == null) {
       try {
          old$predicateInValueRowSelectClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       predicateInValueRowSelectClass = old$predicateInValueRowSelectClass;
     }
     return container.eInverseRemove(this, 14, old$predicateInValueRowSelectClass, msgs);
    }
    case 15: {
     InternalEObject container = eContainer;
     Class old$predicateInValueSelectClass;
     old$predicateInValueSelectClass = predicateInValueSelectClass;
     if( old$predicateInValueSelectClass == null) {
       try {
          old$predicateInValueSelectClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateInValueSelect");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       predicateInValueSelectClass = old$predicateInValueSelectClass;
     }
     return container.eInverseRemove(this, 15, old$predicateInValueSelectClass, msgs);
    }
    case 16: {
     InternalEObject container = eContainer;
     Class old$predicateQuantifiedRowSelectClass;
     old$predicateQuantifiedRowSelectClass = predicateQuantifiedRowSelectClass;
     if( old$predicateQuantifiedRowSelectClass == null) {
       try {
          old$predicateQuantifiedRowSelectClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       predicateQuantifiedRowSelectClass = old$predicateQuantifiedRowSelectClass;
     }
     return container.eInverseRemove(this, 15, old$predicateQuantifiedRowSelectClass, msgs);
    }
    case 17: {
     InternalEObject container = eContainer;
     Class old$predicateQuantifiedValueSelectClass;
     old$predicateQuantifiedValueSelectClass = predicateQuantifiedValueSelectClass;
     if( old$predicateQuantifiedValueSelectClass == null) {
       try {
          old$predicateQuantifiedValueSelectClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       predicateQuantifiedValueSelectClass = old$predicateQuantifiedValueSelectClass;
     }
     return container.eInverseRemove(this, 16, old$predicateQuantifiedValueSelectClass, msgs);
    }
    // The three SQLPredicateBetween ids 18, 19 and 20 map to that class's features 14, 15 and 16
    // in the same order.
    case 18: {
     InternalEObject container = eContainer;
     Class old$predicateBetweenClass;
     old$predicateBetweenClass = predicateBetweenClass;
     if( old$predicateBetweenClass == null) {
       try {
          old$predicateBetweenClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateBetween");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       predicateBetweenClass = old$predicateBetweenClass;
     }
     return container.eInverseRemove(this, 14, old$predicateBetweenClass, msgs);
    }
    case 19: {
     InternalEObject container = eContainer;
     Class old$predicateBetweenClass;
     old$predicateBetweenClass = predicateBetweenClass;
     if( old$predicateBetweenClass == null) {
       try {
          old$predicateBetweenClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateBetween");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       predicateBetweenClass = old$predicateBetweenClass;
     }
     return container.eInverseRemove(this, 15, old$predicateBetweenClass, msgs);
    }
    case 20: {
     InternalEObject container = eContainer;
     Class old$predicateBetweenClass;
     old$predicateBetweenClass = predicateBetweenClass;
     if( old$predicateBetweenClass == null) {
       try {
          old$predicateBetweenClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateBetween");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       predicateBetweenClass = old$predicateBetweenClass;
     }
     return container.eInverseRemove(this, 16, old$predicateBetweenClass, msgs);
    }
    case 21: {
     InternalEObject container = eContainer;
     Class old$valueExpressionCastClass;
     old$valueExpressionCastClass = valueExpressionCastClass;
     if( old$valueExpressionCastClass == null) {
       try {
          old$valueExpressionCastClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCast");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       valueExpressionCastClass = old$valueExpressionCastClass;
     }
     return container.eInverseRemove(this, 36, old$valueExpressionCastClass, msgs);
    }
    case 22: {
     InternalEObject container = eContainer;
     Class old$valueExpressionFunctionClass;
     old$valueExpressionFunctionClass = valueExpressionFunctionClass;
     if( old$valueExpressionFunctionClass == null) {
       try {
          old$valueExpressionFunctionClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionFunction");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       valueExpressionFunctionClass = old$valueExpressionFunctionClass;
     }
     return container.eInverseRemove(this, 37, old$valueExpressionFunctionClass, msgs);
    }
    case 23: {
     InternalEObject container = eContainer;
     Class old$valueExpressionCombinedClass;
     old$valueExpressionCombinedClass = valueExpressionCombinedClass;
     if( old$valueExpressionCombinedClass == null) {
       try {
          old$valueExpressionCombinedClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCombined");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       valueExpressionCombinedClass = old$valueExpressionCombinedClass;
     }
     return container.eInverseRemove(this, 34, old$valueExpressionCombinedClass, msgs);
    }
    case 24: {
     InternalEObject container = eContainer;
     Class old$valueExpressionCombinedClass;
     old$valueExpressionCombinedClass = valueExpressionCombinedClass;
     if( old$valueExpressionCombinedClass == null) {
       try {
          old$valueExpressionCombinedClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCombined");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       valueExpressionCombinedClass = old$valueExpressionCombinedClass;
     }
     return container.eInverseRemove(this, 35, old$valueExpressionCombinedClass, msgs);
    }
    case 25: {
     InternalEObject container = eContainer;
     Class old$groupingExpressionClass;
     old$groupingExpressionClass = groupingExpressionClass;
     if( old$groupingExpressionClass == null) {
       try {
          old$groupingExpressionClass = Class.forName("com.ibm.etools.sqlquery2.SQLGroupingExpression");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       groupingExpressionClass = old$groupingExpressionClass;
     }
     return container.eInverseRemove(this, 2, old$groupingExpressionClass, msgs);
    }
    // Id 26 means this CASE expression sits inside a SQLValueExpressionCaseElse (getCaseElse),
    // which releases it through its feature 1. This is distinct from id 33, under which this
    // object owns an else branch.
    case 26: {
     InternalEObject container = eContainer;
     Class old$caseElseClass;
     old$caseElseClass = caseElseClass;
     if( old$caseElseClass == null) {
       try {
          old$caseElseClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       caseElseClass = old$caseElseClass;
     }
     return container.eInverseRemove(this, 1, old$caseElseClass, msgs);
    }
    case 27: {
     InternalEObject container = eContainer;
     Class old$caseSimpleClass;
     old$caseSimpleClass = caseSimpleClass;
     if( old$caseSimpleClass == null) {
       try {
          old$caseSimpleClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       caseSimpleClass = old$caseSimpleClass;
     }
     return container.eInverseRemove(this, 35, old$caseSimpleClass, msgs);
    }
    case 28: {
     InternalEObject container = eContainer;
     Class old$caseSimpleContentClass;
     old$caseSimpleContentClass = caseSimpleContentClass;
     if( old$caseSimpleContentClass == null) {
       try {
          old$caseSimpleContentClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       caseSimpleContentClass = old$caseSimpleContentClass;
     }
     return container.eInverseRemove(this, 1, old$caseSimpleContentClass, msgs);
    }
    case 29: {
     InternalEObject container = eContainer;
     Class old$caseSimpleContentClass;
     old$caseSimpleContentClass = caseSimpleContentClass;
     if( old$caseSimpleContentClass == null) {
       try {
          old$caseSimpleContentClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       caseSimpleContentClass = old$caseSimpleContentClass;
     }
     return container.eInverseRemove(this, 2, old$caseSimpleContentClass, msgs);
    }
    case 30: {
     InternalEObject container = eContainer;
     Class old$caseSearchContentClass;
     old$caseSearchContentClass = caseSearchContentClass;
     if( old$caseSearchContentClass == null) {
       try {
          old$caseSearchContentClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       caseSearchContentClass = old$caseSearchContentClass;
     }
     return container.eInverseRemove(this, 35, old$caseSearchContentClass, msgs);
    }
    // Id 31 is out of sequence with the other SQLPredicateLike ids 9 and 10, but it uses the same
    // cache and maps to feature 16.
    case 31: {
     InternalEObject container = eContainer;
     Class old$predicateLikeClass;
     old$predicateLikeClass = predicateLikeClass;
     if( old$predicateLikeClass == null) {
       try {
          old$predicateLikeClass = Class.forName("com.ibm.etools.sqlquery2.SQLPredicateLike");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       predicateLikeClass = old$predicateLikeClass;
     }
     return container.eInverseRemove(this, 16, old$predicateLikeClass, msgs);
    }
    case 32: {
     InternalEObject container = eContainer;
     Class old$labeledDurationClass;
     old$labeledDurationClass = labeledDurationClass;
     if( old$labeledDurationClass == null) {
       try {
          old$labeledDurationClass = Class.forName("com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration");
       } catch (ClassNotFoundException cnfe) {
          throw new NoClassDefFoundError(cnfe.getMessage());
       }
       labeledDurationClass = old$labeledDurationClass;
     }
     return container.eInverseRemove(this, 34, old$labeledDurationClass, msgs);
    }
   }
   // Non-negative ids outside 2 to 32 are handled by eDynamicBasicRemoveFromContainer.
   return eDynamicBasicRemoveFromContainer(msgs);
  }
  else {
   // For a negative id, EOPPOSITE_FEATURE_BASE minus the stored id recovers the owner's own
   // feature id. This undoes the encoding used in eInverseAdd case 33, since B - (B - 33) = 33 for
   // any base B.
   return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
  }
 }

 /**
  * Maps each id to its getter. The resolve flag is ignored for ids 0 to 33 and only reaches
  * eDynamicGet.
  */
 public Object eGet(EStructuralFeature eFeature, boolean resolve) {
  switch (eDerivedStructuralFeatureID(eFeature)) {
   case 0:
    return getUnaryOperator();
   case 1:
    // The primitive flag is boxed to the shared Boolean constants because the reflective API
    // returns Object.
    return isParen() ? Boolean.TRUE : Boolean.FALSE;
   case 2:
    return getAssignment();
   case 3:
    return getCallStatement();
   case 4:
    return getValueRow();
   case 5:
    return getOrderBy();
   case 6:
    return getResultColumn();
   case 7:
    return getBasicRight();
   case 8:
    return getBasicLeft();
   case 9:
    return getLikePattern();
   case 10:
    return getLikeMatching();
   case 11:
    return getPredicateNull();
   case 12:
    return getInListRight();
   case 13:
    return getInListLeft();
   case 14:
    return getInRowLeft();
   case 15:
    return getInValueLeft();
   case 16:
    return getQuantifiedRowLeft();
   case 17:
    return getQuantifiedValueLeft();
   case 18:
    return getBetweenLeft();
   case 19:
    return getBetweenRight1();
   case 20:
    return getBetweenRight2();
   case 21:
    return getCast();
   case 22:
    return getFunction();
   case 23:
    return getCombinedLeft();
   case 24:
    return getCombinedRight();
   case 25:
    return getGrouping();
   case 26:
    return getCaseElse();
   case 27:
    return getSimple();
   case 28:
    return getWhenSimpleContent();
   case 29:
    return getResultSimpleContent();
   case 30:
    return getSearchContent();
   case 31:
    return getLikeEscape();
   case 32:
    return getLabeledDuration();
   case 33:
    // Id 33 is the only feature whose storage is declared in this class.
    return getExpressionCaseElse();
  }
  // Ids above 33 or not known to this metaclass fall through to eDynamicGet.
  return eDynamicGet(eFeature, resolve);
 }

 /**
  * Each case casts newValue to the feature's type, so a wrong type throws ClassCastException.
  * Every write goes through the typed setter, so inverse bookkeeping and notifications match a
  * direct call.
  */
 public void eSet(EStructuralFeature eFeature, Object newValue) {
  switch (eDerivedStructuralFeatureID(eFeature)) {
   case 0:
    setUnaryOperator((SQLValueExpressionUnaryOperator)newValue);
    return;
   case 1:
    // Unboxing needs a non-null Boolean; null here throws NullPointerException.
    setParen(((Boolean)newValue).booleanValue());
    return;
   case 2:
    setAssignment((SQLAssignmentExpression)newValue);
    return;
   case 3:
    setCallStatement((SQLCallStatement)newValue);
    return;
   case 4:
    setValueRow((SQLValuesRow)newValue);
    return;
   case 5:
    setOrderBy((SQLOrderByExpression)newValue);
    return;
   case 6:
    setResultColumn((SQLResultColumn)newValue);
    return;
   case 7:
    setBasicRight((SQLPredicateBasic)newValue);
    return;
   case 8:
    setBasicLeft((SQLPredicateBasic)newValue);
    return;
   case 9:
    setLikePattern((SQLPredicateLike)newValue);
    return;
   case 10:
    setLikeMatching((SQLPredicateLike)newValue);
    return;
   case 11:
    setPredicateNull((SQLPredicateNull)newValue);
    return;
   case 12:
    setInListRight((SQLPredicateInValueList)newValue);
    return;
   case 13:
    setInListLeft((SQLPredicateInValueList)newValue);
    return;
   case 14:
    setInRowLeft((SQLPredicateInValueRowSelect)newValue);
    return;
   case 15:
    setInValueLeft((SQLPredicateInValueSelect)newValue);
    return;
   case 16:
    setQuantifiedRowLeft((SQLPredicateQuantifiedRowSelect)newValue);
    return;
   case 17:
    setQuantifiedValueLeft((SQLPredicateQuantifiedValueSelect)newValue);
    return;
   case 18:
    setBetweenLeft((SQLPredicateBetween)newValue);
    return;
   case 19:
    setBetweenRight1((SQLPredicateBetween)newValue);
    return;
   case 20:
    setBetweenRight2((SQLPredicateBetween)newValue);
    return;
   case 21:
    setCast((SQLValueExpressionCast)newValue);
    return;
   case 22:
    setFunction((SQLValueExpressionFunction)newValue);
    return;
   case 23:
    setCombinedLeft((SQLValueExpressionCombined)newValue);
    return;
   case 24:
    setCombinedRight((SQLValueExpressionCombined)newValue);
    return;
   case 25:
    setGrouping((SQLGroupingExpression)newValue);
    return;
   case 26:
    setCaseElse((SQLValueExpressionCaseElse)newValue);
    return;
   case 27:
    setSimple((SQLValueExpressionCaseSimple)newValue);
    return;
   case 28:
    setWhenSimpleContent((SQLValueExpressionCaseSimpleContent)newValue);
    return;
   case 29:
    setResultSimpleContent((SQLValueExpressionCaseSimpleContent)newValue);
    return;
   case 30:
    setSearchContent((SQLValueExpressionCaseSearchContent)newValue);
    return;
   case 31:
    setLikeEscape((SQLPredicateLike)newValue);
    return;
   case 32:
    setLabeledDuration((SQLValueExpressionLabeledDuration)newValue);
    return;
   case 33:
    // Routed through setExpressionCaseElse so the old and new branches are unhooked and hooked
    // exactly as in a direct call.
    setExpressionCaseElse((SQLValueExpressionCaseElse)newValue);
    return;
  }
  // Features outside this switch are written through eDynamicSet.
  eDynamicSet(eFeature, newValue);
 }

 /**
  * Restores defaults through the same setters eSet uses: the enum default for id 0, false for id
  * 1, and null for every reference.
  */
 public void eUnset(EStructuralFeature eFeature) {
  switch (eDerivedStructuralFeatureID(eFeature)) {
   case 0:
    setUnaryOperator(UNARY_OPERATOR_EDEFAULT);
    return;
   case 1:
    setParen(false);
    return;
   case 2:
    setAssignment((SQLAssignmentExpression)null);
    return;
   case 3:
    setCallStatement((SQLCallStatement)null);
    return;
   case 4:
    setValueRow((SQLValuesRow)null);
    return;
   case 5:
    setOrderBy((SQLOrderByExpression)null);
    return;
   case 6:
    setResultColumn((SQLResultColumn)null);
    return;
   case 7:
    setBasicRight((SQLPredicateBasic)null);
    return;
   case 8:
    setBasicLeft((SQLPredicateBasic)null);
    return;
   case 9:
    setLikePattern((SQLPredicateLike)null);
    return;
   case 10:
    setLikeMatching((SQLPredicateLike)null);
    return;
   case 11:
    setPredicateNull((SQLPredicateNull)null);
    return;
   case 12:
    setInListRight((SQLPredicateInValueList)null);
    return;
   case 13:
    setInListLeft((SQLPredicateInValueList)null);
    return;
   case 14:
    setInRowLeft((SQLPredicateInValueRowSelect)null);
    return;
   case 15:
    setInValueLeft((SQLPredicateInValueSelect)null);
    return;
   case 16:
    setQuantifiedRowLeft((SQLPredicateQuantifiedRowSelect)null);
    return;
   case 17:
    setQuantifiedValueLeft((SQLPredicateQuantifiedValueSelect)null);
    return;
   case 18:
    setBetweenLeft((SQLPredicateBetween)null);
    return;
   case 19:
    setBetweenRight1((SQLPredicateBetween)null);
    return;
   case 20:
    setBetweenRight2((SQLPredicateBetween)null);
    return;
   case 21:
    setCast((SQLValueExpressionCast)null);
    return;
   case 22:
    setFunction((SQLValueExpressionFunction)null);
    return;
   case 23:
    setCombinedLeft((SQLValueExpressionCombined)null);
    return;
   case 24:
    setCombinedRight((SQLValueExpressionCombined)null);
    return;
   case 25:
    setGrouping((SQLGroupingExpression)null);
    return;
   case 26:
    // Nulling id 26 detaches this object from the else branch that contains it, whereas id 33
    // below removes the branch this object owns.
    setCaseElse((SQLValueExpressionCaseElse)null);
    return;
   case 27:
    setSimple((SQLValueExpressionCaseSimple)null);
    return;
   case 28:
    setWhenSimpleContent((SQLValueExpressionCaseSimpleContent)null);
    return;
   case 29:
    setResultSimpleContent((SQLValueExpressionCaseSimpleContent)null);
    return;
   case 30:
    setSearchContent((SQLValueExpressionCaseSearchContent)null);
    return;
   case 31:
    setLikeEscape((SQLPredicateLike)null);
    return;
   case 32:
    setLabeledDuration((SQLValueExpressionLabeledDuration)null);
    return;
   case 33:
    // Passing null runs the full setter path, so the current branch is unhooked at its opposite
    // end before the field is cleared.
    setExpressionCaseElse((SQLValueExpressionCaseElse)null);
    return;
  }
  // Features outside this switch are reset through eDynamicUnset.
  eDynamicUnset(eFeature);
 }

 /**
  * Reports whether a feature differs from its default: id 0 compares against the enum default, id
  * 1 returns the flag, and references count as set when non-null.
  */
 public boolean eIsSet(EStructuralFeature eFeature) {
  switch (eDerivedStructuralFeatureID(eFeature)) {
   case 0:
    // Compared by identity with UNARY_OPERATOR_EDEFAULT, not with equals.
    return unaryOperator != UNARY_OPERATOR_EDEFAULT;
   case 1:
    return paren;
   case 2:
    return getAssignment() != null;
   case 3:
    return getCallStatement() != null;
   case 4:
    return getValueRow() != null;
   case 5:
    return getOrderBy() != null;
   case 6:
    return getResultColumn() != null;
   case 7:
    return getBasicRight() != null;
   case 8:
    return getBasicLeft() != null;
   case 9:
    return getLikePattern() != null;
   case 10:
    return getLikeMatching() != null;
   case 11:
    return getPredicateNull() != null;
   case 12:
    return getInListRight() != null;
   case 13:
    return getInListLeft() != null;
   case 14:
    return getInRowLeft() != null;
   case 15:
    return getInValueLeft() != null;
   case 16:
    return getQuantifiedRowLeft() != null;
   case 17:
    return getQuantifiedValueLeft() != null;
   case 18:
    return getBetweenLeft() != null;
   case 19:
    return getBetweenRight1() != null;
   case 20:
    return getBetweenRight2() != null;
   case 21:
    return getCast() != null;
   case 22:
    return getFunction() != null;
   case 23:
    return getCombinedLeft() != null;
   case 24:
    return getCombinedRight() != null;
   case 25:
    return getGrouping() != null;
   case 26:
    return getCaseElse() != null;
   case 27:
    return getSimple() != null;
   case 28:
    return getWhenSimpleContent() != null;
   case 29:
    return getResultSimpleContent() != null;
   case 30:
    return getSearchContent() != null;
   case 31:
    return getLikeEscape() != null;
   case 32:
    return getLabeledDuration() != null;
   case 33:
    // Reads the field directly; getExpressionCaseElse only returns this field, so the result is
    // the same.
    return expressionCaseElse != null;
  }
  // Features outside this switch are answered by eDynamicIsSet.
  return eDynamicIsSet(eFeature);
 }

} //SQLValueExpressionCaseImpl
