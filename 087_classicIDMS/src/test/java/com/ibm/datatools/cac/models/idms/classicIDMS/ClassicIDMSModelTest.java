/*
 * Builds a small IDMS schema of two records joined by one set and checks that the set's owner,
 * member and member-attribute links show up on the records' opposite ends. It then saves the
 * schema to XMI in memory, reads it back, and checks the subschema name, the owner's name and
 * location mode, the member link and the automatic flag.
 */
package com.ibm.datatools.cac.models.idms.classicIDMS;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceFactoryImpl;
import org.junit.jupiter.api.Test;

import com.ibm.datatools.cac.models.cobol.classicCobol.ClassicCobolFactory;
import com.ibm.datatools.cac.models.cobol.classicCobol.CopybookObject;

class ClassicIDMSModelTest {

	@Test
	void schemaOfRecordsAndSetsSavesAndLoads() throws Exception {
		ClassicIDMSFactory f = ClassicIDMSFactory.eINSTANCE;
		CACidmsSchema schema = f.createCACidmsSchema();
		schema.setName("EMPSCHM");
		schema.setSubschemaName("EMPSS01");
		CACidmsRecord dept = f.createCACidmsRecord();
		dept.setName("DEPARTMENT");
		dept.setLocationMode(LocationModeType.VSAM_CALC_LITERAL);
		// The copybook comes from the separate COBOL model's factory, so the record holds a
		// reference that crosses model packages.
		CopybookObject copybook = ClassicCobolFactory.eINSTANCE.createCopybookObject();
		dept.setCopybook(copybook);
		CACidmsRecord emp = f.createCACidmsRecord();
		emp.setName("EMPLOYEE");
		CACidmsSet set = f.createCACidmsSet();
		set.setName("DEPT-EMPLOYEE");
		set.setOwner(dept);
		set.getMembers().add(emp);
		CACidmsMemberAttribute member = f.createCACidmsMemberAttribute();
		member.setIdmsRecord(emp);
		member.setAutomatic(true);
		set.getCACidmsMemberAttribute().add(member);
		schema.getCACidmsRecord().add(dept);
		schema.getCACidmsRecord().add(emp);
		schema.getCACidmsSet().add(set);
		// the opposite ends follow
		assertTrue(dept.getOwnerOf().contains(set));
		assertTrue(emp.getMemberOf().contains(set));
		assertTrue(emp.getMemberAttributes().contains(member));

		// The URI only names the resource; saving goes to a byte array, so nothing is written to
		// disk.
		Resource r = new XMIResourceFactoryImpl().createResource(URI.createURI("mem:/emp.xmi"));
		r.getContents().add(schema);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		r.save(out, null);
		// A second, separate resource loads the bytes, so every object read back is a new instance
		// and not one built above.
		Resource back = new XMIResourceFactoryImpl().createResource(URI.createURI("mem:/emp.xmi"));
		back.load(new ByteArrayInputStream(out.toByteArray()), null);
		CACidmsSchema copy = (CACidmsSchema) back.getContents().get(0);
		assertEquals("EMPSS01", copy.getSubschemaName());
		CACidmsSet s = (CACidmsSet) copy.getCACidmsSet().get(0);
		CACidmsRecord owner = s.getOwner();
		assertEquals("DEPARTMENT", owner.getName());
		assertEquals(LocationModeType.VSAM_CALC_LITERAL, owner.getLocationMode());
		// Index 1 is EMPLOYEE because the department record was added first; assertSame shows the
		// set's member points at that very loaded record, not a separate copy.
		assertSame(copy.getCACidmsRecord().get(1), s.getMembers().get(0));
		assertTrue(((CACidmsMemberAttribute) s.getCACidmsMemberAttribute().get(0)).isAutomatic());
	}
}
