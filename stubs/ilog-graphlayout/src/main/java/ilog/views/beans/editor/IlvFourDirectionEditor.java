// Stand-in for ilog.views.beans.editor.IlvFourDirectionEditor of the graph layout library (another product, not served): the property
// editor of the flow directions (left, right, top, bottom); their texts are in the bundle "enum" beside it (keys IlvFourDirectionEditor.<value>).
package ilog.views.beans.editor;

import java.beans.PropertyEditorSupport;

public class IlvFourDirectionEditor extends PropertyEditorSupport {
}
