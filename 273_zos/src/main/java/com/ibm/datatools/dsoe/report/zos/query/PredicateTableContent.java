/*
 * Collects, for one table, the columns its predicates touch, each paired with the table and column
 * on the other side of the predicate. addPredicateColumn uses the noSwitchSides flag to pick which
 * side of a predicate belongs to this table. It then finds or creates the matching
 * PredicateColumnContent in predicateReferColumns and records the opposite side as its reference.
 * Columns are matched by name alone through columnAlreadyExist and getColumnFromList, so the list
 * keeps one entry per column name. Any failure is wrapped in a PredicateReportException carrying
 * the predicate text and the flag.
 */
package com.ibm.datatools.dsoe.report.zos.query;

import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.TableRef;
import com.ibm.datatools.dsoe.report.common.exception.PredicateReportException;
import com.ibm.datatools.dsoe.report.common.utils.ReportTraceLogger;

import java.util.ArrayList;
import java.util.List;

public class PredicateTableContent {
	
	//predicate table name
	private String tbCreator;
	private String tbName;
	private String tabNo;
	/**
	 * Entries in the order their column names were first seen, one per name;
	 * getPredicateReferColumns hands out this same list.
	 */
	private List<PredicateColumnContent> predicateReferColumns;
	
	private final String className = getClass().getName();
	
	PredicateTableContent(String creator, String name,String tabNo){
		this.tbCreator = creator;
		this.tbName = name;
		this.tabNo =tabNo;
		predicateReferColumns = new ArrayList<PredicateColumnContent>();
	}
	
	/**
	 * Keeps the given list itself rather than a copy, so later additions through
	 * addPredicateColumn also appear in the caller's list, and a null list makes
	 * addPredicateColumn fail.
	 */
	PredicateTableContent(String creator, String name,String tabNo,List<PredicateColumnContent> predColumnsContent){
		this.tbCreator = creator;
		this.tbName = name;
		this.tabNo = tabNo;
		predicateReferColumns = predColumnsContent;
	}

	/**
	 * With noSwitchSides true, the left column is this table's and the right table and column are
	 * the reference; false swaps them, so for a predicate A.X = B.Y the column kept is Y and the
	 * reference is table A, column X.
	 */
	void addPredicateColumn(Predicate predicate,boolean noSwitchSides) throws PredicateReportException{

		String methodName  = "addPredicateColumn";
		
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID,
					className,methodName);
		}
		
	
		try{
			Column column;
			TableRef refTable;
			Column refColumn;
			
			if(noSwitchSides){
				column = predicate.getLeftColumn();
				
				if(ReportTraceLogger.isTraceEnabled()){
					ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID,
							className,methodName,
							new StringBuilder().append("Predicate Column is:").append(column.getTable().getName())
									.append(".").append(column.getName()).append(" --Normal Sides.")
									.toString());
				}
			}
			else {
				column  = predicate.getRightColumn();
				if(ReportTraceLogger.isTraceEnabled()){
					ReportTraceLogger.infoTrace(ReportTraceLogger.QR_ID,
							className,methodName,
							new StringBuilder().append("Predicate Column is:").append(column.getTable().getName())
									.append(".").append(column.getName()).append(" --Reversed Sides.")
									.toString());
				}
			}
			
			PredicateColumnContent predicateColumnContent;
			
			//Add new PredicateColumn to the list
			
			if(!columnAlreadyExist(column)){
				predicateColumnContent = new PredicateColumnContent(column);
				predicateReferColumns.add(predicateColumnContent);
			}
			else {
				// Not null here, since columnAlreadyExist has just found the same name using the
				// same comparison.
				predicateColumnContent = getColumnFromList(column);
			}
			
			if(noSwitchSides){
				refTable = predicate.getRightTable();
				refColumn = predicate.getRightColumn();
			}
			else {
				refTable = predicate.getLeftTable();
				refColumn = predicate.getLeftColumn();
			}
			
			predicateColumnContent.addPredicateReference(refTable, refColumn, predicate);
		}
		catch(Throwable e){
			
			// Any Throwable from the steps above, runtime errors included, is rethrown as message
			// 18020003, with the predicate text and the flag as "true" or "false" as its tokens.
			String[] tokens = new String[2];
			
			tokens[0] = predicate.getText();
			tokens[1] = new Boolean(noSwitchSides).toString();
			
			if(ReportTraceLogger.isTraceEnabled()){
				
				ReportTraceLogger.infoLogTrace(ReportTraceLogger.QR_ID,
						className,methodName,new StringBuilder().
						append("Failed to generate the Predicate report content for predicate:")
						.append(predicate.getText()).append(".And the flag is:").append(noSwitchSides)
						.toString());
				
				ReportTraceLogger.exceptionLogTrace(ReportTraceLogger.QR_ID,
						className,methodName,e);
				
			}
			
			throw new PredicateReportException(e, new OSCMessage("18020003",tokens));
		}
		
		
		
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID,
					className,methodName);
		}
	}
	
	private PredicateColumnContent getColumnFromList(Column column){
		
		String methodName  = "getColumnFromList";
		
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID,
					className,methodName);
		}
		
		
		int size = predicateReferColumns.size();
		
		for(int i=0;i<size;i++){
			PredicateColumnContent predColumn = predicateReferColumns.get(i);
			// Compares by name only, so same-named columns arriving here share one entry whatever
			// table they came from.
			if(column.getName().equals(predColumn.getColName())){
				
				if(ReportTraceLogger.isTraceEnabled()){
					ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID,
							className,methodName);
				}
				return predColumn;
			}
		}
		
		
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.errorLogTrace(ReportTraceLogger.QR_ID,
					className,methodName,"Can't find the correct Predicate Column");
		}
		
		// Reached only when no name matches; the sole caller checks with columnAlreadyExist first.
		return null;
	}
	
	private boolean columnAlreadyExist(Column column){
		
		String methodName  = "columnAlreadyExist";
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.entryTrace(ReportTraceLogger.QR_ID,
					className,methodName);
		}
		
		int size = predicateReferColumns.size();
		
		for(int i=0;i<size;i++){
			PredicateColumnContent predColumn = predicateReferColumns.get(i);
			if(column.getName().equals(predColumn.getColName())){
				if(ReportTraceLogger.isTraceEnabled()){
					ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID,
							className,methodName);
				}
				return true;
			}
		}
		
		if(ReportTraceLogger.isTraceEnabled()){
			ReportTraceLogger.exitTrace(ReportTraceLogger.QR_ID,
					className,methodName);
		}
		return false;
	}

	List<PredicateColumnContent> getPredicateReferColumns(){
		return predicateReferColumns;
	}
	
	String getTbCreator(){
		return tbCreator;
	}
	
	String getTbName(){
		return tbName;
	}
	
	String getTabNo(){
		return tabNo;
	}
	
}
