/*
 * Undoable GEF command that joins two nodes with a hierarchy link. Callers set the source, target
 * and link through the setters before the command runs, and canExecute checks them. Execute
 * registers the link on the target's diagram and in both nodes' link lists, and undo removes it
 * from the same three lists. Redo simply reruns execute.
 */
package com.ibm.datatools.metadata.server.browser.ui.commands;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.HierarchyLink;
import com.ibm.datatools.metadata.server.browser.core.model.Link;
import com.ibm.datatools.metadata.server.browser.core.model.Node;

import org.eclipse.gef.commands.Command;

public class HierarchyConnectionCommand extends Command {
	private static final String ConnectionCommand_Label = "Hierarchy link";
	private static final String ConnectionCommand_Description = "Hierarchy link connection command";

	protected Node _source;
	protected Node _target;
	protected HierarchyLink _link;

	public HierarchyConnectionCommand() {
		super(ConnectionCommand_Label);
	}

	/**
	 * A self-link, where source and target are the same node, is refused, as is any unset field.
	 */
	public boolean canExecute() {
		if ((_source != null) && (_target != null) && (_link != null)
				&& (_source != _target)) {
			return true;
		} else {
			return false;
		}
	}

	public void execute() {
		// The diagram comes from the target node, so the link joins the target's diagram; undo
		// looks it up the same way.
		Diagram diagram = _target.getDiagram();
		_link.setDiagram(diagram);
		diagram.getLinks().add(_link);
		// The source is the parent side: the link is a parent link of the target and a child link
		// of the source.
		_target.getParentLinks().add(_link);
		_source.getChildLinks().add(_link);
	}

	/**
	 * Returns the description string, not the label given to the constructor.
	 */
	public String getLabel() {
		return ConnectionCommand_Description;
	}

	public Node getSource() {
		return _source;
	}

	public Link getLink() {
		return _link;
	}

	public Node getTarget() {
		return _target;
	}

	public void redo() {
		execute();
	}

	public void setSource(Node newSource) {
		_source = newSource;
	}

	public void setTarget(Node newTarget) {
		_target = newTarget;
	}

	public void setLink(HierarchyLink newLink) {
		_link = newLink;
	}

	public void undo() {
		// Undo detaches the link from both nodes and removes it from the diagram's link list.
		_source.getChildLinks().remove(_link);
		_target.getParentLinks().remove(_link);
		_target.getDiagram().getLinks().remove(_link);
		_link.setDiagram(null);
	}

}
