/*
 * Builds the cost-and-object filter page of the capture wizard as two filter tables in a
 * scrollable area, and turns their rows back into conditions. createFilterTable splits the
 * template conditions into a cost table and an object table, then fills both from the view's saved
 * conditions through update. getConditions later reads the rows, keeps the filled ones and appends
 * a "MEETALL" marker.
 */
package com.ibm.datatools.dsoe.ui.wf.capture;

import com.ibm.datatools.dsoe.common.input.Condition;
import com.ibm.datatools.dsoe.common.input.FilterType;
import com.ibm.datatools.dsoe.ui.OSCUIMessages;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.ScrolledComposite;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.TableItem;
import org.eclipse.ui.PlatformUI;

public class CostObjectFilterPage extends FilterPage
{
	private FilterTable table1;
	
	public CostObjectFilterPage(View view) 
	{
		super(view, false);
		setDescription(OSCUIMessages.FILTER_COST_OBJECT_INSTRUCTION);
		setTitle(OSCUIMessages.CATALOG_FILTER_PAGE_STEP_COST_OBJECT);
		// The help context set in createFilterTable is "com.ibm.datatools.dsoe.ui." followed by
		// this ID.
		HELP_ID = "capwrkldwiz_cstobjfilters";
	}

	@Override
	protected void createFilterTable(Composite parent) {

		ScrolledComposite sc = new ScrolledComposite(parent, SWT.V_SCROLL | SWT.H_SCROLL);
		sc.setExpandHorizontal(true);
		sc.setExpandVertical(true);
		sc.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.HORIZONTAL_ALIGN_FILL
				| GridData.VERTICAL_ALIGN_FILL));
		
		final Composite area = new Composite(sc, SWT.NONE);
		area.setLayout(new GridLayout());	
		sc.setContent(area);	

		// The fixed sizes match the six-step loop below, so COST_CONDITIONS must hold at least six
		// entries or the loop throws ArrayIndexOutOfBoundsException; any entries past the sixth
		// appear in neither table.
		Condition cs1[] = new Condition[2];
		Condition cs2[] = new Condition[4];
		
		// the first two template conditions are cost filters, the rest are object filters
		for(int i=0; i<6; i++)
		{
			if(i < 2)
			{
				cs1[i] = FilterTemplate.COST_CONDITIONS[i];		
			}
			else
			{
				cs2[i-2] = FilterTemplate.COST_CONDITIONS[i];
			}
		}
		
		Group costFilterGroup = new Group(area, SWT.SHADOW_IN);
		costFilterGroup.setText(OSCUIMessages.REFINE_WIZARD_GROUP_TEXT_COSTFILTER);
		costFilterGroup.setLayout(new GridLayout());
		GridData gdata = new GridData(GridData.FILL_HORIZONTAL);
		gdata.verticalIndent = 15;
		gdata.horizontalSpan = 2;
		costFilterGroup.setLayoutData(gdata);

		// The inherited table field holds the cost table and table1 holds the object table;
		// getConditions reads them in that order.
		table = new FilterTable(costFilterGroup, cs1, FilterTemplate.CATALOG_OPERATOR_MAP, FilterTemplate.CATALOG_COMMENT_MAP, cs1, this, FilterType.PACKAGE, validator);
			
		Group objectFilterGroup = new Group(area, SWT.SHADOW_IN);
		objectFilterGroup.setText(OSCUIMessages.PACKDEP_FILTER_TABLE_GROUP_TEXT);
		objectFilterGroup.setLayout(new GridLayout());
		gdata = new GridData(GridData.FILL_HORIZONTAL);
		gdata.verticalIndent = 15;
		gdata.horizontalSpan = 2;
		objectFilterGroup.setLayoutData(gdata);

		table1 = new FilterTable(objectFilterGroup, cs2, FilterTemplate.CATALOG_OPERATOR_MAP, FilterTemplate.CATALOG_COMMENT_MAP, cs2, this, FilterType.PACKAGE, validator);

		Composite operatorComposite = new Composite(area, SWT.NONE);
		GridLayout layout = new GridLayout();
		layout.marginWidth = 0;
		operatorComposite.setLayout(layout);
		
		Dialog.applyDialogFont(parent);
		PlatformUI.getWorkbench().getHelpSystem()
				.setHelp(parent, "com.ibm.datatools.dsoe.ui." + HELP_ID);
		
		// Must run after table1 is created, because update writes to both tables.
		this.update(this.view.conditions);
		
		Dialog.applyDialogFont(parent);
		// The minimum size is the content's natural size, so scroll bars appear once the page is
		// smaller than both groups.
		sc.setMinSize(area.computeSize(SWT.DEFAULT, SWT.DEFAULT)); //set the size of the scroll composite
	}
	
	/**
	 * Keeps only conditions whose left side equals the left side of some template condition; any
	 * other input condition is dropped. The same filtered array is then passed to both tables.
	 */
	public void update(Condition[] cs) {
		ArrayList list = new ArrayList();
		ArrayList columns = new ArrayList();
		Condition[] template = FilterTemplate.COST_CONDITIONS;
		for(int i = 0; i < template.length; i++) {
			columns.add(template[i].getLhs());
		}

		for (int i = 0; i < cs.length; i++) {
			String name = cs[i].getLhs();
			if (columns.contains(name)) {
				list.add(cs[i]);
			}
		}

		Condition[] conditions = (Condition[])list.toArray(new Condition[list.size()]);
		table.update(conditions);

		table1.update(conditions);
	}

	public void setEditable(boolean b) {
		super.setEditable(b);
	}
	
	/**
	 * Rows whose third cell is empty are skipped; the first three cells of each kept row become a
	 * new condition, with cost rows before object rows. When at least one row is kept, a
	 * ("MEETALL", "", "YES") condition is appended last, so two filled rows give three entries;
	 * with no filled rows the list is empty.
	 */
	public List getConditions() {
		List list = new ArrayList();
		TableItem[] costItems = table.filterTable.getItems();
		
		for (int i = 0; i < costItems.length; i++) {
			TableItem costItem = costItems[i];
			if (!costItem.getText(2).equals(""))
			{
				Condition costCond = new Condition(costItem.getText(0), costItem.getText(1), costItem.getText(2));
				list.add(costCond);
			}
		}
		
		TableItem[] objectItems = table1.filterTable.getItems();
		
		for (int i = 0; i < objectItems.length; i++) {
			TableItem objectItem = objectItems[i];
			if (!objectItem.getText(2).equals(""))
			{
				Condition objectCond = new Condition(objectItem.getText(0), objectItem.getText(1), objectItem.getText(2));
				list.add(objectCond);
			}
		}

		if(list.size() > 0)
		{
			Condition cond = new Condition("MEETALL", "", "YES");
			list.add(cond);
		}

		return list;
	}
}
