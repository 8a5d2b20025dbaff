/*
 * Reports a database column slice in the static-analysis console and makes its source references
 * clickable. processTopLevelSlice replaces the console's previous pattern listener with a new
 * SlicingConsoleTracker, opens the output stream kept in the out field, prints a header naming the
 * columns and then hands off to the superclass. handleTopLevelNode and printTopLevelSlice print a
 * heading for each method, field initializer or initializer block, then call printSlice, which
 * merges nearby slice nodes into numbered line ranges written as "(file:start-end)". The tracker
 * finds those parenthesised references in the console text and attaches a SlicingResultHyperlink
 * to each. That link opens the type's file in its default editor and selects the referenced lines.
 */
package com.ibm.datatools.javatool.analysis.ui.actions;

import com.ibm.datatools.javatool.analysis.ASTUtils;
import com.ibm.datatools.javatool.analysis.ColumnSpec;
import com.ibm.datatools.javatool.analysis.DatabaseColumnSlicing;
import com.ibm.datatools.javatool.analysis.ui.AnalysisUIPlugin;
import com.ibm.datatools.javatool.analysis.ui.ResourceLoader;
import com.ibm.datatools.javatool.analysis.ui.util.EditorHelper;
import com.ibm.datatools.javatool.ui.util.PluginUtil;

import java.util.List;
import java.util.TreeSet;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jdt.core.IType;
import org.eclipse.jdt.core.dom.ASTNode;
import org.eclipse.jdt.core.dom.AbstractTypeDeclaration;
import org.eclipse.jdt.core.dom.AnonymousClassDeclaration;
import org.eclipse.jdt.core.dom.CompilationUnit;
import org.eclipse.jdt.core.dom.FieldDeclaration;
import org.eclipse.jdt.core.dom.Initializer;
import org.eclipse.jdt.core.dom.MethodDeclaration;
import org.eclipse.jdt.core.dom.Modifier;
import org.eclipse.jdt.core.dom.TypeDeclaration;
import org.eclipse.jdt.core.dom.VariableDeclaration;
import org.eclipse.jdt.internal.debug.ui.actions.OpenTypeAction;
import org.eclipse.jdt.internal.debug.ui.console.JavaStackTraceHyperlink;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.console.IHyperlink;
import org.eclipse.ui.console.IPatternMatchListener;
import org.eclipse.ui.console.IPatternMatchListenerDelegate;
import org.eclipse.ui.console.MessageConsole;
import org.eclipse.ui.console.MessageConsoleStream;
import org.eclipse.ui.console.PatternMatchEvent;
import org.eclipse.ui.console.TextConsole;
import org.eclipse.ui.part.FileEditorInput;
import org.eclipse.ui.texteditor.IDocumentProvider;
import org.eclipse.ui.texteditor.ITextEditor;

/**
 * This action is a D0 column slicing operation
 */
public class D0ColumnSlice extends TrackColumnValueAction {
    protected IProject project;
    protected Display disp = AnalysisUIPlugin.getShell().getDisplay();
    protected DatabaseColumnSlicing.Slice sliceResult = new DatabaseColumnSlicing.Slice();

    /**
     * Hyperlink provider that opens an editor for the type matching the textual hyperlink (if any).
     */
    private static final class SlicingResultHyperlink extends JavaStackTraceHyperlink {
        private final CompilationUnit root;

        public SlicingResultHyperlink(TextConsole console, IEditorPart editorPart, CompilationUnit root)
        {
            super(console);
            this.root = root;
            fTargetPart = editorPart;
        }

        private IEditorPart fTargetPart;

        /**
         * Last line of the extent, set by getLineNumber and read by processSearchResult, which
         * decrements it; it is -1 until a link is parsed, so getLineNumber must run before each
         * processSearchResult call.
         */
        private int endLine = -1;
        /**
         * Parses the extent after the last colon: for "(Foo.java:12-15)" the extent is "12-15",
         * endLine becomes 15 and 12 is returned; for "(Foo.java:12)" 12 is both the end and the
         * returned start. When either number fails to parse, the inherited stack-trace parsing is
         * used instead.
         */
        @Override
        protected int getLineNumber(String linkText) throws CoreException {
        	String extent = getExtent(linkText);
        	try {
        		int dashIdx = extent.indexOf('-');
        		// With no dash, dashIdx+1 is 0, so the whole extent is parsed as the end line.
        		endLine = Integer.parseInt(extent.substring(dashIdx+1));
        		if (dashIdx == -1) {
        			return endLine;
        		}
				return Integer.parseInt(extent.substring(0,dashIdx));
			} catch (NumberFormatException e) {
			}

        	return super.getLineNumber(linkText);
        }

        /**
         * Opens the workspace type's file in its default editor and selects the whole extent
         * rather than a single line. On success it returns early; on a CoreException or
         * BadLocationException it falls back to the inherited handling.
         */
        @Override
        @SuppressWarnings("restriction")
		protected void processSearchResult(Object source, String typeName, int lineNumber) {
			try {
				IWorkbenchPage page = AnalysisUIPlugin.getActivePage();
				IType result = OpenTypeAction.findTypeInWorkspace(typeName, false);
				IProject project = result.getJavaProject().getProject();
				// The type's path starts with the project name, so the first segment is dropped to
				// get a path relative to the project.
				IFile file = project.getFile(result.getPath().removeFirstSegments(1).toString());
				IEditorDescriptor desc = PlatformUI.getWorkbench().
				            getEditorRegistry().getDefaultEditor(file.getName());
				String editorId = desc.getId();
				IEditorPart editorPart = page.openEditor(
				new FileEditorInput(file), editorId);
				//if editor part is available, select the line range
				if (editorPart instanceof ITextEditor && file.exists()) {
					if( lineNumber >= 0) {
						// Get the document for the file at this position
						ITextEditor textEditor = (ITextEditor) editorPart;
						IDocumentProvider provider = textEditor.getDocumentProvider();
						IEditorInput editorInput = textEditor.getEditorInput();
						// The provider is connected before the document is read and disconnected
						// in the finally block, so the connection is released even when a line
						// lookup throws.
						provider.connect(editorInput);
						try {
						IDocument document = provider.getDocument(editorInput);
						// Extend the selection up to the end of the last line of the extent
						IRegion line = document.getLineInformation(lineNumber);
						int length = line.getLength();
						// IDocument lines are zero-based, so the one-based end line is lowered by
						// one before it is compared with lineNumber and looked up. This changes
						// the field itself, which is why getLineNumber has to run first.
						endLine--;
						if (endLine != lineNumber) {
							IRegion last = document.getLineInformation(endLine);
							// For a multi-line extent the length runs from the first line's offset
							// to the end of the last line's text. For example, a first line at
							// offset 100 and a last line at offset 160 with length 20 give 80.
							length = last.getOffset() - line.getOffset() + last.getLength();
						}
						// One character beyond the computed text is also selected, reaching into
						// the following line delimiter.
						EditorHelper.selectExtent((ITextEditor) textEditor, line.getOffset(), length + 1);
						} finally {
						provider.disconnect(editorInput);
						}
					}
				}
				return;
	        } catch (CoreException e) {
	        } catch (BadLocationException e) {
	        }
	        super.processSearchResult(source, typeName, lineNumber);
	}



        /**
         * Returns null instead of propagating a CoreException raised while reading the console
         * text.
         */
        @Override
        protected String getLinkText() {
            try {
                return super.getLinkText();
            } catch (CoreException e) {
                return null;
            }
        }

        /**
         * Turns slash-separated names into dotted ones, so "a/b/C" becomes "a.b.C", for the
         * workspace type lookup; returns null on a CoreException.
         */
        @Override
        protected String getTypeName(String linkText) {
            try {
                return super.getTypeName(linkText).replace('/', '.');
            } catch (CoreException e) {
                return null;
            }
        }


        /**
         * Returns the text between the last colon and the next closing parenthesis, or the rest of
         * the text if there is no parenthesis. Returns null when the link text has no colon.
         */
        protected String getExtent(String linkText) {
        	int index = linkText.lastIndexOf(':');
        	if( index >= 0 ) {
                String numText = linkText.substring(index+1);
                index = numText.indexOf(')');
                if (index >= 0) {
                    numText = numText.substring(0, index);
                }
                return numText;
        	}
            return null;
        }
    }

    /**
     * Hyperlink finder that is registered with the static analysis console and
     * looks for strings of the form "(file.java:extent)". If the pattern is
     * matched, a <code>SlicingResultHyperlink</code> is added on the string
     * within the parenthesis.
     */
    protected static final class SlicingConsoleTracker implements IPatternMatchListener, IPatternMatchListenerDelegate  {

        /**
         * The console this tracker is attached to, saved here for later
         * disconnection.
         */
        private TextConsole fConsole;
        /**
         * Root of the node given to the constructor, passed on to every hyperlink created; null
         * when no node was given.
         */
        private final CompilationUnit root;
        private IEditorPart fTargetPart;

        /**
         * Constructs a hyperlink finder associated with the given node's CompilationUnit.
         *
         * @param editorPart editor associated with this hyperlink finder
         * @param node node whose root CompilationUnit is associated with this hyperlink finder
         */
        protected SlicingConsoleTracker(IEditorPart editorPart, ASTNode node) {
            root = node == null ? null : (CompilationUnit) node.getRoot();
            fTargetPart = editorPart;
        }

        /* (non-Javadoc)
         * @see org.eclipse.ui.console.IPatternMatchListenerDelegate#createDelegate()
         */
        public IPatternMatchListenerDelegate createDelegate() {
            // The tracker is its own delegate, so the console calls matchFound on this same
            // instance.
            return this;
        }

        /* (non-Javadoc)
         * @see org.eclipse.ui.console.IPatternMatchListenerDelegate#getPattern()
         */
        public String getPattern() {
            // Matches a parenthesised, whitespace-free reference ending in .java followed by a
            // colon and an extent, such as "(Foo.java:12-15)".
            return "\\(\\S*\\.java:\\S*\\)";
        }

        public String getQuickPattern() {
            return getPattern();
        }

        /**
         * The same pattern serves as the quick pattern and the line qualifier.
         */
        public String getLineQualifier() {
            return getQuickPattern();
        }


        /* (non-Javadoc)
         * @see org.eclipse.ui.console.IPatternMatchListenerDelegate#getCompilerFlags()
         */
        public int getCompilerFlags() {
            return 0;
        }

        /* (non-Javadoc)
         * @see org.eclipse.ui.console.IPatternMatchListenerDelegate#connect(org.eclipse.ui.console.TextConsole)
         */
        public void connect(TextConsole console) {
            // Set when the console attaches the listener; matchFound reads it through getConsole.
            fConsole = console;
        }

        /* (non-Javadoc)
         * @see org.eclipse.ui.console.IPatternMatchListenerDelegate#disconnect()
         */
        public void disconnect() {
            fConsole = null;
        }

        /**
         * Returns the current console being processed
         *
         * @return the console being matched
         */
        protected TextConsole getConsole() {
            return fConsole;
        }

        /* (non-Javadoc)
         * @see org.eclipse.ui.console.IPatternMatchListener#matchFound(org.eclipse.ui.console.PatternMatchEvent)
         */
        public void matchFound(PatternMatchEvent event) {
            try {
                TextConsole console = getConsole();
                int offset= event.getOffset();
                int length= event.getLength();
                IHyperlink link = new SlicingResultHyperlink(console, fTargetPart, root);
                // The range is narrowed by one character at each end so that the link covers only
                // the text inside the parentheses. For example, a 16-character match at offset 40
                // links 14 characters starting at 41. A BadLocationException leaves the match
                // without a link.
                console.addHyperlink(link, offset+1, length-2);
            } catch (BadLocationException e) {
            }
        }
    }

    /**
     * Stream opened by processTopLevelSlice and written by handleTopLevelNode, so a run must begin
     * with processTopLevelSlice before any node is handled; it is null until then.
     */
    private MessageConsoleStream out = null;
    /** The console tracker of the last slice run; the next run replaces it. */
    protected static SlicingConsoleTracker lastTracker;

    protected void processTopLevelSlice(ColumnSpec[] columns, DatabaseColumnSlicing.Slice slice, ASTNode orgNode, boolean privacy) {
        MessageConsole myConsole = PluginUtil.findConsole(ResourceLoader.PluginUtil_StaticAnalysisConsole);
        // The tracker is static and therefore shared by all instances. Removing it first keeps
        // only one slicing listener on the console, and the new tracker is bound to this run's
        // editor and node.
        if (lastTracker != null) {
            myConsole.removePatternMatchListener(lastTracker);
        }
        lastTracker = new SlicingConsoleTracker(fTargetPart, orgNode);
        myConsole.addPatternMatchListener(lastTracker);
        out = myConsole.newMessageStream();

        // Column names are joined with ", ", so columns A and B are printed as 'A, B'.
        StringBuilder column = new StringBuilder();
        for (ColumnSpec spec : columns) {
            column.append(column.length() == 0 ? "" : ", ").append(spec.name());
        }
        out.println("Static program slice with respect to column '" + column + "':");
		super.processTopLevelSlice(columns, slice, orgNode, privacy);
	}

	/**
	 * Prints a heading naming the enclosing method, the field's fragments or the initializer
	 * block, then prints the subslice of n, and only then runs the superclass handling. Other node
	 * kinds get no heading, but their subslice is still printed.
	 */
	protected void handleTopLevelNode(ASTNode n, DatabaseColumnSlicing.Slice slice, ASTNode orgNode, boolean privacy) {
        String indent = "";
        if( n instanceof MethodDeclaration ) {
            out.println(indent + "In " + ((MethodDeclaration)n).resolveBinding()+ ":");
        }
        else if( n instanceof FieldDeclaration ) {
            // The binding of each fragment is printed followed by a space, so a declaration such
            // as int a, b lists both variables.
            List<VariableDeclaration> decls = ((FieldDeclaration)n).fragments();
            StringBuilder b = new StringBuilder();
            for(VariableDeclaration d: decls){
                b.append(d.resolveBinding());
                b.append(" ");
            }
            out.println(indent + "In the initializer of " + b.toString() + ":");
        }
        else if( n instanceof Initializer ) {
            boolean isStatic = Modifier.isStatic(n.getFlags());
            // Static initializer blocks are labelled <clinit> and instance blocks <init>, followed
            // by the binding of the declaring type or anonymous class.
            out.println(indent + "In <"+(isStatic?"cl":"")+"init> of "
                    + (n.getParent() instanceof AbstractTypeDeclaration ? ((AbstractTypeDeclaration) n.getParent()).resolveBinding() : ((AnonymousClassDeclaration) n.getParent()).resolveBinding())
                    + ":");
        }
        printSlice(out, indent, slice.getSubslice(n));
		super.handleTopLevelNode(n, slice, orgNode, privacy);
	}

    /**
     * Prints the same headings as handleTopLevelNode, but for every subslice point of the given
     * slice. It writes to the stream passed in and does not call the superclass.
     */
    protected void printTopLevelSlice(MessageConsoleStream out, String indent, DatabaseColumnSlicing.Slice slice) {
        for( ASTNode n : slice.getSubslicePoints() ) {
            assert n instanceof MethodDeclaration || n instanceof FieldDeclaration
                    || n instanceof Initializer
                    || n instanceof TypeDeclaration;
            assert slice.hasSubslice(n);
            if( n instanceof MethodDeclaration ) {
                out.println(indent + "In " + ((MethodDeclaration)n).resolveBinding()+ ":");
            }
            else if( n instanceof FieldDeclaration ) {
                List<VariableDeclaration> decls = ((FieldDeclaration)n).fragments();
                StringBuilder b = new StringBuilder();
                for(VariableDeclaration d: decls){
                    b.append(d.resolveBinding());
                    b.append(" ");
                }
                out.println(indent + "In the initializer of " + b.toString() + ":");
            }
            else if( n instanceof Initializer ) {
                boolean isStatic = Modifier.isStatic(n.getFlags());
                out.println(indent + "In <"+(isStatic?"cl":"")+"init> of "
                        + (n.getParent() instanceof AbstractTypeDeclaration ? ((AbstractTypeDeclaration) n.getParent()).resolveBinding() : ((AnonymousClassDeclaration) n.getParent()).resolveBinding())
                        + ":");
            }
            printSlice(out, indent, slice.getSubslice(n));
        }
    }

    /**
     * Prints a slice as numbered line ranges. In-slice nodes on the same or adjacent lines of one
     * file are merged into one entry, and each subslice is printed recursively with a deeper "\t|
     * " indent. Entries look like "3:\t5 lines at (F.java:10-14)". A subslice node gets its own
     * entry: numbered if it is itself in the slice, bracketed and unnumbered if not.
     */
    private void printSlice(MessageConsoleStream out, String indent,
            DatabaseColumnSlicing.Slice slice)
    {
        // i numbers the printed entries. l, s and f hold the line count, first line and file of
        // the run being built; s is 0 while no run is open.
        int i = 0;
        int l = 0;
        int s = 0;
        String f = null;
        // End offset and end line of the last in-slice node. The very large starting line keeps
        // the first node from looking like a gap and flushing an empty run.
        int pEnd = -1;
        int pEndLineNumber = 10000000;
        // Subslice points are added so that nodes owning a subslice are visited even when they are
        // not slice members; iteration follows the TreeSet's ordering.
        TreeSet<ASTNode> fullSlice = new TreeSet<ASTNode>(slice);
        fullSlice.addAll(slice.getSubslicePoints());
        for(ASTNode n: fullSlice) {
            boolean inslice = slice.contains(n);
            boolean subslice = slice.hasSubslice(n);
            assert !(n instanceof MethodDeclaration) && !(n instanceof FieldDeclaration)
                    && !(n instanceof Initializer)
                    && !(n instanceof TypeDeclaration);
            int startPosition = n.getStartPosition();
            int endPosition = startPosition + n.getLength();
            // skip nodes nested inside the previously printed slice node
            if (subslice || endPosition > pEnd) {
                String cf = ASTUtils.getContainingFile(n);
                if(f == null) f = cf;
                int startLineNumber = ASTUtils.getLineNumber(n,startPosition);
                int endLineNumber = ASTUtils.getLineNumber(n,endPosition);
                if( startLineNumber > pEndLineNumber + 1  || !cf.equals(f) || subslice ) {
                    // The flushed range ends at pEndLineNumber, the end line of the last in-slice
                    // node.
                    if(s > 0)
                    out.println(indent+(++i)+":\t" +
                            l + " line" + (l != 1? "s" : "") + " at ("+f+":"+s+
                            (l > 1? "-"+pEndLineNumber:"")+")");
                    if(subslice) {
                        l = endLineNumber - startLineNumber + 1;
                        if( inslice ) {
                            out.println(indent+(++i)+":\t" +
                                    l + " line" + (l != 1? "s" : "") + " at ("+cf+":"+startLineNumber+
                                    (l > 1? "-"+endLineNumber:"")+")");
                        }
                        else {
                            out.println(indent+
                                    "\t[ " +
                                    l + " line" + (l != 1? "s" : "") + " at ("+cf+":"+startLineNumber+
                                    (l > 1? "-"+endLineNumber:"")+") ]");
                        }
                    }
                    // After the reset, the next plain node starts a fresh entry at its own first
                    // line.
                    l = 0;
                    s = 0;
                    f = null;
                }
                if(subslice) {
                    printSlice(out, indent+"\t| ",
                            slice.getSubslice(n));
                }
                if(!subslice) {
                    int from = (l > 0 && startLineNumber <= pEndLineNumber) ? pEndLineNumber + 1 : startLineNumber;
                    if(s == 0) s = startLineNumber;
                    if(f == null) f = cf;
                    l += endLineNumber - from + 1;
                }
                // Only slice members move the end markers, so a subslice point that is not in the
                // slice does not hide the nodes that follow it.
                if( inslice ) {
                    pEnd = endPosition;
                    pEndLineNumber = endLineNumber;
                }
            }
        }
        // The final run's last line is computed as s+l-1, which equals the last end line when the
        // merged lines are contiguous.
        if(s > 0)
            out.println(indent+(++i)+":\t" +
                    l + " line" + (l != 1? "s" : "") + " at ("+f+":"+s+
                    (l > 1? "-"+(s+l-1):"")+")");
    }
}
