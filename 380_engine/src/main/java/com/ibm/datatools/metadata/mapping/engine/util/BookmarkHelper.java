/*
 * Finds the workspace bookmark markers that belong to one mapping specification, and builds a
 * readable "inputs -> outputs" label from the mapping's paths. Bookmarks are looked up on the
 * resource of the mapping's root specification and kept only when their "mapping-id" attribute
 * equals the mapping's id. The label is built by joining each side's paths with commas, then
 * placing an arrow between the two sides.
 */
package com.ibm.datatools.metadata.mapping.engine.util;

import com.ibm.datatools.metadata.mapping.engine.EnginePlugin;
import com.ibm.datatools.metadata.mapping.model.MSLMappingRootSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.util.MSLConfigureSlash;

import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class BookmarkHelper {

	/**
	 * Returns an empty vector, never null, when the spec, its root, the root's resource or the id
	 * is missing, or when looking up the root throws a RuntimeException.
	 */
	public static Vector getAllBookmarks(MSLMappingSpecification mappingSpec) {
		Vector result = new Vector();
		if (mappingSpec == null)
			return result;
		MSLMappingRootSpecification root = null;
		try {
			root = mappingSpec.getMappingRootSpecification();
		} catch (RuntimeException e) {
			return result;
		}
		if (root == null)
			return result;
		IResource resource = root.getIResource();
		if (resource == null)
			return result;
		// Markers lacking the attribute read as "" below, so an empty id would wrongly match every
		// such marker.
		if (mappingSpec.getId() == null || mappingSpec.getId().equals(""))
			return result;

		String attributeMappingID = mappingSpec.getId();

		try {
			// depth 2 searches the resource and all of its descendants
			IMarker[] bookmarks = resource.findMarkers(
					"com.ibm.datatools.metadata.mapping.model.mappingBookmark",
					true, 2);

			for (int i = 0; i < bookmarks.length; i++) {
				String mappingId = bookmarks[i].getAttribute("mapping-id", "");
				if (mappingId.equals(attributeMappingID))
					result.add(bookmarks[i]);
			}
			return result;
		} catch (CoreException e) {
			// Only findMarkers can throw here, so the returned vector is empty after logging.
			EnginePlugin.getDefault().log(e.getLocalizedMessage(), e);
		}
		return result;
	}

	/**
	 * Example: inputs "a, b" with no outputs gives "a, b ->", and both sides null gives "". A side
	 * is null only when its list is null or empty.
	 */
	public static String createBookmarkLocationString(
			MSLMappingSpecification mappingSpec, boolean full) {

		if (mappingSpec == null)
			return "";

		List mappingInputs = mappingSpec.getInputs();
		List mappingOutputs = mappingSpec.getOutputs();

		String inputs = getConcatenatedPaths(mappingInputs, full);
		String outputs = getConcatenatedPaths(mappingOutputs, full);

		if (inputs == null && outputs == null)
			return "";
		if (inputs == null)
			return "-> " + outputs;
		if (outputs == null)
			return inputs + " ->";
		return inputs + " -> " + outputs;
	}

	/**
	 * Returns null for a null or empty list, otherwise the entries joined with ", ". Entries that
	 * are not MSLPath or have no XPath still add an empty string, so a separator still appears.
	 */
	private static String getConcatenatedPaths(List nodes, boolean full) {
		String result = null;
		if (nodes != null) {
			for (int i = 0; i < nodes.size(); i++) {
				String path = "";

				Object mappingOutput = nodes.get(i);
				if (mappingOutput != null
						&& (mappingOutput instanceof MSLPath)
						&& ((MSLPath) mappingOutput).getFullXPath() != null) {
					if (full) {
						// strip everything up to and including the namespace part "}:"
						String fullPath = ((MSLPath) mappingOutput)
								.getFullXPath();
						// With no "}:" present, the whole path is kept.
						int nsEnd = fullPath.indexOf("}:");
						path = nsEnd < 0 ? fullPath : fullPath.substring(nsEnd + 2);
					} else {
						// keep only the last path segment
						String fullPath = ((MSLPath) mappingOutput)
								.getFullXPath();
						// For example "/x/y/z" becomes "z". With no slash, lastIndexOf gives -1
						// and the whole path is kept.
						path = fullPath.substring(fullPath.lastIndexOf('/') + 1);
					}
				} else {
					path = "";
				}

				path = MSLConfigureSlash.returnSlash(path);

				// The first entry starts the string without a leading separator.
				if (result == null) {
					result = new String(path);
				} else {
					result = result + ", " + path;
				}
			}
			return result;
		} else {
			return result;
		}
	}

}
