/*
 * Shows index advisor results for review: a recommendation-count label, an improvement summary,
 * and the existing and customized index panels inherited from the base panel. createPanel builds
 * the widgets, and it must run before setInput, because update writes to the label and the
 * improvement panel. setInput stores the model and its table lists, then update refreshes every
 * panel, records the model timestamp that needRefresh compares against, and recalculates button
 * states. runWhatIf stores the customized indexes and the existing table list in the workflow
 * session, then switches to another menu item.
 */
package com.ibm.datatools.dsoe.ui.wf.review;

import com.ibm.datatools.dsoe.common.COMPONENT;
import com.ibm.datatools.dsoe.common.DSOECommonUtil;
import com.ibm.datatools.dsoe.common.da.DatabaseType;
import com.ibm.datatools.dsoe.common.da.IConnectionProvider;
import com.ibm.datatools.dsoe.common.ui.widget.EclipseHelper;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.preferences.ui.PrefConfiguration;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.detail.ProjectConnectionProvider;
import com.ibm.datatools.dsoe.ui.detail.model.IIAUIModel;
import com.ibm.datatools.dsoe.ui.model.UIIndex;
import com.ibm.datatools.dsoe.ui.model.UITable;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.project.model.IProjectModel;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.common.IndexAdvisorBasicPanel;
import com.ibm.datatools.dsoe.ui.wf.invoke.InvokeTestCandidateIndexesPanel;
import com.ibm.datatools.dsoe.ui.wf.review.wia.ImprovementPanel;
import com.ibm.datatools.dsoe.ui.wf.review.wia.model.IABusinessModel;
import com.ibm.datatools.dsoe.wia.common.QIAWIASharedMethod;

import java.sql.Connection;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.resource.JFaceResources;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Tree;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class ReviewIndexAdvisorDetailsTab extends IndexAdvisorBasicPanel {

	private Composite base;

	private ScrolledForm form;

	/**
	 * Appended after the count message in update, so setRecoText should be called before setInput
	 * or update.
	 */
	protected String recoText;

	private Label recoLabel;

	private IIAUIModel iaModel;

	/**
	 * Model timestamp taken at the end of the last update; needRefresh passes it to the model to
	 * ask whether the input changed since then.
	 */
	private Timestamp time;

	//the panel to display index improvement basic info
	private ImprovementPanel improvementPanel;

	public ReviewIndexAdvisorDetailsTab(IContext context) {
		this.context = context;
		// Sets the shared decimal scale before any panel formats numbers.
		StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
	}

	@Override
	public Composite createPanel(Composite root) {
		this.panelRoot = root;

		this.toolkit = new FormToolkit(Display.getDefault());

		form = toolkit.createScrolledForm(panelRoot);

		createRecommendationTab(form, toolkit);

		addHelp();

		return this.panelRoot;
	}

	private void createRecommendationTab(ScrolledForm form, FormToolkit toolkit) {

		this.base = form.getBody();
		GridLayout layout = new GridLayout();
		base.setLayout(layout);

		this.recoLabel = new Label(base, SWT.NONE);
		this.recoLabel.setBackground(base.getBackground());
		this.recoLabel.setText("");

		// Holds the improvement panel first and then the details panels, so they stack in that
		// order in the form body.
		Composite c = toolkit.createComposite(base, SWT.NONE);

		//limit the composite to 40% of the screen
		c.setLayoutData(GUIUtil.createGrabHorizonScreenRatio(0.4));
		c.setLayout(new GridLayout());

		//create improvement panel

		this.improvementPanel = new ImprovementPanel(true, c);
		//then the other panels
		createDetailsPanels(c, false);

		//update action button status
		updateButtonStatus();

		// Registers the form body so it follows changes to the dialog font.
		FontPropertyChangeListener.regist(JFaceResources.DIALOG_FONT, base);

	}

	@Override
	protected void addHelp() {
		// Only z/OS and LUW get a help context; other database types get none.
		if (this.context.getDatabaseType() == DatabaseType.DB2ZOS) {
			EclipseHelper.setHelp(this.panelRoot, "com.ibm.datatools.dsoe.ui.rev_db2zos_sng_indxs");
		}
		else if (this.context.getDatabaseType() == DatabaseType.DB2LUW) {
			EclipseHelper.setHelp(this.panelRoot, "com.ibm.datatools.dsoe.ui.rev_db2luw_sng_indxs");
		}
	}

	@Override
	protected void runWhatIf() {

		// Custom indexes are stored only when customized tables exist; otherwise only the
		// properties below are stored before the tab switch.
		if (this.customTableList.size() > 0) {
			//collect the indexes selected in the customized tree
			Set selectIndexSet = new HashSet();
			// Collects the indexes under the customized tree's items into the set.
			getIndexSet(this.customizedIndexPanel.getCustomizeTree().getItems(), selectIndexSet);

			// The quoting changes the selected UIIndex objects themselves, not copies.
			if (!GUIUtil.isDB2z(context)) { //for LUW, the index is firstly added quotes
				Iterator iterator = selectIndexSet.iterator();

				while (iterator.hasNext()) {
					UIIndex index = (UIIndex) iterator.next();

					index.setCreator(DSOECommonUtil.addQuotesIfLowerOrMixedCase(index.getCreator()));
					index.setName(DSOECommonUtil.addQuotesIfLowerOrMixedCase(index.getName()));

				}

			}

			for (UITable tab : this.customTableList) {
				for (int i = 0; i < tab.getIndexes().size(); i++) {
					UIIndex idx = (UIIndex) tab.getIndexes().get(i);
					// Preferences are re-read for every index, but only z/OS applies them; a
					// missing or non-numeric value makes parseInt or parseFloat throw, which ends
					// runWhatIf before anything is stored.
					Properties localProps = this.context.getPreferenceByKey("qia_options", 0);
					if (localProps != null) {
						if (context.getDatabaseType() == DatabaseType.DB2ZOS) {
							idx.setFreepage(Integer.parseInt(localProps
									.getProperty(PrefConfiguration.getWIAConfiguration("WIA.FREEPAGE"))));
							idx.setPctFree(Integer.parseInt(localProps
									.getProperty(PrefConfiguration.getWIAConfiguration("WIA.PCTFREE"))));
							idx.setClusterRatio(Integer.parseInt(localProps
									.getProperty(PrefConfiguration.getWIAConfiguration("WIA.CLUSTERRATIO"))));
							idx.setDRF(Float.parseFloat(localProps
									.getProperty(PrefConfiguration.getWIAConfiguration("WIA.DATAREPEATFACTOR"))));
						}
					}

				}
			}

			// If INCLUDE is unsupported and any selected index has include columns, the user is
			// told and a filtered list is stored instead. For example, a table with three indexes,
			// one with include columns, yields a clone holding the other two; a table whose
			// indexes all have include columns is left out.
			boolean supportInclude = IABusinessModel.isSupportInclude(this.context);

			if (!supportInclude) {
				boolean hasIncludeRec = false;
				Iterator iterator = selectIndexSet.iterator();

				while (iterator.hasNext()) {
					UIIndex index = (UIIndex) iterator.next();
					if (index.getIncludeCols() != null && index.getIncludeCols().size() > 0) {
						hasIncludeRec = true;
						break;
					}
				}

				if (hasIncludeRec) {
					MessageDialog.openInformation(GUIUtil.getShell(), OSCUIMessages.DIALOG_WARNING,
							OSCUIMessages.WHATIF_RESTRICT_INCLUDE_COLUMNS);

					List<UITable> noIncludeIndexTabList = new ArrayList<UITable>();
					UITable newTab;
					for (UITable tab : this.customTableList) {
						newTab = tab.clone();

						for (int i = 0; i < tab.getIndexes().size(); i++) {
							UIIndex idx = (UIIndex) tab.getIndexes().get(i);

							if (idx.getIncludeCols() == null || idx.getIncludeCols().size() <= 0) {
								newTab.addIndex(idx);
							}
						}

						if (newTab.getIndexes().size() > 0) {
							noIncludeIndexTabList.add(newTab);
						}
					}
					InvokeTestCandidateIndexesPanel.putCustomIndexes(context, noIncludeIndexTabList);
				}
				else {
					InvokeTestCandidateIndexesPanel.putCustomIndexes(context, this.customTableList);
				}
			}
			else {
				InvokeTestCandidateIndexesPanel.putCustomIndexes(context, this.customTableList);
			}

			// Marks the index advisor as the component that invoked what-if.
			this.context.getWorkflowContext().getSession().setAttribute("WHATIF_INVOKER", COMPONENT.IA);
		}

		// Stored on every call, with or without custom tables.
		Properties whatIfProps = new Properties();
		whatIfProps.put("existTableList", this.existTableList);
		whatIfProps.put("context", this.context);

		this.context.getWorkflowContext().getSession()
				.setAttribute("WHATIF_PROPS", whatIfProps);

		//change tab
		this.context.getService().selectMenuItem("TAB04.CATEGORY01.MENUITEM07");

	}

	/**
	 * Goes through the model's connection provider, so setInput must have been called first.
	 */
	public Connection getConnection() {
		return this.iaModel.getConnectionProvider().getConnection();
	}

	@Override
	public void setStatus(boolean status) {
		// Passing false does nothing; only true recomputes the buttons.
		if (status) {
			updateButtonStatus();
		}
	}

	@Override
	protected void updateButtonStatus() {
		// Before setInput there is no model, so button states are left as they are.
		if (null == this.iaModel) {
			return;
		}

		Tree table = this.existingIndexPanel.getTable();
		Tree customTree = this.customizedIndexPanel.getCustomizeTree();

		//check status and turn on/off action
		IProjectModel projModel = this.iaModel.getContext().getProjectModel();
		// A new provider is built and its connection tested on every call.
		IConnectionProvider connProvider = new ProjectConnectionProvider(projModel);

		if (connProvider.testConnection()) {
			boolean enabled = false;
			//then check item in customized tree. If there are items, enable
			int i = customTree.getItemCount();
			if (i < 1) {
				this.customizedIndexPanel.updateSecondSetActions(false);
			}
			else {
				// The second-set actions and run what-if depend only on the customized tree having
				// items.
				enabled = true;
				this.customizedIndexPanel.updateSecondSetActions(true);
			}

			//check run whatif
			boolean bCustom = (customTree.getItems() == null || customTree.getItems().length <= 0) ? false
					: true;

			boolean b = (table.getItems() == null || table.getItems().length <= 0) ? false : true;
			// Since enabled is false whenever the customized tree is empty, run what-if stays off
			// even when the existing-index tree has items; for example 0 custom items and 5
			// existing items gives updateRunWhatIf(false).
			if (bCustom == false && b == false) { //disable run whatif
				this.customizedIndexPanel.updateRunWhatIf(false);
			}
			else {
				this.customizedIndexPanel.updateRunWhatIf(enabled);
			}
		}
		else {
			// Without a connection, the second-set actions are off and only Show DDL follows the
			// customized tree; run what-if is not changed here.
			this.customizedIndexPanel.updateSecondSetActions(false);
			int i = customTree.getItemCount();
			if (i < 1) {
				this.customizedIndexPanel.updateShowDDL(false);
			}
			else {
				this.customizedIndexPanel.updateShowDDL(true);
			}

		}

	}

	@Override
	public boolean needRefresh() {
		// Before the first update the timestamp is still null.
		return this.iaModel.needRefresh(this.time);
	}

	@Override
	public boolean needReset() {
		return this.iaModel.needReset();
	}

	@Override
	public void setInput(Object input) {

		// The input must be an IIAUIModel, or the cast throws.
		this.iaModel = (IIAUIModel) input;
		this.existTableList = this.iaModel.getExistTableList(true);
		this.customTableList = this.iaModel.getRecommendTableList();

		update();
	}

	public void update() {
		if (GUIUtil.isTraceEnabled())
			GUIUtil.simpleEntry(this.getClass().getName(), "update");

		//check if the input need to be refresh
		if (needRefresh()) {
			// needRefresh runs before the timestamp is replaced below, so it compares against the
			// previous update.
			base.redraw();
		}

		//firstly improvement panel
		this.improvementPanel.updateData((QIAWIASharedMethod) this.iaModel.getIndexAnalysisInfo());

		//then the existing and customized index panels
		this.existingIndexPanel.update(this.iaModel.getExistTableList(true));

		this.customizedIndexPanel.refreshCustomViewer(this.iaModel.getRecommendTableList(),
				this.iaModel.getExistTableList(false));

		// Saved after the panels are refreshed, so the next needRefresh is measured from this
		// refresh.
		this.time = this.iaModel.getTimeStamp();

		//label text
		this.recoLabel.setText(OSCUIMessages.DETAILSTAB_RECO_NUMBER + " " + this.recoText);

		//update action button status
		updateButtonStatus();

	}

	/**
	 * Only stores the text; it shows up in the label at the next update.
	 */
	public void setRecoText(String cnt) {
		this.recoText = cnt;
	}

}
