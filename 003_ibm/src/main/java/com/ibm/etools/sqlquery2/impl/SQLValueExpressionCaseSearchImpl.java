/*
 * Models one searched CASE value expression as an EMF object: an ordered containment list of
 * search-content items (feature 34) plus an optional else node (feature 33), and renders them as
 * SQL text. The reflective methods eGet, eSet, eUnset and eIsSet dispatch on a feature ID from 0
 * to 34, where 0 to 32 are features from the superclass chain and anything else falls through to
 * the dynamic handlers. eInverseAdd, eInverseRemove and eBasicRemoveFromContainer keep both ends
 * of each bidirectional link in step. Features 2 to 32 are the possible container references, each
 * tied to one reference on a specific owner class. The contents list is created lazily and shared
 * by rendering, reflection and inverse handling.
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
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse;
import com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearch;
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
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Adds only the contents list to the inherited CASE state. The else expression, the unary
 * operator, the paren flag and the container references all live in the superclass chain.
 */
public class SQLValueExpressionCaseSearchImpl extends
		SQLValueExpressionCaseImpl implements SQLValueExpressionCaseSearch {

	/**
	 * The cached value of the '{@link #getContents() <em>Contents</em>}' containment reference list.
	 */
	protected EList contents = null;

	/**
	 * Adds no state of its own. The contents list stays null until getContents first runs.
	 */
	protected SQLValueExpressionCaseSearchImpl() {
		super();
	}

/**
 * the SQL string equivalent of this node
 */
public String getSQL() {
    // Passing null makes the overload fall back to the default generation parameters.
    return getSQL(null);
}

/**
 * Builds "CASE", then each content item's SQL in list order with a space after each, then the else
 * node's SQL and a space if one is set, then "END". For example, contents rendering "WHEN a = 1
 * THEN 'x'" and "WHEN a = 2 THEN 'y'", with an else rendering "ELSE 'z'", give "CASE WHEN a = 1
 * THEN 'x' WHEN a = 2 THEN 'y' ELSE 'z' END". That text then goes through the inherited
 * getSQL(StringBuffer, SQLGenParms).
 */
public String getSQL(SQLGenParms parm) {
    
    if (parm == null) {
        // Replacing null here means every child getSQL call below receives a non-null parameter
        // object.
        parm = SQLGenParmsDefault.getDefault();
    }
    
    StringBuffer sb = new StringBuffer();

    // The CASE keyword is written only when at least one content item exists. With an empty list,
    // the buffer holds just the optional else text and "END".
    if (getContents().size() > 0) {
        sb.append("CASE");
        sb.append(" ");

        // The list was created with SQLValueExpressionCaseSearchContent as its element class,
        // which is what the cast below relies on.
        ListIterator i = getContents().listIterator();

        while (i.hasNext()) {
            sb.append(((SQLValueExpressionCaseSearchContent) i.next())
                    .getSQL(parm));
            // The trailing space after each item separates it from the next item, the else text,
            // or END, so no separator logic is needed elsewhere.
            sb.append(" ");
        }
    }
    
    // The getter is called twice, once to test and once to render. Both calls return the same
    // field value unless something changes it in between.
    if (getExpressionCaseElse() != null) {
        sb.append(getExpressionCaseElse().getSQL(parm));
        sb.append(" ");
    }
    
    sb.append("END");
    
    // The finished CASE ... END text is handed to the superclass, and whatever it returns is
    // converted to the final string.
    return super.getSQL(sb, parm).toString(); 
}

	/**
	 * EMF uses this metaclass to translate feature IDs and structural features into the 0 to 34
	 * numbering the switches below use.
	 */
	protected EClass eStaticClass() {
		return SQLQuery2Package.eINSTANCE.getSQLValueExpressionCaseSearch();
	}

	/**
	 * Returns the containment list of search content items, created on first access.
	 * The list contents are of type {@link com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent}.
	 * @return the value of the '<em>Contents</em>' containment reference list.
	 */
	public EList getContents() {
		// Creating the list lazily keeps objects without contents cheap. Code that must not create
		// the list, such as eIsSet, reads the field directly instead of calling this getter.
		if (contents == null) {
			// The list is owned by this object under feature 34, the same ID the reflective and
			// inverse switches use for contents. The value 37 is the feature ID of the opposite
			// reference on each content item, so adding or removing an item also sets or clears
			// that item's link back to this node.
			contents = new EObjectContainmentWithInverseEList(com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent.class, this, 34, 37);
		}
		// The same list instance is returned on every later call, so callers may hold it and
		// modify it directly.
		return contents;
	}

	/**
	 * Called when the other end of a bidirectional reference attaches itself to this object. A
	 * non-negative featureID belongs to baseClass and is first translated into this class's
	 * numbering. Negative IDs are handled after the switch.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				// Cases 2 to 32 are container references. Before a new container is recorded, the
				// object detaches from its current one, so it has at most one container at any
				// time.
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
				// Attaching a new else node first detaches the old one. The ID -34 is EMF's
				// encoding of this object's feature 33 as seen from the other side (-1 - 33 =
				// -34).
				case 33:
					if (expressionCaseElse != null)
						msgs = ((InternalEObject)expressionCaseElse).eInverseRemove(this, -34, null, msgs);
					return basicSetExpressionCaseElse((SQLValueExpressionCaseElse)otherEnd, msgs);
				// basicAdd inserts the item without calling back into the item's inverse, because
				// the item is the side that started the link.
				case 34:
					return ((InternalEList)getContents()).basicAdd(otherEnd, msgs);
				// Feature IDs not handled here, for example ones from dynamic extensions, go to
				// the generic dynamic handler.
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		}
		// A negative featureID marks a container reference with no named opposite. The object is
		// still detached from its old container first, then the encoded ID is stored as-is.
		if (eContainer != null)
			msgs = eBasicRemoveFromContainer(msgs);
		return eBasicSetContainer(otherEnd, featureID, msgs);
	}

	/**
	 * Mirrors eInverseAdd. The other end is dropping its link to this object, so only this side is
	 * cleared, and no further callback is made to the other end.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				// For cases 2 to 32, clearing a container reference just sets the container to
				// null under the same feature ID.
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
				// Only the field and its notification are cleared. The old else node is not told,
				// because it started the removal.
				case 33:
					return basicSetExpressionCaseElse(null, msgs);
				// basicRemove takes the item out of the list without triggering the item's inverse
				// update.
				case 34:
					return ((InternalEList)getContents()).basicRemove(otherEnd, msgs);
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		}
		// Negative IDs stand for an opposite-less container link, so clearing the container is
		// enough.
		return eBasicSetContainer(null, featureID, msgs);
	}

	/**
	 * Detaches this object from its current container by calling eInverseRemove on the container.
	 * The feature ID passed is the container class's own ID for the reference that holds this
	 * object. That ID differs from eContainerFeatureID, which is this object's numbering.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				// Each case pairs one of this object's container features with the matching
				// reference on the owner class. Where the same owner class appears more than once,
				// as with cases 7 and 8 (features 14 and 15 of SQLPredicateBasic), the numbers
				// tell apart the separate slots this object can fill.
				case 2:
					return eContainer.eInverseRemove(this, 3, com.ibm.etools.sqlquery2.SQLAssignmentExpression.class, msgs);
				case 3:
					return eContainer.eInverseRemove(this, 2, com.ibm.etools.sqlquery2.SQLCallStatement.class, msgs);
				case 4:
					return eContainer.eInverseRemove(this, 1, com.ibm.etools.sqlquery2.SQLValuesRow.class, msgs);
				case 5:
					return eContainer.eInverseRemove(this, 2, com.ibm.etools.sqlquery2.SQLOrderByExpression.class, msgs);
				case 6:
					return eContainer.eInverseRemove(this, 2, com.ibm.etools.sqlquery2.SQLResultColumn.class, msgs);
				case 7:
					return eContainer.eInverseRemove(this, 14, com.ibm.etools.sqlquery2.SQLPredicateBasic.class, msgs);
				case 8:
					return eContainer.eInverseRemove(this, 15, com.ibm.etools.sqlquery2.SQLPredicateBasic.class, msgs);
				case 9:
					return eContainer.eInverseRemove(this, 14, com.ibm.etools.sqlquery2.SQLPredicateLike.class, msgs);
				case 10:
					return eContainer.eInverseRemove(this, 15, com.ibm.etools.sqlquery2.SQLPredicateLike.class, msgs);
				case 11:
					return eContainer.eInverseRemove(this, 14, com.ibm.etools.sqlquery2.SQLPredicateNull.class, msgs);
				case 12:
					return eContainer.eInverseRemove(this, 14, com.ibm.etools.sqlquery2.SQLPredicateInValueList.class, msgs);
				case 13:
					return eContainer.eInverseRemove(this, 15, com.ibm.etools.sqlquery2.SQLPredicateInValueList.class, msgs);
				case 14:
					return eContainer.eInverseRemove(this, 14, com.ibm.etools.sqlquery2.SQLPredicateInValueRowSelect.class, msgs);
				case 15:
					return eContainer.eInverseRemove(this, 15, com.ibm.etools.sqlquery2.SQLPredicateInValueSelect.class, msgs);
				case 16:
					return eContainer.eInverseRemove(this, 15, com.ibm.etools.sqlquery2.SQLPredicateQuantifiedRowSelect.class, msgs);
				case 17:
					return eContainer.eInverseRemove(this, 16, com.ibm.etools.sqlquery2.SQLPredicateQuantifiedValueSelect.class, msgs);
				case 18:
					return eContainer.eInverseRemove(this, 14, com.ibm.etools.sqlquery2.SQLPredicateBetween.class, msgs);
				case 19:
					return eContainer.eInverseRemove(this, 15, com.ibm.etools.sqlquery2.SQLPredicateBetween.class, msgs);
				case 20:
					return eContainer.eInverseRemove(this, 16, com.ibm.etools.sqlquery2.SQLPredicateBetween.class, msgs);
				case 21:
					return eContainer.eInverseRemove(this, 36, com.ibm.etools.sqlquery2.SQLValueExpressionCast.class, msgs);
				case 22:
					return eContainer.eInverseRemove(this, 37, com.ibm.etools.sqlquery2.SQLValueExpressionFunction.class, msgs);
				case 23:
					return eContainer.eInverseRemove(this, 34, com.ibm.etools.sqlquery2.SQLValueExpressionCombined.class, msgs);
				case 24:
					return eContainer.eInverseRemove(this, 35, com.ibm.etools.sqlquery2.SQLValueExpressionCombined.class, msgs);
				case 25:
					return eContainer.eInverseRemove(this, 2, com.ibm.etools.sqlquery2.SQLGroupingExpression.class, msgs);
				case 26:
					return eContainer.eInverseRemove(this, 1, com.ibm.etools.sqlquery2.SQLValueExpressionCaseElse.class, msgs);
				case 27:
					return eContainer.eInverseRemove(this, 35, com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimple.class, msgs);
				case 28:
					return eContainer.eInverseRemove(this, 1, com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent.class, msgs);
				case 29:
					return eContainer.eInverseRemove(this, 2, com.ibm.etools.sqlquery2.SQLValueExpressionCaseSimpleContent.class, msgs);
				case 30:
					return eContainer.eInverseRemove(this, 35, com.ibm.etools.sqlquery2.SQLValueExpressionCaseSearchContent.class, msgs);
				case 31:
					return eContainer.eInverseRemove(this, 16, com.ibm.etools.sqlquery2.SQLPredicateLike.class, msgs);
				case 32:
					return eContainer.eInverseRemove(this, 34, com.ibm.etools.sqlquery2.SQLValueExpressionLabeledDuration.class, msgs);
				// Container features outside 2 to 32 come from dynamic extensions and are handled
				// generically.
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// A negative eContainerFeatureID encodes the container's feature as -1 minus its ID. For
		// example, -35 tells the container to remove this object from its feature 34.
		return eContainer.eInverseRemove(this, -1 - eContainerFeatureID, null, msgs);
	}

	/**
	 * Reflective getter used by generic EMF code such as serialization and editors. Each case
	 * calls the same typed getter a client would use. The resolve flag is only passed on for
	 * features that fall through to the dynamic getter.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getUnaryOperator();
			case 1:
				// The primitive paren flag is boxed because eGet must return an Object.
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
				// Returns the live list, creating it if needed, so reflective callers can modify
				// the contents directly.
				return getContents();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * Reflective setter. newValue must have the type the chosen case casts to, or a
	 * ClassCastException is thrown. For case 1 it must be a non-null Boolean, because it is
	 * unboxed.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// Goes through the typed setter so that notifications and inverse updates happen
				// just as they would for a direct call.
				setUnaryOperator((SQLValueExpressionUnaryOperator)newValue);
				return;
			case 1:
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
			// Replaces the whole list. Clearing it first detaches the old items from this
			// container. addAll then attaches each new item, which moves it out of any container
			// it had before.
			case 34:
				getContents().clear();
				getContents().addAll((Collection)newValue);
				return;
		}
		// Features outside 0 to 34 are stored through the dynamic mechanism.
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Returns each feature to its default. The unary operator goes back to its declared default,
	 * paren to false, single references to null, and the contents list is emptied but not
	 * discarded.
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
			// Clearing keeps the list instance, so references that callers already hold stay
			// valid.
			case 34:
				getContents().clear();
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * Reports whether a feature differs from its default. Serializers use this to decide what to
	 * write out.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// The operator is compared by identity with its default constant, so a value equal
				// to the default but a different instance would count as set.
				return unaryOperator != UNARY_OPERATOR_EDEFAULT;
			case 1:
				// Paren defaults to false, so the flag itself is the answer.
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
				// The field is read directly instead of calling the getter.
				return expressionCaseElse != null;
			case 34:
				// Reading the field, not getContents(), avoids creating an empty list just to
				// answer this question. A null list and an empty list both count as unset.
				return contents != null && !contents.isEmpty();
		}
		// Features outside 0 to 34 are answered by the dynamic mechanism.
		return eDynamicIsSet(eFeature);
	}

} //SQLValueExpressionCaseSearchImpl
