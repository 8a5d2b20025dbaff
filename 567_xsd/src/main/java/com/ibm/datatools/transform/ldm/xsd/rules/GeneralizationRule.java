/*
 * Links each subtype element recorded in the session to the element made for its supertype entity,
 * so that the subtype's complex type derives from the supertype's. Entries are read by index from
 * SessionManager, and element i is paired with supertype entity i. The supertype element is found
 * by its XML name, and entries whose supertype has no element are skipped. When the two elements
 * sit in different schemas, a directive is added from the subtype's schema to the supertype's.
 */
package com.ibm.datatools.transform.ldm.xsd.rules;

import com.ibm.datatools.transform.ldm.xsd.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.xsd.utils.SessionManager;
import com.ibm.db.models.logical.Entity;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDDerivationMethod;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * 
 * This rule set generalizations/subtype hierarchy to XML schema element declarations
 * 
 *
 */
public class GeneralizationRule extends AbstractRule {

	public static final String ID = "LdmToXsd.generalization.rule";

	public static final String NAME = "Generalization Rule";

	public GeneralizationRule() {
		super(ID, NAME);
	}

	public GeneralizationRule(String id, String name) {
		super(id, name);
	}

	protected Object createTarget(ITransformContext context) throws Exception {
		for (int i=0; i<SessionManager.getInstance().getGeneralizationInfoNum(); i++) {
			XSDElementDeclaration elm = SessionManager.getInstance().getElement(i);
			Entity superEnt = SessionManager.getInstance().getSuperEnt(i);
			String seName = ModelUtility.getXmlName(superEnt.getName());
			XSDElementDeclaration superElm = ModelUtility.findElement(seName);
			if (superElm != null) {
				XSDSchema sch = elm.getSchema();
				XSDSchema superSch = superElm.getSchema();
				if (superSch != sch) {
					ModelUtility.addSchemaDirective(sch, superSch);
				}
				// Both casts assume that the subtype and supertype elements have complex types.
				XSDComplexTypeDefinition ct = (XSDComplexTypeDefinition)elm.getTypeDefinition();
				XSDComplexTypeDefinition superCt = (XSDComplexTypeDefinition)superElm.getTypeDefinition();
				XSDTypeDefinition bt = ct.getBaseTypeDefinition();
				// A base named anyType means the type does not derive from anything yet, so it
				// becomes an extension of the supertype's type. Any other base is handed to
				// ModelUtility.setGeneralization.
				if (bt.getName().equals("anyType")) {
					ct.setBaseTypeDefinition(superCt);
					ct.setDerivationMethod(XSDDerivationMethod.EXTENSION_LITERAL);
				} else {
					ModelUtility.setGeneralization(ct, superCt);
				}

				System.out.println(ID + " is executed on ComplexType: " + ct.getName() + ", base type: " + superCt.getName());
			}
		}
		return null;
	}
}
