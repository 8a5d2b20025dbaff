/*
 * Inserts wizard-generated SQLJ text into the editor's document as a workspace runnable. run
 * resolves the working copy, reads tab and indent widths from the project options and connects the
 * document. For most action types it then parses the unit to record two offsets: the start of the
 * top-level type named after the file, and the extended start of that type's first member. It
 * inserts the main clause at the caret, indented to the caret's line, and for the external and
 * inner iterator types also inserts the iterator clause at one of those offsets. The document
 * connection is released in finally.
 */
package com.ibm.datatools.sqlj.editor.actions;

import com.ibm.datatools.sqlj.ResourceHandler;
import com.ibm.datatools.sqlj.SQLJPlugin;
import com.ibm.datatools.sqlj.editor.SQLJEditor;
import com.ibm.datatools.sqlj.utils.SQLJUtilities;

import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.jdt.core.IBuffer;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.core.dom.AST;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.ASTParser;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.formatter.IndentManipulation;
import org.eclipse.jdt.internal.corext.refactoring.structure.ASTNodeSearchUtil;
import org.eclipse.jdt.internal.corext.util.Strings;
import org.eclipse.jdt.internal.ui.JavaPlugin;
import org.eclipse.jdt.ui.IWorkingCopyManager;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.ITextSelection;
import org.eclipse.jface.text.TextUtilities;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.IDocumentProvider;

public class SQLJAssistWizardOperation implements IWorkspaceRunnable {

    /**
     * Action types select what run inserts: CONTEXT and ITERATOR put one clause at the caret, the
     * SQLSTMT types put sqlClause there, and EXTERNALITERATOR and INNERITERATOR also add
     * iteratorClause at a recorded offset.
     */
    public static final int CONTEXT = 1;
    public static final int ITERATOR = 2;
    public static final int SQLSTMT_NOITERATOR = 3;
    public static final int SQLSTMT_EXISTINGITERATOR = 4;
    public static final int SQLSTMT_EXTERNALITERATOR = 5;
    public static final int SQLSTMT_INNERITERATOR = 6;

    protected ICompilationUnit cu;

    protected int tabWidth;

    protected int indentWidth;

    protected IJavaProject javaProject;

    protected SQLJEditor fEditor;

    protected int actionType;

    protected String sqlClause;

    protected String contextClause;

    protected String iteratorClause;

    /**
     * Both offsets stay -1 until generateNewCompilationUnitDOM sets them, and the inner one also
     * stays -1 when the type has no members; replace then fails with a wrapped
     * BadLocationException, which run logs.
     */
    protected int fInnerInsertionPosition = -1;

    protected int fOuterInsertionPosition = -1;

    public SQLJAssistWizardOperation(SQLJEditor fEditor, int actionType, String contextClause, String iteratorClause,
        String sqlClause) {
        this.fEditor = fEditor;
        this.actionType = actionType;
        this.contextClause = contextClause;
        this.iteratorClause = iteratorClause;
        this.sqlClause = sqlClause;
    }

    /**
     * @see org.eclipse.core.resources.IWorkspaceRunnable#run(org.eclipse.core.runtime.IProgressMonitor)
     */
    public void run(IProgressMonitor monitor) throws CoreException, OperationCanceledException {
        int offset;
        int length;

        IDocument document = null;

        // This lets beginTask and done be called without null checks.
        if (monitor == null) {
            monitor = new NullProgressMonitor();
        }
        monitor.beginTask(ResourceHandler.SQLJWizardAction_description, 1);

        try {
            cu = getCompilationUnit();
            javaProject = cu.getJavaProject();
            // Passing true includes workspace values, so options left unset in the project still
            // give widths.
            Map options = javaProject.getOptions(true);
            tabWidth = IndentManipulation.getTabWidth(options);
            indentWidth = IndentManipulation.getIndentWidth(options);

            document = acquire(cu);

            String insertString;

            // Every type except ITERATOR parses the unit before anything is inserted, so the
            // recorded offsets refer to the unchanged text; an unknown type leaves insertString
            // null.
            switch (actionType) {
                case CONTEXT:
                    generateNewCompilationUnitDOM(cu);
                    insertString = this.contextClause;
                    break;

                case ITERATOR:
                    insertString = this.iteratorClause;
                    break;

                case SQLSTMT_EXTERNALITERATOR:
                    generateNewCompilationUnitDOM(cu);
                    insertString = this.sqlClause;
                    break;
                case SQLSTMT_INNERITERATOR:
                    generateNewCompilationUnitDOM(cu);
                    insertString = this.sqlClause;
                    break;
                case SQLSTMT_EXISTINGITERATOR:
                case SQLSTMT_NOITERATOR:
                    generateNewCompilationUnitDOM(cu);
                    insertString = this.sqlClause;
                    break;

                default:
                    insertString = null;
                    break;

            }

            ITextSelection tSel = (ITextSelection) fEditor.getSelectionProvider().getSelection();
            offset = tSel.getOffset();
            // A length of 0 keeps any selected text, which ends up after the inserted clause.
            length = 0;
            replace(document, offset, length, insertString);

            // The offsets were recorded before the caret insertion, so they remain correct only
            // when the caret lies after them, as it does inside a member of the type.
            switch (actionType) {
                case SQLSTMT_EXTERNALITERATOR:
                    replace(document, fOuterInsertionPosition, 0, this.iteratorClause);
                    break;
                case SQLSTMT_INNERITERATOR:
                    replace(document, fInnerInsertionPosition, 0, this.iteratorClause);
                    break;
            }
        } catch (Exception e) {
            SQLJPlugin.getDefault().writeLog(Status.ERROR, 0,
                "###Error..com.ibm.datatools.sqlj.editor.actions.SQLJAssistWizardOperatoin:run", e); //$NON-NLS-1$
        } finally {
            // Runs once acquire has returned, pairing with the connect in acquire.
            if (document != null) {
                release(cu);
            }
        }

        monitor.done();
    }

    /**
     * The working copy registered for the editor input is used when there is one.
     */
    private ICompilationUnit getCompilationUnit() throws JavaModelException {
        IWorkingCopyManager manager = JavaPlugin.getDefault().getWorkingCopyManager();
        ICompilationUnit cu = manager.getWorkingCopy(fEditor.getEditorInput());
        if (cu == null) {
            // an SQLJ file has no primary Java working copy: its SQLJ compilation unit, the SQLJ editor's working copy
            // (its buffer the editor's document), brought up to the document's text
            cu = SQLJUtilities.createSQLJCompilationUnit(((IFileEditorInput) fEditor.getEditorInput()).getFile());
            cu.makeConsistent(null);
        }
        return cu;
    }

    /**
     * Function to acquire the document from the compilation unit. Document must be released later.
     * 
     * @param cu
     *            the compilation unit
     * @return the document
     * @throws CoreException
     */
    public IDocument acquire(ICompilationUnit cu) throws CoreException {
        // Connecting raises the provider's connection count for this input so the document stays
        // available during the edits; release must undo both connects.
        FileEditorInput input = new FileEditorInput((IFile) cu.getResource());
        IDocumentProvider fDocumentProvider = fEditor.getDocumentProvider();
        fDocumentProvider.connect(input);
        IDocument document = fDocumentProvider.getDocument(input);
        IAnnotationModel annotationModel = fDocumentProvider.getAnnotationModel(input);
        annotationModel.connect(document);
        return document;
    }

    /**
     * Function to replace the document contents at a given offset and length with a specific string.
     * 
     * @param fDocument
     *            the document
     * @param offset
     *            the offset location to be replaced
     * @param length
     *            the length to be replaced
     * @param text
     *            the text to insert
     * @throws CoreException
     */
    public void replace(IDocument fDocument, int offset, int length, String text) throws CoreException {
        try {
            // For example, if the line holding offset starts with two tabs, the clause is
            // re-indented to those two tabs and uses the document's line delimiter; an indent
            // count of 0 strips nothing from the text first.
            IRegion region = fDocument.getLineInformationOfOffset(offset);
            String line = fDocument.get(region.getOffset(), region.getLength());
            String indentString = Strings.getIndentString(line, javaProject);
            String lineDelim = TextUtilities.getDefaultLineDelimiter(fDocument);
            String indentedString = Strings.changeIndent(text, 0, tabWidth, indentWidth, indentString, lineDelim);
            fDocument.replace(offset, length, indentedString);
        } catch (BadLocationException e) {
            // An offset outside the document, such as -1, ends up here as a CoreException for run
            // to log.
            IStatus status =
                new Status(Status.ERROR, "com.ibm.datatools.sqlj", 0, "SQLJAssistWizard - wrong range", e);
            throw new CoreException(status);
        }

    }

    protected void generateNewCompilationUnitDOM(ICompilationUnit cu) throws JavaModelException {

        org.eclipse.jdt.core.dom.CompilationUnit result;

        ASTParser parser;
        IBuffer buffer = cu.getBuffer();
        // Without a buffer or its characters, the method returns early and both offsets keep their
        // previous values.
        if (buffer == null)
            return;
        char[] prevSource = buffer.getCharacters();
        if (prevSource == null)
            return;

        String eName = cu.getElementName();
        // For Orders.sqlj this gives Orders, the top-level type looked up next.
        eName = eName.substring(0, eName.indexOf('.')); // drop the file extension
        IType enclosingType = cu.getType(eName);
        IJavaElement[] elems = enclosingType.getChildren();
        // get the first child element of the type
        IJavaElement siblingElem = (elems.length > 0) ? elems[0] : null;

        // Bindings are off because only source positions are read.
        parser = ASTParser.newParser(AST.JLS3);
        parser.setSource(cu);
        parser.setResolveBindings(false);
        result = (org.eclipse.jdt.core.dom.CompilationUnit) parser.createAST(null);

        // This is the start of the type's declaration, so text inserted here comes before the
        // type, at the top level of the file.
        fOuterInsertionPosition =
            ASTNodeSearchUtil.getTypeDeclarationNode(enclosingType, result).getStartPosition();

        if (siblingElem != null) {
            ASTNode[] childNode = ASTNodeSearchUtil.getDeclarationNodes(siblingElem, result);
            if (childNode.length > 0)
                fInnerInsertionPosition = result.getExtendedStartPosition(childNode[0]);
        }
    }
    /**
     * Function to release the document from a compilation unit. Assumes the document has been previously acquired.
     * 
     * @param cu
     *            the compilation unit
     * @throws CoreException
     */
    public void release(ICompilationUnit cu) throws CoreException {
        // Undoes acquire in reverse order: the annotation model is disconnected while the provider
        // still holds the document.
        FileEditorInput input = new FileEditorInput((IFile) cu.getResource());
        IDocumentProvider fDocumentProvider = fEditor.getDocumentProvider();
        IDocument document = fDocumentProvider.getDocument(input);
        IAnnotationModel annotationModel = fDocumentProvider.getAnnotationModel(input);
        annotationModel.disconnect(document);
        fDocumentProvider.disconnect(input);
    }

}
