/*
 * Creates the top-level UML package or model for a data diagram source, unless a session package
 * with the diagram's name already exists. When the target container is a project, the project is
 * recorded in SessionManager; when the created package is a UML Model, the profile and model
 * library options from the transform properties are applied before documentation is copied from
 * the diagram.
 */
package com.ibm.datatools.transform.ldm.uml2.rules;

import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.transform.ldm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.ldm.uml2.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.uml2.utils.SessionManager;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.core.resources.IProject;
import org.eclipse.uml2.uml.Model;

public class DiagramRule extends AbstractRule
{
	public static final String ID = "LdmToUml.diagram.rule";
	public static final String NAME = "Diagram Rule";
	
	public DiagramRule()
	{
		super(ID, NAME);
		setAcceptCondition(new IsElementKindCondition(DatanotationPackage.eINSTANCE.getDataDiagram()));
	}
	public DiagramRule(String id, String name)
	{
		super(id, name);
		setAcceptCondition(new IsElementKindCondition(DatanotationPackage.eINSTANCE.getDataDiagram()));
	}

	protected Object createTarget(ITransformContext context)
	{
		org.eclipse.uml2.uml.Package umlPkg = null;
		
		DataDiagram diag = (DataDiagram)context.getSource();
		
		String dname = diag.getName();
		umlPkg = SessionManager.getInstance().getPackage(dname);
		
		// An existing package with this name stops the rule, which then returns null and creates
		// nothing.
		if(umlPkg != null) {
			return null;
		}
		
		Object targetContainer = context.getTargetContainer();
		IProject project = null;
		// Other target containers, such as an existing Model, leave the session project unchanged.
		if (targetContainer instanceof IProject) {
			project = (IProject) targetContainer;
			SessionManager.getInstance().setProject(project);
		}
		
		// get options information
		boolean noLdmProfile;
		boolean genModelLibrary;
		boolean importModelLib;
		
		// create Package for Diagram and set stereotype for it
		umlPkg = ModelUtility.createUmlPackage(diag);
		
		boolean isModel = umlPkg instanceof Model;
		if (isModel) {
			// These three properties are unboxed directly, so each must hold a Boolean whenever
			// the created package is a Model; a missing value throws.
			noLdmProfile = ((Boolean)context.getPropertyValue("profileOption")).booleanValue();
			genModelLibrary = ((Boolean)context.getPropertyValue("generateModelLibrary")).booleanValue();
			ModelUtility.applyProfiles((Model) umlPkg, noLdmProfile, genModelLibrary);
			// import model library if importModelLibrary is true
			importModelLib = ((Boolean)context.getPropertyValue("importModelLibrary")).booleanValue();
			ModelUtility.importModelLibrary((Model)umlPkg, importModelLib);
		}	
		
		// Documentation is copied for both a plain package and a Model.
		ModelUtility.createDocumentation(umlPkg, diag);

		System.out.println("LdmToUml.diagram.rule is executed on Diagram: " + dname);

		// This method must return the element created, which will show up in the target model.
		// If the transform fails, then return null or throw an exception.
		return context.getTarget();
	}
}
