/*
 * Exposes the service's translatable messages as public static String fields, each filled from a
 * properties bundle when the class is first loaded. The static initializer passes the bundle base
 * name and this class to Eclipse NLS. NLS reads the bundle for the current locale and assigns each
 * field the value whose key equals the field name. Callers just read a field such as
 * IAManager.BufferpoolSize_Error; there is no lookup method and no state other than these fields.
 */
package com.ibm.datatools.ddl.service.i18n;

import org.eclipse.osgi.util.NLS;

public class IAManager extends NLS {
    /**
     * This base name is resolved on the class path, so messages.properties and its locale variants
     * must sit in this package. Changing it without moving the files leaves the fields without
     * their bundle text.
     */
    private static final String BUNDLE_NAME = "com.ibm.datatools.ddl.service.i18n.messages"; //$NON-NLS-1$

    public static String copyright() { return "Licensed Materials - Property of Example Corp. 5724-X85 \ufffd Copyright Example Corp. 2014. All Rights Reserved. US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp."; } //$NON-NLS-1$

    /**
     * Each field name is also its key in the bundle, so renaming a field means renaming the key to
     * match. The fields stay non-final because NLS assigns them by reflection after class loading.
     */
    public static String DATABASE_IDENTIFIER_DATABASENAME_ERROR;

    public static String DATABASE_IDENTIFIER_HOSTNAME_ERROR;

    public static String DATABASE_IDENTIFIER_PORTNUMBER_ERROR;

    public static String PLAN_ALREADY_OPEN_EXCEPTION_MESSAGE;

    public static String PropertySection_EditMenuUndoRedo_Create;

    public static String PropertySection_EditMenuUndoRedo_Drop;

    public static String PropertySection_EditMenuUndoRedo_Alter;

    /**
     * Fields that share a prefix such as PropertySection_CreateCommandMapping_ map to bundle keys
     * with that same prefix. The prefix is only part of the key, and NLS treats every field alike.
     */
    public static String PropertySection_CreateCommandMapping_Alias;

    public static String PropertySection_CreateCommandMapping_BufferPool;

    public static String PropertySection_CreateCommandMapping_CheckConstraint;

    public static String PropertySection_CreateCommandMapping_DatabaseObject;

    public static String PropertySection_CreateCommandMapping_FederatedStoredProcedure;

    public static String PropertySection_CreateCommandMapping_ForeignKeyConstraint;

    public static String PropertySection_CreateCommandMapping_Group;

    public static String PropertySection_CreateCommandMapping_Index;

    public static String PropertySection_CreateCommandMapping_MQT;

    public static String PropertySection_CreateCommandMapping_Nickname;

    public static String PropertySection_CreateCommandMapping_Package;

    public static String PropertySection_CreateCommandMapping_PartitionGroup;

    public static String PropertySection_CreateCommandMapping_RemoteServer;

    public static String PropertySection_CreateCommandMapping_Role;

    public static String PropertySection_CreateCommandMapping_Schema;

    public static String PropertySection_CreateCommandMapping_Sequence;

    public static String PropertySection_CreateCommandMapping_StoredProcedure;

    public static String PropertySection_CreateCommandMapping_Table;

    public static String PropertySection_CreateCommandMapping_TableSpace;

    public static String PropertySection_CreateCommandMapping_Trigger;

    public static String PropertySection_CreateCommandMapping_UniqueConstraint;

    public static String PropertySection_CreateCommandMapping_User;

    public static String PropertySection_CreateCommandMapping_UserDefinedFunction;

    public static String PropertySection_CreateCommandMapping_UserDefinedType;

    public static String PropertySection_CreateCommandMapping_UserMapping;

    public static String PropertySection_CreateCommandMapping_View;

    public static String PropertySection_CreateCommandMapping_Wrapper;

    /**
     * Only the fields declared here are filled. A key that exists in the bundle but has no
     * matching field is not exposed through this class.
     */
    public static String ChangePlan_TrackingInfoErrorInJSON;

    /**
     * If a message holds placeholders such as {0}, the field keeps them literally. Filling them in
     * is left to whoever formats the string, for example with NLS.bind.
     */
    public static String DataPreservationColumnMappingUtility_ErrorForEntryWithDatafile;

    public static String DataPreservationColumnMappingUtility_NumberFormat;

    public static String DataPreservationColumnMappingUtility_ColumnNotNullNoDefault;

    public static String DataPreservationColumnMappingUtility_FixLater;

    public static String DataPreservationColumnMappingUtility_ColumnError;

    public static String DataPreservationColumnMappingUtility_MismatchColumnError;

    public static String DataPreservationColumnMappingUtility_ImportTableError;

    public static String DataPreservationColumnMappingUtility_StructuredUDTWarning;

    /**
     * A field whose key is absent from the bundle is not left null. NLS fills it with a notice
     * naming the missing key, so the gap shows up in the text rather than as a
     * NullPointerException.
     */
    public static String DataPreservationProviders_FAILED_TO_PARSE_STATUS_MSG;

    public static String ERROR_NULL_SRC_AND_TARGET;
    
    /**
     * Fields ending in _Warning, _Inform or _Error are still plain strings. The suffix is part of
     * the key and carries no severity in this class.
     */
    public static String ColumnChangeImpactCheckConstraint_Warning;
    
    public static String TableChangeImpactView_Warning;
    
    public static String TableChangeImpactMQT_Warning;
    
    public static String TableChangeImpactPermission_Warning;
    
    public static String TableChangeImpactMask_Warning;

    public static String TableChangeImpactTrigger_Warning;

    public static String AliasChangeImpactMQT_Warning;
    
    public static String AliasChangeImpactView_Warning;

    public static String SchemaChangeImpactTable_Warning;
    
    public static String SchemaChangeImpactView_Warning;
    
    public static String SchemaChangeImpactAlias_Warning;
    
    public static String SchemaChangeImpactMQT_Warning;

    public static String TableChangeImpactUDF_Inform;

    public static String TableChangeImpactProcedure_Inform;

    public static String TableRenameImpactAlias_Inform;

    public static String ViewRenameImpactAlias_Inform;

    public static String ViewChangeImpactTrigger_Warning;

    public static String UDTChangeImpactTable_Warning;

    public static String Index_SameDefinition_Warning;

    public static String BufferpoolSize_Error;

    public static String FGACorRCACMaskCaseExpression_Null_Error;

    public static String FGACorRCACMaskSubjectColumn_Null_Error;

    public static String FGACorRCACPermissionSearchCondition_Null_Error;

    public static String ColumnInvalidDatatype_Error;

    public static String PeriodColumn_Null_Error;

    public static String TableColumn_Null_Error;

    public static String MQTColumn_Null_Error;

    public static String MQT_ORG_Error;

    public static String MQT_REPLICATION_Error;

    public static String MQT_SYSTEM_Error;

    public static String MQT_SHADOW_IN_DPF_Error;

    public static String ViewColumn_Null_Error;

    public static String UniqueConstraint_NullableColumn_Error;

    public static String SequenceLimits_Error;

    public static String Index_clusterIndex_Error;

    public static String ForeignKey_Column_Count_Error;

    public static String ForeignKey_Column_DataType_Error;

    public static String ForeignKey_Invalid_RelationShip_Error;

    public static String ForeignKey_Invalid_Identifying_RelationShip_Error;

    public static String Foreignkey_Null_Error;

    public static String Column_ModelReferences_Invalid_Error;

    public static String Alias_ModelReferences_Invalid_Error;

    public static String Index_ModelReferences_Invalid_Error;

    /**
     * A field's spelling must match its key character for character, including case, or the field
     * receives the missing-message text instead.
     */
    public static String TableSapce_ModelReferences_Invalid_Error;

    static {
        // initialize resource bundle
        NLS.initializeMessages(BUNDLE_NAME, IAManager.class);
    }

}
