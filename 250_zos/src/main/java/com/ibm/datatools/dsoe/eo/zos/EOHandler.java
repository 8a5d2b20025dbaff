/*
 * Runs the predicate analysis for one SQL statement and attaches the result to that statement as
 * an EOInfoImpl. process builds an EOPredicateAnalyzer on the given connection and collects its
 * candidate predicates, keyed by predicate number. It then walks the statement's annotated lines
 * from the after-transformation stage and wraps each line in an EOLineValue marked as candidate or
 * not. Timestamps taken before the analysis and after the line mapping bound the recorded run, and
 * asyncProcess does the same work before notifying the caller.
 */
package com.ibm.datatools.dsoe.eo.zos;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notifiable;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.input.Processor;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLInfoStatus;
import com.ibm.datatools.dsoe.eo.zos.db.EOPredicateData;
import com.ibm.datatools.dsoe.eo.zos.preanalyze.EOPredicateAnalyzer;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

/*
 * This is the handler class for the EO tool
 * 
 */
public class EOHandler implements Processor
{
	public EOHandler()
	{

	}

	public boolean initialize(Properties prop) throws DSOEException
	{
		// Always reports false; none of the properties are read here.
		return false;
	}

	public void process(Connection con, SQL sql, Properties prop) throws DSOEException
	{
		Timestamp beginTime = new Timestamp(System.currentTimeMillis());
		EOPredicateAnalyzer analyzer = new EOPredicateAnalyzer(con);
		// The map is cleared before analyze, so only predicates found for this statement are kept.
		analyzer.getCandidatePredMap().clear();
		analyzer.analyze(null, sql);

		HashMap<Integer, EOPredicateData> candidates = analyzer.getCandidatePredMap();
		Iterator iterator = candidates.keySet().iterator();
		while (iterator.hasNext())
		{
			Object o = iterator.next();
			System.out.println("candiate predicate="+candidates.get(o).getText() + " type=" + candidates.get(o).getAnalyzeType());
		}
		
		// Expects an AnnotateInfo to be attached to the SQL already; the line list comes from it,
		// not from the analyzer.
		AnnotateInfo annotationInfo = (AnnotateInfo) sql
				.getInfo(AnnotateInfo.class.getName());
		List lineValueList = annotationInfo.getSQLWithAnnotation(QueryStage.AFTERTRANS);
		List<EOLineValue> result = new ArrayList<EOLineValue>();
		for (int i = 0; i < lineValueList.size(); i++)
		{
			AnnotateLineValue lineValue = (AnnotateLineValue) lineValueList.get(i);
			EOLineValue eoLineValue = new EOLineValue(lineValue);
			int pNo = lineValue.getPredicateNo();
			// pNo is boxed to an Integer key. A line whose predicate number, say 5, is not a key
			// in the candidate map is flagged false and carries no predicate data.
			if (candidates.get(pNo) != null)
			{
				eoLineValue.setEoPredicateData(candidates.get(pNo));
				eoLineValue.setCandidate(true);
			}
			else
				eoLineValue.setCandidate(false);
			result.add(eoLineValue);
		}
		
		Timestamp endTime = new Timestamp(System.currentTimeMillis());
		
		EOInfoImpl eoInfo = new EOInfoImpl();
		eoInfo.setLineValueList(result);
		eoInfo.setBeginTime(beginTime);
		eoInfo.setEndTime(endTime);
		eoInfo.setStatus(SQLInfoStatus.COMPLETED);

		eoInfo.setTableCardMissingList(analyzer.getTableCardMissingList());
		eoInfo.setTableCardEqual0List(analyzer.getTableCardEqual0List());
		eoInfo.setPredRecords(analyzer.getPredRecords());
		sql.addInfo(eoInfo);
	}

	public void asyncProcess(Connection con, SQL sql, Properties prop, Notifiable otherProc)
			throws DSOEException
	{
		process(con, sql, prop);
		// The notification is sent only when process returns without throwing.
		otherProc.notify(new Notification());
	}

}
