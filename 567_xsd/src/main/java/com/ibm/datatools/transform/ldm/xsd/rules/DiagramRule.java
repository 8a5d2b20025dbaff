/*
 * Turns a data diagram into an XSD schema registered under the diagram's XML name, and creates it
 * only once per name. The first time a name is seen, the rule records the target container as the
 * session project, has ModelUtility build the schema and attach the diagram's documentation, and
 * returns the context target. A repeated name returns null without changes.
 */
package com.ibm.datatools.transform.ldm.xsd.rules;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.transform.ldm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.ldm.xsd.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.xsd.utils.SessionManager;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.core.resources.IProject;
import org.eclipse.xsd.XSDSchema;

public class DiagramRule extends AbstractRule
{
	public static final String ID = "LdmToXsd.diagram.rule";
	public static final String NAME = "Diagram Rule";

    public DiagramRule()
	{
    	super(ID, NAME);
		setAcceptCondition(new IsElementKindCondition(DatanotationPackage.eINSTANCE.getDataDiagram()));
	}

    public DiagramRule (String id, String name)
    {
    	super(id, name);
		setAcceptCondition(new IsElementKindCondition(DatanotationPackage.eINSTANCE.getDataDiagram()));
	}

 	@Override
	protected Object createTarget(ITransformContext context)
	{
 		DataDiagram diag = (DataDiagram)context.getSource();
 		String dname = diag.getName();
 		String sname = ModelUtility.getXmlName(dname);
 		XSDSchema sch = SessionManager.getInstance().getSchema(sname);
 		// A diagram whose XML name matches an existing schema, even one from another diagram,
 		// produces nothing new.
 		if (sch != null)
 		{
 			// A schema for this diagram already exists
 			return null;
 		}
 		else
 		{
 			// Set up the schema to work with.
 			IProject project = (IProject)context.getTargetContainer();
 			// The cast requires the target container to be an IProject; any other container type
 			// throws ClassCastException here, before any schema is created.
 			SessionManager.getInstance().setProject(project);
 			sch = ModelUtility.createSchema(diag, sname, context);
 			ModelUtility.createDocumentation(sch, diag);
 		}

		System.out.println("LdmToXsd.diagram.rule is executed on Diagram: " + dname);

		return context.getTarget();

	}

}
