package com.ibm.datatools.transform.ldm.uml2.rules;

import com.ibm.datatools.transform.ldm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.ldm.uml2.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.uml2.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;

import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UMLFactory;

public class EntityRule extends AbstractRule
{
	public static final String ID = "LdmToUml.entity.rule";
	public static final String NAME = "Entity Rule";
	
	public EntityRule()
	{
		super(ID, NAME);
		setAcceptCondition(new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getEntity()));
	}
	public EntityRule(String id, String name)
	{
		super(id, name);
		setAcceptCondition(new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getEntity()));
	}

	/**
	 * Creates a stereotyped class for an entity, or reuses one of the same name, and records its
	 * supertypes.
	 */
	protected Object createTarget(ITransformContext context)
	{
		org.eclipse.uml2.uml.Package umlPkg = null;
		
		Entity ent = (Entity)context.getSource();
		
		// if transform from Diagram, use the default created Package.
		if(SessionManager.getInstance().isDiagramSource()){
			umlPkg = SessionManager.getInstance().getPackage(0);
		}
		// else use package of Entity with the same name as target Package
		else{
			String pkgName = ent.getPackage().getName();
			umlPkg = SessionManager.getInstance().getPackage(pkgName);
		}
		
		if(umlPkg == null){
			return null;
		}
		
		// find the class with the same name in target Package
		// create it if not exist
		org.eclipse.uml2.uml.Class cls = ModelUtility.findClassInPackage(ent.getName(), umlPkg);
		// Attributes, constraints and stereotype values are set only when the class is new; a
		// reused class is left as it is.
		if(cls == null){
			cls = UMLFactory.eINSTANCE.createClass();
			cls.setName(ent.getName());
			umlPkg.getOwnedTypes().add(cls);
			
			// apply the stereotype 'Entity' to the class
			Stereotype entSt = cls.getApplicableStereotype("LogicalDataModel::Entity");
			if (entSt != null) {
				cls.applyStereotype(entSt);
				boolean pers = ent.isPersistent();
				// Persistent and PhysicalName are written only when the Entity stereotype is
				// applicable.
				cls.setValue(entSt, "Persistent", new Boolean(pers));
				String pn = ent.getAbbreviation();
				// the physical name is taken from the entity abbreviation
				cls.setValue(entSt, "PhysicalName",pn);
				SessionManager.getInstance().setEobject(cls.getStereotypeApplication(entSt));
			}
			
			ModelUtility.createDocumentation(cls, ent);
			// create attributes for it and the documentation.
			ModelUtility.createProperties(cls, ent);
			// create Constraints for it and the documentation.
			ModelUtility.createConstraints(cls, ent);
		}		
		
		// Generalization info is recorded even for a reused class, so an entity reached twice may
		// record the same supertype twice.
		for (Iterator genIterator = ent.getGeneralizations().iterator(); genIterator.hasNext();) 
		{
			Generalization gen = (Generalization)genIterator.next();
			Entity superEnt = gen.getSupertype();
			
			// set the generalization information for future generalization transformation
			SessionManager.getInstance().setGeneralizationInfo(cls, superEnt);
		}		
		
		System.out.println("LdmToUml.entity.rule is executed on Entity: " + ent.getName());

		// This method must return the element created, which will show up in the target model.
		// If the transform fails, then return null or throw an exception.
		return context.getTarget();
	}
}
