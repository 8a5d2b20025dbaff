/*
 * Runs every registered post-transform provider, passing each one the first source element, the
 * session's root model and the target project. Providers return extra objects through one shared
 * list; after each call, those objects are appended to SessionManager's object list and the list
 * is cleared, so every provider starts empty. When no provider is registered, no project or model
 * lookup happens and only the message is printed.
 */
package com.ibm.datatools.transform.ldm.uml2.rules;

import com.ibm.datatools.transform.ldm.uml2.extensions.IPostLdm2UmlTransformProvider;
import com.ibm.datatools.transform.ldm.uml2.extensions.PostTransformRegistryReader;
import com.ibm.datatools.transform.ldm.uml2.utils.ResourceUtility;
import com.ibm.datatools.transform.ldm.uml2.utils.SessionManager;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.uml2.uml.Model;

/**
 * This rule executes extra callbacks to add anything that you would like to do
 * in the post-transform phase.
 */
public class PostTransformRule extends AbstractRule {

	// Unique Identifier of the transformation rule
	public static final String ID = "LdmToUml.postTransform.rule"; //$NON-NLS-1$

	// Name of the transformation rule
	public static final String NAME = "Post Transform Rule"; //$NON-NLS-1$

	/**
	 * Basic rule constructor.
	 */
	public PostTransformRule() {
		super(ID, NAME);
	}

	/**
	 * Basic rule constructor.
	 */
	public PostTransformRule(String id, String name) {
		super(id, name);
	}

	/**
	 * Definition of the rule behavior.
	 */
	protected Object createTarget(ITransformContext context) throws Exception {
		// Execute providers that implement the callback extension point
		List<?> executables = PostTransformRegistryReader.getInstance()
				.getPostTransformExecutable();
		Iterator<?> iter = executables.iterator();
		// Checking for a first provider up front skips resolving the project, source and root
		// model when the registry is empty.
		if (iter.hasNext()) {
			IProject targetProject = null;
			Object targetContainer = context.getTargetContainer();
			// A project container is used directly, and a Model container is mapped to its
			// project. Any other container leaves targetProject null, and providers receive null.
			if (targetContainer instanceof IProject) {
				targetProject = (IProject) targetContainer;
			} else if (targetContainer instanceof Model) {
				Model model = (Model) targetContainer;
				targetProject = ResourceUtility.getProject(model);
			} 
			
			// Only the first element of the source list is passed on, so the list must hold at
			// least one EObject.
			EObject source = (EObject) ((ArrayList<?>)context.getSource()).get(0);
			Model target = null;
			for (int i = 0; i < SessionManager.getInstance().getPackageNum(); i++) {
				org.eclipse.uml2.uml.Package umlPkg = 
					SessionManager.getInstance().getPackage(i);
		    	// The root is the package with no owner; if several exist the last one wins, and
		    	// if none exists providers get null. The cast assumes the root is a Model.
		    	if (umlPkg.getOwner() == null) {
		    		target = (Model) umlPkg;
		    	}
			}

			List<EObject> newStList = new ArrayList<EObject>();
			while (iter.hasNext()) {
				IPostLdm2UmlTransformProvider postTransformProvider = 
					(IPostLdm2UmlTransformProvider) iter
						.next();
				postTransformProvider.postTransform(source, target,
						targetProject, newStList);
				// The session object list is the one ExportUmlRule walks when writing the .emx
				// file, so objects added here are saved as extra top-level contents.
				if (newStList.size() != 0) {
					SessionManager.getInstance().getEobjectList()
							.addAll(newStList);
					// Clearing after each copy keeps one provider's objects from being copied
					// again after the next provider runs.
					newStList.clear();
				}
			}
			newStList = null;
		}
		System.out.println("LdmToUml.postTransform.rule is executed");

		return null;

	}

}
