package com.ibm.datatools.transform.xsd.ldm.rules;

import com.ibm.datatools.transform.xsd.ldm.utils.ModelUtility;
import com.ibm.datatools.transform.xsd.ldm.utils.SessionManager;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.Domain;
import com.ibm.db.models.logical.DoubleValueObject;
import com.ibm.db.models.logical.EnumerationConstraint;
import com.ibm.db.models.logical.FractionDigitConstraint;
import com.ibm.db.models.logical.LengthConstraint;
import com.ibm.db.models.logical.ListDomain;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.LongValueObject;
import com.ibm.db.models.logical.MaximumExclusiveConstraint;
import com.ibm.db.models.logical.MaximumInclusiveConstraint;
import com.ibm.db.models.logical.MaximumLengthConstraint;
import com.ibm.db.models.logical.MinimumExclusiveConstraint;
import com.ibm.db.models.logical.MinimumLengthConstraint;
import com.ibm.db.models.logical.MininumInclusiveConstraint;
import com.ibm.db.models.logical.PatternConstraint;
import com.ibm.db.models.logical.TotalDigitsConstraint;
import com.ibm.db.models.logical.UnionDomain;
import com.ibm.db.models.logical.Value;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;
import com.ibm.xtools.uml.transform.core.IsElementKindCondition;

import java.math.BigDecimal;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.xsd.XSDEnumerationFacet;
import org.eclipse.xsd.XSDFractionDigitsFacet;
import org.eclipse.xsd.XSDLengthFacet;
import org.eclipse.xsd.XSDMaxExclusiveFacet;
import org.eclipse.xsd.XSDMaxInclusiveFacet;
import org.eclipse.xsd.XSDMaxLengthFacet;
import org.eclipse.xsd.XSDMinExclusiveFacet;
import org.eclipse.xsd.XSDMinInclusiveFacet;
import org.eclipse.xsd.XSDMinLengthFacet;
import org.eclipse.xsd.XSDPackage;
import org.eclipse.xsd.XSDPatternFacet;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTotalDigitsFacet;

/**
 * Transform rule that turns an XSD simple type into a logical-model Domain (ListDomain,
 * UnionDomain or AtomicDomain) inside the package registered for the type's schema.
 */
public class SimpleTypeRule extends AbstractRule {
	final public static String ID = "XsdToLdm.simpleType.rule"; //$NON-NLS-1$
	final public static String NAME = "SimpleType Rule"; //$NON-NLS-1$
	public SimpleTypeRule() {
		super(ID, NAME);
		
		// 1. Register this rule to accept XSDSimpleTypeDefinition
		setAcceptCondition(new IsElementKindCondition(XSDPackage.eINSTANCE.getXSDSimpleTypeDefinition()));
	}
	public SimpleTypeRule(String id, String name) {
		super(id, name);
		// 1. Register this rule to accept XSDSimpleTypeDefinition
		setAcceptCondition(new IsElementKindCondition(XSDPackage.eINSTANCE.getXSDSimpleTypeDefinition()));
	}
	
	protected Object createTarget(ITransformContext context) {
		
		// 2. Source: XSDSimpleTypeDefinition
		XSDSimpleTypeDefinition st = (XSDSimpleTypeDefinition)context.getSource();
		String stName = st.getName();
		com.ibm.db.models.logical.Package ldmPkg = null;
		XSDSchema xsd = st.getSchema();
		String xsdName = ModelUtility.getSchemaName(xsd.getSchemaLocation());
		String xsdQname = ModelUtility.getQualifiedName(xsd.getTargetNamespace(), xsdName);
		ldmPkg = SessionManager.getInstance().getPackage(xsdQname);
		// No target package is registered for this schema's qualified name yet, so there is
		// nowhere to put the domain and the type is skipped.
		if (ldmPkg == null) {
			return null;
		}

		// 3. Target: Domain
		
		// 
		// First look for the same name in the package; if exist, skip it.
		//
		Domain d = ModelUtility.findDomainInPackage(stName, ldmPkg);
		// A domain with this name already in the package is left unchanged and no new one is
		// created. So a second simple type with the same name in one schema package produces
		// nothing.
		if (d != null) {
			return null;
		}

		//
		// Check which variety of a simpleType
		// 1(LIST) > ListDomain;
		// 2(UNION) > UnionDomain;
		// otherwise > AtomicDomain;
		//
		if (st.getVariety().getValue() == 1) {
			// Map to ELM as ListDomain
			// Set name
			ListDomain ld = LogicalDataModelFactory.eINSTANCE.createListDomain();
			ld.setName(stName);

			// 1. Set comment and docs as description, do this for all domains.
			ModelUtility.createDocumentation(ld, st);

			// 2. Set the itemType
			XSDSimpleTypeDefinition it = st.getItemTypeDefinition();
			String itn = ModelUtility.getPredefinedDataType(it, null);
			// The item type is not a predefined data type, so the model records the user type's
			// own name. That name is null for an anonymous item type.
			if (itn == null) {
				itn = it.getName();
			}
			ld.setItemType(itn);

			// 3. Scan for facets
			// Note: only do enumeration, pattern, length, maxLength, minLength.
			int maxlen = -1;
			int minlen = -1;
			int len = -1;
			// The enumeration and pattern containers are created up front so facet values can be
			// gathered into them. They are attached to the domain only if they end up non-empty.
			EnumerationConstraint ec = LogicalDataModelFactory.eINSTANCE.createEnumerationConstraint();
			EList els = ec.getValue();
			PatternConstraint pc = LogicalDataModelFactory.eINSTANCE.createPatternConstraint();
			EList pts = pc.getValue();

			Iterator facetIter = st.getFacets().iterator();
			while (facetIter.hasNext()) {
				// 3.1, set max-min length
				Object facet = facetIter.next();
				// If a facet kind appears more than once, only the last one seen is kept.
				if (facet instanceof XSDMaxLengthFacet) {
					maxlen = ((XSDMaxLengthFacet)facet).getValue();
				} else if (facet instanceof XSDMinLengthFacet) {
					minlen = ((XSDMinLengthFacet)facet).getValue();
				} else if (facet instanceof XSDLengthFacet) {
					len = ((XSDLengthFacet)facet).getValue();
				// 3.2, set enumeration
				} else if (facet instanceof XSDEnumerationFacet) {
					XSDEnumerationFacet ef = (XSDEnumerationFacet)facet;
					EList evl = ef.getValue();
					Iterator evi = evl.iterator();
					while (evi.hasNext()) {
						List evol = ((List)evi.next());
						Iterator evoi = evol.iterator();
						String ev = null;
						while (evoi.hasNext()) {
							if (ev == null) {
								ev = evoi.next().toString();
							} else {
								// List enumeration values arrive as a list of items per value.
								// Items are joined with single spaces, so the value made of items
								// 1, 2 and 3 becomes the name "1 2 3".
								ev = ev + " " + evoi.next().toString();
							}
						}

						Value el = LogicalDataModelFactory.eINSTANCE.createValue();
						el.setName(ev);
						els.add(el);
					}
				// 3.3, set pattern constraints
				} else if (facet instanceof XSDPatternFacet) {
					XSDPatternFacet pf = (XSDPatternFacet)facet;
					EList pvl = pf.getValue();
					Iterator pvi = pvl.iterator();
					while (pvi.hasNext()) {
						String pt = pvi.next().toString();
						pts.add(pt);
					}
				}
			}

			//
			// 4. Add constraints to ListDomain
			//
			List dcl = ld.getConstraints();

			if (maxlen != -1) {
				MaximumLengthConstraint dc = LogicalDataModelFactory.eINSTANCE.createMaximumLengthConstraint();
				dc.setValue(maxlen);
				dcl.add(dc);
			}
			if (minlen != -1) {
				MinimumLengthConstraint dc = LogicalDataModelFactory.eINSTANCE.createMinimumLengthConstraint();
				dc.setValue(minlen);
				dcl.add(dc);
			}
			if (len != -1) {
				LengthConstraint dc = LogicalDataModelFactory.eINSTANCE.createLengthConstraint();
				dc.setValue(len);
				dcl.add(dc);
			}
			if (els.size() > 0) {
				dcl.add(ec);
			}
			if (pts.size() > 0) {
				dcl.add(pc);
			}

			// Adding the domain to the package contents is what makes findDomainInPackage see it
			// on later runs.
			ldmPkg.getContents().add(ld);
			System.out.println(SimpleTypeRule.ID + " is executed on SimpleType: " + stName); //$NON-NLS-1$
			// The returned target comes from the context, not the newly created domain, which is
			// reachable only through the package.
			return context.getTarget();

		// Map to ELM as UnionDomain
		} else if (st.getVariety().getValue() == 2) {
			UnionDomain ud = LogicalDataModelFactory.eINSTANCE.createUnionDomain();
			ud.setName(stName);

			// 1. Set comment and docs as description
			ModelUtility.createDocumentation(ud, st);

			// 2. Set memberTypes as modelReferences
			//    Note: it is string type of memeberType names
			Iterator iter = st.getMemberTypeDefinitions().iterator();
			// Member types are stored as name strings, using the predefined type name when one
			// exists and otherwise the member's own name.
			EList list = ud.getMemberTypes();
			while (iter.hasNext()) {
				XSDSimpleTypeDefinition mt = (XSDSimpleTypeDefinition)iter.next();
				String mtn = ModelUtility.getPredefinedDataType(mt, null);
				if (mtn == null) {
					mtn = mt.getName();
				}
				list.add(mtn);
			}

			// 3. Scan for facets
			// Note: only do enumeration and pattern constraints
			//       No min-max length constraints
			EnumerationConstraint ec = LogicalDataModelFactory.eINSTANCE.createEnumerationConstraint();
			EList els = ec.getValue();
			PatternConstraint pc = LogicalDataModelFactory.eINSTANCE.createPatternConstraint();
			EList pts = pc.getValue();
			Iterator facetIter = st.getFacets().iterator();
			while (facetIter.hasNext()) {
				Object facet = facetIter.next();
				// 3.1, set enumeration
				if (facet instanceof XSDEnumerationFacet) {
					XSDEnumerationFacet ef = (XSDEnumerationFacet)facet;
					EList evl = ef.getValue();
					Iterator evi = evl.iterator();
					while (evi.hasNext()) {
						// Union and atomic enumeration values are taken as a single object and
						// rendered with toString, unlike the list branch, which treats each value
						// as a list of items.
						String ev = evi.next().toString();
						Value el = LogicalDataModelFactory.eINSTANCE.createValue();
						el.setName(ev);
						els.add(el);
					}
				// 3.2, set pattern constraints
				} else if (facet instanceof XSDPatternFacet) {
					XSDPatternFacet pf = (XSDPatternFacet)facet;
					EList pvl = pf.getValue();
					Iterator pvi = pvl.iterator();
					while (pvi.hasNext()) {
						String pt = pvi.next().toString();
						pts.add(pt);
					}
				}
			}

			//
			// 4. Add constraints to UnionDomain: 2
			//
			List dcl = ud.getConstraints();
			if (els.size() > 0) {
				dcl.add(ec);
			}
			if (pts.size() > 0) {
				dcl.add(pc);
			}

			ldmPkg.getContents().add(ud);
			System.out.println(SimpleTypeRule.ID + " is executed on SimpleType: " + stName); //$NON-NLS-1$
			return context.getTarget();

		//
		// else, try to map to ELM as AtomicDomain
		//
		} else {
			// Check all of the constraints
			AtomicDomain ad = LogicalDataModelFactory.eINSTANCE.createAtomicDomain();
			ad.setName(stName);

			// 1. Set comment and docs as description, do this for all domains.
			ModelUtility.createDocumentation(ad, st);

			// 2. Set the baseType
			String btn = ModelUtility.getBaseType(st);
			ad.setBaseType(btn);

			// 3. set all constraints for AtomicDomain
			int fd = -1;
			int td = -1;
			int maxlen = -1;
			int minlen = -1;
			int len = -1;
			String maxexc = null;
			String minexc = null;
			String maxinc = null;
			String mininc = null;
			EnumerationConstraint ec = LogicalDataModelFactory.eINSTANCE.createEnumerationConstraint();
			EList els = ec.getValue();
			PatternConstraint pc = LogicalDataModelFactory.eINSTANCE.createPatternConstraint();
			EList pts = pc.getValue();

			Iterator facetIter = st.getFacets().iterator();
			while (facetIter.hasNext()) {
				Object facet = facetIter.next();
				if (facet instanceof XSDFractionDigitsFacet) {
					fd = ((XSDFractionDigitsFacet)facet).getValue();
				} else if (facet instanceof XSDTotalDigitsFacet) {
					td = ((XSDTotalDigitsFacet)facet).getValue();
				} else if (facet instanceof XSDMaxLengthFacet) {
					maxlen = ((XSDMaxLengthFacet)facet).getValue();
				} else if (facet instanceof XSDMinLengthFacet) {
					minlen = ((XSDMinLengthFacet)facet).getValue();
				} else if (facet instanceof XSDLengthFacet) {
					len = ((XSDLengthFacet)facet).getValue();
				} else if (facet instanceof XSDMaxExclusiveFacet) {
					maxexc = ((XSDMaxExclusiveFacet)facet).getLexicalValue();
				} else if (facet instanceof XSDMinExclusiveFacet) {
					minexc = ((XSDMinExclusiveFacet)facet).getLexicalValue();
				} else if (facet instanceof XSDMaxInclusiveFacet) {
					maxinc = ((XSDMaxInclusiveFacet)facet).getLexicalValue();
				} else if (facet instanceof XSDMinInclusiveFacet) {
					mininc = ((XSDMinInclusiveFacet)facet).getLexicalValue();
				} else if (facet instanceof XSDEnumerationFacet) {
					XSDEnumerationFacet ef = (XSDEnumerationFacet)facet;
					EList evl = ef.getValue();
					Iterator evi = evl.iterator();
					while (evi.hasNext()) {
						String ev = evi.next().toString();
						Value el = LogicalDataModelFactory.eINSTANCE.createValue();
						el.setName(ev);
						els.add(el);
					}
				} else if (facet instanceof XSDPatternFacet) {
					XSDPatternFacet pf = (XSDPatternFacet)facet;
					EList pvl = pf.getValue();
					Iterator pvi = pvl.iterator();
					while (pvi.hasNext()) {
						String pt = pvi.next().toString();
						pts.add(pt);
					}
				}
			}
			
			//
			// 4. Add constraints to AtomicDomain
			//
			List dcl = ad.getConstraints();

			// 4.1, the following 5 can be applied to any basicType
			if (fd != -1) {
				FractionDigitConstraint dc = LogicalDataModelFactory.eINSTANCE.createFractionDigitConstraint();
				dc.setValue(fd);
				dcl.add(dc);
			}
			if (td != -1) {
				TotalDigitsConstraint dc = LogicalDataModelFactory.eINSTANCE.createTotalDigitsConstraint();
				dc.setValue(td);
				dcl.add(dc);
			}
			if (maxlen != -1) {
				MaximumLengthConstraint dc = LogicalDataModelFactory.eINSTANCE.createMaximumLengthConstraint();
				dc.setValue(maxlen);
				dcl.add(dc);
			}
			if (minlen != -1) {
				MinimumLengthConstraint dc = LogicalDataModelFactory.eINSTANCE.createMinimumLengthConstraint();
				dc.setValue(minlen);
				dcl.add(dc);
			}
			if (len != -1) {
				LengthConstraint dc = LogicalDataModelFactory.eINSTANCE.createLengthConstraint();
				dc.setValue(len);
				dcl.add(dc);
			}

			// 4.2, the numeric constraints can not be applied to string values
			//      And, if constraint values are like "2006-09-11T00:00:00", better be treated as string.
			if (btn != null) {
				if (maxexc != null) {
					MaximumExclusiveConstraint dc = LogicalDataModelFactory.eINSTANCE.createMaximumExclusiveConstraint();
					// if non long integer value, use double value object
					//TODO: note, the following datatypes can not apply numeric constraints
					//      date/time, string, binary, qname
					if (btn.startsWith("DECIMAL") | btn.equals("DOUBLE") | btn.equals("FLOAT")) {
						DoubleValueObject dvo = LogicalDataModelFactory.eINSTANCE.createDoubleValueObject();
						// The lexical form is parsed to a double; the special values
						// "INF", "-INF" and "NaN" of double and float map to their Java forms.
						dvo.setValue(parseDoubleBound(maxexc));
						dc.setValue(dvo);
					} else {
						LongValueObject lvo = LogicalDataModelFactory.eINSTANCE.createLongValueObject();
						// Integer bounds outside the long range, which xs:integer allows, make
						// this conversion throw.
						lvo.setValue(new Long(maxexc));
						dc.setValue(lvo);
					}
					dcl.add(dc);
				}
				if (minexc != null) {
					MinimumExclusiveConstraint dc = LogicalDataModelFactory.eINSTANCE.createMinimumExclusiveConstraint();
					// if non long integer value, use double value object
					//TODO: note, the following datatypes can not apply numeric constraints
					//      date/time, string, binary, qname
					if (btn.startsWith("DECIMAL") | btn.equals("DOUBLE") | btn.equals("FLOAT")) {
						DoubleValueObject dvo = LogicalDataModelFactory.eINSTANCE.createDoubleValueObject();
						dvo.setValue(parseDoubleBound(minexc));
						dc.setValue(dvo);
					} else {
						LongValueObject lvo = LogicalDataModelFactory.eINSTANCE.createLongValueObject();
						lvo.setValue(new Long(minexc));
						dc.setValue(lvo);
					}
					dcl.add(dc);
				}
				if (maxinc != null) {
					MaximumInclusiveConstraint dc = LogicalDataModelFactory.eINSTANCE.createMaximumInclusiveConstraint();
					// if non long integer value, use double value object
					//TODO: note, the following datatypes can not apply numeric constraints
					//      date/time, string, binary, qname
					if (btn.startsWith("DECIMAL") | btn.equals("DOUBLE") | btn.equals("FLOAT")) {
						DoubleValueObject dvo = LogicalDataModelFactory.eINSTANCE.createDoubleValueObject();
						dvo.setValue(parseDoubleBound(maxinc));
						dc.setValue(dvo);
					} else {
						LongValueObject lvo = LogicalDataModelFactory.eINSTANCE.createLongValueObject();
						lvo.setValue(new Long(maxinc));
						dc.setValue(lvo);
					}
					dcl.add(dc);
				}
				if (mininc != null) {
					MininumInclusiveConstraint dc = LogicalDataModelFactory.eINSTANCE.createMininumInclusiveConstraint();
					// if non long integer value, use double value object
					//TODO: note, the following datatypes can not apply numeric constraints
					//      date/time, string, binary, qname
					if (btn.startsWith("DECIMAL") | btn.equals("DOUBLE") | btn.equals("FLOAT")) {
						DoubleValueObject dvo = LogicalDataModelFactory.eINSTANCE.createDoubleValueObject();
						dvo.setValue(parseDoubleBound(mininc));
						dc.setValue(dvo);
					} else {
						LongValueObject lvo = LogicalDataModelFactory.eINSTANCE.createLongValueObject();
						lvo.setValue(new Long(mininc));
						dc.setValue(lvo);
					}
					dcl.add(dc);
				}
			}

			// 4.3, add enumeration and pattern constraint
			if (els.size() > 0) {
				dcl.add(ec);
			}
			if (pts.size() > 0) {
				dcl.add(pc);
			}

			// 5. Create AtomicDomain for the simpleType
			ldmPkg.getContents().add(ad);
			System.out.println(SimpleTypeRule.ID + " is executed on SimpleType: " + stName); //$NON-NLS-1$
			return context.getTarget();
		}
	}

	private static double parseDoubleBound(String lexical) {
		if (lexical.equals("INF") || lexical.equals("+INF")) { //$NON-NLS-1$ //$NON-NLS-2$
			return Double.POSITIVE_INFINITY;
		}
		if (lexical.equals("-INF")) { //$NON-NLS-1$
			return Double.NEGATIVE_INFINITY;
		}
		if (lexical.equals("NaN")) { //$NON-NLS-1$
			return Double.NaN;
		}
		return new BigDecimal(lexical).doubleValue();
	}
}
