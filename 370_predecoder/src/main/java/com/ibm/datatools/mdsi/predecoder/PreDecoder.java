/*
 * Converts one or more data model resources into a single output resource whose objects are
 * instances of a decoder metamodel assembled in ModelMap from the Ecore, SQL, naming and vendor
 * packages. Construction or init() parses the options and calls createModel(), which fills
 * rdaToDecoderModelMap and adds decoder-only features, classes and annotation mappings. load(),
 * process() and save() must then run in that order: load() fills the shared resourceSet, process()
 * copies every resource's roots through InstanceCopier into outputResource and post-edits
 * glossaries and databases, and save() writes outputResource. The same sequence runs from main(),
 * from run(Object) when started as a platform application, and from run() on an already
 * constructed instance.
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

import org.eclipse.datatools.modelbase.sql.accesscontrol.SQLAccessControlPackage;
import org.eclipse.datatools.modelbase.sql.constraints.SQLConstraintsPackage;
import org.eclipse.datatools.modelbase.sql.datatypes.SQLDataTypesPackage;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsPackage;
import org.eclipse.datatools.modelbase.sql.routines.SQLRoutinesPackage;
import org.eclipse.datatools.modelbase.sql.schema.SQLSchemaPackage;
import org.eclipse.datatools.modelbase.sql.statements.SQLStatementsPackage;
import org.eclipse.datatools.modelbase.sql.tables.SQLTablesPackage;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.Resource.Factory;
import org.eclipse.emf.ecore.resource.Resource.Factory.Registry;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.equinox.app.IApplication;
import org.eclipse.equinox.app.IApplicationContext;
import org.eclipse.gmf.runtime.notation.NotationPackage;

public class PreDecoder implements IApplication {

	/**
	 * Parsed command-line options; createModel() reads the db host, path and server from it, so it
	 * must be set first.
	 */
	protected PreDecoderOptions options;
	
	/**
	 * Holds every input resource and, after process(), the output resource as well.
	 */
	protected ResourceSet resourceSet;
	
	/**
	 * Stays null until process() creates it; save() needs it.
	 */
	protected Resource outputResource;
	
	/**
	 * Maps each RDA metamodel element to its decoder counterpart; filled once by createModel() and
	 * handed to the InstanceCopier in process().
	 */
	ModelMap rdaToDecoderModelMap = new ModelMap();


	/**
	 * Leaves options and resourceSet unset; a platform launch then sets them in run(Object)
	 * through init().
	 */
	public PreDecoder() {
	}

	/**
	 * Only main() calls this, so the dbm and ndm factories and the metamodel URI registrations
	 * live only in the global registries when started that way.
	 */
	private static void initApp() {

		final Map<String, Object> extensionToFactoryMap = Registry.INSTANCE.getExtensionToFactoryMap();
		
		// Both extensions share one resource factory type, so .dbm and .ndm inputs load the same
		// way.
		extensionToFactoryMap.put("dbm", new DataModelResourceFactory());
		extensionToFactoryMap.put("ndm", new DataModelResourceFactory());

		// Register relevant metamodels
		final Map<String, Object> metamodels = EPackage.Registry.INSTANCE;
		// Registers each generated package under its namespace URI so documents that name these
		// URIs can resolve their types.
		metamodels.put("http:///com/ibm/db/models/db2/db2.ecore", DB2ModelPackage.eINSTANCE);
		metamodels.put("http:///com/ibm/db/models/db2/luw.ecore", LUWPackage.eINSTANCE);
		metamodels.put("http:///com/ibm/db/models/db2/zSeries.ecore", ZSeriesPackage.eINSTANCE);
		metamodels.put("http:///datanotation.ecore", DatanotationPackage.eINSTANCE);
		metamodels.put("http:///com/ibm/db/models/naming/naming.ecore", NamingModelPackage.eINSTANCE);
		metamodels.put("http:///com/ibm/db/models/oracle/oracle.ecore", OracleModelPackage.eINSTANCE);
		metamodels.put("http:///org/eclipse/datatools/modelbase/sql/schema.ecore", SQLSchemaPackage.eINSTANCE);
		metamodels.put("http:///org/eclipse/datatools/modelbase/sql/tables.ecore", SQLTablesPackage.eINSTANCE);
		metamodels.put("http:///org/eclipse/datatools/modelbase/sql/constraints.ecore", SQLConstraintsPackage.eINSTANCE);
		metamodels.put("http:///org/eclipse/datatools/modelbase/sql/datatypes.ecore", SQLDataTypesPackage.eINSTANCE);
		metamodels.put("http:///org/eclipse/datatools/modelbase/sql/expressions.ecore", SQLExpressionsPackage.eINSTANCE);
		metamodels.put("http:///org/eclipse/datatools/modelbase/sql/statements.ecore", SQLStatementsPackage.eINSTANCE);
		metamodels.put("http:///org/eclipse/datatools/modelbase/sql/accesscontrol.ecore", SQLAccessControlPackage.eINSTANCE);
		metamodels.put("http:///org/eclipse/datatools/modelbase/sql/routines.ecore", SQLRoutinesPackage.eINSTANCE);
	}

	/**
	 * Registers the tmp factory and builds the model map from options already parsed elsewhere.
	 */
	public PreDecoder(PreDecoderOptions options) {
		final Map<String, Object> extensionToFactoryMap = Registry.INSTANCE.getExtensionToFactoryMap();
		// Writes to the global registry, so each new instance replaces the factory registered by
		// an earlier one.
		extensionToFactoryMap.put("tmp", new DataModelResourceFactory());
		
		this.options = options;
		this.resourceSet = new ResourceSetImpl();
		createModel();
	}

	/**
	 * Parses args, creates a fresh resource set and builds the model map; options is assigned
	 * before createModel(), which reads it.
	 */
	private void init(String[] args) {
		final Map<String, Object> extensionToFactoryMap = Registry.INSTANCE.getExtensionToFactoryMap();
		extensionToFactoryMap.put("tmp", new DataModelResourceFactory());
		// Create options from args
		this.options = new PreDecoderOptions(args);
		// Create the resource set
		this.resourceSet = new ResourceSetImpl();

		createModel();
	}
	
	/**
	 * Builds the whole RDA-to-decoder mapping; the later steps look up copied packages and classes
	 * with get(), so the copyEPackage calls have to come before them.
	 */
	private void createModel() {
		
		// 		Generalize the Ecore annotation notion 
		
		rdaToDecoderModelMap.copyEPackage(EcorePackage.eINSTANCE);
		// The copied string-to-string map entry class and its key and value features are dropped
		// and each is mapped to itself, so entries keep the original Ecore types instead of
		// copies.
		rdaToDecoderModelMap.remove(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
		rdaToDecoderModelMap.remove(EcorePackage.eINSTANCE.getEStringToStringMapEntry_Key());
		rdaToDecoderModelMap.remove(EcorePackage.eINSTANCE.getEStringToStringMapEntry_Value());
		rdaToDecoderModelMap.put(EcorePackage.eINSTANCE.getEStringToStringMapEntry(), EcorePackage.eINSTANCE.getEStringToStringMapEntry());
		rdaToDecoderModelMap.put(EcorePackage.eINSTANCE.getEStringToStringMapEntry_Key(), EcorePackage.eINSTANCE.getEStringToStringMapEntry_Key());
		rdaToDecoderModelMap.put(EcorePackage.eINSTANCE.getEStringToStringMapEntry_Value(), EcorePackage.eINSTANCE.getEStringToStringMapEntry_Value());
		
		// 		Generalize the SQL SQLObject hierarchy 
		
		rdaToDecoderModelMap.copyEPackage(SQLSchemaPackage.eINSTANCE);
		rdaToDecoderModelMap.copyEPackage(SQLAccessControlPackage.eINSTANCE);
		rdaToDecoderModelMap.copyEPackage(SQLConstraintsPackage.eINSTANCE);
		rdaToDecoderModelMap.copyEPackage(SQLDataTypesPackage.eINSTANCE);
		rdaToDecoderModelMap.copyEPackage(SQLExpressionsPackage.eINSTANCE);
		rdaToDecoderModelMap.copyEPackage(SQLRoutinesPackage.eINSTANCE);
		rdaToDecoderModelMap.copyEPackage(SQLStatementsPackage.eINSTANCE);
		// Kept so the new Alias class can be added to the decoder tables package further down.
		EPackage decoderSQLTablesPackage = rdaToDecoderModelMap.copyEPackage(SQLTablesPackage.eINSTANCE);
		rdaToDecoderModelMap.copyEPackage(NamingModelPackage.eINSTANCE);

		// Runs after every copyEPackage call and before any generalizeEPackage call.
		rdaToDecoderModelMap.copyReferences();
		
		// 		Generalize the RDA vendor model hierarchy 

		rdaToDecoderModelMap.generalizeEPackage(DB2ModelPackage.eINSTANCE);
		rdaToDecoderModelMap.generalizeEPackage(OracleModelPackage.eINSTANCE);
		rdaToDecoderModelMap.generalizeEPackage(ISeriesPackage.eINSTANCE);
		rdaToDecoderModelMap.generalizeEPackage(BlastWrapperPackage.eINSTANCE);
		rdaToDecoderModelMap.generalizeEPackage(OracleWrapperPackage.eINSTANCE);
		rdaToDecoderModelMap.generalizeEPackage(LUWPackage.eINSTANCE);
		rdaToDecoderModelMap.generalizeEPackage(ZSeriesPackage.eINSTANCE);
		rdaToDecoderModelMap.generalizeEPackage(NotationPackage.eINSTANCE);
		rdaToDecoderModelMap.generalizeEPackage(DatanotationPackage.eINSTANCE);
		
		// 		Reconstruct the RDA annotation mechanisms and special feature relationships 
		
		EPackage decoderSQLPackage = (EPackage)rdaToDecoderModelMap.get(SQLSchemaPackage.eINSTANCE);
		// SQLObject is the class that the diagram, overview diagram, resource description and
		// traceability mappings below attach to.
		EClass decoderSQLObjectClass = (EClass)decoderSQLPackage.getEClassifier("SQLObject");

		rdaToDecoderModelMap.createAnnotationMap("diagram", decoderSQLObjectClass);
		
		rdaToDecoderModelMap.createAnnotationMap("overviewDiagram", decoderSQLObjectClass);
		
		EClass sqlDatabaseClassifier = (EClass)decoderSQLPackage.getEClassifier("Database");
		// ConnectionURI annotations are mapped on Database only, not on every SQLObject.
		rdaToDecoderModelMap.createAnnotationMap("ConnectionURI", sqlDatabaseClassifier);
		
		EClass rdaDatabaseClass = SQLSchemaPackage.eINSTANCE.getDatabase();
		EClass decoderDatabaseClass = (EClass)rdaToDecoderModelMap.get(rdaDatabaseClass);
		EAttribute decoderDbHostAttribute;
		EAttribute decoderDbPathAttribute;
		EAttribute decoderDbServerAttribute;
		// Each connection attribute is added to the decoder Database class only when its option is
		// given; setDbmParams() later fills attributes by name, so an omitted option leaves no
		// such attribute to set.
		if (options.getDbHost() != null) {
			decoderDbHostAttribute = EcoreFactory.eINSTANCE.createEAttribute();
			decoderDbHostAttribute.setName("dbHost");
			decoderDbHostAttribute.setEType(EcorePackage.eINSTANCE.getEString());
			decoderDatabaseClass.getEStructuralFeatures().add(decoderDbHostAttribute);
		}
		if (options.getDbPath() != null) {
			decoderDbPathAttribute = EcoreFactory.eINSTANCE.createEAttribute();
			decoderDbPathAttribute.setName("dbPath");
			decoderDbPathAttribute.setEType(EcorePackage.eINSTANCE.getEString());
			decoderDatabaseClass.getEStructuralFeatures().add(decoderDbPathAttribute);
		}
		if (options.getDbServer() != null) {
			decoderDbServerAttribute = EcoreFactory.eINSTANCE.createEAttribute();
			decoderDbServerAttribute.setName("dbServer");
			decoderDbServerAttribute.setEType(EcorePackage.eINSTANCE.getEString());
			decoderDatabaseClass.getEStructuralFeatures().add(decoderDbServerAttribute);
		}
		
		// 		Reconstruct the RDA ForeignKey detail mechanism 

		EPackage decoderConstraintsPackage = (EPackage)rdaToDecoderModelMap.get(SQLConstraintsPackage.eINSTANCE);
		EClass constraintClassifier = (EClass)decoderConstraintsPackage.getEClassifier("Constraint");
		// FK_MODELING_RELATIONSHIP annotation details on constraints become typed decoder
		// features, for example FK_IS_IDENTIFYING_RELATIONSHIP becomes the boolean
		// fkIsIdentifyingRelationship.
		ModelMap.EAnnotationMap fkDetailToFeatureMap = rdaToDecoderModelMap.createAnnotationMap("FK_MODELING_RELATIONSHIP", constraintClassifier);
		fkDetailToFeatureMap.addDetail("FK_IS_IDENTIFYING_RELATIONSHIP", "fkIsIdentifyingRelationship", EcorePackage.eINSTANCE.getEBoolean());
		fkDetailToFeatureMap.addDetail("FK_PARENT_MULTIPLICITY", "fkParentMultiplicity", EcorePackage.eINSTANCE.getEString());
		fkDetailToFeatureMap.addDetail("FK_CHILD_MULTIPLICITY", "fkChildMultiplicity", EcorePackage.eINSTANCE.getEString());
		fkDetailToFeatureMap.addDetail("FK_PARENT_ROLE_NAME", "fkParentRoleName", EcorePackage.eINSTANCE.getEString());
		fkDetailToFeatureMap.addDetail("FK_CHILD_ROLE_NAME", "fkChildRoleName", EcorePackage.eINSTANCE.getEString());
		
		//		Conceptual annotations 
		
		ModelMap.EAnnotationMap shortDescriptionDetailToFeatureMap = rdaToDecoderModelMap.createAnnotationMap("com.ibm.datatools.mdsi.resource", decoderSQLObjectClass);
		// The annotation's abstract detail becomes the decoder description, while the RDA
		// description attribute is redirected below to longDescription, so the two texts do not
		// collide.
		shortDescriptionDetailToFeatureMap.addDetail("abstract", "description", EcorePackage.eINSTANCE.getEString());
		
		EAttribute decoderLongDescriptionAttribute = EcoreFactory.eINSTANCE.createEAttribute();
		decoderLongDescriptionAttribute.setName("longDescription");
		decoderLongDescriptionAttribute.setEType(EcorePackage.eINSTANCE.getEString());
		decoderSQLObjectClass.getEStructuralFeatures().add(decoderLongDescriptionAttribute);
		EAttribute rdaDescriptionAttribute = SQLSchemaPackage.eINSTANCE.getSQLObject_Description();
		rdaToDecoderModelMap.mapSpecialElement(rdaDescriptionAttribute, decoderLongDescriptionAttribute);

		//		Alias

		EClass decoderAliasClass = EcoreFactory.eINSTANCE.createEClass();
		decoderAliasClass.setName("Alias");
		EReference decoderAliasedTableReference = EcoreFactory.eINSTANCE.createEReference();
		decoderAliasedTableReference.setName("aliasedTable");
		EClass decoderTableClass = (EClass)rdaToDecoderModelMap.get(SQLTablesPackage.eINSTANCE.getTable());
		decoderAliasClass.getESuperTypes().add(decoderTableClass);
		decoderAliasClass.getEStructuralFeatures().add(decoderAliasedTableReference);
		decoderAliasedTableReference.setEType(decoderTableClass);
		decoderSQLTablesPackage.getEClassifiers().add(decoderAliasClass);
		rdaToDecoderModelMap.mapSpecialElement(DB2ModelPackage.eINSTANCE.getDB2Alias(), decoderAliasClass);
		rdaToDecoderModelMap.mapSpecialElement(DB2ModelPackage.eINSTANCE.getDB2Alias_AliasedTable(), decoderAliasedTableReference);
		rdaToDecoderModelMap.mapSpecialElement(OracleModelPackage.eINSTANCE.getSynonym(), decoderAliasClass);
		rdaToDecoderModelMap.mapSpecialElement(OracleModelPackage.eINSTANCE.getSynonym_Table(), decoderAliasedTableReference);

		EClass rdaWordClassifier = (EClass)NamingModelPackage.eINSTANCE.getEClassifier("Word");
		// Links the naming Word class to SQLObject through a TRANSFORM TRACEABILITY dependency
		// exposed as classifiesObject.
		rdaToDecoderModelMap.createDependency(rdaWordClassifier, "TRANSFORM TRACEABILITY", 
				decoderSQLObjectClass, "classifiesObject", 
				decoderSQLObjectClass);
		
		// Remember containment references that must be initialized for the container to be serialized

		EClass rdaTableClass = SQLTablesPackage.eINSTANCE.getTable();
		EReference rdaSchemaReference = SQLTablesPackage.eINSTANCE.getTable_Schema();
		ModelMap.RequiredReference requiredReference = new ModelMap.RequiredReference(rdaTableClass, rdaSchemaReference);
		rdaToDecoderModelMap.getRequiredReferenceList().add(requiredReference);
		
		EClass rdaSchemaClass = SQLSchemaPackage.eINSTANCE.getSchema();
		EReference rdaDatabaseReference = SQLSchemaPackage.eINSTANCE.getSchema_Database();
		requiredReference = new ModelMap.RequiredReference(rdaSchemaClass, rdaDatabaseReference);
		rdaToDecoderModelMap.getRequiredReferenceList().add(requiredReference);
		
		EClass rdaWordClass = NamingModelPackage.eINSTANCE.getWord();
		EReference rdaGlossaryReference = NamingModelPackage.eINSTANCE.getWord_Glossary();
		requiredReference = new ModelMap.RequiredReference(rdaWordClass, rdaGlossaryReference);
		rdaToDecoderModelMap.getRequiredReferenceList().add(requiredReference);

		EClass rdaGlossaryClass = NamingModelPackage.eINSTANCE.getGlossary();
		EReference rdaSuperReference = NamingModelPackage.eINSTANCE.getGlossary_SuperGlossary();
		EReference rdaNamingStandardReference = NamingModelPackage.eINSTANCE.getGlossary_NamingStandard();
		requiredReference = new ModelMap.RequiredReference(rdaGlossaryClass, rdaSuperReference);
		// Glossary is the only entry given an extra parent reference, the naming standard, next to
		// the super glossary.
		requiredReference.getRequiredParentReferenceList().add(rdaNamingStandardReference);
		rdaToDecoderModelMap.getRequiredReferenceList().add(requiredReference);
	
	}
	
	/**
	 * Platform entry: rebuilds options, resource set and model map from the arguments, then runs
	 * the full pipeline.
	 */
	public Object run(Object args) throws Exception {
		init((String[])args);
		load();
		process();
		save();
		return IApplication.EXIT_OK;
	}

	/**
	 * Runs as a platform application: the application arguments are the command line.
	 */
	public Object start(IApplicationContext context) throws Exception {
		// The arguments value is cast to String[] in run(Object), so the launcher must supply the
		// command line as a string array.
		return run(context.getArguments().get(IApplicationContext.APPLICATION_ARGS));
	}

	public void stop() {
	}

	/**
	 * Runs the pipeline on the state set up by a constructor that takes options or arguments.
	 */
	public Object run() {
		load();
		process();
		save();
		return IApplication.EXIT_OK;
	}

	/**
	 * Unlike start(), registers the factories and metamodels first and returns no exit code.
	 */
	public static void main(String[] args) {
		initApp();	
		PreDecoder preDecoder = new PreDecoder(args);
		preDecoder.load();
		preDecoder.process();
		preDecoder.save();
	}

	public PreDecoder(String[] args) {
		init(args);
	}

	/**
	 * Each input name becomes a URI and a resource in the shared set; a load IOException is
	 * printed and the loop moves on.
	 */
	public void load() {
		System.out.println("Predecoder loading: " + options.getInputFileNames());
		
		List inFiles = options.getInputFileNames();
		Iterator i = inFiles.iterator();
		while (i.hasNext()) {
			String inFile = (String)i.next();
			URI uri = URI.createURI(inFile);
			// createResource adds the resource to the set before loading, so a resource that
			// failed to load stays there and process() still copies whatever contents it holds.
			Resource resource = this.resourceSet.createResource(uri);
			try {
				resource.load(null);
			} catch (IOException e) {
				System.out.println("Error while loading resource: " + e);
			}
		}
	}

	/**
	 * Must follow process(); a save IOException is printed and then rethrown unchecked, so a
	 * failed save ends the run.
	 */
	public void save() {
		System.out.println("Predecoder saving: " + options.getOutputFileName());
		try {
			this.outputResource.save(null);
		} catch (IOException e) {
			System.out.println("Error while saving resource: " + e);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Copies the roots of every resource in the set into one collection, resolves references, then
	 * places the copies in a new output resource.
	 */
	public void process() {
		EcoreUtil.Copier copier = new InstanceCopier(rdaToDecoderModelMap, options);
		
		List resourceList = resourceSet.getResources();

		// Cycle through all resources in the resource set
		// Copy the root contents
		Collection newContents = new ArrayList();
		// The size is read on each pass, but the output resource is only created after this loop,
		// so it is never copied into itself.
		for (int i = 0; i < resourceList.size(); i++)
		{
			Resource resource = (Resource)resourceList.get(i);
			newContents.addAll(copier.copyAll(resource.getContents()));
		}

		// copy all references
		copier.copyReferences();

		// Create the output resource and add the copies
		URI uri = URI.createURI(options.getOutputFileName());
		this.outputResource = this.resourceSet.createResource(uri);
		this.outputResource.getContents().addAll(newContents);

		Iterator i = options.getInputFileNames().iterator();
		while (i.hasNext()) {
			String inputFileName = (String)i.next();
			URI inputUri = URI.createURI(inputFileName);
			// fileExtension() returns null for a URI without an extension, so the comparison is
			// made on the literal; only ".ndm" inputs get their glossaries renamed.
			String inputExt = inputUri.fileExtension();
			// fileExtension() returns null for a URI without an extension, so the comparison is
			// made on the literal; only ".ndm" inputs get their glossaries renamed.
			if ("ndm".equals(inputExt))
			{
				// Scans the whole output resource, not just this input's objects, so the first
				// .ndm input names every unnamed root glossary and later calls find none left.
				updateGlossaryName(this.outputResource, inputUri);
			}
		}
		
		// Update the database objects with the DBMS name and the connection options
		setDbmParams(outputResource, options);
	}

	/**
	 * Gives each unnamed top-level glossary a unique name taken from the file's base name; nested
	 * glossaries are not visited.
	 */
	private void updateGlossaryName(Resource resource, URI uri) {
		Iterator contentIterator = resource.getContents().iterator();
		Set usedNames = new HashSet();
		List unnamedGlossaries = new ArrayList();
		EClass rdaGlossaryClass = NamingModelPackage.eINSTANCE.getGlossary();
		EClass decoderGlossaryClass = (EClass)rdaToDecoderModelMap.get(rdaGlossaryClass);
		EAttribute rdaNameAttribute = EcorePackage.eINSTANCE.getENamedElement_Name();
		EAttribute decoderNameAttribute = (EAttribute)rdaToDecoderModelMap.get(rdaNameAttribute);
		// We need to collect the used names and all glossaries with none
		while (contentIterator.hasNext()) {
			EObject eObj = (EObject)contentIterator.next();
			if (decoderGlossaryClass.isInstance(eObj)) {
				String glossaryName = (String)eObj.eGet(decoderNameAttribute);
				// A null name and an empty name both count as unnamed.
				if (glossaryName == null || glossaryName.equals(""))
				{
					unnamedGlossaries.add(eObj);
				}
				else
				{
					usedNames.add(glossaryName);					
				}
			}				
		}
		
		// Name it after file if the name isn't used in the resource
		Iterator glossaryIterator = unnamedGlossaries.iterator();
		// For example, with base name names, one glossary already called names and two unnamed
		// ones, the first tries names, then names_1 (id becomes 2) and takes it; the second tries
		// names, then names_2, since id is not reset between glossaries.
		String baseName = uri.trimFileExtension().lastSegment(); 
		int id = 1;
		while (glossaryIterator.hasNext()) {
			EObject glossary = (EObject)glossaryIterator.next();
			String newName = baseName;
			while (usedNames.contains(newName))
			{
				newName = baseName + "_" + String.valueOf(id++);
			}
			// The new name is recorded so no later glossary in this call can take it.
			usedNames.add(newName);
			glossary.eSet(decoderNameAttribute, newName);
		}
	}

	public ResourceSet getResourceSet() {
		return resourceSet;
	}
	
	/**
	 * Normalizes the vendor and fills the optional connection attributes on top-level database
	 * objects only; nested objects are not visited.
	 */
	private void setDbmParams(Resource resource, PreDecoderOptions options){

		Iterator contentIterator = resource.getContents().iterator();
		EClass rdaDatabaseClass = SQLSchemaPackage.eINSTANCE.getDatabase();
		EClass decoderDatabaseClass = (EClass)rdaToDecoderModelMap.get(rdaDatabaseClass);
		 
		while (contentIterator.hasNext()) {
			EObject eObj = (EObject)contentIterator.next();
			if (decoderDatabaseClass.isInstance(eObj)) {
				EClass eCls = eObj.eClass();
				// Attributes are matched by name across all inherited ones, so an attribute that
				// createModel() did not add is simply absent and never set.
				for (Iterator it = eCls.getEAllAttributes().iterator(); it.hasNext();) {
					EAttribute eAtt = (EAttribute) it.next();
					if (eAtt.getName().equals("vendor")){
						String vendorName = (String) eObj.eGet(eAtt);
						String dbmsName = vendorName == null ? null : getDbmsName(vendorName);
						// The vendor is rewritten only when normalization changes it; a null
						// vendor is left unset.
						if (dbmsName != null && !dbmsName.equals(vendorName)){
							eObj.eSet(eAtt, dbmsName);
						}
					}
					if (eAtt.getName().equals("dbHost")){
						eObj.eSet(eAtt, options.getDbHost());
					}
					if (eAtt.getName().equals("dbPath")){
						eObj.eSet(eAtt, options.getDbPath());
					}
					if (eAtt.getName().equals("dbServer")){
						eObj.eSet(eAtt, options.getDbServer());
					}
				}
			}				
		}
	}
	
	/**
	 * Any vendor containing DB2 becomes DB2, tested first; one containing SQL Server becomes
	 * Microsoft SQL Server; any other is returned unchanged. For example, DB2 UDB gives DB2, and
	 * Microsoft SQL Server stays the same, so setDbmParams() skips the write.
	 */
	private String getDbmsName(String vendorName){
		String dbmsName = vendorName;
		if (vendorName.contains("DB2")){
			dbmsName = "DB2";
		} else if (vendorName.contains("SQL Server")){
			dbmsName = "Microsoft SQL Server";
		}
		return dbmsName;
	}
		
}
