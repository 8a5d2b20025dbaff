// Stand-in for ilog.views.eclipse.graphlayout.runtime.uniformlengthedges.beans.editor.IlvUniformLinksLayoutModeEditor of the graph layout library (another product, not served): the property
// editor of the modes of the uniform length edges layout; their texts are in the bundle "enum" beside it (keys IlvUniformLinksLayoutModeEditor.<value>).
package ilog.views.eclipse.graphlayout.runtime.uniformlengthedges.beans.editor;

import java.beans.PropertyEditorSupport;

public class IlvUniformLinksLayoutModeEditor extends PropertyEditorSupport {
}
