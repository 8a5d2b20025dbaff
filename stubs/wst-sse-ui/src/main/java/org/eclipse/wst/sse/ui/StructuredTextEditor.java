// Stand-in for the web tools' structured text editor org.eclipse.wst.sse.ui.StructuredTextEditor (not served): the
// source editor of a document, here the platform's text editor (its editing, read-only state and saving).
package org.eclipse.wst.sse.ui;

import org.eclipse.ui.editors.text.TextEditor;

/** A text editor of a structured document. */
public class StructuredTextEditor extends TextEditor {

	public StructuredTextEditor() {
	}
}
