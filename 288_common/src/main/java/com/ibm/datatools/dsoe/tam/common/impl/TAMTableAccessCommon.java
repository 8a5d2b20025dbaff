/*
 * Holds how one table is accessed in a statement's access plan. It keeps the table, its
 * correlation name, the access method, the indexes used with their matched key counts and
 * index-only flags, predicate column accesses, referenced predicates, joins and the IDs of
 * predicates applied during the index scan. Add methods create their lists on first use.
 * getMetaData4TAMString gives a quoted header row and toTAMString a value row in the same column
 * order. loadData reads Properties keyed by those header names back into the fields, resolving the
 * table and its indexes through a TAMInfo; dispose releases the owned objects once.
 */
package com.ibm.datatools.dsoe.tam.common.impl;

import com.ibm.datatools.dsoe.tam.common.TAMColumnAccess;
import com.ibm.datatools.dsoe.tam.common.TAMIndex;
import com.ibm.datatools.dsoe.tam.common.TAMInfo;
import com.ibm.datatools.dsoe.tam.common.TAMJoin;
import com.ibm.datatools.dsoe.tam.common.TAMPredicate;
import com.ibm.datatools.dsoe.tam.common.TAMPredicateJoin;
import com.ibm.datatools.dsoe.tam.common.TAMStatement;
import com.ibm.datatools.dsoe.tam.common.TAMTable;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccess;
import com.ibm.datatools.dsoe.tam.common.TAMTableAccessMethod;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Properties;

/**
 * Fields are protected so subclasses can fill or read them directly, as loadData does here.
 */
public abstract class TAMTableAccessCommon implements TAMTableAccess
{
    protected TAMTableAccessMethod tableAccessMethod;
    protected String correlateName;        
    protected TAMTable tamTable;
    protected TAMStatement tamStatement;

    /**
     * Appended in call order with no duplicate check.
     */
    protected ArrayList<TAMIndex> accessedIndexes; 	                     // indexes used for this table
    /**
     * Entries match the index list by position only if callers add one count per index in the same
     * order as addAccessedIndex.
     */
    protected ArrayList<Integer> indexKeyMatchingCounts;	             // Number of keys matching for each index.
    /**
     * Matches the index list by position under the same condition as the key counts.
     */
    protected ArrayList<Boolean> indexOnlyAttrList;	                     // Indicate whether index-only for each index.
    /**
     * Set by the first dispose call so that later calls return at once and nothing is disposed
     * twice.
     */
    protected boolean alreadyDisposed = false;
    
    protected ArrayList<TAMColumnAccess> predTAMColumnAccesses; 
    /**
     * Stays null until the first add or get call.
     */
    protected ArrayList<TAMPredicate> referencedPredicates = null;
    /**
     * Stores predicate IDs, not predicate objects; getPredsAppliedOnIndexScan resolves them
     * through tamStatement.
     */
    protected ArrayList<Integer> indexPredicateList = null; 	
    protected HashMap<Integer, TAMColumnAccess> columnAccessHash;// column accesses of this table access, keyed by column number
    protected ArrayList<TAMJoin> joins;  
    
    /**
     * Returns null both when the map has not been created yet and when no access was registered
     * for the column number.
     */
    public TAMColumnAccess getColumnAccess(int colNumber)
    {
        if(columnAccessHash != null )        
            return columnAccessHash.get(colNumber);
        else
            return null;
    }    
        
    /**
     * A later access for a column number already in the map is dropped without notice.
     */
    public void addColumnAccess(int colNumber, TAMColumnAccess newColumnAccess)
    {
        if(columnAccessHash == null)
            columnAccessHash = new HashMap<Integer, TAMColumnAccess>();

        // the first column access registered for a column number is kept
        if(!columnAccessHash.containsKey(colNumber))            
            columnAccessHash.put(colNumber, newColumnAccess);        
    }               
    
    public void addAccessedIndex(TAMIndex tamIndex)
    {
        if(accessedIndexes == null)
            accessedIndexes = new ArrayList<TAMIndex>();  //will contains all the indexed used for this table     
        
        accessedIndexes.add(tamIndex);
    }

    /**
     * Keeps one count per call, in call order, so toTAMString writes them in that order.
     */
    public void addAccessedIndexKeyCount(int matchedKeys)
    {
        if(indexKeyMatchingCounts == null)
            this.indexKeyMatchingCounts = new ArrayList<Integer>();           
        indexKeyMatchingCounts.add(matchedKeys);
                                                    
    }

    public void addAccessedIndexOnlyAttr(boolean indexOnly)
    {
        if(indexOnlyAttrList == null)
            this.indexOnlyAttrList = new ArrayList<Boolean>();
        indexOnlyAttrList.add(indexOnly);
    }    
    
    public void addPredTAMColumnAccess(TAMColumnAccess tamColumnAccess)
    {
        if(predTAMColumnAccesses == null)
            predTAMColumnAccesses = new ArrayList<TAMColumnAccess>();  //will contains all TAMColumnAccess objects for TAMPredicates  

        predTAMColumnAccesses.add(tamColumnAccess);
    }    
    
    /**
     * Keeps at most one join per right-hand table name; a join to a table already present adds its
     * column pairs to the join stored earlier.
     */
    public void addJoin(TAMJoin newJoin)
    {
        if(joins == null)
            joins = new ArrayList<TAMJoin>();
                     
        ArrayList<TAMJoin> myJoins = joins;            
        TAMJoin existingJoin  = null;    
        
        for(int i=0; i< myJoins.size(); i++)
        {
            TAMJoin curJoin = myJoins.get(i);
            // Compares with equals on the stored join's name, so the first stored join with the
            // same right-hand table name is chosen.
            if(curJoin.getRHSTableName().equals(newJoin.getRHSTableName()))
            {
                existingJoin = curJoin;
                break;
            }
        }

        // a join to an already joined table is merged into the existing join
        if(existingJoin != null)
        {
            TAMColumnAccess[] lhsColAccessList = newJoin.getLHSColumnAccesses();
            TAMColumnAccess[] rhsColAccessList = newJoin.getRHSColumnAccesses();
            TAMPredicateJoin[] prdList = newJoin.getTAMPredicateJoins(); 
            
            
            // The three arrays are taken as triples by position; if their lengths differ, the
            // whole new join is dropped. Example: two LHS accesses, two RHS accesses and one
            // predicate add nothing.
            if(lhsColAccessList.length != rhsColAccessList.length || lhsColAccessList.length !=prdList.length)
                return;
            
            // Each triple j (LHS access, RHS access, predicate) is added to the existing join in
            // array order.
            for(int j=0; j< lhsColAccessList.length; j++)
            {                                
                existingJoin.addJoinColumns(lhsColAccessList[j], rhsColAccessList[j], prdList[j]);                
            }
        }
        else
            myJoins.add(newJoin);       
    }    
    
    /**
     * No duplicate check, so the same predicate added twice is kept twice and disposed twice by
     * dispose.
     */
    public void addReferencedPredicate(TAMPredicate tamPredicate)
    {
        if(referencedPredicates == null)
        {
            referencedPredicates = new ArrayList<TAMPredicate>(); 
        } 
        referencedPredicates.add(tamPredicate);
    }

    
    /**
     * Disposes the indexes, predicate column accesses, referenced predicates, access method,
     * statement and table, then clears them to null. The column access map, joins, key counts,
     * index-only flags and index predicate IDs are left as they are.
     */
    public void dispose()
    {
        if(alreadyDisposed) return;
        alreadyDisposed = true;

        if(accessedIndexes != null)
        {
            // Null index entries are skipped here; entries of the other two lists are not checked
            // for null before dispose.
            for(int i=0; i< accessedIndexes.size(); i++)
                if(accessedIndexes.get(i) !=null)
                 accessedIndexes.get(i).dispose();
            accessedIndexes.clear();
            accessedIndexes = null;
        }

    
        correlateName = null;        

        if(predTAMColumnAccesses != null)
        {
            for(int i=0; i< predTAMColumnAccesses.size(); i++)
                predTAMColumnAccesses.get(i).dispose();
            predTAMColumnAccesses.clear();
            predTAMColumnAccesses = null;
        }           

        if(referencedPredicates != null)
        {
            for(int i=0; i< referencedPredicates.size(); i++)
                referencedPredicates.get(i).dispose();
            referencedPredicates.clear();
            referencedPredicates = null;
        }

        if(tableAccessMethod != null)
        {
            tableAccessMethod.dispose();
            tableAccessMethod = null;
        }

        if(tamStatement != null)
        {
            // The statement is disposed through this access as well, so it must not be used
            // through other holders afterwards.
            tamStatement.dispose();
            tamStatement = null;
        }            

        if(tamTable != null)
        {
            tamTable.dispose();
            tamTable = null;
        }
    }    
    
    public TAMTableAccessMethod getTableAccessMethod()
    {
        return tableAccessMethod;
    }
    
    public String getCorrelateName()
    {
        return correlateName;
    }    

    public TAMTable getTAMTable()
    {
        return tamTable;
    }
    
    public TAMStatement getTAMStatement()
    {
        return tamStatement;
    }        
        
    /**
     * Creates an empty list when none exists, so callers get an empty array and never null.
     */
    public TAMIndex[] getAccessedIndexes()
    {
        if(accessedIndexes == null)
             accessedIndexes = new ArrayList<TAMIndex>();
        // toArray copies into a new array, so changing the returned array does not change the
        // stored list.
        return accessedIndexes.toArray(new TAMIndex[accessedIndexes.size()]);
    }
    
    public Integer[] getMatchingIndexNum()
    {
        if(indexKeyMatchingCounts == null)
            this.indexKeyMatchingCounts = new ArrayList<Integer>();
        return (Integer [])indexKeyMatchingCounts.toArray(new Integer[indexKeyMatchingCounts.size()]);
    }

    public Boolean[] getIndexOnlyAttr()
    {
        if(indexOnlyAttrList == null)
           indexOnlyAttrList = new ArrayList<Boolean>();
        return (Boolean [])indexOnlyAttrList.toArray(new Boolean[indexOnlyAttrList.size()]);
    }    

    /**
     * Returns an empty array without creating the list, unlike the other getters.
     */
    public TAMColumnAccess[] getPredTAMColumnAccesses()
    {
        if(predTAMColumnAccesses == null)
            return new TAMColumnAccess[0];
        else
            return predTAMColumnAccesses.toArray(new TAMColumnAccess[predTAMColumnAccesses.size()]);
    }        
    
    public TAMPredicate[] getReferencedPredicates()
    {
        if(referencedPredicates == null)
            referencedPredicates = new ArrayList<TAMPredicate>();
        return referencedPredicates.toArray(new TAMPredicate[referencedPredicates.size()]);
    }                        
    
    public void setTAMStatement(TAMStatement tamStatement)
    {
        this.tamStatement = tamStatement;
    }   
    
    public void setTableAccessMethod(TAMTableAccessMethod tableAccessMethod)
    {
        this.tableAccessMethod = tableAccessMethod;
    }    
    
    public void setCorrelateName(String correlateName)
    {
        this.correlateName = correlateName;
    }        
    
    public void setTAMTable(TAMTable tamTable)
    {
        this.tamTable = tamTable;
    }        

    /**
     * Each stored ID is looked up with tamStatement.getTAMPredicate in stored order; with a
     * non-empty ID list, tamStatement must be set.
     */
    public TAMPredicate[] getPredsAppliedOnIndexScan() {
        ArrayList<TAMPredicate> ret = new ArrayList<TAMPredicate>();   
        if(this.indexPredicateList != null)
        {
            for(int i=0; i< indexPredicateList.size(); i++)            
                ret.add(tamStatement.getTAMPredicate(indexPredicateList.get(i)));
        }
            
        return ret.toArray(new TAMPredicate[ret.size()]);
    }
    
    public void addPredAppliedByIndex(TAMPredicate pred)
    {
        if(indexPredicateList == null)
            indexPredicateList = new ArrayList<Integer>();
        
        // Stores only the ID and keeps each ID once; adding the same predicate again changes
        // nothing.
        if(!indexPredicateList.contains(pred.getID()))
            indexPredicateList.add(pred.getID());
    }    
    
    /**
     * Column names and order here must match what toTAMString writes and the keys loadData reads,
     * since the three work as one row format.
     */
    public static StringBuffer getMetaData4TAMString() {
        StringBuffer sb = new StringBuffer();
        
        sb.append("\"" + "tabSchema" + "\"" + ",");
        sb.append("\"" + "tabName" + "\"" + ",");  
        sb.append("\"" + "correlateName" + "\"" + ",");
        
        sb.append("\"" + "accessedIndexes" + "\"" + ",");        
        sb.append("\"" + "indexKeyMatchingCounts" + "\"" + ",");
        sb.append("\"" + "indexOnlyAttrList" + "\"" + ",");
        sb.append("\"" + "indexPredicateList" + "\"" );
        
        return sb;
    }

    /**
     * Every field is wrapped in double quotes and separated by commas; a list becomes [a,b] inside
     * its quotes, and a null or empty list becomes "". Example: indexes S.I1 and S.I2 with counts
     * 2 and 0 give "[S.I1,S.I2]","[2,0]". tamTable must be set.
     */
    public StringBuffer toTAMString() {
        StringBuffer sb = new StringBuffer();

        sb.append("\"" + tamTable.getSchema() + "\"" + ",");
        sb.append("\"" + tamTable.getName() + "\"" + ",");
        sb.append("\"");        
        // A null correlation name is written as "", which loadData reads back as null.
        if(correlateName != null)
            sb.append(correlateName);
        sb.append("\",");

        sb.append("\"");   
        if(accessedIndexes != null){

            int size = accessedIndexes.size();
            if(size > 0)
            {
                // Writes all but the last entry with a trailing comma, then the last one; one
                // entry gives the same [x] as the else branch.
                if(size != 1)
                {
                    sb.append("[");
                    for(int i=0; i< size - 1 ; i++)
                    {
                        // Each index is written as schema.name, which loadData splits again at the
                        // first dot.
                        sb.append(accessedIndexes.get(i).getSchema() + "." + accessedIndexes.get(i).getName());
                        sb.append(",");
                    }

                    sb.append(accessedIndexes.get(size - 1).getSchema() + "." + accessedIndexes.get(size - 1).getName());

                    sb.append("]");
                }
                else 
                {
                    sb.append("[" + accessedIndexes.get(0).getSchema() + "." + accessedIndexes.get(0).getName() + "]");
                }
            }
        }        
        sb.append("\",");

        sb.append("\"");             
        if(indexKeyMatchingCounts != null){

            int size = indexKeyMatchingCounts.size();
            if(size > 0)
            {
                if(size != 1)
                {
                    sb.append("[");
                    // Counts are written as plain integers so that Integer.valueOf in loadData can
                    // read them back.
                    for(int i=0; i< size - 1 ; i++)
                    {
                        sb.append(indexKeyMatchingCounts.get(i));
                        sb.append(",");
                    }

                    sb.append(indexKeyMatchingCounts.get(size - 1));

                    sb.append("]");
                }
                else 
                {
                    sb.append("[" + indexKeyMatchingCounts.get(0)  + "]");
                }                
            }
        }	
        sb.append("\",");

        
        sb.append("\"");             
        if(indexOnlyAttrList != null){

            int size = indexOnlyAttrList.size();
            if(size > 0)
            {
                if(size != 1)
                {
                    sb.append("[");
                    // Flags are written as true or false, which Boolean.valueOf in loadData reads
                    // back.
                    for(int i=0; i< size - 1 ; i++)
                    {
                        sb.append(indexOnlyAttrList.get(i));
                        sb.append(",");
                    }

                    sb.append(indexOnlyAttrList.get(size - 1));

                    sb.append("]");
                }
                else 
                {
                    sb.append("[" + indexOnlyAttrList.get(0) + "]");
                }
            }
        }	        
        sb.append("\",");
        
        sb.append("\"");                      
        if(indexPredicateList != null){

            int size = indexPredicateList.size();
            if(size > 0)
            {
                if(size != 1)
                {
                    sb.append("[");
                    // Predicate IDs are written, not predicate text, so reading them back needs
                    // the same statement's predicate numbering.
                    for(int i=0; i< size - 1 ; i++)
                    {
                        sb.append(indexPredicateList.get(i));
                        sb.append(",");
                    }

                    sb.append(indexPredicateList.get(size - 1));

                    sb.append("]");
                }
                else 
                {
                    sb.append("[" + indexPredicateList.get(0) + "]");
                }
            }
        }	
        sb.append("\"");

        return sb;
    }
        
    /**
     * Expects values in toTAMString's form with the outer quotes already removed. Values are
     * appended to any lists already present, not written over them.
     */
    public void loadData(Properties data, TAMInfo tamInfo, TAMStatement tamStmt) {
        
        // The table is resolved first because the index lookups below go through it.
        tamTable = tamInfo.getTAMTable(data.getProperty("tabSchema"), data.getProperty("tabName"));  
        	
        String temp = data.getProperty("correlateName");
        // An empty value leaves correlateName as it is, so a blank field does not set it to an
        // empty string.
        if(temp != null && temp.length() > 0 )
            correlateName = temp;            
         
        temp = data.getProperty("accessedIndexes");
        if(temp != null && temp.length() > 0)
        {
            // Drops the first and last characters (the brackets) and splits on commas. Example:
            // "[S.I1,S.I2]" gives "S.I1" and "S.I2".
            String[] dataArray = ((String)temp.substring(1, temp.length() -1)).split(",");
            if(accessedIndexes == null)
                accessedIndexes = new ArrayList<TAMIndex>();
            
            for (String value : dataArray) {
                // Splits at the first dot, so "S.I1" looks up schema S and index I1 on the table.
                accessedIndexes.add(tamTable.getTAMIndex(value.substring(0, value.indexOf(".")), value.substring(value.indexOf(".") + 1)));		
            }          

        }
        
        temp = data.getProperty("indexKeyMatchingCounts");
        if(temp != null && temp.length() > 0)
        {
            String[] dataArray = ((String)temp.substring(1, temp.length() -1)).split(",");
            if(indexKeyMatchingCounts == null)
                indexKeyMatchingCounts = new ArrayList<Integer>();
            
            for (String value : dataArray) {
                // Integer.valueOf throws NumberFormatException for any entry that is not a plain
                // integer, such as one with spaces.
                indexKeyMatchingCounts.add(Integer.valueOf(value));

            }          
        }
        
        temp = data.getProperty("indexOnlyAttrList");
        if(temp != null && temp.length() > 0)
        {
            String[] dataArray = ((String)temp.substring(1, temp.length() -1)).split(",");
            if(indexOnlyAttrList == null)
                indexOnlyAttrList = new ArrayList<Boolean>();
            
            for (String value : dataArray) {
                // Boolean.valueOf gives true only for "true" in any letter case; every other entry
                // becomes false.
                indexOnlyAttrList.add(Boolean.valueOf(value));
            }          
        }
                
        temp = data.getProperty("indexPredicateList");
        if(temp != null && temp.length() > 0)
        {
            String[] dataArray = ((String)temp.substring(1, temp.length() -1)).split(",");
            if(indexPredicateList == null)
                indexPredicateList = new ArrayList<Integer>();
            
            for (String value : dataArray) {
                // IDs are restored as numbers only; getPredsAppliedOnIndexScan turns them into
                // predicates through the statement later.
                indexPredicateList.add(Integer.valueOf(value));
            }          
        }      
    }     
}
