/*
 * Records how one column is used by a query as a single int bit mask kept per instance. The set*
 * methods OR a category bit (JOIN, LOCAL or SORT) together with an operator or sort-reason bit, so
 * flags only build up until setColumnAccessType replaces the mask or dispose clears it. The paired
 * is* checks need both bits of their pair to be present. printAccessType turns the mask into its
 * hex value plus readable labels, and print wraps that text with one more line separator.
 */
package com.ibm.datatools.dsoe.tam.common.constants;

public class TAMColumnAccessType
{
	/**
	 * Zero is the state of a new instance and of a disposed one. Category bits sit in the low byte
	 * (bit 3 is not used), operator bits start at bit 8 and sort reasons at bit 20, so the groups
	 * never overlap.
	 */
	final public static int COLUMN_ACCESS_UNKNOWN = 0b00000000000000000000000000000000;
	/******* column access *******/
	final public static int COLUMN_ACCESS_JOIN = 0b00000000000000000000000000000001;
	final public static int COLUMN_ACCESS_LOCAL = 0b00000000000000000000000000000010;
	final public static int COLUMN_ACCESS_SORT = 0b00000000000000000000000000000100;
	final public static int COLUMN_ACCESS_SARGABLE = 0b00000000000000000000000000010000;
	final public static int COLUMN_ACCESS_SUBQUERY = 0b00000000000000000000000000100000;

	/******* predicate operator mask *********/
	//join
	final public static int COLUMN_ACCESS_EQ = 0b00000000000000000000000100000000;
	final public static int COLUMN_ACCESS_NEQ = 0b00000000000000000000001000000000;
	final public static int COLUMN_ACCESS_RANGE = 0b00000000000000000000010000000000;
	//local
	final public static int COLUMN_ACCESS_IN = 0b00000000000000000001000000000000;
	final public static int COLUMN_ACCESS_NOTIN = 0b00000000000000000010000000000000;
	final public static int COLUMN_ACCESS_NULL = 0b00000000000000000100000000000000;
	final public static int COLUMN_ACCESS_NOTNULL = 0b00000000000000001000000000000000;
	final public static int COLUMN_ACCESS_LIKE = 0b00000000000000010000000000000000;
	final public static int COLUMN_ACCESS_NOTLIKE = 0b00000000000000100000000000000000;
	final public static int COLUMN_ACCESS_BETWEEN = 0b00000000000001000000000000000000;
	//sort
	final public static int COLUMN_ACCESS_GROUPBY = 0b00000000000100000000000000000000;
	final public static int COLUMN_ACCESS_ORDERBY = 0b00000000001000000000000000000000;
	final public static int COLUMN_ACCESS_DISTINCT = 0b00000000010000000000000000000000;
	final public static int COLUMN_ACCESS_JOIN_SORT = 0b00000000100000000000000000000000;
	final public static int COLUMN_ACCESS_AGGR_DISTINCT = 0b00000001000000000000000000000000;

	/*column access types*/
	private int columnAccessType = 0;

	/**
	 * Get the TAM column access type.
	 * 
	 * @return the column access types, need to translate it by Hex format and check each bit-mask.
	 */
	public int getColumnAccessType()
	{
		return columnAccessType;
	}

	/**
	 * Adds whatever bits the caller passes, several at once if needed, and never clears a bit;
	 * passing 0 leaves the mask unchanged.
	 */
	public void updateAccessType(final int type)
	{
		columnAccessType |= type;
	}

	/**
	 * Overwrites the whole mask, dropping every flag that earlier setters added.
	 */
	public void setColumnAccessType(int columnAccessType)
	{
		this.columnAccessType = columnAccessType;
	}

	/**
	 * Every sort setter also sets the generic SORT bit, so isSort and isReferencedInSORT see the
	 * column; on a new instance this gives 0x4 | 0x100000 = 0x100004.
	 */
	public void setSortGroupBy()
	{
		columnAccessType |= COLUMN_ACCESS_SORT | COLUMN_ACCESS_GROUPBY;
	}

	public void setSortOrderBy()
	{
		columnAccessType |= COLUMN_ACCESS_SORT | COLUMN_ACCESS_ORDERBY;
	}

	public void setSortJoin()
	{
		columnAccessType |= COLUMN_ACCESS_SORT | COLUMN_ACCESS_JOIN_SORT;
	}

	public void setSortAggregateDistinct()
	{
		columnAccessType |= COLUMN_ACCESS_SORT | COLUMN_ACCESS_AGGR_DISTINCT;
	}

	public void setSortDistinct()
	{
		columnAccessType |= COLUMN_ACCESS_SORT | COLUMN_ACCESS_DISTINCT;
	}

	public void setSortReference()
	{
		// Sets only SORT, so isSort is true while every isSort<reason> check stays false, and
		// printAccessType prints no sort label for it.
		columnAccessType |= COLUMN_ACCESS_SORT;
	}

	public void setJoinEQ()
	{
		// On a new instance the mask becomes 0x1 | 0x100 = 0x101.
		columnAccessType |= COLUMN_ACCESS_JOIN | COLUMN_ACCESS_EQ;
	}

	public void setJoinNotEQ()
	{
		columnAccessType |= COLUMN_ACCESS_JOIN | COLUMN_ACCESS_NEQ;
	}

	public void setJoinRange()
	{
		columnAccessType |= COLUMN_ACCESS_JOIN | COLUMN_ACCESS_RANGE;
	}

	public void setLocalISNULL()
	{
		columnAccessType |= COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_NULL;
	}

	public void setLocalISNOTNULL()
	{
		columnAccessType |= COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_NOTNULL;
	}

	public void setLocalLIKE()
	{
		columnAccessType |= COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_LIKE;
	}

	public void setLocalBETWEEN()
	{
		columnAccessType |= COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_BETWEEN;
	}

	public void setLocalNOTLIKE()
	{
		columnAccessType |= COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_NOTLIKE;
	}

	public void setLocalNOTIN()
	{
		columnAccessType |= COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_NOTIN;
	}

	public void setLocalIN()
	{
		columnAccessType |= COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_IN;
	}

	public boolean isReferencedInSORT()
	{
		// Performs the same test as isSort further down.
		if ((columnAccessType & COLUMN_ACCESS_SORT) == COLUMN_ACCESS_SORT)
			return true;
		else
			return false;
	}

	public boolean isJoinEQ()
	{
		// Both bits must be set: a mask of LOCAL|EQ (0x102) fails here even though EQ is present.
		if ((columnAccessType & (COLUMN_ACCESS_JOIN | COLUMN_ACCESS_EQ)) == (COLUMN_ACCESS_JOIN | COLUMN_ACCESS_EQ))
			return true;
		else
			return false;
	}

	public boolean isJoinNotEQ()
	{
		if ((columnAccessType & (COLUMN_ACCESS_JOIN | COLUMN_ACCESS_NEQ)) == (COLUMN_ACCESS_JOIN | COLUMN_ACCESS_NEQ))
			return true;
		else
			return false;
	}

	public boolean isJoin()
	{
		// Tests only the category bit, so it is true after any join setter, including
		// setJoinRange.
		if ((columnAccessType & COLUMN_ACCESS_JOIN) == COLUMN_ACCESS_JOIN)
			return true;
		else
			return false;
	}

	public boolean isLocal()
	{
		if ((columnAccessType & COLUMN_ACCESS_LOCAL) == COLUMN_ACCESS_LOCAL)
			return true;
		else
			return false;
	}

	/**
	 * Set sargable mask
	 */
	public void setSargable()
	{
		// SARGABLE is independent of the category bits and is printed as a label of its own.
		columnAccessType |= COLUMN_ACCESS_SARGABLE;
	}

	public boolean isSargable()
	{
		if ((columnAccessType & COLUMN_ACCESS_SARGABLE) == COLUMN_ACCESS_SARGABLE)
			return true;
		else
			return false;
	}

	public void setLocalEQ()
	{
		columnAccessType |= COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_EQ;
	}

	public boolean isLocalEQ()
	{
		if ((columnAccessType & (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_EQ)) == (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_EQ))
			return true;
		else
			return false;
	}

	public void setLocalNotEQ()
	{
		columnAccessType |= COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_NEQ;
	}

	public boolean isLocalNotEQ()
	{
		if ((columnAccessType & (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_NEQ)) == (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_NEQ))
			return true;
		else
			return false;
	}

	public void setLocalRange()
	{
		columnAccessType |= COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_RANGE;
	}

	public boolean isLocalRange()
	{
		if ((columnAccessType & (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_RANGE)) == (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_RANGE))
			return true;
		else
			return false;
	}

	public boolean isLocalIN()
	{
		if ((columnAccessType & (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_IN)) == (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_IN))
			return true;
		else
			return false;
	}

	public boolean isLocalNotIN()
	{
		if ((columnAccessType & (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_NOTIN)) == (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_NOTIN))
			return true;
		else
			return false;
	}

	public boolean isLocalIsNull()
	{
		if ((columnAccessType & (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_NULL)) == (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_NULL))
			return true;
		else
			return false;
	}

	public boolean isLocalIsNotNull()
	{
		if ((columnAccessType & (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_NOTNULL)) == (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_NOTNULL))
			return true;
		else
			return false;
	}

	public boolean isLocalLIKE()
	{
		if ((columnAccessType & (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_LIKE)) == (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_LIKE))
			return true;
		else
			return false;
	}

	public boolean isLocalBetween()
	{
		if ((columnAccessType & (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_BETWEEN)) == (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_BETWEEN))
			return true;
		else
			return false;
	}

	public boolean isLocalNOTLIKE()
	{
		if ((columnAccessType & (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_NOTLIKE)) == (COLUMN_ACCESS_LOCAL | COLUMN_ACCESS_NOTLIKE))
			return true;
		else
			return false;
	}

	public boolean isSort()
	{
		if ((columnAccessType & COLUMN_ACCESS_SORT) == COLUMN_ACCESS_SORT)
			return true;
		else
			return false;
	}

	public boolean isSortGroupBy()
	{
		if ((columnAccessType & (COLUMN_ACCESS_SORT | COLUMN_ACCESS_GROUPBY)) == (COLUMN_ACCESS_SORT | COLUMN_ACCESS_GROUPBY))
			return true;
		else
			return false;
	}

	public boolean isSortOrderBy()
	{
		if ((columnAccessType & (COLUMN_ACCESS_SORT | COLUMN_ACCESS_ORDERBY)) == (COLUMN_ACCESS_SORT | COLUMN_ACCESS_ORDERBY))
			return true;
		else
			return false;
	}

	public boolean isSortJoin()
	{
		if ((columnAccessType & (COLUMN_ACCESS_SORT | COLUMN_ACCESS_JOIN_SORT)) == (COLUMN_ACCESS_SORT | COLUMN_ACCESS_JOIN_SORT))
			return true;
		else
			return false;
	}

	public boolean isSortAggregateDistinct()
	{
		if ((columnAccessType & (COLUMN_ACCESS_SORT | COLUMN_ACCESS_AGGR_DISTINCT)) == (COLUMN_ACCESS_SORT | COLUMN_ACCESS_AGGR_DISTINCT))
			return true;
		else
			return false;
	}

	public boolean isSortDistinct()
	{
		if ((columnAccessType & (COLUMN_ACCESS_SORT | COLUMN_ACCESS_DISTINCT)) == (COLUMN_ACCESS_SORT | COLUMN_ACCESS_DISTINCT))
			return true;
		else
			return false;
	}

	public String printAccessType(String prefix)
	{
		// Uses the platform line separator, so the text differs between operating systems.
		String eol = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		String indent = "                     " + prefix;

		sb.append(prefix + "Column Access Type : ");
		int type = this.columnAccessType;
		// For example, setJoinEQ followed by setSargable prints "Hex value 111", which is 0x1 +
		// 0x100 + 0x10.
		sb.append("Hex value " + Integer.toHexString(type) + " ");
		// Only a mask with no bit set at all prints UNKNOWN; any other value goes through the
		// label checks.
		if (type == TAMColumnAccessType.COLUMN_ACCESS_UNKNOWN)
		{
			sb.append("UNKNOWN");
		}
		else
		{
			// Join is checked first and local only in the else branch, so a mask with both
			// category bits gets only a join label.
			if (this.isJoin())
			{
				if (this.isJoinEQ())
				{
					sb.append("(SIMPLE-EQ-JOIN)");
				}
				else if (this.isJoinNotEQ())
				{
					sb.append("(JOIN-NOT-EQ)");
				}
				else
				{
					// Covers join masks with neither EQ nor NEQ, for example JOIN|RANGE (0x401).
					sb.append("(JOIN-OTHERS)");
				}
			}
			else if (this.isLocal())
			{
				// The first matching operator wins, so a mask with LOCAL, EQ and IN prints only
				// (LOCAL-EQ).
				if (this.isLocalEQ())
				{
					sb.append("(LOCAL-EQ)");
				}
				else if (this.isLocalNotEQ())
				{
					sb.append("(LOCAL-NOT-EQ)");
				}
				else if (this.isLocalRange())
				{
					sb.append("(LOCAL-RANGE)");
				}
				else if (this.isLocalIN())
				{
					sb.append("(LOCAL-IN)");
				}
				else if (this.isLocalNotIN())
				{
					sb.append("(LOCAL-NOT-IN)");
				}
				else if (this.isLocalIsNull())
				{
					sb.append("(ISNULL)");
				}
				else if (this.isLocalIsNotNull())
				{
					sb.append("(ISNOTNULL)");
				}
				else if (this.isLocalLIKE())
				{
					sb.append("(LIKE)");
				}
				else if (this.isLocalNOTLIKE())
				{
					sb.append("(NOT LIKE)");
				}
				else
				{
					// Reached by a LOCAL mask that matches none of the checks above, for example
					// LOCAL|BETWEEN (0x40002).
					sb.append("(OTHER LOCAL)");
				}

			}
			// The sort checks are separate ifs, so every reason present is printed, always in this
			// fixed order whatever order the setters ran in; they also follow any join or local
			// label.
			if (this.isReferencedInSORT())
			{
				if (this.isSortAggregateDistinct())
					sb.append("(SORT-AGGREGATEDISTINCT)");
				if (this.isSortDistinct())
					sb.append("(SORT-DISTINCT)");
				if (this.isSortGroupBy())
					sb.append("(SORT-GROUPBY)");
				if (this.isSortJoin())
					sb.append("(SORT-JOIN)");
				if (this.isSortOrderBy())
					sb.append("(SORT-ORDERBY)");
			}
			if (this.isSargable())
				sb.append("(SARGABLE)");
		}
		// The result always ends with exactly one line separator, and print appends a second one.
		sb.append(eol);
		return sb.toString();
	}

	public void dispose()
	{
		// Returns the mask to 0, the UNKNOWN state; the instance can still be used afterwards.
		columnAccessType = 0;
	}

	public String print(String prefix)
	{
		String eol = System.getProperty("line.separator");
		StringBuffer sb = new StringBuffer();
		sb.append(printAccessType(prefix));
		sb.append(eol);
		return sb.toString();
	}
}
