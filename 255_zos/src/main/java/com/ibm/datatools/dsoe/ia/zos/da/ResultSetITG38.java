/*
 * Presents recommended indexes as rows of a result set: one row per key of each recommended index,
 * then one row per table that got no recommendation. initialize picks the recommendation kind and
 * loads both lists from the session's db. next walks the keys index by index and then the tables.
 * getString, getInt and getDouble read whichever table, index, column and key next last made
 * current. For the table-only rows, the index, key and column values come from shared placeholder
 * objects, and initialize must run before next.
 */
package com.ibm.datatools.dsoe.ia.zos.da;

import com.ibm.datatools.dsoe.ia.zos.util.WIATraceLogger;

import java.security.InvalidParameterException;
import java.sql.SQLException;
import java.util.ArrayList;

public class ResultSetITG38 extends IAResultSet 
{
	private static final String className= ResultSetITG38.class.getName();
	/**
	 * Recommended indexes in the order getRecommend returns them; indexLoc marks the current one
	 * and equals indexes.size() once every key row has been used.
	 */
	private ArrayList /*IADBIndex*/ indexes;
	private int indexLoc;
	private IADBIndex index;
	/**
	 * Keys of the index at indexLoc, reloaded by next each time it moves to another index.
	 */
	private ArrayList /*IADBKey*/ keys;
	private int keyLoc;
	private IADBKey key;
	private IADBColumn column;
	private IADBTable table;
	
	/**
	 * Placeholders shared by every instance and built once by the first constructor; next points
	 * index, key and column at them for the rows of tables with no recommendation.
	 */
	private static IADBKey nullKey;
	private static IADBColumn nullColumn;
	private static IADBIndex nullIndex;
	
	/**
	 * Tables with no recommendation of the requested kind, read only after all index keys; the
	 * position starts at -1 and stops at the list size.
	 */
	private ArrayList tablesNoRecommend;
	private int tablesNoRecommendLoc;
	
	ResultSetITG38(){
		if ( nullKey == null ){
			nullKey = new IADBKey();
			nullKey.setIndex_id( -1);
			nullKey.setSequence( -1);
			nullKey.setOrder("A");
		}
		if ( nullColumn == null ){
			nullColumn = new IADBColumn( );
			nullColumn.setCol_name("");
		}		
		if ( nullIndex == null ) {
			nullIndex= new IADBIndex( );
			nullIndex.setCreator( "");
			nullIndex.setName( "");
			nullIndex.setTable_id( -1);
			nullIndex.setType( "");
			nullIndex.setWeight( -1);
			nullIndex.setVi_nleaf( -1);
			nullIndex.setVi_nlevels( -1);
			nullIndex.setVi_pgsize( -1);
			nullIndex.setIndex_size( -1);
			nullIndex.setVi_firstkeycardf( -1);
			nullIndex.setVi_fullkeycardf( -1);
			nullIndex.setIs_firstkeycardf_derived("N" );
			nullIndex.setIs_fullkeycardf_derived("N");						
		}		
	}
	
	/**
	 * Rejects any recommendType other than QUERY or IDX before the base state is set up, then
	 * loads both lists and preloads the keys of the first index so next starts inside it. With no
	 * recommended indexes, keys is not loaded, and next never reads it because indexLoc is already
	 * at the end.
	 */
	void initialize( int sessionID, String recommendType )	
	{		
		String methodName= "initialize";
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceEntry( className, methodName, "Start..." );
		
		if( !"QUERY".equals(recommendType) && !"IDX".equals(recommendType) )
			throw new InvalidParameterException("Wrong parameter: "+recommendType+", correct should be QUERY or IDX");
		
		super.initialize( sessionID );

		tablesNoRecommend= db.getTables().getNoRecommend(recommendType);
		tablesNoRecommendLoc= -1;

		indexes= db.getIndexes().getRecommend( recommendType );
		indexLoc= 0;
		if( indexes.size() > 0 )
		{
			index= (IADBIndex) indexes.get( indexLoc );
			keys= db.getKeys().getByIndexID( index.getId() );
		}

		// Set to -1 so the first next increments it to 0, the first key of the first index.
		keyLoc= -1;
		
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceExit( className, methodName, "End."  );
	}
	

	/**
	 * Hands the lists to JavaFactory.drop and clears positions and current-row objects before the
	 * base class disposes its own state.
	 */
	public void dispose()
	{
		JavaFactory.drop( indexes );		
		indexes= null;			
		indexLoc= 0;
		index= null;
		JavaFactory.drop( keys );	
		keys= null;	
		keyLoc= 0;
		key= null;
		table= null;
		column= null;
		
		JavaFactory.drop( tablesNoRecommend );
		tablesNoRecommendLoc= 0;
		
		super.dispose();
	}
	
	/**
	 * For example, index A with two keys, index B with one, and one table T without a
	 * recommendation yield A key 0, A key 1, B key 0, T, then false. The call that runs past B's
	 * last key moves indexLoc to 2 and advances to T in that same call, so no empty row is
	 * returned.
	 */
	public boolean next() throws SQLException 
	{
		
		String methodName= "next";
		if( WIATraceLogger.isTraceEnabled() )
			WIATraceLogger.traceInfo( className, methodName, "next" );
		
		if( indexLoc < indexes.size() )
		{
			keyLoc++;
			// Past the last key of the current index, moves to the next index with keys and loads
			// them from position 0.
			while( indexLoc < indexes.size() && keyLoc >= keys.size() )
			{
				// An index with no keys leaves keyLoc at 0, which is not below its size of 0, so
				// the loop passes over it at once.
				indexLoc++;
				if( indexLoc < indexes.size() )
				{
					index= (IADBIndex) indexes.get( indexLoc );
					JavaFactory.drop( keys );
					keys= db.getKeys().getByIndexID( index.getId() );
					keyLoc= 0;				
				}
			}
			
			if( indexLoc < indexes.size() )
			{
				// The column comes from the key but the table from the index's table id, so every
				// key row of one index shows the same table.
				key= (IADBKey) keys.get( keyLoc );
				column= db.getColumns().getByID( key.getColumn_id() );
				table = db.getTables().getByID( index.getTable_id() );
			}
			
		}
		
		// Entered both on the call that exhausts the indexes and on later calls; the position only
		// grows until it equals the list size, which ends the result set.
		if( indexLoc >= indexes.size() && tablesNoRecommendLoc < tablesNoRecommend.size()) 
		{
			tablesNoRecommendLoc++;
			if ( tablesNoRecommendLoc < tablesNoRecommend.size())
			{
				table = (IADBTable) tablesNoRecommend.get( tablesNoRecommendLoc );
				
				index= nullIndex;
				key = nullKey;
				column = nullColumn;
			}
		}
		
		// Stays false on every later call, since both positions are left at their ends.
		if( indexLoc >= indexes.size() && tablesNoRecommendLoc >= tablesNoRecommend.size() )
			return false;
	
		return true;
			

	}

	/**
	 * TABLE_ID is taken from the current table, not the index, and unknown names go to the base
	 * class; on table-only rows the index fields give the placeholder's empty strings and -1
	 * values.
	 */
	public String getString(String columnName) throws SQLException 
	{
		if( "TBCREATOR".equals( columnName))
			return table.getCreator();
		if( "TBNAME".equals( columnName))
			return table.getName();
		
		if( "CREATOR".equals( columnName))
			return index.getCreator();
		if( "NAME".equals( columnName))
			return index.getName();
		if( "TABLE_ID".equals( columnName))
			return String.valueOf( table.getId() );
		if( "TYPE".equals( columnName))
			return index.getType();
		if( "WEIGHT".equals( columnName))
			return String.valueOf( index.getWeight());
		if( "VI_NLEAF".equals( columnName))
			return String.valueOf( index.getVi_nleaf());
		if( "VI_NLEVELS".equals( columnName))
			return String.valueOf( index.getVi_nlevels());
		if( "VI_PGSIZE".equals( columnName))
			return String.valueOf( index.getVi_pgsize() );
		if( "INDEX_SIZE".equals( columnName))
			return String.valueOf( index.getIndex_size() );
		if( "VI_FIRSTKEYCARDF".equals( columnName))
			return String.valueOf( index.getVi_firstkeycardf() );
		if( "VI_FULLKEYCARDF".equals( columnName))
			return String.valueOf( index.getVi_fullkeycardf() );
		if( "FSTKEYCARD_DERIVED".equals( columnName))
			return index.getIs_firstkeycardf_derived();
		if( "FULKEYCARD_DERIVED".equals( columnName))
			return index.getIs_fullkeycardf_derived();
		
		if( "COL_NAME".equals( columnName))
			return column.getCol_name();
		
		if( "INDEX_ID".equals( columnName))
			return String.valueOf( key.getIndex_id());
		if( "SEQUENCE".equals( columnName))
			return String.valueOf( key.getSequence());
		if( "ORDER".equals( columnName))
			return key.getOrder();
		
		return super.getString( columnName);
	}

	/**
	 * Text columns are passed to the base class, while WEIGHT and the two cardinality estimates go
	 * through Double.intValue, which drops any fraction, so 12.9 yields 12.
	 */
	public int getInt(String columnName) throws SQLException 
	{
		if( "TBCREATOR".equals( columnName))
			return super.getInt( columnName);
		if( "TBNAME".equals( columnName))
			return super.getInt( columnName );		
		if( "CREATOR".equals( columnName))
			return super.getInt( columnName);
		if( "NAME".equals( columnName))
			return super.getInt( columnName);
		if( "TABLE_ID".equals( columnName))
			return table.getId();
		if( "TYPE".equals( columnName))
			return super.getInt( columnName);
		if( "WEIGHT".equals( columnName))
			return (new Double( index.getWeight())).intValue();
		if( "VI_NLEAF".equals( columnName))
			return index.getVi_nleaf();
		if( "VI_NLEVELS".equals( columnName))
			return index.getVi_nlevels();
		if( "VI_PGSIZE".equals( columnName))
			return index.getVi_pgsize() ;
		if( "INDEX_SIZE".equals( columnName))
			return index.getIndex_size();
		if( "VI_FIRSTKEYCARDF".equals( columnName))
			return (new Double( index.getVi_firstkeycardf() )).intValue();
		
		if( "VI_FULLKEYCARDF".equals( columnName))
			return (new Double( index.getVi_fullkeycardf() )).intValue();
		if( "FSTKEYCARD_DERIVED".equals( columnName))
			return super.getInt( columnName);
		if( "FULKEYCARD_DERIVED".equals( columnName))
			return super.getInt( columnName);
		if( "COL_NAME".equals( columnName))
			return super.getInt( columnName);
		
		if( "INDEX_ID".equals( columnName))
			return key.getIndex_id();
		if( "SEQUENCE".equals( columnName))
			return key.getSequence();
		if( "ORDER".equals( columnName))
			return super.getInt( columnName);
		
		return super.getInt(  columnName);
	}
		 
	/**
	 * Returns the numeric fields without truncation; text columns go to the base class.
	 */
	public double getDouble(String columnName) throws SQLException 
	{
		if( "TBCREATOR".equals( columnName))
			return super.getDouble( columnName);
		if( "TBNAME".equals( columnName))
			return super.getDouble( columnName);
		if( "CREATOR".equals( columnName))
			return super.getDouble( columnName);
		if( "NAME".equals( columnName))
			return super.getDouble( columnName);
		if( "TABLE_ID".equals( columnName))
			return table.getId();
		if( "TYPE".equals( columnName))
			return super.getDouble( columnName);
		if( "WEIGHT".equals( columnName))
			return index.getWeight();
		if( "VI_NLEAF".equals( columnName))
			return index.getVi_nleaf();
		if( "VI_NLEVELS".equals( columnName))
			return index.getVi_nlevels();
		if( "VI_PGSIZE".equals( columnName))
			return index.getVi_pgsize() ;
		if( "INDEX_SIZE".equals( columnName))
			return index.getIndex_size();
		if( "VI_FIRSTKEYCARDF".equals( columnName))
			return index.getVi_firstkeycardf();
		if( "VI_FULLKEYCARDF".equals( columnName))
			return index.getVi_fullkeycardf();
		if( "FSTKEYCARD_DERIVED".equals( columnName))
			return super.getDouble( columnName);
		if( "FULKEYCARD_DERIVED".equals( columnName))
			return super.getDouble( columnName);
		if( "COL_NAME".equals( columnName))
			return super.getDouble( columnName);
		
		// Both "INDEX_ID", as in getString and getInt, and "K.INDEX_ID" are matched here.
		if( "INDEX_ID".equals( columnName) || "K.INDEX_ID".equals( columnName))
			return key.getIndex_id();
		if( "SEQUENCE".equals( columnName))
			return key.getSequence();
		if( "ORDER".equals( columnName))
			return super.getDouble( columnName);
		
		return super.getDouble( columnName);
	}

	/**
	 * Reads straight from the session's db and neither depends on nor moves the row position.
	 */
	ArrayList /*IADBTabRef */ getTabRefs()
	{
		return db.getTabRefs().getForCIR(true);
	}
	
}
