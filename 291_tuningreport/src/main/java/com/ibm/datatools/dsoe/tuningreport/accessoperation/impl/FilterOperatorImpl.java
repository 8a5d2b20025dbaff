/*
 * Adds to the basic operator the predicates it applies, kept in two parallel lists where entry k
 * of predicateIDs and entry k of howApplied describe the same predicate. Each initialization
 * overload first fills the basic fields through initializeBasic, then rebuilds both lists from a
 * z/OS plan's predicates or an LUW operator's predicates. printFilter and traceFilter walk the
 * lists by index to render them, so the lists must stay the same length.
 */
package com.ibm.datatools.dsoe.tuningreport.accessoperation.impl;

import com.ibm.datatools.dsoe.common.trace.Tracer;
import com.ibm.datatools.dsoe.explain.luw.ExplainOperator;
import com.ibm.datatools.dsoe.explain.luw.ExplainPredicate;
import com.ibm.datatools.dsoe.explain.luw.constants.AppliedType;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicateIterator;
import com.ibm.datatools.dsoe.explain.luw.list.ExplainPredicates;
import com.ibm.datatools.dsoe.explain.zos.Plan;
import com.ibm.datatools.dsoe.explain.zos.Predicate;
import com.ibm.datatools.dsoe.explain.zos.constants.PredicateStage;
import com.ibm.datatools.dsoe.explain.zos.list.PredicateIterator;
import com.ibm.datatools.dsoe.explain.zos.list.Predicates;
import com.ibm.datatools.dsoe.tuningreport.accessoperation.FilterOperator;
import com.ibm.datatools.dsoe.tuningreport.predicate.PredicateID;

import java.util.ArrayList;
import java.util.List;

public class FilterOperatorImpl extends BasicOperatorImpl implements FilterOperator {

	private static final String className = FilterOperatorImpl.class.getName();

	/**
	 * Null until an initialization overload runs; the getters then return these very lists.
	 */
	private List<PredicateID> predicateIDs = null;

	private List<String> howApplied = null;

	/*
	 * +-------------------------------------------+ | Initialization | +-------------------------------------------+
	 */

	/**
	 * 
	 * @param accessPlan
	 * @param isTableAccess
	 * @param isIndexScan
	 */
	public void intializeFilterInfo(Plan accessPlan, boolean isTableAccess, boolean isIndexScan) {
		if (Tracer.isEnabled())
			Tracer.entry(29, className, "intializeFilterInfo", "zOS");

		this.initializeBasic(accessPlan);

		// the predicate applied
		Predicates predicates = accessPlan.getPredicates();

		PredicateIterator prdIT = predicates.iterator();

		// Index-only is true only when a table reference and its index access both exist and the
		// index access says so.
		boolean indexOnly = false;

		// check if it's an index only
		if (accessPlan.getTableRef() != null)
			if (accessPlan.getTableRef().getIndexAccess() != null)
				indexOnly = accessPlan.getTableRef().getIndexAccess().getIndexOnly();

		// Fresh lists on each call, so reinitializing replaces earlier predicates rather than
		// appending to them.
		predicateIDs = new ArrayList<PredicateID>();

		howApplied = new ArrayList<String>();

		while (prdIT.hasNext()) {
			Predicate prd = prdIT.next();

			// get the how the predicate is applied
			PredicateStage[] howApplied = prd.getStage();

			// Predicates with no stage are skipped. The local array shadows the field, so the list
			// field is reached as this.howApplied.
			if (howApplied.length > 0)
			{
				// Beyond that, a predicate counts only for a table access, or when it is a join or
				// after-join predicate; isTableAccess comes from the caller.
				if ((isTableAccess == true || (prd.getJoin() == true || prd.getAfterJoin() == true))) {

					String howAppliedString = "";

					for (int i = 0; i < howApplied.length; i++) {

						// matching or screening: kept for index scans and non-table accesses
						if (howApplied[i].equals(PredicateStage.MATCHING)
								|| howApplied[i].equals(PredicateStage.SCREENING)) {
							// Matching and screening stages are dropped when a table is accessed
							// without an index scan.
							if ((isIndexScan == false) && (isTableAccess == true))
								continue;
						}
						// other stages: dropped for index scans that are not index only
						else {

							// Any other stage is dropped for an index scan that is not index only;
							// e.g. such a scan with a matching stage and one other stage keeps
							// only the matching text.
							if ((isIndexScan == true) && (indexOnly == false))

								continue;
						}
						// Kept stage texts are joined with ", ".
						if (!howAppliedString.isEmpty())
							howAppliedString = howAppliedString + ", ";

						howAppliedString += howApplied[i].toString();
					}
					// If every stage was dropped, the predicate is left out of both lists, which
					// keeps them aligned.
					if (!howAppliedString.isEmpty()) {
						this.howApplied.add(howAppliedString);
						// The ID combines the predicate number with this plan's query block and
						// plan numbers.
						PredicateID reportPrdID = new PredicateID(prd.getNo(), accessPlan.getQueryBlock().getNo(), accessPlan.getNo());
						predicateIDs.add(reportPrdID);

					}

				}
			}

		}

		if (Tracer.isEnabled())
			Tracer.exit(29, className, "intializeFilterInfo", "zOS");
	}

	/**
	 * 
	 * @param expOpr
	 */
	public void initalizeFilterInfo(ExplainOperator expOpr) {
		if (Tracer.isEnabled())
			Tracer.entry(29, className, "intializeFilterInfo", "LUW");

		this.initializeBasic(expOpr);

		ExplainPredicates predicates = expOpr.getExplainPredicates();
		ExplainPredicateIterator prdIT = predicates.iterator();

		predicateIDs = new ArrayList<PredicateID>();

		howApplied = new ArrayList<String>();

		while (prdIT.hasNext()) {
			ExplainPredicate prd = prdIT.next();

			// Unlike the z/OS path, every LUW predicate is kept, with -5 for block and plan.
			PredicateID reportPrdID = new PredicateID(prd.getID(), -5, -5);

			predicateIDs.add(reportPrdID);

			String howAppl = "";

			// Applied types are taken relative to this operator's ID. If there are none, the empty
			// string is still added so both lists stay aligned.
			AppliedType[] applTypes = prd.getHowApplieds(expOpr.getID());

			for (int i = 0; i < applTypes.length; i++) {

				if (i > 0)
					howAppl = howAppl + ", ";

				howAppl += applTypes[i].toString();
			}
			howApplied.add(howAppl);

		}

		if (Tracer.isEnabled())
			Tracer.exit(29, className, "intializeFilterInfo", "LUW");
	}

	/*
	 * ****************************************************************************
	 * Accessor methods
	 * ****************************************************************************
	 */

	public List<PredicateID> getAppliedPredicateIDs() {
		return predicateIDs;
	}

	public List<String> getHowPredicateApplied() {
		return howApplied;
	}

	public void printFilter(String inden) {
		final String inden2 = inden + "   ";

		final String inden3 = inden2 + "   ";

		printBasicOperator(inden);

		List<PredicateID> prdIDs = predicateIDs;

		List<String> howApplied = this.howApplied;

		// Null lists (before initialization) or empty ones print the no-predicate message;
		// otherwise howApplied.get(k) relies on the lists being aligned.
		if ((prdIDs != null) && (prdIDs.size() > 0)) {

			System.out.println(inden + prdIDs.size() + " Predicate applied to this operator");
			for (int k = 0; k < prdIDs.size(); k++) {

				PredicateID id = prdIDs.get(k);

				System.out.println(inden2 + (k + 1) + ". ID = " + id.concatPredicateID());

				System.out.println(inden3 + "How prd applied : " + howApplied.get(k));
			}
		}
		else
			System.out.println("\n" + inden + "No predicate is applied on this operator");

	}

	/**
	 * @param inden
	 * @return
	 */
	public String traceFilter(String inden) {
		// Mirrors printFilter but builds a string that starts with traceBasicOperator's output,
		// with each line prefixed by CRLF.
		StringBuffer buf = new StringBuffer();

		final String inden2 = inden + "   ";

		final String inden3 = inden2 + "   ";

		buf.append(traceBasicOperator(inden));

		List<PredicateID> prdIDs = predicateIDs;

		List<String> howApplied = this.howApplied;

		if ((prdIDs != null) && (prdIDs.size() > 0)) {

			buf.append("\r\n" + inden + prdIDs.size() + " Predicate applied to this operator");
			for (int k = 0; k < prdIDs.size(); k++) {

				PredicateID id = prdIDs.get(k);

				buf.append("\r\n" + inden2 + (k + 1) + ". ID = " + id.concatPredicateID());

				buf.append("\r\n" + inden3 + "How prd applied : " + howApplied.get(k));
			}
		}
		else
			buf.append("\r\n" + inden + "No predicate is applied on this operator");

		return buf.toString();
	}

}
