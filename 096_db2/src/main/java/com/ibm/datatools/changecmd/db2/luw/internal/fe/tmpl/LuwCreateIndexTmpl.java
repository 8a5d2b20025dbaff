package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2IndexType;
import com.ibm.db.models.db2.DB2MultidimensionalIndex;
import com.ibm.db.models.db2.luw.LUWIndex;
import com.ibm.db.models.db2.luw.LUWNickname;
import com.ibm.db.models.db2.luw.LUWTable;
import com.ibm.dbtools.cme.sql.internal.util.ModelPrimitives;

import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.constraints.IncrementType;
import org.eclipse.datatools.modelbase.sql.constraints.IndexMember;

/**
 * Builds CREATE INDEX DDL for a DB2 LUW index; an index on a nickname gets SPECIFICATION ONLY and
 * no further options.
 */
public class LuwCreateIndexTmpl implements CommandTmpl
{
  
  /**
   * Create an instance of the generator template.
   * 
   * @param lineSeparator the line separator to use while the instance is created
   * @return an instance of the generator for this template
   */
  public static synchronized LuwCreateIndexTmpl create(String lineSeparator)
  {
    // The static nl feeds the NL initializer, so it is set before construction and cleared after
    // under the class lock.
    nl = lineSeparator;
    LuwCreateIndexTmpl result = new LuwCreateIndexTmpl();
    nl = null;
    return result;
  }
  
  /**
   * Line separator to be used when building a DDL string/
   */
  public final String NL = nl == null ? System.getProperties().getProperty("line.separator"): nl;
  protected static String nl;

  /**
   * 
   * @return the copyright string for this template.
   * 
   */
  public static String copyright(){return "Licensed Materials - Property of IBM 5724-X85 © Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";}
	protected final String TEXT_1 = "CREATE ";
    protected final String TEXT_2 = "UNIQUE ";
    protected final String TEXT_3 = "INDEX ";
    protected final String TEXT_4 = ".";
    protected final String TEXT_5 = " ON ";
    protected final String TEXT_6 = ".";
    protected final String TEXT_7 = " (";
    protected final String TEXT_8 = ", ";
    protected final String TEXT_9 = ") ";
    protected final String TEXT_10 = "SPECIFICATION ONLY ";
    protected final String TEXT_11 = "INCLUDE (";
    protected final String TEXT_12 = ", ";
    protected final String TEXT_13 = ") ";
    protected final String TEXT_14 = "CLUSTER ";
    protected final String TEXT_15 = "EXTEND USING ";
    protected final String TEXT_16 = " PCTFREE ";
    protected final String TEXT_17 = " ";
    protected final String TEXT_18 = "LEVEL2 PCTFREE ";
    protected final String TEXT_19 = " ";
    protected final String TEXT_20 = "MINPCTUSED ";
    protected final String TEXT_21 = " ";
    protected final String TEXT_22 = "DISALLOW REVERSE SCANS ";
    protected final String TEXT_23 = "ALLOW REVERSE SCANS ";
    protected final String TEXT_24 = "PAGE SPLIT ";
    protected final String TEXT_25 = "HIGH ";
    protected final String TEXT_26 = "LOW ";
    protected final String TEXT_27 = "COLLECT SAMPLE DETAILED STATISTICS ";
	@Override
	public String generate(Object argument)
	{
        final StringBuffer stringBuffer = new StringBuffer();
        DB2Index index = (DB2Index) argument;
    	stringBuffer.append(TEXT_1);
    	boolean isNickname = false;
         
        if(index.isUnique()) {
          stringBuffer.append(TEXT_2);
        }
        stringBuffer.append(TEXT_3);
         
         
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(index.getSchema().getName()));
        stringBuffer.append(TEXT_4);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(index.getName()));
        stringBuffer.append(TEXT_5);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(index.getTable().getSchema().getName()));
        stringBuffer.append(TEXT_6);
        stringBuffer.append(ModelPrimitives.delimitedIdentifier(index.getTable().getName()));
        stringBuffer.append(TEXT_7);
      // This only prints a marker; a null member list still throws on the size() call below.
      if (index.getMembers() == null ) System.out.println("88888888888888888888");
      
        // pos counts every member, so the separator is written after all but the last member.
        int nColumns  = index.getMembers().size();
        int pos = 0;
        for (Iterator i = index.getMembers().iterator(); i.hasNext();) {
            IndexMember member = (IndexMember) i.next();
            
            if(index.getMembers().contains(member)) {
                stringBuffer.append(ModelPrimitives.delimitedIdentifier(member.getColumn().getName()));
        
 				// Only a descending order is written out explicitly
                if(member.getIncrementType() == IncrementType.DESC_LITERAL)
                {
                  // Ascending order is the default and is left implicit.
                  stringBuffer.append(" " + member.getIncrementType().getName());
                }
                if (pos < nColumns-1) {
                    stringBuffer.append(TEXT_8);
                }
            }
            pos++;
        }
        stringBuffer.append(TEXT_9);
        LUWIndex luwindex = null;
        LUWTable luwtable = null;
        if(index instanceof LUWIndex){
            luwindex = (LUWIndex) index;
        }
        if(luwindex!=null) {
            luwtable = (LUWTable) luwindex.getTable();
            // An index on a nickname is specification only, so every option after this point is
            // skipped.
            if(luwtable!=null && luwtable instanceof LUWNickname){
                isNickname=true;
                // if this is a SPEC ONLY Index, do not output any more options
				stringBuffer.append(TEXT_10);
            }// end if Idx on Nickname
        }//end if luw Idx
        
		// Only output the following stuff if NOT a SPEC ONLY index
		if (!isNickname){
		
          // Include columns for unique index only
          if ((index.getIncludedMembers().size()>0) && index.isUnique()){
              StringBuffer includeBuffer = new StringBuffer();
              for (Iterator i = index.getIncludedMembers().iterator(); i.hasNext();) {
                  IndexMember member = (IndexMember) i.next();
              
                  // A member that is also a key column is skipped; the separator is written only
                  // between columns actually listed.
                  if(!index.getMembers().contains(member)) {
                      if (includeBuffer.length() > 0) {
                          includeBuffer.append(TEXT_12);
                      }
                      includeBuffer.append(ModelPrimitives.delimitedIdentifier(member.getColumn().getName()));
              
                  }
              }
              if (includeBuffer.length() > 0) {
                  stringBuffer.append(TEXT_11);
                  stringBuffer.append(includeBuffer);
                  stringBuffer.append(TEXT_13);
              }
          }
          
          // cluster index
          Boolean mdcs = false;
          // Scans the table's indexes for a multidimensional or dimension index; finding one means
          // CLUSTER must not be written.
          if(luwindex!=null){
              for(Iterator itr=luwtable.getIndex().iterator();itr.hasNext();)
              {
                  Object o = itr.next();
                  if(o instanceof DB2MultidimensionalIndex)
                  {
                      mdcs = true;
                  }
                  else if(o instanceof DB2Index)
                  {
                      DB2Index idx = (DB2Index) o;
                      if(DB2IndexType.DIMENSION_LITERAL == idx.getIndexType())
                      {
                          mdcs = true;
                      }
                  }//end if index
                  if (mdcs){break;}
              }//end for ix loop on the table
          }// end if luw index
          // if this table has MDCs, do NOT output CLUSTERING
          if(mdcs==false && index.isClustered()) {
              stringBuffer.append(TEXT_14);
          }
          // PCTFREE is written only for 0 to 99 and not for 10, the value treated as default; e.g.
          // 20 gives " PCTFREE 20 ".
          if ((index.getFillFactor() != 10) && (index.getFillFactor() >= 0) && (index.getFillFactor() <= 99)) {
              stringBuffer.append(" PCTFREE ");
                stringBuffer.append(index.getFillFactor());
                stringBuffer.append(TEXT_17);
          }
        
		} //END IF IX on regular table (not Nickname)

       	return stringBuffer.toString();
	}

}
