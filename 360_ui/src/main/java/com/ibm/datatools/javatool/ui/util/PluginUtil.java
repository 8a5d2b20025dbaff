package com.ibm.datatools.javatool.ui.util;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

import com.ibm.datatools.javatool.ui.DataUIPlugin;
import com.ibm.datatools.javatool.ui.ResourceLoader;

/**
 * The data tools' console (messages of code generation, project upgrade, DDL) and the refresh of
 * the SQL outline.
 */
public class PluginUtil {

	/** The view of the SQL outline of an application (com.ibm.datatools.javatool.plus.ui). */
	public static final String SQL_OUTLINE_VIEW_ID = "com.ibm.datatools.javatool.plus.ui.profile.ProfileView"; //$NON-NLS-1$

	/** The console of the given name, added to the console manager when there is none yet. */
	public static MessageConsole findConsole(String name) {
		IConsoleManager manager = ConsolePlugin.getDefault().getConsoleManager();
		for (IConsole console : manager.getConsoles()) {
			if (name.equals(console.getName()) && console instanceof MessageConsole) {
				return (MessageConsole) console;
			}
		}
		MessageConsole console = new MessageConsole(name, null);
		manager.addConsoles(new IConsole[] { console });
		return console;
	}

	private static MessageConsole dataConsole() {
		return findConsole(ResourceLoader.PluginUtil_DataZeroConsole);
	}

	/** Writes the message and a line end to the data console. */
	public static void writeMessageLn(String message) {
		MessageConsoleStream out = dataConsole().newMessageStream();
		out.println(message);
		close(out);
	}

	/** Writes an empty line to the data console. */
	public static void writeLn() {
		MessageConsoleStream out = dataConsole().newMessageStream();
		out.println();
		close(out);
	}

	/** Empties the data console. */
	public static void clearMessage() {
		dataConsole().clearConsole();
	}

	private static void close(MessageConsoleStream out) {
		try {
			out.close();
		} catch (java.io.IOException e) {
			DataUIPlugin.writeLog(e);
		}
	}

	/** Reopens the SQL outline when it is open, so that it shows the projects' data as they are now. */
	public static void refreshSqlOutline() {
		Display display = Display.getDefault();
		display.asyncExec(new Runnable() {
			public void run() {
				IWorkbenchPage page = DataUIPlugin.getActivePage();
				if (page == null) {
					return;
				}
				IViewPart view = page.findView(SQL_OUTLINE_VIEW_ID);
				if (view == null) {
					return;
				}
				page.hideView(view);
				try {
					page.showView(SQL_OUTLINE_VIEW_ID, null, IWorkbenchPage.VIEW_VISIBLE);
				} catch (PartInitException e) {
					DataUIPlugin.writeLog(e);
				}
			}
		});
	}
}
