package com.ibm.datatools.adm.expertassistant.ui.sections;

import com.ibm.datatools.adm.expertassistant.ui.editor.AbstractFormPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.ExpandableComposite;
import org.eclipse.ui.forms.widgets.FormToolkit;

/**
 * Generic form section which derives from SectionPart
 * 
 */
public abstract class AbstractFormSection extends SectionPart
{

    /** The vertical spacing between items in the section's client area is 4 pixels. */
	private static final int CLIENT_VERTICAL_SPACING = 4;
	/** The page in which the section resides. */
    private AbstractFormPage page;
    
	/**
     * Returns the page that contains the section.
     * 
     * @return {@link #page}
     */
    public AbstractFormPage getPage()
    {
        return page;
    }

    /**
     * @return The toolkit that was used to create the section.
     */
    protected FormToolkit getToolkit()
    {
        return getPage().getToolkit();
    }

    /**
     * Constructor
     * @param page The page in which the section resides.
     * @param parent The parent composite in which to place the section.
     * @param style Style bits to use when creating the section.
     * @param titleBar {@code true} if the section gets a title bar; {@code false} otherwise.
     */
    public AbstractFormSection(AbstractFormPage page, Composite parent, int style, boolean titleBar)
    {
        // The title bar bit is added to the caller's style only when titleBar is true. For
        // example, style EXPANDED with titleBar true gives TITLE_BAR | EXPANDED.
        super(parent, page.getToolkit(), titleBar ?  ExpandableComposite.TITLE_BAR | style : style);
        this.page = page;
        // Runs after page is stored, so getPage() and getToolkit() already work here and in the
        // steps below.
        initialize(page);
        getSection().clientVerticalSpacing = AbstractFormSection.CLIENT_VERTICAL_SPACING;
        // Stores this part under the "part" key so that code holding only the Section widget can
        // get back to it.
        getSection().setData("part", this);
    }

}
