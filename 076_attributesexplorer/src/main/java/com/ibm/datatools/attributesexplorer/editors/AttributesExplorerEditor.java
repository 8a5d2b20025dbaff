/*
 * Editor that shows statistics and bar charts for the DataModel carried by an
 * AttributesExplorerEditorInput. createPartControl builds a statistics table above a draggable
 * sash, and a row of chart options and a chart area below it. The statistics table's row
 * selection, the charts-per-page combo and the relative-frequency check box all feed shared
 * fields. Changes to the row selection or the combo throw away the ChartsComposite and build a new
 * one from those fields, while the check box updates the current one in place. If the input has no
 * rows, only a message label is built.
 */
package com.ibm.datatools.attributesexplorer.editors;

import com.ibm.datatools.attributesexplorer.AttributesExplorerPlugin;
import com.ibm.datatools.attributesexplorer.gui.ChartsComposite;
import com.ibm.datatools.attributesexplorer.gui.StatisticsComposite;
import com.ibm.datatools.attributesexplorer.utils.DataModel;
import com.ibm.datatools.attributesexplorer.utils.Query;

import java.text.MessageFormat;
import java.util.ResourceBundle;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Sash;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IEditorSite;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.part.EditorPart;

@SuppressWarnings("restriction")
public class AttributesExplorerEditor extends EditorPart {
	
	private StatisticsComposite statisticsComposite;
	private ChartsComposite chartsComposite;
	private Composite composite;
	private ResourceBundle bundle;
    private Composite charts;
    /**
     * Row indices of the statistics table that the charts are drawn for. A new int[1] holds {0},
     * which matches the first row selected in createPartControl. The SelectionListener replaces
     * the array later.
     */
    private int[] selection = new int[1];
    private Sash sash;
    /**
     * Must match the combo's default entry (index 2, "4") so that the first charts agree with what
     * the combo shows.
     */
    private int chartsPerPage = 4;
    private boolean relativeFrequency = false;
	
	
	public AttributesExplorerEditor() {
		this.bundle = getBundle();
	}
	
	public static ResourceBundle getBundle() {
        return AttributesExplorerPlugin.getDefault().getResourceBundle();
    }

	public void doSave(IProgressMonitor arg0) {
	}

	public void doSaveAs() {
	}

	@Override
	public void init(IEditorSite site, IEditorInput input)
			throws PartInitException {
		setSite(site);
		setInput(input);
		setPartName(input.getName());
	}

	public boolean isDirty() {
		return false;
	}

	public boolean isSaveAsAllowed() {
		return false;
	}
	
	
	/**
	 * Yes only when the input is an AttributesExplorerEditorInput whose model and data source are
	 * both non-null and whose row count is above zero. createPartControl relies on this before it
	 * casts the input and reads the model.
	 */
	private boolean canDisplayGraphs() {
		IEditorInput input = getEditorInput();
		if(!(input instanceof AttributesExplorerEditorInput)) {
			return false;
		}
		AttributesExplorerEditorInput aeInput = ((AttributesExplorerEditorInput)input);
		DataModel dataModel = aeInput.getDataModel();
		if(dataModel == null) {
			return false;
		}
		Query dataSource = dataModel.getDataSource();
		if(dataSource == null) {
			return false;
		}
		int rowCounts = dataSource.getRowCount();
		if(rowCounts > 0) {
			return true;
		}
		return false;
	}


	public void createPartControl(Composite parent) {
		this.composite =new Composite(parent, SWT.NONE);
        FormLayout layout = new FormLayout();
        composite.setLayout(layout);
        
        // Returning early leaves sash, statisticsComposite and chartsComposite null, so none of
        // the listeners below are ever attached.
        if(!canDisplayGraphs()) {
        	Label label = new Label(composite, SWT.NONE);
        	label.setText(bundle.getString("editor.noDataToDisplay"));
        	FormData data = new FormData();
        	data.top = new FormAttachment(0, 10);
        	data.left = new FormAttachment(0, 10);
        	label.setLayoutData(data);
        	return;
        }
        this.sash = new Sash(composite, SWT.HORIZONTAL);
		FormData data = new FormData();
		// The sash starts at 25% of the editor height. Dragging it replaces this with an absolute
		// pixel offset (event.y). The relayout then moves the north and option composites, which
		// are attached to the sash.
		data.top = new FormAttachment(25,0);
		data.left = new FormAttachment(0,0);
		data.right = new FormAttachment(100,0);
		sash.setLayoutData(data);
		sash.setBackground(AttributesExplorerPlugin.getColor("foreground"));
		sash.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				((FormData)sash.getLayoutData()).top=new FormAttachment(0,event.y);
				sash.getParent().layout();
			}
		});


		Composite northComposite = new Composite(composite, SWT.NONE);
		data = new FormData();
        data.left = new FormAttachment(0,0);
        data.right = new FormAttachment(100,0);
        data.top = new FormAttachment(0,5);
        data.bottom = new FormAttachment(sash,0);
		northComposite.setLayoutData(data);
		GridLayout gridLayout = new GridLayout(1,false);
		gridLayout.marginWidth = 0;
		gridLayout.marginHeight = 0;
		northComposite.setLayout(gridLayout);
		
		Label label = new Label(northComposite, SWT.NONE);
		label.setText(getStatisticsDesc());
		GridData gridData = new GridData();
		gridData.horizontalAlignment = SWT.FILL;
		gridData.horizontalIndent = 5;
		label.setLayoutData(gridData);
        
		this.statisticsComposite = new StatisticsComposite(northComposite);
		gridData = new GridData();
		gridData.verticalAlignment = SWT.FILL;
		gridData.horizontalAlignment = SWT.FILL;
		gridData.grabExcessHorizontalSpace = true;
		gridData.grabExcessVerticalSpace = true;
		this.statisticsComposite.setLayoutData(gridData);
		this.statisticsComposite.setContent(((AttributesExplorerEditorInput)getEditorInput()).getDataModel().getAttributes());
		((TableViewer)this.statisticsComposite.getContentViewer()).getTable().setSelection(0);
		statisticsComposite.getContentViewer().addSelectionChangedListener(new SelectionListener());
	

		Composite optionComposite = new Composite(composite, SWT.NONE);
		data = new FormData();
		data.top = new FormAttachment(sash,5);
		data.right = new FormAttachment(100,0);
		data.left = new FormAttachment(0,0);
		optionComposite.setLayoutData(data);
		gridLayout = new GridLayout(4, true);
		gridLayout.marginHeight = 0;
		optionComposite.setLayout(gridLayout);
		
		label = new Label(optionComposite, SWT.NONE);
		label.setText(AttributesExplorerPlugin.getResourceString("editor.title.barCharts")); //$NON-NLS-1$
		label.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		Composite comboComposite = new Composite(optionComposite, SWT.NONE);
		gridLayout = new GridLayout(2, false);
		gridLayout.marginHeight = 0;
		comboComposite.setLayout(gridLayout);
		comboComposite.setLayoutData(new GridData(GridData.FILL_BOTH));
		
		label = new Label(comboComposite, SWT.CENTER);
		label.setText(bundle.getString("editor.comboboxlabel")); //$NON-NLS-1$

		Combo combo = new Combo(comboComposite, SWT.DROP_DOWN);
		// Combo indices 0 to 5 map to the numbers shown. The last entry, labelled from editor.all,
		// is handled by case 6 in the switch below, which passes 1000 charts per page.
		String[] items = { "1", "2", "4", "6", "8", "10",bundle.getString("editor.all") }; //$NON-NLS-7$ //$NON-NLS-2$
		combo.setItems(items);
		combo.select(2);
		combo.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent event) {
				int sel = ((Combo) event.getSource()).getSelectionIndex();
				switch (sel) {
				case 0:
					changeChartsPerPage(1);
					break;
				case 1:
					changeChartsPerPage(2);
					break;
				case 2:
					changeChartsPerPage(4);
					break;
				case 3:
					changeChartsPerPage(6);
					break;
				case 4:
					changeChartsPerPage(8);
					break;
				case 5:
					changeChartsPerPage(10);
					break;
				case 6:
					changeChartsPerPage(1000);
					break;
				}
			}
		});
		
		Button frequencyButton = new Button(optionComposite, SWT.CHECK);
		frequencyButton.setText(AttributesExplorerPlugin.getResourceString("editor.frequencyLabel")); //$NON-NLS-1$
		frequencyButton.setLayoutData(new GridData(GridData.FILL_BOTH));
		frequencyButton.setSelection(this.relativeFrequency);
		// The flag is kept in the field so that a ChartsComposite built later starts with it. It
		// is also pushed to the current charts without rebuilding them.
		frequencyButton.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e) {
				relativeFrequency = ((Button)e.getSource()).getSelection();
				chartsComposite.setRelativeFrequency(relativeFrequency);
			}
		});
		
		
		// Holds only the current ChartsComposite. The FillLayout makes that single child fill the
		// space below the options row down to the editor's bottom edge.
		this.charts = new Composite(composite, SWT.NONE);
		data = new FormData();
		data.top = new FormAttachment(optionComposite, 0);
		data.right = new FormAttachment(100,0);
		data.left = new FormAttachment(0,0);
		data.bottom = new FormAttachment(100,0);
		this.charts.setLayoutData(data);
		this.charts.setLayout(new FillLayout());
		this.createChartsComposite();
	}

	
	/**
	 * Picks the plain or the sampled message. For example, 500 retrieved of 500 original gives the
	 * plain text with "500". 500 retrieved of 10000 gives the sampled text with "500" and "10000".
	 */
	private String getStatisticsDesc() {
		DataModel	model = ((AttributesExplorerEditorInput)getEditorInput()).getDataModel();
		int originalRows=model.getOriginalDataPointCount();
		int retrievedRows=model.getDataPointCount();
		String text;
		if (originalRows == retrievedRows)
			text=MessageFormat.format(AttributesExplorerPlugin.getResourceString("editor.title.attributeStatistics"), new String[] {new StringBuilder().append(retrievedRows ).toString()});
		else
			text=MessageFormat.format(AttributesExplorerPlugin.getResourceString("editor.title.attributeStatistics.sampled"), new String[] {new StringBuilder().append(retrievedRows ).toString(), new StringBuilder().append(originalRows ).toString()});
		return text;
	}
	

	public void setFocus() {
		this.composite.setFocus();

	}
	
    /**
     * Rebuilds the charts when the statistics table's selection really changes. It records the
     * selection it last saw so that needUpdate has something to compare against.
     */
    private class SelectionListener implements ISelectionChangedListener {
        private int[] previuosSelection;
        
        public SelectionListener(){
            this.previuosSelection = statisticsComposite.getSelectedRows();
        }
        
        public void selectionChanged(SelectionChangedEvent e) {
            // The shared selection field is updated even when no rebuild follows, so the next
            // rebuild from any source uses the current rows.
            selection=statisticsComposite.getSelectedRows();
            if (!needUpdate(selection)){
            	previuosSelection=selection;
            	return;
            }
            previuosSelection=selection;
            AttributesExplorerEditor.this.createChartsComposite();
        }

        /*
         * Charts composite is re-created unless the same
         * single row is selected again
         */
        private boolean needUpdate(int[] sel){
            // For example, {3} then {3} gives false, so nothing is rebuilt. {3} then {4}, or {3}
            // then {3,5}, gives true. Any multi-row selection always gives true, even if it is
            // unchanged.
            if (previuosSelection==null || sel==null) return true;
            if (previuosSelection.length!=sel.length) return true;
            if (sel.length!=1) return true;
            if (sel[0]!=previuosSelection[0]) return true;
            return false;
        }
    }
    
    private void changeChartsPerPage(int newNumber) {
    	this.chartsPerPage = newNumber;
    	createChartsComposite();
    }

    /**
     * The old composite is disposed first so that the FillLayout parent never holds two chart
     * children. Calling layout() afterwards is what sizes the new composite, because it is added
     * after the parent was laid out.
     */
    private void createChartsComposite() {
    	if(chartsComposite != null) {
    		chartsComposite.dispose();
    	}
		this.chartsComposite = new ChartsComposite(this.charts, 
				((AttributesExplorerEditorInput)getEditorInput()).getDataModel(), 
				this.selection, chartsPerPage, relativeFrequency);
        this.charts.layout();

    }


}
