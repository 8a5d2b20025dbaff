package com.ibm.datatools.naming.ui.actions.tableglossaries;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.naming.ui.actions.GlossaryEditorAction;
import com.ibm.datatools.naming.ui.editors.GlossaryTransfer;
import com.ibm.datatools.naming.ui.editors.IGlossaryTableItemData;
import com.ibm.datatools.naming.ui.editors.TransferableGlossary;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Glossary;
import com.ibm.db.models.naming.NamingModelFactory;

import java.util.ArrayList;
import java.util.Vector;

import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ISelectionProvider;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.ui.PlatformUI;

/**
 * PasteGlossaryAction
 * 
 * 
 */
public class PasteGlossaryAction extends GlossaryEditorAction {

    public static final String DEFAULT_VALUE = "";

    /* the clipboard associated with the editor */
    private Clipboard m_clipboard;

    /**
     * Constructor for PasteGlossaryAction.
     */
    public PasteGlossaryAction() {
        super();
        setText(NamingUIResources.COM_IBM_DATATOOLS_NAMING_PASTE);
        setId("#Paste"); //$NON-NLS-1$
        setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_TOOL_PASTE"));
        setEnabled(true);
    }

    /**
     * Sets the m_clipboard.
     * 
     * @param clipboard
     *            The m_clipboard to set
     */
    public void setClipboard(Clipboard clipboard) {
        m_clipboard = clipboard;
    }

    /*
     * @see Action#run()
     */
    public void run() {
        // First try to paste glossaries from the internal transfer
        GlossaryTransfer glossaryTransfer = GlossaryTransfer.INSTANCE;

        // The internal glossary format takes precedence; plain text is read only when the
        // clipboard holds no glossary data.
        IGlossaryTableItemData[] glossariesTableItemData = (IGlossaryTableItemData[]) m_clipboard.getContents(glossaryTransfer);
        if (glossariesTableItemData != null) {
            paste(glossariesTableItemData);
            return;
        }

        // Glossaries not retrieved. Try instead a text transfer.
        TextTransfer textTransfer = TextTransfer.getInstance();

        // When neither format is present, nothing is pasted.
        String str = (String) m_clipboard.getContents(textTransfer);
        if (str != null) {
            paste(str);
            return;
        }
    }

    /*
     * Paste the glossaries in the string.
     */
    void paste(String glossariesAsString) {
        if (glossariesAsString == null || glossariesAsString.length() == 0) {
            return;
        }

        // Lines are split on the platform separator, so text copied with a different line ending
        // stays as one line.
        String NEWLINE = System.getProperty("line.separator");

        // Create a list of glossaries
        Vector glossariesV = new Vector();
        int i;
        String theGlossariesString = glossariesAsString;
        // Each non-empty line is read, including text after the last separator; empty lines
        // are skipped.
        while ((i = theGlossariesString.indexOf(NEWLINE)) >= 0) {
            if (i > 0) {
                TransferableGlossary glossary = new TransferableGlossary(theGlossariesString.substring(0, i));
                glossariesV.add(glossary);
            }
            theGlossariesString = theGlossariesString.substring(i + NEWLINE.length());
        }
        if (theGlossariesString.length() > 0) {
            glossariesV.add(new TransferableGlossary(theGlossariesString));
        }

        // Convert the vector to an array
        IGlossaryTableItemData[] glossariesTableItemData = new IGlossaryTableItemData[glossariesV.size()];
        for (i = 0; i < glossariesV.size(); i++) {
            glossariesTableItemData[i] = (TransferableGlossary) glossariesV.elementAt(i);
        }

        // Paste into the table
        paste(glossariesTableItemData);
    }

    /*
     * Paste the glossaries in the table.
     */
    void paste(IGlossaryTableItemData[] glossariesTableItemData) {
        if (glossariesTableItemData == null) {
            return;
        }

        // Outsider object to allow anonymous class to access
        final ArrayList newGlossaries = new ArrayList();

        try {
            Glossary g = editor.getGlossary();

            String label = NamingUIResources.datatools_naming_ui_PASTE_GLOSSARY;
            // the new glossaries are added to the sub-glossaries of the current glossary
            EStructuralFeature feature = g.eClass().getEStructuralFeature("subGlossaries");

            DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(label);
            for (int i = 0; i < glossariesTableItemData.length; i++) {
                IGlossaryTableItemData glossary = glossariesTableItemData[i];
                Glossary newGlossary = NamingModelFactory.eINSTANCE.createGlossary();

                newGlossary.setName(glossary.getName());

                // set annotation detail
                EAnnotation annotation = newGlossary.getEAnnotation("com.ibm.datatools.mdsi.resource");
                // The abstract is copied only when the new glossary already has this annotation.
                if (annotation != null) {
                    newGlossary.setAnnotationDetail(annotation, "abstract", glossary.getAnnotationAbstract());
                }

                // All additions are composed into one command, so the paste runs as a single
                // command.
                cmd.compose(factory.createAddCommand(label, g, feature, newGlossary));

                // Add the glossary created to the list
                newGlossaries.add(newGlossary);
            }

            DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
        } catch (Exception e) {
            // On failure the error is printed and no refresh or selection takes place.
            e.printStackTrace();
            return;
        }

        editor.getGlossariesTableViewer().refresh();

        // Outsider object to allow anonymous class to access
        final ISelectionProvider selProvider = editor.getSite().getSelectionProvider();

        // Say the selection provider to select the newly created glossaries
        if (selProvider != null && newGlossaries.size() > 0) {
            // The selection is applied later on the UI thread, after the refresh, so it refers to
            // the rows the viewer has just created.
            editor.getSite().getShell().getDisplay().asyncExec(new Runnable() {
                public void run() {
                    selProvider.setSelection(new StructuredSelection(newGlossaries));
                }
            });
        }
    }
}
