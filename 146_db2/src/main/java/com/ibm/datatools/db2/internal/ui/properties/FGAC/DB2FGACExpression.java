package com.ibm.datatools.db2.internal.ui.properties.FGAC;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.db2.internal.ui.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;
import com.ibm.datatools.modeler.properties.util.AccessibilityUtils;
import com.ibm.datatools.sqlxeditor.sourceviewer.annotation.SQLXAnnotationSourceViewer;
import com.ibm.db.models.db2.DB2Mask;
import com.ibm.db.models.db2.DB2ModelPackage;
import com.ibm.db.models.db2.DB2Permission;

import org.eclipse.datatools.modelbase.sql.expressions.QueryExpression;
import org.eclipse.datatools.modelbase.sql.expressions.SQLExpressionsFactory;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.schema.Schema;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.jface.text.ITextListener;
import org.eclipse.jface.text.TextEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.widgets.FormText;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * This class displays the search condition of a DB2Permission object, or case
 * expression of a DB2Mask object, and allow modification to it.
 * 
 */
public class DB2FGACExpression extends AbstractGUIElement {
	
	/** Parent composite */
	protected Composite m_composite = null;

	/** Control attached to top-left corner of this object */
	protected Control m_attachedControl;
	
	/** Tab factory */
	protected TabbedPropertySheetWidgetFactory m_factory = null;

	/** Text viewer that displays the expression */
    protected SQLXAnnotationSourceViewer m_expressionsViewer = null;
    
    /** Text widget used by the text viewer */
    protected StyledText m_textWidget = null;  
    
    /** Check box to turn on syntax validation */
    protected Button m_syntaxValidationButton = null;
	
	/** Listener for check box selection change event */
	protected Listener m_syntaxValidationButtonHandler = null;
	
	/** Label for this field */
	protected FormText m_expressionLabel = null;
	
	/** Current Permission or Mask object */
	protected SQLObject m_FGACObject = null;
	
	/** Expression text */
	protected String m_expressionText;
	
	/** TRUE if a Mask object is selected */
	protected boolean m_isDB2Mask;
	
	/** Schema of the Permission or Mask object */
	protected Schema m_schema = null;

	/** Text update event listener */
	protected final Listener m_expressionsTextUpdateListener = new Listener() {
		// Fires on focus loss or default selection of the text widget, so the model is written
		// once per edit session rather than per keystroke.
		public void handleEvent(Event event) {
			updateExpressionText();
		}
	};
	
	/** Text change event validation listener */
	protected final ITextListener m_expressionsTextValidteListener = new ITextListener() {
		// Fires on every document change, including the programmatic setDocumentText in
		// updateExpressionViewer, so validation also runs when a new object is shown.
		public void textChanged(TextEvent event) {
			validateExpressionText();
		}
	};
	
	/**
	 * Constructor
	 * @param composite
	 * @param factory
	 * @param attachedControl
	 */
	public DB2FGACExpression (Composite composite, TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		m_composite = composite;
		m_factory = factory;
        m_attachedControl = attachedControl;
	}
	
	/**
	 * Update the text viewer with new text
	 */
	public void update(SQLObject obj, boolean isReadOnly) {
		// Stored before the type check so the read-only state is kept even when the object is
		// ignored.
		m_readOnly = isReadOnly;
		
		// Any object that is not a mask or permission leaves the widgets and the previous object
		// untouched.
		if ((obj == null) ||
			!(obj instanceof DB2Mask || obj instanceof DB2Permission)) {
			return;
		}
		
		// Must run before buildGUI, because the label text chosen there depends on m_isDB2Mask.
		resolveObject(obj);

		// Call buildGUI if this is the first time through and 
		// the attributes of this object haven't been added yet
		if (m_expressionsViewer == null) {
			// Widgets are built once; later calls only refresh text and editability, so the label
			// keeps the mask or permission wording of the first object shown.
			buildGUI();
		}

		// Set the text for this object
		updateExpressionViewer();
	}

	/**
	 * Apply the new text to the database model
	 */
	public void updateExpressionText() {
		// Precondition: buildGUI has run, otherwise m_expressionsViewer is null here.
		String newText = m_expressionsViewer.getDocument().get();

		// Skip update if old and new text are identical
		if (m_expressionText != null &&
			newText != null &&
			m_expressionText.equals(newText)) {
			// Avoids pushing an identical set command onto the command stack when focus leaves
			// without an edit.
			return;
		}
		
		// Id of the feature being updated
		EStructuralFeature feature = null;
		if (m_isDB2Mask) {
			feature = DB2ModelPackage.eINSTANCE.getDB2Mask_CaseExpression();
		} else {
			feature = DB2ModelPackage.eINSTANCE.getDB2Permission_SearchCondition();
		}
		
		// Set the expression
		QueryExpression queryExpression = SQLExpressionsFactory.eINSTANCE.createQueryExpressionDefault();
		// A fresh expression object is created on each change instead of editing the existing one,
		// so the set command can be undone as a whole.
		queryExpression.setSQL(newText);
		
		// Apply the new expression
		ICommand cmd = CommandFactory.INSTANCE.createSetCommand(ResourceLoader.MODIFY_EXPRESSIONS,
																 m_FGACObject,
																 feature,
																 queryExpression);
		// The command manager executes the change, so it takes part in undo and redo.
		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);	
		
		// Reflect change to the expression from other places in the model
		update(m_FGACObject, m_readOnly);
	}

	/**
	 * Validate expression text syntax when the text in viewer
	 * is changed.
	 */
	public void validateExpressionText() {
		// Precondition: the button exists, which holds once buildGUI has run, since the listener
		// is only added there.
		if (m_syntaxValidationButton.getSelection()) {
			validateSyntax();
		}
	}
	
	/**
	 * Validate or clear syntax check result according to
	 * the 'Check syntax' button's selection
	 * 
	 * @param event
	 */
	public void onSyntaxValidationButtonChanged(Event event) {
		// Validate the expression if 'Check syntax' button is armed
		if (m_syntaxValidationButton.getSelection()) {
			validateSyntax();
		} 
		// Clear message annotation otherwise
		else {
			// Clearing is deferred to the display thread queue, so it runs after the current event
			// finishes.
			m_composite.getDisplay().asyncExec(new Runnable() {
				public void run() {
					m_expressionsViewer.clearAnnotation();
				}
			});
		}
		
		return;
	}
	
	/**
	 * Get the underlying control 
	 */
	public Control getAttachedControl() {
		// Returns null until the first update with a mask or permission has built the viewer.
		if (m_expressionsViewer != null) {
			return m_expressionsViewer.getControl();
		}

		return null;
	}
	
	/**
	 * Clear references to avoid memory leaks
	 */
	public void dispose() {
		// Only references are dropped; widgets and listeners stay attached to the composite, which
		// owns their disposal.
		m_expressionsViewer = null;
		m_composite = null;
		m_attachedControl = null;
		m_factory = null;				
		m_FGACObject = null;
		m_schema = null;
		m_syntaxValidationButton = null;
		m_syntaxValidationButtonHandler = null;
		m_expressionLabel = null;
		m_textWidget = null;
	}
	
	
	/**
	 * Obtain expression text of Permission or Mask object
	 * @param obj
	 */
	private void resolveObject(SQLObject obj) {
        m_FGACObject = obj;
        // Reset to empty so a missing expression or null SQL shows a blank viewer, not the
        // previous object's text.
        m_expressionText = "";
		QueryExpression expression = null;
		
		if (obj instanceof DB2Mask) {
			m_isDB2Mask = true;
			m_schema = ((DB2Mask) obj).getSchema();
			expression = ((DB2Mask) obj).getCaseExpression();
		} else {
			m_isDB2Mask = false;
			m_schema = ((DB2Permission) obj).getSchema();
			expression = ((DB2Permission) obj).getSearchCondition();
		}
				
		// Both the expression and its SQL may be null on a new object; either case leaves the text
		// empty.
		if (expression != null && expression.getSQL() != null) {
			m_expressionText = expression.getSQL();
		}
	}
	
	/**
	 * Build GUI widgets
	 */
	private void buildGUI() {
		// Order matters: the button attaches to the label and the viewer attaches below the label.
		createExpressionLabel();
		createSyntaxValidationButton();
		createExpressionViewer();
		
        AccessibilityUtils.associateLabelAndText(m_expressionLabel, m_expressionsViewer.getTextWidget());
	}
	
	/**
	 * Update the expression viewer with new expression
	 * */
	private void updateExpressionViewer() {
		if (m_expressionText == null) {
			m_expressionsViewer.setDocumentText("");
		} else {
			m_expressionsViewer.setDocumentText(m_expressionText);
		}
		
		// The check box is disabled together with the viewer, so read-only objects cannot toggle
		// validation.
		m_expressionsViewer.setEditable(!m_readOnly);
		m_syntaxValidationButton.setEnabled(!m_readOnly);
	}
	
	/**
	 * Initialize left label
	 */
	private void createExpressionLabel() {
		// Set label text
		String label = null;
		if (m_isDB2Mask) {
			label = ResourceLoader.CASE_EXPRESSION_LABEL;
		} else {
			label = ResourceLoader.SEARCH_CONDITION_LABEL;
		}	
	    m_expressionLabel = m_factory.createFormText(m_composite, true);
	    m_expressionLabel.setText(label, false, false);
	    
	    // Layout the label 
	    FormData data = new FormData();
        if (m_attachedControl == null) {
            data.left = new FormAttachment(0);
            data.top = new FormAttachment(0, 4);
        } else {
            data.left = new FormAttachment(m_attachedControl, 0, SWT.LEFT);
            data.top = new FormAttachment(m_attachedControl, 4, SWT.BOTTOM);    
        }

        // Avoid truncated text in translated languages
        int labelWidth = m_expressionLabel.computeSize(SWT.DEFAULT, SWT.DEFAULT).x;
        // Minimum width of 100 pixels, widened to the measured width; e.g. a 130 pixel label gets
        // 130.
        data.width = 100;
        if (labelWidth > data.width) {
        	data.width = labelWidth;
        }
        
        m_expressionLabel.setLayoutData(data);		
	}
	
	/**
	 * Create the syntax validation button
	 */
	private void createSyntaxValidationButton() {
		m_syntaxValidationButton = m_factory.createButton(m_composite, 
						ResourceLoader.SYNTAX_VALIDATION_BUTTON_LABEL, SWT.CHECK);
        FormData data;
        data = new FormData();
        data.top = new FormAttachment(m_expressionLabel, 0, SWT.CENTER);
        data.left = new FormAttachment(m_expressionLabel, 5, SWT.RIGHT);        
        
        m_syntaxValidationButton.setLayoutData(data);
        
        // Set the default selection, attach listener
        m_syntaxValidationButtonHandler = new Listener() {
        	public void handleEvent(Event e){
        		onSyntaxValidationButtonChanged(e);
        	}
        };
        
        // Validation is on by default, so the text listener validates from the first change.
        m_syntaxValidationButton.setSelection(true);
        
        // Both event types go to one handler; a repeated call with an unchanged selection only
        // validates or clears again.
        m_syntaxValidationButton.addListener(SWT.DefaultSelection, m_syntaxValidationButtonHandler);
        m_syntaxValidationButton.addListener(SWT.Selection, m_syntaxValidationButtonHandler);
	}
	
	/**
	 * Initialize text viewer that displays the expression 
	 */
	private void createExpressionViewer() {
		// Style bit mask for the viewer, passed as is.
		int style = 68363;
		m_expressionsViewer = new SQLXAnnotationSourceViewer(m_composite,
															  style,
															  DB2UIUtility.getSourceViewerConfigurator());

	    m_expressionsViewer.configureDocument();
	    
	    Composite control = (Composite) m_expressionsViewer.getControl();
	    // Asks the form toolkit to paint a tree-style border around the viewer.
	    control.setData("FormWidgetFactory.drawBorder", "treeBorder");
	    
	    FormData data = new FormData();
	    data.left = new FormAttachment(0, 5);
	    data.top = new FormAttachment(m_expressionLabel, 4, SWT.BOTTOM);
	    data.right = new FormAttachment(100, -5);	 
	    data.height = 250;
	    control.setLayoutData(data);
	    
	    // Cached so listeners are added to the same widget that getAttachedControl and
	    // AccessibilityUtils use.
	    m_textWidget = m_expressionsViewer.getTextWidget();

	    //Add listeners that update the expression text 
	    m_textWidget.addListener(SWT.FocusOut, m_expressionsTextUpdateListener);
	    m_textWidget.addListener(SWT.DefaultSelection, m_expressionsTextUpdateListener);	    
	    
	    //Add listener to validate expression syntax
	    m_expressionsViewer.addTextListener(m_expressionsTextValidteListener);	    
	}

	/**
	 * Validate the expression syntax and display error
	 * if there is any.
	 */
	private void validateSyntax() {
		// The cast relies on m_isDB2Mask matching m_FGACObject, which resolveObject sets together.
		if (m_isDB2Mask) {
			DB2UIUtility.parseAndAnnotateMaskExpression((DB2Mask) m_FGACObject,
					                                    m_composite,
					                                    m_expressionsViewer);
		} else {
			DB2UIUtility.parseAndAnnotatePermissionExpression((DB2Permission) m_FGACObject,
															  m_composite,
															  m_expressionsViewer);
		}
	}
	
}
