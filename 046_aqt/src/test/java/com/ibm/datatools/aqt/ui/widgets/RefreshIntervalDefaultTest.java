package com.ibm.datatools.aqt.ui.widgets;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.junit.jupiter.api.Test;

/**
 * The accelerator editor's refresh control reads its interval from the plug-in's preferences: the bundle's defaults
 * give one, so the editor opens before the interval is chosen on the preference page.
 */
class RefreshIntervalDefaultTest {

	@Test
	void theRefreshIntervalHasADefault() throws IOException {
		Properties defaults = new Properties();
		try (InputStream in = RefreshComposite.class.getResourceAsStream("/preferences.ini")) {
			defaults.load(in);
		}
		assertEquals(RefreshComposite.RefreshInterval.Off, RefreshComposite.RefreshInterval.valueOf(defaults.getProperty("acceleratorview.refresh.interval")));
	}
}
