package com.ibm.datatools.dsoe.dbconfig.ui.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.ibm.datatools.dsoe.common.exception.DSOEException;
import com.ibm.datatools.dsoe.common.input.Notification;
import com.ibm.datatools.dsoe.common.resource.OSCMessage;
import com.ibm.datatools.dsoe.dbconfig.ui.DBCResource;

import java.sql.SQLException;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.junit.jupiter.api.Test;

/** A job's tuning error is shown by the message thread in an error dialog on the display thread, with its message. */
class MessageThreadTest {

	/** The text of the dialog's message label. */
	private static String message(Composite composite) {
		for (Control control : composite.getChildren()) {
			if (control instanceof Label && ((Label) control).getImage() == null)
				return ((Label) control).getText();
			if (control instanceof Composite && message((Composite) control) != null)
				return message((Composite) control);
		}
		return null;
	}

	@Test
	void aTuningErrorIsShownOnTheDisplayThread() throws Exception {
		Display display = Display.getDefault();
		Notification notification = new Notification();
		// the tuning messages' texts are in no bundle: the dialog shows the message's number
		notification.data = new DSOEException(new SQLException("Column TBNAME not found"), new OSCMessage("03010601"));
		Throwable[] failure = new Throwable[1];
		String[] shown = new String[1];
		Thread thread = new Thread(() -> {
			try {
				new MessageThread(null).process(notification);
			} catch (Throwable e) {
				failure[0] = e;
			}
		});
		thread.start();
		display.timerExec(100, new Runnable() {
			public void run() {
				if (!thread.isAlive())
					return;
				for (Shell shell : display.getShells()) {
					shown[0] = shell.getText() + ": " + message(shell);
					shell.close();
				}
				display.timerExec(100, this);
			}
		});
		while (thread.isAlive())
			if (!display.readAndDispatch())
				Thread.sleep(10);
		assertNull(failure[0]);
		assertEquals(DBCResource.getText("CONFIG_FOR_TUNING_TITLE") + ": 03010601", shown[0]);
	}
}
