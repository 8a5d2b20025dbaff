/*
 * Builds input filters for workload capture: createFilter routes each source type either to the
 * common FilterManager or to WCCFilterImpl, while createMonitorFilter validates a monitor's
 * arguments and condition list, then appends derived conditions such as monitor type,
 * granularities and defaults. Both methods are static and share only the className string used in
 * tracing. createMonitorFilter runs every check before it creates the filter or touches the
 * caller's list, so a rejected call leaves that list unchanged; on success the list and the
 * filter's condition map carry the same added entries.
 */
package com.ibm.datatools.dsoe.wcc;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.Filter;
import com.ibm.datatools.dsoe.common.input.FilterManager;
import com.ibm.datatools.dsoe.common.input.exception.FilterCreateFailException;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.wcc.constant.WCCConst;
import com.ibm.datatools.dsoe.wcc.impl.WCCFilterImpl;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class WCCFilterManager {
	/**
	 * Creates the Filter for WCC and set its name and description
	 * @param name This parameter specifies the name of the filter
	 * @param description This parameter specifies the description of the filter
	 * @param sourceType This parameter specifies the source type of the filter 
	 *        (SourceType.PLAN/SourceType.PACKAGE/.../SourceType.QMF). 
	 * @param conditions This parameter specifies a List containing all of the conditions 
	 * @return Filter This method returns a Filter. 
	 * @throws FilterCreateFailException
	 */
	public static Filter createFilter(String name, String description,
			SourceType sourceType, List conditions)
			throws FilterCreateFailException { 
		String methodName = "Filter createFilter(SourceType sourceType, List conditions)";

		if (WCCConst.isTraceEnabled()) {
			WCCConst.entryTraceOnly(className, methodName, "starts to create a "
					+ sourceType.toString() + "filter.");
		}
		// Only the name is required here; a null description is passed on to the filter as given.
		if (name == null) {
			OSCMessage msg = new OSCMessage("14011010");
			IllegalArgumentException e = new IllegalArgumentException(
					msg.getEnglishString());
			if (WCCConst.isTraceEnabled())
				WCCConst.exceptionTraceOnly(e, className, methodName,
						"the filter name cannot be empty.");
			throw e;
		}
		Filter filter = null;
		
		// These eight source types are handled by the common FilterManager; anything else falls
		// into the inner check below.
		if (sourceType != SourceType.PLAN && sourceType != SourceType.PACKAGE
				&& sourceType != SourceType.CACHE
				&& sourceType != SourceType.QMF
				&& sourceType != SourceType.QMFHPO
				&& sourceType != SourceType.QUERYMONITORSTATICSQL
				&& sourceType != SourceType.QUERYMONITORDYNAMICSQL
				&& sourceType != SourceType.APPLSRC) {
			// CATEGORY, FILEDIR, WORKLOAD and MONITOR are built locally as WCCFilterImpl; every
			// other source type is rejected with IllegalArgumentException before any filter
			// exists.
			if (sourceType != SourceType.CATEGORY
					&& sourceType != SourceType.FILEDIR
					&& sourceType != SourceType.WORKLOAD
					&& sourceType != SourceType.MONITOR) {
				OSCMessage msg = new OSCMessage("14011011");
				IllegalArgumentException e = new IllegalArgumentException(
						msg.getEnglishString());
				if (WCCConst.isTraceEnabled())
					WCCConst.exceptionTraceOnly(e, className, methodName,
							"the filter type is not supported.");
				throw e;
			} else {
				filter = new WCCFilterImpl(conditions, sourceType);
			}
		} else {
			// The common manager's filter type is looked up from this source type's integer code
			// via SourceType.getFilterType.
			filter = FilterManager.createFilter(
					SourceType.getFilterType(sourceType.toInt().intValue()),
					conditions);
		}
		// Name and description are set only when a filter object came back; a null result is
		// returned unchanged.
		if (filter != null) {
			filter.setName(name);
			filter.setDescription(description);
		}
		if (WCCConst.isTraceEnabled()) {
			WCCConst.exitTraceOnly(className, methodName, "succeeds to create a "
					+ sourceType.toString() + "filter.");
		}
		return filter;
	}

	/**
	 * Validates the monitor settings and scope conditions, then returns a MONITOR filter whose
	 * conditions include the caller's entries plus derived ones; every rejection is an
	 * IllegalArgumentException built from the same message with a token naming the faulty
	 * attribute.
	 */
	public static Filter createMonitorFilter(String filterName,
			String filterDescription, MonitorType monitorType,
			STMTRuntimeInfoGranularityType stmtRuntimeGranularity,
			ObjectRuntimeInfoGranularityType objectRuntimeGranularity,
			ExplainInfoGranularityType explainGranularity, List conditions) throws IllegalArgumentException {
		String methodName = "createMonitorFilter(String filterName,"
				+ "String filterDescription, MonitorType monitorType,"
				+ "MonitorGranularityType granularity, List conditions)";

		if ((WCCConst.isLogEnabled()) || (WCCConst.isTraceEnabled())) {
			WCCConst.entryLogTrace(className, methodName,
					"starts to create monitor filter");
		}
		// Every argument must be non-null and the condition list must hold at least one entry;
		// otherwise the token MONITOR ATTRIBUTES is reported.
		if ((filterName == null) || (filterDescription == null)
				|| (monitorType == null) || (stmtRuntimeGranularity == null) || explainGranularity == null || objectRuntimeGranularity == null
				|| (conditions == null) || (conditions.size() == 0)) {
			String[] token = { "MONITOR ATTRIBUTES" };
			OSCMessage msg = new OSCMessage("14011007", token);
			IllegalArgumentException e = new IllegalArgumentException(
					msg.getEnglishString());
			if ((WCCConst.isLogEnabled())
					|| (WCCConst.isTraceEnabled())) {
				WCCConst.exceptionLogTrace(e, className, methodName,
						"fail to create monitor filter.");
			}
			throw e;
		}
		// EXCEPTION, MIXED and NONE monitor types are refused; NORMAL and any other type continue.
		if ((monitorType == MonitorType.EXCEPTION)
				|| (monitorType == MonitorType.MIXED)
				|| (monitorType == MonitorType.NONE)) {
			String[] token = { "MONITOR TYPE" };
			OSCMessage msg = new OSCMessage("14011007", token);

			IllegalArgumentException e = new IllegalArgumentException(
					msg.getEnglishString());
			if ((WCCConst.isLogEnabled())
					|| (WCCConst.isTraceEnabled())) {
				WCCConst.exceptionLogTrace(e, className, methodName,
						"fail to create monitor filter.");
			}
			throw e;
		}
		// Object runtime granularity other than NONE requires explain granularity other than NONE.
		if ((explainGranularity == ExplainInfoGranularityType.NONE) && (objectRuntimeGranularity != ObjectRuntimeInfoGranularityType.NONE)) {
			String[] token = { "OBJECT RUNTIME GRANULARITY" };
			OSCMessage msg = new OSCMessage("14011007", token);
			IllegalArgumentException e = new IllegalArgumentException(msg.getEnglishString());
			if (WCCConst.isLogEnabled() || WCCConst.isTraceEnabled())
				WCCConst.exceptionLogTrace(e, className, methodName, "fail to create monitor filter");
			throw e;
		}
		Filter filter = null;

		Map attributes = new HashMap();
		Iterator iterator = conditions.iterator();
		Condition pushOutcondition = null;
		Condition condition = null;
		// Conditions are flattened into a left-hand-side to right-hand-side map; if two conditions
		// share a left side, the later one overwrites the earlier, and only that value is checked
		// below.
		while (iterator.hasNext()) {
			condition = (Condition) iterator.next();
			attributes.put(condition.getLhs(), condition.getRhs());
		}
		// the scope must be AUTHID with IP_ADDRESS, PLAN alone, or PLAN with COLLECTION and PACKAGE
		if (((!attributes.containsKey("AUTHID")) || (!attributes.containsKey("IP_ADDRESS"))) && ((!attributes.containsKey("PLAN")) || (attributes.containsKey("PACKAGE")) || (attributes.containsKey("COLLECTION"))) && ((!attributes.containsKey("PLAN")) || (!attributes.containsKey("COLLECTION"))
				|| (!attributes.containsKey("PACKAGE")))) {
			// Worked cases: PLAN with COLLECTION but no PACKAGE, and no AUTHID/IP_ADDRESS pair,
			// reaches this throw; AUTHID with IP_ADDRESS passes whatever PLAN, COLLECTION or
			// PACKAGE entries are also present.
			String[] token = { "AUTHID, IP_ADDRESS, PLAN, COLLECTION, PACKAGE" };
			OSCMessage msg = new OSCMessage("14011007", token);

			IllegalArgumentException e = new IllegalArgumentException(
					msg.getEnglishString());
			if ((WCCConst.isLogEnabled())
					|| (WCCConst.isTraceEnabled())) {
				WCCConst.exceptionLogTrace(e, className, methodName,
						"fail to create monitor filter");
			}
			throw e;
		}
		if ((WCCConst.isTraceEnabled())) {
			WCCConst.traceOnly(className, methodName,
					"the monitor scope is specified correctly AUTHID/IP_ADDRESS/PLAN/COLLECTION/PACKAGE is "
							+ attributes.get("AUTHID") + "/"
							+ attributes.get("IP_ADDRESS") + "/"
							+ attributes.get("PLAN") + "/"
							+ attributes.get("COLLECTION") + "/"
							+ attributes.get("PACKAGE") + "/"
							+ attributes.get("GROUP_MEMBER"));
		}
		// Non-NORMAL monitors need a THRESHOLD, and it must parse as a float; for example "abc" is
		// rejected here while "2.5" passes.
		if (monitorType != MonitorType.NORMAL) {
			if (attributes.containsKey("THRESHOLD")) {
				try{
				// The parsed value is discarded; the call only proves the text is numeric, and the
				// original string stays in the map.
				Float.valueOf((String) attributes.get("THRESHOLD"));
				}catch(NumberFormatException e){
					String[] token = { "THRESHOLD" };
					OSCMessage msg = new OSCMessage("14011007", token);
					
					IllegalArgumentException e2 = new IllegalArgumentException(
							msg.getEnglishString());
					if ((WCCConst.isLogEnabled())
							|| (WCCConst.isTraceEnabled())) {
						WCCConst.exceptionLogTrace(e2, className, methodName,
								"fail to create monitor filter");
					}
					throw e2;

				}
			} else {
				String[] token = { "THRESHOLD" };
				OSCMessage msg = new OSCMessage("14011007", token);

				IllegalArgumentException e = new IllegalArgumentException(
						msg.getEnglishString());
				if ((WCCConst.isLogEnabled())
						|| (WCCConst.isTraceEnabled())) {
					WCCConst.exceptionLogTrace(e, className, methodName,
							"fail to create monitor filter");
				}
				throw e;
			}
		} else {
			// NORMAL monitors may carry neither THRESHOLD nor STMT.
			if (attributes.containsKey("THRESHOLD")) {
				String[] token = { "THRESHOLD" };
				OSCMessage msg = new OSCMessage("14011007", token);

				IllegalArgumentException e = new IllegalArgumentException(
						msg.getEnglishString());
				if ((WCCConst.isLogEnabled())
						|| (WCCConst.isTraceEnabled())) {
					WCCConst.exceptionLogTrace(e, className, methodName,
							"fail to create monitor filter");
				}
				throw e;
			}
			if (attributes.containsKey("STMT")) {
				String[] token = { "STMT" };
				OSCMessage msg = new OSCMessage("14011007", token);

				IllegalArgumentException e = new IllegalArgumentException(
						msg.getEnglishString());
				if ((WCCConst.isLogEnabled())
						|| (WCCConst.isTraceEnabled())) {
					WCCConst.exceptionLogTrace(e, className, methodName,
							"fail to create monitor filter");
				}
				throw e;
			}
		}
		// With explain granularity NONE, a supplied CONSOLIDATE_ACCESS_PLAN must be exactly "1";
		// otherwise it must be anything but "1". An absent value passes in both cases and is
		// defaulted later.
		if (explainGranularity == ExplainInfoGranularityType.NONE) {
			if(attributes.containsKey("CONSOLIDATE_ACCESS_PLAN")){
				if(!attributes.get("CONSOLIDATE_ACCESS_PLAN").equals("1")){
				String[] token = { "CONSOLIDATE_ACCESS_PLAN" };
				OSCMessage msg = new OSCMessage("14011007", token);
	
				IllegalArgumentException e = new IllegalArgumentException(
						msg.getEnglishString());
				if ((WCCConst.isLogEnabled())
						|| (WCCConst.isTraceEnabled())) {
					WCCConst.exceptionLogTrace(e, className, methodName,
							"fail to create monitor filter");
				}
				throw e;
				}
			}
			
		} else if(explainGranularity != ExplainInfoGranularityType.NONE) {
			if(attributes.containsKey("CONSOLIDATE_ACCESS_PLAN")){
				if(attributes.get("CONSOLIDATE_ACCESS_PLAN").equals("1")){
					String[] token = { "CONSOLIDATE_ACCESS_PLAN" };
					OSCMessage msg = new OSCMessage("14011007", token);
			
					IllegalArgumentException e = new IllegalArgumentException(
							msg.getEnglishString());
					if ((WCCConst.isLogEnabled())
							|| (WCCConst.isTraceEnabled())) {
						WCCConst.exceptionLogTrace(e, className, methodName,
								"fail to create monitor filter");
					}
					throw e;
				}
			}
		}
		
		// Non-NORMAL monitors refuse literal consolidation: Y or y is rejected, while N or any
		// other text is accepted.
		if (monitorType != MonitorType.NORMAL
				&& attributes.containsKey("CONSOLIDATE_LITERAL_VALUES")) {
			String isConLit = ((String) attributes
					.get("CONSOLIDATE_LITERAL_VALUES"));
			if (isConLit.equalsIgnoreCase("Y")) {
				String[] token = { "CONSOLIDATE_LITERAL_VALUES" };
				OSCMessage msg = new OSCMessage("14011007", token);

				IllegalArgumentException e = new IllegalArgumentException(
						msg.getEnglishString());
				if ((WCCConst.isLogEnabled())
						|| (WCCConst.isTraceEnabled())) {
					WCCConst.exceptionLogTrace(e, className, methodName,
							"fail to create monitor filter");
				}
				throw e;
			}

		}
		// All validation is done by this point, so no earlier exit has changed the caller's list.
		filter = new WCCFilterImpl(conditions, SourceType.MONITOR);
		filter.setName(filterName);
		filter.setDescription(filterDescription);

		// From here on, derived conditions are appended to the caller's list itself, so that list
		// must be modifiable; each one is mirrored into the attributes map so both views agree.
		pushOutcondition = new Condition("MONITOR_TYPE", "=",
				monitorType.toInt().toString());
		conditions.add(pushOutcondition);
		attributes.put("MONITOR_TYPE", monitorType.toInt().toString());

		pushOutcondition = new Condition("STMT_RUNTIME_GRANULARITY", "=",
				stmtRuntimeGranularity.toBinaryString());
		conditions.add(pushOutcondition);
		attributes.put("STMT_RUNTIME_GRANULARITY",
				stmtRuntimeGranularity.toBinaryString());
		
		pushOutcondition = new Condition("OBJECT_RUNTIME_GRANULARITY", "=",
				objectRuntimeGranularity.toBinaryString());
		conditions.add(pushOutcondition);
		attributes.put("OBJECT_RUNTIME_GRANULARITY",
				objectRuntimeGranularity.toBinaryString());

		pushOutcondition = new Condition("EXPLAIN_GRANULARITY", "=",
				explainGranularity.toBinaryString());
		conditions.add(pushOutcondition);
		attributes.put("EXPLAIN_GRANULARITY",
				explainGranularity.toBinaryString());

		// A missing literal-consolidation setting defaults to N.
		if (!attributes.containsKey("CONSOLIDATE_LITERAL_VALUES")) {
			attributes.put("CONSOLIDATE_LITERAL_VALUES", "N");
			pushOutcondition = new Condition("CONSOLIDATE_LITERAL_VALUES", "=",
					"N");
			conditions.add(pushOutcondition);
		}
		// A missing access-plan setting defaults to NONE's code without explain data and to KEEP's
		// code otherwise, matching the rule checked earlier.
		if (!attributes.containsKey("CONSOLIDATE_ACCESS_PLAN")) {
			Integer ap;
			if (explainGranularity == ExplainInfoGranularityType.NONE){
				ap = ConsolidateAccessPlan.NONE.toInt();
			}else{
				ap = ConsolidateAccessPlan.KEEP.toInt();
			}
			attributes.put("CONSOLIDATE_ACCESS_PLAN", ap.toString());
			pushOutcondition = new Condition("CONSOLIDATE_ACCESS_PLAN", "=",
					ap.toString());
			conditions.add(pushOutcondition);
		}
		// GRANULARITY is the plain sum of the three granularity codes stored as decimal text; for
		// codes of 2, 4 and 8 it would be "14".
		int granularity = stmtRuntimeGranularity.toInt().intValue()+ objectRuntimeGranularity.toInt().intValue()+ explainGranularity.toInt().intValue();
		pushOutcondition = new Condition("GRANULARITY", "=",
				String.valueOf(granularity));
		conditions.add(pushOutcondition);
		attributes
				.put("GRANULARITY", String.valueOf(granularity));

		((WCCFilterImpl) filter).setConditionMap(attributes);
		if ((WCCConst.isLogEnabled())
				|| (WCCConst.isTraceEnabled())) {
			WCCConst.exitLogTrace(className, methodName,
					"succeeds to create monitor filter");
		}
		return filter;
	}

	/**
	 * Class name passed to every trace and log call in this class.
	 */
	private static String className = "com.ibm.datatools.dsoe.dc.wcc.WCCFilterManager";
}
