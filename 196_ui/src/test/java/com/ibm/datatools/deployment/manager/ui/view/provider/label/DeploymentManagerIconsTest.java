package com.ibm.datatools.deployment.manager.ui.view.provider.label;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.InputStream;

import org.eclipse.swt.graphics.ImageData;
import org.junit.jupiter.api.Test;

/** The icons the deployment manager loads from its plug-in's icons folder are images there. */
class DeploymentManagerIconsTest {

	@Test
	void groupAndArtifactIconsAreImages() throws Exception {
		for (String icon : new String[] { "deploymentGroup.gif", "artifact.gif", "edit.gif", "add.gif" }) {
			try (InputStream in = DeploymentManagerLabelProvider.class.getResourceAsStream("/icons/" + icon)) {
				assertEquals(16, new ImageData(in).width, icon);
			}
		}
	}
}
