/*
 * Resolves the types of properties that the session recorded with only a type name. For each
 * pending index, the name is looked up with ModelUtility.findDatatype and the match is used. When
 * no match is found, a primitive type with that name is created inside a "SpecificDatatypes"
 * package under the root package. That package is created and registered by name the first time a
 * lookup fails during this call.
 */
package com.ibm.datatools.transform.ldm.uml2.rules;

import com.ibm.datatools.transform.ldm.uml2.utils.ModelUtility;
import com.ibm.datatools.transform.ldm.uml2.utils.SessionManager;
import com.ibm.xtools.transform.core.AbstractRule;
import com.ibm.xtools.transform.core.ITransformContext;

import org.eclipse.uml2.uml.DataType;
import org.eclipse.uml2.uml.Property;
import org.eclipse.uml2.uml.UMLFactory;

/**
 * The rule creates an UML Property.
 */
public class PropertyRule extends AbstractRule {

    // Unique Identifier of the transformation rule
    public static final String ID = "LdmToUml.property.rule"; //$NON-NLS-1$

    // Name of the transformation rule
    public static final String NAME = "Property Rule"; //$NON-NLS-1$

    /**
     * Basic rule constructor.
     */
    public PropertyRule() {
	super(ID, NAME);
    }

    /**
     * Basic rule constructor.
     */
    public PropertyRule(String id, String name) {
	super(id, name);
    }

    /**
     * Definition of the rule behavior.
     */
    @SuppressWarnings("nls")
    protected Object createTarget(ITransformContext context) throws Exception {

	// The flag is local, so it only keeps one call from creating the SpecificDatatypes package
	// twice.
	boolean specificDatatypes = false;
	org.eclipse.uml2.uml.Package rootPkg = null;
	for (int j = 0; j < SessionManager.getInstance().getPackageNum(); j++) {
		org.eclipse.uml2.uml.Package umlPkg = 
			SessionManager.getInstance().getPackage(j);
    	// The root is the package with no owner, and the last one found wins. It must exist before
    	// any type name goes unresolved, because the new package is added to it.
    	if (umlPkg.getOwner() == null) {
    		rootPkg = umlPkg;
    	}
	}

	// The property and its type name are read at the same index, so the two session lists must
	// stay aligned.
	for (int i = 0; i < SessionManager.getInstance().getPropertyInfoNum(); i++) {
	    Property prop = SessionManager.getInstance().getProperty(i);
	    String typename = SessionManager.getInstance().getTypename(i);

	    DataType dt = ModelUtility
		    .findDatatype(typename);
	    if (dt != null) {
		prop.setType(dt);
	    } else {
		if (!specificDatatypes) {
			org.eclipse.uml2.uml.Package umlPkg = UMLFactory.eINSTANCE
					.createPackage();
			umlPkg.setName("SpecificDatatypes");
			rootPkg.getPackagedElements().add(umlPkg);
			// Registering the package by name is what lets the getPackage("SpecificDatatypes")
			// lookup below find it.
			SessionManager.getInstance().setPackage(umlPkg.getName(), umlPkg);
			specificDatatypes=true;
		}
		// For each miss, a new PrimitiveType is named exactly as the type name; for example, a
		// type name of "MONEY" gives a primitive type MONEY owned by SpecificDatatypes.
		dt = UMLFactory.eINSTANCE.createPrimitiveType();
		dt.setName(typename);
		org.eclipse.uml2.uml.Package umlPkg = 
			SessionManager.getInstance().getPackage(
					"SpecificDatatypes");
		umlPkg.getOwnedTypes().add(dt);
		prop.setType(dt);
	    }
	    System.out.println("LdmToUml.property.rule is executed on Property: "
		    + prop.getName());
	}
	return null;
    }
}
