package com.ibm.datatools.metadata.discovery.result;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;

/**
 * The discovered state of mapping lines: a line found by discovery carries the discovered
 * status annotation until the user accepts it.
 */
public class DiscoveryHelper {

	/** Whether the line was found by discovery and is not accepted yet. */
	public static boolean isDiscoveredLine(MSLMappingSpecification line) {
		return line != null
				&& DiscoveryAnnotationObject.STATUS_DISCOVERED.equals(line.getAnnotations().get(DiscoveryAnnotationObject.STATUS));
	}

	/** Whether the mapping's line was found by discovery and is not accepted yet. */
	public static boolean isDiscoveredLine(MSLMapping mapping) {
		return mapping != null && isDiscoveredLine(mapping.getSpecification());
	}

	/** Whether the line maps at least one source path to at least one target path, none empty. */
	public static boolean isValid(MSLMappingSpecification line) {
		if (line == null)
			return false;
		return hasPaths(line.getInputs()) && hasPaths(line.getOutputs());
	}

	private static boolean hasPaths(EList paths) {
		if (paths == null || paths.isEmpty())
			return false;
		for (Iterator it = paths.iterator(); it.hasNext();) {
			Object p = it.next();
			if (!(p instanceof MSLPath))
				return false;
			String value = ((MSLPath) p).getValue();
			if (value == null || value.trim().length() == 0)
				return false;
		}
		return true;
	}

	/** Marks the line as discovered (not accepted). */
	public static void markAsDiscoveredLine(MSLMappingSpecification line) {
		line.getAnnotations().put(DiscoveryAnnotationObject.STATUS, DiscoveryAnnotationObject.STATUS_DISCOVERED);
	}

	/** Accepts a discovered line: it becomes a confirmed line (its measurements stay). */
	public static void acceptLine(MSLMappingSpecification line) {
		line.getAnnotations().removeKey(DiscoveryAnnotationObject.STATUS);
	}
}
