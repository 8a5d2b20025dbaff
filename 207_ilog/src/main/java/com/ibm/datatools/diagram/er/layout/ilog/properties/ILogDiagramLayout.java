/*
 * Property-sheet section for choosing how an ER diagram is laid out: four radio buttons pick the
 * algorithm, two combos pick direction and link type, a text field sets spacing, and a check box
 * turns automatic arrangement on or off. Each choice is encoded as a string and written into the
 * details of a "diagramLayout" EAnnotation on dataDiagram through composite commands, which mark
 * the resource dirty when they succeed. After a layout or spacing change, the edit part's layout
 * is reinitialised and, if the check box is set, an arrange-all action is run on diagramEditPart.
 * refresh reads the annotation back into the widgets with the listeners detached, and it relies on
 * createControls having built every widget first.
 */
package com.ibm.datatools.diagram.er.layout.ilog.properties;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.core.internal.ui.command.AddCommand;
import com.ibm.datatools.core.internal.ui.command.DataToolsCompositeCommand;
import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.datatools.core.internal.ui.util.CoreUIDebugOptions;
import com.ibm.datatools.core.internal.ui.util.logging.Logger;
import com.ibm.datatools.core.ui.command.CommandFactory;
import com.ibm.datatools.core.ui.services.IDataToolsUIServiceManager;
import com.ibm.datatools.diagram.er.layout.ilog.editparts.ILogDiagramEditPart;
import com.ibm.datatools.diagram.er.layout.ilog.properties.util.ResourceLoader;
import com.ibm.datatools.modeler.properties.common.TextChangeListener;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.gef.commands.Command;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.ui.actions.internal.ArrangeAction;
import org.eclipse.gmf.runtime.diagram.ui.editparts.DiagramEditPart;
import org.eclipse.gmf.runtime.diagram.ui.requests.ArrangeRequest;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ILogDiagramLayout extends ILogAbstractSection{
	/**
	 * resources
	 */
	private static final String GROUP = ResourceLoader.DATATOOLS_ER_UI_LAYOUT_GROUP;
	private static final String HIERARCHICAL = ResourceLoader.DATATOOLS_ER_UI_LAYOUT_HIERARCHICAL;
	private static final String TREE = ResourceLoader.DATATOOLS_ER_UI_LAYOUT_TREE;
	private static final String RADIAL_TREE = ResourceLoader.DATATOOLS_ER_UI_LAYOUT_RADIAL_TREE;
	private static final String UNIFORM_LENGTH_EDGE = ResourceLoader.DATATOOLS_ER_UI_LAYOUT_UNIFORM_LENGTH_EDGE;
	private static final String LAYOUT_COMMAND = ResourceLoader.DATATOOLS_ER_UI_LAYOUT_LAYOUT_COMMAND;
	private static final String AUTO_ARRANGE = ResourceLoader.DATATOOLS_ER_UI_LAYOUT_AUTO_ARRANGE_COMMAND;
	private static final String AUTO_LAYOUT = ResourceLoader.DATATOOLS_ER_UI_LAYOUT_AUTO_LAYOUT;
	private static final String SET_SPACE = ResourceLoader.DATATOOLS_ER_UI_LAYOUT_SET_SPACE_COMMAND;
	/**
	 * Spacing shown in the text field and returned by getSpace when the annotation has no
	 * "setSpace" detail or no annotation exists yet.
	 */
	private static final String DEFAULT_SPACING = "1000";//$NON-NLS-1$
	private static final String SET_SPACE_LABEL = ResourceLoader.DATATOOLS_ER_UI_LAYOUT_SET_SPACE;
	private static final String DIRECTION_LABEL = ResourceLoader.DATATOOLS_ER_UI_LAYOUT_DIRECTION;
	private static final String LINK_TYPE_LABEL = ResourceLoader.DATATOOLS_ER_UI_LAYOUT_LINK_TYPE;
	private static final String TOP_BOTTOM_TEXT = ResourceLoader.DATATOOLS_ER_UI_TOP_BOTTOM;
	private static final String LEFT_RIGHT_TEXT = ResourceLoader.DATATOOLS_ER_UI_LEFT_RIGHT;
	private static final String[] directionArray = {TOP_BOTTOM_TEXT,LEFT_RIGHT_TEXT};
	/**
	 * Indexes match positions in directionArray, so a combo selection index can be compared
	 * directly against them.
	 */
	private static int  TOP_BOTTOM_INDEX = 0;
	private static int  LEFT_RIGHT_INDEX = 1;
	private static final String SHORT_LINK_TEXT = ResourceLoader.DATATOOLS_ER_UI_SHORT_LINK;
	private static final String LONG_LINK_TEXT = ResourceLoader.DATATOOLS_ER_UI_LONG_LINK;
	private static final String[] linkTypeArray = {LONG_LINK_TEXT,SHORT_LINK_TEXT};
	/**
	 * Indexes match positions in linkTypeArray, where long links come first and short links
	 * second.
	 */
	private static int  LONG_LINK_INDEX = 0;
	private static int  SHORT_LINK_INDEX = 1;
	/**
	 * Request type passed to the diagram edit part by LayoutAction.getCommand to build the
	 * arrange-all command.
	 */
	private static final String ARRANGE_ALL = "arrangeAllAction";
	/**
	 * UI Widgets
	 */
	private Button hierarchicalLayout;
	private Button treeLayout;
	private Button radialTreeLayout;
	private Button uniformLengthEdgeLayout;
	/**
	 * Check box for automatic arrangement; its state decides whether arrangeDiagram does anything
	 * and is stored as the "autoLayout" detail.
	 */
	private Button layout;
	private Text spaceText;
	private Combo directionComboBox;
	private Combo linkTypeComboBox;
	private Label spaceLabel;
	private Label directionLabel;
	private Label linkTypeLabel;
	
	/**
	 * UI Listeners
	 */
	private SelectionListener hierarchicalListener;
	private SelectionListener treeListener;
	private SelectionListener radialTreeListener;
	private SelectionListener uniformLengthEdgeListener;
	private SelectionListener layoutListener;
	private SelectionListener directionListener;
	/**
	 * Shared by the FocusOut and DefaultSelection events of spaceText, so spacing is committed
	 * when the field loses focus or the user presses Enter.
	 */
	private Listener textListener;
	private SelectionListener linkTypeListener;
	
	/**
	 * Arrange action used to re-arrange the whole diagram
	 */
	private class LayoutAction extends ArrangeAction
	{
		/**
		 * A new instance is built for every arrangement in arrangeDiagram, and initialize must be
		 * called before run so that a workbench part is set.
		 */
		protected LayoutAction(IWorkbenchPage workbenchPage) {
			super(workbenchPage, false);
		}
	    /**
	     * Sets the workbench part to the active editor.
	     */
	    public void initialize() {
			// get the active editor part
	        setWorkbenchPart(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage().getActiveEditor() );
	    }

	    /**
	     * Calculates the arrange-all command.
	     */
	    protected Command getCommand() {
	        // Builds the command from this section's diagramEditPart, not from the edit part of
	        // the active editor, so the arrangement applies to the diagram this section is
	        // showing.
	        return diagramEditPart.getCommand(new ArrangeRequest(ARRANGE_ALL));
	    }

	    /**
	     * Get the <code>DiagramEditPart</code>.
	     */
	    protected DiagramEditPart getDiagramEditPart() {
	        return diagramEditPart;
	    }
	}
	/**
	 * update the layout properties
	 * @param value one of the legal values
	 */
	private void updateLayoutProperties(String value){
		// The new value is stored before the edit part's layout is reinitialised and before the
		// diagram is arranged.
		setEAnnotationSource(value);
		updateEditPartLayout();
		arrangeDiagram();
	}
	/**
	 * re-initialize the edit part layout
	 */
	private void updateEditPartLayout(){
		// Only ILogDiagramEditPart instances have their layout reinitialised; any other edit part
		// is skipped without error.
		if(diagramEditPart instanceof ILogDiagramEditPart){
			((ILogDiagramEditPart)diagramEditPart).updateLayout();
		}
	}
	/**
	 * arrange the diagram
	 */
	private void arrangeDiagram() {
		// Arrangement happens only while the auto-layout check box is selected; otherwise the
		// stored settings change and nothing is moved.
		if (layout.getSelection()) {
			LayoutAction action = new LayoutAction(PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage());
			action.initialize();
			action.run();
		}
	}
	/**
	 * get the auto layout property from the model
	 * @param eAnnotation
	 */
	private boolean getAutoLayout(EAnnotation eAnnotation){
		String value = (String)eAnnotation.getDetails().get("autoLayout");//$NON-NLS-1$
		if(value != null){
			// Boolean parsing yields true only for "true" in any letter case, so "TRUE" gives true
			// and "yes" gives false.
			return new Boolean(value).booleanValue(); 
		}
		// A missing "autoLayout" detail counts as enabled, which matches the "true" written when
		// createEAnnotationSource builds a new annotation.
		return true;
	}
	/**
	 * set the auto layout flag into the model
	 * @param value
	 */
	private void setAutoLayout(boolean value){
		EAnnotation eAnnotation = dataDiagram.getEAnnotation("diagramLayout");//$NON-NLS-1$
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(AUTO_ARRANGE);
		// With no annotation yet, the same composite command first adds a new one whose layout
		// value is "DEFAULT"; refresh treats that value as hierarchical top-to-bottom.
		if(eAnnotation == null){
			eAnnotation  = createEAnnotationSource(cmd, "DEFAULT");//$NON-NLS-1$
		}
		// The entry lookup works on the in-memory annotation, so a freshly created one already has
		// its "autoLayout" entry before cmd is executed.
		EStringToStringMapEntryImpl eTarget = getEntry(eAnnotation , "autoLayout");//$NON-NLS-1$
		EStructuralFeature eFeatureValueSource = eTarget.eClass().getEStructuralFeature("value");//$NON-NLS-1$
		// The set command is composed after any add command, so the annotation is attached to the
		// diagram before its detail is changed.
		cmd.compose(new SetCommand(AUTO_ARRANGE, eTarget, eFeatureValueSource, new Boolean(value).toString()));
		try {
			IStatus status = cmd.execute(new NullProgressMonitor(), null);
			if (status.isOK()){
				// The editor is marked dirty only when the whole composite command reports an OK
				// status.
				IDataToolsUIServiceManager.INSTANCE.getEditorService().setAsDirty(dataDiagram.eResource());
			}
		} catch (Exception e) {
            // Failures are logged and not rethrown, so the check box can stay out of step with the
            // model.
            Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}
	/**
	 * get the set space property from the model
	 * @param eAnnotation
	 */
	private String getSpace(EAnnotation eAnnotation){
		String value = (String)eAnnotation.getDetails().get("setSpace");//$NON-NLS-1$
		// A missing "setSpace" detail falls back to "1000".
		if(value == null ){
			value = DEFAULT_SPACING;
		}
		return value;
	}

	/**
	 * set the set space property into the model
	 * @param value
	 */
	private void setSpace(String value){
		EAnnotation eAnnotation = dataDiagram.getEAnnotation("diagramLayout");//$NON-NLS-1$
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(SET_SPACE);
		if(eAnnotation == null){
			// A freshly created annotation always carries a "setSpace" entry, so the null branch
			// below is reached only for an existing annotation that lacks that detail.
			eAnnotation  = createEAnnotationSource(cmd, "DEFAULT");//$NON-NLS-1$
		}
		EStringToStringMapEntryImpl eTarget = getEntry(eAnnotation , "setSpace");//$NON-NLS-1$
		if(eTarget == null){
			// The missing detail is added through the command factory and run by the plugin's
			// command manager; the composite cmd is not executed on this path.
			ICommand cmmd = CommandFactory.INSTANCE.createAddAnnotationEntryCommand(SET_SPACE, dataDiagram,
					eAnnotation.getSource(), "setSpace",spaceText.getText());
			DataToolsPlugin.getDefault().getCommandManager().execute(cmmd);
		}else{
			// The entry's "value" feature is looked up by name so the generic SetCommand can
			// change it.
			EStructuralFeature eFeatureValueSource = eTarget.eClass().getEStructuralFeature("value");//$NON-NLS-1$
			cmd.compose(new SetCommand(SET_SPACE, eTarget, eFeatureValueSource, value));
			try {
				IStatus status = cmd.execute(new NullProgressMonitor(), null);
				if (status.isOK()){
					IDataToolsUIServiceManager.INSTANCE.getEditorService().setAsDirty(dataDiagram.eResource());
				}
			} catch (Exception e) {
	            Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
			}
		}
	}
	/**
	 * find the item from a given eAnnotation whose key is equal to a given key and return it
	 * @param eAnnotation
	 * @param key
	 * @return the matching entry, or null if there is none
	 */
	private EStringToStringMapEntryImpl getEntry(EAnnotation eAnnotation,String key){
		// Details are scanned by index and cast to the map entry implementation, so the first
		// entry whose key matches is returned.
		EMap entrySet = eAnnotation.getDetails();
		for(int i = 0 ; i < entrySet.size() ; i++){
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)entrySet.get(i);
			if(entry.getKey().equals(key)){
				return entry;
			}
		}
        // Callers treat null as "no such detail"; setSpace uses it to choose between adding and
        // setting.
        return null;
	}
	/**
	 * If the "diagramLayout" EAnnotation exists, composes a command setting its
	 * "diagramLayout" detail to the given value. Otherwise creates the EAnnotation
	 * with the following details and composes a command adding it to the diagram:
	 * "diagramLayout",GIVEN_VALUE
	 * "autoLayout",true (boolean value)
	 * "setSpace",the current text of the space field
	 * @param cmd
	 * @param value
	 */
	private EAnnotation createEAnnotationSource(DataToolsCompositeCommand cmd,String value){
		// Only command composition happens here; the caller decides when cmd runs, and until then
		// a new annotation stays detached from the diagram.
		EAnnotation eAnnotation = dataDiagram.getEAnnotation("diagramLayout");//$NON-NLS-1$
		if(eAnnotation != null){
			EStringToStringMapEntryImpl eTarget = getEntry(eAnnotation , "diagramLayout");//$NON-NLS-1$
			EStructuralFeature eFeatureValueSource = eTarget.eClass().getEStructuralFeature("value");//$NON-NLS-1$
			// Only the "diagramLayout" detail changes on an existing annotation; "autoLayout" and
			// "setSpace" keep their stored values.
			cmd.compose(new SetCommand(LAYOUT_COMMAND, eTarget, eFeatureValueSource, value));
		}else{
			EClass eAnnotationType= EcorePackage.eINSTANCE.getEAnnotation();
			eAnnotation = (EAnnotation) eAnnotationType.getEPackage().getEFactoryInstance().create(eAnnotationType);
			eAnnotation.setSource("diagramLayout");//$NON-NLS-1$
			// The three detail entries are built with the Ecore factory so they are real EMF map
			// entries that the details map accepts.
			EStringToStringMapEntryImpl autoEntry = (EStringToStringMapEntryImpl)eAnnotation.eClass().getEPackage().getEFactoryInstance().create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
			EStringToStringMapEntryImpl spaceEntry = (EStringToStringMapEntryImpl)eAnnotation.eClass().getEPackage().getEFactoryInstance().create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
			EStringToStringMapEntryImpl entry= (EStringToStringMapEntryImpl)eAnnotation.eClass().getEPackage().getEFactoryInstance().create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
			entry.setKey("diagramLayout");//$NON-NLS-1$
			entry.setValue(value);
			autoEntry.setKey("autoLayout");//$NON-NLS-1$
			autoEntry.setValue(new Boolean(true).toString());
			spaceEntry.setKey("setSpace");//$NON-NLS-1$
			// The spacing detail takes whatever the text field holds right now, for example "1000"
			// on a fresh section.
			spaceEntry.setValue(spaceText.getText());
			eAnnotation.getDetails().add(entry);
			eAnnotation.getDetails().add(autoEntry);
			eAnnotation.getDetails().add(spaceEntry);
			
			EStructuralFeature eFeatureAnnotation= dataDiagram.eClass().getEStructuralFeature("eAnnotations");//$NON-NLS-1$
			// Attaching the annotation through the diagram's "eAnnotations" feature as a command
			// keeps the addition inside the composite command.
			cmd.compose(new AddCommand(LAYOUT_COMMAND, dataDiagram, eFeatureAnnotation, eAnnotation));
		}
	    return eAnnotation;
	}
	
	
	/**
	 * setEAnnotationSource for a given value
	 * @param value
	 */
	private void setEAnnotationSource(String value){
		// One composite command wraps either the set or the add produced by
		// createEAnnotationSource, so the layout change runs as a single command.
		DataToolsCompositeCommand cmd = new DataToolsCompositeCommand(LAYOUT_COMMAND);
		createEAnnotationSource(cmd,value);
		try {
			IStatus status = cmd.execute(new NullProgressMonitor(), null);
			if (status.isOK()){
				IDataToolsUIServiceManager.INSTANCE.getEditorService().setAsDirty(dataDiagram.eResource());
			}
		} catch (Exception e) {
            // Errors are logged and swallowed; updateLayoutProperties still goes on to
            // reinitialise and arrange the diagram.
            Logger.log(this, e, CoreUIDebugOptions.LOG_ME);
		}
	}

	/**
	 * attaches the listeners to the controls
	 */
	private void enableListening(){
		// Mirrors disableListening; refresh calls both around its widget updates so that loading
		// model values is not treated as a user edit.
		hierarchicalLayout.addSelectionListener(hierarchicalListener);
		treeLayout.addSelectionListener(treeListener);
		radialTreeLayout.addSelectionListener(radialTreeListener);
		uniformLengthEdgeLayout.addSelectionListener(uniformLengthEdgeListener);
		layout.addSelectionListener(layoutListener);
		directionComboBox.addSelectionListener(directionListener);
		linkTypeComboBox.addSelectionListener(linkTypeListener);
		spaceText.addListener(900, textListener);
	}
	/**
	 * detaches the listeners from the controls
	 */
	private void disableListening(){
		hierarchicalLayout.removeSelectionListener(hierarchicalListener);
		treeLayout.removeSelectionListener(treeListener);
		radialTreeLayout.removeSelectionListener(radialTreeListener);
		uniformLengthEdgeLayout.removeSelectionListener(uniformLengthEdgeListener);
		layout.removeSelectionListener(layoutListener);
		directionComboBox.removeSelectionListener(directionListener);
		linkTypeComboBox.removeSelectionListener(linkTypeListener);
		spaceText.removeListener(900, textListener);
	}
	/**
	 * creates the user interface
	 */
	@Override
	public void createControls(Composite composite,  TabbedPropertySheetPage tabbedPropertySheetPage) {
		// The widget factory comes from the tabbed property page and is stored in the inherited
		// factory field.
		factory = tabbedPropertySheetPage.getWidgetFactory();
		composite.setLayout(new GridLayout(1,false));
		composite.setLayoutData(new GridData(GridData.FILL_BOTH));
		Group compartmentGroup = new Group(composite,SWT.FLAT);
		// Four columns place the four layout radio buttons on one row.
		compartmentGroup.setLayout(new GridLayout(4,false));
		compartmentGroup.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		compartmentGroup.setBackground(composite.getBackground());
		compartmentGroup.setText(GROUP);
		hierarchicalLayout = new Button(compartmentGroup, SWT.FLAT | SWT.RADIO);
		hierarchicalLayout.setText(HIERARCHICAL);
		hierarchicalLayout.addSelectionListener(hierarchicalListener = new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				// SWT sends selection events to the radio button losing selection too, so the
				// check makes only the newly selected button write a value.
				if(hierarchicalLayout.getSelection() ){
					directionComboBox.setEnabled(true);
					linkTypeComboBox.setEnabled(false);
					// The direction index picks the stored value, for example index 1 gives
					// "HIERARCHICALLEFTRIGHT"; if neither index matches, nothing is written.
					if(directionComboBox.getSelectionIndex() == TOP_BOTTOM_INDEX){
						updateLayoutProperties("HIERARCHICALTOPBOTTOM");//$NON-NLS-1$
					}else if(directionComboBox.getSelectionIndex() == LEFT_RIGHT_INDEX){
						updateLayoutProperties("HIERARCHICALLEFTRIGHT");//$NON-NLS-1$
					}
				}
			}
		});
		treeLayout = new Button(compartmentGroup, SWT.FLAT | SWT.RADIO);
		treeLayout.setText(TREE);
		treeLayout.addSelectionListener(treeListener = new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				// Tree layout uses both combos, so both are enabled and the value combines
				// direction and link type.
				if(treeLayout.getSelection() ){
					directionComboBox.setEnabled(true);
					linkTypeComboBox.setEnabled(true);
					if(directionComboBox.getSelectionIndex() == TOP_BOTTOM_INDEX){
						// For example, direction index 0 with link index 1 gives
						// "TREETOPBOTTOMSHORT".
						if(linkTypeComboBox.getSelectionIndex() == SHORT_LINK_INDEX){
							updateLayoutProperties("TREETOPBOTTOMSHORT");//$NON-NLS-1$
						}else if(linkTypeComboBox.getSelectionIndex() == LONG_LINK_INDEX){
							updateLayoutProperties("TREETOPBOTTOMLONG");//$NON-NLS-1$
						}
					}else if(directionComboBox.getSelectionIndex() == LEFT_RIGHT_INDEX){
						if(linkTypeComboBox.getSelectionIndex() == SHORT_LINK_INDEX){
							updateLayoutProperties("TREELEFTRIGHTSHORT");//$NON-NLS-1$
						}else if(linkTypeComboBox.getSelectionIndex() == LONG_LINK_INDEX){
							updateLayoutProperties("TREELEFTRIGHTLONG");//$NON-NLS-1$
						}
					}
				}
			}
		});
		radialTreeLayout = new Button(compartmentGroup, SWT.FLAT | SWT.RADIO);
		radialTreeLayout.setText(RADIAL_TREE);
		radialTreeLayout.addSelectionListener(radialTreeListener = new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				if(radialTreeLayout.getSelection() ){
					// Radial tree has no direction, so only the link type feeds the stored value.
					directionComboBox.setEnabled(false);
					linkTypeComboBox.setEnabled(true);
					if(linkTypeComboBox.getSelectionIndex() == SHORT_LINK_INDEX){
						updateLayoutProperties("RADIALTREESHORT");//$NON-NLS-1$
					}else if(linkTypeComboBox.getSelectionIndex() == LONG_LINK_INDEX){
						updateLayoutProperties("RADIALTREELONG");//$NON-NLS-1$
					}
				}
			}
		});
		uniformLengthEdgeLayout = new Button(compartmentGroup, SWT.FLAT | SWT.RADIO);
		uniformLengthEdgeLayout.setText(UNIFORM_LENGTH_EDGE);
		uniformLengthEdgeLayout.addSelectionListener(uniformLengthEdgeListener = new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}

			public void widgetSelected(SelectionEvent e) {
				if(uniformLengthEdgeLayout.getSelection() ){
					// Like the radial tree, uniform edge length depends only on the link type.
					directionComboBox.setEnabled(false);
					linkTypeComboBox.setEnabled(true);
					if(linkTypeComboBox.getSelectionIndex() == SHORT_LINK_INDEX){
						updateLayoutProperties("UNIFORMLENGTHEDGESHORT");//$NON-NLS-1$
					}else if(linkTypeComboBox.getSelectionIndex() == LONG_LINK_INDEX){
						updateLayoutProperties("UNIFORMLENGTHEDGELONG");//$NON-NLS-1$
					}
				}
			}
		});
		Composite linkTypeDirectionSpaceComposite = new Composite(composite,SWT.NONE);
		linkTypeDirectionSpaceComposite.setBackground(composite.getBackground());
		linkTypeDirectionSpaceComposite.setLayout(new GridLayout(2,false));
		linkTypeDirectionSpaceComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		GridData combosLayoutData = new GridData();
		// Width hint shared by both combos; the spacing field is set two pixels narrower below.
		combosLayoutData.widthHint = 80;
		linkTypeLabel = new Label(linkTypeDirectionSpaceComposite, SWT.LEFT);
		linkTypeLabel.setBackground(composite.getBackground());
		linkTypeLabel.setText(LINK_TYPE_LABEL);
		
		linkTypeComboBox = new Combo(linkTypeDirectionSpaceComposite, SWT.READ_ONLY);
		linkTypeComboBox.setItems(linkTypeArray);
		// Long links are the initial choice, which matches index 0 of linkTypeArray.
		linkTypeComboBox.setText(LONG_LINK_TEXT);
		
		linkTypeComboBox.setBackground(composite.getBackground());
		linkTypeComboBox.setLayoutData(combosLayoutData);
		linkTypeComboBox.addSelectionListener(linkTypeListener = new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}

			public void widgetSelected(SelectionEvent e) {
				// Only layouts that use a link type react here; hierarchical layout has the link
				// type combo disabled, so no branch handles it.
				if(uniformLengthEdgeLayout.getSelection() ){
					if(linkTypeComboBox.getSelectionIndex() == SHORT_LINK_INDEX){
						updateLayoutProperties("UNIFORMLENGTHEDGESHORT");//$NON-NLS-1$
					}else if(linkTypeComboBox.getSelectionIndex() == LONG_LINK_INDEX){
						updateLayoutProperties("UNIFORMLENGTHEDGELONG");//$NON-NLS-1$
					}
				}else if(treeLayout.getSelection() ){
					if(linkTypeComboBox.getSelectionIndex() == SHORT_LINK_INDEX){
						// For a tree layout, the current direction is combined with the new link
						// type, for example left-right with long gives "TREELEFTRIGHTLONG".
						if(directionComboBox.getSelectionIndex() == TOP_BOTTOM_INDEX){
							updateLayoutProperties("TREETOPBOTTOMSHORT");//$NON-NLS-1$
						}else if(directionComboBox.getSelectionIndex() == LEFT_RIGHT_INDEX){
							updateLayoutProperties("TREELEFTRIGHTSHORT");//$NON-NLS-1$
						}
					}else if(linkTypeComboBox.getSelectionIndex() == LONG_LINK_INDEX){
						if(directionComboBox.getSelectionIndex() == TOP_BOTTOM_INDEX){
							updateLayoutProperties("TREETOPBOTTOMLONG");//$NON-NLS-1$
						}else if(directionComboBox.getSelectionIndex() == LEFT_RIGHT_INDEX){
							updateLayoutProperties("TREELEFTRIGHTLONG");//$NON-NLS-1$
						}
					}
				}else if(radialTreeLayout.getSelection() ){
					if(linkTypeComboBox.getSelectionIndex() == SHORT_LINK_INDEX){
						updateLayoutProperties("RADIALTREESHORT");//$NON-NLS-1$
					}else if(linkTypeComboBox.getSelectionIndex() == LONG_LINK_INDEX){
						updateLayoutProperties("RADIALTREELONG");//$NON-NLS-1$
					}
				}
			}
		});
		
		directionLabel = new Label(linkTypeDirectionSpaceComposite, SWT.LEFT);
		directionLabel.setBackground(composite.getBackground());
		directionLabel.setText(DIRECTION_LABEL);
		
		directionComboBox = new Combo(linkTypeDirectionSpaceComposite, SWT.READ_ONLY);
		directionComboBox.setItems(directionArray);
		directionComboBox.setText(TOP_BOTTOM_TEXT);
		directionComboBox.setBackground(composite.getBackground());
		directionComboBox.setLayoutData(combosLayoutData);
		directionComboBox.addSelectionListener(directionListener = new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				// Only the hierarchical and tree layouts use a direction; for radial and uniform
				// layouts this combo is disabled and a change writes nothing.
				if(hierarchicalLayout.getSelection() ){
					if(directionComboBox.getSelectionIndex() == TOP_BOTTOM_INDEX){
						updateLayoutProperties("HIERARCHICALTOPBOTTOM");//$NON-NLS-1$
					}else if(directionComboBox.getSelectionIndex() == LEFT_RIGHT_INDEX){
						updateLayoutProperties("HIERARCHICALLEFTRIGHT");//$NON-NLS-1$
					}
				}else if(treeLayout.getSelection() ){
					if(directionComboBox.getSelectionIndex() == TOP_BOTTOM_INDEX){
						if(linkTypeComboBox.getSelectionIndex() == SHORT_LINK_INDEX){
							updateLayoutProperties("TREETOPBOTTOMSHORT");//$NON-NLS-1$
						}else if(linkTypeComboBox.getSelectionIndex() == LONG_LINK_INDEX){
							updateLayoutProperties("TREETOPBOTTOMLONG");//$NON-NLS-1$
						}
					}else if(directionComboBox.getSelectionIndex() == LEFT_RIGHT_INDEX){
						if(linkTypeComboBox.getSelectionIndex() == SHORT_LINK_INDEX){
							updateLayoutProperties("TREELEFTRIGHTSHORT");//$NON-NLS-1$
						}else if(linkTypeComboBox.getSelectionIndex() == LONG_LINK_INDEX){
							updateLayoutProperties("TREELEFTRIGHTLONG");//$NON-NLS-1$
						}
					}
				}
			}
		});
		
		GridData spaceTextLayoutData = new GridData();
		spaceTextLayoutData.widthHint = combosLayoutData.widthHint - 2;
		
		spaceLabel = new Label(linkTypeDirectionSpaceComposite, SWT.LEFT);
		spaceLabel.setBackground(composite.getBackground());
		spaceLabel.setText(SET_SPACE_LABEL);
		
		spaceText = new Text(linkTypeDirectionSpaceComposite, SWT.RIGHT | SWT.BORDER);
		spaceText.setBackground(composite.getBackground());
		spaceText.setText(DEFAULT_SPACING);
		spaceText.setLayoutData(spaceTextLayoutData);
		// Spacing changes are committed through onLeaveText, which TextChangeListener reaches
		// through changeProperty.
		textListener = new TextChangeListener() {
			protected void changeProperty(Event e) {
				onLeaveText(e);
			}
		};
		spaceText.addListener(SWT.FocusOut, textListener);
		spaceText.addListener(SWT.DefaultSelection, textListener);
		Composite layoutComposite = new Composite(composite,SWT.NONE);
		layoutComposite.setBackground(composite.getBackground());
		layoutComposite.setLayout(new GridLayout(1,false));
		layoutComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		layout = new Button(layoutComposite,SWT.FLAT|SWT.CHECK);
		layout.setText(AUTO_LAYOUT);
		layout.addSelectionListener(layoutListener = new SelectionListener() {
			public void widgetDefaultSelected(SelectionEvent e) {}
			public void widgetSelected(SelectionEvent e) {
				// Only the flag is stored; checking the box does not arrange the diagram until the
				// next layout or spacing change.
				setAutoLayout(layout.getSelection());
			}
		});
		composite.pack();
	}
	private void onLeaveText(Event e) {
		try {
			// Parsing is used only as a check that the text is a whole number; "2000" passes and
			// goes on to be stored, applied and arranged.
			Integer.parseInt(spaceText.getText());
			setSpace(spaceText.getText());
			updateEditPartLayout();
			arrangeDiagram();
		} catch (NumberFormatException e1) {
			// Text that is not an integer, such as "12a", an empty field or a number too large for
			// int, is replaced with the stored spacing or "1000" when there is no annotation.
			EAnnotation eAnnotation = dataDiagram.getEAnnotation("diagramLayout");//$NON-NLS-1$
			spaceText.setText(eAnnotation != null ? getSpace(eAnnotation) : DEFAULT_SPACING);
		}
	}
	@Override
	public void dispose() {
		// Only the references to the widgets are cleared; any later refresh or listener call would
		// then hit null fields.
		hierarchicalLayout = null;
		treeLayout = null;
		radialTreeLayout=null;
		uniformLengthEdgeLayout=null;
		layout=null;
		spaceText=null;
		directionComboBox=null;
		linkTypeComboBox=null;
	}

	@Override
	public void refresh() {
		// Without a diagram, the widgets keep whatever they last showed.
		if (dataDiagram != null) {
			disableListening();
			EAnnotation eAnnotation = dataDiagram.getEAnnotation("diagramLayout");//$NON-NLS-1$
			// All radio buttons are cleared first so that exactly one ends up selected by the
			// branches below.
			hierarchicalLayout.setSelection(false);
			treeLayout.setSelection(false);
			radialTreeLayout.setSelection(false);
			uniformLengthEdgeLayout.setSelection(false);
			if(eAnnotation != null){
				layout.setSelection(getAutoLayout(eAnnotation));
				spaceText.setText(getSpace(eAnnotation));
				// The stored string is matched against the ten values written by the listeners,
				// and each match restores the radio button, the combo texts and which combos are
				// enabled.
				String value = ((String)eAnnotation.getDetails().get("diagramLayout"));//$NON-NLS-1$
				if(value.equals("HIERARCHICALTOPBOTTOM")){//$NON-NLS-1$
					hierarchicalLayout.setSelection(true);
					directionComboBox.setText(TOP_BOTTOM_TEXT);
					directionComboBox.setEnabled(true);
					linkTypeComboBox.setEnabled(false);
				}else if(value.equals("HIERARCHICALLEFTRIGHT")){//$NON-NLS-1$
					hierarchicalLayout.setSelection(true);
					directionComboBox.setText(LEFT_RIGHT_TEXT);
					directionComboBox.setEnabled(true);
					linkTypeComboBox.setEnabled(false);
				}else if(value.equals("TREETOPBOTTOMSHORT")){//$NON-NLS-1$
					treeLayout.setSelection(true);
					directionComboBox.setText(TOP_BOTTOM_TEXT);
					linkTypeComboBox.setText(SHORT_LINK_TEXT);
					directionComboBox.setEnabled(true);
					linkTypeComboBox.setEnabled(true);
				}else if(value.equals("TREETOPBOTTOMLONG")){//$NON-NLS-1$
					treeLayout.setSelection(true);
					directionComboBox.setText(TOP_BOTTOM_TEXT);
					linkTypeComboBox.setText(LONG_LINK_TEXT);
					directionComboBox.setEnabled(true);
					linkTypeComboBox.setEnabled(true);
				}else if(value.equals("TREELEFTRIGHTSHORT")){//$NON-NLS-1$
					treeLayout.setSelection(true);
					directionComboBox.setText(LEFT_RIGHT_TEXT);
					linkTypeComboBox.setText(SHORT_LINK_TEXT);
					directionComboBox.setEnabled(true);
					linkTypeComboBox.setEnabled(true);
				}else if(value.equals("TREELEFTRIGHTLONG")){//$NON-NLS-1$
					treeLayout.setSelection(true);
					directionComboBox.setText(LEFT_RIGHT_TEXT);
					linkTypeComboBox.setText(LONG_LINK_TEXT);
					directionComboBox.setEnabled(true);
					linkTypeComboBox.setEnabled(true);
				}else if(value.equals("RADIALTREESHORT")){//$NON-NLS-1$
					// The direction combo is disabled for radial layouts, and its text is left as
					// it was.
					radialTreeLayout.setSelection(true);
					linkTypeComboBox.setText(SHORT_LINK_TEXT);
					directionComboBox.setEnabled(false);
					linkTypeComboBox.setEnabled(true);
				}else if(value.equals("RADIALTREELONG")){//$NON-NLS-1$
					radialTreeLayout.setSelection(true);
					linkTypeComboBox.setText(LONG_LINK_TEXT);
					directionComboBox.setEnabled(false);
					linkTypeComboBox.setEnabled(true);
				}else if(value.equals("UNIFORMLENGTHEDGESHORT")){//$NON-NLS-1$
					uniformLengthEdgeLayout.setSelection(true);
					linkTypeComboBox.setText(SHORT_LINK_TEXT);
					directionComboBox.setEnabled(false);
					linkTypeComboBox.setEnabled(true);
				}else if(value.equals("UNIFORMLENGTHEDGELONG")){//$NON-NLS-1$
					uniformLengthEdgeLayout.setSelection(true);
					linkTypeComboBox.setText(LONG_LINK_TEXT);
					directionComboBox.setEnabled(false);
					linkTypeComboBox.setEnabled(true);
				}else{
					// Any other value, such as "DEFAULT" written by setAutoLayout or setSpace when
					// they create the annotation, is shown as hierarchical top-to-bottom.
					hierarchicalLayout.setSelection(true);
					directionComboBox.setText(TOP_BOTTOM_TEXT);
					linkTypeComboBox.setText(LONG_LINK_TEXT);
					directionComboBox.setEnabled(true);
					linkTypeComboBox.setEnabled(false);
				}
			}else{
				// With no annotation, the widgets show the same defaults a new annotation would
				// get: hierarchical top-to-bottom, auto layout on and spacing "1000".
				hierarchicalLayout.setSelection(true);
				directionComboBox.setText(TOP_BOTTOM_TEXT);
				linkTypeComboBox.setText(LONG_LINK_TEXT);
				directionComboBox.setEnabled(true);
				linkTypeComboBox.setEnabled(false);
				layout.setSelection(true);
				spaceText.setText(DEFAULT_SPACING);
			}
			// Listeners are reattached only after every widget holds the model's state.
			enableListening();
		}
	}

}
