package com.ibm.datatools.transform.xsd.ldm.rules;

import com.ibm.datatools.transform.xsd.ldm.utils.ModelUtility;
import com.ibm.datatools.transform.xsd.ldm.utils.SessionManager;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.uml.transform.core.IsElementKindCondition;

import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDPackage;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;

public class ElementRule extends AbstractRule
{
    public static final String ID = "XsdToLdm.element.rule";
    public static final String NAME = "Element Rule";
    
    public ElementRule()
    {
        // Init
        super(ID, NAME);
        
        setAcceptCondition(new IsElementKindCondition(XSDPackage.eINSTANCE.getXSDElementDeclaration()));
    }

    /**
     * Customized constructor with id and name parameters.
     */
    public ElementRule(String id, String name)
    {
    	super(id, name);

    	setAcceptCondition(new IsElementKindCondition(XSDPackage.eINSTANCE.getXSDElementDeclaration()));    	
    }
    
    protected Object createTarget(ITransformContext context) 
    {
    	Package ldmPkg = null;
    	
    	//Get current xsd element and its name
    	XSDElementDeclaration el = (XSDElementDeclaration) context.getSource();
    	// The element name becomes the entity name and is also used to look up an existing entity.
    	String elName = el.getName();
    	
    	//Find the ldm package corresponding to the namespace of current xsd schema
    	XSDSchema xsd = el.getSchema();
    	String xsdName = ModelUtility.getSchemaName(xsd.getSchemaLocation());
		String xsdQname = ModelUtility.getQualifiedName(xsd.getTargetNamespace(), xsdName);
		ldmPkg = SessionManager.getInstance().getPackage(xsdQname);
		if (ldmPkg == null) return null;
		
    	//Check whether corresponding entity has already existed
		Entity ent = ModelUtility.findEntityInPackage(elName, ldmPkg);		
		if (ent != null){
			//Specify the primary key of the existing entity, 
			//but only for element declarations in the root schema.
			XSDTypeDefinition td = el.getTypeDefinition();
			// The non-short-circuit & evaluates both operands; a primary key is set only for
			// complex-typed elements declared in the schema currently being processed.
			if ((td instanceof XSDComplexTypeDefinition) & (xsd == SessionManager.getInstance().getCurrentXsd())){
				XSDComplexTypeDefinition ct = (XSDComplexTypeDefinition)td;
				ModelUtility.createPrimaryKey(ent, el, ct);
			}
			
    		System.out.println(ID + " is executed on Element: " + elName);    	
    		return null;
		}
		
		//Create ldm entity first
    	ent = LogicalDataModelFactory.eINSTANCE.createEntity();
		ent.setName(elName);
		
		//Add documentation to the entity
		ModelUtility.createDocumentation(ent, el);
		
		//Retrieve the type of the element declaration
		XSDTypeDefinition td = el.getTypeDefinition();
		
		// A simple-typed element becomes an entity with one attribute named "content" that carries
		// the mapped data type.
		if (td instanceof XSDSimpleTypeDefinition){
			//Create an attribute when the type is simple type
			XSDSimpleTypeDefinition st = (XSDSimpleTypeDefinition) td;
			Attribute att = LogicalDataModelFactory.eINSTANCE.createAttribute();
			att.setName("content");
			ModelUtility.setAttributeDataType(att, st);

			ent.getAttributes().add(att);
			
		}else{
			//Retrieve complex type definition
			XSDComplexTypeDefinition ct = (XSDComplexTypeDefinition) td;
			Entity ctEnt = null;
			
			//Find the ldm entity which corresponds to the complex type (the complex type may not have a type name);
			//if it already exists, the new entity is made a subtype of it,
			//otherwise, create the attributes and relationships of the complex type
			String ctName = ct.getName();
			if (ctName != null){
				XSDSchema ctXsd = ct.getSchema();
		    	String ctXsdName = ModelUtility.getSchemaName(ctXsd.getSchemaLocation());
				String ctXsdQname = ModelUtility.getQualifiedName(ctXsd.getTargetNamespace(), ctXsdName);
				
				Package ctLdmPkg = SessionManager.getInstance().getPackage(ctXsdQname);
				// If no package is registered for the type's schema, the lookup is passed a null
				// package.
				ctEnt = ModelUtility.findEntityInPackage(ctName, ctLdmPkg);
			}else{
				//An anonymous complex type: look up the entity of its base complex type
				XSDTypeDefinition bt = ct.getBaseType();
				if (bt instanceof XSDComplexTypeDefinition){
					XSDComplexTypeDefinition bct = (XSDComplexTypeDefinition)bt;
					
					XSDSchema bctXsd = bct.getSchema();
			    	String bctXsdName = ModelUtility.getSchemaName(bctXsd.getSchemaLocation());
					String bctXsdQname = ModelUtility.getQualifiedName(bctXsd.getTargetNamespace(), bctXsdName);
					
					Package bctLdmPkg = SessionManager.getInstance().getPackage(bctXsdQname);
					ctEnt = ModelUtility.findEntityInPackage(bct.getName(), bctLdmPkg);					
				}
			}
			
			//If the corresponding complex type is already created as an entity
			if (ctEnt != null){
				//create a generalization relationship
				Generalization gen = LogicalDataModelFactory.eINSTANCE.createGeneralization();
    			gen.setSupertype(ctEnt);
    			ent.getGeneralizations().add(gen);
			}else{
				//Add All atributes and create relationships in case sub element is complex type
				ModelUtility.createAttributes(ent, ct);
				ModelUtility.createRelationships(ent, ct);
			}

			// The primary key and surrogate key are created for complex-typed elements in both
			// branches, after any attributes.
			ModelUtility.createPrimaryKey(ent, el, ct);
			ModelUtility.createSurrogateKey(ent);
		}
		
		ldmPkg.getContents().add(ent);
		
		//For generalization between element declaration, since at the current time, the supertype entity may not be in ldm model,
		//we just add the supertype info to the global supertype hashmap
		//check whether there is substitution group affliation
		XSDElementDeclaration superEl = el.getSubstitutionGroupAffiliation();
		// Substitution group heads are only recorded here because their entities may not exist
		// yet.
		if (superEl != null){
			SessionManager.getInstance().setGeneralizationInfo(ent, superEl);
		}

		System.out.println(ID + " is executed on Element: " + elName);    	
		return context.getTarget();
    }

}
