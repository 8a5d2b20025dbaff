package com.ibm.datatools.metadata.modelmgr.lm.modelxforms;

import com.ibm.datatools.logical.util.DataTypeHelper;
import com.ibm.datatools.metadata.modelmgr.ModelManagerException;
import com.ibm.datatools.metadata.modelmgr.ModelMap;
import com.ibm.datatools.metadata.modelmgr.ModelMgrFactory;
import com.ibm.datatools.metadata.modelmgr.ModelmgrPlugin;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.DomainConstraint;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.ForeignKey;
import com.ibm.db.models.logical.FractionDigitConstraint;
import com.ibm.db.models.logical.Key;
import com.ibm.db.models.logical.LengthConstraint;
import com.ibm.db.models.logical.MaximumExclusiveConstraint;
import com.ibm.db.models.logical.MaximumInclusiveConstraint;
import com.ibm.db.models.logical.MaximumLengthConstraint;
import com.ibm.db.models.logical.MinimumExclusiveConstraint;
import com.ibm.db.models.logical.MininumInclusiveConstraint;
import com.ibm.db.models.logical.Package;
import com.ibm.db.models.logical.PrimaryKey;
import com.ibm.db.models.logical.RelationshipEnd;
import com.ibm.db.models.logical.TotalDigitsConstraint;
import com.ibm.db.models.logical.ValueObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.BasicEMap;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xml.type.internal.DataValue;
import org.eclipse.xsd.XSDAnnotation;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDCompositor;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDForm;
import org.eclipse.xsd.XSDFractionDigitsFacet;
import org.eclipse.xsd.XSDIdentityConstraintCategory;
import org.eclipse.xsd.XSDIdentityConstraintDefinition;
import org.eclipse.xsd.XSDLengthFacet;
import org.eclipse.xsd.XSDMaxExclusiveFacet;
import org.eclipse.xsd.XSDMaxInclusiveFacet;
import org.eclipse.xsd.XSDMaxLengthFacet;
import org.eclipse.xsd.XSDMinExclusiveFacet;
import org.eclipse.xsd.XSDMinInclusiveFacet;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDParticleContent;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTotalDigitsFacet;
import org.eclipse.xsd.XSDTypeDefinition;
import org.eclipse.xsd.XSDXPathDefinition;
import org.eclipse.xsd.XSDXPathVariety;
import org.eclipse.xsd.util.XSDConstants;
import org.w3c.dom.Element;

/**
 * Turns a logical model into one XSD schema: packages and entities become nested element
 * declarations, attributes become typed leaf elements, atomic domains become global simple types,
 * and primary and foreign keys become key and keyref constraints on the root element. The schema,
 * the root element and the domain type map are instance fields that every call builds on, so one
 * instance serves one schema.
 */
public class LM2XSDTransformerImpl extends org.eclipse.emf.ecore.impl.EObjectImpl 
implements LM2XSDTransformer 
{
	public static final String copyright = ModelMrgrResources.LM2XSDTransformerImpl_0;

	private XSDSchema derivedSchema;
	private XSDFactory xsdFactory = XSDFactory.eINSTANCE;
	private XSDElementDeclaration rootPackageElement = null;
	private HashMap globalSimpleTypeMap = new HashMap();	
	
	boolean generateElementNames = false;
	
	// What should the Root element name be?
	String rootElementName = "NEW";

	public LM2XSDTransformerImpl() {
		super();
	}

	/**
	 *
	 * @return the name of the transformer
	 */
	public String getName() {
		return "LM2XSDTransformerImpl";
	}
	
	/**
	 * 
	 * @param originalModel
	 * @return
	 * @throws ModelManagerException
	 */
	public ModelMap createFrom(
		org.eclipse.emf.ecore.EObject originalModel)
		throws com.ibm.datatools.metadata.modelmgr.ModelManagerException {
			
			
		ModelmgrPlugin.getDefault().trace("Entering");
		
		// The original model must not be null
		if(originalModel == null)
		{
			String msg = ModelMrgrResources.LM2XSDTransformerImpl_2;
			ModelmgrPlugin.getDefault().trace("The OriginalModel parameter must not be null.");
			ModelmgrPlugin.getDefault().log("LM2XSDTransformerImpl:createFrom: The OriginalModel parameter must not be null.",  null);			
			ModelManagerException error = new ModelManagerException(msg);
			throw error;
		}
		
		ModelMap mapping = ModelMgrFactory.eINSTANCE.createModelMap();
		mapping.setTransformer(this);
		derivedSchema = xsdFactory.createXSDSchema();
		
		if(derivedSchema != null)
		{
			// Incremental update is off, so the DOM is synchronised by the explicit updateElement
			// calls here and after each addition.
			derivedSchema.setIncrementalUpdate(false);
			derivedSchema.setTargetNamespace("com.ibm.datatools.metadata.modelmgr.lm.modelxforms.LM2XSDTransformer");
		
			derivedSchema.setElementFormDefault(XSDForm.QUALIFIED_LITERAL);
			derivedSchema.setAttributeFormDefault(XSDForm.QUALIFIED_LITERAL);
		
			derivedSchema.setSchemaForSchemaQNamePrefix("xsd");
			Map qNamePrefixToNamespaceMap = derivedSchema.getQNamePrefixToNamespaceMap();
			if (qNamePrefixToNamespaceMap != null) {
				// The null prefix makes the target namespace the default, so unprefixed QNames
				// resolve to this schema's own components. "xsd" is bound to the 2001 schema
				// namespace.
				qNamePrefixToNamespaceMap.put(null,derivedSchema.getTargetNamespace());
				qNamePrefixToNamespaceMap.put(derivedSchema.getSchemaForSchemaQNamePrefix(),
			      														XSDConstants.SCHEMA_FOR_SCHEMA_URI_2001);
			}
			derivedSchema.updateElement();
			addToTransform(originalModel, mapping);	
			ModelmgrPlugin.getDefault().trace("Exiting: Returning mapping."); 
		  	return mapping;
		}
		ModelmgrPlugin.getDefault().trace("Exiting");
    	// Reached only if the factory returns no schema. The caller then gets null instead of a
    	// mapping.
    	return null;
	}
	
	/**
	 * 
	 * @param originalComponent
	 * @param mapping
	 * @return
	 * @throws ModelManagerException
	 */
	public boolean addToTransform(org.eclipse.emf.ecore.EObject originalComponent,ModelMap mapping) 
	throws ModelManagerException {
			
		ModelmgrPlugin.getDefault().trace("Entering");
	
		// ModelMap parameter must not be null!
		if(mapping == null)
		{
			String msg = ModelMrgrResources.LM2XSDTransformerImpl_5;
			ModelmgrPlugin.getDefault().trace("The ModelMap parameter must not be null.");
			ModelmgrPlugin.getDefault().log("LM2XSDTransformerImpl:addToTransform: The ModelMap parameter must not be null.",  null);			
			ModelManagerException error = new ModelManagerException(msg);
			throw error;
		}
		
		// OriginalComponent parameter must not be null!
		if(originalComponent == null)
		{
			String msg = ModelMrgrResources.LM2XSDTransformerImpl_6;
			ModelmgrPlugin.getDefault().trace("The OriginalComponent parameter must not be null.");
			ModelmgrPlugin.getDefault().log("LM2XSDTransformerImpl:addToTransform: The OriginalComponent parameter must not be null.",  null);			
			ModelManagerException error = new ModelManagerException(msg);
			throw error;
		}
		
		Entity aEntity = null;
		Package aPackage = null;
		
		// Check if the original component is a LM Package, LM Entity or LM Attribute.
		if(originalComponent instanceof Package)
			aPackage = (Package)originalComponent;
		else if(originalComponent instanceof Entity)
		{
			aEntity =  (Entity)originalComponent;
			if(aEntity != null)
				aPackage = aEntity.getPackage();
		}
		else if(originalComponent instanceof Attribute)
		{
			aEntity =  (( Attribute) originalComponent).getEntity();
			if(aEntity != null)
				aPackage = aEntity.getPackage();
		}
		else
		{
			// The originalComponent parameter is invalid!
			String msg = ModelMrgrResources.LM2XSDTransformerImpl_3;
			ModelmgrPlugin.getDefault().trace("Invalid originalComponent parameter passed in.");
			ModelmgrPlugin.getDefault().log("LM2XSDTransformerImpl:addToTransform: Invalid originalComponent parameter passed in.",  null);						
			ModelManagerException error = new ModelManagerException(msg);
			throw error;
		}
		
		// Add the Package and all it's associated Domains, Entities and Attributes
		if(aPackage != null)
		{
			// Check to see if the package contains parent packages.
			if(aPackage.getParent() != null)
			{
				// The package contains a parent, so we need to build some parent
				// packages first.  Let's store them in a vector.
				Vector listParentPackages = new java.util.Vector();
				// Walk up to the top of the package hierarchy.
				Package parentPackage;
				Package tempPackage;			
				parentPackage = aPackage.getParent();		
				tempPackage = null;
				
				while(parentPackage != null)
				{				
					listParentPackages.add(parentPackage);
					parentPackage = parentPackage.getParent();	
				}
				
				// The vector holds ancestors nearest first, so it is walked from the end. For
				// package D under C under B under A it holds [C, B, A]: i=3 adds A as the root,
				// i=2 adds B under A, and i=1 adds C under B. Each step relies on tempPackage, the
				// package added in the step before.
				for(int i = listParentPackages.size(); i > 0; i--)
				{
					parentPackage = (com.ibm.db.models.logical.Package)listParentPackages.get(i-1);
					// Only the topmost ancestor becomes the schema root. It is added with addAll
					// false, so its other children and entities are not pulled in.
					if(i == listParentPackages.size())					
						addRootPackage(parentPackage, false, mapping);
					else
						addChildPackage(parentPackage, tempPackage, false, mapping);					
					tempPackage = parentPackage;						
				}
	
				// Now add the package and all it's domains, entities and attributes
				parentPackage = aPackage.getParent();
				if(parentPackage != null)
					addChildPackage(aPackage, parentPackage, true, mapping);
			}
			else // There are no parent packages, just add the package and its children.
			{
				addRootPackage(aPackage, true, mapping);	
			}
			
			checkForForeignKeys(mapping);
			// The schema DOM is re-synchronised after all packages, entities and keys for this
			// component are in place.
			derivedSchema.updateElement();
		}
		ModelmgrPlugin.getDefault().trace("Exiting");
		return true;
	}
	
	/**
	 * 
	 * @param originalComponentArray
	 * @return
	 * @throws ModelManagerException
	 */
	public org.eclipse.xsd.XSDSchema createAndCombine(	
		org.eclipse.emf.ecore.EObject[] originalComponentArray)
			throws ModelManagerException {
				
		ModelmgrPlugin.getDefault().trace("Entering");
		
		if(originalComponentArray == null)
		{
			String msg = ModelMrgrResources.LM2XSDTransformerImpl_5;
			ModelmgrPlugin.getDefault().trace("The OriginalComponentArray parameter must not be null.");
			ModelmgrPlugin.getDefault().log("LM2XSDTransformerImpl:addToTransform: " +
								"The OriginalComponentArray parameter must not be null.",  null);			
			ModelManagerException error = new ModelManagerException(msg);
			throw error;
		}
	
		// The first component creates the schema and mapping, and every later one is added to
		// them. An empty array fails at index 0.
		ModelMap mapping  = createFrom(originalComponentArray[0]);
		
		for(int i = 1; originalComponentArray.length > i; i++)
			addToTransform(originalComponentArray[i], mapping);
		
		ModelmgrPlugin.getDefault().trace("Exiting");
		// The returned schema is the instance field, so it reflects every component added on this
		// instance.
		derivedSchema.update();
		return derivedSchema;
	}

	/**
	 * 
	 * @param originalComponentArray
	 * @param options
	 * @return
	 * @throws ModelManagerException
	 */
	public org.eclipse.xsd.XSDSchema createAndCombine(	
			org.eclipse.emf.ecore.EObject[] originalComponentArray,  java.util.HashMap options)
				throws com.ibm.datatools.metadata.modelmgr.ModelManagerException {
		
		if ( options != null ) {
			// Get "Y" or "N" value for "GUI Option Generate Element Name" option 
			String value = (String) options.get( "GUI Option Generate Element Name" );
			if ( "Y".equals(value) ) {
				generateElementNames = true;
			}
		}
		return createAndCombine( originalComponentArray );
		}
	
	/**
	 * 
	 * @param lmRootPackage
	 * @param mapping
	 * @return
	 */
	private XSDElementDeclaration addRootPackageToXSDSchema(Package lmRootPackage, ModelMap mapping)
	{
		ModelmgrPlugin.getDefault().trace("Entering");
		
		// Create the root element in the schema.
		rootPackageElement = xsdFactory.createXSDElementDeclaration();
	
		if(rootPackageElement != null)
		{			
			derivedSchema.getContents().add(rootPackageElement);
			setNCName(rootPackageElement, lmRootPackage.getName());

			// Add it to the map
			mapping.getOriginal2DerivedMap().put(lmRootPackage, rootPackageElement);
			mapping.getDerived2OriginalMap().put(rootPackageElement, lmRootPackage);		
		}
				
		// Add to the ModelMap's derived and original model
		mapping.getDerivedModel().add(derivedSchema);
		mapping.getOriginalModel().add(lmRootPackage);
		mapping.getOriginal2DerivedMap().put(lmRootPackage, rootPackageElement);		
		mapping.getDerived2OriginalMap().put(rootPackageElement, lmRootPackage);	
				
		ModelmgrPlugin.getDefault().trace("Exiting");
			
		return rootPackageElement;
	}
		
	/**
	 * 
	 * @param childPackage
	 * @param parentPackageElement
	 * @param mapping
	 * @return
	 */
	private XSDElementDeclaration addChildPackageToXSDSchema(Package childPackage, 
																	XSDElementDeclaration parentPackageElement, 
																	ModelMap mapping)
	{
		ModelmgrPlugin.getDefault().trace("Entering");				
		// Create the child package element in the schema and add it to the parent.
		XSDElementDeclaration childPackageElement;
		childPackageElement = xsdFactory.createXSDElementDeclaration();
	
		if(childPackageElement != null)
		{
			addElementToSequence(childPackageElement,parentPackageElement);

			setNCName(childPackageElement, childPackage.getName());
            // Add it to the map
			mapping.getOriginal2DerivedMap().put(childPackage, childPackageElement);
			mapping.getDerived2OriginalMap().put(childPackageElement, childPackage);	
		}

		ModelmgrPlugin.getDefault().trace("Exiting");
			
		return childPackageElement;
	}
	 	

	/**
	 * 
	 * @param entity
	 * @param parentPackageElement
	 * @param mapping
	 * @return
	 */		
	private XSDElementDeclaration addEntityToXSDSchema(Entity entity, 
																XSDElementDeclaration parentPackageElement, 
																ModelMap mapping)
	{
		ModelmgrPlugin.getDefault().trace("Entering");
		XSDElementDeclaration entityElement;
	
		entityElement = xsdFactory.createXSDElementDeclaration();
	
		if(entityElement != null)
		{
			addElementToSequence(entityElement,parentPackageElement);
			setNCName(entityElement, entity.getName());
						
			// Must set min and max occurs attributes set on all entities
			XSDComponent component = (XSDComponent)entityElement.eContainer();
			
			if(component instanceof XSDParticle)
			{
				XSDParticle particle = (XSDParticle)component;
				particle.setMinOccurs(0);
				// In the EMF XSD model a maxOccurs of -1 means unbounded, so each entity element
				// becomes an optional, repeatable child of its package.
				particle.setMaxOccurs(-1);
			}
						
			// Add it to the map
			mapping.getOriginal2DerivedMap().put(entity, entityElement);
			mapping.getDerived2OriginalMap().put(entityElement, entity);	
		
			// Need to add the attributes next.
			Attribute currentAttribute;				
			EList attributeList = entity.getAttributes();
		
			if(attributeList != null)
			{
				java.util.Iterator attributeIterator = attributeList.iterator();
			
				while(attributeIterator.hasNext())
				{
					currentAttribute = (Attribute)attributeIterator.next();
					addAttributeToXSDSchema(currentAttribute, entityElement, mapping);					
				}
			}

		}

		// Now we need to add primary keys.		
		PrimaryKey pk = entity.getPrimaryKey();
		
		if(pk != null)
		{
			Attribute attribute;
			EList attributeList = pk.getAttributes();
			
			if(attributeList.isEmpty() == false)
			{
				XSDIdentityConstraintDefinition key = xsdFactory.createXSDIdentityConstraintDefinition();
				key.setIdentityConstraintCategory(XSDIdentityConstraintCategory.KEY_LITERAL);
			
				XSDXPathDefinition keySelector = xsdFactory.createXSDXPathDefinition();
				keySelector.setVariety(XSDXPathVariety.SELECTOR_LITERAL);
				key.setName(parentPackageElement.getName() + "_"+entityElement.getName()+"_PK");
			
				// Make sure we get the fully qualified position inside the schema for the selector(s):
				//  e.g.- <xsd:identity-constraint category="key" name="c-cust1_cust_id">
				//					<xsd:selector value="root_node/c1/cust_db/cust"/>
				//					<xsd:field value="cust_id"/>
				//				</xsd:identity-constraint>		
				
				// Set the initial value for the selector
				keySelector.setValue(entityElement.getQName());
				com.ibm.db.models.logical.Package lastParent;
				com.ibm.db.models.logical.Package nextParent;
				com.ibm.db.models.logical.Package rootParent = null;
				XSDElementDeclaration lastParentElement;
				XSDElementDeclaration nextParentElement;
				
				lastParent = entity.getPackage();
				nextParent = lastParent.getParent();
				
				// If the package contains a parent, get all of the ancestors names.				
				while(nextParent != null)
				{
					lastParentElement = 
							(XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(lastParent);
					nextParentElement = 
									 (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(nextParent);
									 
					// The selector path is built by prepending each ancestor's element name, so it
					// ends up relative to the root element that holds the key. For entity cust in
					// package db under c1 under root, the selector goes "cust", then "db/cust",
					// then "c1/db/cust". The root's own name is never added because the loop stops
					// once nextParent is null. The key name grows the same way: "db_cust_PK", then
					// "c1_db_cust_PK", then "root_c1_db_cust_PK".
					keySelector.setValue(lastParentElement.getQName() + "/" + keySelector.getValue());	
					key.setName(nextParentElement.getName() + "_"+
																	key.getName());						
					lastParent = nextParent;
					nextParent = lastParent.getParent();					
				}
				
				// Verify that we have found the single root of the model
				rootParent = (com.ibm.db.models.logical.Package)mapping.getDerived2OriginalMap().get(rootPackageElement);

				// A mismatch is only traced. The key is still attached to rootPackageElement.
				if(lastParent != rootParent) {
					// This model is invalid; it contains multiple roots.
      				ModelmgrPlugin.getDefault().trace("Invalid Logical Model contains multiple roots.");  				
		        } // Missing or extra package(s) in hierarchy
				
				// The "./" prefix makes the selector relative to the element that carries the
				// constraint, which is the root package element.
				keySelector.setValue("./" + keySelector.getValue());
				key.setSelector(keySelector);

				// Set the primary keys in list in proper schema location 
				rootPackageElement.getIdentityConstraintDefinitions().add(key);

				java.util.Iterator pkIterator = attributeList.iterator();
				while(pkIterator.hasNext())
				{
					attribute = (Attribute)pkIterator.next();
					XSDXPathDefinition keyField = xsdFactory.createXSDXPathDefinition();
					keyField.setVariety(XSDXPathVariety.FIELD_LITERAL);
				
					// Get the attribute element declaration
					XSDElementDeclaration attributeElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(attribute);
					keyField.setValue(attributeElement.getQName());
						
					key.getFields().add(keyField);
				}				
				
				// Add it to the map
				mapping.getOriginal2DerivedMap().put(pk, key);
				mapping.getDerived2OriginalMap().put(key, pk);			
			}
		}
	
		ModelmgrPlugin.getDefault().trace("Exiting");	
		return entityElement;
	}	

	/**
	 * 
	 * @param attribute
	 * @param entityElement
	 * @param mapping
	 */
	private void addAttributeToXSDSchema(Attribute attribute, 
														  XSDElementDeclaration entityElement, 
														  ModelMap mapping)
	{
		ModelmgrPlugin.getDefault().trace("Entering");
		
		XSDElementDeclaration attributeElement;
		
		attributeElement = xsdFactory.createXSDElementDeclaration();
			
		if(attributeElement != null)
		{	
			addElementToSequence(attributeElement,entityElement);
			setNCName(attributeElement, attribute.getName());

			// Add it to the map
			mapping.getOriginal2DerivedMap().put(attribute, attributeElement);
			mapping.getDerived2OriginalMap().put(attributeElement, attribute);
			// Attributes that are not required become nillable elements.
			attributeElement.setNillable(!attribute.isRequired());
			
		String lmDataType = attribute.getDataType();
		// Without a data type the element is left untyped and without its description annotation,
		// and only a warning is logged.
		if (lmDataType == null) {
			String qualifiedAttributeName = attribute.getEntity().getName() + "." + attribute.getName();
			ModelmgrPlugin.getDefault().trace("There is no data type available for attribute " + 
																	qualifiedAttributeName);
			ModelmgrPlugin.getDefault().log("LM2XSDTransformerImpl:removeUDT: There is no data type available " +
									"for attribute "+qualifiedAttributeName, IStatus.WARNING, null, false);
			ModelmgrPlugin.getDefault().trace("Exiting: Data type is null.");
			return;
		}
		String xsdDataType = mapLMDatatypeToXSDType(lmDataType);	
		XSDSimpleTypeDefinition globalType = null;
		// First check if type is defined in global types and set as type reference
		// on element attribute; we always set string type
		if (xsdDataType.equals("string") && !(DataTypeHelper.getInstance().isString(lmDataType))) {
			globalType = (XSDSimpleTypeDefinition) globalSimpleTypeMap.get(lmDataType);
			if (globalType != null) {
				attributeElement.setTypeDefinition(globalType);
			}
		}
		
		if (globalType == null) {			
			XSDSimpleTypeDefinition simpleType = xsdFactory.createXSDSimpleTypeDefinition();
			simpleType.setBaseTypeDefinition(derivedSchema.getSchemaForSchema().
				resolveSimpleTypeDefinition(XSDConstants.SCHEMA_FOR_SCHEMA_URI_2001, xsdDataType));
			int index;
			// A "(" marks parameters such as a length or precision. These go into facets on an
			// anonymous type that belongs to this element alone. Without parameters the element
			// gets the built-in XSD type.
			index = lmDataType.indexOf("(");
			if (index > -1) {
				addRestrictionToSimpleType(simpleType, lmDataType, index, null);
				attributeElement.setAnonymousTypeDefinition(simpleType);
			} else {
				attributeElement.setTypeDefinition(simpleType.getBaseTypeDefinition());
			}
		}
															
		String description = attribute.getDescription();		
		if(description != null)		
			addAnnotationToElement(attributeElement,"" + "description=" +description);
		}
											
		ModelmgrPlugin.getDefault().trace("Exiting");
	}
	
	private XSDSimpleTypeDefinition addGlobalTypeToXSDSchema(AtomicDomain atomicDomain)
	{
		XSDSimpleTypeDefinition simpleType = xsdFactory.createXSDSimpleTypeDefinition();
		simpleType.setName(atomicDomain.getName());							
		String xsdTypeName = mapLMDatatypeToXSDType(atomicDomain.getBaseType());
		simpleType.setBaseTypeDefinition(derivedSchema.getSchemaForSchema().
			resolveSimpleTypeDefinition(XSDConstants.SCHEMA_FOR_SCHEMA_URI_2001, xsdTypeName));
		// The global type is added to the schema contents before facets are attached to it.
		derivedSchema.getContents().add(simpleType);
		
		EList constraintList = atomicDomain.getConstraints();
		DomainConstraint dc;
		// Each domain constraint is applied in its own call, because a call adds at most one facet
		// kind. The type's own "(…)" parameters are used only when the domain has no constraints.
		for (int i=0;i<constraintList.size();i++) {
			dc = (DomainConstraint)constraintList.get(i);
			addRestrictionToSimpleType(simpleType,atomicDomain.getBaseType(), -1, dc);
		}
		if (constraintList.isEmpty()) {
			int index = atomicDomain.getBaseType().indexOf("(");
			if (index != -1) {
				addRestrictionToSimpleType(simpleType, atomicDomain.getBaseType(), index, null);	
			}
		}		
		return simpleType;
	}
	
	/**
	 * Helper method:
	 * XSDFacets are only allowed/needed for string, binary and decimal data types
	 */
	private void addRestrictionToSimpleType(XSDSimpleTypeDefinition simpleType,
						String dataType, int indexStart, DomainConstraint constraint) {
		ModelmgrPlugin.getDefault().trace("Entering");
		
		String lengthString = null;
		String totalDigitsString = null;
		String fractionalDigitsString = null;
		String maxMinString = null;
		// An indexStart of -1 means the facet comes from the constraint argument. Otherwise
		// indexStart is the position of "(" in dataType. "VARCHAR(20)" gives length "20", and
		// "DECIMAL(10,2)" gives total digits "10" and fraction digits "2". With no ")" nothing is
		// parsed and no facet is added.
		if (indexStart != -1) {
			int indexComma = dataType.indexOf(",");
			int indexEnd = dataType.indexOf(")");
			if (indexEnd > -1) {
				if (indexComma == -1) {
					lengthString = dataType.substring(indexStart+1, indexEnd).trim();
				} 
				else
				{
					totalDigitsString = dataType.substring(indexStart+1, indexComma).trim();
					fractionalDigitsString = dataType.substring(indexComma+1, indexEnd).trim();
				}
			}
		} else {
		    int value = 0;
		    ValueObject valueObj = null;
			if (constraint instanceof MaximumLengthConstraint) {
				value = ((MaximumLengthConstraint)constraint).getValue();
				lengthString = String.valueOf(value);			
			} else if (constraint instanceof LengthConstraint) {
				value = ((LengthConstraint)constraint).getValue();
				lengthString = String.valueOf(value);	
			} else if (constraint instanceof TotalDigitsConstraint) {
				value = ((TotalDigitsConstraint)constraint).getValue();
				totalDigitsString = String.valueOf(value);
			} else if (constraint instanceof FractionDigitConstraint) {
				value = ((FractionDigitConstraint)constraint).getValue();				
				fractionalDigitsString = String.valueOf(value);
		    } else if (constraint instanceof MaximumExclusiveConstraint) {
					valueObj = ((MaximumExclusiveConstraint)constraint).getValue();
					maxMinString = valueObj.toString();																
		    } else if (constraint instanceof MaximumInclusiveConstraint) {
		    		 valueObj = ((MaximumInclusiveConstraint)constraint).getValue();
		    		 maxMinString = valueObj.toString();				    		
		    } else if (constraint instanceof MinimumExclusiveConstraint) {
		    		 valueObj = ((MinimumExclusiveConstraint)constraint).getValue();
		    		 maxMinString = valueObj.toString();				
		    } else if (constraint instanceof MininumInclusiveConstraint) {
		    		 valueObj = ((MininumInclusiveConstraint)constraint).getValue();
		    		 maxMinString = valueObj.toString();
		    }    	    	
		}
		// The branches form an else-if chain, so each call adds at most one facet kind. Decimal
		// adds a facet for each digit string that is set.
		if (( DataTypeHelper.getInstance().isString(dataType)
				|| DataTypeHelper.getInstance().isBinary(dataType)) 
					&& lengthString != null) {
			// Types whose name starts with "CHAR" get an exact length facet. Other string and
			// binary types get a maximum length.
			if (dataType.startsWith("CHAR"))
			{
				XSDLengthFacet lengthFacet = xsdFactory.createXSDLengthFacet();
				
				lengthFacet.setLexicalValue(String.valueOf(lengthString));
				simpleType.getFacetContents().add(lengthFacet);
			}
			else
			{
				XSDMaxLengthFacet maxLengthFacet = xsdFactory.createXSDMaxLengthFacet();
				
				maxLengthFacet.setLexicalValue(String.valueOf(lengthString));
				simpleType.getFacetContents().add(maxLengthFacet);
			}
		} else if (DataTypeHelper.getInstance().isDecimal(dataType)
					&& (totalDigitsString != null || fractionalDigitsString != null)) {
			if (totalDigitsString != null) {
			XSDTotalDigitsFacet totalFacet = xsdFactory.createXSDTotalDigitsFacet();
			totalFacet.setLexicalValue(String.valueOf(totalDigitsString));
			simpleType.getFacetContents().add(totalFacet);
			}
			if (fractionalDigitsString != null) {
			XSDFractionDigitsFacet fractionFacet = xsdFactory.createXSDFractionDigitsFacet();
			fractionFacet.setLexicalValue(String.valueOf(fractionalDigitsString));
			simpleType.getFacetContents().add(fractionFacet);
			}
		} else if (constraint instanceof MaximumExclusiveConstraint && maxMinString != null) {
				XSDMaxExclusiveFacet facet = xsdFactory.createXSDMaxExclusiveFacet();
				facet.setLexicalValue(String.valueOf(maxMinString));
				simpleType.getFacetContents().add(facet);					
		} else if (constraint instanceof MinimumExclusiveConstraint && maxMinString != null) {
			XSDMinExclusiveFacet facet = xsdFactory.createXSDMinExclusiveFacet();
			facet.setLexicalValue(String.valueOf(maxMinString));
			simpleType.getFacetContents().add(facet);				
		} else if (constraint instanceof MaximumInclusiveConstraint  && maxMinString != null) {
			XSDMaxInclusiveFacet facet = xsdFactory.createXSDMaxInclusiveFacet();
			facet.setLexicalValue(String.valueOf(maxMinString));
			simpleType.getFacetContents().add(facet);		
		} else if (constraint instanceof MininumInclusiveConstraint && maxMinString != null) {
			XSDMinInclusiveFacet facet = xsdFactory.createXSDMinInclusiveFacet();
			facet.setLexicalValue(String.valueOf(maxMinString));
			simpleType.getFacetContents().add(facet);				
		}
		ModelmgrPlugin.getDefault().trace("Exiting");
	}
	 	
	/**
	 * 
	 * @param element
	 * @param description
	 */	
	private void addAnnotationToElement(XSDElementDeclaration element, String description)
	{
		XSDAnnotation annotation = element.getAnnotation();
		
		if(annotation == null) 
			annotation =  xsdFactory.createXSDAnnotation();
			
		element.setAnnotation(annotation);				
		Element userInfo = annotation.createUserInformation(null);				
		// Each call adds another user-information entry to the element's annotation instead of
		// replacing an existing one.
		userInfo.appendChild(userInfo.getOwnerDocument().createTextNode(description));
		annotation.getElement().appendChild(userInfo);
	}	
	
	/**
	 * 
	 * @param lmDataType - 
	 * @return mapped XSD data type for input lmDataType
	 */
	private String mapLMDatatypeToXSDType(String lmDataType){
		
		ModelmgrPlugin.getDefault().trace("Entering");
		
		String xsdType = "string";
		String dt = lmDataType;
		// first we handle the logical model lmDataType
		int index;
		// Parameters are removed before classifying, so "DECIMAL(10,2)" is tested as "DECIMAL".
		// The first test that matches wins, and any type no test recognises maps to "string".
		index = lmDataType.indexOf("(");
		if (index > -1) {
			dt = lmDataType.substring(0, index);
		}
		
		if(DataTypeHelper.getInstance().isInteger(dt))
			xsdType = "int";

		else if(DataTypeHelper.getInstance().isBoolean(dt))
			xsdType = "boolean";

		else if(DataTypeHelper.getInstance().isDecimal(dt))
			xsdType = "decimal";
			
		else if(DataTypeHelper.getInstance().isReal(dt))
			xsdType = "double";
		else if(DataTypeHelper.getInstance().isDateTimeOnly(dt))
			xsdType = "dateTime";
		else if(DataTypeHelper.getInstance().isTimeOnly(dt))
			xsdType = "time";
		else if(DataTypeHelper.getInstance().isDateOnly(dt))
			xsdType = "date";		
		else if(DataTypeHelper.getInstance().isBinary(dt))
			xsdType = "base64Binary";
		
		ModelmgrPlugin.getDefault().trace("XSD Type set to " + xsdType);
		ModelmgrPlugin.getDefault().trace("Exiting");
		return xsdType;	
}
	
	
	/**
	 * 
	 * @param rootPackage
	 * @param addAll
	 * @param mapping
	 * @throws ModelManagerException
	 */
	private void addRootPackage(Package rootPackage, boolean addAll, ModelMap mapping)
	throws ModelManagerException {
						
		ModelmgrPlugin.getDefault().trace("Entering");
		
		// A package that is already mapped and whose root element is still unset (as on a new
		// instance reusing a map) has that element recovered from the map. The method then returns
		// without adding domains or children.
		boolean newRoot = !(mapping.getOriginal2DerivedMap().containsKey(rootPackage));
		if(newRoot)
		{			
			rootPackageElement = addRootPackageToXSDSchema(rootPackage, mapping);
		}
		else
		{
			if(rootPackageElement == null)
			{
				 rootPackageElement = 
					(XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(rootPackage);
				return;
			}
		}
		// Domains are read recursively from the whole root hierarchy and keyed by domain name. If
		// two domains share a name, the later one replaces the earlier in the map.
		List atomicDomains = rootPackage.getDomainsRecursively();
		for (int i=0;newRoot && i<atomicDomains.size();i++) {
			Domain domain = (Domain)atomicDomains.get(i);
			if (domain instanceof AtomicDomain) {
				XSDSimpleTypeDefinition globalType = addGlobalTypeToXSDSchema((AtomicDomain)domain);
				// We use the LM string type name rather than built-in XSD type name XSD string.
				// The latter name has a global type anyway.
				globalSimpleTypeMap.put(domain.getName(), globalType);
			}
		}
		
		// Recursively add all of the sub-packages and entities			
		if(addAll)
		{
			EList childPackageList = rootPackage.getChildren();

			for(int childIndex = 0; childIndex < childPackageList.size(); childIndex++)
			{
					if(childPackageList.get(childIndex) instanceof Package)
					{
						Package childPackage = (Package)childPackageList.get(childIndex);
						addChildPackage(childPackage, rootPackage, true, mapping);
					}			
			}
			
			EList contentList = rootPackage.getContents();

			for(int contentIndex = 0; contentIndex < contentList.size(); contentIndex++)
			{
					if(contentList.get(contentIndex) instanceof Entity)
					{
						Entity entity = (Entity)contentList.get(contentIndex);
						
						addEntity(entity, rootPackage, mapping);
					}
						
			}						
		}

		ModelmgrPlugin.getDefault().trace("Exiting");
	}
	
	/**
	 * 
	 * @param entity
	 * @param parentPackage
	 * @param mapping
	 */
	private void addEntity(Entity entity, Package parentPackage, ModelMap mapping)
	{
		ModelmgrPlugin.getDefault().trace("Entering");
		XSDElementDeclaration entityElement = null;
			
		// Entities that are already mapped are skipped, so adding the same entity twice across
		// combine calls is a no-op.
		if(!(mapping.getOriginal2DerivedMap().containsKey(entity)))
		{		
			
			// Get the parent package element
			XSDElementDeclaration parentPackageElement = 
					(XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(parentPackage);

			entityElement = addEntityToXSDSchema(entity, parentPackageElement, mapping);				

			String description = entity.getDescription();				
					
			if(description != null)						
				addAnnotationToElement(entityElement,"" +
				"description=" + description);
		}				

	}
	
	/**
	 * 
	 * @param childPackage
	 * @param parentPackage
	 * @param addAll
	 * @param mapping
	 * @throws ModelManagerException
	 */
	private void addChildPackage(Package childPackage, 
										  Package parentPackage,
										  boolean addAll,
										  ModelMap mapping)
	throws ModelManagerException {
		
		ModelmgrPlugin.getDefault().trace("Entering");
		
		XSDElementDeclaration childPackageElement;
		// An already mapped package is not rebuilt, and its children are not revisited even when
		// addAll is true.
		if(!(mapping.getOriginal2DerivedMap().containsKey(childPackage)))
		{
			// Get the parent package element
			XSDElementDeclaration parentPackageElement = 
					(XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(parentPackage);

			// Check to see if the parent package element is null.  If it is, it must be at the top of the hierarchy
			if(parentPackageElement == null)
			{
				// If it's not at the top of the hierarchy, throw an exception.  
				// It must not exist-add up to it first.
				if(parentPackage.getParent() == null && rootPackageElement != null)
				{
					childPackageElement =
						 addChildPackageToXSDSchema(childPackage, rootPackageElement, mapping);
				}
				else
				{
					// An invalid package was used as a parent.
					String msg = ModelMrgrResources.LM2XSDTransformerImpl_7;
					ModelmgrPlugin.getDefault().trace("Parent object for for Package is missing.");
					ModelmgrPlugin.getDefault().log("LM2XSDTransformerImpl:addChildPackage: Parent object for for Package is missing.",  null);										
					ModelManagerException error = new ModelManagerException(msg);
					throw error;
				}				
			}
			else
			{
				childPackageElement = addChildPackageToXSDSchema(childPackage, parentPackageElement, mapping);
			}
			
			// Recursively add all of the sub-packages and entities			
			if(addAll)
			{
				EList childPackageList = childPackage.getChildren();

				for(int i = 0; i < childPackageList.size(); i++)
				{
						if(childPackageList.get(i) instanceof Package)
						{
							Package grandChildPackage = (Package)childPackageList.get(i);
							addChildPackage(grandChildPackage, childPackage, true, mapping);
						}			
				}
			
				EList contentList = childPackage.getContents();

				for(int i = 0; i < contentList.size(); i++)
				{
						if(contentList.get(i) instanceof Entity)
						{
							Entity entity = (Entity)contentList.get(i);
							addEntity(entity, childPackage, mapping);
						}
				}								
			}

			ModelmgrPlugin.getDefault().trace("Exiting");
		}
		else
		{
			// The child package was already added.
			childPackageElement = 
			(XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(childPackage);
		}
	}		
		

				
	/**
	 * 
	 * @param childElement
	 * @param parentElement
	 */
	private void addElementToSequence(XSDElementDeclaration childElement, XSDElementDeclaration parentElement)
	{ 
		ModelmgrPlugin.getDefault().trace("Entering");
		
		// Get the content of the parent XSD element
		XSDComplexTypeDefinition complexType = null;
		XSDModelGroup sequence = null;
		XSDParticle ctParticle = null;		
		XSDParticle sParticle = null;
		
		// The parent's anonymous complex type, its particle and its sequence are each reused if
		// present and created otherwise, so repeated calls append siblings to one sequence. A
		// model group that is not a sequence is replaced.
		XSDTypeDefinition type = parentElement.getAnonymousTypeDefinition();
		boolean fAnonymousTypeCreated = true;
		
		if (type instanceof XSDComplexTypeDefinition) {
			complexType = (XSDComplexTypeDefinition) type;
		}
		
		if (complexType == null) {
			// create lazily the anonymous type definition for the element.
			complexType = xsdFactory.createXSDComplexTypeDefinition();
		} else {
			fAnonymousTypeCreated = false;
		}

		// create lazily the particle which directly contains the model group.

		XSDComplexTypeContent ctContent = complexType.getContent();
		
		if (ctContent instanceof XSDParticle) {
			ctParticle = (XSDParticle) ctContent;
		}		

		if (ctParticle == null){
			// the particle doesn't already exist so create it.
			ctParticle = XSDFactory.eINSTANCE.createXSDParticle();
			complexType.setContent(ctParticle);
		}

		// get/create the model group.

		XSDParticleContent pContent = ctParticle.getContent();
		if (pContent instanceof XSDModelGroup) {
			sequence = (XSDModelGroup) pContent;
			if (sequence.getCompositor() != XSDCompositor.SEQUENCE_LITERAL)
				sequence = null;
		}
		
		if (sequence == null) {
			// the sequence doesn't already exist so create it.
			sequence = XSDFactory.eINSTANCE.createXSDModelGroup();
			sequence.setCompositor(XSDCompositor.SEQUENCE_LITERAL);
			ctParticle.setContent(sequence);
		}

		// create a local element particle and add it to the sequence
		sParticle = xsdFactory.createXSDParticle();
		sParticle.setContent(childElement);
		sequence.getContents().add(sParticle);
      
      // A newly created complex type is attached to the parent only after its content is complete.
      if (fAnonymousTypeCreated)
			parentElement.setAnonymousTypeDefinition(complexType);

	    ModelmgrPlugin.getDefault().trace("Exiting");
	}
	/**
	 * Cycle through the model map searching for foreign keys and check to see if
	 * the information has alread been gathered in the map.
	 *
	 * @param mapping the map used to make connections.
	 */
	private void checkForForeignKeys(ModelMap mapping)
	{
		ModelmgrPlugin.getDefault().trace("Entering");
		
		// Entities are collected from the original-to-derived map, so only entities transformed so
		// far, in any call, take part. Every key in that map is cast to SQLObject.
		BasicEList entityList = new BasicEList();
		BasicEMap previousFKList = new BasicEMap();
		BasicEMap previousPKList = new BasicEMap();
		EMap o2dMap = mapping.getOriginal2DerivedMap();
		
		// First we iterate through the map and gather the entities.
		Iterator o2dIterator = o2dMap.iterator();
		while (o2dIterator.hasNext())
		{
			Object item = o2dIterator.next();

			BasicEMap. Entry item2 = (BasicEMap. Entry)item;
	
			SQLObject o = (SQLObject)item2.getKey();
			
			if (o instanceof Entity) entityList.add((Entity)o);
		}
		
		// Now, check to see if we have created any foreign key or primary key information;
		// fill the information if we have.
		EList constraintList = rootPackageElement.getIdentityConstraintDefinitions();
		Iterator constraintIter = constraintList.iterator();
		while(constraintIter.hasNext())
		{
			XSDIdentityConstraintDefinition constraint = (XSDIdentityConstraintDefinition)constraintIter.next();
			XSDIdentityConstraintCategory category = constraint.getIdentityConstraintCategory();
			if(category == XSDIdentityConstraintCategory.KEYREF_LITERAL)
				previousFKList.put(constraint.getName(), constraint);
			else if(category == XSDIdentityConstraintCategory.KEY_LITERAL)
				previousPKList.put(constraint.getName(), constraint);			
		}
		
		// Iterate through all of the gathered entities and check for a ForeignKey.
		Iterator entityIterator = entityList.iterator();
		while(entityIterator.hasNext())
		{
			Entity fkEntity = (Entity)entityIterator.next();
			List fkList = fkEntity.getForeignKeys();
			Iterator fkIterator = fkList.iterator();
			while(fkIterator.hasNext())
			{
				// Found one, now find out the corresponding EntityPK relationship
				// First check to see if we have already worked with this FK.
				ForeignKey fk = (ForeignKey)fkIterator.next();
				// A foreign key that already has a keyref is skipped.
				if(mapping.getOriginal2DerivedMap().containsKey(fk))
					continue;

				EList relationshipEndList = fk.getRelationshipEnds();
				for(int i = 0; i < relationshipEndList.size(); i++)
				{
					// The first relationship end whose key is not this foreign key is taken as the
					// primary key side. The inner loop always stops after that end.
					RelationshipEnd re =  (RelationshipEnd)relationshipEndList.get(i);
					Key key = re.getKey();
					
					// We just want the Primary Key.
					if(key == fk)
						continue;
					
					// Found it, now get the Entity
					// Now we need to add the primary keys.					
					PrimaryKey pk = (PrimaryKey)key;

					Entity pkEntity = pk.getEntity();
					
					// Check to see if the Primary Key Entity is in the list of entities
					if(entityList.contains(pkEntity))
					{						
						// Do we really need this check again?
						if(previousFKList.containsKey(fk.getName()))
							break;

						// Get the attributes
						EList attributeList = fk.getAttributes();
						// Make the FK relationship
						XSDIdentityConstraintDefinition pKeyConstraint = (XSDIdentityConstraintDefinition)mapping.getOriginal2DerivedMap().get(pk);
						// pKeyConstraint is the key constraint mapped to the primary key.
						createForeignKey(attributeList, fkEntity, fk, pKeyConstraint, mapping);
					}
					break;
				}
			}
		}
		ModelmgrPlugin.getDefault().trace("Exiting");
	}
	
	/**
	 * 
	 * @param attributeList
	 * @param entity
	 * @param fk
	 * @param pkKey
	 * @param mapping
	 */
	private void createForeignKey(EList attributeList, Entity entity, ForeignKey fk,	XSDIdentityConstraintDefinition pkKey, ModelMap mapping)
	{
		ModelmgrPlugin.getDefault().trace("Entering");

		// Create FK element
		XSDIdentityConstraintDefinition keyref = xsdFactory.createXSDIdentityConstraintDefinition();
		keyref.setIdentityConstraintCategory(XSDIdentityConstraintCategory.KEYREF_LITERAL);
			
		XSDXPathDefinition keyrefSelector = xsdFactory.createXSDXPathDefinition();
		keyrefSelector.setVariety(XSDXPathVariety.SELECTOR_LITERAL);					

		// Now we need to add primary keys.		
		XSDElementDeclaration entityElement = 
				(XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(entity);
		
		// Unlike the primary key name, the first part here is the model package name rather than
		// the element name. The ancestor parts prepended below are model names too.
		keyref.setName(entity.getPackage().getName() + "_"+entity.getName()+"_FK");
			
		// Make sure we get the fully qualified position inside the schema for the selector(s):
		//  e.g.- <xsd:identity-constraint category="key" name="c-cust1_cust_id">
		//					<xsd:selector value="root_node/c1/cust_db/cust"/>
		//					<xsd:field value="cust_id"/>
		//				</xsd:identity-constraint>		
				
		// Set the initial value for the selector
		keyrefSelector.setValue(entityElement.getQName());
		com.ibm.db.models.logical.Package lastParent;
		com.ibm.db.models.logical.Package nextParent;
		XSDElementDeclaration lastParentElement;
		
		lastParent = entity.getPackage();
		nextParent = lastParent.getParent();
				
		// If the package contains a parent, get all of the ancestors names.				
		while(nextParent != null)
		{
			lastParentElement = 
					(XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(lastParent);
									 
			// The selector is built by prepending element names, as in the primary key case. For
			// entity ord in package db under root, it goes "ord", then "db/ord", then "./db/ord".
			keyrefSelector.setValue(lastParentElement.getQName() + "/" + keyrefSelector.getValue());	
			keyref.setName(nextParent.getName() + "_"+
															keyref.getName());																													
			lastParent = nextParent;
			nextParent = lastParent.getParent();					
		}
		
		keyrefSelector.setValue("./" + keyrefSelector.getValue());		
		keyref.setSelector(keyrefSelector);

		// Set the primary keys in list in proper schema location 
		rootPackageElement.getIdentityConstraintDefinitions().add(keyref);

		XSDXPathDefinition keyrefField;
		XSDElementDeclaration attributeElement;

		Attribute attribute;
		Iterator attrIter = attributeList.iterator();
		while(attrIter.hasNext())
		{
			attribute = (Attribute)attrIter.next();
			keyrefField = xsdFactory.createXSDXPathDefinition();
			keyrefField.setVariety(XSDXPathVariety.FIELD_LITERAL);
			
			attributeElement = (XSDElementDeclaration)mapping.getOriginal2DerivedMap().get(attribute);
			keyrefField.setValue(attributeElement.getQName());
			// The referenced key is the same for every field. With an empty attribute list it is
			// never set.
			keyref.setReferencedKey(pkKey);
			keyref.getFields().add(keyrefField);
		}
			
		
		// Add it to the map
		mapping.getOriginal2DerivedMap().put(fk, keyref);
		mapping.getDerived2OriginalMap().put(keyref, fk);
		ModelmgrPlugin.getDefault().trace("Exiting");
	}

	
	/**
	 * 
	 * @param originalComponent - 
	 * @param mapping - 
	 * @return always false
	 */
	public boolean removeFromTransform(org.eclipse.emf.ecore.EObject originalComponent, ModelMap mapping)
      throws ModelManagerException {
	// Nothing is ever removed. The call always reports false.
	return false;
	}
	
	/**
	 * 
	 * @param element
	 * @param name
	 */
	void setNCName(XSDElementDeclaration element, String name){
		String newName;
		// With generated names off, names are used as they are, even if they are not valid
		// NCNames.
		if ( ! generateElementNames ){
		   // set name without validation
			element.setName(name);
			return;
		};//if
		
		if ( ! DataValue.XMLChar.isValidNCName(name)){
			// create new valid name
			newName = name;
			// A leading digit gets a "_" prefix. Each character that is not allowed in an NCName
			// is replaced everywhere it occurs. "1st name" becomes "_1st_name". The loop stops as
			// soon as the name is valid.
			for( int i = 0; i < name.length(); i++){
				if (( i == 0 ) && Character.isDigit(name.charAt(i)) ) {
					newName = "_" + newName;
				}	
				if (! DataValue.XMLChar.isNCName(name.charAt(i)) ) {
					newName = newName.trim().replace(name.charAt(i), '_');
				} //if
				if ( DataValue.XMLChar.isValidNCName(newName) ) {
					break;
				} // if
			} // for i	
			// set new element name
			element.setName(newName);
			// check uniqueness of name among sibling elements
			EList siblingElementList = (element.eContainer() instanceof XSDSchema) ? element.eContainer().eContents() : element.eContainer().eContainer().eContents();
			Iterator itrSiblingElementList = siblingElementList.iterator();
			while ( itrSiblingElementList.hasNext() ) {
				Object o = itrSiblingElementList.next();
				if ( o instanceof XSDParticle ){ 	
					o = ((XSDParticle)o).eContents().get(0);
					if ( o instanceof XSDElementDeclaration ){
						XSDElementDeclaration e = (XSDElementDeclaration) o;
						if ( (element != e) && (e.getName().equals(element.getName())) ){
							// set name, requires update
							element.setName(element.getName() + EcoreUtil.generateUUID());
							break;
							} // if
						} // if
					} // if
				} // while
			// id annotation to element
			addAnnotationToElement(element, "name=" + name);
			return;
			} // if
		
		// element name is valid NCName
		element.setName(name);
		return;
		}; //setNCName
	
}
