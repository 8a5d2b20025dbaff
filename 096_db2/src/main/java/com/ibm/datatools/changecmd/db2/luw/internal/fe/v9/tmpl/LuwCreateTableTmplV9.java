/*
 * Builds a DB2 LUW CREATE TABLE statement as one string from the table model passed to generate.
 * Clauses are appended left to right into a single buffer: the schema-qualified name; then either
 * full column definitions (rendered by LuwColumnDefinitionTmpl) or, for a materialized query
 * table, a name list, the AS query and refresh and maintenance options. After that come dimension
 * organization, data capture, range partitioning, hash distribution, compression, drop
 * restriction, log mode, table spaces and the MQT-only distribution and partitioning clauses. Each
 * clause is chosen by instanceof checks and null or value tests, so the order of the blocks fixes
 * the clause order in the output. Instances come from create, which hands the line separator over
 * through a static field.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.v9.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl.LuwColumnDefinitionTmpl;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2IndexType;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2MultidimensionalIndex;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.luw.LUWDataPartition;
import com.ibm.db.models.db2.luw.LUWDataPartitionKey;
import com.ibm.db.models.db2.luw.LUWMaterializedQueryTable;
import com.ibm.db.models.db2.luw.LUWPartitionElement;
import com.ibm.db.models.db2.luw.LUWPartitionExpression;
import com.ibm.db.models.db2.luw.LUWPartitionKey;
import com.ibm.db.models.db2.luw.LUWStorageTable;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.luw.PartitionMethod;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;

public class LuwCreateTableTmplV9 implements CommandTmpl
{
  /**
   * Static handoff: create sets nl, the NL field initializer reads it while the constructor runs,
   * and create then clears it, so nl is only non-null during that window.
   */
  protected static String nl;
  /**
   * Synchronized because nl is shared static state; two concurrent calls could otherwise pick up
   * each other's separator. A direct constructor call outside create sees nl as null and falls
   * back to the system property.
   */
  public static synchronized LuwCreateTableTmplV9 create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateTableTmplV9 result = new LuwCreateTableTmplV9();
    nl = null;
    return result;
  }

  /**
   * Evaluated once per instance at construction, taking whatever nl holds at that moment.
   */
  public final String NL = nl == null ? System.getProperties().getProperty("line.separator") : nl; //$NON-NLS-1$

  /**
   * Fragments are appended in a fixed order, and most clauses end in a trailing space so the next
   * clause can follow directly; e.g. TEXT_1, schema S, TEXT_2, table T and TEXT_3 give "CREATE
   * TABLE S.T ".
   */
  protected final String TEXT_1 = "CREATE TABLE ";
  protected final String TEXT_2 = ".";
  protected final String TEXT_3 = " ";
  protected final String TEXT_4 = "(";
  protected final String TEXT_5 = ", ";
  protected final String TEXT_6 = ") ";
  protected final String TEXT_7 = "AS (";
  protected final String TEXT_8 = ") ";
  protected final String TEXT_9 = "DATA INITIALLY DEFERRED REFRESH ";
  protected final String TEXT_10 = "IMMEDIATE ";
  protected final String TEXT_11 = "DEFERRED ";
  protected final String TEXT_12 = "OOPS ";
  protected final String TEXT_13 = "DISABLE QUERY OPTIMIZATION ";
  protected final String TEXT_14 = "MAINTAINED BY ";
  protected final String TEXT_15 = "SYSTEM ";
  protected final String TEXT_16 = "USER ";
  protected final String TEXT_17 = "OOPS ";
  protected final String TEXT_18 = "(";
  protected final String TEXT_19 = ", ";
  protected final String TEXT_20 = ") ";

protected final String TEXT_21 = "ORGANIZE BY DIMENSIONS (";
protected final String TEXT_22 = ", ";
protected final String TEXT_23 = "(";
protected final String TEXT_24 = ", ";
protected final String TEXT_25 = ")";
protected final String TEXT_26 = ") ";

protected final String TEXT_27 = "DATA CAPTURE CHANGES ";
protected final String TEXT_28 = "PARTITION BY RANGE (";
protected final String TEXT_29 = ", ";
protected final String TEXT_30 = " NULLS ";
protected final String TEXT_31 = "LAST";
protected final String TEXT_32 = "FIRST";
protected final String TEXT_33 = ") (";
protected final String TEXT_34 = ", ";
protected final String TEXT_35 = "PARTITION ";
protected final String TEXT_36 = " ";
protected final String TEXT_37 = "STARTING FROM (";
protected final String TEXT_38 = ", ";
protected final String TEXT_39 = "MINVALUE";
protected final String TEXT_40 = ")";
protected final String TEXT_41 = " EXCLUSIVE";
protected final String TEXT_42 = " ENDING AT (";
protected final String TEXT_43 = ", ";
protected final String TEXT_44 = "MAXVALUE";
protected final String TEXT_45 = ")";
protected final String TEXT_46 = " EXCLUSIVE";
protected final String TEXT_47 = " IN ";
protected final String TEXT_48 = " ";
protected final String TEXT_49 = ") ";

protected final String TEXT_50 = "DISTRIBUTE BY HASH (";
protected final String TEXT_51 = ", ";
protected final String TEXT_52 = ") ";

protected final String TEXT_53 = "COMPRESS YES ";
protected final String TEXT_54 = "VALUE COMPRESSION ";
protected final String TEXT_55 = "WITH RESTRICT ON DROP ";

protected final String TEXT_56 = " ";
protected final String TEXT_57 = "IN ";
protected final String TEXT_58 = " ";
protected final String TEXT_59 = "INDEX IN ";
protected final String TEXT_60 = " ";
protected final String TEXT_61 = "LONG IN ";
protected final String TEXT_62 = " ";


/**
 * Fragments from here on are used only by the MQT block at the end and carry their space before
 * the keyword rather than after it.
 */
protected final String TEXT_63 = " DISTRIBUTE BY HASH(";
protected final String TEXT_64 = ",";
protected final String TEXT_65 = ")";
protected final String TEXT_66 = " DISTRIBUTE BY REPLICATION";
protected final String TEXT_67 = " PARTITION BY RANGE(";
protected final String TEXT_68 = ",";
protected final String TEXT_69 = " NULLS LAST";
protected final String TEXT_70 = ")";
protected final String TEXT_71 = " (";
protected final String TEXT_72 = ", ";
protected final String TEXT_73 = " PARTITION ";
protected final String TEXT_74 = " STARTING FROM (";
protected final String TEXT_75 = ")";
protected final String TEXT_76 = " EXCLUSIVE";
protected final String TEXT_77 = " ENDING AT (";
protected final String TEXT_78 = ")";
protected final String TEXT_79 = " EXCLUSIVE";
protected final String TEXT_80 = " IN ";
protected final String TEXT_81 = " LONG IN ";
protected final String TEXT_82 = ")";
protected final String TEXT_83 = " COMPRESS YES";
protected final String TEXT_84 = " VALUE COMPRESSION";

  public static String copyright() {
    return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
  }
	
  @Override
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    
	// The argument must be a Table; any other object fails this cast with ClassCastException. mdcs
	// will hold one member iterator per dimension index.
	Table table = (Table) argument;
	List mdcs = new ArrayList();
	EList columns = table.getColumns();
	Iterator iter = columns.iterator();
	Column column;
	// Separator pattern used throughout: the flag is true until the first item, so a separator
	// goes before every item except the first; columns A, B, C give "A, B, C".
	boolean skipComma = true;	

    stringBuffer.append(TEXT_1);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(table.getSchema().getName()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(table.getName()));
    stringBuffer.append(TEXT_3);
    
    // Set up the column parameters....
    
   	if (!(table instanceof DB2MaterializedQueryTable) )
   	{
   	 	iter = columns.iterator();
	    stringBuffer.append(TEXT_4);
	    skipComma = true;
	    while (iter.hasNext())
	  	{
			column = (Column) iter.next();
	  		if (!skipComma)
	  			stringBuffer.append(TEXT_5);
	  		
	  		else
	  			skipComma = false;
	    // A fresh LuwColumnDefinitionTmpl renders each column's whole definition, not just its
	    // name.
	    stringBuffer.append(new LuwColumnDefinitionTmpl().generate(column));
		    
	  	}
 	    stringBuffer.append(TEXT_6);

   	}
   	else
   	{
   		DB2MaterializedQueryTable mqt = (DB2MaterializedQueryTable)table;
   		// For an MQT the column list is optional and holds names only; with no columns the list is
   		// omitted and "AS (" follows the table name directly.
   		if ( !mqt.getColumns().isEmpty() )
   		{ /*  MQT columns must be enclosed in () */
   			skipComma = true;
    		iter = mqt.getColumns().iterator();
  	 		stringBuffer.append(TEXT_4);
  	 		
		    while (iter.hasNext())
		 	{
				column = (Column) iter.next();
		  		if (!skipComma)
		  			stringBuffer.append(TEXT_5);
		  		
		  		else
		  			skipComma = false;
		  		
		  		stringBuffer.append(ModelPrimitives.delimitedIdentifier(column.getName()));
		    }
  	 		stringBuffer.append(TEXT_6);
   			
   		}
   		
   		stringBuffer.append(TEXT_7);
   		// The query text is inserted verbatim between the parentheses.
   		stringBuffer.append(mqt.getQueryExpression().getSQL());
   		stringBuffer.append(TEXT_8);
        stringBuffer.append(TEXT_9);
        
 	  	// Refresh value 0 maps to DEFERRED and 1 to IMMEDIATE; e.g. value 1 yields "DATA INITIALLY
 	  	// DEFERRED REFRESH IMMEDIATE ".
 	  	switch (mqt.getRefresh().getValue())
  		{
	  		case 0:
	  			stringBuffer.append(TEXT_11);
	  			
	  		break;
	  		
	  		case 1:
	  			stringBuffer.append(TEXT_10);
	  		break;
	  		
	  		default:
	  			stringBuffer.append(TEXT_12);
	  		break;
  		}
 	  	
 	  	// The optimization clause is written only when the flag is false; when it is true nothing
 	  	// is appended.
 	  	if (!mqt.isOptimizeQuery() )
 	  		stringBuffer.append(TEXT_13);
 	  	
 	  	stringBuffer.append(TEXT_14);
 	  	// Maintenance value 0 maps to SYSTEM and 1 to USER, giving e.g. "MAINTAINED BY SYSTEM ".
 	  	switch (mqt.getMaintainedBy().getValue())
   		{
 	  		case 0:
 	   			stringBuffer.append(TEXT_15);
 	   		break;
 	   		
 	  		case 1: 	   			
 	 	   		stringBuffer.append(TEXT_16);
 	  		break;
 	  		
 	  		default:
 		   		stringBuffer.append(TEXT_17);
 	  		break;
  		}
 	  	
   	}


//MDC
	iter = table.getIndex().iterator();
	// A dimension index is either a DB2MultidimensionalIndex or a plain DB2Index whose type is
	// DIMENSION; each adds one group. The stored iterators are consumed once, by the rendering
	// loop below.
	while ( iter.hasNext())
	{
		Object element = iter.next();
		if ( element instanceof DB2MultidimensionalIndex )
		{
			mdcs.add(((DB2MultidimensionalIndex)element).getMembers().iterator());
		}
		else if ( element instanceof DB2Index )
		{
			DB2Index index = (DB2Index)element;
			if ( DB2IndexType.DIMENSION_LITERAL == index.getIndexType() )
			{
				mdcs.add(index.getMembers().iterator());
			}
		}
	
	}
	
	// Each group is always parenthesized, even with one column; e.g. a dimension index on A and
	// another on B, C give "ORGANIZE BY DIMENSIONS ((A), (B, C)) ".
	if ( mdcs.size() > 0)
	{
		stringBuffer.append(TEXT_21);
		boolean outerComma = false;
	
		// Loops through each grouping to get the index and dimension members
		Iterator mdcIter = mdcs.iterator();
		while ( mdcIter.hasNext() )
		{
			Iterator memberIter = (Iterator)mdcIter.next();
			// outerComma starts false, so ", " goes before every group except the first;
			// innerComma does the same within a group.
			if ( outerComma)
			{
				stringBuffer.append(TEXT_22);
			}
			outerComma = true;
			stringBuffer.append(TEXT_23);
			boolean innerComma = false;
			
			while ( memberIter.hasNext() )
			{
				if ( innerComma )
				{
					stringBuffer.append(TEXT_24);
				}
				innerComma = true;
				IndexMember member = (IndexMember)memberIter.next();
				// A member with no column writes the literal word null in place of a name.
				stringBuffer.append(( member.getColumn()!= null ) ? ModelPrimitives.delimitedIdentifier(member.getColumn().getName()) : "null" ); //$NON-NLS-1$
			}
			stringBuffer.append(TEXT_25);
		}
		stringBuffer.append(TEXT_26);
	}
	
// ALL STANDARD STUFF IS DONE.     
  
	
	if ( table instanceof LUWTable )
	{
		LUWTable luwTable = (LUWTable) table;
		
		// Only the CHANGES value writes DATA CAPTURE CHANGES; any other data capture value adds no
		// clause.
		if ( DataCaptureType.CHANGES_LITERAL.equals(luwTable.getDataCapture()) )
	        stringBuffer.append(TEXT_27);
	}

  // Handle table partitioning for both the LUW and UDB Models
  if ( table instanceof LUWTable )
  {
   LUWTable luwTable = (LUWTable)table;
   // Range partitioning needs both a key and at least one partition; a key with an empty partition
   // list produces no clause.
   if ( luwTable.getDataPartitionKey() != null
      && luwTable.getDataPartitions().size()>0 )
   {  
    LUWDataPartitionKey partKey = luwTable.getDataPartitionKey();
    
    // Only partition method value 0 produces output; any other value leaves the switch with
    // nothing appended, not even the closing ") " of TEXT_49.
    switch(partKey.getPartitionMethod().getValue())
    {
	  case 0:
        boolean needsComma = false;
        stringBuffer.append(TEXT_28);
        
        Iterator expIter = partKey.getPartitionExpressions().iterator();
        while ( expIter.hasNext() )
        {
         if ( needsComma )
         {
          stringBuffer.append(TEXT_29);
         }
         else
         {
          needsComma = true;
         }

         // Each expression writes its column name and an explicit null order; e.g. "PARTITION BY
         // RANGE (A NULLS LAST, B NULLS FIRST) (".
         LUWPartitionExpression partExpression = (LUWPartitionExpression)expIter.next();
         stringBuffer.append(ModelPrimitives.delimitedIdentifier(partExpression.getColumn().getName()));
         stringBuffer.append(TEXT_30);
         if (partExpression.isNullsLast() )
         {
            stringBuffer.append(TEXT_31);
         }
         else
         {
            stringBuffer.append(TEXT_32);
         }
        }

        stringBuffer.append(TEXT_33);
        
        // Range Partitions
        needsComma = false;
        Iterator partitionIter = luwTable.getDataPartitions().iterator();
        while ( partitionIter.hasNext() )
        {
         LUWDataPartition partition = (LUWDataPartition)partitionIter.next();
         
         if ( needsComma)
         {
          stringBuffer.append(TEXT_34);
         }
         else
         {
          needsComma = true;
         }
         
         // The name is optional, so an unnamed partition starts directly with STARTING FROM. The
         // name is appended as it is, not passed through delimitedIdentifier like table space
         // names.
         if ( partition != null && partition.getName() != null )
         {
            stringBuffer.append(TEXT_35);
            
            stringBuffer.append(partition.getName());
            stringBuffer.append(TEXT_36);
         }
         
         stringBuffer.append(TEXT_37);
         boolean elementComma = false;
         // A partition element with a null starting value renders MINVALUE; the value is appended
         // raw, without delimiting, so it has to already be valid SQL literal text.
         Iterator elementIter = partition.getPartitionElements().iterator();
         while ( elementIter.hasNext() )
         {
          if ( elementComma )
          {
           stringBuffer.append(TEXT_38);
          }
          elementComma = true;
          
          LUWPartitionElement partElem = (LUWPartitionElement)elementIter.next();
          if ( partElem.getStarting() != null )
          {
           stringBuffer.append(partElem.getStarting());
          }
          else
          {
           stringBuffer.append(TEXT_39);
          }
         }
         stringBuffer.append(TEXT_40);
         // The low-inclusive flag is only checked when the partition is non-null; the element
         // loops above already dereference it.
         if ( partition != null && !partition.isLowInclusive() )
         {
          // Inclusive is the default state, only EXCLUSIVE needs a keyword
          stringBuffer.append(TEXT_41);
         }
         stringBuffer.append(TEXT_42);
         
         elementComma = false;
         // The same elements are walked a second time for the ending bounds, so starting and
         // ending lists always have the same length; a null ending renders MAXVALUE.
         Iterator endIter = partition.getPartitionElements().iterator();
         while ( endIter.hasNext() )
         {
          if ( elementComma )
          {
           stringBuffer.append(TEXT_43);
          }
          elementComma = true;
          
          LUWPartitionElement partElem = (LUWPartitionElement)endIter.next();
          if ( partElem.getEnding() != null )
          {
           stringBuffer.append(partElem.getEnding() );
          }
          else
          {
           stringBuffer.append(TEXT_44);
          }
         }
         stringBuffer.append(TEXT_45);
         // Traced example: partition P1 with one element starting 1 and ending 10, low inclusive
         // and high exclusive, in table space TS gives "PARTITION P1 STARTING FROM (1) ENDING AT
         // (10) EXCLUSIVE IN TS ".
         if ( partition != null && !partition.isHighInclusive() )
         {
           // Inclusive is the default state, only EXCLUSIVE needs a keyword
           stringBuffer.append(TEXT_46);
         }
        
        // Tablespace
        if ( partition != null )
        {
          // Only the regular data table space is written per partition here; the MQT block below
          // also writes a LONG IN space.
          LUWTableSpace tabSpace = partition.getRegularDataTableSpace();
          if ( tabSpace != null)
          {
            stringBuffer.append(TEXT_47);
            stringBuffer.append(ModelPrimitives.delimitedIdentifier(tabSpace.getName()));
            stringBuffer.append(TEXT_48);
          }
        }
       }
       // Closes the partition list opened by TEXT_33 and ends the range clause.
       stringBuffer.append(TEXT_49);
       
       break;
    }
   }
   // Hash distribution is independent of range partitioning, so both may appear. Method 0 with at
   // least one column gives e.g. "DISTRIBUTE BY HASH (A, B) "; an empty column list or other
   // method writes nothing.
   if ( luwTable.getPartitionKey() != null ) 
   {
    LUWPartitionKey partKey = luwTable.getPartitionKey();
    switch (partKey.getPartitionMethod().getValue())
    {
	  case 0:
        if (!partKey.getColumns().isEmpty())
        {
		    stringBuffer.append(TEXT_50);
		    Iterator columnIter= partKey.getColumns().iterator();
		    boolean needsComma = false;
		    while (columnIter.hasNext())
		    {
			    if (needsComma)
				    stringBuffer.append(TEXT_51);
			    else
				    needsComma = true;
			    column = (Column) columnIter.next();
			    stringBuffer.append(ModelPrimitives.delimitedIdentifier(column.getName()) );
		    }
		    stringBuffer.append(TEXT_52);
        }
        break;
    }
   }

// COMPRESS YES
   if (luwTable.isRowCompression())
   {
    stringBuffer.append(TEXT_53);
   }

// VALUE COMPRESSION
   if (luwTable.isValueCompression())
   {
    stringBuffer.append(TEXT_54);
   }
   
// Generate Table Attributes   
   if (luwTable.isRestrictOnDrop())
   {
    stringBuffer.append(TEXT_55);
   }
// Log mode
   if (luwTable.getLogMode() != null)
   {
     // The log mode is appended through its string form, with no delimiting, followed by a space.
     stringBuffer.append(luwTable.getLogMode()); 
     stringBuffer.append(TEXT_56);
   }
   
 
  }

  // Handle UDB-specific tablespace clauses
  if ( table instanceof LUWStorageTable )
  {
   // Each table space clause is written only when its space is set: regular as IN, index as INDEX
   // IN, LOB as LONG IN; e.g. "IN TS1 INDEX IN TS2 LONG IN TS3 ".
   LUWStorageTable luwSTable = (LUWStorageTable) table;
   if ( luwSTable.getRegularDataTableSpace() != null )
   {
    stringBuffer.append(TEXT_57);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(luwSTable.getRegularDataTableSpace().getName()));
    stringBuffer.append(TEXT_58);
   }
   if ( luwSTable.getIndexDataTableSpace() != null )
   {
    stringBuffer.append(TEXT_59);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(luwSTable.getIndexDataTableSpace().getName()));
    stringBuffer.append(TEXT_60);
   }
   if ( luwSTable.getLOBDataTableSpace() != null )
   {
    stringBuffer.append(TEXT_61);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(luwSTable.getLOBDataTableSpace().getName()));
    stringBuffer.append(TEXT_62);
   }
  }
  
	
	// The MQT distribution and partitioning come after the table space clauses and use
	// leading-space fragments, so nothing trails them.
	if ( table instanceof LUWMaterializedQueryTable)
	{
		LUWMaterializedQueryTable mqt = (LUWMaterializedQueryTable) table;
		
		LUWPartitionKey partKey = mqt.getPartitionKey();
		PartitionMethod pm = null;
		
		if(partKey != null)
			pm = partKey.getPartitionMethod();
		
		// Method value 0 with at least one column writes hash distribution and 1 writes DISTRIBUTE
		// BY REPLICATION; columns A, B give " DISTRIBUTE BY HASH(A,B)", with no space after the
		// comma.
		if (partKey != null && pm != null )
		{
			if ( pm.getValue()==0)
			{  
				if (!partKey.getColumns().isEmpty())
				{
					boolean skip = true;
					iter = partKey.getColumns().iterator();
					stringBuffer.append(TEXT_63);
							
					while (iter.hasNext())
					{
						column = (Column) iter.next();
												
						if (!skip)
							stringBuffer.append(TEXT_64);
						else
							skip = false;
		    		
						stringBuffer.append(ModelPrimitives.delimitedIdentifier(column.getName()));
					}
  		 			stringBuffer.append(TEXT_65);
				}
		 	}
		 	else if ( pm.getValue()==1)
		 	{
		 		stringBuffer.append(TEXT_66);
		 	}
   		}
   		LUWDataPartitionKey dpk = mqt.getDataPartitionKey();
   		// Only method 0 is handled. The clause needs at least one expression, while partitions are
   		// optional; NULLS LAST is written when set, and NULLS FIRST is never written here, so e.g.
   		// " PARTITION BY RANGE(A NULLS LAST,B)".
   		if (dpk != null && dpk.getPartitionMethod().getValue()==0 )
   		{
   			 Iterator exprIter = dpk.getPartitionExpressions().iterator();
			 boolean skip = true;
			 if ( exprIter.hasNext() )
			 {
				stringBuffer.append(TEXT_67);
				while ( exprIter.hasNext() )
				{
					LUWPartitionExpression expression = (LUWPartitionExpression) exprIter.next();
					column = expression.getColumn();
					
					if (!skip)
		    			stringBuffer.append(TEXT_68);
					else
		    			skip = false;
					
					stringBuffer.append(ModelPrimitives.delimitedIdentifier(column.getName()));
					if ( expression.isNullsLast() )
					{
						stringBuffer.append(TEXT_69);
					}
				}
				stringBuffer.append(TEXT_70);
				exprIter = mqt.getDataPartitions().iterator();
				if ( exprIter.hasNext() )
				{
					boolean skip2 = true;
					
					// The partition list opens only when at least one partition exists; otherwise
					// the range clause ends after its column list.
					stringBuffer.append(TEXT_71);
					while ( exprIter.hasNext() )
					{
						LUWDataPartition dp = (LUWDataPartition) exprIter.next();

						if (!skip2)
			    			stringBuffer.append(TEXT_72);
						else
			    			skip2 = false;

						stringBuffer.append(TEXT_73);
		    	
						// Here every partition writes PARTITION and its name passed through
						// delimitedIdentifier.
						stringBuffer.append(ModelPrimitives.delimitedIdentifier(dp.getName()));
						// A partition with no elements writes no bounds at all, only its name and
						// any table spaces.
						Iterator elemIter = dp.getPartitionElements().iterator();
						// Only the first element of each MQT partition is used, and its bounds are
						// written raw, as for ordinary tables; a null bound renders MINVALUE or
						// MAXVALUE.
						if ( elemIter.hasNext() )
						{
							LUWPartitionElement pe = (LUWPartitionElement) elemIter.next();
							stringBuffer.append(TEXT_74);
							stringBuffer.append(pe.getStarting() != null ? pe.getStarting() : TEXT_39);
							stringBuffer.append(TEXT_75);
							if ( !dp.isLowInclusive() )
							{
								// Inclusive is the default state, only EXCLUSIVE needs a keyword
								stringBuffer.append(TEXT_76);
						    } 
							stringBuffer.append(TEXT_77);
							stringBuffer.append(pe.getEnding() != null ? pe.getEnding() : TEXT_44);
							stringBuffer.append(TEXT_78);
							if ( !dp.isHighInclusive() )
							{
								// Inclusive is the default state, only EXCLUSIVE needs a keyword
								stringBuffer.append(TEXT_79);
							}
						}
						// Regular and LOB table spaces may both follow the bounds; e.g. "
						// PARTITION P1 STARTING FROM (1) ENDING AT (10) IN TS LONG IN LTS".
						LUWTableSpace tp = dp.getRegularDataTableSpace();
						if ( tp != null )
						{
							stringBuffer.append(TEXT_80);
							stringBuffer.append(ModelPrimitives.delimitedIdentifier(tp.getName()));
						}
						tp = dp.getLOBDataTableSpace();
						if ( tp != null )
						{
							stringBuffer.append(TEXT_81);
							stringBuffer.append(ModelPrimitives.delimitedIdentifier(tp.getName()));
						}
					}
					stringBuffer.append(TEXT_82);
				}
			}
		}
		// MQT compression keywords carry a leading space, matching the other fragments of this
		// block.
		if (mqt.isRowCompression())
		{
			stringBuffer.append(TEXT_83);
		}
		if (mqt.isValueCompression())
		{
			stringBuffer.append(TEXT_84);
		}
	}

    // The statement is returned with no terminator and may end in a trailing space from the last
    // clause.
    return stringBuffer.toString();
  }
}
