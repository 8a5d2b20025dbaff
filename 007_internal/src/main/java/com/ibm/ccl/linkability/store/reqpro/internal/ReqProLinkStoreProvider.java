/*
 * Connects ReqPro requirements to other linkables for the link store service. It answers whether
 * linkables have links, builds an action that unlinks every requirement behind a selection, and
 * turns a drop of requirements onto a target into an element-creation command or a link command.
 * Each provides method guards its matching Impl method; providesHasLinks does the real lookup, so
 * hasLinksImpl can simply return true. Both drop entry points share providesDrop as the guard and
 * dropHelper as the worker, and differ only in whether the command is executed or just returned.
 * Creation is chosen only when shouldCreate and canCreate both agree.
 */
package com.ibm.ccl.linkability.store.reqpro.internal;

import com.ibm.ccl.linkability.core.ILinkable;
import com.ibm.ccl.linkability.core.internal.service.store.DropData;
import com.ibm.ccl.linkability.core.internal.service.store.ILink;
import com.ibm.ccl.linkability.provider.reqpro.internal.ReqProLinkProviderPlugin;
import com.ibm.ccl.linkability.provider.reqpro.internal.service.ReqProLinkable;
import com.ibm.ccl.linkability.provider.ui.service.store.AbstractLinkStoreProvider;
import com.ibm.ccl.tdi.reqpro.core.internal.settings.CreationPolicy;
import com.ibm.ccl.tdi.reqpro.core.internal.settings.ProjectSettings;
import com.ibm.ccl.tdi.reqpro.ui.internal.commands.RpUiTDICommandFactory;
import com.ibm.ccl.tdi.reqpro.ui.internal.dnd.DragDropUtil;
import com.ibm.ccl.tdi.reqpro.ui.internal.util.RequirementUtil;
import com.ibm.xtools.reqpro.dataaccess.internal.api.exceptions.RpException;
import com.ibm.xtools.reqpro.dataaccess.internal.api.util.RpApplicationUtil;
import com.ibm.xtools.reqpro.dataaccess.model.internal.api.RpProject;
import com.ibm.xtools.reqpro.dataaccess.model.internal.api.RpRequirement;
import com.ibm.xtools.reqpro.ui.internal.actions.BusyAction;
import com.ibm.xtools.reqpro.ui.internal.l10n.ReqProUIMessages;
import com.ibm.xtools.reqpro.ui.internal.util.ErrorUtil;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.action.IAction;

public class ReqProLinkStoreProvider extends AbstractLinkStoreProvider {
	/*
	 * @see com.ibm.ccl.linkability.provider.ui.service.store.AbstractLinkStoreProvider#providesHasLinks(com.ibm.ccl.linkability.core.ILinkable[])
	 */
	public boolean providesHasLinks(ILinkable[] linkables) {

		// Returns on the first linkable found to have a link, so an empty array yields false.
		// ReqPro linkables are tested for a direct link on their requirement; any other linkable
		// counts as linked if ReqPro resolves its serialized reference to a requirement.
		for (int i = 0; i < linkables.length; i++) {
			ILinkable linkable = linkables[i];

			if( linkable instanceof ReqProLinkable ) {
				RpRequirement reqVer = (RpRequirement) linkable.getTarget();
				if (RequirementUtil.isRequirementDirectlyLinked(reqVer)) {
					return true;
				}
			} else {
				RpRequirement reqVer = RpApplicationUtil.findRequirementExt(linkable.getRef().getSerializedForm());
				if (reqVer != null) {
					return true;
				}
			}
		}

		return false;
	}	

	/*
	 * @see com.ibm.ccl.linkability.provider.ui.service.store.AbstractLinkStoreProvider#hasLinksImpl(com.ibm.ccl.linkability.core.ILinkable[])
	 */
	public boolean hasLinksImpl(ILinkable[] linkables) {
		// If this method is called, the providesHasLinks returned true and the
		// provider is claiming that any check over 
		// the linkables has links. Therefore, we just return gracefully.
		return true;
	}

	/*
	 * @see com.ibm.ccl.linkability.provider.ui.service.store.AbstractLinkStoreProvider#providesGetLinks(com.ibm.ccl.linkability.core.ILinkable[])
	 */
	public boolean providesGetLinks(ILinkable[] linkables) {
		// Claims every set of linkables.
		return true;
	}

	/*
	 * @see com.ibm.ccl.linkability.provider.ui.service.store.AbstractLinkStoreProvider#getLinksImpl(com.ibm.ccl.linkability.core.ILinkable[])
	 */
	public ILink[] getLinksImpl(ILinkable[] linkables) {
		// Links are not supplied through this method.
		return null;
	}
	
	/**
	 * Claimed for every selection; getUnlinkAllActionImpl returns null when it finds nothing to
	 * unlink.
	 */
	public boolean providesGetUnlinkAllAction(ILinkable[] linkables) {
		return true;
	}

	/**
	 * Requirements come straight from ReqPro linkables, and from other linkables by looking up
	 * their serialized reference. A lookup that throws is only traced when debug is on, so that
	 * linkable is skipped rather than failing the whole action.
	 */
	public IAction getUnlinkAllActionImpl(final ILinkable[] linkables) {
		final ArrayList requirements = new ArrayList();
		for (int i = 0; i < linkables.length; i++) {
			ILinkable linkable = linkables[i];
			// Just transfer the store implementation
			if (linkable instanceof ReqProLinkable) {
				RpRequirement reqVer = (RpRequirement) linkable.getTarget();
				requirements.add(reqVer);
			} else {
				// ask reqpro
				String uri = linkable.getRef().getSerializedForm();
				try {
					List reqVers = RpApplicationUtil.findRequirements(uri);
					if (reqVers.size() > 0) {
						requirements.addAll(reqVers);
					}
				} catch (RpException e) {
					if(ReqProLinkProviderPlugin.OPTION_DEBUG.isEnabled()) {
						ReqProLinkProviderPlugin.OPTION_DEBUG.catching(getClass(), "getUnlinkAllActionImpl", e); //$NON-NLS-1$
					}
				}
				
			}
		}
		// With no requirements collected there is nothing to unlink, so no action is offered at
		// all.
		if (requirements.isEmpty()) {
			return null;
		}
		
		// Action that unlinks all collected requirements.
		
		BusyAction action = new BusyAction() {
			// The captured list is unlinked when the action runs, not when it is built.
			public void doRun() {
				RpUiTDICommandFactory.executeUnlinkCommand(requirements);
			}
		};
		
		return action;
	}
	
	public boolean providesGetDropCommand(ILinkable[] dragSources, ILinkable dropTarget, DropData dropData) {
		return providesDrop(dragSources, dropTarget, dropData);
	}
	
	public ICommand getDropCommandImpl(ILinkable[] dragSources, ILinkable dropTarget, DropData dropData) {
		return dropHelper(dragSources, dropTarget, dropData, false);
	}
	
	public boolean providesDoDrop(ILinkable[] dragSources, ILinkable dropTarget, DropData dropData) {
		return providesDrop(dragSources, dropTarget, dropData);
	}
	
	public ICommand doDropImpl(ILinkable[] dragSources, ILinkable dropTarget, DropData dropData) {
		return dropHelper(dragSources, dropTarget, dropData, true);
	}
	
	/**
	 * Only the first source is inspected here; dropHelper later checks every source and returns
	 * null if any target is not a requirement.
	 */
	private boolean providesDrop(ILinkable[] dragSources, ILinkable dropTarget, DropData dropData) {
		if (dragSources == null || dragSources.length == 0) {
			return false;
		}
		
		if (dropTarget == null) {
			return false;
		}
		
		Object target = dragSources[0].getTarget();
		
		// We only support sources of requirements.
		if (!(target instanceof RpRequirement)) {
			return false;
		}
		
		return true;
	}
	
	private ICommand dropHelper(ILinkable[] dragSources, ILinkable dropTarget, DropData dropData, boolean execute) {
		
		// providesDrop has already confirmed that the first source's target is a requirement, so
		// this cast relies on that guard running first.
		RpRequirement firstReqVer = (RpRequirement) dragSources[0].getTarget();
		ArrayList reqVerSources = new ArrayList();
		
		for (int i = 0; i < dragSources.length; i++) {
			if (!(dragSources[i].getTarget() instanceof RpRequirement)) {
				return null;
			}
			
			reqVerSources.add(dragSources[i].getTarget());
		}
		
		// The first requirement's project and type decide for all sources. For example, a drop on
		// a non-container target always falls through to linking, whatever the policies say.
		if (shouldCreate(firstReqVer.getProject(), dropTarget) && canCreate(firstReqVer, dropTarget)) {
			// Create elements for the dropped requirements.
			
           	try {
           		if (execute) {
           			return RpUiTDICommandFactory.executeCreateElementsCommand(reqVerSources, dropTarget,
           				dropData.getDropTargetEvent(), dropData.getRawDropTarget(), true);
           		}
           		return RpUiTDICommandFactory.getCreateElementsCommand(reqVerSources, dropTarget,
           			dropData.getDropTargetEvent(), dropData.getRawDropTarget(), true);
			} catch (RpException ex) {
				String message = ReqProUIMessages._ERROR_CreateElementAction_Error_text;
           		ErrorUtil.openError(message, ex);
			}
           	return null;
		}
		
		// Otherwise, just create a link.
		ArrayList targetLinkables = new ArrayList();
		targetLinkables.add(dropTarget);
		if (execute) {
			// Executed drops on WBMPROXY targets are not handled
			if (dropTarget.getLinkableKind().getId().compareTo("WBMPROXY") == 0) { //$NON-NLS-1$
				return null;
			}
			return RpUiTDICommandFactory.executeLinkCommand(reqVerSources, targetLinkables, true);
		} else {
			return RpUiTDICommandFactory.getLinkCommand(reqVerSources, targetLinkables, true);
		}
	}

	/**
	 * Check if the element creation policy for the requirement's type and the linkable's domain
	 * names an element kind that can be created.
	 *
	 * @param firstReqVer - the requirement to create an element for
	 * @param linkable - the drop target
	 * @return true - can create, false otherwise
	 */
	private boolean canCreate(RpRequirement firstReqVer, ILinkable linkable) {
		ProjectSettings projSettings;

		projSettings = ProjectSettings.getInstance();

		try {
			// The policy is looked up by project, by the prefix of the requirement's type and by
			// the drop target's domain. A kind of none, a missing kind, a kind that cannot be
			// created, or an RpException all mean no creation.
			CreationPolicy curCreationPolicy = projSettings.getElementCreationPolicy(firstReqVer.getProject(),
				firstReqVer.getReqType().getReqPrefix(), linkable.getDomain());
			
			if(curCreationPolicy.isElementKindAsNone()) {
				return false;
			}
			
			if(curCreationPolicy.getElementKind() == null) {
				return false;
			}
			
			if(!curCreationPolicy.getElementKind().getInternal().isCreatable()) {
				return false;
			}
       	} catch (RpException e) {
			return false;
		}
       	return true;
	}


	private boolean shouldCreate(RpProject curProject, ILinkable linkable) {
		// Only container targets can receive new children, and for them the project's
		// drag-and-drop policy must be exactly "DndCreatesChild". Non-container targets never
		// trigger creation.
		if (linkable.getLinkableKind().getInternal().isContainer()) {
			String policy = DragDropUtil.getDragAndDropPolicy(curProject);
			if(policy.equals("DndCreatesChild")) { //$NON-NLS-1$
				return true;
			}
		}
		return false;
	}
	
}
