/*
 * Lets the user view and edit a free-text expression for a mapping. The expression is stored as a
 * string-to-string annotation under the key "sql:expression" on the mapping's specification. The
 * constructor builds a label and an ExpressionTextViewer in a form layout and fills the viewer's
 * function palette. update then loads the selected mapping's annotation into the viewer and
 * rebuilds the palette from the schemas the mapping involves. Edits go back to the model only when
 * the viewer's text widget loses focus: saveData sets, adds or skips the annotation as undoable
 * commands on the editing domain's command stack, and it writes nothing until update has supplied
 * a mapping.
 */
package com.ibm.datatools.metadata.mapping.scenario.axsd.properties;

import com.ibm.datatools.exprbuilder.EBRoot;
import com.ibm.datatools.exprbuilder.ExpressionbuilderFactory;
import com.ibm.datatools.exprbuilder.ExpressionbuilderPlugin;
import com.ibm.datatools.exprbuilder.ui.sourceviewer.ExpressionTextViewer;
import com.ibm.datatools.metadata.discovery.result.DiscoveryAnnotationObject;
import com.ibm.datatools.metadata.mapping.edit.action.expression.ExpressionBuilderUtil;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPackage;
import com.ibm.datatools.metadata.mapping.scenario.axsd.MappingScenarioAXSDResources;
import com.ibm.datatools.metadata.mapping.scenario.axsd.properties.exprcond.ExpressionViewerConfiguration;
import com.ibm.datatools.metadata.mapping.ui.properties.MappingGUIElement;

import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.events.FocusAdapter;
import org.eclipse.swt.events.FocusEvent;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;

public class ExpressionSection extends MappingGUIElement {
	
	/**
	 * Horizontal offset in pixels where the viewer's composite starts; the label takes the space
	 * to its left.
	 */
	public static final int MAPPINGLINE_LABEL_WIDTH = 130;
	private static final String LABEL = MappingScenarioAXSDResources.ExpressionSection_Label;
	private static final String ANNOTATION_KEY = "sql:expression"; //$NON-NLS-1$
	/**
	 * Protected so ExpressionSectionDetails can attach its own modify listener and read the
	 * current text.
	 */
	protected ExpressionTextViewer expressionViewerText; 
	/**
	 * Specification most recently searched by getExpressionAnnotation; it is reassigned on every
	 * lookup.
	 */
	private MSLMappingSpecification mappingSpec = null;
	/**
	 * Mapping last passed to update; saveData writes to it and does nothing while it is null.
	 */
	private MSLMapping fMapping;
	private static final String UNDO_REDO = MappingScenarioAXSDResources.ExpressionSection_UndoRedoLabel;
	  
	public ExpressionSection(Composite parentComposite,
			TabbedPropertySheetPage page) {
		super(page);

		// The viewer sits in its own one-column grid composite with no margins, so GridData
		// FILL_BOTH makes it fill whatever area the form layout gives this composite.
		Composite evComposite = new Composite(parentComposite, SWT.NONE);
		GridLayout gridLayout = new GridLayout(1, false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		
		evComposite.setLayout(gridLayout);
		
		CLabel expressionViewerLabel = this.getWidgetFactory().createCLabel(parentComposite,
				LABEL + ":"); //$NON-NLS-1$
		
		FormData data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The label ends 5 pixels left of the viewer's composite and lines up with its top edge.
		data.right = new FormAttachment(evComposite, -5);
		data.top = new FormAttachment(evComposite, 0, SWT.TOP);
	
		expressionViewerLabel.setLayoutData(data);
				
		ExpressionViewerConfiguration sourceConfig = new ExpressionViewerConfiguration();	  
		
		this.expressionViewerText = new ExpressionTextViewer(evComposite, SWT.FLAT | SWT.H_SCROLL | SWT.V_SCROLL, 0, sourceConfig);
		
		EBRoot functionCategoryRoot = ExpressionbuilderFactory.eINSTANCE.createEBRoot();
		// The first palette is built with no schemas; update replaces it with one built from the
		// schemas of the selected mapping.
		List catMapList = ExpressionbuilderPlugin.getDefault() . getCatMapList("DEFAULT", true, null);
	    functionCategoryRoot.getChildList().addAll(catMapList);
	    
	    //Refresh Functions Palette
	    sourceConfig.setFunctions(functionCategoryRoot);
	    
		this.expressionViewerText.setLayoutData(new GridData(GridData.FILL_BOTH));
		// Tags the viewer's first child so that paintBordersFor on the next line draws a
		// tree-style border around it.
		this.expressionViewerText.getChildren()[0].setData("FormWidgetFactory.drawBorder", "treeBorder"); //$NON-NLS-1$ //$NON-NLS-2$
		this.getWidgetFactory().paintBordersFor(this.expressionViewerText);
		// Saving on focus loss rather than on every keystroke means each editing session produces
		// at most one undoable command.
		this.expressionViewerText.getSourceViewer().getTextWidget().addFocusListener(new FocusAdapter(){
			public void focusLost(FocusEvent e) {
				saveData();
			}
		  });
		
		data = new FormData();
		// Left edge fixed at MAPPINGLINE_LABEL_WIDTH, right and bottom edges at the parent's
		// edges, top 4 pixels down, so the viewer grows with the section.
		data.left = new FormAttachment(0, MAPPINGLINE_LABEL_WIDTH);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 4);
		data.bottom = new FormAttachment(100, 0);
		evComposite.setLayoutData(data);
	}
		
	public void update(MSLMapping mapping) {
		// Stored before the checks, so a later saveData targets this mapping even when its
		// specification is missing.
		this.fMapping = mapping;
		if((mapping != null) && (mapping.getSpecification() != null) && (this.expressionViewerText != null)) {
			//Use the enclosing mapping if there is one
			MSLMapping mappingSet = mapping;
			// When the mapping is nested in another mapping, schemas are gathered from the outer
			// one, so a nested line offers the functions for the whole mapping set.
			if (mapping.eContainer() instanceof MSLMapping) {
				mappingSet = (MSLMapping) mapping.eContainer();
			}
			
			List schemas = ExpressionBuilderUtil.findInvolvedSchemas(mappingSet);
			
			EBRoot functionCategoryRoot = ExpressionbuilderFactory.eINSTANCE.createEBRoot();
			List catMapList = ExpressionbuilderPlugin.getDefault() . getCatMapList("DEFAULT", true, schemas);
		    functionCategoryRoot.getChildList().addAll(catMapList);
		    
		    this.expressionViewerText.setFunctions(functionCategoryRoot);
		    
		    // Annotations from the previous mapping are cleared and the presentation redrawn
		    // before the new text is set, so no stale highlighting remains.
		    this.expressionViewerText.clearAnnotations();
			this.expressionViewerText.getSourceViewer().invalidateTextPresentation();
			this.expressionViewerText.getSourceViewer().getTextWidget().redraw();
			
			EStringToStringMapEntryImpl entry = this.getExpressionAnnotation(mapping);    
			if (entry == null) {
				this.expressionViewerText.setText(""); //$NON-NLS-1$
	        } else {
				this.expressionViewerText.setText(((EStringToStringMapEntryImpl) entry).getValue());
	        }
		} else if (mapping != null && this.expressionViewerText != null) {
			this.expressionViewerText.setText(""); //$NON-NLS-1$
		}
	}
	
	/**
	 * Example: with no annotation and text " a+b ", an entry with value "a+b" is added. With an
	 * annotation already holding "a+b" and the same text, no command runs. With no annotation and
	 * only blanks, the viewer is reset to empty.
	 */
	protected void saveData() {
		if(fMapping != null && fMapping.getSpecification() != null) {
			EStringToStringMapEntryImpl entry = getExpressionAnnotation(fMapping);
			if(entry != null) {
				//comparison needed to avoid empty change events
				String savedCondition = ((EStringToStringMapEntryImpl) entry).getValue();
				if((!savedCondition.equals(this.expressionViewerText.getText()))){
					// Wrapping the single command in a CompoundCommand gives it the UNDO_REDO
					// label on the command stack.
					CompoundCommand compoundCommand = new CompoundCommand(ExpressionSection.UNDO_REDO);
					Command setCommand = SetCommand.create(this.getEditingDomain(), entry,
                            EcorePackage.eINSTANCE.getEStringToStringMapEntry_Value(), this.expressionViewerText.getText().trim());
					compoundCommand.append(setCommand);
					this.getEditingDomain().getCommandStack().execute(compoundCommand);
				}
			}
			else if (!(this.expressionViewerText.getText().trim().equals(""))) {						 //$NON-NLS-1$
				// The new entry is created through the Ecore factory and added with AddCommand, so
				// adding the annotation can itself be undone.
				EStringToStringMapEntryImpl newEntry = (EStringToStringMapEntryImpl)EcoreFactory.eINSTANCE.create(EcorePackage.eINSTANCE.getEStringToStringMapEntry());
				newEntry.setKey(ExpressionSection.ANNOTATION_KEY);
				newEntry.setValue(this.expressionViewerText.getText().trim());
				CompoundCommand compoundCommand = new CompoundCommand(ExpressionSection.UNDO_REDO);
				Command addNewEntry = AddCommand.create(this.getEditingDomain(), fMapping.getSpecification(), MSLPackage.eINSTANCE.getMSLComponent_Annotations(), newEntry);    
				compoundCommand.append(addNewEntry);
				this.getEditingDomain().getCommandStack().execute(compoundCommand);
			}
			else { //entry is new and empty -->so reset the text viewer
				this.expressionViewerText.setText(""); //$NON-NLS-1$
			}
		}
	}
	
	/**
	 * Returns the first non-discovery annotation whose key equals ANNOTATION_KEY, or null. The
	 * caller must ensure the mapping's specification is non-null, because it is cast and
	 * dereferenced without a check.
	 */
	private EStringToStringMapEntryImpl getExpressionAnnotation(MSLMapping mapping){
		EStringToStringMapEntryImpl entry = null;
		mappingSpec = (MSLMappingSpecification) mapping.getSpecification();
		
		EMap annotations  = mappingSpec.getAnnotations();
		for (Iterator e = annotations.entrySet().iterator(); e.hasNext();){
			entry=(EStringToStringMapEntryImpl) e.next();
			
			// don't mess with discovery annotations
			if (DiscoveryAnnotationObject.isDiscoveryAnnotation(entry.getTypedKey()))
				continue;
			
			if(entry.getKey().equals(ANNOTATION_KEY)) {
		  	   return entry;
	  	   }
        }
		return null;
	}	
}
