package com.ibm.datatools.dsoe.wapc.zos.api;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.common.input.SQLCollection;
import com.ibm.datatools.dsoe.common.input.SQLIterator;
import com.ibm.datatools.dsoe.common.input.SQLManager;
import com.ibm.datatools.dsoe.wapc.common.api.CompCondition;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonFacade;
import com.ibm.datatools.dsoe.wapc.common.api.ComparisonGroupID;
import com.ibm.datatools.dsoe.wapc.common.api.PostFilter;
import com.ibm.datatools.dsoe.wapc.common.api.Statement;
import com.ibm.datatools.dsoe.wapc.common.api.StatementEntry;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.OwnerSet;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackageComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PackagePair;
import com.ibm.datatools.dsoe.wapc.common.api.pkg.PreFilter;
import com.ibm.datatools.dsoe.wapc.common.api.workload.VersionGroup;
import com.ibm.datatools.dsoe.wapc.common.api.workload.WorkloadExplainVersionComparisonResult;
import com.ibm.datatools.dsoe.wapc.common.util.CompConditionOpMapper;
import com.ibm.datatools.dsoe.wapc.zos.dao.sqls.PreFilterSQLGenerator;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wcc.WorkloadControlCenterFacade;

import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The statements (and for packages the package source's conditions) of one side of a comparison
 * result, after its post filter, of which a new workload is made.
 */
public class GenerateQueryWorkloadHelper {

	/**
	 * The package source conditions of the side: the pre-filter's conditions on that side's
	 * collection, version and bind time and on the package name, owner, validity and operativeness,
	 * as SYSPACKAGE columns.
	 */
	public static List<Condition> getAllConditions(PreFilter preFilter, PostFilter postFilter, ComparisonGroupID id) {
		boolean source = id == ComparisonGroupID.SOURCE;
		List<Condition> conditions = new ArrayList<Condition>();
		if (preFilter == null || preFilter.getConditions() == null)
			return conditions;
		for (CompCondition cond : preFilter.getConditions()) {
			String column = PreFilterSQLGenerator.column(cond, source ? PreFilter.SOURCE : PreFilter.TARGET);
			if (column != null)
				conditions.add(new Condition(column, CompConditionOpMapper.getCommonFilterOperator(cond.getOp()), cond.getRhs()));
		}
		return conditions;
	}

	/**
	 * The side's statements of the package pairs that pass the post filter, with their text and
	 * package (collection, package, version, query number, qualifier)
	 */
	public static List<SQL> getAllSQLStatements(ComparisonFacade facade, PackageComparisonResult rs, PostFilter postFilter,
			ComparisonGroupID id) throws DSOEException {
		if (postFilter != null)
			rs = (PackageComparisonResult) facade.applyPostFilter(rs, postFilter);
		List<SQL> result = new ArrayList<SQL>();
		if (rs.getDetail() == null)
			return result;
		for (Object o : (List<?>) rs.getDetail()) {
			if (((OwnerSet) o).getPackagePairList() == null)
				continue;
			for (PackagePair pair : ((OwnerSet) o).getPackagePairList()) {
				if (pair.getStatementList() == null)
					continue;
				for (StatementEntry entry : pair.getStatementList()) {
					Statement stmt = id == ComparisonGroupID.SOURCE ? entry.getSourceStatement() : entry.getTargetStatement();
					if (stmt == null || stmt.getText() == null)
						continue;
					HashMap<String, Object> attrs = new HashMap<String, Object>();
					attrs.put("COLLID", stmt.getCollectionID());
					attrs.put("PKGNAME", stmt.getPkgName());
					attrs.put("VERSION", stmt.getPkgVersion());
					attrs.put("QUERYNO", String.valueOf(stmt.getQueryNo()));
					if (stmt.getQualifier() != null)
						attrs.put("QUALIFIER", stmt.getQualifier());
					result.add(SQLManager.create(stmt.getText(), attrs));
				}
			}
		}
		return result;
	}

	/**
	 * The side's statements of the explain versions' result that pass the post filter, read from
	 * the side's workload by their statement instance (query number)
	 */
	public static List<SQL> getAllSQLStatements(ComparisonFacade facade, Connection conn,
			WorkloadExplainVersionComparisonResult rs, PostFilter postFilter, ComparisonGroupID id) throws DSOEException {
		if (postFilter != null)
			rs = (WorkloadExplainVersionComparisonResult) facade.applyPostFilter(rs, postFilter);
		VersionGroup vg = rs.getDetail();
		String workloadName = id == ComparisonGroupID.SOURCE ? vg.getOldExplainVersion().getWorkloadName()
				: vg.getNewExplainVersion().getWorkloadName();
		List<SQL> result = new ArrayList<SQL>();
		List<Integer> ids = new ArrayList<Integer>();
		for (StatementEntry entry : vg.getStatementList()) {
			Statement stmt = id == ComparisonGroupID.SOURCE ? entry.getSourceStatement() : entry.getTargetStatement();
			if (stmt != null)
				ids.add(stmt.getQueryNo());
		}
		if (ids.isEmpty())
			return result;
		Workload workload = WorkloadControlCenterFacade.getWorkload(conn, workloadName);
		SQLCollection sc = workload.getStatements(ids);
		SQLIterator si = sc.iterator();
		while (si.hasNext())
			result.add(si.next());
		sc.close();
		return result;
	}
}
