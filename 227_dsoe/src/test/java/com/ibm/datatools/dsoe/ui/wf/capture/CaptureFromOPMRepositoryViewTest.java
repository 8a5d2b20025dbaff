package com.ibm.datatools.dsoe.ui.wf.capture;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.lang.reflect.Field;
import java.util.Calendar;
import java.util.TimeZone;

import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/**
 * The capture from the performance repository (under Xvfb): the repository's last data time is
 * shown in the repository's own time zone, and the application's time zone stays as it was.
 */
class CaptureFromOPMRepositoryViewTest {

	@Test
	void theLastDataTimeLeavesTheDefaultTimeZoneAlone() throws Exception {
		TimeZone zone = TimeZone.getDefault();
		String other = zone.getRawOffset() == 5 * 3600000 ? "GMT+07:00" : "GMT+05:00";
		Shell shell = new Shell(Display.getDefault());
		try {
			CaptureFromOPMRepositoryView view = new CaptureFromOPMRepositoryView();
			Field label = CaptureFromOPMRepositoryView.class.getDeclaredField("latestTimeLabel");
			label.setAccessible(true);
			label.set(view, new Label(shell, SWT.NONE));

			view.setLatestTimeStamp(Calendar.getInstance(TimeZone.getTimeZone(other)));

			assertEquals(zone.getID(), TimeZone.getDefault().getID());
		} finally {
			TimeZone.setDefault(zone);
			shell.dispose();
		}
	}
}
