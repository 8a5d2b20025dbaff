/*
 * Sets base, item or member types for every simple type recorded in SessionManager, in one pass
 * over the stored entries, which pair each simple type with a base-type name. Atomic types take
 * the simple type found under that name, or the predefined VARCHAR type if none is found. List and
 * union types use the named type as their item or member type. If it is missing, a VARCHAR-based
 * type with that name is created in a "ReferencedDomains" schema, which is built and registered in
 * SessionManager the first time it is needed.
 */
package com.ibm.datatools.transform.ldm.xsd.rules;

import com.ibm.datatools.transform.ldm.xsd.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.xsd.utils.SessionManager;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Map;

import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDVariety;

public class SimpleTypeRule extends AbstractRule {
	
	public static final String ID = "LdmToUml.simpleType.rule"; //$NON-NLS-1$
	
	public static final String NAME = "Simple Type Rule"; //$NON-NLS-1$
	
	public SimpleTypeRule() {
		super(ID, NAME);
	}
	
	public SimpleTypeRule(String id, String name) {
		super(id, name);
	}
	
	protected Object createTarget(ITransformContext context) throws Exception {
		// refDomains records whether the ReferencedDomains schema already exists, so this call
		// builds it at most once.
		boolean refDomains = false;
		if (SessionManager.getInstance().getSchema("ReferencedDomains") != null)   //$NON-NLS-1$
			refDomains = true;
		
		// Index i selects both the simple type and its base-type name from SessionManager's
		// parallel entries.
		for (int i = 0; i < SessionManager.getInstance().getSimpleTypeInfoNum(); i++) {
			XSDSimpleTypeDefinition st = SessionManager.getInstance().getSimpleType(i);
			String bt = SessionManager.getInstance().getBaseType(i);
			bt = ModelUtility.getXmlName(bt);
			XSDSimpleTypeDefinition bst = ModelUtility.findSimpleType(bt);	
			if (st.getVariety().getValue() == XSDVariety.ATOMIC) {
				if (bst != null) {
					st.setBaseTypeDefinition(bst);
				} else  {	
					st.setBaseTypeDefinition(
						ModelUtility.findPredefinedSimpleType("VARCHAR"));  //$NON-NLS-1$
				}
				System.out.println("LdmToUml.simpleType.rule is executed " + "on Simple Type: " + st.getName());  //$NON-NLS-1$
			} else {	
				if (bst == null) {
					// The new schema gets location "ReferencedDomains.xsd" and a target namespace
					// derived from "ReferencedDomains/" through getTargetNamespace and the
					// context.
					if (! refDomains) {
						//Create a schema called "ReferencedDomains"
						String sname = "ReferencedDomains"; //$NON-NLS-1$
						XSDSchema sch = XSDFactory.eINSTANCE.createXSDSchema();
						sch.setSchemaLocation(sname + ".xsd");  //$NON-NLS-1$
						String tn = sname + "/";   //$NON-NLS-1$
						tn = ModelUtility.getTargetNamespace(tn, context);
						sch.setTargetNamespace(tn);
						sch.setSchemaForSchemaQNamePrefix("xsd");  //$NON-NLS-1$
						Map qNamePrefixToNamespaceMap = sch.getQNamePrefixToNamespaceMap();
						if (qNamePrefixToNamespaceMap != null) {
							qNamePrefixToNamespaceMap.put(
								sch.getSchemaForSchemaQNamePrefix(),
								"http://www.w3.org/2001/XMLSchema");  //$NON-NLS-1$
							String utn = (String)context.getPropertyValue("targetNamespace"); //$NON-NLS-1$
							String utnp = (String)context.getPropertyValue("targetNamespacePrefix"); //$NON-NLS-1$
							// If either the targetNamespace or the targetNamespacePrefix property
							// is null or empty, the schema name becomes the prefix for the new
							// namespace; otherwise the user's prefix is used.
							if ((utn == null || utn.equals("")) //$NON-NLS-1$
								|| (utnp == null || utnp.equals("")) )	//$NON-NLS-1$
								qNamePrefixToNamespaceMap.put(sname, sch.getTargetNamespace());
							else
								qNamePrefixToNamespaceMap.put(utnp, sch.getTargetNamespace());
						}
						// updateElement brings the schema's DOM in line with the settings above
						// before the schema is registered.
						sch.updateElement();
						SessionManager.getInstance().setSchema(sname, sch);
						refDomains = true;
					}				
					// This type is named after the missing base type, so the list or union refers
					// to a type that now exists in ReferencedDomains.
					bst = ModelUtility.createSimpleType("VARCHAR");   //$NON-NLS-1$
					bst.setName(bt);
					XSDSchema sch = SessionManager.getInstance().getSchema("ReferencedDomains");   //$NON-NLS-1$
					sch.getContents().add(bst);
				} 
				if (st.getVariety().getValue() == XSDVariety.LIST)
				{
					// Predefined XSD types need no directive. For other types, a directive is
					// added only when the referenced type is in another schema.
					if (ModelUtility.findPredefinedSimpleType(bt) == null) {
						XSDSchema sch = st.getSchema();
						XSDSchema refSch = bst.getSchema();
						if (refSch != sch)
							ModelUtility.addSchemaDirective(sch, refSch);
					}
					st.setItemTypeDefinition(bst);	
					
				}
				else if (st.getVariety().getValue() == XSDVariety.UNION) {				
					if (ModelUtility.findPredefinedSimpleType(bt) == null) {
						XSDSchema sch = st.getSchema();
						XSDSchema refSch = bst.getSchema();
						if (refSch != sch)
							ModelUtility.addSchemaDirective(sch, refSch);
					}
					st.getMemberTypeDefinitions().add(bst);	
					
				}
				System.out.println("LdmToUml.simpleType.rule is executed " + "on list/union Simple Type: " + st.getName());  //$NON-NLS-1$
			} 
		}
					
		// All work is done on the stored simple types, so nothing is returned as a target.
		return null;
	}
		
}
