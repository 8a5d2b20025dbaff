package com.ibm.datatools.metadata.server.browser.ui.commands;

import com.ibm.datatools.metadata.server.browser.core.model.Diagram;
import com.ibm.datatools.metadata.server.browser.core.model.Link;
import com.ibm.datatools.metadata.server.browser.core.model.Node;
import com.ibm.datatools.metadata.server.browser.core.model.RelationshipLink;

import org.eclipse.gef.commands.Command;

/**
 * Connects a relationship link between two nodes, or, given only the link, takes it off the diagram
 * and its nodes (its deletion); undone by the reverse.
 */
public class RelationshipConnectionCommand extends Command {

	private static final String ConnectionCommand_Label = "Relationship link"; //$NON-NLS-1$

	protected Node _source;

	protected Node _target;

	protected RelationshipLink _link;

	private Diagram _diagram;

	private Node _oldSource;

	private Node _oldTarget;

	public RelationshipConnectionCommand() {
		super(ConnectionCommand_Label);
	}

	public boolean canExecute() {
		return _link != null && (_source == null) == (_target == null) && (_source == null || _source != _target);
	}

	public void execute() {
		if (_source != null) {
			connect(_source, _target, _source.getDiagram());
		} else {
			_oldSource = _link.getRelationshipSourceNode();
			_oldTarget = _link.getRelationshipTargetNode();
			_diagram = _link.getDiagram();
			disconnect();
		}
	}

	private void connect(Node source, Node target, Diagram diagram) {
		if (diagram != null) {
			_link.setDiagram(diagram);
		}
		// the link's ends keep the nodes' inverse lists (a source node lists the link among its
		// relationship target links, as the node manager reads them)
		_link.setRelationshipSourceNode(source);
		_link.setRelationshipTargetNode(target);
	}

	private void disconnect() {
		_link.setRelationshipSourceNode(null);
		_link.setRelationshipTargetNode(null);
		if (_link.getDiagram() != null) {
			_link.getDiagram().getLinks().remove(_link);
		}
	}

	public void undo() {
		if (_source != null) {
			disconnect();
		} else if (_oldSource != null && _oldTarget != null) {
			connect(_oldSource, _oldTarget, _diagram);
		}
	}

	public void redo() {
		execute();
	}

	public Link getLink() {
		return _link;
	}

	public void setLink(RelationshipLink link) {
		_link = link;
	}

	public void setSource(Node source) {
		_source = source;
	}

	public void setTarget(Node target) {
		_target = target;
	}
}
