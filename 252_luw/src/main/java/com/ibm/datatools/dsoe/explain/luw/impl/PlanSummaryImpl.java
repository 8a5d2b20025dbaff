/*
 * Summarises one explained access plan. scanOperators is the entry point: it walks the statement's
 * operators once, tallying operator types and plan counters and collecting operand lists per join
 * operator ID. It then splits the explain objects into table and index arrays and fills
 * tableAccessList, keyed "schema.name", with TableAccessMethod entries for the ways each table is
 * read: scans, fetches through index scans, list prefetch, index-only scans and DML targets.
 * buildJoins runs only after that map is complete, because it pairs each join's table operands
 * with entries from it. So scanOperators must run before the getters, print methods or getJoinInfo
 * return plan data.
 */
package com.ibm.datatools.dsoe.explain.luw.impl;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainArgument;
import com.ibm.datatools.dsoe.explain.luw.ExplainJoin;
import com.ibm.datatools.dsoe.explain.luw.ExplainJoinOperand;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.PlanSummary;
import com.ibm.datatools.dsoe.explain.luw.SortColumn;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.TableAccessMethod;
import com.ibm.datatools.dsoe.explain.luw.constants.AppliedType;
import com.ibm.datatools.dsoe.explain.luw.constants.ArgumentType;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.constants.ExplainOperandType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.constants.RefObjectType;
import com.ibm.datatools.dsoe.explain.luw.helper.ExplainHelper;
import com.ibm.datatools.dsoe.explain.luw.helper.NameResolution;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArgumentIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArguments;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainObjectIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainObjects;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumns;
import com.ibm.datatools.dsoe.explain.luw.list.impl.ExplainObjectsImpl;
import com.ibm.datatools.dsoe.modelhelper.luw.ModelHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.ParsedName;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PlanSummaryImpl implements PlanSummary
{
  /**
   * Used only as the class label passed to the tracing calls.
   */
  private static final String className = PlanSummaryImpl.class.getName();

  /**
   * Count of operators per OperatorType. scanOperators replaces it with a new map on each call, so
   * it stays null until the first scan.
   */
  private HashMap<OperatorType, Integer> operatorTypeCounts = null;

  /**
   * Incremented once per operator that ExplainHelper.isCSETemp accepts. Like the other int
   * counters below, scanOperators never resets it, so a second scan on the same instance adds to
   * the earlier totals.
   */
  private int CSETempCount = 0;

  /**
   * Number of statement predicates that require a subquery, have an ID above zero and have text
   * not starting with "$".
   */
  private int subqueryCount = 0;

  /**
   * Join operators whose first OUTERJN argument is exactly "FULL".
   */
  private int fullJoinCount = 0;

  /**
   * Join operators whose first OUTERJN argument starts with "LEFT" or "RIGHT". The field name is
   * used as it stands by the getter and print.
   */
  private int leftRightoinCount = 0;

  /**
   * IXAND or XANDOR operators carrying a STARJOIN argument equal to "TRUE". Each operator is
   * counted at most once.
   */
  private int starJoinCount = 0;

  /**
   * Join operators with no predicate, or with no predicate whose applied types at that operator
   * include JOIN.
   */
  private int cartesianJoinCount = 0;

  /**
   * FETCH operators whose first PREFETCH argument is exactly "LIST". The same operators are handed
   * to createTableAccessMethod so that their table access gets the list prefetch code.
   */
  private int listPrefetchCount = 0;

  /**
   * FETCH operators whose first PREFETCH argument contains "SEQUENTIAL".
   */
  private int sequentialFetchCount = 0;

  /**
   * Index-only access methods created during the index phase of scanOperators. This includes every
   * method that createIndexOnlyAccessMethod reports creating.
   */
  private int indexOnlyCount = 0;
  
  /**
   * IXSCAN operators for which ExplainHelper.indexMatchingScan returns false. Other index scan
   * types are not counted here.
   */
  private int nonMatchingIndexCount = 0;

  /**
   * Table-like explain objects: TABLE, DP_TABLE, NICKNAME or COLUMN_ORGANIZED. scanOperators
   * replaces it only when the statement has explain objects, so otherwise the value from an
   * earlier call, or null, remains.
   */
  private ExplainObjectImpl[] refTableObjects = null;

  /**
   * Index-like explain objects, built with the same type tests that decide which objects feed the
   * index-only phase.
   */
  private ExplainObjectImpl[] refIndexObjects = null;

  /**
   * Keys are built as schema + "." + name, so schema "S" and table "T" give "S.T", and a null
   * schema gives "null.T". Each list keeps its methods in creation order. Several methods per
   * table are normal, for example a table scan plus an index-only scan.
   */
  private HashMap<String, ArrayList<TableAccessMethod>> tableAccessList = null;

  /**
   * Returns the live map, not a copy, so callers share and can change its lists. It is null until
   * scanOperators finds objects or a create method runs.
   */
  public HashMap<String, ArrayList<TableAccessMethod>>  getTableAccessList() {
      return tableAccessList;
  }
  /**
   * Filled only by buildJoins through addJoinInfo. It stays null when no join was accepted, which
   * printJoinInfo reports as a statement without joins, and is never cleared between scans.
   */
  private ArrayList<ExplainJoin> joins = null;

  /**
   * Creates the list lazily on the first accepted join and appends in buildJoins order, which
   * follows HashMap iteration over operator IDs.
   */
  private void addJoinInfo(ExplainJoin newJoin)
  {
    if (joins == null)
    {
      joins = new ArrayList<ExplainJoin>();
    }
    joins.add(newJoin);
  }
  
  /**
   * Turns the operand lists gathered by collectJoinInfo into ExplainJoinImpl records. For each
   * join operator ID it looks up the operator and walks the operands, giving each TABLE operand
   * the access method from tableAccessList that reads its table. Only joins whose checks all pass
   * are recorded. Returns false once any join is rejected, and true when every join was accepted
   * or the map is null or empty. tableAccessList must already hold the scans and fetches, so this
   * runs last in scanOperators.
   */
  private boolean buildJoins(HashMap<Integer, ArrayList<ExplainJoinOperand>> joinInfoList, ExplainStatement expStatement)
  {
    String methodName = "buildJoins(Hashmap)";
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.entryTraceOnly(className, methodName, "Building join information");
    }
    // addToJoinList is reset for each join. allAdded only ever turns false, so one bad join makes
    // the whole result false.
    boolean addToJoinList =  true;
    boolean allAdded = true;
    if (joinInfoList != null && joinInfoList.size() > 0)
    {
      ExplainOperator joinOperator = null;
      //LOOP TO EACH JOIN OPEATOR TO CREATE ONE JOIN
      for (Map.Entry<Integer, ArrayList<ExplainJoinOperand>> entry : joinInfoList.entrySet())
      {
        //FIND OPERATOR
        Integer opID = entry.getKey();
        ArrayList<ExplainJoinOperand> joinOperands = entry.getValue();
        addToJoinList = true;
        ExplainJoinImpl newJoin = new ExplainJoinImpl();
        // Can be null when the statement has no operator with this ID. That case is rejected by
        // the check below, together with lists holding fewer than two operands.
        joinOperator = expStatement.getExplainOperator(opID);
        
        int joinOperandCount = 0;
        // HashMap iteration is not ordered by operator ID. A two-leg join whose inner operand was
        // not found has only one operand and is rejected here.
        if (joinOperator == null || joinOperands == null ||joinOperands.size() < 2)
        {
          addToJoinList = false;
          if (joinOperands != null)
          {
            joinOperandCount = joinOperands.size();
          }
          String msg = new StringBuilder("Join operator ID ").append(opID).append("Join operand count is ").append(joinOperandCount).toString();
          if (EPLogTracer.isTraceEnabled())
          {
            EPLogTracer.traceOnly(className, methodName, msg);
          }
          //skip a join with an incomplete operator or operand list and go on with the others
          allAdded = false;
          continue;
        }//end join operator and join operand size check
        else
        {
          //CHECK JOIN OPERANDS
          joinOperandCount = joinOperands.size();
          for (int i = 0; i < joinOperandCount; i++)
          {
            ExplainJoinOperand operand = joinOperands.get(i);
            // Operands that already carry an access method, or are not TABLE operands, are left as
            // they are and do not block the join.
            if(operand.getJoinTableAccessMethod() != null ||!ExplainOperandType.TABLE.equals(operand.getOperandType()))
            {
              continue;
            }
            // Clearing the flag rejects the whole join, but the loop still goes on to examine the
            // remaining operands.
            ExplainObject joinObject = (ExplainObject)operand.getOperandObject();         
            if (joinObject == null)
            {
              addToJoinList = false;
              if (EPLogTracer.isTraceEnabled())
              {
                String msg= new StringBuilder("Join operand is a table or index but did not find the object. Join operator ID ").append(opID).append("Join operand count is ").append(joinOperandCount).toString();
                EPLogTracer.traceOnly(className, methodName, msg);
              }
              continue;
            }//end operand object check
            // This stream from the object into the plan supplies both the source check and the
            // stream columns used later to choose between several access methods.
            ExplainStream outFromObjectStream = (ExplainStream)operand.getExplainStreamFromObject(); 
            if (outFromObjectStream == null || outFromObjectStream.getSource() == null)
            {
              addToJoinList = false;
              continue;
            }
            //CHECK IF OPERAND IS A TABLE 
            String objectName = "";
            // An index operand is named by its catalog table, so that "schema.name" matches the
            // keys that the access-method builders store for the table.
            boolean isAnIndex = RefObjectType.isIndexType(joinObject.getType().toString());
            ExplainOperator target = null;
            if (outFromObjectStream.getTarget() != null && outFromObjectStream.getTargetType().equals(ElementType.OPERATOR))
            {
              target = (ExplainOperator)outFromObjectStream.getTarget();
            }
            if (isAnIndex)//CHECK IF AN INDEX
            {
              if (joinObject.getReferencedIndex() == null)
              {
                addToJoinList = false;
                System.out.println("where is my catalog table?");
                continue;
              }
              Table catalogTable = joinObject.getReferencedIndex().getTable();            
              if ( catalogTable == null)
              {
                addToJoinList = false;
                System.out.println("where is my catalog table?");
                continue;
              }              
              // Built with string concatenation, so a null schema becomes "null.NAME", matching
              // what addNewAccessMethod produces with String.valueOf.
              objectName = catalogTable.getSchema()+"."+catalogTable.getName();
            }//end index check
            else
            {
              objectName = joinObject.getSchema()+"."+joinObject.getName();
            }//not a index, then a table or other type
            // A table with no entry in the map is skipped without rejecting the join. An entry
            // with an empty list, by contrast, rejects it below.
            if (!tableAccessList.containsKey(objectName))
            {
              continue;
            }
            ArrayList<TableAccessMethod> joinMethods = (ArrayList<TableAccessMethod>)tableAccessList.get(objectName);
            if (joinMethods == null || joinMethods.size() <= 0)
            {
              addToJoinList = false;
              continue;
            }//end access method check
            // A single method is unambiguous and is attached without looking at correlation names.
            if (joinMethods.size() == 1)
            {
              operand.setJoinTableAccessMethod((TableAccessMethod)joinMethods.get(0));
              continue;
            }            
            // With several methods for one table, for example the same table read twice in a
            // self-join, the correlation name of the first stream column picks the method. A
            // stream without columns leaves the operand unmatched but does not reject the join.
            SortColumns streamColumns = outFromObjectStream.getStreamColumns();
            if (streamColumns == null || streamColumns.size() <= 0)
            {
              continue;
            }
            SortColumn streamColumn = streamColumns.iterator().next();
            String qName = streamColumn.getCorrelationName();
            // A null or empty correlation name leaves the operand unmatched and keeps the join.
            // Only a non-empty name that matches no method rejects it.
            if (qName != null && !qName.isEmpty())
            {
              TableAccessMethod accMethod = findJoinMethod(joinMethods, qName);
              if (accMethod != null)
              {
                operand.setJoinTableAccessMethod(accMethod);
                continue;
              }
              else
              {
                addToJoinList = false;
              }
            }//GOT correlation name            
          }//end check every join operand to look for table access method
        }//end if join operands are ok or not

        // The accepted join keeps the same operand list object held in joinInfo, including the
        // access methods just attached to its operands.
        if (addToJoinList)
        {
          //CHECKED OK, NOW CREATE ONE JOIN
          newJoin.setJoinOperator(joinOperator);
          newJoin.setJoinOperands(joinOperands);
          addJoinInfo(newJoin);
          // For joins that ExplainHelper classifies as ZZ or star joins, the fact table is first
          // sought through list prefetch. Only ZZ joins fall back to findFactObjectInZZJoin, so a
          // star join without a list prefetch object keeps no fact table. setProperties is called
          // after operator, operands and fact table are all set.
          if (ExplainHelper.isZZJoin( joinOperator)|| ExplainHelper.isStarJoin( joinOperator) )
          {
            //FIND LIST PEFTCH TABLE
             ExplainObject factObject  = ExplainHelper.findListPrefectObject(joinOperator);                         
             if (factObject != null)
              {          
               newJoin.setFactTable(factObject); 
              }
              //ZZ join that does not use list prefetch
              if( factObject == null)
              {
                if (ExplainHelper.isZZJoin( joinOperator))
                {
                  factObject = ExplainHelper.findFactObjectInZZJoin(joinOperator);
                  if (factObject != null)
                  {
                    newJoin.setFactTable(factObject);
                  }
                }
              }//factObject is null
            }//end .ZZ or STAR JOIN             
          
          //CREATE JOIN DONE
          newJoin.setProperties();
        }
        else //NOT OK
        {
          // A rejected join is only traced. Its operands stay in joinInfo, but nothing is added to
          // joins.
          allAdded = false;
          if (EPLogTracer.isTraceEnabled())
          {
            String msg= new StringBuilder("Bad Join information ").append(opID).append("Join operand count is ").append(joinOperandCount).toString();
            EPLogTracer.traceOnly(className, methodName, msg);
          }
        }
      }//end join operator round
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.exitTraceOnly(className, methodName,"end of building JOINs");
      }
      return allAdded;
    }
    return allAdded;
  }
  /**
   * Linear search that returns the first method whose isCorrelationNameMatched accepts corrName,
   * or null when none does. Every list element is cast to TableAccessMethodImpl, so the lists must
   * hold only that type; the builders in this class add only that type.
   */
  private TableAccessMethod findJoinMethod( ArrayList<TableAccessMethod>  joinMethods, String corrName)
  {
    TableAccessMethodImpl accessMethod = null;
    boolean found = false;
    for (int i = 0; i < joinMethods.size(); i++)
    {
      accessMethod  = (TableAccessMethodImpl)joinMethods.get(i);
      if (accessMethod.isCorrelationNameMatched(corrName))
       {
           found = true;
           break;
       }
    }
    if (found)
    {
      return accessMethod;
    }
    return null;
  }
  /**
   * Returns the operand list registered for joinOPID, creating and registering an empty one on
   * first use. scanOperators passes a non-null map, so the list put here is the same one that
   * buildJoins later reads and that collectJoinInfo appends to.
   */
  private ArrayList<ExplainJoinOperand> collectJoin(int joinOPID,HashMap<Integer, ArrayList<ExplainJoinOperand>> joinInfo)
  {
    if (joinInfo == null) 
    {
      joinInfo = new HashMap<Integer, ArrayList<ExplainJoinOperand>>();    
    }
    if ( joinInfo.containsKey(joinOPID))
    {
      return  joinInfo.get(joinOPID);
    }
       //join information for this join is not created, create it
    ArrayList<ExplainJoinOperand> operands = new ArrayList<ExplainJoinOperand>();
    joinInfo.put(joinOPID, operands);
    return operands;    
  }   
  /**
   * Records the operands of one join operator in joinInfo. Operators that are not joins return at
   * once. ZZ and star joins get one operand per operator-sourced input stream, in stream order.
   * Two-leg joins get their outer operand first and their inner operand second. Throws
   * DSOEException when a leg or the outer operand cannot be resolved. A lost inner operand is only
   * printed, so that join keeps one operand and buildJoins rejects it. The trace exit call is
   * reached only on the normal path.
   */
  public void collectJoinInfo(ExplainOperator expOpr, HashMap<Integer, ArrayList<ExplainJoinOperand>>   joinInfo) throws DSOEException
  {
    if (Tracer.isEnabled())
    {
      Tracer.entry(3, className, "generatJoinTableInfo", "LUW");   
    }   
    if (!ExplainHelper.isJoin(expOpr) && !ExplainHelper.isZZJoin(expOpr) && !ExplainHelper.isStarJoin(expOpr))
    {
      return;
    }
    ArrayList<ExplainJoinOperand> joinOperands = collectJoin(expOpr.getID(), joinInfo);
    // More than one operand means this operator was already collected, so a repeated call does not
    // add the operands twice.
    if (joinOperands.size() > 1)
    {
      return;
    }    
    // The operator types at which findOperandInJoin stops while walking down each leg to find the
    // operator that stands for the operand.
    List<OperatorType> targetTypes = ExplainHelper.operatorForJoinSearch();
    if (!ExplainHelper.isJoin( expOpr))//for ZZJOIN or STAR JOIN, now we do not know which one is inner which one is outer, just build a list    
    {
       ExplainStreams inStreams = expOpr.getInputStreams();
       ExplainStreamIterator inputStreamItr = inStreams.iterator();
       ExplainStream inputStream = null;
       // Streams whose source is not an operator are skipped. Each accepted operand gets its
       // outgoing stream set before findOperandInJoin and analyzeJoinOperand run on it.
       while( inputStreamItr.hasNext())
       {
         inputStream = (ExplainStream)inputStreamItr.next();
         if (inputStream.getSourceType().equals(ElementType.OPERATOR))        
         {
           ExplainJoinOperandImpl operand = new ExplainJoinOperandImpl();
           operand.setOutStream(inputStream);
           ExplainHelper.findOperandInJoin((ExplainOperator)inputStream.getSource(), targetTypes, operand);
           // The stream is dropped and the join keeps only the operands found so far.
           if(operand.getOperator() == null)
           {
             System.out.println("Need attention, can not get operand " +expOpr.getType().toString());
             continue;
           }
           operand.analyzeJoinOperand();
           joinOperands.add(operand);
         }//inputStream.getSourceType().equals(ElementType.OPERATOR)
       }//while
    }//not HSJOIN, MSJOIN, NLJOIN
    else//HSJOIN MSJOIN NLJOIN, THEY ARE ALL 2 LEG
    {
      ExplainOperator innerLegOpr = expOpr.getInnerExpOperator();
      ExplainOperator outerLegOpr = expOpr.getOuterExpOperator();
      // When the plan records neither leg, the first two input streams decide, so the operator
      // needs at least two inputs. Example: stream1 from operator 5 and stream2 from operator 3
      // take the else branch below, making operator 3 the outer leg and operator 5 the inner leg.
      if (innerLegOpr == null || outerLegOpr == null)//if dse does not set inner and outer, find the inner and outer by
                                                     //ID number, smaller number is outer
      {
        ExplainStreams streams = expOpr.getInputStreams();
        ExplainStreamIterator streamIT = streams.iterator();
        ExplainStream inputStream1 = (ExplainStream)streamIT.next();
        ExplainStream inputStream2 = (ExplainStream)streamIT.next();
        ExplainOperator stream1 = (ExplainOperator)inputStream1.getSource();
        ExplainOperator stream2 = (ExplainOperator)inputStream2.getSource();
        // When only the outer leg is known, the inner leg is whichever of the two sources is not
        // that object, compared by reference. If it matches neither source, stream1 becomes the
        // inner leg.
        if (outerLegOpr != null)
        {
          if (stream1 == outerLegOpr)
              innerLegOpr =  stream2;
          else
              innerLegOpr = stream1;
        }//Outer is set, inner is not
        else if (innerLegOpr != null)
        {
          if (stream1 == innerLegOpr)
              outerLegOpr =  stream2;
          else 
              outerLegOpr = stream1;
        }//inner is set, outer is not
        else//both outer and inner are null
        {
          if (stream1.getID() < stream2.getID())    
          {
           outerLegOpr = stream1;
           innerLegOpr = stream2;
          }
          else
          {
           outerLegOpr=stream2;
           innerLegOpr = stream1;
          }        
        }//both outer and inner are null           
      }//if dse does not set inner and outer or set one of them, find inner and outer
        
      // Both legs can still be null here when the stream sources themselves are null. Throwing
      // stops collection for this join; scanOperators ignores the exception and moves on to the
      // next operator.
      if (innerLegOpr == null)
      {
        OSCMessage message = new OSCMessage(
            "Cannot find inner leg for this Join " + expOpr.getType().toString());
        throw new DSOEException(null, message);
      }
      
      if (outerLegOpr   == null)
      {
        OSCMessage message = new OSCMessage(
            "Cannot find outer leg for this join " + expOpr.getType().toString());
        throw new DSOEException(null, message);
      }//
      //Collect info for outer leg.
      ExplainJoinOperandImpl operand = new ExplainJoinOperandImpl();
      // The operand's stream is the first output stream of the leg operator, the one that feeds
      // the join.
      operand.setOutStream(outerLegOpr.getOutputStreams().iterator().next());
      ExplainHelper.findOperandInJoin(outerLegOpr, targetTypes, operand);
      if (operand.getOperator()  == null)
      {
        OSCMessage message = new OSCMessage(
            "Cannot find operand for the outer leg of this join " + expOpr.getType().toString());
        throw new DSOEException(null, message);
      }
      operand.analyzeJoinOperand();
      joinOperands.add(operand);
      // Unlike the outer leg, a failure on the inner leg does not throw. The join is left with
      // only its outer operand.
      operand = new ExplainJoinOperandImpl();
      operand.setOutStream(innerLegOpr.getOutputStreams().iterator().next());
      ExplainHelper.findOperandInJoin(innerLegOpr, targetTypes, operand);
      if (operand.getOperator()  == null)
      {
        System.out.println("Need attention, can not get operand for this inner leg" + expOpr.getType().toString());
      }
      else
      {
      operand.analyzeJoinOperand();
      joinOperands.add(operand);
      }
    }//end else, only 3 types of joins operator
    if (Tracer.isEnabled())
    {
      Tracer.exit(3, className, "generatJoinTableInfo", "LUW");   
    }   
  }
 
  /**
   * Writes the counters, the referenced tables and indexes, and every access method to standard
   * output. Run it after scanOperators, or the lists print as empty.
   */
  public void print(ExplainStatement expStmt)
  {
    ExplainHelper.printOperatorTypeCount(expStmt, getOperatorTypeCounts());
    System.out.println("Full Join count is :" + fullJoinCount);
    System.out.println("Left/Right Join count is :" + leftRightoinCount);
    System.out.println("Cartesian Join count is :" + cartesianJoinCount);
    System.out.println("STAR Join count is :" + starJoinCount);
    System.out.println("List prefetch count is :" + listPrefetchCount);
    System.out.println("Sequential fetch count is :" + sequentialFetchCount);
    System.out.println("Index Only count is :" + indexOnlyCount);
    System.out.println("Non-matching Index Count is :" + nonMatchingIndexCount);

    if (this.refTableObjects != null && refTableObjects.length > 0)
    {
      // Entries are numbered from 1 in the order scanOperators found the objects.
      System.out.println("\nTotal " + refTableObjects.length + " tables are accessed in this plan");
      for (int count = 0; count < refTableObjects.length; count++)
      {
        ExplainObject tabObj = refTableObjects[count];
        String schema = tabObj.getSchema();
        String name = tabObj.getName();
        System.out.println("  " + (count + 1) + " table " + schema + "." + name + " type is "
            + tabObj.getType().toString() + " is accessed in the plan");
      }// end of each table
    }// end of refTableObject list not null
    else
    {
      System.out.println("\nNo table is accessed in this plan");
    }

    if (this.refIndexObjects != null && refIndexObjects.length > 0)
    {
      System.out.println("\nTotal " + refIndexObjects.length + " indexes are accessed in this plan");
      for (int count = 0; count < refIndexObjects.length; count++)
      {
        ExplainObject tabObj = refIndexObjects[count];
        String schema = tabObj.getSchema();
        String name = tabObj.getName();
        String type = tabObj.getType().toString();
        System.out.println("  " + (count + 1) + "  Index " + schema + "." + name
            + " type is " + tabObj.getType().toString() + " is accessed in the plan");
      }// end of each index
    }// end of refIndexObject list not null
    else
    {
      System.out.println("No index is accessed in this plan");
    }
    // Tables appear in HashMap iteration order. Methods within a table appear in creation order.
    if (tableAccessList != null && tableAccessList.size() > 0)
    {
      for (Map.Entry<String, ArrayList<TableAccessMethod>> entry : tableAccessList.entrySet())
      {
        String key = entry.getKey();
        ArrayList<TableAccessMethod> value = entry.getValue();
        System.out.println("\nTable " + key + " is accessed in the following ways :");
        for (int i = 0; i < value.size(); i++)
        {
          System.out.println("\n   Table Access Method " + (i + 1));
          TableAccessMethodImpl method = (TableAccessMethodImpl) value.get(i);
          method.print(expStmt);
        }// endf method
      }// end for
    }// end
    else
    {
      System.out.println("No table/Index is accessed  this plan");
    }
  }
  
  /**
   * Takes the first correlation name that NameResolution gives for the stream. If that is null or
   * empty, it parses the stream's column names and uses the part-1 name of the first parsed name.
   * A parse failure is printed and the value from NameResolution, which may be null or empty, is
   * returned. Callers pass the result straight to initialize or setCorrelationName.
   */
  private String getCorrelationName(ExplainStream stream)
  {      
    String corrName =  NameResolution.getFirstCorrelationName(stream); 
    if (corrName == null || corrName.isEmpty())
    {
      String colNames = stream.getColumnNames();
      if (colNames != null)
      {
        try
        {
          List<ParsedName> parsedNames = ModelHelper.parseNames(colNames);
          if (parsedNames != null && parsedNames.size() > 0)
          {
            corrName = parsedNames.get(0).getPart1Name();
          }
        }
       catch (DSOEException e)
       {                                              
          e.printStackTrace();
       }
      }
    }
    return corrName;
  }
  
  /**
   * Builds the whole summary in three phases. First, one pass over the operators updates the
   * counters, groups FETCH operators by prefetch kind and collects join operands. Next, the
   * explain objects are classified, table access methods are created, and index-only methods are
   * added for index scans no method uses yet. Last, buildJoins runs and subquery predicates are
   * counted. The later phases depend on the lists and maps filled by the earlier ones.
   */
  public void scanOperators(ExplainStatement expStatement)
  {
    String methodName = "scanOperators(ExplainStatement)";
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.entryTraceOnly(className, methodName, "Scanning operators to build up plan summary");
    }
   
    //CREATE OPERATOR COUNT. FIND TABLE ACCESSED IN IXAND OPERATOR
    ExplainOperators operators = expStatement.getExplainOperators();
    // A fresh map per call, so type counts cover only this statement, while the int counters carry
    // over from earlier calls.
    operatorTypeCounts = new HashMap<OperatorType, Integer>();
    //CREATE A LIST OF PREFETCH OPERATORS, SEQUENCIAL OPERATORS, NON-MATCHING WITH DATA PAGE ACCESSTING INDEX
    //USE FOR LATER
    ArrayList<ExplainOperator> listPrefetchOP = new ArrayList<ExplainOperator>(); 
    ArrayList<ExplainOperator> sequentialFetchOP = new ArrayList<ExplainOperator>();  
    ArrayList <ExplainOperator> nonMatchIdxOP = new ArrayList<ExplainOperator>();    
    // Keyed by join operator ID. collectJoinInfo fills it during the pass and buildJoins consumes
    // it after tableAccessList is built.
    HashMap<Integer, ArrayList<ExplainJoinOperand>> joinInfo = new  HashMap<Integer, ArrayList<ExplainJoinOperand>>();
        
    ExplainOperatorIterator operatorIT = operators.iterator();   
    while(operatorIT.hasNext())// 
    {
      ExplainOperator op = (ExplainOperator)operatorIT.next();
      // create operator type count   
      OperatorType opType = op.getType();
      // The first FETCH seen stores 1 and the second raises that entry to 2.
      if (operatorTypeCounts.containsKey (opType))      
         operatorTypeCounts.put(opType, operatorTypeCounts.get(opType)+1);
      else
         operatorTypeCounts.put(opType, 1);
      //CSE TEMP COUNT      
      if (ExplainHelper.isCSETemp(op))
           CSETempCount++;
      
      //JOIN INFO
      if (ExplainHelper.isJoin(op))      
      {
        // Only the first OUTERJN argument is read, because of the break below. Any other join
        // type, such as INNER, adds to neither counter.
        ExplainArguments arguments = op.getExplainArguments();
        ExplainArgumentIterator argIT=arguments.iterator();
        ExplainArgument arg;
        String joinType;        
        while(argIT.hasNext())
        {
          arg = (ExplainArgument)argIT.next();
          if(!ArgumentType.OUTERJN.equals(arg.getType()))          
            continue;
         
          joinType = arg.getValue();
          if(joinType.startsWith("LEFT") || joinType.startsWith("RIGHT"))
              leftRightoinCount ++;
          else if (joinType.equals("FULL"))
              fullJoinCount ++;              
          //else, it is INNER JOIN, we don't do anything
          break;
         }//endwhile   
        
         //CHECK PREDICATE
         ExplainPredicates predicates = op.getExplainPredicates();
         // A join counts as Cartesian unless some predicate reports JOIN among its applied types
         // at this operator's ID. For example, a join that has predicates, all applied only as
         // filters there, is counted.
         if (predicates == null || predicates.size() == 0)
         {
           cartesianJoinCount ++;//don't have a join predicate
         }//end don't any predicate
         else
         {
           ExplainPredicateIterator prdIT = predicates.iterator();
           ExplainPredicate prd;
           boolean foundJoinPrd = false;
           while (prdIT.hasNext())
           {
             prd = (ExplainPredicate)prdIT.next();
             AppliedType[] appliedTypes = prd.getHowApplieds(op.getID());
             for (int k = 0; k< appliedTypes.length; k++)
             {
               if (appliedTypes[k].equals(AppliedType.JOIN))
               {
                   foundJoinPrd = true;
                   break;
               }
             }
           }//end check predicates
           if(!foundJoinPrd)
           {
             cartesianJoinCount ++;
           }
         }//end else have predicate, check if this predic is  a join type predicate
         
         // Exceptions from collectJoinInfo are ignored, so one join whose legs cannot be resolved
         // does not stop the scan. That join keeps whatever operands were added before the
         // failure.
         try
         {
           collectJoinInfo(op, joinInfo);
         }
         catch (DSOEException e)
         {}
       }//JOIN
      else if (ExplainHelper.isZZJoin(op) || ExplainHelper.isStarJoin(op))
      {
        // ZZ and star join operators only contribute operand lists. They change none of the
        // counters above.
        try
        {
         collectJoinInfo(op, joinInfo);
        }
        catch (DSOEException e)
        {}
      }
      else if(OperatorType.FETCH.equals(opType))//collect prefetch and sequential prefetch Fetch operator
      {  
         // Only the first PREFETCH argument decides. "LIST" must match exactly, while any value
         // containing "SEQUENTIAL" counts as sequential. Other values count as neither, and the
         // FETCH then gets the plain fetch code later.
         ExplainArguments arguments = op.getExplainArguments();
         ExplainArgumentIterator argIT=arguments.iterator();
         while(argIT.hasNext())
         {
           ExplainArgument arg = (ExplainArgument)argIT.next();
           if(!ArgumentType.PREFETCH.equals(arg.getType()))
           {
             continue;
           }
           String argValue = arg.getValue();
           if (argValue.equals("LIST"))
           {
            listPrefetchCount++;
            listPrefetchOP.add(op);
           }
           else if(argValue.contains("SEQUENTIAL"))
           {
            sequentialFetchCount ++;
            sequentialFetchOP.add(op);
           }
           break;
         }        
      }//Fetch operator            
      else if (OperatorType.IXAND.equals(opType) ||OperatorType.XANDOR.equals(opType))//find star join index anding
      {
        //found index ANDING, check if it is STAR JOIN 
        ExplainArguments arguments = op.getExplainArguments();
        // A STARJOIN argument that is not "TRUE" does not stop the search, so a later argument can
        // still count the operator.
        ExplainArgumentIterator argIT=arguments.iterator();
        while(argIT.hasNext())
        {
          ExplainArgument arg = (ExplainArgument)argIT.next();
          if(ArgumentType.STARJOIN.equals(arg.getType()))
          {
            String argValue = arg.getValue();
            if (argValue.equals("TRUE"))
            {
              starJoinCount ++;
              break;
            }
          }//IXAND OPERATOR WITH STARJOIN true
        }//end while
      }//end ixAnd
      else if (OperatorType.IXSCAN.equals(opType) && !ExplainHelper.indexMatchingScan(op))
      {
        // Both the count and the list are filled, but only the count is read later through
        // getNonMatchingIndexCount.
        nonMatchingIndexCount ++;        
        nonMatchIdxOP.add(op);
      }
    }//while
    
    // With no explain objects, refTableObjects, refIndexObjects and tableAccessList keep their
    // previous values. buildJoins then finds nothing to attach unless a method was created
    // elsewhere.
    ExplainObjects objects = expStatement.getExplainObjects();
    if (objects != null && objects.size() != 0)
    {
      //FIND ALL TABLE OBJECTS DRIECTLAY ACCESSED IN THIS STMT
      //CREATE TABLE_ACCESS_METHOD, WILL CREATE TABLE_ACCESS_METHOD FOR INDEX ANDING AND LISTPREFETCH LATER     
      ExplainObjectIterator expObjIT = objects.iterator();
      ExplainObject object = null;
       
      //FIND ACCESS METHOD
      ArrayList<ExplainObjectImpl> idxObjectList = new ArrayList<ExplainObjectImpl>();  //
      ArrayList<ExplainObjectImpl> tabObjectList = new ArrayList<ExplainObjectImpl>();
       
      tableAccessList = new HashMap<String,  ArrayList<TableAccessMethod> >();   
      while(expObjIT.hasNext())
      {
        object = (ExplainObject)expObjIT.next();
        RefObjectType objType = object.getType();
        // Object types in neither of these two groups are left out of both arrays and get no
        // access methods.
        if(RefObjectType.INDEX.equals(objType) ||
         RefObjectType.RCT_INDEX.equals(objType) || RefObjectType.XI.equals(objType)||
         RefObjectType.LI.equals(objType) || RefObjectType.LP.equals(objType) ||RefObjectType.LX.equals(objType)||
         RefObjectType.PI.equals(objType) ||RefObjectType.NI.equals(objType))
         {
           idxObjectList.add((ExplainObjectImpl)object);
         }
        else if(RefObjectType.TABLE.equals(objType) || RefObjectType.DP_TABLE.equals(objType) || 
            RefObjectType.NICKNAME.equals(objType) ||RefObjectType.COLUMN_ORGANIZED.equals(objType))
         {
           tabObjectList.add((ExplainObjectImpl)object);
         }//TABLE/NICKNAME object       
      }//end while find base table objects
       
      // Arrays are sized exactly to the lists. createTableAccessMethod then runs when either list
      // is non-empty, creating scan, fetch, prefetch and DML methods for table objects only.
      refIndexObjects = idxObjectList.toArray(new ExplainObjectImpl[idxObjectList.size()]);
      refTableObjects = tabObjectList.toArray(new ExplainObjectImpl[tabObjectList.size()]); 
      //FIND ACCESS METHOD DIRECTLY ACCESSING TABLE OBJECT,
      //CREATE ACCESS METHOD FOR that is DIRECTLY ACCESSING TABLE OBJECT ONLY
      //LATER UPDATE IT BY USING LIST PREFETCH, INDEX ANDING, INDEX OR STAR JOIN   
   
      if (tabObjectList.size()>0 || idxObjectList.size() > 0)  
       createTableAccessMethod(tabObjectList, idxObjectList,listPrefetchOP, sequentialFetchOP);
      
      //CREATE INDEX ONLY ACCESS METHOD
      if (idxObjectList.size() > 0)//have index objects in this plan
      {
        // Index-only phase. For each index whose catalog table has a non-empty schema and name,
        // every output stream into an index scan, SHIP or RCTMAP operator gets an index-only
        // method, unless some existing method for that table already lists the same scan operator
        // object.
        for (int i = 0; i < idxObjectList.size(); i++)
        {
          ExplainObject idxObject = idxObjectList.get(i);
          Index index = idxObject.getReferencedIndex();
          if (index == null)
            continue;
          Table table = index.getTable();
          String schema = table.getSchema();
          String tabName = table.getName();
          if (schema == null || tabName == null || schema.isEmpty() || tabName.isEmpty())
            continue;
           ExplainStream inStreamToIdxOP = null;
           ExplainOperator idxScanOperator = null;
           ExplainStreamIterator outStreamFromObjectIT = idxObject.getOutputStreams().iterator();         
           while (outStreamFromObjectIT.hasNext())//for every outgoing stream
           {
             inStreamToIdxOP = (ExplainStream)outStreamFromObjectIT.next();
             // Streams that do not end in an operator cannot be index scans and are skipped.
             if (inStreamToIdxOP.getTarget() == null || !ElementType.OPERATOR.equals(inStreamToIdxOP.getTargetType()))
              {
                  continue;//no index scan, continue
              }
             //else it is an operator
             idxScanOperator = (ExplainOperator)inStreamToIdxOP.getTarget();
             if (!ExplainHelper.isIndexScan(idxScanOperator) 
                 && !idxScanOperator.getType().equals(OperatorType.SHIP)
                 &&!idxScanOperator.getType().equals( OperatorType.RCTMAP) )
              {
                  continue;//not scan, continue
              }
             //GOING TO CHECK THERE IS A ACCESS METHOD HAS THIS SCAN          
              boolean indexScanProcessed = false;
              // When the table has no methods yet, createIndexOnlyAccessMethod handles all of this
              // index's scan streams in one call and reports how many methods it made. On later
              // streams of the same index the list exists and already holds those scans, so the
              // reference search below finds them and adds nothing twice.
              ArrayList<TableAccessMethod> myAccessList = getAccessMethodList(schema, tabName);
              if(myAccessList == null)
              {
                int allIndexOnly = createIndexOnlyAccessMethod(idxObject,schema, tabName );
                indexOnlyCount += allIndexOnly;
                continue;
              }
                 // Scans every method of this table and compares its index operators by reference
                 // with the scan reached from this index. The first match ends both loops.
                 for (int k = 0;k<myAccessList.size();k++)
                 {
                   TableAccessMethod tableAccess = myAccessList.get(k);
                  if (tableAccess.getIndexOperators() == null ||tableAccess.getIndexOperators().size() == 0   )
                     continue;
                  ExplainOperatorIterator idxScanIT = tableAccess.getIndexOperators().iterator();
                    while (idxScanIT.hasNext())
                    {
                      ExplainOperator idxScanOP = (ExplainOperator)idxScanIT.next();
                      if (idxScanOP == idxScanOperator)
                      {
                        indexScanProcessed = true;
                        break;
                      }//THERE IS ALREADY AN ACCESS USING THIS SCAN
                    }//
                    if (indexScanProcessed)                  
                      break;
                  }//for
                  // The new method passes access code 768, is flagged non-matching when
                  // indexMatchingScan is false, and holds the scan as its only index operator. No
                  // base object is set on it.
                  if (!indexScanProcessed)//there is no access method using this scan, create one
                  {
                      indexOnlyCount ++;
                      Boolean match = ExplainHelper.indexMatchingScan(idxScanOperator); 
                      TableAccessMethodImpl newMethod = new TableAccessMethodImpl();                     
                      newMethod.initialize(getCorrelationName(inStreamToIdxOP),schema, tabName);
                      newMethod.setAccessMthod(768);
                      if (!match)
                       newMethod.setNonMatchingIndex();
                         ArrayList<ExplainOperator> newOP = new ArrayList<ExplainOperator>();
                        newOP.add( idxScanOperator);
                        newMethod.setIndexOperators(newOP);
                        addNewAccessMethod(schema, tabName, newMethod);                
                    }//no index scan            
                }//for every outgoing stream
           }//for every index
         }//index OBJECT NOT NULL  
    }//explain objects not empty

      // Runs only after every access method exists, because buildJoins matches join operands by
      // looking up tableAccessList. Its result is ignored here.
      if (joinInfo != null && joinInfo.size() > 0)
      {
         buildJoins(joinInfo, expStatement);
      }

    //find subqurey counts:
    ExplainPredicates prds = expStatement.getExplainPredicates();
    if (prds != null && prds.size() > 0)
    {
      ExplainPredicateIterator prdIT = prds.iterator();
      while (prdIT.hasNext())
      {
        ExplainPredicate prd = prdIT.next();
        if (prd.getIsSubqueryRequired())
        {
          if (prd.getID() > 0 && !prd.getText().startsWith("$"))
            subqueryCount++;
        }
      }
    }           
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.exitTraceOnly(className, methodName, "end of scanning operator to build plan summar" );
    }
  }
 
  /**
   * Returns the join report with each line indented by inden and each join body indented by four
   * more spaces. When joins is null it returns one line and writes no file. Otherwise the same
   * text is also written to a file whose name is "join_" plus the current timestamp with spaces,
   * dashes, colons and dots replaced by underscores, giving the pattern yyyy_mm_dd_hh_mm_ss_f.txt.
   * The path is printed to standard output.
   */
  public String printJoinInfo(String inden)
  {
    String inden2= new StringBuilder("    ").append( inden).toString();
    String lineSeparator = System.getProperty("line.separator");
    StringBuffer sb = new StringBuffer();
  
    if (joins == null)
    {
      sb.append( new StringBuilder(String.valueOf(inden)).append("No Join Opeaations in this starement. ").toString());
      sb.append(lineSeparator);
      return sb.toString();
    }
    sb.append( new StringBuilder(String.valueOf(inden)).append("Total Join Operations in this statement : ").append(joins.size()).toString());
    sb.append(lineSeparator);
    for (int joinCount = 0; joinCount < joins.size(); joinCount++)
    {
      ExplainJoinImpl join = (ExplainJoinImpl)joins.get(joinCount);
      sb.append( new StringBuilder(String.valueOf(inden)).append("Join Operation ").append((joinCount+1)).toString()); 
      sb.append(lineSeparator);
      sb.append(join.print(inden2));
      sb.append(lineSeparator);
    }
    // A separator is appended only when the directory string does not already end with one.
    String tmpPath = "C:\\Documents and Settings\\Administrator\\Desktop\\temp";
     if (!tmpPath.endsWith(File.separator))
          {
            tmpPath += File.separator;
          }    
         
          Timestamp time = new Timestamp(System.currentTimeMillis());
          String fileName = new StringBuilder("join_").append(time.toString().replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_')).append(".txt").toString();
          String path = new StringBuilder(tmpPath).append(fileName).toString();
          
          File file = new File(path);
          
          // A path that does not exist yet is not a directory, so its parent directories are
          // created when absent before the file stream is opened.
          if (!file.isDirectory())
          {
            File parent = file.getParentFile();
            if (!parent.exists())
            {
              parent.mkdirs();
            }
          }      
          PrintWriter writer;
          try
          {
            // A FileNotFoundException is printed and the report is still returned, so callers get
            // the text even when the file cannot be written.
            writer = new PrintWriter(new FileOutputStream(file));
            writer.write(sb.toString());
            writer.flush();
            writer.close(); 
          }
          catch (FileNotFoundException e)
          {
             e.printStackTrace();
          }         
          System.out.println(new StringBuilder("Output is in File ").append(path).toString()); 
    return sb.toString();
  }
  
  /**
   * Creates one access method for schema.tabName per output stream of the index object that feeds
   * an operator accepted by ExplainHelper.isIndexScan, or a SHIP operator. SHIP gets code 784 and
   * index scans get 768. Each method is flagged non-matching as needed and holds the scan as its
   * only index operator. Returns the number created, which scanOperators adds to indexOnlyCount.
   * The method is registered before initialize, which works because the map holds the same object.
   */
  public int createIndexOnlyAccessMethod(ExplainObject idxObject,  
                                         String schema, 
                                         String tabName )
  {
      String methodName = "createIndexOnlyAccessMethod(ExplainObject,String, String)";
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.entryTraceOnly(className, methodName, "Creating index only table access method");
      }    
      int indexOnlyXSCANCount = 0;
      if (tableAccessList == null)
      {
        tableAccessList = new HashMap<String,  ArrayList<TableAccessMethod> >();             
      }
     
      ExplainStream outStream = null;
      ExplainOperator outOP = null;
      ExplainStreamIterator outStreamIT = idxObject.getOutputStreams().iterator();
      while (outStreamIT.hasNext())//for every outgoing stream
      {
        outStream = (ExplainStream)outStreamIT.next();
        // Only the target type is checked here, not whether the target itself is null.
        if (!ElementType.OPERATOR.equals(outStream.getTargetType()))
              continue;
        outOP = (ExplainOperator)outStream.getTarget();
        if (!ExplainHelper.isIndexScan(outOP) && !outOP.getType().equals(OperatorType.SHIP))
        {
          //do not find a scan do nothing
            continue;
        }
      //ELSE IS index SCAN
         TableAccessMethodImpl newMethod = new TableAccessMethodImpl();
         addNewAccessMethod(schema, tabName, newMethod );
         indexOnlyXSCANCount ++ ;
         newMethod.initialize(getCorrelationName(outStream),schema, tabName);
         if (outOP .getType().equals(OperatorType.SHIP))
           newMethod.setAccessMthod(784);               
         else
           newMethod.setAccessMthod(768);
         Boolean match = ExplainHelper.indexMatchingScan(outOP);  
         if (!match)
           newMethod.setNonMatchingIndex();
         ArrayList<ExplainOperator> newOP = new ArrayList<ExplainOperator>();
           newOP.add( outOP);
         newMethod.setIndexOperators(newOP);
      }//for every outgoing stream 
      
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.exitTraceOnly(className, methodName, "end of create index scan only access method" );
    }  
    return indexOnlyXSCANCount;
  }
   
  /**
   * Builds at most one access method for a table read by a FETCH whose index leg is a RIDSCN. Each
   * RIDSCN input from a SORT leads, through the SORT's first input, to an operator that is treated
   * as a star join, IXAND or XANDOR, an index scan or RCTMAP, or a ZZJOIN that is not a back join.
   * The method is created on the first recognized case, and index operators from all cases collect
   * in one list. The closing block sets the base object, index operators, multiple-index flag and
   * the 65536 code. Returns true only when a method was created in this call.
   */
  public boolean createListPrefetchAccess( ExplainObject tableObject, ExplainOperator fetchOperator, 
                                 ExplainStream outFromTableStream, ExplainStream inToFetchStream, 
                                 ExplainOperator ridScanOperator, int prefetchArguments)
  {        
    String methodName = "createListPrefetchAccess(ExplainObject,ExplainOperator, ExplainStream,	ExplainStream,ExplainOperator, int)";
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.entryTraceOnly(className, methodName, "Creating list prefetch table access method");
    }
    boolean methodAdded = false;
    String tableName = tableObject.getName();
    String schemaName = tableObject.getSchema();         
    //this is for list prefetch
    ExplainStreamIterator ridScanStreamIT = ridScanOperator.getInputStreams().iterator();
    ExplainStream ridInStream = null;
    ExplainOperator inOperator = null;
    ExplainStream inToSortStream = null;
    ExplainOperator indexScanOperator = null;
    TableAccessMethodImpl newTableAccessMethod = null;
    ArrayList<ExplainOperator> indexOperatorList = null;
      // Only RIDSCN inputs coming from a SORT that has at least one input stream are followed. Any
      // other input is ignored.
      while(ridScanStreamIT.hasNext())//GET INPUT OPEARTOR OF RIDSCAN: SORT
      {
         ridInStream = (ExplainStream )ridScanStreamIT.next();
         if (ridInStream.getSource() == null || !ElementType.OPERATOR.equals(ridInStream.getSourceType()))
            continue;
            // DEAL WITH LIST PEFETCH WITHIN OBJECT
         inOperator = (ExplainOperator )ridInStream.getSource();
         if (!OperatorType.SORT.equals(inOperator.getType()) ||inOperator.getInputStreams().size() == 0)
         {
              continue;
         }
  // PROBABLE IXAND, IXOR, CHECK LATER
         inToSortStream = (ExplainStream )inOperator.getInputStreams().iterator().next();
         if (!inToSortStream.getSourceType().equals(ElementType.OPERATOR))
              continue;  
         indexScanOperator = (ExplainOperator )inToSortStream.getSource();
         if (indexScanOperator == null)
               continue;
         // Star join branch. Example: a list prefetch FETCH passes 65536, so the new method gets
         // 65536 | 0x100 | 4 | 0x800 = 67844. The correlation name comes from the table's own
         // outgoing stream.
         if (ExplainHelper.isStarJoin(indexScanOperator)) 
         { 
            //FIRST TIME SEE THIS OBJECT, create object
            if (newTableAccessMethod == null)
            {
               newTableAccessMethod = new TableAccessMethodImpl();
               addNewAccessMethod(schemaName, tableName,newTableAccessMethod);
               indexOperatorList = new ArrayList<ExplainOperator>();          
               methodAdded = true;
               newTableAccessMethod.initialize(getCorrelationName(outFromTableStream),schemaName, tableName );
               newTableAccessMethod.setAccessMthod(prefetchArguments | 0x100 | 4 | 0x800);
            }//else do nothing
            // Searches below the star join operator for IXSCAN, XISCAN and EISCAN. Only scans
            // whose catalog index belongs to this exact table name and schema are kept; a scan
            // whose index lookup throws has a null catIdx and is skipped.
            List<OperatorType> targetTypes = new ArrayList<OperatorType>();
            targetTypes.add(OperatorType.IXSCAN);
            targetTypes.add(OperatorType.XISCAN);
            targetTypes.add(OperatorType.EISCAN);
            //LOOP to find index scan opearation
            List<ExplainOperator> scanOperatorList = ExplainHelper.searchForOperators(indexScanOperator, targetTypes);
            if (scanOperatorList != null && scanOperatorList.size() > 0)
            {
              for (int j = 0; j < scanOperatorList.size(); j++)
              {
                ExplainOperator scanOperator = scanOperatorList.get(j);
                //now, add the index into the operator list and also check if is is a non matching
                  Index catIdx = null;
                  try
                 {
                  catIdx = ExplainHelper.getIndexForIXScan(scanOperator);
                 }
                 catch (ExplainInfoException e)
                 {
                   //TODO, need to log the error
                 }
                 if (catIdx == null || catIdx.getTable() == null ||!tableName.equals(catIdx.getTable().getName())||
                     !schemaName.equals(catIdx.getTable().getSchema()))
                     continue;

                 indexOperatorList.add(scanOperator);  
                 Boolean match = ExplainHelper.indexMatchingScan(scanOperator);  
                 if (!match)
                  newTableAccessMethod.setNonMatchingIndex();                                    
                }//end for
            }//end if
            // The star join case is complete, so the other cases below are not tried for this
            // input.
            continue;
         }//star join case
         // IXAND and XANDOR change prefetchArguments itself, so later loop iterations and the
         // closing 65536 check see the added bits. Example: a plain fetch passes 4, giving 4 |
         // 0x400 | 4 | 0x100 = 1284, then 3332 for IXAND or 17668 for XANDOR. If an earlier input
         // already created the method, only this local value changes.
         if (OperatorType.IXAND.equals(indexScanOperator.getType()) || OperatorType.XANDOR.equals(indexScanOperator.getType()))
         {
             // IXAND IN ORDER TO FETCH, SO PREFETCH IS SEQUENCIAL FETCH
             prefetchArguments = prefetchArguments | 0x400 | 4 | 0x100;
             if (OperatorType.IXAND.equals(indexScanOperator.getType()))
                prefetchArguments |= 0x800;
             else
                prefetchArguments |= 0x4000;
             //after added into the object, will set the correlation name, when hitting the first index scan
             if (newTableAccessMethod == null)// NOT CREATED, CREATE ONE
             {
               newTableAccessMethod = new TableAccessMethodImpl();
               addNewAccessMethod(schemaName, tableName,newTableAccessMethod );            
               indexOperatorList = new ArrayList<ExplainOperator>();
               //initialize now, and set the correlation name later 
               newTableAccessMethod.initialize("", schemaName, tableName);
               newTableAccessMethod.setAccessMthod( prefetchArguments);
               methodAdded = true;
             }
             // Reset for each ANDing operator. A name is looked up again for every scan as long as
             // the value stays null or empty.
             String correlationName = "";
             ExplainStream stream;
             ExplainOperator ixandIndexOperator;                
             ExplainStreamIterator ixandStreamIT = indexScanOperator.getInputStreams().iterator();
             while( ixandStreamIT.hasNext())//GET INDEX SCAN OPERATOR FROM IXAND
             {
               stream = ixandStreamIT.next();
               if (ElementType.OPERATOR.equals(stream.getSourceType()))
               {
                 //FIND CORRELATION NAME FROM COLUMN NAME
                 ixandIndexOperator = (ExplainOperator)stream.getSource();
                 // Only inputs that are index scans or RCTMAP join the index operator list. Each
                 // one can flag the whole method as non-matching.
                 if (ExplainHelper.isIndexScan(ixandIndexOperator) || ixandIndexOperator.getType().equals( OperatorType.RCTMAP))
                 {
                   Boolean match = ExplainHelper.indexMatchingScan(ixandIndexOperator);  
                   if (!match)
                     newTableAccessMethod.setNonMatchingIndex();
                   indexOperatorList.add( ixandIndexOperator);
                   if ((correlationName == null) || correlationName.isEmpty())//SET IT HERE IF FOUND QUOT NAME, OTHERWISE FIND IT FROM THE INDEX SCAN INPUT
                   {
                     correlationName = getCorrelationName(stream);                     
                     if ( correlationName != null )
                     {
                      newTableAccessMethod.setCorrelationName(correlationName);
                     }
                     else //no correlation name on this stream, look at the index scan input
                     {
                       // When the stream into the ANDing operator gives no name, the first input
                       // stream of the index scan itself is tried.
                       if (ixandIndexOperator.getInputStreams() != null)
                       {
                        correlationName=getCorrelationName((ExplainStream)ixandIndexOperator.getInputStreams().iterator().next());    
                        if ( correlationName != null ){
                          newTableAccessMethod.setCorrelationName(correlationName);
                        }//
                       }
                   }//not found set one from stream
                  }//corr is null
                 }//is index scan
                }//ELEMENT type is operator
             }//end while IXAND
         }//if ixand case
         else if (ExplainHelper.isIndexScan(indexScanOperator) || OperatorType.RCTMAP.equals(indexScanOperator.getType()))
         {
            // Example: a list prefetch FETCH passes 65536, so the method gets 65536 | 4 | 0x100 =
            // 65796. An RCTMAP operator then also passes 8192. The correlation name comes from the
            // scan's first input stream.
            if (newTableAccessMethod == null)// NOT CREATED, CREATE ONE
            {
               newTableAccessMethod = new TableAccessMethodImpl();
               addNewAccessMethod(schemaName, tableName,newTableAccessMethod );
               indexOperatorList = new ArrayList<ExplainOperator>();          
               methodAdded = true;
               newTableAccessMethod.initialize(getCorrelationName(indexScanOperator.getInputStreams().iterator().next()),schemaName, tableName );
               newTableAccessMethod.setAccessMthod(prefetchArguments | 4 | 0x100);
               if (OperatorType.RCTMAP.equals(indexScanOperator.getType()))
              {
                  newTableAccessMethod.setAccessMthod(8192);
              }
           }//else do nothing
           Boolean match = ExplainHelper.indexMatchingScan(indexScanOperator);  
           if (!match)
             newTableAccessMethod.setNonMatchingIndex();
          indexOperatorList.add( indexScanOperator);
         }//is index scan
        else if (OperatorType.ZZJOIN.equals(indexScanOperator.getType()) && !ExplainHelper.isBackJoinForZZjoin(indexScanOperator))
        {
            //TABLE IS THE FACT TABLE IN ZZ join DO THE tablename equals
            if (newTableAccessMethod == null)
            {
              // ZZ join branch. The method starts with prefetchArguments | 4, for example 65540
              // for a list prefetch FETCH, and takes its correlation name from the table's own
              // outgoing stream.
              newTableAccessMethod = new TableAccessMethodImpl();
              addNewAccessMethod(schemaName, tableName,newTableAccessMethod );
              indexOperatorList = new ArrayList<ExplainOperator>();          
              methodAdded = true;
              newTableAccessMethod.initialize(getCorrelationName(outFromTableStream),schemaName, tableName );
              newTableAccessMethod.setAccessMthod(prefetchArguments | 4);                   
            }//else add algain
            
            // Index scans are gathered only when findFactStreamZZJoin finds a fact leg. The same
            // table-ownership filter as in the star join branch applies.
            ExplainStream factTableLegStream = ExplainHelper.findFactStreamZZJoin(indexScanOperator);
            //FIND INDEXES ANDED ON FACT TABLE
            if (factTableLegStream != null)
            {
              List<OperatorType> targetTypes = new ArrayList<OperatorType>();
              targetTypes.add(OperatorType.IXSCAN);
              targetTypes.add(OperatorType.XISCAN);
              targetTypes.add(OperatorType.EISCAN);            
              //LOOP TO FIND INDEX SCAN OPEARATION
              List<ExplainOperator> scanOperatorList = ExplainHelper.searchForOperators(indexScanOperator, targetTypes);
              if (scanOperatorList != null && scanOperatorList.size() > 0)
              {
                for (int j = 0; j < scanOperatorList.size(); j++)
                {
                  ExplainOperator scanOperator = scanOperatorList.get(j);
                    //now, add the index into the operator list and also check if is is a non matching
                     Index catIdx = null;
                     try
                     {
                      catIdx = ExplainHelper.getIndexForIXScan(scanOperator);
                     }
                     catch (ExplainInfoException e)
                     {
                       //TODO, need to log the error
                     }
                     if (catIdx == null || catIdx.getTable() == null ||!tableName.equals(catIdx.getTable().getName())||
                         !schemaName.equals(catIdx.getTable().getSchema()))
                         continue;

                   indexOperatorList.add(scanOperator);  
                   Boolean match = ExplainHelper.indexMatchingScan(scanOperator);  
                   if (!match)
                    newTableAccessMethod.setNonMatchingIndex();                                    
                }//for every operator
              }//have a index operator list
           }//has factTableStream
             // The correlation name is replaced by the first qualifier name on the first collected
             // index operator's input, when that is non-empty. The list may also hold scans from
             // earlier RIDSCN inputs. The method then passes 65792, and 1024 as well when more
             // than one index operator was collected.
             if (indexOperatorList  != null && indexOperatorList.size() > 0)
              {//GET ONE COR NAME FOR ZZJOIN
                 String qName = null;
                 ExplainOperator scanFactTableOperator = (ExplainOperator)indexOperatorList.get(0);
                 if (scanFactTableOperator.getInputStreams() != null)
                 {
                  ExplainStream firstStream = (ExplainStream)scanFactTableOperator.getInputStreams().iterator().next();
                  if (firstStream != null)
                     qName = ExplainHelper.getFirstQName(firstStream);
                 }//end input stream
                 if (qName != null && !qName.isEmpty())
                   newTableAccessMethod.setCorrelationName(qName);
                 newTableAccessMethod.setAccessMthod(65792);
                 if (indexOperatorList.size() > 1)
                    newTableAccessMethod.setAccessMthod(1024);                            
            }//end found one opeartor 
           }//end found one opeartor ZZJOIN
       }//end while

      // Runs only for a method created in this call. A call that recognized nothing returns false
      // with no side effects on the map.
      if (methodAdded && newTableAccessMethod != null)
      {       
           newTableAccessMethod.setBaseObject(tableObject);
           if (indexOperatorList != null && indexOperatorList.size() > 0)
           {
              newTableAccessMethod.setIndexOperators(indexOperatorList);
              // Several index operators mark the method as multiple-index, once, unless it already
              // is.
              if (indexOperatorList.size() > 1  && !newTableAccessMethod.isMultipleIndex())           
                newTableAccessMethod.setMultipleIndex();
           }     
              // 65536 is passed whenever bit 0x10000 is clear in prefetchArguments. Example: 3332
              // from the IXAND path lacks it, so 65536 is passed; a list prefetch value of 65536
              // already has it, so nothing is passed.
              if ((0x10000 & prefetchArguments) != 65536)
             newTableAccessMethod.setAccessMthod(65536);
      }
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.exitTraceOnly(className, methodName, "end of creating list prefetch access method" );
    }
    return methodAdded;
  }
  
  /**
   * Returns the stored list for schema.name, or null when the map is null or has no such key.
   * Callers treat null as "no methods yet", unlike the public two-argument getTableAccessList,
   * which returns an empty list.
   */
  private ArrayList<TableAccessMethod> getAccessMethodList(String tableSchema, String tableName)
  {
   ArrayList<TableAccessMethod> tabAccessList = null;  
   if (tableAccessList != null)
   {
    String key = new StringBuilder(String.valueOf(tableSchema)).append(".").append(tableName).toString();
    tabAccessList = (ArrayList<TableAccessMethod>)tableAccessList.get(key);
   }
   return tabAccessList ;
  }
  /**
   * Appends to the list for "schema.name", creating the map and the list on first use. Duplicates
   * are not checked, so the same method object added twice would appear twice.
   */
  private void addNewAccessMethod(String tableSchema, String tableName, TableAccessMethodImpl newMethod)
  {
    if (tableAccessList == null)
    {
      tableAccessList = new HashMap<String, ArrayList<TableAccessMethod>>();
    }
    String key = new StringBuilder(String.valueOf(tableSchema)).append(".").append(tableName).toString();
    ArrayList<TableAccessMethod> value = (ArrayList<TableAccessMethod>)tableAccessList.get(key);
    if (value == null)
    {
     value = new ArrayList<TableAccessMethod>();
     tableAccessList.put(key,value); 
    }
    value.add(newMethod);
    
  }
   
  
  /**
   * Creates access methods for each table object from its streams. Each output stream into an
   * operator is classified: TBSCAN, XSCAN or SHIP gives a scan method; FETCH gives a method driven
   * by its index leg, a list prefetch method through RIDSCN, an RCTMAP method, or a plain fetch
   * method. Index-only scans and DML operators on output streams are handled elsewhere or below.
   * Finally, each input stream from DELETE, UPDATE or INSERT adds a target method.
   */
  public void createTableAccessMethod(ArrayList<ExplainObjectImpl> tabObjectList, ArrayList<ExplainObjectImpl> idxObjectList, ArrayList<ExplainOperator> listPrefetchOP,ArrayList<ExplainOperator> sequentialFetchOP)
  {
      String methodName = "createTableAccessMethod(ArrayList<ExplainObjectImpl>, ArrayList<ExplainObjectImpl>, ArrayList<ExplainOperator>,ArrayList<ExplainOperator>)";
      if (EPLogTracer.isTraceEnabled())
      {
        EPLogTracer.entryTraceOnly(className, methodName, "Creating table access method");
      }    
    
      if (tabObjectList.size() > 0)
      {      
        for (int count = 0; count < tabObjectList.size(); count++)
        {                  
          ExplainObject tabObj = (ExplainObject)tabObjectList.get(count);  
       
          //CHECK SCAN TYPE OF EVERY OUTGOING STREAM
             ExplainStreams outStreams = tabObj.getOutputStreams();
             ExplainStreamIterator streamIT = outStreams.iterator();
             while ( streamIT.hasNext())
             {
             ExplainStreamImpl outFromObjectStream = (ExplainStreamImpl)streamIT.next();
             if ( outFromObjectStream.getTarget() != null && ElementType.OPERATOR.equals(outFromObjectStream.getTargetType()))
             {
               ExplainOperator scanOP =  (ExplainOperator)outFromObjectStream.getTarget();
               OperatorType scanType = scanOP.getType();
                 // SHIP methods get setShip and skip both the table scan flag and the prefetch
                 // check.
                 if (scanType.equals(OperatorType.TBSCAN) || scanType.equals(OperatorType.XSCAN)||scanType.equals(OperatorType.SHIP))
                 {
                   TableAccessMethodImpl newMethod = new TableAccessMethodImpl();
                   String tabSchema = tabObj.getSchema();
                   String tabName = tabObj.getName();
                   addNewAccessMethod(tabSchema, tabName, newMethod );
                   newMethod.setBaseObject(tabObj);
                   String corrName = getCorrelationName(outFromObjectStream);
                   newMethod.initialize(corrName, tabObj.getSchema(), tabObj.getName());
                   if (scanType.equals(OperatorType.SHIP))
                   {
                     newMethod.setShip();
                     continue;
                   }//ship operator do not set scan
                   newMethod.setTableScan();
                   // Sequential prefetch is read from the scan operator's own PREFETCH argument,
                   // not from the lists gathered in scanOperators.
                   String sequentialFetch =  ExplainHelper.getArgumentValue( scanOP, ArgumentType.PREFETCH);
                   if (sequentialFetch != null && sequentialFetch.contains("SEQUENTIAL"))
                   {
                     newMethod.setSequentialFetch();
                   }
                 }// end table scan or ship operator
                 else if (scanType.equals(OperatorType.FETCH))
                 { 
                   int accessMethod = 4; //set FETCH ACCESS METHOD FIRST, CHANGE IT LATER SET sequential_fetch, list_prefetch, etc
                   boolean isPrefetch = false;
                   if (listPrefetchOP.size()>0) 
                   {                                              
                     // List prefetch replaces the starting value 4 with 65536 rather than adding
                     // to it. Sequential prefetch instead adds 0x20000, giving 131076.
                     isPrefetch = listPrefetchOP.contains(scanOP); //scan sharing the same table, join, part of list prefetch
                     if (isPrefetch)
                     {
                        accessMethod = 65536;
                     }
                   }
                   boolean sequential = false;
                   // IF IS LIST PREFETCH, DON'T CHECK IF IS SEQUENTIAL PREFETCH
                   if (!isPrefetch && sequentialFetchOP.size()>0)
                   {
                    sequential = (sequentialFetchOP.contains(scanOP)); //scan sharing the same table, join, part of SEQUENTIAL Prefetch
                    if (sequential)
                    {
                      accessMethod |= 0x20000;
                    }                                          
                   }
                   
                   ExplainStreams fetchInStreams = scanOP.getInputStreams();
                   ExplainStreamIterator fetchStreamIT = fetchInStreams.iterator();
                  //now find whick is fromTable leg , which is index leg
                   ExplainStream fetchInStream;
                   ExplainStream fromObjectStream = outFromObjectStream;
                   ExplainStream ixScanSource = null;
                   ExplainOperator ixScan;
                   boolean indexScanFound = false;
                     // Only the first input stream other than this table's own is examined; the
                     // break below ends the loop after it. Example: a FETCH with inputs from the
                     // table and from an IXSCAN skips the first and uses the second. A
                     // non-operator input ends the loop with no method.
                     while (fetchStreamIT.hasNext())
                     {
                        fetchInStream = (ExplainStream)fetchStreamIT.next();
                        if (fetchInStream == fromObjectStream)//this one is the one going out from accesing the table directly, continue
                            continue;
                        if (ElementType.OPERATOR.equals(fetchInStream.getSourceType()))
                        {                                                            
                          ixScan = (ExplainOperator)fetchInStream.getSource();
                         if (ExplainHelper.isIndexScan(ixScan))
                          {                           
                            // The method passes accessMethod | 0x100, which is 260 for a plain
                            // fetch and 65792 for list prefetch. Its correlation name comes from
                            // the index scan's first input stream.
                            TableAccessMethodImpl newMethod = new TableAccessMethodImpl();
                            String tabSchema = tabObj.getSchema();
                            String tabName = tabObj.getName();                                                  
                            addNewAccessMethod(tabSchema, tabName, newMethod );
                            newMethod.setBaseObject(tabObj);//A BASE OBJECT MAY HAVE MULTIPLE ACCESS METHODS
                            ixScanSource = (ExplainStream)ixScan.getInputStreams().iterator().next();                            
                            String correlationName = getCorrelationName(ixScanSource);                            
                            newMethod.initialize(correlationName, tabObj.getSchema(), tabObj.getName());
                            newMethod.setAccessMthod(accessMethod | 0x100);                       
                            Boolean match = ExplainHelper.indexMatchingScan(ixScan);  
                            if (!match)
                             newMethod.setNonMatchingIndex();
                            ArrayList<ExplainOperator> newOP = new ArrayList<ExplainOperator>();
                            newOP.add( ixScan);
                            newMethod.setIndexOperators(newOP);
                            indexScanFound = true;
                         }//end of index scan
                         else if ( ixScan.getType().equals( OperatorType.RIDSCN))
                         {
                            // indexScanFound is true only when createListPrefetchAccess created a
                            // new method, so an unrecognized RIDSCN chain can still lead to the
                            // plain fetch method below.
                            indexScanFound = createListPrefetchAccess(tabObj,  scanOP,
                                                    outFromObjectStream,  fetchInStream,
                                                    ixScan, accessMethod );
                         }//RID scan
                         else if ( ixScan.getType().equals( OperatorType.RCTMAP))
                         {
                           TableAccessMethodImpl newMethod = new TableAccessMethodImpl();
                           String tabSchema = tabObj.getSchema();
                           String tabName = tabObj.getName();
                           addNewAccessMethod(tabSchema, tabName, newMethod );
                           newMethod.setBaseObject(tabObj);
                           newMethod.initialize(getCorrelationName(outFromObjectStream), tabSchema, tabName);
                           indexScanFound = true;
                           // Example: a plain fetch gives 4 | 0x2000 | 0x100 = 8452.
                           newMethod.setAccessMthod(accessMethod | 0x2000 | 0x100);
                           ArrayList<ExplainOperator> newOP = new ArrayList<ExplainOperator>();
                           newOP.add( ixScan);
                           newMethod.setIndexOperators(newOP);      
                         }
                       }//is operator
                       break;//one index is enough
                    }//end while of checking if there is a index under the table operator
                    // The plain fetch method is added only when no index method was made and
                    // getInputStreams returns null. It passes 4, whatever the prefetch kind of the
                    // FETCH.
                    if (!indexScanFound && tabObj.getInputStreams() == null) 
                    {
                        TableAccessMethodImpl newMethod = new TableAccessMethodImpl();
                        String tabSchema = tabObj.getSchema();
                        String tabName = tabObj.getName();
                        addNewAccessMethod(tabSchema, tabName, newMethod );
                        newMethod.setBaseObject(tabObj);
                        String corrName = getCorrelationName(outFromObjectStream);
                        newMethod.initialize(corrName, tabObj.getSchema(), tabObj.getName());
                        newMethod.setAccessMthod(4);
                    }                   
                }//ordinary fetch operator
                else if (scanType.equals(OperatorType.IXSCAN) || scanType.equals(OperatorType.XISCAN) )
                { //SCAN INDEX ONLY CASE
                  // do nothing
                }
                else if (scanType.equals(OperatorType.DELETE) ||
                            scanType.equals(OperatorType.UPDATE))
                {
                   //do nothing, handled with the input streams below
                }
                else if (scanType.equals(OperatorType.INSERT) )
                {
                  //do nothing, not enough input
                }
              }//end OutFromStreamElementType ==operator
            }//for each outgoing stream, get scan                 
           //get update/insert target 
           if (tabObj.getInputStreams().size() > 0)//DML operator insert, update, delete
           {                                
              // Each incoming stream from a DELETE, UPDATE or INSERT operator adds its own target
              // method. Its correlation name comes from that incoming stream, not from an outgoing
              // one.
              ExplainStreams inStreams = tabObj.getInputStreams();
              ExplainStreamIterator  inStreamIT =inStreams.iterator();
              while ( inStreamIT.hasNext())
              {
                 ExplainStreamImpl inToObjectStream = (ExplainStreamImpl)inStreamIT.next();                 
                 if (!ElementType.OPERATOR.equals(inToObjectStream.getSourceType()))
                   continue;
                 ExplainOperator iudOperator = (ExplainOperator)inToObjectStream.getSource();
                 OperatorType opType = iudOperator.getType();                 
                 if (OperatorType.DELETE.equals(opType)|| OperatorType.UPDATE.equals(opType) || OperatorType.INSERT.equals(opType))
                 {
                       TableAccessMethodImpl newMethod = new TableAccessMethodImpl();
                       String tabSchema = tabObj.getSchema();
                       String tabName = tabObj.getName();
                       addNewAccessMethod(tabSchema, tabName, newMethod );
                       newMethod.setBaseObject(tabObj);
                       String corrName = getCorrelationName(inToObjectStream);
                       newMethod.initialize(corrName, tabObj.getSchema(), tabObj.getName());
                       // Exactly one of the three target setters runs, chosen by the same operator
                       // type tested above.
                       if (OperatorType.UPDATE.equals(opType))
                        newMethod.setUPDATETarget();
                       else if (OperatorType.INSERT.equals(opType))
                        newMethod.setINSERTTarget();
                       else if (OperatorType.DELETE.equals(opType))
                        newMethod.setDELETEarget();                     
                 }//update, insert and delete                 
               }//while
            }//for each ingoing stream,            
        }//end for
      }//end of table object size not null
    if (EPLogTracer.isTraceEnabled())
    {
      EPLogTracer.exitTraceOnly(className, methodName, "end of creating table access method" );
    }    
    
  }

  /**
   * Returns three sections: table objects, index objects, and the access methods per
   * "schema.name". Each level is indented four more spaces than the previous. Unlike
   * printJoinInfo, it writes the text to a "table_" timestamped file in every case, using the same
   * naming, directory creation and error handling, and prints the path.
   */
  public String printTableAccessMethodList(String inden){
    String inden2= new StringBuilder("    ").append( inden).toString();
    String inden3 =  new StringBuilder("    ").append(  inden2).toString();
    String inden4 =  new StringBuilder("    ").append( inden3).toString();    
    String lineSeparator = System.getProperty("line.separator");
    StringBuffer sb = new StringBuffer();
    
    ExplainObjects tabObjects=getReferencedTableObjects();
    if (tabObjects != null && tabObjects.size() > 0)
    {
      sb.append(new StringBuilder(String.valueOf(inden)).append(tabObjects.size()).append(" TABLE objects are accessed").append(lineSeparator).toString());
      ExplainObjectIterator objIT = tabObjects.iterator();
      ExplainObject object = null;
      int count = 0;
      while (objIT.hasNext())
      {
        count ++;
        object = (ExplainObject)objIT.next();
        sb.append(new StringBuilder(inden2).append(count).append(". Object Name: ").append(object.getSchema()).append(".").append(object.getName()).append(lineSeparator).toString());
        sb.append(new StringBuilder(inden2).append("   Object Type: ").append(object.getType().toString()).append(lineSeparator).toString());
      }
    }
    else
      sb.append(new StringBuilder(String.valueOf(inden)).append("No table object is accessed").append(lineSeparator).toString());
    
    ExplainObjects idxObjects=getReferencedIndexObjects();
    if (idxObjects != null && idxObjects.size() > 0)
    {
      sb.append(new StringBuilder(String.valueOf(inden)).append(idxObjects.size()).append(" INDEX objects are accessed").append(lineSeparator).toString());
      ExplainObjectIterator objIT = idxObjects.iterator();
      ExplainObject object = null;
      int count = 0;
      while (objIT.hasNext())
      {
        count ++;
        object = (ExplainObject)objIT.next();
        sb.append(new StringBuilder(inden2).append(count).append(". Index Name: ").append(object.getSchema()).append(".").append(object.getName()).append(lineSeparator).toString());
        sb.append( new StringBuilder(inden2).append("   Index Type: ").append(object.getType().toString()).append(lineSeparator).toString());
        // The base table line appears only when both the referenced index and its table are known.
        if (object.getReferencedIndex() != null && object.getReferencedIndex().getTable() != null)
           sb.append(new StringBuilder(inden2).append("   Table Name: ").append(object.getReferencedIndex().getTable().getSchema()).append(".").append(object.getReferencedIndex().getTable().getName()).append(lineSeparator).toString());
      }
    }else
      sb.append(new StringBuilder(String.valueOf(inden)).append("No index object is accessed").append(lineSeparator).toString());
    
    // Tables appear in HashMap iteration order. Each method's print output is indented four
    // levels.
    HashMap<String, ArrayList<TableAccessMethod>>  accessList=getTableAccessList();
    if (accessList != null && accessList.size() > 0)
    {
      sb.append(lineSeparator);
      sb.append(new StringBuilder(String.valueOf(inden)).append(accessList.size()).append(" tables are accessed:").append(lineSeparator).toString());
      int count = 0;
      for (Map.Entry<String, ArrayList<TableAccessMethod>> entry : accessList.entrySet())
        {
          String key = entry.getKey();
          ArrayList<TableAccessMethod> value = entry.getValue();
          count ++; 
          sb.append( new StringBuilder(inden2).append(count).append(". ").append(key).append(lineSeparator).toString());
          for (int i = 0; i < value.size(); i ++)
          {
            sb.append(new StringBuilder(inden3).append("TABLE ACCESS Method ").append((i+1)).append(lineSeparator).toString());
            TableAccessMethodImpl  method = (TableAccessMethodImpl)value.get(i);
            sb.append(method.print(inden4));
            sb.append(lineSeparator);
          }//end method
        }//end
    }//end
    else
    {
      sb.append(new StringBuilder("No table/Index is accessed this plan").append(lineSeparator).toString());    
    }
    String tmpPath = "C:\\Documents and Settings\\Administrator\\Desktop\\temp";
    if (!tmpPath.endsWith(File.separator))
    {
      tmpPath += File.separator;
    }    
       
    Timestamp time = new Timestamp(System.currentTimeMillis());
    String fileName = new StringBuilder("table_").append(time.toString().replace(' ', '_').replace('-', '_').replace(':', '_').replace('.', '_')).append(".txt").toString();
    String path = new StringBuilder(tmpPath).append(fileName).toString();
    
    File file = new File(path);
    
    if (!file.isDirectory())
    {
      File parent = file.getParentFile();
      if (!parent.exists())
      {
        parent.mkdirs();
      }
    }      
    PrintWriter writer;
    try
    {
      writer = new PrintWriter(new FileOutputStream(file));
      writer.write(sb.toString());
      writer.flush();
      writer.close(); 
    }
    catch (FileNotFoundException e)
    {
       e.printStackTrace();
    }         
    System.out.println(new StringBuilder("Output is in File ").append(path).toString());
    return sb.toString();
  }
  /**
   * Null until scanOperators has run.
   */
  public HashMap<OperatorType, Integer> getOperatorTypeCounts()
  {
    return operatorTypeCounts;
  }

  public int getCSECount()
  {
    return CSETempCount;
  }

  public int getSubqueryPredicateCount()
  {
    return subqueryCount;
  }

  public int getFullJoinCount()
  {
    return fullJoinCount;
  }

  public int getLeftRightJoinCount()
  {
    return leftRightoinCount;
  }

  public int getListPrefetchCount()
  {
    return listPrefetchCount;
  }
  public int getNonMatchingIndexCount()
  {
    return nonMatchingIndexCount; 
  }

  public int getStarJoinCount()
  {
    return starJoinCount;
  }

  public int getIndexOnlyCount()
  {
    return indexOnlyCount;
  }

  public int getCartesianCount()
  {
    return cartesianJoinCount;
  }

  /**
   * Wraps refIndexObjects in a new ExplainObjectsImpl on each call.
   */
  public ExplainObjects getReferencedIndexObjects()
  {
    return new ExplainObjectsImpl(refIndexObjects);
  }

  public ExplainObjects getReferencedTableObjects()
  {
    return new ExplainObjectsImpl(refTableObjects);
  }
  /**
   * Has a side effect: it creates an empty map when none exists. It returns the live stored list
   * for "schema.name", or else a new empty list that is not put into the map, so adding to that
   * list does not change the summary.
   */
  public ArrayList<TableAccessMethod> getTableAccessList(String tableSchema, String tableName)
  {
    if (tableAccessList == null)
    {
      tableAccessList = new HashMap<String,  ArrayList<TableAccessMethod> >();     
    }
    String key = new StringBuilder(String.valueOf(tableSchema)).append(".").append(tableName).toString();
    if (tableAccessList.containsKey(key))
    {
      return  tableAccessList.get(key);         
    }
    return new ArrayList<TableAccessMethod>();
  }
  /**
   * Null when buildJoins accepted no join, not an empty list.
   */
  public ArrayList<ExplainJoin> getJoinInfo()
  {
    return joins;
  }
}
