/*
 * Turns a logical-model ListDomain into a named XSD simple type in the schema of the domain's
 * package. Without domain constraints, the list type built by ModelUtility.createListSimpleType is
 * added under the domain's XML name. With constraints, that list type is added as "<name>_base",
 * and a second type with the domain's own name is based on it and carries length, enumeration and
 * pattern facets taken from the constraints. The package's schema must already be in the session.
 * A schema that already holds a simple type of that name is left untouched.
 */
package com.ibm.datatools.transform.ldm.xsd.rules;

import com.ibm.datatools.transform.ldm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.ldm.xsd.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.xsd.utils.SessionManager;
import com.ibm.db.models.logical.DomainConstraint;
import com.ibm.db.models.logical.EnumerationConstraint;
import com.ibm.db.models.logical.LengthConstraint;
import com.ibm.db.models.logical.ListDomain;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.MaximumLengthConstraint;
import com.ibm.db.models.logical.MinimumLengthConstraint;
import com.ibm.db.models.logical.PatternConstraint;
import com.ibm.db.models.logical.Value;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;
import java.util.List;

import org.eclipse.xsd.XSDEnumerationFacet;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDLengthFacet;
import org.eclipse.xsd.XSDMaxLengthFacet;
import org.eclipse.xsd.XSDMinLengthFacet;
import org.eclipse.xsd.XSDPatternFacet;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;

/**
 * 
 * This rule handles ListDomain 
 * 
 *
 */
public class ListDomainRule extends AbstractRule {

	public static final String ID = "LdmToXsd.listDomain.rule";

	public static final String NAME = "listDomain Rule";

	public ListDomainRule() {
		super(ID, NAME);
		// Only ListDomain sources reach createTarget, so the cast at the top of that method holds.
		setAcceptCondition(new IsElementKindCondition(
				LogicalDataModelPackage.eINSTANCE.getListDomain()));
	}

	public ListDomainRule(String id, String name) {
		super(id, name);
		setAcceptCondition(new IsElementKindCondition(
				LogicalDataModelPackage.eINSTANCE.getListDomain()));
	}

	protected Object createTarget(ITransformContext context) {
		ListDomain ld = (ListDomain) context.getSource();
		String ldName = ModelUtility.getXmlName(ld.getName());
		com.ibm.db.models.logical.Package pkg = ld.getPackage();
		String sname = SessionManager.getInstance().getSchemaName(pkg);
		XSDSchema sch = SessionManager.getInstance().getSchema(sname);
		// If no schema has been registered for the domain's package, nothing is generated.
		if (sch == null) {
			return null;
		}
		XSDSimpleTypeDefinition st = ModelUtility.findSimpleTypeInSchema(ldName,
				sch);
		// listDomain is already created in the schema
		if (st != null) {
			return null;
		}
		// A domain without an item type produces no type at all.
		String it = ld.getItemType();
		if(it == null) {
			return null;
		}
		org.eclipse.xsd.XSDSimpleTypeDefinition bt;
		List dcList = ld.getConstraints();
		// For a domain whose XML name is Codes and which has a single maximum length of 5, this
		// branch adds Codes_base (the list type) and then Codes, based on Codes_base with
		// maxLength 5.
		if (dcList.size() != 0) {
			bt = ModelUtility.createListSimpleType(ld, sch);
			if (bt == null) {
				return null;
			}
			// The base type joins the schema right away, while the named type is added only after
			// all its facets are attached.
			bt.setName(ldName + "_base");
			bt.setTargetNamespace(sch.getTargetNamespace());
			sch.getContents().add(bt);

			st = XSDFactory.eINSTANCE.createXSDSimpleTypeDefinition();
			st.setName(ldName);
			st.setTargetNamespace(sch.getTargetNamespace());
			st.setBaseTypeDefinition(bt);

			Iterator dcIterator = dcList.iterator();
			while (dcIterator.hasNext()) {
				DomainConstraint dc = (DomainConstraint)dcIterator.next();

				if (dc instanceof MaximumLengthConstraint) {
					XSDMaxLengthFacet maxLenFacet = XSDFactory.eINSTANCE
							.createXSDMaxLengthFacet();
					int intValue = ((MaximumLengthConstraint) dc).getValue();
					maxLenFacet.setLexicalValue(String.valueOf(intValue));
					// A later constraint of the same kind replaces the earlier facet, so the last
					// value wins: max 5 followed by max 8 leaves maxLength 8.
					XSDMaxLengthFacet mlf = st.getMaxLengthFacet();
					if (mlf != null) {
						st.getFacetContents().remove(mlf);
					}
					st.getFacetContents().add(maxLenFacet);
				} else if (dc instanceof MinimumLengthConstraint) {
					XSDMinLengthFacet minLenFacet = XSDFactory.eINSTANCE
							.createXSDMinLengthFacet();
					int intValue = ((MinimumLengthConstraint) dc).getValue();
					minLenFacet.setLexicalValue(String.valueOf(intValue));
					XSDMinLengthFacet mlf = st.getMinLengthFacet();
					if (mlf != null) {
						st.getFacetContents().remove(mlf);
					}
					st.getFacetContents().add(minLenFacet);
				} else if (dc instanceof LengthConstraint) {
					XSDLengthFacet lenFacet = XSDFactory.eINSTANCE
							.createXSDLengthFacet();
					int intValue = ((LengthConstraint) dc).getValue();
					lenFacet.setLexicalValue(String.valueOf(intValue));
					XSDLengthFacet lf = st.getLengthFacet();
					if (lf != null) {
						st.getFacetContents().remove(lf);
					}
					st.getFacetContents().add(lenFacet);
				} else if (dc instanceof EnumerationConstraint) {
					EnumerationConstraint ec = (EnumerationConstraint) dc;
					// Every enumeration value name becomes its own facet. Unlike the length
					// facets, these accumulate across constraints.
					Iterator litIterator = ec.getValue().iterator();
					while (litIterator.hasNext()) {
						String eln = ((Value) litIterator.next()).getName();
						XSDEnumerationFacet enumFacet = XSDFactory.eINSTANCE
								.createXSDEnumerationFacet();
						enumFacet.setLexicalValue(eln);
						st.getFacetContents().add(enumFacet);
					}
				} else if (dc instanceof PatternConstraint) {
					PatternConstraint pc = (PatternConstraint) dc;
					Iterator litIterator = pc.getValue().iterator();
					while (litIterator.hasNext()) {
						// Pattern constraint values are expected to be plain strings. Constraint
						// kinds not matched by any branch add no facet.
						String pat = (String) litIterator.next();
						XSDPatternFacet patFacet = XSDFactory.eINSTANCE
								.createXSDPatternFacet();
						patFacet.setLexicalValue(pat);
						st.getFacetContents().add(patFacet);
					}
				}
			}
		} else {
			// With no constraints, the list type itself carries the domain's name, and no _base
			// type is created.
			st = ModelUtility.createListSimpleType(ld, sch);
			if (st == null) {
				return null;
			}
			st.setName(ldName);
			st.setTargetNamespace(sch.getTargetNamespace());

		}
		sch.getContents().add(st);
		// Documentation is attached only after the type is in the schema.
		ModelUtility.createDocumentation(st, ld);

		System.out.println(ID + " is executed on ListDomain: " + ld.getName());
		return context.getTarget();
	}
}
