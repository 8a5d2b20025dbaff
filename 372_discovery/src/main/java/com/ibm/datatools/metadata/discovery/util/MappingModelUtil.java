/*
 * Builds, loads and saves mapping specification models, and loads the schema models they refer to.
 * The static block registers a factory for the "msl" extension so mapping resources can be created
 * and saved. createMappingModel makes an empty root inside a resource, then records each source
 * locator as an input resource and each target locator as an output resource.
 * createMapAndAnnotation then adds one mapping line per discovered mapping, with discovery
 * annotations attached, and saveMappingToFile writes the root out. The load methods turn an XSD
 * file or a database model file into an in-memory model and return null on failure.
 */
package com.ibm.datatools.metadata.discovery.util;

import com.ibm.datatools.metadata.discovery.algorithms.DiscoveredMapping;
import com.ibm.datatools.metadata.discovery.algorithms.ElementDistanceMetric;
import com.ibm.datatools.metadata.discovery.datamodel.ModelElementLocator;
import com.ibm.datatools.metadata.discovery.result.DiscoveryAnnotationObject;
import com.ibm.datatools.metadata.mapping.model.MSLFactory;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.datatools.metadata.mapping.model.util.MSLMappingModelHelper;
import com.ibm.datatools.metadata.mapping.model.util.MSLResourceFactoryImpl;
import com.ibm.datatools.metadata.modelmgr.ModelManager;
import com.ibm.db.models.db2.luw.impl.LUWPackageImpl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.util.XSDResourceImpl;

public class MappingModelUtil {
	// register mapping file resource.
	static {
		// This is the global registry, so the "msl" factory applies to every resource set in the
		// JVM once this class is initialised.
		Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
		Map m = reg.getExtensionToFactoryMap();
		m.put("msl", new MSLResourceFactoryImpl());
    }

	/**
	 * Create a Mapping Specification root object
	 * @param resourceSet
	 * @return MSLMappingRootSpecification
	 */
	private static MSLMappingRootSpecification createEmptyMappingModel(ResourceSet resourceSet) {
		// With no set supplied, the root lives in a new set of its own that the caller cannot
		// reach except through the root.
		if (resourceSet == null)
			resourceSet = new ResourceSetImpl();
		// The ".msl" extension makes the registry pick the MSL factory registered above.
		Resource mslResource = resourceSet.createResource(URI.createURI("*.msl"));
		MSLMappingRootSpecification rootSpecification = MSLFactory.eINSTANCE.createMSLMappingRootSpecification();
		// Putting the root in the resource's contents gives it a containing resource, which saving
		// depends on.
		mslResource.getContents().add(rootSpecification);

		return rootSpecification;

	}

	public static MSLMappingRootSpecification createMappingModel(
			ArrayList srcRootVec, ArrayList tgtRootVec, ResourceSet resourceSet) {
		MSLMappingRootSpecification mappingModel = createEmptyMappingModel(resourceSet);
		// Sources are added before targets, and each list element must be a ModelElementLocator or
		// the cast throws ClassCastException.
		for (int i = 0; i < srcRootVec.size(); i++)
			addSourceToMapping(mappingModel, (ModelElementLocator) srcRootVec
					.get(i));
		for (int i = 0; i < tgtRootVec.size(); i++)
			addTargetToMapping(mappingModel, (ModelElementLocator) tgtRootVec
					.get(i));

		return mappingModel;
	}

	public static MSLResourceSpecification setResource(
			MSLResourceSpecification resource, ModelElementLocator s) {

		// Copies file name to location, root name to root and variable name to name, then returns
		// the same object.
		resource.setLocation(s.getFileName());
		resource.setRoot(s.getRootName());
		resource.setName(s.getVariableName());

		return resource;
	}

	public static ModelElementLocator[] getModelElementArray(ArrayList v) {
		// A null or empty list yields null, not an empty array, so callers must null-check.
		if (v == null || v.size() == 0)
			return null;
		ModelElementLocator[] src = new ModelElementLocator[v.size()];
		for (int i = 0; i < v.size(); i++) {
			src[i] = (ModelElementLocator) v.get(i);
		}
		return src;
	}

	public static void addSourceToMapping(
			MSLMappingRootSpecification rootSpecification, ModelElementLocator s) {
		MSLResourceSpecification inputResource = MSLFactory.eINSTANCE
				.createMSLResourceSpecification();
		// The resource is attached to the root before its fields are filled, so it is present even
		// if setResource throws.
		rootSpecification.getInputs().add(inputResource);
		setResource(inputResource, s);

	}

	public static void addTargetToMapping(
			MSLMappingRootSpecification rootSpecification, ModelElementLocator t) {
		MSLResourceSpecification outputResource = MSLFactory.eINSTANCE
				.createMSLResourceSpecification();
		rootSpecification.getOutputs().add(outputResource);
		setResource(outputResource, t);

	}

	public static MSLMappingSpecification createMappingLine(
			MSLMappingRootSpecification hostMapping, String srcPathString,
			String tgtPathString) {
		// Returns null rather than creating an orphan mapping line.
		if (hostMapping == null)
			return null;

		MSLMappingSpecification mapping = MSLFactory.eINSTANCE
				.createMSLMappingSpecification();
		// Each line is a child of the root with exactly one input path and one output path.
		hostMapping.getChildren().add(mapping);

		MSLPath sourcePath = MSLFactory.eINSTANCE.createMSLPath();
		MSLPath targetPath = MSLFactory.eINSTANCE.createMSLPath();
		sourcePath.setValue(srcPathString);
		targetPath.setValue(tgtPathString);
		mapping.getInputs().add(sourcePath);
		mapping.getOutputs().add(targetPath);

		return mapping;

	}

	public static void createMapAndAnnotation(DiscoveredMapping measurements[],
			ElementDistanceMetric metric,
			MSLMappingRootSpecification hostMapping, ModelManager modelManager) {
		// for each mapping discovered
		if (hostMapping == null)
			return;
		// A null array adds nothing; an empty array also adds nothing.
		if (measurements == null)
			return;

		for (int i = 0; i < measurements.length; i++) {
			DiscoveredMapping m = measurements[i];
			String srcXSDPath = m.getSrcXSDPath();
			String tgtXSDPath = m.getTgtXSDPath();

			String srcPathOriginal = srcXSDPath;
			String tgtPathOriginal = tgtXSDPath;

			// create mapping
			MSLMappingSpecification mapLine = MappingModelUtil.createMappingLine(
					hostMapping, srcPathOriginal, tgtPathOriginal);

			// create annotation
			EMap annotations = mapLine.getAnnotations();
			// Writes the discovery details of this mapping into the new line's annotation map.
			DiscoveryAnnotationObject.createDiscoveryAnnotation(m, annotations);
		}

	}


	/**
	 * Load Source Model as XSDSchema from schemaFileName
	 * 
	 * @param schemaFileName
	 * @return
	 */
	public static XSDSchema loadXSDSchemaFromFile(
			String schemaFileName) {
		// 1. create ResourceSet
		ResourceSet resourceSet = new ResourceSetImpl();
		try {
			// 1. Locate URI of Resource
			URI uri = null;
			// An existing regular file becomes a file URI from its canonical path, so
			// "./a/../s.xsd" and "s.xsd" give the same URI; anything else is parsed as a URI
			// string.
			File file = new File(schemaFileName);
			if (file.isFile())
				uri = URI.createFileURI(file.getCanonicalFile().toString());
			else
				uri = URI.createURI(schemaFileName);
			XSDSchema schema = null;
			// Loads the resource and casts it, so a non-XSD resource throws and ends in the catch
			// below; the loop then returns the schema of the first XSD resource in the set.
			XSDResourceImpl resource = (XSDResourceImpl) resourceSet.getResource(uri, true);
			Iterator iter = resourceSet.getResources().iterator();
			while (iter.hasNext()) {
				Resource resource1 = (Resource) iter.next();
				if (resource1 instanceof XSDResourceImpl) {
					XSDResourceImpl xsdResource = (XSDResourceImpl) resource1;
					schema = xsdResource.getSchema();
					return schema;
				}
			}
		} catch (Exception e) {
			// Any failure is printed and the method returns null.
			e.printStackTrace();
			System.out.println("Failed to load schema from file "
					+ schemaFileName);
		}
		return null;
	}

	/**
	 * 
	 * load dbm file from dbm filename, return database model.
	 * 
	 * @param fileName
	 * @return
	 */
	public static Database loadSQLSchemaFromFileAsXMI(String fileName) {

		Database database = null;
		try {
			URI dbmFileURI = URI.createFileURI(fileName);

			// Initialises the LUW package so its types are known when the XMI is parsed.
			LUWPackageImpl.init();
			ResourceSet set = new ResourceSetImpl();
			XMIResourceFactoryImpl xmiRF = new XMIResourceFactoryImpl();
			// The XMI factory is used directly, so the file is read as XMI whatever its extension.
			Resource dbmResource = xmiRF.createResource(dbmFileURI);
			set.getResources().add(dbmResource);
			dbmResource.load(Collections.EMPTY_MAP);
			EList dbmList = dbmResource.getContents();
			Iterator dbmIter = dbmList.iterator();
			while (dbmIter.hasNext()) {
				Object o = dbmIter.next();
				// If several Database roots exist, the last one wins; null is returned if there is
				// none or loading fails.
				if (o instanceof Database)
					 database = (Database) o;
			}
		} catch (Exception e) {
			System.out.println(e.getMessage());
			System.out.println("cannot load .dbm file");
		}
      return database;		
	}
	
	
	public static void saveMappingToFile(MSLMappingRootSpecification rootSpec, String fileName){
		URI outURI = URI.createFileURI(fileName);
		try {
			// An IOException is only printed, so the caller cannot tell whether the save
			// succeeded.
			MSLMappingModelHelper.INSTANCE.save(outURI, rootSpec);
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}		
	}

}
