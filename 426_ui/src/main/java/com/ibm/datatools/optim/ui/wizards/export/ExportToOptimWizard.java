/*
 * Exports the tables and foreign keys chosen from a data diagram to an Optim export file, using a
 * two-page JFace wizard. On finish, performFinish copies the tables page's choices into fields:
 * the start table, the table list, per-table reference flags, filters and row limits, the foreign
 * key selections and the target schema. It then asks before replacing an existing file and passes
 * the selected keys to the OEFGenerator singleton, which builds the objects and saves them. A
 * short identifier taken from the diagram name prefixes the names of the access definition,
 * requests and maps that the private builders assemble from those same fields. Those builders
 * therefore depend on the field assignments made in performFinish.
 */
package com.ibm.datatools.optim.ui.wizards.export;

import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.datanotation.impl.DataDiagramImpl;
import com.ibm.datatools.logical.ui.LogicalUIPlugin;
import com.ibm.datatools.optim.core.OEFGen.OEFGenerator;
import com.ibm.datatools.optim.integration.util.PrivacyStringHelper;
import com.ibm.datatools.optim.ui.util.resources.ResourceLoader;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.PrivacyData;
import com.ibm.nex.model.oim.DataObjectsBothChoice;
import com.ibm.nex.model.oim.InsertProcessMethod;
import com.ibm.nex.model.oim.MoveCompareChoice;
import com.ibm.nex.model.oim.TrueFalseChoice;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.AgeType;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.AlwaysNeverPromptChoice;
import com.ibm.nex.model.oim.distributed.ColumnMap;
import com.ibm.nex.model.oim.distributed.ColumnMapEntryAssignment;
import com.ibm.nex.model.oim.distributed.CommitDeleteMethod;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.DeleteBeforeInsertProcessMethod;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.InsertRequest;
import com.ibm.nex.model.oim.distributed.InsertTableMethod;
import com.ibm.nex.model.oim.distributed.InsertTableSettings;
import com.ibm.nex.model.oim.distributed.MapSourceType;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.oim.distributed.Relationship;
import com.ibm.nex.model.oim.distributed.ReportOptions;
import com.ibm.nex.model.oim.distributed.TableAssignment;
import com.ibm.nex.model.oim.distributed.TableMap;

import java.io.File;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;

import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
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
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.osgi.util.NLS;

public class ExportToOptimWizard extends Wizard {

	/**
	 * Cap on the identifier prefix: a diagram name longer than 8 characters keeps only its first
	 * 8.
	 */
	private static final int MAX_IDENTIFIER_LENGTH = 8;
	/**
	 * Cap on the table-name part of a column map name; unlike the identifier, the last 12
	 * characters are kept.
	 */
	private static final int MAX_NAME_LENGTH = 12;
	private static ResourceLoader resourceLoader = ResourceLoader
			.getResourceLoader();
	private static final String COLUMN_MASKING_METHOD_KEY = "columnMaskingMethod";
	private static final String COLUMN_NAME_PARAM = "$COL_NAME";
	/**
	 * Regex form of the placeholder; the backslash escapes the leading dollar sign, which a regex
	 * would otherwise treat as an end-of-input anchor.
	 */
	private static final String COLUMN_NAME_PARAM_REPLACE = "\\" + COLUMN_NAME_PARAM;

	private final static String AD_NAME = "AD";
	private final static String TABLE_MAP_NAME = "TABLEMAP";
	private final static String EXTRACT_REQUEST_NAME = "EXTRACT";
	private final static String INSERT_REQUEST_NAME = "INSERT";
	private final static String EXTRACT_FILE_NAME = "EXTRACT.XF";

	private DiagramEditPart m_selection;
	private String m_identifier;
	private TablesWizardPage m_tablesPage;
	private RelationshipsWizardPage m_relationshipsPage;
	private Table m_startTable;
	/**
	 * m_allTables, m_isRefTable, m_filters and m_rowLimits are parallel lists: entry i of each
	 * describes the same table, so populate reads all four by one shared index.
	 */
	private ArrayList<Table> m_allTables = new ArrayList<Table>();
	private ArrayList<Boolean> m_isRefTable = new ArrayList<Boolean>();
	private ArrayList<String> m_filters = new ArrayList<String>();
	private ArrayList<Integer> m_rowLimits = new ArrayList<Integer>();
	/**
	 * Maps each foreign key to whether the user selected it; TransformToOptim exports only keys
	 * mapped to true, while populate walks every key in the map.
	 */
	private Hashtable<ForeignKey, Boolean> m_allFKs = new Hashtable<ForeignKey, Boolean>();
	private String m_targetSchema;
	private String m_exportFile;
	/**
	 * Collects relationships that populate builds outside the access definition, that is, those
	 * for foreign keys that are not enforced.
	 */
	private ArrayList<EObject> m_resourceObjects = new ArrayList<EObject>();
	
	
	/**
	 * Derives the identifier from the diagram's name when the edit part's model is a data diagram,
	 * and falls back to the constant "AD" for any other model.
	 */
	public ExportToOptimWizard(DiagramEditPart selection) {
		super.setWindowTitle(ResourceLoader.ExportToOptimDialogTitle);

		m_selection = selection;
		Object model = selection.getModel();
		if (model instanceof DataDiagramImpl) {
			String diagramName = ((DataDiagramImpl)model).getName();
			// For example, a diagram named "CustomerModel" (13 characters) yields the identifier
			// "Customer".
			if (diagramName.length() > MAX_IDENTIFIER_LENGTH)
				m_identifier = diagramName.substring(0, MAX_IDENTIFIER_LENGTH);
			else
				m_identifier = diagramName;
		} else 
			m_identifier = AD_NAME;
	}

	/**
	 * The relationships page is given the tables page so that it can build on the tables chosen
	 * there.
	 */
	public void addPages() {
		addPage(m_tablesPage = new TablesWizardPage());
		addPage(m_relationshipsPage = new RelationshipsWizardPage(m_tablesPage));
	}

	/**
	 * Only the tables page decides completion, so the wizard can finish without the user ever
	 * visiting the relationships page.
	 */
	public boolean canFinish() { 
		boolean canFinish = m_tablesPage.isPageComplete(); 
		return canFinish;
	}

	/**
	 * Returning false keeps the JFace wizard open, which happens when no table list exists or the
	 * user declines to overwrite the file; otherwise the method always returns true.
	 */
	public boolean performFinish() {
		boolean status = true;
		m_startTable = m_tablesPage.getStartTable();
		m_allTables = m_tablesPage.getAllTables();
		// Stops before any export work is done or any file is deleted.
		if (m_allTables == null)
			return false;
		m_exportFile = m_tablesPage.getExportFile();
		
		// The export path has to be read before this call because confirmDelete works on
		// m_exportFile.
		if (!confirmDelete())
			return false;
		
		m_allFKs = m_tablesPage.getAllFks();
		m_filters = m_tablesPage.getFilters();
		m_isRefTable = m_tablesPage.getIsRefTable();
		m_rowLimits = m_tablesPage.getRoeLimits();
		m_targetSchema = m_tablesPage.getTargetSchema();
		// Runs only after every field it reads has been filled from the tables page.
		TransformToOptim();
		return status;
	}
	
    /**
     * Returns true when there is no file at the export path, or when the user agrees to replace
     * it; in that case the existing file is deleted before generation.
     */
    protected boolean confirmDelete() {
        File expFile = new File(m_exportFile);
        if (expFile.exists()) {
            if (!MessageDialog.openQuestion(getContainer().getShell(),
            		ResourceLoader.BaseExportWizard_confirmReplace_title,
                NLS.bind(ResourceLoader.BaseExportWizard_confirmReplace_desc, expFile
                    .getAbsolutePath())))
				return false;
            
            // The old file is removed here, ahead of generation, so the new output is written to a
            // fresh file.
            expFile.delete();
        }
        return true;
    }
	
	/**
	 * Narrows the foreign key map to the selected keys, has the generator turn the wizard's
	 * choices into model objects, and saves them to a file URI built from the export path.
	 */
	private void TransformToOptim(){
		
		//Create the Generator. 
		OEFGenerator oefGen=OEFGenerator.INSTANCE;
		ArrayList<ForeignKey> fks = new ArrayList<ForeignKey>();
		Iterator fkItor = m_allFKs.entrySet().iterator();
		while (fkItor.hasNext()) {
			Map.Entry<ForeignKey,Boolean> anEntry = (Map.Entry<ForeignKey,Boolean>) fkItor.next();
			// Unboxes the selection flag; a key mapped to false is left out of the export.
			if (anEntry.getValue()) {
				fks.add(anEntry.getKey());
			}
		}
		// The parallel per-table lists are passed in together, so their positions must still line
		// up with m_allTables.
		List<EObject> oefObjs=oefGen.GenerateOEFObjects(m_identifier,m_startTable,m_allTables,m_isRefTable,m_filters,m_rowLimits,fks,m_targetSchema);
		URI outputURI = URI.createFileURI(m_exportFile);
		oefGen.SaveObjectsToResource(oefObjs, outputURI);
	}

	/**
	 * Builds the access definition named "<identifier>.AD", rooted at the start table, with a
	 * default qualifier of "database.schema" taken from that table.
	 */
	private AccessDefinition CreateAccessDefinition() {
		Schema schema = m_startTable.getSchema();
		Database db = schema.getDatabase();
		// For example, database "DB1" and schema "APP" give the qualifier "DB1.APP".
		String defaultQulifier = db.getName().concat(".").concat(schema.getName());
		AccessDefinition accessDef = OEFUtility.createAccessDefinition(m_identifier.concat(".").concat(AD_NAME), defaultQulifier, m_startTable.getName());
		PointAndShootState pointAndShootState = OEFUtility.createPointAndShootState(NoneLocalNamedChoice.NONE);
		accessDef.setPointAndShootState(pointAndShootState);
		return accessDef;
	}

	/**
	 * Configures an extract request tied to the given access definition by name, start table and
	 * default qualifier, with fixed choices for which object types to include.
	 */
	private ExtractRequest CreateExtractRequest(AccessDefinition ad) {
		ExtractRequest extRequest = OEFUtility.createExtractRequest(m_identifier.concat(".").concat(EXTRACT_REQUEST_NAME));
		extRequest.setExtractFileName(EXTRACT_FILE_NAME);
		extRequest.setExtractSourceType(DataObjectsBothChoice.BOTH);
		extRequest.setCompressFile(YesNoChoice.YES);
		extRequest.setGenerateStatisticalReport(YesNoChoice.YES);
		extRequest.setProcessFileAttachments(YesNoChoice.NO);
		extRequest.setRowLimit(0);
		extRequest.setDatabaseConnectionCount(1);
		// Links the request to the access definition by name, not by object reference.
		extRequest.setAccessDefinitionName(ad.getName());
		extRequest.setOverrideAccessDefinitionPointAndShootList(YesNoChoice.NO);
		extRequest.setIgnoreUnknownObjects(YesNoChoice.YES);
		extRequest.setAlwaysPromptForVariableValuesAtRunTime(YesNoChoice.NO);		
		// The request keeps its own LOCAL point-and-shoot state, but the state type is copied from
		// the access definition.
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

	/**
	 * Builds an insert request that reads the same extract file the extract request writes, refers
	 * to the given table map by name, and gets fixed commit, aging and error-report settings.
	 */
	private InsertRequest CreateInsertRequest(TableMap tblMap) {
		InsertRequest insertRequest = OEFUtility.createInsertRequest(m_identifier.concat(".").concat(INSERT_REQUEST_NAME));
		insertRequest.setTableMapName(tblMap.getName());
		insertRequest.setDiscardRowLimit(0);
		insertRequest.setCommitFrequency(10);
		// This has to match the extract request's file name so that the insert consumes what the
		// extract produced.
		insertRequest.setSourceFileName(EXTRACT_FILE_NAME);		
		insertRequest.setControlFileName("control.CF");
		insertRequest.setAlwaysShowTableMapBeforeExecution(YesNoChoice.NO);
		insertRequest.setLockTables(YesNoChoice.NO);
		insertRequest.setInsertMethod(InsertProcessMethod.INSERT);
		insertRequest.setDeleteBeforeInsertMethod(DeleteBeforeInsertProcessMethod.ALL);
		insertRequest.setCommitDeleteMethod(CommitDeleteMethod.AFTEREACHTABLE);
		insertRequest.setAlwaysShowCreateBeforeExecution(YesNoChoice.NO);
		insertRequest.setDisableTriggers(AlwaysNeverPromptChoice.PROMPT);
		insertRequest.setDisableConstraints(AlwaysNeverPromptChoice.ALWAYS);
		insertRequest.setDeleteControlFileIfSuccessful(YesNoChoice.NO);
		CurrencyOptions currencyOptions = DistributedFactory.eINSTANCE.createCurrencyOptions();
		currencyOptions.setDefaultTableName("SAMPLE");
		insertRequest.setCurrencyOptions(currencyOptions);
		insertRequest.setProcessFileAttachments(YesNoChoice.YES);

		Aging functionAging = DistributedFactory.eINSTANCE.createAging();
		functionAging.setAgeType(AgeType.NONE);
		functionAging.setMultiple(1);
		functionAging.setCalendar("SAMPLE_US");
		functionAging.setPivot(65);
		functionAging.setInvalidDates(YesNoChoice.NO);
		functionAging.setSkippedDates(YesNoChoice.NO);
		insertRequest.setFunctionAging(functionAging);
		
		Aging gobalAging = DistributedFactory.eINSTANCE.createAging();
		gobalAging.setAgeType(AgeType.NONE);
		gobalAging.setMultiple(1);
		gobalAging.setCalendar("SAMPLE_US");
		gobalAging.setPivot(65);
		gobalAging.setInvalidDates(YesNoChoice.NO);
		gobalAging.setSkippedDates(YesNoChoice.NO);
		insertRequest.setGlobalAging(gobalAging);
		
		ReportOptions reportOptions = DistributedFactory.eINSTANCE.createReportOptions();
		insertRequest.setReportOptions(reportOptions);
		reportOptions.setReportErrors(TrueFalseChoice.TRUE);
		reportOptions.setMaximumErrorsPerExecution(333);
		reportOptions.setMaximumErrorsPerTable(8);
		reportOptions.setReportAgingSummary(TrueFalseChoice.TRUE);
		reportOptions.setReportInvalidDates(TrueFalseChoice.FALSE);
		reportOptions.setReportSkippedDates(TrueFalseChoice.FALSE);
		
		// Adds one settings entry per table assignment, keyed by the assignment's left name, each
		// set to delete existing rows and then insert.
		Iterator itor = tblMap.getTableAssignments().iterator();
		while (itor.hasNext()) {
			TableAssignment tblAss = (TableAssignment)itor.next();
			addInsertTableSettings(insertRequest, tblAss.getLeft(), YesNoChoice.YES, InsertTableMethod.INSERT);
		}
		
		return insertRequest;
	}

	/**
	 * Builds the settings and attaches them to the request's table settings list; the new entry is
	 * also returned so the caller can adjust it.
	 */
	private InsertTableSettings addInsertTableSettings(InsertRequest insertRequest, String tableName, YesNoChoice deleteRowsFromTable, InsertTableMethod insertTableMethod) {
		InsertTableSettings settings = createInsertTableSettings(tableName,
				deleteRowsFromTable, insertTableMethod);
		insertRequest.getTableSettings().add(settings);
		return settings;
	}

	/**
	 * deleteRowsFromTable is a yes/no choice, stored as the per-table delete-before-insert
	 * setting.
	 */
	private InsertTableSettings createInsertTableSettings(String tableName,
			YesNoChoice deleteRowsFromTable, InsertTableMethod insertTableMethod) {
		InsertTableSettings settings = DistributedFactory.eINSTANCE
				.createInsertTableSettings();
		settings.setName(tableName);
		settings.setDeleteBeforeInsertMethod(deleteRowsFromTable);
		settings.setInsertMethod(insertTableMethod);

		return settings;
	}
	/**
	 * Creates a move-type table map from the start table's "database.schema" into m_targetSchema;
	 * its first source is the named access definition and its second is database tables under the
	 * target schema.
	 */
	private TableMap CreateTableMap(AccessDefinition ad) {
		Schema schema = m_startTable.getSchema();
		String schemaName = schema.getName();
		String dbName = schema.getDatabase().getName();
		// m_targetSchema must already be set by performFinish, or the map gets a null destination.
		TableMap tableMap = OEFUtility.createTableMap(m_identifier.concat(".").concat(TABLE_MAP_NAME), dbName.concat(".").concat(schemaName), m_targetSchema, MoveCompareChoice.MOVE);
		tableMap.setSourceType1(MapSourceType.NAMED_ACCESS_DEFINITION);
		tableMap.setSourceValue1(ad.getName());
		tableMap.setSourceType2(MapSourceType.DATABASE_TABLE);
		tableMap.setSourceQualifier2(m_targetSchema);
		return tableMap;
	}

	/**
	 * Builds a move-type column map from the extract file's source table to the destination table,
	 * qualifying each table name with its schema.
	 */
	private ColumnMap CreateColumnMap(String srcSchemaName,
			String srcTableName, String destSchemaName, String destTableName) {
		ColumnMap cm = DistributedFactory.eINSTANCE.createColumnMap();
		String cmName = ""; 
		// max 12 chars if too long, we want the last 12 not the first 12
		int cmNameLen = srcTableName.length();
		// For example, "CUSTOMER_ADDRESSES" (18 characters) is cut to substring(6), which is
		// "ER_ADDRESSES".
		if (cmNameLen > MAX_NAME_LENGTH) {
			cmName = srcTableName.substring(cmNameLen-MAX_NAME_LENGTH);
		} else
			cmName = srcTableName;
		cm.setName(m_identifier.concat(".").concat(cmName));
		cm.setSourceExtractFileName(EXTRACT_FILE_NAME);
		cm.setSourceTableName(srcSchemaName.concat(".").concat(srcTableName));
		cm.setDestinationTableName(destSchemaName.concat(".").concat(destTableName));
		cm.setValidationRule(MoveCompareChoice.MOVE);
		
		return cm;
	}
	
	/**
	 * The left side holds the source expression and the right side the destination column; when
	 * there is no masking method, the column maps straight onto itself.
	 */
	private ColumnMapEntryAssignment CreateColumnAssignment(String maskingMethod, String columnName) {
		ColumnMapEntryAssignment assignment = DistributedFactory.eINSTANCE.createColumnMapEntryAssignment();
		if (maskingMethod != null)
			assignment.setLeft(maskingMethod);
		else
			assignment.setLeft(columnName);
		assignment.setRight(columnName);
		return assignment;
	}

	
	/**
	 * Adds every wizard table to the access definition and the table map, builds a column map for
	 * each table and keeps only the maps that mask at least one column, then turns foreign keys
	 * into relationships. It returns the kept column maps.
	 */
	private EList<ColumnMap> populate(AccessDefinition accessDef, TableMap tblMap){
		
		EList list = new BasicEList();

		int i = 0;
		// The access definition's default qualifier is used as the source schema for column maps
		// and relationships.
		String srcSchemaName = accessDef.getDefaultQualifier();
		Table sqlTable;
		Iterator tblItor = m_allTables.iterator();
		while (tblItor.hasNext()) {
			sqlTable = (Table)tblItor.next();
			com.ibm.nex.model.oim.distributed.Table oefTable = OEFUtility.addTable(accessDef, sqlTable.getName());
			
			// Indexes the parallel lists with the loop counter; a null entry in the boolean or
			// integer list would fail on unboxing.
			if (m_isRefTable.get(i))
				oefTable.setReference(YesNoChoice.YES);
			
			String filterStr = m_filters.get(i);
			if (filterStr != null && filterStr.length()>0)
				oefTable.setWhereClause(filterStr);
			
			// A limit of 0 or less leaves the extract limit unset.
			int rowLimit = m_rowLimits.get(i);
			if (rowLimit > 0)
				oefTable.setExtractLimit(rowLimit);
			
			// The assignment is kept so that a column map name can be attached to it later if a
			// column turns out to be masked.
			TableAssignment tblAssignment = OEFUtility.addTableAssignment(tblMap, oefTable.getName());
			
			//Columns
		    String oefTableName = oefTable.getName();
		    ColumnMap cm = CreateColumnMap(srcSchemaName, oefTableName, m_targetSchema, oefTableName);

			Column col;
			Iterator colItor = sqlTable.getColumns().iterator();
			// track whether at least one column is masked
			boolean isMasked = false;
			while (colItor.hasNext()){
				col = (Column)colItor.next();

				// Check if a UDP EAnnotation is there
				EAnnotation udp = col.getEAnnotation("UDP");
				if(udp!=null){
					// Found the UDP, now lets check if "columnMaskingMethod" is in it
					String colMasking = (String)udp.getDetails().get(COLUMN_MASKING_METHOD_KEY);
					if (colMasking != null && colMasking.length() > 0) {
						isMasked = true;
						ColumnMapEntryAssignment ca = CreateColumnAssignment(colMasking, col.getName());
						cm.getColumnAssignments().add(ca);
						// Skips the domain lookup, so the column gets exactly one assignment, made
						// from its own masking method.
						continue;
					}
				}
				String mm = null;
				// Check if a ColumnDomain EAnnotation is there
				EAnnotation domainEA = col.getEAnnotation("ColumnDomain");
				String colName = col.getName();
				if(domainEA!=null){
					// Found the Domain, now lets check if the domain is Masked
					Object domainObj = domainEA.getDetails().get("DomainName");
					if(domainObj!=null){
						// Resolves the domain by the name stored in the column's annotation; if
						// the name, the domain or its privacy data is missing, the column falls
						// through to an unmasked assignment.
						Domain domain = LogicalUIPlugin.getDefault().getDomain((String)domainObj);
						if(domain!=null){
							PrivacyData pd=domain.getPrivacyData();
							if(pd!=null){
								
								//Get the Privacy Function
								String versionId = null;
								String policyId = pd.getPolicyId();
								// The version argument is always null here, so only the policy id
								// selects the function.
								mm = PrivacyStringHelper.getPrivacyFunction(versionId, policyId);
								if (mm != null && mm.length() > 0) {
									isMasked = true;
									if (mm.indexOf(COLUMN_NAME_PARAM) >= 0) {
										// Substitutes the real column name for every placeholder.
										// quoteReplacement stops a "$" or "\" inside the column
										// name from being read as a group reference; for example,
										// "F($COL_NAME)" on column SSN becomes "F(SSN)".
										mm = mm.replaceAll(COLUMN_NAME_PARAM_REPLACE, Matcher.quoteReplacement(colName));
									}
										ColumnMapEntryAssignment ca = CreateColumnAssignment(mm, colName);
										cm.getColumnAssignments().add(ca);
								}
							}
						}
					}
				}
				// add columns which are not masked
				if (mm == null) {
					// Reached when no privacy function text was obtained, and maps the column to
					// itself.
					ColumnMapEntryAssignment ca = CreateColumnAssignment(null, colName); 
					cm.getColumnAssignments().add(ca);
				}
			}
			// only add column map if it has a masked column
			if (isMasked) {
				// Linking the map by name from the table assignment is what applies the masking to
				// that table.
				list.add(cm);
				tblAssignment.setColumnMapName(cm.getName());
			}
			
			i++;
		}
		
		
			 // Walks every key in the map, selected or not; keys without a referenced unique
			 // constraint are skipped because no parent table can be named.
			 Iterator relItor = m_allFKs.keySet().iterator();
			 i=0;
			 while (relItor.hasNext()) {
				 ForeignKey fk = (ForeignKey)relItor.next();
				 boolean isEnforced = fk.isEnforced();
				 UniqueConstraint uc = fk.getUniqueConstraint();
				 if (uc == null)
					 continue;
				 String parentName = uc.getBaseTable().getName();
				 String childName = fk.getBaseTable().getName();
				 Database db = SQLObjectUtilities.getDatabase(fk);
				 // if relationship is not enforced, keep it as a resource object, otherwise, put it in the access definition
				if (!isEnforced) {
					 // The relationship runs from the child under the source qualifier to the
					 // parent under the target schema, and pairs each foreign key member column
					 // with a column of the same name.
					 Relationship rel = OEFUtility.addRelationship(fk.getName(), srcSchemaName
								+ "." + childName, m_targetSchema + "." + parentName);
					EList memList = fk.getMembers();
					Iterator memItor = memList.iterator();
					while (memItor.hasNext()) {
						SQLObject member = (SQLObject)memItor.next();
						String name = member.getName();
						OEFUtility.addColumnAssignment(rel, name, name);
					}
					 m_resourceObjects.add(rel);
				 } else {
					 // An enforced key becomes an access definition relationship instead, carrying
					 // the database vendor, with the parent under the source qualifier and the
					 // child under the target schema.
					 OEFUtility.addADRelationship(accessDef, fk.getName(), db.getVendor(), srcSchemaName + "." + parentName, m_targetSchema + "." + childName);
				 }
				 i++;
			 }
		return list; 
	}

	/**
	 * Returns the diagram edit part the wizard was opened on.
	 */
	public DiagramEditPart getSelection() {
		return m_selection;
	} 
}
