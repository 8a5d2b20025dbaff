package com.ibm.datatools.metadata.mapping.scenario.axsd.policy;

import com.ibm.datatools.metadata.mapping.editor.policy.IMappingPolicy;
import com.ibm.datatools.metadata.mapping.editor.policy.MappingContext;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.providers.impl.FileWrapperNode;
import com.ibm.datatools.metadata.mapping.ui.viewprovider.sql.RDBNode;
import com.ibm.datatools.metadata.mapping.ui.viewprovider.xsd.XSDWrapperNode;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDFeature;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDParticleContent;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * @see IMappingPolicy
 */
public class AXSDMappingPolicy implements IMappingPolicy {

	/**
	 * @see IMappingPolicy#canCreateMapping(Collection, Collection,
	 *      MappingContext, MSLMappingSpecification)
	 */
	public boolean canCreateMapping(Collection sources, Collection targets,
			MappingContext context, MSLMappingSpecification parent) {

		// Target side is checked with side 2 against every nested mapping, so a target already
		// used anywhere blocks a new mapping while a reused source is allowed.
		if (sources.size() == 1
				&& targets.size() == 1
				&& isSelectionMappable(sources, context)
				&& isSelectionMappable(targets, context)
				&& getMappedNodes(targets, parent, 2).isEmpty())
			// Both source and target selections are mappable and
			// target element is not yet mapped -- only support unique source to
			// target mappings.
			return true;

		else
			return false;
	}

	/**
	 * @see IMappingPolicy#canCreateHalfMapping(Collection, Collection,
	 *      MappingContext, MSLMappingSpecification)
	 */
	public boolean canCreateHalfMapping(Collection sources, Collection targets,
			MappingContext context, MSLMappingSpecification parent) {

		// A null parent is rejected here, and the source must not already appear as an input (side
		// 1) of any nested mapping.
		if (sources.size() == 1 && parent != null
				&& isSelectionHalfMappable(sources, context)
				&& getMappedNodes(sources, parent, 1).isEmpty())
			return true;

		else
			return false;
	}

	/**
	 * @see IMappingPolicy#canAddToMapping(Collection, Collection, Collection,
	 *      MappingContext, MSLMappingSpecification)
	 */
	public boolean canAddToMapping(Collection sources, Collection targets,
			Collection mappings, MappingContext context,
			MSLMappingSpecification parent) {

		// Rejects the action only when both source and target are already in this mapping; if
		// either is new, adding is allowed.
		if (sources.size() == 1
				&& targets.size() == 1
				&& mappings.size() == 1
				&& isSelectionMappable(sources, context)
				&& isSelectionMappable(targets, context)) {
			// Only allow one source to one target at a time.
			MSLMapping mapping = (MSLMapping) mappings.iterator().next();

			// These casts assume the selections hold IWrapperNode objects; any other element type
			// throws ClassCastException.
			IWrapperNode source = (IWrapperNode) sources.iterator().next();
			IWrapperNode target = (IWrapperNode) targets.iterator().next();

			// If the selected source and target are already contained in the
			// mapping, do not apply.
			if (nodeIsInMapping(source, mapping, 1)
					&& nodeIsInMapping(target, mapping, 2))
				return false;
			else
				return true;
		} else
			return false;
	}

	/**
	 * Iterate over the selection.
	 * 
	 * @param selection
	 *            - NodeWrapper objects.
	 * @param context
	 *            - mapping context telling whether this is a group mapping
	 * @return If all of the elements in the selection are mappable.
	 */
	protected boolean isSelectionMappable(Collection selection,
			MappingContext context) {

		// An empty selection passes the loop and returns true, so callers check sizes first.
		for (Iterator i = selection.iterator(); i.hasNext();) {
			IWrapperNode selectedNode = (IWrapperNode) i.next();

			// In group mode only tables or root XSD nodes pass; otherwise only columns or
			// value-holding XSD features pass.
			if (context.isGroupMapping()) {
				if (!isGroupMappable(selectedNode))
					return false;
			} else {
				if (!isValueMappable(selectedNode))
					return false;
			}
		}
		return true;
	}

	/**
	 * Iterate over the selection.
	 * 
	 * @param selection
	 *            - NodeWrapper objects.
	 * @param context
	 *            - mapping context telling whether this is a group mapping
	 * @return If all of the elements in the selection are mappable.
	 */
	protected boolean isSelectionHalfMappable(Collection selection,
			MappingContext context) {

		// Same rules as isSelectionMappable; a half mapping gets no looser checks.
		for (Iterator i = selection.iterator(); i.hasNext();) {
			IWrapperNode selectedNode = (IWrapperNode) i.next();

			if (context.isGroupMapping()) {
				if (!isGroupMappable(selectedNode))
					return false;
			} else {
				if (!isValueMappable(selectedNode))
					return false;
			}
		}
		return true;
	}

	/**
	 * Is node mappable.
	 * 
	 * @param node
	 *            - NodeWrapper for selection.
	 * @return True if the node is mappable.
	 */
	public boolean isMappable(IWrapperNode node) {
		// Node types other than RDBNode and XSDWrapperNode are never mappable.
		if (node instanceof RDBNode)
			return isMappable((RDBNode) node);
		else if (node instanceof XSDWrapperNode)
			return isMappable((XSDWrapperNode) node);
		else
			return false;
	}

	/**
	 * Returns true if the node can take part in a group mapping.
	 */
	public boolean isGroupMappable(IWrapperNode node) {
		if (node instanceof RDBNode)
			return isGroupMappable((RDBNode) node);
		else if (node instanceof XSDWrapperNode)
			return isGroupMappable((XSDWrapperNode) node);
		else
			return false;
	}

	/**
	 * Returns true if the node can take part in a value mapping.
	 */
	public boolean isValueMappable(IWrapperNode node) {
		if (node instanceof RDBNode)
			return isValueMappable((RDBNode) node);
		else if (node instanceof XSDWrapperNode)
			return isValueMappable((XSDWrapperNode) node);
		else
			return false;
	}

	/**
	 * Is RDB node mappable.
	 * 
	 * @param node
	 *            - NodeWrapper for selection.
	 * @return True if the node is mappable.
	 */
	protected boolean isMappable(RDBNode node) {
		Object data = node.getData();

		// This check repeats inside isGroupMappable and isValueMappable, so it only
		// short-circuits.
		if (!(data instanceof SQLObject))
			return false;

		if (!isGroupMappable(node) && !isValueMappable(node))
			return false;

		return true;
	}

	/**
	 * Returns true if the table is mappable.
	 */
	protected boolean isGroupMappable(RDBNode node) {
		Object data = node.getData();

		if (!(data instanceof SQLObject))
			return false;

		// Only tables can be group mapped; other SQL objects such as columns fail here.
		return data instanceof Table;
	}

	/**
	 * Returns true if the column is mappable.
	 */
	protected boolean isValueMappable(RDBNode node) {
		Object data = node.getData();

		if (!(data instanceof SQLObject))
			return false;

		// Only columns can be value mapped.
		return data instanceof Column;
	}

	/**
	 * Is XSD node mappable.
	 * 
	 * @param node
	 *            - NodeWrapper for selection.
	 * @return True if the node is mappable.
	 */
	protected boolean isMappable(XSDWrapperNode node) {

		if (!(node.getData() instanceof XSDNamedComponent))
			return false;

		XSDNamedComponent xsdComponent = (XSDNamedComponent) node.getData();

		// Only element and attribute declarations qualify; named types and other components are
		// rejected.
		if (!(xsdComponent instanceof XSDElementDeclaration || xsdComponent instanceof XSDAttributeDeclaration)) {
			return false;
		}
		return true;
	}

	/**
	 * Returns true if the group is mappable.
	 */
	protected boolean isGroupMappable(XSDWrapperNode node) {

		// Group mapping on the XSD side is limited to root nodes, regardless of the component
		// kind.
		if (isRootNode(node))
			return true;

		return false;
	}

	/**
	 * Return true if the selected node is a root node. Root nodes have no
	 * parent or are contained directly in a file node.
	 * 
	 * @param node
	 *            - the selected node.
	 * @return True if the node is a root node.
	 */
	protected boolean isRootNode(XSDWrapperNode node) {

		IWrapperNode parent = node.getParent();
		if (parent == null)
			return true;

		// Nodes directly below a file node are root nodes
		if (parent instanceof FileWrapperNode) {
			return true;
		}
		return false;
	}

	/**
	 * Returns the particle for an element or attribute declaration. Returns
	 * null if the component is top level.
	 * 
	 * @param node -
	 *            the selected node
	 */
	protected XSDParticle getParticle(XSDWrapperNode node) {

		IWrapperNode localParent = node.getParent();

		// If this node is the schema node return null
		if (localParent == null)
			return null;

		// A parent that is not an XSD node, such as a file node, means the component is top level.
		if (!(localParent instanceof XSDWrapperNode))
			return null;

		// Assumes the data is an XSDComponent; other data throws ClassCastException.
		EObject container = ((XSDComponent) node.getData()).eContainer();
		if (container != null) {
			if (container instanceof XSDParticle) {
				XSDParticle particle = (XSDParticle) container;
				return particle;
			} else {
				return null;
			}
		}

		return null;
	}

	/**
	 * Is XSD node value mappable.
	 * 
	 * @param node
	 *            - NodeWrapper for selection.
	 * @return True if the node is a feature that can hold a value.
	 */
	protected boolean isValueMappable(XSDWrapperNode node) {

		// The cast in canHoldValue relies on this check having passed.
		if (!(node.getData() instanceof XSDFeature))
			return false;

		if (canHoldValue(node)) {
			return true;
		}
		return false;
	}

	/**
	 * Return true if the XSD component represented by the node can contain a
	 * value.
	 * 
	 * @param node -
	 *            XSD component wrapper.
	 * @return True if the XSD feature can contain a value.
	 */
	protected boolean canHoldValue(XSDWrapperNode node) {

		XSDFeature xsdFeature = (XSDFeature) node.getData();

		// Attributes can contain a value.
		if (xsdFeature instanceof XSDAttributeDeclaration) {
			return true;
		}

		// A reference element has no type of its own, so its resolved declaration's type is used
		// instead.
		XSDTypeDefinition type = xsdFeature.getType();
		if (type == null) {
			if (xsdFeature.getResolvedFeature() != null)
				type = xsdFeature.getResolvedFeature().getType();
		}
		if (type == null)
			return false;

		// If the wrapper (e.g. particle) has maxOccurs = 0 then cant hold value.
		if (maxOccursEqualZero(node)) {
			return false;
		}

		return true;
	}

	/**
	 * Determine if the Particle for the XSDElement or the Particle for any of
	 * its ancestor XSD elements has a maxOccurs of zero. Ancestor particles can
	 * prevent support mapping to an element because maxOccurs > zero is
	 * necessary to map to the ancestor elements.
	 * 
	 * @param wrapperNode -
	 *            XSDWrapper object for the target XSDElement
	 */
	protected boolean maxOccursEqualZero(XSDWrapperNode wrapperNode) {

		// Iterate through the particles of the parent and all ancestors of the
		// XSDElement represented by the wrapperNode.
		Object node;
		// Walks up the wrapper parents until the first non-XSD node or null; a single maxOccurs of
		// zero anywhere on the way makes the element unmappable.
		for (node = wrapperNode; node != null
				&& (node instanceof XSDWrapperNode); node = ((XSDWrapperNode) node)
				.getParent()) {
			Object data = ((XSDWrapperNode) node).getData();
			// Only data that is particle content and sits inside a particle is checked; other
			// ancestors are passed over.
			if (data instanceof XSDParticleContent) {
				Object eContainer = ((XSDParticleContent) data).eContainer();
				if (eContainer instanceof XSDParticle) {
					if (((XSDParticle) eContainer).getMaxOccurs() == 0)
						return true;
				}
			}
		}
		return false;
	}

	/**
	 * Returns a list of objects representing mapped nodes.
	 * 
	 * @param nodes
	 * @param parent
	 * @param side -
	 *            1 for source, 2 for target
	 * @return List
	 */
	protected List getMappedNodes(Collection nodes,
			MSLMappingSpecification parent, int side) {
		// Returns an empty list, never null, for a null parent or null nodes, so isEmpty() calls
		// on the result are safe.
		List result = new ArrayList();
		if (parent == null || nodes == null)
			return result;

		// Only the direct nested mappings of the map object are searched, not deeper levels.
		for (Iterator x = parent.getMapObject().getNested().iterator(); x
				.hasNext();) {
			MSLMapping current = (MSLMapping) x.next();
			// A node found in several mappings is added once per mapping, so the list can hold
			// duplicates.
			result.addAll(getNodesInMapping(nodes, current, side));
		}
		return result;
	}

	/**
	 * Returns list of objects representing mapped nodes
	 * 
	 * @param nodes
	 * @param mapping
	 * @param side -
	 *            1 for source, 2 for target
	 * @return List
	 */
	protected List getNodesInMapping(Collection nodes, MSLMapping mapping,
			int side) {
		List result = new ArrayList();
		if (mapping == null || nodes == null)
			return result;

		for (Iterator iterator = nodes.iterator(); iterator.hasNext();) {
			final IWrapperNode node = (IWrapperNode) iterator.next();
			if (node != null && nodeIsInMapping(node, mapping, side))
				result.add(node);
		}
		return result;
	}

	/**
	 * Check to see if node is already a participant in the mapping.
	 * 
	 * @param node
	 *            - the selected node.
	 * @param mapping
	 *            - the mapping to check.
	 * @param side -
	 *            1 to look at the inputs, otherwise the outputs.
	 * @return True if node is already a participant in the mapping.
	 */
	protected boolean nodeIsInMapping(IWrapperNode node, MSLMapping mapping,
			int side) {

		// Compare the paths of the mapping with the node location.
		List anchors = (side == 1) ? mapping
				.getSpecification().getInputs() : mapping
				.getSpecification().getOutputs();
		for (Iterator iter = anchors.iterator(); iter.hasNext();) {
			final MSLPath path = (MSLPath) iter.next();
			// Nodes match by exact string equality between the path's full XPath and the node
			// location.
			if (path != null
					&& path.getFullXPath() != null
					&& path.getFullXPath().equals(node.getLocation()))
				return true;
		}
		return false;
	}
}
