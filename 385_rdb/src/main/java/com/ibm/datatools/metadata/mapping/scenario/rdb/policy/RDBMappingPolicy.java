package com.ibm.datatools.metadata.mapping.scenario.rdb.policy;

import com.ibm.datatools.metadata.mapping.editor.policy.IMappingPolicy;
import com.ibm.datatools.metadata.mapping.editor.policy.MappingContext;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.ui.providers.IWrapperNode;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * What the relational scenario lets the mapping editor map: in a group mapping source tables to one target table,
 * in a value mapping source columns to one target column (or no source: a constant), a target not yet mapped
 * under the parent mapping.
 * 
 * @see IMappingPolicy
 */
public class RDBMappingPolicy implements IMappingPolicy {

	public boolean canCreateMapping(Collection sources, Collection targets, MappingContext context,
			MSLMappingSpecification parent) {
		return !sources.isEmpty() && canCreateHalfMapping(sources, targets, context, parent);
	}

	public boolean canCreateHalfMapping(Collection sources, Collection targets, MappingContext context,
			MSLMappingSpecification parent) {
		return targets.size() == 1 && isSelectionMappable(sources, context) && isSelectionMappable(targets, context)
				&& !isMapped((IWrapperNode) targets.iterator().next(), parent);
	}

	public boolean canAddToMapping(Collection sources, Collection targets, Collection mappings,
			MappingContext context, MSLMappingSpecification parent) {
		if (mappings.size() != 1 || sources.isEmpty() || !isSelectionMappable(sources, context)
				|| !isSelectionMappable(targets, context))
			return false;
		// something selected must not be in the mapping yet
		MSLMapping mapping = (MSLMapping) mappings.iterator().next();
		for (Iterator i = sources.iterator(); i.hasNext();)
			if (!isInMapping((IWrapperNode) i.next(), mapping.getSpecification(), 1))
				return true;
		for (Iterator i = targets.iterator(); i.hasNext();)
			if (!isInMapping((IWrapperNode) i.next(), mapping.getSpecification(), 2))
				return true;
		return false;
	}

	/** Tables in a group mapping, columns in a value mapping. */
	protected boolean isSelectionMappable(Collection selection, MappingContext context) {
		for (Iterator i = selection.iterator(); i.hasNext();) {
			Object data = ((IWrapperNode) i.next()).getData();
			if (context.isGroupMapping() ? !(data instanceof Table) : !(data instanceof Column))
				return false;
		}
		return true;
	}

	/** Whether a mapping nested in parent (none without a parent) has the node as a target. */
	protected boolean isMapped(IWrapperNode node, MSLMappingSpecification parent) {
		if (parent == null)
			return false;
		for (Iterator i = parent.getMapObject().getNested().iterator(); i.hasNext();)
			if (isInMapping(node, ((MSLMapping) i.next()).getSpecification(), 2))
				return true;
		return false;
	}

	/** Whether the node is an input (side 1) or output (side 2) of the mapping, by its location. */
	protected boolean isInMapping(IWrapperNode node, MSLMappingSpecification mapping, int side) {
		for (Iterator i = (side == 1 ? mapping.getInputs() : mapping.getOutputs()).iterator(); i.hasNext();) {
			Object content = i.next();
			if (content instanceof MSLPath && node.getLocation().equals(((MSLPath) content).getFullXPath()))
				return true;
		}
		return false;
	}
}
