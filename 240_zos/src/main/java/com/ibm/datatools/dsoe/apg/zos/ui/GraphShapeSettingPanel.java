/*
 * Edits which shape each node type of the graph is drawn with: a list of node types on the left,
 * and a preview canvas with a shape combo on the right. The constructor builds the widgets and
 * fills the list and combo. The working map nodeShapeSettings, from node type to shape id, is only
 * created by initialize, so initialize must run before any selection is handled. Picking a node
 * type shows its current shape. Picking a different shape updates the map and preview and enables
 * the owning dialog's OK and Apply buttons. onApply writes the whole map into the node properties
 * and stores it to file.
 */
package com.ibm.datatools.dsoe.apg.zos.ui;

import com.ibm.datatools.dsoe.apg.zos.APGProperties;

import java.util.ArrayList;
import java.util.Hashtable;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.List;

public class GraphShapeSettingPanel extends Composite
{

	APGProperties properties;
	GraphSettingDialog settingDialog;
	/**
	 * Rows match nodeTypeListDataArrayForShapeSetting by index.
	 */
	List shapeCategoryList;
	ShapePreviewFigureCanvas shapePreviewFigureCanvas;
	//all the shapes available for 1 node
	CCombo allShapeCombo;
	/**
	 * Display names looked up with each shape id as the string key, in the same order as
	 * nodeShapeTypeArray.
	 */
	private String[] nodeShapeTypeExpArray; //explanations for display	
	//node shape settings, data types to shapes.
	private Hashtable nodeShapeSettings;
	/**
	 * One NodeShapeObject per shape id; position i matches combo item i, so a combo index can be
	 * passed straight to get.
	 */
	private ArrayList nodeShapeList;
	/**
	 * Shape id and node type of the current list row, set by setCurrentShapeListSelectedItem and
	 * read by the combo listener.
	 */
	private String selectedNodeShape = null;
	private String selectedNodeType = null;
	APGListData[] nodeTypeListDataArrayForShapeSetting;

	/**
	 * Shape ids as held in the node properties; this order fixes both the combo order and each
	 * NodeShapeObject index.
	 */
	private String[] nodeShapeTypeArray = { "rectangle", "hexagon", "trapezoid_upsidedown", "roundedrectangle", 
			                        "trapezoid", "arrowpolygon", "diamond", "octagon", "parallelogram",
									"ellipse", "pipe", "arrowpolygon_1"};
	
	/**
	 * Set by a combo edit or by initialize and cleared by onApply; decides whether onApply writes
	 * anything.
	 */
	private boolean shapeChanged;
	public GraphShapeSettingPanel(Composite parent, APGProperties properties, GraphSettingDialog settingDialog)
	{
		super(parent, SWT.FLAT);
		this.properties = properties;
		this.settingDialog = settingDialog;
		// The widgets must exist before the loops below add items to shapeCategoryList and
		// allShapeCombo.
		initGui();

		//====prepare list data array	
		//explanation array
		nodeShapeTypeExpArray = new String[nodeShapeTypeArray.length];
		for (int i = 0; i < nodeShapeTypeArray.length; i++)
		{
			nodeShapeTypeExpArray[i] = this.properties.getSTStrings().getString(
					nodeShapeTypeArray[i]);
		}

		//node shape list, in the same order as the shape combo
		nodeShapeList = new ArrayList(nodeShapeTypeArray.length);
		for (int i = 0; i < nodeShapeTypeArray.length; i++)
		{
			nodeShapeList.add(new NodeShapeObject(i, nodeShapeTypeArray[i], nodeShapeTypeExpArray[i]));
			
		}

		//node type list for shape settings
		String nodeTypeArray[] = this.properties.getNodeProperty().getNodeTypeList();
		this.nodeTypeListDataArrayForShapeSetting = new APGListData[nodeTypeArray.length];
		for (int i = 0; i < nodeTypeArray.length; i++)
		{
			nodeTypeListDataArrayForShapeSetting[i] = new APGListData(nodeTypeArray[i], properties
					.getNodeProperty().getNodeTypeExplanation(nodeTypeArray[i]));
		}

		//fill node types into shapeCategory list				
		for (int i = 0; i < nodeTypeListDataArrayForShapeSetting.length; i++)
		{
			APGListData listData = nodeTypeListDataArrayForShapeSetting[i];
			//set list data to the shape category list
			shapeCategoryList.add(listData.getDataDisplay());
		}

		//fill shape names into the shape combo
		for (int i = 0; i < nodeShapeTypeExpArray.length; i++)
		{
			String shapeName =  nodeShapeTypeExpArray[i];
			allShapeCombo.add(shapeName);
		}
	}

	private void initGui()
	{
		GridData gd;
		//main layout manager		
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 20;
		layout.verticalSpacing = 5;
		// Two equal columns: the intro label spans both, then the two headings, then the node type
		// list and the preview composite side by side.
		layout.numColumns = 2;
		layout.makeColumnsEqualWidth = true;		
		layout.marginHeight = 10;
		
		setLayout(layout);
		
		
		Label tmpLabel = new Label(this, SWT.NONE);
		tmpLabel.setText(properties.getSTStrings().getString(
				"CHANGE_SETTING_DIALOG_SHAPE_TAB_INTRO"));

		gd = new GridData();		
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalSpan = 2;
		gd.verticalSpan = 1;
		tmpLabel.setLayoutData(gd);
		
		//--------- category/shapePreview title area
		tmpLabel = new Label(this, SWT.NONE);
		tmpLabel.setText(properties.getSTStrings().getString(
				"CHANGE_SETTING_DIALOG_SHAPE_TAB_CATEGORY_LABEL"));

		gd = new GridData();		
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.CENTER;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		tmpLabel.setLayoutData(gd);
		
		tmpLabel = new Label(this, SWT.NONE);
		tmpLabel.setText(properties.getSTStrings().getString(
				"CHANGE_SETTING_DIALOG_SHAPE_TAB_SHAPE_PREVIEW_LABEL"));

		gd = new GridData();		
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.CENTER;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		tmpLabel.setLayoutData(gd);

		//--------- node category list
		shapeCategoryList = new List(this, SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		gd.heightHint = 200;
		shapeCategoryList.setLayoutData(gd);

		// Adding selection listener to ListBox.
		shapeCategoryList.addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

			public void widgetSelected(SelectionEvent e)
			{
				// -1 means no row is selected, and then nothing is shown.
				int index = shapeCategoryList.getSelectionIndex();
				if (index != -1)
					setCurrentShapeListSelectedItem(index);
			}
		});

		//tips
		shapeCategoryList
				.setToolTipText(properties.getSTStrings().getString(
						"CHANGE_SETTING_DIALOG_SHAPE_TAB_CATEGORY_TIP"));

		//---------@@shape preview composite			
		createShapePreviewComposite(this);	
	}

	private void createShapePreviewComposite(Composite parent)
	{

		GridData gd;


		Composite composite = new Composite(parent, SWT.NONE);

		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.verticalAlignment = GridData.FILL;
		gd.grabExcessHorizontalSpace = true;
		gd.grabExcessVerticalSpace = true;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		composite.setLayoutData(gd);
	
		//layout manager
		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 6;
		layout.verticalSpacing = 6;
		layout.numColumns = 2;
		layout.marginHeight = 0;
		layout.marginWidth = 0;
		composite.setLayout(layout);
		
				
		// ---------- shapePreviewFigureCanvas
		shapePreviewFigureCanvas = new ShapePreviewFigureCanvas(composite);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.grabExcessVerticalSpace = true;
		gd.verticalAlignment = GridData.FILL;
		gd.horizontalSpan = 2;
		gd.verticalSpan = 1;
        shapePreviewFigureCanvas.setLayoutData(gd);

        
        Label shapesLabel;
        shapesLabel = new Label(composite, SWT.NONE);
		gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.BEGINNING;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		shapesLabel.setLayoutData(gd);
		shapesLabel.setText(properties.getSTStrings().getString(
				"CHANGE_SETTING_DIALOG_SHAPE_TAB_SHAPE_SHAPES_LABEL"));                
		
		
		//all shape list
        allShapeCombo = new CCombo(composite, SWT.BORDER | SWT.READ_ONLY);
        gd = new GridData();
		gd.grabExcessHorizontalSpace = true;
		gd.horizontalAlignment = GridData.FILL;
		gd.horizontalSpan = 1;
		gd.verticalSpan = 1;
		allShapeCombo.setLayoutData(gd);

		allShapeCombo.setToolTipText(
			properties.getSTStrings().getString("CHANGE_SETTING_DIALOG_SHAPE_TAB_SHAPE_SHAPES_COMBO_TOOLTIP")
			);


        
        allShapeCombo.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent e)
			{
				int index = allShapeCombo.getSelectionIndex();
				
				
				if (index == -1)
					return;

				NodeShapeObject item = (NodeShapeObject) nodeShapeList.get(index);
				// Choosing the shape already in use, even in different case, changes nothing and
				// leaves the buttons as they are.
				if (item.id.compareToIgnoreCase(selectedNodeShape)!=0){
					selectedNodeShape = item.id;
					// The edit goes only into the working map; the properties are untouched until
					// onApply.
					nodeShapeSettings.put(selectedNodeType, selectedNodeShape);
					shapePreviewFigureCanvas.setPreviewShape(selectedNodeShape);
					shapeChanged=true;
					// The dialog's buttons are touched only when a dialog was passed in.
					if (settingDialog != null)
					{
						settingDialog.okButton.setEnabled(true);
						settingDialog.applyButton.setEnabled(true);
					}						
				}

			}

			public void widgetDefaultSelected(SelectionEvent e)
			{

			}

		});			
				
	}
	
	// shows the shape of the node type at the given index in the preview and the shape combo
	private void setCurrentShapeListSelectedItem(int index)
	{
		// Out-of-range indexes are ignored, including 0 when there are no node types.
		if (index < 0 || index >= nodeTypeListDataArrayForShapeSetting.length)
			return;

		APGListData listData = nodeTypeListDataArrayForShapeSetting[index];
		selectedNodeType = listData.getDataType();
		selectedNodeShape = (String) nodeShapeSettings.get(selectedNodeType);
		shapePreviewFigureCanvas.setPreviewShape(selectedNodeShape);
		// Finds the combo item for the stored shape, ignoring case; if no id matches, the combo
		// keeps its previous selection.
		for (int i = 0; i < nodeShapeList.size(); i++)
		{
			NodeShapeObject shapeObject = (NodeShapeObject) nodeShapeList.get(i);
			if (shapeObject.id.compareToIgnoreCase(selectedNodeShape)==0){ 
				allShapeCombo.select(shapeObject.index);				
				break;
			}			
		}		
	}
	
	public void getNodeShapeSettings()
	{
		// Rebuilds the working map from the properties, dropping any combo edits that were not
		// applied.
		nodeShapeSettings = new Hashtable(nodeTypeListDataArrayForShapeSetting.length);
		for (int i = 0; i < nodeTypeListDataArrayForShapeSetting.length; i++)
		{
			nodeShapeSettings.put(nodeTypeListDataArrayForShapeSetting[i].getDataType(),
					properties.getNodeProperty().getNodeShape(
							nodeTypeListDataArrayForShapeSetting[i].getDataType()));

		}
	}
	
	public void initialize()
	{		
		getNodeShapeSettings();
		// Marking the panel changed makes the next onApply write every shape and report a change
		// even without an edit. The first node type's shape is then shown in the preview and
		// combo.
		shapeChanged = true;
		setCurrentShapeListSelectedItem(0);
	}
	
	/**
	 * Calls saveNodeShape once per node type, then storeNodeShapeIntoFile once for all of them.
	 * Returns true so the dialog redraws the graph, or false when there is nothing to save.
	 */
	public boolean onApply(){
		if (shapeChanged)
		{
			for (int i = 0; i < nodeTypeListDataArrayForShapeSetting.length; i++)
			{
				String nodeType = nodeTypeListDataArrayForShapeSetting[i].getDataType();
				String nodeShape = (String) nodeShapeSettings.get(nodeType);
				properties.getNodeProperty().saveNodeShape(nodeType, nodeShape);
			}

			properties.getNodeProperty().storeNodeShapeIntoFile();
			shapeChanged = false;
			return true;
		}
		else 
			return false;
	}

	/**
	 * Pairs a shape id with its combo position and its display name.
	 */
	private class NodeShapeObject
	{
		public int index;
		public String id;
		public String explanation;

		NodeShapeObject(int index, String id, String explanation)
		{
			this.index = index;
			this.id = id;
			this.explanation = explanation;
		}
	}
	
}
