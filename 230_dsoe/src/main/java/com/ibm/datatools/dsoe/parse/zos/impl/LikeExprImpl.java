/*
 * Models a LIKE predicate as an LHS held in like and an optional RHS held in escape, both supplied
 * through the protected setters before the other calls run. buildComponent does not parse the two
 * sides; it joins their text and keeps references to the caller's lookup maps. setAnnotation and
 * getDistinctColumns pass the work down to each side and merge what the sides report. formatModel
 * lays both sides out in textHash, which maps a line number to that line's text, and inserts the
 * ESCAPE keyword between them on the LHS's last line. dispose releases both sides and then calls
 * FormatObjectFactory.drop on this object.
 */
package com.ibm.datatools.dsoe.parse.zos.impl;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.LikeExpr;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.parse.zos.Subquery;
import com.ibm.datatools.dsoe.parse.zos.dataType.PredicateBasicOperator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumnIterator;
import com.ibm.datatools.dsoe.parse.zos.list.FMColumns;
import com.ibm.datatools.dsoe.parse.zos.list.impl.FMColumnsImpl;
import com.ibm.datatools.dsoe.parse.zos.util.FormatConst;
import com.ibm.datatools.dsoe.parse.zos.util.FormatTraceLogger;
import com.ibm.datatools.dsoe.parse.zos.util.FormatUtil;
import com.ibm.datatools.dsoe.parse.zos.util.TabRefHashMap;
import com.ibm.datatools.dsoe.parse.zos.util.WorkfileHashMap;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Properties;

public class LikeExprImpl extends AnnotationImpl implements LikeExpr, BuildProcess, FormatInterface, SetAnnotationInterface
{
	private static String CLASS_NAME = LikeExprImpl.class.getName();

	/**
	 * Optional side after ESCAPE; null means the predicate has no ESCAPE clause, and every method
	 * here checks for that before using it.
	 */
	private RHS escape;

	/**
	 * buildComponent always dereferences this side without a null check, and formatModel does too
	 * when escape is present, so setLike must have been called before those run.
	 */
	private LHS like;

	public void dispose()
	{
		// Parent cleanup runs first, then each side is disposed and its reference cleared, so a
		// repeated dispose skips the sides.
		super.dispose();

		if (escape != null)
		{
			((RHSImpl) escape).dispose();
			escape = null;
		}

		if (like != null)
		{
			((LHSImpl) like).dispose();
			like = null;
		}

		FormatObjectFactory.drop(this);
	}

	public void buildComponent(SQL sqlObj, org.w3c.dom.Node rootNode, org.w3c.dom.Node node, Connection con, int maxVersion, Timestamp deployedTime, HashMap viewDefHash,
			TabRefHashMap tabRefHash, HashMap subqueryHash, HashMap tabColHash, HashMap cteHash, WorkfileHashMap workfileHash, List columnList, HashMap etnoTabRefHash,
			String queryStage, IndexClass classIndex, Subquery subPredQuery, String fileName, StringBuffer xmlString, String stmtType, Properties paras, HashMap tnoQBNOHash,
			HashMap qblockHash, HashSet predicateSet, int viewDegree, StringBuffer disableAutoCommit) throws DSOEException
	{
		String METHOD_NAME = "public void buildComponent(Node, Node, Connection, int, Timestamp, HashMap, TabRefHashMap, HashMap, HashMap, HashMap, WorkfileHashMap, List, HashMap, String, IndexClass, Subquery, String, StringBuffer, String, Properties, int) throws OSCException";
        if(FormatConst.isTraceEnabled()) FormatTraceLogger.traceEntry(CLASS_NAME, METHOD_NAME, "Begin to build LikeExpr");       
		
		withinSelect = !stmtType.equals("SELECT");
		//Get all formatted text
		text += like.getText();
		// The escape text follows the LHS text with no separator, and because text is extended
		// with += each call adds to whatever it already held.
		if (escape != null)
			text += escape.getText();

		//initiate the hashmap
		this.tabRefHash = tabRefHash;
		// These assignments store references to the caller's maps and sets, not copies, so later
		// changes made by the caller are seen through these fields.
		this.tnoQBNOHash = tnoQBNOHash;
		this.viewDefHash = viewDefHash;
		this.subqueryHash = subqueryHash;
		this.tabColHash = tabColHash;
		this.cteHash = cteHash;
		this.workfileHash = workfileHash;
		this.columnList = columnList;
		this.etnoTabRefHash = etnoTabRefHash;
		this.qblockHash = qblockHash;
		this.predicateSet = predicateSet;
        if(FormatConst.isTraceEnabled()) FormatTraceLogger.traceExit(CLASS_NAME, METHOD_NAME, "Finish to build LikeExpr");
	}

	public void setAnnotation(TableRefMapping tmap, ColumnMapping cmap, QueryBlockMapping qbmap, PredicateMapping predmap, boolean setAnnotation, String queryStage, Properties saDefaultValues)
	{
		// Each side annotates itself with the same mappings, and the table references it collected
		// are then merged into this predicate's tabRefSet.
		if (like != null)
		{
			((LHSImpl) like).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage,saDefaultValues);
			tabRefSet.addAll(((LHSImpl)like).tabRefSet);

		}

		if (escape != null)
		{
			((RHSImpl) escape).setAnnotation(tmap, cmap, qbmap, predmap, setAnnotation, queryStage,saDefaultValues);
			tabRefSet.addAll(((RHSImpl)escape).tabRefSet);
		}
		
	}

	public void formatModel(int startPosition, int startLine, HashMap textHash, HashMap annotationHash, HashMap subqueryEndLineHash, HashMap typeHash, HashMap nameHash, HashMap viewName, boolean inUpdate, boolean onlyOutputColumnName, Properties parameters, boolean isForFormatter, SQL sqlObject, Connection contn, boolean isTopPred, boolean isTopSubquery, PredicateBasicOperator opp, QueryStage annotionStage, boolean inRowChange, boolean inXMLExists,boolean isTopLevel,HashMap relevantRowHash,  int viewDegree,HashMap clauseEndLineHash, boolean isTopOrBranch, HashMap colStatsHash, HashMap dataSkewedColumnsHash, HashMap defaultValueColumnsHash)
	{
		// Clearing lines lets formatModel run again on the same object; endPosition starts at
		// startPosition and only grows through the max checks below.
		lines.clear();
		this.startPosition = startPosition;
		this.endPosition = startPosition;
		this.startLine = startLine;
		
		// temp starts one before startLine so that temp + 1 hands startLine to the LHS; after the
		// LHS is formatted, temp holds the LHS's last line number.
		int temp = startLine - 1;

		//Format LHS of predicate
		if (like != null)
		{
			((LHSImpl) like).formatModel(startPosition, temp + 1, textHash, annotationHash, subqueryEndLineHash,typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false,false,relevantRowHash,viewDegree,clauseEndLineHash,isTopOrBranch,colStatsHash,dataSkewedColumnsHash,defaultValueColumnsHash); //lhs will not be in xmlexists
			int tempEndPosition = ((LHSImpl) like).getEndPosition();
			//Keep the larger end position
			if(this.endPosition < tempEndPosition)
			{
				this.endPosition = tempEndPosition;
			}
			int length = ((LHSImpl) like).getLines().size();
			// lines holds Integer line numbers, and the last entry is the line where the LHS ends
			// and where ESCAPE is appended; an empty list from the LHS would throw here.
			temp = ((Integer) ((LHSImpl) like).getLines().get(length - 1)).intValue();
			this.lines.addAll(((LHSImpl) like).getLines());

		}

		//Attach ESCAPE in RHSImpl and format right hand side of predicate
		if (escape != null)
		{
			//Get the last line of the LHS
			String line = (String) textHash.get(new Integer(temp));
			// A missing entry counts as empty text. The line is padded to the LHS end column and
			// then " ESCAPE " (8 characters) is appended, so the escape starts at that column + 8
			// on the same line: an LHS ending at 20 on an 18-character line gets two blanks and
			// the keyword, and the escape starts at 28.
			if (line == null)
				line = new String();

			//Add ESCAPE to the original line and append protect space on left
			line = line + FormatUtil.getBlanks(((LHSImpl) like).getEndPosition() - line.length()) + " ESCAPE ";

			//Store the updated line
			textHash.put(new Integer(temp), line);

			//Format escape
			 ((RHSImpl) escape).formatModel(((LHSImpl) like).getEndPosition() + 8, temp, textHash, annotationHash, subqueryEndLineHash,typeHash, nameHash, viewName, inUpdate, onlyOutputColumnName, parameters, isForFormatter, sqlObject, contn, isTopPred, isTopSubquery, opp, annotionStage, false, false,false,relevantRowHash,viewDegree,clauseEndLineHash,isTopOrBranch,colStatsHash,dataSkewedColumnsHash,defaultValueColumnsHash);

			int tempEndPosition = ((RHSImpl) escape).getEndPosition();
			//Keep the larger end position
			if(this.endPosition < tempEndPosition)
				this.endPosition = tempEndPosition;

			this.lines.addAll(((RHSImpl) escape).getLines());

		}

	}

	/**
	 * Return the distinct columns involved in predicate. A HashSet is used to remove duplicates.
	 */
	public FMColumns getDistinctColumns()
	{
		// Built once and cached; later calls return the same list even if like or escape change
		// afterwards.
		if (this.distinctColumns == null)
		{
			this.distinctColumns = (FMColumns) FormatObjectFactory.generate(FMColumnsImpl.class.getName());

			// The key is the table number followed by the column name, so TNO 2 with column NAME
			// gives "2NAME". The first column seen with a key is kept, and LHS columns are scanned
			// before the escape's.
			HashSet hSet = new HashSet();

			if (like != null)
			{
				FMColumns cols = ((LHSImpl)like).getDistinctColumns();
				for (FMColumnIterator cIter = cols.iterator(); cIter.hasNext();)
				{
					FMColumn col = (FMColumn) cIter.next();
					//If hashSet does not contain column, add it to the list and put it to hash set.
					if (!hSet.contains(new StringBuilder(String.valueOf(col.getTabRef().getTNO())).append(col.getName()).toString()))
					{
						((FMColumnsImpl)distinctColumns).add(col);
						hSet.add(new StringBuilder(String.valueOf(col.getTabRef().getTNO())).append(col.getName()).toString());
					}
				}
			}

			if (escape != null)
			{
				// Uses the same hSet as the LHS loop, so an escape column already found in the LHS
				// is not added a second time.
				FMColumns cols = ((RHSImpl)escape).getDistinctColumns();
				for (FMColumnIterator cIter = cols.iterator(); cIter.hasNext();)
				{
					FMColumn col = (FMColumn) cIter.next();
					//If hashSet does not contain column, add it to the list and put it to hash set.
					if (!hSet.contains(new StringBuilder(String.valueOf(col.getTabRef().getTNO())).append(col.getName()).toString()))
					{
						((FMColumnsImpl)distinctColumns).add(col);
						hSet.add(new StringBuilder(String.valueOf(col.getTabRef().getTNO())).append(col.getName()).toString());
					}
				}
			}
		}
		return this.distinctColumns;
	}

	public RHS getEscape()
	{
		return this.escape;
	}

	public LHS getLike()
	{
		return this.like;
	}

	protected void setEscape(RHS escape)
	{
		this.escape = escape;
	}

	/**
	 * Protected, so only code in this package or a subclass can supply the sides, and that must
	 * happen before buildComponent.
	 */
	protected void setLike(LHS like)
	{
		this.like = like;
	}


}
