package com.ibm.datatools.optim.core.OEFGen;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.optim.integration.util.PrivacyStringHelper;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.PrivacyData;
import com.ibm.nex.model.oef.AccessDefinition;
import com.ibm.nex.model.oef.AgeType;
import com.ibm.nex.model.oef.Aging;
import com.ibm.nex.model.oef.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oef.ColumnAssignment;
import com.ibm.nex.model.oef.ColumnMap;
import com.ibm.nex.model.oef.CurrencyOptions;
import com.ibm.nex.model.oef.DataObjectsBothChoice;
import com.ibm.nex.model.oef.DeleteBeforeInsertProcessMethod;
import com.ibm.nex.model.oef.ExtractRequest;
import com.ibm.nex.model.oef.InsertProcessMethod;
import com.ibm.nex.model.oef.InsertRequest;
import com.ibm.nex.model.oef.InsertTableMethod;
import com.ibm.nex.model.oef.InsertTableSettings;
import com.ibm.nex.model.oef.MapSourceType;
import com.ibm.nex.model.oef.MoveCompareChoice;
import com.ibm.nex.model.oef.NoneLocalNamedChoice;
import com.ibm.nex.model.oef.OEFFactory;
import com.ibm.nex.model.oef.PointAndShootState;
import com.ibm.nex.model.oef.Relationship;
import com.ibm.nex.model.oef.ReportOptions;
import com.ibm.nex.model.oef.TableAssignment;
import com.ibm.nex.model.oef.TableMap;
import com.ibm.nex.model.oef.TrueFalseChoice;
import com.ibm.nex.model.oef.YesNoChoice;
import com.ibm.nex.resource.oef.impl.OEFResourceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Builds the export objects for one extract-and-insert run: an access definition, a table map,
 * column maps for tables with masked columns, relationships, and an extract request and an insert
 * request, all named with a shared identifier prefix.
 */
public class OEFGeneratorImpl implements OEFGenerator {

	private static final int MAX_IDENTIFIER_LENGTH = 8;
	private static final int MAX_NAME_LENGTH = 12;
	private static final String COLUMN_MASKING_METHOD_KEY = "columnMaskingMethod";
	private static final String COLUMN_NAME_PARAM = "$COL_NAME";
	private static final String COLUMN_NAME_PARAM_REPLACE = "\\$COL_NAME";
	private static final String AD_NAME = "AD";
	private static final String TABLE_MAP_NAME = "TABLEMAP";
	private static final String EXTRACT_REQUEST_NAME = "EXTRACT";
	private static final String INSERT_REQUEST_NAME = "INSERT";
	private static final String EXTRACT_FILE_NAME = "EXTRACT.XF";

	/**
	 * Kept across calls. A later call with a null or empty identifier reuses the last non-empty
	 * one instead of going back to "AD".
	 */
	private String m_identifier = AD_NAME;

	/**
	 * isRefTable must hold one entry per table in allTables, in the same order. filters and limits
	 * may be empty, which means no filter or limit for any table; otherwise they are read by the
	 * same index. Steps run in a fixed order: the table map needs the access definition's name,
	 * the column maps need its default qualifier, and both requests read the finished definition
	 * and map.
	 */
	public List<EObject> GenerateOEFObjects(String identifierName,
			Table startTable, List<Table> allTables, List<Boolean> isRefTable,
			List<String> filters, List<Integer> limits,
			List<ForeignKey> fks, String targetSchemaName) {

		if (identifierName != null && identifierName.length() > 0) {
			m_identifier = identifierName;
		}
		ArrayList<EObject> resourceObjects = new ArrayList<EObject>();
		AccessDefinition ad = this.GenerateAccessDefinition(startTable);
		resourceObjects.add(ad);
		TableMap tableMap = this.GenerateTableMap(startTable, targetSchemaName, ad); 
		resourceObjects.add(tableMap);
		AddTablesToAccessDefinition(allTables, isRefTable, filters, limits, ad);
		// The column maps are qualified with the access definition's default qualifier, which is
		// "database.schema" of the start table, so every table in allTables is taken to live in
		// that same schema.
		EList<ColumnMap> colMaps = PopulateColumnMaps(allTables, tableMap, ad.getDefaultQualifier(), targetSchemaName);
		
		resourceObjects.addAll(colMaps);
		// Non-enforced relationships are appended to resourceObjects here, so they land after the
		// column maps and before the two requests.
		CreateRelationships(ad, fks, resourceObjects, targetSchemaName);
		// next create the extract request
		ExtractRequest er = GenerateExtractRequest(ad);
		resourceObjects.add(er);
		// and the insert request
		InsertRequest ir = GenerateInsertRequest(tableMap);
		resourceObjects.add(ir);
		
		return resourceObjects;
	}

	public AccessDefinition GenerateAccessDefinition(Table startTable) {
		Schema schema = startTable.getSchema();
		Database db = (Database)schema.getDatabase();
		// For database DB1 and schema S1 this gives "DB1.S1".
		String defaultQulifier = db.getName().concat(".").concat(schema.getName());
		AccessDefinition accessDef = OEFUtility.createAccessDefinition(m_identifier.concat(".").concat(AD_NAME), defaultQulifier, startTable.getName());
		PointAndShootState pointAndShootState = OEFUtility.createPointAndShootState(NoneLocalNamedChoice.NONE);
		accessDef.setPointAndShootState(pointAndShootState);
		
		return accessDef;
	}

	public TableMap GenerateTableMap(Table startTable, String targetSchemaName, AccessDefinition ad) {
		
		Schema schema = startTable.getSchema();
		String schemaName = schema.getName();
		String dbName = schema.getDatabase().getName();

		// The source qualifier is database plus schema, while the target is only the schema name
		// passed in.
		TableMap tableMap = OEFUtility.createTableMap(m_identifier.concat(".").concat(TABLE_MAP_NAME), dbName.concat(".").concat(schemaName), targetSchemaName, MoveCompareChoice.MOVE);
		tableMap.setSourceType1(MapSourceType.NAMED_ACCESS_DEFINITION);
		tableMap.setSourceValue1(ad.getName());
		tableMap.setSourceType2(MapSourceType.DATABASE_TABLE);
		tableMap.setSourceQualifier2(targetSchemaName);
		
		return tableMap;
	}

	/**
	 * Every table gets a table assignment, but a column map is returned and linked only when at
	 * least one of its columns is masked. Unmasked columns in such a map are still listed, each
	 * mapped to itself, so the map covers every column.
	 */
	private EList<ColumnMap> PopulateColumnMaps(List<Table> tables, TableMap tblMap, String srcSchemaName, String targetSchemaName) {
		EList<ColumnMap> columnMaps = new BasicEList<ColumnMap>();
		
		Iterator tblItor = tables.iterator();
		while(tblItor.hasNext()) {
			Table sqlTable = (Table)tblItor.next();
			String oefTableName = sqlTable.getName();
		    TableAssignment tblAssignment = OEFUtility.addTableAssignment(tblMap, oefTableName);
			ColumnMap cm = GenerateColumnMap(srcSchemaName, oefTableName, targetSchemaName, oefTableName);
			// loop through the columns now and add a column assignment for each column
			Iterator colItor = sqlTable.getColumns().iterator();
			boolean isMasked = false;
			while(colItor.hasNext()) {
				Column col = (Column)colItor.next();
				EAnnotation udp = col.getEAnnotation("UDP");
				if (udp != null) {
					// A masking method stored in the column's UDP annotation wins over any domain
					// privacy policy, and the continue below skips the domain lookup for that
					// column.
					String colMasking = (String)udp.getDetails().get(COLUMN_MASKING_METHOD_KEY);
					if (colMasking != null && colMasking.length() > 0) {
						isMasked = true;
						// the masking method becomes the source of the column
						ColumnAssignment ca = CreateColumnAssignment(colMasking, col.getName());
						cm.getColumnAssignments().add(ca);	
						continue;
					}
				}
				
				EAnnotation domainEA = col.getEAnnotation("ColumnDomain");
				String colName = col.getName();
				String mm = null;
				if (domainEA != null) {
					Object domainObj = domainEA.getDetails().get("DomainName");
					if (domainObj != null) {
						Domain domain = getDomain((String)domainObj);
						if (domain != null) {
							
							PrivacyData pd = domain.getPrivacyData();
							if (pd != null)
							{

								// no version ID is available, so null is passed for it
								String versionId = null;
								String policyId = pd.getPolicyId();
								// get the privacy function for the column
								mm = PrivacyStringHelper.getPrivacyFunction(versionId, policyId);							
								if (mm != null && mm.length() > 0){
									isMasked = true;
									// The placeholder is replaced wherever it is found, including
									// the first character. replaceAll treats its first argument as a
									// regular expression, so the '$' is escaped in
									// COLUMN_NAME_PARAM_REPLACE.
									if (mm.indexOf(COLUMN_NAME_PARAM) >= 0) {
										mm = mm.replaceAll(COLUMN_NAME_PARAM_REPLACE, java.util.regex.Matcher.quoteReplacement(colName));
									}
									ColumnAssignment ca = CreateColumnAssignment(mm, colName);
									cm.getColumnAssignments().add(ca);
								}
							}
						}
					}
				}
				
				// mm is still null or empty when there is no domain annotation, no domain, no privacy
				// data, or when the privacy function returned null or an empty string.
				if (mm == null || mm.length() == 0) {
					// no masking found for the column, map it to itself
					ColumnAssignment ca = CreateColumnAssignment(null, colName);
					cm.getColumnAssignments().add(ca);
				}
			}
			// only add the column map if at least one column is masked
			if (isMasked) {
				columnMaps.add(cm);
				tblAssignment.setColumnMapName(cm.getName());
			}
			
		}
		
		return columnMaps;
		
	}

	/**
	 * Only the last MAX_NAME_LENGTH characters of the table name go into the map name. For
	 * example, "CUSTOMER_ADDRESSES" (18 characters) becomes "ER_ADDRESSES". Two tables sharing the
	 * same 12-character ending therefore get the same map name.
	 */
	private ColumnMap GenerateColumnMap(String srcSchemaName, String srcTableName, String destSchemaName, String destTableName) {
		ColumnMap cm = OEFFactory.eINSTANCE.createColumnMap();
		String cmName = "";
		int cmNameLen = srcTableName.length();
		// The prefix is cut off, not the end, so the trailing part of the table name is kept.
		if (cmNameLen > MAX_NAME_LENGTH)
			cmName = srcTableName.substring(cmNameLen - MAX_NAME_LENGTH);
		else
			cmName = srcTableName;
		cm.setName(m_identifier.concat(".").concat(cmName));
		cm.setExtractFileName(EXTRACT_FILE_NAME);
		cm.setSourceTableName(srcSchemaName.concat(".").concat(srcTableName));
		cm.setDestinationTableName(destSchemaName.concat(".").concat(destTableName));
		cm.setValidationRule(MoveCompareChoice.MOVE);
		
		return cm;
	}

	private ColumnAssignment CreateColumnAssignment(String maskingMethod, String columnName) {
		ColumnAssignment assignment = OEFFactory.eINSTANCE.createColumnAssignment();

        // With no masking method, the column maps to itself (left and right are both the column
        // name).
        if (maskingMethod != null ) {
        	assignment.setLeft(maskingMethod);
        }
        else {
        	assignment.setLeft(columnName);
        }
        assignment.setRight(columnName);

		return assignment;
	}

	private void AddTablesToAccessDefinition(List<Table> allTables, List<Boolean> isRefTable, List<String> filters, List<Integer> limits, AccessDefinition ad) {

		Iterator tblItor = allTables.iterator();
		int i = 0;
		while(tblItor.hasNext()) {
		
				String filterStr = null;
				int rowLimit = 0;
			
				Table sqlTable = (Table)tblItor.next();
				com.ibm.nex.model.oef.Table oefTable = OEFUtility.addTable(ad, sqlTable.getName());
							
				// The lists are read by position, so isRefTable.get(i) throws if isRefTable is
				// shorter than allTables. The same holds for non-empty filters and limits.
				if (isRefTable.get(i).booleanValue()) {
					oefTable.setReference(YesNoChoice.YES);
				}
				if (!filters.isEmpty()) {
					filterStr = (String)filters.get(i);
				}
				if (filterStr != null && filterStr.length() > 0) {
					oefTable.setWhereClause(filterStr);
				}
				if (!limits.isEmpty()) {
					rowLimit = limits.get(i).intValue();
				}
				// Zero or a negative value leaves the extract limit unset.
				if (rowLimit > 0) {
					oefTable.setExtractLimit(rowLimit);
				}
				i++;		
		}
		
		return;
	 
	}
	
	/*
	 * CreateRelationships  
	 * 
	 * Loops through a list of FKs. Enforced relationships are added to the access definition,
	 * the others are added as Relationship objects to the resourceObjects array.
	 */
	public void CreateRelationships(AccessDefinition accessDef, List<ForeignKey> allFKs, ArrayList<EObject> resourceObjects, String targetSchemaName) {

		String srcSchemaName = accessDef.getDefaultQualifier();
		Iterator relItor = allFKs.iterator();
		while (relItor.hasNext()) {
			ForeignKey fk = (ForeignKey) relItor.next();
			boolean isEnforced = fk.isEnforced();
			// Either unique constraint or unique index may be set on a fk
			UniqueConstraint uc = fk.getUniqueConstraint();
			Index idx;
			String parentName = null;
			if (uc != null)
				parentName = uc.getBaseTable().getName();
			else {
				idx = fk.getUniqueIndex();
				if (idx != null) {
					Table table = idx.getTable();
					if (table != null)
						parentName = table.getName();
				}
			}
			// no parent table found, so skip the relationship
			if (parentName == null)
				continue;
			
			String childName = fk.getBaseTable().getName();
			Schema srcSchema = fk.getBaseTable().getSchema();
			Database db = srcSchema.getDatabase();
			// Enforced keys are qualified with the source schema on the parent and the target
			// schema on the child. The non-enforced branch below reverses this, putting the source
			// schema on the child and the target schema on the parent.
			if (isEnforced) {
				// this type of fk should be added to the access definition
				OEFUtility.addADRelationship(accessDef, fk.getName(), db.getVendor(),  srcSchemaName + "." + parentName,
						targetSchemaName + "." + childName);
				continue;
			}
			// non-enforced FK relationships are added as root-level objects
			Relationship rel = OEFUtility.addRelationship(fk.getName(),  srcSchemaName + "." + childName,
							targetSchemaName + "." + parentName);

			// then add the column assignments for the parent and child
			// loop through members of the child but use the parent column when one exists at the same position
			uc = fk.getUniqueConstraint();
			EList parentMembers = null;
			if (uc != null)
				parentMembers = uc.getMembers();
			else
				parentMembers = fk.getUniqueIndex().getMembers();
			Iterator memItor = fk.getMembers().iterator();
			int i = 0;
			while(memItor.hasNext()) {
				// we are using the child column names for the source column names here
				SQLObject member = (SQLObject)memItor.next();
				String name = member.getName();
				// assume that the names are the same, but the parent column name is used
				// if the count of members in the parent is larger than i
				parentName = name;
				// Child and parent columns are paired by position. When the parent has fewer
				// members, the child column's own name is used for the parent side as well.
				if (parentMembers != null && parentMembers.size() > i) {
					member = (SQLObject)parentMembers.get(i);
					parentName = member.getName();
				}
				OEFUtility.addColumnAssignment(rel, parentName, name);
				i++;
			}
			
			// and add the new object to the array
			resourceObjects.add(rel);

		}
		return;
		
	}
	public ExtractRequest GenerateExtractRequest(AccessDefinition ad) {
		ExtractRequest extRequest = OEFUtility.createExtractRequest(m_identifier.concat(".").concat(EXTRACT_REQUEST_NAME));
		extRequest.setExtractFileName(EXTRACT_FILE_NAME);
		extRequest.setExtractSourceType(DataObjectsBothChoice.BOTH);
		extRequest.setCompressFile(YesNoChoice.YES);
		extRequest.setGenerateStatisticalReport(YesNoChoice.YES);
		extRequest.setProcessFileAttachments(YesNoChoice.NO);
		extRequest.setRowLimit(0);
		extRequest.setDatabaseConnectionCount(1);
		extRequest.setAccessDefinitionName(ad.getName());
		extRequest.setOverrideAccessDefinitionPointAndShootList(YesNoChoice.NO);
		extRequest.setIgnoreUnknownObjects(YesNoChoice.YES);
		extRequest.setAlwaysPromptForVariableValuesAtRunTime(YesNoChoice.NO);
		
		// The extract request gets its own LOCAL point-and-shoot state. Its type is then
		// overwritten with the access definition's type, which was created as NONE.
		PointAndShootState pointAndShootState = OEFUtility.createPointAndShootState(NoneLocalNamedChoice.LOCAL);
		pointAndShootState.setType(ad.getPointAndShootState().getType());
		extRequest.setPointAndShootStartTable(ad.getStartTableName());
		extRequest.setPointAndShootState(pointAndShootState);
		
		extRequest.setIncludeAliasesAndSynonyms(YesNoChoice.YES);
		extRequest.setIncludeAssemblies(YesNoChoice.NO);
		extRequest.setIncludeDefaults(YesNoChoice.YES);
		extRequest.setIncludeFunctions(YesNoChoice.NO);
		extRequest.setIncludeIndexes(YesNoChoice.YES);
		extRequest.setIncludePackages(YesNoChoice.YES);
		extRequest.setIncludePartitionFunctions(YesNoChoice.NO);
		extRequest.setIncludePartitionSchemes(YesNoChoice.NO);
		extRequest.setIncludePrimaryKeys(YesNoChoice.YES);
		extRequest.setIncludeProcedures(YesNoChoice.NO);
		extRequest.setIncludeRelationships(YesNoChoice.YES);
		extRequest.setIncludeRules(YesNoChoice.YES);
		extRequest.setIncludeSequences(YesNoChoice.NO);
		extRequest.setIncludeTriggers(YesNoChoice.NO);
		extRequest.setIncludeUserDefinedTypes(YesNoChoice.NO);
		extRequest.setIncludeViews(YesNoChoice.YES);
		
		extRequest.setObjectDefaultQualifier(ad.getDefaultQualifier());
		
		return extRequest;
		
	}
	
	public InsertRequest GenerateInsertRequest(TableMap tblMap) {
		InsertRequest insertRequest = OEFUtility.createInsertRequest(m_identifier.concat(".").concat(INSERT_REQUEST_NAME));
		insertRequest.setTableMapName(tblMap.getName());
		insertRequest.setDiscardRowLimit(0);
		insertRequest.setCommitFrequency(10);
		insertRequest.setSourceFileName(EXTRACT_FILE_NAME);
		insertRequest.setControlFileName("control.CF");
		insertRequest.setAlwaysShowTableMapBeforeExecution(YesNoChoice.NO);
		insertRequest.setLockTables(YesNoChoice.NO);
		insertRequest.setInsertMethod(InsertProcessMethod.BOTH);
		insertRequest.setDeleteBeforeInsertMethod(DeleteBeforeInsertProcessMethod.NONE);
		insertRequest.setAlwaysShowCreateBeforeExecution(YesNoChoice.NO);
		insertRequest.setDisableTriggers(AlwaysNeverPromptChoice.PROMPT);
		insertRequest.setDisableConstraints(AlwaysNeverPromptChoice.ALWAYS);
		insertRequest.setDeleteControlFileIfSuccessful(YesNoChoice.NO);

		CurrencyOptions currencyOptions = OEFFactory.eINSTANCE.createCurrencyOptions();
		currencyOptions.setDefaultTableName("SAMPLE");
		insertRequest.setCurrencyOptions(currencyOptions);
		
		insertRequest.setProcessFileAttachments(YesNoChoice.YES);
		
		// create a single functional aging object;
		Aging functionAging = OEFFactory.eINSTANCE.createAging();
		functionAging.setAgeType(AgeType.NONE);
		functionAging.setMultiple(1);
		functionAging.setCalendar("SAMPLE_US");
		functionAging.setPivot(65);
		functionAging.setInvalidDates(YesNoChoice.NO);
		functionAging.setSkippedDates(YesNoChoice.NO);
		insertRequest.setFunctionAging(functionAging);
		
		// create another variable for the global aging options
		Aging gobalAging = OEFFactory.eINSTANCE.createAging();
		gobalAging.setAgeType(AgeType.NONE);
		gobalAging.setMultiple(1);
		gobalAging.setCalendar("SAMPLE_US");
		gobalAging.setPivot(65);
		gobalAging.setInvalidDates(YesNoChoice.NO);
		gobalAging.setSkippedDates(YesNoChoice.NO);
		insertRequest.setGlobalAging(gobalAging);
		
		ReportOptions reportOptions = OEFFactory.eINSTANCE.createReportOptions();
		insertRequest.setReportOptions(reportOptions);
		
		reportOptions.setReportErrors(TrueFalseChoice.TRUE);
		reportOptions.setMaximumErrorsPerExecution(333);
		reportOptions.setMaximumErrorsPerTable(8);
		reportOptions.setReportAgingSummary(TrueFalseChoice.FALSE);
		reportOptions.setReportInvalidDates(TrueFalseChoice.FALSE);
		reportOptions.setReportSkippedDates(TrueFalseChoice.FALSE);
		
		// need to also add table settings for each table assignment
		Iterator itor = tblMap.getTableAssignments().iterator();
		while (itor.hasNext()) {
			TableAssignment tblAss = (TableAssignment)itor.next();
			addInsertTableSettings(insertRequest, tblAss.getLeft(), YesNoChoice.NO, InsertTableMethod.BOTH);
		}
		
		return insertRequest;
	}
	
	/**
	 * All objects go into one resource at the given URI, in list order. A save failure is only
	 * printed, and the caller is not told.
	 */
	public void SaveObjectsToResource(List<EObject> objsToSave, URI exportFileURI) {

		OEFResourceImpl res = new OEFResourceImpl(exportFileURI);
		EList<EObject> contents = res.getContents();
		// Add the components to the resource
        Iterator objItor = objsToSave.iterator();
        while(objItor.hasNext()) {
        	EObject anObj = (EObject)objItor.next();
        	contents.add(anObj);
        }

		try {
			res.save(Collections.EMPTY_MAP);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
	
	/**
	 * Adds an {@link InsertTableSettings} with the given name and attributes to the insert request.
	 * 
	 * @param insertRequest the insert request the settings are added to
	 * @param tableName the name of the table the {@link InsertTableSettings} is for
	 * @param deleteRowsFromTable delete rows from table attribute
	 * @param insertTableMethod insert table method attribute
	 * 
	 * @return the {@link InsertTableSettings} that was added.
	 */
	private InsertTableSettings addInsertTableSettings(InsertRequest insertRequest, String tableName, YesNoChoice deleteRowsFromTable, InsertTableMethod insertTableMethod) {
		
		InsertTableSettings settings = createInsertTableSettings(tableName, deleteRowsFromTable, insertTableMethod);
		insertRequest.getTableSettings().add(settings);
		return settings;
		
	}
	
	/**
	 * Creates an {@link InsertTableSettings} with the given name and attributes.
	 * 
	 * @param tableName the name of the table the {@link InsertTableSettings} is for
	 * @param deleteRowsFromTable delete rows from table attribute
	 * @param insertTableMethod insert table method attribute
	 * 
	 * @return the new {@link InsertTableSettings}.
	 */
	private InsertTableSettings createInsertTableSettings(String tableName, YesNoChoice deleteRowsFromTable, InsertTableMethod insertTableMethod) {
		
		InsertTableSettings settings = OEFFactory.eINSTANCE.createInsertTableSettings();
		settings.setName(tableName);
		settings.setDeleteBeforeInsertMethod(deleteRowsFromTable);
		settings.setInsertMethod(insertTableMethod);
		
		return settings;
	}
	
	/**
	 * The part of the URI before the query names the resource to load. The query is a
	 * '/'-separated path: segment 0 is skipped, the segments after it are nested package names,
	 * and the last segment is the domain name. For example, query "m/P1/P2/D" looks in P1's
	 * children for P2, then in P2's contents for domain D. Throws when the load fails; returns
	 * null when a package is missing or no domain matches.
	 */
	private Domain getDomain(String domainURIString){
		
		URI domainURI = URI.createURI(domainURIString);
		
		Resource domainResource = null;
		
		try{
			// Any exception while loading is rethrown, so a missing or corrupt domain resource
			// stops the generation.
			domainResource = DataToolsPlugin.getDefault().getResourceSet().getResource(domainURI.trimQuery(), true);
		} catch(Exception e){
			// The failed resource leaves the shared set, so a later generation loads it again
			// instead of finding it loaded and empty.
			ResourceSet resourceSet = DataToolsPlugin.getDefault().getResourceSet();
			resourceSet.getResources().remove(resourceSet.getResource(domainURI.trimQuery(), false));
			throw new IllegalStateException(e);
		}
		
		if (domainResource != null) {
			
			List packageElements = domainResource.getContents();
			// query() is dereferenced here, so a URI with no query part would throw.
			String[] domainPath  = domainURI.query().split("/");
			com.ibm.db.models.logical.Package childPackage;
			
			// With only two segments the loop body never runs, and the domain is looked for among
			// the resource's top-level contents.
			for (int i=1; i < domainPath.length-1; i++){
				
				childPackage = getChildPackage(packageElements,domainPath[i]);
				
				if (childPackage == null) return null;
				else
					if (i == domainPath.length-2) packageElements = childPackage.getContents();
					else packageElements = childPackage.getChildren();
		      			
			}
			
			for (Iterator packageContentsIterator = packageElements.iterator(); packageContentsIterator.hasNext();){
				Object packageContent = packageContentsIterator.next();
				if (packageContent instanceof Domain){
					if (((Domain)packageContent).getName().equals(domainPath[domainPath.length-1])){
						return (Domain)packageContent;
					}
				}
			}
	
		}
		
		return null;
	}
	
	private com.ibm.db.models.logical.Package getChildPackage(List packageElements, String packageName){
		
		for (Iterator packageElementsIterator = packageElements.iterator(); packageElementsIterator.hasNext();){
			// Every element is cast to Package, so a non-package element among the searched ones
			// throws ClassCastException.
			com.ibm.db.models.logical.Package childPackage = (com.ibm.db.models.logical.Package) packageElementsIterator.next();
			if (childPackage.getName().equals(packageName))
				return childPackage;
		}
		return null;
	}
}
