// Stand-in for com.ibm.xtools.mmi.core.commands.UnexecutableCommand of the model mapping core (another product,
// not served): the mapping core's command that can never be executed (a change the source refuses).
package com.ibm.xtools.mmi.core.commands;

public class UnexecutableCommand extends org.eclipse.gmf.runtime.common.core.command.UnexecutableCommand {

	private static final UnexecutableCommand INSTANCE = new UnexecutableCommand();

	protected UnexecutableCommand() {
		super("Unexecutable"); //$NON-NLS-1$
	}

	public static UnexecutableCommand getInstance() {
		return INSTANCE;
	}
}
