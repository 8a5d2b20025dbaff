package com.ibm.datatools.javatool.repmgmt.steps;

import com.ibm.datatools.javatool.repmgmt.editor.RuntimeGroupWorkingCopyEditor;
import com.ibm.datatools.javatool.repmgmt.model.RuntimeGroupWorkingCopy;
import com.ibm.datatools.javatool.ui.util.PluginUtil;

import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.ui.console.ConsolePlugin;
import org.eclipse.ui.console.MessageConsole;

/**
 * A step the runtime group working copy editor runs on its working copy (its pages saved first), reporting on the
 * data access console.
 */
public abstract class AbstractRuntimeGroupStep {

	protected RuntimeGroupWorkingCopy runtimeGroupWorkingCopy;

	protected MessageConsole console;

	protected RuntimeGroupWorkingCopyEditor editor;

	public void setEditor(RuntimeGroupWorkingCopyEditor editor) {
		this.editor = editor;
	}

	public abstract void run();

	/** Saves the editor's changed pages; false when some stay unsaved. */
	protected boolean saveChanges() {
		if (editor != null && editor.isDirty()) {
			editor.doSave(new NullProgressMonitor());
			return !editor.isDirty();
		}
		return true;
	}

	/** The console is brought forward before the message is written to it. */
	protected void printMessage(String msg, MessageConsole console) {
		if (console != null)
			ConsolePlugin.getDefault().getConsoleManager().showConsoleView(console);
		PluginUtil.writeMessageLn(msg);
	}
}
