/*
 * Shows and edits the Java path of a DB2 jar as an ordered table of target jar and class reference
 * pairs. copyMultipleJarDataToPanel parses the jar's path string into MJPath entries in
 * javaPathList, which also serves as the table viewer's input. The Add, Change, Remove and move
 * buttons change that list, refresh the viewer, update button states, notify registered
 * ListChangeListeners and, once a DB2Jar has been loaded, write the rebuilt path back through
 * copyMultipleJarsToDB2Jar. setButtonState keeps the buttons in step with the selection and with
 * whether a jar is loaded.
 */
package com.ibm.datatools.routines.core.ui.commonwidgets;

import com.ibm.datatools.common.util.RoutineUtilities;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIMessages;
import com.ibm.datatools.routines.core.ui.RoutinesCoreUIPlugin;
import com.ibm.datatools.routines.core.ui.util.ListChangeListener;
import com.ibm.datatools.routines.core.util.MJPath;
import com.ibm.db.models.db2.DB2Jar;

import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.event.ListDataEvent;

import org.eclipse.core.resources.IProject;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * JavaPathComposite shows the Java path of a DB2 jar as a table of
 * target jar / class reference pairs, with buttons to add, change, remove
 * and reorder the entries.
 */
public class JavaPathComposite extends org.eclipse.swt.widgets.Composite  implements SelectionListener
{


	protected Table jarsTable = null;
	protected TableViewer jarsTableViewer = null;
	protected Button addButton;
	protected Button changeButton;
	protected Button moveUpButton;
	protected Button moveDownButton;
	protected Button removeButton;
	protected GridData gdJarsTable;
	protected GridData gdCButtons;
	protected GridData gdBtnAdd;
	protected GridData gdBtnChange;
	protected GridData gdBtnRemove;
	protected GridData gdBtnMoveUp;
	protected GridData gdBtnMoveDown;
	/**
	 * Ordered MJPath entries; it is the viewer's input and is handed to the jar selection dialogs,
	 * so the table shows whatever this list holds after a refresh.
	 */
	protected ArrayList javaPathList;
	protected IProject project;

	/**
	 * Set only by copyMultipleJarDataToPanel; while null, Add stays disabled with no selection and
	 * edits are not written back to a jar.
	 */
	private DB2Jar db2Jar;
	private Composite cmpButtons;
	/**
	 * Extra SWT style bits OR'd into each push button's style.
	 */
	private int widgetStyle; 


	/**
	 * Registered ListChangeListener objects, notified in the order they were added.
	 */
	private ArrayList myActionNotifierList = new ArrayList(); 


	/**
	 * Jar filename handed to the jar file selection dialog
	 */
	protected String selectedJarFilename;


	/**
	 * Builds the widgets before addListeners, because addListeners skips any widget field that is
	 * still null.
	 */
	public JavaPathComposite(Composite parent, int style, int widgetStyle, IProject project)
	{
		super(parent, style);
		this.project = project;
		this.widgetStyle = widgetStyle;

		javaPathList = new ArrayList();

		GridLayout glJavaPathComposite = new GridLayout();
		// Two columns: the table fills the first and the button column sits in the second.
		glJavaPathComposite.numColumns = 2;
		this.setLayout(glJavaPathComposite);


		createMultipleJarsAreaAndButtons(this);

		addListeners();
	}


	public void setSelectedJarFilename(String filename)
	{
		this.selectedJarFilename = filename;
	}



	/**
	 * Also applies the color to the button composite so the button column matches the rest of the
	 * composite.
	 */
	public void setBackground(Color color)
	{
		super.setBackground(color);
		cmpButtons.setBackground(color);
	}
	/**
	 * This method initializes jarsTable
	 */
	protected void createMultipleJarsAreaAndButtons(Composite parent)
	{

		gdJarsTable = new GridData();
		gdJarsTable.grabExcessHorizontalSpace = true;
		gdJarsTable.grabExcessVerticalSpace = true;
		gdJarsTable.horizontalAlignment = GridData.FILL;
		gdJarsTable.verticalAlignment = GridData.FILL;
		// SWT.SINGLE allows at most one selected row, which the index-based handlers below rely
		// on.
		jarsTable = new Table(parent, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		jarsTable.setHeaderVisible(true);
		jarsTable.setLayoutData(gdJarsTable);
		jarsTable.setLinesVisible(true);


		jarsTableViewer = new TableViewer(jarsTable);

		jarsTable.addSelectionListener(new SelectionListener()
		{
			public void widgetSelected(SelectionEvent event)
			{
				setButtonState();
			}

			public void widgetDefaultSelected(SelectionEvent event)
			{
			}
		});

		// Column widths are recomputed on each resize so the 1:2 split follows the table's size.
		jarsTable.addListener(SWT.Resize, new Listener()
		{
			public void handleEvent(Event e)
			{
				resetColumnWidths();
			}
		});
		// create the columns
		TableColumn tableColumn1 = new TableColumn(jarsTable, SWT.NONE);
		tableColumn1.setText(RoutinesCoreUIMessages.JAVA_PATH_HEADER_TARGET_JAR);
		tableColumn1.setResizable(true);

		TableColumn tableColumn2 = new TableColumn(jarsTable, SWT.NONE);
		tableColumn2.setText(RoutinesCoreUIMessages.JAVA_PATH_HEADER_CLASS_REFERENCE);
		tableColumn2.setResizable(true);

		


		jarsTableViewer.setLabelProvider(new MJTableLabelProvider());
		jarsTableViewer.setContentProvider(new MJTableContentProvider());
		// The viewer keeps a reference to javaPathList, so later changes to the list appear after
		// refresh() without calling setInput again.
		jarsTableViewer.setInput(javaPathList);

		GridLayout glCButtons = new GridLayout();
		gdCButtons = new GridData();
		// Spans six rows so the button column lines up beside the table.
		gdCButtons.verticalSpan = 6;
		gdCButtons.verticalAlignment = GridData.BEGINNING;

		cmpButtons = new Composite(parent, SWT.NONE);
		cmpButtons.setLayout(glCButtons);
		cmpButtons.setLayoutData(gdCButtons);

		gdBtnAdd = new GridData();
		gdBtnAdd.horizontalAlignment = GridData.FILL;
		addButton = new Button(cmpButtons, SWT.PUSH | widgetStyle);
		addButton.setText(RoutinesCoreUIMessages.JAVA_PATH_ADD_BUTTON);
		addButton.setLayoutData(gdBtnAdd);



		gdBtnChange = new GridData();
		gdBtnChange.horizontalAlignment = GridData.FILL;
		changeButton = new Button(cmpButtons, SWT.PUSH | widgetStyle);
		changeButton.setText(RoutinesCoreUIMessages.JAVA_PATH_CHANGE_BUTTON);
		changeButton.setLayoutData(gdBtnChange);

		gdBtnRemove = new GridData();
		gdBtnRemove.horizontalAlignment = GridData.FILL;
		removeButton = new Button(cmpButtons, SWT.PUSH | widgetStyle);
		removeButton.setText(RoutinesCoreUIMessages.JAVA_PATH_REMOVE_BUTTON);
		removeButton.setLayoutData(gdBtnRemove);


		gdBtnMoveUp = new GridData();
		gdBtnMoveUp.horizontalAlignment = GridData.FILL;
		moveUpButton = new Button(cmpButtons, SWT.PUSH | widgetStyle);
		moveUpButton.setText(RoutinesCoreUIMessages.JAVA_PATH_MOVEUP_BUTTON_BUTTON);
		moveUpButton.setLayoutData(gdBtnMoveUp);

		gdBtnMoveDown = new GridData();
		gdBtnMoveDown.horizontalAlignment = GridData.FILL;
		moveDownButton = new Button(cmpButtons, SWT.PUSH | widgetStyle);
		moveDownButton.setText(RoutinesCoreUIMessages.JAVA_PATH_MOVEDOWN_BUTTON_BUTTON);
		moveDownButton.setLayoutData(gdBtnMoveDown);
		
		// Sets the initial state: with nothing selected and no jar loaded, every button starts
		// disabled.
		setButtonState();
	}

	/**
	 * Enables buttons from the current selection and row count; for example, with three rows and
	 * row 2 selected, Move Down is disabled because 2 is not below 3 - 1, and Move Up is enabled
	 * because 2 > 0.
	 */
	public void setButtonState()
	{
		if (jarsTable.getSelectionCount() < 1)
		{
			changeButton.setEnabled(false);
			removeButton.setEnabled(false);
			moveUpButton.setEnabled(false);
			moveDownButton.setEnabled(false);
			
			// With no selection, Add depends only on whether a DB2Jar has been loaded.
			if(db2Jar == null)
			{
				addButton.setEnabled(false);
			}
			else
			{
				addButton.setEnabled(true);
			}
		}
		else
		{
			addButton.setEnabled(true);
			changeButton.setEnabled(true);
			removeButton.setEnabled(true);
			if (jarsTable.getSelectionIndex() < jarsTable.getItemCount() - 1)
			{
				moveDownButton.setEnabled(true);
			}
			else
			{
				moveDownButton.setEnabled(false);
			}
			if (jarsTable.getSelectionIndex() > 0)
			{
				moveUpButton.setEnabled(true);
			}
			else
			{
				moveUpButton.setEnabled(false);
			}
		}
	}

	/**
	 * Fills the table with the class pattern / target jar pairs parsed from
	 * the path of the given DB2Jar.
	 */
	public void copyMultipleJarDataToPanel(DB2Jar db2Jar)
	{
		// The list is cleared even when db2Jar is null, so passing null empties the table.
		javaPathList.clear();

		this.db2Jar = db2Jar;
		if (db2Jar != null)
		{

			if (db2Jar.getPath() != null)
			{
				String[] db2JarPath = RoutineUtilities.parseJavaPath(db2Jar.getPath());
				// The parsed array alternates class pattern and target jar; the loop runs while at
				// least two elements remain. For a length of 4 it reads indexes 0,1 and then 2,3
				// and stops at i = 3. With a length of 5 the last element is ignored.
				int i = -1;
				while (i + 2 < db2JarPath.length)
				{
					i++;
					String classPattern = db2JarPath[i];
					i++;
					String targetJar = db2JarPath[i];
					// MJPath takes the target jar first, the reverse of the order in the parsed
					// array.
					MJPath mjPath = new MJPath(targetJar, classPattern);
					javaPathList.add(mjPath);
				}
			}
		}

		jarsTableViewer.refresh();
		setButtonState();

	}

	/*
	 * Copy data from the controls to the DB2Jar 
	 */
	public void copyMultipleJarsToDB2Jar(DB2Jar db2Jar)
	{
		// Builds "(pattern,jar)" for each entry in list order, so reordering the table reorders
		// the path; an empty list sets an empty path.
		String path = "";
		for (Iterator pathsIterator = javaPathList.iterator(); pathsIterator.hasNext();)
		{
			MJPath mjPath = (MJPath)pathsIterator.next();
			path += "(" + mjPath.getClassReferencePattern() + "," + mjPath.getTargetJar() + ")";
		}
		db2Jar.setPath(path);
	}

	/**
	 * Table selection is already handled by the anonymous listener added when the table was
	 * created; this adds the composite itself as the listener of the table and of each button.
	 */
	public void addListeners()
	{
		if (jarsTable != null)
		{
			jarsTable.addSelectionListener(this);
		}
		if (this.addButton != null)
		{
			addButton.addSelectionListener(this);
		}
		if (this.changeButton != null)
		{
			changeButton.addSelectionListener(this);
		}
		if (this.removeButton != null)
		{
			removeButton.addSelectionListener(this);
		}
		if (this.moveUpButton != null)
		{
			moveUpButton.addSelectionListener(this);
		}

		if (this.moveDownButton != null)
		{
			moveDownButton.addSelectionListener(this);
		}


	}



	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetSelected(SelectionEvent e)
	{

		// Routes each event by its source widget to the matching handler; events from any other
		// source are ignored.
		Object source = e.getSource();
		if (source.equals(this.jarsTable))
		{
			setButtonState();
		}
		else if (source.equals(this.addButton))
		{
			onAddButtonSelected();
		}
		else if (source.equals(this.changeButton))
		{
			onChangeButtonSelected();
		}
		else if (source == removeButton)
		{
			onRemoveButtonSelected();
		}
		else if (source == moveUpButton)
		{
			onMoveUpButtonSelected();
		}
		else if (source == moveDownButton)
		{
			onMoveDownButtonSelected();
		}
	}

	/*
	 * (non-Javadoc)
	 * @see org.eclipse.swt.events.SelectionListener#widgetDefaultSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	public void widgetDefaultSelected(SelectionEvent e)
	{

	}


	/**
	 * No entry is added here: after OK, the viewer is refreshed from javaPathList, the list that
	 * was passed to the dialog.
	 */
	public void onAddButtonSelected()
	{
		JarFileSelectionDialog jarFileDlg = new JarFileSelectionDialog(
		        RoutinesCoreUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), project, this.javaPathList);
		jarFileDlg.setSelectedJarFilename(this.selectedJarFilename);
		jarFileDlg.open();
		if (jarFileDlg.getReturnCode() == Dialog.OK)
		{
			this.jarsTableViewer.refresh();
			// Selects the first row, which enables the row buttons in the setButtonState call that
			// follows.
			jarsTableViewer.getTable().select(0);
			setButtonState();

			//fire notifyListChanged event
			fireNotifyListChanged(new ListDataEvent(this, ListDataEvent.INTERVAL_ADDED, 
			                                        javaPathList.size() - 1, javaPathList.size() - 1));
			if (db2Jar != null)
			{
				copyMultipleJarsToDB2Jar(db2Jar);
			}
		}


	}

	public void onChangeButtonSelected()
	{

		// The selected row index tells the dialog which entry of javaPathList to edit.
		JarFileSelectionDialog jarFileDlg = new JarFileSelectionDialog(
		        RoutinesCoreUIPlugin.getDefault().getWorkbench().getActiveWorkbenchWindow().getShell(), project, this.javaPathList, jarsTableViewer.getTable().getSelectionIndex());
		jarFileDlg.setSelectedJarFilename(this.selectedJarFilename);
		jarFileDlg.open();
		if (jarFileDlg.getReturnCode() == Dialog.OK)
		{
			jarsTableViewer.refresh();

			setButtonState();

			//fire notifyListChanged event
			fireNotifyListChanged(new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 
			                                        jarsTableViewer.getTable().getSelectionIndex(), jarsTableViewer.getTable().getSelectionIndex()));

			if (db2Jar != null)
			{
				copyMultipleJarsToDB2Jar(db2Jar);
			}
		}

	}

	public void onRemoveButtonSelected()
	{

		// Assumes a row is selected; setButtonState enables Remove only when one is.
		int selectedRow = jarsTableViewer.getTable().getSelectionIndex();
		javaPathList.remove(selectedRow);
		jarsTableViewer.refresh();

		// The selection is reset to row 0 after the removal; the interval reported is the
		// removed row, captured before the list changed.
		jarsTableViewer.getTable().select(0);
		setButtonState();

		//fire notifyListChanged event
		fireNotifyListChanged(new ListDataEvent(this, ListDataEvent.INTERVAL_REMOVED, 
		                                        selectedRow, selectedRow));
		if (db2Jar != null)
		{
			copyMultipleJarsToDB2Jar(db2Jar);
		}
	}

	public void onMoveUpButtonSelected()
	{
		// A first row (0), or no selection (-1), fails the check below, so nothing moves.
		int selectedRow = jarsTableViewer.getTable().getSelectionIndex();
		if (selectedRow > 0)
		{
			// Moves the entry up one row by removing it and reinserting it at the index above.
			MJPath mjPath = (MJPath)javaPathList.get(jarsTableViewer.getTable().getSelectionIndex());
			javaPathList.remove(selectedRow);
			javaPathList.add(selectedRow - 1, mjPath);
			jarsTableViewer.refresh();
			setButtonState();

			//fire notifyListChanged event
			fireNotifyListChanged(new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 
			                                        selectedRow - 1, selectedRow));
			if (db2Jar != null)
			{
				copyMultipleJarsToDB2Jar(db2Jar);
			}

		}
	}

	public void onMoveDownButtonSelected()
	{
		int selectedRow = jarsTableViewer.getTable().getSelectionIndex();
		// The last row fails this check, since it cannot move further down.
		if (selectedRow < javaPathList.size() - 1)
		{
			// Captures the viewer's selection before the list changes and applies it again after
			// the entry moves.
			ISelection sel = jarsTableViewer.getSelection();
			MJPath mjPath = (MJPath)javaPathList.get(jarsTableViewer.getTable().getSelectionIndex());
			javaPathList.remove(selectedRow);
			javaPathList.add(selectedRow + 1, mjPath);
			jarsTableViewer.setSelection(sel);
			jarsTableViewer.refresh();
			setButtonState();

			//fire notifyListChanged event
			fireNotifyListChanged(new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 
			                                        selectedRow, selectedRow + 1));
			if (db2Jar != null)
			{
				copyMultipleJarsToDB2Jar(db2Jar);
			}
		}

	}



	/**
	 * Add a listener for list change notification events 
	 * @param listChangeListener The listener to add
	 */
	public void addListChangeListener(ListChangeListener listChangeListener)
	{
		// The same listener can be added more than once; it is then notified once for each time it
		// was added.
		myActionNotifierList.add(listChangeListener);
	}

	/** 
	 * Notifies the registered listeners of a list change
	 * @param listDataEvent The event to pass to listeners
	 */
	private void fireNotifyListChanged(ListDataEvent listDataEvent)
	{
		for (Iterator itListeners = myActionNotifierList.iterator(); itListeners.hasNext();)
		{
			ListChangeListener listChangeListener = (ListChangeListener)itListeners.next();
			if (myActionNotifierList.contains(listChangeListener))
			{
				listChangeListener.listChanged(listDataEvent);
			}
		}
	}


	/**
	 * Expects the viewer input to be an ArrayList and returns its current entries as an array each
	 * time the viewer asks.
	 */
	public class MJTableContentProvider implements IStructuredContentProvider
	{
		public Object[] getElements(Object inputElement)
		{
			return ((ArrayList)inputElement).toArray();
		}

		public void dispose()
		{

		}

		public void inputChanged(Viewer viewer, Object oldInput,
		        Object newInput)
		{

		}

	}

	/**
	 * Column 0 shows the target jar and column 1 the class reference, matching the order of the
	 * header columns; any other column index gets null text.
	 */
	public class MJTableLabelProvider extends LabelProvider implements
	        ITableLabelProvider
	{
		public String getColumnText(Object object, int columnIndex)
		{
			String text = null;
			if (columnIndex == 0)
			{
				text = ((MJPath)object).getTargetJar();
			}
			if (columnIndex == 1)
			{
				text = ((MJPath)object).getClassReferencePattern();
			}

			return text;
		}

		/**
		 * No icons are shown in either column.
		 */
		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}
	}

	/**
	 * Splits the table width between the columns in a 1:2 ratio.
	 */
	public void resetColumnWidths()
	{
		// The relative share of each column: the first gets 1 part and the second 2.
		int[] weights =
		{
		        1, 2
		};
		int weightsum = 0; //sum of weights

		for (int i = 0; i < weights.length; i++)
		{
			weightsum += weights[i];
		}

		TableColumn[] cols = jarsTable.getColumns();
		int count = Math.min(weights.length, cols.length);
		int tablewidth = jarsTable.getSize().x;

		for (int i = 0; i < count; i++)
		{
			// Integer division truncates; a 300-pixel table gives widths of 100 and 200, while a
			// 100-pixel table gives 33 and 66, leaving one pixel unassigned.
			cols[i].setWidth(tablewidth * weights[i] / weightsum);
		}
	}

	/**
	 * The getters below return the composite's own widgets, so callers can adjust or listen to
	 * them directly.
	 */
	public Button getAddButton()
	{
		return addButton;
	}


	public Button getChangeButton()
	{
		return changeButton;
	}


	public Table getJarsTable()
	{
		return jarsTable;
	}


	public Button getMoveDownButton()
	{
		return moveDownButton;
	}


	public Button getMoveUpButton()
	{
		return moveUpButton;
	}


	public Button getRemoveButton()
	{
		return removeButton;
	}
}
