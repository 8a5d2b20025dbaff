/*
 * Adds a checkbox that marks a table's style for use on all diagrams by storing it as an
 * annotation on the semantic table. Toggling runs an add or remove command through the plugin
 * command manager, and refresh reads the same annotation to set the check state. The filter and
 * isNotifierDeleted single out table annotation changes and table style edits.
 */
package com.ibm.datatools.diagram.er.internal.properties.sections;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.datatools.datanotation.DatanotationPackage;
import com.ibm.datatools.datanotation.TableStyle;
import com.ibm.datatools.diagram.er.internal.properties.util.ResourceLoader;
import com.ibm.datatools.diagram.internal.er.commands.AddGlobalStyleAnnotationCommand;
import com.ibm.datatools.diagram.internal.er.commands.RemoveGlobalStyleAnnotationCommand;
import com.ibm.datatools.diagram.internal.er.util.StyleUtils;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.Table;
import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.transaction.NotificationFilter;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.diagram.core.util.ViewUtil;
import org.eclipse.gmf.runtime.diagram.ui.properties.sections.AbstractNotationPropertiesSection;
import org.eclipse.gmf.runtime.notation.Style;
import org.eclipse.gmf.runtime.notation.View;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

public class SameAppearanceOnDiagramPropertySection extends AbstractNotationPropertiesSection{
	
	private static String SAME_APPEAR_LABEL = ResourceLoader.DATATOOLS_ER_UI_FORMAT_SAME_APPEARANCE_ON_DIAGRAMS;

	protected Button saveToGlobalStyleButton;


	protected void createSaveToGloableStyleGroup(Composite contents) {
		saveToGlobalStyleButton = getWidgetFactory().createButton(contents, SAME_APPEAR_LABEL, SWT.CHECK);
		saveToGlobalStyleButton.setEnabled(true);
		saveToGlobalStyleButton.addSelectionListener(new SelectionListener() {

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				View view = (View) getEObject();
				SQLObject table = (SQLObject) ViewUtil.resolveSemanticElement(view);
				ICommand cmd = null;
				// The command is chosen from whether the annotation exists, not from the button's
				// new state. With no annotation, a copy of the view's TableStyle is added;
				// otherwise the annotation is removed.
				if (!isSaveToGlobalStyleAnnotation(table)) {				
					Style viewStyle = view.getStyle(DatanotationPackage.eINSTANCE.getTableStyle());
					cmd = new AddGlobalStyleAnnotationCommand(table, (Style)EcoreUtil.copy(viewStyle));
				} else {
					cmd = new RemoveGlobalStyleAnnotationCommand(table);
				}
				if (cmd != null) {
					DataToolsPlugin.getDefault().getCommandManager().execute(cmd);
				}
					
			}

		});
	}

	protected void initializeControls(Composite parent) {
		super.initializeControls(parent);
		// composite is the field filled in by super.initializeControls on the line above, so this
		// order is required.
		createSaveToGloableStyleGroup(composite);
	}

	public void refresh() {
		// With more than one element selected the box is disabled, but its check state below still
		// follows the element getEObject returns.
		if (getEObjectList().size()>1) {
			saveToGlobalStyleButton.setEnabled(false);	
		} else {
			saveToGlobalStyleButton.setEnabled(true);
		}
		View view = (View) getEObject();
		SQLObject table = (SQLObject) ViewUtil.resolveSemanticElement(view);
		if (isSaveToGlobalStyleAnnotation(table)){
			saveToGlobalStyleButton.setSelection(true);
		} else {
			saveToGlobalStyleButton.setSelection(false);
		}
	}
	
	/**
	 * Check if current table is same appearance on diagram.
	 * @param sqlObject
	 * @return true if the object carries a global table style annotation
	 */
	private boolean isSaveToGlobalStyleAnnotation(SQLObject sqlObject){
		if (sqlObject==null)
			return false;
		// Returns true only when the table has an annotation under StyleUtils.TABLESTYLE whose
		// first content entry is a non-null TableStyle. That annotation must hold at least one
		// entry of that type, or get(0) or the cast throws.
		EAnnotation styleAnnotation = sqlObject.getEAnnotation(StyleUtils.TABLESTYLE);
		if (styleAnnotation != null) {
			TableStyle globalTableStyle = (TableStyle)styleAnnotation.getContents().get(0);				
			return (globalTableStyle != null);
		} else
			return false;
	}
	
	public NotificationFilter getFilter() {
		// Built left to right, this reads as ((ADD or REMOVE) and the notifier is a Table) or (SET
		// and the notifier is a TableStyle).
		return NotificationFilter.createEventTypeFilter(Notification.ADD).
			or(NotificationFilter.createEventTypeFilter(Notification.REMOVE))
			.and(NotificationFilter.createNotifierTypeFilter(Table.class))
			.or(NotificationFilter.createEventTypeFilter(Notification.SET).and(NotificationFilter.createNotifierTypeFilter(TableStyle.class)));	
	} 
	
	protected boolean isNotifierDeleted(Notification notification){
		if (notification.getNotifier() instanceof Table) {
			// For an annotation added to or removed from a Table, only one with source
			// StyleUtils.TABLESTYLE gives false. For example, adding that style annotation yields
			// false, while adding one with any other source yields true.
			if (notification.getEventType() == Notification.ADD &&
					notification.getNewValue() instanceof EAnnotation) {
				EAnnotation obj = (EAnnotation)notification.getNewValue();
				if (!StyleUtils.TABLESTYLE.equals(obj.getSource()))
					return true;
				else
					return false;
			} else if(notification.getEventType() == Notification.REMOVE &&
					notification.getOldValue() instanceof EAnnotation) {
				EAnnotation obj = (EAnnotation)notification.getOldValue();
				if (!StyleUtils.TABLESTYLE.equals(obj.getSource()))
					return true;
				else
					return false;
			}
		} else if (notification.getNotifier() instanceof TableStyle
				&& notification.getEventType() == Notification.SET){
			// Any SET on a TableStyle gives false, whatever feature changed.
			return false;
		}
		// Everything else gives true, including Table ADD or REMOVE events whose value is not an
		// EAnnotation.
		return true;
	} 
}
