/*
 * Finds the explain-table columns that appear on the right-hand side of a predicate. The
 * constructor builds both mappings once from the same parse and explain information. getRHSColumns
 * uses the predicate mapping to reach the parsed predicate, then uses the column mapping to turn
 * each parsed column back into an explain Column.
 */
package com.ibm.datatools.dsoe.parse.zos.util;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.util.MappingUtil;
import com.ibm.datatools.dsoe.explain.zos.Column;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.parse.zos.BetweenExpr;
import com.ibm.datatools.dsoe.parse.zos.Cast;
import com.ibm.datatools.dsoe.parse.zos.FMColumn;
import com.ibm.datatools.dsoe.parse.zos.FMPredicate;
import com.ibm.datatools.dsoe.parse.zos.Function;
import com.ibm.datatools.dsoe.parse.zos.FunctionParameter;
import com.ibm.datatools.dsoe.parse.zos.LHS;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.RHS;
import com.ibm.datatools.dsoe.parse.zos.impl.FunctionColumnImpl;
import com.ibm.datatools.dsoe.parse.zos.impl.PredicateBasicImpl;
import com.ibm.datatools.dsoe.parse.zos.list.FunctionParameterIterator;

import java.util.ArrayList;

public class PredicateHelper
{
	/**
	 * Both mappings are set only in the constructor and only read afterwards, so one helper serves
	 * one pair of explain and parse results.
	 */
	PredicateMapping predMapper;
	ColumnMapping columMapper;

	public PredicateHelper(ExplainInfo epInfo, ParseInfo parseInfo)
	{
		MappingUtil mapper = new MappingUtil();
		predMapper = mapper.getPredicateMapping(parseInfo, epInfo,
				"AFTER");
		columMapper = mapper.getColumnMapping(parseInfo, epInfo,
				"AFTER");
	}

	public Column[] getRHSColumns(Predicate expPred)
	{
		ArrayList<Column> retColumns = new ArrayList<Column>();
		// A predicate with no parsed counterpart, or one that is not a basic predicate, yields an
		// empty array rather than null.
		FMPredicate parsePred = predMapper.getPredInQueryModel(expPred);

		if (parsePred != null)
		{
			if (parsePred instanceof PredicateBasicImpl)
			{
				PredicateBasicImpl parsePredBasic = (PredicateBasicImpl) parsePred;
				RHS rhs = parsePredBasic.getRHS();
				// The cast is tested first, so when a right-hand side has both a cast and a
				// BETWEEN expression, only the cast function's parameters are searched.
				if (rhs.getCast() != null)
				{
					Cast cast = rhs.getCast();
					Function func = cast.getFunction();

					for (FunctionParameterIterator funcParams = func.getFunctionParameters()
							.iterator(); funcParams.hasNext();)
					{
						FunctionParameter funcParam = funcParams.next();
						// Only parameters that are columns count; other parameter kinds, and
						// columns with no explain counterpart, are skipped without error.
						if (funcParam instanceof FunctionColumnImpl)
						{
							FMColumn fmColumn = ((FunctionColumnImpl) funcParam).getColumn();
							Column expColumn = columMapper.getColumnInExplainTable(fmColumn);
							if (expColumn != null)
							{
								retColumns.add(expColumn);
							}
						}
					}

				}
				else if (rhs.getBetweenExpr() != null)
				{
					BetweenExpr betweenExpr = rhs.getBetweenExpr();
					// Both bounds are checked, so a range such as C BETWEEN T.A AND T.B can add
					// two columns, in LHS-then-RHS order.
					LHS lhsInBetween = betweenExpr.getLHS();
					if (lhsInBetween.getColumn() != null)
					{
						FMColumn fmColumn = lhsInBetween.getColumn();
						Column expColumn = columMapper.getColumnInExplainTable(fmColumn);
						if (expColumn != null)
						{
							retColumns.add(expColumn);
						}
					}
					RHS rhsInBetween = betweenExpr.getRHS();
					if (rhsInBetween.getColumn() != null)
					{
						FMColumn fmColumn = rhsInBetween.getColumn();
						Column expColumn = columMapper.getColumnInExplainTable(fmColumn);
						if (expColumn != null)
						{
							retColumns.add(expColumn);
						}
					}
				}
			}
		}
		return retColumns.toArray(new Column[retColumns.size()]);
	}
}
