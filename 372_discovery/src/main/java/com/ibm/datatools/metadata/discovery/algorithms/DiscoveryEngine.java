package com.ibm.datatools.metadata.discovery.algorithms;

import com.ibm.datatools.metadata.discovery.AlgorithmDescriptor;
import com.ibm.datatools.metadata.discovery.DiscoveryException;
import com.ibm.datatools.metadata.discovery.DiscoveryPlugin;
import com.ibm.datatools.metadata.discovery.DiscoveryResources;
import com.ibm.datatools.metadata.discovery.DiscoverySessionConfig;
import com.ibm.datatools.metadata.discovery.datamodel.ModelElementLocator;
import com.ibm.datatools.metadata.discovery.datamodel.XSDElementLocator;
import com.ibm.datatools.metadata.discovery.datamodel.XSDSchemaWalk;
import com.ibm.datatools.metadata.discovery.matching.DiscoveredMappingComparator;
import com.ibm.datatools.metadata.discovery.matching.GreedyMatching;
import com.ibm.datatools.metadata.discovery.matching.MatchingAlgorithm;
import com.ibm.datatools.metadata.discovery.result.DiscoveryHelper;
import com.ibm.datatools.metadata.discovery.result.DiscoveryResult;
import com.ibm.datatools.metadata.discovery.sampling.SampleManager;
import com.ibm.datatools.metadata.discovery.thesaurus.SchemaToAbbreviationIndex;
import com.ibm.datatools.metadata.discovery.thesaurus.ThesaurusInterface;
import com.ibm.datatools.metadata.discovery.util.MappingModelUtil;
import com.ibm.datatools.metadata.discovery.util.MemoryUtil;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.model.impl.MSLPathImpl;
import com.ibm.datatools.metadata.modelmgr.ModelManager;
import com.ibm.datatools.metadata.modelmgr.ModelManagerException;
import com.ibm.datatools.metadata.modelmgr.ModelMap;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.Iterator;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.xsd.XSDConcreteComponent;
import org.eclipse.xsd.XSDSchema;

/**
 * The discovery engine finds the matches between the source elements in the schema(s) and the target elements in the schema(s).
 * The selected source and target elements are expanded into leaf elements, measured against each other by the configured
 * metric, and the resulting matches are turned into a mapping model.
 */
public class DiscoveryEngine {

    /**
     * Memory allowance for the tool.
     */
    public static long MEMORY_ALLOWANCE = 100000;

    public static boolean SKIP_REPORT_GEN = false;

    /**
     * These constants are used to confiure the level of discovery.
     */
    public static final int DISCOVERY_LEVEL_DEFAULT = 0;

    public static final int DISCOVERY_LEVEL_LOW = 1;

    public static final int DISCOVERY_LEVEL_MEDIUM = 2;

    public static final int DISCOVERY_LEVEL_HIGH = 3;

    /**
     * These constants are used when selecting the expansion of a source or target element.
     */
    public static final int EXPANSION_DEFAULT = 0;

    public static final int EXPANSION_ONE_LEVEL = 1;

    public static final int EXPANSION_FULL = 2;

    /**
     * These constants are used to keep track of whether the goal of schema matching is to 1. find only the best-match for the
     * selected elements or 2. find similar matches for the selected elements, or 3. find matches for elements sharing the same
     * name.
     */
    public static final int DISCOVERY_FIND_BEST_MATCH = 0;

    public static final int DISCOVERY_FIND_SIMILAR_MATCH = 1;

    public static final int DISCOVERY_FIND_SAME_NAME = 2;

    /**
     * These constants are used to keep track of which side of the elements (source or target) if the topK constraint is with
     * respect to.
     */
    public static final int FIND_SIMILAR_FOR_SOURCE = 1;

    public static final int FIND_SIMILAR_FOR_TARGET = 0;

    private DiscoverySessionConfig fSessionConfig;

    private boolean[] _cancelFlag;

    /**
     * The constructor for the discovery engine.
     * 
     * @param session
     *            The session configuration used during the discovery.
     */
    public DiscoveryEngine(DiscoverySessionConfig session) {
        // The cancel flag is a one-element array so that the metric and the schema walker, which
        // receive the array, see a cancel set later on this engine.
        fSessionConfig = session;
        _cancelFlag = new boolean[1];
        _cancelFlag[0] = false;
    }

    /**
     * This is called to terminate the matching process as soon as possible and return with a null result.
     * 
     */
    public void cancel() {
        _cancelFlag[0] = true;
    }

    /**
     * reset the cancel flag
     * 
     */
    public void reset() {
        _cancelFlag[0] = false;
    }

    /**
     * The process is terminated. This should be called explicitly when you are completely through using this object.
     * 
     * @throws Exception
     */
    public void terminate() throws Exception {
        if (fSessionConfig != null)
            fSessionConfig.terminate();
    }

    /**
     * This is the main goal of discovery process. It takes the source elements, target elements, and several other parameters as
     * the input, performs the matching and returns the discovery result.
     * 
     * @param src
     *            The array of source elements chosen by the user.
     * @param srcExpansionMode
     *            The expansion mode of source elements. The expansion level should be set to
     *            DiscoveryEngine.EXPANSION_FULL(expand a source element fully), DiscoveryEngine.EXPANSION_ONE_LEVEL(expand a
     *            source element one level down), or DiscoveryEngine.EXPANSION_DEFAULT(no expansion).
     * @param tgt
     *            The array of target elements chosen by the user.
     * @param tgtExpansionMode
     *            The expansion mode of target elements. The expansion level should be set to
     *            DiscoveryEngine.EXPANSION_FULL(expand a target element fully),
     *            DiscoveryEngine.EXPANSION_ONE_LEVEL(expand a target element one level down), or
     *            DiscoveryEngine.EXPANSION_DEFAULT(no expansion).
     * @param existingMapping
     *            The existing mapping specification whose confirmed and discovered lines are taken into account.
     * @param discoveryLevel
     *            The level of discovery.
     * @param resourceSet
     *            The resource set that holds the model
     * @param monitor
     *            The progress monitor to check if user cancel the process.
     * @return The discovery result.
     * @throws DiscoveryException
     */
    public DiscoveryResult discoverSchemaMatch(ModelElementLocator[] src, int srcExpansionMode,
            ModelElementLocator[] tgt, int tgtExpansionMode, MSLMappingRootSpecification existingMapping,
            SchemaMatchingConfig schemaMatchingConfig, int discoveryLevel,
            int discoveryAction, int numberOfMatches, int topKSide,
            ResourceSet resourceSet, IProgressMonitor monitor) throws DiscoveryException {

        // same name discovery is handled as similar match discovery, by the same name metric alone
        if (discoveryAction == DISCOVERY_FIND_SAME_NAME) {
            discoveryAction = DISCOVERY_FIND_SIMILAR_MATCH;
            schemaMatchingConfig = SchemaMatchingConfig.getDefaultConfig();
            schemaMatchingConfig.getCompositeMetricConfig().setMetric(
                    new SingleMetricConfig(ElementDistanceMetric.SAME_NAME_METRIC, 1.0, 0, 0), 0, 0);
        }

        if (src == null || tgt == null)
            return null;

        if (monitor.isCanceled()) {
            return null;
        }

        // Runs a collection first so the low-memory check measures live data rather than garbage.
        MemoryUtil.garbageShakeout();
        if (MemoryUtil.lowMemory())
            throw new DiscoveryException(DiscoveryResources.DiscoveryException_SHORT_OF_MEMORY);

        // The flag is cleared at the start of each run so a cancel from an earlier run does not
        // stop this one.
        this.reset(); // reset the cancel flag

        // obtains the model roots for allow us to generate mapping model
        ArrayList srcRootVec = getRootVec(src);
        ArrayList tgtRootVec = getRootVec(tgt);

        ModelManager modelManager = fSessionConfig.getModelManager();

        XSDElementLocator[] src_common = translateToCommon(src, modelManager);
        // A cancel or a model manager failure during translation leaves a null array, so the run
        // returns null instead of continuing.
        if (_cancelFlag[0] || src_common == null)
            return null;
        XSDElementLocator[] tgt_common = translateToCommon(tgt, modelManager);
        if (_cancelFlag[0] || tgt_common == null)
            return null;

        // Expansion returns null when no leaves result, and later steps index into these arrays,
        // so an empty selection is not guarded here.
        XSDElementLocator[] srcLeafArray = expand(src_common, srcExpansionMode);
        XSDElementLocator[] tgtLeafArray = expand(tgt_common, tgtExpansionMode);

        MemoryUtil.printCurrentStats();

        ArrayList confirmedLines = new ArrayList();
        ArrayList discoveredLines = new ArrayList();
        @SuppressWarnings("unused")
        ArrayList junkLines = extractLineInCategories(existingMapping,
                srcLeafArray, tgtLeafArray, confirmedLines, discoveredLines);

        // Must run before compaction: it nulls out entries by the indexes built from the
        // uncompacted arrays.
        accountForConfirmed(srcLeafArray, tgtLeafArray, confirmedLines, discoveryAction, topKSide);

        // Get rid of holes in the leaf arrays
        srcLeafArray = compact(srcLeafArray);
        tgtLeafArray = compact(tgtLeafArray);

        ElementDistanceMetric metric = null;
        metric = new ConfigurableMetric(schemaMatchingConfig);
        
        SampleManager sampleManager = null;

        ArrayList urisToSample = getSchemaKeysToSample(metric, src, tgt);
        if ((urisToSample == null) || (urisToSample.size() == 0)) {
            // don't bother activating the cache.
        } else {
            // The metric needs data samples but sampling is off, so no result can be produced and
            // the run returns null.
            if (!fSessionConfig.isSamplingEnabled())
                return null;
            sampleManager = fSessionConfig.getSampleManager();
            if (sampleManager.usesDbCaching())
                sampleManager.activateCacheDB();
        }

        MatchingAlgorithm matchingStrategy = loadMatchingAlgorithm(schemaMatchingConfig);

        SchemaToAbbreviationIndex schemaToAbbreviationIndex = null;
        if (fSessionConfig != null)
            schemaToAbbreviationIndex = fSessionConfig.getSchemaToAbbreviationIndex();

        //reload the thesaurus for each run to generate results
        ArrayList algorithmDescriptors = fSessionConfig.getCheckedAlgorithmDescriptors();
        Iterator iter = algorithmDescriptors.iterator();
        // Every checked algorithm's thesauri are reloaded before matching so each run sees their
        // current content.
        while(iter.hasNext()) {
        	AlgorithmDescriptor algorithmDescriptor = (AlgorithmDescriptor) iter.next();
            ArrayList thesaurusList = algorithmDescriptor.getIBMThesaurusList();
            if(thesaurusList != null){
            	Iterator iterator = thesaurusList.iterator();
            	while(iterator.hasNext()){
            		ThesaurusInterface ibmThesaurus = (ThesaurusInterface) iterator.next();
            		ibmThesaurus.reloadThesaurus();
            	}
            }
        }
        
        // Last cancellation point before the matching, which itself watches the shared cancel
        // flag.
        if (monitor.isCanceled()) {
            return null;
        }

        DiscoveredMapping[] rawMeasurements = metric.match(srcLeafArray, tgtLeafArray, sampleManager, schemaToAbbreviationIndex, _cancelFlag);

        // The metric returns null when cancelled, and the run then returns null as well.
        if (rawMeasurements == null)
            return null;

        MemoryUtil.printCurrentStats();

        // Sort into order by similarity measure
        Arrays.sort(rawMeasurements, new DiscoveredMappingComparator());
        // Calculate distinct ranking sequence numbers 0,1,..., such that if the similarity measure is
        // equal then the RSNs are equal.
        int nextSeq = 0;
        DiscoveredMappingComparator compare = new DiscoveredMappingComparator();
        // Assigns dense ranks over the sorted array: equal measures (comparator result 0) share a
        // number and the next distinct measure gets the next integer, so nextSeq ends as the count
        // of distinct measures minus one.
        for (int i = 0; i < rawMeasurements.length; i++){
            if (i == 0){
                rawMeasurements[i].setRandkingSequenceNumber(nextSeq);
            } else {
                if (compare.compare(rawMeasurements[i], rawMeasurements[i-1]) != 0){
                    nextSeq++;
                }
                rawMeasurements[i].setRandkingSequenceNumber(nextSeq);
            }
        }

        for (int i = 0; i < rawMeasurements.length; i++){
            // convert the ranking sequence number into a percentile
            int absoluteSeq = rawMeasurements[i].getRankingSequenceNumber();
            // Percentile of the ranking sequence number, computed in integer arithmetic before the
            // conversion to double. Example: with sequence numbers 0..3 (nextSeq 3), sequence 1
            // gives 100 - (100/4) = 75, sequence 0 gives 100 and sequence 3 gives 25, so the best
            // group always maps to 100.
            double percentile = 100 - (((absoluteSeq*100)/(nextSeq+1)));
            rawMeasurements[i].setRandkingSequenceNumber((int)percentile);
        }

        DiscoveredMapping[] balancedMeasurements = null;
        if (discoveryAction != DISCOVERY_FIND_BEST_MATCH) {
          
            int numLeaves;
                // Find similar matching for the s/t selected
              
                if (topKSide == FIND_SIMILAR_FOR_SOURCE) {
                    numLeaves = srcLeafArray.length; 
                } else {
                    numLeaves = tgtLeafArray.length;
                }

                // For the side selected above, identify the top k matches
                ArrayList topKMatrix[] = new ArrayList[numLeaves]; // matrix is side selected by number matches
                // initialize
                for (int i = 0; i < numLeaves; i++){
                    topKMatrix[i] = new ArrayList();
                }
                
                // identify the top k matches
                int totalMatchCount = 0;
                int len  = rawMeasurements.length;
                for (int i = 0; i < len; i++){
                    DiscoveredMapping m =  rawMeasurements[i];
                    int elemOrdinal;
                    if (topKSide == FIND_SIMILAR_FOR_SOURCE ) {
                        // select top k from source elements
                        elemOrdinal = m.fSrcOrdinal;
                    } else { 
                        // select top k from target elements
                        elemOrdinal = m.fTgtOrdinal;
                    }
                    // The ordinal indexes the compacted leaf array of the chosen side, so it must
                    // lie in 0..numLeaves-1; it relies on the metric numbering leaves after
                    // compaction.
                    ArrayList elemMatchVec = topKMatrix[elemOrdinal];

                    // A leaf whose list already holds numberOfMatches entries takes no more;
                    // because the array is sorted, the entries kept are the first ones in
                    // comparator order. With numberOfMatches of zero or less, no entry is ever
                    // equal to the size limit after the first add, so the check never stops growth
                    // unless the size matches exactly.
                    if (elemMatchVec.size() == numberOfMatches){
                        if ((topKSide == FIND_SIMILAR_FOR_SOURCE ) && (srcLeafArray.length > 1)) {
                            
                        } else if (topKSide == FIND_SIMILAR_FOR_TARGET) {
                            if (tgtLeafArray.length > 1) {
                                
                            }
                        }
                    } else {
                        // add this measure into topKMatrix
                        topKMatrix[elemOrdinal].add(m);
                        totalMatchCount++;
                    }
                }
                
                // Clearing the reference lets the full measurement array be collected while the
                // smaller balanced array is built.
                rawMeasurements = null;

                // convert back into a single array of elements
                balancedMeasurements = new DiscoveredMapping[totalMatchCount];
                int currIndex = 0;
                for (int i = 0; i < topKMatrix.length; i++) {
                    ArrayList v = topKMatrix[i];
                    for (int j = 0; j < v.size(); j++) {
                        balancedMeasurements[currIndex++] = (DiscoveredMapping)v.get(j);
                    }
                }
        } else {
            // Best-match mode hands all measurements to the matching strategy; a null strategy
            // from loadMatchingAlgorithm gives a null result.
            if (matchingStrategy == null)
                return null;
            balancedMeasurements = matchingStrategy.solve(rawMeasurements);
            if (balancedMeasurements != null) {
                for (int i = 0; i < balancedMeasurements.length; i++) {
                }
            }

            // Don't need this anymore, so give it to the garbage collector
            rawMeasurements = null;

        }

        // When report generation is switched off the run does all matching work but returns null.
        if (SKIP_REPORT_GEN)
            return null;
        return generateDiscoveryReport(metric, balancedMeasurements, modelManager, discoveredLines, srcRootVec, tgtRootVec, resourceSet);
    }

    private ModelElementLocator[] removeItemFromArray(ModelElementLocator [] modelElemLocators,
            ModelElementLocator removedModelElemLoc) {
        ArrayList modelElemLocatorList = new ArrayList(Arrays.asList(modelElemLocators));
        Object[] myObject;
        modelElemLocatorList.remove(removedModelElemLoc);
        // Builds an array of the remaining locators with the first matching entry removed; the
        // order of the rest is kept.
        myObject = modelElemLocatorList.toArray((Object[])(modelElemLocatorList.toArray()));
        ModelElementLocator[] myModel= new ModelElementLocator[myObject.length];
        for(int i= 0; i< myObject.length; i++){
            myModel[i]=(ModelElementLocator) (myObject[i]);
        }
        return myModel;
    }

    /**
     * Null config, null strategy config, a null name or "Greedy" all give greedy matching; any
     * other name is looked up in the plugin index, and an unknown name or a non-algorithm entry
     * gives null.
     */
    private MatchingAlgorithm loadMatchingAlgorithm(SchemaMatchingConfig config) {
        if (config==null || config.getMatchingStrategyConfig() == null) {
            // default is greedy
            return (MatchingAlgorithm) new GreedyMatching();
       }
       String algoName = config.getMatchingStrategyConfig().getAlgorithmName();
       if (algoName == null) {
           return (MatchingAlgorithm) new GreedyMatching();
       }
       if (algoName.equals("Greedy")) {
           return (MatchingAlgorithm) new GreedyMatching();
       }
       Hashtable index = DiscoveryPlugin.MatchingAlgoIndex;
       if (index != null) {
           Object algo = index.get(algoName);
           if (algo instanceof MatchingAlgorithm) {
               return (MatchingAlgorithm) algo;
           }
       }
       return null;
    }

    /**
     * Returns null when the metric uses no data; otherwise the distinct locations of source and
     * target selections, in first-seen order.
     */
    private ArrayList getSchemaKeysToSample(ElementDistanceMetric metric, ModelElementLocator[] src, ModelElementLocator[] tgt) {
        if (!metric.usesData())
            return null;

        ArrayList schemaKeysToSample = new ArrayList();

        Hashtable index = new Hashtable();
        gatherURLs(src, index, schemaKeysToSample);
        gatherURLs(tgt, index, schemaKeysToSample);

        return schemaKeysToSample;
    }

    private void gatherURLs(ModelElementLocator[] src, Hashtable index, ArrayList v) {
        if (src == null)
            return;

        for (int i = 0; i < src.length; i++) {
            String key = src[i].getLocation();
            if (key == null)
                continue; // not expected
            // The hashtable serves as a set so each location is listed once, even if shared by
            // source and target.
            if (index.get(key) == null) {
                // not on the index yet so add it
                index.put(key, key);
                v.add(key);
            }
        }
    }

    /**
     * Returns one root locator per distinct model root, in first-seen order; null entries are
     * skipped, and a null input gives null.
     */
    private static ArrayList getRootVec(ModelElementLocator[] src) {
        if (src == null)
            return null;

        ArrayList rootVec = new ArrayList();
        ArrayList rootElementLocatorVec = new ArrayList();

        for (int i = 0; i < src.length; i++) {
            if(src[i] != null){
                if (!rootVec.contains(src[i].getModelRoot())) {
                    // make sure we don't add duplicates
                    rootVec.add(src[i].getModelRoot());

                    // the model root is used as the model object; the schema walker is not called here
                    // in order to reduce the processing time. This elem will only be used for the model root
                    ModelElementLocator elem = null;
                    // The root stands in as the model object and no instance path is given, since
                    // this locator only carries the root.
                    elem = new ModelElementLocator(src[i].getLocation(), src[i].getFileName(), src[i].getModelRoot(),
                            src[i].getRootName(), src[i].getModelRoot(), null, src[i].getVariableName());
                    rootElementLocatorVec.add(elem);
                }
            }
        }
        return rootElementLocatorVec;
    }

    public XSDElementLocator[] translateToCommon(ModelElementLocator[] src, ModelManager modelManager) throws DiscoveryException {

        if (src == null)
            return null;
      
        // drop tables without columns
        for(int j =0; j<src.length;j++){
            if(src[j].getModelObject() instanceof Table){
                Table table = (Table)src[j].getModelObject();
                if(table.getColumns().size() == 0) {
                    src = removeItemFromArray(src,src[j]);
                    j--;
                }
            }

        }

        Hashtable schemaWalks = new Hashtable();

        int srcSize = src.length;
        XSDElementLocator[] src_common = new XSDElementLocator[srcSize];
        ModelElementLocator[] srcInXSDarray= new ModelElementLocator[srcSize];
        ArrayList srcModelRootVec = new ArrayList();
        ArrayList xsdModelRootVec = new ArrayList();

        for (int i = 0; i < srcSize; i++) {
            XSDSchema xsdModelRoot = null;
            EObject xsdModelObject = null;

            try {
                if (src[i] == null) {
                    src_common[i] = null;
                    continue;   //not expected
                }
                EObject modelRoot = src[i].getModelRoot();
                EObject modelObject = src[i].getModelObject();

                // Each model root is transformed only once; later elements of the same root are
                // added to the existing transform.
                int index = srcModelRootVec.indexOf(modelRoot);
                if (index < 0) {
                    // haven't done transformation on this model yet
                    xsdModelRoot = transformAndReturnXSDRoot(modelObject, modelRoot, modelManager);
                    xsdModelObject = modelManager.getDerivedComponentFor(modelObject, xsdModelRoot);
                    srcModelRootVec.add(modelRoot);
                    xsdModelRootVec.add(xsdModelRoot);
                } else {
                    // transformation already done on this model
                    xsdModelRoot = (XSDSchema) xsdModelRootVec.get(index);
                    // When addToTransform returns false the derived object stays null, and the
                    // check below makes the whole translation return null.
                    if (modelManager.addToTransform(modelObject, xsdModelRoot)) {
                        xsdModelObject = modelManager.getDerivedComponentFor(modelObject, xsdModelRoot);
                    }
                }
            } catch (ModelManagerException mme) {
                // Log the exception and return
                DiscoveryPlugin.getDefault().traceAndLog("A ModelManager problem occured.");
                DiscoveryPlugin.getDefault().traceAndLog(mme.getMessage());
                // Any model manager failure makes the whole translation return null rather than a
                // partial array.
                return null;
            }
            if ((xsdModelRoot == null) || (xsdModelObject == null)) {
                // Log the error and return
                DiscoveryPlugin.getDefault()
                        .traceAndLog("ModelManager did not return two valid objects. xsdModelRoot or xsdModelObject is null.");
                return null;
            }
            String rootName = src[i].getRootName();
            String instancePath = src[i].getInstanceXpath();
            ModelElementLocator srcInXSD = new ModelElementLocator(src[i].getLocation(), src[i].getFileName(),
                    xsdModelRoot, rootName, xsdModelObject, instancePath, src[i].getVariableName());
            srcInXSDarray[i]=srcInXSD;
        }
        
        MemoryUtil.printCurrentStats();
        
        // Walking is a second pass so every root is transformed before any schema is walked; the
        // walks are cached per location and root path.
        for (int i = 0; i < srcSize; i++) {
            src_common[i] = createXSDElementLocatorWithSchemaWalk(srcInXSDarray[i], schemaWalks);
            // does not free memory for the walker here. The walkers are used in the next several methods.
            if (_cancelFlag[0])
                return null;
        }
        
        MemoryUtil.printCurrentStats();
        
        return src_common;
    }

    private DiscoveryResult generateDiscoveryReport(ElementDistanceMetric metric,
            DiscoveredMapping[] balancedMatching, ModelManager modelManager, ArrayList linesToRemove, ArrayList srcRootVec, ArrayList tgtRootVec, ResourceSet resourceSet) {
        DiscoveryResult result = new DiscoveryResult();
        MSLMappingRootSpecification balancedMapping = MappingModelUtil.createMappingModel(srcRootVec, tgtRootVec, resourceSet);
        result._newMSLModel = balancedMapping;
        result._linesToRemove = linesToRemove;
        MappingModelUtil.createMapAndAnnotation(
                balancedMatching, metric, balancedMapping, modelManager);
        return result;
    }

    public static XSDElementLocator[] expand(XSDElementLocator[] elements, int expansionLevel) {

        if (elements == null)
            return null;

        // Leaves are deduplicated by model object, so a leaf reached from two selected elements is
        // compared only once; the first locator found wins.
        ArrayList leafVec = new ArrayList();
        ArrayList leafModelObjectVec = new ArrayList();
        for (int i = 0; i < elements.length; i++) {
            XSDElementLocator elem = elements[i];
            if (elem != null) {
                ArrayList v = elem.getLeafElements(expansionLevel);
                for (int j = 0; j < v.size(); j++) {
                    XSDElementLocator x = (XSDElementLocator) v.get(j);
                    EObject m = x.getModelObject();
                    if (!leafModelObjectVec.contains(m)) {
                        // Make sure we don't have any duplicates
                        leafVec.add(x);
                        leafModelObjectVec.add(m);
                    }
                }
            }
        }

        // An empty leaf set is reported as null, not as an empty array.
        if (leafVec.size() == 0) {
            return null;
        }

        XSDElementLocator[] leafArray = new XSDElementLocator[leafVec.size()];
        for (int i = 0; i < leafVec.size(); i++) {
            leafArray[i] = (XSDElementLocator) leafVec.get(i);
        }

        return leafArray;
    }

    /**
     * This is a help function help converting non-XSD model objects into XSD model objects.
     * 
     * @param modelObject
     *            The non-XSD model object to convert
     * @param modelRoot
     *            The root of the model that the model element resides in.
     * @param modelManager
     *            The model manager handles model conversion.
     * @return The xsd schema of the model.
     * @throws ModelManagerException
     */
    private XSDSchema transformAndReturnXSDRoot(EObject modelObject, EObject modelRoot, ModelManager modelManager)
            throws ModelManagerException {
        XSDSchema xsdRoot = (XSDSchema) ((ModelMap) modelManager.transform(modelObject))
                .getDerivedModel().get(0);
        // For a model root that is already an XSD component, its own schema is used and the
        // transformed root is ignored, though the transform still runs.
        if (modelRoot instanceof XSDConcreteComponent) {
            XSDConcreteComponent xsdObject = (XSDConcreteComponent) modelRoot;
            return xsdObject.getSchema();
        } else {
            return xsdRoot;
        }
    }

    /**
     * This is a help function help creating and returning an XSDElementLocator using the ModelElementLocator passed in.
     * 
     * @param xsdModelElement
     *            The ModelElementLocator from which we create an XSDElementLocator.
     * @param schemaWalks
     *            Mapping of schema to walks.
     * @return The XSDElementLocator that was created.
     * @throws DiscoveryException
     */
    public XSDElementLocator createXSDElementLocatorWithSchemaWalk(ModelElementLocator xsdModelElement, Hashtable schemaWalks)
            throws DiscoveryException {
        XSDSchemaWalk walker;
        String location = xsdModelElement.getLocation();
        if (!(xsdModelElement.getModelRoot() instanceof XSDSchema)) { // not expected
            DiscoveryPlugin.getDefault().traceAndLog("Attempting to create XSDElementLocator from non-XSD model.");
            return null;
        }
        XSDSchema schema = (XSDSchema) xsdModelElement.getModelRoot();

        String rootName = xsdModelElement.getRootName();
        String walkRootName = rootName;
        String rootPath = rootName;
        // if the root name was specified, but its root node is not in the model, we will treat it
        // as being null, and we will derive it from the model itself.
        if (rootName != null) {
            int idx = rootName.indexOf('/');
            if (idx >= 0) {
                rootName = rootName.substring(idx + 1);
                int idx2 = rootName.indexOf('/');
                if (idx2 >= 0) { 
                    rootName = rootName.substring(0, idx2);
                }
            }
		    ArrayList allRootNames = XSDSchemaWalk.getRootNames(schema);
		    if (!allRootNames.contains(rootName)) {
		        walkRootName = null;
		    } else {
		        walkRootName  = rootName;
		    }
        } 

        if (walkRootName == null) {
        	walkRootName = XSDSchemaWalk.getRootElementName(schema);
        }
        // With no root to walk from, an unwalked locator is returned with no instance path.
        if (walkRootName == null) {
            // Give up. The schema has no root element to walk from
		    XSDElementLocator e = new XSDElementLocator(location, schema, null, null, xsdModelElement.getModelObject(), null);
		    e.setWalked(false);
		    return e;
        }
        
        // The cache key uses the unreduced root path, so walks are shared only for identical
        // location and root path strings.
        XSDSchemaWalk prevWalk = (XSDSchemaWalk) schemaWalks.get(location + rootPath);
        if (prevWalk != null) {
            return prevWalk.findXSDElementLocator(xsdModelElement);
        } else {
            walker = null;
           
            walker = XSDSchemaWalk.walkSchema(location, schema, walkRootName, _cancelFlag);
            // A cancelled walk is not cached, so a later run walks again.
            if (_cancelFlag[0])
                return null;
            schemaWalks.put(location + rootPath, walker);
        }
        return walker.findXSDElementLocator(xsdModelElement);
    }

    private Hashtable indexLeafPathArray(XSDElementLocator[] srcLeafArray) {
        Hashtable h = new Hashtable();
        if (srcLeafArray != null) {            
            for (int i = 0; i < srcLeafArray.length; i++) {
                XSDElementLocator x = srcLeafArray[i];
                // The path is read before the null test, so a null entry throws here rather than
                // being skipped.
                String xpath = x.getInstanceXpath();
                if (x != null) {
                    // A later leaf with the same instance path replaces the earlier index.
                    h.put(xpath, Integer.valueOf(i));
                }
            }
            return h;
        } else {
            return h;
        }
    }

    /**
     * A structure with no children counts as a value map.
     */
    private static boolean isValueMap(MSLStructure mapping) {
        if (mapping == null)
            return false;

        if (mapping.getChildren().size() == 0) {
            return true;
        }
        return false;
    }

    private static void getValueMappings(MSLStructure NM, ArrayList mapList) {
        if (NM == null)
            return;

        EList children = NM.getChildren();

        for (int i = 0; i < children.size(); i++) {
            MSLStructure m = (MSLStructure) children.get(i);
            if (isValueMap(m)) {
                mapList.add(m);
                // don't recurse any further - value maps have no children.
            } else {
                // recurse to look for value maps "deepwards"
                getValueMappings(m, mapList);
            }
        }
    }

    /**
     * Collect the confirmed and discovered lines from the existing mapping.
     * 
     * @param existingMapping
     *            The existing mapping specification
     * @param srcLeafArray
     *            array of source leaf elements
     * @param tgtLeafArray
     *            array of target leaf elements
     * @param confirmedLines
     *            Initially empty. On exit this collection holds the valid lines that were not discovered.
     * @param discoveredLines
     *            Initially empty. On exit this collection holds the valid discovered lines that fall into the scope of the
     *            source and target leaf elements.
     * @return always null.
     */
    public static ArrayList extractLineInCategories(MSLMappingRootSpecification existingMapping,
            XSDElementLocator[] srcLeafArray, XSDElementLocator[] tgtLeafArray, ArrayList confirmedLines, ArrayList discoveredLines) {

        if (existingMapping == null)
            return null;
        ArrayList allLines = new ArrayList();
        getValueMappings(existingMapping, allLines);
        // The list was created above, so this test never fires; an existing mapping without value
        // maps yields empty line lists.
        if (allLines == null)
            return null;
        for (int i = 0; i < allLines.size(); i++) {
            MSLMappingSpecification line = (MSLMappingSpecification) allLines.get(i);
            // Discovered lines are kept only when they relate a selected source leaf to a selected
            // target leaf; any other valid line is treated as confirmed.
            if (DiscoveryHelper.isDiscoveredLine(line) && DiscoveryHelper.isValid(line)) {
                // is a valid discovered line.
                if (fallsIntoScope(line, srcLeafArray, tgtLeafArray)) {
                    // discovered line falls into the scope.
                    discoveredLines.add(line);
                }
            } else if (DiscoveryHelper.isValid(line)) {
                // is a valid confirmed line.
                confirmedLines.add(line);
            } else {
                // is an invalid line; ignore it.
            }
        }

        return null;
    }

    /**
     * Take into account the lines that are already confirmed.
     * 
     * @param srcLeafArray
     *            array of source leaf elements; entries already mapped by confirmed lines are set to null.
     * @param tgtLeafArray
     *            array of target leaf elements; entries already mapped by confirmed lines are set to null.
     * @param confirmedLines
     *            array of confirmed lines; Generated by extractLineInCategories().
     */
    private void accountForConfirmed(XSDElementLocator[] srcLeafArray, XSDElementLocator[] tgtLeafArray,
            ArrayList confirmedLines, int discoveryAction, int topKSide) {

        if (confirmedLines == null)
            return;

        Hashtable srcPathIndex = indexLeafPathArray(srcLeafArray);
        Hashtable tgtPathIndex = indexLeafPathArray(tgtLeafArray);

        for (int i = 0; i < confirmedLines.size(); i++) {
            // remove each matched element from the leaf arrays
            // note: in discovery this is just a temporary modification
            MSLMappingSpecification mapline = (MSLMappingSpecification) confirmedLines.get(i);
            EList inputPaths = mapline.getInputs();
            EList outputPaths = mapline.getOutputs();
            // In best-match mode both ends of each confirmed line are removed, but only when both
            // paths are among the selected leaves.
            if (discoveryAction == DISCOVERY_FIND_BEST_MATCH) {
                if (outputPaths != null) {
                    for (int j = 0; j < outputPaths.size(); j++) {
                        MSLPath t = (MSLPath) outputPaths.get(j);
                        String outputPath = ((MSLPathImpl) t).getFullXPath();

                        Object outputOrdinal = tgtPathIndex.get(outputPath);
                        if (outputOrdinal != null) {
                            for (int k = 0; k < inputPaths.size(); k++) {
                                MSLPath s = (MSLPath) inputPaths.get(k);
                                String inputPath = ((MSLPathImpl) s).getFullXPath();

                                Object inputOrdinal = srcPathIndex.get(inputPath);
                                if (inputOrdinal != null) {
                                    int outputIndex = ((Integer) outputOrdinal).intValue();
                                    int inputIndex = ((Integer) inputOrdinal).intValue();

                                    // remove components out of leaf matrix so that they will not be compared
                                    srcLeafArray[inputIndex] = null;
                                    tgtLeafArray[outputIndex] = null;
                                }
                            }
                        }
                    }
                }
            } else if ((discoveryAction == DISCOVERY_FIND_SIMILAR_MATCH) && (topKSide == FIND_SIMILAR_FOR_SOURCE)) {
                // In similar-match mode for source, confirmed targets are removed only when a
                // single source leaf is selected, so multi-source runs keep all targets.
                if (srcLeafArray.length == 1) {
                    // remove each previously mapped target
                    for (int k = 0; k < inputPaths.size(); k++) {
                        MSLPath s = (MSLPath) inputPaths.get(k);
                        String inputPath = ((MSLPathImpl) s).getFullXPath();

                        Object inputOrdinal = srcPathIndex.get(inputPath); // This value is an Integer
                        if (inputOrdinal != null) {
                            for (int j = 0; j < outputPaths.size(); j++) {
                                MSLPath t = (MSLPath) outputPaths.get(j);
                                String outputPath = ((MSLPathImpl) t).getFullXPath();
                                Object outputOrdinal = tgtPathIndex.get(outputPath); // This value is an Integer
                                if (outputOrdinal != null) {
                                    int outputIndex = ((Integer) outputOrdinal).intValue();
                                    // remove components out of leaf matrix so that they will not be compared
                                    tgtLeafArray[outputIndex] = null;
                                }
                            }
                        }
                    }
                }
            } else if ((discoveryAction == DISCOVERY_FIND_SIMILAR_MATCH) && (topKSide == FIND_SIMILAR_FOR_TARGET)) {
                // same as above with input and output swapped
                if (tgtLeafArray.length == 1) {
                    for (int k = 0; k < outputPaths.size(); k++) {
                        MSLPath t = (MSLPath) outputPaths.get(k);
                        String outputpath = ((MSLPathImpl) t).getFullXPath();

                        Object outputOrdinal = tgtPathIndex.get(outputpath);
                        if (outputOrdinal != null) {
                            for (int j = 0; j < inputPaths.size(); j++) {
                                MSLPath s = (MSLPath) inputPaths.get(j);
                                String inputPath = ((MSLPathImpl) s).getFullXPath();

                                Object inputOrdinal = srcPathIndex.get(inputPath);
                                if (inputOrdinal != null) {
                                    int inputIndex = ((Integer) inputOrdinal).intValue();

                                    // remove components out of leaf matrix so that they will not be compared
                                    srcLeafArray[inputIndex] = null;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Check whether the line relates any of the source leaf elements to any of the target leaf elements.
     * 
     * @param mapline
     *            the Mapping Element under consideration
     * @param srcLeafArray
     *            all the source leaf elements
     * @param tgtLeafArray
     *            all the target leaf elements
     * @return true if mapping is in scope, false otherwise
     */
    private static boolean fallsIntoScope(MSLMappingSpecification mapline, XSDElementLocator[] srcLeafArray,
            XSDElementLocator[] tgtLeafArray) {
        if (srcLeafArray == null || tgtLeafArray == null)
            return false;
        if (mapline == null)
            return false;

        // Null entries are skipped because confirmed lines may already have cleared them.
        for (int s = 0; s < srcLeafArray.length; s++) {
            if (srcLeafArray[s] != null) {

                String srcPath = srcLeafArray[s].getInstanceXpath();
                for (int t = 0; t < tgtLeafArray.length; t++) {
                    if (tgtLeafArray[t] != null) {

                        String tgtPath = tgtLeafArray[t].getInstanceXpath();
                        if (overlap(srcPath, tgtPath, mapline)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns true if the line specifies a relationship between the source and target element
     * 
     * @param srcPath
     *            a specific source Element XPath
     * @param tgtPath
     *            a specific target Element XPath
     * @param mapline
     *            the Mapping Element under consideration
     * @return true if the line relates both paths, false otherwise
     */
    private static boolean overlap(String srcPath, String tgtPath, MSLMappingSpecification mapline) {
        // A line relates the two paths only when one of its inputs matches the source path and one
        // of its outputs matches the target path exactly.
        EList srcPaths = mapline.getInputs();
        EList tgtPaths = mapline.getOutputs();
        if (srcPaths == null || tgtPaths == null)
            return false;

        for (int i = 0; i < srcPaths.size(); i++) {
            MSLPath s = (MSLPath) srcPaths.get(i);
            String spath = ((MSLPathImpl) s).getFullXPath();

            if (spath.equals(srcPath)) {
                for (int j = 0; j < tgtPaths.size(); j++) {
                    MSLPath t = (MSLPath) tgtPaths.get(j);
                    String tpath = ((MSLPathImpl) t).getFullXPath();
                    if (tpath.equals(tgtPath)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Pack the array by removing empty elements
     * 
     * @param sparseArray
     * @return compactArray
     */
    public static XSDElementLocator[] compact(XSDElementLocator[] sparseArray) {
        if (sparseArray == null)
            return null;
        int count = 0;
        for (int i = 0; i < sparseArray.length; i++) {
            if (sparseArray[i] != null)
                count++;
        }
        // An array with no remaining entries gives null, not an empty array.
        if (count == 0)
            return null;

        XSDElementLocator[] compactArray = new XSDElementLocator[count];

        int ticker = 0;
        for (int i = 0; i < sparseArray.length; i++) {
            if (sparseArray[i] != null) {
                compactArray[ticker++] = sparseArray[i];
            }
        }
        return compactArray;
    }

    public DiscoverySessionConfig getSessionConfig() {
      return fSessionConfig;
    }

}
