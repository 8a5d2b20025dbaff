/*
 * Tabbed container with a fixed statement list tab and a closable query detail tab that is created
 * on demand. setInput pushes the statements, workload and project context into the statement
 * view's StatementModel and disposes any open detail tab, so details from an earlier input are not
 * left showing. showRecommendationDetailView is registered as a command, and it reuses or rebuilds
 * the detail tab and fills it from the Properties it receives. buildContent must run before
 * setInput, which reads the statement view's model, and the pContext stored by setInput is what a
 * newly built detail tab is given.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wapa;

import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Controller;
import com.ibm.datatools.dsoe.common.ui.Event;
import com.ibm.datatools.dsoe.common.ui.View;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractSWTView;
import com.ibm.datatools.dsoe.common.ui.widget.WidgetHelper;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;
import com.ibm.datatools.dsoe.ui.project.IContext;
import com.ibm.datatools.dsoe.ui.util.DSOEUIConstants;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.wf.review.ReviewAccessPathAdvisorDetailsTab;
import com.ibm.datatools.dsoe.ui.wf.review.wapa.model.StatementModel;
import com.ibm.datatools.dsoe.ui.wf.review.wapa.model.WAPAViewModelFactory;
import com.ibm.datatools.dsoe.wapa.WAPAStatement;
import com.ibm.datatools.dsoe.wapa.list.WAPAStatementIterator;
import com.ibm.datatools.dsoe.wapa.list.WAPAStatements;
import com.ibm.datatools.dsoe.wcc.Workload;

import java.beans.PropertyChangeEvent;
import java.util.Properties;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class WAPADetailView extends AbstractSWTView {
	
	private CTabFolder tf;
	private View statementView;
	/**
	 * Replaced each time the detail tab has to be rebuilt.
	 */
	private ReviewAccessPathAdvisorDetailsTab apaRecommendationDetalView;
	private IContext pContext;
	/**
	 * Null until the first detail request; once the user closes the tab or setInput runs, it stays
	 * disposed until the next request rebuilds it.
	 */
	private CTabItem apaViewTab;
	
	public WAPADetailView(Object parent,Context context) {
		super(parent,context);
	}

	@Override
	public void buildContent(Composite panel) {
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", panel);
		panel.setLayoutData(new GridData(GridData.FILL_BOTH));		
		tf = new CTabFolder(panel, SWT.FLAT|SWT.BORDER|SWT.TOP);
		tf.setBackground(panel.getBackground());
		tf.setSelectionBackground(WidgetHelper.TAB_COLOR);
		tf.setSimple(false);
		tf.setLayoutData(new GridData(GridData.FILL_BOTH));
		buildStatementTab(tf);			
		tf.setSelection(0);
		// The command lets SHOW_RECOMMENDATION_DETAIL_VIEW events sent by WAPAController reach
		// showRecommendationDetailView.
		registerCommand(WAPAController.SHOW_RECOMMENDATION_DETAIL_VIEW, WAPAController.SHOW_RECOMMENDATION_DETAIL_VIEW);		
	}

	private void buildStatementTab(CTabFolder parent) {
		// create Statement View Tab
		CTabItem statementViewTab = new CTabItem(parent, SWT.H_SCROLL | SWT.V_SCROLL);
		statementViewTab.setText(OSCUIMessages.WAPA_TAB_STAT_LIST);
		// The statement list view and its model come from the factory; setInput later reaches its
		// StatementModel through getModel.
		statementView = WAPAViewModelFactory.createWAPAStatementsView(parent, getContext());
		statementViewTab.setControl((Composite)statementView.getPeer());
		parent.setSelection(statementViewTab);
		parent.setFocus();
	}
	
	public void showRecommendationDetailView(Event e){
		
		// SWT.CLOSE lets the user close the tab, which disposes it, so a disposed item is rebuilt
		// just like a missing one.
		if(apaViewTab == null || apaViewTab.isDisposed()){
			apaViewTab = new CTabItem(tf, SWT.CLOSE | SWT.H_SCROLL | SWT.V_SCROLL);
			// A FillLayout host makes the detail panel fill the whole tab area.
			Composite temp = new Composite(tf, SWT.NONE);
			temp.setBackground(tf.getBackground());
			temp.setLayout(new FillLayout());
			temp.setLayoutData(GUIUtil.createGrabBoth());
			apaViewTab.setControl(temp);
			apaRecommendationDetalView = new ReviewAccessPathAdvisorDetailsTab(pContext);
			apaRecommendationDetalView.createPanel4Workload(temp);
			temp.layout();
		}
		if(e.getData() != null)
		    apaRecommendationDetalView.setInput(e.getData());
		// The data must be the Properties built by WAPAController.showQueryDetail; the tab title
		// is the query detail label followed by the statement id.
		Properties props = (Properties) e.getData();
		WAPAStatement statement = (WAPAStatement)props.get(DSOEUIConstants.STATEMENT);
		apaViewTab.setText(OSCUIMessages.WAPA_TAB_QUERY_DETAIL + statement.getStatementId());
		tf.setSelection(apaViewTab);
		tf.setFocus();
	}
	
	@Override
	protected Controller initController() {
		return new WAPAController(getContext());
	}

	@Override
	protected Object initModel() {
		// This view has no model of its own; all data lives in the statement view's
		// StatementModel.
		return null;
	}

	public void propertyChange(PropertyChangeEvent event) {
		
	}
	
	public void setInput(WAPAStatements statements, IContext pContext, Workload workload){
		StatementModel model = (StatementModel) statementView.getModel();
		this.pContext = pContext;
		// The statement view reloads its table when this domainObj changes.
		model.setDomainObj(convertStatements(statements));
		model.setWorkload(workload);
		model.setPContext(pContext);
		if(apaViewTab !=null && !apaViewTab.isDisposed())
		   apaViewTab.dispose();
	}
	
	/**
	 * A null list gives an empty array. Otherwise the array is sized by size() and filled in
	 * iterator order, so three statements give an array of length 3, and size() must match the
	 * number of items the iterator returns.
	 */
	public static WAPAStatement[] convertStatements(WAPAStatements statements){
		if(statements == null){
			return new WAPAStatement[0];
		}
		WAPAStatement[] datas = new WAPAStatement[statements.size()];
		int i = 0;
		WAPAStatementIterator it = statements.iterator();
		while(it.hasNext())
			datas[i++] = it.next();
		return datas;
	}

}
