/*
 * Prints messages to one Eclipse message console, shared through static fields, only when the
 * PRINT_DGTT_DDL_EXEC_RESULT preference is true. The console is created and registered on first
 * output.
 */
package com.ibm.datatools.dsoe.ui.util;

import com.ibm.datatools.dsoe.common.trace.IQTConsole;

import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.IConsole;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;

public class ConsoleImpl implements IQTConsole
{
	/**
	 * Static, so every instance writes to the same console and stream.
	 */
	static MessageConsoleStream mcs= null;
	static MessageConsole console= null;

	private MessageConsoleStream getMessageConsoleStream()
	{
		if (console== null)
		{
			console= new MessageConsole("", null); //$NON-NLS-1$
			ConsolePlugin.getDefault().getConsoleManager().addConsoles(new IConsole[] { console });
			mcs= console.newMessageStream();
		}
		// Activated on each write, so the console is shown whenever output arrives.
		console.activate();
		return mcs;
	}

	@Override
	public void println(String msg)
	{
		boolean isPrintInConsole = GUIUtil.getPrefStore().getBoolean("PRINT_DGTT_DDL_EXEC_RESULT");
		if(isPrintInConsole){
			getMessageConsoleStream().println(msg);
		}
	}
}
