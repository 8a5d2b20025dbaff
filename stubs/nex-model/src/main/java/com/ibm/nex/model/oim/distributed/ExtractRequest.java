// Stand-in for com.ibm.nex.model.oim.distributed.ExtractRequest of the test data management distributed model (served by no registry).
package com.ibm.nex.model.oim.distributed;

import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import org.eclipse.emf.ecore.EObject;

/**
 * A representation of the model object '<em><b>ExtractRequest</b></em>'.
 * @model
 * @generated
 */
public interface ExtractRequest extends EObject {
	/**
	 * Returns the value of the '<em><b>Name</b></em>' attribute.
	 * @generated
	 */
	String getName();

	/**
	 * Sets the value of the '{@link #getName() <em>Name</em>}' attribute.
	 * @generated
	 */
	void setName(String value);

	/**
	 * Returns the value of the '<em><b>ExtractFileName</b></em>' attribute.
	 * @generated
	 */
	String getExtractFileName();

	/**
	 * Sets the value of the '{@link #getExtractFileName() <em>ExtractFileName</em>}' attribute.
	 * @generated
	 */
	void setExtractFileName(String value);

	/**
	 * Returns the value of the '<em><b>ExtractSourceType</b></em>' attribute.
	 * @generated
	 */
	DataObjectsBothChoice getExtractSourceType();

	/**
	 * Sets the value of the '{@link #getExtractSourceType() <em>ExtractSourceType</em>}' attribute.
	 * @generated
	 */
	void setExtractSourceType(DataObjectsBothChoice value);

	/**
	 * Returns the value of the '<em><b>CompressFile</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getCompressFile();

	/**
	 * Sets the value of the '{@link #getCompressFile() <em>CompressFile</em>}' attribute.
	 * @generated
	 */
	void setCompressFile(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>GenerateStatisticalReport</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getGenerateStatisticalReport();

	/**
	 * Sets the value of the '{@link #getGenerateStatisticalReport() <em>GenerateStatisticalReport</em>}' attribute.
	 * @generated
	 */
	void setGenerateStatisticalReport(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>ProcessFileAttachments</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getProcessFileAttachments();

	/**
	 * Sets the value of the '{@link #getProcessFileAttachments() <em>ProcessFileAttachments</em>}' attribute.
	 * @generated
	 */
	void setProcessFileAttachments(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>RowLimit</b></em>' attribute.
	 * @generated
	 */
	int getRowLimit();

	/**
	 * Sets the value of the '{@link #getRowLimit() <em>RowLimit</em>}' attribute.
	 * @generated
	 */
	void setRowLimit(int value);

	/**
	 * Returns the value of the '<em><b>DatabaseConnectionCount</b></em>' attribute.
	 * @generated
	 */
	int getDatabaseConnectionCount();

	/**
	 * Sets the value of the '{@link #getDatabaseConnectionCount() <em>DatabaseConnectionCount</em>}' attribute.
	 * @generated
	 */
	void setDatabaseConnectionCount(int value);

	/**
	 * Returns the value of the '<em><b>AccessDefinitionName</b></em>' attribute.
	 * @generated
	 */
	String getAccessDefinitionName();

	/**
	 * Sets the value of the '{@link #getAccessDefinitionName() <em>AccessDefinitionName</em>}' attribute.
	 * @generated
	 */
	void setAccessDefinitionName(String value);

	/**
	 * Returns the value of the '<em><b>OverrideAccessDefinitionPointAndShootList</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getOverrideAccessDefinitionPointAndShootList();

	/**
	 * Sets the value of the '{@link #getOverrideAccessDefinitionPointAndShootList() <em>OverrideAccessDefinitionPointAndShootList</em>}' attribute.
	 * @generated
	 */
	void setOverrideAccessDefinitionPointAndShootList(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>IgnoreUnknownObjects</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getIgnoreUnknownObjects();

	/**
	 * Sets the value of the '{@link #getIgnoreUnknownObjects() <em>IgnoreUnknownObjects</em>}' attribute.
	 * @generated
	 */
	void setIgnoreUnknownObjects(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>AlwaysPromptForVariableValuesAtRunTime</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getAlwaysPromptForVariableValuesAtRunTime();

	/**
	 * Sets the value of the '{@link #getAlwaysPromptForVariableValuesAtRunTime() <em>AlwaysPromptForVariableValuesAtRunTime</em>}' attribute.
	 * @generated
	 */
	void setAlwaysPromptForVariableValuesAtRunTime(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>PointAndShootStartTable</b></em>' attribute.
	 * @generated
	 */
	String getPointAndShootStartTable();

	/**
	 * Sets the value of the '{@link #getPointAndShootStartTable() <em>PointAndShootStartTable</em>}' attribute.
	 * @generated
	 */
	void setPointAndShootStartTable(String value);

	/**
	 * Returns the value of the '<em><b>PointAndShootState</b></em>' containment reference.
	 * @generated
	 */
	PointAndShootState getPointAndShootState();

	/**
	 * Sets the value of the '{@link #getPointAndShootState() <em>PointAndShootState</em>}' reference.
	 * @generated
	 */
	void setPointAndShootState(PointAndShootState value);

	/**
	 * Returns the value of the '<em><b>IncludeAliasesAndSynonyms</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getIncludeAliasesAndSynonyms();

	/**
	 * Sets the value of the '{@link #getIncludeAliasesAndSynonyms() <em>IncludeAliasesAndSynonyms</em>}' attribute.
	 * @generated
	 */
	void setIncludeAliasesAndSynonyms(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>IncludeAssemblies</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getIncludeAssemblies();

	/**
	 * Sets the value of the '{@link #getIncludeAssemblies() <em>IncludeAssemblies</em>}' attribute.
	 * @generated
	 */
	void setIncludeAssemblies(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>IncludeDefaults</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getIncludeDefaults();

	/**
	 * Sets the value of the '{@link #getIncludeDefaults() <em>IncludeDefaults</em>}' attribute.
	 * @generated
	 */
	void setIncludeDefaults(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>IncludeFunctions</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getIncludeFunctions();

	/**
	 * Sets the value of the '{@link #getIncludeFunctions() <em>IncludeFunctions</em>}' attribute.
	 * @generated
	 */
	void setIncludeFunctions(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>IncludeIndexes</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getIncludeIndexes();

	/**
	 * Sets the value of the '{@link #getIncludeIndexes() <em>IncludeIndexes</em>}' attribute.
	 * @generated
	 */
	void setIncludeIndexes(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>IncludePackages</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getIncludePackages();

	/**
	 * Sets the value of the '{@link #getIncludePackages() <em>IncludePackages</em>}' attribute.
	 * @generated
	 */
	void setIncludePackages(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>IncludePartitionFunctions</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getIncludePartitionFunctions();

	/**
	 * Sets the value of the '{@link #getIncludePartitionFunctions() <em>IncludePartitionFunctions</em>}' attribute.
	 * @generated
	 */
	void setIncludePartitionFunctions(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>IncludePartitionSchemes</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getIncludePartitionSchemes();

	/**
	 * Sets the value of the '{@link #getIncludePartitionSchemes() <em>IncludePartitionSchemes</em>}' attribute.
	 * @generated
	 */
	void setIncludePartitionSchemes(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>IncludePrimaryKeys</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getIncludePrimaryKeys();

	/**
	 * Sets the value of the '{@link #getIncludePrimaryKeys() <em>IncludePrimaryKeys</em>}' attribute.
	 * @generated
	 */
	void setIncludePrimaryKeys(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>IncludeProcedures</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getIncludeProcedures();

	/**
	 * Sets the value of the '{@link #getIncludeProcedures() <em>IncludeProcedures</em>}' attribute.
	 * @generated
	 */
	void setIncludeProcedures(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>IncludeRelationships</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getIncludeRelationships();

	/**
	 * Sets the value of the '{@link #getIncludeRelationships() <em>IncludeRelationships</em>}' attribute.
	 * @generated
	 */
	void setIncludeRelationships(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>IncludeRules</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getIncludeRules();

	/**
	 * Sets the value of the '{@link #getIncludeRules() <em>IncludeRules</em>}' attribute.
	 * @generated
	 */
	void setIncludeRules(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>IncludeSequences</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getIncludeSequences();

	/**
	 * Sets the value of the '{@link #getIncludeSequences() <em>IncludeSequences</em>}' attribute.
	 * @generated
	 */
	void setIncludeSequences(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>IncludeTriggers</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getIncludeTriggers();

	/**
	 * Sets the value of the '{@link #getIncludeTriggers() <em>IncludeTriggers</em>}' attribute.
	 * @generated
	 */
	void setIncludeTriggers(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>IncludeUserDefinedTypes</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getIncludeUserDefinedTypes();

	/**
	 * Sets the value of the '{@link #getIncludeUserDefinedTypes() <em>IncludeUserDefinedTypes</em>}' attribute.
	 * @generated
	 */
	void setIncludeUserDefinedTypes(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>IncludeViews</b></em>' attribute.
	 * @generated
	 */
	YesNoChoice getIncludeViews();

	/**
	 * Sets the value of the '{@link #getIncludeViews() <em>IncludeViews</em>}' attribute.
	 * @generated
	 */
	void setIncludeViews(YesNoChoice value);

	/**
	 * Returns the value of the '<em><b>ObjectDefaultQualifier</b></em>' attribute.
	 * @generated
	 */
	String getObjectDefaultQualifier();

	/**
	 * Sets the value of the '{@link #getObjectDefaultQualifier() <em>ObjectDefaultQualifier</em>}' attribute.
	 * @generated
	 */
	void setObjectDefaultQualifier(String value);
} // ExtractRequest
