package com.ibm.datatools.modeler.re.language.parser.ddl;

import com.ibm.datatools.modeler.common.transitory.graph.models.data.IView;
import com.ibm.datatools.modeler.common.transitory.graph.models.data.IViewColumn;

import java.util.Vector;

/**
 * An item of a query's select list: one column expression (SingleSelectedItem) or all columns of the query's tables or
 * of one of them (MultiSelectedItem).
 */
public abstract class SelectedItem {

	/** Appends the names of the view columns the item gives; how many it gave. */
	public abstract int appendToViewColulmns(QuerySpecification querySpecification, Vector viewColumns);

	/** Fills the view's declared columns from the index on with what the item selects; how many it filled. */
	public abstract int constructViewColumns(IViewColumn[] viewColumns, QuerySpecification querySpecification, int index);

	/** Adds to the view the columns the item selects; how many it added. */
	public abstract int constructViewColumns(IView view, QuerySpecification querySpecification);
}
