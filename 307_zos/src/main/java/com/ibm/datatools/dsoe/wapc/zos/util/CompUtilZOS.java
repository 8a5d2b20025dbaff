/*
 * Turns z/OS explain values into short strings for comparison output and loads explain information
 * back from a cache. The join helpers map join methods and join types to labels. The cache helper
 * reads the compressed XML stored under a statement's INSTID attribute and parses it into a new
 * explain object.
 */
package com.ibm.datatools.dsoe.wapc.zos.util;

import com.ibm.datatools.dsoe.common.da.InfoCache;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinMethod;
import com.ibm.datatools.dsoe.explain.zos.constants.JoinType;
import com.ibm.datatools.dsoe.explain.zos.impl.ExplainInfoImpl;
import com.ibm.datatools.dsoe.wapc.zos.analyze.plan.MiniPlan;

import java.util.List;

public class CompUtilZOS {

	public static String getJoinMethodInString(JoinMethod jmethod) {
		if (jmethod == JoinMethod.NLJ) {
			return "NLJ";
		} else if (jmethod == JoinMethod.SMJ) {
			return "SMJ";
		} else if (jmethod == JoinMethod.HYJ) {
			return "HYJ";
		}
		// Any other method, including NONE and SORT, gives the empty string.
		return "";
	}

	public static String getJoinTypeInString(MiniPlan miniPlan, boolean isUsingJoin) {
		if (miniPlan.getJoinMethod() == JoinMethod.NONE
				&& miniPlan.getJoinType() == JoinType.INNER_OR_NOJOIN) {
			// With no join method and an INNER_OR_NOJOIN type, the plan alone cannot tell an inner
			// join from no join, so the caller's flag decides.
			if (isUsingJoin) {
				return "INNER_JOIN";
			} else {
				return "NO_JOIN";
			}
		} else if (miniPlan.getJoinMethod() != JoinMethod.NONE
				&& miniPlan.getJoinMethod() != JoinMethod.SORT
				&& miniPlan.getJoinType() == JoinType.INNER_OR_NOJOIN) {
			return "INNER_JOIN";
		} else {
			// All other combinations fall back to the join type's own toString, for example a SORT
			// method with INNER_OR_NOJOIN or any join type other than INNER_OR_NOJOIN.
			return miniPlan.getJoinType().toString();
		}

	}

	
	/**
	 * get the ExplainInfo from InfoCache
	 * @param infoSource
	 * @param sql
	 * @return
	 */
	public static ExplainInfo getExplainInfoFromCache(InfoCache infoSource, SQL sql) {
		Object instid = sql.getAttr("INSTID");
		// The attribute is cast to Integer, so an INSTID stored as another type fails here with
		// ClassCastException.
		List<byte[]> content = infoSource.getInfoContent((Integer) instid);
		if (content != null) {
			String explainInfoStr = InfoCache.unzipXML(content);
			if (explainInfoStr != null) {
				ExplainInfoImpl epInfo = new ExplainInfoImpl();
				try {
					epInfo.load(new StringBuffer(explainInfoStr), null);
					return epInfo;
				} catch (DSOEException e) {
					// A parse failure is only printed, and the method then falls through to return
					// null, the same as for missing content.
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	
}
