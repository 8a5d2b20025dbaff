/*
 * Creates an XSD union simple type for a logical union domain in the schema that SessionManager
 * maps to the domain's package. The rule returns null without changes when that schema is missing,
 * already holds a type with the domain's XML name, has no member types, or when
 * createUnionSimpleType returns null. Without constraints, the union type itself takes the
 * domain's name. With constraints, the union is added as "<name>_base", and a type with the
 * domain's name restricts it with enumeration and pattern facets. The named type is then added to
 * the schema with documentation built from the domain.
 */
package com.ibm.datatools.transform.ldm.xsd.rules;

import com.ibm.datatools.transform.ldm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.ldm.xsd.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.xsd.utils.SessionManager;
import com.ibm.db.models.logical.DomainConstraint;
import com.ibm.db.models.logical.EnumerationConstraint;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.PatternConstraint;
import com.ibm.db.models.logical.UnionDomain;
import com.ibm.db.models.logical.Value;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xsd.XSDEnumerationFacet;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDPatternFacet;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;

public class UnionDomainRule extends AbstractRule {

	public static final String ID = "LdmToXsd.unionDomain.rule"; //$NON-NLS-1$

	public static final String NAME = "unionDomain Rule"; //$NON-NLS-1$

	public UnionDomainRule() {
		super(ID, NAME);
		this.setAcceptCondition(new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getUnionDomain()));
	}

	public UnionDomainRule(String id, String name) {
		super(id, name);
		this.setAcceptCondition(new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getUnionDomain()));
	}

	@Override
  	protected Object createTarget(ITransformContext context) {
		UnionDomain ud = (UnionDomain)context.getSource();
	
		String udName = ModelUtility.getXmlName(ud.getName());
		com.ibm.db.models.logical.Package pkg = ud.getPackage();
		String sname = SessionManager.getInstance().getSchemaName(pkg);
		
		// The schema is looked up by the name SessionManager holds for the domain's package; no
		// schema means the domain is skipped.
		XSDSchema sch = SessionManager.getInstance().getSchema(sname);
		if (sch == null) {
			return null;
		}
		// An existing type with this name in the schema is left as it is, so repeated runs do not
		// add a second copy.
		XSDSimpleTypeDefinition st = ModelUtility.findSimpleTypeInSchema(udName, sch);
		if (st != null) {
			return null;
		}
		
		//Create a union simple type
		EList mt = ud.getMemberTypes();
		if (mt.size() == 0) {
			return null;
		}
		
		List dcList = ud.getConstraints();
		// With constraints, facets cannot go on the union itself, so the union becomes a base type
		// that a named restriction derives from. For example, domain "Code" yields "Code_base"
		// (the union) and "Code" (the restriction).
		if (dcList.size() != 0) {
			//Create a simple type for the union
			XSDSimpleTypeDefinition bt = ModelUtility.createUnionSimpleType(ud, sch);
			if (bt == null) {
				return null;
			}
			bt.setName(udName + "_base");
			bt.setTargetNamespace(sch.getTargetNamespace());
			// The base type is added to the schema here; the named restriction is added after the
			// constraint loop.
			sch.getContents().add(bt);
			
			st = XSDFactory.eINSTANCE.createXSDSimpleTypeDefinition();
			st.setName(udName);
			st.setTargetNamespace(sch.getTargetNamespace());
			st.setBaseTypeDefinition(bt);
			Iterator dcIterator = dcList.iterator();
			while (dcIterator.hasNext()) {
				DomainConstraint dc = (DomainConstraint)dcIterator.next();
				if (dc instanceof EnumerationConstraint) {	
					EnumerationConstraint ec = (EnumerationConstraint)dc;
					// Each enumeration value's name becomes the lexical value of one enumeration
					// facet.
					Iterator litIterator = ec.getValue().iterator();
					while (litIterator.hasNext()) {
						String eln = ((Value)litIterator.next()).getName();				
						XSDEnumerationFacet enumFacet = XSDFactory.eINSTANCE.createXSDEnumerationFacet();
                                                enumFacet.setLexicalValue(eln);
						st.getFacetContents().add(enumFacet);
					}
				} else if (dc instanceof PatternConstraint) {				
					PatternConstraint pc = (PatternConstraint)dc;
					// A pattern constraint's values are cast to String, and each becomes one
					// pattern facet.
					Iterator litIterator = pc.getValue().iterator();
					while (litIterator.hasNext()) {
						String pat = (String)litIterator.next();				
						XSDPatternFacet patFacet = XSDFactory.eINSTANCE.createXSDPatternFacet();
                                                patFacet.setLexicalValue(pat);
						st.getFacetContents().add(patFacet);
					}
				}
			}			  			 
		} else {
			// No constraints: the union type is named after the domain directly, and no "_base"
			// type is made.
			st = ModelUtility.createUnionSimpleType(ud, sch);	
			if (st == null) {
				return null;
			}
			st.setName(udName);
			st.setTargetNamespace(sch.getTargetNamespace());
		}
				
		// In both branches, the type with the domain's name is added here and then documented.
		sch.getContents().add(st);
		
		//Create documentation using descriptions and comments for this domain
		ModelUtility.createDocumentation(st, ud);
		
		System.out.println("LdmToXsd.unionDomain.rule is executed " + "on UnionDomain: " + ud.getName());  
		
		// The created types live in the schema, so the context's existing target is returned.
		return context.getTarget();
	}
	
}
