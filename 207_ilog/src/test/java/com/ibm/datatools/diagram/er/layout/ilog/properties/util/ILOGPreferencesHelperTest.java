/*
 * Saves two link layouts in turn to the logical diagram kind's preferences: first a short link
 * layout with the mixed-pin origin mode, then a long link layout. It then stores the short layout
 * as the link_layout choice again and reads the settings back. The origin mode of the short layout
 * must still be there. The kind's preferences are cleared afterwards.
 */
package com.ibm.datatools.diagram.er.layout.ilog.properties.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import ilog.views.eclipse.graphlayout.runtime.link.IlvLinkLayout;
import ilog.views.eclipse.graphlayout.runtime.link.longlink.IlvLongLinkLayout;
import ilog.views.eclipse.graphlayout.runtime.link.shortlink.IlvShortLinkLayout;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.osgi.service.prefs.Preferences;

import com.ibm.datatools.datanotation.DataDiagramKind;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;
import com.ibm.datatools.diagram.internal.er.editparts.ERDiagramEditPartsTest;

/** The link layout settings saved as a diagram kind's preferences and read back for its new diagrams. */
class ILOGPreferencesHelperTest {

	@BeforeAll
	static void platform() throws Exception {
		ERDiagramEditPartsTest.platform();
	}

	@Test
	void savingTheLongLinkLayoutKeepsTheShortLinkLayoutsSettings() throws Exception {
		Preferences preferences = DiagramPreferencesUtil.INSTANCE.getPreferencesByDiagramKind(DataDiagramKind.LOGICAL_LITERAL);
		try {
			IlvShortLinkLayout shortLinks = new IlvShortLinkLayout();
			shortLinks.setGlobalOriginPointMode(IlvLinkLayout.MIXED_PIN);
			ILOGPreferencesHelper.setLinkLayoutToPreferences(shortLinks, DataDiagramKind.LOGICAL_LITERAL);
			// Saving the long link layout second must leave the short link layout's stored
			// settings in place; the assertion below reads them back to check this.
			ILOGPreferencesHelper.setLinkLayoutToPreferences(new IlvLongLinkLayout(), DataDiagramKind.LOGICAL_LITERAL);
			// the short link layout chosen again
			preferences.putInt("link_layout", 1); //$NON-NLS-1$

			assertEquals(IlvLinkLayout.MIXED_PIN,
					ILOGPreferencesHelper.getLinkLayoutPreferences(DataDiagramKind.LOGICAL_LITERAL).get("globalOriginPointMode")); //$NON-NLS-1$
		} finally {
			// Clearing in finally keeps these values from reaching other tests that read the
			// logical kind's preferences, even when the assertion fails.
			preferences.clear();
		}
	}
}
