/*
 * Every method except getProduct and getVersion fetches the registered definition through
 * registered(), and each answer is either forwarded from it or replaced by null, false or 0 when
 * there is none. The definition found is cached in a field and reused on every later call, so each
 * value read from the definition comes from the first successful lookup. getDescription is the one
 * method that prefers a given value and falls back to the definition.
 */
package com.ibm.datatools.db2.routines.deploy.filesystem;

import org.eclipse.core.runtime.Platform;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;

/**
 * The database definition of a deployment target, named by product and version (as read from the
 * target or from a saved connection file). Product and version are those given; everything else
 * is answered by the definition registered for that product and version, looked up when first
 * needed while the platform runs (the description too, unless one is given). When no definition
 * is registered for them, the answers are empty (null, false or 0).
 */
public class DatabaseDefinitionDeploy implements DatabaseDefinition
{
  /**
   * Protected, so a subclass can change them; after a lookup has succeeded, such a change no
   * longer affects the cached definition.
   */
  protected String product;
  protected String version;
  /**
   * Read only by getDescription; null and "" both count as no description.
   */
  protected String description;
  /**
   * Null until a lookup returns a definition; once set it is never replaced.
   */
  private DatabaseDefinition registered;

  /**
   * Builds no lookup, so this works before the platform runs; all three arguments may be null.
   */
  public DatabaseDefinitionDeploy(String product, String version, String description)
  {
    this.product = product;
    this.version = version;
    this.description = description;
  }

  /**
   * Shared by all the delegating methods, so the lookup happens at most once per instance once a
   * definition is found.
   */
  protected DatabaseDefinition registered()
  {
    // While no definition is found the field stays null and the lookup runs again on the next
    // call, so a definition registered later can still be picked up; without an extension registry
    // no lookup is tried at all.
    if (registered == null && Platform.getExtensionRegistry() != null)
      registered = RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(product, version);
    return registered;
  }

  /**
   * Returns the given product even when a definition is registered, so getProduct and
   * getProductDisplayString can come from different sources.
   */
  public String getProduct() {
    return product;
  }

  public String getVersion() {
    return version;
  }

  /**
   * Unlike getProduct, the display string comes only from the definition and is null without one.
   */
  public String getProductDisplayString() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getProductDisplayString();
  }

  public String getVersionDisplayString() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getVersionDisplayString();
  }

  public String getDescription() {
    // A given description wins only when non-empty: "" has length 0 and falls through to the
    // definition's description.
    if (description != null && description.length() > 0)
      return description;
    DatabaseDefinition d = registered();
    return d == null ? null : d.getDescription();
  }

  /**
   * Null without a definition; a caller that creates model elements through the factory must check
   * for that first.
   */
  public org.eclipse.datatools.connectivity.sqm.core.definition.DataModelElementFactory getDataModelElementFactory() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getDataModelElementFactory();
  }

  /**
   * Without a definition this returns a null iterator, not an empty one, so calling hasNext on it
   * throws NullPointerException.
   */
  public java.util.Iterator getPredefinedDataTypes() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getPredefinedDataTypes();
  }

  public java.util.Iterator getSequenceSupportedPredefinedDataTypes() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getSequenceSupportedPredefinedDataTypes();
  }

  public java.util.Iterator getIdentityColumnSupportedPredefinedDataTypes() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getIdentityColumnSupportedPredefinedDataTypes();
  }

  /**
   * The unargumented form and the overload taking a language type both forward to the definition;
   * the language type is passed on unchanged.
   */
  public java.util.Iterator getRoutineParameterPredefinedDataTypeDefinitions() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getRoutineParameterPredefinedDataTypeDefinitions();
  }

  public java.util.Iterator getRoutineParameterPredefinedDataTypeDefinitions(org.eclipse.datatools.modelbase.dbdefinition.LanguageType arg0) {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getRoutineParameterPredefinedDataTypeDefinitions(arg0);
  }

  /**
   * False here means both "not supported" and "no definition", and a caller cannot tell the two
   * apart from the result.
   */
  public boolean supportsSchema() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsSchema();
  }

  public boolean supportsIdentityColumns() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsIdentityColumns();
  }

  public boolean supportsComputedColumns() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsComputedColumns();
  }

  /**
   * Sequence, MQT and MQT index support all default to false, which matches a definition that
   * answers false for them.
   */
  public boolean supportsSequence() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsSequence();
  }

  public boolean supportsMQT() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsMQT();
  }

  public boolean supportsMQTIndex() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsMQTIndex();
  }

  public boolean supportsDeferrableConstraints() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsDeferrableConstraints();
  }

  public boolean supportsInformationalConstraints() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsInformationalConstraints();
  }

  public boolean supportsClusteredIndexes() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsClusteredIndexes();
  }

  /**
   * Defaults to false without a definition, like every boolean answer here.
   */
  public boolean isUniqueKeyNullable() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.isUniqueKeyNullable();
  }

  /**
   * The DRI rule lists are null, not empty, without a definition; iterating over them directly
   * would throw NullPointerException.
   */
  public java.util.List getParentDeleteDRIRules() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getParentDeleteDRIRules();
  }

  public java.util.List getParentUpdateDRIRules() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getParentUpdateDRIRules();
  }

  public boolean supportsConstraints() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsConstraints();
  }

  /**
   * Returns 0 without a definition, the same value a registered definition could answer, so 0
   * alone does not show whether one was found.
   */
  public int queryMaxCommentLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.queryMaxCommentLength();
  }

  public int queryMaxIdentifierLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.queryMaxIdentifierLength();
  }

  public int queryMaxCheckExpression() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.queryMaxCheckExpression();
  }

  public int queryTriggerMaxReferencePartLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.queryTriggerMaxReferencePartLength();
  }

  public int queryTriggerMaxActionBodyLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.queryTriggerMaxActionBodyLength();
  }

  /**
   * Stored procedure body length follows the trigger lengths above: the definition's value, or 0.
   */
  public int queryStoredProcedureMaxActionBodyLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.queryStoredProcedureMaxActionBodyLength();
  }

  public boolean supportsStoredProcedureNullInputAction() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsStoredProcedureNullInputAction();
  }

  /**
   * The nickname answers (support, constraints, index) each consult the definition separately;
   * there is no rule tying them together here.
   */
  public boolean supportsNicknames() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsNicknames();
  }

  public boolean supportsNicknameConstraints() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsNicknameConstraints();
  }

  public boolean supportsNicknameIndex() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsNicknameIndex();
  }

  public boolean supportsQuotedDML() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsQuotedDML();
  }

  public boolean supportsQuotedDDL() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsQuotedDDL();
  }

  public boolean supportsAlias() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsAlias();
  }

  public boolean supportsSynonym() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsSynonym();
  }

  /**
   * The trigger answers each forward one call; none of them derives its value from another, such
   * as supportsTriggerTypes from supportsTriggers.
   */
  public boolean supportsTriggers() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsTriggers();
  }

  public boolean supportsTriggerTypes() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsTriggerTypes();
  }

  public boolean supportsInsteadOfTrigger() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsInsteadOfTrigger();
  }

  public boolean supportsPerColumnUpdateTrigger() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsPerColumnUpdateTrigger();
  }

  public boolean supportsTriggerReferencesClause() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsTriggerReferencesClause();
  }

  public boolean supportsRowTriggerReference() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsRowTriggerReference();
  }

  public boolean supportsTableTriggerReference() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsTableTriggerReference();
  }

  public boolean supportTriggerWhenClause() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportTriggerWhenClause();
  }

  public boolean supportsTriggerGranularity() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsTriggerGranularity();
  }

  /**
   * User-defined type answers are forwarded one by one; false for structured or distinct types is
   * not derived from supportsUserDefinedType.
   */
  public boolean supportsUserDefinedType() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsUserDefinedType();
  }

  public boolean supportsStructuredUserDefinedType() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsStructuredUserDefinedType();
  }

  public boolean supportsDistinctUserDefinedType() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsDistinctUserDefinedType();
  }

  public boolean supportsConstructedDataType() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsConstructedDataType();
  }

  /**
   * Array, multiset, row, reference and cursor type support are each forwarded separately and
   * default to false.
   */
  public boolean supportsArrayDataType() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsArrayDataType();
  }

  public boolean supportsMultiSetDataType() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsMultiSetDataType();
  }

  public boolean supportsRowDataType() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsRowDataType();
  }

  public boolean supportsReferenceDataType() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsReferenceDataType();
  }

  public boolean supportsCursorDataType() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsCursorDataType();
  }

  /**
   * View answers default to false without a definition.
   */
  public boolean supportsSnapshotViews() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsSnapshotViews();
  }

  public boolean supportsViewTriggers() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsViewTriggers();
  }

  public boolean supportsViewIndex() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsViewIndex();
  }

  /**
   * The data type is passed on unchanged; without a definition the answer is false whatever the
   * type, even null.
   */
  public boolean isKeyConstraintSupported(org.eclipse.datatools.modelbase.sql.datatypes.DataType arg0) {
    DatabaseDefinition d = registered();
    return d == null ? false : d.isKeyConstraintSupported(arg0);
  }

  /**
   * Null without a definition; string concatenation with a null quote string yields the text
   * "null", so callers building quoted names must check for it.
   */
  public String getIdentifierQuoteString() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getIdentifierQuoteString();
  }

  public String getHostVariableMarker() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getHostVariableMarker();
  }

  /**
   * The marker string and whether it is supported come from separate calls, so a definition's own
   * answers decide whether they agree.
   */
  public boolean supportsHostVariableMarker() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsHostVariableMarker();
  }

  public boolean supportsCastExpression() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsCastExpression();
  }

  public boolean supportsDefaultKeywordForInsertValue() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsDefaultKeywordForInsertValue();
  }

  public boolean supportsExtendedGrouping() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsExtendedGrouping();
  }

  public boolean supportsTableAliasInDelete() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsTableAliasInDelete();
  }

  /**
   * The language type lists for procedures and functions are null, not empty, without a
   * definition.
   */
  public java.util.List getProcedureLanguageType() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getProcedureLanguageType();
  }

  public java.util.List getFunctionLanguageType() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getFunctionLanguageType();
  }

  public boolean supportsSQLStatement() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsSQLStatement();
  }

  public java.util.List getSQLKeywords() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getSQLKeywords();
  }

  public java.util.List getSQLOperators() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getSQLOperators();
  }

  /**
   * Without a definition every word is reported as neither keyword nor operator, and the keyword
   * and operator lists are null.
   */
  public boolean isSQLKeyword(String arg0) {
    DatabaseDefinition d = registered();
    return d == null ? false : d.isSQLKeyword(arg0);
  }

  public boolean isSQLOperator(String arg0) {
    DatabaseDefinition d = registered();
    return d == null ? false : d.isSQLOperator(arg0);
  }

  /**
   * The statement terminator is null without a definition.
   */
  public String getSQLTerminationCharacter() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getSQLTerminationCharacter();
  }

  /**
   * The overload taking an SQLObject passes the object on; both forms give 0 without a definition.
   */
  public int getMaximumIdentifierLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.getMaximumIdentifierLength();
  }

  public int getMaximumIdentifierLength(org.eclipse.datatools.modelbase.sql.schema.SQLObject arg0) {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.getMaximumIdentifierLength(arg0);
  }

  /**
   * Each per-kind identifier length below is a separate call to the definition and gives 0 without
   * one; none falls back to the general maximum.
   */
  public int getDatabaseMaximumIdentifierLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.getDatabaseMaximumIdentifierLength();
  }

  public int getSchemaMaximumIdentifierLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.getSchemaMaximumIdentifierLength();
  }

  public int getTableMaximumIdentifierLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.getTableMaximumIdentifierLength();
  }

  public int getViewMaximumIdentifierLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.getViewMaximumIdentifierLength();
  }

  public int getColumnMaximumIdentifierLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.getColumnMaximumIdentifierLength();
  }

  public int getTriggerMaximumIdentifierLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.getTriggerMaximumIdentifierLength();
  }

  public int getPrimarykeyIdentifierLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.getPrimarykeyIdentifierLength();
  }

  public int getForeignKeyMaximumIdentifierLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.getForeignKeyMaximumIdentifierLength();
  }

  public int getCheckConstraintMaximumIdentifierLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.getCheckConstraintMaximumIdentifierLength();
  }

  public int getNicknameMaximumIdentifierLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.getNicknameMaximumIdentifierLength();
  }

  public int getUserDefinedTypeMaximumIdentifierLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.getUserDefinedTypeMaximumIdentifierLength();
  }

  /**
   * Table space name length also defaults to 0.
   */
  public int getTablespaceMaximumIdentifierLength() {
    DatabaseDefinition d = registered();
    return d == null ? 0 : d.getTablespaceMaximumIdentifierLength();
  }

  /**
   * The JDBC type code is passed unchanged, for example java.sql.Types.VARCHAR, which is 12.
   */
  public java.util.List getPredefinedDataTypeDefinitionsByJDBCEnumType(int arg0) {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getPredefinedDataTypeDefinitionsByJDBCEnumType(arg0);
  }

  public java.util.List getPredefinedDataTypesByJDBCEnumType(int arg0) {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getPredefinedDataTypesByJDBCEnumType(arg0);
  }

  /**
   * The three lookups by name, by definition object, and by name and JDBC type each return null
   * without a definition, and for a name the definition does not know as far as it decides.
   */
  public org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType getPredefinedDataType(String arg0) {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getPredefinedDataType(arg0);
  }

  public org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition getPredefinedDataTypeDefinition(String arg0) {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getPredefinedDataTypeDefinition(arg0);
  }

  public org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType getPredefinedDataType(org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition arg0) {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getPredefinedDataType(arg0);
  }

  public org.eclipse.datatools.modelbase.dbdefinition.PredefinedDataTypeDefinition getPredefinedDataTypeDefinitionByNameAndJDBCEnumType(String arg0, int arg1) {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getPredefinedDataTypeDefinitionByNameAndJDBCEnumType(arg0, arg1);
  }

  public org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType getPredefinedDataTypeByNameAndJDBCEnumType(String arg0, int arg1) {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getPredefinedDataTypeByNameAndJDBCEnumType(arg0, arg1);
  }

  public String getPredefinedDataTypeFormattedName(org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType arg0) {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getPredefinedDataTypeFormattedName(arg0);
  }

  /**
   * The DDL parser, catalog provider and both DDL generators are null without a definition;
   * anything generating or parsing DDL for the target needs a registered definition.
   */
  public org.eclipse.datatools.connectivity.sqm.internal.core.rte.DDLParser getDdlParser() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getDdlParser();
  }

  public org.eclipse.datatools.connectivity.sqm.core.rte.ICatalogProvider getDatabaseCatalogProvider() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getDatabaseCatalogProvider();
  }

  public org.eclipse.datatools.connectivity.sqm.core.rte.DDLGenerator getDDLGenerator() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getDDLGenerator();
  }

  public org.eclipse.datatools.connectivity.sqm.internal.core.rte.DeltaDDLGenerator getDeltaDDLGenerator() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getDeltaDDLGenerator();
  }

  public boolean supportsXML() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsXML();
  }

  /**
   * The debugger definition is null without a registered definition.
   */
  public org.eclipse.datatools.modelbase.dbdefinition.DebuggerDefinition getDebuggerDefinition() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getDebuggerDefinition();
  }

  public boolean supportsEvents() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsEvents();
  }

  /**
   * UDF, SQL UDF, stored procedure and package support default to false without a definition.
   */
  public boolean supportsUDF() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsUDF();
  }

  public boolean supportsSQLUDFs() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsSQLUDFs();
  }

  public boolean supportsStoredProcedures() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsStoredProcedures();
  }

  public boolean supportsPackage() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsPackage();
  }

  /**
   * The authorization answers (identifiers, roles, users, groups, role authorization) are
   * forwarded individually and all default to false.
   */
  public boolean isAuthorizationIdentifierSupported() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.isAuthorizationIdentifierSupported();
  }

  public boolean isRoleSupported() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.isRoleSupported();
  }

  public boolean isUserSupported() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.isUserSupported();
  }

  public boolean isGroupSupported() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.isGroupSupported();
  }

  public boolean isRoleAuthorizationSupported() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.isRoleAuthorizationSupported();
  }

  /**
   * Null, not empty, without a definition, like the privilege action and action element class
   * lists that follow.
   */
  public java.util.List getPrivilegedElementClasses() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getPrivilegedElementClasses();
  }

  public boolean isPrivilegedElementClass(org.eclipse.emf.ecore.EClass arg0) {
    DatabaseDefinition d = registered();
    return d == null ? false : d.isPrivilegedElementClass(arg0);
  }

  public java.util.List getPrivilegeActions(org.eclipse.emf.ecore.EClass arg0) {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getPrivilegeActions(arg0);
  }

  public java.util.List getActionElementClasses(org.eclipse.emf.ecore.EClass arg0, String arg1) {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getActionElementClasses(arg0, arg1);
  }

  /**
   * The data type is passed unchanged; the answer is null without a definition.
   */
  public String getLenghtSemantic(org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType arg0) {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getLenghtSemantic(arg0);
  }

  /**
   * The only method with no result: without a definition the call is dropped, and with one it
   * changes whatever the definition keeps for that type.
   */
  public void setLenghtSemantic(org.eclipse.datatools.modelbase.sql.datatypes.CharacterStringDataType arg0, String arg1) {
    DatabaseDefinition d = registered();
    if (d != null) d.setLenghtSemantic(arg0, arg1);
  }

  public boolean supportsViewCheckOption() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsViewCheckOption();
  }

  public boolean supportsViewCheckOptionLevels() {
    DatabaseDefinition d = registered();
    return d == null ? false : d.supportsViewCheckOptionLevels();
  }

  /**
   * The list of check option levels is null without a definition, even where
   * supportsViewCheckOptionLevels answers false.
   */
  public java.util.List getViewCheckOptionLevels() {
    DatabaseDefinition d = registered();
    return d == null ? null : d.getViewCheckOptionLevels();
  }
}
