/*
 * Turns the generalization records collected in the shared SessionManager session into
 * Generalization links between entities of the logical data model. Each record index names an
 * entity and a supertype, which is either an element declaration or, when that is null, a complex
 * type. The supertype's schema location and target namespace form a qualified schema name, and
 * that name plus the supertype's name is used to look up the supertype entity. When it is found, a
 * new Generalization pointing to it is added to the record's entity. Records whose supertype
 * entity is not found add nothing.
 */
package com.ibm.datatools.transform.xsd.ldm.rules;

import com.ibm.datatools.transform.xsd.ldm.utils.ModelUtility;
import com.ibm.datatools.transform.xsd.ldm.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;

public class GeneralizationRule extends AbstractRule {
    public static final String ID = "XsdToLdm.generalization.rule";
    public static final String NAME = "Generalization Rule";
    
    public GeneralizationRule() {
    	super(ID, NAME);
    }
    
    public GeneralizationRule(String id, String name) {
		super(id, name);
	}

	protected Object createTarget(ITransformContext context) throws Exception {		
		// The record count is read again on each pass. Index i addresses parallel session data, so
		// getSuperEl, getEntity, getSuperCt and getCt must all describe the same record for a
		// given i.
		for(int i=0; i<SessionManager.getInstance().getGeneralizationInfoNum(); i++) {
			XSDElementDeclaration superEl = SessionManager.getInstance().getSuperEl(i);
			// A non-null element supertype selects this branch. Otherwise the record is read as a
			// complex-type supertype through getSuperCt.
			if(superEl!=null) {
				// case: local element -> global element declaration as supertype
				Entity ent = SessionManager.getInstance().getEntity(i);
		        
		        // get supertype entity
				XSDSchema xsd = superEl.getSchema();
				String xsdName = ModelUtility.getSchemaName(xsd.getSchemaLocation());
				String xsdQname = ModelUtility.getQualifiedName(xsd.getTargetNamespace(), xsdName);	        
		        // The key combines the type name with the qualified schema name, so two same-named
		        // declarations in different schemas resolve to different entities.
		        Entity superEnt = ModelUtility.findEntity(superEl.getName(), xsdQname);	        
		        if(superEnt!= null){	        // generalization rule applies only when both subtype/supertype entity exist
					// create generalization relationship
			        Generalization gen = LogicalDataModelFactory.eINSTANCE.createGeneralization();
					gen.setSupertype(superEnt);
					// The new Generalization only names its supertype here. It becomes attached to
					// the subtype by being added to that entity's generalization list.
					ent.getGeneralizations().add(gen);
					System.out.println(ID + " is executed on Entity: " + ent.getName() + ", super Entity: " + superEnt.getName());
		        }
			}
			else {
				// case: complexType as supertype
				Entity ent = SessionManager.getInstance().getEntity(i);
				XSDComplexTypeDefinition superCt = SessionManager.getInstance().getSuperCt(i);
				XSDComplexTypeDefinition ct = SessionManager.getInstance().getCt(i);
		        
		        // get supertype entity
				XSDSchema xsd = superCt.getSchema();
				String xsdName = ModelUtility.getSchemaName(xsd.getSchemaLocation());
				String xsdQname = ModelUtility.getQualifiedName(xsd.getTargetNamespace(), xsdName);	        
		        Entity superEnt = ModelUtility.findEntity(superCt.getName(), xsdQname);	        
		        if(superEnt!= null) {	        // generalization rule applies only when both subtype/supertype entity exist
					// create generalization relationship
			        Generalization gen = LogicalDataModelFactory.eINSTANCE.createGeneralization();
					gen.setSupertype(superEnt);
					ent.getGeneralizations().add(gen);
					System.out.println(ID + " is executed on Entity: " + ent.getName() + ", super Entity: " + superEnt.getName());
		        }
		        
		        // propagate generalization relationship in XSD to LDM
		        ModelUtility.setGeneralization(ID, ent, ct);
			}
		}
	
        // The rule produces no target object. Its whole effect is on the shared model objects.
        return null;
    }
}
