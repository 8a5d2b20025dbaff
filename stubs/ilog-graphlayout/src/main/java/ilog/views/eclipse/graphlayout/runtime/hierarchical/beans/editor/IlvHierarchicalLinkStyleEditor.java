// Stand-in for ilog.views.eclipse.graphlayout.runtime.hierarchical.beans.editor.IlvHierarchicalLinkStyleEditor of the graph layout library (another product, not served): the property
// editor of the link styles of the hierarchical layout; their texts are in the bundle "enum" beside it (keys IlvHierarchicalLinkStyleEditor.<value>).
package ilog.views.eclipse.graphlayout.runtime.hierarchical.beans.editor;

import java.beans.PropertyEditorSupport;

public class IlvHierarchicalLinkStyleEditor extends PropertyEditorSupport {
}
