/*
 * Turns a logical-model atomic domain into a UML data type inside the session package whose name
 * matches the domain's package: an Enumeration with one literal per value when the first
 * constraint is an enumeration constraint, otherwise a PrimitiveType. The type then gets
 * documentation and, when the Domain stereotype is applicable, that stereotype with BaseType,
 * Length, Precision and Scale parsed from the base type string. The stereotype application is
 * handed to SessionManager, and the rule returns the context's target rather than the new type.
 */
package com.ibm.datatools.transform.ldm.uml2.rules;

import com.ibm.datatools.transform.ldm.conditions.IsElementKindCondition;
import com.ibm.datatools.transform.ldm.uml2.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.uml2.utils.SessionManager;
import com.ibm.db.models.logical.AtomicDomain;
import com.ibm.db.models.logical.DomainConstraint;
import com.ibm.db.models.logical.EnumerationConstraint;
import com.ibm.db.models.logical.LogicalDataModelPackage;
import com.ibm.db.models.logical.Value;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import java.util.Iterator;
import java.util.List;

import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Element;
import org.eclipse.uml2.uml.Enumeration;
import org.eclipse.uml2.uml.EnumerationLiteral;
import org.eclipse.uml2.uml.Stereotype;
import org.eclipse.uml2.uml.UMLFactory;

public class AtomicDomainRule extends AbstractRule
{
	public static final String ID = "LdmToUml.atomicDomain.rule";
	public static final String NAME = "atomicDomain Rule";
	
	public AtomicDomainRule()
	{
		super(ID, NAME);
		setAcceptCondition(new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getAtomicDomain()));
	}
	public AtomicDomainRule(String id, String name)
	{
		super(id, name);
		setAcceptCondition(new IsElementKindCondition(LogicalDataModelPackage.eINSTANCE.getAtomicDomain()));
	}

	protected Object createTarget(ITransformContext context)
	{
		DataType dt;
		org.eclipse.uml2.uml.Package umlPkg = null;
		
		AtomicDomain ad = (AtomicDomain)context.getSource();
		String pkgName = ad.getPackage().getName();
		// The package is found by name, so it must already have been registered in the session.
		umlPkg = SessionManager.getInstance().getPackage(pkgName);

		// A domain whose package has no session counterpart is skipped and produces no type.
		if(umlPkg == null) {
			return null;
		}		
		
		List dcList = ad.getConstraints();
		if (dcList.size() == 0) {
			// atomicDomain without constraint is tranfromed to PrimitiveType in UML
			dt = UMLFactory.eINSTANCE.createPrimitiveType();
			dt.setName(ad.getName());
			umlPkg.getOwnedTypes().add(dt); 
		}
		else {
			// Only the first constraint decides the kind of type; any further constraints are
			// ignored.
			DomainConstraint dc = (DomainConstraint)dcList.get(0);
			// temporaly, only transform EnumerationConstraint in atomicDomain
			if (dc instanceof EnumerationConstraint) {
				// atomicDomain with EnumerationConstraint is tranfromed to Enumeration in UML
				dt = UMLFactory.eINSTANCE.createEnumeration();
				dt.setName(ad.getName());
				umlPkg.getOwnedTypes().add(dt); 
				
				// The cast is safe because dt was just created as an Enumeration on this branch.
				Enumeration en = (Enumeration) dt;
				EnumerationConstraint ec = (EnumerationConstraint) dc;
				
				// get all values of an atomicDomain and add them to the ownedLiterals of Enumeration
				for (Iterator litIterator = ec.getValue().iterator(); litIterator.hasNext();)
				{
					Value val = (Value) litIterator.next();
					String eln = val.getName();
					EnumerationLiteral el = UMLFactory.eINSTANCE.createEnumerationLiteral();
					el.setName(eln);
					en.getOwnedLiterals().add(el);
					ModelUtility.createDocumentation(el, val);
				}
			}
			// add codes here to transform other types of DomainConstraint, such as RangeConstraint, to UML
			else {
				// Constraints other than enumerations fall back to a PrimitiveType, as for a
				// domain with no constraint.
				dt = UMLFactory.eINSTANCE.createPrimitiveType();
				dt.setName(ad.getName());
				umlPkg.getOwnedTypes().add(dt);
			}
		}
		
		// Documentation is attached only after the type has been added to its package.
		ModelUtility.createDocumentation((Element) dt, ad);
		
		// set domain stereotype to AtomicDomain
		Stereotype adSt = dt.getApplicableStereotype("LogicalDataModel::Domain");
		
		// When the Domain stereotype is not applicable, the type is kept without stereotype values
		// and nothing is recorded in the session.
		if (adSt != null) {			
			dt.applyStereotype(adSt);
			
			// get and set baseType of the Domain
			String bt = ad.getBaseType();
			if (bt != null) {
				int lp = bt.indexOf('(');
				int rp = bt.indexOf(')');
				int comma = bt.indexOf(',');
				String btn = null;							
				String lenPre = null;
				String sca = null;
				
				// For "DECIMAL(10,2)" the parentheses and comma give btn "DECIMAL", lenPre "10"
				// and sca "2"; for "VARCHAR(20)" there is no comma, giving lenPre "20"; a plain
				// "DATE" gives only btn.
				if (lp > -1) {
					btn = bt.substring(0, lp);
					if (comma > -1) {
						lenPre = bt.substring(lp+1, comma);
						sca = bt.substring(comma+1, rp);					
					}
					else {
						lenPre = bt.substring(lp+1, rp);
					}
				}
				else {
					btn = bt;
				}
				
				// The base type name is stored as an enumeration literal named after it, not as a
				// string.
				EnumerationLiteral el = UMLFactory.eINSTANCE.createEnumerationLiteral();
				el.setName(btn);
				dt.setValue(adSt, "BaseType", el);			
				
				// For character and binary types the number in parentheses is a length.
				if (btn.equals("BINARY") | btn.equals("BLOB") | btn.equals("CHAR") | btn.equals("CLOB") | btn.equals("DATALINK") | 
						btn.equals("VARBINARY") | btn.equals("VARCHAR")) { 
					if (lenPre != null) {
						dt.setValue(adSt, "Length", new Integer(lenPre));
					}
				}
				else if (btn.equals("FLOAT")) {
					if (lenPre != null) {
						dt.setValue(adSt, "Precision", new Integer(lenPre));
					}
				}
				else if (btn.equals("DECIMAL")) {
					// DECIMAL uses the first number as precision and the second, when present, as
					// scale.
					if (lenPre != null) {
						dt.setValue(adSt, "Precision", new Integer(lenPre));
					}
					if (sca != null) {
						dt.setValue(adSt, "Scale", new Integer(sca));
					}					
				}					
			}			
			// The stereotype application is recorded in the session for later use.
			SessionManager.getInstance().setEobject(dt.getStereotypeApplication(adSt));
		}	
		System.out.println("LdmToUml.atomicDomain.rule is executed on AtomicDomain: " + ad.getName());

		// This method must return the element created, which will show up in the target model.
		// If the transform fails, then return null or throw an exception.
		return context.getTarget();
	}
}
