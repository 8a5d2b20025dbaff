// Stand-in for com.ibm.xtools.umlviz.ui.internal.commands.AbstractDomainElementCommand of the UML visualisation
// (another product, not served): a command that makes an element of the domain (source) model and records it in
// its domain element info.
package com.ibm.xtools.umlviz.ui.internal.commands;

import com.ibm.xtools.umlviz.ui.internal.util.DomainElementInfo;

import org.eclipse.gmf.runtime.common.core.command.AbstractCommand;

public abstract class AbstractDomainElementCommand extends AbstractCommand {

	private final DomainElementInfo domainElementInfo;

	protected AbstractDomainElementCommand(String label, DomainElementInfo domainElementInfo) {
		super(label);
		this.domainElementInfo = domainElementInfo;
	}

	/** Where the domain element made is recorded. */
	public DomainElementInfo getDomainElementInfo() {
		return domainElementInfo;
	}
}
