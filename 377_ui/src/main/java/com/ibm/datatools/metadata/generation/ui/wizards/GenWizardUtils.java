package com.ibm.datatools.metadata.generation.ui.wizards;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * This class contains a set of static methods that are used by the wizard pages.
 */
public class GenWizardUtils 
{
	/**
	 * Creates and returns a new SWT GridData object.
	 * The new GridData has an horizontal and vertical alignment value of FILL.
	 * It has excess horizontal and vertical space turned on.
	 * @param nHorzSpan   
	 * The number of horizontal column(s) that the GridData should span. Set to <= 0, if you don't want to set the span.
	 * @return A GridData object.
	 */
	public static GridData createFill(int nHorzSpan)
	{
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.verticalAlignment = GridData.FILL;
    	gd.grabExcessVerticalSpace = true;
		// Only a positive span is applied; zero or a negative value leaves the GridData default
		// span of one column.
		if (nHorzSpan > 0) gd.horizontalSpan = nHorzSpan;
		return gd;
	}

	/**
	 * Creates and returns a new SWT GridData object.
	 * The new GridData has an horizontal alignment value of FILL.
	 * It has excess horizontal space set.
	 * @return A GridData object.
	 */
	public static GridData createHorizontalFill()
	{
		GridData gd = new GridData();
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		return gd;
	}

	/**
	 * Creates and returns a new SWT GridData object.
	 * The new GridData has a vertical alignment value of FILL.
	 * It has excess vertical space set.
	 * @return A GridData object.
	 */
	public static GridData createVerticalFill()
	{
		GridData gd = new GridData();
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		return gd;
	}

	/**
	 * Creates and returns a new SWT Group object.
	 * The new Group contains GridData and GridLayout objects that are created from the incoming parameters.
	 * @param composite   
	 * The SWT Composite that contains the new Group.
     * @param nNumColumns   
     * The number of columns in the layout.
     * @param bMakeColumnsEqualWidth	 
     * True, if the GridLayout attribute makeColumnsEqualWidth should be set.
     * @param nGridDataStyle	   
     * Definition taken directly from the SWT GridData constructor: "An integer that is or'ed from one horizontal style constant (BEGINNING, CENTER, END, FILL, or defaults to BEGINNING) and one vertical style constant (BEGINNING, CENTER, END, FILL, or defaults to CENTER)".
     * @param nHorzSpan	   
     * The column span that should be assigned to the new Group.
     * Values <= 0, do not cause the span to get set.
     * @param nVertSpan	   
     * The row span that should be assigned to the new Group.
     * Values <= 0, do not cause the span to get set.
     * @param sGroupText	   
     * The the displayed text for the new Group.
	 * @return A new SWT Group object.
	 */
	public static Group createGroup(Composite composite, int nNumColumns, boolean bMakeColumnsEqualWidth, int nGridDataStyle, int nHorzSpan, int nVertSpan, String sGroupText)
	{
		//Create the SWT Group
		Group group = new Group(composite, SWT.NONE);			
		// The layout is set on the group itself, so children added later are arranged in
		// nNumColumns columns.
		group.setLayout(new GridLayout(nNumColumns, bMakeColumnsEqualWidth));

		//Create the GridData
		GridData gridDataGroup = new GridData(nGridDataStyle);
		
		// Spans of zero or less are skipped so the GridData keeps its default of one cell in that
		// direction.
		if (nHorzSpan > 0) {
			gridDataGroup.horizontalSpan = nHorzSpan;
		}
		
		if (nVertSpan > 0) {
			gridDataGroup.verticalSpan = nVertSpan;
		}
        // The layout data only takes effect when the parent composite uses a GridLayout.
        group.setLayoutData(gridDataGroup);	

        //Set the display text
		group.setText(sGroupText);

        return group;
	}
	
	/**
	 * Creates and returns a new SWT TableColumn object.
	 * The new TableColumn contains header text and is assigned to the incoming table.
	 * @param table 
	 * The the SWT Table that the new TableColumn will be assigned to.
	 * @param sColHeaderText	   
	 * The text that should appear in the TableColumn header.
	 * @param nColWidth	   
	 * The setWidth value that should be applied to the column.
	 * @return A new SWT TableColumn object.
	 */
	public static TableColumn createTableColumn(Table table, String sColHeaderText, int nColWidth)
	{		//Create the SWT TableColumn
		// The column is appended to the table after any existing columns, so call order decides
		// column order.
		TableColumn tableColumn = new TableColumn(table, SWT.NONE);			
        tableColumn.setText(sColHeaderText);
        tableColumn.setWidth(nColWidth);
        return tableColumn;
	}
	
	/**
	 * Creates and returns a new SWT Button object.
	 * The new Button contains GridData that are created from the incoming parameters.
	 * @param composite   
	 * The SWT Composite that contains the new Button.
     * @param nBtnSWTStyle	   
     * The SWT style for the button.
     * @param nHorzSpan	   
     * The column span that should be assigned to the new Button.
     * Values <= 0, do not cause the span to get set.
     * @param nVertSpan	   
     * The row span that should be assigned to the new Button.
     * Values <= 0, do not cause the span to get set.
     * @param sBtnText	   
     * The button text. Leave it null, if you don't want one.
	 * @return A new SWT Button object.
	 */
	public static Button createButton(Composite composite, int nBtnSWTStyle, int nHorzSpan, int nVertSpan, String sBtnText)
	{
		Button button = new Button(composite, nBtnSWTStyle);
		
		//Create the GridData
		GridData gridData = new GridData();

		// As in createGroup, non-positive spans leave the default single cell.
		if (nHorzSpan > 0) {
			gridData.horizontalSpan = nHorzSpan;
		}
		
		if (nVertSpan > 0) {
			gridData.verticalSpan = nVertSpan;
		}
        button.setLayoutData(gridData);
        
        // Null, empty or all-blank text leaves the button without a label, which suits check boxes
        // or image buttons.
        if (sBtnText != null && sBtnText.trim().length() > 0) {
        	button.setText(sBtnText);
        }
        
        return button;
	}
	
	/**
	 * Inserts one empty Label object in the column span indicated by the value of nHorzSpan.
	 * @param composite   
	 * The SWT Composite that contains the Label.
     * @param nHorzSpan	   
     * The column span that should be assigned to the new Label.
     * Values <= 0, do not cause the span to get set.
	 */
	public static void insertBlankLine(Composite composite, int nHorzSpan)
	{
		Label label = new Label(composite, SWT.NONE);
    	// A single space rather than an empty string gives the label a text height, so the blank
    	// row takes vertical space.
    	label.setText(" ");
		// Without a span the label fills one cell only; pass the parent's column count to blank a
		// whole row.
		if (nHorzSpan > 0) {
			GridData gridData = new GridData();
			gridData.horizontalSpan = nHorzSpan;
	    	label.setLayoutData(gridData);
		}
	}
}
