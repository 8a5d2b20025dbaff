/*
 * Builds lists of FieldInfo entries from SQL query model statements, either for the columns a
 * SELECT returns or for the host variables (ValueExpressionVariable) found in its WHERE clause.
 * Result columns are read from the select list, or from every FROM-clause table when the select
 * list is empty. Each entry carries schema, table, correlation and column names, a 1-based
 * position, a JDBC type and a primary-key flag. Parameters are found by a recursive walk: the
 * public getParameterInfo goes to the search-condition dispatcher, which splits combined
 * conditions, sends each predicate to a createFieldInfo overload for its kind, and follows
 * subqueries through the query-body overload back into WHERE clauses. Every method appends to one
 * Vector the caller passes in, so the order of the returned array is the order of the walk. Types
 * are mapped through the DatabaseDefinition by getColumnType, and instance() gives a lazily
 * created shared helper.
 */
package com.ibm.datatools.sqlwizard.utils;

import org.eclipse.datatools.sqltools.sqlbuilder.SQLBuilderPlugin;
import org.eclipse.datatools.sqltools.sqlbuilder.model.ExpressionHelper;
import org.eclipse.datatools.modelbase.sql.query.Predicate;
import org.eclipse.datatools.modelbase.sql.query.PredicateBasic;
import org.eclipse.datatools.modelbase.sql.query.PredicateBetween;
import org.eclipse.datatools.modelbase.sql.query.PredicateExists;
import org.eclipse.datatools.modelbase.sql.query.PredicateIn;
import org.eclipse.datatools.modelbase.sql.query.PredicateInValueList;
import org.eclipse.datatools.modelbase.sql.query.PredicateInValueRowSelect;
import org.eclipse.datatools.modelbase.sql.query.PredicateInValueSelect;
import org.eclipse.datatools.modelbase.sql.query.PredicateIsNull;
import org.eclipse.datatools.modelbase.sql.query.PredicateLike;
import org.eclipse.datatools.modelbase.sql.query.PredicateQuantified;
import org.eclipse.datatools.modelbase.sql.query.PredicateQuantifiedRowSelect;
import org.eclipse.datatools.modelbase.sql.query.PredicateQuantifiedValueSelect;
import org.eclipse.datatools.modelbase.sql.query.QueryCombined;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionBody;
import org.eclipse.datatools.modelbase.sql.query.QueryExpressionRoot;
import org.eclipse.datatools.modelbase.sql.query.QuerySearchCondition;
import org.eclipse.datatools.modelbase.sql.query.QuerySelect;
import org.eclipse.datatools.modelbase.sql.query.QuerySelectStatement;
import org.eclipse.datatools.modelbase.sql.query.QueryValueExpression;
import org.eclipse.datatools.modelbase.sql.query.QueryValues;
import org.eclipse.datatools.modelbase.sql.query.ResultColumn;
import org.eclipse.datatools.modelbase.sql.query.SearchConditionCombined;
import org.eclipse.datatools.modelbase.sql.query.TableExpression;
import org.eclipse.datatools.modelbase.sql.query.TableInDatabase;
import org.eclipse.datatools.modelbase.sql.query.TableJoined;
import org.eclipse.datatools.modelbase.sql.query.TableReference;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionColumn;
import org.eclipse.datatools.modelbase.sql.query.ValueExpressionVariable;
import org.eclipse.datatools.modelbase.sql.query.ValuesRow;
import org.eclipse.datatools.modelbase.sql.query.helper.JoinHelper;
import org.eclipse.datatools.modelbase.sql.query.helper.TableHelper;

import java.sql.Types;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.datatypes.DataType;
import org.eclipse.datatools.modelbase.sql.datatypes.DistinctUserDefinedType;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;

/**
 * Help get field information
 * 
 */
public class SQLModelHelper {
    // Class variable
	private static SQLModelHelper helper = null;


    /**
     * Appends one FieldInfo for a column reference at the given 1-based position. When isAllColumn
     * is true, the table comes from the column's parent table expression, which is the case where
     * columns are listed from a FROM-clause table. Otherwise it comes from the column's own table
     * expression. resultColName is null on the FROM-clause path and is the select-list name
     * otherwise.
     */
    void createColInfo(DatabaseDefinition databaseDefn,
                         String resultColName,
    					 ValueExpressionColumn valueExpr, 
                         int pos,
                         String tblCorelName,
                         Vector fieldInfoVec, 
                         boolean isAllColumn) {
        // A null column or a null vector adds nothing and returns quietly, yet the callers still
        // advance their position counter, so a gap in numbering is possible.
        if((valueExpr==null)||(fieldInfoVec==null))return;
        boolean isPrimaryKey=false;
        // The schema stays empty and the primary-key flag stays false unless the table expression
        // is a database table, so columns of derived tables produce entries with an empty schema.
        String schemaName="";
        String colname = valueExpr.getName();
        TableExpression expr = null;
        if(isAllColumn)expr = valueExpr.getParentTableExpr();
        else           expr = valueExpr.getTableExpr();

        // Only a TableInDatabase has a catalog table behind it, from which the schema and the
        // column's primary-key membership can be read by column name.
        if (expr instanceof TableInDatabase){
           TableInDatabase tbl = (TableInDatabase)expr;
           schemaName = tbl.getDatabaseTable().getSchema().getName();
           isPrimaryKey = TableHelper.getColumnForName( tbl, colname).isPartOfPrimaryKey();
         } 
         // The type code is taken from the column expression's own data type, so an unresolved
         // data type yields Types.OTHER.
         int colType = getColumnType(databaseDefn,valueExpr);
         fieldInfoVec.add(new FieldInfo(schemaName,pos,expr.getName(),tblCorelName,colname,resultColName,colType,isPrimaryKey));
    }
    
     /**
     * Maps the data type of the expression to a JDBC type code
     */ 
    protected int getColumnType(DatabaseDefinition databaseDefn, QueryValueExpression expr) {
        // Types.OTHER is returned for a null expression, a missing data type, a data type that is
        // neither predefined nor distinct, and a distinct type without a predefined
        // representation.
        int returnType = Types.OTHER;

        if(expr==null)return returnType;
        DataType dataType = expr.getDataType();
        if(dataType!=null) {
        	if(dataType instanceof PredefinedDataType){
        	     // The predefined type's name is looked up in the database definition, and that
        	     // definition supplies the java.sql.Types code, so the mapping depends on the
        	     // vendor definition passed in.
        	     returnType = databaseDefn.getPredefinedDataTypeDefinition( dataType.getName() ).getJdbcEnumType();
        	}
        	else if(dataType instanceof DistinctUserDefinedType){
        		if( ((DistinctUserDefinedType)dataType).getPredefinedRepresentation() != null){
            	     // The lookup uses the name of the distinct type's predefined representation.
            	     returnType = databaseDefn.getPredefinedDataTypeDefinition( ((DistinctUserDefinedType)dataType).getPredefinedRepresentation().getName() ).getJdbcEnumType();
        		}
        	}
        }
        return returnType;
    }
    
    
    
    /**
     * Sends a single predicate to the createFieldInfo overload for its kind. A predicate of any
     * other kind, or null, matches no branch and adds nothing.
     */
    void getParameterInfo(DatabaseDefinition databaseDefn,Predicate wherePred,Vector fieldInfoList){
        if (wherePred instanceof PredicateBasic){
           createFieldInfo(databaseDefn,(PredicateBasic)wherePred, fieldInfoList);
        }
        else if (wherePred instanceof PredicateQuantified){
           createFieldInfo(databaseDefn,(PredicateQuantified)wherePred, fieldInfoList);
         }
        else if (wherePred instanceof PredicateBetween){
           createFieldInfo(databaseDefn,(PredicateBetween)wherePred, fieldInfoList);
        }
        else if (wherePred instanceof PredicateExists){
           createFieldInfo(databaseDefn,(PredicateExists)wherePred, fieldInfoList);
        }
        else if (wherePred instanceof PredicateIn){
           createFieldInfo(databaseDefn,(PredicateIn)wherePred, fieldInfoList);
        }
        else if (wherePred instanceof PredicateLike){
           createFieldInfo(databaseDefn,(PredicateLike)wherePred, fieldInfoList);
         }
        else if (wherePred instanceof PredicateIsNull){
           createFieldInfo(databaseDefn,(PredicateIsNull)wherePred, fieldInfoList);
         }

    }
    
    /**
     * Only one side of a basic comparison is recorded. If the right operand is a variable, it is
     * taken and the left is not checked, so a comparison of two variables such as "? = ?" adds one
     * entry: the right-hand one.
     */
    private void createFieldInfo(DatabaseDefinition databaseDefn,
    		                     PredicateBasic pred,
                                Vector fieldInfoList) {

        QueryValueExpression rightExpr = pred.getRightValueExpr();
        QueryValueExpression leftExpr = pred.getLeftValueExpr();

        if (rightExpr instanceof ValueExpressionVariable) {
            fieldInfoList.addElement(new FieldInfo(rightExpr.getName(),getColumnType(databaseDefn,rightExpr)));
        } else if (leftExpr instanceof ValueExpressionVariable) {
            fieldInfoList.addElement(new FieldInfo(leftExpr.getName(),getColumnType(databaseDefn,leftExpr)));

        }
    }
    
     private void createFieldInfo(DatabaseDefinition databaseDefn,
     		                     PredicateQuantified pred,
                                 Vector fieldInfoList) {

        // This is a comparison against a subselect, such as col = ANY (SELECT ...). When the value
        // side is a variable, it alone is recorded and the subquery is not examined. Otherwise the
        // subquery body is walked for its own parameters.
        if (pred instanceof PredicateQuantifiedValueSelect) {
            QueryValueExpression rightExpr = ((PredicateQuantifiedValueSelect)pred).getValueExpr();
            if (rightExpr instanceof ValueExpressionVariable) {
                fieldInfoList.addElement(new FieldInfo(rightExpr.getName(),getColumnType(databaseDefn,rightExpr)));
            } else {
               QueryExpressionBody q = ((PredicateQuantifiedValueSelect)pred).getQueryExpr().getQuery();
               createFieldInfo(databaseDefn,q,fieldInfoList);
           }
        }

        else if (pred instanceof PredicateQuantifiedRowSelect) {
            // In the row form, every variable in the row-value list is recorded first and the
            // subquery is walked afterwards, so row parameters come before subquery parameters in
            // the result. Literals and columns in the list are skipped.
            QueryValueExpression expr;
            Iterator it = ((PredicateQuantifiedRowSelect)pred).getValueExprList().iterator();
            while(it.hasNext()){
                 expr = (QueryValueExpression)it.next();
                 if (expr instanceof ValueExpressionVariable) {
                     fieldInfoList.addElement(new FieldInfo(expr.getName(),getColumnType(databaseDefn,expr)));
                 }
            }
            QueryExpressionBody q = ((PredicateQuantifiedRowSelect)pred).getQueryExpr().getQuery();
            createFieldInfo(databaseDefn,q,fieldInfoList);
        } // end PredicateQuantifiedRowSelect

    }

    private void createFieldInfo(DatabaseDefinition databaseDefn,
                                  PredicateBetween pBetween,Vector fieldInfoList){
        // Unlike the basic comparison, BETWEEN records every variable operand, so "? BETWEEN ? AND
        // ?" gives three entries.
        QueryValueExpression valueExpr = pBetween.getLeftValueExpr();
        QueryValueExpression valueExpr1 = pBetween.getRightValueExpr1();
        QueryValueExpression valueExpr2 = pBetween.getRightValueExpr2();
        // Each of the three operands that is a variable is recorded, in the order left, lower
        // bound, upper bound.
        if(valueExpr instanceof ValueExpressionVariable){
           fieldInfoList.addElement(new FieldInfo(valueExpr.getName(),getColumnType(databaseDefn,valueExpr)));
        }
        if(valueExpr1 instanceof ValueExpressionVariable){
           fieldInfoList.addElement(new FieldInfo(valueExpr1.getName(),getColumnType(databaseDefn,valueExpr1)));
        }
        if(valueExpr2 instanceof ValueExpressionVariable){
           fieldInfoList.addElement(new FieldInfo(valueExpr2.getName(),getColumnType(databaseDefn,valueExpr2)));
        }

      }

     private void createFieldInfo(DatabaseDefinition databaseDefn,
                                  PredicateExists pExists,Vector fieldInfoList){
         // EXISTS has no operand of its own, so only parameters inside the subquery are collected.
         createFieldInfo( databaseDefn, pExists.getQueryExpr(), fieldInfoList);

      }


      /**
       * Collects parameters from a query body. A VALUES body contributes each variable in row
       * order. A subselect contributes whatever its WHERE clause holds. A combined query
       * contributes its left branch and then its right branch. Any other body kind adds nothing.
       */
      private void createFieldInfo(DatabaseDefinition databaseDefn,
                                   QueryExpressionBody queryExprBody, 
                                   Vector fieldInfoList){
          if (queryExprBody instanceof QueryValues){
               QueryValueExpression valueExpr;

               // The outer loop goes over rows and the inner loop over each row's expressions, so
               // VALUES (?, 1), (?, ?) yields three entries in reading order and skips the
               // literal.
               Iterator iterator = (Iterator) ((QueryValues)queryExprBody).getValuesRowList()
                                                            .iterator();

               while( iterator.hasNext() ){
                 Iterator exprIterator = (Iterator) ((ValuesRow) iterator.next())
                                                                         .getExprList()
                                                                         .iterator();

                 while(exprIterator.hasNext()){
                       valueExpr = (QueryValueExpression)exprIterator.next();
                       if(valueExpr instanceof ValueExpressionVariable)
                           fieldInfoList.addElement(new FieldInfo(valueExpr.getName(),getColumnType(databaseDefn,valueExpr)));
                 }
              }
          } else if(queryExprBody instanceof QuerySelect){
                 // Walks the subselect's own WHERE clause directly.
                 getParameterInfo(databaseDefn,
                         ((QuerySelect)queryExprBody).getWhereClause(), fieldInfoList);
          } else if(queryExprBody instanceof QueryCombined) {
                 // The left query is walked before the right, so entries follow the textual order
                 // of the combined query; each branch may itself be combined and recurses the same
                 // way.
                 createFieldInfo( databaseDefn, ((QueryCombined)queryExprBody).getLeftQuery(), fieldInfoList);
                 createFieldInfo( databaseDefn, ((QueryCombined)queryExprBody).getRightQuery(), fieldInfoList);
          }


       }



    private void createFieldInfo(DatabaseDefinition databaseDefn,
                                  PredicateIn pIn,Vector fieldInfoList){


        // An IN with a subquery follows the same rule as the quantified form: a variable on the
        // value side is recorded and suppresses the walk of the subquery.
        if(pIn instanceof PredicateInValueSelect){
           QueryValueExpression valueExpr2 = ((PredicateInValueSelect)pIn).getValueExpr();
           if(valueExpr2 instanceof ValueExpressionVariable){
               fieldInfoList.addElement(new FieldInfo(valueExpr2.getName(),getColumnType(databaseDefn,valueExpr2)));
           } else {
               QueryExpressionBody q = ((PredicateInValueSelect)pIn).getQueryExpr().getQuery();
               createFieldInfo(databaseDefn,q,fieldInfoList);
           }

         }

        else if(pIn instanceof PredicateInValueList){
            // For an IN list, when the tested value is a variable, the list is not scanned, so "?
            // IN (?, ?)" yields one entry. Otherwise each variable in the list is recorded in list
            // order, and literals are skipped.
            QueryValueExpression expr = ((PredicateInValueList)pIn).getValueExpr();
            if(expr instanceof ValueExpressionVariable){
                fieldInfoList.addElement(new FieldInfo(expr.getName(),getColumnType(databaseDefn,expr)));
            }  else {
            QueryValueExpression expr2;
            Iterator it = ((PredicateInValueList)pIn).getValueExprList().iterator();
            while(it.hasNext()){
                expr2 = (QueryValueExpression)it.next();
                 if(expr2 instanceof ValueExpressionVariable){
                     fieldInfoList.addElement(new FieldInfo(expr2.getName(),getColumnType(databaseDefn,expr2)));
                 }
            }
           }

        }

       else if(pIn instanceof PredicateInValueRowSelect){
            // For the row IN subquery, the row-list variables are recorded first and then the
            // subquery body is walked, mirroring the quantified row form.
            QueryValueExpression expr3;
            Iterator it = ((PredicateInValueRowSelect)pIn).getValueExprList().iterator();
            while(it.hasNext()){
                expr3 = (QueryValueExpression)it.next();
                 if(expr3 instanceof ValueExpressionVariable){
                     fieldInfoList.addElement(new FieldInfo(expr3.getName(),getColumnType(databaseDefn,expr3)));
                 }
            }
           QueryExpressionBody q = ((PredicateInValueRowSelect)pIn).getQueryExpr().getQuery();
           createFieldInfo(databaseDefn,q,fieldInfoList);
        }
       
     }

     private void createFieldInfo(DatabaseDefinition databaseDefn,
                                 PredicateLike pLike,Vector fieldInfoList){
         // The pattern, matching value and escape operands are each checked on their own and
         // recorded in that order. A LIKE with no escape clause has a non-variable or absent
         // escape operand, so it adds nothing for that operand.
         QueryValueExpression patternExpr = pLike.getPatternValueExpr();
         QueryValueExpression matchingExpr = pLike.getMatchingValueExpr();
         QueryValueExpression escapeExpr = pLike.getEscapeValueExpr();

         if(patternExpr instanceof ValueExpressionVariable){
             fieldInfoList.addElement(new FieldInfo(patternExpr.getName(),getColumnType(databaseDefn,patternExpr)));
         }
         if(matchingExpr instanceof ValueExpressionVariable){
             fieldInfoList.addElement(new FieldInfo(matchingExpr.getName(),getColumnType(databaseDefn,matchingExpr)));
         }
         if(escapeExpr instanceof ValueExpressionVariable){
             fieldInfoList.addElement(new FieldInfo(escapeExpr.getName(),getColumnType(databaseDefn,escapeExpr)));
         }

     }

    private void createFieldInfo(DatabaseDefinition databaseDefn,
                                 PredicateIsNull pin,
                                 Vector fieldInfoList){
        // IS NULL has a single operand, which is recorded only when it is a variable.
        QueryValueExpression expr = pin.getValueExpr();
        if(expr instanceof ValueExpressionVariable){
           fieldInfoList.addElement(new FieldInfo(expr.getName(),getColumnType(databaseDefn,expr)));
        }
     }
         
    /**
     * Entry point for any search condition. AND/OR combinations recurse through both sides, and
     * single predicates go to the per-kind dispatcher. A null condition, such as a missing WHERE
     * clause, adds nothing. Any other condition type is written to the SQL Builder plugin log and
     * skipped rather than throwing.
     */
    void getParameterInfo(DatabaseDefinition databaseDefn,QuerySearchCondition c,Vector fieldInfoList){
        if (c instanceof SearchConditionCombined) {
            getParameterInfo(databaseDefn,(SearchConditionCombined)c,fieldInfoList);
        } else if (c instanceof Predicate) {
            getParameterInfo(databaseDefn,(Predicate)c,fieldInfoList);
        }else if(c != null) {
        	SQLBuilderPlugin.getPlugin().getLogger().writeLog(
             "The condition is neither a SearchConditionCombined nor a Predicate \n\n"+c
            );
        }
    }
                                       
    
    /**
     * The left side is walked before the right, so parameters appear in the order they occur in
     * the condition tree. A null side is skipped.
     */
    void getParameterInfo(DatabaseDefinition databaseDefn,SearchConditionCombined c,Vector fieldInfoList){
    	QuerySearchCondition leftCond = c.getLeftCondition();
    	QuerySearchCondition rightCond = c.getRightCondition();
    	
    	if(leftCond != null)getParameterInfo(databaseDefn,leftCond,fieldInfoList);
    	if(rightCond != null)getParameterInfo(databaseDefn,rightCond,fieldInfoList);
    }
   
    public  FieldInfo[] getParameterInfo(QuerySelectStatement queryStmt ){
            if( queryStmt == null)return null;
            QueryExpressionRoot queryExprRoot = queryStmt.getQueryExpr();
            if( queryExprRoot == null)return null;
            QuerySelect querySelectExpr = (QuerySelect) queryExprRoot.getQuery();
            Vector fieldInfoList = new Vector();
            querySelectExpr.getWhereClause();
       
            FieldInfo[] retArray = new FieldInfo[0];
            return (FieldInfo[]) (fieldInfoList.toArray( retArray));
    }
    
    /**
     * Returns the parameter entries of the statement's top-level WHERE clause. A null definition,
     * statement or expression root returns null rather than an empty array. A SELECT without a
     * WHERE clause returns an empty array.
     */
    public  FieldInfo[] getParameterInfo(DatabaseDefinition databaseDefn, QuerySelectStatement queryStmt ){
        if(databaseDefn==null||queryStmt == null)return null;
        QueryExpressionRoot queryExprRoot = queryStmt.getQueryExpr();
        if( queryExprRoot == null)return null;
        // The root query is cast to QuerySelect, so this method requires a plain SELECT body at
        // the root. A combined or VALUES body there causes a ClassCastException.
        QuerySelect querySelectExpr = (QuerySelect) queryExprRoot.getQuery();
        Vector fieldInfoList = new Vector();
        QuerySearchCondition whereCond = querySelectExpr.getWhereClause();
        getParameterInfo(databaseDefn,whereCond,fieldInfoList);
        // The zero-length array only gives toArray the element type; toArray allocates a FieldInfo
        // array of the right size.
        FieldInfo[] retArray = new FieldInfo[0];
        return (FieldInfo[]) (fieldInfoList.toArray( retArray));
    }
            
    
    /**
     * Describes the columns a SELECT returns. An empty select list, as with SELECT *, lists every
     * column of every FROM-clause item. Otherwise each select-list entry is listed in order. A
     * null statement or expression root returns null, and the root body must be a QuerySelect.
     */
    public  FieldInfo[] getSelectColumnInfo(DatabaseDefinition databaseDefn,QuerySelectStatement queryStmt){

        if(queryStmt == null)return null;
        QueryExpressionRoot queryExprRoot = (QueryExpressionRoot) queryStmt.getQueryExpr();
        if( queryExprRoot == null) return null;
        QuerySelect querySelectExpr = (QuerySelect) queryExprRoot.getQuery();
        Vector fieldInfoList = new Vector();

        List resultColList = querySelectExpr.getSelectClause();
        // An empty select list is treated as "all columns", which switches to walking the FROM
        // clause instead of the result columns.
        boolean isDefined = (resultColList.isEmpty())?false:true;
        if(!isDefined){
	       List fromClauseList = querySelectExpr.getFromClause();
	       Iterator fromIterator = fromClauseList.iterator();
	       // One counter numbers columns across all FROM items, so with a first table of three
	       // columns and a second of two, the positions run 1 to 5.
	       int i = 1;
           while(fromIterator.hasNext()){
               String corelName = null;
		       TableReference obj = (TableReference)fromIterator.next();
		       if( obj instanceof TableExpression){
			        TableExpression tableExpr = (TableExpression)obj;
			        // A correlation name is taken only for table expressions that are not database
			        // tables; for a TableInDatabase it stays null.
			        if(!(tableExpr instanceof TableInDatabase)){
               	         corelName = tableExpr.getTableCorrelation().getName();
                     }
			         Iterator itera = tableExpr.getColumnList().iterator();
			         while(itera.hasNext()){
			   	        ValueExpressionColumn valueExpr = (ValueExpressionColumn)itera.next();
			   	        // No result column exists on this path, so the result name is null and
			   	        // isAllColumn is true, making createColInfo take the table from the
			   	        // column's parent table expression.
			   	        createColInfo(databaseDefn,null,valueExpr,i, corelName, fieldInfoList,true);
			            i++;
		             }
               } 
               else if(obj instanceof TableJoined){
                    TableJoined tableJoined = (TableJoined)obj;
                    // JoinHelper flattens the join into its member table expressions, so the
                    // columns of every joined table continue the same position sequence as plain
                    // FROM tables.
                    List list = JoinHelper.getTablesInJoin(tableJoined);
                    Iterator iter = list.iterator();
                    while(iter.hasNext()){
                        TableExpression tableExpr2 = (TableExpression)iter.next();
                        if(!(tableExpr2 instanceof TableInDatabase)){
                            corelName = tableExpr2.getTableCorrelation().getName();
                        }

                        Iterator itera2 = tableExpr2.getColumnList().iterator();
                        while(itera2.hasNext()){
                            ValueExpressionColumn valueExpr2 = (ValueExpressionColumn)itera2.next();
                            createColInfo(databaseDefn,null,valueExpr2,i, corelName, fieldInfoList,true);
                            i++;
                        }
                   }
                } 
            } //end while
        } else { 
           int i = 1;
           Iterator iterator = querySelectExpr.getSelectClause().iterator();
           while(iterator.hasNext()){
               // The alias is reset for each select-list entry so a correlation name from an
               // earlier column does not carry over.
               String aliasName = null;
               ResultColumn resultCol = (ResultColumn) iterator.next();
               QueryValueExpression valueExpr = (QueryValueExpression) resultCol.getValueExpr();
               if( valueExpr instanceof ValueExpressionColumn){
                  ValueExpressionColumn expr = (ValueExpressionColumn)valueExpr;
            	 
                  // The owning table is resolved through ExpressionHelper, and its correlation
                  // name is used only when it is not a database table.
                  TableExpression te = ExpressionHelper.getTableExprForValueExpressionColumn(expr);
                  if(!(te instanceof TableInDatabase)){
                      aliasName = te.getTableCorrelation().getName();
                  }
                 
                  // The result column's name is passed as the result name, and isAllColumn is
                  // false, so the table comes from the column's own table expression.
                  createColInfo(databaseDefn,resultCol.getName(),expr,i, aliasName, fieldInfoList,false);
               } else{
                // A non-column entry, such as a function call, literal or arithmetic expression,
                // is recorded through a separate FieldInfo constructor that takes the expression's
                // SQL text, the result name and the position.
                fieldInfoList.add( new FieldInfo(valueExpr.getSQL(),resultCol.getName(),i,true));
               }
              // The position advances for every select-list entry, whether it is a column or not,
              // so positions match select-list order starting at 1.
              i++;
           } // end while 
        } //end else
        FieldInfo[] retArray = new FieldInfo[0];
        return (FieldInfo[]) (fieldInfoList.toArray( retArray));
    }



	/**
	 * get Instance is to be called to get an instance
	 */
	public static SQLModelHelper instance() {
		// The shared helper is created on the first call and returned on every later call; the
		// constructor stays public, so callers can still build separate instances.
		if (helper == null) {
			helper = new SQLModelHelper();
		}
		return helper;
	}

	/**
	 * constructor 
	 */
	public SQLModelHelper() {
		
	}


}
