/*
 * Converts between the comparison API's domain objects and the UI view models, in both directions
 * for filters and one way for results. Reading a domain filter first turns its CompCondition list
 * into a map keyed by CompFilterKeys, then copies each key that is present onto the matching model
 * field. Writing appends new CompConditions built from a model to a domain filter the caller
 * supplies. Results flow from result entries, owner sets and version groups into summaries,
 * details and StatementInformation, and each statement's access plan comparison becomes join
 * sequences, join changes, table access changes and explain records. Every method is static and no
 * state is shared between calls.
 */
package com.ibm.datatools.dsoe.wapc.ui.util;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.wapc.common.api.AccessPlanComparison;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.CompConditionOperator;
import com.ibm.datatools.dsoe.wapc.common.api.CompFilterKeys;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFilter;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonResultEntry;
import com.ibm.datatools.dsoe.wapc.common.api.JoinAnalysisResult;
import com.ibm.datatools.dsoe.wapc.common.api.MatchedJoinComparison;
import com.ibm.datatools.dsoe.wapc.common.api.PlanStep;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.QueryBlock;
import com.ibm.datatools.dsoe.wapc.common.api.Statement;
import com.ibm.datatools.dsoe.wapc.common.api.StatementChangeCategory;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessAnalysisResult;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessComparison;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessInfo;
import com.ibm.datatools.dsoe.wapc.common.api.TableAccessRecord;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinComparison;
import com.ibm.datatools.dsoe.wapc.common.api.TableJoinInfo;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.OwnerSet;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackagePair;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilter;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilterType;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersion;
import com.ibm.datatools.dsoe.wapc.common.api.workload.ExplainVersionResult;
import com.ibm.datatools.dsoe.wapc.common.api.workload.VersionGroup;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.util.JoinDescHelper;
import com.ibm.datatools.dsoe.wapc.common.util.TableOperationHelper;
import com.ibm.datatools.dsoe.wapc.ui.Messages;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.AccessPathFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.BasePostFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.BasePreFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.DiffCollectionPreFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.Filter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.IRuntimeFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.PackagePostFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.SameCollectionPreFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.WorkloadPostFilter;
import com.ibm.datatools.dsoe.wapc.ui.filter.model.luw.LUWAccessPathFilter;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Detail;
import com.ibm.datatools.dsoe.wapc.ui.package0.model.Result;
import com.ibm.datatools.dsoe.wapc.ui.result.model.AbstractStatementInfo;
import com.ibm.datatools.dsoe.wapc.ui.result.model.AccessPathResult;
import com.ibm.datatools.dsoe.wapc.ui.result.model.ExplainTableRecord;
import com.ibm.datatools.dsoe.wapc.ui.result.model.JoinChange;
import com.ibm.datatools.dsoe.wapc.ui.result.model.JoinChangeEntry;
import com.ibm.datatools.dsoe.wapc.ui.result.model.JoinSequence;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementDetail;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementInformation;
import com.ibm.datatools.dsoe.wapc.ui.result.model.StatementQueryBlock;
import com.ibm.datatools.dsoe.wapc.ui.result.model.TableAccessChange;
import com.ibm.datatools.dsoe.wapc.ui.result.model.TableAccessChangeRecord;
import com.ibm.datatools.dsoe.wapc.ui.result.model.UIPackage;
import com.ibm.datatools.dsoe.wapc.ui.workload.model.ExplainInformation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

/**
 * VO related utility class. Includes most conversion of objects between VO
 * and domain object.
 */
public class ObjectParser {

	/**
	 * Placeholder that getExplainTableRecordChange appends for a plan-step column with no value,
	 * so the record's value list stays aligned with its attribute names.
	 */
	public static final String EMPTY_STRING = "";
	public static final String DBTYPE = "DB_TYPE";

	/**
	 * Convert {@link PreFilter} to {@link BasePreFilter}
	 */
	public static BasePreFilter getBasePreFilter(PreFilter preFilter) {
		// Exactly one of the three branches below assigns the model, so it is never null by the
		// time the shared fields are set.
		BasePreFilter model = null;
		// Holds one condition per key; if the pre-filter carries the same key twice, the later
		// condition wins (see getComparisonFilterConditionMap).
		Map<CompFilterKeys, CompCondition> map = getComparisonFilterConditionMap(preFilter);

		// PRE_FILTER_TYPE_1 maps to the two-collection model and PRE_FILTER_TYPE_2 to the
		// one-collection model; fillPreFilter maps these subclasses back to the same types, so the
		// type survives a round trip.
		if (preFilter.getPreFilterType().equals(PreFilterType.PRE_FILTER_TYPE_1)) {
			model = new DiffCollectionPreFilter();
			DiffCollectionPreFilter sourceModel = (DiffCollectionPreFilter) model;
			CompCondition condition = map.get(CompFilterKeys.SOURCE_COLLECTION_ID);
			if (condition != null) {
				// Only the right-hand side is kept for the two collection keys, because
				// fillPreFilter always writes them back with EQUAL.
				sourceModel.setSourceCollection(condition.getRhs());
			}
			condition = map.get(CompFilterKeys.TARGET_COLLECTION_ID);
			if (condition != null) {
				sourceModel.setTargetCollection(condition.getRhs());
			}
		} else if (preFilter.getPreFilterType().equals(PreFilterType.PRE_FILTER_TYPE_2)) {
			model = new SameCollectionPreFilter();
			SameCollectionPreFilter sameModel = (SameCollectionPreFilter) model;
			CompCondition condition = map.get(CompFilterKeys.COLLECTION_ID);
			if (condition != null) {
				sameModel.setCollection(condition.getRhs());
				// The single-collection filter keeps its operator as well, because fillPreFilter
				// writes it back through getCompConditionOperator.
				sameModel.setCollectionOperator(getStringOperator(condition.getOp()));
			}
		} else {
			// Any other pre-filter type, undefined included, gets the plain base model carrying
			// only the shared package, version, bind-time and object fields.
			model = new BasePreFilter();
		}

		// set FilterName
		model.setName(preFilter.getBasedFilter().getName());
		
		// Each shared key is copied only when present; a missing key leaves that model field at
		// its default, which fillPreFilter later skips through checkCondition.
		CompCondition packageName = map.get(CompFilterKeys.PACKAGE_NAME);
		if (packageName != null) {
			model.setPackageName(packageName.getRhs());
			model.setPackageNameOperator(getStringOperator(packageName.getOp()));
		}
		CompCondition packageOwner = map.get(CompFilterKeys.PACKAGE_OWNER);
		if (packageOwner != null) {
			model.setPackageOwner(packageOwner.getRhs());
			model.setPackageOwnerOperator(getStringOperator(packageOwner.getOp()));
		}
		CompCondition valid = map.get(CompFilterKeys.VALID);
		if (valid != null) {
			model.setValid(valid.getRhs());
			model.setValidOperator(getStringOperator(valid.getOp()));
		}
		CompCondition operative = map.get(CompFilterKeys.OPERATIVE);
		if (operative != null) {
			model.setOperative(operative.getRhs());
			model.setOperativeOperator(getStringOperator(operative.getOp()));
		}
		// Versions have no operator on the model, since fillPreFilter always writes them back with
		// EQUAL.
		CompCondition sourceVersion = map.get(CompFilterKeys.SOURCE_VERSION);
		if (sourceVersion != null) {
			model.setSourceVersion(sourceVersion.getRhs());
		}
		CompCondition sourceBindTime = map.get(CompFilterKeys.SOURCE_BIND_TIME);
		if (sourceBindTime != null) {
			model.setSourceBindTime(sourceBindTime.getRhs());
			// Bind times use the time operators BEFORE, AFTER and SELECTED; any other operator
			// stored on the condition becomes null here.
			model.setSourceBindTimeOperator(getTimeOperator(sourceBindTime.getOp()));
		}
		CompCondition targetVersion = map.get(CompFilterKeys.TARGET_VERSION);
		if (targetVersion != null) {
			model.setTargetVersion(targetVersion.getRhs());
		}
		CompCondition targetBindTime = map.get(CompFilterKeys.TARGET_BIND_TIME);
		if (targetBindTime != null) {
			model.setTargetBindTime(targetBindTime.getRhs());
			model.setTargetBindTimeOperator(getTimeOperator(targetBindTime.getOp()));
		}

		// fill OBJECT_XXX conditions
		List<Condition> objectConditions = getBasedFilterConditions(preFilter);
		// Object conditions come from the based filter's own condition list, not from the
		// CompCondition map used above.
		model.setObjectFilterConditionList(objectConditions);

		// check if conditions are customized
		if (packageName != null || packageOwner != null || valid != null || operative != null
				|| (sourceVersion != null && targetVersion != null)
				|| (sourceBindTime != null && targetBindTime != null) || containObjectCondition(objectConditions)) {
			// fillPreFilter writes the package, version, bind-time and object conditions only when
			// this flag is true.
			model.setCustomized(true);
		}

		return model;
	}

	/**
	 * Reverse of getBasePreFilter: sets the name and type on the given domain filter, appends
	 * conditions built from the model through addCondition, and returns that same domain object.
	 */
	public static PreFilter fillPreFilter(BasePreFilter vo, PreFilter domain) {

		// fill basedFilter name
		domain.getBasedFilter().setName(vo.getName());

		// fill preFilterType
		if (vo instanceof DiffCollectionPreFilter) {
			// Both collection conditions are added with EQUAL even when the model's collection is
			// null or empty; the customized fields below pass through checkCondition first.
			domain.setPreFilterType(PreFilterType.PRE_FILTER_TYPE_1);
			DiffCollectionPreFilter voDiff = (DiffCollectionPreFilter) vo;
			domain.addCondition(new CompCondition(CompFilterKeys.SOURCE_COLLECTION_ID, CompConditionOperator.EQUAL, voDiff
					.getSourceCollection()));
			domain.addCondition(new CompCondition(CompFilterKeys.TARGET_COLLECTION_ID, CompConditionOperator.EQUAL, voDiff
					.getTargetCollection()));
		} else if (vo instanceof SameCollectionPreFilter) {
			domain.setPreFilterType(PreFilterType.PRE_FILTER_TYPE_2);
			SameCollectionPreFilter voSame = (SameCollectionPreFilter) vo;
			// The collection operator must be set, because switching on a null enum in
			// getCompConditionOperator throws NullPointerException.
			domain.addCondition(new CompCondition(CompFilterKeys.COLLECTION_ID, getCompConditionOperator(voSame
					.getCollectionOperator()), voSame.getCollection()));
		} else {
			// A plain base model is recorded as the undefined pre-filter type and contributes no
			// collection condition.
			domain.setPreFilterType(PreFilterType.PRE_FILTER_UNDEFINED);
		}
		// fill IndicatorCondition
		if (vo.isCustomized()) {
			// pkg name & owner
			if (checkCondition(vo.getPackageName())) {
				// checkCondition has already rejected a null or empty package name, so no
				// condition is written for an empty text field; the matching operator must then be
				// non-null.
				domain.addCondition(new CompCondition(CompFilterKeys.PACKAGE_NAME, getCompConditionOperator(vo
						.getPackageNameOperator()), vo.getPackageName()));
			}
			if (checkCondition(vo.getPackageOwner())) {
				domain.addCondition(new CompCondition(CompFilterKeys.PACKAGE_OWNER, getCompConditionOperator(vo
						.getPackageOwnerOperator()), vo.getPackageOwner()));
			}
			// valid & operative
			if (checkCondition(vo.getValid())) {
				domain.addCondition(new CompCondition(CompFilterKeys.VALID, getCompConditionOperator(vo.getValidOperator()),
						vo.getValid()));
			}
			if (checkCondition(vo.getOperative())) {
				domain.addCondition(new CompCondition(CompFilterKeys.OPERATIVE, getCompConditionOperator(vo
						.getOperativeOperator()), vo.getOperative()));
			}
			// Package version & bind time
			if (checkCondition(vo.getSourceVersion()) && checkCondition(vo.getTargetVersion())) {
				// Versions are written only when both sides are non-empty, both with EQUAL. For
				// example, source "V1" with an empty target adds neither condition.
				domain.addCondition(new CompCondition(CompFilterKeys.SOURCE_VERSION, CompConditionOperator.EQUAL, vo
						.getSourceVersion()));
				domain.addCondition(new CompCondition(CompFilterKeys.TARGET_VERSION, CompConditionOperator.EQUAL, vo
						.getTargetVersion()));
			}
			if (checkCondition(vo.getSourceBindTime()) && checkCondition(vo.getTargetBindTime())) {
				// Bind times follow the same both-or-neither rule, and each side carries its own
				// time operator.
				domain.addCondition(new CompCondition(CompFilterKeys.SOURCE_BIND_TIME,
						getCompConditionOperator(vo.getSourceBindTimeOperator()), vo.getSourceBindTime()));
				domain.addCondition(new CompCondition(CompFilterKeys.TARGET_BIND_TIME,
						getCompConditionOperator(vo.getTargetBindTimeOperator()), vo.getTargetBindTime()));
			}
			// OBJECT_* conditions
			domain.getBasedFilter().addConditions(vo.getObjectFilterConditionList());
		}

		return domain;
	}

	/**
	 * Convert {@link PostFilter} to {@link PackagePostFilter}
	 */
	public static PackagePostFilter getPackagePostFilter(PostFilter postFilter) {

		// Package post filters add package name and owner to the fields shared with the workload
		// post filter.
		PackagePostFilter model = new PackagePostFilter();

		Map<CompFilterKeys, CompCondition> map = getComparisonFilterConditionMap(postFilter);

		// pkg group
		CompCondition condition = map.get(CompFilterKeys.PACKAGE_NAME);
		if (condition != null) {
			model.setPackageName(condition.getRhs());
			model.setPackageNameOperator(getStringOperator(condition.getOp()));
		}
		condition = map.get(CompFilterKeys.PACKAGE_OWNER);
		if (condition != null) {
			model.setPackageOwner(condition.getRhs());
			model.setPackageOwnerOperator(getStringOperator(condition.getOp()));
		}

		// The same map is passed on, so the shared fields are read from the same set of
		// conditions.
		fillBasePostFilter(postFilter, model, map);

		return model;
	}

	/**
	 * Convert {@link PostFilter} to {@link WorkloadPostFilter}
	 */
	public static WorkloadPostFilter getWorkloadPostFilter(PostFilter postFilter, DatabaseType type) {

		// The database type goes to the constructor; the runtime filter read below comes from the
		// model built with it.
		WorkloadPostFilter model = new WorkloadPostFilter(type);

		Map<CompFilterKeys, CompCondition> map = getComparisonFilterConditionMap(postFilter);

		// The shared flags are filled before the type check, so even a model built with a null
		// type receives them.
		fillBasePostFilter(postFilter, model, map);

		if (type == null) {
			// With no database type the runtime metrics are left untouched and the model is
			// returned with only the shared fields.
			return model;
		}

		// fill runtime metrics
		IRuntimeFilter runtimeFilter = model.getRuntimeFilter();
		CompFilterKeys[] keys = runtimeFilter.getFilterKeys();
		String[] metrics = runtimeFilter.getFilterMetrics();
		Filter.NumberOperator[] operators = runtimeFilter.getFilterOperators();
		// keys, metrics and operators are parallel arrays indexed alike. For each key found in the
		// map, slot i of metrics gets the condition's right-hand side and slot i of operators its
		// number operator; keys not found leave their slots unchanged.
		for (int i = 0; i < keys.length; i++) {
			CompCondition cond = map.get(keys[i]);
			if (cond != null) {
				metrics[i] = cond.getRhs();
				// Only the four relational operators map to number operators; EQUAL or any other
				// operator stores null in this slot.
				operators[i] = getNumberOperator(cond.getOp());
			}
		}

		return model;
	}

	private static void fillRuntimeFilter(PostFilter postFilter, BasePostFilter model,
			Map<CompFilterKeys, CompCondition> map) {
	}

	/**
	 * Transfer 'PostFilter' to 'BasePostFilter'
	 */
	private static void fillBasePostFilter(PostFilter postFilter, BasePostFilter model,
			Map<CompFilterKeys, CompCondition> map) {

		// filter basedFilter name
		model.setName(postFilter.getBasedFilter().getName());

		// with Access Path Changed
		CompCondition condition = map.get(CompFilterKeys.CCF_AP_CHANGE);
		// Every flag is read with Boolean.valueOf, so only the text "true" (case ignored) sets it.
		// "TRUE" gives true, while "Y", "1" or null give false.
		if (condition != null) {
			model.setWithAccessPathChanged(getBoolanValue(condition.getRhs()));
		}
		// with Cost Increased
		condition = map.get(CompFilterKeys.CCF_COST_INCREASE);
		if (condition != null) {
			model.setWithCostIncreased(getBoolanValue(condition.getRhs()));
		}
		// with Access Path Changed And Cost Increased
		condition = map.get(CompFilterKeys.CCF_AP_CHANGE_AND_COST_INCREASE);
		if (condition != null) {
			model.setWithAccessPathChangedAndCostIncreased(getBoolanValue(condition.getRhs()));
		}
		// with Access Path Changed Or Cost Increased
		condition = map.get(CompFilterKeys.CCF_AP_CHANGE_OR_COST_INCREASE);
		if (condition != null) {
			model.setWithAccessPathChangedOrCostIncreased(getBoolanValue(condition.getRhs()));
		}
		// with Access Path NO Change
		condition = map.get(CompFilterKeys.CCF_AP_NOT_CHANGE);
		if (condition != null) {
			model.setWithAccessPathNOChange(getBoolanValue(condition.getRhs()));
		}
		// Display Estimated Cost Threshold
		condition = map.get(CompFilterKeys.CCF_AP_COST_GT_PERCENT);
		if (condition != null) {
			// The threshold must be integer text; Integer.parseInt throws NumberFormatException on
			// anything else, "" included. fillPostFilter writes it as a decimal string such as
			// "25".
			model.setDisplayEstimatedCostThreshold(Integer.parseInt(condition.getRhs()));
		}
		// show all Access Path Change
		condition = map.get(CompFilterKeys.APCF_COMPARE_ALL);
		// Here each access-path flag is read on its own. On the write side, fillPostFilter stores
		// either compare-all or the six individual flags, and only when an access-path change
		// option is chosen.
		if (condition != null) {
			model.setShowAllAccessPathChange(getBoolanValue(condition.getRhs()));
		}
		// iscan to rscan
		condition = map.get(CompFilterKeys.APCF_ISCAN_2_RSCAN);
		if (condition != null) {
			model.setIScan2rScan(getBoolanValue(condition.getRhs()));
		}
		// matching to screening
		condition = map.get(CompFilterKeys.APCF_MATCHING_2_SCREENING);
		if (condition != null) {
			model.setMatch2screen(getBoolanValue(condition.getRhs()));
		}
		// index number decrease
		condition = map.get(CompFilterKeys.APCF_INDEX_NO_DECREASE);
		if (condition != null) {
			model.setIndexNumberDecrease(getBoolanValue(condition.getRhs()));
		}
		// nested loop join to sort merge join
		condition = map.get(CompFilterKeys.APCF_NLJ_2_SMJ);
		if (condition != null) {
			model.setNestedLoop2SortMerge(getBoolanValue(condition.getRhs()));
		}
		// hash not used
		condition = map.get(CompFilterKeys.APCF_HASH_NOT_USED);
		if (condition != null) {
			model.setHashAccess(getBoolanValue(condition.getRhs()));
		}
		// parallelism not used
		condition = map.get(CompFilterKeys.APCF_PARALLELISM_NOT_USED);
		if (condition != null) {
			model.setParallelism(getBoolanValue(condition.getRhs()));
		}
		// AccessPathFilter
		if (model.getAccessPathFilter() instanceof LUWAccessPathFilter) {

			// The LUW branch keeps one boolean per entry of luwAccessPathKeys, in that array's
			// order, and leaves false for any key missing from the map.
			CompFilterKeys[] accessFilterKVs = LUWAccessPathFilter.luwAccessPathKeys;
			boolean[] col1Status = new boolean[accessFilterKVs.length];
			for (int i = 0; i < accessFilterKVs.length; i++) {
				condition = map.get(accessFilterKVs[i]);
				if (condition != null) {
					col1Status[i] = getBoolanValue(condition.getRhs());
				}
			}
			// Group index -1 stores the single LUW group; fillPostFilter reads it back with
			// getGroupPropertis(-1).
			model.setGroupProperties(col1Status, -1);

		} else {
			// Otherwise getGroupAndKeyID turns the conditions into pairs of [column group, key
			// index], and each pair marks one flag. For example, a pair {1, 4} sets col2Status[4].
			// A flag is set by its key being present; its right-hand side is never read.
			ArrayList<int[]> accessFilterKVs = AccessPathFilter.getGroupAndKeyID(map.values());

			boolean[] col1Status = new boolean[AccessPathFilter.accessPathFilterColumn1Keys.length];
			boolean[] col2Status = new boolean[AccessPathFilter.accessPathFilterColumn2Keys.length];
			boolean[] col3Status = new boolean[AccessPathFilter.accessPathFilterColumn3Keys.length];
			// The rows of colStatus are the same arrays as col1Status to col3Status, so marking
			// through colStatus fills the arrays passed to setGroupProperties below.
			boolean[][] colStatus = new boolean[][] { col1Status, col2Status, col3Status };

			for (int[] kv : accessFilterKVs) {
				// kv[0] must be 0 to 2 and kv[1] must be inside that column's length, or an
				// ArrayIndexOutOfBoundsException is thrown.
				colStatus[kv[0]][kv[1]] = true;
			}

			// Groups 0, 1 and 2 match the three passes of the loop that writes these flags in
			// fillPostFilter.
			model.setGroupProperties(col1Status, 0);
			model.setGroupProperties(col2Status, 1);
			model.setGroupProperties(col3Status, 2);
		}
	}

	/**
	 * Get the filter conditions from PreFilter
	 */
	private static List<Condition> getBasedFilterConditions(PreFilter preFilter) {

		// Object-level conditions live on the based filter, apart from the pre-filter's
		// CompCondition list.
		List<Condition> list = preFilter.getBasedFilter().getConditions();

		return list;
	}

	/**
	 * Check if object bases filter is customized
	 * 
	 * @param list
	 *            filter conditions
	 */
	private static boolean containObjectCondition(List<Condition> list) {

		// Stops at the first condition whose left-hand side is one of the three listed keys. The
		// match ignores case, and an empty list gives false.
		boolean contain = false;

		for (Condition condition : list) {
			String key = condition.getLhs();
			// The literals are on the left, so a condition with a null left-hand side simply does
			// not match.
			if ("SYSIBM.SYSPACKDEP.BNAME".equalsIgnoreCase(key) || "SYSIBM.SYSPACKDEP.BQUALIFIER".equalsIgnoreCase(key)
					|| "SYSIBM.SYSPACKDEP.BTYPE".equalsIgnoreCase(key)) {
				contain = true;
				break;
			}
		}

		return contain;
	}

	/**
	 * Get the conditions list in 'Map' format
	 */
	private static Map<CompFilterKeys, CompCondition> getComparisonFilterConditionMap(ComparisonFilter filter) {

		// Keyed by condition key, so duplicate keys keep only the last condition. A null condition
		// list yields an empty map, and every map.get by the callers then returns null.
		Map<CompFilterKeys, CompCondition> map = new HashMap<CompFilterKeys, CompCondition>();
		List<CompCondition> list = filter.getConditions();

		if (list != null) {
			for (CompCondition condition : list) {
				map.put(condition.getKey(), condition);
			}
		}

		return map;
	}

	/**
	 * Transfer CompConditionOperator to NumberOperator
	 */
	private static Filter.NumberOperator getNumberOperator(CompConditionOperator operator) {

		// Maps only GREATER, GREATER_EQUAL, LESS and LESS_EQUAL; any other operator gives null,
		// and a null operator throws NullPointerException at the switch.
		Filter.NumberOperator numOperator = null;

		switch (operator) {
		case GREATER:
			numOperator = Filter.NumberOperator.GT;
			break;
		case GREATER_EQUAL:
			numOperator = Filter.NumberOperator.GE;
			break;
		case LESS:
			numOperator = Filter.NumberOperator.LT;
			break;
		case LESS_EQUAL:
			numOperator = Filter.NumberOperator.LE;
			break;
		default:
			break;
		}

		return numOperator;
	}

	/**
	 * Transfer CompConditionOperator to StringOperator
	 */
	private static Filter.StringOperator getStringOperator(CompConditionOperator operator) {

		// Maps only EQUAL, NOT_EQUAL, LIKE and IN; any other operator gives null, which the model
		// stores as its operator.
		Filter.StringOperator stringOperator = null;

		switch (operator) {
		case EQUAL:
			stringOperator = Filter.StringOperator.EQUAL;
			break;
		case NOT_EQUAL:
			stringOperator = Filter.StringOperator.NOT_EQUAL;
			break;
		case LIKE:
			stringOperator = Filter.StringOperator.LIKE;
			break;
		case IN:
			stringOperator = Filter.StringOperator.IN;
			break;
		default:
			break;
		}

		return stringOperator;
	}

	/**
	 * Transfer CompConditionOperator to TimeOperator
	 */
	private static Filter.TimeOperator getTimeOperator(CompConditionOperator operator) {

		// Maps only BEFORE, AFTER and SELECTED; the relational and string operators give null.
		Filter.TimeOperator timeOperator = null;

		switch (operator) {
		case BEFORE:
			timeOperator = Filter.TimeOperator.BEFORE;
			break;
		case AFTER:
			timeOperator = Filter.TimeOperator.AFTER;
			break;
		case SELECTED:
			timeOperator = Filter.TimeOperator.SELECTED;
			break;
		default:
			break;
		}

		return timeOperator;
	}

	/**
	 * Transfer StringOperator to CompConditionOperator
	 */
	private static CompConditionOperator getCompConditionOperator(Filter.StringOperator operator) {

		// The three getCompConditionOperator overloads are chosen by the static type of the
		// argument and each reverses the matching model-ward mapping above.
		CompConditionOperator conditionOperator = null;
		switch (operator) {
		case EQUAL:
			conditionOperator = CompConditionOperator.EQUAL;
			break;
		case LIKE:
			conditionOperator = CompConditionOperator.LIKE;
			break;
		case IN:
			conditionOperator = CompConditionOperator.IN;
			break;
		case NOT_EQUAL:
			conditionOperator = CompConditionOperator.NOT_EQUAL;
			break;
		default:
			break;
		}

		return conditionOperator;
	}

	/**
	 * Transfer NumberOperator to CompConditionOperator
	 */
	private static CompConditionOperator getCompConditionOperator(Filter.NumberOperator operator) {

		// Reverse of getNumberOperator: GT, GE, LE and LT map back to their relational operators,
		// so a runtime metric keeps its comparison across a round trip.
		CompConditionOperator conditionOperator = null;
		switch (operator) {
		case GT:
			conditionOperator = CompConditionOperator.GREATER;
			break;
		case GE:
			conditionOperator = CompConditionOperator.GREATER_EQUAL;
			break;
		case LE:
			conditionOperator = CompConditionOperator.LESS_EQUAL;
			break;
		case LT:
			conditionOperator = CompConditionOperator.LESS;
			break;
		default:
			break;
		}

		return conditionOperator;
	}

	/**
	 * Transfer TimeOperator to CompConditionOperator
	 */
	private static CompConditionOperator getCompConditionOperator(Filter.TimeOperator operator) {

		// Reverse of getTimeOperator, used for both bind-time conditions in fillPreFilter.
		CompConditionOperator conditionOperator = null;
		switch (operator) {
		case BEFORE:
			conditionOperator = CompConditionOperator.BEFORE;
			break;
		case AFTER:
			conditionOperator = CompConditionOperator.AFTER;
			break;
		case SELECTED:
			conditionOperator = CompConditionOperator.SELECTED;
			break;
		default:
			break;
		}

		return conditionOperator;
	}

	/**
	 * Fill the given {@link PostFilter} from a {@link BasePostFilter}
	 */
	public static PostFilter fillPostFilter(BasePostFilter vo, PostFilter domain) {

		// fill basedFilter name
		domain.getBasedFilter().setName(vo.getName());

		// fill package filter
		if (vo instanceof PackagePostFilter) {
			// package name & owner
			PackagePostFilter voPackage = (PackagePostFilter) vo;
			// Package name and owner are written only when non-empty, each with its own string
			// operator.
			if (checkCondition(voPackage.getPackageName())) {
				domain.addCondition(new CompCondition(CompFilterKeys.PACKAGE_NAME, getCompConditionOperator(voPackage
						.getPackageNameOperator()), voPackage.getPackageName()));
			}
			if (checkCondition(voPackage.getPackageOwner())) {
				domain.addCondition(new CompCondition(CompFilterKeys.PACKAGE_OWNER, getCompConditionOperator(voPackage
						.getPackageOwnerOperator()), voPackage.getPackageOwner()));
			}
		} else if (vo instanceof WorkloadPostFilter) {
			// runtime metrics
			WorkloadPostFilter voWorkload = (WorkloadPostFilter) vo;
			// Each runtime metric slot that holds a value becomes one condition with that slot's
			// key and operator. For example, metrics[2] = "100" with operators[2] = GT adds
			// keys[2] GREATER "100", while null slots add nothing.
			IRuntimeFilter runtimeFilter = voWorkload.getRuntimeFilter();
			CompFilterKeys[] keys = runtimeFilter.getFilterKeys();
			String[] metrics = runtimeFilter.getFilterMetrics();
			Filter.NumberOperator[] operators = runtimeFilter.getFilterOperators();
			for (int i = 0; i < keys.length; i++) {
				// The null check on metrics sits inside the loop, so a null metrics array adds no
				// runtime conditions; otherwise metrics and operators must be at least as long as
				// keys.
				if (metrics != null && metrics[i] != null) {
					domain.addCondition(new CompCondition(keys[i], getCompConditionOperator(operators[i]), metrics[i]));
				}
			}
		}

		boolean withAccessPathChanged = vo.isWithAccessPathChanged();
		boolean withCostIncreased = vo.isWithCostIncreased();
		boolean withAccessPathChangedAndCostIncreased = vo.isWithAccessPathChangedAndCostIncreased();
		boolean withAccessPathChangedOrCostIncreased = vo.isWithAccessPathChangedOrCostIncreased();
		boolean withAccessPathNOChange = vo.isWithAccessPathNOChange();
		int estimateCostThresdhold = vo.getDisplayEstimatedCostThreshold();

		// Only a positive threshold is written, as a GREATER_EQUAL condition with its decimal
		// text, so 0 or a negative value means no cost threshold.
		if (estimateCostThresdhold > 0) {
			domain.addCondition(new CompCondition(CompFilterKeys.CCF_AP_COST_GT_PERCENT,
					CompConditionOperator.GREATER_EQUAL, "" + estimateCostThresdhold));
		}

		// At most one option is written, taking the first true flag in the order: changed, cost
		// increased, changed and cost increased, changed or cost increased, no change. If both of
		// the first two are true, only CCF_AP_CHANGE is written. The value is always "true",
		// because a branch runs only when its flag is true.
		if (withAccessPathChanged) {
			domain.addCondition(new CompCondition(CompFilterKeys.CCF_AP_CHANGE, CompConditionOperator.EQUAL,
					getBoolanString(withAccessPathChanged)));
		} else if (withCostIncreased) {
			domain.addCondition(new CompCondition(CompFilterKeys.CCF_COST_INCREASE, CompConditionOperator.EQUAL,
					getBoolanString(withCostIncreased)));
		} else if (withAccessPathChangedAndCostIncreased) {
			domain.addCondition(new CompCondition(CompFilterKeys.CCF_AP_CHANGE_AND_COST_INCREASE,
					CompConditionOperator.EQUAL, getBoolanString(withAccessPathChangedAndCostIncreased)));
		} else if (withAccessPathChangedOrCostIncreased) {
			domain.addCondition(new CompCondition(CompFilterKeys.CCF_AP_CHANGE_OR_COST_INCREASE,
					CompConditionOperator.EQUAL, getBoolanString(withAccessPathChangedOrCostIncreased)));
		} else if (withAccessPathNOChange) {
			domain.addCondition(new CompCondition(CompFilterKeys.CCF_AP_NOT_CHANGE, CompConditionOperator.EQUAL,
					getBoolanString(withAccessPathNOChange)));
		}

		// The access-path detail conditions follow the flags, not the branch taken above. Cost
		// increased on its own adds none, but cost increased together with no change writes
		// CCF_COST_INCREASE and the access-path conditions as well.
		if (withAccessPathChanged || withAccessPathChangedAndCostIncreased || withAccessPathChangedOrCostIncreased
				|| withAccessPathNOChange) {
			boolean compareAll = vo.isShowAllAccessPathChange();

			// Compare-all stands in for the six individual flags; otherwise all six are written as
			// "true" or "false", so an unchecked flag is recorded explicitly.
			if (compareAll) {
				domain.addCondition(new CompCondition(CompFilterKeys.APCF_COMPARE_ALL, CompConditionOperator.EQUAL,
						getBoolanString(compareAll)));
			} else {
				domain
						.addCondition(new CompCondition(CompFilterKeys.APCF_ISCAN_2_RSCAN, CompConditionOperator.EQUAL,
								getBoolanString(vo.isIScan2rScan())));
				domain.addCondition(new CompCondition(CompFilterKeys.APCF_MATCHING_2_SCREENING,
						CompConditionOperator.EQUAL, getBoolanString(vo.isMatch2screen())));
				domain.addCondition(new CompCondition(CompFilterKeys.APCF_INDEX_NO_DECREASE,
						CompConditionOperator.EQUAL, getBoolanString(vo.isIndexNumberDecrease())));
				domain.addCondition(new CompCondition(CompFilterKeys.APCF_NLJ_2_SMJ, CompConditionOperator.EQUAL,
						getBoolanString(vo.isNestedLoop2SortMerge())));
				domain.addCondition(new CompCondition(CompFilterKeys.APCF_HASH_NOT_USED, CompConditionOperator.EQUAL,
						getBoolanString(vo.isHashAccess())));
				domain.addCondition(new CompCondition(CompFilterKeys.APCF_PARALLELISM_NOT_USED,
						CompConditionOperator.EQUAL, getBoolanString(vo.isParallelism())));
			}
		}

		if (vo.getAccessPathFilter() instanceof LUWAccessPathFilter) {
			boolean[] status = vo.getGroupPropertis(-1);
			// The loop stops at the shorter of the status array and luwAccessPathKeys, and each
			// true index i adds the condition that LUWAccessPathFilter builds for i.
			for (int i = 0; i < status.length && i < LUWAccessPathFilter.luwAccessPathKeys.length; i++) {
				if (status[i]) {
					domain.addCondition(LUWAccessPathFilter.getCondition(i));
				}
			}
		} else {
			// Three groups, 0 to 2, match the three status arrays that fillBasePostFilter fills
			// when reading; each true flag adds the condition AccessPathFilter builds for its
			// group and index.
			for (int i = 0; i < 3; i++) {
				boolean[] status = vo.getGroupPropertis(i);
				for (int j = 0; j < status.length; j++) {
					if (status[j]) {
						domain.addCondition(AccessPathFilter.getCondition(i, j));
					}
				}
			}
		}
		return domain;
	}

	/**
	 * Gives "true" or "false", the text that getBoolanValue reads back as the same value.
	 */
	private static String getBoolanString(boolean b) {

		String s = "";
		s = String.valueOf(b);
		return s;
	}

	/**
	 * False for null or "", true for anything else, including whitespace-only text such as " ".
	 */
	private static boolean checkCondition(String s) {

		if (s == null || "".equals(s)) {
			return false;
		}
		return true;
	}

	/**
	 * Boolean.valueOf returns true only for "true" ignoring case; null and any other text give
	 * false.
	 */
	private static boolean getBoolanValue(String s) {
		boolean b = false;
		b = Boolean.valueOf(s);
		return b;
	}

	/**
	 * A package result copies the entry's begin and end times, elapsed time, status text and user
	 * ID, and keeps the entry itself for later use.
	 */
	public static Result getPackageResult(ComparisonResultEntry entry, String workloadName) {

		Result result = new Result(workloadName);
		result.setEntry(entry);
		result.setStartTime(entry.getBeginTS());
		result.setStopTime(entry.getEndTS());
		result.setElapsedTime(entry.getElapsedTime());
		result.setStatus(entry.getStatus().toString());
		result.setOwner(entry.getUserID());
		return result;
	}

	/**
	 * A workload result adds the description, the source and target connection and workload names,
	 * the URLs and the empty-result marker to the fields a package result has.
	 */
	public static com.ibm.datatools.dsoe.wapc.ui.workload.model.Result getWorkloadResult(ComparisonResultEntry entry, String workloadName) {

		com.ibm.datatools.dsoe.wapc.ui.workload.model.Result result = new com.ibm.datatools.dsoe.wapc.ui.workload.model.Result(workloadName);
		result.setEntry(entry);
		result.setStartTime(entry.getBeginTS());
		result.setStopTime(entry.getEndTS());
		result.setElapsedTime(entry.getElapsedTime());
		result.setStatus(entry.getStatus().toString());
		result.setOwner(entry.getUserID());
		result.setDesc(entry.getDescription());
		result.setSrcConn(entry.getSourceConnectionName());
		result.setSrcWorkload(entry.getSourceWorkloadName());
		result.setSrcURL(entry.getSourceConnectionURL());
		result.setTargetConn(entry.getTargetConnectionName());
		result.setTargetWorkloadName(entry.getTargetWorkloadName());
		result.setTargetURL(entry.getTargetConnectionURL());
		result.setEmptyResult(entry.isEmtryResult());
		return result;
	}

	public static List<com.ibm.datatools.dsoe.wapc.ui.package0.model.Summary> getPackageSummaryList(
			List<OwnerSet> l) {

		// Flattens the owner sets into one summary per package pair, in owner-set order and then
		// pair order; a null input gives an empty list.
		List<com.ibm.datatools.dsoe.wapc.ui.package0.model.Summary> list = new ArrayList<com.ibm.datatools.dsoe.wapc.ui.package0.model.Summary>();

		if (l != null) {
			for (OwnerSet ownerSet : l) {
				List<PackagePair> packagePairList = ownerSet.getPackagePairList();
				for (PackagePair packagePair : packagePairList) {
					// Each summary keeps its owner set as parent, so a summary can be traced back
					// to the owner it was listed under.
					com.ibm.datatools.dsoe.wapc.ui.package0.model.Summary summary = getPackageSummary(ownerSet,
							packagePair);
					list.add(summary);
				}
			}
		} else {
			return list;
		}
		return list;
	}

	public static com.ibm.datatools.dsoe.wapc.ui.package0.model.Summary getPackageSummary(OwnerSet owner,
			PackagePair packagePair) {

		com.ibm.datatools.dsoe.wapc.ui.package0.model.Summary summary = new com.ibm.datatools.dsoe.wapc.ui.package0.model.Summary();
		summary.setParent(owner);

		// Both packages' names are read, so the pair must have both a source and a target package
		// and a non-null source name.
		String sourcePackageName = packagePair.getSourcePackage().getName();
		String targetPackageName = packagePair.getTargetPackage().getName();
		// Equal names are shown once, otherwise as "source/target". For example, "PKGA" and "PKGB"
		// give "PKGA/PKGB", which getUIPackageList later reads as the summary name.
		if (sourcePackageName.equals(targetPackageName)) {
			summary.setName(sourcePackageName);
		} else {
			summary.setName(sourcePackageName + "/" + targetPackageName);
		}
		summary.setAccessPlanChanged(packagePair.isAccessPlanChanged());
		summary.setCostIncreased(packagePair.isCostIncreased());
		summary.setTotalCount(packagePair.getStmtCount());
		summary.setAddedSQLCount(packagePair.getAddSQLNo());
		summary.setRemovedSQLCount(packagePair.getRemovedSQLNO());
		summary.setImprovedCount(packagePair.getImprovedNo());
		summary.setRegressedCount(packagePair.getRegressedNo());
		summary.setValidStmt(packagePair.getValidStmt());
		summary.setAccessPlanChangedSQLCount(packagePair.getAccessPlanChangedNo());

		// Each detail gets the summary as parent and is tagged SOURCE or TARGET after it is built.
		Detail source = getPackageDetail(packagePair.getSourcePackage(), summary);
		source.setType(Detail.Type.SOURCE);
		summary.setSourcePackageDetail(source);

		Detail target = getPackageDetail(packagePair.getTargetPackage(), summary);
		target.setType(Detail.Type.TARGET);
		summary.setTargetPackageDetail(target);

		// Package statements are marked as a package comparison, with the same-workload and
		// same-connection flags both set to true.
		summary.setStatementList(getStatementInformationList(packagePair.getStatementList(), true, true, true));

		return summary;
	}

	public static Detail getPackageDetail(com.ibm.datatools.dsoe.wapc.common.api.pkg.Package p, com.ibm.datatools.dsoe.wapc.ui.package0.model.Summary ps) {

		// A null package gives a null detail rather than an empty one.
		if (p == null) {
			return null;
		}

		Detail pd = new Detail(ps);
		pd.setBindTime(p.getBindTime());
		pd.setVersion(p.getVersion());
		pd.setCollectionID(p.getCollectionID());
		pd.setCpuCost(p.getProcms());
		pd.setHasTotalCost(p.isHasTotalCost());
		pd.setTotalCost(p.getTotalCost());
		pd.setStatementCount(p.getStatementCount());

		return pd;
	}

	public static com.ibm.datatools.dsoe.wapc.ui.workload.model.Detail getWorkloadDetail(ComparisonResult result, String workloadName) {

		com.ibm.datatools.dsoe.wapc.ui.workload.model.Detail detail = new com.ibm.datatools.dsoe.wapc.ui.workload.model.Detail();
		detail.setWorkloadName(workloadName);
		// Only workload explain-version results are expanded; any other result type returns a
		// detail that holds just the workload name.
		if (result instanceof WorkloadExplainVersionComparisonResult) {
			WorkloadExplainVersionComparisonResult wevResult = (WorkloadExplainVersionComparisonResult) result;
			VersionGroup vg = wevResult.getDetail();
			// The target workload name falls back to the given workload name when the new explain
			// version has none.
			detail.setTargetWorkloadName(vg.getNewExplainVersion().getWorkloadName() == null ? workloadName : vg
					.getNewExplainVersion().getWorkloadName());
			detail.setMatchedSQLCount(vg.getMatchedNo());
			detail.setAccessPlanChanged(vg.isAccessPlanChanged());
			detail.setCostIncreased(vg.isCostIncreased());
			detail.setAddSQLCount(vg.getAddSQLNo());
			detail.setRemovedSQLCount(vg.getRemovedSQLNo());
			detail.setImprovedCount(vg.getImprovedNo());
			detail.setRegressedCount(vg.getRegressedNo());
			detail.setVersionGroup(vg);
			detail.setHasExpansionReason(result.isHasExpansionReason());
			detail.setOldExplainInformation(getExplainInformationResult(vg.getOldExplainVersion(), detail));
			detail.setNewExplainInformation(getExplainInformationResult(vg.getNewExplainVersion(), detail));
			// Workload statements are not a package comparison, and their same-workload and
			// same-connection flags come from the version group.
			List<StatementInformation> siList = getStatementInformationList(vg.getStatementList(), false, vg
					.isFromSameWorkload(), vg.isFromSameConnection());
			detail.setStatementList(siList);
		}
		return detail;
	}

	public static List<StatementInformation> getStatementInformationList(List<StatementEntry> l,
			boolean packageComparison, boolean isFromSameWorkload, boolean isFromSameConnection) {

		List<StatementInformation> list = new ArrayList<StatementInformation>();

		// A null list gives an empty list; each entry's package-comparison flag is set after
		// conversion.
		if (l != null) {
			for (StatementEntry statementEntry : l) {
				StatementInformation info = getStatementInformation(statementEntry, isFromSameWorkload,
						isFromSameConnection);
				info.setPackageComparison(packageComparison);
				list.add(info);
			}
		}
		else 
		{
			return list;
		}
		return list;
	}

	private static String getStatementEntryText(StatementEntry entry) {

		// For a text change, the source and target texts are joined with " \n "; every other
		// category uses the entry's own SQL text.
		if (entry.getChangeCategory() == StatementChangeCategory.TEXT_CHANGE) {
			return entry.getSourceStatement().getText() + " \n " + entry.getTargetStatement().getText();
		}
		return entry.getSqlText();
	}

	public static StatementInformation getStatementInformation(StatementEntry entry, boolean isFromSameWorkload,
			boolean isFromSameConnection) {

		// A null entry gives null, and the caller in getStatementInformationList then sets a flag
		// on it.
		if (entry == null) {
			return null;
		}

		StatementInformation info = new StatementInformation();

		info.setId(entry.getStmtID());
		info.setAccessPathChanged(entry.isAccessPathChanged());
		info.setRegressed(entry.isRegressed());
		info.setExpansionReason(entry.getExpansionReason());
		info.setRegressedRatio(entry.getRegressedRatio());
		info.setSqlText(getStatementEntryText(entry));
		info.setChangeType(getChangeType(entry.getChangeCategory()));
		info.setJoinChanged(entry.isJoinChanged());
		info.setTableAccessChanged(entry.isTableAccessChanged());
		info.setCputimeIncrease(entry.getCputimeIncrease());
		info.setElaptimeIncrease(entry.getElaptimeIncrease());
		info.setFromSameWorkload(isFromSameWorkload);
		info.setFromSameConnection(isFromSameConnection);
		// Only an AccessPlanComparison is stored directly; the query-block list form is converted
		// by getAccessPathResult further down.
		if (entry.getAccessPlanComparison() instanceof AccessPlanComparison) {
			info.setAccessPlanComparison((AccessPlanComparison) entry.getAccessPlanComparison());
		}

		String sourceText = null;
		String targetText = null;
		// Chooses the text for each side by category: ADD fills only the target, REMOVE only the
		// source, TEXT_CHANGE each side's own text, and NO_CHANGE both with the same SQL text. Any
		// other category leaves both null.
		switch (entry.getChangeCategory()) {
		case ADD:
			targetText = entry.getSqlText();
			break;
		case REMOVE:
			sourceText = entry.getSqlText();
			break;
		case TEXT_CHANGE:
			sourceText = entry.getSourceStatement().getText();
			targetText = entry.getTargetStatement().getText();
			break;
		case NO_CHANGE:
			sourceText = entry.getSqlText();
			targetText = entry.getSqlText();
			break;
		default:
			break;
		}

		Statement ss = entry.getSourceStatement();
		// getStatementDetail returns null for a null statement, so a non-null ssd guarantees ss is
		// non-null inside this block.
		StatementDetail ssd = getStatementDetail(ss);
		info.setSourceStatement(ssd);
		if (ssd != null) {
			// The old cost is the total cost when the statement has one, otherwise its procms
			// value; the new cost below follows the same rule.
			if (ss.isHasTotalCost()) {
				info.setOldCost(ss.getTotalCost());
			} else {
				info.setOldCost(ss.getProcms());
			}
			// Replaces the text copied by getStatementDetail with the category's choice, so the
			// source side of an ADD entry ends up with null text.
			ssd.setText(sourceText);
		}

		Statement ts = entry.getTargetStatement();
		StatementDetail tsd = getStatementDetail(ts);
		info.setTargetStatement(tsd);
		if (tsd != null) {
			if (ts.isHasTotalCost()) {
				info.setNewCost(ts.getTotalCost());
			} else {
				info.setNewCost(ts.getProcms());
			}
			tsd.setText(targetText);
		}

		Object accessPlan = entry.getAccessPlanComparison();
		if (accessPlan != null) {
			AccessPathResult accessPath = getAccessPathResult(entry.getAccessPlanComparison());
			String oldStatementText = null;
			// A side with no statement or no text shows MessageTool.getNA(); otherwise it gets the
			// category text, which can still be null, for example the target of a REMOVE entry.
			if (ss != null && ss.getText() != null) {
				oldStatementText = sourceText;
			} else {
				oldStatementText = MessageTool.getNA();
			}
			accessPath.setOldStatementText(oldStatementText);

			String newStatementText = null;
			if (ts != null && ts.getText() != null) {
				newStatementText = targetText;
			} else {
				newStatementText = MessageTool.getNA();
			}
			accessPath.setNewStatementText(newStatementText);

			info.setAccessPath(accessPath);
			// Falls back to the statement texts only when getStatementEntryText gave null. Old "A"
			// and new "B" give "A\nB", and equal texts are shown once.
			if (info.getSqlText() == null) {
				if ((oldStatementText == null) && (newStatementText != null)) {
					info.setSqlText(newStatementText);
				} else if ((oldStatementText != null) && (newStatementText == null)) {
					info.setSqlText(oldStatementText);
				} else if ((oldStatementText != null) && (newStatementText != null)) {
					if (oldStatementText.equals(newStatementText)) {
						info.setSqlText(oldStatementText);
					} else {
						info.setSqlText(oldStatementText + "\n" + newStatementText);
					}
				}
			}
		}

		return info;
	}

	public static StatementDetail getStatementDetail(Statement s) {

		if (s == null) {
			return null;
		}

		StatementDetail sd = new StatementDetail();
		sd.setCollectionID(s.getCollectionID());
		sd.setPackageOwner(s.getPkgOwner());
		sd.setPackageName(s.getPkgName());
		sd.setPackageVersion(s.getPkgVersion());
		sd.setProcms(s.getProcms());
		sd.setProcsu(s.getProcsu());
		sd.setQueryNumber(s.getQueryNo());
		sd.setText(s.getText());
		sd.setExplainTime(s.getExplainTime());
		sd.setExplainTaskID(s.getExplainTaskID());
		sd.setHasTotalCost(s.isHasTotalCost());
		sd.setTotalCost(s.getTotalCost());
		sd.setExpansionReason(s.getExpansionReason());
		// The section number is stored as decimal text, for example 3 becomes "3".
		sd.setSectionNo(new Integer(s.getSectno()).toString());
		sd.setQualifier(s.getQualifier());
		// Runtime metrics are keyed by the UI column label, and each value is looked up by its
		// CompFilterKeys key, so a metric that is absent leaves null under its label. A statement
		// with no metrics gets an empty map, so the detail never holds a null map.
		if(s.getRuntimeMetrics() != null){

		HashMap runtimeMetricsMap = new HashMap();
		runtimeMetricsMap.put(Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_CPU,
				s.getRuntimeMetrics().get(CompFilterKeys.RT_AVERAGE_CPU));
		runtimeMetricsMap.put(Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_ELAP,
				s.getRuntimeMetrics().get(CompFilterKeys.RT_AVERAGE_ELAPSED));
		runtimeMetricsMap.put(Messages.VIEW_STATEMENT_COLUMN_AVG_STAT_GPAG,
				s.getRuntimeMetrics().get(CompFilterKeys.RT_AVERAGE_GETPAGE));
		runtimeMetricsMap.put(Messages.VIEW_STATEMENT_COLUMN_AVG_SUS_SYNIO, s.getRuntimeMetrics().get(
				CompFilterKeys.RT_AVERAGE_IO_WAIT_TIME));
		runtimeMetricsMap.put(Messages.VIEW_STATEMENT_COLUMN_STAT_EXEC,
				s.getRuntimeMetrics().get(CompFilterKeys.RT_EXECUTION_COUNT));
		runtimeMetricsMap.put(Messages.VIEW_STATEMENT_COLUMN_STAT_GPAG,
				s.getRuntimeMetrics().get(CompFilterKeys.RT_GETPAGE));
		runtimeMetricsMap.put(Messages.VIEW_STATEMENT_COLUMN_STAT_SUS_SYNIO, s.getRuntimeMetrics().get(
				CompFilterKeys.RT_AVERAGE_IO_WAIT_TIME));
		runtimeMetricsMap.put(Messages.VIEW_STATEMENT_COLUMN_STAT_CPU, s.getRuntimeMetrics().get(
						CompFilterKeys.RT_TOTAL_CPU));		
		runtimeMetricsMap.put(Messages.VIEW_STATEMENT_COLUMN_STAT_ELAP, s.getRuntimeMetrics().get(							
				CompFilterKeys.RT_TOTAL_ELAPSED));				
		
		//db2 related
		runtimeMetricsMap.put(Messages.VIEW_STATEMENT_COLUMN_NUM_EXECUTIONS, s.getRuntimeMetrics().get(
				CompFilterKeys.RT_EXECUTION_COUNT));
		runtimeMetricsMap.put(Messages.VIEW_STATEMENT_COLUMN_STMT_EXEC_TIME, s.getRuntimeMetrics().get(
				CompFilterKeys.RT_TOTAL_ELAPSED));
		runtimeMetricsMap.put(Messages.VIEW_STATEMENT_COLUMN_QUERY_COST_ESTIMATE, s.getRuntimeMetrics().get(
				CompFilterKeys.RT_QUERY_COST_ESTIMATE));
		runtimeMetricsMap.put(Messages.VIEW_STATEMENT_COLUMN_COORD_STMT_EXEC_TIME, s.getRuntimeMetrics().get(
				CompFilterKeys.RT_COORD_STMT_EXEC_TIME));
		runtimeMetricsMap.put(Messages.VIEW_STATEMENT_COLUMN_TOTAL_CPU_TIME, s.getRuntimeMetrics().get(
				CompFilterKeys.RT_TOTAL_CPU));
		runtimeMetricsMap.put(Messages.VIEW_STATEMENT_COLUMN_ROWS_RETURNED, s.getRuntimeMetrics().get(
				CompFilterKeys.RT_ROWS_RETURNED));
		sd.setRuntimeMetricsMap(runtimeMetricsMap);
		} else {
			sd.setRuntimeMetricsMap(new HashMap());
		}
		return sd;
	}

	public static JoinSequence getJoinSequenceList(JoinAnalysisResult result) {

		JoinSequence joinSequence = new JoinSequence();

		// Each side is handled on its own: the join sequence string when that side uses a join,
		// otherwise the "join not used" label.
		if (result.isUsingJoin(QueryBlock.Type.OLD)) {
			joinSequence.setOldAccessPath(result.getJoinSequenceInString(QueryBlock.Type.OLD));
		} else {
			joinSequence.setOldAccessPath(Messages.VIEW_JOINCHANGE_JOIN_NOT_USED);
		}

		if (result.isUsingJoin(QueryBlock.Type.NEW)) {
			joinSequence.setNewAccessPath(result.getJoinSequenceInString(QueryBlock.Type.NEW));
		} else {
			joinSequence.setNewAccessPath(Messages.VIEW_JOINCHANGE_JOIN_NOT_USED);
		}

		return joinSequence;
	}

	public static List<JoinChange> getJoinChangeList(JoinAnalysisResult result, int qbNo) {
		List<JoinChange> list = new ArrayList<JoinChange>();
		// Builds one JoinChange per display table, holding up to two entries, one for the table as
		// inner and one as outer, each with its key difference, old and new descriptions and
		// highlight flag.
		List<TableJoinInfo> joinMethodList = result.getDisplayTables();
		for (TableJoinInfo tableJoinInfo : joinMethodList) {
			JoinChange joinMethod = new JoinChange();
			joinMethod.setQueryBlockNo(qbNo);
			joinMethod.setTableName(tableJoinInfo.getTableName());
			List<JoinChangeEntry> changeList = new ArrayList<JoinChangeEntry>();
			if (tableJoinInfo.showJoinAsInnerTable()) {
				JoinChangeEntry entry = new JoinChangeEntry();
				entry.setItem(Messages.VIEW_JOINCHANGE_INNER_TABLE);
				entry.setKeyDifference(JoinDescHelper.getKeyDiff(tableJoinInfo.getInnerJoinKeyDifferences()));
				entry.setNewAccessPath(tableJoinInfo.getJoinDescAsInnerTable(QueryBlock.Type.NEW));
				entry.setOldAccessPath(tableJoinInfo.getJoinDescAsInnerTable(QueryBlock.Type.OLD));
				entry.setAnnotated(tableJoinInfo.highlightJoinAsInnerTable());
				changeList.add(entry);
			}
			if (tableJoinInfo.showJoinAsOuterTable()) {
				JoinChangeEntry entry = new JoinChangeEntry();
				entry.setItem(Messages.VIEW_JOINCHANGE_OUTER_TABLE);
				entry.setKeyDifference(JoinDescHelper.getKeyDiff(tableJoinInfo.getOuterJoinKeyDifferences()));
				entry.setNewAccessPath(tableJoinInfo.getJoinDescAsOuterTable(QueryBlock.Type.NEW));
				entry.setOldAccessPath(tableJoinInfo.getJoinDescAsOuterTable(QueryBlock.Type.OLD));
				entry.setAnnotated(tableJoinInfo.highlightJoinAsOutterTable());
				changeList.add(entry);
			}
			// Tables with neither an inner nor an outer entry are dropped, so each listed change
			// has at least one entry.
			if (changeList.size() > 0) {
				joinMethod.setChangeList(changeList);
				list.add(joinMethod);
			}
		}

		return list;
	}

	public static TableAccessChange getTableAccessChange(TableAccessInfo info) {
		// Adds one labelled ChangeDetail for each property whose show flag is true, carrying a
		// highlight flag and the old and new display strings.
		TableAccessChange tableAccessChange = new TableAccessChange();
		tableAccessChange.setTableName(info.getTableName());
		tableAccessChange.setOldValid(info.isAvailable(QueryBlock.Type.OLD));
		tableAccessChange.setNewValid(info.isAvailable(QueryBlock.Type.NEW));
		if (info.isShowTableSchema()) {
			// Qualifier, primary access type, page range, column function and access degree are
			// always passed false for highlighting, so they are shown but never highlighted.
			TableAccessChange.ChangeDetail tableSchema = tableAccessChange.new ChangeDetail(false, info
					.getTableQualifier(QueryBlock.Type.OLD), info.getTableQualifier(QueryBlock.Type.NEW));
			tableSchema.setLabel(TableAccessStringTranslator.LABEL_TABLE_QUALIFIER);
			tableAccessChange.addChangeDetail(tableSchema);
		}
		if (info.showAccessType()) {
			// Access type is highlighted when either the access type itself or a change from hash
			// to non-hash is flagged.
			TableAccessChange.ChangeDetail accessType = tableAccessChange.new ChangeDetail(info.highlightAccessType()
					|| info.highlightHashToNonHash(), TableAccessStringTranslator.getTableAccessTypeString(info
					.getAccessType(QueryBlock.Type.OLD)), TableAccessStringTranslator
					.getTableAccessTypeString(info.getAccessType(QueryBlock.Type.NEW)));
			accessType.setLabel(TableAccessStringTranslator.LABEL_ACCESS_TYPE);
			tableAccessChange.addChangeDetail(accessType);
		}
		if (info.showAccessMethod()) {
			TableAccessChange.ChangeDetail accessMethod = tableAccessChange.new ChangeDetail(info.highlightAccessMethod(), info
					.getAccessMethod(QueryBlock.Type.OLD), info.getAccessMethod(QueryBlock.Type.NEW));
			accessMethod.setLabel(TableAccessStringTranslator.LABEL_ACCESS_NAME);
			tableAccessChange.addChangeDetail(accessMethod);
		}
		if (info.showIndexOnly()) {
			TableAccessChange.ChangeDetail indexOnly = tableAccessChange.new ChangeDetail(info.highlightIndexOnlyToNonIndexOnly(),
					TableAccessStringTranslator.getIndexOnlyString(info.getIndexOnly(QueryBlock.Type.OLD)),
					TableAccessStringTranslator.getIndexOnlyString(info.getIndexOnly(QueryBlock.Type.NEW)));
			indexOnly.setLabel(TableAccessStringTranslator.LABEL_INDEX_ONLY);
			tableAccessChange.addChangeDetail(indexOnly);
		}
		if (info.showMatchingColumns()) {
			TableAccessChange.ChangeDetail matchingColumns = tableAccessChange.new ChangeDetail(info.highlightMatchingColumns(), info
					.getMatchingColumns(QueryBlock.Type.OLD), info.getMatchingColumns(QueryBlock.Type.NEW));
			matchingColumns.setLabel(TableAccessStringTranslator.LABEL_MATCHING_COLUMN_NUMBER);
			tableAccessChange.addChangeDetail(matchingColumns);
		}
		if (info.showClusterratiof()) {
			TableAccessChange.ChangeDetail clusterratiof = tableAccessChange.new ChangeDetail(info.highlightClusterratiof(),
					MessageTool.getDoubleString(info.getClusterratiof(QueryBlock.Type.OLD), 2), MessageTool
							.getDoubleString(info.getClusterratiof(QueryBlock.Type.NEW), 2));
			clusterratiof.setLabel(TableAccessStringTranslator.LABEL_INDEX_CLUSTER_RATIO);
			tableAccessChange.addChangeDetail(clusterratiof);
		}
		if (info.showPrimaryAccessType()) {
			TableAccessChange.ChangeDetail primaryAccessType = tableAccessChange.new ChangeDetail(false, TableAccessStringTranslator
					.getPrimaryAccessTypeString(info.getPrimaryAccessType(QueryBlock.Type.OLD)),
					TableAccessStringTranslator.getPrimaryAccessTypeString(info
							.getPrimaryAccessType(QueryBlock.Type.NEW)));
			primaryAccessType.setLabel(TableAccessStringTranslator.LABEL_PRIMARY_ACCESS_TYPE);
			tableAccessChange.addChangeDetail(primaryAccessType);
		}
		if (info.showPreFetch()) {
			TableAccessChange.ChangeDetail preFetch = tableAccessChange.new ChangeDetail(info.highlightPreFetch(),
					TableAccessStringTranslator.getPrefetchString(info.getPreFetch(QueryBlock.Type.OLD)),
					TableAccessStringTranslator.getPrefetchString(info.getPreFetch(QueryBlock.Type.NEW)));
			preFetch.setLabel(TableAccessStringTranslator.LABEL_PREFETCH);
			tableAccessChange.addChangeDetail(preFetch);
		}
		if (info.showOuterSortChange()) {
			TableAccessChange.ChangeDetail outerTableSortChange = tableAccessChange.new ChangeDetail(info
					.highlightOuterSortChange(), info.getOuterSortReasonString(QueryBlock.Type.OLD), info
					.getOuterSortReasonString(QueryBlock.Type.NEW));
			outerTableSortChange.setLabel(TableAccessStringTranslator.LABEL_SORT_OUTER_TABLE);
			tableAccessChange.addChangeDetail(outerTableSortChange);
		}
		if (info.showInnerSortChange()) {
			TableAccessChange.ChangeDetail innerTableSortChange = tableAccessChange.new ChangeDetail(info
					.highlightInnerSortChange(), info.getInnerSortReasonString(QueryBlock.Type.OLD), info
					.getInnerSortReasonString(QueryBlock.Type.NEW));
			innerTableSortChange.setLabel(TableAccessStringTranslator.LABEL_SORT_INNER_TABLE);
			tableAccessChange.addChangeDetail(innerTableSortChange);
		}
		if (info.showParallelism()) {
			TableAccessChange.ChangeDetail parallelism = tableAccessChange.new ChangeDetail(info.highlightParallelism(),
					TableAccessStringTranslator.getParaModeString(info.getParallelism(QueryBlock.Type.OLD)),
					TableAccessStringTranslator.getParaModeString(info.getParallelism(QueryBlock.Type.NEW)));
			parallelism.setLabel(TableAccessStringTranslator.LABEL_PARALLELISM);
			tableAccessChange.addChangeDetail(parallelism);
		}
		if (info.showPageRange()) {
			TableAccessChange.ChangeDetail pageRange = tableAccessChange.new ChangeDetail(false, info
					.getPageRange(QueryBlock.Type.OLD), info.getPageRange(QueryBlock.Type.NEW));
			pageRange.setLabel(TableAccessStringTranslator.LABEL_PAGE_RANGE);
			tableAccessChange.addChangeDetail(pageRange);
		}
		if (info.showColumnFNEval()) {
			TableAccessChange.ChangeDetail columnEval = tableAccessChange.new ChangeDetail(false, TableAccessStringTranslator
					.getColumnFNString(info.getColumnFNEval(QueryBlock.Type.OLD)), TableAccessStringTranslator
					.getColumnFNString(info.getColumnFNEval(QueryBlock.Type.NEW)));
			columnEval.setLabel(TableAccessStringTranslator.LABEL_COLUMN_FUNCTION);
			tableAccessChange.addChangeDetail(columnEval);
		}
		if (info.showAccessDegree()) {
			TableAccessChange.ChangeDetail accessDegree = tableAccessChange.new ChangeDetail(false, info
					.getAccessDegree(QueryBlock.Type.OLD), info.getAccessDegree(QueryBlock.Type.NEW));
			accessDegree.setLabel(TableAccessStringTranslator.LABEL_ACCESS_DEGREE);
			tableAccessChange.addChangeDetail(accessDegree);
		}
		// Sorting runs after every detail has been added, so the display order is decided by
		// TableAccessChange and not by the order of the checks above.
		tableAccessChange.sort();
		return tableAccessChange;
	}

	public static ExplainTableRecord getExplainTableRecordChange(PlanStep planStep) {
		// The record takes its highlight flag, plan number and side from the plan step; a step
		// type other than OLD or NEW leaves its type unset.
		ExplainTableRecord etcg = new ExplainTableRecord();
		etcg.setAnnotated(planStep.isHighlighted());
		etcg.setPlanNumber(planStep.getPlanNo());
		switch (planStep.getType()) {
		case OLD:
			etcg.setType(ExplainTableRecord.Type.OLD);
			break;
		case NEW:
			etcg.setType(ExplainTableRecord.Type.NEW);
			break;
		default:
			break;
		}
		
		// use an empty string for missing column values
		for (String s : ExplainTableRecord.ATTRIBUTE_NAMES_V11) {
			// One value is appended per attribute name in ATTRIBUTE_NAMES_V11 order, with a
			// missing value becoming EMPTY_STRING, so value positions always line up with the
			// attribute names.
			if(planStep.getColumnValue(s)!=null)
			{
				etcg.addValue(planStep.getColumnValue(s));
			}
			else
			{
				etcg.addValue(EMPTY_STRING);
			}
		}
		// The record gets its own HashMap with the same entries, so later puts or removes on the
		// plan step's map do not reach it.
		etcg.setMap(cloneMap(planStep.getColumnKeyValueMap()));
		

		return etcg;
	}

	private static Map<String, String> cloneMap(Map<String, String> map) {

		// Copies key by key into a new HashMap; a null map throws NullPointerException at keySet.
		Map<String, String> result = new HashMap<String, String>();
		Set<String> keys = map.keySet();
		for (String key : keys) {
			result.put(key, map.get(key));
		}
		return result;
	}

	public static StatementQueryBlock getStatementQueryBlock(QueryBlock queryBlock) {
		// One explain record per plan step, added in the order the query block lists its steps.
		StatementQueryBlock sqb = new StatementQueryBlock(queryBlock.getNo());
		List<PlanStep> planStepList = queryBlock.getPlanTableSteps();
		for (PlanStep planStep : planStepList) {
			ExplainTableRecord etrc = getExplainTableRecordChange(planStep);
			sqb.addExplainTableRecordChangeList(etrc);
		}
		return sqb;
	}

	/**
	 * Accepts two forms: a list of query blocks, or an AccessPlanComparison. Anything else, null
	 * included, gives an empty result.
	 */
	public static AccessPathResult getAccessPathResult(Object param) {
		AccessPathResult result = new AccessPathResult();
		if (param instanceof List) {
			@SuppressWarnings("unchecked")
			List<QueryBlock> list = (List<QueryBlock>) param;

			if (list == null) {
				return result;
			}

			for (QueryBlock queryBlock : list) {
				// Each query block adds its join sequence tagged with the block number, its join
				// changes, its table access changes and its explain records, in block order.
				JoinSequence joinSequence = getJoinSequenceList(queryBlock.getJoinAnalysisResult());
				joinSequence.setQueryBlock(queryBlock.getNo());
				result.addJoinSequence(joinSequence);

				List<JoinChange> joinChangeList = getJoinChangeList(queryBlock.getJoinAnalysisResult(), queryBlock
						.getNo());
				result.addJoinChangeList(joinChangeList);

				TableAccessAnalysisResult tableAccessAnalysisResult = queryBlock.getTableAccessAnalysisResult();
				List<TableAccessInfo> tableAccessInfoList = tableAccessAnalysisResult.getDisplayTables();
				for (TableAccessInfo tableAccessInfo : tableAccessInfoList) {
					TableAccessChange tableAccessChange = getTableAccessChange(tableAccessInfo);
					tableAccessChange.setQueryBlockNo(queryBlock.getNo());
					// Tables whose change has no detail are left out, so only tables that show at
					// least one property are listed.
					if (tableAccessChange.getChangeDetailList().size() > 0) {
						result.addTableAccessChange(tableAccessChange);
					}
				}
				result.addStatementQueryBlock(getStatementQueryBlock(queryBlock));
			}

		} else if (param instanceof AccessPlanComparison) {
			AccessPlanComparison apc = (AccessPlanComparison) param;

			List<TableJoinComparison> tjc = apc.getTableJoinComparisons();
			List<MatchedJoinComparison> mjc = apc.getMatchedJoinComparisons();
			// Table-join comparisons are added before matched-join comparisons, and both go
			// through the same result method.
			for (int i = 0; i < tjc.size(); i++) {
				result.addTableJoinAndJoinComparison(tjc.get(i));
			}
			for (int i = 0; i < mjc.size(); i++) {
				result.addTableJoinAndJoinComparison(mjc.get(i));
			}

			List<TableAccessComparison> tac = apc.getTableAccessComparisons();

			for (int i = 0; i < tac.size(); i++) {
				TableAccessComparison tableAC = tac.get(i);

				// Only tables whose access changed are converted; unchanged tables are skipped.
				if (tableAC.isTableAccessChanged()) {
					TableAccessChange tableAccessChange = getTableAccessChange(tableAC);
					result.addTableAccessChange(tableAccessChange);
				}
			}
		} else {
			return result;
		}

		return result;
	}

	private static TableAccessChange getTableAccessChange(TableAccessComparison tableAC) {
		TableAccessChange tableAccessChange = new TableAccessChange();
		tableAccessChange.setTableName(tableAC.getTableName());

		List<TableAccessRecord> records = tableAC.getTableAccessRecords();
		boolean flag = false;
		// One record puts its correlation names on the table itself. Several records clear those
		// names and instead give each record its own correlation-name row. No records leaves the
		// names unset and adds no rows.
		if (records.size() == 1) { // normal case, only one record for a table,
									// won't flag complex query
			tableAccessChange.setOldCorrelationName(records.get(0).getSourceCorrelationName());
			tableAccessChange.setNewCorrelationName(records.get(0).getTargetCorrelationName());
		} else if (records.size() > 1) {
			tableAccessChange.setOldCorrelationName("");
			tableAccessChange.setNewCorrelationName("");
			flag = true;
		}

		for (int j = 0; j < records.size(); j++) {
			TableAccessRecord tableAccessRecord = records.get(j);

			// With several records, each one that has changed keys gets a correlation-name row,
			// and a blank separator row first if it is not the first record. For records 0 and 2
			// with changes and record 1 without, the rows are: name 0, its properties, blank, name
			// 2, its properties.
			if (flag && tableAccessRecord.getChangedPropsKeys()!=null && tableAccessRecord.getChangedPropsKeys().length > 0) {
				if ((j > 0)) {
					TableAccessChangeRecord tac_empty = new TableAccessChangeRecord();
					tac_empty.setKey("");
					tac_empty.setSourceValue("");
					tac_empty.setTargetValue("");
					tableAccessChange.addTableAccessChangeRecord(tac_empty);
				}

				TableAccessChangeRecord tac = new TableAccessChangeRecord();
				String key = "CORRELATION_NAME";
				tac.setKey(TableOperationHelper.getKeyName(key));
				tac.setSourceValue(tableAccessRecord.getSourceCorrelationName());
				tac.setTargetValue(tableAccessRecord.getTargetCorrelationName());
				tableAccessChange.addTableAccessChangeRecord(tac);
			}

			// Each changed key becomes a candidate row, with its display name taken from
			// TableOperationHelper.
			String[] keys = tableAccessRecord.getChangedPropsKeys();
			Properties source = tableAccessRecord.getSourceTableAccessProps();
			Properties target = tableAccessRecord.getTargetTableAccessProps();

			for (int i = 0; i < keys.length; i++) {
				TableAccessChangeRecord tac = new TableAccessChangeRecord();
				String key = keys[i];
				tac.setKey(TableOperationHelper.getKeyName(key));
				// For IS_COLUMN_ORGANIZED, "Y" shows the column-table label; any other value,
				// missing included, shows the row-table label.
				if ("IS_COLUMN_ORGANIZED".equals(key)) {
					if ("Y".equals(source.getProperty(key))) {
						tac.setSourceValue(Messages.TABLE_TYPE_OP_COLUMN);
					} else {
						tac.setSourceValue(Messages.TABLE_TYPE_OP_ROW);
					}

					if ("Y".equals(target.getProperty(key))) {
						tac.setTargetValue(Messages.TABLE_TYPE_OP_COLUMN);
					} else {
						tac.setTargetValue(Messages.TABLE_TYPE_OP_ROW);
					}
				} else {
					tac.setSourceValue(source.getProperty(key));
					tac.setTargetValue(target.getProperty(key));
				}

				tac.setSourceHighLightNodeID(tableAccessRecord.getSourceHighLightNodeID());
				tac.setTargetHighLightNodeID(tableAccessRecord.getTargetHighLightNodeID());

				// A side with a missing or blank correlation name shows null, whatever its
				// property value.
				if ((tableAccessRecord.getSourceCorrelationName() == null)
						|| ("".equals(tableAccessRecord.getSourceCorrelationName().trim()))) {
					tac.setSourceValue(null);
				}
				if ((tableAccessRecord.getTargetCorrelationName() == null)
						|| ("".equals(tableAccessRecord.getTargetCorrelationName().trim()))) {
					tac.setTargetValue(null);
				}

				// String.valueOf turns null into "null", so two null sides compare equal and the
				// row is dropped; a row is kept only when the sides differ. Source null with
				// target "I" is kept.
				if (!String.valueOf(tac.getSourceValue()).equals(String.valueOf(tac.getTargetValue()))) {

					tableAccessChange.addTableAccessChangeRecord(tac);
				}
			}
		}
		// Only the single-record layout is sorted; the multi-record layout keeps insertion order
		// so separator and correlation-name rows stay next to their records.
		if (!flag) {
			tableAccessChange.sort();
		}
		return tableAccessChange;
	}

	public static ExplainInformation getExplainInformation(ExplainVersion domain) {
		ExplainInformation vo = new ExplainInformation(domain);
		return vo;
	}

	private static com.ibm.datatools.dsoe.wapc.ui.workload.model.Detail.ExplainInformationDetail getExplainInformationResult(
			ExplainVersionResult result, com.ibm.datatools.dsoe.wapc.ui.workload.model.Detail parent) {

		// The detail is created as an inner instance of the parent and also receives the parent in
		// its constructor; it copies costs, SQL count and times, and keeps the domain result.
		com.ibm.datatools.dsoe.wapc.ui.workload.model.Detail.ExplainInformationDetail r = parent.new ExplainInformationDetail(
				parent);
		r.setHasTotalCost(result.isHasTotalCost());
		r.setTotalCost(result.getTotalCost());
		r.setProcms(result.getProcms());
		r.setProcsu(result.getProcsu());
		r.setSqlCount(result.getExplainedSQLNo());
		r.setStartTime(result.getBeginTime());
		r.setStopTime(result.getEndTime());
		r.setDomain(result);

		return r;
	}

	private static AbstractStatementInfo.StatementChangeType getChangeType(StatementChangeCategory category) {
		// A category with no case here stays NO_CHANGE; a null category throws
		// NullPointerException at the switch.
		AbstractStatementInfo.StatementChangeType type = AbstractStatementInfo.StatementChangeType.NO_CHANGE;
		switch (category) {
		case ADD:
			type = AbstractStatementInfo.StatementChangeType.ADD;
			break;
		case REMOVE:
			type = AbstractStatementInfo.StatementChangeType.REMOVE;
			break;
		case TEXT_CHANGE:
			type = AbstractStatementInfo.StatementChangeType.TEXT_CHANGE;
			break;
		case NO_CHANGE:
			type = AbstractStatementInfo.StatementChangeType.NO_CHANGE;
			break;
		default:
			break;
		}
		return type;
	}

	public static List<UIPackage> getUIPackageList(List<Detail> selectedDetail) {
		List<UIPackage> result = new ArrayList<UIPackage>();
		for (Detail dt : selectedDetail) {
			// One UIPackage per selected detail, built from its collection ID, the summary name
			// (which may be the combined "source/target" form) and its version.
			result.add(new UIPackage(dt.getCollectionID(), dt.getPackageSummary().getName(), dt.getVersion()));
		}
		return result;
	}
}
