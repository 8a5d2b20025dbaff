/*
 * Builds one output model from several model files: it loads every input file into one EMF
 * resource set, copies all their contents through an InstanceCopier into a single new resource,
 * and saves that resource. The copy is steered by rdaToDecoderModelMap, which createModel fills
 * with copies of the Ecore, SQL and naming metamodels, vendor packages handled by
 * generalizeEPackage, annotation-to-feature rules, special element mappings and required
 * references. Calls must run in the order load, process, save, because save writes the
 * outputResource that process creates. The String[] and options constructors set up the options,
 * resource set and mapping; only main also calls initApp.
 */
package com.ibm.datatools.mdsi.predecoder;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.internal.core.resource.DataModelResourceFactory;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.iSeries.ISeriesPackage;
import com.ibm.db.models.db2.luw.BlastWrapper.BlastWrapperPackage;
import com.ibm.db.models.db2.luw.LUWPackage;
import com.ibm.db.models.db2.luw.OracleWrapper.OracleWrapperPackage;
import com.ibm.db.models.db2.zSeries.ZSeriesPackage;
import com.ibm.db.models.naming.NamingModelPackage;
import com.ibm.db.models.oracle.OracleModelPackage;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.runtime.IPlatformRunnable;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.wst.rdb.internal.models.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.wst.rdb.internal.models.sql.constraints.SQLConstraintsPackage;
import org.eclipse.wst.rdb.internal.models.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.wst.rdb.internal.models.sql.expressions.SQLExpressionsPackage;
import org.eclipse.wst.rdb.internal.models.sql.routines.SQLRoutinesPackage;
import org.eclipse.wst.rdb.internal.models.sql.schema.SQLSchemaPackage;
import org.eclipse.wst.rdb.internal.models.sql.statements.SQLStatementsPackage;
import org.eclipse.wst.rdb.internal.models.sql.tables.SQLTablesPackage;

/**
 * PreDecoder reads multiple models and copies them into a single target model.
 */

public class PreDecoder implements IPlatformRunnable {
	
	/** Contains user options */
	protected PreDecoderOptions	options;

	/** Stores all of the resources being read */		
	protected ResourceSet 	resourceSet;
	
	/** Single output resource to which the target model elements are injected */
	protected Resource 		outputResource;
	
	/** Contains mapping rules from meta model of input, to meta model of output */
	ModelMap rdaToDecoderModelMap = new ModelMap();
	
	public PreDecoder() { }
	
	/**
	 * Registers DataModelResourceFactory for "dbm" and "ndm" files and binds each metamodel
	 * namespace URI to its package in the JVM-wide EMF registries, so loaded files can resolve
	 * their types; run and the constructors don't call it, only main does.
	 */
	private static void initApp() {
		Resource.Factory.Registry resourceFactoryRegistry = Resource.Factory.Registry.INSTANCE;
		Map extensionToFactoryMap = resourceFactoryRegistry.getExtensionToFactoryMap();
		extensionToFactoryMap.put("dbm", new DataModelResourceFactory());
		extensionToFactoryMap.put("ndm", new DataModelResourceFactory());
		
		EPackage.Registry packageRegistry = EPackage.Registry.INSTANCE;
		packageRegistry.put("http:///com/ibm/db/models/db2/db2.ecore", DB2ModelPackage.eINSTANCE);
		packageRegistry.put("http:///com/ibm/db/models/db2/luw.ecore", LUWPackage.eINSTANCE);
		packageRegistry.put("http:///com/ibm/db/models/db2/zSeries.ecore", ZSeriesPackage.eINSTANCE);
		packageRegistry.put("http:///datanotation.ecore", DatanotationPackage.eINSTANCE);
		packageRegistry.put("http:///com/ibm/db/models/naming/naming.ecore", NamingModelPackage.eINSTANCE);
		packageRegistry.put("http:///com/ibm/db/models/oracle/oracle.ecore", OracleModelPackage.eINSTANCE);
		packageRegistry.put("http:///org/eclipse/wst/rdb/models/sql/schema.ecore",  SQLSchemaPackage.eINSTANCE);
		packageRegistry.put("http:///org/eclipse/wst/rdb/models/sql/tables.ecore",  SQLTablesPackage.eINSTANCE);
		packageRegistry.put("http:///org/eclipse/wst/rdb/models/sql/constraints.ecore",  SQLConstraintsPackage.eINSTANCE);
		packageRegistry.put("http:///org/eclipse/wst/rdb/models/sql/datatypes.ecore",  SQLDataTypesPackage.eINSTANCE);
		packageRegistry.put("http:///org/eclipse/wst/rdb/models/sql/expressions.ecore",  SQLExpressionsPackage.eINSTANCE);
		packageRegistry.put("http:///org/eclipse/wst/rdb/models/sql/statements.ecore",  SQLStatementsPackage.eINSTANCE);
		packageRegistry.put("http:///org/eclipse/wst/rdb/models/sql/accesscontrol.ecore",  SQLAccessControlPackage.eINSTANCE);
		packageRegistry.put("http:///org/eclipse/wst/rdb/models/sql/routines.ecore",  SQLRoutinesPackage.eINSTANCE);
	}
	
	/**
	 * The "tmp" factory goes into the global extension registry, so it affects every resource set
	 * in the JVM, not just this one; createModel then builds the metamodel mapping before any
	 * load.
	 */
	public PreDecoder(PreDecoderOptions options) {
		Resource.Factory.Registry resourceFactoryRegistry = Resource.Factory.Registry.INSTANCE;
		Map m = resourceFactoryRegistry.getExtensionToFactoryMap();
		m.put("tmp", new DataModelResourceFactory());
		
		this.options = options;
		resourceSet = new ResourceSetImpl();
		createModel();
	}
	
	/**
	 * Does the same as the options constructor, but parses the options from args; run(Object)
	 * calls it, so each such run starts with a fresh resource set and mapping.
	 */
	private void init(String[] args) {
		Resource.Factory.Registry resourceFactoryRegistry = Resource.Factory.Registry.INSTANCE;
		Map m = resourceFactoryRegistry.getExtensionToFactoryMap();
		m.put("tmp", new DataModelResourceFactory());
		
		options = new PreDecoderOptions(args);
		resourceSet = new ResourceSetImpl();
		createModel();
	}
	
	/**
	 * Order matters: every later step that calls get or getEClassifier looks up copies made by the
	 * copyEPackage calls, and copyReferences runs only after all base packages are copied.
	 */
	private void createModel() {
		rdaToDecoderModelMap.copyEPackage(EcorePackage.eINSTANCE);
		// map EStringToStringMapEntry and its features onto themselves instead of copies
		rdaToDecoderModelMap.remove(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
		rdaToDecoderModelMap.remove(EcorePackage.eINSTANCE.getEStringToStringMapEntry_Key());
		rdaToDecoderModelMap.remove(EcorePackage.eINSTANCE.getEStringToStringMapEntry_Value());
		
		rdaToDecoderModelMap.put(EcorePackage.eINSTANCE.getEStringToStringMapEntry(), EcorePackage.eINSTANCE.getEStringToStringMapEntry());
		rdaToDecoderModelMap.put(EcorePackage.eINSTANCE.getEStringToStringMapEntry_Key(), EcorePackage.eINSTANCE.getEStringToStringMapEntry_Key());
		rdaToDecoderModelMap.put(EcorePackage.eINSTANCE.getEStringToStringMapEntry_Value(), EcorePackage.eINSTANCE.getEStringToStringMapEntry_Value());
		
		rdaToDecoderModelMap.copyEPackage(SQLSchemaPackage.eINSTANCE);
		rdaToDecoderModelMap.copyEPackage(SQLAccessControlPackage.eINSTANCE);
		rdaToDecoderModelMap.copyEPackage(SQLConstraintsPackage.eINSTANCE); 
		rdaToDecoderModelMap.copyEPackage(SQLDataTypesPackage.eINSTANCE); 
		rdaToDecoderModelMap.copyEPackage(SQLExpressionsPackage.eINSTANCE); 
		rdaToDecoderModelMap.copyEPackage(SQLRoutinesPackage.eINSTANCE); 
		rdaToDecoderModelMap.copyEPackage(SQLStatementsPackage.eINSTANCE); 
		
		// The returned copy of the tables package is kept because the new Alias class is added to
		// it further down.
		EPackage decoderSQLTablesPackage = rdaToDecoderModelMap.copyEPackage(SQLTablesPackage.eINSTANCE); 
		rdaToDecoderModelMap.copyEPackage(NamingModelPackage.eINSTANCE);
		
		rdaToDecoderModelMap.copyReferences();
		
		// These vendor and diagram packages are not copied; generalizeEPackage runs only after
		// copyReferences, so the base copies and their references already exist.
		rdaToDecoderModelMap.generalizeEPackage(DB2ModelPackage.eINSTANCE);
		rdaToDecoderModelMap.generalizeEPackage(OracleModelPackage.eINSTANCE);
		rdaToDecoderModelMap.generalizeEPackage(ISeriesPackage.eINSTANCE);
		rdaToDecoderModelMap.generalizeEPackage(BlastWrapperPackage.eINSTANCE);
		rdaToDecoderModelMap.generalizeEPackage(OracleWrapperPackage.eINSTANCE);
		rdaToDecoderModelMap.generalizeEPackage(LUWPackage.eINSTANCE);
		rdaToDecoderModelMap.generalizeEPackage(ZSeriesPackage.eINSTANCE);
		rdaToDecoderModelMap.generalizeEPackage(NotationPackage.eINSTANCE);
		rdaToDecoderModelMap.generalizeEPackage(DatanotationPackage.eINSTANCE);
		
		// The copied schema package is found by using the original package as the key, and
		// SQLObject is then looked up by name inside the copy.
		EPackage 		decoderSQLPackage 	= (EPackage) rdaToDecoderModelMap.get(SQLSchemaPackage.eINSTANCE);
		EClass			decoderSQLObjectClass	= (EClass) decoderSQLPackage.getEClassifier("SQLObject");
		// Annotations with these sources on any SQLObject, and "ConnectionURI" on Database, get
		// annotation maps with no detail rules added here.
		rdaToDecoderModelMap.createAnnotationMap("diagram", decoderSQLObjectClass);
		rdaToDecoderModelMap.createAnnotationMap("overviewDiagram", decoderSQLObjectClass);

		EClass			sqlDatabaseClassifier		= (EClass) decoderSQLPackage.getEClassifier("Database");
		rdaToDecoderModelMap.createAnnotationMap("ConnectionURI", sqlDatabaseClassifier);

		EPackage decoderConstraintsPackage 		= (EPackage) rdaToDecoderModelMap.get(SQLConstraintsPackage.eINSTANCE);
		EClass	constraintClassifier			= (EClass) decoderConstraintsPackage.getEClassifier("Constraint");
		// Each addDetail pairs an annotation detail key with a new feature name and type; for
		// example detail FK_IS_IDENTIFYING_RELATIONSHIP on a Constraint maps to a boolean feature
		// fkIsIdentifyingRelationship.
		ModelMap.EAnnotationMap fkDetailToFeatureMap = 
			rdaToDecoderModelMap.createAnnotationMap("FK_MODELING_RELATIONSHIP", constraintClassifier);
		fkDetailToFeatureMap.addDetail("FK_IS_IDENTIFYING_RELATIONSHIP", "fkIsIdentifyingRelationship", EcorePackage.eINSTANCE.getEBoolean());
		fkDetailToFeatureMap.addDetail("FK_PARENT_MULTIPLICITY", "fkParentMultiplicity", EcorePackage.eINSTANCE.getEString());
		fkDetailToFeatureMap.addDetail("FK_CHILD_MULTIPLICITY", "fkChildMultiplicity", EcorePackage.eINSTANCE.getEString());
		fkDetailToFeatureMap.addDetail("FK_PARENT_ROLE_NAME", "fkParentRoleName", EcorePackage.eINSTANCE.getEString());
		fkDetailToFeatureMap.addDetail("FK_CHILD_ROLE_NAME", "fkChildRoleName", EcorePackage.eINSTANCE.getEString());

		ModelMap.EAnnotationMap  shortDescriptionDetailToFeatureMap = 
			rdaToDecoderModelMap.createAnnotationMap("com.ibm.datatools.mdsi.resource", decoderSQLObjectClass);
		// The short "abstract" detail becomes the copied description feature, so the input's own
		// description attribute is redirected into the hand-made longDescription attribute
		// instead.
		shortDescriptionDetailToFeatureMap.addDetail("abstract", "description", EcorePackage.eINSTANCE.getEString());
		EAttribute decoderLongDescriptionAttribute = EcoreFactory.eINSTANCE.createEAttribute();
		decoderLongDescriptionAttribute.setName("longDescription");
		decoderLongDescriptionAttribute.setEType(EcorePackage.eINSTANCE.getEString());
		// The attribute is added to the copied SQLObject class, so every copied subclass inherits
		// it.
		decoderSQLObjectClass.getEStructuralFeatures().add(decoderLongDescriptionAttribute);
		EAttribute rdaDescriptionAttribute = SQLSchemaPackage.eINSTANCE.getSQLObject_Description();
		rdaToDecoderModelMap.mapSpecialElement(rdaDescriptionAttribute, decoderLongDescriptionAttribute);
		
		// DB2 aliases and Oracle synonyms both map onto a generic Alias table class
		EClass decoderAliasClass = EcoreFactory.eINSTANCE.createEClass();
		decoderAliasClass.setName("Alias");
		// Alias extends the copied Table class and gets an aliasedTable reference typed to that
		// Table; DB2 aliases and Oracle synonyms, with their target references, are both mapped
		// onto these two elements.
		EReference decoderAliasedTableReference = EcoreFactory.eINSTANCE.createEReference();
		decoderAliasedTableReference.setName("aliasedTable");
		EClass decoderTableClass = (EClass) rdaToDecoderModelMap.get(SQLTablesPackage.eINSTANCE.getTable());
		decoderAliasClass.getESuperTypes().add(decoderTableClass);
		decoderAliasClass.getEStructuralFeatures().add(decoderAliasedTableReference);
		decoderAliasedTableReference.setEType(decoderTableClass);
		decoderSQLTablesPackage.getEClassifiers().add(decoderAliasClass);
		rdaToDecoderModelMap.mapSpecialElement(DB2ModelPackage.eINSTANCE.getDB2Alias(), decoderAliasClass);
		rdaToDecoderModelMap.mapSpecialElement(DB2ModelPackage.eINSTANCE.getDB2Alias_AliasedTable(), decoderAliasedTableReference);
		rdaToDecoderModelMap.mapSpecialElement(OracleModelPackage.eINSTANCE.getSynonym(), decoderAliasClass);
		rdaToDecoderModelMap.mapSpecialElement(OracleModelPackage.eINSTANCE.getSynonym_Table(), decoderAliasedTableReference);
		
		// Word is looked up by name in the original naming package, while both other classes
		// passed here are the copied SQLObject.
		EClass rdaWordClassifier = (EClass) NamingModelPackage.eINSTANCE.getEClassifier("Word");
		rdaToDecoderModelMap.createDependency(rdaWordClassifier, "TRANSFORM TRACEABILITY", 
				decoderSQLObjectClass, "classifiesObject", decoderSQLObjectClass);
		
		// Each RequiredReference pairs an input class with a reference it needs: Table with its
		// schema, Schema with its database, Word with its glossary, and Glossary with its super
		// glossary.
		ModelMap.RequiredReference requiredReference;
		EClass	rdaTableClass		= SQLTablesPackage.eINSTANCE.getTable();
		EReference rdaSchemaReference		= SQLTablesPackage.eINSTANCE.getTable_Schema();
		requiredReference = new ModelMap.RequiredReference (rdaTableClass, rdaSchemaReference);
		rdaToDecoderModelMap.getRequiredReferenceList().add(requiredReference);
		 
		EClass	rdaSchemaClass = SQLSchemaPackage.eINSTANCE.getSchema();
		EReference rdaDatabaseReference		= SQLSchemaPackage.eINSTANCE.getSchema_Database();
		requiredReference = new ModelMap.RequiredReference (rdaSchemaClass, rdaDatabaseReference);
		rdaToDecoderModelMap.getRequiredReferenceList().add(requiredReference);
		
		EClass rdaWordClass = NamingModelPackage.eINSTANCE.getWord();
		EReference rdaGlossaryReference = NamingModelPackage.eINSTANCE.getWord_Glossary();
		requiredReference = new ModelMap.RequiredReference(rdaWordClass, rdaGlossaryReference);
		rdaToDecoderModelMap.getRequiredReferenceList().add(requiredReference);
		
		EClass rdaGlossaryClass = NamingModelPackage.eINSTANCE.getGlossary();
		EReference rdaSuperReference = NamingModelPackage.eINSTANCE.getGlossary_SuperGlossary();
		EReference rdaNamingStandardReference = NamingModelPackage.eINSTANCE.getGlossary_NamingStandard();
		requiredReference = new ModelMap.RequiredReference(rdaGlossaryClass, rdaSuperReference);
		// Glossary also carries namingStandard as an extra parent reference.
		requiredReference.getRequiredParentReferenceList().add(rdaNamingStandardReference);
		rdaToDecoderModelMap.getRequiredReferenceList().add(requiredReference);	
	}

	/**
	 * args must be a String[], or the cast throws ClassCastException; init rebuilds options,
	 * resource set and mapping before the pipeline runs.
	 */
	public Object run (Object args) throws Exception {
		init((String[]) args);
		load();
		process();
		save();
		return EXIT_OK;
	}
	
	/**
	 * Uses the state set up by a constructor, so it needs the options or String[] constructor to
	 * have run; EXIT_OK comes from IPlatformRunnable.
	 */
	public Object run() { 
		load();
		process();
		save();
		return EXIT_OK;
	}

	/** Command line interface to preDecoder */
	public static void main(String[] args) {
		// initApp must come before construction so "dbm" and "ndm" inputs and their namespaces
		// resolve when load runs.
		initApp();
		PreDecoder preDecoder = new PreDecoder(args);
		preDecoder.load();
		preDecoder.process();
		preDecoder.save();
	}

	public PreDecoder(String[] args) {
		init(args);
	}
	
	/** Loads every input file into the resource set */
	public void load() {
		// Each name becomes a URI and createResource adds the resource to the set before loading,
		// so a file that fails to load stays in the set and process still copies whatever contents
		// it has; the error is only printed.
		System.out.println("Predecoder loading: " + options.getInputFileNames());
		List inFiles = options.getInputFileNames();
		Iterator inFileIterator = inFiles.iterator();
		while (inFileIterator.hasNext()) {
			String inFile = (String) inFileIterator.next();
			URI uri = URI.createURI(inFile);
			Resource resource = resourceSet.createResource(uri);
			try {
                resource.load(null);
			} catch (IOException ioException) {
				System.out.println("Error while loading resource: " + ioException);
			}
		}
	}
	
	/** Saves the output resource */	
	public void save() {
        // Needs process to have run first, since outputResource is only assigned there; a failed
        // save is printed and rethrown as RuntimeException.
        System.out.println("Predecoder saving: " + options.getOutputFileName());
		try {
			outputResource.save(null);
		} catch (IOException ioException) {
			System.out.println("Error while saving resource: " + ioException);
			throw new RuntimeException(ioException);
		}
	}
	
	/** Copies all loaded resources into the output resource */
	public void process() {
		// One copier serves all resources so that copyReferences can resolve references that cross
		// file boundaries through its single original-to-copy map.
		EcoreUtil.Copier copier = new InstanceCopier(rdaToDecoderModelMap, options);
		List resourceList = resourceSet.getResources();
		Collection newContents = new ArrayList();
		// The output resource is created only after this loop, so it is never among the resources
		// being copied.
		for (int resourceIndex = 0; resourceIndex < resourceList.size(); resourceIndex++) {
			Resource resource = (Resource) resourceList.get(resourceIndex);
			newContents.addAll(copier.copyAll(resource.getContents()));
		}
		copier.copyReferences();
		
		URI uri = URI.createURI(options.getOutputFileName());
		outputResource = resourceSet.createResource(uri);
		// Adding the copies to outputResource makes them its top-level contents, which
		// updateGlossaryName then scans.
		outputResource.getContents().addAll(newContents);
		
		// Only "ndm" inputs trigger renaming, but each call scans the whole output, so with two
		// ndm inputs the first call names every unnamed glossary after the first file and the
		// second finds none left.
		Iterator inputFileIterator = options.getInputFileNames().iterator();
		while (inputFileIterator.hasNext()) {
			String inputFileName = (String) inputFileIterator.next();
			URI inputUri = URI.createURI(inputFileName);
			String inputExt = inputUri.fileExtension();
			if ("ndm".equals(inputExt)) {
				updateGlossaryName(outputResource, inputUri);
			}
		}
	}

	/**
	 * Gives every unnamed glossary a name derived from the file name, adding a
	 * numeric suffix when that name is already in use.
	 * 
	 * @param resource the resource containing the glossaries
	 * @param uri uri used to derive new glossary name
	 */
	
	private void updateGlossaryName(Resource resource, URI uri) {
		// Only top-level contents are scanned, so glossaries nested inside other objects are
		// neither renamed nor counted as used names.
		Iterator i = resource.getContents().iterator();
		Set usedNames = new HashSet();
		List unnamedGlossaries = new ArrayList();
		
		EClass rdaGlossaryClass = NamingModelPackage.eINSTANCE.getGlossary();
		// Copies are instances of the mapped classes, so both the glossary class and the name
		// attribute are looked up in the output metamodel.
		EClass decoderGlossaryClass = (EClass) rdaToDecoderModelMap.get(rdaGlossaryClass);
		EAttribute rdaNameAttribute = EcorePackage.eINSTANCE.getENamedElement_Name();
		EAttribute decoderNameAttribute = (EAttribute) rdaToDecoderModelMap.get(rdaNameAttribute);
		
		while(i.hasNext()) {
			EObject eObj = (EObject)i.next();
			if(decoderGlossaryClass.isInstance(eObj)) {
				String glossaryName = (String)eObj.eGet(decoderNameAttribute);
				// A null or empty name counts as unnamed.
				if(glossaryName == null || glossaryName.equals("")) {
					unnamedGlossaries.add(eObj);
				}
				else {
					usedNames.add(glossaryName);
				}
			}
		}
		
		Iterator j = unnamedGlossaries.iterator();
		
		// For example, "models/words.ndm" gives the base name "words".
		String baseName = uri.trimFileExtension().lastSegment();
		
		// ix is never reset between glossaries: if "words" is already used, two unnamed glossaries
		// get "words_1" and "words_2"; if it is free, they get "words" and "words_1".
		int ix = 1;
		while(j.hasNext()) {
			EObject glossary = (EObject)j.next();
			
			String newName = baseName;
			while(usedNames.contains(newName)) {
				newName = baseName + "_" + String.valueOf(ix++);
			}
			
			glossary.eSet(decoderNameAttribute, newName);
			// Recording each new name keeps later glossaries from receiving the same one.
			usedNames.add(newName);
		}
	}
		
	public ResourceSet getResourceSet() {
		return resourceSet;
	}

}
