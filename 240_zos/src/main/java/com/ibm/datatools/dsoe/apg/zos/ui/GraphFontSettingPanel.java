/*
 * Presents a two-column SWT panel where the user picks a font name, style and size separately for
 * graph nodes and for info popups, with a live preview. The constructor builds the widgets through
 * initGui and fills the category list and the three combos; initialize then loads the stored
 * values from the node property object and selects the matching entries. Each combo listener
 * copies a change into the pending fields of the selected category, raises that category's changed
 * flag, enables the owning dialog's OK and Apply buttons and refreshes the preview. onApply writes
 * back only the flagged groups, persists them and reports which groups changed as bit flags, so
 * initialize must run before the user edits anything.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGNodeProperty;
import com.ibm.datatools.dsoe.apg.zos.APGProperties;
import com.ibm.datatools.dsoe.apg.zos.APGResourceBundle;
import com.ibm.datatools.dsoe.apg.zos.ui.util.APGFontManager;

import java.awt.GraphicsEnvironment;
import java.util.Locale;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;

/**
 * 
 * This class is used to create the font setting panel.
 * The user can change the font setting for both nodes and info popups here.
 *
 */
public class GraphFontSettingPanel extends Composite{

	APGProperties properties;
	GraphSettingDialog settingDialog;
	/**
	 * Shows one entry per element of fontTypeArray, in the same order, so a list index is also an
	 * index into that array.
	 */
	List fontCategoryList;
	CCombo fontNameCombo;
	CCombo fontStyleCombo;
	CCombo fontSizeCombo;
	FontPreviewFigureCanvas fontPreviewFigureCanvas;
	

	/**
	 * Index i here matches index i of fontCategoryList; fontCategorySelected uses that to turn a
	 * list selection back into its category.
	 */
	APGListData[] fontTypeArray;
	/**
	 * Entries are added to fontStyleCombo in this order, so a combo index indexes this array;
	 * setCurrentFontSelection also maps indices 0 to 3 to plain, bold, italic and bold-italic, so
	 * this order must not change.
	 */
	APGListData[] fontStyleList;
	/**
	 * Sizes must be consecutive integers starting at 8, because the listeners and selection code
	 * convert between size and index by adding or subtracting 8; for example index 4 is size 12
	 * and the last index, 20, is size 28.
	 */
	private String[]  fontSizeList = {"8","9","10","11","12","13","14","15","16","17","18","19","20","21","22","23","24","25","26","27","28",};
	/**
	 * The six strings hold the pending, not yet saved, values of both categories; getFontSettings
	 * loads them and the combo listeners change them.
	 */
	private String nodeFontName;
	private String nodeFontSize;
	private String nodeFontStyle;
	private String infoFontName;
	private String infoFontSize;
	private String infoFontStyle;
	
	/**
	 * Category the combos currently edit; it stays null until initialize or a category selection
	 * sets it, so the combo listeners depend on one of those having run first.
	 */
	private APGListData selectedType;
	/**
	 * Set when a pending value of that group differs from its previous value; onApply saves a
	 * group only when its flag is set and then clears both flags.
	 */
	private boolean nodeFontChanged;
	private boolean infoFontChanged;


	/**Constructor for the font setting panel
	 * @param parent
	 * @param properties the {@link APGProperties}  object
	 * @param settingDialog the dialog holding this panel
	 */
	public GraphFontSettingPanel(Composite parent, APGProperties properties,GraphSettingDialog settingDialog){
		super(parent,8388608);

		// properties must be assigned before initGui runs, because initGui reads the localized
		// text for every label and tooltip from it.
		this.properties = properties;
		this.settingDialog = settingDialog;
		initGui();

		APGResourceBundle resources = this.properties.getSTStrings();

		// Display texts come from the resource bundle, while the internal strings "node" and
		// "infopopup" are what the listeners and selection code compare against.
		fontTypeArray = new APGListData[2];
		fontTypeArray[0] = new APGListData("node",resources.getString("NODE"));
		fontTypeArray[1] = new APGListData("infopopup",resources.getString("INFOPOPUP"));
		
		fontStyleList = new APGListData[4];
		fontStyleList[0] = new APGListData("plain",resources.getString("PLAIN"));
		fontStyleList[1] = new APGListData("bold",resources.getString("BOLD"));
		fontStyleList[2] = new APGListData("italic",resources.getString("ITALIC"));
		fontStyleList[3] = new APGListData("bold_italic",resources.getString("BOLD_ITALIC"));

		for(int i=0; i<fontTypeArray.length; i++){
			APGListData listData = fontTypeArray[i];
			fontCategoryList.add(listData.getDataDisplay());
		}
		// A programmatic select on an SWT List fires no selection event, so selectedType is still
		// unset after this line.
		fontCategoryList.select(0);

		for(int i=0; i<fontStyleList.length; i++){
			APGListData listData = fontStyleList[i];
			fontStyleCombo.add(listData.getDataDisplay());
		}
		if(fontStyleList != null && fontStyleList.length>0){
			fontStyleCombo.select(0);
		}
		
		Locale locale = properties.getLocale();
		// Font families come from the AWT graphics environment for the configured locale; the
		// first name is selected only as a placeholder until initialize picks the stored one.
		String[]  fontNames = GraphicsEnvironment.getLocalGraphicsEnvironment().getAvailableFontFamilyNames(locale);
		
		for(int i=0;fontNames!=null && i<fontNames.length; i++){
			fontNameCombo.add(fontNames[i]);
		}
		if( fontNames != null && fontNames.length>0){
			fontNameCombo.select(0);
		}
		
		for(int i=0; i<fontSizeList.length; i++){
			fontSizeCombo.add(fontSizeList[i]);
		}
		if(fontSizeList != null && fontSizeList.length>0){
			fontSizeCombo.select(0);
		}

		// Fixed text drawn by the preview canvas in whichever font the combos describe.
		String previewText = "Sample";
		fontPreviewFigureCanvas.setDisplayText(previewText);
	}

	/**
	 * This is used to initialize UI
	 */
	private void initGui(){
		
		// Two equal-width columns: the intro spans both, the category list fills the left column
		// and the right column stacks the name, style, size and preview rows.
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 20;
        layout.verticalSpacing = 5;
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;
		layout.marginHeight = 10;
		setLayout(layout);

		Label introLabel = new Label(this, SWT.NULL ); 
		introLabel.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_FONT_TAB_INTRO"));
		GridData gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalSpan = 2;
		gd.verticalSpan=1;
		introLabel.setLayoutData(gd);

		Label categoryLabel = new Label(this, SWT.NULL ); 
		categoryLabel.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_FONT_TAB_CATEGORY_LABEL"));
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.CENTER ;
		gd.horizontalSpan = 1;
		gd.verticalSpan=1;
		categoryLabel.setLayoutData(gd);

		Label fontNameLabel = new Label(this, SWT.NULL ); 
		fontNameLabel.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_FONT_TAB_FONT_NAME_LABEL"));
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment =  GridData.CENTER;
		gd.horizontalSpan = 1;
		gd.verticalSpan=1;
		fontNameLabel.setLayoutData(gd);

		// The vertical span of 7 covers the right-column rows from the name combo down to the
		// preview canvas: name combo, style label, style combo, size label, size combo, preview
		// label and canvas.
		fontCategoryList = new List(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL );
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalSpan = 1;
		gd.verticalSpan=7;
		fontCategoryList.setLayoutData(gd);
		fontCategoryList.addSelectionListener(new SelectionListener(){
			public void widgetSelected(SelectionEvent e){
				fontCategorySelected();
			}
			public void widgetDefaultSelected(SelectionEvent e){

			}
		});
		fontCategoryList.setToolTipText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_FONT_TAB_CATEGORY_TIP"));

		// READ_ONLY lets the user choose only listed names, so the selection index is either a
		// valid item index or -1.
		fontNameCombo = new CCombo(this,  SWT.BORDER|SWT.READ_ONLY);

		fontNameCombo.setToolTipText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_FONT_TAB_FONT_NAME_TOOLTIP"));
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 1;
		gd.verticalSpan=1;
		fontNameCombo.setLayoutData(gd);
		fontNameCombo.addSelectionListener(new SelectionListener(){

			public void widgetSelected(SelectionEvent e){
				
				int fontNameSelectionIndex = fontNameCombo.getSelectionIndex();  
				// An index of -1 means nothing is selected, so there is no name to record.
				if(fontNameSelectionIndex == -1){
					return;
				}
				String fontName = fontNameCombo.getItem(fontNameSelectionIndex);
				
				boolean fontNameChanged = false;
				
				// Only the pending field of the selected category changes; the comparison ignores
				// case, so a choice that differs from the stored name only in letter case is not
				// treated as a change.
				if(selectedType.getDataType().compareToIgnoreCase("node")==0){
					if(fontName.compareToIgnoreCase( nodeFontName ) != 0) { // change the node font name
						nodeFontName = fontName;
						nodeFontChanged = true;

						if(settingDialog != null){
							settingDialog.okButton.setEnabled(true);
							settingDialog.applyButton.setEnabled(true);
						}
						fontNameChanged = true;
					}
				} else if(selectedType.getDataType().compareToIgnoreCase("infopopup")==0){
					if(fontName.compareToIgnoreCase( infoFontName ) != 0) { //change the info popup font name
						infoFontName = fontName;
						infoFontChanged = true;
						
						if(settingDialog != null){
							settingDialog.okButton.setEnabled(true);
							settingDialog.applyButton.setEnabled(true);
						}
						fontNameChanged = true;
					}
				}

				// The preview is rebuilt only when a pending value actually changed.
				if(fontNameChanged){
					setCurrentFontSelection(); 
					if(settingDialog != null){
						settingDialog.okButton.setEnabled(true);
						settingDialog.applyButton.setEnabled(true);
					}
				}
			}

			public void widgetDefaultSelected(SelectionEvent e){

			}
		});

		Label fontStyleLabel = new Label(this, SWT.NULL ); 
		fontStyleLabel.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_FONT_TAB_FONT_STYLE_LABEL"));
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.CENTER ;
		gd.horizontalSpan = 1;
		gd.verticalSpan=1;
		fontStyleLabel.setLayoutData(gd);

		fontStyleCombo = new CCombo(this,  SWT.BORDER|SWT.READ_ONLY);
		fontStyleCombo.setToolTipText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_FONT_TAB_FONT_STYLE_TOOLTIP"));
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL ;
		gd.horizontalSpan = 1;
		gd.verticalSpan=1;
		fontStyleCombo.setLayoutData(gd);
		fontStyleCombo.addSelectionListener(new SelectionListener(){

			public void widgetSelected(SelectionEvent e){
				int fontStyleSelectionIndex = fontStyleCombo.getSelectionIndex();
				if(fontStyleSelectionIndex == -1){
					return;
				}
				
				boolean fontStyleChanged = false;
				
				// The combo index addresses fontStyleList because both share one order; the stored
				// value is the internal string such as "bold", not the localized display text.
				APGListData fontStyle = fontStyleList[fontStyleSelectionIndex];
				if(selectedType.getDataType().compareToIgnoreCase("node")==0){
					if(fontStyle.getDataType().compareToIgnoreCase( nodeFontStyle ) != 0) { // change the node font style
						nodeFontStyle = fontStyle.getDataType();
						nodeFontChanged = true;
						
						if(settingDialog != null){
							settingDialog.okButton.setEnabled(true);
							settingDialog.applyButton.setEnabled(true);
						}
						fontStyleChanged = true;
					}
				} else if(selectedType.getDataType().compareToIgnoreCase("infopopup")==0){
					if(fontStyle.getDataType().compareToIgnoreCase( infoFontStyle ) != 0) {   
						infoFontStyle = fontStyle.getDataType();
						infoFontChanged = true;
						
						if(settingDialog != null){
							settingDialog.okButton.setEnabled(true);
							settingDialog.applyButton.setEnabled(true);
						}
						fontStyleChanged = true;
					}
				}
				
				if(fontStyleChanged){
					setCurrentFontSelection();
					 
					if(settingDialog != null){
						settingDialog.okButton.setEnabled(true);
						settingDialog.applyButton.setEnabled(true);
					}
				}
			}
			public void widgetDefaultSelected(SelectionEvent e){

			}
		});

		Label fontSizeLabel = new Label(this, SWT.NULL ); 
		fontSizeLabel.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_FONT_TAB_FONT_SIZE_LABEL"));
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.CENTER ;
		gd.horizontalSpan = 1;
		gd.verticalSpan=1;
		fontSizeLabel.setLayoutData(gd);

		fontSizeCombo = new CCombo(this,  SWT.BORDER|SWT.READ_ONLY);
		fontSizeCombo.setToolTipText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_FONT_TAB_FONT_SIZE_TOOLTIP"));
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL ;
		gd.horizontalSpan = 1;
		gd.verticalSpan=1;
		fontSizeCombo.setLayoutData(gd);

		fontSizeCombo.addSelectionListener(new SelectionListener(){

			public void widgetSelected(SelectionEvent e){  
				int fontSizeSelectionIndex = fontSizeCombo.getSelectionIndex();  
				if(fontSizeSelectionIndex == -1){
					return ;
				}
				
				// The size string is derived from the index rather than read from the item, for
				// example index 0 gives "8" and index 12 gives "20", which keeps the same string
				// form as the stored sizes.
				String fontSize = (fontSizeSelectionIndex+8)+"";
				
				boolean  fontSizeChanged = false;
				if(selectedType.getDataType().compareToIgnoreCase("node")==0){
					if(fontSize.compareToIgnoreCase( nodeFontSize ) != 0) { // change the node font size
						nodeFontSize = fontSize;
						nodeFontChanged = true;
						
						if(settingDialog != null){
							settingDialog.okButton.setEnabled(true);
							settingDialog.applyButton.setEnabled(true);
						}
						
						fontSizeChanged = true;
					}
				} else if(selectedType.getDataType().compareToIgnoreCase("infopopup")==0){
					if(fontSize.compareToIgnoreCase( infoFontSize ) != 0) { //change the info popup font size
						infoFontSize = fontSize;
						infoFontChanged = true;
						
						if(settingDialog != null){
							settingDialog.okButton.setEnabled(true);
							settingDialog.applyButton.setEnabled(true);
						}
						
						fontSizeChanged = true;
					}
				} 
				
				// Refreshes the preview so the canvas shows the newly chosen size.
				if(fontSizeChanged){
					setCurrentFontSelection(); 
				}
			}

			public void widgetDefaultSelected(SelectionEvent e){

			}
		});

		Label fontPreviewLabel = new Label(this, SWT.NULL ); 
		fontPreviewLabel.setText(properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_FONT_TAB_FONT_PREVIEW_LABEL"));
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.CENTER ;
		gd.horizontalSpan = 1;
		gd.verticalSpan=1;
		fontPreviewLabel.setLayoutData(gd);

		fontPreviewFigureCanvas = new FontPreviewFigureCanvas(this);
		
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalSpan = 1;
		gd.verticalSpan=1;
		fontPreviewFigureCanvas.setLayoutData(gd);
	}

	
	/**
	 * This is to set the preview Font selections
	 */
	private void setCurrentFontSelection(){ 
		
		// Builds the preview from the combos' current selections rather than from the pending
		// fields, and returns without touching the canvas if the name, style or size combo has no
		// selection.
		int fontNameSelectionIndex = fontNameCombo.getSelectionIndex();  
		String fontName = "";
		if(fontNameSelectionIndex != -1){
			fontName = fontNameCombo.getItem(fontNameSelectionIndex);
			
			int fontStyleSelectionIndex = fontStyleCombo.getSelectionIndex();  
			if(fontStyleSelectionIndex == -1){
				return;
			}
			int fontSizeSelectionIndex = fontSizeCombo.getSelectionIndex();  
			if(fontSizeSelectionIndex == -1){
				return;
			}
			
			// Maps the style combo position onto SWT style bits; any index of 3 or more falls to
			// bold combined with italic.
			int fontStyle = SWT.NORMAL;
			if(fontStyleSelectionIndex == 0){
				fontStyle = SWT.NORMAL;
			} else if(fontStyleSelectionIndex == 1){
				fontStyle = SWT.BOLD;
			} else if(fontStyleSelectionIndex == 2){
				fontStyle = SWT.ITALIC;
			} else {
				fontStyle = SWT.BOLD | SWT.ITALIC;
			}
			
			// size list starts at 8
			int fontSize = 8 + fontSizeSelectionIndex;
			
			// If APGFontManager returns null, the canvas keeps whatever font it showed before.
			Font font = APGFontManager.getFont(fontName,fontSize,fontStyle);
			if(font != null){
				fontPreviewFigureCanvas.setPreviewFont(font);
			}
		}
	}
	
	
	/**
	 * This is the listener called when the fontCategory is selected 
	  */
	private void fontCategorySelected(){

		// Restores all three combos from the pending values of the chosen category, so switching
		// categories shows each category's own unsaved edits.
		int index = fontCategoryList.getSelectionIndex();  
		if(index == -1){
			return;
		}

		selectedType = fontTypeArray[index];
		if(selectedType.getDataType().compareToIgnoreCase("node")==0){
			// Converts a stored size to a combo index, for example "14" gives 6; a value that is
			// not a number makes parseInt throw NumberFormatException.
			fontSizeCombo.select(Integer.parseInt(this.nodeFontSize)-8);		
			// Matches the name exactly, including case; if no item matches, the combo keeps its
			// previous selection.
			for(int i=0; i<fontNameCombo.getItemCount(); i++){
				String fontName = fontNameCombo.getItem(i);
				if(nodeFontName.equals(fontName)){
					fontNameCombo.select(i);
					break;
				}
			}
			
			// Styles are matched against the internal type strings, ignoring case; without a match
			// the style combo also keeps its previous selection.
			for(int i=0; i<fontStyleList.length; i++){
				if(fontStyleList[i].getDataType().compareToIgnoreCase( nodeFontStyle ) == 0){
					fontStyleCombo.select(i);
					break;
				}
			}
			// Programmatic select calls fire no listeners, so the preview is refreshed here
			// explicitly and the changed flags stay as they were.
			setCurrentFontSelection(); 
		} else if(selectedType.getDataType().compareToIgnoreCase("infopopup")==0){
			fontSizeCombo.select(Integer.parseInt(this.infoFontSize)-8);		
			for(int i=0; i<fontNameCombo.getItemCount(); i++){
				String fontName = fontNameCombo.getItem(i);
				if(infoFontName.equals(fontName)){
					fontNameCombo.select(i);
					break;
				}
			}
			
			for(int i=0; i<fontStyleList.length; i++){
				if(fontStyleList[i].getDataType().compareToIgnoreCase( infoFontStyle ) == 0){
					fontStyleCombo.select(i);
					break;
				}
			}
			
			setCurrentFontSelection(); 
		}
	}

	/**
	 * To initialize the font setting dialog with all of the settings
	 */
	public void initialize(){
		// Reloads the stored values first, which discards any pending edits kept in the six
		// fields.
		getFontSettings();

		fontCategoryList.select(0);
		// Set directly because selecting the list entry in code does not run fontCategorySelected.
		selectedType = fontTypeArray[0];
		if(selectedType.getDataType().compareToIgnoreCase("node")==0){
			fontSizeCombo.select(Integer.parseInt(this.nodeFontSize)-8);		
			for(int i=0; i<fontNameCombo.getItemCount(); i++){
				String fontName = fontNameCombo.getItem(i);
				if(nodeFontName.equals(fontName)){
					fontNameCombo.select(i);
					break;
				}
			}
			
			for(int i=0; i<fontStyleList.length; i++){
				if(fontStyleList[i].getDataType().compareToIgnoreCase( nodeFontStyle ) == 0){
					fontStyleCombo.select(i);
					break;
				}
			}
			setCurrentFontSelection(); 
		} else if(selectedType.getDataType().compareToIgnoreCase("infopopup")==0){
			fontSizeCombo.select(Integer.parseInt(this.infoFontSize)-8);		
			for(int i=0; i<fontNameCombo.getItemCount(); i++){
				String fontName = fontNameCombo.getItem(i);
				if(infoFontName.equals(fontName)){
					fontNameCombo.select(i);
					break;
				}
			}
			
			for(int i=0; i<fontStyleList.length; i++){
				if(fontStyleList[i].getDataType().compareToIgnoreCase( infoFontStyle ) == 0){
					fontStyleCombo.select(i);
					break;
				}
			}
			setCurrentFontSelection(); 
		} 
		
		// Clears the node font change flag, so the next Apply saves the node font only after the
		// user changes it.
		nodeFontChanged = false;
		setCurrentFontSelection();
	}
	
	/**
	 * Method to get current value from the APGNodeProperty class. 
	 */
	public void getFontSettings(){
		
		// Copies all six values as strings; the size strings must parse as integers for the
		// selection code in initialize and fontCategorySelected.
		APGNodeProperty nodeProperty = this.properties.getNodeProperty(); 
		
		this.nodeFontName = nodeProperty.getNodeFontName();
		this.nodeFontSize = nodeProperty.getNodeFontSize();
		this.nodeFontStyle = nodeProperty.getNodeFontStyle();
		this.infoFontName = nodeProperty.getInfoFontName();
		this.infoFontSize = nodeProperty.getInfoFontSize();
		this.infoFontStyle = nodeProperty.getInfoFontStyle();
		
	}
	
	/**
	 * This is to be called when apply button is pressed  
	 * @return flags telling which fonts changed (2 node font, 4 info popup font)
	 */
	public int onApply(){
		APGNodeProperty nodeProperty = this.properties.getNodeProperty();
		// A group is saved as a whole, so changing only the size also rewrites the name and style
		// of that group.
		if(nodeFontChanged){
			nodeProperty.saveNodeFontName(nodeFontName);
			nodeProperty.saveNodeFontSize(nodeFontSize); 
			nodeProperty.saveNodeFontStyle(nodeFontStyle); 
		}
		if(infoFontChanged){
			nodeProperty.saveInfoFontName(infoFontName);
			nodeProperty.saveInfoFontSize(infoFontSize);
			nodeProperty.saveInfoFontStyle(infoFontStyle);
		}
		// Writing to file and rebuilding the fonts happen once, after both groups are saved, so
		// one write covers a change to either or both.
		if(this.nodeFontChanged || this.infoFontChanged)
		{
			nodeProperty.storeFontIntoFile();
			nodeProperty.ConstructFont();
		}
		
		// Bit flags let the caller test each group: node only gives 2, info popup only gives 4,
		// both give 6 and no change gives 0.
		int fontChanged = 0;
		if(nodeFontChanged){
			fontChanged |= 2; 
		}
		if(infoFontChanged){
			fontChanged |= 4; 
		}
		// Clearing the flags means a second Apply with no new edits writes nothing and returns 0.
		nodeFontChanged = false;
		infoFontChanged = false;
		
		return fontChanged;
	}
		
}
