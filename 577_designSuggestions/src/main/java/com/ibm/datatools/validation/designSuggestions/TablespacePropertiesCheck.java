/*
 * Compares an LUW or zSeries tablespace's settings with values TableSpaceUtility computes from the
 * tablespace and the tables it holds. It fails with one combined message that names each setting
 * falling short. Every failed check clears isValid and extends warningMessage: the first adds the
 * tablespace name before its text, and later ones append a separator and their text. Other targets
 * pass, and any exception thrown during the checks is printed and also yields success.
 */
package com.ibm.datatools.validation.designSuggestions;

import com.ibm.datatools.volumetrics.TableSpaceUtility;
import com.ibm.db.models.db2.luw.LUWTableSpace;
import com.ibm.db.models.db2.zSeries.ZSeriesTableSpace;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.validation.AbstractModelConstraint;
import org.eclipse.emf.validation.IValidationContext;

/**
 * Checks tablespace properties against the values required by the tables they contain.
 */
public class TablespacePropertiesCheck extends AbstractModelConstraint {
	public IStatus validate(IValidationContext ctx){
		boolean isValid = true;
		String warningMessage = ""; //$NON-NLS-1$
		EObject target = ctx.getTarget();
		// Separator placed between setting messages: the localized comma plus a space.
		String COMMA = Messages.COMMA + " "; //$NON-NLS-1$

		try {
			// check LUW tablespace properties
			if(target instanceof LUWTableSpace) {
				LUWTableSpace tablespace = (LUWTableSpace)target;
				// Management type must equal the computed one; the page, extent and prefetch
				// checks below fail only when the current value is smaller than the required one.
				if(tablespace.getManagementType() != TableSpaceUtility.getUpdateManagementType(tablespace, tablespace.getTables())) {
					isValid = false;
					warningMessage = tablespace.getName() + " " + Messages.LUW_TABLESPACE_MANAGEMENT_TYPE; //$NON-NLS-1$
				}
				if(tablespace.getPageSize().getValue() < TableSpaceUtility.getUpdatePageSize(tablespace, tablespace.getTables()).getValue()) {
					isValid = false;
					// An empty message means no earlier check failed, so this one begins the
					// message with the tablespace name. If page size and extent size both fail,
					// the result is the name, a space, the page size text, the separator, then the
					// extent size text.
					if(warningMessage.length() != 0) {
						warningMessage += (COMMA + Messages.LUW_TABLESPACE_PAGE_SIZE);
					}
					else {
						warningMessage = tablespace.getName() + " " + Messages.LUW_TABLESPACE_PAGE_SIZE; //$NON-NLS-1$
					}
				}
				if(tablespace.getExtentSize() < TableSpaceUtility.getUpdateExtentSize(tablespace)) {
					isValid = false;
					if(warningMessage.length() != 0) {
						warningMessage += (COMMA + Messages.LUW_TABLESPACE_EXTENT_SIZE);
					}
					else {
						warningMessage = tablespace.getName() + " " + Messages.LUW_TABLESPACE_EXTENT_SIZE; //$NON-NLS-1$
					}
				}
				if(tablespace.getPreFetchSize() < TableSpaceUtility.getUpdatePreFetchSize(tablespace)) {
					isValid = false;
					if(warningMessage.length() != 0) {
						warningMessage += (COMMA + Messages.LUW_TABLESPACE_PREFETCH_SIZE);
					}
					else {
						warningMessage = tablespace.getName() + " " + Messages.LUW_TABLESPACE_PREFETCH_SIZE; //$NON-NLS-1$
					}
				}
				// Tablespace type, like management type, fails on any difference from the computed
				// value.
				if(tablespace.getTablespaceType() != TableSpaceUtility.getUpdateTableSpaceType(tablespace, tablespace.getTables())) {
					isValid = false;
					if(warningMessage.length() != 0) {
						warningMessage += (COMMA + Messages.LUW_TABLESPACE_TYPE);
					}
					else {
						warningMessage = tablespace.getName() + " " + Messages.LUW_TABLESPACE_TYPE; //$NON-NLS-1$
					}
				}
			}
			else if(target instanceof ZSeriesTableSpace) {
				// check zSeries tablespace properties
				ZSeriesTableSpace tablespace = (ZSeriesTableSpace)target;				
				String oldName = tablespace.getBufferPoolName();
				String newName = TableSpaceUtility.getUpdateBufferPoolName(tablespace, tablespace.getTables());
				
				// Buffer pools are compared by size, not by name, and only when both names are
				// known; a null current or computed name skips this check.
				if(oldName != null && newName != null && (TableSpaceUtility.getBufferPoolSize(newName) 
						> TableSpaceUtility.getBufferPoolSize(oldName))) {
					isValid = false;
					if(warningMessage.length() != 0) {
						warningMessage += (COMMA + Messages.ZSERIES_TABLESPACE_BUFFERPOOL);
					}
					else {
						warningMessage = tablespace.getName() + " " + Messages.ZSERIES_TABLESPACE_BUFFERPOOL; //$NON-NLS-1$
					}	
				}
				if(tablespace.getDsSize() < TableSpaceUtility.getUpdateDsSize(tablespace)) {
					isValid = false;
					if(warningMessage.length() != 0) {
						warningMessage += (COMMA + Messages.ZSERIES_TABLESPACE_DSSIZE);
					}
					else {
						warningMessage = tablespace.getName() + " " + Messages.ZSERIES_TABLESPACE_DSSIZE; //$NON-NLS-1$						
					}
				}
				if(tablespace.getSegSize() < TableSpaceUtility.getUpdateSegSize(tablespace, tablespace.getTables())) {
					isValid = false;
					if(warningMessage.length() != 0) {
						warningMessage += (COMMA + Messages.ZSERIES_TABLESPACE_SEGSIZE);
					}
					else {
						warningMessage = tablespace.getName() + " " + Messages.ZSERIES_TABLESPACE_SEGSIZE; //$NON-NLS-1$						
					}
				}
			}

			// The whole combined text is the single failure argument.
			if(!isValid) {
				return ctx.createFailureStatus(new Object[] {warningMessage});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return ctx.createSuccessStatus();
	}
}
