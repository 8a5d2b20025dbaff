/*
 * Expanded form of a pod. Its frame hosts a PodWidget filled from the pod model's data, with a
 * minimize toggle plus either a maximize or a restore toggle, depending on whether the pod is
 * shown maximized. Both toggle sets are built once in the constructor, and setState swaps between
 * them. Every toggle only asks the container service to change the layout. Ctrl+Down moves
 * keyboard focus into the pod widget, and Ctrl+Up from the widget returns it to the entry.
 */
package com.ibm.datatools.dsoe.tap.ui;

import com.ibm.datatools.dsoe.tap.ui.model.PodWrapper;
import com.ibm.datatools.dsoe.tap.ui.util.Utility;
import com.ibm.datatools.dsoe.tap.ui.widgets.Constants;
import com.ibm.datatools.dsoe.tap.ui.widgets.PodWidget;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.ui.forms.widgets.FormToolkit;

public class ExpandedPodEntry extends PodEntry {

    /**
     * MIN_STATE marks the normal layout here; any other value selects the maximized toggle set.
     */
    private int state = ToggleActionInfo.MIN_STATE;
    private String template = "";
    private PodWidget podWidget = null;
    private FormToolkit toolkit = null;

    public int getState() {
        return state;
    }

    /**
     * Does nothing when the state is unchanged, so repeated calls do not rebuild the renderers or
     * re-lay out the parent.
     */
    public void setState(int state) {
        if (this.state != state) {
            this.state = state;
            if (state == ToggleActionInfo.MIN_STATE) {
                this.setToggleActionInfos(this.toggleActionInfos_normal);
            } else {
                this.setToggleActionInfos(this.toggleActionInfos_maximized);
            }
        }
    }

    public void clear() {
        if (podWidget != null) {
            podWidget.clear();
        }
    }

    //normal state
    private ToggleActionInfo[] toggleActionInfos_normal = null;
    //maximized state
    private ToggleActionInfo[] toggleActionInfos_maximized = null;

    public ExpandedPodEntry(Composite parent, FormToolkit toolkit, int style, PodWrapper model,
            String title, String template, IPodContainerService service, int state, String database) {
        super(parent, style, model.getType(), title, service);

        this.state = state;
        this.template = template;
        this.toolkit = toolkit;

        //display the toggle tool items based on the state of myself
        toggleActionInfos_normal = new ToggleActionInfo[2];
        toggleActionInfos_maximized = new ToggleActionInfo[2];

        //both states: first tool item: minimize
        ToggleActionInfo info = new ToggleActionInfo();
        // This one object goes into both arrays, so minimize behaves the same in either state.
        info.state = ToggleActionInfo.MIN_STATE;
        info.tooltip = "Minimize";
        info.listener = new IToggleSelectionListener() {
            public void widgetSelected(PodEntry entry) {
                if (entry != null && getService() != null) {
                    // when minimizing a pod in maximized mode, leave maximized mode first, then collapse the pod.
                    if (getService().getCurrentState() == 2) {
                        getService().setCurrentMiximizedPod(null);
                    }
                    getService().collapsePod(entry.getType());
                }
            }
        };
        toggleActionInfos_normal[0] = info;
        toggleActionInfos_maximized[0] = info;

        //normal state: second tool item: maximize
        info = new ToggleActionInfo();
        info.state = ToggleActionInfo.MAX_STATE;
        info.tooltip = "Maximize";
        info.listener = new IToggleSelectionListener() {
            public void widgetSelected(PodEntry entry) {
                if (entry != null && getService() != null) {
                    getService().setCurrentMiximizedPod(entry.getType());
                }
            }
        };
        toggleActionInfos_normal[1] = info;

        //maximized state: second tool item: restore
        info = new ToggleActionInfo();
        info.state = ToggleActionInfo.RESTORE_STATE;
        info.tooltip = "Restore";
        info.listener = new IToggleSelectionListener() {
            public void widgetSelected(PodEntry entry) {
                if (entry != null && getService() != null) {
                    getService().setCurrentMiximizedPod(null);
                }
            }
        };
        toggleActionInfos_maximized[1] = info;

        // Picks the starting toggle set from the state argument, using the same rule as setState.
        if (state == ToggleActionInfo.MIN_STATE) {
            init(toggleActionInfos_normal);
        } else {
            init(toggleActionInfos_maximized);
        }

        // FillLayout stretches the single PodWidget child over the client area that the strategy
        // reports.
        this.setLayout(new FillLayout());

        podWidget = new PodWidget(this, this.toolkit, SWT.FLAT, this.template, this);
        String messageProfix = "";
        if (model != null) {
            messageProfix = model.getModel().getMessageProfix();
            // An empty prefix from the model falls back to the pod type.
            if (Utility.isEmptyString(messageProfix)) {
                messageProfix = model.getType();
            }
        }
        podWidget.initialize(model.getModel().getDatas(), database, messageProfix);

        // Called after the widget exists, so the new child is made visible by the loop in
        // setExpanded.
        setExpanded(true);
        this.setBackground(Constants.POD_BGCOLOR);

        //Add key listener to move focus into the pod widget
        addListener(SWT.KeyDown, new Listener() {
            // PodEntry registers its own private KeyDown handler as well, so both run for the same
            // key event.
            public void handleEvent(Event e) {
                onKeyDown(e);
            }
        });

        if (podWidget != null) {
            //Add key listener to move focus back to this entry
            podWidget.addListener(SWT.KeyDown, new Listener() {
                public void handleEvent(Event e) {
                    onKeyDown1(e);
                }

            });
        }
    }

    /**
     * Only Ctrl+Down is handled; all other keys are left to PodEntry's handler.
     */
    private void onKeyDown(Event e) {
        if (e.keyCode == SWT.ARROW_DOWN && (e.stateMask & SWT.CTRL) != 0) {
            if (podWidget != null) {
                podWidget.setRootInFocus();
            }
        }
    }

    private void onKeyDown1(Event e) {
        if (e.keyCode == SWT.ARROW_UP && (e.stateMask & SWT.CTRL) != 0) {
            this.setFocus();
        }
    }

    /**
     * Composite.setFocus would hand focus to a child such as the PodWidget first; forceFocus keeps
     * the focus on the entry itself.
     */
    @Override
    public boolean setFocus() {
        return this.forceFocus();
    }

    /**
     * The widget is always cleared first. A null model leaves it empty, and otherwise it is
     * reloaded with the same prefix fallback as the constructor.
     */
    public void setModel(PodWrapper model, String database) {
        if (this.podWidget != null) {
            this.podWidget.clear();
            if (model != null) {
                String messageProfix = "";
                if (model != null) {
                    messageProfix = model.getModel().getMessageProfix();
                    if (Utility.isEmptyString(messageProfix)) {
                        messageProfix = model.getType();
                    }
                }
                podWidget.initialize(model.getModel().getDatas(), database, messageProfix);
            }
        }
    }

}
