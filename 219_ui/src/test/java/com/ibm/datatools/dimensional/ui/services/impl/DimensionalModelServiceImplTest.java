package com.ibm.datatools.dimensional.ui.services.impl;

import static org.junit.jupiter.api.Assertions.assertNotNull;

import com.ibm.datatools.core.DataToolsPlugin;

import org.junit.jupiter.api.Test;

/**
 * The dimensional change notification service (which the dimensional decorator subscribes to when it is made) is
 * there before anything else has asked the data tools core for its editing domain.
 */
public class DimensionalModelServiceImplTest {

	@Test
	public void serviceIsThereBeforeTheEditingDomainIsMade() {
		if (DataToolsPlugin.getDefault() == null) {
			new DataToolsPlugin();
		}
		assertNotNull(DimensionalModelServiceImpl.getInstance());
	}
}
