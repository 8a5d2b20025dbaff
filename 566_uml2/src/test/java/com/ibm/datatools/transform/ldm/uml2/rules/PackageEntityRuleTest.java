/*
 * Checks that the package rule followed by the entity rule turn a logical package holding one
 * entity with one attribute into a UML model that owns a class with that one property. Both rules
 * run on contexts of the same transform. The result is read back by package name from the
 * SessionManager singleton, so the session is cleared after each test to keep one test's packages
 * from being found by another.
 */
package com.ibm.datatools.transform.ldm.uml2.rules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.eclipse.uml2.uml.Model;
import org.eclipse.uml2.uml.Property;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.transform.ldm.uml2.transforms.LdmToUmlTransform;
import com.ibm.datatools.transform.ldm.uml2.utils.SessionManager;
import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.LogicalDataModelFactory;
import com.ibm.db.models.logical.Package;
import com.ibm.xtools.transform.core.TransformContext;

class PackageEntityRuleTest {

	@AfterEach
	void clear() {
		// The session lives in a singleton that outlives the test, so without this a package named
		// Sales would stay findable in later tests.
		SessionManager.getInstance().clearSession();
	}

	/** A logical package with an entity becomes the root UML model holding a class with the entity's attribute. */
	@Test
	void packageAndEntityBecomeModelAndClass() throws Exception {
		LogicalDataModelFactory f = LogicalDataModelFactory.eINSTANCE;
		Package pkg = f.createPackage();
		pkg.setName("Sales"); //$NON-NLS-1$
		Entity ent = f.createEntity();
		ent.setName("Customer"); //$NON-NLS-1$
		Attribute att = f.createAttribute();
		att.setName("name"); //$NON-NLS-1$
		ent.getAttributes().add(att);
		pkg.getContents().add(ent);

		LdmToUmlTransform transform = new LdmToUmlTransform(LdmToUmlTransform.ID);
		new PackageRule().execute(TransformContext.forSource(null, transform, pkg));
		new EntityRule().execute(TransformContext.forSource(null, transform, ent));

		org.eclipse.uml2.uml.Package umlPkg = SessionManager.getInstance().getPackage("Sales"); //$NON-NLS-1$
		assertTrue(umlPkg instanceof Model);
		org.eclipse.uml2.uml.Class cls = (org.eclipse.uml2.uml.Class) umlPkg.getOwnedType("Customer"); //$NON-NLS-1$
		assertNotNull(cls);
		// A null type makes the lookup match by name alone.
		Property prop = cls.getOwnedAttribute("name", null); //$NON-NLS-1$
		assertNotNull(prop);
		assertEquals(1, cls.getOwnedAttributes().size());
	}
}
