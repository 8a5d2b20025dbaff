/*
 * Displays one SQL statement in two switchable views, plain text or annotated text, stacked in a
 * StackLayout below two radio buttons. createControl must run before initializePage, because
 * initializePage fills both viewers and sets the radios it creates. initializePage selects the
 * plain view and enables the annotated radio only when the SQL carries AnnotateInfo. checkStatus
 * picks the visible viewer from the radio state and refresh re-lays out the stack;
 * getSQLStatementText returns the text of whichever view is selected.
 */
package com.ibm.datatools.dsoe.vph.zos.ui.pages;

import com.ibm.datatools.dsoe.annotation.zos.AnnotateInfo;
import com.ibm.datatools.dsoe.annotation.zos.AnnotateLineValue;
import com.ibm.datatools.dsoe.annotation.zos.util.QueryStage;
import com.ibm.datatools.dsoe.common.input.SQL;
import com.ibm.datatools.dsoe.vph.common.ui.Messages;
import com.ibm.datatools.dsoe.vph.common.ui.api.ISQLStatementViewerPage;
import com.ibm.datatools.dsoe.vph.core.util.VPHLogTracer;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.StackLayout;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.TabFolder;
import org.eclipse.swt.widgets.TabItem;
import org.eclipse.swt.widgets.Text;

public class SQLStatementViewerPage implements ISQLStatementViewerPage
{
    /**
     * Passed to the trace logger as the source class name.
     */
    private static final String className = SQLStatementViewerPage.class.getName();
    
	private Composite textContainer = null;
	private Button originalStatementRadio = null;
	private Button annotatedStatementRadio = null;

	/**
	 * Only the layout's topControl is visible; checkStatus chooses it and refresh applies the
	 * choice.
	 */
	private StackLayout layout = null;
	private OriginalSQLStatementViewer viewer1 = null;
	private AnnotatedSQLStatementViewer viewer2 = null;

	public SQLStatementViewerPage() {}
    
	/**
	 * create a container that contains two viewers
	 */
	public Control createControl(Composite parent, int style) 
	{
		Composite composite = new Composite(parent, style);

		GridLayout layout = new GridLayout();
		layout.horizontalSpacing = 0;
		layout.verticalSpacing = 5;
		layout.marginWidth = 2;
		layout.marginHeight = 0;
		// Two columns put the radios side by side, with the text container spanning both columns
		// beneath them.
		layout.numColumns = 2;
		composite.setLayout(layout);

		originalStatementRadio = new Button(composite, SWT.RADIO);
		originalStatementRadio.setText(Messages.VIEW_SQL_DIALOG_ORIGINAL_SQL_RADIO_LABEL);
		
		GridData td = new GridData();
		td.horizontalAlignment = GridData.BEGINNING;
		td.horizontalSpan = 1;
		originalStatementRadio.setLayoutData(td);
		
		originalStatementRadio.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				
				// Changing topControl alone does not redraw, so the viewer is chosen first and the
				// container is then re-laid out.
				SQLStatementViewerPage.this.checkStatus();
				SQLStatementViewerPage.this.refresh();
				
			}
			
		});
		
		annotatedStatementRadio = new Button(composite, SWT.RADIO);
		annotatedStatementRadio.setText(Messages.VIEW_SQL_DIALOG_ANNOTATED_SQL_RADIO_LABEL);
		td = new GridData();
		td.horizontalAlignment = GridData.BEGINNING;
		td.horizontalSpan = 1;
		annotatedStatementRadio.setLayoutData(td);
		
		annotatedStatementRadio.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				
				SQLStatementViewerPage.this.checkStatus();
				SQLStatementViewerPage.this.refresh();
			}
			
		});

		this.textContainer = new Composite(composite, SWT.FLAT);
		td = new GridData();
		td.grabExcessHorizontalSpace = true;
		td.grabExcessVerticalSpace = true;
		td.horizontalAlignment = GridData.FILL;
		td.verticalAlignment = GridData.FILL;
		td.horizontalSpan = 2;
		
		this.textContainer.setLayoutData(td);
		
		this.layout = new StackLayout();
		this.textContainer.setLayout(this.layout);
		
		this.viewer1 = new OriginalSQLStatementViewer(this.textContainer, SWT.FLAT);
		this.viewer2 = new AnnotatedSQLStatementViewer(this.textContainer, SWT.FLAT);
		
		return composite;
	}
	
	private void refresh()
	{
		this.textContainer.layout();
	}

	private void checkStatus()
	{
		// Whenever the original radio is not selected, the annotated viewer is shown, including
		// when neither radio is selected.
		if(this.originalStatementRadio.getSelection())
		{
			this.layout.topControl = this.viewer1;
		}
		else
		{
			this.layout.topControl = this.viewer2;			
		}
	}
	
	@SuppressWarnings("rawtypes")
    private boolean containAnnotateInfo(SQL sql)
	{
		String methodName = "containAnnotateInfo(SQL sql)";  
		try {
			if (sql == null)
				return false;
			
			AnnotateInfo info = (AnnotateInfo) sql.getInfo(AnnotateInfo.class
					.getName());

			if (info == null)
				return false;

			return true;

		} catch (Throwable e2) {
			
			if (VPHLogTracer.isTraceEnabled()) {
	             VPHLogTracer.exceptionLogTrace(e2, 
	                      className, 
	                      methodName, 
	                      e2.getMessage());			
			}
			return false;	
		} 
	}
	
	/**
	 * Initialize the page with the given SQL.
	 */
	public void initializePage(SQL sql) {

		viewer1.initialize(sql);
		viewer2.initialize(sql);
		
		// A programmatic setSelection sends no selection event in SWT, so checkStatus is called
		// explicitly at the end.
		this.originalStatementRadio.setSelection(true);
		
		// With no annotation the annotated viewer holds no tabs and empty text, so its radio is
		// disabled.
		if(containAnnotateInfo(sql))
		{
			this.annotatedStatementRadio.setEnabled(true);
		}
		else
		{
			this.annotatedStatementRadio.setEnabled(false);
		}

		this.checkStatus();
	}

	private class OriginalSQLStatementViewer extends Composite 
	{

		private Text statementText = null;

		/**
		 * Kept separately from the Text widget so getSQLText returns the exact text set by
		 * initialize.
		 */
		private String savedStatementText = "";

		public OriginalSQLStatementViewer(Composite parent, int style) 
		{
			super(parent, style);

			this.setLayout(new FillLayout());

			this.statementText = new Text(this, SWT.BORDER | SWT.MULTI
					| SWT.V_SCROLL | SWT.H_SCROLL | SWT.READ_ONLY);
		}

		public void initialize(SQL sql) {
			String text = "";
			if (sql != null)
				text = sql.getText();

			// A null SQL or null statement text both give an empty string.
			savedStatementText = text == null ? "" : text;

			this.statementText.setText(this.savedStatementText);
		}
		
		public String getSQLText()
		{
			return this.savedStatementText;
		}

	}

	private class AnnotatedSQLStatementViewer extends Composite 
	{

		private TabFolder sqlFolder = null;
		/**
		 * Remains empty when initialize returns early for missing SQL or annotation.
		 */
		private String savedStatementText = "";

		public AnnotatedSQLStatementViewer(Composite parent, int style) {
			super(parent, style);
			this.setLayout(new FillLayout());

			sqlFolder = new TabFolder(this, SWT.NONE);
		}

		@SuppressWarnings("rawtypes")
        public void initialize(SQL sql)
		{					
			// Early returns leave the folder without tabs and the saved text empty.
			if (sql == null)
				return;

			AnnotateInfo info = (AnnotateInfo) sql.getInfo(AnnotateInfo.class
					.getName());

			if (info == null)
				return;

			// Collects both sections, each after its label, for getSQLText, while each tab shows
			// only its own section.
			StringBuffer doc = new StringBuffer();

			// annotated lines before and after query transformation
			List lst1 = info.getSQLWithAnnotation(QueryStage.PRETRANS);
			List lst2 = info.getSQLWithAnnotation(QueryStage.AFTERTRANS);

			TabItem item1 = new TabItem(sqlFolder, SWT.FLAT);
			Text txtField1 = new Text(sqlFolder, SWT.H_SCROLL | SWT.V_SCROLL
					| SWT.READ_ONLY | SWT.MULTI | SWT.BORDER);
			item1.setText(Messages.SQL_VIEWER_DIALOG_ORIGINAL);
			item1.setControl(txtField1);

			TabItem item2 = new TabItem(sqlFolder, SWT.FLAT);
			Text txtField2 = new Text(sqlFolder, SWT.H_SCROLL | SWT.V_SCROLL
					| SWT.READ_ONLY | SWT.MULTI | SWT.BORDER);
			item2.setText(Messages.SQL_VIEWER_DIALOG_TRANSFORMED);
			item2.setControl(txtField2);

			{
				doc.append(Messages.SQL_VIEWER_DIALOG_ORIGINAL_LABEL);				
				StringBuffer buf = new StringBuffer();
				// Each annotated line ends with a newline, so the lines "SELECT *" and "FROM T"
				// become "SELECT *\nFROM T\n".
				int count = lst1.size();
				
				for (int i = 0; i < count; i++) {
					AnnotateLineValue line = (AnnotateLineValue) lst1.get(i);
					buf.append(line.getText() + "\n");
				}
				
				txtField1.setText(buf.toString());
				doc.append(buf.toString());				
			}
			
			{
				doc.append(Messages.SQL_VIEWER_DIALOG_TRANSFORMED_LABEL);
				
				StringBuffer buf = new StringBuffer();				
				// Built the same way as the first section, but from the lines after query
				// transformation.
				int count = lst2.size();
				
				for (int i = 0; i < count; i++) {
					AnnotateLineValue line = (AnnotateLineValue) lst2.get(i);
					buf.append(line.getText() + "\n");
				}					
				
				txtField2.setText(buf.toString());
				doc.append(buf.toString());
			}
			
			savedStatementText = doc.toString();						
		}
		
		public String getSQLText()
		{
			return this.savedStatementText;
		}
	}
	
	

	/**
	 * Follows the radio selection: the plain text when the original radio is selected, otherwise
	 * the combined annotated text, which is empty without annotation.
	 */
	public String getSQLStatementText() {
		if(this.originalStatementRadio.getSelection())
		{
			return this.viewer1.getSQLText();
		}
		
		return this.viewer2.getSQLText();
	}

}
