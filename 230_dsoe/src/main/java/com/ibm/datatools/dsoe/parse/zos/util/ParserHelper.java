/*
 * Collects the distinct column references found in a parsed left-hand side, right-hand side or
 * basic predicate. getReferencesRecursively checks the object's runtime type and passes each
 * populated part to a process helper. It recurses for a basic predicate's two sides and for the
 * operands of BETWEEN and LIKE. Every helper adds columns through addToSetDistinctly or
 * combineDistinctly, which scan the result linearly and skip any column that isSameFMColumn
 * matches. Duplicates are therefore judged by column name, table internal name and correlation
 * name, not by object equality, and each call builds a new result set.
 */
package com.ibm.datatools.dsoe.parse.zos.util;

import com.ibm.datatools.dsoe.parse.zos.BetweenExpr;
import com.ibm.datatools.dsoe.parse.zos.Case;
import com.ibm.datatools.dsoe.parse.zos.Cast;
import com.ibm.datatools.dsoe.parse.zos.Expression;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.InItem;
import com.ibm.datatools.dsoe.parse.zos.InItemCase;
import com.ibm.datatools.dsoe.parse.zos.InItemCast;
import com.ibm.datatools.dsoe.parse.zos.InItemColumn;
import com.ibm.datatools.dsoe.parse.zos.InItemExpr;
import com.ibm.datatools.dsoe.parse.zos.InItemFunction;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.LikeExpr;
import com.ibm.datatools.dsoe.parse.zos.PredicateBasic;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.parse.zos.SQLObject;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.InItemIterator;
import com.ibm.datatools.dsoe.parse.zos.list.InItems;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class ParserHelper
{
	/**
	 * Source class name passed to the trace logger on entry and exit.
	 */
	static String className = ParserHelper.class.getName();
	
	/**
	 * Get all references in a LHS, RHS or basic predicate recursively. Only the type filter
	 * FMColumn.class is handled; all column references in the object will be returned.
	 * 
	 * @param sqlObj
	 *            a LHS, RHS or PredicateBasic object
	 *@param typeFilter
	 *            FMColumn.class is the only filter that collects references; any other
	 *            filter gives an empty set.
	 *            
	 * @return all column references in the object, no duplication objects.
	 */
	public synchronized static Set getReferencesRecursively(SQLObject sqlObj, Class typeFilter)
	{
		// Method label written to the entry and exit trace records.
		String methodName= "getReferencesRecursively(SQLObject sqlObj, Class typeFilter)";		
		// Returned empty when sqlObj is null or the filter is not FMColumn.class.
		Set ret = new HashSet();
		if (sqlObj != null) {

			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceEntry(className, methodName, "begin to get the "+typeFilter.getName()+ "references from the object "+sqlObj.getClass().getName() + ", text is:" +sqlObj.getText());
			// typeFilter must be non-null, because equals is called on it here.
			if (typeFilter.equals(FMColumn.class)) {
				if (sqlObj instanceof LHS) {
					LHS lhs = (LHS) sqlObj;
					// The flags are tested independently rather than with else-if, so if several
					// are true, every matching part adds its columns.
					if (lhs.isColumn()) {
						processFMColumn(ret, lhs.getColumn());
					}
					if (lhs.isExpression()) {
						processExpression(ret, lhs.getExpression());
					}
					if (lhs.isInItems()) {
						processInItems(ret, lhs.getInItems());
					}
					if (lhs.isFunction()) {
						processFunction(ret, lhs.getFunction());
					}
					if (lhs.isCase()) {
						processCase(ret, lhs.getCase());
					}
					if (lhs.isCast()) {
						processCast(ret, lhs.getCast());
					}
				}else if (sqlObj instanceof RHS){
					RHS rhs = (RHS)sqlObj;
					if (rhs.isColumn()) {
						processFMColumn(ret,rhs.getColumn());
					}
					if (rhs.isExpression()) {
						processExpression(ret,rhs.getExpression());
					}
					if (rhs.isInItems()) {
						processInItems(ret,rhs.getInItems());
					}
					if (rhs.isFunction()) {
						processFunction(ret,rhs.getFunction());
					}
					if (rhs.isCase()) {
						processCase(ret,rhs.getCase());
					}
					if (rhs.isCast()) {
						processCast(ret,rhs.getCast());
					}
					if (rhs.isBetweenExpr()) {
						processBetweenExpr(ret,rhs.getBetweenExpr(),FMColumn.class);
					}
					if (rhs.isLikeExpr()) {
						processLikeExpr(ret,rhs.getLikeExpr(),FMColumn.class);
					}
				}else if (sqlObj instanceof PredicateBasic){
					PredicateBasic predBasic = (PredicateBasic)sqlObj;
					// The recursive call re-enters this synchronized static method on the same
					// thread; Java monitors are reentrant, so the nested calls do not block.
					Set temp = getReferencesRecursively(predBasic.getLHS(),FMColumn.class);
					combineDistinctly(ret, temp);
					// Clearing the temporary set leaves ret unchanged, because the columns were
					// already added to ret.
					temp.clear();
		
					temp = getReferencesRecursively(predBasic.getRHS(),FMColumn.class);
					combineDistinctly(ret, temp);
					temp.clear();
		        }
			}					
			// The exit trace is written only when sqlObj was non-null, matching the entry trace
			// above.
			if (FormatConst.isTraceEnabled())
				FormatTraceLogger.traceExit(className, methodName, "succeed");
		}

		return ret;
	}
	
	private static void processFMColumn(Set ret, FMColumn fmColumn)
	{
		if (fmColumn != null) {
			addToSetDistinctly(ret,fmColumn);					
		}		
	}
	
	private static void processExpression(Set ret, Expression expression)
	{
		if (expression != null) {			
				// The expression supplies its own distinct column list; each entry is still
				// checked against what ret already holds.
				addToSetDistinctly(ret,expression.getDistinctColumns());			
		}				
	}
	
	private static void processInItems(Set ret, InItems inItems)
	{
		if (inItems != null) {
			InItemIterator inItemsIterator=inItems.iterator();
			while(inItemsIterator.hasNext()){
				InItem inItem =inItemsIterator.next();
				// An item whose type matches none of these branches adds no columns.
				if (inItem instanceof InItemColumn){
					InItemColumn inItemColumn=(InItemColumn)inItem;
					// An item with no column adds nothing.
					if(inItemColumn.getColumn()!=null){
						addToSetDistinctly(ret,inItemColumn.getColumn());
					}
				}else if (inItem instanceof InItemExpr){
					InItemExpr inItemExpr=(InItemExpr)inItem;
					addToSetDistinctly(ret,inItemExpr.getDistinctColumns());
				}else if (inItem instanceof InItemFunction){
					InItemFunction inItemFunction=(InItemFunction)inItem;
					Function function = inItemFunction.getFunction();
					// Function, CASE and CAST items reuse the same helpers used for top-level
					// parts, so each null check lives in one place.
					processFunction(ret, function);
				}else if (inItem instanceof InItemCase){
					InItemCase inItemCase=(InItemCase)inItem;
					Case caseExpression = inItemCase.getCase();
					processCase(ret, caseExpression);
				}else if (inItem instanceof InItemCast){
					InItemCast inItemCast=(InItemCast)inItem;
					Cast cast = inItemCast.getCast();
					processCast(ret, cast);
				}
			}			
		}	
	}
	
	private static void processFunction(Set ret, Function function)
	{
		if (function != null) {
			addToSetDistinctly(ret,function.getDistinctColumns());
		}		
	}
	
	private static void processCase(Set ret, Case caseExpression)
	{
		if (caseExpression != null) {
			addToSetDistinctly(ret,caseExpression.getDistinctColumns());
		}		
	}
	
	private static void processCast(Set ret, Cast cast)
	{
		if (cast != null) {
			addToSetDistinctly(ret,cast.getDistinctColumns());
		}		
	}

	private static void processBetweenExpr(Set ret, BetweenExpr betweenExpr, Class typeFilter)
	{
		if (betweenExpr != null) {
			// Both BETWEEN bounds go back through the entry method. Callers always pass
			// FMColumn.class, so the filter check there succeeds.
			Set temp = getReferencesRecursively(betweenExpr.getLHS(), typeFilter);
			combineDistinctly(ret, temp);
			temp.clear();				

			temp = getReferencesRecursively(betweenExpr.getRHS(), typeFilter);
			combineDistinctly(ret, temp);
			temp.clear();
		}				
		
	}
	
	private static void processLikeExpr(Set ret, LikeExpr likeExpr, Class typeFilter)
	{
		if (likeExpr != null) {
			// Only the LIKE operand returned by getLike is searched for columns.
			Set temp = getReferencesRecursively(likeExpr.getLike(), typeFilter);
			combineDistinctly(ret, temp);
			temp.clear();			
		}				
		
	}
	
	/**
	 * Compares the new column against every existing member, so adding n columns costs up to n²/2
	 * comparisons. The HashSet's own equality is not enough here, because two separate objects can
	 * name the same column.
	 */
	private static void addToSetDistinctly(Set<FMColumn> target,FMColumn fmColumn)
	{
		boolean isInTarget =false;
		Iterator<FMColumn> iteratorTarget=target.iterator();
		while(iteratorTarget.hasNext()){
			FMColumn fmColumnTarget =iteratorTarget.next();
			if(isSameFMColumn(fmColumnTarget,fmColumn)){
				isInTarget =true;
				break;
			}
		}
		if(!isInTarget){
			target.add(fmColumn);
		}				
	}

	
	/**
	 * It's used to add all FMColumns existed in target FMColumns to a set distinctly. 
	 */
	private static void addToSetDistinctly(Set<FMColumn> target,FMColumns fmColumns)
	{
		FMColumnIterator fmColumnIterator = fmColumns.iterator();
	    while(fmColumnIterator.hasNext()){
	        FMColumn fmColumn= fmColumnIterator.next();
	        addToSetDistinctly(target,fmColumn);
      	  }		
	}

	private static void combineDistinctly(Set<FMColumn> target,Set<FMColumn> source)
	{
		// Performs the same linear membership test as addToSetDistinctly, applied to each element
		// of a set instead of a column list.
		Iterator<FMColumn> iteratorSource=source.iterator();
		while(iteratorSource.hasNext()){
			FMColumn fmColumnSource =iteratorSource.next();
			boolean isInTarget =false;
			Iterator<FMColumn> iteratorTarget=target.iterator();
			while(iteratorTarget.hasNext()){
				FMColumn fmColumnTarget =iteratorTarget.next();
				if(isSameFMColumn(fmColumnTarget,fmColumnSource)){
					isInTarget =true;
					break;
				}
			}
			if(!isInTarget){
				target.add(fmColumnSource);
			}
		}		
	}
		
	/**
	 * Judges whether two FMColumns refer to the same column by column name, table internal name
	 * and table correlation name.
	 */
	public static boolean isSameFMColumn(FMColumn fmCol1, FMColumn fmCol2){		
		boolean isSame = false;	
		
		//column name and table internal name must be same		
		if (fmCol1.getName().equals(fmCol2.getName()) && fmCol1.getTabRef().getInternalName().equals(fmCol2.getTabRef().getInternalName())){			
			// Example: correlation names "A" and "A" match, so the columns are the same. "A"
			// against no correlation name, in either order, gives different columns. Two columns
			// that both lack a correlation name are the same.
			if (fmCol1.getTabRef().getTabCorr()!=null){				
				if (fmCol2.getTabRef().getTabCorr() !=null && 
						fmCol1.getTabRef().getTabCorr().getName().equals(fmCol2.getTabRef().getTabCorr().getName())){										
					isSame = true;
				}
			}else{
				if (fmCol2.getTabRef().getTabCorr() == null){				
					isSame = true;
				}
			}						
		}
	
		return isSame;
	}
}
