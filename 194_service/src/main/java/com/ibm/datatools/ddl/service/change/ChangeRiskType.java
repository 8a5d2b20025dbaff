/*
 * Enumerates the kinds of impact or validation risk a DDL change can carry. Each constant has a
 * numeric code, a name string, a message template taken from IAManager and a severity level. The
 * level drives isError, isWarn and isInformation, and ChangeRisk scans its types in that order, so
 * one ERROR type outranks any number of warnings. Codes at or above MODEL_VALIDATION_START mark
 * model validation risks. getLiteral fills a template's placeholders through NLS.bind. As an EMF
 * Enumerator, each constant exposes its value, name and literal through getValue, getName and
 * getLiteral.
 */
package com.ibm.datatools.ddl.service.change;

import com.ibm.datatools.ddl.service.i18n.IAManager;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.osgi.util.NLS;

public enum ChangeRiskType implements Enumerator {
	/*
	 * at least a value of 500 is required for Model Validation errors
	 */
	TABLE_RENAME_IMPACT_ALIAS_INFORM(0, "TABLE_RENAME_IMPACT_ALIAS_INFORM", IAManager.TableRenameImpactAlias_Inform, ChangeRiskLevel.INFORM),
	/**
	 * Codes 0 to 3 are INFORM-level notes about dependents such as aliases, UDFs and procedures.
	 */
	TABLE_IMPACT_UDF_INFORM(1, "TABLE_IMPACT_UDF_INFORM", IAManager.TableChangeImpactUDF_Inform, ChangeRiskLevel.INFORM), //$NON-NLS-1$
	TABLE_IMPACT_PROCEDURE_INFORM(2, "TABLE_IMPACT_PROCEDURE_INFORM", IAManager.TableChangeImpactProcedure_Inform, ChangeRiskLevel.INFORM), //$NON-NLS-1$
	VIEW_RENAME_IMPACT_ALIAS_INFORM(3, "VIEW_RENAME_IMPACT_ALIAS_INFORM", IAManager.ViewRenameImpactAlias_Inform, ChangeRiskLevel.INFORM),
	
	/**
	 * The 100-range codes are warnings below MODEL_VALIDATION_START, so isModelValidation returns
	 * false for them.
	 */
	COLUMN_IMPACT_CHECKCONSTRAINT_WARNING(100, "COLUMN_IMPACT_CHECKCONSTRAINT_WARNING", IAManager.ColumnChangeImpactCheckConstraint_Warning, ChangeRiskLevel.WARNING), //$NON-NLS-1$
	TABLE_IMPACT_VIEW_WARNING(101, "TABLE_IMPACT_VIEW_WARNING", IAManager.TableChangeImpactView_Warning, ChangeRiskLevel.WARNING), //$NON-NLS-1$
	TABLE_IMPACT_MQT_WARNING(102, "TABLE_IMPACT_MQT_WARNING", IAManager.TableChangeImpactMQT_Warning, ChangeRiskLevel.WARNING), //$NON-NLS-1$
	TABLE_IMPACT_MASK_WARNING(103, "TABLE_IMPACT_MASK_WARNING", IAManager.TableChangeImpactMask_Warning, ChangeRiskLevel.WARNING), //$NON-NLS-1$
	TABLE_IMPACT_PERMISSION_WARNING(104, "TABLE_IMPACT_PERMISSION_WARNING", IAManager.TableChangeImpactPermission_Warning, ChangeRiskLevel.WARNING), //$NON-NLS-1$
	TABLE_IMPACT_TRIGGER_WARNING(105, "TABLE_IMPACT_TRIGGER_WARNING", IAManager.TableChangeImpactTrigger_Warning, ChangeRiskLevel.WARNING), //$NON-NLS-1$
	VIEW_IMPACT_TRIGGER_WARNING(105, "VIEW_IMPACT_TRIGGER_WARNING", IAManager.TableChangeImpactTrigger_Warning, ChangeRiskLevel.WARNING), //$NON-NLS-1$
	ALIAS_IMPACT_MQT_WARNING(106, "ALIAS_IMPACT_MQT_WARNING", IAManager.AliasChangeImpactMQT_Warning, ChangeRiskLevel.WARNING), //$NON-NLS-1$
	ALIAS_IMPACT_VIEW_WARNING(107, "ALIAS_IMPACT_VIEW_WARNING", IAManager.AliasChangeImpactView_Warning, ChangeRiskLevel.WARNING), //$NON-NLS-1$
	UDT_IMPACT_TABLE_WARNING(108, "UDT_IMPACT_TABLE_WARNING", IAManager.UDTChangeImpactTable_Warning, ChangeRiskLevel.WARNING), //$NON-NLS-1$
	SCHEMA_IMPACT_TABLE_WARNING(108, "SCHEMA_IMPACT_TABLE_WARNING", IAManager.SchemaChangeImpactTable_Warning, ChangeRiskLevel.WARNING), //$NON-NLS-1$
	SCHEMA_IMPACT_VIEW_WARNING(109, "SCHEMA_IMPACT_VIEW_WARNING", IAManager.SchemaChangeImpactView_Warning, ChangeRiskLevel.WARNING), //$NON-NLS-1$
	SCHEMA_IMPACT_ALIAS_WARNING(110, "SCHEMA_IMPACT_ALIAS_WARNING", IAManager.SchemaChangeImpactAlias_Warning, ChangeRiskLevel.WARNING), //$NON-NLS-1$
	SCHEMA_IMPACT_MQT_WARNING(111, "SCHEMA_IMPACT_MQT_WARNING", IAManager.SchemaChangeImpactMQT_Warning, ChangeRiskLevel.WARNING), //$NON-NLS-1$

	/**
	 * Code 501 is at least MODEL_VALIDATION_START, so this warning counts as a model validation
	 * risk.
	 */
	Index_SameDefinition_Warning(501, "Index_SameDefinition_Warning", IAManager.Index_SameDefinition_Warning, ChangeRiskLevel.WARNING), //$NON-NLS-1$

	/**
	 * Codes 601 to 625 are ERROR-level model validation risks; any one of them makes
	 * ChangeRisk.getRiskLevel return ERROR.
	 */
	BUFFERPOOL_SIZE_ERROR(601, "BUFFERPOOL_SIZE_ERROR", IAManager.BufferpoolSize_Error, ChangeRiskLevel.ERROR),
	MaskCaseExpression_NULL_ERROR(602, "MaskCaseExpression_NULL_ERROR", IAManager.FGACorRCACMaskCaseExpression_Null_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	MaskSubjectColumn_NULL_ERROR(603, "MaskSubjectColumn_NULL_ERROR", IAManager.FGACorRCACMaskSubjectColumn_Null_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	Permission_SearchCondition_NULL_ERROR(604, "Permission_SearchCondition_NULL_ERROR", IAManager.FGACorRCACPermissionSearchCondition_Null_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	ColumnInvalidDatatype_ERROR (605, "ColumnInvalidDatatype_ERROR", IAManager.ColumnInvalidDatatype_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	PeriodColumn_Null_Error (606, "PeriodColumn_Null_Error", IAManager.PeriodColumn_Null_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	TableColumn_Null_Error (607, "TableColumn_Null_Error", IAManager.TableColumn_Null_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	MQTColumn_Null_Error (608, "MQTColumn_Null_Error", IAManager.MQTColumn_Null_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	ViewColumn_Null_Error (609, "ViewColumn_Null_Error", IAManager.ViewColumn_Null_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	UniqueConstraint_NullableColumn_Error (610, "UniqueConstraint_NullableColumn_Error", IAManager.UniqueConstraint_NullableColumn_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	/**
	 * The name string here differs from the constant identifier, so getName and name() return
	 * different text.
	 */
	Sequence_Limits_Error (611, "SequenceLimits_Error", IAManager.SequenceLimits_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	Index_clusterIndex_Error (612, "Index_clusterIndex_Error", IAManager.Index_clusterIndex_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	ForeignKey_Column_Count_Error (613, "ForeignKey_Column_Count_Error", IAManager.ForeignKey_Column_Count_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	ForeignKey_Column_DataType_Error (614, "ForeignKey_Column_DataType_Error", IAManager.ForeignKey_Column_DataType_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	/**
	 * This name string drops the _Error suffix, so getName and name() differ here too.
	 */
	ForeignKey_Invalid_RelationShip_Error (615, "ForeignKey_Invalid_RelationShip", IAManager.ForeignKey_Invalid_RelationShip_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	ForeignKey_Invalid_Identifying_RelationShip_Error (616, "ForeignKey_Invalid_Identifying_RelationShip_Error", IAManager.ForeignKey_Invalid_Identifying_RelationShip_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	Foreignkey_Null_Error (617, "Foreignkey_Null_Error", IAManager.Foreignkey_Null_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	Column_ModelReferences_Invalid_Error (618, "Column_ModelReferences_Invalid_Error", IAManager.Column_ModelReferences_Invalid_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	Alias_ModelReferences_Invalid_Error (619, "Alias_ModelReferences_Invalid_Error", IAManager.Alias_ModelReferences_Invalid_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	Index_ModelReferences_Invalid_Error (620, "Index_ModelReferences_Invalid_Error", IAManager.Index_ModelReferences_Invalid_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	TableSapce_ModelReferences_Invalid_Error (621, "TableSapce_ModelReferences_Invalid_Error", IAManager.TableSapce_ModelReferences_Invalid_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	MQT_ORG_Error (622, "MQT_ORG_Error", IAManager.MQT_ORG_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	MQT_REPLICATION_Error (623, "MQT_REPLICATION_Error", IAManager.MQT_REPLICATION_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	MQT_SYSTEM_Error (624, "MQT_SYSTEM_Error", IAManager.MQT_SYSTEM_Error, ChangeRiskLevel.ERROR), //$NON-NLS-1$
	MQT_SHADOW_IN_DPF_Error (625, "MQT_SHADOW_IN_DPF_Error", IAManager.MQT_SHADOW_IN_DPF_Error, ChangeRiskLevel.ERROR); //$NON-NLS-1$
	
	/**
	 * Package-private severity scale: code outside this package cannot name this type, so it tests
	 * severity through isError, isWarn and isInformation.
	 */
	enum ChangeRiskLevel {
		ERROR, WARNING, INFORM
	};
	
	/**
	 * Numeric code compared against MODEL_VALIDATION_START; it is independent of ordinal().
	 */
	private final int value;	
	/**
	 * Name string returned by getName; it is separate from Enum.name(), which always returns the
	 * constant identifier.
	 */
	private final String name;
	
	/**
	 * Message template, returned as is by getLiteral() and filled in by getLiteral(Object...).
	 */
	private final String literal;
	
	private final ChangeRiskLevel riskLevel;
	
	/**
	 * Threshold read on every isModelValidation call, so the split between plain risks and model
	 * validation risks follows its current value.
	 */
	public static int MODEL_VALIDATION_START = 500;
	
	/**
	 * Every constant above passes a non-null level, so exactly one of isError, isWarn and
	 * isInformation is true for each constant.
	 */
	ChangeRiskType(int value, String name, String message, ChangeRiskLevel level) {
		this.value = value;
		this.name = name;
		this.literal = message;
		this.riskLevel = level;
	}

	public String getName() {
		return name;
	}

	public int getValue() {
		return value;
	}
	
	/**
	 * For example, 501 >= 500 gives true, while 111 gives false.
	 */
	public boolean isModelValidation() {
		if (value >=  MODEL_VALIDATION_START) {
			return true;
		}
		return false;
	}
	
	public String getLiteral() {
		return literal;
	}
	
	/**
	 * A null array returns the raw template; otherwise NLS.bind replaces {0}, {1} and so on with
	 * the arguments in order. A call with no arguments resolves to getLiteral() instead of this
	 * overload.
	 */
	public String getLiteral(Object... messageArgs) {
		if (messageArgs == null) return literal;
		return NLS.bind(literal, messageArgs);
	}
	
	/**
	 * Returns the level fixed at construction; ChangeRisk combines these per-type levels into one
	 * overall level.
	 */
	public ChangeRiskLevel getRiskLevel() {
		return riskLevel;
	}
	
	public boolean isError() {
		if (riskLevel == ChangeRiskLevel.ERROR) {
			return true;
		}
		return false;
	}
	
	public boolean isWarn() {
		if (riskLevel == ChangeRiskLevel.WARNING) {
			return true;
		}
		return false;
	}
	
	public boolean isInformation() {
		if (riskLevel == ChangeRiskLevel.INFORM) {
			return true;
		}
		return false;
	}
	
    /**
     * Returns a fixed legal notice string; nothing in this enum reads it.
     */
    public static String copyright() {
        return "Licensed Materials - Property of Examplesoft 5724-X85 \ufffd Copyright Examplesoft Ltd. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Ltd."; //$NON-NLS-1$
    }
}
