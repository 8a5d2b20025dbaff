/*
 * Builds and fills the discovery part of a mapping's property page: a label showing a discovery
 * line's overall match percentile, and a two-column table listing its measurements. The
 * constructor creates all widgets once inside the given composite and places them with FormData.
 * update then rewrites the label and reloads the table rows from a DiscoveryLine, or clears both
 * when given null. Cell text comes from DiscoveryTableLabelProvider, which reads the two column
 * index constants defined here.
 */
package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.ui.util.DiscoveryLine;
import com.ibm.datatools.metadata.mapping.ui.util.DiscoveryMeasurement;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class DiscoverySection extends MappingGUIElement
{
    
	/**
	 * Horizontal pixel offset from the composite's left edge where the percentile value and the
	 * measurements table start; the caption labels sit in the space to its left.
	 */
	private static final int OFFSET = 140;

	private CLabel overallMatchPercentileText;
	
	Table m_discoveryTable = null;
	TableViewer m_discoveryTableViewer = null;
	/**
	 * Column positions shared with DiscoveryTableLabelProvider, which picks the cell text by
	 * comparing its column index against these values; they must match the indexes the
	 * TableColumns are created at below.
	 */
	protected final static int DESCRIPTION_COLUMN_INDEX 					= 0;
	protected final static int RATIO_COLUMN_INDEX	 						= 1;
	
	// column names used as the table's column properties
	private String[] m_columnNames = {MappingUIResources.MAPPING_EDITOR_PROPERTIES_DISCOVERY_DESCRIPTION, 
			MappingUIResources.MAPPING_EDITOR_PROPERTIES_DISCOVERY_MATCHRATIO}; 
            

	public static final int MAPPINGLINE_LABEL_WIDTH = 100;
    

    /**
     * Constructor accepts arguments necessary to construct the discovery section.
     * 
     * @param composite The composite parent.
     * @param page The tabbed property view page.
     */
    public DiscoverySection (Composite composite, TabbedPropertySheetPage page)
    {
        super(page);
        
        // to be used for controls creation.
        TabbedPropertySheetWidgetFactory factory = page.getWidgetFactory();
		// Start creating and initializing widgets.
        this.overallMatchPercentileText = factory.createCLabel(composite, "");
        // The value label spans from OFFSET pixels to the right edge and anchors the top; every
        // other widget is placed relative to it.
        FormData data = new FormData();
		data.left = new FormAttachment(0, OFFSET);
		data.right = new FormAttachment(100, 0);
		data.top = new FormAttachment(0, 0);
		this.overallMatchPercentileText.setLayoutData(data);
		
		CLabel overallMatchPercentileLabel = factory.createCLabel(composite,
				MappingUIResources.MAPPING_EDITOR_PROPERTIES_DISCOVERY_OVERALLMATCHPERCENTILE);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The caption's right edge stops 5 pixels before the value label, and it is centered
		// vertically on that label, so the two read as one row.
		data.right = new FormAttachment(this.overallMatchPercentileText, -5);
		data.top = new FormAttachment(this.overallMatchPercentileText, 0, SWT.CENTER);
		overallMatchPercentileLabel.setLayoutData(data);
        
		// Label for the measurements table.
		CLabel tgtCriteriaLabel = factory.createCLabel(composite, 
				MappingUIResources.MAPPING_EDITOR_PROPERTIES_DISCOVERY_MEASUREMENTS); 
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		// The measurements caption sits 4 pixels below the value label's bottom edge.
		data.top = new FormAttachment(this.overallMatchPercentileText,
				4, SWT.BOTTOM);
		tgtCriteriaLabel.setLayoutData(data);

		// This wrapping composite supplies the border and shares the parent's background. It
		// starts at OFFSET so the table lines up with the percentile value, and its top matches
		// the measurements caption's top.
		Composite discoveryTableComposite =
		 new Composite(composite, SWT.BORDER | SWT.FLAT);
		discoveryTableComposite.setBackground(composite.getBackground());
		data = new FormData();
		data.left = new FormAttachment(0, OFFSET);
		data.top = new FormAttachment(tgtCriteriaLabel, 0, SWT.TOP);
		data.right = new FormAttachment(100, 0);
		discoveryTableComposite.setLayoutData(data);
		// One column with zero margins, so the FILL_BOTH table below takes the whole bordered
		// area.
		GridLayout gridLayout = new GridLayout(1, true);
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		discoveryTableComposite.setLayout(gridLayout);
		m_discoveryTable = new Table(discoveryTableComposite, SWT.FULL_SELECTION
				| SWT.FLAT | SWT.V_SCROLL | SWT.SINGLE);
		
		m_discoveryTable.setHeaderVisible(true);
		m_discoveryTable.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		m_discoveryTableViewer = new TableViewer(m_discoveryTable);
		// Hash lookup lets the viewer map measurement objects to table items by hashing rather
		// than scanning, which relies on the elements' equals and hashCode.
		m_discoveryTableViewer.setUseHashlookup(true);

		m_discoveryTableViewer.setColumnProperties(m_columnNames);


		
		
		// the cell editors for the table
		CellEditor[] editors = new CellEditor[2];

		// create the description column and set up the cell editor
		TableColumn tableColumn = new TableColumn(m_discoveryTable, SWT.LEFT, 0);
		tableColumn.setText(MappingUIResources.MAPPING_EDITOR_PROPERTIES_DISCOVERY_DESCRIPTION);
		tableColumn.setWidth(250);
		TextCellEditor textCellEditor = new TextCellEditor(m_discoveryTable);
		// RATIO_COLUMN_INDEX - 1 is 0, the slot of the description column.
		editors[RATIO_COLUMN_INDEX - 1] = textCellEditor;
		
		// create the match ratio column and set up the cell editor
		tableColumn = new TableColumn(m_discoveryTable, SWT.CENTER, 1);
		tableColumn.setText(MappingUIResources.MAPPING_EDITOR_PROPERTIES_DISCOVERY_MATCHRATIO);
		tableColumn.setWidth(150);
		textCellEditor = new TextCellEditor(m_discoveryTable);
		editors[RATIO_COLUMN_INDEX] = textCellEditor;
		
		m_discoveryTableViewer.setCellEditors(editors);		
		m_discoveryTableViewer.setLabelProvider(new DiscoveryTableLabelProvider());
    }
 
	/**
	 * Called with a DiscoveryLine to show its percentile and measurements, or with null to blank
	 * the label and empty the table. The label is written before the disposed check, so on a
	 * disposed table the percentile still changes but no rows load.
	 */
	public void update(DiscoveryLine discoveredMapping, boolean readOnly) {
		if(discoveredMapping != null && discoveredMapping instanceof DiscoveryLine){
			overallMatchPercentileText.setText(discoveredMapping.getOverallPercentile());
			if(m_discoveryTable.isDisposed())
				return;
			loadColumns(discoveredMapping);
		}
		else{
			overallMatchPercentileText.setText("");
			m_discoveryTable.removeAll();
		}
	}
	
	private void loadColumns(DiscoveryLine discoveredMapping) {
		// Old rows are removed first so that repeated updates replace rows rather than append
		// them; a null measurements array leaves the table empty.
		m_discoveryTable.removeAll();
		DiscoveryMeasurement[] measurements = discoveredMapping.getDiscoveryMeasurements();

		// Null check
		if( null == measurements )
			return;

		DiscoveryMeasurement measurement;
		for (int index = 0; index < measurements.length; index++) {
			measurement = (DiscoveryMeasurement) measurements[index];
			// Inserting at the loop index keeps rows in the array's order; for example,
			// measurements[0] becomes the first row.
			m_discoveryTableViewer.insert(measurement, index);
		}
	}

	public void refresh() {
		
	}
}
