/*
 * Supplies the cell text for the discovery measurements table. For a DiscoveryMeasurement row,
 * column 0 shows a localized name for its metric description and column 1 shows its match ratio.
 * Any other element or column yields an empty string, and no column ever gets an image.
 */
package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.discovery.DiscoveryResources;
import com.ibm.datatools.metadata.mapping.ui.util.DiscoveryMeasurement;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

/** * This is a label provider for the discovery measurements table. */ public class DiscoveryTableLabelProvider extends LabelProvider implements ITableLabelProvider {

	public Image getColumnImage(Object element, int columnIndex) {
		return null;
	}

	public String getColumnText(Object element, int columnIndex) {
		String labelTextLocalized = null;
	  	
		// Column indexes are compared with the DiscoverySection constants, so those must match the
		// order in which the table's columns were created.
		if( element instanceof DiscoveryMeasurement) {
			DiscoveryMeasurement dm = (DiscoveryMeasurement) element;
			if(DiscoverySection.DESCRIPTION_COLUMN_INDEX == columnIndex) {
		
				String labelTextFromAnnotation = dm.getDescription();
				// Maps the known metric descriptions to their localized labels.
				
				if(labelTextFromAnnotation.equals("Discovery Metric: LCS Metric Leaf Level"))
					labelTextLocalized = DiscoveryResources.LEXICAL_SIMILARITY_LEAF_LEVEL;
				else {
					if(labelTextFromAnnotation.equals("Discovery Metric: LCS Metric Second Level"))
						labelTextLocalized = DiscoveryResources.LEXICAL_SIMILARITY_PARENT_LEVEL;
					else {
						if(labelTextFromAnnotation.equals("Discovery Metric: Minelink Metric First Level"))
							labelTextLocalized = DiscoveryResources.SEMANTIC_NAME_LEAF_LEVEL;
						else {
							if(labelTextFromAnnotation.equals("Discovery Metric: Minelink Metric Second Level"))
								labelTextLocalized = DiscoveryResources.SEMANTIC_NAME_PARENT_LEVEL;
							else {
								if(labelTextFromAnnotation.equals("Discovery Metric: Signature"))
									labelTextLocalized = DiscoveryResources.SIGNATURE_ALG;
								else {
									if(labelTextFromAnnotation.equals("Discovery Metric: XRAM"))
										labelTextLocalized = DiscoveryResources.DISTRIBUTIONS_ALG;
									else {
										if(labelTextFromAnnotation.equals("Discovery Metric: RegexPattern (Combined)"))
											labelTextLocalized = DiscoveryResources.REGULAR_EXPR_COMBINED;
										else {
											// A description matching none of the eight fixed
											// English metric names leaves the label null, so the
											// cell shows empty text rather than the raw
											// description.
											if(labelTextFromAnnotation.equals("Discovery Metric: RegexPattern (String)"))
												labelTextLocalized = DiscoveryResources.REGULAR_EXPR_STRING;
										}
									}
								}
							}
						}
					}
				}
			} else if(DiscoverySection.RATIO_COLUMN_INDEX == columnIndex) {
				// The ratio text is shown exactly as the measurement returns it, with no
				// formatting.
				labelTextLocalized = dm.getMatchRatio();
			}
		}
		// Null from an unmatched description, an unknown column or a non-measurement element
		// becomes an empty string here.
		return labelTextLocalized == null ? "" : labelTextLocalized; //$NON-NLS-1$
	}
}
