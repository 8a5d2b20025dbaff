/*
 * Static helpers for MSL mapping models. They check whether value mappings can be created from XSD
 * types derived through a ModelManager, find the resource specification that owns a path, keep one
 * IMappingAdapter on a mapping, compare mappings and refinements, and compose two mapping roots in
 * parallel (a union) or serially (chaining AB with BC into AC). Both kinds of composition start
 * the same way: variable names of both models are collected and an updater visitor is run, a new
 * root is attached to an available resource set, and resources are copied, with duplicate
 * location/root pairs turned into variable renames. After that, set mappings are either copied and
 * merged, or matched and composed. In the serial case the functions, conditions and joins of the
 * composed set mappings are rebuilt as strings by textual variable substitution. Problems are
 * reported through the supplied ILog.
 */
package com.ibm.datatools.metadata.mapping.engine;

import com.ibm.datatools.metadata.mapping.engine.util.IMappingAdapter;
import com.ibm.datatools.metadata.mapping.engine.util.SetMappingAdapter;
import com.ibm.datatools.metadata.mapping.model.MSLCondition;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLFunction;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLSort;
import com.ibm.datatools.metadata.mapping.model.impl.MSLComponentImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLCopyVisitor;
import com.ibm.datatools.metadata.mapping.model.impl.MSLPathImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLRenamingCopyVisitor;
import com.ibm.datatools.metadata.mapping.model.impl.MSLResourceSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLVariableCollectorVisitor;
import com.ibm.datatools.metadata.mapping.model.impl.MSLVariableUpdaterVisitor;
import com.ibm.datatools.metadata.mapping.model.loading.ModelResolver;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.modelmgr.ModelManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.osgi.util.NLS;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFeature;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * All members are static and the class keeps no state, so calls can be made in any order.
 */
public class MSLEngineHelper {

	/**
	 * Only the target side decides the answer; sourceObjs is not read. Every target must yield a
	 * non-null type from getTypesFor, so an element-only complex type makes the result false. An
	 * empty target collection gives true.
	 */
	public static boolean canCreateValueMapping(Collection sourceObjs, Collection targetObjs, ModelManager modelMgr) {
		Collection targetTypes = getTypesFor(targetObjs, modelMgr); 
		for (Iterator t=targetTypes.iterator(); t.hasNext(); ) {
			XSDTypeDefinition type = (XSDTypeDefinition) t.next(); 
			if (type == null)
				return false;
		}
						
		return true;
	}
	
	/**
	 * Returns one entry per input object, in iteration order, so positions match the input. Only
	 * the first derived component is considered. The entry is null when there is no derived
	 * component, when that component is not an element or attribute declaration, when no type can
	 * be found, or when the type is a complex type that is not mixed.
	 */
	protected static Collection getTypesFor(Collection schemaObjs, ModelManager modelMgr) {
		Vector types = new Vector(schemaObjs.size());
		for (Iterator s=schemaObjs.iterator(); s.hasNext(); ) {
			EObject object = (EObject) s.next();
			EList derived = modelMgr.getDerivedComponentFor(object);
			if (derived.size() == 0) 
				types.add(null);
			else { 
				Object o = derived.get(0);
				if ((o instanceof XSDElementDeclaration) || (o instanceof XSDAttributeDeclaration)) {
					XSDFeature derivedObj = (XSDFeature) o;
					XSDTypeDefinition type = derivedObj.getType();
					// A feature without a type of its own falls back to the type of its resolved
					// feature, if there is one.
					if (type == null && derivedObj.getResolvedFeature() != null)
						type = derivedObj.getResolvedFeature().getType();
					if (type instanceof XSDComplexTypeDefinition) {
							XSDComplexTypeDefinition complexType = (XSDComplexTypeDefinition) type;
							// A mixed complex type contributes its root type definition. A
							// non-mixed complex type contributes null, which canCreateValueMapping
							// treats as "no value mapping possible".
							if (complexType.isMixed()) 
								types.add( complexType.getRootTypeDefinition() );
							else
								types.add( null );
					} else
						types.add( type );
				} else {
					types.add( null );
				}
			}
		}
		
		return types;
	}

	/**
	 * Side 1 searches the root's inputs; any other value searches the outputs. For each resource,
	 * an element declaration is widened to its schema, and that schema's first derived model is
	 * searched for the path's resource object. The first resource where it is found is returned,
	 * or null if none matches. Each resource's schema must have at least one derived model,
	 * because get(0) is called without a size check.
	 */
	public static MSLResourceSpecification findMSLResourceFor(MSLPath mslPath, MSLMappingRootSpecification mslRoot, int side, ModelManager modelMgr) {
		EObject schemaObj = mslPath.getResourceObject();
		EList resources = side == 1 ? mslRoot.getInputs() : mslRoot.getOutputs();
		for (Iterator r=resources.iterator(); r.hasNext();) {
			MSLResourceSpecification mslResource = (MSLResourceSpecification) r.next();
			EObject schema = ((MSLResourceSpecificationImpl)mslResource).getResourceObject();
			if (schema instanceof XSDElementDeclaration)
				schema = ((XSDElementDeclaration) schema).getSchema();
							
			EList derivedModels = modelMgr.getDerivedModelsFor(schema);
			EObject derivedSchema = (EObject) derivedModels.get(0);

			EObject internalObj = modelMgr.getDerivedComponentFor(schemaObj, derivedSchema);
			if (internalObj != null)
				return mslResource;
		}
		
		return null;
	}

	/**
	 * An adapter that is already attached leaves the list unchanged. Otherwise the first adapter
	 * reporting IMappingAdapter is removed before the new one is appended.
	 */
	public static void mslAdapt(MSLMappingSpecification mslMap, Adapter adapter) {
		if (mslMap.eAdapters().contains(adapter)) 
			return;
		
		// make sure there is only one MSLAdapter set
		for(int i=0; i<mslMap.eAdapters().size(); i++) {
			Adapter mslAdapter = (Adapter) mslMap.eAdapters().get(i);
			if (mslAdapter.isAdapterForType(IMappingAdapter.class)) {
				// The loop stops right after the removal, so at most one existing mapping adapter
				// is replaced. This also keeps the index loop from reading an element that has
				// shifted.
				mslMap.eAdapters().remove(i);
				break;
			}
		}
			
		mslMap.eAdapters().add(adapter);
	}

	/**
	 * Returns the first attached adapter that reports IMappingAdapter as its type, cast to that
	 * interface, or null when none is attached.
	 */
	public static IMappingAdapter getMSLAdapter(MSLMappingSpecification mslMap) {
		for(int i=0; i<mslMap.eAdapters().size(); i++) {
			Adapter mslAdapter = (Adapter) mslMap.eAdapters().get(i);
			if (mslAdapter.isAdapterForType(IMappingAdapter.class)) {
				return (IMappingAdapter) mslAdapter;
			}
		}
		
		return null;
	}

	/**
	 * A mapping without a mapping adapter counts as not a set mapping. The composition methods
	 * classify set mappings through MSLEngine.isSetMapping instead.
	 */
	public static boolean isSetMapping(MSLMappingSpecification mslMap) {
		IMappingAdapter adapter = getMSLAdapter(mslMap);
		if (adapter == null)
			return false;
		else 
			return adapter instanceof SetMappingAdapter;
	}	

	/**
	 * After the identity shortcut, the map objects' inputs and outputs are compared as sets with
	 * mutual containsAll, so order and repeats are ignored: [a,a,b] matches [b,a]. Refinement
	 * counts must then be equal, and each refinement of the first mapping must have a
	 * sameRefinement partner in the second. Partners are not paired one-to-one: refinements {f,f}
	 * against {f,g} give true, because both f entries find the same f.
	 */
	public static boolean sameValueMapping(MSLMappingSpecification valueMap1, MSLMappingSpecification valueMap2) {
		if (valueMap1 == valueMap2)
			return true;
		
		MSLMapping map1 = valueMap1.getMapObject();
		MSLMapping map2 = valueMap2.getMapObject();
		
		if (map1.getInputs().containsAll(map2.getInputs()) && map2.getInputs().containsAll(map1.getInputs())) { 
			if (map1.getOutputs().containsAll(map2.getOutputs()) && map2.getOutputs().containsAll(map1.getOutputs())) {
				if (valueMap1.getRefinements().size() != valueMap2.getRefinements().size())
					return false;
				for(Iterator r1=valueMap1.getRefinements().iterator(); r1.hasNext(); ) {
					MSLRefinement ref1 = (MSLRefinement) r1.next();
					boolean found = false;
					for(Iterator r2=valueMap2.getRefinements().iterator(); r2.hasNext(); ) {
						MSLRefinement ref2 = (MSLRefinement) r2.next();
						if (sameRefinement(ref1, ref2)) {
							found = true;
							break;
						}
					}
					if (!found)
						return false;
				}
				
				return true;
			}
			else
				return false;
		}			
		else
			return false;
	}

	/**
	 * Set mapping headers are compared with the same input, output and refinement test that
	 * sameValueMapping applies to value mappings.
	 */
	public static boolean sameSetMappingHeader(MSLMappingSpecification setMapping1, MSLMappingSpecification setMapping2) {
		boolean result = sameValueMapping(setMapping1, setMapping2);
		if (!result)
			return false;
		
		//TODO: compare other refinements: sort
		
		return true;
	}

	/**
	 * Refinements match when they have the same runtime class and their values are equal after
	 * trim. For example, " a = b " matches "a = b", but "a=b" does not, because inner spaces are
	 * kept. Both values must be non-null unless the two refinements are the same object.
	 */
	public static boolean sameRefinement(MSLRefinement ref1, MSLRefinement ref2) {
		if (ref1 == ref2)
			return true;
		
		if (ref1.getClass() != ref2.getClass())
			return false;
		
		String value1 = ref1.getValue().trim();
		String value2 = ref2.getValue().trim();
		return value1.equals(value2);
	}
	
	public static MSLMappingRootSpecification composeParallel(MSLMappingRootSpecification mslModelA, MSLMappingRootSpecification mslModelB, ILog log) {
		EnginePlugin.getDefault().trace("Starting parallel composition");

		// Variable names are gathered from both models, and the updater built from the two name
		// sets is visited over model B only.
		MSLVariableCollectorVisitor collectorA = new MSLVariableCollectorVisitor();
		mslModelA.accept(collectorA, null);
		EnginePlugin.getDefault().trace(collectorA.toString());
		MSLVariableCollectorVisitor collectorB = new MSLVariableCollectorVisitor();
		mslModelB.accept(collectorB, null);
		EnginePlugin.getDefault().trace(collectorB.toString());
		
		MSLVariableUpdaterVisitor updater = new MSLVariableUpdaterVisitor(collectorA.getVariableNames(), collectorB.getVariableNames());
		mslModelB.accept(updater, null);
		EnginePlugin.getDefault().trace(updater.toString());
		
		// The merged root is placed in a new resource in A's resource set, or in B's when A has
		// none. If neither model has a resource set, the root stays outside any resource.
		MSLMappingRootSpecification mergedMSL = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		ResourceSet resourceSet = MSLMappingModelHelper.getResourceSet(mslModelA);
		if (resourceSet == null)
			resourceSet = MSLMappingModelHelper.getResourceSet(mslModelB);
		if (resourceSet != null) {
			Resource resource = resourceSet.createResource(URI.createURI("*.msl"));
			resource.getContents().add(mergedMSL);
		}
		
		// A's parts are copied as they are; B's parts go through the renaming visitor, which holds
		// the updater.
		MSLCopyVisitor directCopyVisitor = new MSLCopyVisitor(null);
		MSLRenamingCopyVisitor visitor = new MSLRenamingCopyVisitor(updater,null);

		//copy inputs/outputs from model A
		for(Iterator inputIterA = mslModelA.getInputs().iterator(); inputIterA.hasNext(); ) {
			MSLResourceSpecification mslResource = (MSLResourceSpecification) inputIterA.next();
			// A resource with the same location and root as one already in the merged list is
			// skipped, so repeats inside A collapse to the first one.
			if (containsSimilarLocation(mslResource, mergedMSL.getInputs())) {
				EnginePlugin.getDefault().trace("Similar model A source location found and ignored: "+mslResource.getLocation()+"#"+mslResource.getRoot());
				continue;
			}

			mslResource.accept(directCopyVisitor, mergedMSL);
		}
		for(Iterator outputIterA = mslModelA.getOutputs().iterator(); outputIterA.hasNext(); ) {
			MSLResourceSpecification mslResource = (MSLResourceSpecification) outputIterA.next();
			if (containsSimilarLocation(mslResource, mergedMSL.getOutputs())) {
				EnginePlugin.getDefault().trace("Similar model A target location found and ignored: "+mslResource.getLocation()+"#"+mslResource.getRoot());
				continue;
			}
				
			mslResource.accept(directCopyVisitor, mergedMSL);
		}

		//copy inputs/outputs from model B
		for(Iterator inputIterB = mslModelB.getInputs().iterator(); inputIterB.hasNext(); ) {
			MSLResourceSpecification mslResource = (MSLResourceSpecification) inputIterB.next();
			if (containsSimilarLocation(mslResource, mergedMSL.getInputs())) {
				EnginePlugin.getDefault().trace("Similar model B source location found and ignored: "+mslResource.getLocation()+"#"+mslResource.getRoot());
				//store local variable mapping
				storeVariableMap(mslResource, mergedMSL.getInputs(), updater, 1);
				EnginePlugin.getDefault().trace(updater.toString());
				continue;
			}
				
			mslResource.accept(visitor, mergedMSL);
		}
		// Same as for B's inputs, with side 2 used for outputs.
		for(Iterator outputIterB = mslModelB.getOutputs().iterator(); outputIterB.hasNext(); ) {
			MSLResourceSpecification mslResource = (MSLResourceSpecification) outputIterB.next();
			if (containsSimilarLocation(mslResource, mergedMSL.getOutputs())) {
				EnginePlugin.getDefault().trace("Similar model B target location found and ignored: "+mslResource.getLocation()+"#"+mslResource.getRoot());
				//store local variable mapping
				storeVariableMap(mslResource, mergedMSL.getOutputs(), updater, 2);
				EnginePlugin.getDefault().trace(updater.toString());
				continue;
			}
				
			mslResource.accept(visitor, mergedMSL);
		}

		// B is resolved after its variables were updated and before an engine is built over it.
		// The two engines are used here only to tell set mappings from other children.
		ModelResolver.resolveModel(mslModelB);	
		MSLEngine engineA = new MSLEngine(mslModelA, log);
		MSLEngine engineB = new MSLEngine(mslModelB, log);
		
		//parallel composition (model A)
		for(Iterator setMappingIterA = mslModelA.getChildren().iterator(); setMappingIterA.hasNext(); ) {

			MSLMappingSpecification setMapping = (MSLMappingSpecification) setMappingIterA.next();
	
			if (! engineA.isSetMapping(setMapping))
				continue;
			
			setMapping.accept(directCopyVisitor, mergedMSL);
		}
		//parallel composition (model B)
		for(Iterator setMappingIterB = mslModelB.getChildren().iterator(); setMappingIterB.hasNext(); ) {
		
			MSLMappingSpecification setMapFromB = (MSLMappingSpecification) setMappingIterB.next();
			if (! engineB.isSetMapping(setMapFromB))
				continue;
						
			MSLMappingSpecification mergedSetMap = null;
			// The variable is reset to null after every header that does not match, so after the
			// loop null means that no header matched. The break on a match keeps it non-null.
			for(Iterator mergedIter = mergedMSL.getChildren().iterator(); mergedIter.hasNext(); ) {
				mergedSetMap = (MSLMappingSpecification) mergedIter.next();
				if (sameSetMappingHeader(mergedSetMap, setMapFromB)) {
					for(Iterator candidateIter=setMapFromB.getChildren().iterator(); candidateIter.hasNext(); ) {
						MSLMappingSpecification candidateVM = (MSLMappingSpecification)candidateIter.next();
						if (! ((MSLComponentImpl)candidateVM).isValid())
							continue;
						// Only the first output of a value mapping is compared, so each valid
						// value mapping must have at least one output.
						MSLPath firstOutput1 = (MSLPath) candidateVM.getOutputs().get(0);
						EObject targetObj = firstOutput1.getResourceObject();

						boolean foundConflict = false;
						for (Iterator mergedVMIter=mergedSetMap.getChildren().iterator(); mergedVMIter.hasNext(); ) {
							MSLMappingSpecification mergedVM = (MSLMappingSpecification) mergedVMIter.next();
							// Only merged value mappings that are valid are checked for a
							// clashing target, so invalid ones never block B's candidate.
							if (! ((MSLComponentImpl)mergedVM).isValid())
								continue;
							MSLPath firstOutput2 = (MSLPath) mergedVM.getOutputs().get(0);
							// Targets clash only when they are the identical resource object. B's
							// candidate is then dropped, and the value mapping already merged is
							// kept.
							if (targetObj == firstOutput2.getResourceObject()) {
								foundConflict = true;
								break;
							}
						}
						
						if (! foundConflict) 
							candidateVM.accept(visitor, mergedSetMap);
					}
						
					break;
				} else
					mergedSetMap = null;
			}
			if (mergedSetMap == null) 
				setMapFromB.accept(visitor, mergedMSL);
		}					
		
		// An empty result is only a warning; the empty root is still returned.
		if (mergedMSL.getChildren().size() == 0) {
			String errorMsg = MappingEngineResources.DATATOOLS_METADATA_MAPPING_ENGINE_PARALLEL_COMPOSITION_EMPTY;
			log(log, IStatus.WARNING, errorMsg, null);
		}
		
		// The merged root is marked as having upgraded XMI ids only when both source models are
		// marked.
		if (mslModelA.isXmiIdUpgraded() && mslModelB.isXmiIdUpgraded())
			mergedMSL.setXmiIdUpgraded(true);
		
		return mergedMSL;
	}
		
	/**
	 * Chains AB and BC into AC through the schema they share. Unlike the parallel case, the
	 * updater is visited over both models. Null is returned, with an error logged, when no AB
	 * output shares a location and root with a BC input.
	 */
	public static MSLMappingRootSpecification composeSerial(MSLMappingRootSpecification mslModelAB, MSLMappingRootSpecification mslModelBC, ILog log) {
		//renaming B
		MSLVariableCollectorVisitor collectorAB = new MSLVariableCollectorVisitor();
		mslModelAB.accept(collectorAB, null);
		MSLVariableCollectorVisitor collectorBC = new MSLVariableCollectorVisitor();
		mslModelBC.accept(collectorBC, null);
		MSLVariableUpdaterVisitor updater = new MSLVariableUpdaterVisitor(collectorAB.getVariableNames(), collectorBC.getVariableNames());
		mslModelAB.accept(updater, null);
		mslModelBC.accept(updater, null);
		
		EnginePlugin.getDefault().trace("IN: composeSerial()");
		MSLMappingRootSpecification mslModelAC = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		ResourceSet resourceSet = MSLMappingModelHelper.getResourceSet(mslModelAB);
		if (resourceSet == null)
			resourceSet = MSLMappingModelHelper.getResourceSet(mslModelBC);
		if (resourceSet != null) {
			Resource resource = resourceSet.createResource(URI.createURI("*.msl"));
			resource.getContents().add(mslModelAC);
		}
		
		//check if serial composition is meaningful
		boolean canCompose = false;
		// The shared middle schema is detected by equal location and root between an AB output and
		// a BC input.
		for(Iterator outputIterAB = mslModelAB.getOutputs().iterator(); outputIterAB.hasNext(); ) {
				MSLResourceSpecification mslResource = (MSLResourceSpecification) outputIterAB.next();
				if (containsSimilarLocation(mslResource, mslModelBC.getInputs())) {
					canCompose = true;
					break;
				}
		}
		if (!canCompose) {
			String errorMsg = MappingEngineResources.DATATOOLS_METADATA_MAPPING_ENGINE_SERIAL_COMPOSITION_EMPTY;
			log(log, IStatus.ERROR, errorMsg, null);
			EnginePlugin.getDefault().trace("OUT: composeSerial()");
			return null;
		}
					
		//copy inputs/outputs (without outputs of AB/inputs of BC)
		MSLRenamingCopyVisitor visitor = new MSLRenamingCopyVisitor(updater,null);
		for(Iterator inputIterAB = mslModelAB.getInputs().iterator(); inputIterAB.hasNext(); ) {
				MSLResourceSpecification mslResource = (MSLResourceSpecification) inputIterAB.next();
				if (containsSimilarLocation(mslResource, mslModelAC.getInputs())) {
					//store local variable mapping
					storeVariableMap(mslResource, mslModelAC.getInputs(), updater, 1);
					continue;
				}
				
				mslResource.accept(visitor, mslModelAC);
		}
		for(Iterator outputIterBC = mslModelBC.getOutputs().iterator(); outputIterBC.hasNext(); ) {
				MSLResourceSpecification mslResource = (MSLResourceSpecification) outputIterBC.next();
				if (containsSimilarLocation(mslResource, mslModelAC.getOutputs())) {
					//store local variable mapping
					storeVariableMap(mslResource, mslModelAC.getOutputs(), updater, 2);
					continue;
				}
				
				mslResource.accept(visitor, mslModelAC);
		}

		// BC and the new AC root are both resolved before any set mapping is composed.
		ModelResolver.resolveModel(mslModelBC);
		ModelResolver.resolveModel(mslModelAC);
		//compose each set mapping of BC
		MSLEngine engineAB = new MSLEngine(mslModelAB, log);
		MSLEngine engineBC = new MSLEngine(mslModelBC, log);
		// For each BC set mapping, its source-side generators (side 1) are collected and a cover
		// of AB set mappings is searched for, starting from an empty matched set. A BC set mapping
		// with no cover adds nothing, and this loop does not log it.
		for(Iterator setMappingIterBC = mslModelBC.getChildren().iterator(); setMappingIterBC.hasNext(); ) {
			MSLMappingSpecification setMappingBC = (MSLMappingSpecification) setMappingIterBC.next();
			if (! engineBC.isSetMapping(setMappingBC))
				continue;
			
			Set setMapBCSrcGens = engineBC.findGeneratorsFor(setMappingBC, 1);
			
			findAndComposeMatchingMaps(new ArrayList(setMapBCSrcGens), mslModelAC, mslModelAB, new HashSet(),
						engineAB, setMappingBC, engineBC, visitor);
		}
		
		// Meeting the shared schema but composing nothing gives a warning and an empty, non-null
		// root.
		if (mslModelAC.getChildren().size() == 0) {
			String errorMsg = MappingEngineResources.DATATOOLS_METADATA_MAPPING_ENGINE_SERIAL_COMPOSITION_EMPTY;
			log(log, IStatus.WARNING, errorMsg, null);
		}
		
		if (mslModelAB.isXmiIdUpgraded() && mslModelBC.isXmiIdUpgraded())
			mslModelAC.setXmiIdUpgraded(true);
		
		EnginePlugin.getDefault().trace("OUT: composeSerial()");
		return mslModelAC;
	}

	/**
	 * Backtracking search. Only the first remaining BC generator is tried; each AB set mapping
	 * whose target generators (side 2) contain it is taken in turn, and the search recurses with
	 * that generator removed and the AB mapping added. The list and set are copied at each level,
	 * so sibling tries do not affect each other. Example: BC needs {g1,g2} and AB mapping X
	 * targets both. The first level takes g1 with X, the next takes g2 with X again, the set stays
	 * {X}, and the empty list triggers one compose. The first success returns true all the way up,
	 * so at most one cover is composed per call.
	 */
	protected static boolean findAndComposeMatchingMaps(ArrayList setMapBCSrcGens,
					MSLMappingRootSpecification mslModelAC, MSLMappingRootSpecification mslModelAB, Set matchedSetMappingAB,
					MSLEngine engineAB, 
					MSLMappingSpecification setMappingBC, MSLEngine engineBC, MSLCopyVisitor copyVisitor) {
						
		for(Iterator genBC = setMapBCSrcGens.iterator(); genBC.hasNext(); ) {
			MSLEngine.IGeneratorInfo genInfoBCSrc = (MSLEngine.IGeneratorInfo) genBC.next();		
			for(Iterator setMappingIterAB = mslModelAB.getChildren().iterator(); setMappingIterAB.hasNext(); ) {
					MSLMappingSpecification setMappingAB = (MSLMappingSpecification) setMappingIterAB.next();
					// Make sure that mapping is not a value map
					if(engineAB.isSetMapping(setMappingAB)){
						Set setMapABTrgGens = engineAB.findGeneratorsFor(setMappingAB, 2);
						if (setMapABTrgGens.contains(genInfoBCSrc)) {
							ArrayList needMatchBCSrcGens = new ArrayList(setMapBCSrcGens);
							needMatchBCSrcGens.remove(genInfoBCSrc);
							HashSet newMatchedSetMappingAB = new HashSet(matchedSetMappingAB);
							newMatchedSetMappingAB.add(setMappingAB);
					
							if (findAndComposeMatchingMaps(needMatchBCSrcGens, mslModelAC, mslModelAB, newMatchedSetMappingAB,
									engineAB, 
									setMappingBC, engineBC, copyVisitor))
								return true;
						}
					}
			}
			
			// The loop never reaches a second generator: once every AB candidate for the first
			// generator has failed, the search gives up.
			return false; //not fully connected (ignore dangling inputs)
		}

		// An empty list with an empty matched set happens only when the BC set mapping had no
		// source generators, and nothing is composed then.
		if (setMapBCSrcGens.size()==0 && matchedSetMappingAB.size()!=0) {
			compose(mslModelAC, matchedSetMappingAB, engineAB, setMappingBC, engineBC, copyVisitor);
		
			return true;
		} else
			return false;
	}

	/**
	 * Builds one merged set mapping whose inputs are the inputs of all matched AB set mappings and
	 * whose outputs are B's outputs. Each valid B value mapping whose inputs are all produced by
	 * valid A value mappings becomes a merged value mapping, with a composed function. If none
	 * qualifies, the set mapping is removed again. Otherwise the condition and join are composed
	 * and B's sorts are copied.
	 */
	protected static void compose(MSLMappingRootSpecification mergedMSL, Collection setMappingsAB, MSLEngine engineA, 
				MSLMappingSpecification setMappingB, MSLEngine engineB, MSLCopyVisitor copyVisitor) {
		EnginePlugin.getDefault().trace("IN: compose()");				
				
		//create set mapping by head/tail respectively
		MSLMappingSpecification mergedSetMap = MSLFactory.eINSTANCE.createMSLMappingSpecification();
		// The merged set mapping is attached to the root before it is filled, and it is detached
		// again when no value mapping qualifies.
		mergedMSL.getChildren().add(mergedSetMap);
		for(Iterator setMappingAIter=setMappingsAB.iterator(); setMappingAIter.hasNext(); ) {
			MSLMappingSpecification setMappingA = (MSLMappingSpecification) setMappingAIter.next();
			for(Iterator source=setMappingA.getInputs().iterator(); source.hasNext(); ) {
				MSLPath sourcePath = (MSLPath) source.next();
				sourcePath.accept(copyVisitor, mergedSetMap);
			}
		}
		for(Iterator target=setMappingB.getOutputs().iterator(); target.hasNext(); ) {
			MSLPath targetPath = (MSLPath) target.next();
			targetPath.accept(copyVisitor, mergedSetMap);
		}
		EnginePlugin.getDefault().trace("   mergedSetMap = "+mergedSetMap);

		//compose value mapping (collect all value mappings that are related - join individually, not collectively and save to merge model)
		int mergedVMs = 0;
		for(Iterator B=setMappingB.getChildren().iterator(); B.hasNext(); ) {
			MSLMappingSpecification valueMapB = (MSLMappingSpecification) B.next();
			if (! ((MSLComponentImpl)valueMapB).isValid())
				continue;
			MSLMapping mapB = valueMapB.getMapObject();
			
			//collect value mappings of A that have targets related to inputs of valueMapB
			HashMap coveredSourcesOfB = new HashMap();
			if (valueMapB.getInputs().size()>0) {
				for(Iterator setMappingAIter=setMappingsAB.iterator(); setMappingAIter.hasNext(); ) {
					MSLMappingSpecification setMappingA = (MSLMappingSpecification) setMappingAIter.next();
	
					for(Iterator A=setMappingA.getChildren().iterator(); A.hasNext(); ) {
						MSLMappingSpecification valueMapA = (MSLMappingSpecification) A.next();
						if (! ((MSLComponentImpl)valueMapA).isValid())
							continue;
							
						MSLMapping mapA = valueMapA.getMapObject();
						EObject targetObj = (EObject) mapA.getOutputs().get(0);
						
						if (mapB.getInputs().contains(targetObj)) 
							coveredSourcesOfB.put(targetObj, valueMapA);
					}
				}
			}
			Set inputCover = coveredSourcesOfB.keySet();
			// B value mappings with no inputs, and those with any input that no A mapping
			// produces, are skipped. Example: if B maps x and y to z and A only produces x,
			// nothing is merged for z.
			if (inputCover.size()==0 || !inputCover.containsAll(mapB.getInputs()))
				continue;
			
			//now compose
			MSLMappingSpecification mergedVM = MSLFactory.eINSTANCE.createMSLMappingSpecification();
			mergedSetMap.getChildren().add(mergedVM);
			//target
			MSLPath targetMSLPath = (MSLPath) valueMapB.getOutputs().get(0);
			targetMSLPath.accept(copyVisitor, mergedVM);
			//sources
			for(Iterator i=valueMapB.getInputs().iterator(); i.hasNext(); ) {
				MSLPath sourceMSLPath = (MSLPath) i.next();
				// Each B input path's resource object must be one of the keys, since the cover was
				// keyed from the map object's inputs and checked above.
				MSLMappingSpecification valueMapA = (MSLMappingSpecification) coveredSourcesOfB.get(sourceMSLPath.getResourceObject());
				for(Iterator a=valueMapA.getInputs().iterator(); a.hasNext(); ) {
					MSLPath aSource = (MSLPath) a.next();
					aSource.accept(copyVisitor, mergedVM);
				}
			}
			EnginePlugin.getDefault().trace("    mergedVM:"+mergedVM);

			//associated value map refinements
			MSLFunction mslFuncB = getFunction(valueMapB);
			MSLFunction mergedMSLFunc = MSLFactory.eINSTANCE.createMSLFunction();
			if (mslFuncB != null)
				mergedMSLFunc.setValue(mslFuncB.getValue()); //take B's function as the first thing in the merging process
			for(Iterator i=valueMapB.getInputs().iterator(); i.hasNext(); ) {
				MSLPath sourceMSLPath = (MSLPath) i.next();
	
				MSLMappingSpecification valueMapA = (MSLMappingSpecification) coveredSourcesOfB.get(sourceMSLPath.getResourceObject());
				MSLFunction funcA = getFunction(valueMapA);
				String composedFunction = composeFunction(funcA, mergedMSLFunc, valueMapA, sourceMSLPath, valueMapB, engineA.getLog());
				if (composedFunction != null && composedFunction.length()!=0) {
					composedFunction = updateVariableNamesSequential(composedFunction,  (MSLMappingSpecification)valueMapA.getParent(), (MSLMappingSpecification)valueMapB.getParent(), mergedSetMap);
					mergedMSLFunc.setValue(composedFunction);
					EnginePlugin.getDefault().trace("   mergedFunction: "+composedFunction);
				}
			}
			// When neither side had a function and the composed value mapping is a plain copy, no
			// function refinement is added.
			if (mergedMSLFunc.getValue()!= null && mergedMSLFunc.getValue().length()>0) 
				mergedVM.getRefinements().add(mergedMSLFunc);
			
			mergedVMs++;
		}
		if (mergedVMs == 0) {	//empty
			mergedMSL.getChildren().remove(mergedSetMap);
			return;
		}
		// set map condition
		MSLCondition condB = getCondition(setMappingB);
		String condStr = composeCondition(setMappingsAB, condB, setMappingB, mergedSetMap,
				9, engineA.getLog());
		if (condStr != null && condStr.length()>0) {
			MSLCondition mergedCond = MSLFactory.eINSTANCE.createMSLCondition();
			mergedCond.setValue(condStr);
			mergedSetMap.getRefinements().add(mergedCond);
			EnginePlugin.getDefault().trace("   merged condition="+condStr);
		}
		// set map join
		MSLJoin joinB = getJoin(setMappingB);
		String joinStr = composeCondition(setMappingsAB, joinB, setMappingB, mergedSetMap,
				10, engineA.getLog());
		if (joinStr != null && joinStr.length()>0) {
			// MSLJoin is assignable to MSLCondition, which is why the join can be held and passed
			// as a condition here.
			MSLCondition mergedJoin = MSLFactory.eINSTANCE.createMSLJoin();
			mergedJoin.setValue(joinStr);
			mergedSetMap.getRefinements().add(mergedJoin);
			EnginePlugin.getDefault().trace("   merged join ="+joinStr);
		}		
		//associated set map refinements (sort) (use B's refinements just to make it simple)
		for(Iterator i=setMappingB.getRefinements().iterator(); i.hasNext(); ) {
			MSLRefinement mslRef = (MSLRefinement) i.next();
			if (!(mslRef instanceof MSLSort))
				continue;

				MSLSort newSort = MSLFactory.eINSTANCE.createMSLSort();
				MSLSort mslSort = (MSLSort) mslRef;
				newSort.setValue(mslSort.getValue());
				newSort.setKind(mslSort.getKind());
				mergedSetMap.getRefinements().add(newSort);
		}
		
		EnginePlugin.getDefault().trace("OUT: compose()");
	}

	/**
	 * For each A input and each B output, the first merged path with an equal full XPath gives the
	 * new name, and "$old" is replaced by "$new" as plain text. Example: old name a and new name c
	 * turn "$a/x" into "$c/x".
	 */
	private static String updateVariableNamesSequential(String composedFunction, MSLMappingSpecification mappingGroupA,
			MSLMappingSpecification mappingGroupB,
			MSLMappingSpecification mergedMappingGroup)		
	{
		for (Iterator iter = mappingGroupA.getInputs().iterator(); iter.hasNext();) {
			MSLPath oldPath = (MSLPath)iter.next();
			for (Iterator iterator = mergedMappingGroup.getInputs().iterator(); iterator.hasNext();) {
				MSLPath newPath = (MSLPath)iterator.next();
				if(newPath.getFullXPath().equals(oldPath.getFullXPath())){
					composedFunction = replaceAll(composedFunction, "$" + oldPath.getName(), "$" +newPath.getName());
					break;
				}
			}
		}
		for (Iterator iter = mappingGroupB.getOutputs().iterator(); iter.hasNext();) {
			MSLPath oldPath = (MSLPath)iter.next();
			for (Iterator iterator = mergedMappingGroup.getOutputs().iterator(); iterator.hasNext();) {
				MSLPath newPath = (MSLPath)iterator.next();
				if(newPath.getFullXPath().equals(oldPath.getFullXPath())){
					composedFunction = replaceAll(composedFunction, "$" + oldPath.getName(), "$" +newPath.getName());
					break;
				}
			}
		}
		return composedFunction;
	}
	
	/**
	 * Returns null when neither side has a function value. If A has no function, it must have
	 * exactly one input, whose relative expression is used as A's value. Two or more inputs, or
	 * none (a constant), log a warning and return null.
	 */
	public static String composeFunction(MSLFunction mslFuncA, MSLFunction mslFuncB,
							MSLMappingSpecification valueMapA, MSLPath sourceBMSLPath, 
							MSLMappingSpecification valueMapB, ILog log) {
		if (mslFuncA == null || mslFuncA.getValue()==null)
			if (mslFuncB == null || mslFuncB.getValue()==null)
				return null;
		if (mslFuncA != null && mslFuncA.getValue() == null)
			if (mslFuncB != null && mslFuncB.getValue() == null)
				return null;
		
		boolean sideAHasFunction = false;
		boolean sideBHasFunction = false;		

		String fA = null;
		String varB;
		String fB = null;
		if (mslFuncA != null)
			fA = mslFuncA.getValue();
		if (fA == null) {
			if (valueMapA.getInputs().size() > 1) {
				//error
					String invalidMap = NLS.bind(MappingEngineResources.DATATOOLS_METADATA_MAPPING_ENGINE_VALUE_MAPPING_HAS_NO_FUNCTION,
						new String[]{getLabel(valueMapA)});
					log(log, IStatus.WARNING, invalidMap, null);
				return null;
			
			} else if (valueMapA.getInputs().size() == 0) {
				String invalidMap = NLS.bind(MappingEngineResources.DATATOOLS_METADATA_MAPPING_ENGINE_CONSTANT_MAP_NEEDS_A_FUNCTION,
						new String[]{getLabel(valueMapA)});
				log(log, IStatus.WARNING, invalidMap, null);
				return null;		
			} else {
				// With exactly one input, this loop runs once, so fA becomes that path's relative
				// expression.
				for(Iterator i=valueMapA.getInputs().iterator(); i.hasNext(); ) {
					MSLPath sourceMSLPath = (MSLPath) i.next();
					
					//just take function of A
					fA = getRelativeExpression(sourceMSLPath);
				}
			}
		} else
			sideAHasFunction = true;
		
		// If B has no function, its text is just its own source variable, so the result reduces to
		// A's expression.
		varB = getRelativeExpression(sourceBMSLPath);
		if (mslFuncB != null)
			fB = mslFuncB.getValue();
		if (fB==null)
			fB = varB;
		else
			sideBHasFunction = true;
			
		// Every textual occurrence of B's source expression is replaced by A's. Example: fB
		// "concat($t/first, ' ')", varB "$t/first" and fA "$s/fname" give "concat($s/fname, ' ')".
		fB = replaceAll(fB, varB, fA);
		
		// A plain copy on both sides returns null, so the caller adds no function refinement.
		if (!sideAHasFunction && !sideBHasFunction && fB.equals(fA))
			return null;
			
		return fB;
	}
	
	/**
	 * The path must sit in a value mapping whose parent is a set mapping. The set mapping's inputs
	 * or outputs are chosen by which side of the value mapping holds the path. The first set path
	 * whose XPath plus "/" prefixes this path yields "$var/rest". Example: variable s at "/db/T"
	 * and path "/db/T/C" give "$s/C"; "/db/T2/C" does not match "/db/T", thanks to the added
	 * slash. With no match, the bare path name is returned without "$".
	 */
	public static String getRelativeExpression(MSLPath mslPath) {
		//from engine -> check connection context -> replace with variable
		String xpath = mslPath.getFullXPath();
		
		MSLMappingSpecification valueMap = (MSLMappingSpecification) mslPath.eContainer();
		boolean isSourceSide = valueMap.getInputs().contains(mslPath);
		MSLMappingSpecification setMap = (MSLMappingSpecification) valueMap.getParent();
		EList pathList = isSourceSide ? setMap.getInputs() : setMap.getOutputs();
		
		for(Iterator p=pathList.iterator();p.hasNext();) {
			MSLPath setMapPath = (MSLPath) p.next();
			String setMapXpath = setMapPath.getFullXPath()+"/";
						
			if (xpath.startsWith(setMapXpath)) {
				String varName = setMapPath.getName();
				String pathExpr = "$"+varName+"/"+xpath.substring(setMapXpath.length());
				
				return pathExpr;
			}
		}
		
		return mslPath.getName(); //(mslPath expression is equal to a variable and can be returned directly - no local context is available)
	}
	
	/**
	 * Step 1 rewrites each "$var/name" in B's condition into the source expression of the A value
	 * mapping that produced that column, renamed to the merged variables. Step 2 puts each matched
	 * AB set mapping's condition, or join when classID is 10, in front, joined with " AND ". The
	 * result can be an empty string, which callers treat as "no refinement".
	 */
	public static String composeCondition(Collection setMappingsAB, MSLCondition condB,
			MSLMappingSpecification setMappingB, MSLMappingSpecification mergedSetMapping,
			int classID, ILog log) {
		StringBuffer condBuf = new StringBuffer(); //composed condition
		//step 1 - inspect condition B. See if vars exist and are used by driving value mappings from set mapping A
		// be careful with var refs in fixed strings - can't be composed - issue error message
		if (condB != null) {
			// One occurrence in B's text: expr is the full "$var/name", var is the "$var" prefix,
			// and the offsets refer to the unmodified condition text.
			class VarExpression {
				//../../.. [/ path] [function]
				//     ^
				//     start
				String expr;
				String var;
				int exprStart;
				int exprEnd; //end (exclusive)
				
				VarExpression(String expr, String var, int start, int end) {
					this.expr = expr;
					this.var = var;
					exprStart = start;
					exprEnd = end;
				}
			}
			ArrayList varExprs = new ArrayList(); //list<VarExpressions>
		
			// Offsets were recorded against the original text in ascending order. This running
			// delta shifts them after each earlier replacement. Example: replacing "$s/AGE" (6
			// chars) with "$a/YEARS" (8 chars) moves every later offset by 2.
			int replOffset = 0;
			StringBuffer buf = new StringBuffer(condB.getValue()); 
			// Only a "$" whose name ends at '/' is recorded; "$x" followed by a space or the end
			// stays untouched. Example: in "$s/AGE > 30" the variable ends at 2 and the expression
			// at 6, giving expr "$s/AGE" and var "$s". Only one step after the slash is captured,
			// because findExprEnd stops at the next '/'.
			int start = buf.indexOf("$");
			while(start>=0) {		
				int end = findVariableEnd(buf, start + 1);
				if (end < buf.length()) {
					if (buf.charAt(end)=='/') {
						int exprEnd = findExprEnd(buf, end + 1);
						if (exprEnd > buf.length())
							exprEnd = buf.length();
						
						VarExpression varExpr = new VarExpression(buf.substring(start, exprEnd), 
								buf.substring(start, end), start, exprEnd);
						varExprs.add(varExpr);						
						start = exprEnd - 1;
					}
				}
				start = buf.indexOf("$", start + 1);
			}
			condBuf.append(condB.getValue());
			for(Iterator v=varExprs.iterator(); v.hasNext(); ) {
				VarExpression varExpr = (VarExpression) v.next();
				boolean replaced = false;
				String columnYName = varExpr.expr.substring(varExpr.var.length()+1); //onlyName.
				//columnYName might be empty.
				
				sourceLoop:
				for(Iterator sb=setMappingB.getInputs().iterator(); sb.hasNext(); ) {
					MSLPathImpl sourceBPath = (MSLPathImpl) sb.next();
					
					String varB = "$" + sourceBPath.getName();
					if (varB.equals(varExpr.var)) {
						// The column is resolved by XPath: B's input path plus the captured name
						// must equal the full XPath of an A value mapping's first output.
						String columnYPath = sourceBPath.getFullXPath() + "/" + columnYName;
						for(Iterator setMappingAIter=setMappingsAB.iterator(); setMappingAIter.hasNext(); ) {
							MSLMappingSpecification setMappingA = (MSLMappingSpecification) setMappingAIter.next();
		
							for(Iterator va=setMappingA.getChildren().iterator(); va.hasNext(); ) {
								MSLMappingSpecification vc = (MSLMappingSpecification) va.next();
								//matching path?
								MSLPathImpl vcTarget = (MSLPathImpl) vc.getOutputs().get(0);
								String vcTargetPath = vcTarget.getFullXPath(); 
									
								if (vcTargetPath.equals(columnYPath)) {
									String srcExpr = findSourceExpr(vc);
									if (srcExpr != null) {
										// Every merged input is compared with every input of this
										// A set mapping, and any equal XPath renames the variable
										// inside the source expression.
										for(Iterator iter = mergedSetMapping.getInputs().iterator(); iter.hasNext();) {
											MSLPath newPath = (MSLPath)iter.next();
											for (Iterator iterator = setMappingA.getInputs().iterator(); iterator.hasNext();) {
												MSLPath oldPath = (MSLPath)iterator.next();
												if (oldPath.getFullXPath().equals(newPath.getFullXPath())) {
													srcExpr = replaceAll(srcExpr, "$" + oldPath.getName(), "$" + newPath.getName());
												}
											}
										}
										condBuf.replace(varExpr.exprStart + replOffset, varExpr.exprEnd + replOffset, srcExpr);
										replOffset += srcExpr.length() - varExpr.expr.length();
										replaced = true;
									} else {
										String errorMsg = MappingEngineResources.DATATOOLS_METADATA_MAPPING_ENGINE_ILLEGAL_FUNCTION+getLabel(vc);
										log(log, IStatus.WARNING, errorMsg, null);
										// An A value mapping with no usable source expression
										// stops the search for this expression, which then counts
										// as not replaced.
										break sourceLoop;
									}
									break;			
								} 
							}
							if (replaced)
								break;
						}
						if (replaced)
							break;
					}
				}
				// A single unresolved expression discards all of B's condition: the buffer is
				// emptied and condB is set to null, so step 2 starts without a leading AND.
				if (!replaced) {
					//Issue error message.
					String errorMsg = NLS.bind(MappingEngineResources.DATATOOLS_METADATA_MAPPING_ENGINE_ILLEGAL_EXPRESSION,
							new String[]{condB.getValue()});				
					log(log, IStatus.WARNING, errorMsg, null);
					condBuf = new StringBuffer();
					condB = null;
					break;
				}
			}
		}
		//step 2 - collect set mapping conditions
		boolean needsAnd = (condB != null);
		for(Iterator setMappingAIterOuter=setMappingsAB.iterator(); setMappingAIterOuter.hasNext(); ) {
			MSLMappingSpecification setMappingA = (MSLMappingSpecification) setMappingAIterOuter.next();
			// set map condition is a join for set maps.
			MSLCondition condA = (classID == 10) ?
					getJoin(setMappingA) : getCondition(setMappingA);
			if (condA == null) 
				continue;	
				
			if (needsAnd)
				condBuf.insert(0," AND ");
			String expr = condA.getValue();
			for(Iterator iter = mergedSetMapping.getInputs().iterator(); iter.hasNext();) {
				MSLPath newPath = (MSLPath)iter.next();
				for (Iterator iterator = setMappingA.getInputs().iterator(); iterator.hasNext();) {
					MSLPath oldPath = (MSLPath)iterator.next();
					if (oldPath.getFullXPath().equals(newPath.getFullXPath())) {
						expr = replaceAll(expr, "$" + oldPath.getName(), "$" +newPath.getName());
					}
				}
			}
			condBuf.insert(0, expr);
			needsAnd = true;
		}
		
		return condBuf.toString();	
	}
	
	/**
	 * Literal, left-to-right replacement that resumes after each inserted text, so a replacement
	 * that contains the pattern is not scanned again. Example: replacing "$a" with "$a1" in
	 * "$a+$a" gives "$a1+$a1".
	 */
	protected static String replaceAll(String original, String pattern, String replacement) {
		StringBuffer sb = new StringBuffer(original);
		int start = original.indexOf(pattern);
		while (start >= 0) {
			sb.replace(start ,start+pattern.length(), replacement);
			start = sb.indexOf(pattern, start + replacement.length());
		}
		return sb.toString();
	}
	
    protected static MSLCondition getCondition(MSLMappingSpecification setMapping) {
        return (MSLCondition) getRefinement(
                setMapping,
                MSLPackage.eINSTANCE.getMSLCondition());
    }

    protected static MSLJoin getJoin(MSLMappingSpecification setMapping) {
        return (MSLJoin) getRefinement(
                setMapping,
                MSLPackage.eINSTANCE.getMSLJoin());
    }

    protected static MSLFunction getFunction(MSLMappingSpecification valueMap) {
        return (MSLFunction) getRefinement(
                valueMap,
                MSLPackage.eINSTANCE.getMSLFunction());
    }

    /**
     * Matches on exact eClass, not instanceof, so a subclass refinement is not returned for its
     * superclass: getCondition does not return a join. Null when nothing matches.
     */
    protected static MSLRefinement getRefinement(
            MSLMappingSpecification mapping,
            EClass type) {
        for (Iterator r = mapping.getRefinements().iterator(); r.hasNext();) {
            MSLRefinement ref = (MSLRefinement) r.next();
            if (ref.eClass() == type)
                return ref;
        }

        return null;
    }

	/**
	 * Resources are similar when both location and root strings are equal; names are ignored.
	 * Entries in the list must have a non-null location and root.
	 */
	public static boolean containsSimilarLocation(MSLResourceSpecification mslResource, List resourceList) {
		for(Iterator i=resourceList.iterator(); i.hasNext(); ) {
			MSLResourceSpecification other = (MSLResourceSpecification) i.next();
			if (other.getLocation().equals(mslResource.getLocation()) && other.getRoot().equals(mslResource.getRoot())) {
				return true;
			}
		}
		
		return false;
	}
	
	/**
	 * Returns the distinct Table objects among the set mapping's inputs, in input order, whose
	 * "$name" occurs anywhere in the join text. The test is a plain substring search.
	 */
	public static Collection findJoinedTables(MSLMappingSpecification setMapping, MSLJoin mslJoin) {
		String joinCond = mslJoin.getValue();
		ArrayList sourceTables = new ArrayList(setMapping.getInputs().size());		 

		for(Iterator s=setMapping.getInputs().iterator(); s.hasNext(); ) {
			MSLPath mslPath = (MSLPath) s.next();
			EObject tableObj = mslPath.getResourceObject();
			if (tableObj instanceof Table) {
				String tableVar = "$"+mslPath.getName();
				if (joinCond.indexOf(tableVar)>=0) {
					if (!sourceTables.contains(tableObj)) 
						sourceTables.add(tableObj);
				}
			}
		}
						
		return sourceTables;
	}
	/**
	 * On the first list entry with the same location and root, the updater records that this
	 * resource's old variable name maps to that entry's name, in the map for this resource's root
	 * and side. Nothing is recorded when there is no match, and getRoot throws if the resource is
	 * not inside a root.
	 */
	public static void storeVariableMap(MSLResourceSpecification mslResource, List resourceList, MSLVariableUpdaterVisitor updater
			, int side) {
		for(Iterator i=resourceList.iterator(); i.hasNext(); ) {
			MSLResourceSpecification other = (MSLResourceSpecification) i.next();
			if (other.getLocation().equals(mslResource.getLocation()) && other.getRoot().equals(mslResource.getRoot())) {
				String newVarName = other.getName();
				String oldVarName = mslResource.getName();
				
				updater.getNewNameMappingByOldName(getRoot(mslResource), side).put(oldVarName, newVarName);
				break;
			}
		}
	}
	
	/**
	 * Walks up the containment chain and throws a RuntimeException if it ends before reaching a
	 * mapping root.
	 */
	private static MSLMappingRootSpecification getRoot(MSLResourceSpecification spec) {
		EObject o = spec;
		do{
			if(o.eContainer()==null){
				throw new RuntimeException("Couldn't find MSLMappingRootSpecification for MSLResourceSpecification: "+ spec.getLocation()+":"+spec.getRoot());
			}
			o = o.eContainer();
		}while(!(o instanceof MSLMappingRootSpecification));
		return (MSLMappingRootSpecification) o;
	}
	
	/**
	 * Returns the index of the next "$" outside single-quoted literals, or the buffer length if
	 * there is none or a quote is never closed. Example: in "'$x' $y" the quoted "$x" is skipped
	 * and 5 is returned.
	 */
	public static int findNextVariable(StringBuffer sb, int start) {
		for(int i=start; i<sb.length(); i++) {
			char ch = sb.charAt(i);
			if (ch=='$')
				return i;
			if (ch == '\'') { //check for fixed string and ignore contents
				int end = sb.indexOf("'", i+1);
				if (end < 0 || end > sb.length())
					return sb.length();
				else
					return findNextVariable(sb, end+1);
			}
		}
		
		return sb.length();
	}
	/**
	 * Stops at the first '/' or whitespace, so the result is just past the variable name, or the
	 * buffer length.
	 */
	public static int findVariableEnd(StringBuffer sb, int start) {
		for(int i=start; i<sb.length(); i++) {
			char ch = sb.charAt(i);
			if (ch=='/')
				return i;
			if (Character.isWhitespace(ch))
				return i;
		}
		
		return sb.length();
	}	
	/**
	 * Stops at the first character that cannot be part of a Java identifier, such as '/', ' ' or
	 * ')', or at the buffer length.
	 */
	protected static int findExprEnd(StringBuffer sb, int start) {
		for(int i=start; i<sb.length(); i++) {
			char ch = sb.charAt(i);			
			if (!Character.isJavaIdentifierPart(ch))
				return i;
		}
		
		return sb.length();
	}
	/**
	 * Returns the function text if there is one. Otherwise the mapping needs exactly one input,
	 * which is rewritten relative to the enclosing set mapping input as "$var" plus the rest of
	 * its XPath. Null when the input count is not one or no set input encloses the path.
	 */
	protected static String findSourceExpr(MSLMappingSpecification valueMap) {
		MSLFunction mslFunction = getFunction(valueMap);
		
		if (mslFunction != null) {
			//1. return function
			return mslFunction.getValue();
		} else {		
			if (valueMap.getInputs().size() != 1)
				return null; //error
				
			MSLPathImpl vcSrcPath = (MSLPathImpl) valueMap.getInputs().get(0);
			
			MSLMappingSpecification setMapping = (MSLMappingSpecification) valueMap.getParent();
			for(Iterator i=setMapping.getInputs().iterator(); i.hasNext();) {
				MSLPathImpl sourcePath = (MSLPathImpl) i.next();
				String srcSetPath = sourcePath.getFullXPath();
				
				String vcSrcXPath = vcSrcPath.getFullXPath();
				// Matches an exact path (giving just "$var") or one continuing with '/'. Example:
				// variable a at "/db/P" turns "/db/P/BIRTH" into "$a/BIRTH", but "/db/PX/BIRTH"
				// does not match.
				if (vcSrcXPath.startsWith(srcSetPath) && 
						(vcSrcXPath.length() <= srcSetPath.length() || vcSrcXPath.charAt(srcSetPath.length())=='/')) {
					//vcSrcPath starts further down this source, return substitution 
					String var = "$"+sourcePath.getName();
					return var+vcSrcPath.getFullXPath().substring(srcSetPath.length());
				}
			}
		}
		
		return null;
	}

	/**
	 * Wraps the message in a Status carrying this plugin's symbolic name and code 0, then passes
	 * it to the given log.
	 */
	public static void log(ILog theLog, int severity, String mesg, Throwable event) {
		IStatus status = new Status(severity, EnginePlugin.getDefault().getBundle().getSymbolicName(), 0, mesg, event);
		theLog.log(status);
	}
	
	/**
	 * Lists the last step of each input value, then "->", then the outputs. Example: inputs
	 * "/db/T/A" and "/db/T/B" with output "/x/C" give "A,B->C".
	 */
	public static String getLabel(MSLMappingSpecification mslMapping) {
		StringBuffer label = new StringBuffer();
	
		int i = 0;
		for(Iterator s=mslMapping.getInputs().iterator(); s.hasNext(); ) {
			if (i > 0)
				label.append(",");
					
			MSLPath mslPath = (MSLPath) s.next();
			String xpath = mslPath.getValue();
			String lastElm = getLastElm(xpath);
			label.append(lastElm);
			i++;
		}
		label.append("->");
		i = 0;
		for(Iterator t=mslMapping.getOutputs().iterator(); t.hasNext(); ) {
			if (i > 0)
				label.append(",");
					
			MSLPath mslPath = (MSLPath) t.next();
			String xpath = mslPath.getValue();
			String lastElm = getLastElm(xpath);
			label.append(lastElm);
			i++;
		}
		
		return label.toString();
	}

	/**
	 * Same format as the mapping label, without the arrow.
	 */
	public static String getLabel(Collection paths) {
		StringBuffer label = new StringBuffer();
	
		int i = 0;
		for(Iterator s=paths.iterator(); s.hasNext(); ) {
			if (i > 0)
				label.append(",");
					
			MSLPath mslPath = (MSLPath) s.next();
			String xpath = mslPath.getValue();
			String lastElm = getLastElm(xpath);
			label.append(lastElm);
			i++;
		}
		
		return label.toString();
	}
	
	/**
	 * A value without '/' is returned whole, since lastIndexOf gives -1 and the substring then
	 * starts at 0.
	 */
	private static String getLastElm(String xpath) {
		int index = xpath.lastIndexOf('/');
		return xpath.substring(index+1);
	}
	
	/**
	 * Ids come only from an XMI resource; an object outside any resource, or in another kind of
	 * resource, gives null.
	 */
	public static String getEObjectID(EObject obj) {
		Resource r = obj.eResource();
		if (r != null && (r instanceof XMIResource)) 
			return ((XMIResource)r).getID(obj);
		else
			return null;
	}
}
