/*
 * Maps a logical-model package to an XSD schema and records it in the shared SessionManager, where
 * later rules look up the schema for a package. A package whose computed schema name already has a
 * schema in the session is skipped, so packages with the same schema name share one schema. The
 * transform's target container is stored as the session project, which is where ExportXsdRule
 * later writes the files.
 */
package com.ibm.datatools.transform.ldm.xsd.rules;

import com.ibm.datatools.transform.ldm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.ldm.xsd.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.xsd.utils.SessionManager;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.core.resources.IProject;
import org.eclipse.xsd.XSDSchema;

/**
* 
* This rule maps Package to Schema.
* 
*
*/
public class PackageRule extends AbstractRule {

	public static final String ID = "LdmToXsd.package.rule";

	public static final String NAME = "Package Rule";

	public PackageRule() {
		super(ID, NAME);
		setAcceptCondition(new IsElementKindCondition(
				LogicalDataModelPackage.eINSTANCE.getPackage()));
	}

	public PackageRule(String id, String name) {
		super(id, name);
		setAcceptCondition(new IsElementKindCondition(
				LogicalDataModelPackage.eINSTANCE.getPackage()));
	}

	protected Object createTarget(ITransformContext context) {
		com.ibm.db.models.logical.Package pkg = (com.ibm.db.models.logical.Package) context
				.getSource();
		String sname = ModelUtility.getSchemaName(pkg);
		XSDSchema sch = SessionManager.getInstance().getSchema(sname);
		if (sch != null) {
			return null;
		}
		// Recording the name against the package is what lets other rules go from a package to its
		// name via getSchemaName and then to its schema.
		SessionManager.getInstance().setSchemaName(pkg, sname);
		// The cast throws a ClassCastException if the target container is not a project.
		IProject project = (IProject)context.getTargetContainer();
		SessionManager.getInstance().setProject(project);
		sch = ModelUtility.createSchema(pkg, sname, context);
		ModelUtility.createDocumentation(sch, pkg);

		System.out.println(ID + " is executed on Package: " + pkg.getName());
		return context.getTarget();
	}
}
