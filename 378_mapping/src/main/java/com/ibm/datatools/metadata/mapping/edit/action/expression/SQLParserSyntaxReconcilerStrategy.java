package com.ibm.datatools.metadata.mapping.edit.action.expression;

import com.ibm.datatools.metadata.mapping.editor.MSLEditorPlugin;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import com.ibm.db.parsers.sql.SQLParseErrorInfo;
import com.ibm.db.parsers.sql.SQLParseResult;
import com.ibm.db.parsers.sql.SQLParserException;
import com.ibm.db.parsers.sql.SQLParserManager;
import com.ibm.db.parsers.sql.query.SQLQueryParserManager;
import com.ibm.db.parsers.sql.query.postparse.DataTypeResolver;
import com.ibm.db.parsers.sql.query.postparse.TableReferenceResolver;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IRegion;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.reconciler.DirtyRegion;
import org.eclipse.jface.text.reconciler.IReconcilingStrategy;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.ISourceViewer;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.datatools.modelbase.sql.tables.Table;

/**
 * This class validates a SQL expression string. It wraps the expression into a
 * SELECT statement over the tables of the mapping, tries to parse it and maps
 * the error information returned by the parser to an Annotation model to place
 * the error markers in the expression text viewer
 * 
 * 
 */
public class SQLParserSyntaxReconcilerStrategy implements IReconcilingStrategy {

	/**
	 * Pieces of the wrapper query; the user's expression is appended last, so its text sits after
	 * a fixed-length prefix.
	 */
	private static final String SELECT_PART0 = "SELECT * FROM "; //$NON-NLS-1$
	private static final String SELECT_PART1 = " WHERE "; //$NON-NLS-1$
	/**
	 * Used only in transformation mode so a bare value expression becomes a comparison the WHERE
	 * clause can parse.
	 */
	private static final String SELECT_PART2 = "'DUMMY' = "; //$NON-NLS-1$
	public final static int MODE_TRANSFORMATION = 1;
	public final static int MODE_CONDITION = 2;
	private IDocument fDocument;
	private SQLQueryParserManager parserManager = null;
	private ISourceViewer fSourceViewer;
	private int fMode;
	private MSLMapping fMapping;
	private Database fDatabase;
	private boolean fHasCommonDB = true;

	/**
	 * Constructor with the currently edited mapping
	 * 
	 * @param mapping
	 *            MSLMapping
	 */
	public SQLParserSyntaxReconcilerStrategy(MSLMapping mapping) {
		fMapping = mapping;
	}

	/**
	 * Set the source viewer
	 * 
	 * @param mode
	 *            which is either MODE_TRANSFORMATION or MODE_CONDITION
	 * @param viewer
	 */
	public void setSourceViewer(int mode, ISourceViewer viewer) {
		fSourceViewer = viewer;
		fMode = mode;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.text.reconciler.IReconcilingStrategy#reconcile(org.eclipse
	 * .jface.text.reconciler.DirtyRegion, org.eclipse.jface.text.IRegion)
	 */
	public void reconcile(DirtyRegion dirtyRegion, IRegion subRegion) {
		checkSyntax();
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.text.reconciler.IReconcilingStrategy#reconcile(org.eclipse
	 * .jface.text.IRegion)
	 */
	public void reconcile(IRegion partition) {
		checkSyntax();
	}

	/**
	 * Execute the syntax check and update the annotations of the source viewer
	 */
	private void checkSyntax() {
		long startTime = System.currentTimeMillis();
		String tablePart = getTablePart();
		int prefixLength = 0;
		int maxOffset = 0;
		// An empty document is never parsed, and the existing annotations are left as they are.
		String sql = fDocument.get();
		if (sql.length() == 0) {
			return;
		}

		if (fMode == MODE_CONDITION) {
			prefixLength = (new StringBuffer(SELECT_PART0).append(tablePart)
					.append(SELECT_PART1)).toString().length();
			// Last valid offset in the user's text; for example, "a = 1" has length 5, so
			// maxOffset is 4.
			maxOffset = sql.length() - 1;
			sql = new StringBuffer(SELECT_PART0).append(tablePart).append(
					SELECT_PART1).append(sql).toString();
		} else if (fMode == MODE_TRANSFORMATION) {
			// In transformation mode the prefix also covers the comparison text added before the
			// user's text, so offsets map back to the user's text.
			prefixLength = (new StringBuffer(SELECT_PART0).append(tablePart)
					.append(SELECT_PART1).append(SELECT_PART2)).toString().length();
			maxOffset = sql.length() - 1;
			sql = new StringBuffer(SELECT_PART0).append(tablePart).append(
					SELECT_PART1).append(SELECT_PART2).append(sql).toString();
		}

		/**
		 * errors contains all parser reported errors
		 */
		List errors = new ArrayList();

		/** Parse the SQL expression wrapped into a query */
		SQLParserManager sqlParserManager = getParserManager();
		// A null parser manager (no single common database) means no errors are collected, so the
		// old markers are simply cleared.
		if (sqlParserManager != null) {
			try {
				/*
				 * Always compress to one line to ensure correct offsets for
				 * finding the text parts to be marked
				 */
				SQLParseResult result = sqlParserManager.parse(sql.replace(
						'\n', ' '));
				if (result != null && result.getErrorList() != null)
					for (Object error : result.getErrorList())
						errors.add(error);
			} catch (SQLParserException e) {
				errors.addAll(e.getErrorInfoList());
			}
		}

		/*
		 * If an annotation model for the SQLSourceViewer exists we should clear
		 * it at this point
		 */
		if (fSourceViewer.getAnnotationModel() != null) {
			// The annotations are copied first so that none are removed while the model's own
			// iterator is still being walked.
			List annotations = new ArrayList();
			for (Iterator iter = fSourceViewer.getAnnotationModel()
					.getAnnotationIterator(); iter.hasNext();)
				annotations.add(iter.next());
			for (Iterator iter = annotations.iterator(); iter.hasNext();)
				fSourceViewer.getAnnotationModel().removeAnnotation(
						((Annotation) iter.next()));
		}

		/*
		 * Now loop over all errors and create the right annotation object and
		 * position for the parser error
		 */
		for (Object err : errors) {
			if (err instanceof SQLParseErrorInfo) {
				SQLParseErrorInfo info = (SQLParseErrorInfo) err;
				StringBuffer buffer = new StringBuffer();
				int offset1 = 0;
				int length1 = 0;
				/*
				 * Set offset to the start of the reported place of error and the
				 * length to it's end
				 */
				offset1 = info.getColumnNumberStart() - prefixLength - 1;
				length1 = info.getColumnNumberEnd()
						- info.getColumnNumberStart() + 1;
				if (info.getExpectedText() != null)
					buffer.append("\"").append(info.getExpectedText()).append(
							"\" ");
				buffer.append(info.getParserErrorMessage());
				if (info.getErrorSourceText() != null)
					buffer.append(" (").append(info.getErrorSourceText())
							.append(")");
				/*
				 * If it's not something from the original SQL string, we just
				 * mark the whole SQL string
				 */
				if (info.getColumnNumberStart() < prefixLength
						|| (info.getColumnNumberEnd() - prefixLength - 1) > maxOffset) {
					offset1 = 0;
					length1 = fDocument.get().length();
				}
				MSLEditorPlugin.getDefault().trace(buffer.toString());
				Annotation annotation = new Annotation(
						"com.ibm.datatools.exprbuilder.squigglies", false,
						buffer.toString());
				// A zero-length error inside the text still gets one character so that the
				// squiggle is visible.
				if (length1 == 0 && offset1 < maxOffset)
					length1 = 1;
				Position position = new Position(offset1, length1);
				// Add the annotation to the model
				if (fSourceViewer.getAnnotationModel() != null)
					fSourceViewer.getAnnotationModel().addAnnotation(
							annotation, position);
			} else
				MSLEditorPlugin.getDefault().log(
						(new StringBuffer("Unknown errortype: ").append(err
								.getClass())).toString(), null);
		}
		MSLEditorPlugin.getDefault().trace(
				(new StringBuffer("Validation took: ")).append(
						System.currentTimeMillis() - startTime).append("ms")
						.toString());
	}

	/**
	 * Return a qualified list of all tables involved in the mapping
	 * 
	 * @return Qualified list of all tables schema.table
	 */
	private String getTablePart() {
		boolean isFirst = true;
		StringBuffer buffer = new StringBuffer();
		if (fMapping != null)
			for (Object data : fMapping.getInputs()) {
				Table table = null;
				if (data instanceof Table)
					table = (Table) data;
				if (data instanceof Column)
					table = ((Column) data).getTable();

				if (table != null) {
					if (!isFirst)
						buffer.append(",");
					isFirst = false;
					// String.valueOf turns a null schema name into the text "null" instead of
					// throwing.
					buffer.append((new StringBuffer(String.valueOf(table.getSchema().getName())))
							.append(".").append(table.getName()).toString());
				}

			}
		// With no tables, the FROM clause still needs a name so that the query stays well formed.
		if (buffer.length() > 0)
			return buffer.toString();
		else
			return "DUMMY";
	}

	/**
	 * Set the current edited document
	 * 
	 * @param doc
	 *            IDocument
	 */
	public void setDocument(IDocument doc) {
		fDocument = doc;

	}

	/**
	 * @return Return the SQL parser to be used by the syntax check
	 */
	private SQLQueryParserManager getParserManager() {
		// Built once and cached; setMapping clears it so it is rebuilt for the new mapping.
		if (parserManager == null) {
			Database db = getDatabase();
			if (db != null) {
				List postParseHandlerList = new ArrayList();
				TableReferenceResolver tresolver = new TableReferenceResolver(
						new SQLModelHelper(fMapping).getMergedDatabase(), ""); //$NON-NLS-1$
				DataTypeResolver dataTypeResolver = new DataTypeResolver();
				// Table references are resolved first so that the data type resolver can use them.
				postParseHandlerList.add(0, tresolver);
				postParseHandlerList.add(1, dataTypeResolver);
				parserManager = new SQLQueryParserManager(SQLQuerySourceFormat
						.copyDefaultFormat(), postParseHandlerList);
			}
		}
		return parserManager;
	}

	/**
	 * @return Return the database model where all tables of the mapping
	 *         implemented
	 */
	private Database getDatabase() {
		// fHasCommonDB stops the search from repeating once no tables were found.
		if (fDatabase == null && fHasCommonDB && fMapping != null) {
			Database db = null;
			for (Object data : fMapping.getInputs()) {
				Table table = null;
				if (data instanceof Table)
					table = (Table) data;
				if (data instanceof Column)
					table = ((Column) data).getTable();
				if (table != null) {
					Database tmpDatabase = table.getSchema().getDatabase();
					if (db == null)
						db = tmpDatabase;
					else if (db != tmpDatabase)
						return null;
				}
			}
			if (db == null)
				fHasCommonDB = false;
			fDatabase = db;
		}
		return fDatabase;
	}

	/**
	 * @param mapping
	 *            Set the mapping where this check should operate
	 */
	public void setMapping(MSLMapping mapping) {
		// Cached parser and database depend on the mapping, so both are dropped here.
		fMapping = mapping;
		fDatabase = null;
		fHasCommonDB = true;
		parserManager = null;
	}
}
