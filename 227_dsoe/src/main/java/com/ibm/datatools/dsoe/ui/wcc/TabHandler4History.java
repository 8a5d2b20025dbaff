/*
 * Shows a workload's run history in a collapsible section holding a refresh toolbar and a
 * six-column sortable table of Properties rows. The editor calls createPartControl once to build
 * the widgets, then update() whenever the tab must sync. update() compares the editor's current
 * subsystem, its connection and the workload against cached copies and, on any difference, clears
 * the table and runs a ListHistoryRecordAction with this handler. The refresh button runs the same
 * load without that check. Inner classes supply cell text, the row array and per-column ordering,
 * with one sorter object kept per column.
 */
package com.ibm.datatools.dsoe.ui.wcc;

import com.ibm.datatools.dsoe.dbconfig.ui.actions.Subsystem;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.model.impl.ProjectModelWCC;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.ImageEntry;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.Properties;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerSorter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.forms.widgets.Section;

public class TabHandler4History extends WorkloadViewTabHandler
{
	private Composite top;
	private Section viewHistorySection;
	private Composite viewHistoryFrame;
	/**
	 * Package-visible, like historyData, so other classes in this package can reach the viewer and
	 * the rows; this class only creates or clears them and never fills them.
	 */
	TableViewer historyTableViewer;
	private HistoryTableViewerSorter ts1;// start
	private HistoryTableViewerSorter ts2;// stop
	private HistoryTableViewerSorter ts3;// elasped time
	private HistoryTableViewerSorter ts4;// event
	private HistoryTableViewerSorter ts5;// status
	private HistoryTableViewerSorter ts6;// owner

	private Table hisotrTable;
	Properties[] historyData;

	/**
	 * These header texts are also the Properties keys that the label provider and sorters read,
	 * and their order fixes column indexes 0 to 5.
	 */
	private final String[] COLUMN_NAMES = { OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START,
			OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP,
			OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_ELAPSEDTIME,
			OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT,
			OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS,
			OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER };
	//Cached so that we know when the selected subsystem has changed and the history must be reloaded.
	private Subsystem			   subsystem;

	//The connection comes from the subsystem. It is cached so that a changed connection triggers a reload of the data.
	private Connection   connection;
	/**
	 * Cached like subsystem; a different workload object also forces update() to reload.
	 */
	private Workload     workload;
	
	//the toolbar for this view. 
	private ToolBar hToolbar;
	private ToolItem	 refreshToolItem;

	
	/**
	 * Create the part control for this tab.
	 * 
	 * @param parent
	 *            Composite
	 * @param parentpart
	
	 *            WCCEditor
	 * @return control Composite
	 */
	public Composite createPartControl(Composite parent,
			WCCEditor parentpart, ProjectModelWCC model)
	{
       
		this.projectModel = model;
		this.parentTabView = parentpart;
		top = new Composite(parent, SWT.NONE);
		top.setLayout(new GridLayout());
		//Create the history section
		viewHistorySection = new Section(top, SWT.SHADOW_IN
				| Section.TWISTIE | Section.TITLE_BAR);
		viewHistorySection.setExpanded(false);
		//Create the content of this section
		viewHistoryFrame = new Composite(viewHistorySection, SWT.NONE);
		createHistoryFrame(viewHistoryFrame);
		GUIUtil.createSection(viewHistorySection,OSCUIMessages.WORKLOAD_HISTORYTAB_TITLE, viewHistoryFrame);

		GridData data = new GridData(GridData.FILL_BOTH);
		data.grabExcessHorizontalSpace = true;
		data.grabExcessVerticalSpace = true;
		viewHistorySection.setLayoutData(data);

		parentTabView.getSite().getWorkbenchWindow().getWorkbench()
				.getHelpSystem()
				.setHelp(top, "com.ibm.datatools.dsoe.ui.history");

		return top;
	}

	/**
	 * Create the view history frame for this tab.
	 * 
	 * @param parent
	 *            Composite
	 *            
	 */
	private void createHistoryFrame(Composite parent)
	{
		GridLayout layout = new GridLayout();
		parent.setLayout(layout);
		GUIUtil.createLabel(parent,OSCUIMessages.WORKLOAD_HISTORYTAB_DESC);

		
	    //Create the toolbar     
		hToolbar = new ToolBar(parent,SWT.HORIZONTAL|SWT.FLAT|SWT.RIGHT);
		
		//Refresh button
		refreshToolItem = new ToolItem(hToolbar, SWT.FLAT);
		
		refreshToolItem.setText(OSCUIMessages.WORKLOADVIEW_WORKLOADLIST_REFRESH);
		// Reloads without comparing cached state and leaves the cached subsystem and workload as
		// they are; only the cached connection is refreshed.
		refreshToolItem.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{
				//store the current used connection in the cache.
				if (parentTabView.getCurrentWorkload() == null || parentTabView.getCurrentSubsystem()== null
						|| parentTabView.getCurrentSubsystem().isEnabled() == false
						|| !parentTabView.getCurrentSubsystem().isEnabled("WCC"))
				{
					hisotrTable.removeAll();
					historyData = null;
				}
				else
				{
					
					connection = parentTabView.getCurrentSubsystem().getConnection();
					
					// Rows are dropped before the action runs, so a load that adds nothing leaves
					// an empty table rather than stale rows.
					hisotrTable.removeAll();
					historyData = null;
					
					// TabHandler4History.this is needed because a plain this here would be the
					// listener.
					ListHistoryRecordAction listAction = new ListHistoryRecordAction(
							parentTabView,TabHandler4History.this);
					listAction.run();
					
					
				}
				
			}

		});
		refreshToolItem.setImage(ImageEntry.createImage("Refresh.gif"));
		
		historyTableViewer = new TableViewer(parent, SWT.SINGLE | SWT.UP
				| SWT.BORDER | SWT.FULL_SELECTION);
		historyTableViewer.setLabelProvider(new HistoryTableLabelProvider());
		historyTableViewer.setContentProvider(new HistoryTableContentProvider());

		ts1 = new HistoryTableViewerSorter(HistoryTableViewerSorter.START);
		ts2 = new HistoryTableViewerSorter(HistoryTableViewerSorter.STOP);
		ts3 = new HistoryTableViewerSorter(
				HistoryTableViewerSorter.ELASPEDTIME);
		ts4 = new HistoryTableViewerSorter(HistoryTableViewerSorter.EVENT);
		ts5 = new HistoryTableViewerSorter(HistoryTableViewerSorter.STATUS);
		ts6 = new HistoryTableViewerSorter(HistoryTableViewerSorter.OWNER);
		hisotrTable = historyTableViewer.getTable();
		hisotrTable.setToolTipText("");
		hisotrTable.setHeaderVisible(true);
		hisotrTable.setLinesVisible(true);

		GridData data = new GridData(GridData.FILL_BOTH);
		// Sized for about four rows; FILL_BOTH lets it grow with the section.
		data.heightHint = hisotrTable.getItemHeight() * 4;
		hisotrTable.setLayoutData(data);
		for (int i = 0, n = COLUMN_NAMES.length; i < n; i++)
		{
			TableColumn column = new TableColumn(hisotrTable, SWT.NONE);
			column.setText(COLUMN_NAMES[i]);
			final int index = i;
			column.addSelectionListener(new SelectionAdapter()
			{

				public void widgetSelected(SelectionEvent e)
				{

					HistoryTableViewerSorter currentSorter = (HistoryTableViewerSorter) historyTableViewer
							.getSorter();
					TableColumn[] columns = hisotrTable.getColumns();

					// index is 0 to 5 because COLUMN_NAMES holds six names, so these columns never
					// reach the default branch.
					switch (index)
					{
					case 0:
						process(currentSorter, ts1, columns[index]);
						break;
					case 1:
						process(currentSorter, ts2, columns[index]);
						break;
					case 2:
						process(currentSorter, ts3, columns[index]);
						break;
					case 3:
						process(currentSorter, ts4, columns[index]);
						break;
					case 4:
						process(currentSorter, ts5, columns[index]);
						break;
					case 5:
						process(currentSorter, ts6, columns[index]);
						break;
					default:
						process(currentSorter, ts1, columns[0]);
						break;
					}
				}

				// Clicking the column that is already sorted flips its direction between 1 and -1
				// and toggles the arrow. Clicking another column installs that column's sorter
				// ascending and resets the old sorter to 1, so it starts ascending when picked
				// again. currentSorter is never null because ts1 is installed before any click.
				private void process(HistoryTableViewerSorter currentSorter,
						HistoryTableViewerSorter newSorter,
						TableColumn newColumn)
				{
					if (currentSorter.equals(newSorter))
					{
						newSorter.setDirection(newSorter.getDirection() * -1);
						if (hisotrTable.getSortDirection() == SWT.UP)
						{
							hisotrTable.setSortDirection(SWT.DOWN);
						}
						else
						{
							hisotrTable.setSortDirection(SWT.UP);
						}
						historyTableViewer.setSorter(newSorter);
					}
					else
					{
						newSorter.setDirection(1);
						historyTableViewer.setSorter(newSorter);
						hisotrTable.setSortDirection(SWT.UP);
						hisotrTable.setSortColumn(newColumn);
						currentSorter.setDirection(1);
					}
					historyTableViewer.refresh();
				}

			});

			// Columns 0 and 1 show full Timestamp strings, so they get more width.
			if (i < 2)
			{
				column.setWidth(175);
			}
			else
			{
				column.setWidth(120);
			}

		}
		// Starts on the start column ascending, matching ts1's initial direction of 1; installing
		// ts1 here also means getSorter() is never null on the first header click.
		historyTableViewer.setSorter(ts1);
		hisotrTable.setSortColumn(hisotrTable.getColumn(0));
		hisotrTable.setSortDirection(SWT.UP);

		hisotrTable.addSelectionListener(new SelectionAdapter()
		{
			public void widgetSelected(SelectionEvent e)
			{

			}
		});

	}

	/**
	 * The toolbar is refreshed on every call, but rows are reloaded only when the editor's
	 * subsystem, connection or workload differ from the cached ones.
	 */
	public void update()
	{
		top.setFocus();
       
		if(projectModel == null)
		{
			projectModel = parentTabView.pModel;
		}
		if(projectModel == null)
			return;
		
		
		
		//If the current selected subsystem/connection enabled state is changed, refresh the button enable state first.
		refreshToolbar();


		// Reload triggers: another subsystem object, the same subsystem now returning a different
		// connection, a cleared subsystem while a connection is still cached, or another workload.
		// Example: same subsystem and workload, but getConnection() yields a new object, so the
		// second test is true and the rows reload.
		if (subsystem != parentTabView.getCurrentSubsystem()
				|| (subsystem!= null && connection != subsystem.getConnection())
				|| (subsystem== null && connection != null)
				|| workload != parentTabView.getCurrentWorkload())
		{
			subsystem = parentTabView.getCurrentSubsystem();
			workload  = parentTabView.getCurrentWorkload();
			// Reset first so that the cache holds a connection only when rows were requested with
			// it.
			connection = null;
			if (parentTabView.getCurrentWorkload() == null || parentTabView.getCurrentSubsystem()== null
					|| parentTabView.getCurrentSubsystem().isEnabled() == false
					|| !parentTabView.getCurrentSubsystem().isEnabled("WCC"))
			{
				
				hisotrTable.removeAll();
				historyData = null;
			}
			else
			{
				connection = parentTabView.getCurrentSubsystem().getConnection();
				
				hisotrTable.removeAll();
				historyData = null;
				
				ListHistoryRecordAction listAction = new ListHistoryRecordAction(
						parentTabView,this);
				listAction.run();
				
				
			}
		}


	}
	/**
	 * Refresh is disabled when there is no workload, no subsystem or a disabled subsystem. The
	 * "WCC" check is left to the click handler, which then just empties the table.
	 */
	private void refreshToolbar()
	{
		
		boolean rfDisable = false;
		
		if (parentTabView.getCurrentWorkload() == null || parentTabView.getCurrentSubsystem()== null
				|| parentTabView.getCurrentSubsystem().isEnabled() == false)
		{
			rfDisable = true;
		}
		
		
		refreshToolItem.setEnabled(!rfDisable);
		
    }

	public void refresh()
	{
	}

	/**
	 * Dispose resource
	 */
	public void dispose()
	{
		// Clearing the caches means a later update() sees a change, and reloads, whenever the
		// editor has a subsystem or workload selected.
		projectModel = null;
		subsystem = null;
		connection = null;
		workload = null;
	}
	

	public void dispose(boolean isRefresh)
	{
		if(isRefresh)
		  parentTabView = null;
		this.dispose();
	}
	
	class HistoryTableLabelProvider extends LabelProvider implements
			ITableLabelProvider
	{
		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		public String getColumnText(Object element, int columnIndex)
		{
			if (element instanceof Properties)
			{
				Properties properties = (Properties) element;
				switch (columnIndex)
				{
				case 0:
					Object obj = properties
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START);
					// Timestamp.toString gives the JDBC escape form yyyy-mm-dd hh:mm:ss.fffffffff;
					// any other or missing value shows as an empty cell.
					if (obj instanceof Timestamp)
						return ((Timestamp) obj).toString();
					else
						return "";

				case 1:
					obj = properties
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP);
					if (obj instanceof Timestamp)
						return ((Timestamp) obj).toString();
					else
						return "";

				case 2:
					//Elapsed time is shown as hh:mm:ss.nnnn
					obj = properties
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START);
					if(!(obj instanceof Timestamp))
					{
						return "";
					}
					Object obj1 = properties
					.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP);
					if(!(obj1 instanceof Timestamp))
					{
						return "";
					}
					// Example: start 10:00:00.000 and stop 11:02:03.450 give dd = 3723450 ms,
					// which splits into hh = 1 with remainder 123450, mm = 2 with remainder 3450,
					// ss = 3 and dd = 450.
					long dd = ((Timestamp) obj1).getTime() - ((Timestamp) obj).getTime();
					long hh = dd / (1000 * 60 * 60);
					dd = dd % (1000 * 60 * 60);
					long mm = dd / (1000 * 60);
					dd = dd % (1000 * 60);
					long ss = dd / 1000;
					dd = dd % 1000;
					String shh = hh + "";
					// Pads single digits to two, so 1 becomes 01; hours of 100 or more keep all
					// their digits.
					if(shh.length()==1)
					{
						shh = "0"+ shh;
					}
					String smm = mm + "";
					if(smm.length()==1)
					{
						smm = "0" + smm;
					}
					String sss = ss + "";
					if(sss.length() == 1)
					{
						sss = "0" + sss;
					}
					// Joins each stamp's sub-millisecond nanos to the leftover milliseconds as
					// nanoseconds: with no sub-millisecond part, 450 ms becomes 450000000.
					long nnnn = ((Timestamp)obj1).getNanos()%1000000 - ((Timestamp)obj).getNanos()%1000000;
					nnnn = dd*1000000 + nnnn;
					String snnnn = nnnn + "";
					// Trailing zeros are stripped, so 450000000 becomes 45 and the example reads
					// 01:02:03.45; a zero fraction leaves nothing after the dot.
					while(snnnn.endsWith("0"))
					{
						snnnn = snnnn.substring(0, snnnn.length()-1);
					}
					return shh +":"+ smm +":"+ sss +"."+ snnnn;

				case 3:
					return properties
							.getProperty(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT);
				case 4:
					return properties
							.getProperty(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS);

				case 5:
					return properties
							.getProperty(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER);
				}
			}
			return null;
		}
	}

	/**
	 * Hands the viewer input back as the row array when it is a Properties[]; any other input
	 * yields null.
	 */
	class HistoryTableContentProvider implements IStructuredContentProvider
	{
		public Object[] getElements(Object inputElement)
		{
			if (inputElement instanceof Properties[])
			{
				return (Properties[]) inputElement;
			}
			else
			{
				return null;
			}
		}

		public void dispose()
		{

		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{

		}
	}

	/**
	 * Orders rows by one column's value multiplied by direction, where 1 is ascending and -1
	 * descending; START to OWNER match the column indexes.
	 */
	class HistoryTableViewerSorter extends ViewerSorter
	{
		static final int START = 0;
		static final int STOP = 1;
		static final int ELASPEDTIME = 2;
		static final int EVENT = 3;
		static final int STATUS = 4;
		static final int OWNER = 5;
		private int type;
		private int direction;

		public HistoryTableViewerSorter(int type)
		{
			this.type = type;
			this.direction = 1;
		}

		public void setDirection(int d)
		{
			this.direction = d;
		}

		public int getDirection()
		{
			return this.direction;
		}

		public int compare(Viewer viewer, Object e1, Object e2)
		{
			if (e1 instanceof Properties && e2 instanceof Properties)
			{
				Properties p1 = (Properties) e1;
				Properties p2 = (Properties) e2;

				// Each case casts the stored value to its type. Start and stop are Timestamps,
				// elapsed time is a Long under the ELAPSEDTIME key rather than the start and stop
				// values the label shows, and event, status and owner are compared as
				// case-insensitive Strings.
				switch (type)
				{
				case START:
					return ((Timestamp) p1
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START))
							.compareTo((Timestamp) p2
									.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_START))
							* direction;
				case STOP:
					return ((Timestamp) p1
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP))
							.compareTo((Timestamp) p2
									.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STOP))
							* direction;
				case ELASPEDTIME:
					return ((Long) p1
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_ELAPSEDTIME))
							.compareTo((Long) p2
									.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_ELAPSEDTIME))
							* direction;
				case EVENT:
					return ((String) p1
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT)).compareToIgnoreCase((String) p2
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_EVENT))
							* direction;
				case STATUS:
					return ((String) p1
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS)).compareToIgnoreCase((String) p2
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_STATUS))
							* direction;
				case OWNER:
					return ((String) p1
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER)).compareToIgnoreCase((String) p2
							.get(OSCUIMessages.WORKLOAD_HISTORYTAB_TABLE_OWNER))
							* direction;
				}
			}

			// Other elements or an unmatched type fall back to ViewerSorter's default comparison,
			// still scaled by direction.
			return super.compare(viewer, e1, e2) * direction;
		}

	}


}
