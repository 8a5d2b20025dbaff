/*
 * Builds an MSL mapping root specification from an annotated XML schema set, tying schema elements
 * and attributes to relational tables and columns. generateMSLModelFromAXSD first reads the global
 * annotations of every loaded schema to learn a default SQL schema and a map from rowSet names to
 * qualified table names. It then walks each pertinent global element of the primary schema, going
 * down through complex types, particles and model groups with a PathStack that tracks the current
 * XPath, and collects RowSetMapping objects per rowSet. processRowSetMappings then checks and
 * completes those mappings, after which the generator emits root inputs and outputs, one mapping
 * group per rowSet and one child mapping per RowSetMapping. The conInfo and
 * mappingIDTable_axsd_msl fields are overwritten on every call, so getMappingIDTableAXSDtoMSL
 * reflects only the most recent generation.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.generator;

import com.ibm.datatools.common.util.SQLIdentifier;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.impl.IXPath;
import com.ibm.datatools.metadata.mapping.scenario.axsd.AXSDMappingPlugin;
import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;
import com.ibm.datatools.project.dev.util.ProjectHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.logging.Level;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.osgi.util.NLS;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFeature;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDParticleContent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.util.XSDResourceImpl;
import org.w3c.dom.Element;

/**
 * Generates MSL from a AXSD instance document.
 *
 *
 */
public class MSLGenerator implements GeneratorConstants {

    /** Connection info */
    protected ConnectionInfo conInfo;

    /**
     * Maps keys from the annotated schema to MSL mapping IDs. A group uses its rowSet name as key;
     * a column mapping uses the key built by GeneratorUtility.createAXSDMappingID. It stays null
     * until generateMSLModelFromAXSD runs, and each run replaces it.
     */
    private Hashtable mappingIDTable_axsd_msl;

    /**
     * @param ifile
     * @param xsdInstanceURI
     * @return GeneratorResult
     */
    public GeneratorResult generateMSLModelFromAXSD(IFile ifile, URI xsdInstanceURI) throws CoreException {
        // The trace check comes before the entering call, so the argument array is only built when
        // FINER tracing of "editors" is on. The other methods use the same guard pattern.
        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) { //$NON-NLS-1$
            AXSDMappingPlugin.getTraceManager().entering(
                getClass().getName(), "generateMSLModelFromAXSD()", new Object[] { ifile, xsdInstanceURI }); //$NON-NLS-1$
        }
        // table from AXSD mapping to MSL mapping
        mappingIDTable_axsd_msl = new Hashtable();
        GeneratorResult result = new GeneratorResult();
        // Keys are rowSet names and values are qualified "schema.table" strings.
        // processGlobalAnnotations fills this map from table annotations, and
        // processRowSetMappings adds entries for rowSets that have no table annotation.
        HashMap tableRowSets = new HashMap();
        // Each list is filled by cacheRSMForMSLGeneration in the order the walk visits features,
        // and processRowSetMappings later prunes it.
        HashMap rowSetMappings = new HashMap(); // key: rowset name, value: list of RowSetMapping objects
        // Every pertinent global element is added here whether or not it produced a mapping.
        // createRootInputsAndOutputsFromRowSetMappings later keeps only the ones listed in
        // mappingRootInputsNeeded.
        ArrayList mappingRootInputs = new ArrayList();
        // Holds "namespace name" keys of root elements that carry at least one usable mapping. If
        // it stays empty, no inputs, outputs or mapping groups are generated.
        HashSet mappingRootInputsNeeded = new HashSet();
        // Holds distinct SQL schema names; each becomes one root output resource.
        HashSet mappingRootOutputs = new HashSet();
        // Keys are resolved feature declarations and values are lists of their cached
        // RowSetMappings. A feature reached again through another path is found here, so its
        // annotations are not read twice.
        HashMap processedFeatures = new HashMap();
        // The walk pushes each visited feature on entry and pops it on exit, so createXpath always
        // describes the path from the current global element down to the feature being handled.
        PathStack pathStack = new PathStack();
        String defaultSQLSchemaValue = null;

        String projectName = ifile.getProject().getName();
        // conInfo must be set before processGlobalAnnotations and the feature walk, because both
        // pass it to SQLIdentifier.toCatalogFormat to bring identifiers into catalog form.
        conInfo = ProjectHelper.getConnectionInfo(ifile.getProject());

        // generate root spec
        MSLMappingRootSpecification rootSpec = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
        // Identifies the mapping scenario that this generator produces.
        rootSpec.setScenario("com.ibm.datatools.metadata.mapping.scenario.axsd"); //$NON-NLS-1$

        // Loads the instance document together with the schemas it pulls in; only the primary
        // schema document is walked for mappings below.
        ResourceSet resourceSet = GeneratorUtility.loadInfosetResources(xsdInstanceURI);
        XSDSchema primarySchemaDocument = GeneratorUtility.getPrimarySchemaDocument(resourceSet);

        // retrieve AXSD schemas imported or included by the primary AXSD schema,
        // determine what root elements of these schemas the primary AXSD schema
        // references; by default, this method limits the sphere of influence to
        // the primary schema, and any schemas imported or included by the primary
        // schema; in other words, there is no meaningful association between the
        // primary schema and a schema that imports it, which leaves its root
        // elements unreferenced
        HashSet rootElementKeysForPrimaryDoc = GeneratorUtility.getRootElementKeysForPrimaryDocument(resourceSet, result);

        // Must run before the walk: the default schema it returns is passed into the walk and into
        // processRowSetMappings, and it fills tableRowSets, which the group loop below reads.
        defaultSQLSchemaValue = processGlobalAnnotations(resourceSet, tableRowSets, result);

        // process all global element declarations - we are only interested in locating mappings in the primary AXSD schema;
        // each time we find a mapping, we track the input path and the feature
        if (primarySchemaDocument != null) {

            // Only global element declarations are starting points; global attributes and types
            // are reached only through these elements.
            EList globalElements = primarySchemaDocument.getElementDeclarations();
            Iterator gEItr = globalElements.iterator();
            while (gEItr.hasNext()) {
                XSDElementDeclaration globalElement = (XSDElementDeclaration) gEItr.next();

                // Elements that fail the check against the root keys are skipped, so they add
                // neither mappings nor inputs.
                if (GeneratorUtility.isPertinentFeature(globalElement, rootElementKeysForPrimaryDoc)) {
                    processFeatureForDB2XDBAnnotations(
                                    globalElement,
                                    defaultSQLSchemaValue,
                                    rowSetMappings,
                                    tableRowSets,
                                    rootElementKeysForPrimaryDoc,
                                    mappingRootInputsNeeded,
                                    mappingRootOutputs,
                                    processedFeatures,
                                    pathStack,
                                    result);
                    // Recorded after its subtree has been walked; whether it is actually needed is
                    // decided later from mappingRootInputsNeeded.
                    mappingRootInputs.add(globalElement);
                }
            }
        }

        // Mappings left with no XPath, or with a rowSet that cannot be qualified, are dropped
        // here, and rowSets left with an empty list are removed. As a result, every remaining
        // rowSet has a non-empty list and a tableRowSets entry.
        processRowSetMappings(defaultSQLSchemaValue, rowSetMappings, tableRowSets, mappingRootInputsNeeded, mappingRootOutputs, result);

        // When nothing needs an input, the root spec is returned with only its scenario set, and
        // any messages collected so far remain in the result.
        if (!mappingRootInputsNeeded.isEmpty()) {

            // at root level define the inputs and outputs (including all overflow)
            createRootInputsAndOutputsFromRowSetMappings(rootSpec, mappingRootInputs, mappingRootInputsNeeded, mappingRootOutputs, projectName);

            // Iterates the HashMap's keys, so groups appear in hash order rather than in
            // declaration order.
            Iterator trsItr = tableRowSets.keySet().iterator();
            while (trsItr.hasNext()) {
                String rowSetKey = (String) trsItr.next();
                String qualifiedTableName = (String) tableRowSets.get(rowSetKey);

                // rowSets that were declared in a table annotation but never mapped by any feature
                // are skipped, so no empty groups are produced.
                if (rowSetMappings.containsKey(rowSetKey)) {
                    // The list has at least one element here, because processRowSetMappings
                    // removes any rowSet whose list became empty.
                    ArrayList rowSetMappingList = getRowSetMapping(rowSetKey, rowSetMappings);

                    // each group maps to a specific RowSet ID:
                    MSLMappingSpecification mappingGroup = MSLFactory.eINSTANCE.createMSLMappingSpecification();
                    mappingGroup.setId(rowSetKey);
                    // A group's entry maps the rowSet name to the group ID, which was just set to
                    // that same name.
                    mappingIDTable_axsd_msl.put(rowSetKey, mappingGroup.getId());

                    // calculate the head of the XPath pointing to the Feature:
                    IXPath xpath = new IXPath(((RowSetMapping) rowSetMappingList.get(0)).getXpathToFeature());
                    // With a resource path such as /p/a.xsd and a head of /order, the input
                    // becomes "{/p/a.xsd}:/order".
                    mappingGroup.getInputs().add(createInputMSLPath(primarySchemaDocument, xpath.getXPathHead(1)));

                    // Passing a null column produces a table-level output path for the group as a
                    // whole.
                    mappingGroup.getOutputs().add(
                                    createOutputMSLPath(
                                                    projectName, GeneratorUtility.getDatabaseName(projectName), // could make this configurable
                                                    qualifiedTableName,
                                                    null));

                    // Marks the group as loaded, and each child mapping below is marked the same
                    // way.
                    GeneratorUtility.setMappingSpecLoaded(mappingGroup, true);
                    rootSpec.getChildren().add(mappingGroup);

                    // add a mapping for each column:
                    Iterator rsmlItr = rowSetMappingList.iterator();
                    while (rsmlItr.hasNext()) {
                        RowSetMapping rsm = (RowSetMapping) rsmlItr.next();

                        // Each RowSetMapping in the rowSet becomes one child mapping, in list
                        // order.
                        MSLMappingSpecification mapping = MSLFactory.eINSTANCE.createMSLMappingSpecification();
                        GeneratorUtility.setMappingSpecLoaded(mapping, true);

                        // Unlike the group, the child's input uses the feature's full XPath.
                        mapping.getInputs().add(createInputMSLPath(primarySchemaDocument, rsm.getXpathToFeature()));

                        // we might not be mapped to a column (e.g. - the column annotation might be missing),
                        // but we might contain rowSetMappings of our own; in such case, continue processing:
                        if (rsm.getColumn() != null && !rsm.getColumn().equals("")) {
                            mapping.getOutputs().add(
                                        createOutputMSLPath(projectName, GeneratorUtility.getDatabaseName(projectName), // could make this
                                                                                                                        // configurable
                                                        qualifiedTableName,
                                                        rsm.getColumn()));
                        }
                        // Copies the optional SQL settings of the mapping into MSL annotations.
                        addMSLAnnotationsForRowSetMapping(mapping, rsm);
                        // add MSL mapping to MSL mapping group:
                        mappingGroup.getChildren().add(mapping);
                        // fill in mapping IDs table
                        mappingIDTable_axsd_msl.put(GeneratorUtility.createAXSDMappingID(rsm, mapping.getId()), mapping.getId());
                    }
                }
            }
        }

        // The root spec is always set on the result, even when it has no children.
        result.setRootSpecification(rootSpec);
        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) { //$NON-NLS-1$
            AXSDMappingPlugin.getTraceManager().exiting(
                getClass().getName(), "generateMSLModelFromAXSD()", rootSpec); //$NON-NLS-1$
        }
        return result;
    }

    /**
     * @param resourceSet
     * @param tableRowSets
     * @param result
     * @return defaultSQLSchemaValue
     */
    protected String processGlobalAnnotations(ResourceSet resourceSet, HashMap tableRowSets, GeneratorResult result) {
        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) { //$NON-NLS-1$
            AXSDMappingPlugin.getTraceManager().entering(
                getClass().getName(), "processGlobalAnnotations()"); //$NON-NLS-1$
        }

        // Holds the first default SQL schema found. It is null when no schema declares one, and
        // callers must handle that.
        String defaultSQLSchemaValue = null;

        // Walks every resource in the set, not just the primary one, so defaults and tables
        // declared in imported or included schemas also count.
        Iterator resources = resourceSet.getResources().iterator();
        while (resources.hasNext()) {
            Resource resource = (Resource) resources.next();
            // Non-schema resources, such as the instance document, are skipped.
            if (resource instanceof XSDResourceImpl) {
                XSDResourceImpl xsdResource = (XSDResourceImpl) resource;
                XSDSchema xsdSchema = xsdResource.getSchema();

                // process global annotations:
                EList globalAnnotations = xsdSchema.getAnnotations();

                Iterator itGA = globalAnnotations.iterator();
                while (itGA.hasNext()) {
                    XSDAnnotation annotation = (XSDAnnotation) itGA.next();

                    // Only the first defaultSQLSchema element of an annotation is used, and its
                    // value is read from the element's first child node.
                    ArrayList defaultSQLSchemaNodes = GeneratorUtility.getAppinfoChildren(annotation, "http://www.ibm.com/xmlns/prod/db2/xdb1", "defaultSQLSchema"); //$NON-NLS-1$ //$NON-NLS-2$
                    if (defaultSQLSchemaNodes.size() > 0) {
                        Element defaultSQLSchemaElement = (Element) defaultSQLSchemaNodes.get(0);
                        String obtainedDefaultSQLSchemaValue = SQLIdentifier.toCatalogFormat(
                                        defaultSQLSchemaElement.getFirstChild().getNodeValue(),
                                        conInfo);

                        // The first value wins. If one schema gives A and a later one gives B, the
                        // value stays A and a message is added. A repeat of the same value falls
                        // into the else branch and just reassigns it.
                        if (defaultSQLSchemaValue != null && !defaultSQLSchemaValue.equals(obtainedDefaultSQLSchemaValue)) {
                            if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINEST)) { //$NON-NLS-1$
                                AXSDMappingPlugin.getTraceManager().logp(
                                    Level.FINEST, getClass().getName(), "processGlobalAnnotations()", NLS.bind( //$NON-NLS-1$
                                        MappingScenarioAXSDResources.loading_error_redefined_defaultSQLSchema,
                                        new String[] { GeneratorUtility.getProjectResourcePath(xsdSchema) }));
                            }

                            GeneratorMessage gm = new GeneratorMessage(
                                            NLS.bind(
                                                            MappingScenarioAXSDResources.loading_error_redefined_defaultSQLSchema,
                                                            new String[] { GeneratorUtility.getProjectResourcePath(xsdSchema) }),
                                            MappingScenarioAXSDResources.loading_error_redefined_defaultSQLSchema,
                                            1);
                            result.add(gm);
                        }
                        else {
                            defaultSQLSchemaValue = obtainedDefaultSQLSchemaValue;
                            if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINEST)) { //$NON-NLS-1$
                                AXSDMappingPlugin.getTraceManager().logp(
                                    Level.FINEST, getClass().getName(), "processGlobalAnnotations()", "defaultSQLSchema={0}", //$NON-NLS-1$ //$NON-NLS-2$
                                                defaultSQLSchemaValue);
                            }
                        }
                    }

                    // Each table element supplies an optional SQLSchema, a name, and one or more
                    // rowSet values; every rowSet maps to the same qualified name.
                    ArrayList tableNodes = GeneratorUtility.getAppinfoChildren(annotation, "http://www.ibm.com/xmlns/prod/db2/xdb1", "table"); //$NON-NLS-1$ //$NON-NLS-2$
                    for (int i = 0; i < tableNodes.size(); i++) {
                        Element tableElement = (Element) tableNodes.get(i);

                        String sqlSchema = SQLIdentifier.toCatalogFormat(
                                        GeneratorUtility.getSingleChildElementValue(
                                                        tableElement,
                                                        "http://www.ibm.com/xmlns/prod/db2/xdb1", //$NON-NLS-1$
                                                        "SQLSchema"), //$NON-NLS-1$
                                        conInfo);
                        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINEST)) { //$NON-NLS-1$
                            AXSDMappingPlugin.getTraceManager().logp(
                                Level.FINEST, getClass().getName(), "processGlobalAnnotations()", "SQLSchema={0}", sqlSchema); //$NON-NLS-1$ //$NON-NLS-2$
                        }

                        // The table name is converted to catalog form the same way as the schema,
                        // so tableRowSets keys and values use consistent identifiers.
                        String name = SQLIdentifier.toCatalogFormat(
                                        GeneratorUtility.getSingleChildElementValue(
                                                        tableElement,
                                                        "http://www.ibm.com/xmlns/prod/db2/xdb1", //$NON-NLS-1$
                                                        "name"), //$NON-NLS-1$
                                        conInfo);
                        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINEST)) { //$NON-NLS-1$
                            AXSDMappingPlugin.getTraceManager().logp(
                                Level.FINEST, getClass().getName(), "processGlobalAnnotations()", "name={0}", name); //$NON-NLS-1$ //$NON-NLS-2$
                        }

                        // rowSetValues is a list. If a table has multiple RowSets,
                        // each qualifiedTableName must be cached (rowSet <-> QTN):
                        ArrayList rowSetValues = GeneratorUtility.getChildElementValues(
                                        tableElement,
                                        "http://www.ibm.com/xmlns/prod/db2/xdb1", //$NON-NLS-1$
                                        "rowSet"); //$NON-NLS-1$
                        // A table with no rowSet values cannot be reached by any mapping, so it is
                        // reported and not registered.
                        if (rowSetValues != null) {
                            Iterator rseItr = rowSetValues.iterator();
                            while (rseItr.hasNext()) {
                                String rowSetValue = SQLIdentifier.toCatalogFormat((String) rseItr.next(), conInfo);
                                if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINEST)) { //$NON-NLS-1$
                                    AXSDMappingPlugin.getTraceManager().logp(
                                        Level.FINEST, getClass().getName(), "processGlobalAnnotations()", "rowSet={0}", rowSetValue); //$NON-NLS-1$ //$NON-NLS-2$
                                }

                                // The table's own SQLSchema wins; otherwise the default found so
                                // far is used. A default declared only in a later annotation or
                                // resource does not apply to tables read earlier.
                                String schemaQualifier = sqlSchema == null ? defaultSQLSchemaValue : sqlSchema;
                                if (schemaQualifier != null) {
                                    // With SQLSchema null, default S, name T and rowSets R1 and
                                    // R2, both R1 and R2 map to "S.T". A later table that repeats
                                    // a rowSet replaces the earlier entry.
                                    tableRowSets.put(rowSetValue, new StringBuilder(String.valueOf(schemaQualifier)).append('.').append(name)
                                        .toString());
                                }
                                else {
                                    // With neither a table SQLSchema nor a default, the rowSet is
                                    // left out of tableRowSets and a message is added.
                                    // processRowSetMappings may still qualify it if a default is
                                    // known by then.
                                    GeneratorMessage gm = new GeneratorMessage(
                                                    NLS.bind(
                                                                    MappingScenarioAXSDResources.loading_error_missing_table_SQLSchema,
                                                                    new String[] { GeneratorUtility.getProjectResourcePath(xsdSchema) }),
                                                    MappingScenarioAXSDResources.loading_error_missing_table_SQLSchema,
                                                    1);
                                    result.add(gm);
                                }
                            }
                        }
                        else {
                            if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINEST)) { //$NON-NLS-1$
                                AXSDMappingPlugin.getTraceManager().logp(
                                    Level.FINEST, getClass().getName(), "processGlobalAnnotations()", NLS.bind( //$NON-NLS-1$
                                        MappingScenarioAXSDResources.loading_error_missing_table_rowSet,
                                        new String[] { GeneratorUtility.getProjectResourcePath(annotation.getSchema()) }));
                            }

                            GeneratorMessage gm = new GeneratorMessage(
                                            NLS.bind(
                                                            MappingScenarioAXSDResources.loading_error_missing_table_rowSet,
                                                            new String[] { GeneratorUtility.getProjectResourcePath(annotation.getSchema()) }),
                                            MappingScenarioAXSDResources.loading_error_missing_table_rowSet,
                                            1);
                            result.add(gm);
                        }
                    }
                }
            }
        }

        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) { //$NON-NLS-1$
            AXSDMappingPlugin.getTraceManager().exiting(
                getClass().getName(), "processGlobalAnnotations()"); //$NON-NLS-1$
        }
        // May return null, in which case processRowSetMappings reports mappings whose rowSet has
        // no table annotation.
        return defaultSQLSchemaValue;
    }

    /**
     * @param projectName
     * @param databaseName
     * @param qualifiedTableName
     * @param columnName
     * @return MSLPath
     */
    protected MSLPath createOutputMSLPath(String projectName, String databaseName, String qualifiedTableName, String columnName) {
        // Builds "{:DDP:project}:/database/schema/table", where the database segment comes from
        // GeneratorUtility.getDatabaseName(projectName) and the schema and table are split out of
        // the qualified name. For example, project P and table S.T give "{:DDP:P}:/D/S/T", where D
        // is that derived database name.
        StringBuffer sb = new StringBuffer();
        sb.append('{').append(":DDP:").append(projectName).append("}:").append('/').append( //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
                        GeneratorUtility.getDatabaseName(projectName)).append(
                        '/').append(
                        GeneratorUtility.getTableSchemaName(qualifiedTableName)).append('/').append(
                        GeneratorUtility.getUnqualifiedTableName(qualifiedTableName));
        // A column adds one more segment, so column C in the example above gives ".../S/T/C". A
        // null column leaves a table-level path, which is used for mapping groups.
        if (columnName != null) {
            sb.append('/').append(columnName);
        }
        String outputPath = sb.toString();

        MSLPath mslPathOutput = MSLFactory.eINSTANCE.createMSLPath();
        mslPathOutput.setValue(outputPath);
        return mslPathOutput;
    }

    /**
     * @param schema
     * @param xpath
     * @return MSLPath
     */
    protected MSLPath createInputMSLPath(XSDSchema schema, String xpath) {
        // Prefixes the XPath with the schema's project resource path in braces, so "/order/item"
        // in /p/a.xsd gives "{/p/a.xsd}:/order/item".
        StringBuffer sb = new StringBuffer();
        sb.append('{').append(GeneratorUtility.getProjectResourcePath(schema)).append("}:").append(xpath); //$NON-NLS-1$//$NON-NLS-2$
        String inputPath = sb.toString();

        MSLPath mslPathInput = MSLFactory.eINSTANCE.createMSLPath();
        mslPathInput.setValue(inputPath);
        return mslPathInput;
    }

    /**
     * @param feature
     * @param defaultSQLSchema
     * @param rowSetMappings
     * @param tableRowSets
     * @param rootElementKeysForPrimaryDoc
     * @param mappingRootInputsNeeded
     * @param mappingRootsOutputs
     * @param processedFeatures
     * @param pathStack
     * @param result
     * @return boolean
     * @throws org.eclipse.core.runtime.CoreException
     */
    protected boolean processFeatureForDB2XDBAnnotations(XSDFeature feature, String defaultSQLSchema, HashMap rowSetMappings,
                    HashMap tableRowSets, HashSet rootElementKeysForPrimaryDoc, HashSet mappingRootInputsNeeded, HashSet mappingRootsOutputs,
                    HashMap processedFeatures, PathStack pathStack, GeneratorResult result) throws CoreException {
        // The XPath is traced before the push, so it shows the parent's path.
        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) { //$NON-NLS-1$
            AXSDMappingPlugin.getTraceManager().entering(
                getClass().getName(), "processFeatureForDB2XDBAnnotations()", new Object[] { feature.getQName(), pathStack.createXpath() }); //$NON-NLS-1$
        }
        // Becomes true if this feature or any feature below it yields a pertinent mapping.
        boolean processedDB2XDBAnnotation = false;

        try {
            // The feature is pushed as it appears, before any reference is resolved, so the path
            // follows the referencing position. The pop near the end restores the stack for
            // sibling features.
            pathStack.push(feature);
        }
        catch (Exception e) {
            // Any failure from the push is turned into a CoreException with ERROR status, carrying
            // the original exception as its cause.
            IStatus status = new Status(IStatus.ERROR, "com.ibm.datatools.metadata.mapping.scenario.axsd", 0, e.getMessage(), e); //$NON-NLS-1$
            throw (new CoreException(status));
        }

        if (feature.isFeatureReference()) {
            // From here on, annotations, type and the processedFeatures key all come from the
            // resolved declaration, so a global element referenced in several places shares one
            // entry.
            feature = feature.getResolvedFeature();
        }

        // do not process common feature more than once:
        if (!processedFeatures.containsKey(feature)) {
            // create rowSetMapping using convenience attributes (if present):
            RowSetMapping rsm = GeneratorUtility.createRowSetMappingFromAttributes(feature, result, conInfo);
            if (rsm != null) {
                // Pertinence is judged from the current path against the root keys, so the same
                // declaration can be pertinent under one root and not under another.
                if (rsm != null && GeneratorUtility.isPertinentMapping(pathStack, rootElementKeysForPrimaryDoc)) {
                    // if a locationPath exists, we use it, otherwise we should have a default location path
                    // for each feature loaded from the PathStack
                    String locationPath = rsm.getLocationPath();
                    // An empty or whitespace-only locationPath means the mapping applies at this
                    // position, so the XPath comes from the stack. If the XPath is still null
                    // later, processRowSetMappings reports an invalid location path and drops the
                    // mapping.
                    if (locationPath == null || locationPath.trim().equals("")) { //$NON-NLS-1$
                        rsm.setXpathToFeature(pathStack.createXpath());
                    }

                    // set mapping and its contents as "loaded":
                    rsm.setLoaded(true);

                    // Caching also records the mapping in processedFeatures, which is what marks
                    // the feature as already processed.
                    cacheRSMForMSLGeneration(rsm, feature, rowSetMappings, processedFeatures, pathStack);

                    processedDB2XDBAnnotation = true;
                }
                else {
                    if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINEST)) { //$NON-NLS-1$
                        AXSDMappingPlugin.getTraceManager().logp(
                            Level.FINEST, getClass().getName(), "processFeatureForDB2XDBAnnotations()", "non-pertinent mapping detected:\n{0}", rsm); //$NON-NLS-1$ //$NON-NLS-2$
                    }
                }
            }

            // populate row set mappings cache from the rowSetMapping annotations for later
            // resolution and MSL mapping generation:
            XSDAnnotation a = null;
            // Any feature that is not an element declaration is treated as an attribute
            // declaration.
            if (feature instanceof XSDElementDeclaration) {
                a = ((XSDElementDeclaration) feature).getAnnotation();
            }
            else {
                a = ((XSDAttributeDeclaration) feature).getAnnotation();
            }

            if (a != null) {
                ArrayList rowSetMappingNodes = GeneratorUtility.getAppinfoChildren(a, "http://www.ibm.com/xmlns/prod/db2/xdb1", "rowSetMapping"); //$NON-NLS-1$ //$NON-NLS-2$

                for (int i = 0; i < rowSetMappingNodes.size(); i++) {
                    // Each appinfo rowSetMapping element is turned into its own RowSetMapping, and
                    // the same pertinence and XPath rules as above apply.
                    rsm = GeneratorUtility.createRowSetMapping(feature, (Element) rowSetMappingNodes.get(i), result, conInfo);

                    if (rsm != null && GeneratorUtility.isPertinentMapping(pathStack, rootElementKeysForPrimaryDoc)) {
                        // if a locationPath exists, we use it, otherwise we should have a default location path
                        // for each feature loaded from the PathStack
                        String locationPath = rsm.getLocationPath();
                        if (locationPath == null || locationPath.trim().equals("")) { //$NON-NLS-1$
                            rsm.setXpathToFeature(pathStack.createXpath());
                        }

                        // set mapping and its contents as "loaded":
                        rsm.setLoaded(true);

                        cacheRSMForMSLGeneration(rsm, feature, rowSetMappings, processedFeatures, pathStack);

                        processedDB2XDBAnnotation = true;
                    }
                    else {
                        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINEST)) { //$NON-NLS-1$
                            AXSDMappingPlugin.getTraceManager().logp(
                                Level.FINEST, getClass().getName(), "processFeatureForDB2XDBAnnotations()", "non-pertinent mapping detected:\n{0}", rsm); //$NON-NLS-1$ //$NON-NLS-2$
                        }
                    }
                }
            }
        }

        // Runs on every visit, so mappings cached on a shared feature can take this visit's path
        // into account. When it reports a change, the current root element's key is marked as a
        // needed input.
        boolean updated = pathStack.setXpathToFeatureForMappings(feature, processedFeatures, conInfo);
        if (updated) {
            mappingRootInputsNeeded.add(GeneratorUtility.getRootElementNamespaceAndLocalName(pathStack));
        }

        // ---------------------------------------------------------------------
        // process the child features of complex element types:
        // ---------------------------------------------------------------------

        if (feature instanceof XSDElementDeclaration) {
            XSDElementDeclaration elementDecl = (XSDElementDeclaration) feature;
            XSDTypeDefinition xsdTypeDef = elementDecl.getTypeDefinition();
            if (xsdTypeDef instanceof XSDComplexTypeDefinition) {
                XSDComplexTypeDefinition complexType = (XSDComplexTypeDefinition) xsdTypeDef;
                // The |= operator always evaluates its right side, so children are walked even
                // after a mapping has already been found.
                processedDB2XDBAnnotation |= processComplexTypeForAnnotations(
                                complexType,
                                defaultSQLSchema,
                                rowSetMappings,
                                tableRowSets,
                                rootElementKeysForPrimaryDoc,
                                mappingRootInputsNeeded,
                                mappingRootsOutputs,
                                processedFeatures,
                                result,
                                pathStack);
            }
        }
        // Popping restores the parent's path before control returns to the caller's loop.
        pathStack.pop();
        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) { //$NON-NLS-1$
            AXSDMappingPlugin.getTraceManager().exiting(
                getClass().getName(), "processFeatureForDB2XDBAnnotations()", new Boolean(processedDB2XDBAnnotation)); //$NON-NLS-1$
        }
        return processedDB2XDBAnnotation;
    }

    /**
     * @param complexType
     * @param defaultSQLSchema
     * @param rowSetMappings
     * @param tableRowSets
     * @param rootElementKeysForPrimaryDoc
     * @param mappingRootInputsNeeded
     * @param mappingRootOutputs
     * @param processedFeatures
     * @param result
     * @param pathStack
     * @return boolean
     * @throws org.eclipse.core.runtime.CoreException
     */
    protected boolean processComplexTypeForAnnotations(
                    XSDComplexTypeDefinition complexType,
                    String defaultSQLSchema,
                    HashMap rowSetMappings,
                    HashMap tableRowSets,
                    HashSet rootElementKeysForPrimaryDoc,
                    HashSet mappingRootInputsNeeded,
                    HashSet mappingRootOutputs,
                    HashMap processedFeatures,
                    GeneratorResult result,
                    PathStack pathStack) throws CoreException {
        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) { //$NON-NLS-1$
            AXSDMappingPlugin.getTraceManager().entering(
                getClass().getName(), "processComplexTypeForAnnotations()", new Object[] { complexType.getQName(), pathStack.createXpath() }); //$NON-NLS-1$
        }
        // The result is true if any attribute or child element of the type yields a pertinent
        // mapping.
        boolean processedDB2XDBAnnotation = false;

        // process all attributes for this complex type:
        EList attributesList = complexType.getAttributeUses();
        // Attribute uses are visited before content, so attribute mappings are cached ahead of
        // child element mappings of the same rowSet.
        Iterator itr = attributesList.iterator();
        while (itr.hasNext()) {
            XSDAttributeUse attrUse = (XSDAttributeUse) itr.next();
            XSDAttributeDeclaration attrDecl = attrUse.getAttributeDeclaration();
            processedDB2XDBAnnotation |= processFeatureForDB2XDBAnnotations(
                            attrDecl,
                            defaultSQLSchema,
                            rowSetMappings,
                            tableRowSets,
                            rootElementKeysForPrimaryDoc,
                            mappingRootInputsNeeded,
                            mappingRootOutputs,
                            processedFeatures,
                            pathStack,
                            result);
        }

        // process all child element declarations for this complex type:
        XSDComplexTypeContent contentType = complexType.getContentType();
        // For element content, the particle tree is walked recursively through its model groups.
        if (contentType != null && contentType instanceof XSDParticle) {
            processedDB2XDBAnnotation |= processParticleForAnnotations(
                            (XSDParticle) contentType,
                            defaultSQLSchema,
                            rowSetMappings,
                            tableRowSets,
                            rootElementKeysForPrimaryDoc,
                            mappingRootInputsNeeded,
                            mappingRootOutputs,
                            processedFeatures,
                            pathStack,
                            result);
        }
        else if (contentType != null && contentType instanceof XSDSimpleTypeDefinition) {
            // For simple content, child features are processed only when getContent returns an
            // element declaration; otherwise only the attributes above were processed.
            XSDComplexTypeContent content = complexType.getContent();
            if (content != null && content instanceof XSDElementDeclaration) {
                processedDB2XDBAnnotation |= processFeatureForDB2XDBAnnotations(
                                (XSDElementDeclaration) content,
                                defaultSQLSchema,
                                rowSetMappings,
                                tableRowSets,
                                rootElementKeysForPrimaryDoc,
                                mappingRootInputsNeeded,
                                mappingRootOutputs,
                                processedFeatures,
                                pathStack,
                                result);
            }
        }

        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) { //$NON-NLS-1$
            AXSDMappingPlugin.getTraceManager().exiting(
                getClass().getName(), "processComplexTypeForAnnotations()", new Boolean(processedDB2XDBAnnotation)); //$NON-NLS-1$
        }
        return processedDB2XDBAnnotation;
    }

    /**
     * @param modelGroup
     * @param defaultSQLSchema
     * @param rowSetMappings
     * @param tableRowSets
     * @param rootElementKeysForPrimaryDoc
     * @param mappingRootInputsNeeded
     * @param mappingRootOutputs
     * @param processedFeatures
     * @param pathStack
     * @param result
     * @return boolean
     * @throws org.eclipse.core.runtime.CoreException
     */
    protected boolean processModelGroupForAnnotations(
                    XSDModelGroup modelGroup,
                    String defaultSQLSchema,
                    HashMap rowSetMappings,
                    HashMap tableRowSets,
                    HashSet rootElementKeysForPrimaryDoc,
                    HashSet mappingRootInputsNeeded,
                    HashSet mappingRootOutputs,
                    HashMap processedFeatures,
                    PathStack pathStack,
                    GeneratorResult result) throws CoreException {
        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) { //$NON-NLS-1$
            AXSDMappingPlugin.getTraceManager().entering(
                getClass().getName(), "processModelGroupForAnnotations()", new Object[] { modelGroup.getCompositor(), pathStack.createXpath() }); //$NON-NLS-1$
        }
        boolean processedDB2XDBAnnotation = false;

        EList theParticlesList = modelGroup.getParticles();
        // Every particle is walked in order, whatever the compositor, so sequence, choice and all
        // groups are treated the same.
        for (int i = 0; i < theParticlesList.size(); i++) {
            XSDParticle particle = (XSDParticle) theParticlesList.get(i);
            processedDB2XDBAnnotation |= processParticleForAnnotations(
                            particle,
                            defaultSQLSchema,
                            rowSetMappings,
                            tableRowSets,
                            rootElementKeysForPrimaryDoc,
                            mappingRootInputsNeeded,
                            mappingRootOutputs,
                            processedFeatures,
                            pathStack,
                            result);
        }

        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) { //$NON-NLS-1$
            AXSDMappingPlugin.getTraceManager().exiting(
                getClass().getName(), "processModelGroupForAnnotations()", new Boolean(processedDB2XDBAnnotation)); //$NON-NLS-1$
        }
        return processedDB2XDBAnnotation;
    }

    /**
     * @param particle
     * @param defaultSQLSchema
     * @param rowSetMappings
     * @param tableRowSets
     * @param rootElementKeysForPrimaryDoc
     * @param mappingRootInputsNeeded
     * @param mappingRootOutputs
     * @param processedFeatures
     * @param pathStack
     * @param result
     * @return boolean
     * @throws org.eclipse.core.runtime.CoreException
     */
    protected boolean processParticleForAnnotations(
                    XSDParticle particle,
                    String defaultSQLSchema,
                    HashMap rowSetMappings,
                    HashMap tableRowSets,
                    HashSet rootElementKeysForPrimaryDoc,
                    HashSet mappingRootInputsNeeded,
                    HashSet mappingRootOutputs,
                    HashMap processedFeatures,
                    PathStack pathStack,
                    GeneratorResult result) throws CoreException {
        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) { //$NON-NLS-1$
            AXSDMappingPlugin.getTraceManager().entering(
                getClass().getName(), "processParticleForAnnotations()", pathStack.createXpath()); //$NON-NLS-1$
        }
        boolean processedDB2XDBAnnotation = false;
        XSDParticleContent content = particle.getContent();
        // Element particles lead back to feature processing, and nested model groups recurse. Any
        // other content, such as a wildcard, adds nothing.
        if (content != null && content instanceof XSDElementDeclaration) {
            processedDB2XDBAnnotation |= processFeatureForDB2XDBAnnotations(
                            (XSDElementDeclaration) content,
                            defaultSQLSchema,
                            rowSetMappings,
                            tableRowSets,
                            rootElementKeysForPrimaryDoc,
                            mappingRootInputsNeeded,
                            mappingRootOutputs,
                            processedFeatures,
                            pathStack,
                            result);
        }
        else if (content != null && content instanceof XSDModelGroup) {
            processedDB2XDBAnnotation |= processModelGroupForAnnotations(
                            (XSDModelGroup) content,
                            defaultSQLSchema,
                            rowSetMappings,
                            tableRowSets,
                            rootElementKeysForPrimaryDoc,
                            mappingRootInputsNeeded,
                            mappingRootOutputs,
                            processedFeatures,
                            pathStack,
                            result);
        }

        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINER)) { //$NON-NLS-1$
            AXSDMappingPlugin.getTraceManager().exiting(
                getClass().getName(), "processParticleForAnnotations()", new Boolean(processedDB2XDBAnnotation)); //$NON-NLS-1$
        }
        return processedDB2XDBAnnotation;
    }

    /**
     * @param rowSetKey
     * @param rowSetMappings
     * @return ArrayList
     */
    protected ArrayList getRowSetMapping(String rowSetKey, HashMap rowSetMappings) {
        // Returns null for a rowSet that has no cached mappings.
        return (ArrayList) rowSetMappings.get(rowSetKey);
    }

    /**
     * @param defaultSQLSchemaValue
     * @param rowSetMappings
     * @param tableRowSets
     * @param mappingRootsInputsNeeded
     * @param mappingRootOutputs
     * @param result
     */
    protected void processRowSetMappings(String defaultSQLSchemaValue, HashMap rowSetMappings, HashMap tableRowSets,
                    HashSet mappingRootsInputsNeeded, HashSet mappingRootOutputs, GeneratorResult result) {
        // Removals are collected and applied after each loop, because removing during iteration of
        // the key set or list would throw ConcurrentModificationException.
        ArrayList rowSetRemovalList = new ArrayList();
        Iterator itr = rowSetMappings.keySet().iterator();
        while (itr.hasNext()) {
            String rowSetName = (String) itr.next();
            ArrayList rowSetMappingList = getRowSetMapping(rowSetName, rowSetMappings);
            ArrayList rowSetMappingRemovalList = new ArrayList();
            Iterator itr2 = rowSetMappingList.iterator();
            while (itr2.hasNext()) {
                RowSetMapping rsm = (RowSetMapping) itr2.next();
                // Builds the root key by concatenation, so a null namespace becomes "null", which
                // matches the key that isRootElementNeeded builds.
                if (rsm.getXpathToFeature() != null) {
                    mappingRootsInputsNeeded.add(rsm.getRootElement().getTargetNamespace() + ' '
                                + rsm.getRootElement().getName());

                    // if only rowSet is known (because rowSetMapping was used),
                    // we have no way of loosely associating the table info to it
                    // (it might not be known anyway) - we have no choice but to
                    // use defaultSQLSchema as the schema qualifier:
                    if (tableRowSets.get(rsm.getRowSet()) == null) {
                        // A rowSet without a table annotation is qualified with the default
                        // schema: default S and rowSet R give "S.R" and output schema S. Later
                        // mappings for R then find the entry.
                        if (defaultSQLSchemaValue != null) {
                            tableRowSets.put(rsm.getRowSet(), new StringBuilder(String.valueOf(defaultSQLSchemaValue)).append('.').append(
                                rsm.getRowSet()).toString());
                            mappingRootOutputs.add(GeneratorUtility.getTableSchemaName((String) tableRowSets.get(rsm.getRowSet())));
                        }
                        else {
                            // With no default, the mapping cannot name a table, so it is reported
                            // and removed. Its root key was already added above.
                            GeneratorMessage gm = new GeneratorMessage(
                                            NLS.bind(
                                                            MappingScenarioAXSDResources.loading_error_rowSet_missing_defaultSQLSchema,
                                                            new String[] {
                                                                            rsm.getFeature().getQName(),
                                                                            GeneratorUtility.getProjectResourcePath(rsm.getFeature()) }),
                                            MappingScenarioAXSDResources.loading_error_rowSet_missing_defaultSQLSchema,
                                            1);
                            result.add(gm);
                            rowSetMappingRemovalList.add(rsm);
                        }
                    }
                    else {
                        // The output schema is taken from the qualified table name; the set keeps
                        // each schema name only once.
                        mappingRootOutputs.add(GeneratorUtility.getTableSchemaName((String) tableRowSets.get(rsm.getRowSet())));
                    }
                }
                else {
                    // A mapping whose XPath was never set is reported along with its location path
                    // and removed.
                    GeneratorMessage gm = new GeneratorMessage(
                                    NLS.bind(
                                                    MappingScenarioAXSDResources.loading_error_invalid_locpath,
                                                    new String[] {
                                                                    rsm.getFeature().getQName(),
                                                                    GeneratorUtility.getProjectResourcePath(rsm.getFeature().getSchema()),
                                                                    rsm.getLocationPath() }),
                                    MappingScenarioAXSDResources.loading_error_invalid_locpath,
                                    1);
                    result.add(gm);
                    rowSetMappingRemovalList.add(rsm);
                }
            }

            // remove invalid rowSetMappings from the mapping list
            rowSetMappingList.removeAll(rowSetMappingRemovalList);

            // store empty rowsets for removal from hash map
            if (rowSetMappingList.isEmpty()) {
                // Empty rowSets are removed so the generation loop never creates a group from an
                // empty list.
                rowSetRemovalList.add(rowSetName);
            }
        }

        // remove empty rowsets from hash map
        Iterator itr1 = rowSetRemovalList.iterator();
        while (itr1.hasNext()) {
            rowSetMappings.remove(itr1.next());
        }
    }

    /**
     * This method caches row set mappings for later generation into MSL mappings.
     *
     * @param rsm
     * @param feature
     * @param rowSetMappings
     * @param processedFeatures
     * @param pathStack
     */
    protected void cacheRSMForMSLGeneration(RowSetMapping rsm, XSDFeature feature, HashMap rowSetMappings, HashMap processedFeatures,
                    PathStack pathStack) {
        // Files the mapping under its rowSet and under its feature; both caches are needed later,
        // for group generation and for XPath updates.
        GeneratorUtility.putRowSetMapping(rsm.getRowSet(), rsm, rowSetMappings);
        putRowSetMappingForFeature(feature, rsm, processedFeatures);

        // store root element to which this mapping applies:
        rsm.setRootElement(pathStack.getRootElementInPath());
        if (AXSDMappingPlugin.getTraceManager().isTraceable("editors", Level.FINEST)) { //$NON-NLS-1$
            AXSDMappingPlugin.getTraceManager().logp(
                Level.FINEST, getClass().getName(), "cacheRSMForMSLGeneration()", "cached:\n{0}", rsm); //$NON-NLS-1$ //$NON-NLS-2$
        }
    }

    /**
     * @param feature
     * @param rsm
     * @param processedFeatures
     */
    protected void putRowSetMappingForFeature(XSDFeature feature, RowSetMapping rsm, HashMap processedFeatures) {
        // check if feature exists in hashtable
        // if it does not then create it, otherwise
        // get it and update it with new mapping

        if (processedFeatures.containsKey(feature)) {
            // The stored list is changed in place and put back under the same key, so all mappings
            // of a feature collect in one list.
            ArrayList rowSetMappingList = (ArrayList) processedFeatures.get(feature);
            rowSetMappingList.add(rsm);
            processedFeatures.put(feature, rowSetMappingList);
        }
        else {
            // The first mapping for a feature starts a new list, and this is also what marks the
            // feature as processed for later visits.
            ArrayList rowSetMappingList = new ArrayList();
            rowSetMappingList.add(rsm);
            processedFeatures.put(feature, rowSetMappingList);
        }
    }

    /**
     * @param mapping
     * @param rsm
     */
    protected void addMSLAnnotationsForRowSetMapping(MSLMappingSpecification mapping, RowSetMapping rsm) {
        // Only values that are non-null and non-empty are copied, each under a key with an "sql:"
        // prefix; absent settings add no annotation.
        EMap annotations = mapping.getAnnotations();

        String contentHandling = rsm.getContentHandling();
        if (contentHandling != null && !contentHandling.equals("")) { //$NON-NLS-1$
            annotations.put("sql:contentHandling", contentHandling); //$NON-NLS-1$
        }

        String truncate = rsm.getTruncate();
        if (truncate != null && !truncate.equals("")) { //$NON-NLS-1$
            annotations.put("sql:truncate", truncate); //$NON-NLS-1$
        }

        String normalization = rsm.getNormalization();
        if (normalization != null && !normalization.equals("")) { //$NON-NLS-1$
            annotations.put("sql:normalization", normalization); //$NON-NLS-1$
        }

        String expression = rsm.getExpression();
        if (expression != null && !expression.equals("")) { //$NON-NLS-1$
            annotations.put("sql:expression", expression); //$NON-NLS-1$
        }

        String condition = rsm.getCondition();
        if (condition != null && !condition.equals("")) { //$NON-NLS-1$
            annotations.put("sql:condition", condition); //$NON-NLS-1$
        }

        String locationPath = rsm.getLocationPath();
        if (locationPath != null && !locationPath.equals("")) { //$NON-NLS-1$
            annotations.put("sql:locationPath", locationPath); //$NON-NLS-1$
        }
    }

    /**
     * @param mslRoot
     * @param inputs
     * @param mappingRootInputsNeeded
     * @param mappingRootOutputs
     * @param projectName
     */
    protected void createRootInputsAndOutputsFromRowSetMappings(
                    MSLMappingRootSpecification mslRoot,
                    ArrayList inputs,
                    HashSet mappingRootInputsNeeded,
                    HashSet mappingRootOutputs,
                    String projectName) {

        // Among the pertinent global elements, only those whose "namespace name" key was marked as
        // needed become root inputs.
        Iterator inputItr = inputs.iterator();
        while (inputItr.hasNext()) {
            XSDElementDeclaration elementDecl = (XSDElementDeclaration) inputItr.next();
            if (isRootElementNeeded(elementDecl, mappingRootInputsNeeded)) {
                MSLResourceSpecification mslResourceSpec = MSLFactory.eINSTANCE.createMSLResourceSpecification();
                mslResourceSpec.setLocation(GeneratorUtility.getProjectResourcePath(elementDecl));
                // The root is "/" plus the element's QName, so QName po:order gives "/po:order".
                mslResourceSpec.setRoot(new StringBuilder(String.valueOf('/')).append(elementDecl.getQName()).toString());
                mslRoot.getInputs().add(mslResourceSpec);
            }
        }

        // There is one output resource per distinct SQL schema name, and the set does not keep any
        // particular order.
        Iterator outputItr = mappingRootOutputs.iterator();
        while (outputItr.hasNext()) {
            String schemaName = (String) outputItr.next();

            // create root location:
            StringBuffer sb = new StringBuffer();
            // Unlike the column and table paths, the location has no braces: project P gives
            // ":DDP:P".
            sb.append(":DDP:").append(projectName); //$NON-NLS-1$
            String targetLocation = sb.toString();

            // create root root:
            sb.delete(0, sb.length());
            sb.append('/').append(GeneratorUtility.getDatabaseName(projectName)).append(
                            '/').append(schemaName);
            String targetRoot = sb.toString();

            MSLResourceSpecification mslResourceSpec = MSLFactory.eINSTANCE.createMSLResourceSpecification();
            mslResourceSpec.setLocation(targetLocation);
            mslResourceSpec.setRoot(targetRoot);
            mslRoot.getOutputs().add(mslResourceSpec);
        }
    }

    /**
     * @param element
     * @param inputsNeeded
     * @return boolean
     */
    protected boolean isRootElementNeeded(XSDElementDeclaration element, HashSet inputsNeeded) {
        // Namespace urn:a and name order give the key "urn:a order". String.valueOf turns a null
        // namespace into "null", matching the concatenated keys added in processRowSetMappings.
        String namespace = element.getTargetNamespace();
        String name = element.getName();
        return inputsNeeded.contains(new StringBuilder(String.valueOf(namespace)).append(' ').append(name).toString());
    }

    /**
     * returns the mappingIDTable_axsd_msl.
     * 
     * @return Hashtable of mappingIDTable_axsd_msl
     */
    public Hashtable getMappingIDTableAXSDtoMSL() {
        // Returns the live table from the latest generation; it is null before
        // generateMSLModelFromAXSD has run.
        return mappingIDTable_axsd_msl;
    }

}
