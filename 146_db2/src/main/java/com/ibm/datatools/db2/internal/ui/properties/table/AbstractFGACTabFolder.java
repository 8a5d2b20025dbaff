package com.ibm.datatools.db2.internal.ui.properties.table;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeTransactionalCommand;
import com.ibm.datatools.core.internal.ui.util.SQLObjectUtilities;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.icons.ImageDescription;
import com.ibm.datatools.db2.internal.ui.util.DB2UIUtility;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;
import com.ibm.datatools.sqlxeditor.ISQLXSourceViewer;
import com.ibm.datatools.sqlxeditor.sourceviewer.annotation.SQLXAnnotationSourceViewer;
import com.ibm.datatools.sqlxeditor.sourceviewer.annotation.SQLXAnnotationSourceViewerConfigurator;
import com.ibm.db.models.db2.DB2Schema;

import java.util.List;

import org.eclipse.datatools.connectivity.sqm.core.connection.ConnectionInfo;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentServiceImpl;
import org.eclipse.datatools.connectivity.sqm.internal.core.util.ConnectionUtil;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.text.ITextListener;
import org.eclipse.jface.text.TextEvent;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.events.KeyAdapter;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * The AbstractFGACTabFolder is the abstract class involved in Column/Row Access
 * Control Tab Folder, which is used for the editable Expression tab and
 * Documentation tab.
 */
public abstract class AbstractFGACTabFolder {

	/**
	 * The source, key and value constants below match the public constants of the same names in
	 * AbstractFGACTable. isObjectModified there reads the marker that handleSetEvent here writes,
	 * so a change to any of them must be made in both classes.
	 */
	protected static String ANNOTATION_FGAC_PROP_SOURCE = "com.ibm.datatools.core.db2.luw.ui"; //$NON-NLS-1$
	protected static String ANNOTATION_FGAC_PROP_MODIFIED_KEY = "FGAC_OBJECT_MODIFIED"; //$NON-NLS-1$
	protected static String ANNOTATION_FGAC_PROP_MODIFIED_VALUE_TRUE = "TRUE"; //$NON-NLS-1$

	protected CTabFolder m_tabFolder;
	protected CTabItem m_expressionsTab;
	protected CTabItem m_documentationTab;
	protected SQLXAnnotationSourceViewer m_expressionsText;
	protected StyledText m_documentationText;
	protected List m_input;
	protected SQLObject m_sqlObject;
	protected boolean m_readOnly;

	/**
	 * Held in a final field so the same instance can be removed and re-added in
	 * updateExpressionText. A new instance there would leave the original listener attached.
	 */
	protected final ITextListener m_expressionsTextListener = new ITextListener() {
		public void textChanged(TextEvent event) {
			expressionTextChanged();
		}
	};

	/**
	 * Called on focus-out and default selection. The key listener added in initializeTabFolder
	 * also reports each key release, so subclasses may be told of one edit more than once.
	 */
	protected final TextChangeListener m_documentationTextListener = new TextChangeListener() {
		protected void changeProperty(Event e) {
			documentationTextChanged();
		}
	};

	protected Button m_syntaxValidationCheckBox = null;
	/**
	 * Registered for both Selection and DefaultSelection in the constructor, so a single toggle
	 * can reach onSyntaxValidationCheckBoxChanged more than once.
	 */
	protected Listener m_syntaxValidationCheckBoxHandler = new Listener() {
		public void handleEvent(Event e) {
			AbstractFGACTabFolder.this.onSyntaxValidationCheckBoxChanged(e);
		}
	};

	/**
	 * Constructs an AbstractFGACTabFolder with the parent, factory,
	 * attachedControl.
	 * 
	 * @param parent
	 *            The parent composite.
	 * @param factory
	 *            The factory that creates the other widgets.
	 * @param attachedControl
	 *            The control associated with the tab folder
	 * @param syntaxValidationCheckBox
	 *            Syntax Validation check box contrl 
	 */
	public AbstractFGACTabFolder(Composite parent,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl,
			Button syntaxValidationCheckBox) {
		// The check box must be non-null: it is dereferenced here and on every update and toggle.
		super();
		
		m_syntaxValidationCheckBox=syntaxValidationCheckBox;
		// The check box listeners are attached before the widgets are built. The handler uses
		// m_expressionsText and m_tabFolder, so it must not fire before initializeTabFolder
		// returns.
		m_syntaxValidationCheckBox.addListener(SWT.DefaultSelection, m_syntaxValidationCheckBoxHandler);
		m_syntaxValidationCheckBox.addListener(SWT.Selection, m_syntaxValidationCheckBoxHandler);
		initializeTabFolder(parent, factory, attachedControl);

	}

	/**
	 * Updates the tab folder with the specified SQL Object.
	 * 
	 * @param sqlObject
	 *            The SQL Object input
	 * @param readOnly,
	 *            True if the tab folder should not be editable.
	 */
	public void update(SQLObject sqlObject, boolean readOnly) {
		// A null object is ignored. The previous object, read-only flag and shown text stay as
		// they were.
		if (sqlObject != null) {

			m_sqlObject = sqlObject;
			m_readOnly = readOnly;

			setEnabled(!readOnly);

			// Both texts are read from m_input, set through setInput, and not from the sqlObject
			// argument. setInput is therefore expected to be called before update.
			updateExpressionText(m_input);
			updateDocumentationText(m_input);
		}
	}

	private void updateExpressionText(List input) {
        String expressionText = getExpressionText(input);
        // The listener is detached while the document is replaced, so loading the model's text is
        // not reported through expressionTextChanged as a user edit. It is re-attached at the end
        // of the method.
        m_expressionsText.removeTextListener(this.m_expressionsTextListener);

		m_expressionsText.setDocumentText(expressionText);

		// Validation runs on load only while the check box is ticked. Otherwise any annotations
		// are left as they were.
		if (m_syntaxValidationCheckBox.getSelection()) {
			validateSyntax(input);
		}
		// otherwise, do nothing
		
		m_expressionsText.addTextListener(this.m_expressionsTextListener);
	}

	/**
	 * The documentation control has no listener for programmatic text changes, so setText needs no
	 * detach and re-attach here.
	 */
	private void updateDocumentationText(List input) {
		String documentationText = getDocumentationText(input);
		m_documentationText.setText(documentationText);
	}

	/**
	 * Order matters here. The folder must exist before its tabs, and the expressions tab must
	 * exist before buildExpressionViewer, which sets that tab's control.
	 */
	protected void initializeTabFolder(Composite parent,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {

		m_tabFolder = createTabFolder(parent, factory, attachedControl);

		m_expressionsTab = createTabItem(m_tabFolder, factory, attachedControl,
				getExpressionTabName(), ImageDescription
						.getPropertiesDescriptor());

		m_documentationTab = createTabItem(m_tabFolder, factory,
				attachedControl, getDocumentationTabName(), ImageDescription
						.getPropertiesDescriptor());

		buildExpressionViewer();
		// buildExpressionViewer already sets this control, so this second call has no further
		// effect.
		m_expressionsTab.setControl(m_expressionsText.getControl());

		m_documentationText = new StyledText(m_tabFolder, SWT.FLAT
				| SWT.MULTI | SWT.WRAP | SWT.V_SCROLL);
		// Each key release is passed on, so subclasses see documentation edits as they are typed
		// and not only when focus leaves.
		m_documentationText.addKeyListener(new KeyAdapter() {
			public void keyReleased(KeyEvent e) {
				documentationTextChanged();
			}
		});
		m_documentationText.addListener(SWT.FocusOut,
				m_documentationTextListener);
		m_documentationText.addListener(SWT.DefaultSelection,
				m_documentationTextListener);
		m_documentationTab.setControl(m_documentationText);
		// Index 0 is the expressions tab, the first item created above.
		m_tabFolder.setSelection(0);

	}

	/**
	 * Adds any extra widgets to the expression tab.
	 * 
	 * @param expressionsText
	 *            The ISQLXSourceViewer in the Expressions tab.
	 * @param expressionsTab
	 *            The expression tab
	 * @param factory
	 *            The factory that creates the other widgets.
	 * @param attachedControl
	 *            The control associated with the tab folder
	 */
	protected void prepareExpressionTab(ISQLXSourceViewer expressionsText,
			CTabItem expressionsTab, TabbedPropertySheetWidgetFactory factory,
			Control attachedControl) {
	}

	/**
	 * Adds any extra widgets to the documentation tab.
	 * 
	 * @param documentationText
	 *            The ISQLXSourceViewer in the Documentation tab
	 * @param documentationTab
	 *            The Documentation tab
	 * @param factory
	 *            The factory that creates the other widgets.
	 * @param attachedControl
	 *            The control associated with the tab folder
	 */
	protected void prepareDocumentationTab(ISQLXSourceViewer documentationText,
			CTabItem documentationTab, TabbedPropertySheetWidgetFactory factory,
			Control attachedControl) {
	}

	/**
	 * The folder is pinned to the right of attachedControl and spans from its top to its bottom.
	 * It stretches to the parent's right edge at 100 percent, so the parent must use a FormLayout.
	 */
	protected CTabFolder createTabFolder(Composite parent,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl) {
		CTabFolder tabFolder = factory.createTabFolder(parent, SWT.BORDER);
		FormData tabFolderData = new FormData();
		tabFolderData.left = new FormAttachment(attachedControl, 0,
				SWT.RIGHT);
		tabFolderData.top = new FormAttachment(attachedControl, 0, SWT.TOP);
		tabFolderData.right = new FormAttachment(100, 0);
		tabFolderData.bottom = new FormAttachment(attachedControl, 0, SWT.BOTTOM);
		tabFolder.setLayoutData(tabFolderData);
		tabFolder.setSimple(false);
		tabFolder.setUnselectedCloseVisible(false);
		tabFolder.setTabHeight(25);
		// Three colours need two percentages. The gradient runs from the title background to its
		// gradient colour at 4 percent, and back to the title background at 60 percent, drawn
		// vertically.
		tabFolder.setSelectionBackground(new Color[] {
				Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_BACKGROUND),
				Display.getCurrent().getSystemColor(
						SWT.COLOR_TITLE_BACKGROUND_GRADIENT),
				Display.getCurrent().getSystemColor(SWT.COLOR_TITLE_BACKGROUND) },
				new int[] { 4, 60 }, true);
		return tabFolder;
	}

	protected CTabItem createTabItem(CTabFolder tabFolder,
			TabbedPropertySheetWidgetFactory factory, Control attachedControl,
			String name, ImageDescriptor icon) {
		CTabItem tabItem = factory.createTabItem(tabFolder, SWT.NONE);
		tabItem.setText(name);
		// Every call creates a new Image from the descriptor, one per tab.
		// The image is disposed together with its tab item.
		final Image image = icon.createImage();
		tabItem.setImage(image);
		tabItem.addListener(SWT.Dispose, new Listener() {
			public void handleEvent(Event e) {
				image.dispose();
			}
		});
		return tabItem;
	}

	/**
	 * Gets the connection info for the given object.
	 * 
	 * @param eObject
	 *            The element to resolve the Connection.
	 * @return the connection for this element.
	 */
	protected ConnectionInfo getConnectionInfo(EObject eObject) {
		ConnectionInfo info = null;
		// Connection lookup starts from the containment root of the object. A root that is not an
		// SQLObject yields null.
		EObject root = ((ContainmentServiceImpl)ContainmentServiceImpl.INSTANCE).getRootElement(eObject);
		if (root instanceof SQLObject) {
			info = ConnectionUtil.getConnectionForEObject((SQLObject) root);
		}
		return info;
	}

	protected DB2Schema getSchema(SQLObject sqlObject) {
		DB2Schema schema = null;
		// The cast assumes the object's schema is a DB2Schema. Any other schema type raises
		// ClassCastException.
		schema = (DB2Schema) SQLObjectUtilities.getSchema(sqlObject);
		return schema;
	}

	/**
	 * Called to indicate whether the table should be enabled or disabled.
	 * 
	 * @param editable
	 *            Whether the table should be editable
	 */
	public void setEnabled(boolean editable) {
		// The guard covers calls made before the tabs exist. The constructor builds them, so
		// afterwards the check always passes.
		if (m_expressionsTab != null && m_documentationTab != null) {
			m_expressionsText.setEditable(editable);
			m_documentationText.setEditable(editable);
		}
	}

	/**
	 * To set the input object
	 * 
	 * @param selection
	 *            The list of input objects
	 */
	public void setInput(List selection) {
		m_input = selection;
	}

	/**
	 * @return the list of input.
	 */
	public List getInput() {
		return m_input;
	}

	/**
	 * The feature change and the modified-marker annotation go into one composite command. They
	 * execute, and undo, as a single step.
	 */
	public void handleSetEvent(String label, EObject owner,
			EStructuralFeature feature, Object value) {
		DataToolsCompositeTransactionalCommand cmd = new DataToolsCompositeTransactionalCommand(
				label);
		cmd.add(CommandFactory.INSTANCE.createSetCommand(label, // label
				owner, // owner
				feature, // changed feature
				value)); // new value

		/* Add to the existing command */
		EAnnotation annotation = EcoreFactory.eINSTANCE.createEAnnotation();
		// This annotation is what isObjectModified in AbstractFGACTable looks for. It needs this
		// source, this detail key and the exact value TRUE.
		annotation.setSource(ANNOTATION_FGAC_PROP_SOURCE);
		annotation.getDetails().put(ANNOTATION_FGAC_PROP_MODIFIED_KEY,
				ANNOTATION_FGAC_PROP_MODIFIED_VALUE_TRUE);
		cmd.compose(CommandFactory.INSTANCE.createAddCommand(label, // label
				owner, // owner
				EcorePackage.eINSTANCE.getEModelElement_EAnnotations(), // changed
				// feature
				annotation)); // new value

		DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
	}

	public void onSyntaxValidationCheckBoxChanged(Event event) {
		if (m_syntaxValidationCheckBox.getSelection()) {
			validateSyntax(m_input);
		} else {
			// Annotations are cleared later on the UI thread, after the current event has
			// finished, rather than inside the selection handler.
			m_tabFolder.getDisplay().asyncExec(new Runnable() {
				public void run() {
					// remove the annotations
					m_expressionsText.clearAnnotation();

				}
			});
		}
	}

	private void buildExpressionViewer() {

		int style = 68363;
		SQLXAnnotationSourceViewerConfigurator docConf = DB2UIUtility
				.getSourceViewerConfigurator();
		m_expressionsText = new SQLXAnnotationSourceViewer(m_tabFolder, style,
				docConf);
		m_expressionsText.configureDocument();
		m_expressionsText.addTextListener(m_expressionsTextListener);
		// This control is set before initializeTabFolder sets it on the same tab.
		m_expressionsTab.setControl(m_expressionsText.getControl());

		// high contrast support
		boolean isHighContract = Display.getDefault().getHighContrast();
		// In high contrast mode the editor background is forced to white.
		if (isHighContract) {
			m_expressionsText.getTextWidget().setBackground(
					Display.getDefault().getSystemColor(SWT.COLOR_WHITE));
		}
	}

	/**
	 * To provide the specific tab name for expression tab
	 * 
	 * @return The tab name
	 */
	protected abstract String getExpressionTabName();

	/**
	 * To provide the specific tab name for documentation tab
	 * 
	 * @return The tab name
	 */
	protected abstract String getDocumentationTabName();

	/**
	 * To get the expression text
	 * 
	 * @param input
	 *            list of input objects
	 * @return the String of expression
	 */
	protected abstract String getExpressionText(List input);

	/**
	 * To get the documentation text
	 * 
	 * @param input
	 *            list of input objects
	 * @return the String of documentation
	 */
	protected abstract String getDocumentationText(List input);

	/**
	 * Event which get triggered while the text changes in the expression tab
	 */
	protected abstract void expressionTextChanged();

	/**
	 * Event which get triggered while the text changes in the documentation tab
	 */
	protected abstract void documentationTextChanged();

	/**
	 * To validate the syntax
	 */
	protected abstract void validateSyntax(List input);

}
