/*
 * Adapts the shared filtering preference controls to IE logical diagrams by overriding hooks of
 * DiagramPreferenceFilter. Label text sits in static fields resolved once through ResourceLoader.
 * The getter overrides hand these entity and attribute wordings back in place of table and column
 * ones. The create methods build check boxes inside whatever Group the caller passes and store
 * each in an inherited field, so createGeneralizationSetGroup must supply a group before the four
 * GS button methods can use it. Trigger and index selection become no-ops, and the data type list
 * is fetched lazily from IEDiagramFilterManager.
 */
package com.ibm.datatools.diagram.logical.ie.internal.ui.properties;

import com.ibm.datatools.diagram.er.internal.properties.browser.DiagramPreferenceFilter;
import com.ibm.datatools.diagram.logical.ie.internal.ui.util.ResourceLoader;
import com.ibm.datatools.diagram.logical.internal.ie.util.IEDiagramFilterManager;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;

/**
 * Declares no instance state of its own; every widget field it assigns, and filteringDataTypeList,
 * are inherited.
 */
public class DiagramIELogicalFiltering extends DiagramPreferenceFilter {
	
	/**
	 * Each label is looked up during static initialization, once per class load, so the strings
	 * reflect the resources available at that moment rather than at each page build.
	 */
	private static final String ATTRIBUTE_GROUP =ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.SIGNATURE_NAME");
	private static final String ENTITY_GROUP = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.ENTITY_GROUP");
	private static final String SHOW_PARENT_NAME = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.SHOW_PARENT");
	private static final String SHOW_ATTRIBUTE_LABEL= ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.SHOW_ATTRIBUTE_LABEL");
	private static final String SHOW_ATTRIBUTE_NULLABLE= ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.SHOW_ATTRIBUTE_NULLABLE");
	private static final String SHOW_ATTRIBUTE_FK= ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.SHOW_ATTRIBUTE_FK");
	private static final String SHOW_ATTRIBUTE_AK= ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI.SHOW_ATTRIBUTE_AK");
	
	// Filtering Properties Strings
	private static final String ATTRIBUTE_FILTERING_GROUP = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTERING_GROUP");
	private static final String ATTRIBUTE_FILTERING_NULL_FOREIGNKEY_GROUP = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_ATTRIBUTE_FILTERING_NULL_FOREIGNKEY_GROUP");
	private static final String ATTRIBUTE_FILTERING_NAME_GROUP = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_ATTRIBUTE_FILTERING_NAME_GROUP");
	private static final String ATTRIBUTE_FILTERING_DATATYPE_GROUP = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_ATTRIBUTE_FILTERING_DATATYPE_GROUP");
	private static final String HIDE_NULL_ATTRIBUTES = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTER_NULLABLE");
	private static final String HIDE_NOT_NULL_ATTRIBUTES = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTER_NOT_NULLABLE");
	private static final String HIDE_FOREIGNKEY_ATTRIBUTES = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTER_FOREIGNKEY");
	private static final String HIDE_NON_FOREIGNKEY_ATTRIBUTES = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTER_NON_FOREIGNKEY");
	private static final String FILTER_BY_DATA_TYPE = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTER_BY_DATATYPE");
	private static final String FILTER_BY_NAME = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTER_BY_NAME");
	
	private static final String SHOW_GS_NAME = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTER_GS_NAME");
	private static final String SHOW_GS_LABEL = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTER_GS_LABEL");
	private static final String SHOW_GS_DF = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTER_GS_DF_ATTRI");
	private static final String SHOW_GS_CONSTRAINT = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_FILTER_GS_CONSTRAINT");
	
	private static final String GENERALIZATION_SET_GROUP = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_GENERALIZATION_SET_GROUP");
	
	private static final String SHOW_DESCRIPTION_COMPARTMENT = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_SHOW_DESCRIPTION");
	
	private static final String SHOW_ABBREVIATION = ResourceLoader.INSTANCE.queryString("DATATOOLS.IE.UI_SHOW_ABBREVIATION");
	

	
	/**
	 * Create the generalization set group
	 */
	protected Group createGeneralizationSetGroup(Composite container) {
		// Builds a flat, single-column group that fills its cell in both directions; the caller
		// places it, and SWT disposes it along with its parent.
		Group generalizationSetGroup =
			new Group(container, SWT.FLAT);
		generalizationSetGroup.setLayout(new GridLayout(1, false));
		generalizationSetGroup.setLayoutData(
				new GridData(GridData.FILL_BOTH));
		generalizationSetGroup
						.setText(GENERALIZATION_SET_GROUP);
		// Copies the background of the container's parent, so container must have a non-null
		// parent here or this line throws NullPointerException.
		generalizationSetGroup.setBackground(container.getParent().getBackground());
		
		return generalizationSetGroup;
	}
	
	protected void createShowDescriptionButton(Composite buttonGroup, Group compartmentGroup) {
			// Assigns the inherited field, through which the base class reads this check box's
			// state; the box starts unchecked.
			showDescriptionCompartment = new Button(compartmentGroup, SWT.CHECK | SWT.FLAT);
			showDescriptionCompartment.setText(SHOW_DESCRIPTION_COMPARTMENT);
			showDescriptionCompartment.setSelection(false);
			
			
		}
	
	protected void createShowAbbreviationButton(Composite buttonGroup, Group compartmentGroup) {
        // Same pattern as the description box: placed in the compartment group, unchecked by
        // default, reachable through the inherited showAbbreviation field.
        showAbbreviation = new Button(compartmentGroup, SWT.CHECK | SWT.FLAT);
        showAbbreviation.setText(SHOW_ABBREVIATION);
        showAbbreviation.setSelection(false);
        
        
    }
	
	
	protected void createShowAlternateKeyButton(Composite buttonGroup, Group relationshipGroup) {
			// Goes into the relationship group, not the compartment group, even though its caption
			// is the alternate key attribute label.
			showAlternateKey = new Button(relationshipGroup, SWT.CHECK | SWT.FLAT);
			showAlternateKey.setText(SHOW_ATTRIBUTE_AK);
			showAlternateKey.setSelection(false);
			
		}
	
	protected void createShowCardinalityButton(Composite buttonGroup, Group relationshipGroup) {
		// The caption comes from the inherited RELATIONSHIP_CARDINALITY_NAME rather than from a
		// string loaded by this class.
		showCardinality = new Button(relationshipGroup, SWT.CHECK | SWT.FLAT);
		showCardinality.setText(RELATIONSHIP_CARDINALITY_NAME);
		showCardinality.setSelection(false);
		
	}
	
	protected void createShowGSNameButton(Composite buttonGroup, Group generalizationSetGroup) {
		showGSNameButton = new Button(generalizationSetGroup, SWT.CHECK | SWT.FLAT);
		showGSNameButton.setText(SHOW_GS_NAME);
		// The name box is the only generalization set option that starts checked; label, defining
		// attribute and constraint all start cleared.
		showGSNameButton.setSelection(true);
	}
	
	protected void createShowGSLabelButton(Composite buttonGroup, Group generalizationSetGroup) {
		
		showGSLabelButton = new Button(generalizationSetGroup, SWT.CHECK | SWT.FLAT);
		showGSLabelButton.setText(SHOW_GS_LABEL);
		showGSLabelButton.setSelection(false);
	}
	protected void createShowGSDefiningAttributeButton(Composite buttonGroup, Group generalizationSetGroup) {
		showGSDefiningAttributeButton = new Button(generalizationSetGroup, SWT.CHECK | SWT.FLAT);
		showGSDefiningAttributeButton.setText(SHOW_GS_DF);
		showGSDefiningAttributeButton.setSelection(false);
	}
	
	protected void createShowGSConstraintButton(Composite buttonGroup, Group generalizationSetGroup) {
		showGSConstraintButton = new Button(generalizationSetGroup, SWT.CHECK | SWT.FLAT);
		showGSConstraintButton.setText(SHOW_GS_CONSTRAINT);
		showGSConstraintButton.setSelection(false);
	}
	
	/**
	 * The getters from here down feed base-class controls with IE wording: entity in place of
	 * table, attribute in place of column.
	 */
	protected String getTableGroupName() {
		return ENTITY_GROUP;
	}
	
	protected String getColumnGroupName() {
		return ATTRIBUTE_GROUP;
	}

	protected String getShowParentText() {
		return SHOW_PARENT_NAME;
	}

	protected String getShowColumnLabelText() {
		return SHOW_ATTRIBUTE_LABEL;
	}

	protected String getShowColumnNullableText() {
		return SHOW_ATTRIBUTE_NULLABLE;
	}

	protected String getShowColumnForeignKey() {
		return SHOW_ATTRIBUTE_FK;
	}
	
	protected String getFilterByDataType() {
		return FILTER_BY_DATA_TYPE;
	}
	
	protected String getFilterByName() {
		return FILTER_BY_NAME;
	}
	
	protected String getHideForeignKeyColumns() {
		return HIDE_FOREIGNKEY_ATTRIBUTES;
	}
	
	protected String getHideNonForeignKeyColumns() {
		return HIDE_NON_FOREIGNKEY_ATTRIBUTES;
	}
	
	protected String getHideNotNullColumns() {
		return HIDE_NOT_NULL_ATTRIBUTES;
	}
	
	protected String getHideNullColumns() {
		return HIDE_NULL_ATTRIBUTES;
	}
	
	protected String getFilteringDataTypeGroupText() {
		return ATTRIBUTE_FILTERING_DATATYPE_GROUP;
	}
	
	protected String getFilteringGroupText() {
		return ATTRIBUTE_FILTERING_GROUP;
	}
	
	protected String getFilteringNameGroupText() {
		return ATTRIBUTE_FILTERING_NAME_GROUP;
	}
	
	protected String getFilteringNullGroupText() {
		return ATTRIBUTE_FILTERING_NULL_FOREIGNKEY_GROUP;
	}
	
	/**
	 * Left empty so the IE page gets no trigger controls; both parameters are ignored.
	 */
	protected void createTriggerSelection(Composite container, Group compartmentselection){
		//do nothing 
	}
	
	/**
	 * Likewise empty, so no index controls appear in the relationship group.
	 */
	protected void createIndexSelection(Composite container, Group relationshipGroup){
		//do nothing 
	}
	
	 /**
	  * Returns a fresh array on each call, so callers may change it without touching the cached
	  * list.
	  */
	 protected String[] getDataTypeList(){
	        // Fetches from IEDiagramFilterManager only while the list is empty; after a non-empty
	        // fetch later calls reuse it, but if the manager returns an empty list the fetch
	        // repeats on every call. The list must not be null here.
	        if(filteringDataTypeList.isEmpty()){
	            filteringDataTypeList = IEDiagramFilterManager.getInstance().getDataTypes();
	        }
	        // Sizing the array to the list lets toArray fill it in place instead of allocating
	        // another; for example, three data types give a three-slot array holding them in list
	        // order.
	        String[] filteringDataTypesArray = new String [filteringDataTypeList.size()];        
	        filteringDataTypeList.toArray(filteringDataTypesArray);        
	        
	        return filteringDataTypesArray;
	    }
	 
	
}
