package com.ibm.datatools.transform.ldm.xsd.transforms;

import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.transform.ldm.xsd.rules.AttributeElementRule;
import com.ibm.datatools.transform.ldm.xsd.rules.ExportXsdRule;
import com.ibm.datatools.transform.ldm.xsd.rules.GeneralizationRule;
import com.ibm.datatools.transform.ldm.xsd.rules.RelationshipEndElementRule;
import com.ibm.datatools.transform.ldm.xsd.rules.SimpleTypeRule;
import com.ibm.datatools.transform.ldm.xsd.utils.SessionManager;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.transform.core.ITransformationDescriptor;
import com.ibm.xtools.transform.core.RootTransform;

import java.util.List;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * The logical data model to XML schema transformation: the kind transform makes a schema per
 * package with its elements, complex and simple types; the final rules then resolve the simple
 * types' bases, the attribute elements' types, generalizations and relationship end elements,
 * and write the schemas into the target project.
 */
public class LdmToXsdRootTransform extends RootTransform {

	public static final String ID = "com.ibm.datatools.transform.ldm.xsd.root"; //$NON-NLS-1$

	public LdmToXsdRootTransform(ITransformationDescriptor descriptor) {
		super(descriptor);
		LdmToXsdTransform transform = new LdmToXsdTransform(LdmToXsdTransform.ID);
		transform.setName(descriptor.getName());
		initialize(transform, false);

		addToFinal(new SimpleTypeRule(SimpleTypeRule.ID, "Simple Type Rule")); //$NON-NLS-1$
		addToFinal(new AttributeElementRule());
		addToFinal(new GeneralizationRule(GeneralizationRule.ID, "Generalization Rule")); //$NON-NLS-1$
		addToFinal(new RelationshipEndElementRule(RelationshipEndElementRule.ID, "Relationship End Element Rule")); //$NON-NLS-1$
		addToFinal(new ExportXsdRule(ExportXsdRule.ID, ExportXsdRule.NAME));
	}

	/** Accepts one logical package or data diagram. */
	public boolean canAccept(ITransformContext context) {
		if (!(context.getSource() instanceof List) || ((List) context.getSource()).size() != 1) {
			return false;
		}
		Object element = ((List) context.getSource()).get(0);
		if (!(element instanceof EObject)) {
			return false;
		}
		EClass kind = ((EObject) element).eClass();
		if (kind == LogicalDataModelPackage.eINSTANCE.getPackage()) {
			return true;
		}
		if (kind == DatanotationPackage.eINSTANCE.getDataDiagram()) {
			SessionManager.getInstance().setDiagramSourceTrue();
			return true;
		}
		return false;
	}
}
