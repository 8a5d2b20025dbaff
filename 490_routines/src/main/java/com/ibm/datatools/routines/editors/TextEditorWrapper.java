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

/**
 * (The routines' multi-page editors' copy of the routines UI's TextEditorWrapper, over this package's
 * AbstractMultiPageRoutineEditor.)
 * Presents the source page of a multi-page routine editor as an ITextEditor. Every call is
 * forwarded to the wrapped editor; only selectAndReveal also acts on the multi-page editor.
 */
public class TextEditorWrapper implements ITextEditor {
    private ITextEditor fSubEditor;

    private AbstractMultiPageRoutineEditor fMPRoutineEditor;

    public TextEditorWrapper(ITextEditor textEditor,
            AbstractMultiPageRoutineEditor multiEditor) {
        // Neither argument may be null: nearly every method dereferences fSubEditor, and
        // selectAndReveal also dereferences fMPRoutineEditor.
        fSubEditor = textEditor;
        fMPRoutineEditor = multiEditor;
    }

    public IDocumentProvider getDocumentProvider() {
        return fSubEditor.getDocumentProvider();
    }

    public void close(boolean save) {
        fSubEditor.close(save);
    }

    public boolean isEditable() {
        return fSubEditor.isEditable();
    }

    public void doRevertToSaved() {
        fSubEditor.doRevertToSaved();
    }

    public void setAction(String actionID, IAction action) {
        fSubEditor.setAction(actionID, action);
    }

    public IAction getAction(String actionId) {
        return fSubEditor.getAction(actionId);
    }

    public void setActionActivationCode(String actionId,
            char activationCharacter, int activationKeyCode,
            int activationStateMask) {
        fSubEditor.setActionActivationCode(actionId, activationCharacter,
                activationKeyCode, activationStateMask);
    }

    public void removeActionActivationCode(String actionId) {
        fSubEditor.removeActionActivationCode(actionId);
    }

    public boolean showsHighlightRangeOnly() {
        return fSubEditor.showsHighlightRangeOnly();
    }

    public void showHighlightRangeOnly(boolean showHighlightRangeOnly) {
        fSubEditor.showHighlightRangeOnly(showHighlightRangeOnly);
    }

    public void setHighlightRange(int offset, int length, boolean moveCursor) {
        fSubEditor.setHighlightRange(offset, length, moveCursor);
    }

    public IRegion getHighlightRange() {
        return fSubEditor.getHighlightRange();
    }

    public void resetHighlightRange() {
        fSubEditor.resetHighlightRange();
    }

    public ISelectionProvider getSelectionProvider() {
        return fSubEditor.getSelectionProvider();
    }

    public void selectAndReveal(int offset, int length) {
        fSubEditor.selectAndReveal(offset, length);
        // Select the source page, so we can actually see where we are
        // scrolling to
        fMPRoutineEditor.setActivePage(fMPRoutineEditor.getSourcePageIndex());
    }

    public IEditorInput getEditorInput() {
        return fSubEditor.getEditorInput();
    }

    public IEditorSite getEditorSite() {
        return fSubEditor.getEditorSite();
    }

    public void init(IEditorSite site, IEditorInput input)
            throws PartInitException {
        // Lifecycle calls (init, createPartControl, dispose) act only on the wrapped editor, so
        // calling them here drives that editor directly.
        fSubEditor.init(site, input);
    }

    /**
     * Listeners are registered with the wrapped editor and are notified of its property changes.
     */
    public void addPropertyListener(IPropertyListener listener) {
        fSubEditor.addPropertyListener(listener);
    }

    public void createPartControl(Composite parent) {
        fSubEditor.createPartControl(parent);
    }

    public void dispose() {
        fSubEditor.dispose();
    }

    public IWorkbenchPartSite getSite() {
        return fSubEditor.getSite();
    }

    public String getTitle() {
        return fSubEditor.getTitle();
    }

    public Image getTitleImage() {
        return fSubEditor.getTitleImage();
    }

    public String getTitleToolTip() {
        return fSubEditor.getTitleToolTip();
    }

    public void removePropertyListener(IPropertyListener listener) {
        fSubEditor.removePropertyListener(listener);
    }

    public void setFocus() {
        fSubEditor.setFocus();
    }

    public void doSave(IProgressMonitor monitor) {
        fSubEditor.doSave(monitor);
    }

    public void doSaveAs() {
        fSubEditor.doSaveAs();
    }

    /**
     * Dirty and save state reflect only the wrapped source editor; other pages of the multi-page
     * editor play no part here.
     */
    public boolean isDirty() {
        return fSubEditor.isDirty();
    }

    public boolean isSaveAsAllowed() {
        return fSubEditor.isSaveAsAllowed();
    }

    public boolean isSaveOnCloseNeeded() {
        return fSubEditor.isSaveOnCloseNeeded();
    }

    /**
     * Adapter requests are answered by the wrapped editor, so callers get whatever the source page
     * provides.
     */
    public Object getAdapter(Class adapter) {
        return fSubEditor.getAdapter(adapter);
    }

}
