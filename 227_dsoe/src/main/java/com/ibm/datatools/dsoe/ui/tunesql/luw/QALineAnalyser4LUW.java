/*
 * Builds the line layout for the query rewrite view from two sources. The rewrite warnings, after
 * the suppress rules filter them, only decide whether line numbers are worth showing. The
 * statement's LUW annotation supplies the text and the line offsets. With no analysis info an
 * empty line info is returned.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.annotation.formatting.api.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.formatting.api.LUWAnnotateInfo;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.qa.common.QueryRewriteAnalysisInfo;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarning;
import com.ibm.datatools.dsoe.qa.common.warning.QueryRewriteWarningIterator;
import com.ibm.datatools.dsoe.ui.detail.helper.QueryRewriteHelper;
import com.ibm.datatools.dsoe.ui.tunesql.IQALineAnalyser;
import com.ibm.datatools.dsoe.ui.tunesql.QALineInfo;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.swt.widgets.Text;

/**
 * The lines of an LUW statement the query rewrite details show (the sibling of the z/OS
 * analyser): the annotated statement's lines with their start and end offsets when the statement
 * was annotated, line numbers shown when a warning not suppressed names lines; else the plain
 * statement text.
 */
public class QALineAnalyser4LUW implements IQALineAnalyser {

	private SQL sql;

	private QueryRewriteAnalysisInfo qaInfo;

	public QALineAnalyser4LUW(SQL sql, QueryRewriteAnalysisInfo qaInfo) {
		this.sql = sql;
		this.qaInfo = qaInfo;
	}

	public QALineInfo analysis() {
		QALineInfo qaLineInfo = new QALineInfo();
		if (qaInfo == null)
			return qaLineInfo;
		List<QueryRewriteWarning> warnings = new ArrayList<QueryRewriteWarning>();
		if (qaInfo.getQueryRewriteWarnings() != null) {
			QueryRewriteWarningIterator iter = qaInfo.getQueryRewriteWarnings().iterator();
			// The warning set may give no iterator, which then counts as no warnings.
			while (iter != null && iter.hasNext())
				warnings.add(iter.next());
		}
		QueryRewriteWarning[] input = QueryRewriteHelper.filterSuppressRules(warnings
				.toArray(new QueryRewriteWarning[warnings.size()]));
		boolean hasLineNumber = false;
		for (QueryRewriteWarning warning : input) {
			// A warning counts only when the helper renders its line numbers as a non-empty
			// string, and one such warning is enough.
			if (!"".equals(QueryRewriteHelper.getDisplayedLineNumber(warning.getLineNumbers()))) //$NON-NLS-1$
				hasLineNumber = true;
		}
		LUWAnnotateInfo annotateInfo = (LUWAnnotateInfo) sql.getInfo(LUWAnnotateInfo.class.getName());
		// Line numbers are shown only when there is annotated text for them to refer to.
		qaLineInfo.setShowLineNumber(annotateInfo != null && hasLineNumber);
		if (annotateInfo != null) {
			List<AnnotateLineValue> lines = annotateInfo.getSQLWithAnnotation();
			StringBuffer buffer = new StringBuffer();
			int[] start = new int[lines.size()];
			int[] end = new int[lines.size()];
			// Lines are joined with the platform text delimiter; each start is taken after the
			// delimiter and each end after the text, so ends are exclusive. For example, lines
			// "SELECT" and "FROM T" with a one-character delimiter give starts 0 and 7 and ends 6
			// and 13.
			for (int i = 0; i < lines.size(); i++) {
				if (i > 0)
					buffer.append(Text.DELIMITER);
				start[i] = buffer.length();
				buffer.append(lines.get(i).getText());
				end[i] = buffer.length();
			}
			qaLineInfo.setSqlText(buffer.toString());
			qaLineInfo.setStart(start);
			qaLineInfo.setEnd(end);
		} else {
			// Without annotation a null statement text becomes empty, and no start or end offsets
			// are set.
			qaLineInfo.setSqlText(sql.getText() == null ? "" : sql.getText()); //$NON-NLS-1$
		}
		return qaLineInfo;
	}
}
