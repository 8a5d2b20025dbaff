/*
 * Named worker thread that runs a given print task and then releases the printer that task used.
 */
package com.ibm.datatools.db2.cac.ui.wizards;

import org.eclipse.swt.printing.Printer;

final class PrintThread extends Thread {

	final ImportReferenceSelectionPage2 page;
	private final Runnable runnable;

	private final Printer printer;

	/**
	 * Constructor.
	 * 
	 * @param refPage
	 *            the embedded page
	 * @param name
	 * @param runnableThread
	 * @param printerControl
	 */
	PrintThread(final ImportReferenceSelectionPage2 refPage,
			final String name, final Runnable runnableThread,
			final Printer printerControl) {
		super(name);
		this.page = refPage;
		this.runnable = runnableThread;
		this.printer = printerControl;
	}

	public void run() {
		this.runnable.run();
		// Disposal comes only after the runnable returns, so the printer stays usable for the
		// whole job; this thread, not its creator, frees it.
		this.printer.dispose();
	}
}
