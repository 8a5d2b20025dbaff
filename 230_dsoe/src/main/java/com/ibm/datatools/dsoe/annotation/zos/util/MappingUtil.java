/*
 * Lazily builds, caches and releases four mappings between a ParseInfo and an ExplainInfo for a
 * given stage string. Each getter checks only its own cached field. When that field is null, a
 * TableColumnMapperImpl supplies the table-reference and column mappings, then a
 * QBlockPredMapperImpl supplies the query-block and predicate mappings. One call fills all four
 * shared fields, so later getters return cached results and ignore their arguments until dispose
 * clears them. Failures are only traced, so callers must handle a null result.
 */
package com.ibm.datatools.dsoe.annotation.zos.util;

import com.ibm.datatools.dsoe.annotation.zos.common.ColumnMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.PredicateMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.QATraceLogger;
import com.ibm.datatools.dsoe.annotation.zos.common.QueryBlockMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.TableRefMapping;
import com.ibm.datatools.dsoe.annotation.zos.common.impl.QBlockPredMapperImpl;
import com.ibm.datatools.dsoe.annotation.zos.common.impl.TableColumnMapperImpl;
import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.explain.zos.ExplainInfo;
import com.ibm.datatools.dsoe.parse.zos.ParseInfo;
import com.ibm.datatools.dsoe.parse.zos.impl.FormatObjectFactory;

public class MappingUtil {
	/**
	 * The CLASS_NAME
	 */
	private static String CLASS_NAME = MappingUtil.class.getName();

	/**
	 * The matchers are kept beside the mappings they produced so that dispose can release them.
	 * All six fields are null until a getter first runs, and again after dispose.
	 */
	TableColumnMapperImpl mapper1;
	QBlockPredMapperImpl mapper;
	TableRefMapping tmap;
	ColumnMapping cmap;
	QueryBlockMapping qbmap;
	PredicateMapping predmap_before;

	/**
	 * Releases each non-null mapping and matcher and nulls its field, so the next getter rebuilds
	 * from the arguments it is then given. The object is then passed to FormatObjectFactory.drop.
	 */
	public void dispose() {
		if (cmap != null) {
			cmap.dispose();
			cmap = null;
		}
		if (mapper != null) {
			mapper.dispose();
			mapper = null;
		}
		if (mapper1 != null) {
			mapper1.dispose();
			mapper1 = null;
		}
		if (predmap_before != null) {
			predmap_before.dispose();
			predmap_before = null;
		}
		if (qbmap != null) {
			qbmap.dispose();
			qbmap = null;
		}
		if (tmap != null) {
			tmap.dispose();
			tmap = null;
		}
		FormatObjectFactory.drop(this);
	}

	/**
	 * Returns the cached table-reference mapping when present, whatever ParseInfo, ExplainInfo or
	 * stage is passed now.
	 */
	public TableRefMapping getTableRefMapping(ParseInfo pInfo, ExplainInfo eInfo, String stage) {
		final String METHOD_NAME = "public TableRefMapping getTableRefMapping(ParseInfo, ExplainInfo, String)";
		if (tmap != null) {
			return tmap;
		}
		try {
			// Both passes use the same inputs, stage and fixed extra arguments. The table/column
			// results are stored before the query-block/predicate pass starts, so a failure in the
			// second pass still leaves tmap and cmap set.
			mapper1 = (TableColumnMapperImpl) FormatObjectFactory.generate(TableColumnMapperImpl.class.getName());
			mapper1.match(null, null, pInfo, eInfo, stage, 0);
			tmap = mapper1.getTableRefMapping();
			cmap = mapper1.getColumnMapping();
			mapper = (QBlockPredMapperImpl) FormatObjectFactory.generate(QBlockPredMapperImpl.class.getName());
			mapper.match(null, null, pInfo, eInfo, stage, 0);
			qbmap = mapper.getQueryBlockMapping();
			predmap_before = mapper.getPredicateMapping();
		} catch (DSOEException osce) {
			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled()) {
				QATraceLogger.logException(osce, CLASS_NAME, METHOD_NAME, osce.getMessages());
			}
		}
		//No exception is raised here

		return tmap;
	}

	/**
	 * Same build sequence as getTableRefMapping, guarded by cmap. A cached column mapping is
	 * returned without looking at the arguments.
	 */
	public ColumnMapping getColumnMapping(ParseInfo pInfo, ExplainInfo eInfo, String stage) {
		final String METHOD_NAME = "public ColumnMapping getColumnMapping(ParseInfo, ExplainInfo, String)";
		if (cmap != null) {
			return cmap;
		}
		try {
			mapper1 = (TableColumnMapperImpl) FormatObjectFactory.generate(TableColumnMapperImpl.class.getName());
			mapper1.match(null, null, pInfo, eInfo, stage, 0);
			tmap = mapper1.getTableRefMapping();
			cmap = mapper1.getColumnMapping();
			mapper = (QBlockPredMapperImpl) FormatObjectFactory.generate(QBlockPredMapperImpl.class.getName());
			mapper.match(null, null, pInfo, eInfo, stage, 0);
			qbmap = mapper.getQueryBlockMapping();
			predmap_before = mapper.getPredicateMapping();
		} catch (DSOEException osce) {
			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled()) {
				QATraceLogger.logException(osce, CLASS_NAME, METHOD_NAME, osce.getMessages());
			}
		}
		//No exception is raised here
		return cmap;
	}

	/**
	 * Guarded by qbmap. If an earlier call failed in the second pass, this reruns both passes and
	 * reassigns all six fields.
	 */
	public QueryBlockMapping getQueryBlockMapping(ParseInfo pInfo, ExplainInfo eInfo, String stage) {
		final String METHOD_NAME = "public QueryBlockMapping getQueryBlockMapping(ParseInfo, ExplainInfo, String)";
		if (qbmap != null) {
			return qbmap;
		}
		try {
			mapper1 = (TableColumnMapperImpl) FormatObjectFactory.generate(TableColumnMapperImpl.class.getName());
			mapper1.match(null, null, pInfo, eInfo, stage, 0);
			tmap = mapper1.getTableRefMapping();
			cmap = mapper1.getColumnMapping();
			mapper = (QBlockPredMapperImpl) FormatObjectFactory.generate(QBlockPredMapperImpl.class.getName());
			mapper.match(null, null, pInfo, eInfo, stage, 0);
			qbmap = mapper.getQueryBlockMapping();
			predmap_before = mapper.getPredicateMapping();
		} catch (DSOEException osce) {
			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled()) {
				QATraceLogger.logException(osce, CLASS_NAME, METHOD_NAME, osce.getMessages());
			}
		}
		//No exception is raised here
		return qbmap;
	}

	/**
	 * Guarded by predmap_before and otherwise the same as the other getters. It returns null when
	 * matching failed before the predicate mapping was read.
	 */
	public PredicateMapping getPredicateMapping(ParseInfo pInfo, ExplainInfo eInfo, String stage) {
		final String METHOD_NAME = "public PredicateMapping getPredicateMapping(ParseInfo, ExplainInfo, String)";
		if (predmap_before != null) {
			return predmap_before;
		}
		try {
			mapper1 = (TableColumnMapperImpl) FormatObjectFactory.generate(TableColumnMapperImpl.class.getName());
			mapper1.match(null, null, pInfo, eInfo, stage, 0);
			tmap = mapper1.getTableRefMapping();
			cmap = mapper1.getColumnMapping();
			mapper = (QBlockPredMapperImpl) FormatObjectFactory.generate(QBlockPredMapperImpl.class.getName());
			mapper.match(null, null, pInfo, eInfo, stage, 0);
			qbmap = mapper.getQueryBlockMapping();
			predmap_before = mapper.getPredicateMapping();
		} catch (DSOEException osce) {
			if (AnnotateConst.isLogEnabled() || AnnotateConst.isTraceEnabled()) {
				QATraceLogger.logException(osce, CLASS_NAME, METHOD_NAME, osce.getMessages());
			}
		}
		//No exception is raised here
		return predmap_before;
	}

}
