/*
 * Builds the text of a DB2 LUW CREATE TABLE statement from a table model object. generate appends
 * clauses in a fixed order: the qualified name, then either column definitions or an MQT's column
 * names, query and options, then ORGANIZE BY DIMENSIONS from dimension indexes, LUWTable options,
 * storage-table tablespaces, and finally distribution, range partitioning and compression for LUW
 * MQTs. Column definitions come from LuwColumnDefinitionTmpl, and names go through
 * ModelPrimitives.delimitedIdentifier. The static create factory passes a line separator to the
 * new instance through the shared field nl.
 */
package com.ibm.datatools.changecmd.db2.luw.internal.fe.tmpl;

import com.ibm.datatools.changecmd.db2.CommandTmpl;
import com.ibm.db.models.db2.DB2Index;
import com.ibm.db.models.db2.DB2IndexType;
import com.ibm.db.models.db2.DB2MaterializedQueryTable;
import com.ibm.db.models.db2.DB2MultidimensionalIndex;
import com.ibm.db.models.db2.DataCaptureType;
import com.ibm.db.models.db2.luw.LUWColumn;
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

public class LuwCreateTableTmpl implements CommandTmpl{
  
  /**
   * Holds a separator only while create is building an instance; the NL initializer reads it
   * during construction, and it is null at all other times.
   */
  protected static String nl;
  /**
   * Synchronized because nl is shared static state: a concurrent call could otherwise swap the
   * separator before the constructor reads it. Resetting nl to null afterwards means a plain new
   * instance falls back to the line.separator system property.
   */
  public static synchronized LuwCreateTableTmpl create(String lineSeparator)
  {
    nl = lineSeparator;
    LuwCreateTableTmpl result = new LuwCreateTableTmpl();
    nl = null;
    return result;
  }

  /**
   * Fixed once per instance at construction, from nl when create set it, or else from the
   * line.separator system property.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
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
  protected final String TEXT_13 = "ENABLE QUERY OPTIMIZATION ";
  protected final String TEXT_14 = "DISABLE QUERY OPTIMIZATION ";
  protected final String TEXT_15 = "MAINTAINED BY ";
  protected final String TEXT_16 = "SYSTEM ";
  protected final String TEXT_17 = "USER ";
  protected final String TEXT_18 = "OOPS ";
  protected final String TEXT_19 = "(";
  protected final String TEXT_20 = ", ";
  protected final String TEXT_21 = ") ";
  protected final String TEXT_22 = "ORGANIZE BY DIMENSIONS (";
  protected final String TEXT_23 = ", ";
  protected final String TEXT_24 = "(";
  protected final String TEXT_25 = ", ";
  protected final String TEXT_26 = ")";
  protected final String TEXT_27 = ") ";
  protected final String TEXT_28 = "DATA CAPTURE CHANGES ";
  protected final String TEXT_29 = "PARTITIONING KEY (";
  protected final String TEXT_30 = ", ";
  protected final String TEXT_31 = ") ";
  protected final String TEXT_32 = "WITH RESTRICT ON DROP ";
  protected final String TEXT_33 = "IN ";
  protected final String TEXT_34 = " ";
  protected final String TEXT_35 = "INDEX IN ";
  protected final String TEXT_36 = " ";
  protected final String TEXT_37 = "LONG IN ";
  protected final String TEXT_38 = " ";
  protected final String TEXT_39 = " DISTRIBUTE BY HASH(";
  protected final String TEXT_40 = ",";
  protected final String TEXT_41 = ")";
  protected final String TEXT_42 = " DISTRIBUTE BY REPLICATION";
  protected final String TEXT_43 = " PARTITION BY RANGE(";
  protected final String TEXT_44 = ",";
  protected final String TEXT_45 = " NULLS LAST";
  protected final String TEXT_46 = ")";
  protected final String TEXT_47 = " (";
  protected final String TEXT_48 = ", ";
  protected final String TEXT_49 = " PARTITION ";
  protected final String TEXT_50 = " STARTING FROM (";
  protected final String TEXT_51 = ")";
  protected final String TEXT_52 = " EXCLUSIVE";
  protected final String TEXT_53 = " ENDING AT (";
  protected final String TEXT_54 = ")";
  protected final String TEXT_55 = " EXCLUSIVE";
  protected final String TEXT_56 = " IN ";
  protected final String TEXT_57 = " LONG IN ";
  protected final String TEXT_58 = ")";
  protected final String TEXT_59 = " COMPRESS YES";
  protected final String TEXT_60 = " VALUE COMPRESSION";
    public static String copyright() { return "Licensed Materials - Property of IBM 5724-X85 \u00a9 Copyright IBM Corp. 2005, 2010. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; }

	@Override
	public  String generate(Object argument) {
		// Most clauses end with a trailing space, so the next clause can be appended directly; the
		// MQT partitioning clauses further down start with a leading space instead.
		final StringBuffer stringBuffer = new StringBuffer();
		// The argument must be a Table, or the cast throws ClassCastException; its schema must be
		// non-null because the schema's name is read directly.
		Table table = (Table) argument;
		EList columns = table.getColumns();
		// skipComma is true until the first item is written, so separators go only between items:
		// columns A and B give "(defA, defB) ".
		boolean skipComma = true;
		stringBuffer.append(TEXT_1);
		stringBuffer.append(ModelPrimitives.delimitedIdentifier(table.getSchema().getName()));
		stringBuffer.append(TEXT_2);
		stringBuffer.append(ModelPrimitives.delimitedIdentifier(table.getName()));
		stringBuffer.append(TEXT_3);
    
		// Ordinary tables get full column definitions; materialized query tables get only column
		// names ahead of their AS (query) clause.
		if(!(table instanceof DB2MaterializedQueryTable)){
			Iterator i = columns.iterator();
			stringBuffer.append(TEXT_4);
			skipComma = true;
			while (i.hasNext()) {
				Column c = (Column) i.next();
				if (!skipComma) {
					stringBuffer.append(TEXT_5);
				} else {
					skipComma = false;
				}
				// A new column template is created for each column, and its output is inserted
				// verbatim.
				stringBuffer.append(new LuwColumnDefinitionTmpl().generate(c));
			}
			stringBuffer.append(TEXT_6);
		}else{
			DB2MaterializedQueryTable mqt = (DB2MaterializedQueryTable)table;
      // An MQT with no columns gets no parenthesised name list at all, so only the AS clause
      // follows the table name.
      if (!mqt.getColumns().isEmpty()) {
        skipComma = true;
        Iterator i = mqt.getColumns().iterator();
        stringBuffer.append("(");
        while(i.hasNext()){
          Column column = (Column)i.next();
          if (!skipComma) {
            stringBuffer.append(", ");
          } 
          else {
            skipComma = false;
          }
          stringBuffer.append(ModelPrimitives.delimitedIdentifier(column.getName()));
        }
        stringBuffer.append(") ");
      }
			stringBuffer.append(TEXT_7);
			// The query's SQL is copied as-is between "AS (" and ") ".
			stringBuffer.append(mqt.getQueryExpression().getSQL());
			stringBuffer.append(TEXT_8);
			// DATA INITIALLY DEFERRED is written for every MQT; only the REFRESH mode after it
			// depends on the model.
			stringBuffer.append(TEXT_9);
			// 0 = deferred, 1 = immediate
			switch(mqt.getRefresh().getValue()){
			case 0 : 
				stringBuffer.append(TEXT_11);	
				break;
			case 1 :
				stringBuffer.append(TEXT_10);	
				break;
			default :
				stringBuffer.append(TEXT_12);	
				break;
			}
			// The optimization flag always yields one of the two phrases, so the clause is never
			// left out.
			if(mqt.isOptimizeQuery()){
				stringBuffer.append(TEXT_13);	
			}else{
				stringBuffer.append(TEXT_14);	
			}
			stringBuffer.append(TEXT_15);	
			// 0 = system, 1 = user
			switch(mqt.getMaintainedBy().getValue()){
			case 0 :
				stringBuffer.append(TEXT_16);	
				break;
			case 1 :
				stringBuffer.append(TEXT_17);	
				break;
			default :
				stringBuffer.append(TEXT_18);	
				break;
			}
		}
		// handle all multidimensional indices as mdc columns.
		List mdcList = new ArrayList();
		// Each multidimensional index, and each DB2Index whose type is DIMENSION, becomes one
		// dimension group. What is stored is an iterator over its members, so each group can be
		// walked only once, in the loop below.
		Iterator indexes = table.getIndex().iterator();
		while(indexes.hasNext()){
			Object index = indexes.next();
			if (index instanceof DB2MultidimensionalIndex) {
				mdcList.add(((DB2MultidimensionalIndex) index).getMembers().iterator());
			} else if (index instanceof DB2Index) {
				DB2Index dimIndex = (DB2Index) index;
				if (DB2IndexType.DIMENSION_LITERAL == dimIndex.getIndexType())
					mdcList.add(dimIndex.getMembers().iterator());
			}
		}
		// Two dimension indexes on (A) and on (B, C) give "ORGANIZE BY DIMENSIONS ((A), (B, C)) ",
		// with the names as returned by delimitedIdentifier.
		if(mdcList.size()>0){
			stringBuffer.append(TEXT_22);	
			// Here first means a group has already been written, the reverse of skipComma, so the
			// comma goes before every group except the first.
			boolean first = false;
			Iterator i = mdcList.iterator();
			while(i.hasNext()){
				Iterator members = (Iterator)i.next();
				if(first){
					stringBuffer.append(TEXT_23);	
				}
				first = true;
				stringBuffer.append(TEXT_24);	
				boolean innerFirst = false;
				while(members.hasNext()){
					if(innerFirst){
						stringBuffer.append(TEXT_25);	
					}
					innerFirst = true;
					IndexMember member = (IndexMember)members.next();
					// A member with no column writes the literal text null in place of a name.
					stringBuffer.append(member.getColumn()!=null?ModelPrimitives.delimitedIdentifier(member.getColumn().getName()):"null");
				}
				stringBuffer.append(TEXT_26);	
			}
			stringBuffer.append(TEXT_27);	
		}
		// DATA CAPTURE CHANGES is written only for the CHANGES value; other data-capture values
		// add nothing.
		if(table instanceof LUWTable){
			LUWTable luwTable = (LUWTable)table;
				if(DataCaptureType.CHANGES_LITERAL.equals(luwTable.getDataCapture())){
					stringBuffer.append(TEXT_28);	
				}
				if(luwTable.getPartitionKey()!=null){
					boolean first = false;
          stringBuffer.append(TEXT_29);	
					Iterator members = luwTable.getPartitionKey().getColumns().iterator();
					while(members.hasNext()){
						if(first){
							stringBuffer.append(TEXT_30);	
						}else{
							first = true;
						}
						// Partition key columns are cast to LUWColumn, so the key may hold only
						// LUW columns.
						LUWColumn col = (LUWColumn)members.next();
						stringBuffer.append(ModelPrimitives.delimitedIdentifier(col.getName()));
					}
					stringBuffer.append(TEXT_31);	
				}
				if(luwTable.isRestrictOnDrop()){
					stringBuffer.append(TEXT_32);	
				}
		}
		// The three tablespace clauses are independent, so any subset of IN, INDEX IN and LONG IN
		// can appear, always in that order.
		if(table instanceof LUWStorageTable){
			LUWStorageTable luwSTable = (LUWStorageTable)table;
				if(luwSTable.getRegularDataTableSpace()!=null){
					stringBuffer.append(TEXT_33);	
					stringBuffer.append(ModelPrimitives.delimitedIdentifier(luwSTable.getRegularDataTableSpace().getName()));
					stringBuffer.append(TEXT_34);	
				}
				if(luwSTable.getIndexDataTableSpace()!=null){
					stringBuffer.append(TEXT_35);	
					stringBuffer.append(ModelPrimitives.delimitedIdentifier(luwSTable.getIndexDataTableSpace().getName()));
					stringBuffer.append(TEXT_36);	
				}
				if(luwSTable.getLOBDataTableSpace()!=null){
					stringBuffer.append(TEXT_37);	
					stringBuffer.append(ModelPrimitives.delimitedIdentifier(luwSTable.getLOBDataTableSpace().getName()));
					stringBuffer.append(TEXT_38);	
				}
		}
		// Runs after the LUWTable and LUWStorageTable checks, so a table that also matches those
		// already has their clauses ahead of these.
		if(table instanceof LUWMaterializedQueryTable){
			LUWMaterializedQueryTable mqt = (LUWMaterializedQueryTable)table;
			LUWPartitionKey pk = mqt.getPartitionKey();
			if(pk!=null){
				PartitionMethod pm = pk.getPartitionMethod();
				if(pm!=null){
					// 0 = hash, 1 = replication
					if(pm.getValue() == 0){
						if(!pk.getColumns().isEmpty()){
							boolean skip = true;
							Iterator i = pk.getColumns().iterator();
							stringBuffer.append(TEXT_39);
							while (i.hasNext()) {
								Column col = (Column) i.next();
								if (!skip) {
									stringBuffer.append(TEXT_40);
								} else {
									skip = false;
								}
								stringBuffer.append(ModelPrimitives.delimitedIdentifier(col.getName()));
							}
							stringBuffer.append(TEXT_41);
						}
					} else if(pm.getValue() == 1){
						stringBuffer.append(TEXT_42);
					}
				}
			}
			LUWDataPartitionKey dpk = mqt.getDataPartitionKey();
			// 0 = range partitioning
			if(dpk!=null && dpk.getPartitionMethod().getValue() == 0){
				Iterator itr = dpk.getPartitionExpressions().iterator();
				boolean skip = true;
				// With no partition expressions, the whole range clause, including the partition
				// list, is left out.
				if(itr.hasNext()){
					stringBuffer.append(TEXT_43);
					while (itr.hasNext()) {
						LUWPartitionExpression expr = (LUWPartitionExpression) itr.next();
						Column col = expr.getColumn();
						if (!skip) {
							stringBuffer.append(TEXT_44);
						} else {
							skip = false;
						}
						stringBuffer.append(ModelPrimitives.delimitedIdentifier(col.getName()));
						// NULLS LAST follows the column it applies to, for example " PARTITION BY
						// RANGE(A NULLS LAST,B)".
						if (expr.isNullsLast()){
							stringBuffer.append(TEXT_45);
						}
					}
					stringBuffer.append(TEXT_46);
					// Partitions are listed only after the range columns were written; an empty
					// partition list leaves just the PARTITION BY RANGE(...) part.
					itr = mqt.getDataPartitions().iterator();
					if(itr.hasNext()){
						boolean partitionLoopSkip = true;
						stringBuffer.append(TEXT_47);
						while (itr.hasNext()) {
							LUWDataPartition dp = (LUWDataPartition)itr.next();
							if (!partitionLoopSkip) {
								stringBuffer.append(TEXT_48);
							} else {
								partitionLoopSkip = false;
							}
							stringBuffer.append(TEXT_49);
							stringBuffer.append(ModelPrimitives.delimitedIdentifier(dp.getName()));
                            Iterator itrpe = dp.getPartitionElements().iterator();
                            // Only the first partition element supplies bounds; a partition with
                            // no elements gets its name and any tablespaces but no STARTING or
                            // ENDING clause.
                            if(itrpe.hasNext()){
                            	LUWPartitionElement pe = (LUWPartitionElement)itrpe.next();
					            stringBuffer.append(TEXT_50);
					            // Bound values are written as given, not as identifiers.
					            stringBuffer.append(pe.getStarting());
					            stringBuffer.append(TEXT_51);
					            // EXCLUSIVE is added when a bound is not inclusive: starting 1
					            // inclusive and ending 10 exclusive give " PARTITION P1 STARTING
					            // FROM (1) ENDING AT (10) EXCLUSIVE".
					            if(!dp.isLowInclusive()){
							      stringBuffer.append(TEXT_52);
							    }
								stringBuffer.append(TEXT_53);
								stringBuffer.append(pe.getEnding());
								stringBuffer.append(TEXT_54);
						        if(!dp.isHighInclusive()){
							      stringBuffer.append(TEXT_55);
							    }
                            }
                            // Each partition can name its own data and LOB tablespaces, each
                            // written only when set.
                            LUWTableSpace tp = dp.getRegularDataTableSpace();
                            if(tp != null){
				                stringBuffer.append(TEXT_56);
				                stringBuffer.append(ModelPrimitives.delimitedIdentifier(tp.getName()));
                            }
                            tp = dp.getLOBDataTableSpace();
                            if(tp != null){
				                stringBuffer.append(TEXT_57);
				                stringBuffer.append(ModelPrimitives.delimitedIdentifier(tp.getName()));
                            }

						}
						// Closes the partition list opened by " (" above.
						stringBuffer.append(TEXT_58);
					}
				}
			}
			// Row and value compression are separate flags, so either, both or neither phrase can
			// appear.
			if(mqt.isRowCompression())
				stringBuffer.append(TEXT_59);
			
			if(mqt.isValueCompression())
				stringBuffer.append(TEXT_60);
			
		}
    // The statement has no terminator and may end with a trailing space.
    return stringBuffer.toString();
  }
}
