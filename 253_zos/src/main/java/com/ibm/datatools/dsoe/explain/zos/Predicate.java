package com.ibm.datatools.dsoe.explain.zos;

import com.ibm.datatools.dsoe.explain.zos.constants.PredicateClause;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateOperator;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateStage;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateType;
import com.ibm.datatools.dsoe.explain.zos.constants.SideType;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;

/**
 * 
 * A predicate provider.
 *
 */
public interface Predicate {

	/**
	 * @return The position of this predicate in the statement text as determined
	 *         at prepare time.
	 */
	int getNo();

	/**
	 * @return For descriptor parsed predicates, the type of predicate as defined
	 *         by <b>PredicateType</b>.
	 * @see PredicateType
	 */
	PredicateType getType();

	/**
	 * @return For descriptor parsed predicates, the type of predicate as text.
	 */
	java.lang.String getTypeString();

	/**
	 * Kinds of the two sides; they determine which of the left/right block, table or column
	 * getters return non-null.
	 */
	SideType getLHS();

	SideType getRHS();

	/**
	 * @return The {@link QueryBlock} that corresponds to the left side of this
	 *         predicate, if the type of the left side is SIDETYPE.QBLOCK. If the
	 *         left side is not SIDETYPE.QBLOCK, or if it is from the join
	 *         predicate for UNION, null is returned.
	 */
	QueryBlock getLeftQueryBlock();

	/**
	 * @return The {@link QueryBlock} that corresponds to the right side of this
	 *         predicate, if the type of the right side is SIDETYPE.QBLOCK. If the
	 *         right side is not SIDETYPE.QBLOCK, or if it is from the join
	 *         predicate for UNION, null is returned.
	 */
	QueryBlock getRightQueryBlock();

	/**
	 * @return The {@link TableRef} products that corresponds to the left side of
	 *         this predicate, if the SIDETYPE is table. Otherwise, null is
	 *         returned.
	 */
	TableRef getLeftTable();

	/**
	 * @return The {@link TableRef} products that corresponds to the right side of
	 *         this predicate, if the SIDETYPE is table. Otherwise, null is
	 *         returned.
	 */
	TableRef getRightTable();

	/**
	 * @return The Column products that corresponds to the left side of this
	 *         predicate, if the SIDETYPE is column. Otherwise, null is returned.
	 */
	Column getLeftColumn();

	/**
	 * @return The Column products that corresponds to the right side of this
	 *         predicate, if the SIDETYPE is column. Otherwise, null is returned.
	 */
	Column getRightColumn();

	/**
	 * @return The filter factor of this predicate.
	 */
	double getFilterFactor();

	/**
	 * @return For descriptor parsed predicates, YES if a predict in the WHERE
	 *         clause is a sole predicate and not nested in an OR Boolean Term.
	 */
	boolean getBooleanTerm();

	/**
	 * @return For descriptor parsed predicates, the stage for a predicate.
	 */
	PredicateStage[] getStage();

	/**
	 * @return For descriptor parsed predicates, Join predicate
	 */
	boolean getJoin();

	/**
	 * @return For descriptor parsed predicates, After Join predicate
	 */
	boolean getAfterJoin();

	/**
	 * @return For descriptor parsed predicates, During Join predicate
	 */
	boolean getDuringJoin();

	/**
	 * @return For descriptor parsed predicates, added (transitive closure) predicate.
	 */
	boolean getAdded();

	/**
	 * @return For descriptor parsed predicates, rendundant predicate
	 */
	boolean getRedundant();

	/**
	 * @return For descriptor parsed predicates, direct access
	 */
	boolean getDirectAccess();

	/**
	 * @return For descriptor parsed predicates, indexed access
	 */
	boolean getIndexed();

	/**
	 * @return For descriptor parsed predicates, marker predicate
	 */
	boolean getMarker();

	/**
	 * @return For descriptor parsed predicates, the note 'stage 2 only when
	 *         negation'
	 */
	boolean getNegation();

	/**
	 * @return For descriptor parsed predicates, the literals of a predicate.
	 */
	java.lang.String[] getLiterals();

	/**
	 * @return For descriptor parsed predicates, the text for a predicate.
	 */
	java.lang.String getText();

	/**
	 * @return For descriptor parsed predicates, if the predicate has child
	 *         predicates, they will be presented
	 * @see Predicates
	 */
	Predicates getChildren();

	/**
	 * @return For descriptor parsed predicates, the parent predicate for this
	 *         predicate.
	 * @see Predicate
	 */
	Predicate getParent();

	/**
	 * Operator joining this predicate to its children or sides.
	 */
	PredicateOperator getOperator();

	/**
	 * @return For descriptor parsed predicates, Each predicate must belong to a specific query block.
	 * @see QueryBlock
	 */
	QueryBlock getQblock();

	/**
	 * @return For descriptor parsed predicates, the plan of this predicate.
	 */
	Plan getPlan();

	/**
	 * @return For descriptor parsed predicates, the predicate evaluation order
	 */
	int getEvalOrder();

	/**
	 * @return For descriptor parsed predicates, the clause of this predicate. It
	 *         can be one of on|where|having
	 * @see PredicateClause
	 */
	PredicateClause getClause();

	/**
	 * @return For descriptor parsed predicates, whether this predicate is
	 *         localized.
	 */
	boolean isLocalized();

	/**
	 * @return For descriptor parsed predicates, whether this predicate is sargable.
	 */
	boolean isSargable();
}
