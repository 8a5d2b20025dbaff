/*
 * Copies the glossaries selected in the editor to the clipboard. run wraps each selected Glossary
 * in a TransferableGlossary. It puts the array on the clipboard both as GlossaryTransfer data and
 * as tab-separated text built by createGlossaryReport, so the text can be pasted elsewhere.
 * setClipboard(Clipboard) must be called first; with no clipboard or an empty selection, run does
 * nothing.
 */
package com.ibm.datatools.naming.ui.actions.tableglossaries;

import com.ibm.datatools.naming.ui.actions.GlossaryEditorAction;
import com.ibm.datatools.naming.ui.editors.GlossaryTransfer;
import com.ibm.datatools.naming.ui.editors.IGlossaryTableItemData;
import com.ibm.datatools.naming.ui.editors.TransferableGlossary;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Glossary;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.ui.PlatformUI;

public class CopyGlossaryAction extends GlossaryEditorAction {
	
	private Clipboard m_clipboard;

	public CopyGlossaryAction() 
	{
		super();
		setText(NamingUIResources.COM_IBM_DATATOOLS_NAMING_COPY);
		setId("#Copy");
		setImageDescriptor( PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_TOOL_COPY")); //$NON-NLS-1$
        setEnabled(true);
	}

	public void run()
	{
		// Every selected element is cast to Glossary, so a selection holding anything else throws
		// ClassCastException.
		IStructuredSelection selection = (IStructuredSelection)editor.getSite().getSelectionProvider().getSelection();
		if(selection == null || selection.isEmpty() || m_clipboard == null)
			return;

		@SuppressWarnings( "unchecked")
			List list = selection.toList();
		IGlossaryTableItemData[] glossariesTableItemData = new IGlossaryTableItemData[list.size()];

		Glossary glossary;
		TransferableGlossary glossaryru;
		int i = 0;
		Iterator selItor = selection.iterator();
		while (selItor.hasNext()) 
		{
			Object object = selItor.next();
			glossary = (Glossary)object;
			glossaryru = new TransferableGlossary(glossary);
			glossariesTableItemData[i] = glossaryru;
			i++;
		}
			
		setClipboard(glossariesTableItemData, createGlossaryReport(glossariesTableItemData) );
	}
	
    private void setClipboard( IGlossaryTableItemData[] glossariesTableItemData, String glossaryReport ){
        try {
            Object[] data;
            Transfer[] transferTypes;
            // With a null report, only the glossary format is offered; otherwise the same data is
            // offered in both formats.
            if ( glossaryReport == null ) {
                data = new Object[] { glossariesTableItemData };
                transferTypes = new Transfer[] { GlossaryTransfer.INSTANCE };
            } else {
                data = new Object[] { glossariesTableItemData, glossaryReport };
                transferTypes = new Transfer[] { GlossaryTransfer.INSTANCE, TextTransfer.getInstance() };
            }
            m_clipboard.setContents(data, transferTypes);
        } catch (SWTError e) {
            // Failing to take the clipboard is ignored; any other SWT error is rethrown to the
            // caller.
            if (e.code != DND.ERROR_CANNOT_SET_CLIPBOARD)
                throw e;
        }
    } 
    
	private String createGlossaryReport( IGlossaryTableItemData[] glossariesTableItemData )
	{
		StringBuffer w = new StringBuffer();
		String NEWLINE = System.getProperty("line.separator");

		// Header row: the property names separated by tabs, with a line separator after the last
		// one. For two properties A and B, the header is A, a tab, B, then the separator.
		String[] properties = IGlossaryTableItemData.PROPERTIES;
		int propCount = properties.length;
		for(int i = 0;i < propCount; i++){
			w.append(properties[i]);
			if(i == propCount-1){
				w.append(NEWLINE);
			}else{
				w.append('\t');
			}
		}

		IGlossaryTableItemData glossary;
		// Each row writes only the name and the abstract, tab-separated, one row per glossary in
		// selection order.
		for (int i = 0; i < glossariesTableItemData.length; i++) 
		{
			glossary = glossariesTableItemData[i];
			w.append(glossary.getName());
			w.append('\t');
			w.append(glossary.getAnnotationAbstract());
			w.append(NEWLINE);
		}

		return w.toString();
	}
	
	public void setClipboard( Clipboard clipboard ){
		m_clipboard = clipboard;
	}
	
}//CopyGlossaryAction!
