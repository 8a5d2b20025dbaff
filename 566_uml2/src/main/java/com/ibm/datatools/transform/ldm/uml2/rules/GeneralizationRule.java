/*
 * Turns each pending inheritance recorded in SessionManager into a UML Generalization from a class
 * to the class of its supertype entity. For each index it pairs the class from getCls(i) with the
 * entity from getSuperEnt(i) and finds the supertype class by that entity's name; if no class is
 * found, the pair is skipped without error. When the LogicalDataModel Generalization stereotype is
 * applicable, the supertype's physical option and defining attribute are stored as stereotype
 * values, and the stereotype application is handed to the session's object list.
 */
package com.ibm.datatools.transform.ldm.uml2.rules;

import com.ibm.datatools.transform.ldm.uml2.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.uml2.utils.SessionManager;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.Generalization;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UMLFactory;

/**
 * The rule creates an UML Generalization.
 */
public class GeneralizationRule extends AbstractRule {

    // Unique Identifier of the transformation rule
    public static final String ID = "LdmToUml.generalization.rule"; //$NON-NLS-1$

    // Name of the transformation rule
    public static final String NAME = "Generalization Rule"; //$NON-NLS-1$

    /**
     * Basic rule constructor.
     */
    public GeneralizationRule() {
	super(ID, NAME);
    }

    /**
     * Basic rule constructor.
     */
    public GeneralizationRule(String id, String name) {
	super(id, name);
    }

    /**
     * Definition of the rule behavior.
     */

    @SuppressWarnings("nls")
    protected Object createTarget(ITransformContext context) throws Exception {

	// getCls and getSuperEnt are read with the same index, so the two session lists must stay in
	// step.
	for (int i = 0; i < SessionManager.getInstance()
		.getGeneralizationInfoNum(); i++) {

	    org.eclipse.uml2.uml.Class cls = SessionManager.getInstance()
		    .getCls(i);
	    Entity superEnt = SessionManager.getInstance().getSuperEnt(i);
	    org.eclipse.uml2.uml.Class superCls = ModelUtility
		    .findClass(superEnt.getName());
	    if (superCls != null) {
		Generalization gen = UMLFactory.eINSTANCE
			.createGeneralization();
		gen.setGeneral(superCls);
		// The generalization is attached to cls before asking for applicable stereotypes, because
		// in UML2 these come from profiles applied to the element's containing packages, so a
		// detached generalization would get none.
		cls.getGeneralizations().add(gen);

		Stereotype genSt = gen
			.getApplicableStereotype("LogicalDataModel::Generalization");
		if (genSt != null) {
		    gen.applyStereotype(genSt);

		    // The literal only carries the physical option's name as the TransformAs value; this
		    // code adds it to no enumeration.
		    String pon = superEnt.getPhysicalOption().getName();
		    EnumerationLiteral tel = UMLFactory.eINSTANCE
			    .createEnumerationLiteral();
		    tel.setName(pon);
		    gen.setValue(genSt, "TransformAs", tel);

		    Attribute at = superEnt.getDefiningAttribute();
		    // DefiningAttribute is set only when the supertype entity has one; otherwise the value
		    // is left unset.
		    if (at != null) {
			String atn =at.getName();
			gen.setValue(genSt, "DefiningAttribute", atn);
		    }
		    // The stereotype application is a separate EObject outside the model tree, so it is
		    // recorded in the session to be written out with the other created objects.
		    SessionManager.getInstance().setEobject(
			    gen.getStereotypeApplication(genSt));

		}
		System.out
			.println("LdmToUml.generalization.rule is executed on Class: "
				+ cls.getName());
	    }
	}
	return null;
    }
}
