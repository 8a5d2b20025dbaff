package org.eclipse.emf.mapping.presentation.viewer;

import com.ibm.datatools.metadata.mapping.edit.presentation.MappingEditorState;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.mapping.Mapping;
import org.eclipse.jface.viewers.Viewer;

/**
 * A viewer of the mapping editor that shows mappable objects (a source or target tree) or the mappings between
 * them (the mapping line viewer), and gives the end points of a mapping's lines.
 */
public interface MappableViewer {

	/** The viewer itself. */
	Viewer getViewer();

	/** Works out the end points of every mapping again (after the viewer's items moved). */
	void recomputeEndPoints();

	/** The end points (MappingLineEndPoint) of the given mapping's lines in this viewer. */
	Collection getEndPoints(Mapping mapping);

	/** The name the editor shows for the viewer. */
	String getViewerName();

	/** The objects selected in the viewer that a mapping can take as input or output. */
	List getSelectedMappableObjects();

	/** The editor state (mapping root, selection manager) the viewer reads. */
	MappingEditorState getMappingEditorState();
}
