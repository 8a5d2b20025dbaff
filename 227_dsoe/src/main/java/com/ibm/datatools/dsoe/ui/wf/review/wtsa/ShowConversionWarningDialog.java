/*
 * Lists conversion warnings in a resizable dialog with a single OK button. Each warning is a
 * message key, which is turned into display text through GUIUtil.getOSCMessage. Each message is
 * followed by a semicolon and a blank line, and the whole list sits in one read-only, scrollable,
 * wrapping text field.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wtsa;

import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;

import java.util.HashSet;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

public class ShowConversionWarningDialog extends Dialog
{
    /**
     * A HashSet, so duplicate keys show once and the display order is not the order in which
     * warnings were added.
     */
    private HashSet<String> warnings;

    public ShowConversionWarningDialog(Shell shell, HashSet<String> warnings)
    {
        super(shell);
        // Dialog.setDefaultImage is static in JFace. It sets the default icon for windows created
        // after this point, not only for this dialog.
        Dialog.setDefaultImage(ImageEntry.createImage("viewQueries.gif"));
        setShellStyle(SWT.DIALOG_TRIM | SWT.MIN | SWT.MAX | SWT.RESIZE | SWT.MULTI);
        this.warnings = warnings;
    }

    protected Control createDialogArea(Composite parent)
    {
        Composite compTop = new Composite(parent, SWT.NONE);

        compTop.setLayoutData(GUIUtil.createGrabBoth());
        compTop.setLayout(new FillLayout());

        Text text = new Text(compTop, SWT.MULTI | SWT.BORDER | SWT.H_SCROLL | SWT.V_SCROLL | SWT.WRAP
            | SWT.READ_ONLY);

        // With null warnings the text field stays empty, but the dialog still opens.
        if (warnings != null)
        {
            StringBuffer sb = new StringBuffer();

            for (String warning : warnings)
            {
                // No message arguments are passed, so each key is resolved into a message without
                // substitutions.
                sb.append(GUIUtil.getOSCMessage(warning, new String[0])).append(";\n\n");
            }
            String warnings = sb.toString();

            text.setText(warnings);
        }

        text.setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_LIST_FOREGROUND));
        // The second call replaces the first, so the field ends up with the list background color.
        text.setBackground(PlatformUI.getWorkbench().getDisplay().getSystemColor(SWT.COLOR_LIST_BACKGROUND));

        // Registers the container and the text field with FontPropertyChangeListener for the
        // dialog font and the text font.
        FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, compTop);
        FontPropertyChangeListener.regist(JFaceResources.TEXT_FONT, text);

        return compTop;
    }

    protected void createButtonsForButtonBar(Composite parent) {
		final Button button = createButton(parent, IDialogConstants.OK_ID,
				IDialogConstants.OK_LABEL, true);
		button.addSelectionListener(new SelectionAdapter() {
            public void widgetSelected(SelectionEvent e) {
                // The listener closes the dialog when OK is pressed.
                close();
            }
        });
	}


    
    protected void configureShell(Shell shell)
    {
        super.configureShell(shell);
        shell.setText(OSCUIMessages.WTSA_REVIEW_BUTTON_LABEL_WARNING);
        shell.setSize(600, 500);
        // Sets a fixed 600x500 size and centers the shell, overriding whatever size JFace
        // computes.
        WidgetHelper.setShellCenter(shell, 600, 500);
    }
}
