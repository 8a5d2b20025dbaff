// Stand-in for the database client's Java tools (not served): see the module's pom.
package com.ibm.db2.tools.common.ui.progress;

import java.awt.Frame;
import java.util.Vector;

/**
 * A progress indicator over a frame going through its numbered messages; the stand-in shows no window
 * of its own and keeps whether it runs (from start to stop or close).
 */
public class BasicProgressIndicator {

	private boolean running = false;

	private Frame bringToFront = null;

	public BasicProgressIndicator(Frame owner, String title, boolean modal) {
	}

	public void setSize(int width, int height) {
	}

	public void setDelay(int delay) {
	}

	/** The frame brought to the front when the indicator closes. */
	public void setBringToFrontOnClose(Frame frame) {
		this.bringToFront = frame;
	}

	public void start() {
		running = true;
	}

	public void setProgressMessages(Vector messages) {
	}

	/** The message of the given number; none is shown. */
	public void setProgressMessage(int index) {
	}

	public boolean isVisible() {
		return running;
	}

	public void stop() {
		running = false;
	}

	public void close() {
		running = false;
		if (bringToFront != null)
			bringToFront.toFront();
	}
}
