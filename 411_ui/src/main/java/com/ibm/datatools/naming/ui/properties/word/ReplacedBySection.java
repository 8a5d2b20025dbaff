/*
 * Shows, in a property sheet row, the name of the word that replaces the selected Word, with a
 * browse button to pick a new replacement and a clear button to remove it. The constructor lays
 * out a read-only text box and the two buttons in one row beside a label. The update method
 * refreshes the text and the clear button's enabled state from the input. Neither button handler
 * changes the model itself: each asks the command factory for a command and passes it to execute,
 * and does nothing when no command comes back.
 */
package com.ibm.datatools.naming.ui.properties.word;

import com.ibm.datatools.core.internal.ui.command.IDataToolsCommand;
import com.ibm.datatools.naming.ui.actions.ChangeReplacedByWordAction;
import com.ibm.datatools.naming.ui.properties.AbstractNamingGUIElement;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Word;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ReplacedBySection extends AbstractNamingGUIElement {

    /**
     * Read-only; only update writes it, with the replaced-by word's name or an empty string.
     */
    private Text replacedByField;

    private Button browseButton;

    /**
     * Starts disabled, and update enables it only while the input Word has a replaced-by word, so
     * it cannot be clicked when there is nothing to clear.
     */
    private Button clearButton;

    private CLabel replacedByFieldLabel;

    private static final String LABEL = NamingUIResources.COM_IBM_DATATOOLS_NAMING_REPLACED_BY_LABEL;

    private static final String BROWSE_BUTTON_TOOLTIP = NamingUIResources.TOOLTIP_CHANGE_REPLACED_BY_WORD;

    private static final String CLEAR_BUTTON_LABEL = NamingUIResources.LABEL_CLEAR_REPLACED_BY_WORD;

    private static final String CLEAR_BUTTON_TOOLTIP = NamingUIResources.TOOLTIP_CLEAR_REPLACED_BY_WORD;

    public ReplacedBySection(Composite parentComposite, TabbedPropertySheetPage page) {
        super(page);
        Composite composite = new Composite(parentComposite, SWT.NONE);

        // create a grid layout to hold the text box and the buttons
        GridLayout layout = new GridLayout(3, false);
        // Three columns of unequal width hold the stretching text box, then the browse button,
        // then the clear button; zero margins keep the text box against the composite's edges.
        layout.marginHeight = 0;
        layout.marginWidth = 0;
        composite.setLayout(layout);
        composite.setBackground(parentComposite.getBackground());

        // position the composite
        FormData data = new FormData();
        data.top = new FormAttachment(0, 1);
        // The 110-pixel left offset leaves room for the label, whose right edge is attached 5
        // pixels left of this composite.
        data.left = new FormAttachment(0, 110);
        data.right = new FormAttachment(100, 0);
        composite.setLayoutData(data);

        // create the text box to display the pointer
        replacedByField = getWidgetFactory().createText(composite, "");
        // Not editable, so a replacement can only be set through the browse button, never typed.
        replacedByField.setEditable(false);

        // position the text box
        GridData gdata = new GridData();
        gdata.horizontalAlignment = SWT.FILL;
        // Lets the text box take all the width the two buttons leave, since the composite itself
        // spans to the parent's right edge.
        gdata.grabExcessHorizontalSpace = true;

        replacedByField.setLayoutData(gdata);

        // create the browse button
        browseButton = new Button(composite, SWT.FLAT | SWT.LEFT);
        browseButton.setLayoutData(new GridData(8));
        browseButton.setText("...");
        browseButton.setToolTipText(BROWSE_BUTTON_TOOLTIP);
        browseButton.setAlignment(SWT.CENTER);
        browseButton.setBackground(composite.getBackground());
        browseButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                onBrowseButtonSelected(e);
            }

        });

        // create the clear button
        clearButton = new Button(composite, SWT.FLAT | SWT.LEFT);
        clearButton.setLayoutData(new GridData(8));
        clearButton.setEnabled(false);
        clearButton.setText(CLEAR_BUTTON_LABEL);
        clearButton.setToolTipText(CLEAR_BUTTON_TOOLTIP);
        clearButton.setAlignment(SWT.CENTER);
        clearButton.setBackground(composite.getBackground());
        clearButton.addSelectionListener(new SelectionAdapter() {

            public void widgetSelected(SelectionEvent e) {
                onClearButtonSelected(e);
            }

        });

        // create the label
        replacedByFieldLabel = getWidgetFactory().createCLabel(parentComposite, LABEL);

        // position the label
        data = new FormData();
        // The label is a child of the parent rather than of the inner composite, so the parent's
        // form layout places it: its top lines up with the composite's top and its right edge
        // stops 5 pixels short of it.
        data.top = new FormAttachment(composite, 0, SWT.TOP);
        data.left = new FormAttachment(0, 0);
        data.right = new FormAttachment(composite, -5);
        replacedByFieldLabel.setLayoutData(data);
    }

    public void update(SQLObject obj, boolean readOnly) {
        super.update(obj, readOnly);

        // Each widget is checked for disposal on its own before it is written to.
        if (!replacedByField.isDisposed()) {
            if (obj == null || !(obj instanceof Word)) {
                replacedByField.setText("");
                // This return also skips the clear button block, so that button is disabled here
                // for a non-Word input.
                if (!clearButton.isDisposed()) {
                    clearButton.setEnabled(false);
                }
                return;
            } else {
                Word word = (Word) obj;

                // A Word with no replacement shows an empty field rather than the name left over
                // from the previous input.
                if (word.getReplacedBy() != null) {
                    replacedByField.setText(word.getReplacedBy().getName());
                } else {
                    replacedByField.setText("");
                }
            }
        }

        // For a Word input this block sets the clear button, enabling it exactly when a
        // replacement exists. Its non-Word branch is reached only when the text field is disposed,
        // because otherwise the early return above is taken.
        if (!clearButton.isDisposed()) {
            if (obj == null || !(obj instanceof Word)) {
                clearButton.setEnabled(false);
            } else {
                Word word = (Word) obj;
                clearButton.setEnabled(word.getReplacedBy() != null);
            }
        }
    }

    protected void onBrowseButtonSelected(SelectionEvent event) {

        // The action is given the shell and the current input, and its result is read after it
        // runs.
        ChangeReplacedByWordAction action = new ChangeReplacedByWordAction(getShell(), getInputObject());

        // now run the action and grab the result
        if (action.isEnabled()) {
            action.run();
        }
        // With no chosen word there is no change to make, so no command is built.
        if (action.getResult() == null) {
            return;
        }

        Word newReplacedByWord = action.getResult();

        // now create the change replaced-by word command.
        IDataToolsCommand command = getCommandFactory().createChangeReplacedByWordCommand((Word) getInputObject(),
                newReplacedByWord);

        // A null command from the factory is treated as nothing to do.
        if (command == null) {
            return;
        }

        execute(command);
    }

    protected void onClearButtonSelected(SelectionEvent event) {
        // clear the values for this object
        if (getInputObject() == null || !(getInputObject() instanceof Word)) {
            return;
        }

        // Clearing a Word that already has no replacement would change nothing, so no command is
        // created; this matches the clear button being disabled in that state.
        if (((Word) getInputObject()).getReplacedBy() == null) {
            return;
        }

        // now create the clear replaced-by word command.
        IDataToolsCommand command = getCommandFactory().createClearReplacedByWordCommand((Word) getInputObject());

        if (command == null) {
            return;
        }

        execute(command);
    }
}
