package com.ibm.datatools.om.controller.components;

import com.ibm.datatools.om.common.OMOptionsInfo;
import com.ibm.datatools.om.controller.OptimInfoGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;

/**
 * The extract of a test data subset paste: the start table, the tables with their reference flags,
 * filters and row limits, the relationships chosen and the target schema of the data subset page,
 * written to its export file by the extract file generator (OptimInfoGenerator), named after the
 * source schema.
 */
public class OptimInfoGenController {

	private static OptimInfoGenController _INSTANCE = null;

	public static OptimInfoGenController getInstance() {
		if (_INSTANCE == null) {
			_INSTANCE = new OptimInfoGenController();
		}
		return _INSTANCE;
	}

	private OptimInfoGenController() {
	}

	public OptimInfoGenerator optimInfoGenerator(OMOptionsInfo omOptionsInfo) {
		OptimInfoGenerator generator = new OptimInfoGenerator();
		generator.setStartTable(omOptionsInfo.getDataSubPrvcyStartTables());
		generator.setAllTables(new ArrayList<org.eclipse.datatools.modelbase.sql.tables.Table>(omOptionsInfo.getDataSubPrvcyTables()));
		generator.setIsRefTable(omOptionsInfo.getDataSubPrvcyRefTables());
		if (omOptionsInfo.getFilters() != null)
			generator.setFilters(omOptionsInfo.getFilters());
		if (omOptionsInfo.getRowLimits() != null)
			generator.setLimits(omOptionsInfo.getRowLimits());
		List<ForeignKey> fks = new ArrayList<ForeignKey>();
		if (omOptionsInfo.getDataSubPrvcyFKeys() != null) {
			for (Map.Entry<ForeignKey, Boolean> key : omOptionsInfo.getDataSubPrvcyFKeys().entrySet()) {
				if (Boolean.TRUE.equals(key.getValue()))
					fks.add(key.getKey());
			}
		}
		generator.setFks(fks);
		if (omOptionsInfo.getTargetSchema() != null)
			generator.setTargetSchemaName(omOptionsInfo.getTargetSchema().getName());
		generator.setIdentifier(omOptionsInfo.getSourceSchema().getName());
		generator.setExtractLocation(omOptionsInfo.getDataSubPrvcyExportFile());
		generator.generateInfoForOEFCreate();
		return generator;
	}
}
