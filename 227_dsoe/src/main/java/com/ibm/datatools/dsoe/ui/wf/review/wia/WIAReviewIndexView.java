/*
 * Shows the recommended indexes for the tables picked in the shared analysis model as a checkbox
 * table, with a toolbar, a drop-down and a context menu of index actions. Property changes drive
 * it: a change of selected or highlighted data from another source is copied into the model's
 * selected tables, and a change of selected tables builds the widgets once and reloads the rows.
 * After the first load, rows already checked stay checked and the new recommendations of newly
 * added tables are checked as well. Every check or selection change re-applies the rule for
 * dropped existing indexes, then writes the checked and highlighted rows back to the model.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wia;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.impl.BaseActionManager;
import com.ibm.datatools.dsoe.common.ui.impl.IBaseAction;
import com.ibm.datatools.dsoe.common.ui.impl.UIConfig;
import com.ibm.datatools.dsoe.common.ui.impl.UIContextHelper;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.common.util.CommonLogger;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.ViewModelFactory;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.WIAActionFactory;
import com.ibm.datatools.dsoe.wcc.Workload;
import com.ibm.datatools.dsoe.wia.common.CommonIndex;
import com.ibm.datatools.dsoe.wia.common.CommonRecommendation;
import com.ibm.datatools.dsoe.wia.common.CommonWIAInfo;
import com.ibm.datatools.dsoe.wia.common.WIADropExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAExistingIndex;
import com.ibm.datatools.dsoe.wia.common.WIAInfoType;
import com.ibm.datatools.dsoe.wia.common.WIATable;
import com.ibm.datatools.dsoe.wia.zos.WIAUserScenario;
import com.ibm.datatools.dsoe.wia.zos.WorkloadIndexAnalysisInfoForZOS;

import java.beans.PropertyChangeEvent;
import java.util.Collection;
import java.util.HashSet;

import org.eclipse.jface.viewers.CheckboxTableViewer;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.KeyEvent;
import org.eclipse.swt.events.KeyListener;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.MouseListener;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Menu;

public class WIAReviewIndexView extends WIAReviewSubView
{

	private static CommonLogger log = CommonLogger.getLogger(WIAReviewIndexView.class);

	/**
	 * Stays null until buildContent runs; once it is set, buildContent returns early, so the
	 * widgets are built only once.
	 */
	private CheckboxTableViewer tableViewer;

	/**
	 * data has been initialized once.
	 */
	private boolean dataInited = false;

	public WIAReviewIndexView(Object parent, Context context, UIConfig config)
	{
		super(parent, context, config);
	}

	public void propertyChange(PropertyChangeEvent event)
	{
		// Events raised by the model itself are skipped, so only selection changes that come from
		// other views are copied into the model's selected tables.
		super.propertyChange(event);
		// selectedData --> selectedTable
		if ("selectedData".equals(event.getPropertyName()) && event.getSource() != getIABusinessModel())
			getIABusinessModel().setSelTables((Object[]) event.getNewValue());

		if ("hightedData".equals(event.getPropertyName()) && event.getSource() != getIABusinessModel())
			getIABusinessModel().setSelTables((Object[]) event.getNewValue());

		// buildContent runs first because updateData uses the viewer; both return early when the
		// model has no domain object.
		if ("selTables".equals(event.getPropertyName()))
		{
			buildContent((Composite) getPeer());
			updateData(getIABusinessModel(), event);
		}
	}

	public void updateData(Object model)
	{
		updateData(model, null);
	}

	/**
	 * When event is null, only the input is replaced and the method returns, so check states, the
	 * empty-table reset and the license status are left unchanged.
	 */
	public void updateData(Object model, PropertyChangeEvent event)
	{

		if (getIABusinessModel().getDomainObj() == null)
		{
			log.warn("the selected table is null");
			return;
		}

		Collection<CommonRecommendation> value = getIABusinessModel().getSelTableRecomIndex();
		if (value != null)
		{
			tableViewer.setInput(value);

			if (event == null)
				return;

			Object[] oldSelObj = getIABusinessModel().getSelectedData();
			// Example: selected tables go from [T1] to [T1, T2]. The checked set is the previously
			// checked data plus T2's new recommendations, and the HashSet drops duplicates.
			if (dataInited)
			{
				// newTable is the table that be manually selected in the table view.
				Object[] newTable = findNewSelectedTable(event);
				@SuppressWarnings("unchecked")
				Collection<Object> newSelObj = new HashSet();

				// Null means the old or new value was missing or not an array, so all selected
				// tables are used. An empty array is not null, so when no table was added only the
				// old checks are kept.
				if (newTable == null)
					newTable = getIABusinessModel().getSelTables();
				
				if(oldSelObj != null)
					for(Object object : oldSelObj)
						newSelObj.add(object);
				
				for (Object tbObj : newTable)
				{
					if (tbObj instanceof WIATable)
					{
						newSelObj.addAll(findNewCreateRcmd((WIATable)tbObj));
					}
				}
				TableViewerHelper.select(tableViewer, newSelObj.toArray());
			}
			else
			{
				// On the first load, the model's selected data is applied unchanged.
				TableViewerHelper.select(tableViewer, oldSelObj);
				dataInited = true;
			}

			// selectedData default been checked.
			updateIndexCheckBox();

		}

		// An empty table resets the model to its initial status and clears the highlighted data.
		if (tableViewer.getTable().getItemCount() < 1)
		{
			// table is empty
			getIABusinessModel().setStatus(this.STATUS_INIT);
			getIABusinessModel().setHightedData(null);
		}

		// The license status is recomputed on every load that has an event.
		if (isLicEnabled())
			getIABusinessModel().setLicStatus(LIC_STATUS_ENABLED);
		else
			getIABusinessModel().setLicStatus(LIC_STATUS_DISABLED);

	}

	/**
	 * True only for z/OS analysis info whose user scenario is house cleaning; any other info type
	 * gives false.
	 */
	private boolean isHC()
	{
		CommonWIAInfo wiaInfo = getIABusinessModel().getWiaInfo();
		if (wiaInfo instanceof WorkloadIndexAnalysisInfoForZOS)
		{
			if (((WorkloadIndexAnalysisInfoForZOS) wiaInfo).getUserScenario() == WIAUserScenario.HOUSE_CLEANING)
				return true;
			else
				return false;
		}
		else
			return false;
	}

	/**
	 * @return table.getModifiedIndexes + table.getRecommendedIndexes <br>
	 * or<br>
	 * table.getAllRecommendations
	 */
	private Collection<CommonRecommendation> findNewCreateRcmd(WIATable table)
	{
		// In house cleaning every recommendation counts as new. Otherwise recommended and modified
		// indexes are merged into one set, so an index that appears in both is counted once.
		if (isHC())
			return table.getAllRecommendations();
		else
		{
			HashSet<CommonRecommendation> ret = new HashSet<CommonRecommendation>();
			ret.addAll(table.getRecommendedIndexes());
			ret.addAll(table.getModifiedIndexes());
			return ret;
		}
	}

	/**
	 * Find the new selected table.
	 * 
	 * @param event
	 * @return the new selected table.
	 */
	private Object[] findNewSelectedTable(PropertyChangeEvent event)
	{
		// Returns the elements of the new array that are not in the old one, compared by equals.
		// Example: old [T1, T2] and new [T2, T3] give [T3]. It returns null when either value is
		// missing or is not an Object[].
		Object oldVal = event.getOldValue();
		Object newVal = event.getNewValue();
		if (oldVal == null || newVal == null)
			return null;

		if (!(oldVal instanceof Object[]))
			return null;

		if (!(newVal instanceof Object[]))
			return null;

		HashSet<Object> set = new HashSet<Object>();
		for (Object oldObj : (Object[]) oldVal)
			set.add(oldObj);

		HashSet<Object> ret = new HashSet<Object>();
		for (Object newObj : (Object[]) newVal)
		{
			if (!set.contains(newObj))
				ret.add(newObj);
		}

		return ret.toArray();
	}

	public void buildContent(Composite panel)
	{
		if (getIABusinessModel().getDomainObj() == null)
			return;

		if(tableViewer != null)
			return;
		
		buildToolBar(panel);

		buildIndexTable(panel);

		WidgetHelper.setChildrenBackground(panel);
	}

	private void buildToolBar(Composite panel)
	{
		// The toolbar holds the recommendation button bar, the "more actions" label and the combo
		// drop-down in one grid row.
		Composite toolbarComp = new Composite(panel, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.numColumns = 4;
		layout.marginTop = 0;
		layout.marginHeight = 0;
		toolbarComp.setLayout(layout);
		toolbarComp.setBackground(toolbarComp.getParent().getBackground());

		WIAActionFactory.createRecommendatoinIndexButtonBar(toolbarComp, getContext(), isContainWAPC(),
				isContainChangeConstrains());

		Label label = new Label(toolbarComp, SWT.NONE);
		label.setText(OSCUIMessages.MORE_ACTIONS);

		// The same action array feeds both the context menu and the combo drop-down, so the two
		// offer the same actions.
		IBaseAction[] dropDownActions = WIAActionFactory.createIADropDownActions(isContainWAPC(), isContainChangeConstrains(), false, false);
		Menu menu = BaseActionManager.createContextMenu(dropDownActions, toolbarComp, getContext());
		WIAActionFactory.createComboDropdown(toolbarComp, dropDownActions, menu, getContext(), this);
	}

	private boolean isContainWAPC()
	{
		// False when there is no TASK_ID or it is "-1". True when the WORKLOAD_ID, the detail view
		// or the current workload cannot be found. Otherwise true only when the IDs match: for
		// example, WORKLOAD_ID "12" and a workload with ID 12 give "12".equals("12").
		CommonWIAInfo info = (CommonWIAInfo) getIABusinessModel().getDomainObj();
		String taskId = info.getParameters().getProperty("TASK_ID");
		if (taskId == null || "-1".equals(taskId))
			return false;
		else
		{
			String wlId = info.getParameters().getProperty("WORKLOAD_ID");
			if (wlId == null)
				return true;

			WIAReviewDetailView view = (WIAReviewDetailView) this.getContext().find(WIAReviewDetailView.class.getName());
			if (view == null)
				return true;

			Workload wl = getIABusinessModel().getCurrentWorkload(view.getContext());
			if (wl == null)
				return true;

			return wlId.equals(String.valueOf(wl.getId()));
		}

	}

	private void buildIndexTable(Composite panel)
	{
		// The columns depend on the database type and on whether the run is house cleaning.
		TableViewModel viewModel = ViewModelFactory.getRecomIndexViewModel(getIABusinessModel().getDatabaseType(), getIABusinessModel()
				.isHouseCleaning());

		tableViewer = TableViewerHelper.createCheckboxTableViewer(panel, viewModel);

		tableViewer.getTable().setLayoutData(GUIUtil.createGrabBoth());

		WIAActionFactory.createIndexContextMenu(tableViewer.getTable(), getContext(), isContainWAPC(), isContainChangeConstrains());

		// SWT also fires selection events when a checkbox is toggled, so every check change
		// re-applies the drop-index rule and updates the model.
		tableViewer.getTable().addSelectionListener(new SelectionListener()
		{
			public void widgetDefaultSelected(SelectionEvent e)
			{
			}

			public void widgetSelected(SelectionEvent e)
			{
				updateIndexCheckBox();
			}
		});

		tableViewer.getTable().addMouseListener(new MouseListener()
		{

			public void mouseDoubleClick(MouseEvent e)
			{
				// A double-click asks for the SQL related to the current model, through the
				// context's event dispatcher.
				UIContextHelper.getEventDispatcher(getContext()).sendEvent("showRelatedSQLSingle",
						UIContextHelper.getModel(getContext()), getContext());
			}

			public void mouseDown(MouseEvent e)
			{
			}

			public void mouseUp(MouseEvent e)
			{
			}
		});

		tableViewer.getTable().addKeyListener(new KeyListener()
		{

			public void keyPressed(KeyEvent e)
			{
				if (e.character == SWT.CR)
					System.out.println("key enter");

			}

			public void keyReleased(KeyEvent e)
			{

			}
		});

		// Publishes the viewer in the context under "tableViewer" so other components can reach
		// it.
		getContext().put("tableViewer", tableViewer);

	}

	private void updateIndexCheckBox()
	{
		// a dropped existing index can only be checked when the index replacing it is checked.
		for (WIADropExistingIndex dix : ((CommonWIAInfo) getIABusinessModel().getDomainObj()).getDropExistingIndexes())
		{
			// The replacement is matched against the checked rows by identity, not by equals.
			CommonIndex indexReplacedBy = dix.getIndexReplacedBy();
			boolean replaceByChecked = false;
			for (Object obj : tableViewer.getCheckedElements())
			{
				if (obj == indexReplacedBy)
					replaceByChecked = true;
			}

			// The grayed state is read before it changes, so a row is refreshed only when its
			// grayed state actually flips.
			boolean grayed = tableViewer.getGrayed(dix);
			// if replace by index is not checked and the index is a new index, gray it and uncheck it
			if (!replaceByChecked && !(indexReplacedBy instanceof WIAExistingIndex) && indexReplacedBy != null)
			{
				// A dropped index whose replacement is a new, unchecked index is grayed and
				// unchecked. When the replacement is null or an existing index, the row is
				// ungrayed.
				tableViewer.setGrayed(dix, true);
				tableViewer.setChecked(dix, false);
				if (!grayed)
					tableViewer.refresh(dix);

			}
			else // otherwise ungray it
			{
				tableViewer.setGrayed(dix, false);
				if (grayed)
					tableViewer.refresh(dix);
			}
		}

		// Runs after the gray/uncheck pass, so the model never receives a dropped index that was
		// just unchecked. An empty selection is stored as null.
		getIABusinessModel().setSelectedData(tableViewer.getCheckedElements());
		ISelection hightedItem = tableViewer.getSelection();
		getIABusinessModel().setHightedData(hightedItem.isEmpty() ? null : hightedItem);

	}

	/**
	 * True only for the WIA_ZOS and CHANGE_CHONSTRAIN_ZOS info types.
	 */
	private boolean isContainChangeConstrains()
	{
		CommonWIAInfo info = (CommonWIAInfo) getIABusinessModel().getDomainObj();
		WIAInfoType infoType = info.getInfoType();

		if (infoType == WIAInfoType.WIA_ZOS || infoType == WIAInfoType.CHANGE_CHONSTRAIN_ZOS)
			return true;
		else
			return false;
	}

}
