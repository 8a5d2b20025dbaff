/*
 * Models a simple SQL CASE expression as an EMF object and renders it as SQL text. The expression
 * has three parts: an optional operand, an ordered list of content entries and an optional else
 * part. getSQL writes these three parts in order and passes the text to the superclass for the
 * final step. setExpression, getContents and the eInverseAdd/eInverseRemove pair keep each
 * containment link two-way: they update both ends and queue notifications that are sent together,
 * while eBasicRemoveFromContainer detaches this object from whichever parent feature holds it.
 * eGet, eSet, eUnset and eIsSet map feature IDs 0 to 32 onto inherited value-expression features
 * and IDs 33 to 35 onto the else part, the contents and the operand.
 */
package com.ibm.etools.sqlquery2.impl;

import com.ibm.etools.sqlmodel.SQLGenParms;
import com.ibm.etools.sqlmodel.SQLGenParmsDefault;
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
import com.ibm.etools.sqlquery2.SQLValueExpression;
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

import java.util.Collection;
import java.util.ListIterator;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * SQL Simple Case Syntax
 *
 */
public class SQLValueExpressionCaseSimpleImpl extends SQLValueExpressionCaseImpl implements SQLValueExpressionCaseSimple {
	//values
	/**
	* The cached value of the '{@link #getContents() <em>Content</em>}' containment reference list.
	*/
	protected EList contents = null;

	/**
	 * The cached value of the '{@link #getExpression() <em>Expression</em>}' containment reference.
	 */
	protected SQLValueExpression expression = null;
	
	
	//lazily loaded class objects used as base classes for inverse references
	static Class caseSimpleContentClass     = null;
	/**
	 * Each of these static fields caches one query-model interface Class, looked up by name with
	 * Class.forName the first time a method needs it and then reused by every instance. The Class
	 * is passed as the baseClass argument of eInverseRemove so the receiving object can translate
	 * the feature ID into its own numbering with eDerivedStructuralFeatureID.
	 * caseSimpleContentClass, declared above, is filled by whichever of getContents or
	 * eBasicRemoveFromContainer runs first.
	 */
	static Class valueExpressionClass       = null;	
	static Class assignmentExpressionClass  = null;
	static Class callStatementClass         = null;
	static Class valuesRowClass             = null;
	static Class orderByExpressionClass     = null;
	static Class resultColumnClass          = null;
	static Class predicateBasicClass        = null;
	static Class predicateLikeClass         = null;
	static Class predicateNullClass         = null;
	static Class predicateInValueListClass  = null;
	static Class predicateInValueRowSelectClass = null;
	static Class predicateInValueSelectClass    = null;
	static Class predicateQuantifiedRowSelectClass   = null;
	static Class predicateQuantifiedValueSelectClass = null;
	/**
	 * Shared by three container cases (18, 19 and 20), each naming a different feature of the same
	 * parent type.
	 */
	static Class predicateBetweenClass      = null;
	static Class valueExpressionCastClass     = null;
	static Class valueExpressionFunctionClass = null;
	static Class valueExpressionCombinedClass = null;
	static Class groupingExpressionClass    = null;
	static Class caseElseClass    = null;
	/**
	 * Used only when this object is the operand of another simple case, that is container feature
	 * 27, to tell that parent to clear its feature 35.
	 */
	static Class caseSimpleClass    = null;
	static Class caseSearchContentClass    = null;
	static Class labeledDurationClass    = null;
	

/**
 * Only runs the superclass constructor, so the operand and the contents list both start null; the
 * list is created on the first getContents call.
 */
protected SQLValueExpressionCaseSimpleImpl() {
	super();
}
/**
 * Delegates with null parms, which the two-argument form replaces with
 * SQLGenParmsDefault.getDefault(), so both forms produce the same text under default settings.
 */
public String getSQL() {
	return getSQL( null);
}
/**
 * Each part that is written is followed by one space before the closing END. For an operand
 * rendering as col, one content entry rendering as WHEN 1 THEN 'a' and no else part, the buffer
 * ends up holding CASE col WHEN 1 THEN 'a' END before it is handed on.
 */
public String getSQL(SQLGenParms parms) {
	if( parms==null) parms = SQLGenParmsDefault.getDefault();
	
	StringBuffer buffer = new StringBuffer();
	SQLValueExpressionCaseSimpleContent content;
	
	// When the operand is null, neither the CASE keyword nor the operand is written, so the text
	// starts directly with the first content entry's SQL.
	if( getExpression()!=null) {
		buffer.append("CASE ");
		buffer.append(getExpression().getSQL(parms));
		buffer.append(" ");
	}
	// The size test only guards the loop, and an empty list writes nothing. Each element is cast
	// to SQLValueExpressionCaseSimpleContent, so the loop assumes every entry in contents has that
	// type.
	if ( getContents().size()>0) {
		for (ListIterator theList = getContents().listIterator() ; theList.hasNext() ; ) {
			content = (SQLValueExpressionCaseSimpleContent) theList.next();
			buffer.append(content.getSQL(parms));
			buffer.append(" ");
		}
	}
	// The else part is inherited state; when it is absent, END follows straight after the last
	// content entry's trailing space.
	if ( getExpressionCaseElse() != null) {
		buffer.append(getExpressionCaseElse().getSQL(parms));
		buffer.append(" ");
	}
	buffer.append("END");
	
	// The finished buffer goes to the superclass's getSQL(StringBuffer, SQLGenParms) together with
	// the same parms, and that method's result is converted to the returned String.
	return super.getSQL(buffer, parms).toString();
}
/**
 * Returns the meta object for class '{@link com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple <em>Simple</em>}'.
 *
 * @return the meta object for class '<em>Simple</em>'.
 */
protected EClass eStaticClass( ) {
	// The package singleton supplies the simple-case metaclass, which EMF uses as this object's
	// eClass for reflective feature lookups.
	return SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSimple();
}
/**
 * Returns the value of the '<em><b>Content</b></em>' containment reference list.
 */
public EList getContents( ) {
	// Creating the list on first access means callers never see null from this getter. eIsSet
	// reads the field itself so that testing the feature does not create the list.
	if( contents==null) {
		// A missing interface class is reported as NoClassDefFoundError, an unchecked Error,
		// instead of the checked ClassNotFoundException, so callers need no throws clause.
		Class c = caseSimpleContentClass;
		if( c == null) {
			try {
				c = Class.forName( "com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent");
			}
			catch( ClassNotFoundException ex) {
				throw new java.lang.NoClassDefFoundError( ex.getMessage());
			}
			caseSimpleContentClass = c;
		}
		
		// The list holds its elements through this object's feature 34, and the last argument, 0,
		// names the feature on each element that the list updates to point back here. As a result,
		// adding or removing an entry through the list also sets or clears that entry's
		// back-reference and container.
		contents = new EObjectContainmentWithInverseEList(c, this, 34, 0);
	}
	return contents;
}
/**
 * Returns the value of the '<em><b>Expression</b></em>' containment reference.
 */
public SQLValueExpression getExpression() {
	return expression;
}
/**
 * basicSet the value of the '{@link #getExpression() <em>Expression</em>}' containment reference.
 */
public NotificationChain basicSetExpression(SQLValueExpression newExpression, NotificationChain msgs) {
	// Changes only the field and records the change. The caller must handle the inverse links and
	// dispatch the returned chain, as setExpression does and as eInverseAdd and eInverseRemove
	// leave to their callers.
	SQLValueExpression oldExpression = expression;
	expression = newExpression;
	if (this.eNotificationRequired()) {
		// Kind 1 is the EMF SET notification for feature 35, carrying the old and the new operand.
		// With msgs null it starts a new chain; otherwise it is appended, so every change from one
		// set call goes out in a single dispatch.
		ENotificationImpl notification = new ENotificationImpl(this, 1, 35, oldExpression, newExpression);
		if (msgs == null) msgs = notification; else msgs.add(notification);
	}
	return msgs;
}
/**
 * Set the value of the '{@link #getExpression() <em>Expression</em>}' containment reference.
 */
public void setExpression(SQLValueExpression newExpression) {
	// Reference comparison decides the path. Setting the object that is already held skips all
	// link work and, further down, only emits a SET whose old and new values are equal.
	if (newExpression != expression) {
		NotificationChain msgs = null;
		// The old operand is detached first by asking it to drop its feature 27 toward this
		// object. This way it stops referring to this case before the field moves on.
		if (expression != null) {
			InternalEObject oldExpression = (InternalEObject)expression;
			// Each branch repeats the lazy Class lookup because the other branch may not have run;
			// both branches store the result in the same static field.
			Class c = valueExpressionClass;
			if( c == null) {
				try {
					c = Class.forName( "com.ibm.etools.sqlquery2.SQLValueExpression");
				}
				catch( ClassNotFoundException ex) {
					throw new java.lang.NoClassDefFoundError( ex.getMessage());
				}
				valueExpressionClass = c;
			}
			msgs = oldExpression.eInverseRemove(this, 27, c, msgs);
		}
		// The new operand is asked to add this object through its feature 27. In this class's own
		// eInverseAdd handling of that ID, the child first leaves any previous container and then
		// records this one.
		if (newExpression != null) {
			InternalEObject newExpressionInternal = (InternalEObject)newExpression;
			Class c = valueExpressionClass;
			if( c == null) {
				try {
					c = Class.forName( "com.ibm.etools.sqlquery2.SQLValueExpression");
				}
				catch( ClassNotFoundException ex) {
					throw new java.lang.NoClassDefFoundError( ex.getMessage());
				}
				valueExpressionClass = c;
			}
			msgs = newExpressionInternal.eInverseAdd(this, 27, c, msgs);
		}
		// The field changes last. The notifications gathered from both inverse calls and from the
		// set itself are then dispatched together, and nothing is sent when no listener needed
		// them.
		msgs = basicSetExpression(newExpression, msgs);
		if (msgs != null) msgs.dispatch();
	}
	else {
		// Reached when the same operand is set again; a notification is built only if some adapter
		// is listening.
		if (this.eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 35, newExpression, newExpression));
	}
}
/**
 * Add a cross reference to this object.
 */
public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
	// Called by the other end of a two-way link when that end starts pointing at this object. A
	// non-negative featureID is expressed relative to baseClass, so it is first translated into
	// this class's numbering before the switch.
	if (featureID >= 0) {
		switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			// Taking a new operand: any current operand is first detached by calling its
			// eInverseRemove with -36, which is -1 - 35, the negative form this class also uses
			// for container IDs. The field is then replaced without calling back to otherEnd,
			// since otherEnd started this exchange.
			case 35:
				if (expression != null)
					msgs = ((InternalEObject)expression).eInverseRemove(this, -36, null, msgs);
				return basicSetExpression((SQLValueExpression)otherEnd, msgs);
			// basicAdd appends the element without calling back into it, because the element has
			// already set its own side of the link.
			case 34:
				return ((InternalEList)getContents()).basicAdd(otherEnd, msgs);
			// The else part is handled like the operand: the current one receives -34, that is -1
			// - 33, and then the field is replaced.
			case 33:
				if (expressionCaseElse != null)
					msgs = ((InternalEObject)expressionCaseElse).eInverseRemove(this, -34, null, msgs);
				return basicSetExpressionCaseElse((SQLValueExpressionCaseElse)otherEnd, msgs);
			// IDs 2 to 32 are the parent features that may contain this expression. Each case
			// first leaves the current container, adding that parent's removal notifications to
			// msgs, and then records otherEnd as the container under the same ID. Without the
			// removal step, the old parent would still list this object.
			case 2:
				if (eContainer != null)
					msgs = eBasicRemoveFromContainer(msgs);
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
			// IDs outside the cases above go to EMF's dynamic-feature handling.
			default:
				return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
		}
	}
	// A negative featureID stands for a container reached without a modeled opposite feature; the
	// same leave-then-set sequence stores otherEnd as the container with that negative ID.
	if (eContainer != null)
		msgs = eBasicRemoveFromContainer(msgs);
	return eBasicSetContainer(otherEnd, featureID, msgs);
}
/**
 * Remove a cross reference from this object.
 */
public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
	// Mirror of eInverseAdd, called when the other end drops its link to this object. Because that
	// side is already handled, each case only clears this object's side and never calls back.
	if (featureID >= 0) {
		switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 35:
				return basicSetExpression(null, msgs);
			case 34:
				// Takes otherEnd out of the contents list without touching otherEnd itself.
				return ((InternalEList)getContents()).basicRemove(otherEnd, msgs);
			case 33:
				return basicSetExpressionCaseElse(null, msgs);
			// Cases 2 to 32 set the container to null while keeping the feature ID that was passed
			// in, so the removal notification carries it.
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
			default:
				return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
	}
	// Negative IDs clear the container in the same way as the numbered cases above.
	return eBasicSetContainer(null, featureID, msgs);
}
/**
 * Remove this object from its container.
 */
public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
	// Uses eContainerFeatureID to choose the parent feature that holds this object, then asks the
	// parent to drop it from that feature, passing the parent's interface Class. For example, ID
	// 27 means this object is another simple case's operand, stored in that parent's feature 35.
	// ID 26 means it is an else part's feature 1. IDs 28 and 29 are features 1 and 2 of a
	// simple-case content entry.
	if (eContainerFeatureID >= 0) {
		switch (eContainerFeatureID) {
			case 2:
				// Declaring c in the first case makes it visible in every later case, which only
				// reassign it; each case fetches and caches its Class on first use.
				Class c = assignmentExpressionClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLAssignmentExpression");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					assignmentExpressionClass = c;
				}
				return eContainer.eInverseRemove(this, 3, c, msgs);
			case 3:
				c = callStatementClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLCallStatement");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					callStatementClass = c;
				}
				return eContainer.eInverseRemove(this, 2, c, msgs);
			case 4:
				c = valuesRowClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLValuesRow");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					valuesRowClass = c;
				}
				return eContainer.eInverseRemove(this, 1, c, msgs);
			case 5:
				c = orderByExpressionClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLOrderByExpression");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					orderByExpressionClass = c;
				}
				return eContainer.eInverseRemove(this, 2, c, msgs);
			case 6:
				c = resultColumnClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLResultColumn");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					resultColumnClass = c;
				}
				return eContainer.eInverseRemove(this, 2, c, msgs);
			case 7:
				c = predicateBasicClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLPredicateBasic");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					predicateBasicClass = c;
				}
				return eContainer.eInverseRemove(this, 14, c, msgs);
			// Cases 7 and 8 share one parent type but name different parent features, 14 and 15.
			// The same pattern repeats for LIKE (9, 10, 31), IN list (12, 13), BETWEEN (18 to 20),
			// combined (23, 24) and simple content (28, 29).
			case 8:
				c = predicateBasicClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLPredicateBasic");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					predicateBasicClass = c;
				}
				return eContainer.eInverseRemove(this, 15, c, msgs);
			case 9:
				c = predicateLikeClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLPredicateLike");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					predicateLikeClass = c;
				}
				return eContainer.eInverseRemove(this, 14, c, msgs);
			case 10:
				c = predicateLikeClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLPredicateLike");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					predicateLikeClass = c;
				}
				return eContainer.eInverseRemove(this, 15, c, msgs);
			case 11:
				c = predicateNullClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLPredicateNull");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					predicateNullClass = c;
				}
				return eContainer.eInverseRemove(this, 14, c, msgs);
			case 12:
				c = predicateInValueListClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLPredicateInValueList");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					predicateInValueListClass = c;
				}
				return eContainer.eInverseRemove(this, 14, c, msgs);
			case 13:
				c = predicateInValueListClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLPredicateInValueList");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					predicateInValueListClass = c;
				}
				return eContainer.eInverseRemove(this, 15, c, msgs);
			case 14:
				c = predicateInValueRowSelectClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					predicateInValueRowSelectClass = c;
				}
				return eContainer.eInverseRemove(this, 14, c, msgs);
			case 15:
				c = predicateInValueSelectClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLPredicateInValueSelect");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					predicateInValueSelectClass = c;
				}
				return eContainer.eInverseRemove(this, 15, c, msgs);
			case 16:
				c = predicateQuantifiedRowSelectClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					predicateQuantifiedRowSelectClass = c;
				}
				return eContainer.eInverseRemove(this, 15, c, msgs);
			case 17:
				c = predicateQuantifiedValueSelectClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					predicateQuantifiedValueSelectClass = c;
				}
				return eContainer.eInverseRemove(this, 16, c, msgs);
			case 18:
				c = predicateBetweenClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLPredicateBetween");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					predicateBetweenClass = c;
				}
				return eContainer.eInverseRemove(this, 14, c, msgs);
			case 19:
				c = predicateBetweenClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLPredicateBetween");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					predicateBetweenClass = c;
				}
				return eContainer.eInverseRemove(this, 15, c, msgs);
			case 20:
				c = predicateBetweenClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLPredicateBetween");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					predicateBetweenClass = c;
				}
				return eContainer.eInverseRemove(this, 16, c, msgs);
			case 21:
				c = valueExpressionCastClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLValueExpressionCast");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					valueExpressionCastClass = c;
				}
				return eContainer.eInverseRemove(this, 36, c, msgs);
			case 22:
				c = valueExpressionFunctionClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLValueExpressionFunction");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					valueExpressionFunctionClass = c;
				}
				return eContainer.eInverseRemove(this, 37, c, msgs);
			case 23:
				c = valueExpressionCombinedClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLValueExpressionCombined");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					valueExpressionCombinedClass = c;
				}
				return eContainer.eInverseRemove(this, 34, c, msgs);
			case 24:
				c = valueExpressionCombinedClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLValueExpressionCombined");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					valueExpressionCombinedClass = c;
				}
				return eContainer.eInverseRemove(this, 35, c, msgs);
			case 25:
				c = groupingExpressionClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLGroupingExpression");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					groupingExpressionClass = c;
				}
				return eContainer.eInverseRemove(this, 2, c, msgs);
			case 26:
				c = caseElseClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					caseElseClass = c;
				}
				return eContainer.eInverseRemove(this, 1, c, msgs);
			// This case pairs with setExpression: the parent's feature 35 is its operand
			// reference, whose inverse is feature 27 on the child.
			case 27:
				c = caseSimpleClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					caseSimpleClass = c;
				}
				return eContainer.eInverseRemove(this, 35, c, msgs);
			case 28:
				c = caseSimpleContentClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					caseSimpleContentClass = c;
				}
				return eContainer.eInverseRemove(this, 1, c, msgs);
			case 29:
				c = caseSimpleContentClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					caseSimpleContentClass = c;
				}
				return eContainer.eInverseRemove(this, 2, c, msgs);
			case 30:
				c = caseSearchContentClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					caseSearchContentClass = c;
				}
				return eContainer.eInverseRemove(this, 35, c, msgs);
			case 31:
				c = predicateLikeClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLPredicateLike");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					predicateLikeClass = c;
				}
				return eContainer.eInverseRemove(this, 16, c, msgs);
			case 32:
				c = labeledDurationClass;
				if( c == null) {
					try {
						c = Class.forName( "com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration");
					}
					catch( ClassNotFoundException ex) {
						throw new java.lang.NoClassDefFoundError( ex.getMessage());
					}
					labeledDurationClass = c;
				}
				return eContainer.eInverseRemove(this, 34, c, msgs);
			// IDs with no modeled case fall through to EMF's dynamic removal.
			default:
				return eDynamicBasicRemoveFromContainer(msgs);
		}
	}
	// For a negative ID, the parent's own feature number is recovered as -1 - eContainerFeatureID,
	// so -36 maps back to 35, and no base Class is passed because the number is already in the
	// parent's terms.
	return eContainer.eInverseRemove(this, -1 - eContainerFeatureID, null, msgs);
}
/**
 * Get the value of the specified feature.
 */
public Object eGet(EStructuralFeature eFeature, boolean resolve) {
	// Switches on this class's feature numbering: IDs 0 to 32 go to inherited accessors and IDs 33
	// to 35 to the else part, contents and operand. The resolve flag is used only on the dynamic
	// fallback.
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getUnaryOperator();
		case 1:
			// The primitive flag is boxed to one of the two shared Boolean constants.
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
			return getExpressionCaseElse();
		case 34:
			// Returns the live list, creating it if it does not exist yet, so edits made through
			// the returned EList change the model directly.
			return getContents();
		case 35:
			return getExpression();
	}
	// Features not numbered here are read from EMF's dynamic storage.
	return eDynamicGet(eFeature, resolve);
}
/**
 * Set the value of the specified feature.
 */
public void eSet(EStructuralFeature eFeature, Object newValue) {
	// Each case casts newValue to the feature's type and calls the ordinary setter, so inverse
	// links and notifications behave exactly as in a direct call; a value of the wrong type throws
	// ClassCastException.
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			setUnaryOperator((SQLValueExpressionUnaryOperator)newValue);
			return;
		case 1:
			// A null newValue for the paren flag throws NullPointerException when it is unboxed.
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
			setExpressionCaseElse((SQLValueExpressionCaseElse)newValue);
			return;
		case 34:
			// The contents are replaced by clearing and then adding: the old entries leave through
			// the list, which clears their back-links, and the new collection is added in its
			// iteration order. An empty collection leaves an empty list.
			getContents().clear();
			getContents().addAll((Collection)newValue);
			return;
		case 35:
			setExpression((SQLValueExpression)newValue);
			return;
	}
	// Unknown features are stored through EMF's dynamic storage.
	eDynamicSet(eFeature, newValue);
}
/**
 * Unset the value of the specified feature.
 */
public void eUnset(EStructuralFeature eFeature) {
	// Restores each feature's default: UNARY_OPERATOR_EDEFAULT for ID 0, false for the paren flag,
	// null for every single reference, and an emptied list for contents. Setters are used, so
	// inverse links are cut and notifications fire.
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
			setExpressionCaseElse((SQLValueExpressionCaseElse)null);
			return;
		case 34:
			// Clearing goes through getContents, so unsetting a list that was never used first
			// creates an empty one. eIsSet still reports it as unset because it is empty.
			getContents().clear();
			return;
		case 35:
			setExpression((SQLValueExpression)null);
			return;
	}
	// Anything not numbered here is unset through EMF's dynamic storage.
	eDynamicUnset(eFeature);
}
/**
 * Test whether the specified feature is set.
 */
public boolean eIsSet(EStructuralFeature eFeature) {
	// Reports whether each feature differs from the value eUnset would restore: the unary operator
	// is compared by reference with UNARY_OPERATOR_EDEFAULT, the flag is returned as it is, and
	// references are tested for null.
	switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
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
			// IDs 33 to 35 read the fields directly rather than through getters. For ID 34 this
			// avoids creating the list, and a list that exists but is empty counts as unset.
			return expressionCaseElse != null;
		case 34:
			return contents != null && !contents.isEmpty();
		case 35:
			return expression != null;
	}
	// Features outside this switch are answered by EMF's dynamic storage.
	return eDynamicIsSet(eFeature);
}

}
