package com.ibm.datatools.transform.ui;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.util.EMFUtilities;
import com.ibm.datatools.core.services.INamingService;
import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.logical.ui.command.LogicalCommandFactory;
import com.ibm.datatools.project.internal.ui.explorer.providers.content.node.PhysicalDatabaseModel;
import com.ibm.datatools.transform.post.PostTransformService;
import com.ibm.datatools.transform.post.PostTransformServiceRegistry;
import com.ibm.datatools.transform.ui.properties.util.resources.ResourceLoader;
import com.ibm.datatools.transform.ui.util.LogicalModelHelper;
import com.ibm.datatools.transform.ui.util.LogicalPreferenceUtil;
import com.ibm.datatools.transform.ui.util.LogicalTransformHelper;
import com.ibm.datatools.transform.ui.util.PhysicalRelationshipHelper;
import com.ibm.datatools.transform.util.TransformToLogicalOptions;
import com.ibm.datatools.transform.util.WarningUtility;
import com.ibm.db.models.logical.AlternateKey;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.db.models.logical.RelationshipType;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.ISafeRunnable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.SafeRunner;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.RDBCorePlugin;
import org.eclipse.datatools.modelbase.sql.constraints.ForeignKey;
import org.eclipse.datatools.modelbase.sql.constraints.Index;
import org.eclipse.datatools.modelbase.sql.constraints.UniqueConstraint;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.PersistentTable;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class transforms physical tables into entities of a logical model.
 */
public class TransformToLogical 
{
    /**
     * Every created entity is added to this package's contents.
     */
    private com.ibm.db.models.logical.Package rootPackage = null;
	private DatabaseDefinition dbDef;
	//list of selected tables on which the reverse engineering will be performed
    private List tableList;
    private List tablesToBeRemovedList;
    private HashMap physicalToLogicalMap; 
    private Vector processedRelationshipVector;
    private LogicalModelHelper logicalModelHelper;
    private LogicalTransformHelper transformHelper;
    private TransformToLogicalOptions transformOptions;
       
    private IProgressMonitor monitor;
    
    /**
     * These strings are looked up once, when the class is loaded, and shared by all instances.
     */
    private static ResourceLoader resourceLoader = ResourceLoader.getResourceLoader();
    private static final String PRIMARY_KEY = resourceLoader.queryString("PRIMARY_KEY_NAME_TEXT");
    private static final String FOREIGN_KEY = ResourceLoader.getResourceLoader().queryString("FOREIGN_KEY_NAME_TEXT");
    private static final String RELATIONSHIP = ResourceLoader.getResourceLoader().queryString("RELATIONSHIP_NAME_TEXT");
   
    protected final String pluginId = TransformUIPlugin.getDefault().getBundle().getSymbolicName();
    
    /**
     * Constructor.
     * @param rootPackage the top-level package which will contain the Entities.
     * @param transformOptions the options controlling the transformation.
     * @param monitor the progress monitor, may be null.
     */    
    public TransformToLogical
    (
    	com.ibm.db.models.logical.Package rootPackage,
    	TransformToLogicalOptions transformOptions,
        IProgressMonitor monitor
    )
    {
        this.rootPackage = rootPackage;
        this.transformOptions = transformOptions;
                
        // May be null. All progress calls check for it.
        this.monitor = monitor;
    }
    
    /**
     * Perform the transformation from data definition to Logical Entity.
     */
    public String[] execute(Object[] selectedObjects)
    {
    	String[] warnings = null;

    	// WarningUtility is a shared default instance. Clearing it here keeps warnings from an
    	// earlier run out of this run's result.
    	WarningUtility.getDefault().clearWarnings();

    	// collect the tables to transform
    	java.util.List<Table> tables = new ArrayList<Table>();

    	// Essentially unwrapping function that walks all the selected objects and finds their contained elements at progressively lower levels until it finds tables
    	for ( int i=0; i<selectedObjects.length; i++ )
    	{
    		// Unrecognised objects and nulls match no branch and are ignored. A table reached
    		// twice, directly or through its schema, is added once, in order of first appearance.
    		Object currentObject = selectedObjects[i]; 
    		if ( currentObject instanceof PhysicalDatabaseModel )
    		{
    			Iterator modelContentIterator = ((PhysicalDatabaseModel) currentObject).getChildren().iterator();
    			while ( modelContentIterator.hasNext() )
    			{
    				Object obj = modelContentIterator.next();
    				if ( obj != null && obj instanceof Database )
    				{
    					// Only a schema's direct contents are searched. Tables are not looked for
    					// below that level.
    					Iterator containedSchemasIterator = RDBCorePlugin.getDefault().getContainmentService().getContainedElements((Database) obj).iterator();
    					while ( containedSchemasIterator.hasNext() )
    					{
    						Object containedSchema = containedSchemasIterator.next();
    						if ( containedSchema != null && containedSchema instanceof Schema )
    						{
    							Iterator containedElementsIterator = RDBCorePlugin.getDefault().getContainmentService().getContainedElements((Schema) containedSchema).iterator();
    							while ( containedElementsIterator.hasNext() )
    							{
    								Object containedElement = containedElementsIterator.next(); 
    								if ( containedElement != null && containedElement instanceof Table && !tables.contains((Table)containedElement) )
    								{
    									tables.add((Table)containedElement);
    								}
    							}
    						}
    					}
    				}
    			}
    		}
    		else if ( currentObject instanceof Database )
    		{
    			Iterator containedSchemasIterator = RDBCorePlugin.getDefault().getContainmentService().getContainedElements((Database) currentObject).iterator();
    			while ( containedSchemasIterator.hasNext() )
    			{
    				Object containedSchema = containedSchemasIterator.next();
    				if ( containedSchema != null && containedSchema instanceof Schema )
    				{
    					Iterator containedElementsIterator = RDBCorePlugin.getDefault().getContainmentService().getContainedElements((Schema) containedSchema).iterator();
    					while ( containedElementsIterator.hasNext() )
    					{
    						Object containedElement = containedElementsIterator.next();
    						if ( containedElement != null && containedElement instanceof Table && !tables.contains((Table)containedElement) )
    						{
    							tables.add((Table)containedElement);
    						}
    					}
    				}
    			}
    		}
    		else if ( currentObject instanceof Schema )
			{
				Iterator containedElementsIterator = RDBCorePlugin.getDefault().getContainmentService().getContainedElements((Schema) currentObject).iterator();
				while ( containedElementsIterator.hasNext() )
				{
					Object containedElement = containedElementsIterator.next();
					if ( containedElement != null && containedElement instanceof Table && !tables.contains((Table)containedElement) )
					{
						tables.add((Table)containedElement);
					}
				}
			}
    		else if ( currentObject instanceof Table )
    		{
    			Table table = (Table) currentObject;
    			if ( !tables.contains(table) )
    			{
    				tables.add(table);
    			}
    		}
    	}

    	// retrieve database and table definition for the selected table -- should only catch the first table in the list
    	if ( tables.size() > 0 )
    	{
    		// Only the first collected table decides the database definition. Both helpers, and so
    		// every table in the run, use that one definition.
    		Table table = (Table) tables.iterator().next();

    		Database database = ModelHelper.getDatabase( table.getSchema() );
    		dbDef =  (DatabaseDefinition) RDBCorePlugin.getDefault().getDatabaseDefinitionRegistry().getDefinition(database);


    		// initialize the helper classes for the transform
    		transformHelper = new LogicalTransformHelper(dbDef, transformOptions);
    		logicalModelHelper = new LogicalModelHelper(dbDef, transformOptions);

    		//transform the physical tables to logical entities and get the errors (if any)
    		warnings = transform(tables);    		
    	}
    
        return warnings;
    }
    
    /**
     * Transforms the given tables into entities, builds their relationships and runs the
     * registered post transform services.
     * @return an array of warnings/errors if any, generated during the transformation
     */
    private String[] transform(final List listOfTables)
    {
        DataToolsPlugin.getDefault().getCommandManager().runCommand(new Runnable(){
            
            public void run()
            {
                try
                {      
                    //hash map to store the transform map
                    physicalToLogicalMap = new HashMap();
                    
                    //Vector to store the physical foreign key while processing the relationships
                    processedRelationshipVector = new Vector();
                    //vector to store the tables that needs to be removed from the list
                    tablesToBeRemovedList = new Vector();
                    
                    //local instance of the list of tables that need to be transformed
                    tableList = listOfTables;               
                    
                    // The glossary project comes from the first table's resource only. A table
                    // with no resource skips the update, and any failure here is swallowed.
                    try
                    {		
                    	//Get the physical object that's selected
                    	if (listOfTables.size() > 0)
                        {
                        	SQLObject sqlObj = (SQLObject)listOfTables.get(0);
                            Resource resource = sqlObj.eResource();
                            IProject project = null;
                            if (resource != null)
                                {
                                		project = EMFUtilities.getIFile(resource).getProject();
                                		if (project != null)
                                			INamingService.INSTANCE.updateGlossary(project);
                                }
                        }            
                    }
                    catch (Exception exception)
                    {
                        //a failed glossary update does not stop the transformation
                    }
                    
                    // The monitor may be null, so every use is guarded. The worked amounts over
                    // the run are 2, 3, 4 and 6, or 15 units in all.
                    if(monitor!=null){
                    	monitor.subTask(resourceLoader.queryString("PROGRESS_BAR_CREATING_PACKAGE_TEXT"));
                        monitor.worked(2);
                    }
                    
                    //start transforming the list of tables one by one into Entity (This step does not creates the relationship)
                    
                    if(monitor!=null){
                    	monitor.subTask(resourceLoader.queryString("PROGRESS_BAR_CREATING_ENTITIES_TEXT"));
                        monitor.worked(3);
                    }
                    
                    // This is the first of two passes. Every entity must exist in
                    // physicalToLogicalMap before any foreign key is processed, because a foreign
                    // key may point at a table later in the list. Merging the passes would make
                    // such keys fail parent resolution.
                    Iterator tableIterator = tableList.iterator();
                    while(tableIterator.hasNext())
                    {
                        Table currentTable = null;
                        try
                        {
                            currentTable = (Table)tableIterator.next();
                            
                            //check the options set by client as to whether it wants to
                            //transform other objects or not.If the option is set not to transform
                            //any other objects then check the following if condition
                            if(transformOptions.excludeNonTables())
                            {            
                                //if the table is not an instance of PersistentTable then do not
                                //process it.This is a non table structure e.g. temp table or view
                                if(!(currentTable instanceof PersistentTable))
                                {
                                    // A skipped table gets no map entry. Any foreign key pointing
                                    // at it later produces a parent-resolution warning instead of
                                    // a relationship.
                                    continue;
                                }
                            }                
                            
                            //transform the table into Entity without creating the relationships
                            Entity newEntity = transformHelper.createEntity(rootPackage, currentTable, physicalToLogicalMap, tableList);
                            
                            // The map entry is needed by the relationship pass and by post
                            // transform services.
                            physicalToLogicalMap.put(currentTable, newEntity);
                            
                            rootPackage.getContents().add(newEntity);
                        }
                        catch(Exception e)
                        {
                            IStatus status = new Status(IStatus.ERROR, pluginId,
                            MessageFormat.format(resourceLoader.queryString("ENTITY_TRANSFORMATION_ERR_MESSG_TEXT"), currentTable.getName()), e);
                            WarningUtility.getDefault().addWarning(status);
                        }
                    }
                    
                    if(monitor!=null){
                    	monitor.subTask(resourceLoader.queryString("PROGRESS_BAR_PROCESSING_RELATIONSHIPS_TEXT"));
                        monitor.worked(4);
                    }
                    
                    Iterator processForRelationshipIterator = tableList.iterator();
                    while(processForRelationshipIterator.hasNext())
                    {
                        Table currentTable = (Table)processForRelationshipIterator.next();
                        
                        // Foreign keys are read only from PersistentTable, whatever
                        // excludeNonTables says. A view or temp table never contributes
                        // relationships.
                        if(currentTable instanceof PersistentTable)
                        {
                            processRelationships((PersistentTable)currentTable);
                        }
                    }
                   
                    
                    if(monitor!=null){
                    	monitor.subTask(resourceLoader.queryString("PROGRESS_BAR_FINISHING_UP_TEXT"));
                        monitor.worked(6);
                    }
                    
                    // Get list of processors and call them to post process the transform
                    String sourcePlugin = "DBM";
                    String targetPlugin = "LDM";
                    // The two keys select services registered for this transform direction. With
                    // none registered, no list is built.
                    boolean doPostTransform = PostTransformServiceRegistry.eINSTANCE.getPostTransformServiceCount(sourcePlugin, targetPlugin) > 0;
                    if (doPostTransform)
                    {
                      // Sorting works on a new list, so the collection returned by the registry is
                      // not reordered.
                      List<PostTransformService> postTransformServices = new ArrayList<PostTransformService>(PostTransformServiceRegistry.eINSTANCE.getPostTransformServices(sourcePlugin, targetPlugin));
                      // services whose id starts with "com.ibm.datatools." run first
                      Collections.sort
                        (postTransformServices, new Comparator<PostTransformService>()
                          {
                            // Services whose id starts with the prefix tested here sort before all
                            // others, and a null id counts as not matching. Every other pair
                            // compares equal, and Collections.sort is stable, so each group keeps
                            // its registry order. For example, registry order [x.A, P.B, y.C,
                            // P.D], where P is the prefix, becomes [P.B, P.D, x.A, y.C].
                            public int compare(PostTransformService object1, PostTransformService object2)
                            {                              
                              String id1 =  object1.getId();
                              String id2 =  object2.getId();
                              if (id1 != null && id1.startsWith("com.ibm.datatools."))
                              {
                                if (id2 != null && id2.startsWith("com.ibm.datatools."))
                                {
                                  return 0;
                                }
                                return  -1;
                              }
                              else if (id2 != null && id2.startsWith("com.ibm.datatools."))
                              {
                                return 1;
                              }
                              return 0;
                            }
                          });
                      for (final PostTransformService postTransformService : postTransformServices)
                      {                  
                        ISafeRunnable runnable = new ISafeRunnable() 
                        {
                          public void run() throws Exception
                          {
                            // The debug option is read on each service call. When it is true,
                            // entry and exit lines with the service id and name are printed around
                            // the call.
                            boolean debug = Boolean.parseBoolean(Platform.getDebugOption(pluginId + "/debug/postTransformService"));
                            if (debug)
                            {
                              System.out.println("-->PostTransformService ID=\"" + postTransformService.getId() + "\",NAME=\"" + postTransformService.getName() + "\"");
                            }
                            
                            // Each service receives the full selected list, including tables
                            // skipped above, and the same map built by both passes.
                            postTransformService.getProvider().postTransform(listOfTables, rootPackage, physicalToLogicalMap);
                            
                            if (debug)
                            {
                              System.out.println("<--PostTransformService ID=\"" + postTransformService.getId() + "\",NAME=\"" + postTransformService.getName() + "\"");
                            }
                          }

                          public void handleException(Throwable e)
                          {
                          } 
                        };
                        // An exception thrown by one service goes to handleException instead of
                        // propagating, so the remaining services still run.
                        SafeRunner.run(runnable);
                      }
                    }
                }
                catch( Exception e )
                {
                    TransformUIPlugin.getDefault().getLog().log(new Status ( IStatus.ERROR, TransformUIPlugin.getDefault().getBundle().getSymbolicName(), resourceLoader.queryString("TRANSFORM_UNEXPECTED_ERROR_MESSG_TEXT"), e ));
                }
                
            }//end of run method
        });
        
        // Warnings are read after runCommand returns. They hold whatever the per-table,
        // per-relationship and resolution steps added, but not the outer failure at the end of
        // run, which goes only to the plugin log.
        String[] warningMessages = WarningUtility.getDefault().getWarnings();
        return warningMessages;
    }
    
    /**
     * @return The Logical Entities created during transformation.
     */
    public HashMap getTransformResultMap()
    {
        // This is null until transform has run. Its entries include relationships and other mapped
        // objects, not just entities.
        return physicalToLogicalMap;
    }    

    /**
     * Returns the canonical list of column elements in *physical models* which were traced to a newly
     * created attribute element in the *logical model*.
     * @return The traceability HashMap of Column->Attribute for the transform
     */
    public HashMap<Column, Attribute> getCreateTraceabilityMap()
    {
    	// This is valid only after execute found at least one table. Before that, transformHelper
    	// is null.
    	return transformHelper.getCreateTraceabilityMap();
    }
    
    /**
     * Returns the canonical list of column elements in *physical models* which were traced to *existing*
     * attribute elements in the *logical model*. 
     * @return The traceability HashMap of Attribute->Column for the transform
     */
    public HashMap<Attribute, Column> getExistingTraceabilityMap()
    {
    	// This is valid only after execute found at least one table. Before that, transformHelper
    	// is null.
    	return transformHelper.getExistingTraceabilityMap();
    }
    
    /**
     * Function to handle the build of the relationship linkages once all the entities have been created
     */
    private void processRelationships( PersistentTable table )
    {
         Iterator relationshipIterator = table.getForeignKeys().iterator();
         while ( relationshipIterator.hasNext() )
         {
            ForeignKey currentRelationship = (ForeignKey) relationshipIterator.next();
            // Each foreign key is classified on its own, so one table can yield both identifying
            // and non-identifying relationships.
            if ( PhysicalRelationshipHelper.isIdentifying(currentRelationship) )
            {
                processIdentifyingRelationship(currentRelationship);
            }
            else
            {
                processNonIdentifyingRelationship(currentRelationship);
            }

            // The key is recorded after handling even when processing only logged a warning, since
            // both process methods catch their own errors.
            processedRelationshipVector.add( currentRelationship );
         }
    }

    /**
     * This function processes the foreign key constraint by creating a relationship which links
     * the parent entity and the child entity.
     * @param foreignKeyConstraint
     */
    private void processIdentifyingRelationship(ForeignKey foreignKeyConstraint)
    {
        // Every failure, including a ClassCastException when the referenced or base table is not a
        // PersistentTable, becomes a warning naming the foreign key. Relationship processing for
        // other keys continues.
        try
        {
            //get the parent table from the referenced table
            PersistentTable parentTable = (PersistentTable)foreignKeyConstraint.getReferencedTable();
            UniqueConstraint uniqueConstraint = foreignKeyConstraint.getUniqueConstraint();
            Index uniqueIndex = foreignKeyConstraint.getUniqueIndex();
            
            // When the foreign key has no referenced table, the parent comes from the unique
            // constraint's base table, or failing that from the unique index's table. If all three
            // are missing, the map lookup below yields null and the parent warning is issued.
            if (parentTable == null)
            {
              if (uniqueConstraint != null)
                parentTable = (PersistentTable)uniqueConstraint.getBaseTable();
              else if (uniqueIndex != null)
                parentTable = (PersistentTable)uniqueIndex.getTable();
            }
            
            //base table refers to the child table in RDBMS definition
            PersistentTable childTable = (PersistentTable)foreignKeyConstraint.getBaseTable();
            
            //get the corresponding entities for parent table and child table
            Entity parentEntity = (Entity)physicalToLogicalMap.get(parentTable);
            Entity childEntity = (Entity)physicalToLogicalMap.get(childTable);
            
            //if any of the entity is missing then put appropriate warning and return
            if(parentEntity == null)
            {
                IStatus status = new Status(IStatus.ERROR, pluginId,
                    MessageFormat.format(resourceLoader.queryString("PARENT_TABLE_RESOLUTION_ERR_MESSG_TEXT"), foreignKeyConstraint.getName()));
                WarningUtility.getDefault().addWarning(status);
                return;
            }
            
            if(childEntity == null)
            {
                IStatus status = new Status(IStatus.ERROR, pluginId,
                    MessageFormat.format(resourceLoader.queryString("CHILD_TABLE_RESOLUTION_ERR_MESSG_TEXT"), foreignKeyConstraint.getName()));
                WarningUtility.getDefault().addWarning(status);                
                return;
            }
            
            //get the uniqueConstraint, and the alternate key corresponding to the uniqueConstraint
            AlternateKey alternateKey = null;
            
           
            // A unique constraint takes precedence over a unique index. The mapped alternate key
            // is tried first, then a best match on the parent entity. With neither constraint nor
            // index, alternateKey stays null and the relationship is created without one.
            if (uniqueConstraint != null)
            {
              //	get the alternate key from the Map
              alternateKey = (AlternateKey)physicalToLogicalMap.get(uniqueConstraint);
              if (alternateKey == null)
              {
                //	if the alternate key is not found in the transform Map, then try to find the best match
                alternateKey = transformHelper.findBestMatchAlternateKey(parentEntity, uniqueConstraint);
              }
            }
            else if (uniqueIndex != null)
            {
              //	get the alternate key from the Map
              alternateKey = (AlternateKey)physicalToLogicalMap.get(uniqueIndex);
              if ( alternateKey == null )
              {
                //	if the alternate key is not found in the transform Map, then try to find the best match
                alternateKey = transformHelper.findBestMatchAlternateKey(parentEntity, uniqueIndex);
              }
            }
            
            //get the foreignKey corresponding to the foreignKeyConstraint
            com.ibm.db.models.logical.ForeignKey foreignKey = null;
            if (foreignKeyConstraint != null)
            {
            	foreignKey = (com.ibm.db.models.logical.ForeignKey)physicalToLogicalMap.get(foreignKeyConstraint);
            	
            	// A logical foreign key exists here only if entity creation registered one for
            	// this constraint. Otherwise the relationship is built by the overload without a
            	// foreign key.
            	if (foreignKey != null)
            	{
            	//Determine if we are in a mode that supports naming the FK constraint, and use the source constraint name 
            	String name = "";
            	// The source label is used only when isLabelNameSource is set. A null or empty
            	// result falls through to a generated name.
            	if (transformOptions.isLabelNameSource())
            		name = foreignKey.getLabel();
            	
            	//If the foreign key constraint name is blank, create a unique constraint name	
            	if ( name == null || name.length() <= 0 )
            	{
            		// The generated name is made unique against the foreign keys the child entity
            		// already has. For example, a second key between the same two entities gets a
            		// different name from the first.
            		name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childEntity.getForeignKeys(), LogicalPreferenceUtil.getExpandedFKString( childEntity, parentEntity ));
            	}
            	
            	//Change the case of our name as specified by the options
            	name = transformOptions.changeCase ( name );
            		
            	//set the name on the model element
            	foreignKey.setName( name );
            	}
            }
            
            Relationship relationship = null; 
            
            //create the relationship
            if (foreignKey != null)
            {
            	//Create with the FK reference
            	relationship = logicalModelHelper.createRelationship(parentEntity, alternateKey, childEntity, foreignKey, RelationshipType.IDENTIFYING_LITERAL, foreignKeyConstraint);
            	
            	//copy properties to the newly created relationship
            	transformHelper.copyProperties(foreignKeyConstraint, relationship);
                
                //copy documentation
            	transformHelper.copyDocumentation(foreignKeyConstraint, relationship);
            }
            else
            {
            	//Create without a reference to the FK
            	relationship = logicalModelHelper.createRelationship(parentEntity, alternateKey, childEntity, RelationshipType.IDENTIFYING_LITERAL, foreignKeyConstraint);
            	
            	//copy properties to the newly created relationship
            	transformHelper.copyProperties(foreignKeyConstraint, relationship);
                
                //copy documentation
            	transformHelper.copyDocumentation(foreignKeyConstraint, relationship);            
            }
            
            // The entry is keyed by the physical foreign key, with the new relationship as value.
            physicalToLogicalMap.put(foreignKeyConstraint, relationship);
        }
        catch(Exception e)
        {            
            IStatus status = new Status(IStatus.ERROR, pluginId, 
                MessageFormat.format(resourceLoader.queryString("LOGICAL_RELATIONSHIP_IDENTIFYING_TRANSFORM_ERR_MESSG_TEXT"), foreignKeyConstraint.getName()), e);
            WarningUtility.getDefault().addWarning(status);
        }
    }

    /**
     * This function processes the foreign key constraint by creating a relationship which links
     * the parent entity and the child entity.
     * @param foreignKeyConstraint
     */
    private void processNonIdentifyingRelationship(ForeignKey foreignKeyConstraint)
    {
        // Every failure, including a ClassCastException when the referenced or base table is not a
        // PersistentTable, becomes a warning naming the foreign key. Relationship processing for
        // other keys continues.
        try
        {
            //get the parent table from the referenced table
            PersistentTable parentTable = (PersistentTable)foreignKeyConstraint.getReferencedTable();
            UniqueConstraint uniqueConstraint = foreignKeyConstraint.getUniqueConstraint();
            Index  uniqueIndex = foreignKeyConstraint.getUniqueIndex();
            
            // The same parent fallback as for identifying relationships applies: referenced table,
            // then constraint base table, then index table.
            if ( parentTable == null  )
            {
            	if (uniqueConstraint != null)
            		parentTable = (PersistentTable)uniqueConstraint.getBaseTable();
            	else if (uniqueIndex != null)
            		parentTable = (PersistentTable)uniqueIndex.getTable();
            }

            //base table refers to the child table in RDBMS definition
            PersistentTable childTable = (PersistentTable)foreignKeyConstraint.getBaseTable();
            
            //get the corresponding entities for parent table and child table
            Entity parentEntity = (Entity)physicalToLogicalMap.get(parentTable);
            Entity childEntity = (Entity)physicalToLogicalMap.get(childTable);
            
            //if any of the entity is missing then put appropriate warning and return
            if(parentEntity == null)
            {
                IStatus status = new Status(IStatus.ERROR, pluginId,
                    MessageFormat.format(resourceLoader.queryString("PARENT_TABLE_RESOLUTION_ERR_MESSG_TEXT"), foreignKeyConstraint.getName()));
                WarningUtility.getDefault().addWarning(status);
                return;
            }
            
            if(childEntity == null)
            {
                IStatus status = new Status(IStatus.ERROR, pluginId,
                    MessageFormat.format(resourceLoader.queryString("CHILD_TABLE_RESOLUTION_ERR_MESSG_TEXT"), foreignKeyConstraint.getName()));
                WarningUtility.getDefault().addWarning(status);
                return;
            }
            
            //get the uniqueConstraint, and the alternate key corresponding to the uniqueConstraint
            AlternateKey alternateKey = null;
            
            // A unique constraint takes precedence over a unique index. The map is tried before a
            // best match, and alternateKey may remain null.
            if (uniqueConstraint != null)
            {
            	//	get the alternate key from the Map
	        	alternateKey = (AlternateKey)physicalToLogicalMap.get(uniqueConstraint);
	        	if (alternateKey == null)
	        	{
	        		//	if the alternate key is not found in the transform Map, then try to find the best match
	        		alternateKey = transformHelper.findBestMatchAlternateKey(parentEntity, uniqueConstraint);
	        	}
            }
            else if (uniqueIndex != null)
            {
            	//	get the alternate key from the Map
	        	alternateKey = (AlternateKey)physicalToLogicalMap.get(uniqueIndex);
	        	if (alternateKey == null)
	        	{
	        		//	if the alternate key is not found in the transform Map, then try to find the best match
	        		alternateKey = transformHelper.findBestMatchAlternateKey(parentEntity, uniqueIndex);
	        	}
            }
            
            //get the foreignKey corresponding to the foreignKeyConstraint
            com.ibm.db.models.logical.ForeignKey foreignKey = null;
            if (foreignKeyConstraint != null)
            {
            	foreignKey = (com.ibm.db.models.logical.ForeignKey)physicalToLogicalMap.get(foreignKeyConstraint);
            	
            	if (foreignKey != null)
            	{
            	//Determine if we are in a mode that supports naming the FK constraint, and use the source constraint name 
            	String name = "";
            	// The label is used only under isLabelNameSource. A blank name is generated unique
            	// among the child's foreign keys, then case-changed.
            	if (transformOptions.isLabelNameSource())
            		name = foreignKey.getLabel();
            	
            	//If the foreign key constraint name is blank, create a unique constraint name	
            	if ( name == null || name.length() <= 0 )
            	{
            		name = LogicalCommandFactory.INSTANCE.createUniqueConstraintName(childEntity.getForeignKeys(), LogicalPreferenceUtil.getExpandedFKString( childEntity, parentEntity ));
            	}
            	
            	//Change the case of our name as specified by the options
            	name = transformOptions.changeCase ( name );
            		
            	//set the name on the model element
            	foreignKey.setName( name );
            	}
            }
            
            Relationship relationship = null; 
            
            //create the relationship
            if ( foreignKey != null )
            {
            	//Create with the FK reference
            	relationship = logicalModelHelper.createRelationship(parentEntity, alternateKey, childEntity, foreignKey, RelationshipType.NON_IDENTIFYING_LITERAL, foreignKeyConstraint);
            	
            	//copy properties to the newly created relationship
            	transformHelper.copyProperties(foreignKeyConstraint, relationship);
                
                //copy documentation
                transformHelper.copyDocumentation(foreignKeyConstraint, relationship);
            }
            else
            {
            	//Create without a reference to the FK
            	relationship = logicalModelHelper.createRelationship(parentEntity, alternateKey, childEntity, RelationshipType.NON_IDENTIFYING_LITERAL, foreignKeyConstraint);

            	//copy properties to the newly created relationship
            	transformHelper.copyProperties(foreignKeyConstraint, relationship);
                
                //copy documentation
                transformHelper.copyDocumentation(foreignKeyConstraint, relationship);
            }
            
            physicalToLogicalMap.put(foreignKeyConstraint, relationship);
        }
        catch(Exception e)
        {            
            IStatus status = new Status(IStatus.ERROR, pluginId, 
                MessageFormat.format(resourceLoader.queryString("LOGICAL_RELATIONSHIP_NON_IDENTIFYING_TRANSFORM_ERR_MESSG_TEXT"), foreignKeyConstraint.getName()), e);
            WarningUtility.getDefault().addWarning(status);
        }
    }

}
