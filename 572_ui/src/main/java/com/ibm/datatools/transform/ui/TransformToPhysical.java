/*
 * Converts a selection of logical model objects into tables, keys and constraints in a physical
 * schema. The public transform collects the persistent entities. The private pipeline then runs in
 * a fixed order: it builds one table per entity, turns relationships into foreign keys or join
 * tables, and applies each generalization's separate-table, roll-up or roll-down option. It then
 * merges relationships marked roll-up or merge, drops the tables of entities absorbed into other
 * tables, and runs Informix or DB2 zSeries post-processing and registered post-transform services.
 * The steps share the entity, key and logical-to-physical maps, which each run recreates. Failures
 * become warnings, returned as strings at the end.
 */
package com.ibm.datatools.transform.ui;

import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.preferences.PreferenceUtil;
import com.ibm.datatools.core.services.INamingService;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.logical.containment.LogicalModelContainment;
import com.ibm.datatools.logical.internal.ui.explorer.providers.content.node.LogicalDatabaseModel;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.transform.post.PostTransformService;
import com.ibm.datatools.transform.post.PostTransformServiceRegistry;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.ui.util.DenormalizationMap;
import com.ibm.datatools.transform.ui.util.PhysicalModelHelper;
import com.ibm.datatools.transform.ui.util.TransformHelper;
import com.ibm.datatools.transform.util.TransformToPhysicalOptions;
import com.ibm.datatools.transform.util.WarningUtility;
import com.ibm.db.models.db2.zSeries.ZSeriesAuxiliaryTable;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabase;
import com.ibm.db.models.db2.zSeries.ZSeriesDatabaseInstance;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpaceType;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.CardinalityType;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipPhysicalOption;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.PrimaryKey;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.datatypes.PredefinedDataType;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Dependency;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.resource.Resource;

public class TransformToPhysical {

	/**
	 * Every table created from an entity is added to this schema, and Informix and zSeries
	 * post-processing start from its database.
	 */
	private Schema targetSchema;

	/**
	 * Factory for every new model element (tables, columns, keys, indexes, tablespaces); its
	 * product name also selects the product-specific post-processing step.
	 */
	private DatabaseDefinition dbDef;

	/**
	 * Entities whose table has been merged into another table; their tables are detached and
	 * dropped only after every relationship and generalization pass has finished, so merges can
	 * still read them.
	 */
	private List entitiesToBeRemoved;

	/**
	 * Entity to PersistentTable. Filled when tables are created, and lazily from existingObjectMap
	 * by the generalization passes; entries for dropped tables are removed before the map is
	 * copied into logicalToPhysicalMap.
	 */
	private HashMap entityToTableMap;

	/**
	 * Logical keys (alternate keys and logical foreign keys) to the physical constraints built for
	 * them. createTable fills it, and the relationship passes read it to reuse those constraints
	 * instead of creating new ones.
	 */
	private HashMap keyToConstraintMap;

	/**
	 * Logical object to physical result. A value can be a single object, a List (for example an
	 * attribute spread over several columns), a Vector of foreign keys, or a join table for a
	 * many-to-many relationship. The cleanup helpers prune it as tables are merged away, and
	 * callers read it through getTransformResultMap.
	 */
	private HashMap logicalToPhysicalMap;

	/**
	 * Relationships already turned into physical objects. A relationship can be reached from more
	 * than one entity, and this list stops it from being built twice. The roll-up and merge passes
	 * act only on relationships found here.
	 */
	private List processedRelationships;

	/**
	 * Generalizations already handled. Besides preventing repeat work, its size before and after a
	 * loop tells the roll-up and roll-down methods whether anything was merged.
	 */
	private List processedGeneralizations;
    
    /**
     * Builds and merges physical relationships and tables; it receives logicalToPhysicalMap
     * through setMap once all tables exist.
     */
    private PhysicalModelHelper physicalModelHelper;

    /**
     * Creates tables from entities, copies properties, resolves physical names and data types, and
     * matches unique constraints; it is given the same existingObjectMap.
     */
    private TransformHelper transformHelper;

	/**
	 * Naming options used throughout: case changes, join-table and physical-name separators, the
	 * type-table suffix, and whether labels serve as names.
	 */
	private TransformToPhysicalOptions transformOptions;

	/**
	 * Keyed by physical name. When an entity has no table in entityToTableMap, the generalization
	 * passes look it up here by transformHelper.getPhysicalName and cache the hit.
	 */
	private HashMap existingObjectMap;

    /**
     * Records which table an entity's data ended up in after roll-up or roll-down. It is exposed
     * through getTransformDenormalizationResultMap.
     */
    private DenormalizationMap denormalizedEntitiesMap;

    /**
     * May be null; every progress update checks it first.
     */
    private IProgressMonitor monitor;
    
	private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();

	/**
	 * Plugin id used in every warning Status and as the prefix of the post-transform debug option.
	 */
	protected final String pluginId = TransformUIPlugin.getDefault().getBundle().getSymbolicName();
	// Columns that are created automaticly - those need to have logical names as well
	private static final String ID = ResourceLoader.getResourceLoader().queryString(
			"ID");//$NON-NLS-1$
    private static final String NAME = ResourceLoader.getResourceLoader().queryString(
			"NAME");//$NON-NLS-1$
    private static final String DESCRIPTION = ResourceLoader.getResourceLoader().queryString(
			"DESCRIPTION");//$NON-NLS-1$

	/**
	 * Constructor for the transform to physical class
	 * @param targetSchema
	 * @param dbDef
	 * @param transformOptions
	 * @param existingObjectMap
	 * @param monitor
	 */
	public TransformToPhysical(Schema targetSchema, DatabaseDefinition dbDef,
			TransformToPhysicalOptions transformOptions, HashMap existingObjectMap, IProgressMonitor monitor) {
		this.targetSchema = targetSchema;
		this.dbDef = dbDef;
        // Both helpers get the same options, so naming rules stay consistent between table
        // creation and relationship building.
        this.physicalModelHelper = new PhysicalModelHelper(this.dbDef, transformOptions);
        this.transformHelper = new TransformHelper(this.dbDef, transformOptions, existingObjectMap);
        this.transformOptions = transformOptions;
		this.existingObjectMap = existingObjectMap;
        this.monitor = monitor;
	}
	
	/**
	 * @param selectedObjects
	 */
	public String[] transform(Object[] selectedObjects) {
	    // Stays null when the selection yields no persistent entity, so callers get null rather
	    // than an empty array in that case.
	    String[] warnings = null;
	    
	    // Warnings come from a shared default WarningUtility, so earlier runs' messages are
	    // cleared before this run adds its own.
	    WarningUtility.getDefault().clearWarnings();
	    
		// Order of first appearance is kept, and the contains checks below stop an entity from
		// being added twice. For example, an entity selected on its own and also inside a selected
		// package appears once.
		List entityList = new ArrayList();
		
        for (int i=0; i<selectedObjects.length; i++) {
            Object currentObject = selectedObjects[i];
            // Only three selection kinds are understood: a model node, a package, or a single
            // entity. Any other selected object is ignored.
            if (currentObject instanceof LogicalDatabaseModel) {
                Iterator modelContentIterator = ((LogicalDatabaseModel) currentObject).getChildren().iterator();

                while (modelContentIterator.hasNext()) {
                    Object obj = modelContentIterator.next();
                    if (obj!=null && obj instanceof com.ibm.db.models.logical.Package) {
                        com.ibm.db.models.logical.Package rootPackage = (com.ibm.db.models.logical.Package) obj;                        
                        // Entities are gathered from nested packages too, not only from the
                        // package's direct children.
                        Iterator entityIterator = LogicalModelContainment.eINSTANCE.getEntitiesRecursively(rootPackage).iterator();
                        while (entityIterator.hasNext()) {
                            Entity entity = (Entity) entityIterator.next();
                            // Non-persistent entities never get a table, so they are filtered out
                            // before the transform starts.
                            if (entity.isPersistent() && !entityList.contains(entity)) {
                                entityList.add(entity);
                            }
                        }
                    }
                }
            } else if (currentObject instanceof com.ibm.db.models.logical.Package) {
                Iterator entityIterator = LogicalModelContainment.eINSTANCE.getEntitiesRecursively((com.ibm.db.models.logical.Package)currentObject).iterator();
                while (entityIterator.hasNext()) {
                    Entity entity = (Entity) entityIterator.next();
                    if (entity.isPersistent() && !entityList.contains(entity)) {
                        entityList.add(entity);
                    }
                }
            } else if (currentObject instanceof Entity) {
                Entity entity = (Entity) currentObject;
                if (entity.isPersistent() && !entityList.contains(entity)) {
                    entityList.add(entity);
                }
            }
		}

		// The pipeline runs only when at least one entity was collected; otherwise the null
		// warnings value is returned.
		if (entityList.size()>0) {
			warnings = transform(entityList);
		}

		return warnings;
	}
	
	/**
	 * @param entityList
	 */
	private String[] transform(List entityList) {
	    
		// Any exception escaping the pipeline is written to the plugin log, and the warnings
		// gathered so far are still returned below.
		try {
		// Every shared map and list is recreated, so a second call on the same instance starts
		// clean and replaces the previous results.
		entityToTableMap = new HashMap();
		keyToConstraintMap = new HashMap();
		logicalToPhysicalMap = new HashMap();
		processedRelationships = new ArrayList();
		processedGeneralizations = new ArrayList();
		entitiesToBeRemoved = new ArrayList();
		denormalizedEntitiesMap = new DenormalizationMap();
            
            /*
            * Need to get the IFile to get the IProject. Then call another API with this IProject to 
            * update the NamingService with the DM information.
            */
           try {
               // The glossary refresh is best effort. It uses the project of the first entity's
               // resource, and any exception is swallowed so the transform continues without it.
               if (entityList.size() > 0) {
                   // get the first entity in the list
                   SQLObject sqlObj = (SQLObject) entityList.get(0);
                   // The Resource it is associated with is a logical model
                   Resource resource = sqlObj.eResource();
                   IProject project = null;
                   if (resource != null) {
                       // get the IFile to the IProject
                       project = EMFUtilities.getIFile(resource).getProject();
                       if (project != null) {
                           INamingService.INSTANCE.updateGlossary(project);
                       }
                   }
               }
           } catch (Exception e) {//$JL-EXC$
               // Intentionally left blank
           }
		
		// CREATE SCHEMA
        if (monitor!=null) {
            monitor.subTask(resourceLoader
                    .queryString("PROGRESS_BAR_CREATING_SCHEMA_TEXT")); //$NON-NLS-1$
            monitor.worked(2);
        }
        
		Schema schema = targetSchema;
        
        // CREATE TABLES
        if (monitor!=null) {
            monitor.subTask(resourceLoader
                    .queryString("PROGRESS_BAR_CREATING_TABLES_TEXT")); //$NON-NLS-1$
            monitor.worked(3);
        }
        
		// First pass: one table per entity. A failing entity becomes a warning and gets no entry
		// in entityToTableMap, so later relationship steps report it as an unresolved parent or
		// child.
		Iterator entityIterator = entityList.iterator();
		while (entityIterator.hasNext()) {
			// Declared outside the try block so the catch can name the entity in its warning.
			Entity currentEntity = null;
            try {
            	currentEntity = (Entity) entityIterator.next();
                PersistentTable newTable = transformHelper.createTable(schema, currentEntity, keyToConstraintMap,
    					logicalToPhysicalMap, entityList);
            
                entityToTableMap.put(currentEntity, newTable);
                schema.getTables().add(newTable);
            } catch (Exception e) {
                IStatus st = new Status(
                    IStatus.ERROR, 
                    pluginId, 
                    MessageFormat.format(resourceLoader
                        .queryString("ENTITY_TRANSFORMATION_ERR_MESSG_TEXT"), currentEntity.getName()), e); //$NON-NLS-1$
                WarningUtility.getDefault().addWarning(st);
            }
		}

		// processRelationships
		physicalModelHelper.setMap(logicalToPhysicalMap);
        
        if (monitor!=null) {
            monitor.subTask(resourceLoader
                    .queryString("PROGRESS_BAR_PROCESSING_RELATIONSHIPS_TEXT")); //$NON-NLS-1$
            monitor.worked(4);
        }
		// Relationships must be built before generalizations and before the roll-up and merge
		// passes, because those passes read the foreign keys stored in logicalToPhysicalMap.
		Iterator processForRelationshipIterator = entityList.iterator();
		while (processForRelationshipIterator.hasNext()) {
			processRelationships((Entity) processForRelationshipIterator.next());
		}


		// processGeneralizations
        if (monitor!=null) {
            monitor.subTask(resourceLoader
                    .queryString("PROGRESS_BAR_PROCESSING_GENERALIZATIONS_TEXT")); //$NON-NLS-1$
            monitor.worked(5);
        }
		Iterator processForGeneralizationIterator = entityList.iterator();
		while (processForGeneralizationIterator.hasNext()) {
			processGeneralization((Entity) processForGeneralizationIterator.next());
		}

		// do any cleanup
        if (monitor!=null) {
            monitor.subTask(resourceLoader
                    .queryString("PROGRESS_BAR_FINISHING_UP_TEXT")); //$NON-NLS-1$
            monitor.worked(6);
        }
		// Roll-up relationships are merged before merge (roll-down) relationships. Both passes
		// only act on relationships that the earlier pass recorded as processed.
		Iterator processForRelationshipRollUpIterator = entityList.iterator();
		while (processForRelationshipRollUpIterator.hasNext()) {
			processRelationshipsForRollUp((Entity) processForRelationshipRollUpIterator.next());
		}

		// do any cleanup
		Iterator processForRelationshipDownIterator = entityList.iterator();
		while (processForRelationshipDownIterator.hasNext()) {
			processRelationshipsForRollDown((Entity) processForRelationshipDownIterator.next());
		}

		// Remove tables
		Iterator entitiesToBeRemovedIterator = entitiesToBeRemoved.iterator();
		while (entitiesToBeRemovedIterator.hasNext()) {
			Entity entityToBeRemoved = (Entity) entitiesToBeRemovedIterator.next();
			PersistentTable tableToBeRemoved = (PersistentTable) entityToTableMap.get(entityToBeRemoved);
			schema.getTables().remove(tableToBeRemoved);
			entityToTableMap.remove(entityToBeRemoved);

			// get rid of references to the table
			for (int i=0; i<tableToBeRemoved.getForeignKeys().size(); i++) {
				PersistentTable refTable = (PersistentTable)
					((ForeignKey)tableToBeRemoved.getForeignKeys().get(i)).getReferencedTable();
				if (refTable != null) {
					refTable.getReferencingForeignKeys().remove(tableToBeRemoved.getForeignKeys().get(i));
				}
			}

			// Each foreign key in other tables that points at the dropped table is removed from
			// its owning table's foreign-key list.
			for (int i=0; i<tableToBeRemoved.getReferencingForeignKeys().size(); i++) {
				PersistentTable baseTable = (PersistentTable)
					((ForeignKey)tableToBeRemoved.getReferencingForeignKeys().get(i)).getBaseTable();
				if (baseTable != null) {
					baseTable.getForeignKeys().remove(tableToBeRemoved
						.getReferencingForeignKeys().get(i));
				}
			}
		}

		// Entity-to-table entries are copied into the result map. Entities whose tables were
		// dropped were taken out of entityToTableMap above, so they gain no table entry here.
		this.logicalToPhysicalMap.putAll(entityToTableMap);
        Database database = ModelHelper.getDatabase(schema);
        
        // The product name is compared case-insensitively. Only these two products get extra
        // processing, and each pass walks every schema of the database.
        if (dbDef.getProduct().equalsIgnoreCase("Informix")) { //$NON-NLS-1$
        	postProcessForInformix(schema);
		}
		else if (dbDef.getProduct().equalsIgnoreCase("DB2 UDB zSeries")) { //$NON-NLS-1$
        	postProcessForZSeries(schema);
		}

        if (monitor!=null) {
            monitor.subTask(resourceLoader
                    .queryString("PROGRESS_BAR_POST_PROCESSING_EXTENSIONS_TEXT")); //$NON-NLS-1$
            monitor.worked(6);
        }
		// Post-transform services registered for the LDM to DBM direction run last and see the
		// final entity list, the database and the live result map.
		if (PostTransformServiceRegistry.eINSTANCE.getPostTransformServiceCount("LDM", "DBM" ) > 0) { //$NON-NLS-1$ //$NON-NLS-2$
            List<PostTransformService> ptss = new ArrayList<PostTransformService>(PostTransformServiceRegistry.eINSTANCE.getPostTransformServices( "LDM", "DBM" )); //$NON-NLS-1$ //$NON-NLS-2$
            // Services whose id starts with the given prefix are moved to the front.
            // Collections.sort is stable, so all other services keep their registry order; for
            // example [x.a, com.ibm.datatools.b, y.c] becomes [com.ibm.datatools.b, x.a, y.c].
            Collections.sort(ptss, new Comparator<PostTransformService>() {
                public int compare(PostTransformService object1, PostTransformService object2) {
                    String id1 = object1.getId();
                    String id2 = object2.getId();

                    if ((id1 != null && id1.startsWith("com.ibm.datatools."))) { //$NON-NLS-1$
                        if (id2 != null && id2.startsWith("com.ibm.datatools.")) { //$NON-NLS-1$
                            return 0;
                        } else {
                            return -1;
                        }
                    } else if (id2 != null && id2.startsWith("com.ibm.datatools.")) { //$NON-NLS-1$
                        return 1;
                    } else {
                        return 0;
                    }
                }
            });

            for( final PostTransformService pts : ptss ) {
                // Each service runs inside SafeRunner, so an exception from one service does not
                // stop the ones after it; handleException adds no warning.
                SafeRunner.run( new ISafeRunnable() {
                    public void handleException(Throwable exception) {
                        // Intentionally left blank
                    }

                    public void run() throws Exception {
                        // The debug option is read on every run; when it is "true", entry and exit
                        // of each service are traced to standard output.
                        boolean debug = Boolean.parseBoolean(Platform.getDebugOption(pluginId+"/debug/postTransformService")); //$NON-NLS-1$
                        if( debug ) System.out.println( "-->PostTransformService ID=\""+pts.getId()+"\",NAME=\""+pts.getName()+"\"" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                        // Services get the same logicalToPhysicalMap instance, so any change they
                        // make shows up in getTransformResultMap.
                        pts.getProvider().postTransform( entityList, database, logicalToPhysicalMap );
                        if( debug ) System.out.println( "<--PostTransformService ID=\""+pts.getId()+"\",NAME=\""+pts.getName()+"\"" ); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
                    }
                });
            }
		}
		}catch (Exception e){    
			TransformUIPlugin
			.getDefault()
			.getLog()
			.log(
				new Status(IStatus.ERROR, TransformUIPlugin
					.getDefault().getBundle().getSymbolicName(), resourceLoader.queryString("TRANSFORM_UNEXPECTED_ERROR_MESSG_TEXT"), //$NON-NLS-1$
               e));
		}           
        // Returned even when the pipeline aborted, so callers see every warning recorded before
        // the failure.
        String[] warningMessages = WarningUtility.getDefault().getWarnings();
        return warningMessages;
    } // end transform

	/**
	 * Method returns the transform containment map
	 * @return HashMap
	 */
	public HashMap getTransformResultMap() {
		// Null until transform has run the pipeline at least once. The same instance is returned
		// each time, not a copy.
		return logicalToPhysicalMap;
	}

   /**
    * @return DenormalizationMap
    */
   public DenormalizationMap getTransformDenormalizationResultMap() {
      // Null until transform has run the pipeline; afterwards it holds the entity-to-table entries
      // written by the roll-up and roll-down passes.
      return denormalizedEntitiesMap;
   }

	/**
	 * @param entity
	 */
	private void processRelationships(Entity entity) {
		// Walks the relationships reachable from this entity. A relationship already handled from
		// its other end is skipped.
		Iterator relationshipIterator = entity.getRelationships().iterator();
		while(relationshipIterator.hasNext()) {
			Relationship currentRelationship = (Relationship) relationshipIterator.next();
			if (currentRelationship.isPersistent() && !processedRelationships.contains(currentRelationship)) {

				// 0 = identifying, 1 = non-identifying, 2 = many to many
				switch (currentRelationship.getRelationshipType().getValue()) {
					case 0 : {
						processIdentifyingRelationship(currentRelationship);
						break;
					}
					case 1 : {
						processNonIdentifyingRelationship(currentRelationship);
						break;
					}
					case 2 : {
						processManyToManyRelationship(currentRelationship);
						break;
					}
				}
				// Added after the switch even if the handler failed (each handler turns its
				// exceptions into warnings) or the type matched no case, so a relationship is
				// never attempted twice.
				processedRelationships.add(currentRelationship);
			}
		}
	}

	/**
	 * @param entity
	 */
	private void processRelationshipsForRollDown(Entity entity) {

		// Becomes true only when a merge relationship was found; it is the only way the table
		// cleanup below runs.
		boolean cleanUpAfterRollDown = false;
		Iterator relationshipIterator = entity.getReferencingRelationships().iterator();
		while(relationshipIterator.hasNext()) {
			Relationship currentRelationship = (Relationship) relationshipIterator.next();
			// Only processed relationships marked MERGE are handled. Types 0 and 1 both go to the
			// roll-down merge, while type 2 (many-to-many) sets the flag but merges nothing.
			if (processedRelationships.contains(currentRelationship) &&
				currentRelationship.getPhysicalOption()==RelationshipPhysicalOption.MERGE_LITERAL) {

				cleanUpAfterRollDown = true;
				switch (currentRelationship.getRelationshipType().getValue()) {
					case 0 : {
						processIdentifyingRelationshipAsRollDown(currentRelationship);
						break;
					}
					case 1 : {
						processIdentifyingRelationshipAsRollDown(currentRelationship);
						break;
					}
				}
			}
		}

		// Relationships listed by getReferencingRelationshipsWithoutPrimaryKey go through the same
		// merge check, so they are also merged down.
		Iterator emptyRelationshipIterator = entity.getReferencingRelationshipsWithoutPrimaryKey().iterator();
		while(emptyRelationshipIterator.hasNext()) {
			Relationship currentRelationship = (Relationship) emptyRelationshipIterator.next();
			if (processedRelationships.contains(currentRelationship) &&
				currentRelationship.getPhysicalOption()==RelationshipPhysicalOption.MERGE_LITERAL) {
				cleanUpAfterRollDown = true;
				switch (currentRelationship.getRelationshipType().getValue()) {
					case 0 : {
						processIdentifyingRelationshipAsRollDown(currentRelationship);
						break;
					}
					case 1 : {
						processIdentifyingRelationshipAsRollDown(currentRelationship);
						break;
					}
				}
			}
		}

		// need to clean up - messy
		if (!cleanUpAfterRollDown) {
			return;
		}

		// If the entity has a table and has not been marked for removal, mark it as such
		if (entity!=null && !entitiesToBeRemoved.contains(entity) && entityToTableMap.get(entity)!=null) {
			entitiesToBeRemoved.add(entity);
		}

		PersistentTable parentTable = (PersistentTable) entityToTableMap.get(entity);

		if (parentTable==null) {
			return;
		}

		// clean up foreign keys
		Iterator foreignKeyIterator = parentTable.getForeignKeys().iterator();
		while (foreignKeyIterator.hasNext()) {
			ForeignKey currentForeignKey = (ForeignKey) foreignKeyIterator.next();
			physicalModelHelper.cleanRelationship(parentTable, currentForeignKey);
			removeForeignKeyFromMap(currentForeignKey);

			currentForeignKey.setUniqueConstraint(null);
			currentForeignKey.setReferencedTable(null);
		}

		// clean up
		Iterator uniqueConstraintIterator = parentTable.getUniqueConstraints().iterator();
		while (uniqueConstraintIterator.hasNext()) {
			UniqueConstraint currentUniqueConstraint = (UniqueConstraint) uniqueConstraintIterator.next();
			Iterator referencingForeignKeyIterator = currentUniqueConstraint.getForeignKey().iterator();
			while (referencingForeignKeyIterator.hasNext()) {
				ForeignKey currentForeignKey = (ForeignKey) referencingForeignKeyIterator.next();
				PersistentTable referencingTable = (PersistentTable) currentForeignKey.getBaseTable();
				physicalModelHelper.cleanRelationship(referencingTable, currentForeignKey);
				removeForeignKeyFromMap(currentForeignKey);
			}
			currentUniqueConstraint.getForeignKey().clear();
		}

		// Columns of the table being dropped are removed from the result map, so no attribute
		// keeps pointing at them.
		Iterator columnIterator = parentTable.getColumns().iterator();
		while (columnIterator.hasNext()) {
			removeColumnFromMap((Column) columnIterator.next());
		}

		// Referencing keys with no unique constraint were not reached by the loop above, so they
		// are cleaned here when their owning table is known.
		Iterator referencingForeignKeyIterator = parentTable.getReferencingForeignKeys().iterator();
		while (referencingForeignKeyIterator.hasNext()) {
			ForeignKey currentForeignKey = (ForeignKey) referencingForeignKeyIterator.next();
			if (currentForeignKey.getUniqueConstraint()==null) {
				PersistentTable referencingTable = (PersistentTable) currentForeignKey.getBaseTable();
				if (referencingTable!=null) {
					physicalModelHelper.cleanRelationship(referencingTable, currentForeignKey);
					removeForeignKeyFromMap(currentForeignKey);
				}
			}
		}
	}

	/**
	 * @param entity
	 */
	private void processRelationshipsForRollUp(Entity entity) {
		// Same selection as the roll-down pass, but for ROLL_UP relationships. Here each merge
		// call cleans up after itself, so no table-level cleanup follows.
		Iterator relationshipIterator = entity.getReferencingRelationships().iterator();
		while(relationshipIterator.hasNext()) {
			Relationship currentRelationship = (Relationship) relationshipIterator.next();
			if (processedRelationships.contains(currentRelationship) &&
				currentRelationship.getPhysicalOption()==RelationshipPhysicalOption.ROLL_UP_LITERAL) {

				switch (currentRelationship.getRelationshipType().getValue()) {
					case 0 : {
						processIdentifyingRelationshipAsRollUp(currentRelationship);
						break;
					}
					case 1 : {
						processIdentifyingRelationshipAsRollUp(currentRelationship);
						break;
					}
				}
			}
		}

		Iterator emptyRelationshipIterator = entity.getReferencingRelationshipsWithoutPrimaryKey().iterator();
		while (emptyRelationshipIterator.hasNext()) {
			Relationship currentRelationship = (Relationship) emptyRelationshipIterator.next();
			if (processedRelationships.contains(currentRelationship) &&
				currentRelationship.getPhysicalOption()==RelationshipPhysicalOption.ROLL_UP_LITERAL) {
				switch (currentRelationship.getRelationshipType().getValue()) {
					case 0 : {
						processIdentifyingRelationshipAsRollUp(currentRelationship);
						break;
					}
					case 1 : {
						processIdentifyingRelationshipAsRollUp(currentRelationship);
						break;
					}
				}
			}
		}
	}

	/**
	 * @param entity
	 */
	private void processGeneralization(Entity entity) {
		// Only root entities start a hierarchy. Subtypes are reached by recursion from whichever
		// strategy their supertype uses, each applying its own physical option (values per the
		// comment below).
		if (entity.isRoot()) {
			// 0 = separate table, 1 = roll up, 2 = roll down
			switch (entity.getPhysicalOption().getValue()) {
				case 0 : {
					processAsSeparateTable(entity);
					break;
				}
				case 1 : {
					processAsRollUp(entity);
					break;
				}
				case 2 : {
					processAsRollDown(entity);
					break;
				}
			}
		}
	}

	/**
	 * @param superTypeEntity
	 */
	private void processAsSeparateTable(Entity superTypeEntity) {
        
        try {
    		// The supertype table comes from entityToTableMap, or else from existingObjectMap by
    		// physical name; a hit there is cached for later passes.
    		PersistentTable superTypeTable = (PersistentTable) entityToTableMap.get(superTypeEntity);
    
    		if (superTypeTable==null) {
    			superTypeTable = (PersistentTable)
    				existingObjectMap.get(transformHelper.getPhysicalName(superTypeEntity));
    			
    			if (superTypeTable!=null) {
    				entityToTableMap.put(superTypeEntity, superTypeTable);
    			}
    		}
    		
    		// With no supertype table there is nothing to link the subtypes to.
    		if (superTypeTable==null) {
    			return;
    		}
    
    		Iterator specializationIterator = superTypeEntity.getSpecializations().iterator();
    		while (specializationIterator.hasNext()) {
    			Generalization currentSpecialization = (Generalization) specializationIterator.next();
    			Entity subTypeEntity = currentSpecialization.getSubtype();
    
    			PersistentTable subTypeTable = (PersistentTable) entityToTableMap.get(subTypeEntity);
    			if (subTypeTable==null) {
    				subTypeTable = (PersistentTable)
    					existingObjectMap.get(transformHelper.getPhysicalName(subTypeEntity));
    
    				if (subTypeTable!=null) {
    					entityToTableMap.put(subTypeEntity, subTypeTable);
    				}
    			}
    			// Subtypes without a table are skipped, and so are generalizations already
    			// handled, which stops a hierarchy from being linked twice.
    			if (subTypeTable == null || processedGeneralizations.contains(currentSpecialization)) {
    				continue;
    			}
    			// The map pairs supertype key columns with subtype columns named by the
    			// generalization's logical foreign key. It is empty when the generalization has no
    			// foreign key.
    			HashMap columnMap = createSuperTypeColumnToSubTypeColumnMap(superTypeTable,
    					subTypeTable, currentSpecialization);
    			ForeignKey foreignKeyConstraint = null;
    			// With explicit column pairs the helper links those columns; otherwise the boolean
    			// variant builds the identifying key itself. Either way the cardinality is
    			// zero-to-one, so each supertype row has at most one subtype row.
    			if (!columnMap.isEmpty()) {
                    foreignKeyConstraint = physicalModelHelper.createIdentifyingRelationship(superTypeTable,
    						subTypeTable, CardinalityType.ZERO_TO_ONE_LITERAL, columnMap);
    
    					transformHelper.copyProperties(currentSpecialization,
    						foreignKeyConstraint);
    			} else {
                    foreignKeyConstraint = physicalModelHelper.createIdentifyingRelationship(superTypeTable,
    						subTypeTable, true, CardinalityType.ZERO_TO_ONE_LITERAL);
    					
    					transformHelper.copyProperties(currentSpecialization,
    						foreignKeyConstraint);
    			}
    
    			// With the label option, the specialization's label replaces whatever name the
    			// foreign key was given.
    			if (transformOptions.isLabelNameSource()) {
    				foreignKeyConstraint.setName(currentSpecialization.getLabel());
    			}
    			
    			processedGeneralizations.add(currentSpecialization);
    			// The generalization maps to the foreign key that now represents it.
    			logicalToPhysicalMap.put(currentSpecialization, foreignKeyConstraint);
    
    			// process subobjects
    			switch (subTypeEntity.getPhysicalOption().getValue()) {
    				case 0 : {
    					processAsSeparateTable(subTypeEntity);
    					break;
    				}
    				case 1 : {
    					processAsRollUp(subTypeEntity);
    					break;
    				}
    				case 2 : {
    					processAsRollDown(subTypeEntity);
    					break;
    				}
    			}
    		} // while
        } catch (Exception e) {
            IStatus st = new Status(
                IStatus.ERROR, 
                pluginId, 
                MessageFormat.format(resourceLoader
                    .queryString("GENERALIZATION_SEPARATE_TABLE_TRANSFORM_ERR_MESSG_TEXT"), superTypeEntity.getName()), e); //$NON-NLS-1$
            WarningUtility.getDefault().addWarning(st);
        }
	}

	/**
	 * @param superTypeEntity
	 */
	private void processAsRollDown(Entity superTypeEntity) {
        
        try {
    		PersistentTable superTypeTable = (PersistentTable)
    			entityToTableMap.get(superTypeEntity);
    		if (superTypeTable==null) {
    			superTypeTable = (PersistentTable)
    				existingObjectMap.get(transformHelper.getPhysicalName(superTypeEntity));
    				
    			if (superTypeTable!=null) {
    				entityToTableMap.put(superTypeEntity, superTypeTable);
    			}
    		}
    		if (superTypeTable==null) {
    			return;
    		} // if
    
    		// Compared with the size after the loop to tell whether any generalization was merged;
    		// if none was, the supertype table keeps its keys.
    		int initialProcessedGeneralizationCount = processedGeneralizations.size();
    		Iterator specializationIterator = superTypeEntity.getSpecializations().iterator();
    		while (specializationIterator.hasNext()) {
    			Generalization currentSpecialization = (Generalization) specializationIterator.next();
    			Entity subTypeEntity = currentSpecialization.getSubtype();
    			PersistentTable subTypeTable = null;
    			
   				// Only process the generalization if the subtype entity exists and its table is found;
   				// otherwise the subtype table stays null and the next specialization is processed.
    			if (subTypeEntity !=null ){
   					subTypeTable = (PersistentTable) entityToTableMap.get(subTypeEntity);
		
       				// if the subTypeTable is already created then no issues and proceed.
   					if (subTypeTable==null) {
						subTypeTable = (PersistentTable) existingObjectMap.get(transformHelper
								.getPhysicalName(subTypeEntity));
						
						if (subTypeTable!=null) {
							entityToTableMap.put(subTypeEntity, subTypeTable);
						}
   					}
    			}
    			
    			if (subTypeTable == null ) {
    				continue;
    			}
    			
                // The supertype entity is recorded against each subtype table it is copied into.
                denormalizedEntitiesMap.put(superTypeEntity, subTypeTable);
                // If some entry already has the supertype table as its value, the subtype table is
                // appended to it, so data rolled into the supertype table follows it down.
                if (denormalizedEntitiesMap.containsValue(superTypeTable)) {
                    denormalizedEntitiesMap.appendValue(superTypeTable, subTypeTable);
                }

    			// The supertype's columns are merged into the subtype table first. Recursion then
    			// handles the subtype's own subtypes, which see the merged columns.
    			if (!processedGeneralizations.contains(currentSpecialization)) {
    				HashMap columnMap = createSuperTypeColumnToSubTypeColumnMap(superTypeTable,
    							subTypeTable, currentSpecialization);
                    physicalModelHelper.mergeSuperTypeTableWithSubTypeTable(superTypeTable, subTypeTable, columnMap);
    				switch (subTypeEntity.getPhysicalOption().getValue()) {
    					case 0 : {
    						processAsSeparateTable(subTypeEntity);
    						break;
    					}
    					case 1 : {
    						processAsRollUp(subTypeEntity);
    						break;
    					}
    					case 2 : {
    						processAsRollDown(subTypeEntity);
    						break;
    					}
    				}
    
    				// Every subtype now carries the supertype's columns, so the supertype table is
    				// queued for removal.
    				if (!entitiesToBeRemoved.contains(superTypeEntity)) {
    					entitiesToBeRemoved.add(superTypeEntity);
    				}
    				
    				processedGeneralizations.add(currentSpecialization);
    				// Naming-standard and glossary dependencies of the supertype table are copied
    				// onto the subtype table.
    				addDependencies(superTypeTable, subTypeTable);
    			}
    		} // while
    
            // The supertype table is about to be dropped, so any denormalization entry that still
            // points at it is cleared.
            if (denormalizedEntitiesMap.containsValue(superTypeTable)) {
                denormalizedEntitiesMap.removeValue(superTypeTable);
            }

            int finalProcessedGeneralizationCount = processedGeneralizations.size();
    		if (finalProcessedGeneralizationCount == initialProcessedGeneralizationCount) { return; }
            
    		// Same cleanup as for merged relationships: outgoing keys, keys referencing the unique
    		// constraints, and the remaining referencing keys are all unhooked from the doomed
    		// supertype table.
    		Iterator foreignKeyIterator = superTypeTable.getForeignKeys().iterator();
    		while (foreignKeyIterator.hasNext()) {
    			ForeignKey currentForeignKey = (ForeignKey) foreignKeyIterator.next();
                physicalModelHelper.cleanRelationship(superTypeTable, currentForeignKey);
                removeForeignKeyFromMap(currentForeignKey);
    			currentForeignKey.setReferencedTable(null);
    			currentForeignKey.setUniqueConstraint(null);
    		}
    		
    		// clean up
    		Iterator uniqueConstraintIterator = superTypeTable.getUniqueConstraints().iterator();
    		while (uniqueConstraintIterator.hasNext()) {
    			UniqueConstraint currentUniqueConstraint = (UniqueConstraint) uniqueConstraintIterator.next();
    			Iterator referencingForeignKeyIterator = currentUniqueConstraint.getForeignKey().iterator();
    			while (referencingForeignKeyIterator.hasNext()) {
    				ForeignKey currentForeignKey = (ForeignKey) referencingForeignKeyIterator.next();
    				PersistentTable referencingTable = (PersistentTable) currentForeignKey.getBaseTable();
                    physicalModelHelper.cleanRelationship(referencingTable, currentForeignKey);
                    removeForeignKeyFromMap(currentForeignKey);
    			}
    			currentUniqueConstraint.getForeignKey().clear();
    		}
    
    		Iterator referencingForeignKeyIterator = superTypeTable.getReferencingForeignKeys().iterator();
    		while (referencingForeignKeyIterator.hasNext()) {
    			ForeignKey currentForeignKey = (ForeignKey) referencingForeignKeyIterator.next();
    			if (currentForeignKey.getUniqueConstraint() == null) {
    				PersistentTable referencingTable = (PersistentTable) currentForeignKey.getBaseTable();
    				if (referencingTable!=null) {
                        physicalModelHelper.cleanRelationship(referencingTable, currentForeignKey);
                        removeForeignKeyFromMap(currentForeignKey);
    				}
    			}
    		}
        } catch (Exception e) {
            IStatus st = new Status(
                IStatus.ERROR, 
                pluginId, 
                MessageFormat.format(resourceLoader
                    .queryString("GENERALIZATION_ROLL_DOWN_TABLE_TRANSFORM_ERR_MESSG_TEXT"), superTypeEntity.getName()), e); //$NON-NLS-1$
            WarningUtility.getDefault().addWarning(st);
        }
	}

	/**
	 * @param superTypeEntity
	 */
	private void processAsRollUp(Entity superTypeEntity) {
        
        try {
    		PersistentTable superTypeTable = (PersistentTable)
    			entityToTableMap.get(superTypeEntity);
    		if (superTypeTable==null) {
    			superTypeTable = (PersistentTable)
    				existingObjectMap.get(transformHelper.getPhysicalName(superTypeEntity));
    				
    			if (superTypeTable!=null) {
    				entityToTableMap.put(superTypeEntity, superTypeTable);
    			}
    		}
    		if (superTypeTable==null) {
    			return;
    		} // if
    
    		// Compared with the size after the loop; if no subtype was rolled up, no type table is
    		// created.
    		int initialProcessedGeneralizationCount = processedGeneralizations.size();
    		Iterator specializationIterator = superTypeEntity.getSpecializations().iterator();
    		// Declared outside the loop so that afterwards it holds the last specialization, which
    		// becomes the result-map key for the type table.
    		Generalization currentSpecialization = null;
    		while (specializationIterator.hasNext()) {
    			currentSpecialization = (Generalization)
    				specializationIterator.next();
    
    			Entity subTypeEntity = currentSpecialization.getSubtype();
    			PersistentTable subTypeTable = (PersistentTable)
    				entityToTableMap.get(subTypeEntity);
    			
    			if (subTypeTable==null) {
    				subTypeTable = (PersistentTable)
    					existingObjectMap.get(transformHelper.getPhysicalName(subTypeEntity));
    
    				if (subTypeTable!=null) {
    					entityToTableMap.put(subTypeEntity, subTypeTable);
    				}
    			}
    			if (subTypeTable == null ) {
    				continue;
    			}
    
                // The subtype inherits its supertype's destination when one exists. Example: G has
                // subtype P, and P has subtype C, all rolled up. Processing G records P to G's
                // table; the recursion into P then finds that value and records C to G's table as
                // well, not to P's.
                Object value = denormalizedEntitiesMap.get(superTypeEntity);
                if (value != null) {
                    denormalizedEntitiesMap.put(subTypeEntity, value);
                } else {
                    denormalizedEntitiesMap.put(subTypeEntity, superTypeTable);
                }
               
    			if (!processedGeneralizations.contains(currentSpecialization)) {
    				// A leaf is merged straight into the supertype table. Otherwise the recursion
    				// runs first, so deeper subtypes are folded into this subtype's table before
    				// it is merged upward.
    				if (subTypeEntity.isLeaf()) {
    					HashMap columnMap = createSubTypeColumnToSuperTypeColumnMap(superTypeTable,
    							subTypeTable, currentSpecialization);
                        physicalModelHelper.mergeSubTypeTableWithSuperTypeTable(subTypeTable, superTypeTable, columnMap);
    				} else {
    
    					switch (subTypeEntity.getPhysicalOption().getValue()) {
    						case 0 : {
    							processAsSeparateTable(subTypeEntity);
    							break;
    						}
    						case 1 : {
    							processAsRollUp(subTypeEntity);
    							break;
    						}
    						case 2 : {
    							processAsRollDown(subTypeEntity);
    							break;
    						}
    					}
    
    					HashMap columnMap = createSubTypeColumnToSuperTypeColumnMap(superTypeTable,
    							subTypeTable, currentSpecialization);
                        physicalModelHelper.mergeSubTypeTableWithSuperTypeTable(subTypeTable, superTypeTable, columnMap);
    				}
    
    				// The subtype's columns now live in the supertype table, so the subtype table
    				// is queued for removal.
    				if (!entitiesToBeRemoved.contains(subTypeEntity)) {
    					entitiesToBeRemoved.add(subTypeEntity);
    				}
    
    				addDependencies(subTypeTable, superTypeTable);		
    							
    
    				// The subtype table's own keys, columns and incoming keys are unhooked from
    				// the result map and from neighbouring tables, since the table will be
    				// dropped.
    				Iterator foreignKeyIterator = subTypeTable.getForeignKeys().iterator();
    				while (foreignKeyIterator.hasNext()) {
    					ForeignKey currentForeignKey = (ForeignKey) foreignKeyIterator.next();
                        physicalModelHelper.cleanRelationship(subTypeTable, currentForeignKey);
                        removeForeignKeyFromMap(currentForeignKey);
    					currentForeignKey.setUniqueConstraint(null);
    				}
    				
    				Iterator columnIterator = subTypeTable.getColumns().iterator();
    				while (columnIterator.hasNext()) {
    					removeColumnFromMap((Column) columnIterator.next());
    				}
    				
    				Iterator referencingForeignKeyIterator = subTypeTable.getReferencingForeignKeys().iterator();
    				while (referencingForeignKeyIterator.hasNext()) {
    					ForeignKey currentForeignKey = (ForeignKey) referencingForeignKeyIterator.next();
    					PersistentTable referencingTable = (PersistentTable) currentForeignKey.getBaseTable();
    					if (referencingTable!=null) {
                            physicalModelHelper.cleanRelationship(referencingTable, currentForeignKey);
                            removeForeignKeyFromMap(currentForeignKey);
    					}
    				}
    				processedGeneralizations.add(currentSpecialization);
    			}
    		}
    
    		int finalProcessedGeneralizationCount = processedGeneralizations.size();
    		if (finalProcessedGeneralizationCount == initialProcessedGeneralizationCount) { return; }
    
    		// When the supertype has no defining attribute, a type table (ID, NAME, DESCRIPTION)
    		// is created. A zero-to-many non-identifying relationship from it to the supertype
    		// table then tells which subtype each row is.
    		if (superTypeEntity.getDefiningAttribute()==null) {
    			PersistentTable typeTable = createTypeTable(superTypeTable);
    
                physicalModelHelper.createNonIdentifyingRelationship(typeTable, superTypeTable, CardinalityType.
    					ZERO_TO_MANY_LITERAL, false, true);
    			logicalToPhysicalMap.put(currentSpecialization, typeTable);
    		}
        } catch (Exception e) {
            IStatus st = new Status(
                IStatus.ERROR, 
                pluginId, 
                MessageFormat.format(resourceLoader
                    .queryString("GENERALIZATION_ROLL_UP_TRANSFORM_ERR_MESSG_TEXT"), superTypeEntity.getName()), e); //$NON-NLS-1$
            WarningUtility.getDefault().addWarning(st);
        }
	}

	/**
	 * @param relationship
	 */
	private void processIdentifyingRelationshipAsRollUp(Relationship relationship) {
        
        try {
    		// The foreign key was stored by the relationship pass. A missing entry means that pass
    		// failed or the relationship was already consumed.
    		ForeignKey foreignKey = (ForeignKey) logicalToPhysicalMap.get(relationship);
    		if (foreignKey==null) {
    			return;
    		}
    
    		// For a foreign key, the referenced table is the parent and the base table is the
    		// child; the child is merged up into the parent.
    		PersistentTable parentTable = (PersistentTable) foreignKey.getReferencedTable();
    		PersistentTable childTable = (PersistentTable) foreignKey.getBaseTable();
    		if (parentTable == null) {
                IStatus st = new Status(
                        IStatus.ERROR, 
                        pluginId, 
                        MessageFormat.format(resourceLoader
                            .queryString("PARENT_ENTITY_RESOLUTION_ERR_MESSG_TEXT"), relationship.getName())); //$NON-NLS-1$
                WarningUtility.getDefault().addWarning(st);
    			return;
    		}
    		if (childTable == null) {
                IStatus st = new Status(
                    IStatus.ERROR, 
                    pluginId, 
                    MessageFormat.format(resourceLoader
                        .queryString("CHILD_ENTITY_RESOLUTION_ERR_MESSG_TEXT"), relationship.getName())); //$NON-NLS-1$
                WarningUtility.getDefault().addWarning(st);
    			return;
    		}
            
    		// The child's columns move into the parent table, so the child entity is queued for
    		// removal.
    		Entity childEntity = relationship.getChildEnd().getEntity();
    		if (!entitiesToBeRemoved.contains(childEntity)) {
    			entitiesToBeRemoved.add(childEntity);
    		}
    		
    		// Both maps pair foreign-key member columns with the parent unique constraint's
    		// members by position. Both are empty when the key has no unique constraint.
    		HashMap columnMap = createParentColumnToChildColumnMap(foreignKey);
    		HashMap columnMapChildToParent = createChildColumnToParentColumnMap(foreignKey);
            
            physicalModelHelper.mergeChildTableWithParentTable(childTable, parentTable, foreignKey, columnMap,
    				columnMapChildToParent);
    
    				addDependencies(childTable, parentTable);
    				
    				// Only the key for this relationship is cleaned and detached; other roll-up
    				// keys on the same child stay for their own relationships.
    				Iterator foreignKeyIterator = childTable.getForeignKeys().iterator();
    		while (foreignKeyIterator.hasNext()) {
    			ForeignKey currentForeignKey = (ForeignKey) foreignKeyIterator.next();
    			if (currentForeignKey == foreignKey) {
                    physicalModelHelper.cleanRelationship(childTable, currentForeignKey);
                    removeForeignKeyFromMap(currentForeignKey);
    				currentForeignKey.setUniqueConstraint(null);
    				currentForeignKey.setReferencedTable(null);
    			}
    		}
    				
    				// check to see if this is the only roll up relationship
    				if (physicalModelHelper.getRollUpForeignKeys(childTable).size() <= 0) {
    			
    					// Once no roll-up foreign key remains on the child, the whole child table
    					// is dismantled: its columns leave the result map and its incoming keys
    					// are cleaned.
    					Iterator columnIterator = childTable.getColumns().iterator();
    					while (columnIterator.hasNext()) {
    						removeColumnFromMap((Column) columnIterator.next());
    						
    					}
    			
    					// Incoming keys are collected and detached only after the loop, so the
    					// list being walked is not changed under its iterator.
    					List referencingForeignKeys = new ArrayList();
    					Iterator referencingForeignKeyIterator = childTable.getReferencingForeignKeys().iterator();
    			while (referencingForeignKeyIterator.hasNext()) {
    						ForeignKey currentForeignKey = (ForeignKey) referencingForeignKeyIterator.next();
    						PersistentTable referencingTable = (PersistentTable) currentForeignKey.getBaseTable();
    				if (referencingTable!=null) {
                        physicalModelHelper.cleanRelationship(referencingTable, currentForeignKey);
                        removeForeignKeyFromMap(currentForeignKey);
    							referencingForeignKeys.add(currentForeignKey);
    			}
    		}
    
    				for (Iterator referencingFK = referencingForeignKeys.iterator(); referencingFK.hasNext();) {
    					ForeignKey currentForeignKey = (ForeignKey) referencingFK.next();
    					currentForeignKey.setUniqueConstraint(null);
    					currentForeignKey.setReferencedTable(null);
    				}
    				}
    
        } catch (Exception e) {
            IStatus st = new Status(
                IStatus.ERROR, 
                pluginId, 
                MessageFormat.format(resourceLoader
                    .queryString("GENERALIZATION_ROLL_UP_TRANSFORM_ERR_MESSG_TEXT"), relationship.getName()), e); //$NON-NLS-1$
            WarningUtility.getDefault().addWarning(st);
        }
	}

	/**
	 * @param relationship
	 */
	private void processIdentifyingRelationshipAsRollDown(Relationship relationship) {
		
        try {
    		// Collects one or more physical foreign keys for the relationship, depending on
    		// whether its stored value is a Vector or a single key.
    		List foreignKey = new ArrayList();
    		Object relObj = logicalToPhysicalMap.get(relationship);
    		int count = 0;
    
    		// Determine whether it is a single or a many to many relationship
    		// list if a many to many
    		if (relObj == null) {
    			return;
    		} else if (relObj instanceof Vector) {
    			Iterator itr = ((Vector)relObj).iterator();
    			while (itr.hasNext()) {
    				foreignKey.add(count, (ForeignKey) itr.next());
    				count++;
    			}
    		}
    		else {
    			foreignKey.add(count, (ForeignKey) relObj);
    		}
    		
    		// For each key, the parent table is merged down into the child table. A missing parent
    		// or child table ends the method with a warning, and the relationship stays in the
    		// result map.
    		for (int i = 0; i < foreignKey.size(); i++) {
    			PersistentTable parentTable = (PersistentTable) ((ForeignKey)foreignKey.get(i)).getReferencedTable();
    			PersistentTable childTable = (PersistentTable) ((ForeignKey)foreignKey.get(i)).getBaseTable();
    
    			if (parentTable == null) {
                    IStatus st = new Status(
                            IStatus.ERROR, 
                            pluginId, 
                            MessageFormat.format(resourceLoader
                                .queryString("PARENT_ENTITY_RESOLUTION_ERR_MESSG_TEXT"), relationship.getName())); //$NON-NLS-1$
                    WarningUtility.getDefault().addWarning(st);
                    return;
                }
                if (childTable == null) {
                    IStatus st = new Status(
                        IStatus.ERROR, 
                        pluginId, 
                        MessageFormat.format(resourceLoader
                            .queryString("CHILD_ENTITY_RESOLUTION_ERR_MESSG_TEXT"), relationship.getName())); //$NON-NLS-1$
                    WarningUtility.getDefault().addWarning(st);
                    return;
                }
    
    			Entity parentEntity = relationship.getParentEnd().getEntity();
    
                // The parent entity now points at the child table. If it already had a
                // destination, that destination is replaced. Entities whose tables were in the old
                // value are redirected too: if P had T_X (the table of X), both P and X now map to
                // the child table.
                Object value = denormalizedEntitiesMap.get(parentEntity);
                if (value == null) {
                   denormalizedEntitiesMap.put(parentEntity,childTable);
                } else {
                    denormalizedEntitiesMap.replace(parentEntity, childTable);
                    if (value instanceof List) {
                        Iterator valuesIter = ((List)value).iterator();
                        while (valuesIter.hasNext()) {
                            Object currValue = valuesIter.next();
                            if (currValue instanceof PersistentTable) {
                                Entity equivEntity = getEntityFromMap((PersistentTable)currValue);
                                if (equivEntity != null)
                                    denormalizedEntitiesMap.put(equivEntity,childTable);
                            }
                        }
                    } else if (value instanceof PersistentTable) {
                        Entity equivEntity = getEntityFromMap((PersistentTable)value);
                        if (equivEntity != null)
                            denormalizedEntitiesMap.put(equivEntity,childTable);
                    }
                }
    
                // Entries that pointed at the parent table get the child table appended, and the
                // parent table is then removed as a value.
                if (denormalizedEntitiesMap.containsValue(parentTable)) {
                    denormalizedEntitiesMap.appendValue(parentTable, childTable);
                    denormalizedEntitiesMap.removeValue(parentTable);
                }
    			// Built before the key's members are cleared below, because the map is read from
    			// those members.
    			HashMap keyColumnMap = createParentColumnToChildColumnMap((ForeignKey)foreignKey.get(i));
			    		    		
		    	if (foreignKey != null) {
		    		((ForeignKey)foreignKey.get(i)).getMembers().clear();
		    		((ForeignKey)foreignKey.get(i)).setUniqueConstraint(null);
		    		((ForeignKey)foreignKey.get(i)).setReferencedTable(null);
		    		
		    		childTable.getConstraints().remove((ForeignKey)foreignKey.get(i));
		    	}
		    	
                if (keyColumnMap != null) {
                    // The relationship's identifying flag is passed on to the helper's merge.
                    physicalModelHelper.mergeParentTableWithChildTable(parentTable, childTable, keyColumnMap, relationship.isIdentifying());
    	    		} 
                    addDependencies(parentTable, childTable);
    		}
    
    		// The foreign keys no longer exist, so the relationship loses its result-map entry.
    		logicalToPhysicalMap.remove(relationship);
        } catch (Exception e) {
            IStatus st = new Status(
                IStatus.ERROR, 
                pluginId, 
                MessageFormat.format(resourceLoader
                    .queryString("GENERALIZATION_ROLL_UP_TRANSFORM_ERR_MESSG_TEXT"), relationship.getName()), e); //$NON-NLS-1$
            WarningUtility.getDefault().addWarning(st);
        }
	}

	/**
	 * @param relationship
	 */
	private void processManyToManyRelationship(Relationship relationship) {
        
        try {
    		ForeignKey foreignKeyConstraint;
    		
    		// Determine whether it is a self referential relationship
    		Entity parentEntity = relationship.getParentEnd().getEntity();
    		Entity childEntity = relationship.getChildEnd().getEntity();
    		// True only when both ends name the same entity; the flag goes to the child-side key
    		// so it is built for a table joined to itself.
    		boolean isSelfReference = false;
    		if (parentEntity!=null && childEntity!=null && parentEntity==childEntity) {
    			isSelfReference = true;
    		}
    		
    		PersistentTable parentTable = (PersistentTable) entityToTableMap.get(parentEntity);
    		PersistentTable childTable = (PersistentTable) entityToTableMap.get(childEntity);
    		
    		if (parentTable == null) {
                IStatus st = new Status(
                    IStatus.ERROR, 
                    pluginId, 
                    MessageFormat.format(resourceLoader
                        .queryString("PARENT_ENTITY_RESOLUTION_ERR_MESSG_TEXT"), relationship.getName())); //$NON-NLS-1$
                WarningUtility.getDefault().addWarning(st);
                return;
            }
            if (childTable == null) {
                IStatus st = new Status(
                    IStatus.ERROR, 
                    pluginId, 
                    MessageFormat.format(resourceLoader
                        .queryString("CHILD_ENTITY_RESOLUTION_ERR_MESSG_TEXT"), relationship.getName())); //$NON-NLS-1$
                WarningUtility.getDefault().addWarning(st);
                return;
            }
            
    
            EClass tableClass = SQLTablesPackage.eINSTANCE.getPersistentTable();
            PersistentTable joinTable = (PersistentTable)dbDef.getDataModelElementFactory().create(tableClass);
            // Name is child table name, case-adjusted separator, then parent table name; for
            // example ORDER, "_" and PRODUCT give ORDER_PRODUCT.
            joinTable.setName(childTable.getName() + transformOptions.changeCase(transformOptions.getJoinTableSeparator()) + parentTable.getName());
            // The join table goes into the child table's schema.
            childTable.getSchema().getTables().add(joinTable);
            	
            // First key: from the child table into the join table, using the child end's
            // cardinality.
            foreignKeyConstraint = physicalModelHelper.createIdentifyingRelationship(childTable,
    			joinTable, relationship.getChildEnd().getCardinality(), isSelfReference);
    
            transformHelper.copyProperties(relationship.getChildEnd(), foreignKeyConstraint);
            
            // Naming order is abbreviation, then label if the label option is on; with neither,
            // the helper's name is kept.
            String name = relationship.getAbbreviation();
            if((name == null || name.length() <=0) && transformOptions.isLabelNameSource()){
                name = relationship.getLabel();
            }
            if( name != null && name.length() > 0 ) {
                foreignKeyConstraint.setName(name);
            }
    
            // Second key: from the parent table into the join table, using the relationship's
            // existence-optional flag.
            foreignKeyConstraint = physicalModelHelper.createIdentifyingRelationship(parentTable,
    			joinTable, false, relationship.isExistenceOptional());
    
            transformHelper.copyProperties(relationship.getParentEnd(), foreignKeyConstraint);
    
    
            name = relationship.getAbbreviation();
            if((name == null || name.length() <=0) && transformOptions.isLabelNameSource()){
                name = relationship.getLabel();
            }
            if( name != null && name.length() > 0 ) {
                // createUniqueName checks against the join table's existing keys, so the second
                // key does not clash with the first when both come from the same abbreviation.
                foreignKeyConstraint.setName(LogicalCommandFactory.INSTANCE.createUniqueName(joinTable.getForeignKeys(), name));
            }
    		
    		// For many-to-many the result map holds the join table, not the two keys.
    		logicalToPhysicalMap.put(relationship, joinTable);
        } catch (Exception e) {
            IStatus st = new Status(
                IStatus.ERROR, 
                pluginId, 
                MessageFormat.format(resourceLoader
                    .queryString("RELATIONSHIP_MANY_TO_MANY_TRANSFORM_ERR_MESSG_TEXT"), relationship.getName()), e); //$NON-NLS-1$
            WarningUtility.getDefault().addWarning(st);
        }
	}

	/**
	 * @param relationship
	 */
	private void processIdentifyingRelationship(Relationship relationship) {
        
        try {
    		// Get Parent Entity
    		Entity parentEntity = relationship.getParentEnd().getEntity();
    		Entity childEntity = relationship.getChildEnd().getEntity();
    		
    		PersistentTable parentTable = (PersistentTable) entityToTableMap.get(parentEntity);
    		PersistentTable childTable = (PersistentTable) entityToTableMap.get(childEntity);
    	
            if (parentTable == null) {
                IStatus st = new Status(
                    IStatus.ERROR, 
                    pluginId, 
                    MessageFormat.format(resourceLoader
                        .queryString("PARENT_ENTITY_RESOLUTION_ERR_MESSG_TEXT"), relationship.getName())); //$NON-NLS-1$
                WarningUtility.getDefault().addWarning(st);
                return;
            }
            if (childTable == null) {
                IStatus st = new Status(
                    IStatus.ERROR, 
                    pluginId, 
                    MessageFormat.format(resourceLoader
                        .queryString("CHILD_ENTITY_RESOLUTION_ERR_MESSG_TEXT"), relationship.getName())); //$NON-NLS-1$
                WarningUtility.getDefault().addWarning(st);
                return;
            }
    		
    		// The parent end's alternate key selects a unique constraint built during table
    		// creation. Without one, or with no match, the helper picks the closest unique
    		// constraint on the parent table (the alternate key may be null).
    		AlternateKey alternateKey = (AlternateKey) relationship.getParentEnd().getKey();
    		UniqueConstraint uniqueConstraint = null;
    		if (alternateKey!=null) {
    			uniqueConstraint = (UniqueConstraint) keyToConstraintMap.get(alternateKey);
    		}
    		if (uniqueConstraint==null) {
                uniqueConstraint = transformHelper.findBestMatchUniqueConstraint(parentTable,
    				alternateKey);
    		}
    
    		com.ibm.db.models.logical.ForeignKey foreignKey = (com.ibm.db.models.logical.ForeignKey) relationship.getChildEnd().getKey();
    		ForeignKey foreignKeyConstraint = null;
    		if (foreignKey!=null) {
    			// A physical key created earlier for the logical foreign key is reused; its name
    			// comes from the abbreviation, else the label, else a unique generated name.
    			foreignKeyConstraint = (ForeignKey) keyToConstraintMap.get(foreignKey);
    			
    			String name = relationship.getAbbreviation();
                if((name == null || name.length() <=0) && transformOptions.isLabelNameSource()){
                    name = relationship.getLabel();
                }
    			if((name == null) || (name.length() <=0))	{
    				name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), PreferenceUtil.getExpandedFKString(childTable, parentTable));
    			}
    			foreignKeyConstraint.setName(name);
        	}
    	
    		// A reused key is wired to the parent and child tables; otherwise the helper creates a
    		// new key, which is registered under the logical key for later lookups.
    		if (foreignKeyConstraint != null) {
	    		physicalModelHelper.createIdentifyingRelationship(parentTable, uniqueConstraint,
	    			childTable, foreignKeyConstraint, relationship.getChildEnd().getCardinality()
	    			, false);
			
    			transformHelper.copyProperties(relationship, foreignKeyConstraint);
    	    } else {
	    		foreignKeyConstraint = physicalModelHelper.createIdentifyingRelationship(parentTable,
	    			uniqueConstraint, childTable, relationship.getChildEnd().getCardinality()
	    			, false);
			
    			transformHelper.copyProperties(relationship, foreignKeyConstraint);
    			keyToConstraintMap.put(foreignKey,foreignKeyConstraint);
    		}
    		
    		// The roll-up and merge passes later read this entry to find the key to collapse.
    		logicalToPhysicalMap.put(relationship, foreignKeyConstraint);
        } catch (Exception e) {
            IStatus st = new Status(
                IStatus.ERROR, 
                pluginId, 
                MessageFormat.format(resourceLoader
                    .queryString("RELATIONSHIP_IDENTIFYING_TRANSFORM_ERR_MESSG_TEXT"), relationship.getName()), e); //$NON-NLS-1$
            WarningUtility.getDefault().addWarning(st);
        }
	}

	/**
	 * @param relationship
	 */
	private void processNonIdentifyingRelationship(Relationship relationship) {
        
        try {
    		// Get Parent Entity
    		Entity parentEntity = relationship.getParentEnd().getEntity();
    		Entity childEntity = relationship.getChildEnd().getEntity();
    		
    		PersistentTable parentTable = (PersistentTable) entityToTableMap.get(parentEntity);
    		PersistentTable childTable = (PersistentTable) entityToTableMap.get(childEntity);
    	
            if (parentTable == null) {
                IStatus st = new Status(
                    IStatus.ERROR, 
                    pluginId, 
                    MessageFormat.format(resourceLoader
                        .queryString("PARENT_ENTITY_RESOLUTION_ERR_MESSG_TEXT"), relationship.getName())); //$NON-NLS-1$
                WarningUtility.getDefault().addWarning(st);
                return;
            }
            if (childTable == null) {
                IStatus st = new Status(
                    IStatus.ERROR, 
                    pluginId, 
                    MessageFormat.format(resourceLoader
                        .queryString("CHILD_ENTITY_RESOLUTION_ERR_MESSG_TEXT"), relationship.getName())); //$NON-NLS-1$
                WarningUtility.getDefault().addWarning(st);
                return;
            }
    		
    		// Parent key resolution matches the identifying case: a mapped alternate key first,
    		// then the helper's best match.
    		AlternateKey alternateKey = (AlternateKey) relationship.getParentEnd().getKey();
    		UniqueConstraint uniqueConstraint = null;
    		if (alternateKey!=null) {
    			uniqueConstraint = (UniqueConstraint) keyToConstraintMap.get(alternateKey);
    		}
    		if (uniqueConstraint==null) {
                uniqueConstraint = transformHelper.findBestMatchUniqueConstraint(parentTable,
    				alternateKey);
    		}
    
    		com.ibm.db.models.logical.ForeignKey foreignKey = (com.ibm.db.models.logical.ForeignKey) relationship.getChildEnd().getKey();
    
    		ForeignKey foreignKeyConstraint = null;
    		// Any reused key is named the same way as in the identifying case: abbreviation, else
    		// label, else a unique generated name.
    		if (foreignKey!=null) {
    			foreignKeyConstraint = (ForeignKey) keyToConstraintMap.get(foreignKey);
    			
    			String name = relationship.getAbbreviation();
                if((name == null || name.length() <=0) && transformOptions.isLabelNameSource()){
                    name = relationship.getLabel();
                }
    			if((name == null) || (name.length() <=0))	{
    				name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childTable.getConstraints(), PreferenceUtil.getExpandedFKString(childTable, parentTable));
    			}
    			foreignKeyConstraint.setName(name);
        	}
    	
    		// Differs from the identifying case in passing the relationship's existence-optional
    		// flag to the helper.
    		if (foreignKeyConstraint != null) {
            physicalModelHelper.createNonIdentifyingRelationship(parentTable, uniqueConstraint,
	    			childTable, foreignKeyConstraint, relationship.getChildEnd().getCardinality(),
	    			relationship.isExistenceOptional());
				
	    			transformHelper.copyProperties(relationship, foreignKeyConstraint);
	    		} else {
	    			foreignKeyConstraint =
                        physicalModelHelper.createNonIdentifyingRelationship(parentTable, uniqueConstraint,
	    				childTable, relationship.getChildEnd().getCardinality(), relationship.
	    				isExistenceOptional(), true);
				
	    				transformHelper.copyProperties(relationship, foreignKeyConstraint);
	    				keyToConstraintMap.put(foreignKey, foreignKeyConstraint);
    		}
    		
    		// Stored so the roll-up and merge passes can find this key.
    		logicalToPhysicalMap.put(relationship, foreignKeyConstraint);
        } catch (Exception e) {
            IStatus st = new Status(
                IStatus.ERROR, 
                pluginId, 
                MessageFormat.format(resourceLoader
                    .queryString("RELATIONSHIP_NON_IDENTIFYING_TRANSFORM_ERR_MESSG_TEXT"), relationship.getName()), e); //$NON-NLS-1$
            WarningUtility.getDefault().addWarning(st);
        }
	}

	/**
	 * @param column
	 * 
	 */
	private void removeColumnFromMap(Column column) {
		// Keys are collected and removed after the scan, because removing entries while iterating
		// the key set would break the iterator. Replacing the value of an existing key during the
		// scan does not change the map's structure.
		List columnsToBeRemoved = new ArrayList();
		Iterator keyIter = logicalToPhysicalMap.keySet().iterator();
		while (keyIter.hasNext()) {
			Object key = keyIter.next();
			// Only attribute keys can map to columns, so other keys are skipped.
			if (key instanceof Attribute) {
				Object value = logicalToPhysicalMap.get(key);
				if (value!=null) {
					// A single matching value removes the whole entry. In a list the column is
					// removed, and a list left with one element collapses to that element: [c1,
					// c2] minus c1 is stored as c2.
					if(column.equals(value)) {
						columnsToBeRemoved.add(key);
					} else if (value instanceof List) {
						if (((List) value).contains(column)) {
							((List) value).remove(column);
							if (((List) value).size()==1){
								Object remainingValue = ((List) value).get(0);
								logicalToPhysicalMap.put(key, remainingValue);
							} else {
								logicalToPhysicalMap.put(key, value);
							}
						}
					}
				}
			}
		}
		Iterator columnsToBeRemovedIter = columnsToBeRemoved.iterator();
		while (columnsToBeRemovedIter.hasNext()) {
			this.logicalToPhysicalMap.remove(columnsToBeRemovedIter.next());
		}
	}

	/**
	 * @param foreignKey
	 */
	private void removeForeignKeyFromMap(ForeignKey foreignKey) {
		// Same two-phase removal as removeColumnFromMap, but every key type is checked, since
		// relationships and generalizations map to foreign keys.
		List keysToBeRemoved = new ArrayList();
		Iterator keyIter = this.logicalToPhysicalMap.keySet().iterator();
		while (keyIter.hasNext()) {
			Object key = keyIter.next();
			Object value = this.logicalToPhysicalMap.get(key);
			if (value!=null) {
				if (foreignKey.equals(value)) {
					keysToBeRemoved.add(key);
				} else if (value instanceof List) {
					if (((List) value).contains(foreignKey)) {
						((List) value).remove(foreignKey);
						if (((List) value).size()==1){
							Object remainingValue = ((List) value).get(0);
							logicalToPhysicalMap.put(key, remainingValue);
						} else {
							logicalToPhysicalMap.put(key, value);
						}
					}
				}
			}
		}
		Iterator keysToBeRemovedIter = keysToBeRemoved.iterator();
		while (keysToBeRemovedIter.hasNext()) {
			logicalToPhysicalMap.remove(keysToBeRemovedIter.next());
		}
	}

	/**
	 * @param table
	 * @return
	 */
	public PersistentTable createTypeTable(PersistentTable table) {
		
		// Stays null if the factory call fails, in which case null is returned after the warning
		// is recorded.
		PersistentTable typeTable = null;
		
        try {
    		Schema schema = table.getSchema();
    		
    		typeTable =
    			(PersistentTable) dbDef.getDataModelElementFactory().create(
    				SQLTablesPackage.eINSTANCE.getPersistentTable());
    		
    		// Name is the source table name plus the type-table suffix, then case-adjusted; for
    		// example PARTY with suffix _TYPE gives PARTY_TYPE in upper case.
    		String tableName =  table
				.getName() + transformOptions.getTypeTableSuffix();
    		tableName = transformOptions.changeCase(tableName);
    		
    		
    		typeTable.setName(tableName);
    				
    		Column idColumn =
    			(Column) dbDef.getDataModelElementFactory().create(
    				SQLTablesPackage.eINSTANCE.getColumn());
    		// The id column is named after the type table, the physical separator and the
    		// localized ID word, so it is distinct per type table.
    		idColumn.setName(
                    transformOptions.changeCase(typeTable.getName()) + transformOptions.getPhysicalNameSeparator() + transformOptions.changeCase(ID));
    		
            // Data types are resolved through the helper, which gives the target product's form of
            // the named type.
            idColumn.setDataType(
                this.transformHelper.getPhysicalDataType(idColumn, "INTEGER")); //$NON-NLS-1$
    		idColumn.setNullable(false);
    		
    		Column nameColumn =
    			(Column) dbDef.getDataModelElementFactory().create(
    				SQLTablesPackage.eINSTANCE.getColumn());
    		nameColumn.setName(transformOptions.changeCase(NAME));
    		
            nameColumn.setDataType(
                this.transformHelper.getPhysicalDataType(idColumn, "CHAR(10)")); //$NON-NLS-1$
    		Column descriptionColumn =
    			(Column) dbDef.getDataModelElementFactory().create(
    				SQLTablesPackage.eINSTANCE.getColumn());
    		descriptionColumn.setName(transformOptions.changeCase(DESCRIPTION));
    		
            descriptionColumn.setDataType(
                this.transformHelper.getPhysicalDataType(idColumn, "CHAR(40)")); //$NON-NLS-1$
    		
    		
    		typeTable.getColumns().add(idColumn);
    		typeTable.getColumns().add(nameColumn);
    		typeTable.getColumns().add(descriptionColumn);
    		
    		// The primary key consists of the id column alone; its name is made unique among the
    		// table's constraints.
    		PrimaryKey primaryKey =
    			(PrimaryKey) dbDef.getDataModelElementFactory().create(
    				SQLConstraintsPackage.eINSTANCE.getPrimaryKey());
    		String name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(typeTable.getConstraints(), PreferenceUtil.getExpandedPKString(typeTable));
			primaryKey.setName(transformOptions.changeCase(name));
    		
    		primaryKey.getMembers().add(idColumn);
    		typeTable.getConstraints().add(primaryKey);
    		
    		
    		// The type table goes into the same schema as the table it classifies.
    		schema.getTables().add(typeTable);
        } catch (Exception e) {
            IStatus st = new Status(
                IStatus.ERROR, 
                pluginId, 
                MessageFormat.format(resourceLoader
                    .queryString("TYPE_TABLE_CREATION_ERR_MESSG_TEXT"), table.getName()), e); //$NON-NLS-1$
            WarningUtility.getDefault().addWarning(st);
        }
		return typeTable;
	}

	/**
	 * @param superTypeTable
	 * @param subTypeTable
	 * @param specialization
	 * @return
	 */
	private HashMap createSubTypeColumnToSuperTypeColumnMap(PersistentTable superTypeTable,
			PersistentTable subTypeTable, Generalization specialization) {

		// Pairs the generalization's foreign-key attributes with the supertype's primary-key
		// attributes by position, and maps subtype column to supertype column. Example: FK
		// attributes [S_ID, S_REG] with PK [P_ID, P_REG] give col(S_ID) to col(P_ID) and
		// col(S_REG) to col(P_REG). More FK attributes than PK attributes throws, and callers
		// record that as a warning.
		HashMap columnMap = new HashMap();
		
		com.ibm.db.models.logical.ForeignKey foreignKey = specialization.getForeignKey();
		if (foreignKey!=null) {
			int index = 0;

			Iterator attributeIterator = foreignKey.getAttributes().iterator();
			while (attributeIterator.hasNext()) {
				Attribute subTypeAttribute = (Attribute) attributeIterator.next();
				Column subTypeColumn = (Column) logicalToPhysicalMap.get(
						subTypeAttribute);

				Attribute superTypeAttribute = (Attribute)
					specialization.getSupertype().getPrimaryKey().
						getAttributes().get(index);
				Column superTypeColumn = (Column)
					logicalToPhysicalMap.get(superTypeAttribute);
			
				columnMap.put(subTypeColumn, superTypeColumn);
				index++;
			}
			return columnMap;
		} else {
			return columnMap;
		}
	}

	/**
	 * @param superTypeTable
	 * @param subTypeTable
	 * @param specialization
	 * @return
	 */
	private HashMap createSuperTypeColumnToSubTypeColumnMap(PersistentTable superTypeTable,
			PersistentTable subTypeTable, Generalization specialization) {

		// Reverse of the previous map, mapping supertype column to subtype column. A supertype
		// attribute already spread over several columns is resolved to the one in superTypeTable;
		// if none is found, the key is null.
		HashMap columnMap = new HashMap();
		
		com.ibm.db.models.logical.ForeignKey foreignKey = specialization.getForeignKey();
		if (foreignKey!=null) {
			int index = 0;

			Iterator attributeIterator = foreignKey.getAttributes().iterator();
			while (attributeIterator.hasNext()) {
				Attribute subTypeAttribute = (Attribute) attributeIterator.next();
				Column subTypeColumn = (Column) logicalToPhysicalMap.get(
						subTypeAttribute);

				Attribute superTypeAttribute = (Attribute)
					specialization.getSupertype().getPrimaryKey().
						getAttributes().get(index);
				Object value = logicalToPhysicalMap.get(superTypeAttribute);
				Column superTypeColumn = null;
				if (value instanceof Column) {
					superTypeColumn = (Column) value;
				} else if (value instanceof List) {
					Iterator columnIterator = ((List) value).iterator();
					while (columnIterator.hasNext()) {
						Column currentColumn = (Column) columnIterator.next();
						if (currentColumn.getTable().equals(superTypeTable)) {
							superTypeColumn = currentColumn;
							break;
						}
					}
				}
				
				columnMap.put(superTypeColumn, subTypeColumn);
				index++;
			}
			return columnMap;
		} else {
			return columnMap;
		}
	}
	
	/**
	 * @param foreignKey
	 * @return
	 */
	private HashMap createParentColumnToChildColumnMap(ForeignKey foreignKey) {

		// FK member i is paired with unique-constraint member i, mapping parent column to child
		// column. The map is empty when the key is null or has no unique constraint with members.
		HashMap columnMap = new HashMap();
		
		if (foreignKey!=null) {
			UniqueConstraint uniqueConstraint =	foreignKey.getUniqueConstraint();
			
			if(uniqueConstraint == null) {
				return columnMap;
			}
			
			EList uniqueConstraintMembers = uniqueConstraint.getMembers();
			if( uniqueConstraintMembers == null || uniqueConstraintMembers.size()==0) {
				return columnMap;
			}
			
			int index = 0;

			Iterator columnIterator = foreignKey.getMembers().iterator();
			while (columnIterator.hasNext()) {
				Column childColumn = (Column) columnIterator.next();
				Column parentColumn = (Column) uniqueConstraintMembers.get(index);
			
				columnMap.put(parentColumn, childColumn);
				index++;
			}
			return columnMap;
		} else {
			return columnMap;
		}
		
	}
	
	/**
	 * @param foreignKey
	 * @return
	 */
	private HashMap createChildColumnToParentColumnMap(ForeignKey foreignKey) {

		// Same positional pairing as createParentColumnToChildColumnMap, mapping child column to
		// parent column, and empty in the same cases.
		HashMap columnMap = new HashMap();
		
		if (foreignKey!=null) {
			UniqueConstraint uniqueConstraint =	foreignKey.getUniqueConstraint();
			
			if(uniqueConstraint == null) {
				return columnMap;
			}
			
			int index = 0;
    		
    		EList uniqueConstraintMembers = uniqueConstraint.getMembers();
    		if( uniqueConstraintMembers == null || uniqueConstraintMembers.size()==0) {
    			return columnMap;
    		}
			
			Iterator columnIterator = foreignKey.getMembers().iterator();
			while (columnIterator.hasNext()) {
				Column childColumn = (Column) columnIterator.next();
				Column parentColumn = (Column) uniqueConstraintMembers.get(index);
			
				columnMap.put(childColumn, parentColumn);
				index++;
			}
			return columnMap;
		} else {
			return columnMap;
		}
		
	}
    
    /**
     * Reverse lookup by linear scan of entityToTableMap; returns the first entity whose value is
     * the table or a list containing it, else null.
     */
    private Entity getEntityFromMap(PersistentTable table) {
        Iterator keyIter = entityToTableMap.keySet().iterator();
        while (keyIter.hasNext()) {
            Object key = keyIter.next();
            if (key instanceof Entity) {
                Object value = entityToTableMap.get(key);
                if (value!=null) {
                    if(table.equals(value)) {
                        return (Entity)key;
                    } else if (value instanceof List) {
                        if (((List) value).contains(table)) {
                            return (Entity)key;
                        }
                    }
                }
            }
        }
        return null;
    }
	
	private void postProcessForInformix(Schema schema)
	{
		// Walks every schema of the target's database, not only the target schema.
		Database database = schema.getDatabase();
		// Iterate over the database schemas
		Iterator schemaIter = database.getSchemas().iterator();
		while (schemaIter.hasNext()) {
			Schema currentSchema = (Schema) schemaIter.next();
			Iterator tableIter = currentSchema.getTables().iterator();
			while (tableIter.hasNext()) {
				Table currentTable = (Table) tableIter.next();
				// check the foreign keys for a data type of serial
				Iterator columnIter = currentTable.getColumns().iterator();
				while (columnIter.hasNext()) {
					Column currentColumn = (Column) columnIter.next();
					// Only foreign-key columns are changed: SERIAL or SERIAL8 becomes INTEGER,
					// because a referencing column holds values copied from another table.
					if (currentColumn.isPartOfForeignKey()) {
						if (currentColumn.getDataType().getName().equalsIgnoreCase("SERIAL") || currentColumn.getDataType().getName().equalsIgnoreCase("SERIAL8")) { //$NON-NLS-1$ //$NON-NLS-2$
							PredefinedDataType dt = dbDef.getPredefinedDataType("INTEGER"); //$NON-NLS-1$
							currentColumn.setDataType(dt);
						}
					}
				}
			}
		}
	}
	
	/**
	 * @param schema
	 */
	private void postProcessForZSeries(Schema schema) {
		// Kept across schemas; a new instance is created for each schema that needs LOB
		// tablespaces.
		Database database = schema.getDatabase();
		ZSeriesDatabaseInstance databaseInstance = null;
		// Iterate over the database schemas
		Iterator schemaIter = database.getSchemas().iterator();
		while (schemaIter.hasNext()) {
			Schema currentSchema = (Schema) schemaIter.next();
			// Per schema. The auxiliary tables are added to the schema only after its table walk
			// ends, so they are not iterated as tables themselves.
			List auxiliaryTables = new ArrayList();
			Iterator tableIter = currentSchema.getTables().iterator();
			// Create an auxiliary table for each LOB column
			while (tableIter.hasNext()) {
				Table currentTable = (Table) tableIter.next();
				List lobColumns = new ArrayList();
				Iterator columnIter = currentTable.getColumns().iterator();
				while (columnIter.hasNext()) {
					Column currentColumn = (Column) columnIter.next();
					if (currentColumn.getDataType().getName().equalsIgnoreCase("BLOB") || currentColumn.getDataType().getName().equalsIgnoreCase("CLOB") || currentColumn.getDataType().getName().equalsIgnoreCase("DBCLOB")) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
						lobColumns.add(currentColumn);
					}
				}
				if (!lobColumns.isEmpty()) {
					Iterator lobColumnIter = lobColumns.iterator();
					while (lobColumnIter.hasNext()) {
						Column currentColumn = (Column) lobColumnIter.next();
						ZSeriesAuxiliaryTable newAuxiliaryTable =
							(ZSeriesAuxiliaryTable) this.dbDef.getDataModelElementFactory().create(
								ZSeriesPackage.eINSTANCE.getZSeriesAuxiliaryTable());
						// One auxiliary table per LOB column; its name is made unique among the
						// auxiliary tables already built for this schema.
						newAuxiliaryTable.setName(LogicalCommandFactory.INSTANCE.createUniqueName(auxiliaryTables, resourceLoader.queryString("DEFAULT_TABLE_NAME_TEXT"))); //$NON-NLS-1$
						newAuxiliaryTable.setColumn(currentColumn);
						Index index =
							(Index) this.dbDef.getDataModelElementFactory().create(
								SQLConstraintsPackage.eINSTANCE.getIndex());
						// A unique index is named against the auxiliary table's own indexes.
						index.setName(LogicalCommandFactory.INSTANCE.createUniqueConstraintName(newAuxiliaryTable.getIndex(), PreferenceUtil.getExpandedIndexString(newAuxiliaryTable, null)));
						index.setUnique(true);
						newAuxiliaryTable.getIndex().add(index);
						// The index goes both onto the auxiliary table and into the index list of
						// the schema that owns the LOB column.
						currentSchema.getIndices().add(index);
						auxiliaryTables.add(newAuxiliaryTable);
					}
				}
			}
			List lobTablespaces = new ArrayList();
			Iterator auxiliaryTablesIter = auxiliaryTables.iterator();
			while (auxiliaryTablesIter.hasNext()) {
				ZSeriesAuxiliaryTable currentAuxiliaryTable = (ZSeriesAuxiliaryTable) auxiliaryTablesIter.next();
				// Every auxiliary table is added to the schema that owns the LOB column.
				currentSchema.getTables().add(currentAuxiliaryTable);
				// Each auxiliary table gets its own LOB tablespace with a name unique within this
				// schema's batch.
				ZSeriesTableSpace newLOBTablespace =
					(ZSeriesTableSpace) this.dbDef.getDataModelElementFactory().create(
						ZSeriesPackage.eINSTANCE.getZSeriesTableSpace());
				newLOBTablespace.setTablespaceType(ZSeriesTableSpaceType.LOB_LITERAL);
				newLOBTablespace.setName(LogicalCommandFactory.INSTANCE.createUniqueName(lobTablespaces, resourceLoader.queryString("DEFAULT_TABLESPACE_NAME_TEXT"))); //$NON-NLS-1$
				currentAuxiliaryTable.setTableSpace(newLOBTablespace);
				lobTablespaces.add(newLOBTablespace);
			}
			// The database is cast to ZSeriesDatabase; the instance is named uniquely among the
			// existing instances and then added to them.
			if (!lobTablespaces.isEmpty()) {			
				databaseInstance =
					(ZSeriesDatabaseInstance) this.dbDef.getDataModelElementFactory().create(
						ZSeriesPackage.eINSTANCE.getZSeriesDatabaseInstance());
				databaseInstance.setName(LogicalCommandFactory.INSTANCE.createUniqueName(((ZSeriesDatabase)database).getDatabaseInstances(), resourceLoader.queryString("DEFAULT_DATABASE_NAME_TEXT")));		 //$NON-NLS-1$
						((ZSeriesDatabase) database).getDatabaseInstances().add(databaseInstance);
			}
			Iterator lobTablespacesIter = lobTablespaces.iterator();
			while (lobTablespacesIter.hasNext()) {
				ZSeriesTableSpace currentLOBTablespace = (ZSeriesTableSpace) lobTablespacesIter.next();
				if (databaseInstance != null)
					databaseInstance.getTablespaces().add(currentLOBTablespace);
			}
		}
	}
	
	/**
	 * Copies naming-related dependencies (targets whose class simple name is NamingStandardImpl,
	 * GlossaryImpl or WordImpl) from the source table to the target table. It skips any whose
	 * target end the target table already references.
	 */
	private void addDependencies(PersistentTable sourceTable, PersistentTable targetTable) {
		Iterator sourceItr = sourceTable.getDependencies().iterator();
		Iterator targetItr = targetTable.getDependencies().iterator();
		Set nameSet = new TreeSet();
		List targetEndList = new ArrayList();
		boolean unique = false;
		
		while (targetItr.hasNext()) { 
			Dependency targetDep = (Dependency) targetItr.next();
			String targetDepName = targetDep.getTargetEnd().getClass().getSimpleName();
			if (targetDepName.equalsIgnoreCase("NamingStandardImpl") || targetDepName.equalsIgnoreCase("GlossaryImpl") || targetDepName.equalsIgnoreCase("WordImpl")) //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{
				nameSet.add(targetDep.getName());
				targetEndList.add(targetDep.getTargetEnd());
			}
		}
		
		while (sourceItr.hasNext()) {
			Dependency sourceDep = (Dependency) sourceItr.next();
			String sourceDepName = sourceDep.getTargetEnd().getClass().getSimpleName();
			if (sourceDepName.equalsIgnoreCase("NamingStandardImpl") || sourceDepName.equalsIgnoreCase("GlossaryImpl") || sourceDepName.equalsIgnoreCase("WordImpl"))//$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			{
				if (targetEndList.contains(sourceDep.getTargetEnd()))
					continue;
				else {
					// unique is true when the target already has a naming dependency with the same
					// name, and transformDependency receives that flag.
					unique = nameSet.contains(sourceDep.getName());
					physicalModelHelper.transformDependency(targetTable, sourceDep, unique);
					// Recorded so a second source dependency to the same end is not copied again.
					targetEndList.add(sourceDep.getTargetEnd());
				}
			}
		}
	}
}
