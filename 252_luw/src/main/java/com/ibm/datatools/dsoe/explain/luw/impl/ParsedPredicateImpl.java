/*
 * Pairs a parsed query search condition with an integer predicate form. Every is*Predicate query
 * passes that form to PredicateHelper. Values arrive only through the package setters, since
 * loadData reads nothing from the result set and returns false.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.explain.luw.ParsedPredicate;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;

public class ParsedPredicateImpl extends ExplainTableElement implements ParsedPredicate {

	private QuerySearchCondition searchCondition;
	private int predicateForm;

	@Override
	void dispose() {
		searchCondition = null;
	}

	public ParsedPredicateImpl() {
		initialize();
	}

	/**
	 * The constructor calls this, so a new instance starts with form 0 and no condition until the
	 * setters run.
	 */
	public void initialize() {
		this.predicateForm = 0;
		this.searchCondition = null;
	}

	void setPredicateForm(int type) {
		this.predicateForm = type;
	}

	@Override
	public QuerySearchCondition getSearchCondition() {
		// When PredicateHelper classes the form as unknown, this getter hides the stored condition
		// and returns null.
		if (PredicateHelper.isUnknownPredicate(predicateForm)) {
			return null;
		}

		return searchCondition;
	}

	/**
	 * Returns the stored condition whatever the predicate form is, including forms that
	 * getSearchCondition would hide.
	 */
	public QuerySearchCondition getGoodOrBadSearchCondition() {
		return searchCondition;
	}

	void setSearchCondition(QuerySearchCondition searchCondition) {
		this.searchCondition = searchCondition;

	}

	@Override
	public boolean isLocalPredicate() {
		return PredicateHelper.isLocalPredicate(predicateForm);
	}

	@Override
	public boolean isLocalLiteralPredicate() {
		return PredicateHelper.isLocalLiteralPredicate(predicateForm);
	}

	@Override
	public boolean isJoinPredicate() {
		return PredicateHelper.isJoin(predicateForm);
	}

	@Override
	public boolean isSimpleJoinPredicate() {
		return PredicateHelper.isSimpleJoin(predicateForm);
	}

	@Override
	public boolean isBooleanFactorPredicate() {
		return PredicateHelper.isBooleanFactor(predicateForm);
	}

	@Override
	public boolean isUnknownPredicate() {
		return PredicateHelper.isUnknownPredicate(predicateForm);
	}

	@Override
	boolean loadData(ResultSet data, ExplainInfoImpl epInfo) throws SQLException {
		// Always returns false and leaves both fields as they are.
		return false;
	}

}
