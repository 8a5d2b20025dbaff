package com.ibm.datatools.aqt.martmodel.diagram.utilities;

/**
 * Constants used in the lists of the Columns-tab of the List-View.
 * 
 */
public class MartModelConstants
{

	/** Constant for join type: 1:n */
	public static final String JOIN_1_N = Messages.MartModelConstants_OneToMany;

	/** Constant for join type: n:m */
	public static final String JOIN_N_M = Messages.MartModelConstants_ManyToMany;

	/** Label for runtime join execution. */
	public static final String EXECUTION_RUNTIME = Messages.MartModelConstants_Runtime;

	/** Label for load time join execution. */
	public static final String EXECUTION_LOADTIME = Messages.MartModelConstants_Loadtime;

	/** Label for the child role. */
	public static final String ROLE_CHILD = Messages.MartModelConstants_Child;

	/** Label for the parent role. */
	public static final String ROLE_PARENT = Messages.MartModelConstants_Parent;

	/** Number of columns in the Columns tab. */
	public static final int NUMBER_OF_COLUMNS_IN_COLUMNS_TAB = 7;

	/** Number of columns in the Relationships tab. */
	public static final int NUMBER_OF_COLUMNS_IN_RELATIONSHIPS_TAB = 5;

	/** Number of columns with a join predicate in the Relationships tab. */
	public static final int NUMBER_OF_COLUMN_WITH_JOIN_PREDICATE_IN_RELATIONSHIPS_TAB = 4;
	
	/** Number of columns in the Details tab: name and value */
	public static final int NUMBER_OF_COLUMNS_IN_DETAILS_TAB = 2;
}
