// Stands in for the linkability framework's AbstractLinkStoreProvider (com.ibm.ccl.linkability.provider.ui.service.
// store): a store of links asked in turn by the link service; each question is answered by the *Impl method when
// the provider says it provides it, else it has no answer (no links, no action, no command): whether there are
// links, the unlink-all action and the drop.
package com.ibm.ccl.linkability.provider.ui.service.store;

import com.ibm.ccl.linkability.core.ILinkable;
import com.ibm.ccl.linkability.core.internal.service.store.DropData;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.action.IAction;

public abstract class AbstractLinkStoreProvider {

	public boolean hasLinks(ILinkable[] linkables) {
		return providesHasLinks(linkables) && hasLinksImpl(linkables);
	}

	public IAction getUnlinkAllAction(ILinkable[] linkables) {
		return providesGetUnlinkAllAction(linkables) ? getUnlinkAllActionImpl(linkables) : null;
	}

	public ICommand doDrop(ILinkable[] dragSources, ILinkable dropTarget, DropData dropData) {
		return providesDoDrop(dragSources, dropTarget, dropData) ? doDropImpl(dragSources, dropTarget, dropData) : null;
	}

	public boolean providesHasLinks(ILinkable[] linkables) {
		return false;
	}

	public boolean hasLinksImpl(ILinkable[] linkables) {
		return false;
	}

	public boolean providesGetUnlinkAllAction(ILinkable[] linkables) {
		return false;
	}

	public IAction getUnlinkAllActionImpl(ILinkable[] linkables) {
		return null;
	}

	public boolean providesDoDrop(ILinkable[] dragSources, ILinkable dropTarget, DropData dropData) {
		return false;
	}

	public ICommand doDropImpl(ILinkable[] dragSources, ILinkable dropTarget, DropData dropData) {
		return null;
	}
}
