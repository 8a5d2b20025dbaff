package com.ibm.datatools.adm.expertassistant.ui.pages;

import com.ibm.datatools.adm.command.models.admincommands.AdminCommand;
import com.ibm.datatools.adm.command.models.admincommands.util.AdminCommandModelChangeNotifier;
import com.ibm.datatools.adm.command.models.admincommands.util.IAdminCommandModelChangeObserver;
import com.ibm.datatools.adm.expertassistant.ui.Activator;
import com.ibm.datatools.modeler.properties.common.IGUIElement2;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.views.properties.tabbed.TabbedPropertySheetWidgetFactory;

/**
 * Page that registers itself with the admin command's change notifier when it is built and
 * unregisters in dispose(). It receives model change notifications for as long as it is
 * registered.
 */
public abstract class ExpertAssistantModelChangeObserverPage extends ExpertAssistantPage implements IAdminCommandModelChangeObserver, IGUIElement2
{
    /**
     * Used to notify clients of model changes that occur
     * to the {@link AdminCommand} hierarchy.
     */
    private AdminCommandModelChangeNotifier modelChangeNotifier;

	/**
	 * Constructor
	 *
	 * @param parent The parent composite in which to place the page.
	 * @param widgetFactory The factory for creating widgets on the page.
	 * @param formHeading The heading text for the page.
	 * @param adminCommand The {@link AdminCommand} providing the model change notifier.
	 */
    public ExpertAssistantModelChangeObserverPage(Composite parent, TabbedPropertySheetWidgetFactory widgetFactory,
                                                  String formHeading, AdminCommand adminCommand)
    {
		super(parent, widgetFactory, formHeading);
		// The notifier comes from the admin command. When it is null, an error is logged and
		// registration is skipped.
		this.modelChangeNotifier = adminCommand.getModelChangeNotifier();
		if(this.modelChangeNotifier == null){
			Activator.log(IStatus.ERROR,
			0,
			"AdminCommandModelChangeNotifier has not been set in the AdminCommand. This is done in the getAdminCommand() method of the ModelHelper.",
			null);
		}
		else {
			this.modelChangeNotifier.addModelChangeObserver(this);
		}
    }

    /**
     * Remove the model change observer from the change notifier.
     */
    public void dispose(){
        // Must run when the page is discarded. Otherwise the notifier keeps a reference to this
        // page and keeps sending it notifications.
        if(this.modelChangeNotifier != null){
            this.modelChangeNotifier.removeModelChangeObserver(this);
        }
    }

    /**
     * Return the copyright statement for the class.
     * @return A string representing the copyright statement.
     */
    public static String copyright()
    {
        return "Licensed Materials - Property of Example Vendor. Copyright Example Vendor. All Rights Reserved.";
    }
}
