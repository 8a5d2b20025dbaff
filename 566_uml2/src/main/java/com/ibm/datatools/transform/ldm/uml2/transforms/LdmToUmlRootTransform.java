/*
 * Builds the root of the logical-data-model-to-UML transform. The constructor wraps one
 * LdmToUmlTransform as the main transform and then registers five finalize rules after it.
 * canAccept decides whether a selection can be transformed. Accepting a data diagram also sets a
 * flag on the shared SessionManager singleton, which is state held outside this class.
 */
package com.ibm.datatools.transform.ldm.uml2.transforms;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.transform.ldm.uml2.rules.AssociationRule;
import com.ibm.datatools.transform.ldm.uml2.rules.ExportUmlRule;
import com.ibm.datatools.transform.ldm.uml2.rules.GeneralizationRule;
import com.ibm.datatools.transform.ldm.uml2.rules.PostTransformRule;
import com.ibm.datatools.transform.ldm.uml2.rules.PropertyRule;
import com.ibm.datatools.transform.ldm.uml2.utils.SessionManager;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.RootTransform;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

public class LdmToUmlRootTransform extends RootTransform {
	public static final String ID = "com.ibm.datatools.transform.ldm.uml2.root"; //$NON-NLS-1$

	public LdmToUmlRootTransform(ITransformationDescriptor descriptor) {
		super(descriptor);

		// The main transform takes the descriptor's display name, while its per-element rules are
		// registered inside LdmToUmlTransform.
		LdmToUmlTransform mainTransform = new LdmToUmlTransform(LdmToUmlTransform.ID);
		mainTransform.setName(descriptor.getName());

		// Initialize rules are set up before initialize(...) and finalize rules after it;
		// setupInitialize currently registers none.
		setupInitialize();

		initialize(mainTransform, false);
		setupFinalize();
	}

	private void setupInitialize() {
		// Initialize rules are added here

	}

	/**
	 * Adds finalize rules in a fixed order: properties, generalizations, associations,
	 * post-transform, then export to UML.
	 */
	private void setupFinalize() {
		// Finalize rules are added here
		addToFinal(new PropertyRule("LdmToUml.property.rule", "Property Rule")); //$NON-NLS-1$ //$NON-NLS-2$
		addToFinal(new GeneralizationRule("LdmToUml.generalization.rule", "Generalization Rule")); //$NON-NLS-1$ //$NON-NLS-2$
		addToFinal(new AssociationRule("LdmToUml.association.rule", "Association Rule")); //$NON-NLS-1$ //$NON-NLS-2$
		addToFinal(new PostTransformRule("LdmToUml.postTransform.rule", "Post Transform Rule")); //$NON-NLS-1$ //$NON-NLS-2$		
		addToFinal(new ExportUmlRule("LdmToUml.exportUml.rule", "Export UML Rule")); //$NON-NLS-1$ //$NON-NLS-2$
	}

	@Override
	public boolean canAccept(ITransformContext context) {
		boolean accepted = false;
		LogicalDataModelPackage ldm = LogicalDataModelPackage.eINSTANCE;
		DatanotationPackage dn = DatanotationPackage.eINSTANCE;

		// A source that is not a List, or is an empty list, leaves accepted false.
		if (context.getSource() instanceof List) {
			Iterator iter = ((List) context.getSource()).iterator();

			// Scanning stops at the first accepted element, so if a package comes before a diagram
			// in the list, the diagram flag is never set.
			while (!accepted && iter.hasNext()) {
				Object element = iter.next();

				if (element instanceof EObject) {
					EClass kind = ((EObject) element).eClass();

					// if the selection is a logical model
					if (kind == ldm.getPackage()) {
						accepted = true;
					}
					// if the selection is a diagram
					else if (kind == dn.getDataDiagram()) {
						accepted = true;
						// The flag is set during acceptance itself, whether or not the transform
						// then runs.
						SessionManager.getInstance().setDiagramSourceTrue();
					}
				}
			}
		}

		return accepted;
	}
}
