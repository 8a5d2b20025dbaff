package com.ibm.datatools.diagram.er.layout.ilog.editparts;

import ilog.views.eclipse.graphlayout.edit.requests.SetGraphLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLabelLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLayoutRequest;
import ilog.views.eclipse.graphlayout.edit.requests.SetLinkLayoutRequest;
import ilog.views.eclipse.graphlayout.gmf.edit.editpolicies.DefaultGMFLayoutEditPolicy;
import ilog.views.eclipse.graphlayout.runtime.IlvGraphLayout;

import org.eclipse.gef.commands.Command;
import org.eclipse.gef.commands.CompoundCommand;

/**
 * A <code>DefaultGMFLayoutEditPolicy</code> that also registers and unregisters the layout
 * listeners of the diagram edit part.
 */
public class ILogBasicLayoutEditPolicy extends DefaultGMFLayoutEditPolicy{
	
	/**
	 * The policy is bound to one diagram edit part, and every listener change goes through it.
	 */
	private ILogDiagramEditPart editPart;
	
	public ILogBasicLayoutEditPolicy(ILogDiagramEditPart editPart){
		this.editPart = editPart;
	}

	/**
         * Override to have this edit part listen to layout changes and to construct a command
	 * if necessary to add layout event listeners to new layouts or to remove old ones.
	 */
	@Override
	protected Command getSetGraphLayoutCommand(SetGraphLayoutRequest request) {
		// The base command is built first. The listener command is appended after it, so when it
		// runs the new layout is installed and the listener attaches to that layout.
		Command setGraphLayoutCommand = super.getSetGraphLayoutCommand(request);

		IlvGraphLayout newLayout = (IlvGraphLayout) ((SetLayoutRequest) request).getLayout();
		// Read before the returned command executes, so this is still the layout being replaced.
		IlvGraphLayout currentGraphLayout = editPart.getLayoutSource().getGraphLayout();
		editPart.getLayoutSource().getLinkLayout();
		Command addLayoutListenerCommand = null;
		if (newLayout == null) {
			// When the layout is being cleared, the listener is removed now, while the command is
			// built, not when it executes.
			editPart.removeGraphLayoutEventListener();
		} else if (currentGraphLayout == null
				|| ! newLayout.getClass().isInstance(currentGraphLayout)) {
			// The listener is moved only when the current layout is missing or is not an instance
			// of the new layout's class. A layout of the same class keeps its existing
			// registration.
			editPart.removeGraphLayoutEventListener();
			addLayoutListenerCommand = createGraphLayoutEventListenerCommand(editPart);
		}

		// If the base policy returns null, the listener command is dropped and null is returned.
		if (addLayoutListenerCommand != null && setGraphLayoutCommand != null) {
			CompoundCommand cc = new CompoundCommand(setGraphLayoutCommand.getLabel());
            cc.add(setGraphLayoutCommand);
            cc.add(addLayoutListenerCommand);
            return cc;
        }

		return setGraphLayoutCommand;
	}
	
	/**
	 * Override to have this edit part listen to layout changes and to construct a command
         * if necessary to add layout event listeners to new layouts or to remove old ones.
	 */
	@Override
	protected Command getSetLinkLayoutCommand(SetLinkLayoutRequest request) {
		Command setLinkLayoutCommand = super.getSetLinkLayoutCommand(request);
		
		IlvGraphLayout newLayout = (IlvGraphLayout) ((SetLayoutRequest)request).getLayout();
		IlvGraphLayout currentLinkLayout = editPart.getLayoutSource().getLinkLayout();
		Command addLayoutListenerCommand = null;
		if (newLayout == null) {
			editPart.removeLinkLayoutEventListener();
		} else if (currentLinkLayout == null
				|| ! newLayout.getClass().isInstance(currentLinkLayout)) {
			// A link listener is moved when no link layout existed before or when the new link
			// layout is of a different class. A layout of the same class keeps its registration.
			editPart.removeLinkLayoutEventListener();
			addLayoutListenerCommand = createLinkLayoutEventListenerCommand(editPart);	
		}
		
		if (addLayoutListenerCommand != null && setLinkLayoutCommand != null) {
			CompoundCommand cc = new CompoundCommand(setLinkLayoutCommand.getLabel());
			cc.add(setLinkLayoutCommand);
			cc.add(addLayoutListenerCommand);
			return cc;
		}		
		
		return setLinkLayoutCommand;
	}
	
	@Override
	protected Command getSetLabelLayoutCommand(SetLabelLayoutRequest request) {
		getTargetEditPart(request);
		
		return super.getSetLabelLayoutCommand(request);		
	}
	

	protected Command createGraphLayoutEventListenerCommand(final ILogDiagramEditPart editPart) {

        return new Command("add graph layout listener") {
            @Override
			public void execute() {
                // The layout is looked up when this runs, so the listener goes on whatever graph
                // layout the source holds at that moment.
                editPart.addGraphLayoutEventListener();
            } };
	}
	
	
	protected Command createLinkLayoutEventListenerCommand(final ILogDiagramEditPart editPart) {

	        return new Command("add link layout listener") {
	            @Override
				public void execute() {
	                editPart.addLinkLayoutEventListener();
	            } };
		}
}
