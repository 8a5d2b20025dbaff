package com.ibm.datatools.changecmd.db2.luw.internal.fe.v9.tmpl;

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

public class LuwCreateIndexTmplV9 implements CommandTmpl
{

  /**
   * Create an instance of the template class.
   * 
   * @param lineSeparator
   */
  public synchronized static LuwCreateIndexTmplV9 create(String lineSeparator)
  {
  nl = lineSeparator;
    LuwCreateIndexTmplV9 result = new LuwCreateIndexTmplV9();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl; //$NON-NLS-1$
  protected static String nl;
  protected final String CREATE_PREFIX = "CREATE ";
  protected final String UNIQUE_PREFIX = "UNIQUE ";
  protected final String INDEX_PREFIX = "INDEX ";
  protected final String DOT_SEPARATOR = ".";
  protected final String ON_KEYWORD = " ON ";
  protected final String DOT_SEPARATOR_2 = ".";
  protected final String OPEN_PAREN = " (";
  protected final String COMMA_SEPARATOR = ", ";
  protected final String CLOSE_PAREN_SPACE = ") ";
  
  protected final String NOT_PARTITIONED = " NOT PARTITIONED ";
  
  protected final String IN_KEYWORD = " IN ";
  protected final String SPACE = " ";
  protected final String SPECIFICATION_ONLY = "SPECIFICATION ONLY ";
  protected final String INCLUDE_KEYWORD = "INCLUDE (";
  protected final String COMMA_SEPARATOR_2 = ", ";
  protected final String CLOSE_PAREN_SPACE_2 = ") ";
  protected final String XMLPATTERN_KEY = "GENERATE KEY USING XMLPATTERN ";
  protected final String SPACE_2 = " ";
  protected final String CLUSTER = "CLUSTER ";
  protected final String EXTEND_USING = "EXTEND USING ";
  protected final String PCTFREE = " PCTFREE ";
  protected final String SPACE_3 = " ";
  protected final String LEVEL2_PCTFREE = "LEVEL2 PCTFREE ";
  protected final String SPACE_4 = " ";
  protected final String MINPCTUSED = "MINPCTUSED ";
  protected final String SPACE_5 = " ";
  protected final String DISALLOW_REVERSE_SCANS = "DISALLOW REVERSE SCANS ";
  protected final String ALLOW_REVERSE_SCANS = "ALLOW REVERSE SCANS ";
  protected final String PAGE_SPLIT = "PAGE SPLIT ";
  protected final String HIGH = "HIGH ";
  protected final String LOW = "LOW ";
  protected final String COLLECT_SAMPLE_DETAILED_STATISTICS = "COLLECT SAMPLE DETAILED STATISTICS ";

  /**
   * Get the license information for this generated class.
   * 
   * @return the copyright/license string
   * @generated
   */
  public static String copyright()
  {
    String license = "Licensed Materials - Property of Example Corp 5724-X85 © Copyright Example Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; //$NON-NLS-1$

    return license;
  }

  /**
   * @generated
   */
  @Override
  public String generate(Object argument)
  {
    StringBuffer stringBuffer = new StringBuffer();
    
    /* 
     * Table Index
     */
    DB2Index index = (DB2Index) argument;
    LUWIndex luwindex = null;
    LUWTable luwtable = null;
    if (index instanceof LUWIndex)
    {
      luwindex = (LUWIndex)index;
    }

    stringBuffer.append(CREATE_PREFIX);
    
    /* 
     *  Flag which indicates that the table index is a nickname index 
     */
    boolean isNickname = false;
    
    if (index.isUnique())
    {
      stringBuffer.append(UNIQUE_PREFIX);
    }

    stringBuffer.append(INDEX_PREFIX);
    stringBuffer.append((ModelPrimitives.delimitedIdentifier(index.getSchema().getName())));
    stringBuffer.append(DOT_SEPARATOR);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(index.getName()));

    stringBuffer.append(ON_KEYWORD);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(index.getTable().getSchema().getName()));
    stringBuffer.append(DOT_SEPARATOR_2);
    stringBuffer.append(ModelPrimitives.delimitedIdentifier(index.getTable().getName()));

    stringBuffer.append(OPEN_PAREN);

    Iterator indexAndMethod$Iterator = null;
    int nColumns = index.getMembers().size();

    int i = 0;
    indexAndMethod$Iterator = index.getMembers().iterator();
    while (indexAndMethod$Iterator.hasNext())
    {
      /*
       * Index Columns
       */
      IndexMember member = (IndexMember) indexAndMethod$Iterator.next();
      if (index.getMembers().contains(member))
      {
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(member.getColumn().getName()));
        if (member.getIncrementType() == IncrementType.DESC_LITERAL)
          stringBuffer.append(SPACE + member.getIncrementType().getName());
        if (i < nColumns - 1)
          stringBuffer.append(COMMA_SEPARATOR);
      }
      i++;
    }

    stringBuffer.append(CLOSE_PAREN_SPACE);  

	  /*
	   * On a range partitioned table with data partitions, add the NOT PARTITIONED
	   * clause for a non-partitioned index and the IN clause when the index has
	   * a table space.
	   */
	  if (luwindex != null)
	  {
		luwtable = (LUWTable) luwindex.getTable();
		
		String pmode = luwtable.getPartitionMode();
		if (pmode != null && !pmode.trim().isEmpty()) // range partitioned table?
		{
		  if (luwtable.getDataPartitions().size() > 0)
		  {
			  if (luwindex.isNotPartitioned()) // non-partitioned index?
			  {
				stringBuffer.append(NOT_PARTITIONED);
			  }
			  
			  LUWTableSpace luwtbspace = luwindex.getTablespace();
			  if (luwtbspace != null)
			  {
				stringBuffer.append(IN_KEYWORD);
				stringBuffer.append(ModelPrimitives.delimitedIdentifier(luwtbspace.getName()));
				stringBuffer.append(SPACE);
			  }
		  }
		}
	  }

    if (luwtable != null && luwtable instanceof LUWNickname)
    {
      isNickname = true;
      /* Nickname index content */
      stringBuffer.append(SPECIFICATION_ONLY);
    }
    
    if (!isNickname)
    {
      if (index.getIncludedMembers().size() > 0 && index.isUnique())
      {
        stringBuffer.append(INCLUDE_KEYWORD);

        i = 0;
        indexAndMethod$Iterator = index.getIncludedMembers().iterator();
        while (indexAndMethod$Iterator.hasNext())
        {
          /*
           * Included Columns
           */
          IndexMember member = (IndexMember) indexAndMethod$Iterator.next();
          if (!index.getMembers().contains(member))
          {
            if (i > 0)
              stringBuffer.append(COMMA_SEPARATOR_2);
            stringBuffer.append(ModelPrimitives.delimitedIdentifier(member.getColumn().getName()));
            if (member.getIncrementType() == IncrementType.DESC_LITERAL)
              stringBuffer.append(SPACE + member.getIncrementType().getName());
            i++;
          }
        }

        stringBuffer.append(CLOSE_PAREN_SPACE_2);
      }

	    if (index.getIndexType().getValue() == 3)
	    {
		    stringBuffer.append(XMLPATTERN_KEY);
		    stringBuffer.append(luwindex.getXmlPattern());
		    stringBuffer.append(SPACE_2);
	    }

	    /*
	     * An MDC table has indexes of type dimension, which makes the CLUSTER
	     * clause invalid, so CLUSTER is not generated for indexes on such tables.
	     */
      Boolean isMdc = false;
      if (luwindex != null)
      {
        for (Iterator indexes = luwtable.getIndex().iterator(); indexes.hasNext();)
        {
          Object object = indexes.next();
          if (object instanceof DB2MultidimensionalIndex)
          {
            isMdc = true;
          }
          else if (object instanceof DB2Index)
          {
            DB2Index dimensionIndex = (DB2Index) object;
            if (DB2IndexType.DIMENSION_LITERAL == dimensionIndex.getIndexType())
            {
              isMdc = true;
            }
          }
          
          /* If one such dimension index is identified stop the loop */
          if (isMdc)
          {
            break;
          }
        }
      }
      
      /* If MDC the CLUSTER clause should not be added */
      if (!isMdc)
      {
        if (index.isClustered())
        {
          stringBuffer.append(CLUSTER);
        }
      }

      if (index.getFillFactor() != 10 )
	    {
      	if (index.getFillFactor() >= 0 && index.getFillFactor() <= 99) {
      		stringBuffer.append(PCTFREE);
      		stringBuffer.append(index.getFillFactor());
      		stringBuffer.append(SPACE_5);
      	}
	    }
    }

    return stringBuffer.toString();
  }
}
