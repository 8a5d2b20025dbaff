/*
 * Builds the body of a capture filter page: an optional row with view name, maximum rows and
 * explain table schema fields, then an explain-by-stored-procedure check box, then the cache
 * filter widgets from createCacheFilterPart. Edits in the three name-and-limit fields each run
 * checkWhole, and checkWhole runs once more after the page is built. The stored procedure box
 * stays disabled and unchecked unless setExplainSPStatus(true) is called before createFilterPart
 * builds it.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;

public class CacheFilterPage4Single extends CaptureCacheFilterPage {
    private static final String CLASS_NAME = CacheFilterPage4Single.class.getName();

    protected Text sqlID;

    /**
     * Gate for the stored procedure option; the constructor sets it false, so the box is disabled
     * and cleared unless it is enabled before createFilterPart runs.
     */
    private boolean enableSP;

    public CacheFilterPage4Single(View view, boolean withNameLimit) {
        super(view, withNameLimit);
        setTitle(OSCUIMessages.FILTER_CACHE_TITLE);
        setDescription(OSCUIMessages.FILTER_PAGE_DESC);
        enableSP = false;
    }

    protected void createFilterPart(Composite parent) {
        Composite composite = null;
        ScrolledComposite scrolledComposite = null;
        // In high contrast mode the content is wrapped in a scrolled composite with both scroll
        // bars, so it can scroll when it outgrows the page; otherwise the composite sits directly
        // in parent.
        if (parent.getDisplay().getHighContrast()) {
            scrolledComposite = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
            scrolledComposite.setLayoutData(GUIUtil.createGrabBoth());
            scrolledComposite.setLayout(new GridLayout());
            composite = new Composite(scrolledComposite, SWT.NONE);
            scrolledComposite.setContent(composite);
        } else {
            composite = new Composite(parent, SWT.NONE);
        }

        // create composite and set grid layout
        GridData data = new GridData(GridData.FILL_BOTH);
        // Keeps the content at least 580 pixels wide and lets it take spare horizontal space.
        data.minimumWidth = 580;
        data.grabExcessHorizontalSpace = true;
        composite.setLayoutData(data);

        GridLayout layout = new GridLayout();
        composite.setLayout(layout);

        // create view name
        if (withNameLimit) {
            Composite nameAndLimit = new Composite(composite, SWT.NONE);
            layout = new GridLayout();
            layout.numColumns = 3;
            layout.marginWidth = 0;
            nameAndLimit.setLayout(layout);
            nameAndLimit.setLayoutData(GUIUtil.createGrabHorizon());
            Label label = new Label(nameAndLimit, SWT.LEFT);
            label.setText(OSCUIMessages.FILTER_PAGE_VIEWNAME_LABEL);
            label = new Label(nameAndLimit, SWT.LEFT);
            label.setText(OSCUIMessages.FILTER_PAGE_MAXROW_LABEL);

            label = new Label(nameAndLimit, SWT.LEFT);
            label.setText(OSCUIMessages.FILTER_PAGE_EXPLANATION_TABLE_SCHEMA);

            viewNameText = new Text(nameAndLimit, SWT.BORDER | SWT.SINGLE);
            viewNameText.setText(view.name);
            // The view name can be edited only for a newly created view.
            viewNameText.setEditable(view.newCreated);

            data = new GridData();
            // Widths are given in characters, 40 for the name and 15 for limit and schema, and
            // converted to pixels for the current font.
            data.widthHint = GUIUtil.convertWidthInCharsToPixels(40, nameAndLimit);
            viewNameText.setLayoutData(data);
            viewNameText.addModifyListener(new ModifyListener() {

                public void modifyText(ModifyEvent event) {
                    checkWhole();
                }
            });

            viewNameText.setToolTipText(OSCUIMessages.FILTER_PAGE_Viewname_tooltip);

            GUIUtil.addAccessibleListener(viewNameText,
                    OSCUIMessages.FILTER_PAGE_VIEWNAME_LABEL);

            // Create limit text
            limit = new Text(nameAndLimit, SWT.BORDER | SWT.SINGLE);
            data = new GridData();
            data.widthHint = GUIUtil.convertWidthInCharsToPixels(15, nameAndLimit);
            limit.setLayoutData(data);
            limit.setText(String.valueOf(view.limit));
            limit.addModifyListener(new ModifyListener() {

                public void modifyText(ModifyEvent event) {
                    checkWhole();
                }
            });

            limit.setToolTipText(OSCUIMessages.FILTER_PAGE_Maximumrows_tooltip);

            // Create explain table schema
            sqlID = new Text(nameAndLimit, SWT.BORDER | SWT.SINGLE);
            data = new GridData();
            data.widthHint = GUIUtil.convertWidthInCharsToPixels(15, nameAndLimit);
            sqlID.setLayoutData(data);
            // A null qualifier shows as an empty field.
            if (view.qualifier == null)
                sqlID.setText(String.valueOf(""));
            else
                sqlID.setText(String.valueOf(view.qualifier));
            sqlID.addModifyListener(new ModifyListener() {

                public void modifyText(ModifyEvent event) {
                    checkWhole();
                }
            });

            sqlID
                    .setToolTipText(OSCUIMessages.FILTER_PAGE_EXPLANATION_TABLE_SCHEMA_tooltip);
        }

        // apply font to all children (including the widget childs)
        Dialog.applyDialogFont(parent);

        // "explain by SP" check box
        useSPButton = GUIUtil.createButton(composite,
                OSCUIMessages.EXPLAINER_PAGE_EXPLAIN_STMT_CACHE_SP, SWT.CHECK);
        // Checked only when the view asks for the stored procedure and the option is enabled.
        useSPButton.setSelection(view.useSP && this.enableSP);
        useSPButton
                .setToolTipText(OSCUIMessages.EXPLAINER_PAGE_EXPLAIN_STMT_CACHE_SP_TOOLTIP);
        useSPButton.setEnabled(this.enableSP);

        createCacheFilterPart(composite);

        // refresh page
        update();

        // update scrolledComposite
        if (scrolledComposite != null) {
            // The minimum size is computed after every child exists, so the scroll bars appear
            // once the visible area is smaller than the full content.
            scrolledComposite.setMinSize(composite.computeSize(-1, -1));
            scrolledComposite.setExpandVertical(true);
            scrolledComposite.setExpandHorizontal(true);
        }

        // Validates the new page once, since the initial texts were set before their listeners
        // were attached.
        checkWhole();
    }

    /**
     * Affects the check box only if called before createFilterPart reads the flag; a later call
     * does not change a box already built.
     */
    public void setExplainSPStatus(boolean status) {
        this.enableSP = status;
    }
}
