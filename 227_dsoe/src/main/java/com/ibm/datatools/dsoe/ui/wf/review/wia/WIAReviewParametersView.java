/*
 * Shows the recommendation parameters stored in the analysis info's configuration properties as
 * read-only widgets. A "domainObj" property change builds the widgets once and then fills them.
 * The branch comes from the model: LUW databases show a performance threshold, disk space and a
 * time limit; house-cleaning runs delegate to a read-only index-elimination tab; all others show
 * index space, an index count and a per-table index-limit table. buildContent and updateData make
 * the same checks in the same order, so updateData writes only the fields that buildContent
 * created.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia;

import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.preferences.ui.PrefConstants;
import com.ibm.datatools.dsoe.preferences.ui.impl.WIAIndexEliminationTab;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;

import java.beans.PropertyChangeEvent;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.StringTokenizer;

import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;

public class WIAReviewParametersView extends WIAReviewSubView
{

	private static CommonLogger log = CommonLogger.getLogger(WIAReviewParametersView.class);

	/**
	 * dasdSpace is created in both the LUW and the z branch, perfThreshold and timeLimit only for
	 * LUW, and indexNumber and tableViewer only for z. All of them stay null in the house-cleaning
	 * branch.
	 */
	private Text dasdSpace;
	private Text timeLimit;
	private Text perfThreshold;
	/**
	 * Created only in the house-cleaning branch; once set, it stops buildContent from building
	 * again.
	 */
	private WIAIndexEliminationTab wiaIndexEliminationTab;
	private Text indexNumber;
	private TableViewer tableViewer;

	public WIAReviewParametersView(Object parent, Context context, UIConfig config)
	{
		super(parent, context, config);
	}

	public void propertyChange(PropertyChangeEvent event)
	{
		super.propertyChange(event);
		if ("domainObj".equals(event.getPropertyName()))
		{
			buildContent((Composite) getPeer());
			// The argument is ignored; updateData reads everything from the model.
			updateData(null);
		}
	}

	public void updateData(Object data)
	{
		CommonWIAInfo wiaf = (CommonWIAInfo) getIABusinessModel().getDomainObj();
		// Without analysis info, its tables or its configurations, no widget is touched.
		if (wiaf == null || wiaf.getTables() == null)
		{
			log.warn("the domain model is null");
			return;
		}
		Properties props = wiaf.getConfigurations();
		if (props == null)
		{
			log.warn("wiaf.getConfigurations() is null.");
			return;
		}

		if (getIABusinessModel().getDatabaseType() == DatabaseType.DB2LUW)
		{
			dasdSpace.setText(StringUtils.valueOf(props.getProperty("SPACE_LIMIT")));
			// A SPACE_LIMIT of "-1" is replaced by the default display text; any other value is
			// shown as stored.
			if ("-1".equals(props.getProperty("SPACE_LIMIT")))
			{
				dasdSpace.setText(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY);
			}

			String value = props.getProperty("TIME_LIMIT");

			// A TIME_LIMIT of "0" is shown as the default display text instead of the number.
			if ("0".equalsIgnoreCase(value))
			{
				timeLimit.setText(PrefConstants.QIA_PAGE_DISK_DEFAULT_VALUE_DISPLAY);
			}
			else
			{
				timeLimit.setText(StringUtils.valueOf(value));
			}

			perfThreshold.setText(StringUtils.valueOf(props.getProperty("PERFORMANCE_GAIN_THRESHOLD")));
		}
		else if (getIABusinessModel().isHouseCleaning())
		{
			wiaIndexEliminationTab.load(props);
		}
		else
		{
			updateData4Z(props);
		}
	}

	private void updateData4Z(Properties props)
	{
		dasdSpace.setText(StringUtils.valueOf(props.getProperty("IXSPACE")));
		// An IXSPACE of "-1" is shown as the "no limit" message.
		if ("-1".equals(props.getProperty("IXSPACE")))
		{
			dasdSpace.setText(OSCUIMessages.WORKLOAD_IATAB_OPTION_NO_LIMIT);
		}
		indexNumber.setText(StringUtils.valueOf(props.getProperty("MAX_IX_PER_TABLE")));
		processIxList(props.getProperty("MAX_IX_LIST"));
	}

	/**
	 * Each ';'-separated entry has the form creator.name:number. The creator is the text before
	 * the first '.', and the name runs from there to the first ':' after it. Example: "SYSADM.T1 :
	 * 5;BAD;A.:3;A.B.C:2" gives (SYSADM, T1, 5) and (A, B.C, 2). "BAD" has no '.', and "A.:3" has
	 * an empty name, so both are dropped. A null list gives an empty table.
	 */
	private void processIxList(String list)
	{
		if (list == null)
			list = "";
		StringTokenizer st = new StringTokenizer(list, ";");

		List result = new ArrayList();
		while (st.hasMoreTokens())
		{
			String token = st.nextToken().trim();
			int pos = token.indexOf(".");
			if (pos >= 0)
			{
				String creator = token.substring(0, pos).trim();
				int pos2 = token.indexOf(":", pos);
				if (pos2 >= 0)
				{
					String name = token.substring(pos + 1, pos2).trim();
					String value = token.substring(pos2 + 1).trim();
					if (!"".equals(creator) && !"".equals(name) && !"".equals(value))
						result.add(new TableIndex(creator.trim(), name.trim(), value.trim()));
				}
			}
		}
		// The array is typed TableIndex[] because the content provider accepts only that type.
		tableViewer.setInput(result.toArray(new TableIndex[result.size()]));
	}

	public void buildContent(Composite panel)
	{
		if (getIABusinessModel().getDomainObj() == null)
			return;

		// dasdSpace marks a built LUW or z layout, and wiaIndexEliminationTab marks a built
		// house-cleaning layout.
		if (dasdSpace != null || wiaIndexEliminationTab != null) // content is built only once
			return;

		Group group = new Group(panel, SWT.NONE);
		group.setText(OSCUIMessages.WIA_TAB_SECTION_RECOMMEND_PARAMETER);
		GridLayout layout = new GridLayout();
		group.setLayout(layout);
		group.setLayoutData(GUIUtil.createGrabHorizon());

		if (getIABusinessModel().getDatabaseType() == DatabaseType.DB2LUW)
		{
			buildContentForLUW(group);
		}
		else if (getIABusinessModel().isHouseCleaning())
		{
			buildContentForHouseCleaning(group);
		}
		else
		{
			buildContentForZ(group);
		}

		WidgetHelper.setChildrenBackground(panel);
	}

	private void buildContentForLUW(Composite panel)
	{
		Composite temp = new Composite(panel, SWT.NONE);

		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		temp.setLayoutData(data);

		GridLayout layout = new GridLayout();
		// Each row is a label, a read-only field and a unit label. The time-limit row has no unit,
		// so a spacer fills its third cell.
		layout.numColumns = 3;
		layout.marginLeft = 20;
		temp.setLayout(layout);

		Label label = new Label(temp, SWT.LEFT);
		label.setText(OSCUIMessages.WIA_OPTION_IMPROVE_THRESHOLD);

		perfThreshold = new Text(temp, SWT.RIGHT | SWT.READ_ONLY);
		perfThreshold.setEditable(false);
		data = new GridData();
		data.widthHint = 80;
		perfThreshold.setLayoutData(data);

		label = new Label(temp, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_IATAB_LABEL_PERCENT);

		label = new Label(temp, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_IATAB_OPTION_DASD);

		dasdSpace = new Text(temp, SWT.RIGHT | SWT.READ_ONLY);
		dasdSpace.setEditable(false);
		data = new GridData();
		data.widthHint = 80;
		dasdSpace.setLayoutData(data);

		label = new Label(temp, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_IATAB_OPTION_MB_LABEL);

		label = new Label(temp, SWT.LEFT);
		label.setText(OSCUIMessages.WIA_OPTION_TIME_LIMIT);

		timeLimit = new Text(temp, SWT.RIGHT | SWT.READ_ONLY);
		timeLimit.setEditable(false);
		data = new GridData();
		data.widthHint = 80;
		timeLimit.setLayoutData(data);

		GUIUtil.createSpacer(temp);
	}

	private void buildContentForZ(Composite panel)
	{
		GUIUtil.createLabel(panel, OSCUIMessages.WORKLOAD_IATAB_OPTION_DESC);

		Composite temp = new Composite(panel, SWT.NONE);

		GridData data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		temp.setLayoutData(data);

		GridLayout layout = new GridLayout();
		layout.numColumns = 3;
		layout.marginLeft = 20;
		temp.setLayout(layout);

		Label label = new Label(temp, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_IATAB_OPTION_DASD);

		// Unlike the LUW fields, these are bordered and rely only on the READ_ONLY style.
		dasdSpace = new Text(temp, SWT.BORDER | SWT.READ_ONLY);
		data = new GridData();
		data.widthHint = 80;
		dasdSpace.setLayoutData(data);

		label = new Label(temp, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_IATAB_OPTION_MB_LABEL);

		label = new Label(temp, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_IATAB_OPTION_INDEX_NUMBER);

		indexNumber = new Text(temp, SWT.BORDER | SWT.READ_ONLY);
		data = new GridData();
		data.widthHint = 80;
		indexNumber.setLayoutData(data);

		GUIUtil.createSpacer(temp);

		temp = new Composite(panel, SWT.NONE);
		data = new GridData(GridData.HORIZONTAL_ALIGN_BEGINNING);
		temp.setLayoutData(data);

		layout = new GridLayout();
		layout.marginLeft = 20;
		temp.setLayout(layout);

		label = new Label(temp, SWT.LEFT);
		label.setText(OSCUIMessages.WORKLOAD_IATAB_OPTION_CUSTOMIZED_TABLE_DESC);

		tableViewer = new TableViewer(temp, SWT.SINGLE | SWT.H_SCROLL | SWT.V_SCROLL | SWT.BORDER | SWT.FULL_SELECTION);
		Table table = tableViewer.getTable();
		table.setToolTipText("");
		table.setHeaderVisible(true);
		table.setLinesVisible(true);

		String[] columns = new String[] { OSCUIMessages.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_CREATOR,
				OSCUIMessages.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_NAME, OSCUIMessages.WIA_PAGE_CUSTOMIZED_IX_NUMBER_TABLE_INDEX_NUMBER };
		for (int i = 0; i < columns.length; i++)
		{
			TableColumn column = new TableColumn(table, SWT.NONE);
			column.setText(columns[i]);
			column.setWidth(150);
		}
		data = GUIUtil.createGrabBoth();
		// Reserves about six rows of height for the per-table list.
		data.heightHint = table.getItemHeight() * 6;
		table.setLayoutData(data);
		tableViewer.setContentProvider(new TableIndexContentProvider());
		tableViewer.setLabelProvider(new TableIndexLabelProvider());

		GUIUtil.createSpacer(panel);
		GUIUtil.createSpacer(panel);
	}

	private void buildContentForHouseCleaning(Composite panel)
	{
		if (wiaIndexEliminationTab == null)
		{
			wiaIndexEliminationTab = new WIAIndexEliminationTab();
			wiaIndexEliminationTab.createHousecleanTab(panel);
			// Set to read-only right after creation, so load() only displays the values.
			wiaIndexEliminationTab.setReadOnly();

			GUIUtil.createSpacer(panel);
		}
	}

	/**
	 * Holds one parsed MAX_IX_LIST entry; its three strings fill the creator, name and
	 * index-number columns.
	 */
	private class TableIndex
	{
		String creator;
		String name;
		String number;

		public TableIndex(String creator, String name, String number)
		{
			this.creator = creator;
			this.name = name;
			this.number = number;
		}
	}

	private class TableIndexContentProvider implements IStructuredContentProvider
	{
		/**
		 * Any input other than a TableIndex[] shows no rows.
		 */
		public Object[] getElements(Object element)
		{
			if (element instanceof TableIndex[])
			{
				return (TableIndex[]) element;
			}
			return new Object[0];
		}

		public void dispose()
		{
		}

		public void inputChanged(Viewer viewer, Object oldInput, Object newInput)
		{
		}
	}

	private class TableIndexLabelProvider extends LabelProvider implements ITableLabelProvider
	{

		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		/**
		 * Columns 0, 1 and 2 map to creator, name and number; any other column or element type
		 * gives an empty string.
		 */
		public String getColumnText(Object element, int columnIndex)
		{
			if (element instanceof TableIndex)
			{
				TableIndex ti = (TableIndex) element;
				if (columnIndex == 0)
					return ti.creator;
				else if (columnIndex == 1)
					return ti.name;
				else if (columnIndex == 2)
					return ti.number;
			}
			return "";
		}

	}
}
