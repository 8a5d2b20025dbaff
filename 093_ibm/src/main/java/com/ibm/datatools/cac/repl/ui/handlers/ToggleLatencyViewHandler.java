/*
 * Eclipse command handler that shows or hides the Latency View according to a boolean State
 * attached to the command, and keeps a menu or toolbar item's check mark matching that State.
 * execute reads the State from the triggering event and acts on the active workbench page.
 * updateElement reads the same State through the command service. Neither method writes the State
 * value.
 */
package com.ibm.datatools.cac.repl.ui.handlers;

import com.ibm.datatools.cac.repl.ui.Activator;
import com.ibm.datatools.cac.repl.ui.util.ReplUtilities;

import java.util.Map;

import org.eclipse.core.commands.AbstractHandler;
import org.eclipse.core.commands.Command;
import org.eclipse.core.commands.ExecutionEvent;
import org.eclipse.core.commands.ExecutionException;
import org.eclipse.core.commands.State;
import org.eclipse.ui.IViewPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PartInitException;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.commands.ICommandService;
import org.eclipse.ui.commands.IElementUpdater;
import org.eclipse.ui.menus.UIElement;

/**
 * Toggle on or off the Latency View
 *
 */
public class ToggleLatencyViewHandler extends AbstractHandler implements IElementUpdater {
  
  /**
   * Key of the boolean State on the command, looked up by both methods.
   */
  public final static String TOGGLE_STATE = "com.ibm.datatools.cac.repl.ui.toggleLatencyViewState";
  /**
   * updateElement gets no event, so it fetches the command from the command service by this id.
   */
  public final static String COMMAND_ID = "com.ibm.datatools.cac.repl.ui.toggleLatencyView";

  /**
   * The constructor.
   */
  public ToggleLatencyViewHandler() {
    /* nothing to do */
  }

  /**
   * Hides the Latency View if the toggle state is on, otherwise shows it.
   */
  public Object execute(ExecutionEvent event) throws ExecutionException {
    Command command = event.getCommand();
    State state = command.getState(TOGGLE_STATE);
    // The cast expects a Boolean, and the later unboxing throws NullPointerException on a null
    // value.
    Boolean value = (Boolean) state.getValue();

    IWorkbenchPage page = null;
    IWorkbenchWindow window =  Activator.getDefault().getWorkbench().getActiveWorkbenchWindow();
    page = window.getActivePage();

    // True means the State marks the view as shown, so it is hidden. False means it is opened.
    if (value) {
      IViewPart part = ReplUtilities.getViewPart("com.ibm.datatools.cac.repl.ui.views.LatencyView");
      page.hideView(part);
    } else {
      try {
        // If the view fails to open, the exception is swallowed and nothing is shown.
        page.showView("com.ibm.datatools.cac.repl.ui.views.LatencyView");
      } catch (PartInitException e) {
        /* nothing to do */
      }
    }
    return null;
  }

  @Override
  public void updateElement(UIElement element, Map parameters) {
    ICommandService service = (ICommandService) PlatformUI.getWorkbench().getService(
        ICommandService.class);
    
    Command command = service.getCommand(COMMAND_ID);
    State state = command.getState(TOGGLE_STATE);
    Boolean value = (Boolean) state.getValue();
    // The check mark mirrors the stored State, not whether the view is actually open.
    element.setChecked(value);
  }
}
