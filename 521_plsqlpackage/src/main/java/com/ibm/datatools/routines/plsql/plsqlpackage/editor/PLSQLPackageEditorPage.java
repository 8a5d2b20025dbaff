package com.ibm.datatools.routines.plsql.plsqlpackage.editor;

import com.ibm.datatools.routines.ui.editors.RoutineEditor;

import org.eclipse.jface.text.IDocument;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.forms.FormColors;
import org.eclipse.ui.forms.IFormColors;
import org.eclipse.ui.forms.IFormPart;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;
import org.eclipse.ui.texteditor.IDocumentProvider;

/**
 * The base form editor page for the content section.
 */
public class PLSQLPackageEditorPage extends FormPage {
    /** The parent editor */
    private PLSQLPackageFormEditor editor;

    /** help context ID for page */
    private String helpLocation;

    /** background color of forms */
    protected Color bgColor;

    /** specifies whether this page is the Specification page or not */
    protected boolean isSpecPage;

    /** is the page dirty */
    protected boolean isDirty;

    /** the content section of the page */
    public PLSQLSection plsqlSection;

    /**
     * Constructor
     * 
     * @param editor
     *            the editor which manages the page
     * @param id
     *            the id
     * @param title
     *            the title
     * @param isSpec
     *            indicating whether this page is a specification page or not
     */
    public PLSQLPackageEditorPage(PLSQLPackageFormEditor editor, String id, String title, boolean isSpec) {
        // The editor is kept as the concrete form editor type so getEditor can return it without a
        // cast.
        super(editor, id, title);
        this.editor = editor;
        isSpecPage = isSpec;
        // A new page starts clean; only setIsDirty changes this flag.
        isDirty = false;
    }

    /**
     * Clean life-span specific information
     */
    public void dispose() {
        // The form's own dispose runs first, then every part registered on the managed form,
        // including the content section, is disposed as well.
        super.dispose();
        IFormPart[] parts = null;
        // No managed form exists if the page content was never created, so there are no parts to
        // dispose.
        if (getManagedForm() != null) {
            parts = getManagedForm().getParts();
            if (parts != null) {
                for (int i = 0; i < parts.length; i++) {
                    parts[i].dispose();
                }
            }
    	}

    }

    /**
     * Getter for the editor
     * 
     * @return the editor
     */
    public PLSQLPackageFormEditor getEditor() {
        return editor;
    }

    /**
     * Get the PageEditor associated with this page
     * 
     * @return the parent page editor or <b>null</b> if it does not exist
     */
    public RoutineEditor getPageEditor() {
		RoutineEditor ret = null;
		// Each link in the chain can be null before the section and its content UI are built, so
		// callers must handle a null result.
		if ((plsqlSection != null) && (plsqlSection.contentUI != null) && (plsqlSection.contentUI.getEditor() != null)) {
			return plsqlSection.contentUI.getEditor();
		}		
		return ret;
    }


    /**
     * Create the page contents
     * 
     * @param managedForm
     *            the MAnagedForm containig the sections
     */
    public void createFormContent(IManagedForm managedForm) {
        ScrolledForm form = managedForm.getForm();
        FormToolkit toolkit = managedForm.getToolkit();

        // Set the background color for the form
        FormColors colors = toolkit.getColors();
        // The toolbar foreground form color is used as the page background, and the same value is
        // also set as the form's foreground.
        Color tmpColor = colors.getColor(IFormColors.TB_FG);
        bgColor = tmpColor;
        form.setBackground(bgColor);
        form.setForeground(bgColor);

        // Remove the title separator
        form.getForm().setSeparatorVisible(false);

        // Create the content section
        fillBody(form.getBody(), toolkit);
        // Refresh runs after fillBody so that the newly added content section is among the parts
        // being refreshed.
        refresh();

    }

    /**
     * Set up the layout and background of the body
     * 
     * @param body
     *            the Composite used for the body
     */
    protected void updateBody(Composite body) {
        // All margins and spacing are zero, so the content section fills the body edge to edge.
        GridLayout layout = new GridLayout();
        layout.marginBottom = 0;
        layout.marginTop = 0;
        layout.marginLeft = 0;
        layout.marginRight = 0;
        layout.verticalSpacing = 0;
        layout.horizontalSpacing = 0;
        body.setLayout(layout);
        // bgColor is only set in createFormContent, so calling this method before that leaves the
        // background unset.
        body.setBackground(bgColor);
    }

    /**
     * Refreshes the parts of the form.
     */
    public void refresh() {
        IManagedForm form = getManagedForm();
        // Before the form content is created there is no managed form, and refreshing does
        // nothing.
        if (form != null) {
            IFormPart[] parts = form.getParts();
            for (int i = 0; i < parts.length; i++) {
                parts[i].refresh();
            }
        }
    }

    /**
     * Display the help resource
     */
    private void displayHelpResource() {
        // The stored help location is passed as a help resource reference, so it must be set
        // before this is called.
        PlatformUI.getWorkbench().getHelpSystem().displayHelpResource(getHelpLocation());
    }

    /**
     * Get the help context ID for the page
     * 
     * @return the help context ID
     */
    public String getHelpLocation() {
        return helpLocation;
    }

    /**
     * Set the help context ID for the page
     * 
     * @param helpLocation
     *            the help context ID
     */
    public void setHelpLocation(String helpLocation) {
        this.helpLocation = helpLocation;
    }

    /**
     * Returns if page was modified Use setIsDirty(boolean) to mark as dirty
     * 
     * @return <code>true</code> if page is dirty, <code>false</code>
     *         otherwise
     */
    public boolean isDirty() {
        return isDirty;
    }

    /**
     * Refresh the content section of the page.
     * 
     * @param bForce
     *            true to completely refresh the pages, and false to only
     *            refresh if needed.
     */
    public void refreshPages(boolean bForce) {
        if (plsqlSection != null) {
            // With no content section yet, the refresh request is ignored.
            plsqlSection.refreshSection(bForce);
        }
    }

    /**
     * Fill the body of the form with all the sections
     * 
     * @param parent
     *            the parent Composite
     * @param toolkit
     *            the FormToolkit
     */
    protected void fillBody(Composite parent, FormToolkit toolkit) {
        // The layout has to be on the body before the section is built into it.
        updateBody(parent);
		plsqlSection = new PLSQLSection(this, parent,"",
                 isSpecPage);
         // Registering the section as a form part ties it to refresh and dispose, which both walk
         // the form's parts.
         getManagedForm().addPart(plsqlSection);
    }

    /**
     * Add a separator line to separate sections.
     * 
     * @param parent
     * @param toolkit
     */
    public Label addSeparator(Composite parent, FormToolkit toolkit, boolean show) {
        // Now create the control for the section
        Label label = toolkit.createSeparator(parent, SWT.HORIZONTAL);
        GridData labelData = new GridData(GridData.FILL_HORIZONTAL);
        label.setLayoutData(labelData);

        // Visibility of the label
        label.setVisible(show);

        return label;
    }

	/**
     * @return the text of the page's document, or <b>null</b> if there is no
     *         content section
     */
    public String getSourceText() {
	// A missing provider, input or document gives an empty string, while a missing section gives
	// null, so callers can tell the two apart.
	String sourceText = "";
	if(plsqlSection == null) {
		return null;
	}
	IDocumentProvider docProvider = plsqlSection.getDocumentProvider();
	IEditorInput editorInput = this.getEditorInput();
	if((docProvider != null) && (editorInput != null)) {
		IDocument doc = docProvider.getDocument(editorInput);
		if(doc != null) {
			sourceText = doc.get();
		}
	}
	return sourceText;
    }


    /**
     * @param b
     *            the new dirty state of the page
     */
    public void setIsDirty(boolean b) {
		isDirty = b;
    }

    }
