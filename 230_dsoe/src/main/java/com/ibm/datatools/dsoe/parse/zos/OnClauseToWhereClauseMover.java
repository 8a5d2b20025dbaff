package com.ibm.datatools.dsoe.parse.zos;

import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateCombinedOperator;
import com.ibm.datatools.dsoe.parse.zos.impl.FMPredicateImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;
import com.ibm.datatools.dsoe.parse.zos.impl.JoinTabRefImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.OnClauseImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.PredicateCombinedImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.SubqueryBasicImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.WhereClauseImpl;
import com.ibm.datatools.dsoe.parse.zos.list.FromItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FromItems;
import com.ibm.datatools.dsoe.parse.zos.list.Subqueries;
import com.ibm.datatools.dsoe.parse.zos.list.SubqueryIterator;

/**
 * Moves ON clause predicates that are flagged for it into the WHERE clause of the same subquery,
 * changing the statement tree in place.
 */
public class OnClauseToWhereClauseMover {

	private Statement stmtAfter;
	// cursor for currentSubqueryBasic, not to be tampered
	private SubqueryBasic currentSubqueryBasic;

	// cursor for currentJoinTabRef, can be tampered
	private JoinTabRef currentJoinTabRef;

	public OnClauseToWhereClauseMover(Statement statementAfter) {
		this.stmtAfter = statementAfter;
	}

	/**
	 * Visits each join in the FROM clause of every basic subquery and moves its flagged
	 * predicates.
	 */
	public void move() {

		Subqueries subqueries = stmtAfter.getSubqueries();
		for (SubqueryIterator it = subqueries.iterator(); it.hasNext();) {
			Subquery subquery = it.next();
			if (subquery instanceof SubqueryBasic) {
				currentSubqueryBasic = (SubqueryBasic) subquery;
				FromClause fromClause = currentSubqueryBasic.getFromClause();
				// Subqueries without a FROM clause have no joins, so they are skipped.
				if (fromClause == null)
					continue;
				FromItems fromItems = fromClause.getFromItems();
				for (FromItemIterator fromItemIterator = fromItems.iterator(); fromItemIterator.hasNext();) {
					FromItem fromItem = fromItemIterator.next();
					if (fromItem instanceof JoinTabRef) {
						// Stored in a field so deleteSelfFromParent can clear this join's ON
						// clause when its root predicate is moved.
						currentJoinTabRef = (JoinTabRef) fromItem;
						OnClause onClause = currentJoinTabRef.getOnClause();
						if (onClause != null) {
							boolean rc = true;
							// Each move changes the tree, so the scan restarts from the root until
							// a full pass moves nothing or the ON clause has been removed.
							do {
								// The root is read again on each pass because a move may have
								// replaced it.
								rc = movePredicateImpl(onClause.getRootPredicate(), onClause, null);
							} while (!rc && currentJoinTabRef.getOnClause() != null);
						}
					}
				}
			}
		}
	}

	/***
	 * against the specified FMPredicate, do:<br>
	 * AND-combined: do movePredicateImpl for the operands(recursively)<br>
	 * else (including IS NULL/IS NOT NULL): <br>
	 * if marked as "on clause to be moved to where clause", then:<br>
	 * a. delete from old parent<br>
	 * b. add to where clause<br>
	 * 
	 * @param predicate
	 * @param parent
	 * @param parentParent
	 * 
	 * @return false if a predicate was moved, so the on clause has to be scanned again from its root
	 */
	private boolean movePredicateImpl(FMPredicate predicate, Object parent, Object parentParent) {

		// Only AND trees are walked into; any other combined predicate is treated as one unit and
		// moved or kept whole.
		if (predicate instanceof PredicateCombined) {
			PredicateCombined precidateCombined = (PredicateCombined) predicate;
			if (!precidateCombined.getOperator().equals(PredicateCombinedOperator.AND)){
				return this.movePredicateImpl2(predicate, parent, parentParent);
			}else{
				// Stops at the first move because the tree under this node has changed.
				if (!movePredicateImpl(precidateCombined.getLeft(), precidateCombined, parent))
					return false;
				if (!movePredicateImpl(precidateCombined.getRight(), precidateCombined, parent))
					return false;
			}
		} else {
			return this.movePredicateImpl2(predicate, parent, parentParent);
		}

		return true;
	}
	
	/***
	 * if marked as "on clause to be moved to where clause", then:<br>
	 * a. delete from old parent<br>
	 * b. add to where clause<br>
	 * 
	 * @param predicate
	 * @param parent 
	 * @param parentParent 
	 * 
	 * @return false if the predicate was moved, true otherwise
	 */
	private boolean movePredicateImpl2(FMPredicate predicate, Object parent, Object parentParent) {
		// Only implementation objects carry the move flag; other predicates always stay.
		if (predicate instanceof FMPredicateImpl){
			FMPredicateImpl predicateImpl = (FMPredicateImpl) predicate;
			if (predicateImpl.isOnClasuse2whereClause()) {

				// Removed before being added so the predicate is never linked in both clauses at
				// once.
				deleteSelfFromParent(predicateImpl, parent, parentParent);
				addSelfToWhereClause(predicateImpl);
				// start from root of on clause again 
				return false;
			}
		}
		return true;
	}

	/**
	 * @param self
	 */
	private void addSelfToWhereClause(FMPredicate self) {

		// The WHERE clause is created if the subquery has none.
		WhereClause whereClause = ((SubqueryBasicImpl) currentSubqueryBasic).getWhereClauseIfNullCreate();

		FMPredicate oldRoot = whereClause.getRootPredicate();
		FMPredicate newRootPredicate;

		// With an empty WHERE clause the moved predicate becomes the root; otherwise it is ANDed
		// before the old root, e.g. "a = 1" joined to "b = 2" gives "a = 1 AND b = 2".
		if (oldRoot == null) {
			newRootPredicate = self;
		} else {
			newRootPredicate = (PredicateCombinedImpl) FormatObjectFactory.generate(PredicateCombinedImpl.class
					.getName());
			((PredicateCombinedImpl) newRootPredicate).setLeft(self);
			((PredicateCombinedImpl) newRootPredicate).setRight(oldRoot);
			((PredicateCombinedImpl) newRootPredicate).setOp(PredicateCombinedOperator.AND);
		}

		((WhereClauseImpl) whereClause).setRootPredicate(newRootPredicate);

	}

	/*
	 *  update on self's parent---> remove self 
	 */
	private void deleteSelfFromParent(FMPredicate self, Object parent, Object parentParent) {
		// A root predicate of the ON clause leaves nothing behind, so the whole ON clause is
		// dropped.
		if (parent instanceof OnClause) {
			((JoinTabRefImpl) currentJoinTabRef).setOnClause(null);
		} else if (parent instanceof PredicateCombined) {
			// Removing one operand of an AND leaves the other, which takes the place of the AND
			// node in the grandparent.
			PredicateCombined parentPredicate = (PredicateCombined) parent;
			//find the other operand of parent
			FMPredicate other = parentPredicate.getLeft().equals(self) ? parentPredicate.getRight() : parentPredicate
					.getLeft();
			//take place of parent with other
			//a. parent is the most top level
			if (parentParent instanceof OnClause) {
				((OnClauseImpl) parentParent).setRootPredicate(other);
			} else if (parentParent instanceof PredicateCombined) {
				PredicateCombinedImpl parentParentPredicate = (PredicateCombinedImpl) parentParent;
				//b. parent is just the left operand of parentParent
				if (parentParentPredicate.getLeft().equals(parent)) {
					// The AND node was the left child, so the remaining operand takes its place.
					parentParentPredicate.setLeft(other);
				}
				//c. parent is just the right operand of parentParent
				else if (parentParentPredicate.getRight().equals(parent)) {
					parentParentPredicate.setRight(other);
				} else
					throw new IllegalArgumentException();
			} else
				throw new IllegalArgumentException();
		} else
			throw new IllegalArgumentException();
	}
}
