/*
 * Presents one text editor as an ITextEditor in its own right while tying it to the multi-page
 * routine editor that holds it. Every method passes its arguments to the wrapped editor and
 * returns that editor's result. The only added step is in selectAndReveal, which, after selecting
 * text, also switches the multi-page editor to its source page so the revealed range is actually
 * on screen. Both collaborators are set once in the constructor and never reassigned.
 */
package com.ibm.datatools.routines.editors;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.action.IAction;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.IPropertyListener;
import org.eclipse.ui.IWorkbenchPartSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.ITextEditor;

public class TextEditorWrapper implements ITextEditor {
	/**
	 * Receives every forwarded call; the document, actions, dirty flag, titles and listeners
	 * reported here are all this editor's.
	 */
	private ITextEditor subEditor;
	/**
	 * Used only by selectAndReveal, to bring the owner's source page to the front.
	 */
	private AbstractMultiPageRoutineEditor mpRoutineEditor;

	/**
	 * Neither argument is checked. With a null editor, the first forwarded call throws a
	 * NullPointerException; with a null owner, selectAndReveal throws only after the selection has
	 * already been made.
	 */
	public TextEditorWrapper(ITextEditor textEditor, AbstractMultiPageRoutineEditor multiEditor) {
		this.subEditor = textEditor;
		this.mpRoutineEditor = multiEditor;
	}

	public IDocumentProvider getDocumentProvider(){
		return this.subEditor.getDocumentProvider();
	}

	public void close(boolean save){
		this.subEditor.close(save);
	}

	public boolean isEditable() {
		return subEditor.isEditable();
	}

	public void doRevertToSaved() {
		subEditor.doRevertToSaved();
	}

	public void setAction(String actionID, IAction action) {
		subEditor.setAction(actionID, action);
	}

	public IAction getAction(String actionId) {
		return subEditor.getAction(actionId);
	}

	public void setActionActivationCode(String actionId, char activationCharacter, int activationKeyCode, int activationStateMask) {
		subEditor.setActionActivationCode(actionId, activationCharacter, activationKeyCode, activationStateMask);
	}

	public void removeActionActivationCode(String actionId) {
		subEditor.removeActionActivationCode(actionId);
	}

	public boolean showsHighlightRangeOnly() {
		return subEditor.showsHighlightRangeOnly();
	}

	public void showHighlightRangeOnly(boolean showHighlightRangeOnly) {
		subEditor.showHighlightRangeOnly(showHighlightRangeOnly);
	}

	public void setHighlightRange(int offset, int length, boolean moveCursor) {
		subEditor.setHighlightRange(offset, length, moveCursor);
	}

	public IRegion getHighlightRange() {
		return subEditor.getHighlightRange();
	}

	public void resetHighlightRange() {
		subEditor.resetHighlightRange();
	}

	public ISelectionProvider getSelectionProvider() {
		return subEditor.getSelectionProvider();
	}

	/**
	 * The selection is made first, then the page whose index the owner reports as its source page
	 * is activated. For example, a hit at offset 120, length 8 is selected and the view flips from
	 * any other tab to the source tab.
	 */
	public void selectAndReveal(int offset, int length) {
		subEditor.selectAndReveal(offset, length);
		mpRoutineEditor.setActivePage(mpRoutineEditor.getSourcePageIndex());
	}

	public IEditorInput getEditorInput() {
		return subEditor.getEditorInput();
	}

	public IEditorSite getEditorSite() {
		return subEditor.getEditorSite();
	}

	/**
	 * Setup is forwarded unchanged, so the wrapped editor is initialised on the site and input
	 * given here.
	 */
	public void init(IEditorSite site, IEditorInput input) throws PartInitException {
		subEditor.init(site, input);
	}

	public void addPropertyListener(IPropertyListener listener) {
		subEditor.addPropertyListener(listener);
	}

	public void createPartControl(Composite parent) {
		subEditor.createPartControl(parent);
	}

	public void dispose() {
		subEditor.dispose();
	}

	public IWorkbenchPartSite getSite() {
		return subEditor.getSite();
	}

	public String getTitle() {
		return subEditor.getTitle();
	}

	public Image getTitleImage() {
		return subEditor.getTitleImage();
	}

	public String getTitleToolTip() {
		return subEditor.getTitleToolTip();
	}

	public void removePropertyListener(IPropertyListener listener) {
		subEditor.removePropertyListener(listener);
	}

	public void setFocus() {
		subEditor.setFocus();
	}

	public void doSave(IProgressMonitor monitor) {
		subEditor.doSave(monitor);
	}

	public void doSaveAs() {
		subEditor.doSaveAs();
	}

	public boolean isDirty() {
		return subEditor.isDirty();
	}

	public boolean isSaveAsAllowed() {
		return subEditor.isSaveAsAllowed();
	}

	public boolean isSaveOnCloseNeeded() {
		return subEditor.isSaveOnCloseNeeded();
	}

	/**
	 * Adapter requests are answered by the wrapped editor alone, so callers asking for a ruler or
	 * outline get the inner editor's objects.
	 */
	public Object getAdapter(Class adapter) {
		return subEditor.getAdapter(adapter);
	}
}
