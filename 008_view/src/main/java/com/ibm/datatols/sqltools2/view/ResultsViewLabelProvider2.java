/*
 * Supplies cell text and images for result-history table rows. Each column index is mapped through
 * ResultHistoryHelper.getConfigurableColumnIndex to a fixed slot: 0 status, 1 compacted operation
 * text, 2 frequency, 3 execute time, 4 action type, 5 consumer name and 6 profile name.
 * getColumnDisplayText reaches the same fields by localized column header instead of index.
 * Non-IResultInstance elements get the "unknown" message, and unmatched slots or headers get an
 * empty string.
 */
package com.ibm.datatols.sqltools2.view;

import com.ibm.datatools.sqltools2.util.ResultsViewUtil;

import org.eclipse.datatools.sqltools.result.OperationCommand;
import org.eclipse.datatools.sqltools.result.internal.ui.Messages;
import org.eclipse.datatools.sqltools.result.internal.ui.view.ResultHistoryHelper;
import org.eclipse.datatools.sqltools.result.model.IResultInstance;
import org.eclipse.datatools.sqltools.result.ui.ResultViewUIUtil;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class ResultsViewLabelProvider2 implements ITableLabelProvider {
	private static final String TAB = "\t"; //$NON-NLS-1$


	/**
	 * Constructs a default LabelProvider.
	 */
	public ResultsViewLabelProvider2() {
	}

	/**
	 * @see ITableLabelProvider#getColumnImage(Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
	   // The element is cast without a type check, so it must be an IResultInstance; only the
	   // status slot gets an image.
	   int columnDisplayIndex = ResultHistoryHelper.getConfigurableColumnIndex(columnIndex, true);
		if (columnDisplayIndex == 0) {
			IResultInstance instance = (IResultInstance) element;
			int status = instance.getStatus();
			return ResultViewUIUtil.getOperationCommandStatusImage(status);           
		}
		return null;
	}

	/**
	 * @see ITableLabelProvider#getColumnText(Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof IResultInstance) {
			IResultInstance instance = (IResultInstance) element;
            // Slots are fixed regardless of the table's column order, so reordering or hiding
            // columns is handled entirely by the helper's mapping.
            int columnDisplayIndex = ResultHistoryHelper.getConfigurableColumnIndex(columnIndex, true);
            switch ( columnDisplayIndex ){
			case 0:
				int status = instance.getStatus();
				return OperationCommand.getStatusString(status);  
			case 1:
				return compact(instance.getOperationCommand());
			case 2:
				return Integer.toString(instance.getFrequency());
			case 3:
				return instance.getExecuteTime();
			case 4:
				return OperationCommand.getActionString(instance.getOperationCommand().getActionType());
			case 5: 
				return instance.getOperationCommand().getConsumerName();
			case 6:
				return instance.getOperationCommand().getProfileName();	
			default:
				return ""; //$NON-NLS-1$
		}
		}
		// Reached only for elements that are not result instances; such rows show the unknown
		// label in every column.
		return Messages.ResultViewLabelProvider_unknown; 
	}

	/**
	 * Produces exactly the same mapping as getColumnText.
	 */
	public String getConfigurableColumnText(Object element, int columnIndex){
		if (element instanceof IResultInstance) {
			IResultInstance instance = (IResultInstance) element;
			int columnDisplayIndex = ResultHistoryHelper.getConfigurableColumnIndex(columnIndex, true);
			switch(columnDisplayIndex){
			case 0:
				int status = instance.getStatus();
				return OperationCommand.getStatusString(status);  
			case 1:
				return compact(instance.getOperationCommand());	
			case 2:
				return Integer.toString(instance.getFrequency());
			case 3:
				return instance.getExecuteTime();
			case 4:
				return OperationCommand.getActionString(instance.getOperationCommand().getActionType());
			case 5: 
				return instance.getOperationCommand().getConsumerName();
			case 6: 
				return instance.getOperationCommand().getProfileName();
			default:
				return ""; //$NON-NLS-1$
		}
		}
		return Messages.ResultViewLabelProvider_unknown; 
	}

	
	public String getColumnDisplayText(Object element, String columnName){
		if (element instanceof IResultInstance) {
			IResultInstance instance = (IResultInstance) element;
			// Matching is by the translated header text, so a columnName must equal the current
			// locale's message string to be recognised.
			if (Messages.ResultHistorySection_status.equals(columnName)) {
				int status = instance.getStatus();
				return OperationCommand.getStatusString(status);  
			}else if(Messages.ResultHistorySection_operation.equals(columnName)){
					return compact(instance.getOperationCommand());	
			}else if(Messages.ResultHistorySection_frequency.equals(columnName)){
					return Integer.toString(instance.getFrequency());
			}else if(Messages.ResultHistorySection_date.equals(columnName)){
					return instance.getExecuteTime();
			}
			else if(Messages.ResultHistorySection_action_type.equals(columnName)){
				return OperationCommand.getActionString(instance.getOperationCommand().getActionType());
			}
			else if(Messages.ResultHistorySection_consumer_name.equals(columnName)){
				return instance.getOperationCommand().getConsumerName();
				}
			else if(Messages.ResultHistorySection_connection_profile.equals(columnName)){
				return instance.getOperationCommand().getProfileName();
				} 
		    else {
				 return ""; //$NON-NLS-1$
			}
		}
		return Messages.ResultViewLabelProvider_unknown; 

		
	}
	
	/** 
	 * @see ITableLabelProvider#addListener(ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) {
	}

	/** 
	 * @see ITableLabelProvider#dispose()
	 */
	public void dispose() {
	}

	/** 
	 * @see ITableLabelProvider#isLabelProperty(Object, String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		// Returning false means a property change on an element never forces its label to be
		// recomputed.
		return false;
	}

	/** 
	 * @see ITableLabelProvider#removeListener(ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {
	}

	
	
	/**
	 * Turns a statement into one line. For example, with "\n" as separator, "select 1\n\tfrom t"
	 * becomes "select 1   from t": two spaces replace the newline and one replaces the tab. Line
	 * breaks that differ from the system separator are left unchanged.
	 */
	protected String compact(OperationCommand operation) {
		// Any leading comment is removed before whitespace is flattened, so the cell starts with
		// the statement itself.
		String r = operation.getDisplayString();
		r = ResultsViewUtil.removeHeadComment(r);
		r = r.replaceAll(System.getProperty("line.separator"), "  ");
		r = r.replaceAll("\t", " ");
		return r;
	}
}
