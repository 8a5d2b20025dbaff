package com.ibm.datatools.dsoe.explain.luw.helper;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainException;
import com.ibm.datatools.dsoe.explain.common.exception.ExplainInfoException;
import com.ibm.datatools.dsoe.explain.common.util.EPLogTracer;
import com.ibm.datatools.dsoe.explain.luw.ColGroup;
import com.ibm.datatools.dsoe.explain.luw.Column;
import com.ibm.datatools.dsoe.explain.luw.Constraint;
import com.ibm.datatools.dsoe.explain.luw.DataPartition;
import com.ibm.datatools.dsoe.explain.luw.ExplainArgument;
import com.ibm.datatools.dsoe.explain.luw.ExplainInfo;
import com.ibm.datatools.dsoe.explain.luw.ExplainObject;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.ExplainStatement;
import com.ibm.datatools.dsoe.explain.luw.ExplainStream;
import com.ibm.datatools.dsoe.explain.luw.Frequency;
import com.ibm.datatools.dsoe.explain.luw.Histogram;
import com.ibm.datatools.dsoe.explain.luw.Index;
import com.ibm.datatools.dsoe.explain.luw.Key;
import com.ibm.datatools.dsoe.explain.luw.ParsedPredicate;
import com.ibm.datatools.dsoe.explain.luw.SortColumn;
import com.ibm.datatools.dsoe.explain.luw.Table;
import com.ibm.datatools.dsoe.explain.luw.TableRef;
import com.ibm.datatools.dsoe.explain.luw.constants.AppliedType;
import com.ibm.datatools.dsoe.explain.luw.constants.ArgumentType;
import com.ibm.datatools.dsoe.explain.luw.constants.ConstraintType;
import com.ibm.datatools.dsoe.explain.luw.constants.ElementType;
import com.ibm.datatools.dsoe.explain.luw.constants.OperatorType;
import com.ibm.datatools.dsoe.explain.luw.constants.RefObjectType;
import com.ibm.datatools.dsoe.explain.luw.constants.UniqueRuleType;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainJoinOperandImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.ExplainStreamImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.IndexImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.ParsedPredicateImpl;
import com.ibm.datatools.dsoe.explain.luw.impl.QualifiedSourceColumn;
import com.ibm.datatools.dsoe.explain.luw.list.ColGroupIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ConstraintIterator;
import com.ibm.datatools.dsoe.explain.luw.list.DataPartitionIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArgumentIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainArguments;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperatorIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainOperators;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreamIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainStreams;
import com.ibm.datatools.dsoe.explain.luw.list.FrequencyIterator;
import com.ibm.datatools.dsoe.explain.luw.list.HistogramIterator;
import com.ibm.datatools.dsoe.explain.luw.list.IndexIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Indexes;
import com.ibm.datatools.dsoe.explain.luw.list.KeyIterator;
import com.ibm.datatools.dsoe.explain.luw.list.Keys;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumnIterator;
import com.ibm.datatools.dsoe.explain.luw.list.SortColumns;
import com.ibm.datatools.dsoe.explain.luw.list.TableIterator;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefIterator;
import com.ibm.datatools.dsoe.explain.luw.list.TableRefs;
import com.ibm.datatools.dsoe.explain.luw.list.impl.IndexesImpl;
import com.ibm.datatools.dsoe.modelhelper.luw.PredicateHelper;
import com.ibm.datatools.dsoe.modelhelper.luw.exception.UnknownObjectException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.query.PredicateComparisonOperator;
import org.eclipse.datatools.modelbase.sql.query.PredicateIsNull;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;

/**
 * Helper class for EXPLAIN LUW
 */
public class ExplainHelper {
	
	/** class name for trace */
	private final static String className = ExplainHelper.class.getName();

	/**
	 * Get Explain table/nickname object from a query table.
	 * 
	 * @param queryTable
	 * @param epInfo
	 * @return Explain table or nickname object
	 * @throws ExplainException 
	 */
	public static ExplainObject getExplainObject(TableInDatabase queryTable, ExplainInfo epInfo) throws ExplainException {
		// Resolves the EXPLAIN object through the query table's correlation name. An empty
		// correlation name always throws. The first table reference with that correlation name
		// decides: if its object's schema or name differs from the query table's, ExplainException
		// is thrown. If no reference has that correlation name, null is returned.
		String methodName = "getObjectReference(TableInDatabase, ExplainInfo)";
		EPLogTracer.entryTraceOnly(className, methodName, "Starting to get explain object from query table reference object");
		
		TableRefs tableRefs = epInfo.getExplainStatement().getTableRefs();
		//get unqualfied schema and table names of the query table
		ExplainObject expObject = null;
		String schemaName = queryTable.getDatabaseTable().getSchema().getName();
		String tableName = queryTable.getDatabaseTable().getName();
		//get table correlation name
	
		String correlationName = queryTable.getTableCorrelation() == null ? "" : queryTable.getTableCorrelation().getName();
		
		
		
		//found correlation name to link to Explain table reference and compare schema and table names
		if(!correlationName.isEmpty()){
			TableRefIterator referenceTableIT = tableRefs.iterator();
			TableRef tableRef = null;
			while(referenceTableIT.hasNext()){
				tableRef = referenceTableIT.next();
				// Correlation, schema and table names are compared case-sensitively with
				// String.equals.
				if(tableRef.getCorrName().equals(correlationName)) //link with explain table reference with correlation name
				{
					
					if(tableRef.getExplainObject().getSchema().equals(schemaName) && tableRef.getExplainObject().getName().equals(tableName)){
						expObject = tableRef.getExplainObject();
						break;
					}
					else{
						OSCMessage msg = new OSCMessage("03010201",schemaName+"."+ tableName);
						EPLogTracer.exceptionTraceOnly(new DSOEException(null), className,
								methodName, msg.getEnglishString());
						throw new ExplainException(null, msg);
			        
					}
							
				}
			}
			EPLogTracer.exitTraceOnly(className, methodName, "End of getting explain object from query table reference object");
			return expObject;
		}
		else
		{
			OSCMessage msg = new OSCMessage("03010201",schemaName+"."+ tableName);
			EPLogTracer.exceptionTraceOnly(new DSOEException(null), className,
					methodName, msg.getEnglishString());
			throw new ExplainException(null, msg);
        	
		}
	
		
	}
	/*
	 * @param valueExprColumn
	 * @param epInfo
	 * @return ExplainObject
	 */
	public static ExplainObject getExplainObject(ValueExpressionColumn valueExprColumn, ExplainInfo epInfo) throws ExplainException
	{
		TableInDatabase queryTable = valueExprColumn.getTableInDatabase();
		ExplainObject expObject = getExplainObject(queryTable, epInfo);
		return expObject;
	}
	
	/*
	 * @param valueExprColumn
	 * @param epInfo
	 * @return Column
	 */
	public static Column getExplainColumn(ValueExpressionColumn valueExprColumn, ExplainInfo epInfo) throws ExplainException
	{
		ExplainObject expObject = getExplainObject(valueExprColumn, epInfo);
		// The column is looked up by the value expression's name in the table that the EXPLAIN
		// object references.
		Column expColumn = expObject.getReferencedTable().getColumn(valueExprColumn.getName());
		
		return expColumn;
	}


	/**.
	 * <p>Print out the Explain predicates information, for each operator.</p>
	 *
	 * @param expOperators The Explain operators to print the predicates for
	 * @param indenLevel The indentation level string
	 */
	public static void printPredicates(ExplainOperators expOperators, String indenLevel){
		String indenBase = "    ";
		// Each level adds four spaces to the caller's indentation.
		String levelTwo =  indenLevel.concat(indenBase);
		String levelThree = levelTwo.concat(indenBase);
		String levelFour = levelThree.concat(indenBase);
		String levelFive = levelFour.concat(indenBase);
		System.out.println(indenLevel + "========== PRINT EXPLAIN PREDICATES ==========");
		ExplainOperatorIterator operatorIT = expOperators.iterator();
		while(operatorIT.hasNext()){
			ExplainOperator expOperator = operatorIT.next();
			ExplainPredicates expPredicates = expOperator.getExplainPredicates();
			//print out the operator text
			System.out.println(levelTwo + "Opearator ID " + expOperator.getID() + " " + expOperator.getType().toString() + " has " + expPredicates.size() + " predicates");
			if(expPredicates.size() > 0){
				ExplainPredicateIterator predicateIT = expPredicates.iterator();
				int i = 0;
				while(predicateIT.hasNext()){
					ExplainPredicate expPredicate = predicateIT.next();
					i++;
					System.out.println(levelThree + "Predicate " + i+" ID "+ expPredicate.getID() +" -- "+  expPredicate.getText());
					System.out.print(levelFour + "How applied values are ");
					// Applied types are per operator, so the same predicate can print differently
					// under each operator that applies it.
					AppliedType[] applieds = expPredicate.getHowApplieds(expOperator.getID());
					for(int j = 0; j< applieds.length; j++ ){
						if(j > 0) System.out.print(", ");
						System.out.print(applieds[j].toString());
						
					}
					System.out.println("");
					//print out the filter factor for the predicate
					System.out.println(levelFour+"Filter factor is "+expPredicate.getFilterFactor());
					
					//print out the parsed predicate
					ParsedPredicate parsedPredicate = expPredicate.getParsedPredicate();
					if(parsedPredicate != null){
						QuerySearchCondition searchCondition = parsedPredicate.getSearchCondition();
						
						// The forms are tested from most specific to least: local-literal, simple
						// join, unknown, OR, then local, join or other.
						if(parsedPredicate.isLocalLiteralPredicate()){ //print out the column and operator
							ValueExpressionColumn column = PredicateHelper.getColumnForLocalLiteralPrd(searchCondition);
							String literal = PredicateHelper.getLiteralForLocalLiteralPrd(searchCondition);
							System.out.println(levelFour+"Predicate Form -- Local-literal preidcate. ISNULL/ISNOTNULL is included in this form :");
							if(PredicateHelper.isComparison(searchCondition)){
								PredicateComparisonOperator op = PredicateHelper.getComparisonOperator(searchCondition);
								System.out.println(levelFive+"Comparison operator is "+op.getLiteral()+" and column name is "+column.getName()+ " Literal is "+literal);
							}
							else{
								// A local-literal predicate that is not a comparison is cast to
								// PredicateIsNull, matching the heading that places
								// ISNULL/ISNOTNULL in this form.
								if(((PredicateIsNull)searchCondition).isNotNull())
								System.out.println(levelFive+column.getName()+ " IS NOT NULL");
								else{
									System.out.println(levelFive+column.getName()+ " IS NULL");
								}
							}
						}
						else
							if(parsedPredicate.isSimpleJoinPredicate()){
								ValueExpressionColumn lhsColumn = PredicateHelper.getLHSColumnForSimpleJoin(searchCondition);
								ValueExpressionColumn rhsColumn = PredicateHelper.getRHSColumnForSimpleJoin(searchCondition);
								System.out.println(levelFour+"Predicate Form : SIMPLE JOIN. Expected one base column on each side :");
								System.out.println(levelFive+"Left Column name : "+lhsColumn.getName()+" Right Column name : "+rhsColumn.getName());
								PredicateComparisonOperator op = PredicateHelper.getComparisonOperator(searchCondition);
								System.out.println(levelFive+"Comparison operator : "+op.getLiteral());
								TableInDatabase queryLHSTable = lhsColumn.getTableInDatabase();
								TableInDatabase queryRHSTable = rhsColumn.getTableInDatabase();
								String lhsCorrelationName = queryLHSTable.getTableCorrelation().getName();
								String rhsCorrelationName = queryRHSTable.getTableCorrelation().getName();
								System.out.println(levelFive+"Left-hand-side table name is "+queryLHSTable.getName() +" Correlation table name is "+ lhsCorrelationName);
								System.out.println(levelFive+"Right-hnad-side table name is "+queryRHSTable.getName() +" Correlation table name is "+ rhsCorrelationName);
								
							}
							else{
								if(parsedPredicate.isUnknownPredicate()){
									System.out.println(expPredicate.getText()+" is an unknown predicates - either it has derived columns or invalid predicate syntax");
								}
								else{
									if(PredicateHelper.isOR(searchCondition)){
										System.out.println(levelFour+"Predicate Form -- An OR predicate");
										try {
											List<QuerySearchCondition> predicateList = PredicateHelper.getPredicatesBreakDownOR(searchCondition);
											System.out.println(levelFive+"After the break down OR, now there are "+predicateList.size()+" predicates in the list");
										} catch (UnknownObjectException e) {
											// A failed OR break-down is only printed, and printing
											// continues with the next predicate.
											e.printStackTrace();
										}
									}
									else{
										if(PredicateHelper.isLocalPredicate(searchCondition)){
											System.out.println(levelFour+"This is a local predicate");
										}
										else{
											if(PredicateHelper.isJoin(searchCondition)){
												System.out.println(levelFour+"This is a join predicate");
											}
											else
												System.out.println(levelFour+"This is other type predicate");
										}
								        	
										// The SQL text is printed for local, join and other forms,
										// but not for OR predicates.
										System.out.println(levelFive + searchCondition.getSQL());
									}
									
								}
							}
					}
					
					
				}
				
				
			}
		}
		
	}
	
	/**
	 * <p>Print out the Explain streams information.</p>
	 *
	 * @param explainStreams The Explain streams
	 * @param indenLevel The indentation level string
	 */
	public static void printExplainStream(ExplainStreams explainStreams, String indenLevel){
		String indenBase = "    ";
		String levelTwo =  indenLevel.concat(indenBase);
		String levelThree = levelTwo.concat(indenBase);
		String levelFour = levelThree.concat(indenBase);
		System.out.println(indenLevel + "========== PRINT EXPAIN STREAMS ==========");
		System.out.println(indenLevel + "EXPLAIN MODEL populate " + explainStreams.size() + " streams total");
	    ExplainStreamIterator streamIT = explainStreams.iterator();
	    while(streamIT.hasNext()){
				ExplainStream explainStream = streamIT.next();
				System.out.println(levelTwo + "Stream ID " + explainStream.getID());
				if(explainStream.getSourceType().equals(ElementType.OPERATOR)){
					ExplainOperator operator = (ExplainOperator)(explainStream.getSource());
					System.out.println(levelThree + "The source of the stream is an operator " + operator.getType().toString()+" ,ID is "+operator.getID());
				}
				else{
					// A non-operator source can be null, in which case no source line is printed.
					ExplainObject object = (ExplainObject)(explainStream.getSource());
					if(object != null){
						System.out.println(levelThree + "The source of the stream is an object " + object.getName());
					}
				        	
				}
				if(explainStream.getTargetType().equals(ElementType.OPERATOR)){
					ExplainOperator operator = (ExplainOperator)(explainStream.getTarget());
					System.out.println(levelThree + "The target of the stream is an operator "+ operator.getType().toString()+" ,ID is "+operator.getID());
				}
				else{
					ExplainObject object = (ExplainObject)(explainStream.getTarget());
					System.out.println(levelThree + "The target of the stream is an object "+ object.getName());
				}
				// The source correlation name is read through ExplainStreamImpl, so every stream
				// passed in must be of that class.
				if((((ExplainStreamImpl)explainStream).getSourceObjCorrName())!= null){
					System.out.println(levelThree+"The correlation name you set is "+((ExplainStreamImpl)explainStream).getSourceObjCorrName());
				}
				
				
				// Stream columns are printed only when the raw column names are present.
				if(explainStream.getColumnNames() != null){
					System.out.println(levelThree + "---------- PRINT STREM COLUMNS ----------");
					System.out.println(levelThree + "Explain Stream column_names " + explainStream.getColumnNames());
					SortColumnIterator streamColumnIT = explainStream.getStreamColumns().iterator();
					System.out.println(levelThree + "EXPLAIN model parsed and attached to the stream:");
					int i = 0;
					while(streamColumnIT.hasNext()){
						i++;
						SortColumn streamColumn = streamColumnIT.next();
						System.out.println(levelFour+ i+" : "+streamColumn.getCorrelationName()+ "." + streamColumn.getCorColumnName());
					}
				}
					
						
				
				
			}
	}
	
	/**.
	 * <p>Print out the Explain operator sort keys or group by columns information.</p>
	 *
	 * @param expOperators The Explain opeartors to print
	 * @param indenLevel The indentation level string
	 */
	public static void printSortKeys(ExplainOperators expOperators, String indenLevel){
		String indenBase = "    ";
		String levelTwo =  indenLevel.concat(indenBase);
		String levelThree = levelTwo.concat(indenBase);
		String levelFour = levelThree.concat(indenBase);
		System.out.println(indenLevel + "========== PRINT EXPLAIN OPERTORS AND SORT KEYS ==========");
		System.out.println(indenLevel + "Total " + expOperators.size() + " operators in the EXPLAIN");
		ExplainOperatorIterator operatorIT = expOperators.iterator();
		while(operatorIT.hasNext()){
			ExplainOperator expOperator=operatorIT.next();
			SortColumns sortKeys = null;
			// SORT operators report their sort keys; every other operator reports its group-by
			// columns, printed the same way.
			if(expOperator.getType().equals(OperatorType.SORT)){ //for a sort operator, get the sort keys information
				    sortKeys = expOperator.getSortKeys();
				}
			else{//get the group by columns information
				    sortKeys = expOperator.getGroupByColumns();
			}
			// A null or empty key list prints only the operator line.
			if(sortKeys == null || sortKeys.size() <= 0){//no sort keys found
				System.out.println(levelTwo + "Operator "+expOperator.getID()+" "+ expOperator.getType().toString());
			}else{

					SortColumnIterator sortColumnIT = sortKeys.iterator();
					System.out.println(levelTwo + "Operator "+ expOperator.getID()+" " + expOperator.getType().toString()+" has sort keys");
					while(sortColumnIT.hasNext()){//print out each sort key info - position, correlation name, column name, if it has resolved to a base column
						SortColumn sortColumn = sortColumnIT.next();
						System.out.print(levelThree + "Sequence "+sortColumn.getSeqNo() +" "+ sortColumn.getCorrelationName() +"."+sortColumn.getCorColumnName());
						if(sortColumn.getColumn() != null){
							System.out.println(" is resolved to "+sortColumn.getColumn().getTable().getName()+"."+sortColumn.getColumn().getName());
							
						}
						else{
							System.out.println(" can not be resolved to a base table");
						}
						
					}
			}
			
		}
	}

	/**
	 * <p>Print the referenced table objects in the EXPLAIN.</p>
	 *
	 * @param tableRefs The table references
	 * @param indenLevel The indentation level string
	 */
	public static void printReferencedTable(TableRefs tableRefs, String indenLevel){
		System.out.println(indenLevel + "========== PRINT EXPLAIN REFERENCED TABLE OBJECT ==========");
		if(tableRefs != null)
			System.out.println(indenLevel + "Total " + tableRefs.size() + " referenced table object in the EXPLAIN");
		else
			System.out.println(indenLevel+"No referenced table obect in the EXPLAIN");
		
		if(tableRefs != null && tableRefs.size() > 0){ //print out the table reference name
			TableRefIterator tableRefIT = tableRefs.iterator();
			while(tableRefIT.hasNext()){
				TableRef referencedTable = tableRefIT.next();
				String corrName = referencedTable.getCorrName();
				String tableName = "";
				
				if(referencedTable.getQueryTable() != null)
				  tableName = referencedTable.getQueryTable().getName(); 
				else
					tableName = "";
				// Entries are indented by indenLevel twice, and the table name is empty when the
				// reference has no query table.
				System.out.println(indenLevel+indenLevel+corrName+" = "+tableName);
			}
			
		}
	}
	
	/**.
	 * <p>Print LUW catalog information based on the EXPLAIN model.</p>
	 * <p>Including out referenced indexes, tables, and columns in the EXPLAIN</p>
	 *
	 * @param epInfo The explain information
	 * @param indenLevel The indentation level string
	 */
	public static void printLUWCatalogInfo(ExplainInfo epInfo, String indenLevel){
		// Levels are repetitions of indenLevel; for example, two spaces give 4, 6 and 8 spaces.
		String indenLevelTwo = indenLevel + indenLevel;
		String indenLevelThree = indenLevel+indenLevel+ indenLevel;
		String indenLevelFour = indenLevelThree+ indenLevel;

		ExplainStatement expStatement = epInfo.getExplainStatement();
		IndexIterator itIdx = expStatement.getExplainRefIndexes().iterator();     
		System.out.println("\n#### Show indexes referenced in access path information: #####");
		System.out.println(indenLevel+"Total number of indexes referenced is "+expStatement.getExplainRefIndexes().size());
		int indexIndex = 0;
		while(itIdx.hasNext()){ //go through each references indexes in the explain
			Index index = itIdx.next();
			indexIndex ++;
			System.out.println(indenLevelTwo+"Index "+indexIndex+". " + index.getName()+" in table "+index.getTable().getName());
			System.out.println(indenLevelThree+"Total "+index.getKeys().size()+" keys in this index");
			KeyIterator itKey = index.getKeys().iterator();
			int indexKeyCount = 0;
			while(itKey.hasNext()){ //and translate this index to keys in the index 
				indexKeyCount ++;
				Key idxKey = itKey.next();
				
				System.out.println(indenLevelThree+"Index Key "+indexKeyCount+". is "+idxKey.getColumn().getName());
			}
		}
		
		System.out.println("\n#### Show table catalog info in the EXPLAIN model #####");
		System.out.println(indenLevel+"\nTotal "+expStatement.getExplainRefTables().size()+ " tables referenced in access path");
		TableIterator itTab = expStatement.getExplainRefTables().iterator(); //go through each references tables in the explain
		int tabIndex = 0;
		while(itTab.hasNext()){
			Table table =itTab.next();
			tabIndex ++;
			System.out.println(indenLevelTwo+"\n----------------------------------------------------- ");
			System.out.println(indenLevel+"Table "+tabIndex+". "+ table.getName()+" has "+ table.getColumns().size()+ " columns in the table");
			ColumnIterator itCol = table.getColumns().iterator();
			int colIndex = 0;
			while(itCol.hasNext()){
				Column column = itCol.next();
				colIndex++;
				System.out.println(indenLevelTwo+"Column "+colIndex+". "+ table.getName()+"."+column.getName());
				System.out.println(indenLevelThree+"The high2key in this column is "+column.getHigh2Key());
				System.out.println(indenLevelThree+"The low2key in this column  is "+column.getLow2Key());
			}
			System.out.println(indenLevelTwo+"Total "+table.getColGroups().size()+" column groups in the table "+table.getName());
			if(table.getColGroups().size() > 0){
				System.out.println(indenLevelTwo+"----- Show column group info ------");
			}
			
			ColGroupIterator itColGrp = table.getColGroups().iterator();
			int colgrIndex = 0;
			while(itColGrp.hasNext()){
				ColGroup colGroup = itColGrp.next();
				colgrIndex ++;
				System.out.println(indenLevelThree+"Column Group "+colgrIndex+". cardinality is:"+colGroup.getCardinality());
				System.out.println(indenLevelThree+"Total  "+colGroup.getColumns().size()+ " columns in this column group.");
				itCol = colGroup.getColumns().iterator();
				
				int colGrColIndex = 0;
				while(itCol.hasNext()){
					Column column = itCol.next();
					colGrColIndex ++;
					System.out.println(indenLevelFour+"Column Group Column "+colGrColIndex+". column is:"+column.getName());
					//print histogram information
					@SuppressWarnings("rawtypes")
					HistogramIterator itHist = column.getHistograms().iterator();
					// Histograms and frequencies are printed only for columns inside a column
					// group, not for the plain column list above.
					System.out.println("Show histogram in column information:");
				    while(itHist.hasNext()){
				    	Histogram histo = itHist.next();
				    	System.out.println(indenLevelFour +"The histogram value in the column"+column.getName()+" is:"+histo.getColValue());
				    }
				    //print frequency information
				    @SuppressWarnings("rawtypes")
					FrequencyIterator itFre = column.getFrequencies().iterator();
				    System.out.println("Show frequency in column information:");
					while(itFre.hasNext()){
					    Frequency fre = itFre.next();
					    System.out.println(indenLevelFour +"The frequency value in the column"+column.getName()+" is:"+fre.getColValue());
				     }
					
				}
			}
			
			ConstraintIterator itConstr = table.getConstraints().iterator();
			System.out.println("##### Show constraint information: #####");
			System.out.println(indenLevelTwo+ "Total "+table.getConstraints().size()+" constraints in the table "+table.getName());
			int constrIndex = 0;
			while(itConstr.hasNext()){
			   Constraint constr = itConstr.next();
			   constrIndex ++;
			   System.out.println(indenLevelThree+"Constraint "+constrIndex+"."+constr.getName());
			   //get foreign key information
			   if(constr.getType().equals(ConstraintType.FOREIGN_KEY)){
				    System.out.println(indenLevelFour + "The constraint is a foreign key.");
				    System.out.println(indenLevelFour + "The parent key for this foreign key is:"+ constr.getRefKeyName());
				    System.out.println(indenLevelFour + "The unqualified name of the parent table for this foreign key is:"+constr.getRefTabName());
				    // The map goes from the foreign key Column to the parent column name as a
				    // String.
				    HashMap colPairs = constr.getColumnPairs();
				    Iterator itColPair = colPairs.keySet().iterator();
				    String pkColumnName = null;
				    Column fkColumn = null;
				    while(itColPair.hasNext()){
				    	fkColumn = (Column)itColPair.next();
				    	pkColumnName = (String)colPairs.get(fkColumn);
				    	System.out.println(indenLevelThree + "The foregin key name is:"+fkColumn.getName()+".And the corresponding primary key " +
				    			"name is:"+pkColumnName);
				    }
			   	}
			   
			   //get contraint key columns information
			   System.out.println(indenLevelFour+"Total "+constr.getKeys().size()+" constraint keys in the constraint");
			   KeyIterator itKey = constr.getKeys().iterator();
			   int keyIndex = 0;
			   while(itKey.hasNext()){
				   Key constKey = itKey.next();
				   keyIndex ++;
				   System.out.println(indenLevelFour + "Constraint key "+keyIndex+". is: "+constKey.getColumn().getName());
				   
			   }
			}
			
			DataPartitionIterator itDataPart = table.getDataPartitions().iterator();
			System.out.println("##### Show data partition information: #####");
			System.out.println(indenLevelTwo + "Total "+table.getDataPartitions().size()+ " data partitions in the table ");
			int dPartIndex = 0;
			while(itDataPart.hasNext()){
				DataPartition dataPart = itDataPart.next();
				dPartIndex ++;
				System.out.println(indenLevelTwo + dPartIndex+". data partitioning is "+dataPart.getName());
			}
			
			System.out.println(indenLevelThree+"Total partitioning keys are "+table.getPartKeys().size());
			KeyIterator itKey = table.getPartKeys().iterator();
			int dPartKeyIndex = 0;
			while(itKey.hasNext()){
				Key dataPartKey = itKey.next();
				dPartKeyIndex++;
				System.out.println(indenLevelFour + dPartKeyIndex +".Partitioning Key Column is "+dataPartKey.getColumn().getName());
			}
		}
		
		
			
		
		
	}

	/**.
	 * <p>Get the join operators which are nearest to the given one up/down the tree.</p>
	 * <p>The results are returned in an array list.</p>
	 *
	 * @param operator the start operator to perform the search
	 * @param inner whether to search along the tree using inner stream
	 * @param upward Whether to search upward (closer to the root) 
	 * in the tree<br>If true, it searches upward (closer to the root) in the tree, 
	 * and will return the first join operator up the tree with an inner input stream equal 
	 * to the given argument.<br>If false, it searches all of the tree inputs and 
	 * will return a list of the nearest join operators which are joins.
	 * @param joinOnly Whether to consider only the join type operators
	 * <br>If <code>TRUE</code>,  will return the nearest join operators which are joins.
	 * If <code>FALSE</code>, match with other opeartors, such as union or ixand operators
	 * @return ArrayList of all of the join operators which matched the search criteria.
	 * @throws ExplainInfoException
	 */
	public static ArrayList<ExplainOperator> getNearestJoinOperators(ExplainOperator operator, boolean inner, boolean upward, boolean joinOnly) throws ExplainInfoException{
		ArrayList<ExplainOperator> joinOperators = new ArrayList<ExplainOperator>();
		
		// Upward search. If this operator carries a JN_INPUT argument equal to INNER or OUTER
		// (ignoring case), as requested, it is that side's input of the operators it feeds, so
		// those output targets are the answer.
		if (upward){
			ArgumentType expectedType = ArgumentType.JN_INPUT;
			String argumentValue = null;
			if(inner){
				argumentValue = "INNER";
			}
			else{
				argumentValue = "OUTER";
			}
			
			ExplainStreams outputStreams = operator.getOutputStreams();
			ExplainStreamIterator outputStreamItr = outputStreams.iterator();
			ExplainStream outputStream = null;
			boolean joinFound = false;
			
			ExplainArguments arguments = operator.getExplainArguments();
			ExplainArgumentIterator argumentItr = arguments.iterator();
			ExplainArgument argument = null;
			
			while(argumentItr.hasNext()){
				argument = argumentItr.next();
				if(argument.getType().equals(expectedType) && argument.getValue().compareToIgnoreCase(argumentValue) == 0){
					joinFound = true;
					
					// Every output target must then qualify: a join, or, when joinOnly is false, a
					// UNION or IXAND. Any other target, or a target that is not an operator,
					// throws ExplainInfoException.
					while(outputStreamItr.hasNext()){
						outputStream = outputStreamItr.next();
						if(outputStream.getTargetType().equals(ElementType.OPERATOR)){
							ExplainOperator currentOperator = (ExplainOperator)outputStream.getTarget();
							if(isJoin(currentOperator) || (!joinOnly && (currentOperator.getType().equals(OperatorType.UNION) || currentOperator.getType().equals(OperatorType.IXAND)))){
								joinOperators.add(currentOperator);
							}
							else{
								throw new ExplainInfoException();
							}
						}
						else{
							throw new ExplainInfoException();
						}
					}
					break;
				}
			}
			
			// Without a matching JN_INPUT argument, the search climbs through every output. This
			// loop only runs when the argument loop found nothing, so the shared output iterator
			// has not been consumed yet.
			if(!joinFound){
				while(outputStreamItr.hasNext()){
					outputStream = outputStreamItr.next();
					if(outputStream.getTargetType().equals(ElementType.OPERATOR)){
						ExplainOperator currentOperator = (ExplainOperator)outputStream.getTarget();
						
						// A join target reached here is skipped, because this operator feeds it on
						// the other side. A join type is never UNION or IXAND, so this condition
						// holds exactly for join targets whatever joinOnly is. Other operator
						// targets are climbed recursively, and a non-operator target throws.
						if(isJoin(currentOperator) && (joinOnly || (!currentOperator.getType().equals(OperatorType.UNION) && !currentOperator.getType().equals(OperatorType.IXAND)))){
							continue;
						}
						else{
							joinOperators.addAll(getNearestJoinOperators(currentOperator, inner, upward, joinOnly));
						}
					}
					else{
						throw new ExplainInfoException();
					}
				}
			}
		}
		else{
			// A downward search from a join follows only the requested child.
			if (isJoin(operator)){
				ExplainOperator currentOperator = null;
				// An inner child that qualifies (a join, or a UNION/IXAND when joinOnly is false)
				// is returned; otherwise the search continues below it. A missing inner child
				// gives an empty list.
				if(inner){
					currentOperator = operator.getInnerExpOperator();
		        	if(currentOperator != null){
		        		if(isJoin(currentOperator) || (!joinOnly && (currentOperator.getType().equals(OperatorType.UNION) || currentOperator.getType().equals(OperatorType.IXAND)))){
							joinOperators.add(currentOperator);
						}
						else{
							joinOperators.addAll(getNearestJoinOperators(currentOperator, inner, upward, joinOnly));
						}
		        	}
					
				}
				else{
					// On the outer side, a join child, or a UNION/IXAND child when joinOnly is
					// false, adds nothing. Only other children are searched further.
					currentOperator = operator.getOuterExpOperator();
		        	if(currentOperator != null){
		        		if(!isJoin(currentOperator) && (joinOnly || (!currentOperator.getType().equals(OperatorType.UNION) && !currentOperator.getType().equals(OperatorType.IXAND)))){
							joinOperators.addAll(getNearestJoinOperators(currentOperator, inner, upward, joinOnly));
						}
		        	}
					
				}
			}
			else{
				// From a non-join, every operator input is checked: qualifying inputs are
				// collected, the others are searched below, and DATAOBJECT inputs are skipped.
				// Results from all branches are concatenated, so two joins under separate inputs
				// are both returned.
				ExplainStreams inputStreams = operator.getInputStreams();
				ExplainStreamIterator inputStreamItr = inputStreams.iterator();
			    ExplainStream inputStream = null;
			    
			    ExplainOperator currentOperator = null;
			    if(inputStreams.size() > 0){
			    	
			    	while(inputStreamItr.hasNext()){
			    		inputStream = inputStreamItr.next();
			    		if(inputStream.getSourceType().equals(ElementType.OPERATOR)){
			    			 currentOperator = (ExplainOperator)inputStream.getSource();
			    			if(isJoin(currentOperator) || (!joinOnly && (currentOperator.getType().equals(OperatorType.UNION) || currentOperator.getType().equals(OperatorType.IXAND)))){
								joinOperators.add(currentOperator);
							}
							else{
								joinOperators.addAll(getNearestJoinOperators(currentOperator, inner, upward, joinOnly));
							}
			    		}
			    		else{
			    			continue;
			    		}
			    	}
			        	
			    }
			    else{
			    	// An operator with no input streams throws, so the downward recursion fails
			    	// instead of returning an empty list when it reaches one.
			    	throw new ExplainInfoException();
			   	}
			}
		}
		
		return joinOperators;
	}
	
	/**.
	 * <p>Checks operator type to see if it is a <code>HSJOIN</code>,
	 *  <code>MSJOIN</code>, or <code>NLJOIN</code>.</p>
	 *
	 * @param operator the operator to test
	 * @return true if the operator is any join type, false otherwise
	 */
	public static boolean isJoin(ExplainOperator operator){
		OperatorType type = operator.getType();
		// Only HSJOIN, MSJOIN and NLJOIN count. UNION and IXAND are accepted separately by the
		// callers that allow them.
		if(type.equals(OperatorType.HSJOIN) || type.equals(OperatorType.MSJOIN) ||
				type.equals(OperatorType.NLJOIN)){
			return true;
		}
			return false;
		
	}
	
	/**.
	 * <p>Performs a preorder walk through the access plan graph</p>
	 * <p>Preorder search visits the root before visiting the children of the node. 
	 * This method is particularly good at finding the closest operator matching a criteria.</p>
	 *
	 * @param start The operator where the access plan graph walk starts
	 * @param target The type of the desired operator
	 * @return ExplainOperator matching the criteria
	 * @throws ExplainInfoException
	 */
	public static ExplainOperator preorderSearchForOperator(ExplainOperator start, OperatorType target) throws ExplainInfoException{
		// Returns the first match in input-stream order, or null if no branch matches. Reaching a
		// non-matching operator with no input streams throws and aborts the whole search.
		ExplainOperator found = null;

		if(start.getType().equals(target))
			found = start;
		else{
			ExplainStreams inputStreams = start.getInputStreams();
			ExplainStreamIterator inputStreamItr = inputStreams.iterator();
		    ExplainStream inputStream = null;
		    
		    ExplainOperator currentOperator = null;
		    if(inputStreams.size() > 0){
		    	
		    	while(inputStreamItr.hasNext()){
		    		inputStream = inputStreamItr.next();
		    		if(inputStream.getSourceType().equals(ElementType.OPERATOR)){
		    			 currentOperator = (ExplainOperator)inputStream.getSource();
		    			 currentOperator = preorderSearchForOperator(currentOperator, target);
		    			 if(currentOperator != null){
		    				 found = currentOperator;
		    				 break;
		    			 }
		    			 
		    		}
		    	}
		        	
		    }
		    else{
		    	throw new ExplainInfoException();
		   	}
		}
		
		return found;
		
	}
	
	/**.
	 * <p>Extracts tables from TABLE_REFERENCES. 
	 * Each table appears only once in the list.</p>
	 * <p>The results are returned in a list of tables.</p>
	 *
	 * @param expInfo The explain information
	 * @return ArrayList of all the tables associated with the explain information
	 * @throws ExplainInfoException
	 */
	public static ArrayList<Table> getUniqueTables(ExplainInfo expInfo) throws ExplainInfoException{
		ArrayList<Table> tables = new ArrayList<Table>();
		Table table = null;
		ExplainStatement statement = expInfo.getExplainStatement();
		if(statement== null){
			throw new ExplainInfoException();
		}
		else{
			TableRefIterator tableRefsItor = expInfo.getExplainStatement().getTableRefs().iterator();
			TableRef tableRef = null;
			
			while(tableRefsItor.hasNext()){
				tableRef = tableRefsItor.next();
				// contains relies on Table.equals, so a table referenced under several correlation
				// names, as in a self-join, appears once, in first-seen order.
				table = tableRef.getExplainObject().getReferencedTable();
				if(!tables.contains(table))
					tables.add(table);
			}
		}
		
		return tables;
	}

	/**.
	 * <p>Gets unique indexes from the EXPLAIN statement.</p>
	 *
	 * @param expInfo The explain information
	 * @return Indexes containing all of the unique indexes associated with the EXPLAIN statement.
	 * @throws ExplainInfoException
	 */
	public static Indexes getUniqueIndexes(ExplainInfo expInfo) throws ExplainInfoException{
		// Here "unique" means a PRIMARY_KEY or UNIQUE rule; the list itself is not deduplicated.
		ArrayList<Index> indexes = new ArrayList<Index>();
		ExplainStatement statement = expInfo.getExplainStatement();
		if(statement == null){
			throw new ExplainInfoException();
		}
		else{
			Index currentIndex = null;
			Indexes currentIndexes = statement.getExplainRefIndexes();
			IndexIterator indexItr = currentIndexes.iterator();
			while(indexItr.hasNext()){
				currentIndex = indexItr.next();
				if(currentIndex.getUniqueRule().equals(UniqueRuleType.PRIMARY_KEY ) || currentIndex.getUniqueRule().equals(UniqueRuleType.UNIQUE)){
					indexes.add(currentIndex);
				}
			}
		}
		
		// The array type is IndexImpl[], so every collected index must be an IndexImpl, or toArray
		// throws ArrayStoreException.
		return(new IndexesImpl(indexes.toArray(new IndexImpl[indexes.size()])));
		
	}
	
	/**.
	 * <p>Checks the index type and returns <code>TRUE</code> if the index is unique 
	 * and FALSE if it is not.</p>
	 *
	 * @param index The index to test for uniqueness
	 * @return true if the index is unique, false otherwise.
	 */
	public static boolean isUniqueIndex(Index index){
		// Same rule as getUniqueIndexes: a primary key or unique rule counts as unique.
		if(index.getUniqueRule().equals(UniqueRuleType.PRIMARY_KEY) || index.getUniqueRule().equals(UniqueRuleType.UNIQUE)){
			return true;
		}
		else{
			return false;
		}
	}
	
	/**.
	 * <p>Checks the first input stream of the operator.</p>
	 * <p>If it comes from a DATAOBJECT, the index referenced by that object is returned. 
	 * If the operator has no input stream or the DATAOBJECT references no index, 
	 * it throws an exception.</p>
	 *
	 * @param ixscanOperator an index scan operator to get the actual index used. 
	 * @return the index object the optimizer used for this index scan, null if the first input is not a DATAOBJECT.
	 * @throws ExplainInfoException
	 */
	public static Index getIndexForIXScan(ExplainOperator ixscanOperator) throws ExplainInfoException{
		// Only the first input stream is inspected. When its source is an operator, the result is
		// null; a DATAOBJECT without a referenced index throws.
		ExplainStreams inputStreams = ixscanOperator.getInputStreams();
		ExplainStreamIterator inputStreamItr = inputStreams.iterator();
		ExplainStream inputStream = null;
		Index indexObject = null;
		ExplainObject inputStreamObject = null;
		
		if(inputStreams.size()> 0){
			inputStream = inputStreamItr.next();
			if(inputStream.getSourceType().equals(ElementType.DATAOBJECT)){
				inputStreamObject = (ExplainObject)inputStream.getSource();
				indexObject = inputStreamObject.getReferencedIndex();
				if(indexObject == null){
					throw new ExplainInfoException();
				}
			}
		}
		else{
			throw new ExplainInfoException();
		}
		
		return indexObject;
	}
	/**.
	 * <p>Checks the first input stream of the operator.</p>
	 * <p>If it comes from an operator with a single input stream, the search continues there. 
	 * If it comes from a DATAOBJECT, the table referenced by that object is returned. 
	 * If there is no input stream, the input operator has none, or the DATAOBJECT 
	 * references no table, it throws an exception.</p>
	 *
	 * @param tableScanOperator a table scan operator to get the actual table used. 
	 * @return the table the optimizer used for this table scan.
	 * @throws ExplainInfoException
	 */
	public static Table getTableForTableScan(ExplainOperator tableScanOperator) throws ExplainInfoException{
		// Follows the first input stream down through operators with exactly one input until a
		// DATAOBJECT is reached. Returns null as soon as an intermediate operator has two or more
		// inputs. An intermediate operator with no inputs, or a data object without a referenced
		// table, throws.
		ExplainStreams inputStreams = tableScanOperator.getInputStreams();
		ExplainStreamIterator inputStreamItr = inputStreams.iterator();
		ExplainStream inputStream = null;
		Table tableObject = null;
		ExplainObject inputStreamObject = null;
		int numberOfInputStreams = 0;
		
		if(inputStreams.size()> 0){
			inputStream = inputStreamItr.next();
			if(inputStream.getSourceType().equals(ElementType.OPERATOR)){
				ExplainOperator inputOperator = (ExplainOperator)inputStream.getSource();
				numberOfInputStreams = inputOperator.getInputStreams().size();
				if(numberOfInputStreams > 1){
					tableObject = null;
				}
				else if(numberOfInputStreams == 1){
					tableObject = getTableForTableScan(inputOperator);
				}
				else{
				    throw new ExplainInfoException();	
				}
				
			}
			else{
				inputStreamObject = (ExplainObject)inputStream.getSource();
				tableObject = inputStreamObject.getReferencedTable();
				if(tableObject == null){
					throw new ExplainInfoException();
				}
				
			}
			
		}
		else{
			throw new ExplainInfoException();
		}
		
		return tableObject;
	}

	/**.
	 * <p>Matches columns in the supplied list of predicate columns to determine 
	 * if they match the table columns in the given index.</p> 
	 * <p>If they match, the method returns <code>TRUE</code>, 
	 * <code>FALSE</code> if they do not.</p>
	 *
	 * @param columnList an array list of table columns from predicates that match this index
	 * @param index an index to match against columnList
	 * @return true if each index key column is contained in columnList, false otherwise.
	 */
	public static boolean matchPredicateColumnsToIndex(ArrayList<String> columnList, Index index){
		Keys keys = index.getKeys();
		KeyIterator keyItr = keys.iterator();
		Key currentKey = null;
		// Fewer predicate columns than index keys are rejected at once. Every key column must
		// appear in the list by exact name, and the list may hold extra columns. For example, keys
		// (A, B) with [B, C, A] give true, and with [A, C] give false.
		if(columnList.size() >= keys.size()){
			//matches if each index key column is referenced by the predicate columns
			while(keyItr.hasNext()){
				currentKey =keyItr.next();
				Column keyColumn = currentKey.getColumn();
				String keyColumnName = keyColumn.getName();
				if(!columnList.contains(keyColumnName))
					return false;
			}
			
			return true;
		}
		
		return false;
	    
		
	}
	
	/**.
	 * <p>Passes the operator to be tested. 
	 * If it is an index scan, and if it has start/stop predicates, 
	 * it returns <code>TRUE</code>. It returns <code>FALSE</code> 
	 * if it is not an index scan or it has no start/stop predicates.</p>
	 *
	 * @param operator the operator to test
	 * @return true if an index scan operator with matching predicates, false otherwise.
	 */
	public static boolean indexMatchingScan(ExplainOperator operator){
		if(!operator.getType().equals(OperatorType.IXSCAN)){
			return false;
		}
		ExplainPredicateIterator predItr = null;   
		ExplainPredicate predicate = null;
		ExplainPredicates predicates = operator.getExplainPredicates();
		boolean matching = false;
		if(predicates != null){
			predItr = predicates.iterator();
			if(predicates.size() > 0){
				while(predItr.hasNext()){
					predicate = predItr.next();
					// Applied types are looked up for this operator's ID, because another operator
					// can apply the same predicate differently. A single START or STOP on any
					// predicate is enough.
					AppliedType[] appliedTypes = predicate.getHowApplieds(operator.getID());
					for(int i = 0; i < appliedTypes.length; i++){
						AppliedType appliedType = appliedTypes[i];
						if(appliedType.equals(AppliedType.START) || appliedType.equals(AppliedType.STOP))
							matching = true;
					}
				}
					
			}
			
		}

		
		return matching;
	}
	
	/**.
	 * <p>Passes a predicate and a predicate applied type. 
	 * Searches the predicate application to see if it was applied as type.</p>
	 * <p>A predicate can be applied to multiple operators and need not be a 
	 * one-to-one relation between predicate and operators.</p> 
	 *
	 * @param predicate a predicate to test
	 * @param type an AppliedType to determine if predicate is a start/stop predicate
	 * @return the Access Plan Graph operator array list
	 * @throws ExplainInfoException
	 */
	public static ArrayList<ExplainOperator> predicateAppliedAsType(ExplainPredicate predicate, AppliedType type) throws ExplainInfoException{
		ArrayList<ExplainOperator> appliedTypeOps = new ArrayList<ExplainOperator>();
		ExplainOperators appliedBy = predicate.getExplainOperators();
		ExplainOperator operator = null;
		// A predicate applied by no operator throws ExplainInfoException.
		if(appliedBy.size() > 0){
			ExplainOperatorIterator appliedByItr = appliedBy.iterator();
			while(appliedByItr.hasNext()){
				operator = appliedByItr.next();
				AppliedType[] appliedTypes = predicate.getHowApplieds(operator.getID());
				// There is no break after a match, so an operator listing the same applied type
				// twice is added twice.
				for (int i=0; i < appliedTypes.length; i++)
				if(appliedTypes[i].equals(type))
					appliedTypeOps.add(operator);
						
			}
				
		}
		else{
			throw new ExplainInfoException();
		}
		
		return appliedTypeOps;
		
			
	}
	
	/**.
	 * <p>Passes a start operator and a list of target operator types to 
	 * start searching the graph at the start operator, 
	 * following the input streams toward the leaves until it finds an operator 
	 * of one of the target types.</p>
	 *
	 *
	 * @param startOpr the operator of type <code>OperatorType</code> to begin the search from
	 * @param targetType the types of ExplainOperator to find
	 * @return the first operator in input stream direction matching targetType, null otherwise.
	 */
	public static ExplainOperator searchForOperator(ExplainOperator startOpr, List<OperatorType> targetType){
		// Depth-first in input-stream order, and the start operator itself can match. Returns null
		// when nothing matches; operators without inputs end their branch quietly.
		ExplainOperator foundOpr = null;

		OperatorType thisType = startOpr.getType();
		for(int i = 0; i< targetType.size(); i++){
			if(thisType.equals(targetType.get(i))){
				foundOpr = startOpr;
				break;
			}
		}
		if(foundOpr != null){
			// A TBSCAN over a SORT or TEMP is not taken as a match
		    if(thisType.equals(OperatorType.TBSCAN) && startOpr.getInputStreams().size() == 1){
		    	ExplainStream stream = startOpr.getInputStreams().iterator().next();
				if((stream.getSourceType().equals(ElementType.OPERATOR))){
					ExplainOperator opr =  (ExplainOperator) stream.getSource();
					if(opr.getType().equals(OperatorType.SORT)||opr.getType().equals(OperatorType.TEMP)){
						foundOpr = null;
					}
				}
			} 
		    // A rejected TBSCAN falls through to the search below it, so the SORT or TEMP subtree
		    // is searched next.
		    if(foundOpr !=null)
			   return foundOpr;
		}
		
		ExplainStreams inputStreams = startOpr.getInputStreams();
		ExplainStreamIterator inputStreamItr = inputStreams.iterator();
	    ExplainStream inputStream = null;
	    
	    ExplainOperator currentOperator = null;
	    if(inputStreams.size() > 0){
	    	
	    	while(inputStreamItr.hasNext()){
	    		inputStream = inputStreamItr.next();
	    		if(inputStream.getSourceType().equals(ElementType.OPERATOR)){
	    			 currentOperator = (ExplainOperator)inputStream.getSource();
	    			 currentOperator = searchForOperator(currentOperator, targetType);
	    			 if(currentOperator != null){
	    				 foundOpr = currentOperator;
	    				 break;
	    			 }
	    			 
	    		}
	    		else{
	    			continue;
	    		}
	    	}
	        	
	    }
		
		return foundOpr;
	}
	

	/**
	 * <p>Passes a scan operator and returns the stream to the scanned DATAOBJECT.</p>
	 * <p>For a SHIP operator, returns the first stream to a nickname, 
	 * or else the first stream to any DATAOBJECT.</p>
	 * <p>For an IXAND operator whose first input comes from an NLJOIN, returns the stream 
	 * to the DATAOBJECT of the FETCH operator above it.</p>
	 * <p>For other operators with more than one input stream, the stream to a single DATAOBJECT 
	 * (or to an XI/LX object) is used; otherwise null is returned and a trace entry is written.</p>
	 *
	 * @param tableScanOperator The Explain tree operator to find the stream for.
	 * @return The stream to the scanned DATAOBJECT, or null if none is found.
	 */
	public static ExplainStream getStreamToScanObject(ExplainOperator tableScanOperator) {
		String methodName = "getStreamToScanObject(ExplainOperator)";
		EPLogTracer.entryTraceOnly(className, methodName, "Find the explain stream for a scan operator "+tableScanOperator.getType().toString());
		
		ExplainStreams inputStreams = tableScanOperator.getInputStreams();
		ExplainStreamIterator inputStreamItr = inputStreams.iterator();
	    ExplainStream inputStream = null;
	    
	    if(inputStreams.size() <= 0) return inputStream; //no valid input stream for the operator, return null
	    
	    // A single input stream is taken as it is, whatever its source.
	    if(inputStreams.size() <= 1){
	    	inputStream = inputStreamItr.next();
	    }
		else{ // more than one input stream
			// With several inputs, IXAND, SHIP and all other operators each follow their own rule
			// below.
			if (tableScanOperator.getType().equals(OperatorType.IXAND)){
				inputStream = inputStreamItr.next();
				if(inputStream.getSourceType().equals(ElementType.OPERATOR)){
					ExplainOperator sourceOpr = (ExplainOperator)inputStream.getSource();
					// An IXAND fed by an NLJOIN walks up through single-output operators to the
					// first FETCH and returns that FETCH's first DATAOBJECT input. The result is
					// null if the IXAND does not have exactly one output, if an operator on the
					// way has several outputs, or if a stream targets a non-operator. If the first
					// input is not an NLJOIN, the first input stream is kept and resolved by the
					// descent at the end.
					if(sourceOpr.getType().equals(OperatorType.NLJOIN)){
						ExplainStream upStream = null;
						// A special nljoin for index and,  get the stream to the fetch operator
						ExplainStreams streams = tableScanOperator.getOutputStreams();
						if(streams.size() == 1){
							upStream = streams.iterator().next();
							while(upStream != null){ 
								if(upStream.getTargetType().equals(ElementType.OPERATOR)){
									sourceOpr = (ExplainOperator)upStream.getTarget();
									if (sourceOpr.getType().equals(OperatorType.FETCH)){
										ExplainStreams fetchStreams = sourceOpr.getInputStreams();
										ExplainStreamIterator fetchStreamIt = fetchStreams.iterator();
										inputStream = null;
										while(fetchStreamIt.hasNext()){
											ExplainStream fetchStream = fetchStreamIt.next();
											if(fetchStream.getSourceType().equals(ElementType.DATAOBJECT)){
												inputStream = fetchStream;
												break;
											}
										}
										break;
									}else if (sourceOpr.getOutputStreams().size() == 1){
										upStream = sourceOpr.getOutputStreams().iterator().next();
									} else {
										inputStream = null;
										break;
									}
								}else{
							     	inputStream = null;
									break;
								}
							}
						}else{
							inputStream = null;
						}
					} 
				}
			}else if(tableScanOperator.getType().equals(OperatorType.SHIP)){
				//Return the first steam to the NICKNAME
				inputStream = null;
				// A NICKNAME source is preferred. If no DATAOBJECT input is a nickname, the first
				// DATAOBJECT input is used, and the result stays null when there is none.
				ExplainStream firstStream = null;
				while(inputStreamItr.hasNext()){
					ExplainStream stream = inputStreamItr.next();
					if(stream.getSourceType().equals(ElementType.DATAOBJECT)){
						if(firstStream == null) firstStream = stream;
						if(((ExplainObject)(stream.getSource())).getType().equals(RefObjectType.NICKNAME)){
							inputStream = stream;
							break;
						}
					}
				}
				if(inputStream == null) inputStream = firstStream;
			} else{
				// Exactly one DATAOBJECT input is required here. For example, two table inputs
				// give a count of 2 and a null result. An LX or XI input overrides that check and
				// is returned; if several exist, the last one seen wins.
				int count = 0;
				boolean ignoreChecking = false;
				while(inputStreamItr.hasNext()){
					ExplainStream stream = inputStreamItr.next();
					if(stream.getSourceType().equals(ElementType.DATAOBJECT)){
						count ++;
						ExplainObject baseObject = (ExplainObject)stream.getSource();
						if(baseObject.getType().equals(RefObjectType.LX) 
						||baseObject.getType().equals(RefObjectType.XI)){
							ignoreChecking = true;
							inputStream = stream;
						}else if (count == 1){
							inputStream = stream;
						}
					}
				}
				if (count != 1 && !ignoreChecking){
					inputStream = null;
					String msg = "Stream count is "+count+"for operator "+tableScanOperator.getType().toString();
					EPLogTracer.traceOnly(className, methodName, msg);
				}
			}
	    } 
	    
	    // A stream that still comes from an operator is followed one level further down, because
	    // the scanned object can sit below an intermediate operator. With one input, the search
	    // recurses into it. With two or more, only an XISCAN is resolved: its first input is taken
	    // when it is an XI or LX data object, and its second input otherwise. Any other
	    // multi-input operator yields null. An operator with no inputs leaves its own stream as
	    // the result.
	    if( inputStream != null && inputStream.getSourceType().equals(ElementType.OPERATOR)){
			// Goes to next level, could be more then 1 tables under one operator
	    	ExplainOperator inputOperator = (ExplainOperator)inputStream.getSource();
			int numberOfInputStreams = inputOperator.getInputStreams().size();
			if( numberOfInputStreams == 1){
			//table reference can be embedded in a sub operator
				inputStream = getStreamToScanObject(inputOperator);
		    } else if (numberOfInputStreams != 0) {
		    	//Need to consider the index merge intersection case.
		    	if(inputOperator.getType().equals(OperatorType.XISCAN)){
	    			ExplainStreamIterator xiscanStreamIT = inputOperator.getInputStreams().iterator();
	    			inputStream = xiscanStreamIT.next();
	    			if(inputStream.getSourceType().equals(ElementType.DATAOBJECT) 
	    				&& (((ExplainObject) inputStream.getSource()).getType().equals(RefObjectType.XI)
	    					||((ExplainObject) inputStream.getSource()).getType().equals(RefObjectType.LX))){
	    				// OK for an xi for a lx
	    			}else{
	    				inputStream = xiscanStreamIT.next();
	    			}
	    		}else{
		    	    inputStream = null;
	    	    }
			}
		} 
		
		EPLogTracer.exitTraceOnly(className, methodName, "Find the explain stream for a scan operator");
		return inputStream;
	}
	
	
	/**.
	 * <p>Passes a start operator and returns <code>TRUE</code> 
	 * if it finds an operator with the type equal to <code>targetType</code>. 
	 * The method returns <code>FALSE</code> if it cannot match the search type. 
	 * It will start searching the graph with the passed-in operator, 
	 * following the input streams toward the leaves until it finds a match.</p>
	 * 
	 * @param startOpr the operator to begin the search
	 * @param targetType one of <code>OperatorType</code> to match 
	 * @param stopOpr operator types at which the search stops
	 * @return Finds first operator matching targetType, returns <code>TRUE</code>, 
	 * otherwise returns <code>FALSE</code>.
	 */
	public static Boolean searchForOperator(ExplainOperator startOpr, OperatorType targetType, List<OperatorType> stopOpr){
		// Returns FALSE when no input branch holds the target. Unlike preorderSearchForOperator,
		// an operator without inputs ends its branch instead of throwing.
		Boolean foundTarget = Boolean.FALSE;
		ExplainOperator foundOpr = null;

		OperatorType thisType = startOpr.getType();
		// Stop types are checked before the target, so a type listed both as a stop and as the
		// target yields FALSE at that operator.
		for(int i = 0; i< stopOpr.size(); i++){
			if(thisType.equals(stopOpr.get(i))){
				foundOpr = startOpr;
				break;
			}
		}
		if(foundOpr != null){
			// A TBSCAN over a SORT or TEMP does not stop the search
		    if(thisType.equals(OperatorType.TBSCAN) && startOpr.getInputStreams().size() == 1){
		    	ExplainStream stream = startOpr.getInputStreams().iterator().next();
				if((stream.getSourceType().equals(ElementType.OPERATOR))){
					ExplainOperator opr =  (ExplainOperator) stream.getSource();
					if(opr.getType().equals(OperatorType.SORT)||opr.getType().equals(OperatorType.TEMP)){
						foundOpr = null;
					}
				}
			} 
		    if(foundOpr !=null)
		        return foundTarget;
		}
		
		// The target counts only when this operator has not already ended the search as a stop
		// operator.
		if(startOpr.getType().equals(targetType)){
			foundTarget = Boolean.TRUE;
			return foundTarget;
		}
		
		ExplainStreams inputStreams = startOpr.getInputStreams();
		ExplainStreamIterator inputStreamItr = inputStreams.iterator();
	    ExplainStream inputStream = null;
	    
	    ExplainOperator currentOperator = null;
	    if(inputStreams.size() > 0){
	    	
	    	while(inputStreamItr.hasNext()){
	    		inputStream = inputStreamItr.next();
	    		if(inputStream.getSourceType().equals(ElementType.OPERATOR)){
	    			 currentOperator = (ExplainOperator)inputStream.getSource();
	    			 // Depth-first: the result is TRUE as soon as any input branch contains the
	    			 // target before a stop operator on that branch.
	    			 foundTarget = searchForOperator(currentOperator, targetType, stopOpr);
	    			 if(foundTarget){
	    				 break;
	    			 }
	    			 
	    		}
	    	}
	        	
	    }
		
		return foundTarget;
	}
	
	/**.
     * <p>Takes a column map as input and produces as output all of the column mappings for that map.</p>
     * @param columnMap a column map to print
     */
    public static void printColumnMap(HashMap<String, QualifiedSourceColumn> columnMap){
    	if(columnMap != null){
    		 Iterator keyIt = columnMap.keySet().iterator();
    		 System.out.println(columnMap.keySet().size()+" columns are built in the column map" );
    		 int count = 0;
    		 while(keyIt.hasNext()){
    			 String key = (String)keyIt.next();
    			 QualifiedSourceColumn baseColumn = columnMap.get(key);
    			 String columnName = baseColumn.getColumName();
    			 String corrName = baseColumn.getTabRefCorrName();
    			 String tableName;
    			 // The table name comes from the query table when there is one, otherwise from the
    			 // EXPLAIN object.
    			 if(baseColumn.getTableRef().getQueryTable()!=null)
    			   tableName = baseColumn.getTableRef().getQueryTable().getName();
    			 else
    				tableName = baseColumn.getTableRef().getExplainObject().getName();
    			 System.out.println("Key "+ ++count+" :"+key);
    			 System.out.println("     mapped to : corrName "+corrName+" table "+tableName+" column "+columnName);
    		 }
    
    	}
    	else{
    		System.out.println("No column map is built for this query");
    	}
    	
    }
    
    /**.
     * <p>Takes a scan operator and an index as input and returns the matched columns. 
     * The operator must be of type IXSCAN or NULL is returned.<br><br>
     * If the index which contains the matched columns is not provided in the function call (null), 
     * then the method will attempt to find the appropriate index for the supplied index scan operator. 
     * If the correlation name is not given as an input parameter (null or empty), the method looks for 
     * the table reference whose stream is the input stream of the index scan, and otherwise 
     * resolves the first correlation name of the operator's first input stream. 
     * Columns are taken from the start or stop predicates of this index scan operator 
     * that belong to the correlation name.</p> 
     * @param operator an operator which is an IXSCAN type used to find the columns.
     * @param myIndexObject input index corresponding to the operator. Can be null. 
     * Used to match the supplied columns against this index 
     * @param corrName correlation name of the index scan operator, may be null
     * @param expStmt The EXPLAIN statement, used to retrieve the table references 
     * @return List of all columns of the operator that match, in the order they appear in the index.
     * @exception DSOEException if the index or the correlation name cannot be found, or a predicate is not parsed 
     */
    @SuppressWarnings("null")
	public static List<String> getIndexMatchingColumns(ExplainOperator operator, ExplainObject myIndexObject, String corrName, ExplainStatement expStmt) throws DSOEException{
    	// Returns null for an operator that is not an IXSCAN. Returns an empty list when the
    	// operator has no predicates; in that case neither the index nor the correlation name is
    	// looked up.
    	List<String> columnList = new ArrayList<String>();
    	if(!operator.getType().equals(OperatorType.IXSCAN)){
			return null;
		}
		ExplainPredicateIterator predItr = null;   
		ExplainPredicate predicate = null;
		ExplainPredicates predicates = operator.getExplainPredicates();
		Index myIndex = null;
		if(predicates != null && predicates.size() > 0){
			// find the index this index scan uses
			ExplainStream inputStream = null;
			// A supplied index object takes precedence; otherwise the index comes from the
			// IXSCAN's index input stream. A failure there is only printed, and the resulting null
			// index raises DSOEException below.
			if(myIndexObject!= null)
				myIndex = myIndexObject.getReferencedIndex();
		    else {
				try {
					inputStream = getInputStreamForIXScan(operator);
					ExplainObject idxObj = (ExplainObject)inputStream.getSource();
					myIndex = idxObj.getReferencedIndex();
				} catch (ExplainInfoException e) {
					columnList = null;
					e.printStackTrace();

				}
			}
			if(myIndex == null )
			{
				columnList = null;
				System.out.print("Can not find the index for this index scan operator ID "+operator.getID());
				throw new DSOEException(new IllegalArgumentException());
			}
			// A correlation name is needed to keep only the columns of the scanned table
			// reference. Without one, the table reference whose stream is the same object as the
			// index input stream supplies it.
			if(corrName == null || corrName.isEmpty()){
				// need to figure out the table reference first
				if(inputStream == null){
					try {
						inputStream = getInputStreamForIXScan(operator);
					} catch (ExplainInfoException e) {
						e.printStackTrace();
					}
				}
				TableRefs tabRefs = expStmt.getTableRefs();
				if (tabRefs.size() > 0){
					TableRefIterator tabRefIT = tabRefs.iterator();
					while(tabRefIT.hasNext()){
						TableRef tabRef = tabRefIT.next();
						if(tabRef.getExplainStream() == inputStream){
							corrName = tabRef.getCorrName(); 
							break;
						}
					}
				}
				// Falls back to the first correlation name of the operator's first input stream.
				// This runs only for a null name, not for an empty one passed in.
				if(corrName == null && inputStream != null){
					corrName = NameResolution.getFirstCorrelationName(operator.getInputStreams().iterator().next());
				}
				if(corrName == null || corrName.isEmpty()){
					// still can't find one
					System.out.print("Can not find the correlation name for this index scan operator ID "+operator.getID());
					columnList = null;
					throw new DSOEException(new IllegalArgumentException());
				}
			} 
			
			predItr = predicates.iterator();
			while(predItr.hasNext()){ // find the predicates used for identifying index columns
				predicate = predItr.next();
				AppliedType[] appliedTypes = predicate.getHowApplieds(operator.getID());
				
				for(int i = 0; i < appliedTypes.length; i++){
					AppliedType appliedType = appliedTypes[i];
					// Only start and stop predicates define the matching columns; predicates
					// applied in other ways are ignored.
					if(appliedType.equals(AppliedType.START) || appliedType.equals(AppliedType.STOP)){
						if(predicate.getParsedPredicate() == null){
							System.out.println("Unable to process this predicate "+predicate.getText());
							columnList = null;
							throw new DSOEException(new IllegalArgumentException());
						}
						ParsedPredicateImpl parsedPrd = (ParsedPredicateImpl)predicate.getParsedPredicate();
						QuerySearchCondition prd = parsedPrd.getGoodOrBadSearchCondition();
						List<ValueExpressionColumn> colList = PredicateHelper.getAllColumns(prd);
						for(int count = 0 ; count < colList.size(); count ++){
							ValueExpressionColumn idxColRef = colList.get(count);
							if(idxColRef.getTableExpr()==null || idxColRef.getTableExpr().getTableCorrelation()==null)
								continue;
							String tabCorrName = idxColRef.getTableExpr().getTableCorrelation().getName();
							// Columns of other correlation names are dropped, as are names
							// beginning with "$". The same column named in two predicates is added
							// twice.
							if(corrName.equals(tabCorrName) && !(idxColRef.getName().startsWith("$")))
							         columnList.add(idxColRef.getName());			
						}
						// A predicate contributes its columns once, even when it is applied both
						// as START and as STOP.
						break;
					}
				}
			}
		    // With two or more columns, the result is rebuilt in index key order and keeps only
		    // columns that match a key; each list entry is consumed once. For example, keys (C1,
		    // C2, C3) and columns [C2, C1, C9] give [C1, C2]. A single column is returned without
		    // being checked against the keys.
		    if(columnList.size() > 1){// find the matching column order with the keys
				Keys keys = myIndex.getKeys();
				KeyIterator keyIT = keys.iterator();
				List<String> idxKeyString = new ArrayList<String>();
				Key idxKey;
				while(keyIT.hasNext()){ 
					idxKey = keyIT.next();
                    String keyName = idxKey.getColumn().getName();
                    // The key walk stops once every column has been placed.
                    if (columnList.size() > 0){
                    	for(int i = 0; i <columnList.size();i++ ){
                    		if(keyName.equals(columnList.get(i))){
							    idxKeyString.add(keyName);
							    columnList.remove(i);
							    break;
						    }
						}
					}
					else{
						break;
					}
                }
				columnList = idxKeyString;
			}
		}
		
		return columnList;
	}
    
    
    
    /**
	 * Returns the input stream of an index scan operator that comes from an index object.
	 *
	 * @param ixscanOperator an index scan operator.
	 * @return the input stream to the index object, or the last input stream if none refers to an index
	 * @throws ExplainInfoException if the operator has no input stream
	 */
	
	public static ExplainStream getInputStreamForIXScan(ExplainOperator ixscanOperator) throws ExplainInfoException{
		ExplainStreams inputStreams = ixscanOperator.getInputStreams();
		ExplainStreamIterator inputStreamItr = inputStreams.iterator();
		ExplainStream inputStream = null;
		ExplainObject inputStreamObject = null;
		
		// Returns the first DATAOBJECT input whose type is an index type. If none is, the loop
		// runs to the end and the last input stream is returned, whatever its source.
		if(inputStreams.size()> 0){
			while(inputStreamItr.hasNext()){
				inputStream = inputStreamItr.next();
				if(inputStream.getSourceType().equals(ElementType.DATAOBJECT)){
					inputStreamObject = (ExplainObject)inputStream.getSource();
					if(RefObjectType.isIndexType(inputStreamObject.getType().toString())){
						break;
					}
				}
			}
			if(inputStream == null)
				throw new ExplainInfoException();
		}
		else{
			throw new ExplainInfoException();
		}
		
		return inputStream;
	}
	
	/**
	 * True for a zigzag join operator.
	 */
	public static boolean isZZJoin(ExplainOperator operator) {
		return operator != null && OperatorType.ZZJOIN.equals(operator.getType());
	}

	/**
	 * True for an index ANDing operator that does a star join (its STARJN argument is TRUE).
	 */
	public static boolean isStarJoin(ExplainOperator operator) {
		if (operator == null || !OperatorType.IXAND.equals(operator.getType()))
			return false;
		String value = getArgumentValue(operator, ArgumentType.STARJOIN);
		return value != null && value.trim().equalsIgnoreCase("TRUE");
	}

	/**
	 * True for an index scan: IXSCAN, XISCAN or EISCAN.
	 */
	public static boolean isIndexScan(ExplainOperator operator) {
		if (operator == null)
			return false;
		OperatorType type = operator.getType();
		return OperatorType.IXSCAN.equals(type) || OperatorType.XISCAN.equals(type) || OperatorType.EISCAN.equals(type);
	}

	/**
	 * True for a TEMP operator that holds a common subexpression (its CSETEMP argument is TRUE).
	 */
	public static boolean isCSETemp(ExplainOperator operator) {
		if (operator == null || !OperatorType.TEMP.equals(operator.getType()))
			return false;
		String value = getArgumentValue(operator, ArgumentType.CSETEMP);
		return value != null && value.trim().equalsIgnoreCase("TRUE");
	}

	/**
	 * The value of the operator's first argument of the type; null when it has none.
	 */
	public static String getArgumentValue(ExplainOperator operator, ArgumentType type) {
		ExplainArguments arguments = operator.getExplainArguments();
		if (arguments == null)
			return null;
		ExplainArgumentIterator it = arguments.iterator();
		while (it.hasNext()) {
			ExplainArgument arg = it.next();
			if (type.equals(arg.getType()))
				return arg.getValue();
		}
		return null;
	}

	/**
	 * The correlation name of the first column of the stream; null when it has no column.
	 */
	public static String getFirstQName(ExplainStream stream) {
		if (stream == null || stream.getStreamColumns() == null)
			return null;
		return NameResolution.getFirstCorrelationName(stream);
	}

	/**
	 * The operator types a join leg is searched down to: the scans and fetches that read an object,
	 * and the operators that join, merge or materialize other legs.
	 */
	public static List<OperatorType> operatorForJoinSearch() {
		List<OperatorType> types = new ArrayList<OperatorType>();
		types.add(OperatorType.TBSCAN);
		types.add(OperatorType.IXSCAN);
		types.add(OperatorType.XISCAN);
		types.add(OperatorType.EISCAN);
		types.add(OperatorType.XSCAN);
		types.add(OperatorType.FETCH);
		types.add(OperatorType.RIDSCN);
		types.add(OperatorType.RCTMAP);
		types.add(OperatorType.SHIP);
		types.add(OperatorType.GENROW);
		types.add(OperatorType.HSJOIN);
		types.add(OperatorType.MSJOIN);
		types.add(OperatorType.NLJOIN);
		types.add(OperatorType.ZZJOIN);
		types.add(OperatorType.IXAND);
		types.add(OperatorType.UNION);
		types.add(OperatorType.TEMP);
		return types;
	}

	/**
	 * Finds the operand operator of a join leg: the first operator of the types at or below
	 * start; the operand keeps it (null when there is none).
	 */
	public static void findOperandInJoin(ExplainOperator start, List<OperatorType> targetTypes, ExplainJoinOperandImpl operand) {
		operand.setOperator(start == null ? null : searchForOperator(start, targetTypes));
	}

	/**
	 * Every operator of the types at or below start, depth first in input stream order, each
	 * once.
	 */
	public static List<ExplainOperator> searchForOperators(ExplainOperator start, List<OperatorType> targetTypes) {
		List<ExplainOperator> found = new ArrayList<ExplainOperator>();
		collectOperators(start, targetTypes, found, new java.util.HashSet<ExplainOperator>());
		return found;
	}

	private static void collectOperators(ExplainOperator op, List<OperatorType> targetTypes, List<ExplainOperator> found,
			java.util.Set<ExplainOperator> visited) {
		if (op == null || !visited.add(op))
			return;
		if (targetTypes.contains(op.getType()))
			found.add(op);
		ExplainStreamIterator it = op.getInputStreams().iterator();
		while (it.hasNext()) {
			ExplainStream stream = it.next();
			if (ElementType.OPERATOR.equals(stream.getSourceType()))
				collectOperators((ExplainOperator) stream.getSource(), targetTypes, found, visited);
		}
	}

	/**
	 * The fact table leg of a zigzag join: its first input coming from an operator under which an
	 * index scan reads the fact table's index; null when there is none.
	 */
	public static ExplainStream findFactStreamZZJoin(ExplainOperator zzJoin) {
		if (!isZZJoin(zzJoin))
			return null;
		ExplainStreamIterator it = zzJoin.getInputStreams().iterator();
		while (it.hasNext()) {
			ExplainStream stream = it.next();
			if (ElementType.OPERATOR.equals(stream.getSourceType())) {
				List<OperatorType> scans = new ArrayList<OperatorType>();
				scans.add(OperatorType.IXSCAN);
				scans.add(OperatorType.XISCAN);
				scans.add(OperatorType.EISCAN);
				if (searchForOperator((ExplainOperator) stream.getSource(), scans) != null)
					return stream;
				return null;
			}
		}
		return null;
	}

	/**
	 * A zigzag join is a back join when its fact table leg reads no index (the fact table is
	 * joined back after the zigzag join, not probed through it).
	 */
	public static boolean isBackJoinForZZjoin(ExplainOperator zzJoin) {
		return isZZJoin(zzJoin) && findFactStreamZZJoin(zzJoin) == null;
	}

	/**
	 * The fact table a zigzag join probes: the table under its fact table leg (read by a fetch
	 * or table scan, else the object of the index scan); null when none is found.
	 */
	public static ExplainObject findFactObjectInZZJoin(ExplainOperator zzJoin) {
		ExplainStream factStream = findFactStreamZZJoin(zzJoin);
		if (factStream == null)
			return null;
		ExplainOperator legTop = (ExplainOperator) factStream.getSource();
		List<OperatorType> tableReads = new ArrayList<OperatorType>();
		tableReads.add(OperatorType.FETCH);
		tableReads.add(OperatorType.TBSCAN);
		ExplainOperator reader = searchForOperator(legTop, tableReads);
		if (reader == null) {
			List<OperatorType> scans = new ArrayList<OperatorType>();
			scans.add(OperatorType.IXSCAN);
			scans.add(OperatorType.XISCAN);
			scans.add(OperatorType.EISCAN);
			reader = searchForOperator(legTop, scans);
		}
		if (reader == null)
			return null;
		ExplainStream objStream = getStreamToScanObject(reader);
		if (objStream != null && objStream.getSource() instanceof ExplainObject)
			return (ExplainObject) objStream.getSource();
		return null;
	}

	/**
	 * The table a star or zigzag join fetches by list prefetch: going up from the join through
	 * SORT and RIDSCN operators to a FETCH, the table object the FETCH reads; null when the join
	 * does not feed a list prefetch.
	 */
	public static ExplainObject findListPrefectObject(ExplainOperator join) {
		ExplainOperator op = join;
		while (op != null) {
			ExplainStreamIterator outIt = op.getOutputStreams().iterator();
			ExplainOperator next = null;
			while (outIt.hasNext()) {
				ExplainStream out = outIt.next();
				if (ElementType.OPERATOR.equals(out.getTargetType())) {
					next = (ExplainOperator) out.getTarget();
					break;
				}
			}
			if (next == null)
				return null;
			OperatorType type = next.getType();
			if (OperatorType.FETCH.equals(type)) {
				ExplainStreamIterator inIt = next.getInputStreams().iterator();
				while (inIt.hasNext()) {
					ExplainStream in = inIt.next();
					if (ElementType.DATAOBJECT.equals(in.getSourceType()) && in.getSource() instanceof ExplainObject) {
						ExplainObject obj = (ExplainObject) in.getSource();
						if (!RefObjectType.isIndexType(obj.getType().toString()))
							return obj;
					}
				}
				return null;
			}
			if (!OperatorType.SORT.equals(type) && !OperatorType.RIDSCN.equals(type))
				return null;
			op = next;
		}
		return null;
	}

	/**
	 * Prints how many operators of each type the statement's access plan has.
	 */
	public static void printOperatorTypeCount(ExplainStatement expStmt, HashMap<OperatorType, Integer> counts) {
		System.out.println("Operator type counts of query " + expStmt.getQueryNo() + ":");
		if (counts == null)
			return;
		for (java.util.Map.Entry<OperatorType, Integer> entry : counts.entrySet()) {
			System.out.println("   " + entry.getKey() + " : " + entry.getValue());
		}
	}
}
