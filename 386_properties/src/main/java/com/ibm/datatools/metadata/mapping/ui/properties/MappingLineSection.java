/*
 * Shows the sources and targets of one mapping line as two stacked two-column tables, location and
 * datatype, in a tabbed property sheet. The constructor builds both tables once, and update checks
 * that the widgets are still alive before calling loadColumns. loadColumns reads the line's MSL
 * mapping specification, pairs the i-th source with the i-th input path and the i-th target with
 * the i-th output path, and inserts the MappingSource and MappingTarget objects into the viewers.
 * Before insertion it rewrites each object's location and, when resolveNamespace finds the schema
 * type's target namespace, appends that namespace to the datatype text.
 */
package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.model.MSLMapping;
import com.ibm.datatools.metadata.mapping.model.MSLMappingSpecification;
import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.util.MSLConfigureSlash;
import com.ibm.datatools.metadata.mapping.ui.util.MappingLine;
import com.ibm.datatools.metadata.mapping.ui.util.MappingSource;
import com.ibm.datatools.metadata.mapping.ui.util.MappingTarget;

import org.eclipse.emf.common.util.EList;
import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.TableLayout;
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
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertyConstants;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;
import org.eclipse.xsd.XSDAttributeDeclaration;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDTypeDefinition;

public class MappingLineSection extends MappingGUIElement {


	public static final int MAPPINGLINE_LABEL_WIDTH = 130;


	   private Table m_sourcesTable = null;

	   private TableViewer m_sourcesTableViewer = null;


	   private Table m_targetsTable = null;

	   private TableViewer m_targetsTableViewer = null;

	protected static final int LOCATION_COLUMN_INDEX = 0;
	protected static final int DATATYPE_COLUMN_INDEX = 1;

	private static final int TABLE_HEIGHT=60;

	/**
	 * Property keys for the two columns in column-index order: LOCATION_COLUMN_INDEX, then
	 * DATATYPE_COLUMN_INDEX.
	 */
	private String[] m_columnNames = {
			MappingUIResources.MAPPING_EDITOR_PROPERTIES_MAPPING_LOCATION
			,MappingUIResources.MAPPING_EDITOR_PROPERTIES_MAPPING_DATATYPE
		};

	/**
	 * @param composite
	 * @param page
	 */
	public MappingLineSection(Composite composite, TabbedPropertySheetPage page) {

		super(page);
		TabbedPropertySheetWidgetFactory factory = page.getWidgetFactory();



		// A fixed-height wrapper whose FormData places the table 130 pixels from the left and
		// TABLE_HEIGHT pixels tall; a one-cell GridLayout with no margins lets the table fill it.
		Composite sourceTableComposite = new Composite(composite, 8390656);

		sourceTableComposite.setBackground(composite.getBackground());
		FormData data = new FormData();
		data.left = new FormAttachment(0, MAPPINGLINE_LABEL_WIDTH);
		data.top = new FormAttachment(0, 0);
		data.height = TABLE_HEIGHT;
		data.right = new FormAttachment(100, 0);
		sourceTableComposite.setLayoutData(data);

		GridLayout gridLayout = new GridLayout(1,true);
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		sourceTableComposite.setLayout(gridLayout);

		m_sourcesTable = new Table(sourceTableComposite, SWT.SINGLE | SWT.FULL_SELECTION
				| SWT.H_SCROLL | SWT.V_SCROLL);
		m_sourcesTable.setHeaderVisible (true);


		GridData gd; gd= new GridData(GridData.FILL_BOTH);


		// Size hints of 50 replace the table's content-based preferred size, so a long list does
		// not make the layout ask for more room than the 60-pixel wrapper gives.
		gd.heightHint = 50;
		gd.widthHint = 50;
		m_sourcesTable.setLayoutData(gd);



		m_sourcesTableViewer = new TableViewer (m_sourcesTable);
		m_sourcesTableViewer.setUseHashlookup (true);

		m_sourcesTableViewer.setColumnProperties (m_columnNames);


		// Equal weights of 50 split the table width evenly between the two columns; for example, a
		// table about 400 pixels wide gives each column about 200.
		TableLayout layout = new TableLayout();
		layout.addColumnData(new ColumnWeightData (50));
		layout.addColumnData(new ColumnWeightData (50));
		m_sourcesTable.setLayout(layout);

		// Cell editors are indexed by column, so the slot at DATATYPE_COLUMN_INDEX holds the
		// datatype editor, and the array length matches the two columns.
		CellEditor[] editors = new CellEditor[2];
		TableColumn tableColumn = null;

		tableColumn = new TableColumn (m_sourcesTable, SWT.LEFT, LOCATION_COLUMN_INDEX);
		tableColumn.setText (MappingUIResources.MAPPING_EDITOR_PROPERTIES_MAPPING_LOCATION);

		TextCellEditor descriptionEditor = new TextCellEditor (m_sourcesTable);
		editors[0] = descriptionEditor;

		tableColumn = new TableColumn (m_sourcesTable, SWT.LEFT, DATATYPE_COLUMN_INDEX);
		tableColumn.setText (MappingUIResources.MAPPING_EDITOR_PROPERTIES_MAPPING_DATATYPE);
		TextCellEditor ratioEditor = new TextCellEditor (m_sourcesTable);
		editors[DATATYPE_COLUMN_INDEX] = ratioEditor;

		m_sourcesTableViewer.setCellEditors (editors);

		m_sourcesTableViewer.setLabelProvider (new MappingSourceTableLabelProvider ());



		CLabel sourceLabel = factory.createCLabel(
				composite, 
				MappingUIResources.MAPPING_EDITOR_PROPERTIES_MAPPING_SOURCES);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(sourceTableComposite, -ITabbedPropertyConstants.HSPACE);
		// The caption shares the table's top edge at y = 0, since both form the first row.
		data.top = new FormAttachment(0, 0);
		sourceLabel.setLayoutData(data);


		Composite targetTableComposite = new Composite(composite, 8390656);

		targetTableComposite.setBackground(composite.getBackground());
		data = new FormData();
		data.left = new FormAttachment(0, MAPPINGLINE_LABEL_WIDTH);
		// With no alignment given, a top attachment to a control binds to that control's bottom
		// edge, so the targets table sits directly under the sources table with no gap.
		data.top = new FormAttachment(sourceTableComposite, 0);
		data.height = TABLE_HEIGHT;
		data.right = new FormAttachment(100, 0);
		targetTableComposite.setLayoutData(data);

		gridLayout = new GridLayout(1,true);
		gridLayout.marginHeight = 0;
		gridLayout.marginWidth = 0;
		targetTableComposite.setLayout(gridLayout);

		m_targetsTable = new Table(targetTableComposite, SWT.SINGLE | SWT.FULL_SELECTION
				| SWT.H_SCROLL | SWT.V_SCROLL);
		m_targetsTable.setHeaderVisible (true);


		gd= new GridData(GridData.FILL_BOTH);

		gd.heightHint = 50;
		gd.widthHint = 50;
		m_targetsTable.setLayoutData(gd);



		m_targetsTableViewer = new TableViewer (m_targetsTable);
		m_targetsTableViewer.setUseHashlookup (true);

		m_targetsTableViewer.setColumnProperties (m_columnNames);


		layout = new TableLayout();
		layout.addColumnData(new ColumnWeightData (50));
		layout.addColumnData(new ColumnWeightData (50));
		m_targetsTable.setLayout(layout);

		CellEditor[] editors2 = new CellEditor[2];

		tableColumn = new TableColumn (m_targetsTable, SWT.LEFT, LOCATION_COLUMN_INDEX);
		tableColumn.setText (MappingUIResources.MAPPING_EDITOR_PROPERTIES_MAPPING_LOCATION);

		TextCellEditor descriptionEditor2 = new TextCellEditor (m_targetsTable);
		editors2[LOCATION_COLUMN_INDEX] = descriptionEditor2;

		tableColumn = new TableColumn (m_targetsTable, SWT.LEFT, DATATYPE_COLUMN_INDEX);
		tableColumn.setText (MappingUIResources.MAPPING_EDITOR_PROPERTIES_MAPPING_DATATYPE);
		TextCellEditor datatypeEditor = new TextCellEditor (m_targetsTable);
		editors2[DATATYPE_COLUMN_INDEX] = datatypeEditor;


		m_targetsTableViewer.setCellEditors (editors2);

		// The target rows hold MappingTarget objects rather than MappingSource ones, so this table
		// has its own label provider.
		m_targetsTableViewer.setLabelProvider (new MappingTargetTableLabelProvider ());



		CLabel targetLabel = factory.createCLabel(
				composite, 
				MappingUIResources.MAPPING_EDITOR_PROPERTIES_MAPPING_TARGETS);
		data = new FormData();
		data.left = new FormAttachment(0, 0);
		data.right = new FormAttachment(targetTableComposite, -ITabbedPropertyConstants.HSPACE);
		data.top = new FormAttachment(targetTableComposite, 0, SWT.TOP);
		targetLabel.setLayoutData(data);




	}

	/**
	 * Reloads the tables for a non-null line; if the sources table has been disposed, it returns,
	 * because calling into a disposed SWT widget throws an SWTException.
	 */
	public void update(MappingLine mappingLine, boolean readOnly) {

		if (mappingLine != null) {

			if (m_sourcesTable != null)
				if(m_sourcesTable.isDisposed()) return;

			if (m_sourcesTable != null) {
				loadColumns(mappingLine);
				
			}
		}

	}

	/**
	 * Rebuilds both tables from the mapping line; a missing mapping or specification leaves both
	 * tables empty.
	 */
	private void loadColumns(MappingLine mappingLine)
	{



		m_sourcesTable.removeAll();
		m_targetsTable.removeAll();
		// Add new input/output into the viewer

		MSLMapping mapping = mappingLine.getMapping();
		
		if (mapping == null) return;
		
		MSLMappingSpecification mms = mapping.getSpecification();

		if (mms == null) return;

		EList inputs = (EList)mms.getInputs();
		
		// A null input list also ends loading, with both tables already cleared.
		if (inputs == null ) return;

		MappingSource[] mappingsources = mappingLine.getSources();
		// Sources are matched to inputs by position: source i takes its namespace from input i, so
		// the input list must hold at least as many entries as getSources returns.
		for (int i = 0; i < mappingsources.length; ++i) {
			
			String namespace = resolveNamespace(inputs.get(i));
			MappingSource source = mappingsources[i];
			// The location is converted by MSLConfigureSlash.returnSlash and stored back on the
			// source object, so the object itself carries the value the row displays.
			source.setLocation(MSLConfigureSlash.returnSlash(source.getLocation()));
			// The suffix is added only when both the namespace and the datatype exist; for
			// example, datatype "string" with namespace "ns" becomes "string (ns)".
			if (namespace != null && source.getDatatypeString() != null)
			{
				source.setDatatypeString(source.getDatatypeString() + " (" +  //$NON-NLS-1$
						namespace + ")"); //$NON-NLS-1$
			}
			

			m_sourcesTableViewer.insert (source, i);


		}

		m_targetsTable.removeAll();


		EList outputs = (EList)mms.getOutputs();

		// A null output list returns after the sources are loaded, leaving only the targets table
		// empty.
		if (outputs == null) return;

		MappingTarget[] mappingtargets = mappingLine.getTargets();
		
		
		
		// Targets use the same positional pairing with outputs, so output i must exist for each
		// target i.
		for (int i = 0; i < mappingtargets.length; ++i) {
			
			String namespace = resolveNamespace(outputs.get(i));
			MappingTarget target = mappingtargets[i];
			target.setLocation(MSLConfigureSlash.returnSlash(target.getLocation()));
			if (namespace != null && target.getDataTypeString() != null)
			{
				target.setDataTypeString(target.getDataTypeString() + " (" + //$NON-NLS-1$ 
						namespace + ")"); //$NON-NLS-1$
			}
			

			m_targetsTableViewer.insert (target, i);


		}


	}
	
	/**
	 * Returns the target namespace of the XSD type behind an MSL path, or null when the path has
	 * no resource object, when the object is neither an element nor an attribute declaration, or
	 * when no type is found. path must be an MSLPath, or the cast throws ClassCastException.
	 */
	private String resolveNamespace(final Object path)
	{
		
		String namespace = null;
		
		if ( ((MSLPath)path).getResourceObject() == null) return namespace;  
		
		if ( ((MSLPath)path).getResourceObject()  instanceof  org.eclipse.xsd.XSDElementDeclaration) {
		  
		      

		      // The type lookup tries three sources in order: the declaration's own type, the type
		      // of the declaration it resolves to, and finally getTypeDefinition; the first
		      // non-null result is used.
		      XSDTypeDefinition typeDefinition =  ((org.eclipse.xsd.XSDElementDeclaration) ((MSLPath)path).getResourceObject()).getType();
		    
		      if (typeDefinition == null && ((org.eclipse.xsd.XSDElementDeclaration) ((MSLPath)path).getResourceObject()).getResolvedElementDeclaration() != null) {
		        typeDefinition = ((org.eclipse.xsd.XSDElementDeclaration) ((MSLPath)path).getResourceObject()).getResolvedElementDeclaration().getType();
		      }
		      if (typeDefinition == null) {
		        typeDefinition = 
		          ((org.eclipse.xsd.XSDElementDeclaration) ((MSLPath)path).getResourceObject()).getTypeDefinition();
		      }
		      if (typeDefinition != null){
		    	  namespace = typeDefinition.getTargetNamespace();
		      }
		    }
		 
		
		
		else if ( ((MSLPath)path).getResourceObject() instanceof org.eclipse.xsd.XSDAttributeDeclaration) {
		  
		      
			  // Attributes use the same three-step lookup; the result is held as an Object and
			  // cast to XSDTypeDefinition only once it is found.
			  Object  type = ((XSDAttributeDeclaration) ((MSLPath)path).getResourceObject()).getType();
		    
		      if (type == null && ((XSDAttributeDeclaration) ((MSLPath)path).getResourceObject()).getResolvedAttributeDeclaration() != null) {
		        type = ((XSDAttributeDeclaration) ((MSLPath)path).getResourceObject()).getResolvedAttributeDeclaration().getType();
		      }
		      if (type == null) {
		        type = 
		          ((XSDAttributeDeclaration) ((MSLPath)path).getResourceObject()).getTypeDefinition();
		      }
		      if (type != null){
		    	  namespace = ((XSDTypeDefinition)type).getTargetNamespace();
		      }
		    }
		  
		  
		return namespace;
		
	}


	public void refresh() {
	}

}
