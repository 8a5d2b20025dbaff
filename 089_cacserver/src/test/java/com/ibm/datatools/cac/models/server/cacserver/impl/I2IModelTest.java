/*
 * Checks that the IMS-to-IMS implementation classes, made with new rather than the factory, answer
 * features declared on the SRO, TSub and TRM base classes, both through typed getters and setters
 * and through reflective eGet and eSet.
 */
package com.ibm.datatools.cac.models.server.cacserver.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.ibm.datatools.cac.models.server.cacserver.ApplyType;
import com.ibm.datatools.cac.models.server.cacserver.CACServerFactory;
import com.ibm.datatools.cac.models.server.cacserver.CACServerPackage;
import com.ibm.datatools.cac.models.server.cacserver.SLogicalGroup;

import org.junit.jupiter.api.Test;

class I2IModelTest {

	/** The IMS-to-IMS classes hold their bases' features: reflective access and the logical group's opposite end reach the same values. */
	@Test
	void imsToImsObjectsAnswerTheirBasesFeatures() {
		SRO_I2IImpl sro = new SRO_I2IImpl();
		sro.eSet(CACServerPackage.Literals.SRO__DBD_NAME, "DBDPART");
		assertEquals("DBDPART", sro.getDbdName());
		assertTrue(CACServerPackage.Literals.SRO.isSuperTypeOf(sro.eClass()));

		SLogicalGroup group = CACServerFactory.eINSTANCE.createSLogicalGroup();
		// Adding the SRO to the group's list sets the SRO's opposite end, which the next two
		// asserts read through the getter and reflectively.
		group.getSROs().add(sro);
		assertSame(group, sro.getSLogicalGroup());
		assertSame(group, sro.eGet(CACServerPackage.Literals.SRO__S_LOGICAL_GROUP));

		TSub_I2IImpl tSub = new TSub_I2IImpl();
		tSub.setPsbName("APPLYPSB");
		assertEquals("APPLYPSB", tSub.eGet(CACServerPackage.Literals.TSUB__PSB_NAME));

		TRM_I2IImpl trm = new TRM_I2IImpl();
		trm.eSet(CACServerPackage.Literals.TRM__APPLY, ApplyType.ADDAPTIVE_APPLY_LITERAL);
		assertEquals(ApplyType.ADDAPTIVE_APPLY_LITERAL, trm.getApply());
	}
}
