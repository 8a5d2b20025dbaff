/*
 * Turns the access path warnings attached to one SQL statement into recommendation items, one item
 * per warning, and wires each item so that hiding or showing it reaches the listener set on this
 * parser. The statement is fixed at construction, and parseSQLInfo builds a fresh list on every
 * call. setSuppressListener must be called before any item is hidden or shown, because each item's
 * adapter reads the field only when the event fires, not when the item is parsed.
 */
package com.ibm.datatools.dsoe.ui.tunesql.luw;

import com.ibm.datatools.dsoe.apa.common.AccessPathAnalysisInfo;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarning;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningIterator;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarningSeverity;
import com.ibm.datatools.dsoe.apa.common.AccessPathWarnings;
import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.resource.ResourceReaderException;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressListener;
import com.ibm.datatools.dsoe.ui.tunesql.ISuppressSQLInfoParser;
import com.ibm.datatools.dsoe.ui.tunesql.PriorityType;
import com.ibm.datatools.dsoe.ui.tunesql.RecommendItem;
import com.ibm.datatools.dsoe.ui.tunesql.SuppressAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @see ISuppressSQLInfoParser
 * 
 */
@SuppressWarnings("unchecked")
public class APAParser4LUW implements ISuppressSQLInfoParser {

	private SQL sql;

	private ISuppressListener suppressListener;

	public APAParser4LUW(SQL sql) {
		this.sql = sql;
	}

	public List<RecommendItem> parseSQLInfo() {
		List<RecommendItem> recommendItemList = new ArrayList<RecommendItem>();
		// A missing analysis result or a missing warning collection yields an empty list rather
		// than null, so callers can iterate without checking.
		AccessPathAnalysisInfo apaInfo = (AccessPathAnalysisInfo) this.sql.getInfo(AccessPathAnalysisInfo.class.getName());
		if (apaInfo == null) {
			return recommendItemList;
		}
		AccessPathWarnings apws = apaInfo.getAccessPathWarnings();
		if (apws == null) {
			return recommendItemList;
		}
		AccessPathWarningIterator iterator = apws.iterator();
		while (iterator.hasNext()) {
			AccessPathWarning warning = iterator.next();
			final RecommendItem item = new RecommendItem();
			item.setType(COMPONENT.APA);
			// Any severity other than HIGH, MEDIUM or LOW, including null, falls through to LOW.
			AccessPathWarningSeverity severity = warning.getWarningSeverity();
			if (AccessPathWarningSeverity.HIGH == severity) {
				item.setPriority(PriorityType.HIGH);
			} else if (AccessPathWarningSeverity.MEDIUM == severity) {
				item.setPriority(PriorityType.MEDIUM);
			} else if (AccessPathWarningSeverity.LOW == severity) {
				item.setPriority(PriorityType.LOW);
			} else {
				item.setPriority(PriorityType.LOW);
			}
			// If the message text cannot be read, the description stays at this initial value
			// instead of failing the whole parse.
			String msg = "";
			try {
				msg = warning.getMessage().getString();
			} catch (ResourceReaderException e) {
			}
			// Only the first line of the message is kept as the description, e.g. "A\nB" becomes
			// "A".
			if (msg.indexOf("\n") != -1) {
				msg = msg.substring(0, msg.indexOf("\n"));
			}
			item.setDescription(msg);
			item.setInfo(apaInfo);
			// The warning stored as data is what APASuppressRuleManager4LUW later matches by its
			// explanation text.
			item.setData(warning);
			item.setSuppressListener(new SuppressAdapter() {

				public void hidden(boolean notShow) {
					item.setVisible(false);
					suppressListener.hidden(item, notShow);
				}

				public void show(boolean notShow) {
					item.setVisible(true);
					suppressListener.show(item, notShow);
				}

			});
			recommendItemList.add(item);
		}
		return recommendItemList;
	}

	public ISuppressListener getSuppressListener() {
		return suppressListener;
	}

	public void setSuppressListener(ISuppressListener suppressListener) {
		this.suppressListener = suppressListener;
	}

}
