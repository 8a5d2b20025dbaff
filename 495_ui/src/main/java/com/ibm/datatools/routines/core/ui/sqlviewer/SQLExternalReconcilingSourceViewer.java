package com.ibm.datatools.routines.core.ui.sqlviewer;

import com.ibm.datatools.sqlxeditor.sourceviewer.SQLXExternalSourceViewer;
import com.ibm.db.models.util.ModelManager;
import com.ibm.db.models.util.ModelManagerFactory;
import com.ibm.db.models.util.ModelManagerForSQLQueryModel;
import com.ibm.db.parsers.util.DatabaseTypeAndVersion;
import com.ibm.db.parsers.util.ParseError;
import com.ibm.db.parsers.util.ParserManager;
import com.ibm.db.parsers.util.ParserManagerFactory;

import java.util.Iterator;
import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.definition.DatabaseDefinition;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.datatools.modelbase.sql.query.util.SQLQuerySourceFormat;
import org.eclipse.datatools.modelbase.sql.schema.Database;
import org.eclipse.jface.text.Position;
import org.eclipse.jface.text.source.Annotation;
import org.eclipse.jface.text.source.AnnotationModel;
import org.eclipse.jface.text.source.IAnnotationModel;
import org.eclipse.jface.text.source.SourceViewerConfiguration;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/** 
 * A subclass of the sqlx source viewer.  It highlights parsing errors gotten from a validation based on selected
 * bound connection profile and default schema.  The source is kept in the document and the errors are shown in
 * an annotation model so that they can be highlighted as the user modifies the source
 */
public class SQLExternalReconcilingSourceViewer extends SQLXExternalSourceViewer {
	
	/** The Constant SQL_PARSE_ERROR_TYPE. */
	public static final String SQL_PARSE_ERROR_TYPE = "org.eclipse.ui.workbench.texteditor.error";
	
	/** The model mgr. */
	protected ModelManager modelMgr;
	
	/** The stmt terminator. */
	protected String stmtTerminator = ";";
	
	/** The errors exist. */
	protected boolean errorsExist = false;
	
	/** The syntactic parse. */
	protected boolean syntacticParse = true;
	
	/** The semantic parse. */
	protected boolean semanticParse = true;
	
	/**
	 * Instantiates a new SQL external reconciling source viewer.
	 * 
	 * @param parent the parent
	 * @param sourceText the source text
	 * @param conInfo the con info
	 */
	public SQLExternalReconcilingSourceViewer(Composite parent, String sourceText, ConnectionInfo conInfo) {
		this(parent, sourceText, conInfo, "", ";");
	}
	
	/**
	 * Instantiates a new SQL external reconciling source viewer.
	 * 
	 * @param parent the parent
	 * @param sourceText the source text
	 * @param conInfo the con info
	 * @param schema the schema
	 * @param stmtTerminator the stmt terminator
	 */
	public SQLExternalReconcilingSourceViewer(Composite parent, String sourceText, ConnectionInfo conInfo, String schema, String stmtTerminator) {
		this(parent, sourceText, conInfo, schema, stmtTerminator, SWT.V_SCROLL | SWT.H_SCROLL | SWT.BORDER);
	}
	
	/** 
	 * Create a new source viewer to edit an sql string
	 * 
	 * @param parent The Composite control in which this control will be placed
	 * @param sourceText The initial text to place in the control.  This is parsed to determine validation of the source
	 * @param conInfo The connectionInfo associated with the connection profile that is bound to the source
	 * @param schema The default schema used in the connection profile 
	 * @param stmtTerminator The default statement terminator used when entering statements
	 * @param style an swt style (use SWT.BORDER to see the border)
	 */
	public SQLExternalReconcilingSourceViewer(Composite parent, String sourceText, ConnectionInfo conInfo, String schema, String stmtTerminator, int style) {
		super(parent, sourceText, conInfo, schema,false, style);
		// Installs a fresh annotation model so parse errors can be shown as annotations over the
		// same document text.
		this.setDocument(this.getDocument(), new AnnotationModel());
		this.stmtTerminator = stmtTerminator;
	}
	
	protected SourceViewerConfiguration createViewerConfiguration(String schema){
		myConfig = new SQLExternalReconcilingSourceViewConfiguration(this.getConnectionInfo(), myDocument);
		return myConfig;
	}
	
	/**
	 * Sets the stmt terminator.
	 * 
	 * @param stmtTerminator the new stmt terminator
	 */
	public void setStmtTerminator(String stmtTerminator){
		// This compares references, not contents, so an equal string held in a different object
		// still resets the document and triggers revalidation.
		if(this.stmtTerminator!=stmtTerminator){
			this.stmtTerminator = stmtTerminator;
			// Setting the document again with its current annotation model makes the viewer
			// revalidate under the new terminator.
			this.setDocument(this.getDocument(), this.getAnnotationModel());
		}
	}
	
	/**
	 * Checks if is syntactic parse.
	 * 
	 * @return true, if is syntactic parse
	 */
	public boolean isSyntacticParse() {
		return syntacticParse;
	}

	/**
	 * Sets the syntactic parse.
	 * 
	 * @param syntacticParse the new syntactic parse
	 */
	public void setSyntacticParse(boolean syntacticParse) {
		if(this.syntacticParse!=syntacticParse){
			this.syntacticParse = syntacticParse;
			// Setting the document again revalidates the source with the changed parse option.
			this.setDocument(this.getDocument(), this.getAnnotationModel());
		}
	}

	/**
	 * Checks if is semantic parse.
	 * 
	 * @return true, if is semantic parse
	 */
	public boolean isSemanticParse() {
		return semanticParse;
	}

	/**
	 * Sets the semantic parse.
	 * 
	 * @param semanticParse the new semantic parse
	 */
	public void setSemanticParse(boolean semanticParse) {
		if(this.semanticParse!=semanticParse){ 
			this.semanticParse = semanticParse;
			this.setDocument(this.getDocument(), this.getAnnotationModel());
		}
	}
	
	/**
	 * Checks for errors.
	 * 
	 * @return true, if successful
	 */
	public boolean isErrorsExist() {
		return errorsExist;
	}

	/**
	 * Clears the existing error annotations and validates the document again.
	 */
	public void update() {
		IAnnotationModel annModel = getAnnotationModel();
		if (annModel != null){
			// delete all the annotations
			Iterator<Annotation> iter = getAnnotationModel().getAnnotationIterator();
			while (iter.hasNext()) {
				Annotation annotation = (Annotation) iter.next();
				getAnnotationModel().removeAnnotation(annotation);
			}
		}
		// Reset here; displayParseResult sets it again only if the finished parse reports errors.
		errorsExist = false;
		String sourceText = "";
		if(getDocument()!=null)
			sourceText = getDocument().get();
		
		// the errors are shown by displayParseResult once the parse job completes
		ModelManager modelMgr = getModelManager(this.getConnectionInfo(), getSchema());
		modelMgr.getParserManager().setSource(sourceText);
		modelMgr.getParserManager().setStatementTerminator(this.stmtTerminator);
		modelMgr.validate(isSyntacticParse(), isSemanticParse());
	}

	/**
	 * This gets the modelmanager that is used to validate the document
	 * @param conInfo
	 * @param defaultSchema
	 * @return
	 */
	protected ModelManager getModelManager(ConnectionInfo conInfo,
			String defaultSchema) {
		// Built once and cached, so a later change of connection info or schema does not rebuild
		// it here.
		if(modelMgr==null){
			DatabaseTypeAndVersion dbv = new DatabaseTypeAndVersion(conInfo);
	
			// Get a parser manager for the connection environment.
			ParserManagerFactory parserMgrFactory = ParserManagerFactory.getInstance();
			ParserManager parserMgr;
			if (dbv != null) {
				parserMgr = (ParserManager)parserMgrFactory.getParserManager(dbv);
				// Falls back to the default parser manager when none matches the database type and
				// version.
				if (parserMgr == null) { parserMgr = parserMgrFactory.getDefaultParserManager();
					} // end if
			} else {
				parserMgr = (ParserManager)parserMgrFactory.getDefaultParserManager();
			} // end if
			
			Database database;
			if (conInfo != null) {
				database = conInfo.getSharedDatabase();
			} else {
				database = null;
			}
									
			// Create the model manager.
			ModelManagerFactory modelMgrFactory = ModelManagerFactory.getInstance();
			modelMgr = (ModelManager)modelMgrFactory.getModelManager(parserMgr, database, defaultSchema);
		
			// Get the source format from the model manager.
			if (conInfo != null) {
				DatabaseDefinition dbDef = conInfo.getDatabaseDefinition();
				DatabaseTypeAndVersion dbTypeVer = new DatabaseTypeAndVersion(dbDef.getProduct(), dbDef.getVersion());
				// For Oracle connections, generated table correlation IDs omit the AS keyword.
				if (dbTypeVer.isOracle()) {
					if (modelMgr instanceof ModelManagerForSQLQueryModel) {
						ModelManagerForSQLQueryModel queryModelMgr = (ModelManagerForSQLQueryModel) modelMgr;
						SQLQuerySourceFormat sourceFormat = queryModelMgr.getSourceFormat();
						sourceFormat.setGenerateAsKeywordForTableCorrID(false);
					} // end if
				} // end if
			} // end if
			
			// The model manager listens to its own parser manager, and this viewer listens to the
			// model manager for the parse job status.
			modelMgr.getParserManager().addPropertyChangeListener(modelMgr);
			modelMgr.addPropertyChangeListener(new IPropertyChangeListener() {
				public void propertyChange(PropertyChangeEvent event) {
					if (event.getProperty().equals("ParseJobStatusProperty")) {
						String parseStatus = (String) event.getNewValue(); 
						// Only the completed status triggers display; other statuses are ignored.
						if (parseStatus.equals("ParseJobStatusCompleted")) {
							displayParseResult();	
						}
					}
				}
			});
		}
		return modelMgr;
	}
		
	/* As the document is parsed, we get a list of errors as a result.  Build annotations
	 * out of the errors and add them to the annotation model.
	 */
	protected void displayParseResult() {
		List syntaxErrorMessageList = modelMgr.getParserManager().getErrorList();
		// errorsExist only becomes true here; update() is what sets it back to false.
		if (!syntaxErrorMessageList.isEmpty()) errorsExist = true;
		Iterator iter = syntaxErrorMessageList.iterator();
		while (iter.hasNext()) {
			ParseError err = (ParseError) iter.next();
			// Each error is stored with its start line for the ruler hover and placed at its
			// offset and length for the underline.
			Annotation annotation = new SQLXExternalAnnotation(err.getErrorMessageText(), err.getStartLineIndex());
			getAnnotationModel().addAnnotation(annotation, new Position(err.getOffset(), err.getLength()));
		}
	}
	
}
