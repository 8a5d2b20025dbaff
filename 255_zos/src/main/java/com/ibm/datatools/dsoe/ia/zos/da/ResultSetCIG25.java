/*
 * Produces one row per column reference of each predicate of a statement, joined with the
 * referenced table reference, table and column. initialize loads the statement's predicates and
 * sets predLoc to the first predicate that has column references. next steps through that
 * predicate's references, then scans forward past predicates with none; for each row it resolves
 * the table reference, table and column. Shared placeholder objects stand in for missing table or
 * column lookups. The getters present predicate, column-reference, table-reference, table and
 * column fields under one set of names and pass unknown names to the base class.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.ArrayList;

public class ResultSetCIG25 extends IAResultSet
{
	private static final String className = ResultSetCIG25.class.getName();

	/**
	 * preds and predLoc select the current predicate; colRefs holds that predicate's column
	 * references and colRefLoc the current one, -1 before its first row.
	 */
	private ArrayList preds;
	private int predLoc;
	private IADBPredicate pred;
	private ArrayList colRefs;
	private int colRefLoc;
	private IADBColRef colRef;
	/**
	 * tabRef, table and column are resolved again from the current column reference on every
	 * successful next.
	 */
	private IADBTabRef tabRef;
	private IADBTable table;
	private IADBColumn column;

	/**
	 * Placeholders shared by all instances, created by the first constructor call and used by next
	 * when a table or column lookup returns null.
	 */
	private static IADBTable nullTable;
	private static IADBColumn nullColumn;

	ResultSetCIG25()
	{
		if (nullTable == null)
		{
			nullTable = new IADBTable();
		}
		if (nullColumn == null)
		{
			nullColumn = new IADBColumn();
		}
	}

	/**
	 * Must be called before next. On return the cursor sits just before the first row, and colRefs
	 * belongs to the predicate at predLoc.
	 */
	void initialize(int sessionID, int stmtID)
	{
		String methodName = "initialize";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		}
		super.initialize(sessionID);
		this.preds = this.db.getPredicates().getByStmtID(stmtID);
		this.predLoc = 0;
		if (this.preds.size() > 0)
		{
			this.colRefLoc = -1;
			// Scans forward past predicates without references; for example, predicates with 0, 0
			// and 3 references leave predLoc at 2, and if none have any, predLoc ends at
			// preds.size().
			while (this.colRefLoc < 0 && this.predLoc < this.preds.size())
			{
				this.pred = (IADBPredicate)this.preds.get(this.predLoc);
				JavaFactory.drop(this.colRefs);
				this.colRefs = this.db.getColRefs().getByPredicateID(this.pred.getId());
				if (this.colRefs.size() > 0)
				{
					this.colRefLoc = 0;
				}
				else
				{
					this.predLoc++;
				}
			}
		}
		// Reset to -1 after the scan set it to 0, so the first next increments it to 0 and reads
		// the first reference.
		this.colRefLoc = -1;
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceExit(className, methodName, "End.");
		}
	}

	/**
	 * Hands both lists to JavaFactory.drop and clears the row objects before the base class
	 * disposes; initialize must run again before next, which reads preds.
	 */
	public void dispose()
	{
		JavaFactory.drop(this.preds);
		this.preds = null;
		this.predLoc = 0;
		this.pred = null;
		JavaFactory.drop(this.colRefs);
		this.colRefs = null;
		this.colRefLoc = 0;
		this.colRef = null;
		this.tabRef = null;
		this.table = null;
		this.column = null;
		super.dispose();
	}

	/**
	 * Example: predicates P0, P1 and P2 with 2, 0 and 1 references give rows P0/0, P0/1, then P2/0
	 * after P1 is skipped, and false on the fourth call when predLoc reaches 3.
	 */
	public boolean next() throws SQLException
	{
		String methodName = "next";
		if (WIATraceLogger.isTraceEnabled())
		{
			WIATraceLogger.traceInfo(className, methodName, "next");
		}
		// Checked before colRefs is touched, so an empty predicate list, where colRefs was never
		// loaded, returns false here; once the end is reached, each later call also stops here.
		if (this.predLoc >= this.preds.size())
		{
			return false;
		}
		this.colRefLoc++;
		// The current predicate is used up, so move on and repeat the same skip-empty scan that
		// initialize uses.
		if (this.colRefLoc >= this.colRefs.size())
		{
			this.predLoc++;
			this.colRefLoc = -1;
			while (this.colRefLoc < 0 && this.predLoc < this.preds.size())
			{
				this.pred = (IADBPredicate)this.preds.get(this.predLoc);
				JavaFactory.drop(this.colRefs);
				this.colRefs = this.db.getColRefs().getByPredicateID(this.pred.getId());
				if (this.colRefs.size() > 0)
				{
					this.colRefLoc = 0;
				}
				else
				{
					this.predLoc++;
				}
			}
			// The scan ran off the end without finding any references.
			if (this.predLoc >= this.preds.size())
			{
				return false;
			}
		}
		this.colRef = (IADBColRef)this.colRefs.get(this.colRefLoc);
		this.tabRef = this.db.getTabRefs().getByID(this.colRef.getTab_ref_id());
		this.table = this.db.getTables().getByID(this.tabRef.getTable_id());
		this.column = this.db.getColumns().getByID(this.colRef.getColumn_id());
		// After this substitution the table and column getters read from the placeholder instead
		// of a null; tabRef has no placeholder.
		if (table == null)
			this.table = nullTable;
		if (column == null)
			this.column = nullColumn;

		return true;
	}

	/**
	 * ID, QBLOCKNO, TABNO and TABLE_ID come from the table reference; CREATOR and NAME from the
	 * table; TYPE and FILTER_FACTOR from the predicate; PREDICATE_ID and COLUMN_ID from the column
	 * reference; the rest from the column.
	 */
	public String getString(String columnName) throws SQLException
	{
		if ("ID".equals(columnName))
		{
			return String.valueOf(tabRef.getId());
		}
		else if ("QBLOCKNO".equals(columnName))
		{
			return String.valueOf(tabRef.getQblockno());
		}
		else if ("TABNO".equals(columnName))
		{
			return String.valueOf(tabRef.getTabno());
		}
		else if ("TABLE_ID".equals(columnName))
		{
			return String.valueOf(tabRef.getTable_id());
		}
		else if ("CREATOR".equals(columnName))
		{
			return table.getCreator();
		}
		else if ("NAME".equals(columnName))
		{
			return table.getName();
		}
		else if ("TYPE".equals(columnName))
		{
			return this.pred.getType();
		}
		else if ("FILTER_FACTOR".equals(columnName))
		{
			return String.valueOf(pred.getFilter_factor());
		}
		else if ("PREDICATE_ID".equals(columnName))
		{
			return String.valueOf(colRef.getPredicate_id());
		}
		else if ("COLUMN_ID".equals(columnName))
		{
			return String.valueOf(colRef.getColumn_id());
		}
		else if ("COL_NO".equals(columnName))
		{
			return String.valueOf(column.getCol_no());
		}
		else if ("COL_NAME".equals(columnName))
		{
			return column.getCol_name();
		}
		else if ("LENGTH".equals(columnName))
		{
			return String.valueOf(column.getLength());
		}
		else if ("NULLABLE".equals(columnName))
		{
			return String.valueOf(column.getNullable());
		}
		else if ("IS_VARY_LENGTH".equals(columnName))
		{
			return String.valueOf(column.getIs_vary_length());
		}
		else if ("CARD".equals(columnName))
		{
			return String.valueOf(column.getCard());
		}
		else if ("WEIGHT_EQUAL".equals(columnName))
		{
			return String.valueOf(column.getWeight_equal());
		}
		else if ("WEIGHT_RANGE".equals(columnName))
		{
			return String.valueOf(column.getWeight_range());
		}
		else if ("WEIGHT_IN".equals(columnName))
		{
			return String.valueOf(column.getWeight_in());
		}
		else if ("WEIGHT_GBOBDIS".equals(columnName))
		{
			return String.valueOf(column.getWeight_gbobdis());
		}
		else if ("WEIGHT_JOIN".equals(columnName))
		{
			return String.valueOf(column.getWeight_join());
		}
		else if ("BASIC_EQUAL_WRC".equals(columnName))
		{
			return String.valueOf(column.getBasic_equal_wrc());
		}
		else if ("BASIC_RANGE_WRC".equals(columnName))
		{
			return String.valueOf(column.getBasic_range_wrc());
		}
		else if ("BASIC_IN_WRC".equals(columnName))
		{
			return String.valueOf(column.getBasic_in_wrc());
		}
		else if ("BASIC_JOIN_WRC".equals(columnName))
		{
			return String.valueOf(column.getBasic_join_wrc());
		}
		else if ("BASIC_GBOBDIST_WRC".equals(columnName))
		{
			return String.valueOf(column.getBasic_gbobdist_wrc());
		}
		else
		{
			return super.getString(columnName);
		}
	}

	/**
	 * Fields wrapped in Double are truncated toward zero by intValue; for example, a FILTER_FACTOR
	 * of 0.35 returns 0. Text names, NULLABLE and IS_VARY_LENGTH fall through to the base class.
	 */
	public int getInt(String columnName) throws SQLException
	{
		if ("ID".equals(columnName))
		{
			return tabRef.getId();
		}
		else if ("QBLOCKNO".equals(columnName))
		{
			return tabRef.getQblockno();
		}
		else if ("TABNO".equals(columnName))
		{
			return tabRef.getTabno();
		}
		else if ("TABLE_ID".equals(columnName))
		{
			return tabRef.getTable_id();
		}
		else if ("CREATOR".equals(columnName))
		{
			return super.getInt(columnName);
		}
		else if ("NAME".equals(columnName))
		{
			return super.getInt(columnName);
		}
		else if ("TYPE".equals(columnName))
		{
			return super.getInt(columnName);
		}
		else if ("FILTER_FACTOR".equals(columnName))
		{
			return new Double(pred.getFilter_factor()).intValue();
		}
		else if ("PREDICATE_ID".equals(columnName))
		{
			return colRef.getPredicate_id();
		}
		else if ("COLUMN_ID".equals(columnName))
		{
			return colRef.getColumn_id();
		}
		else if ("COL_NO".equals(columnName))
		{
			return column.getCol_no();
		}
		else if ("COL_NAME".equals(columnName))
		{
			return super.getInt(columnName);
		}
		else if ("LENGTH".equals(columnName))
		{
			return column.getLength();
		}
		else if ("CARD".equals(columnName))
		{
			return new Double(column.getCard()).intValue();
		}
		else if ("WEIGHT_EQUAL".equals(columnName))
		{
			return new Double(column.getWeight_equal()).intValue();
		}
		else if ("WEIGHT_RANGE".equals(columnName))
		{
			return new Double(column.getWeight_range()).intValue();
		}
		else if ("WEIGHT_IN".equals(columnName))
		{
			return new Double(column.getWeight_in()).intValue();
		}
		else if ("WEIGHT_GBOBDIS".equals(columnName))
		{
			return new Double(column.getWeight_gbobdis()).intValue();
		}
		else if ("WEIGHT_JOIN".equals(columnName))
		{
			return new Double(column.getWeight_join()).intValue();
		}
		else if ("BASIC_EQUAL_WRC".equals(columnName))
		{
			return new Double(column.getBasic_equal_wrc()).intValue();
		}
		else if ("BASIC_RANGE_WRC".equals(columnName))
		{
			return new Double(column.getBasic_range_wrc()).intValue();
		}
		else if ("BASIC_IN_WRC".equals(columnName))
		{
			return new Double(column.getBasic_in_wrc()).intValue();
		}
		else if ("BASIC_JOIN_WRC".equals(columnName))
		{
			return new Double(column.getBasic_join_wrc()).intValue();
		}
		else if ("BASIC_GBOBDIST_WRC".equals(columnName))
		{
			return new Double(column.getBasic_gbobdist_wrc()).intValue();
		}
		else
		{
			return super.getInt(columnName);
		}
	}


	/**
	 * Returns filter factor, card, weights and WRC values unrounded, so a FILTER_FACTOR of 0.35
	 * stays 0.35, and widens the int fields.
	 */
	public double getDouble(String columnName) throws SQLException
	{
		if ("ID".equals(columnName))
		{
			return tabRef.getId();
		}
		else if ("QBLOCKNO".equals(columnName))
		{
			return tabRef.getQblockno();
		}
		else if ("TABNO".equals(columnName))
		{
			return tabRef.getTabno();
		}
		else if ("TABLE_ID".equals(columnName))
		{
			return tabRef.getTable_id();
		}
		else if ("CREATOR".equals(columnName))
		{
			return super.getDouble(columnName);
		}
		else if ("NAME".equals(columnName))
		{
			return super.getDouble(columnName);
		}
		else if ("TYPE".equals(columnName))
		{
			return super.getDouble(columnName);
		}
		else if ("FILTER_FACTOR".equals(columnName))
		{
			return pred.getFilter_factor();
		}
		else if ("PREDICATE_ID".equals(columnName))
		{
			return colRef.getPredicate_id();
		}
		else if ("COLUMN_ID".equals(columnName))
		{
			return colRef.getColumn_id();
		}
		else if ("COL_NO".equals(columnName))
		{
			return column.getCol_no();
		}
		else if ("COL_NAME".equals(columnName))
		{
			return super.getDouble(columnName);
		}
		else if ("LENGTH".equals(columnName))
		{
			return column.getLength();
		}
		else if ("CARD".equals(columnName))
		{
			return column.getCard();
		}
		else if ("WEIGHT_EQUAL".equals(columnName))
		{
			return column.getWeight_equal();
		}
		else if ("WEIGHT_RANGE".equals(columnName))
		{
			return column.getWeight_range();
		}
		else if ("WEIGHT_IN".equals(columnName))
		{
			return column.getWeight_in();
		}
		else if ("WEIGHT_GBOBDIS".equals(columnName))
		{
			return column.getWeight_gbobdis();
		}
		else if ("WEIGHT_JOIN".equals(columnName))
		{
			return column.getWeight_join();
		}
		else if ("BASIC_EQUAL_WRC".equals(columnName))
		{
			return column.getBasic_equal_wrc();
		}
		else if ("BASIC_RANGE_WRC".equals(columnName))
		{
			return column.getBasic_range_wrc();
		}
		else if ("BASIC_IN_WRC".equals(columnName))
		{
			return column.getBasic_in_wrc();
		}
		else if ("BASIC_JOIN_WRC".equals(columnName))
		{
			return column.getBasic_join_wrc();
		}
		else if ("BASIC_GBOBDIST_WRC".equals(columnName))
		{
			return column.getBasic_gbobdist_wrc();
		}
		else
		{
			return super.getDouble(columnName);
		}
	}

	ArrayList getTabRefs()
	{
		return this.db.getTabRefs().getForCIR(true);
	}
}
