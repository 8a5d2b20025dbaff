/*
 * Builds an SWT panel that lists routine parameters in a table, with Add, Change, Remove, Move Up
 * and Move Down buttons beside it and a read-only comment box below. The list held in vParameter
 * is both the table's input and the model that the button handlers edit in place. Subclasses
 * supply the columns, cell text and images through the abstract hooks, and they handle Add and
 * Change. Selection events from the table or a button flow through widgetSelected, which runs the
 * matching handler, refreshes the table, marks it dirty and recomputes which buttons are enabled.
 * createGUI must run before any method that touches the table, the buttons or the comment box.
 */
package com.ibm.datatools.routines.ui.parameter;

import com.ibm.datatools.routines.RoutinesMessages;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameter;
import com.ibm.datatools.routines.core.ui.parameter.RoutineParameterUtil;
import com.ibm.db.models.db2.DB2Procedure;
import com.ibm.db.models.db2.DB2UserDefinedFunction;

import java.util.Vector;

import org.eclipse.jface.viewers.ColumnWeightData;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableLayout;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.PlatformUI;

/**
 * This is an abstract class for a GUI for Parameters to be used within a
 * Stored Procedure/UDF Wizard.
 *  
 */
public abstract class AParameterGUI implements SelectionListener
{
	/**
	 * Mode codes; this class only stores the chosen one in mode, and the Java wizard subclass
	 * passes it on to MapView unchanged.
	 */
	public static final int FOR_WIZARD = 0;
	public static final int FOR_PROPERTIES = 1;
	public static final int FOR_RETURNCOLUMNS = 2;
	public static final int FOR_WIZARDANDRETURNCOLUMNS = 3;
	public static final int FOR_IMPORTWIZARD = 4;
	public static final int FOR_WSUDFGEN = 5;
	public static final int FOR_MQUDFGEN = 6;
	public static final int FOR_MQUDFGEN_FIXED_LENGTH = 7;

	/**
	 * Length of the array built by getButtonOrder, matching the five button IDs below.
	 */
	private static final int BUTTON_COUNT = 5;

	// Button IDs
	public static final int ADD_BUTTON_ID = 0;
	public static final int CHANGE_BUTTON_ID = 1;
	public static final int REMOVE_BUTTON_ID = 2;
	public static final int MOVEUP_BUTTON_ID = 3;
	public static final int MOVEDOWN_BUTTON_ID = 4;

	// Infopop ids
	public static final int INFOPOP_ARRAYLENGTH = 5;
	public static final int INFOPOP_BTN_ADD = 0;
	public static final int INFOPOP_BTN_CHANGE = 1;
	public static final int INFOPOP_BTN_REMOVE = 2;
	public static final int INFOPOP_BTN_MOVEUP = 3;
	public static final int INFOPOP_BTN_MOVEDOWN = 4;

	// Tool Tip ids
	public static final int TOOLTIP_ARRAYLENGTH = 5;
	public static final int TOOLTIP_BTN_ADD = 0;
	public static final int TOOLTIP_BTN_CHANGE = 1;
	public static final int TOOLTIP_BTN_REMOVE = 2;
	public static final int TOOLTIP_BTN_MOVEUP = 3;
	public static final int TOOLTIP_BTN_MOVEDOWN = 4;

	/**
	 * Shared with the table viewer as its input; handlers remove, insert and reorder entries in it
	 * directly, so its order is the table's row order.
	 */
	protected RoutineParameterUtil vParameter;
	/**
	 * Indexed by the INFOPOP_ and TOOLTIP_ constants; each setter stores the value and applies it
	 * only to a button that already exists at that moment.
	 */
	protected String[] infoPops, tooltips;

	protected ParamGUITable partTable;
	/**
	 * Each stays null until createButton is called for its ID, so every use checks for null; if
	 * getButtonOrder omits an ID, that button stays null.
	 */
	protected Button bAdd = null, bChange = null, bRemove = null, bUp = null, bDown = null;
	protected Label lblComment;
	protected Text txtComment;
	protected Composite parentFrame, cmpButtons, paramGUI;
	protected String lang;
	protected Object theObject;
	protected int typeCol = 0, edCols = 0;
	protected boolean isSP = false, isUDF = false;
	protected int theOS = -1;
	protected int theStyle, mode, selectionRow;
	/**
	 * Set true after every event handled by widgetSelected, including a plain row click; this
	 * class never resets it.
	 */
	public boolean tableDirty = false;

	/**
	 * Constructor AParameterGUI.
	 *  
	 */
	public AParameterGUI(Composite parent, int style, Object aObj, int os, String language, int aMode,
		RoutineParameterUtil params)
	{
		super();

		parentFrame = parent;
		theObject = aObj;
		theOS = os;
		lang = language;
		vParameter = params;
		theStyle = style;
		mode = aMode;

		// Any object that is neither a DB2 procedure nor a DB2 function leaves both flags false.
		if (theObject instanceof DB2Procedure)
		{
			isSP = true;
		}
		else if (theObject instanceof DB2UserDefinedFunction)
		{
			isUDF = true;
		}

		// These run before createGUI, while the buttons are still null, so they only fill the
		// arrays with empty help IDs and null tooltips.
		initInfoPops();
		initToolTips();
	}

	/**
	 * Method setInfoPop.
	 * 
	 * @param i
	 * @param obj
	 */
	public void setInfoPop(int i, String obj)
	{
		// An index outside 0..4 is ignored completely: nothing is stored and no switch case
		// matches.
		if (i >= 0 && i < INFOPOP_ARRAYLENGTH)
		{
			infoPops[i] = obj;
		}

		// Buttons created after this call do not pick up the stored help ID, because createButton
		// does not read infoPops.
		switch (i)
		{
			case INFOPOP_BTN_ADD :

				if (bAdd != null)
				{
					PlatformUI.getWorkbench().getHelpSystem().setHelp(bAdd, infoPops[INFOPOP_BTN_ADD]);
				}

				break;

			case INFOPOP_BTN_CHANGE :

				if (bChange != null)
				{
					PlatformUI.getWorkbench().getHelpSystem().setHelp(bChange, infoPops[INFOPOP_BTN_CHANGE]);
				}

				break;

			case INFOPOP_BTN_REMOVE :

				if (bRemove != null)
				{
					PlatformUI.getWorkbench().getHelpSystem().setHelp(bRemove, infoPops[INFOPOP_BTN_REMOVE]);
				}

				break;

			case INFOPOP_BTN_MOVEUP :

				if (bUp != null)
				{
					PlatformUI.getWorkbench().getHelpSystem().setHelp(bUp, infoPops[INFOPOP_BTN_MOVEUP]);
				}

				break;

			case INFOPOP_BTN_MOVEDOWN :

				if (bDown != null)
				{
					PlatformUI.getWorkbench().getHelpSystem().setHelp(bDown, infoPops[INFOPOP_BTN_MOVEDOWN]);
				}
		}
	}

	/**
	 * Method initInfoPops.
	 */
	protected void initInfoPops()
	{
		infoPops = new String[INFOPOP_ARRAYLENGTH];
		setInfoPop(INFOPOP_BTN_ADD, "");
		setInfoPop(INFOPOP_BTN_CHANGE, "");
		setInfoPop(INFOPOP_BTN_REMOVE, "");
		setInfoPop(INFOPOP_BTN_MOVEUP, "");
		setInfoPop(INFOPOP_BTN_MOVEDOWN, "");
	}

	/**
	 * Method setToolTip.
	 * 
	 * @param i
	 * @param obj
	 */
	public void setToolTip(int i, String obj)
	{
		// Unlike setInfoPop, the whole update sits inside the range check.
		if (i >= 0 && i < TOOLTIP_ARRAYLENGTH)
		{
			tooltips[i] = obj;

			switch (i)
			{
				case TOOLTIP_BTN_ADD :

					if (bAdd != null)
					{
						bAdd.setToolTipText(tooltips[i]);
					}

					break;

				case TOOLTIP_BTN_CHANGE :

					if (bChange != null)
					{
						bChange.setToolTipText(tooltips[i]);
					}

					break;

				case TOOLTIP_BTN_REMOVE :

					if (bRemove != null)
					{
						bRemove.setToolTipText(tooltips[i]);
					}

					break;

				case TOOLTIP_BTN_MOVEUP :

					if (bUp != null)
					{
						bUp.setToolTipText(tooltips[i]);
					}

					break;

				case TOOLTIP_BTN_MOVEDOWN :

					if (bDown != null)
					{
						bDown.setToolTipText(tooltips[i]);
					}
			}
		}
	}

	/**
	 * Method initToolTips.
	 */
	protected void initToolTips()
	{
		tooltips = new String[TOOLTIP_ARRAYLENGTH];
		setToolTip(TOOLTIP_BTN_ADD, null);
		setToolTip(TOOLTIP_BTN_CHANGE, null);
		setToolTip(TOOLTIP_BTN_REMOVE, null);
		setToolTip(TOOLTIP_BTN_MOVEUP, null);
		setToolTip(TOOLTIP_BTN_MOVEDOWN, null);
	}

	/**
	 * Method updateParms.
	 * 
	 * @param theObj
	 * @param os
	 * @param language
	 * @param params
	 */
	public void updateParms(Object theObj, int os, String language, RoutineParameterUtil params)
	{
		theObject = theObj;
		theOS = os;
		lang = language;
		vParameter = params;

		// Needs createGUI to have run, since partTable is created there; the viewer then reads the
		// new list.
		partTable.setInput(vParameter);
	}

	/**
	 * Method setButtonState.
	 */
	protected void setButtonState()
	{
		// With an empty list only Add is usable, because every other action needs a selected row.
		if (vParameter.size() == 0)
		{
			Button b = getButton(ADD_BUTTON_ID);

			if (b != null)
			{
				b.setEnabled(true);
			}

			b = getButton(CHANGE_BUTTON_ID);

			if (b != null)
			{
				b.setEnabled(false);
			}

			b = getButton(REMOVE_BUTTON_ID);

			if (b != null)
			{
				b.setEnabled(false);
			}

			b = getButton(MOVEUP_BUTTON_ID);

			if (b != null)
			{
				b.setEnabled(false);
			}

			b = getButton(MOVEDOWN_BUTTON_ID);

			if (b != null)
			{
				b.setEnabled(false);
			}
		}
		else
		{
			// If there are rows but none is selected, row 0 is selected so that Change and Remove
			// reflect a real parameter.
			int selectedRow = partTable.getTable().getSelectionIndex();

			if (selectedRow < 0)
			{
				selectedRow = 0;
				partTable.getTable().setSelection(0);
			}

			// Change and Remove follow the parameter's own flags; Move Up and Move Down are
			// enabled first and then switched off at the ends of the list.
			RoutineParameter parm = (RoutineParameter) vParameter.get(selectedRow);

			Button b = getButton(ADD_BUTTON_ID);

			if (b != null)
			{
				b.setEnabled(true);
			}

			b = getButton(CHANGE_BUTTON_ID);

			if ((b != null) && (parm != null))
			{
				b.setEnabled(parm.isChangable());
			}

			b = getButton(REMOVE_BUTTON_ID);

			if ((b != null) && (parm != null))
			{
				b.setEnabled(parm.isRemoveable());
			}

			b = getButton(MOVEUP_BUTTON_ID);

			if (b != null)
			{
				b.setEnabled(true);
			}

			b = getButton(MOVEDOWN_BUTTON_ID);

			if (b != null)
			{
				b.setEnabled(true);
			}

			// Example: with three parameters and row 2 selected, Move Up stays enabled and Move
			// Down is disabled; with a single parameter both are disabled.
			if (selectedRow == 0)
			{
				b = getButton(MOVEUP_BUTTON_ID);
				if (b != null)
				{
					b.setEnabled(false);
				}
			}

			if (selectedRow == (vParameter.size() - 1))
			{
				b = getButton(MOVEDOWN_BUTTON_ID);
				if (b != null)
				{
					b.setEnabled(false);
				}
			}
		}
	}

	/**
	 * Method viewOnly.
	 */
	public void viewOnly()
	{
		// Requires createGUI to have run, since txtComment and partTable are dereferenced;
		// removing the table listener stops widgetSelected from reacting to row clicks.
		disableButtons();
		txtComment.setEditable(false);
		partTable.getTable().removeSelectionListener(this);
		txtComment.removeSelectionListener(this);
	}

	/**
	 * Method disableButtons.
	 */
	public void disableButtons()
	{
		if (bAdd != null)
		{
			bAdd.setEnabled(false);
		}

		if (bChange != null)
		{
			bChange.setEnabled(false);
		}

		if (bRemove != null)
		{
			bRemove.setEnabled(false);
		}

		if (bUp != null)
		{
			bUp.setEnabled(false);
		}

		if (bDown != null)
		{
			bDown.setEnabled(false);
		}

		// Dereferences the comment box, so call this only after createGUI.
		txtComment.setEditable(false);
	}

	/**
	 * Method createGUI.
	 */
	public void createGUI()
	{
		//create the Frame
		paramGUI = new Composite(parentFrame, theStyle);
		// The table is created before the buttons because createButton calls setButtonState, which
		// reads the table's selection.
		GridLayout glParamGUI = new GridLayout();
		glParamGUI.numColumns = 2;
		paramGUI.setLayout(glParamGUI);

		//create Summary Table
		createTable(paramGUI);

		//create Buttons  
		GridLayout glCButtons = new GridLayout();

		//Create Button Grid Data and set dimensions  
		GridData gdCButtons = new GridData();
		// With the button column spanning three rows, the label and comment box that follow stack
		// under the table in the first grid column.
		gdCButtons.verticalSpan = 3;
		gdCButtons.verticalAlignment = GridData.BEGINNING;

		//Create Composite for Buttons put that on "Button" space  
		cmpButtons = new Composite(paramGUI, SWT.NONE);
		cmpButtons.setLayout(glCButtons);
		cmpButtons.setLayoutData(gdCButtons);

		//Add Buttons  
		createButtons();

		lblComment = new Label(paramGUI, SWT.LEFT);
		lblComment.setText(RoutinesMessages.SP_CREATE_PARAMETERS_COMMENT);

		GridData gridData4 = new GridData();
		gridData4.horizontalAlignment = GridData.FILL;
		gridData4.heightHint = 30;
		gridData4.verticalAlignment = GridData.END;

		txtComment =
			new Text(paramGUI, SWT.WRAP | SWT.MULTI | SWT.V_SCROLL | SWT.BORDER);
		// The box is display-only; selectTableEvent and the subclass handlers fill in its text.
		txtComment.setEditable(false);
		txtComment.setLayoutData(gridData4);

		PlatformUI.getWorkbench().getHelpSystem().setHelp(
			txtComment,
			"com.ibm.etools.subuilder.spudf_parameters_comment");

		// Runs again now that every button exists, giving the initial enabled states.
		setButtonState();
	}

	/**
	 * createButtons makes one button per entry, top to bottom, so a subclass can override this to
	 * change which buttons appear and in what order.
	 */
	public int[] getButtonOrder()
	{
		int[] buttonOrder = new int[BUTTON_COUNT];
		buttonOrder[0] = AParameterGUI.ADD_BUTTON_ID;
		buttonOrder[1] = AParameterGUI.CHANGE_BUTTON_ID;
		buttonOrder[2] = AParameterGUI.REMOVE_BUTTON_ID;
		buttonOrder[3] = AParameterGUI.MOVEUP_BUTTON_ID;
		buttonOrder[4] = AParameterGUI.MOVEDOWN_BUTTON_ID;

		int[] result = buttonOrder;
		
		return result;
	}

	/**
	 * Method createButtons.  Use of Array to
	 * allow changing displayed buttons in children classes.
	 */
	private void createButtons()
	{

		// An ID that matches no constant creates no button.
		int[] mode = getButtonOrder();

		for (int i = 0; i < mode.length; i++)
		{
			createButton(mode[i]);
		}
	}

	/**
	 * Method getButton.
	 * 
	 * @param id
	 * @return Button
	 */
	public Button getButton(int id)
	{
		// Returns null for an unknown ID or for a button that has not been created.
		if (id == ADD_BUTTON_ID)
		{
			return bAdd;
		}

		if (id == CHANGE_BUTTON_ID)
		{
			return bChange;
		}

		if (id == REMOVE_BUTTON_ID)
		{
			return bRemove;
		}

		if (id == MOVEUP_BUTTON_ID)
		{
			return bUp;
		}

		if (id == MOVEDOWN_BUTTON_ID)
		{
			return bDown;
		}

		return null;
	}

	/**
	 * Method createButton.
	 * 
	 * @param id
	 */
	public void createButton(int id)
	{
		// Each button registers this object as its selection listener, so its clicks reach
		// widgetSelected.
		if (id == ADD_BUTTON_ID)
		{
			GridData gdBtnAdd = new GridData();
			gdBtnAdd.horizontalAlignment = GridData.FILL;
			bAdd = new Button(cmpButtons, SWT.PUSH);
			bAdd.setText(RoutinesMessages.SP_CREATE_PARAMETERS_ADD);
			bAdd.setLayoutData(gdBtnAdd);
			bAdd.addSelectionListener(this);
		}

		if (id == CHANGE_BUTTON_ID)
		{
			GridData gridData1 = new GridData();
			gridData1.horizontalAlignment = GridData.FILL;
			bChange = new Button(cmpButtons, SWT.PUSH);
			bChange.setText(RoutinesMessages.SP_CREATE_PARAMETERS_CHANGE);
			bChange.setLayoutData(gridData1);
			bChange.addSelectionListener(this);
		}

		if (id == REMOVE_BUTTON_ID)
		{
			GridData gridData1 = new GridData();
			gridData1.horizontalAlignment = GridData.FILL;
			bRemove = new Button(cmpButtons, SWT.PUSH);
			bRemove.setText(RoutinesMessages.SP_CREATE_PARAMETERS_REMOVE);
			bRemove.setLayoutData(gridData1);
			bRemove.addSelectionListener(this);
		}

		if (id == MOVEUP_BUTTON_ID)
		{
			GridData gridData1 = new GridData();
			gridData1.horizontalAlignment = GridData.FILL;
			bUp = new Button(cmpButtons, SWT.PUSH);
			bUp.setText(RoutinesMessages.SP_CREATE_PARAMETERS_MOVEUP);
			bUp.setLayoutData(gridData1);
			bUp.addSelectionListener(this);
		}

		if (id == MOVEDOWN_BUTTON_ID)
		{
			GridData gridData1 = new GridData();
			gridData1.horizontalAlignment = GridData.FILL;
			bDown = new Button(cmpButtons, SWT.PUSH);
			bDown.setText(RoutinesMessages.SP_CREATE_PARAMETERS_MOVEDOWN);
			bDown.setLayoutData(gridData1);
			bDown.addSelectionListener(this);
		}

		// Runs after each button is made; getButton's null checks cover the buttons not yet
		// created.
		setButtonState();
	}

	/**
	 * Method createTable.
	 */
	public void createTable(Composite cmp)
	{
		//Create grid data
		GridData tGridData = new GridData();
		// These settings replace the layout data that ParamGUITable's constructor set on the same
		// table.
		tGridData.grabExcessHorizontalSpace = true;
		tGridData.grabExcessVerticalSpace = true;
		tGridData.horizontalAlignment = GridData.FILL;
		tGridData.verticalAlignment = GridData.FILL;

		//Create Table
		partTable = new ParamGUITable(cmp);

		//set the grid data
		partTable.getTable().setLayoutData(tGridData);

		//add the listener
		partTable.getTable().addSelectionListener(this);
	}

	/**
	 * Method getParamGUI.
	 * 
	 * @return Composite
	 */
	public Composite getParamGUI()
	{
		return paramGUI;
	}

	/**
	 * Method getCmpButtons.
	 * 
	 * @return Composite
	 */
	public Composite getCmpButtons()
	{
		return cmpButtons;
	}

	/**
	 * Method getCommentControl.
	 * 
	 * @return Text
	 */
	public Text getCommentControl()
	{
		return txtComment;
	}

	/**
	 * Method getTable.
	 * 
	 * @return TableViewer
	 */
	public TableViewer getTable()
	{
		return partTable;
	}

	/**
	 * Method widgetSelected.
	 * 
	 * @param e
	 */
	public void widgetSelected(SelectionEvent e)
	{
		// The sources are distinct widgets, so at most one of these branches runs for an event.
		if (e.getSource().equals(partTable.getTable()))
		{
			selectTableEvent();
		}

		if (e.getSource().equals(bAdd))
		{
			addButtonEvent();
		}

		if (e.getSource().equals(bChange))
		{
			changeButtonEvent();
		}

		if (e.getSource().equals(bRemove))
		{
			removeButtonEvent();
		}

		if (e.getSource().equals(bUp))
		{
			upButtonEvent();
		}

		if (e.getSource().equals(bDown))
		{
			downButtonEvent();
		}

		// Runs after every handler, so moves and removals become visible, the dirty flag is set
		// and the buttons match the new selection.
		partTable.refresh();
		tableDirty = true;
		setButtonState();
	}

	/**
	 * Method widgetDefaultSelected.
	 * 
	 * @param e
	 */
	public void widgetDefaultSelected(SelectionEvent e)
	{}

	/**
	 * Method addButtonEvent.
	 */
	protected void addButtonEvent()
	{}

	/**
	 * Method changeButtonEvent.
	 */
	protected void changeButtonEvent()
	{}

	/**
	 * Method removeButtonEvent.
	 */
	protected void removeButtonEvent()
	{
		int selectedRow = partTable.getTable().getSelectionIndex();

		if (selectedRow < vParameter.size())
		{
			vParameter.remove(selectedRow);
		}

		partTable.refresh();

		// When the removed row was the last one, the selection moves up by one. For example,
		// removing row 2 of three leaves two rows and selects row 1; removing the only row gives
		// -1 and clears the comment.
		if (selectedRow == vParameter.size())
		{
			selectedRow--;
		}

		if (selectedRow >= 0)
		{
			partTable.getTable().select(selectedRow);
			selectTableEvent();
		}
		else
		{
			txtComment.setText("");
		}
	}

	/**
	 * Method upButtonEvent.
	 */
	protected void upButtonEvent()
	{
		// Row 0 cannot move up; any other parameter is taken out and reinserted one index earlier,
		// so row 3 becomes row 2.
		int selectedRow = partTable.getTable().getSelectionIndex();

		if (selectedRow > 0)
		{
			RoutineParameter param =
				(RoutineParameter) vParameter.get(partTable.getTable().getSelectionIndex());
			vParameter.remove(selectedRow);
			vParameter.add(selectedRow - 1, param);
			partTable.refresh();
		}	
	}

	/**
	 * Method selectTableEvent.
	 */
	protected void selectTableEvent()
	{
		int selectedRow = partTable.getTable().getSelectionIndex();

		// Needs a selected row; the selected parameter's comment is shown, and null shows as an
		// empty string.
		RoutineParameter param = (RoutineParameter) vParameter.get(selectedRow);
		String cmt = param.getComment();

		partTable.refresh();

		txtComment.setText((cmt == null || cmt.equals("") ? "" : cmt));

		setButtonState();

		if (bChange != null)
		{
			if (bChange.isVisible() && bChange.isEnabled())
			{
			}
		}
	}

	/**
	 * Method downButtonEvent.
	 */
	protected void downButtonEvent()
	{
		int selectedRow = partTable.getTable().getSelectionIndex();

		// The last row cannot move down; with four rows, only rows 0 to 2 can move.
		if (selectedRow < (vParameter.size() - 1))
		{
			// The viewer selection is captured before the swap and reapplied after it;
			// widgetSelected refreshes the rows afterwards.
			ISelection sel = partTable.getSelection();

			RoutineParameter param =
				(RoutineParameter) vParameter.get(partTable.getTable().getSelectionIndex());
			vParameter.remove(selectedRow);
			vParameter.add(selectedRow + 1, param);
			partTable.setSelection(sel);
		}
	}

	/**
	 * Splits the table's current pixel width among the columns in proportion to the weights. For
	 * example, weights 1, 2, 2, 2 sum to 7, so a 700-pixel table gets 100, 200, 200 and 200.
	 * Integer division truncates, so the widths can add up to slightly less than the table width.
	 */
	public void resetColumnWidths()
	{
		Table tbl = getTable().getTable();
		int[] weights = getTableColumnWeights();
		int weightsum = 0;
		for (int i = 0; i < weights.length; i++)
		{
			weightsum += weights[i];
		}

		TableColumn[] cols = tbl.getColumns();
		// Only columns covered by both the weights and the actual columns are resized; any others
		// keep their width.
		int count = Math.min(weights.length, cols.length);

		int tablewidth = tbl.getSize().x;
		for (int i = 0; i < count; i++)
		{
			cols[i].setWidth(tablewidth * weights[i] / weightsum);
		}
	}

	/**
	 * The constructor of ParamGUITable reads these hooks, and the headings and weights arrays need
	 * at least getTableColumnCount entries.
	 */
	protected abstract int getTableColumnCount();
	protected abstract String[] getTableHeadings();
	protected abstract int[] getTableColumnWeights();

	/**
	 * ParamGUITableLabelProvider calls these for each cell, passing the parameter of that row.
	 */
	protected abstract String provideColumnText(Object element, int columnIndex);
	protected abstract Image provideColumnImage(Object element, int columnIndex);

	/**      
	 * Inner class that defines the Parameter GUI Table.      
	 */
	public class ParamGUITable extends TableViewer
	{
		public int MAX_COL_NUMBER = 5;
		protected String[] headings = null;
		protected String[] headtips = null;
		/**
		 * Field initializers run after the super constructor call, so this already holds the Table
		 * passed to super.
		 */
		protected Table table = getTable();

		public ParamGUITable(Composite parent)
		{
			// Full-row selection with both scrollbars and a border.
			super(new Table(parent, SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION));
			table.setLinesVisible(true);
			table.setHeaderVisible(true);
			GridData gdTable = new GridData();
			// One-pixel size hints keep the table's content from setting its preferred size, so it
			// takes whatever space the grab-and-fill settings give it.
			gdTable.widthHint = 1;
			gdTable.heightHint = 1;
			gdTable.horizontalAlignment = GridData.FILL;
			gdTable.verticalAlignment = GridData.FILL;
			gdTable.grabExcessHorizontalSpace = true;
			gdTable.grabExcessVerticalSpace = true;
			table.setLayoutData(gdTable);

			int columncount = getTableColumnCount();
			String[] headings = getTableHeadings();
			int[] columnweights = getTableColumnWeights();

			TableLayout layout = new TableLayout();
			TableColumn[] columns = new TableColumn[columncount];
			// Each column gets a resizable weight entry in the TableLayout and a heading; the
			// layout turns the weights into widths.
			for (int i = 0; i < columncount; i++)
			{
				layout.addColumnData(new ColumnWeightData(columnweights[i], true));
				columns[i] = new TableColumn(table, SWT.NONE);
				columns[i].setText(headings[i]);
			}

			table.setLayout(layout);

			setColumnProperties(headings);
			setLabelProvider(new ParamGUITableLabelProvider());
			setContentProvider(new ParamGUITableContentProvider());
			// The shared parameter list becomes the input, so edits to vParameter appear on the
			// next refresh.
			setInput(vParameter);
		}
		
		public int getSelectedRow() {
			return 0;
		}
	}

	/**      
	 * Inner Class that defines the Content provider for the Table.      
	 */
	public class ParamGUITableContentProvider implements IStructuredContentProvider
	{
		public Object[] getElements(Object inputElement)
		{
			// Casts the input to Vector, so any object passed to setInput must be one; its
			// elements become the rows in list order.
			return ((Vector) inputElement).toArray();
		}

		public void dispose()
		{
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
	}

	/**      
	 * Inner class that defines the Label Provider for the Table.      
	 */
	public class ParamGUITableLabelProvider
		extends LabelProvider
		implements ITableLabelProvider
	{
		/**
		 * Delegates to the outer class hooks, so the concrete subclass decides what each cell
		 * shows.
		 */
		public String getColumnText(Object object, int columnIndex)
		{
			return provideColumnText(object, columnIndex);
		}
		
		public Image getColumnImage(Object element, int columnIndex) {
			return provideColumnImage(element, columnIndex);
		}
	}
}
