package com.ibm.datatools.metadata.mapping.edit.command;

import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLStructure;

import java.util.Iterator;
import java.util.List;

/**
 * What the mapping commands do to the mapping model: a mapping specification is added to or taken from its
 * parent structure (the model's item providers keep the peer mapping of the mapping root in step), and a
 * mapping's label names its inputs and outputs.
 */
public class Commands {

	/** Makes mapping a child of parent. */
	public static void AddMapping(MSLMappingSpecification mapping, MSLStructure parent) {
		parent.getChildren().add(mapping);
	}

	/** Takes mapping from its parent and returns that parent (null when it had none). */
	public static MSLStructure RemoveMapping(MSLMappingSpecification mapping) {
		MSLStructure parent = mapping.getParent();
		if (parent != null) {
			parent.getChildren().remove(mapping);
		}
		return parent;
	}

	/** "input, input -> output": the last step of each input and output path. */
	public static String getLabel(MSLMappingSpecification mapping) {
		return names(mapping.getInputs()) + " -> " + names(mapping.getOutputs()); //$NON-NLS-1$
	}

	private static String names(List paths) {
		StringBuffer text = new StringBuffer();
		for (Iterator i = paths.iterator(); i.hasNext();) {
			Object o = i.next();
			String value = o instanceof MSLPath ? ((MSLPath) o).getValue() : null;
			if (value == null) {
				continue;
			}
			if (value.endsWith("/")) { //$NON-NLS-1$
				value = value.substring(0, value.length() - 1);
			}
			if (text.length() > 0) {
				text.append(", "); //$NON-NLS-1$
			}
			text.append(value.substring(value.lastIndexOf('/') + 1));
		}
		return text.toString();
	}
}
