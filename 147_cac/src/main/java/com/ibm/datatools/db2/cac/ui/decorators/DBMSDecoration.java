/*
 * A lightweight label decorator appends a suffix to a CAC table's label naming its DBMS type. A
 * chain of identity comparisons on the enum literal picks the suffix from the localized messages.
 * A type with no matching branch, including null, gets no suffix. refreshDecoration queues a
 * label-changed event on the UI thread so viewers decorate the element again.
 */
package com.ibm.datatools.db2.cac.ui.decorators;

import com.ibm.datatools.db2.cac.internal.ui.util.Messages;
import com.ibm.db.models.db2.cac.CACTable;
import com.ibm.db.models.db2.cac.DBMSType;

import org.eclipse.jface.viewers.IDecoration;
import org.eclipse.jface.viewers.ILightweightLabelDecorator;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.LabelProviderChangedEvent;
import org.eclipse.swt.widgets.Display;

public class DBMSDecoration extends LabelProvider implements 
		ILightweightLabelDecorator {
	
	public DBMSDecoration(){}

	@Override
	public void decorate(Object element, IDecoration decoration) {
		// The cast is unconditional, so the decorator must only be registered for CACTable
		// elements; any other element throws ClassCastException.
		CACTable cacTable = (CACTable) element;
		DBMSType dbmsType   = cacTable.getDbmsType();
		
		// Each branch compares the literal by identity and adds exactly one suffix; the first
		// match wins.
		if (dbmsType == DBMSType.ADABAS_LITERAL){
			decoration.addSuffix(Messages.DBMSDecoration_0); 
		}
		else if (dbmsType == DBMSType.CICS_VSAM_LITERAL){
			decoration.addSuffix(Messages.DBMSDecoration_1);
		} 
		else if (dbmsType == DBMSType.VSAM_LITERAL){
			decoration.addSuffix(Messages.DBMSDecoration_2);
		}
		else if (dbmsType == DBMSType.CA_DATACOM_LITERAL){
			decoration.addSuffix(Messages.DBMSDecoration_3);
		}
		else if (dbmsType == DBMSType.DB2_LITERAL){
			decoration.addSuffix(Messages.DBMSDecoration_4);
		} 
		else if (dbmsType == DBMSType.CA_IDMS_LITERAL){
			decoration.addSuffix(Messages.DBMSDecoration_5); 
		}
		else if (dbmsType == DBMSType.IMS_LITERAL){
			decoration.addSuffix(Messages.DBMSDecoration_6);	
		}
		else if (dbmsType == DBMSType.SEQ_LITERAL){
			decoration.addSuffix(Messages.DBMSDecoration_7);	 
		}
		else if (dbmsType == DBMSType.SYSTEM_LITERAL){
			decoration.addSuffix(Messages.DBMSDecoration_8);	
		} 
		else if (dbmsType == DBMSType.SYSTEM_LITERAL){
			decoration.addSuffix(Messages.DBMSDecoration_8);	
		} 
		else if (dbmsType == DBMSType.REPL_LITERAL){
			decoration.addSuffix(Messages.DBMSDecoration_10);	
		} 
	}
	
	/**
	 * Add a label provider changed event to the display thread's exec queue
	 * @param event
	 */
	protected void fireLabelChangedEvent( final LabelProviderChangedEvent event ) {
		// The event is queued with asyncExec, so a refresh may be requested from any thread and is
		// delivered later on the display thread.
		Display.getDefault().asyncExec( new Runnable() {
			public void run() {
				DBMSDecoration.this.fireLabelProviderChanged( event );
			}
		});
	}
	
	/**
	 * Fire a Label Provider Changed event after a change to the model occurs
	 * @param element
	 */
	public void refreshDecoration(Object element){
		// Passing one element limits the relabel to that element rather than the whole viewer.
		fireLabelChangedEvent( new LabelProviderChangedEvent(this, element));
	}

}
