/*
 * Builds what the UI needs to show the query-rewrite warnings of one statement. It collects the
 * warnings, drops suppressed ones, sorts them by severity and decides whether line numbers can be
 * shown. It then produces the statement text together with the character range of every line. Line
 * numbers are shown only when at least one warning carries them and annotation info is attached to
 * the SQL. The text comes from the pre-transformation annotated lines when annotation info exists,
 * otherwise from the raw SQL text.
 */
package com.ibm.datatools.dsoe.ui.tunesql.zos;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSAnalysisInfo;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarning;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningIterator;
import com.ibm.datatools.dsoe.qa.zos.QueryRewriteZOSWarningSeverity;
import com.ibm.datatools.dsoe.ui.detail.helper.QueryRewriteHelper;
import com.ibm.datatools.dsoe.ui.tunesql.IQALineAnalyser;
import com.ibm.datatools.dsoe.ui.tunesql.QALineInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.widgets.Text;

/**
 * 
 *  Line analyser
 *  
 *
 */
public class QALineAnalyser4ZOS implements IQALineAnalyser {
	private SQL sql;
	private QueryRewriteZOSAnalysisInfo qaInfo;

	/**
	 * 
	 * @param sql
	 * @param qaInfo
	 */
	public QALineAnalyser4ZOS(SQL sql, QueryRewriteZOSAnalysisInfo qaInfo) {
		this.sql = sql;
		this.qaInfo = qaInfo;
	}
	
	/**
	 * Orders severities so that HIGH comes first and LOW last.
	 * 
	 * @param a
	 * @param b
	 * @return
	 */
	private int compare(QueryRewriteZOSWarningSeverity a, QueryRewriteZOSWarningSeverity b) {
		// Equal severities give 0; otherwise a sorts first when it is HIGH or when b is LOW. HIGH
		// against LOW gives -1, and LOW against HIGH gives 1.
		if (a == b)
			return 0;
		else if (a == QueryRewriteZOSWarningSeverity.HIGH || b == QueryRewriteZOSWarningSeverity.LOW)
			return -1;
		else
			return 1;
	}

	@Override
	public QALineInfo analysis() {
		QALineInfo qaLineInfo = new QALineInfo();
		
		// A null analysis info gives a default QALineInfo, which holds no SQL text and no line
		// ranges.
		if(qaInfo == null){
			return new QALineInfo();
		}
		//transfer the iterator to an array
		List qas = new ArrayList();
		if(qaInfo.getQueryRewriteWarnings()!=null){
			QueryRewriteZOSWarningIterator iter = qaInfo.getQueryRewriteWarnings().iterator();
			if (iter != null) {
				while (iter.hasNext())
					qas.add(iter.next());
			}
		}
		
		// The typed array is what the suppress-rule filter and Arrays.sort operate on.
		QueryRewriteZOSWarning[] input = (QueryRewriteZOSWarning[]) qas
				.toArray(new QueryRewriteZOSWarning[qas.size()]);
		// filter suppress rules:
		input = QueryRewriteHelper.filterSuppressRules(input);
		// Arrays.sort on objects is stable, so warnings of equal severity keep the order in which
		// the iterator returned them.
		Arrays.sort(input, new Comparator() {
			@Override
			public int compare(Object a, Object b) {
				QueryRewriteZOSWarning w1 = (QueryRewriteZOSWarning) a;
				QueryRewriteZOSWarning w2 = (QueryRewriteZOSWarning) b;
				// sort by severity
				int result = QALineAnalyser4ZOS.this.compare(w1.getWarningSeverity(), w2.getWarningSeverity());
				return result;
			}
		});
		
		// check whether any warning carries line number information
		boolean hasLineNumber = false;
		boolean showLineNumber = false;
		for (int i = 0; i < input.length; i++) {
			// An empty string from the helper means the warning has no line numbers to display,
			// and a single non-empty result is enough to set hasLineNumber.
			String lineNumbers = QueryRewriteHelper.getDisplayedLineNumber(input[i].getLineNumbers());
			if (!"".equals(lineNumbers)) {
				hasLineNumber = true;
			}
		}
		AnnotateInfo annotateInfo = (AnnotateInfo) sql.getInfo(AnnotateInfo.class.getName());
		if (annotateInfo != null && hasLineNumber) {
			showLineNumber = true;
		}else {
			showLineNumber = false;
		}
		qaLineInfo.setShowLineNumber(showLineNumber);
		
		int [] start = new int[0];
		int [] end = new int[0];
		// A platform line delimiter is added before each annotated line except the first, and
		// start[i] and end[i] record that line's half-open range in the joined text. Lines "SELECT
		// *" and "FROM T" with a two-character delimiter give start {0, 10} and end {8, 16}.
		if (annotateInfo != null) {
			StringBuffer buffer = new StringBuffer();
			List anlist = annotateInfo.getSQLWithAnnotation(QueryStage.PRETRANS);
			start = new int[anlist.size()];
			end = new int[anlist.size()];
			Iterator iterator = anlist.iterator();
			int i = 0;
			while(iterator.hasNext()){
				AnnotateLineValue lValue = (AnnotateLineValue) iterator.next();
				if(i > 0){
					buffer.append(Text.DELIMITER);
				}
				start[i] = buffer.length() ;
				String str = lValue.getText();
				buffer.append(str);
				end[i] = buffer.length() ;
				i++;
			}
			qaLineInfo.setSqlText(buffer.toString());
			qaLineInfo.setStart(start);
			qaLineInfo.setEnd(end);
		}else {
			// Without annotation info the start and end arrays are not set on the result, and a
			// null SQL text becomes an empty string.
			qaLineInfo.setSqlText(sql.getText()==null? "" : sql.getText());
		}


		return qaLineInfo;
	}

}
