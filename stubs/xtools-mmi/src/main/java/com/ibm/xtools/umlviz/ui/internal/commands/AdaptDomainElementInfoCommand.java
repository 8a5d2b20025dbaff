// Stand-in for com.ibm.xtools.umlviz.ui.internal.commands.AdaptDomainElementInfoCommand of the UML visualisation
// (another product, not served): shows the domain element a creating command made as a UML element of a kind
// (through the model mapping service); its result is that UML element.
package com.ibm.xtools.umlviz.ui.internal.commands;

import com.ibm.xtools.mmi.core.services.map.ModelMappingService;
import com.ibm.xtools.umlviz.ui.internal.util.DomainElementInfo;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.transaction.TransactionalEditingDomain;
import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;
import org.eclipse.gmf.runtime.common.core.command.CommandResult;

public class AdaptDomainElementInfoCommand extends AbstractCommand {

	private final TransactionalEditingDomain domain;
	private final DomainElementInfo info;
	private final EClass kind;

	public AdaptDomainElementInfoCommand(String label, TransactionalEditingDomain domain, DomainElementInfo info, EClass kind) {
		super(label);
		this.domain = domain;
		this.info = info;
		this.kind = kind;
	}

	protected CommandResult doExecuteWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		Object element = this.info.getDomainElement();
		if (element == null) {
			return CommandResult.newCancelledCommandResult();
		}
		EObject target = ModelMappingService.getInstance().adapt(domain, element, kind);
		return target == null ? CommandResult.newErrorCommandResult("no " + kind.getName() + " for " + element) //$NON-NLS-1$ //$NON-NLS-2$
				: CommandResult.newOKCommandResult(target);
	}

	protected CommandResult doUndoWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		return CommandResult.newOKCommandResult();
	}

	protected CommandResult doRedoWithResult(IProgressMonitor progressMonitor, IAdaptable info) {
		return doExecuteWithResult(progressMonitor, info);
	}
}
