/*
 * Builds a read-only summary panel for a mapping document inside a tabbed property sheet: three
 * value labels for the name, file location and SQL generation setting, each with a caption to its
 * left, followed by a one-column sources table and a one-column targets table. The constructor
 * lays everything out once with FormLayout attachments that anchor each caption to its value
 * control, so every value control must exist before its caption is placed. update later fills the
 * labels from a MappingDocument and calls loadColumns, which clears and refills both tables from
 * the document's source and target URL arrays. Until update receives a non-null document, every
 * value stays blank.
 */
package com.ibm.datatools.metadata.mapping.ui.properties;

import com.ibm.datatools.metadata.mapping.editor.MappingUIResources;
import com.ibm.datatools.metadata.mapping.ui.util.MappingDocument;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CLabel;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.ui.views.properties.tabbed.ITabbedPropertyConstants;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetPage;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

public class MappingDocGeneralSection extends MappingGUIElement {
	
	/**
	 * Value labels filled by update; they are created with empty text, so the section shows blank
	 * values until a document arrives.
	 */
	CLabel nameText, urlText, generateSQLText;
	
	Button generateSQLCB;
	

	   private Table m_sourcesTable = null;

	   private TableViewer m_sourcesTableViewer = null;


	   private Table m_targetsTable = null;

	   private TableViewer m_targetsTableViewer = null;
	   
	   private static final int TABLE_HEIGHT=60;
	   /**
	    * Column property names for both viewers; the single entry matches the single column
	    * created at LOCATION_COLUMN_INDEX and reuses the localized header text as the property
	    * key.
	    */
	   private String[] m_columnNames = {MappingUIResources.MAPPING_EDITOR_PROPERTIES_MAPPING_LOCATION};
	   
		protected static final int LOCATION_COLUMN_INDEX = 0;
	
	/**
	 * Pixel offset of each value control's left edge; captions fill the space from x = 0 up to
	 * this edge minus ITabbedPropertyConstants.HSPACE, so this width limits the room a caption
	 * has.
	 */
	public static final int MAPPINGLINE_LABEL_WIDTH = 130;

	
	public MappingDocGeneralSection(Composite composite, TabbedPropertySheetPage page)
	{
		super(page);
		
	      TabbedPropertySheetWidgetFactory factory = page.getWidgetFactory();

		
		nameText = factory.createCLabel(composite, "");
	      FormData data = new FormData();
	      // The left edge sits a fixed 130 pixels from the composite's left side, leaving a column
	      // for the caption created next.
	      data.left = new FormAttachment(0, MAPPINGLINE_LABEL_WIDTH);
	      // This attaches the right edge at numerator 100 of the default denominator 100, which is
	      // the composite's full width, not a pixel offset.
	      data.right = new FormAttachment(100, 0);
	      data.top = new FormAttachment(0, 0);
	      nameText.setLayoutData(data);
	      
	      
	      
		// The caption is created after nameText because its FormData refers to that control: its
		// right edge stops HSPACE short of the value's left edge, and SWT.CENTER centres it
		// vertically on the value label.
		CLabel nameLabel = factory.createCLabel(
				 composite, 
				 MappingUIResources.MAPPING_EDITOR_PROPERTIES_MAPPINGDOCUMENT_NAME);
		 data = new FormData();
	      data.left = new FormAttachment(0, 0);
	      data.right = new FormAttachment(nameText, -ITabbedPropertyConstants.HSPACE);
	      data.top = new FormAttachment(nameText, 0, SWT.CENTER);
	      nameLabel.setLayoutData(data);

		
		urlText = factory.createCLabel(composite, "");
	      data = new FormData();
	      // Copies nameText's horizontal extent and stacks the URL label VSPACE below it, so each
	      // value row follows the one above; moving a row means re-pointing the next row's top
	      // attachment as well.
	      data.left = new FormAttachment(nameText, 0, SWT.LEFT);
	      data.right = new FormAttachment(nameText, 0, SWT.RIGHT);
	      data.top = new FormAttachment(nameText, ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
	      urlText.setLayoutData(data);
	      
	      
	      
		CLabel urlLabel = factory.createCLabel(
				 composite, 
				 MappingUIResources.MAPPING_EDITOR_PROPERTIES_MAPPINGDOCUMENT_URL);
		 data = new FormData();
	      data.left = new FormAttachment(0, 0);
	      data.right = new FormAttachment(urlText, -ITabbedPropertyConstants.HSPACE);
	      data.top = new FormAttachment(urlText, 0, SWT.CENTER);
	      urlLabel.setLayoutData(data);
	      
	      
	      // Third row, chained below urlText the same way; the sources table attaches to this
	      // label's bottom edge.
	      generateSQLText = factory.createCLabel(composite, "");
	      data = new FormData();
	      data.left = new FormAttachment(urlText, 0, SWT.LEFT);
	      data.right = new FormAttachment(urlText, 0, SWT.RIGHT);
	      data.top = new FormAttachment(urlText, ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
	      generateSQLText.setLayoutData(data);
	      
	      
	      
		   
			CLabel generateSQLLabel = factory.createCLabel(
					 composite, 
					 MappingUIResources.MAPPING_EDITOR_PROPERTIES_MAPPING_SQL_GENERATION);
			 data = new FormData();
		      data.left = new FormAttachment(0, 0);
		      data.right = new FormAttachment(generateSQLText, -ITabbedPropertyConstants.HSPACE);
		      data.top = new FormAttachment(generateSQLText, 0, SWT.CENTER);
		      generateSQLLabel.setLayoutData(data);
			
			
		      // The wrapper composite fixes the table's height at TABLE_HEIGHT pixels through its
		      // FormData, while a one-cell GridLayout with zero margins lets the table fill it
		      // completely.
		      Composite sourcesTableComposite = new Composite(composite, 8390656);
		      
		        sourcesTableComposite.setBackground(composite.getBackground());
		      data = new FormData();
		      data.left = new FormAttachment(0, MAPPINGLINE_LABEL_WIDTH);
		      data.top = new FormAttachment(generateSQLText, ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
		      data.height = TABLE_HEIGHT;
		      data.right = new FormAttachment(100, 0);
		      sourcesTableComposite.setLayoutData(data);
		      
		      GridLayout gridLayout = new GridLayout(1,true);
		      gridLayout.marginHeight = 0;
		      gridLayout.marginWidth = 0;
		        sourcesTableComposite.setLayout(gridLayout);
		        
		      // Single-selection table with both scroll bars, so URLs wider than the 400-pixel
		      // column, or more rows than fit in 60 pixels, can still be reached.
		      m_sourcesTable = new Table(sourcesTableComposite, SWT.SINGLE | SWT.FULL_SELECTION
					| SWT.H_SCROLL | SWT.V_SCROLL);
		        m_sourcesTable.setHeaderVisible (true);
		        
		        
		         GridData gd; gd= new GridData(GridData.FILL_BOTH);

		       
		         m_sourcesTable.setLayoutData(gd);

		        
		       
		      m_sourcesTableViewer = new TableViewer (m_sourcesTable);
		      m_sourcesTableViewer.setUseHashlookup (true);
		      
		        m_sourcesTableViewer.setColumnProperties (m_columnNames);
		        
		        
		         
		        
		        // One cell editor per column, indexed like the columns; the array length matches
		        // the one column created below.
		        CellEditor[] editors = new CellEditor[1];
		        TableColumn tableColumn = null;

		        tableColumn = new TableColumn (m_sourcesTable, SWT.CENTER, LOCATION_COLUMN_INDEX);
				tableColumn.setText (MappingUIResources.MAPPING_EDITOR_PROPERTIES_MAPPING_LOCATION);
				tableColumn.setWidth (400);
				TextCellEditor descriptionEditor = new TextCellEditor (m_sourcesTable);
				editors[0] = descriptionEditor;
		        
		       
		        m_sourcesTableViewer.setCellEditors (editors);
		        
				// Rows are rendered by MappingDocumentTableLabelProvider from the String elements
				// that loadColumns inserts.
				m_sourcesTableViewer.setLabelProvider (new MappingDocumentTableLabelProvider ());

				
				
				CLabel sourceLabel = factory.createCLabel(
						 composite, 
						 MappingUIResources.MAPPING_EDITOR_PROPERTIES_MAPPING_SOURCES);
				 data = new FormData();
			      data.left = new FormAttachment(0, 0);
			      // The caption is aligned to the table's top edge rather than centred, because
			      // the table is taller than one line of text.
			      data.right = new FormAttachment(sourcesTableComposite, -ITabbedPropertyConstants.HSPACE);
			      data.top = new FormAttachment(sourcesTableComposite, 0, SWT.TOP);
			      sourceLabel.setLayoutData(data);
			      
			      
			      Composite targetTableComposite = new Composite(composite, 8390656);
			      
			        targetTableComposite.setBackground(composite.getBackground());
			      data = new FormData();
			      data.left = new FormAttachment(0, MAPPINGLINE_LABEL_WIDTH);
			      // The targets wrapper repeats the sources setup and sits VSPACE below the
			      // sources wrapper, so the two tables stack under the SQL generation row.
			      data.top = new FormAttachment(sourcesTableComposite, ITabbedPropertyConstants.VSPACE, SWT.BOTTOM);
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

			       
			         m_targetsTable.setLayoutData(gd);

			        
			       
			      m_targetsTableViewer = new TableViewer (m_targetsTable);
			      m_targetsTableViewer.setUseHashlookup (true);
			      
			        m_targetsTableViewer.setColumnProperties (m_columnNames);
			        
			        
			         
			        
			        CellEditor[] editors2 = new CellEditor[1];

			        tableColumn = new TableColumn (m_targetsTable, SWT.CENTER, LOCATION_COLUMN_INDEX);
					tableColumn.setText (MappingUIResources.MAPPING_EDITOR_PROPERTIES_MAPPING_LOCATION);
					tableColumn.setWidth (400);
					TextCellEditor descriptionEditor2 = new TextCellEditor (m_targetsTable);
					editors2[0] = descriptionEditor2;
			        
			       
			        m_targetsTableViewer.setCellEditors (editors2);
			        
					m_targetsTableViewer.setLabelProvider (new MappingDocumentTableLabelProvider ());

					
					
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
	  * Copies the document's file name, the file-string form of its URI and its SQL generation
	  * setting into the three labels, then reloads both tables; a null document leaves every
	  * widget showing what it showed before.
	  */
	 public void update(MappingDocument mappingDoc, boolean readOnly) {
		  

		 if (mappingDoc != null) {
			 nameText.setText(mappingDoc.getFilename());
			 urlText.setText(mappingDoc.getUri().toFileString());
			 // The specification's boolean chooses between the localized enabled and disabled
			 // texts, so the label never shows the raw flag value.
			 if (mappingDoc.getMappingRootSpecification().isGenerate_SQL())
				 generateSQLText.setText(MappingUIResources.MAPPING_EDITOR_PROPERTIES_MAPPING_SQL_GENERATION_ENABLED);
			 else
				 generateSQLText.setText(MappingUIResources.MAPPING_EDITOR_PROPERTIES_MAPPING_SQL_GENERATION_DISABLED);
			 
			 
			
			 loadColumns(mappingDoc);
			 
		}

}
	 
	 /**
	  * Clears and refills each table in array order, inserting URL i at index i so that row i
	  * shows element i; a null array leaves its own table empty while the other table is still
	  * filled.
	  */
	 private void loadColumns(MappingDocument mappingDocument)
	 {
		 
		 

		  // Clearing first stops rows from a previously shown document from staying beside the new
		  // ones.
		  m_sourcesTable.removeAll();
		// Add new input/output into the viewer
		  
		  String[] mappingsources = mappingDocument.getSourceUrls();
			if (mappingsources != null) {
				for (int i = 0; i < mappingsources.length; ++i) {
					
					String sourceUrl = mappingsources[i];
					
					
	
					// Inserting at index i into an emptied table appends in order; for example,
					// {a, b} yields row 0 = a and row 1 = b.
					m_sourcesTableViewer.insert (sourceUrl, i);
	
	
				}
			}
			
			m_targetsTable.removeAll();
			String[] mappingtargets = mappingDocument.getTargetUrls();
			if (mappingtargets != null) {
				for (int i = 0; i < mappingtargets.length; ++i) {
					
					String targetUrl = mappingtargets[i];
					
					
	
					m_targetsTableViewer.insert (targetUrl, i);
	
	
				}
			}

		
		  
	 }
	


	public void refresh() { }
	
	 



}
