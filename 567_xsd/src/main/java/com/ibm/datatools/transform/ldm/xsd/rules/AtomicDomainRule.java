/*
 * Converts a logical atomic domain into a named XSD simple type in the schema registered for the
 * domain's package. It finds that schema through the SessionManager singleton. If no type with the
 * domain's XML name exists there, it builds one from the domain's base type and turns each domain
 * constraint into the matching XSD facet. It then adds the type to the schema and copies the
 * domain's documentation. The rule returns null when the schema, the base type or the created type
 * is missing, and returns the context target otherwise, including when the type already existed.
 */
package com.ibm.datatools.transform.ldm.xsd.rules;

import com.ibm.datatools.transform.ldm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.ldm.xsd.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.xsd.utils.SessionManager;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.DateValueObject;
import com.ibm.db.models.logical.DomainConstraint;
import com.ibm.db.models.logical.DoubleValueObject;
import com.ibm.db.models.logical.EnumerationConstraint;
import com.ibm.db.models.logical.FractionDigitConstraint;
import com.ibm.db.models.logical.LengthConstraint;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.LongValueObject;
import com.ibm.db.models.logical.MaximumExclusiveConstraint;
import com.ibm.db.models.logical.MaximumInclusiveConstraint;
import com.ibm.db.models.logical.MaximumLengthConstraint;
import com.ibm.db.models.logical.MinimumExclusiveConstraint;
import com.ibm.db.models.logical.MinimumLengthConstraint;
import com.ibm.db.models.logical.MininumInclusiveConstraint;
import com.ibm.db.models.logical.PatternConstraint;
import com.ibm.db.models.logical.TotalDigitsConstraint;
import com.ibm.db.models.logical.Value;
import com.ibm.db.models.logical.ValueObject;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;
import java.util.List;

import org.eclipse.xsd.XSDEnumerationFacet;
import org.eclipse.xsd.XSDFactory;
import org.eclipse.xsd.XSDFractionDigitsFacet;
import org.eclipse.xsd.XSDLengthFacet;
import org.eclipse.xsd.XSDMaxExclusiveFacet;
import org.eclipse.xsd.XSDMaxInclusiveFacet;
import org.eclipse.xsd.XSDMaxLengthFacet;
import org.eclipse.xsd.XSDMinExclusiveFacet;
import org.eclipse.xsd.XSDMinInclusiveFacet;
import org.eclipse.xsd.XSDMinLengthFacet;
import org.eclipse.xsd.XSDPatternFacet;
import org.eclipse.xsd.XSDSchema;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTotalDigitsFacet;

public class AtomicDomainRule extends AbstractRule
{
	/**
	 * Identifier and display name that the no-argument constructor hands to AbstractRule; the
	 * second constructor lets a caller supply different ones while keeping the same accept
	 * condition.
	 */
	public static final String ID = "LdmToXsd.atomicDomain.rule";
	public static final String NAME = "atomicDomain Rule";

    public AtomicDomainRule()
	{
    	super(ID, NAME);
		// The accept condition is built from the AtomicDomain model class, matching the cast that
		// createTarget applies to every source it receives.
		setAcceptCondition(new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getAtomicDomain()));
	}

    public AtomicDomainRule (String id, String name)
    {
    	super(id, name);
		setAcceptCondition(new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getAtomicDomain()));
	}

 	@Override
	protected Object createTarget(ITransformContext context)
	{
 		// The cast relies on the accept condition; a source of another kind reaching this method
 		// would throw ClassCastException.
 		AtomicDomain ad = (AtomicDomain)context.getSource();
 		String adName = ModelUtility.getXmlName(ad.getName());
 		com.ibm.db.models.logical.Package pkg = ad.getPackage();
 		// The schema is found in two steps, package to registered schema name and then name to
 		// schema, so the domain lands in the schema of the package that owns it.
 		String sname = SessionManager.getInstance().getSchemaName(pkg);
        XSDSchema sch = SessionManager.getInstance().getSchema(sname);
        // Without a registered schema there is nowhere to put the type, so the rule stops and
        // returns null rather than the context target.
        if (sch == null)
        {
            return null;
        }

        // Check if the atomic domain already exists.  If not, create it and add as document.
        XSDSimpleTypeDefinition st = ModelUtility.findSimpleTypeInSchema(adName, sch);
        // When a type with the same name already exists, the whole block is skipped and nothing is
        // rebuilt or changed, so two domains whose names map to one XML name yield a single type
        // shaped by whichever ran first.
        if (st == null)
        {
        	String bt = ad.getBaseType();
        	// A domain with no base type cannot be turned into a type; null is returned and the
        	// schema is left untouched.
        	if (bt == null)
        	{
        		return null;
        	}
        	st = ModelUtility.createSimpleType(bt);
        	// A null from createSimpleType likewise ends the rule before anything is added to the
        	// schema.
        	if (st == null)
        	{
        		return null;
        	}
        	st.setName(adName);
        	// Name and namespace are set before the facets are built, and the type joins the
        	// schema only after all constraints are processed.
        	st.setTargetNamespace(sch.getTargetNamespace());

        	// Identify all data domain constraints and process them.
        	String stValue = null;
        	List dcList = ad.getConstraints();
        	Iterator dcIterator = dcList.iterator();
        	while (dcIterator.hasNext())
        	{
        		DomainConstraint dc = (DomainConstraint)dcIterator.next();
        		// Reset for each constraint so that a value from an earlier bound constraint
        		// cannot carry over; a value object that is none of the three handled kinds leaves
        		// it null for the facet.
        		stValue = null;
        		// The branches are tried in this order, and each constraint is handled by the
        		// first type check it passes; constraints of any other kind are ignored.
        		if (dc instanceof FractionDigitConstraint)
        		{
        			XSDFractionDigitsFacet fdFacet = XSDFactory.eINSTANCE.createXSDFractionDigitsFacet();
        			int intValue = ((FractionDigitConstraint)dc).getValue();
        			// Integer constraints become decimal lexical values; for example, a
        			// fraction-digit value of 2 gives the facet text "2".
        			fdFacet.setLexicalValue(String.valueOf(intValue));
        			// Removing any facet of this kind already on the type keeps at most one: if
        			// the domain lists fraction digits 2 and then 4, only the facet with "4"
        			// remains. Each single-valued branch below uses the same replace step.
        			XSDFractionDigitsFacet fdf = st.getFractionDigitsFacet();
        			if (fdf != null)
        			{
        				st.getFacetContents().remove(fdf);
        			}
        			st.getFacetContents().add(fdFacet);
        		}
        		else if (dc instanceof TotalDigitsConstraint)
        		{
        			XSDTotalDigitsFacet tdFacet = XSDFactory.eINSTANCE.createXSDTotalDigitsFacet();
        			int intValue = ((TotalDigitsConstraint)dc).getValue();
        			tdFacet.setLexicalValue(String.valueOf(intValue));
        			XSDTotalDigitsFacet tdf = st.getTotalDigitsFacet();
        			if (tdf != null)
        			{
        				st.getFacetContents().remove(tdf);
        			}
        			st.getFacetContents().add(tdFacet);
        		}
        		else if (dc instanceof MaximumLengthConstraint)
        		{
        			XSDMaxLengthFacet maxLenFacet = XSDFactory.eINSTANCE.createXSDMaxLengthFacet();
        			int intValue = ((MaximumLengthConstraint)dc).getValue();
            		maxLenFacet.setLexicalValue(String.valueOf(intValue));
        			XSDMaxLengthFacet mlf = st.getMaxLengthFacet();
        			if (mlf != null)
        			{
        				st.getFacetContents().remove(mlf);
        			}
            		st.getFacetContents().add(maxLenFacet);
        		}
        		else if (dc instanceof MinimumLengthConstraint)
        		{
        			XSDMinLengthFacet minLenFacet = XSDFactory.eINSTANCE.createXSDMinLengthFacet();
        			int intValue = ((MinimumLengthConstraint)dc).getValue();
        			minLenFacet.setLexicalValue(String.valueOf(intValue));
        			XSDMinLengthFacet mlf = st.getMinLengthFacet();
        			if (mlf != null)
        			{
        				st.getFacetContents().remove(mlf);
        			}
        			st.getFacetContents().add(minLenFacet);
        		}
        		else if (dc instanceof LengthConstraint)
        		{
        			XSDLengthFacet lenFacet = XSDFactory.eINSTANCE.createXSDLengthFacet();
        			int intValue = ((LengthConstraint)dc).getValue();
        			lenFacet.setLexicalValue(String.valueOf(intValue));
        			XSDLengthFacet lf = st.getLengthFacet();
        			if (lf != null)
        			{
        				st.getFacetContents().remove(lf);
        			}
        			st.getFacetContents().add(lenFacet);
        		}
        		else if (dc instanceof MaximumExclusiveConstraint)
        		{
        			XSDMaxExclusiveFacet maxexFacet = XSDFactory.eINSTANCE.createXSDMaxExclusiveFacet();
        			ValueObject valObj = ((MaximumExclusiveConstraint)dc).getValue();
        			// Bound values may be date, double or long objects, and each is converted with
        			// String.valueOf, so a long 100 gives "100" and a double 100 gives "100.0".
        			if (valObj instanceof DateValueObject)
        			{
        				stValue = String.valueOf(((DateValueObject)valObj).getValue());
        			}
        			else if (valObj instanceof DoubleValueObject)
        			{
        				stValue = String.valueOf(((DoubleValueObject)valObj).getValue());
        			}
        			else if (valObj instanceof LongValueObject)
        			{
        				stValue = String.valueOf(((LongValueObject)valObj).getValue());
        			}
        			maxexFacet.setLexicalValue(stValue);
        			XSDMaxExclusiveFacet mef = st.getMaxExclusiveFacet();
        			if (mef != null)
        			{
        				st.getFacetContents().remove(mef);
        			}
        			st.getFacetContents().add(maxexFacet);
        		}
        		else if (dc instanceof MinimumExclusiveConstraint)
        		{
        			XSDMinExclusiveFacet minexFacet = XSDFactory.eINSTANCE.createXSDMinExclusiveFacet();
        			ValueObject valObj = ((MinimumExclusiveConstraint)dc).getValue();
        			if (valObj instanceof DateValueObject)
        			{
        				stValue = String.valueOf(((DateValueObject)valObj).getValue());
        			}
        			else if (valObj instanceof DoubleValueObject)
        			{
        				stValue = String.valueOf(((DoubleValueObject)valObj).getValue());
        			}
        			else if (valObj instanceof LongValueObject)
        			{
        				stValue = String.valueOf(((LongValueObject)valObj).getValue());
        			}
        			minexFacet.setLexicalValue(stValue);
        			XSDMinExclusiveFacet mef = st.getMinExclusiveFacet();
        			if (mef != null)
        			{
        				st.getFacetContents().remove(mef);
        			}
        			st.getFacetContents().add(minexFacet);
        		}
        		else if (dc instanceof MaximumInclusiveConstraint)
        		{
        			XSDMaxInclusiveFacet maxinFacet = XSDFactory.eINSTANCE.createXSDMaxInclusiveFacet();
        			ValueObject valObj = ((MaximumInclusiveConstraint)dc).getValue();
        			if (valObj instanceof DateValueObject)
        			{
        				stValue = String.valueOf(((DateValueObject)valObj).getValue());
        			}
        			else if (valObj instanceof DoubleValueObject)
        			{
        				stValue = String.valueOf(((DoubleValueObject)valObj).getValue());
        			}
        			else if (valObj instanceof LongValueObject)
        			{
        				stValue = String.valueOf(((LongValueObject)valObj).getValue());
        			}
        			maxinFacet.setLexicalValue(stValue);
        			XSDMaxInclusiveFacet mif = st.getMaxInclusiveFacet();
        			if (mif != null)
        			{
        				st.getFacetContents().remove(mif);
        			}
        			st.getFacetContents().add(maxinFacet);
        		}
        		else if (dc instanceof MininumInclusiveConstraint)
        		{
        			XSDMinInclusiveFacet mininFacet = XSDFactory.eINSTANCE.createXSDMinInclusiveFacet();
        			ValueObject valObj = ((MininumInclusiveConstraint)dc).getValue();
        			if (valObj instanceof DateValueObject)
        			{
        				stValue = String.valueOf(((DateValueObject)valObj).getValue());
        			}
        			else if (valObj instanceof DoubleValueObject)
        			{
        				stValue = String.valueOf(((DoubleValueObject)valObj).getValue());
        			}
        			else if (valObj instanceof LongValueObject)
        			{
        				stValue = String.valueOf(((LongValueObject)valObj).getValue());
        			}
        			mininFacet.setLexicalValue(stValue);
        			XSDMinInclusiveFacet mif = st.getMinInclusiveFacet();
        			if (mif != null)
        			{
        				st.getFacetContents().remove(mif);
        			}
        			st.getFacetContents().add(mininFacet);
        		}
        		else if (dc instanceof EnumerationConstraint)
        		{
        			// Enumeration and pattern constraints hold several values and add one facet
        			// per value without removing existing ones, so three literals give three
        			// enumeration facets.
        			EnumerationConstraint ec = (EnumerationConstraint)dc;
        			Iterator litIterator = ec.getValue().iterator();
        			while (litIterator.hasNext())
        			{
        				// The literal's name, not any other property of the Value, becomes the
        				// enumeration text.
        				String eln = ((Value)litIterator.next()).getName();
            			XSDEnumerationFacet enumFacet = XSDFactory.eINSTANCE.createXSDEnumerationFacet();
            			enumFacet.setLexicalValue(eln);
            			st.getFacetContents().add(enumFacet);
        			}
        		}
        		else if (dc instanceof PatternConstraint)
        		{
        			PatternConstraint pc = (PatternConstraint)dc;
        			Iterator litIterator = pc.getValue().iterator();
        			while (litIterator.hasNext())
        			{
        				// Pattern values are cast to String, so any other element type in the list
        				// throws ClassCastException.
        				String pat = (String)litIterator.next();
            			XSDPatternFacet patFacet = XSDFactory.eINSTANCE.createXSDPatternFacet();
            			patFacet.setLexicalValue(pat);
            			st.getFacetContents().add(patFacet);
        			}
        		}
        	}

        	// The type is added to the schema only here, after every constraint is applied, and
        	// documentation is copied from the domain once the type is in place.
        	sch.getContents().add(st);
        	ModelUtility.createDocumentation(st, ad);
        }

		// Printed to standard output on every successful run, including when the type already
		// existed.
		System.out.println("LdmToXsd.atomicDomain.rule is executed on AtomicDomain: " + ad.getName());

		// The success result is the context target, not the simple type just built.
		return context.getTarget();

	}

}
