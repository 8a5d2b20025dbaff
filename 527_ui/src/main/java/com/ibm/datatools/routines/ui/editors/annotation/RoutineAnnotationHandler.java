package com.ibm.datatools.routines.ui.editors.annotation;

import com.ibm.datatools.routines.ui.editors.AbstractRoutineEditor;
import com.ibm.datatools.routines.ui.util.RoutinesUILog;
import com.ibm.db.parsers.util.ParseError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.IAnnotationModel;

/**
 * Keeps the routine editor's annotations in step with what its source gives: the syntax errors of the last parse
 * and the lines a built routine can stop at in the debugger. Each annotation goes both into the editor's
 * annotation model (the ruler) and into its annotation map (the ruler hover); the syntax errors are also saved
 * as problem markers of the routine file.
 */
public class RoutineAnnotationHandler {

	/** The annotation types of a parse: replaced together on each parse, removed together when the source is cleared. */
	public static final String[] ROUTINE_SYNTAX_TYPES = { RoutineAnnotation.ROUTINE_SYNTAX_ERROR,
			RoutineAnnotation.ROUTINE_SYNTAX_WARNING, RoutineAnnotation.ROUTINE_COLUMN_WARNING };

	/** The annotation types of the valid breakpoint lines. */
	public static final String[] ROUTINE_BREAKPOINT_VALID_TYPES = { RoutineAnnotation.ROUTINE_BREAKPOINT_VALID };

	/**
	 * Replaces the editor's syntax annotations by one error annotation per parse error (none when the list is
	 * null or empty).
	 */
	public static void updateAnnotations(AbstractRoutineEditor editor, List<ParseError> errors) {
		Map<Annotation, Position> annotations = new HashMap<Annotation, Position>();
		if (errors != null) {
			for (ParseError error : errors) {
				annotations.put(new RoutineAnnotation(RoutineAnnotation.ROUTINE_SYNTAX_ERROR, error.getErrorMessageText()),
						new Position(error.getOffset(), Math.max(error.getLength(), 0)));
			}
		}
		replaceAnnotations(editor, annotations, ROUTINE_SYNTAX_TYPES);
	}

	/** Marks each given line (its offset and length in the document) as one the debugger can stop at. */
	public static void updateBreakpointValidAnnotation(AbstractRoutineEditor editor, List<IRegion> lines) {
		Map<Annotation, Position> annotations = new HashMap<Annotation, Position>();
		for (IRegion line : lines) {
			annotations.put(new RoutineAnnotation(RoutineAnnotation.ROUTINE_BREAKPOINT_VALID, null),
					new Position(line.getOffset(), line.getLength()));
		}
		replaceAnnotations(editor, annotations, ROUTINE_BREAKPOINT_VALID_TYPES);
	}

	private static void replaceAnnotations(AbstractRoutineEditor editor, Map<Annotation, Position> annotations, String[] types) {
		IAnnotationModel model = editor.getAnnotationModel();
		if (model != null) {
			removeAnnotations(model, types);
			for (Map.Entry<Annotation, Position> entry : annotations.entrySet()) {
				model.addAnnotation(entry.getKey(), entry.getValue());
			}
		}
		editor.addAnnotationmap(annotations, types);
	}

	/** Removes the syntax annotations of the last parse from the model. */
	public static void removeAnnotations(IAnnotationModel model) {
		removeAnnotations(model, ROUTINE_SYNTAX_TYPES);
	}

	/** Removes from the model every annotation of one of the given types. */
	public static void removeAnnotations(IAnnotationModel model, String[] types) {
		if (model == null)
			return;
		List<Annotation> removed = new ArrayList<Annotation>();
		for (Iterator<Annotation> it = model.getAnnotationIterator(); it.hasNext();) {
			Annotation annotation = it.next();
			for (String type : types) {
				if (type.equals(annotation.getType()))
					removed.add(annotation);
			}
		}
		for (Annotation annotation : removed) {
			model.removeAnnotation(annotation);
		}
	}

	/**
	 * Replaces the file's markers of the given type by one marker per parse error, with the error's line, range
	 * and message.
	 */
	public static void saveMarker(IFile file, String markerType, int severity, List<ParseError> errors) {
		try {
			file.deleteMarkers(markerType, true, IResource.DEPTH_ZERO);
			if (errors == null)
				return;
			for (ParseError error : errors) {
				IMarker marker = file.createMarker(markerType);
				marker.setAttribute(IMarker.SEVERITY, severity);
				marker.setAttribute(IMarker.MESSAGE, error.getErrorMessageText());
				marker.setAttribute(IMarker.LINE_NUMBER, error.getStartLineIndex());
				marker.setAttribute(IMarker.CHAR_START, error.getOffset());
				marker.setAttribute(IMarker.CHAR_END, error.getOffset() + Math.max(error.getLength(), 0));
			}
		} catch (CoreException e) {
			RoutinesUILog.error(null, e);
		}
	}
}
