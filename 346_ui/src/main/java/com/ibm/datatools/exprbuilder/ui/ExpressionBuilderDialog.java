/*
 * Builds a resizable title-area dialog in which the user edits an expression in a text viewer,
 * with an optional tree of fields on the left and a tree of functions on the right. Callers set
 * the roots, providers, initial text and extra panel through the setters before createDialogArea
 * runs, because that method reads them while it builds the trees and the viewer. Pressing space or
 * double-clicking a tree entry inserts text for that entry at the viewer's caret. On OK the
 * viewer's text is copied into expressionString for getExpressionString. The shell's last size is
 * kept in the plugin's dialog settings and reused the next time the dialog opens.
 */
package com.ibm.datatools.exprbuilder.ui;

import com.ibm.datatools.exprbuilder.EBRoot;
import com.ibm.datatools.exprbuilder.categorymap.EBFunction;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionTextViewer;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.IFieldProposalProvider;

import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.TitleAreaDialog;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.events.ControlEvent;
import org.eclipse.swt.events.ControlListener;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;

public class ExpressionBuilderDialog extends TitleAreaDialog {

    /**
     * Name of the settings section that holds the last width and height; WIDTH and HEIGHT are the
     * keys inside that section.
     */
    private static final String DIALOG_BOUNDS_KEY = "ExpressionDialogBounds"; //$NON-NLS-1$
    private static final String WIDTH = "width"; //$NON-NLS-1$
    private static final String HEIGHT = "height"; //$NON-NLS-1$
    
    /**
     * Latest shell bounds, recorded by the listener added in getInitialSize. It stays null unless
     * the shell is moved or resized, and in that case close saves nothing.
     */
    protected Rectangle fNewBounds;
    private IDialogSettings fSettings;

    public boolean isValidationEnabled = false;

    protected TreeViewer leftTreeViewer = null;
    private ITreeContentProvider leftTreeContentProvider = null;
    private ILabelProvider leftTreeLabelProvider = null;
    private ViewerSorter leftTreeSortProvider = null;
    
    protected TreeViewer rightTreeViewer = null;
    /**
     * The right tree starts with default providers, while the left tree's content and label
     * providers stay null until a caller sets them.
     */
    private ITreeContentProvider rightTreeContentProvider = new EBTreeContentProvider();
    private ILabelProvider rightTreeLabelProvider = new EBTreeLabelProvider();

    private ViewerSorter rightTreeSortProvider = null;

    protected Group leftGroup = null;
    protected Composite rightGroup = null;

    private Composite compositeMiddle = null;

    protected final static String imagesFolderPackage = "com.ibm.datatools.exprbuilder.ui.icons"; //$NON-NLS-1$

    private IExprPanel fExprPanel;

    // Used to store dialog elements
    protected Tree leftTree = null;
    protected Tree rightTree = null;
    protected Object leftRoot = null;
    protected Object rightRoot = null;
    /**
     * Static, so every dialog instance shares one reference; createCompositeMiddle points it at
     * the viewer of the dialog area that was built most recently.
     */
    protected static ExpressionTextViewer expressionAreaText = null;

    protected final static int EOF = -1; // End-of-file character.
    protected final static int NO_KEY = 0;
    protected final static int LEFT_TREE_KEY = 1;
    protected final static int RIGHT_TREE_KEY = 2;
    protected final static int ARITHMETIC_KEY = 3;
    protected final static int COMPARISON_KEY = 4;
    protected final static int SPECIAL_CHARACTERS = 5;

    /**
     * Text shown in the viewer when the dialog area is built, and the final text once OK is
     * pressed.
     */
    private String expressionString = ""; //$NON-NLS-1$
    protected EBDialogConfiguration fConfiguration;

    /**
     * Adds SWT.RESIZE to the inherited shell style so the window can be resized and a saved size
     * can be applied. The dialog settings come from the plugin singleton, so the plugin must
     * already have been constructed.
     */
    public ExpressionBuilderDialog(Shell parentShell, EBDialogConfiguration configuration) {
        super(parentShell);
        this.fConfiguration = configuration;
        setShellStyle(getShellStyle() | SWT.RESIZE);
        fSettings = ExpressionBuilderUIPlugin.getDefault().getDialogSettings();
    }

    protected void okPressed() {
        // The text has to be read before super.okPressed closes the dialog and its widgets are
        // disposed.
        setExpressionString(expressionAreaText.getText());
        super.okPressed();
    }

    public String getExpressionString() {
        // Returns the saved text, which okPressed copies from the viewer before the dialog closes.
        return expressionString;
    }

     /**
     * Sets up the page with all the panels and controls
     *
     * @param parent
     *            the parent composite to contain the dialog area
     * @return the dialog area control
     */

    public Control createDialogArea(Composite parent) {

        // The grid gets one column per panel: three when the field tree is shown, otherwise two,
        // and in that case the middle and right panels fill both columns.
        Composite composite = new Composite(parent, SWT.NONE); //add a simplepage
        boolean displayFields = fConfiguration.getDisplayFields();
        composite.setLayout(new GridLayout(displayFields ? 3 : 2, false));
        composite.setLayoutData(new GridData(GridData.FILL_BOTH));

        composite.getShell().setText(fConfiguration.getWindowTitle());

        // Creates the LEFT side of the composite with the
        // list of input data.
        if (displayFields) {
            Composite leftComposite = createCompositeLeft(composite);
            leftComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
        }

        // Creates the MIDDLE of the composite with the
        // arithmetic and comparison operators. This also contains
        // the expression text area.
        Composite middleComposite = createCompositeMiddle(composite);
        middleComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

        // Creates the RIGHT side of the composite with the
        // list of functions.
        Composite rightComposite = createCompositeRight(composite);
        rightComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

        // A null passed to setExpressionString is turned into empty text before it reaches the
        // viewer.
        if (expressionString == null) {
            expressionString = ""; //$NON-NLS-1$
        }
        expressionAreaText.setText(expressionString);

        // Both the text widget and the middle composite report the expression label as their
        // accessible name, so assistive tools announce the same name for either control.
        expressionAreaText.getSourceViewer().getTextWidget().getAccessible().addAccessibleListener(new AccessibleAdapter(){
             public void getName(AccessibleEvent e){
            	 e.result = fConfiguration.getExpressionTextLabel();
            }
        });      

        middleComposite.getAccessible().addAccessibleListener(new AccessibleAdapter(){
             public void getName(AccessibleEvent e){
            	 e.result = fConfiguration.getExpressionTextLabel();
            }
        });      

        // Gives the focus to the expressionAreaText
        expressionAreaText.setFocus();

        // The title, message and image are all taken from the configuration.
        setTitle(fConfiguration.getTitle());
        setMessage(fConfiguration.getMessage());
        setTitleImage(fConfiguration.getTitleImage());

        return composite;
    }

    /**
     * Builds the label and the field tree. The tree viewer uses whatever content, label and sort
     * providers and root were set before this call, and every node is expanded. Zero margins keep
     * this column flush with its neighbours.
     */
    private Composite createCompositeLeft(Composite parent) {
        // LEFT SIDE FOR INPUTS
        Composite leftGroupComposite = new Composite(parent, SWT.NONE);

        GridLayout gridLayoutInput = new GridLayout();
        gridLayoutInput.marginHeight = 0;
        gridLayoutInput.marginWidth = 0;
        leftGroupComposite.setLayout(gridLayoutInput);

        Label label = new Label(leftGroupComposite, SWT.NONE);
        label.setText(fConfiguration.getFieldLabel());

        setLeftTree(new Tree(leftGroupComposite,SWT.BORDER));
        GridLayout gridLayoutTreeInputs = new GridLayout();
        getLeftTree().setLayout(gridLayoutTreeInputs);
        GridData gridDataTreeInputs = new GridData(GridData.FILL_BOTH);
        // Size hints of 150 by 200 set the tree's preferred size, and FILL_BOTH lets it grow past
        // that when the shell is resized.
        gridDataTreeInputs.widthHint = 150;
        gridDataTreeInputs.heightHint = 200;
        getLeftTree().setLayoutData(gridDataTreeInputs);

        leftTreeViewer = new TreeViewer(getLeftTree());
        leftTreeViewer.setContentProvider(getLeftTreeContentProvider());
        leftTreeViewer.setLabelProvider(getLeftTreeLabelProvider());
        leftTreeViewer.setSorter(getLeftTreeSortProvider());
        leftTreeViewer.setInput(getLeftRoot());
        leftTreeViewer.expandAll();

        // Space and double-click both insert the selected field's proposal text at the caret.
        leftTree.addKeyListener(new TreeInputsKeyListener());
        leftTree.addMouseListener(new TreeInputsMouseListener());

        return leftGroupComposite;
    }

    /**
     * Works the same way as createCompositeLeft, but for the function tree, whose content and
     * label providers default to the EB tree providers.
     */
    private Composite createCompositeRight(Composite parent) {
        // RIGHT SIDE FOR Functions
        Composite rightGroupComposite = new Composite(parent, SWT.NONE);

        GridLayout gridLayoutInput = new GridLayout();
        gridLayoutInput.marginHeight = 0;
        gridLayoutInput.marginWidth = 0;
        rightGroupComposite.setLayout(gridLayoutInput);

        Label label = new Label(rightGroupComposite, SWT.NONE);
        label.setText(fConfiguration.getFunctionLabel());

        setRightTree(new Tree(rightGroupComposite,SWT.BORDER));
        GridLayout gridLayoutTreeFunctions = new GridLayout();
        getRightTree().setLayout(gridLayoutTreeFunctions);
        GridData gridDataTreeFunctions = new GridData(GridData.FILL_BOTH);
        gridDataTreeFunctions.widthHint = 150;
        gridDataTreeFunctions.heightHint = 200;
        getRightTree().setLayoutData(gridDataTreeFunctions);

        rightTreeViewer = new TreeViewer(getRightTree());
        rightTreeViewer.setContentProvider(getRightTreeContentProvider());
        rightTreeViewer.setLabelProvider(getRightTreeLabelProvider());
        rightTreeViewer.setSorter(getRightTreeSortProvider());
        rightTreeViewer.setInput(getRightRoot());
        rightTreeViewer.expandAll();

        rightTree.addKeyListener(new TreeFunctionsKeyListener());
        rightTree.addMouseListener(new TreeFunctionsMouseListener());
        return rightGroupComposite;
    }

    /**
     * Builds the expression label, the text viewer and the optional extra panel in a single column
     * with zero margins.
     */
    private Composite createCompositeMiddle(Composite parent) {
        // MIDDLE OF PAGE FOR OPERATORS AND EXPRESSION AREA
        compositeMiddle = new Composite(parent, SWT.NONE);
        GridLayout gridLayoutComposite = new GridLayout(1, false);
        gridLayoutComposite.marginHeight = 0;
        gridLayoutComposite.marginWidth = 0;
        
        compositeMiddle.setLayout(gridLayoutComposite);

        // Label for the expression Text Area
        Label label = new Label(compositeMiddle, SWT.NONE);
         
        label.setText(fConfiguration.getExpressionTextLabel());

        expressionAreaText = fConfiguration.createExpressionTextViewer(compositeMiddle, SWT.V_SCROLL | SWT.H_SCROLL | SWT.MULTI, SWT.BORDER);
        // Hands over the left tree's label provider as it is at this moment, so only a provider
        // set before the dialog area was built reaches the viewer.
        expressionAreaText.setFieldLabelProvider(leftTreeLabelProvider);
        // Only an EBRoot set before the dialog area exists reaches the viewer here; a root set
        // later has to go through setRightRoot.
        if (rightRoot instanceof EBRoot) {
            expressionAreaText.setFunctions((EBRoot) rightRoot);
        }
        GridData gd =  new GridData(GridData.FILL_BOTH);
        // A width hint of 300 makes the text area wider by default than either tree, which are
        // each 150 wide.
        gd.widthHint = 300;
        expressionAreaText.setLayoutData(gd);

        // The extra panel receives the viewer first and then builds its controls below it, inside
        // the one-column middle layout.
        if(fExprPanel != null){
            fExprPanel.setExpressionText(expressionAreaText);
            fExprPanel.createComposite(compositeMiddle);
        }
        
        return compositeMiddle;
    }

    /**
     * Acts on key release and only for the space character, so every other key keeps its usual
     * tree behaviour.
     */
    private class TreeInputsKeyListener extends KeyAdapter {
        public void keyReleased(KeyEvent e) {
            if (e.character == ' ') {
                IStructuredSelection selection = (IStructuredSelection) leftTreeViewer
                        .getSelection();
                if (selection.isEmpty())
                    return;
                Object selectedElement = selection.getFirstElement();
                // Entries without a proposal are ignored, as in the double-click path.
                IFieldProposalProvider.IProposalEntry proposal = fConfiguration.getSourceViewerConfig().getFieldProposalProvider().getProposal(selectedElement);
                if (proposal == null)
                    return;
                String insertText = proposal.getInsertText();
                try {
                    // A zero-length replace at the caret offset inserts the text without removing
                    // any. If the document rejects the offset, the error is logged and not shown
                    // to the user.
                    expressionAreaText.getDocument().replace(
                            expressionAreaText.getCaretOffset(), 0, insertText);
                } catch (BadLocationException e1) {
                    ExpressionBuilderUIPlugin.getDefault().log(null, e1);
                }
            }
        }
    }

    /**
     * Acts on the first selected element; an empty selection, or an element with no proposal,
     * inserts nothing.
     */
    private class TreeInputsMouseListener extends MouseAdapter {
        public void mouseDoubleClick(MouseEvent e) {
            IStructuredSelection selection = (IStructuredSelection) leftTreeViewer
                    .getSelection();
            if (selection.isEmpty()) {
                return;
            }
            Object selectedElement = selection.getFirstElement();
            IFieldProposalProvider.IProposalEntry proposal = fConfiguration.getSourceViewerConfig().getFieldProposalProvider().getProposal(selectedElement);
            if(proposal == null) {
                return;
            }
            String insertText = proposal.getInsertText();
            try {
                expressionAreaText.getDocument().replace(
                        expressionAreaText.getCaretOffset(), 0, insertText);
            } catch (BadLocationException e1) {
                ExpressionBuilderUIPlugin.getDefault().log(null, e1);
            }
        }
    }

    /**
     * A function is inserted as its label followed by empty parentheses, so a label ABS puts ABS()
     * at the caret. Selected elements that are not EBFunction insert nothing.
     */
    private class TreeFunctionsKeyListener extends KeyAdapter {
        public void keyReleased(KeyEvent e) {
            if (e.character == ' ') {
                IStructuredSelection selection = (IStructuredSelection) rightTreeViewer
                        .getSelection();
                if (selection.isEmpty())
                    return;
                Object selectedElement = selection.getFirstElement();
                if (selectedElement instanceof EBFunction) {
                    String insertText = ((EBFunction) selectedElement).getLabel() + "()"; //$NON-NLS-1$
                    try {
                        expressionAreaText.getDocument().replace(
                                expressionAreaText.getCaretOffset(), 0,
                                insertText);
                    } catch (BadLocationException e1) {
                        ExpressionBuilderUIPlugin.getDefault().log(null, e1);
                    }
                }
            }
        }
    }

    /**
     * Double-click version of the function insertion, with the same rules as the space key.
     */
    private class TreeFunctionsMouseListener extends MouseAdapter {
        public void mouseDoubleClick(MouseEvent e) {
            IStructuredSelection selection = (IStructuredSelection) rightTreeViewer
                    .getSelection();
            if (selection.isEmpty()) {
                return;
            }
            Object selectedElement = selection.getFirstElement();
            if (selectedElement instanceof EBFunction) {
                String insertText = ((EBFunction) selectedElement).getLabel() + "()"; //$NON-NLS-1$
                try {
                    expressionAreaText.getDocument().replace(
                            expressionAreaText.getCaretOffset(), 0, insertText);
                } catch (BadLocationException e1) {
                    ExpressionBuilderUIPlugin.getDefault().log(null, e1);
                }
            }
        }
    }

    /**
     * Stores the root and, for an EBRoot, hands it to the viewer, but leaves the function tree's
     * input unchanged. When an EBRoot is passed, expressionAreaText must already be set.
     */
    public void setRightRoot(Object rightRoot) {
        this.rightRoot = rightRoot;
        if (rightRoot instanceof EBRoot) {
            expressionAreaText.setFunctions((EBRoot) rightRoot);
        }
    }

    public Object getRightRoot() {
        return rightRoot;
    }

    /**
     * Overload chosen for an EBRoot argument at compile time; it updates the tree and the
     * viewer's function list.
     */
    public void setRightRoot(EBRoot rightRoot) {
        // Before the dialog area exists, only the field is stored, and createCompositeMiddle and
        // createCompositeRight pick it up later.
        this.rightRoot = rightRoot;
        if (rightTreeViewer != null) {
            rightTreeViewer.setInput(rightRoot);
            expressionAreaText.setFunctions(rightRoot);
        }
    }

    public Object getLeftRoot() {
        return leftRoot;
    }

    /**
     * Once the dialog area exists, this also reloads and expands the field tree, then selects and
     * reveals its first top-level element. Before that, it only stores the root for
     * createCompositeLeft.
     */
    public void setLeftRoot(Object leftRoot) {
        this.leftRoot = leftRoot;
        if (leftTreeViewer != null) {
            leftTreeViewer.setInput(leftRoot);
            leftTreeViewer.expandAll();
            ITreeContentProvider provider = (ITreeContentProvider) leftTreeViewer.getContentProvider();
            if(provider != null) {
                Object roots[] = provider.getElements(leftRoot);
                // An empty tree leaves the selection unchanged.
                if(roots != null && roots.length > 0) {
                    leftTreeViewer.setSelection(new StructuredSelection(roots[0]), true);
                }
            }
        }
    }

    public void setExpressionString(String expressionString) {
        this.expressionString = expressionString;
    }

    public Tree getRightTree() {
        return rightTree;
    }

    public void setRightTree(Tree rightTree) {
        this.rightTree = rightTree;
    }

    public Tree getLeftTree() {
        return leftTree;
    }

    public void setLeftTree(Tree leftTree) {
        this.leftTree = leftTree;
    }

    public TreeViewer getLeftTreeViewer() {
        return leftTreeViewer;
    }

    public ILabelProvider getLeftTreeLabelProvider() {
        return leftTreeLabelProvider;
    }

    public void setLeftTreeLabelProvider(ILabelProvider leftTreeLabelProvider) {
        this.leftTreeLabelProvider = leftTreeLabelProvider;
    }

    public ViewerSorter getLeftTreeSortProvider() {
        return leftTreeSortProvider;
    }

    /**
     * A sort provider takes effect at once on an existing viewer. The label and content provider
     * setters differ: they only affect trees built afterwards.
     */
    public void setRightTreeSortProvider(ViewerSorter rightTreeSortProvider) {
        this.rightTreeSortProvider = rightTreeSortProvider;
        if (rightTreeViewer != null) {
            rightTreeViewer.setSorter(this.rightTreeSortProvider);
        }
    }

    public ViewerSorter getRightTreeSortProvider() {
        return rightTreeSortProvider;
    }

    public void setLeftTreeSortProvider(ViewerSorter leftTreeSortProvider) {
        this.leftTreeSortProvider = leftTreeSortProvider;
        if (leftTreeViewer != null) {
            leftTreeViewer.setSorter(this.leftTreeSortProvider);
        }
    }

    public ILabelProvider getRightTreeLabelProvider() {
        return rightTreeLabelProvider;
    }

    public void setRightTreeLabelProvider(ILabelProvider rightTreeLabelProvider) {
        this.rightTreeLabelProvider = rightTreeLabelProvider;
    }

    public ITreeContentProvider getLeftTreeContentProvider() {
        return leftTreeContentProvider;
    }

    public void setLeftTreeContentProvider(
            ITreeContentProvider leftTreeContentProvider) {
        this.leftTreeContentProvider = leftTreeContentProvider;
    }

    public ITreeContentProvider getRightTreeContentProvider() {
        return rightTreeContentProvider;
    }

    public void setRightTreeContentProvider(ITreeContentProvider rightTreeContentProvider) {
        this.rightTreeContentProvider = rightTreeContentProvider;
    }

    /**
     * Delegates to the shared viewer, so it should be called after the dialog area is built.
     */
    public void setFieldRoot(Object root) {
        expressionAreaText.setFieldRoot(root);
    }
    
    /**
     * Must be called before the dialog area is built, because createCompositeMiddle reads the
     * panel only at that point.
     */
    public void setExprPanel(IExprPanel exprPanel) {
		this.fExprPanel = exprPanel;
	}
    
    /**
     * Uses the saved width and height when present. Each dimension falls back to the default size
     * when its value is missing, unreadable or not positive, and the result is never smaller than
     * the default. For example, with a default of 600 by 400, a saved size of 800 by 300 gives 800
     * by 400.
     */
    protected Point getInitialSize() {
        int width = 0;
        int height = 0;
        Shell s = getShell();
        if (s != null) {
            // remember the latest bounds so they can be saved on close
	        s.addControlListener(new ControlListener() {
	          public void controlMoved(ControlEvent arg0) {
	            fNewBounds = s.getBounds();
	          }
	          public void controlResized(ControlEvent arg0) {
	            fNewBounds = s.getBounds();
	          }
	        });
        }
        IDialogSettings bounds = fSettings.getSection(DIALOG_BOUNDS_KEY);
        if (bounds != null) {
            
            try {
                width = bounds.getInt(WIDTH);
            }catch (NumberFormatException nfe) {
                // A value that does not parse becomes -1, so the check below replaces it with the
                // default.
                width = -1;
            }
            try {
                height = bounds.getInt(HEIGHT);
            }catch (NumberFormatException nfe) {
                height = -1;
            }
            Point p = super.getInitialSize();
            if (width <= 0)
                width = p.x;
            
            if (height <= 0)
                height = p.y;
        } else {
            Point p = super.getInitialSize();
            width = p.x;
            height = p.y;
        }
        
        if(width < super.getInitialSize().x) {
            width = super.getInitialSize().x;
        }

        if(height < super.getInitialSize().y) {
            height = super.getInitialSize().y;
        }

        return new Point(width, height);
    }
    
    /**
     * Saves the bounds only when the dialog actually closed and the shell was moved or resized
     * while it was open.
     */
    public boolean close() {
        
        boolean closed = super.close();
        if (closed && fNewBounds != null) {
            saveBounds(fNewBounds);
        }
        return closed;
    }
    
    /**
     * Creates the settings section on the first save. Only the width and height are stored, so the
     * position is not restored.
     */
    private void saveBounds(Rectangle bounds) {
        IDialogSettings dialogBounds = fSettings.getSection(DIALOG_BOUNDS_KEY);
        if (dialogBounds == null){
            dialogBounds = new DialogSettings(DIALOG_BOUNDS_KEY);
            fSettings.addSection(dialogBounds);
        }
        
        dialogBounds.put(WIDTH, bounds.width);
        dialogBounds.put(HEIGHT, bounds.height);
    }
        
}
