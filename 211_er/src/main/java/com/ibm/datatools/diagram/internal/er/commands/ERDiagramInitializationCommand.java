/*
 * Copies the preferences stored for the diagram's kind onto the style objects attached to an ER
 * data diagram. execute reads the inherited diagram as a DataDiagram and adds sorting and
 * filtering styles if they are missing. It then sets boolean display flags, builds column filter
 * keys, parses the column sort option, and turns stored RGB strings into colors. The compartment,
 * relationship, display, shape-name and attribute styles are used without null checks, so the
 * diagram must already carry them. The connection-layer and formatting styles are skipped when
 * absent.
 */
package com.ibm.datatools.diagram.internal.er.commands;

import com.ibm.datatools.datanotation.ConnectionLayerStyle;
import com.ibm.datatools.datanotation.DataAttributeStyle;
import com.ibm.datatools.datanotation.DataCompartmentStyle;
import com.ibm.datatools.datanotation.DataDiagram;
import com.ibm.datatools.datanotation.DataDiagramFormattingStyle;
import com.ibm.datatools.datanotation.DataDiagramRelationshipStyle;
import com.ibm.datatools.datanotation.DataDisplayStyle;
import com.ibm.datatools.datanotation.DataFilteringKind;
import com.ibm.datatools.datanotation.DataShapeNameStyle;
import com.ibm.datatools.datanotation.DataSortingKind;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.diagram.internal.core.commands.DiagramInitializationCommand;
import com.ibm.datatools.diagram.internal.core.preferences.DiagramPreferencesUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.gmf.runtime.draw2d.ui.figures.FigureUtilities;
import org.eclipse.gmf.runtime.notation.Filtering;
import org.eclipse.gmf.runtime.notation.FilteringStyle;
import org.eclipse.gmf.runtime.notation.NotationFactory;
import org.eclipse.gmf.runtime.notation.NotationPackage;
import org.eclipse.gmf.runtime.notation.Sorting;
import org.eclipse.gmf.runtime.notation.SortingDirection;
import org.eclipse.gmf.runtime.notation.SortingStyle;
import org.eclipse.jface.resource.StringConverter;
import org.osgi.service.prefs.Preferences;

/**
 * This class applies the preferences to an <code>ERDiagram</code>.
 * 
 */

public class ERDiagramInitializationCommand extends
		DiagramInitializationCommand {

	public ERDiagramInitializationCommand() {
		super();
	}

	public void execute() {
		// The inherited diagram field must be a DataDiagram, or this cast throws
		// ClassCastException.
		DataDiagram datadiagram = (DataDiagram) diagram;
		// Preferences are chosen per diagram kind. Every getBoolean and get below passes a
		// default, which applies when that key has never been stored.
		Preferences diagramPreferences = DiagramPreferencesUtil.INSTANCE
				.getPreferencesByDiagramKind(datadiagram.getKind());

		ConnectionLayerStyle connectionStyle = (ConnectionLayerStyle) diagram
				.getStyle(DatanotationPackage.eINSTANCE
						.getConnectionLayerStyle());
		// The connection-layer style is optional; without it, the connection_on_top preference is
		// simply not applied.
		if (connectionStyle != null) {
			connectionStyle
					.setConnectionsOnTop(diagramPreferences.getBoolean(
							"connection_on_top", false));

		}
		
		// Missing sorting and filtering styles are created here so that the lookups further down
		// find a style. The filtering style fetched later is used without a null check, so this
		// step must run first.
		SortingStyle sortingStyle = (SortingStyle) diagram.getStyle(NotationPackage.eINSTANCE.getSortingStyle());
		if(sortingStyle == null){
			diagram.getStyles().add(NotationFactory.eINSTANCE.createSortingStyle());
		}
		
		FilteringStyle filteringStyle = (FilteringStyle) diagram.getStyle(NotationPackage.eINSTANCE.getFilteringStyle());
		if(filteringStyle == null){
			diagram.getStyles().add(NotationFactory.eINSTANCE.createFilteringStyle());
		}
		
		DataCompartmentStyle compartmentStyle = (DataCompartmentStyle) diagram
		.getStyle(DatanotationPackage.eINSTANCE
				.getDataCompartmentStyle());

		// compartmentStyle is not null-checked, so a diagram lacking a DataCompartmentStyle fails
		// here. By default the key and non-key compartments are shown and the other four are
		// hidden.
		compartmentStyle.setShowKeyCompartment(diagramPreferences.getBoolean(
				"show_key_compartment", true));
		compartmentStyle.setShowNonKeyCompartment(diagramPreferences
				.getBoolean("show_nonkey_compartment",
						true));
		
		compartmentStyle.setShowIndexCompartment(diagramPreferences
				.getBoolean("show_index_compartment",
				false));

		compartmentStyle.setShowTriggerCompartment(diagramPreferences
				.getBoolean("show_trigger_compartment",
				false));
		
		compartmentStyle.setShowHierarchyCompartment(diagramPreferences
				.getBoolean("show_hierarchy_compartment",
				false));
		
		compartmentStyle.setShowDescriptionCompartment(diagramPreferences
				.getBoolean("show_description_compartment",
						false));
		
		DataDiagramRelationshipStyle relationshipStyle = (DataDiagramRelationshipStyle) diagram
				.getStyle(DatanotationPackage.eINSTANCE
						.getDataDiagramRelationshipStyle());
		// The relationship style is also required. The show_foreignkey_name preference drives the
		// constraint-name flag.
		relationshipStyle.setShowConstraintName(diagramPreferences.getBoolean(
				"show_foreignkey_name", true));
		relationshipStyle.setShowLabel(diagramPreferences.getBoolean(
				"show_foreignkey_label", true));

		relationshipStyle
				.setShowReferentialIntegrity(diagramPreferences.getBoolean(
						"show_foreignkey_refInt", false));
		
		relationshipStyle
				.setShowRoleName(diagramPreferences.getBoolean(
						"show_foreignkey_role", true));
		
		relationshipStyle
				.setShowCardinality(diagramPreferences.getBoolean(
						"show_foreignkey_cardinality", false));
		
		
		relationshipStyle.setShowGeneralizationSetName(diagramPreferences.getBoolean(
				"show_generalizationset_name",
				true));

		relationshipStyle.setShowGeneralizationSetLabel(diagramPreferences
				.getBoolean("show_generalizationset_label",
				false));
		
		relationshipStyle.setShowGeneralizationSetDefiningAttribute(diagramPreferences
				.getBoolean("show_generalizationset_df",
				false));
		
		relationshipStyle.setShowGeneralizationSetConstraint(diagramPreferences
				.getBoolean("show_generalizationset_constraint",
						false));
		
		// The display, shape-name and attribute styles are likewise required. Every flag among
		// them defaults to hidden, except foreign-key decoration on attributes.
		DataDisplayStyle dataDisplayStyle = (DataDisplayStyle) diagram
				.getStyle(DatanotationPackage.eINSTANCE
						.getDataDisplayStyle());

		dataDisplayStyle
				.setShowDisplayLabel(diagramPreferences.getBoolean(
						"show_entity_label", false));
		dataDisplayStyle
				.setShowAbbreviation(diagramPreferences.getBoolean(
						"show_entity_abbreviation", false));

		DataShapeNameStyle datashapeNameStyle = (DataShapeNameStyle) diagram
				.getStyle(DatanotationPackage.eINSTANCE
						.getDataShapeNameStyle());
		datashapeNameStyle
				.setShowFullyQualifiedName(diagramPreferences.getBoolean(
						"show_entity_qualified_name", false));

		DataAttributeStyle dataAttributeStyle = (DataAttributeStyle) diagram
				.getStyle(DatanotationPackage.eINSTANCE
						.getDataAttributeStyle());

		dataAttributeStyle
				.setShowDataType(diagramPreferences.getBoolean(
						"show_attribute_datatype", false));
		dataAttributeStyle
				.setShowForeignKey(diagramPreferences.getBoolean(
						"show_attribute_fk_decoration", true));
		dataAttributeStyle
				.setShowAlternateKey(diagramPreferences.getBoolean(
						"show_attribute_ak_decoration", false));
		dataAttributeStyle
		.setShowLabel(diagramPreferences.getBoolean(
				"show_attribute_label", false));
		dataAttributeStyle
		.setShowNullable(diagramPreferences.getBoolean(
				"show_attribute_null_decoration", false));

		FilteringStyle diagramfilteringStyle = (FilteringStyle) diagram.getStyle(NotationPackage.eINSTANCE.getFilteringStyle());
		// Each column preference defaults to true, and each one set to false adds its filtering
		// kind's name. For example, if only show_nullable_columns is false, the list holds just
		// the NULLABLE name and filtering becomes AUTOMATIC.
		List<String> filteringKeys = new ArrayList<String>();
		if(!diagramPreferences.getBoolean("show_nullable_columns", true)){
			filteringKeys.add(DataFilteringKind.NULLABLE_LITERAL.getName());
		}
		if(!diagramPreferences.getBoolean("show_not_nullable_columns", true)){
			filteringKeys.add(DataFilteringKind.NOT_NULLABLE_LITERAL.getName());
		}
		if(!diagramPreferences.getBoolean("show_foreign_key_columns", true)){
			filteringKeys.add(DataFilteringKind.FOREIGN_KEY_LITERAL.getName());
		}
		if(!diagramPreferences.getBoolean("show_non_foreign_key_columns", true)){
			filteringKeys.add(DataFilteringKind.NON_FOREIGN_KEY_LITERAL.getName());
		}
		// The list is written in both branches, so an empty list replaces any keys stored earlier
		// when filtering is switched to NONE.
		if(!filteringKeys.isEmpty()){
			diagramfilteringStyle.setFiltering(Filtering.AUTOMATIC_LITERAL);
			diagramfilteringStyle.setFilteringKeys(filteringKeys);
		}else{
			diagramfilteringStyle.setFiltering(Filtering.NONE_LITERAL);
			diagramfilteringStyle.setFilteringKeys(filteringKeys);
		}
		
		//Applies sorting to the diagram from the global preference
		SortingStyle diagramSortingStyle = (SortingStyle) diagram.getStyle(NotationPackage.eINSTANCE.getSortingStyle());
		if(diagramSortingStyle != null){
			// The option is stored as "type:direction". The default is natural order, ascending.
			String sortOption = diagramPreferences.get("column_sorting_option", DataSortingKind.NATURAL_LITERAL.toString()+":"+SortingDirection.ASCENDING_LITERAL.toString());

			Sorting sort = Sorting.AUTOMATIC_LITERAL;
			String sortType = null, sortDir = null;
			// The option is split at its first colon, so "T:D" gives type "T" and direction "D".
			// Without a colon, both stay null and sort stays AUTOMATIC.
			if(sortOption.indexOf(":")!= -1){
				sortType = sortOption.substring(0, sortOption.indexOf(":"));
				sortDir = sortOption.substring(sortOption.indexOf(":")+1);
			}
			// Natural order needs no automatic sorting, so it maps to NONE. Any other type keeps
			// AUTOMATIC.
			if(sortType != null && DataSortingKind.NATURAL_LITERAL.toString().equals(sortType)){
				sort = Sorting.NONE_LITERAL;
			}
			// The map holds one entry: the sort type mapped to the SortingDirection whose literal
			// matches the text after the colon.
			Map<String, SortingDirection> sortingKeys = new HashMap<String, SortingDirection>();
			sortingKeys.put(sortType, SortingDirection.get(sortDir));
			diagramSortingStyle.setSorting(sort);
			diagramSortingStyle.setSortingKeys(sortingKeys);
		}
		
		DataDiagramFormattingStyle formattingStyle = (DataDiagramFormattingStyle) diagram
				.getStyle(DatanotationPackage.eINSTANCE
						.getDataDiagramFormattingStyle());
		
		// The formatting style is optional; the three colors are applied only when it exists.
		if (formattingStyle != null) {
			// StringConverter.asRGB parses an "r,g,b" string, and RGBToInteger packs it into one
			// int. The table and view fills both come from appearance_fill_color, so they always
			// match. The default "255,255,255" is white.
			formattingStyle.setTableFillColor(FigureUtilities.RGBToInteger(StringConverter
					.asRGB(diagramPreferences.get(
							"appearance_fill_color",
							"255,255,255"))));
			formattingStyle.setViewFillColor(FigureUtilities.RGBToInteger(StringConverter
					.asRGB(diagramPreferences.get(
							"appearance_fill_color",
							"255,255,255"))));
			
			
			// The foreign-key color is taken from appearance_font_color and defaults to "0,0,0",
			// black.
			formattingStyle.setFkColor(FigureUtilities.RGBToInteger(StringConverter
					.asRGB(diagramPreferences.get(
							"appearance_font_color",
							"0,0,0"))));
		}

	}

}
