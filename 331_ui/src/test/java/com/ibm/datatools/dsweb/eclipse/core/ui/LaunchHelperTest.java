package com.ibm.datatools.dsweb.eclipse.core.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.util.Properties;

import org.junit.jupiter.api.Test;

class LaunchHelperTest {

	/** The console page the editor opens: its task and the selection's context, after the page's title. */
	@Test
	void editorPageOfTask() {
		Properties context = new Properties();
		context.setProperty("dbProfile", "SAMPLE");
		assertEquals("launchTask=health;dbProfile=SAMPLE;extra",
				LaunchHelper.getTaskLaunchURLSuffix("health", context, "extra"));
		assertEquals("Web Console", LaunchHelper.getEmbeddedBrowserEditorInput().getName());
		assertEquals("Connect to http://127.0.0.1:1", LaunchHelper.doi18n("dswebserver.connectto.title", new Object[] { "http://127.0.0.1:1" }));
	}

	/** A key with no message is shown as itself. */
	@Test
	void unknownKeyShownAsItself() {
		assertEquals("health.label", LaunchHelper.doi18n("health.label", null));
	}
}
