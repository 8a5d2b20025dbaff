package com.ibm.datatools.dsoe.wapc.common.api;

/**
 * A {@code PostFilter} is a filter that defines the comparison logic between new and old
 * statements or applications from different versions, and new and old explain instances, etc. If
 * the statements, applications or explain instances satisfy the comparison logic, the system will
 * perform further process over this filtered target statement, application or explain instance, if
 * the statements, applications or explain instances do not satisfy the comparison logic, the system
 * will pick some statements, applications or explain instances based on some other filters, and
 * compare them with current statement, application or explain instance. Here the process means
 * table access analysis, join analysis, etc., the current statement, application and explain
 * instance is the statement, application and explain instance being selected by a
 * {@link StatementFilter}, {@link AppFilter}, or {@link ExplainFilter}.<br>
 * For example, if a {@code PostFilter} specifies "newer application, older application, comparison
 * by access path change, and regression". Then the comparison and filtering process is as follows:
 * 1. A {@link StatementFilter}, {@link AppFilter} or {@link ExplainFilter} selects the statement,
 * application or explain instance A. 2. The system checks the {@link PostFilter} to see the
 * comparison logic, and it is a comparison logic for application-level comparison and regression
 * access path statements. 3. The system will find one older application for which all statements
 * that'll be compared with current application if no regression is found. 4.The system will find the
 * older versions of current new application, and perform the access path change comparison between
 * these two applications, then find those statements with the same SQL/Package identity, and then
 * filter out the regression versions of these statements. 5. Output the filtered source-target
 * application and statement pairs.<br>
 * Depending on {@link PostFilterType}, the corresponding {@link ComparisonFilter} can be one of
 * {@link ApplicationFilter}, {@link StatementFilter} or {@link ExplainFilter}. Generally, filtering
 * at application-level will also involve statement-level filters.<br>
 * A {@code PostFilter} also specifies the ranking logic and sorting details. The ranking logic
 * specifies how to rank the filtered results, e.g. ranking by a statement's total cost in
 * descending order.
 */

public interface PostFilter extends ComparisonFilter {

	/**
	 * Get {@link PostFilterType}, by which the system tell which level of object this post filter is
	 * for (statement or application) and which kind of comparing logic is used
	 * 
	 * @return
	 */
	public PostFilterType getType();

	/**
	 * Set {@link PostFilterType}, by which the system tell which level of object this post filter is
	 * for (statement or application) and which kind of comparing logic is used
	 * 
	 * @param type
	 */
	public void setPostFilterType(PostFilterType type);
}
