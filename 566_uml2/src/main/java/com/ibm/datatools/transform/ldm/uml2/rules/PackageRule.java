/*
 * A transformation rule that accepts logical model packages. For each one it creates a UML package
 * through ModelUtility, unless SessionManager already knows a package of that name. When the
 * target container is a project, it records that project in the SessionManager singleton. When the
 * created package is a Model, it applies profiles and a model library according to the context's
 * properties. It also copies the package's documentation. It returns the context's existing target
 * rather than the new UML package.
 */
package com.ibm.datatools.transform.ldm.uml2.rules;

import com.ibm.datatools.transform.ldm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.ldm.uml2.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.uml2.utils.SessionManager;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.core.resources.IProject;
import org.eclipse.uml2.uml.Model;

/**
 * This rule maps a logical data model Package to a UML Package (the first one to the root Model).
 */
public class PackageRule extends AbstractRule {

	public static final String ID = "LdmToUml.package.rule"; //$NON-NLS-1$

	public static final String NAME = "Package Rule"; //$NON-NLS-1$

	public PackageRule() {
		this(ID, NAME);
	}

	public PackageRule(String id, String name) {
		super(id, name);
		// Accepts the logical Package class and any subclass of it.
		setAcceptCondition(new IsElementKindCondition(
				LogicalDataModelPackage.eINSTANCE.getPackage()));
	}

	protected Object createTarget(ITransformContext context) {
		com.ibm.db.models.logical.Package pkg = (com.ibm.db.models.logical.Package) context.getSource();
		// Returning null skips a package whose name the session already holds, so a second package
		// with the same name is not mapped again.
		if (SessionManager.getInstance().getPackage(pkg.getName()) != null) {
			return null;
		}
		Object targetContainer = context.getTargetContainer();
		// Only a project target is recorded; when the target is an existing UML model, the
		// session's project is left unchanged.
		if (targetContainer instanceof IProject) {
			SessionManager.getInstance().setProject((IProject) targetContainer);
		}
		org.eclipse.uml2.uml.Package umlPkg = ModelUtility.createUmlPackage(pkg);
		if (umlPkg instanceof Model) {
			Object noLdmProfile = context.getPropertyValue("profileOption"); //$NON-NLS-1$
			Object genModelLibrary = context.getPropertyValue("generateModelLibrary"); //$NON-NLS-1$
			// Boolean.TRUE.equals turns a missing or non-Boolean property into false, so every
			// option is off unless it is set to Boolean.TRUE.
			ModelUtility.applyProfiles((Model) umlPkg, Boolean.TRUE.equals(noLdmProfile),
					Boolean.TRUE.equals(genModelLibrary));
			ModelUtility.importModelLibrary((Model) umlPkg,
					Boolean.valueOf(Boolean.TRUE.equals(context.getPropertyValue("importModelLibrary")))); //$NON-NLS-1$
		}
		ModelUtility.createDocumentation(umlPkg, pkg);

		System.out.println(ID + " is executed on Package: " + pkg.getName());
		return context.getTarget();
	}
}
