/*
 * Copies the words selected in the glossary editor to the clipboard, both as TransferableWord
 * objects for WordTransfer and as a tab-separated text table for TextTransfer. The clipboard must
 * be supplied through setClipboard before run does anything; with no clipboard, or with an empty
 * selection, run does nothing.
 */
package com.ibm.datatools.naming.ui.actions;

import com.ibm.datatools.naming.ui.editors.IWordTableItemData;
import com.ibm.datatools.naming.ui.editors.TransferableWord;
import com.ibm.datatools.naming.ui.editors.WordTransfer;
import com.ibm.datatools.naming.ui.util.resources.NamingUIResources;
import com.ibm.db.models.naming.Word;

import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.swt.SWTError;
import org.eclipse.swt.dnd.Clipboard;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.TextTransfer;
import org.eclipse.swt.dnd.Transfer;
import org.eclipse.ui.PlatformUI;

public class CopyWordAction extends GlossaryEditorAction {
	private Clipboard m_clipboard;

	public CopyWordAction() {
		super();
		setText(NamingUIResources.COM_IBM_DATATOOLS_NAMING_COPY);
	    setId("#Copy");
	    setImageDescriptor(PlatformUI.getWorkbench().getSharedImages().getImageDescriptor("IMG_TOOL_COPY"));
		setEnabled(true);
	}

	public void run() {
		// Every selected element must be a Word, because each one is cast to Word below.
		IStructuredSelection selection = (IStructuredSelection) editor.getSite().getSelectionProvider().getSelection();
		if(selection == null || selection.isEmpty() || m_clipboard == null) return;

		List list = selection.toList();

		// Sized from the selection's list, so the iterator below fills every slot in the same
		// order.
		IWordTableItemData[] wordsTableItemData = new IWordTableItemData[list.size()];

		Iterator selItor = selection.iterator();
		int i=0;
		while(selItor.hasNext()) {
			Word wd = (Word)selItor.next();
			wordsTableItemData[i] = new TransferableWord(wd);
			i++;
		}

		// createWordReport always returns a string, so this call offers both transfer types.
		setClipboard(wordsTableItemData, createWordReport(wordsTableItemData));
	}

	private void setClipboard(
			IWordTableItemData[] wordsTableItemData,
			String wordReport) {
		try {
			Object[] data;
			Transfer[] transferTypes;
			// With a null report only the word format is offered. Otherwise data and transferTypes
			// are matched by position: index 0 holds the words, index 1 the text.
			if(wordReport == null){
				data = new Object[] { wordsTableItemData };
				transferTypes = new Transfer[] { WordTransfer.INSTANCE };
			}else{
				data = new Object[] { wordsTableItemData, wordReport };
				transferTypes = new Transfer[] { WordTransfer.INSTANCE, TextTransfer.getInstance() };
			}
			m_clipboard.setContents(data, transferTypes);
		} catch (SWTError e) {
			// Failure to take the clipboard is ignored, so the copy is silently lost; any other
			// SWT error is rethrown.
			if (e.code != DND.ERROR_CANNOT_SET_CLIPBOARD)
				throw e;
		}
	}

	/**
	 * Creates a word report from the words
	 * Each line after the header represents a word
	 * Each line of the report is tab-separated
	 * @param wordsTableItemData array of words table item data
	 * @return the string of the report
	 */
	private String createWordReport(IWordTableItemData[] wordsTableItemData) {
		StringBuffer report = new StringBuffer();
		// Lines end with the platform's separator, so the text pastes natively on each system.
		final String NEWLINE = System.getProperty("line.separator"); //$NON-NLS-1$

		// Write header
		final String[] properties = IWordTableItemData.PROPERTIES;
		final int propCount = properties.length;
		// Header: the names in IWordTableItemData.PROPERTIES joined by tabs, with a newline after
		// the last one instead of a tab.
		for (int i = 0; i < propCount; i++) {
			report.append(properties[i]);
			if (i == propCount - 1) {
				report.append(NEWLINE);
			}else{
					report.append('\t');
			}
		}

		// Write columns
		for (int i = 0; i < wordsTableItemData.length; i++){
			IWordTableItemData wordTableItemData = wordsTableItemData[i];
			report.append(wordTableItemData.getName());
			report.append('\t');
			report.append(wordTableItemData.getAbbreviation());
			report.append('\t');
			report.append(wordTableItemData.getAlternativeAbbreviation());
			report.append('\t');
			// One column holds a single type letter, checked in order: a word that is both class
			// and prime is written as C. A word that is none of the three gets an empty field, so
			// the tab layout keeps its place.
			if (wordTableItemData.isClass()) {
				report.append("C"); //$NON-NLS-1$
			}else if (wordTableItemData.isPrime()) {
					report.append("P"); //$NON-NLS-1$
			}else if (wordTableItemData.isBusinessTerm()) {
					report.append("B"); //$NON-NLS-1$
			}else {
					report.append(""); //$NON-NLS-1$
			}
			report.append('\t');
			// The modifier flag has its own column, M or empty, so it can appear together with the
			// type letter.
			if (wordTableItemData.isModifier()) {
					report.append("M");
			}else {
					report.append("");
			}
			report.append('\t');
			report.append(wordTableItemData.getStatus());
			report.append('\t');
			report.append(wordTableItemData.getDescription());
			report.append(NEWLINE);
		}

		return report.toString();
	}

	public void setClipboard(Clipboard clipboard) {
		this.m_clipboard = clipboard;
	}
}
