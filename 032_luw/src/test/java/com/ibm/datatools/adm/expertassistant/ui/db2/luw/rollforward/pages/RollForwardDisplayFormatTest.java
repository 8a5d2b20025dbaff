package com.ibm.datatools.adm.expertassistant.ui.db2.luw.rollforward.pages;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;

import java.text.SimpleDateFormat;

import org.junit.jupiter.api.Test;

/** The Roll Forward type page shows and reads the point in time by its date and time display formats. */
class RollForwardDisplayFormatTest {

	@Test
	void theDisplayFormatsAreDatePatterns() throws Exception {
		SimpleDateFormat date = new SimpleDateFormat(IAManager.DATE_DISPLAY_FORMAT);
		SimpleDateFormat time = new SimpleDateFormat(IAManager.TIME_DISPLAY_FORMAT);
		assertEquals("2026-12-17", date.format(date.parse("2026-12-17"))); //$NON-NLS-1$ //$NON-NLS-2$
		assertEquals("05:30:00", time.format(time.parse("05:30:00"))); //$NON-NLS-1$ //$NON-NLS-2$
	}
}
