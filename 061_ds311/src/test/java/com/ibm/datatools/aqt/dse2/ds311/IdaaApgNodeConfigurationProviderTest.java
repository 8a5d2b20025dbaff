package com.ibm.datatools.aqt.dse2.ds311;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.db2zos.osc.sc.apg.ui.configuration.IAPGNodeConfigurationProvider.SHAPE;

import org.junit.jupiter.api.Test;

/**
 * The accelerator's operators in the access plan graph: each of its node type codes (6001 to 6008)
 * has its name, colour and shape; other codes are left to the graph; only accelerator node types
 * keep their attribute names.
 */
public class IdaaApgNodeConfigurationProviderTest {

	private final IdaaApgNodeConfigurationProvider provider = new IdaaApgNodeConfigurationProvider();

	@Test
	public void acceleratorNodesHaveTheirLook() {
		assertEquals(Messages.Redistribution, provider.getNodeName("6003"));
		assertEquals("62a6da", provider.getNodeColor("6003"));
		assertEquals(SHAPE.ARROW_POLYGON, provider.getNodeShape("6003"));
		assertEquals("arrowpolygon_1", provider.getNodeShape("6001").getName());
		assertEquals(SHAPE.OCTAGON, provider.getNodeShape("6008"));
	}

	@Test
	public void otherNodesAreLeftToTheGraph() {
		assertNull(provider.getNodeName("6009"));
		assertNull(provider.getNodeShape("600"));
		assertNull(provider.getNodeColor("7003"));
		assertEquals("ROWS", provider.getDescriptorAttributeName("accelerator.scan", "ROWS"));
		assertNull(provider.getDescriptorAttributeName("TBSCAN", "ROWS"));
	}
}
