// Stand-in for ilog.views.eclipse.graphlayout.runtime.uniformlengthedges.beans.editor.IlvUniformLinksStyleEditor of the graph layout library (another product, not served): the property
// editor of the link styles of the uniform length edges layout; their texts are in the bundle "enum" beside it (keys IlvUniformLinksStyleEditor.<value>).
package ilog.views.eclipse.graphlayout.runtime.uniformlengthedges.beans.editor;

import java.beans.PropertyEditorSupport;

public class IlvUniformLinksStyleEditor extends PropertyEditorSupport {
}
