package com.ibm.datatools.transform.ui.util;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.logical.containment.LogicalModelContainment;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel;
import com.ibm.datatools.transform.ui.TransformUIPlugin;
import com.ibm.datatools.transform.ui.diagrams.ITransformDiagramProviderService;
import com.ibm.datatools.transform.ui.dialogs.ConfirmDiagramRetransformationDialog;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.util.TransformToPhysicalOptions;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.GeneralizationPhysicalOption;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.RelationshipPhysicalOption;
import com.ibm.db.models.logical.RelationshipType;
import com.ibm.icu.text.MessageFormat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinitionRegistry;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.Constraint;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.schema.helper.DatabaseHelper;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.gmf.runtime.diagram.ui.editparts.IGraphicalEditPart;
import org.eclipse.gmf.runtime.notation.Diagram;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.window.Window;
import org.eclipse.swt.widgets.Display;

/**
 * Implements transformation of any logical diagrams in transformation selection.
 * Diagram elements in the transformation selection are checked to see if they have an associated 
 * diagram shape. If they do, the diagram is associated with the selected element and then all
 * other entities in the diagram that have an equivalent physical table are extracted and  mapped
 * together in logicalToPhysicalMap.  
 */

public class DiagramTransformationHelper {
	// A map to manage the process of mapping any entities to tables where the target table is involved in a denormalization
	private DenormalizationMap denormalizedEntitiesMap = new DenormalizationMap();
	// Maps each logical element to its physical counterpart(s): a single object or a list of objects
	private HashMap<SQLObject,Object> logicalToPhysicalMap = new HashMap<SQLObject,Object>();
	// Collection of any entities without physical tables (i.e. entities to be retransformed later on a subsequent pass)
	private HashSet<Entity> unmatchedEntities = new HashSet<Entity>();
	// Manages the locating and retrieval of diagrams
	private DiagramResourceHelper diagramResourceHelper = new DiagramResourceHelper();
	// List of all diagrams within transformation context
	private List<Diagram> logicalDiagramsToTransform = null;
	// Map of all persistent entities within a specified diagram (even those with no physical tables)
	private LinkedHashMap<Diagram,HashSet<Entity>> diagramToEntitiesMap = new LinkedHashMap<Diagram,HashSet<Entity>>();
	// Map of entities within a specified diagram without physical table (these entities need to be part of a later retransform operation)
	private LinkedHashMap<Diagram,HashSet<Entity>> diagramToMissingEntitiesMap = new LinkedHashMap<Diagram,HashSet<Entity>>();
	
	
	// List of any/all objects selected from the Data Project Explorer on which the transformation is being performed
	private Object[] selectedObjects;
	// Selection on which the transformation was invoked
	private ISelection selection;
	// Name of the newly created model containing the physical elements generated in the transformation
	private String targetModelName;
	// The target database of the transformation
	private Database targetDatabase; 
	// The name of the newly created schema being added to; either the one automatically generated as part of the transform or else one selected from the list of available schemas to add to.
	private String targetSchemaName;
	// Options selected from the transformation UI - mappings and name changes for the various physical elements (see com.ibm.datatools.transform.util.TransformToPhysicalOptions)
	private TransformToPhysicalOptions transformOptions;
	// Contains/persists transformation options for application to the selected elements
	private TransformHelper transformHelper;
	// Resource bundle helper for retrieving translated strings
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	private static final String ERROR_RETRANSFORMING_DIAGRAMS_ERR_MSSG_TEXT = "ERROR_RETRANSFORMING_DIAGRAMS_ERR_MSSG_TEXT";
	private static final String WARNING_NO_TABLE_FOR_ENTITY_ERR_MSSG_TEXT = "WARNING_NO_TABLE_FOR_ENTITY_ERR_MSSG_TEXT";

	private static final boolean shouldTransformEmptyDiagrams = false;
	private static final int MAX_DENORMALIZATION_LEVEL = 4;

	/**
	 * Create a new instance for the input arguments
	 * 
	 * @param selectedObjects
	 * @param targetModelName
	 * @param targetDatabase
	 * @param targetSchemaName
	 * @param transformOptions
	 * @param selection
	 */
	public DiagramTransformationHelper(Object[] selectedObjects, String targetModelName, Database targetDatabase, String targetSchemaName, TransformToPhysicalOptions transformOptions, ISelection selection) {
		// Persist all the selected object and transformation parameters retrieved from the UI (see TransformToPhysicalOptions for details)
		this.selectedObjects = selectedObjects;
		this.targetModelName = targetModelName;
		this.targetDatabase = targetDatabase;
		this.targetSchemaName = targetSchemaName;
		this.transformOptions = transformOptions;
		this.selection = selection;

		DatabaseDefinitionRegistry dbDefReg = DataToolsPlugin.getDefault().getDatabaseDefinitionRegistry();
		DatabaseDefinition dbDef = dbDefReg.getDefinition(targetDatabase);
		// The database definition of the target database controls how TransformHelper derives
		// physical names.
		transformHelper = new TransformHelper(dbDef, transformOptions);
	}

	/**
	 * Release the data held by this helper
	 */
	public void dispose() {
		// After dispose the helper cannot be reused: every field is null and any further call
		// would fail.
		diagramResourceHelper.dispose();
		denormalizedEntitiesMap.clear();
		diagramToEntitiesMap.clear();
		diagramToMissingEntitiesMap.clear();
		logicalToPhysicalMap.clear();
		if (logicalDiagramsToTransform != null) {
			logicalDiagramsToTransform.clear();
		}

		denormalizedEntitiesMap = null;
		diagramToEntitiesMap = null;
		diagramToMissingEntitiesMap = null;
		logicalToPhysicalMap = null;
		logicalDiagramsToTransform = null;

		transformHelper = null;
		diagramResourceHelper = null;
		selectedObjects = null;

		selectedObjects = null;
		targetModelName = null;
		targetDatabase = null;
		targetSchemaName = null;
		transformOptions = null;
		selection = null;
	}

	/**
	 * Create a hashMap of all tables contained in target schema by
	 * their names
	 * 
	 * @return
	 */
	private HashMap<String, Table> createTableNameMap() {
		HashMap<String, Table> tableNameMap = new HashMap<String, Table>();
		EList<Table> tables = getTargetSchema().getTables();
		for (Table table : tables) {
			// Tables with the same name overwrite each other; the last one listed wins.
			tableNameMap.put(table.getName(), table);
		}

		return tableNameMap;
	}

	/**
	 * Retrieve the target schema for transformation context
	 *  
	 * @return
	 */
	private Schema getTargetSchema() {
		return DatabaseHelper.findSchema(targetDatabase, targetSchemaName);
	}

	/**
	 * Get all entities in the selection
	 * 
	 * @return
	 */
	private List<Entity> getEntitiesInTransformContext() {
		List<Entity> entityList = new ArrayList<Entity>();
		// Only persistent entities are collected, whether selected directly, inside a package, or
		// inside a model's root packages.
		for (int i = 0; i < selectedObjects.length; i++) {
			Object currentObject = selectedObjects[i];
			if (currentObject instanceof LogicalDatabaseModel) {
				Iterator modelContentIterator = ((LogicalDatabaseModel) currentObject).getChildren().iterator();
				while (modelContentIterator.hasNext()) {
					Object obj = modelContentIterator.next();
					if (obj != null && obj instanceof com.ibm.db.models.logical.Package) {
						com.ibm.db.models.logical.Package rootPackage = (com.ibm.db.models.logical.Package)obj;
						Iterator<Entity> entityIterator = LogicalModelContainment.eINSTANCE.getEntitiesRecursively(rootPackage).iterator();

						while (entityIterator.hasNext()) {
							Entity entity = entityIterator.next();
							if (entity.isPersistent()) {
								entityList.add(entity);
							}
						}
					}
				}
			} else if (currentObject instanceof com.ibm.db.models.logical.Package) {
				Iterator<Entity> entityIterator = LogicalModelContainment.eINSTANCE.getEntitiesRecursively((com.ibm.db.models.logical.Package)currentObject).iterator();
				while (entityIterator.hasNext()) {
					Entity entity = entityIterator.next();
					if (entity.isPersistent()) {
						entityList.add(entity);
					}
				}
			} else if (currentObject instanceof Entity) {
				Entity entity = (Entity)currentObject;
				if (entity.isPersistent()) {
					entityList.add(entity);
				}
			}
		}

		return entityList;
	}

	/**
	 * Get the logical diagrams in the transformation selection
	 * 
	 * @return
	 */
	private Collection<Entity> getEntitiesFromDiagramsInTransformContext() {
		// This rebuilds the list on every call and replaces any list created lazily by
		// getLogicalDiagramsToTransform.
		logicalDiagramsToTransform = new ArrayList<Diagram>(8);
		diagramToEntitiesMap.clear();
		HashSet<Entity> allEntities = new HashSet<Entity>();
		for (Diagram diagram : diagramResourceHelper.getLogicalDiagrams(getSelection())) {
			// Get the entities in the diagram
			EList<org.eclipse.gmf.runtime.notation.View> diagramChildren = diagram.getChildren();
			HashSet<Entity> persistentDiagramEntities = new HashSet<Entity>(diagramChildren.size());
			for (org.eclipse.gmf.runtime.notation.View view : diagramChildren) {
				if (view instanceof org.eclipse.gmf.runtime.notation.Node) {
					org.eclipse.emf.ecore.EObject semanticElement = view.getElement();

					if (semanticElement instanceof Entity) {
						Entity entity = (Entity)semanticElement;
						if(entity.isPersistent()) {
							persistentDiagramEntities.add(entity);
						}
					}
				}
			}
			
			// The flag is constant false, so diagrams with no persistent entities are left out of
			// both the transform list and diagramToEntitiesMap.
			if(shouldTransformEmptyDiagrams || !persistentDiagramEntities.isEmpty()) {
				logicalDiagramsToTransform.add(diagram);
				diagramToEntitiesMap.put(diagram, persistentDiagramEntities);
				allEntities.addAll(persistentDiagramEntities);
			}
		}

		return allEntities;
	}

	/**
	 * Create the initial map of entities to physical tables
	 * 
	 * @param entities
	 * @return
	 */
	private void createEntityToTableMap(Collection<Entity> entities, HashMap<SQLObject,Object> logicalToPhysicalMap, HashSet<Entity> unmatchedEntities, HashMap<String, Table> tableNameMap) {
		// Link the attributes in each entity to the target schema column

		for (Entity entity : entities) {
			// Entities are matched to tables purely by the physical name the transform options
			// produce, so a table renamed after transformation will not match.
			Table table = (Table)tableNameMap.get(transformHelper.getPhysicalName(entity));
			if (table != null) {
				logicalToPhysicalMap.put(entity, table);
				addAttributeToColumnMapping(entity, table, logicalToPhysicalMap);
			} else {
				unmatchedEntities.add(entity);
			}
		}

	}

	/**
	 * Create the attribute to column mappings for the given entity and table
	 * 
	 * @param entity
	 * @param table
	 * @return
	 */
	private void addAttributeToColumnMapping(Entity entity, Table table, HashMap<SQLObject,Object> logicalToPhysicalMap) {
		EList<Column> columns = table.getColumns();
		HashMap<String, Column> columnNameMap = new HashMap<String, Column>(columns.size());
		for (Column column : columns) {
			// Columns are looked up by the physical name of each attribute; attributes with no
			// column of that name are left unmapped.
			columnNameMap.put(column.getName(), column);
		}

		EList<Attribute> attributes = entity.getAttributes();
		for (Attribute attribute : attributes) {
			String columnName = transformHelper.getPhysicalName(attribute);
			Column match = (Column)columnNameMap.get(columnName);

			if (match != null) {
				// An attribute can map to several columns when its entity is rolled into more than
				// one table. The value starts as a single Column and becomes a List on the second
				// distinct column; duplicates are never added. For example, mapping the same
				// attribute to columns A, B and then A again leaves the list [A, B].
				if (logicalToPhysicalMap.containsKey(attribute)) {
					Object value = logicalToPhysicalMap.get(attribute);
					if (value instanceof List) {
						if (!((List<Column>)value).contains(match)) {
							((List<Column>)value).add(match);
						}
					} else if (value instanceof Column) {
						// Reference comparison: the same column seen twice keeps the single-Column
						// value rather than becoming a one-element list.
						if (match != value) {
							List<Column> matches = new ArrayList<Column>();
							matches.add((Column)value);
							matches.add(match);
							logicalToPhysicalMap.put(attribute, matches);
						}						
					}
				} else {
					logicalToPhysicalMap.put(attribute, match);
				}
			}
		}

	}

	/**
	 * Create the predicted target table map for roll-up and roll-down 
	 * denormalization cases
	 * 
	 * @param entitiesToProcess
	 * @param unmatchedEntities
	 * @param entitiesToReProcess
	 * @return
	 */
	private void createDenormalizedEntitiesMap(HashSet<Entity> entitiesToProcess, HashSet<Entity> unmatchedEntities, HashSet<Entity> entitiesToReProcess, DenormalizationMap denormalizedEntitiesMap, HashMap<SQLObject,Object> logicalToPhysicalMap) {
		HashSet<Entity> matchedEntities = new HashSet<Entity>();
		// The caller passes a copy as entitiesToProcess, so clearing this set here does not
		// disturb the iteration below.
		entitiesToReProcess.clear();
		for (Iterator<Entity> it = entitiesToProcess.iterator(); it.hasNext(); ) {
			Entity entity = it.next();

			// First check rolled-down entities
			if (!entity.getSpecializations().isEmpty() && entity.getDefaultSet() != null && entity.getDefaultSet().getPhysicalOption() == GeneralizationPhysicalOption.ROLL_DOWN_LITERAL) {
				for (Generalization generalization : (List<Generalization>) entity.getSpecializations()) {
					Entity subtype = generalization.getSubtype();
					List<BaseTable> targetTables = getPhysicalMatch(subtype, logicalToPhysicalMap, denormalizedEntitiesMap);
					// Deferral happens only when the subtype is itself still pending in this pass;
					// if it is not pending and has no table, the empty list makes
					// addDenormalizedMappings return without recording a match.
					if (targetTables.isEmpty() && entitiesToProcess.contains(subtype)) {
						entitiesToReProcess.add(entity);
					} else {

						addDenormalizedMappings(entity, targetTables, logicalToPhysicalMap, denormalizedEntitiesMap, matchedEntities);
					}
				}
			}

			// Second check rolled-up entities
			EList<Generalization> generalizations = entity.getGeneralizations();
			for (Generalization generalization : generalizations) {
				Entity supertype = generalization.getSupertype();
				if (generalization.getGeneralizationSet() != null && generalization.getGeneralizationSet().getPhysicalOption() == GeneralizationPhysicalOption.ROLL_UP_LITERAL) {
					List<BaseTable> targetTables = getPhysicalMatch(supertype, logicalToPhysicalMap, denormalizedEntitiesMap);
					// Same deferral rule as for roll-down: wait for the supertype only while it is
					// still being processed.
					if (targetTables.isEmpty() && entitiesToProcess.contains(supertype)) {
						entitiesToReProcess.add(entity);
					} else {
						addDenormalizedMappings(entity, targetTables, logicalToPhysicalMap, denormalizedEntitiesMap, matchedEntities);						
					}
				}
			}

			// Third check merged entities
			List<Relationship> nonPKRelationships = entity.getReferencingRelationships();
			for (Relationship refRelationship : nonPKRelationships) {
				if (refRelationship.getPhysicalOption() == RelationshipPhysicalOption.MERGE_LITERAL) {
					Entity owner = refRelationship.getOwningEntity();
					List<BaseTable> targetTables = getPhysicalMatch(owner, logicalToPhysicalMap, denormalizedEntitiesMap);
					// Same deferral rule for merged relationships: wait for the owning entity only
					// while it is still pending.
					if (targetTables.isEmpty() && entitiesToProcess.contains(owner)) {
						entitiesToReProcess.add(entity);
					} else {
						addDenormalizedMappings(entity, targetTables, logicalToPhysicalMap, denormalizedEntitiesMap, matchedEntities);
					}
				}
			}
		}

		// Entities mapped through any denormalization route are no longer reported as missing;
		// deferred ones stay in unmatchedEntities until a later pass matches them.
		unmatchedEntities.removeAll(matchedEntities);
	}

	/**
	 * Add logical to physical element mappings for the denormalized 
	 * case identified by the input parameters
	 * 
	 * @param logicalElement
	 * @param rollToTables
	 * @param logicalToPhysicalMap
	 * @param denormalizedEntitiesMap
	 * @param matchedEntities
	 */
	private void addDenormalizedMappings(Entity logicalElement, List<BaseTable> rollToTables, HashMap<SQLObject,Object> logicalToPhysicalMap, DenormalizationMap denormalizedEntitiesMap, HashSet<Entity> matchedEntities) {

		if(logicalElement == null || rollToTables == null || rollToTables.isEmpty()) {
			return;
		}

		for (BaseTable targetTable : rollToTables) {
			denormalizedEntitiesMap.put(logicalElement, targetTable);
			addAttributeToColumnMapping(logicalElement, targetTable, logicalToPhysicalMap);
		}
		matchedEntities.add(logicalElement);
	}

	/**
	 * Find the physical relationships matching the given 
	 * logical relationship
	 * 
	 * @param relationship
	 * @param logicalToPhysicalMap
	 * @return
	 */
	private List<SQLObject> getPhysicalMatchForRelationship(
			Relationship relationship, HashMap<SQLObject,Object> logicalToPhysicalMap) {
		// Find the child and parent entities of the relationship	
		List<SQLObject> match = new ArrayList<SQLObject>(2);

		Entity owningEntity = relationship.getOwningEntity();
		Entity targetEntity = null;

		EList<RelationshipEnd> relationshipEnds = relationship.getRelationshipEnds();
		for (RelationshipEnd relationshipEnd : relationshipEnds) {
			Entity entity = relationshipEnd.getEntity();
			// The target is the first end whose entity differs from the owner. For a
			// self-referencing relationship no end differs, so targetEntity stays null and no
			// tables, and therefore no physical relationship, are found.
			if (entity != owningEntity) {
				targetEntity = entity;
				break;
			}
		}

		// Get the physical tables for the entity
		List<BaseTable> owningTables = getPhysicalMatch(owningEntity, logicalToPhysicalMap, denormalizedEntitiesMap);
		List<BaseTable> targetTables = getPhysicalMatch(targetEntity, logicalToPhysicalMap, denormalizedEntitiesMap);

		// Get the physical relationships between the physical tables
		for (BaseTable currentOwningTable : owningTables) {
			for (BaseTable currentTargetTable : targetTables) {
				// A relationship whose two ends land in the same table, for example after a
				// roll-up, is skipped.
				if (currentOwningTable != currentTargetTable) {
					SQLObject physicalRelationship = getPhysicalRelationship(currentOwningTable, currentTargetTable, relationship);

					if (physicalRelationship != null) {
						match.add(physicalRelationship);
					}
				}
			}
		}
		return match;
	}

	/**
	 * Find if a matching FK/MNR relationship exists between two tables
	 * @param sourceTable the table in the sourceEnd of the relationship
	 * @param targetTable the table in the targetEnd of the relationship
	 * @param logicalRelationship
	 * @return FK, MNR or null if no relationship found
	 */
	private SQLObject getPhysicalRelationship(
			BaseTable sourceTable, BaseTable targetTable,
			Relationship logicalRelationship) {
		RelationshipType relationshipType = logicalRelationship.getRelationshipType();
		if (relationshipType == RelationshipType.IDENTIFYING_LITERAL || relationshipType == RelationshipType.NON_IDENTIFYING_LITERAL) {
			EList<Constraint> constraints = sourceTable.getConstraints();
			ArrayList<ForeignKey> preliminaryMatches = new ArrayList<ForeignKey>(constraints.size());
			for (Constraint constraint : constraints) {
				if (constraint instanceof ForeignKey) {
					ForeignKey fk = (ForeignKey)constraint;
					if (fk.getReferencedTable() == targetTable) {
						preliminaryMatches.add(fk);				
					}
				}
			}

			// One foreign key from the source to the target is taken as the match without further
			// checks. With several, the first whose columns and annotations agree with the logical
			// relationship wins; if none agree, the result is null.
			switch (preliminaryMatches.size()) {
			case 0: {
				break;
			}
			case 1: {
				return preliminaryMatches.get(0);
			}
			default: {
				// several candidate foreign keys: pick the one matching the relationship details
				for (ForeignKey fk : preliminaryMatches) {
					if (isSameRelationshipDetails(logicalRelationship, fk)) {
						return fk;
					}
				}
				break;
			}
			}

		} else if(relationshipType == RelationshipType.NON_SPECIFIC_LITERAL){
			EList<ForeignKey> sourceReferencingForeignKeys = sourceTable.getReferencingForeignKeys();
			EList<ForeignKey> targetReferencingForeignKeys = targetTable.getReferencingForeignKeys();

			HashSet<BaseTable> sourceReferencingTables = new HashSet<BaseTable>(sourceReferencingForeignKeys.size());
			for (ForeignKey foreignKey : sourceReferencingForeignKeys) {
				sourceReferencingTables.add(foreignKey.getBaseTable());
			}

			for (ForeignKey foreignKey : targetReferencingForeignKeys) {				
				BaseTable targetRefTable = foreignKey.getBaseTable();
				String tableName = targetRefTable.getName();
				if (sourceReferencingTables.contains(targetRefTable)) {
					// A many-to-many relationship is matched to a join table that has foreign keys
					// to both tables and whose name contains both table names and the join
					// separator. For example, with tables ORDER and ITEM and separator "_", a
					// referencing table named ORDER_ITEM matches.
					if (tableName.contains(sourceTable.getName()) && tableName.contains(getJoinTableSeparator()) && tableName.contains(targetTable.getName())) {
						return targetRefTable;
					}
				}
			}
		}

		return null;
	}

	//used to compare the details like names and keys between physical relationship and logical relationship
	private static HashMap<CardinalityType, String> relCardToFkMultMap = new HashMap<CardinalityType, String>();
	static {
		relCardToFkMultMap.put(CardinalityType.ONE_LITERAL, RDBCorePlugin.ONE);
		relCardToFkMultMap.put(CardinalityType.ONE_TO_MANY_LITERAL, RDBCorePlugin.ONE_TO_MANY);
		relCardToFkMultMap.put(CardinalityType.ZERO_TO_MANY_LITERAL, RDBCorePlugin.MANY);
		relCardToFkMultMap.put(CardinalityType.ZERO_TO_ONE_LITERAL, RDBCorePlugin.ZERO_TO_ONE);
	}

	private boolean isSameRelationshipDetails(Relationship logicalRelationship, ForeignKey fk) {
		//check if there is a matching set of local columns
		EAnnotation fk_eAnnotation = fk.getEAnnotation(RDBCorePlugin.FK_MODELING_RELATIONSHIP);
		boolean match = containsFkColumns(logicalRelationship, fk);

		// Without the modeling annotation only the column check decides; the annotation-based
		// comparisons below run only when the columns already match.
		if(fk_eAnnotation == null || !match) return match;

		String fk_isIdentifying = fk.getEAnnotationDetail(fk_eAnnotation, RDBCorePlugin.FK_IS_IDENTIFYING_RELATIONSHIP);
		String fk_childRoleName = fk.getEAnnotationDetail(fk_eAnnotation, RDBCorePlugin.FK_CHILD_ROLE_NAME);
		String fk_parentRoleName = fk.getEAnnotationDetail(fk_eAnnotation, RDBCorePlugin.FK_PARENT_ROLE_NAME);
		String fk_childMultiplicity = fk.getEAnnotationDetail(fk_eAnnotation, RDBCorePlugin.FK_CHILD_MULTIPLICITY);
		String fk_parentMultiplicity = fk.getEAnnotationDetail(fk_eAnnotation, RDBCorePlugin.FK_PARENT_MULTIPLICITY);

		//get details from map of cardinality and multiplicity
		String childVerbPhrase = logicalRelationship.getChildEnd().getVerbPhrase();
		String parentVerbPhrase = logicalRelationship.getParentEnd().getVerbPhrase();
		CardinalityType childCardinality = logicalRelationship.getChildEnd().getCardinality();
		CardinalityType parentCardinality = logicalRelationship.getParentEnd().getCardinality();
		//check if the fk have matching cardinality and multiplicty
		match &= relCardToFkMultMap.get(childCardinality).equals(fk_childMultiplicity) && relCardToFkMultMap.get(parentCardinality).equals(fk_parentMultiplicity);
		//check if fk and relationship have matching identifying annotations & role name, only where the fk carries those values
		if (fk_isIdentifying != null) {
			match &= logicalRelationship.isIdentifying() == Boolean.valueOf(fk_isIdentifying).booleanValue();
		}
		if (fk_childRoleName != null && fk_childRoleName.length() != 0) {
			match &= fk_childRoleName.equals(childVerbPhrase);
		}
		if (fk_parentRoleName != null && fk_parentRoleName.length() != 0) {
			match &= fk_parentRoleName.equals(parentVerbPhrase);
		}

		return match;
	}

	/**
	 * check if the foreign key columns are matching with the involved
	 * entity key attributes			 
	 * @param logicalRelationship
	 * @param fk
	 * @return
	 */
	private boolean containsFkColumns(Relationship logicalRelationship, ForeignKey fk) {
		//	 a set of fk members
		HashSet<Column> fkMembers = new HashSet<Column>(fk.getMembers());
		//check the members matching
		EList<Attribute> keyChildAttributes = logicalRelationship.getChildEnd().getKey().getAttributes();
		//the child key attributes should be contained by fk members
		for(Attribute attribute : keyChildAttributes){
			Object attributeMatch = logicalToPhysicalMap.get(attribute);
			// An attribute mapped to several columns is satisfied if any one of them is a foreign
			// key member. An attribute with no mapping at all is not checked and does not fail the
			// match.
			if(attributeMatch instanceof List){
				//determine its contained
				boolean match = false;
				for(Object object : (List<?>)attributeMatch){
					if(fkMembers.contains(object)){
						match = true;
						break;
					}
				}
				if(!match) return false;
			}else if(attributeMatch instanceof Column){
				if(!fkMembers.contains(attributeMatch)) return false;
			}
		}
		return true;
	}

	/**
	 * Find the physical objects matching the given 
	 * logical generalization
	 * 
	 * @param generalization
	 * @param logicalToPhysicalMap
	 * @return
	 */
	private List<SQLObject> getPhysicalMatchForGeneralization(Generalization generalization, HashMap<SQLObject,Object> logicalToPhysicalMap, HashMap<String,Table> tableNameMap) {
		List<SQLObject> match = new ArrayList<SQLObject>();

		Entity subtype = generalization.getSubtype();
		Entity supertype = generalization.getSupertype();

		// The switch uses the raw enum value; 1 is handled as a type table named supertype name
		// plus the type table suffix, 0 as a foreign key from each subtype table to each supertype
		// table. Any other option produces no match.
		switch (supertype.getPhysicalOption().getValue()) {
		case 1:
			// Supertype mapped to a type table
			String typeTableName = transformOptions.changeCase(supertype.getName() + transformOptions.getTypeTableSuffix());
			BaseTable typeTable = (BaseTable)tableNameMap.get(typeTableName);
			if (typeTable != null) {
				match.add(typeTable);
			}
			break;
		case 0:
			//Get the physical tables for the entity
			List<BaseTable> supertables = getPhysicalMatch(supertype, logicalToPhysicalMap, denormalizedEntitiesMap);
			List<BaseTable> subtables = getPhysicalMatch(subtype, logicalToPhysicalMap, denormalizedEntitiesMap);

			// Get the physical relationships between the physical tables
			for (BaseTable supertable : supertables) {
				for (BaseTable subtable : subtables) {
					EList<Constraint> constraints = subtable.getConstraints();
					for (Constraint constraint : constraints) {
						if (constraint instanceof ForeignKey) {
							ForeignKey fk = (ForeignKey)constraint;
							if (fk.getReferencedTable() == supertable) {
								match.add(fk);
								// Only the first foreign key from a subtable to a given supertable
								// is taken.
								break;
							}
						}
					}
				}
			}
			break;
		default:
			//unhandled case
		}
		return match;
	}

	/**
	 * Helper method to reconcile the mapping stored in LogicalToPhysical map and denormalizedEntitiesMap
	 * 
	 * @param entity
	 * @return
	 */
	private List<BaseTable> getPhysicalMatch(Entity entity, HashMap<SQLObject,Object> logicalToPhysicalMap, DenormalizationMap denormalizedEntitiesMap) {
		List<BaseTable> tables = new ArrayList<BaseTable>(2);
		// The direct entity-to-table map takes precedence; the denormalization map is consulted
		// only when the entity has no direct table. An entity in neither map, including null,
		// yields an empty list.
		if (logicalToPhysicalMap.containsKey(entity)) {
			Object match = logicalToPhysicalMap.get(entity);
			if (match instanceof BaseTable) {
				tables.add((BaseTable)match);
			} else if (match instanceof List) {
				tables.addAll((List<BaseTable>)match);
			}
		} else if (denormalizedEntitiesMap.containsKey(entity)) {
			Object denormalizedMatch = denormalizedEntitiesMap.get(entity);
			if (denormalizedMatch instanceof BaseTable) {
				tables.add((BaseTable)denormalizedMatch);
			} else if (denormalizedMatch instanceof List) {
				tables.addAll((List<BaseTable>)denormalizedMatch);
			}
		}

		return tables;
	}

	/**
	 * Add relationships between entities
	 * 
	 * @param entities
	 * @param logicalToPhysicalMap
	 * @return
	 */
	private void addRelationshipsToLogicalToPhysicalMap(Collection<Entity> entities, HashMap<SQLObject,Object> logicalToPhysicalMap, HashMap<String,Table> tableNameMap) {
		for (Entity entity : entities) {
			// Do relationships
			EList<Relationship> relationships = entity.getRelationships();
			for (Relationship relationship : relationships) {
				// Non-persistent relationships are never mapped.
				if(!relationship.isPersistent()) {
					continue;
				}
				List<SQLObject> physicalMatch = getPhysicalMatchForRelationship(relationship, logicalToPhysicalMap);
				if (physicalMatch != null && !physicalMatch.isEmpty()) {
					// A single match is stored as the object itself and several as a list, the
					// same shape that getPhysicalMatch and addAttributeToColumnMapping read back.
					if (physicalMatch.size() > 1) {
						logicalToPhysicalMap.put(relationship, physicalMatch);
					} else {
						logicalToPhysicalMap.put(relationship, physicalMatch.get(0));						
					}
				}
			}

			// For subtypes, do generalizations
			EList<Generalization> generalizations = entity.getGeneralizations();
			for (Generalization generalization : generalizations) {
				List<SQLObject> physicalMatch = getPhysicalMatchForGeneralization(generalization, logicalToPhysicalMap, tableNameMap);
				if (physicalMatch != null && !physicalMatch.isEmpty()) {
					if (physicalMatch.size() > 1) {
						logicalToPhysicalMap.put(generalization, physicalMatch);
					} else {
						logicalToPhysicalMap.put(generalization, physicalMatch.get(0));						
					}
				}
			}
		}
	}

	/**
	 * Add an entry for each unmatched entity to the error log
	 * 
	 * @param unmatchedEntities
	 */
	private void reportUnmatchedEntities(HashSet<Entity> unmatchedEntities) {
		for (Entity entity : unmatchedEntities) {
			// The second message argument is always empty.
			String msgParams[] = { entity.getName(), "" }; //$NON-NLS-1$

			String message = MessageFormat.format(resourceLoader.queryString(WARNING_NO_TABLE_FOR_ENTITY_ERR_MSSG_TEXT), msgParams);
			TransformUIPlugin.getDefault().getLog().log(new Status(IStatus.WARNING, TransformUIPlugin.getDefault().getBundle().getSymbolicName(), message));
		}
	}

	private double currentTime;	

	/**
	 * Create the logical to physical element mappings 
	 * which will support the logical diagram regeneration 
	 * process
	 * 
	 * @param logicalToPhysicalMap
	 * @param denormalizedEntitiesMap
	 * @return
	 */
	private IStatus createLogicalToPhysicalMaps(HashMap<SQLObject,Object> logicalToPhysicalMap, DenormalizationMap denormalizedEntitiesMap) {
		//performance tracking stats
		List<String> performanceDetails = new ArrayList<String>();
		// currentTime is shared with recordExecutionTime, which advances it after each step.
		double startTime = currentTime = System.currentTimeMillis();	    

		// Get a map of the tables in the target schema named by their names
		HashMap<String, Table> tableNameMap = createTableNameMap();
		recordExecutionTime("creatTebleNameMap()", performanceDetails);

		// Get all the entities which are managed by a diagram within the transformation context
		Collection<Entity> entityList = getEntitiesFromDiagramsInTransformContext();
		recordExecutionTime("getEntitiesFromDiagramsInTransformContext()", performanceDetails);
		// No persistent entities in any selected diagram cancels the whole retransform without a
		// message.
		if (entityList.isEmpty()) {
			return Status.CANCEL_STATUS;
		}

		// Build an initial map of entities to tables
		createEntityToTableMap(entityList, logicalToPhysicalMap, unmatchedEntities, tableNameMap);
		recordExecutionTime("createEntityToTableMap()", performanceDetails);

		// Incrementally process denormalized entities 
		HashSet<Entity> entitiesToReProcess = new HashSet<Entity>(unmatchedEntities);
		// The loop stops early as soon as a pass leaves nothing to reprocess; with no unmatched
		// entities it never runs.
		for (int i = 0; i < MAX_DENORMALIZATION_LEVEL && !entitiesToReProcess.isEmpty(); i++) {
			// The loop re-runs only the entities that could not yet be resolved, because an entity
			// rolled or merged into another can only be placed once that other entity has a table.
			// A fresh copy is passed as the input set since the method clears and refills
			// entitiesToReProcess while iterating it. Chains deeper than MAX_DENORMALIZATION_LEVEL
			// passes stay unmatched.
			createDenormalizedEntitiesMap(new HashSet<Entity>(entitiesToReProcess), unmatchedEntities, entitiesToReProcess, denormalizedEntitiesMap, logicalToPhysicalMap);
		}
		recordExecutionTime("createDenormalizedEntitiesMap()", performanceDetails);

		// Add relationships and generalizations
		addRelationshipsToLogicalToPhysicalMap(entityList, logicalToPhysicalMap, tableNameMap);
		recordExecutionTime("addRelationshipsToLogicalToPhysicalMap()", performanceDetails);
		
		// currentTime holds the end of the last recorded step, so the total covers all timed
		// steps. For example, a start at 1000 ms and a last step ending at 3500 ms gives 2.5 s.
		double timeTotal = ((double)(currentTime - startTime) / 1000);
		//generate logging info if option is enabled
	    if(isDebugPerformance()){
	    	logPerformanceStats(performanceDetails, timeTotal);
	    }

		return Status.OK_STATUS;
	}

	/**
	 * Record the execution time of a processing step
	 * @param method
	 * @param performanceDetails
	 */
	private void recordExecutionTime(String method, List<String> performanceDetails){
		double end = System.currentTimeMillis();
		// Elapsed time since the previous step, in seconds.
		double timeTaken = (double)(end - currentTime) / 1000;
		performanceDetails.add("Time to " + method + ": " + timeTaken + "s");
		currentTime = end;
	}
	
	/**
	 * Gerenerate performance tracking info
	 * 
	 * @param performanceDetails
	 * @param timeTotal
	 */
	private void logPerformanceStats(List<String> performanceDetails, double timeTotal) {
		//gather diagrams info
		List<String> diagramList = new ArrayList<String>();
		// This runs after the diagram list was built, so it names only diagrams that contain
		// persistent entities.
		for(Diagram diagram : logicalDiagramsToTransform){
			diagramList.add(diagram.getName());
		}
		
		//create a multi-status for logging
		String pluginID = TransformUIPlugin.getDefault().getBundle().getSymbolicName();
		String message = "Total time to prepare diagram transformation: " + timeTotal + "s " + diagramList.toString();
		MultiStatus performanceStatus = new MultiStatus(pluginID, IStatus.INFO, message, null);
		//add all details to the status
		for(String info : performanceDetails){
			performanceStatus.add(new Status(IStatus.INFO, pluginID, info));
		}
		
		//log it out
		TransformUIPlugin.getDefault().getLog().log(performanceStatus);
	}
	
	/**
	 * check if performance tracking is enabled
	 * @return
	 */
	private boolean isDebugPerformance(){
		return DataToolsPlugin.isPerformanceTrackingOption();
	}
	
	/**
	 * Ensure that the diagram transformation process does not
	 * leave any diagram data unmigrated. Any entities in the 
	 * diagrams which don't have a corresponding table should 
	 * be entirely regenerated on a subsequent diagram migration
	 * 
	 * @return
	 */
	private IStatus checkForIncompleteDiagramTransformation() {
		// Record the entities within the diagram that do not have tables
		int status = IStatus.OK;
		for(Map.Entry<Diagram, HashSet<Entity>> entry : diagramToEntitiesMap.entrySet()) {
			Diagram diagram = entry.getKey();
			HashSet<Entity> diagramEntities = entry.getValue();
			HashSet<Entity> missingDiagramEntities = new HashSet<Entity>(diagramEntities);
			// Per diagram, keep just those entities that never found a table, including through
			// denormalization.
			missingDiagramEntities.retainAll(unmatchedEntities);
			diagramToMissingEntitiesMap.put(diagram, missingDiagramEntities);
			if(!missingDiagramEntities.isEmpty()) {
				status = IStatus.WARNING;
			}
		}

		if (status == IStatus.WARNING) {
			ConfirmDiagramRetransformationDialog dialog = new ConfirmDiagramRetransformationDialog(Display.getDefault().getActiveShell(), diagramToMissingEntitiesMap, transformOptions,this);
			if (dialog.open() == Window.CANCEL) {
				status = IStatus.CANCEL;
			} else {
				assert logicalDiagramsToTransform != null;
				// Only diagrams the user ticked in the dialog stay in the transform list;
				// cancelling aborts the retransform altogether.
				logicalDiagramsToTransform.retainAll(dialog.getSelectedDiagrams());
				status = IStatus.OK;
			}
			dialog.dispose();
		}
		// Both OK and WARNING collapse to OK_STATUS, because the user has already confirmed the
		// warnings in the dialog.
		return status == IStatus.CANCEL ? Status.CANCEL_STATUS : Status.OK_STATUS;
	}

	/**
	 * Create map between logical diagram objects and data mapping 
	 * objects, then get physical objects and handle diagram links
	 * 
	 * @throws CoreException
	 */
	public void retransformDiagrams() throws CoreException {
		final String pathName = targetModelName;

		//clean up any diagram data
		denormalizedEntitiesMap = new DenormalizationMap();
		logicalToPhysicalMap = new HashMap<SQLObject,Object>();

		//Get the Diagram, Entity and Table maps
		IStatus status = createLogicalToPhysicalMaps(logicalToPhysicalMap, denormalizedEntitiesMap);
		
		// Identity comparison works because createLogicalToPhysicalMaps returns the shared
		// CANCEL_STATUS constant itself.
		if (status == Status.CANCEL_STATUS) {
			return;
		}

		if (checkForIncompleteDiagramTransformation() == Status.CANCEL_STATUS) {
			return;
		}

		DataToolsPlugin dataToolsPlugin = DataToolsPlugin.getDefault();
		// The diagram creation and explorer updates run inside the command manager; any failure
		// inside is logged rather than thrown to the caller.
		dataToolsPlugin.getCommandManager().runCommand(new Runnable() {
			public void run() {
				try {
					ResourceSet rs = DataToolsPlugin.getDefault().getResourceSet();
					Resource r = rs.getResource(URI.createPlatformResourceURI(pathName, false), true);
					// This is never null here unless dispose ran in between, since the map is
					// assigned just above.
					if (logicalToPhysicalMap != null) {
						ITransformDiagramProviderService.eINSTANCE.createPhysicalDiagrams(logicalToPhysicalMap, denormalizedEntitiesMap, DiagramTransformationHelper.this);
					}			    	
					IDataToolsUIServiceManager.INSTANCE.getEditorService().setAsDirty(r);
					Schema targetSchema = getTargetSchema();
					StructuredSelection targetSchemaSelection = new StructuredSelection(targetSchema);
					IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(r).updateNode(targetSchema);
					IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(r).expandNode(targetSchemaSelection);
					IDataToolsUIServiceManager.INSTANCE.getExplorerAdapterService(r).selectNode(targetSchemaSelection);
				} catch (Exception e) {
					TransformUIPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, TransformUIPlugin.getDefault().getBundle().getSymbolicName(), resourceLoader.queryString(ERROR_RETRANSFORMING_DIAGRAMS_ERR_MSSG_TEXT), e));
				}
			}
		});    
	}

	/**
	 * 
	 * @return the logical diagrams to transform. Lazy creation.
	 */
	public List<Diagram> getLogicalDiagramsToTransform() {
		// This reuses a list already built by getEntitiesFromDiagramsInTransformContext if there
		// is one; otherwise it takes every logical diagram in the selection without the
		// empty-diagram filter.
		if (logicalDiagramsToTransform == null) {
			logicalDiagramsToTransform = diagramResourceHelper.getLogicalDiagrams(getSelection());
		}

		return logicalDiagramsToTransform;
	}

	/**
	 * Figure out the physical diagram name from the logical diagram being transformed
	 * 
	 * @param logicalDiagram
	 * @return
	 */
	public String getPhysicalDiagramName(Diagram logicalDiagram) {
		// The logical diagram is expected to sit two containers below its package, inside the
		// package's diagram annotation. An uncontained diagram would throw here.
		EObject parent = logicalDiagram.eContainer().eContainer();
		if (parent != null && parent instanceof com.ibm.db.models.logical.Package) {
			com.ibm.db.models.logical.Package parentPackage = (com.ibm.db.models.logical.Package)parent;
			return parentPackage.getName() + "_" + logicalDiagram.getName(); //$NON-NLS-1$
		} else {
			return logicalDiagram.getName();
		}
	}

	public ISelection getSelection() {
		return selection;
	}
	
	public String getJoinTableSeparator(){
		return transformOptions.changeCase(transformOptions.getJoinTableSeparator());
	}
	
	public String getTypeTableSuffix(){
		return transformOptions.getTypeTableSuffix();
	}

	// -------------------------------------------------------------
	// DiagramResourceHelper			
	//		Utility class providing helper methods for dealing with the GMF
	//		Diagram Resources i.e. the logical .ldm diagrams which reference 
	//		the  entities used to generate the target tables for which the 
	//		physical diagram is being regenerated.
	// -------------------------------------------------------------
	private class DiagramResourceHelper {

		static final String OVERVIEW_DIAGRAM_URI = "overviewDiagram"; //$NON-NLS-1$   
		// Annotation sources ending with either of these suffixes are treated as diagram annotations
		static final String DIAGRAM_URI = "diagram"; //$NON-NLS-1$
		static final String DIAGRAM_URI_SUFFIX = "Diagram"; //$NON-NLS-1$

		private HashSet<com.ibm.db.models.logical.Package> packagesVisited = new HashSet<com.ibm.db.models.logical.Package>(8);

		public List<Diagram> getLogicalDiagrams(ISelection selection) {
			ArrayList<Diagram> diagrams = new ArrayList<Diagram>();
			// The visited set only stops a package's diagrams being added twice within one call;
			// it is cleared before and after each call.
			packagesVisited.clear();
			if (selection instanceof IStructuredSelection) {
				for (Iterator<?> it = ((IStructuredSelection) selection).iterator(); it.hasNext();) {
					Object selected = it.next();

					if (selected instanceof LogicalDatabaseModel) {
						LogicalDatabaseModel ldm = (LogicalDatabaseModel) selected;
						for (Object child : ldm.getChildren()) {
							if (child instanceof com.ibm.db.models.logical.Package) {
								com.ibm.db.models.logical.Package pack = (com.ibm.db.models.logical.Package)child;
								addPackageDiagramsRecursively(diagrams, pack);
							}
						}
					}
					// A diagram edit part or shape in the selection returns that single diagram
					// and stops scanning the rest of the selection.
					if (selected instanceof IGraphicalEditPart) {
						Diagram diagram = getDiagram((IGraphicalEditPart) selected);
						if (diagram != null) {
							//return the folder's diagram directly
							diagrams.add(diagram);
							break;
						}
					}
					if (selected instanceof com.ibm.db.models.logical.Package) {
						com.ibm.db.models.logical.Package pack = (com.ibm.db.models.logical.Package)selected;
						addPackageDiagramsRecursively(diagrams, pack);
					}
				}				
			}
			packagesVisited.clear();
			return diagrams;
		}

		public void dispose() {
			packagesVisited.clear();
			packagesVisited = null;
		}

		private Diagram getDiagram(org.eclipse.gef.EditPart editPart) {
			if (editPart instanceof org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart) {
				// For diagrams ...
				Object model = editPart.getModel();
				//return the diagram model
				return model instanceof Diagram ? (Diagram) model : null;
			} else if (editPart instanceof org.eclipse.gmf.runtime.diagram.ui.editparts.ShapeNodeEditPart) {
				// And for shapes ...
				return getDiagram(editPart.getParent());
			} else {
				return null;
			}
		}

		private void addPackageDiagramsRecursively(Collection<Diagram> packageDiagrams, com.ibm.db.models.logical.Package pack){
			if(pack == null) return;
			//get package diagrams
			addPackageDiagrams(packageDiagrams, pack);
			//visit all subpackage's diagrams recrusively
			EList<com.ibm.db.models.logical.Package> subPackages = pack.getChildren();
			for(com.ibm.db.models.logical.Package subPackage : subPackages){
				addPackageDiagramsRecursively(packageDiagrams, subPackage);
			}
		}

		/**
		 * get the diagrams associated with this package
		 * @param packageDiagrams
		 * @param pack
		 */
		private void addPackageDiagrams(Collection<Diagram> packageDiagrams, com.ibm.db.models.logical.Package pack){
			// A package reached both directly and through a parent selection contributes its
			// diagrams only once.
			if(pack == null || packagesVisited.contains(pack)) return;

			packagesVisited.add(pack);
			for (EAnnotation eAnnotation : pack.getEAnnotations()) {
				String source = eAnnotation.getSource();
				if (isDiagramAnnotation(source)) {
					for (EObject content : eAnnotation.getContents()) {
						if(content instanceof Diagram){
							packageDiagrams.add((Diagram)content);
						}
					}				    
				}
			}
		}

		/**
		 * Check whether the sourceAnnotation denotes a diagram, i.e. ends 
		 * with "diagram" or "Diagram"
		 * 
		 * @param sourceAnnotation
		 * @return
		 */    
		private boolean isDiagramAnnotation(String sourceAnnotation){
			// The match is case-sensitive and looks only at the ending, so any source ending in
			// "diagram" or "Diagram" counts, including "overviewDiagram". A null source would
			// throw here.
			if(!sourceAnnotation.endsWith(DIAGRAM_URI) && !sourceAnnotation.endsWith(DIAGRAM_URI_SUFFIX)) return false;
			return true;
		}
	}
}
