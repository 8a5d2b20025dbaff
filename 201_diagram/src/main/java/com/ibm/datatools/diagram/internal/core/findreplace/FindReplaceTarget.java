package com.ibm.datatools.diagram.internal.core.findreplace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gef.EditPart;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramGraphicalViewer;
import org.eclipse.gmf.runtime.diagram.ui.parts.IDiagramWorkbenchPart;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.jface.text.IFindReplaceTarget;
import org.eclipse.jface.text.IFindReplaceTargetExtension;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.graphics.Point;

/**
 * Finds the shapes of a diagram editor by the names of the model elements they show. The find dialog
 * always asks from offset 0, so within a session each find moves on from the last shape found (in the
 * asked direction) and selects the next match in the diagram; -1 when no shape after it matches. A new
 * session starts again from the first shape. The diagram's names are not replaced.
 */
public class FindReplaceTarget implements IFindReplaceTarget, IFindReplaceTargetExtension {

	private final IDiagramWorkbenchPart editor;

	private int last = -1;

	public FindReplaceTarget(IDiagramWorkbenchPart editor) {
		this.editor = editor;
	}

	public boolean canPerformFind() {
		return editor.getDiagramGraphicalViewer() != null;
	}

	public int findAndSelect(int widgetOffset, String findString, boolean searchForward, boolean caseSensitive,
			boolean wholeWord) {
		IDiagramGraphicalViewer viewer = editor.getDiagramGraphicalViewer();
		if (viewer == null || viewer.getContents() == null) {
			return -1;
		}
		List parts = new ArrayList();
		collect(viewer.getContents(), parts);
		String quoted = Pattern.quote(findString);
		Pattern pattern = Pattern.compile(wholeWord ? "\\b" + quoted + "\\b" : quoted, //$NON-NLS-1$ //$NON-NLS-2$
				caseSensitive ? 0 : Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
		int start = last < 0 ? (searchForward ? 0 : parts.size() - 1) : last + (searchForward ? 1 : -1);
		for (int i = start; i >= 0 && i < parts.size(); i += searchForward ? 1 : -1) {
			String name = nameOf((EditPart) parts.get(i));
			if (name != null && pattern.matcher(name).find()) {
				last = i;
				EditPart part = (EditPart) parts.get(i);
				viewer.setSelection(new StructuredSelection(part));
				viewer.reveal(part);
				return i;
			}
		}
		return -1;
	}

	private static void collect(EditPart part, List parts) {
		for (Iterator it = part.getChildren().iterator(); it.hasNext();) {
			EditPart child = (EditPart) it.next();
			parts.add(child);
			collect(child, parts);
		}
	}

	private static String nameOf(EditPart part) {
		if (!(part.getModel() instanceof View)) {
			return null;
		}
		EObject element = ((View) part.getModel()).getElement();
		if (element == null) {
			return null;
		}
		EStructuralFeature name = element.eClass().getEStructuralFeature("name"); //$NON-NLS-1$
		return name == null || element.eGet(name) == null ? null : String.valueOf(element.eGet(name));
	}

	public Point getSelection() {
		return new Point(Math.max(last, 0), 0);
	}

	public String getSelectionText() {
		return ""; //$NON-NLS-1$
	}

	public boolean isEditable() {
		return false;
	}

	public void replaceSelection(String text) {
	}

	public void beginSession() {
		last = -1;
	}

	public void endSession() {
		last = -1;
	}

	public IRegion getScope() {
		return null;
	}

	public void setScope(IRegion scope) {
	}

	public Point getLineSelection() {
		return getSelection();
	}

	public void setSelection(int offset, int length) {
	}

	public void setScopeHighlightColor(org.eclipse.swt.graphics.Color color) {
	}

	public void setReplaceAllMode(boolean replaceAll) {
	}
}
