/*
 * Builds the text of a DB2 LUW CREATE INDEX statement from an index model object passed to
 * generate. Fixed SQL fragments held in the TEXT_ constants are appended in order: the UNIQUE
 * keyword, qualified index and table names, and the key column list. Then come clauses that depend
 * on the table: NOT PARTITIONED with an optional tablespace for partitioned LUW tables,
 * SPECIFICATION ONLY for nicknames, and for non-nicknames INCLUDE, XML pattern, CLUSTER and
 * PCTFREE. The static create method hands a line separator to the new instance through the shared
 * static nl field, which is why it is synchronized.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.v97.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2IndexType;
import com.ibm.db.models.db2.DB2MultidimensionalIndex;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;

public class LuwCreateIndexTmplV97 implements CommandTmpl {

	/**
	 * Holds a value only while create runs, so that the NL initializer of the instance being built
	 * can read it.
	 */
	protected static String nl;
	public static synchronized LuwCreateIndexTmplV97 create(String lineSeparator)
	{
		// Set before construction and cleared right after, so instances built without create fall
		// back to the system line separator.
		nl = lineSeparator;
		LuwCreateIndexTmplV97 result = new LuwCreateIndexTmplV97();
		nl = null;
		return result;
	}

	public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-1$
	protected final String TEXT_1 = "CREATE ";
	protected final String TEXT_2 = "UNIQUE ";
	protected final String TEXT_3 = "INDEX ";
	protected final String TEXT_4 = ".";
	protected final String TEXT_5 = " ON ";
	protected final String TEXT_6 = ".";
	protected final String TEXT_7 = " (";
	protected final String TEXT_8 = ", ";
	protected final String TEXT_9 = ") ";
	protected final String TEXT_10 = " NOT PARTITIONED ";
	protected final String TEXT_11 = " IN ";
	protected final String TEXT_12 = " ";
	protected final String TEXT_13 = "SPECIFICATION ONLY ";
	protected final String TEXT_14 = "INCLUDE (";
	protected final String TEXT_15 = ", ";
	protected final String TEXT_16 = ") ";
	protected final String TEXT_17 = "GENERATE KEY USING XMLPATTERN ";
	protected final String TEXT_18 = " ";
	protected final String TEXT_19 = "CLUSTER ";
	protected final String TEXT_20 = "EXTEND USING ";
	protected final String TEXT_21 = " PCTFREE ";
	protected final String TEXT_22 = " ";
	protected final String TEXT_23 = "LEVEL2 PCTFREE ";
	protected final String TEXT_24 = " ";
	protected final String TEXT_25 = "MINPCTUSED ";
	protected final String TEXT_26 = " ";
	protected final String TEXT_27 = "DISALLOW REVERSE SCANS ";
	protected final String TEXT_28 = "ALLOW REVERSE SCANS ";
	protected final String TEXT_29 = "PAGE SPLIT ";
	protected final String TEXT_30 = "HIGH ";
	protected final String TEXT_31 = "LOW ";
	protected final String TEXT_32 = "COLLECT SAMPLE DETAILED STATISTICS ";

	public static String copyright() { return "Licensed Materials - Property of Example 5724-X85 \u00a9 Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; }

	@Override
	public String generate(Object argument)
	{
		// The argument must be a DB2Index, otherwise the cast below throws ClassCastException.
		final StringBuffer stringBuffer = new StringBuffer();

		DB2Index index = (DB2Index) argument;
		LUWIndex luwindex = null;
		LUWTable luwtable = null;
		
	
	
		// luwindex stays null for non-LUW indexes, which leaves luwtable null and skips the
		// partition, nickname and dimension-index checks.
		if( index instanceof LUWIndex)
		{
			luwindex = (LUWIndex) index;
		}
		
		
		stringBuffer.append(TEXT_1);
		boolean isNickname = false;
		if( index.isUnique())
		{
    stringBuffer.append(TEXT_2);
    
		}
		
    stringBuffer.append(TEXT_3);
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(index.getSchema().getName()));
    stringBuffer.append(TEXT_4);
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(index.getName()));
    stringBuffer.append(TEXT_5);
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(index.getTable().getSchema().getName()));
    stringBuffer.append(TEXT_6);
    stringBuffer.append( ModelPrimitives.delimitedIdentifier(index.getTable().getName()));
    stringBuffer.append(TEXT_7);
    
			// count tracks position so a separator goes only between members; with three members,
			// commas follow positions 0 and 1 but not 2.
			int nColumns = index.getMembers().size();
			int count = 0;
	
			for (Iterator iter =index.getMembers().iterator(); iter.hasNext();) 
			{
				IndexMember member = (IndexMember) iter.next();
				if( index.getMembers().contains( member))
				{
   stringBuffer.append(ModelPrimitives.delimitedIdentifier( member.getColumn().getName()));
    // Only descending order is written; other increment types add nothing after the column name.
    if( member.getIncrementType() == IncrementType.DESC_LITERAL )
					{
    stringBuffer.append(" " + member.getIncrementType().getName());
    }
					if( count < nColumns-1)
					{
    stringBuffer.append(TEXT_8);
    	}
				}
				count++;
			}
    stringBuffer.append(TEXT_9);
    if( luwindex != null)
		  {
		  	luwtable = (LUWTable) luwindex.getTable();
		    String pmode = luwtable.getPartitionMode();		 
		    // NOT PARTITIONED is considered only when the table has a non-blank partition mode.
		    if(pmode != null && !pmode.trim().isEmpty() )
			  {	 
		             if( luwindex.isNotPartitioned() )
		    	 {
		            stringBuffer.append(TEXT_10);
		 	    	   		    // The IN clause is added only when a tablespace is set on the
		 	    	   		    // index.
		 	    	   		    LUWTableSpace luwtbspace = luwindex.getTablespace();
		 	    	   		    if (luwtbspace != null)
		 	    	   		    { 
		             stringBuffer.append(TEXT_11);
		             stringBuffer.append( ModelPrimitives.delimitedIdentifier(luwtbspace.getName()));
		             stringBuffer.append(TEXT_12);
		    	    	}
		    	}
			  }
      }
		
		// A nickname gets SPECIFICATION ONLY, and isNickname then suppresses every later clause.
		if (luwtable != null && luwtable instanceof LUWNickname)
		{
			isNickname = true;
    stringBuffer.append(TEXT_13);
    
		}
		if( isNickname == false)
		{
			// INCLUDE is written only for unique indexes that have included members.
			if( index.getIncludedMembers().size()>0 && index.isUnique())
			{
    stringBuffer.append(TEXT_14);
    
				int tCount = 0;
				for (Iterator iter =index.getIncludedMembers().iterator(); iter.hasNext();) 
				{
					IndexMember member = (IndexMember) iter.next();
					// Included members that are also key members are skipped, and tCount counts
					// only written ones, so with included A and B where A is a key column the
					// output is "INCLUDE (B) ".
					if( index.getMembers().contains( member) == false)
					{
						if( tCount > 0)
						{
    stringBuffer.append(TEXT_15);
    		}
    stringBuffer.append(ModelPrimitives.delimitedIdentifier( member.getColumn().getName()));
     
						if( member.getIncrementType() == IncrementType.DESC_LITERAL )
						{
    stringBuffer.append(" " + member.getIncrementType().getName());
    }
						tCount++;
					}
				}
				
    stringBuffer.append(TEXT_16);
    	
			}
		
			// index type value 3 denotes an XML index
			if ( index.getIndexType().getValue() == 3)
			{
    stringBuffer.append(TEXT_17);
    stringBuffer.append( luwindex.getXmlPattern());
    stringBuffer.append(TEXT_18);
    
			}
		
			// Set when the table holds any multidimensional or dimension-type index; the loop
			// stops at the first match.
			Boolean mdcs = false;
			if( luwindex != null){
				for (Iterator iter =luwtable.getIndex().iterator(); iter.hasNext()&&!mdcs;) {
					Object idx = iter.next();		
					if( idx instanceof DB2MultidimensionalIndex ) { 
						mdcs = true;					
					}else 
						if(idx instanceof DB2Index ) { 
							DB2Index tmpIndx = (DB2Index) idx;	
							if( DB2IndexType.DIMENSION_LITERAL == tmpIndx.getIndexType() )
							{
								mdcs = true;				
							}
						}					
				}
			}
			
			// CLUSTER is left out on tables found to have such an index.
			if( mdcs == false)
			{
						if ( index.isClustered())
						{
				stringBuffer.append(TEXT_19);
				}
			}
	
				// a fill factor of 10 is the default and is not generated
				if( index.getFillFactor() != 10 && index.getFillFactor()>=0 && index.getFillFactor() <= 99)
				{
		stringBuffer.append(TEXT_21);
		stringBuffer.append( index.getFillFactor());
		stringBuffer.append(TEXT_22);
		
				}
		}
    // The statement carries no terminator or trailing line separator.
    return stringBuffer.toString();
  }
}
