// Stand-in for org.eclipse.emf.transaction.RecordingCommand of the EMF transaction framework: a command
// whose doExecute changes the model directly; the changes are recorded (EMF change model), so undo
// reverts and redo reapplies them.
package org.eclipse.emf.transaction;

import org.eclipse.emf.common.command.AbstractCommand;
import org.eclipse.emf.ecore.change.ChangeDescription;
import org.eclipse.emf.transaction.impl.TransactionChangeRecorder;

public abstract class RecordingCommand extends AbstractCommand {

	private final TransactionalEditingDomain domain;

	private ChangeDescription change;

	public RecordingCommand(TransactionalEditingDomain domain) {
		this(domain, null, null);
	}

	public RecordingCommand(TransactionalEditingDomain domain, String label) {
		this(domain, label, null);
	}

	public RecordingCommand(TransactionalEditingDomain domain, String label, String description) {
		super(label, description);
		this.domain = domain;
	}

	protected abstract void doExecute();

	protected boolean prepare() {
		return true;
	}

	public final void execute() {
		TransactionChangeRecorder recorder = new TransactionChangeRecorder(domain.getResourceSet());
		try {
			doExecute();
		} finally {
			change = recorder.endRecording();
			recorder.dispose();
		}
	}

	public boolean canUndo() {
		return change != null;
	}

	public void undo() {
		change.applyAndReverse();
	}

	public void redo() {
		change.applyAndReverse();
	}

	public void dispose() {
		change = null;
		super.dispose();
	}
}
