/*
 * Walks a three-level nested cursor: the indexes of one table and type, then each table reference
 * of that table whose winner index is the current index, then the tabref-index rows for that
 * reference and index pair. A pair with no tabref-index rows still yields one row, built from a
 * shared placeholder whose numbers are -1 and whose type is empty. initialize positions the cursor
 * on the first matching pair, and next advances the innermost level first, then moves outward. The
 * getters read the current index, table reference and tabref-index row.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.sql.SQLException;
import java.util.ArrayList;

public class ResultSetCIC29 extends IAResultSet
{
	private static final String className = ResultSetCIC29.class.getName();
	
	private ArrayList indexes;
	private int indexLoc;
	private IADBIndex index;
	private ArrayList tabRefs;
	private int tabRefLoc;
	private IADBTabRef tabRef;
	private ArrayList tabRefIdxes;
	private int tabRefIdxLoc;
	private IADBTabrefIdx tabRefIdx;
	/**
	 * Static placeholder shared by all instances; it is appended to an empty tabref-index list so
	 * the pair still produces exactly one row.
	 */
	private static IADBTabrefIdx nullTabRefIdx;
	
	ResultSetCIC29()
	{
		// Built only by the first constructor call; later instances reuse the same object.
		if ( nullTabRefIdx == null )
		{
			nullTabRefIdx = new IADBTabrefIdx();
			nullTabRefIdx.setId(-1);
			nullTabRefIdx.setNo_local_equal(-1);
			nullTabRefIdx.setNo_join(-1);
			nullTabRefIdx.setLoc_range(-1);
			nullTabRefIdx.setLoc_in(-1);
			nullTabRefIdx.setNo_screening(-1);
			nullTabRefIdx.setNo_sort_avoid(-1);
			nullTabRefIdx.setType("");
		}
	}
	
	/**
	 * Must run before next; it loads the indexes for tableID and type and the table references of
	 * tableID. It then scans forward to the first index with at least one matching table reference
	 * and loads that pair's rows. If nothing matches, indexLoc ends equal to indexes.size(), so
	 * next returns false at once.
	 */
	void initialize( int tUID, int tableID, String type )
	{
		final String methodName = "initialize";
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceEntry(className, methodName, "Start...");
		
		super.initialize(tUID);
		indexes = db.getIndexes().get(tableID, type);
		tabRefs = db.getTabRefs().getByTableID(tableID);
		
		indexLoc = 0;
		if (indexes.size() > 0)
		{
			// Starts at -1 because the loop increments it before use, so the scan of each index
			// begins at table reference 0.
			tabRefLoc = -1;
			while (tabRefLoc < 0 && indexLoc < indexes.size())
			{
				index = (IADBIndex)indexes.get(indexLoc);
				
				++tabRefLoc;
				tabRefIdxLoc = -1;
				while (tabRefIdxLoc < 0 && tabRefLoc < tabRefs.size())
				{
					tabRef = (IADBTabRef)tabRefs.get(tabRefLoc);
					// A table reference matches only when it has a positive winner index id and
					// the index found by that id has the current index's id. For example, with
					// indexes [A, B] and references [t0 winner B, t1 winner A], index A skips t0
					// and stops at t1.
					if (tabRef.getWinner_index_id() > 0
						&& db.getIndexes().getByID(tabRef.getWinner_index_id()).getId() == index.getId() )
					{
						// The previous pair's list is released before it is replaced.
						JavaFactory.drop(tabRefIdxes);
						tabRefIdxes = db.getTabrefIdxes().getByReplaceOrIndexID(tabRef.getId(),index.getId());
						if (tabRefIdxes.size() > 0)
						{
							tabRefIdxLoc = 0;
						}
						else
						{
							// The list from the lookup is changed in place, so this pair yields
							// the placeholder as its only row.
							tabRefIdxes.add(nullTabRefIdx);
							tabRefIdxLoc = 0;
						}
					}
					else
						++tabRefLoc;
				}
				// No reference matched this index. The reset to -1 makes the next pass start at
				// reference 0 for the next index.
				if ( ! (tabRefLoc < tabRefs.size()) )
				{
					tabRefLoc = -1;
					++indexLoc;
				}
			}
		}
		// Set to -1 so that the first next increments it to 0 and returns the first row of the
		// pair found above.
		tabRefIdxLoc = -1;
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceExit(className, methodName, "End.");
	}
	
	public void dispose()
	{
		JavaFactory.drop(indexes); indexes = null; indexLoc = 0; index = null;
		JavaFactory.drop(tabRefIdxes); tabRefIdxes = null; tabRefIdxLoc = 0; tabRefIdx = null;
		JavaFactory.drop(tabRefs); tabRefs = null; tabRefLoc = 0; tabRef = null;
		super.dispose();
	}

	/**
	 * Each call first moves to the next tabref-index row of the current pair. When that list runs
	 * out, it resumes scanning references after the current one for the same index, then moves to
	 * later indexes, using the same matching rule as initialize. Continuing the example above:
	 * after t1's rows, no later reference matches A, so index B is scanned from t0.
	 */
	public boolean next()
		throws SQLException 
	{
		final String methodName = "next";
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceInfo(className, methodName, "next");
		
		// Covers an empty index list and a cursor that is already exhausted. Here tabRefIdxes may
		// never have been loaded, so this check has to come first.
		if ( ! (indexLoc < indexes.size()) ) return false;
		
		++tabRefIdxLoc;
		if( !(tabRefIdxLoc < tabRefIdxes.size()) )
		{
			// The current pair is used up, so the search resumes with the reference after the
			// matched one, not from 0.
			++tabRefLoc;
			tabRefIdxLoc = -1;
			while (tabRefIdxLoc < 0 && tabRefLoc < tabRefs.size())
			{
				tabRef = (IADBTabRef)tabRefs.get(tabRefLoc);
				if (tabRef.getWinner_index_id() > 0
					&& db.getIndexes().getByID(tabRef.getWinner_index_id()).getId() == index.getId() )
				{
					JavaFactory.drop(tabRefIdxes);
					tabRefIdxes = db.getTabrefIdxes().getByReplaceOrIndexID(tabRef.getId(),index.getId());
					if (tabRefIdxes.size() > 0)
					{
						tabRefIdxLoc = 0;
					}
					else
					{
						tabRefIdxes.add(nullTabRefIdx);
						tabRefIdxLoc = 0;
					}
				}
				else
					++tabRefLoc;
			}
			// No further reference matches this index, so the search moves on to the following
			// indexes, each scanned from reference 0.
			if ( ! (tabRefLoc < tabRefs.size()) )
			{
				++indexLoc;
				tabRefLoc = -1;
				while (tabRefLoc < 0 && indexLoc < indexes.size())
				{
					index = (IADBIndex)indexes.get(indexLoc);
					
					++tabRefLoc;
					tabRefIdxLoc = -1;
					while (tabRefIdxLoc < 0 && tabRefLoc < tabRefs.size())
					{
						tabRef = (IADBTabRef)tabRefs.get(tabRefLoc);
						if (tabRef.getWinner_index_id() > 0
							&& db.getIndexes().getByID(tabRef.getWinner_index_id()).getId() == index.getId() )
						{
							JavaFactory.drop(tabRefIdxes);
							tabRefIdxes = db.getTabrefIdxes().getByReplaceOrIndexID(tabRef.getId(),index.getId());
							if (tabRefIdxes.size() > 0)
							{
								tabRefIdxLoc = 0;
							}
							else
							{
								tabRefIdxes.add(nullTabRefIdx);
								tabRefIdxLoc = 0;
							}
						}
						else
							++tabRefLoc;
					}
					if ( ! (tabRefLoc < tabRefs.size()) )
					{
						tabRefLoc = -1;
						++indexLoc;
					}
				}
			}
			// Every index has been tried without a further match.
			if ( ! (indexLoc < indexes.size()) ) return false;
		}
		
		// tabRefIdxLoc is 0 here after a new pair is loaded, or the incremented position within
		// the current list.
		tabRefIdx = (IADBTabrefIdx)tabRefIdxes.get(tabRefIdxLoc);
		return true;
	}
	
    /**
     * Maps each label to the current table reference, index or tabref-index row. Any other label
     * is passed to the superclass. When the placeholder row is current, its numeric columns read
     * "-1" and TYPE reads "".
     */
    public String getString(String columnLabel)
        throws SQLException 
	{
	    if("TABREF_ID".equals(columnLabel))
	    	return String.valueOf(tabRef.getId());
	    else if("STMT_ID".equals(columnLabel))
	    	return String.valueOf(tabRef.getStmt_id());
	    else if("QBLOCKNO".equals(columnLabel))
	    	return String.valueOf(tabRef.getQblockno());
	    else if("TABNO".equals(columnLabel))
	    	return String.valueOf(tabRef.getTabno());
	    else if("INDEX_ID".equals(columnLabel))
	    	return String.valueOf(index.getId());
	    else if("KEY_COL_NOS".equals(columnLabel))
	    	return index.getKey_col_nos();
	    else if("KEY_COL_ORDER".equals(columnLabel))
	    	return index.getKey_col_order();
	    else if("TABREF_IDX_ID".equals(columnLabel))
	    	return String.valueOf(tabRefIdx.getId());
	    else if("NO_LOCAL_EQUAL".equals(columnLabel))
	    	return String.valueOf(tabRefIdx.getNo_local_equal());
	    else if("NO_JOIN".equals(columnLabel))
	    	return String.valueOf(tabRefIdx.getNo_join());
	    else if("LOC_RANGE".equals(columnLabel))
	    	return String.valueOf(tabRefIdx.getLoc_range());
	    else if("LOC_IN".equals(columnLabel))
	    	return String.valueOf(tabRefIdx.getLoc_in());
	    else if("NO_SCREENING".equals(columnLabel))
	    	return String.valueOf(tabRefIdx.getNo_screening());
	    else if("NO_SORT_AVOID".equals(columnLabel))
	    	return String.valueOf(tabRefIdx.getNo_sort_avoid());
	    else if("TYPE".equals(columnLabel))
	    	return tabRefIdx.getType();
		else
            return super.getString(columnLabel);
	}

    /**
     * KEY_COL_NOS, KEY_COL_ORDER and TYPE are text-valued here, so they go to the superclass like
     * unknown labels. Every other label returns the same int that getString formats.
     */
    public int getInt(String columnLabel)
        throws SQLException 
    {
	    if("TABREF_ID".equals(columnLabel))
	    	return tabRef.getId();
	    else if("STMT_ID".equals(columnLabel))
	    	return tabRef.getStmt_id();
	    else if("QBLOCKNO".equals(columnLabel))
	    	return tabRef.getQblockno();
	    else if("TABNO".equals(columnLabel))
	    	return tabRef.getTabno();
	    else if("INDEX_ID".equals(columnLabel))
	    	return index.getId();
	    else if("KEY_COL_NOS".equals(columnLabel))
	    	return super.getInt(columnLabel);
	    else if("KEY_COL_ORDER".equals(columnLabel))
	    	return super.getInt(columnLabel);
	    else if("TABREF_IDX_ID".equals(columnLabel))
	    	return tabRefIdx.getId();
	    else if("NO_LOCAL_EQUAL".equals(columnLabel))
	    	return tabRefIdx.getNo_local_equal();
	    else if("NO_JOIN".equals(columnLabel))
	    	return tabRefIdx.getNo_join();
	    else if("LOC_RANGE".equals(columnLabel))
	    	return tabRefIdx.getLoc_range();
	    else if("LOC_IN".equals(columnLabel))
	    	return tabRefIdx.getLoc_in();
	    else if("NO_SCREENING".equals(columnLabel))
	    	return tabRefIdx.getNo_screening();
	    else if("NO_SORT_AVOID".equals(columnLabel))
	    	return tabRefIdx.getNo_sort_avoid();
	    else if("TYPE".equals(columnLabel))
	    	return super.getInt(columnLabel);
	    else
	        return super.getInt(columnLabel);
    }

    /**
     * Same mapping as getInt, with the int values widened to double. The text columns are passed
     * to the superclass.
     */
    public double getDouble(String columnLabel)
        throws SQLException 
	{
	    if("TABREF_ID".equals(columnLabel))
	    	return tabRef.getId();
	    else if("STMT_ID".equals(columnLabel))
	    	return tabRef.getStmt_id();
	    else if("QBLOCKNO".equals(columnLabel))
	    	return tabRef.getQblockno();
	    else if("TABNO".equals(columnLabel))
	    	return tabRef.getTabno();
	    else if("INDEX_ID".equals(columnLabel))
	    	return index.getId();
	    else if("KEY_COL_NOS".equals(columnLabel))
	    	return super.getDouble(columnLabel);
	    else if("KEY_COL_ORDER".equals(columnLabel))
	    	return super.getDouble(columnLabel);
	    else if("TABREF_IDX_ID".equals(columnLabel))
	    	return tabRefIdx.getId();
	    else if("NO_LOCAL_EQUAL".equals(columnLabel))
	    	return tabRefIdx.getNo_local_equal();
	    else if("NO_JOIN".equals(columnLabel))
	    	return tabRefIdx.getNo_join();
	    else if("LOC_RANGE".equals(columnLabel))
	    	return tabRefIdx.getLoc_range();
	    else if("LOC_IN".equals(columnLabel))
	    	return tabRefIdx.getLoc_in();
	    else if("NO_SCREENING".equals(columnLabel))
	    	return tabRefIdx.getNo_screening();
	    else if("NO_SORT_AVOID".equals(columnLabel))
	    	return tabRefIdx.getNo_sort_avoid();
	    else if("TYPE".equals(columnLabel))
	    	return super.getDouble(columnLabel);
	    else
	        return super.getDouble(columnLabel);
    }

}
