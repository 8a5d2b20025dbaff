/*
 * Ties a SectionPart to its owning form page. It creates the section widget with the page's
 * toolkit, initializes the part against the page and tightens the client spacing. It also stores
 * itself on the widget so code holding only the Section can get back to the part.
 */
package com.ibm.datatools.adm.expertassistant.ui.sections;

import com.ibm.datatools.adm.expertassistant.ui.editor.AbstractFormPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.SectionPart;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

@SuppressWarnings("restriction")
public abstract class AbstractFormSection extends SectionPart {

    private static final int CLIENT_VERTICAL_SPACING = 4;

    private AbstractFormPage page;

    public AbstractFormPage getPage() {
        return this.page;
    }

    protected FormToolkit getToolkit() {
        return getPage().getToolkit();
    }

    public AbstractFormSection(AbstractFormPage page, Composite parent, int sectionStyle, boolean fillHorizontal) {
        // With fillHorizontal true, TITLE_BAR is ORed into the caller's style; otherwise the style
        // is used unchanged.
        super(parent, page.getToolkit(), fillHorizontal ? Section.TITLE_BAR | sectionStyle : sectionStyle);
        this.page = page;
        this.initialize(page);
        getSection().clientVerticalSpacing = CLIENT_VERTICAL_SPACING;
        // Under the key "part", callers can fetch this object from the Section via
        // getData("part").
        getSection().setData("part", this);
    }
}
