/*
 * Builds a form holding a titled group that wraps a partition selection widget for a generic
 * command, then fills that widget with the database partitions of one fixed partition group. The
 * command is used twice: the widget is built with it and the model id, and the model helper looked
 * up from it supplies the partition list. Only the group's top and left edges are attached, so the
 * group takes its preferred size at the form's top-left corner.
 */
package com.ibm.datatools.adm.expertassistant.ui.db2.luw.common;

import com.ibm.datatools.adm.command.models.db2.luw.admincommands.generic.LUWGenericCommand;
import com.ibm.datatools.adm.expertassistant.ExpertAssistantUtilities;
import com.ibm.datatools.adm.expertassistant.db2.luw.generic.model.helper.LUWGenericCommandModelHelper;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.internal.i18n.IAManager;
import com.ibm.datatools.adm.expertassistant.ui.db2.luw.partition.LUWPartitionCompositeWidget;
import com.ibm.datatools.modeler.properties.common.AbstractGUIElement;

import org.eclipse.swt.layout.FormAttachment;
import org.eclipse.swt.layout.FormData;
import org.eclipse.swt.layout.FormLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.ui.forms.widgets.Form;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/** 
 * This composite adds the following GUI elements:
 * - a group wrapping the database partitions widget
 *   - the widget is filled with the database partitions of the
 *     default partition group
 */

public class LUWDatabasePartitionsPage extends AbstractGUIElement {
    public LUWDatabasePartitionsPage(Composite parent,TabbedPropertySheetWidgetFactory factory,LUWGenericCommand command, String model_id) {
        Form form = factory.createForm(parent);                
        // A FormLayout on the body is what lets the FormData attachments on the group below take
        // effect.
        form.getBody().setLayout(new FormLayout());

        //Group for partition widget
        Group group = new Group(form.getBody(), 20);
        FormData fd = new FormData();
        fd.top = new FormAttachment(0, 0);
        fd.left =  new FormAttachment(0, 0);
        FormLayout layout = new FormLayout(); 
        // The group has its own FormLayout so that the partition widget inside it can be
        // positioned with form attachments.
        group.setLayout(layout);
        group.setLayoutData(fd);
        group.setText(IAManager.TA_OPT_PARTITION_WIDGET_TITLE);
        LUWPartitionCompositeWidget partitionWidget = new LUWPartitionCompositeWidget(command,group,factory,model_id);
        // The group is adapted after the widget is built, which applies the factory's styling to
        // the group.
        factory.adapt(group);

        // The cast assumes the helper registered for this command is an
        // LUWGenericCommandModelHelper, and it throws ClassCastException otherwise.
        LUWGenericCommandModelHelper helper = (LUWGenericCommandModelHelper) ExpertAssistantUtilities.getAdminCommandModelHelper(command);
        String fixedPartitionGroup =  "IBMDEFAULTGROUP";
        // The widget is filled once, at construction, from the helper's partitions for that single
        // group name, whatever partition groups the database has.
        partitionWidget.refresh(helper.getDatabasePartitionsFromPartitionGroup(fixedPartitionGroup),true);
      
    }
    
}
