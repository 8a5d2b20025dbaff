package com.ibm.datatools.metadata.mapping.engine;

import com.ibm.datatools.internal.core.util.ModelHelper;
import com.ibm.datatools.metadata.discovery.datamodel.AbstractXSDSchemaVisitor;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.JoinColumn;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.JoinCondition;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.JoinPath;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.JoinPathElement;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.JoinPathFinder;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.JoinPathFinderFactory;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.JoinTable;
import com.ibm.datatools.metadata.mapping.engine.joinpaths.OneJoinPathFinderImpl;
import com.ibm.datatools.metadata.mapping.engine.util.BookmarkHelper;
import com.ibm.datatools.metadata.mapping.engine.util.IMappingAdapter;
import com.ibm.datatools.metadata.mapping.engine.util.SetMappingAdapter;
import com.ibm.datatools.metadata.mapping.model.MSLComponent;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLJoin;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLRefinement;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;
import com.ibm.datatools.metadata.mapping.model.impl.MSLCopyVisitor;
import com.ibm.datatools.metadata.mapping.model.impl.MSLPathImpl;
import com.ibm.datatools.metadata.mapping.model.impl.MSLResourceSpecificationImpl;
import com.ibm.datatools.metadata.mapping.model.util.EObjectUtil;
import com.ibm.datatools.metadata.modelmgr.ModelManager;
import com.ibm.datatools.metadata.modelmgr.ModelManagerException;
import com.ibm.datatools.metadata.modelmgr.ModelMgrFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDParticleContent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * Logic to validate changes to schemas and mapping specifications.
 */
public class MSLEngine {

	/**
	 * Constant switch; nothing in this class reads it.
	 */
	private static final boolean debug = false;

	/**
	 * Constant switch; nothing in this class reads it.
	 */
	private static final boolean testJoinPaths = true;

	/**
	 * Constant switch; nothing in this class reads it.
	 */
	private static final boolean autoValueMapRematch = false;

	protected ModelManager fModelMgr;

	/**
	 * Per-side maps (index 1 = input, 2 = output); index 0 is not used.
	 */
	Map[] _mslResourcePrefix;

	/**
	 * Database is key, JoinPathFinder is value.
	 */
	Map _joinFinders;

	/**
	 * Generators found for every schema, keyed by schema and then by the resource prefix from
	 * generatePrefix.
	 */
	private Generators generators;

	/**
	 * Only the root generator of each loaded resource, kept apart so findRootGenerator can look
	 * through roots alone.
	 */
	private Generators _rootGenerators;

	MSLMappingRootSpecification model;

	ILog log;

	/**
	 * Two-level store: schema to prefix to list of generator infos. One schema can be loaded under
	 * several roots, so each prefix keeps its own list, and loading the same prefix again replaces
	 * its list.
	 */
	private class Generators {

		private Map fGeneratorsBySchema = new HashMap(); // key is XSDSchema,
		// value is
		// HashMap
		// keyed by
		// mapping
		// spec prefix

		public List getGenerators(XSDSchema schema, String prefix) {
			HashMap generatorsByPrefix = (HashMap)
			fGeneratorsBySchema.get(schema); // keyed by mapping spec prefix
			if (generatorsByPrefix != null)
			{
				List generators = (List) generatorsByPrefix.get(prefix);
				if (generators != null)
					return generators;
			}

			// The shared immutable empty list, so callers must not add to what this returns.
			return Collections.EMPTY_LIST; // when there are no roots visited
		}

		/**
		 * Flattens every schema's lists into one new collection. The order follows the HashMap, so
		 * it is not stable between runs.
		 */
		public Collection getAllGenerators() {
			Collection bigList = new ArrayList();
			Set keySet = fGeneratorsBySchema.keySet();
			Iterator it = keySet.iterator();
			while (it.hasNext()) {
				XSDSchema xsd = (XSDSchema) it.next();
				bigList.addAll(getGenerators(xsd));
			}
			return bigList;
		}
		
		/**
		 * Always returns a new list, empty when the schema is unknown, so the caller may change it
		 * freely.
		 */
		public List getGenerators(XSDSchema schema) {
			// combine the lists if we've seen multiple roots for the given
			// schema
			List result = new ArrayList();
			HashMap generatorsByPrefix = (HashMap)
			fGeneratorsBySchema.get(schema); // keyed by mapping spec prefix
			if (generatorsByPrefix != null)
			{
				Collection values = generatorsByPrefix.values();
				Iterator iter = values.iterator();
				while (iter.hasNext()) {
					List generators = (List) iter.next();
					result.addAll(generators);
				}
				return result;
			}
			return result; // no generators for schema
		}

		public void addGenerators(XSDSchema schema, String prefix, List generators) {
			HashMap generatorsByPrefix = (HashMap)
			fGeneratorsBySchema.get(schema); // keyed by mapping spec prefix
			if (generatorsByPrefix == null) {
				generatorsByPrefix = new HashMap();
				fGeneratorsBySchema.put(schema, generatorsByPrefix);
			}

			// Replaces any earlier list for this prefix rather than merging with it.
			generatorsByPrefix.put(prefix, generators);
		}

		public void removeGenerators(XSDSchema schema, String prefix) {
			Map generatorsByPrefix = (Map) fGeneratorsBySchema.get(schema);
			if (generatorsByPrefix != null)
				generatorsByPrefix.remove(prefix);
		}
	}

	/**
	 * Generators are compared and kept in HashSets, so implementations need equals and hashCode
	 * that agree with the path.
	 */
	public interface IGeneratorInfo extends Comparable {

		public abstract String getPath();

		public abstract List getMembers();
	}

	/**
	 * The log is set before the model, because setModel runs init and loadModel, and these can log
	 * a transform failure through getLog.
	 */
	public MSLEngine(MSLMappingRootSpecification model, ILog errorLog) {
		setLog(errorLog);
		setModel(model);
	}

	public void setModel(MSLMappingRootSpecification model) {
		this.model = model;
		// Replacing the model throws away all generators, prefixes and join finders and builds
		// them again from the new model.
		init();
	}

	public MSLMappingRootSpecification getModel() {
		return model;
	}

	/**
	 * Sets a log instance in which this class will log its messages
	 * 
	 * @param log A valid ILog instance
	 */
	public void setLog(ILog log) {
		this.log = log;
	}

	/**
	 * Retrieves the log or null if not set
	 * 
	 * @return An ILog instance if previously set, null otherwise
	 */
	public ILog getLog() {
		return log;
	}

	/**
	 * Checks if a value mapping can be created with the given input and output
	 * objects. If a value mapping cannot be created this method returns false and 
	 * a set mapping should be created.
	 * 
	 * @param sourceObjs
	 *            the input objects for the mapping
	 * @param targetObjs
	 *            the output objects for the mapping
	 */
	public boolean canCreateValueMapping(Collection sourceObjs, Collection targetObjs) {
		// Only the classification is shown here. Callers treat false as "make a set mapping".
		return MSLEngineHelper.canCreateValueMapping(sourceObjs, targetObjs, fModelMgr);
	}

	/**
	 * Returns whether the given MSL mapping specification is a set mapping,
	 * judged by the adapter attached to it.
	 */
	public boolean isSetMapping(MSLMappingSpecification setMapping)
	{
		IMappingAdapter adapter = MSLEngineHelper.getMSLAdapter(setMapping);
		if (adapter == null)
			return false;
		// A mapping with no adapter counts as not being a set mapping.
		return adapter instanceof SetMappingAdapter;
	}

	protected void init() {
		// The model manager must exist before loadModel, because every schema load transforms
		// through it.
		fModelMgr = ModelMgrFactory.eINSTANCE.createModelManager();
		// Size 3 so the side numbers 1 and 2 can index the array directly.
		_mslResourcePrefix = new HashMap[3]; // index 0 is not used

		_mslResourcePrefix[1] = new HashMap();
		_mslResourcePrefix[2] = new HashMap();

		_joinFinders = new HashMap();

		generators = new Generators();
		_rootGenerators = new Generators();

		// Must run last: loading needs the fresh manager, maps and generator stores set up above.
		loadModel();
	}

	protected void loadModel()
	{
		EnginePlugin.getDefault().trace("IN: MSLEngine loading model.");
		// Inputs and outputs are loaded before the mappings are classified, so the model manager
		// already holds their transformed models. A schema that fails to load is skipped, because
		// commandAddSchema's null result is ignored here.
		Iterator i = model.getInputs().iterator();
		while (i.hasNext())
		{
			MSLResourceSpecification mslResource = (MSLResourceSpecification) i.next();
			commandAddSchema(mslResource, 1);
		}
		Iterator o = model.getOutputs().iterator();
		while (o.hasNext())
		{
			MSLResourceSpecification mslResource = (MSLResourceSpecification) o.next();
			commandAddSchema(mslResource, 2);
		}
		Iterator m = model.getChildren().iterator();
		while (m.hasNext())
		{
			MSLMappingSpecification mslMapping = (MSLMappingSpecification) m.next();
			// mappings that cannot be value mappings get a set mapping adapter
			MSLMapping mapping = mslMapping.getMapObject();
			// Children with no map object are left without an adapter.
			if (mapping != null)
			{
				boolean isValueMapping = canCreateValueMapping(mapping.getInputs(), mapping.getOutputs());
				if (!isValueMapping)
					MSLEngineHelper.mslAdapt(mslMapping, new SetMappingAdapter());
			}
		}
		EnginePlugin.getDefault().trace("OUT: MSLEngine DONE loading model.");
	}

	/**
	 * This method contains the core logic required to load an input or output
	 * schema. The steps involved are to create the virtual model, to traverse
	 * the schema to find and assign generators and to populate the join
	 * conditions if the schema corresponds to a database.
	 * 
	 * 
	 * @param mslResource
	 *            the schema resource
	 * @param side
	 *            the side (1=input, 2=output)
	 * @return whether loading was successful
	 */
	protected boolean loadSchemaResource(MSLResourceSpecification mslResource, int side)
	{
		EnginePlugin.getDefault().trace("IN loadSchemaResource( " + mslResource.getLocation() + ", side=" + side + ")");
		// Nothing is registered for a resource whose transform fails, so it has no generators and
		// no join finder.
		boolean allFine = transformModel(mslResource);
		if (!allFine)
		{
			EnginePlugin.getDefault().trace("OUT loadSchemaResource.  Failed to transform input model.");
			return false;
		}

		Object[] schemaObjects = findXSDSchemaFor(mslResource);
		// Slot 0 is the schema and slot 1 is the first derived component, which is treated as the
		// root element.
		XSDSchema xsdSchema = (XSDSchema) schemaObjects[0];
		XSDElementDeclaration rootElement =
		(XSDElementDeclaration) schemaObjects[1];
		String rootName = mslResource.getRoot() == null ? null : mslResource.getRoot().trim();

		if (rootName == null) rootName = rootElement.getQName();
		// The prefix has the form "{location}:root". For example, location a.xsd and root R give
		// "{a.xsd}:R". The same string must be rebuilt on removal, or removeGenerators will miss
		// the entry.
		String prefix = generatePrefix(mslResource);

		// Tells the visitor whether the resource object is already an XSD component rather than a
		// transformed non-XSD model.
		boolean isXSDSchema = mslResource.getResourceObject() instanceof XSDComponent;

		FindGeneratorsVisitor findGenerators = new FindGeneratorsVisitor(prefix, isXSDSchema);
		findGenerators.visitElementDeclaration(rootElement);

		List genInfo = findGenerators.getGenerators();
		List rootGenInfo = findGenerators.getRootGenerator();

		// Both stores are keyed the same way, so removal and lookup stay in step.
		generators.addGenerators(xsdSchema, prefix, genInfo);
		_rootGenerators.addGenerators(xsdSchema, prefix, rootGenInfo);

		// If this is an input schema we need to populate
		// the database join paths.
		if (side == 1) allFine = findJoinPaths(xsdSchema, rootElement, rootName);
		EnginePlugin.getDefault().trace("OUT loadSchemaResource.  allFine=" + allFine);
		return allFine;
	}

	/**
	 * Generate the schema prefix URL to be matched against the generator info
	 * array.
	 * 
	 * 
	 * @param mslResource
	 *            the schema resource
	 * @return prefix of the schema's URL
	 */
	private String generatePrefix(MSLResourceSpecification mslResource)
	{
		String resourceURL = mslResource.getLocation();

		if (resourceURL == null)
		{
			// Falls back to the resource object's file location when no location is recorded.
			resourceURL = EObjectUtil.getFileLocation(mslResource.getResourceObject());
		}

		return new StringBuilder().append("{").append(resourceURL).append("}:").append(mslResource.getRoot())
				.toString();
	}

	/**
	 * Loads the MSL model by generating a virtual model for all changed
	 * schemas.
	 * 
	 * 
	 * @param mslResource
	 *            the schema resource
	 * @return whether the resource could be transformed
	 */
	protected boolean transformModel(MSLResourceSpecification mslResource)
	{
		EObject schemaObject =
			((MSLResourceSpecificationImpl) mslResource)
				.getResourceObject();
		if (schemaObject == null)
		{
			return false;
		}

		// An element declaration is replaced by its owning schema, so the whole schema is
		// transformed, not just one element.
		if (schemaObject instanceof XSDElementDeclaration)
			schemaObject = (((XSDElementDeclaration) schemaObject).getSchema());

		try
		{
			// A null result from transform counts as a failure, the same as an exception. An
			// exception is also logged.
			if (fModelMgr.transform(schemaObject) == null) { return false; }
		}
		catch (ModelManagerException e)
		{
			log(e.getLocalizedMessage(), IStatus.ERROR, e);
			return false;
		}
		EList list = fModelMgr.getDerivedComponentFor(schemaObject);
		// Without a derived component the later lookups in findXSDSchemaFor would find nothing, so
		// this also counts as a failure.
		if (list == null || list.size() == 0)
		{
			return false;
		}

		EnginePlugin.getDefault().trace(
				"Model Transformer converted model in : " + mslResource);

		return true;
	}

	/**
	 * Recover the XSDSchema object for the specified model resource.
	 * 
	 * 
	 * @param mslResource
	 *            the schema resource
	 * @return the schema object and the derived root component
	 */
	public Object[] findXSDSchemaFor(MSLResourceSpecification mslResource)
	{
		EObject schemaObject =
			((MSLResourceSpecificationImpl) mslResource)
				.getResourceObject();
		// Returns null when the resource object is missing, has no derived component, or the
		// derived object is not an XSD component.
		if (schemaObject == null) return null;

		EList schemaList = fModelMgr.getDerivedComponentFor(schemaObject);
		if (schemaList == null || schemaList.size() == 0)
			return null;

		Object[] results = new Object[2];
		EObject derivedObject = (EObject) schemaList.get(0);
		results[1] = derivedObject;
		// When the derived object is itself the schema, both slots hold the same object.
		if (derivedObject instanceof XSDSchema == false)
		{
			if (derivedObject instanceof XSDComponent)
				derivedObject = ((XSDComponent) derivedObject).getSchema();
			else
				return null;
		}
		results[0] = derivedObject;
		return results;
	}

	/**
	 * Add the given mapping model object (set mapping or value mapping) to the
	 * collection of mappings.
	 * 
	 * 
	 * @param mslMapping
	 *            the mapping model object
	 * @param parent
	 *            the parent to which to add the mapping
	 * @return a List of actions
	 */
	public List commandAddMapping(MSLMappingSpecification mslMapping, MSLStructure parent)
	{
		// determine if the mapping model is a set mapping or a value
		// mapping
		MSLMapping mapping = mslMapping.getMapObject();
		// Returns null, not an empty list, when there is no map object.
		if (mapping == null) return null;

		boolean isValueMapping = canCreateValueMapping(mapping.getInputs(), mapping.getOutputs());

		if (isValueMapping) return addValueMapping(mslMapping, parent);
		return addSetMapping(mslMapping, parent);
	}

	/**
	 * Add to the given mapping new mapping inputs or output paths and add a
	 * join condition if necessary.
	 * 
	 * 
	 * @param mslMapping
	 *            the mapping model object
	 * @param mslPaths
	 *            a collection of MSLPath model objects to be added
	 * @param side
	 * 		1 means input paths, 2 means output paths
	 * @return a List of actions
	 */
	public List commandAddToMapping(MSLMappingSpecification mslMapping, Collection mslPaths, int side)
	{
		MSLMapping mapping = mslMapping.getMapObject();
		if (mapping == null)
			return null;

		boolean isValueMapping = canCreateValueMapping(mapping.getInputs(), mapping.getOutputs());

		if (isValueMapping)
		{
			EnginePlugin.getDefault().trace("IN addToValueMapping()");

			// Actions are gathered in the order they were applied, so undo can replay them in
			// reverse.
			ArrayList added = new ArrayList(1);

			// A value mapping's parent is taken to be its set mapping.
			MSLMappingSpecification setMapping =
				(MSLMappingSpecification) mslMapping.getParent();

			// now compose an action
			if (side == 1)
			{
				// Invalid inputs that no child still uses are dropped first, so they do not take
				// part in the join update that follows.
				added.addAll(removeUnusedInvalidMappingInputs(setMapping));

				// Only generators the set mapping lacks come back here, and they have already been
				// added to its inputs.
				List newInputLegs = updateGenerators(setMapping, mslMapping, 1);
				if (newInputLegs.size() > 0)
				{
					// The join is updated before the add actions are recorded. It may itself add
					// extra input legs to newInputLegs.
					MSLEngineAction modification = updateJoinCondition(setMapping, newInputLegs);
					if (modification != null)
						added.add(modification);
				}

				for (int i = 0; i < newInputLegs.size(); i++) {
					added.add(MSLEngineAction.createAdd(
							(MSLComponent) newInputLegs.get(i), setMapping.getInputs(), setMapping));
				}

				EnginePlugin.getDefault().trace("OUT addToValueMapping()");
			}
			// else check output containment test and handle output
			// replicate value mapping in containing set maps
			else
			{
				Set setMappingGens = getGeneratorsFor(setMapping, 2);
				Set mappingGens = getGeneratorsFor(mslMapping, 2);
				
				// On the output side, the value mapping must lie under the set mapping's outputs.
				// If it does not, it is moved.
				boolean isContained = genContainmentTest(setMappingGens, mappingGens);
				if (!isContained) {
					added.addAll(moveToSuitableSetMapping(mslMapping, setMapping));
					
					// drop the set mapping if it was left without value mappings
					if (setMapping.getChildren().size() == 0  && setMapping.getParent() != null) {
						added.add(MSLEngineAction.createRemoveSet(setMapping.getMappingRootSpecification(), setMapping));
						// The removal action is recorded before the child is detached, so it still
						// holds the parent.
						setMapping.getParent().getChildren().remove(setMapping);
					}
				}
			}
			
			return added;

		} else
		{
			EnginePlugin.getDefault().trace("IN addToSetMapping()");
			ArrayList added = new ArrayList(1);
			// An empty path collection leaves the join unchanged and returns an empty list.
			if (mslPaths.size() > 0)
			{
				MSLEngineAction modification = updateJoinCondition(mslMapping, mslPaths);
				if (modification != null)
					added.add(modification);
			}
			EnginePlugin.getDefault().trace("OUT addToSetMapping()");
			return added;
		}

	}

	/**
	 * Not implemented; always returns null.
	 */
	public List commandRemoveMapping(MSLMappingSpecification mslMapping)
	{
		return null;
	}

	/**
	 * Add the given schema resource to the collection of virtual model schemas.
	 * 
	 * @param mslResourceSpec
	 *            the new schema resource
	 * @param side
	 *            1 is input, 2 is output
	 * @return a List of actions
	 */
	public List commandAddSchema(MSLResourceSpecification mslResourceSpec, int side)
	{
		// Null signals a load failure, and an empty list signals success with nothing to undo.
		if (!loadSchemaResource(mslResourceSpec, side))
			return null; // no action

		return Collections.EMPTY_LIST;
	}

	/**
	 * Remove the given schema resource from the collection of virtual model
	 * schemas. If there is no current transformed model to remove the given
	 * schema then it is a no op.
	 * 
	 * 
	 * @param mslResourceSpec
	 *            the new schema resource
	 * @return a List of actions
	 */
	public Collection commandRemoveSchema(MSLResourceSpecification mslResourceSpec)
	{
		EnginePlugin.getDefault().trace("IN commandRemoveSchema( "
				+ mslResourceSpec.getLocation() + ")");
		Object[] schemaObjects = findXSDSchemaFor(mslResourceSpec);
		if (schemaObjects == null)
			return Collections.EMPTY_LIST;
		XSDSchema xsdSchema = (XSDSchema) schemaObjects[0];

		// The main and root generator stores are cleared here. Join finders for the
		// schema stay registered.
		generators.removeGenerators(xsdSchema, generatePrefix(mslResourceSpec));
		_rootGenerators.removeGenerators(xsdSchema, generatePrefix(mslResourceSpec));

		EObject externalSchema = fModelMgr.getOriginalModelFor(xsdSchema);

		// Removal from the transform is skipped when the manager has no original model for this
		// schema.
		if (externalSchema != null) {
			try {
				fModelMgr.removeFromTransform(externalSchema, xsdSchema);
			} catch (ModelManagerException e) {
				log(e.getLocalizedMessage(), IStatus.ERROR, e);
				EnginePlugin.getDefault().trace("OUT commandRemoveSchema( "
						+ mslResourceSpec.getLocation() + ") with problem.");
				return null;
			}
		}
		EnginePlugin.getDefault().trace("OUT commandRemoveSchema( "
				+ mslResourceSpec.getLocation() + ")");
		return Collections.EMPTY_LIST;
	}

	/**
	 * Trim out any unecessary input and output generators for the given mapping
	 * specification.
	 * 
	 * 
	 * @param setMapping
	 *            the set mapping spec
	 * @return a List of actions
	 */
	public Collection canTrim(MSLMappingSpecification setMapping)
	{
		EnginePlugin.getDefault().trace("IN canTrim()");
		EnginePlugin.getDefault().trace("input:" + setMapping.toString());

		// The idea here is to collect all the input and output paths, then
		// traverse the value maps and if those value maps reference any of
		// those paths, remove them from the list of paths. For those paths
		// left, mask out those used by the mapping refinements.
		// Those remaining paths in the list at the end can be culled from the
		// mapping.

		ArrayList mslPaths = new ArrayList(setMapping.getInputs());
		mslPaths.addAll(setMapping.getOutputs());

		Iterator v = setMapping.getChildren().iterator();
		while (v.hasNext())
		{
			MSLMappingSpecification valueMap = (MSLMappingSpecification) v.next();

			Set inputGens = getGeneratorsFor(valueMap, 1);
			Iterator i = inputGens.iterator();
			while (i.hasNext())
			{
				IGeneratorInfo genInfo = (IGeneratorInfo) i.next();
				// The first member of a generator is taken as its schema object and mapped back to
				// the original component, so it can be compared by identity with the path objects.
				EObject inObj = (EObject) genInfo.getMembers().get(0);
				EObject inExtObj = fModelMgr.getOriginalComponentFor(inObj);
				MSLPath inputSetPath = findObjectInPaths(inExtObj, mslPaths);
				if (inputSetPath != null)
				{
					EnginePlugin.getDefault().trace("   cannot trim input "
							+ inputSetPath.getValue());
					mslPaths.remove(inputSetPath);
				}
			}

			Set outputGens = getGeneratorsFor(valueMap, 2);
			Iterator o = outputGens.iterator();
			while (o.hasNext())
			{
				IGeneratorInfo genInfo = (IGeneratorInfo) o.next();
				EObject outObj = (EObject) genInfo.getMembers().get(0);
				EObject outExtObj = fModelMgr.getOriginalComponentFor(outObj);
				MSLPath outputSetPath = findObjectInPaths(outExtObj, mslPaths);
				if (outputSetPath != null)
				{
					EnginePlugin.getDefault().trace("   cannot trim output "
							+ outputSetPath.getValue());
					mslPaths.remove(outputSetPath);
				}
			}

			// Stops early once every path is known to be in use.
			if (mslPaths.size() == 0)
				break; // don't bother to keep going, we can't trim any paths
		}

		if (mslPaths.size() == 0)
		{
			EnginePlugin.getDefault().trace(
					"OUT canTrim() - all input/output generators are covered.  No trim possible.");
			// Null, not an empty list, means there is nothing to trim.
			return null;
		}

		// now compare the output args for the remaining refinements with each
		// path
		// for each path, set a flag indicating if we found a reference to it
		short[] exprUse = new short[mslPaths.size()];
		for (int i = 0; i < exprUse.length; i++)
			exprUse[i] = 0;

		Iterator r = setMapping.getRefinements().iterator();
		while (r.hasNext())
		{
			MSLRefinement mslRef = (MSLRefinement) r.next();
			String expr = mslRef.getValue();
			for (int p = 0; p < mslPaths.size(); p++)
			{
				MSLPath mslPath = (MSLPath) mslPaths.get(p);
				// A path counts as used by a refinement when "$" plus its name appears anywhere in
				// the expression text. For example, path X is used by "$X/c > 0". Because this is
				// a substring test, "$X" also matches "$XY".
				String varName = "$" + mslPath.getName();
				int index = expr.indexOf(varName);
				if (index >= 0)
					exprUse[p]++;
			}
		}

		// remove any paths who had their use flag set
		int k = 0;
		for (int i = 0; i < exprUse.length; i++)
		{
			if (exprUse[i] == 0)
				k++;
			else
				mslPaths.remove(k);
		}

		if (mslPaths.size() == 0)
		{
			EnginePlugin.getDefault().trace(
					"OUT canTrim() - No trim possible becase refinement(s) cover all input/output paths.");
			return null;
		}

		EnginePlugin.getDefault().trace(
				"OUT canTrim() - can trim " + mslPaths.size() + " paths.");
		return mslPaths;
	}

	/**
	 * Search the given collection of mslPaths for the object that is associated
	 * with the given MSLPath.
	 * 
	 * 
	 * @param obj
	 *            the object to search for
	 * @param mslPaths
	 *            the collection of MSLPaths to search
	 * @return the MSLPath that contains the object or null if it isn't found
	 */
	private MSLPath findObjectInPaths(Object obj, Collection mslPaths)
	{
		Iterator p = mslPaths.iterator();
		while (p.hasNext())
		{
			MSLPath mslPath = (MSLPath) p.next();
			if (mslPath.getResourceObject() == obj)
				return mslPath;
		}
		return null;
	}

	/**
	 * Determine whether adding the given value mapping will cause a new set
	 * mapping to be created, i.e. whether no existing set mapping matches the
	 * value mapping's outputs.
	 * 
	 * @param valueMap
	 *            the new value mapping
	 * @return whether a new set mapping will be created with the new value
	 *         mapping
	 */
	public boolean willCreateNewSetMapping(MSLMappingSpecification valueMap)
	{
		// Only output-side containment (side 2) decides whether an existing set mapping fits.
		List matchingSetMappings = findMatchingSetMappings(valueMap, true, 2);
		if (matchingSetMappings.size() == 0)
			return true;
		return false;
	}

	/**
	 * Add the given value mapping to the mapping model. If a set mapping
	 * already exists for the mapping's inputs and outputs then the value
	 * mapping is added as a child. If not, then a new set mapping is created
	 * and all value mappings which correspond to the inputs and outputs that
	 * match are found and added as children to the new set mapping.
	 * 
	 * 
	 * @param valueMap
	 *            the new value mapping
	 * @param parent
	 *            the parent in which to put the new value mapping
	 * @return a List of actions
	 */
	protected List addValueMapping(MSLMappingSpecification valueMap, MSLStructure parent)
	{
		EnginePlugin.getDefault().trace("IN addValueMapping()");
		EnginePlugin.getDefault().trace(valueMap.toString());
		ArrayList added = new ArrayList(3);

		if (parent instanceof MSLMappingSpecification)
		{
			// we are going to use this existing set mapping which means that we have to add new generators
			// from the value mapping into it; the new input legs are used to modify the join condition
			
			MSLMappingSpecification setMapping = (MSLMappingSpecification) parent;

			List newInputLegs = null;
			// Input generators are merged only for non-XSD inputs. An XSD input is covered by its
			// root generator.
			if (getXSDSchemaForSourceOrTarget(valueMap, true) == null)
			{
				newInputLegs = updateGenerators(setMapping, valueMap, 1);
			}

			List newOutputLegs = null;
			// For non-XSD outputs, a value mapping that does not lie under the set mapping's
			// outputs is moved elsewhere. newOutputLegs is never set on this path, so no output
			// add actions come from it.
			if (getXSDSchemaForSourceOrTarget(valueMap, false) == null)
			{
				Set setMappingGens = getGeneratorsFor(setMapping, 2);
				Set mappingGens = getGeneratorsFor(valueMap, 2);
				
				boolean isContained = genContainmentTest(setMappingGens, mappingGens);

				if (!isContained) {
					added.addAll(moveToSuitableSetMapping(valueMap, setMapping));
				}
			}

			if (newInputLegs != null) {
				if (newInputLegs.size() > 0)
				{
					MSLEngineAction modification = updateJoinCondition(setMapping, newInputLegs);
					if (modification != null)
						added.add(modification);
				}
				// The input legs were already added to the set mapping by updateGenerators. These
				// actions only record that.
				added.addAll(MSLEngineAction.createAdd(newInputLegs));
			}

			if (newOutputLegs != null)
				added.addAll(MSLEngineAction.createAdd(newOutputLegs));

			// Recorded under whatever parent the value mapping ends up with.
			added.add(MSLEngineAction.createAdd(valueMap, valueMap.getParent()));

			EnginePlugin.getDefault().trace("Added under existing set mapping.");

		} else if (parent instanceof MSLMappingRootSpecification)
		{
			// need to find or create a set mapping and then populate it
			// with all value mappings that match inputs and outputs
			// of the new value mapping
			added.addAll(moveToSuitableSetMapping(valueMap, parent));
		}

		EnginePlugin.getDefault().trace(
				"OUT:  addValueMaping(), added size=" + added.size());
		return added;
	}
	
	/**
	 * Moves the value mapping under the matching set mappings (as copies), or
	 * under a newly created set mapping if none matches.
	 */
	private List moveToSuitableSetMapping(MSLMappingSpecification valueMap, MSLStructure parent) {
		List added = new ArrayList();
		
		// Candidates are set mappings whose outputs contain this value mapping's outputs and that
		// do not already hold a child with matching outputs.
		List matchingTargetSetMappings = findMatchingSetMappings(valueMap, true, 2);
		
		// with an XML source, keep only set mappings that also match on the source side
		if (getXSDSchemaForSourceOrTarget(valueMap, true) != null) {
			// With an XSD source, a candidate must also match on the input side. The candidates
			// are narrowed to the intersection.
			List matchingSourceSetMappings = findMatchingSetMappings(valueMap, true, 1);
			Set set = new HashSet(matchingSourceSetMappings);
			Iterator iter = matchingTargetSetMappings.iterator();
			while (iter.hasNext()) {
				Object obj = iter.next();
				if (!set.contains(obj))
					iter.remove();
			}
		}
	
		if (matchingTargetSetMappings.size() != 0) {
			// One visitor is reused. Each accept call yields a new copy through getResult.
			MSLCopyVisitor copyVisitor = new MSLCopyVisitor(valueMap);
	
			EnginePlugin.getDefault().trace("Replicating the value mapping under each matching set mapping.");
			Iterator m = matchingTargetSetMappings.iterator();
			while (m.hasNext()) {
				MSLMappingSpecification setMapping = (MSLMappingSpecification) m.next();
				
				valueMap.accept(copyVisitor, null);
				MSLMappingSpecification cloneMap = (MSLMappingSpecification) copyVisitor.getResult();
				setMapping.getChildren().add(cloneMap);
				added.add(MSLEngineAction.createAdd(cloneMap, cloneMap.getParent()));
				
				// Bookmarks stay on the original mapping's markers and are pointed at each clone
				// in turn. When there are several clones, the last one is left holding them.
				Vector mappingBookmarks = BookmarkHelper.getAllBookmarks(valueMap);
		
				for (int i = 0; i < mappingBookmarks.size(); i++) {
					try {
						IMarker bookmark = (IMarker) mappingBookmarks.get(i);
								
						// Modify the bookmark by replacing 
						// 1) the location information
						// 2) the map obj id
						Map oldAttributes = bookmark.getAttributes();
				
						// Both the id and the location string are rewritten, so the bookmark
						// resolves to the clone.
						bookmark.setAttribute("mapping-id", cloneMap.getId());
						bookmark.setAttribute("location", BookmarkHelper.createBookmarkLocationString(cloneMap, true));
				
						Map newAttributes = bookmark.getAttributes();
				
						added.add(MSLEngineAction.createModBookmark(bookmark, oldAttributes, newAttributes));
					} catch (CoreException e) {
						EnginePlugin.getDefault().log(e.getLocalizedMessage(), e);
					}
				}
				
				List newInputLegs = new ArrayList();
				// The clone's input generators are merged into the set mapping. New legs then feed
				// the join update.
				newInputLegs = updateGenerators(setMapping, cloneMap, 1);
				List newOutputLegs = null;
				
				// Output legs are merged only for non-XSD targets.
				if (getXSDSchemaForSourceOrTarget(valueMap, false) == null)	
					newOutputLegs = updateGenerators(setMapping, cloneMap, 2);

				if (newInputLegs.size() > 0) {
					MSLEngineAction change = updateJoinCondition(setMapping, newInputLegs);
					// updateJoinCondition can return null, and that null is still added to the
					// action list.
					added.add(change);			
				}

				for (int i = 0; i < newInputLegs.size(); i++) {
					added.add(MSLEngineAction.createAdd(
							(MSLComponent) newInputLegs.get(i), setMapping.getInputs(), setMapping));
				}
				
				if (newOutputLegs != null)
					added.addAll(MSLEngineAction.createAdd(newOutputLegs));
	
				// Without SQL generation, the value mapping goes under the first matching set
				// mapping only. With it, a copy goes under every match.
				if (!model.isGenerate_SQL())
					break; // add only under first
			}
			
			// The root is not recorded as a remove action, although the mapping is still detached
			// from it below.
			if (!(parent instanceof MSLMappingRootSpecification)) {
				added.add(MSLEngineAction.createRemove(parent, valueMap));
			}
						
			// The original is detached after all copies are made, because copying and the bookmark
			// lookups read from it.
			parent.getChildren().remove(valueMap);
			
		} else { // otherwise, create new set map
			MSLMappingSpecification setMapping = createSetMappingFor(valueMap);

			EnginePlugin.getDefault().trace("Created new set mapping." + setMapping);

			// The remove action is recorded after the detach, so the parent comes from the
			// argument rather than from the mapping.
			parent.getChildren().remove(valueMap);
			added.add(MSLEngineAction.createRemove(parent, valueMap));
					
			added.add(MSLEngineAction.createAdd(setMapping, setMapping.getParent()));
			setMapping.getChildren().add(valueMap);
			added.add(MSLEngineAction.createAdd(valueMap, setMapping));
			EnginePlugin.getDefault().trace("Added the value mapping under the created set mapping.");

			// Copies in value mappings from the other set mappings that match the new set mapping,
			// so it starts out complete.
			Collection newLines = copyMatchingMapsInto(setMapping);
			added.addAll(MSLEngineAction.createAdd(newLines));
			EnginePlugin.getDefault().trace("Added value mappings: " + newLines);
		}
		return added;
	}
	
	

	/**
	 * Add the given set mapping to the mapping model. It is assumed for now
	 * that the set mapping does not already exist.
	 * 
	 * 
	 * @param setMapping
	 *            the new set mapping
	 * @param parent
	 *            the parent in which to new set mapping is contained
	 * @return a List of actions
	 */
	protected List addSetMapping(MSLMappingSpecification setMapping, MSLStructure parent)
	{
		EnginePlugin.getDefault().trace("IN: addSetMapping()");
		// The adapter is attached first, so later isSetMapping checks see this mapping as a set
		// mapping.
		MSLEngineHelper.mslAdapt(setMapping, new SetMappingAdapter());
		ArrayList added = new ArrayList(1);
		added.add(MSLEngineAction.createAdd(setMapping, parent));

		// Don't create join condition if only 1 input
		if (setMapping.getInputs().size() > 1)
		{
			MSLEngineAction action = updateJoinCondition(setMapping, setMapping.getInputs());
			if (action != null)
				added.add(action);
		}
		EnginePlugin.getDefault().trace("OUT: addSetMapping()");
		return added;
	}

	/**
	 * Create a set mapping with the correct input and output paths based on the
	 * given value mapping.
	 * 
	 * 
	 * @param valueMap
	 *            the value mapping
	 * @return the new set mapping
	 */
	protected MSLMappingSpecification createSetMappingFor(MSLMappingSpecification valueMap)
	{
		EnginePlugin.getDefault().trace("IN: createSetMappingFor()");
		Set sourceGens = getGeneratorsFor(valueMap, 1);
		Set targetGens = getGeneratorsFor(valueMap, 2);

		MSLMappingSpecification setMapping = MSLFactory.eINSTANCE.createMSLMappingSpecification();

		// The set mapping is added to the model before its paths, so the paths can resolve
		// resource objects through the containing model.
		model.getChildren().add(setMapping);

		Iterator s = sourceGens.iterator();
		while (s.hasNext())
		{
			IGeneratorInfo genInfo = (IGeneratorInfo) s.next();
			String genXPath = genInfo.getPath();

			MSLPath inputPath = MSLFactory.eINSTANCE.createMSLPath();
			// Setting the value is what resolves getResourceObject, so the xmi id can only be
			// filled in afterwards.
			inputPath.setValue(genXPath);

			setMapping.getInputs().add(inputPath);

			if (inputPath.getResourceObject() != null)
				if (inputPath.getResourceObject() instanceof EObject)
					inputPath.setValueXmiId(MSLEngineHelper
							.getEObjectID(inputPath.getResourceObject()));
		}

		Iterator t = targetGens.iterator();
		while (t.hasNext())
		{
			IGeneratorInfo genInfo = (IGeneratorInfo) t.next();
			String genXPath = genInfo.getPath();

			MSLPath outputPath = MSLFactory.eINSTANCE.createMSLPath();
			outputPath.setValue(genXPath);

			setMapping.getOutputs().add(outputPath);

			if (outputPath.getResourceObject() != null)
				if (outputPath.getResourceObject() instanceof EObject)
					outputPath.setValueXmiId(MSLEngineHelper
							.getEObjectID(outputPath.getResourceObject()));
		}

		// The adapter is attached before the join is built, matching addSetMapping.
		MSLEngineHelper.mslAdapt(setMapping, new SetMappingAdapter());
		// Don't create join condition if only 1 input
		if (setMapping.getInputs().size() > 1)
			createJoinCondition(setMapping);

		EnginePlugin.getDefault().trace("OUT: createSetMappingFor()");
		return setMapping;
	}

	/**
	 * Retrieve the generators for the given set or value mapping at the
	 * specific side.
	 * 
	 * 
	 * @param valueMap
	 *            the set or value mapping
	 * @param side
	 *            the side (1=source, 2=target)
	 * @return the list of generators
	 */
	protected Set getGeneratorsFor(MSLMappingSpecification valueMap, int side)
	{
		// An XSD side uses the single root generator of its first path. Any other side uses the
		// generators matched for each path.
		XSDSchema xsdSchema = getXSDSchemaForSourceOrTarget(valueMap, side == 1);

		if (xsdSchema == null)
			return findGeneratorsFor(valueMap, side);

		return findRootGenerator(valueMap, xsdSchema, side);
	}

	protected String getVariableFor(Object sqlObject, MSLMappingSpecification mslMap, int side)
	{
		// Returns the variable name of the path whose resource object is this exact object,
		// compared by identity, or null.
		EList list = (side == 1) ? mslMap.getInputs() : mslMap.getOutputs();
		Iterator p = list.iterator();
		while (p.hasNext())
		{
			MSLPath inputPath = (MSLPath) p.next();
			Object o = inputPath.getResourceObject();
			if (o == null)
				continue;
			if (o == sqlObject)
				return inputPath.getName();
		}
		return null;
	}

	/**
	 * Two-sided match: a set mapping qualifies when its input and output generators each hold all
	 * of the given mapping's generators, an exact set test. Mappings that can be value mappings
	 * are skipped.
	 */
	protected List findMatchingSetMappings(MSLMappingSpecification mslMapping, boolean isValueMapping)
	{
		EnginePlugin.getDefault().trace("IN: findMatchingSetMappings( mslMapping, isValueMap=" + isValueMapping + ")");
		ArrayList result = new ArrayList(2);
		Set sourceGens = getGeneratorsFor(mslMapping, 1);
		Set targetGens = getGeneratorsFor(mslMapping, 2);

		Iterator s = model.getChildren().iterator();
		while (s.hasNext())
		{
			MSLMappingSpecification setMapping = (MSLMappingSpecification) s.next();
			if (setMapping == mslMapping)
				continue; // don't match against ourself
			MSLMapping mapping = setMapping.getMapObject();
			if (mapping == null || canCreateValueMapping(mapping.getInputs(), mapping.getOutputs()))
				continue; // skip value mappings

			Set setSrcGens = getGeneratorsFor(setMapping, 1);
			Set setTrgGens = getGeneratorsFor(setMapping, 2);

			// if a mapping has been added that uses this value mapping's
			// input and output leg, then it will be determined that a new
			// set map is not needed
			boolean test1 = setSrcGens.containsAll(sourceGens);
			boolean test2 = setTrgGens.containsAll(targetGens);			
			
			if (test1 && test2) {
				if (isValueMapping)
				{
					// For value mappings, a set mapping that already holds a child with matching
					// outputs is excluded.
					if (getExistingMappingFor(setMapping, mslMapping) == null)
						result.add(setMapping);
				} else
					result.add(setMapping);
			}
		}

		EnginePlugin.getDefault().trace("findMatchingSetMappings returning " + result.size() + " set mappings.");
		EnginePlugin.getDefault().trace("OUT: findMatchingSetMappings()");

		return result;
	}

	/**
	 * Returns the first path on the side. It throws NoSuchElementException when that side has no
	 * paths.
	 */
	private MSLPathImpl getPath(MSLMappingSpecification mslMapping, int side) {
		EList paths = (side == 1) ? mslMapping.getInputs() : mslMapping.getOutputs();
		Iterator p = paths.iterator();
		
		return (MSLPathImpl) p.next();
	}
	
	/**
	 * One-sided match. For XSD sides, a set mapping also matches when the mapping's path equals
	 * its first path or lies below it. For example, "/r/a/b" lies under "/r/a" but "/r/ab" does
	 * not.
	 */
	protected List findMatchingSetMappings(MSLMappingSpecification mslMapping, boolean isValueMapping, int side) {
		EnginePlugin.getDefault().trace("IN: findMatchingSetMappings( mslMapping, isValueMap=" + isValueMapping + ", side=" + side + ")");
		
		XSDSchema xsdSchema = getXSDSchemaForSourceOrTarget(mslMapping, 1 == side);
		
		ArrayList result = new ArrayList(2);
		Set gens = getGeneratorsFor(mslMapping, side);
		MSLPathImpl mapPath = getPath(mslMapping, side);
		
		Iterator s = model.getChildren().iterator();
		while (s.hasNext()) {
			MSLMappingSpecification setMapping = (MSLMappingSpecification) s.next();
			if (setMapping == mslMapping)
				continue; // don't match against ourself
			MSLMapping mapping = setMapping.getMapObject();
			if (mapping == null || canCreateValueMapping(mapping.getInputs(), mapping.getOutputs()))
				continue; // skip value mappings
			
			if (xsdSchema != null) {
				MSLPathImpl setmapPath = getPath(setMapping, side);
				// the mapping's path equals or lies below the set mapping's path
				if ((mapPath.getFullXPath().equals(setmapPath.getFullXPath()) || mapPath.getFullXPath().startsWith(setmapPath.getFullXPath() + "/"))
						&& getExistingMappingFor(setMapping, mslMapping) == null) {
					result.add(setMapping);
					// A match by path prefix skips the generator test.
					continue;
				}
			}

			Set setGens = getGeneratorsFor(setMapping, side);
			
			boolean isContained = genContainmentTest(setGens, gens);

			if (isContained) {
				if (isValueMapping) {
					if (getExistingMappingFor(setMapping, mslMapping) == null)
						result.add(setMapping);
				} else
					result.add(setMapping);
			}
		}

		EnginePlugin.getDefault().trace("findMatchingSetMappings returning " + result.size() + " set mappings.");
		EnginePlugin.getDefault().trace("OUT: findMatchingSetMappings()");

		return result;
		
	}

	/**
	 * Test whether every generator in valueMapGens is prefixed by at least one element of setMapGens.
	 */
	boolean genContainmentTest(Set setMapGens, Set valueMapGens) {
		Iterator v = valueMapGens.iterator();
		while (v.hasNext())
		{
			FindGeneratorsVisitor.GeneratorInfo vGen = (FindGeneratorsVisitor.GeneratorInfo) v.next();
			String vPath = vGen.getPath();
			boolean foundMatch = false;

			Iterator s = setMapGens.iterator();
			while (s.hasNext())
			{
				FindGeneratorsVisitor.GeneratorInfo sGen = (FindGeneratorsVisitor.GeneratorInfo) s.next();
				String sPath = sGen.getPath();
				if (vPath.startsWith(sPath)
						&& (vPath.length() <= sPath.length() || vPath.charAt(sPath.length()) == '/'))
				{
					foundMatch = true;
					break;
				}
			}
			if (!foundMatch)
				return false;
		}
		return true;
	}
	
	/**
	 * Add the value mapping's generators to the set mapping.
	 * 
	 * 
	 * @param setMapping
	 *            the set mapping
	 * @param valueMap
	 *            the value mapping
	 * @param side
	 *            the side (target=2 or source=1)
	 * @return a list of new input or output Legs
	 */
	protected List updateGenerators(MSLMappingSpecification setMapping, MSLMappingSpecification valueMap,
			int side)
	{
		ArrayList result = new ArrayList(2);
		Set vmGens = getGeneratorsFor(valueMap, side);
		Set setGens = getGeneratorsFor(setMapping, side);

		// Set difference by equals. Only generators the set mapping lacks become new legs. The set
		// comes fresh from getGeneratorsFor, so removing from it changes nothing shared.
		vmGens.removeAll(setGens); // now the gens list is only the new generators

		Iterator s = vmGens.iterator();
		while (s.hasNext())
		{
			IGeneratorInfo genInfo = (IGeneratorInfo) s.next();
			String genXPath = genInfo.getPath();
			MSLPath genPath = MSLFactory.eINSTANCE.createMSLPath();
			// Setting the value resolves the resource object used for the xmi id below.
			genPath.setValue(genXPath);
			if (side == 1)
				setMapping.getInputs().add(genPath);
			else
				setMapping.getOutputs().add(genPath);

			if (genPath.getResourceObject() != null)
				if (genPath.getResourceObject() instanceof EObject)
					genPath.setValueXmiId(MSLEngineHelper
							.getEObjectID(genPath.getResourceObject()));

			result.add(genPath);
		}
		return result;
	}

	/**
	 * Returns the schema of the first path whose object is an XSD component. Non-XSD paths before
	 * it are passed over. Returns null when there is none.
	 */
	private XSDSchema getXSDSchemaForSourceOrTarget(MSLMappingSpecification mappingSpec, boolean source)
	{
		EList paths = (source) ? mappingSpec.getInputs() : mappingSpec.getOutputs();
		XSDSchema xsdSchema = null;
		MSLPathImpl mslPath = null;
		Iterator p = paths.iterator();
		while (p.hasNext())
		{
			mslPath = (MSLPathImpl) p.next();
			EObject schemaObj = mslPath.getResourceObject();
			if (!(schemaObj instanceof XSDComponent))
				continue;
			xsdSchema = ((XSDComponent) schemaObj).getSchema();
			return xsdSchema;
		}
		return null;

	}

	private Set findRootGenerator(MSLMappingSpecification valueMap, XSDSchema xsdSchema, int side)
	{
		MSLPathImpl mslPath = null;
		EList paths = (side == 1) ? valueMap.getInputs() : valueMap.getOutputs();
		Iterator p = paths.iterator();
		// Only the first path on the side is used, and a side with no paths throws.
		mslPath = (MSLPathImpl) p.next();
		// only the first path is considered

		Collection genInfoList = _rootGenerators.getAllGenerators();

		String xpath = mslPath.getFullXPath();
		IGeneratorInfo rootGenerator = null;
		Iterator it = genInfoList.iterator();
		while (it.hasNext()) {
			IGeneratorInfo genInfo = (IGeneratorInfo) it.next();
			String genXPath = genInfo.getPath();
			if (xpath.startsWith(genXPath + '/') || xpath.equals(genXPath)) {
				rootGenerator = genInfo;
				break;
			}
		}

		HashSet targetGens = new HashSet();
		if (rootGenerator != null)
			targetGens.add(rootGenerator);
		// When no root generator matches, the set is empty.
		return targetGens;
	}

	public Set findGeneratorsFor(MSLMappingSpecification mslMapping, int side)
	{
		Set gens = new HashSet();

		EList paths = (side == 1) ? mslMapping.getInputs() : mslMapping.getOutputs();
		Iterator p = paths.iterator();

		while (p.hasNext())
		{
			MSLPathImpl mslPath = (MSLPathImpl) p.next();
			EObject schemaObj = mslPath.getResourceObject();

			EList list = fModelMgr.getDerivedComponentFor(schemaObj);
			// Paths with no derived component add no generators.
			if (list == null || list.size() < 1)
			{
				continue;
			}

			XSDComponent internalObj = (XSDComponent) list.get(0);
			XSDSchema internalSchema = internalObj.getSchema();
			// The combined list from every prefix loaded for this schema.
			List genInfoList = generators.getGenerators(internalSchema);
			// now we compare the fullxpath of the mslPath with the generators for this schema
			// this should result in a set of 0 to N when we are done

			HashSet genSet = matchGenerators(mslPath, genInfoList);
			gens.addAll(genSet);
		}

		return gens;
	}

	/**
	 * Union of the children's generators. Equal generators collapse in the set.
	 */
	public Set computeGeneratorsFor(MSLMappingSpecification setMapping, int side)
	{
		Set gens = new HashSet();

		Iterator c = setMapping.getChildren().iterator();
		while (c.hasNext())
		{
			MSLMappingSpecification valueMap = (MSLMappingSpecification) c.next();
			Set vmGens = findGeneratorsFor(valueMap, side);
			gens.addAll(vmGens); // should allow only one copy of each gen to
			// be added
		}
		return gens;
	}

	public List getGeneratorsFor(MSLResourceSpecification mslResource)
	{
		EObject schemaObj = mslResource.getResourceObject();
		if (schemaObj == null)
			return null;

		EList list = fModelMgr.getDerivedComponentFor(schemaObj);
		if (list == null || list.size() < 1)
			return null;

		XSDComponent internalObj = (XSDComponent) list.get(0);
		XSDSchema internalSchema = internalObj.getSchema();

		// Only the generators stored under this resource's own prefix.
		return generators.getGenerators(internalSchema, generatePrefix(mslResource));

	}

	/**
	 * This matches generators with a potential path and returns them.
	 * 
	 */
	protected HashSet matchGenerators(MSLPathImpl mslPath, List genInfoList)
	{
		HashSet generator = new HashSet();
		String xpath = mslPath.getFullXPath();

		for (int i = 0; i < genInfoList.size(); i++) {
			IGeneratorInfo genInfo = (IGeneratorInfo) genInfoList.get(i);
			String genXPath = genInfo.getPath();
			// Taken together, these conditions keep a generator only when its path equals the
			// xpath or is an ancestor of it at a '/' boundary. For example, "/a/b" matches "/a/b"
			// and "/a/b/c" but not "/a/bc" or "/a".
			if ((xpath.startsWith(genXPath) || genXPath.indexOf(xpath) == 0)
					&& (xpath.length() <= genXPath.length() || xpath.charAt(genXPath.length()) == '/')
					&& xpath.length() >= genXPath.length())
			{
				generator.add(genInfo);
			}
		}
		return generator;
	}

	/**
	 * Look through all of the other set mappings and copy those value mappings
	 * into this one which match the new set mapping.
	 * 
	 * 
	 * @param setMapping
	 *            the new set mapping
	 * @return the other value mappings that match the new one
	 */
	protected Collection copyMatchingMapsInto(MSLMappingSpecification setMapping)
	{
		EnginePlugin.getDefault().trace("IN: copyMatchingMapsInto()");
		// Two-sided exact containment: other set mappings covering all of this one's generators.
		List matchingSets = findMatchingSetMappings(setMapping, false);
		if (matchingSets == null || matchingSets.size() == 0)
			return Collections.EMPTY_LIST;
		ArrayList results = new ArrayList();

		// Only children whose input generators are all covered by the new set mapping's inputs are
		// copied.
		Set setSrcGens = findGeneratorsFor(setMapping, 1);

		Iterator s = matchingSets.iterator();
		while (s.hasNext())
		{
			MSLMappingSpecification existingSetMap =
				(MSLMappingSpecification) s.next();
			if (existingSetMap == setMapping)
				continue;

			Iterator v = existingSetMap.getChildren().iterator();
			while (v.hasNext())
			{
				MSLMappingSpecification valueMap =
					(MSLMappingSpecification) v.next();
				// only copy value map if it doesn't already exist
				if (getExistingMappingFor(setMapping, valueMap) == null)
				{
					Set vmSrcGens = findGeneratorsFor(valueMap, 1);
					// Without SQL generation nothing is copied.
					if (setSrcGens.containsAll(vmSrcGens) && model.isGenerate_SQL())
					{
						MSLCopyVisitor cVisitor = new MSLCopyVisitor(valueMap);
						valueMap.accept(cVisitor, null);

						MSLMappingSpecification cloneMap =
							(MSLMappingSpecification) cVisitor.getResult();

						setMapping.getChildren().add(cloneMap);
						results.add(cloneMap);
					}
				}
			}
		}
		EnginePlugin.getDefault().trace("copyMatchingMapsInto() made " + results.size() + " copies.");
		EnginePlugin.getDefault().trace("OUT: copyMatchingMapsInto()");
		return results;
	}

	/**
	 * Search the given set mapping for the first occurance of a child value
	 * mapping which has output paths that match those of the valueMapping
	 * passed in.
	 * 
	 * 
	 * @param setMapping
	 *            the set mapping
	 * @param valueMapping
	 *            the value mapping
	 * @return the value mapping existing in the set mapping that has matching
	 *         outputs
	 */
	protected MSLMappingSpecification getExistingMappingFor(
			MSLMappingSpecification setMapping,
			MSLMappingSpecification valueMapping)
	{
		MSLMapping mapping = valueMapping.getMapObject();
		// A child matches when the given mapping's outputs include every output of the child.
		// Children with no outputs never match.
		Collection targetObj = mapping.getOutputs();

		Iterator v = setMapping.getChildren().iterator();
		while (v.hasNext())
		{
			MSLMappingSpecification existingVM =
				(MSLMappingSpecification) v.next();
			Collection existingTargetObj = existingVM.getMapObject().getOutputs();
			if (existingTargetObj.size() <= 0)
				continue;
			if (targetObj.containsAll(existingTargetObj))
			{
				return existingVM;
			}
		}
		return null;
	}

	/**
	 * True when the sub mapping's generators on both sides are contained in the set mapping's, and
	 * each of its value mappings and refinements has an equal counterpart there. Empty children or
	 * refinements pass trivially.
	 */
	public boolean isSubsumedBy(MSLMappingSpecification subMapping, MSLMappingSpecification setMapping) {
		Set sxSrcGens = findGeneratorsFor(subMapping, 1);
		Set sySrcGens = findGeneratorsFor(setMapping, 1);
		if (!sySrcGens.containsAll(sxSrcGens))
			return false;

		Set sxTrgGens = findGeneratorsFor(subMapping, 2);
		Set syTrgGens = findGeneratorsFor(setMapping, 2);
		if (!syTrgGens.containsAll(sxTrgGens))
			return false;

		Iterator vm1 = subMapping.getChildren().iterator();
		while (vm1.hasNext()) {
			MSLMappingSpecification sxValueMap = (MSLMappingSpecification) vm1.next();
			boolean found = false;
			Iterator vm2 = setMapping.getChildren().iterator();
			while (vm2.hasNext()) {
				MSLMappingSpecification syValueMap = (MSLMappingSpecification) vm2.next();
				if (MSLEngineHelper.sameValueMapping(sxValueMap, syValueMap)) {
					found = true;
					break;
				}
			}
			if (!found)
				return false;
		}

		Iterator rf1 = subMapping.getRefinements().iterator();
		while (rf1.hasNext()) {
			MSLRefinement sxRef = (MSLRefinement) rf1.next();
			boolean found = false;
			Iterator rf2 = setMapping.getRefinements().iterator();
			while (rf2.hasNext()) {
				MSLRefinement syRef = (MSLRefinement) rf2.next();
				if (MSLEngineHelper.sameRefinement(sxRef, syRef)) {
					found = true;
					break;
				}
			}
			if (!found)
				return false;
		}
		
		return true;
	}

	private static Vector getInvalidInputs(MSLMappingSpecification mapping)
	{
		List inputs = mapping.getInputs();
		Vector invalidInputs = new Vector();
		for (int i = 0; i < inputs.size(); i++) {
			MSLPathImpl input = (MSLPathImpl) inputs.get(i);
			if (!input.isValid())
				invalidInputs.add(input);
		}
		return invalidInputs;
	}

	private static List removeUnusedInvalidMappingInputs(MSLMappingSpecification mapping)
	{
		List added = new ArrayList();

		// A mapping with no children keeps its invalid inputs.
		if (mapping.getChildren() == null || mapping.getChildren().size() == 0)
			return added;

		Vector mappingInvalidInputs = getInvalidInputs(mapping);

		/*
		 * Check if the inputs have an invalid value that is used
		 * in children.
		 */
		List mappingChildren = mapping.getChildren();

		// Runs backwards so that removing entry i from the vector leaves the indexes still to be
		// visited unchanged.
		for (int i = mappingInvalidInputs.size() - 1; i >= 0; i--)
		{
			String mappingInvalidInputValue;

			if (!(mappingInvalidInputs.get(i) instanceof MSLPathImpl))
				continue;

			mappingInvalidInputValue = ((MSLPathImpl) mappingInvalidInputs.get(i)).getValue();

			boolean foundInChildren = false;

			for (int j = 0; !foundInChildren && j < mappingChildren.size(); j++)
			{
				if (!(mappingChildren.get(j) instanceof MSLMappingSpecification))
					continue;

				MSLMappingSpecification child =
					(MSLMappingSpecification) mappingChildren.get(j);

				List childInputs = child.getInputs();

				for (int k = 0; !foundInChildren && k < childInputs.size(); k++)
				{
					if (!(childInputs.get(k) instanceof MSLPathImpl))
						continue;

					MSLPathImpl childInput = (MSLPathImpl) childInputs.get(k);

					if (childInput.isValid())
						continue;

					// An invalid input is kept while some invalid child input starts with its
					// value, meaning it names the same path or one below it.
					if (childInput.getValue().startsWith(
							mappingInvalidInputValue))
					{
						foundInChildren = true;
					}

				}
			}

			if (!foundInChildren)
			{
				Object removedInput = mappingInvalidInputs.remove(i);
				// Removed from the model before the action is recorded.
				mapping.getInputs().remove(removedInput);
				added.add(MSLEngineAction.createRemove((MSLComponent) removedInput,
						mapping.getInputs(), mapping));
			}
		}
		return added;
	}

	/**
	 * Visits the schema's constraints and registers a join path finder for
	 * the database the schema was derived from.
	 * 
	 * 
	 * @return always true
	 */
	protected boolean findJoinPaths(XSDSchema xsdSchema, XSDElementDeclaration rootElement, String rootName)
	{
		FindConstraintsVisitor findConstraintsVisitor = new FindConstraintsVisitor(rootElement);
		// The visitor is run for its effect on the schema. Its result is not kept here.
		findConstraintsVisitor.visitSchema(xsdSchema);

		EObject rdbModel = fModelMgr.getOriginalModelFor(xsdSchema);
		// A join finder is registered only when the schema came from a relational Database. Each
		// later load from the same database replaces the earlier finder.
		if (rdbModel instanceof Database)
		{
			Database database = (Database) rdbModel;
			JoinPathFinder jpf =
				JoinPathFinderFactory.createFinder(database);
			_joinFinders.put(database, jpf);
		}

		return true;
	}

	protected void createJoinCondition(MSLMappingSpecification setMapping)
	{
		updateJoinCondition(setMapping, setMapping.getInputs());
	}

	protected MSLEngineAction updateJoinCondition(MSLMappingSpecification setMapping, Collection inputMSLPaths)
	{
		MSLEngineAction action = null;

		// Null when inputs span more than one database or hold no tables. In that case the join is
		// left untouched.
		JoinPathFinder jpf = getJoinFinderFor(setMapping);
		if (jpf == null)
			return null;

		Collection tablesInUse = null;

		// The shared finder is cleared and refilled from this set mapping's tables, so no table
		// from another set mapping influences the path.
		jpf.removeAllTables();

		Iterator p = setMapping.getInputs().iterator();
		while (p.hasNext() ) {
			MSLPath inputPath = (MSLPath) p.next();
			// Only inputs whose resource object is a Table are added here. Other inputs are
			// skipped.
			if (!(inputPath.getResourceObject() instanceof Table))
				continue;
			Table table = (Table) inputPath.getResourceObject();
			if (table != null)
				jpf.addTable(table.getSchema().getName(), table.getName(), null, table);
		}

		MSLJoin mslJoin = MSLEngineHelper.getJoin(setMapping);

		if (mslJoin != null)
		{
			// Tables already named in the existing join are passed as the tables in use, so the
			// finder can build on them. With no join this stays null.
			Collection tables = MSLEngineHelper.findJoinedTables(setMapping, mslJoin);
			tablesInUse = new ArrayList(tables.size());
			Iterator t = tables.iterator();
			while (t.hasNext()) {
				Table table = (Table) t.next();
				JoinTable joinTable = jpf.findJoinTable(table);
				tablesInUse.add(joinTable);
			}
		}

		// null when no join path could be found
		JoinPath jp = ((OneJoinPathFinderImpl) jpf).findOneJoinPath(tablesInUse);

		if (jp != null)
		{

			boolean hasCondition = false;
			// A new join starts with no conditions. An existing join already has text, so new
			// conditions begin with " AND ".
			if (mslJoin == null) {
				mslJoin = MSLFactory.eINSTANCE.createMSLJoin();
				setMapping.getRefinements().add(mslJoin);
				action = MSLEngineAction.createAdd(mslJoin, null);
			} else {
				hasCondition = true;
			}

			StringBuffer sb = new StringBuffer();
			if (mslJoin.getValue() != null)
				sb.append(mslJoin.getValue());

			Iterator e = jp.getJoinPathElements().iterator();
			while (e.hasNext()) {

				boolean foundExtraTable = false;

				JoinPathElement jpe = (JoinPathElement) e.next();
				JoinTable leftJTable = jpe.getLeftTable();
				String leftVar = getVariableFor(leftJTable.getSQLTable(), setMapping, 1);
				// A join table with no input leg gets one. Its location comes from the first input
				// path with the last step replaced by the table name.
				if (leftVar == null) {
					// add an input leg for the table missing from the set mapping
					MSLPath newInputLeg = MSLFactory.eINSTANCE .createMSLPath();

					String location = createLocationFor(leftJTable.getName(), setMapping, 1);
					if (location != null) {
						newInputLeg.setValue(location);
						setMapping.getInputs().add(newInputLeg);
						if (newInputLeg.getResourceObject() != null)
							if (newInputLeg.getResourceObject() instanceof EObject)
								newInputLeg.setValueXmiId(MSLEngineHelper.getEObjectID(newInputLeg.getResourceObject()));
						leftVar = getVariableFor(leftJTable.getSQLTable(), setMapping, 1);
						// The caller's collection is extended, so callers see the extra legs, for
						// example as add actions.
						inputMSLPaths.add(newInputLeg);
						foundExtraTable = true;
					}
				}

				// same for right table
				JoinTable rightJTable = jpe.getRightTable();
				String rightVar = getVariableFor(rightJTable.getSQLTable(), setMapping, 1);
				if (rightVar == null) {
					MSLPath newInputLeg = MSLFactory.eINSTANCE
							.createMSLPath();
					
					String location = createLocationFor(rightJTable.getName(), setMapping, 1);
					if (location != null) {
						newInputLeg.setValue(location);
						setMapping.getInputs().add(newInputLeg);
						if (newInputLeg.getResourceObject() != null)
							if (newInputLeg.getResourceObject() instanceof EObject)
								newInputLeg.setValueXmiId(MSLEngineHelper.getEObjectID(newInputLeg.getResourceObject()));
						rightVar = getVariableFor(rightJTable.getSQLTable(), setMapping, 1);
						inputMSLPaths.add(newInputLeg);
						foundExtraTable = true;
					}
				}

				boolean foundLeft = false, foundRight = false;
				Iterator s = inputMSLPaths.iterator();
				// A newly added leg always lets the element through. Otherwise the element counts
				// only when one of its tables is among the given input paths.
				while (!foundExtraTable && s.hasNext()) {
					MSLPath path = (MSLPath) s.next();
					if (path.getResourceObject() == leftJTable
							.getSQLTable())
						foundLeft = true;
					if (path.getResourceObject() == rightJTable
							.getSQLTable())
						foundRight = true;
				}

				// skip elements that touch none of the given input paths
				if (!foundExtraTable && !foundLeft && !foundRight) continue;

				Iterator c = jpe.getConditions().iterator();
				while (c.hasNext()) {
					JoinCondition jc = (JoinCondition) c.next();
					JoinColumn leftColumn = jc.getLeftColumn();
					JoinColumn rightColumn = jc.getRightColumn();
					if (hasCondition)
						sb.append(" AND ");
					else
						hasCondition = true;

					// Each condition is written as "$left/col = $right/col". For example, "$T1/ID
					// = $T2/T1_ID", with " AND " between conditions.
					sb.append("$");
					sb.append(leftVar);
					sb.append("/");
					sb.append(leftColumn.getColumn().toString());
					sb.append(" = ");
					sb.append("$");
					sb.append(rightVar);
					sb.append("/");
					sb.append(rightColumn.getColumn().toString());
				}
			}

			String joinExpr = sb.toString();

			// A new join keeps its add action. An existing join records the old and new text as a
			// modification.
			if (action == null)
				action = MSLEngineAction.createMod(mslJoin, mslJoin.getValue(),
						joinExpr);

			mslJoin.setValue(sb.toString());
			return action;

		}

		return action;
	}	

	/**
	 * Replaces the last step of the first path on the side with the name. For example, "/db/S/T1"
	 * with "T2" becomes "/db/S/T2". A path with no '/' gives the name alone. Returns null when the
	 * side has no paths.
	 */
	protected String createLocationFor(Object sqlObjectName, MSLMappingSpecification setMapping, int side)
	{
		EList list = (side == 1) ? setMapping.getInputs() : setMapping.getOutputs();
		Iterator p = list.iterator();
		if (p.hasNext())
		{
			MSLPathImpl inputPath =
				(MSLPathImpl) p.next();

			// replace the last step of the first path with the object name
			String path = inputPath.getFullXPath();
			int lastIndex = path.lastIndexOf('/');
			StringBuffer location =
				new StringBuffer(path.substring(0, lastIndex + 1));

			location.append(sqlObjectName);
			return location.toString();
		}
		return null;
	}

	protected JoinPathFinder getJoinFinderFor(MSLMappingSpecification setMapping)
	{
		// All input tables must come from a single database

		Database database = null;
		Schema schema;
		Database tabDatabase;

		Iterator s = setMapping.getInputs().iterator();
		while (s.hasNext())
		{
			MSLPath inputPath = (MSLPath) s.next();
			if (inputPath.getResourceObject() instanceof Table == false)
				continue;
			Table table = (Table) inputPath.getResourceObject();
			if (table == null)
				continue;
			schema = table.getSchema();
			tabDatabase = ModelHelper.getDatabase(schema);
			// The first table fixes the database. A table from any other database means no finder
			// at all.
			if (database == null)
				database = tabDatabase;
			else if (tabDatabase != database)
				return null;
		}

		if (database == null)
			return null;
		return (JoinPathFinder) _joinFinders.get(database);
	}

	/**
	 * Logs a message with the given severity to this engine's log.
	 */
	public void log(String message, int severity, Throwable throwable)
	{
		IStatus status = new Status(severity,
			EnginePlugin.getDefault().getBundle().getSymbolicName(), 0,
			message, throwable
		);

		// getLog() may be null when no log was set.
		if (getLog() != null)
			getLog().log(status);
		else
			EnginePlugin.getDefault().getLog().log(status);
	}

	/**
	 * Computes the path prefix leading from a schema element down to the
	 * given root element.
	 */
	class FindPrefixVisitor extends AbstractXSDSchemaVisitor {

		XSDElementDeclaration rootElement;

		public FindPrefixVisitor(XSDElementDeclaration rootElement) {
			this.rootElement = rootElement;
		}

		public Object visit(XSDComplexTypeDefinition complexDef, Object data) {
			XSDComplexTypeContent cc = complexDef.getContent();
			if (cc instanceof XSDParticle) {
				XSDParticle particle = (XSDParticle) cc;
				// The term is the model group itself, or the one a named group reference resolves to.
				XSDModelGroup modelGroup = (XSDModelGroup) particle.getTerm();
				return visit(modelGroup, data);
			}
			return null;
		}

		public Object visit(XSDElementDeclaration elemDecl, Object data) {
			String prefix = (String) data;
			if (elemDecl == rootElement)
				return prefix;
			if (elemDecl.isElementDeclarationReference())
				return null;
			// The root's own name is not appended, because the match returns before this line.
			prefix = new String(prefix + "/" + elemDecl.getQName());
			return visit(elemDecl.getTypeDefinition(), prefix);
		}

		public Object visit(XSDModelGroup modelGrp, Object data) {
			EList list = modelGrp.getContents();
			Iterator i = list.iterator();
			while (i.hasNext()) {
				XSDParticle particle = (XSDParticle) i.next();
				XSDParticleContent content = particle.getContent();
				if (!(content instanceof XSDElementDeclaration) && !(content instanceof XSDModelGroup))
					continue;
				Object result = (content instanceof XSDModelGroup)
						? visit((XSDModelGroup) content, data)
						: visit((XSDElementDeclaration) content, data);
				// The first branch that reaches the root wins. Later siblings are not searched.
				if (result != null)
					return result;
			}
			return null;
		}

		public Object visit(XSDTypeDefinition typeDef, Object data) {
			if (typeDef instanceof XSDComplexTypeDefinition)
				return visit((XSDComplexTypeDefinition) typeDef, data);
			// Simple types cannot contain the root, so they end the search like any other
			// non-complex type.
			if ((Object) typeDef instanceof XSDSimpleTypeDefinition)
				return null;
			return null;
		}
	}

}
