package com.ibm.datatools.routines.core.ui.sqlviewer;

import com.ibm.datatools.common.util.ConnectionProfileUtility;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.datatools.connectivity.sqm.internal.core.connection.ConnectionInfo;
import org.eclipse.jface.text.ITextListener;
import org.eclipse.jface.text.TextEvent;
import org.eclipse.jface.text.source.AnnotationPainter;
import org.eclipse.jface.text.source.AnnotationRulerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.texteditor.DefaultMarkerAnnotationAccess;

/**
 * This is a simple composite that shows the stmt terminator and default schema
 * above a source viewer that validates the sql entered in it
 */
public class SQLViewer extends Composite{
	
	/** The Constant VERTICAL_RULER_WIDTH. */
	protected static final int VERTICAL_RULER_WIDTH = 12;
	
	/** The con profile. */
	protected IConnectionProfile conProfile;
	
	/** The stmt terminator text. */
	protected Text stmtTerminatorText;
	
	/** The default schema text. */
	protected Text defaultSchemaText;
	
	/** The source viewer. */
	protected SQLExternalReconcilingSourceViewer sourceViewer;
	
	/** The sql viewer listeners. */
	protected List<ISQLViewerListener> sqlViewerListeners;
	
	/** The current schema. */
	protected String currentSchema = "";
	
	/** The stmt terminator. */
	protected String stmtTerminator = ";";
	
	/** The dirty. */
	protected boolean dirty = false;
	
	/** The errors exist. */
	protected boolean errorsExist = false;
	
	/**
	 * Creates a new editor (source viewer below the stmt terminator and default schema fields)
	 */		
	public SQLViewer(Composite parent) {
		// The listener list must exist before createControls, since the source viewer's text
		// listener iterates over it.
		super(parent,SWT.BORDER);
		sqlViewerListeners = new ArrayList<ISQLViewerListener>();
		createControls();
	}

	/**
	 * Creates the controls.
	 */
	protected void createControls() {
		Composite parent = this;
		GridLayout gridLayout = new GridLayout();
		gridLayout.marginWidth = 0;
		gridLayout.numColumns = 2;
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace=true;
		parent.setLayoutData(gd);
		parent.setLayout(gridLayout);
		// The configuration row comes first and spans both grid columns, so it sits above the
		// source viewer.
		createConfigurationControls(parent);
		this.createSourceViewer(parent, currentSchema);
		// Focus goes to the editing area, not the terminator field.
		sourceViewer.getTextWidget().setFocus();
	}

	/**
	 * Creates the configuration controls.
	 * 
	 * @param parent the parent
	 */
	protected void createConfigurationControls(Composite parent) {
		Composite configComposite = new Composite(parent, SWT.BORDER);
		GridLayout layout = new GridLayout(4,false);
		configComposite.setLayout(layout);
		GridData gd = new GridData(GridData.FILL, GridData.FILL, true, false);
		gd.horizontalSpan = 2;
		configComposite.setLayoutData(gd);
		
		Label stmtTerminatorLbl = new Label(configComposite,SWT.NONE);
		stmtTerminatorLbl.setText(RoutinesCoreUIMessages.SQLViewer_StmtTerm);
		
		stmtTerminatorText = new Text(configComposite, SWT.BORDER);
		// The padding is removed again by the trim in the modify listener, so the terminator used
		// is ";".
		stmtTerminatorText.setText(";   ");
		gd = new GridData();
		gd.widthHint=20;
		stmtTerminatorText.setLayoutData(gd);
		stmtTerminatorText.addModifyListener(new ModifyListener(){
			public void modifyText(ModifyEvent e) {
				// Trimmed so the spaces in the field are not part of the terminator; each
				// keystroke revalidates the document.
				stmtTerminator = stmtTerminatorText.getText().trim();
				sourceViewer.setStmtTerminator(stmtTerminator);
			}			
		});
						
		Label defaultSchemaLbl = new Label(configComposite,SWT.NONE);
		defaultSchemaLbl.setText(RoutinesCoreUIMessages.SQLViewer_DefaultSchema);
		
		defaultSchemaText = new Text(configComposite, SWT.BORDER);
		// The schema is shown for reference only and is changed through setCurrentSchema.
		defaultSchemaText.setEditable(false);
		defaultSchemaText.setText(currentSchema);
		gd = new GridData();
		gd.horizontalAlignment=GridData.FILL;
		gd.grabExcessHorizontalSpace=true;
		defaultSchemaText.setLayoutData(gd);

	}

	/**
	 * Creates the source viewer.
	 * 
	 * @param parent the parent
	 * @param currentSchema the current schema
	 */
	protected void createSourceViewer(Composite parent, String currentSchema) {
		// conProfile is still null while the constructor runs, so the viewer starts with the
		// connection info returned for a null profile; setConProfile updates it later.
		sourceViewer = new SQLExternalReconcilingSourceViewer(parent, "",
			ConnectionProfileUtility.getConnectionInfo(conProfile),
			currentSchema, this.stmtTerminator);
		sourceViewer.addTextListener(new ITextListener(){
			// Marks the viewer dirty on any text change and notifies listeners only when the error
			// state has flipped since the last change.
			public void textChanged(TextEvent event) {
				dirty=true;
				// The state is read when the text changes, so errors from a parse job that
				// finishes later appear on the next change.
				if(sourceViewer.isErrorsExist()!=errorsExist){
					errorsExist= sourceViewer.isErrorsExist();
					for(ISQLViewerListener sqlViewerListener: sqlViewerListeners){
						sqlViewerListener.handleValidationChanged(errorsExist);
					}
				}			
			}			
		});
		
		DefaultMarkerAnnotationAccess annAccess = new DefaultMarkerAnnotationAccess();
		// The ruler column shows only parse error annotations, with width VERTICAL_RULER_WIDTH (12
		// pixels).
		AnnotationRulerColumn annColumn = new AnnotationRulerColumn(VERTICAL_RULER_WIDTH, annAccess);
		annColumn.addAnnotationType(SQLExternalReconcilingSourceViewer.SQL_PARSE_ERROR_TYPE);
		
		sourceViewer.addVerticalRulerColumn(annColumn);
		Control viewControl = sourceViewer.getControl();
		GridData gd = new GridData();
		gd.horizontalAlignment=GridData.FILL;
		gd.grabExcessHorizontalSpace=true;
		gd.verticalAlignment=GridData.FILL;
		gd.grabExcessVerticalSpace=true;
		viewControl.setLayoutData(gd);
		createAnnotationPainter(annAccess);
	}

	/**
	 * Creates the annotation painter.
	 * 
	 * @param dm the dm
	 */
	protected void createAnnotationPainter(DefaultMarkerAnnotationAccess dm) {
		AnnotationPainter painter = new AnnotationPainter(sourceViewer, dm);
		painter.addTextStyleStrategy("PROBLEM_UNDERLINE", new AnnotationPainter.UnderlineStrategy(SWT.UNDERLINE_ERROR));
		// Parse errors are drawn with a red squiggly error underline through the PROBLEM_UNDERLINE
		// strategy.
		painter.addAnnotationType(SQLExternalReconcilingSourceViewer.SQL_PARSE_ERROR_TYPE, "PROBLEM_UNDERLINE");
		painter.setAnnotationTypeColor(SQLExternalReconcilingSourceViewer.SQL_PARSE_ERROR_TYPE, this.getDisplay().getSystemColor(SWT.COLOR_RED));
		sourceViewer.addPainter(painter);
		// Registering the painter as a text presentation listener lets it reapply underlines when
		// the presentation is rebuilt.
		sourceViewer.addTextPresentationListener(painter);
	}


	/**
	 * This gets the current schema for the composite
	 * @return String current schema
	 */
	public String getCurrentSchema() {
		return currentSchema;
	}

	/**
	 * This sets the current schema for the composite
	 * @param currentSchema
	 */
	public void setCurrentSchema(String currentSchema) {
		this.currentSchema = currentSchema;
		// Text.setText rejects null, so a null schema is shown as an empty field.
		defaultSchemaText.setText(currentSchema == null ? "" : currentSchema);
		if(currentSchema!=null)
			sourceViewer.setSchema(currentSchema);
	}

	/**
	 * This sets the current connection profile for the composite used for formatting and parsing
	 * If this changes then the original document will likely no longer parse or format since it is
	 * designed to fit in only one database
	 * @param conProfile - The connection profile to use
	 */
	public void setConProfile(IConnectionProfile conProfile) {
		this.conProfile = conProfile;
		ConnectionInfo conInfo = ConnectionProfileUtility.getConnectionInfo(conProfile);
		// A profile with no connection info leaves the viewer's previous connection info in place.
		if(conInfo!=null)
				sourceViewer.setConnectionInfo(conInfo);
	}

	/**
	 * This gets the current connection profile used.
	 * @return IConnectionProfile
	 */
	public IConnectionProfile getConProfile() {
		return conProfile;
	}

	/**
	 * This sets the current statement terminator for the composite used for formatting and parsing
	 * If this changes then the original document will be refreshed
	 * @param stmtTerminator
	 */
	public void setStmtTerminator(String stmtTerminator) {
		this.stmtTerminator = stmtTerminator.trim();
		// Setting the field fires its modify listener, which already passes the trimmed terminator
		// to the viewer, so the next line applies the same trimmed value again.
		stmtTerminatorText.setText(stmtTerminator);
		sourceViewer.setStmtTerminator(this.stmtTerminator);
	}

	/**
	 * This gets the current statement terminator used.
	 * @return String statement terminator
	 */
	public String getStmtTerminator() {
		return stmtTerminator;
	}

	/**
	 * This sets the current text in the text area, replacing the text currently there
	 * @param text
	 */
	public void setText(String text){
		this.sourceViewer.getDocument().set(text);
	}
	
	/**
	 * This gets the current text in the text area.
	 * @return String of text
	 */
	public String getText(){
		return this.sourceViewer.getDocument().get();
	}

	/**
	 * This sets whether or not the document is parsed for syntax.
	 *
	 * @param syntacticParse the new syntactic parse
	 */
	public void setSyntacticParse(boolean syntacticParse) {
		this.sourceViewer.setSyntacticParse(syntacticParse);
	}

	/**
	 * This gets whether or not the document is parsed for syntax.
	 *
	 * @return boolean
	 */
	public boolean isSyntacticParse() {
		return this.sourceViewer.isSyntacticParse();
	}

	/**
	 * This sets whether or not the document is parsed for semantics.
	 *
	 * @param semanticParse the new semantic parse
	 */
	public void setSemanticParse(boolean semanticParse) {
		this.sourceViewer.setSemanticParse(semanticParse);
	}

	/**
	 * This gets whether or not the document is parsed for semantics.
	 *
	 * @return boolean
	 */
	public boolean isSemanticParse() {
		return this.sourceViewer.isSemanticParse();
	}

	/**
	 * This adds a text listener to the internal source viewer
	 * @param textListener
	 */
	public void addTextListener(ITextListener textListener){
		sourceViewer.addTextListener(textListener);
	}
	
	/**
	 * This removes a text listener from the internal source viewer
	 * @param textListener
	 */
	public void removeTextListener(ITextListener textListener){
		sourceViewer.removeTextListener(textListener);
	}
	
	/**
	 * This adds an sql viewer listener to the internal source viewer (this is our listener not the text's listener)
	 * @param sqlViewerListener
	 */
	public void addSQLViewerListener(ISQLViewerListener sqlViewerListener){
		sqlViewerListeners.add(sqlViewerListener);
	}
	
	/**
	 * This removes an sql viewer listener (this is our listener not the text's listener)
	 * @param sqlViewerListener
	 */
	public void removeSQLViewerListener(ISQLViewerListener sqlViewerListener){
		sqlViewerListeners.remove(sqlViewerListener);
	}

	/**
	 * This lets us know if we have been edited
	 * @return boolean
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * This lets us set whether our document is dirty 
	 * @param dirty
	 */
	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}

	/**
	 * This sets the focus in the text area
	 * @return boolean
	 */
	public boolean setFocus(){
		return sourceViewer.getTextWidget().setFocus();
	}
}
