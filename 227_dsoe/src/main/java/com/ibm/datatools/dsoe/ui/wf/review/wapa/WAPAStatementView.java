/*
 * Paged table of analysed statements, with a toolbar and a context menu, handled by
 * WAPAController. Selecting rows copies them into the StatementModel, and a double click sends
 * showQueryDetail, which the controller answers by reading the selected statement from that model.
 * When the model's domainObj property changes, the table is reloaded and the first row is
 * selected. The label provider computes the HIGH, MEDIUM and LOW warning counts for columns 2 to 4
 * and reads the remaining columns through property expressions.
 */
package com.ibm.datatools.dsoe.ui.wf.review.wapa;

import com.ibm.datatools.dsoe.apa.zos.AccessPathZOSWarningSeverity;
import com.ibm.datatools.dsoe.common.ui.Context;
import com.ibm.datatools.dsoe.common.ui.Controller;
import com.ibm.datatools.dsoe.common.ui.impl.AbstractSWTView;
import com.ibm.datatools.dsoe.common.ui.widget.AbstractTableLabelObjProvider;
import com.ibm.datatools.dsoe.common.ui.widget.EclipseHelper;
import com.ibm.datatools.dsoe.common.ui.widget.PageContentProvider;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewModel;
import com.ibm.datatools.dsoe.common.ui.widget.TableViewerHelper;
import com.ibm.datatools.dsoe.common.util.BeanUtils;
import com.ibm.datatools.dsoe.common.util.StringUtils;
import com.ibm.datatools.dsoe.ui.util.FontPropertyChangeListener;
import com.ibm.datatools.dsoe.ui.util.GUIUtil;
import com.ibm.datatools.dsoe.ui.util.PaginationPart;
import com.ibm.datatools.dsoe.ui.wf.review.wapa.model.StatementModel;
import com.ibm.datatools.dsoe.ui.wf.review.wapa.model.WAPAViewModelFactory;
import com.ibm.datatools.dsoe.wapa.WAPAStatement;

import java.beans.PropertyChangeEvent;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.MouseAdapter;
import org.eclipse.swt.events.MouseEvent;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

public class WAPAStatementView extends AbstractSWTView {
	
	private TableViewer tableViewer;
	
	public WAPAStatementView(Object parent, Context context){
		super(parent, context);
		// Sets the GUI's general decimal scale on StringUtils, whose format call turns every cell
		// value into text.
		StringUtils.setGeneralDecimalScale(GUIUtil.getGeneralDecimalScale());
	}
	
	@Override
	public void buildContent(Composite parent) {		
		FontPropertyChangeListener.regist("org.eclipse.jface.dialogfont", parent);
		parent.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		WAPAViewModelFactory.createStatementTableToolBar(parent, getContext());
		PaginationPart papination = new PaginationPart(parent);
		
		TableViewModel model = WAPAViewModelFactory.getStatementTableModel();
		model.setLabelProvider(new WAPATablesLableProvider());
		model.setContentProvider(new PageContentProvider());
		tableViewer = TableViewerHelper.createTableViewer(parent, model);
		// The pagination part is given the viewer only after the viewer has been created.
		papination.setView(tableViewer);
		
		tableViewer.getTable().addSelectionListener(new SelectionListener(){

			@Override
			public void widgetSelected(SelectionEvent e) {
				// Controller handlers read the selection from the model, so without this they
				// would see no selected statement.
				getStatementModel().setSelectedData(TableViewerHelper.getSelectedData(tableViewer));
			}

			@Override
			public void widgetDefaultSelected(SelectionEvent e) {				
			}
			
		});
		
		tableViewer.getTable().addMouseListener(new MouseAdapter(){
			public void mouseDoubleClick(MouseEvent e) {
				// Double click opens the query detail through WAPAController.showQueryDetail.
				sendEvent("showQueryDetail");
			}
		});
		
		WAPAViewModelFactory.createStatementTableMenu(tableViewer.getTable(), getContext());
		// The same help id is kept in the context and set as the help for the parent composite.
		getContext().put("help", "com.ibm.datatools.dsoe.ui.wapa_rev_list");
        EclipseHelper.setHelp((Composite)getParent(), "com.ibm.datatools.dsoe.ui.wapa_rev_list");
	}

	@Override
	protected Controller initController() {
		return new WAPAController(getContext());
	}

	@Override
	protected Object initModel() {
		return new StatementModel();
	}
	
	public StatementModel getStatementModel(){
		return (StatementModel)getModel();
	}

	public void propertyChange(PropertyChangeEvent event) {
		if ("domainObj".equals(event.getPropertyName())) {
			// A null value is ignored, so the table keeps its previous rows.
			if (event.getNewValue() == null)
				return;
			tableViewer.setInput(getStatementModel().getDomainObj());
			//select the first one for default
			TableViewerHelper.select(tableViewer.getTable(),  new int[1]);
		}
	}
	
	class WAPATablesLableProvider extends AbstractTableLabelObjProvider{
		@Override
		public Object getColumnObject(Object element, int columnIndex) {
			WAPAStatement statement = (WAPAStatement)element;
			switch(columnIndex){
			case 2:
				return statement.getFilteredWarnings(AccessPathZOSWarningSeverity.HIGH).size();
			case 3:
				return statement.getFilteredWarnings(AccessPathZOSWarningSeverity.MEDIUM).size();
			case 4:
				return statement.getFilteredWarnings(AccessPathZOSWarningSeverity.LOW).size();
			default: 
				// For every other column, the viewer's column property at the same index is
				// evaluated as an expression against the statement.
				return BeanUtils.getExpressValue(element, tableViewer.getColumnProperties()[columnIndex].toString());
			}
		}
		
		public String getColumnText(Object element, int columnIndex) {
			// Warning counts and property values are all turned into text by the same
			// StringUtils.format call.
			return StringUtils.format(getColumnObject(element, columnIndex));
		}

	}

}
