/*
 * Manual demo that opens a shell with one SectionWithTimestamp stamped with the current time. The
 * section holds ten lines of text and a button in its content area, next to two plain buttons. It
 * then runs the SWT event loop until the shell is closed.
 */
package com.ibm.datatools.aqt.dse.error.ui;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

public class SectionWithTimestampTest {
 
	public static void main(String[] args) {

		// Reuses the current thread's display if it has one; otherwise getDefault supplies one.
		Display display = Display.getCurrent();
		if (display == null) {
			display = Display.getDefault();
		}
		final Shell shell = new Shell(display); 

		shell.setLayout(new GridLayout(2, false));

		SectionWithTimestamp section = new SectionWithTimestamp(shell, System.currentTimeMillis());
		section.setText("0 Null Eins Zwei Drei Vier Fünf Sechs Sieben Acht Neun \n1 Null Eins Zwei Drei Vier Fünf Sechs Sieben Acht Neun \n2 Null Eins Zwei Drei Vier Fünf Sechs Sieben Acht Neun \n3 Null Eins Zwei Drei Vier Fünf Sechs Sieben Acht Neun \n4 Null Eins Zwei Drei Vier Fünf Sechs Sieben Acht Neun \n5 Null Eins Zwei Drei Vier Fünf Sechs Sieben Acht Neun \n6 Null Eins Zwei Drei Vier Fünf Sechs Sieben Acht Neun \n7 Null Eins Zwei Drei Vier Fünf Sechs Sieben Acht Neun \n8 Null Eins Zwei Drei Vier Fünf Sechs Sieben Acht Neun \n9 Null Eins Zwei Drei Vier Fünf Sechs Sieben Acht Neun \n");
		section.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		GridLayout gLayout = new GridLayout();
		// The section's content composite gets no layout from SectionWithTimestamp, so the caller
		// must set one before adding children.
		section.getContent().setLayout(gLayout);

		Button b1 = new Button(section.getContent(), SWT.PUSH);
		b1.setText("Text");
		b1.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));
		
		Button b2 = new Button(shell, SWT.PUSH);
		b2.setText("Text");
		
		Button b3 = new Button(shell, SWT.PUSH);
		b3.setText("Text");
		b3.setLayoutData(new GridData(SWT.BEGINNING, SWT.BEGINNING, true, true));

		// Green reaches every part of the section through its setBackground override. The next
		// call then makes only the content area yellow, so the order of these two calls matters.
		section.setBackground(display.getSystemColor(SWT.COLOR_GREEN));
		section.getContent().setBackground(display.getSystemColor(SWT.COLOR_YELLOW));

		shell.setSize(400, 300);
		shell.open();
		
		// Standard SWT loop: the thread sleeps while no events are pending, and the display is
		// disposed once the shell is closed.
		while (!shell.isDisposed()) {
			if (!display.readAndDispatch())
				display.sleep();
		}
		display.dispose();
	}
}
