/*
 * Builds the hover text for one line of a routine editor's ruler. It scans the editor's own
 * annotation-to-position map and collects the text of each annotation that starts on the hovered
 * line. One match is returned as is, and several are joined under a heading from the SQL editor
 * resources. The raw text of the line is returned only when the editor has no map.
 */
package com.ibm.datatools.routines.ui.editors.annotation;

import com.ibm.datatools.routines.ui.editors.AbstractRoutineEditor;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.datatools.sqlxeditor.SQLXEditor;
import com.ibm.datatools.sqlxeditor.SQLXEditorResources;
import com.ibm.datatools.sqlxeditor.sql.SQLXAnnotationHover;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.ui.IEditorPart;

public class RoutineEditorAnnotationHover extends SQLXAnnotationHover {

	
	/**
	 * Kept here because the superclass receives null when the editor is not a SQLXEditor.
	 */
	private final IEditorPart editor;

	public RoutineEditorAnnotationHover(IEditorPart editor) {
		super(editor instanceof SQLXEditor ? (SQLXEditor) editor : null);
		this.editor = editor;
	}

	protected IEditorPart getEditor() {
		return editor;
	}
	
		
	public String getHoverInfo(ISourceViewer sourceViewer, int lineNumber) {
		
		String hoverInfo = null;
		
		if(sourceViewer ==null) return hoverInfo;
		
		IDocument doc = sourceViewer.getDocument();		
		// The editor must be an AbstractRoutineEditor, because the cast is unchecked.
		AbstractRoutineEditor editor = (AbstractRoutineEditor)getEditor();
		
		if ( (doc == null) || (editor == null) ) return hoverInfo;
		
		try {
			Map<Annotation,Position> annotationMap = editor.getAnnotationMap();

			if ( annotationMap != null ) {
			
				Iterator iter = annotationMap.entrySet().iterator();
				List<String> hoverInfoList = new ArrayList<String>();
				
				while(iter.hasNext()) {
					Map.Entry mapEntry = (Map.Entry)iter.next();
					Annotation annotation = (Annotation)mapEntry.getKey();
					Position position = (Position)mapEntry.getValue();
					
					// Only the start offset decides the line, so an annotation that spans several
					// lines shows only on its first line.
					int line = doc.getLineOfOffset(position.offset);
					if ( line == lineNumber ) {
						hoverInfoList.add(annotation.getText());
					}
				}
			
				// With zero matches, formatMultipleMessages returns an empty string rather than
				// null, so the line-text fallback below is skipped.
				if ( hoverInfoList.size() == 1 ) {
					hoverInfo = hoverInfoList.get(0);
				}
				else {
					hoverInfo = formatMultipleMessages(hoverInfoList);
				}
			}
			
			if ( hoverInfo == null) {		
				IRegion lineInfo = doc.getLineInformation(lineNumber);
				int offset = lineInfo.getOffset();   
				int len = lineInfo.getLength();
				hoverInfo = doc.get(offset, len); 
			}
		} catch (BadLocationException x) {
			// Logs the error and returns whatever hoverInfo held at that moment. That is null if
			// the exception came from the scan.
			RoutinesUILog.error(null, x);
		}
		
		return hoverInfo;
	}


	/**
	 * For the messages A and B, this returns the heading followed by "\n\t- A\n\t- B". A single
	 * message comes back without the heading.
	 */
	private String formatMultipleMessages(List<String> hoverInfoList) {

		String multiMarkerStr = "";
		
		if ( hoverInfoList == null || hoverInfoList.size() < 1) {
			return "";
		}
		
		if ( hoverInfoList.size() == 1) {
			return hoverInfoList.get(0);
		}
		
		multiMarkerStr = SQLXEditorResources.getString("QueryEditor.multipleMarkers"); //$NON-NLS-1$
		for(String hoverInfo : hoverInfoList)
			multiMarkerStr = multiMarkerStr + "\n\t- " + hoverInfo; //$NON-NLS-1$
		
		return multiMarkerStr;
	}

}
