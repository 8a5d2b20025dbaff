// Stands in for the requirement link integration's RpUiTDICommandFactory (com.ibm.ccl.tdi.reqpro.ui.internal.
// commands): commands that link requirements to linkables (their serialized references added to the requirements),
// unlink them, or create model elements for them (not possible here: no modelling tool creates them).
package com.ibm.ccl.tdi.reqpro.ui.internal.commands;

import com.ibm.ccl.linkability.core.ILinkable;
import com.ibm.xtools.reqpro.dataaccess.internal.api.exceptions.RpException;
import com.ibm.xtools.reqpro.dataaccess.model.internal.api.RpRequirement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.swt.dnd.DropTargetEvent;

public class RpUiTDICommandFactory {

	/** Adds (or removes) the linkables' references to (from) the requirements; undone by the opposite. */
	static class LinkCommand extends AbstractCommand {
		private final List requirements;
		private final List<String> refs = new ArrayList<String>();
		private final boolean link;
		private final Map<RpRequirement, List<String>> before = new HashMap<RpRequirement, List<String>>();

		LinkCommand(String label, List requirements, List linkables, boolean link) {
			super(label);
			this.requirements = new ArrayList(requirements);
			this.link = link;
			for (Object linkable : linkables) {
				refs.add(((ILinkable) linkable).getRef().getSerializedForm());
			}
		}

		protected CommandResult doExecuteWithResult(IProgressMonitor monitor, IAdaptable info) {
			for (Object o : requirements) {
				RpRequirement requirement = (RpRequirement) o;
				before.put(requirement, new ArrayList<String>(requirement.getLinkedRefs()));
				if (!link) {
					requirement.getLinkedRefs().clear();
				}
				for (String ref : refs) {
					if (link && !requirement.getLinkedRefs().contains(ref)) {
						requirement.getLinkedRefs().add(ref);
					}
				}
			}
			return CommandResult.newOKCommandResult();
		}

		protected CommandResult doUndoWithResult(IProgressMonitor monitor, IAdaptable info) {
			for (Map.Entry<RpRequirement, List<String>> entry : before.entrySet()) {
				entry.getKey().getLinkedRefs().clear();
				entry.getKey().getLinkedRefs().addAll(entry.getValue());
			}
			return CommandResult.newOKCommandResult();
		}

		protected CommandResult doRedoWithResult(IProgressMonitor monitor, IAdaptable info) {
			return doExecuteWithResult(monitor, info);
		}
	}

	private static ICommand execute(ICommand command) {
		try {
			command.execute(new NullProgressMonitor(), null);
		} catch (ExecutionException e) {
			return null;
		}
		return command;
	}

	/**
	 * The interactive flag is ignored: the command is built the same way whether or not the caller
	 * allows user interaction.
	 */
	public static ICommand getLinkCommand(List requirements, List linkables, boolean interactive) {
		return new LinkCommand("Link Requirements", requirements, linkables, true); //$NON-NLS-1$
	}

	public static ICommand executeLinkCommand(List requirements, List linkables, boolean interactive) {
		return execute(getLinkCommand(requirements, linkables, interactive));
	}

	public static ICommand executeUnlinkCommand(List requirements) {
		return execute(new LinkCommand("Unlink Requirements", requirements, new ArrayList(), false)); //$NON-NLS-1$
	}

	public static ICommand getCreateElementsCommand(List requirements, ILinkable container, DropTargetEvent event,
			Object rawTarget, boolean interactive) throws RpException {
		// Fails on every call, so executeCreateElementsCommand below never reaches execute; in the
		// integration this factory returns a command that creates model elements in the container.
		throw new RpException("No modelling tool here creates elements for requirements"); //$NON-NLS-1$
	}

	public static ICommand executeCreateElementsCommand(List requirements, ILinkable container, DropTargetEvent event,
			Object rawTarget, boolean interactive) throws RpException {
		return execute(getCreateElementsCommand(requirements, container, event, rawTarget, interactive));
	}
}
