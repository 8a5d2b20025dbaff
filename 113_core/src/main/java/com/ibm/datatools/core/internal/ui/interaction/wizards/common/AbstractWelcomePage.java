/*
 * Builds a welcome wizard page with a canvas on the left that paints a watermark image, overlays a
 * subclass-supplied title bar image and draws an outline around it, next to a wrapping description
 * label. The base page's createControl calls createControlForPage inside a help-enabled composite,
 * and this class lays out both parts there. Subclasses supply the description text, title bar
 * image and outline size through four abstract methods. After layout the page turns finish off and
 * then calls enableNext, which may turn finish back on when the shared canEnableFinish flag is
 * set, so this order matters.
 */
package com.ibm.datatools.core.internal.ui.interaction.wizards.common;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.DisposeEvent;
import org.eclipse.swt.events.DisposeListener;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.RGB;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Canvas;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;

/**
 * this class contains the welcome page which consists of a watermark image
 * with a title bar image and a description message.
 * 
 * 
 */
public abstract class AbstractWelcomePage extends AbstractWizardPage 
{
    /**
     * Create with the following title.
     * 
     * @param title
     */
    public AbstractWelcomePage(String title) {
        super(title);
    }

    /**
     * Loaded once at class initialization and shared by every instance; when it is null the paint
     * listener draws nothing, not even the title bar.
     */
    private static final Image WIZARD = resourceLoader
            .queryImageFromRegistry("wizardWatermark.bmp"); //$NON-NLS-1$
    private Label m_description;
    private Color m_colorListBackgound;
    private Color m_colorDescription;

    /**
     * @see com.ibm.datatools.core.internal.ui.interaction.wizards.common.AbstractWizardPage#createControlForPage(org.eclipse.swt.widgets.Composite)
     */
    protected void createControlForPage(Composite composite) {
        composite.setLayout(new FormLayout());

        // System colors belong to the display and must not be disposed, which is why only the
        // description color gets a dispose listener.
        m_colorListBackgound = Display.getCurrent().getSystemColor(
                SWT.COLOR_LIST_BACKGROUND);
        // A newly created Color holds an operating system resource that this page owns until the
        // label's dispose listener releases it.
        m_colorDescription = new Color(Display.getCurrent(), new RGB(240, 255,
                255));

        final Canvas image = new Canvas(composite, SWT.NONE);
        image.addPaintListener(new PaintListener() {
            public void paintControl(PaintEvent e) {
                if (WIZARD != null) {
                    e.gc.drawImage(WIZARD, 0, 0);
                    // The title bar image and its outline both start at (65, 20), so the outline
                    // fits the image only when getTitleBarWidth and getTitleBarHeight match the
                    // image size.
                    e.gc.drawImage(getTitleBarImage(), 65, 20);
                    e.gc.drawRectangle(65, 20, getTitleBarWidth(),
                            getTitleBarHeight());
                }
            }
        });
        FormData formData = new FormData();
        formData.top = new FormAttachment(0, 0);
        formData.bottom = new FormAttachment(100, 0);
        formData.left = new FormAttachment(0, 0);
        // The canvas spans the full height and the left 35 percent of the composite's width.
        formData.right = new FormAttachment(35, 0);
        image.setLayoutData(formData);

        Composite labelComposite = new Composite(composite, SWT.NONE);
        labelComposite.setLayout(new GridLayout());

        m_description = new Label(labelComposite, SWT.WRAP);
        // The description is read only once, here, so later changes in the subclass's text are not
        // shown.
        m_description.setText(getDescriptionText());

        labelComposite.setBackground(m_colorListBackgound);
        m_description.setBackground(m_colorDescription);

        // The color is disposed when the label is disposed.
        final Color colorDescription = m_colorDescription;
        m_description.addDisposeListener(new DisposeListener() {
            public void widgetDisposed(DisposeEvent e) {
                colorDescription.dispose();
            }
        });

        formData = new FormData();
        // The text area is top-aligned with the canvas, starts at its right edge and fills the
        // rest of the width and height.
        formData.top = new FormAttachment(image, 0, SWT.TOP);
        formData.left = new FormAttachment(image, 0);
        formData.right = new FormAttachment(100, 0);
        formData.bottom = new FormAttachment(100, 0);
        labelComposite.setLayoutData(formData);

        // disable the finish button
        this.disableFinish();
        // enable next button
        this.enableNext();
    }

    /******* PAGE BEHAVIOR ********/

    /**
     * @see com.ibm.datatools.core.internal.ui.interaction.wizards.common.AbstractWizardPage#getSubtitle()
     */
    protected String getSubtitle() {
        // The base constructor calls this through setMessage before subclass fields are set, so
        // overrides must not depend on instance state.
        return ""; //$NON-NLS-1$
    }

    /**
     * Subclasses must override.
     * 
     * @return
     */
    protected abstract String getDescriptionText();

    /**
     * Subclasses must override.
     * 
     * @return
     */
    protected abstract Image getTitleBarImage();

    /**
     * Subclasses must override.
     * 
     * @return
     */
    protected abstract int getTitleBarWidth();

    /**
     * Subclasses must override.
     * 
     * @return
     */
    protected abstract int getTitleBarHeight();
}
