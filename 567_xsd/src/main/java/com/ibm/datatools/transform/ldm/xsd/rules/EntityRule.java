/*
 * Maps a logical entity to a top-level XSD element declaration and records its supertypes in the
 * session. The schema is the session's first one when the transform started from a diagram, and
 * otherwise the one registered for the entity's package. ModelUtility gives a new element a
 * complex type and key, and the element is added only if the schema lacks one with the entity's
 * XML name. Generalizations are recorded in either case.
 */
package com.ibm.datatools.transform.ldm.xsd.rules;

import com.ibm.datatools.transform.ldm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.ldm.xsd.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.xsd.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Generalization;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;

import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDSchema;

public class EntityRule extends AbstractRule
{
	public static final String ID = "LdmToXsd.entity.rule";
	public static final String NAME = "Entity Rule";

    public EntityRule()
	{
    	super(ID, NAME);
		setAcceptCondition(new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getEntity()));
	}

    public EntityRule (String id, String name)
    {
    	super(id, name);
		setAcceptCondition(new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getEntity()));
	}

 	@Override
	protected Object createTarget(ITransformContext context)
	{
 		XSDSchema sch = null;

 		Entity ent = (Entity)context.getSource();

 		if (SessionManager.getInstance().isDiagramSource())
 		{
 			// Use the first schema if this is a diagram source. The entity may be defined
 			// outside of the diagram.
 			sch = SessionManager.getInstance().getSchema(0);
 		}
 		else
 		{
 			// Get the Schema under which this entity is defined.
 			com.ibm.db.models.logical.Package pkg = ent.getPackage();
 			String sname = SessionManager.getInstance().getSchemaName(pkg);
 	 		sch = SessionManager.getInstance().getSchema(sname);
 		}

        // With no schema there is no element and no generalization info, and the rule returns null
        // instead of the context target.
        if (sch == null)
        {
            return null;
        }

        // Check if the entity already exists.  If not, create it and add as document.
        String entName = ModelUtility.getXmlName(ent.getName());
        XSDElementDeclaration elm = ModelUtility.findElementInSchema(entName, sch);
        // An existing element with the same XML name is reused, so entities whose names map to one
        // XML name share a declaration.
        if (elm == null)
        {
        	elm = XSDFactory.eINSTANCE.createXSDElementDeclaration();
        	elm.setName(entName);
        	elm.setTargetNamespace(sch.getTargetNamespace());
        	ModelUtility.createComplexTypeAndKey(elm, sch, ent);

        	sch.getContents().add(elm);
        }

        // Process any generalization in the entity.
        Iterator genIterator = ent.getGeneralizations().iterator();
        // Each generalization records the element paired with its supertype, so an entity with two
        // supertypes gives two calls, and this happens even when the element already existed.
        while (genIterator.hasNext())
        {
            Generalization gen = (Generalization)genIterator.next();
            Entity superEnt = gen.getSupertype();
            SessionManager.getInstance().setGeneralizationInfo(elm, superEnt);
        }

		System.out.println("LdmToXsd.entity.rule is executed on Entity: " + ent.getName());

		return context.getTarget();

	}

}
