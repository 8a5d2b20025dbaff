package com.ibm.datatools.dsoe.eo.zos.model.customization;

import java.util.List;

/** The selectivity overrides of one statement: its text, the explain it was made from and its query blocks. */
public interface IStatementSelectivityCustomization extends ISelectivityCustomization {
	public String getStatementText();

	/** the explain (EXPLAIN_TIME, QUERYNO, PLAN_SCHEMA) the predicate numbers refer to */
	public IPropertyContainer getExistingPredicateSelectivityIdentifier();

	public void setExistingPredicateSelectivityIdentifier(IPropertyContainer identifier);

	public List<IPredicateSelectivityInstance> getPredicateSelectivityInstances();
}
