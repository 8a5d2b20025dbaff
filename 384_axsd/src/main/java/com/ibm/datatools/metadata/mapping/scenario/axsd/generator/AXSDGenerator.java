/*
 * Brings the decomposition annotations in a set of XML schema documents into line with an MSL
 * mapping model, whose groups name row sets of target tables and whose leaves map schema features
 * to columns. generateAXSDFromMSLModel fixes the group ids, turns every leaf into a RowSetMapping
 * filed under its feature key, and records each table's row sets. It then walks the schema
 * annotations, consuming entries that still match and deleting the rest, and writes what is left
 * as new attributes, rowSetMapping elements or table elements. The recursive process* methods
 * share one PathStack and one processed-feature set. commitSave saves the resource set of the
 * latest generation and reloads it.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.generator;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.scenario.axsd.AXSDMappingPlugin;
import com.ibm.datatools.metadata.mapping.ui.util.MappingHelperUtils;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.logging.Level;

import org.eclipse.core.resources.IResource;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDFeature;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDParticleContent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;

/**
 * The state of an instance comes from its latest generateAXSDFromMSLModel call and is read by
 * commitSave and getMappingIDTableMSLtoAXSD. Each new generation overwrites it.
 */
public class AXSDGenerator implements GeneratorConstants {

    /**
     * Stored at the end of each generation. saveAllXSDResources uses it to reload the resource set
     * after saving.
     */
    protected URI uri = null;
    
    /**
     * Loaded from the scenario URI at the start of each generation. The annotation walk edits
     * these resources in memory, and saveAllXSDResources writes them out and then replaces this
     * set with a new load.
     */
    protected ResourceSet resourceSet = null;

    /**
     * Stored at the end of each generation. saveAllXSDResources marks its groups and their leaves
     * as loaded after a save.
     */
    protected MSLMappingRootSpecification mslRoot;

    /**
     * The connection info is set up early in the generateAXSDFromMSLModel()
     * method and then referenced (read only) during the various methods
     * that implement the iterative process.
     */
    protected ConnectionInfo conInfo;

    /**
     * Maps each MSL group id to its row set name and each leaf id to the id built by
     * GeneratorUtility.createAXSDMappingID. createRowSetMapping fills it, and every generation
     * starts it as a new table.
     */
    private Hashtable mappingIDTable_msl_axsd;
    
    /**
     * Causes incremental generation of AXSD elements based on the specified
     * MSL model.
     * 
     * @param uri the file URI that corresponds to the AXSD Scenario.
     * @param mslRoot the MSL model from which the AXSD annotations are generated.
     * @return an instance of GeneratorResult.
     */
    public GeneratorResult generateAXSDFromMSLModel(URI uri, MSLMappingRootSpecification mslRoot) {

        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) {
            AXSDMappingPlugin.getTraceManager().entering(this.getClass().getName(), "generateAXSDFromMSLModel()", 
                    mslRoot);
        }

        // Recreated per call, so ids recorded by an earlier generation do not carry over into this
        // one.
        mappingIDTable_msl_axsd = new Hashtable();
        
        //new GeneratorResult object will be returned to other clients
        GeneratorResult result = new GeneratorResult();

        // stores a list of table names and corresponding rowsets
        HashMap tableRowSets = new HashMap();
        // stores the list of feature keys (as strings) and corresponding row set mappings
        HashMap rowSetMappings = new HashMap();
        // stores features that have already been processed during iteration
        HashSet processedFeaturesList = new HashSet();
        // Holds the chain of features from a global element down to the one being processed.
        // isPertinentMapping reads it to decide whether a mapping found in the schema lies under
        // one of the primary document's root elements.
        PathStack pathStack = new PathStack();

        // Must be set before any SQLIdentifier conversion below, because every table, schema, row
        // set and column name written or compared is formatted against this connection info.
        conInfo = getConnectionInfo(mslRoot);
        // Loaded before the root element keys are read, because
        // getRootElementKeysForPrimaryDocument works on this set.
        resourceSet = GeneratorUtility.loadInfosetResources(uri);
        //get the root element keys from the primary document in the resource
        //set (the file/schema document that corresponds to the AXSD scenario)
        HashSet rootElementKeysForPrimaryDoc = GeneratorUtility.getRootElementKeysForPrimaryDocument(resourceSet, result);
        
        // Collects the ids the groups will end up with, so that generated ids can avoid every id
        // that is kept.
        HashSet finalRowSetNames = new HashSet(mslRoot.getChildren().size());
        //mapping groups that are not loaded yet and whose id will be replaced
        HashSet mappingGroupsToRename = new HashSet();
        //first pass: determine the final list of rowsets that will be kept
        Iterator mappingGroupsItr = mslRoot.getChildren().iterator();
        // First pass. A group already loaded keeps its id, and that id is reserved. A group not
        // yet loaded is set aside for renaming. Groups whose map object is a discovered line take
        // no part in either list.
        while (mappingGroupsItr.hasNext()) {
            MSLMappingSpecification mappingGroup = (MSLMappingSpecification) mappingGroupsItr.next();
            if (!MappingHelperUtils.isDiscoveredLine(mappingGroup.getMapObject())) {
	            if (GeneratorUtility.isMappingSpecLoaded(mappingGroup)) {
	                finalRowSetNames.add(mappingGroup.getId());
	            } else {
	            	//not loaded: the group gets a new unique id
	            	mappingGroupsToRename.add(mappingGroup);
	            }
            }
        }

        // Renaming runs only after all kept ids are reserved, so a generated name cannot repeat
        // one of them. It must also finish before the second pass, because createRowSetMapping
        // uses the group's id as the row set name.
        Iterator mappingGroupsRenameItr = mappingGroupsToRename.iterator();
        while (mappingGroupsRenameItr.hasNext()) {
        	MSLMappingSpecification mappingGroup = (MSLMappingSpecification) mappingGroupsRenameItr.next();
        	if (!MappingHelperUtils.isDiscoveredLine(mappingGroup.getMapObject())) {
        		createUniqueRowSetName(mappingGroup, finalRowSetNames);
        	}
        }
        
        //second pass: process the mapping leaves of each group
        Iterator mappingGroupsLeafItr = mslRoot.getChildren().iterator();
        // Second pass. Every leaf of each group that is not a discovered line becomes a
        // RowSetMapping under its feature key in rowSetMappings. Its row set name is added to its
        // table's set in tableRowSets.
        while (mappingGroupsLeafItr.hasNext()) {
            MSLMappingSpecification mappingGroup = (MSLMappingSpecification) mappingGroupsLeafItr.next();
            //discovered lines are skipped
            if (!MappingHelperUtils.isDiscoveredLine(mappingGroup.getMapObject())) {
	            Iterator mappingsItr = mappingGroup.getChildren().iterator();
	            while (mappingsItr.hasNext()) {
	                MSLMappingSpecification mapping = (MSLMappingSpecification) mappingsItr.next();
	                processMappingLeaf(mapping, rowSetMappings, tableRowSets);
	            }
            }
        }
                
        // One variable shared across all annotations and resources. It ends up holding the value
        // of the last defaultSQLSchema element seen, and it later decides whether new table
        // elements need an SQLSchema child.
        String defaultSQLSchemaValue = null;
        // Project resources of schema files this run changed. Because it is a set, a file edited
        // many times is listed once.
        HashSet modifiedFiles = new HashSet();

        {
            // Table pass over every XSD resource in the set, not just the primary document. Table
            // elements that agree with the MSL row sets are kept, and the others are removed.
            Iterator resources = resourceSet.getResources().iterator();
            while (resources.hasNext()) {
                Resource resource = (Resource) resources.next();
                if (resource instanceof XSDResourceImpl) {
                    XSDResourceImpl xsdResource = (XSDResourceImpl) resource;
                    XSDSchema xsdSchema = xsdResource.getSchema();
                    EList globalAnnotations = xsdSchema.getAnnotations();
                    // Newly created decomposition elements take this prefix, so it is fixed per
                    // schema before any of them is built.
                    String db2DecompPrefix = getDb2DecompPrefix(xsdSchema);
                    // With no prefix bound to the decomposition namespace, "sql" is bound here so
                    // that the elements and attributes created later have a usable prefix.
                    if (db2DecompPrefix == null) {
                        db2DecompPrefix = "sql";
                        xsdSchema.getQNamePrefixToNamespaceMap()
                                .put(db2DecompPrefix, "http://www.ibm.com/xmlns/prod/db2/xdb1");
                    }
                    // now iterate through all global annotations and delete
                    // table elements that no longer match the MSL model
                    Iterator itGA = globalAnnotations.iterator();
                    while (itGA.hasNext()) {
                        XSDAnnotation annotation = (XSDAnnotation) itGA.next();
                        // defaultSQLSchema elements
                        ArrayList defaultSQLSchemaNodes = GeneratorUtility.getAppinfoChildren(
                                annotation, "http://www.ibm.com/xmlns/prod/db2/xdb1", "defaultSQLSchema");

                        // Only the first defaultSQLSchema element of an annotation is read. Its
                        // first child is taken to be the text node that holds the schema name.
                        if (defaultSQLSchemaNodes.size() > 0) {
                            Element defaultSQLSchemaElement = (Element) defaultSQLSchemaNodes.get(0);
                            defaultSQLSchemaValue = defaultSQLSchemaElement.getFirstChild()
                                    .getNodeValue();
                        }
                        // table elements
                        ArrayList tableNodes = GeneratorUtility.getAppinfoChildren(annotation,
                                "http://www.ibm.com/xmlns/prod/db2/xdb1", "table");
                        
                        // Each table element is compared against the model's row sets for the
                        // table it names.
                        for (int i = 0; i < tableNodes.size(); i++) {
                            // a table element that doesn't match is deleted
                            // and re-created
                            Element tableElement = (Element) tableNodes.get(i);
                            // A match means the element names a table the model also targets, with
                            // as many rowSet values as the model has row sets, each found among
                            // them. Removing the table from tableRowSets keeps it from being
                            // written again below. A table whose element does not match stays in
                            // tableRowSets, so it is rebuilt from MSL data after its old element
                            // is deleted.
                            if (tableExists(tableElement, defaultSQLSchemaValue, tableRowSets)) {
                                // table and rowSet information already exist
                                // and correlate with the MSL information, so
                                // they don't need to be added again
                                tableRowSets.remove(getQualifiedTableName(tableElement,
                                        defaultSQLSchemaValue));
                            } else {
                                // remove this node
                                removeElementFromAnnotationAppinfo(annotation, tableElement);
                                modifiedFiles.add(GeneratorUtility.getProjectResource(annotation
                                        .getSchema()));
                            }
                        }
                    }
                }
            }

            // Feature-level annotations are processed in the primary document only. The walk
            // starts at its global elements and descends through their types.
            XSDSchema primarySchemaDocument = GeneratorUtility.getPrimarySchemaDocument(
                    resourceSet);
            if (primarySchemaDocument != null) {
                // Feature annotations in the primary document use that document's own prefix for
                // the decomposition namespace.
                String db2DecompPrefix = getDb2DecompPrefix(primarySchemaDocument);

                // now go through reading the annotations of the schema document
                // and perform deltas, starting at the global element level and down

                {
                    // iterate through all global elements
                    EList globalElements = primarySchemaDocument.getElementDeclarations();
                    Iterator gEItr = globalElements.iterator();
                    while (gEItr.hasNext()) {
                        XSDElementDeclaration globalElement = (XSDElementDeclaration) gEItr.next();
                        // A global element that is not pertinent to the primary document's root
                        // element keys is skipped together with everything below it.
                        if (GeneratorUtility.isPertinentFeature(globalElement,
                                rootElementKeysForPrimaryDoc)) {
                            if (processFeatureForDB2XDBAnnotationDeltas(globalElement,
                                    rowSetMappings, db2DecompPrefix, rootElementKeysForPrimaryDoc,
                                    processedFeaturesList, modifiedFiles, pathStack, result)) {
                                modifiedFiles.add(GeneratorUtility.getProjectResource(globalElement
                                        .getSchema()));
                            }
                        }
                    }
                }

                // iterate through all of the remaining table mappings that need
                // to be added to the XSD
                ensureAppInfoExists(primarySchemaDocument);
                // ensureAppInfoExists guarantees at least one schema annotation with at least one
                // appinfo, so index 0 is valid in both lists. New table elements go into this
                // first appinfo.
                Element appInfoElement = (Element) ((XSDAnnotation) primarySchemaDocument
                        .getAnnotations().get(0)).getApplicationInformation().get(0);
                // The tables left in the map are those with no matching table element in any
                // schema: either never written, or deleted above as out of date.
                Iterator tablesItr = tableRowSets.keySet().iterator();
                while (tablesItr.hasNext()) {
                    String qualifiedTableName = (String) tablesItr.next();
                    String schemaName = GeneratorUtility.getTableSchemaName(qualifiedTableName);
                    String tableName = GeneratorUtility.getUnqualifiedTableName(qualifiedTableName);
                    // Every row set the model maps into this table becomes a rowSet child. For
                    // example, groups RS_A and RS_B both targeting HR.EMP give one table element
                    // with two rowSet children.
                    HashSet rowSetNames = getRowSetNames(qualifiedTableName, tableRowSets);
                    Document doc = appInfoElement.getOwnerDocument();
                    Element newTableElement = doc.createElementNS("http://www.ibm.com/xmlns/prod/db2/xdb1", "table");
                    newTableElement.setPrefix(db2DecompPrefix);
                    appInfoElement.appendChild(newTableElement);
                    // SQLSchema?
                    if (defaultSQLSchemaValue == null
                            || !defaultSQLSchemaValue.equals(schemaName)) {
                        // Reached when there is no default schema or the table's schema differs
                        // from it. With default HR, table HR.EMP gets only a name child, while
                        // SALES.ORDERS also gets SQLSchema SALES.
                        Element schemaElement = doc.createElementNS("http://www.ibm.com/xmlns/prod/db2/xdb1", "SQLSchema");
                        schemaElement.setPrefix(db2DecompPrefix);
                        schemaElement.appendChild(doc.createTextNode(
                                SQLIdentifier.toSQLFormat(schemaName, conInfo)));
                        newTableElement.appendChild(schemaElement);
                    }
                    // The unqualified table name is written in SQL format for the connection.
                    Element tableNameElement = doc.createElementNS("http://www.ibm.com/xmlns/prod/db2/xdb1", "name");
                    tableNameElement.setPrefix(db2DecompPrefix);
                    tableNameElement.appendChild(doc.createTextNode(
                            SQLIdentifier.toSQLFormat(tableName, conInfo)));
                    newTableElement.appendChild(tableNameElement);
                    // The rowSet children follow the set's iteration order, not the order of the
                    // groups in the model.
                    Iterator rowSetNamesItr = rowSetNames.iterator();
                    while (rowSetNamesItr.hasNext()) {
                        String rowSetName = (String) rowSetNamesItr.next();
                        Element rowSetElement = doc.createElementNS("http://www.ibm.com/xmlns/prod/db2/xdb1", "rowSet");
                        rowSetElement.setPrefix(db2DecompPrefix);
                        rowSetElement.appendChild(doc.createTextNode(
                                SQLIdentifier.toSQLFormat(rowSetName, conInfo)));
                        newTableElement.appendChild(rowSetElement);
                    }

                }
                // The primary schema counts as modified only when at least one table element was
                // added to it.
                if (tableRowSets.size() > 0) {
                    modifiedFiles.add(GeneratorUtility.getProjectResource(primarySchemaDocument));
                }
            }
        }

        // Stored only now, at the end, for later use by commitSave and saveAllXSDResources.
        if (mslRoot != this.mslRoot) {
            this.mslRoot = mslRoot;
        }        

        if (uri != this.uri) {
            this.uri = uri;
        }

        //the primary schema document is not reported as another modified file
        XSDSchema primarySchema = GeneratorUtility.getPrimarySchemaDocument(resourceSet);
        modifiedFiles.remove(GeneratorUtility.getProjectResource(primarySchema));
        // Converted to a list whose order follows the set's iteration.
        result.setModifiedFiles(new ArrayList(modifiedFiles));
        
        // The message holds numbered placeholders that the logger fills from fileNames, both built
        // by createModifiedFilesListForTrace.
        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINEST)) {
            ArrayList fileNames = new ArrayList();
            String traceString = createModifiedFilesListForTrace(modifiedFiles, fileNames);
            
            AXSDMappingPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), 
                    "generateAXSDFromMSLModel()", traceString, fileNames.toArray());
        }
        
        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) {
            AXSDMappingPlugin.getTraceManager().exiting(this.getClass().getName(), 
                "generateAXSDFromMSLModel()");
        }
        return result;
    }

    /**
     * Adds the resource names to fileNames in iteration order and returns a message with one
     * numbered placeholder per name, separated by commas. Two files give "other modified
     * files:{0},{1}" with both names in fileNames, and no files give just the prefix. The
     * placeholders start at 0, so fileNames must come in empty for them to line up.
     */
    protected String createModifiedFilesListForTrace(HashSet modifiedFiles, ArrayList fileNames) {
        StringBuffer sb = new StringBuffer();
        int index = 0;
        
        sb.append("other modified files:");
        Iterator itr = modifiedFiles.iterator();
        while (itr.hasNext()) {
            fileNames.add(((IResource) itr.next()).getName());
            sb.append('{').append(index++).append('}');
            if (itr.hasNext()) {
                sb.append(',');
            }
        }
        return sb.toString();
    }

    /**
     * Gives a group that is not yet loaded an id of the form schema_AXSD_table_n. The schema and
     * table names are each cut to 58 characters, and n is the lowest index from 0 whose name is
     * not yet in finalRowSetNames. For schema HR and table EMP with HR_AXSD_EMP_0 taken, the group
     * becomes HR_AXSD_EMP_1, and that name is reserved so later groups skip it.
     */
    protected void createUniqueRowSetName(MSLMappingSpecification mappingGroup,
    	HashSet finalRowSetNames) {
    	
    	//build a unique id for the group from the target schema and table names
    	int currentIndex = 0;

    	StringBuffer sb = new StringBuffer();
    	sb.append(getTruncatedStringIfNecessary(GeneratorUtility.getTargetSchemaName(mappingGroup), 58))
    	  .append("_AXSD_")
    	  .append(getTruncatedStringIfNecessary(GeneratorUtility.getTargetUnqualifiedTableName(mappingGroup), 58))
    	  .append('_');
    	  
    	String nameBase = sb.toString();
    	
    	// Counts upward from 0 until a free name is found. The set is finite, so the loop ends.
    	while (true) {
	    	if (!finalRowSetNames.contains(nameBase + currentIndex)) {
	    		break;
	    	}
	    	currentIndex++;
    	}
    	
    	// Generated names are capped below index 99999. At or beyond it, the group keeps its
    	// current id, which is reserved in the same way and logged at FINEST.
    	if (currentIndex < 99999) {
    		finalRowSetNames.add(nameBase + currentIndex);
    		mappingGroup.setId(nameBase + currentIndex);
    	} else { 
            //name range exhausted: keep the user defined id
            finalRowSetNames.add(mappingGroup.getId());
    		
    		if (AXSDMappingPlugin.getTraceManager().isTraceable(
    				"editors", Level.FINEST))
    				AXSDMappingPlugin.getTraceManager().logp(
    						Level.FINEST, this.getClass().getName(),
    						"createUniqueRowSetName()", "range exhausted, id:{0}",
    						mappingGroup.getId());
    	}
    }

    /**
     * Returns at most limit leading characters. For example, ("EMPLOYEES", 3) gives "EMP", and
     * shorter input comes back unchanged.
     */
    protected String getTruncatedStringIfNecessary(String input, int limit) {
    	if (input.length() > limit) {
    		return input.substring(0, limit);
    	}
    	return input;
    }
    
    /**
     * Requests that all XSD resources in the resource set be saved to disk.
     * 
     * @throws IOException if a problem occurs during the save operation.
     */
    public void commitSave() throws IOException {
        // Must follow generateAXSDFromMSLModel, which loads the resource set and stores the uri
        // and root that this save relies on.
        saveAllXSDResources();
    }

    /**
     * Returns the namespace prefix that is associated with the namespace
     * URI for the DB2 XDB annotation decomposition constructs.
     * 
     * @param xsdSchema
     *            Must not be null.
     * @return If a namespace prefix is found, the prefix is returned.  Otherwise
     *         null is returned.
     */
    protected String getDb2DecompPrefix(XSDSchema xsdSchema) {
        // Returns the first prefix, in map iteration order, bound to the decomposition namespace.
        // When several prefixes are bound to it, that order decides which one is used.
        String prefix = null;
        Map map = xsdSchema.getQNamePrefixToNamespaceMap();
        Set keySet = map.keySet();
        Iterator itr = keySet.iterator();
        while (itr.hasNext()) {
            String key = (String) itr.next();
            String namespace = (String) map.get(key);
            if (namespace.equals("http://www.ibm.com/xmlns/prod/db2/xdb1")) {
                prefix = key;
                break;
            }
        }
        return prefix;
    }

    /**
     * Updates the schema document to incorporate the appropriate deltas based on
     * the information in the in-memory MSL model and then mutates the schema
     * document as appropriate.
     * 
     * @param feature must not be null.
     * @param rowSetMappings must not be null.
     * @param db2DecompPrefix must not be null.
     * @param rootElementKeysForPrimaryDoc must not be null.
     * @param processedFeaturesList must not be null.
     * @param modifiedFiles must not be null.
     * @param pathStack must not be null.
     * @param result must not be null.
     * @return true if the schema was modified.
     */
    protected boolean processFeatureForDB2XDBAnnotationDeltas(XSDFeature feature, HashMap rowSetMappings,
            String db2DecompPrefix, HashSet rootElementKeysForPrimaryDoc, HashSet processedFeaturesList,
            HashSet modifiedFiles, PathStack pathStack, GeneratorResult result) {

        // Entry tracing records the feature's QName and the XPath of the path so far. These
        // arguments are built only when FINER tracing is on.
        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) {
            AXSDMappingPlugin.getTraceManager().entering(this.getClass().getName(), "processFeatureForDB2XDBAnnotationDeltas()", 
                    new Object[] { feature.getQName(), pathStack.createXpath() });
        }
        
        // modified reports edits to this feature or anything below it. hasExistingAttributeMapping
        // records that the attribute-form mapping already on the feature was kept, which forces
        // any further mappings into rowSetMapping elements.
        boolean modified = false;
        boolean hasExistingAttributeMapping = false;
        // The push comes before reference resolution, so the path shows the feature as it appears
        // at this position. The pop near the end balances it.
        try {
            pathStack.push(feature);
        } catch (Exception e) {
            // a failed push is ignored
        }
        // Annotations and attributes belong to the resolved declaration, so a reference is
        // replaced by its target before the key is made. Two references to one global element
        // therefore share one key.
        if (feature.isFeatureReference()) {
            // make sure we're working with a XSDAttributeDeclaration or 
            // XSDElementDeclaration, not a XSDAttributeReference or 
            // XDSElementReference
            feature = feature.getResolvedFeature();
        }

        String featureKey = GeneratorUtility.createFeatureKey((XSDFeature) feature);
        // A feature reached more than once, for example through a shared type or several
        // references, is edited only on its first visit. Its model entries are consumed on that
        // visit, so a later visit would find none left and would delete annotations that had
        // matched.
        if (!processedFeaturesList.contains(featureKey)) {
            // create a row set mapping object from the attributes of this feature
            RowSetMapping rsm = GeneratorUtility.createRowSetMappingFromAttributes((XSDFeature) feature,
                    result, conInfo);
            // Compares the mapping held in decomposition attributes on the feature itself. A null
            // rsm leaves the attributes alone. A mapping that is not pertinent at the current path
            // is not edited, only traced.
            if (rsm != null && GeneratorUtility.isPertinentMapping(pathStack, 
                    rootElementKeysForPrimaryDoc)) {
                
                // A match removes one model entry from this feature's list so it is not written
                // again. Otherwise all eight decomposition attributes are stripped, so the feature
                // can be rewritten from the model.
                if (!removeRowSetMappingIfExists(rsm, (ArrayList) rowSetMappings.get(featureKey)))
                {
                    NamedNodeMap attrs = feature.getElement().getAttributes();
                    removeNamedItemIfExists(attrs, "http://www.ibm.com/xmlns/prod/db2/xdb1", "rowSet");
                    removeNamedItemIfExists(attrs, "http://www.ibm.com/xmlns/prod/db2/xdb1", "column");
                    removeNamedItemIfExists(attrs, "http://www.ibm.com/xmlns/prod/db2/xdb1", "expression");
                    removeNamedItemIfExists(attrs, "http://www.ibm.com/xmlns/prod/db2/xdb1", "condition");
                    removeNamedItemIfExists(attrs, "http://www.ibm.com/xmlns/prod/db2/xdb1", "truncate");
                    removeNamedItemIfExists(attrs, "http://www.ibm.com/xmlns/prod/db2/xdb1", "locationPath");
                    removeNamedItemIfExists(attrs, "http://www.ibm.com/xmlns/prod/db2/xdb1", "normalization");
                    removeNamedItemIfExists(attrs, "http://www.ibm.com/xmlns/prod/db2/xdb1", "contentHandling");

                    modifiedFiles.add(GeneratorUtility.getProjectResource(feature.getSchema()));
                    modified = true;
                } else {
                    hasExistingAttributeMapping = true;
                }
            } else if (rsm != null && AXSDMappingPlugin.getTraceManager().isTraceable(
                    "editors", Level.FINEST)) {
                AXSDMappingPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), 
                    "processFeatureForDB2XDBAnnotationDeltas()", 
                    "non-pertinent mapping detected:{0}", rsm);
            }
            
            XSDAnnotation annotation = null;
            if (feature instanceof XSDElementDeclaration) {
                annotation = ((XSDElementDeclaration) feature).getAnnotation();
            } else {
                annotation = ((XSDAttributeDeclaration) feature).getAnnotation();
            }
            // Applies the same consume-or-delete rule to rowSetMapping elements in the feature's
            // appinfo: a match removes one model entry, and a miss queues the element for
            // deletion.
            if (annotation != null) {
                // iterate through all rowSetMapping elements
                ArrayList rowSetMappingNodes = GeneratorUtility.getAppinfoChildren(annotation,
                        "http://www.ibm.com/xmlns/prod/db2/xdb1", "rowSetMapping");
                ArrayList nodesToDelete = new ArrayList();
                // rsm is reused for each rowSetMapping element, replacing the attribute-form
                // mapping compared above.
                for (int i = 0; i < rowSetMappingNodes.size(); i++) {
                    rsm = GeneratorUtility.createRowSetMapping((XSDFeature) feature, (Element) rowSetMappingNodes
                            .get(i), result, conInfo);
                    if (rsm != null && GeneratorUtility.isPertinentMapping(pathStack, 
                            rootElementKeysForPrimaryDoc)) {
                        if (!removeRowSetMappingIfExists(rsm, (ArrayList) rowSetMappings.get(featureKey))) {
                            // delete the rowSetMapping node from the XML
                            // document
                            nodesToDelete.add(rowSetMappingNodes.get(i));
                        }
                    } else if (rsm != null && AXSDMappingPlugin.getTraceManager().isTraceable(
                            "editors", Level.FINEST)) {
                        AXSDMappingPlugin.getTraceManager().logp(Level.FINEST, 
                            this.getClass().getName(), 
                            "processFeatureForDB2XDBAnnotationDeltas()", 
                            "non-pertinent mapping detected:{0}", rsm);
                    }
                }
                
                // delete rowSetMapping nodes from the XSD, as appropriate
                if (nodesToDelete.size() > 0) {
                    // Queued elements are removed after all of them have been compared, and the
                    // file is marked once for the whole batch.
                    Iterator itr = nodesToDelete.iterator();
                    while (itr.hasNext()) {
                        removeElementFromAnnotationAppinfo(annotation, (Element) itr.next());
                    }                    
                    modifiedFiles.add(GeneratorUtility.getProjectResource(feature.getSchema()));
                    modified = true;
                }
            }
            
            // above processing is complete for existing annotations/rowSetMappings
            // for this feature.  Determine if any rowSetMappings/annotations need
            // to be added and add them if necessary.
            ArrayList featureMappings = (ArrayList) rowSetMappings.get(GeneratorUtility.createFeatureKey((XSDFeature) feature));
            // Entries still in the list had no counterpart in the schema. The key equals
            // featureKey, since feature is already resolved.
            if (featureMappings != null && featureMappings.size() > 0) {
                // With one new mapping and no kept attribute mapping, attributes are used. Two new
                // mappings become two rowSetMapping elements. One new mapping alongside a kept
                // attribute mapping goes into an element, because the attributes are taken.
                if (featureMappings.size() != 1 || hasExistingAttributeMapping) {
                    // add rowSetMapping elements to the appinfo of the feature
                    ensureAppInfoExists(feature);
                    // Read again because ensureAppInfoExists may have just created the annotation.
                    if (feature instanceof XSDElementDeclaration) {
                        annotation = ((XSDElementDeclaration) feature).getAnnotation();
                    } else {
                        annotation = ((XSDAttributeDeclaration) feature).getAnnotation();
                    }
                    // New rowSetMapping elements are appended to the first appinfo, next to any
                    // kept ones.
                    Element appInfoElement = (Element) annotation.getApplicationInformation().get(0);
                    Iterator itr = featureMappings.iterator();
                    while (itr.hasNext()) {
                        rsm = (RowSetMapping) itr.next();
                        Element rowSetMappingElement = createRowSetMappingElement(annotation
                                .getElement().getOwnerDocument(), rsm, db2DecompPrefix);
                        appInfoElement.appendChild(rowSetMappingElement);
                    }                    
                } else {
                    // create the attributes on the node as appropriate for the
                    // single rowSetMapping
                    rsm = (RowSetMapping) featureMappings.get(0);
                    // The single remaining mapping is written as decomposition attributes on the
                    // feature's own DOM element.
                    NamedNodeMap attrs = feature.getElement().getAttributes();
                    Document doc = feature.getElement().getOwnerDocument();
                    // Each creator returns null for an empty value, and that attribute is skipped.
                    // setNamedItemNS replaces an existing attribute with the same namespace and
                    // local name.
                    Attr newAttr = createTruncateAttribute(doc, rsm, db2DecompPrefix);
                    if (newAttr != null) {
                        attrs.setNamedItemNS(newAttr);
                    }
                    newAttr = createLocationPathAttribute(doc, rsm, db2DecompPrefix);
                    if (newAttr != null) {
                        attrs.setNamedItemNS(newAttr);
                    }
                    newAttr = createNormalizationAttribute(doc, rsm, db2DecompPrefix);
                    if (newAttr != null) {
                        attrs.setNamedItemNS(newAttr);
                    }
                    newAttr = createContentHandlingAttribute(doc, rsm, db2DecompPrefix);
                    if (newAttr != null) {
                        attrs.setNamedItemNS(newAttr);
                    }
                    newAttr = createRowSetAttribute(doc, rsm, db2DecompPrefix);
                    if (newAttr != null) {
                        attrs.setNamedItemNS(newAttr);
                    }
                    newAttr = createColumnAttribute(doc, rsm, db2DecompPrefix);
                    if (newAttr != null) {
                        attrs.setNamedItemNS(newAttr);
                    }
                    newAttr = createExpressionAttribute(doc, rsm, db2DecompPrefix);
                    if (newAttr != null) {
                        attrs.setNamedItemNS(newAttr);
                    }
                    newAttr = createConditionAttribute(doc, rsm, db2DecompPrefix);
                    if (newAttr != null) {
                        attrs.setNamedItemNS(newAttr);
                    }
                }
                // Reached whenever a mapping was added, in either form, so both branches mark the
                // file.
                modifiedFiles.add(GeneratorUtility.getProjectResource(feature.getSchema()));
                modified = true;
            }            
            // Recorded after the edits, so any later visit to this feature skips them.
            processedFeaturesList.add(featureKey);
        }

        // if it's an element declaration, process the complex type, if
        // applicable, to get its features
        if (feature instanceof XSDElementDeclaration) {
            // The type is visited even when the feature was already processed, so features
            // reachable only along this path are still walked.
            XSDElementDeclaration elementDecl = (XSDElementDeclaration) feature;
            XSDTypeDefinition xsdTypeDef = elementDecl.getTypeDefinition();
            if (xsdTypeDef instanceof XSDComplexTypeDefinition) {
                XSDComplexTypeDefinition complexType = (XSDComplexTypeDefinition) xsdTypeDef;
                // The method call is on the right of |=, so it always runs, and a true from either
                // level is kept.
                modified |= processComplexTypeForAnnotationDeltas(complexType, rowSetMappings,
                                db2DecompPrefix, rootElementKeysForPrimaryDoc, 
                                processedFeaturesList, modifiedFiles, pathStack, result);
            }
        } // else do nothing (it's an attribute declaration)

        // Balances the push at entry, so the stack again ends at the parent when control returns.
        pathStack.pop();

        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) {
            AXSDMappingPlugin.getTraceManager().exiting(this.getClass().getName(), "processFeatureForDB2XDBAnnotationDeltas()", 
                    new Boolean(modified));
        }
        
        return modified;
    }

    /**
     * Visits a complex type's attributes and then its content, passing the shared state through
     * unchanged. Returns true if any feature below it changed.
     */
    protected boolean processComplexTypeForAnnotationDeltas(XSDComplexTypeDefinition complexType,
            HashMap rowSetMappings, String db2DecompPrefix, HashSet rootElementKeysForPrimaryDoc, 
            HashSet processedFeaturesList, HashSet modifiedFiles, PathStack pathStack, GeneratorResult result) {

        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) {
            AXSDMappingPlugin.getTraceManager().entering(this.getClass().getName(), "processComplexTypeForAnnotationDeltas()", 
                    new Object[] { complexType.getQName(), pathStack.createXpath() });
        }

        boolean modified = false;

        // iterate through all of the attribute declarations for the complex
        // type
        EList attributesList = complexType.getAttributeUses();
        Iterator itr = attributesList.iterator();
        while (itr.hasNext()) {
            // Each attribute use is turned into its declaration and processed like any other
            // feature, so it joins the path as a child of the current element.
            XSDAttributeDeclaration attrDecl = ((XSDAttributeUse) itr.next())
                    .getAttributeDeclaration();
            modified |= processFeatureForDB2XDBAnnotationDeltas((XSDFeature) attrDecl, rowSetMappings,
                    db2DecompPrefix, rootElementKeysForPrimaryDoc, processedFeaturesList,
                    modifiedFiles, pathStack, result);
        }

        XSDComplexTypeContent contentType = complexType.getContentType();
        // Particle content, such as a group of child elements, is walked through
        // processParticleForAnnotationDeltas.
        if ((contentType != null) && (contentType instanceof XSDParticle)) {
            XSDParticle particle = (XSDParticle) contentType;
            modified |= processParticleForAnnotationDeltas(particle, rowSetMappings, db2DecompPrefix, 
                    rootElementKeysForPrimaryDoc, processedFeaturesList, modifiedFiles, pathStack, result);

        } else if (contentType != null && contentType instanceof XSDSimpleTypeDefinition) {
            // For simple content, getContent is examined and processed only when it is an element
            // declaration.
            XSDComplexTypeContent content = complexType.getContent();
            if (content != null && content instanceof XSDElementDeclaration) {
                XSDElementDeclaration elementDeclaration = (XSDElementDeclaration) content;
                modified |= processFeatureForDB2XDBAnnotationDeltas(elementDeclaration,
                                rowSetMappings, db2DecompPrefix, rootElementKeysForPrimaryDoc,
                                processedFeaturesList, modifiedFiles, pathStack, result);

            }
        }

        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) {
            AXSDMappingPlugin.getTraceManager().exiting(this.getClass().getName(), "processComplexTypeForAnnotationDeltas()", 
                    new Boolean(modified));
        }
        
        return modified;
        
    }

    /**
     * Visits every particle of a model group in order and returns true if any of them led to a
     * change.
     */
    protected boolean processModelGroupForAnnotationDeltas(XSDModelGroup modelGroup, HashMap rowSetMappings,
            String db2DecompPrefix, HashSet rootElementKeysForPrimaryDoc, HashSet processedFeaturesList,
            HashSet modifiedFiles, PathStack pathStack, GeneratorResult result) {

        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) {
            AXSDMappingPlugin.getTraceManager().entering(this.getClass().getName(), "processModelGroupForAnnotationDeltas()", 
                new Object[] { modelGroup.getCompositor(), pathStack.createXpath() });
        }

        boolean modified = false;
        EList theParticlesList = modelGroup.getParticles();
        for (int i = 0; i < theParticlesList.size(); i++) {
            XSDParticle particle = (XSDParticle) theParticlesList.get(i);
            modified |= processParticleForAnnotationDeltas(particle, rowSetMappings, db2DecompPrefix, 
                            rootElementKeysForPrimaryDoc, processedFeaturesList, modifiedFiles, pathStack, result);
        }

        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) {
            AXSDMappingPlugin.getTraceManager().exiting(this.getClass().getName(), "processModelGroupForAnnotationDeltas()", 
                    new Boolean(modified));
        }
        
        return modified;
        
    }
    
    /**
     * Dispatches on a particle's content. An element declaration is processed as a feature and a
     * model group as a group. Other content, such as wildcards, is passed over.
     */
    protected boolean processParticleForAnnotationDeltas(XSDParticle particle, HashMap rowSetMappings, 
            String db2DecompPrefix, HashSet rootElementKeysForPrimaryDoc, HashSet processedFeaturesList, 
            HashSet modifiedFiles, PathStack pathStack, GeneratorResult result) {

        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) {
            AXSDMappingPlugin.getTraceManager().entering(this.getClass().getName(), "processParticleForAnnotationDeltas()", 
                pathStack.createXpath());
        }

        boolean modified = false;
        
        XSDParticleContent content = particle.getContent();
        if ((content != null) && (content instanceof XSDElementDeclaration)) {
            XSDElementDeclaration xsdElementDecl = (XSDElementDeclaration) content;   
            modified |= processFeatureForDB2XDBAnnotationDeltas(xsdElementDecl, rowSetMappings, db2DecompPrefix, 
                            rootElementKeysForPrimaryDoc, processedFeaturesList, modifiedFiles, pathStack, result);

        } else if ((content != null) && (content instanceof XSDModelGroup)) {
            XSDModelGroup modelGroup = (XSDModelGroup) content;
            modified |= processModelGroupForAnnotationDeltas(modelGroup, rowSetMappings, db2DecompPrefix, 
                            rootElementKeysForPrimaryDoc, processedFeaturesList, modifiedFiles, pathStack, result);
        }
        
        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) {
            AXSDMappingPlugin.getTraceManager().exiting(this.getClass().getName(), 
                "processParticleForAnnotationDeltas()", new Boolean(modified));
        }
        
        return modified;
    }

    /**
     * Turns one MSL leaf into a RowSetMapping and registers it in both lookup maps. A leaf that is
     * not yet loaded gets a location path, computed from its input XPath and its group's input
     * feature. That path is stored on the mapping and in the leaf's MSL annotations, so it stays
     * in the model.
     */
    protected void processMappingLeaf(MSLMappingSpecification mappingLeaf, HashMap rowSetMappings ,
                                        HashMap tableRowSets) {
        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) {
            AXSDMappingPlugin.getTraceManager().entering(this.getClass().getName(), "processMappingLeaf()", mappingLeaf);
        }
        
        RowSetMapping rsm = createRowSetMapping(mappingLeaf);
        
        // mark whether the mapping is bound to implicitly loaded elements
        boolean isLoaded = GeneratorUtility.isMappingSpecLoaded(mappingLeaf);
        rsm.setLoaded(isLoaded);
        
        // The first input path, without namespaces, locates the feature inside the group's input
        // and is later used to resolve the location path.
        String xpath = ((MSLPath) mappingLeaf.getInputs().get(0)).getXPath().getPathWithoutNamespace();
        rsm.setXpathToFeature(xpath);
        
        if (!isLoaded) {
            LocationPathResolver resolver = new LocationPathResolver();
            resolver.computeObjectForPath(xpath, (XSDFeature) ((MSLMappingSpecification) mappingLeaf.getParent())
                    .getMapObject().getInputs().get(0));
            String locationPath = resolver.getLocationPath(resourceSet);
            // Replaces any location path that createRowSetMapping read from the annotations.
            rsm.setLocationPath(locationPath);
            setMappingSpecLocationPath(mappingLeaf, locationPath);
        }
        
        String featureKey = createFeatureKey(mappingLeaf);
        // processFeatureForDB2XDBAnnotationDeltas later consumes or writes the mappings under this
        // key.
        GeneratorUtility.putRowSetMapping(featureKey, rsm, rowSetMappings);
        // The qualified name comes from the group's target table, or otherwise from the leaf's
        // output path.
        String tableName = getQualifiedTableName(mappingLeaf);                    
        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINEST)) {
            AXSDMappingPlugin.getTraceManager().logp(Level.FINEST, this.getClass().getName(), "processMappingLeaf()", 
                "QTblName:{0}", tableName);
        }
        putTableRowSet(tableName, rsm.getRowSet(), tableRowSets);
        
        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) {
            AXSDMappingPlugin.getTraceManager().exiting(this.getClass().getName(), "processMappingLeaf()", rsm);
        }
        
        return;
    }
    
    /**
     * Ensures the feature has an annotation with at least one appinfo, creating either as needed.
     * Callers then read appinfo index 0 without further checks.
     */
    protected void ensureAppInfoExists(XSDFeature feature) {
        // will ensure annotation and appinfo exists for the passed in feature
        XSDAnnotation annotation = null;
        if (feature instanceof XSDElementDeclaration) {
            annotation = ((XSDElementDeclaration) feature).getAnnotation();
        } else {
            annotation = ((XSDAttributeDeclaration) feature).getAnnotation();
        }

        if (annotation == null) {
            annotation = XSDFactory.eINSTANCE.createXSDAnnotation();
            if (feature instanceof XSDElementDeclaration) {
                ((XSDElementDeclaration) feature).setAnnotation(annotation);
            } else {
                ((XSDAttributeDeclaration) feature).setAnnotation(annotation);
            }
        }
        EList appInfo = annotation.getApplicationInformation();
        if (appInfo.size() == 0) {
            Element appInfoElement = annotation.createApplicationInformation(null);
            // The new appinfo is marked xml:space="preserve" and appended to the annotation's DOM
            // element before any content is added.
            appInfoElement.setAttribute("xml:space", "preserve");
            annotation.getElement().appendChild(appInfoElement);            
        }
    }
    
    /**
     * Does the same for a schema: the first schema annotation is reused, or a new one is added to
     * the schema contents when there is none.
     */
    protected void ensureAppInfoExists(XSDSchema schema) {
        // will ensure annotation and appinfo exists for the primary schema
        XSDAnnotation annotation = null;
        EList annotationsList = schema.getAnnotations();
        if (annotationsList.size() == 0) {
            annotation = XSDFactory.eINSTANCE.createXSDAnnotation();
            schema.getContents().add(annotation);
        } else {
            annotation = (XSDAnnotation) annotationsList.get(0);
        }
        EList appInfo = annotation.getApplicationInformation();
        if (appInfo.size() == 0) {
            Element appInfoElement = annotation.createApplicationInformation(null);
            appInfoElement.setAttribute("xml:space", "preserve");
            annotation.getElement().appendChild(appInfoElement);            
        }
    }

    /**
     * The key comes from the first input of the leaf's map object, which is the schema feature
     * being mapped, so it matches keys built from resolved schema features.
     */
    protected String createFeatureKey(MSLMappingSpecification mappingLeaf) {
        return GeneratorUtility.createFeatureKey((XSDFeature) mappingLeaf.getMapObject().getInputs()
                .get(0));
    }

    /**
     * tableRowSets maps each qualified table name to the set of its row set names, so repeats
     * collapse. For example, two leaves of group RS1 on HR.EMP leave just {RS1}.
     */
    protected void putTableRowSet(String tableNameKey, String rowSetName, HashMap tableRowSets) {
        // will look up HashSet for key; if not found, will create set and add
        // entry.  Always add row set name value to the set so that a table
        // name key can hold several row sets
        if (tableRowSets.containsKey(tableNameKey)) {
            HashSet rowSetNameSet = (HashSet) tableRowSets.get(tableNameKey);
            rowSetNameSet.add(rowSetName);
            tableRowSets.put(tableNameKey, rowSetNameSet);
        } else {
            HashSet rowSetNameSet = new HashSet();
            rowSetNameSet.add(rowSetName);
            tableRowSets.put(tableNameKey, rowSetNameSet);
        }
    }

    
    /**
     * Removes the element from the appinfo of the annotation that is its parent. Appinfos that
     * are not the element's parent are left untouched.
     */
    protected void removeElementFromAnnotationAppinfo(XSDAnnotation annotation, Element element) {
        // remove the cached element from all of the appinfos
        EList appInfo = annotation.getApplicationInformation();
        Iterator itr = appInfo.iterator();
        while (itr.hasNext()) {
            Element appinfoElement = (Element) itr.next();
            // A DOM node has one parent, so at most one appinfo loses the element. If none is its
            // parent, nothing changes.
            if (element.getParentNode() == appinfoElement) {
                appinfoElement.removeChild(element);
            }
        }
    }
    
    /**
     * Removes the first entry equal to rsm from the list stored under featureKey, even if equals
     * matches several. The list is dereferenced without a check, so one must exist for the key.
     */
    protected void removeRowSetMapping(String featureKey, RowSetMapping rsm, 
            HashMap rowSetMappings) {
        // will look up array list for key; will remove the first row set
        // mapping in the list that equals rsm
        ArrayList mappingList = (ArrayList) rowSetMappings.get(featureKey);
        Iterator itr = mappingList.iterator();
        while (itr.hasNext()) {
            RowSetMapping current = (RowSetMapping) itr.next();
            if (current.equals(rsm)) {
                mappingList.remove(current);
                break;
            }
        }
    }
    
    /**
     * Returns whether an attribute with that namespace and local name was present, and removes it
     * if so.
     */
    protected boolean removeNamedItemIfExists(NamedNodeMap map, String namespaceURI, String localName) {
        if (map.getNamedItemNS(namespaceURI, localName) != null) {
            map.removeNamedItemNS(namespaceURI, localName);
            return true;
        }
        return false;
    }
        
    /**
     * Builds schema.table from a table element's SQLSchema and name children, falling back to the
     * default schema when there is no SQLSchema child. The result is in catalog form. For example,
     * name ORDERS with default HR gives the catalog form of "HR.ORDERS".
     */
    protected String getQualifiedTableName(Element tableElement, String defaultSQLSchemaName) {
        String sqlSchema = GeneratorUtility.getSingleChildElementValue(tableElement, 
                "http://www.ibm.com/xmlns/prod/db2/xdb1", "SQLSchema"); 
        String name =  GeneratorUtility.getSingleChildElementValue(tableElement, 
                "http://www.ibm.com/xmlns/prod/db2/xdb1", "name"); 
        String schemaQualifier = (sqlSchema == null) ? defaultSQLSchemaName : sqlSchema;
        return SQLIdentifier.toCatalogFormat(schemaQualifier + '.' + name, conInfo);                                                           
    }
    
    /**
     * A table element matches only when the model has row sets for its table and the element has
     * as many rowSet values as that set, each found in it. Element values {RS1, RS2} match model
     * {RS1, RS2} but not {RS1} or {RS1, RS3}. An element with no rowSet list is logged and counts
     * as no match.
     */
    protected boolean tableExists(Element tableElement, String defaultSQLSchemaValue, HashMap tableRowSets) {
        boolean result = false;
        HashSet rowSetNames = getRowSetNames(getQualifiedTableName(tableElement, 
                defaultSQLSchemaValue), tableRowSets);
        ArrayList rowSetValues = GeneratorUtility.getChildElementValues(tableElement, 
                "http://www.ibm.com/xmlns/prod/db2/xdb1", "rowSet");
        if (rowSetValues != null) {
            if (rowSetNames != null && rowSetNames.size() == rowSetValues.size()) {
                Iterator rseItr = rowSetValues.iterator();
                while (rseItr.hasNext()) {
                    // Each value is converted to catalog form before comparison, so spelling
                    // differences that format removes do not cause a mismatch.
                    String rowSetValue = SQLIdentifier.toCatalogFormat((String) rseItr.next(), conInfo);
                    if (!rowSetNameExists(rowSetValue, rowSetNames)) {
                        return false;
                    }
                }
                result = true;
            }
        } else {
            AXSDMappingPlugin.getDefault().log("tableExists():no rowSet element", null);
            result = false;
        }
        return result;
    }
    
    /**
     * Linear search by equals over the model's row set names.
     */
    protected boolean rowSetNameExists(String rowSetName, HashSet rowSetNames) {
        boolean result = false;
        Iterator rowSetNamesItr = rowSetNames.iterator();
        while (rowSetNamesItr.hasNext()) {
            String name = (String) rowSetNamesItr.next();
            if (name.equals(rowSetName)) {
                return true;
            }
        }
        return result;
    }
    
    /**
     * Returns null when the model has no row sets for the table, which tableExists treats as no
     * match.
     */
    protected HashSet getRowSetNames(String qualifiedTableName, HashMap tableRowSets) {
        return (HashSet) tableRowSets.get(qualifiedTableName);
    }
    
    /**
     * Removes and reports the first entry equal to rsm. This removal is how an existing schema
     * mapping consumes a model entry. A null list means the feature has no model mappings, so
     * nothing matches.
     */
    protected boolean removeRowSetMappingIfExists(RowSetMapping rsm, ArrayList rowSetMappings) {
        if (rowSetMappings == null)
            return false;
        
        Iterator itr = rowSetMappings.iterator();
        while (itr.hasNext()) {
            RowSetMapping currentRsm = (RowSetMapping) itr.next();
            if (rsm.equals(currentRsm)) {
                rowSetMappings.remove(currentRsm);
                return true;
            }
        }        
        return false;
    }
    
    /**
     * Copies the settings stored in the MSL annotations of the mapping
     * (content handling, truncate, normalization, expression, condition and
     * location path) into the row set mapping.
     * 
     * @param mapping
     * @param rsm
     */
    protected void readMSLAnnotationsForRowSetMapping(MSLMappingSpecification mapping, RowSetMapping rsm) {
        // Keys are looked up with the literal sql: prefix, independent of the prefix the schema
        // binds. Settings that are missing leave the mapping's values untouched.
        EMap annotations = mapping.getAnnotations();
        if (annotations.containsKey("sql:contentHandling")) {
            rsm.setContentHandling((String) annotations.get("sql:contentHandling"));   
        }
        if (annotations.containsKey("sql:truncate")) {
            rsm.setTruncate((String) annotations.get("sql:truncate"));   
        }
        if (annotations.containsKey("sql:normalization")) {
            rsm.setNormalization((String) annotations.get("sql:normalization"));   
        }        
        
        if (annotations.containsKey("sql:expression")) {
            rsm.setExpression((String) annotations.get("sql:expression"));   
        }
        if (annotations.containsKey("sql:condition")) {
            rsm.setCondition((String) annotations.get("sql:condition"));   
        }
        if (annotations.containsKey("sql:locationPath")) {
            rsm.setLocationPath((String) annotations.get("sql:locationPath"));   
        }
        
        if (annotations.containsKey("sql:locationPath")) {
            rsm.setLocationPath((String) annotations.get("sql:locationPath"));   
        }        
        
    }
    
    /**
     * Builds the model-side mapping for a leaf. Its feature is the first input of the leaf's map
     * object, and its row set is the group's id, which is why groups are renamed before leaves are
     * processed.
     */
    protected RowSetMapping createRowSetMapping(MSLMappingSpecification mapping) {
        // create a row set mapping: the row set is the id of the mapping group,
        // the column comes from the output table column or the output XPath
        RowSetMapping rsm = new RowSetMapping((XSDFeature) mapping.getMapObject().getInputs().get(0));
        rsm.setRowSet(mapping.getParent().getId());
        // With an output column, its name is the column. Otherwise the last segment of a four-part
        // output XPath is used, and other path shapes give a null column.
        if (mapping.getMapObject().getOutputs().size() > 0)
            rsm.setColumn(((Column)mapping.getMapObject().getOutputs().get(0)).getName());
        else {
            IXPath outputXpath = getOutputIXPathForMapping(mapping);
            rsm.setColumn(getColumnName(outputXpath));
        }
        
        // Optional settings are read after row set and column, so the ids below are built from a
        // complete mapping.
        readMSLAnnotationsForRowSetMapping(mapping, rsm);
        
        //fill in mapping id table: MSL ids to the corresponding AXSD ids
        mappingIDTable_msl_axsd.put(mapping.getParent().getId(), rsm.getRowSet());
        // The group id maps to its row set name, which is the same string here. The leaf id maps
        // to the AXSD id derived from the mapping.
        mappingIDTable_msl_axsd.put(mapping.getId(), GeneratorUtility.createAXSDMappingID(rsm, mapping.getId()));
        
        return rsm;
    }    

    /**
     * Builds a rowSetMapping element. Truncate, locationPath, normalization and contentHandling
     * become attributes, while rowSet, column, expression and condition become child elements,
     * each only when its value is non-empty.
     */
    protected Element createRowSetMappingElement(Document doc, RowSetMapping rsm, String db2DecompPrefix) {
        Element rowSetMapping = doc.createElementNS("http://www.ibm.com/xmlns/prod/db2/xdb1", "rowSetMapping");
        rowSetMapping.setPrefix(db2DecompPrefix);
        
        NamedNodeMap attrs = rowSetMapping.getAttributes();
        // add truncate, locationPath, normalization, contentHandling attributes (if necessary)
        Attr newAttr = createTruncateAttribute(doc, rsm, db2DecompPrefix);
        if (newAttr != null) {
            attrs.setNamedItemNS(newAttr);
        }     
        newAttr = createLocationPathAttribute(doc, rsm, db2DecompPrefix);
        if (newAttr != null) {
            attrs.setNamedItemNS(newAttr);
        }   
        newAttr = createNormalizationAttribute(doc, rsm, db2DecompPrefix);
        if (newAttr != null) {
            attrs.setNamedItemNS(newAttr);
        }   
        newAttr = createContentHandlingAttribute(doc, rsm, db2DecompPrefix);
        if (newAttr != null) {
            attrs.setNamedItemNS(newAttr);
        } 
        
        // create rowSet (if necessary)
        if (rsm.getRowSet() != null && !rsm.getRowSet().equals("")) {
            // rowSet and column text is converted to SQL format with conInfo.
            Element rowSetElement = doc.createElementNS("http://www.ibm.com/xmlns/prod/db2/xdb1", "rowSet");
            rowSetElement.setPrefix(db2DecompPrefix);
            rowSetElement.appendChild(doc.createTextNode(SQLIdentifier.toSQLFormat(
                    rsm.getRowSet(), conInfo)));
            rowSetMapping.appendChild(rowSetElement);
        }
        
        // create column (if necessary)
        if (rsm.getColumn() != null && !rsm.getColumn().equals("")) {
            Element columnElement = doc.createElementNS("http://www.ibm.com/xmlns/prod/db2/xdb1", "column");
            columnElement.setPrefix(db2DecompPrefix);
            columnElement.appendChild(doc.createTextNode(SQLIdentifier.toSQLFormat(
                    rsm.getColumn(), conInfo)));
            rowSetMapping.appendChild(columnElement);            
        }
        
        // create expression (if necessary)
        if (rsm.getExpression() != null && !rsm.getExpression().equals("")) {
            Element expressionElement = doc.createElementNS("http://www.ibm.com/xmlns/prod/db2/xdb1", "expression");
            expressionElement.setPrefix(db2DecompPrefix);
            // Expression and condition text is written as stored, with no identifier formatting.
            expressionElement.appendChild(doc.createTextNode(rsm.getExpression()));
            rowSetMapping.appendChild(expressionElement);            
        }
        
        // create condition (if necessary)
        if (rsm.getCondition() != null && !rsm.getCondition().equals("")) {
            Element conditionElement = doc.createElementNS("http://www.ibm.com/xmlns/prod/db2/xdb1", "condition");
            conditionElement.setPrefix(db2DecompPrefix);
            conditionElement.appendChild(doc.createTextNode(rsm.getCondition()));
            rowSetMapping.appendChild(conditionElement);            
        }
        
        return rowSetMapping;
    }
    
    /**
     * Every attribute creator follows the same rule: a null or empty value gives null, which
     * callers skip. Otherwise it returns an attribute in the decomposition namespace, with the
     * given prefix and the value.
     */
    protected Attr createTruncateAttribute(Document doc, RowSetMapping rsm, String db2DecompPrefix) {
        Attr truncateAttr = null;
        if (rsm.getTruncate() != null && !rsm.getTruncate().equals("")) {
            truncateAttr = doc.createAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1", "truncate");
            truncateAttr.setPrefix(db2DecompPrefix);
            truncateAttr.setNodeValue(rsm.getTruncate());
        }
        return truncateAttr;
    }
    
    protected Attr createLocationPathAttribute(Document doc, RowSetMapping rsm, String db2DecompPrefix) {
        Attr locationPathAttr = null;
        if (rsm.getLocationPath() != null && !rsm.getLocationPath().equals("")) {
            locationPathAttr = doc.createAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1", "locationPath");
            locationPathAttr.setPrefix(db2DecompPrefix);
            locationPathAttr.setNodeValue(rsm.getLocationPath());
        }
        return locationPathAttr;
    }
    
    protected Attr createNormalizationAttribute(Document doc, RowSetMapping rsm, String db2DecompPrefix) {
        Attr normalizationAttr = null;
        if (rsm.getNormalization() != null && !rsm.getNormalization().equals("")) {
            normalizationAttr = doc.createAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1", "normalization");
            normalizationAttr.setPrefix(db2DecompPrefix);
            normalizationAttr.setNodeValue(rsm.getNormalization());                    
        }     
        return normalizationAttr;
    }  
    
    protected Attr createContentHandlingAttribute(Document doc, RowSetMapping rsm, String db2DecompPrefix) {
        Attr contentHandlingAttr = null;
        if (rsm.getContentHandling() != null && !rsm.getContentHandling().equals("")) {
            contentHandlingAttr = doc.createAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1", "contentHandling");
            contentHandlingAttr.setPrefix(db2DecompPrefix);
            contentHandlingAttr.setNodeValue(rsm.getContentHandling());
        }
        return contentHandlingAttr;
    }

    protected Attr createRowSetAttribute(Document doc, RowSetMapping rsm, String db2DecompPrefix) {
        Attr rowSetAttr = null;
        if (rsm.getRowSet() != null && !rsm.getRowSet().equals("")) {
            rowSetAttr = doc.createAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1", "rowSet");
            rowSetAttr.setPrefix(db2DecompPrefix);
            // Like their element forms, the rowSet and column attribute values are SQL-formatted,
            // while the other attributes carry their values as stored.
            rowSetAttr.setNodeValue(SQLIdentifier.toSQLFormat(rsm.getRowSet(), conInfo));
        }
        return rowSetAttr;
    }

    protected Attr createColumnAttribute(Document doc, RowSetMapping rsm, String db2DecompPrefix) {
        Attr columnAttr = null;
        if (rsm.getColumn() != null && !rsm.getColumn().equals("")) {
            columnAttr = doc.createAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1", "column");
            columnAttr.setPrefix(db2DecompPrefix);
            columnAttr.setNodeValue(SQLIdentifier.toSQLFormat(rsm.getColumn(), conInfo));
        }
        return columnAttr;        
    }
    
    protected Attr createExpressionAttribute(Document doc, RowSetMapping rsm, String db2DecompPrefix) {
        Attr expressionAttr = null;
        if (rsm.getExpression() != null && !rsm.getExpression().equals("")) {
            expressionAttr = doc.createAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1", "expression");
            expressionAttr.setPrefix(db2DecompPrefix);
            expressionAttr.setNodeValue(rsm.getExpression());
        }
        return expressionAttr;        
    }
    
    protected Attr createConditionAttribute(Document doc, RowSetMapping rsm, String db2DecompPrefix) {
        Attr conditionAttr = null;
        if (rsm.getCondition() != null && !rsm.getCondition().equals("")) {
            conditionAttr = doc.createAttributeNS("http://www.ibm.com/xmlns/prod/db2/xdb1", "condition");
            conditionAttr.setPrefix(db2DecompPrefix);
            conditionAttr.setNodeValue(rsm.getCondition());
        }
        return conditionAttr;        
    }    
    
    /**
     * Uses the group's map object outputs, not the leaf's: its first output is the target Table.
     * Without one, the leaf's output XPath is parsed instead.
     */
    protected String getQualifiedTableName(MSLMappingSpecification mappingLeaf) {
        String qualifiedTableName = null;
        MSLMapping mapping = ((MSLMappingSpecification) mappingLeaf.getParent()).getMapObject();
        if (mapping.getOutputs() != null && mapping.getOutputs().size() > 0 ) {
            Table table = (Table) mapping.getOutputs().get(0);
            String tableName = table.getName();
            String schemaName = table.getSchema().getName();
            // Joined with a dot to match the schema.table keys used in tableRowSets.
            qualifiedTableName = schemaName + '.' + tableName;
        } else {
            IXPath outputXPath = getOutputIXPathForMapping(mappingLeaf);
            qualifiedTableName = getQualifiedTableName(outputXPath);
        }
        return qualifiedTableName;
    }
    
    /**
     * Only four-part paths are understood. For C.HR.EMP.SALARY the result is "HR.EMP", and any
     * other length gives null.
     */
    protected String getQualifiedTableName(IXPath outputXPath) {
        
        String qualifiedTableName = null;
        
        int pathElementCount = outputXPath.getPathElementCount();
        switch (pathElementCount) {
        case 4:
            // catalog.schema.table.column
            qualifiedTableName = outputXPath.getPathElm(1) + '.' + outputXPath.getPathElm(2);
            break;
            
        default:
            // other path forms are not supported
            break;
        }
        
        return qualifiedTableName;
    }
    
    /**
     * Uses the same four-part rule: C.HR.EMP.SALARY gives "SALARY", while a null path or any other
     * length gives null.
     */
    protected String getColumnName(IXPath outputXPath) {
        if (outputXPath == null) {
            return null;
        }
        
        String columnName = null;
        
        int pathElementCount = outputXPath.getPathElementCount();
        switch (pathElementCount) {
        case 4:
            // catalog.schema.table.column
            columnName = outputXPath.getPathElm(3);
            break;            
        default:
            // other path forms are not supported
            break;
        }        
        
        return columnName;
    }    
    
    /**
     * Returns the XPath of the leaf's first output, or null when the leaf has no outputs.
     */
    protected IXPath getOutputIXPathForMapping(MSLMappingSpecification mappingLeaf) {
        IXPath xPath = null;
        EList outputs = mappingLeaf.getOutputs();
        if (outputs != null && !outputs.isEmpty()) {
            MSLPath mslPath = (MSLPath) mappingLeaf.getOutputs().get(0);
            xPath = mslPath.getXPath();
        }
        return xPath;
    }
    
    /**
     * Saves each XSD resource with default options. An IOException stops the loop and is passed to
     * the caller before the reload. After all saves, the set is reloaded from uri and the stored
     * root is marked loaded.
     */
    protected void saveAllXSDResources() throws IOException {
        Iterator resources = resourceSet.getResources().iterator();
        while (resources.hasNext()) {
            Resource resource = (Resource) resources.next();
            if (resource instanceof XSDResourceImpl) {
                XSDResourceImpl xsdResource = (XSDResourceImpl) resource;
                xsdResource.save(null);
            }
        }
        
        // reload the resources to allow editors to reflect updates
        resourceSet = GeneratorUtility.loadInfosetResources(uri);
        // Marking everything loaded makes the next generation keep these ids as existing row sets
        // and skip location path computation for these leaves.
        markAllMappingGroupsAsLoaded(mslRoot);
    }
    
    /**
     * Marks each group and its direct leaves; deeper levels are not visited.
     */
    protected void markAllMappingGroupsAsLoaded(MSLMappingRootSpecification mslRoot) {
        Iterator mappingGroupsItr = mslRoot.getChildren().iterator();
        while (mappingGroupsItr.hasNext()) {
            MSLMappingSpecification mappingGroup = (MSLMappingSpecification) mappingGroupsItr.next();
            GeneratorUtility.setMappingSpecLoaded(mappingGroup, true);
            Iterator mappingItr = mappingGroup.getChildren().iterator();
            while (mappingItr.hasNext()) {
                MSLMappingSpecification mapping = (MSLMappingSpecification) mappingItr.next();
                GeneratorUtility.setMappingSpecLoaded(mapping, true);
            }
        }
    }
    
    /**
     * Sets a location path corresponding to the specified mapping specification.  The location
     * path is stored in the annotation map of the MSL model, and therefore must be incorporated
     * into the underlying XSD model in the generation step.
     * 
     * @param mapping must not be null.
     * @param locationPath must not be null.
     */
    public static void setMappingSpecLocationPath(MSLMappingSpecification mapping,
            String locationPath) {
        // Stored under "sql:locationPath", the key readMSLAnnotationsForRowSetMapping reads, so
        // later generations pick the path up from the model.
        EMap annotations = mapping.getAnnotations();
        annotations.put("sql:locationPath", locationPath);
    }
    
    protected ConnectionInfo getConnectionInfo(MSLMappingRootSpecification mslRoot) {
        // The connection info comes from the project that contains the resource of the MSL root.
        return ProjectHelper.getConnectionInfo(mslRoot.getIResource().getProject());        
    }
    
    /**
     * Returns the table filled by the latest generation itself; the next generation replaces it
     * with a new one.
     */
    public Hashtable getMappingIDTableMSLtoAXSD() {
        return mappingIDTable_msl_axsd;
    }
}
