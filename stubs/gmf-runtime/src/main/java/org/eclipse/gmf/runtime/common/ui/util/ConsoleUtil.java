// Stand-in for org.eclipse.gmf.runtime.common.ui.util.ConsoleUtil of the graphical modelling runtime
// (not served): message consoles of the console view, one a category name.
package org.eclipse.gmf.runtime.common.ui.util;

import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.IConsoleManager;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

public final class ConsoleUtil {

	private ConsoleUtil() {
	}

	private static synchronized MessageConsole console(String name) {
		IConsoleManager manager = ConsolePlugin.getDefault().getConsoleManager();
		IConsole[] consoles = manager.getConsoles();
		for (int i = 0; i < consoles.length; i++) {
			if (consoles[i] instanceof MessageConsole && name.equals(consoles[i].getName())) {
				return (MessageConsole) consoles[i];
			}
		}
		MessageConsole console = new MessageConsole(name, null);
		manager.addConsoles(new IConsole[] {console});
		return console;
	}

	public static void println(String name, String message) {
		MessageConsoleStream stream = console(name).newMessageStream();
		stream.println(message);
	}

	public static void showConsole(String name) {
		ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console(name));
	}
}
